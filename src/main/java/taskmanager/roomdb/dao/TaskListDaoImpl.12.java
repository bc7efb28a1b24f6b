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
  public DataSource.Factory<Integer, TaskListT> searchOwnedTaskListsByLabel(String contextualUserId,
      String noteSearchTerm, String titleSearchTerm, String labelId) {
    // The five ? placeholders are bound in textual order: createdBy twice, then labelId, then the
    // note term, then the title term; adding or reordering a condition in this string means
    // renumbering every bind below.
    final String _sql = "SELECT * FROM task_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND taskType =0 and status =1 AND isComp !=1 AND labelId = ? AND (note LIKE '%' || ? || '%' or title LIKE '%' || ? || '%') AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
    // The argument count of 5 must match the number of ? placeholders in the SQL, or binding index
    // 5 fails or a placeholder stays unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null user id binds SQL NULL, and both createdBy =NULL and createdBy !=NULL evaluate to
    // NULL, so the whole ownership clause is false and the query returns no rows.
    if (contextualUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contextualUserId);
    }
    // Index 2 is the createdBy != ? placeholder; it deliberately receives the same user id as
    // index 1 so one argument drives both sides of the OR.
    _argIndex = 2;
    if (contextualUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contextualUserId);
    }
    _argIndex = 3;
    // A null labelId binds NULL, and labelId = NULL is never true in SQL, so a null label yields
    // an empty result rather than matching unlabelled tasks.
    if (labelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelId);
    }
    // The note term is bound before the title term because note LIKE appears first in the SQL,
    // even though the method takes the note term as its second parameter and labelId last.
    _argIndex = 4;
    // A null search term makes '%' || NULL || '%' evaluate to NULL, so that LIKE branch never
    // matches; an empty string instead gives '%%' and matches every non-null value.
    if (noteSearchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteSearchTerm);
    }
    _argIndex = 5;
    if (titleSearchTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, titleSearchTerm);
    }
    // The statement is bound once and shared by every data source this factory creates, so each
    // create() call runs the same query with the same arguments.
    return new DataSource.Factory<Integer, TaskListT>() {
      @Override
      public LimitOffsetDataSource<TaskListT> create() {
        // The two flags are passed positionally to LimitOffsetDataSource, and "task_list" is the
        // table the data source watches so that it is invalidated when that table changes.
        return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
          @Override
          public List<TaskListT> convertRows(Cursor cursor) {
            // getColumnIndexOrThrow fails fast if a column is missing, so renaming or dropping a
            // column in task_list without updating this mapping throws here instead of reading
            // wrong data.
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
            // The list is presized to the cursor's row count, which for this paged query is at
            // most one page of rows.
            final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
            // moveToNext starts before the first row and returns false once past the last, so an
            // empty page yields an empty list rather than null.
            while(cursor.moveToNext()) {
              final TaskListT _item;
              _item = new TaskListT();
              // count is read with getInt without a null check, so a NULL count column becomes 0
              // on the entity.
              _item.setCount(cursor.getInt(_cursorIndexOfCount));
              final Integer _tmp;
              // _id is boxed so a NULL column stays null on the entity instead of being read as 0.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfId);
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
              // isReport, chatCount and isSync are read as primitives, so NULL values in these
              // columns silently become 0.
              _item.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
              _item.setChatCount(cursor.getInt(_cursorIndexOfChatCount));
              _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
              // users is stored as one string column and turned back into a list through
              // StringListConverter; a NULL column is passed to the converter as null.
              final List<String> _tmpUsers;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
              }
              _tmpUsers = StringListConverter.toStringList(_tmp_1);
              _item.setUsers(_tmpUsers);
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
              // createdDate and lastUpdateTime are read as longs with no null check, so NULL reads
              // as 0; lastUpdateTime is also the sort key of the query.
              _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              // serverLatestTime is stored as text and converted to a date through DateConverters;
              // a NULL column is handed to the converter as null.
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
              // isOverdue and status are read as strings even though status is compared with the
              // number 1 in the WHERE clause.
              final String _tmpIsOverdue;
              if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                _tmpIsOverdue = null;
              } else {
                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
              }
              _item.setIsOverdue(_tmpIsOverdue);
              // isComp, taskType and fromId are boxed so NULL survives as null; rows reaching here
              // already passed taskType =0 and isComp !=1, which exclude NULL values of both
              // columns.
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
              final List<String> _tmpNewUsers;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfNewUsers)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfNewUsers);
              }
              _tmpNewUsers = StringListConverter.toStringList(_tmp_3);
              _item.setNewUsers(_tmpNewUsers);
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
              // fileType and isRead are read as primitives, so NULL values become 0.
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
              // isSelected is stored as an integer; any non-zero value maps to true and 0 or NULL
              // maps to false.
              final boolean _tmpIsSelected;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_4 != 0;
              _item.setSelected(_tmpIsSelected);
              // currentTask is read as a primitive, so NULL becomes 0.
              _item.setCurrentTask(cursor.getInt(_cursorIndexOfCurrentTask));
              // cmpUsersList, estDate, toUsers, ccUsers, datesList and weeksList each go through
              // StringListConverter, with a NULL column passed to the converter as null.
              final List<String> _tmpCmpUsersList;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfCmpUsersList);
              }
              _tmpCmpUsersList = StringListConverter.toStringList(_tmp_5);
              _item.setCmpUsersList(_tmpCmpUsersList);
              final String _tmpEstHours;
              if (cursor.isNull(_cursorIndexOfEstHours)) {
                _tmpEstHours = null;
              } else {
                _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
              }
              _item.setEstHours(_tmpEstHours);
              final List<String> _tmpEstDate;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfEstDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfEstDate);
              }
              _tmpEstDate = StringListConverter.toStringList(_tmp_6);
              _item.setEstDate(_tmpEstDate);
              final List<String> _tmpToUsers;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfToUsers)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfToUsers);
              }
              _tmpToUsers = StringListConverter.toStringList(_tmp_7);
              _item.setToUsers(_tmpToUsers);
              final List<String> _tmpCcUsers;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfCcUsers)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfCcUsers);
              }
              _tmpCcUsers = StringListConverter.toStringList(_tmp_8);
              _item.setCcUsers(_tmpCcUsers);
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
              // every is read as a primitive, so NULL becomes 0.
              _item.setEvery(cursor.getInt(_cursorIndexOfEvery));
              final List<String> _tmpDatesList;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfDatesList)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfDatesList);
              }
              _tmpDatesList = StringListConverter.toStringList(_tmp_9);
              _item.setDatesList(_tmpDatesList);
              final List<String> _tmpWeeksList;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfWeeksList)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfWeeksList);
              }
              _tmpWeeksList = StringListConverter.toStringList(_tmp_10);
              _item.setWeeksList(_tmpWeeksList);
              // isGrpTask and ownerUserId are read as primitives without null checks; only rows
              // whose isGrpTask is 0, 2 or 3 reach this point.
              _item.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
              _item.setOwnerUserId(cursor.getInt(_cursorIndexOfOwnerUserId));
              _result.add(_item);
            }
            // The list holds rows in the query's lastUpdateTime DESC order, which the paging
            // source relies on to keep pages contiguous.
            return _result;
          }
        };
      }
    };
  }

}
