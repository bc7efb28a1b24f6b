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
    public final EntityInsertionAdapter<TaskListT> taskListInsertionAdapter;
    public final EntityInsertionAdapter<TaskReportT> taskReportInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> taskLabelUpdateAdapter;

    //======search task list=========//
    @Override
    public DataSource.Factory<Integer, TaskListT> searchTaskLists(String currentIdB, String query, String queryt) {
        // Parameter 1 matches against note and parameter 2 against title, so the caller can search
        // the two columns with different terms. A null term binds NULL, which makes that LIKE
        // evaluate to NULL, so the row can still match through the other column. Only rows created
        // by the current user, or rows whose count is above 1, are returned. Results are also
        // limited to taskType 0 or 1, status 1 and isComp 1, newest lastUpdateTime first. The
        // LIMIT 100 sits inside the statement, so however the pager pages, no more than 100 rows
        // are ever returned.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM task_list WHERE (note LIKE '%' || ? || '%' or title LIKE '%' || ? || '%') AND (createdBy =? OR count > 1) AND (taskType =0 OR taskType =1) AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100",
                3);
        // 1: note, 2: title, 3: createdBy
        if (query == null) {
            // SQLite bind indexes start at 1, and the acquire call reserved exactly 3 slots.
            // Adding a placeholder to the SQL means raising that count and binding the new index
            // here.
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, query);
        }
        // The title term is bound independently of the note term, so passing the same string in
        // both arguments gives a plain "note or title contains" search.
        if (queryt == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, queryt);
        }
        // If currentIdB is null, createdBy = NULL never matches, so only rows with count > 1 come
        // back.
        if (currentIdB == null) {
            roomQuery.bindNull(3);
        } else {
            roomQuery.bindString(3, currentIdB);
        }
        // This one query object, already bound, is shared by every data source the factory
        // creates. Rebinding it after this method returns would change every later page load.
        return new DataSource.Factory<Integer, TaskListT>() {
            @Override
            public LimitOffsetDataSource<TaskListT> create() {
                // Room watches the listed "task_list" table, and a write to it invalidates the
                // current data source so the factory builds a fresh one. A join with another table
                // would need that table added to this array, or its changes would not refresh the
                // list.
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.accessDatabase(TaskListDaoImpl.this), roomQuery, false, true, new String[]{"task_list"}) {
                    @Override
                    public List<TaskListT> convertRows(Cursor cursor) {
                        // Column indexes are looked up by name once per page instead of once per
                        // row. CursorUtil throws if a column is absent, so renaming a TaskListT
                        // column without matching the SELECT * schema fails here rather than
                        // silently reading the wrong data.
                        int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int taskIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                        int parentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        int parentLeadIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentLeadId");
                        int isReportColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isReport");
                        int chatCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chatCount");
                        int isSyncColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
                        int usersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        int createdByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        int modifiedByColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        int createdDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        int lastUpdateTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        int serverLatestTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        int isOverdueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
                        int isCompColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isComp");
                        int taskTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                        int fromIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromId");
                        int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int noteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                        int ownerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int projectIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int dueDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
                        int reminderDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDate");
                        int createdNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                        int modifiedNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
                        int newUsersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "newUsers");
                        int remoteFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                        int localFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                        int fileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                        int mssgColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                        int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                        int isReadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        int labelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                        int labelNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                        int taskCatgIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskCatgId");
                        int tskStageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tskStageId");
                        int isSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                        int currentTaskColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currentTask");
                        int cmpUsersListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cmpUsersList");
                        int estHoursColumn = CursorUtil.getColumnIndexOrThrow(cursor, "estHours");
                        int estDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "estDate");
                        int toUsersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "toUsers");
                        int ccUsersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ccUsers");
                        int startDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
                        int endDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                        int taskStartTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskStartTime");
                        int taskEndTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskEndTime");
                        int recTypeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "recTypeId");
                        int everyTypeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "everyTypeId");
                        int everyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "every");
                        int datesListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "datesList");
                        int weeksListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "weeksList");
                        int isGrpTaskColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isGrpTask");
                        int ownerUserIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
                        // The cursor holds only the current page window, so getCount() sizes the
                        // list to the rows being converted.
                        List<TaskListT> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            TaskListT task = new TaskListT();
                            task.setCount(cursor.getInt(countColumn));
                            // _id, isComp, taskType and fromId keep SQL NULL as a Java null. The
                            // primitive reads nearby, such as count, chatCount and fileType, turn
                            // NULL into 0.
                            task.set_id(cursor.isNull(idColumn) ? null : Integer.valueOf(cursor.getInt(idColumn)));
                            task.setTaskId(cursor.isNull(taskIdColumn) ? null
                                    : cursor.getString(taskIdColumn));
                            task.setParentId(cursor.isNull(parentIdColumn) ? null
                                    : cursor.getString(parentIdColumn));
                            task.setParentLeadId(cursor.isNull(parentLeadIdColumn) ? null
                                    : cursor.getString(parentLeadIdColumn));
                            task.setIsReport(cursor.getInt(isReportColumn));
                            task.setChatCount(cursor.getInt(chatCountColumn));
                            task.setIsSync(cursor.getInt(isSyncColumn));
                            // The users, newUsers, cmpUsersList, estDate, toUsers, ccUsers,
                            // datesList and weeksList columns are stored as one string each. They
                            // are rebuilt into lists through StringListConverter, so the
                            // converter's format must match the one used when these rows were
                            // written.
                            task.setUsers(StringListConverter.toList(cursor.isNull(usersColumn) ? null
                                    : cursor.getString(usersColumn)));
                            task.setCreatedBy(cursor.isNull(createdByColumn) ? null
                                    : cursor.getString(createdByColumn));
                            task.setModifiedBy(cursor.isNull(modifiedByColumn) ? null
                                    : cursor.getString(modifiedByColumn));
                            task.setCreatedDate(cursor.getLong(createdDateColumn));
                            task.setLastUpdateTime(cursor.getLong(lastUpdateTimeColumn));
                            // serverLatestTime is stored as a string and parsed through
                            // DateConverters. Any change to its stored format must stay in step
                            // with that converter.
                            task.setServerLatestTime(DateConverters.toDate(cursor.isNull(serverLatestTimeColumn) ? null
                                    : cursor.getString(serverLatestTimeColumn)));
                            task.setIsOverdue(cursor.isNull(isOverdueColumn) ? null
                                    : cursor.getString(isOverdueColumn));
                            task.setIsComp(cursor.isNull(isCompColumn) ? null
                                    : Integer.valueOf(cursor.getInt(isCompColumn)));
                            task.setTaskType(cursor.isNull(taskTypeColumn) ? null
                                    : Integer.valueOf(cursor.getInt(taskTypeColumn)));
                            task.setFromId(cursor.isNull(fromIdColumn) ? null
                                    : Integer.valueOf(cursor.getInt(fromIdColumn)));
                            task.setTitle(cursor.isNull(titleColumn) ? null
                                    : cursor.getString(titleColumn));
                            task.setNote(cursor.isNull(noteColumn) ? null
                                    : cursor.getString(noteColumn));
                            task.setOwnerId(cursor.isNull(ownerIdColumn) ? null
                                    : cursor.getString(ownerIdColumn));
                            task.setProjectId(cursor.isNull(projectIdColumn) ? null
                                    : cursor.getString(projectIdColumn));
                            // Although the query filters with status =1, this column is read back
                            // as a string, so the entity holds the text form of that value.
                            task.setStatus(cursor.isNull(statusColumn) ? null
                                    : cursor.getString(statusColumn));
                            task.setDueDate(cursor.isNull(dueDateColumn) ? null
                                    : cursor.getString(dueDateColumn));
                            task.setReminderDate(cursor.isNull(reminderDateColumn) ? null
                                    : cursor.getString(reminderDateColumn));
                            task.setCreatedName(cursor.isNull(createdNameColumn) ? null
                                    : cursor.getString(createdNameColumn));
                            task.setModifiedName(cursor.isNull(modifiedNameColumn) ? null
                                    : cursor.getString(modifiedNameColumn));
                            task.setNewUsers(StringListConverter.toList(cursor.isNull(newUsersColumn) ? null
                                    : cursor.getString(newUsersColumn)));
                            task.setRemoteFile(cursor.isNull(remoteFileColumn) ? null
                                    : cursor.getString(remoteFileColumn));
                            task.setLocalFile(cursor.isNull(localFileColumn) ? null
                                    : cursor.getString(localFileColumn));
                            task.setFileName(cursor.isNull(fileNameColumn) ? null
                                    : cursor.getString(fileNameColumn));
                            task.setMssg(cursor.isNull(mssgColumn) ? null
                                    : cursor.getString(mssgColumn));
                            task.setFileType(cursor.getInt(fileTypeColumn));
                            task.setIsRead(cursor.getInt(isReadColumn));
                            task.setLabelId(cursor.isNull(labelIdColumn) ? null
                                    : cursor.getString(labelIdColumn));
                            task.setLabelName(cursor.isNull(labelNameColumn) ? null
                                    : cursor.getString(labelNameColumn));
                            task.setTaskCatgId(cursor.isNull(taskCatgIdColumn) ? null
                                    : cursor.getString(taskCatgIdColumn));
                            task.setTskStageId(cursor.isNull(tskStageIdColumn) ? null
                                    : cursor.getString(tskStageIdColumn));
                            // isSelected is stored as an integer, and any value other than 0 reads
                            // as true.
                            task.setSelected(cursor.getInt(isSelectedColumn) != 0);
                            task.setCurrentTask(cursor.getInt(currentTaskColumn));
                            task.setCmpUsersList(StringListConverter.toList(cursor.isNull(cmpUsersListColumn) ? null
                                    : cursor.getString(cmpUsersListColumn)));
                            task.setEstHours(cursor.isNull(estHoursColumn) ? null
                                    : cursor.getString(estHoursColumn));
                            // estDate is read as a list via the string-list converter, not as a
                            // date. It must be written with the same converter.
                            task.setEstDate(StringListConverter.toList(cursor.isNull(estDateColumn) ? null
                                    : cursor.getString(estDateColumn)));
                            task.setToUsers(StringListConverter.toList(cursor.isNull(toUsersColumn) ? null
                                    : cursor.getString(toUsersColumn)));
                            task.setCcUsers(StringListConverter.toList(cursor.isNull(ccUsersColumn) ? null
                                    : cursor.getString(ccUsersColumn)));
                            task.setStartDate(cursor.isNull(startDateColumn) ? null
                                    : cursor.getString(startDateColumn));
                            task.setEndDate(cursor.isNull(endDateColumn) ? null
                                    : cursor.getString(endDateColumn));
                            task.setTaskStartTime(cursor.isNull(taskStartTimeColumn) ? null
                                    : cursor.getString(taskStartTimeColumn));
                            task.setTaskEndTime(cursor.isNull(taskEndTimeColumn) ? null
                                    : cursor.getString(taskEndTimeColumn));
                            task.setRecTypeId(cursor.isNull(recTypeIdColumn) ? null
                                    : cursor.getString(recTypeIdColumn));
                            task.setEveryTypeId(cursor.isNull(everyTypeIdColumn) ? null
                                    : cursor.getString(everyTypeIdColumn));
                            task.setEvery(cursor.getInt(everyColumn));
                            task.setDatesList(StringListConverter.toList(cursor.isNull(datesListColumn) ? null
                                    : cursor.getString(datesListColumn)));
                            task.setWeeksList(StringListConverter.toList(cursor.isNull(weeksListColumn) ? null
                                    : cursor.getString(weeksListColumn)));
                            task.setIsGrpTask(cursor.getInt(isGrpTaskColumn));
                            task.setOwnerUserId(cursor.getInt(ownerUserIdColumn));
                            list.add(task);
                        }
                        return list;
                    }
                };
            }
        };
    }
}
