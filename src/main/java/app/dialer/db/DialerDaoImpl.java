/*
 * Stores and reads dialer records in the SQLite table call_management through Room, mapping each
 * FbDialerT to 27 columns and back. Writes go through an insertion adapter and two shared prepared
 * statements, and each write runs in its own transaction on the caller's thread. Reads take two
 * forms. Paged factories create LimitOffsetDataSource instances that load slices of a filtered
 * query, newest first. LiveData queries rerun whenever Room's invalidation tracker reports a
 * change to call_management. List and date fields pass through FbDialerMembersConverter,
 * StringListConverter and DateConverters on the way in and out, so stored column text must keep
 * the form those helpers produce.
 */
package app.dialer.db;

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

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.FbDialerMembersConverter;
import taskmanager.roomdb.converters.StringListConverter;

import elvivio.roomdb.tables.FbDialerT;

/**
 * Implements DialerDao against one RoomDatabase. Every adapter, shared statement and observed
 * query below is tied to the database passed to the constructor.
 */
public final class DialerDaoImpl implements DialerDao {
    /**
     * Database that every statement, transaction and invalidation observer in this class runs
     * against. The constructor stores it before building the adapters that need it.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole FbDialerT rows. Only insertDialers uses it, and it wraps the call in a
     * transaction so a batch is stored as a unit.
     */
    public final EntityInsertionAdapter<FbDialerT> __insertionAdapterOfFbDialerT;

    /**
     * Reusable compiled statement that empties call_management. deleteAllDialers acquires it
     * before each run and releases it afterwards, so repeated calls share one compiled form.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllDialers;

    /**
     * Reusable compiled statement that changes unread rows to read. markAllRead acquires it, runs
     * it and returns it in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

    /**
     * Builds each adapter and shared statement against the given database. The SQL strings are
     * compiled later, when a statement is first acquired or an insert first runs, not here.
     */
    public DialerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFbDialerT = new EntityInsertionAdapter<FbDialerT>(__db) {
            @Override
            public String createQuery() {
                // The column list and the 27 placeholders must stay in the same order as the bind
                // calls below, because placeholder n receives the value bound at index n. With OR
                // REPLACE, a row that clashes with an existing one on a unique or primary key
                // replaces the stored row instead of making the insert throw.
                return "INSERT OR REPLACE INTO `call_management` (`_id`,`dialerId`,`dialerName`,`ownerId`,`userId`,`projectId`,`timeStamp`,`normalDialer`,`isSubFolder`,`isRead`,`isSelected`,`status`,`dialerList`,`totalNumbers`,`dialedNumbers`,`pendingNumbers`,`hierarchyTo`,`groupsTo`,`mobileNoTo`,`individualNoTo`,`hierarchyDAddTo`,`users`,`createdBy`,`modifiedBy`,`createdDate`,`lastUpdateTime`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills one INSERT statement from one entity, walking indices 1 to 27 in column order.
            // The insertion adapter reuses the same statement for each entity, so every slot is
            // set again each time. That is why an absent nullable field binds SQL NULL explicitly
            // rather than being skipped, which would leave the previous entity's value in place.
            @Override
            public void bind(SupportSQLiteStatement stmt, FbDialerT value) {
                // _id is a boxed Integer, so a missing id is written as NULL rather than 0. A
                // present id is widened to long for bindLong.
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if (value.getDialerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDialerId());
                }
                if (value.getDialerName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDialerName());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOwnerId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getProjectId());
                }
                if (value.getTimeStamp() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTimeStamp());
                }
                if (value.getNormalDialer() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNormalDialer());
                }
                if (value.getIsSubFolder() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getIsSubFolder());
                }
                // isRead and status are bound without a null check, so a number is always written.
                // markAllRead and the read queries compare these two columns against 0 and 1.
                stmt.bindLong(10, value.getIsRead());
                // SQLite has no boolean type, so isSelected is stored as 1 for true and 0 for
                // false. The readers below treat any non-zero value as true.
                final int _tmp = value.isSelected() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                stmt.bindLong(12, value.getStatus());
                // FbDialerMembersConverter flattens the member list into one text value. If the
                // converter returns null, the column gets NULL, and on reading that NULL is passed
                // back to toMemberList.
                final String _tmp_1 = FbDialerMembersConverter.fromMemberList(value.getDialerList());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                if (value.getTotalNumbers() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTotalNumbers());
                }
                if (value.getDialedNumbers() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDialedNumbers());
                }
                if (value.getPendingNumbers() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPendingNumbers());
                }
                // StringListConverter flattens each of the six list fields, from hierarchyTo to
                // users, into text. The paged queries search the users text with LIKE, so the
                // stored form decides which user arguments match.
                final String _tmp_2 = StringListConverter.fromStringList(value.getHierarchyTo());
                if (_tmp_2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_2);
                }
                final String _tmp_3 = StringListConverter.fromStringList(value.getGroupsTo());
                if (_tmp_3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_3);
                }
                final String _tmp_4 = StringListConverter.fromStringList(value.getMobileNoTo());
                if (_tmp_4 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_4);
                }
                final String _tmp_5 = StringListConverter.fromStringList(value.getIndividualNoTo());
                if (_tmp_5 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_5);
                }
                final String _tmp_6 = StringListConverter.fromStringList(value.getHierarchyDAddTo());
                if (_tmp_6 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_6);
                }
                final String _tmp_7 = StringListConverter.fromStringList(value.getUsers());
                if (_tmp_7 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_7);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getCreatedBy());
                }
                if (value.getModifiedBy() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getModifiedBy());
                }
                // createdDate and lastUpdateTime are bound as longs without a null check.
                // lastUpdateTime is the sort key for both paged queries, newest first.
                stmt.bindLong(25, value.getCreatedDate());
                stmt.bindLong(26, value.getLastUpdateTime());
                // serverLatestTime passes through DateConverters, so the column holds whatever
                // text dateToString produces, and stringToDate reads it back.
                final String _tmp_8 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_8 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_8);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<FbDialerT>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `call_management` WHERE `dialerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FbDialerT value) {
                if (value.getDialerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDialerId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<FbDialerT>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `call_management` SET `_id` = ?,`dialerId` = ?,`dialerName` = ?,`ownerId` = ?,`userId` = ?,`projectId` = ?,`timeStamp` = ?,`normalDialer` = ?,`isSubFolder` = ?,`isRead` = ?,`isSelected` = ?,`status` = ?,`dialerList` = ?,`totalNumbers` = ?,`dialedNumbers` = ?,`pendingNumbers` = ?,`hierarchyTo` = ?,`groupsTo` = ?,`mobileNoTo` = ?,`individualNoTo` = ?,`hierarchyDAddTo` = ?,`users` = ?,`createdBy` = ?,`modifiedBy` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ? WHERE `dialerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FbDialerT value) {
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.get_id());
                }
                if (value.getDialerId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDialerId());
                }
                if (value.getDialerName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDialerName());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOwnerId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getProjectId());
                }
                if (value.getTimeStamp() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTimeStamp());
                }
                if (value.getNormalDialer() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNormalDialer());
                }
                if (value.getIsSubFolder() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getIsSubFolder());
                }
                stmt.bindLong(10, value.getIsRead());
                final int _tmp = value.isSelected() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                stmt.bindLong(12, value.getStatus());
                final String _tmp_1 = FbDialerMembersConverter.fromMemberList(value.getDialerList());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                if (value.getTotalNumbers() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getTotalNumbers());
                }
                if (value.getDialedNumbers() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDialedNumbers());
                }
                if (value.getPendingNumbers() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPendingNumbers());
                }
                final String _tmp_2 = StringListConverter.fromStringList(value.getHierarchyTo());
                if (_tmp_2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_2);
                }
                final String _tmp_3 = StringListConverter.fromStringList(value.getGroupsTo());
                if (_tmp_3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_3);
                }
                final String _tmp_4 = StringListConverter.fromStringList(value.getMobileNoTo());
                if (_tmp_4 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_4);
                }
                final String _tmp_5 = StringListConverter.fromStringList(value.getIndividualNoTo());
                if (_tmp_5 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_5);
                }
                final String _tmp_6 = StringListConverter.fromStringList(value.getHierarchyDAddTo());
                if (_tmp_6 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_6);
                }
                final String _tmp_7 = StringListConverter.fromStringList(value.getUsers());
                if (_tmp_7 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_7);
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getCreatedBy());
                }
                if (value.getModifiedBy() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getModifiedBy());
                }
                stmt.bindLong(25, value.getCreatedDate());
                stmt.bindLong(26, value.getLastUpdateTime());
                final String _tmp_8 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_8 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_8);
                }
                if (value.getDialerId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getDialerId());
                }
            }
        };
        // Shared statement for deleteAllDialers. It has no WHERE clause, so every row of
        // call_management is removed in a single statement.
        this.__preparedStmtOfDeleteAllDialers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from call_management";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from call_management where dialerId = ?";
                return _query;
            }
        };
        // Shared statement for markAllRead. Like the delete, it binds no arguments, so the same
        // compiled statement runs unchanged on every call.
        this.__preparedStmtOfMarkAllRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The WHERE isRead = 0 clause limits the update to unread rows. A row holding 0
                // becomes 1, while rows already at 1, rows at any other value such as 2, and rows
                // with NULL are left unchanged.
                final String _query = "UPDATE call_management SET isRead = 1 WHERE isRead =0";
                return _query;
            }
        };
    }

    /**
     * Writes the whole list in one transaction: each element is inserted or, on a key clash,
     * replaces the stored row. If any insert throws, endTransaction runs without the success mark
     * and none of the list's rows stay stored. An empty list commits a transaction that changes
     * nothing.
     */
    @Override
    public void insertDialers(final List<FbDialerT> dialers) {
        // Room asserts that the caller is not inside a suspending coroutine transaction before
        // this method opens a blocking transaction of its own.
        __db.assertNotSuspendingTransaction();
        // The transaction groups the whole batch. Without it, each insert would commit on its own,
        // and a failure partway through would leave part of the list stored.
        __db.beginTransaction();
        try {
            // insert walks the list in order, binding each entity through bind above and executing
            // the statement once per element. When two elements clash on a unique key, the later
            // one is what remains stored.
            __insertionAdapterOfFbDialerT.insert(dialers);
            // Marks the transaction for commit. It must come after the insert, so that a throw
            // from insert skips this line and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the connection is never left inside an open
            // transaction. Invalidation observers of call_management are notified once it ends.
            __db.endTransaction();
        }
    }

    /**
     * Empties call_management inside a transaction. After it commits, LiveData from
     * getUnreadDialers and getDialerById reruns, and open paged sources over the table are
     * invalidated.
     */
    @Override
    public void deleteAllDialers() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released only after
        // it ends. While it is held, a concurrent caller receives a separately compiled copy
        // instead of the one in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDialers.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, and this method discards
            // that count.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returning the statement in finally lets the next call reuse it even if the delete
            // threw.
            __preparedStmtOfDeleteAllDialers.release(_stmt);
        }
    }

    /**
     * Sets every unread row to read in one transactional update, using the same acquire, execute,
     * commit and release order as deleteAllDialers. Once it commits, observers of getUnreadDialers
     * receive an empty list unless new unread rows were written in the meantime.
     */
    @Override
    public void markAllRead() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllRead.acquire();
        __db.beginTransaction();
        try {
            // The count of updated rows is not returned, so callers cannot tell from this method
            // whether any row was unread.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkAllRead.release(_stmt);
        }
    }

    /**
     * Builds a factory for paged lists of rows whose users text contains user, whose normalDialer
     * equals normalDialer and whose status is 1. The query is bound once here and shared by every
     * data source the factory creates. Each source wraps it with LIMIT and OFFSET to load one page
     * at a time.
     */
    @Override
    public DataSource.Factory<Integer, FbDialerT> getPagedDialersByUser(final String user,
            final String normalDialer) {
        // The user argument is wrapped as '%' || ? || '%'. For example, u7 becomes the pattern
        // %u7% and matches any users text that contains u7 anywhere, including inside a longer
        // value such as u71. SQLite LIKE ignores ASCII case, and a % or _ inside user acts as a
        // wildcard. ORDER BY lastUpdateTime DESC puts the largest lastUpdateTime first.
        final String _sql = "SELECT * FROM call_management WHERE (users LIKE '%' || ? || '%' AND status =1 AND normalDialer = ?) ORDER BY lastUpdateTime DESC ";
        // Takes a pooled RoomSQLiteQuery sized for two arguments. It is not released in this
        // method because the returned factory keeps using it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null user binds SQL NULL. Concatenating NULL with the % strings yields NULL, and LIKE
        // NULL is never true, so no rows come back. A null normalDialer has the same effect,
        // because normalDialer = NULL is never true.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        // Placeholder indices follow the order of ? in the SQL: 1 is the users pattern and 2 is
        // normalDialer. Reordering the SQL requires changing these indices to match.
        _argIndex = 2;
        if (normalDialer == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, normalDialer);
        }
        // Each create call returns a fresh data source over the same bound query. The Paging
        // library asks for a new one after the current source is invalidated by a change to
        // call_management.
        return new DataSource.Factory<Integer, FbDialerT>() {
            @Override
            public LimitOffsetDataSource<FbDialerT> create() {
                // The arguments are the database, the shared query, false so page loads do not run
                // in a transaction, true so the table observer registers at once, and
                // call_management as the table whose changes invalidate this source.
                return new LimitOffsetDataSource<FbDialerT>(__db, _statement, false, true, "call_management") {
                    // Turns one page's cursor into entities. LimitOffsetDataSource owns that
                    // cursor and closes it after this returns, so it is not closed here.
                    @Override
                    public List<FbDialerT> convertRows(Cursor cursor) {
                        // Column positions are resolved by name once per page, not once per row.
                        // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                        // missing, so a schema without one of the 27 columns fails here rather
                        // than producing half-filled entities.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfDialerId = CursorUtil.getColumnIndexOrThrow(cursor, "dialerId");
                        final int _cursorIndexOfDialerName = CursorUtil.getColumnIndexOrThrow(cursor, "dialerName");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        final int _cursorIndexOfNormalDialer = CursorUtil.getColumnIndexOrThrow(cursor, "normalDialer");
                        final int _cursorIndexOfIsSubFolder = CursorUtil.getColumnIndexOrThrow(cursor, "isSubFolder");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfDialerList = CursorUtil.getColumnIndexOrThrow(cursor, "dialerList");
                        final int _cursorIndexOfTotalNumbers = CursorUtil.getColumnIndexOrThrow(cursor, "totalNumbers");
                        final int _cursorIndexOfDialedNumbers = CursorUtil.getColumnIndexOrThrow(cursor, "dialedNumbers");
                        final int _cursorIndexOfPendingNumbers = CursorUtil.getColumnIndexOrThrow(cursor, "pendingNumbers");
                        final int _cursorIndexOfHierarchyTo = CursorUtil.getColumnIndexOrThrow(cursor, "hierarchyTo");
                        final int _cursorIndexOfGroupsTo = CursorUtil.getColumnIndexOrThrow(cursor, "groupsTo");
                        final int _cursorIndexOfMobileNoTo = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNoTo");
                        final int _cursorIndexOfIndividualNoTo = CursorUtil.getColumnIndexOrThrow(cursor, "individualNoTo");
                        final int _cursorIndexOfHierarchyDAddTo = CursorUtil.getColumnIndexOrThrow(cursor, "hierarchyDAddTo");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        // The list's capacity is set to this page's row count, so it never needs
                        // to grow while it fills.
                        final List<FbDialerT> _result = new ArrayList<FbDialerT>(cursor.getCount());
                        // The cursor starts before the first row, so moveToNext visits each row
                        // exactly once, and an empty page yields an empty list.
                        while (cursor.moveToNext()) {
                            final FbDialerT _item;
                            _item = new FbDialerT();
                            final Integer _tmpId;
                            // Each nullable column is checked with isNull before it is read,
                            // because getInt on a NULL would return 0. For _id, this keeps a NULL
                            // distinct from an id of 0.
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getInt(_cursorIndexOfId);
                            }
                            _item.set_id(_tmpId);
                            final String _tmpDialerId;
                            if (cursor.isNull(_cursorIndexOfDialerId)) {
                                _tmpDialerId = null;
                            } else {
                                _tmpDialerId = cursor.getString(_cursorIndexOfDialerId);
                            }
                            _item.setDialerId(_tmpDialerId);
                            final String _tmpDialerName;
                            if (cursor.isNull(_cursorIndexOfDialerName)) {
                                _tmpDialerName = null;
                            } else {
                                _tmpDialerName = cursor.getString(_cursorIndexOfDialerName);
                            }
                            _item.setDialerName(_tmpDialerName);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpUserId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            }
                            _item.setUserId(_tmpUserId);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpTimeStamp;
                            if (cursor.isNull(_cursorIndexOfTimeStamp)) {
                                _tmpTimeStamp = null;
                            } else {
                                _tmpTimeStamp = cursor.getString(_cursorIndexOfTimeStamp);
                            }
                            _item.setTimeStamp(_tmpTimeStamp);
                            final String _tmpNormalDialer;
                            if (cursor.isNull(_cursorIndexOfNormalDialer)) {
                                _tmpNormalDialer = null;
                            } else {
                                _tmpNormalDialer = cursor.getString(_cursorIndexOfNormalDialer);
                            }
                            _item.setNormalDialer(_tmpNormalDialer);
                            final String _tmpIsSubFolder;
                            if (cursor.isNull(_cursorIndexOfIsSubFolder)) {
                                _tmpIsSubFolder = null;
                            } else {
                                _tmpIsSubFolder = cursor.getString(_cursorIndexOfIsSubFolder);
                            }
                            _item.setIsSubFolder(_tmpIsSubFolder);
                            // isRead and status are read with getInt and no null check, so a NULL
                            // in either column comes back as 0.
                            _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
                            final boolean _tmpIsSelected;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfIsSelected);
                            // Reverses the 1/0 encoding used in bind. 0 gives false, and any other
                            // number, such as 1 or 2, gives true.
                            _tmpIsSelected = _tmp != 0;
                            _item.setSelected(_tmpIsSelected);
                            _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfDialerList)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfDialerList);
                            }
                            // The stored text, or null, goes to toMemberList to rebuild the member
                            // list. What an empty column becomes on the entity depends on how that
                            // converter handles null.
                            _item.setDialerList(FbDialerMembersConverter.toMemberList(_tmp_1));
                            final String _tmpTotalNumbers;
                            if (cursor.isNull(_cursorIndexOfTotalNumbers)) {
                                _tmpTotalNumbers = null;
                            } else {
                                _tmpTotalNumbers = cursor.getString(_cursorIndexOfTotalNumbers);
                            }
                            _item.setTotalNumbers(_tmpTotalNumbers);
                            final String _tmpDialedNumbers;
                            if (cursor.isNull(_cursorIndexOfDialedNumbers)) {
                                _tmpDialedNumbers = null;
                            } else {
                                _tmpDialedNumbers = cursor.getString(_cursorIndexOfDialedNumbers);
                            }
                            _item.setDialedNumbers(_tmpDialedNumbers);
                            final String _tmpPendingNumbers;
                            if (cursor.isNull(_cursorIndexOfPendingNumbers)) {
                                _tmpPendingNumbers = null;
                            } else {
                                _tmpPendingNumbers = cursor.getString(_cursorIndexOfPendingNumbers);
                            }
                            _item.setPendingNumbers(_tmpPendingNumbers);
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfHierarchyTo)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfHierarchyTo);
                            }
                            _item.setHierarchyTo(StringListConverter.toStringList(_tmp_2));
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfGroupsTo)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfGroupsTo);
                            }
                            _item.setGroupsTo(StringListConverter.toStringList(_tmp_3));
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfMobileNoTo)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfMobileNoTo);
                            }
                            _item.setMobileNoTo(StringListConverter.toStringList(_tmp_4));
                            final String _tmp_5;
                            if (cursor.isNull(_cursorIndexOfIndividualNoTo)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getString(_cursorIndexOfIndividualNoTo);
                            }
                            _item.setIndividualNoTo(StringListConverter.toStringList(_tmp_5));
                            final String _tmp_6;
                            if (cursor.isNull(_cursorIndexOfHierarchyDAddTo)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = cursor.getString(_cursorIndexOfHierarchyDAddTo);
                            }
                            _item.setHierarchyDAddTo(StringListConverter.toStringList(_tmp_6));
                            final String _tmp_7;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = cursor.getString(_cursorIndexOfUsers);
                            }
                            // StringListConverter turns the users text back into a list, reversing
                            // fromStringList in bind. This is the same text the LIKE filter in the
                            // query matched against.
                            _item.setUsers(StringListConverter.toStringList(_tmp_7));
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item.setModifiedBy(_tmpModifiedBy);
                            // createdDate and lastUpdateTime use getLong to keep full 64-bit
                            // values. A NULL in either column comes back as 0.
                            _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
                            _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
                            final String _tmp_8;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is rebuilt by DateConverters.stringToDate from its
                            // stored text, or from null when the column is NULL.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_8));
                            _result.add(_item);
                        }
                        // The returned list becomes one page of the paged list, keeping the
                        // query's lastUpdateTime order.
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Pages through rows like getPagedDialersByUser, with one more filter: dialerName must also
     * contain the dialerName argument. The three bound values are the user pattern, the name
     * pattern and normalDialer, in that order.
     */
    @Override
    public DataSource.Factory<Integer, FbDialerT> getPagedDialersByName(final String user,
            final String dialerName, final String normalDialer) {
        // Both LIKE clauses wrap their argument in %. For example, a name argument of sal matches
        // a stored name such as Sales Team, since SQLite LIKE ignores ASCII case. The placeholder
        // order is user, dialerName, normalDialer, and the bind indices below must follow it.
        final String _sql = "SELECT * FROM call_management WHERE (users LIKE '%' || ? || '%' AND dialerName LIKE '%' || ? || '%' AND status =1 AND normalDialer =?) ORDER BY lastUpdateTime DESC ";
        // Three arguments, bound once here and shared by every data source the factory creates, as
        // in the user-only variant.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        // A null dialerName binds NULL. As with a null user, the LIKE then never holds and no rows
        // come back.
        if (dialerName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dialerName);
        }
        _argIndex = 3;
        if (normalDialer == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, normalDialer);
        }
        // Each call creates a new LimitOffsetDataSource over the same bound query. It is
        // invalidated by changes to call_management in the same way as the user-only variant.
        return new DataSource.Factory<Integer, FbDialerT>() {
            @Override
            public LimitOffsetDataSource<FbDialerT> create() {
                return new LimitOffsetDataSource<FbDialerT>(__db, _statement, false, true, "call_management") {
                    // Row mapping here matches getPagedDialersByUser column for column. Any change
                    // to the table's columns must be made in this copy, in that one and in both
                    // LiveData readers.
                    @Override
                    public List<FbDialerT> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfDialerId = CursorUtil.getColumnIndexOrThrow(cursor, "dialerId");
                        final int _cursorIndexOfDialerName = CursorUtil.getColumnIndexOrThrow(cursor, "dialerName");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        final int _cursorIndexOfNormalDialer = CursorUtil.getColumnIndexOrThrow(cursor, "normalDialer");
                        final int _cursorIndexOfIsSubFolder = CursorUtil.getColumnIndexOrThrow(cursor, "isSubFolder");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfDialerList = CursorUtil.getColumnIndexOrThrow(cursor, "dialerList");
                        final int _cursorIndexOfTotalNumbers = CursorUtil.getColumnIndexOrThrow(cursor, "totalNumbers");
                        final int _cursorIndexOfDialedNumbers = CursorUtil.getColumnIndexOrThrow(cursor, "dialedNumbers");
                        final int _cursorIndexOfPendingNumbers = CursorUtil.getColumnIndexOrThrow(cursor, "pendingNumbers");
                        final int _cursorIndexOfHierarchyTo = CursorUtil.getColumnIndexOrThrow(cursor, "hierarchyTo");
                        final int _cursorIndexOfGroupsTo = CursorUtil.getColumnIndexOrThrow(cursor, "groupsTo");
                        final int _cursorIndexOfMobileNoTo = CursorUtil.getColumnIndexOrThrow(cursor, "mobileNoTo");
                        final int _cursorIndexOfIndividualNoTo = CursorUtil.getColumnIndexOrThrow(cursor, "individualNoTo");
                        final int _cursorIndexOfHierarchyDAddTo = CursorUtil.getColumnIndexOrThrow(cursor, "hierarchyDAddTo");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        final List<FbDialerT> _result = new ArrayList<FbDialerT>(cursor.getCount());
                        // Rows arrive already filtered and ordered by SQLite. Nothing is sorted or
                        // filtered again in Java.
                        while (cursor.moveToNext()) {
                            final FbDialerT _item;
                            _item = new FbDialerT();
                            final Integer _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getInt(_cursorIndexOfId);
                            }
                            _item.set_id(_tmpId);
                            final String _tmpDialerId;
                            if (cursor.isNull(_cursorIndexOfDialerId)) {
                                _tmpDialerId = null;
                            } else {
                                _tmpDialerId = cursor.getString(_cursorIndexOfDialerId);
                            }
                            _item.setDialerId(_tmpDialerId);
                            final String _tmpDialerName;
                            if (cursor.isNull(_cursorIndexOfDialerName)) {
                                _tmpDialerName = null;
                            } else {
                                _tmpDialerName = cursor.getString(_cursorIndexOfDialerName);
                            }
                            _item.setDialerName(_tmpDialerName);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpUserId;
                            if (cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
                            }
                            _item.setUserId(_tmpUserId);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpTimeStamp;
                            if (cursor.isNull(_cursorIndexOfTimeStamp)) {
                                _tmpTimeStamp = null;
                            } else {
                                _tmpTimeStamp = cursor.getString(_cursorIndexOfTimeStamp);
                            }
                            _item.setTimeStamp(_tmpTimeStamp);
                            final String _tmpNormalDialer;
                            if (cursor.isNull(_cursorIndexOfNormalDialer)) {
                                _tmpNormalDialer = null;
                            } else {
                                _tmpNormalDialer = cursor.getString(_cursorIndexOfNormalDialer);
                            }
                            _item.setNormalDialer(_tmpNormalDialer);
                            final String _tmpIsSubFolder;
                            if (cursor.isNull(_cursorIndexOfIsSubFolder)) {
                                _tmpIsSubFolder = null;
                            } else {
                                _tmpIsSubFolder = cursor.getString(_cursorIndexOfIsSubFolder);
                            }
                            _item.setIsSubFolder(_tmpIsSubFolder);
                            _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
                            final boolean _tmpIsSelected;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp != 0;
                            _item.setSelected(_tmpIsSelected);
                            _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfDialerList)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfDialerList);
                            }
                            _item.setDialerList(FbDialerMembersConverter.toMemberList(_tmp_1));
                            final String _tmpTotalNumbers;
                            if (cursor.isNull(_cursorIndexOfTotalNumbers)) {
                                _tmpTotalNumbers = null;
                            } else {
                                _tmpTotalNumbers = cursor.getString(_cursorIndexOfTotalNumbers);
                            }
                            _item.setTotalNumbers(_tmpTotalNumbers);
                            final String _tmpDialedNumbers;
                            if (cursor.isNull(_cursorIndexOfDialedNumbers)) {
                                _tmpDialedNumbers = null;
                            } else {
                                _tmpDialedNumbers = cursor.getString(_cursorIndexOfDialedNumbers);
                            }
                            _item.setDialedNumbers(_tmpDialedNumbers);
                            final String _tmpPendingNumbers;
                            if (cursor.isNull(_cursorIndexOfPendingNumbers)) {
                                _tmpPendingNumbers = null;
                            } else {
                                _tmpPendingNumbers = cursor.getString(_cursorIndexOfPendingNumbers);
                            }
                            _item.setPendingNumbers(_tmpPendingNumbers);
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfHierarchyTo)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfHierarchyTo);
                            }
                            _item.setHierarchyTo(StringListConverter.toStringList(_tmp_2));
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfGroupsTo)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfGroupsTo);
                            }
                            _item.setGroupsTo(StringListConverter.toStringList(_tmp_3));
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfMobileNoTo)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfMobileNoTo);
                            }
                            _item.setMobileNoTo(StringListConverter.toStringList(_tmp_4));
                            final String _tmp_5;
                            if (cursor.isNull(_cursorIndexOfIndividualNoTo)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getString(_cursorIndexOfIndividualNoTo);
                            }
                            _item.setIndividualNoTo(StringListConverter.toStringList(_tmp_5));
                            final String _tmp_6;
                            if (cursor.isNull(_cursorIndexOfHierarchyDAddTo)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = cursor.getString(_cursorIndexOfHierarchyDAddTo);
                            }
                            _item.setHierarchyDAddTo(StringListConverter.toStringList(_tmp_6));
                            final String _tmp_7;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = cursor.getString(_cursorIndexOfUsers);
                            }
                            _item.setUsers(StringListConverter.toStringList(_tmp_7));
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item.setModifiedBy(_tmpModifiedBy);
                            _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
                            _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
                            final String _tmp_8;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_8));
                            _result.add(_item);
                        }
                        // Holds at most as many entities as the LIMIT of the page that
                        // LimitOffsetDataSource requested.
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Returns an observed list of every row with isRead = 0. Unlike the other reads, it has no
     * status filter, so unread rows whose status is not 1 are included. The query runs on Room's
     * background executor while the LiveData is active, and again after each change to
     * call_management.
     */
    @Override
    public LiveData<List<FbDialerT>> getUnreadDialers() {
        // isRead =0 matches only rows holding exactly 0. Rows with NULL in isRead are not matched.
        final String _sql = "SELECT * FROM call_management where isRead =0";
        // There are no arguments to bind. The pooled query is kept for as long as the Callable
        // below lives and is released in its finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching call_management means any insert, delete or update on that table, including
        // markAllRead, reruns call and posts a new list. false means each run does not open a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"call_management"}, false, new Callable<List<FbDialerT>>() {
            @Override
            public List<FbDialerT> call() {
                // DBUtil.query runs the statement without copying the cursor and with no
                // cancellation signal. The cursor is closed in finally even if mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up by name once per run, as in the paged readers,
                    // and a missing column throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfDialerId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialerId");
                    final int _cursorIndexOfDialerName = CursorUtil.getColumnIndexOrThrow(_cursor, "dialerName");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfNormalDialer = CursorUtil.getColumnIndexOrThrow(_cursor, "normalDialer");
                    final int _cursorIndexOfIsSubFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubFolder");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDialerList = CursorUtil.getColumnIndexOrThrow(_cursor, "dialerList");
                    final int _cursorIndexOfTotalNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumbers");
                    final int _cursorIndexOfDialedNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "dialedNumbers");
                    final int _cursorIndexOfPendingNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingNumbers");
                    final int _cursorIndexOfHierarchyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchyTo");
                    final int _cursorIndexOfGroupsTo = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsTo");
                    final int _cursorIndexOfMobileNoTo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNoTo");
                    final int _cursorIndexOfIndividualNoTo = CursorUtil.getColumnIndexOrThrow(_cursor, "individualNoTo");
                    final int _cursorIndexOfHierarchyDAddTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchyDAddTo");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    // No unread rows, or an empty table, gives an empty list rather than null.
                    final List<FbDialerT> _result = new ArrayList<FbDialerT>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FbDialerT _item;
                        _item = new FbDialerT();
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.set_id(_tmpId);
                        final String _tmpDialerId;
                        if (_cursor.isNull(_cursorIndexOfDialerId)) {
                            _tmpDialerId = null;
                        } else {
                            _tmpDialerId = _cursor.getString(_cursorIndexOfDialerId);
                        }
                        _item.setDialerId(_tmpDialerId);
                        final String _tmpDialerName;
                        if (_cursor.isNull(_cursorIndexOfDialerName)) {
                            _tmpDialerName = null;
                        } else {
                            _tmpDialerName = _cursor.getString(_cursorIndexOfDialerName);
                        }
                        _item.setDialerName(_tmpDialerName);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _item.setOwnerId(_tmpOwnerId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _item.setProjectId(_tmpProjectId);
                        final String _tmpTimeStamp;
                        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                            _tmpTimeStamp = null;
                        } else {
                            _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                        }
                        _item.setTimeStamp(_tmpTimeStamp);
                        final String _tmpNormalDialer;
                        if (_cursor.isNull(_cursorIndexOfNormalDialer)) {
                            _tmpNormalDialer = null;
                        } else {
                            _tmpNormalDialer = _cursor.getString(_cursorIndexOfNormalDialer);
                        }
                        _item.setNormalDialer(_tmpNormalDialer);
                        final String _tmpIsSubFolder;
                        if (_cursor.isNull(_cursorIndexOfIsSubFolder)) {
                            _tmpIsSubFolder = null;
                        } else {
                            _tmpIsSubFolder = _cursor.getString(_cursorIndexOfIsSubFolder);
                        }
                        _item.setIsSubFolder(_tmpIsSubFolder);
                        // Because of the WHERE clause, every entity built here gets isRead 0.
                        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        _item.setSelected(_tmpIsSelected);
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDialerList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDialerList);
                        }
                        _item.setDialerList(FbDialerMembersConverter.toMemberList(_tmp_1));
                        final String _tmpTotalNumbers;
                        if (_cursor.isNull(_cursorIndexOfTotalNumbers)) {
                            _tmpTotalNumbers = null;
                        } else {
                            _tmpTotalNumbers = _cursor.getString(_cursorIndexOfTotalNumbers);
                        }
                        _item.setTotalNumbers(_tmpTotalNumbers);
                        final String _tmpDialedNumbers;
                        if (_cursor.isNull(_cursorIndexOfDialedNumbers)) {
                            _tmpDialedNumbers = null;
                        } else {
                            _tmpDialedNumbers = _cursor.getString(_cursorIndexOfDialedNumbers);
                        }
                        _item.setDialedNumbers(_tmpDialedNumbers);
                        final String _tmpPendingNumbers;
                        if (_cursor.isNull(_cursorIndexOfPendingNumbers)) {
                            _tmpPendingNumbers = null;
                        } else {
                            _tmpPendingNumbers = _cursor.getString(_cursorIndexOfPendingNumbers);
                        }
                        _item.setPendingNumbers(_tmpPendingNumbers);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfHierarchyTo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfHierarchyTo);
                        }
                        _item.setHierarchyTo(StringListConverter.toStringList(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGroupsTo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGroupsTo);
                        }
                        _item.setGroupsTo(StringListConverter.toStringList(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfMobileNoTo)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfMobileNoTo);
                        }
                        _item.setMobileNoTo(StringListConverter.toStringList(_tmp_4));
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIndividualNoTo)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfIndividualNoTo);
                        }
                        _item.setIndividualNoTo(StringListConverter.toStringList(_tmp_5));
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfHierarchyDAddTo)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfHierarchyDAddTo);
                        }
                        _item.setHierarchyDAddTo(StringListConverter.toStringList(_tmp_6));
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfUsers);
                        }
                        _item.setUsers(StringListConverter.toStringList(_tmp_7));
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        _item.setModifiedBy(_tmpModifiedBy);
                        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
                        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _item.setServerLatestTime(DateConverters.stringToDate(_tmp_8));
                        _result.add(_item);
                    }
                    // The finished list is posted as the LiveData's new value. A later change to
                    // call_management replaces it with a fresh list.
                    return _result;
                } finally {
                    // Closing the cursor in finally frees it on every run, whether mapping
                    // succeeded or threw.
                    _cursor.close();
                }
            }

            // Returns the pooled query to Room only when this Callable is garbage collected. call
            // may run many times before then, so the query must stay alive until nothing refers to
            // the Callable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observes the row whose dialerId matches and whose status is 1. The LiveData value is null
     * while no such row exists, and it is recomputed whenever call_management changes.
     */
    @Override
    public LiveData<FbDialerT> getDialerById(final String dialerId) {
        // dialerId is compared with =, so only an exact text match is found, unlike the substring
        // LIKE filters in the paged queries.
        final String _sql = "SELECT * FROM call_management where dialerId = ? AND status =1";
        // One argument. The bound query is shared by every rerun of the Callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null dialerId binds NULL, and dialerId = NULL is never true, so the LiveData then only
        // ever emits null.
        if (dialerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dialerId);
        }
        // Uses the same invalidation setup as getUnreadDialers. Any change to call_management
        // reruns call, even one that does not touch this dialerId.
        return __db.getInvalidationTracker().createLiveData(new String[]{"call_management"}, false, new Callable<FbDialerT>() {
            @Override
            public FbDialerT call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfDialerId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialerId");
                    final int _cursorIndexOfDialerName = CursorUtil.getColumnIndexOrThrow(_cursor, "dialerName");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfNormalDialer = CursorUtil.getColumnIndexOrThrow(_cursor, "normalDialer");
                    final int _cursorIndexOfIsSubFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubFolder");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDialerList = CursorUtil.getColumnIndexOrThrow(_cursor, "dialerList");
                    final int _cursorIndexOfTotalNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumbers");
                    final int _cursorIndexOfDialedNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "dialedNumbers");
                    final int _cursorIndexOfPendingNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingNumbers");
                    final int _cursorIndexOfHierarchyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchyTo");
                    final int _cursorIndexOfGroupsTo = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsTo");
                    final int _cursorIndexOfMobileNoTo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNoTo");
                    final int _cursorIndexOfIndividualNoTo = CursorUtil.getColumnIndexOrThrow(_cursor, "individualNoTo");
                    final int _cursorIndexOfHierarchyDAddTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchyDAddTo");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    // _result is final and assigned on both branches, so it is either the mapped
                    // first row or null.
                    final FbDialerT _result;
                    // Only the first row is read. If several rows share the dialerId with status
                    // 1, the rest are ignored, and the query has no ORDER BY, so it does not fix
                    // which row comes first.
                    if (_cursor.moveToFirst()) {
                        _result = new FbDialerT();
                        // Keeps a NULL _id distinct from 0, as the list readers do, here written
                        // as one conditional expression using Integer.valueOf.
                        _result.set_id(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)));
                        final String _tmpDialerId;
                        if (_cursor.isNull(_cursorIndexOfDialerId)) {
                            _tmpDialerId = null;
                        } else {
                            _tmpDialerId = _cursor.getString(_cursorIndexOfDialerId);
                        }
                        _result.setDialerId(_tmpDialerId);
                        final String _tmpDialerName;
                        if (_cursor.isNull(_cursorIndexOfDialerName)) {
                            _tmpDialerName = null;
                        } else {
                            _tmpDialerName = _cursor.getString(_cursorIndexOfDialerName);
                        }
                        _result.setDialerName(_tmpDialerName);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _result.setOwnerId(_tmpOwnerId);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _result.setUserId(_tmpUserId);
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _result.setProjectId(_tmpProjectId);
                        final String _tmpTimeStamp;
                        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
                            _tmpTimeStamp = null;
                        } else {
                            _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                        }
                        _result.setTimeStamp(_tmpTimeStamp);
                        final String _tmpNormalDialer;
                        if (_cursor.isNull(_cursorIndexOfNormalDialer)) {
                            _tmpNormalDialer = null;
                        } else {
                            _tmpNormalDialer = _cursor.getString(_cursorIndexOfNormalDialer);
                        }
                        _result.setNormalDialer(_tmpNormalDialer);
                        final String _tmpIsSubFolder;
                        if (_cursor.isNull(_cursorIndexOfIsSubFolder)) {
                            _tmpIsSubFolder = null;
                        } else {
                            _tmpIsSubFolder = _cursor.getString(_cursorIndexOfIsSubFolder);
                        }
                        _result.setIsSubFolder(_tmpIsSubFolder);
                        _result.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        _result.setSelected(_tmpIsSelected);
                        // status is copied as stored. Given the WHERE clause, it is 1 here.
                        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDialerList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDialerList);
                        }
                        _result.setDialerList(FbDialerMembersConverter.toMemberList(_tmp_1));
                        final String _tmpTotalNumbers;
                        if (_cursor.isNull(_cursorIndexOfTotalNumbers)) {
                            _tmpTotalNumbers = null;
                        } else {
                            _tmpTotalNumbers = _cursor.getString(_cursorIndexOfTotalNumbers);
                        }
                        _result.setTotalNumbers(_tmpTotalNumbers);
                        final String _tmpDialedNumbers;
                        if (_cursor.isNull(_cursorIndexOfDialedNumbers)) {
                            _tmpDialedNumbers = null;
                        } else {
                            _tmpDialedNumbers = _cursor.getString(_cursorIndexOfDialedNumbers);
                        }
                        _result.setDialedNumbers(_tmpDialedNumbers);
                        final String _tmpPendingNumbers;
                        if (_cursor.isNull(_cursorIndexOfPendingNumbers)) {
                            _tmpPendingNumbers = null;
                        } else {
                            _tmpPendingNumbers = _cursor.getString(_cursorIndexOfPendingNumbers);
                        }
                        _result.setPendingNumbers(_tmpPendingNumbers);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfHierarchyTo)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfHierarchyTo);
                        }
                        _result.setHierarchyTo(StringListConverter.toStringList(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfGroupsTo)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfGroupsTo);
                        }
                        _result.setGroupsTo(StringListConverter.toStringList(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfMobileNoTo)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfMobileNoTo);
                        }
                        _result.setMobileNoTo(StringListConverter.toStringList(_tmp_4));
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIndividualNoTo)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfIndividualNoTo);
                        }
                        _result.setIndividualNoTo(StringListConverter.toStringList(_tmp_5));
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfHierarchyDAddTo)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfHierarchyDAddTo);
                        }
                        _result.setHierarchyDAddTo(StringListConverter.toStringList(_tmp_6));
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfUsers);
                        }
                        _result.setUsers(StringListConverter.toStringList(_tmp_7));
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _result.setCreatedBy(_tmpCreatedBy);
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        _result.setModifiedBy(_tmpModifiedBy);
                        _result.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
                        _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _result.setServerLatestTime(DateConverters.stringToDate(_tmp_8));
                    } else {
                        // No matching row: null becomes the LiveData's value, so observers receive
                        // null and must handle it.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether a row was found, none was found, or mapping
                    // threw.
                    _cursor.close();
                }
            }

            // Keeps the bound dialerId argument alive for every rerun and releases the query to
            // the pool only when this Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reports that this DAO needs no type converters supplied when the database is built. The
     * converter classes used above are called directly through their static methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
