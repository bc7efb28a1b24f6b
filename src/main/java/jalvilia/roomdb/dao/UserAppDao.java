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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import jalvilia.roomdb.tables.AppsListT;
import taskmanager.roomdb.converters.DateConverters;

/**
 * Room code for UserAppsDao: row mapping, statements and adapters for its queries.
 */
public final class UserAppDao implements UserAppsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppsListT> __insertionAdapterOfAppsListT;
  private final EntityDeletionOrUpdateAdapter<AppsListT> __updateAdapterOfAppsListT;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfClearDefaultStatus;
  private final SharedSQLiteStatement __preparedStmtOfUpdateDefaultStatus;

  public UserAppDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppsListT = new EntityInsertionAdapter<AppsListT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_apps` (`appId`,`appType`,`dOrder`,`actionType`,`defaultStatus`,`isRecording`,`isVideo`,`isGps`,`appName`,`packageName`,`mobIcon`,`appDesc`,`isActive`,`instalType`,`appLink`,`webIcon`,`appCategory`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppsListT value) {
        __bindAppsListT(stmt, value);
      }
    };
    this.__updateAdapterOfAppsListT = new EntityDeletionOrUpdateAdapter<AppsListT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `user_apps` SET `appId` = ?,`appType` = ?,`dOrder` = ?,`actionType` = ?,`defaultStatus` = ?,`isRecording` = ?,`isVideo` = ?,`isGps` = ?,`appName` = ?,`packageName` = ?,`mobIcon` = ?,`appDesc` = ?,`isActive` = ?,`instalType` = ?,`appLink` = ?,`webIcon` = ?,`appCategory` = ?,`serverLatestTime` = ? WHERE `appId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppsListT value) {
        __bindAppsListT(stmt, value);
        if (value.getAppId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAppId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  from user_apps";
        return _query;
      }
    };
    this.__preparedStmtOfClearDefaultStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_apps SET defaultStatus =0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDefaultStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_apps SET defaultStatus =? where appId=?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public void clearDefaultStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDefaultStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDefaultStatus.release(_stmt);
    }
  }

  @Override
  public void updateDefaultStatus(final int status, final String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefaultStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex++;
    if (appId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDefaultStatus.release(_stmt);
    }
  }

  @Override
  public void insertApps(final List<AppsListT> mAppList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppsListT.insert(mAppList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateApp(final AppsListT app) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppsListT.handle(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<AppsListT> observeActiveByPackage(final String pName) {
    final String _sql = "SELECT * FROM user_apps WHERE packageName = ? AND isActive =1 ORDER BY dOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_apps"}, false, new Callable<AppsListT>() {
      @Override
      public AppsListT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AppsListT _result;
          if (_cursor.moveToFirst()) {
            _result = __readAppsListT(_cursor);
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
  public LiveData<List<AppsListT>> observeAppsByPackage(final String pName) {
    final String _sql = "SELECT * FROM user_apps WHERE packageName = ? ORDER BY dOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_apps"}, false, new Callable<List<AppsListT>>() {
      @Override
      public List<AppsListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AppsListT> _result = new ArrayList<AppsListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readAppsListT(_cursor));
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
  public AppsListT findActiveByPackage(final String pName) {
    final String _sql = "SELECT *  FROM user_apps WHERE packageName = ? AND isActive =1 ORDER BY dOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AppsListT _result;
      if (_cursor.moveToFirst()) {
        _result = __readAppsListT(_cursor);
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
  public LiveData<AppsListT> observeDefault() {
    final String _sql = "SELECT *  FROM user_apps WHERE (defaultStatus =1) ORDER BY dOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_apps"}, false, new Callable<AppsListT>() {
      @Override
      public AppsListT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AppsListT _result;
          if (_cursor.moveToFirst()) {
            _result = __readAppsListT(_cursor);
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
  public AppsListT findDefault() {
    final String _sql = "SELECT *  FROM user_apps WHERE (defaultStatus =1) ORDER BY dOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AppsListT _result;
      if (_cursor.moveToFirst()) {
        _result = __readAppsListT(_cursor);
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
  public LiveData<AppsListT> findActiveApp(final String pName, final String pName1) {
    final String _sql = "SELECT * FROM user_apps WHERE (packageName = ? OR packageName =?) AND isActive =1 ORDER BY dOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pName);
    }
    _argIndex++;
    if (pName1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pName1);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_apps"}, false, new Callable<AppsListT>() {
      @Override
      public AppsListT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AppsListT _result;
          if (_cursor.moveToFirst()) {
            _result = __readAppsListT(_cursor);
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
  public AppsListT findByOrder(final int order) {
    final String _sql = "SELECT *  FROM user_apps WHERE dOrder =? ORDER BY dOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AppsListT _result;
      if (_cursor.moveToFirst()) {
        _result = __readAppsListT(_cursor);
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
  public LiveData<List<AppsListT>> getActiveApps(final String active) {
    final String _sql = "SELECT * FROM user_apps WHERE isActive = ? ORDER BY dOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (active == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, active);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_apps"}, false, new Callable<List<AppsListT>>() {
      @Override
      public List<AppsListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AppsListT> _result = new ArrayList<AppsListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readAppsListT(_cursor));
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
  public LiveData<List<AppsListT>> observeActiveApps(final String active) {
    final String _sql = "SELECT * FROM user_apps WHERE isActive = ? ORDER BY dOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (active == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, active);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_apps"}, false, new Callable<List<AppsListT>>() {
      @Override
      public List<AppsListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AppsListT> _result = new ArrayList<AppsListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readAppsListT(_cursor));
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
  public LiveData<List<AppsListT>> observeAllApps() {
    final String _sql = "SELECT * FROM user_apps ORDER BY dOrder ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_apps"}, false, new Callable<List<AppsListT>>() {
      @Override
      public List<AppsListT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AppsListT> _result = new ArrayList<AppsListT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__readAppsListT(_cursor));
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void __bindAppsListT(SupportSQLiteStatement stmt, AppsListT value) {
    if (value.getAppId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getAppId());
    }
    stmt.bindLong(2, value.getAppType());
    stmt.bindLong(3, value.getDOrder());
    stmt.bindLong(4, value.getActionType());
    stmt.bindLong(5, value.getDefaultStatus());
    stmt.bindLong(6, value.getIsRecording());
    stmt.bindLong(7, value.getIsVideo());
    stmt.bindLong(8, value.getIsGps());
    if (value.getAppName() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getAppName());
    }
    if (value.getPackageName() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPackageName());
    }
    if (value.getMobIcon() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getMobIcon());
    }
    if (value.getAppDesc() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getAppDesc());
    }
    if (value.getIsActive() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getIsActive());
    }
    if (value.getInstalType() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getInstalType());
    }
    if (value.getAppLink() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getAppLink());
    }
    if (value.getWebIcon() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getWebIcon());
    }
    if (value.getAppCategory() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getAppCategory());
    }
    final String _tmpServerLatestTime = DateConverters.dateToString(value.getServerLatestTime());
    if (_tmpServerLatestTime == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, _tmpServerLatestTime);
    }
  }

  private static AppsListT __readAppsListT(Cursor cursor) {
    final AppsListT _item = new AppsListT();
    final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "appType");
    final int _cursorIndexOfDOrder = CursorUtil.getColumnIndexOrThrow(cursor, "dOrder");
    final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(cursor, "actionType");
    final int _cursorIndexOfDefaultStatus = CursorUtil.getColumnIndexOrThrow(cursor, "defaultStatus");
    final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(cursor, "isRecording");
    final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(cursor, "isVideo");
    final int _cursorIndexOfIsGps = CursorUtil.getColumnIndexOrThrow(cursor, "isGps");
    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
    final int _cursorIndexOfMobIcon = CursorUtil.getColumnIndexOrThrow(cursor, "mobIcon");
    final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(cursor, "appDesc");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
    final int _cursorIndexOfInstalType = CursorUtil.getColumnIndexOrThrow(cursor, "instalType");
    final int _cursorIndexOfAppLink = CursorUtil.getColumnIndexOrThrow(cursor, "appLink");
    final int _cursorIndexOfWebIcon = CursorUtil.getColumnIndexOrThrow(cursor, "webIcon");
    final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(cursor, "appCategory");
    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
    _item.setAppId(cursor.isNull(_cursorIndexOfAppId) ? null : cursor.getString(_cursorIndexOfAppId));
    _item.setAppType(cursor.getInt(_cursorIndexOfAppType));
    _item.setDOrder(cursor.getInt(_cursorIndexOfDOrder));
    _item.setActionType(cursor.getInt(_cursorIndexOfActionType));
    _item.setDefaultStatus(cursor.getInt(_cursorIndexOfDefaultStatus));
    _item.setIsRecording(cursor.getInt(_cursorIndexOfIsRecording));
    _item.setIsVideo(cursor.getInt(_cursorIndexOfIsVideo));
    _item.setIsGps(cursor.getInt(_cursorIndexOfIsGps));
    _item.setAppName(cursor.isNull(_cursorIndexOfAppName) ? null : cursor.getString(_cursorIndexOfAppName));
    _item.setPackageName(cursor.isNull(_cursorIndexOfPackageName) ? null : cursor.getString(_cursorIndexOfPackageName));
    _item.setMobIcon(cursor.isNull(_cursorIndexOfMobIcon) ? null : cursor.getString(_cursorIndexOfMobIcon));
    _item.setAppDesc(cursor.isNull(_cursorIndexOfAppDesc) ? null : cursor.getString(_cursorIndexOfAppDesc));
    _item.setIsActive(cursor.isNull(_cursorIndexOfIsActive) ? null : cursor.getString(_cursorIndexOfIsActive));
    _item.setInstalType(cursor.isNull(_cursorIndexOfInstalType) ? null : cursor.getString(_cursorIndexOfInstalType));
    _item.setAppLink(cursor.isNull(_cursorIndexOfAppLink) ? null : cursor.getString(_cursorIndexOfAppLink));
    _item.setWebIcon(cursor.isNull(_cursorIndexOfWebIcon) ? null : cursor.getString(_cursorIndexOfWebIcon));
    _item.setAppCategory(cursor.isNull(_cursorIndexOfAppCategory) ? null : cursor.getString(_cursorIndexOfAppCategory));
    _item.setServerLatestTime(DateConverters.stringToDate(cursor.isNull(_cursorIndexOfServerLatestTime) ? null : cursor.getString(_cursorIndexOfServerLatestTime)));
    return _item;
  }
}
