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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskListDaoImpl implements TaskDao {
  public final EntityInsertionAdapter<TaskListT> taskListInsertionAdapter;
  public final EntityInsertionAdapter<TaskReportT> taskReportInsertionAdapter;
  public final EntityDeletionOrUpdateAdapter<TaskLabelT> taskLabelDeletionOrUpdateAdapter;

  @Override
  public DataSource.Factory<Integer, TaskListT> searchOwnedTaskListsByTextAndLabel(final String userId,
      final String noteText, final String titleText, final String labelId) {
    // Bind order follows the four placeholders in this string: note text, title text, creator id,
    // label id. Reordering the clauses or the binds below without the other silently swaps the
    // filters.
    final String _sql = "SELECT * FROM task_list WHERE (note LIKE '%' || ? || '%' or title LIKE '%' || ? || '%') AND createdBy =? AND status =1 AND taskType =0 AND count >1 AND isComp !=1  AND labelId = ? AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4 ORDER BY lastUpdateTime DESC ";
    // The argument count 4 must equal the number of ? placeholders in the SQL above. Adding a
    // filter means raising this number and adding a matching bind block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (noteText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteText);
    }
    _argIndex = 2;
    if (titleText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, titleText);
    }
    _argIndex = 3;
    // A null userId binds SQL NULL. The equality createdBy = NULL is never true, so a null user
    // yields an empty result rather than all users' lists.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    // Likewise, a null labelId binds NULL, and labelId = NULL matches no row. Unlabelled tasks
    // cannot be reached through this query.
    if (labelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelId);
    }
    // The statement is bound once here and shared by every data source this factory creates. Each
    // invalidation reuses the same bound arguments, so a search with new text or label needs a new
    // factory call.
    return new DataSource.Factory<Integer, TaskListT>() {
      @Override
      public LimitOffsetDataSource<TaskListT> create() {
        // The table name "task_list" is what the data source watches for invalidation. Writes to
        // that table make paged lists reload. The boolean flags passed alongside it are passed as
        // they stand.
        return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.accessDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
          @Override
          public List<TaskListT> convertRows(Cursor cursor) {
            // Column indexes are looked up by name, so they hold even though the query uses SELECT
            // *. A column that is renamed or dropped from task_list throws here when the page
            // loads, not at compile time.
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
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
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
            // The list is presized to the page's row count, because the cursor holds only the
            // current limit/offset window.
            final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
            while (cursor.moveToNext()) {
              final TaskListT _item;
              _item = new TaskListT();
              final int _tmpCount;
              // Count, isReport, chatCount, isSync, fileType, isRead, currentTask, every,
              // isGrpTask and ownerUserId are read without a null check. A SQL NULL in any of them
              // arrives as 0.
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              final Integer _tmp_id;
              // The _id, isComp, taskType and fromId columns are checked for null first. This
              // keeps the entity field null instead of turning NULL into 0.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp_id = null;
              } else {
                _tmp_id = cursor.getInt(_cursorIndexOfId);
              }
              _item.set_id(_tmp_id);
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
              _tmpIsReport = cursor.getInt(_cursorIndexOfIsReport);
              _item.setIsReport(_tmpIsReport);
              final int _tmpChatCount;
              _tmpChatCount = cursor.getInt(_cursorIndexOfChatCount);
              _item.setChatCount(_tmpChatCount);
              final int _tmpIsSync;
              _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
              _item.setIsSync(_tmpIsSync);
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              // The users, newUsers, cmpUsersList, estDate, toUsers, ccUsers, datesList and
              // weeksList columns hold one string each. StringListConverter turns that string into
              // a list, and the null case is passed straight through to it.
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
              final long _tmpCreatedDate;
              // The createdDate and lastUpdateTime columns are read as primitive longs, so NULL
              // becomes 0. Such rows sort last under the descending order.
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is kept as text in the database and parsed by DateConverters.
              // What a null or malformed string becomes is decided by that converter, not here.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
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
              final boolean _tmpSelected;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfSelected);
              // isSelected is stored as an integer, and any nonzero value counts as selected. NULL
              // reads as 0 and so as not selected.
              _tmpSelected = _tmp_1 != 0;
              _item.setSelected(_tmpSelected);
              final int _tmpCurrentTask;
              _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
              _item.setCurrentTask(_tmpCurrentTask);
              final String _tmpCmpUsersList;
              if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                _tmpCmpUsersList = null;
              } else {
                _tmpCmpUsersList = cursor.getString(_cursorIndexOfCmpUsersList);
              }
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
              final int _tmpEvery;
              _tmpEvery = cursor.getInt(_cursorIndexOfEvery);
              _item.setEvery(_tmpEvery);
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
              final int _tmpIsGrpTask;
              _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
              _item.setIsGrpTask(_tmpIsGrpTask);
              final int _tmpOwnerUserId;
              _tmpOwnerUserId = cursor.getInt(_cursorIndexOfOwnerUserId);
              _item.setOwnerUserId(_tmpOwnerUserId);
              // Rows are appended in cursor order, so the page keeps the lastUpdateTime DESC
              // ordering from the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
