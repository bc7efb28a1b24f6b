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
 * Room-style DAO implementation for task lists. It binds query arguments positionally and maps
 * each task_list row onto a TaskListT entity.
 */
public final class TaskListDaoImpl implements TaskDao {
    public final EntityInsertionAdapter<TaskListT> insertionAdapterOfTaskListT;
    public final EntityInsertionAdapter<TaskReportT> insertionAdapterOfTaskReportT;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> updateAdapterOfTaskLabelT;

    @Override
    public androidx.paging.DataSource.Factory<Integer, TaskListT> getSharedTaskListsByLabelsInRange(String username, List<String> labelIdList, long startDate,long endDate) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The username is wrapped in '%' on both sides, so this is a substring match on the stored
        // users text, not an exact member test. A name that appears inside a longer name also
        // matches.
        _stringBuilder.append("SELECT * FROM task_list WHERE (users LIKE '%' || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || '%' AND taskType =1 and status =1  and isComp !=1 AND labelId IN (");
        final int _inputSize = labelIdList.size();
        // This emits exactly _inputSize comma-separated "?" marks, which is why the binding loop
        // below must walk the same list in the same order. labelIdList must not be null, because
        // size() is called on it here.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // BETWEEN includes both ends, so rows whose createdDate equals startDate or endDate are
        // kept. startDate should not be greater than endDate, or the range is empty.
        _stringBuilder.append(") AND createdDate BETWEEN ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ");
        _stringBuilder.append("?");
        // Newest updates come first. The LIMIT applies inside this statement, before any paging
        // offsets are applied around it.
        _stringBuilder.append(") ORDER BY lastUpdateTime DESC LIMIT 100");
        final String _sql = _stringBuilder.toString();
        // The bound count must equal the number of "?" marks in _sql. There is one for username,
        // one per label id, and two for the date range. With 3 label ids that is 1 + 3 + 2 = 6, so
        // username binds at 1, labels at 2..4, startDate at 5 and endDate at 6.
        final int _argCount = 1 + _inputSize+ 2;
        // The statement is acquired once, with all arguments bound up front, and then shared by
        // every data source the factory below creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // If username is null, '%' || NULL || '%' evaluates to NULL in SQL. The LIKE test is then
        // never true, and no row passes this clause.
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // Label ids start right after the single username argument. Arguments in RoomSQLiteQuery
        // are 1-based.
        _argIndex = 2;
        for (String _item : labelIdList) {
            // A null label id binds SQL NULL. A NULL inside an IN list never equals any labelId,
            // so that entry matches nothing. The other ids still apply.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // startDate goes in the slot right after the last label id. With 3 labels that is 1 + 3 +
        // 1 = 5. It is recomputed from _inputSize rather than taken from the loop counter, so it
        // does not depend on how the loop ended.
        _argIndex = 1 + _inputSize+ 1;
        _statement.bindLong(_argIndex, startDate);
        // endDate is always the last placeholder, at index _argCount. With 3 labels that is 6.
        _argIndex = 1 + _inputSize+ 2;
        _statement.bindLong(_argIndex, endDate);

        // Each create() call returns a fresh data source over the same bound statement. Paging
        // calls create() again after invalidation, so the arguments stay fixed for the life of
        // this factory.
        return new  androidx.paging.DataSource.Factory<Integer, TaskListT>() {

            @Override
            public LimitOffsetDataSource<TaskListT> create() {
                // "task_list" is the table name passed to the data source for change tracking. It
                // has to match the table named in the query.
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true,"task_list") {
                    @Override
                    public List<TaskListT> convertRows(Cursor cursor) {
                        // getColumnIndexOrThrow throws if a column is absent. Every name below
                        // must therefore exist in task_list, because SELECT * supplies whatever
                        // the table has. Renaming or dropping a column in the table without
                        // updating this list breaks every page load.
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
                        // The list is presized to the row count of this page's cursor, so adding
                        // rows does not grow the array.
                        final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
                        // moveToNext starts before the first row and returns false past the last,
                        // so an empty page yields an empty list, never null.
                        while(cursor.moveToNext()) {
                            final TaskListT _item;
                            final int _tmpCount;
                            // Primitive fields such as count are read with no isNull check, so the
                            // column is treated as always holding a number. Boxed fields like _id
                            // below keep a database NULL as a Java null.
                            _tmpCount = cursor.getInt(_cursorIndexOfCount);
                            final Integer _tmp_id;
                            // _id is an Integer so that a NULL column stays distinguishable from
                            // 0.
                            if (cursor.isNull(_cursorIndexOf_id)) {
                                _tmp_id = null;
                            } else {
                                _tmp_id = cursor.getInt(_cursorIndexOf_id);
                            }
                            final String _tmpTaskId;
                            if (cursor.isNull(_cursorIndexOfTaskId)) {
                                _tmpTaskId = null;
                            } else {
                                _tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
                            }
                            final String _tmpParentId;
                            if (cursor.isNull(_cursorIndexOfParentId)) {
                                _tmpParentId = null;
                            } else {
                                _tmpParentId = cursor.getString(_cursorIndexOfParentId);
                            }
                            final String _tmpParentLeadId;
                            if (cursor.isNull(_cursorIndexOfParentLeadId)) {
                                _tmpParentLeadId = null;
                            } else {
                                _tmpParentLeadId = cursor.getString(_cursorIndexOfParentLeadId);
                            }
                            final int _tmpIsReport;
                            _tmpIsReport = cursor.getInt(_cursorIndexOfIsReport);
                            final int _tmpChatCount;
                            _tmpChatCount = cursor.getInt(_cursorIndexOfChatCount);
                            final int _tmpIsSync;
                            _tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
                            final String _tmpUsers;
                            if (cursor.isNull(_cursorIndexOfUsers)) {
                                _tmpUsers = null;
                            } else {
                                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
                            }
                            final List<String> _tmpUsers_1;
                            // The raw users text, which may be null, is turned into a list by the
                            // shared converter. Whatever that converter returns for null is what
                            // the entity receives.
                            _tmpUsers_1 = StringListConverter.toStringList(_tmpUsers);
                            final String _tmpCreatedBy;
                            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            } else {
                                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
                            }
                            final String _tmpModifiedBy;
                            if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                                _tmpModifiedBy = null;
                            } else {
                                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
                            }
                            // createdDate is read as a long, the same kind of value the BETWEEN
                            // bounds were bound with, so the range compares numbers.
                            final long _tmpCreatedDate;
                            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
                            // This holds the raw serverLatestTime text. It is converted to a date
                            // only when set on the entity, further below.
                            final String _tmp;
                            if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                _tmp = null;
                            } else {
                                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
                            }
                            final String _tmpIsOverdue;
                            if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                                _tmpIsOverdue = null;
                            } else {
                                _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
                            }
                            // isComp, taskType and fromId are nullable Integers. The query already
                            // required taskType = 1 and isComp != 1, so rows where isComp is NULL
                            // are excluded by SQL comparison rules and never reach here.
                            final Integer _tmpIsComp;
                            if (cursor.isNull(_cursorIndexOfIsComp)) {
                                _tmpIsComp = null;
                            } else {
                                _tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
                            }
                            final Integer _tmpTaskType;
                            if (cursor.isNull(_cursorIndexOfTaskType)) {
                                _tmpTaskType = null;
                            } else {
                                _tmpTaskType = cursor.getInt(_cursorIndexOfTaskType);
                            }
                            final Integer _tmpFromId;
                            if (cursor.isNull(_cursorIndexOfFromId)) {
                                _tmpFromId = null;
                            } else {
                                _tmpFromId = cursor.getInt(_cursorIndexOfFromId);
                            }
                            final String _tmpTitle;
                            if (cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpNote;
                            if (cursor.isNull(_cursorIndexOfNote)) {
                                _tmpNote = null;
                            } else {
                                _tmpNote = cursor.getString(_cursorIndexOfNote);
                            }
                            final String _tmpOwnerId;
                            if (cursor.isNull(_cursorIndexOfOwnerId)) {
                                _tmpOwnerId = null;
                            } else {
                                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
                            }
                            final String _tmpProjectId;
                            if (cursor.isNull(_cursorIndexOfProjectId)) {
                                _tmpProjectId = null;
                            } else {
                                _tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
                            }
                            // status is read as text here, although the query compares it with the
                            // number 1. SQLite's type affinity decides how that comparison behaves
                            // for stored values.
                            final String _tmpStatus;
                            if (cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
                            }
                            final String _tmpDueDate;
                            if (cursor.isNull(_cursorIndexOfDueDate)) {
                                _tmpDueDate = null;
                            } else {
                                _tmpDueDate = cursor.getString(_cursorIndexOfDueDate);
                            }
                            final String _tmpReminderDate;
                            if (cursor.isNull(_cursorIndexOfReminderDate)) {
                                _tmpReminderDate = null;
                            } else {
                                _tmpReminderDate = cursor.getString(_cursorIndexOfReminderDate);
                            }
                            final String _tmpCreatedName;
                            if (cursor.isNull(_cursorIndexOfCreatedName)) {
                                _tmpCreatedName = null;
                            } else {
                                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
                            }
                            final String _tmpModifiedName;
                            if (cursor.isNull(_cursorIndexOfModifiedName)) {
                                _tmpModifiedName = null;
                            } else {
                                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
                            }
                            final String _tmpNewUsers;
                            if (cursor.isNull(_cursorIndexOfNewUsers)) {
                                _tmpNewUsers = null;
                            } else {
                                _tmpNewUsers = cursor.getString(_cursorIndexOfNewUsers);
                            }
                            final List<String> _tmpNewUsers_1;
                            _tmpNewUsers_1 = StringListConverter.toStringList(_tmpNewUsers);
                            final String _tmpRemoteFile;
                            if (cursor.isNull(_cursorIndexOfRemoteFile)) {
                                _tmpRemoteFile = null;
                            } else {
                                _tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
                            }
                            final String _tmpLocalFile;
                            if (cursor.isNull(_cursorIndexOfLocalFile)) {
                                _tmpLocalFile = null;
                            } else {
                                _tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
                            }
                            final String _tmpFileName;
                            if (cursor.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                            }
                            final String _tmpMssg;
                            if (cursor.isNull(_cursorIndexOfMssg)) {
                                _tmpMssg = null;
                            } else {
                                _tmpMssg = cursor.getString(_cursorIndexOfMssg);
                            }
                            // fileType, isRead, currentTask, every, isGrpTask and ownerUserId are
                            // primitives. They are read without null checks, like count.
                            final int _tmpFileType;
                            _tmpFileType = cursor.getInt(_cursorIndexOfFileType);
                            final int _tmpIsRead;
                            _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
                            final String _tmpLabelId;
                            if (cursor.isNull(_cursorIndexOfLabelId)) {
                                _tmpLabelId = null;
                            } else {
                                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
                            }
                            final String _tmpLabelName;
                            if (cursor.isNull(_cursorIndexOfLabelName)) {
                                _tmpLabelName = null;
                            } else {
                                _tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
                            }
                            final String _tmpTaskCatgId;
                            if (cursor.isNull(_cursorIndexOfTaskCatgId)) {
                                _tmpTaskCatgId = null;
                            } else {
                                _tmpTaskCatgId = cursor.getString(_cursorIndexOfTaskCatgId);
                            }
                            final String _tmpTskStageId;
                            if (cursor.isNull(_cursorIndexOfTskStageId)) {
                                _tmpTskStageId = null;
                            } else {
                                _tmpTskStageId = cursor.getString(_cursorIndexOfTskStageId);
                            }
                            // isSelected is stored as an integer. Any nonzero value reads as true
                            // and only 0 reads as false.
                            final boolean _tmpIsSelected;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp_1 != 0;
                            final int _tmpCurrentTask;
                            _tmpCurrentTask = cursor.getInt(_cursorIndexOfCurrentTask);
                            final String _tmpCmpUsersList;
                            if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                                _tmpCmpUsersList = null;
                            } else {
                                _tmpCmpUsersList = cursor.getString(_cursorIndexOfCmpUsersList);
                            }
                            final List<String> _tmpCmpUsersList_1;
                            _tmpCmpUsersList_1 = StringListConverter.toStringList(_tmpCmpUsersList);
                            final String _tmpEstHours;
                            if (cursor.isNull(_cursorIndexOfEstHours)) {
                                _tmpEstHours = null;
                            } else {
                                _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
                            }
                            final String _tmpEstDate;
                            if (cursor.isNull(_cursorIndexOfEstDate)) {
                                _tmpEstDate = null;
                            } else {
                                _tmpEstDate = cursor.getString(_cursorIndexOfEstDate);
                            }
                            // estDate is stored as one text column but exposed as a list through
                            // the same converter as the user lists.
                            final List<String> _tmpEstDate_1;
                            _tmpEstDate_1 = StringListConverter.toStringList(_tmpEstDate);
                            final String _tmpToUsers;
                            if (cursor.isNull(_cursorIndexOfToUsers)) {
                                _tmpToUsers = null;
                            } else {
                                _tmpToUsers = cursor.getString(_cursorIndexOfToUsers);
                            }
                            final List<String> _tmpToUsers_1;
                            _tmpToUsers_1 = StringListConverter.toStringList(_tmpToUsers);
                            final String _tmpCcUsers;
                            if (cursor.isNull(_cursorIndexOfCcUsers)) {
                                _tmpCcUsers = null;
                            } else {
                                _tmpCcUsers = cursor.getString(_cursorIndexOfCcUsers);
                            }
                            final List<String> _tmpCcUsers_1;
                            _tmpCcUsers_1 = StringListConverter.toStringList(_tmpCcUsers);
                            final String _tmpStartDate;
                            if (cursor.isNull(_cursorIndexOfStartDate)) {
                                _tmpStartDate = null;
                            } else {
                                _tmpStartDate = cursor.getString(_cursorIndexOfStartDate);
                            }
                            final String _tmpEndDate;
                            if (cursor.isNull(_cursorIndexOfEndDate)) {
                                _tmpEndDate = null;
                            } else {
                                _tmpEndDate = cursor.getString(_cursorIndexOfEndDate);
                            }
                            final String _tmpTaskStartTime;
                            if (cursor.isNull(_cursorIndexOfTaskStartTime)) {
                                _tmpTaskStartTime = null;
                            } else {
                                _tmpTaskStartTime = cursor.getString(_cursorIndexOfTaskStartTime);
                            }
                            final String _tmpTaskEndTime;
                            if (cursor.isNull(_cursorIndexOfTaskEndTime)) {
                                _tmpTaskEndTime = null;
                            } else {
                                _tmpTaskEndTime = cursor.getString(_cursorIndexOfTaskEndTime);
                            }
                            final String _tmpRecTypeId;
                            if (cursor.isNull(_cursorIndexOfRecTypeId)) {
                                _tmpRecTypeId = null;
                            } else {
                                _tmpRecTypeId = cursor.getString(_cursorIndexOfRecTypeId);
                            }
                            final String _tmpEveryTypeId;
                            if (cursor.isNull(_cursorIndexOfEveryTypeId)) {
                                _tmpEveryTypeId = null;
                            } else {
                                _tmpEveryTypeId = cursor.getString(_cursorIndexOfEveryTypeId);
                            }
                            final int _tmpEvery;
                            _tmpEvery = cursor.getInt(_cursorIndexOfEvery);
                            final String _tmpDatesList;
                            if (cursor.isNull(_cursorIndexOfDatesList)) {
                                _tmpDatesList = null;
                            } else {
                                _tmpDatesList = cursor.getString(_cursorIndexOfDatesList);
                            }
                            final List<String> _tmpDatesList_1;
                            _tmpDatesList_1 = StringListConverter.toStringList(_tmpDatesList);
                            final String _tmpWeeksList;
                            if (cursor.isNull(_cursorIndexOfWeeksList)) {
                                _tmpWeeksList = null;
                            } else {
                                _tmpWeeksList = cursor.getString(_cursorIndexOfWeeksList);
                            }
                            final List<String> _tmpWeeksList_1;
                            _tmpWeeksList_1 = StringListConverter.toStringList(_tmpWeeksList);
                            final int _tmpIsGrpTask;
                            _tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
                            final int _tmpOwnerUserId;
                            _tmpOwnerUserId = cursor.getInt(_cursorIndexOfOwnerUserId);
                            // The entity is built only after every column of the row has been
                            // read, using setters in the same order as the reads. A column added
                            // to TaskListT needs both an index lookup above and a setter here.
                            _item = new TaskListT();
                            _item.setCount(_tmpCount);
                            _item.set_id(_tmp_id);
                            _item.setTaskId(_tmpTaskId);
                            _item.setParentId(_tmpParentId);
                            _item.setParentLeadId(_tmpParentLeadId);
                            _item.setIsReport(_tmpIsReport);
                            _item.setChatCount(_tmpChatCount);
                            _item.setIsSync(_tmpIsSync);
                            _item.setUsers(_tmpUsers_1);
                            _item.setCreatedBy(_tmpCreatedBy);
                            _item.setModifiedBy(_tmpModifiedBy);
                            _item.setCreatedDate(_tmpCreatedDate);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            // The text read into _tmp is parsed into the entity's date type here,
                            // so a null or unparseable value becomes whatever stringToDate
                            // returns.
                            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
                            _item.setIsOverdue(_tmpIsOverdue);
                            _item.setIsComp(_tmpIsComp);
                            _item.setTaskType(_tmpTaskType);
                            _item.setFromId(_tmpFromId);
                            _item.setTitle(_tmpTitle);
                            _item.setNote(_tmpNote);
                            _item.setOwnerId(_tmpOwnerId);
                            _item.setProjectId(_tmpProjectId);
                            _item.setStatus(_tmpStatus);
                            _item.setDueDate(_tmpDueDate);
                            _item.setReminderDate(_tmpReminderDate);
                            _item.setCreatedName(_tmpCreatedName);
                            _item.setModifiedName(_tmpModifiedName);
                            _item.setNewUsers(_tmpNewUsers_1);
                            _item.setRemoteFile(_tmpRemoteFile);
                            _item.setLocalFile(_tmpLocalFile);
                            _item.setFileName(_tmpFileName);
                            _item.setMssg(_tmpMssg);
                            _item.setFileType(_tmpFileType);
                            _item.setIsRead(_tmpIsRead);
                            _item.setLabelId(_tmpLabelId);
                            _item.setLabelName(_tmpLabelName);
                            _item.setTaskCatgId(_tmpTaskCatgId);
                            _item.setTskStageId(_tmpTskStageId);
                            _item.setSelected(_tmpIsSelected);
                            _item.setCurrentTask(_tmpCurrentTask);
                            _item.setCmpUsersList(_tmpCmpUsersList_1);
                            _item.setEstHours(_tmpEstHours);
                            _item.setEstDate(_tmpEstDate_1);
                            _item.setToUsers(_tmpToUsers_1);
                            _item.setCcUsers(_tmpCcUsers_1);
                            _item.setStartDate(_tmpStartDate);
                            _item.setEndDate(_tmpEndDate);
                            _item.setTaskStartTime(_tmpTaskStartTime);
                            _item.setTaskEndTime(_tmpTaskEndTime);
                            _item.setRecTypeId(_tmpRecTypeId);
                            _item.setEveryTypeId(_tmpEveryTypeId);
                            _item.setEvery(_tmpEvery);
                            _item.setDatesList(_tmpDatesList_1);
                            _item.setWeeksList(_tmpWeeksList_1);
                            _item.setIsGrpTask(_tmpIsGrpTask);
                            _item.setOwnerUserId(_tmpOwnerUserId);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
