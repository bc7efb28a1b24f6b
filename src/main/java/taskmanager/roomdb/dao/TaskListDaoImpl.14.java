package taskmanager.roomdb.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

public final class TaskListDaoImpl implements TaskDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TaskListT> taskListInsertionAdapter;
    public final EntityInsertionAdapter<TaskReportT> taskReportInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> taskLabelUpdateAdapter;

    // Observes the most recently updated report row of the given task.
    @Override
    public LiveData<TaskReportT> observeReportById(String taskId) {
        // Ties in lastUpdateTime have no secondary order, so which of two equally recent rows is
        // returned is up to SQLite.
        final String _sql = "SELECT * FROM task_report where taskId = ? ORDER BY lastUpdateTime DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null taskId is bound as SQL NULL. "taskId = NULL" never evaluates to true, so this
        // observes nothing, and the value stays null rather than matching rows whose taskId is
        // null.
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }
        // Only changes to task_report re-run the callable. Writes to other tables do not refresh
        // this LiveData, even if they relate to the task. The false argument means the query is
        // not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"task_report"}, false,
            new Callable<TaskReportT>() {
          @Override
          public TaskReportT call() {
            // The query runs on the invalidation tracker's background executor each time
            // task_report is invalidated and the LiveData is active, so this body must stay free
            // of UI work.
            final Cursor _cursor = DBUtil.query(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, null);
            try {
              // Columns are resolved by name, not position. If the table loses or renames any of
              // these columns, the lookup throws instead of silently reading the wrong column.
              final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
              final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
              final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
              final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
              final int _cursorIndexOfIsReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isReport");
              final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
              final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
              final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
              final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
              final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
              final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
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
              final int _cursorIndexOfIsOverdue = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverdue");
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
              final int _cursorIndexOfCurrentTask = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTask");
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
              final int _cursorIndexOfCmpUsersList = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpUsersList");
              // Assigned exactly once on either branch, so every path returns a value.
              final TaskReportT _result;
              // The query has no LIMIT, so every matching row may be read. Only the first row is
              // mapped, and because of the DESC ordering that is the row with the largest
              // lastUpdateTime. When no row matches, observers receive null rather than an empty
              // object.
              if (_cursor.moveToFirst()) {
                _result = new TaskReportT();
                // getInt on a NULL column yields 0. Count, isReport, fileType, isRead,
                // currentTask, every and isGrpTask therefore read NULL as 0 and cannot tell the
                // two apart.
                _result.setCount(_cursor.getInt(_cursorIndexOfCount));
                // The _id, isComp, taskType and fromId fields are checked with isNull first. This
                // keeps NULL distinct from 0 by storing a null Integer.
                final Integer _tmp = _cursor.isNull(_cursorIndexOf_id) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOf_id));
                _result.set_id(_tmp);
                _result.setTaskId(
                  _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(
                    _cursorIndexOfTaskId
                  )
                );
                _result.setParentId(
                  _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(
                    _cursorIndexOfParentId
                  )
                );
                _result.setIsReport(_cursor.getInt(_cursorIndexOfIsReport));
                // The converter is handed null whenever the column is NULL. Whatever it returns
                // for null is what the entity gets, so list fields may be null rather than empty.
                _result.setUsers(
                  StringListConverter.toStringList(
                    _cursor.isNull(_cursorIndexOfUsers) ? null : _cursor.getString(
                      _cursorIndexOfUsers
                    )
                  )
                );
                _result.setCreatedBy(
                  _cursor.isNull(_cursorIndexOfCreatedBy) ? null : _cursor.getString(
                    _cursorIndexOfCreatedBy
                  )
                );
                _result.setModifiedBy(
                  _cursor.isNull(_cursorIndexOfModifiedBy) ? null : _cursor.getString(
                    _cursorIndexOfModifiedBy
                  )
                );
                // createdDate and lastUpdateTime are read with getLong without a null check, so a
                // NULL stored there becomes 0.
                _result.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
                _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                // serverLatestTime is stored as text and parsed by DateConverters. A NULL column
                // passes null into the converter instead of skipping it.
                _result.setServerLatestTime(
                  DateConverters.stringToDate(
                    _cursor.isNull(_cursorIndexOfServerLatestTime) ? null : _cursor.getString(
                      _cursorIndexOfServerLatestTime
                    )
                  )
                );
                final Integer _tmp_1;
                _tmp_1 = _cursor.isNull(_cursorIndexOfIsComp) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsComp));
                _result.setIsComp(_tmp_1);
                final Integer _tmp_2;
                _tmp_2 = _cursor.isNull(_cursorIndexOfTaskType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTaskType));
                _result.setTaskType(_tmp_2);
                final Integer _tmp_3;
                _tmp_3 = _cursor.isNull(_cursorIndexOfFromId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFromId));
                _result.setFromId(_tmp_3);
                _result.setTitle(
                  _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(
                    _cursorIndexOfTitle
                  )
                );
                _result.setNote(
                  _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(
                    _cursorIndexOfNote
                  )
                );
                _result.setOwnerId(
                  _cursor.isNull(_cursorIndexOfOwnerId) ? null : _cursor.getString(
                    _cursorIndexOfOwnerId
                  )
                );
                _result.setProjectId(
                  _cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(
                    _cursorIndexOfProjectId
                  )
                );
                _result.setStatus(
                  _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(
                    _cursorIndexOfStatus
                  )
                );
                _result.setDueDate(
                  _cursor.isNull(_cursorIndexOfDueDate) ? null : _cursor.getString(
                    _cursorIndexOfDueDate
                  )
                );
                _result.setReminderDate(
                  _cursor.isNull(_cursorIndexOfReminderDate) ? null : _cursor.getString(
                    _cursorIndexOfReminderDate
                  )
                );
                // isOverdue is read as a string, not an integer flag. Comparisons on it must use
                // the stored text form.
                _result.setIsOverdue(
                  _cursor.isNull(_cursorIndexOfIsOverdue) ? null : _cursor.getString(
                    _cursorIndexOfIsOverdue
                  )
                );
                _result.setCreatedName(
                  _cursor.isNull(_cursorIndexOfCreatedName) ? null : _cursor.getString(
                    _cursorIndexOfCreatedName
                  )
                );
                _result.setModifiedName(
                  _cursor.isNull(_cursorIndexOfModifiedName) ? null : _cursor.getString(
                    _cursorIndexOfModifiedName
                  )
                );
                _result.setNewUsers(
                  StringListConverter.toStringList(
                    _cursor.isNull(_cursorIndexOfNewUsers) ? null : _cursor.getString(
                      _cursorIndexOfNewUsers
                    )
                  )
                );
                _result.setRemoteFile(
                  _cursor.isNull(_cursorIndexOfRemoteFile) ? null : _cursor.getString(
                    _cursorIndexOfRemoteFile
                  )
                );
                _result.setLocalFile(
                  _cursor.isNull(_cursorIndexOfLocalFile) ? null : _cursor.getString(
                    _cursorIndexOfLocalFile
                  )
                );
                _result.setFileName(
                  _cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(
                    _cursorIndexOfFileName
                  )
                );
                _result.setMssg(
                  _cursor.isNull(_cursorIndexOfMssg) ? null : _cursor.getString(
                    _cursorIndexOfMssg
                  )
                );
                _result.setFileType(_cursor.getInt(_cursorIndexOfFileType));
                _result.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
                _result.setLabelId(
                  _cursor.isNull(_cursorIndexOfLabelId) ? null : _cursor.getString(
                    _cursorIndexOfLabelId
                  )
                );
                _result.setLabelName(
                  _cursor.isNull(_cursorIndexOfLabelName) ? null : _cursor.getString(
                    _cursorIndexOfLabelName
                  )
                );
                _result.setTaskCatgId(
                  _cursor.isNull(_cursorIndexOfTaskCatgId) ? null : _cursor.getString(
                    _cursorIndexOfTaskCatgId
                  )
                );
                _result.setTskStageId(
                  _cursor.isNull(_cursorIndexOfTskStageId) ? null : _cursor.getString(
                    _cursorIndexOfTskStageId
                  )
                );
                _result.setCurrentTask(_cursor.getInt(_cursorIndexOfCurrentTask));
                _result.setEstHours(
                  _cursor.isNull(_cursorIndexOfEstHours) ? null : _cursor.getString(
                    _cursorIndexOfEstHours
                  )
                );
                // estDate goes through the list converter like the user lists, so it holds a list
                // of strings rather than a single date.
                _result.setEstDate(
                  StringListConverter.toStringList(
                    _cursor.isNull(_cursorIndexOfEstDate) ? null : _cursor.getString(
                      _cursorIndexOfEstDate
                    )
                  )
                );
                _result.setToUsers(
                  StringListConverter.toStringList(
                    _cursor.isNull(_cursorIndexOfToUsers) ? null : _cursor.getString(
                      _cursorIndexOfToUsers
                    )
                  )
                );
                _result.setCcUsers(
                  StringListConverter.toStringList(
                    _cursor.isNull(_cursorIndexOfCcUsers) ? null : _cursor.getString(
                      _cursorIndexOfCcUsers
                    )
                  )
                );
                _result.setStartDate(
                  _cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(
                    _cursorIndexOfStartDate
                  )
                );
                _result.setEndDate(
                  _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(
                    _cursorIndexOfEndDate
                  )
                );
                _result.setTaskStartTime(
                  _cursor.isNull(_cursorIndexOfTaskStartTime) ? null : _cursor.getString(
                    _cursorIndexOfTaskStartTime
                  )
                );
                _result.setTaskEndTime(
                  _cursor.isNull(_cursorIndexOfTaskEndTime) ? null : _cursor.getString(
                    _cursorIndexOfTaskEndTime
                  )
                );
                _result.setRecTypeId(
                  _cursor.isNull(_cursorIndexOfRecTypeId) ? null : _cursor.getString(
                    _cursorIndexOfRecTypeId
                  )
                );
                _result.setEveryTypeId(
                  _cursor.isNull(_cursorIndexOfEveryTypeId) ? null : _cursor.getString(
                    _cursorIndexOfEveryTypeId
                  )
                );
                _result.setEvery(_cursor.getInt(_cursorIndexOfEvery));
                _result.setDatesList(
                  StringListConverter.toStringList(
                    _cursor.isNull(_cursorIndexOfDatesList) ? null : _cursor.getString(
                      _cursorIndexOfDatesList
                    )
                  )
                );
                _result.setWeeksList(
                  StringListConverter.toStringList(
                    _cursor.isNull(_cursorIndexOfWeeksList) ? null : _cursor.getString(
                      _cursorIndexOfWeeksList
                    )
                  )
                );
                _result.setIsGrpTask(_cursor.getInt(_cursorIndexOfIsGrpTask));
                _result.setCmpUsersList(
                  StringListConverter.toStringList(
                    _cursor.isNull(_cursorIndexOfCmpUsersList) ? null : _cursor.getString(
                      _cursorIndexOfCmpUsersList
                    )
                  )
                );
              } else {
                _result = null;
              }
              return _result;
            } finally {
              // The cursor is closed in finally, so it is released even when a column lookup
              // throws.
              _cursor.close();
            }
          }

          @Override
          public void finalize() {
            // The statement is released only when this callable is finalized, not after each
            // query, because the same bound statement is run again every time the table changes.
            // Releasing it earlier would leave later re-queries with a statement that has been
            // returned to the pool.
            _statement.release();
          }
        });
    }
}
