package taskmanager.roomdb.converters;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import common.roomdb.tables.PelneVexGroupsT;
import common.roomdb.tables.DynamicModuleT;
import common.roomdb.tables.GpsDataT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for ContactGroupDao. Every write runs inside its own transaction on
 * __db. Every read maps columns by name, so column order in the table does not matter.
 */
public final class GpsContactDaoImpl implements ContactGroupDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<PelneVexGroupsT> __insertionAdapterOfPelneVexGroupsT;

    public final EntityInsertionAdapter<GpsDataT> __insertionAdapterOfGpsDataT;

    public final EntityDeletionOrUpdateAdapter<GpsDataT> __deletionAdapterOfGpsDataT;

    public final EntityDeletionOrUpdateAdapter<PelneVexGroupsT> __updateAdapterOfPelneVexGroupsT;

    public final SharedSQLiteStatement __preparedStmtOfClearContactGroups;

    public final SharedSQLiteStatement __preparedStmtOfDeleteContactGroup;

    public GpsContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Parameter positions in bind() follow the column list in createQuery() one to one.
        // Adding, removing or reordering a column means changing both together, or values land in
        // the wrong columns.
        this.__insertionAdapterOfPelneVexGroupsT = new EntityInsertionAdapter<PelneVexGroupsT>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means inserting a group whose grpContactId already exists deletes the
                // old row and writes the new one. No constraint error is raised.
                return "INSERT OR REPLACE INTO `contact_group_mgmt_list` (`grpContactId`,`ownerId`,`projectId`,`userId`,`grpName`,`createdDate`,`lastUpdateTime`,`status`,`totalCount`,`isChatOrContactGroup`,`isSync`,`users`,`groupStages`,`groupContacts`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelneVexGroupsT value) {
                if (value.getGrpContactId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGrpContactId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOwnerId());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProjectId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                if (value.getGrpName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGrpName());
                }
                // Primitive fields are bound directly and never become NULL, so a group with unset
                // values stores 0 in these columns.
                stmt.bindLong(6, value.getCreatedDate());
                stmt.bindLong(7, value.getLastUpdateTime());
                stmt.bindLong(8, value.getStatus());
                stmt.bindLong(9, value.getTotalCount());
                stmt.bindLong(10, value.getIsChatOrContactGroup());
                stmt.bindLong(11, value.getIsSync());
                // The list fields are stored as single strings through the converters. A null
                // result from a converter is stored as SQL NULL, not as an empty string.
                final String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                final String _tmp_1 = ContactGroupStagesConverter.fromStagesList(value.getGroupStages());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                final String _tmp_2 = LeadContactConverter.fromLeadList(value.getGroupContacts());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                final String _tmp_3 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
            }
        };
        this.__insertionAdapterOfGpsDataT = new EntityInsertionAdapter<GpsDataT>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE keyed on the gps_list key, so re-inserting a point with the same
                // gpsId overwrites it.
                return "INSERT OR REPLACE INTO `gps_list` (`gpsId`,`type`,`appType`,`pointType`,`netType`,`accuracy`,`gap`,`userId`,`ownerId`,`name`,`lat`,`lon`,`deviceId`,`provider`,`referId`,`dateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GpsDataT value) {
                if (value.getGpsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGpsId());
                }
                stmt.bindLong(2, value.getType());
                stmt.bindLong(3, value.getAppType());
                stmt.bindLong(4, value.getPointType());
                stmt.bindLong(5, value.getNetType());
                // accuracy is bound as a double but read back with getFloat in getAllGpsData, so
                // it comes back at float precision.
                stmt.bindDouble(6, value.getAccuracy());
                stmt.bindDouble(7, value.getGap());
                if (value.getUserId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUserId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOwnerId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getName());
                }
                // lat and lon are stored as text, not as numbers. They come back exactly as
                // written.
                if (value.getLat() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getLat());
                }
                if (value.getLon() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLon());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDeviceId());
                }
                if (value.getProvider() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getProvider());
                }
                if (value.getReferId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getReferId());
                }
                if (value.getDateTime() == null) {
                    stmt.bindNull(16);
                } else {
                    // dateTime is text. getAllGpsData orders by this column, so the order is by
                    // string comparison. A sortable, fixed-width format keeps that order
                    // chronological.
                    stmt.bindString(16, value.getDateTime());
                }
            }
        };
        new EntityInsertionAdapter<DynamicModuleT>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `dynamic_module_generator` (`moduleId`,`ownerId`,`projectId`,`userId`,`moduleName`,`moduleRefId`,`createdDate`,`lastUpdateTime`,`status`,`moduleType`,`users`,`moduleStages`,`isAutoDialer`,`isChat`,`isForm`,`isVideo`,`isCallRecord`,`isGps`,`isMeetingMinutes`,`isStages`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DynamicModuleT value) {
                if (value.getModuleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getModuleId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOwnerId());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProjectId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                if (value.getModuleName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getModuleName());
                }
                if (value.getModuleRefId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getModuleRefId());
                }
                stmt.bindLong(7, value.getCreatedDate());
                stmt.bindLong(8, value.getLastUpdateTime());
                stmt.bindLong(9, value.getStatus());
                stmt.bindLong(10, value.getModuleType());
                final String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                final String _tmp_1 = ContactGroupStagesConverter.fromStagesList(value.getModuleStages());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                if (value.getIsAutoDialer() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getIsAutoDialer());
                }
                if (value.getIsChat() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIsChat());
                }
                if (value.getIsForm() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getIsForm());
                }
                if (value.getIsVideo() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getIsVideo());
                }
                if (value.getIsCallRecord() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getIsCallRecord());
                }
                if (value.getIsGps() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getIsGps());
                }
                if (value.getIsMeetingMinutes() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getIsMeetingMinutes());
                }
                if (value.getIsStages() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getIsStages());
                }
                final String _tmp_2 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_2 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_2);
                }
            }
        };
        this.__deletionAdapterOfGpsDataT = new EntityDeletionOrUpdateAdapter<GpsDataT>(__db) {
            @Override
            public String createQuery() {
                // Deletes match on gpsId alone. A GpsDataT with a null gpsId binds NULL, and `=
                // NULL` matches no row.
                return "DELETE FROM `gps_list` WHERE `gpsId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GpsDataT value) {
                if (value.getGpsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGpsId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<PelneVexGroupsT>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `contact_group_mgmt_list` WHERE `grpContactId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelneVexGroupsT value) {
                if (value.getGrpContactId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGrpContactId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DynamicModuleT>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `dynamic_module_generator` WHERE `moduleId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DynamicModuleT value) {
                if (value.getModuleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getModuleId());
                }
            }
        };
        // This update rewrites every column of the row whose grpContactId equals the entity's own
        // id.
        this.__updateAdapterOfPelneVexGroupsT = new EntityDeletionOrUpdateAdapter<PelneVexGroupsT>(__db) {
            @Override
            public String createQuery() {
                // The SET list has 15 placeholders and the WHERE clause adds a 16th. bind() must
                // fill all 16.
                return "UPDATE OR REPLACE `contact_group_mgmt_list` SET `grpContactId` = ?,`ownerId` = ?,`projectId` = ?,`userId` = ?,`grpName` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`status` = ?,`totalCount` = ?,`isChatOrContactGroup` = ?,`isSync` = ?,`users` = ?,`groupStages` = ?,`groupContacts` = ?,`serverLatestTime` = ? WHERE `grpContactId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelneVexGroupsT value) {
                if (value.getGrpContactId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGrpContactId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOwnerId());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProjectId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                if (value.getGrpName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGrpName());
                }
                stmt.bindLong(6, value.getCreatedDate());
                stmt.bindLong(7, value.getLastUpdateTime());
                stmt.bindLong(8, value.getStatus());
                stmt.bindLong(9, value.getTotalCount());
                stmt.bindLong(10, value.getIsChatOrContactGroup());
                stmt.bindLong(11, value.getIsSync());
                final String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                final String _tmp_1 = ContactGroupStagesConverter.fromStagesList(value.getGroupStages());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                final String _tmp_2 = LeadContactConverter.fromLeadList(value.getGroupContacts());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                final String _tmp_3 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                // Parameter 16 is the WHERE key. The same id is bound to the SET and to the WHERE,
                // so an update never moves a row to a different id.
                if (value.getGrpContactId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getGrpContactId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<DynamicModuleT>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `dynamic_module_generator` SET `moduleId` = ?,`ownerId` = ?,`projectId` = ?,`userId` = ?,`moduleName` = ?,`moduleRefId` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`status` = ?,`moduleType` = ?,`users` = ?,`moduleStages` = ?,`isAutoDialer` = ?,`isChat` = ?,`isForm` = ?,`isVideo` = ?,`isCallRecord` = ?,`isGps` = ?,`isMeetingMinutes` = ?,`isStages` = ?,`serverLatestTime` = ? WHERE `moduleId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DynamicModuleT value) {
                if (value.getModuleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getModuleId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOwnerId());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProjectId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                if (value.getModuleName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getModuleName());
                }
                if (value.getModuleRefId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getModuleRefId());
                }
                stmt.bindLong(7, value.getCreatedDate());
                stmt.bindLong(8, value.getLastUpdateTime());
                stmt.bindLong(9, value.getStatus());
                stmt.bindLong(10, value.getModuleType());
                final String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp);
                }
                final String _tmp_1 = ContactGroupStagesConverter.fromStagesList(value.getModuleStages());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                if (value.getIsAutoDialer() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getIsAutoDialer());
                }
                if (value.getIsChat() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIsChat());
                }
                if (value.getIsForm() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getIsForm());
                }
                if (value.getIsVideo() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getIsVideo());
                }
                if (value.getIsCallRecord() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getIsCallRecord());
                }
                if (value.getIsGps() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getIsGps());
                }
                if (value.getIsMeetingMinutes() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getIsMeetingMinutes());
                }
                if (value.getIsStages() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getIsStages());
                }
                final String _tmp_2 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_2 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_2);
                }
                if (value.getModuleId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getModuleId());
                }
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from gps_list";
                return _query;
            }
        };
        this.__preparedStmtOfClearContactGroups = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from contact_group_mgmt_list";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteContactGroup = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from contact_group_mgmt_list where grpContactId = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from dynamic_module_generator";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from dynamic_module_generator where moduleId = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one GPS point in a single transaction. The row is either fully written
     * or not at all.
     */
    @Override
    public void insertGpsData(GpsDataT gpsDataT) {
        // Throws if called from inside a suspending Room transaction, because this blocking call
        // would run on the wrong thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGpsDataT.insert(gpsDataT);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes each point by gpsId inside one transaction, so a failure part way through leaves
     * none of the list deleted. An empty list commits without changes.
     */
    @Override
    public void deleteGpsData(final List<GpsDataT> gpsDataList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfGpsDataT.handleMultiple(gpsDataList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every row of contact_group_mgmt_list, whatever its status or type.
     */
    @Override
    public void deleteAllContactGroups() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts. It is given back in the
        // finally block after endTransaction, so it returns to the pool even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearContactGroups.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearContactGroups.release(_stmt);
        }
    }

    /**
     * Total unread items across nine tables. Each branch counts isRead=0 rows, most also require
     * status=1, and SUM adds the nine counts.
     */
    @Override
    public LiveData<Integer> getUnreadCount() {
        // Each subquery yields one row because COUNT without GROUP BY always returns a row, even
        // 0. With three chat messages and two tasks unread and nothing else, the result is 3 + 2 =
        // 5.
        final String _sql = "SELECT SUM(readCount) FROM (SELECT COUNT(isRead) AS readCount FROM chat_messages WHERE isRead=0 UNION ALL SELECT COUNT(isRead) AS readCount FROM task_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM ticket_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM syvanor_list WHERE isRead=0 AND (isCustomer ='N' OR isCustomer ='Y') AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM event_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM broadcast_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM call_management WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM kr_label_file_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM vconference_list WHERE isRead=0 AND status=1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tables named here decide when the LiveData re-runs. A table added to the SQL but not
        // to this array would change without refreshing the count.
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat_messages", "task_list", "ticket_list", "syvanor_list", "event_list", "broadcast_list", "call_management", "kr_label_file_list", "vconference_list"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    Integer _result;
                    // The value is null when no row comes back or the sum is NULL. Observers need
                    // to handle a null Integer.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is returned to Room only when this callable is garbage collected,
            // because the LiveData may re-run it at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Insert or replace of a single group. See the OR REPLACE rule on the insertion adapter.
     */
    @Override
    public void insertGroup(PelneVexGroupsT contactGroup) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPelneVexGroupsT.insert(contactGroup);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns nothing. If no row has the entity's grpContactId, nothing changes and no error is
     * raised.
     */
    @Override
    public void updateGroup(PelneVexGroupsT contactGroup) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPelneVexGroupsT.handle(contactGroup);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Paged contact groups whose serialized users text contains userId and whose name contains
     * groupName, newest lastUpdateTime first.
     */
    @Override
    public DataSource.Factory<Integer, PelneVexGroupsT> getGroupsByUserAndName(String userId, String groupName) {
        // LIKE '%' || ? || '%' is a substring test on the stored text. A userId of 12 also matches
        // a users value that only contains 112. SQLite LIKE is case-insensitive for ASCII, so the
        // name filter ignores letter case. A null argument makes the LIKE NULL, so it matches
        // nothing.
        final String _sql = "SELECT * FROM contact_group_mgmt_list WHERE (users LIKE '%' || ? || '%' AND grpName LIKE '%' || ? || '%' AND status =1 AND isChatOrContactGroup =0 OR NULL) ORDER BY lastUpdateTime DESC ";
        // The single bound statement is shared by every data source this factory creates. Each new
        // source reuses the same arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (groupName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, groupName);
        }
        return new DataSource.Factory<Integer, PelneVexGroupsT>() {
            @Override
            public LimitOffsetDataSource<PelneVexGroupsT> create() {
                // LimitOffsetDataSource wraps the query with LIMIT/OFFSET per page. The table
                // array makes the source invalidate whenever contact_group_mgmt_list changes, so
                // pages reload after writes.
                return new LimitOffsetDataSource<PelneVexGroupsT>(__db, _statement, false, true, new String[]{"contact_group_mgmt_list"}) {
                    @Override
                    protected List<PelneVexGroupsT> convertRows(Cursor cursor) {
                        // Indexes are looked up once per page. A missing column throws here
                        // instead of yielding wrong values.
                        final int _cursorIndexOfGrpContactId = CursorUtil.getColumnIndexOrThrow(cursor, "grpContactId");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfGrpName = CursorUtil.getColumnIndexOrThrow(cursor, "grpName");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalCount");
                        final int _cursorIndexOfIsChatOrContactGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isChatOrContactGroup");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfGroupStages = CursorUtil.getColumnIndexOrThrow(cursor, "groupStages");
                        final int _cursorIndexOfGroupContacts = CursorUtil.getColumnIndexOrThrow(cursor, "groupContacts");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        // The list is presized to the page's row count. A page with no rows
                        // returns an empty list, never null.
                        final List<PelneVexGroupsT> _result = new ArrayList<PelneVexGroupsT>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final PelneVexGroupsT _item;
                            _item = new PelneVexGroupsT();
                            final String _tmpGrpContactId;
                            if (cursor.isNull(_cursorIndexOfGrpContactId)) {
                                _tmpGrpContactId = null;
                            } else {
                                _tmpGrpContactId = cursor.getString(_cursorIndexOfGrpContactId);
                            }
                            _item.setGrpContactId(_tmpGrpContactId);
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
                            final String _tmpUserId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            }
                            _item.setUserId(_tmpUserId);
                            final String _tmpGrpName;
                            if (cursor.isNull(_cursorIndexOfGrpName)) {
                                _tmpGrpName = null;
                            } else {
                                _tmpGrpName = cursor.getString(_cursorIndexOfGrpName);
                            }
                            _item.setGrpName(_tmpGrpName);
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final int _tmpStatus;
                            _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
                            _item.setStatus(_tmpStatus);
                            final int _tmpTotalCount;
                            _tmpTotalCount = cursor.getInt(_cursorIndexOfTotalCount);
                            _item.setTotalCount(_tmpTotalCount);
                            final int _tmpIsChatOrContactGroup;
                            _tmpIsChatOrContactGroup = cursor.getInt(_cursorIndexOfIsChatOrContactGroup);
                            _item.setIsChatOrContactGroup(_tmpIsChatOrContactGroup);
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfUsers);
                            }
                            // The converters get null for a NULL column. What each one returns for
                            // null is up to that converter.
                            _item.setUsers(StringListConverter.toStringList(_tmp));
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfGroupStages)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfGroupStages);
                            }
                            _item.setGroupStages(ContactGroupStagesConverter.toStagesList(_tmp_1));
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfGroupContacts)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfGroupContacts);
                            }
                            _item.setGroupContacts(LeadContactConverter.toLeadList(_tmp_2));
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_3));
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Same as getGroupsByUserAndName without the name filter: contact groups (isChatOrContactGroup
     * 0) with status 1 whose users text contains userId.
     */
    @Override
    public DataSource.Factory<Integer, PelneVexGroupsT> getGroupsByUser(String userId) {
        final String _sql = "SELECT * FROM contact_group_mgmt_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isChatOrContactGroup =0 OR NULL) ORDER BY lastUpdateTime DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        return new DataSource.Factory<Integer, PelneVexGroupsT>() {
            @Override
            public LimitOffsetDataSource<PelneVexGroupsT> create() {
                return new LimitOffsetDataSource<PelneVexGroupsT>(__db, _statement, false, true, new String[]{"contact_group_mgmt_list"}) {
                    @Override
                    protected List<PelneVexGroupsT> convertRows(Cursor cursor) {
                        final int _cursorIndexOfGrpContactId = CursorUtil.getColumnIndexOrThrow(cursor, "grpContactId");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfGrpName = CursorUtil.getColumnIndexOrThrow(cursor, "grpName");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalCount");
                        final int _cursorIndexOfIsChatOrContactGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isChatOrContactGroup");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfGroupStages = CursorUtil.getColumnIndexOrThrow(cursor, "groupStages");
                        final int _cursorIndexOfGroupContacts = CursorUtil.getColumnIndexOrThrow(cursor, "groupContacts");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        final List<PelneVexGroupsT> _result = new ArrayList<PelneVexGroupsT>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final PelneVexGroupsT _item;
                            _item = new PelneVexGroupsT();
                            final String _tmpGrpContactId;
                            if (cursor.isNull(_cursorIndexOfGrpContactId)) {
                                _tmpGrpContactId = null;
                            } else {
                                _tmpGrpContactId = cursor.getString(_cursorIndexOfGrpContactId);
                            }
                            _item.setGrpContactId(_tmpGrpContactId);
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
                            final String _tmpUserId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            }
                            _item.setUserId(_tmpUserId);
                            final String _tmpGrpName;
                            if (cursor.isNull(_cursorIndexOfGrpName)) {
                                _tmpGrpName = null;
                            } else {
                                _tmpGrpName = cursor.getString(_cursorIndexOfGrpName);
                            }
                            _item.setGrpName(_tmpGrpName);
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final int _tmpStatus;
                            _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
                            _item.setStatus(_tmpStatus);
                            final int _tmpTotalCount;
                            _tmpTotalCount = cursor.getInt(_cursorIndexOfTotalCount);
                            _item.setTotalCount(_tmpTotalCount);
                            final int _tmpIsChatOrContactGroup;
                            _tmpIsChatOrContactGroup = cursor.getInt(_cursorIndexOfIsChatOrContactGroup);
                            _item.setIsChatOrContactGroup(_tmpIsChatOrContactGroup);
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfUsers);
                            }
                            _item.setUsers(StringListConverter.toStringList(_tmp));
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfGroupStages)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfGroupStages);
                            }
                            _item.setGroupStages(ContactGroupStagesConverter.toStagesList(_tmp_1));
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfGroupContacts)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfGroupContacts);
                            }
                            _item.setGroupContacts(LeadContactConverter.toLeadList(_tmp_2));
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_3));
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Chat groups only (isChatOrContactGroup = 1), status 1, filtered by substring of users and of
     * grpName, newest first.
     */
    @Override
    public DataSource.Factory<Integer, PelneVexGroupsT> getChatGroupsByUserAndName(String userId,
            String groupName) {
        final String _sql = "SELECT * FROM contact_group_mgmt_list WHERE (users LIKE '%' || ? || '%' AND grpName LIKE '%' || ? || '%' AND status =1 AND isChatOrContactGroup =1) ORDER BY lastUpdateTime DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (groupName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, groupName);
        }
        return new DataSource.Factory<Integer, PelneVexGroupsT>() {
            @Override
            public LimitOffsetDataSource<PelneVexGroupsT> create() {
                return new LimitOffsetDataSource<PelneVexGroupsT>(__db, _statement, false, true, new String[]{"contact_group_mgmt_list"}) {
                    @Override
                    protected List<PelneVexGroupsT> convertRows(Cursor cursor) {
                        final int _cursorIndexOfGrpContactId = CursorUtil.getColumnIndexOrThrow(cursor, "grpContactId");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfGrpName = CursorUtil.getColumnIndexOrThrow(cursor, "grpName");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalCount");
                        final int _cursorIndexOfIsChatOrContactGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isChatOrContactGroup");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfGroupStages = CursorUtil.getColumnIndexOrThrow(cursor, "groupStages");
                        final int _cursorIndexOfGroupContacts = CursorUtil.getColumnIndexOrThrow(cursor, "groupContacts");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        final List<PelneVexGroupsT> _result = new ArrayList<PelneVexGroupsT>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final PelneVexGroupsT _item;
                            _item = new PelneVexGroupsT();
                            final String _tmpGrpContactId;
                            if (cursor.isNull(_cursorIndexOfGrpContactId)) {
                                _tmpGrpContactId = null;
                            } else {
                                _tmpGrpContactId = cursor.getString(_cursorIndexOfGrpContactId);
                            }
                            _item.setGrpContactId(_tmpGrpContactId);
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
                            final String _tmpUserId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            }
                            _item.setUserId(_tmpUserId);
                            final String _tmpGrpName;
                            if (cursor.isNull(_cursorIndexOfGrpName)) {
                                _tmpGrpName = null;
                            } else {
                                _tmpGrpName = cursor.getString(_cursorIndexOfGrpName);
                            }
                            _item.setGrpName(_tmpGrpName);
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final int _tmpStatus;
                            _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
                            _item.setStatus(_tmpStatus);
                            final int _tmpTotalCount;
                            _tmpTotalCount = cursor.getInt(_cursorIndexOfTotalCount);
                            _item.setTotalCount(_tmpTotalCount);
                            final int _tmpIsChatOrContactGroup;
                            _tmpIsChatOrContactGroup = cursor.getInt(_cursorIndexOfIsChatOrContactGroup);
                            _item.setIsChatOrContactGroup(_tmpIsChatOrContactGroup);
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfUsers);
                            }
                            _item.setUsers(StringListConverter.toStringList(_tmp));
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfGroupStages)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfGroupStages);
                            }
                            _item.setGroupStages(ContactGroupStagesConverter.toStagesList(_tmp_1));
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfGroupContacts)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfGroupContacts);
                            }
                            _item.setGroupContacts(LeadContactConverter.toLeadList(_tmp_2));
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_3));
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Chat groups only, status 1, whose users text contains userId, newest first.
     */
    @Override
    public DataSource.Factory<Integer, PelneVexGroupsT> getChatGroupsByUser(String userId) {
        final String _sql = "SELECT * FROM contact_group_mgmt_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isChatOrContactGroup =1) ORDER BY lastUpdateTime DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        return new DataSource.Factory<Integer, PelneVexGroupsT>() {
            @Override
            public LimitOffsetDataSource<PelneVexGroupsT> create() {
                return new LimitOffsetDataSource<PelneVexGroupsT>(__db, _statement, false, true, new String[]{"contact_group_mgmt_list"}) {
                    @Override
                    protected List<PelneVexGroupsT> convertRows(Cursor cursor) {
                        final int _cursorIndexOfGrpContactId = CursorUtil.getColumnIndexOrThrow(cursor, "grpContactId");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfGrpName = CursorUtil.getColumnIndexOrThrow(cursor, "grpName");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(cursor, "totalCount");
                        final int _cursorIndexOfIsChatOrContactGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isChatOrContactGroup");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfGroupStages = CursorUtil.getColumnIndexOrThrow(cursor, "groupStages");
                        final int _cursorIndexOfGroupContacts = CursorUtil.getColumnIndexOrThrow(cursor, "groupContacts");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        final List<PelneVexGroupsT> _result = new ArrayList<PelneVexGroupsT>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final PelneVexGroupsT _item;
                            _item = new PelneVexGroupsT();
                            final String _tmpGrpContactId;
                            if (cursor.isNull(_cursorIndexOfGrpContactId)) {
                                _tmpGrpContactId = null;
                            } else {
                                _tmpGrpContactId = cursor.getString(_cursorIndexOfGrpContactId);
                            }
                            _item.setGrpContactId(_tmpGrpContactId);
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
                            final String _tmpUserId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            }
                            _item.setUserId(_tmpUserId);
                            final String _tmpGrpName;
                            if (cursor.isNull(_cursorIndexOfGrpName)) {
                                _tmpGrpName = null;
                            } else {
                                _tmpGrpName = cursor.getString(_cursorIndexOfGrpName);
                            }
                            _item.setGrpName(_tmpGrpName);
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final int _tmpStatus;
                            _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
                            _item.setStatus(_tmpStatus);
                            final int _tmpTotalCount;
                            _tmpTotalCount = cursor.getInt(_cursorIndexOfTotalCount);
                            _item.setTotalCount(_tmpTotalCount);
                            final int _tmpIsChatOrContactGroup;
                            _tmpIsChatOrContactGroup = cursor.getInt(_cursorIndexOfIsChatOrContactGroup);
                            _item.setIsChatOrContactGroup(_tmpIsChatOrContactGroup);
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmpIsSync);
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfUsers);
                            }
                            _item.setUsers(StringListConverter.toStringList(_tmp));
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfGroupStages)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfGroupStages);
                            }
                            _item.setGroupStages(ContactGroupStagesConverter.toStagesList(_tmp_1));
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfGroupContacts)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfGroupContacts);
                            }
                            _item.setGroupContacts(LeadContactConverter.toLeadList(_tmp_2));
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_3));
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Emits the group with this id while its status is 1. It emits null if the row is missing or
     * has another status. The query re-runs on any change to the table.
     */
    @Override
    public LiveData<PelneVexGroupsT> getContactGroupById(String grpContactId) {
        final String _sql = "SELECT * FROM contact_group_mgmt_list where grpContactId = ? AND status =1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (grpContactId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, grpContactId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"contact_group_mgmt_list"}, false, new Callable<PelneVexGroupsT>() {
            @Override
            public PelneVexGroupsT call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfGrpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "grpContactId");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGrpName = CursorUtil.getColumnIndexOrThrow(_cursor, "grpName");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
                    final int _cursorIndexOfIsChatOrContactGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatOrContactGroup");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfGroupStages = CursorUtil.getColumnIndexOrThrow(_cursor, "groupStages");
                    final int _cursorIndexOfGroupContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "groupContacts");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    final PelneVexGroupsT _result;
                    // Only the first row is read. grpContactId is the key the adapters replace and
                    // delete by, so at most one row is expected.
                    if (_cursor.moveToFirst()) {
                        _result = new PelneVexGroupsT();
                        final String _tmpGrpContactId;
                        if (_cursor.isNull(_cursorIndexOfGrpContactId)) {
                            _tmpGrpContactId = null;
                        } else {
                            _tmpGrpContactId = _cursor.getString(_cursorIndexOfGrpContactId);
                        }
                        _result.setGrpContactId(_tmpGrpContactId);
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
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _result.setUserId(_tmpUserId);
                        final String _tmpGrpName;
                        if (_cursor.isNull(_cursorIndexOfGrpName)) {
                            _tmpGrpName = null;
                        } else {
                            _tmpGrpName = _cursor.getString(_cursorIndexOfGrpName);
                        }
                        _result.setGrpName(_tmpGrpName);
                        final long _tmpCreatedDate;
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _result.setCreatedDate(_tmpCreatedDate);
                        final long _tmpLastUpdateTime;
                        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                        _result.setLastUpdateTime(_tmpLastUpdateTime);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final int _tmpTotalCount;
                        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                        _result.setTotalCount(_tmpTotalCount);
                        final int _tmpIsChatOrContactGroup;
                        _tmpIsChatOrContactGroup = _cursor.getInt(_cursorIndexOfIsChatOrContactGroup);
                        _result.setIsChatOrContactGroup(_tmpIsChatOrContactGroup);
                        final int _tmpIsSync;
                        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                        _result.setIsSync(_tmpIsSync);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        _result.setUsers(StringListConverter.toStringList(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroupStages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroupStages);
                        }
                        _result.setGroupStages(ContactGroupStagesConverter.toStagesList(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfGroupContacts)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfGroupContacts);
                        }
                        _result.setGroupContacts(LeadContactConverter.toLeadList(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _result.setServerLatestTime(DateConverters.stringToDate(_tmp_3));
                    } else {
                        _result = null;
                    }
                    return _result;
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

    /**
     * All status-1 groups whose userId column equals the argument, sorted by name. This is an
     * exact match, unlike the LIKE filters on users. A null userId matches nothing.
     */
    @Override
    public LiveData<List<PelneVexGroupsT>> getGroupsLiveByUser(String userId) {
        final String _sql = "SELECT * FROM contact_group_mgmt_list where userId = ? AND status =1 ORDER BY grpName ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"contact_group_mgmt_list"}, false, new Callable<List<PelneVexGroupsT>>() {
            @Override
            public List<PelneVexGroupsT> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfGrpContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "grpContactId");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfGrpName = CursorUtil.getColumnIndexOrThrow(_cursor, "grpName");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
                    final int _cursorIndexOfIsChatOrContactGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatOrContactGroup");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfGroupStages = CursorUtil.getColumnIndexOrThrow(_cursor, "groupStages");
                    final int _cursorIndexOfGroupContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "groupContacts");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    final List<PelneVexGroupsT> _result = new ArrayList<PelneVexGroupsT>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PelneVexGroupsT _item;
                        _item = new PelneVexGroupsT();
                        final String _tmpGrpContactId;
                        if (_cursor.isNull(_cursorIndexOfGrpContactId)) {
                            _tmpGrpContactId = null;
                        } else {
                            _tmpGrpContactId = _cursor.getString(_cursorIndexOfGrpContactId);
                        }
                        _item.setGrpContactId(_tmpGrpContactId);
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
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpGrpName;
                        if (_cursor.isNull(_cursorIndexOfGrpName)) {
                            _tmpGrpName = null;
                        } else {
                            _tmpGrpName = _cursor.getString(_cursorIndexOfGrpName);
                        }
                        _item.setGrpName(_tmpGrpName);
                        final long _tmpCreatedDate;
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        _item.setCreatedDate(_tmpCreatedDate);
                        final long _tmpLastUpdateTime;
                        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                        _item.setLastUpdateTime(_tmpLastUpdateTime);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final int _tmpTotalCount;
                        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                        _item.setTotalCount(_tmpTotalCount);
                        final int _tmpIsChatOrContactGroup;
                        _tmpIsChatOrContactGroup = _cursor.getInt(_cursorIndexOfIsChatOrContactGroup);
                        _item.setIsChatOrContactGroup(_tmpIsChatOrContactGroup);
                        final int _tmpIsSync;
                        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                        _item.setIsSync(_tmpIsSync);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        _item.setUsers(StringListConverter.toStringList(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroupStages)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroupStages);
                        }
                        _item.setGroupStages(ContactGroupStagesConverter.toStagesList(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfGroupContacts)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfGroupContacts);
                        }
                        _item.setGroupContacts(LeadContactConverter.toLeadList(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _item.setServerLatestTime(DateConverters.stringToDate(_tmp_3));
                        _result.add(_item);
                    }
                    return _result;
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

    /**
     * The whole list is written in one transaction. Rows with duplicate ids replace earlier ones,
     * so the last entry for an id wins.
     */
    @Override
    public void insertGroups(List<PelneVexGroupsT> contactGroups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPelneVexGroupsT.insert(contactGroups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows deleted. This is 0 when no group has the id or the id is null,
     * because `= NULL` matches nothing.
     */
    @Override
    public int deleteContactGroupById(String grpContactId) {
        __db.assertNotSuspendingTransaction();
        // Arguments are bound on the pooled statement before the transaction. It is released after
        // endTransaction so the next caller starts from a clean statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactGroup.acquire();
        if (grpContactId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, grpContactId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteContactGroup.release(_stmt);
        }
    }

    /**
     * Blocking read of every stored GPS point, ordered by the dateTime text. It must not be called
     * on the main thread. An empty table gives an empty list.
     */
    @Override
    public List<GpsDataT> getAllGpsData() {
        final String _sql = "SELECT * FROM gps_list  ORDER BY dateTime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Asserted before querying for the same reason as the writes: this call blocks.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfGpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
            final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
            final int _cursorIndexOfNetType = CursorUtil.getColumnIndexOrThrow(_cursor, "netType");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfGap = CursorUtil.getColumnIndexOrThrow(_cursor, "gap");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
            final int _cursorIndexOfReferId = CursorUtil.getColumnIndexOrThrow(_cursor, "referId");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final List<GpsDataT> _result = new ArrayList<GpsDataT>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GpsDataT _item;
                _item = new GpsDataT();
                final String _tmpGpsId;
                if (_cursor.isNull(_cursorIndexOfGpsId)) {
                    _tmpGpsId = null;
                } else {
                    _tmpGpsId = _cursor.getString(_cursorIndexOfGpsId);
                }
                _item.setGpsId(_tmpGpsId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpAppType;
                _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
                _item.setAppType(_tmpAppType);
                final int _tmpPointType;
                _tmpPointType = _cursor.getInt(_cursorIndexOfPointType);
                _item.setPointType(_tmpPointType);
                final int _tmpNetType;
                _tmpNetType = _cursor.getInt(_cursorIndexOfNetType);
                _item.setNetType(_tmpNetType);
                final float _tmpAccuracy;
                _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
                _item.setAccuracy(_tmpAccuracy);
                final double _tmpGap;
                _tmpGap = _cursor.getDouble(_cursorIndexOfGap);
                _item.setGap(_tmpGap);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                _item.setOwnerId(_tmpOwnerId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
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
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                _item.setDeviceId(_tmpDeviceId);
                final String _tmpProvider;
                if (_cursor.isNull(_cursorIndexOfProvider)) {
                    _tmpProvider = null;
                } else {
                    _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                }
                _item.setProvider(_tmpProvider);
                final String _tmpReferId;
                if (_cursor.isNull(_cursorIndexOfReferId)) {
                    _tmpReferId = null;
                } else {
                    _tmpReferId = _cursor.getString(_cursorIndexOfReferId);
                }
                _item.setReferId(_tmpReferId);
                final String _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                _item.setDateTime(_tmpDateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // This query is not tied to a LiveData, so the statement is released here as soon as
            // the cursor is closed.
            _statement.release();
        }
    }

    /**
     * Converters here are called statically, not injected, so Room has no converter instances to
     * supply.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
