/*
 * Serves the delivery-status rows of one chat from the chat_messages_delivery table as LiveData
 * that Room recomputes whenever that table changes. observeStatusByChatId binds the chat id into a
 * pooled statement once. It then registers a Callable with the database's invalidation tracker.
 * Each time the Callable runs, it turns every cursor row into a ChatDeliveryStatusT, converting
 * the stored users string back into a list. The statement is released back to the pool only when
 * that Callable is finalized.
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

import jalvilia.roomdb.tables.ChatDeliveryStatusT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.StringListConverter;

@SuppressWarnings("unchecked")
public final class ChatDeliveryStatusDaoImpl implements ChatDeliveryStatusDao {
  /**
   * Database that runs every query here; its invalidation tracker decides when the LiveData from
   * observeStatusByChatId reruns its query.
   */
  public final RoomDatabase __db;

  public ChatDeliveryStatusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<ChatDeliveryStatusT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_messages_delivery` (`users`,`chatDelId`,`stId`,`isGrp`,`grpCount`,`lastUpdateTime`,`chatId`,`userId`,`ownerId`,`toId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDeliveryStatusT value) {
        final String _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getChatDelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatDelId());
        }
        stmt.bindLong(3, value.getStId());
        stmt.bindLong(4, value.getIsGrp());
        stmt.bindLong(5, value.getGrpCount());
        stmt.bindLong(6, value.getLastUpdateTime());
        if (value.getChatId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChatId());
        }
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
        if (value.getToId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ChatDeliveryStatusT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `chat_messages_delivery` SET `users` = ?,`chatDelId` = ?,`stId` = ?,`isGrp` = ?,`grpCount` = ?,`lastUpdateTime` = ?,`chatId` = ?,`userId` = ?,`ownerId` = ?,`toId` = ? WHERE `chatDelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDeliveryStatusT value) {
        final String _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getChatDelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatDelId());
        }
        stmt.bindLong(3, value.getStId());
        stmt.bindLong(4, value.getIsGrp());
        stmt.bindLong(5, value.getGrpCount());
        stmt.bindLong(6, value.getLastUpdateTime());
        if (value.getChatId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChatId());
        }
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
        if (value.getToId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToId());
        }
        if (value.getChatDelId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChatDelId());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  from chat_messages_delivery";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_messages_delivery WHERE chatDelId = ?";
        return _query;
      }
    };
  }

  /**
   * Emits a fresh list of all rows whose chatId equals the argument, once when observed and again
   * after each write to chat_messages_delivery. A null chatId is bound as SQL NULL, and `chatId =
   * NULL` is never true in SQL, so observers then always get an empty list.
   */
  @Override
  public LiveData<List<ChatDeliveryStatusT>> observeStatusByChatId(final String chatId) {
    final String _sql = "SELECT * FROM chat_messages_delivery where chatId =?";
    // The 1 is the number of arguments. The statement is bound once here, outside the Callable, so
    // every rerun reuses the same bound chatId instead of binding it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    // The table-name array tells the tracker which table's changes trigger a rerun. Passing false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_messages_delivery"}, false, new Callable<List<ChatDeliveryStatusT>>() {
      @Override
      public List<ChatDeliveryStatusT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop. If a column
          // is absent, getColumnIndexOrThrow throws, and the finally block still closes the
          // cursor.
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfChatDelId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatDelId");
          final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(_cursor, "stId");
          final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrp");
          final int _cursorIndexOfGrpCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grpCount");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          // The cursor's row count only presizes the list. A query that matches no rows returns an
          // empty list rather than null.
          final List<ChatDeliveryStatusT> _result = new ArrayList<ChatDeliveryStatusT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatDeliveryStatusT _item;
            _item = new ChatDeliveryStatusT();
            final String _tmp;
            // The users list is stored as a single string column. A database NULL is passed
            // through as null to StringListConverter.toStringList, and a non-null value is read as
            // text first.
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            _item.setUsers(StringListConverter.toStringList(_tmp));
            final String _tmpChatDelId;
            if (_cursor.isNull(_cursorIndexOfChatDelId)) {
              _tmpChatDelId = null;
            } else {
              _tmpChatDelId = _cursor.getString(_cursorIndexOfChatDelId);
            }
            _item.setChatDelId(_tmpChatDelId);
            // These four numeric columns are read straight into the entity without a null check.
            // lastUpdateTime uses getLong so that values wider than an int keep their full range.
            _item.setStId(_cursor.getInt(_cursorIndexOfStId));
            _item.setIsGrp(_cursor.getInt(_cursorIndexOfIsGrp));
            _item.setGrpCount(_cursor.getInt(_cursorIndexOfGrpCount));
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            _item.setChatId(_tmpChatId);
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
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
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

  /**
   * Returns an empty list, so Room supplies no converter instances to this DAO.
   * StringListConverter is only ever called through static methods here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
