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

public final class TaskListDaoImpl implements TaskListDao {
  public final EntityInsertionAdapter<TaskListT> insertionAdapterOfTaskListT;
  public final EntityInsertionAdapter<TaskReportT> insertionAdapterOfTaskReportT;
  public final EntityDeletionOrUpdateAdapter<TaskLabelT> deletionOrUpdateAdapterOfTaskLabelT;

  @Override
  public DataSource.Factory<Integer, TaskListT> searchSharedTaskListsByTextAndRange(final String userName,
      final String searchValue, final String searchTask, final long startRange,
      final long endRange) {
    // Every filter is ANDed inside one parenthesised group, so a row must match the user, both
    // fixed flags, the text search and the date range at once. The two text parameters are ORed
    // against note and title only, so a match in any other column does not count. LIMIT 100 caps
    // the whole result before paging, so scrolling never reaches a 101st row even when more rows
    // match.
    final String _sql = "SELECT * FROM task_list WHERE (users LIKE '%' || ? || '%' AND taskType =1 and status =1 AND isComp !=1 AND (note LIKE '%' || ? || '%' or title LIKE '%' || ? || '%') AND createdDate BETWEEN ? AND ?) ORDER BY lastUpdateTime DESC LIMIT 100";
    // The argument count of 5 must equal the number of ? placeholders in _sql. Adding a filter
    // means raising this count and binding the new slot in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // userName is wrapped as '%' || ? || '%', so it matches as a substring anywhere in the stored
    // users text. For example, a userName of "an" also matches a row whose users text contains
    // "dan". A null binds SQL NULL, the concatenation becomes NULL, and LIKE then matches no row
    // at all.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    // Slot 2 is matched against note and slot 3 against title. The two are ORed, so a row
    // qualifies when either one matches its own column. A null in one slot disables only that half
    // of the OR.
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 3;
    // An empty searchTask gives the pattern '%%', which matches every non-null title. A title of
    // NULL still fails LIKE, whatever the pattern is.
    if (searchTask == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTask);
    }
    // BETWEEN includes both ends, so createdDate equal to startRange or endRange is kept. If
    // startRange is greater than endRange, no row can match and the list is empty.
    _argIndex = 4;
    _statement.bindLong(_argIndex, startRange);
    _argIndex = 5;
    _statement.bindLong(_argIndex, endRange);
    // The same bound _statement is captured by every DataSource this factory creates. The
    // arguments are fixed when this method runs and are not re-read later, so a new search needs a
    // new call.
    return new DataSource.Factory<Integer, TaskListT>() {
      @Override
      public LimitOffsetDataSource<TaskListT> create() {
        // The "task_list" table name is what the data source watches. A write to that table
        // invalidates the current source, and the factory then builds a fresh one over the same
        // statement.
        return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
          @Override
          public List<TaskListT> convertRows(Cursor cursor) {
            // Column indexes are looked up by name rather than by position. Reordering the table's
            // columns is harmless, but renaming or dropping any listed column makes
            // getColumnIndexOrThrow throw for every page.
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
            // cursor.getCount() is the size of this page only, so the list is sized to hold
            // exactly one page.
            final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TaskListT _item;
              _item = new TaskListT();
              // Fields read with a bare getInt or getLong have no isNull check. A NULL in such a
              // column arrives as 0, not as null.
              final int _tmpCount;
              _tmpCount = cursor.getInt(_cursorIndexOfCount);
              _item.setCount(_tmpCount);
              // _id is read into an Integer, so a NULL database value stays null on the item
              // instead of becoming 0.
              final Integer _tmp_id;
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
              // The users text is loaded raw and then split by StringListConverter, so this is the
              // same text the LIKE filter searched in slot 1. A NULL column is passed on to the
              // converter as null.
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              final List<String> _tmp_users;
              _tmp_users = StringListConverter.toStringList(_tmpUsers);
              _item.setUsers(_tmp_users);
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
              // createdDate is read as a long because it is the value compared against the BETWEEN
              // range bound in slots 4 and 5.
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              // lastUpdateTime is the ORDER BY DESC key, so within each page the most recently
              // updated tasks come first.
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              // serverLatestTime is stored as text and converted back through
              // DateConverters.stringToDate. A NULL value is passed to that converter as null.
              final String _tmp_serverLatestTime;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_serverLatestTime = null;
              } else {
                _tmp_serverLatestTime = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_serverLatestTime));
              final String _tmpIsOverdue;
              if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                _tmpIsOverdue = null;
              } else {
                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
              }
              _item.setIsOverdue(_tmpIsOverdue);
              // isComp is read as a nullable Integer even though the query demands isComp != 1. A
              // NULL isComp makes that comparison NULL, so such rows are filtered out and never
              // reach this point.
              final Integer _tmpIsComp;
              if (cursor.isNull(_cursorIndexOfIsComp)) {
                _tmpIsComp = null;
              } else {
                _tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
              }
              _item.setIsComp(_tmpIsComp);
              // The query only admits rows with taskType = 1, so a non-null value read here is
              // always 1.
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
              // status is read as a String, while the WHERE clause compares it to the number 1.
              // Under SQLite's type affinity rules, a column declared as text can still match that
              // number.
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
              final List<String> _tmp_newUsers;
              _tmp_newUsers = StringListConverter.toStringList(_tmpNewUsers);
              _item.setNewUsers(_tmp_newUsers);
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
              // isSelected is stored as an integer. Any nonzero value maps to true and only 0 maps
              // to false. A NULL value reads as 0 and therefore as false.
              final boolean _tmpIsSelected;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
              _item.setSelected(_tmpIsSelected);
              final int _tmpCurrentTask;
              _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
              _item.setCurrentTask(_tmpCurrentTask);
              // Every List<String> field, such as cmpUsersList, estDate, toUsers, ccUsers,
              // datesList and weeksList, follows the same path. The raw column text, or null, goes
              // through StringListConverter.toStringList, so each of these fields matches that
              // converter's stored format.
              final String _tmpCmpUsersList;
              if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                _tmpCmpUsersList = null;
              } else {
                _tmpCmpUsersList = cursor.getString(_cursorIndexOfCmpUsersList);
              }
              final List<String> _tmp_cmpUsersList;
              _tmp_cmpUsersList = StringListConverter.toStringList(_tmpCmpUsersList);
              _item.setCmpUsersList(_tmp_cmpUsersList);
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
              final List<String> _tmp_estDate;
              _tmp_estDate = StringListConverter.toStringList(_tmpEstDate);
              _item.setEstDate(_tmp_estDate);
              final String _tmpToUsers;
              if (cursor.isNull(_cursorIndexOfToUsers)) {
                _tmpToUsers = null;
              } else {
                _tmpToUsers = cursor.getString(_cursorIndexOfToUsers);
              }
              final List<String> _tmp_toUsers;
              _tmp_toUsers = StringListConverter.toStringList(_tmpToUsers);
              _item.setToUsers(_tmp_toUsers);
              final String _tmpCcUsers;
              if (cursor.isNull(_cursorIndexOfCcUsers)) {
                _tmpCcUsers = null;
              } else {
                _tmpCcUsers = cursor.getString(_cursorIndexOfCcUsers);
              }
              final List<String> _tmp_ccUsers;
              _tmp_ccUsers = StringListConverter.toStringList(_tmpCcUsers);
              _item.setCcUsers(_tmp_ccUsers);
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
              final List<String> _tmp_datesList;
              _tmp_datesList = StringListConverter.toStringList(_tmpDatesList);
              _item.setDatesList(_tmp_datesList);
              final String _tmpWeeksList;
              if (cursor.isNull(_cursorIndexOfWeeksList)) {
                _tmpWeeksList = null;
              } else {
                _tmpWeeksList = cursor.getString(_cursorIndexOfWeeksList);
              }
              final List<String> _tmp_weeksList;
              _tmp_weeksList = StringListConverter.toStringList(_tmpWeeksList);
              _item.setWeeksList(_tmp_weeksList);
              final int _tmpIsGrpTask;
              _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
              _item.setIsGrpTask(_tmpIsGrpTask);
              final int _tmpOwnerUserId;
              _tmpOwnerUserId = cursor.getInt(_cursorIndexOfOwnerUserId);
              _item.setOwnerUserId(_tmpOwnerUserId);
              // Items are added in cursor order, which keeps the lastUpdateTime DESC ordering from
              // the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
