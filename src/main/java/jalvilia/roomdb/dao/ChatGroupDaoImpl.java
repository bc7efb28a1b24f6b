/*
 * Stores and reads rows of the chat_group table through Room. Writes take two routes: insertAll
 * and update pass whole ChatGroupT objects to adapters that bind sixteen columns in a fixed order,
 * while deleteAll and deleteByGroupId reuse shared compiled statements that are acquired before
 * and released after their transaction. Reads take two forms: the two observe methods return
 * LiveData that reruns its query whenever the invalidation tracker reports a change to chat_group,
 * and getPagedByRoomChatType returns a factory of limit/offset page sources. The users and
 * adminsList lists are flattened into one string each by StringListConverter on the way in and
 * rebuilt on the way out.
 */
package jalvilia.roomdb.dao;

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

import jalvilia.roomdb.tables.ChatGroupT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.StringListConverter;

/**
 * Implements ChatGroupDao against one RoomDatabase; every adapter and statement below is bound to
 * that database, so the instance must not be shared across databases.
 */
public final class ChatGroupDaoImpl implements ChatGroupDao {
  /**
   * Database used for transactions, queries and invalidation tracking by every method here,
   * including the callables and page sources that outlive the calling method.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole ChatGroupT rows with INSERT OR REPLACE: a new row that clashes with an existing
   * one on a unique or primary-key constraint removes the old row instead of failing.
   */
  public final EntityInsertionAdapter<ChatGroupT> __insertionAdapterOfChatGroupT;

  /**
   * Rewrites an existing row located by its groupId; Room builds and caches the compiled statement
   * from createQuery.
   */
  public final EntityDeletionOrUpdateAdapter<ChatGroupT> __updateAdapterOfChatGroupT;

  /**
   * One compiled DELETE of every row, reused across calls; acquire and release around each use
   * keep concurrent callers from sharing a statement mid-execution.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled DELETE with a single groupId placeholder, rebound on each call to deleteByGroupId.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  public ChatGroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatGroupT = new EntityInsertionAdapter<ChatGroupT>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders map by position to the column list, so bind must fill index 1
        // with groupId, index 16 with adminsList and so on; adding or reordering a column means
        // changing both places together.
        return "INSERT OR REPLACE INTO `chat_group` (`groupId`,`lastUpdateTime`,`createdDate`,`isRoomChat`,`contactsCount`,`status`,`appType`,`groupName`,`senderName`,`userId`,`ivrShortCode`,`ownerId`,`isDynamic`,`wmGroupId`,`users`,`adminsList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupT value) {
        // Object-typed fields are checked for null first and sent as SQL NULL, because bindString
        // cannot take a null value.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        // Primitive fields cannot be null and are bound straight as 64-bit integers, with int
        // getters widened to long.
        stmt.bindLong(2, value.getLastUpdateTime());
        stmt.bindLong(3, value.getCreatedDate());
        stmt.bindLong(4, value.getIsRoomChat());
        stmt.bindLong(5, value.getContactsCount());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getAppType());
        if (value.getGroupName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupName());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        if (value.getIvrShortCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIvrShortCode());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOwnerId());
        }
        if (value.getIsDynamic() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsDynamic());
        }
        if (value.getWmGroupId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWmGroupId());
        }
        // The users list is turned into one string before binding; if the converter gives null,
        // the column is stored as NULL, and the read paths below hand that value back to
        // toStringList.
        final String _tmp;
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = StringListConverter.fromStringList(value.getAdminsList());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfChatGroupT = new EntityDeletionOrUpdateAdapter<ChatGroupT>(__db) {
      @Override
      public String createQuery() {
        // Index 17 is the WHERE key, bound to the same groupId as index 1, so a row is found and
        // rewritten under its current id. OR REPLACE removes any other row that the new values
        // would clash with on a unique constraint instead of aborting.
        return "UPDATE OR REPLACE `chat_group` SET `groupId` = ?,`lastUpdateTime` = ?,`createdDate` = ?,`isRoomChat` = ?,`contactsCount` = ?,`status` = ?,`appType` = ?,`groupName` = ?,`senderName` = ?,`userId` = ?,`ivrShortCode` = ?,`ownerId` = ?,`isDynamic` = ?,`wmGroupId` = ?,`users` = ?,`adminsList` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatGroupT value) {
        // Positions 1 to 16 are bound exactly as the insertion adapter binds them, to match the
        // SET list.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        stmt.bindLong(2, value.getLastUpdateTime());
        stmt.bindLong(3, value.getCreatedDate());
        stmt.bindLong(4, value.getIsRoomChat());
        stmt.bindLong(5, value.getContactsCount());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getAppType());
        if (value.getGroupName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupName());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        if (value.getIvrShortCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIvrShortCode());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOwnerId());
        }
        if (value.getIsDynamic() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsDynamic());
        }
        if (value.getWmGroupId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWmGroupId());
        }
        final String _tmp;
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = StringListConverter.fromStringList(value.getAdminsList());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        // A null groupId binds NULL here; groupId = NULL is never true in SQL, so such an object
        // matches no row and nothing changes.
        if (value.getGroupId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGroupId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this removes every group regardless of status, appType or isRoomChat.
        final String _query = "DELETE  from chat_group";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on groupId only; status is not checked, so rows with any status are removed.
        final String _query = "DELETE FROM chat_group WHERE groupId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts a list of rows; each one goes through the INSERT OR REPLACE statement above.
   */
  @Override
  public void insertAll(final List<ChatGroupT> chatGroupInvite) {
    // Room check that fails straight away if this blocking call is made inside a suspending
    // (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted inside one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole list, so a
      // list of 50 either lands in full or not at all.
      __insertionAdapterOfChatGroupT.insert(chatGroupInvite);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed, and committed or rolled back,
      // even when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Updates one row by groupId inside its own transaction.
   */
  @Override
  public void update(final ChatGroupT ChatGroupT) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object and runs the UPDATE; the number of changed rows it reports is not
      // passed back to the caller.
      __updateAdapterOfChatGroupT.handle(ChatGroupT);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and is given back in the finally block
    // after endTransaction, so it returns to the shared slot even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByGroupId(final String groupId) {
    // Deletes the one row with the given groupId, if there is one.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
    int _argIndex = 1;
    // A null groupId is bound as NULL; because groupId = NULL is never true, the call then deletes
    // nothing.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction so the statement is not reused while its
      // transaction is still open.
      __preparedStmtOfDeleteByGroupId.release(_stmt);
    }
  }

  /**
   * Observes the active group (status 1) that has the given wmGroupId and appType; the LiveData
   * emits null while no such row exists.
   */
  @Override
  public LiveData<ChatGroupT> observeByWmGroupAndAppType(final String wmGroupId,
      final int appType) {
    // status is fixed at 1 in the SQL, so rows with any other status are never emitted, whatever
    // the arguments.
    final String _sql = "SELECT * FROM chat_group where wmGroupId =? and status =1 and appType =?";
    // Takes a pooled query object sized for two arguments; the bindings are set once here and
    // reused on every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (wmGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wmGroupId);
    }
    // appType goes to the second placeholder; for example, a call with ("w1", 3) runs the query
    // with wmGroupId = 'w1' and appType = 3.
    _argIndex = 2;
    _statement.bindLong(_argIndex, appType);
    // The callable runs off the main thread when the LiveData is active and again each time
    // chat_group is invalidated by a write through this database. The false flag runs each read
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group"}, false, new Callable<ChatGroupT>() {
      @Override
      public ChatGroupT call() throws Exception {
        // Runs the bound query with no cancellation signal; the cursor is closed in the finally
        // block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and a missing column throws rather
          // than reading the wrong field; this keeps SELECT * correct whatever the physical column
          // order.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfIsRoomChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoomChat");
          final int _cursorIndexOfContactsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIvrShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ivrShortCode");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamic");
          final int _cursorIndexOfWmGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "wmGroupId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfAdminsList = CursorUtil.getColumnIndexOrThrow(_cursor, "adminsList");
          final ChatGroupT _result;
          // Only the first row is read. If several active rows share this wmGroupId and appType,
          // which one is emitted depends on SQLite's row order, since the query has no ORDER BY;
          // with no rows, null is emitted.
          if(_cursor.moveToFirst()) {
            _result = new ChatGroupT();
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final long _tmpLastUpdateTime;
            // Numeric columns are read with getLong or getInt to match the primitive setters, with
            // no null check.
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _result.setLastUpdateTime(_tmpLastUpdateTime);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _result.setCreatedDate(_tmpCreatedDate);
            final int _tmpIsRoomChat;
            _tmpIsRoomChat = _cursor.getInt(_cursorIndexOfIsRoomChat);
            _result.setIsRoomChat(_tmpIsRoomChat);
            final int _tmpContactsCount;
            _tmpContactsCount = _cursor.getInt(_cursorIndexOfContactsCount);
            _result.setContactsCount(_tmpContactsCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _result.setAppType(_tmpAppType);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result.setGroupName(_tmpGroupName);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _result.setSenderName(_tmpSenderName);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpIvrShortCode;
            if (_cursor.isNull(_cursorIndexOfIvrShortCode)) {
              _tmpIvrShortCode = null;
            } else {
              _tmpIvrShortCode = _cursor.getString(_cursorIndexOfIvrShortCode);
            }
            _result.setIvrShortCode(_tmpIvrShortCode);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpIsDynamic;
            if (_cursor.isNull(_cursorIndexOfIsDynamic)) {
              _tmpIsDynamic = null;
            } else {
              _tmpIsDynamic = _cursor.getString(_cursorIndexOfIsDynamic);
            }
            _result.setIsDynamic(_tmpIsDynamic);
            final String _tmpWmGroupId;
            if (_cursor.isNull(_cursorIndexOfWmGroupId)) {
              _tmpWmGroupId = null;
            } else {
              _tmpWmGroupId = _cursor.getString(_cursorIndexOfWmGroupId);
            }
            _result.setWmGroupId(_tmpWmGroupId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            // The stored text is turned back into a list, including the null case when the column
            // is NULL.
            _result.setUsers(StringListConverter.toStringList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAdminsList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAdminsList);
            }
            _result.setAdminsList(StringListConverter.toStringList(_tmp_1));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including exceptions thrown while mapping.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because every
      // rerun after an invalidation needs the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes the active group (status 1) with the given groupId; it emits null when that group is
   * absent or has another status, and emits again after each change to chat_group.
   */
  @Override
  public LiveData<ChatGroupT> observeByGroupId(final String chatGroupId) {
    final String _sql = "SELECT * FROM chat_group where groupId =? and status =1";
    // One argument slot; a null chatGroupId binds NULL, so the query matches nothing and the
    // LiveData emits null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatGroupId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_group"}, false, new Callable<ChatGroupT>() {
      @Override
      public ChatGroupT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfIsRoomChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRoomChat");
          final int _cursorIndexOfContactsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIvrShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ivrShortCode");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndexOrThrow(_cursor, "isDynamic");
          final int _cursorIndexOfWmGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "wmGroupId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfAdminsList = CursorUtil.getColumnIndexOrThrow(_cursor, "adminsList");
          final ChatGroupT _result;
          // With no matching row the result is null, so observers must handle null both before the
          // group exists and after it is deleted or leaves status 1.
          if(_cursor.moveToFirst()) {
            _result = new ChatGroupT();
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _result.setLastUpdateTime(_tmpLastUpdateTime);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _result.setCreatedDate(_tmpCreatedDate);
            final int _tmpIsRoomChat;
            _tmpIsRoomChat = _cursor.getInt(_cursorIndexOfIsRoomChat);
            _result.setIsRoomChat(_tmpIsRoomChat);
            final int _tmpContactsCount;
            _tmpContactsCount = _cursor.getInt(_cursorIndexOfContactsCount);
            _result.setContactsCount(_tmpContactsCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            _result.setAppType(_tmpAppType);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result.setGroupName(_tmpGroupName);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _result.setSenderName(_tmpSenderName);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpIvrShortCode;
            if (_cursor.isNull(_cursorIndexOfIvrShortCode)) {
              _tmpIvrShortCode = null;
            } else {
              _tmpIvrShortCode = _cursor.getString(_cursorIndexOfIvrShortCode);
            }
            _result.setIvrShortCode(_tmpIvrShortCode);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpIsDynamic;
            if (_cursor.isNull(_cursorIndexOfIsDynamic)) {
              _tmpIsDynamic = null;
            } else {
              _tmpIsDynamic = _cursor.getString(_cursorIndexOfIsDynamic);
            }
            _result.setIsDynamic(_tmpIsDynamic);
            final String _tmpWmGroupId;
            if (_cursor.isNull(_cursorIndexOfWmGroupId)) {
              _tmpWmGroupId = null;
            } else {
              _tmpWmGroupId = _cursor.getString(_cursorIndexOfWmGroupId);
            }
            _result.setWmGroupId(_tmpWmGroupId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            _result.setUsers(StringListConverter.toStringList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAdminsList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAdminsList);
            }
            _result.setAdminsList(StringListConverter.toStringList(_tmp_1));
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

  /**
   * Builds page sources over the active groups (status 1) whose isRoomChat equals roomChatType.
   */
  @Override
  public DataSource.Factory<Integer, ChatGroupT> getPagedByRoomChatType(final int roomChatType) {
    // There is no ORDER BY, so the order of groups across pages is SQLite's row order and can
    // change between invalidations.
    final String _sql = "SELECT *  FROM chat_group where isRoomChat =? and status =1";
    // One pooled query is bound here and shared by every page source that the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, roomChatType);
    // Each call to create gives a new LimitOffsetDataSource over the same statement; after
    // chat_group changes the old source is invalidated and the pager asks the factory for a new
    // one.
    return new DataSource.Factory<Integer, ChatGroupT>() {
      @Override
      public LimitOffsetDataSource<ChatGroupT> create() {
        // The arguments are the database, the bound query, false to read outside a transaction,
        // true to register an invalidation observer, and the table to watch. Room wraps the query
        // with LIMIT and OFFSET, so loading 20 items from position 40 reads rows 41 to 60 of the
        // result.
        return new LimitOffsetDataSource<ChatGroupT>(__db, _statement, false, true, "chat_group") {
          @Override
          public List<ChatGroupT> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfIsRoomChat = CursorUtil.getColumnIndexOrThrow(cursor, "isRoomChat");
            final int _cursorIndexOfContactsCount = CursorUtil.getColumnIndexOrThrow(cursor, "contactsCount");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "appType");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
            final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfIvrShortCode = CursorUtil.getColumnIndexOrThrow(cursor, "ivrShortCode");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfIsDynamic = CursorUtil.getColumnIndexOrThrow(cursor, "isDynamic");
            final int _cursorIndexOfWmGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "wmGroupId");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfAdminsList = CursorUtil.getColumnIndexOrThrow(cursor, "adminsList");
            // The list is sized from the cursor's row count so adding the rows of one page causes
            // no resizing.
            final List<ChatGroupT> _item = new ArrayList<ChatGroupT>(cursor.getCount());
            // The cursor starts before its first row, so moveToNext both advances and tells when
            // the page is done; an empty page gives an empty list, not null.
            while(cursor.moveToNext()) {
              final ChatGroupT _item_1;
              _item_1 = new ChatGroupT();
              final String _tmpGroupId;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
              }
              _item_1.setGroupId(_tmpGroupId);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item_1.setLastUpdateTime(_tmpLastUpdateTime);
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item_1.setCreatedDate(_tmpCreatedDate);
              final int _tmpIsRoomChat;
              _tmpIsRoomChat = cursor.getInt(_cursorIndexOfIsRoomChat);
              _item_1.setIsRoomChat(_tmpIsRoomChat);
              final int _tmpContactsCount;
              _tmpContactsCount = cursor.getInt(_cursorIndexOfContactsCount);
              _item_1.setContactsCount(_tmpContactsCount);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item_1.setStatus(_tmpStatus);
              final int _tmpAppType;
              _tmpAppType = cursor.getInt(_cursorIndexOfAppType);
              _item_1.setAppType(_tmpAppType);
              final String _tmpGroupName;
              if (cursor.isNull(_cursorIndexOfGroupName)) {
                _tmpGroupName = null;
              } else {
                _tmpGroupName = cursor.getString(_cursorIndexOfGroupName);
              }
              _item_1.setGroupName(_tmpGroupName);
              final String _tmpSenderName;
              if (cursor.isNull(_cursorIndexOfSenderName)) {
                _tmpSenderName = null;
              } else {
                _tmpSenderName = cursor.getString(_cursorIndexOfSenderName);
              }
              _item_1.setSenderName(_tmpSenderName);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item_1.setUserId(_tmpUserId);
              final String _tmpIvrShortCode;
              if (cursor.isNull(_cursorIndexOfIvrShortCode)) {
                _tmpIvrShortCode = null;
              } else {
                _tmpIvrShortCode = cursor.getString(_cursorIndexOfIvrShortCode);
              }
              _item_1.setIvrShortCode(_tmpIvrShortCode);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item_1.setOwnerId(_tmpOwnerId);
              final String _tmpIsDynamic;
              if (cursor.isNull(_cursorIndexOfIsDynamic)) {
                _tmpIsDynamic = null;
              } else {
                _tmpIsDynamic = cursor.getString(_cursorIndexOfIsDynamic);
              }
              _item_1.setIsDynamic(_tmpIsDynamic);
              final String _tmpWmGroupId;
              if (cursor.isNull(_cursorIndexOfWmGroupId)) {
                _tmpWmGroupId = null;
              } else {
                _tmpWmGroupId = cursor.getString(_cursorIndexOfWmGroupId);
              }
              _item_1.setWmGroupId(_tmpWmGroupId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              _item_1.setUsers(StringListConverter.toStringList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfAdminsList)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfAdminsList);
              }
              // Each row is mapped column by column exactly as in the observe methods, then
              // appended in cursor order.
              _item_1.setAdminsList(StringListConverter.toStringList(_tmp_1));
              _item.add(_item_1);
            }
            return _item;
          }
        };
      }
    };
  }

  /**
   * Reports no type-converter classes for this DAO, even though StringListConverter is used,
   * because its static methods are called directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
