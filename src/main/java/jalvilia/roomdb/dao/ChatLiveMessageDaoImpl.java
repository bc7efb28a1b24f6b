/*
 * Stores and reads ChatLiveMssgT entities in the chat_live_messages table through Room. Writes go
 * through an insert adapter, an update adapter or two reusable UPDATE statements, each run inside
 * a transaction on the RoomDatabase held in __db. Every write binds the entity's fields in one
 * fixed 27-column order, and every reader maps them back through setters in that same order. Reads
 * take three forms: DataSource.Factory objects that page a query with LIMIT and OFFSET, LiveData
 * that reruns a query when the table changes, and one blocking list query. All of these statements
 * and queries touch only chat_live_messages, so a write made here triggers each observed and paged
 * reader to refresh.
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

import jalvilia.roomdb.tables.ChatLiveMssgT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.StringListConverter;

/**
 * Every field is final and is assigned only in the constructor, so the adapters and statements
 * live as long as the DAO instance.
 */
public final class ChatLiveMessageDaoImpl implements ChatLiveMessageDao {
  /**
   * Database that every adapter, statement, transaction and invalidation observer in this class
   * runs against.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE used by insertMessage. It extends Room's
   * shared-statement mechanism, so the compiled insert is reused across calls instead of the SQL
   * being parsed each time.
   */
  public final EntityInsertionAdapter<ChatLiveMssgT> __insertionAdapterOfChatLiveMssgT;

  /**
   * Builds and binds the UPDATE OR REPLACE, keyed on chatId, that updateMessage runs through
   * handle.
   */
  public final EntityDeletionOrUpdateAdapter<ChatLiveMssgT> __updateAdapterOfChatLiveMssgT;

  /**
   * Reusable statement that sets isRead to 1 for every row with a given toId. markReadByToId takes
   * it with acquire and hands it back with release.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkReadByToId;

  /**
   * Reusable statement that sets isRead to 1 for every row with a given categoryId.
   * markReadByCategory uses it in the same acquire-then-release order.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkReadByCategory;

  /**
   * Only creates the adapter and statement objects. SharedSQLiteStatement compiles its SQL lazily
   * on the first acquire, so constructing the DAO does not touch the database file.
   */
  public ChatLiveMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatLiveMssgT = new EntityInsertionAdapter<ChatLiveMssgT>(__db) {
      @Override
      public String createQuery() {
        // The 27 placeholders follow this column list, and bind must put each field at the same
        // 1-based index. Adding a column therefore means changing the list, the number of question
        // marks and every index after it. OR REPLACE deletes a row that clashes on a unique or
        // primary key and writes the new row in its place, instead of failing.
        return "INSERT OR REPLACE INTO `chat_live_messages` (`isGrp`,`stId`,`status`,`chatId`,`createdDate`,`lastUpdateTime`,`isRead`,`chatType`,`linkType`,`grpCount`,`users`,`linkId`,`toId`,`liveAgentId`,`senderId`,`senderName`,`toName`,`mssg`,`ownerId`,`remoteFile`,`localFile`,`fileName`,`isSync`,`fileSize`,`projectId`,`createdBy`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatLiveMssgT value) {
        // Numeric fields are bound with bindLong and no null check. An int widens to long, so an
        // isGrp of 1 is stored as integer 1.
        stmt.bindLong(1, value.getIsGrp());
        stmt.bindLong(2, value.getStId());
        stmt.bindLong(3, value.getStatus());
        // A null string is bound as SQL NULL because bindString rejects null. The readers below
        // turn NULL back into Java null through their isNull checks.
        if (value.getChatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatId());
        }
        // createdDate and lastUpdateTime are stored as 64-bit integers. createdDate is the column
        // that every ordered query in this class sorts on.
        stmt.bindLong(5, value.getCreatedDate());
        stmt.bindLong(6, value.getLastUpdateTime());
        // isRead is stored exactly as given. The unread queries count a row only while this value
        // is 0, and the mark-read statements set it to 1.
        stmt.bindLong(7, value.getIsRead());
        stmt.bindLong(8, value.getChatType());
        stmt.bindLong(9, value.getLinkType());
        stmt.bindLong(10, value.getGrpCount());
        final String _tmp;
        // users is a list, so StringListConverter flattens it into one string before it is bound.
        // toStringList reverses this on read, and getMessagesForUsers searches inside the
        // flattened text.
        _tmp = StringListConverter.fromStringList(value.getUsers());
        // The converter's result can be null, and that case is stored as SQL NULL rather than
        // passed to bindString.
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getLinkId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLinkId());
        }
        // toId is the grouping key in getChatsForAgent and the key that markReadByToId updates by.
        if (value.getToId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToId());
        }
        // liveAgentId is what getChatsForAgent and both unread queries filter on. A null here
        // stores NULL, which none of their = or != comparisons match.
        if (value.getLiveAgentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLiveAgentId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSenderId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSenderName());
        }
        if (value.getToName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getToName());
        }
        if (value.getMssg() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMssg());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOwnerId());
        }
        if (value.getRemoteFile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRemoteFile());
        }
        if (value.getLocalFile() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocalFile());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFileName());
        }
        // isSync and fileSize are bound as text, not integers, so they follow the same null rule
        // as the other string columns.
        if (value.getIsSync() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIsSync());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFileSize());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProjectId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedBy());
        }
        // categoryId fills the last placeholder. The pending, unread and category queries test it
        // for NULL, for empty text or for equality.
        if (value.getCategoryId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCategoryId());
        }
      }
    };
    this.__updateAdapterOfChatLiveMssgT = new EntityDeletionOrUpdateAdapter<ChatLiveMssgT>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, chatId included, on the row whose current chatId equals the entity's
        // chatId; the 28th placeholder is that WHERE key. OR REPLACE means that if the new values
        // clash with a unique constraint held by another row, that other row is deleted so the
        // update can go through.
        return "UPDATE OR REPLACE `chat_live_messages` SET `isGrp` = ?,`stId` = ?,`status` = ?,`chatId` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`isRead` = ?,`chatType` = ?,`linkType` = ?,`grpCount` = ?,`users` = ?,`linkId` = ?,`toId` = ?,`liveAgentId` = ?,`senderId` = ?,`senderName` = ?,`toName` = ?,`mssg` = ?,`ownerId` = ?,`remoteFile` = ?,`localFile` = ?,`fileName` = ?,`isSync` = ?,`fileSize` = ?,`projectId` = ?,`createdBy` = ?,`categoryId` = ? WHERE `chatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatLiveMssgT value) {
        // Positions 1 to 27 mirror the insert adapter's bind one for one, so both adapters have to
        // change together when the entity gains or loses a column.
        stmt.bindLong(1, value.getIsGrp());
        stmt.bindLong(2, value.getStId());
        stmt.bindLong(3, value.getStatus());
        // chatId is bound twice: here as the column's new value, and again at position 28 as the
        // WHERE key. Because both come from the same getter, an update always targets the row that
        // already has that chatId.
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
        stmt.bindLong(10, value.getGrpCount());
        final String _tmp;
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getLinkId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLinkId());
        }
        if (value.getToId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getToId());
        }
        if (value.getLiveAgentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLiveAgentId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSenderId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSenderName());
        }
        if (value.getToName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getToName());
        }
        if (value.getMssg() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMssg());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOwnerId());
        }
        if (value.getRemoteFile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRemoteFile());
        }
        if (value.getLocalFile() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLocalFile());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFileName());
        }
        if (value.getIsSync() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIsSync());
        }
        if (value.getFileSize() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFileSize());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProjectId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedBy());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCategoryId());
        }
        // A null chatId binds NULL into the WHERE clause. chatId = NULL is never true in SQL, so
        // such an update changes no row.
        if (value.getChatId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getChatId());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  from chat_live_messages";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_live_messages WHERE chatId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkReadByToId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every message whose toId matches as read in one statement, whatever its current
        // isRead value; rows already at 1 are written again with 1.
        final String _query = "UPDATE chat_live_messages SET isRead = 1 WHERE toId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkReadByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Works the same way as the toId statement but matches on categoryId, whether or not those
        // rows have a liveAgentId.
        final String _query = "UPDATE chat_live_messages SET isRead = 1 WHERE categoryId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_live_messages SET localFile =? WHERE chatId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one message row inside its own transaction and returns nothing. If the row clashes with
   * an existing one on a unique key, the existing row is replaced.
   */
  @Override
  public void insertMessage(ChatLiveMssgT message) {
    // Room check that throws if this blocking call is made from within a coroutine-based Room
    // transaction on a thread that is not part of it, instead of letting the write run outside
    // that transaction.
    __db.assertNotSuspendingTransaction();
    // The single insert is still wrapped in a transaction. If the caller already holds one, the
    // insert joins it; otherwise the insert commits on its own.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatLiveMssgT.insert(message);
      // Reached only when insert did not throw. If insert throws, endTransaction in the finally
      // block runs without this flag and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row whose chatId matches the entity's, inside a transaction. An
   * entity whose chatId matches no row is not inserted, and the method still returns normally.
   */
  @Override
  public void updateMessage(ChatLiveMssgT message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update. It returns the number of rows changed, but
      // that count is not passed on to the caller.
      __updateAdapterOfChatLiveMssgT.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets isRead to 1 on every message with the given toId, using the shared prepared statement so
   * repeated calls do not recompile the SQL.
   */
  @Override
  public void markReadByToId(String toId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one if another caller holds the
    // cached one. The matching release in finally must run on every path, or later calls would
    // compile a new statement each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReadByToId.acquire();
    int _argIndex = 1;
    // A null toId is bound as NULL, and toId = NULL matches no row, so markReadByToId(null) leaves
    // the table unchanged.
    if (toId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, toId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which is not used here. After a
      // commit, getUnreadToIds no longer lists this toId on its next refresh.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, so the statement goes back for
      // reuse only after the write has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfMarkReadByToId.release(_stmt);
    }
  }

  /**
   * Sets isRead to 1 on every message in the given category. The steps and their order match
   * markReadByToId; only the statement and the bound value differ.
   */
  @Override
  public void markReadByCategory(String categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReadByCategory.acquire();
    int _argIndex = 1;
    // A null categoryId binds NULL and matches no row, so no message is marked read.
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    __db.beginTransaction();
    try {
      // Every row in the category becomes read in one statement, so getUnreadCategoryIds drops
      // that category from its next result.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkReadByCategory.release(_stmt);
    }
  }

  /**
   * Returns a paging factory that lists one row per toId for the given agent, with the newest
   * conversation first.
   */
  @Override
  public DataSource.Factory<Integer, ChatLiveMssgT> getChatsForAgent(String agentId) {
    // Groups the agent's rows by toId, and all rows with a NULL toId form a single group. The
    // ungrouped columns come from one row of each group chosen by SQLite, and groups are ordered
    // by that row's createdDate. A null agentId binds NULL, and liveAgentId = NULL matches
    // nothing, so the list is empty.
    final String _sql = "SELECT * FROM chat_live_messages where liveAgentId =? Group by toId order by createdDate DESC";
    // The query object is acquired once, with one argument slot, and shared by every data source
    // this factory creates. The binding below is therefore what each later page load uses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (agentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agentId);
    }
    // Each create call, for example after the paging library drops an invalidated source, builds a
    // new LimitOffsetDataSource over the same bound query.
    return new DataSource.Factory<Integer, ChatLiveMssgT>() {
      @Override
      public LimitOffsetDataSource<ChatLiveMssgT> create() {
        // LimitOffsetDataSource first counts the query's rows, then reads pages by wrapping the
        // query with LIMIT and OFFSET. With grouping, the count is of groups: an agent with five
        // messages to two toIds gives a count of 2. The first false keeps page loads out of a
        // transaction, true registers the table observer right away, and any change to
        // chat_live_messages invalidates the source.
        return new LimitOffsetDataSource<ChatLiveMssgT>(__db, _statement, false, true, "chat_live_messages") {
          @Override
          public List<ChatLiveMssgT> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page, not once per row.
            // getColumnIndexOrThrow throws if a name is missing, so a renamed table column fails
            // at read time instead of filling the wrong fields.
            final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(cursor, "isGrp");
            final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(cursor, "stId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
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
            // Pre-sized to the page cursor's row count, which is at most the page size that
            // LimitOffsetDataSource requested.
            final List<ChatLiveMssgT> _result = new ArrayList<ChatLiveMssgT>(cursor.getCount());
            // Each row becomes a new entity filled through setters in table-column order. The
            // entity therefore needs a no-argument constructor and a setter for each of the 27
            // columns.
            while(cursor.moveToNext()) {
              final ChatLiveMssgT _item;
              _item = new ChatLiveMssgT();
              final int _tmpIsGrp;
              // Integer and long columns are read without an isNull check. Only the string columns
              // take the NULL-to-null path.
              _tmpIsGrp = cursor.getInt(_cursorIndexOfIsGrp);
              _item.setIsGrp(_tmpIsGrp);
              final int _tmpStId;
              _tmpStId = cursor.getInt(_cursorIndexOfStId);
              _item.setStId(_tmpStId);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpChatId;
              // Strings are tested with isNull first, so a stored NULL comes back as Java null and
              // mirrors the bind path, which wrote NULL for null fields.
              if (cursor.isNull(_cursorIndexOfChatId)) {
                _tmpChatId = null;
              } else {
                _tmpChatId = cursor.getString(_cursorIndexOfChatId);
              }
              _item.setChatId(_tmpChatId);
              final long _tmpCreatedDate;
              // createdDate is read as a long. It is the value this query's ORDER BY sorted on.
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final int _tmpIsRead;
              // isRead comes back as stored: 0 until one of the mark-read statements sets it to 1,
              // unless the entity was written with another value.
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              final int _tmpChatType;
              _tmpChatType = cursor.getInt(_cursorIndexOfChatType);
              _item.setChatType(_tmpChatType);
              final int _tmpLinkType;
              _tmpLinkType = cursor.getInt(_cursorIndexOfLinkType);
              _item.setLinkType(_tmpLinkType);
              final int _tmpGrpCount;
              _tmpGrpCount = cursor.getInt(_cursorIndexOfGrpCount);
              _item.setGrpCount(_tmpGrpCount);
              // users is read as raw text, with NULL kept as null, and handed to
              // StringListConverter.toStringList. What a null or empty text turns into depends on
              // that converter.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              final ArrayList<String> _tmpUsers;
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
              // A row is added only after all 27 setters have run, so a setter or converter that
              // throws ends the whole page rather than leaving a half-filled entity in it.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns a paging factory over every message whose stored users text contains the given value,
   * oldest first.
   */
  @Override
  public DataSource.Factory<Integer, ChatLiveMssgT> getMessagesForUsers(String user) {
    // This is a substring test on the flattened users text. A value u1 also matches text that
    // holds u12, and a % or _ inside the value acts as a LIKE wildcard. A null value makes the
    // whole pattern NULL, so no row matches. SQLite's LIKE ignores case for ASCII letters by
    // default.
    final String _sql = "SELECT * FROM chat_live_messages where users like '%'||?||'%' order by createdDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // Paging works as in getChatsForAgent, except that the count and the pages are over single
    // messages rather than grouped rows.
    return new DataSource.Factory<Integer, ChatLiveMssgT>() {
      @Override
      public LimitOffsetDataSource<ChatLiveMssgT> create() {
        return new LimitOffsetDataSource<ChatLiveMssgT>(__db, _statement, false, true, "chat_live_messages") {
          @Override
          public List<ChatLiveMssgT> convertRows(Cursor cursor) {
            // The row mapping below is the same column-by-column copy used by every reader in this
            // class. Any change to the entity's columns has to be made in each copy.
            final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(cursor, "isGrp");
            final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(cursor, "stId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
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
            final List<ChatLiveMssgT> _result = new ArrayList<ChatLiveMssgT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ChatLiveMssgT _item;
              _item = new ChatLiveMssgT();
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
              final int _tmpGrpCount;
              _tmpGrpCount = cursor.getInt(_cursorIndexOfGrpCount);
              _item.setGrpCount(_tmpGrpCount);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              final ArrayList<String> _tmpUsers;
              // The list is rebuilt from stored text, so callers get back the members exactly as
              // the insert or update that wrote the row flattened them.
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
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns LiveData holding the pending list. The list is recomputed whenever chat_live_messages
   * changes while the LiveData has active observers.
   */
  @Override
  public LiveData<List<ChatLiveMssgT>> observePendingMessages() {
    // A row is pending when its categoryId is present and not empty, its chatType is 2, 3 or 4,
    // and its localFile is NULL or empty; newest rows come first. For example, a row with
    // categoryId c1, chatType 3 and localFile set to empty is included, and it drops out once
    // localFile is set to a non-empty value.
    final String _sql = "SELECT * FROM chat_live_messages where (categoryId IS NOT NULL AND categoryId !='') and (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='')order by createdDate DESC";
    // Takes no arguments, so nothing is bound, and the same statement object is rerun on every
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData watches the named table and runs call() on Room's background query executor
    // on first activation and after each invalidation. false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_live_messages"}, false, new Callable<List<ChatLiveMssgT>>() {
      @Override
      public List<ChatLiveMssgT> call() {
        // false returns the cursor without copying it into memory first, and null passes no
        // cancellation signal.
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
          // Unlike the paging readers, this reader owns its cursor and walks every matching row in
          // one pass, so the whole pending set is built on each refresh.
          final List<ChatLiveMssgT> _result = new ArrayList<ChatLiveMssgT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatLiveMssgT _item;
            _item = new ChatLiveMssgT();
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
            final int _tmpGrpCount;
            _tmpGrpCount = _cursor.getInt(_cursorIndexOfGrpCount);
            _item.setGrpCount(_tmpGrpCount);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            final ArrayList<String> _tmpUsers;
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
          return _result;
        } finally {
          // The cursor is closed on every run, even when a mapping step throws, because call() can
          // run many times over the LiveData's life.
          _cursor.close();
        }
      }

      // The statement cannot be released after call() returns, because call() runs again on each
      // invalidation. It goes back to Room's pool only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-time read of the pending list. It returns a plain List and does not update when
   * the table changes later.
   */
  @Override
  public List<ChatLiveMssgT> getPendingMessages() {
    // Same filter and order as observePendingMessages, so both report the same pending rows at any
    // given moment.
    final String _sql = "SELECT * FROM chat_live_messages where (categoryId IS NOT NULL AND categoryId !='') and (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='')order by createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's query path also throws on the main thread unless the database was built to allow
    // main-thread queries, so this method belongs on a background thread.
    __db.assertNotSuspendingTransaction();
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
      // Rows are copied with the same per-row mapping as the other readers, and all matching rows
      // are held in memory at once.
      final List<ChatLiveMssgT> _result = new ArrayList<ChatLiveMssgT>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatLiveMssgT _item;
        _item = new ChatLiveMssgT();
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
        final int _tmpGrpCount;
        _tmpGrpCount = _cursor.getInt(_cursorIndexOfGrpCount);
        _item.setGrpCount(_tmpGrpCount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        final ArrayList<String> _tmpUsers;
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
      return _result;
    } finally {
      // The cursor and the statement are both released here because this query runs only once.
      // Releasing returns the statement to Room's shared pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of the toId values of this agent's unread messages, recomputed on each table change.
   */
  @Override
  public LiveData<List<String>> getUnreadToIds(String agentId) {
    // Returns the toId of every unread row for this agent, one entry per message, so a toId with
    // three unread messages appears three times. A row with a NULL toId gives a null entry, and a
    // null agentId matches no row.
    final String _sql = "SELECT toId FROM chat_live_messages where  isRead=0 and liveAgentId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (agentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agentId);
    }
    // Because the list is recomputed on every table change, a markReadByToId or insertMessage call
    // reaches observers without them calling this method again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_live_messages"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Only one column is selected, so it is read at index 0 with no lookup by name.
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

      // As in observePendingMessages, the statement lives as long as this callable and is released
      // only when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of the categoryId values of unread messages whose liveAgentId differs from the
   * argument, recomputed on each table change.
   */
  @Override
  public LiveData<List<String>> getUnreadCategoryIds(String agentId) {
    // Lists the categoryId of each unread row, one entry per message with duplicates kept. Rows
    // with a NULL liveAgentId are left out too, because NULL != x is not true in SQL, and a null
    // argument leaves out every row. Unlike the pending query, an empty categoryId is still
    // listed.
    final String _sql = "SELECT categoryId FROM chat_live_messages where categoryId IS NOT NULL AND isRead=0 and liveAgentId !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (agentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, agentId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"chat_live_messages"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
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

      // The statement's release is tied to finalization of this callable, not to any one run of
      // call().
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a paging factory with one row per category, newest category first.
   */
  @Override
  public DataSource.Factory<Integer, ChatLiveMssgT> getLatestByCategory() {
    // With rows (c1, 100), (c1, 200) and (c2, 150), there are two groups, so the count is 2. The
    // query has no aggregate, so SQLite picks which c1 row supplies the columns, and that row's
    // createdDate sets the group's place in the DESC order.
    final String _sql = "SELECT * FROM chat_live_messages where categoryId IS NOT NULL Group by categoryId order by createdDate DESC";
    // There are no arguments to bind, so every data source this factory creates runs the identical
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, ChatLiveMssgT>() {
      @Override
      public LimitOffsetDataSource<ChatLiveMssgT> create() {
        // Any change to chat_live_messages, including a new message in an unrelated category,
        // invalidates the source, so the paging library calls create again.
        return new LimitOffsetDataSource<ChatLiveMssgT>(__db, _statement, false, true, "chat_live_messages") {
          @Override
          public List<ChatLiveMssgT> convertRows(Cursor cursor) {
            final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(cursor, "isGrp");
            final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(cursor, "stId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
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
            // Same row copy as the other paged readers. LimitOffsetDataSource owns each page's
            // cursor, so this method neither closes the cursor nor releases the statement.
            final List<ChatLiveMssgT> _result = new ArrayList<ChatLiveMssgT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ChatLiveMssgT _item;
              _item = new ChatLiveMssgT();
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
              final int _tmpGrpCount;
              _tmpGrpCount = cursor.getInt(_cursorIndexOfGrpCount);
              _item.setGrpCount(_tmpGrpCount);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              final ArrayList<String> _tmpUsers;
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
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns a paging factory over all messages in one category, oldest first.
   */
  @Override
  public DataSource.Factory<Integer, ChatLiveMssgT> getMessagesByCategory(String categoryId) {
    // Matching uses equality on categoryId, so a null argument returns nothing and an empty string
    // returns the rows whose categoryId is empty.
    final String _sql = "SELECT * FROM chat_live_messages where  categoryId =? order by createdDate ASC";
    // The value is bound once here, so every data source from this factory reads the same
    // category; another category needs another call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return new DataSource.Factory<Integer, ChatLiveMssgT>() {
      @Override
      public LimitOffsetDataSource<ChatLiveMssgT> create() {
        // Pages are counted per message. With 45 messages in the category and a page size of 20,
        // offsets 0, 20 and 40 return 20, 20 and 5 rows.
        return new LimitOffsetDataSource<ChatLiveMssgT>(__db, _statement, false, true, "chat_live_messages") {
          @Override
          public List<ChatLiveMssgT> convertRows(Cursor cursor) {
            final int _cursorIndexOfIsGrp = CursorUtil.getColumnIndexOrThrow(cursor, "isGrp");
            final int _cursorIndexOfStId = CursorUtil.getColumnIndexOrThrow(cursor, "stId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(cursor, "chatType");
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
            final List<ChatLiveMssgT> _result = new ArrayList<ChatLiveMssgT>(cursor.getCount());
            // The loop ends when moveToNext returns false after the page's last row, so an empty
            // page yields an empty list.
            while(cursor.moveToNext()) {
              final ChatLiveMssgT _item;
              _item = new ChatLiveMssgT();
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
              final int _tmpGrpCount;
              _tmpGrpCount = cursor.getInt(_cursorIndexOfGrpCount);
              _item.setGrpCount(_tmpGrpCount);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              final ArrayList<String> _tmpUsers;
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
            return _result;
          }
        };
      }
    };
  }

  /**
   * Tells Room that no type-converter instances have to be supplied to the database builder for
   * this DAO. StringListConverter is called here only through its static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
