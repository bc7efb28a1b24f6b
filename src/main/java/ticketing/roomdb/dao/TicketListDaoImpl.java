package ticketing.roomdb.dao;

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
import ticketing.roomdb.tables.FrequentHierarchyT;
import ticketing.roomdb.tables.TicketListT;
import ticketing.roomdb.tables.TicketReportT;
import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room code for TicketDao: row mapping, statements and adapters for its queries.
 */
public final class TicketListDaoImpl implements TicketDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketListT> __insertionAdapterOfTicketListT;
  private final EntityInsertionAdapter<FrequentHierarchyT> __insertionAdapterOfFrequentHierarchyT;
  private final EntityInsertionAdapter<TicketReportT> __insertionAdapterOfTicketReportT;
  private final EntityDeletionOrUpdateAdapter<TicketListT> __updateAdapterOfTicketListT;
  private final EntityDeletionOrUpdateAdapter<TicketListT> __deletionAdapterOfTicketListT;
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketById;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTickets;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReports;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFrequentHierarchy;
  private final SharedSQLiteStatement __preparedStmtOfMarkTicketRead;

  public TicketListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketListT = new EntityInsertionAdapter<TicketListT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_list` (`count`,`_id`,`ticketId`,`chatCount`,`isReport`,`users`,`isSync`,`ticketContacts`,`createdBy`,`modifiedBy`,`uniqTicketId`,`createdDate`,`modifiedDate`,`lastUpdateTime`,`ticketEscalationLevel`,`ownerUserId`,`appType`,`serverLatestTime`,`priority`,`categoryId`,`subcategoryId`,`subcategoryIssueId`,`remarks`,`stageId`,`tat`,`escalationTat`,`ownerId`,`projectId`,`ticketType`,`source`,`status`,`fromId`,`ticketStartTime`,`ticketEndTime`,`email`,`isOverdue`,`isSelfAssign`,`applicationId`,`langId`,`createdName`,`modifiedName`,`name`,`number`,`remoteFile`,`localFile`,`fileName`,`mssg`,`fileType`,`isRead`,`isSelected`,`currentTicket`,`cmpUsersList`,`isComp`,`startDate`,`endDate`,`recTypeId`,`everyTypeId`,`every`,`datesList`,`weeksList`,`isGrpTask`,`isTicketOrTask`,`confType`,`vcStatus`,`parentId`,`parentTicketId`,`labelId`,`labelName`,`VCMeetingId`,`isGeoTag`,`lat`,`lon`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketListT value) {
        __bindTicketListT(stmt, value);
      }
    };
    this.__insertionAdapterOfFrequentHierarchyT = new EntityInsertionAdapter<FrequentHierarchyT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `frequent_hierarchy` (`empId`,`empName`,`contactNumber`,`designation`,`createdDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FrequentHierarchyT value) {
        __bindFrequentHierarchyT(stmt, value);
      }
    };
    this.__insertionAdapterOfTicketReportT = new EntityInsertionAdapter<TicketReportT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ticket_report` (`count`,`_id`,`ticketId`,`isReport`,`users`,`createdBy`,`modifiedBy`,`uniqTicketId`,`createdDate`,`modifiedDate`,`lastUpdateTime`,`ticketEscalationLevel`,`ownerUserId`,`isOverdue`,`isSelfAssign`,`serverLatestTime`,`priority`,`categoryId`,`subcategoryId`,`remarks`,`stageId`,`tat`,`ownerId`,`projectId`,`ticketType`,`source`,`status`,`fromId`,`ticketStartTime`,`ticketEndTime`,`email`,`createdName`,`modifiedName`,`newUsers`,`name`,`number`,`remoteFile`,`localFile`,`fileName`,`mssg`,`fileType`,`isRead`,`currentTicket`,`cmpUsersList`,`isComp`,`startDate`,`endDate`,`recTypeId`,`everyTypeId`,`every`,`datesList`,`weeksList`,`isGrpTask`,`isTicketOrTask`,`parentId`,`parentTicketId`,`labelId`,`labelName`,`isGeoTag`,`lat`,`lon`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketReportT value) {
        __bindTicketReportT(stmt, value);
      }
    };
    this.__updateAdapterOfTicketListT = new EntityDeletionOrUpdateAdapter<TicketListT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ticket_list` SET `count` = ?,`_id` = ?,`ticketId` = ?,`chatCount` = ?,`isReport` = ?,`users` = ?,`isSync` = ?,`ticketContacts` = ?,`createdBy` = ?,`modifiedBy` = ?,`uniqTicketId` = ?,`createdDate` = ?,`modifiedDate` = ?,`lastUpdateTime` = ?,`ticketEscalationLevel` = ?,`ownerUserId` = ?,`appType` = ?,`serverLatestTime` = ?,`priority` = ?,`categoryId` = ?,`subcategoryId` = ?,`subcategoryIssueId` = ?,`remarks` = ?,`stageId` = ?,`tat` = ?,`escalationTat` = ?,`ownerId` = ?,`projectId` = ?,`ticketType` = ?,`source` = ?,`status` = ?,`fromId` = ?,`ticketStartTime` = ?,`ticketEndTime` = ?,`email` = ?,`isOverdue` = ?,`isSelfAssign` = ?,`applicationId` = ?,`langId` = ?,`createdName` = ?,`modifiedName` = ?,`name` = ?,`number` = ?,`remoteFile` = ?,`localFile` = ?,`fileName` = ?,`mssg` = ?,`fileType` = ?,`isRead` = ?,`isSelected` = ?,`currentTicket` = ?,`cmpUsersList` = ?,`isComp` = ?,`startDate` = ?,`endDate` = ?,`recTypeId` = ?,`everyTypeId` = ?,`every` = ?,`datesList` = ?,`weeksList` = ?,`isGrpTask` = ?,`isTicketOrTask` = ?,`confType` = ?,`vcStatus` = ?,`parentId` = ?,`parentTicketId` = ?,`labelId` = ?,`labelName` = ?,`VCMeetingId` = ?,`isGeoTag` = ?,`lat` = ?,`lon` = ?,`address` = ? WHERE `ticketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketListT value) {
        __bindTicketListT(stmt, value);
        if (value.getTicketId() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getTicketId());
        }
      }
    };
    this.__deletionAdapterOfTicketListT = new EntityDeletionOrUpdateAdapter<TicketListT>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ticket_list` WHERE `ticketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketListT value) {
        if (value.getTicketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTicketId());
        }
      }
    };
    this.__preparedStmtOfDeleteTicketById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ticket_list where ticketId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTickets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ticket_list";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from ticket_report";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFrequentHierarchy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from frequent_hierarchy";
        return _query;
      }
    };
    this.__preparedStmtOfMarkTicketRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ticket_list SET isRead =1 WHERE ticketId = ?";
        return _query;
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedOpenTickets(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedOpenTicketsBetweenDates(final String userId, final long from, final long to) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ";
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedTasksForUser(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedTasksForUserByCreatedDate(final String userId, final long from, final long to) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ";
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findAssignedTickets(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (users LIKE '%' || ? || '%' AND (isTicketOrTask =3 OR isTicketOrTask =2) AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findChildTickets(final String id) {
    final String _sql = "SELECT * FROM ticket_list WHERE (parentTicketId =? AND(isTicketOrTask =1 or isTicketOrTask =0) AND status =1 AND isComp !=1) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOwnActiveTickets(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (createdBy =? AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOwnActiveTicketsByUpdateGroups(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (createdBy =? AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchActiveTicketsBetween(final String userId, final String text1, final long from, final long to) {
    final String _sql = "SELECT * FROM ticket_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND remarks LIKE '%' || ? || '%') AND createdDate BETWEEN ? AND ? AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, from);
    _argIndex++;
    _statement.bindLong(_argIndex, to);
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchCompletedTickets(final String text1, final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE remarks LIKE '%' || ? || '%' AND (createdBy =? OR count > 1) AND isTicketOrTask =1 AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<TicketListT>> observeTicketsByIds(final List<String> tId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ticket_list WHERE ticketId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, tId.size());
    _stringBuilder.append(") AND status =1 AND isComp !=1 ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + tId.size());
    int _argIndex = 1;
    for (String _item : tId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket_list"}, false, new Callable<List<TicketListT>>() {
      @Override
      public List<TicketListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TicketListT> _result = new ArrayList<TicketListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readTicketListT(_cursor));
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
  public void insertTickets(final List<TicketListT> tickets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketListT.insert(tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTicketById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketById.acquire();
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
      __preparedStmtOfDeleteTicketById.release(_stmt);
    }
  }

  @Override
  public LiveData<TicketListT> observeTicketById(final String id) {
    final String _sql = "SELECT * FROM ticket_list where ticketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket_list"}, false, new Callable<TicketListT>() {
      @Override
      public TicketListT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TicketListT _result;
          if (_cursor.moveToFirst()) {
            _result = __readTicketListT(_cursor);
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
  public LiveData<TicketReportT> observeReportById(final String id) {
    final String _sql = "SELECT * FROM ticket_report WHERE ticketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket_report"}, false, new Callable<TicketReportT>() {
      @Override
      public TicketReportT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TicketReportT _result;
          if (_cursor.moveToFirst()) {
            _result = __readTicketReportT(_cursor);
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
  public DataSource.Factory<Integer, TicketReportT> findCompletedReportsForUser(final String userId) {
    final String _sql = "SELECT *  FROM ticket_report WHERE (users LIKE '%' || ? || '%') AND isComp = 1 and status = 1 ORDER BY lastUpdateTime DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public TicketListT getTicketById(final String id) {
    final String _sql = "SELECT * FROM ticket_list WHERE ticketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TicketListT _result;
      if (_cursor.moveToFirst()) {
        _result = __readTicketListT(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllTickets() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTickets.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTickets.release(_stmt);
    }
  }

  @Override
  public int deleteAllReports() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReports.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReports.release(_stmt);
    }
  }

  @Override
  public void deleteAllFrequentHierarchy() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFrequentHierarchy.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFrequentHierarchy.release(_stmt);
    }
  }

  @Override
  public void markTicketRead(final String tId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkTicketRead.acquire();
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
      __preparedStmtOfMarkTicketRead.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> countUnreadTickets() {
    final String _sql = "SELECT COUNT(isRead) FROM ticket_list WHERE isRead !=1 AND status =1 AND isComp !=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket_list"}, false, new Callable<Integer>() {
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
  public DataSource.Factory<Integer, TicketReportT> findActiveReportsForUser(final String userId) {
    final String _sql = "SELECT * FROM ticket_report WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findStageTasksForUser(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(")  AND isTicketOrTask =5 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findActiveGroupTicketsByRemarks(final String userId, final String text1) {
    final String _sql = "SELECT * FROM ticket_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND remarks LIKE '%' || ? || '%') AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findActiveTicketsAscByUpdate(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findActiveTicketsByCreatedAsc(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY createdDate ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOwnActiveTicketsForGroups(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (createdBy =? AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findTicketsAwaitingUser(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (users LIKE '%' || ? || '%' AND isTicketOrTask =3 AND status =1 AND isComp !=1) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSubTickets(final String lId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (parentTicketId =? AND status =1 AND isComp !=1 AND (isTicketOrTask =0 OR isTicketOrTask =1 OR isTicketOrTask =2 OR isTicketOrTask =3) AND (isGrpTask =1 OR isGrpTask =0)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchVisibleTickets(final String id1, final String text1, final String text2, final String text3, final String text4) {
    final String _sql = "SELECT *  FROM ticket_list WHERE ((createdBy !=? OR createdBy =?) AND ((isTicketOrTask =0 OR isTicketOrTask =1 OR isTicketOrTask =4) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND (remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%')) ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
    }
    _argIndex++;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public List<TicketReportT> getOpenReportsForUser(final String userId) {
    final String _sql = "SELECT * FROM ticket_report WHERE ((createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isComp != 1 AND status = 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL)) ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TicketReportT> _result = new ArrayList<TicketReportT>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readTicketReportT(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketReportT> getRecentReports(final String userId) {
    final String _sql = "SELECT * FROM ticket_report WHERE ((createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isComp != 1 AND status = 1 AND isTicketOrTask =1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3) AND (startDate IS NOT NULL AND startDate !='' AND startDate BETWEEN datetime('now', 'localtime', '-30 days') AND datetime('now', 'localtime'))) ORDER BY date(startDate)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TicketReportT> _result = new ArrayList<TicketReportT>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readTicketReportT(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertFrequentHierarchy(final List<FrequentHierarchyT> frequentHierarchyTS) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFrequentHierarchyT.insert(frequentHierarchyTS);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, FrequentHierarchyT> getFrequentHierarchy() {
    final String _sql = "SELECT *  FROM frequent_hierarchy ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, FrequentHierarchyT>() {
      @Override
      public LimitOffsetDataSource<FrequentHierarchyT> create() {
        return new LimitOffsetDataSource<FrequentHierarchyT>(__db, _statement, false, true, "frequent_hierarchy") {
          @Override
          protected List<FrequentHierarchyT> convertRows(Cursor cursor) {
            final List<FrequentHierarchyT> _res = new ArrayList<FrequentHierarchyT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readFrequentHierarchyT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void insertReports(final List<TicketReportT> reports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketReportT.insert(reports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, TicketReportT> findOpenReports(final String userId) {
    final String _sql = "SELECT *  FROM ticket_report WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public List<TicketListT> getOpenTicketsList(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isComp != 1 AND status = 1 ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TicketListT> _result = new ArrayList<TicketListT>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readTicketListT(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, TicketReportT> searchAssignedReportsByType(final String id1, final String text, final String text1) {
    final String _sql = "SELECT *  FROM ticket_report WHERE ((users LIKE '%' || ? || '%') AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%') AND (isTicketOrTask =0 OR isTicketOrTask is NULL)) ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketReportT> searchMyReportsByTypeAndRemarks(final String id1, final String text, final String text1) {
    final String _sql = "SELECT *  FROM ticket_report WHERE createdBy =? AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%') AND (isTicketOrTask =0 OR isTicketOrTask is NULL) ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketReportT> searchReportsByTypeAndRemarks(final String text, final String text1) {
    final String _sql = "SELECT *  FROM ticket_report WHERE (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%') ORDER BY createdDate DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketReportT> findOpenReportsForOwner(final String userId) {
    final String _sql = "SELECT *  FROM ticket_report WHERE ((createdBy =? AND count = 1) || (createdBy !=? AND count >1) AND ((isTicketOrTask =0 OR isTicketOrTask =1) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND isComp != 1 AND status = 1) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketReportT> findOpenReportsAndGroups(final String userId) {
    final String _sql = "SELECT *  FROM ticket_report WHERE ((createdBy =? AND count = 1) || (createdBy !=? AND count >1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL)  AND isComp != 1 AND status = 1) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketReportT> findSharedOpenReports(final String userId) {
    final String _sql = "SELECT *  FROM ticket_report WHERE createdBy =? AND count >1 AND isComp != 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchOthersTickets(final String id1, final String text, final String text1, final String text2, final String text3, final String text4) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy !=? AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchOwnOpenTickets(final String id1, final String text, final String text1, final String text2, final String text3, final String text4) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOpenTicketsAllTypes(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE ((createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND ((isTicketOrTask =0 OR isTicketOrTask =1 OR isTicketOrTask =4) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND isComp != 1 AND status = 1) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchOwnStageOpenTasks(final String id1, final int[] id, final String text, final String text1, final String text2, final String text3, final String text4) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6 + id.length);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchOthersStageOpenTasks(final String id1, final int[] id, final String text, final String text1, final String text2, final String text3, final String text4) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy !=? AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6 + id.length);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchOthersTasksByText(final String id1, final String text, final String text1, final String text2, final String text3, final String text4) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy !=? AND isTicketOrTask =5 AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchOwnTasksByText(final String id1, final String text, final String text1, final String text2, final String text3, final String text4) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND isTicketOrTask =5 AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchAllTasksByText(final String text, final String text1, final String text2, final String text3, final String text4) {
    final String _sql = "SELECT *  FROM ticket_list WHERE isTicketOrTask =5 AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findTasksForUserByCreated(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY createdDate ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findTasksForUserByCreatedDesc(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findTasksForUserByUpdate(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOpenTicketsByServerTime(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY serverLatestTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findAllOpenTicketsAscAdded(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY createdDate ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findAllOpenTicketsDescAdded(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOpenTicketsBetween(final String userId, final long from, final long to) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, from);
    _argIndex++;
    _statement.bindLong(_argIndex, to);
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOpenStageTicketsForUser(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(")  AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOpenStageTicketsInRange(final String userId, final int[] id, final long from, final long to) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 AND isComp != 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOwnOpenTickets(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOwnOpenTicketsNewestFirst(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findAssignedTicketsByRemarks(final String userId, final String text1) {
    final String _sql = "SELECT * FROM ticket_list WHERE (users LIKE '%' || ? || '%' AND remarks LIKE '%' || ? || '%' AND isTicketOrTask =2 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findActiveTicketsBetween(final String userId, final long from, final long to) {
    final String _sql = "SELECT * FROM ticket_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND createdDate BETWEEN ? AND ? AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, from);
    _argIndex++;
    _statement.bindLong(_argIndex, to);
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findActiveTickets(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findCompletedTickets(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (createdBy =? OR count > 1) AND isTicketOrTask =1 AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueStageOpenTickets(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isOverdue = 1 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueStageSharedTickets(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isOverdue = 1 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ");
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueStageTasks(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND isTicketOrTask =5 AND isOverdue = 1 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueStageTasksBetween(final String userId, final int[] id, final long from, final long to) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND isTicketOrTask =5 AND isOverdue = 1 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ");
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueOpenStageTicketsInRange(final String userId, final int[] id, final long from, final long to) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isOverdue = 1 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueOpenStageTicketsByDate(final String userId, final int[] id, final long from, final long to) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isOverdue = 1 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ");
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findStageTasksBetween(final String userId, final int[] id, final long from, final long to) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND isTicketOrTask =5 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findCompletedTasksForUserServerTime(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? OR count > 1) AND isTicketOrTask=5 AND isComp = 1 AND status = 1 ORDER BY serverLatestTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findCompletedTicketsRecent(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? OR count > 1) AND isComp = 1 AND status = 1 ORDER BY serverLatestTime DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findAllUnReadTasksAscending(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchOwnStageTasks(final String id1, final int[] id, final String text, final String text1, final String text2, final String text3, final String text4) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND isTicketOrTask =5 AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6 + id.length);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchOthersStageTasks(final String id1, final int[] id, final String text, final String text1, final String text2, final String text3, final String text4) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy !=? AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND isTicketOrTask =5 AND (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6 + id.length);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchActiveTicketsBetweenDates(final String text1, final String userId, final long from, final long to) {
    final String _sql = "SELECT * FROM ticket_list WHERE  remarks LIKE '%' || ? || '%' AND createdBy =? AND status =1 AND isTicketOrTask =1 AND isComp !=1 AND createdDate BETWEEN ? AND ? AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, from);
    _argIndex++;
    _statement.bindLong(_argIndex, to);
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketReportT> findAssignedActiveReportsByRemarks(final String userId, final String text1) {
    final String _sql = "SELECT * FROM ticket_report WHERE ((users LIKE '%' || ? || '%') AND remarks LIKE '%' || ? || '%' AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchOwnActiveTickets(final String text1, final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE  remarks LIKE '%' || ? || '%' AND createdBy =? AND status =1 AND isTicketOrTask =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedStageTickets(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ");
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOpenTicketsLeastRecentlyUpdated(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueSharedOpenTickets(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 AND isOverdue =1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueTasksForUser(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 AND isOverdue =1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findAssignedAndAwaitingTicketsByRemarks(final String userId, final String text1) {
    final String _sql = "SELECT * FROM ticket_list WHERE (users LIKE '%' || ? || '%' AND remarks LIKE '%' || ? || '%' AND (isTicketOrTask =3 OR isTicketOrTask =2) AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedStageTicketsBetween(final String userId, final int[] id, final long from, final long to) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 AND isComp != 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ");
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedStageTasks(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND isTicketOrTask =5 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ");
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void insertTicket(final TicketListT ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketListT.insert(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedOpenTicketsByUpdate(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public LiveData<TicketListT> observeTicket(final String id) {
    final String _sql = "SELECT * FROM ticket_list WHERE ticketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket_list"}, false, new Callable<TicketListT>() {
      @Override
      public TicketListT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TicketListT _result;
          if (_cursor.moveToFirst()) {
            _result = __readTicketListT(_cursor);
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
  public DataSource.Factory<Integer, TicketReportT> searchAssignedReportsByRemarks(final String id1, final String text1) {
    final String _sql = "SELECT *  FROM ticket_report WHERE ((users LIKE '%' || ? || '%') AND (remarks LIKE '%' || ? || '%') AND ((isTicketOrTask =0 OR isTicketOrTask =1) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3))) ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id1);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    return new DataSource.Factory<Integer, TicketReportT>() {
      @Override
      public LimitOffsetDataSource<TicketReportT> create() {
        return new LimitOffsetDataSource<TicketReportT>(__db, _statement, false, true, "ticket_report") {
          @Override
          protected List<TicketReportT> convertRows(Cursor cursor) {
            final List<TicketReportT> _res = new ArrayList<TicketReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketReportT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedStageTasksBetween(final String userId, final int[] id, final long from, final long to) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND isTicketOrTask =5 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ");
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchTicketsAwaitingUser(final String userId, final String text1) {
    final String _sql = "SELECT * FROM ticket_list WHERE (users LIKE '%' || ? || '%' AND remarks LIKE '%' || ? || '%' AND isTicketOrTask =3 AND status =1 AND isComp !=1) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (text1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text1);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> searchTicketsByText(final String text, final String text1, final String text2, final String text3, final String text4) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (ticketType LIKE '%' || ? || '%' or remarks LIKE '%' || ? || '%' or applicationId LIKE '%' || ? || '%' or uniqTicketId LIKE '%' || ? || '%' or langId LIKE '%' || ? || '%') ORDER BY createdDate DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _argIndex++;
    if (text3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text3);
    }
    _argIndex++;
    if (text4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text4);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedOpenTicketsAndTasks(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count > 1 AND ((isTicketOrTask =0 OR isTicketOrTask =1) AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) AND isComp != 1 AND status = 1) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findActiveTicketsNewestCreated(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY createdDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOwnActiveTicketsBetween(final String userId, final long from, final long to) {
    final String _sql = "SELECT * FROM ticket_list WHERE (createdBy =? AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND createdDate BETWEEN ? AND ? AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ";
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findGroupTasksByParent(final String refId) {
    final String _sql = "SELECT * FROM ticket_list WHERE parentId =? AND status =1 AND isGrpTask =4 ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void deleteTicket(final TicketListT ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTicketListT.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueActiveTickets(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND isOverdue =1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedTasksNewestFirst(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueOwnActiveTickets(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (createdBy =? AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND isOverdue =1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findTasksForUserBetween(final String userId, final long from, final long to) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, from);
    _argIndex++;
    _statement.bindLong(_argIndex, to);
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOwnActiveGroupTickets(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (createdBy =? AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void updateTicket(final TicketListT ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTicketListT.handle(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueSharedTasks(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 AND isOverdue =1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueOpenTickets(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 AND isOverdue =1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueStageTasksInRange(final String userId, final int[] id, final long from, final long to) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND isTicketOrTask =5 AND isOverdue = 1 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (?) AND (?) ORDER BY lastUpdateTime DESC ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + id.length);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findSharedTasksByUpdateDesc(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findAssignedOnlyTickets(final String userId) {
    final String _sql = "SELECT * FROM ticket_list WHERE (users LIKE '%' || ? || '%' AND isTicketOrTask =2 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findOverdueSharedStageTasks(final String userId, final int[] id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT *  FROM ticket_list WHERE createdBy =? AND count > 1 AND stageId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, id.length);
    _stringBuilder.append(") AND isTicketOrTask =5 AND isOverdue = 1 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ");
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
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TicketListT> findTasksByServerTime(final String userId) {
    final String _sql = "SELECT *  FROM ticket_list WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY serverLatestTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, TicketListT>() {
      @Override
      public LimitOffsetDataSource<TicketListT> create() {
        return new LimitOffsetDataSource<TicketListT>(__db, _statement, false, true, "ticket_list") {
          @Override
          protected List<TicketListT> convertRows(Cursor cursor) {
            final List<TicketListT> _res = new ArrayList<TicketListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              _res.add(__readTicketListT(cursor));
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public List<TicketReportT> getReportsForUser(final String userId) {
    final String _sql = "SELECT *  FROM ticket_report WHERE (createdBy =? AND count = 1) || (createdBy !=? AND count > 1) AND isComp != 1 AND status = 1 ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex++;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TicketReportT> _result = new ArrayList<TicketReportT>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__readTicketReportT(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void __bindFrequentHierarchyT(SupportSQLiteStatement stmt, FrequentHierarchyT value) {
    if (value.getEmpId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getEmpId());
    }
    if (value.getEmpName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getEmpName());
    }
    if (value.getContactNumber() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getContactNumber());
    }
    if (value.getDesignation() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDesignation());
    }
    stmt.bindLong(5, value.getCreatedDate());
  }

  private static FrequentHierarchyT __readFrequentHierarchyT(Cursor cursor) {
    final FrequentHierarchyT _item = new FrequentHierarchyT();
    final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(cursor, "empId");
    final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(cursor, "empName");
    final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(cursor, "contactNumber");
    final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
    _item.setEmpId(cursor.isNull(_cursorIndexOfEmpId) ? null : cursor.getString(_cursorIndexOfEmpId));
    _item.setEmpName(cursor.isNull(_cursorIndexOfEmpName) ? null : cursor.getString(_cursorIndexOfEmpName));
    _item.setContactNumber(cursor.isNull(_cursorIndexOfContactNumber) ? null : cursor.getString(_cursorIndexOfContactNumber));
    _item.setDesignation(cursor.isNull(_cursorIndexOfDesignation) ? null : cursor.getString(_cursorIndexOfDesignation));
    _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
    return _item;
  }

  private static void __bindTicketListT(SupportSQLiteStatement stmt, TicketListT value) {
    stmt.bindLong(1, value.count);
    if (value.get_id() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.get_id());
    }
    if (value.getTicketId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTicketId());
    }
    stmt.bindLong(4, value.getChatCount());
    stmt.bindLong(5, value.getIsReport());
    final String _tmpUsers = StringListConverter.fromStringList(value.getUsers());
    if (_tmpUsers == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmpUsers);
    }
    stmt.bindLong(7, value.getIsSync());
    final String _tmpTicketContacts = LeadContactConverter.fromLeadList(value.getTicketContacts());
    if (_tmpTicketContacts == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, _tmpTicketContacts);
    }
    if (value.getCreatedBy() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getCreatedBy());
    }
    if (value.getModifiedBy() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getModifiedBy());
    }
    if (value.getUniqTicketId() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getUniqTicketId());
    }
    stmt.bindLong(12, value.getCreatedDate());
    stmt.bindLong(13, value.getModifiedDate());
    stmt.bindLong(14, value.getLastUpdateTime());
    stmt.bindLong(15, value.getTicketEscalationLevel());
    stmt.bindLong(16, value.getOwnerUserId());
    stmt.bindLong(17, value.getAppType());
    final String _tmpServerLatestTime = DateConverters.dateToString(value.getServerLatestTime());
    if (_tmpServerLatestTime == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, _tmpServerLatestTime);
    }
    if (value.getPriority() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getPriority());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getCategoryId());
    }
    if (value.getSubcategoryId() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getSubcategoryId());
    }
    if (value.getSubcategoryIssueId() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getSubcategoryIssueId());
    }
    if (value.getRemarks() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getRemarks());
    }
    if (value.getStageId() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getStageId());
    }
    if (value.getTat() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.getTat());
    }
    if (value.getEscalationTat() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getEscalationTat());
    }
    if (value.getOwnerId() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getOwnerId());
    }
    if (value.getProjectId() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getProjectId());
    }
    if (value.getTicketType() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, value.getTicketType());
    }
    if (value.getSource() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, value.getSource());
    }
    if (value.getStatus() == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindString(31, value.getStatus());
    }
    if (value.getFromId() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, value.getFromId());
    }
    if (value.getTicketStartTime() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, value.getTicketStartTime());
    }
    if (value.getTicketEndTime() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, value.getTicketEndTime());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, value.getEmail());
    }
    if (value.getIsOverdue() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, value.getIsOverdue());
    }
    if (value.getIsSelfAssign() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, value.getIsSelfAssign());
    }
    if (value.getApplicationId() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, value.getApplicationId());
    }
    stmt.bindLong(39, value.getLangId());
    if (value.getCreatedName() == null) {
      stmt.bindNull(40);
    } else {
      stmt.bindString(40, value.getCreatedName());
    }
    if (value.getModifiedName() == null) {
      stmt.bindNull(41);
    } else {
      stmt.bindString(41, value.getModifiedName());
    }
    if (value.getName() == null) {
      stmt.bindNull(42);
    } else {
      stmt.bindString(42, value.getName());
    }
    if (value.getNumber() == null) {
      stmt.bindNull(43);
    } else {
      stmt.bindString(43, value.getNumber());
    }
    if (value.getRemoteFile() == null) {
      stmt.bindNull(44);
    } else {
      stmt.bindString(44, value.getRemoteFile());
    }
    if (value.getLocalFile() == null) {
      stmt.bindNull(45);
    } else {
      stmt.bindString(45, value.getLocalFile());
    }
    if (value.getFileName() == null) {
      stmt.bindNull(46);
    } else {
      stmt.bindString(46, value.getFileName());
    }
    if (value.getMssg() == null) {
      stmt.bindNull(47);
    } else {
      stmt.bindString(47, value.getMssg());
    }
    stmt.bindLong(48, value.getFileType());
    stmt.bindLong(49, value.getIsRead());
    stmt.bindLong(50, value.isSelected() ? 1 : 0);
    stmt.bindLong(51, value.getCurrentTicket());
    final String _tmpCmpUsersList = StringListConverter.fromStringList(value.getCmpUsersList());
    if (_tmpCmpUsersList == null) {
      stmt.bindNull(52);
    } else {
      stmt.bindString(52, _tmpCmpUsersList);
    }
    if (value.getIsComp() == null) {
      stmt.bindNull(53);
    } else {
      stmt.bindLong(53, value.getIsComp());
    }
    if (value.getStartDate() == null) {
      stmt.bindNull(54);
    } else {
      stmt.bindString(54, value.getStartDate());
    }
    if (value.getEndDate() == null) {
      stmt.bindNull(55);
    } else {
      stmt.bindString(55, value.getEndDate());
    }
    if (value.getRecTypeId() == null) {
      stmt.bindNull(56);
    } else {
      stmt.bindString(56, value.getRecTypeId());
    }
    if (value.getEveryTypeId() == null) {
      stmt.bindNull(57);
    } else {
      stmt.bindString(57, value.getEveryTypeId());
    }
    stmt.bindLong(58, value.getEvery());
    final String _tmpDatesList = StringListConverter.fromStringList(value.getDatesList());
    if (_tmpDatesList == null) {
      stmt.bindNull(59);
    } else {
      stmt.bindString(59, _tmpDatesList);
    }
    final String _tmpWeeksList = StringListConverter.fromStringList(value.getWeeksList());
    if (_tmpWeeksList == null) {
      stmt.bindNull(60);
    } else {
      stmt.bindString(60, _tmpWeeksList);
    }
    stmt.bindLong(61, value.getIsGrpTask());
    stmt.bindLong(62, value.getIsTicketOrTask());
    stmt.bindLong(63, value.getConfType());
    stmt.bindLong(64, value.getVcStatus());
    if (value.getParentId() == null) {
      stmt.bindNull(65);
    } else {
      stmt.bindString(65, value.getParentId());
    }
    if (value.getParentTicketId() == null) {
      stmt.bindNull(66);
    } else {
      stmt.bindString(66, value.getParentTicketId());
    }
    if (value.getLabelId() == null) {
      stmt.bindNull(67);
    } else {
      stmt.bindString(67, value.getLabelId());
    }
    if (value.getLabelName() == null) {
      stmt.bindNull(68);
    } else {
      stmt.bindString(68, value.getLabelName());
    }
    if (value.getVCMeetingId() == null) {
      stmt.bindNull(69);
    } else {
      stmt.bindString(69, value.getVCMeetingId());
    }
    stmt.bindLong(70, value.getIsGeoTag());
    if (value.getLat() == null) {
      stmt.bindNull(71);
    } else {
      stmt.bindString(71, value.getLat());
    }
    if (value.getLon() == null) {
      stmt.bindNull(72);
    } else {
      stmt.bindString(72, value.getLon());
    }
    if (value.getAddress() == null) {
      stmt.bindNull(73);
    } else {
      stmt.bindString(73, value.getAddress());
    }
  }

  private static TicketListT __readTicketListT(Cursor cursor) {
    final TicketListT _item = new TicketListT();
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(cursor, "ticketId");
    final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(cursor, "chatCount");
    final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(cursor, "isReport");
    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
    final int _cursorIndexOfTicketContacts = CursorUtil.getColumnIndexOrThrow(cursor, "ticketContacts");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
    final int _cursorIndexOfUniqTicketId = CursorUtil.getColumnIndexOrThrow(cursor, "uniqTicketId");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
    final int _cursorIndexOfTicketEscalationLevel = CursorUtil.getColumnIndexOrThrow(cursor, "ticketEscalationLevel");
    final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "appType");
    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
    final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "subcategoryId");
    final int _cursorIndexOfSubcategoryIssueId = CursorUtil.getColumnIndexOrThrow(cursor, "subcategoryIssueId");
    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
    final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(cursor, "stageId");
    final int _cursorIndexOfTat = CursorUtil.getColumnIndexOrThrow(cursor, "tat");
    final int _cursorIndexOfEscalationTat = CursorUtil.getColumnIndexOrThrow(cursor, "escalationTat");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
    final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(cursor, "ticketType");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(cursor, "fromId");
    final int _cursorIndexOfTicketStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "ticketStartTime");
    final int _cursorIndexOfTicketEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "ticketEndTime");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
    final int _cursorIndexOfIsSelfAssign = CursorUtil.getColumnIndexOrThrow(cursor, "isSelfAssign");
    final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
    final int _cursorIndexOfLangId = CursorUtil.getColumnIndexOrThrow(cursor, "langId");
    final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
    final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
    final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
    final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
    final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
    final int _cursorIndexOfCurrentTicket = CursorUtil.getColumnIndexOrThrow(cursor, "currentTicket");
    final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(cursor, "cmpUsersList");
    final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(cursor, "isComp");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
    final int _cursorIndexOfRecTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "recTypeId");
    final int _cursorIndexOfEveryTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "everyTypeId");
    final int _cursorIndexOfEvery = CursorUtil.getColumnIndexOrThrow(cursor, "every");
    final int _cursorIndexOfDatesList = CursorUtil.getColumnIndexOrThrow(cursor, "datesList");
    final int _cursorIndexOfWeeksList = CursorUtil.getColumnIndexOrThrow(cursor, "weeksList");
    final int _cursorIndexOfIsGrpTask = CursorUtil.getColumnIndexOrThrow(cursor, "isGrpTask");
    final int _cursorIndexOfIsTicketOrTask = CursorUtil.getColumnIndexOrThrow(cursor, "isTicketOrTask");
    final int _cursorIndexOfConfType = CursorUtil.getColumnIndexOrThrow(cursor, "confType");
    final int _cursorIndexOfVcStatus = CursorUtil.getColumnIndexOrThrow(cursor, "vcStatus");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
    final int _cursorIndexOfParentTicketId = CursorUtil.getColumnIndexOrThrow(cursor, "parentTicketId");
    final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
    final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
    final int _cursorIndexOfVCMeetingId = CursorUtil.getColumnIndexOrThrow(cursor, "VCMeetingId");
    final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
    final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
    _item.setCount(cursor.getInt(_cursorIndexOfCount));
    _item.set_id(cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId));
    _item.setTicketId(cursor.isNull(_cursorIndexOfTicketId) ? null : cursor.getString(_cursorIndexOfTicketId));
    _item.setChatCount(cursor.getInt(_cursorIndexOfChatCount));
    _item.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
    _item.setUsers(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfUsers) ? null : cursor.getString(_cursorIndexOfUsers)));
    _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
    _item.setTicketContacts(LeadContactConverter.toLeadList(cursor.isNull(_cursorIndexOfTicketContacts) ? null : cursor.getString(_cursorIndexOfTicketContacts)));
    _item.setCreatedBy(cursor.isNull(_cursorIndexOfCreatedBy) ? null : cursor.getString(_cursorIndexOfCreatedBy));
    _item.setModifiedBy(cursor.isNull(_cursorIndexOfModifiedBy) ? null : cursor.getString(_cursorIndexOfModifiedBy));
    _item.setUniqTicketId(cursor.isNull(_cursorIndexOfUniqTicketId) ? null : cursor.getString(_cursorIndexOfUniqTicketId));
    _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
    _item.setModifiedDate(cursor.getLong(_cursorIndexOfModifiedDate));
    _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
    _item.setTicketEscalationLevel(cursor.getInt(_cursorIndexOfTicketEscalationLevel));
    _item.setOwnerUserId(cursor.getInt(_cursorIndexOfOwnerUserId));
    _item.setAppType(cursor.getInt(_cursorIndexOfAppType));
    _item.setServerLatestTime(DateConverters.stringToDate(cursor.isNull(_cursorIndexOfServerLatestTime) ? null : cursor.getString(_cursorIndexOfServerLatestTime)));
    _item.setPriority(cursor.isNull(_cursorIndexOfPriority) ? null : cursor.getString(_cursorIndexOfPriority));
    _item.setCategoryId(cursor.isNull(_cursorIndexOfCategoryId) ? null : cursor.getString(_cursorIndexOfCategoryId));
    _item.setSubcategoryId(cursor.isNull(_cursorIndexOfSubcategoryId) ? null : cursor.getString(_cursorIndexOfSubcategoryId));
    _item.setSubcategoryIssueId(cursor.isNull(_cursorIndexOfSubcategoryIssueId) ? null : cursor.getString(_cursorIndexOfSubcategoryIssueId));
    _item.setRemarks(cursor.isNull(_cursorIndexOfRemarks) ? null : cursor.getString(_cursorIndexOfRemarks));
    _item.setStageId(cursor.isNull(_cursorIndexOfStageId) ? null : cursor.getString(_cursorIndexOfStageId));
    _item.setTat(cursor.isNull(_cursorIndexOfTat) ? null : cursor.getString(_cursorIndexOfTat));
    _item.setEscalationTat(cursor.isNull(_cursorIndexOfEscalationTat) ? null : cursor.getString(_cursorIndexOfEscalationTat));
    _item.setOwnerId(cursor.isNull(_cursorIndexOfOwnerId) ? null : cursor.getString(_cursorIndexOfOwnerId));
    _item.setProjectId(cursor.isNull(_cursorIndexOfProjectId) ? null : cursor.getString(_cursorIndexOfProjectId));
    _item.setTicketType(cursor.isNull(_cursorIndexOfTicketType) ? null : cursor.getString(_cursorIndexOfTicketType));
    _item.setSource(cursor.isNull(_cursorIndexOfSource) ? null : cursor.getString(_cursorIndexOfSource));
    _item.setStatus(cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus));
    _item.setFromId(cursor.isNull(_cursorIndexOfFromId) ? null : cursor.getString(_cursorIndexOfFromId));
    _item.setTicketStartTime(cursor.isNull(_cursorIndexOfTicketStartTime) ? null : cursor.getString(_cursorIndexOfTicketStartTime));
    _item.setTicketEndTime(cursor.isNull(_cursorIndexOfTicketEndTime) ? null : cursor.getString(_cursorIndexOfTicketEndTime));
    _item.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail));
    _item.setIsOverdue(cursor.isNull(_cursorIndexOfIsOverdue) ? null : cursor.getString(_cursorIndexOfIsOverdue));
    _item.setIsSelfAssign(cursor.isNull(_cursorIndexOfIsSelfAssign) ? null : cursor.getString(_cursorIndexOfIsSelfAssign));
    _item.setApplicationId(cursor.isNull(_cursorIndexOfApplicationId) ? null : cursor.getString(_cursorIndexOfApplicationId));
    _item.setLangId(cursor.getInt(_cursorIndexOfLangId));
    _item.setCreatedName(cursor.isNull(_cursorIndexOfCreatedName) ? null : cursor.getString(_cursorIndexOfCreatedName));
    _item.setModifiedName(cursor.isNull(_cursorIndexOfModifiedName) ? null : cursor.getString(_cursorIndexOfModifiedName));
    _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    _item.setNumber(cursor.isNull(_cursorIndexOfNumber) ? null : cursor.getString(_cursorIndexOfNumber));
    _item.setRemoteFile(cursor.isNull(_cursorIndexOfRemoteFile) ? null : cursor.getString(_cursorIndexOfRemoteFile));
    _item.setLocalFile(cursor.isNull(_cursorIndexOfLocalFile) ? null : cursor.getString(_cursorIndexOfLocalFile));
    _item.setFileName(cursor.isNull(_cursorIndexOfFileName) ? null : cursor.getString(_cursorIndexOfFileName));
    _item.setMssg(cursor.isNull(_cursorIndexOfMssg) ? null : cursor.getString(_cursorIndexOfMssg));
    _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
    _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
    _item.setSelected(cursor.getInt(_cursorIndexOfIsSelected) != 0);
    _item.setCurrentTicket(cursor.getInt(_cursorIndexOfCurrentTicket));
    _item.setCmpUsersList(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfCmpUsersList) ? null : cursor.getString(_cursorIndexOfCmpUsersList)));
    _item.setIsComp(cursor.isNull(_cursorIndexOfIsComp) ? null : cursor.getInt(_cursorIndexOfIsComp));
    _item.setStartDate(cursor.isNull(_cursorIndexOfStartDate) ? null : cursor.getString(_cursorIndexOfStartDate));
    _item.setEndDate(cursor.isNull(_cursorIndexOfEndDate) ? null : cursor.getString(_cursorIndexOfEndDate));
    _item.setRecTypeId(cursor.isNull(_cursorIndexOfRecTypeId) ? null : cursor.getString(_cursorIndexOfRecTypeId));
    _item.setEveryTypeId(cursor.isNull(_cursorIndexOfEveryTypeId) ? null : cursor.getString(_cursorIndexOfEveryTypeId));
    _item.setEvery(cursor.getInt(_cursorIndexOfEvery));
    _item.setDatesList(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfDatesList) ? null : cursor.getString(_cursorIndexOfDatesList)));
    _item.setWeeksList(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfWeeksList) ? null : cursor.getString(_cursorIndexOfWeeksList)));
    _item.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
    _item.setIsTicketOrTask(cursor.getInt(_cursorIndexOfIsTicketOrTask));
    _item.setConfType(cursor.getInt(_cursorIndexOfConfType));
    _item.setVcStatus(cursor.getInt(_cursorIndexOfVcStatus));
    _item.setParentId(cursor.isNull(_cursorIndexOfParentId) ? null : cursor.getString(_cursorIndexOfParentId));
    _item.setParentTicketId(cursor.isNull(_cursorIndexOfParentTicketId) ? null : cursor.getString(_cursorIndexOfParentTicketId));
    _item.setLabelId(cursor.isNull(_cursorIndexOfLabelId) ? null : cursor.getString(_cursorIndexOfLabelId));
    _item.setLabelName(cursor.isNull(_cursorIndexOfLabelName) ? null : cursor.getString(_cursorIndexOfLabelName));
    _item.setVCMeetingId(cursor.isNull(_cursorIndexOfVCMeetingId) ? null : cursor.getString(_cursorIndexOfVCMeetingId));
    _item.setIsGeoTag(cursor.getInt(_cursorIndexOfIsGeoTag));
    _item.setLat(cursor.isNull(_cursorIndexOfLat) ? null : cursor.getString(_cursorIndexOfLat));
    _item.setLon(cursor.isNull(_cursorIndexOfLon) ? null : cursor.getString(_cursorIndexOfLon));
    _item.setAddress(cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
    return _item;
  }

  private static void __bindTicketReportT(SupportSQLiteStatement stmt, TicketReportT value) {
    stmt.bindLong(1, value.count);
    if (value.get_id() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.get_id());
    }
    if (value.getTicketId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTicketId());
    }
    stmt.bindLong(4, value.getIsReport());
    final String _tmpUsers = StringListConverter.fromStringList(value.getUsers());
    if (_tmpUsers == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmpUsers);
    }
    if (value.getCreatedBy() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCreatedBy());
    }
    if (value.getModifiedBy() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getModifiedBy());
    }
    if (value.getUniqTicketId() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getUniqTicketId());
    }
    stmt.bindLong(9, value.getCreatedDate());
    stmt.bindLong(10, value.getModifiedDate());
    stmt.bindLong(11, value.getLastUpdateTime());
    stmt.bindLong(12, value.getTicketEscalationLevel());
    stmt.bindLong(13, value.getOwnerUserId());
    if (value.getIsOverdue() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getIsOverdue());
    }
    if (value.getIsSelfAssign() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getIsSelfAssign());
    }
    final String _tmpServerLatestTime = DateConverters.dateToString(value.getServerLatestTime());
    if (_tmpServerLatestTime == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, _tmpServerLatestTime);
    }
    if (value.getPriority() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getPriority());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getCategoryId());
    }
    if (value.getSubcategoryId() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getSubcategoryId());
    }
    if (value.getRemarks() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getRemarks());
    }
    if (value.getStageId() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getStageId());
    }
    if (value.getTat() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getTat());
    }
    if (value.getOwnerId() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getOwnerId());
    }
    if (value.getProjectId() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getProjectId());
    }
    if (value.getTicketType() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.getTicketType());
    }
    if (value.getSource() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getSource());
    }
    if (value.getStatus() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getStatus());
    }
    if (value.getFromId() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getFromId());
    }
    if (value.getTicketStartTime() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, value.getTicketStartTime());
    }
    if (value.getTicketEndTime() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, value.getTicketEndTime());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindString(31, value.getEmail());
    }
    if (value.getCreatedName() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, value.getCreatedName());
    }
    if (value.getModifiedName() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, value.getModifiedName());
    }
    final String _tmpNewUsers = StringListConverter.fromStringList(value.getNewUsers());
    if (_tmpNewUsers == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, _tmpNewUsers);
    }
    if (value.getName() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, value.getName());
    }
    if (value.getNumber() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, value.getNumber());
    }
    if (value.getRemoteFile() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, value.getRemoteFile());
    }
    if (value.getLocalFile() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, value.getLocalFile());
    }
    if (value.getFileName() == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindString(39, value.getFileName());
    }
    if (value.getMssg() == null) {
      stmt.bindNull(40);
    } else {
      stmt.bindString(40, value.getMssg());
    }
    stmt.bindLong(41, value.getFileType());
    stmt.bindLong(42, value.getIsRead());
    stmt.bindLong(43, value.getCurrentTicket());
    final String _tmpCmpUsersList = StringListConverter.fromStringList(value.getCmpUsersList());
    if (_tmpCmpUsersList == null) {
      stmt.bindNull(44);
    } else {
      stmt.bindString(44, _tmpCmpUsersList);
    }
    if (value.getIsComp() == null) {
      stmt.bindNull(45);
    } else {
      stmt.bindLong(45, value.getIsComp());
    }
    if (value.getStartDate() == null) {
      stmt.bindNull(46);
    } else {
      stmt.bindString(46, value.getStartDate());
    }
    if (value.getEndDate() == null) {
      stmt.bindNull(47);
    } else {
      stmt.bindString(47, value.getEndDate());
    }
    if (value.getRecTypeId() == null) {
      stmt.bindNull(48);
    } else {
      stmt.bindString(48, value.getRecTypeId());
    }
    if (value.getEveryTypeId() == null) {
      stmt.bindNull(49);
    } else {
      stmt.bindString(49, value.getEveryTypeId());
    }
    stmt.bindLong(50, value.getEvery());
    final String _tmpDatesList = StringListConverter.fromStringList(value.getDatesList());
    if (_tmpDatesList == null) {
      stmt.bindNull(51);
    } else {
      stmt.bindString(51, _tmpDatesList);
    }
    final String _tmpWeeksList = StringListConverter.fromStringList(value.getWeeksList());
    if (_tmpWeeksList == null) {
      stmt.bindNull(52);
    } else {
      stmt.bindString(52, _tmpWeeksList);
    }
    stmt.bindLong(53, value.getIsGrpTask());
    stmt.bindLong(54, value.getIsTicketOrTask());
    if (value.getParentId() == null) {
      stmt.bindNull(55);
    } else {
      stmt.bindString(55, value.getParentId());
    }
    if (value.getParentTicketId() == null) {
      stmt.bindNull(56);
    } else {
      stmt.bindString(56, value.getParentTicketId());
    }
    if (value.getLabelId() == null) {
      stmt.bindNull(57);
    } else {
      stmt.bindString(57, value.getLabelId());
    }
    if (value.getLabelName() == null) {
      stmt.bindNull(58);
    } else {
      stmt.bindString(58, value.getLabelName());
    }
    stmt.bindLong(59, value.getIsGeoTag());
    if (value.getLat() == null) {
      stmt.bindNull(60);
    } else {
      stmt.bindString(60, value.getLat());
    }
    if (value.getLon() == null) {
      stmt.bindNull(61);
    } else {
      stmt.bindString(61, value.getLon());
    }
    if (value.getAddress() == null) {
      stmt.bindNull(62);
    } else {
      stmt.bindString(62, value.getAddress());
    }
  }

  private static TicketReportT __readTicketReportT(Cursor cursor) {
    final TicketReportT _item = new TicketReportT();
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(cursor, "ticketId");
    final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(cursor, "isReport");
    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
    final int _cursorIndexOfUniqTicketId = CursorUtil.getColumnIndexOrThrow(cursor, "uniqTicketId");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
    final int _cursorIndexOfTicketEscalationLevel = CursorUtil.getColumnIndexOrThrow(cursor, "ticketEscalationLevel");
    final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
    final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
    final int _cursorIndexOfIsSelfAssign = CursorUtil.getColumnIndexOrThrow(cursor, "isSelfAssign");
    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
    final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "subcategoryId");
    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
    final int _cursorIndexOfStageId = CursorUtil.getColumnIndexOrThrow(cursor, "stageId");
    final int _cursorIndexOfTat = CursorUtil.getColumnIndexOrThrow(cursor, "tat");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
    final int _cursorIndexOfTicketType = CursorUtil.getColumnIndexOrThrow(cursor, "ticketType");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(cursor, "fromId");
    final int _cursorIndexOfTicketStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "ticketStartTime");
    final int _cursorIndexOfTicketEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "ticketEndTime");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
    final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
    final int _cursorIndexOfNewUsers = CursorUtil.getColumnIndexOrThrow(cursor, "newUsers");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
    final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
    final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
    final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
    final int _cursorIndexOfCurrentTicket = CursorUtil.getColumnIndexOrThrow(cursor, "currentTicket");
    final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(cursor, "cmpUsersList");
    final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(cursor, "isComp");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
    final int _cursorIndexOfRecTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "recTypeId");
    final int _cursorIndexOfEveryTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "everyTypeId");
    final int _cursorIndexOfEvery = CursorUtil.getColumnIndexOrThrow(cursor, "every");
    final int _cursorIndexOfDatesList = CursorUtil.getColumnIndexOrThrow(cursor, "datesList");
    final int _cursorIndexOfWeeksList = CursorUtil.getColumnIndexOrThrow(cursor, "weeksList");
    final int _cursorIndexOfIsGrpTask = CursorUtil.getColumnIndexOrThrow(cursor, "isGrpTask");
    final int _cursorIndexOfIsTicketOrTask = CursorUtil.getColumnIndexOrThrow(cursor, "isTicketOrTask");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
    final int _cursorIndexOfParentTicketId = CursorUtil.getColumnIndexOrThrow(cursor, "parentTicketId");
    final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
    final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
    final int _cursorIndexOfIsGeoTag = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoTag");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
    final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
    _item.setCount(cursor.getInt(_cursorIndexOfCount));
    _item.set_id(cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId));
    _item.setTicketId(cursor.isNull(_cursorIndexOfTicketId) ? null : cursor.getString(_cursorIndexOfTicketId));
    _item.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
    _item.setUsers(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfUsers) ? null : cursor.getString(_cursorIndexOfUsers)));
    _item.setCreatedBy(cursor.isNull(_cursorIndexOfCreatedBy) ? null : cursor.getString(_cursorIndexOfCreatedBy));
    _item.setModifiedBy(cursor.isNull(_cursorIndexOfModifiedBy) ? null : cursor.getString(_cursorIndexOfModifiedBy));
    _item.setUniqTicketId(cursor.isNull(_cursorIndexOfUniqTicketId) ? null : cursor.getString(_cursorIndexOfUniqTicketId));
    _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
    _item.setModifiedDate(cursor.getLong(_cursorIndexOfModifiedDate));
    _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
    _item.setTicketEscalationLevel(cursor.getInt(_cursorIndexOfTicketEscalationLevel));
    _item.setOwnerUserId(cursor.getInt(_cursorIndexOfOwnerUserId));
    _item.setIsOverdue(cursor.isNull(_cursorIndexOfIsOverdue) ? null : cursor.getString(_cursorIndexOfIsOverdue));
    _item.setIsSelfAssign(cursor.isNull(_cursorIndexOfIsSelfAssign) ? null : cursor.getString(_cursorIndexOfIsSelfAssign));
    _item.setServerLatestTime(DateConverters.stringToDate(cursor.isNull(_cursorIndexOfServerLatestTime) ? null : cursor.getString(_cursorIndexOfServerLatestTime)));
    _item.setPriority(cursor.isNull(_cursorIndexOfPriority) ? null : cursor.getString(_cursorIndexOfPriority));
    _item.setCategoryId(cursor.isNull(_cursorIndexOfCategoryId) ? null : cursor.getString(_cursorIndexOfCategoryId));
    _item.setSubcategoryId(cursor.isNull(_cursorIndexOfSubcategoryId) ? null : cursor.getString(_cursorIndexOfSubcategoryId));
    _item.setRemarks(cursor.isNull(_cursorIndexOfRemarks) ? null : cursor.getString(_cursorIndexOfRemarks));
    _item.setStageId(cursor.isNull(_cursorIndexOfStageId) ? null : cursor.getString(_cursorIndexOfStageId));
    _item.setTat(cursor.isNull(_cursorIndexOfTat) ? null : cursor.getString(_cursorIndexOfTat));
    _item.setOwnerId(cursor.isNull(_cursorIndexOfOwnerId) ? null : cursor.getString(_cursorIndexOfOwnerId));
    _item.setProjectId(cursor.isNull(_cursorIndexOfProjectId) ? null : cursor.getString(_cursorIndexOfProjectId));
    _item.setTicketType(cursor.isNull(_cursorIndexOfTicketType) ? null : cursor.getString(_cursorIndexOfTicketType));
    _item.setSource(cursor.isNull(_cursorIndexOfSource) ? null : cursor.getString(_cursorIndexOfSource));
    _item.setStatus(cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus));
    _item.setFromId(cursor.isNull(_cursorIndexOfFromId) ? null : cursor.getString(_cursorIndexOfFromId));
    _item.setTicketStartTime(cursor.isNull(_cursorIndexOfTicketStartTime) ? null : cursor.getString(_cursorIndexOfTicketStartTime));
    _item.setTicketEndTime(cursor.isNull(_cursorIndexOfTicketEndTime) ? null : cursor.getString(_cursorIndexOfTicketEndTime));
    _item.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail));
    _item.setCreatedName(cursor.isNull(_cursorIndexOfCreatedName) ? null : cursor.getString(_cursorIndexOfCreatedName));
    _item.setModifiedName(cursor.isNull(_cursorIndexOfModifiedName) ? null : cursor.getString(_cursorIndexOfModifiedName));
    _item.setNewUsers(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfNewUsers) ? null : cursor.getString(_cursorIndexOfNewUsers)));
    _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    _item.setNumber(cursor.isNull(_cursorIndexOfNumber) ? null : cursor.getString(_cursorIndexOfNumber));
    _item.setRemoteFile(cursor.isNull(_cursorIndexOfRemoteFile) ? null : cursor.getString(_cursorIndexOfRemoteFile));
    _item.setLocalFile(cursor.isNull(_cursorIndexOfLocalFile) ? null : cursor.getString(_cursorIndexOfLocalFile));
    _item.setFileName(cursor.isNull(_cursorIndexOfFileName) ? null : cursor.getString(_cursorIndexOfFileName));
    _item.setMssg(cursor.isNull(_cursorIndexOfMssg) ? null : cursor.getString(_cursorIndexOfMssg));
    _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
    _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
    _item.setCurrentTicket(cursor.getInt(_cursorIndexOfCurrentTicket));
    _item.setCmpUsersList(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfCmpUsersList) ? null : cursor.getString(_cursorIndexOfCmpUsersList)));
    _item.setIsComp(cursor.isNull(_cursorIndexOfIsComp) ? null : cursor.getInt(_cursorIndexOfIsComp));
    _item.setStartDate(cursor.isNull(_cursorIndexOfStartDate) ? null : cursor.getString(_cursorIndexOfStartDate));
    _item.setEndDate(cursor.isNull(_cursorIndexOfEndDate) ? null : cursor.getString(_cursorIndexOfEndDate));
    _item.setRecTypeId(cursor.isNull(_cursorIndexOfRecTypeId) ? null : cursor.getString(_cursorIndexOfRecTypeId));
    _item.setEveryTypeId(cursor.isNull(_cursorIndexOfEveryTypeId) ? null : cursor.getString(_cursorIndexOfEveryTypeId));
    _item.setEvery(cursor.getInt(_cursorIndexOfEvery));
    _item.setDatesList(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfDatesList) ? null : cursor.getString(_cursorIndexOfDatesList)));
    _item.setWeeksList(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfWeeksList) ? null : cursor.getString(_cursorIndexOfWeeksList)));
    _item.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
    _item.setIsTicketOrTask(cursor.getInt(_cursorIndexOfIsTicketOrTask));
    _item.setParentId(cursor.isNull(_cursorIndexOfParentId) ? null : cursor.getString(_cursorIndexOfParentId));
    _item.setParentTicketId(cursor.isNull(_cursorIndexOfParentTicketId) ? null : cursor.getString(_cursorIndexOfParentTicketId));
    _item.setLabelId(cursor.isNull(_cursorIndexOfLabelId) ? null : cursor.getString(_cursorIndexOfLabelId));
    _item.setLabelName(cursor.isNull(_cursorIndexOfLabelName) ? null : cursor.getString(_cursorIndexOfLabelName));
    _item.setIsGeoTag(cursor.getInt(_cursorIndexOfIsGeoTag));
    _item.setLat(cursor.isNull(_cursorIndexOfLat) ? null : cursor.getString(_cursorIndexOfLat));
    _item.setLon(cursor.isNull(_cursorIndexOfLon) ? null : cursor.getString(_cursorIndexOfLon));
    _item.setAddress(cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
    return _item;
  }
}
