/*
 * Implements UiStatsReportDao over a RoomDatabase for the ui_stats_report table, which has the
 * same nine columns as ui_stats. insertAll and deleteAll run at once, each in its own transaction,
 * using statement holders built once in the constructor. The two reads run no query when called:
 * getLiveDataByUserAndDate binds its arguments and hands a Callable to the invalidation tracker,
 * which reruns it while observed whenever ui_stats_report changes, and getPagedByUserDateTags
 * builds SQL sized to the tag list and gives it to a LimitOffsetDataSource that loads rows page by
 * page. Both reads map each cursor row into a UIStatsReportT by column name.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import jalvilia.roomdb.tables.UIStatsReportT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UiStatsReportDaoImpl implements UiStatsReportDao {
    // Database shared by every statement, transaction and invalidation-tracker registration in
    // this class; set once in the constructor.
    public final RoomDatabase __db;

    // Reusable INSERT OR REPLACE statement holder that insertAll feeds the whole list through.
    public final EntityInsertionAdapter<UIStatsReportT> __insertionAdapterOfUIStatsReportT;

    // Reusable holder for the parameterless delete that deleteAll runs; acquire and release must
    // stay paired.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllStats;

    public UiStatsReportDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUIStatsReportT = new EntityInsertionAdapter<UIStatsReportT>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UIStatsReportT value) {
                // Same column order as the INSERT below: statsId at 1, the three longs at 2 to 4,
                // then userId, name, ownerId, uiTag and tagDate; each null String goes in as NULL
                // because bindString does not accept null.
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
            }

            @Override
            public String createQuery() {
                // A row whose unique key matches an existing row replaces it instead of failing
                // the batch.
                return "INSERT OR REPLACE INTO `ui_stats_report` (`statsId`,`dateTimeIn`,`dateTimeOut`,`differTime`,`userId`,`name`,`ownerId`,`uiTag`,`tagDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        // The update adapter and the per-user/per-id delete statements are created but not kept
        new EntityDeletionOrUpdateAdapter<UIStatsReportT>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, UIStatsReportT value) {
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
                return "UPDATE OR REPLACE `ui_stats_report` SET `statsId` = ?,`dateTimeIn` = ?,`dateTimeOut` = ?,`differTime` = ?,`userId` = ?,`name` = ?,`ownerId` = ?,`uiTag` = ?,`tagDate` = ? WHERE `statsId` = ?";
            }
        };
        this.__preparedStmtOfDeleteAllStats = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every report row for all users in one statement.
                final String _query = "DELETE  from ui_stats_report";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  from ui_stats_report where userId=?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ui_stats_report WHERE statsId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<UIStatsReportT> list) {
        // Fails fast if called from inside a suspending transaction, before the transaction below
        // is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes once per element; all of them share this transaction,
            // so one throwing insert leaves the table as it was, and an empty list commits
            // nothing.
            __insertionAdapterOfUIStatsReportT.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            // Always runs, committing if marked successful and rolling back otherwise.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Borrowed from the shared holder and returned in finally, after the transaction ends,
        // whether or not the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStats.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Skipped if the delete throws, so endTransaction then rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllStats.release(_stmt);
        }
    }

    @Override
    public LiveData<List<UIStatsReportT>> getLiveDataByUserAndDate(String userId, String cDate) {
        // Both arguments are bound here, once, so every later rerun of the LiveData queries with
        // the values given to this call; a null userId or cDate binds NULL, which matches no row
        // and yields an empty list.
        final String _sql = "SELECT *  FROM ui_stats_report where userId=? AND tagDate=?  ORDER BY dateTimeOut DESC";
        // Pooled query with two slots: 1 is userId and 2 is cDate, in the order the ? marks
        // appear.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (cDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cDate);
        }
        // Registers a computation with the invalidation tracker instead of querying now: it runs
        // when the LiveData becomes active and again after any commit that touches
        // ui_stats_report, posting each fresh list; false means each run is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ui_stats_report"}, false, new Callable<List<UIStatsReportT>>() {
            @Override
            public List<UIStatsReportT> call() throws Exception {
                // Every run reuses the same bound _statement, which is why it is released only in
                // finalize rather than after this query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name on each run, so the order of SELECT * columns
                    // does not matter; a missing column throws.
                    final int _cursorIndexOfStatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "statsId");
                    final int _cursorIndexOfDateTimeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeIn");
                    final int _cursorIndexOfDateTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeOut");
                    final int _cursorIndexOfDifferTime = CursorUtil.getColumnIndexOrThrow(_cursor, "differTime");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfUiTag = CursorUtil.getColumnIndexOrThrow(_cursor, "uiTag");
                    final int _cursorIndexOfTagDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tagDate");
                    // Presized from the row count; no matching rows posts an empty list, not null.
                    final List<UIStatsReportT> _result = new ArrayList<UIStatsReportT>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UIStatsReportT _item;
                        _item = new UIStatsReportT();
                        final String _tmpStatsId;
                        if (_cursor.isNull(_cursorIndexOfStatsId)) {
                            _tmpStatsId = null;
                        } else {
                            _tmpStatsId = _cursor.getString(_cursorIndexOfStatsId);
                        }
                        _item.setStatsId(_tmpStatsId);
                        final long _tmpDateTimeIn;
                        // Long columns are read without an isNull check because the setters take
                        // primitives; the String columns each keep NULL as null.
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
                    // Only the cursor is closed per run; the query object must survive for the
                    // next rerun.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Builds and binds the query now but loads nothing; rows are read only when the paging library
    // asks the returned factory for a data source.
    @Override
    public DataSource.Factory<Integer, UIStatsReportT> getPagedByUserDateTags(String userId, String cDate,
            List<String> tags) {
        // The IN list length is tags.size(), so the SQL text is assembled per call; tags must not
        // be null, since its size is read.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT *  FROM ui_stats_report where userId=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND tagDate =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND uiTag IN (");
        final int _inputSize = tags.size();
        // Adds one ? per tag; for tags a and b the text ends uiTag IN (?,?) ORDER BY dateTimeOut
        // DESC.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY dateTimeOut DESC");
        final String _sql = _stringBuilder.toString();
        // Two fixed arguments plus one per tag: for two tags the query gets 4 slots.
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (cDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cDate);
        }
        // Tags start at slot 3, after userId and cDate; with two tags they fill 3 and 4, matching
        // _argCount. A null tag binds NULL and matches no row.
        _argIndex = 3;
        for (String _item : tags) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Each create() makes a new data source over the same bound _statement, so every source
        // built from this factory uses the arguments given to this call.
        return new DataSource.Factory<Integer, UIStatsReportT>() {
            @Override
            public LimitOffsetDataSource<UIStatsReportT> create() {
                // false keeps page loads outside a transaction, true registers the table observer
                // as soon as the source is built, and ui_stats_report is the table whose changes
                // invalidate it; the source pages by wrapping this query with LIMIT and OFFSET.
                return new LimitOffsetDataSource<UIStatsReportT>(__db, _statement, false, true, "ui_stats_report") {
                    @Override
                    public List<UIStatsReportT> convertRows(Cursor cursor) {
                        // Column positions are resolved by name on each page load, so SELECT *
                        // column order does not matter.
                        final int _cursorIndexOfStatsId = CursorUtil.getColumnIndexOrThrow(cursor, "statsId");
                        final int _cursorIndexOfDateTimeIn = CursorUtil.getColumnIndexOrThrow(cursor, "dateTimeIn");
                        final int _cursorIndexOfDateTimeOut = CursorUtil.getColumnIndexOrThrow(cursor, "dateTimeOut");
                        final int _cursorIndexOfDifferTime = CursorUtil.getColumnIndexOrThrow(cursor, "differTime");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfUiTag = CursorUtil.getColumnIndexOrThrow(cursor, "uiTag");
                        final int _cursorIndexOfTagDate = CursorUtil.getColumnIndexOrThrow(cursor, "tagDate");
                        // Sized to the page's row count; a page with no rows yields an empty list.
                        final List<UIStatsReportT> _result = new ArrayList<UIStatsReportT>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final UIStatsReportT _item_1;
                            _item_1 = new UIStatsReportT();
                            final String _tmpStatsId;
                            if (cursor.isNull(_cursorIndexOfStatsId)) {
                                _tmpStatsId = null;
                            } else {
                                _tmpStatsId = cursor.getString(_cursorIndexOfStatsId);
                            }
                            _item_1.setStatsId(_tmpStatsId);
                            final long _tmpDateTimeIn;
                            // The three long fields have no NULL branch since their setters take
                            // primitives.
                            _tmpDateTimeIn = cursor.getLong(_cursorIndexOfDateTimeIn);
                            _item_1.setDateTimeIn(_tmpDateTimeIn);
                            final long _tmpDateTimeOut;
                            _tmpDateTimeOut = cursor.getLong(_cursorIndexOfDateTimeOut);
                            _item_1.setDateTimeOut(_tmpDateTimeOut);
                            final long _tmpDifferTime;
                            _tmpDifferTime = cursor.getLong(_cursorIndexOfDifferTime);
                            _item_1.setDifferTime(_tmpDifferTime);
                            final String _tmpUserId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            }
                            _item_1.setUserId(_tmpUserId);
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _item_1.setName(_tmpName);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item_1.setOwnerId(_tmpOwnerId);
                            final String _tmpUiTag;
                            if (cursor.isNull(_cursorIndexOfUiTag)) {
                                _tmpUiTag = null;
                            } else {
                                _tmpUiTag = cursor.getString(_cursorIndexOfUiTag);
                            }
                            _item_1.setUiTag(_tmpUiTag);
                            final String _tmpTagDate;
                            if (cursor.isNull(_cursorIndexOfTagDate)) {
                                _tmpTagDate = null;
                            } else {
                                _tmpTagDate = cursor.getString(_cursorIndexOfTagDate);
                            }
                            _item_1.setTagDate(_tmpTagDate);
                            _result.add(_item_1);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    // Empty: every column maps to a String or long, so no converter class is needed.
    public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }
}
