/*
 * Keeps forum questions and comments in two Room tables, forum_questions and forum_comments, and
 * implements ForumDao on top of one shared RoomDatabase. Writes use insertion adapters or shared
 * delete statements, and each write runs in its own transaction on that database. Reads bind their
 * arguments into a pooled RoomSQLiteQuery and then take one of three paths. The query may run at
 * once and its cursor be mapped to entities, or it may be wrapped in a paging factory that loads
 * slices and reloads when its table changes, or it may be wrapped in LiveData that reruns the
 * query whenever its table is invalidated. All reads map columns by name into fresh
 * ForumQuestionT, ForumCommentT or ForumCount objects, and pass the date and user-list columns
 * back through the same converters the writes used.
 */
package app.forum.dao;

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

import forum.roomdb.tables.ForumCommentT;
import forum.roomdb.tables.ForumCount;
import forum.roomdb.tables.ForumQuestionT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * The RoomDatabase given to the constructor is used by every adapter, statement and query in this
 * class. All of them therefore share its transactions and its invalidation tracker, and any write
 * here can trigger a reload in the LiveData and paging reads.
 */
@SuppressWarnings("unchecked")
public final class ForumDaoImpl implements ForumDao {
  /**
   * This database supplies the transactions, the compiled statements and the invalidation tracker
   * that the LiveData and paging results subscribe to. It is set once and never replaced.
   */
  public final RoomDatabase __db;

  /**
   * Upserts rows into forum_questions and is used only by insertQuestions. The adapter is built
   * once and kept, so its compiled INSERT statement can be reused across rows and across calls
   * instead of being prepared per row.
   */
  public final EntityInsertionAdapter<ForumQuestionT> __insertionAdapterOfForumQuestionT;

  /**
   * Upserts rows into forum_comments for both insertComments and insertComment. Because both
   * methods share this one adapter, both follow the same column list and replace rule.
   */
  public final EntityInsertionAdapter<ForumCommentT> __insertionAdapterOfForumCommentT;

  /**
   * Holds the reusable statement that empties forum_questions. deleteAllQuestions must acquire it
   * before use and release it when done.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestions;

  /**
   * Holds the reusable statement that empties forum_comments, under the same acquire and release
   * rule as the question statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllComments;

  /**
   * Only builds the adapter and statement objects. The SQL text in each createQuery is compiled
   * when its statement is first acquired, so a mistake in that text surfaces on first use and not
   * here.
   */
  public ForumDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text below with a bind method that copies one
    // ForumQuestionT into the statement's 22 placeholders.
    this.__insertionAdapterOfForumQuestionT = new EntityInsertionAdapter<ForumQuestionT>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on the primary key or a
        // unique constraint first causes the old row to be deleted. The whole row is then
        // rewritten from the entity, so fields left unset on the entity overwrite stored values.
        // The 22 placeholders follow the 22 listed columns in order.
        return "INSERT OR REPLACE INTO `forum_questions` (`questionId`,`ownerId`,`ownerName`,`projectId`,`userId`,`createdName`,`appId`,`title`,`note`,`remotePath`,`tag`,`deviceModel`,`appVersion`,`status`,`type`,`osType`,`osVersion`,`appVersionCode`,`createdTime`,`lastUpdateTime`,`serverLatestTime`,`users`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions are 1-based and must follow the column list in createQuery exactly. If two
      // string indexes were swapped, the values would land in the wrong columns with no error
      // raised.
      @Override
      public void bind(SupportSQLiteStatement stmt, ForumQuestionT value) {
        // Each nullable string is checked first because SQLiteProgram.bindString rejects null. A
        // missing value is stored as SQL NULL instead of failing the whole insert.
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerName());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedName());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNote());
        }
        if (value.getRemotePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemotePath());
        }
        if (value.getTag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTag());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceModel());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppVersion());
        }
        // The int and long fields, from status at 14 to lastUpdateTime at 20, are bound directly
        // with bindLong. These seven columns therefore never receive NULL from this adapter.
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getType());
        stmt.bindLong(16, value.getOsType());
        stmt.bindLong(17, value.getOsVersion());
        stmt.bindLong(18, value.getAppVersionCode());
        stmt.bindLong(19, value.getCreatedTime());
        stmt.bindLong(20, value.getLastUpdateTime());
        // serverLatestTime is stored as the text that DateConverters.dateToString returns, and is
        // read back with stringToDate. The ORDER BY serverLatestTime clauses below sort that
        // stored form.
        final String _tmp = DateConverters.dateToString(value.getServerLatestTime());
        // A null converter result, for example when the entity has no date, is stored as NULL and
        // not as text.
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        // The users list is stored as one text value. The LIKE filters in the question queries
        // search inside this text rather than in a separate table.
        final String _tmp_1 = StringListConverter.fromStringList(value.getUsers());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
      }
    };
    // Comment rows are written the same way as question rows. The only layout difference is that
    // users comes before serverLatestTime.
    this.__insertionAdapterOfForumCommentT = new EntityInsertionAdapter<ForumCommentT>(__db) {
      @Override
      public String createQuery() {
        // There are 26 columns here, not 22. Besides the reversed order of users and
        // serverLatestTime, comments add adminUserId, localFile, remoteFileName and mediaType.
        return "INSERT OR REPLACE INTO `forum_comments` (`forumCommentId`,`adminUserId`,`questionId`,`userId`,`createdName`,`ownerId`,`ownerName`,`projectId`,`appId`,`title`,`note`,`remotePath`,`localFile`,`remoteFileName`,`deviceModel`,`appVersion`,`mediaType`,`status`,`type`,`osType`,`osVersion`,`appVersionCode`,`createdTime`,`lastUpdateTime`,`users`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The bind indexes follow the comment column list above. For example, mediaType is 17 here,
      // while in the question adapter 17 belongs to osVersion. Code copied between the two binders
      // would shift every column after the first difference.
      @Override
      public void bind(SupportSQLiteStatement stmt, ForumCommentT value) {
        if (value.getForumCommentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getForumCommentId());
        }
        if (value.getAdminUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdminUserId());
        }
        // questionId links a comment to its question. Every comment read in this class filters on
        // it, except getCommentCounts, which groups by it.
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedName());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwnerName());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProjectId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAppId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        if (value.getRemotePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemotePath());
        }
        // When localFile is stored as NULL, the row can match getPendingMediaComments, provided
        // its mediaType is 2, 3 or 4.
        if (value.getLocalFile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalFile());
        }
        if (value.getRemoteFileName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemoteFileName());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceModel());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAppVersion());
        }
        // mediaType is an int bound with bindLong, so it always holds a number. That lets the
        // pending-media query compare it with plain equality.
        stmt.bindLong(17, value.getMediaType());
        stmt.bindLong(18, value.getStatus());
        stmt.bindLong(19, value.getType());
        stmt.bindLong(20, value.getOsType());
        stmt.bindLong(21, value.getOsVersion());
        stmt.bindLong(22, value.getAppVersionCode());
        stmt.bindLong(23, value.getCreatedTime());
        stmt.bindLong(24, value.getLastUpdateTime());
        // users comes before serverLatestTime in the comment table, so its converted text takes
        // position 25 and the date takes 26.
        final String _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
        // This is the same date conversion as for questions, so both tables store serverLatestTime
        // in one text form.
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_1);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ForumQuestionT>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `forum_questions` WHERE `questionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumQuestionT value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ForumCommentT>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `forum_comments` WHERE `forumCommentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumCommentT value) {
        if (value.getForumCommentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getForumCommentId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ForumQuestionT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `forum_questions` SET `questionId` = ?,`ownerId` = ?,`ownerName` = ?,`projectId` = ?,`userId` = ?,`createdName` = ?,`appId` = ?,`title` = ?,`note` = ?,`remotePath` = ?,`tag` = ?,`deviceModel` = ?,`appVersion` = ?,`status` = ?,`type` = ?,`osType` = ?,`osVersion` = ?,`appVersionCode` = ?,`createdTime` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ?,`users` = ? WHERE `questionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumQuestionT value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerName());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProjectId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedName());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNote());
        }
        if (value.getRemotePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemotePath());
        }
        if (value.getTag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTag());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceModel());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppVersion());
        }
        stmt.bindLong(14, value.getStatus());
        stmt.bindLong(15, value.getType());
        stmt.bindLong(16, value.getOsType());
        stmt.bindLong(17, value.getOsVersion());
        stmt.bindLong(18, value.getAppVersionCode());
        stmt.bindLong(19, value.getCreatedTime());
        stmt.bindLong(20, value.getLastUpdateTime());
        final String _tmp = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        final String _tmp_1 = StringListConverter.fromStringList(value.getUsers());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getQuestionId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ForumCommentT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `forum_comments` SET `forumCommentId` = ?,`adminUserId` = ?,`questionId` = ?,`userId` = ?,`createdName` = ?,`ownerId` = ?,`ownerName` = ?,`projectId` = ?,`appId` = ?,`title` = ?,`note` = ?,`remotePath` = ?,`localFile` = ?,`remoteFileName` = ?,`deviceModel` = ?,`appVersion` = ?,`mediaType` = ?,`status` = ?,`type` = ?,`osType` = ?,`osVersion` = ?,`appVersionCode` = ?,`createdTime` = ?,`lastUpdateTime` = ?,`users` = ?,`serverLatestTime` = ? WHERE `forumCommentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumCommentT value) {
        if (value.getForumCommentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getForumCommentId());
        }
        if (value.getAdminUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdminUserId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedName());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwnerName());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProjectId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAppId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        if (value.getRemotePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemotePath());
        }
        if (value.getLocalFile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocalFile());
        }
        if (value.getRemoteFileName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemoteFileName());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceModel());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAppVersion());
        }
        stmt.bindLong(17, value.getMediaType());
        stmt.bindLong(18, value.getStatus());
        stmt.bindLong(19, value.getType());
        stmt.bindLong(20, value.getOsType());
        stmt.bindLong(21, value.getOsVersion());
        stmt.bindLong(22, value.getAppVersionCode());
        stmt.bindLong(23, value.getCreatedTime());
        stmt.bindLong(24, value.getLastUpdateTime());
        final String _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp);
        }
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_1);
        }
        if (value.getForumCommentId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getForumCommentId());
        }
      }
    };
    // This statement is kept in a field so deleteAllQuestions can reuse its compiled form across
    // calls.
    this.__preparedStmtOfDeleteAllQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every question row goes, but the table itself stays.
        final String _query = "Delete from forum_questions";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from forum_questions where questionId = ?";
        return _query;
      }
    };
    // This statement is kept in a field for deleteAllComments.
    this.__preparedStmtOfDeleteAllComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from forum_comments";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from forum_comments where forumCommentId = ?";
        return _query;
      }
    };
  }

  /**
   * Upserts the whole list in one transaction. If any row fails, the finally block ends the
   * transaction without it having been marked successful, so nothing from the list is kept. An
   * empty list opens and commits an empty transaction.
   */
  @Override
  public void insertQuestions(List<ForumQuestionT> item) {
    // Room checks that the caller is not inside a suspending coroutine transaction, because mixing
    // that with a blocking transaction on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // A transaction is begun even for a single insert so that all rows commit together.
    // Invalidation observers on forum_questions are then notified once at commit, not once per
    // row.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its shared statement once for each element, in list order.
      // A later duplicate key in the same list therefore replaces an earlier one.
      __insertionAdapterOfForumQuestionT.insert(item);
      // Success is marked only after every insert has returned. An exception from any row jumps
      // straight to finally and skips this line.
      __db.setTransactionSuccessful();
    } finally {
      // This runs on both success and failure. It commits if the transaction was marked successful
      // and rolls back otherwise, and it balances beginTransaction so the connection does not stay
      // inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Works like insertQuestions but writes to forum_comments through the comment adapter, again all
   * or nothing for the list.
   */
  @Override
  public void insertComments(List<ForumCommentT> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each comment is upserted by the OR REPLACE rule, so a clash on a key rewrites the whole
      // stored comment row.
      __insertionAdapterOfForumCommentT.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts one comment, in its own transaction so the change commits and notifies observers of
   * forum_comments at once.
   */
  @Override
  public void insertComment(ForumCommentT item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-entity insert overload binds this one comment and executes the statement once.
      __insertionAdapterOfForumCommentT.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties forum_questions. On commit, the invalidation tracker reruns every LiveData and paging
   * read that watches this table.
   */
  @Override
  public void deleteAllQuestions() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is taken before the transaction starts and given back only after the
    // transaction ends. Two threads calling this at once do not share one statement object,
    // because acquire hands out a separate statement while the cached one is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestions.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is ignored. The same path runs whether the table
      // held zero rows or many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended first and the statement released second, so the statement is
      // returned only after the delete is committed or rolled back.
      __db.endTransaction();
      // The statement is released in finally, so it becomes reusable even if the delete threw.
      __preparedStmtOfDeleteAllQuestions.release(_stmt);
    }
  }

  /**
   * Empties forum_comments with the same acquire, transaction and release order as
   * deleteAllQuestions. This is what causes the comment LiveData and count reads to reload.
   */
  @Override
  public void deleteAllComments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllComments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllComments.release(_stmt);
    }
  }

  /**
   * Pages through questions with the given tag that are visible to a user. Type 2 questions
   * qualify when their users text contains userId, and type 1 questions qualify when ownerId
   * matches. Both branches also require status not equal to 0. For example, with ownerId "o1",
   * userId "u7" and tag "t", a type 1 row owned by "o1" with tag "t" and status 1 is included,
   * while a type 2 row listing "u7" but with status 0 is left out.
   */
  @Override
  public  DataSource.Factory<Integer, ForumQuestionT> getQuestionsForTag(String userId,
      String ownerId, String tag) {
    // The pattern '%'||?||'%' makes a substring match on the stored users text. If userId is null,
    // the concatenation is NULL, the LIKE is never true and only the owner branch can match. Rows
    // are ordered newest first by the stored serverLatestTime text.
    final String _sql = "SELECT * FROM forum_questions WHERE  (type =2 AND users like '%'||?||'%' AND tag = ? AND status !=0) OR (ownerId = ? AND type =1 AND tag = ? AND status !=0) ORDER BY serverLatestTime DESC ";
    // The statement is taken from Room's pool sized for 4 arguments. It is bound once here and
    // reused by every data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Arguments are bound in placeholder order, not parameter order: userId, tag, ownerId, tag.
    // Changing the SQL means renumbering these indexes.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // tag fills the first tag placeholder, inside the shared-with-user branch.
    _argIndex = 2;
    // A null tag is bound as NULL, and tag = NULL is never true in SQL, so both branches fail and
    // the result is empty.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // ownerId is bound third because its placeholder follows the first tag in the SQL. A null
    // ownerId makes the owner branch match nothing.
    _argIndex = 3;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    // The same tag value is bound again for the owner branch, so both branches filter on one tag.
    _argIndex = 4;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // No query runs here. Rows are read only when the paging library calls create() and then loads
    // a range from the returned data source.
    return new DataSource.Factory<Integer, ForumQuestionT>() {
      @Override
      public LimitOffsetDataSource<ForumQuestionT> create() {
        // LimitOffsetDataSource wraps the bound query with LIMIT and OFFSET to fetch one page at a
        // time. The false argument means pages are not loaded inside a transaction. The true
        // argument means it starts watching forum_questions right away, so any change to that
        // table invalidates this source and paging asks the factory for a new one.
        return new LimitOffsetDataSource<ForumQuestionT>(__db, _statement, false, true, "forum_questions") {
          // This is called once per loaded page with a cursor holding only that page's rows. It
          // turns each row into a ForumQuestionT.
          @Override
          public List<ForumQuestionT> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page rather than per row. If the
            // table lacks a column, getColumnIndexOrThrow throws instead of returning -1.
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(cursor, "questionId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(cursor, "remotePath");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(cursor, "deviceModel");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(cursor, "appVersion");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(cursor, "osType");
            final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(cursor, "osVersion");
            final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionCode");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            // The list is sized to the page's row count, so it does not grow while rows are added.
            final List<ForumQuestionT> _result = new ArrayList<ForumQuestionT>(cursor.getCount());
            // The cursor starts before its first row, so moveToNext both advances and ends the
            // loop when the page is exhausted. An empty page returns an empty list.
            while (cursor.moveToNext()) {
              final ForumQuestionT _item;
              // A new entity is created for every row and filled through setters, so no object is
              // shared between rows or pages.
              _item = new ForumQuestionT();
              final String _tmpQuestionId;
              // isNull is checked before getString so that a NULL column becomes an explicit null
              // field. The same pattern repeats for every string column below.
              if (cursor.isNull(_cursorIndexOfQuestionId)) {
                _tmpQuestionId = null;
              } else {
                _tmpQuestionId = cursor.getString(_cursorIndexOfQuestionId);
              }
              _item.setQuestionId(_tmpQuestionId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpOwnerName;
              if (cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpOwnerName = null;
              } else {
                _tmpOwnerName = cursor.getString(_cursorIndexOfOwnerName);
              }
              _item.setOwnerName(_tmpOwnerName);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpAppId;
              if (cursor.isNull(_cursorIndexOfAppId)) {
                _tmpAppId = null;
              } else {
                _tmpAppId = cursor.getString(_cursorIndexOfAppId);
              }
              _item.setAppId(_tmpAppId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _item.setTitle(_tmpTitle);
              final String _tmpNote;
              if (cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = cursor.getString(_cursorIndexOfNote);
              }
              _item.setNote(_tmpNote);
              final String _tmpRemotePath;
              if (cursor.isNull(_cursorIndexOfRemotePath)) {
                _tmpRemotePath = null;
              } else {
                _tmpRemotePath = cursor.getString(_cursorIndexOfRemotePath);
              }
              _item.setRemotePath(_tmpRemotePath);
              final String _tmpTag;
              if (cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = cursor.getString(_cursorIndexOfTag);
              }
              _item.setTag(_tmpTag);
              final String _tmpDeviceModel;
              if (cursor.isNull(_cursorIndexOfDeviceModel)) {
                _tmpDeviceModel = null;
              } else {
                _tmpDeviceModel = cursor.getString(_cursorIndexOfDeviceModel);
              }
              _item.setDeviceModel(_tmpDeviceModel);
              final String _tmpAppVersion;
              if (cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = cursor.getString(_cursorIndexOfAppVersion);
              }
              _item.setAppVersion(_tmpAppVersion);
              // These five int columns are read without a null check, matching the binders, which
              // always write numbers to them.
              _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
              _item.setType(cursor.getInt(_cursorIndexOfType));
              _item.setOsType(cursor.getInt(_cursorIndexOfOsType));
              _item.setOsVersion(cursor.getInt(_cursorIndexOfOsVersion));
              _item.setAppVersionCode(cursor.getInt(_cursorIndexOfAppVersionCode));
              // createdTime and lastUpdateTime are read as long to keep the full 64-bit value that
              // bindLong stored.
              _item.setCreatedTime(cursor.getLong(_cursorIndexOfCreatedTime));
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              // The raw date text is read first and converted separately, so stringToDate receives
              // null when the column is NULL.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // stringToDate turns the stored text back into the entity's date type, undoing
              // dateToString from the insert path.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
              }
              // toStringList turns the stored users text back into the entity's list, undoing
              // fromStringList from the insert path.
              _item.setUsers(StringListConverter.toStringList(_tmp_1));
              // Rows are appended in cursor order, so the list keeps the query's newest-first
              // serverLatestTime order within the page.
              _result.add(_item);
            }
            // Returns this page's rows. The paging library joins pages in offset order.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages through questions visible to a user regardless of tag. Type 2 questions whose users text
   * contains userId and type 1 questions owned by ownerId both qualify, provided their status is
   * not 0. It is the same selection as getQuestionsForTag with the tag tests removed.
   */
  @Override
  public  DataSource.Factory<Integer, ForumQuestionT> getQuestionsForOwnerOrUser(
      String userId, String ownerId) {
    // There are two placeholders, userId first and then ownerId, in the parameter order.
    final String _sql = "SELECT * FROM forum_questions where (type =2 AND users like '%'||?||'%' AND status !=0) OR (ownerId = ? AND type =1 AND status !=0) ORDER BY serverLatestTime DESC";
    // Two arguments are needed. Unlike the tag query, here the binding order matches the parameter
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // A null ownerId is bound as NULL, so ownerId = NULL fails and only type 2 rows containing
    // userId can appear.
    _argIndex = 2;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    // As with the tag query, the factory defers all reading until paging creates a data source.
    // The bound statement is shared by every source it creates.
    return new DataSource.Factory<Integer, ForumQuestionT>() {
      @Override
      public LimitOffsetDataSource<ForumQuestionT> create() {
        // This source watches forum_questions, so inserting or deleting any question invalidates
        // the current pages, even questions outside this filter.
        return new LimitOffsetDataSource<ForumQuestionT>(__db, _statement, false, true, "forum_questions") {
          @Override
          public List<ForumQuestionT> convertRows(Cursor cursor) {
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(cursor, "questionId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(cursor, "remotePath");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(cursor, "deviceModel");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(cursor, "appVersion");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(cursor, "osType");
            final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(cursor, "osVersion");
            final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionCode");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            // The list capacity is the page's row count, and never the total number of matching
            // questions.
            final List<ForumQuestionT> _result = new ArrayList<ForumQuestionT>(cursor.getCount());
            while (cursor.moveToNext()) {
              final ForumQuestionT _item;
              _item = new ForumQuestionT();
              final String _tmpQuestionId;
              if (cursor.isNull(_cursorIndexOfQuestionId)) {
                _tmpQuestionId = null;
              } else {
                _tmpQuestionId = cursor.getString(_cursorIndexOfQuestionId);
              }
              _item.setQuestionId(_tmpQuestionId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpOwnerName;
              if (cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpOwnerName = null;
              } else {
                _tmpOwnerName = cursor.getString(_cursorIndexOfOwnerName);
              }
              _item.setOwnerName(_tmpOwnerName);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpAppId;
              if (cursor.isNull(_cursorIndexOfAppId)) {
                _tmpAppId = null;
              } else {
                _tmpAppId = cursor.getString(_cursorIndexOfAppId);
              }
              _item.setAppId(_tmpAppId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _item.setTitle(_tmpTitle);
              final String _tmpNote;
              if (cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = cursor.getString(_cursorIndexOfNote);
              }
              _item.setNote(_tmpNote);
              final String _tmpRemotePath;
              if (cursor.isNull(_cursorIndexOfRemotePath)) {
                _tmpRemotePath = null;
              } else {
                _tmpRemotePath = cursor.getString(_cursorIndexOfRemotePath);
              }
              _item.setRemotePath(_tmpRemotePath);
              final String _tmpTag;
              if (cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = cursor.getString(_cursorIndexOfTag);
              }
              _item.setTag(_tmpTag);
              final String _tmpDeviceModel;
              if (cursor.isNull(_cursorIndexOfDeviceModel)) {
                _tmpDeviceModel = null;
              } else {
                _tmpDeviceModel = cursor.getString(_cursorIndexOfDeviceModel);
              }
              _item.setDeviceModel(_tmpDeviceModel);
              final String _tmpAppVersion;
              if (cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = cursor.getString(_cursorIndexOfAppVersion);
              }
              _item.setAppVersion(_tmpAppVersion);
              // status is read back here even though the query already excluded status 0, so
              // callers see the stored value, whether 1 or any other non-zero value.
              _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
              _item.setType(cursor.getInt(_cursorIndexOfType));
              _item.setOsType(cursor.getInt(_cursorIndexOfOsType));
              _item.setOsVersion(cursor.getInt(_cursorIndexOfOsVersion));
              _item.setAppVersionCode(cursor.getInt(_cursorIndexOfAppVersionCode));
              _item.setCreatedTime(cursor.getLong(_cursorIndexOfCreatedTime));
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is converted from its stored text back to the entity's date type.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
              }
              // The users text is turned back into a list. A NULL column passes null to the
              // converter.
              _item.setUsers(StringListConverter.toStringList(_tmp_1));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages through the comments of one question, excluding type 2 and keeping only status 1 or 2,
   * ordered newest first by lastUpdateTime. For example, a type 1 comment with status 3 is
   * excluded, and so is a type 2 comment with status 1.
   */
  @Override
  public  DataSource.Factory<Integer, ForumCommentT> getCommentsForQuestion(String questionId) {
    // lastUpdateTime is an integer column, so this ordering is numeric. By contrast, the question
    // queries sort on the serverLatestTime text.
    final String _sql = "SELECT * FROM forum_comments WHERE  questionId = ? AND type !=2 AND (status=1 OR status=2) ORDER BY lastUpdateTime DESC ";
    // The pooled statement needs room for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null questionId is bound as NULL. questionId = NULL is never true, so the pages are empty.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    // The factory returns pages of ForumCommentT instead of questions. No query runs until paging
    // creates a source.
    return new DataSource.Factory<Integer, ForumCommentT>() {
      @Override
      public LimitOffsetDataSource<ForumCommentT> create() {
        // The source watches forum_comments, so any comment insert or delete, including
        // deleteAllComments, makes paging reload.
        return new LimitOffsetDataSource<ForumCommentT>(__db, _statement, false, true, "forum_comments") {
          @Override
          public List<ForumCommentT> convertRows(Cursor cursor) {
            // The comment columns are resolved by name. Their table order differs from the
            // question table, so these indexes are never reused across the two entity types.
            final int _cursorIndexOfForumCommentId = CursorUtil.getColumnIndexOrThrow(cursor, "forumCommentId");
            final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(cursor, "adminUserId");
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(cursor, "questionId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(cursor, "appId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(cursor, "remotePath");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfRemoteFileName = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFileName");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(cursor, "deviceModel");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(cursor, "appVersion");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(cursor, "osType");
            final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(cursor, "osVersion");
            final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionCode");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The list is sized to the row count of the current page only.
            final List<ForumCommentT> _result = new ArrayList<ForumCommentT>(cursor.getCount());
            while (cursor.moveToNext()) {
              final ForumCommentT _item;
              _item = new ForumCommentT();
              final String _tmpForumCommentId;
              if (cursor.isNull(_cursorIndexOfForumCommentId)) {
                _tmpForumCommentId = null;
              } else {
                _tmpForumCommentId = cursor.getString(_cursorIndexOfForumCommentId);
              }
              _item.setForumCommentId(_tmpForumCommentId);
              final String _tmpAdminUserId;
              if (cursor.isNull(_cursorIndexOfAdminUserId)) {
                _tmpAdminUserId = null;
              } else {
                _tmpAdminUserId = cursor.getString(_cursorIndexOfAdminUserId);
              }
              _item.setAdminUserId(_tmpAdminUserId);
              final String _tmpQuestionId;
              if (cursor.isNull(_cursorIndexOfQuestionId)) {
                _tmpQuestionId = null;
              } else {
                _tmpQuestionId = cursor.getString(_cursorIndexOfQuestionId);
              }
              _item.setQuestionId(_tmpQuestionId);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpOwnerName;
              if (cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpOwnerName = null;
              } else {
                _tmpOwnerName = cursor.getString(_cursorIndexOfOwnerName);
              }
              _item.setOwnerName(_tmpOwnerName);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              final String _tmpAppId;
              if (cursor.isNull(_cursorIndexOfAppId)) {
                _tmpAppId = null;
              } else {
                _tmpAppId = cursor.getString(_cursorIndexOfAppId);
              }
              _item.setAppId(_tmpAppId);
              final String _tmpTitle;
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _item.setTitle(_tmpTitle);
              final String _tmpNote;
              if (cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = cursor.getString(_cursorIndexOfNote);
              }
              _item.setNote(_tmpNote);
              final String _tmpRemotePath;
              if (cursor.isNull(_cursorIndexOfRemotePath)) {
                _tmpRemotePath = null;
              } else {
                _tmpRemotePath = cursor.getString(_cursorIndexOfRemotePath);
              }
              _item.setRemotePath(_tmpRemotePath);
              final String _tmpLocalFile;
              if (cursor.isNull(_cursorIndexOfLocalFile)) {
                _tmpLocalFile = null;
              } else {
                _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
              }
              _item.setLocalFile(_tmpLocalFile);
              final String _tmpRemoteFileName;
              if (cursor.isNull(_cursorIndexOfRemoteFileName)) {
                _tmpRemoteFileName = null;
              } else {
                _tmpRemoteFileName = cursor.getString(_cursorIndexOfRemoteFileName);
              }
              _item.setRemoteFileName(_tmpRemoteFileName);
              final String _tmpDeviceModel;
              if (cursor.isNull(_cursorIndexOfDeviceModel)) {
                _tmpDeviceModel = null;
              } else {
                _tmpDeviceModel = cursor.getString(_cursorIndexOfDeviceModel);
              }
              _item.setDeviceModel(_tmpDeviceModel);
              final String _tmpAppVersion;
              if (cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = cursor.getString(_cursorIndexOfAppVersion);
              }
              _item.setAppVersion(_tmpAppVersion);
              // mediaType and the other int columns are read without null checks, mirroring the
              // binder, which always writes them.
              _item.setMediaType(cursor.getInt(_cursorIndexOfMediaType));
              _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
              _item.setType(cursor.getInt(_cursorIndexOfType));
              _item.setOsType(cursor.getInt(_cursorIndexOfOsType));
              _item.setOsVersion(cursor.getInt(_cursorIndexOfOsVersion));
              _item.setAppVersionCode(cursor.getInt(_cursorIndexOfAppVersionCode));
              _item.setCreatedTime(cursor.getLong(_cursorIndexOfCreatedTime));
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              // In the comment table users comes before serverLatestTime, so users is read into
              // _tmp here, while the question readers put the date in _tmp.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // Converts the stored users text back into a list for the comment.
              _item.setUsers(StringListConverter.toStringList(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // The date text from serverLatestTime is converted last, undoing dateToString from
              // the comment binder.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns, synchronously on the calling thread, the comments of one question whose mediaType is
   * 2, 3 or 4 and whose localFile is NULL or empty text, newest first by serverLatestTime. For
   * example, a mediaType 3 comment with localFile NULL is returned, but the same comment with a
   * non-empty localFile is not. An empty list means none match.
   */
  @Override
  public List<ForumCommentT> getPendingMediaComments(String questionId) {
    // In SQLite, == is the same comparison as =, so the three mediaType tests form a plain
    // membership check.
    final String _sql = "SELECT * FROM forum_comments where questionId=? AND (mediaType==2 OR mediaType==3 OR mediaType==4) AND (localFile is NULL OR localFile ='')order by serverLatestTime DESC";
    // The statement is taken from the pool here and returned to it in the finally block at the end
    // of the method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    // Blocking reads are refused inside a suspending transaction, the same check the write methods
    // make.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately. Passing false means the cursor is returned as is, without being
    // copied into memory first, so it must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column positions are looked up once for the whole result, because this method reads
      // every matching row from a single cursor.
      final int _cursorIndexOfForumCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumCommentId");
      final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUserId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePath");
      final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
      final int _cursorIndexOfRemoteFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
      // The list is sized to the number of rows the cursor reports.
      final List<ForumCommentT> _result = new ArrayList<ForumCommentT>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ForumCommentT _item;
        _item = new ForumCommentT();
        final String _tmpForumCommentId;
        if (_cursor.isNull(_cursorIndexOfForumCommentId)) {
          _tmpForumCommentId = null;
        } else {
          _tmpForumCommentId = _cursor.getString(_cursorIndexOfForumCommentId);
        }
        _item.setForumCommentId(_tmpForumCommentId);
        final String _tmpAdminUserId;
        if (_cursor.isNull(_cursorIndexOfAdminUserId)) {
          _tmpAdminUserId = null;
        } else {
          _tmpAdminUserId = _cursor.getString(_cursorIndexOfAdminUserId);
        }
        _item.setAdminUserId(_tmpAdminUserId);
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpCreatedName;
        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
          _tmpCreatedName = null;
        } else {
          _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
        }
        _item.setCreatedName(_tmpCreatedName);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final String _tmpOwnerName;
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _tmpOwnerName = null;
        } else {
          _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        }
        _item.setOwnerName(_tmpOwnerName);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.setAppId(_tmpAppId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _item.setRemotePath(_tmpRemotePath);
        final String _tmpLocalFile;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmpLocalFile = null;
        } else {
          _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _item.setLocalFile(_tmpLocalFile);
        final String _tmpRemoteFileName;
        if (_cursor.isNull(_cursorIndexOfRemoteFileName)) {
          _tmpRemoteFileName = null;
        } else {
          _tmpRemoteFileName = _cursor.getString(_cursorIndexOfRemoteFileName);
        }
        _item.setRemoteFileName(_tmpRemoteFileName);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _item.setDeviceModel(_tmpDeviceModel);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        // mediaType is read back as stored. For rows returned here it is 2, 3 or 4, because the
        // WHERE clause admits nothing else.
        _item.setMediaType(_cursor.getInt(_cursorIndexOfMediaType));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setOsType(_cursor.getInt(_cursorIndexOfOsType));
        _item.setOsVersion(_cursor.getInt(_cursorIndexOfOsVersion));
        _item.setAppVersionCode(_cursor.getInt(_cursorIndexOfAppVersionCode));
        _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        _item.setUsers(StringListConverter.toStringList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
        }
        _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
        _result.add(_item);
      }
      // The list is returned, and only after that do the cursor and statement get cleaned up in
      // finally.
      return _result;
    } finally {
      // The cursor is closed on both success and exception, so it does not outlive the call.
      _cursor.close();
      // Releasing the statement returns it to Room's pool for reuse. It must not be touched after
      // this line.
      _statement.release();
    }
  }

  /**
   * Returns the comment of the given question with the largest createdTime, or null when the
   * question has no comments. Unlike the paging reads, it applies no type or status filter. If
   * several comments share the top createdTime, SQL leaves their order unspecified, so any one of
   * them may be returned.
   */
  @Override
  public ForumCommentT getLatestComment(String questionId) {
    // Every matching row is sorted but only the first is read. The cursor is positioned on that
    // row by moveToFirst below.
    final String _sql = "SELECT * FROM forum_comments where questionId=?  order by createdTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    // This synchronous read runs on the caller's thread, so Room's suspending-transaction check
    // applies here too.
    __db.assertNotSuspendingTransaction();
    // The query is run directly. The cursor is closed and the statement released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfForumCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumCommentId");
      final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUserId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePath");
      final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
      final int _cursorIndexOfRemoteFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
      // The result is assigned in exactly one of the two branches, which is why it can stay final.
      final ForumCommentT _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new ForumCommentT();
        final String _tmpForumCommentId;
        if (_cursor.isNull(_cursorIndexOfForumCommentId)) {
          _tmpForumCommentId = null;
        } else {
          _tmpForumCommentId = _cursor.getString(_cursorIndexOfForumCommentId);
        }
        _result.setForumCommentId(_tmpForumCommentId);
        final String _tmpAdminUserId;
        if (_cursor.isNull(_cursorIndexOfAdminUserId)) {
          _tmpAdminUserId = null;
        } else {
          _tmpAdminUserId = _cursor.getString(_cursorIndexOfAdminUserId);
        }
        _result.setAdminUserId(_tmpAdminUserId);
        final String _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        }
        _result.setQuestionId(_tmpQuestionId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpCreatedName;
        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
          _tmpCreatedName = null;
        } else {
          _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
        }
        _result.setCreatedName(_tmpCreatedName);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final String _tmpOwnerName;
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _tmpOwnerName = null;
        } else {
          _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        }
        _result.setOwnerName(_tmpOwnerName);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.setAppId(_tmpAppId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final String _tmpRemotePath;
        if (_cursor.isNull(_cursorIndexOfRemotePath)) {
          _tmpRemotePath = null;
        } else {
          _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        }
        _result.setRemotePath(_tmpRemotePath);
        final String _tmpLocalFile;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmpLocalFile = null;
        } else {
          _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _result.setLocalFile(_tmpLocalFile);
        final String _tmpRemoteFileName;
        if (_cursor.isNull(_cursorIndexOfRemoteFileName)) {
          _tmpRemoteFileName = null;
        } else {
          _tmpRemoteFileName = _cursor.getString(_cursorIndexOfRemoteFileName);
        }
        _result.setRemoteFileName(_tmpRemoteFileName);
        final String _tmpDeviceModel;
        if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
          _tmpDeviceModel = null;
        } else {
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        }
        _result.setDeviceModel(_tmpDeviceModel);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _result.setAppVersion(_tmpAppVersion);
        // The int and long columns are read with no null checks, as in every other comment reader
        // here.
        _result.setMediaType(_cursor.getInt(_cursorIndexOfMediaType));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setOsType(_cursor.getInt(_cursorIndexOfOsType));
        _result.setOsVersion(_cursor.getInt(_cursorIndexOfOsVersion));
        _result.setAppVersionCode(_cursor.getInt(_cursorIndexOfAppVersionCode));
        _result.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
        _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        _result.setUsers(StringListConverter.toStringList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
        }
        _result.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
      } else {
        // No matching comment exists, so null is returned instead of an empty entity.
        _result = null;
      }
      // The result is returned, and cleanup still follows in finally.
      return _result;
    } finally {
      // The cursor is closed whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData holding one question for each distinct tag, ordered newest first by the
   * stored serverLatestTime text. It is recomputed whenever forum_questions changes while
   * observed.
   */
  @Override
  public LiveData<List<ForumQuestionT>> getQuestionsGroupedByTag() {
    // SELECT * with GROUP BY tag yields one row per tag. SQLite takes the other columns from one
    // of the rows in that group, which need not be the newest. Rows whose tag is NULL fall into a
    // single group.
    final String _sql = "SELECT * FROM forum_questions Group by tag order by serverLatestTime DESC";
    // This query has no placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData runs the callable on a background executor while the LiveData has active
    // observers, and runs it again each time forum_questions is invalidated. The false argument
    // means it runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"forum_questions"}, false, new Callable<List<ForumQuestionT>>() {
      @Override
      public List<ForumQuestionT> call() throws Exception {
        // Each rerun opens a new cursor on the same statement. Every emission is a full new list,
        // not a change set.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePath");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          // A fresh list is built on each run, so a list already delivered to observers is not
          // changed by later reruns.
          final List<ForumQuestionT> _result = new ArrayList<ForumQuestionT>(_cursor.getCount());
          // The rows are read in the query's order. This is the order observers see.
          while(_cursor.moveToNext()) {
            final ForumQuestionT _item;
            _item = new ForumQuestionT();
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            _item.setQuestionId(_tmpQuestionId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            _item.setOwnerName(_tmpOwnerName);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            _item.setAppId(_tmpAppId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item.setNote(_tmpNote);
            final String _tmpRemotePath;
            if (_cursor.isNull(_cursorIndexOfRemotePath)) {
              _tmpRemotePath = null;
            } else {
              _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
            }
            _item.setRemotePath(_tmpRemotePath);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            _item.setDeviceModel(_tmpDeviceModel);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            _item.setAppVersion(_tmpAppVersion);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setOsType(_cursor.getInt(_cursorIndexOfOsType));
            _item.setOsVersion(_cursor.getInt(_cursorIndexOfOsVersion));
            _item.setAppVersionCode(_cursor.getInt(_cursorIndexOfAppVersionCode));
            _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUsers);
            }
            _item.setUsers(StringListConverter.toStringList(_tmp_1));
            _result.add(_item);
          }
          // The new list becomes the LiveData value. Observers receive it on the main thread.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound because later invalidations
          // reuse it.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage collected, because the
      // LiveData may rerun the query at any time until then.
      @Override
      public void finalize() {
        // The statement goes back to Room's pool once nothing can run the query again.
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData for the question with the given questionId. It emits null when no such row
   * exists, and is recomputed whenever forum_questions changes.
   */
  @Override
  public LiveData<ForumQuestionT> getQuestionById(String questionId) {
    // If several rows share the id, only the first one the cursor returns is read.
    final String _sql = "SELECT * FROM forum_questions where questionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    // The callable is registered on forum_questions. A change to any question, not just this one,
    // triggers a rerun and a new emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"forum_questions"}, false, new Callable<ForumQuestionT>() {
      @Override
      public ForumQuestionT call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePath");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          // Assigned once, either as a newly filled entity or as null.
          final ForumQuestionT _result;
          // moveToFirst reports whether any row matched. False means the emitted value is null.
          if(_cursor.moveToFirst()) {
            _result = new ForumQuestionT();
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            _result.setQuestionId(_tmpQuestionId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            _result.setOwnerName(_tmpOwnerName);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _result.setCreatedName(_tmpCreatedName);
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            _result.setAppId(_tmpAppId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _result.setNote(_tmpNote);
            final String _tmpRemotePath;
            if (_cursor.isNull(_cursorIndexOfRemotePath)) {
              _tmpRemotePath = null;
            } else {
              _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
            }
            _result.setRemotePath(_tmpRemotePath);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _result.setTag(_tmpTag);
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            _result.setDeviceModel(_tmpDeviceModel);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            _result.setAppVersion(_tmpAppVersion);
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _result.setType(_cursor.getInt(_cursorIndexOfType));
            _result.setOsType(_cursor.getInt(_cursorIndexOfOsType));
            _result.setOsVersion(_cursor.getInt(_cursorIndexOfOsVersion));
            _result.setAppVersionCode(_cursor.getInt(_cursorIndexOfAppVersionCode));
            _result.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
            _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _result.setServerLatestTime(DateConverters.stringToDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUsers);
            }
            _result.setUsers(StringListConverter.toStringList(_tmp_1));
          } else {
            // Observers should expect null here, for example after deleteAllQuestions empties the
            // table.
            _result = null;
          }
          // A single entity or null becomes the next LiveData value.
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

  /**
   * Returns LiveData of type 2 comments that match all three of ownerId, questionId and userId,
   * newest first by lastUpdateTime. If any argument is null, its equality test fails and the list
   * is empty.
   */
  @Override
  public LiveData<List<ForumCommentT>> getCommentsByOwnerTopicUser(String ownerId, String userId,
      String questionId) {
    // All three filters and type=2 are joined with AND, so a comment must match every one of them.
    final String _sql = "SELECT * FROM forum_comments WHERE (ownerId = ? AND questionId = ? AND userId =? AND type=2)  ORDER BY lastUpdateTime DESC ";
    // The statement needs three arguments, bound once here and reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The SQL asks for ownerId, then questionId, then userId, while the method parameters come in
    // the order ownerId, userId, questionId. The indexes below follow the SQL, so questionId goes
    // to 2 and userId to 3.
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    // questionId is bound to the second placeholder even though it is the method's third
    // parameter.
    _argIndex = 2;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    // userId is bound to the third placeholder, matching the SQL.
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The LiveData watches forum_comments, so inserting or deleting any comment reruns this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"forum_comments"}, false, new Callable<List<ForumCommentT>>() {
      @Override
      public List<ForumCommentT> call() throws Exception {
        // Each rerun reads the whole result again from a new cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfForumCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumCommentId");
          final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUserId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "remotePath");
          final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
          final int _cursorIndexOfRemoteFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFileName");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "osType");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          // The list holds every matching comment. Nothing here pages or limits the count.
          final List<ForumCommentT> _result = new ArrayList<ForumCommentT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ForumCommentT _item;
            _item = new ForumCommentT();
            final String _tmpForumCommentId;
            if (_cursor.isNull(_cursorIndexOfForumCommentId)) {
              _tmpForumCommentId = null;
            } else {
              _tmpForumCommentId = _cursor.getString(_cursorIndexOfForumCommentId);
            }
            _item.setForumCommentId(_tmpForumCommentId);
            final String _tmpAdminUserId;
            if (_cursor.isNull(_cursorIndexOfAdminUserId)) {
              _tmpAdminUserId = null;
            } else {
              _tmpAdminUserId = _cursor.getString(_cursorIndexOfAdminUserId);
            }
            _item.setAdminUserId(_tmpAdminUserId);
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            _item.setQuestionId(_tmpQuestionId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            _item.setOwnerName(_tmpOwnerName);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            _item.setAppId(_tmpAppId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item.setNote(_tmpNote);
            final String _tmpRemotePath;
            if (_cursor.isNull(_cursorIndexOfRemotePath)) {
              _tmpRemotePath = null;
            } else {
              _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
            }
            _item.setRemotePath(_tmpRemotePath);
            final String _tmpLocalFile;
            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
              _tmpLocalFile = null;
            } else {
              _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
            }
            _item.setLocalFile(_tmpLocalFile);
            final String _tmpRemoteFileName;
            if (_cursor.isNull(_cursorIndexOfRemoteFileName)) {
              _tmpRemoteFileName = null;
            } else {
              _tmpRemoteFileName = _cursor.getString(_cursorIndexOfRemoteFileName);
            }
            _item.setRemoteFileName(_tmpRemoteFileName);
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            _item.setDeviceModel(_tmpDeviceModel);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            _item.setAppVersion(_tmpAppVersion);
            _item.setMediaType(_cursor.getInt(_cursorIndexOfMediaType));
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            // type is read back as stored. For rows returned here it is always 2, because of the
            // WHERE clause.
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setOsType(_cursor.getInt(_cursorIndexOfOsType));
            _item.setOsVersion(_cursor.getInt(_cursorIndexOfOsVersion));
            _item.setAppVersionCode(_cursor.getInt(_cursorIndexOfAppVersionCode));
            _item.setCreatedTime(_cursor.getLong(_cursorIndexOfCreatedTime));
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            _item.setUsers(StringListConverter.toStringList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
            _result.add(_item);
          }
          // The full list becomes the next LiveData value.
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

  /**
   * Returns LiveData of per-question tallies over forum_comments, counting only rows whose status
   * is not 0. It is recomputed whenever that table changes.
   */
  @Override
  public LiveData<List<ForumCount>> getCommentCounts() {
    // Each CASE adds 1 for a matching type and 0 otherwise. For example, a question with comments
    // of type 1, 1 and 2, plus one type 1 comment with status 0, gives commentCount 2 and
    // spamCount 1. A question whose only comments have other types still gets a row, with both
    // counts at 0.
    final String _sql = "SELECT questionId,SUM(CASE WHEN type=1 THEN 1 ELSE 0 END) as commentCount,SUM(CASE WHEN type=2 THEN 1 ELSE 0 END) as spamCount FROM forum_comments WHERE status!=0  GROUP BY questionId";
    // No placeholders, so no arguments are bound. The same statement serves every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This registers on forum_comments only, because the tallies never read the question table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"forum_comments"}, false, new Callable<List<ForumCount>>() {
      @Override
      public List<ForumCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // questionId is the grouping key, so it identifies each row. Comments with a NULL
          // questionId are grouped together under a null key.
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          // commentCount and spamCount are the column aliases from the SQL. Renaming an alias
          // there would make this lookup throw.
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfSpamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "spamCount");
          final List<ForumCount> _result = new ArrayList<ForumCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ForumCount _item;
            // ForumCount is filled from only three columns, so any other fields it may have are
            // left at their defaults.
            _item = new ForumCount();
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            _item.setQuestionId(_tmpQuestionId);
            // SUM over at least one row always yields a number here, because every row in a group
            // adds 0 or 1.
            _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            // spamCount is read the same way and counts only type 2 rows.
            _item.setSpamCount(_cursor.getInt(_cursorIndexOfSpamCount));
            _result.add(_item);
          }
          // Questions without any comment of non-zero status do not appear in this list at all.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only once the callable is collected, as in the other
      // LiveData reads.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns Collections.emptyList(), an immutable shared empty list. Callers cannot add to it.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
