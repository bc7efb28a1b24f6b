package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

/**
 * Room-style DAO for the task_list table. Only the pending-tasks-by-label query is implemented in
 * this class; the adapter fields are declared here but not used by it.
 */
public final class TaskListDaoImpl implements TaskDao {
  public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

  public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

  public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

  @Override
  public DataSource.Factory<Integer, TaskListT> getPendingTasksByLabels(String userId, List<String> labelIds, long fromDate, long toDate) {
    // The SQL is built at call time because the IN list needs one placeholder per label id, so its
    // length depends on the input.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM task_list WHERE (((createdBy =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND count =1) OR (createdBy !=");
    _stringBuilder.append("?");
    // The fixed filters are taskType 0, status 1 and isComp not 1. Rows where isComp is NULL also
    // fail the != test, because SQL comparisons with NULL are not true.
    _stringBuilder.append(" AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND labelId IN (");
    final int _inputSize = labelIds.size();
    // Adds one "?" per label id, separated by commas. With an empty list the SQL becomes "IN ()",
    // which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // BETWEEN includes both ends, so tasks created exactly at fromDate or at toDate are kept.
    final String _sql = _stringBuilder.append(") AND createdDate BETWEEN ").append("?").append(" AND ").append("?")
        .append(" AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ").toString();
    // Placeholder layout: 1 and 2 are userId, then 3 to n+2 are the label ids, then n+3 is
    // fromDate and n+4 is toDate. For example, with 3 labels there are 7 arguments: labels at 3, 4
    // and 5, fromDate at 6 and toDate at 7.
    final int _argCount = _inputSize + 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The same user id fills both createdBy placeholders.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    // Label ids start right after the two userId slots. Any change to the WHERE clause above must
    // keep this order in step.
    int _argIndex = 3;
    for (String _labelId : labelIds) {
      // A null label id is bound as NULL, and it never matches in the IN list.
      if (_labelId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _labelId);
      }
      _argIndex++;
    }
    // n+3 is the first slot after the last label id.
    _statement.bindLong(_inputSize + 3, fromDate);
    // _argCount equals n+4, so toDate always takes the final slot.
    _statement.bindLong(_argCount, toDate);
    // Each create() wraps the same bound _statement, so every data source built by this factory
    // runs identical SQL with identical arguments.
    return new DataSource.Factory<Integer, TaskListT>() {
      @Override
      public LimitOffsetDataSource<TaskListT> create() {
        // The table-name array tells Room which table to watch. A change to task_list invalidates
        // the source, and paging then reloads.
        return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, new String[]{"task_list"}) {
          @Override
          public List<TaskListT> convertRows(Cursor cursor) {
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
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
            // The list is pre-sized to the page's row count.
            final List<TaskListT> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
              final TaskListT _item = new TaskListT();
              // Primitive fields are read with getInt or getLong without a null check, so a NULL
              // in those columns becomes 0.
              _item.setCount(cursor.getInt(_cursorIndexOfCount));
              // _id and the other boxed Integer fields keep NULL as null instead of 0.
              _item.set_id(cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfId)));
              _item.setTaskId(cursor.isNull(_cursorIndexOfTaskId) ? null : cursor.getString(_cursorIndexOfTaskId));
              _item.setParentId(cursor.isNull(_cursorIndexOfParentId) ? null : cursor.getString(_cursorIndexOfParentId));
              _item.setParentLeadId(cursor.isNull(_cursorIndexOfParentLeadId) ? null : cursor.getString(_cursorIndexOfParentLeadId));
              _item.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
              _item.setChatCount(cursor.getInt(_cursorIndexOfChatCount));
              _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
              // List columns are stored as one string. The converter is handed null when the
              // column is NULL.
              _item.setUsers(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfUsers) ? null : cursor.getString(_cursorIndexOfUsers)));
              _item.setCreatedBy(cursor.isNull(_cursorIndexOfCreatedBy) ? null : cursor.getString(_cursorIndexOfCreatedBy));
              _item.setModifiedBy(cursor.isNull(_cursorIndexOfModifiedBy) ? null : cursor.getString(_cursorIndexOfModifiedBy));
              _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              // serverLatestTime is stored as a string and turned back into a date by the
              // converter, which also receives null for a NULL column.
              _item.setServerLatestTime(DateConverters.stringToDate(cursor.isNull(_cursorIndexOfServerLatestTime) ? null : cursor.getString(_cursorIndexOfServerLatestTime)));
              // isOverdue and status are read as strings here, even though status is compared to
              // the number 1 in the query.
              _item.setIsOverdue(cursor.isNull(_cursorIndexOfIsOverdue) ? null : cursor.getString(_cursorIndexOfIsOverdue));
              _item.setIsComp(cursor.isNull(_cursorIndexOfIsComp) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfIsComp)));
              _item.setTaskType(cursor.isNull(_cursorIndexOfTaskType) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfTaskType)));
              _item.setFromId(cursor.isNull(_cursorIndexOfFromId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfFromId)));
              _item.setTitle(cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle));
              _item.setNote(cursor.isNull(_cursorIndexOfNote) ? null : cursor.getString(_cursorIndexOfNote));
              _item.setOwnerId(cursor.isNull(_cursorIndexOfOwnerId) ? null : cursor.getString(_cursorIndexOfOwnerId));
              _item.setProjectId(cursor.isNull(_cursorIndexOfProjectId) ? null : cursor.getString(_cursorIndexOfProjectId));
              _item.setStatus(cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus));
              _item.setDueDate(cursor.isNull(_cursorIndexOfDueDate) ? null : cursor.getString(_cursorIndexOfDueDate));
              _item.setReminderDate(cursor.isNull(_cursorIndexOfReminderDate) ? null : cursor.getString(_cursorIndexOfReminderDate));
              _item.setCreatedName(cursor.isNull(_cursorIndexOfCreatedName) ? null : cursor.getString(_cursorIndexOfCreatedName));
              _item.setModifiedName(cursor.isNull(_cursorIndexOfModifiedName) ? null : cursor.getString(_cursorIndexOfModifiedName));
              _item.setNewUsers(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfNewUsers) ? null : cursor.getString(_cursorIndexOfNewUsers)));
              _item.setRemoteFile(cursor.isNull(_cursorIndexOfRemoteFile) ? null : cursor.getString(_cursorIndexOfRemoteFile));
              _item.setLocalFile(cursor.isNull(_cursorIndexOfLocalFile) ? null : cursor.getString(_cursorIndexOfLocalFile));
              _item.setFileName(cursor.isNull(_cursorIndexOfFileName) ? null : cursor.getString(_cursorIndexOfFileName));
              _item.setMssg(cursor.isNull(_cursorIndexOfMssg) ? null : cursor.getString(_cursorIndexOfMssg));
              _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
              _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
              _item.setLabelId(cursor.isNull(_cursorIndexOfLabelId) ? null : cursor.getString(_cursorIndexOfLabelId));
              _item.setLabelName(cursor.isNull(_cursorIndexOfLabelName) ? null : cursor.getString(_cursorIndexOfLabelName));
              _item.setTaskCatgId(cursor.isNull(_cursorIndexOfTaskCatgId) ? null : cursor.getString(_cursorIndexOfTaskCatgId));
              _item.setTskStageId(cursor.isNull(_cursorIndexOfTskStageId) ? null : cursor.getString(_cursorIndexOfTskStageId));
              // isSelected is stored as an integer; any non-zero value reads as true.
              _item.setSelected(cursor.getInt(_cursorIndexOfIsSelected) != 0);
              _item.setCurrentTask(cursor.getInt(_cursorIndexOfCurrentTask));
              _item.setCmpUsersList(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfCmpUsersList) ? null : cursor.getString(_cursorIndexOfCmpUsersList)));
              _item.setEstHours(cursor.isNull(_cursorIndexOfEstHours) ? null : cursor.getString(_cursorIndexOfEstHours));
              _item.setEstDate(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfEstDate) ? null : cursor.getString(_cursorIndexOfEstDate)));
              _item.setToUsers(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfToUsers) ? null : cursor.getString(_cursorIndexOfToUsers)));
              _item.setCcUsers(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfCcUsers) ? null : cursor.getString(_cursorIndexOfCcUsers)));
              _item.setStartDate(cursor.isNull(_cursorIndexOfStartDate) ? null : cursor.getString(_cursorIndexOfStartDate));
              _item.setEndDate(cursor.isNull(_cursorIndexOfEndDate) ? null : cursor.getString(_cursorIndexOfEndDate));
              _item.setTaskStartTime(cursor.isNull(_cursorIndexOfTaskStartTime) ? null : cursor.getString(_cursorIndexOfTaskStartTime));
              _item.setTaskEndTime(cursor.isNull(_cursorIndexOfTaskEndTime) ? null : cursor.getString(_cursorIndexOfTaskEndTime));
              _item.setRecTypeId(cursor.isNull(_cursorIndexOfRecTypeId) ? null : cursor.getString(_cursorIndexOfRecTypeId));
              _item.setEveryTypeId(cursor.isNull(_cursorIndexOfEveryTypeId) ? null : cursor.getString(_cursorIndexOfEveryTypeId));
              _item.setEvery(cursor.getInt(_cursorIndexOfEvery));
              _item.setDatesList(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfDatesList) ? null : cursor.getString(_cursorIndexOfDatesList)));
              _item.setWeeksList(StringListConverter.toStringList(cursor.isNull(_cursorIndexOfWeeksList) ? null : cursor.getString(_cursorIndexOfWeeksList)));
              // isGrpTask is read as a primitive, so NULL would read as 0. However, the query's
              // isGrpTask filter already excludes NULL rows.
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
