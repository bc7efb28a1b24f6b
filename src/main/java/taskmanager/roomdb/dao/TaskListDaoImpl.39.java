package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

/**
 * This class maps task_list rows to TaskListT by column name and hands paged results to the paging
 * library. The adapter fields are exposed publicly for use by other write paths.
 */
public final class TaskListDaoImpl implements TaskDao {
  public final EntityInsertionAdapter<TaskListT> taskListInsertionAdapter;
  public final EntityInsertionAdapter<TaskReportT> taskReportInsertionAdapter;
  public final EntityDeletionOrUpdateAdapter<TaskLabelT> taskLabelDeletionOrUpdateAdapter;

  @Override
  public DataSource.Factory<Integer, TaskListT> searchOwnedGroupTasksByDate(final String createdBy,
      String searchString, String titleText, final long startDate, final long endDate) {
    // The placeholders are bound in this order: note pattern, title pattern, createdBy, range
    // start, range end. The note pattern takes searchString and the title pattern takes titleText,
    // so a row matches if either field contains its own term. A null term turns its LIKE into
    // NULL, so that side never matches, and with both terms null the query returns no rows. Any %
    // or _ inside a term still acts as a wildcard.
    final String _sql = "SELECT * FROM task_list WHERE ((note LIKE '%' || ? || '%' or title LIKE '%' || ? || '%') AND createdBy =? AND status =1 AND taskType =0 AND isComp !=1 AND createdDate BETWEEN ? AND ? "
        + "AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ";
    // The 5 must equal the number of ? marks in _sql. Adding a filter placeholder without raising
    // it leaves the new argument unbound or out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 2;
    if (titleText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, titleText);
    }
    _argIndex = 3;
    // createdBy is bound as the third argument even though it is the method's first parameter. A
    // null owner makes "createdBy = NULL" false for every row, so the result is empty.
    if (createdBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdBy);
    }
    _argIndex = 4;
    // Both bounds are compared as integers against createdDate, so callers must pass them in the
    // same unit createdDate is stored in.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 5;
    _statement.bindLong(_argIndex, endDate);
    // Every data source this factory creates reuses the one statement bound above. After this
    // method returns, the search terms and date range are fixed for the factory's whole life, and
    // a new search needs a new call.
    return new DataSource.Factory<Integer, TaskListT>() {
      @Override
      public LimitOffsetDataSource<TaskListT> create() {
        // The table list names task_list, so any write to that table invalidates the data sources
        // built here and paging reloads from a fresh source.
        return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true,
          new String[]{"task_list"}) {
          @Override
          public List<TaskListT> convertRows(final Cursor cursor) {
            // Indexes are looked up by name on every page. A rename in the task_list schema fails
            // here with an exception rather than reading the wrong column. SELECT * means every
            // column listed below must exist.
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
            // The capacity is only a sizing hint for the rows in this page's cursor. The loop
            // below still walks the cursor from its current position.
            final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
            // Rows are added in cursor order, which keeps the query's newest-lastUpdateTime-first
            // order within the page.
            while(cursor.moveToNext()) {
              final TaskListT _item;
              _item = new TaskListT();
              // Primitive setters read straight through getInt or getLong with no null check. A
              // NULL in count, isReport, chatCount, isSync, fileType, isRead, currentTask, every,
              // isGrpTask or ownerUserId arrives as 0, the same as a stored 0.
              _item.setCount(cursor.getInt(_cursorIndexOfCount));
              final Integer _tmp__id;
              // Nullable columns are checked first so that a NULL reaches the entity as null
              // instead of 0 or an empty value. This keeps "unset" apart from a real zero for the
              // boxed Integer fields.
              if (cursor.isNull(_cursorIndexOf_id)) {
                _tmp__id = null;
              } else {
                _tmp__id = cursor.getInt(_cursorIndexOf_id);
              }
              _item.set_id(_tmp__id);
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
              _item.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
              _item.setChatCount(cursor.getInt(_cursorIndexOfChatCount));
              _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // Serialized list columns are read as text and handed to StringListConverter,
              // together with the null when the column is NULL. The converter's own rule decides
              // what an empty or null cell becomes.
              _item.setUsers(StringListConverter.toStringList(_tmp));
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
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is stored as text and parsed by DateConverters. The format
              // written on insert must match what stringToDate expects.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              final String _tmpIsOverdue;
              if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                _tmpIsOverdue = null;
              } else {
                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
              }
              _item.setIsOverdue(_tmpIsOverdue);
              final Integer _tmpIsComp;
              if (cursor.isNull(_cursorIndexOfIsComp)) {
                _tmpIsComp = null;
              } else {
                _tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
              }
              _item.setIsComp(_tmpIsComp);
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
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfNewUsers)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfNewUsers);
              }
              _item.setNewUsers(StringListConverter.toStringList(_tmp_2));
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
              _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
              _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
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
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
              // Any nonzero stored value reads as selected, and 0 or NULL reads as not selected.
              _tmpIsSelected = _tmp_3 != 0;
              _item.setSelected(_tmpIsSelected);
              _item.setCurrentTask(cursor.getInt(_cursorIndexOfCurrentTask));
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCmpUsersList);
              }
              _item.setCmpUsersList(StringListConverter.toStringList(_tmp_4));
              final String _tmpEstHours;
              if (cursor.isNull(_cursorIndexOfEstHours)) {
                _tmpEstHours = null;
              } else {
                _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
              }
              _item.setEstHours(_tmpEstHours);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEstDate)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEstDate);
              }
              _item.setEstDate(StringListConverter.toStringList(_tmp_5));
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfToUsers)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfToUsers);
              }
              _item.setToUsers(StringListConverter.toStringList(_tmp_6));
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfCcUsers)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfCcUsers);
              }
              _item.setCcUsers(StringListConverter.toStringList(_tmp_7));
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
              _item.setEvery(cursor.getInt(_cursorIndexOfEvery));
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfDatesList)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfDatesList);
              }
              _item.setDatesList(StringListConverter.toStringList(_tmp_8));
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfWeeksList)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfWeeksList);
              }
              _item.setWeeksList(StringListConverter.toStringList(_tmp_9));
              _item.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
              _item.setOwnerUserId(cursor.getInt(_cursorIndexOfOwnerUserId));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

}
