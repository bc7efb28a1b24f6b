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
 * Room DAO over the task_list table. The public adapter fields are not used by the search below,
 * which only builds a read-only paged query.
 */
public final class TaskListDaoImpl implements TaskDao {
    /**
     * Writes TaskListT rows.
     */
    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

    /**
     * Writes TaskReportT rows.
     */
    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

    /**
     * Deletes or updates TaskLabelT rows.
     */
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __deletionOrUpdateAdapterOfTaskLabelT;

    // Pages the task_list rows matching the user, search text, labels and creation range,
    // most recently updated first.
    @Override
    public DataSource.Factory<Integer, TaskListT> searchTaskListsByTextLabelsAndDates(
            String user, String searchNotes, String searchTitles,
            final List<String> labelIds, final long createdDateFrom,
            final long createdDateTo) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM task_list WHERE");
        // The first branch keeps rows the user created whose count is exactly 1. The second keeps
        // rows created by someone else whose count is above 1. A row created by the user with
        // count above 1 matches neither. A null user makes both comparisons NULL, so no row
        // passes.
        _stringBuilder.append(" (((createdBy =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND count =1) OR (createdBy !=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND count >1)) AND taskType = 0");
        // The search strings are bound as parameters and joined to '%' in SQL, so they match
        // anywhere in note or title. A '%' or '_' inside the text still acts as a wildcard. A row
        // passes if either field matches. If a search string is null, its LIKE is NULL and cannot
        // select a row, so both null means no rows.
        _stringBuilder.append(" AND status =1 AND isComp !=1 AND (note LIKE '%' || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || '%' or title LIKE '%' || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || '%') AND labelId IN (");
        final int _inputSize = labelIds.size();
        // Writes one "?" per label id, comma separated. An empty list yields "IN ()", which SQLite
        // accepts and which matches no row, so an empty labelIds returns an empty result rather
        // than every label. A null labelIds throws here before any query is built.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // BETWEEN includes both ends, and from must not exceed to or nothing matches. Both bounds
        // are bound as longs and compared with the stored createdDate as is, so callers must pass
        // the same unit the rows were saved in.
        _stringBuilder.append(" AND createdDate BETWEEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("?");
        // Only these three group values pass, and any other isGrpTask value is left out.
        _stringBuilder.append(" AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)");
        // Closes the parenthesis opened after WHERE, so the whole filter is one group. The ORDER
        // BY gives paging a stable newest-first order by lastUpdateTime. Rows with equal
        // lastUpdateTime have no defined relative order between pages.
        _stringBuilder.append(") ORDER BY lastUpdateTime DESC ");
        final String _sql = _stringBuilder.toString();
        // Five fixed placeholders plus one per label id, plus one more, because the two date
        // bounds sit after the label list. For 3 labels that is 5 + 3 + 1 = 9: user at 1 and 2,
        // texts at 3 and 4, labels at 5 to 7, from at 8 and to at 9. The index of every later
        // argument moves with the size of labelIds, so any new placeholder must update both this
        // count and the date indices below.
        final int _argCount = 5 + _inputSize + 1;
        // The statement is acquired and bound once here, and every data source made by the factory
        // below reuses the same bound values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // The same user fills both createdBy placeholders.
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        // Both createdBy comparisons take the same user, so the two bindings must stay in step.
        _argIndex = 2;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        // Bound in the order note, then title, matching the order of the LIKE clauses.
        _argIndex = 3;
        if (searchNotes == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchNotes);
        }
        _argIndex = 4;
        if (searchTitles == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchTitles);
        }
        _argIndex = 5;
        // Label ids take the positions right after the four fixed arguments, in list order. A null
        // element binds NULL, and IN never matches a NULL.
        for (String _item : labelIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The first index after the last label, e.g. 8 for three labels.
        _argIndex = 5 + _inputSize;
        _statement.bindLong(_argIndex, createdDateFrom);
        // The last index, equal to _argCount, e.g. 9 for three labels.
        _argIndex = 5 + _inputSize + 1;
        _statement.bindLong(_argIndex, createdDateTo);
        // A new data source is made each time the paging list is invalidated, for instance after
        // task_list changes.
        return new DataSource.Factory<Integer, TaskListT>() {
            @Override
            public LimitOffsetDataSource<TaskListT> create() {
                // Watches "task_list", so a write to that table invalidates the pages and a fresh
                // source reloads. The two flags ask for no wrapping transaction and for the table
                // observer to be registered at once.
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
                    @Override
                    public List<TaskListT> convertRows(final Cursor cursor) {
                        // Column positions are looked up once per page, not once per row. Each
                        // lookup throws if SELECT * no longer returns that column, so removing or
                        // renaming a column in the table fails here at load time.
                        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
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
                        // The capacity matches the rows in this page's cursor, so the list does
                        // not grow while filling.
                        final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
                        // Reads fields into a new TaskListT for each row in the order the query
                        // returned them.
                        while (cursor.moveToNext()) {
                            final TaskListT _item_1;
                            _item_1 = new TaskListT();
                            final int _tmpCount;
                            // Read without a null check. A NULL in this or any other primitive
                            // column comes back as 0 from the cursor.
                            _tmpCount = cursor.getInt(_cursorIndexOfCount);
                            _item_1.setCount(_tmpCount);
                            final Integer _tmp__id;
                            // Nullable columns are checked first so that NULL stays null instead
                            // of turning into 0 or an empty value.
                            if (cursor.isNull(_cursorIndexOf_id)) {
                                _tmp__id = null;
                            } else {
                                _tmp__id = cursor.getInt(_cursorIndexOf_id);
                            }
                            _item_1.set_id(_tmp__id);
                            final String _tmpTaskId;
                            if (cursor.isNull(_cursorIndexOfTaskId)) {
                                _tmpTaskId = null;
                            } else {
                                _tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
                            }
                            _item_1.setTaskId(_tmpTaskId);
                            final String _tmpParentId;
                            if (cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
                            }
                            _item_1.setParentId(_tmpParentId);
                            final String _tmpParentLeadId;
                            if (cursor.isNull(_cursorIndexOfParentLeadId)) {
                                _tmpParentLeadId = null;
                            } else {
                                _tmpParentLeadId = cursor.getString(_cursorIndexOfParentLeadId);
                            }
                            _item_1.setParentLeadId(_tmpParentLeadId);
                            final int _tmpIsReport;
                            _tmpIsReport = cursor.getInt(_cursorIndexOfIsReport);
                            _item_1.setIsReport(_tmpIsReport);
                            final int _tmpChatCount;
                            _tmpChatCount = cursor.getInt(_cursorIndexOfChatCount);
                            _item_1.setChatCount(_tmpChatCount);
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item_1.setIsSync(_tmpIsSync);
                            final List<String> _tmpUsers;
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfUsers);
                            }
                            // The stored text, or null, is handed to the converter, which decides
                            // how a null or empty column becomes a list.
                            _tmpUsers = StringListConverter.toStringList(_tmp);
                            _item_1.setUsers(_tmpUsers);
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item_1.setCreatedBy(_tmpCreatedBy);
                            final String _tmpModifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item_1.setModifiedBy(_tmpModifiedBy);
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item_1.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item_1.setLastUpdateTime(_tmpLastUpdateTime);
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is stored as text and converted to a date, with
                            // null passed through to the converter.
                            _item_1.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
                            final String _tmpIsOverdue;
                            if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                                _tmpIsOverdue = null;
                            } else {
                                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
                            }
                            _item_1.setIsOverdue(_tmpIsOverdue);
                            final Integer _tmpIsComp;
                            if (cursor.isNull(_cursorIndexOfIsComp)) {
                                _tmpIsComp = null;
                            } else {
                                _tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
                            }
                            _item_1.setIsComp(_tmpIsComp);
                            final Integer _tmpTaskType;
                            if (cursor.isNull(_cursorIndexOfTaskType)) {
                                _tmpTaskType = null;
                            } else {
                                _tmpTaskType = cursor.getInt(_cursorIndexOfTaskType);
                            }
                            _item_1.setTaskType(_tmpTaskType);
                            final Integer _tmpFromId;
                            if (cursor.isNull(_cursorIndexOfFromId)) {
                                _tmpFromId = null;
                            } else {
                                _tmpFromId = cursor.getInt(_cursorIndexOfFromId);
                            }
                            _item_1.setFromId(_tmpFromId);
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            _item_1.setTitle(_tmpTitle);
                            final String _tmpNote;
                            if (cursor.isNull(_cursorIndexOfNote)) {
                                _tmpNote = null;
                            } else {
                                _tmpNote = cursor.getString(_cursorIndexOfNote);
                            }
                            _item_1.setNote(_tmpNote);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item_1.setOwnerId(_tmpOwnerId);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item_1.setProjectId(_tmpProjectId);
                            final String _tmpStatus;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            }
                            _item_1.setStatus(_tmpStatus);
                            final String _tmpDueDate;
                            if (cursor.isNull(_cursorIndexOfDueDate)) {
                                _tmpDueDate = null;
                            } else {
                                _tmpDueDate = cursor.getString(_cursorIndexOfDueDate);
                            }
                            _item_1.setDueDate(_tmpDueDate);
                            final String _tmpReminderDate;
                            if (cursor.isNull(_cursorIndexOfReminderDate)) {
                                _tmpReminderDate = null;
                            } else {
                                _tmpReminderDate = cursor.getString(_cursorIndexOfReminderDate);
                            }
                            _item_1.setReminderDate(_tmpReminderDate);
                            final String _tmpCreatedName;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item_1.setCreatedName(_tmpCreatedName);
                            final String _tmpModifiedName;
                            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item_1.setModifiedName(_tmpModifiedName);
                            final List<String> _tmpNewUsers;
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfNewUsers)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfNewUsers);
                            }
                            _tmpNewUsers = StringListConverter.toStringList(_tmp_2);
                            _item_1.setNewUsers(_tmpNewUsers);
                            final String _tmpRemoteFile;
                            if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                                _tmpRemoteFile = null;
                            } else {
                                _tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
                            }
                            _item_1.setRemoteFile(_tmpRemoteFile);
                            final String _tmpLocalFile;
                            if (cursor.isNull(_cursorIndexOfLocalFile)) {
                                _tmpLocalFile = null;
                            } else {
                                _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
                            }
                            _item_1.setLocalFile(_tmpLocalFile);
                            final String _tmpFileName;
                            if (cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                            }
                            _item_1.setFileName(_tmpFileName);
                            final String _tmpMssg;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                            }
                            _item_1.setMssg(_tmpMssg);
                            final int _tmpFileType;
                            _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                            _item_1.setFileType(_tmpFileType);
                            final int _tmpIsRead;
                            _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                            _item_1.setIsRead(_tmpIsRead);
                            final String _tmpLabelId;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item_1.setLabelId(_tmpLabelId);
                            final String _tmpLabelName;
                            if (cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmpLabelName = null;
                            } else {
                                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item_1.setLabelName(_tmpLabelName);
                            final String _tmpTaskCatgId;
                            if (cursor.isNull(_cursorIndexOfTaskCatgId)) {
                                _tmpTaskCatgId = null;
                            } else {
                                _tmpTaskCatgId = cursor.getString(_cursorIndexOfTaskCatgId);
                            }
                            _item_1.setTaskCatgId(_tmpTaskCatgId);
                            final String _tmpTskStageId;
                            if (cursor.isNull(_cursorIndexOfTskStageId)) {
                                _tmpTskStageId = null;
                            } else {
                                _tmpTskStageId = cursor.getString(_cursorIndexOfTskStageId);
                            }
                            _item_1.setTskStageId(_tmpTskStageId);
                            final boolean _tmpIsSelected;
                            final int _tmp_3;
                            _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
                            // Any nonzero value reads as selected, not only 1.
                            _tmpIsSelected = _tmp_3 != 0;
                            _item_1.setSelected(_tmpIsSelected);
                            final int _tmpCurrentTask;
                            _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
                            _item_1.setCurrentTask(_tmpCurrentTask);
                            final List<String> _tmpCmpUsersList;
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfCmpUsersList);
                            }
                            _tmpCmpUsersList = StringListConverter.toStringList(_tmp_4);
                            _item_1.setCmpUsersList(_tmpCmpUsersList);
                            final String _tmpEstHours;
                            if (cursor.isNull(_cursorIndexOfEstHours)) {
                                _tmpEstHours = null;
                            } else {
                                _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
                            }
                            _item_1.setEstHours(_tmpEstHours);
                            final List<String> _tmpEstDate;
                            final String _tmp_5;
                            if (cursor.isNull(_cursorIndexOfEstDate)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getString(_cursorIndexOfEstDate);
                            }
                            // estDate is a list column, not a single date, and goes through the
                            // same list converter.
                            _tmpEstDate = StringListConverter.toStringList(_tmp_5);
                            _item_1.setEstDate(_tmpEstDate);
                            final List<String> _tmpToUsers;
                            final String _tmp_6;
                            if (cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = cursor.getString(_cursorIndexOfToUsers);
                            }
                            _tmpToUsers = StringListConverter.toStringList(_tmp_6);
                            _item_1.setToUsers(_tmpToUsers);
                            final List<String> _tmpCcUsers;
                            final String _tmp_7;
                            if (cursor.isNull(_cursorIndexOfCcUsers)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = cursor.getString(_cursorIndexOfCcUsers);
                            }
                            _tmpCcUsers = StringListConverter.toStringList(_tmp_7);
                            _item_1.setCcUsers(_tmpCcUsers);
                            final String _tmpStartDate;
                            if (cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmpStartDate = null;
                            } else {
                                _tmpStartDate = cursor.getString(_cursorIndexOfStartDate);
                            }
                            _item_1.setStartDate(_tmpStartDate);
                            final String _tmpEndDate;
                            if (cursor.isNull(_cursorIndexOfEndDate)) {
                                _tmpEndDate = null;
                            } else {
                                _tmpEndDate = cursor.getString(_cursorIndexOfEndDate);
                            }
                            _item_1.setEndDate(_tmpEndDate);
                            final String _tmpTaskStartTime;
                            if (cursor.isNull(_cursorIndexOfTaskStartTime)) {
                                _tmpTaskStartTime = null;
                            } else {
                                _tmpTaskStartTime = cursor.getString(_cursorIndexOfTaskStartTime);
                            }
                            _item_1.setTaskStartTime(_tmpTaskStartTime);
                            final String _tmpTaskEndTime;
                            if (cursor.isNull(_cursorIndexOfTaskEndTime)) {
                                _tmpTaskEndTime = null;
                            } else {
                                _tmpTaskEndTime = cursor.getString(_cursorIndexOfTaskEndTime);
                            }
                            _item_1.setTaskEndTime(_tmpTaskEndTime);
                            final String _tmpRecTypeId;
                            if (cursor.isNull(_cursorIndexOfRecTypeId)) {
                                _tmpRecTypeId = null;
                            } else {
                                _tmpRecTypeId = cursor.getString(_cursorIndexOfRecTypeId);
                            }
                            _item_1.setRecTypeId(_tmpRecTypeId);
                            final String _tmpEveryTypeId;
                            if (cursor.isNull(_cursorIndexOfEveryTypeId)) {
                                _tmpEveryTypeId = null;
                            } else {
                                _tmpEveryTypeId = cursor.getString(_cursorIndexOfEveryTypeId);
                            }
                            _item_1.setEveryTypeId(_tmpEveryTypeId);
                            final int _tmpEvery;
                            _tmpEvery = cursor.getInt(_cursorIndexOfEvery);
                            _item_1.setEvery(_tmpEvery);
                            final List<String> _tmpDatesList;
                            final String _tmp_8;
                            if (cursor.isNull(_cursorIndexOfDatesList)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = cursor.getString(_cursorIndexOfDatesList);
                            }
                            _tmpDatesList = StringListConverter.toStringList(_tmp_8);
                            _item_1.setDatesList(_tmpDatesList);
                            final List<String> _tmpWeeksList;
                            final String _tmp_9;
                            if (cursor.isNull(_cursorIndexOfWeeksList)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = cursor.getString(_cursorIndexOfWeeksList);
                            }
                            _tmpWeeksList = StringListConverter.toStringList(_tmp_9);
                            _item_1.setWeeksList(_tmpWeeksList);
                            final int _tmpIsGrpTask;
                            _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
                            _item_1.setIsGrpTask(_tmpIsGrpTask);
                            final int _tmpOwnerUserId;
                            _tmpOwnerUserId = cursor.getInt(_cursorIndexOfOwnerUserId);
                            _item_1.setOwnerUserId(_tmpOwnerUserId);
                            // The page keeps rows in cursor order, so lastUpdateTime DESC is kept
                            // here.
                            _result.add(_item_1);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
