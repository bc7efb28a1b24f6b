package syvanor.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import syvanor.roomdb.dao3.LeadListDaoImpl;
import syvanor.roomdb.tables.LeadContactInfoT;
import syvanor.roomdb.tables.LeadListT;
import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room DAO for the recruitment records (isCustomer 'R') of the `syvanor_list` table, in the shape
 * Room generates. Writes, the single-record read and the queries that do not filter on
 * isCustomer are the same statements as the `syvanor_list` DAO of dao3, so they go through its
 * LeadListDaoImpl on the same database; the other queries are compiled from this DAO's @Query
 * text with ? in place of the named arguments (an int[] argument expands to one ? per value).
 */
public final class LeadDaoImpl implements LeadDao {
    public static final String TABLE = "syvanor_list";

    public final RoomDatabase database;
    public final LeadListDaoImpl sameTable;

    public LeadDaoImpl(RoomDatabase database) {
        this.database = database;
        this.sameTable = new LeadListDaoImpl(database);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertLeads(List<LeadListT> data) {
        sameTable.insertAll(data);
    }

    @Override
    public void insertLead(LeadListT leadListT) {
        sameTable.insertLead(leadListT);
    }

    @Override
    public void updateLead(LeadListT leadListT) {
        sameTable.updateLead(leadListT);
    }

    @Override
    public void deleteAllLeads() {
        sameTable.deleteAll();
    }

    @Override
    public int deleteByLeadId(String id) {
        return sameTable.deleteByLeadId(id);
    }

    @Override
    public void markLeadAsRead(String tId) {
        sameTable.markAsRead(tId);
    }

    @Override
    public LiveData<LeadListT> getLeadById(String id) {
        return sameTable.findByLeadId(id);
    }

    @Override
    public LiveData<List<LeadListT>> getLeadsByAppointment(String id) {
        return sameTable.getByAppointmentDate(id);
    }

    @Override
    public LiveData<List<LeadListT>> getLeadsByAppointmentDate(String date, String leadId) {
        return sameTable.findByAppointmentDateExcluding(date, leadId);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getLeadsByStageAndDateRange(String userId, int[] id, long from, long to) {
        return sameTable.getByStagesAndDateRange(userId, id, from, to);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getCustomerLeadsByCreatedAsc(String userId) {
        return paged("SELECT *  FROM syvanor_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='R' ORDER BY createdDate ASC ", userId);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getCustomerLeadsByUpdated(String userId) {
        return paged("SELECT * FROM syvanor_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='R' ORDER BY lastUpdateTime DESC ", userId);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getCustomerLeadsByUpdatedAsc(String userId) {
        return paged("SELECT *  FROM syvanor_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='R' ORDER BY lastUpdateTime ASC ", userId);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getCustomerLeadsByCreatedDesc(String userId) {
        return paged("SELECT *  FROM syvanor_list WHERE users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='R' ORDER BY createdDate DESC ", userId);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> searchCustomerLeads(String userId, String text1, String text2) {
        return paged("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='R') AND (mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ", userId, text1, text2);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getLeadsByLabelAndSearch(String lId, String text1, String text2) {
        return paged("SELECT *  FROM syvanor_list WHERE (labelId = ? AND status =1 AND isCustomer ='R') AND (mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ", lId, text1, text2);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getLeadsByLabel(String lId) {
        return paged("SELECT *  FROM syvanor_list WHERE status =1 AND isCustomer ='R' AND labelId =? ORDER BY lastUpdateTime DESC ", lId);
    }

    @Override
    public LiveData<List<LeadListT>> getLeadsByMobileNumber(String id) {
        return live("SELECT * FROM syvanor_list WHERE mobileNumber = ? AND status =1 AND isCustomer ='R'", id);
    }

    @Override
    public LiveData<List<LeadListT>> getOtherLeadsByMobileNumber(String id, String leadId) {
        return live("SELECT * FROM syvanor_list WHERE mobileNumber = ? AND leadId !=? AND status =1 AND isCustomer ='R'", id, leadId);
    }

    @Override
    public LiveData<List<LeadListT>> getLeadsByAltNumber(String id) {
        return live("SELECT * FROM syvanor_list WHERE altNumber = ? AND status =1 AND isCustomer ='R'", id);
    }

    @Override
    public LiveData<List<LeadListT>> getOtherLeadsByAltNumber(String id, String leadId) {
        return live("SELECT * FROM syvanor_list WHERE altNumber = ? AND leadId !=? AND status =1 AND isCustomer ='R'", id, leadId);
    }

    @Override
    public LiveData<Integer> getUnreadCount() {
        final RoomSQLiteQuery _statement = statement("SELECT COUNT(isRead) FROM syvanor_list WHERE isRead=0 AND status =1 AND isCustomer ='R'");
        return database.getInvalidationTracker().createLiveData(new String[]{TABLE}, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        return _cursor.getInt(0);
                    }
                    return null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getLeadsByStage(String userId, int[] id) {
        return paged("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1) AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ", userId, id);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getLeadsByStageDescending(String userId, int[] id) {
        return paged("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1) AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ", userId, id);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getLeadsByStageAscending(String userId, int[] id) {
        return paged("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1) AND leadStageId IN (:id) ORDER BY lastUpdateTime ASC ", userId, id);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getStageLeadsAscending(String userId, int[] id) {
        return paged("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1) AND leadStageId IN (:id) ORDER BY lastUpdateTime ASC ", userId, id);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> searchLeadsByStage(String userId, int[] id, String text1, String text2) {
        return paged("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1) and leadStageId IN (:id) and (mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ", userId, id, text1, text2);
    }

    @Override
    public DataSource.Factory<Integer, LeadListT> getLeadsByDateRange(String userId, long from, long to) {
        return paged("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='R') AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ", userId, from, to);
    }

    /**
     * Compiles sql with the arguments bound in order. An int[] argument stands for the "(:id)" list
     * of the SQL and binds one placeholder per value; a null binds NULL.
     */
    public static RoomSQLiteQuery statement(String sql, Object... args) {
        List<Object> values = new ArrayList<>();
        for (Object arg : args) {
            if (arg instanceof int[]) {
                int[] ids = (int[]) arg;
                StringBuilder marks = new StringBuilder();
                for (int i = 0; i < ids.length; i++) {
                    marks.append(i == 0 ? "?" : ",?");
                    values.add((long) ids[i]);
                }
                sql = sql.replace(":id", marks.toString());
            } else {
                values.add(arg);
            }
        }
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, values.size());
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (value == null) {
                _statement.bindNull(i + 1);
            } else if (value instanceof Long) {
                _statement.bindLong(i + 1, (Long) value);
            } else {
                _statement.bindString(i + 1, value.toString());
            }
        }
        return _statement;
    }

    public final LiveData<List<LeadListT>> live(String sql, Object... args) {
        final RoomSQLiteQuery _statement = statement(sql, args);
        return database.getInvalidationTracker().createLiveData(new String[]{TABLE}, false, new Callable<List<LeadListT>>() {
            @Override
            public List<LeadListT> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return convertRows(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    public final DataSource.Factory<Integer, LeadListT> paged(String sql, Object... args) {
        final RoomSQLiteQuery _statement = statement(sql, args);
        return new DataSource.Factory<Integer, LeadListT>() {
            @Override
            public LimitOffsetDataSource<LeadListT> create() {
                return new LimitOffsetDataSource<LeadListT>(database, _statement, false, true, TABLE) {
                    @Override
                    public List<LeadListT> convertRows(Cursor cursor) {
                        return LeadDaoImpl.convertRows(cursor);
                    }
                };
            }
        };
    }

    /** Reads every remaining row of a SELECT * cursor over syvanor_list into LeadListT objects. */
    public static List<LeadListT> convertRows(Cursor cursor) {
        final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "leadId");
        final int _cursorIndexOfCustType = CursorUtil.getColumnIndexOrThrow(cursor, "custType");
        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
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
        final int _cursorIndexOfPotentialUsers = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
        final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
        final List<LeadListT> _result = new ArrayList<LeadListT>(cursor.getCount());
        while(cursor.moveToNext()) {
            final LeadListT _item;
            _item = new LeadListT();
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOf_id)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOf_id);
            }
            _item.set_id(_tmp);
            final String _tmpLeadId;
            if (cursor.isNull(_cursorIndexOfLeadId)) {
                _tmpLeadId = null;
            } else {
                _tmpLeadId = cursor.getString(_cursorIndexOfLeadId);
            }
            _item.setLeadId(_tmpLeadId);
            final int _tmpCustType;
            _tmpCustType = cursor.getInt(_cursorIndexOfCustType);
            _item.setCustType(_tmpCustType);
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
            }
            _item.setUsers(StringListConverter.toStringList(_tmp_1));
            final int _tmpIsSync;
            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final int _tmpStageApproved;
            _tmpStageApproved = cursor.getInt(_cursorIndexOfStageApproved);
            _item.setStageApproved(_tmpStageApproved);
            final String _tmpCreatedBy;
            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
            } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
            } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerUserId;
            if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
            } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfLeadContacts)) {
                _tmp_3 = null;
            } else {
                _tmp_3 = cursor.getString(_cursorIndexOfLeadContacts);
            }
            _item.setLeadContacts(LeadContactConverter.toLeadList(_tmp_3));
            final int _tmpPcvcStatus;
            _tmpPcvcStatus = cursor.getInt(_cursorIndexOfPcvcStatus);
            _item.setPcvcStatus(_tmpPcvcStatus);
            final int _tmpMerStatus;
            _tmpMerStatus = cursor.getInt(_cursorIndexOfMerStatus);
            _item.setMerStatus(_tmpMerStatus);
            final String _tmpApplicationId;
            if (cursor.isNull(_cursorIndexOfApplicationId)) {
                _tmpApplicationId = null;
            } else {
                _tmpApplicationId = cursor.getString(_cursorIndexOfApplicationId);
            }
            _item.setApplicationId(_tmpApplicationId);
            final String _tmpPolicyId;
            if (cursor.isNull(_cursorIndexOfPolicyId)) {
                _tmpPolicyId = null;
            } else {
                _tmpPolicyId = cursor.getString(_cursorIndexOfPolicyId);
            }
            _item.setPolicyId(_tmpPolicyId);
            final String _tmpPcvcSummary;
            if (cursor.isNull(_cursorIndexOfPcvcSummary)) {
                _tmpPcvcSummary = null;
            } else {
                _tmpPcvcSummary = cursor.getString(_cursorIndexOfPcvcSummary);
            }
            _item.setPcvcSummary(_tmpPcvcSummary);
            final String _tmpMerSummary;
            if (cursor.isNull(_cursorIndexOfMerSummary)) {
                _tmpMerSummary = null;
            } else {
                _tmpMerSummary = cursor.getString(_cursorIndexOfMerSummary);
            }
            _item.setMerSummary(_tmpMerSummary);
            final String _tmpEpiID;
            if (cursor.isNull(_cursorIndexOfEpiID)) {
                _tmpEpiID = null;
            } else {
                _tmpEpiID = cursor.getString(_cursorIndexOfEpiID);
            }
            _item.setEpiID(_tmpEpiID);
            final String _tmpDesignation;
            if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
            } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpIsCustomer;
            if (cursor.isNull(_cursorIndexOfIsCustomer)) {
                _tmpIsCustomer = null;
            } else {
                _tmpIsCustomer = cursor.getString(_cursorIndexOfIsCustomer);
            }
            _item.setIsCustomer(_tmpIsCustomer);
            final String _tmpFbLeadId;
            if (cursor.isNull(_cursorIndexOfFbLeadId)) {
                _tmpFbLeadId = null;
            } else {
                _tmpFbLeadId = cursor.getString(_cursorIndexOfFbLeadId);
            }
            _item.setFbLeadId(_tmpFbLeadId);
            final String _tmpPoolCreator;
            if (cursor.isNull(_cursorIndexOfPoolCreator)) {
                _tmpPoolCreator = null;
            } else {
                _tmpPoolCreator = cursor.getString(_cursorIndexOfPoolCreator);
            }
            _item.setPoolCreator(_tmpPoolCreator);
            final String _tmpOwnerId;
            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
            } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
            } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (cursor.isNull(_cursorIndexOfMobileNumber)) {
                _tmpMobileNumber = null;
            } else {
                _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpAltNumber;
            if (cursor.isNull(_cursorIndexOfAltNumber)) {
                _tmpAltNumber = null;
            } else {
                _tmpAltNumber = cursor.getString(_cursorIndexOfAltNumber);
            }
            _item.setAltNumber(_tmpAltNumber);
            final String _tmpAddress;
            if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
            } else {
                _tmpAddress = cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpLeadStageId;
            if (cursor.isNull(_cursorIndexOfLeadStageId)) {
                _tmpLeadStageId = null;
            } else {
                _tmpLeadStageId = cursor.getString(_cursorIndexOfLeadStageId);
            }
            _item.setLeadStageId(_tmpLeadStageId);
            final String _tmpLeadSource;
            if (cursor.isNull(_cursorIndexOfLeadSource)) {
                _tmpLeadSource = null;
            } else {
                _tmpLeadSource = cursor.getString(_cursorIndexOfLeadSource);
            }
            _item.setLeadSource(_tmpLeadSource);
            final String _tmpAppointmentDate;
            if (cursor.isNull(_cursorIndexOfAppointmentDate)) {
                _tmpAppointmentDate = null;
            } else {
                _tmpAppointmentDate = cursor.getString(_cursorIndexOfAppointmentDate);
            }
            _item.setAppointmentDate(_tmpAppointmentDate);
            final String _tmpCompanyName;
            if (cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
            } else {
                _tmpCompanyName = cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final String _tmpEmail;
            if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
            } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpLat;
            if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
            } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
            } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpLeadData;
            if (cursor.isNull(_cursorIndexOfLeadData)) {
                _tmpLeadData = null;
            } else {
                _tmpLeadData = cursor.getString(_cursorIndexOfLeadData);
            }
            _item.setLeadData(_tmpLeadData);
            final String _tmpStatus;
            if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
            } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpRemarks;
            if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
            } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpRemoteFile;
            if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                _tmpRemoteFile = null;
            } else {
                _tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
            }
            _item.setRemoteFile(_tmpRemoteFile);
            final String _tmpLocalFile;
            if (cursor.isNull(_cursorIndexOfLocalFile)) {
                _tmpLocalFile = null;
            } else {
                _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
            }
            _item.setLocalFile(_tmpLocalFile);
            final String _tmpFileName;
            if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
            } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpMssg;
            if (cursor.isNull(_cursorIndexOfMssg)) {
                _tmpMssg = null;
            } else {
                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
            }
            _item.setMssg(_tmpMssg);
            final int _tmpFileType;
            _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
            _item.setFileType(_tmpFileType);
            final String _tmpCreatedName;
            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
            } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpModifiedName;
            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
            } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpAccuracy;
            if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
            } else {
                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmpAccuracy);
            final String _tmpProvider;
            if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmpProvider = null;
            } else {
                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
            }
            _item.setProvider(_tmpProvider);
            final String _tmpLabelId;
            if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
            } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
            }
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
            } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
            }
            _item.setLabelName(_tmpLabelName);
            final String _tmpParentId;
            if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
            } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpParentName;
            if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
            } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
            }
            _item.setParentName(_tmpParentName);
            final String _tmpProspectId;
            if (cursor.isNull(_cursorIndexOfProspectId)) {
                _tmpProspectId = null;
            } else {
                _tmpProspectId = cursor.getString(_cursorIndexOfProspectId);
            }
            _item.setProspectId(_tmpProspectId);
            final int _tmpIsGeoTag;
            _tmpIsGeoTag = cursor.getInt(_cursorIndexOfIsGeoTag);
            _item.setIsGeoTag(_tmpIsGeoTag);
            final int _tmpLeadType;
            _tmpLeadType = cursor.getInt(_cursorIndexOfLeadType);
            _item.setLeadType(_tmpLeadType);
            final int _tmpAmount;
            _tmpAmount = cursor.getInt(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final double _tmpDistance;
            _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
            final String _tmpPromiseToPayDate;
            if (cursor.isNull(_cursorIndexOfPromiseToPayDate)) {
                _tmpPromiseToPayDate = null;
            } else {
                _tmpPromiseToPayDate = cursor.getString(_cursorIndexOfPromiseToPayDate);
            }
            _item.setPromiseToPayDate(_tmpPromiseToPayDate);
            final String _tmpPromiseToPayAmt;
            if (cursor.isNull(_cursorIndexOfPromiseToPayAmt)) {
                _tmpPromiseToPayAmt = null;
            } else {
                _tmpPromiseToPayAmt = cursor.getString(_cursorIndexOfPromiseToPayAmt);
            }
            _item.setPromiseToPayAmt(_tmpPromiseToPayAmt);
            final String _tmpFollowupDate;
            if (cursor.isNull(_cursorIndexOfFollowupDate)) {
                _tmpFollowupDate = null;
            } else {
                _tmpFollowupDate = cursor.getString(_cursorIndexOfFollowupDate);
            }
            _item.setFollowupDate(_tmpFollowupDate);
            final String _tmpExpectStage;
            if (cursor.isNull(_cursorIndexOfExpectStage)) {
                _tmpExpectStage = null;
            } else {
                _tmpExpectStage = cursor.getString(_cursorIndexOfExpectStage);
            }
            _item.setExpectStage(_tmpExpectStage);
            final String _tmpExpectStageDate;
            if (cursor.isNull(_cursorIndexOfExpectStageDate)) {
                _tmpExpectStageDate = null;
            } else {
                _tmpExpectStageDate = cursor.getString(_cursorIndexOfExpectStageDate);
            }
            _item.setExpectStageDate(_tmpExpectStageDate);
            final String _tmpCompanyType;
            if (cursor.isNull(_cursorIndexOfCompanyType)) {
                _tmpCompanyType = null;
            } else {
                _tmpCompanyType = cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(_tmpCompanyType);
            final String _tmpSolutionsOffered;
            if (cursor.isNull(_cursorIndexOfSolutionsOffered)) {
                _tmpSolutionsOffered = null;
            } else {
                _tmpSolutionsOffered = cursor.getString(_cursorIndexOfSolutionsOffered);
            }
            _item.setSolutionsOffered(_tmpSolutionsOffered);
            final String _tmpCustomDesc;
            if (cursor.isNull(_cursorIndexOfCustomDesc)) {
                _tmpCustomDesc = null;
            } else {
                _tmpCustomDesc = cursor.getString(_cursorIndexOfCustomDesc);
            }
            _item.setCustomDesc(_tmpCustomDesc);
            final String _tmpLeadPriority;
            if (cursor.isNull(_cursorIndexOfLeadPriority)) {
                _tmpLeadPriority = null;
            } else {
                _tmpLeadPriority = cursor.getString(_cursorIndexOfLeadPriority);
            }
            _item.setLeadPriority(_tmpLeadPriority);
            final String _tmpManagementRemarks;
            if (cursor.isNull(_cursorIndexOfManagementRemarks)) {
                _tmpManagementRemarks = null;
            } else {
                _tmpManagementRemarks = cursor.getString(_cursorIndexOfManagementRemarks);
            }
            _item.setManagementRemarks(_tmpManagementRemarks);
            final String _tmpUnitPrice;
            if (cursor.isNull(_cursorIndexOfUnitPrice)) {
                _tmpUnitPrice = null;
            } else {
                _tmpUnitPrice = cursor.getString(_cursorIndexOfUnitPrice);
            }
            _item.setUnitPrice(_tmpUnitPrice);
            final String _tmpProjectPrice;
            if (cursor.isNull(_cursorIndexOfProjectPrice)) {
                _tmpProjectPrice = null;
            } else {
                _tmpProjectPrice = cursor.getString(_cursorIndexOfProjectPrice);
            }
            _item.setProjectPrice(_tmpProjectPrice);
            final String _tmpProbabilityClosure;
            if (cursor.isNull(_cursorIndexOfProbabilityClosure)) {
                _tmpProbabilityClosure = null;
            } else {
                _tmpProbabilityClosure = cursor.getString(_cursorIndexOfProbabilityClosure);
            }
            _item.setProbabilityClosure(_tmpProbabilityClosure);
            final String _tmpUrgency;
            if (cursor.isNull(_cursorIndexOfUrgency)) {
                _tmpUrgency = null;
            } else {
                _tmpUrgency = cursor.getString(_cursorIndexOfUrgency);
            }
            _item.setUrgency(_tmpUrgency);
            final String _tmpLeadScore;
            if (cursor.isNull(_cursorIndexOfLeadScore)) {
                _tmpLeadScore = null;
            } else {
                _tmpLeadScore = cursor.getString(_cursorIndexOfLeadScore);
            }
            _item.setLeadScore(_tmpLeadScore);
            final String _tmpLeadScoreAvg;
            if (cursor.isNull(_cursorIndexOfLeadScoreAvg)) {
                _tmpLeadScoreAvg = null;
            } else {
                _tmpLeadScoreAvg = cursor.getString(_cursorIndexOfLeadScoreAvg);
            }
            _item.setLeadScoreAvg(_tmpLeadScoreAvg);
            final int _tmpEstStartLicences;
            _tmpEstStartLicences = cursor.getInt(_cursorIndexOfEstStartLicences);
            _item.setEstStartLicences(_tmpEstStartLicences);
            final int _tmpExpcBillingStartTime;
            _tmpExpcBillingStartTime = cursor.getInt(_cursorIndexOfExpcBillingStartTime);
            _item.setExpcBillingStartTime(_tmpExpcBillingStartTime);
            final int _tmpPotentialUsers;
            _tmpPotentialUsers = cursor.getInt(_cursorIndexOfPotentialUsers);
            _item.setPotential_users(_tmpPotentialUsers);
            final int _tmpCustomsTimeline;
            _tmpCustomsTimeline = cursor.getInt(_cursorIndexOfCustomsTimeline);
            _item.setCustomsTimeline(_tmpCustomsTimeline);
            final int _tmpIsRead;
            _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final boolean _tmpIsSelected;
            final int _tmp_4;
            _tmp_4 = cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_4 != 0;
            _item.setSelected(_tmpIsSelected);
            _result.add(_item);
        }
        return _result;
    }
}
