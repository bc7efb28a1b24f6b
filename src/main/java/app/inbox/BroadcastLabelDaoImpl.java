/*
 * Stores and reads two SQLite tables, kr_label_file_list and broadcast_list, for the InboxDao
 * interface. It turns LabelFileT and BroadcastT objects into bound statement parameters, and turns
 * cursor rows back into objects. The constructor builds every reusable statement once against the
 * shared RoomDatabase. Each write method then borrows one of those statements, runs it inside a
 * transaction and hands it back. Read methods return either paging factories that load rows in
 * LIMIT/OFFSET pages, or LiveData that re-runs its query whenever the watched table changes. List,
 * file, poll and date fields cross the database boundary as text through the converter classes, so
 * the writer and the reader of a column must use the same converter pair.
 */
package app.inbox;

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
import taskmanager.roomdb.converters.FileInfoConverter;
import taskmanager.roomdb.converters.PollOptionConverter;
import taskmanager.roomdb.converters.StringListConverter;

import privovio.roomdb.tables.BroadcastT;
import privovio.roomdb.tables.LabelFileT;

/**
 * Implements InboxDao over one RoomDatabase. Every field is final and is set once in the
 * constructor, so one instance can be shared across threads. Each SharedSQLiteStatement hands out
 * a fresh statement when its cached one is already in use, so concurrent calls to the same method
 * do not share a binding.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BroadcastLabelDaoImpl implements InboxDao {
  // The database that every adapter, statement and query in this class is bound to. It is also the
  // source of transactions and of the invalidation tracker that refreshes the LiveData and paging
  // results below.
  public final RoomDatabase __db;

  // Writes LabelFileT rows with INSERT OR REPLACE. Only insertLabels uses it.
  public final EntityInsertionAdapter<LabelFileT> __insertionAdapterOfLabelFileT;

  // Writes BroadcastT rows with INSERT OR REPLACE. Only insertBroadcasts uses it.
  public final EntityInsertionAdapter<BroadcastT> __insertionAdapterOfBroadcastT;

  // Rewrites an existing broadcast_list row, matched by campaignId. Only updateBroadcast uses it.
  public final EntityDeletionOrUpdateAdapter<BroadcastT> __updateAdapterOfBroadcastT;

  // Parameterised UPDATE that marks one label read. markLabelRead borrows it and releases it on
  // every call.
  public final SharedSQLiteStatement __preparedStmtOfMarkLabelFileRead;

  // Parameterless UPDATE that marks all unread labels read. Used by markAllLabelsRead.
  public final SharedSQLiteStatement __preparedStmtOfMarkLabelFilesRead;

  // Parameterless DELETE that empties kr_label_file_list. Used by deleteAllLabels.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllLabelFiles;

  // Parameterless DELETE that empties broadcast_list. Used by deleteAllBroadcasts.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllBroadcast;

  // DELETE keyed on campaignId, bound per call by deleteByCampaignId.
  public final SharedSQLiteStatement __preparedStmtOfDeleteBroadcast;

  // Parameterless UPDATE that marks all unread broadcasts read. Used by markAllBroadcastsRead.
  public final SharedSQLiteStatement __preparedStmtOfMarkBroadcastsRead;

  // Builds every adapter and shared statement up front without running any SQL. Each createQuery
  // text is compiled only when its statement is first acquired. All of these objects hold the same
  // __db, so they share its connections, its transaction state and its invalidation tracker.
  public BroadcastLabelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column list and the bind positions below must stay in the same order: position 1 is
    // labelFileId and position 32 is isRead. Under INSERT OR REPLACE, a new row that collides with
    // an existing unique key deletes the old row and writes the new one. Inserting a label that is
    // already stored therefore overwrites every column, including isRead. For example, a stored
    // isRead of 1 becomes 0 if the incoming object carries 0.
    this.__insertionAdapterOfLabelFileT = new EntityInsertionAdapter<LabelFileT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `kr_label_file_list` (`labelFileId`,`createdDate`,`modifiedDate`,`lastUpdateTime`,`ownerId`,`createdName`,`createdBy`,`parentId`,`parentName`,`modifiedBy`,`publishedDate`,`users`,`access`,`department`,`mediaList`,`fileType`,`count`,`status`,`viewType`,`isPublic`,`articleFileType`,`name`,`downUrl`,`thumbUrl`,`serURL`,`des`,`fileName`,`article`,`fileHtml`,`articleUrl`,`serverLatestTime`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelFileT value) {
        // Each reference-typed getter is checked for null and bound with bindNull, because the
        // platform bindString rejects a null value.
        if (value.getLabelFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelFileId());
        }
        final String _tmp;
        // The date is converted to text by DateConverters before binding. A null result, whether
        // from a null date or from the converter, is stored as SQL NULL.
        _tmp = DateConverters.dateToString(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateConverters.dateToString(value.getModifiedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // lastUpdateTime is a primitive long, so it is bound directly with no null branch.
        stmt.bindLong(4, value.getLastUpdateTime());
        if (value.getOwnerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedName());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentId());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getParentName());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModifiedBy());
        }
        if (value.getPublishedDate() == null) {
          stmt.bindNull(11);
        } else {
          // publishedDate is already a String on LabelFileT and is stored unconverted. createdDate
          // and modifiedDate, by contrast, pass through DateConverters.
          stmt.bindString(11, value.getPublishedDate());
        }
        final String _tmp_2;
        // The users, access and department lists are each flattened into one text column by
        // StringListConverter.fromStringList. The readers below rebuild them with
        // StringListConverter.toStringList, so the two directions must stay symmetric.
        _tmp_2 = StringListConverter.fromStringList(value.getUsers());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = StringListConverter.fromStringList(value.getAccess());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = StringListConverter.fromStringList(value.getDepartment());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final String _tmp_5;
        // mediaList is stored as text produced by FileInfoConverter.fromFileInfoList. The label
        // readers decode it with FileInfoConverter.toFileInfoList.
        _tmp_5 = FileInfoConverter.fromFileInfoList(value.getMediaList());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        // Positions 16 to 21 are int fields bound through bindLong. Java widens each int to long,
        // so no value is lost. The readers read them back with getInt.
        stmt.bindLong(16, value.getFileType());
        stmt.bindLong(17, value.getCount());
        stmt.bindLong(18, value.getStatus());
        stmt.bindLong(19, value.getViewType());
        stmt.bindLong(20, value.getIsPublic());
        stmt.bindLong(21, value.getArticleFileType());
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getName());
        }
        if (value.getDownUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDownUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getThumbUrl());
        }
        if (value.getSerURL() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSerURL());
        }
        if (value.getDes() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDes());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFileName());
        }
        if (value.getArticle() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getArticle());
        }
        if (value.getFileHtml() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFileHtml());
        }
        if (value.getArticleUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getArticleUrl());
        }
        final String _tmp_6;
        // serverLatestTime is stored as text from DateConverters. Every paged label query sorts on
        // this text in descending order, so list order follows the string form that dateToString
        // produces.
        _tmp_6 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_6 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_6);
        }
        // isRead is the last column. markLabelRead and markAllLabelsRead later change it to 1 in
        // place without rewriting the other columns.
        stmt.bindLong(32, value.getIsRead());
      }
    };
    // Binds 24 columns in the same order as the column list, with campaignId at 1 and
    // lastUpdateTime at 24. Under INSERT OR REPLACE, reinserting a broadcast whose key already
    // exists replaces the whole row, so the stored isRead takes whatever value the incoming object
    // carries.
    this.__insertionAdapterOfBroadcastT = new EntityInsertionAdapter<BroadcastT>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `broadcast_list` (`campaignId`,`delivery`,`toAdmin`,`status`,`docId`,`ownerId`,`userId`,`createdName`,`createdBy`,`createdDate`,`mssg`,`desig`,`mobileTo`,`groupsTo`,`hierarchyTo`,`adminList`,`files`,`poll`,`serverLatestTime`,`isRead`,`camType`,`count`,`fType`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastT value) {
        if (value.getCampaignId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignId());
        }
        // delivery, toAdmin and status are primitive ints and are bound without null checks.
        stmt.bindLong(2, value.getDelivery());
        stmt.bindLong(3, value.getToAdmin());
        stmt.bindLong(4, value.getStatus());
        if (value.getDocId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedName());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        // createdDate on BroadcastT is a plain String and is stored as given, with no converter.
        // getBroadcastsByUser orders pages by this text.
        if (value.getCreatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDate());
        }
        if (value.getMssg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMssg());
        }
        if (value.getDesig() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDesig());
        }
        final String _tmp;
        // mobileTo, groupsTo, hierarchyTo and adminList are each flattened to text by
        // StringListConverter. hierarchyTo, bound at 15, is the column that getBroadcastsByUser
        // searches with LIKE.
        _tmp = StringListConverter.fromStringList(value.getMobileTo());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = StringListConverter.fromStringList(value.getGroupsTo());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = StringListConverter.fromStringList(value.getHierarchyTo());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = StringListConverter.fromStringList(value.getAdminList());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final String _tmp_4;
        // files uses FileInfoConverter and poll uses PollOptionConverter. The readers must decode
        // these two columns with the matching toFileInfoList and toOptionList.
        _tmp_4 = FileInfoConverter.fromFileInfoList(value.getFiles());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = PollOptionConverter.fromOptionList(value.getPoll());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        final String _tmp_6;
        // serverLatestTime goes through DateConverters on both tables, so the same date text
        // format is shared by broadcast and label rows.
        _tmp_6 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        // The five trailing numeric columns are primitives and are bound directly. lastUpdateTime
        // is a long, and the readers fetch it with getLong.
        stmt.bindLong(20, value.getIsRead());
        stmt.bindLong(21, value.getCamType());
        stmt.bindLong(22, value.getCount());
        stmt.bindLong(23, value.getFType());
        stmt.bindLong(24, value.getLastUpdateTime());
      }
    };
    // Rewrites all 24 columns of the row whose campaignId equals the object's campaignId. The id
    // is bound twice: once as a SET value at 1 and once for the WHERE at 25. If no row has that
    // id, nothing is written and no row is created. OR REPLACE means that a uniqueness conflict
    // caused by the new values deletes the conflicting row instead of failing the update.
    this.__updateAdapterOfBroadcastT = new EntityDeletionOrUpdateAdapter<BroadcastT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `broadcast_list` SET `campaignId` = ?,`delivery` = ?,`toAdmin` = ?,`status` = ?,`docId` = ?,`ownerId` = ?,`userId` = ?,`createdName` = ?,`createdBy` = ?,`createdDate` = ?,`mssg` = ?,`desig` = ?,`mobileTo` = ?,`groupsTo` = ?,`hierarchyTo` = ?,`adminList` = ?,`files` = ?,`poll` = ?,`serverLatestTime` = ?,`isRead` = ?,`camType` = ?,`count` = ?,`fType` = ?,`lastUpdateTime` = ? WHERE `campaignId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastT value) {
        // Positions 1 to 24 mirror the insertion adapter's bind exactly. A column added to the
        // table must be added at the same position in both adapters and in the readers.
        if (value.getCampaignId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCampaignId());
        }
        stmt.bindLong(2, value.getDelivery());
        stmt.bindLong(3, value.getToAdmin());
        stmt.bindLong(4, value.getStatus());
        if (value.getDocId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDocId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedName());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedDate());
        }
        if (value.getMssg() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMssg());
        }
        if (value.getDesig() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDesig());
        }
        final String _tmp;
        _tmp = StringListConverter.fromStringList(value.getMobileTo());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = StringListConverter.fromStringList(value.getGroupsTo());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = StringListConverter.fromStringList(value.getHierarchyTo());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = StringListConverter.fromStringList(value.getAdminList());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = FileInfoConverter.fromFileInfoList(value.getFiles());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = PollOptionConverter.fromOptionList(value.getPoll());
        if (_tmp_5 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        stmt.bindLong(20, value.getIsRead());
        stmt.bindLong(21, value.getCamType());
        stmt.bindLong(22, value.getCount());
        stmt.bindLong(23, value.getFType());
        stmt.bindLong(24, value.getLastUpdateTime());
        // Position 25 feeds WHERE campaignId = ?. A null id binds NULL, and campaignId = NULL is
        // never true in SQL, so such an update changes no row.
        if (value.getCampaignId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCampaignId());
        }
      }
    };
    // Built but never stored; no method uses this update adapter.
    new EntityDeletionOrUpdateAdapter<LabelFileT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `kr_label_file_list` SET `labelFileId` = ?,`createdDate` = ?,`modifiedDate` = ?,`lastUpdateTime` = ?,`ownerId` = ?,`createdName` = ?,`createdBy` = ?,`parentId` = ?,`parentName` = ?,`modifiedBy` = ?,`publishedDate` = ?,`users` = ?,`access` = ?,`department` = ?,`mediaList` = ?,`fileType` = ?,`count` = ?,`status` = ?,`viewType` = ?,`isPublic` = ?,`articleFileType` = ?,`name` = ?,`downUrl` = ?,`thumbUrl` = ?,`serURL` = ?,`des` = ?,`fileName` = ?,`article` = ?,`fileHtml` = ?,`articleUrl` = ?,`serverLatestTime` = ?,`isRead` = ? WHERE `labelFileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelFileT value) {
        if (value.getLabelFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelFileId());
        }
        final String _tmp;
        _tmp = DateConverters.dateToString(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateConverters.dateToString(value.getModifiedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getLastUpdateTime());
        if (value.getOwnerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerId());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedName());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParentId());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getParentName());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModifiedBy());
        }
        if (value.getPublishedDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPublishedDate());
        }
        final String _tmp_2;
        _tmp_2 = StringListConverter.fromStringList(value.getUsers());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = StringListConverter.fromStringList(value.getAccess());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = StringListConverter.fromStringList(value.getDepartment());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = FileInfoConverter.fromFileInfoList(value.getMediaList());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        stmt.bindLong(16, value.getFileType());
        stmt.bindLong(17, value.getCount());
        stmt.bindLong(18, value.getStatus());
        stmt.bindLong(19, value.getViewType());
        stmt.bindLong(20, value.getIsPublic());
        stmt.bindLong(21, value.getArticleFileType());
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getName());
        }
        if (value.getDownUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDownUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getThumbUrl());
        }
        if (value.getSerURL() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSerURL());
        }
        if (value.getDes() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDes());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFileName());
        }
        if (value.getArticle() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getArticle());
        }
        if (value.getFileHtml() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFileHtml());
        }
        if (value.getArticleUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getArticleUrl());
        }
        final String _tmp_6;
        _tmp_6 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_6 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_6);
        }
        stmt.bindLong(32, value.getIsRead());
        if (value.getLabelFileId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLabelFileId());
        }
      }
    };
    // Sets isRead to 1 on the label whose labelFileId markLabelRead binds. Running it on a label
    // that is already read rewrites the same value.
    this.__preparedStmtOfMarkLabelFileRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE kr_label_file_list SET isRead =1 WHERE labelFileId = ?";
        return _query;
      }
    };
    // Has no parameters, so the one compiled statement can be reused by every call without
    // rebinding. Rows whose isRead is not 0 are left untouched.
    this.__preparedStmtOfMarkLabelFilesRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE kr_label_file_list SET isRead = 1 WHERE isRead =0";
        return _query;
      }
    };
    // Removes every row of kr_label_file_list but keeps the table and its schema.
    this.__preparedStmtOfDeleteAllLabelFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  from kr_label_file_list";
        return _query;
      }
    };
    // Removes every row of broadcast_list but keeps the table and its schema.
    this.__preparedStmtOfDeleteAllBroadcast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  from broadcast_list";
        return _query;
      }
    };
    // Built but never stored; no method uses this statement.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM kr_label_file_list WHERE labelFileId = ?";
        return _query;
      }
    };
    // Takes one argument, the campaignId, which deleteByCampaignId binds at position 1.
    this.__preparedStmtOfDeleteBroadcast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM broadcast_list WHERE campaignId = ?";
        return _query;
      }
    };
    // Same pattern as the label version, applied to broadcast_list. Only rows with isRead exactly
    // 0 change.
    this.__preparedStmtOfMarkBroadcastsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE broadcast_list SET isRead = 1 WHERE isRead =0";
        return _query;
      }
    };
  }

  // Returns an empty list. The converter classes in this file are called as static methods, so no
  // converter instance has to be supplied to the database for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the whole list inside one transaction: either every label is stored, or, if any insert
  // throws, endTransaction rolls all of them back. An empty list runs no insert and commits an
  // empty transaction. When two labels in the list share a key, the later one wins, because each
  // INSERT OR REPLACE overwrites the row written before it.
  @Override
  public void insertLabels(final List<LabelFileT> labels) {
    // Throws if the current thread is inside a suspending Room transaction, since this blocking
    // call must not run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLabelFileT.insert(labels);
      // Marking success must come after the last write and before endTransaction. If insert
      // throws, this line is skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction on this thread is closed on both success
      // and failure.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertLabels, applied to broadcast_list. For example, if a stored
  // broadcast has isRead 1 and is inserted again with isRead 0, it ends with isRead 0, because the
  // whole row is replaced.
  @Override
  public void insertBroadcasts(final List<BroadcastT> broadcasts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBroadcastT.insert(broadcasts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update adapter on one broadcast inside a transaction. handle returns the number of
  // rows changed, but the count is discarded, so callers get no signal when the campaignId matched
  // nothing. A broadcast not yet stored is not created here; only insertBroadcasts adds rows.
  @Override
  public void updateBroadcast(final BroadcastT broadcast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBroadcastT.handle(broadcast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Borrows the shared statement, binds the id, executes it in a transaction and returns the
  // statement in finally. For example, markLabelRead("L1") sets isRead to 1 on the row whose
  // labelFileId is "L1", and that write invalidates observers of kr_label_file_list such as
  // getUnreadLabelCount. An unknown id, or null, matches no row and changes nothing.
  @Override
  public void markLabelRead(final String labelId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before beginTransaction. Binding reads no table data, so
    // this is allowed; release, however, must wait until after execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkLabelFileRead.acquire();
    if (labelId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, labelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next call reuse this statement. Without the
      // release, every later acquire would build and compile a new statement.
      __preparedStmtOfMarkLabelFileRead.release(_stmt);
    }
  }

  // Changes every row with isRead 0 to 1 in a single UPDATE. For example, with isRead values 0, 0
  // and 1, two rows change and getUnreadLabelCount next emits 0.
  @Override
  public void markAllLabelsRead() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkLabelFilesRead.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkLabelFilesRead.release(_stmt);
    }
  }

  // Empties kr_label_file_list inside a transaction. Paging sources and LiveData watching that
  // table are invalidated and reload empty results.
  @Override
  public void deleteAllLabels() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLabelFiles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLabelFiles.release(_stmt);
    }
  }

  // Empties broadcast_list inside a transaction. The paging source from getBroadcastsByUser and
  // the LiveData from the broadcast readers then reload empty results.
  @Override
  public void deleteAllBroadcasts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBroadcast.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBroadcast.release(_stmt);
    }
  }

  // Deletes the rows whose campaignId equals the argument. With null, the WHERE compares against
  // NULL, matches nothing, and the table is left as it was.
  @Override
  public void deleteByCampaignId(final String campaignId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBroadcast.acquire();
    if (campaignId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, campaignId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBroadcast.release(_stmt);
    }
  }

  // Marks every unread broadcast read at once. getUnreadBroadcastCount then emits 0, and
  // getBroadcastsUnread emits an empty list.
  @Override
  public void markAllBroadcastsRead() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkBroadcastsRead.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkBroadcastsRead.release(_stmt);
    }
  }

  // Returns a factory of paging sources over broadcasts that have status 1 and whose hierarchyTo
  // text contains userId, ordered by createdDate text, newest first. The query object is acquired
  // and bound once here, and every data source the factory creates reuses that same binding. For
  // example, userId "u7" gives the pattern "%u7%". A null userId makes the pattern NULL, LIKE then
  // yields NULL, and no rows match.
  @Override
  public DataSource.Factory<Integer, BroadcastT> getBroadcastsByUser(final String userId) {
    // The LIKE pattern is assembled in SQL with ||, so the bound value needs no wildcards added in
    // Java. Any % or _ characters inside userId still act as LIKE wildcards.
    final String _sql = "SELECT *  FROM broadcast_list where (status =1 AND hierarchyTo LIKE '%' || ? || '%') ORDER BY createdDate DESC";
    // The second argument is the placeholder count, 1 here, and it must equal the number of ?
    // marks in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The paging library calls create() whenever it needs a fresh source, including after an
    // invalidation. Each call returns a new LimitOffsetDataSource over the same statement.
    return new DataSource.Factory<Integer, BroadcastT>() {
      @Override
      public LimitOffsetDataSource<BroadcastT> create() {
        // LimitOffsetDataSource wraps the query to count rows and to load pages with LIMIT and
        // OFFSET. false keeps those loads outside a transaction. true registers the observer on
        // broadcast_list immediately, so any write to that table invalidates this source.
        return new LimitOffsetDataSource<BroadcastT>(__db, _statement, false, true, "broadcast_list") {
          @Override
          public List<BroadcastT> convertRows(Cursor cursor) {
            final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
            final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(cursor, "delivery");
            final int _cursorIndexOfToAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "toAdmin");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(cursor, "docId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
            final int _cursorIndexOfDesig = CursorUtil.getColumnIndexOrThrow(cursor, "desig");
            final int _cursorIndexOfMobileTo = CursorUtil.getColumnIndexOrThrow(cursor, "mobileTo");
            final int _cursorIndexOfGroupsTo = CursorUtil.getColumnIndexOrThrow(cursor, "groupsTo");
            final int _cursorIndexOfHierarchyTo = CursorUtil.getColumnIndexOrThrow(cursor, "hierarchyTo");
            final int _cursorIndexOfAdminList = CursorUtil.getColumnIndexOrThrow(cursor, "adminList");
            final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(cursor, "files");
            final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(cursor, "poll");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfCamType = CursorUtil.getColumnIndexOrThrow(cursor, "camType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(cursor, "fType");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            // cursor.getCount() sizes the list to the page's row count, so the list never needs to
            // grow while rows are added.
            final List<BroadcastT> _result = new ArrayList<BroadcastT>(cursor.getCount());
            // The cursor starts before its first row, so this loop visits each row of the page
            // exactly once. An empty page returns an empty list.
            while(cursor.moveToNext()) {
              final BroadcastT _item;
              _item = new BroadcastT();
              final String _tmpCampaignId;
              // Nullable text columns are checked with isNull first, so a stored NULL stays null
              // on the object instead of being read as text.
              if (cursor.isNull(_cursorIndexOfCampaignId)) {
                _tmpCampaignId = null;
              } else {
                _tmpCampaignId = cursor.getString(_cursorIndexOfCampaignId);
              }
              _item.setCampaignId(_tmpCampaignId);
              final int _tmpDelivery;
              // delivery, toAdmin and status map to int fields and are read without a null check,
              // matching how insert binds them.
              _tmpDelivery = cursor.getInt(_cursorIndexOfDelivery);
              _item.setDelivery(_tmpDelivery);
              final int _tmpToAdmin;
              _tmpToAdmin = cursor.getInt(_cursorIndexOfToAdmin);
              _item.setToAdmin(_tmpToAdmin);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpDocId;
              if (cursor.isNull(_cursorIndexOfDocId)) {
                _tmpDocId = null;
              } else {
                _tmpDocId = cursor.getString(_cursorIndexOfDocId);
              }
              _item.setDocId(_tmpDocId);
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
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpCreatedDate;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null;
              } else {
                // createdDate is read back as the same plain string that insert stored, with no
                // date conversion.
                _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              }
              _item.setCreatedDate(_tmpCreatedDate);
              final String _tmpMssg;
              if (cursor.isNull(_cursorIndexOfMssg)) {
                _tmpMssg = null;
              } else {
                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
              }
              _item.setMssg(_tmpMssg);
              final String _tmpDesig;
              if (cursor.isNull(_cursorIndexOfDesig)) {
                _tmpDesig = null;
              } else {
                _tmpDesig = cursor.getString(_cursorIndexOfDesig);
              }
              _item.setDesig(_tmpDesig);
              final List<String> _tmpMobileTo;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfMobileTo)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfMobileTo);
              }
              // The list text, or null, is passed to StringListConverter.toStringList, the reverse
              // of the fromStringList call used when binding.
              _tmpMobileTo = StringListConverter.toStringList(_tmp);
              _item.setMobileTo(_tmpMobileTo);
              final List<String> _tmpGroupsTo;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfGroupsTo)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfGroupsTo);
              }
              _tmpGroupsTo = StringListConverter.toStringList(_tmp_1);
              _item.setGroupsTo(_tmpGroupsTo);
              final List<String> _tmpHierarchyTo;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfHierarchyTo)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfHierarchyTo);
              }
              // hierarchyTo is decoded into a list here. The LIKE filter in the query matched
              // against its raw stored text, not against this list.
              _tmpHierarchyTo = StringListConverter.toStringList(_tmp_2);
              _item.setHierarchyTo(_tmpHierarchyTo);
              final List<String> _tmpAdminList;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfAdminList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfAdminList);
              }
              _tmpAdminList = StringListConverter.toStringList(_tmp_3);
              _item.setAdminList(_tmpAdminList);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfFiles)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfFiles);
              }
              // files and poll are decoded with FileInfoConverter and PollOptionConverter, the
              // counterparts of the converters used in the insertion and update binds.
              _item.setFiles(FileInfoConverter.toFileInfoList(_tmp_4));
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfPoll)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfPoll);
              }
              _item.setPoll(PollOptionConverter.toOptionList(_tmp_5));
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime text is turned back into a date by DateConverters.stringToDate.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              final int _tmpCamType;
              _tmpCamType = cursor.getInt(_cursorIndexOfCamType);
              _item.setCamType(_tmpCamType);
              final int _tmpCount;
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final int _tmpFType;
              _tmpFType = cursor.getInt(_cursorIndexOfFType);
              _item.setFType(_tmpFType);
              final long _tmpLastUpdateTime;
              // lastUpdateTime is read with getLong because the field is a long; getInt would cut
              // off values outside the int range.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              // Items are appended in cursor order, which preserves the ORDER BY createdDate DESC
              // order within the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages labels whose parentId equals the argument, ordered by serverLatestTime text, newest
  // first. Unlike getLabelsByViewType, this query has no status filter, so labels of every status
  // are listed. A null parentId binds NULL, parentId = NULL matches no row, and the result is
  // empty.
  @Override
  public DataSource.Factory<Integer, LabelFileT> getLabelsByParent(final String parentId) {
    final String _sql = "SELECT *  FROM kr_label_file_list where parentId =? ORDER BY serverLatestTime DESC";
    // One placeholder, parentId. The RoomSQLiteQuery stays bound for as long as the factory is in
    // use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (parentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, parentId);
    }
    return new DataSource.Factory<Integer, LabelFileT>() {
      @Override
      public LimitOffsetDataSource<LabelFileT> create() {
        // The source observes kr_label_file_list, so inserts, read-marks and deletes on labels
        // invalidate the loaded pages.
        return new LimitOffsetDataSource<LabelFileT>(__db, _statement, false, true, "kr_label_file_list") {
          @Override
          public List<LabelFileT> convertRows(Cursor cursor) {
            final int _cursorIndexOfLabelFileId = CursorUtil.getColumnIndexOrThrow(cursor, "labelFileId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(cursor, "publishedDate");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(cursor, "access");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(cursor, "department");
            final int _cursorIndexOfMediaList = CursorUtil.getColumnIndexOrThrow(cursor, "mediaList");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfArticleFileType = CursorUtil.getColumnIndexOrThrow(cursor, "articleFileType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfDownUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downUrl");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            final int _cursorIndexOfSerURL = CursorUtil.getColumnIndexOrThrow(cursor, "serURL");
            final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(cursor, "des");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(cursor, "article");
            final int _cursorIndexOfFileHtml = CursorUtil.getColumnIndexOrThrow(cursor, "fileHtml");
            final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(cursor, "articleUrl");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            // The list is presized from the page's row count before the loop fills it.
            final List<LabelFileT> _result = new ArrayList<LabelFileT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final LabelFileT _item;
              _item = new LabelFileT();
              final String _tmpLabelFileId;
              if (cursor.isNull(_cursorIndexOfLabelFileId)) {
                _tmpLabelFileId = null;
              } else {
                _tmpLabelFileId = cursor.getString(_cursorIndexOfLabelFileId);
              }
              _item.setLabelFileId(_tmpLabelFileId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfCreatedDate);
              }
              // createdDate and modifiedDate come back as text and pass through
              // DateConverters.stringToDate, the inverse of the dateToString call in the insertion
              // bind.
              _item.setCreatedDate(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(DateConverters.stringToDate(_tmp_1));
              final long _tmpLastUpdateTime;
              // lastUpdateTime is the only long column in this table, so it is read with getLong.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpPublishedDate;
              if (cursor.isNull(_cursorIndexOfPublishedDate)) {
                _tmpPublishedDate = null;
              } else {
                _tmpPublishedDate = cursor.getString(_cursorIndexOfPublishedDate);
              }
              // publishedDate stays a plain string, as it was stored.
              _item.setPublishedDate(_tmpPublishedDate);
              final List<String> _tmpUsers;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfUsers);
              }
              // users, access and department are rebuilt from text with StringListConverter,
              // matching fromStringList on the write side.
              _tmpUsers = StringListConverter.toStringList(_tmp_2);
              _item.setUsers(_tmpUsers);
              final List<String> _tmpAccess;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfAccess)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfAccess);
              }
              _tmpAccess = StringListConverter.toStringList(_tmp_3);
              _item.setAccess(_tmpAccess);
              final List<String> _tmpDepartment;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfDepartment)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfDepartment);
              }
              _tmpDepartment = StringListConverter.toStringList(_tmp_4);
              _item.setDepartment(_tmpDepartment);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfMediaList)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfMediaList);
              }
              // mediaList is decoded with FileInfoConverter.toFileInfoList.
              _item.setMediaList(FileInfoConverter.toFileInfoList(_tmp_5));
              final int _tmpFileType;
              // fileType through articleFileType are six int columns read in the same order the
              // insert bound them, at positions 16 to 21.
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final int _tmpCount;
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpViewType;
              _tmpViewType = cursor.getInt(_cursorIndexOfViewType);
              _item.setViewType(_tmpViewType);
              final int _tmpIsPublic;
              _tmpIsPublic = cursor.getInt(_cursorIndexOfIsPublic);
              _item.setIsPublic(_tmpIsPublic);
              final int _tmpArticleFileType;
              _tmpArticleFileType = cursor.getInt(_cursorIndexOfArticleFileType);
              _item.setArticleFileType(_tmpArticleFileType);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpDownUrl;
              if (cursor.isNull(_cursorIndexOfDownUrl)) {
                _tmpDownUrl = null;
              } else {
                _tmpDownUrl = cursor.getString(_cursorIndexOfDownUrl);
              }
              _item.setDownUrl(_tmpDownUrl);
              final String _tmpThumbUrl;
              if (cursor.isNull(_cursorIndexOfThumbUrl)) {
                _tmpThumbUrl = null;
              } else {
                _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
              }
              _item.setThumbUrl(_tmpThumbUrl);
              final String _tmpSerURL;
              if (cursor.isNull(_cursorIndexOfSerURL)) {
                _tmpSerURL = null;
              } else {
                _tmpSerURL = cursor.getString(_cursorIndexOfSerURL);
              }
              _item.setSerURL(_tmpSerURL);
              final String _tmpDes;
              if (cursor.isNull(_cursorIndexOfDes)) {
                _tmpDes = null;
              } else {
                _tmpDes = cursor.getString(_cursorIndexOfDes);
              }
              _item.setDes(_tmpDes);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final String _tmpArticle;
              if (cursor.isNull(_cursorIndexOfArticle)) {
                _tmpArticle = null;
              } else {
                _tmpArticle = cursor.getString(_cursorIndexOfArticle);
              }
              _item.setArticle(_tmpArticle);
              final String _tmpFileHtml;
              if (cursor.isNull(_cursorIndexOfFileHtml)) {
                _tmpFileHtml = null;
              } else {
                _tmpFileHtml = cursor.getString(_cursorIndexOfFileHtml);
              }
              _item.setFileHtml(_tmpFileHtml);
              final String _tmpArticleUrl;
              if (cursor.isNull(_cursorIndexOfArticleUrl)) {
                _tmpArticleUrl = null;
              } else {
                _tmpArticleUrl = cursor.getString(_cursorIndexOfArticleUrl);
              }
              _item.setArticleUrl(_tmpArticleUrl);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is decoded from the same text the query sorted on.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              // Rows are appended in ORDER BY serverLatestTime DESC order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages labels with the given viewType and status 1, ordered by serverLatestTime text, newest
  // first. viewType is a primitive int bound with bindLong, so there is no null case. For example,
  // getLabelsByViewType(2) lists rows whose viewType is 2 and whose status is 1, and skips
  // viewType 2 rows with any other status.
  @Override
  public DataSource.Factory<Integer, LabelFileT> getLabelsByViewType(final int viewType) {
    final String _sql = "SELECT *  FROM kr_label_file_list where viewType =? AND status =1 ORDER BY serverLatestTime DESC";
    // One placeholder, filled with viewType. The status value 1 is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, viewType);
    return new DataSource.Factory<Integer, LabelFileT>() {
      @Override
      public LimitOffsetDataSource<LabelFileT> create() {
        // Observes kr_label_file_list, the only table the query reads.
        return new LimitOffsetDataSource<LabelFileT>(__db, _statement, false, true, "kr_label_file_list") {
          @Override
          public List<LabelFileT> convertRows(Cursor cursor) {
            final int _cursorIndexOfLabelFileId = CursorUtil.getColumnIndexOrThrow(cursor, "labelFileId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(cursor, "publishedDate");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(cursor, "access");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(cursor, "department");
            final int _cursorIndexOfMediaList = CursorUtil.getColumnIndexOrThrow(cursor, "mediaList");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfArticleFileType = CursorUtil.getColumnIndexOrThrow(cursor, "articleFileType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfDownUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downUrl");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            final int _cursorIndexOfSerURL = CursorUtil.getColumnIndexOrThrow(cursor, "serURL");
            final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(cursor, "des");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(cursor, "article");
            final int _cursorIndexOfFileHtml = CursorUtil.getColumnIndexOrThrow(cursor, "fileHtml");
            final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(cursor, "articleUrl");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            // Sized to the number of rows in this page.
            final List<LabelFileT> _result = new ArrayList<LabelFileT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final LabelFileT _item;
              _item = new LabelFileT();
              final String _tmpLabelFileId;
              if (cursor.isNull(_cursorIndexOfLabelFileId)) {
                _tmpLabelFileId = null;
              } else {
                _tmpLabelFileId = cursor.getString(_cursorIndexOfLabelFileId);
              }
              _item.setLabelFileId(_tmpLabelFileId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfCreatedDate);
              }
              // createdDate is decoded through DateConverters, as in the other label readers.
              _item.setCreatedDate(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(DateConverters.stringToDate(_tmp_1));
              final long _tmpLastUpdateTime;
              // Read as long, matching the bindLong used at insert position 4.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpPublishedDate;
              if (cursor.isNull(_cursorIndexOfPublishedDate)) {
                _tmpPublishedDate = null;
              } else {
                _tmpPublishedDate = cursor.getString(_cursorIndexOfPublishedDate);
              }
              _item.setPublishedDate(_tmpPublishedDate);
              final List<String> _tmpUsers;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfUsers);
              }
              // users is rebuilt by StringListConverter; access and department follow the same
              // pattern.
              _tmpUsers = StringListConverter.toStringList(_tmp_2);
              _item.setUsers(_tmpUsers);
              final List<String> _tmpAccess;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfAccess)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfAccess);
              }
              _tmpAccess = StringListConverter.toStringList(_tmp_3);
              _item.setAccess(_tmpAccess);
              final List<String> _tmpDepartment;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfDepartment)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfDepartment);
              }
              _tmpDepartment = StringListConverter.toStringList(_tmp_4);
              _item.setDepartment(_tmpDepartment);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfMediaList)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfMediaList);
              }
              // mediaList is decoded by FileInfoConverter.
              _item.setMediaList(FileInfoConverter.toFileInfoList(_tmp_5));
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final int _tmpCount;
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpViewType;
              // viewType is read back even though the query already fixed its value, so every
              // LabelFileT is fully populated.
              _tmpViewType = cursor.getInt(_cursorIndexOfViewType);
              _item.setViewType(_tmpViewType);
              final int _tmpIsPublic;
              _tmpIsPublic = cursor.getInt(_cursorIndexOfIsPublic);
              _item.setIsPublic(_tmpIsPublic);
              final int _tmpArticleFileType;
              _tmpArticleFileType = cursor.getInt(_cursorIndexOfArticleFileType);
              _item.setArticleFileType(_tmpArticleFileType);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpDownUrl;
              if (cursor.isNull(_cursorIndexOfDownUrl)) {
                _tmpDownUrl = null;
              } else {
                _tmpDownUrl = cursor.getString(_cursorIndexOfDownUrl);
              }
              _item.setDownUrl(_tmpDownUrl);
              final String _tmpThumbUrl;
              if (cursor.isNull(_cursorIndexOfThumbUrl)) {
                _tmpThumbUrl = null;
              } else {
                _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
              }
              _item.setThumbUrl(_tmpThumbUrl);
              final String _tmpSerURL;
              if (cursor.isNull(_cursorIndexOfSerURL)) {
                _tmpSerURL = null;
              } else {
                _tmpSerURL = cursor.getString(_cursorIndexOfSerURL);
              }
              _item.setSerURL(_tmpSerURL);
              final String _tmpDes;
              if (cursor.isNull(_cursorIndexOfDes)) {
                _tmpDes = null;
              } else {
                _tmpDes = cursor.getString(_cursorIndexOfDes);
              }
              _item.setDes(_tmpDes);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final String _tmpArticle;
              if (cursor.isNull(_cursorIndexOfArticle)) {
                _tmpArticle = null;
              } else {
                _tmpArticle = cursor.getString(_cursorIndexOfArticle);
              }
              _item.setArticle(_tmpArticle);
              final String _tmpFileHtml;
              if (cursor.isNull(_cursorIndexOfFileHtml)) {
                _tmpFileHtml = null;
              } else {
                _tmpFileHtml = cursor.getString(_cursorIndexOfFileHtml);
              }
              _item.setFileHtml(_tmpFileHtml);
              final String _tmpArticleUrl;
              if (cursor.isNull(_cursorIndexOfArticleUrl)) {
                _tmpArticleUrl = null;
              } else {
                _tmpArticleUrl = cursor.getString(_cursorIndexOfArticleUrl);
              }
              _item.setArticleUrl(_tmpArticleUrl);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is decoded from its stored text.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              // Rows are appended in the query's descending serverLatestTime order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages labels under one parentId whose name contains the query text, newest first. For example,
  // parentId "P" and query "rep" give the pattern "%rep%". SQLite LIKE matches ASCII letters
  // case-insensitively by default, so names "Report" and "prep" both match. An empty query gives
  // "%%", which matches every non-null name in that parent. A null query yields NULL and matches
  // nothing.
  @Override
  public DataSource.Factory<Integer, LabelFileT> searchLabelsInParent(final String parentId,
      final String query) {
    final String _sql = "SELECT *  FROM kr_label_file_list where parentId =? AND name LIKE '%' || ? || '%' ORDER BY serverLatestTime DESC";
    // Two placeholders: parentId is bound at 1 and query at 2, in the order they appear in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (parentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, parentId);
    }
    if (query == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, query);
    }
    return new DataSource.Factory<Integer, LabelFileT>() {
      @Override
      public LimitOffsetDataSource<LabelFileT> create() {
        // Observes kr_label_file_list, so renaming or inserting a label refreshes the search
        // results.
        return new LimitOffsetDataSource<LabelFileT>(__db, _statement, false, true, "kr_label_file_list") {
          @Override
          public List<LabelFileT> convertRows(Cursor cursor) {
            final int _cursorIndexOfLabelFileId = CursorUtil.getColumnIndexOrThrow(cursor, "labelFileId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(cursor, "publishedDate");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(cursor, "access");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(cursor, "department");
            final int _cursorIndexOfMediaList = CursorUtil.getColumnIndexOrThrow(cursor, "mediaList");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfArticleFileType = CursorUtil.getColumnIndexOrThrow(cursor, "articleFileType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfDownUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downUrl");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            final int _cursorIndexOfSerURL = CursorUtil.getColumnIndexOrThrow(cursor, "serURL");
            final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(cursor, "des");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(cursor, "article");
            final int _cursorIndexOfFileHtml = CursorUtil.getColumnIndexOrThrow(cursor, "fileHtml");
            final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(cursor, "articleUrl");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            // Presized from the page's row count.
            final List<LabelFileT> _result = new ArrayList<LabelFileT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final LabelFileT _item;
              _item = new LabelFileT();
              final String _tmpLabelFileId;
              if (cursor.isNull(_cursorIndexOfLabelFileId)) {
                _tmpLabelFileId = null;
              } else {
                _tmpLabelFileId = cursor.getString(_cursorIndexOfLabelFileId);
              }
              _item.setLabelFileId(_tmpLabelFileId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfCreatedDate);
              }
              // createdDate is decoded from text by DateConverters.
              _item.setCreatedDate(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(DateConverters.stringToDate(_tmp_1));
              final long _tmpLastUpdateTime;
              // lastUpdateTime is read as a long.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpPublishedDate;
              if (cursor.isNull(_cursorIndexOfPublishedDate)) {
                _tmpPublishedDate = null;
              } else {
                _tmpPublishedDate = cursor.getString(_cursorIndexOfPublishedDate);
              }
              _item.setPublishedDate(_tmpPublishedDate);
              final List<String> _tmpUsers;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfUsers);
              }
              // The users text is decoded back into a list.
              _tmpUsers = StringListConverter.toStringList(_tmp_2);
              _item.setUsers(_tmpUsers);
              final List<String> _tmpAccess;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfAccess)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfAccess);
              }
              _tmpAccess = StringListConverter.toStringList(_tmp_3);
              _item.setAccess(_tmpAccess);
              final List<String> _tmpDepartment;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfDepartment)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfDepartment);
              }
              _tmpDepartment = StringListConverter.toStringList(_tmp_4);
              _item.setDepartment(_tmpDepartment);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfMediaList)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfMediaList);
              }
              // mediaList is decoded by FileInfoConverter.
              _item.setMediaList(FileInfoConverter.toFileInfoList(_tmp_5));
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final int _tmpCount;
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpViewType;
              _tmpViewType = cursor.getInt(_cursorIndexOfViewType);
              _item.setViewType(_tmpViewType);
              final int _tmpIsPublic;
              _tmpIsPublic = cursor.getInt(_cursorIndexOfIsPublic);
              _item.setIsPublic(_tmpIsPublic);
              final int _tmpArticleFileType;
              _tmpArticleFileType = cursor.getInt(_cursorIndexOfArticleFileType);
              _item.setArticleFileType(_tmpArticleFileType);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              // name is the column the LIKE filter matched. A row whose name is NULL never reaches
              // this point, because NULL LIKE anything is not true.
              _item.setName(_tmpName);
              final String _tmpDownUrl;
              if (cursor.isNull(_cursorIndexOfDownUrl)) {
                _tmpDownUrl = null;
              } else {
                _tmpDownUrl = cursor.getString(_cursorIndexOfDownUrl);
              }
              _item.setDownUrl(_tmpDownUrl);
              final String _tmpThumbUrl;
              if (cursor.isNull(_cursorIndexOfThumbUrl)) {
                _tmpThumbUrl = null;
              } else {
                _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
              }
              _item.setThumbUrl(_tmpThumbUrl);
              final String _tmpSerURL;
              if (cursor.isNull(_cursorIndexOfSerURL)) {
                _tmpSerURL = null;
              } else {
                _tmpSerURL = cursor.getString(_cursorIndexOfSerURL);
              }
              _item.setSerURL(_tmpSerURL);
              final String _tmpDes;
              if (cursor.isNull(_cursorIndexOfDes)) {
                _tmpDes = null;
              } else {
                _tmpDes = cursor.getString(_cursorIndexOfDes);
              }
              _item.setDes(_tmpDes);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final String _tmpArticle;
              if (cursor.isNull(_cursorIndexOfArticle)) {
                _tmpArticle = null;
              } else {
                _tmpArticle = cursor.getString(_cursorIndexOfArticle);
              }
              _item.setArticle(_tmpArticle);
              final String _tmpFileHtml;
              if (cursor.isNull(_cursorIndexOfFileHtml)) {
                _tmpFileHtml = null;
              } else {
                _tmpFileHtml = cursor.getString(_cursorIndexOfFileHtml);
              }
              _item.setFileHtml(_tmpFileHtml);
              final String _tmpArticleUrl;
              if (cursor.isNull(_cursorIndexOfArticleUrl)) {
                _tmpArticleUrl = null;
              } else {
                _tmpArticleUrl = cursor.getString(_cursorIndexOfArticleUrl);
              }
              _item.setArticleUrl(_tmpArticleUrl);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is decoded from its stored text.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              // Rows are appended in descending serverLatestTime order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Combines the filter of getLabelsByViewType (matching viewType and status 1) with the name
  // search of searchLabelsInParent. For example, viewType 3 and query "" match every status-1
  // label of viewType 3 that has a non-null name. A null query matches nothing.
  @Override
  public DataSource.Factory<Integer, LabelFileT> searchLabelsByType(final int viewType,
      final String query) {
    final String _sql = "SELECT *  FROM kr_label_file_list where viewType =? AND status =1 AND name LIKE '%' || ? || '%' ORDER BY serverLatestTime DESC";
    // Two placeholders: viewType is bound as a long at 1, and the search text is bound at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, viewType);
    if (query == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, query);
    }
    return new DataSource.Factory<Integer, LabelFileT>() {
      @Override
      public LimitOffsetDataSource<LabelFileT> create() {
        // Observes kr_label_file_list, as the other label paging sources do.
        return new LimitOffsetDataSource<LabelFileT>(__db, _statement, false, true, "kr_label_file_list") {
          @Override
          public List<LabelFileT> convertRows(Cursor cursor) {
            final int _cursorIndexOfLabelFileId = CursorUtil.getColumnIndexOrThrow(cursor, "labelFileId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(cursor, "publishedDate");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(cursor, "access");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(cursor, "department");
            final int _cursorIndexOfMediaList = CursorUtil.getColumnIndexOrThrow(cursor, "mediaList");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(cursor, "viewType");
            final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(cursor, "isPublic");
            final int _cursorIndexOfArticleFileType = CursorUtil.getColumnIndexOrThrow(cursor, "articleFileType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfDownUrl = CursorUtil.getColumnIndexOrThrow(cursor, "downUrl");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            final int _cursorIndexOfSerURL = CursorUtil.getColumnIndexOrThrow(cursor, "serURL");
            final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(cursor, "des");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(cursor, "article");
            final int _cursorIndexOfFileHtml = CursorUtil.getColumnIndexOrThrow(cursor, "fileHtml");
            final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(cursor, "articleUrl");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            // Presized from the page's row count.
            final List<LabelFileT> _result = new ArrayList<LabelFileT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final LabelFileT _item;
              _item = new LabelFileT();
              final String _tmpLabelFileId;
              if (cursor.isNull(_cursorIndexOfLabelFileId)) {
                _tmpLabelFileId = null;
              } else {
                _tmpLabelFileId = cursor.getString(_cursorIndexOfLabelFileId);
              }
              _item.setLabelFileId(_tmpLabelFileId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfCreatedDate);
              }
              // createdDate is decoded by DateConverters.
              _item.setCreatedDate(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(DateConverters.stringToDate(_tmp_1));
              final long _tmpLastUpdateTime;
              // lastUpdateTime is read as a long.
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentName;
              if (cursor.isNull(_cursorIndexOfParentName)) {
                _tmpParentName = null;
              } else {
                _tmpParentName = cursor.getString(_cursorIndexOfParentName);
              }
              _item.setParentName(_tmpParentName);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpPublishedDate;
              if (cursor.isNull(_cursorIndexOfPublishedDate)) {
                _tmpPublishedDate = null;
              } else {
                _tmpPublishedDate = cursor.getString(_cursorIndexOfPublishedDate);
              }
              _item.setPublishedDate(_tmpPublishedDate);
              final List<String> _tmpUsers;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfUsers);
              }
              // The users text is decoded back into a list.
              _tmpUsers = StringListConverter.toStringList(_tmp_2);
              _item.setUsers(_tmpUsers);
              final List<String> _tmpAccess;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfAccess)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfAccess);
              }
              _tmpAccess = StringListConverter.toStringList(_tmp_3);
              _item.setAccess(_tmpAccess);
              final List<String> _tmpDepartment;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfDepartment)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfDepartment);
              }
              _tmpDepartment = StringListConverter.toStringList(_tmp_4);
              _item.setDepartment(_tmpDepartment);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfMediaList)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfMediaList);
              }
              // mediaList is decoded by FileInfoConverter.
              _item.setMediaList(FileInfoConverter.toFileInfoList(_tmp_5));
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final int _tmpCount;
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final int _tmpViewType;
              _tmpViewType = cursor.getInt(_cursorIndexOfViewType);
              _item.setViewType(_tmpViewType);
              final int _tmpIsPublic;
              _tmpIsPublic = cursor.getInt(_cursorIndexOfIsPublic);
              _item.setIsPublic(_tmpIsPublic);
              final int _tmpArticleFileType;
              _tmpArticleFileType = cursor.getInt(_cursorIndexOfArticleFileType);
              _item.setArticleFileType(_tmpArticleFileType);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpDownUrl;
              if (cursor.isNull(_cursorIndexOfDownUrl)) {
                _tmpDownUrl = null;
              } else {
                _tmpDownUrl = cursor.getString(_cursorIndexOfDownUrl);
              }
              _item.setDownUrl(_tmpDownUrl);
              final String _tmpThumbUrl;
              if (cursor.isNull(_cursorIndexOfThumbUrl)) {
                _tmpThumbUrl = null;
              } else {
                _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
              }
              _item.setThumbUrl(_tmpThumbUrl);
              final String _tmpSerURL;
              if (cursor.isNull(_cursorIndexOfSerURL)) {
                _tmpSerURL = null;
              } else {
                _tmpSerURL = cursor.getString(_cursorIndexOfSerURL);
              }
              _item.setSerURL(_tmpSerURL);
              final String _tmpDes;
              if (cursor.isNull(_cursorIndexOfDes)) {
                _tmpDes = null;
              } else {
                _tmpDes = cursor.getString(_cursorIndexOfDes);
              }
              _item.setDes(_tmpDes);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
              final String _tmpArticle;
              if (cursor.isNull(_cursorIndexOfArticle)) {
                _tmpArticle = null;
              } else {
                _tmpArticle = cursor.getString(_cursorIndexOfArticle);
              }
              _item.setArticle(_tmpArticle);
              final String _tmpFileHtml;
              if (cursor.isNull(_cursorIndexOfFileHtml)) {
                _tmpFileHtml = null;
              } else {
                _tmpFileHtml = cursor.getString(_cursorIndexOfFileHtml);
              }
              _item.setFileHtml(_tmpFileHtml);
              final String _tmpArticleUrl;
              if (cursor.isNull(_cursorIndexOfArticleUrl)) {
                _tmpArticleUrl = null;
              } else {
                _tmpArticleUrl = cursor.getString(_cursorIndexOfArticleUrl);
              }
              _item.setArticleUrl(_tmpArticleUrl);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is decoded from its stored text.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              // Rows are appended in descending serverLatestTime order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns LiveData that holds the label with this id, or null when none exists. The query runs
  // when the LiveData becomes active and again whenever kr_label_file_list changes, so an observer
  // sees updates such as markLabelRead setting isRead to 1. A null labelId binds NULL, and the
  // result is always null.
  @Override
  public LiveData<LabelFileT> getLabelById(final String labelId) {
    final String _sql = "SELECT * FROM kr_label_file_list where labelFileId =?";
    // The query is acquired once and kept for the whole life of the LiveData, because the callable
    // re-runs it on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (labelId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, labelId);
    }
    // Watches kr_label_file_list. false means the query is not wrapped in a transaction. Room runs
    // the callable on its query executor, not on the calling thread.
    return __db.getInvalidationTracker().createLiveData(new String[] {"kr_label_file_list"}, false, new Callable<LabelFileT>() {
      @Override
      public LabelFileT call() {
        // maybeCopy is false and there is no cancellation signal. The cursor is read directly and
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLabelFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelFileId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(_cursor, "parentName");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfPublishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedDate");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfMediaList = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaList");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
          final int _cursorIndexOfArticleFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "articleFileType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downUrl");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfSerURL = CursorUtil.getColumnIndexOrThrow(_cursor, "serURL");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
          final int _cursorIndexOfFileHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "fileHtml");
          final int _cursorIndexOfArticleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "articleUrl");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final LabelFileT _result;
          // moveToFirst reads only the first row. Any further rows with the same id are ignored,
          // and when there is no row the result is null.
          if(_cursor.moveToFirst()) {
            _result = new LabelFileT();
            final String _tmpLabelFileId;
            if (_cursor.isNull(_cursorIndexOfLabelFileId)) {
              _tmpLabelFileId = null;
            } else {
              _tmpLabelFileId = _cursor.getString(_cursorIndexOfLabelFileId);
            }
            _result.setLabelFileId(_tmpLabelFileId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            _result.setCreatedDate(DateConverters.stringToDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            _result.setModifiedDate(DateConverters.stringToDate(_tmp_1));
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _result.setLastUpdateTime(_tmpLastUpdateTime);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _result.setCreatedName(_tmpCreatedName);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _result.setCreatedBy(_tmpCreatedBy);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _result.setParentId(_tmpParentId);
            final String _tmpParentName;
            if (_cursor.isNull(_cursorIndexOfParentName)) {
              _tmpParentName = null;
            } else {
              _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
            }
            _result.setParentName(_tmpParentName);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _result.setModifiedBy(_tmpModifiedBy);
            final String _tmpPublishedDate;
            if (_cursor.isNull(_cursorIndexOfPublishedDate)) {
              _tmpPublishedDate = null;
            } else {
              _tmpPublishedDate = _cursor.getString(_cursorIndexOfPublishedDate);
            }
            _result.setPublishedDate(_tmpPublishedDate);
            final List<String> _tmpUsers;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUsers);
            }
            _tmpUsers = StringListConverter.toStringList(_tmp_2);
            _result.setUsers(_tmpUsers);
            final List<String> _tmpAccess;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAccess)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAccess);
            }
            _tmpAccess = StringListConverter.toStringList(_tmp_3);
            _result.setAccess(_tmpAccess);
            final List<String> _tmpDepartment;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDepartment);
            }
            _tmpDepartment = StringListConverter.toStringList(_tmp_4);
            _result.setDepartment(_tmpDepartment);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMediaList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMediaList);
            }
            _result.setMediaList(FileInfoConverter.toFileInfoList(_tmp_5));
            final int _tmpFileType;
            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
            _result.setFileType(_tmpFileType);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result.setCount(_tmpCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmpViewType;
            _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
            _result.setViewType(_tmpViewType);
            final int _tmpIsPublic;
            _tmpIsPublic = _cursor.getInt(_cursorIndexOfIsPublic);
            _result.setIsPublic(_tmpIsPublic);
            final int _tmpArticleFileType;
            _tmpArticleFileType = _cursor.getInt(_cursorIndexOfArticleFileType);
            _result.setArticleFileType(_tmpArticleFileType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpDownUrl;
            if (_cursor.isNull(_cursorIndexOfDownUrl)) {
              _tmpDownUrl = null;
            } else {
              _tmpDownUrl = _cursor.getString(_cursorIndexOfDownUrl);
            }
            _result.setDownUrl(_tmpDownUrl);
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            _result.setThumbUrl(_tmpThumbUrl);
            final String _tmpSerURL;
            if (_cursor.isNull(_cursorIndexOfSerURL)) {
              _tmpSerURL = null;
            } else {
              _tmpSerURL = _cursor.getString(_cursorIndexOfSerURL);
            }
            _result.setSerURL(_tmpSerURL);
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            _result.setDes(_tmpDes);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _result.setFileName(_tmpFileName);
            final String _tmpArticle;
            if (_cursor.isNull(_cursorIndexOfArticle)) {
              _tmpArticle = null;
            } else {
              _tmpArticle = _cursor.getString(_cursorIndexOfArticle);
            }
            _result.setArticle(_tmpArticle);
            final String _tmpFileHtml;
            if (_cursor.isNull(_cursorIndexOfFileHtml)) {
              _tmpFileHtml = null;
            } else {
              _tmpFileHtml = _cursor.getString(_cursorIndexOfFileHtml);
            }
            _result.setFileHtml(_tmpFileHtml);
            final String _tmpArticleUrl;
            if (_cursor.isNull(_cursorIndexOfArticleUrl)) {
              _tmpArticleUrl = null;
            } else {
              _tmpArticleUrl = _cursor.getString(_cursorIndexOfArticleUrl);
            }
            _result.setArticleUrl(_tmpArticleUrl);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is decoded from its stored text.
            _result.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _result.setIsRead(_tmpIsRead);
          } else {
            // No matching row, so the LiveData emits null rather than an empty object.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or a converter throws part way through.
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected and returns the pooled RoomSQLiteQuery to
      // Room's pool. The query stays unreleased for as long as the LiveData can re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits how many labels have isRead 0, recomputed after every change to kr_label_file_list.
  // COUNT(isRead) counts non-null isRead values, and the WHERE already requires 0, so the result
  // equals the number of unread rows. For example, rows with isRead 0, 1 and 0 give 2. An empty
  // table gives 0, not null, because an aggregate with no GROUP BY still returns one row.
  @Override
  public LiveData<Integer> getUnreadLabelCount() {
    final String _sql = "SELECT COUNT(isRead) FROM kr_label_file_list where isRead =0";
    // Zero placeholders; the filter value 0 is fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"kr_label_file_list"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the lone COUNT value. It is read by position because it has no entity
            // column name.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Reached only when the cursor has no row, which this aggregate query does not
            // produce.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same counting logic as getUnreadLabelCount, over broadcast_list. For example, after
  // markAllBroadcastsRead it emits 0, and after inserting two broadcasts with isRead 0 it emits 2.
  @Override
  public LiveData<Integer> getUnreadBroadcastCount() {
    final String _sql = "SELECT COUNT(isRead) FROM broadcast_list where isRead =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches broadcast_list only, so label writes do not refresh this count.
    return __db.getInvalidationTracker().createLiveData(new String[] {"broadcast_list"}, false, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The COUNT value is read by position at column 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the full list of broadcasts with isRead 0 and re-runs whenever broadcast_list changes.
  // The query has no ORDER BY, so the list order is whatever SQLite returns. After
  // markAllBroadcastsRead, the next emission is an empty list.
  @Override
  public LiveData<List<BroadcastT>> getBroadcastsUnread() {
    final String _sql = "SELECT * FROM broadcast_list where isRead =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches broadcast_list, so each insert, update, read-mark or delete on that table produces a
    // new list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"broadcast_list"}, false, new Callable<List<BroadcastT>>() {
      @Override
      public List<BroadcastT> call() {
        // The cursor holds every unread row at once, with no paging, and is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name. The mapping matches the convertRows in
          // getBroadcastsByUser and must change together with it.
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
          final int _cursorIndexOfToAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "toAdmin");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
          final int _cursorIndexOfDesig = CursorUtil.getColumnIndexOrThrow(_cursor, "desig");
          final int _cursorIndexOfMobileTo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileTo");
          final int _cursorIndexOfGroupsTo = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsTo");
          final int _cursorIndexOfHierarchyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "hierarchyTo");
          final int _cursorIndexOfAdminList = CursorUtil.getColumnIndexOrThrow(_cursor, "adminList");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCamType = CursorUtil.getColumnIndexOrThrow(_cursor, "camType");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(_cursor, "fType");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          // Presized from the total number of unread rows.
          final List<BroadcastT> _result = new ArrayList<BroadcastT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BroadcastT _item;
            _item = new BroadcastT();
            final String _tmpCampaignId;
            // campaignId keeps a stored NULL as null, like every other nullable text column here.
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            _item.setCampaignId(_tmpCampaignId);
            final int _tmpDelivery;
            _tmpDelivery = _cursor.getInt(_cursorIndexOfDelivery);
            _item.setDelivery(_tmpDelivery);
            final int _tmpToAdmin;
            _tmpToAdmin = _cursor.getInt(_cursorIndexOfToAdmin);
            _item.setToAdmin(_tmpToAdmin);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpDocId;
            if (_cursor.isNull(_cursorIndexOfDocId)) {
              _tmpDocId = null;
            } else {
              _tmpDocId = _cursor.getString(_cursorIndexOfDocId);
            }
            _item.setDocId(_tmpDocId);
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
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            // createdDate stays the raw string that insert stored.
            _item.setCreatedDate(_tmpCreatedDate);
            final String _tmpMssg;
            if (_cursor.isNull(_cursorIndexOfMssg)) {
              _tmpMssg = null;
            } else {
              _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
            }
            _item.setMssg(_tmpMssg);
            final String _tmpDesig;
            if (_cursor.isNull(_cursorIndexOfDesig)) {
              _tmpDesig = null;
            } else {
              _tmpDesig = _cursor.getString(_cursorIndexOfDesig);
            }
            _item.setDesig(_tmpDesig);
            final List<String> _tmpMobileTo;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMobileTo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMobileTo);
            }
            // mobileTo text is decoded back into a list by StringListConverter.
            _tmpMobileTo = StringListConverter.toStringList(_tmp);
            _item.setMobileTo(_tmpMobileTo);
            final List<String> _tmpGroupsTo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGroupsTo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGroupsTo);
            }
            _tmpGroupsTo = StringListConverter.toStringList(_tmp_1);
            _item.setGroupsTo(_tmpGroupsTo);
            final List<String> _tmpHierarchyTo;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHierarchyTo)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHierarchyTo);
            }
            _tmpHierarchyTo = StringListConverter.toStringList(_tmp_2);
            _item.setHierarchyTo(_tmpHierarchyTo);
            final List<String> _tmpAdminList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAdminList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAdminList);
            }
            _tmpAdminList = StringListConverter.toStringList(_tmp_3);
            _item.setAdminList(_tmpAdminList);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFiles)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfFiles);
            }
            // files is decoded with FileInfoConverter.
            _item.setFiles(FileInfoConverter.toFileInfoList(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPoll);
            }
            // poll is decoded with PollOptionConverter, the counterpart of fromOptionList in the
            // binds.
            _item.setPoll(PollOptionConverter.toOptionList(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is decoded from its stored text.
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final int _tmpCamType;
            _tmpCamType = _cursor.getInt(_cursorIndexOfCamType);
            _item.setCamType(_tmpCamType);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final int _tmpFType;
            _tmpFType = _cursor.getInt(_cursorIndexOfFType);
            _item.setFType(_tmpFType);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            // lastUpdateTime is read with getLong to keep the full long value.
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            _result.add(_item);
          }
          // Returns the filled list. When no broadcast is unread, it is an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once the callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
