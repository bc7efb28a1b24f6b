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
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

@SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
public final class TaskListDaoImpl implements TaskDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

    @Override
    @SuppressWarnings("unchecked")
    public DataSource.Factory<Integer, TaskLabelT> getLabelsByAppType(final int appType) {
        // Only labels with the given appType and status 1 are listed, newest createdDate first.
        // Paging offsets assume this ORDER BY stays stable between page loads, so changing or
        // dropping it can skip or repeat rows across pages.
        final String _sql = "SELECT * "
                + " FROM task_label"
                + " WHERE appType =? AND status =1"
                + " ORDER BY createdDate DESC "
                ;
        final RoomSQLiteQuery statementQuery = RoomSQLiteQuery.acquire(_sql, 1);
        // The single bound statement is shared by every data source this factory creates, so
        // appType is fixed for the factory's lifetime. A different appType needs a new call to
        // this method.
        statementQuery.bindLong(1, appType);

        final DataSource.Factory<Integer, TaskLabelT> _result = new DataSource.Factory<Integer, TaskLabelT>() {
            @Override()
            public LimitOffsetDataSource<TaskLabelT> create() {
                // Each create() builds a fresh LimitOffsetDataSource over the same query. The
                // paging library pages it with LIMIT and OFFSET and watches "task_label", so a
                // write to that table invalidates the current source and the factory is asked for
                // a new one. The two booleans mean the page queries run outside a transaction and
                // the table observer is registered when the source is created.
                return new LimitOffsetDataSource<TaskLabelT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), statementQuery, false, true, "task_label") {
                    @Override
                    public List<TaskLabelT> convertRows(Cursor cursor) {
                        // Column indexes are looked up by name once per page, not per row.
                        // getColumnIndexOrThrow throws if a column is missing, so renaming a
                        // column in task_label without updating these names fails every page load.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(cursor, "labelId");
                        final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
                        final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "appType");
                        final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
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
                        // The list is pre-sized to the page's row count, and rows keep the query
                        // order.
                        final List<TaskLabelT> _result = new ArrayList<TaskLabelT>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final TaskLabelT _item;
                            _item = new TaskLabelT();
                            final Integer _tmp;
                            // _id is read as a nullable Integer, so a NULL key reaches the entity
                            // as null, not 0.
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getInt(_cursorIndexOfId);
                            }
                            _item.set_id(_tmp);
                            final String _tmp_1;
                            _tmp_1 = cursor.isNull(_cursorIndexOfLabelId) ? null : cursor.getString(_cursorIndexOfLabelId);
                            _item.setLabelId(_tmp_1);
                            final List<String> _tmp_2;
                            final String _tmp_3;
                            _tmp_3 = (cursor.isNull(_cursorIndexOfUsers)) ? null : cursor.getString(_cursorIndexOfUsers);
                            // users is stored as one string and turned into a list by
                            // StringListConverter. A NULL column is passed on to the converter as
                            // null.
                            _tmp_2 = StringListConverter.toStringList(_tmp_3);
                            _item.setUsers(_tmp_2);
                            final int _tmp_4;
                            // appType and isSync are read with getInt, so a NULL in either column
                            // arrives as 0.
                            _tmp_4 = cursor.getInt(_cursorIndexOfAppType);
                            _item.setAppType(_tmp_4);
                            final int _tmp_5;
                            _tmp_5 = cursor.getInt(_cursorIndexOfIsSync);
                            _item.setIsSync(_tmp_5);
                            final String _tmp_6;
                            _tmp_6 = cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle);
                            _item.setTitle(_tmp_6);
                            final String _tmp_7;
                            _tmp_7 = cursor.isNull(_cursorIndexOfCreatedBy) ? null : cursor.getString(_cursorIndexOfCreatedBy);
                            _item.setCreatedBy(_tmp_7);
                            final String _tmp_8;
                            _tmp_8 = cursor.isNull(_cursorIndexOfCreatedName) ? null : cursor.getString(_cursorIndexOfCreatedName);
                            _item.setCreatedName(_tmp_8);
                            final String _tmp_9;
                            _tmp_9 = cursor.isNull(_cursorIndexOfOwnerId) ? null : cursor.getString(_cursorIndexOfOwnerId);
                            _item.setOwnerId(_tmp_9);
                            final String _tmp_10;
                            _tmp_10 = cursor.isNull(_cursorIndexOfProjectId) ? null : cursor.getString(_cursorIndexOfProjectId);
                            _item.setProjectId(_tmp_10);
                            final String _tmp_11;
                            // status is read as text even though the query compares it with the
                            // number 1. SQLite's column affinity decides whether a stored value
                            // matches.
                            _tmp_11 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
                            _item.setStatus(_tmp_11);
                            final String _tmp_12;
                            _tmp_12 = cursor.isNull(_cursorIndexOfNumber) ? null : cursor.getString(_cursorIndexOfNumber);
                            _item.setNumber(_tmp_12);
                            final long _tmp_13;
                            // createdDate and lastUpdateTime are read as primitive longs, so a
                            // NULL arrives as 0.
                            _tmp_13 = cursor.getLong(_cursorIndexOfCreatedDate);
                            _item.setCreatedDate(_tmp_13);
                            final long _tmp_14;
                            _tmp_14 = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmp_14);
                            final Date _tmp_15;
                            final String _tmp_16;
                            _tmp_16 = cursor.isNull(_cursorIndexOfServerLatestTime) ? null : cursor.getString(_cursorIndexOfServerLatestTime);
                            // serverLatestTime is stored as text and parsed by DateConverters. A
                            // NULL column is passed to the converter as null.
                            _tmp_15 = DateConverters.stringToDate(_tmp_16);
                            _item.setServerLatestTime(_tmp_15);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
        return _result;
    }

    @Override
    public List<TaskListT> getOwnedTaskListsSnapshotOrdered(final String uid) {
        // Only rows created by uid are kept where taskType is 0, status is 1, isComp is not 1 and
        // isGrpTask is 0, 2 or 3. An isGrpTask of 1 or any other value is excluded. A NULL isComp
        // also drops the row, because NULL != 1 is NULL in SQL, not true. The newest
        // lastUpdateTime comes first.
        final String _sql = "SELECT * FROM task_list WHERE (createdBy =? AND taskType = 0 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uid is bound as SQL NULL. createdBy = NULL never matches, so a null uid returns
        // an empty list rather than failing.
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        // Room throws here if the caller is inside a suspending transaction. This method runs the
        // query synchronously on the calling thread and blocks it until every row is read.
        __db.assertNotSuspendingTransaction();
        // The cursor is not cancellable, since no cancellation signal is passed. The whole result
        // is loaded into a list, so this is a one-time snapshot that does not follow later table
        // changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once by name before the loop. Any column of task_list missing
            // from the result throws, so this method depends on SELECT * returning all of these
            // columns, count included.
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfParentLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLeadId");
            final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isReport");
            final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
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
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfCurrentTask = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTask");
            final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpUsersList");
            final int _cursorIndexOfEstHours = CursorUtil.getColumnIndexOrThrow(_cursor, "estHours");
            final int _cursorIndexOfEstDate = CursorUtil.getColumnIndexOrThrow(_cursor, "estDate");
            final int _cursorIndexOfToUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "toUsers");
            final int _cursorIndexOfCcUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "ccUsers");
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
            // The list is pre-sized to the row count. An empty result gives an empty list, never
            // null.
            final List<TaskListT> _result = new ArrayList<TaskListT>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TaskListT _item;
                _item = new TaskListT();
                final int _tmpCount;
                // count is read as a primitive int, so NULL becomes 0.
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final Integer _tmp_id;
                // A NULL _id stays null on the entity instead of becoming 0.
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
                final int _tmpIsReport;
                // isReport, chatCount and isSync are primitive ints, so a NULL in any of them
                // arrives as 0.
                _tmpIsReport = _cursor.getInt(_cursorIndexOfIsReport);
                _item.setIsReport(_tmpIsReport);
                final int _tmpChatCount;
                _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
                _item.setChatCount(_tmpChatCount);
                final int _tmpIsSync;
                _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                _item.setIsSync(_tmpIsSync);
                final List<String> _tmpUsers;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUsers)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUsers);
                }
                // List columns are stored as single strings. A NULL value is handed to
                // StringListConverter as null, and whatever it returns is set unchanged.
                _tmpUsers = StringListConverter.toStringList(_tmp);
                _item.setUsers(_tmpUsers);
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
                final long _tmpCreatedDate;
                // The two timestamps are primitive longs. NULL becomes 0, which would sort last
                // under the DESC order used above.
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                _item.setCreatedDate(_tmpCreatedDate);
                final long _tmpLastUpdateTime;
                _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                _item.setLastUpdateTime(_tmpLastUpdateTime);
                final Date _tmpServerLatestTime;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
                }
                // serverLatestTime is parsed from its stored text by DateConverters. A NULL column
                // is handed over as null.
                _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
                _item.setServerLatestTime(_tmpServerLatestTime);
                final String _tmpIsOverdue;
                if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
                    _tmpIsOverdue = null;
                } else {
                    _tmpIsOverdue = _cursor.getString(_cursorIndexOfIsOverdue);
                }
                _item.setIsOverdue(_tmpIsOverdue);
                // isComp, taskType and fromId are nullable Integers, so NULL is kept distinct from
                // 0 on the entity. The WHERE clause already excludes NULL isComp and NULL taskType
                // for this query.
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
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                // Date-like fields such as dueDate and reminderDate are kept as raw strings here,
                // with no parsing or validation.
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
                final List<String> _tmpNewUsers;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfNewUsers)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfNewUsers);
                }
                _tmpNewUsers = StringListConverter.toStringList(_tmp_2);
                _item.setNewUsers(_tmpNewUsers);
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
                // fileType and isRead are primitive ints, so NULL becomes 0.
                final int _tmpFileType;
                _tmpFileType = _cursor.getInt(_cursorIndexOfFileType);
                _item.setFileType(_tmpFileType);
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                _item.setIsRead(_tmpIsRead);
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
                // isSelected is stored as an integer. Any non-zero value, for example 1 or 2,
                // reads as true and only 0 or NULL reads as false.
                final boolean _tmpIsSelected;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp_3 != 0;
                _item.setSelected(_tmpIsSelected);
                // currentTask is a primitive int, so NULL becomes 0.
                final int _tmpCurrentTask;
                _tmpCurrentTask = _cursor.getInt(_cursorIndexOfCurrentTask);
                _item.setCurrentTask(_tmpCurrentTask);
                final List<String> _tmpCmpUsersList;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfCmpUsersList)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfCmpUsersList);
                }
                _tmpCmpUsersList = StringListConverter.toStringList(_tmp_4);
                _item.setCmpUsersList(_tmpCmpUsersList);
                final String _tmpEstHours;
                if (_cursor.isNull(_cursorIndexOfEstHours)) {
                    _tmpEstHours = null;
                } else {
                    _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
                }
                _item.setEstHours(_tmpEstHours);
                // estDate is a list column stored as one string, not a date, and goes through
                // StringListConverter like the user lists.
                final List<String> _tmpEstDate;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfEstDate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfEstDate);
                }
                _tmpEstDate = StringListConverter.toStringList(_tmp_5);
                _item.setEstDate(_tmpEstDate);
                final List<String> _tmpToUsers;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfToUsers)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfToUsers);
                }
                _tmpToUsers = StringListConverter.toStringList(_tmp_6);
                _item.setToUsers(_tmpToUsers);
                final List<String> _tmpCcUsers;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfCcUsers)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfCcUsers);
                }
                _tmpCcUsers = StringListConverter.toStringList(_tmp_7);
                _item.setCcUsers(_tmpCcUsers);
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
                // every is a primitive int, so NULL becomes 0.
                final int _tmpEvery;
                _tmpEvery = _cursor.getInt(_cursorIndexOfEvery);
                _item.setEvery(_tmpEvery);
                final List<String> _tmpDatesList;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfDatesList)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfDatesList);
                }
                _tmpDatesList = StringListConverter.toStringList(_tmp_8);
                _item.setDatesList(_tmpDatesList);
                final List<String> _tmpWeeksList;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfWeeksList)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfWeeksList);
                }
                _tmpWeeksList = StringListConverter.toStringList(_tmp_9);
                _item.setWeeksList(_tmpWeeksList);
                // isGrpTask and ownerUserId are primitive ints. isGrpTask is always 0, 2 or 3 here
                // because of the WHERE clause.
                final int _tmpIsGrpTask;
                _tmpIsGrpTask = _cursor.getInt(_cursorIndexOfIsGrpTask);
                _item.setIsGrpTask(_tmpIsGrpTask);
                final int _tmpOwnerUserId;
                _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
                _item.setOwnerUserId(_tmpOwnerUserId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
