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

public final class TaskListDaoImpl implements TaskDao {
  public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

  public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

  public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

  @Override
  public DataSource.Factory<Integer, TaskListT> getOwnedTaskListsOldestFirst(String userId) {
    // The filter keeps two ownership cases: rows created by userId that have count exactly 1, or
    // rows created by someone else with count above 1. Both placeholders take the same userId, so
    // changing one branch's comparison without the other changes which side of that split a row
    // falls on.
    final String _sql = "SELECT * FROM task_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // When userId is null both placeholders are bound to NULL, and in SQL "createdBy = NULL" and
    // "createdBy != NULL" are never true, so a null userId yields an empty list rather than an
    // error.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The second placeholder sits in the "createdBy !=?" branch; the argument count passed to
    // acquire is 2, so adding another placeholder to the SQL needs a matching bind here and a
    // larger count there.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The statement is bound once and shared by every data source this factory creates, so each
    // invalidation reuses the same query and arguments.
    return new DataSource.Factory<Integer, TaskListT>() {
      @Override
      public LimitOffsetDataSource<TaskListT> create() {
        // The table name "task_list" is what the source watches; any write to that table
        // invalidates the current source and the factory builds a new one from the same statement.
        return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
          @Override
          public List<TaskListT> convertRows(Cursor cursor) {
            // Column indexes are looked up once per page by name, so a renamed or dropped column
            // throws here before any row is read rather than producing a half-filled item.
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int _cursorIndexOfParentLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "parentLeadId");
            final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(cursor, "isReport");
            final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(cursor, "chatCount");
            final int _cursorIndexOfIsSyncReg = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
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
            // The list is sized to the cursor row count so one page fills it without resizing; an
            // empty page gives an empty list.
            final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TaskListT _item;
              _item = new TaskListT();
              final int _tmpCount;
              // count is read with getInt without a null check, so a NULL stored value becomes 0
              // on the item; the same holds for every primitive int and long column below.
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final Integer _tmpIdx;
              // _id is nullable on the entity, so a NULL column is kept as null instead of
              // collapsing to 0.
              if (cursor.isNull(_cursorIndexOfIdx)) {
                _tmpIdx = null;
              } else {
                _tmpIdx = cursor.getInt(_cursorIndexOfIdx);
              }
              _item.set_id(_tmpIdx);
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
              // isReport, chatCount and isSync are primitive ints, so NULL reads as 0 for each.
              _tmpIsReport = cursor.getInt(_cursorIndexOfIsReport);
              _item.setIsReport(_tmpIsReport);
              final int _tmpChatCount;
              _tmpChatCount = cursor.getInt(_cursorIndexOfChatCount);
              _item.setChatCount(_tmpChatCount);
              final int _tmpIsSyncReg;
              _tmpIsSyncReg = cursor.getInt(_cursorIndexOfIsSyncReg);
              _item.setIsSync(_tmpIsSyncReg);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfUsers);
              }
              // users is stored as a single string and turned back into a list by
              // StringListConverter; a NULL column is passed through to the converter as null.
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
              final long _tmpCreatedDate;
              // createdDate and lastUpdateTime are read as longs with no null check, so a NULL
              // value becomes 0 and sorts first under the ascending order.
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
              // serverLatestTime is stored as a string and passed to DateConverters.toDate, which
              // receives null when the column is NULL.
              _item.setServerLatestTime(DateConverters.toDate(_tmp_1));
              final String _tmpIsOverdue;
              if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                _tmpIsOverdue = null;
              } else {
                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
              }
              _item.setIsOverdue(_tmpIsOverdue);
              // isComp, taskType and fromId are nullable Integers, so NULL stays distinct from 0;
              // the query itself already limits taskType to 0 and isComp to values other than 1.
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
              // status is read as a String even though the query compares it with the number 1, so
              // the item holds the stored text form of that value.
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
              // newUsers goes through the same string-to-list conversion as users, with null
              // passed on for a NULL column.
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
              // fileType and isRead are primitive ints, so NULL reads as 0.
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
              // isSelected is stored as an integer; any nonzero value maps to true and 0 or NULL
              // maps to false, so a stored 2 also reads as selected.
              final boolean _tmpIsSelected;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_3 != 0;
              _item.setSelected(_tmpIsSelected);
              final int _tmpCurrentTask;
              // currentTask is a primitive int, so NULL reads as 0.
              _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
              _item.setCurrentTask(_tmpCurrentTask);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCmpUsersList);
              }
              // cmpUsersList, estDate, toUsers and ccUsers are each stored as one string and
              // converted to lists, with null passed to the converter for a NULL column.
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
              // estDate is converted to a list even though its name reads like a single date; the
              // entity setter takes a list here.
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
              final int _tmpEvery;
              // every is a primitive int, so NULL reads as 0.
              _tmpEvery = cursor.getInt(_cursorIndexOfEvery);
              _item.setEvery(_tmpEvery);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfDatesList)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfDatesList);
              }
              // datesList and weeksList use the same list converter as the user lists.
              _item.setDatesList(StringListConverter.toStringList(_tmp_8));
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfWeeksList)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfWeeksList);
              }
              _item.setWeeksList(StringListConverter.toStringList(_tmp_9));
              final int _tmpIsGrpTask;
              // isGrpTask is read as a primitive int; rows reaching here already hold 0, 2 or 3
              // because of the WHERE clause.
              _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
              _item.setIsGrpTask(_tmpIsGrpTask);
              final int _tmpOwnerUserId;
              // ownerUserId is read as an int, unlike ownerId, which is read as a String; a NULL
              // here reads as 0.
              _tmpOwnerUserId = cursor.getInt(_cursorIndexOfOwnerUserId);
              _item.setOwnerUserId(_tmpOwnerUserId);
              // Items are added in cursor order, so the page keeps the oldest-first order from the
              // query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
