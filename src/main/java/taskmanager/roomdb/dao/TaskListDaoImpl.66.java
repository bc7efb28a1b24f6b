package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;
import taskmanager.roomdb.tables.TaskListT;

/**
 * Room-style DAO that maps rows of task_list to TaskListT objects by hand; each query reads every
 * column by name, so a renamed or dropped column fails at runtime in getColumnIndexOrThrow rather
 * than at compile time.
 */
public final class TaskListDaoImpl implements TaskListDao {
  public final RoomDatabase __db;

  @Override
  public List<TaskListT> getGroupTaskListsSnapshot(String userId) {
    // Selects only rows created by the given user with taskType 0, status 1 and isComp not 1, that
    // are either flagged isGrpTask = 1 or have count above 1, while excluding isGrpTask values 2
    // and 4; newest lastUpdateTime first. A row with count 3 and isGrpTask 0 is included, one with
    // count 3 and isGrpTask 2 is not.
    final String _sql = "SELECT * FROM task_list WHERE (createdBy =? AND taskType =0 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ";
    // The second argument is the number of bind placeholders in the SQL; it must match the single
    // "?" or binding index 1 would be out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL, and "createdBy = NULL" is never true in SQLite, so a
    // null user yields an empty list rather than an error.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Guards against running this blocking read inside a transaction held by a suspending caller,
    // where it could deadlock.
    __db.assertNotSuspendingTransaction();
    // The third argument, false, asks for no cancellation-aware cursor copy, and null means no
    // cancellation signal; the cursor is read directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is resolved once before the loop so the per-row reads are plain integer
      // lookups; any missing column throws here, before a partial list is built.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLeadId");
      final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isReport");
      final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
      final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
      final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverdue");
      final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
      final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
      final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
      final int _cursorIndexOfNewUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "newUsers");
      final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteFile");
      final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localFile");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(_cursor, "mssg");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "labelId");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "labelName");
      final int _cursorIndexOfTaskCatgId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCatgId");
      final int _cursorIndexOfTskStageId = CursorUtil.getColumnIndexOrThrow(_cursor, "tskStageId");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfCurrentTask = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTask");
      final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpUsersList");
      final int _cursorIndexOfEstHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estHours");
      final int _cursorIndexOfEstDate = CursorUtil.getColumnIndexOrThrow(_cursor, "estDate");
      final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "toUsers");
      final int _cursorIndexOfCcUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "ccUsers");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfTaskStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStartTime");
      final int _cursorIndexOfTaskEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskEndTime");
      final int _cursorIndexOfRecTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recTypeId");
      final int _cursorIndexOfEveryTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "everyTypeId");
      final int _cursorIndexOfEvery = CursorUtil.getColumnIndexOrThrow(_cursor, "every");
      final int _cursorIndexOfDatesList = CursorUtil.getColumnIndexOrThrow(_cursor, "datesList");
      final int _cursorIndexOfWeeksList = CursorUtil.getColumnIndexOrThrow(_cursor, "weeksList");
      final int _cursorIndexOfIsGrpTask = CursorUtil.getColumnIndexOrThrow(_cursor, "isGrpTask");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      // Presized to the row count; an empty result returns an empty list, never null.
      final List<TaskListT> _result = new ArrayList<TaskListT>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskListT _item;
        _item = new TaskListT();
        // Primitive int columns use getInt directly, so a NULL in count, isReport, chatCount,
        // isSync, fileType, isRead, every, isGrpTask or ownerUserId reads as 0 instead of null.
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        // _id is boxed so a NULL stays null rather than becoming 0.
        final Integer _tmp_id;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOf_id);
        }
        _item.set_id(_tmp_id);
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmpTaskId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpParentLeadId;
        if (_cursor.isNull(_cursorIndexOfParentLeadId)) {
          _tmpParentLeadId = null;
        } else {
          _tmpParentLeadId = _cursor.getString(_cursorIndexOfParentLeadId);
        }
        _item.setParentLeadId(_tmpParentLeadId);
        _item.setIsReport(_cursor.getInt(_cursorIndexOfIsReport));
        _item.setChatCount(_cursor.getInt(_cursorIndexOfChatCount));
        _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        // The users column holds a serialized list; the converter turns the stored string, or
        // null, back into a list, and the same pattern repeats for newUsers, cmpUsersList,
        // estDate, toUsers, ccUsers, datesList and weeksList.
        _item.setUsers(StringListConverter.toStringList(_tmp));
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        _item.setModifiedBy(_tmpModifiedBy);
        // createdDate and lastUpdateTime are read as longs with no null check, so a NULL becomes
        // 0.
        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
        }
        // serverLatestTime is stored as text and converted back to a date; a NULL column passes
        // null into the converter.
        _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
        final String _tmpIsOverdue;
        if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
          _tmpIsOverdue = null;
        } else {
          _tmpIsOverdue = _cursor.getString(_cursorIndexOfIsOverdue);
        }
        _item.setIsOverdue(_tmpIsOverdue);
        // isComp is boxed, so rows with a NULL isComp keep null here; note that SQL "isComp != 1"
        // is not true for NULL, so such rows are already filtered out by the query.
        final Integer _tmpIsComp;
        if (_cursor.isNull(_cursorIndexOfIsComp)) {
          _tmpIsComp = null;
        } else {
          _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
        }
        _item.setIsComp(_tmpIsComp);
        final Integer _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
        }
        _item.setTaskType(_tmpTaskType);
        final Integer _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        }
        _item.setFromId(_tmpFromId);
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
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        // status is compared to 1 in the query but read back as a string, relying on SQLite's
        // loose typing between the stored value and the text returned by getString.
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _item.setDueDate(_tmpDueDate);
        final String _tmpReminderDate;
        if (_cursor.isNull(_cursorIndexOfReminderDate)) {
          _tmpReminderDate = null;
        } else {
          _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
        }
        _item.setReminderDate(_tmpReminderDate);
        final String _tmpCreatedName;
        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
          _tmpCreatedName = null;
        } else {
          _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
        }
        _item.setCreatedName(_tmpCreatedName);
        final String _tmpModifiedName;
        if (_cursor.isNull(_cursorIndexOfModifiedName)) {
          _tmpModifiedName = null;
        } else {
          _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
        }
        _item.setModifiedName(_tmpModifiedName);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNewUsers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNewUsers);
        }
        _item.setNewUsers(StringListConverter.toStringList(_tmp_2));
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
        final String _tmpMssg;
        if (_cursor.isNull(_cursorIndexOfMssg)) {
          _tmpMssg = null;
        } else {
          _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
        }
        _item.setMssg(_tmpMssg);
        _item.setFileType(_cursor.getInt(_cursorIndexOfFileType));
        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
        final String _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
        }
        _item.setLabelId(_tmpLabelId);
        final String _tmpLabelName;
        if (_cursor.isNull(_cursorIndexOfLabelName)) {
          _tmpLabelName = null;
        } else {
          _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        }
        _item.setLabelName(_tmpLabelName);
        final String _tmpTaskCatgId;
        if (_cursor.isNull(_cursorIndexOfTaskCatgId)) {
          _tmpTaskCatgId = null;
        } else {
          _tmpTaskCatgId = _cursor.getString(_cursorIndexOfTaskCatgId);
        }
        _item.setTaskCatgId(_tmpTaskCatgId);
        final String _tmpTskStageId;
        if (_cursor.isNull(_cursorIndexOfTskStageId)) {
          _tmpTskStageId = null;
        } else {
          _tmpTskStageId = _cursor.getString(_cursorIndexOfTskStageId);
        }
        _item.setTskStageId(_tmpTskStageId);
        // SQLite has no boolean type; any non-zero integer is read as true, and a NULL reads as 0
        // and therefore false.
        final boolean _tmpIsSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_3 != 0;
        _item.setSelected(_tmpIsSelected);
        // currentTask is read as a primitive int, so NULL becomes 0.
        final int _tmpCurrentTask;
        _tmpCurrentTask = _cursor.getInt(_cursorIndexOfCurrentTask);
        _item.setCurrentTask(_tmpCurrentTask);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCmpUsersList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCmpUsersList);
        }
        _item.setCmpUsersList(StringListConverter.toStringList(_tmp_4));
        final String _tmpEstHours;
        if (_cursor.isNull(_cursorIndexOfEstHours)) {
          _tmpEstHours = null;
        } else {
          _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
        }
        _item.setEstHours(_tmpEstHours);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEstDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEstDate);
        }
        _item.setEstDate(StringListConverter.toStringList(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfToUsers)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfToUsers);
        }
        _item.setToUsers(StringListConverter.toStringList(_tmp_6));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCcUsers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCcUsers);
        }
        _item.setCcUsers(StringListConverter.toStringList(_tmp_7));
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        final String _tmpTaskStartTime;
        if (_cursor.isNull(_cursorIndexOfTaskStartTime)) {
          _tmpTaskStartTime = null;
        } else {
          _tmpTaskStartTime = _cursor.getString(_cursorIndexOfTaskStartTime);
        }
        _item.setTaskStartTime(_tmpTaskStartTime);
        final String _tmpTaskEndTime;
        if (_cursor.isNull(_cursorIndexOfTaskEndTime)) {
          _tmpTaskEndTime = null;
        } else {
          _tmpTaskEndTime = _cursor.getString(_cursorIndexOfTaskEndTime);
        }
        _item.setTaskEndTime(_tmpTaskEndTime);
        final String _tmpRecTypeId;
        if (_cursor.isNull(_cursorIndexOfRecTypeId)) {
          _tmpRecTypeId = null;
        } else {
          _tmpRecTypeId = _cursor.getString(_cursorIndexOfRecTypeId);
        }
        _item.setRecTypeId(_tmpRecTypeId);
        final String _tmpEveryTypeId;
        if (_cursor.isNull(_cursorIndexOfEveryTypeId)) {
          _tmpEveryTypeId = null;
        } else {
          _tmpEveryTypeId = _cursor.getString(_cursorIndexOfEveryTypeId);
        }
        _item.setEveryTypeId(_tmpEveryTypeId);
        _item.setEvery(_cursor.getInt(_cursorIndexOfEvery));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDatesList)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfDatesList);
        }
        _item.setDatesList(StringListConverter.toStringList(_tmp_8));
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfWeeksList)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfWeeksList);
        }
        _item.setWeeksList(StringListConverter.toStringList(_tmp_9));
        // isGrpTask is read as a primitive, so a NULL would read as 0; such rows cannot reach here
        // since the filter needs isGrpTask = 1 or count > 1 with isGrpTask not NULL-compared away.
        _item.setIsGrpTask(_cursor.getInt(_cursorIndexOfIsGrpTask));
        _item.setOwnerUserId(_cursor.getInt(_cursorIndexOfOwnerUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
