package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;
import taskmanager.roomdb.tables.TaskListT;

/**
 * Room DAO that reads task_list rows into TaskListT objects. Each query opens its own cursor and
 * statement and frees both before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskListDaoImpl implements TaskDao {
  public final RoomDatabase database;

  // Returns the list tasks the count and creator rules allow for userId, newest lastUpdateTime
  // first. It never returns null; it returns an empty list when nothing matches.
  @Override
  public List<TaskListT> getOwnedTaskListsSnapshot(String userId) {
    // A row passes only if the user created it and count is exactly 1, or someone else created it
    // and count is above 1. With userId "u1": createdBy "u1" with count 1 passes, "u1" with count
    // 2 fails, "u2" with count 2 passes, and "u2" with count 1 fails. Because NULL compared with
    // != is not true, rows with a NULL isComp are dropped as well as completed ones. isGrpTask 1
    // and any value other than 0, 2 or 3 are excluded. Rows with equal lastUpdateTime come back in
    // no fixed order.
    final String _sql = "SELECT * FROM task_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    // This must equal the number of ? placeholders in _sql. Both placeholders take the same
    // userId.
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null userId binds SQL NULL. Then both createdBy =? and createdBy !=? are never true, so
    // the query returns an empty list and not every row.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The second placeholder is the createdBy !=? test. It has to receive the same value as the
    // first, or the two creator branches would refer to different users.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // This blocking read must not run inside a suspending transaction. Room checks for that here
    // and fails before any query is made.
    database.assertNotSuspendingTransaction();
    // The cursor is closed in the finally block below. Nothing built from it may keep a reference
    // to it after return.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the order of columns in the table does not matter. A column
      // that SELECT * does not return throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
      // The list is sized to the row count to avoid resizing. This is only a capacity, and the
      // list starts empty.
      final List<TaskListT> _result = new ArrayList<TaskListT>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskListT _item;
        _item = new TaskListT();
        final int _tmpCount;
        // getInt reads a NULL as 0, so for the primitive fields a stored NULL cannot be told apart
        // from 0. count is always at least 1 here, because of the WHERE clause.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final Integer _tmp_id;
        // Nullable columns check isNull first so that NULL stays null in the object and does not
        // become 0 or an empty string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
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
        final int _tmpIsReport;
        _tmpIsReport = _cursor.getInt(_cursorIndexOfIsReport);
        _item.setIsReport(_tmpIsReport);
        final int _tmpChatCount;
        _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        _item.setChatCount(_tmpChatCount);
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        _item.setIsSync(_tmpIsSync);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        // List columns are kept as a single string and split by StringListConverter. A NULL column
        // passes null to the converter, and the converter decides what that becomes.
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
        final long _tmpCreatedDate;
        // createdDate and lastUpdateTime are plain longs, so a NULL stored there reads as 0.
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _item.setLastUpdateTime(_tmpLastUpdateTime);
        final Date _tmpServerLatestTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
        }
        // serverLatestTime is stored as text and parsed by DateConverters. A NULL column passes
        // null into the parse.
        _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
        _item.setServerLatestTime(_tmpServerLatestTime);
        final String _tmpIsOverdue;
        if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
          _tmpIsOverdue = null;
        } else {
          _tmpIsOverdue = _cursor.getString(_cursorIndexOfIsOverdue);
        }
        _item.setIsOverdue(_tmpIsOverdue);
        // isComp is always non-null and never 1 in these rows because of the filter. It stays an
        // Integer so it matches the nullable field.
        final Integer _tmpIsComp;
        if (_cursor.isNull(_cursorIndexOfIsComp)) {
          _tmpIsComp = null;
        } else {
          _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
        }
        _item.setIsComp(_tmpIsComp);
        // The filter only admits taskType 0, so this is always 0 here. The null branch matters
        // only if the WHERE clause changes.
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
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          // status is read as text even though the filter compares it with the number 1. Rows that
          // pass depend on SQLite treating the stored value as equal to 1.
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
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFileType(_tmpFileType);
        final int _tmpIsRead;
        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.setIsRead(_tmpIsRead);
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
        final boolean _tmpIsSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        // Any nonzero stored value counts as selected. A NULL reads as 0 and so counts as not
        // selected.
        _tmpIsSelected = _tmp_3 != 0;
        _item.setSelected(_tmpIsSelected);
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
        // estDate goes through the list converter, like the user lists, and is not parsed as a
        // Date.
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
        final int _tmpEvery;
        _tmpEvery = _cursor.getInt(_cursorIndexOfEvery);
        _item.setEvery(_tmpEvery);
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
        final int _tmpIsGrpTask;
        // After the filter this is only ever 0, 2 or 3.
        _tmpIsGrpTask = _cursor.getInt(_cursorIndexOfIsGrpTask);
        _item.setIsGrpTask(_tmpIsGrpTask);
        final int _tmpOwnerUserId;
        _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
        _item.setOwnerUserId(_tmpOwnerUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run even when a column lookup
      // or conversion throws.
      _cursor.close();
      // release hands the statement back to Room's pool for reuse. It must not be touched after
      // this line, and it must be released exactly once.
      _statement.release();
    }
  }

}
