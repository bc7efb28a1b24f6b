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

/**
 * Room DAO implementation for task_list. Each query method binds its arguments positionally and
 * maps cursor rows to TaskListT by column name.
 */
public final class TaskListDaoImpl implements TaskDao {


    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;


    @Override
    public DataSource.Factory<Integer, TaskListT> searchOwnedTaskLists(String pattern, String note, String title) {

        // The four ? placeholders are bound strictly in textual order: createdBy =?, createdBy
        // !=?, the note pattern, then the title pattern. If you add or reorder a placeholder,
        // update _statementSize and every _argIndex below to match, or values land on the wrong
        // condition.
        final String _sql = "SELECT * FROM task_list WHERE (((createdBy =? AND count =1) OR (createdBy !=? AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (note LIKE '%' || ? || '%' or title LIKE '%' || ? || '%') AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
        // This must equal the number of ? placeholders in _sql. Binding an index above it fails.
        final int _statementSize = 4;

        // The statement is acquired once per call and captured by the factory. Every DataSource
        // that create() builds reuses these same bound arguments, so a new search needs a new
        // call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, _statementSize);
        // the first argument fills both createdBy placeholders
        int _argIndex = 1;
        // A null pattern binds SQL NULL. Then createdBy =? and createdBy !=? are both NULL, not
        // true, so neither ownership branch can match and the query returns no rows.
        if (pattern == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, pattern);
        }
        // The second placeholder receives the same pattern value as the first. This lets one user
        // id both select that user's own single-count rows and exclude them from the other branch.
        _argIndex = 2;
        if (pattern == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, pattern);
        }
        _argIndex = 3;
        // A null note binds NULL, and that LIKE term can never be true. Rows can then match only
        // through the title term.
        if (note == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, note);
        }
        _argIndex = 4;
        // A null title binds NULL, so that LIKE term never matches. Rows can then match only
        // through the note term.
        if (title == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, title);
        }
        // A factory is returned instead of a list so the paging library can rebuild the data
        // source whenever the data is invalidated.
        return new DataSource.Factory<Integer, TaskListT>() {
            @Override
            public LimitOffsetDataSource<TaskListT> create() {
                // "task_list" is the table watched for changes. A write to it invalidates the
                // current source and makes the factory create a fresh one. If this query ever
                // joins another table, that table's name must be added here, or changes to it will
                // not refresh the list.
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), statement, false, true, new String[]{"task_list"}) {
                    @Override
                    public List<TaskListT> convertRows(Cursor cursor) {
                        // Columns are located by name, not position, so the column order of SELECT
                        // * does not matter. A column missing from task_list makes this throw
                        // instead of silently reading the wrong data.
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
                        // The list is presized to this page's row count. That count is 0 for an
                        // empty page, and the method then returns an empty list.
                        final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final TaskListT _item;
                            _item = new TaskListT();
                            // getInt on a NULL column returns 0, so a NULL count reads as 0. The
                            // same holds for every primitive column read without an isNull check
                            // below.
                            _item.setCount(cursor.getInt(_cursorIndexOfCount));
                            final Integer _tmp;
                            // _id is read through an isNull check so that a SQL NULL stays null in
                            // the Integer field rather than becoming 0.
                            if (cursor.isNull(_cursorIndexOf_id)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOf_id);
                            }
                            _item.set_id(_tmp);
                            final String _tmp_1;
                            if (cursor.isNull(_cursorIndexOfTaskId)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = cursor.getString(_cursorIndexOfTaskId);
                            }
                            _item.setTaskId(_tmp_1);
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfParentId)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfParentId);
                            }
                            _item.setParentId(_tmp_2);
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfParentLeadId)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfParentLeadId);
                            }
                            _item.setParentLeadId(_tmp_3);
                            _item.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
                            _item.setChatCount(cursor.getInt(_cursorIndexOfChatCount));
                            _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfUsers);
                            }
                            // The stored text is passed to StringListConverter.toStringList as
                            // read. A NULL column reaches the converter as null.
                            _item.setUsers(StringListConverter.toStringList(_tmp_4));
                            final String _tmp_5;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            _item.setCreatedBy(_tmp_5);
                            final String _tmp_6;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            _item.setModifiedBy(_tmp_6);
                            // The creation and update times are read as longs with no null check.
                            // A NULL value in either column becomes 0.
                            _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
                            _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
                            final String _tmp_7;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp_7 = null;
                            } else {
                                _tmp_7 = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is stored as text and converted by
                            // DateConverters.stringToDate. A NULL column is handed to the
                            // converter as null.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_7));
                            final String _tmp_8;
                            if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = cursor.getString(_cursorIndexOfIsOverdue);
                            }
                            _item.setIsOverdue(_tmp_8);
                            final Integer _tmp_9;
                            // isComp is kept nullable here. However, the query's isComp !=1 filter
                            // also drops rows where isComp is NULL, because NULL != 1 is not true.
                            if (cursor.isNull(_cursorIndexOfIsComp)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = cursor.getInt(_cursorIndexOfIsComp);
                            }
                            _item.setIsComp(_tmp_9);
                            final Integer _tmp_10;
                            // taskType is nullable in the entity. The taskType = 0 filter means a
                            // NULL taskType row never reaches this point.
                            if (cursor.isNull(_cursorIndexOfTaskType)) {
                                _tmp_10 = null;
                            } else {
                                _tmp_10 = cursor.getInt(_cursorIndexOfTaskType);
                            }
                            _item.setTaskType(_tmp_10);
                            final Integer _tmp_11;
                            if (cursor.isNull(_cursorIndexOfFromId)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = cursor.getInt(_cursorIndexOfFromId);
                            }
                            _item.setFromId(_tmp_11);
                            final String _tmp_12;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = cursor.getString(_cursorIndexOfTitle);
                            }
                            _item.setTitle(_tmp_12);
                            final String _tmp_13;
                            if (cursor.isNull(_cursorIndexOfNote)) {
                                _tmp_13 = null;
                            } else {
                                _tmp_13 = cursor.getString(_cursorIndexOfNote);
                            }
                            _item.setNote(_tmp_13);
                            final String _tmp_14;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmp_14 = null;
                            } else {
                                _tmp_14 = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            _item.setOwnerId(_tmp_14);
                            final String _tmp_15;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmp_15 = null;
                            } else {
                                _tmp_15 = cursor.getString(_cursorIndexOfProjectId);
                            }
                            _item.setProjectId(_tmp_15);
                            final String _tmp_16;
                            // status is read as a String even though the query compares it with
                            // the integer 1. SQLite's type affinity decides which stored values
                            // satisfy status =1.
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmp_16 = null;
                            } else {
                                _tmp_16 = cursor.getString(_cursorIndexOfStatus);
                            }
                            _item.setStatus(_tmp_16);
                            final String _tmp_17;
                            if (cursor.isNull(_cursorIndexOfDueDate)) {
                                _tmp_17 = null;
                            } else {
                                _tmp_17 = cursor.getString(_cursorIndexOfDueDate);
                            }
                            _item.setDueDate(_tmp_17);
                            final String _tmp_18;
                            if (cursor.isNull(_cursorIndexOfReminderDate)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = cursor.getString(_cursorIndexOfReminderDate);
                            }
                            _item.setReminderDate(_tmp_18);
                            final String _tmp_19;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmp_19 = null;
                            } else {
                                _tmp_19 = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item.setCreatedName(_tmp_19);
                            final String _tmp_20;
                            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmp_20 = null;
                            } else {
                                _tmp_20 = cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item.setModifiedName(_tmp_20);
                            final String _tmp_21;
                            if (cursor.isNull(_cursorIndexOfNewUsers)) {
                                _tmp_21 = null;
                            } else {
                                _tmp_21 = cursor.getString(_cursorIndexOfNewUsers);
                            }
                            _item.setNewUsers(StringListConverter.toStringList(_tmp_21));
                            final String _tmp_22;
                            if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                                _tmp_22 = null;
                            } else {
                                _tmp_22 = cursor.getString(_cursorIndexOfRemoteFile);
                            }
                            _item.setRemoteFile(_tmp_22);
                            final String _tmp_23;
                            if (cursor.isNull(_cursorIndexOfLocalFile)) {
                                _tmp_23 = null;
                            } else {
                                _tmp_23 = cursor.getString(_cursorIndexOfLocalFile);
                            }
                            _item.setLocalFile(_tmp_23);
                            final String _tmp_24;
                            if (cursor.isNull(_cursorIndexOfFileName)) {
                                _tmp_24 = null;
                            } else {
                                _tmp_24 = cursor.getString(_cursorIndexOfFileName);
                            }
                            _item.setFileName(_tmp_24);
                            final String _tmp_25;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                _tmp_25 = null;
                            } else {
                                _tmp_25 = cursor.getString(_cursorIndexOfMssg);
                            }
                            _item.setMssg(_tmp_25);
                            _item.setFileType(cursor.getInt(_cursorIndexOfFileType));
                            _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
                            final String _tmp_26;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmp_26 = null;
                            } else {
                                _tmp_26 = cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item.setLabelId(_tmp_26);
                            final String _tmp_27;
                            if (cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmp_27 = null;
                            } else {
                                _tmp_27 = cursor.getString(_cursorIndexOfLabelName);
                            }
                            _item.setLabelName(_tmp_27);
                            final String _tmp_28;
                            if (cursor.isNull(_cursorIndexOfTaskCatgId)) {
                                _tmp_28 = null;
                            } else {
                                _tmp_28 = cursor.getString(_cursorIndexOfTaskCatgId);
                            }
                            _item.setTaskCatgId(_tmp_28);
                            final String _tmp_29;
                            if (cursor.isNull(_cursorIndexOfTskStageId)) {
                                _tmp_29 = null;
                            } else {
                                _tmp_29 = cursor.getString(_cursorIndexOfTskStageId);
                            }
                            _item.setTskStageId(_tmp_29);
                            final boolean _tmp_30;
                            final int _tmp_31;
                            // isSelected is stored as an integer flag. Any nonzero value maps to
                            // true, and 0 or NULL maps to false.
                            _tmp_31 = cursor.getInt(_cursorIndexOfIsSelected);
                            _tmp_30 = _tmp_31 != 0;
                            _item.setSelected(_tmp_30);
                            _item.setCurrentTask(cursor.getInt(_cursorIndexOfCurrentTask));
                            final String _tmp_32;
                            if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                                _tmp_32 = null;
                            } else {
                                _tmp_32 = cursor.getString(_cursorIndexOfCmpUsersList);
                            }
                            _item.setCmpUsersList(StringListConverter.toStringList(_tmp_32));
                            final String _tmp_33;
                            if (cursor.isNull(_cursorIndexOfEstHours)) {
                                _tmp_33 = null;
                            } else {
                                _tmp_33 = cursor.getString(_cursorIndexOfEstHours);
                            }
                            _item.setEstHours(_tmp_33);
                            final String _tmp_34;
                            if (cursor.isNull(_cursorIndexOfEstDate)) {
                                _tmp_34 = null;
                            } else {
                                _tmp_34 = cursor.getString(_cursorIndexOfEstDate);
                            }
                            // estDate goes through the string-list converter, so it becomes a list
                            // rather than a single date string like startDate or endDate.
                            _item.setEstDate(StringListConverter.toStringList(_tmp_34));
                            final String _tmp_35;
                            if (cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmp_35 = null;
                            } else {
                                _tmp_35 = cursor.getString(_cursorIndexOfToUsers);
                            }
                            _item.setToUsers(StringListConverter.toStringList(_tmp_35));
                            final String _tmp_36;
                            if (cursor.isNull(_cursorIndexOfCcUsers)) {
                                _tmp_36 = null;
                            } else {
                                _tmp_36 = cursor.getString(_cursorIndexOfCcUsers);
                            }
                            _item.setCcUsers(StringListConverter.toStringList(_tmp_36));
                            final String _tmp_37;
                            if (cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmp_37 = null;
                            } else {
                                _tmp_37 = cursor.getString(_cursorIndexOfStartDate);
                            }
                            _item.setStartDate(_tmp_37);
                            final String _tmp_38;
                            if (cursor.isNull(_cursorIndexOfEndDate)) {
                                _tmp_38 = null;
                            } else {
                                _tmp_38 = cursor.getString(_cursorIndexOfEndDate);
                            }
                            _item.setEndDate(_tmp_38);
                            final String _tmp_39;
                            if (cursor.isNull(_cursorIndexOfTaskStartTime)) {
                                _tmp_39 = null;
                            } else {
                                _tmp_39 = cursor.getString(_cursorIndexOfTaskStartTime);
                            }
                            _item.setTaskStartTime(_tmp_39);
                            final String _tmp_40;
                            if (cursor.isNull(_cursorIndexOfTaskEndTime)) {
                                _tmp_40 = null;
                            } else {
                                _tmp_40 = cursor.getString(_cursorIndexOfTaskEndTime);
                            }
                            _item.setTaskEndTime(_tmp_40);
                            final String _tmp_41;
                            if (cursor.isNull(_cursorIndexOfRecTypeId)) {
                                _tmp_41 = null;
                            } else {
                                _tmp_41 = cursor.getString(_cursorIndexOfRecTypeId);
                            }
                            _item.setRecTypeId(_tmp_41);
                            final String _tmp_42;
                            if (cursor.isNull(_cursorIndexOfEveryTypeId)) {
                                _tmp_42 = null;
                            } else {
                                _tmp_42 = cursor.getString(_cursorIndexOfEveryTypeId);
                            }
                            _item.setEveryTypeId(_tmp_42);
                            // every is a primitive int, so a NULL column reads as 0.
                            _item.setEvery(cursor.getInt(_cursorIndexOfEvery));
                            final String _tmp_43;
                            if (cursor.isNull(_cursorIndexOfDatesList)) {
                                _tmp_43 = null;
                            } else {
                                _tmp_43 = cursor.getString(_cursorIndexOfDatesList);
                            }
                            _item.setDatesList(StringListConverter.toStringList(_tmp_43));
                            final String _tmp_44;
                            if (cursor.isNull(_cursorIndexOfWeeksList)) {
                                _tmp_44 = null;
                            } else {
                                _tmp_44 = cursor.getString(_cursorIndexOfWeeksList);
                            }
                            _item.setWeeksList(StringListConverter.toStringList(_tmp_44));
                            // isGrpTask is read with no null check. A NULL value would read as 0,
                            // but the query's isGrpTask filter already requires 0, 2 or 3, so NULL
                            // rows are excluded.
                            _item.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
                            // ownerUserId is a primitive int, so a NULL column reads as 0.
                            _item.setOwnerUserId(cursor.getInt(_cursorIndexOfOwnerUserId));
                            // Rows are appended in cursor order, which keeps the lastUpdateTime
                            // DESC order from the query.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

}
