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

public final class TaskListDaoImpl implements TaskListDao {

	public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;
	public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;
	public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;
	
	@Override
	public DataSource.Factory<Integer, TaskReportT> getOwnedGroupReports(String ownerId) {
		// Only rows created by the given owner qualify, with taskType 0, status 1, isComp not 1 (a
		// NULL isComp also fails this test, since SQL comparison with NULL is not true), and
		// either isGrpTask 1 or count above 1, while isGrpTask 2 and 4 are excluded even when
		// count is above 1. Newest lastUpdateTime comes first, which fixes the page order the
		// paged source relies on.
		final String _sql = "SELECT * FROM task_report WHERE (createdBy =? AND taskType =0 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC";
		// The statement has exactly one placeholder, so the acquire count is 1. If a placeholder
		// is added to the SQL, this count and the bindings below must change with it.
		final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null ownerId is bound as SQL NULL. Then "createdBy = NULL" is never true, so the query
		// returns no rows instead of failing.
		if (ownerId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, ownerId);
		}
		// The statement is bound once here and is shared by every data source this factory
		// creates. Each invalidation creates a new source that reruns the same bound query.
		return new DataSource.Factory<Integer, TaskReportT>() {
			@Override
			public LimitOffsetDataSource<TaskReportT> create() {
				// The source is told to watch the task_report table, so writes to that table
				// invalidate it and cause a reload. The false argument leaves the query outside a
				// transaction, and the true argument registers the table observer as soon as the
				// source is built.
				return new LimitOffsetDataSource<TaskReportT>(TaskListDaoImpl.accessDatabase(TaskListDaoImpl.this), _statement, false, true, "task_report") {
					@Override
					public List<TaskReportT> convertRows(final Cursor cursor) {
						final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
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
						// The list is sized to this cursor's row count, which for a limit/offset
						// source is one page, not the whole table.
						final List<TaskReportT> _result = new ArrayList<TaskReportT>(cursor.getCount());
						while (cursor.moveToNext()) {
							final TaskReportT _item;
							_item = new TaskReportT();
							// count, isReport, createdDate, lastUpdateTime, fileType, isRead,
							// currentTask, every and isGrpTask are read as primitives without a
							// null check. A NULL in any of these columns arrives as 0.
							final int _tmpCount;
							_tmpCount = cursor.getInt(_cursorIndexOfCount);
							_item.setCount(_tmpCount);
							// _id is nullable here, so a NULL id stays null instead of becoming 0.
							final Integer __id;
							if (cursor.isNull(_cursorIndexOfId)) {
								__id = null;
							} else {
								__id = cursor.getInt(_cursorIndexOfId);
							}
							_item.set_id(__id);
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
							_tmpIsReport = cursor.getInt(_cursorIndexOfIsReport);
							_item.setIsReport(_tmpIsReport);
							// The list columns (users, newUsers, estDate, toUsers, ccUsers,
							// datesList, weeksList, cmpUsersList) are stored as a single string.
							// StringListConverter turns that string back into a list, and it also
							// receives null when the column is NULL.
							final String _tmp;
							if (cursor.isNull(_cursorIndexOfUsers)) {
								_tmp = null;
							} else {
								_tmp = cursor.getString(_cursorIndexOfUsers);
							}
							_item.setUsers(StringListConverter.toStringList(_tmp));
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
							_tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
							_item.setCreatedDate(_tmpCreatedDate);
							final long _tmpLastUpdateTime;
							_tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
							_item.setLastUpdateTime(_tmpLastUpdateTime);
							// serverLatestTime is stored as text and converted to a date by
							// DateConverters, and it may receive null.
							final String _tmp_1;
							if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
								_tmp_1 = null;
							} else {
								_tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
							}
							_item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
							// isComp, taskType and fromId keep NULL as null. This lets a caller
							// tell an unset value apart from 0, unlike the primitive columns.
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
							// status is read as a string here even though the WHERE clause
							// compares it to the integer 1. SQLite returns the stored value as
							// text, for example "1".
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
							final String _tmp_2;
							if (cursor.isNull(_cursorIndexOfNewUsers)) {
								_tmp_2 = null;
							} else {
								_tmp_2 = cursor.getString(_cursorIndexOfNewUsers);
							}
							_item.setNewUsers(StringListConverter.toStringList(_tmp_2));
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
							final String _tmp_3;
							if (cursor.isNull(_cursorIndexOfEstDate)) {
								_tmp_3 = null;
							} else {
								_tmp_3 = cursor.getString(_cursorIndexOfEstDate);
							}
							_item.setEstDate(StringListConverter.toStringList(_tmp_3));
							final String _tmp_4;
							if (cursor.isNull(_cursorIndexOfToUsers)) {
								_tmp_4 = null;
							} else {
								_tmp_4 = cursor.getString(_cursorIndexOfToUsers);
							}
							_item.setToUsers(StringListConverter.toStringList(_tmp_4));
							final String _tmp_5;
							if (cursor.isNull(_cursorIndexOfCcUsers)) {
								_tmp_5 = null;
							} else {
								_tmp_5 = cursor.getString(_cursorIndexOfCcUsers);
							}
							_item.setCcUsers(StringListConverter.toStringList(_tmp_5));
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
							final String _tmp_6;
							if (cursor.isNull(_cursorIndexOfDatesList)) {
								_tmp_6 = null;
							} else {
								_tmp_6 = cursor.getString(_cursorIndexOfDatesList);
							}
							_item.setDatesList(StringListConverter.toStringList(_tmp_6));
							final String _tmp_7;
							if (cursor.isNull(_cursorIndexOfWeeksList)) {
								_tmp_7 = null;
							} else {
								_tmp_7 = cursor.getString(_cursorIndexOfWeeksList);
							}
							_item.setWeeksList(StringListConverter.toStringList(_tmp_7));
							final int _tmpIsGrpTask;
							_tmpIsGrpTask = cursor.getInt(_cursorIndexOfIsGrpTask);
							_item.setIsGrpTask(_tmpIsGrpTask);
							final String _tmp_8;
							if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
								_tmp_8 = null;
							} else {
								_tmp_8 = cursor.getString(_cursorIndexOfCmpUsersList);
							}
							_item.setCmpUsersList(StringListConverter.toStringList(_tmp_8));
							_result.add(_item);
						}
						return _result;
					}
				};
			}
		};
	}

	/**
	 * Returns active labels (status 1) whose appType matches either argument, with the newest
	 * createdDate first. If both arguments are equal, this is simply a single-type filter.
	 */
	@Override
	public DataSource.Factory<Integer, TaskLabelT> getLabelsByAppTypes(int appType1, int appType2) {
		// The SQL text has two placeholders. The acquire count of 2 and the two bindLong calls
		// below must stay in step with them.
		final String _sql = "SELECT *  FROM task_label WHERE (appType =? OR appType = ?) AND status =1 ORDER BY createdDate DESC ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		// The int arguments are widened to long for binding, because SQLite integers are 64-bit.
		_statement.bindLong(_argIndex, appType1);
		_argIndex = 2;
		_statement.bindLong(_argIndex, appType2);
		return new DataSource.Factory<Integer, TaskLabelT>() {
			@Override
			public LimitOffsetDataSource<TaskLabelT> create() {
				// This source is invalidated by changes to task_label only. Edits to other tables
				// do not refresh this list.
				return new LimitOffsetDataSource<TaskLabelT>(TaskListDaoImpl.accessDatabase(TaskListDaoImpl.this), _statement, false, true, "task_label") {
					@Override
					public List<TaskLabelT> convertRows(final Cursor cursor) {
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
						// number is read as a string, so any numeric value stored there is
						// returned as text.
						final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(cursor, "number");
						final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
						final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
						final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
						final List<TaskLabelT> _result = new ArrayList<TaskLabelT>(cursor.getCount());
						while (cursor.moveToNext()) {
							final TaskLabelT _item;
							_item = new TaskLabelT();
							final Integer __id;
							if (cursor.isNull(_cursorIndexOfId)) {
								__id = null;
							} else {
								__id = cursor.getInt(_cursorIndexOfId);
							}
							_item.set_id(__id);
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
							_item.setUsers(StringListConverter.toStringList(_tmp));
							// appType and isSync are primitive ints, so a NULL in either column
							// reads as 0.
							final int _tmpAppType;
							_tmpAppType = cursor.getInt(_cursorIndexOfAppType);
							_item.setAppType(_tmpAppType);
							final int _tmpIsSync;
							_tmpIsSync = cursor.getInt(_cursorIndexOfIsSync);
							_item.setIsSync(_tmpIsSync);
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
							// createdDate and lastUpdateTime are read as longs, and NULL in either
							// becomes 0. Ordering by createdDate happens in SQL, not here.
							final long _tmpCreatedDate;
							_tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
							_item.setCreatedDate(_tmpCreatedDate);
							final long _tmpLastUpdateTime;
							_tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
							_item.setLastUpdateTime(_tmpLastUpdateTime);
							final String _tmp_1;
							if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
								_tmp_1 = null;
							} else {
								_tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
							}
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
