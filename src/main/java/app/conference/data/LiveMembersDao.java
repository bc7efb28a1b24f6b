/*
 * Maps rows of the conference_live_messages table to MiroNorLiveMembersT objects and back through
 * Room. Writes bind the eight object fields, in the table's column order, into one shared compiled
 * INSERT OR REPLACE statement and run inside a database transaction. Each read binds its filter
 * arguments into a pooled RoomSQLiteQuery once. It then hands that query either to LiveData that
 * re-runs it when the table changes, or to a DataSource.Factory whose LimitOffsetDataSource reads
 * it page by page. The constructor must run first, because it builds the adapter and the delete
 * statement that the write methods share on the single RoomDatabase it receives.
 */
package app.conference.data;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mironor.roomdb.tables.MiroNorLiveMembersT;

/**
 * Data access for the conference_live_messages table: batch and single upserts, a full wipe,
 * observable lists and paged lists of rows with the same mId. Every read maps all eight columns
 * back onto a MiroNorLiveMembersT and preserves NULLs.
 */
public final class LiveMembersDao implements ConferenceMessageDao{
    /**
     * The database every method runs on. Its transaction calls wrap each write, and its
     * invalidation tracker is what re-runs the LiveData queries and invalidates the paged sources
     * after a write.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and shared by insert and insertAll. As a shared statement it
     * compiles its INSERT only on first use and then reuses that compiled form for later rows and
     * calls.
     */
    public final EntityInsertionAdapter<MiroNorLiveMembersT> __insertionAdapterOfMiroNorLiveMembersT;
    /**
     * Shared DELETE statement. deleteAll must acquire it and release it around each use so that a
     * later call can get the same compiled statement back.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds the adapter and statements but runs no SQL; each statement's SQL is compiled lazily,
     * the first time it is acquired.
     */
    public LiveMembersDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMiroNorLiveMembersT = new EntityInsertionAdapter<MiroNorLiveMembersT>(__db) {
            // The column list fixes placeholders 1 to 8, and bind below must fill them in exactly
            // this order. OR REPLACE means that a row clashing with an existing row on a
            // uniqueness constraint replaces it instead of failing, so inserting the same key
            // twice leaves the newer values.
            public String createQuery() {
                return "INSERT OR REPLACE INTO `conference_live_messages` (`sId`,`sortId`,`mtId`,`mId`,`isM`,`cName`,`pNo`,`uId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Every field is checked for null because bindLong and bindString take concrete
            // values. For example, an object with SId 3 and a null SortId binds long 3 at slot 1
            // and SQL NULL at slot 2.
            public void bind(SupportSQLiteStatement stmt, MiroNorLiveMembersT value) {
                if (value.getSId() == null) {
                    stmt.bindNull(1);
                } else {
                    // The Integer is unboxed and widened to long here; the null check above is
                    // what keeps the unboxing from throwing a NullPointerException.
                    stmt.bindLong(1, value.getSId());
                }

                if (value.getSortId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getSortId());
                }

                if (value.getMtId() == null) {
                    stmt.bindNull(3);
                } else {
                    // Slot 3 is mtId, bound as text, which is the same way every read method later
                    // reads it back.
                    stmt.bindString(3, value.getMtId());
                }

                if (value.getMId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMId());
                }

                if (value.getIsM() == null) {
                    stmt.bindNull(5);
                } else {
                    // isM is bound as text, so whatever string the object holds is stored as is,
                    // and the filters isM!=1 in the read queries compare against that stored
                    // value.
                    stmt.bindString(5, value.getIsM());
                }

                if (value.getCName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCName());
                }

                if (value.getPNo() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPNo());
                }

                if (value.getUId() == null) {
                    stmt.bindNull(8);
                } else {
                    // Slot 8, uId, is the last of the eight placeholders; adding a column means
                    // adding a placeholder to the query and a bind step here with the next index.
                    stmt.bindString(8, value.getUId());
                }
            }
        };
        // The update adapter is built but not kept; no method here uses it.
        new EntityDeletionOrUpdateAdapter<MiroNorLiveMembersT>(__db) {
            public String createQuery() {
                // The ninth placeholder repeats mtId for the WHERE clause, after the eight SET
                // values.
                return "UPDATE OR REPLACE `conference_live_messages` SET `sId` = ?,`sortId` = ?,`mtId` = ?,`mId` = ?,`isM` = ?,`cName` = ?,`pNo` = ?,`uId` = ? WHERE `mtId` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, MiroNorLiveMembersT value) {
                if (value.getSId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getSId());
                }

                if (value.getSortId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getSortId());
                }

                if (value.getMtId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMtId());
                }

                if (value.getMId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMId());
                }

                if (value.getIsM() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIsM());
                }

                if (value.getCName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCName());
                }

                if (value.getPNo() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPNo());
                }

                if (value.getUId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUId());
                }

                if (value.getMtId() == null) {
                    stmt.bindNull(9);
                } else {
                    // mtId feeds both the SET value at slot 3 and the WHERE match at slot 9, so
                    // this statement can never change a row's mtId, only the other columns of the
                    // row that already has it.
                    stmt.bindString(9, value.getMtId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // There is no WHERE clause, so every row is removed, whatever its mId.
                return "DELETE  from conference_live_messages";
            }
        };
        // The delete-by-id statement is built but not kept; no method here uses it.
        new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM conference_live_messages WHERE mtId = ?";
            }
        };
    }

    /**
     * Room asks for the type converters this class needs; the list is empty because every column
     * maps directly onto an Integer or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<MiroNorLiveMembersT> ppers) {
        // Room's guard that throws if a coroutine-based transaction is open here, so that this
        // blocking transaction is not mixed into it.
        this.__db.assertNotSuspendingTransaction();
        // The whole list goes into one transaction, so the batch is all-or-nothing: if any row
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back the rows
        // already written.
        this.__db.beginTransaction();
        try {
            // The adapter walks the list and binds and executes its statement once per element. An
            // empty list writes nothing but still commits an empty transaction.
            this.__insertionAdapterOfMiroNorLiveMembersT.insert(ppers);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs even when an insert throws, so the transaction is always closed; it commits
            // only if the success flag was set.
            this.__db.endTransaction();
        }

    }

    @Override
    public LiveData<List<MiroNorLiveMembersT>> loadUnread(String mid) {
        // Keeps rows of one mId whose isM is not 1. A row with a NULL isM is also excluded,
        // because comparing NULL with != yields NULL rather than true. Results are sorted by
        // sortId ascending, and SQLite puts NULL sortId values first.
        final String _sql = "SELECT *  FROM conference_live_messages where mId =? AND isM!=1 ORDER BY sortId ASC";
        // Takes a query object from Room's pool with one argument slot. The LiveData below keeps
        // it bound for every later re-run, and it is given back only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null mid binds NULL, and since mId = NULL is never true in SQL, the observed list then
        // stays empty.
        if (mid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mid);
        }
        // Listing the table means that any write through Room to conference_live_messages
        // invalidates this LiveData, so the callable runs again and a fresh list is posted, even
        // when the write touched a different mId. The false flag means the query is not wrapped in
        // a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"conference_live_messages"}, false, new Callable<List<MiroNorLiveMembersT>>() {
            public List<MiroNorLiveMembersT> call() throws Exception {
                // Reuses the same bound statement on every run; the false flag leaves the cursor
                // as is instead of copying it into memory first.
                final Cursor _cursor = DBUtil.query(LiveMembersDao.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run instead of being assumed
                    // from SELECT *. The lookup throws if the table lacks one of the eight
                    // columns.
                    final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
                    final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
                    final int _cursorIndexOfMtId = CursorUtil.getColumnIndexOrThrow(_cursor, "mtId");
                    final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
                    final int _cursorIndexOfIsM = CursorUtil.getColumnIndexOrThrow(_cursor, "isM");
                    final int _cursorIndexOfCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cName");
                    final int _cursorIndexOfPNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pNo");
                    final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
                    // Sized to the cursor's row count so the list does not have to grow while rows
                    // are added.
                    final List<MiroNorLiveMembersT> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MiroNorLiveMembersT _item;
                        _item = new MiroNorLiveMembersT();
                        final Integer _tmpSId;
                        // isNull is checked before getInt because getInt has no way to return
                        // NULL; without the check, a NULL sId would turn into a number.
                        if (_cursor.isNull(_cursorIndexOfSId)) {
                            _tmpSId = null;
                        } else {
                            _tmpSId = _cursor.getInt(_cursorIndexOfSId);
                        }
                        _item.setSId(_tmpSId);
                        final Integer _tmpSortId;
                        if (_cursor.isNull(_cursorIndexOfSortId)) {
                            _tmpSortId = null;
                        } else {
                            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                        }
                        _item.setSortId(_tmpSortId);
                        final String _tmpMtId;
                        if (_cursor.isNull(_cursorIndexOfMtId)) {
                            _tmpMtId = null;
                        } else {
                            _tmpMtId = _cursor.getString(_cursorIndexOfMtId);
                        }
                        _item.setMtId(_tmpMtId);
                        final String _tmpMId;
                        if (_cursor.isNull(_cursorIndexOfMId)) {
                            _tmpMId = null;
                        } else {
                            _tmpMId = _cursor.getString(_cursorIndexOfMId);
                        }
                        _item.setMId(_tmpMId);
                        final String _tmpIsM;
                        if (_cursor.isNull(_cursorIndexOfIsM)) {
                            _tmpIsM = null;
                        } else {
                            // isM comes back as a string, matching how the insert adapter binds
                            // it.
                            _tmpIsM = _cursor.getString(_cursorIndexOfIsM);
                        }
                        _item.setIsM(_tmpIsM);
                        final String _tmpCName;
                        if (_cursor.isNull(_cursorIndexOfCName)) {
                            _tmpCName = null;
                        } else {
                            _tmpCName = _cursor.getString(_cursorIndexOfCName);
                        }
                        _item.setCName(_tmpCName);
                        final String _tmpPNo;
                        if (_cursor.isNull(_cursorIndexOfPNo)) {
                            _tmpPNo = null;
                        } else {
                            _tmpPNo = _cursor.getString(_cursorIndexOfPNo);
                        }
                        _item.setPNo(_tmpPNo);
                        final String _tmpUId;
                        if (_cursor.isNull(_cursorIndexOfUId)) {
                            _tmpUId = null;
                        } else {
                            _tmpUId = _cursor.getString(_cursorIndexOfUId);
                        }
                        _item.setUId(_tmpUId);
                        // Rows are added in cursor order, so the list keeps the ORDER BY sortId
                        // sequence.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it even when mapping throws; the
                    // statement stays bound for the next invalidation.
                    _cursor.close();
                }
            }

            // Gives the pooled query back once this callable is garbage collected. Releasing it
            // any earlier would leave later re-runs with a recycled, rebound statement.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, MiroNorLiveMembersT> pageUnread(String mId) {
        // Uses the same filter and order as loadUnread, but the rows are exposed page by page
        // instead of as one observed list.
        final String _sql = "SELECT *  FROM conference_live_messages where mId =? AND isM!=1 ORDER BY sortId ASC";
        // This one bound statement is shared by every data source the factory below creates, so
        // all of them page the same mId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mId);
        }
        // The paging library calls create for the first load and again after each invalidation,
        // and every new source reads the same query.
        return new DataSource.Factory<Integer, MiroNorLiveMembersT>() {
            @Override
            public LimitOffsetDataSource<MiroNorLiveMembersT> create() {
                // The false flag means the count and page reads are not run in a transaction. The
                // true flag registers an observer on the named table, so a write there invalidates
                // this source and the paging library asks the factory for a new one. The source
                // wraps the query as a subquery with its own LIMIT and OFFSET, for example LIMIT
                // 20 OFFSET 40 for the third page of size 20.
                return new LimitOffsetDataSource<MiroNorLiveMembersT>(__db, _statement, false, true,"conference_live_messages") {
                    @Override
                    public List<MiroNorLiveMembersT> convertRows(Cursor _cursor) {
                        final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
                        final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
                        final int _cursorIndexOfMtId = CursorUtil.getColumnIndexOrThrow(_cursor, "mtId");
                        final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
                        final int _cursorIndexOfIsM = CursorUtil.getColumnIndexOrThrow(_cursor, "isM");
                        final int _cursorIndexOfCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cName");
                        final int _cursorIndexOfPNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pNo");
                        final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
                        final List<MiroNorLiveMembersT> _result = new ArrayList(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final MiroNorLiveMembersT _item;
                            _item = new MiroNorLiveMembersT();
                            final Integer _tmpSId;
                            if (_cursor.isNull(_cursorIndexOfSId)) {
                                _tmpSId = null;
                            } else {
                                _tmpSId = _cursor.getInt(_cursorIndexOfSId);
                            }
                            _item.setSId(_tmpSId);
                            final Integer _tmpSortId;
                            if (_cursor.isNull(_cursorIndexOfSortId)) {
                                _tmpSortId = null;
                            } else {
                                _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                            }
                            _item.setSortId(_tmpSortId);
                            final String _tmpMtId;
                            if (_cursor.isNull(_cursorIndexOfMtId)) {
                                _tmpMtId = null;
                            } else {
                                _tmpMtId = _cursor.getString(_cursorIndexOfMtId);
                            }
                            _item.setMtId(_tmpMtId);
                            final String _tmpMId;
                            if (_cursor.isNull(_cursorIndexOfMId)) {
                                _tmpMId = null;
                            } else {
                                _tmpMId = _cursor.getString(_cursorIndexOfMId);
                            }
                            _item.setMId(_tmpMId);
                            final String _tmpIsM;
                            if (_cursor.isNull(_cursorIndexOfIsM)) {
                                _tmpIsM = null;
                            } else {
                                _tmpIsM = _cursor.getString(_cursorIndexOfIsM);
                            }
                            _item.setIsM(_tmpIsM);
                            final String _tmpCName;
                            if (_cursor.isNull(_cursorIndexOfCName)) {
                                _tmpCName = null;
                            } else {
                                _tmpCName = _cursor.getString(_cursorIndexOfCName);
                            }
                            _item.setCName(_tmpCName);
                            final String _tmpPNo;
                            if (_cursor.isNull(_cursorIndexOfPNo)) {
                                _tmpPNo = null;
                            } else {
                                _tmpPNo = _cursor.getString(_cursorIndexOfPNo);
                            }
                            _item.setPNo(_tmpPNo);
                            final String _tmpUId;
                            if (_cursor.isNull(_cursorIndexOfUId)) {
                                _tmpUId = null;
                            } else {
                                _tmpUId = _cursor.getString(_cursorIndexOfUId);
                            }
                            _item.setUId(_tmpUId);
                            _result.add(_item);
                        }
                        // The returned list holds just this page's rows, in sortId order.
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public LiveData<List<MiroNorLiveMembersT>> loadRecentType3(String mId) {
        // Selects rows of one mId whose sId is 3. Because the sort is ascending and capped at 12,
        // the result holds the twelve lowest sortId values. For example, if 15 rows match with
        // sortId 1 to 15, the list holds 1 to 12, and rows added later with higher sortId do not
        // appear.
        final String _sql = "SELECT * FROM conference_live_messages where mId =? AND sId =3 ORDER BY sortId ASC LIMIT 12";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in the other reads, a null mId matches no row, so the list is empty.
        if (mId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mId);
        }
        // Re-runs after any write to the table, not only writes that touch sId 3 rows of this mId.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"conference_live_messages"}, false, new Callable<List<MiroNorLiveMembersT>>() {
            public List<MiroNorLiveMembersT> call() throws Exception {
                final Cursor _cursor = DBUtil.query(LiveMembersDao.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
                    final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
                    final int _cursorIndexOfMtId = CursorUtil.getColumnIndexOrThrow(_cursor, "mtId");
                    final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
                    final int _cursorIndexOfIsM = CursorUtil.getColumnIndexOrThrow(_cursor, "isM");
                    final int _cursorIndexOfCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cName");
                    final int _cursorIndexOfPNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pNo");
                    final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
                    final List<MiroNorLiveMembersT> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MiroNorLiveMembersT _item;
                        _item = new MiroNorLiveMembersT();
                        final Integer _tmpSId;
                        if (_cursor.isNull(_cursorIndexOfSId)) {
                            _tmpSId = null;
                        } else {
                            _tmpSId = _cursor.getInt(_cursorIndexOfSId);
                        }
                        _item.setSId(_tmpSId);
                        final Integer _tmpSortId;
                        if (_cursor.isNull(_cursorIndexOfSortId)) {
                            _tmpSortId = null;
                        } else {
                            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                        }
                        _item.setSortId(_tmpSortId);
                        final String _tmpMtId;
                        if (_cursor.isNull(_cursorIndexOfMtId)) {
                            _tmpMtId = null;
                        } else {
                            _tmpMtId = _cursor.getString(_cursorIndexOfMtId);
                        }
                        _item.setMtId(_tmpMtId);
                        final String _tmpMId;
                        if (_cursor.isNull(_cursorIndexOfMId)) {
                            _tmpMId = null;
                        } else {
                            _tmpMId = _cursor.getString(_cursorIndexOfMId);
                        }
                        _item.setMId(_tmpMId);
                        final String _tmpIsM;
                        if (_cursor.isNull(_cursorIndexOfIsM)) {
                            _tmpIsM = null;
                        } else {
                            _tmpIsM = _cursor.getString(_cursorIndexOfIsM);
                        }
                        _item.setIsM(_tmpIsM);
                        final String _tmpCName;
                        if (_cursor.isNull(_cursorIndexOfCName)) {
                            _tmpCName = null;
                        } else {
                            _tmpCName = _cursor.getString(_cursorIndexOfCName);
                        }
                        _item.setCName(_tmpCName);
                        final String _tmpPNo;
                        if (_cursor.isNull(_cursorIndexOfPNo)) {
                            _tmpPNo = null;
                        } else {
                            _tmpPNo = _cursor.getString(_cursorIndexOfPNo);
                        }
                        _item.setPNo(_tmpPNo);
                        final String _tmpUId;
                        if (_cursor.isNull(_cursorIndexOfUId)) {
                            _tmpUId = null;
                        } else {
                            _tmpUId = _cursor.getString(_cursorIndexOfUId);
                        }
                        _item.setUId(_tmpUId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed on every run; the capped query keeps the list at twelve items or
                    // fewer.
                    _cursor.close();
                }
            }

            // Releases the pooled query only when the LiveData's callable is collected, because
            // each re-run needs it still bound.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<MiroNorLiveMembersT>> loadRecentType1(String mId) {
        // Same shape as loadRecentType3 but filters on sId 1, again keeping at most the twelve
        // rows with the lowest sortId.
        final String _sql = "SELECT * FROM conference_live_messages where mId =? AND sId =1 ORDER BY sortId ASC LIMIT 12";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mId);
        }
        // Each write to the table re-runs this query and replaces the list, even when fewer than
        // twelve rows match.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"conference_live_messages"}, false, new Callable<List<MiroNorLiveMembersT>>() {
            public List<MiroNorLiveMembersT> call() throws Exception {
                final Cursor _cursor = DBUtil.query(LiveMembersDao.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
                    final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
                    final int _cursorIndexOfMtId = CursorUtil.getColumnIndexOrThrow(_cursor, "mtId");
                    final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
                    final int _cursorIndexOfIsM = CursorUtil.getColumnIndexOrThrow(_cursor, "isM");
                    final int _cursorIndexOfCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cName");
                    final int _cursorIndexOfPNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pNo");
                    final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
                    final List<MiroNorLiveMembersT> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MiroNorLiveMembersT _item;
                        _item = new MiroNorLiveMembersT();
                        final Integer _tmpSId;
                        if (_cursor.isNull(_cursorIndexOfSId)) {
                            _tmpSId = null;
                        } else {
                            _tmpSId = _cursor.getInt(_cursorIndexOfSId);
                        }
                        _item.setSId(_tmpSId);
                        final Integer _tmpSortId;
                        if (_cursor.isNull(_cursorIndexOfSortId)) {
                            _tmpSortId = null;
                        } else {
                            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                        }
                        _item.setSortId(_tmpSortId);
                        final String _tmpMtId;
                        if (_cursor.isNull(_cursorIndexOfMtId)) {
                            _tmpMtId = null;
                        } else {
                            _tmpMtId = _cursor.getString(_cursorIndexOfMtId);
                        }
                        _item.setMtId(_tmpMtId);
                        final String _tmpMId;
                        if (_cursor.isNull(_cursorIndexOfMId)) {
                            _tmpMId = null;
                        } else {
                            _tmpMId = _cursor.getString(_cursorIndexOfMId);
                        }
                        _item.setMId(_tmpMId);
                        final String _tmpIsM;
                        if (_cursor.isNull(_cursorIndexOfIsM)) {
                            _tmpIsM = null;
                        } else {
                            _tmpIsM = _cursor.getString(_cursorIndexOfIsM);
                        }
                        _item.setIsM(_tmpIsM);
                        final String _tmpCName;
                        if (_cursor.isNull(_cursorIndexOfCName)) {
                            _tmpCName = null;
                        } else {
                            _tmpCName = _cursor.getString(_cursorIndexOfCName);
                        }
                        _item.setCName(_tmpCName);
                        final String _tmpPNo;
                        if (_cursor.isNull(_cursorIndexOfPNo)) {
                            _tmpPNo = null;
                        } else {
                            _tmpPNo = _cursor.getString(_cursorIndexOfPNo);
                        }
                        _item.setPNo(_tmpPNo);
                        final String _tmpUId;
                        if (_cursor.isNull(_cursorIndexOfUId)) {
                            _tmpUId = null;
                        } else {
                            _tmpUId = _cursor.getString(_cursorIndexOfUId);
                        }
                        _item.setUId(_tmpUId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is freed here; the statement is kept for the next invalidation.
                    _cursor.close();
                }
            }

            // Releasing the statement here and not after the first run is what lets the LiveData
            // re-query later.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, MiroNorLiveMembersT> searchMessages(String mid, String search) {
        // Keeps rows of one mId where cName or pNo contains the search text anywhere. SQLite's
        // LIKE ignores case for ASCII letters by default, and a % or _ typed into the search acts
        // as a wildcard. For example, the search 345 matches a pNo of 0123456. A row with a NULL
        // cName can still match through its pNo.
        final String _sql = "SELECT *  FROM conference_live_messages where mId =? and (cName like '%'||?||'%' OR pNo like '%'||?|| '%') ORDER BY sortId ASC LIMIT 30";
        // There are three slots because the search text fills two patterns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (mid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mid);
        }
        _argIndex = 2;
        // A null search makes '%'||NULL||'%' NULL, and LIKE NULL is never true, so neither branch
        // matches and no rows come back.
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        // The same search value must also fill the pNo pattern; binding different values here
        // would make the two branches test different text.
        _argIndex = 3;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        // The data source places its own LIMIT and OFFSET around this query, so the inner LIMIT 30
        // caps how many rows all pages together can reach. For example, with 50 matches and a page
        // size of 20, the pages hold 20 and 10 rows.
        return new DataSource.Factory<Integer, MiroNorLiveMembersT>() {
            @Override
            public LimitOffsetDataSource<MiroNorLiveMembersT> create() {
                // The data source is registered on the table, so any write invalidates the search
                // results and a new source is created with the same bound search.
                return new LimitOffsetDataSource<MiroNorLiveMembersT>(__db, _statement, false, true,"conference_live_messages") {
                    @Override
                    public List<MiroNorLiveMembersT> convertRows(Cursor _cursor) {
                        final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
                        final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
                        final int _cursorIndexOfMtId = CursorUtil.getColumnIndexOrThrow(_cursor, "mtId");
                        final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
                        final int _cursorIndexOfIsM = CursorUtil.getColumnIndexOrThrow(_cursor, "isM");
                        final int _cursorIndexOfCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cName");
                        final int _cursorIndexOfPNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pNo");
                        final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
                        final List<MiroNorLiveMembersT> _result = new ArrayList(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final MiroNorLiveMembersT _item;
                            _item = new MiroNorLiveMembersT();
                            final Integer _tmpSId;
                            if (_cursor.isNull(_cursorIndexOfSId)) {
                                _tmpSId = null;
                            } else {
                                _tmpSId = _cursor.getInt(_cursorIndexOfSId);
                            }
                            _item.setSId(_tmpSId);
                            final Integer _tmpSortId;
                            if (_cursor.isNull(_cursorIndexOfSortId)) {
                                _tmpSortId = null;
                            } else {
                                _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                            }
                            _item.setSortId(_tmpSortId);
                            final String _tmpMtId;
                            if (_cursor.isNull(_cursorIndexOfMtId)) {
                                _tmpMtId = null;
                            } else {
                                _tmpMtId = _cursor.getString(_cursorIndexOfMtId);
                            }
                            _item.setMtId(_tmpMtId);
                            final String _tmpMId;
                            if (_cursor.isNull(_cursorIndexOfMId)) {
                                _tmpMId = null;
                            } else {
                                _tmpMId = _cursor.getString(_cursorIndexOfMId);
                            }
                            _item.setMId(_tmpMId);
                            final String _tmpIsM;
                            if (_cursor.isNull(_cursorIndexOfIsM)) {
                                _tmpIsM = null;
                            } else {
                                _tmpIsM = _cursor.getString(_cursorIndexOfIsM);
                            }
                            _item.setIsM(_tmpIsM);
                            final String _tmpCName;
                            if (_cursor.isNull(_cursorIndexOfCName)) {
                                _tmpCName = null;
                            } else {
                                _tmpCName = _cursor.getString(_cursorIndexOfCName);
                            }
                            _item.setCName(_tmpCName);
                            final String _tmpPNo;
                            if (_cursor.isNull(_cursorIndexOfPNo)) {
                                _tmpPNo = null;
                            } else {
                                _tmpPNo = _cursor.getString(_cursorIndexOfPNo);
                            }
                            _item.setPNo(_tmpPNo);
                            final String _tmpUId;
                            if (_cursor.isNull(_cursorIndexOfUId)) {
                                _tmpUId = null;
                            } else {
                                _tmpUId = _cursor.getString(_cursorIndexOfUId);
                            }
                            _item.setUId(_tmpUId);
                            _result.add(_item);
                        }
                        // Returns one page of search hits in sortId order.
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, MiroNorLiveMembersT> pageAll(String mId) {
        // Has no isM or sId filter: every row of the given mId is paged in sortId order.
        final String _sql = "SELECT *  FROM conference_live_messages where mId =? ORDER BY sortId ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null mId binds NULL, so the paged list is empty.
        if (mId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mId);
        }
        return new DataSource.Factory<Integer, MiroNorLiveMembersT>() {
            @Override
            public LimitOffsetDataSource<MiroNorLiveMembersT> create() {
                // Each created source counts the rows for this mId and then loads pages by offset.
                // A write to the table invalidates it, and the next source counts again.
                return new LimitOffsetDataSource<MiroNorLiveMembersT>(__db, _statement, false, true,"conference_live_messages") {
                    @Override
                    public List<MiroNorLiveMembersT> convertRows(Cursor _cursor) {
                        final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
                        final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
                        final int _cursorIndexOfMtId = CursorUtil.getColumnIndexOrThrow(_cursor, "mtId");
                        final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
                        final int _cursorIndexOfIsM = CursorUtil.getColumnIndexOrThrow(_cursor, "isM");
                        final int _cursorIndexOfCName = CursorUtil.getColumnIndexOrThrow(_cursor, "cName");
                        final int _cursorIndexOfPNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pNo");
                        final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
                        final List<MiroNorLiveMembersT> _result = new ArrayList(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final MiroNorLiveMembersT _item;
                            _item = new MiroNorLiveMembersT();
                            final Integer _tmpSId;
                            if (_cursor.isNull(_cursorIndexOfSId)) {
                                _tmpSId = null;
                            } else {
                                _tmpSId = _cursor.getInt(_cursorIndexOfSId);
                            }
                            _item.setSId(_tmpSId);
                            final Integer _tmpSortId;
                            if (_cursor.isNull(_cursorIndexOfSortId)) {
                                _tmpSortId = null;
                            } else {
                                _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
                            }
                            _item.setSortId(_tmpSortId);
                            final String _tmpMtId;
                            if (_cursor.isNull(_cursorIndexOfMtId)) {
                                _tmpMtId = null;
                            } else {
                                _tmpMtId = _cursor.getString(_cursorIndexOfMtId);
                            }
                            _item.setMtId(_tmpMtId);
                            final String _tmpMId;
                            if (_cursor.isNull(_cursorIndexOfMId)) {
                                _tmpMId = null;
                            } else {
                                _tmpMId = _cursor.getString(_cursorIndexOfMId);
                            }
                            _item.setMId(_tmpMId);
                            final String _tmpIsM;
                            if (_cursor.isNull(_cursorIndexOfIsM)) {
                                _tmpIsM = null;
                            } else {
                                _tmpIsM = _cursor.getString(_cursorIndexOfIsM);
                            }
                            _item.setIsM(_tmpIsM);
                            final String _tmpCName;
                            if (_cursor.isNull(_cursorIndexOfCName)) {
                                _tmpCName = null;
                            } else {
                                _tmpCName = _cursor.getString(_cursorIndexOfCName);
                            }
                            _item.setCName(_tmpCName);
                            final String _tmpPNo;
                            if (_cursor.isNull(_cursorIndexOfPNo)) {
                                _tmpPNo = null;
                            } else {
                                _tmpPNo = _cursor.getString(_cursorIndexOfPNo);
                            }
                            _item.setPNo(_tmpPNo);
                            final String _tmpUId;
                            if (_cursor.isNull(_cursorIndexOfUId)) {
                                _tmpUId = null;
                            } else {
                                _tmpUId = _cursor.getString(_cursorIndexOfUId);
                            }
                            _item.setUId(_tmpUId);
                            _result.add(_item);
                        }
                        // The page keeps cursor order, so the paged list remains sorted by sortId.
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public void insert(MiroNorLiveMembersT ppers) {
        // Same guard as insertAll, placed before the blocking transaction begins.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Writes one object through the shared adapter. The transaction around it means that a
            // failing insert leaves the table unchanged, and a successful one notifies the
            // LiveData and paged sources on commit.
            this.__insertionAdapterOfMiroNorLiveMembersT.insert(ppers);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction. The shared statement hands back its
        // one compiled copy when it is free and compiles a new one otherwise.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The count of deleted rows is returned by the call but not used. Committing the
            // delete invalidates the table, so observed lists re-run and come back empty, and
            // paged sources are replaced.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally, after endTransaction, so the statement is returned for reuse
            // even when the delete throws.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }

    }

}
