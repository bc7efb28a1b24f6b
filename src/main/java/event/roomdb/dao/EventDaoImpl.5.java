package event.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.PollT;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room DAO implementation for event polls and event members. Every paged query here binds its
 * single argument once, when the factory is built. Every DataSource the factory later creates
 * reuses that same bound statement.
 */
public final class EventDaoImpl implements EventDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EventMembersT> __insertionAdapterOfEventMembersT;

  public final SharedSQLiteStatement __deleteStatement;

  public final SharedSQLiteStatement __deleteStatement_10;

  public final SharedSQLiteStatement __deleteStatement_4;

  public final SharedSQLiteStatement __deleteStatement_1;

  public final SharedSQLiteStatement __deleteStatement_2;

  @Override
  public DataSource.Factory<Integer, PollT> getRunningPollsPaged(String refId) {
    // A NULL bound to "refId = ?" never compares equal in SQL. So a null refId gives an empty
    // list, never the polls whose refId is NULL. The column is spelled "runing" in the schema and
    // must stay that way. Only rows holding exactly 'Y' count as running, so 'y' or "Yes" are left
    // out.
    final String sql = "SELECT *  FROM event_poll where refId = ? AND runing = 'Y' ORDER BY serverLatestTime DESC";
    // The second argument is the number of placeholders and must match the single "?" in the SQL.
    // Adding a filter parameter means raising it and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (refId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, refId);
    }
    // Each create() call returns a new source over the same query. The paging library calls it
    // again after every invalidation, and each new page is loaded by offset from the top of the
    // ordering.
    return new DataSource.Factory<Integer, PollT>() {
      @Override
      public LimitOffsetDataSource<PollT> create() {
        // LimitOffsetDataSource adds its own LIMIT and OFFSET around this query, so the SQL must
        // not page itself. The table list names what invalidates the source. A write to event_poll
        // reloads the list, but a write to any other table does not.
        return new LimitOffsetDataSource<PollT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, new String[]{"event_poll"}) {
          @Override
          public List<PollT> convertRows(Cursor cursor) {
            // Indexes are looked up once per page, not per row. If the table is renamed or a
            // column dropped, the lookup throws here rather than loading a half-filled item.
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
            // Sized from the page's row count so the list does not grow while rows are read. An
            // empty page gives an empty list, not null.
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
              final int _tmpStatus;
              // status is read with getInt and no isNull check, so a NULL status becomes 0, the
              // same as a stored 0.
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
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
              // Dates are stored as text and parsed by DateConverters. The ORDER BY on
              // serverLatestTime compares that text, so the order is only chronological if the
              // stored format sorts by character.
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
              // Each option result column holds one string that StringListConverter turns into a
              // list. The four columns are converted one by one, so a bad value in one does not
              // change the others.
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

  @Override
  public DataSource.Factory<Integer, PollT> getLatestRunningPollsPaged(String refId) {
    // The query has "LIMIT 1" inside it, and the paging wrapper keeps it. The source never holds
    // more than one item, the running poll with the newest lastUpdateTime, even though it is
    // paged. Ties on lastUpdateTime are not broken by any other column, so which tied row wins is
    // not fixed.
    final String sql = "SELECT *  FROM event_poll where refId = ? AND runing = 'Y' ORDER BY lastUpdateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (refId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, refId);
    }
    return new DataSource.Factory<Integer, PollT>() {
      @Override
      public LimitOffsetDataSource<PollT> create() {
        // It watches event_poll like the full list does. A newer running poll, or the current one
        // closing, replaces the single item.
        return new LimitOffsetDataSource<PollT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, new String[]{"event_poll"}) {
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
              final int _tmpStatus;
              // As in the full list, a NULL status is read as 0.
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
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
              // The mapping below is the same as in getRunningPollsPaged and must change with it
              // if PollT gains or loses a column.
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

  /**
   * Deletes every member row through a prepared statement that takes no arguments.
   */
  @Override
  public void deleteAllMembers() {
    // Blocking deletes must not run inside a suspending transaction, and this check fails fast if
    // they do.
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from a pool and must be handed back in the finally block.
    // Otherwise the next caller gets a new compile, or a statement still in use.
    final SupportSQLiteStatement _stmt = __deleteStatement_4.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls back. If executeUpdateDelete throws, no rows are
      // removed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement is never handed out while its delete
      // is still pending.
      __deleteStatement_4.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, EventMembersT> getAttendingMembersPaged(String refId) {
    // memberType and attendanceType are compared as numbers. Only memberType 1 with attendanceType
    // 1, 2, 5 or 6 is listed. Values 3 and 4, or any other value, are left out. As above, a null
    // refId matches no rows.
    final String sql = "SELECT *  FROM event_memberList where refId = ?  AND memberType =1 AND (attendanceType =1 OR attendanceType =2 OR attendanceType = 5 OR attendanceType =6) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (refId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, refId);
    }
    return new DataSource.Factory<Integer, EventMembersT>() {
      @Override
      public LimitOffsetDataSource<EventMembersT> create() {
        // Only event_memberList invalidates this list. Changes to the rows' attendance or type
        // cause a reload, and a row drops out once it no longer matches the filter.
        return new LimitOffsetDataSource<EventMembersT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, new String[]{"event_memberList"}) {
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
            // memberType and attendanceType are compared as integers in the query but read back
            // with getString. SQLite turns the stored integer 1 into the text "1".
            final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(cursor, "memberType");
            final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(cursor, "attendanceType");
            final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(cursor, "handriseDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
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
              // status has no null check here either, so NULL is read as 0.
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              // lastUpdateTime is the sort key of this list and is parsed from its stored text, so
              // the order follows that text.
              _item.setLastUpdateTime(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Binds refId as the single argument of the prepared delete. Rows are removed in one transaction
   * and rolled back if the delete throws.
   */
  @Override
  public void deleteMember(String refId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteStatement_10.acquire();
    // Binding must come before beginTransaction. The statement is reused, so every call rebinds
    // index 1 and no argument from an earlier call is left over.
    if (refId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, refId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // It goes back to the pool even on failure. Its bindings are replaced at the next acquire,
      // on the next call.
      __deleteStatement_10.release(_stmt);
    }
  }

}
