/*
 * Reads and writes rows of the chat_messages table through the Room database given to the
 * constructor, converting each row to and from a ChatNT with 36 columns. The constructor only
 * builds statement objects: an INSERT OR REPLACE adapter, an UPDATE adapter that matches on
 * chatId, and shared statements for the delete and single-column update methods. Each write method
 * binds its arguments in the SQL's placeholder order and runs inside its own transaction; those
 * using a shared statement return it in a finally block. Read methods bind a pooled
 * RoomSQLiteQuery and do one of three things: run it once, wrap it in LiveData that Room reruns
 * after writes to chat_messages, or hand it to a paging factory that loads LIMIT/OFFSET slices.
 * The users and serverLatestTime values pass through StringListConverter and DateConverters on
 * every write and every entity read.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import jalvilia.roomdb.tables.ChatNT;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChatMessagesDao for the chat_messages table. An instance keeps no row data of its
 * own, only the database handle and the statement objects built in the constructor, which every
 * call borrows and returns. The same row-mapping code appears once per query method, so a change
 * to ChatNT's columns has to be repeated in each mapping loop and in both bind methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageDaoImpl implements ChatMessagesDao {
    // Database that every statement here is compiled on and every transaction is opened on. Its
    // invalidation tracker also drives the LiveData results and the paging data sources, so writes
    // made through this class's methods reach them.
    public final RoomDatabase __db;

    // Writes one ChatNT per execution with INSERT OR REPLACE. insertMessage and insertMessages
    // both go through it, so both replace on a key conflict rather than failing.
    public final EntityInsertionAdapter<ChatNT> __insertionAdapterOfChatNT;

    // Runs the UPDATE keyed on chatId for each entity passed to handle(); only updateMessage uses
    // it.
    public final EntityDeletionOrUpdateAdapter<ChatNT> __deletionOrUpdateAdapterOfChatNT;

    // Statement with no arguments that empties the table; used only by deleteAll.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // One-argument UPDATE that sets isRead to 1 by toId; markAsRead binds its argument on each
    // call before running it.
    public final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

    // One-argument DELETE by chatId, bound anew by each deleteByChatId call.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByChatId;

    // Two-argument DELETE that matches linkId and linkType together, bound by deleteByLink.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByLink;

    // Three-argument UPDATE of toName, bound by updateGroupName in the SQL's placeholder order
    // rather than in its parameter order.
    public final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

    // Builds the statement objects only. Each one keeps its SQL and compiles it on first acquire,
    // so no query runs here.
    public ChatMessageDaoImpl(RoomDatabase __db) {
        // Stored first because every adapter and statement below is handed this same database, and
        // all later transactions and queries go through it.
        this.__db = __db;
        // Binds the 36 entity columns by position. insert(entity) and insert(list) acquire the
        // compiled statement, call bind, execute and release it, once per entity.
        this.__insertionAdapterOfChatNT = new EntityInsertionAdapter<ChatNT>(__db) {
            @Override
            public String createQuery() {
                // Lists 36 columns with 36 placeholders in the same order, and bind below fills
                // placeholder n with the nth column. Adding a column therefore means changing the
                // list, the placeholder count and every index after it. OR REPLACE means a row
                // whose unique key already exists is deleted and rewritten instead of the insert
                // failing.
                return "INSERT OR REPLACE INTO `chat_messages` (`isGrp`,`stId`,`status`,`acceptBlockId`,`chatId`,`createdDate`,`lastUpdateTime`,`isRead`,`chatType`,`replyChatType`,`linkType`,`grpCount`,`users`,`linkId`,`toId`,`liveAgentId`,`senderId`,`senderName`,`toName`,`mssg`,`ownerId`,`remoteFile`,`localFile`,`fileName`,`isSync`,`fileSize`,`projectId`,`createdBy`,`categoryId`,`broadcastId`,`oldPersonName`,`oldMssg`,`oldChatId`,`oldRemoteFile`,`oldFileName`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatNT value) {
                // Positions 1 to 4 take the four numeric getters through bindLong with no null
                // branch, so these columns always receive a number from the entity.
                stmt.bindLong(1, value.getIsGrp());

                stmt.bindLong(2, value.getStId());

                stmt.bindLong(3, value.getStatus());

                stmt.bindLong(4, value.getAcceptBlockId());

                // chatId at position 5 is the first text column. Like every text column below it,
                // it binds SQL NULL for a null value, because bindString is only called with a
                // non-null string.
                if (value.getChatId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getChatId());
                }

                // createdDate and lastUpdateTime are written as 64-bit integers and read back with
                // getLong in every mapping loop.
                stmt.bindLong(6, value.getCreatedDate());

                stmt.bindLong(7, value.getLastUpdateTime());

                // Positions 8 to 12 (isRead, chatType, replyChatType, linkType, grpCount) are
                // plain integers. isRead is the column that markAsRead sets to 1 and that the
                // unread queries test for 0.
                stmt.bindLong(8, value.getIsRead());

                stmt.bindLong(9, value.getChatType());

                stmt.bindLong(10, value.getReplyChatType());

                stmt.bindLong(11, value.getLinkType());

                stmt.bindLong(12, value.getGrpCount());

                // The users list is flattened by StringListConverter into one string, and the
                // column becomes NULL whenever the converter returns null. This stored text is
                // what observeChatsContainingUser searches with LIKE.
                final String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp);
                }

                // linkId at 14 and linkType at 11 form the pair that deleteByLink matches on.
                if (value.getLinkId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLinkId());
                }

                // toId at 15 is the key most queries select by: the per-user LiveData and paging
                // queries, markAsRead, updateGroupName, the unread counts and the GROUP BY in
                // getLatestChatsPaging.
                if (value.getToId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getToId());
                }

                // liveAgentId at 16 and senderId at 17 follow the same null rule; no query in this
                // class filters on them.
                if (value.getLiveAgentId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLiveAgentId());
                }

                if (value.getSenderId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSenderId());
                }

                // senderName and toName are stored as given; updateGroupName can later overwrite
                // toName across many rows at once.
                if (value.getSenderName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSenderName());
                }

                if (value.getToName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getToName());
                }

                // mssg at 20 holds the message text unchanged; a null message is stored as NULL,
                // not as an empty string.
                if (value.getMssg() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMssg());
                }

                // ownerId at 21 is stored as text and is not used in any WHERE clause here.
                if (value.getOwnerId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getOwnerId());
                }

                // remoteFile and localFile at 22 and 23 are stored separately. The pending queries
                // treat a row as pending while localFile is NULL or empty, whatever remoteFile
                // holds.
                if (value.getRemoteFile() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getRemoteFile());
                }

                if (value.getLocalFile() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLocalFile());
                }

                // fileName at 24 is independent of localFile, so a row can have a fileName and
                // still count as pending.
                if (value.getFileName() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getFileName());
                }

                // isSync and fileSize at 25 and 26 come from String getters, so they are stored as
                // text even where their content is numeric.
                if (value.getIsSync() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getIsSync());
                }

                if (value.getFileSize() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getFileSize());
                }

                // projectId, createdBy, categoryId and broadcastId at 27 to 30 are plain text
                // bindings that no WHERE clause in this class reads.
                if (value.getProjectId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getProjectId());
                }

                if (value.getCreatedBy() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getCreatedBy());
                }

                if (value.getCategoryId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getCategoryId());
                }

                if (value.getBroadcastId() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getBroadcastId());
                }

                // Positions 31 to 35 hold the five old fields. They are written and read back like
                // any other text column, and nothing here relates them to the current values.
                if (value.getOldPersonName() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getOldPersonName());
                }

                // oldMssg at 32 is bound at its own position. In this run of similar fields, a
                // shifted index would store a value in the neighbouring column without any error
                // being raised.
                if (value.getOldMssg() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getOldMssg());
                }

                if (value.getOldChatId() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getOldChatId());
                }

                if (value.getOldRemoteFile() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getOldRemoteFile());
                }

                if (value.getOldFileName() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getOldFileName());
                }

                // serverLatestTime goes through DateConverters.dateToString, so the column holds
                // text, and every ORDER BY serverLatestTime in this class sorts by that text.
                // Whenever the converter returns null, NULL is bound.
                final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, _tmp_1);
                }
            }
        };
        // Used only by updateMessage through handle(); it compiles the UPDATE once and binds each
        // entity into it.
        this.__deletionOrUpdateAdapterOfChatNT = new EntityDeletionOrUpdateAdapter<ChatNT>(__db) {
            @Override
            public String createQuery() {
                // The SET list names the same columns in the same order as the insert, so
                // positions 1 to 36 line up, and position 37 is the WHERE chatId value. With a
                // null chatId the test chatId = NULL is never true, so nothing is updated. OR
                // REPLACE applies if the new values collide with another row's unique key.
                return "UPDATE OR REPLACE `chat_messages` SET `isGrp` = ?,`stId` = ?,`status` = ?,`acceptBlockId` = ?,`chatId` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`isRead` = ?,`chatType` = ?,`replyChatType` = ?,`linkType` = ?,`grpCount` = ?,`users` = ?,`linkId` = ?,`toId` = ?,`liveAgentId` = ?,`senderId` = ?,`senderName` = ?,`toName` = ?,`mssg` = ?,`ownerId` = ?,`remoteFile` = ?,`localFile` = ?,`fileName` = ?,`isSync` = ?,`fileSize` = ?,`projectId` = ?,`createdBy` = ?,`categoryId` = ?,`broadcastId` = ?,`oldPersonName` = ?,`oldMssg` = ?,`oldChatId` = ?,`oldRemoteFile` = ?,`oldFileName` = ?,`serverLatestTime` = ? WHERE `chatId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatNT value) {
                // Positions 1 to 36 repeat the insert adapter's bindings exactly. The two bind
                // methods must change together whenever a column is added, removed or reordered.
                stmt.bindLong(1, value.getIsGrp());

                stmt.bindLong(2, value.getStId());

                stmt.bindLong(3, value.getStatus());

                stmt.bindLong(4, value.getAcceptBlockId());

                // chatId is bound both here at 5 and at 37 below, so the row keeps the same chatId
                // it was found by.
                if (value.getChatId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getChatId());
                }

                // The two long timestamps go to positions 6 and 7, the same order as in the SET
                // list.
                stmt.bindLong(6, value.getCreatedDate());

                stmt.bindLong(7, value.getLastUpdateTime());

                stmt.bindLong(8, value.getIsRead());

                stmt.bindLong(9, value.getChatType());

                stmt.bindLong(10, value.getReplyChatType());

                stmt.bindLong(11, value.getLinkType());

                stmt.bindLong(12, value.getGrpCount());

                // Same users conversion as on insert, so an update replaces the whole stored list
                // text, not single entries.
                final String _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp);
                }

                if (value.getLinkId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLinkId());
                }

                // toId is rewritten at 15 in the SET list. Changing it on the entity and calling
                // updateMessage moves the row into another toId's query results.
                if (value.getToId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getToId());
                }

                if (value.getLiveAgentId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLiveAgentId());
                }

                if (value.getSenderId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getSenderId());
                }

                if (value.getSenderName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSenderName());
                }

                if (value.getToName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getToName());
                }

                // The message text at 20 is overwritten with whatever the entity holds, null
                // included.
                if (value.getMssg() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMssg());
                }

                if (value.getOwnerId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getOwnerId());
                }

                // localFile at 23 is rewritten as well. Setting it to a non-empty value on the
                // entity and calling updateMessage takes the row out of both pending queries.
                if (value.getRemoteFile() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getRemoteFile());
                }

                if (value.getLocalFile() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLocalFile());
                }

                if (value.getFileName() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getFileName());
                }

                // isSync and fileSize stay text on update, matching the insert side.
                if (value.getIsSync() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getIsSync());
                }

                if (value.getFileSize() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getFileSize());
                }

                if (value.getProjectId() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getProjectId());
                }

                if (value.getCreatedBy() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getCreatedBy());
                }

                if (value.getCategoryId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getCategoryId());
                }

                if (value.getBroadcastId() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getBroadcastId());
                }

                // The old fields at 31 to 35 are overwritten as a group with the entity's current
                // values.
                if (value.getOldPersonName() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getOldPersonName());
                }

                if (value.getOldMssg() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getOldMssg());
                }

                if (value.getOldChatId() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getOldChatId());
                }

                if (value.getOldRemoteFile() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getOldRemoteFile());
                }

                if (value.getOldFileName() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getOldFileName());
                }

                // Same date-to-text conversion as on insert, so rows written by either path sort
                // alike.
                final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, _tmp_1);
                }

                // Position 37 fills the WHERE chatId placeholder. A null chatId binds NULL there,
                // and chatId = NULL is never true in SQL, so such an entity updates no row.
                if (value.getChatId() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getChatId());
                }
            }
        };
        // Holds the unconditional delete; as a SharedSQLiteStatement it is compiled once and
        // reused by every deleteAll call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed, including rows whose status
                // is not 1 that the read queries never show.
                final String _query = "DELETE  from chat_messages";
                return _query;
            }
        };
        // Prepared once for markAsRead. Position 1 is rebound on each call, so an earlier call's
        // value is never reused.
        this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks every row with the given toId as read, whatever its status or isGrp. For
                // example, binding u1 turns isRead 0 into 1 for all rows with toId u1, which then
                // drop out of both unread counts.
                final String _query = "UPDATE chat_messages SET isRead = 1 WHERE toId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByChatId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes by exact chatId match; a chatId that has no row deletes nothing and
                // raises no error.
                final String _query = "DELETE FROM chat_messages WHERE chatId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByLink = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is linkId and placeholder 2 is linkType, and both must match for a
                // row to be deleted.
                final String _query = "DELETE FROM chat_messages WHERE linkId = ? AND linkType = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_messages SET stId =? WHERE toId = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_messages SET stId =? WHERE chatId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders in order are the new toName, isGrp and toId. Only rows matching
                // both isGrp and toId are renamed.
                final String _query = "UPDATE chat_messages SET toName =? WHERE isGrp=? and toId = ?";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_messages SET localFile =? WHERE chatId = ?";
                return _query;
            }
        };
    }

    // Inserts or replaces one row inside its own transaction. If an exception is thrown,
    // setTransactionSuccessful is skipped, endTransaction rolls the write back, and the exception
    // propagates.
    @Override
    public void insertMessage(final ChatNT message) {
        // Room's guard against calling this blocking method from inside a suspending transaction;
        // it runs before any statement is touched.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatNT.insert(message);
            // Marks the transaction for commit only after insert has returned; the commit itself
            // happens in endTransaction.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts every message of the list within one transaction, so either all rows are written or
    // none are if any bind or insert fails. An empty list opens and commits a transaction that
    // writes nothing. A later element with the same key as an earlier one replaces it.
    @Override
    public void insertMessages(final List<ChatNT> messages) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatNT.insert(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Updates the row whose chatId equals the message's chatId, rewriting all 36 columns from the
    // entity. When no row has that chatId, nothing changes and no row is inserted.
    @Override
    public void updateMessage(final ChatNT message) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() returns the number of changed rows, and this method discards that value.
            __deletionOrUpdateAdapterOfChatNT.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Empties chat_messages in one transaction. The invalidation tracker then reruns the active
    // LiveData queries, which emit empty results.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction starts and released after it ends. The release is in
        // finally so the shared statement is returned even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed; that value is ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // The userId argument is matched against toId, not against any sender column, as the UPDATE's
    // WHERE clause shows.
    @Override
    public void markAsRead(final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
        int _argIndex = 1;
        // A null userId binds NULL, and toId = NULL never holds, so the call then marks nothing.
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        // The UPDATE runs in its own transaction, so either every matching row is marked or none
        // is.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returning the statement lets the next markAsRead reuse the compiled UPDATE instead
            // of compiling it again.
            __preparedStmtOfMarkAsRead.release(_stmt);
        }
    }

    // Removes the rows whose chatId equals the argument in one transaction; other rows with the
    // same toId stay.
    @Override
    public void deleteByChatId(final String chatId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChatId.acquire();
        int _argIndex = 1;
        // A null chatId binds NULL, which matches no row, so nothing is deleted.
        if (chatId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, chatId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByChatId.release(_stmt);
        }
    }

    // Removes rows by link pair. For example, deleteByLink("L1", 2) deletes rows with linkId L1
    // and linkType 2 and keeps L1 rows whose linkType is 3.
    @Override
    public void deleteByLink(final String linkId, final int linkType) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLink.acquire();
        int _argIndex = 1;
        if (linkId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, linkId);
        }
        // linkType is an int bound with bindLong at position 2, after linkId. Swapping the two
        // positions would compare each value against the other column.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, linkType);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByLink.release(_stmt);
        }
    }

    // Rewrites toName on every row with this isGroup and toId. For example, updateGroupName(1,
    // "Team", "g7") sets toName to Team wherever isGrp is 1 and toId is g7. Arguments are bound in
    // SQL order, so toName goes first even though it is the method's second parameter.
    @Override
    public void updateGroupName(final int isGroup, final String toName, final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
        int _argIndex = 1;
        if (toName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, toName);
        }
        // isGroup goes to position 2 to match isGrp=? in the WHERE clause.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, isGroup);
        // userId fills the toId placeholder at position 3; a null binds NULL, and then no row is
        // renamed.
        _argIndex = 3;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
            // All matching rows are renamed by the one statement inside the transaction, so no
            // reader sees some rows with the old name and others with the new one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateGroupName.release(_stmt);
        }
    }

    // Returns, as LiveData, the status=1 rows for one toId and isGrp in ascending serverLatestTime
    // order. The query first runs when the LiveData becomes active and runs again after each
    // change to chat_messages while it is observed.
    @Override
    public LiveData<List<ChatNT>> observeChatsByUser(final String userId, final int isGroup) {
        // status=1 restricts the result; rows with other status values stay in the table but never
        // appear here.
        final String _sql = "SELECT * FROM chat_messages where toId =? and isGrp =? and status=1 order by serverLatestTime ASC";
        // Takes a query object from Room's pool sized for 2 arguments, which must match the
        // placeholder count. It is held until finalize below rather than released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null userId binds NULL, which makes toId = NULL false for every row, so the LiveData
        // then emits an empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // Arguments are bound once, here, so every rerun of the callable uses the same userId and
        // isGroup.
        _statement.bindLong(_argIndex, isGroup);
        // Room reruns the callable on its query executor. inTransaction is false, so each run is a
        // plain read, and the one-entry table array names chat_messages as the table whose changes
        // trigger a rerun.
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat_messages"}, false, new Callable<List<ChatNT>>() {
            @Override
            public List<ChatNT> call() {
                // Opens a cursor over the bound statement with no cancellation signal; it is
                // closed in finally after mapping, even if mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column position is looked up by name once per run instead of once per
                    // row. getColumnIndexOrThrow throws when a name is missing from the result,
                    // which fails the whole run.
                    final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrp");
                    final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(_cursor, "stId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAcceptBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptBlockId");
                    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
                    final int _cursorIndexOfReplyChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "replyChatType");
                    final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
                    final int _cursorIndexOfGrpCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grpCount");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
                    final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
                    final int _cursorIndexOfLiveAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentId");
                    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
                    final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
                    final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
                    final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
                    final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastId");
                    final int _cursorIndexOfOldPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPersonName");
                    final int _cursorIndexOfOldMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMssg");
                    final int _cursorIndexOfOldChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldChatId");
                    final int _cursorIndexOfOldRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "oldRemoteFile");
                    final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileName");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    // Sized to the row count so the list does not regrow while rows are added; an
                    // empty result gives an empty list, never null.
                    final List<ChatNT> _result = new ArrayList<ChatNT>(_cursor.getCount());
                    // Starting before the first row, moveToNext visits each row once and returns
                    // false after the last one; each visit builds a new ChatNT.
                    while (_cursor.moveToNext()) {
                        final ChatNT _item;
                        _item = new ChatNT();
                        // Numeric columns are read with getInt or getLong and no null check, so a
                        // NULL in one of them reads back as 0 with Android's SQLite cursor.
                        _item.setIsGrp(_cursor.getInt(_cursorIndexOfIsGrp));
                        _item.setStId(_cursor.getInt(_cursorIndexOfStId));
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setAcceptBlockId(_cursor.getInt(_cursorIndexOfAcceptBlockId));
                        final String _tmpChatId;
                        // Text columns are checked with isNull first, so a NULL becomes a null
                        // field instead of being passed through getString.
                        if (_cursor.isNull(_cursorIndexOfChatId)) {
                            _tmpChatId = null;
                        } else {
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                        }
                        _item.setChatId(_tmpChatId);
                        // createdDate comes back through getLong, the same width it was written
                        // with.
                        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
                        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        // isRead is read as stored; markAsRead is what sets it to 1.
                        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
                        _item.setChatType(_cursor.getInt(_cursorIndexOfChatType));
                        _item.setReplyChatType(_cursor.getInt(_cursorIndexOfReplyChatType));
                        _item.setLinkType(_cursor.getInt(_cursorIndexOfLinkType));
                        _item.setGrpCount(_cursor.getInt(_cursorIndexOfGrpCount));
                        final ArrayList<String> _tmpUsers;
                        // The users text is turned back into a list by
                        // StringListConverter.toStringList. A NULL column passes null to the
                        // converter, and whatever the converter returns is set as is.
                        _tmpUsers = StringListConverter.toStringList(_cursor.isNull(_cursorIndexOfUsers) ? null : _cursor.getString(_cursorIndexOfUsers));
                        _item.setUsers(_tmpUsers);
                        final String _tmpLinkId;
                        if (_cursor.isNull(_cursorIndexOfLinkId)) {
                            _tmpLinkId = null;
                        } else {
                            _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId);
                        }
                        _item.setLinkId(_tmpLinkId);
                        final String _tmpToId;
                        if (_cursor.isNull(_cursorIndexOfToId)) {
                            _tmpToId = null;
                        } else {
                            _tmpToId = _cursor.getString(_cursorIndexOfToId);
                        }
                        // Given the WHERE clause, toId equals the userId argument on every row
                        // here.
                        _item.setToId(_tmpToId);
                        final String _tmpLiveAgentId;
                        if (_cursor.isNull(_cursorIndexOfLiveAgentId)) {
                            _tmpLiveAgentId = null;
                        } else {
                            _tmpLiveAgentId = _cursor.getString(_cursorIndexOfLiveAgentId);
                        }
                        _item.setLiveAgentId(_tmpLiveAgentId);
                        final String _tmpSenderId;
                        if (_cursor.isNull(_cursorIndexOfSenderId)) {
                            _tmpSenderId = null;
                        } else {
                            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                        }
                        _item.setSenderId(_tmpSenderId);
                        final String _tmpSenderName;
                        if (_cursor.isNull(_cursorIndexOfSenderName)) {
                            _tmpSenderName = null;
                        } else {
                            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                        }
                        _item.setSenderName(_tmpSenderName);
                        final String _tmpToName;
                        if (_cursor.isNull(_cursorIndexOfToName)) {
                            _tmpToName = null;
                        } else {
                            _tmpToName = _cursor.getString(_cursorIndexOfToName);
                        }
                        // toName reflects the latest updateGroupName call for this toId and isGrp,
                        // if any was made.
                        _item.setToName(_tmpToName);
                        final String _tmpMssg;
                        if (_cursor.isNull(_cursorIndexOfMssg)) {
                            _tmpMssg = null;
                        } else {
                            _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
                        }
                        _item.setMssg(_tmpMssg);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _item.setOwnerId(_tmpOwnerId);
                        final String _tmpRemoteFile;
                        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                            _tmpRemoteFile = null;
                        } else {
                            _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
                        }
                        _item.setRemoteFile(_tmpRemoteFile);
                        final String _tmpLocalFile;
                        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                            _tmpLocalFile = null;
                        } else {
                            _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
                        }
                        _item.setLocalFile(_tmpLocalFile);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _item.setFileName(_tmpFileName);
                        final String _tmpIsSync;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmpIsSync = null;
                        } else {
                            _tmpIsSync = _cursor.getString(_cursorIndexOfIsSync);
                        }
                        _item.setIsSync(_tmpIsSync);
                        final String _tmpFileSize;
                        if (_cursor.isNull(_cursorIndexOfFileSize)) {
                            _tmpFileSize = null;
                        } else {
                            _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                        }
                        _item.setFileSize(_tmpFileSize);
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _item.setProjectId(_tmpProjectId);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        _item.setCategoryId(_tmpCategoryId);
                        final String _tmpBroadcastId;
                        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
                            _tmpBroadcastId = null;
                        } else {
                            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
                        }
                        _item.setBroadcastId(_tmpBroadcastId);
                        final String _tmpOldPersonName;
                        if (_cursor.isNull(_cursorIndexOfOldPersonName)) {
                            _tmpOldPersonName = null;
                        } else {
                            _tmpOldPersonName = _cursor.getString(_cursorIndexOfOldPersonName);
                        }
                        _item.setOldPersonName(_tmpOldPersonName);
                        final String _tmpOldMssg;
                        if (_cursor.isNull(_cursorIndexOfOldMssg)) {
                            _tmpOldMssg = null;
                        } else {
                            _tmpOldMssg = _cursor.getString(_cursorIndexOfOldMssg);
                        }
                        _item.setOldMssg(_tmpOldMssg);
                        final String _tmpOldChatId;
                        if (_cursor.isNull(_cursorIndexOfOldChatId)) {
                            _tmpOldChatId = null;
                        } else {
                            _tmpOldChatId = _cursor.getString(_cursorIndexOfOldChatId);
                        }
                        _item.setOldChatId(_tmpOldChatId);
                        final String _tmpOldRemoteFile;
                        if (_cursor.isNull(_cursorIndexOfOldRemoteFile)) {
                            _tmpOldRemoteFile = null;
                        } else {
                            _tmpOldRemoteFile = _cursor.getString(_cursorIndexOfOldRemoteFile);
                        }
                        _item.setOldRemoteFile(_tmpOldRemoteFile);
                        final String _tmpOldFileName;
                        if (_cursor.isNull(_cursorIndexOfOldFileName)) {
                            _tmpOldFileName = null;
                        } else {
                            _tmpOldFileName = _cursor.getString(_cursorIndexOfOldFileName);
                        }
                        _item.setOldFileName(_tmpOldFileName);
                        final String _tmp;
                        // serverLatestTime is read as text and handed to
                        // DateConverters.stringToDate, the reverse of the conversion used on
                        // write.
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
                        _result.add(_item);
                    }
                    // Rows come back in the SQL's order, ascending by the stored serverLatestTime
                    // text.
                    return _result;
                } finally {
                    // Closing here frees the cursor on each run, while the pooled statement stays
                    // available for the next run.
                    _cursor.close();
                }
            }

            // Runs when the callable is garbage collected, once the LiveData holding it is gone,
            // and returns the query object to the pool. The statement must outlive every rerun, so
            // it cannot be released inside call().
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Gives a paging factory over the same rows and order as observeChatsByUser. Instead of
    // loading the whole result, each DataSource loads it in pages.
    @Override
    public DataSource.Factory<Integer, ChatNT> getChatPagingByUser(final String userId,
            final int isGroup) {
        // Same filter and ascending order as observeChatsByUser. A fixed ORDER BY matters here
        // because pages are cut by position.
        final String _sql = "SELECT * FROM chat_messages where toId =? and isGrp =? and status=1 order by serverLatestTime ASC";
        // Acquired once per factory and not released in this method; every DataSource the factory
        // makes reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // As in the LiveData variant, a null userId matches no row and gives an empty paged list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, isGroup);
        // create() is called for the first load and again each time the previous DataSource is
        // invalidated, producing a fresh source over the same bound statement.
        return new DataSource.Factory<Integer, ChatNT>() {
            @Override
            public LimitOffsetDataSource<ChatNT> create() {
                // LimitOffsetDataSource counts the query's rows to size the list and reruns the
                // query with LIMIT and OFFSET for each page. It is tied to chat_messages, so any
                // write to that table invalidates it.
                return new LimitOffsetDataSource<ChatNT>(__db, _statement, false, true, "chat_messages") {
                    @Override
                    public List<ChatNT> convertRows(Cursor cursor) {
                        // Column positions are looked up on every call because each page arrives
                        // as a separate cursor.
                        final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(cursor, "isGrp");
                        final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(cursor, "stId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfAcceptBlockId = CursorUtil.getColumnIndexOrThrow(cursor, "acceptBlockId");
                        final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
                        final int _cursorIndexOfReplyChatType = CursorUtil.getColumnIndexOrThrow(cursor, "replyChatType");
                        final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(cursor, "linkType");
                        final int _cursorIndexOfGrpCount = CursorUtil.getColumnIndexOrThrow(cursor, "grpCount");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(cursor, "linkId");
                        final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(cursor, "toId");
                        final int _cursorIndexOfLiveAgentId = CursorUtil.getColumnIndexOrThrow(cursor, "liveAgentId");
                        final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                        final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                        final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(cursor, "toName");
                        final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                        final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(cursor, "broadcastId");
                        final int _cursorIndexOfOldPersonName = CursorUtil.getColumnIndexOrThrow(cursor, "oldPersonName");
                        final int _cursorIndexOfOldMssg = CursorUtil.getColumnIndexOrThrow(cursor, "oldMssg");
                        final int _cursorIndexOfOldChatId = CursorUtil.getColumnIndexOrThrow(cursor, "oldChatId");
                        final int _cursorIndexOfOldRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "oldRemoteFile");
                        final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(cursor, "oldFileName");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        // Sized to this page's row count, which is at most the page size the pager
                        // asked for.
                        final List<ChatNT> _result = new ArrayList<ChatNT>(cursor.getCount());
                        // Reads only the rows of this page, with the same per-column rules as the
                        // LiveData mapping: NULL numbers read as 0 and NULL text stays null.
                        while (cursor.moveToNext()) {
                            final ChatNT _item;
                            _item = new ChatNT();
                            _item.setIsGrp(cursor.getInt(_cursorIndexOfIsGrp));
                            _item.setStId(cursor.getInt(_cursorIndexOfStId));
                            _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
                            _item.setAcceptBlockId(cursor.getInt(_cursorIndexOfAcceptBlockId));
                            final String _tmpChatId;
                            if (cursor.isNull(_cursorIndexOfChatId)) {
                                _tmpChatId = null;
                            } else {
                                _tmpChatId = cursor.getString(_cursorIndexOfChatId);
                            }
                            _item.setChatId(_tmpChatId);
                            // Timestamps are read as longs, as on every read path.
                            _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
                            _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
                            _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
                            _item.setChatType(cursor.getInt(_cursorIndexOfChatType));
                            _item.setReplyChatType(cursor.getInt(_cursorIndexOfReplyChatType));
                            _item.setLinkType(cursor.getInt(_cursorIndexOfLinkType));
                            _item.setGrpCount(cursor.getInt(_cursorIndexOfGrpCount));
                            final ArrayList<String> _tmpUsers;
                            // Converts the users text back to a list for each row of the page.
                            _tmpUsers = StringListConverter.toStringList(cursor.isNull(_cursorIndexOfUsers) ? null : cursor.getString(_cursorIndexOfUsers));
                            _item.setUsers(_tmpUsers);
                            final String _tmpLinkId;
                            if (cursor.isNull(_cursorIndexOfLinkId)) {
                                _tmpLinkId = null;
                            } else {
                                _tmpLinkId = cursor.getString(_cursorIndexOfLinkId);
                            }
                            _item.setLinkId(_tmpLinkId);
                            final String _tmpToId;
                            if (cursor.isNull(_cursorIndexOfToId)) {
                                _tmpToId = null;
                            } else {
                                _tmpToId = cursor.getString(_cursorIndexOfToId);
                            }
                            // Every row on the page carries the bound toId.
                            _item.setToId(_tmpToId);
                            final String _tmpLiveAgentId;
                            if (cursor.isNull(_cursorIndexOfLiveAgentId)) {
                                _tmpLiveAgentId = null;
                            } else {
                                _tmpLiveAgentId = cursor.getString(_cursorIndexOfLiveAgentId);
                            }
                            _item.setLiveAgentId(_tmpLiveAgentId);
                            final String _tmpSenderId;
                            if (cursor.isNull(_cursorIndexOfSenderId)) {
                                _tmpSenderId = null;
                            } else {
                                _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
                            }
                            _item.setSenderId(_tmpSenderId);
                            final String _tmpSenderName;
                            if (cursor.isNull(_cursorIndexOfSenderName)) {
                                _tmpSenderName = null;
                            } else {
                                _tmpSenderName = cursor.getString(_cursorIndexOfSenderName);
                            }
                            _item.setSenderName(_tmpSenderName);
                            final String _tmpToName;
                            if (cursor.isNull(_cursorIndexOfToName)) {
                                _tmpToName = null;
                            } else {
                                _tmpToName = cursor.getString(_cursorIndexOfToName);
                            }
                            _item.setToName(_tmpToName);
                            final String _tmpMssg;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                            }
                            _item.setMssg(_tmpMssg);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpRemoteFile;
                            if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                                _tmpRemoteFile = null;
                            } else {
                                _tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
                            }
                            _item.setRemoteFile(_tmpRemoteFile);
                            final String _tmpLocalFile;
                            if (cursor.isNull(_cursorIndexOfLocalFile)) {
                                _tmpLocalFile = null;
                            } else {
                                _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
                            }
                            // localFile reads back as stored, with NULL becoming null.
                            _item.setLocalFile(_tmpLocalFile);
                            final String _tmpFileName;
                            if (cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                            }
                            _item.setFileName(_tmpFileName);
                            final String _tmpIsSync;
                            if (cursor.isNull(_cursorIndexOfIsSync)) {
                                _tmpIsSync = null;
                            } else {
                                _tmpIsSync = cursor.getString(_cursorIndexOfIsSync);
                            }
                            _item.setIsSync(_tmpIsSync);
                            final String _tmpFileSize;
                            if (cursor.isNull(_cursorIndexOfFileSize)) {
                                _tmpFileSize = null;
                            } else {
                                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
                            }
                            _item.setFileSize(_tmpFileSize);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpCategoryId;
                            if (cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
                            }
                            _item.setCategoryId(_tmpCategoryId);
                            final String _tmpBroadcastId;
                            if (cursor.isNull(_cursorIndexOfBroadcastId)) {
                                _tmpBroadcastId = null;
                            } else {
                                _tmpBroadcastId = cursor.getString(_cursorIndexOfBroadcastId);
                            }
                            _item.setBroadcastId(_tmpBroadcastId);
                            final String _tmpOldPersonName;
                            if (cursor.isNull(_cursorIndexOfOldPersonName)) {
                                _tmpOldPersonName = null;
                            } else {
                                _tmpOldPersonName = cursor.getString(_cursorIndexOfOldPersonName);
                            }
                            _item.setOldPersonName(_tmpOldPersonName);
                            final String _tmpOldMssg;
                            if (cursor.isNull(_cursorIndexOfOldMssg)) {
                                _tmpOldMssg = null;
                            } else {
                                _tmpOldMssg = cursor.getString(_cursorIndexOfOldMssg);
                            }
                            _item.setOldMssg(_tmpOldMssg);
                            final String _tmpOldChatId;
                            if (cursor.isNull(_cursorIndexOfOldChatId)) {
                                _tmpOldChatId = null;
                            } else {
                                _tmpOldChatId = cursor.getString(_cursorIndexOfOldChatId);
                            }
                            _item.setOldChatId(_tmpOldChatId);
                            final String _tmpOldRemoteFile;
                            if (cursor.isNull(_cursorIndexOfOldRemoteFile)) {
                                _tmpOldRemoteFile = null;
                            } else {
                                _tmpOldRemoteFile = cursor.getString(_cursorIndexOfOldRemoteFile);
                            }
                            _item.setOldRemoteFile(_tmpOldRemoteFile);
                            final String _tmpOldFileName;
                            if (cursor.isNull(_cursorIndexOfOldFileName)) {
                                _tmpOldFileName = null;
                            } else {
                                _tmpOldFileName = cursor.getString(_cursorIndexOfOldFileName);
                            }
                            _item.setOldFileName(_tmpOldFileName);
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // Same text-to-date conversion as everywhere else in this class.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
                            _result.add(_item);
                        }
                        // Returns this page's rows in cursor order; the pager places them at the
                        // page's offset.
                        return _result;
                    }
                };
            }
        };
    }

    // Gives a paging factory over one row per toId among status=1 rows, sorted by serverLatestTime
    // descending.
    @Override
    public DataSource.Factory<Integer, ChatNT> getLatestChatsPaging() {
        // The inner query keeps status=1 rows sorted descending, and the outer GROUP BY toId
        // collapses them to one row per toId, with the groups sorted by serverLatestTime
        // descending. For example, rows (a, t3), (a, t1) and (b, t2) yield one row for a and one
        // for b, with a first when its kept row has the larger serverLatestTime. Rows with a NULL
        // toId form a single group.
        final String _sql = "SELECT * FROM (SELECT * FROM chat_messages where status=1 ORDER BY serverLatestTime DESC) where status=1 Group By toId order by serverLatestTime DESC";
        // There are no placeholders, so the pooled query is acquired with 0 arguments and nothing
        // is bound before use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The factory captures the query; each DataSource it creates pages over the grouped
        // result, and a new one is made after each invalidation.
        return new DataSource.Factory<Integer, ChatNT>() {
            @Override
            public LimitOffsetDataSource<ChatNT> create() {
                // Registered on chat_messages only; the subquery reads the same table, so writes
                // there are what invalidate the pages.
                return new LimitOffsetDataSource<ChatNT>(__db, _statement, false, true, "chat_messages") {
                    @Override
                    public List<ChatNT> convertRows(Cursor cursor) {
                        final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(cursor, "isGrp");
                        final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(cursor, "stId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfAcceptBlockId = CursorUtil.getColumnIndexOrThrow(cursor, "acceptBlockId");
                        final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
                        final int _cursorIndexOfReplyChatType = CursorUtil.getColumnIndexOrThrow(cursor, "replyChatType");
                        final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(cursor, "linkType");
                        final int _cursorIndexOfGrpCount = CursorUtil.getColumnIndexOrThrow(cursor, "grpCount");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(cursor, "linkId");
                        final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(cursor, "toId");
                        final int _cursorIndexOfLiveAgentId = CursorUtil.getColumnIndexOrThrow(cursor, "liveAgentId");
                        final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                        final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
                        final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(cursor, "toName");
                        final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                        final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(cursor, "broadcastId");
                        final int _cursorIndexOfOldPersonName = CursorUtil.getColumnIndexOrThrow(cursor, "oldPersonName");
                        final int _cursorIndexOfOldMssg = CursorUtil.getColumnIndexOrThrow(cursor, "oldMssg");
                        final int _cursorIndexOfOldChatId = CursorUtil.getColumnIndexOrThrow(cursor, "oldChatId");
                        final int _cursorIndexOfOldRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "oldRemoteFile");
                        final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(cursor, "oldFileName");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        // Sized to the number of grouped rows in this page.
                        final List<ChatNT> _result = new ArrayList<ChatNT>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final ChatNT _item;
                            _item = new ChatNT();
                            _item.setIsGrp(cursor.getInt(_cursorIndexOfIsGrp));
                            _item.setStId(cursor.getInt(_cursorIndexOfStId));
                            // Given both WHERE clauses of the query, status is 1 on every row.
                            _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
                            _item.setAcceptBlockId(cursor.getInt(_cursorIndexOfAcceptBlockId));
                            final String _tmpChatId;
                            if (cursor.isNull(_cursorIndexOfChatId)) {
                                _tmpChatId = null;
                            } else {
                                _tmpChatId = cursor.getString(_cursorIndexOfChatId);
                            }
                            _item.setChatId(_tmpChatId);
                            _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
                            _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
                            _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
                            _item.setChatType(cursor.getInt(_cursorIndexOfChatType));
                            _item.setReplyChatType(cursor.getInt(_cursorIndexOfReplyChatType));
                            _item.setLinkType(cursor.getInt(_cursorIndexOfLinkType));
                            _item.setGrpCount(cursor.getInt(_cursorIndexOfGrpCount));
                            final ArrayList<String> _tmpUsers;
                            // The users list of the row SQLite kept for each group is decoded here
                            // like any other row.
                            _tmpUsers = StringListConverter.toStringList(cursor.isNull(_cursorIndexOfUsers) ? null : cursor.getString(_cursorIndexOfUsers));
                            _item.setUsers(_tmpUsers);
                            final String _tmpLinkId;
                            if (cursor.isNull(_cursorIndexOfLinkId)) {
                                _tmpLinkId = null;
                            } else {
                                _tmpLinkId = cursor.getString(_cursorIndexOfLinkId);
                            }
                            _item.setLinkId(_tmpLinkId);
                            final String _tmpToId;
                            if (cursor.isNull(_cursorIndexOfToId)) {
                                _tmpToId = null;
                            } else {
                                _tmpToId = cursor.getString(_cursorIndexOfToId);
                            }
                            // Because of the GROUP BY, toId is unique within this result, and a
                            // NULL toId appears at most once.
                            _item.setToId(_tmpToId);
                            final String _tmpLiveAgentId;
                            if (cursor.isNull(_cursorIndexOfLiveAgentId)) {
                                _tmpLiveAgentId = null;
                            } else {
                                _tmpLiveAgentId = cursor.getString(_cursorIndexOfLiveAgentId);
                            }
                            _item.setLiveAgentId(_tmpLiveAgentId);
                            final String _tmpSenderId;
                            if (cursor.isNull(_cursorIndexOfSenderId)) {
                                _tmpSenderId = null;
                            } else {
                                _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
                            }
                            _item.setSenderId(_tmpSenderId);
                            final String _tmpSenderName;
                            if (cursor.isNull(_cursorIndexOfSenderName)) {
                                _tmpSenderName = null;
                            } else {
                                _tmpSenderName = cursor.getString(_cursorIndexOfSenderName);
                            }
                            _item.setSenderName(_tmpSenderName);
                            final String _tmpToName;
                            if (cursor.isNull(_cursorIndexOfToName)) {
                                _tmpToName = null;
                            } else {
                                _tmpToName = cursor.getString(_cursorIndexOfToName);
                            }
                            _item.setToName(_tmpToName);
                            final String _tmpMssg;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                            }
                            _item.setMssg(_tmpMssg);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpRemoteFile;
                            if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                                _tmpRemoteFile = null;
                            } else {
                                _tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
                            }
                            _item.setRemoteFile(_tmpRemoteFile);
                            final String _tmpLocalFile;
                            if (cursor.isNull(_cursorIndexOfLocalFile)) {
                                _tmpLocalFile = null;
                            } else {
                                _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
                            }
                            _item.setLocalFile(_tmpLocalFile);
                            final String _tmpFileName;
                            if (cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                            }
                            _item.setFileName(_tmpFileName);
                            final String _tmpIsSync;
                            if (cursor.isNull(_cursorIndexOfIsSync)) {
                                _tmpIsSync = null;
                            } else {
                                _tmpIsSync = cursor.getString(_cursorIndexOfIsSync);
                            }
                            _item.setIsSync(_tmpIsSync);
                            final String _tmpFileSize;
                            if (cursor.isNull(_cursorIndexOfFileSize)) {
                                _tmpFileSize = null;
                            } else {
                                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
                            }
                            _item.setFileSize(_tmpFileSize);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpCategoryId;
                            if (cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
                            }
                            _item.setCategoryId(_tmpCategoryId);
                            final String _tmpBroadcastId;
                            if (cursor.isNull(_cursorIndexOfBroadcastId)) {
                                _tmpBroadcastId = null;
                            } else {
                                _tmpBroadcastId = cursor.getString(_cursorIndexOfBroadcastId);
                            }
                            _item.setBroadcastId(_tmpBroadcastId);
                            final String _tmpOldPersonName;
                            if (cursor.isNull(_cursorIndexOfOldPersonName)) {
                                _tmpOldPersonName = null;
                            } else {
                                _tmpOldPersonName = cursor.getString(_cursorIndexOfOldPersonName);
                            }
                            _item.setOldPersonName(_tmpOldPersonName);
                            final String _tmpOldMssg;
                            if (cursor.isNull(_cursorIndexOfOldMssg)) {
                                _tmpOldMssg = null;
                            } else {
                                _tmpOldMssg = cursor.getString(_cursorIndexOfOldMssg);
                            }
                            _item.setOldMssg(_tmpOldMssg);
                            final String _tmpOldChatId;
                            if (cursor.isNull(_cursorIndexOfOldChatId)) {
                                _tmpOldChatId = null;
                            } else {
                                _tmpOldChatId = cursor.getString(_cursorIndexOfOldChatId);
                            }
                            _item.setOldChatId(_tmpOldChatId);
                            final String _tmpOldRemoteFile;
                            if (cursor.isNull(_cursorIndexOfOldRemoteFile)) {
                                _tmpOldRemoteFile = null;
                            } else {
                                _tmpOldRemoteFile = cursor.getString(_cursorIndexOfOldRemoteFile);
                            }
                            _item.setOldRemoteFile(_tmpOldRemoteFile);
                            final String _tmpOldFileName;
                            if (cursor.isNull(_cursorIndexOfOldFileName)) {
                                _tmpOldFileName = null;
                            } else {
                                _tmpOldFileName = cursor.getString(_cursorIndexOfOldFileName);
                            }
                            _item.setOldFileName(_tmpOldFileName);
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // Converted from text back to a date, as on every other read path.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
                            _result.add(_item);
                        }
                        // Returned in descending serverLatestTime order of the grouped rows.
                        return _result;
                    }
                };
            }
        };
    }

    // Emits the toId of each unread status=1 row and updates after each change to chat_messages.
    // There is one entry per row, so a toId with three unread rows appears three times. No ORDER
    // BY is given, so the order is whatever SQLite returns.
    @Override
    public LiveData<List<String>> observeUnreadToIds() {
        // Selects only toId. Both isRead=0 and status=1 must hold, so rows already marked by
        // markAsRead drop out.
        final String _sql = "SELECT toId FROM chat_messages where  isRead=0 and status=1";
        // Acquired with 0 arguments; the pooled query is held until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat_messages"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Capacity is set to the row count; an empty match yields an empty list.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is the single selected column, toId. A NULL toId is added to
                        // the list as null, not skipped.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the query to the pool when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits how many status=1 rows are unread, recomputed after each change to chat_messages. For
    // example, two rows with isRead 0 and one with isRead 1, all with status 1, give 2.
    @Override
    public LiveData<Integer> observeUnreadCount() {
        // COUNT(isRead) counts non-NULL isRead values, and isRead=0 already excludes NULL, so it
        // equals the number of matching rows. COUNT without GROUP BY always returns exactly one
        // row, so with no matches the value is 0.
        final String _sql = "SELECT COUNT(isRead) FROM chat_messages where isRead=0 and status=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat_messages"}, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    Integer _result;
                    // Reads the single aggregate row. Given the COUNT above, the value read is a
                    // number; the null branches only cover a cursor with no row or a NULL column.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            // getInt is enough for the count, which is boxed into the Integer the
                            // LiveData emits.
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed after each run, while the statement stays for the next run.
                    _cursor.close();
                }
            }

            // Returns the zero-argument query to the pool once the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Works like observeUnreadCount but is limited to one toId. For example, with u1 having two
    // unread rows and u2 one, observeUnreadCountByTo("u1") emits 2.
    @Override
    public LiveData<Integer> observeUnreadCountByTo(final String toId) {
        // Three conditions joined by AND: isRead=0, toId equal to the bound value, and status=1.
        // COUNT again returns one row, with 0 when nothing matches.
        final String _sql = "SELECT COUNT(isRead) FROM chat_messages where isRead=0 AND toId=? and status=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null toId binds NULL, and toId=NULL is never true, so the count is 0; it is not a
        // count of rows whose toId is NULL.
        if (toId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, toId);
        }
        // Reruns on every change to chat_messages, including changes to other toIds, and emits the
        // fresh count each time.
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat_messages"}, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    // Returns the count, or null only in the cases handled above.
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

    // Reads the pending rows once on the calling thread and returns a plain list with no
    // observation. The caller gets a snapshot that later writes do not change.
    @Override
    public List<ChatNT> getPendingGroupMessages() {
        // Selects status=1 rows whose chatType is 2, 3 or 4 and whose localFile is NULL or empty
        // text, in descending serverLatestTime order. For example, a chatType 3 row with localFile
        // '' is included, while one with localFile 'x' is not.
        final String _sql = "SELECT * FROM chat_messages where (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='') and status=1 order by serverLatestTime DESC";
        // Acquired with 0 arguments. Unlike the LiveData variants, this query object is released
        // in finally below, since nothing keeps it after the method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the query, so a call from inside a suspending transaction fails before
        // anything is read.
        __db.assertNotSuspendingTransaction();
        // Runs the query at once; both the cursor and the pooled query are released in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positions are resolved once per call, so a missing column throws before any row is
            // read.
            final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrp");
            final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(_cursor, "stId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAcceptBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptBlockId");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
            final int _cursorIndexOfReplyChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "replyChatType");
            final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
            final int _cursorIndexOfGrpCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grpCount");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
            final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
            final int _cursorIndexOfLiveAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentId");
            final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
            final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
            final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastId");
            final int _cursorIndexOfOldPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPersonName");
            final int _cursorIndexOfOldMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMssg");
            final int _cursorIndexOfOldChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldChatId");
            final int _cursorIndexOfOldRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "oldRemoteFile");
            final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileName");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
            // Capacity equals the row count of the snapshot.
            final List<ChatNT> _result = new ArrayList<ChatNT>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChatNT _item;
                _item = new ChatNT();
                _item.setIsGrp(_cursor.getInt(_cursorIndexOfIsGrp));
                _item.setStId(_cursor.getInt(_cursorIndexOfStId));
                _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _item.setAcceptBlockId(_cursor.getInt(_cursorIndexOfAcceptBlockId));
                final String _tmpChatId;
                if (_cursor.isNull(_cursorIndexOfChatId)) {
                    _tmpChatId = null;
                } else {
                    _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                }
                _item.setChatId(_tmpChatId);
                _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
                _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
                // Given the WHERE clause, chatType is 2, 3 or 4 on every row.
                _item.setChatType(_cursor.getInt(_cursorIndexOfChatType));
                _item.setReplyChatType(_cursor.getInt(_cursorIndexOfReplyChatType));
                _item.setLinkType(_cursor.getInt(_cursorIndexOfLinkType));
                _item.setGrpCount(_cursor.getInt(_cursorIndexOfGrpCount));
                final ArrayList<String> _tmpUsers;
                // Decodes the users text of each pending row back into a list.
                _tmpUsers = StringListConverter.toStringList(_cursor.isNull(_cursorIndexOfUsers) ? null : _cursor.getString(_cursorIndexOfUsers));
                _item.setUsers(_tmpUsers);
                final String _tmpLinkId;
                if (_cursor.isNull(_cursorIndexOfLinkId)) {
                    _tmpLinkId = null;
                } else {
                    _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId);
                }
                _item.setLinkId(_tmpLinkId);
                final String _tmpToId;
                if (_cursor.isNull(_cursorIndexOfToId)) {
                    _tmpToId = null;
                } else {
                    _tmpToId = _cursor.getString(_cursorIndexOfToId);
                }
                // toId is not filtered here, so the snapshot can mix rows from many toIds.
                _item.setToId(_tmpToId);
                final String _tmpLiveAgentId;
                if (_cursor.isNull(_cursorIndexOfLiveAgentId)) {
                    _tmpLiveAgentId = null;
                } else {
                    _tmpLiveAgentId = _cursor.getString(_cursorIndexOfLiveAgentId);
                }
                _item.setLiveAgentId(_tmpLiveAgentId);
                final String _tmpSenderId;
                if (_cursor.isNull(_cursorIndexOfSenderId)) {
                    _tmpSenderId = null;
                } else {
                    _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                }
                _item.setSenderId(_tmpSenderId);
                final String _tmpSenderName;
                if (_cursor.isNull(_cursorIndexOfSenderName)) {
                    _tmpSenderName = null;
                } else {
                    _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                }
                _item.setSenderName(_tmpSenderName);
                final String _tmpToName;
                if (_cursor.isNull(_cursorIndexOfToName)) {
                    _tmpToName = null;
                } else {
                    _tmpToName = _cursor.getString(_cursorIndexOfToName);
                }
                _item.setToName(_tmpToName);
                final String _tmpMssg;
                if (_cursor.isNull(_cursorIndexOfMssg)) {
                    _tmpMssg = null;
                } else {
                    _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
                }
                _item.setMssg(_tmpMssg);
                final String _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                    _tmpOwnerId = null;
                } else {
                    _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                }
                _item.setOwnerId(_tmpOwnerId);
                final String _tmpRemoteFile;
                if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                    _tmpRemoteFile = null;
                } else {
                    _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
                }
                _item.setRemoteFile(_tmpRemoteFile);
                final String _tmpLocalFile;
                // localFile is read back as stored. Given the WHERE clause it is NULL or empty
                // text on every row of this result, so callers see null or an empty string here.
                if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                    _tmpLocalFile = null;
                } else {
                    _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
                }
                _item.setLocalFile(_tmpLocalFile);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFileName(_tmpFileName);
                final String _tmpIsSync;
                if (_cursor.isNull(_cursorIndexOfIsSync)) {
                    _tmpIsSync = null;
                } else {
                    _tmpIsSync = _cursor.getString(_cursorIndexOfIsSync);
                }
                _item.setIsSync(_tmpIsSync);
                final String _tmpFileSize;
                if (_cursor.isNull(_cursorIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                }
                _item.setFileSize(_tmpFileSize);
                final String _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                }
                _item.setProjectId(_tmpProjectId);
                final String _tmpCreatedBy;
                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    _tmpCreatedBy = null;
                } else {
                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                }
                _item.setCreatedBy(_tmpCreatedBy);
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpBroadcastId;
                if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
                    _tmpBroadcastId = null;
                } else {
                    _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
                }
                _item.setBroadcastId(_tmpBroadcastId);
                final String _tmpOldPersonName;
                if (_cursor.isNull(_cursorIndexOfOldPersonName)) {
                    _tmpOldPersonName = null;
                } else {
                    _tmpOldPersonName = _cursor.getString(_cursorIndexOfOldPersonName);
                }
                _item.setOldPersonName(_tmpOldPersonName);
                final String _tmpOldMssg;
                if (_cursor.isNull(_cursorIndexOfOldMssg)) {
                    _tmpOldMssg = null;
                } else {
                    _tmpOldMssg = _cursor.getString(_cursorIndexOfOldMssg);
                }
                _item.setOldMssg(_tmpOldMssg);
                final String _tmpOldChatId;
                if (_cursor.isNull(_cursorIndexOfOldChatId)) {
                    _tmpOldChatId = null;
                } else {
                    _tmpOldChatId = _cursor.getString(_cursorIndexOfOldChatId);
                }
                _item.setOldChatId(_tmpOldChatId);
                final String _tmpOldRemoteFile;
                if (_cursor.isNull(_cursorIndexOfOldRemoteFile)) {
                    _tmpOldRemoteFile = null;
                } else {
                    _tmpOldRemoteFile = _cursor.getString(_cursorIndexOfOldRemoteFile);
                }
                _item.setOldRemoteFile(_tmpOldRemoteFile);
                final String _tmpOldFileName;
                if (_cursor.isNull(_cursorIndexOfOldFileName)) {
                    _tmpOldFileName = null;
                } else {
                    _tmpOldFileName = _cursor.getString(_cursorIndexOfOldFileName);
                }
                _item.setOldFileName(_tmpOldFileName);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
                }
                // Same text-to-date conversion as on the other read paths.
                _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
                _result.add(_item);
            }
            // Returned in descending serverLatestTime order.
            return _result;
        } finally {
            // Closes the cursor first and then releases the query object to the pool; both run
            // even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Observable form of getPendingGroupMessages, running the same SQL again after each change to
    // chat_messages. A row leaves the result once its localFile becomes non-empty, its status
    // stops being 1, or its chatType leaves 2 to 4.
    @Override
    public LiveData<List<ChatNT>> observePendingGroupMessages() {
        // Identical SQL to getPendingGroupMessages; the two must stay in step if the pending rule
        // changes.
        final String _sql = "SELECT * FROM chat_messages where (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='') and status=1 order by serverLatestTime DESC";
        // Held for the life of the LiveData and released in finalize, unlike the one-shot variant.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Single-table tracker entry, so only writes to chat_messages rerun the query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat_messages"}, false, new Callable<List<ChatNT>>() {
            @Override
            public List<ChatNT> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrp");
                    final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(_cursor, "stId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAcceptBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptBlockId");
                    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
                    final int _cursorIndexOfReplyChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "replyChatType");
                    final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
                    final int _cursorIndexOfGrpCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grpCount");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
                    final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
                    final int _cursorIndexOfLiveAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentId");
                    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
                    final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
                    final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
                    final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
                    final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastId");
                    final int _cursorIndexOfOldPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPersonName");
                    final int _cursorIndexOfOldMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMssg");
                    final int _cursorIndexOfOldChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldChatId");
                    final int _cursorIndexOfOldRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "oldRemoteFile");
                    final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileName");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    final List<ChatNT> _result = new ArrayList<ChatNT>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatNT _item;
                        _item = new ChatNT();
                        _item.setIsGrp(_cursor.getInt(_cursorIndexOfIsGrp));
                        _item.setStId(_cursor.getInt(_cursorIndexOfStId));
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setAcceptBlockId(_cursor.getInt(_cursorIndexOfAcceptBlockId));
                        final String _tmpChatId;
                        if (_cursor.isNull(_cursorIndexOfChatId)) {
                            _tmpChatId = null;
                        } else {
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                        }
                        _item.setChatId(_tmpChatId);
                        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
                        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
                        _item.setChatType(_cursor.getInt(_cursorIndexOfChatType));
                        _item.setReplyChatType(_cursor.getInt(_cursorIndexOfReplyChatType));
                        _item.setLinkType(_cursor.getInt(_cursorIndexOfLinkType));
                        _item.setGrpCount(_cursor.getInt(_cursorIndexOfGrpCount));
                        final ArrayList<String> _tmpUsers;
                        _tmpUsers = StringListConverter.toStringList(_cursor.isNull(_cursorIndexOfUsers) ? null : _cursor.getString(_cursorIndexOfUsers));
                        _item.setUsers(_tmpUsers);
                        final String _tmpLinkId;
                        if (_cursor.isNull(_cursorIndexOfLinkId)) {
                            _tmpLinkId = null;
                        } else {
                            _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId);
                        }
                        _item.setLinkId(_tmpLinkId);
                        final String _tmpToId;
                        if (_cursor.isNull(_cursorIndexOfToId)) {
                            _tmpToId = null;
                        } else {
                            _tmpToId = _cursor.getString(_cursorIndexOfToId);
                        }
                        _item.setToId(_tmpToId);
                        final String _tmpLiveAgentId;
                        if (_cursor.isNull(_cursorIndexOfLiveAgentId)) {
                            _tmpLiveAgentId = null;
                        } else {
                            _tmpLiveAgentId = _cursor.getString(_cursorIndexOfLiveAgentId);
                        }
                        _item.setLiveAgentId(_tmpLiveAgentId);
                        final String _tmpSenderId;
                        if (_cursor.isNull(_cursorIndexOfSenderId)) {
                            _tmpSenderId = null;
                        } else {
                            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                        }
                        _item.setSenderId(_tmpSenderId);
                        final String _tmpSenderName;
                        if (_cursor.isNull(_cursorIndexOfSenderName)) {
                            _tmpSenderName = null;
                        } else {
                            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                        }
                        _item.setSenderName(_tmpSenderName);
                        final String _tmpToName;
                        if (_cursor.isNull(_cursorIndexOfToName)) {
                            _tmpToName = null;
                        } else {
                            _tmpToName = _cursor.getString(_cursorIndexOfToName);
                        }
                        _item.setToName(_tmpToName);
                        final String _tmpMssg;
                        if (_cursor.isNull(_cursorIndexOfMssg)) {
                            _tmpMssg = null;
                        } else {
                            _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
                        }
                        _item.setMssg(_tmpMssg);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _item.setOwnerId(_tmpOwnerId);
                        final String _tmpRemoteFile;
                        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                            _tmpRemoteFile = null;
                        } else {
                            _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
                        }
                        _item.setRemoteFile(_tmpRemoteFile);
                        final String _tmpLocalFile;
                        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                            _tmpLocalFile = null;
                        } else {
                            _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
                        }
                        // localFile is NULL or empty on each returned row, so an update that sets
                        // it removes that row from the next emission.
                        _item.setLocalFile(_tmpLocalFile);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _item.setFileName(_tmpFileName);
                        final String _tmpIsSync;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmpIsSync = null;
                        } else {
                            _tmpIsSync = _cursor.getString(_cursorIndexOfIsSync);
                        }
                        _item.setIsSync(_tmpIsSync);
                        final String _tmpFileSize;
                        if (_cursor.isNull(_cursorIndexOfFileSize)) {
                            _tmpFileSize = null;
                        } else {
                            _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                        }
                        _item.setFileSize(_tmpFileSize);
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _item.setProjectId(_tmpProjectId);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        _item.setCategoryId(_tmpCategoryId);
                        final String _tmpBroadcastId;
                        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
                            _tmpBroadcastId = null;
                        } else {
                            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
                        }
                        _item.setBroadcastId(_tmpBroadcastId);
                        final String _tmpOldPersonName;
                        if (_cursor.isNull(_cursorIndexOfOldPersonName)) {
                            _tmpOldPersonName = null;
                        } else {
                            _tmpOldPersonName = _cursor.getString(_cursorIndexOfOldPersonName);
                        }
                        _item.setOldPersonName(_tmpOldPersonName);
                        final String _tmpOldMssg;
                        if (_cursor.isNull(_cursorIndexOfOldMssg)) {
                            _tmpOldMssg = null;
                        } else {
                            _tmpOldMssg = _cursor.getString(_cursorIndexOfOldMssg);
                        }
                        _item.setOldMssg(_tmpOldMssg);
                        final String _tmpOldChatId;
                        if (_cursor.isNull(_cursorIndexOfOldChatId)) {
                            _tmpOldChatId = null;
                        } else {
                            _tmpOldChatId = _cursor.getString(_cursorIndexOfOldChatId);
                        }
                        _item.setOldChatId(_tmpOldChatId);
                        final String _tmpOldRemoteFile;
                        if (_cursor.isNull(_cursorIndexOfOldRemoteFile)) {
                            _tmpOldRemoteFile = null;
                        } else {
                            _tmpOldRemoteFile = _cursor.getString(_cursorIndexOfOldRemoteFile);
                        }
                        _item.setOldRemoteFile(_tmpOldRemoteFile);
                        final String _tmpOldFileName;
                        if (_cursor.isNull(_cursorIndexOfOldFileName)) {
                            _tmpOldFileName = null;
                        } else {
                            _tmpOldFileName = _cursor.getString(_cursorIndexOfOldFileName);
                        }
                        _item.setOldFileName(_tmpOldFileName);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
                        _result.add(_item);
                    }
                    // The emitted list is in descending serverLatestTime order.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the query to the pool once the LiveData's callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Returns, as LiveData, the status=1 rows whose stored users text contains userId and whose
    // isGrp equals isGroup, ascending by serverLatestTime. The query reruns after each change to
    // the table.
    @Override
    public LiveData<List<ChatNT>> observeChatsContainingUser(final String userId,
            final int isGroup) {
        // The expression '%'||?||'%' builds a pattern around the bound value, so a row matches
        // when its users text contains the value anywhere; for example, binding u5 gives the
        // pattern %u5%. SQLite LIKE ignores case for ASCII letters, and a % or _ inside the value
        // acts as a wildcard.
        final String _sql = "SELECT * FROM chat_messages where users like '%'||?||'%' and isGrp =? and status=1 order by serverLatestTime ASC";
        // Two arguments: the value spliced into the LIKE pattern and the isGrp number.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null userId makes the concatenated pattern NULL, and LIKE NULL is never true, so no
        // row matches and the LiveData emits an empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // isGroup is bound as a number at position 2 to compare with isGrp.
        _statement.bindLong(_argIndex, isGroup);
        // Reruns whenever chat_messages changes, with the same userId and isGroup bound above.
        return __db.getInvalidationTracker().createLiveData(new String[]{"chat_messages"}, false, new Callable<List<ChatNT>>() {
            @Override
            public List<ChatNT> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrp");
                    final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(_cursor, "stId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfAcceptBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptBlockId");
                    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
                    final int _cursorIndexOfReplyChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "replyChatType");
                    final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
                    final int _cursorIndexOfGrpCount = CursorUtil.getColumnIndexOrThrow(_cursor, "grpCount");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkId");
                    final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
                    final int _cursorIndexOfLiveAgentId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentId");
                    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
                    final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
                    final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
                    final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
                    final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastId");
                    final int _cursorIndexOfOldPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPersonName");
                    final int _cursorIndexOfOldMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "oldMssg");
                    final int _cursorIndexOfOldChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldChatId");
                    final int _cursorIndexOfOldRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "oldRemoteFile");
                    final int _cursorIndexOfOldFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileName");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    final List<ChatNT> _result = new ArrayList<ChatNT>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatNT _item;
                        _item = new ChatNT();
                        // isGrp equals isGroup on every row here.
                        _item.setIsGrp(_cursor.getInt(_cursorIndexOfIsGrp));
                        _item.setStId(_cursor.getInt(_cursorIndexOfStId));
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setAcceptBlockId(_cursor.getInt(_cursorIndexOfAcceptBlockId));
                        final String _tmpChatId;
                        if (_cursor.isNull(_cursorIndexOfChatId)) {
                            _tmpChatId = null;
                        } else {
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                        }
                        _item.setChatId(_tmpChatId);
                        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
                        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
                        _item.setChatType(_cursor.getInt(_cursorIndexOfChatType));
                        _item.setReplyChatType(_cursor.getInt(_cursorIndexOfReplyChatType));
                        _item.setLinkType(_cursor.getInt(_cursorIndexOfLinkType));
                        _item.setGrpCount(_cursor.getInt(_cursorIndexOfGrpCount));
                        final ArrayList<String> _tmpUsers;
                        // users is decoded for each matching row; the LIKE match ran on the
                        // encoded text, before this conversion.
                        _tmpUsers = StringListConverter.toStringList(_cursor.isNull(_cursorIndexOfUsers) ? null : _cursor.getString(_cursorIndexOfUsers));
                        _item.setUsers(_tmpUsers);
                        final String _tmpLinkId;
                        if (_cursor.isNull(_cursorIndexOfLinkId)) {
                            _tmpLinkId = null;
                        } else {
                            _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId);
                        }
                        _item.setLinkId(_tmpLinkId);
                        final String _tmpToId;
                        if (_cursor.isNull(_cursorIndexOfToId)) {
                            _tmpToId = null;
                        } else {
                            _tmpToId = _cursor.getString(_cursorIndexOfToId);
                        }
                        // toId is not filtered by this query, so rows with different toIds can
                        // appear together when their users text matches.
                        _item.setToId(_tmpToId);
                        final String _tmpLiveAgentId;
                        if (_cursor.isNull(_cursorIndexOfLiveAgentId)) {
                            _tmpLiveAgentId = null;
                        } else {
                            _tmpLiveAgentId = _cursor.getString(_cursorIndexOfLiveAgentId);
                        }
                        _item.setLiveAgentId(_tmpLiveAgentId);
                        final String _tmpSenderId;
                        if (_cursor.isNull(_cursorIndexOfSenderId)) {
                            _tmpSenderId = null;
                        } else {
                            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                        }
                        _item.setSenderId(_tmpSenderId);
                        final String _tmpSenderName;
                        if (_cursor.isNull(_cursorIndexOfSenderName)) {
                            _tmpSenderName = null;
                        } else {
                            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                        }
                        _item.setSenderName(_tmpSenderName);
                        final String _tmpToName;
                        if (_cursor.isNull(_cursorIndexOfToName)) {
                            _tmpToName = null;
                        } else {
                            _tmpToName = _cursor.getString(_cursorIndexOfToName);
                        }
                        _item.setToName(_tmpToName);
                        final String _tmpMssg;
                        if (_cursor.isNull(_cursorIndexOfMssg)) {
                            _tmpMssg = null;
                        } else {
                            _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
                        }
                        _item.setMssg(_tmpMssg);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _item.setOwnerId(_tmpOwnerId);
                        final String _tmpRemoteFile;
                        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                            _tmpRemoteFile = null;
                        } else {
                            _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
                        }
                        _item.setRemoteFile(_tmpRemoteFile);
                        final String _tmpLocalFile;
                        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                            _tmpLocalFile = null;
                        } else {
                            _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
                        }
                        _item.setLocalFile(_tmpLocalFile);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _item.setFileName(_tmpFileName);
                        final String _tmpIsSync;
                        if (_cursor.isNull(_cursorIndexOfIsSync)) {
                            _tmpIsSync = null;
                        } else {
                            _tmpIsSync = _cursor.getString(_cursorIndexOfIsSync);
                        }
                        _item.setIsSync(_tmpIsSync);
                        final String _tmpFileSize;
                        if (_cursor.isNull(_cursorIndexOfFileSize)) {
                            _tmpFileSize = null;
                        } else {
                            _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
                        }
                        _item.setFileSize(_tmpFileSize);
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _item.setProjectId(_tmpProjectId);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        _item.setCategoryId(_tmpCategoryId);
                        final String _tmpBroadcastId;
                        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
                            _tmpBroadcastId = null;
                        } else {
                            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
                        }
                        _item.setBroadcastId(_tmpBroadcastId);
                        final String _tmpOldPersonName;
                        if (_cursor.isNull(_cursorIndexOfOldPersonName)) {
                            _tmpOldPersonName = null;
                        } else {
                            _tmpOldPersonName = _cursor.getString(_cursorIndexOfOldPersonName);
                        }
                        _item.setOldPersonName(_tmpOldPersonName);
                        final String _tmpOldMssg;
                        if (_cursor.isNull(_cursorIndexOfOldMssg)) {
                            _tmpOldMssg = null;
                        } else {
                            _tmpOldMssg = _cursor.getString(_cursorIndexOfOldMssg);
                        }
                        _item.setOldMssg(_tmpOldMssg);
                        final String _tmpOldChatId;
                        if (_cursor.isNull(_cursorIndexOfOldChatId)) {
                            _tmpOldChatId = null;
                        } else {
                            _tmpOldChatId = _cursor.getString(_cursorIndexOfOldChatId);
                        }
                        _item.setOldChatId(_tmpOldChatId);
                        final String _tmpOldRemoteFile;
                        if (_cursor.isNull(_cursorIndexOfOldRemoteFile)) {
                            _tmpOldRemoteFile = null;
                        } else {
                            _tmpOldRemoteFile = _cursor.getString(_cursorIndexOfOldRemoteFile);
                        }
                        _item.setOldRemoteFile(_tmpOldRemoteFile);
                        final String _tmpOldFileName;
                        if (_cursor.isNull(_cursorIndexOfOldFileName)) {
                            _tmpOldFileName = null;
                        } else {
                            _tmpOldFileName = _cursor.getString(_cursorIndexOfOldFileName);
                        }
                        _item.setOldFileName(_tmpOldFileName);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        // Same text-to-date conversion as on every other read path.
                        _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
                        _result.add(_item);
                    }
                    // Emitted in ascending serverLatestTime order.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the two-argument query to the pool once the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Lists the converter classes Room must be given as instances. The list is empty because
    // StringListConverter and DateConverters are called here through static methods.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
