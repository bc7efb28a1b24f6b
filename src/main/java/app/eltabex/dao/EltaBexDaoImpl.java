/*
 * Reads and writes rows of the asset_gps table through Room, converting between table rows and
 * EltaBexT objects. The constructor ties every statement to the one RoomDatabase held in __db. The
 * insertion adapter and the three shared statements kept in fields compile their SQL when first
 * acquired and are reused across calls through acquire and release. Each write method acquires its
 * statement, binds any argument, runs it inside a transaction and releases it in finally. The find
 * methods query at once on the calling thread, while the observe methods only bind their arguments
 * and hand a Callable to the invalidation tracker, which reruns it whenever asset_gps changes.
 * resetIds and setIdByAssetId both write only the _id column, so calling resetIds and then
 * setIdByAssetId leaves _id equal to 1 on just the rows with the given assetId.
 */
package app.eltabex.dao;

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

import attendance.roomdb.tables.EltaBexT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Room DAO for the asset_gps table. Every write runs in its own transaction on the given database.
 * Every read maps all 35 columns of a row into an EltaBexT.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EltaBexDaoImpl implements EltaBexDao {
  // The single database that every statement here compiles against. Its transaction calls wrap
  // each write, and its invalidation tracker drives the LiveData readers, so writes made through
  // this instance are what wake the observe methods.
  public final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE text from createQuery once and reuses that statement for each
  // entity passed to insertAll; bind fills its 35 placeholders for each entity.
  public final EntityInsertionAdapter<EltaBexT> __insertionAdapterOfEltaBexT;

  // Reused UPDATE that sets _id to 1 for a given assetId. It is acquired and released around each
  // setIdByAssetId call, so the compiled statement stays cached for the next call.
  public final SharedSQLiteStatement __preparedStmtOfSetIdByAssetId;

  // Reused UPDATE with no arguments that turns every _id of 1 back to 0; it serves resetIds.
  public final SharedSQLiteStatement __preparedStmtOfResetIds;

  // Reused statement for deleteAll, which empties asset_gps without dropping the table.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and statement objects and stores the database reference. No SQL is
  // compiled here; each statement compiles its text the first time it is acquired.
  public EltaBexDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEltaBexT = new EntityInsertionAdapter<EltaBexT>(__db) {
      @Override
      public String createQuery() {
        // Column names and placeholders line up one to one: the Nth name receives bind index N, so
        // adding, removing or reordering a column means changing this text and every bind call
        // together. OR REPLACE makes a row that clashes with a uniqueness constraint of the table
        // overwrite the stored row instead of failing the whole insertAll.
        return "INSERT OR REPLACE INTO `asset_gps` (`assetUserId`,`docId`,`lat`,`lon`,`type`,`ownerId`,`userId`,`projectId`,`assetName`,`assetAddress`,`provider`,`accuracy`,`fbAssetId`,`status`,`publicIp`,`macId`,`assetNote`,`assetHirec`,`assetTypeId`,`assetType`,`assetTime`,`createdBy`,`createdName`,`modifiedBy`,`notificationstatus`,`nfcId`,`createdDate`,`lastUpdateTime`,`users`,`serverLatestTime`,`_id`,`appType`,`distance`,`assetId`,`commonAsset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity before each execution. Columns 1 to 30 are read straight from
      // fields and the last five through getters. Every object-typed value that is null is written
      // as SQL NULL rather than skipped, so a reinserted entity clears those columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, EltaBexT entity) {
        // Index 1 pairs with the first name in the column list, assetUserId. The same null test
        // followed by bindString repeats for each text column up to nfcId at index 26.
        if (entity.assetUserId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.assetUserId);
        }
        if (entity.docId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.docId);
        }
        // Coordinates go in as text, not numbers, which is what lets the location queries below
        // match them with LIKE substrings.
        if (entity.lat == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.lat);
        }
        if (entity.lon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.lon);
        }
        if (entity.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.type);
        }
        if (entity.ownerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.ownerId);
        }
        if (entity.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.userId);
        }
        if (entity.projectId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.projectId);
        }
        if (entity.assetName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.assetName);
        }
        if (entity.assetAddress == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.assetAddress);
        }
        if (entity.provider == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.provider);
        }
        // accuracy is stored as text like the other descriptive columns, so nothing here checks or
        // converts it as a number.
        if (entity.accuracy == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.accuracy);
        }
        if (entity.fbAssetId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.fbAssetId);
        }
        if (entity.status == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.status);
        }
        if (entity.publicIp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.publicIp);
        }
        if (entity.macId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.macId);
        }
        if (entity.assetNote == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.assetNote);
        }
        if (entity.assetHirec == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.assetHirec);
        }
        if (entity.assetTypeId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.assetTypeId);
        }
        if (entity.assetType == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.assetType);
        }
        if (entity.assetTime == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.assetTime);
        }
        if (entity.createdBy == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.createdBy);
        }
        if (entity.createdName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.createdName);
        }
        if (entity.modifiedBy == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.modifiedBy);
        }
        if (entity.notificationstatus == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.notificationstatus);
        }
        if (entity.nfcId == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.nfcId);
        }
        // createdDate and lastUpdateTime are bound with no null test, so this path never stores
        // NULL in either column.
        stmt.bindLong(27, entity.createdDate);
        // lastUpdateTime is the sort key of both location queries, so the value written here
        // decides the order of those LiveData lists.
        stmt.bindLong(28, entity.lastUpdateTime);
        final String _tmp;
        // users is flattened to one string by StringListConverter before binding; a null result
        // from the converter is stored as NULL.
        _tmp = StringListConverter.fromStringList(entity.users);
        if (_tmp == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp);
        }
        final String _tmp_1;
        // serverLatestTime is stored as the text that DateConverters produces, and the latest-row
        // queries sort on that text. Newest first therefore holds only if that text sorts in time
        // order.
        _tmp_1 = DateConverters.dateToString(entity.serverLatestTime);
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        // _id is read through get_id and bound as a long. setIdByAssetId and resetIds write 1 and
        // 0 into this same column directly, without going through any entity.
        if (entity.get_id() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, entity.get_id());
        }
        // appType is an object-typed integer, so a null stays NULL instead of becoming 0.
        if (entity.getAppType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, entity.getAppType());
        }
        // distance is the only column bound as a double, so it is stored as a floating-point value
        // and read back with getDouble.
        if (entity.getDistance() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, entity.getDistance());
        }
        // assetId is the column that setIdByAssetId matches. A row inserted with a null assetId
        // can never be selected by it, because assetId = ? is never true for NULL.
        if (entity.getAssetId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getAssetId());
        }
        // commonAsset closes the list at index 35, matching the 35th placeholder of the insert
        // text.
        if (entity.getCommonAsset() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getCommonAsset());
        }
      }
    };
    // Built but not kept; no method of this DAO deletes by entity
    new EntityDeletionOrUpdateAdapter<EltaBexT>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `asset_gps` WHERE `assetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EltaBexT entity) {
        if (entity.getAssetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getAssetId());
        }
      }
    };
    // Built but not kept; no method of this DAO updates by entity
    new EntityDeletionOrUpdateAdapter<EltaBexT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `asset_gps` SET `assetUserId` = ?,`docId` = ?,`lat` = ?,`lon` = ?,`type` = ?,`ownerId` = ?,`userId` = ?,`projectId` = ?,`assetName` = ?,`assetAddress` = ?,`provider` = ?,`accuracy` = ?,`fbAssetId` = ?,`status` = ?,`publicIp` = ?,`macId` = ?,`assetNote` = ?,`assetHirec` = ?,`assetTypeId` = ?,`assetType` = ?,`assetTime` = ?,`createdBy` = ?,`createdName` = ?,`modifiedBy` = ?,`notificationstatus` = ?,`nfcId` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`users` = ?,`serverLatestTime` = ?,`_id` = ?,`appType` = ?,`distance` = ?,`assetId` = ?,`commonAsset` = ? WHERE `assetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EltaBexT entity) {
        if (entity.assetUserId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.assetUserId);
        }
        if (entity.docId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.docId);
        }
        if (entity.lat == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.lat);
        }
        if (entity.lon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.lon);
        }
        if (entity.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.type);
        }
        if (entity.ownerId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.ownerId);
        }
        if (entity.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.userId);
        }
        if (entity.projectId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.projectId);
        }
        if (entity.assetName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.assetName);
        }
        if (entity.assetAddress == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.assetAddress);
        }
        if (entity.provider == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.provider);
        }
        if (entity.accuracy == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.accuracy);
        }
        if (entity.fbAssetId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.fbAssetId);
        }
        if (entity.status == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.status);
        }
        if (entity.publicIp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.publicIp);
        }
        if (entity.macId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.macId);
        }
        if (entity.assetNote == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.assetNote);
        }
        if (entity.assetHirec == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.assetHirec);
        }
        if (entity.assetTypeId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.assetTypeId);
        }
        if (entity.assetType == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.assetType);
        }
        if (entity.assetTime == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.assetTime);
        }
        if (entity.createdBy == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.createdBy);
        }
        if (entity.createdName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.createdName);
        }
        if (entity.modifiedBy == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.modifiedBy);
        }
        if (entity.notificationstatus == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.notificationstatus);
        }
        if (entity.nfcId == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.nfcId);
        }
        stmt.bindLong(27, entity.createdDate);
        stmt.bindLong(28, entity.lastUpdateTime);
        final String _tmp;
        _tmp = StringListConverter.fromStringList(entity.users);
        if (_tmp == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateConverters.dateToString(entity.serverLatestTime);
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        if (entity.get_id() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, entity.get_id());
        }
        if (entity.getAppType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, entity.getAppType());
        }
        if (entity.getDistance() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, entity.getDistance());
        }
        if (entity.getAssetId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getAssetId());
        }
        if (entity.getCommonAsset() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getCommonAsset());
        }
        if (entity.getAssetId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getAssetId());
        }
      }
    };
    // Built but not kept; no method of this DAO deletes by asset id
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from asset_gps where assetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetIdByAssetId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound on each call. Every row sharing the given assetId gets _id 1, not
        // just the first one found.
        final String _query = "UPDATE asset_gps SET _id =1 WHERE assetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only rows whose _id is exactly 1. A row with _id 2 stays 2, and a NULL _id stays
        // NULL, since NULL = 1 is not true.
        final String _query = "UPDATE asset_gps SET _id =0 WHERE _id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of asset_gps is removed; the table and its schema remain.
        final String _query = "Delete from asset_gps";
        return _query;
      }
    };
  }

  // Returns an empty list. The StringListConverter and DateConverters calls in this class are
  // static, so this DAO holds no converter object.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the whole list inside one transaction. If any row fails, the exception skips
  // setTransactionSuccessful and endTransaction rolls back the rows already inserted, so callers
  // see all or none. An empty list commits a transaction that changes nothing.
  @Override
  public void insertAll(List<EltaBexT> items) {
    // Room's guard against running this blocking work inside a coroutine-based transaction; it
    // throws instead of proceeding. The find and write methods all open with it.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The adapter acquires its statement, then binds and executes it once per item, and finally
      // releases it, all within the transaction opened above.
      this.__insertionAdapterOfEltaBexT.insert(items);
      // Marked successful only after every insert has returned; reaching endTransaction without
      // this mark discards the work.
      this.__db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed on success and on exception alike; otherwise it
      // would stay open on this thread for later calls.
      this.__db.endTransaction();
    }
  }

  // Sets _id to 1 on each row whose assetId equals the argument, in its own transaction. It
  // returns nothing, so callers cannot tell whether any row matched.
  @Override
  public void setIdByAssetId(String assetId) {
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only in finally after it ends, so the
    // shared statement is not handed to another call while this one still runs it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIdByAssetId.acquire();
    int _argIndex = 1;
    // A null assetId binds NULL. Since assetId = NULL is never true in SQL, the update then
    // changes no rows rather than matching rows that have no assetId.
    if (assetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, assetId);
    }
    this.__db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which this method drops.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Marks the cached statement free again, so the next call reuses it instead of compiling a
      // new copy; doing this in finally keeps that true even when the update throws.
      __preparedStmtOfSetIdByAssetId.release(_stmt);
    }
  }

  // Turns every _id of 1 back to 0 in one transaction. For example, rows A and B with _id 1 and
  // row C with _id 0, all with distinct assetIds, all become 0; a following setIdByAssetId for C's
  // assetId then leaves only C at 1.
  @Override
  public void resetIds() {
    this.__db.assertNotSuspendingTransaction();
    // No arguments to bind, so the statement is executed as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetIds.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      __preparedStmtOfResetIds.release(_stmt);
    }
  }

  // Removes every row in one transaction. After it commits, Room's invalidation tracker sees that
  // asset_gps changed, so any observed LiveData from the observe methods reruns and delivers an
  // empty list.
  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Releasing in finally keeps the shared statement reusable even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the single newest row for assetUserId, or null when none matches, and runs the query
  // on the calling thread.
  @Override
  public EltaBexT findLatestByUser(String assetUserId) {
    // DESC puts larger serverLatestTime text first and NULLs last, since SQLite sorts NULL below
    // every other value; LIMIT 1 keeps only the top row. When rows tie, this SQL does not decide
    // which of them comes first.
    final String _sql = "SELECT * FROM asset_gps where assetUserId = ? ORDER BY serverLatestTime DESC LIMIT 1";
    // Takes a pooled query object with one argument slot. It must be released in finally, which
    // returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null assetUserId binds NULL, and assetUserId = NULL matches nothing, so the method then
    // returns null rather than rows lacking a user id.
    if (assetUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetUserId);
    }
    // Guard first, then the query. Room's database query also refuses to run on the main thread
    // unless main-thread queries were allowed when the database was built.
    this.__db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one; null passes no cancellation signal,
    // so the query runs to completion.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Indices are looked up by column name because SELECT * gives no fixed column order.
      // getColumnIndexOrThrow throws if the table lacks any of these 35 names, before any row is
      // read.
      final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfAssetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAddress");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfFbAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAssetId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicIp");
      final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "macId");
      final int _cursorIndexOfAssetNote = CursorUtil.getColumnIndexOrThrow(_cursor, "assetNote");
      final int _cursorIndexOfAssetHirec = CursorUtil.getColumnIndexOrThrow(_cursor, "assetHirec");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeId");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTime");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfNotificationstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationstatus");
      final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfCommonAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "commonAsset");
      final EltaBexT _result;
      // moveToFirst returns false on an empty cursor, which is the only way _result becomes null.
      // Because of LIMIT 1 there is at most one row to map.
      if(_cursor.moveToFirst()) {
        _result = new EltaBexT();
        // Each text column keeps SQL NULL as a Java null by testing isNull before getString.
        if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
          _result.assetUserId = null;
        } else {
          _result.assetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
        }
        if (_cursor.isNull(_cursorIndexOfDocId)) {
          _result.docId = null;
        } else {
          _result.docId = _cursor.getString(_cursorIndexOfDocId);
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _result.lat = null;
        } else {
          _result.lat = _cursor.getString(_cursorIndexOfLat);
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _result.lon = null;
        } else {
          _result.lon = _cursor.getString(_cursorIndexOfLon);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _result.ownerId = null;
        } else {
          _result.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _result.projectId = null;
        } else {
          _result.projectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _result.assetName = null;
        } else {
          _result.assetName = _cursor.getString(_cursorIndexOfAssetName);
        }
        if (_cursor.isNull(_cursorIndexOfAssetAddress)) {
          _result.assetAddress = null;
        } else {
          _result.assetAddress = _cursor.getString(_cursorIndexOfAssetAddress);
        }
        if (_cursor.isNull(_cursorIndexOfProvider)) {
          _result.provider = null;
        } else {
          _result.provider = _cursor.getString(_cursorIndexOfProvider);
        }
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _result.accuracy = null;
        } else {
          _result.accuracy = _cursor.getString(_cursorIndexOfAccuracy);
        }
        if (_cursor.isNull(_cursorIndexOfFbAssetId)) {
          _result.fbAssetId = null;
        } else {
          _result.fbAssetId = _cursor.getString(_cursorIndexOfFbAssetId);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPublicIp)) {
          _result.publicIp = null;
        } else {
          _result.publicIp = _cursor.getString(_cursorIndexOfPublicIp);
        }
        if (_cursor.isNull(_cursorIndexOfMacId)) {
          _result.macId = null;
        } else {
          _result.macId = _cursor.getString(_cursorIndexOfMacId);
        }
        if (_cursor.isNull(_cursorIndexOfAssetNote)) {
          _result.assetNote = null;
        } else {
          _result.assetNote = _cursor.getString(_cursorIndexOfAssetNote);
        }
        if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
          _result.assetHirec = null;
        } else {
          _result.assetHirec = _cursor.getString(_cursorIndexOfAssetHirec);
        }
        if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
          _result.assetTypeId = null;
        } else {
          _result.assetTypeId = _cursor.getString(_cursorIndexOfAssetTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _result.assetType = null;
        } else {
          _result.assetType = _cursor.getString(_cursorIndexOfAssetType);
        }
        if (_cursor.isNull(_cursorIndexOfAssetTime)) {
          _result.assetTime = null;
        } else {
          _result.assetTime = _cursor.getString(_cursorIndexOfAssetTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _result.createdBy = null;
        } else {
          _result.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
          _result.createdName = null;
        } else {
          _result.createdName = _cursor.getString(_cursorIndexOfCreatedName);
        }
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _result.modifiedBy = null;
        } else {
          _result.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationstatus)) {
          _result.notificationstatus = null;
        } else {
          _result.notificationstatus = _cursor.getString(_cursorIndexOfNotificationstatus);
        }
        if (_cursor.isNull(_cursorIndexOfNfcId)) {
          _result.nfcId = null;
        } else {
          _result.nfcId = _cursor.getString(_cursorIndexOfNfcId);
        }
        // Read without an isNull test. Android's cursor window returns 0 from getLong for a NULL,
        // so a NULL createdDate or lastUpdateTime surfaces as 0.
        _result.createdDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        _result.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        // The raw users text, or null for a NULL column, goes through StringListConverter to
        // rebuild the list.
        _result.users = StringListConverter.toStringList(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
        }
        // serverLatestTime is parsed back from its stored text by DateConverters; a NULL column
        // passes null to the converter.
        _result.serverLatestTime = DateConverters.stringToDate(_tmp_1);
        // Unlike the long columns, _id keeps NULL as null because isNull is checked first. A 1
        // read here is the value setIdByAssetId writes, and a 0 the value resetIds writes.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOf_id);
        }
        // These last five values go through setters, matching the getters that bind used for the
        // same columns.
        _result.set_id(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAppType);
        }
        _result.setAppType(_tmp_3);
        // distance keeps NULL as null; otherwise getDouble returns the stored floating-point
        // value.
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _result.setDistance(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAssetId);
        }
        _result.setAssetId(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCommonAsset)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCommonAsset);
        }
        _result.setCommonAsset(_tmp_6);
      } else {
        _result = null;
      }
      // Returned inside try, so the finally below still closes the cursor and releases the
      // statement before the caller gets the object.
      return _result;
    } finally {
      // Both steps run on every exit path, including when a column lookup throws. After release,
      // this method no longer uses the statement object.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that runs no query until observed. Each time asset_gps changes while it is
  // observed, the Callable rereads all of that owner's rows, newest serverLatestTime first.
  @Override
  public LiveData<List<EltaBexT>> observeByOwner(String ownerId) {
    // A null ownerId yields a list that is always empty, because ownerId = NULL is never true.
    final String _sql = "SELECT *  FROM asset_gps WHERE ownerId =? ORDER BY serverLatestTime DESC ";
    // Acquired once per call and kept for the life of the returned LiveData, so every rerun uses
    // the ownerId bound here; a different owner needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    // Watches only the table asset_gps. false means the Callable's query runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"asset_gps"}, false, new Callable<List<EltaBexT>>() {
      @Override
      public List<EltaBexT> call() {
        // Runs on Room's query executor each time the LiveData computes, not on the thread that
        // called observeByOwner.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved again on every rerun, because each run gets a fresh cursor.
          final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
          final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfAssetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAddress");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfFbAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAssetId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicIp");
          final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "macId");
          final int _cursorIndexOfAssetNote = CursorUtil.getColumnIndexOrThrow(_cursor, "assetNote");
          final int _cursorIndexOfAssetHirec = CursorUtil.getColumnIndexOrThrow(_cursor, "assetHirec");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeId");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
          final int _cursorIndexOfAssetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTime");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfNotificationstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationstatus");
          final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCommonAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "commonAsset");
          // Sized to the row count, so adding each mapped row never grows the list.
          final List<EltaBexT> _result = new ArrayList<EltaBexT>(_cursor.getCount());
          // moveToNext starts from before the first row. An empty result never enters the loop, so
          // an empty list, never null, is delivered.
          while(_cursor.moveToNext()) {
            final EltaBexT _item;
            _item = new EltaBexT();
            if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
              _item.assetUserId = null;
            } else {
              _item.assetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _item.docId = null;
            } else {
              _item.docId = _cursor.getString(_cursorIndexOfDocId);
            }
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _item.lat = null;
            } else {
              _item.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _item.lon = null;
            } else {
              _item.lon = _cursor.getString(_cursorIndexOfLon);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _item.ownerId = null;
            } else {
              _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _item.assetName = null;
            } else {
              _item.assetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            if (_cursor.isNull(_cursorIndexOfAssetAddress)) {
              _item.assetAddress = null;
            } else {
              _item.assetAddress = _cursor.getString(_cursorIndexOfAssetAddress);
            }
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _item.provider = null;
            } else {
              _item.provider = _cursor.getString(_cursorIndexOfProvider);
            }
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _item.accuracy = null;
            } else {
              _item.accuracy = _cursor.getString(_cursorIndexOfAccuracy);
            }
            if (_cursor.isNull(_cursorIndexOfFbAssetId)) {
              _item.fbAssetId = null;
            } else {
              _item.fbAssetId = _cursor.getString(_cursorIndexOfFbAssetId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfPublicIp)) {
              _item.publicIp = null;
            } else {
              _item.publicIp = _cursor.getString(_cursorIndexOfPublicIp);
            }
            if (_cursor.isNull(_cursorIndexOfMacId)) {
              _item.macId = null;
            } else {
              _item.macId = _cursor.getString(_cursorIndexOfMacId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetNote)) {
              _item.assetNote = null;
            } else {
              _item.assetNote = _cursor.getString(_cursorIndexOfAssetNote);
            }
            if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
              _item.assetHirec = null;
            } else {
              _item.assetHirec = _cursor.getString(_cursorIndexOfAssetHirec);
            }
            if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
              _item.assetTypeId = null;
            } else {
              _item.assetTypeId = _cursor.getString(_cursorIndexOfAssetTypeId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _item.assetType = null;
            } else {
              _item.assetType = _cursor.getString(_cursorIndexOfAssetType);
            }
            if (_cursor.isNull(_cursorIndexOfAssetTime)) {
              _item.assetTime = null;
            } else {
              _item.assetTime = _cursor.getString(_cursorIndexOfAssetTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _item.createdBy = null;
            } else {
              _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _item.createdName = null;
            } else {
              _item.createdName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _item.modifiedBy = null;
            } else {
              _item.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            if (_cursor.isNull(_cursorIndexOfNotificationstatus)) {
              _item.notificationstatus = null;
            } else {
              _item.notificationstatus = _cursor.getString(_cursorIndexOfNotificationstatus);
            }
            if (_cursor.isNull(_cursorIndexOfNfcId)) {
              _item.nfcId = null;
            } else {
              _item.nfcId = _cursor.getString(_cursorIndexOfNfcId);
            }
            // The same 0-for-NULL reading of the two long columns as in findLatestByUser applies
            // to every row of this list.
            _item.createdDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            _item.users = StringListConverter.toStringList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.serverLatestTime = DateConverters.stringToDate(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOf_id)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOf_id);
            }
            // _id is read as Integer: rows given 1 by setIdByAssetId show 1 here, rows cleared by
            // resetIds show 0, and a NULL stays null.
            _item.set_id(_tmp_2);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAppType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAppType);
            }
            _item.setAppType(_tmp_3);
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAssetId);
            }
            _item.setAssetId(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCommonAsset)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCommonAsset);
            }
            _item.setCommonAsset(_tmp_6);
            _result.add(_item);
          }
          // A new list is built on every rerun, so observers receive a fresh object each time the
          // table changes.
          return _result;
        } finally {
          // Only the cursor closes here. The statement stays bound for the next rerun and is
          // released in finalize.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the garbage collector finalizes this Callable, which
      // happens at an unpredictable time after the LiveData is no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Like observeByOwner, but keeps only that owner's rows whose lat or lon contains the given
  // text, and orders them by lastUpdateTime rather than serverLatestTime.
  @Override
  public LiveData<List<EltaBexT>> observeByOwnerAndLocation(String ownerId, String latQuery,
      String lonQuery) {
    // '%' || ? || '%' wraps each argument so it matches anywhere in the stored text: latQuery
    // "12.97" matches lat "12.9716" and "-12.975". Because of the OR, a match on either coordinate
    // is enough. A null argument turns its LIKE into NULL, so with both null no row passes. % and
    // _ inside an argument act as wildcards, and LIKE ignores ASCII case.
    final String _sql = "SELECT *  FROM asset_gps WHERE ownerId =? AND (lat LIKE '%' || ? || '%' or lon LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC";
    // Three slots, filled in the order the placeholders appear: ownerId, then latQuery, then
    // lonQuery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    // _argIndex is set explicitly for each slot, so the bind order here must follow the
    // placeholder order in the SQL text.
    _argIndex = 2;
    if (latQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, latQuery);
    }
    _argIndex = 3;
    if (lonQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lonQuery);
    }
    // Same watching setup as observeByOwner. It reruns on any change to asset_gps, including
    // changes to rows outside this owner's filter.
    return __db.getInvalidationTracker().createLiveData(new String[] {"asset_gps"}, false, new Callable<List<EltaBexT>>() {
      @Override
      public List<EltaBexT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
          final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfAssetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAddress");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfFbAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAssetId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicIp");
          final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "macId");
          final int _cursorIndexOfAssetNote = CursorUtil.getColumnIndexOrThrow(_cursor, "assetNote");
          final int _cursorIndexOfAssetHirec = CursorUtil.getColumnIndexOrThrow(_cursor, "assetHirec");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeId");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
          final int _cursorIndexOfAssetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTime");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfNotificationstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationstatus");
          final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCommonAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "commonAsset");
          // Holds only rows that pass both the owner filter and the coordinate substring test,
          // already sorted by the SQL.
          final List<EltaBexT> _result = new ArrayList<EltaBexT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EltaBexT _item;
            _item = new EltaBexT();
            if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
              _item.assetUserId = null;
            } else {
              _item.assetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _item.docId = null;
            } else {
              _item.docId = _cursor.getString(_cursorIndexOfDocId);
            }
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _item.lat = null;
            } else {
              _item.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _item.lon = null;
            } else {
              _item.lon = _cursor.getString(_cursorIndexOfLon);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _item.ownerId = null;
            } else {
              _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _item.assetName = null;
            } else {
              _item.assetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            if (_cursor.isNull(_cursorIndexOfAssetAddress)) {
              _item.assetAddress = null;
            } else {
              _item.assetAddress = _cursor.getString(_cursorIndexOfAssetAddress);
            }
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _item.provider = null;
            } else {
              _item.provider = _cursor.getString(_cursorIndexOfProvider);
            }
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _item.accuracy = null;
            } else {
              _item.accuracy = _cursor.getString(_cursorIndexOfAccuracy);
            }
            if (_cursor.isNull(_cursorIndexOfFbAssetId)) {
              _item.fbAssetId = null;
            } else {
              _item.fbAssetId = _cursor.getString(_cursorIndexOfFbAssetId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfPublicIp)) {
              _item.publicIp = null;
            } else {
              _item.publicIp = _cursor.getString(_cursorIndexOfPublicIp);
            }
            if (_cursor.isNull(_cursorIndexOfMacId)) {
              _item.macId = null;
            } else {
              _item.macId = _cursor.getString(_cursorIndexOfMacId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetNote)) {
              _item.assetNote = null;
            } else {
              _item.assetNote = _cursor.getString(_cursorIndexOfAssetNote);
            }
            if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
              _item.assetHirec = null;
            } else {
              _item.assetHirec = _cursor.getString(_cursorIndexOfAssetHirec);
            }
            if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
              _item.assetTypeId = null;
            } else {
              _item.assetTypeId = _cursor.getString(_cursorIndexOfAssetTypeId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _item.assetType = null;
            } else {
              _item.assetType = _cursor.getString(_cursorIndexOfAssetType);
            }
            if (_cursor.isNull(_cursorIndexOfAssetTime)) {
              _item.assetTime = null;
            } else {
              _item.assetTime = _cursor.getString(_cursorIndexOfAssetTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _item.createdBy = null;
            } else {
              _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _item.createdName = null;
            } else {
              _item.createdName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _item.modifiedBy = null;
            } else {
              _item.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            if (_cursor.isNull(_cursorIndexOfNotificationstatus)) {
              _item.notificationstatus = null;
            } else {
              _item.notificationstatus = _cursor.getString(_cursorIndexOfNotificationstatus);
            }
            if (_cursor.isNull(_cursorIndexOfNfcId)) {
              _item.nfcId = null;
            } else {
              _item.nfcId = _cursor.getString(_cursorIndexOfNfcId);
            }
            // lastUpdateTime is the sort key of this query. A NULL in it reads as 0 here, while
            // the SQL has already placed such rows last.
            _item.createdDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            // Each row's users text is converted on its own, so a malformed value in one row
            // affects only that row's list.
            _item.users = StringListConverter.toStringList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.serverLatestTime = DateConverters.stringToDate(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOf_id)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOf_id);
            }
            _item.set_id(_tmp_2);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAppType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAppType);
            }
            _item.setAppType(_tmp_3);
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAssetId);
            }
            _item.setAssetId(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCommonAsset)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCommonAsset);
            }
            _item.setCommonAsset(_tmp_6);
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

  // Same substring test as observeByOwnerAndLocation, but tied to an exact assetName instead of an
  // ownerId.
  @Override
  public LiveData<List<EltaBexT>> observeByNameAndLocation(String assetName, String latQuery,
      String lonQuery) {
    // A null assetName binds NULL, which no row's assetName equals, so the list stays empty
    // whatever the coordinate arguments are.
    final String _sql = "SELECT *  FROM asset_gps WHERE assetName=? AND (lat LIKE '%' || ? || '%' or lon LIKE '%' || ? || '%') ORDER BY lastUpdateTime DESC ";
    // Three slots for assetName, latQuery and lonQuery, in placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (assetName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetName);
    }
    _argIndex = 2;
    if (latQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, latQuery);
    }
    _argIndex = 3;
    if (lonQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lonQuery);
    }
    // Reruns the query for each committed change to asset_gps while the LiveData is observed,
    // reusing the arguments bound above. A change made while it is unobserved is picked up when it
    // becomes active again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"asset_gps"}, false, new Callable<List<EltaBexT>>() {
      @Override
      public List<EltaBexT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
          final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfAssetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAddress");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfFbAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAssetId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicIp");
          final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "macId");
          final int _cursorIndexOfAssetNote = CursorUtil.getColumnIndexOrThrow(_cursor, "assetNote");
          final int _cursorIndexOfAssetHirec = CursorUtil.getColumnIndexOrThrow(_cursor, "assetHirec");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeId");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
          final int _cursorIndexOfAssetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTime");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfNotificationstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationstatus");
          final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCommonAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "commonAsset");
          // The list capacity follows the number of rows matching name and coordinates in this
          // run.
          final List<EltaBexT> _result = new ArrayList<EltaBexT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EltaBexT _item;
            _item = new EltaBexT();
            if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
              _item.assetUserId = null;
            } else {
              _item.assetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _item.docId = null;
            } else {
              _item.docId = _cursor.getString(_cursorIndexOfDocId);
            }
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _item.lat = null;
            } else {
              _item.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _item.lon = null;
            } else {
              _item.lon = _cursor.getString(_cursorIndexOfLon);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _item.ownerId = null;
            } else {
              _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _item.assetName = null;
            } else {
              _item.assetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            if (_cursor.isNull(_cursorIndexOfAssetAddress)) {
              _item.assetAddress = null;
            } else {
              _item.assetAddress = _cursor.getString(_cursorIndexOfAssetAddress);
            }
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _item.provider = null;
            } else {
              _item.provider = _cursor.getString(_cursorIndexOfProvider);
            }
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _item.accuracy = null;
            } else {
              _item.accuracy = _cursor.getString(_cursorIndexOfAccuracy);
            }
            if (_cursor.isNull(_cursorIndexOfFbAssetId)) {
              _item.fbAssetId = null;
            } else {
              _item.fbAssetId = _cursor.getString(_cursorIndexOfFbAssetId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfPublicIp)) {
              _item.publicIp = null;
            } else {
              _item.publicIp = _cursor.getString(_cursorIndexOfPublicIp);
            }
            if (_cursor.isNull(_cursorIndexOfMacId)) {
              _item.macId = null;
            } else {
              _item.macId = _cursor.getString(_cursorIndexOfMacId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetNote)) {
              _item.assetNote = null;
            } else {
              _item.assetNote = _cursor.getString(_cursorIndexOfAssetNote);
            }
            if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
              _item.assetHirec = null;
            } else {
              _item.assetHirec = _cursor.getString(_cursorIndexOfAssetHirec);
            }
            if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
              _item.assetTypeId = null;
            } else {
              _item.assetTypeId = _cursor.getString(_cursorIndexOfAssetTypeId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _item.assetType = null;
            } else {
              _item.assetType = _cursor.getString(_cursorIndexOfAssetType);
            }
            if (_cursor.isNull(_cursorIndexOfAssetTime)) {
              _item.assetTime = null;
            } else {
              _item.assetTime = _cursor.getString(_cursorIndexOfAssetTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _item.createdBy = null;
            } else {
              _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _item.createdName = null;
            } else {
              _item.createdName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _item.modifiedBy = null;
            } else {
              _item.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            if (_cursor.isNull(_cursorIndexOfNotificationstatus)) {
              _item.notificationstatus = null;
            } else {
              _item.notificationstatus = _cursor.getString(_cursorIndexOfNotificationstatus);
            }
            if (_cursor.isNull(_cursorIndexOfNfcId)) {
              _item.nfcId = null;
            } else {
              _item.nfcId = _cursor.getString(_cursorIndexOfNfcId);
            }
            _item.createdDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            // users and serverLatestTime are converted the same way here as in every other reader,
            // so a change to either converter affects all of them at once.
            _item.users = StringListConverter.toStringList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.serverLatestTime = DateConverters.stringToDate(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOf_id)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOf_id);
            }
            _item.set_id(_tmp_2);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAppType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAppType);
            }
            _item.setAppType(_tmp_3);
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAssetId);
            }
            _item.setAssetId(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCommonAsset)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCommonAsset);
            }
            _item.setCommonAsset(_tmp_6);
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

  // Observes the newest row for one asset name and user as a list of zero or one items, since
  // LIMIT 1 caps the result.
  @Override
  public LiveData<List<EltaBexT>> observeLatestByNameAndUser(String assetName, String assetUserId) {
    // Both conditions must hold, and a null for either argument makes its equality NULL and
    // empties the list. Order is by the serverLatestTime text, with NULLs last.
    final String _sql = "SELECT * FROM asset_gps WHERE (assetName = ? AND assetUserId = ?) ORDER BY serverLatestTime DESC LIMIT 1";
    // Two slots: assetName first, then assetUserId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (assetName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetName);
    }
    _argIndex = 2;
    if (assetUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetUserId);
    }
    // The LiveData emits again after every change to asset_gps, even when the newest row for this
    // name and user is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[] {"asset_gps"}, false, new Callable<List<EltaBexT>>() {
      @Override
      public List<EltaBexT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
          final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfAssetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAddress");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfFbAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAssetId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicIp");
          final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "macId");
          final int _cursorIndexOfAssetNote = CursorUtil.getColumnIndexOrThrow(_cursor, "assetNote");
          final int _cursorIndexOfAssetHirec = CursorUtil.getColumnIndexOrThrow(_cursor, "assetHirec");
          final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeId");
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
          final int _cursorIndexOfAssetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTime");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfNotificationstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationstatus");
          final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCommonAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "commonAsset");
          // Capacity is at most 1 here because of LIMIT 1.
          final List<EltaBexT> _result = new ArrayList<EltaBexT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EltaBexT _item;
            _item = new EltaBexT();
            if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
              _item.assetUserId = null;
            } else {
              _item.assetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _item.docId = null;
            } else {
              _item.docId = _cursor.getString(_cursorIndexOfDocId);
            }
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _item.lat = null;
            } else {
              _item.lat = _cursor.getString(_cursorIndexOfLat);
            }
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _item.lon = null;
            } else {
              _item.lon = _cursor.getString(_cursorIndexOfLon);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _item.ownerId = null;
            } else {
              _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _item.projectId = null;
            } else {
              _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _item.assetName = null;
            } else {
              _item.assetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            if (_cursor.isNull(_cursorIndexOfAssetAddress)) {
              _item.assetAddress = null;
            } else {
              _item.assetAddress = _cursor.getString(_cursorIndexOfAssetAddress);
            }
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _item.provider = null;
            } else {
              _item.provider = _cursor.getString(_cursorIndexOfProvider);
            }
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _item.accuracy = null;
            } else {
              _item.accuracy = _cursor.getString(_cursorIndexOfAccuracy);
            }
            if (_cursor.isNull(_cursorIndexOfFbAssetId)) {
              _item.fbAssetId = null;
            } else {
              _item.fbAssetId = _cursor.getString(_cursorIndexOfFbAssetId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfPublicIp)) {
              _item.publicIp = null;
            } else {
              _item.publicIp = _cursor.getString(_cursorIndexOfPublicIp);
            }
            if (_cursor.isNull(_cursorIndexOfMacId)) {
              _item.macId = null;
            } else {
              _item.macId = _cursor.getString(_cursorIndexOfMacId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetNote)) {
              _item.assetNote = null;
            } else {
              _item.assetNote = _cursor.getString(_cursorIndexOfAssetNote);
            }
            if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
              _item.assetHirec = null;
            } else {
              _item.assetHirec = _cursor.getString(_cursorIndexOfAssetHirec);
            }
            if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
              _item.assetTypeId = null;
            } else {
              _item.assetTypeId = _cursor.getString(_cursorIndexOfAssetTypeId);
            }
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _item.assetType = null;
            } else {
              _item.assetType = _cursor.getString(_cursorIndexOfAssetType);
            }
            if (_cursor.isNull(_cursorIndexOfAssetTime)) {
              _item.assetTime = null;
            } else {
              _item.assetTime = _cursor.getString(_cursorIndexOfAssetTime);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _item.createdBy = null;
            } else {
              _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _item.createdName = null;
            } else {
              _item.createdName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _item.modifiedBy = null;
            } else {
              _item.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            if (_cursor.isNull(_cursorIndexOfNotificationstatus)) {
              _item.notificationstatus = null;
            } else {
              _item.notificationstatus = _cursor.getString(_cursorIndexOfNotificationstatus);
            }
            if (_cursor.isNull(_cursorIndexOfNfcId)) {
              _item.nfcId = null;
            } else {
              _item.nfcId = _cursor.getString(_cursorIndexOfNfcId);
            }
            _item.createdDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            _item.users = StringListConverter.toStringList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // If serverLatestTime is NULL in the only matching row, that row is still returned,
            // because LIMIT 1 takes whatever sorts first.
            _item.serverLatestTime = DateConverters.stringToDate(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOf_id)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOf_id);
            }
            _item.set_id(_tmp_2);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAppType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAppType);
            }
            _item.setAppType(_tmp_3);
            final Double _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
            }
            _item.setDistance(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAssetId);
            }
            _item.setAssetId(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCommonAsset)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCommonAsset);
            }
            _item.setCommonAsset(_tmp_6);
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

  // Synchronous twin of observeLatestByNameAndUser. It runs the same SQL once on the calling
  // thread and returns a list of zero or one rows, not null, when nothing matches.
  @Override
  public List<EltaBexT> findLatestByNameAndUser(String assetName, String assetUserId) {
    final String _sql = "SELECT * FROM asset_gps WHERE (assetName = ? AND assetUserId = ?) ORDER BY serverLatestTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (assetName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetName);
    }
    _argIndex = 2;
    if (assetUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetUserId);
    }
    // Same guard-then-query steps as findLatestByUser, with the same main-thread restriction from
    // Room.
    this.__db.assertNotSuspendingTransaction();
    // The cursor is read directly and is not copied, so it must stay open until mapping below
    // finishes.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfAssetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "assetAddress");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfFbAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAssetId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicIp");
      final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "macId");
      final int _cursorIndexOfAssetNote = CursorUtil.getColumnIndexOrThrow(_cursor, "assetNote");
      final int _cursorIndexOfAssetHirec = CursorUtil.getColumnIndexOrThrow(_cursor, "assetHirec");
      final int _cursorIndexOfAssetTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTypeId");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfAssetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assetTime");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfNotificationstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationstatus");
      final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfCommonAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "commonAsset");
      // getCount is 0 or 1 under LIMIT 1, so the list is created at exactly that size.
      final List<EltaBexT> _result = new ArrayList<EltaBexT>(_cursor.getCount());
      // The loop is used even though at most one row can arrive. An empty cursor skips it and
      // returns the empty list below.
      while(_cursor.moveToNext()) {
        final EltaBexT _item;
        _item = new EltaBexT();
        if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
          _item.assetUserId = null;
        } else {
          _item.assetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
        }
        if (_cursor.isNull(_cursorIndexOfDocId)) {
          _item.docId = null;
        } else {
          _item.docId = _cursor.getString(_cursorIndexOfDocId);
        }
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _item.lat = null;
        } else {
          _item.lat = _cursor.getString(_cursorIndexOfLat);
        }
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _item.lon = null;
        } else {
          _item.lon = _cursor.getString(_cursorIndexOfLon);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _item.ownerId = null;
        } else {
          _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _item.projectId = null;
        } else {
          _item.projectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        if (_cursor.isNull(_cursorIndexOfAssetName)) {
          _item.assetName = null;
        } else {
          _item.assetName = _cursor.getString(_cursorIndexOfAssetName);
        }
        if (_cursor.isNull(_cursorIndexOfAssetAddress)) {
          _item.assetAddress = null;
        } else {
          _item.assetAddress = _cursor.getString(_cursorIndexOfAssetAddress);
        }
        if (_cursor.isNull(_cursorIndexOfProvider)) {
          _item.provider = null;
        } else {
          _item.provider = _cursor.getString(_cursorIndexOfProvider);
        }
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _item.accuracy = null;
        } else {
          _item.accuracy = _cursor.getString(_cursorIndexOfAccuracy);
        }
        if (_cursor.isNull(_cursorIndexOfFbAssetId)) {
          _item.fbAssetId = null;
        } else {
          _item.fbAssetId = _cursor.getString(_cursorIndexOfFbAssetId);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfPublicIp)) {
          _item.publicIp = null;
        } else {
          _item.publicIp = _cursor.getString(_cursorIndexOfPublicIp);
        }
        if (_cursor.isNull(_cursorIndexOfMacId)) {
          _item.macId = null;
        } else {
          _item.macId = _cursor.getString(_cursorIndexOfMacId);
        }
        if (_cursor.isNull(_cursorIndexOfAssetNote)) {
          _item.assetNote = null;
        } else {
          _item.assetNote = _cursor.getString(_cursorIndexOfAssetNote);
        }
        if (_cursor.isNull(_cursorIndexOfAssetHirec)) {
          _item.assetHirec = null;
        } else {
          _item.assetHirec = _cursor.getString(_cursorIndexOfAssetHirec);
        }
        if (_cursor.isNull(_cursorIndexOfAssetTypeId)) {
          _item.assetTypeId = null;
        } else {
          _item.assetTypeId = _cursor.getString(_cursorIndexOfAssetTypeId);
        }
        if (_cursor.isNull(_cursorIndexOfAssetType)) {
          _item.assetType = null;
        } else {
          _item.assetType = _cursor.getString(_cursorIndexOfAssetType);
        }
        if (_cursor.isNull(_cursorIndexOfAssetTime)) {
          _item.assetTime = null;
        } else {
          _item.assetTime = _cursor.getString(_cursorIndexOfAssetTime);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _item.createdBy = null;
        } else {
          _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
          _item.createdName = null;
        } else {
          _item.createdName = _cursor.getString(_cursorIndexOfCreatedName);
        }
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _item.modifiedBy = null;
        } else {
          _item.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationstatus)) {
          _item.notificationstatus = null;
        } else {
          _item.notificationstatus = _cursor.getString(_cursorIndexOfNotificationstatus);
        }
        if (_cursor.isNull(_cursorIndexOfNfcId)) {
          _item.nfcId = null;
        } else {
          _item.nfcId = _cursor.getString(_cursorIndexOfNfcId);
        }
        _item.createdDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        _item.lastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        _item.users = StringListConverter.toStringList(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
        }
        _item.serverLatestTime = DateConverters.stringToDate(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOf_id);
        }
        _item.set_id(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAppType);
        }
        _item.setAppType(_tmp_3);
        final Double _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAssetId);
        }
        _item.setAssetId(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCommonAsset)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCommonAsset);
        }
        _item.setCommonAsset(_tmp_6);
        _result.add(_item);
      }
      // Returned from inside try, so the cursor and statement are released in finally before the
      // caller uses the list.
      return _result;
    } finally {
      // Unlike the LiveData readers, this method holds the statement for a single run only, so it
      // releases it right after closing the cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
