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

// Room data-access implementation for task lists, including the paged shared-task-list query
// and the row-to-entity mapping it performs.
public final class TaskListDaoImpl implements TaskDao {
  public final EntityInsertionAdapter<TaskListT> taskListInsertionAdapter;

  public final EntityInsertionAdapter<TaskReportT> taskReportInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter<TaskLabelT> taskLabelUpdateAdapter;

  /**
   * Returns a paging factory over shared task lists whose users column contains the given name and
   * whose createdDate falls in the inclusive range createdFrom to createdTo. Only rows with
   * taskType 1, status 1 and isComp not equal to 1 are returned, newest lastUpdateTime first.
   */
  @Override
  public DataSource.Factory<Integer, TaskListT> getSharedTaskListsInRange(String name, long createdFrom,
      long createdTo) {
    // The LIMIT 100 caps the whole result, so paging never reaches past the first hundred matching
    // rows however many pages are requested. BETWEEN is inclusive at both ends, so a range of 1000
    // to 2000 keeps rows created exactly at 1000 and at 2000.
    final String _sql = "SELECT * FROM task_list WHERE (users LIKE '%' || ? || '%' AND taskType =1 and status =1 and isComp !=1 AND createdDate BETWEEN ? AND ?) ORDER BY lastUpdateTime DESC LIMIT 100";
    // The argument count of 3 must match the number of '?' placeholders in the SQL; adding a
    // filter means raising it and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null name binds SQL NULL, which makes the concatenated pattern NULL, so the LIKE never
    // matches and the query returns no rows rather than all of them.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Placeholders are 1-based in SQLite bind order: 1 is the name, 2 the lower createdDate bound
    // and 3 the upper bound. Swapping createdFrom and createdTo yields an empty result whenever
    // from is greater than to.
    _argIndex = 2;
    _statement.bindLong(_argIndex, createdFrom);
    _argIndex = 3;
    _statement.bindLong(_argIndex, createdTo);
    // The bound statement is created once and shared by every data source this factory creates, so
    // each invalidation reuses the same arguments.
    final DataSource.Factory<Integer, TaskListT> _dataSourceFactory = new DataSource.Factory<Integer, TaskListT>() {
      @Override
      public LimitOffsetDataSource<TaskListT> create() {
        // The table list names task_list as the only observed table, so any write to task_list
        // invalidates the current data source and the pager creates a fresh one. The two boolean
        // flags are passed straight to LimitOffsetDataSource.
        return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, new String[]{"task_list"}) {
          @Override
          public List<TaskListT> convertRows(final Cursor cursor) {
            // Column indexes are resolved by name once per page rather than once per row, so the
            // per-row loop only does positional reads.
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
            // The list is sized from the page cursor's row count, which is at most the page size
            // requested by the pager.
            final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              final TaskListT _item;
              _item = new TaskListT();
              // Columns read with getInt or getLong and no isNull check map a NULL cell to 0, so
              // count, isReport, chatCount, isSync, createdDate, lastUpdateTime, fileType, isRead,
              // currentTask, every, isGrpTask and ownerUserId can never come back null.
              _item.setCount(cursor.getInt(_cursorIndexOfCount));
              // _id, isComp, taskType and fromId are boxed Integers: a NULL cell stays null here
              // instead of becoming 0, and callers must check for null before unboxing.
              final Integer _tmp;
              if (cursor.isNull(_cursorIndexOf_id)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOf_id);
              }
              _item.set_id(_tmp);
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
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              // The users list is rebuilt from the same stored text that the LIKE filter searched,
              // so a match may come from a substring inside one list entry rather than from a
              // whole entry.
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
              _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is kept as text and parsed into a date here; a NULL cell passes
              // null to the converter.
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
              // isSelected is treated as a boolean, and any nonzero value counts as true. A NULL
              // cell reads as 0 and therefore as false.
              final boolean _tmpIsSelected;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_2 != 0;
              _item.setSelected(_tmpIsSelected);
              _item.setCurrentTask(cursor.getInt(_cursorIndexOfCurrentTask));
              final String _tmpCmpUsersList;
              if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                _tmpCmpUsersList = null;
              } else {
                _tmpCmpUsersList = cursor.getString(_cursorIndexOfCmpUsersList);
              }
              // cmpUsersList, estDate, toUsers, ccUsers, datesList, weeksList and newUsers are all
              // decoded with the same string-list converter. They must be written with the
              // matching encoder so that a round trip keeps the list entries intact.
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
              // estDate is decoded as a list of strings even though its name suggests a single
              // date, so the entity setter takes a list.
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
              _item.setEvery(cursor.getInt(_cursorIndexOfEvery));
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
              _item.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
              _item.setOwnerUserId(cursor.getInt(_cursorIndexOfOwnerUserId));
              // Rows are appended in cursor order, which keeps the lastUpdateTime DESC ordering of
              // the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
    return _dataSourceFactory;
  }
}
