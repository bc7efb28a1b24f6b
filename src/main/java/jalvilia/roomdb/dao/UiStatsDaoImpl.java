/*
 * Implements UiStatsDao against a RoomDatabase for the ui_stats table, mapping UIStatsT objects to
 * and from nine columns. insertStats binds an object into a reusable INSERT OR REPLACE statement,
 * deleteAllStats and deleteStatsByIds run DELETE statements, and getStatsForUser turns cursor rows
 * back into UIStatsT objects. Each of the three writes runs in its own transaction that is marked
 * successful only after its statement executes, so an exception ends it without committing. The
 * database and the two kept statement holders are set once in the constructor and shared by every
 * call.
 */
package jalvilia.roomdb.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import jalvilia.roomdb.tables.UIStatsT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the ui_stats table. It can insert a row, delete all rows, delete rows by id, and
 * read rows for one user.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UiStatsDaoImpl implements UiStatsDao {
    // Database that compiles every statement here and owns the transaction each write opens and
    // closes; assigned once in the constructor.
    public final RoomDatabase __db;

    // Holds the insert statement for reuse across insertStats calls; its bind method below fills
    // the nine placeholders from one UIStatsT.
    public final EntityInsertionAdapter<UIStatsT> __insertionAdapterOfUIStatsT;

    // Wraps the parameterless delete-all statement so one compiled copy is reused; every acquire
    // must be matched by a release so the next call gets the same copy back.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllStats;

    public UiStatsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The update adapter and the per-user/per-id delete statements are created but not kept
        this.__insertionAdapterOfUIStatsT = new EntityInsertionAdapter<UIStatsT>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UIStatsT value) {
                // Placeholder positions follow the column list in createQuery, with statsId at 1;
                // a null String is bound with bindNull because bindString does not accept null,
                // and the same check repeats for userId, name, ownerId, uiTag and tagDate.
                if (value.getStatsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStatsId());
                }
                // dateTimeIn, dateTimeOut and differTime are primitive longs, so they go straight
                // into positions 2, 3 and 4 with no null branch.
                stmt.bindLong(2, value.getDateTimeIn());
                stmt.bindLong(3, value.getDateTimeOut());
                stmt.bindLong(4, value.getDifferTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOwnerId());
                }
                if (value.getUiTag() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUiTag());
                }
                if (value.getTagDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTagDate());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE turns a key conflict into an overwrite: inserting a row whose unique
                // key matches an existing row deletes the old row and writes this one instead of
                // throwing.
                return "INSERT OR REPLACE INTO `ui_stats` (`statsId`,`dateTimeIn`,`dateTimeOut`,`differTime`,`userId`,`name`,`ownerId`,`uiTag`,`tagDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<UIStatsT>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UIStatsT value) {
                if (value.getStatsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStatsId());
                }
                stmt.bindLong(2, value.getDateTimeIn());
                stmt.bindLong(3, value.getDateTimeOut());
                stmt.bindLong(4, value.getDifferTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOwnerId());
                }
                if (value.getUiTag() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUiTag());
                }
                if (value.getTagDate() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTagDate());
                }
                if (value.getStatsId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStatsId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `ui_stats` SET `statsId` = ?,`dateTimeIn` = ?,`dateTimeOut` = ?,`differTime` = ?,`userId` = ?,`name` = ?,`ownerId` = ?,`uiTag` = ?,`tagDate` = ? WHERE `statsId` = ?";
            }
        };
        this.__preparedStmtOfDeleteAllStats = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row of ui_stats goes, whatever its userId.
                final String _query = "DELETE  from ui_stats";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  from ui_stats where userId=?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ui_stats WHERE statsId = ?";
                return _query;
            }
        };
    }

    @Override
    public void deleteAllStats() {
        // Room check that rejects a call made from inside a suspending transaction before any
        // statement is touched.
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; the finally block returns it even if the delete
        // throws, after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStats.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the delete did not throw; without it endTransaction rolls the delete
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllStats.release(_stmt);
        }
    }

    @Override
    public void deleteStatsByIds(List<String> ids) {
        __db.assertNotSuspendingTransaction();
        // The number of placeholders depends on ids.size(), so this SQL is rebuilt and compiled on
        // every call rather than held in a shared statement; ids itself must not be null, since
        // its size is read first.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE  from ui_stats where statsId IN(");
        final int _inputSize = ids.size();
        // Adds one ? per id, comma-separated; for three ids the text becomes DELETE  from ui_stats
        // where statsId IN(?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Placeholders count from 1 and follow the list's iteration order; a null id is bound as
        // NULL, which never matches a statsId under IN, so it deletes nothing.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The bound statement runs in a single transaction, so all listed rows are removed
        // together or none are.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<UIStatsT> getStatsForUser(String userId) {
        // A null userId binds NULL, and userId=NULL is never true in SQL, so that call returns an
        // empty list rather than rows with no user.
        final String _sql = "SELECT * FROM ui_stats where userId=?";
        // Borrows a pooled query object with room for one argument; release in the finally block
        // gives it back after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the order of SELECT
            // * columns does not matter; a column missing from the table throws instead of reading
            // the wrong index.
            final int _cursorIndexOfStatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "statsId");
            final int _cursorIndexOfDateTimeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeIn");
            final int _cursorIndexOfDateTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeOut");
            final int _cursorIndexOfDifferTime = CursorUtil.getColumnIndexOrThrow(_cursor, "differTime");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfUiTag = CursorUtil.getColumnIndexOrThrow(_cursor, "uiTag");
            final int _cursorIndexOfTagDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tagDate");
            // getCount only presizes the list; no matching rows gives an empty list, never null.
            final List<UIStatsT> _result = new ArrayList<UIStatsT>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UIStatsT _item;
                _item = new UIStatsT();
                final String _tmpStatsId;
                if (_cursor.isNull(_cursorIndexOfStatsId)) {
                    _tmpStatsId = null;
                } else {
                    _tmpStatsId = _cursor.getString(_cursorIndexOfStatsId);
                }
                _item.setStatsId(_tmpStatsId);
                final long _tmpDateTimeIn;
                // The long columns are read without an isNull check, unlike the String ones,
                // because the setters take primitives.
                _tmpDateTimeIn = _cursor.getLong(_cursorIndexOfDateTimeIn);
                _item.setDateTimeIn(_tmpDateTimeIn);
                final long _tmpDateTimeOut;
                _tmpDateTimeOut = _cursor.getLong(_cursorIndexOfDateTimeOut);
                _item.setDateTimeOut(_tmpDateTimeOut);
                final long _tmpDifferTime;
                _tmpDifferTime = _cursor.getLong(_cursorIndexOfDifferTime);
                _item.setDifferTime(_tmpDifferTime);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                _item.setOwnerId(_tmpOwnerId);
                final String _tmpUiTag;
                if (_cursor.isNull(_cursorIndexOfUiTag)) {
                    _tmpUiTag = null;
                } else {
                    _tmpUiTag = _cursor.getString(_cursorIndexOfUiTag);
                }
                _item.setUiTag(_tmpUiTag);
                final String _tmpTagDate;
                if (_cursor.isNull(_cursorIndexOfTagDate)) {
                    _tmpTagDate = null;
                } else {
                    _tmpTagDate = _cursor.getString(_cursorIndexOfTagDate);
                }
                _item.setTagDate(_tmpTagDate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps run even when mapping a row throws, so neither the cursor nor the pooled
            // query is left held.
            _cursor.close();
            _statement.release();
        }
    }

    // Empty because every column maps directly to a String or long with no converter class.
    public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    @Override
    public void insertStats(UIStatsT stats) {
        // Each insert gets its own transaction; calling this twice for the same key leaves a
        // single row holding the second call's values, through OR REPLACE.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUIStatsT.insert(stats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
