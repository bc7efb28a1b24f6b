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

/**
 * Room DAO for the task_list table. The adapter fields are public and final, so they are set once
 * and shared by every call on this instance.
 */
public final class TaskListDaoImpl implements TaskDao {
    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

    @Override
    public DataSource.Factory<Integer, TaskListT> getGroupTaskListsByLabelsInRange(String createdBy,
                                                                                   List<String> labelsId, long startDate, long endDate) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM task_list WHERE (createdBy =");
        _stringBuilder.append("?");
        // Besides the caller's filters, the SQL fixes taskType = 0, status = 1 and isComp other
        // than 1. Rows that fail any of these never appear, whatever the arguments are.
        _stringBuilder.append(" AND taskType =0 AND status =1 AND isComp !=1 AND labelId IN (");
        final int _inputSize = labelsId.size();
        // Writes one "?" per label, comma separated. With an empty list this gives "labelId IN
        // ()", which SQLite treats as never true, so the query returns no rows rather than
        // failing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // BETWEEN includes both ends, so rows created exactly at startDate or endDate are kept. If
        // startDate is greater than endDate, no row matches.
        _stringBuilder.append(") AND createdDate BETWEEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("?");
        // A row counts as a group task when isGrpTask is 1 or count is above 1, unless isGrpTask
        // is 2 or 4. The newest update comes first, and LIMIT/OFFSET paging relies on this order
        // to keep pages consistent.
        _stringBuilder.append(" AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ");
        final String _sql = _stringBuilder.toString();
        // The number of bind slots must equal the number of "?" in _sql: one for createdBy, one
        // per label, and two for the date range. For example, with 3 labels this is 1 + 3 + 2 = 6:
        // createdBy is at 1, the labels at 2..4, startDate at 5 and endDate at 6. Changing the SQL
        // text without changing this count shifts every later binding.
        final int _argCount = 1 + _inputSize + 2;
        // This single statement is captured by the factory below, so every data source it creates
        // runs the same SQL with the same bound values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null createdBy is bound as SQL NULL. "createdBy = NULL" is never true in SQL, so a
        // null owner makes the whole query return nothing.
        if (createdBy == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, createdBy);
        }
        // Label bindings start right after createdBy, in the order the list is iterated. This must
        // match the order of the placeholders written above.
        _argIndex = 2;
        for (String _item : labelsId) {
            // A null label binds NULL, which matches no row through IN. The other labels in the
            // list still match.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The index is recomputed from the list size rather than taken from the loop counter. This
        // keeps the date slots right after the last label, even if the loop above is edited.
        _argIndex = 2 + _inputSize;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2 + _inputSize + 1;
        _statement.bindLong(_argIndex, endDate);
        // Each create() returns a new paging source over the same bound statement. Listing
        // "task_list" ties the source to that table, so changes to the table can refresh the paged
        // data.
        return new DataSource.Factory<Integer, TaskListT>() {
            @Override
            public LimitOffsetDataSource<TaskListT> create() {
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getRoomDatabase(TaskListDaoImpl.this), _statement, false, true, new String[]{"task_list"}) {
                    @Override
                    public List<TaskListT> convertRows(Cursor _cursor) {
                        // Column indexes are looked up once per page, before the row loop.
                        // getColumnIndexOrThrow throws if a column is missing, so renaming a
                        // column in the table breaks reading here, not silently later.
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
                        // The column is named serverLatestTime, and its value goes to
                        // setServerLatestTime after DateConverters turns the stored string into a
                        // date.
                        final int _cursorIndexOfServerUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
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
                        // The list is sized to the rows in this page's cursor, which the loop
                        // below then fills in order.
                        final List<TaskListT> _result = new ArrayList<TaskListT>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final TaskListT _item_1;
                            _item_1 = new TaskListT();
                            final int _tmpCount;
                            // count, isReport, chatCount, isSync, fileType, isRead, currentTask,
                            // every, isGrpTask and ownerUserId are read with no null check. A NULL
                            // in these columns cannot be told apart from the value the cursor
                            // returns for NULL.
                            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                            _item_1.setCount(_tmpCount);
                            final Integer _tmp_id;
                            // _id is an Integer, so a NULL id stays null instead of becoming 0.
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmp_id = null;
                            } else {
                                _tmp_id = _cursor.getInt(_cursorIndexOfId);
                            }
                            _item_1.set_id(_tmp_id);
                            final String _tmpTaskId;
                            if (_cursor.isNull(_cursorIndexOfTaskId)) {
                                _tmpTaskId = null;
                            } else {
                                _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                            }
                            _item_1.setTaskId(_tmpTaskId);
                            final String _tmpParentId;
                            if (_cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                            }
                            _item_1.setParentId(_tmpParentId);
                            final String _tmpParentLeadId;
                            if (_cursor.isNull(_cursorIndexOfParentLeadId)) {
                                _tmpParentLeadId = null;
                            } else {
                                _tmpParentLeadId = _cursor.getString(_cursorIndexOfParentLeadId);
                            }
                            _item_1.setParentLeadId(_tmpParentLeadId);
                            final int _tmpIsReport;
                            _tmpIsReport = _cursor.getInt(_cursorIndexOfIsReport);
                            _item_1.setIsReport(_tmpIsReport);
                            final int _tmpChatCount;
                            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
                            _item_1.setChatCount(_tmpChatCount);
                            final int _tmpIsSync;
                            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                            _item_1.setIsSync(_tmpIsSync);
                            final List<String> _tmpUsers;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfUsers);
                            }
                            // The users column holds a list stored as one string. It is turned
                            // back into a list here, and a NULL column passes null to the
                            // converter.
                            _tmpUsers = StringListConverter.toStringList(_tmp);
                            _item_1.setUsers(_tmpUsers);
                            final String _tmpCreatedBy;
                            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item_1.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item_1.setModifiedBy(_tmpModifiedBy);
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                            _item_1.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item_1.setLastUpdateTime(_tmpLastUpdateTime);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfServerUpdateTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfServerUpdateTime);
                            }
                            // serverLatestTime is stored as text. A NULL column passes null into
                            // stringToDate.
                            _item_1.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
                            final String _tmpIsOverdue;
                            if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
                                _tmpIsOverdue = null;
                            } else {
                                _tmpIsOverdue = _cursor.getString(_cursorIndexOfIsOverdue);
                            }
                            _item_1.setIsOverdue(_tmpIsOverdue);
                            // isComp, taskType and fromId are nullable Integers. A NULL keeps them
                            // null, which the SQL filter "isComp != 1" also lets through only when
                            // the value is not NULL.
                            final Integer _tmpIsComp;
                            if (_cursor.isNull(_cursorIndexOfIsComp)) {
                                _tmpIsComp = null;
                            } else {
                                _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
                            }
                            _item_1.setIsComp(_tmpIsComp);
                            final Integer _tmpTaskType;
                            if (_cursor.isNull(_cursorIndexOfTaskType)) {
                                _tmpTaskType = null;
                            } else {
                                _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
                            }
                            _item_1.setTaskType(_tmpTaskType);
                            final Integer _tmpFromId;
                            if (_cursor.isNull(_cursorIndexOfFromId)) {
                                _tmpFromId = null;
                            } else {
                                _tmpFromId = _cursor.getInt(_cursorIndexOfFromId);
                            }
                            _item_1.setFromId(_tmpFromId);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            _item_1.setTitle(_tmpTitle);
                            final String _tmpNote;
                            if (_cursor.isNull(_cursorIndexOfNote)) {
                                _tmpNote = null;
                            } else {
                                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                            }
                            _item_1.setNote(_tmpNote);
                            final String _tmpOwnerId;
                            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item_1.setOwnerId(_tmpOwnerId);
                            final String _tmpProjectId;
                            if (_cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item_1.setProjectId(_tmpProjectId);
                            // status is read as a String, even though the SQL compares it with the
                            // number 1.
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            _item_1.setStatus(_tmpStatus);
                            final String _tmpDueDate;
                            if (_cursor.isNull(_cursorIndexOfDueDate)) {
                                _tmpDueDate = null;
                            } else {
                                _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
                            }
                            _item_1.setDueDate(_tmpDueDate);
                            final String _tmpReminderDate;
                            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
                                _tmpReminderDate = null;
                            } else {
                                _tmpReminderDate = _cursor.getString(_cursorIndexOfReminderDate);
                            }
                            _item_1.setReminderDate(_tmpReminderDate);
                            final String _tmpCreatedName;
                            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item_1.setCreatedName(_tmpCreatedName);
                            final String _tmpModifiedName;
                            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item_1.setModifiedName(_tmpModifiedName);
                            final List<String> _tmpNewUsers;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfNewUsers)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfNewUsers);
                            }
                            // newUsers uses the same list-in-one-string format as users.
                            _tmpNewUsers = StringListConverter.toStringList(_tmp_2);
                            _item_1.setNewUsers(_tmpNewUsers);
                            final String _tmpRemoteFile;
                            if (_cursor.isNull(_cursorIndexOfRemoteFile)) {
                                _tmpRemoteFile = null;
                            } else {
                                _tmpRemoteFile = _cursor.getString(_cursorIndexOfRemoteFile);
                            }
                            _item_1.setRemoteFile(_tmpRemoteFile);
                            final String _tmpLocalFile;
                            if (_cursor.isNull(_cursorIndexOfLocalFile)) {
                                _tmpLocalFile = null;
                            } else {
                                _tmpLocalFile = _cursor.getString(_cursorIndexOfLocalFile);
                            }
                            _item_1.setLocalFile(_tmpLocalFile);
                            final String _tmpFileName;
                            if (_cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                            }
                            _item_1.setFileName(_tmpFileName);
                            final String _tmpMssg;
                            if (_cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = _cursor.getString(_cursorIndexOfMssg);
                            }
                            _item_1.setMssg(_tmpMssg);
                            final int _tmpFileType;
                            _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                            _item_1.setFileType(_tmpFileType);
                            final int _tmpIsRead;
                            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                            _item_1.setIsRead(_tmpIsRead);
                            final String _tmpLabelId;
                            if (_cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item_1.setLabelId(_tmpLabelId);
                            final String _tmpLabelName;
                            if (_cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmpLabelName = null;
                            } else {
                                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item_1.setLabelName(_tmpLabelName);
                            final String _tmpTaskCatgId;
                            if (_cursor.isNull(_cursorIndexOfTaskCatgId)) {
                                _tmpTaskCatgId = null;
                            } else {
                                _tmpTaskCatgId = _cursor.getString(_cursorIndexOfTaskCatgId);
                            }
                            _item_1.setTaskCatgId(_tmpTaskCatgId);
                            final String _tmpTskStageId;
                            if (_cursor.isNull(_cursorIndexOfTskStageId)) {
                                _tmpTskStageId = null;
                            } else {
                                _tmpTskStageId = _cursor.getString(_cursorIndexOfTskStageId);
                            }
                            _item_1.setTskStageId(_tmpTskStageId);
                            final boolean _tmpIsSelected;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                            // Any non-zero value counts as selected, not only 1.
                            _tmpIsSelected = _tmp_3 != 0;
                            _item_1.setSelected(_tmpIsSelected);
                            final int _tmpCurrentTask;
                            _tmpCurrentTask = _cursor.getInt(_cursorIndexOfCurrentTask);
                            _item_1.setCurrentTask(_tmpCurrentTask);
                            final List<String> _tmpCmpUsersList;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCmpUsersList)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfCmpUsersList);
                            }
                            // cmpUsersList, estDate, toUsers, ccUsers, datesList and weeksList are
                            // each stored as one string and rebuilt into a list through
                            // StringListConverter.
                            _tmpCmpUsersList = StringListConverter.toStringList(_tmp_4);
                            _item_1.setCmpUsersList(_tmpCmpUsersList);
                            final String _tmpEstHours;
                            if (_cursor.isNull(_cursorIndexOfEstHours)) {
                                _tmpEstHours = null;
                            } else {
                                _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
                            }
                            _item_1.setEstHours(_tmpEstHours);
                            final List<String> _tmpEstDate;
                            final String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfEstDate)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfEstDate);
                            }
                            _tmpEstDate = StringListConverter.toStringList(_tmp_5);
                            _item_1.setEstDate(_tmpEstDate);
                            final List<String> _tmpToUsers;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfToUsers);
                            }
                            _tmpToUsers = StringListConverter.toStringList(_tmp_6);
                            _item_1.setToUsers(_tmpToUsers);
                            final List<String> _tmpCcUsers;
                            final String _tmp_7;
                            if (_cursor.isNull(_cursorIndexOfCcUsers)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = _cursor.getString(_cursorIndexOfCcUsers);
                            }
                            _tmpCcUsers = StringListConverter.toStringList(_tmp_7);
                            _item_1.setCcUsers(_tmpCcUsers);
                            final String _tmpStartDate;
                            if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmpStartDate = null;
                            } else {
                                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                            }
                            _item_1.setStartDate(_tmpStartDate);
                            final String _tmpEndDate;
                            if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                _tmpEndDate = null;
                            } else {
                                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                            }
                            _item_1.setEndDate(_tmpEndDate);
                            final String _tmpTaskStartTime;
                            if (_cursor.isNull(_cursorIndexOfTaskStartTime)) {
                                _tmpTaskStartTime = null;
                            } else {
                                _tmpTaskStartTime = _cursor.getString(_cursorIndexOfTaskStartTime);
                            }
                            _item_1.setTaskStartTime(_tmpTaskStartTime);
                            final String _tmpTaskEndTime;
                            if (_cursor.isNull(_cursorIndexOfTaskEndTime)) {
                                _tmpTaskEndTime = null;
                            } else {
                                _tmpTaskEndTime = _cursor.getString(_cursorIndexOfTaskEndTime);
                            }
                            _item_1.setTaskEndTime(_tmpTaskEndTime);
                            final String _tmpRecTypeId;
                            if (_cursor.isNull(_cursorIndexOfRecTypeId)) {
                                _tmpRecTypeId = null;
                            } else {
                                _tmpRecTypeId = _cursor.getString(_cursorIndexOfRecTypeId);
                            }
                            _item_1.setRecTypeId(_tmpRecTypeId);
                            final String _tmpEveryTypeId;
                            if (_cursor.isNull(_cursorIndexOfEveryTypeId)) {
                                _tmpEveryTypeId = null;
                            } else {
                                _tmpEveryTypeId = _cursor.getString(_cursorIndexOfEveryTypeId);
                            }
                            _item_1.setEveryTypeId(_tmpEveryTypeId);
                            final int _tmpEvery;
                            _tmpEvery = _cursor.getInt(_cursorIndexOfEvery);
                            _item_1.setEvery(_tmpEvery);
                            final List<String> _tmpDatesList;
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfDatesList)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfDatesList);
                            }
                            _tmpDatesList = StringListConverter.toStringList(_tmp_8);
                            _item_1.setDatesList(_tmpDatesList);
                            final List<String> _tmpWeeksList;
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfWeeksList)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfWeeksList);
                            }
                            _tmpWeeksList = StringListConverter.toStringList(_tmp_9);
                            _item_1.setWeeksList(_tmpWeeksList);
                            final int _tmpIsGrpTask;
                            _tmpIsGrpTask = _cursor.getInt(_cursorIndexOfIsGrpTask);
                            _item_1.setIsGrpTask(_tmpIsGrpTask);
                            final int _tmpOwnerUserId;
                            _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
                            _item_1.setOwnerUserId(_tmpOwnerUserId);
                            // Rows are added in cursor order, so the list keeps the lastUpdateTime
                            // DESC order from the SQL.
                            _result.add(_item_1);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
