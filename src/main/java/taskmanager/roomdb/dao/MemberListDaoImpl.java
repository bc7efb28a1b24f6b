/*
 * Stores and reads rows of the member_list table through Room on behalf of the MemberDao
 * interface. Writes go through three statements held in final fields: a batch insert-or-replace,
 * an update keyed on memberId, and a delete of the whole table. Each write runs inside its own
 * transaction on the shared RoomDatabase. Every read binds its filters into a pooled
 * RoomSQLiteQuery and hands a Callable to the invalidation tracker. The tracker returns LiveData
 * that reruns the query whenever member_list changes while it is observed. Rows map to MemberListT
 * field by field, and serverLatestTime passes between Date and string through DateConverters.
 */
package taskmanager.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.tables.MemberListT;

/**
 * Each write adapter is tied to the database passed to the constructor, so one instance serves
 * only that database. The adapters compile their SQL once and reuse the compiled statement across
 * calls instead of preparing it on every write.
 */
public final class MemberListDaoImpl implements MemberDao {
  /**
   * Shared by every method here. The write methods open and close transactions on it, and the read
   * methods run their queries through it and register their LiveData with its invalidation
   * tracker.
   */
  public final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE statement once per entity. Its 17 placeholders are filled by bind
   * in the order of the column list, so adding or moving a column means changing the query text
   * and the bind positions together.
   */
  public final EntityInsertionAdapter<MemberListT> __insertionAdapterOfMemberListT;

  /**
   * Runs the UPDATE OR REPLACE statement for one entity. Its bind fills 18 placeholders: the 17
   * column values, then memberId a second time for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<MemberListT> __updateAdapterOfMemberListT;

  /**
   * Holds the unfiltered delete used by deleteAll. A statement acquired from it must be released
   * after use, so the next caller can reuse the compiled SQL instead of preparing it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders. No SQL is compiled or run at this point, because each
   * adapter prepares its statement the first time it is acquired.
   */
  public MemberListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the SQL text and the per-entity bind. The base
    // class then handles acquiring, executing and releasing the shared statement for each insert.
    this.__insertionAdapterOfMemberListT = new EntityInsertionAdapter<MemberListT>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing one on a primary key or
        // unique column deletes the old row before inserting. Re-inserting a member with the same
        // key therefore overwrites every column instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `member_list` (`memberId`,`fbMemberRefId`,`parentId`,`appType`,`refId`,`toId`,`toName`,`designation`,`userId`,`ownerId`,`isSync`,`status`,`memberType`,`memberStatus`,`lastUpdateTime`,`serverLatestTime`,`isComp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the placeholders in the same order as the column list. Text fields, and the
      // converted date, get bindNull when they are absent. appType, isSync, lastUpdateTime and
      // isComp go straight through bindLong with no null branch. For example, a member whose
      // toName is null stores SQL NULL at position 7, and the read methods turn that back into a
      // null field.
      @Override
      public void bind(SupportSQLiteStatement stmt, MemberListT value) {
        // Placeholder indexes are 1-based. Position 1 is memberId because memberId is the first
        // name in the column list above.
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
        }
        if (value.getFbMemberRefId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFbMemberRefId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        // appType sits at position 4, between parentId and refId, matching its place in the column
        // list. If it moved here but not in the SQL, every later value would land in the wrong
        // column.
        stmt.bindLong(4, value.getAppType());
        if (value.getRefId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefId());
        }
        if (value.getToId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToId());
        }
        if (value.getToName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToName());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesignation());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwnerId());
        }
        // isSync is bound at position 11, as a number with no null case, just like appType.
        stmt.bindLong(11, value.getIsSync());
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getMemberType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMemberType());
        }
        if (value.getMemberStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMemberStatus());
        }
        // lastUpdateTime goes in as a long at position 15. Every read method sorts on this column
        // in descending order, so the value written here decides which row those reads list first.
        stmt.bindLong(15, value.getLastUpdateTime());
        // serverLatestTime is stored as the string DateConverters produces. If the converter
        // returns null, position 16 gets SQL NULL, and the read side later passes that null back
        // into stringToDate.
        final String _tmp = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        // isComp is the 17th and last value. The two reads filtered by toId that also use isComp
        // != 1 hide every row written here with isComp equal to 1.
        stmt.bindLong(17, value.getIsComp());
      }
    };
    // The delete adapter is built but never kept; no method here deletes single rows.
    new EntityDeletionOrUpdateAdapter<MemberListT>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `member_list` WHERE `memberId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemberListT value) {
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
        }
      }
    };
    // UPDATE OR REPLACE changes only a row whose memberId already matches. If no row matches,
    // nothing is written and no row is added, so a member that is not stored yet has to go through
    // insertAll instead.
    this.__updateAdapterOfMemberListT = new EntityDeletionOrUpdateAdapter<MemberListT>(__db) {
      @Override
      public String createQuery() {
        // The OR REPLACE conflict clause applies when the new values clash with a different row on
        // a unique column. In that case the other row is deleted so the update can proceed.
        return "UPDATE OR REPLACE `member_list` SET `memberId` = ?,`fbMemberRefId` = ?,`parentId` = ?,`appType` = ?,`refId` = ?,`toId` = ?,`toName` = ?,`designation` = ?,`userId` = ?,`ownerId` = ?,`isSync` = ?,`status` = ?,`memberType` = ?,`memberStatus` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ?,`isComp` = ? WHERE `memberId` = ?";
      }

      // Binds positions 1 to 17 exactly as the insert adapter does, then appends memberId at
      // position 18 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, MemberListT value) {
        // memberId is written back into its own column here. Because the WHERE clause matches on
        // the same value, this leaves the key unchanged.
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
        }
        if (value.getFbMemberRefId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFbMemberRefId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        // appType and the other numeric fields use bindLong, mirroring the insert bind, so a row
        // that is updated and a row that is inserted store identical column types.
        stmt.bindLong(4, value.getAppType());
        if (value.getRefId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRefId());
        }
        if (value.getToId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToId());
        }
        if (value.getToName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToName());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesignation());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwnerId());
        }
        // isSync at position 11 is overwritten on every update, so whatever value the entity
        // carries replaces the stored one.
        stmt.bindLong(11, value.getIsSync());
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getMemberType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMemberType());
        }
        if (value.getMemberStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMemberStatus());
        }
        stmt.bindLong(15, value.getLastUpdateTime());
        // The date is converted the same way as on insert, so the strings stored in
        // serverLatestTime keep one format whichever path wrote them.
        final String _tmp = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        stmt.bindLong(17, value.getIsComp());
        // Position 18 reads the same getter as position 1, so the WHERE clause targets the row
        // with the entity's current memberId. Setting a different memberId on the object and then
        // calling update aims at that other id rather than renaming the original row. Example:
        // memberId "m7" fills both positions 1 and 18, and only the row keyed m7 is rewritten.
        if (value.getMemberId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMemberId());
        }
      }
    };
    // Built but never kept; no method here runs this statement.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from member_list where memberId = ?";
        return _query;
      }
    };
    // Removes every row because there is no WHERE clause. The statement takes no arguments, so it
    // can be executed as soon as it is acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from member_list";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row written by this call. An empty list runs no
   * insert and commits an empty transaction.
   */
  @Override
  public void insertAll(final List<MemberListT> members) {
    // Fails fast if the calling thread is already inside a coroutine-based Room transaction,
    // because this method opens its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the try block, so the finally block only ends a transaction
    // that was actually begun.
    __db.beginTransaction();
    try {
      // The Iterable form of insert acquires the shared statement once, binds and executes it for
      // each element in list order, then releases it.
      __insertionAdapterOfMemberListT.insert(members);
      // Marking the transaction successful is what lets endTransaction commit. An exception from
      // insert jumps past this line, and the batch is discarded.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, so the transaction never stays open on this thread. After a
      // commit, Room's invalidation tracker sees the change to member_list and the LiveData
      // queries in this class recompute.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one stored member inside a transaction. The changed-row count from handle is not
   * returned, so a member missing from the table passes through with no row written and no signal
   * to the caller.
   */
  @Override
  public void update(final MemberListT member) {
    // Same guard as in insertAll: this is a blocking write and must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the UPDATE. Because it runs inside the open
      // transaction, the change commits only once the transaction is marked successful.
      __updateAdapterOfMemberListT.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction here either commits the update or rolls it back. Either way the
      // thread is left with no transaction open.
      __db.endTransaction();
    }
  }

  /**
   * Empties member_list in one transaction. Every LiveData query in this class then recomputes to
   * an empty list, or to null for the single-row and date lookups.
   */
  @Override
  public void deleteAll() {
    // Checked before acquiring the statement, so a rejected call never takes the shared statement
    // out of its holder.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction. Because the release sits in the finally block, the shared statement goes
    // back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed. The count is not used here, and an
      // already empty table simply removes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing last, after the transaction has ended, keeps the statement out of other callers'
      // hands while this delete is still in flight.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Builds a LiveData list of rows that have the given refId and appType and a memberStatus of 1,
   * with the newest lastUpdateTime first. Nothing runs until the LiveData is observed, and it
   * reruns after every change to member_list.
   */
  @Override
  public LiveData<List<MemberListT>> getMembersByRef(final String refId, final int appType) {
    // A null refId binds SQL NULL. In SQL, refId = NULL is never true, so that call yields an
    // empty list rather than the rows whose refId is null.
    final String _sql = "SELECT * FROM member_list where refId = ? AND appType = ? AND memberStatus = 1 ORDER BY lastUpdateTime DESC ";
    // acquire takes a pooled query object sized for 2 arguments. The finalize method below returns
    // it to the pool once this Callable is no longer reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Strings are bound with a null branch because bindString cannot carry a Java null, while SQL
    // NULL can.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    // Indexes are 1-based and follow the order of the ? marks in the SQL, not the order of the
    // method parameters. appType is the second marker here, so it takes index 2.
    _statement.bindLong(_argIndex, appType);
    // The table array lists what the tracker watches. Passing false for inTransaction means each
    // recompute runs the query without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<List<MemberListT>>() {
      @Override
      public List<MemberListT> call() {
        // Runs the bound statement with no cursor copy and no cancellation signal. This happens on
        // the tracker's background executor each time the LiveData recomputes, and the same bound
        // arguments are reused for every rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per run, before the loop starts. A column missing
          // from the result throws here instead of letting a read use a wrong position. SELECT *
          // returns all 17 entity columns.
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFbMemberRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbMemberRefId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          // The list is presized to the row count. With no matching rows the loop body never runs,
          // and an empty list, not null, is delivered to observers.
          final List<MemberListT> _result = new ArrayList<MemberListT>(_cursor.getCount());
          // Each row becomes a fresh MemberListT, so the list holds no shared instances between
          // rows or between reruns.
          while(_cursor.moveToNext()) {
            final MemberListT _item;
            _item = new MemberListT();
            final String _tmpMemberId;
            // Every nullable text column is checked with isNull before it is read, so an absent
            // value stays null instead of passing through getString.
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpFbMemberRefId;
            if (_cursor.isNull(_cursorIndexOfFbMemberRefId)) {
              _tmpFbMemberRefId = null;
            } else {
              _tmpFbMemberRefId = _cursor.getString(_cursorIndexOfFbMemberRefId);
            }
            _item.setFbMemberRefId(_tmpFbMemberRefId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final int _tmpAppType;
            // appType, isSync, lastUpdateTime and isComp are read as primitives with no isNull
            // check, matching how the write side always binds them with bindLong.
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _item.setAppType(_tmpAppType);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _item.setRefId(_tmpRefId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _item.setToName(_tmpToName);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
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
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _item.setMemberType(_tmpMemberType);
            final String _tmpMemberStatus;
            if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
              _tmpMemberStatus = null;
            } else {
              _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            }
            _item.setMemberStatus(_tmpMemberStatus);
            final long _tmpLastUpdateTime;
            // lastUpdateTime is read with getLong, keeping the full 64-bit range that the write
            // side stored.
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpServerLatestTime;
            // A String holder collects the raw column value first, because the entity setter takes
            // a Date and the conversion needs that text.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // The stored string goes back through DateConverters, including when the column is
            // NULL and the holder is null.
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            final int _tmpIsComp;
            _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
            _item.setIsComp(_tmpIsComp);
            // Rows are appended in cursor order, so the list keeps the ORDER BY sequence.
            _result.add(_item);
          }
          // The first element has the largest lastUpdateTime. Rows that tie on lastUpdateTime come
          // back in an order the SQL leaves unspecified.
          return _result;
        } finally {
          // The cursor is closed in the finally block, so a failure while mapping, such as a
          // missing column, does not leave it open.
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is garbage-collected. The query has to stay
      // bound until then, because every recompute of the LiveData reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches a single member for the given refId, appType and toId, also excluding rows whose
   * isComp is 1. When several rows match, only the one with the largest lastUpdateTime is used.
   */
  @Override
  public LiveData<MemberListT> getMemberByRefAndTo(final String refId, final int appType,
      final String toId) {
    // No LIMIT is applied, so the whole matching set is fetched. Only the first row of the ordered
    // result is mapped, and the rest are skipped.
    final String _sql = "SELECT * FROM member_list where refId = ? AND appType = ? AND toId = ? AND memberStatus = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    _argIndex = 3;
    // toId binds at index 3, after appType. A null toId makes the test toId = NULL, which matches
    // nothing, so the LiveData then delivers null.
    if (toId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toId);
    }
    // The element type is a single MemberListT, so the tracker emits one object per recompute
    // rather than a list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<MemberListT>() {
      @Override
      public MemberListT call() {
        // Each time member_list changes, the query runs again with the same three arguments, and
        // the LiveData emits the newest match.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFbMemberRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbMemberRefId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          final MemberListT _result;
          // moveToFirst is false on an empty result. In that case the LiveData emits null rather
          // than an empty object, and observers need to handle that null.
          if(_cursor.moveToFirst()) {
            // A new object is built on every recompute, so observers receive a fresh instance
            // after each change to the table.
            _result = new MemberListT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _result.setMemberId(_tmpMemberId);
            final String _tmpFbMemberRefId;
            if (_cursor.isNull(_cursorIndexOfFbMemberRefId)) {
              _tmpFbMemberRefId = null;
            } else {
              _tmpFbMemberRefId = _cursor.getString(_cursorIndexOfFbMemberRefId);
            }
            _result.setFbMemberRefId(_tmpFbMemberRefId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result.setParentId(_tmpParentId);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _result.setAppType(_tmpAppType);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _result.setRefId(_tmpRefId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _result.setToId(_tmpToId);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _result.setToName(_tmpToName);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _result.setDesignation(_tmpDesignation);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _result.setIsSync(_tmpIsSync);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _result.setMemberType(_tmpMemberType);
            final String _tmpMemberStatus;
            if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
              _tmpMemberStatus = null;
            } else {
              _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            }
            _result.setMemberStatus(_tmpMemberStatus);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _result.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _result.setServerLatestTime(_tmpServerLatestTime);
            final int _tmpIsComp;
            _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
            _result.setIsComp(_tmpIsComp);
          } else {
            // Reached when no row passes the filters, including when refId or toId was null.
            _result = null;
          }
          // Holds either the newest matching row or null. No other row in the result affects the
          // value.
          return _result;
        } finally {
          // Closing in the finally block also covers the branch where no row was read.
          _cursor.close();
        }
      }

      // Keeps the three-argument query bound for the life of the LiveData, then hands it back to
      // the pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches one active member that matches memberType, refId, appType and toId, newest
   * lastUpdateTime first. Unlike getMemberByRefAndTo, it does not filter on isComp, so a row with
   * isComp 1 can be returned.
   */
  @Override
  public LiveData<MemberListT> getMemberByTypeAndTo(final String refId, final int appType,
      final String toId, final String memberType) {
    // memberType comes first in the WHERE clause, so it takes index 1 even though it is the last
    // method parameter. refId, appType and toId follow at indexes 2, 3 and 4.
    final String _sql = "SELECT * FROM member_list where memberType =? AND refId = ? AND appType = ? AND toId = ? AND memberStatus = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Index 1 binds memberType. Reordering the SQL conditions without reordering these binds would
    // compare each column against the wrong argument.
    if (memberType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberType);
    }
    _argIndex = 2;
    // refId moves to index 2 here because memberType occupies index 1.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 3;
    // appType is still bound as a long; only its index shifts, to 3.
    _statement.bindLong(_argIndex, appType);
    _argIndex = 4;
    if (toId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toId);
    }
    // The result is a single nullable member, tracked on member_list just like the other reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<MemberListT>() {
      @Override
      public MemberListT call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFbMemberRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbMemberRefId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          final MemberListT _result;
          // Only the first row of the ordered result is mapped. When nothing matches, the result
          // is null, and that null is what observers receive.
          if(_cursor.moveToFirst()) {
            _result = new MemberListT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _result.setMemberId(_tmpMemberId);
            final String _tmpFbMemberRefId;
            if (_cursor.isNull(_cursorIndexOfFbMemberRefId)) {
              _tmpFbMemberRefId = null;
            } else {
              _tmpFbMemberRefId = _cursor.getString(_cursorIndexOfFbMemberRefId);
            }
            _result.setFbMemberRefId(_tmpFbMemberRefId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result.setParentId(_tmpParentId);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _result.setAppType(_tmpAppType);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _result.setRefId(_tmpRefId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _result.setToId(_tmpToId);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _result.setToName(_tmpToName);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _result.setDesignation(_tmpDesignation);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _result.setIsSync(_tmpIsSync);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _result.setMemberType(_tmpMemberType);
            final String _tmpMemberStatus;
            if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
              _tmpMemberStatus = null;
            } else {
              _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            }
            _result.setMemberStatus(_tmpMemberStatus);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _result.setLastUpdateTime(_tmpLastUpdateTime);
            // The date needs a conversion step that the plain text and number fields do not.
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is the only field that goes through a converter. Every other field
            // copies straight from the cursor type into the matching setter.
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _result.setServerLatestTime(_tmpServerLatestTime);
            final int _tmpIsComp;
            _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
            _result.setIsComp(_tmpIsComp);
          } else {
            // A null here means no member matched all four filters.
            _result = null;
          }
          // The mapped member, or null, becomes the next value emitted by the LiveData.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the four-argument query back to the pool once the Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same filters as getMemberByRefAndTo, including isComp != 1, but delivers every
   * matching row as a list ordered by lastUpdateTime descending instead of only the first one.
   */
  @Override
  public LiveData<List<MemberListT>> getMembersByRefAndTo(final String refId, final int appType,
      final String toId) {
    // isComp != 1 keeps rows whose isComp is 0 or any other value, and excludes only exactly 1.
    // Example: rows with isComp 0, 1 and 2 under the same refId, appType and toId yield the rows
    // with 0 and 2.
    final String _sql = "SELECT * FROM member_list where refId = ? AND appType = ? AND toId = ? AND memberStatus = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    _argIndex = 3;
    // With a null toId the comparison cannot be true, so the delivered list is empty rather than
    // null.
    if (toId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toId);
    }
    // The list LiveData recomputes on any write to member_list, even one that touches rows outside
    // these filters.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<List<MemberListT>>() {
      @Override
      public List<MemberListT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFbMemberRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbMemberRefId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          // An empty list is delivered when nothing matches, which is how this list query differs
          // from the single-row variant, which delivers null.
          final List<MemberListT> _result = new ArrayList<MemberListT>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call lands on row one and the
          // loop ends after the last row.
          while(_cursor.moveToNext()) {
            final MemberListT _item;
            _item = new MemberListT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpFbMemberRefId;
            if (_cursor.isNull(_cursorIndexOfFbMemberRefId)) {
              _tmpFbMemberRefId = null;
            } else {
              _tmpFbMemberRefId = _cursor.getString(_cursorIndexOfFbMemberRefId);
            }
            _item.setFbMemberRefId(_tmpFbMemberRefId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _item.setAppType(_tmpAppType);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _item.setRefId(_tmpRefId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _item.setToName(_tmpToName);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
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
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _item.setMemberType(_tmpMemberType);
            final String _tmpMemberStatus;
            if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
              _tmpMemberStatus = null;
            } else {
              _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            }
            _item.setMemberStatus(_tmpMemberStatus);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            // Same date handling as in the other mappers, so every query yields the same Date for
            // a given stored string.
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            final int _tmpIsComp;
            _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
            _item.setIsComp(_tmpIsComp);
            _result.add(_item);
          }
          // The list preserves the descending lastUpdateTime order from the SQL.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled three-argument query when the Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists active members for a refId and appType, restricted to one memberType. Here the SQL puts
   * refId first, so the arguments bind in the same order the parameters are declared.
   */
  @Override
  public LiveData<List<MemberListT>> getMembersByRefAndType(final String refId, final int appType,
      final String memberType) {
    // memberStatus = 1 is fixed in the SQL, so members with any other status never appear,
    // whatever arguments are passed.
    final String _sql = "SELECT * FROM member_list where refId = ? AND appType = ? AND memberType = ? AND memberStatus = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    _argIndex = 3;
    // memberType binds at index 3. A null memberType matches no row, because = never equals NULL
    // in SQL.
    if (memberType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberType);
    }
    // Observed like the other list queries: each change to member_list reruns the select with the
    // three bound arguments.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<List<MemberListT>>() {
      @Override
      public List<MemberListT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFbMemberRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbMemberRefId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          // The list is sized from the cursor count, and an empty result gives an empty list.
          final List<MemberListT> _result = new ArrayList<MemberListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MemberListT _item;
            _item = new MemberListT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpFbMemberRefId;
            if (_cursor.isNull(_cursorIndexOfFbMemberRefId)) {
              _tmpFbMemberRefId = null;
            } else {
              _tmpFbMemberRefId = _cursor.getString(_cursorIndexOfFbMemberRefId);
            }
            _item.setFbMemberRefId(_tmpFbMemberRefId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _item.setAppType(_tmpAppType);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _item.setRefId(_tmpRefId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _item.setToName(_tmpToName);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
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
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _item.setMemberType(_tmpMemberType);
            final String _tmpMemberStatus;
            if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
              _tmpMemberStatus = null;
            } else {
              _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            }
            _item.setMemberStatus(_tmpMemberStatus);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            final int _tmpIsComp;
            _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
            _item.setIsComp(_tmpIsComp);
            _result.add(_item);
          }
          // Returned in descending lastUpdateTime order, with every column copied into a new
          // entity.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back once the LiveData's Callable is no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the same rows as getMembersByRefAndType given the same arguments. Only the order of
   * the conditions in the WHERE clause differs, which changes the bind indexes but not the result.
   */
  @Override
  public LiveData<List<MemberListT>> getMembersByType(final String refId, final int appType,
      final String memberType) {
    // memberType is the first marker here, so this method binds it first, unlike
    // getMembersByRefAndType.
    final String _sql = "SELECT * FROM member_list where memberType =? AND refId = ? AND appType = ? AND memberStatus = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // memberType binds at index 1 and refId at index 2, the reverse of getMembersByRefAndType, to
    // follow this SQL text.
    if (memberType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberType);
    }
    _argIndex = 2;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, appType);
    // The tracker watches member_list, so inserts, updates and deleteAll all trigger a recompute.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<List<MemberListT>>() {
      @Override
      public List<MemberListT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFbMemberRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbMemberRefId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          // An empty result yields an empty list, never null.
          final List<MemberListT> _result = new ArrayList<MemberListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MemberListT _item;
            _item = new MemberListT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpFbMemberRefId;
            if (_cursor.isNull(_cursorIndexOfFbMemberRefId)) {
              _tmpFbMemberRefId = null;
            } else {
              _tmpFbMemberRefId = _cursor.getString(_cursorIndexOfFbMemberRefId);
            }
            _item.setFbMemberRefId(_tmpFbMemberRefId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _item.setAppType(_tmpAppType);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _item.setRefId(_tmpRefId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _item.setToName(_tmpToName);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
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
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _item.setMemberType(_tmpMemberType);
            final String _tmpMemberStatus;
            if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
              _tmpMemberStatus = null;
            } else {
              _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            }
            _item.setMemberStatus(_tmpMemberStatus);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            final int _tmpIsComp;
            _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
            _item.setIsComp(_tmpIsComp);
            _result.add(_item);
          }
          // The order is newest lastUpdateTime first, the same as in the other member lists.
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

  /**
   * Lists active members whose parentId equals the given id, for one appType, newest first. It
   * does not look at refId, so it can gather rows from several refIds under the same parent.
   */
  @Override
  public LiveData<List<MemberListT>> getChildMembers(final String parentId, final int appType) {
    // The filter is parentId rather than refId, but memberStatus = 1 and the lastUpdateTime
    // ordering match the other list queries.
    final String _sql = "SELECT * FROM member_list where parentId = ? AND appType = ? AND memberStatus = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null parentId finds no rows, including rows whose parentId column is itself NULL, because
    // the comparison uses = rather than IS.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    // Each change to member_list reruns this parent lookup with the same bound parentId and
    // appType.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<List<MemberListT>>() {
      @Override
      public List<MemberListT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFbMemberRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbMemberRefId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          // With no matching children the loop body never runs, and an empty list is emitted.
          final List<MemberListT> _result = new ArrayList<MemberListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MemberListT _item;
            _item = new MemberListT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpFbMemberRefId;
            if (_cursor.isNull(_cursorIndexOfFbMemberRefId)) {
              _tmpFbMemberRefId = null;
            } else {
              _tmpFbMemberRefId = _cursor.getString(_cursorIndexOfFbMemberRefId);
            }
            _item.setFbMemberRefId(_tmpFbMemberRefId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _item.setAppType(_tmpAppType);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _item.setRefId(_tmpRefId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _item.setToName(_tmpToName);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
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
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _item.setMemberType(_tmpMemberType);
            final String _tmpMemberStatus;
            if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
              _tmpMemberStatus = null;
            } else {
              _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            }
            _item.setMemberStatus(_tmpMemberStatus);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            final int _tmpIsComp;
            _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
            _item.setIsComp(_tmpIsComp);
            _result.add(_item);
          }
          // Children come back newest first by lastUpdateTime.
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

  /**
   * Lists active members for a refId whose appType equals either of two values. The parentheses
   * keep the OR inside the appType test, so the refId and memberStatus filters still apply to both
   * alternatives.
   */
  @Override
  public LiveData<List<MemberListT>> getActiveMembers(final String refId, final int activeAppType,
      final int activeScreenAppType) {
    // Without the parentheses, AND binds tighter than OR, and the clause would read as (refId and
    // the first appType) or (the second appType and memberStatus 1). Rows of the second type would
    // then match from any refId, and rows of the first type regardless of status.
    final String _sql = "SELECT * FROM member_list where refId = ? AND (appType = ? OR appType =?) AND memberStatus = 1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    // activeAppType fills the first appType marker at index 2.
    _statement.bindLong(_argIndex, activeAppType);
    _argIndex = 3;
    // Passing the same value for both app types gives the same rows as a single appType filter. If
    // the two values differ, rows of both types interleave by lastUpdateTime.
    _statement.bindLong(_argIndex, activeScreenAppType);
    // The combined rows of both app types come back as one list, sorted on lastUpdateTime alone.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<List<MemberListT>>() {
      @Override
      public List<MemberListT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfFbMemberRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbMemberRefId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfMemberStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "memberStatus");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          // An empty list is delivered when neither app type has an active member under this
          // refId.
          final List<MemberListT> _result = new ArrayList<MemberListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MemberListT _item;
            _item = new MemberListT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpFbMemberRefId;
            if (_cursor.isNull(_cursorIndexOfFbMemberRefId)) {
              _tmpFbMemberRefId = null;
            } else {
              _tmpFbMemberRefId = _cursor.getString(_cursorIndexOfFbMemberRefId);
            }
            _item.setFbMemberRefId(_tmpFbMemberRefId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _item.setAppType(_tmpAppType);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _item.setRefId(_tmpRefId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _item.setToName(_tmpToName);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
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
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item.setIsSync(_tmpIsSync);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _item.setMemberType(_tmpMemberType);
            final String _tmpMemberStatus;
            if (_cursor.isNull(_cursorIndexOfMemberStatus)) {
              _tmpMemberStatus = null;
            } else {
              _tmpMemberStatus = _cursor.getString(_cursorIndexOfMemberStatus);
            }
            _item.setMemberStatus(_tmpMemberStatus);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            final int _tmpIsComp;
            _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
            _item.setIsComp(_tmpIsComp);
            _result.add(_item);
          }
          // Rows of the two app types are not grouped; only lastUpdateTime decides their order.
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

  /**
   * Watches the largest stored serverLatestTime for a refId and appType and delivers it as a Date.
   * It looks at all such rows, regardless of memberStatus or isComp.
   */
  @Override
  public LiveData<Date> getLatestServerTime(final String refId, final int appType) {
    // The sort compares the stored values, which the write side binds as strings. The top row is
    // therefore the latest time only if DateConverters writes strings that sort in time order.
    // NULL sorts below any value in SQLite, so with DESC a row that has a time wins over rows
    // without one.
    final String _sql = "SELECT member_list.serverLatestTime FROM member_list where refId = ? AND appType = ? ORDER BY serverLatestTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    // The element type is Date, so observers receive one value per recompute, or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<Date>() {
      @Override
      public Date call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Date _result;
          // If no row matches, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            // Index 0 is used directly because the query selects a single column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // If the top row's column is NULL, which happens only when no matching row has a time,
            // null is passed into stringToDate.
            _result = DateConverters.stringToDate(_tmp);
          } else {
            _result = null;
          }
          // The converted date of the single row that LIMIT 1 keeps, or null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the two-argument query to the pool once the Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same lookup as getLatestServerTime, but keyed on parentId instead of refId. It reports the
   * newest server time among all rows under one parent and appType.
   */
  @Override
  public LiveData<Date> getLatestServerTimeByParent(final String parentId, final int appType) {
    // The same textual ordering rule applies: the DESC sort on serverLatestTime compares the
    // stored strings.
    final String _sql = "SELECT member_list.serverLatestTime FROM member_list where parentId = ? AND appType = ? ORDER BY serverLatestTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null parentId matches nothing, so the LiveData then delivers null.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_list"}, false, new Callable<Date>() {
      @Override
      public Date call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Date _result;
          // An empty result and a top row with a NULL time both end in a null or converted value,
          // never an exception.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // The single selected column holds the stored date string, which converts back to a
            // Date.
            _result = DateConverters.stringToDate(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query for this parent lookup once the Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists no classes, so no converter instance has to be supplied for this DAO. DateConverters is
   * called here only through static methods, which need no instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
