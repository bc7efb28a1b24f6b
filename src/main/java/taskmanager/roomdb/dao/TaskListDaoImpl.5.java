package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverter;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

/**
 * Room DAO for task lists and task reports. Every database access goes through __db, and the
 * adapters write whole entities by their primary keys.
 */
public final class TaskListDaoImpl implements TaskDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;
    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;
    public final EntityDeletionOrUpdateAdapter<TaskListT> __updateAdapterOfTaskListT;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __deletionOrUpdateAdapterOfTaskLabelT;

    @Override
    public void updateTaskList(final taskmanager.roomdb.tables.TaskListT taskListT) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTaskListT.handle(taskListT);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DataSource.Factory<Integer, TaskReportT> getOwnedReports(
            final String user) {
        // A row matches when the user created it and count is exactly 1, or someone else created
        // it and count is above 1. For user "u1", a row with createdBy "u1" and count 2 is left
        // out, and a row with createdBy "u2" and count 2 is kept. The row must also have taskType
        // 0, status 1, isComp other than 1, and isGrpTask 0, 2 or 3.
        final String _sql = "SELECT * FROM task_report WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count > 1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC";

        // The 2 must match the number of ? placeholders in _sql. If a placeholder is added or
        // removed, both this count and the binds below must change with it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Both placeholders are bound to the same user
        int _argIndex = 1;
        // A null user binds SQL NULL. Both "createdBy = NULL" and "createdBy != NULL" are never
        // true, so a null user returns no rows.
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        // The factory shares one bound _statement across every LimitOffsetDataSource it creates,
        // so each new source runs the same query with the same user.
        return new DataSource.Factory<Integer, TaskReportT>() {
            @Override
            public LimitOffsetDataSource<TaskReportT> create() {
                // The query is not run inside a transaction (false). Any change to the
                // "task_report" table invalidates the source, so the paged list reloads after
                // inserts, updates or deletes on that table.
                return new LimitOffsetDataSource<TaskReportT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this),
                        _statement, false, true, "task_report") {
                    @Override
                    public List<TaskReportT> convertRows(Cursor cursor) {
                        // Column indexes are looked up once per page rather than once per row.
                        // getColumnIndexOrThrow fails the whole page if a column named here is
                        // missing from task_report.
                        final int _cursorIndexOfFreq = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                        final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(cursor, "isReport");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
                        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
                        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                        final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
                        final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(cursor, "isComp");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                        final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(cursor, "fromId");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                        final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
                        final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDate");
                        final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
                        final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
                        final int _cursorIndexOfModifiedByName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
                        final int _cursorIndexOfNewUsers = CursorUtil.getColumnIndexOrThrow(cursor, "newUsers");
                        final int _cursorIndexOfRemoteFile = CursorUtil.getColumnIndexOrThrow(cursor, "remoteFile");
                        final int _cursorIndexOfLocalFile = CursorUtil.getColumnIndexOrThrow(cursor, "localFile");
                        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                        final int _cursorIndexOfMssg = CursorUtil.getColumnIndexOrThrow(cursor, "mssg");
                        final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                        // The "labelId" column is stored through setLabelId, even though the local
                        // name says attachment.
                        final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                        final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(cursor, "labelName");
                        final int _cursorIndexOfTaskCatgId = CursorUtil.getColumnIndexOrThrow(cursor, "taskCatgId");
                        final int _cursorIndexOfTskStageId = CursorUtil.getColumnIndexOrThrow(cursor, "tskStageId");
                        final int _cursorIndexOfCurrentTask = CursorUtil.getColumnIndexOrThrow(cursor, "currentTask");
                        final int _cursorIndexOfEstHours = CursorUtil.getColumnIndexOrThrow(cursor, "estHours");
                        final int _cursorIndexOfEstDate = CursorUtil.getColumnIndexOrThrow(cursor, "estDate");
                        final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(cursor, "toUsers");
                        final int _cursorIndexOfCCusers = CursorUtil.getColumnIndexOrThrow(cursor, "ccUsers");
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
                        final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(cursor, "cmpUsersList");
                        // The initial capacity is the row count of this page's cursor, so the list
                        // does not have to grow while rows are read.
                        final List<TaskReportT> _result = new ArrayList<TaskReportT>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final TaskReportT _item;
                            _item = new TaskReportT();
                            // count, isReport, fileType, isRead, currentTask, every and isGrpTask
                            // are read with getInt and no null check. A NULL in any of them
                            // becomes 0.
                            _item.setCount(cursor.getInt(_cursorIndexOfFreq));

                            // Nullable columns are checked with isNull before reading, so a NULL
                            // stays null on the item instead of becoming 0 or an empty string.
                            final Integer _tmp;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfId);
                            }
                            _item.set_id(_tmp);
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
                            _item.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
                            final String _tmp_Users;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_Users = null;
                            } else {
                                _tmp_Users = cursor.getString(_cursorIndexOfUsers);
                            }
                            // This list column is stored as one string and is rebuilt by
                            // StringListConverter. A NULL column is passed to the converter as
                            // null.
                            _item.setUsers(StringListConverter.toStringList(_tmp_Users));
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

                            // createdDate and lastUpdateTime are read as longs with no null check,
                            // so a NULL in either is set as 0. Rows are ordered by lastUpdateTime,
                            // newest first.
                            _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
                            _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));

                            // serverLatestTime is kept as text and turned into a Date by
                            // DateConverter. A NULL column reaches the converter as null.
                            final Date _tmpServerLatestTime;
                            final String _tmp_ServerLatestTime;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_ServerLatestTime = null;
                            } else {
                                _tmp_ServerLatestTime = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            _tmpServerLatestTime = DateConverter.stringToDate(_tmp_ServerLatestTime);
                            _item.setServerLatestTime(_tmpServerLatestTime);

                            // isComp stays an Integer, so a NULL can be told apart from 0. The
                            // query drops only rows where isComp is 1, and rows where isComp is
                            // NULL are left out as well, because "NULL != 1" is not true.
                            final Integer _tmpIsComp;
                            if (cursor.isNull(_cursorIndexOfIsComp)) {
                                _tmpIsComp = null;
                            } else {
                                _tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
                            }
                            _item.setIsComp(_tmpIsComp);
                            final Integer _tmpType;
                            if (cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getInt(_cursorIndexOfType);
                            }
                            _item.setTaskType(_tmpType);
                            final Integer _tmpFromtId;
                            if (cursor.isNull(_cursorIndexOfFromId)) {
                                _tmpFromtId = null;
                            } else {
                                _tmpFromtId = cursor.getInt(_cursorIndexOfFromId);
                            }
                            _item.setFromId(_tmpFromtId);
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
                            if (cursor.isNull(_cursorIndexOfOwner)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwner);
                            }
                            _item.setOwnerId(_tmpOwnerId);
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmpProjectId);

                            // status is read as a string here, even though the query compares it
                            // with the number 1.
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
                            final String _tmpIsOverdue;
                            if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                                _tmpIsOverdue = null;
                            } else {
                                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
                            }
                            _item.setIsOverdue(_tmpIsOverdue);
                            final String _tmpName_By_CreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedByName)) {
                                _tmpName_By_CreatedBy = null;
                            } else {
                                _tmpName_By_CreatedBy = cursor.getString(_cursorIndexOfCreatedByName);
                            }
                            _item.setCreatedName(_tmpName_By_CreatedBy);
                            final String _tmpName_By_ModifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedByName)) {
                                _tmpName_By_ModifiedBy = null;
                            } else {
                                _tmpName_By_ModifiedBy = cursor.getString(_cursorIndexOfModifiedByName);
                            }
                            _item.setModifiedName(_tmpName_By_ModifiedBy);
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
                            _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
                            _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
                            final String _tmpAttachmentId;
                            if (cursor.isNull(_cursorIndexOfAttachmentId)) {
                                _tmpAttachmentId = null;
                            } else {
                                _tmpAttachmentId = cursor.getString(_cursorIndexOfAttachmentId);
                            }
                            _item.setLabelId(_tmpAttachmentId);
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
                            _item.setCurrentTask(cursor.getInt(_cursorIndexOfCurrentTask));
                            final String _tmpEstHours;
                            if (cursor.isNull(_cursorIndexOfEstHours)) {
                                _tmpEstHours = null;
                            } else {
                                _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
                            }
                            _item.setEstHours(_tmpEstHours);
                            final String _tmp_EstDate;
                            if (cursor.isNull(_cursorIndexOfEstDate)) {
                                _tmp_EstDate = null;
                            } else {
                                _tmp_EstDate = cursor.getString(_cursorIndexOfEstDate);
                            }
                            // estDate is a list column, like users, newUsers, toUsers, ccUsers,
                            // datesList, weeksList and cmpUsersList, and each is decoded the same
                            // way through StringListConverter.
                            _item.setEstDate(StringListConverter.toStringList(_tmp_EstDate));
                            final String _tmp_ToUsers;
                            if (cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmp_ToUsers = null;
                            } else {
                                _tmp_ToUsers = cursor.getString(_cursorIndexOfToUsers);
                            }
                            _item.setToUsers(StringListConverter.toStringList(_tmp_ToUsers));
                            final String _tmp_CcUsers;
                            if (cursor.isNull(_cursorIndexOfCCusers)) {
                                _tmp_CcUsers = null;
                            } else {
                                _tmp_CcUsers = cursor.getString(_cursorIndexOfCCusers);
                            }
                            _item.setCcUsers(StringListConverter.toStringList(_tmp_CcUsers));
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
                            _item.setEvery(cursor.getInt(_cursorIndexOfEvery));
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
                            _item.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
                            final String _tmpCmpUsersList;
                            if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                                _tmpCmpUsersList = null;
                            } else {
                                _tmpCmpUsersList = cursor.getString(_cursorIndexOfCmpUsersList);
                            }
                            _item.setCmpUsersList(StringListConverter.toStringList(_tmpCmpUsersList));

                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
