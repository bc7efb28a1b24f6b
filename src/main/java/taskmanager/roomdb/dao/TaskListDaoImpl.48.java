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

import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

public final class TaskListDaoImpl implements TaskListDao {
    public final EntityInsertionAdapter<TaskListT> insertionAdapterOfTaskListT;
    public final EntityInsertionAdapter<TaskReportT> insertionAdapterOfTaskReportT;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> updateAdapterOfTaskLabelT;

    // Pages the open, not completed tasks of type 1 and status 1 that include the given user, newest first.
    @Override
    public DataSource.Factory<Integer, TaskListT> getPendingPlanTasks(String user) {
        // The user is matched as a substring of the stored users text, so "ab" also matches a row
        // whose users contain "abc". At most the 100 most recently updated matching rows can ever
        // be paged.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task_list WHERE (users LIKE '%' || ? || '%' AND taskType =1 and status =1 and isComp !=1) ORDER BY lastUpdateTime DESC LIMIT 100",
                1);
        // A null user is bound as SQL NULL. The LIKE pattern '%' || NULL || '%' then evaluates to
        // NULL, so the query matches no rows rather than all rows.
        if (user == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, user);
        }
        // The query is bound once, here, and every DataSource this factory creates shares the same
        // RoomSQLiteQuery.
        return new DataSource.Factory<Integer, TaskListT>() {
            @Override
            public LimitOffsetDataSource<TaskListT> create() {
                // The table list names only task_list, so only writes to task_list invalidate a
                // page source. The paging wrapper applies its own LIMIT and OFFSET around the
                // query above, which keeps the page total within the 100-row cap.
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), query, false, true, new String[]{"task_list"}) {
                    @Override
                    public List<TaskListT> convertRows(Cursor cursor) {
                        // The query uses SELECT *, so every column looked up below must exist in
                        // task_list. A missing column throws here before any row is read.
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
                        // The list is presized to the row count of this page only, not of the
                        // whole result.
                        List<TaskListT> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            TaskListT item = new TaskListT();
                            // Primitive columns are read without a null check. On an Android
                            // cursor, getInt or getLong on a NULL value yields 0.
                            item.setCount(cursor.getInt(indexOfCount));
                            // The id stays a boxed Integer so that a NULL _id reaches the entity
                            // as null rather than as 0.
                            boolean idIsNull = cursor.isNull(indexOfId);
                            // This starts as null for every row. It is only assigned when the
                            // weeksList column is non-NULL, which gives the same null-for-NULL
                            // result as the other text columns.
                            String weeksList = null;
                            item.set_id(idIsNull ? null : Integer.valueOf(cursor.getInt(indexOfId)));
                            item.setTaskId(cursor.isNull(indexOfTaskId) ? null
                                    : cursor.getString(indexOfTaskId));
                            item.setParentId(cursor.isNull(indexOfParentId) ? null
                                    : cursor.getString(indexOfParentId));
                            item.setParentLeadId(cursor.isNull(indexOfParentLeadId) ? null
                                    : cursor.getString(indexOfParentLeadId));
                            item.setIsReport(cursor.getInt(indexOfIsReport));
                            item.setChatCount(cursor.getInt(indexOfChatCount));
                            item.setIsSync(cursor.getInt(indexOfIsSync));
                            // The raw text goes through StringListConverter. A NULL column passes
                            // null to the converter.
                            item.setUsers(StringListConverter.toStringList(cursor.isNull(indexOfUsers) ? null
                                    : cursor.getString(indexOfUsers)));
                            item.setCreatedBy(cursor.isNull(indexOfCreatedBy) ? null
                                    : cursor.getString(indexOfCreatedBy));
                            item.setModifiedBy(cursor.isNull(indexOfModifiedBy) ? null
                                    : cursor.getString(indexOfModifiedBy));
                            // These time columns are read as longs. A NULL here arrives as 0
                            // rather than null.
                            item.setCreatedDate(cursor.getLong(indexOfCreatedDate));
                            item.setLastUpdateTime(cursor.getLong(indexOfLastUpdateTime));
                            // This value is stored as text and turned into the entity's time type
                            // by DateConverters. A NULL column passes null to the converter.
                            item.setServerLatestTime(taskmanager.roomdb.converters.DateConverters.fromString(cursor.isNull(indexOfServerLatestTime) ? null
                                    : cursor.getString(indexOfServerLatestTime)));
                            String isOverdue;
                            if (cursor.isNull(indexOfIsOverdue)) {
                                isOverdue = null;
                            } else {
                                isOverdue = cursor.getString(indexOfIsOverdue);
                            }
                            item.setIsOverdue(isOverdue);
                            // The filter requires isComp != 1, but that excludes NULL isComp rows,
                            // so rows reaching here have a non-null isComp other than 1. The null
                            // branch stays for schema safety.
                            Integer isComp;
                            if (cursor.isNull(indexOfIsComp)) {
                                isComp = null;
                            } else {
                                isComp = cursor.getInt(indexOfIsComp);
                            }
                            item.setIsComp(isComp);
                            // The filter requires taskType = 1, so for rows from this query this
                            // is always 1.
                            Integer taskType;
                            if (cursor.isNull(indexOfTaskType)) {
                                taskType = null;
                            } else {
                                taskType = cursor.getInt(indexOfTaskType);
                            }
                            item.setTaskType(taskType);
                            Integer fromId;
                            if (cursor.isNull(indexOfFromId)) {
                                fromId = null;
                            } else {
                                fromId = cursor.getInt(indexOfFromId);
                            }
                            item.setFromId(fromId);
                            String title;
                            if (cursor.isNull(indexOfTitle)) {
                                title = null;
                            } else {
                                title = cursor.getString(indexOfTitle);
                            }
                            item.setTitle(title);
                            String note;
                            if (cursor.isNull(indexOfNote)) {
                                note = null;
                            } else {
                                note = cursor.getString(indexOfNote);
                            }
                            item.setNote(note);
                            String ownerId;
                            if (cursor.isNull(indexOfOwnerId)) {
                                ownerId = null;
                            } else {
                                ownerId = cursor.getString(indexOfOwnerId);
                            }
                            item.setOwnerId(ownerId);
                            String projectId;
                            if (cursor.isNull(indexOfProjectId)) {
                                projectId = null;
                            } else {
                                projectId = cursor.getString(indexOfProjectId);
                            }
                            item.setProjectId(projectId);
                            // The status column is read as text even though the filter compares it
                            // with the integer 1. SQLite column affinity makes both work, and the
                            // entity receives the string form.
                            String status;
                            if (cursor.isNull(indexOfStatus)) {
                                status = null;
                            } else {
                                status = cursor.getString(indexOfStatus);
                            }
                            item.setStatus(status);
                            String dueDate;
                            if (cursor.isNull(indexOfDueDate)) {
                                dueDate = null;
                            } else {
                                dueDate = cursor.getString(indexOfDueDate);
                            }
                            item.setDueDate(dueDate);
                            String reminderDate;
                            if (cursor.isNull(indexOfReminderDate)) {
                                reminderDate = null;
                            } else {
                                reminderDate = cursor.getString(indexOfReminderDate);
                            }
                            item.setReminderDate(reminderDate);
                            String createdName;
                            if (cursor.isNull(indexOfCreatedName)) {
                                createdName = null;
                            } else {
                                createdName = cursor.getString(indexOfCreatedName);
                            }
                            item.setCreatedName(createdName);
                            String modifiedName;
                            if (cursor.isNull(indexOfModifiedName)) {
                                modifiedName = null;
                            } else {
                                modifiedName = cursor.getString(indexOfModifiedName);
                            }
                            item.setModifiedName(modifiedName);
                            String newUsers;
                            if (cursor.isNull(indexOfNewUsers)) {
                                newUsers = null;
                            } else {
                                newUsers = cursor.getString(indexOfNewUsers);
                            }
                            // Each list-valued column (newUsers, cmpUsersList, estDate, toUsers,
                            // ccUsers, datesList, weeksList) is stored as one text value. It is
                            // rebuilt through the same converter used for users.
                            item.setNewUsers(StringListConverter.toStringList(newUsers));
                            String remoteFile;
                            if (cursor.isNull(indexOfRemoteFile)) {
                                remoteFile = null;
                            } else {
                                remoteFile = cursor.getString(indexOfRemoteFile);
                            }
                            item.setRemoteFile(remoteFile);
                            String localFile;
                            if (cursor.isNull(indexOfLocalFile)) {
                                localFile = null;
                            } else {
                                localFile = cursor.getString(indexOfLocalFile);
                            }
                            item.setLocalFile(localFile);
                            String fileName;
                            if (cursor.isNull(indexOfFileName)) {
                                fileName = null;
                            } else {
                                fileName = cursor.getString(indexOfFileName);
                            }
                            item.setFileName(fileName);
                            String mssg;
                            if (cursor.isNull(indexOfMssg)) {
                                mssg = null;
                            } else {
                                mssg = cursor.getString(indexOfMssg);
                            }
                            item.setMssg(mssg);
                            // The fileType and isRead columns have no null check. A NULL value
                            // becomes 0.
                            item.setFileType(cursor.getInt(indexOfFileType));
                            item.setIsRead(cursor.getInt(indexOfIsRead));
                            String labelId;
                            if (cursor.isNull(indexOfLabelId)) {
                                labelId = null;
                            } else {
                                labelId = cursor.getString(indexOfLabelId);
                            }
                            item.setLabelId(labelId);
                            String labelName;
                            if (cursor.isNull(indexOfLabelName)) {
                                labelName = null;
                            } else {
                                labelName = cursor.getString(indexOfLabelName);
                            }
                            item.setLabelName(labelName);
                            String taskCatgId;
                            if (cursor.isNull(indexOfTaskCatgId)) {
                                taskCatgId = null;
                            } else {
                                taskCatgId = cursor.getString(indexOfTaskCatgId);
                            }
                            item.setTaskCatgId(taskCatgId);
                            String tskStageId;
                            if (cursor.isNull(indexOfTskStageId)) {
                                tskStageId = null;
                            } else {
                                tskStageId = cursor.getString(indexOfTskStageId);
                            }
                            item.setTskStageId(tskStageId);
                            boolean selected;
                            // isSelected is stored as an integer. Any nonzero value, not only 1,
                            // reads as true, and NULL reads as false.
                            if (cursor.getInt(indexOfIsSelected) != 0) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            item.setSelected(selected);
                            // The currentTask, every, isGrpTask and ownerUserId columns are
                            // primitives. NULL in any of them becomes 0.
                            item.setCurrentTask(cursor.getInt(indexOfCurrentTask));
                            String cmpUsersList;
                            if (cursor.isNull(indexOfCmpUsersList)) {
                                cmpUsersList = null;
                            } else {
                                cmpUsersList = cursor.getString(indexOfCmpUsersList);
                            }
                            item.setCmpUsersList(StringListConverter.toStringList(cmpUsersList));
                            String estHours;
                            if (cursor.isNull(indexOfEstHours)) {
                                estHours = null;
                            } else {
                                estHours = cursor.getString(indexOfEstHours);
                            }
                            item.setEstHours(estHours);
                            String estDate;
                            if (cursor.isNull(indexOfEstDate)) {
                                estDate = null;
                            } else {
                                estDate = cursor.getString(indexOfEstDate);
                            }
                            // estDate is converted to a list even though its name suggests a
                            // single date; the entity setter takes the converter's list.
                            item.setEstDate(StringListConverter.toStringList(estDate));
                            String toUsers;
                            if (cursor.isNull(indexOfToUsers)) {
                                toUsers = null;
                            } else {
                                toUsers = cursor.getString(indexOfToUsers);
                            }
                            item.setToUsers(StringListConverter.toStringList(toUsers));
                            String ccUsers;
                            if (cursor.isNull(indexOfCcUsers)) {
                                ccUsers = null;
                            } else {
                                ccUsers = cursor.getString(indexOfCcUsers);
                            }
                            item.setCcUsers(StringListConverter.toStringList(ccUsers));
                            String startDate;
                            if (cursor.isNull(indexOfStartDate)) {
                                startDate = null;
                            } else {
                                startDate = cursor.getString(indexOfStartDate);
                            }
                            item.setStartDate(startDate);
                            String endDate;
                            if (cursor.isNull(indexOfEndDate)) {
                                endDate = null;
                            } else {
                                endDate = cursor.getString(indexOfEndDate);
                            }
                            item.setEndDate(endDate);
                            String taskStartTime;
                            if (cursor.isNull(indexOfTaskStartTime)) {
                                taskStartTime = null;
                            } else {
                                taskStartTime = cursor.getString(indexOfTaskStartTime);
                            }
                            item.setTaskStartTime(taskStartTime);
                            String taskEndTime;
                            if (cursor.isNull(indexOfTaskEndTime)) {
                                taskEndTime = null;
                            } else {
                                taskEndTime = cursor.getString(indexOfTaskEndTime);
                            }
                            item.setTaskEndTime(taskEndTime);
                            String recTypeId;
                            if (cursor.isNull(indexOfRecTypeId)) {
                                recTypeId = null;
                            } else {
                                recTypeId = cursor.getString(indexOfRecTypeId);
                            }
                            item.setRecTypeId(recTypeId);
                            String everyTypeId;
                            if (cursor.isNull(indexOfEveryTypeId)) {
                                everyTypeId = null;
                            } else {
                                everyTypeId = cursor.getString(indexOfEveryTypeId);
                            }
                            item.setEveryTypeId(everyTypeId);
                            item.setEvery(cursor.getInt(indexOfEvery));
                            String datesList;
                            if (cursor.isNull(indexOfDatesList)) {
                                datesList = null;
                            } else {
                                datesList = cursor.getString(indexOfDatesList);
                            }
                            item.setDatesList(StringListConverter.toStringList(datesList));
                            // Same NULL handling as the other text columns, written with the
                            // variable declared before the row fields.
                            if (!cursor.isNull(indexOfWeeksList)) {
                                weeksList = cursor.getString(indexOfWeeksList);
                            }
                            item.setWeeksList(StringListConverter.toStringList(weeksList));
                            item.setIsGrpTask(cursor.getInt(indexOfIsGrpTask));
                            item.setOwnerUserId(cursor.getInt(indexOfOwnerUserId));
                            // Each item is a new TaskListT per row, so callers may hold items
                            // across pages without them being overwritten.
                            list.add(item);
                        }
                        return list;
                    }
                };
            }
        };
    }
}
