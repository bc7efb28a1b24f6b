package syvanor.roomdb.dao3;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import syvanor.roomdb.tables.LeadListT;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

// Room DAO implementation for lead list entries.
@SuppressWarnings({"unchecked", "deprecation"})
public final class LeadListDaoImpl implements LeadDao {
    // This is the database whose invalidation tracker drives the LiveData refreshes.
    public final RoomDatabase database;

    public final EntityDeletionOrUpdateAdapter<LeadListT> updateAdapter;

    // This static accessor hands out the database to the inner callable. It lets the anonymous
    // class reach the field through an explicit instance.
    public static RoomDatabase getDatabase(LeadListDaoImpl dao) {
        return dao.database;
    }

    // No type converters are declared as required here, even though the row mapping calls three
    // converter classes directly through their static methods.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // This method returns an observable single lead matching leadId. The query is built and bound
    // once when this method is called, not on each refresh.
    @Override
    public LiveData<LeadListT> findByLeadId(String leadId) {
        final String _sql = "SELECT * FROM syvanor_list where leadId = ?";
        // The second argument is the number of bind slots and must match the single placeholder in
        // the SQL. Adding a condition with another placeholder needs this count raised, or binding
        // that slot fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null leadId is bound as SQL NULL. Because "leadId = ?" is never true against NULL, a
        // null argument matches no row and observers receive null, not rows whose leadId is empty
        // or missing.
        if (leadId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, leadId);
        }
        // The LiveData watches only the syvanor_list table, so writes to that table rerun the
        // query and push a fresh row to observers, while writes to other tables do not. The false
        // flag means the query is not run inside a transaction. The callable runs off the main
        // thread each time the LiveData is active and the table has been invalidated.
        return database.getInvalidationTracker().<LeadListT>createLiveData(new String[]{"syvanor_list"},
                false, new Callable<LeadListT>() {
            @Override
            public LeadListT call() throws Exception {
                // The query runs against the same database the tracker belongs to, reached through
                // the static accessor. The false flag asks for no cancellation-aware copy of the
                // cursor, and the null signal means the query cannot be cancelled midway.
                final Cursor _cursor = DBUtil.query(getDatabase(LeadListDaoImpl.this), _statement, false, null);
                // Every column index is looked up by name before any row is read. A column renamed
                // or dropped from the table throws here at the first refresh, instead of silently
                // leaving a field at its default.
                try {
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
                    // The column name potential_users differs from the camel-case pattern of its
                    // neighbours. It must match the table exactly, or this lookup throws.
                    final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "potential_users");
                    final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "customsTimeline");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    // The column is named isSelected, while the setter is setSelected. Renaming
                    // one side without the other breaks the lookup or the mapping.
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final LeadListT _result;
                    // Only the first row is read. If several rows share the same leadId, the
                    // others are ignored, and which one comes first is left to SQLite because the
                    // query has no ORDER BY.
                    if(_cursor.moveToFirst()) {
                        _result = new LeadListT();
                        // The _id column is read into an Integer, so a NULL in the database stays
                        // null on the entity rather than becoming 0.
                        final Integer _tmp__id;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp__id = null;
                        } else {
                            _tmp__id = _cursor.getInt(_cursorIndexOfId);
                        }
                        _result.set_id(_tmp__id);
                        final String _tmpLeadId;
                        if (_cursor.isNull(_cursorIndexOfLeadId)) {
                            _tmpLeadId = null;
                        } else {
                            _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
                        }
                        _result.setLeadId(_tmpLeadId);
                        // Primitive int columns are read without a null check. A NULL stored in
                        // custType, isSync, stageApproved, the status codes, isGeoTag, leadType,
                        // amount or the count fields comes back as 0, because Cursor.getInt
                        // returns 0 for NULL on Android's SQLite cursor.
                        final int _tmpCustType;
                        _tmpCustType = _cursor.getInt(_cursorIndexOfCustType);
                        _result.setCustType(_tmpCustType);
                        // The users column holds a single encoded string. It is turned into a list
                        // by StringListConverter, and a NULL column passes null into that
                        // converter, which decides the result for a missing value.
                        final List<String> _tmpUsers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        _tmpUsers = StringListConverter.toStringList(_tmp);
                        _result.setUsers(_tmpUsers);
                        final int _tmpIsSync;
                        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                        _result.setIsSync(_tmpIsSync);
                        final int _tmpStageApproved;
                        _tmpStageApproved = _cursor.getInt(_cursorIndexOfStageApproved);
                        _result.setStageApproved(_tmpStageApproved);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _result.setCreatedBy(_tmpCreatedBy);
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        _result.setModifiedBy(_tmpModifiedBy);
                        final String _tmpOwnerUserId;
                        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
                            _tmpOwnerUserId = null;
                        } else {
                            _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
                        }
                        _result.setOwnerUserId(_tmpOwnerUserId);
                        // Both timestamps are read as primitive longs, so a NULL becomes 0 rather
                        // than null. Code comparing these values should treat 0 as "not set".
                        final long _tmpCreatedDate;
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _result.setCreatedDate(_tmpCreatedDate);
                        final long _tmpLastUpdateTime;
                        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                        _result.setLastUpdateTime(_tmpLastUpdateTime);
                        // serverLatestTime is stored as text and parsed by DateConverters. A NULL
                        // column passes null into the parser, so the entity's date then depends on
                        // how that converter handles null.
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _result.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
                        // leadContacts is stored as one text value and expanded into a list by
                        // LeadContactConverter. Its stored form must stay in the format that
                        // converter reads, or every refresh of this lead fails or loses contacts.
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfLeadContacts)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfLeadContacts);
                        }
                        _result.setLeadContacts(LeadContactConverter.toLeadList(_tmp_2));
                        final int _tmpPcvcStatus;
                        _tmpPcvcStatus = _cursor.getInt(_cursorIndexOfPcvcStatus);
                        _result.setPcvcStatus(_tmpPcvcStatus);
                        final int _tmpMerStatus;
                        _tmpMerStatus = _cursor.getInt(_cursorIndexOfMerStatus);
                        _result.setMerStatus(_tmpMerStatus);
                        final String _tmpApplicationId;
                        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                            _tmpApplicationId = null;
                        } else {
                            _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId);
                        }
                        _result.setApplicationId(_tmpApplicationId);
                        final String _tmpPolicyId;
                        if (_cursor.isNull(_cursorIndexOfPolicyId)) {
                            _tmpPolicyId = null;
                        } else {
                            _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
                        }
                        _result.setPolicyId(_tmpPolicyId);
                        final String _tmpPcvcSummary;
                        if (_cursor.isNull(_cursorIndexOfPcvcSummary)) {
                            _tmpPcvcSummary = null;
                        } else {
                            _tmpPcvcSummary = _cursor.getString(_cursorIndexOfPcvcSummary);
                        }
                        _result.setPcvcSummary(_tmpPcvcSummary);
                        final String _tmpMerSummary;
                        if (_cursor.isNull(_cursorIndexOfMerSummary)) {
                            _tmpMerSummary = null;
                        } else {
                            _tmpMerSummary = _cursor.getString(_cursorIndexOfMerSummary);
                        }
                        _result.setMerSummary(_tmpMerSummary);
                        final String _tmpEpiID;
                        if (_cursor.isNull(_cursorIndexOfEpiID)) {
                            _tmpEpiID = null;
                        } else {
                            _tmpEpiID = _cursor.getString(_cursorIndexOfEpiID);
                        }
                        _result.setEpiID(_tmpEpiID);
                        final String _tmpDesignation;
                        if (_cursor.isNull(_cursorIndexOfDesignation)) {
                            _tmpDesignation = null;
                        } else {
                            _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
                        }
                        _result.setDesignation(_tmpDesignation);
                        final String _tmpIsCustomer;
                        if (_cursor.isNull(_cursorIndexOfIsCustomer)) {
                            _tmpIsCustomer = null;
                        } else {
                            _tmpIsCustomer = _cursor.getString(_cursorIndexOfIsCustomer);
                        }
                        _result.setIsCustomer(_tmpIsCustomer);
                        final String _tmpFbLeadId;
                        if (_cursor.isNull(_cursorIndexOfFbLeadId)) {
                            _tmpFbLeadId = null;
                        } else {
                            _tmpFbLeadId = _cursor.getString(_cursorIndexOfFbLeadId);
                        }
                        _result.setFbLeadId(_tmpFbLeadId);
                        final String _tmpPoolCreator;
                        if (_cursor.isNull(_cursorIndexOfPoolCreator)) {
                            _tmpPoolCreator = null;
                        } else {
                            _tmpPoolCreator = _cursor.getString(_cursorIndexOfPoolCreator);
                        }
                        _result.setPoolCreator(_tmpPoolCreator);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _result.setOwnerId(_tmpOwnerId);
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _result.setProjectId(_tmpProjectId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpMobileNumber;
                        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                            _tmpMobileNumber = null;
                        } else {
                            _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
                        }
                        _result.setMobileNumber(_tmpMobileNumber);
                        final String _tmpAltNumber;
                        if (_cursor.isNull(_cursorIndexOfAltNumber)) {
                            _tmpAltNumber = null;
                        } else {
                            _tmpAltNumber = _cursor.getString(_cursorIndexOfAltNumber);
                        }
                        _result.setAltNumber(_tmpAltNumber);
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        _result.setAddress(_tmpAddress);
                        final String _tmpLeadStageId;
                        if (_cursor.isNull(_cursorIndexOfLeadStageId)) {
                            _tmpLeadStageId = null;
                        } else {
                            _tmpLeadStageId = _cursor.getString(_cursorIndexOfLeadStageId);
                        }
                        _result.setLeadStageId(_tmpLeadStageId);
                        final String _tmpLeadSource;
                        if (_cursor.isNull(_cursorIndexOfLeadSource)) {
                            _tmpLeadSource = null;
                        } else {
                            _tmpLeadSource = _cursor.getString(_cursorIndexOfLeadSource);
                        }
                        _result.setLeadSource(_tmpLeadSource);
                        final String _tmpAppointmentDate;
                        if (_cursor.isNull(_cursorIndexOfAppointmentDate)) {
                            _tmpAppointmentDate = null;
                        } else {
                            _tmpAppointmentDate = _cursor.getString(_cursorIndexOfAppointmentDate);
                        }
                        _result.setAppointmentDate(_tmpAppointmentDate);
                        final String _tmpCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                            _tmpCompanyName = null;
                        } else {
                            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                        }
                        _result.setCompanyName(_tmpCompanyName);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _result.setEmail(_tmpEmail);
                        // Latitude and longitude are kept as strings, not numbers, so callers must
                        // parse them and cope with null or non-numeric text.
                        final String _tmpLat;
                        if (_cursor.isNull(_cursorIndexOfLat)) {
                            _tmpLat = null;
                        } else {
                            _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        }
                        _result.setLat(_tmpLat);
                        final String _tmpLon;
                        if (_cursor.isNull(_cursorIndexOfLon)) {
                            _tmpLon = null;
                        } else {
                            _tmpLon = _cursor.getString(_cursorIndexOfLon);
                        }
                        _result.setLon(_tmpLon);
                        final String _tmpLeadData;
                        if (_cursor.isNull(_cursorIndexOfLeadData)) {
                            _tmpLeadData = null;
                        } else {
                            _tmpLeadData = _cursor.getString(_cursorIndexOfLeadData);
                        }
                        _result.setLeadData(_tmpLeadData);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _result.setStatus(_tmpStatus);
                        final String _tmpRemarks;
                        if (_cursor.isNull(_cursorIndexOfRemarks)) {
                            _tmpRemarks = null;
                        } else {
                            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                        }
                        _result.setRemarks(_tmpRemarks);
                        final String _tmpRemoteFile;
                        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                            _tmpRemoteFile = null;
                        } else {
                            _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
                        }
                        _result.setRemoteFile(_tmpRemoteFile);
                        final String _tmpLocalFile;
                        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                            _tmpLocalFile = null;
                        } else {
                            _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
                        }
                        _result.setLocalFile(_tmpLocalFile);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _result.setFileName(_tmpFileName);
                        final String _tmpMssg;
                        if (_cursor.isNull(_cursorIndexOfMssg)) {
                            _tmpMssg = null;
                        } else {
                            _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
                        }
                        _result.setMssg(_tmpMssg);
                        // fileType is an int column, read with no null check, so a missing value
                        // maps to 0.
                        final int _tmpFileType;
                        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                        _result.setFileType(_tmpFileType);
                        final String _tmpCreatedName;
                        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
                            _tmpCreatedName = null;
                        } else {
                            _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
                        }
                        _result.setCreatedName(_tmpCreatedName);
                        final String _tmpModifiedName;
                        if (_cursor.isNull(_cursorIndexOfModifiedName)) {
                            _tmpModifiedName = null;
                        } else {
                            _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
                        }
                        _result.setModifiedName(_tmpModifiedName);
                        final String _tmpAccuracy;
                        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
                            _tmpAccuracy = null;
                        } else {
                            _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
                        }
                        _result.setAccuracy(_tmpAccuracy);
                        final String _tmpProvider;
                        if (_cursor.isNull(_cursorIndexOfProvider)) {
                            _tmpProvider = null;
                        } else {
                            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                        }
                        _result.setProvider(_tmpProvider);
                        final String _tmpLabelId;
                        if (_cursor.isNull(_cursorIndexOfLabelId)) {
                            _tmpLabelId = null;
                        } else {
                            _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                        }
                        _result.setLabelId(_tmpLabelId);
                        final String _tmpLabelName;
                        if (_cursor.isNull(_cursorIndexOfLabelName)) {
                            _tmpLabelName = null;
                        } else {
                            _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                        }
                        _result.setLabelName(_tmpLabelName);
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        _result.setParentId(_tmpParentId);
                        final String _tmpParentName;
                        if (_cursor.isNull(_cursorIndexOfParentName)) {
                            _tmpParentName = null;
                        } else {
                            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
                        }
                        _result.setParentName(_tmpParentName);
                        final String _tmpProspectId;
                        if (_cursor.isNull(_cursorIndexOfProspectId)) {
                            _tmpProspectId = null;
                        } else {
                            _tmpProspectId = _cursor.getString(_cursorIndexOfProspectId);
                        }
                        _result.setProspectId(_tmpProspectId);
                        final int _tmpIsGeoTag;
                        _tmpIsGeoTag = _cursor.getInt(_cursorIndexOfIsGeoTag);
                        _result.setIsGeoTag(_tmpIsGeoTag);
                        final int _tmpLeadType;
                        _tmpLeadType = _cursor.getInt(_cursorIndexOfLeadType);
                        _result.setLeadType(_tmpLeadType);
                        // amount is read as an int, so fractional amounts stored in this column
                        // are truncated when read back. By contrast, promiseToPayAmt is kept as a
                        // string.
                        final int _tmpAmount;
                        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                        _result.setAmount(_tmpAmount);
                        // distance is read as a double, and NULL becomes 0.0. For example, a lead
                        // with no computed distance shows 0.0, the same as one at the current
                        // location.
                        final double _tmpDistance;
                        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        _result.setDistance(_tmpDistance);
                        // These date-like fields are plain strings with no converter, unlike
                        // serverLatestTime. Their format is whatever was written, and sorting or
                        // comparing them must account for that.
                        final String _tmpPromiseToPayDate;
                        if (_cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                            _tmpPromiseToPayDate = null;
                        } else {
                            _tmpPromiseToPayDate = _cursor.getString(_cursorIndexOfPromiseToPayDate);
                        }
                        _result.setPromiseToPayDate(_tmpPromiseToPayDate);
                        final String _tmpPromiseToPayAmt;
                        if (_cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                            _tmpPromiseToPayAmt = null;
                        } else {
                            _tmpPromiseToPayAmt = _cursor.getString(_cursorIndexOfPromiseToPayAmt);
                        }
                        _result.setPromiseToPayAmt(_tmpPromiseToPayAmt);
                        final String _tmpFollowupDate;
                        if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
                            _tmpFollowupDate = null;
                        } else {
                            _tmpFollowupDate = _cursor.getString(_cursorIndexOfFollowupDate);
                        }
                        _result.setFollowupDate(_tmpFollowupDate);
                        final String _tmpExpectStage;
                        if (_cursor.isNull(_cursorIndexOfExpectStage)) {
                            _tmpExpectStage = null;
                        } else {
                            _tmpExpectStage = _cursor.getString(_cursorIndexOfExpectStage);
                        }
                        _result.setExpectStage(_tmpExpectStage);
                        final String _tmpExpectStageDate;
                        if (_cursor.isNull(_cursorIndexOfExpectStageDate)) {
                            _tmpExpectStageDate = null;
                        } else {
                            _tmpExpectStageDate = _cursor.getString(_cursorIndexOfExpectStageDate);
                        }
                        _result.setExpectStageDate(_tmpExpectStageDate);
                        final String _tmpCompanyType;
                        if (_cursor.isNull(_cursorIndexOfCompanyType)) {
                            _tmpCompanyType = null;
                        } else {
                            _tmpCompanyType = _cursor.getString(_cursorIndexOfCompanyType);
                        }
                        _result.setCompanyType(_tmpCompanyType);
                        final String _tmpSolutionsOffered;
                        if (_cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                            _tmpSolutionsOffered = null;
                        } else {
                            _tmpSolutionsOffered = _cursor.getString(_cursorIndexOfSolutionsOffered);
                        }
                        _result.setSolutionsOffered(_tmpSolutionsOffered);
                        final String _tmpCustomDesc;
                        if (_cursor.isNull(_cursorIndexOfCustomDesc)) {
                            _tmpCustomDesc = null;
                        } else {
                            _tmpCustomDesc = _cursor.getString(_cursorIndexOfCustomDesc);
                        }
                        _result.setCustomDesc(_tmpCustomDesc);
                        final String _tmpLeadPriority;
                        if (_cursor.isNull(_cursorIndexOfLeadPriority)) {
                            _tmpLeadPriority = null;
                        } else {
                            _tmpLeadPriority = _cursor.getString(_cursorIndexOfLeadPriority);
                        }
                        _result.setLeadPriority(_tmpLeadPriority);
                        final String _tmpManagementRemarks;
                        if (_cursor.isNull(_cursorIndexOfManagementRemarks)) {
                            _tmpManagementRemarks = null;
                        } else {
                            _tmpManagementRemarks = _cursor.getString(_cursorIndexOfManagementRemarks);
                        }
                        _result.setManagementRemarks(_tmpManagementRemarks);
                        // Prices, probability, urgency and scores are stored as text. Numeric use
                        // needs parsing at the caller, and null means the column was NULL.
                        final String _tmpUnitPrice;
                        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                            _tmpUnitPrice = null;
                        } else {
                            _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                        }
                        _result.setUnitPrice(_tmpUnitPrice);
                        final String _tmpProjectPrice;
                        if (_cursor.isNull(_cursorIndexOfProjectPrice)) {
                            _tmpProjectPrice = null;
                        } else {
                            _tmpProjectPrice = _cursor.getString(_cursorIndexOfProjectPrice);
                        }
                        _result.setProjectPrice(_tmpProjectPrice);
                        final String _tmpProbabilityClosure;
                        if (_cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                            _tmpProbabilityClosure = null;
                        } else {
                            _tmpProbabilityClosure = _cursor.getString(_cursorIndexOfProbabilityClosure);
                        }
                        _result.setProbabilityClosure(_tmpProbabilityClosure);
                        final String _tmpUrgency;
                        if (_cursor.isNull(_cursorIndexOfUrgency)) {
                            _tmpUrgency = null;
                        } else {
                            _tmpUrgency = _cursor.getString(_cursorIndexOfUrgency);
                        }
                        _result.setUrgency(_tmpUrgency);
                        final String _tmpLeadScore;
                        if (_cursor.isNull(_cursorIndexOfLeadScore)) {
                            _tmpLeadScore = null;
                        } else {
                            _tmpLeadScore = _cursor.getString(_cursorIndexOfLeadScore);
                        }
                        _result.setLeadScore(_tmpLeadScore);
                        final String _tmpLeadScoreAvg;
                        if (_cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                            _tmpLeadScoreAvg = null;
                        } else {
                            _tmpLeadScoreAvg = _cursor.getString(_cursorIndexOfLeadScoreAvg);
                        }
                        _result.setLeadScoreAvg(_tmpLeadScoreAvg);
                        // These count and timeline fields are primitive ints, so NULL and 0 cannot
                        // be told apart after reading.
                        final int _tmpEstStartLicences;
                        _tmpEstStartLicences = _cursor.getInt(_cursorIndexOfEstStartLicences);
                        _result.setEstStartLicences(_tmpEstStartLicences);
                        final int _tmpExpcBillingStartTime;
                        _tmpExpcBillingStartTime = _cursor.getInt(_cursorIndexOfExpcBillingStartTime);
                        _result.setExpcBillingStartTime(_tmpExpcBillingStartTime);
                        final int _tmpPotential_users;
                        _tmpPotential_users = _cursor.getInt(_cursorIndexOfPotentialUsers);
                        _result.setPotential_users(_tmpPotential_users);
                        final int _tmpCustomsTimeline;
                        _tmpCustomsTimeline = _cursor.getInt(_cursorIndexOfCustomsTimeline);
                        _result.setCustomsTimeline(_tmpCustomsTimeline);
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        _result.setIsRead(_tmpIsRead);
                        // The isSelected column is stored as an integer and mapped to boolean: 0
                        // becomes false, and any other value, including negative ones, becomes
                        // true. NULL reads as 0 and so becomes false.
                        final boolean _tmpSelected;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp_3 != 0;
                        _result.setSelected(_tmpSelected);
                    } else {
                        // With no matching row the LiveData emits null, so observers must handle a
                        // null value, for example after the lead is deleted.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a lookup or converter
                    // throws, so a failing refresh does not leak the cursor.
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is collected, not after each
            // query, because the LiveData reruns call() on every table change and must reuse the
            // same bound statement each time. Releasing it earlier would hand the pooled query
            // object back while later refreshes still read from it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
