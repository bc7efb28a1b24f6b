/*
 * Implements the drill-report contract on a RoomDatabase for chat_messages_delivery_drill. It
 * writes lists of ChatDeliveryDrillReportT through an INSERT OR REPLACE adapter in one
 * transaction. It reads every row into LiveData that refreshes when the table changes, and it
 * clears the table with a shared DELETE statement. The constructor also builds an update adapter
 * and a keyed delete statement.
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

import jalvilia.roomdb.tables.ChatDeliveryDrillReportT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatDeliveryDrillDaoImpl implements ChatDeliveryDrillDao {
  /**
   * The database every statement, transaction and LiveData query here runs on.
   */
  public final RoomDatabase __db;

  /**
   * Holds the insert text and the binding of one report to it; used by insertDrillReports.
   */
  public final EntityInsertionAdapter<ChatDeliveryDrillReportT> __insertionAdapterOfChatDeliveryDrillReportT;

  /**
   * A reusable DELETE statement. acquire and release must be paired around each use, as
   * deleteAllDrillReports does.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllDrillReports;

  public ChatDeliveryDrillDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatDeliveryDrillReportT = new EntityInsertionAdapter<ChatDeliveryDrillReportT>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders in this column order. OR REPLACE overwrites a stored row that clashes
        // on a uniqueness constraint instead of failing.
        return "INSERT OR REPLACE INTO `chat_messages_delivery_drill` (`userId`,`self`,`totalUsers`,`delivered`,`completed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDeliveryDrillReportT value) {
        // Only userId can be NULL here. The other four fields, self included, are numeric and
        // bound with bindLong.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getSelf());
        stmt.bindLong(3, value.getTotalUsers());
        stmt.bindLong(4, value.getDelivered());
        stmt.bindLong(5, value.getCompleted());
      }
    };
    new EntityDeletionOrUpdateAdapter<ChatDeliveryDrillReportT>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder repeats userId for the WHERE clause, so the row updated is the one
        // keyed by the entity's own userId.
        return "UPDATE OR REPLACE `chat_messages_delivery_drill` SET `userId` = ?,`self` = ?,`totalUsers` = ?,`delivered` = ?,`completed` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDeliveryDrillReportT value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getSelf());
        stmt.bindLong(3, value.getTotalUsers());
        stmt.bindLong(4, value.getDelivered());
        stmt.bindLong(5, value.getCompleted());
        // A null userId binds NULL, and `userId = NULL` matches no row in SQL.
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDrillReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  from chat_messages_delivery_drill";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_messages_delivery_drill WHERE userId = ?";
        return _query;
      }
    };
  }

  /**
   * The list is empty because every column is a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertDrillReports(List<ChatDeliveryDrillReportT> list) {
    // Runs before any transaction opens, so a call from inside a suspending transaction fails
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction. If any insert throws, endTransaction in
    // finally rolls back all rows written so far, and an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatDeliveryDrillReportT.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChatDeliveryDrillReportT>> observeDrillReports() {
    final String _sql = "SELECT * FROM chat_messages_delivery_drill";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns call whenever a committed change touches chat_messages_delivery_drill, so clearing or
    // inserting reports updates observers without another call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_messages_delivery_drill"}, false, new Callable<List<ChatDeliveryDrillReportT>>() {
      @Override
      public List<ChatDeliveryDrillReportT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once before the loop. A missing column throws
          // rather than misreading data.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
          final int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsers");
          final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          // Sized to the row count. No rows gives an empty list, never null.
          final List<ChatDeliveryDrillReportT> _result = new ArrayList<ChatDeliveryDrillReportT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatDeliveryDrillReportT _item;
            _item = new ChatDeliveryDrillReportT();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final int _tmpSelf;
            // Unlike the install report, self is an int column here and is read with getInt.
            _tmpSelf = _cursor.getInt(_cursorIndexOfSelf);
            _item.setSelf(_tmpSelf);
            final int _tmpTotalUsers;
            _tmpTotalUsers = _cursor.getInt(_cursorIndexOfTotalUsers);
            _item.setTotalUsers(_tmpTotalUsers);
            final int _tmpDelivered;
            _tmpDelivered = _cursor.getInt(_cursorIndexOfDelivered);
            _item.setDelivered(_tmpDelivered);
            final int _tmpCompleted;
            _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
            _item.setCompleted(_tmpCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query statement when the callable is collected, since the LiveData may
      // rerun it at any time before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllDrillReports() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and returned in finally, so it is
    // handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDrillReports.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; on an empty table it changes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is free for the next call only once
      // this one has finished.
      __preparedStmtOfDeleteAllDrillReports.release(_stmt);
    }
  }
}
