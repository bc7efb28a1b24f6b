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
import taskmanager.roomdb.tables.TaskReportT;

/**
 * Row mapping reads every column that `SELECT *` returns on task_report. Adding or renaming a
 * column there means updating both the index lookups and the setters below.
 */
public final class TaskListDaoImpl implements TaskDao {
  public final RoomDatabase __db;

  /*
   * Open, incomplete reports that have a start date, newest start date first. A report counts
   * when it is the given user's own (count 1) or someone else's that is shared (count above 1).
   */
  @Override
  public List<TaskReportT> getOwnedReportsWithStartDate(final String createdBy) {
    // Both placeholders take the same user. The first branch keeps the user's own reports with
    // count 1, and the second keeps other users' reports with count above 1. If createdBy is null,
    // both comparisons are NULL in SQL, so the query returns an empty list rather than failing.
    // `isComp != 1` also drops rows whose isComp is NULL, because NULL compared with 1 is not
    // true. isGrpTask value 1, and any value other than 0, 2 or 3, is excluded. `date(startDate)`
    // keeps only the day, so reports on the same day come back in no fixed order. A startDate that
    // SQLite cannot parse as a date gives NULL, and in descending order those rows sort last.
    final String _sql = "SELECT * FROM task_report WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND startDate IS NOT NULL ORDER BY date(startDate) DESC";
    // The argument count of 2 must match the number of `?` placeholders in _sql. Adding a
    // placeholder means raising this number and binding one more index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    if (createdBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdBy);
    }
    _argIndex = 2;
    if (createdBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdBy);
    }
    // Room rejects a blocking query made while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent from the result, so a schema mismatch fails
      // before any row is read.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int __id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isReport");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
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
      final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverdue");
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
      final int _cursorIndexOfCurrentTask = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTask");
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
      final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpUsersList");
      // The cursor's row count is used only to size the list. An empty result gives an empty list,
      // never null.
      final List<TaskReportT> _result = new ArrayList<TaskReportT>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskReportT _item;
        _item = new TaskReportT();
        final int _tmpCount;
        // count is read as a primitive with no null check, so a NULL count is not kept as null.
        // The same holds for isReport, createdDate, lastUpdateTime, fileType, isRead, currentTask,
        // every and isGrpTask.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        // The id is nullable, so a NULL column stays null instead of becoming 0.
        final Integer _tmp__id;
        if (_cursor.isNull(__id)) {
          _tmp__id = null;
        } else {
          _tmp__id = _cursor.getInt(__id);
        }
        _item.set_id(_tmp__id);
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
        final int _tmpIsReport;
        _tmpIsReport = _cursor.getInt(_cursorIndexOfIsReport);
        _item.setIsReport(_tmpIsReport);
        final List<String> _tmpUsers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers);
        }
        // users is stored as a single string, and StringListConverter turns it back into a list. A
        // NULL column passes null to the converter.
        _tmpUsers = StringListConverter.toStringList(_tmp);
        _item.setUsers(_tmpUsers);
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
        // serverLatestTime is kept as text and parsed by DateConverters. createdDate and
        // lastUpdateTime are read as plain longs.
        _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
        _item.setServerLatestTime(_tmpServerLatestTime);
        // isComp is read as a nullable Integer. Rows returned by this query never have isComp
        // equal to 1, and never have a NULL isComp, because of the filter.
        final Integer _tmpIsComp;
        if (_cursor.isNull(_cursorIndexOfIsComp)) {
          _tmpIsComp = null;
        } else {
          _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
        }
        _item.setIsComp(_tmpIsComp);
        // Every row here has taskType 0, because the WHERE clause keeps only that value.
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
        // status is read back as a string even though the query compares it with the number 1.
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
        final String _tmpIsOverdue;
        if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
          _tmpIsOverdue = null;
        } else {
          _tmpIsOverdue = _cursor.getString(_cursorIndexOfIsOverdue);
        }
        _item.setIsOverdue(_tmpIsOverdue);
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
        final List<String> _tmpNewUsers;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNewUsers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNewUsers);
        }
        _tmpNewUsers = StringListConverter.toStringList(_tmp_2);
        _item.setNewUsers(_tmpNewUsers);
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
        final int _tmpCurrentTask;
        _tmpCurrentTask = _cursor.getInt(_cursorIndexOfCurrentTask);
        _item.setCurrentTask(_tmpCurrentTask);
        final String _tmpEstHours;
        if (_cursor.isNull(_cursorIndexOfEstHours)) {
          _tmpEstHours = null;
        } else {
          _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
        }
        _item.setEstHours(_tmpEstHours);
        // estDate goes through the same list converter as the user lists, not the date converter.
        final List<String> _tmpEstDate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEstDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEstDate);
        }
        _tmpEstDate = StringListConverter.toStringList(_tmp_3);
        _item.setEstDate(_tmpEstDate);
        final List<String> _tmpToUsers;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfToUsers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfToUsers);
        }
        _tmpToUsers = StringListConverter.toStringList(_tmp_4);
        _item.setToUsers(_tmpToUsers);
        final List<String> _tmpCcUsers;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCcUsers)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCcUsers);
        }
        _tmpCcUsers = StringListConverter.toStringList(_tmp_5);
        _item.setCcUsers(_tmpCcUsers);
        // startDate is never NULL in this result, because the query excludes those rows. Its text
        // is passed through as stored, not normalised by date().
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
        final List<String> _tmpDatesList;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDatesList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDatesList);
        }
        _tmpDatesList = StringListConverter.toStringList(_tmp_6);
        _item.setDatesList(_tmpDatesList);
        final List<String> _tmpWeeksList;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfWeeksList)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfWeeksList);
        }
        _tmpWeeksList = StringListConverter.toStringList(_tmp_7);
        _item.setWeeksList(_tmpWeeksList);
        // isGrpTask is 0, 2 or 3 for every row returned.
        final int _tmpIsGrpTask;
        _tmpIsGrpTask = _cursor.getInt(_cursorIndexOfIsGrpTask);
        _item.setIsGrpTask(_tmpIsGrpTask);
        final List<String> _tmpCmpUsersList;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCmpUsersList)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCmpUsersList);
        }
        _tmpCmpUsersList = StringListConverter.toStringList(_tmp_8);
        _item.setCmpUsersList(_tmpCmpUsersList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws. Once released, the
      // statement goes back to Room's pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

}
