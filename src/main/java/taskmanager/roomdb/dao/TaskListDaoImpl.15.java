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

public final class TaskListDaoImpl implements TaskDao {
  public final EntityInsertionAdapter<TaskListT> insertionAdapterOfTaskListT;
  public final EntityInsertionAdapter<TaskReportT> insertionAdapterOfTaskReportT;
  public final EntityDeletionOrUpdateAdapter<TaskLabelT> deletionOrUpdateAdapterOfTaskLabelT;

  // Paged list of open shared tasks of the user whose label is one of the given ids.
  @Override
  public DataSource.Factory<Integer, TaskListT> getSharedTaskListsByLabels(final String userId,
      final List<String> labelid) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The user id is matched as a substring of the stored users text, so an id that is contained
    // in a longer id also matches; the || operators build the pattern in SQL, so the id itself
    // needs no quoting or escaping here.
    _stringBuilder.append("SELECT * FROM task_list WHERE (users LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' AND taskType =1 and status =1  and isComp !=1 AND labelId IN (");
    final int _inputSize = labelid.size();
    // One placeholder is written per label id, so the SQL text changes with the list size. An
    // empty list yields "IN ()", which matches no row, so the factory then produces no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only the 100 most recently updated rows are ever visible, whatever page sizes the paging
    // library asks for, because the limit is part of the inner query.
    _stringBuilder.append(")) ORDER BY lastUpdateTime DESC LIMIT 100");
    final String _sql = _stringBuilder.toString();
    // One slot for the user id plus one per label id; with three label ids the statement has four
    // arguments, and binding past this count would fail.
    final int _argCount = 1 + _inputSize;
    // The acquired statement is shared by every data source this factory creates, so the bindings
    // made below must not be changed after the factory is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null user id is bound as SQL NULL. The LIKE pattern then becomes NULL, so no row matches
    // instead of every row matching.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Label ids start at index 2 because index 1 holds the user id, in the order the placeholders
    // were written into the SQL.
    _argIndex = 2;
    for (String _item : labelid) {
      // A null label id is bound as NULL, and "IN" never matches NULL, so such an entry selects
      // nothing while the other ids still work.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each create() call builds a new data source over the same statement, so the paging library
    // can replace an invalidated source without rebuilding the query.
    return new DataSource.Factory<Integer, TaskListT>() {
      @Override
      public LimitOffsetDataSource<TaskListT> create() {
        // The source watches the "task_list" table. Any write to that table invalidates the
        // source, and the paging list then reloads through this factory.
        return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
          @Override
          public List<TaskListT> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page rather than once per row. Because
            // every lookup throws when the column is missing, the SELECT * result must keep every
            // column named here.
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
            // The list is sized to the page cursor, which holds at most one page of rows, not the
            // full result.
            final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TaskListT _item;
              final String _tmpTaskId;
              final String _tmpParentId;
              final String _tmpParentLeadId;
              final String _tmpCreatedBy;
              final String _tmpModifiedBy;
              final String _tmpIsOverdue;
              final Integer _tmpIsComp;
              final Integer _tmpTaskType;
              final Integer _tmpFromId;
              final String _tmpTitle;
              final String _tmpNote;
              final String _tmpOwnerId;
              final String _tmpProjectId;
              final String _tmpStatus;
              final String _tmpDueDate;
              final String _tmpReminderDate;
              final String _tmpCreatedName;
              final String _tmpModifiedName;
              final List<String> _tmpNewUsers;
              final String _tmpRemoteFile;
              final String _tmpLocalFile;
              final String _tmpFileName;
              final String _tmpMssg;
              final String _tmpLabelId;
              final String _tmpLabelName;
              final String _tmpTaskCatgId;
              final String _tmpTskStageId;
              final boolean _tmpIsSelected;
              final List<String> _tmpCmpUsersList;
              final String _tmpEstHours;
              final List<String> _tmpEstDate;
              final List<String> _tmpToUsers;
              final List<String> _tmpCcUsers;
              final String _tmpStartDate;
              final String _tmpEndDate;
              final String _tmpTaskStartTime;
              final String _tmpTaskEndTime;
              final String _tmpRecTypeId;
              final String _tmpEveryTypeId;
              final List<String> _tmpDatesList;
              final List<String> _tmpWeeksList;
              _item = new TaskListT();
              final int _tmpCount;
              // Count and the other primitive columns read below have no null check: a NULL in
              // these columns is read as 0 by the cursor, so null and zero cannot be told apart.
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final Integer _tmp_id;
              // _id is read as a nullable Integer so that a NULL stays null and is not turned into
              // 0.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp_id = null;
              } else {
                _tmp_id = cursor.getInt(_cursorIndexOfId);
              }
              _item.set_id(_tmp_id);
              if (cursor.isNull(_cursorIndexOfTaskId)) {
                _tmpTaskId = null;
              } else {
                _tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
              }
              _item.setTaskId(_tmpTaskId);
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
              }
              _item.setParentId(_tmpParentId);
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
              final List<String> _tmpUsers;
              // The stored users text is converted back into a list by StringListConverter. A NULL
              // column passes null into the converter, and what the list holds then depends on
              // that converter.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              _tmpUsers = StringListConverter.toStringList(_tmp);
              _item.setUsers(_tmpUsers);
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              // createdDate and lastUpdateTime are read as longs with no null check, so a NULL
              // becomes 0; that row then sorts last under the DESC ordering.
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is stored as text and turned into a date by DateConverters, which
              // also receives null when the column is NULL.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                _tmpIsOverdue = null;
              } else {
                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
              }
              _item.setIsOverdue(_tmpIsOverdue);
              // isComp, taskType and fromId are kept nullable. A NULL isComp makes "isComp != 1"
              // unknown, so rows with a NULL isComp are already excluded by the query.
              if (cursor.isNull(_cursorIndexOfIsComp)) {
                _tmpIsComp = null;
              } else {
                _tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
              }
              _item.setIsComp(_tmpIsComp);
              if (cursor.isNull(_cursorIndexOfTaskType)) {
                _tmpTaskType = null;
              } else {
                _tmpTaskType = cursor.getInt(_cursorIndexOfTaskType);
              }
              _item.setTaskType(_tmpTaskType);
              if (cursor.isNull(_cursorIndexOfFromId)) {
                _tmpFromId = null;
              } else {
                _tmpFromId = cursor.getInt(_cursorIndexOfFromId);
              }
              _item.setFromId(_tmpFromId);
              if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              }
              _item.setTitle(_tmpTitle);
              if (cursor.isNull(_cursorIndexOfNote)) {
                _tmpNote = null;
              } else {
                _tmpNote = cursor.getString(_cursorIndexOfNote);
              }
              _item.setNote(_tmpNote);
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              if (cursor.isNull(_cursorIndexOfProjectId)) {
                _tmpProjectId = null;
              } else {
                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
              }
              _item.setProjectId(_tmpProjectId);
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              if (cursor.isNull(_cursorIndexOfDueDate)) {
                _tmpDueDate = null;
              } else {
                _tmpDueDate = cursor.getString(_cursorIndexOfDueDate);
              }
              _item.setDueDate(_tmpDueDate);
              if (cursor.isNull(_cursorIndexOfReminderDate)) {
                _tmpReminderDate = null;
              } else {
                _tmpReminderDate = cursor.getString(_cursorIndexOfReminderDate);
              }
              _item.setReminderDate(_tmpReminderDate);
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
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
              _tmpNewUsers = StringListConverter.toStringList(_tmp_2);
              _item.setNewUsers(_tmpNewUsers);
              if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                _tmpRemoteFile = null;
              } else {
                _tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
              }
              _item.setRemoteFile(_tmpRemoteFile);
              if (cursor.isNull(_cursorIndexOfLocalFile)) {
                _tmpLocalFile = null;
              } else {
                _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
              }
              _item.setLocalFile(_tmpLocalFile);
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setFileName(_tmpFileName);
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
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              if (cursor.isNull(_cursorIndexOfLabelName)) {
                _tmpLabelName = null;
              } else {
                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
              }
              _item.setLabelName(_tmpLabelName);
              if (cursor.isNull(_cursorIndexOfTaskCatgId)) {
                _tmpTaskCatgId = null;
              } else {
                _tmpTaskCatgId = cursor.getString(_cursorIndexOfTaskCatgId);
              }
              _item.setTaskCatgId(_tmpTaskCatgId);
              if (cursor.isNull(_cursorIndexOfTskStageId)) {
                _tmpTskStageId = null;
              } else {
                _tmpTskStageId = cursor.getString(_cursorIndexOfTskStageId);
              }
              _item.setTskStageId(_tmpTskStageId);
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
              // isSelected is stored as an integer: any nonzero value is read as true, and both 0
              // and NULL are read as false.
              _tmpIsSelected = _tmp_3 != 0;
              _item.setSelected(_tmpIsSelected);
              final int _tmpCurrentTask;
              _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
              _item.setCurrentTask(_tmpCurrentTask);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCmpUsersList);
              }
              // The list columns from here on are each decoded through StringListConverter, so
              // their text format must match what that converter expects when it writes them.
              _tmpCmpUsersList = StringListConverter.toStringList(_tmp_4);
              _item.setCmpUsersList(_tmpCmpUsersList);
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
              _tmpEstDate = StringListConverter.toStringList(_tmp_5);
              _item.setEstDate(_tmpEstDate);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfToUsers)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfToUsers);
              }
              _tmpToUsers = StringListConverter.toStringList(_tmp_6);
              _item.setToUsers(_tmpToUsers);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfCcUsers)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfCcUsers);
              }
              _tmpCcUsers = StringListConverter.toStringList(_tmp_7);
              _item.setCcUsers(_tmpCcUsers);
              if (cursor.isNull(_cursorIndexOfStartDate)) {
                _tmpStartDate = null;
              } else {
                _tmpStartDate = cursor.getString(_cursorIndexOfStartDate);
              }
              _item.setStartDate(_tmpStartDate);
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmpEndDate = null;
              } else {
                _tmpEndDate = cursor.getString(_cursorIndexOfEndDate);
              }
              _item.setEndDate(_tmpEndDate);
              if (cursor.isNull(_cursorIndexOfTaskStartTime)) {
                _tmpTaskStartTime = null;
              } else {
                _tmpTaskStartTime = cursor.getString(_cursorIndexOfTaskStartTime);
              }
              _item.setTaskStartTime(_tmpTaskStartTime);
              if (cursor.isNull(_cursorIndexOfTaskEndTime)) {
                _tmpTaskEndTime = null;
              } else {
                _tmpTaskEndTime = cursor.getString(_cursorIndexOfTaskEndTime);
              }
              _item.setTaskEndTime(_tmpTaskEndTime);
              if (cursor.isNull(_cursorIndexOfRecTypeId)) {
                _tmpRecTypeId = null;
              } else {
                _tmpRecTypeId = cursor.getString(_cursorIndexOfRecTypeId);
              }
              _item.setRecTypeId(_tmpRecTypeId);
              if (cursor.isNull(_cursorIndexOfEveryTypeId)) {
                _tmpEveryTypeId = null;
              } else {
                _tmpEveryTypeId = cursor.getString(_cursorIndexOfEveryTypeId);
              }
              _item.setEveryTypeId(_tmpEveryTypeId);
              final int _tmpEvery;
              _tmpEvery = cursor.getInt(_cursorIndexOfEvery);
              _item.setEvery(_tmpEvery);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfDatesList)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfDatesList);
              }
              _tmpDatesList = StringListConverter.toStringList(_tmp_8);
              _item.setDatesList(_tmpDatesList);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfWeeksList)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfWeeksList);
              }
              _tmpWeeksList = StringListConverter.toStringList(_tmp_9);
              _item.setWeeksList(_tmpWeeksList);
              final int _tmpIsGrpTask;
              _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
              _item.setIsGrpTask(_tmpIsGrpTask);
              final int _tmpOwnerUserId;
              _tmpOwnerUserId = cursor.getInt(_cursorIndexOfOwnerUserId);
              _item.setOwnerUserId(_tmpOwnerUserId);
              // A row is added only after all its fields are set, so each item in the returned
              // page is fully filled in.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
