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

// Room data access for the task_list table: runs the recent-started-tasks query
// and maps each cursor row onto a task list entry.
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskListDaoImpl implements TaskListDao {
  public final RoomDatabase __db;

  @Override
  public List<TaskListT> getRecentStartedTasks(final String rid) {
    // The createdBy test keeps three kinds of rows: ones the user created with count exactly 1,
    // ones someone else created with count above 1, and any the user created. Rows also need
    // taskType 0, status 1, isComp not 1 and isGrpTask 0, 2 or 3, so isGrpTask 1 and any other
    // value are left out.
    final String _sql = "SELECT * FROM task_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1) OR createdBy =?) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND (startDate IS NOT NULL AND startDate !='' AND startDate BETWEEN datetime('now', 'localtime', '-30 days') AND datetime('now', 'localtime')) ORDER BY date(startDate) DESC";
    // The count of 3 must match the number of placeholders in _sql. The statement comes from a
    // shared pool and has to go back through release() once the query is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // All three placeholders take the same rid. If rid is null, every createdBy comparison is NULL
    // rather than true, so no row passes and the list comes back empty.
    if (rid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, rid);
    }
    if (rid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, rid);
    }
    if (rid == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, rid);
    }
    // Room throws here if this blocking call is made inside a suspending transaction, because such
    // a call could deadlock it.
    __db.assertNotSuspendingTransaction();
    // The false flag reads rows straight from the live cursor without first copying them. No
    // cancellation signal is passed, so the query cannot be cancelled partway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException when a column is missing, so renaming or
      // dropping a task_list column fails at this point and not quietly later. Because SELECT * is
      // used, these names must match the table, not the order of the fields.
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
      // Sizing the list to the row count avoids regrowth. An empty result gives an empty list,
      // never null.
      final List<TaskListT> _result = new ArrayList<TaskListT>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskListT _item;
        _item = new TaskListT();
        // count, isReport, chatCount, isSync, createdDate, lastUpdateTime, fileType, isRead,
        // currentTask, every, isGrpTask and ownerUserId are read with no null check. A NULL in any
        // of them comes back from the cursor as 0.
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        final Integer _tmp;
        // _id, isComp, taskType and fromId keep NULL as a null Integer, so callers must handle
        // null for these four. The query itself only returns rows whose isComp and taskType are
        // not NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTaskId);
        }
        _item.setTaskId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfParentLeadId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfParentLeadId);
        }
        _item.setParentLeadId(_tmp_3);
        _item.setIsReport(_cursor.getInt(_cursorIndexOfIsReport));
        _item.setChatCount(_cursor.getInt(_cursorIndexOfChatCount));
        _item.setIsSync(_cursor.getInt(_cursorIndexOfIsSync));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfUsers);
        }
        // When the users column is NULL, the converter is passed null. Whatever it returns for
        // null is what the entity stores.
        _item.setUsers(StringListConverter.toStringList(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        _item.setModifiedBy(_tmp_6);
        // The two timestamps are stored as long integers, unlike serverLatestTime, which goes
        // through the date converter below.
        _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
        _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfServerLatestTime);
        }
        // serverLatestTime is stored as text and becomes a date only through DateConverters, so a
        // change to that converter's format affects rows already saved.
        _item.setServerLatestTime(DateConverters.stringToDate(_tmp_7));
        final String _tmp_8;
        // isOverdue is read as a string even though its name sounds like a flag, so its stored
        // values are text.
        if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfIsOverdue);
        }
        _item.setIsOverdue(_tmp_8);
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsComp)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsComp);
        }
        _item.setIsComp(_tmp_9);
        final Integer _tmp_10;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getInt(_cursorIndexOfTaskType);
        }
        _item.setTaskType(_tmp_10);
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfFromId);
        }
        _item.setFromId(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmp_12);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmp_15);
        final String _tmp_16;
        // status is read as text here, while the query compares it with the number 1. Under
        // SQLite's type rules a column storing the text '1' may not equal the integer 1, depending
        // on the column's declared affinity.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfDueDate);
        }
        _item.setDueDate(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfReminderDate)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfReminderDate);
        }
        _item.setReminderDate(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfCreatedName);
        }
        _item.setCreatedName(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfModifiedName)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfModifiedName);
        }
        _item.setModifiedName(_tmp_20);
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfNewUsers)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfNewUsers);
        }
        _item.setNewUsers(StringListConverter.toStringList(_tmp_21));
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfRemoteFile);
        }
        _item.setRemoteFile(_tmp_22);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfLocalFile)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfLocalFile);
        }
        _item.setLocalFile(_tmp_23);
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmp_24);
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfMssg)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfMssg);
        }
        _item.setMssg(_tmp_25);
        _item.setFileType(_cursor.getInt(_cursorIndexOfFileType));
        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfLabelId);
        }
        _item.setLabelId(_tmp_26);
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfLabelName)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfLabelName);
        }
        _item.setLabelName(_tmp_27);
        final String _tmp_28;
        if (_cursor.isNull(_cursorIndexOfTaskCatgId)) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _cursor.getString(_cursorIndexOfTaskCatgId);
        }
        _item.setTaskCatgId(_tmp_28);
        final String _tmp_29;
        if (_cursor.isNull(_cursorIndexOfTskStageId)) {
          _tmp_29 = null;
        } else {
          _tmp_29 = _cursor.getString(_cursorIndexOfTskStageId);
        }
        _item.setTskStageId(_tmp_29);
        final boolean _tmp_30;
        final int _tmp_31;
        // Any value other than zero becomes true, and NULL reads as 0, which gives false.
        _tmp_31 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmp_30 = _tmp_31 != 0;
        _item.setSelected(_tmp_30);
        _item.setCurrentTask(_cursor.getInt(_cursorIndexOfCurrentTask));
        final String _tmp_32;
        if (_cursor.isNull(_cursorIndexOfCmpUsersList)) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _cursor.getString(_cursorIndexOfCmpUsersList);
        }
        _item.setCmpUsersList(StringListConverter.toStringList(_tmp_32));
        final String _tmp_33;
        if (_cursor.isNull(_cursorIndexOfEstHours)) {
          _tmp_33 = null;
        } else {
          _tmp_33 = _cursor.getString(_cursorIndexOfEstHours);
        }
        _item.setEstHours(_tmp_33);
        final String _tmp_34;
        if (_cursor.isNull(_cursorIndexOfEstDate)) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _cursor.getString(_cursorIndexOfEstDate);
        }
        // estDate goes through the string-list converter, so it holds a list and not a single
        // date, unlike startDate and endDate.
        _item.setEstDate(StringListConverter.toStringList(_tmp_34));
        final String _tmp_35;
        if (_cursor.isNull(_cursorIndexOfToUsers)) {
          _tmp_35 = null;
        } else {
          _tmp_35 = _cursor.getString(_cursorIndexOfToUsers);
        }
        _item.setToUsers(StringListConverter.toStringList(_tmp_35));
        final String _tmp_36;
        if (_cursor.isNull(_cursorIndexOfCcUsers)) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _cursor.getString(_cursorIndexOfCcUsers);
        }
        _item.setCcUsers(StringListConverter.toStringList(_tmp_36));
        final String _tmp_37;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_37 = null;
        } else {
          _tmp_37 = _cursor.getString(_cursorIndexOfStartDate);
        }
        // startDate is stored exactly as read, in the same text form the date filter above depends
        // on.
        _item.setStartDate(_tmp_37);
        final String _tmp_38;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _cursor.getString(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmp_38);
        final String _tmp_39;
        if (_cursor.isNull(_cursorIndexOfTaskStartTime)) {
          _tmp_39 = null;
        } else {
          _tmp_39 = _cursor.getString(_cursorIndexOfTaskStartTime);
        }
        _item.setTaskStartTime(_tmp_39);
        final String _tmp_40;
        if (_cursor.isNull(_cursorIndexOfTaskEndTime)) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _cursor.getString(_cursorIndexOfTaskEndTime);
        }
        _item.setTaskEndTime(_tmp_40);
        final String _tmp_41;
        if (_cursor.isNull(_cursorIndexOfRecTypeId)) {
          _tmp_41 = null;
        } else {
          _tmp_41 = _cursor.getString(_cursorIndexOfRecTypeId);
        }
        _item.setRecTypeId(_tmp_41);
        final String _tmp_42;
        if (_cursor.isNull(_cursorIndexOfEveryTypeId)) {
          _tmp_42 = null;
        } else {
          _tmp_42 = _cursor.getString(_cursorIndexOfEveryTypeId);
        }
        _item.setEveryTypeId(_tmp_42);
        _item.setEvery(_cursor.getInt(_cursorIndexOfEvery));
        final String _tmp_43;
        if (_cursor.isNull(_cursorIndexOfDatesList)) {
          _tmp_43 = null;
        } else {
          _tmp_43 = _cursor.getString(_cursorIndexOfDatesList);
        }
        // datesList and weeksList are lists serialized to text. Their stored format belongs to
        // StringListConverter and must stay the same in both directions.
        _item.setDatesList(StringListConverter.toStringList(_tmp_43));
        final String _tmp_44;
        if (_cursor.isNull(_cursorIndexOfWeeksList)) {
          _tmp_44 = null;
        } else {
          _tmp_44 = _cursor.getString(_cursorIndexOfWeeksList);
        }
        _item.setWeeksList(StringListConverter.toStringList(_tmp_44));
        _item.setIsGrpTask(_cursor.getInt(_cursorIndexOfIsGrpTask));
        _item.setOwnerUserId(_cursor.getInt(_cursorIndexOfOwnerUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // when a column lookup or converter throws partway through.
      _cursor.close();
      _statement.release();
    }
  }
}
