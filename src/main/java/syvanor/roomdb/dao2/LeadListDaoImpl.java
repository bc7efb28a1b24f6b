package syvanor.roomdb.dao2;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import syvanor.roomdb.tables.LeadListT;
import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room code for LeadListDao: row mapping, statements and adapters for its queries.
 */
public final class LeadListDaoImpl implements LeadListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LeadListT> __insertionAdapterOfLeadListT;
  private final EntityDeletionOrUpdateAdapter<LeadListT> __updateAdapterOfLeadListT;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLeads;
  private final SharedSQLiteStatement __preparedStmtOfDeleteFollowupReports;
  private final SharedSQLiteStatement __preparedStmtOfDeleteSyvanorReports;
  private final SharedSQLiteStatement __preparedStmtOfDeleteLeadById;
  private final SharedSQLiteStatement __preparedStmtOfMarkLeadRead;

  public LeadListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeadListT = new EntityInsertionAdapter<LeadListT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `syvanor_list` (`_id`,`leadId`,`custType`,`users`,`isSync`,`stageApproved`,`createdBy`,`modifiedBy`,`ownerUserId`,`createdDate`,`lastUpdateTime`,`serverLatestTime`,`leadContacts`,`pcvcStatus`,`merStatus`,`applicationId`,`policyId`,`pcvcSummary`,`merSummary`,`epiID`,`designation`,`isCustomer`,`fbLeadId`,`poolCreator`,`ownerId`,`projectId`,`name`,`mobileNumber`,`altNumber`,`address`,`leadStageId`,`leadSource`,`appointmentDate`,`companyName`,`email`,`lat`,`lon`,`leadData`,`status`,`remarks`,`remoteFile`,`localFile`,`fileName`,`mssg`,`fileType`,`createdName`,`modifiedName`,`accuracy`,`provider`,`labelId`,`labelName`,`parentId`,`parentName`,`prospectId`,`isGeoTag`,`leadType`,`amount`,`distance`,`promiseToPayDate`,`promiseToPayAmt`,`followupDate`,`expectStage`,`expectStageDate`,`companyType`,`solutionsOffered`,`customDesc`,`leadPriority`,`managementRemarks`,`unitPrice`,`projectPrice`,`probabilityClosure`,`urgency`,`leadScore`,`leadScoreAvg`,`estStartLicences`,`expcBillingStartTime`,`potential_users`,`customsTimeline`,`isRead`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeadListT value) {
        __bindLeadListT(stmt, value);
      }
    };
    this.__updateAdapterOfLeadListT = new EntityDeletionOrUpdateAdapter<LeadListT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `syvanor_list` SET `_id` = ?,`leadId` = ?,`custType` = ?,`users` = ?,`isSync` = ?,`stageApproved` = ?,`createdBy` = ?,`modifiedBy` = ?,`ownerUserId` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ?,`leadContacts` = ?,`pcvcStatus` = ?,`merStatus` = ?,`applicationId` = ?,`policyId` = ?,`pcvcSummary` = ?,`merSummary` = ?,`epiID` = ?,`designation` = ?,`isCustomer` = ?,`fbLeadId` = ?,`poolCreator` = ?,`ownerId` = ?,`projectId` = ?,`name` = ?,`mobileNumber` = ?,`altNumber` = ?,`address` = ?,`leadStageId` = ?,`leadSource` = ?,`appointmentDate` = ?,`companyName` = ?,`email` = ?,`lat` = ?,`lon` = ?,`leadData` = ?,`status` = ?,`remarks` = ?,`remoteFile` = ?,`localFile` = ?,`fileName` = ?,`mssg` = ?,`fileType` = ?,`createdName` = ?,`modifiedName` = ?,`accuracy` = ?,`provider` = ?,`labelId` = ?,`labelName` = ?,`parentId` = ?,`parentName` = ?,`prospectId` = ?,`isGeoTag` = ?,`leadType` = ?,`amount` = ?,`distance` = ?,`promiseToPayDate` = ?,`promiseToPayAmt` = ?,`followupDate` = ?,`expectStage` = ?,`expectStageDate` = ?,`companyType` = ?,`solutionsOffered` = ?,`customDesc` = ?,`leadPriority` = ?,`managementRemarks` = ?,`unitPrice` = ?,`projectPrice` = ?,`probabilityClosure` = ?,`urgency` = ?,`leadScore` = ?,`leadScoreAvg` = ?,`estStartLicences` = ?,`expcBillingStartTime` = ?,`potential_users` = ?,`customsTimeline` = ?,`isRead` = ?,`isSelected` = ? WHERE `leadId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeadListT value) {
        __bindLeadListT(stmt, value);
        if (value.getLeadId() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getLeadId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllLeads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from syvanor_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFollowupReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from followup_report_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSyvanorReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from syvanor_report";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLeadById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from syvanor_list where leadId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkLeadRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE syvanor_list SET isRead =1 WHERE leadId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertLead(final LeadListT leadListModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeadListT.insert(leadListModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLead(final LeadListT leadListModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLeadListT.handle(leadListModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLeads() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLeads.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLeads.release(_stmt);
    }
  }

  @Override
  public int deleteFollowupReports() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFollowupReports.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFollowupReports.release(_stmt);
    }
  }

  @Override
  public int deleteSyvanorReports() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyvanorReports.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyvanorReports.release(_stmt);
    }
  }

  @Override
  public int deleteLeadById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLeadById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLeadById.release(_stmt);
    }
  }

  @Override
  public LiveData<LeadListT> getLeadById(final String id) {
    final String _sql = "SELECT * FROM syvanor_list where leadId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<LeadListT>() {
      @Override
      public LeadListT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LeadListT _result;
          if (_cursor.moveToFirst()) {
            _result = __readLeadListT(_cursor);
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

  @Override
  public void markLeadRead(final String tId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkLeadRead.acquire();
    int _argIndex = 1;
    if (tId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkLeadRead.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> getUnreadCount() {
    final String _sql = "SELECT COUNT(isRead) FROM syvanor_list WHERE isRead=0 AND status =1 AND isCustomer ='Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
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

  @Override
  public LiveData<LeadListT> getLeadRecord(final String id) {
    final String _sql = "SELECT *  FROM syvanor_list WHERE leadId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<LeadListT>() {
      @Override
      public LeadListT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LeadListT _result;
          if (_cursor.moveToFirst()) {
            _result = __readLeadListT(_cursor);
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

  @Override
  public DataSource.Factory<Integer, LeadListT> getAllCustomerLeads() {
    final String _sql = "SELECT *  FROM syvanor_list WHERE status =1 AND isCustomer ='Y' ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> searchCustomerLeads(final String text, final String text1, final String text2) {
    final String _sql = "SELECT *  FROM syvanor_list WHERE status =1 AND isCustomer ='Y' AND (companyName LIKE '%' || ? || '%' or mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    _argIndex++;
    if (text2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text2);
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserLeadsDesc(final String userId) {
    final String _sql = "SELECT * FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserLeadsByUpdateAsc(final String userId) {
    final String _sql = "SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserLeadsCreatedDesc(final String userId) {
    final String _sql = "SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserLeadsByCreatedAsc(final String userId) {
    final String _sql = "SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') ORDER BY createdDate ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserLeadsCreatedBetween(final String userId, final long from, final long to) {
    final String _sql = "SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, from);
    _argIndex++;
    _statement.bindLong(_argIndex, to);
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserStageLeadsDesc(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    for (int _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserStageLeadsOrdered(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    for (int _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserStageLeadsCreatedBetween(final String userId, final int[] id, final long from, final long to) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(")  AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    for (int _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindLong(_argIndex, from);
    _argIndex++;
    _statement.bindLong(_argIndex, to);
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserStageLeadsRecent(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    for (int _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getUserStageLeadsByUpdate(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    for (int _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> searchUserStageLeads(final String userId, final int[] id, final String text, final String text1, final String text2) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') and leadStageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") and (companyName LIKE '%' || ? || '%' OR mobileNumber LIKE '%' || ? || '%' OR name LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    for (int _item : id) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    _argIndex++;
    if (text2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text2);
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> searchUserCustomerLeads(final String userId, final String text, final String text1, final String text2) {
    final String _sql = "SELECT *  FROM syvanor_list WHERE (users LIKE '%' || ? || '%' AND status =1 AND isCustomer ='Y') AND (companyName LIKE '%' || ? || '%' OR mobileNumber LIKE '%' || ? || '%' OR name LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    _argIndex++;
    if (text2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text2);
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<LeadListT>> getCustomerLeadsByMobile(final String id) {
    final String _sql = "SELECT * FROM syvanor_list WHERE mobileNumber = ? AND status =1 AND isCustomer ='Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getCustomerLeadsByAltNumber(final String id) {
    final String _sql = "SELECT * FROM syvanor_list WHERE altNumber = ? AND status =1 AND isCustomer ='Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getCustomerLeadsByMobileExcept(final String id, final String leadId) {
    final String _sql = "SELECT * FROM syvanor_list WHERE mobileNumber = ? AND leadId !=? AND status =1 AND isCustomer ='Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    if (leadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getCustomerLeadsByAltNumberExcept(final String id, final String leadId) {
    final String _sql = "SELECT * FROM syvanor_list WHERE altNumber = ? AND leadId !=? AND status =1 AND isCustomer ='Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    if (leadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getCustomerLeadsByDate(final String id) {
    final String _sql = "SELECT * FROM syvanor_list WHERE appointmentDate = ? AND status =1 AND isCustomer ='Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getCustomerLeadsByDateExcept(final String date, final String leadId) {
    final String _sql = "SELECT * FROM syvanor_list WHERE appointmentDate = ? AND leadId !=? AND status =1 AND isCustomer ='Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex++;
    if (leadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public DataSource.Factory<Integer, LeadListT> searchVisitorLeads(final String text, final String text1, final String text2) {
    final String _sql = "SELECT *  FROM syvanor_list WHERE status =1 AND isCustomer ='V' AND (companyName LIKE '%' || ? || '%' or mobileNumber LIKE '%' || ? || '%' or name LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    _argIndex++;
    if (text2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text2);
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, LeadListT> getOwnerVisitorLeads(final String ownerid) {
    final String _sql = "SELECT * FROM syvanor_list WHERE (ownerId =? AND status =1 AND isCustomer ='V') ORDER BY lastUpdateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerid);
    }
    return new DataSource.Factory<Integer, LeadListT>() {
      @Override
      public LimitOffsetDataSource<LeadListT> create() {
        return new LimitOffsetDataSource<LeadListT>(__db, _statement, false, true, "syvanor_list") {
          @Override
          protected List<LeadListT> convertRows(Cursor cursor) {
            final List<LeadListT> _res = new ArrayList<LeadListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readLeadListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<LeadListT>> getVisitorLeadsByMobile(final String id) {
    final String _sql = "SELECT * FROM syvanor_list WHERE mobileNumber = ? AND status =1 AND isCustomer ='V'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getVisitorLeadsByAltNumber(final String id) {
    final String _sql = "SELECT * FROM syvanor_list WHERE altNumber = ? AND status =1 AND isCustomer ='V'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getVisitorLeadsByMobileExcept(final String id, final String leadId) {
    final String _sql = "SELECT * FROM syvanor_list WHERE mobileNumber = ? AND leadId !=? AND status =1 AND isCustomer ='V'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    if (leadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getVisitorLeadsByAltNumberExcept(final String id, final String leadId) {
    final String _sql = "SELECT * FROM syvanor_list WHERE altNumber = ? AND leadId !=? AND status =1 AND isCustomer ='V'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    if (leadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getVisitorLeadsByDate(final String id) {
    final String _sql = "SELECT * FROM syvanor_list WHERE appointmentDate = ? AND status =1 AND isCustomer ='V'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  @Override
  public LiveData<List<LeadListT>> getVisitorLeadsByDateExcept(final String date, final String leadId) {
    final String _sql = "SELECT * FROM syvanor_list WHERE appointmentDate = ? AND leadId !=? AND status =1 AND isCustomer ='V'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex++;
    if (leadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"syvanor_list"}, false, new Callable<List<LeadListT>>() {
      @Override
      public List<LeadListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LeadListT> _result = new ArrayList<LeadListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readLeadListT(_cursor));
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void __bindLeadListT(SupportSQLiteStatement stmt, LeadListT value) {
    if (value.get_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.get_id());
    }
    if (value.getLeadId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLeadId());
    }
    stmt.bindLong(3, value.getCustType());
    final String _tmpUsers = StringListConverter.fromStringList(value.getUsers());
    if (_tmpUsers == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmpUsers);
    }
    stmt.bindLong(5, value.getIsSync());
    stmt.bindLong(6, value.getStageApproved());
    if (value.getCreatedBy() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCreatedBy());
    }
    if (value.getModifiedBy() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getModifiedBy());
    }
    if (value.getOwnerUserId() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getOwnerUserId());
    }
    stmt.bindLong(10, value.getCreatedDate());
    stmt.bindLong(11, value.getLastUpdateTime());
    final String _tmpServerLatestTime = DateConverters.dateToString(value.getServerLatestTime());
    if (_tmpServerLatestTime == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, _tmpServerLatestTime);
    }
    final String _tmpLeadContacts = LeadContactConverter.fromLeadList(value.getLeadContacts());
    if (_tmpLeadContacts == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, _tmpLeadContacts);
    }
    stmt.bindLong(14, value.getPcvcStatus());
    stmt.bindLong(15, value.getMerStatus());
    if (value.getApplicationId() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getApplicationId());
    }
    if (value.getPolicyId() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getPolicyId());
    }
    if (value.getPcvcSummary() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getPcvcSummary());
    }
    if (value.getMerSummary() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getMerSummary());
    }
    if (value.getEpiID() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getEpiID());
    }
    if (value.getDesignation() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getDesignation());
    }
    if (value.getIsCustomer() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getIsCustomer());
    }
    if (value.getFbLeadId() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getFbLeadId());
    }
    if (value.getPoolCreator() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getPoolCreator());
    }
    if (value.getOwnerId() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.getOwnerId());
    }
    if (value.getProjectId() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getProjectId());
    }
    if (value.getName() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getName());
    }
    if (value.getMobileNumber() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getMobileNumber());
    }
    if (value.getAltNumber() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, value.getAltNumber());
    }
    if (value.getAddress() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, value.getAddress());
    }
    if (value.getLeadStageId() == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindString(31, value.getLeadStageId());
    }
    if (value.getLeadSource() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, value.getLeadSource());
    }
    if (value.getAppointmentDate() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, value.getAppointmentDate());
    }
    if (value.getCompanyName() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, value.getCompanyName());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, value.getEmail());
    }
    if (value.getLat() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, value.getLat());
    }
    if (value.getLon() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, value.getLon());
    }
    if (value.getLeadData() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, value.getLeadData());
    }
    if (value.getStatus() == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindString(39, value.getStatus());
    }
    if (value.getRemarks() == null) {
      stmt.bindNull(40);
    } else {
      stmt.bindString(40, value.getRemarks());
    }
    if (value.getRemoteFile() == null) {
      stmt.bindNull(41);
    } else {
      stmt.bindString(41, value.getRemoteFile());
    }
    if (value.getLocalFile() == null) {
      stmt.bindNull(42);
    } else {
      stmt.bindString(42, value.getLocalFile());
    }
    if (value.getFileName() == null) {
      stmt.bindNull(43);
    } else {
      stmt.bindString(43, value.getFileName());
    }
    if (value.getMssg() == null) {
      stmt.bindNull(44);
    } else {
      stmt.bindString(44, value.getMssg());
    }
    stmt.bindLong(45, value.getFileType());
    if (value.getCreatedName() == null) {
      stmt.bindNull(46);
    } else {
      stmt.bindString(46, value.getCreatedName());
    }
    if (value.getModifiedName() == null) {
      stmt.bindNull(47);
    } else {
      stmt.bindString(47, value.getModifiedName());
    }
    if (value.getAccuracy() == null) {
      stmt.bindNull(48);
    } else {
      stmt.bindString(48, value.getAccuracy());
    }
    if (value.getProvider() == null) {
      stmt.bindNull(49);
    } else {
      stmt.bindString(49, value.getProvider());
    }
    if (value.getLabelId() == null) {
      stmt.bindNull(50);
    } else {
      stmt.bindString(50, value.getLabelId());
    }
    if (value.getLabelName() == null) {
      stmt.bindNull(51);
    } else {
      stmt.bindString(51, value.getLabelName());
    }
    if (value.getParentId() == null) {
      stmt.bindNull(52);
    } else {
      stmt.bindString(52, value.getParentId());
    }
    if (value.getParentName() == null) {
      stmt.bindNull(53);
    } else {
      stmt.bindString(53, value.getParentName());
    }
    if (value.getProspectId() == null) {
      stmt.bindNull(54);
    } else {
      stmt.bindString(54, value.getProspectId());
    }
    stmt.bindLong(55, value.getIsGeoTag());
    stmt.bindLong(56, value.getLeadType());
    stmt.bindLong(57, value.getAmount());
    stmt.bindDouble(58, value.getDistance());
    if (value.getPromiseToPayDate() == null) {
      stmt.bindNull(59);
    } else {
      stmt.bindString(59, value.getPromiseToPayDate());
    }
    if (value.getPromiseToPayAmt() == null) {
      stmt.bindNull(60);
    } else {
      stmt.bindString(60, value.getPromiseToPayAmt());
    }
    if (value.getFollowupDate() == null) {
      stmt.bindNull(61);
    } else {
      stmt.bindString(61, value.getFollowupDate());
    }
    if (value.getExpectStage() == null) {
      stmt.bindNull(62);
    } else {
      stmt.bindString(62, value.getExpectStage());
    }
    if (value.getExpectStageDate() == null) {
      stmt.bindNull(63);
    } else {
      stmt.bindString(63, value.getExpectStageDate());
    }
    if (value.getCompanyType() == null) {
      stmt.bindNull(64);
    } else {
      stmt.bindString(64, value.getCompanyType());
    }
    if (value.getSolutionsOffered() == null) {
      stmt.bindNull(65);
    } else {
      stmt.bindString(65, value.getSolutionsOffered());
    }
    if (value.getCustomDesc() == null) {
      stmt.bindNull(66);
    } else {
      stmt.bindString(66, value.getCustomDesc());
    }
    if (value.getLeadPriority() == null) {
      stmt.bindNull(67);
    } else {
      stmt.bindString(67, value.getLeadPriority());
    }
    if (value.getManagementRemarks() == null) {
      stmt.bindNull(68);
    } else {
      stmt.bindString(68, value.getManagementRemarks());
    }
    if (value.getUnitPrice() == null) {
      stmt.bindNull(69);
    } else {
      stmt.bindString(69, value.getUnitPrice());
    }
    if (value.getProjectPrice() == null) {
      stmt.bindNull(70);
    } else {
      stmt.bindString(70, value.getProjectPrice());
    }
    if (value.getProbabilityClosure() == null) {
      stmt.bindNull(71);
    } else {
      stmt.bindString(71, value.getProbabilityClosure());
    }
    if (value.getUrgency() == null) {
      stmt.bindNull(72);
    } else {
      stmt.bindString(72, value.getUrgency());
    }
    if (value.getLeadScore() == null) {
      stmt.bindNull(73);
    } else {
      stmt.bindString(73, value.getLeadScore());
    }
    if (value.getLeadScoreAvg() == null) {
      stmt.bindNull(74);
    } else {
      stmt.bindString(74, value.getLeadScoreAvg());
    }
    stmt.bindLong(75, value.getEstStartLicences());
    stmt.bindLong(76, value.getExpcBillingStartTime());
    stmt.bindLong(77, value.getPotential_users());
    stmt.bindLong(78, value.getCustomsTimeline());
    stmt.bindLong(79, value.getIsRead());
    stmt.bindLong(80, value.isSelected() ? 1 : 0);
  }

  private static LeadListT __readLeadListT(Cursor cursor) {
    final LeadListT _item = new LeadListT();
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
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
    final int _cursorIndexOfPotential_users = CursorUtil.getColumnIndexOrThrow(cursor, "potential_users");
    final int _cursorIndexOfCustomsTimeline = CursorUtil.getColumnIndexOrThrow(cursor, "customsTimeline");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
    _item.set_id(cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId));
    _item.setLeadId(cursor.isNull(_cursorIndexOfLeadId) ? null : cursor.getString(_cursorIndexOfLeadId));
    _item.setCustType(cursor.getInt(_cursorIndexOfCustType));
    _item.setUsers(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfUsers) ? null : cursor.getString(_cursorIndexOfUsers)));
    _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
    _item.setStageApproved(cursor.getInt(_cursorIndexOfStageApproved));
    _item.setCreatedBy(cursor.isNull(_cursorIndexOfCreatedBy) ? null : cursor.getString(_cursorIndexOfCreatedBy));
    _item.setModifiedBy(cursor.isNull(_cursorIndexOfModifiedBy) ? null : cursor.getString(_cursorIndexOfModifiedBy));
    _item.setOwnerUserId(cursor.isNull(_cursorIndexOfOwnerUserId) ? null : cursor.getString(_cursorIndexOfOwnerUserId));
    _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
    _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
    _item.setServerLatestTime(DateConverters.stringToDate(cursor.isNull(_cursorIndexOfServerLatestTime) ? null : cursor.getString(_cursorIndexOfServerLatestTime)));
    _item.setLeadContacts(LeadContactConverter.toLeadList(cursor.isNull(_cursorIndexOfLeadContacts) ? null : cursor.getString(_cursorIndexOfLeadContacts)));
    _item.setPcvcStatus(cursor.getInt(_cursorIndexOfPcvcStatus));
    _item.setMerStatus(cursor.getInt(_cursorIndexOfMerStatus));
    _item.setApplicationId(cursor.isNull(_cursorIndexOfApplicationId) ? null : cursor.getString(_cursorIndexOfApplicationId));
    _item.setPolicyId(cursor.isNull(_cursorIndexOfPolicyId) ? null : cursor.getString(_cursorIndexOfPolicyId));
    _item.setPcvcSummary(cursor.isNull(_cursorIndexOfPcvcSummary) ? null : cursor.getString(_cursorIndexOfPcvcSummary));
    _item.setMerSummary(cursor.isNull(_cursorIndexOfMerSummary) ? null : cursor.getString(_cursorIndexOfMerSummary));
    _item.setEpiID(cursor.isNull(_cursorIndexOfEpiID) ? null : cursor.getString(_cursorIndexOfEpiID));
    _item.setDesignation(cursor.isNull(_cursorIndexOfDesignation) ? null : cursor.getString(_cursorIndexOfDesignation));
    _item.setIsCustomer(cursor.isNull(_cursorIndexOfIsCustomer) ? null : cursor.getString(_cursorIndexOfIsCustomer));
    _item.setFbLeadId(cursor.isNull(_cursorIndexOfFbLeadId) ? null : cursor.getString(_cursorIndexOfFbLeadId));
    _item.setPoolCreator(cursor.isNull(_cursorIndexOfPoolCreator) ? null : cursor.getString(_cursorIndexOfPoolCreator));
    _item.setOwnerId(cursor.isNull(_cursorIndexOfOwnerId) ? null : cursor.getString(_cursorIndexOfOwnerId));
    _item.setProjectId(cursor.isNull(_cursorIndexOfProjectId) ? null : cursor.getString(_cursorIndexOfProjectId));
    _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    _item.setMobileNumber(cursor.isNull(_cursorIndexOfMobileNumber) ? null : cursor.getString(_cursorIndexOfMobileNumber));
    _item.setAltNumber(cursor.isNull(_cursorIndexOfAltNumber) ? null : cursor.getString(_cursorIndexOfAltNumber));
    _item.setAddress(cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
    _item.setLeadStageId(cursor.isNull(_cursorIndexOfLeadStageId) ? null : cursor.getString(_cursorIndexOfLeadStageId));
    _item.setLeadSource(cursor.isNull(_cursorIndexOfLeadSource) ? null : cursor.getString(_cursorIndexOfLeadSource));
    _item.setAppointmentDate(cursor.isNull(_cursorIndexOfAppointmentDate) ? null : cursor.getString(_cursorIndexOfAppointmentDate));
    _item.setCompanyName(cursor.isNull(_cursorIndexOfCompanyName) ? null : cursor.getString(_cursorIndexOfCompanyName));
    _item.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail));
    _item.setLat(cursor.isNull(_cursorIndexOfLat) ? null : cursor.getString(_cursorIndexOfLat));
    _item.setLon(cursor.isNull(_cursorIndexOfLon) ? null : cursor.getString(_cursorIndexOfLon));
    _item.setLeadData(cursor.isNull(_cursorIndexOfLeadData) ? null : cursor.getString(_cursorIndexOfLeadData));
    _item.setStatus(cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus));
    _item.setRemarks(cursor.isNull(_cursorIndexOfRemarks) ? null : cursor.getString(_cursorIndexOfRemarks));
    _item.setRemoteFile(cursor.isNull(_cursorIndexOfRemoteFile) ? null : cursor.getString(_cursorIndexOfRemoteFile));
    _item.setLocalFile(cursor.isNull(_cursorIndexOfLocalFile) ? null : cursor.getString(_cursorIndexOfLocalFile));
    _item.setFileName(cursor.isNull(_cursorIndexOfFileName) ? null : cursor.getString(_cursorIndexOfFileName));
    _item.setMssg(cursor.isNull(_cursorIndexOfMssg) ? null : cursor.getString(_cursorIndexOfMssg));
    _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
    _item.setCreatedName(cursor.isNull(_cursorIndexOfCreatedName) ? null : cursor.getString(_cursorIndexOfCreatedName));
    _item.setModifiedName(cursor.isNull(_cursorIndexOfModifiedName) ? null : cursor.getString(_cursorIndexOfModifiedName));
    _item.setAccuracy(cursor.isNull(_cursorIndexOfAccuracy) ? null : cursor.getString(_cursorIndexOfAccuracy));
    _item.setProvider(cursor.isNull(_cursorIndexOfProvider) ? null : cursor.getString(_cursorIndexOfProvider));
    _item.setLabelId(cursor.isNull(_cursorIndexOfLabelId) ? null : cursor.getString(_cursorIndexOfLabelId));
    _item.setLabelName(cursor.isNull(_cursorIndexOfLabelName) ? null : cursor.getString(_cursorIndexOfLabelName));
    _item.setParentId(cursor.isNull(_cursorIndexOfParentId) ? null : cursor.getString(_cursorIndexOfParentId));
    _item.setParentName(cursor.isNull(_cursorIndexOfParentName) ? null : cursor.getString(_cursorIndexOfParentName));
    _item.setProspectId(cursor.isNull(_cursorIndexOfProspectId) ? null : cursor.getString(_cursorIndexOfProspectId));
    _item.setIsGeoTag(cursor.getInt(_cursorIndexOfIsGeoTag));
    _item.setLeadType(cursor.getInt(_cursorIndexOfLeadType));
    _item.setAmount(cursor.getInt(_cursorIndexOfAmount));
    _item.setDistance(cursor.getDouble(_cursorIndexOfDistance));
    _item.setPromiseToPayDate(cursor.isNull(_cursorIndexOfPromiseToPayDate) ? null : cursor.getString(_cursorIndexOfPromiseToPayDate));
    _item.setPromiseToPayAmt(cursor.isNull(_cursorIndexOfPromiseToPayAmt) ? null : cursor.getString(_cursorIndexOfPromiseToPayAmt));
    _item.setFollowupDate(cursor.isNull(_cursorIndexOfFollowupDate) ? null : cursor.getString(_cursorIndexOfFollowupDate));
    _item.setExpectStage(cursor.isNull(_cursorIndexOfExpectStage) ? null : cursor.getString(_cursorIndexOfExpectStage));
    _item.setExpectStageDate(cursor.isNull(_cursorIndexOfExpectStageDate) ? null : cursor.getString(_cursorIndexOfExpectStageDate));
    _item.setCompanyType(cursor.isNull(_cursorIndexOfCompanyType) ? null : cursor.getString(_cursorIndexOfCompanyType));
    _item.setSolutionsOffered(cursor.isNull(_cursorIndexOfSolutionsOffered) ? null : cursor.getString(_cursorIndexOfSolutionsOffered));
    _item.setCustomDesc(cursor.isNull(_cursorIndexOfCustomDesc) ? null : cursor.getString(_cursorIndexOfCustomDesc));
    _item.setLeadPriority(cursor.isNull(_cursorIndexOfLeadPriority) ? null : cursor.getString(_cursorIndexOfLeadPriority));
    _item.setManagementRemarks(cursor.isNull(_cursorIndexOfManagementRemarks) ? null : cursor.getString(_cursorIndexOfManagementRemarks));
    _item.setUnitPrice(cursor.isNull(_cursorIndexOfUnitPrice) ? null : cursor.getString(_cursorIndexOfUnitPrice));
    _item.setProjectPrice(cursor.isNull(_cursorIndexOfProjectPrice) ? null : cursor.getString(_cursorIndexOfProjectPrice));
    _item.setProbabilityClosure(cursor.isNull(_cursorIndexOfProbabilityClosure) ? null : cursor.getString(_cursorIndexOfProbabilityClosure));
    _item.setUrgency(cursor.isNull(_cursorIndexOfUrgency) ? null : cursor.getString(_cursorIndexOfUrgency));
    _item.setLeadScore(cursor.isNull(_cursorIndexOfLeadScore) ? null : cursor.getString(_cursorIndexOfLeadScore));
    _item.setLeadScoreAvg(cursor.isNull(_cursorIndexOfLeadScoreAvg) ? null : cursor.getString(_cursorIndexOfLeadScoreAvg));
    _item.setEstStartLicences(cursor.getInt(_cursorIndexOfEstStartLicences));
    _item.setExpcBillingStartTime(cursor.getInt(_cursorIndexOfExpcBillingStartTime));
    _item.setPotential_users(cursor.getInt(_cursorIndexOfPotential_users));
    _item.setCustomsTimeline(cursor.getInt(_cursorIndexOfCustomsTimeline));
    _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
    _item.setSelected(cursor.getInt(_cursorIndexOfIsSelected) != 0);
    return _item;
  }
}
