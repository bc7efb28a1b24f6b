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

    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

    @Override
    public DataSource.Factory<Integer, TaskReportT> searchOwnedReports(final String userId,
            final String searchPhrase, final String title, final String labelName) {
        // Each LIKE wraps its argument as '%' || ? || '%', so it is a substring match. A null
        // argument makes the whole pattern NULL, and that term then never matches. An empty string
        // matches any non-null column value. The three text terms are grouped in parentheses so
        // that every AND filter after them applies to all of them. Without the grouping, AND would
        // bind tighter than OR, and a note match alone would return rows from any user and any
        // status. isComp !=1 also drops rows where isComp is NULL, because NULL != 1 is not true.
        // The isGrpTask !=2 and !=4 checks only matter for rows let in by count >1, since
        // isGrpTask =1 already excludes those values. Results are newest first by lastUpdateTime.
        final String _sql = "SELECT * FROM task_report WHERE ((note LIKE '%' || ? || '%' or title LIKE '%' || ? || '%' or labelName  LIKE '%' || ? || '%') AND createdBy =? AND status =1 AND taskType =0 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC";
        // The 4 must equal the number of ? placeholders in _sql. Adding or removing a search term
        // means changing this count and the bindings below together.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // SQLite placeholders are 1-based and are bound by position, not by name. The order is
        // searchPhrase to note, title to title, labelName to labelName, and userId to createdBy.
        // This differs from the order of the method's parameters, so reordering the SQL means
        // rebinding here.
        int _argIndex = 1;
        // A null searchPhrase is bound as NULL rather than skipped. That disables the note term,
        // and the row can still match through title or labelName.
        if (searchPhrase == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchPhrase);
        }
        _argIndex = 2;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        _argIndex = 3;
        if (labelName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, labelName);
        }
        _argIndex = 4;
        // A null userId binds NULL, and createdBy =NULL is never true. The query then returns no
        // rows at all.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // The statement is bound once, here, and every DataSource this factory creates reuses the
        // same _statement. A page refresh after invalidation therefore repeats the same search.
        // New search values require a new call to this method.
        return new DataSource.Factory<Integer, TaskReportT>() {
            @Override
            public LimitOffsetDataSource<TaskReportT> create() {
                // The false means pages are not loaded inside a transaction. The "task_report"
                // name is the table Room watches. A write to that table invalidates the current
                // DataSource, so the factory is asked to create a fresh one. If the query ever
                // joins another table, that table must be listed too, or changes to it will not
                // refresh the list.
                return new LimitOffsetDataSource<TaskReportT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this),_statement, false, true, "task_report") {
					@Override
                    public List<TaskReportT> convertRows(final Cursor cursor) {
                        // Columns are looked up by name because the query is SELECT *.
                        // getColumnIndexOrThrow throws if a column is missing, so renaming or
                        // dropping a task_report column without updating this mapping fails at
                        // page load, not at compile time.
                        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                        final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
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
                        final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                        final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(cursor, "fromId");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(cursor, "note");
                        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(cursor, "dueDate");
                        final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(cursor, "reminderDate");
                        final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "isOverdue");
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
                        final int _cursorIndexOfCurrentTask = CursorUtil.getColumnIndexOrThrow(cursor, "currentTask");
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
                        final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(cursor, "cmpUsersList");
                        // The list is presized to the page's row count, so adding rows does not
                        // trigger a regrow.
                        final List<TaskReportT> _result = new ArrayList<TaskReportT>(cursor.getCount());
                        // moveToNext starts before the first row, so the loop reads every row in
                        // the cursor exactly once.
                        while(cursor.moveToNext()) {
                            final TaskReportT _item;
                            _item = new TaskReportT();
                            final int _tmpCount;
                            // count is read into a primitive int with no null check. A NULL count
                            // arrives as 0, which also fails the count >1 filter.
                            _tmpCount = cursor.getInt(_cursorIndexOfCount);
                            _item.setCount(_tmpCount);
                            final Integer _tmp_id;
                            // _id is read into an Integer, so a NULL stays null instead of
                            // becoming 0. The same holds for isComp, taskType and fromId below.
                            if (cursor.isNull(_cursorIndexOf_id)) {
                                _tmp_id = null;
                            } else {
                                _tmp_id = cursor.getInt(_cursorIndexOf_id);
                            }
                            _item.set_id(_tmp_id);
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
                            final int _tmpIsReport;
                            // isReport, fileType, isRead, currentTask, every and isGrpTask are
                            // primitive ints. A NULL in any of them is indistinguishable from 0
                            // after reading.
                            _tmpIsReport = cursor.getInt(_cursorIndexOfIsReport);
                            _item.setIsReport(_tmpIsReport);
                            final String _tmpUsers;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmpUsers = null;
                            } else {
                                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
                            }
                            // users is stored as one string column. StringListConverter turns it
                            // back into a list, and the same converter handles newUsers, estDate,
                            // toUsers, ccUsers, datesList, weeksList and cmpUsersList. Its result
                            // for a null column is whatever that converter returns for null.
                            _item.setUsers(StringListConverter.toStringList(_tmpUsers));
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
                            final long _tmpCreatedDate;
                            // createdDate and lastUpdateTime are primitive longs, so a NULL reads
                            // as 0. lastUpdateTime is also the sort key, which places such rows
                            // last in this descending order.
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmpCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final String _tmpServerLatestTime;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmpServerLatestTime = null;
                            } else {
                                _tmpServerLatestTime = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            // serverLatestTime is stored as text and parsed into a date by
                            // DateConverters. Unlike createdDate, it is not kept as a raw long.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmpServerLatestTime));
                            final Integer _tmpIsComp;
                            if (cursor.isNull(_cursorIndexOfIsComp)) {
                                _tmpIsComp = null;
                            } else {
                                _tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
                            }
                            _item.setIsComp(_tmpIsComp);
                            final Integer _tmpTaskType;
                            if (cursor.isNull(_cursorIndexOfTaskType)) {
                                _tmpTaskType = null;
                            } else {
                                _tmpTaskType = cursor.getInt(_cursorIndexOfTaskType);
                            }
                            _item.setTaskType(_tmpTaskType);
                            final Integer _tmpFromId;
                            if (cursor.isNull(_cursorIndexOfFromId)) {
                                _tmpFromId = null;
                            } else {
                                _tmpFromId = cursor.getInt(_cursorIndexOfFromId);
                            }
                            _item.setFromId(_tmpFromId);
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
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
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
                            // status is read as a String even though the query filters on status
                            // =1. Callers get the textual form of the stored value.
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
                            final String _tmpCreatedName;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            _item.setCreatedName(_tmpCreatedName);
                            final String _tmpModifiedName;
                            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
                            }
                            _item.setModifiedName(_tmpModifiedName);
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
                            final int _tmpFileType;
                            _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                            _item.setFileType(_tmpFileType);
                            final int _tmpIsRead;
                            _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                            _item.setIsRead(_tmpIsRead);
                            final String _tmpLabelId;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                            }
                            _item.setLabelId(_tmpLabelId);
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
                            final int _tmpCurrentTask;
                            _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
                            _item.setCurrentTask(_tmpCurrentTask);
                            final String _tmpEstHours;
                            if (cursor.isNull(_cursorIndexOfEstHours)) {
                                _tmpEstHours = null;
                            } else {
                                _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
                            }
                            _item.setEstHours(_tmpEstHours);
                            final String _tmpEstDate;
                            if (cursor.isNull(_cursorIndexOfEstDate)) {
                                _tmpEstDate = null;
                            } else {
                                _tmpEstDate = cursor.getString(_cursorIndexOfEstDate);
                            }
                            // estDate is rebuilt as a list through StringListConverter, unlike the
                            // other date-named columns, which stay plain strings.
                            _item.setEstDate(StringListConverter.toStringList(_tmpEstDate));
                            final String _tmpToUsers;
                            if (cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmpToUsers = null;
                            } else {
                                _tmpToUsers = cursor.getString(_cursorIndexOfToUsers);
                            }
                            _item.setToUsers(StringListConverter.toStringList(_tmpToUsers));
                            final String _tmpCcUsers;
                            if (cursor.isNull(_cursorIndexOfCcUsers)) {
                                _tmpCcUsers = null;
                            } else {
                                _tmpCcUsers = cursor.getString(_cursorIndexOfCcUsers);
                            }
                            _item.setCcUsers(StringListConverter.toStringList(_tmpCcUsers));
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
                            final int _tmpEvery;
                            _tmpEvery = cursor.getInt(_cursorIndexOfEvery);
                            _item.setEvery(_tmpEvery);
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
                            final int _tmpIsGrpTask;
                            // isGrpTask is read as a primitive, so a NULL becomes 0. Such rows can
                            // only have passed the filter through count >1.
                            _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
                            _item.setIsGrpTask(_tmpIsGrpTask);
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
