package syvanor.roomdb.dao3;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room-style DAO for the syvanor_list table. It builds SQL at run time, binds the arguments,
 * and maps each cursor row onto a LeadListT by column name.
 */
public final class LeadListDaoImpl implements LeadDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<LeadListT> __updateAdapterOfLeadListT;

    /**
     * Returns a paged source of leads. It keeps rows whose users text contains name, whose status
     * is 1, whose isCustomer is 'E', and whose leadStageId is one of values. Rows come newest
     * lastUpdateTime first.
     */
    @Override
    public DataSource.Factory<Integer, LeadListT> getUserLeadsByStagesDesc(String name, int[] values) {
            StringBuilder  _stringBuilder =
                    StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT * ");
            _stringBuilder.append(" FROM syvanor_list");
            // The bound name is wrapped in '%' on both sides, so this is a substring match on the
            // stored users text, not a match on a whole list element. A name that contains % or _
            // acts as a wildcard. If name is null, the concatenation is NULL, LIKE yields NULL,
            // and no row matches.
            _stringBuilder.append(" WHERE (users LIKE '%' || ");
            _stringBuilder.append("?");
            _stringBuilder.append(" || '%' AND status =1 AND isCustomer ='E') AND leadStageId IN (");
            final int _inputSize = values.length;
            // Adds one "?" per element of values, comma separated. This count must equal the
            // number of bindLong calls below, or the arguments shift. An empty array gives "IN
            // ()", which SQLite treats as matching nothing.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            // Paging splits this ordered result by limit and offset, so the ORDER BY decides which
            // rows fall on which page.
            _stringBuilder.append(") ORDER BY lastUpdateTime DESC ");
            final String _sql = _stringBuilder.toString();
            // One slot for name plus one per stage. For example, values {2, 5, 7} gives 4
            // arguments: name at 1 and the stages at 2, 3 and 4.
            final int _argCount = 1 + _inputSize;
            // The statement is bound once here, before the factory exists. Every data source the
            // factory creates reuses these same bound arguments, so a new name or stage list needs
            // a new call to this method.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;
            if (name == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, name);
            }
            // Index 1 is already taken by name. The stage ids must follow in array order so they
            // line up with the placeholders inside IN (...).
            _argIndex = 2;
            for (int _item : values) {
                // Each stage id is bound as an integer, while convertRows reads leadStageId back
                // as a String.
                _statement.bindLong(_argIndex, _item);
                _argIndex ++;
            }
            return new DataSource.Factory<Integer, LeadListT>() {
                @Override
                public LimitOffsetDataSource<LeadListT> create() {
                    // The table name "syvanor_list" is the one the data source watches. A write
                    // to that table invalidates the source and makes the factory build a new one.
                    return new LimitOffsetDataSource<LeadListT>(LeadListDaoImpl.getDatabase(LeadListDaoImpl.this), _statement, false, true, "syvanor_list") {
                        @Override
                        public List<LeadListT> convertRows(Cursor cursor) {
                            // Column positions are resolved by name once per page, not once per
                            // row. SELECT * must still return every column listed here, or
                            // getColumnIndexOrThrow throws.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                            final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
                            final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
                            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                            final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                            final int _cursorIndexOfStageApproved = CursorUtil.getColumnIndexOrThrow(cursor, "stageApproved");
                            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                            final int _cursorIndexOfLeadContacts = CursorUtil.getColumnIndexOrThrow(cursor, "leadContacts");
                            final int _cursorIndexOfPcvcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcStatus");
                            final int _cursorIndexOfMerStatus = CursorUtil.getColumnIndexOrThrow(cursor, "merStatus");
                            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
                            final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(cursor, "policyId");
                            final int _cursorIndexOfPcvcSummary = CursorUtil.getColumnIndexOrThrow(cursor, "pcvcSummary");
                            final int _cursorIndexOfMerSummary = CursorUtil.getColumnIndexOrThrow(cursor, "merSummary");
                            final int _cursorIndexOfEpiID = CursorUtil.getColumnIndexOrThrow(cursor, "epiID");
                            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
                            final int _cursorIndexOfIsCustomer = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomer");
                            final int _cursorIndexOfFbLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "fbLeadId");
                            final int _cursorIndexOfPoolCreator = CursorUtil.getColumnIndexOrThrow(cursor, "poolCreator");
                            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNumber");
                            final int _cursorIndexOfAltNumber = CursorUtil.getColumnIndexOrThrow(cursor, "altNumber");
                            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                            final int _cursorIndexOfLeadStageId = CursorUtil.getColumnIndexOrThrow(cursor, "leadStageId");
                            final int _cursorIndexOfLeadSource = CursorUtil.getColumnIndexOrThrow(cursor, "leadSource");
                            final int _cursorIndexOfAppointmentDate = CursorUtil.getColumnIndexOrThrow(cursor, "appointmentDate");
                            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
                            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
                            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
                            final int _cursorIndexOfLeadData = CursorUtil.getColumnIndexOrThrow(cursor, "leadData");
                            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
                            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
                            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
                            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
                            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
                            final int _cursorIndexOfProspectId = CursorUtil.getColumnIndexOrThrow(cursor, "prospectId");
                            final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
                            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(cursor, "leadType");
                            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                            final int _cursorIndexOfPromiseToPayDate = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayDate");
                            final int _cursorIndexOfPromiseToPayAmt = CursorUtil.getColumnIndexOrThrow(cursor, "promiseToPayAmt");
                            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(cursor, "followupDate");
                            final int _cursorIndexOfExpectStage = CursorUtil.getColumnIndexOrThrow(cursor, "expectStage");
                            final int _cursorIndexOfExpectStageDate = CursorUtil.getColumnIndexOrThrow(cursor, "expectStageDate");
                            final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
                            final int _cursorIndexOfSolutionsOffered = CursorUtil.getColumnIndexOrThrow(cursor, "solutionsOffered");
                            final int _cursorIndexOfCustomDesc = CursorUtil.getColumnIndexOrThrow(cursor, "customDesc");
                            final int _cursorIndexOfLeadPriority = CursorUtil.getColumnIndexOrThrow(cursor, "leadPriority");
                            final int _cursorIndexOfManagementRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "managementRemarks");
                            final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(cursor, "unitPrice");
                            final int _cursorIndexOfProjectPrice = CursorUtil.getColumnIndexOrThrow(cursor, "projectPrice");
                            final int _cursorIndexOfProbabilityClosure = CursorUtil.getColumnIndexOrThrow(cursor, "probabilityClosure");
                            final int _cursorIndexOfUrgency = CursorUtil.getColumnIndexOrThrow(cursor, "urgency");
                            final int _cursorIndexOfLeadScore = CursorUtil.getColumnIndexOrThrow(cursor, "leadScore");
                            final int _cursorIndexOfLeadScoreAvg = CursorUtil.getColumnIndexOrThrow(cursor, "leadScoreAvg");
                            final int _cursorIndexOfEstStartLicences = CursorUtil.getColumnIndexOrThrow(cursor, "estStartLicences");
                            final int _cursorIndexOfExpcBillingStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "expcBillingStartTime");
                            // The column is named potential_users in the table, unlike the
                            // camel-case fields around it.
                            final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
                            final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
                            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                            // The list is pre-sized to the cursor's row count, which is at most
                            // one page.
                            final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
                            while(cursor.moveToNext()) {
                                final LeadListT _item1;
                                _item1 = new LeadListT();
                                final Integer _tmp;
                                // _id is read as a nullable Integer, so a NULL key stays null
                                // instead of becoming 0.
                                if (cursor.isNull(_cursorIndexOfId)) {
                                    _tmp = null;
                                } else {
                                    _tmp = cursor.getInt(_cursorIndexOfId);
                                }
                                _item1.set_id(_tmp);
                                final String _tmpLeadId;
                                if (cursor.isNull(_cursorIndexOfLeadId)) {
                                    _tmpLeadId = null;
                                } else {
                                    _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
                                }
                                _item1.setLeadId(_tmpLeadId);
                                final int _tmpCustType;
                                // Primitive columns are read without an isNull check, so a NULL
                                // stored here arrives as 0.
                                _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
                                _item1.setCustType(_tmpCustType);
                                final List<String> _tmpUsers;
                                final String _tmp_1;
                                if (cursor.isNull(_cursorIndexOfUsers)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = cursor.getString(_cursorIndexOfUsers);
                                }
                                // users is stored as a single string and split into a list by the
                                // converter. The null case is passed through to the converter
                                // unchanged.
                                _tmpUsers = StringListConverter.toStringList(_tmp_1);
                                _item1.setUsers(_tmpUsers);
                                final int _tmpIsSync;
                                _tmpIsSync = cursor.getInt(_cursorIndexOfSync);
                                _item1.setIsSync(_tmpIsSync);
                                final int _tmpStageApproved;
                                _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
                                _item1.setStageApproved(_tmpStageApproved);
                                final String _tmpCreatedBy;
                                if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                    _tmpCreatedBy = null;
                                } else {
                                    _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                                }
                                _item1.setCreatedBy(_tmpCreatedBy);
                                final String _tmpModifiedBy;
                                if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                    _tmpModifiedBy = null;
                                } else {
                                    _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                                }
                                _item1.setModifiedBy(_tmpModifiedBy);
                                final String _tmpOwnerUserId;
                                if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                                    _tmpOwnerUserId = null;
                                } else {
                                    _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
                                }
                                _item1.setOwnerUserId(_tmpOwnerUserId);
                                final long _tmpCreatedDate;
                                // Both timestamps are plain longs, and a NULL reads as 0.
                                // lastUpdateTime is also the sort key of the query.
                                _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                                _item1.setCreatedDate(_tmpCreatedDate);
                                final long _tmpLastUpdateTime;
                                _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                                _item1.setLastUpdateTime(_tmpLastUpdateTime);
                                final String _tmp_2;
                                if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
                                }
                                // serverLatestTime is stored as text and parsed into a date here.
                                // A NULL column passes null to the converter.
                                _item1.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
                                final String _tmp_3;
                                if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = cursor.getString(_cursorIndexOfLeadContacts);
                                }
                                // leadContacts is stored as one serialized string and expanded
                                // into the contact list by the converter.
                                _item1.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
                                final int _tmpPcvcStatus;
                                _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
                                _item1.setPcvcStatus(_tmpPcvcStatus);
                                final int _tmpMerStatus;
                                _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
                                _item1.setMerStatus(_tmpMerStatus);
                                final String _tmpApplicationId;
                                if (cursor.isNull(_cursorIndexOfApplicationId)) {
                                    _tmpApplicationId = null;
                                } else {
                                    _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
                                }
                                _item1.setApplicationId(_tmpApplicationId);
                                final String _tmpPolicyId;
                                if (cursor.isNull(_cursorIndexOfPolicyId)) {
                                    _tmpPolicyId = null;
                                } else {
                                    _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
                                }
                                _item1.setPolicyId(_tmpPolicyId);
                                final String _tmpPcvcSummary;
                                if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                                    _tmpPcvcSummary = null;
                                } else {
                                    _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
                                }
                                _item1.setPcvcSummary(_tmpPcvcSummary);
                                final String _tmpMerSummary;
                                if (cursor.isNull(_cursorIndexOfMerSummary)) {
                                    _tmpMerSummary = null;
                                } else {
                                    _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
                                }
                                _item1.setMerSummary(_tmpMerSummary);
                                final String _tmpEpiID;
                                if (cursor.isNull(_cursorIndexOfEpiID)) {
                                    _tmpEpiID = null;
                                } else {
                                    _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
                                }
                                _item1.setEpiID(_tmpEpiID);
                                final String _tmpDesignation;
                                if (cursor.isNull(_cursorIndexOfDesignation)) {
                                    _tmpDesignation = null;
                                } else {
                                    _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
                                }
                                _item1.setDesignation(_tmpDesignation);
                                // isCustomer is kept as text. The query only returns rows where it
                                // equals 'E'.
                                final String _tmpIsCustomer;
                                if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                                    _tmpIsCustomer = null;
                                } else {
                                    _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
                                }
                                _item1.setIsCustomer(_tmpIsCustomer);
                                final String _tmpFbLeadId;
                                if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                                    _tmpFbLeadId = null;
                                } else {
                                    _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
                                }
                                _item1.setFbLeadId(_tmpFbLeadId);
                                final String _tmpPoolCreator;
                                if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                                    _tmpPoolCreator = null;
                                } else {
                                    _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
                                }
                                _item1.setPoolCreator(_tmpPoolCreator);
                                final String _tmpOwnerId;
                                if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                    _tmpOwnerId = null;
                                } else {
                                    _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                                }
                                _item1.setOwnerId(_tmpOwnerId);
                                final String _tmpProjectId;
                                if (cursor.isNull(_cursorIndexOfProjectId)) {
                                    _tmpProjectId = null;
                                } else {
                                    _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                                }
                                _item1.setProjectId(_tmpProjectId);
                                final String _tmpName;
                                if (cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = cursor.getString(_cursorIndexOfName);
                                }
                                _item1.setName(_tmpName);
                                final String _tmpMobileNumber;
                                if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                                    _tmpMobileNumber = null;
                                } else {
                                    _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
                                }
                                _item1.setMobileNumber(_tmpMobileNumber);
                                final String _tmpAltNumber;
                                if (cursor.isNull(_cursorIndexOfAltNumber)) {
                                    _tmpAltNumber = null;
                                } else {
                                    _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
                                }
                                _item1.setAltNumber(_tmpAltNumber);
                                final String _tmpAddress;
                                if (cursor.isNull(_cursorIndexOfAddress)) {
                                    _tmpAddress = null;
                                } else {
                                    _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                                }
                                _item1.setAddress(_tmpAddress);
                                // leadStageId is read as text, even though the filter binds the
                                // stage ids as integers.
                                final String _tmpLeadStageId;
                                if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                                    _tmpLeadStageId = null;
                                } else {
                                    _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
                                }
                                _item1.setLeadStageId(_tmpLeadStageId);
                                final String _tmpLeadSource;
                                if (cursor.isNull(_cursorIndexOfLeadSource)) {
                                    _tmpLeadSource = null;
                                } else {
                                    _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
                                }
                                _item1.setLeadSource(_tmpLeadSource);
                                final String _tmpAppointmentDate;
                                if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                                    _tmpAppointmentDate = null;
                                } else {
                                    _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
                                }
                                _item1.setAppointmentDate(_tmpAppointmentDate);
                                final String _tmpCompanyName;
                                if (cursor.isNull(_cursorIndexOfCompanyName)) {
                                    _tmpCompanyName = null;
                                } else {
                                    _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
                                }
                                _item1.setCompanyName(_tmpCompanyName);
                                final String _tmpEmail;
                                if (cursor.isNull(_cursorIndexOfEmail)) {
                                    _tmpEmail = null;
                                } else {
                                    _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                                }
                                _item1.setEmail(_tmpEmail);
                                // lat and lon are kept as strings, not numbers.
                                final String _tmpLat;
                                if (cursor.isNull(_cursorIndexOfLat)) {
                                    _tmpLat = null;
                                } else {
                                    _tmpLat = cursor.getString(_cursorIndexOfLat);
                                }
                                _item1.setLat(_tmpLat);
                                final String _tmpLon;
                                if (cursor.isNull(_cursorIndexOfLon)) {
                                    _tmpLon = null;
                                } else {
                                    _tmpLon = cursor.getString(_cursorIndexOfLon);
                                }
                                _item1.setLon(_tmpLon);
                                final String _tmpLeadData;
                                if (cursor.isNull(_cursorIndexOfLeadData)) {
                                    _tmpLeadData = null;
                                } else {
                                    _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
                                }
                                _item1.setLeadData(_tmpLeadData);
                                // status is read as a String here, while the query compares it
                                // with the number 1.
                                final String _tmpStatus;
                                if (cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmpStatus = null;
                                } else {
                                    _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                                }
                                _item1.setStatus(_tmpStatus);
                                final String _tmpRemarks;
                                if (cursor.isNull(_cursorIndexOfRemarks)) {
                                    _tmpRemarks = null;
                                } else {
                                    _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
                                }
                                _item1.setRemarks(_tmpRemarks);
                                final String _tmpRemoteFile;
                                if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                                    _tmpRemoteFile = null;
                                } else {
                                    _tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
                                }
                                _item1.setRemoteFile(_tmpRemoteFile);
                                final String _tmpLocalFile;
                                if (cursor.isNull(_cursorIndexOfLocalFile)) {
                                    _tmpLocalFile = null;
                                } else {
                                    _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
                                }
                                _item1.setLocalFile(_tmpLocalFile);
                                final String _tmpFileName;
                                if (cursor.isNull(_cursorIndexOfFileName)) {
                                    _tmpFileName = null;
                                } else {
                                    _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                                }
                                _item1.setFileName(_tmpFileName);
                                final String _tmpMssg;
                                if (cursor.isNull(_cursorIndexOfMssg)) {
                                    _tmpMssg = null;
                                } else {
                                    _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                                }
                                _item1.setMssg(_tmpMssg);
                                final int _tmpFileType;
                                _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                                _item1.setFileType(_tmpFileType);
                                final String _tmpCreatedName;
                                if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                    _tmpCreatedName = null;
                                } else {
                                    _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                                }
                                _item1.setCreatedName(_tmpCreatedName);
                                final String _tmpModifiedName;
                                if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                    _tmpModifiedName = null;
                                } else {
                                    _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
                                }
                                _item1.setModifiedName(_tmpModifiedName);
                                final String _tmpAccuracy;
                                if (cursor.isNull(_cursorIndexOfAccuracy)) {
                                    _tmpAccuracy = null;
                                } else {
                                    _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
                                }
                                _item1.setAccuracy(_tmpAccuracy);
                                final String _tmpProvider;
                                if (cursor.isNull(_cursorIndexOfProvider)) {
                                    _tmpProvider = null;
                                } else {
                                    _tmpProvider = cursor.getString(_cursorIndexOfProvider);
                                }
                                _item1.setProvider(_tmpProvider);
                                final String _tmpLabelId;
                                if (cursor.isNull(_cursorIndexOfLabelId)) {
                                    _tmpLabelId = null;
                                } else {
                                    _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                                }
                                _item1.setLabelId(_tmpLabelId);
                                final String _tmpLabelName;
                                if (cursor.isNull(_cursorIndexOfLabelName)) {
                                    _tmpLabelName = null;
                                } else {
                                    _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
                                }
                                _item1.setLabelName(_tmpLabelName);
                                final String _tmpParentId;
                                if (cursor.isNull(_cursorIndexOfParentId)) {
                                    _tmpParentId = null;
                                } else {
                                    _tmpParentId = cursor.getString(_cursorIndexOfParentId);
                                }
                                _item1.setParentId(_tmpParentId);
                                final String _tmpParentName;
                                if (cursor.isNull(_cursorIndexOfParentName)) {
                                    _tmpParentName = null;
                                } else {
                                    _tmpParentName = cursor.getString(_cursorIndexOfParentName);
                                }
                                _item1.setParentName(_tmpParentName);
                                final String _tmpProspectId;
                                if (cursor.isNull(_cursorIndexOfProspectId)) {
                                    _tmpProspectId = null;
                                } else {
                                    _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
                                }
                                _item1.setProspectId(_tmpProspectId);
                                final int _tmpIsGeoTag;
                                _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
                                _item1.setIsGeoTag(_tmpIsGeoTag);
                                final int _tmpLeadType;
                                _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
                                _item1.setLeadType(_tmpLeadType);
                                final int _tmpAmount;
                                _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
                                _item1.setAmount(_tmpAmount);
                                final double _tmpDistance;
                                // distance is the only floating-point column. A NULL reads as 0.0.
                                _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
                                _item1.setDistance(_tmpDistance);
                                final String _tmpPromiseToPayDate;
                                if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                                    _tmpPromiseToPayDate = null;
                                } else {
                                    _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
                                }
                                _item1.setPromiseToPayDate(_tmpPromiseToPayDate);
                                final String _tmpPromiseToPayAmt;
                                if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                                    _tmpPromiseToPayAmt = null;
                                } else {
                                    _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
                                }
                                _item1.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                                final String _tmpFollowupDate;
                                if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                                    _tmpFollowupDate = null;
                                } else {
                                    _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
                                }
                                _item1.setFollowupDate(_tmpFollowupDate);
                                final String _tmpExpectStage;
                                if (cursor.isNull(_cursorIndexOfExpectStage)) {
                                    _tmpExpectStage = null;
                                } else {
                                    _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
                                }
                                _item1.setExpectStage(_tmpExpectStage);
                                final String _tmpExpectStageDate;
                                if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                                    _tmpExpectStageDate = null;
                                } else {
                                    _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
                                }
                                _item1.setExpectStageDate(_tmpExpectStageDate);
                                final String _tmpCompanyType;
                                if (cursor.isNull(_cursorIndexOfCompanyType)) {
                                    _tmpCompanyType = null;
                                } else {
                                    _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
                                }
                                _item1.setCompanyType(_tmpCompanyType);
                                final String _tmpSolutionsOffered;
                                if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                                    _tmpSolutionsOffered = null;
                                } else {
                                    _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
                                }
                                _item1.setSolutionsOffered(_tmpSolutionsOffered);
                                final String _tmpCustomDesc;
                                if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                                    _tmpCustomDesc = null;
                                } else {
                                    _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
                                }
                                _item1.setCustomDesc(_tmpCustomDesc);
                                final String _tmpLeadPriority;
                                if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                                    _tmpLeadPriority = null;
                                } else {
                                    _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
                                }
                                _item1.setLeadPriority(_tmpLeadPriority);
                                final String _tmpManagementRemarks;
                                if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                                    _tmpManagementRemarks = null;
                                } else {
                                    _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
                                }
                                _item1.setManagementRemarks(_tmpManagementRemarks);
                                final String _tmpUnitPrice;
                                if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                                    _tmpUnitPrice = null;
                                } else {
                                    _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
                                }
                                _item1.setUnitPrice(_tmpUnitPrice);
                                final String _tmpProjectPrice;
                                if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                                    _tmpProjectPrice = null;
                                } else {
                                    _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
                                }
                                _item1.setProjectPrice(_tmpProjectPrice);
                                final String _tmpProbabilityClosure;
                                if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                                    _tmpProbabilityClosure = null;
                                } else {
                                    _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
                                }
                                _item1.setProbabilityClosure(_tmpProbabilityClosure);
                                final String _tmpUrgency;
                                if (cursor.isNull(_cursorIndexOfUrgency)) {
                                    _tmpUrgency = null;
                                } else {
                                    _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
                                }
                                _item1.setUrgency(_tmpUrgency);
                                final String _tmpLeadScore;
                                if (cursor.isNull(_cursorIndexOfLeadScore)) {
                                    _tmpLeadScore = null;
                                } else {
                                    _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
                                }
                                _item1.setLeadScore(_tmpLeadScore);
                                final String _tmpLeadScoreAvg;
                                if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                                    _tmpLeadScoreAvg = null;
                                } else {
                                    _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
                                }
                                _item1.setLeadScoreAvg(_tmpLeadScoreAvg);
                                final int _tmpEstStartLicences;
                                _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
                                _item1.setEstStartLicences(_tmpEstStartLicences);
                                final int _tmpExpcBillingStartTime;
                                _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                                _item1.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                                final int _tmpPotentialUsers;
                                _tmpPotentialUsers = cursor.getInt(_cursorIndexOfPotentialUsers);
                                _item1.setPotential_users(_tmpPotentialUsers);
                                final int _tmpCustomsTimeline;
                                _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
                                _item1.setCustomsTimeline(_tmpCustomsTimeline);
                                final int _tmpIsRead;
                                _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                                _item1.setIsRead(_tmpIsRead);
                                // isSelected is stored as an integer. Any nonzero value maps to
                                // true, and 0 or NULL maps to false.
                                final boolean _tmpSelected;
                                final int _tmp_4;
                                _tmp_4 = cursor.getInt(_cursorIndexOfSelected);
                                _tmpSelected = _tmp_4 != 0;
                                _item1.setSelected(_tmpSelected);
                                // Rows are added in cursor order, which keeps the lastUpdateTime
                                // DESC order inside each page.
                                _result.add(_item1);
                            }
                            return _result;
                        }
                    };
                }
            };
    }

}
