package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

public final class TaskListDaoImpl implements TaskDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;
    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __otherPreparedStmt;

    // Non-group, parent-less or child tasks of the given user, newest first; the user id is bound twice
    @Override
    public DataSource.Factory<Integer, TaskListT> getOwnedTaskListsByCreatedDesc(String userId) {
        // With a null user id, both "createdBy =?" and "createdBy !=?" compare against NULL. In
        // SQL these are never true, so the query then returns no rows rather than every row. The
        // first branch keeps rows this user created only while count is exactly 1. The second
        // keeps other users' rows only while count is above 1.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY createdDate DESC ",
                2);
        // Both placeholders receive the same value, so parameters 1 and 2 must stay in step. If
        // either is reordered or dropped, the two createdBy branches would compare against
        // different users.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, userId);
        }
        return new DataSource.Factory<Integer, TaskListT>() {
            @Override
            public LimitOffsetDataSource<TaskListT> create() {
                // The data source is tied to the "task_list" table name. Any write to that table
                // invalidates the current pages, so a paged list refreshes after inserts or
                // deletes. If the query ever reads another table, that table has to be added to
                // this array too, or its changes will not trigger a reload.
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.accessDatabase(TaskListDaoImpl.this), query, false, true, new String[]{"task_list"}) {
                    @Override
                    public List<TaskListT> convertRows(Cursor cursor) {
                        // Column positions are resolved by name once per converted page, not per
                        // row. getColumnIndexOrThrow fails fast with an exception if the table no
                        // longer has one of these columns. So renaming a column in TaskListT
                        // without updating these names breaks paging at load time instead of
                        // silently reading the wrong data.
                        int indexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int indexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                        int indexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        int indexOfParentLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "parentLeadId");
                        int indexOfIsReport = CursorUtil.getColumnIndexOrThrow(cursor, "isReport");
                        int indexOfChatCount = CursorUtil.getColumnIndexOrThrow(cursor, "chatCount");
                        int indexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        int indexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        int indexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        int indexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        int indexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        int indexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        int indexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        int indexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
                        int indexOfIsComp = CursorUtil.getColumnIndexOrThrow(cursor, "isComp");
                        int indexOfTaskType = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                        int indexOfFromId = CursorUtil.getColumnIndexOrThrow(cursor, "fromId");
                        int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int indexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                        int indexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int indexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int indexOfDueDate = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
                        int indexOfReminderDate = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDate");
                        int indexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                        int indexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
                        int indexOfNewUsers = CursorUtil.getColumnIndexOrThrow(cursor, "newUsers");
                        int indexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                        int indexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                        int indexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                        int indexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                        int indexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                        int indexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        int indexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                        int indexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                        int indexOfTaskCatgId = CursorUtil.getColumnIndexOrThrow(cursor, "taskCatgId");
                        int indexOfTskStageId = CursorUtil.getColumnIndexOrThrow(cursor, "tskStageId");
                        int indexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        int indexOfCurrentTask = CursorUtil.getColumnIndexOrThrow(cursor, "currentTask");
                        int indexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(cursor, "cmpUsersList");
                        int indexOfEstHours = CursorUtil.getColumnIndexOrThrow(cursor, "estHours");
                        int indexOfEstDate = CursorUtil.getColumnIndexOrThrow(cursor, "estDate");
                        int indexOfToUsers = CursorUtil.getColumnIndexOrThrow(cursor, "toUsers");
                        int indexOfCcUsers = CursorUtil.getColumnIndexOrThrow(cursor, "ccUsers");
                        int indexOfStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                        int indexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                        int indexOfTaskStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "taskStartTime");
                        int indexOfTaskEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "taskEndTime");
                        int indexOfRecTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "recTypeId");
                        int indexOfEveryTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "everyTypeId");
                        int indexOfEvery = CursorUtil.getColumnIndexOrThrow(cursor, "every");
                        int indexOfDatesList = CursorUtil.getColumnIndexOrThrow(cursor, "datesList");
                        int indexOfWeeksList = CursorUtil.getColumnIndexOrThrow(cursor, "weeksList");
                        int indexOfIsGrpTask = CursorUtil.getColumnIndexOrThrow(cursor, "isGrpTask");
                        int indexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                        // The list is sized from the cursor's row count, which here is only the
                        // current page's LIMIT/OFFSET window, not the whole table. An empty page
                        // yields an empty list, never null.
                        List<TaskListT> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            TaskListT task = new TaskListT();
                            // Columns read straight with getInt or getLong have no null check. An
                            // SQL NULL in them comes back as 0, so these setters can never tell
                            // "unset" apart from zero. Fields whose setters take Integer or String
                            // are checked with isNull first and keep null.
                            task.setCount(cursor.getInt(indexOfCount));
                            task.set_id(cursor.isNull(indexOfId) ? null : Integer.valueOf(cursor.getInt(indexOfId)));
                            task.setTaskId(cursor.isNull(indexOfTaskId) ? null : cursor.getString(indexOfTaskId));
                            task.setParentId(cursor.isNull(indexOfParentId) ? null : cursor.getString(indexOfParentId));
                            task.setParentLeadId(cursor.isNull(indexOfParentLeadId) ? null : cursor.getString(indexOfParentLeadId));
                            task.setIsReport(cursor.getInt(indexOfIsReport));
                            task.setChatCount(cursor.getInt(indexOfChatCount));
                            task.setIsSync(cursor.getInt(indexOfIsSync));
                            // List-valued columns are stored as a single string and split by
                            // StringListConverter. A NULL column is passed through as null, so the
                            // converter alone decides what an absent list becomes.
                            task.setUsers(StringListConverter.fromString(cursor.isNull(indexOfUsers) ? null : cursor.getString(indexOfUsers)));
                            task.setCreatedBy(cursor.isNull(indexOfCreatedBy) ? null : cursor.getString(indexOfCreatedBy));
                            task.setModifiedBy(cursor.isNull(indexOfModifiedBy) ? null : cursor.getString(indexOfModifiedBy));
                            // createdDate is read as a raw long and is the column the query sorts
                            // by, descending. Equal values have no further ordering key, so their
                            // relative order between pages is not fixed.
                            task.setCreatedDate(cursor.getLong(indexOfCreatedDate));
                            task.setLastUpdateTime(cursor.getLong(indexOfLastUpdateTime));
                            // serverLatestTime is kept as text and turned into a date by
                            // DateConverters. A NULL column hands the converter null.
                            task.setServerLatestTime(DateConverters.toDate(cursor.isNull(indexOfServerLatestTime) ? null : cursor.getString(indexOfServerLatestTime)));
                            task.setIsOverdue(cursor.isNull(indexOfIsOverdue) ? null : cursor.getString(indexOfIsOverdue));
                            task.setIsComp(cursor.isNull(indexOfIsComp) ? null : Integer.valueOf(cursor.getInt(indexOfIsComp)));
                            task.setTaskType(cursor.isNull(indexOfTaskType) ? null : Integer.valueOf(cursor.getInt(indexOfTaskType)));
                            task.setFromId(cursor.isNull(indexOfFromId) ? null : Integer.valueOf(cursor.getInt(indexOfFromId)));
                            task.setTitle(cursor.isNull(indexOfTitle) ? null : cursor.getString(indexOfTitle));
                            task.setNote(cursor.isNull(indexOfNote) ? null : cursor.getString(indexOfNote));
                            task.setOwnerId(cursor.isNull(indexOfOwnerId) ? null : cursor.getString(indexOfOwnerId));
                            task.setProjectId(cursor.isNull(indexOfProjectId) ? null : cursor.getString(indexOfProjectId));
                            task.setStatus(cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus));
                            task.setDueDate(cursor.isNull(indexOfDueDate) ? null : cursor.getString(indexOfDueDate));
                            task.setReminderDate(cursor.isNull(indexOfReminderDate) ? null : cursor.getString(indexOfReminderDate));
                            task.setCreatedName(cursor.isNull(indexOfCreatedName) ? null : cursor.getString(indexOfCreatedName));
                            task.setModifiedName(cursor.isNull(indexOfModifiedName) ? null : cursor.getString(indexOfModifiedName));
                            task.setNewUsers(StringListConverter.fromString(cursor.isNull(indexOfNewUsers) ? null : cursor.getString(indexOfNewUsers)));
                            task.setRemoteFile(cursor.isNull(indexOfRemoteFile) ? null : cursor.getString(indexOfRemoteFile));
                            task.setLocalFile(cursor.isNull(indexOfLocalFile) ? null : cursor.getString(indexOfLocalFile));
                            task.setFileName(cursor.isNull(indexOfFileName) ? null : cursor.getString(indexOfFileName));
                            task.setMssg(cursor.isNull(indexOfMssg) ? null : cursor.getString(indexOfMssg));
                            task.setFileType(cursor.getInt(indexOfFileType));
                            task.setIsRead(cursor.getInt(indexOfIsRead));
                            task.setLabelId(cursor.isNull(indexOfLabelId) ? null : cursor.getString(indexOfLabelId));
                            task.setLabelName(cursor.isNull(indexOfLabelName) ? null : cursor.getString(indexOfLabelName));
                            task.setTaskCatgId(cursor.isNull(indexOfTaskCatgId) ? null : cursor.getString(indexOfTaskCatgId));
                            task.setTskStageId(cursor.isNull(indexOfTskStageId) ? null : cursor.getString(indexOfTskStageId));
                            // isSelected is stored as an integer. Any nonzero value, not only 1,
                            // reads back as selected, and NULL reads back as not selected.
                            task.setSelected(cursor.getInt(indexOfIsSelected) != 0);
                            task.setCurrentTask(cursor.getInt(indexOfCurrentTask));
                            task.setCmpUsersList(StringListConverter.fromString(cursor.isNull(indexOfCmpUsersList) ? null : cursor.getString(indexOfCmpUsersList)));
                            task.setEstHours(cursor.isNull(indexOfEstHours) ? null : cursor.getString(indexOfEstHours));
                            task.setEstDate(StringListConverter.fromString(cursor.isNull(indexOfEstDate) ? null : cursor.getString(indexOfEstDate)));
                            task.setToUsers(StringListConverter.fromString(cursor.isNull(indexOfToUsers) ? null : cursor.getString(indexOfToUsers)));
                            task.setCcUsers(StringListConverter.fromString(cursor.isNull(indexOfCcUsers) ? null : cursor.getString(indexOfCcUsers)));
                            task.setStartDate(cursor.isNull(indexOfStartDate) ? null : cursor.getString(indexOfStartDate));
                            task.setEndDate(cursor.isNull(indexOfEndDate) ? null : cursor.getString(indexOfEndDate));
                            task.setTaskStartTime(cursor.isNull(indexOfTaskStartTime) ? null : cursor.getString(indexOfTaskStartTime));
                            task.setTaskEndTime(cursor.isNull(indexOfTaskEndTime) ? null : cursor.getString(indexOfTaskEndTime));
                            task.setRecTypeId(cursor.isNull(indexOfRecTypeId) ? null : cursor.getString(indexOfRecTypeId));
                            task.setEveryTypeId(cursor.isNull(indexOfEveryTypeId) ? null : cursor.getString(indexOfEveryTypeId));
                            task.setEvery(cursor.getInt(indexOfEvery));
                            task.setDatesList(StringListConverter.fromString(cursor.isNull(indexOfDatesList) ? null : cursor.getString(indexOfDatesList)));
                            task.setWeeksList(StringListConverter.fromString(cursor.isNull(indexOfWeeksList) ? null : cursor.getString(indexOfWeeksList)));
                            // isGrpTask is read as a primitive int even though the query filters
                            // on the values 0, 2 and 3. A NULL here would read as 0, but the WHERE
                            // clause already excludes rows where it is NULL.
                            task.setIsGrpTask(cursor.getInt(indexOfIsGrpTask));
                            task.setOwnerUserId(cursor.getInt(indexOfOwnerUserId));
                            list.add(task);
                        }
                        return list;
                    }
                };
            }
        };
    }

    @Override
    public void deleteAllTaskLists() {
        // This blocking delete must not run inside a suspending (coroutine) transaction on the
        // same database. Room throws here rather than risk a deadlock between the two transaction
        // styles.
        __db.assertNotSuspendingTransaction();
        // The prepared statement is shared and reused across calls. It is acquired here and must
        // be returned through release on every path, including failure, or later calls cannot
        // reuse it.
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        // The delete runs inside an explicit transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back, so the
        // table is never left half cleared.
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction comes before the statement is released, so the statement is not
            // handed back while the transaction that used it is still open.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(statement);
        }
    }
}
