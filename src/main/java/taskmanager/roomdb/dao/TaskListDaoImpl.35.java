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
 * Room-style DAO implementation. The search method builds its SQL at call time because the number
 * of label placeholders depends on the size of the list passed in.
 */
public final class TaskListDaoImpl implements TaskDao {
	public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

	public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

	public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

	/**
	 * Returns a paging factory over owned, matching task lists, newest lastUpdateTime first.
	 * userId is bound twice: a row matches if the user created it and count is 1, or someone else
	 * created it and count is above 1. textA is matched against note and textB against title. Each
	 * is wrapped in '%' wildcards, so an empty string matches every non-null value. A null
	 * labelIds throws before any binding is done.
	 */
	@Override
	public DataSource.Factory<Integer, TaskListT> searchOwnedTaskListsByTextAndLabels(String userId,
			String textA, String textB, List<String> labelIds) {
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT * FROM task_list WHERE (((createdBy =");
		_stringBuilder.append("?");
		_stringBuilder.append(" AND count =1) OR (createdBy !=");
		_stringBuilder.append("?");
		// The fixed filters are taskType 0, status 1 and isComp not equal to 1. Because a
		// comparison with NULL is never true, a row whose isComp is NULL is excluded as well.
		_stringBuilder.append(" AND count >1)) AND taskType = 0 AND status =1 AND isComp !=1 AND (note LIKE '%' || ");
		_stringBuilder.append("?");
		_stringBuilder.append(" || '%' or title LIKE '%' || ");
		_stringBuilder.append("?");
		// The IN list comes from labelIds. An empty list produces "IN ()", and SQLite then matches
		// no rows, so the factory yields nothing.
		_stringBuilder.append(" || '%') AND labelId IN (");
		final int _inputSize = labelIds.size();
		// Writes one "?" per label, separated by commas. For example, three labels give "?,?,?".
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(") AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ");
		final String _sql = _stringBuilder.toString();
		// There are four scalar parameters plus one per label. Two labels give 6 arguments, bound
		// at indexes 1 through 6. If this count and the binding loop below disagree, the query
		// fails at bind time.
		final int _argCount = 4 + _inputSize;
		// The statement is built once and captured by every data source the factory creates. Each
		// data source therefore reruns the same SQL and bindings when paging is invalidated.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		// Argument indexes start at 1, following SQLite's binding convention. A null userId binds
		// SQL NULL, and "createdBy = NULL" is never true, so no rows are returned.
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		// The same userId fills the "createdBy != ?" slot. With NULL bound here, that branch also
		// matches nothing.
		_argIndex = 2;
		if (userId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, userId);
		}
		_argIndex = 3;
		// If textA is null, the concatenation '%' || NULL || '%' is NULL, so the note condition
		// fails for every row. The title condition can still match.
		if (textA == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, textA);
		}
		_argIndex = 4;
		if (textB == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, textB);
		}
		// Label values start right after the four scalar arguments. The loop must walk the list in
		// the same order the placeholders were written.
		_argIndex = 5;
		for (String _item : labelIds) {
			// A null label binds NULL. An IN test against NULL never matches, so that entry adds
			// no rows.
			if (_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindString(_argIndex, _item);
			}
			// The index increases after every label, so the last bound index is 4 +
			// labelIds.size().
			_argIndex++;
		}
		return new DataSource.Factory<Integer, TaskListT>() {
			@Override
			public LimitOffsetDataSource<TaskListT> create() {
				// The two boolean arguments are passed through to LimitOffsetDataSource. The data
				// source watches "task_list", so writes to that table invalidate it.
				return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
					@Override
					public List<TaskListT> convertRows(Cursor cursor) {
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
						// The list is pre-sized to the number of rows in the cursor. The cursor
						// here holds only the current page, not the whole result.
						final List<TaskListT> _result = new ArrayList<TaskListT>(cursor.getCount());
						while(cursor.moveToNext()) {
							final TaskListT _item_1;
							_item_1 = new TaskListT();
							// Primitive columns such as count, isReport and chatCount are read
							// without a null check. A NULL value in them reads as 0.
							_item_1.setCount(cursor.getInt(_cursorIndexOfCount));
							final Integer _tmp__id;
							// _id is nullable and stays null when the column holds NULL, rather
							// than becoming 0.
							if (cursor.isNull(_cursorIndexOf_id)) {
								_tmp__id = null;
							} else {
								_tmp__id = cursor.getInt(_cursorIndexOf_id);
							}
							_item_1.set_id(_tmp__id);
							final String _tmpTaskId;
							if (cursor.isNull(_cursorIndexOfTaskId)) {
								_tmpTaskId = null;
							} else {
								_tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
							}
							_item_1.setTaskId(_tmpTaskId);
							final String _tmpParentId;
							if (cursor.isNull(_cursorIndexOfParentId)) {
								_tmpParentId = null;
							} else {
								_tmpParentId = cursor.getString(_cursorIndexOfParentId);
							}
							_item_1.setParentId(_tmpParentId);
							final String _tmpParentLeadId;
							if (cursor.isNull(_cursorIndexOfParentLeadId)) {
								_tmpParentLeadId = null;
							} else {
								_tmpParentLeadId = cursor.getString(_cursorIndexOfParentLeadId);
							}
							_item_1.setParentLeadId(_tmpParentLeadId);
							_item_1.setIsReport(cursor.getInt(_cursorIndexOfIsReport));
							_item_1.setChatCount(cursor.getInt(_cursorIndexOfChatCount));
							_item_1.setIsSync(cursor.getInt(_cursorIndexOfIsSync));
							final String _tmp;
							if (cursor.isNull(_cursorIndexOfUsers)) {
								_tmp = null;
							} else {
								_tmp = cursor.getString(_cursorIndexOfUsers);
							}
							// Stored list columns are read as text and converted by
							// StringListConverter. A NULL column passes null to the converter, and
							// the result then depends on the converter.
							_item_1.setUsers(StringListConverter.toStringList(_tmp));
							final String _tmpCreatedBy;
							if (cursor.isNull(_cursorIndexOfCreatedBy)) {
								_tmpCreatedBy = null;
							} else {
								_tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
							}
							_item_1.setCreatedBy(_tmpCreatedBy);
							final String _tmpModifiedBy;
							if (cursor.isNull(_cursorIndexOfModifiedBy)) {
								_tmpModifiedBy = null;
							} else {
								_tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
							}
							_item_1.setModifiedBy(_tmpModifiedBy);
							final long _tmpCreatedDate;
							// createdDate and lastUpdateTime are read as long without a null
							// check, so NULL becomes 0.
							_tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
							_item_1.setCreatedDate(_tmpCreatedDate);
							_item_1.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
							final String _tmp_1;
							if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
								_tmp_1 = null;
							} else {
								_tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
							}
							// serverLatestTime is stored as text and turned into a date by
							// DateConverters. A NULL column passes null to the converter.
							_item_1.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
							final String _tmpIsOverdue;
							if (cursor.isNull(_cursorIndexOfIsOverdue)) {
								_tmpIsOverdue = null;
							} else {
								_tmpIsOverdue = cursor.getString(_cursorIndexOfIsOverdue);
							}
							_item_1.setIsOverdue(_tmpIsOverdue);
							// isComp, taskType and fromId keep NULL as a null Integer. The SQL
							// filter has already excluded NULL isComp and every taskType other
							// than 0.
							final Integer _tmpIsComp;
							if (cursor.isNull(_cursorIndexOfIsComp)) {
								_tmpIsComp = null;
							} else {
								_tmpIsComp = cursor.getInt(_cursorIndexOfIsComp);
							}
							_item_1.setIsComp(_tmpIsComp);
							final Integer _tmpTaskType;
							if (cursor.isNull(_cursorIndexOfTaskType)) {
								_tmpTaskType = null;
							} else {
								_tmpTaskType = cursor.getInt(_cursorIndexOfTaskType);
							}
							_item_1.setTaskType(_tmpTaskType);
							final Integer _tmpFromId;
							if (cursor.isNull(_cursorIndexOfFromId)) {
								_tmpFromId = null;
							} else {
								_tmpFromId = cursor.getInt(_cursorIndexOfFromId);
							}
							_item_1.setFromId(_tmpFromId);
							final String _tmpTitle;
							if (cursor.isNull(_cursorIndexOfTitle)) {
								_tmpTitle = null;
							} else {
								_tmpTitle = cursor.getString(_cursorIndexOfTitle);
							}
							_item_1.setTitle(_tmpTitle);
							final String _tmpNote;
							if (cursor.isNull(_cursorIndexOfNote)) {
								_tmpNote = null;
							} else {
								_tmpNote = cursor.getString(_cursorIndexOfNote);
							}
							_item_1.setNote(_tmpNote);
							final String _tmpOwnerId;
							if (cursor.isNull(_cursorIndexOfOwnerId)) {
								_tmpOwnerId = null;
							} else {
								_tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
							}
							_item_1.setOwnerId(_tmpOwnerId);
							final String _tmpProjectId;
							if (cursor.isNull(_cursorIndexOfProjectId)) {
								_tmpProjectId = null;
							} else {
								_tmpProjectId = cursor.getString(_cursorIndexOfProjectId);
							}
							_item_1.setProjectId(_tmpProjectId);
							// status is read as a string even though the WHERE clause compares it
							// with the integer 1. The value is whatever text SQLite gives back for
							// the stored value.
							final String _tmpStatus;
							if (cursor.isNull(_cursorIndexOfStatus)) {
								_tmpStatus = null;
							} else {
								_tmpStatus = cursor.getString(_cursorIndexOfStatus);
							}
							_item_1.setStatus(_tmpStatus);
							final String _tmpDueDate;
							if (cursor.isNull(_cursorIndexOfDueDate)) {
								_tmpDueDate = null;
							} else {
								_tmpDueDate = cursor.getString(_cursorIndexOfDueDate);
							}
							_item_1.setDueDate(_tmpDueDate);
							final String _tmpReminderDate;
							if (cursor.isNull(_cursorIndexOfReminderDate)) {
								_tmpReminderDate = null;
							} else {
								_tmpReminderDate = cursor.getString(_cursorIndexOfReminderDate);
							}
							_item_1.setReminderDate(_tmpReminderDate);
							final String _tmpCreatedName;
							if (cursor.isNull(_cursorIndexOfCreatedName)) {
								_tmpCreatedName = null;
							} else {
								_tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
							}
							_item_1.setCreatedName(_tmpCreatedName);
							final String _tmpModifiedName;
							if (cursor.isNull(_cursorIndexOfModifiedName)) {
								_tmpModifiedName = null;
							} else {
								_tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
							}
							_item_1.setModifiedName(_tmpModifiedName);
							final List<String> _tmpNewUsers;
							final String _tmp_2;
							if (cursor.isNull(_cursorIndexOfNewUsers)) {
								_tmp_2 = null;
							} else {
								_tmp_2 = cursor.getString(_cursorIndexOfNewUsers);
							}
							_tmpNewUsers = StringListConverter.toStringList(_tmp_2);
							_item_1.setNewUsers(_tmpNewUsers);
							final String _tmpRemoteFile;
							if (cursor.isNull(_cursorIndexOfRemoteFile)) {
								_tmpRemoteFile = null;
							} else {
								_tmpRemoteFile = cursor.getString(_cursorIndexOfRemoteFile);
							}
							_item_1.setRemoteFile(_tmpRemoteFile);
							final String _tmpLocalFile;
							if (cursor.isNull(_cursorIndexOfLocalFile)) {
								_tmpLocalFile = null;
							} else {
								_tmpLocalFile = cursor.getString(_cursorIndexOfLocalFile);
							}
							_item_1.setLocalFile(_tmpLocalFile);
							final String _tmpFileName;
							if (cursor.isNull(_cursorIndexOfFileName)) {
								_tmpFileName = null;
							} else {
								_tmpFileName = cursor.getString(_cursorIndexOfFileName);
							}
							_item_1.setFileName(_tmpFileName);
							final String _tmpMssg;
							if (cursor.isNull(_cursorIndexOfMssg)) {
								_tmpMssg = null;
							} else {
								_tmpMssg = cursor.getString(_cursorIndexOfMssg);
							}
							_item_1.setMssg(_tmpMssg);
							_item_1.setFileType(cursor.getInt(_cursorIndexOfFileType));
							_item_1.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
							final String _tmpLabelId;
							if (cursor.isNull(_cursorIndexOfLabelId)) {
								_tmpLabelId = null;
							} else {
								_tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
							}
							_item_1.setLabelId(_tmpLabelId);
							final String _tmpLabelName;
							if (cursor.isNull(_cursorIndexOfLabelName)) {
								_tmpLabelName = null;
							} else {
								_tmpLabelName = cursor.getString(_cursorIndexOfLabelName);
							}
							_item_1.setLabelName(_tmpLabelName);
							final String _tmpTaskCatgId;
							if (cursor.isNull(_cursorIndexOfTaskCatgId)) {
								_tmpTaskCatgId = null;
							} else {
								_tmpTaskCatgId = cursor.getString(_cursorIndexOfTaskCatgId);
							}
							_item_1.setTaskCatgId(_tmpTaskCatgId);
							final String _tmpTskStageId;
							if (cursor.isNull(_cursorIndexOfTskStageId)) {
								_tmpTskStageId = null;
							} else {
								_tmpTskStageId = cursor.getString(_cursorIndexOfTskStageId);
							}
							_item_1.setTskStageId(_tmpTskStageId);
							final boolean _tmpIsSelected;
							final int _tmp_3;
							// isSelected is stored as an integer. Any nonzero value maps to true,
							// and NULL reads as 0, which maps to false.
							_tmp_3 = cursor.getInt(_cursorIndexOfIsSelected);
							_tmpIsSelected = _tmp_3 != 0;
							_item_1.setSelected(_tmpIsSelected);
							_item_1.setCurrentTask(cursor.getInt(_cursorIndexOfCurrentTask));
							final List<String> _tmpCmpUsersList;
							final String _tmp_4;
							if (cursor.isNull(_cursorIndexOfCmpUsersList)) {
								_tmp_4 = null;
							} else {
								_tmp_4 = cursor.getString(_cursorIndexOfCmpUsersList);
							}
							_tmpCmpUsersList = StringListConverter.toStringList(_tmp_4);
							_item_1.setCmpUsersList(_tmpCmpUsersList);
							final String _tmpEstHours;
							if (cursor.isNull(_cursorIndexOfEstHours)) {
								_tmpEstHours = null;
							} else {
								_tmpEstHours = cursor.getString(_cursorIndexOfEstHours);
							}
							_item_1.setEstHours(_tmpEstHours);
							final List<String> _tmpEstDate;
							final String _tmp_5;
							if (cursor.isNull(_cursorIndexOfEstDate)) {
								_tmp_5 = null;
							} else {
								_tmp_5 = cursor.getString(_cursorIndexOfEstDate);
							}
							_tmpEstDate = StringListConverter.toStringList(_tmp_5);
							_item_1.setEstDate(_tmpEstDate);
							final List<String> _tmpToUsers;
							final String _tmp_6;
							if (cursor.isNull(_cursorIndexOfToUsers)) {
								_tmp_6 = null;
							} else {
								_tmp_6 = cursor.getString(_cursorIndexOfToUsers);
							}
							_tmpToUsers = StringListConverter.toStringList(_tmp_6);
							_item_1.setToUsers(_tmpToUsers);
							final List<String> _tmpCcUsers;
							final String _tmp_7;
							if (cursor.isNull(_cursorIndexOfCcUsers)) {
								_tmp_7 = null;
							} else {
								_tmp_7 = cursor.getString(_cursorIndexOfCcUsers);
							}
							_tmpCcUsers = StringListConverter.toStringList(_tmp_7);
							_item_1.setCcUsers(_tmpCcUsers);
							final String _tmpStartDate;
							if (cursor.isNull(_cursorIndexOfStartDate)) {
								_tmpStartDate = null;
							} else {
								_tmpStartDate = cursor.getString(_cursorIndexOfStartDate);
							}
							_item_1.setStartDate(_tmpStartDate);
							final String _tmpEndDate;
							if (cursor.isNull(_cursorIndexOfEndDate)) {
								_tmpEndDate = null;
							} else {
								_tmpEndDate = cursor.getString(_cursorIndexOfEndDate);
							}
							_item_1.setEndDate(_tmpEndDate);
							final String _tmpTaskStartTime;
							if (cursor.isNull(_cursorIndexOfTaskStartTime)) {
								_tmpTaskStartTime = null;
							} else {
								_tmpTaskStartTime = cursor.getString(_cursorIndexOfTaskStartTime);
							}
							_item_1.setTaskStartTime(_tmpTaskStartTime);
							final String _tmpTaskEndTime;
							if (cursor.isNull(_cursorIndexOfTaskEndTime)) {
								_tmpTaskEndTime = null;
							} else {
								_tmpTaskEndTime = cursor.getString(_cursorIndexOfTaskEndTime);
							}
							_item_1.setTaskEndTime(_tmpTaskEndTime);
							final String _tmpRecTypeId;
							if (cursor.isNull(_cursorIndexOfRecTypeId)) {
								_tmpRecTypeId = null;
							} else {
								_tmpRecTypeId = cursor.getString(_cursorIndexOfRecTypeId);
							}
							_item_1.setRecTypeId(_tmpRecTypeId);
							final String _tmpEveryTypeId;
							if (cursor.isNull(_cursorIndexOfEveryTypeId)) {
								_tmpEveryTypeId = null;
							} else {
								_tmpEveryTypeId = cursor.getString(_cursorIndexOfEveryTypeId);
							}
							_item_1.setEveryTypeId(_tmpEveryTypeId);
							_item_1.setEvery(cursor.getInt(_cursorIndexOfEvery));
							final List<String> _tmpDatesList;
							final String _tmp_8;
							if (cursor.isNull(_cursorIndexOfDatesList)) {
								_tmp_8 = null;
							} else {
								_tmp_8 = cursor.getString(_cursorIndexOfDatesList);
							}
							_tmpDatesList = StringListConverter.toStringList(_tmp_8);
							_item_1.setDatesList(_tmpDatesList);
							final List<String> _tmpWeeksList;
							final String _tmp_9;
							if (cursor.isNull(_cursorIndexOfWeeksList)) {
								_tmp_9 = null;
							} else {
								_tmp_9 = cursor.getString(_cursorIndexOfWeeksList);
							}
							_tmpWeeksList = StringListConverter.toStringList(_tmp_9);
							_item_1.setWeeksList(_tmpWeeksList);
							// isGrpTask is read as a primitive. Rows reaching this point have
							// already been limited by the SQL to the values 0, 2 or 3.
							_item_1.setIsGrpTask(cursor.getInt(_cursorIndexOfIsGrpTask));
							_item_1.setOwnerUserId(cursor.getInt(_cursorIndexOfOwnerUserId));
							// Rows are added in cursor order, which keeps the lastUpdateTime DESC
							// ordering from the query.
							_result.add(_item_1);
						}
						return _result;
					}
				};
			}
		};
	}

}
