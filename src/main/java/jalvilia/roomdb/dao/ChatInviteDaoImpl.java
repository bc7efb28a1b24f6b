/*
 * Stores and reads chat_invite rows through Room: an insertion adapter writes each ChatInviteT
 * with INSERT OR REPLACE, an update adapter rewrites the row matched on chatInviteId, and a shared
 * DELETE statement empties the table. The two read methods bind a user id into a LIKE query and
 * hand a Callable to Room's invalidation tracker, so the returned LiveData reruns the query
 * whenever chat_invite changes. Each bind method must fill placeholders in the same order as the
 * columns in its SQL. The invite list and the date pass through StringListConverter and
 * DateConverters on both write and read, so stored text and object fields stay in one form.
 */
package jalvilia.roomdb.dao;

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

import jalvilia.roomdb.tables.ChatInviteT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatInviteDaoImpl implements ChatInviteDao {
  // Database that every statement, transaction and LiveData query in this class runs against.
  public final RoomDatabase __db;

  // Binds one ChatInviteT per row into the INSERT OR REPLACE statement, so a row whose key already
  // exists is deleted and written again rather than failing.
  public final EntityInsertionAdapter<ChatInviteT> __insertionAdapterOfChatInviteT;

  // Binds the nine SET values plus the chatInviteId used in the WHERE clause, ten placeholders in
  // all.
  public final EntityDeletionOrUpdateAdapter<ChatInviteT> __updateAdapterOfChatInviteT;

  // Reusable DELETE statement; deleteAll acquires it and must release it so later calls can use it
  // again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatInviteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatInviteT = new EntityInsertionAdapter<ChatInviteT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_invite` (`chatInviteId`,`userId`,`ownerId`,`senderId`,`receiverId`,`createdBy`,`inviteUsers`,`inviteStatus`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatInviteT value) {
        // Each nullable string is bound as SQL NULL rather than passed on as null, which the
        // String bind call would not take.
        if (value.getChatInviteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatInviteId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderId());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedBy());
        }
        // The invite user list is stored as one text column; findLiveByUserId later searches this
        // text with LIKE, so its form decides what a user-id search matches.
        final String _tmp = StringListConverter.fromStringList(value.getInviteUsers());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getInviteStatus());
        // The date is stored as text, so the serverLatestTime ordering in the queries is text
        // ordering of whatever DateConverters produces.
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfChatInviteT = new EntityDeletionOrUpdateAdapter<ChatInviteT>(__db) {
      @Override
      public String createQuery() {
        // chatInviteId is both set and used as the match key; since it is set to the same value it
        // matched on, the row keeps its key, and if no row has that id nothing changes.
        return "UPDATE OR REPLACE `chat_invite` SET `chatInviteId` = ?,`userId` = ?,`ownerId` = ?,`senderId` = ?,`receiverId` = ?,`createdBy` = ?,`inviteUsers` = ?,`inviteStatus` = ?,`serverLatestTime` = ? WHERE `chatInviteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatInviteT value) {
        if (value.getChatInviteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatInviteId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderId());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiverId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedBy());
        }
        final String _tmp = StringListConverter.fromStringList(value.getInviteUsers());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getInviteStatus());
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // Placeholder 10 is the WHERE key; it repeats placeholder 1, so an invite with a null id
        // matches no row, because NULL never equals anything in SQL.
        if (value.getChatInviteId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChatInviteId());
        }
      }
    };
    // Built once here and compiled when first acquired, then reused by every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE  from chat_invite";
        return _query;
      }
    };
    // Delete-by-id statement; created but never kept or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM chat_invite WHERE chatInviteId = ?";
        return _query;
      }
    };
  }

  // Reports no converter instances; the converters in this class are called only through static
  // methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<ChatInviteT> chatInviteTs) {
    // Throws if called from inside a suspending transaction, where this blocking transaction could
    // not nest.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction, so a failure on any row rolls back the whole list;
      // an empty list commits with no change.
      __insertionAdapterOfChatInviteT.insert(chatInviteTs);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception; without setTransactionSuccessful having been reached, the
      // transaction is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChatInviteT>> findLiveByUserId(final String userId) {
    // Substring match on the stored invite list text: with userId "ab" a row matches if "ab"
    // appears anywhere in inviteUsers, and SQLite LIKE ignores ASCII case.
    final String _sql = "SELECT * FROM chat_invite where inviteUsers like '%'||?||'%' order by serverLatestTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId makes '%'||NULL||'%' evaluate to NULL, so LIKE matches no row and the LiveData
    // emits an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The false flag runs the query outside a transaction; Room reruns the Callable whenever
    // chat_invite is written, and the bound statement is shared by every rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_invite"}, false, new Callable<List<ChatInviteT>>() {
      @Override
      public List<ChatInviteT> call() throws Exception {
        // Each rerun opens a new cursor on the same bound statement and closes it in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatInviteId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatInviteId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfInviteUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUsers");
          final int _cursorIndexOfInviteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteStatus");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          // Column lookups throw if the table lacks a column; the list is sized to the row count,
          // and no match gives an empty list, not null.
          final List<ChatInviteT> _result = new ArrayList<ChatInviteT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatInviteT _item;
            _item = new ChatInviteT();
            final String _tmpChatInviteId;
            if (_cursor.isNull(_cursorIndexOfChatInviteId)) {
              _tmpChatInviteId = null;
            } else {
              _tmpChatInviteId = _cursor.getString(_cursorIndexOfChatInviteId);
            }
            _item.setChatInviteId(_tmpChatInviteId);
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
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            _item.setSenderId(_tmpSenderId);
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            _item.setReceiverId(_tmpReceiverId);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInviteUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInviteUsers);
            }
            // Reverses the write-side conversion, turning the stored text back into the invite
            // user list.
            _item.setInviteUsers(StringListConverter.toStringList(_tmp));
            _item.setInviteStatus(_cursor.getInt(_cursorIndexOfInviteStatus));
            final Date _tmpServerLatestTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // Called even when the column is NULL, so DateConverters decides what a missing time
            // becomes.
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
            _item.setServerLatestTime(_tmpServerLatestTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is collected, because reruns keep reusing
      // it after each call returns.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ChatInviteT> findLiveFirstByUserId(final String userId) {
    // The same query as findLiveByUserId with no LIMIT; only the first row is read, which is the
    // one with the greatest serverLatestTime text.
    final String _sql = "SELECT * FROM chat_invite where inviteUsers like '%'||?||'%' order by serverLatestTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_invite"}, false, new Callable<ChatInviteT>() {
      @Override
      public ChatInviteT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatInviteId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatInviteId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfInviteUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteUsers");
          final int _cursorIndexOfInviteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteStatus");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final ChatInviteT _result;
          // moveToFirst is false when nothing matches, including a null userId.
          if(_cursor.moveToFirst()) {
            _result = new ChatInviteT();
            final String _tmpChatInviteId;
            if (_cursor.isNull(_cursorIndexOfChatInviteId)) {
              _tmpChatInviteId = null;
            } else {
              _tmpChatInviteId = _cursor.getString(_cursorIndexOfChatInviteId);
            }
            _result.setChatInviteId(_tmpChatInviteId);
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
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            _result.setSenderId(_tmpSenderId);
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            _result.setReceiverId(_tmpReceiverId);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _result.setCreatedBy(_tmpCreatedBy);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInviteUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInviteUsers);
            }
            _result.setInviteUsers(StringListConverter.toStringList(_tmp));
            _result.setInviteStatus(_cursor.getInt(_cursorIndexOfInviteStatus));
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
            // The LiveData emits null rather than an empty object when no invite matches.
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts so the same compiled DELETE
    // is reused across calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in one statement; Room's invalidation tracker then reruns both LiveData
      // queries, which emit an empty list and null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so a thrown delete does not leave
      // the shared statement held.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void update(final ChatInviteT chatInviteT) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity and runs UPDATE OR REPLACE; the count of changed rows is discarded, so an
      // invite with no matching row passes silently.
      __updateAdapterOfChatInviteT.handle(chatInviteT);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
