package syvanor.roomdb.dao3;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

// Room DAO implementation for lead lists.
public final class LeadListDaoImpl implements LeadDao {

    public final RoomDatabase __db;


    public final EntityDeletionOrUpdateAdapter<LeadListT> __updateAdapterOfLead_list;


    // Paged active leads ('E' records) assigned to the given user, newest first.
    @Override
    public DataSource.Factory<Integer, LeadListT> getUserLeadsByCreatedDesc(String id) {
        // The user filter is a substring match on the stored text of the users column, which holds
        // the serialized list. An id such as "12" also matches a row whose users text contains
        // "123". A '%' or '_' inside the id acts as a LIKE wildcard, not as a literal character.
        final String _sql = "SELECT *  FROM syvanor_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='E' ORDER BY createdDate DESC ";
        // The statement is acquired once and shared by every data source the factory creates. Each
        // new source re-runs the same query with this same bound id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL. The concatenation then yields NULL, LIKE never evaluates
        // true, and every page comes back empty instead of failing.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        // Each create() call returns a fresh data source over the same statement. The paging
        // library asks for a new one after the current one is invalidated.
        return new DataSource.Factory<Integer, LeadListT>() {
            @Override
            public LimitOffsetDataSource<LeadListT> create() {
                // The table name registers the source with Room's invalidation tracker. Any write
                // to syvanor_list invalidates it, so pages reload after an update. The false
                // flag runs each page's count and load queries outside a transaction.
                return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this),
                        _statement, false, true, "syvanor_list") {
                    @Override
                    public List<LeadListT> convertRows(Cursor _cursor) {
                        // Column indices are resolved once per page, before the row loop. Because
                        // the query is SELECT *, a column missing from the table throws here,
                        // before any row is built. Each name must match the stored column name
                        // exactly, for example "potential_users" rather than the setter's
                        // spelling.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                        final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
                        final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(_cursor, "custType");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                        final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "stageApproved");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                        final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "leadContacts");
                        final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcStatus");
                        final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "merStatus");
                        final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
                        final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
                        final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "pcvcSummary");
                        final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "merSummary");
                        final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(_cursor, "epiID");
                        final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
                        final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomer");
                        final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbLeadId");
                        final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "poolCreator");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
                        final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "altNumber");
                        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                        final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStageId");
                        final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "leadSource");
                        final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentDate");
                        final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
                        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                        final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(_cursor, "leadData");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                        final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
                        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                        final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
                        final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
                        final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
                        final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
                        final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                        final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
                        final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                        final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
                        final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectId");
                        final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeoTag");
                        final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
                        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                        final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayDate");
                        final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseToPayAmt");
                        final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followupDate");
                        final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStage");
                        final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expectStageDate");
                        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
                        final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionsOffered");
                        final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "customDesc");
                        final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "leadPriority");
                        final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "managementRemarks");
                        final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
                        final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "projectPrice");
                        final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(_cursor, "probabilityClosure");
                        final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(_cursor, "urgency");
                        final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScore");
                        final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreAvg");
                        final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(_cursor, "estStartLicences");
                        final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expcBillingStartTime");
                        final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
                        final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");

                        // Sized to the page's row count so the list does not grow while rows are
                        // added.
                        final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final LeadListT _item;
                            _item = new LeadListT();
                            final Integer _tmp;
                            // Nullable columns are checked before reading. The getters for
                            // primitive types return 0 for SQL NULL, which would hide a missing
                            // value.
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfId);
                            }
                            _item.set_id(_tmp);
                            final String _tmpLeadId;
                            if (_cursor.isNull(_cursorIndexOfLeadId)) {
                                _tmpLeadId = null;
                            } else {
                                _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
                            }
                            _item.setLeadId(_tmpLeadId);
                            final int _tmpCustType;
                            // Primitive fields are read without a null check. A NULL in custType,
                            // isSync, stageApproved, the status counters, fileType and the later
                            // int columns arrives as 0. createdDate and lastUpdateTime arrive as
                            // 0L, and distance as 0.0.
                            _tmpCustType = _cursor.getInt(_cursorIndexOfCustType);
                            _item.setCustType(_tmpCustType);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfUsers);
                            }
                            // The users text is turned back into a list by the same converter
                            // family used when storing it. A null column is passed through to the
                            // converter as null.
                            _item.setUsers(StringListConverter.toStringList(_tmp_1));
                            final int _tmpIsSync;
                            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final int _tmpStageApproved;
                            _tmpStageApproved = _cursor.getInt(_cursorIndexOfStageApproved);
                            _item.setStageApproved(_tmpStageApproved);
                            final String _tmpCreatedBy;
                            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item.setModifiedBy(_tmpModifiedBy);
                            final String _tmpOwnerUserId;
                            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
                                _tmpOwnerUserId = null;
                            } else {
                                _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
                            }
                            _item.setOwnerUserId(_tmpOwnerUserId);
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is stored as text and parsed back into a date. The
                            // conversion of null or malformed text is left to DateConverters.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfLeadContacts);
                            }
                            // leadContacts holds a serialized contact list in a single text
                            // column. It is decoded here for every row of the page.
                            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
                            final int _tmpPcvcStatus;
                            _tmpPcvcStatus = _cursor.getInt(_cursorIndexOfPcvcStatus);
                            _item.setPcvcStatus(_tmpPcvcStatus);
                            final int _tmpMerStatus;
                            _tmpMerStatus = _cursor.getInt(_cursorIndexOfMerStatus);
                            _item.setMerStatus(_tmpMerStatus);
                            final String _tmpApplicationId;
                            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null;
                            } else {
                                _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                            }
                            _item.setApplicationId(_tmpApplicationId);
                            final String _tmpPolicyId;
                            if (_cursor.isNull(_cursorIndexOfPolicyId)) {
                                _tmpPolicyId = null;
                            } else {
                                _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
                            }
                            _item.setPolicyId(_tmpPolicyId);
                            final String _tmpPcvcSummary;
                            if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
                                _tmpPcvcSummary = null;
                            } else {
                                _tmpPcvcSummary = _cursor.getString(_cursorIndexOfPcvcSummary);
                            }
                            _item.setPcvcSummary(_tmpPcvcSummary);
                            final String _tmpMerSummary;
                            if (_cursor.isNull(_cursorIndexOfMerSummary)) {
                                _tmpMerSummary = null;
                            } else {
                                _tmpMerSummary = _cursor.getString(_cursorIndexOfMerSummary);
                            }
                            _item.setMerSummary(_tmpMerSummary);
                            final String _tmpEpiID;
                            if (_cursor.isNull(_cursorIndexOfEpiID)) {
                                _tmpEpiID = null;
                            } else {
                                _tmpEpiID = _cursor.getString(_cursorIndexOfEpiID);
                            }
                            _item.setEpiID(_tmpEpiID);
                            final String _tmpDesignation;
                            if (_cursor.isNull(_cursorIndexOfDesignation)) {
                                _tmpDesignation = null;
                            } else {
                                _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
                            }
                            _item.setDesignation(_tmpDesignation);
                            final String _tmpIsCustomer;
                            if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
                                _tmpIsCustomer = null;
                            } else {
                                _tmpIsCustomer = _cursor.getString(_cursorIndexOfIsCustomer);
                            }
                            _item.setIsCustomer(_tmpIsCustomer);
                            final String _tmpFbLeadId;
                            if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
                                _tmpFbLeadId = null;
                            } else {
                                _tmpFbLeadId = _cursor.getString(_cursorIndexOfFbLeadId);
                            }
                            _item.setFbLeadId(_tmpFbLeadId);
                            final String _tmpPoolCreator;
                            if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
                                _tmpPoolCreator = null;
                            } else {
                                _tmpPoolCreator = _cursor.getString(_cursorIndexOfPoolCreator);
                            }
                            _item.setPoolCreator(_tmpPoolCreator);
                            final String _tmpOwnerId;
                            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpProjectId;
                            if (_cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            _item.setName(_tmpName);
                            final String _tmpMobileNumber;
                            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                                _tmpMobileNumber = null;
                            } else {
                                _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                            }
                            _item.setMobileNumber(_tmpMobileNumber);
                            final String _tmpAltNumber;
                            if (_cursor.isNull(_cursorIndexOfAltNumber)) {
                                _tmpAltNumber = null;
                            } else {
                                _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
                            }
                            _item.setAltNumber(_tmpAltNumber);
                            final String _tmpAddress;
                            if (_cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            }
                            _item.setAddress(_tmpAddress);
                            final String _tmpLeadStageId;
                            if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
                                _tmpLeadStageId = null;
                            } else {
                                _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
                            }
                            _item.setLeadStageId(_tmpLeadStageId);
                            final String _tmpLeadSource;
                            if (_cursor.isNull(_cursorIndexOfLeadSource)) {
                                _tmpLeadSource = null;
                            } else {
                                _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
                            }
                            _item.setLeadSource(_tmpLeadSource);
                            final String _tmpAppointmentDate;
                            if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
                                _tmpAppointmentDate = null;
                            } else {
                                _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
                            }
                            _item.setAppointmentDate(_tmpAppointmentDate);
                            final String _tmpCompanyName;
                            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                                _tmpCompanyName = null;
                            } else {
                                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                            }
                            _item.setCompanyName(_tmpCompanyName);
                            final String _tmpEmail;
                            if (_cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            }
                            _item.setEmail(_tmpEmail);
                            final String _tmpLat;
                            if (_cursor.isNull(_cursorIndexOfLat)) {
                                _tmpLat = null;
                            } else {
                                _tmpLat = _cursor.getString(_cursorIndexOfLat);
                            }
                            _item.setLat(_tmpLat);
                            final String _tmpLon;
                            if (_cursor.isNull(_cursorIndexOfLon)) {
                                _tmpLon = null;
                            } else {
                                _tmpLon = _cursor.getString(_cursorIndexOfLon);
                            }
                            _item.setLon(_tmpLon);
                            final String _tmpLeadData;
                            if (_cursor.isNull(_cursorIndexOfLeadData)) {
                                _tmpLeadData = null;
                            } else {
                                _tmpLeadData = _cursor.getString(_cursorIndexOfLeadData);
                            }
                            _item.setLeadData(_tmpLeadData);
                            // status is read as a string, although the query filters it with the
                            // number 1. The entity keeps whatever text SQLite returns, for example
                            // "1".
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            _item.setStatus(_tmpStatus);
                            final String _tmpRemarks;
                            if (_cursor.isNull(_cursorIndexOfRemarks)) {
                                _tmpRemarks = null;
                            } else {
                                _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                            }
                            _item.setRemarks(_tmpRemarks);
                            final String _tmpRemoteFile;
                            if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                                _tmpRemoteFile = null;
                            } else {
                                _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
                            }
                            _item.setRemoteFile(_tmpRemoteFile);
                            final String _tmpLocalFile;
                            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                                _tmpLocalFile = null;
                            } else {
                                _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
                            }
                            _item.setLocalFile(_tmpLocalFile);
                            final String _tmpFileName;
                            if (_cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                            }
                            _item.setFileName(_tmpFileName);
                            final String _tmpMssg;
                            if (_cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
                            }
                            _item.setMssg(_tmpMssg);
                            final int _tmpFileType;
                            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                            _item.setFileType(_tmpFileType);
                            final String _tmpCreatedName;
                            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item.setCreatedName(_tmpCreatedName);
                            final String _tmpModifiedName;
                            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item.setModifiedName(_tmpModifiedName);
                            final String _tmpAccuracy;
                            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
                            }
                            _item.setAccuracy(_tmpAccuracy);
                            final String _tmpProvider;
                            if (_cursor.isNull(_cursorIndexOfProvider)) {
                                _tmpProvider = null;
                            } else {
                                _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                            }
                            _item.setProvider(_tmpProvider);
                            final String _tmpLabelId;
                            if (_cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item.setLabelId(_tmpLabelId);
                            final String _tmpLabelName;
                            if (_cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmpLabelName = null;
                            } else {
                                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item.setLabelName(_tmpLabelName);
                            final String _tmpParentId;
                            if (_cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                            }
                            _item.setParentId(_tmpParentId);
                            final String _tmpParentName;
                            if (_cursor.isNull(_cursorIndexOfParentName)) {
                                _tmpParentName = null;
                            } else {
                                _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
                            }
                            _item.setParentName(_tmpParentName);
                            final String _tmpProspectId;
                            if (_cursor.isNull(_cursorIndexOfProspectId)) {
                                _tmpProspectId = null;
                            } else {
                                _tmpProspectId = _cursor.getString(_cursorIndexOfProspectId);
                            }
                            _item.setProspectId(_tmpProspectId);
                            final int _tmpIsGeoTag;
                            _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
                            _item.setIsGeoTag(_tmpIsGeoTag);
                            final int _tmpLeadType;
                            _tmpLeadType = _cursor.getInt(_cursorIndexOfLeadType);
                            _item.setLeadType(_tmpLeadType);
                            final int _tmpAmount;
                            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                            _item.setAmount(_tmpAmount);
                            final double _tmpDistance;
                            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                            _item.setDistance(_tmpDistance);
                            final String _tmpPromiseToPayDate;
                            if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                                _tmpPromiseToPayDate = null;
                            } else {
                                _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPromiseToPayDate);
                            }
                            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
                            final String _tmpPromiseToPayAmt;
                            if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                                _tmpPromiseToPayAmt = null;
                            } else {
                                _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
                            }
                            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                            final String _tmpFollowupDate;
                            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
                                _tmpFollowupDate = null;
                            } else {
                                _tmpFollowupDate = _cursor.getString(_cursorIndexOfFollowupDate);
                            }
                            _item.setFollowupDate(_tmpFollowupDate);
                            final String _tmpExpectStage;
                            if (_cursor.isNull(_cursorIndexOfExpectStage)) {
                                _tmpExpectStage = null;
                            } else {
                                _tmpExpectStage = _cursor.getString(_cursorIndexOfExpectStage);
                            }
                            _item.setExpectStage(_tmpExpectStage);
                            final String _tmpExpectStageDate;
                            if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
                                _tmpExpectStageDate = null;
                            } else {
                                _tmpExpectStageDate = _cursor.getString(_cursorIndexOfExpectStageDate);
                            }
                            _item.setExpectStageDate(_tmpExpectStageDate);
                            final String _tmpCompanyType;
                            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
                                _tmpCompanyType = null;
                            } else {
                                _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
                            }
                            _item.setCompanyType(_tmpCompanyType);
                            final String _tmpSolutionsOffered;
                            if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                                _tmpSolutionsOffered = null;
                            } else {
                                _tmpSolutionsOffered = _cursor.getString(_cursorIndexOfSolutionsOffered);
                            }
                            _item.setSolutionsOffered(_tmpSolutionsOffered);
                            final String _tmpCustomDesc;
                            if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
                                _tmpCustomDesc = null;
                            } else {
                                _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
                            }
                            _item.setCustomDesc(_tmpCustomDesc);
                            final String _tmpLeadPriority;
                            if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
                                _tmpLeadPriority = null;
                            } else {
                                _tmpLeadPriority = _cursor.getString(_cursorIndexOfLeadPriority);
                            }
                            _item.setLeadPriority(_tmpLeadPriority);
                            final String _tmpManagementRemarks;
                            if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
                                _tmpManagementRemarks = null;
                            } else {
                                _tmpManagementRemarks = _cursor.getString(_cursorIndexOfManagementRemarks);
                            }
                            _item.setManagementRemarks(_tmpManagementRemarks);
                            final String _tmpUnitPrice;
                            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                                _tmpUnitPrice = null;
                            } else {
                                _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                            }
                            _item.setUnitPrice(_tmpUnitPrice);
                            final String _tmpProjectPrice;
                            if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
                                _tmpProjectPrice = null;
                            } else {
                                _tmpProjectPrice = _cursor.getString(_cursorIndexOfProjectPrice);
                            }
                            _item.setProjectPrice(_tmpProjectPrice);
                            final String _tmpProbabilityClosure;
                            if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                                _tmpProbabilityClosure = null;
                            } else {
                                _tmpProbabilityClosure = _cursor.getString(_cursorIndexOfProbabilityClosure);
                            }
                            _item.setProbabilityClosure(_tmpProbabilityClosure);
                            final String _tmpUrgency;
                            if (_cursor.isNull(_cursorIndexOfUrgency)) {
                                _tmpUrgency = null;
                            } else {
                                _tmpUrgency = _cursor.getString(_cursorIndexOfUrgency);
                            }
                            _item.setUrgency(_tmpUrgency);
                            final String _tmpLeadScore;
                            if (_cursor.isNull(_cursorIndexOfLeadScore)) {
                                _tmpLeadScore = null;
                            } else {
                                _tmpLeadScore = _cursor.getString(_cursorIndexOfLeadScore);
                            }
                            _item.setLeadScore(_tmpLeadScore);
                            final String _tmpLeadScoreAvg;
                            if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                                _tmpLeadScoreAvg = null;
                            } else {
                                _tmpLeadScoreAvg = _cursor.getString(_cursorIndexOfLeadScoreAvg);
                            }
                            _item.setLeadScoreAvg(_tmpLeadScoreAvg);
                            final int _tmpEstStartLicences;
                            _tmpEstStartLicences = _cursor.getInt(_cursorIndexOfEstStartLicences);
                            _item.setEstStartLicences(_tmpEstStartLicences);
                            final int _tmpExpcBillingStartTime;
                            _tmpExpcBillingStartTime = _cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                            _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                            final int _tmpPotential_users;
                            _tmpPotential_users = _cursor.getInt(_cursorIndexOfPotentialUsers);
                            _item.setPotential_users(_tmpPotential_users);
                            final int _tmpCustomsTimeline;
                            _tmpCustomsTimeline = _cursor.getInt(_cursorIndexOfCustomsTimeline);
                            _item.setCustomsTimeline(_tmpCustomsTimeline);
                            final int _tmpIsRead;
                            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                            _item.setIsRead(_tmpIsRead);
                            final boolean _tmpIsSelected;
                            // isSelected is stored as an integer, and any nonzero value becomes
                            // true. For example, 0 maps to false, while 1 or 2 maps to true.
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp_4 != 0;
                            _item.setSelected(_tmpIsSelected);
                            _result.add(_item);
                        }
                        // Rows are kept in cursor order, which is createdDate descending as set by
                        // the query.
                        return _result;
                    }
                };
            }
        };
    }

}
