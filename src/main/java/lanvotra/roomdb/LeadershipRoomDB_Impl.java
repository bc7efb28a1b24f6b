/*
 * Implements the leadership database for Room. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, validates and opens the single leadership_board table, then hands that
 * callback to the configured SQLite open helper factory. createInvalidationTracker registers the
 * table so observers learn of writes, and clearAllTables empties it inside a transaction.
 * getRequiredTypeConverters maps ClassDao to the list from EmptyClassDao.emptyClassList(). The
 * delegate's onOpen stores the opened database and starts invalidation tracking before user
 * callbacks run, so those callbacks see a ready database.
 */
package lanvotra.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.ClassDao;
import app.dao.EmptyClassDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeadershipRoomDB_Impl extends LeadershipRoomDB {

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the @Database version. The two hash strings passed after the
    // delegate are the identity hash written in createAllTables and a legacy hash, which
    // RoomOpenHelper checks against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column types and NOT NULL flags must match the TableInfo built in
        // onValidateSchema, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `leadership_board` (`uId` TEXT NOT NULL, `uName` TEXT, `rId` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`uId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table stores the identity hash, so a later open can tell whether
        // the on-disk schema was made from this same entity layout.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2331fbb2e8e1fa6c6831eae6569086a9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; once the table is gone, each registered callback is
        // notified in list order.
        _db.execSQL("DROP TABLE IF EXISTS `leadership_board`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before invalidation tracking is initialised and before user
        // callbacks run, since both act on the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room drops its full-text sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of leadership_board. In each Column the third argument is NOT
        // NULL and the fourth is the primary key position, so uId is 1 and the others are 0.
        final HashMap<String, TableInfo.Column> _columnsLeadershipBoard = new HashMap<String, TableInfo.Column>(4);
        _columnsLeadershipBoard.put("uId", new TableInfo.Column("uId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadershipBoard.put("uName", new TableInfo.Column("uName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadershipBoard.put("rId", new TableInfo.Column("rId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadershipBoard.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeadershipBoard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeadershipBoard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeadershipBoard = new TableInfo("leadership_board", _columnsLeadershipBoard, _foreignKeysLeadershipBoard, _indicesLeadershipBoard);
        // Reads the actual table from SQLite; any difference in columns, foreign keys or indices
        // fails validation with an expected-versus-found message.
        final TableInfo _existingLeadershipBoard = TableInfo.read(_db, "leadership_board");
        if (! _infoLeadershipBoard.equals(_existingLeadershipBoard)) {
          return new RoomOpenHelper.ValidationResult(false, "leadership_board(lanvotra.roomdb.tables.LeadershipMemberT).\n"
                  + " Expected:\n" + _infoLeadershipBoard + "\n"
                  + " Found:\n" + _existingLeadershipBoard);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2331fbb2e8e1fa6c6831eae6569086a9", "61e5f5a2004bc55a250c43c9304c6a01");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory from the Room configuration creates the helper; the callback above runs when the
    // database is created, opened or migrated.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only leadership_board is tracked; with no shadow tables or views, both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "leadership_board");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so calling this on the main thread fails the assertion.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `leadership_board`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletes to the main file.
      // VACUUM runs only when no outer transaction is still open, because SQLite rejects VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ClassDao.class, EmptyClassDao.emptyClassList());
    return _typeConvertersMap;
  }

}
