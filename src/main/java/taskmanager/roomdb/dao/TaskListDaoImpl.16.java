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
 * Room data access implementation for task_list. It builds SQL at runtime because the label filter
 * has a variable number of placeholders.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskListDaoImpl implements TaskDao {
    // Adapters that insert and update the other entity tables. No query shown in this file uses
    // them.
    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

    // Pages the caller's overdue tasks, newest update first. Matching rows have createdBy equal to
    // userId, taskType 0, status 1, isComp not 1, isOverdue 1, a labelId in labelIdList and
    // createdDate within [createdFrom, createdTo]. labelIdList must not be null, because its
    // size() is read before anything is bound.
    @Override
    public DataSource.Factory<Integer, TaskListT> getOwnedOverdueTasksInRange(String userId, List<String> labelIdList,
                                                                              long createdFrom, long createdTo) {
        // The WHERE clause is assembled piece by piece. The opening parenthesis here is closed
        // only at the end of the group-task condition, so the whole filter stays one parenthesised
        // expression.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM task_list WHERE (createdBy =");
        _stringBuilder.append("?");
        // The type, status and completion filters are fixed literals, so only userId, the labels
        // and the two dates are bound.
        _stringBuilder.append(" AND taskType =0 AND status =1 AND isComp !=1 AND labelId IN (");
        // One "?" per label id. With an empty list nothing is appended and the clause becomes "IN
        // ()", which SQLite treats as false, so no rows are returned.
        final int _inputSize = labelIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // BETWEEN includes both ends. A row created exactly at createdFrom or at createdTo is
        // included, and if createdFrom is greater than createdTo nothing matches.
        _stringBuilder.append(" AND isOverdue =1 AND createdDate BETWEEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("?");
        // A row passes when isGrpTask is 1, or when count is above 1 and isGrpTask is neither 2
        // nor 4. A row with isGrpTask 1 always satisfies the two inequalities.
        _stringBuilder.append(" AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4)");
        // This ordering is also the order in which LIMIT/OFFSET pages are cut, so changing it
        // changes which rows land on which page.
        _stringBuilder.append(" ORDER BY lastUpdateTime DESC ");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of "?" in _sql: one for userId, one per label,
        // two for the dates. For example, 3 labels give 1 + 3 + 2 = 6 arguments.
        final int _argCount = 1 + _inputSize + 2;
        // The statement comes from Room's shared query pool and is bound once, here. Every data
        // source the factory creates reuses this same bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indexes are 1-based. Index 1 is always userId because it is the first "?" in
        // the text.
        int _argIndex = 1;
        // A null userId is bound as NULL. "createdBy = NULL" is never true in SQL, so the query
        // then returns no rows rather than throwing.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Label ids start right after userId. For 3 labels they occupy indexes 2, 3 and 4.
        _argIndex = 2;
        // Labels are bound in list order. Order does not affect an IN test, but duplicates still
        // each take a placeholder.
        for (String _item : labelIdList) {
            // A null label id is bound as NULL. It matches no row, because IN never matches NULL.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // createdFrom goes right after the last label: with 3 labels, 1 + 3 + 1 = 5. The index is
        // recomputed rather than taken from the loop counter, so it stays right even for an empty
        // list (1 + 0 + 1 = 2).
        _argIndex = 1 + _inputSize + 1;
        _statement.bindLong(_argIndex, createdFrom);
        // createdTo is the last argument: with 3 labels, 1 + 3 + 2 = 6, which equals _argCount.
        _argIndex = 1 + _inputSize + 2;
        _statement.bindLong(_argIndex, createdTo);
        // A factory is returned so the paging library can create a fresh data source after each
        // invalidation. All of them share the statement bound above.
        return new DataSource.Factory<Integer, TaskListT>() {
            @Override
            public LimitOffsetDataSource<TaskListT> create() {
                // the database is reached through the class's static accessor
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
                    // Maps one page of cursor rows to entities. Every column of task_list must be
                    // present, because each index lookup throws if a name is missing from the
                    // result.
                    @Override
                    public List<TaskListT> convertRows(Cursor cursor) {
                        // Column indexes are looked up once per page, not once per row. Because
                        // the query is SELECT *, renaming or dropping a column makes these lookups
                        // throw.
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
                        // Sized to the page's row count so the list does not grow while rows are
                        // added.
                        final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
                        // moveToNext starts before the first row and stops after the last. An
                        // empty page therefore yields an empty list.
                        while(cursor.moveToNext()) {
                            final TaskListT _item_1;
                            _item_1 = new TaskListT();
                            // count, isReport, chatCount, isSync, fileType, isRead, currentTask,
                            // every, isGrpTask and ownerUserId are read as primitives with no
                            // isNull check. They have no null state in the entity.
                            final int _tmpCount;
                            _tmpCount = cursor.getInt(_cursorIndexOfCount);
                            _item_1.setCount(_tmpCount);
                            // _id and the other Integer fields check isNull first, so a NULL
                            // column stays null instead of becoming a number.
                            final Integer __id;
                            if (cursor.isNull(_cursorIndexOf_id)) {
                                __id = null;
                            } else {
                                __id = cursor.getInt(_cursorIndexOf_id);
                            }
                            _item_1.set_id(__id);
                            // Text columns keep NULL as null. An empty string in the database
                            // stays an empty string, distinct from null.
                            final String taskId;
                            if (cursor.isNull(_cursorIndexOfTaskId)) {
                                taskId = null;
                            } else {
                                taskId = cursor.getString(_cursorIndexOfTaskId);
                            }
                            _item_1.setTaskId(taskId);
                            final String parentId;
                            if (cursor.isNull(_cursorIndexOfParentId)) {
                                parentId = null;
                            } else {
                                parentId = cursor.getString(_cursorIndexOfParentId);
                            }
                            _item_1.setParentId(parentId);
                            final String parentLeadId;
                            if (cursor.isNull(_cursorIndexOfParentLeadId)) {
                                parentLeadId = null;
                            } else {
                                parentLeadId = cursor.getString(_cursorIndexOfParentLeadId);
                            }
                            _item_1.setParentLeadId(parentLeadId);
                            final int _tmpIsReport;
                            _tmpIsReport = cursor.getInt(_cursorIndexOfIsReport);
                            _item_1.setIsReport(_tmpIsReport);
                            final int _tmpChatCount;
                            _tmpChatCount = cursor.getInt(_cursorIndexOfChatCount);
                            _item_1.setChatCount(_tmpChatCount);
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            _item_1.setIsSync(_tmpIsSync);
                            // users is stored as one text value and split into a list by
                            // StringListConverter. A NULL column is passed on to the converter as
                            // null.
                            final List<String> _tmpUsers;
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfUsers);
                            }
                            _tmpUsers = StringListConverter.toStringList(_tmp);
                            _item_1.setUsers(_tmpUsers);
                            final String createdBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                createdBy = null;
                            } else {
                                createdBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item_1.setCreatedBy(createdBy);
                            final String modifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                modifiedBy = null;
                            } else {
                                modifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item_1.setModifiedBy(modifiedBy);
                            // createdDate is the same column the BETWEEN filter compares against,
                            // read here as a long.
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item_1.setCreatedDate(_tmpCreatedDate);
                            // lastUpdateTime is the sort key of this query.
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item_1.setLastUpdateTime(_tmpLastUpdateTime);
                            // serverLatestTime is stored as text and turned into a date by
                            // DateConverters. NULL is handed to the converter unchanged.
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _item_1.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
                            // isOverdue is read back as a string, even though the filter compares
                            // the column with the number 1.
                            final String isOverdue;
                            if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                                isOverdue = null;
                            } else {
                                isOverdue = cursor.getString(_cursorIndexOfIsOverdue);
                            }
                            _item_1.setIsOverdue(isOverdue);
                            // isComp is nullable here. A row with NULL isComp is still excluded by
                            // the filter, because "NULL != 1" is not true in SQL.
                            final Integer isComp;
                            if (cursor.isNull(_cursorIndexOfIsComp)) {
                                isComp = null;
                            } else {
                                isComp = cursor.getInt(_cursorIndexOfIsComp);
                            }
                            _item_1.setIsComp(isComp);
                            final Integer taskType;
                            if (cursor.isNull(_cursorIndexOfTaskType)) {
                                taskType = null;
                            } else {
                                taskType = cursor.getInt(_cursorIndexOfTaskType);
                            }
                            _item_1.setTaskType(taskType);
                            final Integer fromId;
                            if (cursor.isNull(_cursorIndexOfFromId)) {
                                fromId = null;
                            } else {
                                fromId = cursor.getInt(_cursorIndexOfFromId);
                            }
                            _item_1.setFromId(fromId);
                            final String title;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                title = null;
                            } else {
                                title = cursor.getString(_cursorIndexOfTitle);
                            }
                            _item_1.setTitle(title);
                            final String note;
                            if (cursor.isNull(_cursorIndexOfNote)) {
                                note = null;
                            } else {
                                note = cursor.getString(_cursorIndexOfNote);
                            }
                            _item_1.setNote(note);
                            final String ownerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                ownerId = null;
                            } else {
                                ownerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item_1.setOwnerId(ownerId);
                            final String projectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                projectId = null;
                            } else {
                                projectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item_1.setProjectId(projectId);
                            // status is read back as a string, even though the filter compares the
                            // column with the number 1.
                            final String status;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                status = null;
                            } else {
                                status = cursor.getString(_cursorIndexOfStatus);
                            }
                            _item_1.setStatus(status);
                            final String dueDate;
                            if (cursor.isNull(_cursorIndexOfDueDate)) {
                                dueDate = null;
                            } else {
                                dueDate = cursor.getString(_cursorIndexOfDueDate);
                            }
                            _item_1.setDueDate(dueDate);
                            final String reminderDate;
                            if (cursor.isNull(_cursorIndexOfReminderDate)) {
                                reminderDate = null;
                            } else {
                                reminderDate = cursor.getString(_cursorIndexOfReminderDate);
                            }
                            _item_1.setReminderDate(reminderDate);
                            final String createdName;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                createdName = null;
                            } else {
                                createdName = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item_1.setCreatedName(createdName);
                            final String modifiedName;
                            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                modifiedName = null;
                            } else {
                                modifiedName = cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item_1.setModifiedName(modifiedName);
                            // newUsers goes through the same list converter as users.
                            final List<String> _tmpNewUsers;
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfNewUsers)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfNewUsers);
                            }
                            _tmpNewUsers = StringListConverter.toStringList(_tmp_2);
                            _item_1.setNewUsers(_tmpNewUsers);
                            final String remoteFile;
                            if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                                remoteFile = null;
                            } else {
                                remoteFile = cursor.getString(_cursorIndexOfRemoteFile);
                            }
                            _item_1.setRemoteFile(remoteFile);
                            final String localFile;
                            if (cursor.isNull(_cursorIndexOfLocalFile)) {
                                localFile = null;
                            } else {
                                localFile = cursor.getString(_cursorIndexOfLocalFile);
                            }
                            _item_1.setLocalFile(localFile);
                            final String fileName;
                            if (cursor.isNull(_cursorIndexOfFileName)) {
                                fileName = null;
                            } else {
                                fileName = cursor.getString(_cursorIndexOfFileName);
                            }
                            _item_1.setFileName(fileName);
                            final String mssg;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                mssg = null;
                            } else {
                                mssg = cursor.getString(_cursorIndexOfMssg);
                            }
                            _item_1.setMssg(mssg);
                            final int _tmpFileType;
                            _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                            _item_1.setFileType(_tmpFileType);
                            final int _tmpIsRead;
                            _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                            _item_1.setIsRead(_tmpIsRead);
                            final String labelId;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                labelId = null;
                            } else {
                                labelId = cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item_1.setLabelId(labelId);
                            final String labelName;
                            if (cursor.isNull(_cursorIndexOfLabelName)) {
                                labelName = null;
                            } else {
                                labelName = cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item_1.setLabelName(labelName);
                            final String taskCatgId;
                            if (cursor.isNull(_cursorIndexOfTaskCatgId)) {
                                taskCatgId = null;
                            } else {
                                taskCatgId = cursor.getString(_cursorIndexOfTaskCatgId);
                            }
                            _item_1.setTaskCatgId(taskCatgId);
                            final String tskStageId;
                            if (cursor.isNull(_cursorIndexOfTskStageId)) {
                                tskStageId = null;
                            } else {
                                tskStageId = cursor.getString(_cursorIndexOfTskStageId);
                            }
                            _item_1.setTskStageId(tskStageId);
                            // isSelected is stored as an integer. Any nonzero value reads as true,
                            // so both 1 and 2 give true.
                            final boolean _tmpIsSelected;
                            final int _tmp_3;
                            _tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp_3 != 0;
                            _item_1.setSelected(_tmpIsSelected);
                            final int _tmpCurrentTask;
                            _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
                            _item_1.setCurrentTask(_tmpCurrentTask);
                            // cmpUsersList, estDate, toUsers, ccUsers, datesList and weeksList are
                            // all single text columns expanded through StringListConverter, the
                            // same way as users.
                            final List<String> _tmpCmpUsersList;
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfCmpUsersList);
                            }
                            _tmpCmpUsersList = StringListConverter.toStringList(_tmp_4);
                            _item_1.setCmpUsersList(_tmpCmpUsersList);
                            final String estHours;
                            if (cursor.isNull(_cursorIndexOfEstHours)) {
                                estHours = null;
                            } else {
                                estHours = cursor.getString(_cursorIndexOfEstHours);
                            }
                            _item_1.setEstHours(estHours);
                            final List<String> _tmpEstDate;
                            final String _tmp_5;
                            if (cursor.isNull(_cursorIndexOfEstDate)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getString(_cursorIndexOfEstDate);
                            }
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
                            final String startDate;
                            if (cursor.isNull(_cursorIndexOfStartDate)) {
                                startDate = null;
                            } else {
                                startDate = cursor.getString(_cursorIndexOfStartDate);
                            }
                            _item_1.setStartDate(startDate);
                            final String endDate;
                            if (cursor.isNull(_cursorIndexOfEndDate)) {
                                endDate = null;
                            } else {
                                endDate = cursor.getString(_cursorIndexOfEndDate);
                            }
                            _item_1.setEndDate(endDate);
                            final String taskStartTime;
                            if (cursor.isNull(_cursorIndexOfTaskStartTime)) {
                                taskStartTime = null;
                            } else {
                                taskStartTime = cursor.getString(_cursorIndexOfTaskStartTime);
                            }
                            _item_1.setTaskStartTime(taskStartTime);
                            final String taskEndTime;
                            if (cursor.isNull(_cursorIndexOfTaskEndTime)) {
                                taskEndTime = null;
                            } else {
                                taskEndTime = cursor.getString(_cursorIndexOfTaskEndTime);
                            }
                            _item_1.setTaskEndTime(taskEndTime);
                            final String recTypeId;
                            if (cursor.isNull(_cursorIndexOfRecTypeId)) {
                                recTypeId = null;
                            } else {
                                recTypeId = cursor.getString(_cursorIndexOfRecTypeId);
                            }
                            _item_1.setRecTypeId(recTypeId);
                            final String everyTypeId;
                            if (cursor.isNull(_cursorIndexOfEveryTypeId)) {
                                everyTypeId = null;
                            } else {
                                everyTypeId = cursor.getString(_cursorIndexOfEveryTypeId);
                            }
                            _item_1.setEveryTypeId(everyTypeId);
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
                            // isGrpTask is read as stored. Because of the filter, a returned row
                            // never has 2 or 4 here.
                            final int _tmpIsGrpTask;
                            _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
                            _item_1.setIsGrpTask(_tmpIsGrpTask);
                            final int _tmpOwnerUserId;
                            _tmpOwnerUserId = cursor.getInt(_cursorIndexOfOwnerUserId);
                            _item_1.setOwnerUserId(_tmpOwnerUserId);
                            // Rows are added in cursor order, which keeps the lastUpdateTime DESC
                            // ordering of the query.
                            _result.add(_item_1);
                        }
                        return _result;
                    }
                };
            }
        };
    }

}
