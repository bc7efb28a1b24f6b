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
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

public final class  TaskListDaoImpl implements TaskListDao {
    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;
    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

    // Pages through the user's open tasks (taskType 1, status 1, not completed) whose note or
    // title matches, limited to the given labels, newest first.
    @Override
        public DataSource.Factory<Integer, TaskListT> searchSharedTaskListsByTextAndLabels(final String usersLink, final String notes, final String subject,
                final List<String> labels) {

            StringBuilder stringBuilder = StringUtil.newStringBuilder();
            // Each search term is bound as a parameter and wrapped in '%' inside SQL, so the
            // caller passes raw text. Any '%' or '_' in that text still works as a LIKE wildcard,
            // because no ESCAPE clause is used.
            stringBuilder.append("SELECT * FROM task_list WHERE (users LIKE '%' || ");
            stringBuilder.append("?");
            // The note and title tests are grouped in parentheses so the OR applies only between
            // them. Without that grouping, a title match alone would bypass the user, type, status
            // and completion filters.
            stringBuilder.append(" || '%' AND taskType =1 and status =1 AND isComp !=1 AND (note LIKE '%' || ");
            stringBuilder.append("?");
            stringBuilder.append(" || '%' or title LIKE '%' || ");
            stringBuilder.append("?");
            stringBuilder.append(" || '%') AND labelId IN (");
            final int _inputSize = labels.size();
            // One "?" is appended per label, so the IN list grows with the list size. With an
            // empty list this writes "IN ()", which SQLite accepts but which matches no row, so no
            // labels means no results rather than all results.
            StringUtil.appendPlaceholders(stringBuilder, _inputSize);
            // LIMIT 100 sits inside the statement that the paging source wraps, so paging never
            // goes past the first 100 newest rows, however many rows match.
            stringBuilder.append(")) ORDER BY lastUpdateTime DESC LIMIT 100");
            final String _sql = stringBuilder.toString();
            // Three fixed text arguments plus one per label: with 2 labels the count is 5 and the
            // labels take indexes 4 and 5. This count must match the placeholders built above, or
            // binding writes past the statement's slots or leaves some unbound.
            final int _argCount = 1 + _inputSize + 2;
            // The statement is acquired once and shared by every data source the factory creates.
            // All arguments are bound before any source can run it.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
            // Bind order follows the order of the "?" marks in the SQL: user, note, title, then
            // labels. Parameter indexes start at 1, not 0.
            int _argIndex = 1;
            // A null search term is bound as SQL NULL. Then '%' || NULL || '%' is NULL, the LIKE
            // is never true, and that term filters out every row.
            if (usersLink == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, usersLink);
            }
            // The index is set directly, not incremented, so each fixed argument is tied to its
            // own placeholder position.
            _argIndex = 2;
            if (notes == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, notes);
            }
            _argIndex = 3;
            if (subject == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, subject);
            }
            // Label arguments start right after the three fixed arguments, so they have to be
            // bound last.
            _argIndex = 4;
            for (String _item : labels) {
                // A null label binds NULL. Because labelId IN (NULL) is never true, that entry
                // matches nothing, and the other labels still match.
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindString(_argIndex, _item);
                }
                // The index moves on for every label, null or not, so each later label stays
                // aligned with its own placeholder.
                _argIndex ++;
            }
            // Each call to create() returns a new paging source over the same statement. This lets
            // a refreshed list re-run the query after an invalidation.
            return new DataSource.Factory<Integer, TaskListT>() {
                @Override
                public LimitOffsetDataSource<TaskListT> create() {
                    // Naming "task_list" makes the source invalidate itself when that table
                    // changes. The two boolean flags are passed through to the paging source
                    // unchanged.
                    return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true,"task_list") {
                        @Override
                        public List<TaskListT> convertRows(Cursor cursor) {
                            // Column positions are looked up once per page rather than once per
                            // row. Each lookup throws if the row shape lacks that column, so
                            // renaming a column in the table breaks this mapping at run time.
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
                            // The list is sized to the page's row count so it never has to grow
                            // while rows are added.
                            final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final TaskListT _item;
                                _item = new TaskListT();
                                // This is read with getInt and no null check, so a NULL here
                                // becomes 0. The same holds for every other field read this way.
                                _item.setCount(cursor.getInt(_cursorIndexOfCount));
                                final Integer _tmp;
                                // _id is nullable, so a NULL stays null rather than becoming 0.
                                if (cursor.isNull(_cursorIndexOf_id)) {
                                    _tmp = null;
                                } else {
                                    _tmp = cursor.getInt(_cursorIndexOf_id);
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
                                final String _tmpParentLeadId;
                                if (cursor.isNull(_cursorIndexOfParentLeadId)) {
                                    _tmpParentLeadId = null;
                                } else {
                                    _tmpParentLeadId = cursor.getString(_cursorIndexOfParentLeadId);
                                }
                                _item.setParentLeadId(_tmpParentLeadId);
                                _item.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
                                _item.setChatCount(cursor.getInt(_cursorIndexOfChatCount));
                                _item.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
                                final String _tmp_1;
                                if (cursor.isNull(_cursorIndexOfUsers)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = cursor.getString(_cursorIndexOfUsers);
                                }
                                final ArrayList<String> _tmp_2;
                                // The stored text is turned back into a list by the shared
                                // converter. What a null or empty value turns into depends on that
                                // converter.
                                _tmp_2 = StringListConverter.toStringList(_tmp_1);
                                _item.setUsers(_tmp_2);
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
                                _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
                                _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
                                final String _tmp_3;
                                if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = cursor.getString(_cursorIndexOfServerLatestTime);
                                }
                                final Date _tmp_4;
                                // serverLatestTime is stored as text and turned back into a Date
                                // by the converter, so the text format has to match what the
                                // converter expects.
                                _tmp_4 = DateConverters.stringToDate(_tmp_3);
                                _item.setServerLatestTime(_tmp_4);
                                final String _tmpIsOverdue;
                                if (cursor.isNull(_cursorIndexOfIsOverdue)) {
                                    _tmpIsOverdue = null;
                                } else {
                                    _tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
                                }
                                _item.setIsOverdue(_tmpIsOverdue);
                                // isComp is read as a nullable Integer. In this query isComp != 1
                                // drops both NULL and 1, so rows returned here have a non-null
                                // isComp other than 1.
                                final Integer _tmpIsComp;
                                if (cursor.isNull(_cursorIndexOfIsComp)) {
                                    _tmpIsComp = null;
                                } else {
                                    _tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
                                }
                                _item.setIsComp(_tmpIsComp);
                                // The query keeps only taskType 1, so every row returned here
                                // carries 1.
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
                                // status is compared with 1 in SQL but read back as a String here.
                                // SQLite type affinity lets the comparison succeed for values
                                // stored as either number or text.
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
                                final String _tmp_5;
                                if (cursor.isNull(_cursorIndexOfNewUsers)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = cursor.getString(_cursorIndexOfNewUsers);
                                }
                                final ArrayList<String> _tmp_6;
                                _tmp_6 = StringListConverter.toStringList(_tmp_5);
                                _item.setNewUsers(_tmp_6);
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
                                // The flag is stored as an integer and any non-zero value counts
                                // as true; for example 2 maps to true and 0 maps to false.
                                final boolean _tmpIsSelected;
                                final int _tmp_7;
                                _tmp_7 = cursor.getInt(_cursorIndexOfIsSelected);
                                _tmpIsSelected = _tmp_7 != 0;
                                _item.setSelected(_tmpIsSelected);
                                _item.setCurrentTask(cursor.getInt(_cursorIndexOfCurrentTask));
                                final String _tmp_8;
                                if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = cursor.getString(_cursorIndexOfCmpUsersList);
                                }
                                final ArrayList<String> _tmp_9;
                                _tmp_9 = StringListConverter.toStringList(_tmp_8);
                                _item.setCmpUsersList(_tmp_9);
                                final String _tmpEstHours;
                                if (cursor.isNull(_cursorIndexOfEstHours)) {
                                    _tmpEstHours = null;
                                } else {
                                    _tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
                                }
                                _item.setEstHours(_tmpEstHours);
                                // estDate is stored as list text, not as a single date, and is
                                // decoded with the same list converter as the user lists.
                                final String _tmp_10;
                                if (cursor.isNull(_cursorIndexOfEstDate)) {
                                    _tmp_10 = null;
                                } else {
                                    _tmp_10 = cursor.getString(_cursorIndexOfEstDate);
                                }
                                final ArrayList<String> _tmp_11;
                                _tmp_11 = StringListConverter.toStringList(_tmp_10);
                                _item.setEstDate(_tmp_11);
                                final String _tmp_12;
                                if (cursor.isNull(_cursorIndexOfToUsers)) {
                                    _tmp_12 = null;
                                } else {
                                    _tmp_12 = cursor.getString(_cursorIndexOfToUsers);
                                }
                                final ArrayList<String> _tmp_13;
                                _tmp_13 = StringListConverter.toStringList(_tmp_12);
                                _item.setToUsers(_tmp_13);
                                final String _tmp_14;
                                if (cursor.isNull(_cursorIndexOfCcUsers)) {
                                    _tmp_14 = null;
                                } else {
                                    _tmp_14 = cursor.getString(_cursorIndexOfCcUsers);
                                }
                                final ArrayList<String> _tmp_15;
                                _tmp_15 = StringListConverter.toStringList(_tmp_14);
                                _item.setCcUsers(_tmp_15);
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
                                final String _tmp_16;
                                if (cursor.isNull(_cursorIndexOfDatesList)) {
                                    _tmp_16 = null;
                                } else {
                                    _tmp_16 = cursor.getString(_cursorIndexOfDatesList);
                                }
                                final ArrayList<String> _tmp_17;
                                _tmp_17 = StringListConverter.toStringList(_tmp_16);
                                _item.setDatesList(_tmp_17);
                                final String _tmp_18;
                                if (cursor.isNull(_cursorIndexOfWeeksList)) {
                                    _tmp_18 = null;
                                } else {
                                    _tmp_18 = cursor.getString(_cursorIndexOfWeeksList);
                                }
                                final ArrayList<String> _tmp_19;
                                _tmp_19 = StringListConverter.toStringList(_tmp_18);
                                _item.setWeeksList(_tmp_19);
                                // Unlike _id, these last fields are read with no null check, so a
                                // NULL stored in the database arrives as 0.
                                _item.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
                                _item.setOwnerUserId(cursor.getInt(_cursorIndexOfOwnerUserId));
                                // Rows are added in cursor order, which keeps the lastUpdateTime
                                // DESC ordering from the query.
                                _result.add(_item);
                            }
                            return _result;
                        }
                    };
                }};
        }

}
