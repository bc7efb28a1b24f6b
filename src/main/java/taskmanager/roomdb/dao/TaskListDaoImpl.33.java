package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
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

// Room DAO implementation for task lists; this part holds the paged search of completed
// task lists by label and the mapping of cursor rows to TaskListT.
public final class TaskListDaoImpl implements TaskDao {
    public final EntityInsertionAdapter<TaskListT> insertionAdapterOfTaskListT;
    public final EntityInsertionAdapter<TaskReportT> insertionAdapterOfTaskReportT;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> deletionOrUpdateAdapterOfTaskLabelT;

    @Override
    public DataSource.Factory<Integer, TaskListT> searchCompletedTaskListsByLabel(final String allUserId,
        final String noteSearchBy, final String titleSearchBy, final String labelId) {
      // Each '%' || ? || '%' wraps its argument as a substring pattern. A null note or title makes
      // the whole LIKE test NULL, so that side never matches; an empty string matches every
      // non-null value. The filter keeps only rows with status 1, isComp 1 and taskType 0 or 1,
      // whose createdBy equals the bound user id or whose count is 1. Rows are newest first by
      // lastUpdateTime and capped at 100 before paging applies its own limit and offset.
      final String _sql = "SELECT * FROM task_list WHERE (note LIKE '%' || ? || '%' or title LIKE '%' || ? || '%') AND (createdBy =? OR count =1) AND (taskType =0 OR taskType =1) AND status =1 AND isComp =1 AND labelId = ? ORDER BY lastUpdateTime DESC LIMIT 100";
      // The argument count of 4 must equal the number of ? placeholders in _sql; adding a filter
      // means raising it and binding the new index.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
      // Bind indexes are 1-based and follow placeholder order in _sql, not the parameter order of
      // this method: note, then title, then createdBy, then labelId.
      int _argIndex = 1;
      // A null search term is bound as SQL NULL rather than an empty string, so the LIKE on that
      // column excludes every row instead of matching all of them.
      if (noteSearchBy == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, noteSearchBy);
      }
      _argIndex = 2;
      if (titleSearchBy == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, titleSearchBy);
      }
      // allUserId is bound third because the createdBy placeholder is the third ? in the
      // statement, even though it is the method's first parameter.
      _argIndex = 3;
      if (allUserId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, allUserId);
      }
      _argIndex = 4;
      // A null labelId makes "labelId = ?" NULL for every row, so the search returns nothing. It
      // does not act as a search across all labels.
      if (labelId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, labelId);
      }
      // The one bound statement is captured here and shared by every data source this factory
      // creates, so each page reload reruns the same query with the same arguments.
      return new DataSource.Factory<Integer, TaskListT>() {
        @Override
        public LimitOffsetDataSource<TaskListT> create() {
          // The table name "task_list" registers an invalidation observer. Writes to that table
          // make the current source invalid, and the pager then asks the factory for a new one.
          // The two flags are passed through to LimitOffsetDataSource as given.
          return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
            @Override
            public List<TaskListT> convertRows(Cursor cursor) {
              // Every column index is looked up by name before the loop starts. If any listed
              // column is missing from the result, getColumnIndexOrThrow throws and no rows are
              // mapped, so renaming a column here or in the table breaks this method.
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
              // The list is pre-sized to the row count of this page's cursor, which is at most the
              // page size.
              final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
              while(cursor.moveToNext()) {
                final TaskListT _item;
                _item = new TaskListT();
                // Count is read as a primitive int, so a NULL in the column becomes 0 and is not
                // kept as null. The same holds for the other getInt and getLong reads that have no
                // isNull check.
                _item.setCount(cursor.getInt(_cursorIndexOfCount));
                final Integer _id;
                // _id is an Integer, so a NULL column is kept as null; the isNull check is what
                // keeps it from becoming 0.
                if (cursor.isNull(_cursorIndexOfId)) {
                  _id = null;
                } else {
                  _id = cursor.getInt(_cursorIndexOfId);
                }
                _item.set_id(_id);
                final String taskId;
                if (cursor.isNull(_cursorIndexOfTaskId)) {
                  taskId = null;
                } else {
                  taskId = cursor.getString(_cursorIndexOfTaskId);
                }
                _item.setTaskId(taskId);
                final String parentId;
                if (cursor.isNull(_cursorIndexOfParentId)) {
                  parentId = null;
                } else {
                  parentId = cursor.getString(_cursorIndexOfParentId);
                }
                _item.setParentId(parentId);
                final String parentLeadId;
                if (cursor.isNull(_cursorIndexOfParentLeadId)) {
                  parentLeadId = null;
                } else {
                  parentLeadId = cursor.getString(_cursorIndexOfParentLeadId);
                }
                _item.setParentLeadId(parentLeadId);
                _item.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
                _item.setChatCount(cursor.getInt(_cursorIndexOfChatCount));
                _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
                // These list columns are stored as one string and rebuilt with
                // StringListConverter.toStringList. A NULL column value is passed to the converter
                // as null.
                final List<String> _tmpUsers;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfUsers)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getString(_cursorIndexOfUsers);
                }
                _tmpUsers = StringListConverter.toStringList(_tmp);
                _item.setUsers(_tmpUsers);
                final String createdBy;
                if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                  createdBy = null;
                } else {
                  createdBy = cursor.getString(_cursorIndexOfCreatedBy);
                }
                _item.setCreatedBy(createdBy);
                final String modifiedBy;
                if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                  modifiedBy = null;
                } else {
                  modifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                }
                _item.setModifiedBy(modifiedBy);
                // createdDate and lastUpdateTime are read as longs with no null check, so a NULL
                // value becomes 0.
                _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
                _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
                // serverLatestTime is stored as text and parsed by DateConverters.stringToDate; a
                // NULL column value is passed to it as null.
                final Date _tmpServerLatestTime;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
                }
                _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
                _item.setServerLatestTime(_tmpServerLatestTime);
                final String isOverdue;
                if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                  isOverdue = null;
                } else {
                  isOverdue = cursor.getString(_cursorIndexOfIsOverdue);
                }
                _item.setIsOverdue(isOverdue);
                // isComp is kept as a nullable Integer even though the query only returns rows
                // where isComp = 1.
                final Integer isComp;
                if (cursor.isNull(_cursorIndexOfIsComp)) {
                  isComp = null;
                } else {
                  isComp = cursor.getInt(_cursorIndexOfIsComp);
                }
                _item.setIsComp(isComp);
                final Integer taskType;
                if (cursor.isNull(_cursorIndexOfTaskType)) {
                  taskType = null;
                } else {
                  taskType = cursor.getInt(_cursorIndexOfTaskType);
                }
                _item.setTaskType(taskType);
                final Integer fromId;
                if (cursor.isNull(_cursorIndexOfFromId)) {
                  fromId = null;
                } else {
                  fromId = cursor.getInt(_cursorIndexOfFromId);
                }
                _item.setFromId(fromId);
                final String title;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                  title = null;
                } else {
                  title = cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(title);
                final String note;
                if (cursor.isNull(_cursorIndexOfNote)) {
                  note = null;
                } else {
                  note = cursor.getString(_cursorIndexOfNote);
                }
                _item.setNote(note);
                final String ownerId;
                if (cursor.isNull(_cursorIndexOfOwnerId)) {
                  ownerId = null;
                } else {
                  ownerId = cursor.getString(_cursorIndexOfOwnerId);
                }
                _item.setOwnerId(ownerId);
                final String projectId;
                if (cursor.isNull(_cursorIndexOfProjectId)) {
                  projectId = null;
                } else {
                  projectId = cursor.getString(_cursorIndexOfProjectId);
                }
                _item.setProjectId(projectId);
                // status is read as text although the query filters it with the numeric comparison
                // status = 1; SQLite's getString returns the stored value rendered as a string.
                final String status;
                if (cursor.isNull(_cursorIndexOfStatus)) {
                  status = null;
                } else {
                  status = cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(status);
                final String dueDate;
                if (cursor.isNull(_cursorIndexOfDueDate)) {
                  dueDate = null;
                } else {
                  dueDate = cursor.getString(_cursorIndexOfDueDate);
                }
                _item.setDueDate(dueDate);
                final String reminderDate;
                if (cursor.isNull(_cursorIndexOfReminderDate)) {
                  reminderDate = null;
                } else {
                  reminderDate = cursor.getString(_cursorIndexOfReminderDate);
                }
                _item.setReminderDate(reminderDate);
                final String createdName;
                if (cursor.isNull(_cursorIndexOfCreatedName)) {
                  createdName = null;
                } else {
                  createdName = cursor.getString(_cursorIndexOfCreatedName);
                }
                _item.setCreatedName(createdName);
                final String modifiedName;
                if (cursor.isNull(_cursorIndexOfModifiedName)) {
                  modifiedName = null;
                } else {
                  modifiedName = cursor.getString(_cursorIndexOfModifiedName);
                }
                _item.setModifiedName(modifiedName);
                final List<String> _tmpNewUsers;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfNewUsers)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getString(_cursorIndexOfNewUsers);
                }
                _tmpNewUsers = StringListConverter.toStringList(_tmp_2);
                _item.setNewUsers(_tmpNewUsers);
                final String remoteFile;
                if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                  remoteFile = null;
                } else {
                  remoteFile = cursor.getString(_cursorIndexOfRemoteFile);
                }
                _item.setRemoteFile(remoteFile);
                final String localFile;
                if (cursor.isNull(_cursorIndexOfLocalFile)) {
                  localFile = null;
                } else {
                  localFile = cursor.getString(_cursorIndexOfLocalFile);
                }
                _item.setLocalFile(localFile);
                final String fileName;
                if (cursor.isNull(_cursorIndexOfFileName)) {
                  fileName = null;
                } else {
                  fileName = cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFileName(fileName);
                final String mssg;
                if (cursor.isNull(_cursorIndexOfMssg)) {
                  mssg = null;
                } else {
                  mssg = cursor.getString(_cursorIndexOfMssg);
                }
                _item.setMssg(mssg);
                _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
                _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
                final String labelId;
                if (cursor.isNull(_cursorIndexOfLabelId)) {
                  labelId = null;
                } else {
                  labelId = cursor.getString(_cursorIndexOfLabelId);
                }
                _item.setLabelId(labelId);
                final String labelName;
                if (cursor.isNull(_cursorIndexOfLabelName)) {
                  labelName = null;
                } else {
                  labelName = cursor.getString(_cursorIndexOfLabelName);
                }
                _item.setLabelName(labelName);
                final String taskCatgId;
                if (cursor.isNull(_cursorIndexOfTaskCatgId)) {
                  taskCatgId = null;
                } else {
                  taskCatgId = cursor.getString(_cursorIndexOfTaskCatgId);
                }
                _item.setTaskCatgId(taskCatgId);
                final String tskStageId;
                if (cursor.isNull(_cursorIndexOfTskStageId)) {
                  tskStageId = null;
                } else {
                  tskStageId = cursor.getString(_cursorIndexOfTskStageId);
                }
                _item.setTskStageId(tskStageId);
                // isSelected has no null check. A NULL or 0 maps to false, and any other integer
                // maps to true.
                final boolean _tmpIsSelected;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_3 != 0;
                _item.setSelected(_tmpIsSelected);
                _item.setCurrentTask(cursor.getInt(_cursorIndexOfCurrentTask));
                final List<String> _tmpCmpUsersList;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getString(_cursorIndexOfCmpUsersList);
                }
                _tmpCmpUsersList = StringListConverter.toStringList(_tmp_4);
                _item.setCmpUsersList(_tmpCmpUsersList);
                final String estHours;
                if (cursor.isNull(_cursorIndexOfEstHours)) {
                  estHours = null;
                } else {
                  estHours = cursor.getString(_cursorIndexOfEstHours);
                }
                _item.setEstHours(estHours);
                final List<String> _tmpEstDate;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfEstDate)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getString(_cursorIndexOfEstDate);
                }
                _tmpEstDate = StringListConverter.toStringList(_tmp_5);
                _item.setEstDate(_tmpEstDate);
                final List<String> _tmpToUsers;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfToUsers)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = cursor.getString(_cursorIndexOfToUsers);
                }
                _tmpToUsers = StringListConverter.toStringList(_tmp_6);
                _item.setToUsers(_tmpToUsers);
                final List<String> _tmpCcUsers;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfCcUsers)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getString(_cursorIndexOfCcUsers);
                }
                _tmpCcUsers = StringListConverter.toStringList(_tmp_7);
                _item.setCcUsers(_tmpCcUsers);
                final String startDate;
                if (cursor.isNull(_cursorIndexOfStartDate)) {
                  startDate = null;
                } else {
                  startDate = cursor.getString(_cursorIndexOfStartDate);
                }
                _item.setStartDate(startDate);
                final String endDate;
                if (cursor.isNull(_cursorIndexOfEndDate)) {
                  endDate = null;
                } else {
                  endDate = cursor.getString(_cursorIndexOfEndDate);
                }
                _item.setEndDate(endDate);
                final String taskStartTime;
                if (cursor.isNull(_cursorIndexOfTaskStartTime)) {
                  taskStartTime = null;
                } else {
                  taskStartTime = cursor.getString(_cursorIndexOfTaskStartTime);
                }
                _item.setTaskStartTime(taskStartTime);
                final String taskEndTime;
                if (cursor.isNull(_cursorIndexOfTaskEndTime)) {
                  taskEndTime = null;
                } else {
                  taskEndTime = cursor.getString(_cursorIndexOfTaskEndTime);
                }
                _item.setTaskEndTime(taskEndTime);
                final String recTypeId;
                if (cursor.isNull(_cursorIndexOfRecTypeId)) {
                  recTypeId = null;
                } else {
                  recTypeId = cursor.getString(_cursorIndexOfRecTypeId);
                }
                _item.setRecTypeId(recTypeId);
                final String everyTypeId;
                if (cursor.isNull(_cursorIndexOfEveryTypeId)) {
                  everyTypeId = null;
                } else {
                  everyTypeId = cursor.getString(_cursorIndexOfEveryTypeId);
                }
                _item.setEveryTypeId(everyTypeId);
                // every, isGrpTask and ownerUserId are read as primitive ints, so NULL becomes 0
                // and cannot be told apart from a stored 0.
                _item.setEvery(cursor.getInt(_cursorIndexOfEvery));
                final List<String> _tmpDatesList;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfDatesList)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getString(_cursorIndexOfDatesList);
                }
                _tmpDatesList = StringListConverter.toStringList(_tmp_8);
                _item.setDatesList(_tmpDatesList);
                final List<String> _tmpWeeksList;
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfWeeksList)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getString(_cursorIndexOfWeeksList);
                }
                _tmpWeeksList = StringListConverter.toStringList(_tmp_9);
                _item.setWeeksList(_tmpWeeksList);
                _item.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
                _item.setOwnerUserId(cursor.getInt(_cursorIndexOfOwnerUserId));
                // Rows are added in cursor order, which keeps the lastUpdateTime DESC order from
                // the query within each page.
                _result.add(_item);
              }
              return _result;
            }
          };
        }
      };
    }
}
