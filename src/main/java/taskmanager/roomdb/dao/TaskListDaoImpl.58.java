package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

/**
 * TaskDao Implementation
 */
public final class TaskListDaoImpl implements TaskDao {

    /**
     * Room database that every query runs against; the paged label source below reaches it through
     * getDatabase rather than this field.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TaskListT> taskListInsertAdapter;
    public final EntityInsertionAdapter<TaskReportT> taskReportInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> taskLabelUpdateAdapter;

    @Override
    public List<TaskListT> getOverdueGroupTasksSharedWithUser(String userId, String searchString) {
        // Parameter 1 binds createdBy and parameter 2 binds the search text, in that order. A null
        // userId or searchString is bound as SQL NULL, and then the equality or LIKE test yields
        // NULL, so the query returns an empty list instead of failing.
        final String _sql = "SELECT * FROM task_list WHERE (createdBy =? AND taskType =0 " +
                "AND status =1 AND isComp !=1 " +
                "AND ((isGrpTask =1 OR count >1) OR isGrpTask =2) AND isGrpTask !=4 " +
                "AND  users LIKE '%' || ? || '%' AND isOverdue =1) " +
                "ORDER BY lastUpdateTime DESC ";
        // The argument count passed to acquire must equal the number of ? placeholders in _sql.
        // The statement comes from a shared pool and must be released exactly once, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // Argument indexes are 1-based and follow the order of the placeholders in the text.
        // Reordering the SQL without rebinding would silently swap userId and searchString.
        _argIndex = 2;
        if (searchString == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchString);
        }
        // Runs before touching the cursor, so a call made from inside a suspending transaction
        // fails here, not deep inside the read.
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means the query cannot
        // be cancelled. The cursor must therefore stay open until every row has been read.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Every column index is looked up by name once, before the loop, and any missing
            // column throws at once. Renaming a column in the table without changing these names
            // breaks this method on its first call.
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfParentLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLeadId");
            final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isReport");
            final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
            final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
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
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfCurrentTask = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTask");
            final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpUsersList");
            final int _cursorIndexOfEstHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estHours");
            final int _cursorIndexOfEstDate = CursorUtil.getColumnIndexOrThrow(_cursor, "estDate");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "toUsers");
            final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "ccUsers");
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
            // The list is sized from the row count up front, so it does not need to grow while
            // rows are read.
            final List<TaskListT> _result = new ArrayList<TaskListT>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskListT _item;
                _item = new TaskListT();
                // count, isReport, chatCount, isSync, fileType, isRead, currentTask, every,
                // isGrpTask and ownerUserId are read as plain ints without a null check. On
                // Android a NULL column read this way comes back as 0.
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                final Integer _tmp_id;
                // _id keeps NULL as null rather than collapsing it to 0, so a row without an id
                // stays distinguishable from id 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_id = null;
                } else {
                    _tmp_id = _cursor.getInt(_cursorIndexOfId);
                }
                _item.set_id(_tmp_id);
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
                final String _tmpParentLeadId;
                if (_cursor.isNull(_cursorIndexOfParentLeadId)) {
                    _tmpParentLeadId = null;
                } else {
                    _tmpParentLeadId = _cursor.getString(_cursorIndexOfParentLeadId);
                }
                _item.setParentLeadId(_tmpParentLeadId);
                _item.setIsReport(_cursor.getInt(_cursorIndexOfIsReport));
                _item.setChatCount(_cursor.getInt(_cursorIndexOfChatCount));
                _item.setIsSync(_cursor.getInt(_cursorIndexOfSynced));
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUsers)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUsers);
                }
                // users is stored as one text column and turned into a list by
                // StringListConverter. The same applies to newUsers, cmpUsersList, estDate,
                // toUsers, ccUsers, datesList and weeksList below.
                _item.setUsers(StringListConverter.toStringList(_tmp));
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
                // createdDate and lastUpdateTime are read as longs with no null check, so NULL
                // arrives as 0.
                _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
                _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
                }
                // serverLatestTime is stored as text and parsed by DateConverters. A NULL column
                // passes null to the converter.
                _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
                final String _tmpIsOverdue;
                if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
                    _tmpIsOverdue = null;
                } else {
                    // isOverdue is read as text even though the filter compares it with 1. Every
                    // row returned here compared equal to 1.
                    _tmpIsOverdue = _cursor.getString(_cursorIndexOfIsOverdue);
                }
                _item.setIsOverdue(_tmpIsOverdue);
                // isComp, taskType and fromId keep NULL as null in Integer fields rather than
                // turning it into 0.
                final Integer _tmpIsComp;
                if (_cursor.isNull(_cursorIndexOfIsComp)) {
                    _tmpIsComp = null;
                } else {
                    _tmpIsComp = _cursor.getInt(_cursorIndexOfIsComp);
                }
                _item.setIsComp(_tmpIsComp);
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
                // status is read as text even though the filter compares it numerically with 1.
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
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfNewUsers)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfNewUsers);
                }
                _item.setNewUsers(StringListConverter.toStringList(_tmp_2));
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
                _item.setFileType(_cursor.getInt(_cursorIndexOfFileType));
                _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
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
                final boolean _tmpSelected;
                // Any non-zero value, including NULL read as 0 and then compared, maps as follows:
                // non-zero gives true, and 0 or NULL gives false.
                _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _item.setSelected(_tmpSelected);
                _item.setCurrentTask(_cursor.getInt(_cursorIndexOfCurrentTask));
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCmpUsersList)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfCmpUsersList);
                }
                _item.setCmpUsersList(StringListConverter.toStringList(_tmp_3));
                final String _tmpEstHours;
                if (_cursor.isNull(_cursorIndexOfEstHours)) {
                    _tmpEstHours = null;
                } else {
                    _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
                }
                _item.setEstHours(_tmpEstHours);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfEstDate)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfEstDate);
                }
                _item.setEstDate(StringListConverter.toStringList(_tmp_4));
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfTo)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfTo);
                }
                _item.setToUsers(StringListConverter.toStringList(_tmp_5));
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCc)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfCc);
                }
                _item.setCcUsers(StringListConverter.toStringList(_tmp_6));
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
                _item.setEvery(_cursor.getInt(_cursorIndexOfEvery));
                final String _tmpDatesList;
                if (_cursor.isNull(_cursorIndexOfDatesList)) {
                    _tmpDatesList = null;
                } else {
                    _tmpDatesList = _cursor.getString(_cursorIndexOfDatesList);
                }
                _item.setDatesList(StringListConverter.toStringList(_tmpDatesList));
                final String _tmpWeeksList;
                if (_cursor.isNull(_cursorIndexOfWeeksList)) {
                    _tmpWeeksList = null;
                } else {
                    _tmpWeeksList = _cursor.getString(_cursorIndexOfWeeksList);
                }
                _item.setWeeksList(StringListConverter.toStringList(_tmpWeeksList));
                _item.setIsGrpTask(_cursor.getInt(_cursorIndexOfIsGrpTask));
                _item.setOwnerUserId(_cursor.getInt(_cursorIndexOfOwnerUserId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Both calls are in
            // finally, so they run on every path, including when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This factory returns labels page by page through Paging. Only labels whose ownerId is 0 and
     * whose status is 1 are included, ordered by title from A to Z. In SQLite, ascending order
     * places NULL titles first.
     */
    @Override
    public DataSource.Factory<Integer, TaskLabelT> getLocalLabels() {
        final String _sql = "SELECT * "
                + " FROM task_label WHERE ownerId =0 AND status =1 ORDER BY title ASC";
        // The statement has no arguments and is acquired once here. Every data source the factory
        // creates shares it, so it is not released in this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, TaskLabelT>() {
            @Override
            public LimitOffsetDataSource<TaskLabelT> create() {
                // LimitOffsetDataSource adds LIMIT and OFFSET to the statement for each page.
                // false means the page reads are not wrapped in a transaction. true registers the
                // invalidation observer right away, so any write to task_label invalidates the
                // source and the pager builds a fresh one from this factory.
                return new LimitOffsetDataSource<TaskLabelT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this),
                        _statement, false, true, "task_label") {
                    @Override
                    public List<TaskLabelT> convertRows(Cursor cursor) {
                        // A missing column throws here, on the first page load rather than when
                        // the factory is created.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "appType");
                        final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        // The list is sized from this page's row count, which is at most the page
                        // size the pager asked for.
                        final List<TaskLabelT> _result = new ArrayList<TaskLabelT>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final TaskLabelT _item;
                            _item = new TaskLabelT();
                            final Integer _tmp_id;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmp_id = null;
                            } else {
                                _tmp_id = cursor.getInt(_cursorIndexOfId);
                            }
                            // _id keeps NULL as null, just as the task query does.
                            _item.set_id(_tmp_id);
                            final String _tmpLabelId;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item.setLabelId(_tmpLabelId);
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfUsers);
                            }
                            // Label users come through the same StringListConverter as task users,
                            // so both tables must store this column in the same text form.
                            _item.setUsers(StringListConverter.toStringList(_tmp));
                            // appType and isSync are read as plain ints, so NULL arrives as 0.
                            _item.setAppType(cursor.getInt(_cursorIndexOfAppType));
                            _item.setIsSync(cursor.getInt(_cursorIndexOfSynced));
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            _item.setTitle(_tmpTitle);
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmpCreatedBy);
                            final String _tmpCreatedName;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item.setCreatedName(_tmpCreatedName);
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            // ownerId is read as text even though the query filters on ownerId =0.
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
                            final String _tmpNumber;
                            if (cursor.isNull(_cursorIndexOfNumber)) {
                                _tmpNumber = null;
                            } else {
                                _tmpNumber = cursor.getString(_cursorIndexOfNumber);
                            }
                            _item.setNumber(_tmpNumber);
                            // createdDate and lastUpdateTime are read as longs with no null check,
                            // so NULL arrives as 0.
                            _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
                            _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime goes through the same DateConverters parsing as the
                            // task rows, with null passed on for a NULL column.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
