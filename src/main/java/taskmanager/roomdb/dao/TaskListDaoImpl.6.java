package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

/**
 * Room-style DAO implementation over the task_list table. It holds one adapter per entity for
 * inserts and updates, and they all share the single database in __db.
 */
public final class TaskListDaoImpl implements TaskDao {
  /**
   * The database that every query and transaction in this class runs against. The paging sources
   * reach it through accessDatabase.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

  public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

  public final EntityInsertionAdapter<TaskLabelT> __insertionAdapterOfTaskLabelT;

  /**
   * This update adapter for labels is not used by any method in this class.
   */
  public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

  /**
   * Returns a paging factory of the owner's open tasks whose note or title contains the search
   * text and whose createdDate falls in [sdate, lastFetchDate], newest update first. Nothing is
   * queried until a page is loaded.
   */
  @Override
  public DataSource.Factory<Integer, TaskListT> searchOwnedTaskListsByDate(String ownerId,
      String note, String title, long sdate, long lastFetchDate) {
    // ownerId fills both of the first two placeholders. A row matches when ownerId created it and
    // count is 1, or someone else created it and count is above 1. A null note or title makes its
    // LIKE test NULL, so that side never matches. If both are null, no row is returned. BETWEEN
    // includes both ends, so a row created exactly at sdate or at lastFetchDate is kept.
    final String _sql = "SELECT * FROM task_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (note LIKE '%' || ? || '%' or title LIKE '%' || ? || '%') AND createdDate BETWEEN ? AND ? AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    // This must equal the number of '?' in _sql. The binds below go by position, from 1 to 6, in
    // the order the placeholders appear.
    final int _argCount = 6;
    // The statement comes from Room's pool and is bound only once, here. Every data source the
    // factory creates reuses it with the same arguments, so a new search needs a new factory.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding null for ownerId makes both createdBy comparisons NULL, so no row passes the owner
    // test.
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex = 2;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    _argIndex = 3;
    if (note == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, note);
    }
    _argIndex = 4;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 5;
    // sdate and lastFetchDate are compared as raw longs against createdDate, so they must use the
    // same unit and epoch as that column.
    _statement.bindLong(_argIndex, sdate);
    _argIndex = 6;
    _statement.bindLong(_argIndex, lastFetchDate);
    return new DataSource.Factory<Integer, TaskListT>() {
      @Override
      public LimitOffsetDataSource<TaskListT> create() {
        // The data source watches the task_list table and is invalidated when that table changes.
        // The pager then asks the factory for a new source, which runs the same bound statement
        // again.
        return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.accessDatabase(TaskListDaoImpl.this), _statement, false, true, new String[]{"task_list"}) {
          @Override
          public List<TaskListT> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page, not per row. Because the query
            // is SELECT *, every column named here must exist in task_list, or loading throws.
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "parentLeadId");
            final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(cursor, "isReport");
            final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(cursor, "chatCount");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
            final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(cursor, "isComp");
            final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
            final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(cursor, "fromId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
            final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDate");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfNewUsers = CursorUtil.getColumnIndexOrThrow(cursor, "newUsers");
            final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
            final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
            final int _cursorIndexOfTaskCatgId = CursorUtil.getColumnIndexOrThrow(cursor, "taskCatgId");
            final int _cursorIndexOfTskStageId = CursorUtil.getColumnIndexOrThrow(cursor, "tskStageId");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            final int _cursorIndexOfCurrentTask = CursorUtil.getColumnIndexOrThrow(cursor, "currentTask");
            final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(cursor, "cmpUsersList");
            final int _cursorIndexOfEstHours = CursorUtil.getColumnIndexOrThrow(cursor, "estHours");
            final int _cursorIndexOfEstDate = CursorUtil.getColumnIndexOrThrow(cursor, "estDate");
            final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(cursor, "toUsers");
            final int _cursorIndexOfCcUsers = CursorUtil.getColumnIndexOrThrow(cursor, "ccUsers");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            final int _cursorIndexOfTaskStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "taskStartTime");
            final int _cursorIndexOfTaskEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "taskEndTime");
            final int _cursorIndexOfRecTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "recTypeId");
            final int _cursorIndexOfEveryTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "everyTypeId");
            final int _cursorIndexOfEvery = CursorUtil.getColumnIndexOrThrow(cursor, "every");
            final int _cursorIndexOfDatesList = CursorUtil.getColumnIndexOrThrow(cursor, "datesList");
            final int _cursorIndexOfWeeksList = CursorUtil.getColumnIndexOrThrow(cursor, "weeksList");
            final int _cursorIndexOfIsGrpTask = CursorUtil.getColumnIndexOrThrow(cursor, "isGrpTask");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
            // The cursor's row count only sizes the list up front. The list still holds exactly
            // one item per row visited.
            final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TaskListT _item;
              _item = new TaskListT();
              final int _tmpCount;
              // Primitive columns such as this one are read without a null check. With SQLite
              // cursors a NULL here reads as 0.
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final Integer _tmp_id;
              // Nullable columns are checked first, so a NULL stays null in the entity instead of
              // turning into 0 or an empty string.
              if (cursor.isNull(_cursorIndexOf_id)) {
                _tmp_id = null;
              } else {
                _tmp_id = cursor.getInt(_cursorIndexOf_id);
              }
              _item.set_id(_tmp_id);
              final String _tmpTaskId;
              if (cursor.isNull(_cursorIndexOfTaskId)) {
                _tmpTaskId = null;
              } else {
                _tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
              }
              _item.setTaskId(_tmpTaskId);
              final String _tmpParentId;
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
              final String _tmpParentLeadId;
              if (cursor.isNull(_cursorIndexOfParentLeadId)) {
                _tmpParentLeadId = null;
              } else {
                _tmpParentLeadId = cursor.getString(_cursorIndexOfParentLeadId);
              }
              _item.setParentLeadId(_tmpParentLeadId);
              final int _tmpIsReport;
              _tmpIsReport = cursor.getInt(_cursorIndexOfIsReport);
              _item.setIsReport(_tmpIsReport);
              final int _tmpChatCount;
              _tmpChatCount = cursor.getInt(_cursorIndexOfChatCount);
              _item.setChatCount(_tmpChatCount);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              // This list column is stored as one string and decoded by StringListConverter. A
              // NULL column is passed to the converter as null.
              _item.setUsers(StringListConverter.toStringList(_tmpUsers));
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
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              // serverLatestTime is stored as text and turned into a Date by DateConverters. The
              // raw string is read first, so that a NULL can reach the converter as null.
              final String _tmp_tmpServerLatestTime;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_tmpServerLatestTime = null;
              } else {
                _tmp_tmpServerLatestTime = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              final Date _tmpServerLatestTime;
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_tmpServerLatestTime);
              _item.setServerLatestTime(_tmpServerLatestTime);
              final String _tmpIsOverdue;
              if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                _tmpIsOverdue = null;
              } else {
                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
              }
              _item.setIsOverdue(_tmpIsOverdue);
              // isComp is read as an Integer so a NULL survives. The query's isComp != 1 test also
              // drops rows where isComp is NULL, so none of those reach here.
              final Integer _tmpIsComp;
              if (cursor.isNull(_cursorIndexOfIsComp)) {
                _tmpIsComp = null;
              } else {
                _tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
              }
              _item.setIsComp(_tmpIsComp);
              // taskType can be NULL in general, but the query already restricts it to 0.
              final Integer _tmpTaskType;
              if (cursor.isNull(_cursorIndexOfTaskType)) {
                _tmpTaskType = null;
              } else {
                _tmpTaskType = cursor.getInt(_cursorIndexOfTaskType);
              }
              _item.setTaskType(_tmpTaskType);
              final Integer _tmpFromId;
              if (cursor.isNull(_cursorIndexOfFromId)) {
                _tmpFromId = null;
              } else {
                _tmpFromId = cursor.getInt(_cursorIndexOfFromId);
              }
              _item.setFromId(_tmpFromId);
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
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpProjectId;
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              // status is mapped as a String even though the query compares it with the number 1.
              // This relies on SQLite's type affinity for that comparison.
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpDueDate;
              if (cursor.isNull(_cursorIndexOfDueDate)) {
                _tmpDueDate = null;
              } else {
                _tmpDueDate = cursor.getString(_cursorIndexOfDueDate);
              }
              _item.setDueDate(_tmpDueDate);
              final String _tmpReminderDate;
              if (cursor.isNull(_cursorIndexOfReminderDate)) {
                _tmpReminderDate = null;
              } else {
                _tmpReminderDate = cursor.getString(_cursorIndexOfReminderDate);
              }
              _item.setReminderDate(_tmpReminderDate);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpNewUsers;
              if (cursor.isNull(_cursorIndexOfNewUsers)) {
                _tmpNewUsers = null;
              } else {
                _tmpNewUsers = cursor.getString(_cursorIndexOfNewUsers);
              }
              _item.setNewUsers(StringListConverter.toStringList(_tmpNewUsers));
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
              final String _tmpMssg;
              if (cursor.isNull(_cursorIndexOfMssg)) {
                _tmpMssg = null;
              } else {
                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
              }
              _item.setMssg(_tmpMssg);
              final int _tmpFileType;
              _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
              _item.setFileType(_tmpFileType);
              final int _tmpIsRead;
              _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
              _item.setIsRead(_tmpIsRead);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmpLabelName;
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              final String _tmpTaskCatgId;
              if (cursor.isNull(_cursorIndexOfTaskCatgId)) {
                _tmpTaskCatgId = null;
              } else {
                _tmpTaskCatgId = cursor.getString(_cursorIndexOfTaskCatgId);
              }
              _item.setTaskCatgId(_tmpTaskCatgId);
              final String _tmpTskStageId;
              if (cursor.isNull(_cursorIndexOfTskStageId)) {
                _tmpTskStageId = null;
              } else {
                _tmpTskStageId = cursor.getString(_cursorIndexOfTskStageId);
              }
              _item.setTskStageId(_tmpTskStageId);
              final boolean _tmpIsSelected;
              // isSelected is stored as an integer. Any nonzero value reads as true, and 0 or NULL
              // reads as false.
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
              _item.setSelected(_tmpIsSelected);
              final int _tmpCurrentTask;
              _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
              _item.setCurrentTask(_tmpCurrentTask);
              final String _tmpCmpUsersList;
              if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                _tmpCmpUsersList = null;
              } else {
                _tmpCmpUsersList = cursor.getString(_cursorIndexOfCmpUsersList);
              }
              _item.setCmpUsersList(StringListConverter.toStringList(_tmpCmpUsersList));
              final String _tmpEstHours;
              if (cursor.isNull(_cursorIndexOfEstHours)) {
                _tmpEstHours = null;
              } else {
                _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
              }
              _item.setEstHours(_tmpEstHours);
              final String _tmpEstDate;
              if (cursor.isNull(_cursorIndexOfEstDate)) {
                _tmpEstDate = null;
              } else {
                _tmpEstDate = cursor.getString(_cursorIndexOfEstDate);
              }
              // estDate goes through the same list converter as the user lists, so the entity
              // holds it as a list of strings.
              _item.setEstDate(StringListConverter.toStringList(_tmpEstDate));
              final String _tmpToUsers;
              if (cursor.isNull(_cursorIndexOfToUsers)) {
                _tmpToUsers = null;
              } else {
                _tmpToUsers = cursor.getString(_cursorIndexOfToUsers);
              }
              _item.setToUsers(StringListConverter.toStringList(_tmpToUsers));
              final String _tmpCcUsers;
              if (cursor.isNull(_cursorIndexOfCcUsers)) {
                _tmpCcUsers = null;
              } else {
                _tmpCcUsers = cursor.getString(_cursorIndexOfCcUsers);
              }
              _item.setCcUsers(StringListConverter.toStringList(_tmpCcUsers));
              final String _tmpStartDate;
              if (cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = cursor.getString(_cursorIndexOfStartDate);
              }
              _item.setStartDate(_tmpStartDate);
              final String _tmpEndDate;
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = cursor.getString(_cursorIndexOfEndDate);
              }
              _item.setEndDate(_tmpEndDate);
              final String _tmpTaskStartTime;
              if (cursor.isNull(_cursorIndexOfTaskStartTime)) {
                _tmpTaskStartTime = null;
              } else {
                _tmpTaskStartTime = cursor.getString(_cursorIndexOfTaskStartTime);
              }
              _item.setTaskStartTime(_tmpTaskStartTime);
              final String _tmpTaskEndTime;
              if (cursor.isNull(_cursorIndexOfTaskEndTime)) {
                _tmpTaskEndTime = null;
              } else {
                _tmpTaskEndTime = cursor.getString(_cursorIndexOfTaskEndTime);
              }
              _item.setTaskEndTime(_tmpTaskEndTime);
              final String _tmpRecTypeId;
              if (cursor.isNull(_cursorIndexOfRecTypeId)) {
                _tmpRecTypeId = null;
              } else {
                _tmpRecTypeId = cursor.getString(_cursorIndexOfRecTypeId);
              }
              _item.setRecTypeId(_tmpRecTypeId);
              final String _tmpEveryTypeId;
              if (cursor.isNull(_cursorIndexOfEveryTypeId)) {
                _tmpEveryTypeId = null;
              } else {
                _tmpEveryTypeId = cursor.getString(_cursorIndexOfEveryTypeId);
              }
              _item.setEveryTypeId(_tmpEveryTypeId);
              final int _tmpEvery;
              _tmpEvery = cursor.getInt(_cursorIndexOfEvery);
              _item.setEvery(_tmpEvery);
              final String _tmpDatesList;
              if (cursor.isNull(_cursorIndexOfDatesList)) {
                _tmpDatesList = null;
              } else {
                _tmpDatesList = cursor.getString(_cursorIndexOfDatesList);
              }
              _item.setDatesList(StringListConverter.toStringList(_tmpDatesList));
              final String _tmpWeeksList;
              if (cursor.isNull(_cursorIndexOfWeeksList)) {
                _tmpWeeksList = null;
              } else {
                _tmpWeeksList = cursor.getString(_cursorIndexOfWeeksList);
              }
              _item.setWeeksList(StringListConverter.toStringList(_tmpWeeksList));
              // isGrpTask is read as a plain int. The query admits only the values 0, 2 and 3.
              final int _tmpIsGrpTask;
              _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
              _item.setIsGrpTask(_tmpIsGrpTask);
              final int _tmpOwnerUserId;
              _tmpOwnerUserId = cursor.getInt(_cursorIndexOfOwnerUserId);
              _item.setOwnerUserId(_tmpOwnerUserId);
              // Rows are added in cursor order, so the list keeps the lastUpdateTime DESC order
              // from the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Inserts all labels in one transaction, so either the whole list is written or none of it is.
   * The conflict behaviour for duplicate keys is set by the insertion adapter, not here.
   */
  @Override
  public void insertLabels(List<TaskLabelT> labels) {
    // This throws if called inside a coroutine-managed transaction, because the blocking
    // beginTransaction below must not be mixed with one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskLabelT.insert(labels);
      // Only a call that reaches this line commits. If insert throws, endTransaction in the
      // finally block rolls back every label inserted so far.
      __db.setTransactionSuccessful();
    } finally {
      // This always runs, so the transaction opened above is closed even when insert fails.
      // Without it, the database would be left in an open transaction.
      __db.endTransaction();
    }
  }

}
