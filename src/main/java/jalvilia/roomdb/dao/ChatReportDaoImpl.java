/*
 * Maps the chat_report table to and from ChatReportT objects for Room. Writes go through two
 * entity adapters and two shared delete statements: an insert-or-replace adapter, an update
 * adapter keyed on chatId, a delete-all statement and a delete-by-chatId statement. Each write
 * runs in its own transaction after Room's precondition check. Reads come in three forms over the
 * same 26-column mapping: paged factories that reload when chat_report changes, a LiveData that
 * requeries on change, and a blocking list. The one list-typed column, users, passes through
 * StringListConverter in both directions. All adapters and statements are built once in the
 * constructor around the single RoomDatabase they share.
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

import jalvilia.roomdb.tables.ChatReportT;
import taskmanager.roomdb.converters.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method assumes the column set listed in the adapter SQL. Adding or renaming a field in
 * ChatReportT means changing the insert SQL, both bind methods and every row-mapping body
 * together, because each one repeats the full mapping.
 */
public final class ChatReportDaoImpl implements ChatReportDao {
  /**
   * Database that every adapter, shared statement and query below is bound to. Its transactions
   * wrap the writes, and its invalidation tracker drives the observed and paged reads.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused by every insertReports call. It holds the compiled INSERT OR REPLACE
   * statement and its 26 bindings.
   */
  public final EntityInsertionAdapter<ChatReportT> __insertionAdapterOfChatReportT;

  /**
   * Writes a whole ChatReportT over the row whose chatId matches. Used only by updateReport.
   */
  public final EntityDeletionOrUpdateAdapter<ChatReportT> __updateAdapterOfChatReportT;

  /**
   * Reusable compiled statement that empties chat_report. It is acquired and released around each
   * deleteAllReports call.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearAllReports;

  /**
   * Reusable compiled delete keyed on chatId, rebound with a new argument on every
   * deleteReportByChatId call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteReportByChatId;

  /**
   * Only creates the adapter and statement holders. No SQL is compiled until a statement is first
   * acquired or an adapter is first used.
   */
  public ChatReportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in createQuery and the index passed to each bind call must follow the
    // same column order. A shift by one would store each value in the neighbouring column.
    this.__insertionAdapterOfChatReportT = new EntityInsertionAdapter<ChatReportT>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a unique or primary-key constraint, SQLite deletes the existing row and
        // inserts this one, so re-inserting a report with the same key overwrites it instead of
        // failing. There are 26 placeholders, one per listed column.
        return "INSERT OR REPLACE INTO `chat_report` (`isGrp`,`stId`,`status`,`chatId`,`createdDate`,`lastUpdateTime`,`isRead`,`chatType`,`linkType`,`users`,`linkId`,`toId`,`liveAgentId`,`senderId`,`senderName`,`toName`,`mssg`,`ownerId`,`remoteFile`,`localFile`,`fileName`,`isSync`,`fileSize`,`projectId`,`createdBy`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatReportT value) {
        // Integer fields go through bindLong, so these columns always receive a number from this
        // adapter, widened from int to long for binding.
        stmt.bindLong(1, value.getIsGrp());
        stmt.bindLong(2, value.getStId());
        stmt.bindLong(3, value.getStatus());
        // Nullable text fields bind SQL NULL explicitly because bindString rejects a null value.
        // The same guard repeats for every String field below.
        if (value.getChatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatId());
        }
        // createdDate and lastUpdateTime are stored as 64-bit integers. createdDate is the sort
        // key for every read in this class.
        stmt.bindLong(5, value.getCreatedDate());
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getIsRead());
        stmt.bindLong(8, value.getChatType());
        stmt.bindLong(9, value.getLinkType());
        final String _tmp;
        // users is a list, so StringListConverter serializes it to a single text value before
        // binding. A null result from the converter is stored as NULL.
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getLinkId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLinkId());
        }
        if (value.getToId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getToId());
        }
        if (value.getLiveAgentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLiveAgentId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSenderId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSenderName());
        }
        if (value.getToName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getToName());
        }
        if (value.getMssg() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMssg());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOwnerId());
        }
        if (value.getRemoteFile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemoteFile());
        }
        if (value.getLocalFile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocalFile());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFileName());
        }
        // isSync and fileSize are text columns here, bound with bindString like the other string
        // fields rather than as numbers.
        if (value.getIsSync() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsSync());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFileSize());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProjectId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreatedBy());
        }
        // categoryId is the 26th and last binding, matching the 26 placeholders. The
        // pending-report queries select rows on this column being non-empty.
        if (value.getCategoryId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCategoryId());
        }
      }
    };
    // Uses the same bind order as the insertion adapter for positions 1 to 26, plus a 27th binding
    // for the WHERE key.
    this.__updateAdapterOfChatReportT = new EntityDeletionOrUpdateAdapter<ChatReportT>(__db) {
      @Override
      public String createQuery() {
        // Matches the target row by chatId and rewrites every column, including chatId itself with
        // the same value. A row with NULL chatId is never matched, because chatId = NULL is not
        // true in SQL. OR REPLACE makes SQLite delete any other row that the new values would
        // clash with on a unique constraint, instead of aborting.
        return "UPDATE OR REPLACE `chat_report` SET `isGrp` = ?,`stId` = ?,`status` = ?,`chatId` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`isRead` = ?,`chatType` = ?,`linkType` = ?,`users` = ?,`linkId` = ?,`toId` = ?,`liveAgentId` = ?,`senderId` = ?,`senderName` = ?,`toName` = ?,`mssg` = ?,`ownerId` = ?,`remoteFile` = ?,`localFile` = ?,`fileName` = ?,`isSync` = ?,`fileSize` = ?,`projectId` = ?,`createdBy` = ?,`categoryId` = ? WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatReportT value) {
        // Positions 1 to 26 must mirror the insertion adapter's bind so that SET assigns each
        // field to its own column.
        stmt.bindLong(1, value.getIsGrp());
        stmt.bindLong(2, value.getStId());
        stmt.bindLong(3, value.getStatus());
        if (value.getChatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatId());
        }
        stmt.bindLong(5, value.getCreatedDate());
        stmt.bindLong(6, value.getLastUpdateTime());
        stmt.bindLong(7, value.getIsRead());
        stmt.bindLong(8, value.getChatType());
        stmt.bindLong(9, value.getLinkType());
        final String _tmp;
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getLinkId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLinkId());
        }
        if (value.getToId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getToId());
        }
        if (value.getLiveAgentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLiveAgentId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSenderId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSenderName());
        }
        if (value.getToName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getToName());
        }
        if (value.getMssg() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMssg());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOwnerId());
        }
        if (value.getRemoteFile() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemoteFile());
        }
        if (value.getLocalFile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocalFile());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFileName());
        }
        if (value.getIsSync() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsSync());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFileSize());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProjectId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreatedBy());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCategoryId());
        }
        // Position 27 fills the WHERE clause. Because both the new value and the lookup key come
        // from the same object, updateReport cannot move a report to a different chatId: it would
        // look up the new value, not the old one.
        if (value.getChatId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getChatId());
        }
      }
    };
    // Takes no arguments, so the one compiled instance can be reused across calls without
    // rebinding.
    this.__preparedStmtOfClearAllReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row because there is no WHERE clause. Room's invalidation tracker then
        // notifies the LiveData and paged readers of chat_report.
        final String _query = "DELETE  from chat_report";
        return _query;
      }
    };
    // Compiled once. The chatId argument is bound fresh on each use.
    this.__preparedStmtOfDeleteReportByChatId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL argument matches no rows, because chatId = NULL never evaluates true.
        final String _query = "DELETE FROM chat_report WHERE chatId = ?";
        return _query;
      }
    };
    // The following statements are created but not kept or used by this DAO.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_report SET isRead = 1 WHERE toId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_report SET isRead = 1 WHERE categoryId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_report SET localFile =? WHERE chatId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all rows inside one transaction, so either the whole list is stored or, if any insert
   * throws, none of it is. The list and its elements must be non-null, because bind calls each
   * element's getters directly.
   */
  @Override
  public void insertReports(final List<ChatReportT> reports) {
    // Room's precondition check, made before the transaction opens, so a failure here leaves
    // nothing to roll back.
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch makes the inserts one atomic unit instead of a separate commit per row.
    __db.beginTransaction();
    try {
      // Acquires the shared INSERT statement, then binds and executes it once per element in
      // iteration order, then releases it. An empty list runs no statement, and the transaction
      // commits with no change.
      __insertionAdapterOfChatReportT.insert(reports);
      // Reached only if every insert succeeded. Without this call, endTransaction rolls the batch
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure. It commits only when the transaction was marked
      // successful; otherwise it discards every insert made by this call.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every chat_report row in one transaction.
   */
  @Override
  public void deleteAllReports() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in finally, so the shared statement is
    // returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllReports.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers cannot tell an already empty
      // table from one that was just cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next deleteAllReports call reuse the compiled SQL instead
      // of compiling it again.
      __preparedStmtOfClearAllReports.release(_stmt);
    }
  }

  /**
   * Overwrites the stored row whose chatId equals reports.getChatId() with all of reports' fields.
   * Nothing happens when no row has that chatId, and the matched count is not returned. reports
   * must be non-null because bind reads its getters.
   */
  @Override
  public void updateReport(final ChatReportT reports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 27 positions and runs the UPDATE once. If it throws,
      // setTransactionSuccessful is skipped and the transaction rolls back.
      __updateAdapterOfChatReportT.handle(reports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a factory, not data: no query runs until the paging library calls create and loads a
   * page. userId is bound once here, so every data source this factory makes filters on the same
   * value.
   */
  @Override
  public DataSource.Factory<Integer, ChatReportT> getReportsForUsers(final String userId) {
    // Wrapping userId in % on both sides makes this a substring test on the serialized users text,
    // not a comparison against individual list entries. Rows come oldest first. With a null userId
    // the concatenation is NULL, so LIKE yields NULL and no rows are returned.
    final String _sql = "SELECT * FROM chat_report where users like '%'||?||'%' order by createdDate ASC";
    // Room's pooled query object, sized for one argument. The count must equal the number of ? in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString does not accept null, so a null userId is bound as SQL NULL instead.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Each create call builds a fresh data source. The paging library calls it again to reload
    // after an invalidation.
    return new DataSource.Factory<Integer, ChatReportT>() {
      @Override
      public LimitOffsetDataSource<ChatReportT> create() {
        // Room's positional source runs the wrapped query with LIMIT and OFFSET for each page,
        // plus a COUNT(*) over it for the total. For example, a 20-item page at position 40 reads
        // rows 41 to 60. The flags are false (no enclosing transaction for these reads) and true
        // (register the chat_report observer now), so any write to that table invalidates this
        // source.
        return new LimitOffsetDataSource<ChatReportT>(__db, _statement, false, true, "chat_report") {
          @Override
          public List<ChatReportT> convertRows(Cursor cursor) {
            // Columns are looked up by name once per page, not once per row. getColumnIndexOrThrow
            // throws IllegalArgumentException if a named column is missing from the result set.
            final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(cursor, "isGrp");
            final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(cursor, "stId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
            final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(cursor, "linkType");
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
            // Presized to the cursor's row count so the list does not grow while it fills.
            final List<ChatReportT> _result = new ArrayList<ChatReportT>(cursor.getCount());
            // moveToNext starts from before the first row, so each row is visited once and an
            // empty page yields an empty list.
            while (cursor.moveToNext()) {
              final ChatReportT _item;
              _item = new ChatReportT();
              final int _tmpIsGrp;
              // Integer and long columns are read without a NULL check. Android's SQLite cursor
              // returns 0 for a NULL value, so a NULL in these columns arrives as 0.
              _tmpIsGrp = cursor.getInt(_cursorIndexOfIsGrp);
              _item.setIsGrp(_tmpIsGrp);
              final int _tmpStId;
              _tmpStId = cursor.getInt(_cursorIndexOfStId);
              _item.setStId(_tmpStId);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpChatId;
              // Text columns check isNull first so that a stored NULL becomes a Java null. The
              // same guard repeats for each String field.
              if (cursor.isNull(_cursorIndexOfChatId)) {
                _tmpChatId = null;
              } else {
                _tmpChatId = cursor.getString(_cursorIndexOfChatId);
              }
              _item.setChatId(_tmpChatId);
              final long _tmpCreatedDate;
              // A 64-bit read matching the bindLong used on write, so timestamps are not
              // truncated.
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              final int _tmpChatType;
              _tmpChatType = cursor.getInt(_cursorIndexOfChatType);
              _item.setChatType(_tmpChatType);
              final int _tmpLinkType;
              _tmpLinkType = cursor.getInt(_cursorIndexOfLinkType);
              _item.setLinkType(_tmpLinkType);
              final ArrayList<String> _tmpUsers;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // users goes back through StringListConverter.toStringList. A NULL column is handed
              // over as null, so the converter decides what setUsers receives in that case.
              _tmpUsers = StringListConverter.toStringList(_tmp);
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
              _result.add(_item);
            }
            // The filled list becomes the content of the page requested by the paging library.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Uses the same factory pattern as getReportsForUsers, but filters on exact liveAgentId equality
   * and reduces the result to one row per toId, newest first.
   */
  @Override
  public DataSource.Factory<Integer, ChatReportT> getReportsForAgent(final String userId) {
    // GROUP BY toId collapses all of an agent's rows that share a toId into one result row, and
    // rows with a NULL toId form a single group. The COUNT(*) that the paging source wraps around
    // this query therefore counts groups, not raw rows. A null userId matches nothing, since
    // liveAgentId = NULL is never true.
    final String _sql = "SELECT * FROM chat_report where liveAgentId =? Group by toId order by createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL, which yields an empty result.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, ChatReportT>() {
      @Override
      public LimitOffsetDataSource<ChatReportT> create() {
        // Observes chat_report, so inserts, updates or deletes there invalidate the agent list.
        return new LimitOffsetDataSource<ChatReportT>(__db, _statement, false, true, "chat_report") {
          @Override
          public List<ChatReportT> convertRows(Cursor cursor) {
            // This row mapping is identical to the convertRows in getReportsForUsers. Keep both in
            // step with the insert bindings.
            final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(cursor, "isGrp");
            final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(cursor, "stId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
            final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(cursor, "linkType");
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
            final List<ChatReportT> _result = new ArrayList<ChatReportT>(cursor.getCount());
            while (cursor.moveToNext()) {
              final ChatReportT _item;
              _item = new ChatReportT();
              final int _tmpIsGrp;
              _tmpIsGrp = cursor.getInt(_cursorIndexOfIsGrp);
              _item.setIsGrp(_tmpIsGrp);
              final int _tmpStId;
              _tmpStId = cursor.getInt(_cursorIndexOfStId);
              _item.setStId(_tmpStId);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpChatId;
              if (cursor.isNull(_cursorIndexOfChatId)) {
                _tmpChatId = null;
              } else {
                _tmpChatId = cursor.getString(_cursorIndexOfChatId);
              }
              _item.setChatId(_tmpChatId);
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              final int _tmpChatType;
              _tmpChatType = cursor.getInt(_cursorIndexOfChatType);
              _item.setChatType(_tmpChatType);
              final int _tmpLinkType;
              _tmpLinkType = cursor.getInt(_cursorIndexOfLinkType);
              _item.setLinkType(_tmpLinkType);
              final ArrayList<String> _tmpUsers;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // Same converter path as the write side, so whatever fromStringList produced is
              // parsed back here.
              _tmpUsers = StringListConverter.toStringList(_tmp);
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
              _result.add(_item);
            }
            // Returned as one page of the grouped, newest-first list.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns a LiveData whose value Room recomputes whenever chat_report changes while the LiveData
   * has active observers. It selects rows with a non-empty categoryId, a chatType of 2, 3 or 4,
   * and no local file, newest first.
   */
  @Override
  public LiveData<List<ChatReportT>> observePendingReports() {
    // The WHERE clause here must stay identical to the one in getPendingReports, so the
    // observed list and the one-shot list select the same rows.
    final String _sql = "SELECT * FROM chat_report where (categoryId IS NOT NULL AND categoryId !='') and (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='')order by createdDate DESC";
    // The SQL has no ?, so zero arguments. This statement is reused by every recomputation of the
    // LiveData, which is why it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which table to watch. The false flag means
    // each recomputation runs the query without opening a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_report"}, false, new Callable<List<ChatReportT>>() {
      @Override
      public List<ChatReportT> call() throws Exception {
        // Runs the shared statement with no cancellation signal and without first copying the
        // cursor into memory. For example, a row with categoryId 'c1', chatType 3 and an empty
        // localFile is returned, while the same row with a non-empty localFile or with chatType 1
        // is left out.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrp");
          final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(_cursor, "stId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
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
          // Presized from the row count. The full result, not a page, is rebuilt on every
          // recomputation.
          final List<ChatReportT> _result = new ArrayList<ChatReportT>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatReportT _item;
            _item = new ChatReportT();
            final int _tmpIsGrp;
            // NULLs in integer columns come back as 0 from the cursor, as in the paged readers.
            _tmpIsGrp = _cursor.getInt(_cursorIndexOfIsGrp);
            _item.setIsGrp(_tmpIsGrp);
            final int _tmpStId;
            _tmpStId = _cursor.getInt(_cursorIndexOfStId);
            _item.setStId(_tmpStId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            _item.setChatId(_tmpChatId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final int _tmpChatType;
            _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
            _item.setChatType(_tmpChatType);
            final int _tmpLinkType;
            _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
            _item.setLinkType(_tmpLinkType);
            final ArrayList<String> _tmpUsers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            // Converter round trip for users, mirroring the insertion adapter.
            _tmpUsers = StringListConverter.toStringList(_tmp);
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
            _result.add(_item);
          }
          // Becomes the LiveData's new value, so observers receive a whole new list each time
          // rather than individual changes.
          return _result;
        } finally {
          // Closed in finally so that a mapping exception, such as a missing column, does not
          // leave the cursor open. The statement stays acquired for the next run.
          _cursor.close();
        }
      }

      // The Callable outlives any single query, so the pooled statement is handed back only when
      // the garbage collector finalizes the Callable itself, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the pending-reports query on the calling thread and returns the rows matching at that
   * moment, newest first. An empty table yields an empty list.
   */
  @Override
  public List<ChatReportT> getPendingReports() {
    // Same SQL as observePendingReports. Changing one without the other makes the two lists differ.
    final String _sql = "SELECT * FROM chat_report where (categoryId IS NOT NULL AND categoryId !='') and (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='')order by createdDate DESC";
    // Acquired from Room's pool and released together with the cursor in finally once the rows are
    // mapped.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Placed after acquire but before the query, so the acquired statement is still released in
    // finally if this throws. The tracked read in observePendingReports has no such check.
    __db.assertNotSuspendingTransaction();
    // A blocking call. The cursor is read fully into ChatReportT objects before returning, so
    // nothing holds it afterwards.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrp");
      final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(_cursor, "stId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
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
      // Presized list. Each pass of the loop maps one row.
      final List<ChatReportT> _result = new ArrayList<ChatReportT>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatReportT _item;
        _item = new ChatReportT();
        final int _tmpIsGrp;
        _tmpIsGrp = _cursor.getInt(_cursorIndexOfIsGrp);
        _item.setIsGrp(_tmpIsGrp);
        final int _tmpStId;
        _tmpStId = _cursor.getInt(_cursorIndexOfStId);
        _item.setStId(_tmpStId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        _item.setChatId(_tmpChatId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final int _tmpIsRead;
        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.setIsRead(_tmpIsRead);
        final int _tmpChatType;
        _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final int _tmpLinkType;
        _tmpLinkType = _cursor.getInt(_cursorIndexOfLinkType);
        _item.setLinkType(_tmpLinkType);
        final ArrayList<String> _tmpUsers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        // users goes through the same static converter used everywhere else in this class.
        _tmpUsers = StringListConverter.toStringList(_tmp);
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
        _result.add(_item);
      }
      // Returned after the finally block has closed the cursor and released the statement.
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes the rows whose chatId equals the argument, inside a transaction. A chatId with no
   * match, or null, changes nothing, and no count is reported.
   */
  @Override
  public void deleteReportByChatId(final String chatId) {
    __db.assertNotSuspendingTransaction();
    // Each call binds its own chatId into the shared statement after acquiring it, and release in
    // finally returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportByChatId.acquire();
    int _argIndex = 1;
    // Null is bound as SQL NULL because bindString rejects null. The resulting WHERE chatId = NULL
    // matches no row.
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on both the success and the failure path.
      __preparedStmtOfDeleteReportByChatId.release(_stmt);
    }
  }

  /**
   * Room asks the DAO for type converters that must be supplied from outside. None are needed,
   * because StringListConverter is only called through its static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
