/*
 * Implements the install-report contract on a RoomDatabase by binding entity fields into prepared
 * SQLite statements and mapping cursor rows back into AppInstallReportT objects. insertReports
 * sends the whole list through one insertion adapter inside one transaction, so a batch commits
 * together or rolls back together. getAllReports wraps its query in LiveData from the invalidation
 * tracker, which reruns the query after app_install_report changes. The constructor also builds an
 * update adapter and two delete statements.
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

import jalvilia.roomdb.tables.AppInstallReportT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppInstallReportDaoImpl implements AppInstallReportDao {
  /**
   * The database every statement and transaction runs on; the LiveData callable in getAllReports
   * queries this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the binding of one entity to it; insertReports hands it
   * the whole list.
   */
  public final EntityInsertionAdapter<AppInstallReportT> __insertionAdapterOfAppInstallReportT;

  public AppInstallReportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInstallReportT = new EntityInsertionAdapter<AppInstallReportT>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow this column order. OR REPLACE makes SQLite delete a row that
        // clashes on a uniqueness constraint before inserting the new one, so a report already
        // stored for the same key is overwritten rather than failing.
        return "INSERT OR REPLACE INTO `app_install_report` (`userId`,`self`,`totalUsers`,`install`,`notYetInstall`,`unInstall`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInstallReportT value) {
        // Placeholder indexes start at 1 and must match the column list above. Nullable strings
        // bind SQL NULL explicitly instead of passing null to bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getSelf() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelf());
        }
        // The four counts are bound with bindLong, and getAllReports reads them back with getInt.
        stmt.bindLong(3, value.getTotalUsers());
        stmt.bindLong(4, value.getInstall());
        stmt.bindLong(5, value.getNotYetInstall());
        stmt.bindLong(6, value.getUnInstall());
      }
    };
    new EntityDeletionOrUpdateAdapter<AppInstallReportT>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: six for the SET list and a seventh for the WHERE key.
        return "UPDATE OR REPLACE `app_install_report` SET `userId` = ?,`self` = ?,`totalUsers` = ?,`install` = ?,`notYetInstall` = ?,`unInstall` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInstallReportT value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getSelf() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelf());
        }
        stmt.bindLong(3, value.getTotalUsers());
        stmt.bindLong(4, value.getInstall());
        stmt.bindLong(5, value.getNotYetInstall());
        stmt.bindLong(6, value.getUnInstall());
        // Index 7 binds userId again for the WHERE clause, so the row updated is the one whose key
        // equals the entity's userId. A null userId binds NULL, and in SQL `userId = NULL` matches
        // no row.
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  from app_install_report";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_install_report WHERE userId = ?";
        return _query;
      }
    };
  }

  /**
   * The list is empty because every column maps directly to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertReports(List<AppInstallReportT> list) {
    // Runs before the transaction opens, so a call from inside a suspending transaction fails
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    // One transaction covers every row in the list. An empty list commits nothing. If insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows already
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppInstallReportT.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even when insert throws, which would
      // otherwise leave it open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AppInstallReportT>> getAllReports() {
    final String _sql = "SELECT * FROM app_install_report";
    // Takes zero bind arguments. The query comes from a pool and is kept for the LiveData's
    // lifetime, because the callable reruns it after each invalidation. It goes back to the pool
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only app_install_report. A committed change to that table marks the
    // LiveData stale, and call runs again to post a fresh list. The false argument means the query
    // does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_install_report"}, false, new Callable<List<AppInstallReportT>>() {
      @Override
      public List<AppInstallReportT> call() throws Exception {
        // The cursor is read in place rather than copied, and it is closed in finally whether
        // mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop. A missing column throws
          // here instead of returning bad data.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
          final int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsers");
          final int _cursorIndexOfInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "install");
          final int _cursorIndexOfNotYetInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "notYetInstall");
          final int _cursorIndexOfUnInstall = CursorUtil.getColumnIndexOrThrow(_cursor, "unInstall");
          // Sized to the row count. An empty table gives an empty list, never null.
          final List<AppInstallReportT> _result = new ArrayList<AppInstallReportT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppInstallReportT _item;
            _item = new AppInstallReportT();
            final String _tmpUserId;
            // NULL text stays Java null instead of being read through getString.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpSelf;
            if (_cursor.isNull(_cursorIndexOfSelf)) {
              _tmpSelf = null;
            } else {
              _tmpSelf = _cursor.getString(_cursorIndexOfSelf);
            }
            _item.setSelf(_tmpSelf);
            final int _tmpTotalUsers;
            _tmpTotalUsers = _cursor.getInt(_cursorIndexOfTotalUsers);
            _item.setTotalUsers(_tmpTotalUsers);
            final int _tmpInstall;
            _tmpInstall = _cursor.getInt(_cursorIndexOfInstall);
            _item.setInstall(_tmpInstall);
            final int _tmpNotYetInstall;
            _tmpNotYetInstall = _cursor.getInt(_cursorIndexOfNotYetInstall);
            _item.setNotYetInstall(_tmpNotYetInstall);
            final int _tmpUnInstall;
            _tmpUnInstall = _cursor.getInt(_cursorIndexOfUnInstall);
            _item.setUnInstall(_tmpUnInstall);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query statement when the callable is garbage collected, since no call
      // site after the query can release it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
