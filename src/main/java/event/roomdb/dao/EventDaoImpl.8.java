package event.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;

/**
 * Room DAO for event members, polls and campaigns. Each query copies cursor columns into entity
 * setters by column name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
  // Supplies every query's connection and the invalidation tracker that re-runs the LiveData
  // queries when their tables change.
  public final RoomDatabase __db;

  // Shared compiled statement. deleteAllEvents returns it through release(), so it can be acquired
  // again.
  public final SharedSQLiteStatement __preparedStmtOfClearSpeakers;

  @Override
  public LiveData<EventMembersT> getMemberByUser(String refId, String userId) {
    // Only the first row is read, so with DESC ordering the result is the member row with the
    // newest lastUpdateTime. Older duplicates for the same refId and userId are ignored.
    final String _sql = "SELECT * FROM event_memberList where refId = ? AND memberType =1 AND userId = ? ORDER BY lastUpdateTime DESC ";
    // The second argument is the number of '?' placeholders in the SQL. The binds below must fill
    // indexes 1 to 2 in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null refId is bound as SQL NULL. Under SQL rules "= NULL" is never true, so a null
    // argument matches no row, and the LiveData emits null.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Observes only event_memberList, so writes to that table re-run call(). The false flag means
    // the query runs without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_memberList"}, false, new Callable<EventMembersT>() {
      @Override
      public EventMembersT call() throws Exception {
        // The same bound statement is run again on every invalidation. That is why it is released
        // in finalize() and not after the first query.
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
          // Indexes are looked up by name, so column order in the table does not matter. A renamed
          // or dropped column throws here instead of reading the wrong field.
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(_cursor, "handrise");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBefore");
          final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineName");
          final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineContact");
          final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineEmail");
          final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineDesg");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceType");
          final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handriseDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final EventMembersT _result;
          // With no matching row, the result is null rather than an empty object. Observers must
          // handle null.
          if(_cursor.moveToFirst()) {
            _result = new EventMembersT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _result.setMemberId(_tmpMemberId);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _result.setRefId(_tmpRefId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _result.setDesignation(_tmpDesignation);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _result.setCompany(_tmpCompany);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpHandrise;
            if (_cursor.isNull(_cursorIndexOfHandrise)) {
              _tmpHandrise = null;
            } else {
              _tmpHandrise = _cursor.getString(_cursorIndexOfHandrise);
            }
            _result.setHandrise(_tmpHandrise);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final String _tmpNotificationBefore;
            if (_cursor.isNull(_cursorIndexOfNotificationBefore)) {
              _tmpNotificationBefore = null;
            } else {
              _tmpNotificationBefore = _cursor.getString(_cursorIndexOfNotificationBefore);
            }
            _result.setNotificationBefore(_tmpNotificationBefore);
            final String _tmpNomineName;
            if (_cursor.isNull(_cursorIndexOfNomineName)) {
              _tmpNomineName = null;
            } else {
              _tmpNomineName = _cursor.getString(_cursorIndexOfNomineName);
            }
            _result.setNomineName(_tmpNomineName);
            final String _tmpNomineContact;
            if (_cursor.isNull(_cursorIndexOfNomineContact)) {
              _tmpNomineContact = null;
            } else {
              _tmpNomineContact = _cursor.getString(_cursorIndexOfNomineContact);
            }
            _result.setNomineContact(_tmpNomineContact);
            final String _tmpNomineEmail;
            if (_cursor.isNull(_cursorIndexOfNomineEmail)) {
              _tmpNomineEmail = null;
            } else {
              _tmpNomineEmail = _cursor.getString(_cursorIndexOfNomineEmail);
            }
            _result.setNomineEmail(_tmpNomineEmail);
            final String _tmpNomineDesg;
            if (_cursor.isNull(_cursorIndexOfNomineDesg)) {
              _tmpNomineDesg = null;
            } else {
              _tmpNomineDesg = _cursor.getString(_cursorIndexOfNomineDesg);
            }
            _result.setNomineDesg(_tmpNomineDesg);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _result.setMemberType(_tmpMemberType);
            final String _tmpAttendanceType;
            if (_cursor.isNull(_cursorIndexOfAttendanceType)) {
              _tmpAttendanceType = null;
            } else {
              _tmpAttendanceType = _cursor.getString(_cursorIndexOfAttendanceType);
            }
            _result.setAttendanceType(_tmpAttendanceType);
            final String _tmpHandriseDate;
            if (_cursor.isNull(_cursorIndexOfHandriseDate)) {
              _tmpHandriseDate = null;
            } else {
              _tmpHandriseDate = _cursor.getString(_cursorIndexOfHandriseDate);
            }
            _result.setHandriseDate(_tmpHandriseDate);
            final int _tmpStatus;
            // getInt has no null check, unlike the string columns, so a NULL status is read as 0.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final Date _tmpLastUpdateTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdateTime);
            }
            // lastUpdateTime is stored as text and parsed back. A NULL column passes null into the
            // converter.
            _tmpLastUpdateTime = DateConverters.stringToDate(_tmp);
            _result.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpServerLatestTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
            _result.setServerLatestTime(_tmpServerLatestTime);
          } else {
            // Reached when no row matches, including when either argument is null.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so that a throwing column lookup or converter does not leak the
          // cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the statement to Room's shared pool only when the call object is collected.
        // Releasing it earlier would break later re-queries.
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, EventMembersT> getRaisedHandMembersPaged(String refId) {
    // ASC ordering places the earliest-updated raised hand first. Offset paging relies on this
    // ordering to keep page boundaries consistent between loads.
    final String _sql = "SELECT *  FROM event_memberList where refId = ? AND memberType =1 AND handrise ='Y' AND attendanceType =5 ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    // Each create() builds a new data source over the same bound statement. The factory and the
    // sources it creates share that one statement.
    return new DataSource.Factory<Integer, EventMembersT>() {
      @Override
      public LimitOffsetDataSource<EventMembersT> create() {
        // The false flag runs page queries outside a transaction. The true flag registers an
        // observer on event_memberList, so any write there invalidates the data source and the
        // pager creates a new one.
        return new LimitOffsetDataSource<EventMembersT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, "event_memberList") {
          @Override
          public List<EventMembersT> convertRows(Cursor cursor) {
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(cursor, "handrise");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(cursor, "notificationBefore");
            final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(cursor, "nomineName");
            final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(cursor, "nomineContact");
            final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(cursor, "nomineEmail");
            final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(cursor, "nomineDesg");
            final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(cursor, "memberType");
            final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(cursor, "attendanceType");
            final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(cursor, "handriseDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // Presized to the page's row count to avoid regrowing the list.
            final List<EventMembersT> _result = new ArrayList<EventMembersT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EventMembersT _item;
              _item = new EventMembersT();
              final String _tmpMemberId;
              if (cursor.isNull(_cursorIndexOfMemberId)) {
                _tmpMemberId = null;
              } else {
                _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
              }
              _item.setMemberId(_tmpMemberId);
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpCompany;
              if (cursor.isNull(_cursorIndexOfCompany)) {
                _tmpCompany = null;
              } else {
                _tmpCompany = cursor.getString(_cursorIndexOfCompany);
              }
              _item.setCompany(_tmpCompany);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpHandrise;
              if (cursor.isNull(_cursorIndexOfHandrise)) {
                _tmpHandrise = null;
              } else {
                _tmpHandrise = cursor.getString(_cursorIndexOfHandrise);
              }
              _item.setHandrise(_tmpHandrise);
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpNotificationBefore;
              if (cursor.isNull(_cursorIndexOfNotificationBefore)) {
                _tmpNotificationBefore = null;
              } else {
                _tmpNotificationBefore = cursor.getString(_cursorIndexOfNotificationBefore);
              }
              _item.setNotificationBefore(_tmpNotificationBefore);
              final String _tmpNomineName;
              if (cursor.isNull(_cursorIndexOfNomineName)) {
                _tmpNomineName = null;
              } else {
                _tmpNomineName = cursor.getString(_cursorIndexOfNomineName);
              }
              _item.setNomineName(_tmpNomineName);
              final String _tmpNomineContact;
              if (cursor.isNull(_cursorIndexOfNomineContact)) {
                _tmpNomineContact = null;
              } else {
                _tmpNomineContact = cursor.getString(_cursorIndexOfNomineContact);
              }
              _item.setNomineContact(_tmpNomineContact);
              final String _tmpNomineEmail;
              if (cursor.isNull(_cursorIndexOfNomineEmail)) {
                _tmpNomineEmail = null;
              } else {
                _tmpNomineEmail = cursor.getString(_cursorIndexOfNomineEmail);
              }
              _item.setNomineEmail(_tmpNomineEmail);
              final String _tmpNomineDesg;
              if (cursor.isNull(_cursorIndexOfNomineDesg)) {
                _tmpNomineDesg = null;
              } else {
                _tmpNomineDesg = cursor.getString(_cursorIndexOfNomineDesg);
              }
              _item.setNomineDesg(_tmpNomineDesg);
              final String _tmpMemberType;
              if (cursor.isNull(_cursorIndexOfMemberType)) {
                _tmpMemberType = null;
              } else {
                _tmpMemberType = cursor.getString(_cursorIndexOfMemberType);
              }
              _item.setMemberType(_tmpMemberType);
              final String _tmpAttendanceType;
              if (cursor.isNull(_cursorIndexOfAttendanceType)) {
                _tmpAttendanceType = null;
              } else {
                _tmpAttendanceType = cursor.getString(_cursorIndexOfAttendanceType);
              }
              _item.setAttendanceType(_tmpAttendanceType);
              final String _tmpHandriseDate;
              if (cursor.isNull(_cursorIndexOfHandriseDate)) {
                _tmpHandriseDate = null;
              } else {
                _tmpHandriseDate = cursor.getString(_cursorIndexOfHandriseDate);
              }
              _item.setHandriseDate(_tmpHandriseDate);
              final int _tmpStatus;
              // A NULL status becomes 0 here, the same as in getMemberByUser.
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final Date _tmpLastUpdateTime;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              _tmpLastUpdateTime = DateConverters.stringToDate(_tmp);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final Date _tmpServerLatestTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<Date> getPollLatestTime(String refId) {
    // Only the first row of a DESC sort is used, which gives the largest serverLatestTime for the
    // refId. The values are stored as text, so "largest" follows text comparison of the stored
    // format, not time order.
    final String _sql = "SELECT event_poll.serverLatestTime FROM event_poll where refId = ? ORDER BY serverLatestTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    // Re-runs whenever event_poll changes. An empty table, or a null refId, emits null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_poll"}, false, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
          final Date _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            // Column 0 is used because the SELECT returns a single column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL serverLatestTime in the top row goes to the converter as null.
            _result = DateConverters.stringToDate(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<EventCampaignsT>> getDeletedCampaigns(String isDeleted) {
    // Filters on an exact text match of IsDeleted. A null argument matches no rows and gives an
    // empty list, not null.
    final String _sql = "SELECT * FROM salesforce_campaign_list where IsDeleted = ? ORDER BY serverLatestTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (isDeleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isDeleted);
    }
    // Observes salesforce_campaign_list only, so changes to other tables do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"salesforce_campaign_list"}, false, new Callable<List<EventCampaignsT>>() {
      @Override
      public List<EventCampaignsT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModifiedDate");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfCmpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpStatus");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          // Always returns a list. With no matching rows the list is empty rather than null.
          final List<EventCampaignsT> _result = new ArrayList<EventCampaignsT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventCampaignsT _item;
            _item = new EventCampaignsT();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpCreatedDate;
            // CreatedDate and LastModifiedDate are read as longs without null checks, so NULL
            // values become 0.
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastModifiedDate;
            _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
            _item.setLastModifiedDate(_tmpLastModifiedDate);
            final String _tmpIsDeleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
            }
            _item.setIsDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCmpStatus;
            if (_cursor.isNull(_cursorIndexOfCmpStatus)) {
              _tmpCmpStatus = null;
            } else {
              _tmpCmpStatus = _cursor.getString(_cursorIndexOfCmpStatus);
            }
            _item.setCmpStatus(_tmpCmpStatus);
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is parsed from text the same way as the member and poll timestamps.
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllEvents() {
    // Throws if called from inside a suspending transaction, where blocking calls on this thread
    // are not allowed.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSpeakers.acquire();
    // Runs the delete inside a transaction so invalidation observers see one change. An exception
    // skips setTransactionSuccessful and rolls the delete back.
    __db.beginTransaction();
    try {
      // Executes the shared statement's SQL and ignores the affected row count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction first, then releases the statement, whether or not the delete
      // succeeded.
      __db.endTransaction();
      __preparedStmtOfClearSpeakers.release(_stmt);
    }
  }
}
