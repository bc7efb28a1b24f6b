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
 * Room DAO implementation for task tables. The insertion and update adapters are held as fields,
 * and the paged overdue query builds its SQL at call time because the number of label placeholders
 * depends on the input.
 */
public final class TaskListDaoImpl implements TaskDao {
    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;
    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;
    
    @Override
    public DataSource.Factory<Integer, TaskListT> getOverdueTaskListsByLabelIds(
            String uid, List<String> labelIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM task_list WHERE (((createdBy =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND count =1) OR (createdBy !=");
        _stringBuilder.append("?");
        // The whole condition is one expression, so every filter after this point applies to both
        // creator branches. Rows are kept only when taskType is 0, status is 1, isComp is not 1
        // and labelId is one of the given ids.
        _stringBuilder.append(" AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND labelId IN (");
        final int _inputSize = labelIds.size();
        // One "?" is written per label id, so the IN list always has exactly as many slots as
        // labelIds has elements. A null labelIds throws at size() before any query is built. An
        // empty list produces "IN ()", which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Only rows with isGrpTask 0, 2 or 3 and isOverdue 1 are returned. Sorting by
        // lastUpdateTime DESC gives the paged list a stable newest-first order for the
        // limit/offset windows.
        _stringBuilder.append(") AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND isOverdue =1 ORDER BY lastUpdateTime DESC ");
        // The two uid slots come first, then one slot per label. With three label ids the query
        // has 5 arguments, and the labels bind at indexes 3, 4 and 5.
        final int _argCount = 2 + _inputSize;
        // The statement and its bound arguments are created once, when this method is called.
        // Every data source the factory creates later reuses this same statement, so changing uid
        // or labels requires calling the method again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
        int _argIndex = 1;
        // uid fills two placeholders: "createdBy = ?" and "createdBy != ?". A null uid is bound as
        // SQL NULL, and both comparisons against NULL are unknown rather than true, so no row
        // matches.
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // The second binding repeats uid for the "createdBy != ?" branch. The query keeps a row
        // the user created only when its count is exactly 1, and a row someone else created only
        // when its count is above 1.
        _argIndex = 2;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Label binding starts at index 3 because indexes 1 and 2 hold uid. The loop must keep the
        // same order as the placeholders were appended.
        _argIndex = 3;
        for (String _item : labelIds) {
            // A null element is bound as SQL NULL. "labelId IN (..., NULL)" never matches through
            // that slot, so a null id selects nothing by itself.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        return new DataSource.Factory<Integer, TaskListT>() {
            @Override
            public LimitOffsetDataSource<TaskListT> create() {
                // Each data source pages through the shared statement with LIMIT/OFFSET and
                // watches the "task_list" table, so writes to that table invalidate the current
                // data source. The factory then supplies a fresh one.
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getRoomDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
                    @Override
                    public List<TaskListT> convertRows(Cursor cursor) {
                        // Column positions are resolved once per page, not once per row.
                        // getColumnIndexOrThrow throws if the selected table lacks any named
                        // column, so every column read below must exist in task_list.
                        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        final int _cursorIndexOfParentLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "parentLeadId");
                        final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(cursor, "isReport");
                        final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(cursor, "chatCount");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfCreatedBY = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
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
                        final int _cursorIndexOfTaskStageId = CursorUtil.getColumnIndexOrThrow(cursor, "tskStageId");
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
                        // The list is pre-sized to the row count of this page only, not the whole
                        // query.
                        final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final TaskListT _item_1;
                            _item_1 = new TaskListT();
                            // count is read as a primitive with no null check, so a NULL in the
                            // column becomes 0. The same applies to isReport, chatCount, isSync,
                            // createdDate, lastUpdateTime, fileType, isRead, currentTask, every,
                            // isGrpTask and ownerUserId.
                            final int _tmpCount;
                            _tmpCount = cursor.getInt(_cursorIndexOfCount);
                            _item_1.setCount(_tmpCount);
                            // _id is boxed so that a NULL key stays null instead of turning into
                            // 0.
                            final Integer _tmp_idtoEntityID;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmp_idtoEntityID = null;
                            } else {
                                _tmp_idtoEntityID = cursor.getInt(_cursorIndexOfId);
                            }
                            _item_1.set_id(_tmp_idtoEntityID);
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
                            final String _tmp;
                            // The users column holds a single string. StringListConverter turns it
                            // back into a list, and a NULL column passes null to the converter.
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfUsers);
                            }
                            _item_1.setUsers(StringListConverter.toStringList(_tmp));
                            final String _tmpCreatedBY;
                            if (cursor.isNull(_cursorIndexOfCreatedBY)) {
                                _tmpCreatedBY = null;
                            } else {
                                _tmpCreatedBY = cursor.getString(_cursorIndexOfCreatedBY);
                            }
                            _item_1.setCreatedBy(_tmpCreatedBY);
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
                            // serverLatestTime is stored as text and converted through
                            // DateConverters. A NULL column reaches the converter as null.
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _item_1.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
                            // isOverdue is filtered with "isOverdue =1" in SQL but read back here
                            // as a string, so callers see its text form, not a number.
                            final String _tmpIsOverdue;
                            if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                                _tmpIsOverdue = null;
                            } else {
                                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
                            }
                            _item_1.setIsOverdue(_tmpIsOverdue);
                            // isComp, taskType and fromId are read as nullable Integer. A NULL
                            // value stays null here rather than becoming 0, unlike the primitive
                            // int columns.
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
                            // status is compared with the number 1 in the query but is delivered
                            // to the entity as a string.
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
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfNewUsers)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfNewUsers);
                            }
                            _item_1.setNewUsers(StringListConverter.toStringList(_tmp_2));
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
                            if (cursor.isNull(_cursorIndexOfTaskStageId)) {
                                _tmpTskStageId = null;
                            } else {
                                _tmpTskStageId = cursor.getString(_cursorIndexOfTaskStageId);
                            }
                            _item_1.setTskStageId(_tmpTskStageId);
                            // isSelected is stored as an integer. Any nonzero value maps to true,
                            // and 0 or NULL maps to false.
                            final boolean _tmpIsSelected;
                            final int _tmp_3;
                            _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp_3 != 0;
                            _item_1.setSelected(_tmpIsSelected);
                            final int _tmpCurrentTask;
                            _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
                            _item_1.setCurrentTask(_tmpCurrentTask);
                            // cmpUsersList, estDate, toUsers, ccUsers, datesList and weeksList all
                            // go through the same StringListConverter as users. Each is a single
                            // text column decoded into a list per row.
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfCmpUsersList);
                            }
                            _item_1.setCmpUsersList(StringListConverter.toStringList(_tmp_4));
                            // estHours is kept as text, unlike the list-valued estDate that
                            // follows it.
                            final String _tmpEstHours;
                            if (cursor.isNull(_cursorIndexOfEstHours)) {
                                _tmpEstHours = null;
                            } else {
                                _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
                            }
                            _item_1.setEstHours(_tmpEstHours);
                            final String _tmp_5;
                            if (cursor.isNull(_cursorIndexOfEstDate)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getString(_cursorIndexOfEstDate);
                            }
                            _item_1.setEstDate(StringListConverter.toStringList(_tmp_5));
                            final String _tmp_6;
                            if (cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = cursor.getString(_cursorIndexOfToUsers);
                            }
                            _item_1.setToUsers(StringListConverter.toStringList(_tmp_6));
                            final String _tmp_7;
                            if (cursor.isNull(_cursorIndexOfCcUsers)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = cursor.getString(_cursorIndexOfCcUsers);
                            }
                            _item_1.setCcUsers(StringListConverter.toStringList(_tmp_7));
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
                            final String _tmp_8;
                            if (cursor.isNull(_cursorIndexOfDatesList)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = cursor.getString(_cursorIndexOfDatesList);
                            }
                            _item_1.setDatesList(StringListConverter.toStringList(_tmp_8));
                            final String _tmp_9;
                            if (cursor.isNull(_cursorIndexOfWeeksList)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = cursor.getString(_cursorIndexOfWeeksList);
                            }
                            _item_1.setWeeksList(StringListConverter.toStringList(_tmp_9));
                            final int _tmpIsGrpTask;
                            _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
                            _item_1.setIsGrpTask(_tmpIsGrpTask);
                            final int _tmpOwnerUserId;
                            _tmpOwnerUserId = cursor.getInt(_cursorIndexOfOwnerUserId);
                            _item_1.setOwnerUserId(_tmpOwnerUserId);
                            // Rows are appended in cursor order, so the page keeps the
                            // lastUpdateTime DESC order.
                            _result.add(_item_1);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
