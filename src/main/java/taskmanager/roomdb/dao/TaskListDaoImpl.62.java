package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;
import taskmanager.roomdb.tables.TaskListT;

// Room DAO for task list rows: insertion, and lookup by task id with the cursor-to-entity mapping.
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskListDaoImpl implements TaskDao {
  // The database that owns every query and transaction run by this DAO.
  public final RoomDatabase __db;
  // This adapter writes a TaskListT row. It is used only inside the transaction opened by
  // insertTaskList.
  public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;
  @Override
  public void insertTaskList(TaskListT taskListT) {
    // Room throws here if the call is made inside a suspending transaction. This blocking method
    // must be called outside such a transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction. If the adapter throws, setTransactionSuccessful
    // is skipped, and endTransaction then rolls the insert back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskListT.insert(taskListT);
      // This must come after the insert and before endTransaction. Without it, endTransaction
      // discards the inserted row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  @Override
  public TaskListT getTaskById(String taskId) {
    final String sql = "SELECT * FROM task_list WHERE taskId = ?";
    // The argument count of 1 matches the single "?" placeholder in sql. Adding a placeholder
    // means raising this count and binding the extra index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // A null taskId binds SQL NULL. In SQL, "taskId = NULL" is never true, so a null argument
    // always ends with a null result instead of matching rows whose taskId is NULL.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the caller's thread with no cancellation signal. The false flag asks
    // DBUtil not to copy the cursor, so rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name before the row is read. getColumnIndexOrThrow
      // throws if the task_list table lacks any of these columns, so the schema and the entity
      // must stay in step even for lookups that find no row.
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
      // This holds either the mapped entity or null, and is assigned exactly once on each branch.
      final TaskListT _result;
      // Only the first row is read. If several rows share a taskId, the rest are ignored, and when
      // no row matches the method returns null rather than an empty entity.
      if (_cursor.moveToFirst()) {
        // The entity is built only after a row is confirmed, so callers never see a partly filled
        // object from an empty result.
        _result = new TaskListT();
        final int _tmpCount;
        // count is read as a primitive with no isNull check, so the entity never carries a null
        // here. The same holds for every getInt/getLong read below that has no isNull branch.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        // _id is boxed, so a NULL column stays null on the entity instead of becoming 0.
        final Integer _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getInt(_cursorIndexOfId);
        }
        _result.set_id(_tmp_id);
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        _result.setTaskId(_tmpTaskId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final String _tmpParentLeadId;
        if (_cursor.isNull(_cursorIndexOfParentLeadId)) {
          _tmpParentLeadId = null;
        } else {
          _tmpParentLeadId = _cursor.getString(_cursorIndexOfParentLeadId);
        }
        _result.setParentLeadId(_tmpParentLeadId);
        final int _tmpIsReport;
        _tmpIsReport = _cursor.getInt(_cursorIndexOfIsReport);
        _result.setIsReport(_tmpIsReport);
        final int _tmpChatCount;
        _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        _result.setChatCount(_tmpChatCount);
        final int _tmpIsSync;
        _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
        _result.setIsSync(_tmpIsSync);
        final List<String> _tmpUsers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        // The users column holds a single string that StringListConverter turns into a list.
        // Writes must store the same format for this read to yield the list again. A NULL column
        // is passed through to the converter as null.
        _tmpUsers = StringListConverter.toStringList(_tmp);
        _result.setUsers(_tmpUsers);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        _result.setModifiedBy(_tmpModifiedBy);
        // createdDate is a primitive long, so the entity cannot tell a missing value from a stored
        // one.
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final long _tmpLastUpdateTime;
        _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
        _result.setLastUpdateTime(_tmpLastUpdateTime);
        final Date _tmpServerLatestTime;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
        }
        // serverLatestTime is stored as text and turned into a Date by DateConverters. In
        // contrast, createdDate and lastUpdateTime are read as raw longs.
        final Date _tmp_2 = DateConverters.stringToDate(_tmp_1);
        _tmpServerLatestTime = _tmp_2;
        _result.setServerLatestTime(_tmpServerLatestTime);
        // isOverdue is read as a string, not an integer, and is passed through unchanged.
        final String _tmpIsOverdue;
        if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
          _tmpIsOverdue = null;
        } else {
          _tmpIsOverdue = _cursor.getString(_cursorIndexOfIsOverdue);
        }
        _result.setIsOverdue(_tmpIsOverdue);
        // isComp, taskType and fromId are boxed Integers, so NULL is kept as null. isReport,
        // chatCount and isSync above are primitives and get no null branch.
        final Integer _tmpIsComp;
        if (_cursor.isNull(_cursorIndexOfIsComp)) {
          _tmpIsComp = null;
        } else {
          _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
        }
        _result.setIsComp(_tmpIsComp);
        final Integer _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
        }
        _result.setTaskType(_tmpTaskType);
        final Integer _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
        }
        _result.setFromId(_tmpFromId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _result.setDueDate(_tmpDueDate);
        final String _tmpReminderDate;
        if (_cursor.isNull(_cursorIndexOfReminderDate)) {
          _tmpReminderDate = null;
        } else {
          _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
        }
        _result.setReminderDate(_tmpReminderDate);
        final String _tmpCreatedName;
        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
          _tmpCreatedName = null;
        } else {
          _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
        }
        _result.setCreatedName(_tmpCreatedName);
        final String _tmpModifiedName;
        if (_cursor.isNull(_cursorIndexOfModifiedName)) {
          _tmpModifiedName = null;
        } else {
          _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
        }
        _result.setModifiedName(_tmpModifiedName);
        final List<String> _tmpNewUsers;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfNewUsers)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfNewUsers);
        }
        // newUsers goes through the same string-to-list conversion as users.
        _tmpNewUsers = StringListConverter.toStringList(_tmp_3);
        _result.setNewUsers(_tmpNewUsers);
        final String _tmpRemoteFile;
        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
          _tmpRemoteFile = null;
        } else {
          _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
        }
        _result.setRemoteFile(_tmpRemoteFile);
        final String _tmpLocalFile;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmpLocalFile = null;
        } else {
          _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _result.setLocalFile(_tmpLocalFile);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpMssg;
        if (_cursor.isNull(_cursorIndexOfMssg)) {
          _tmpMssg = null;
        } else {
          _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
        }
        _result.setMssg(_tmpMssg);
        // fileType and isRead are primitives with no null check.
        final int _tmpFileType;
        _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
        _result.setFileType(_tmpFileType);
        final int _tmpIsRead;
        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        _result.setIsRead(_tmpIsRead);
        final String _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
        }
        _result.setLabelId(_tmpLabelId);
        final String _tmpLabelName;
        if (_cursor.isNull(_cursorIndexOfLabelName)) {
          _tmpLabelName = null;
        } else {
          _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        }
        _result.setLabelName(_tmpLabelName);
        final String _tmpTaskCatgId;
        if (_cursor.isNull(_cursorIndexOfTaskCatgId)) {
          _tmpTaskCatgId = null;
        } else {
          _tmpTaskCatgId = _cursor.getString(_cursorIndexOfTaskCatgId);
        }
        _result.setTaskCatgId(_tmpTaskCatgId);
        final String _tmpTskStageId;
        if (_cursor.isNull(_cursorIndexOfTskStageId)) {
          _tmpTskStageId = null;
        } else {
          _tmpTskStageId = _cursor.getString(_cursorIndexOfTskStageId);
        }
        _result.setTskStageId(_tmpTskStageId);
        final boolean _tmpIsSelected;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
        // isSelected is stored as an integer and any nonzero value reads as true. For example, 1
        // and 2 both give true, and only 0 gives false.
        _tmpIsSelected = _tmp_4 != 0;
        _result.setSelected(_tmpIsSelected);
        final int _tmpCurrentTask;
        _tmpCurrentTask = _cursor.getInt(_cursorIndexOfCurrentTask);
        _result.setCurrentTask(_tmpCurrentTask);
        final List<String> _tmpCmpUsersList;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCmpUsersList)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCmpUsersList);
        }
        // cmpUsersList, estDate, toUsers, ccUsers, datesList and weeksList are all stored as
        // strings and converted by StringListConverter in the same way.
        _tmpCmpUsersList = StringListConverter.toStringList(_tmp_5);
        _result.setCmpUsersList(_tmpCmpUsersList);
        final String _tmpEstHours;
        if (_cursor.isNull(_cursorIndexOfEstHours)) {
          _tmpEstHours = null;
        } else {
          _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
        }
        _result.setEstHours(_tmpEstHours);
        final List<String> _tmpEstDate;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfEstDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfEstDate);
        }
        _tmpEstDate = StringListConverter.toStringList(_tmp_6);
        _result.setEstDate(_tmpEstDate);
        final List<String> _tmpToUsers;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfToUsers)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfToUsers);
        }
        _tmpToUsers = StringListConverter.toStringList(_tmp_7);
        _result.setToUsers(_tmpToUsers);
        final List<String> _tmpCcUsers;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCcUsers)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCcUsers);
        }
        _tmpCcUsers = StringListConverter.toStringList(_tmp_8);
        _result.setCcUsers(_tmpCcUsers);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmpStartDate);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmpEndDate);
        final String _tmpTaskStartTime;
        if (_cursor.isNull(_cursorIndexOfTaskStartTime)) {
          _tmpTaskStartTime = null;
        } else {
          _tmpTaskStartTime = _cursor.getString(_cursorIndexOfTaskStartTime);
        }
        _result.setTaskStartTime(_tmpTaskStartTime);
        final String _tmpTaskEndTime;
        if (_cursor.isNull(_cursorIndexOfTaskEndTime)) {
          _tmpTaskEndTime = null;
        } else {
          _tmpTaskEndTime = _cursor.getString(_cursorIndexOfTaskEndTime);
        }
        _result.setTaskEndTime(_tmpTaskEndTime);
        final String _tmpRecTypeId;
        if (_cursor.isNull(_cursorIndexOfRecTypeId)) {
          _tmpRecTypeId = null;
        } else {
          _tmpRecTypeId = _cursor.getString(_cursorIndexOfRecTypeId);
        }
        _result.setRecTypeId(_tmpRecTypeId);
        final String _tmpEveryTypeId;
        if (_cursor.isNull(_cursorIndexOfEveryTypeId)) {
          _tmpEveryTypeId = null;
        } else {
          _tmpEveryTypeId = _cursor.getString(_cursorIndexOfEveryTypeId);
        }
        _result.setEveryTypeId(_tmpEveryTypeId);
        // every is a primitive int, while recTypeId and everyTypeId just above are nullable
        // strings.
        final int _tmpEvery;
        _tmpEvery = _cursor.getInt(_cursorIndexOfEvery);
        _result.setEvery(_tmpEvery);
        final List<String> _tmpDatesList;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDatesList)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfDatesList);
        }
        _tmpDatesList = StringListConverter.toStringList(_tmp_9);
        _result.setDatesList(_tmpDatesList);
        final List<String> _tmpWeeksList;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfWeeksList)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfWeeksList);
        }
        _tmpWeeksList = StringListConverter.toStringList(_tmp_10);
        _result.setWeeksList(_tmpWeeksList);
        // isGrpTask and ownerUserId are primitive ints, so the entity always receives a number for
        // them.
        final int _tmpIsGrpTask;
        _tmpIsGrpTask = _cursor.getInt(_cursorIndexOfIsGrpTask);
        _result.setIsGrpTask(_tmpIsGrpTask);
        final int _tmpOwnerUserId;
        _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
        _result.setOwnerUserId(_tmpOwnerUserId);
      } else {
        // An empty result maps to null, and callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
