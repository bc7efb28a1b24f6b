/*
 * Implements NotificationDao for a given RoomDatabase by creating Room statement objects for the
 * notifications table. These are an insert-or-replace adapter, a delete adapter and an
 * update-or-replace adapter keyed by notifyId, and two shared delete statements. The insert and
 * update adapters bind the nine columns in the same order as their SQL column lists and bind NULL
 * for any null field. They pass lastUpdateTime as a long, and first convert users and
 * serverLatestTime to strings with StringListConverter and DateConverters.
 */
package taskmanager.roomdb.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.NotificationsT;

public final class NotificationDaoImpl implements NotificationDao {

    // The adapters and statements are built but not kept, as the DAO declares no methods.
    public NotificationDaoImpl(RoomDatabase database) {
        // Placeholders 1 to 9 follow the column list in createQuery, so adding or reordering a
        // column means changing both together.
        new EntityInsertionAdapter<NotificationsT>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotificationsT t) {
                if (t.getNotifyId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, t.getNotifyId());
                }
                if (t.getRefId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, t.getRefId());
                }
                if (t.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, t.getTitle());
                }
                if (t.getDesc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, t.getDesc());
                }
                if (t.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, t.getUrl());
                }
                if (t.getAppType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, t.getAppType());
                }
                // The user list is stored in one text column; when the converter returns null, the
                // column gets NULL.
                String users = StringListConverter.fromStringList(t.getUsers());
                if (users == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, users);
                }
                if (t.getLastUpdateTime() == null) {
                    statement.bindNull(8);
                } else {
                    // lastUpdateTime is null-checked before bindLong, because bindLong takes a
                    // primitive and unboxing null would throw.
                    statement.bindLong(8, t.getLastUpdateTime());
                }
                // The Date is stored as text produced by DateConverters, so any query that
                // compares or sorts this column works on that text form.
                String serverLatestTime = DateConverters.dateToString(t.getServerLatestTime());
                if (serverLatestTime == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, serverLatestTime);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes an insert whose notifyId already exists, or that breaks any
                // other unique constraint, delete the old row first.
                return "INSERT OR REPLACE INTO `notifications` (`notifyId`,`refId`,`title`,`desc`,`url`,`appType`,`users`,`lastUpdateTime`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        // Only notifyId is bound, so a delete matches by key alone and ignores the other fields.
        new EntityDeletionOrUpdateAdapter<NotificationsT>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotificationsT t) {
                if (t.getNotifyId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, t.getNotifyId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `notifications` WHERE `notifyId` = ?";
            }
        };
        // Binds ten placeholders: the nine SET values in column order, then notifyId again for the
        // WHERE clause.
        new EntityDeletionOrUpdateAdapter<NotificationsT>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotificationsT t) {
                if (t.getNotifyId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, t.getNotifyId());
                }
                if (t.getRefId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, t.getRefId());
                }
                if (t.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, t.getTitle());
                }
                if (t.getDesc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, t.getDesc());
                }
                if (t.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, t.getUrl());
                }
                if (t.getAppType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, t.getAppType());
                }
                String users = StringListConverter.fromStringList(t.getUsers());
                if (users == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, users);
                }
                if (t.getLastUpdateTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, t.getLastUpdateTime());
                }
                String serverLatestTime = DateConverters.dateToString(t.getServerLatestTime());
                if (serverLatestTime == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, serverLatestTime);
                }
                // The tenth value picks the row to change; because it equals the first SET value,
                // notifyId itself stays the same.
                if (t.getNotifyId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, t.getNotifyId());
                }
            }

            @Override
            public String createQuery() {
                // If the new values collide with a unique constraint on another row, OR REPLACE
                // deletes that row instead of failing.
                return "UPDATE OR REPLACE `notifications` SET `notifyId` = ?,`refId` = ?,`title` = ?,`desc` = ?,`url` = ?,`appType` = ?,`users` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ? WHERE `notifyId` = ?";
            }
        };
        // SharedSQLiteStatement compiles its query once and reuses it for later calls; this one
        // deletes a single notification by notifyId.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from notifications where notifyId = ?";
            }
        };
        // Clears the whole notifications table.
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from notifications";
            }
        };
    }

    /**
     * Returns no converter classes; StringListConverter and DateConverters are called through
     * static methods above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
