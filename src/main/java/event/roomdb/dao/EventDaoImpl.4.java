package event.roomdb.dao;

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

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.PollT;
import event.roomdb.tables.SpeakersT;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * One DAO for members, polls, campaigns and speakers. Every write runs in its own transaction on
 * the shared database, and every read re-queries when its table is invalidated.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
  // The database that owns the transactions, the invalidation tracker and the pooled statements
  // used below. All adapters and shared statements are bound to this one instance.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EventMembersT> __insertionAdapterOfEventMembersT;

  public final EntityInsertionAdapter<PollT> __insertionAdapterOfPollT;

  public final EntityInsertionAdapter<EventCampaignsT> __insertionAdapterOfEventCampaignsT;

  public final EntityInsertionAdapter<SpeakersT> __insertionAdapterOfSpeakersT;

  public final EntityDeletionOrUpdateAdapter<EventMembersT> __updateAdapterOfEventMembersT;

  public final EntityDeletionOrUpdateAdapter<PollT> __updateAdapterOfPollT;

  // Shared statements are pooled on the database. Each method that uses one must acquire it and
  // then release it in a finally block, or the pooled statement is never returned.
  public final SharedSQLiteStatement __preparedStmtOfClearSpeakers;

  public final SharedSQLiteStatement __preparedStmtOfClearPolls;

  public final SharedSQLiteStatement __preparedStmtOfClearMembers;

  // Inserts the whole list in one transaction, so a failure partway leaves none of the rows
  // written. An empty list commits a transaction with no changes.
  @Override
  public void insertMembers(final List<EventMembersT> members) {
    // Room throws here if a suspending transaction is open on this thread, because a blocking
    // transaction opened inside it could deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventMembersT.insert(members);
      // Without this mark, endTransaction rolls back every row inserted above. It is reached only
      // if insert did not throw.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the stored row whose primary key matches the poll. If no row has that key, nothing
  // changes and nothing is thrown.
  @Override
  public void updatePoll(final PollT poll) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPollT.handle(poll);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same contract as updatePoll, applied to the member table.
  @Override
  public void updateMember(final EventMembersT member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventMembersT.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the member table in one statement. Observers of event_memberList are notified after
  // commit, so LiveData readers re-query and see an empty list.
  @Override
  public void deleteAllMembers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. The finally block then releases it
    // whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMembers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, so the statement is not returned to
      // the pool while its work is still uncommitted.
      __db.endTransaction();
      __preparedStmtOfClearMembers.release(_stmt);
    }
  }

  // Same pattern as deleteAllMembers, applied to the poll table. Open paged poll lists are
  // invalidated by the commit.
  @Override
  public void deleteAllPolls() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPolls.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPolls.release(_stmt);
    }
  }

  // Returns members of type 1 for one refId, newest lastUpdateTime first. The list re-emits
  // whenever event_memberList changes.
  @Override
  public LiveData<List<EventMembersT>> getMembersByRefType(final String refId) {
    // memberType is read back as a String, but here it is compared with the number 1. Whether a
    // stored '1' matches depends on the column's SQLite type affinity.
    final String _sql = "SELECT * FROM event_memberList where refId = ? AND memberType =1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null refId is bound as SQL NULL. Because "refId = NULL" is never true in SQL, the list is
    // then always empty, not a list of members with no refId.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    // The table list drives invalidation. Any write to event_memberList reruns call(), while
    // writes to other tables do not. Passing false means each query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_memberList"}, false, new Callable<List<EventMembersT>>() {
      @Override
      public List<EventMembersT> call() throws Exception {
        // The same bound statement is reused on every rerun. That is why it is released in
        // finalize below and not after each query.
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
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
          // getCount sizes the list up front. Zero rows returns an empty list, never null.
          final List<EventMembersT> _result = new ArrayList<EventMembersT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventMembersT _item;
            _item = new EventMembersT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _item.setRefId(_tmpRefId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _item.setCompany(_tmpCompany);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpHandrise;
            if (_cursor.isNull(_cursorIndexOfHandrise)) {
              _tmpHandrise = null;
            } else {
              _tmpHandrise = _cursor.getString(_cursorIndexOfHandrise);
            }
            _item.setHandrise(_tmpHandrise);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpNotificationBefore;
            if (_cursor.isNull(_cursorIndexOfNotificationBefore)) {
              _tmpNotificationBefore = null;
            } else {
              _tmpNotificationBefore = _cursor.getString(_cursorIndexOfNotificationBefore);
            }
            _item.setNotificationBefore(_tmpNotificationBefore);
            final String _tmpNomineName;
            if (_cursor.isNull(_cursorIndexOfNomineName)) {
              _tmpNomineName = null;
            } else {
              _tmpNomineName = _cursor.getString(_cursorIndexOfNomineName);
            }
            _item.setNomineName(_tmpNomineName);
            final String _tmpNomineContact;
            if (_cursor.isNull(_cursorIndexOfNomineContact)) {
              _tmpNomineContact = null;
            } else {
              _tmpNomineContact = _cursor.getString(_cursorIndexOfNomineContact);
            }
            _item.setNomineContact(_tmpNomineContact);
            final String _tmpNomineEmail;
            if (_cursor.isNull(_cursorIndexOfNomineEmail)) {
              _tmpNomineEmail = null;
            } else {
              _tmpNomineEmail = _cursor.getString(_cursorIndexOfNomineEmail);
            }
            _item.setNomineEmail(_tmpNomineEmail);
            final String _tmpNomineDesg;
            if (_cursor.isNull(_cursorIndexOfNomineDesg)) {
              _tmpNomineDesg = null;
            } else {
              _tmpNomineDesg = _cursor.getString(_cursorIndexOfNomineDesg);
            }
            _item.setNomineDesg(_tmpNomineDesg);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _item.setMemberType(_tmpMemberType);
            final String _tmpAttendanceType;
            if (_cursor.isNull(_cursorIndexOfAttendanceType)) {
              _tmpAttendanceType = null;
            } else {
              _tmpAttendanceType = _cursor.getString(_cursorIndexOfAttendanceType);
            }
            _item.setAttendanceType(_tmpAttendanceType);
            final String _tmpHandriseDate;
            if (_cursor.isNull(_cursorIndexOfHandriseDate)) {
              _tmpHandriseDate = null;
            } else {
              _tmpHandriseDate = _cursor.getString(_cursorIndexOfHandriseDate);
            }
            _item.setHandriseDate(_tmpHandriseDate);
            // status is read with no null check. A NULL in this column comes back as 0.
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdateTime);
            }
            // Dates are stored as text and parsed by DateConverters. A NULL column hands it a null
            // string.
            _item.setLastUpdateTime(DateConverters.stringToDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is collected, because the LiveData may
      // call call() any number of times until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns speakers with status 1, newest serverLatestTime first. The list reruns on any change
  // to speakers_list.
  @Override
  public LiveData<List<SpeakersT>> getActiveSpeakers() {
    final String _sql = "SELECT * FROM speakers_list where status = 1 ORDER BY serverLatestTime DESC ";
    // The query has no arguments, so the statement is acquired with 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"speakers_list"}, false, new Callable<List<SpeakersT>>() {
      @Override
      public List<SpeakersT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfFbSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbSpeakerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "userImg");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final List<SpeakersT> _result = new ArrayList<SpeakersT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpeakersT _item;
            _item = new SpeakersT();
            final String _tmpFbSpeakerId;
            if (_cursor.isNull(_cursorIndexOfFbSpeakerId)) {
              _tmpFbSpeakerId = null;
            } else {
              _tmpFbSpeakerId = _cursor.getString(_cursorIndexOfFbSpeakerId);
            }
            _item.setFbSpeakerId(_tmpFbSpeakerId);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            // lastUpdateTime is a plain long here, unlike the Date stored in the member and poll
            // tables. A NULL reads as 0.
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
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
            final String _tmpUserImg;
            if (_cursor.isNull(_cursorIndexOfUserImg)) {
              _tmpUserImg = null;
            } else {
              _tmpUserImg = _cursor.getString(_cursorIndexOfUserImg);
            }
            _item.setUserImg(_tmpUserImg);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
            _result.add(_item);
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

  // Returns a paging factory for one refId's polls whose runing flag is 'Y', oldest
  // serverLatestTime first. A null refId matches no rows.
  @Override
  public DataSource.Factory<Integer, PollT> getRunningPollsAsc(final String refId) {
    // The ORDER BY keeps LIMIT/OFFSET pages stable. Without a fixed order, rows could repeat or be
    // skipped between pages.
    final String _sql = "SELECT *  FROM event_poll where refId = ? AND runing = 'Y' ORDER BY serverLatestTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    // Each create() builds a new data source over the same bound statement. The paging library
    // calls create() again after invalidation.
    return new DataSource.Factory<Integer, PollT>() {
      @Override
      public LimitOffsetDataSource<PollT> create() {
        // The first false runs the count query outside a transaction. The true registers an
        // observer on event_poll, so any change invalidates the source and forces a new one.
        return new LimitOffsetDataSource<PollT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, "event_poll") {
          @Override
          public List<PollT> convertRows(Cursor cursor) {
            final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(cursor, "pollId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfRuning = CursorUtil.getColumnIndexOrThrow(cursor, "runing");
            final int _cursorIndexOfPollQ = CursorUtil.getColumnIndexOrThrow(cursor, "pollQ");
            final int _cursorIndexOfOption1 = CursorUtil.getColumnIndexOrThrow(cursor, "option1");
            final int _cursorIndexOfOption2 = CursorUtil.getColumnIndexOrThrow(cursor, "option2");
            final int _cursorIndexOfOption3 = CursorUtil.getColumnIndexOrThrow(cursor, "option3");
            final int _cursorIndexOfOption4 = CursorUtil.getColumnIndexOrThrow(cursor, "option4");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOption1Result = CursorUtil.getColumnIndexOrThrow(cursor, "option1Result");
            final int _cursorIndexOfOption2Result = CursorUtil.getColumnIndexOrThrow(cursor, "option2Result");
            final int _cursorIndexOfOption3Result = CursorUtil.getColumnIndexOrThrow(cursor, "option3Result");
            final int _cursorIndexOfOption4Result = CursorUtil.getColumnIndexOrThrow(cursor, "option4Result");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final List<PollT> _result = new ArrayList<PollT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PollT _item;
              _item = new PollT();
              final String _tmpPollId;
              if (cursor.isNull(_cursorIndexOfPollId)) {
                _tmpPollId = null;
              } else {
                _tmpPollId = cursor.getString(_cursorIndexOfPollId);
              }
              _item.setPollId(_tmpPollId);
              // status has no null check. A NULL column yields 0.
              _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpRuning;
              if (cursor.isNull(_cursorIndexOfRuning)) {
                _tmpRuning = null;
              } else {
                _tmpRuning = cursor.getString(_cursorIndexOfRuning);
              }
              _item.setRuning(_tmpRuning);
              final String _tmpPollQ;
              if (cursor.isNull(_cursorIndexOfPollQ)) {
                _tmpPollQ = null;
              } else {
                _tmpPollQ = cursor.getString(_cursorIndexOfPollQ);
              }
              _item.setPollQ(_tmpPollQ);
              final String _tmpOption1;
              if (cursor.isNull(_cursorIndexOfOption1)) {
                _tmpOption1 = null;
              } else {
                _tmpOption1 = cursor.getString(_cursorIndexOfOption1);
              }
              _item.setOption1(_tmpOption1);
              final String _tmpOption2;
              if (cursor.isNull(_cursorIndexOfOption2)) {
                _tmpOption2 = null;
              } else {
                _tmpOption2 = cursor.getString(_cursorIndexOfOption2);
              }
              _item.setOption2(_tmpOption2);
              final String _tmpOption3;
              if (cursor.isNull(_cursorIndexOfOption3)) {
                _tmpOption3 = null;
              } else {
                _tmpOption3 = cursor.getString(_cursorIndexOfOption3);
              }
              _item.setOption3(_tmpOption3);
              final String _tmpOption4;
              if (cursor.isNull(_cursorIndexOfOption4)) {
                _tmpOption4 = null;
              } else {
                _tmpOption4 = cursor.getString(_cursorIndexOfOption4);
              }
              _item.setOption4(_tmpOption4);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfEndDate);
              }
              _item.setEndDate(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              _item.setLastUpdateTime(DateConverters.stringToDate(_tmp_1));
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfOption1Result)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfOption1Result);
              }
              // Each option's result list is stored as one text column and split by
              // StringListConverter. A NULL column hands it a null string.
              _item.setOption1Result(StringListConverter.toStringList(_tmp_2));
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfOption2Result)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfOption2Result);
              }
              _item.setOption2Result(StringListConverter.toStringList(_tmp_3));
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfOption3Result)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfOption3Result);
              }
              _item.setOption3Result(StringListConverter.toStringList(_tmp_4));
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfOption4Result)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfOption4Result);
              }
              _item.setOption4Result(StringListConverter.toStringList(_tmp_5));
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
