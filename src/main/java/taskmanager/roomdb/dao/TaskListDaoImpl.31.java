package taskmanager.roomdb.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

// Room implementation of the task DAO.
public final class TaskListDaoImpl implements TaskDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

  public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

  public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

  public final SharedSQLiteStatement __preparedStmtOfClearTasks;

  @Override
  public DataSource.Factory<Integer, TaskLabelT> getOwnerLabels() {
    // The query holds no bind parameters, so it is acquired with zero arguments; ownerId and
    // status are fixed to 1 here, and rows are ordered by title so paging offsets stay stable
    // between pages.
    final String _sql = "SELECT *  FROM task_label WHERE ownerId =1 AND status =1 ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, TaskLabelT>() {
      @Override
      public LimitOffsetDataSource<TaskLabelT> create() {
        // Rows are loaded with LIMIT/OFFSET over this query; the "task_label" table name is what
        // invalidation tracks, so any write to that table makes the data source reload.
        return new LimitOffsetDataSource<TaskLabelT>(TaskListDaoImpl.getDatabase(TaskListDaoImpl.this), _statement, false, true, "task_label") {
          @Override
          public List<TaskLabelT> convertRows(Cursor cursor) {
            // Column indexes are resolved once per page rather than per row; a missing column
            // throws instead of silently reading the wrong field.
            final int _cursorIndexOfU_id = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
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
            // Sized from the cursor so a page of N rows needs no list growth; an empty page
            // returns an empty list, never null.
            final List<TaskLabelT> _result = new ArrayList<TaskLabelT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TaskLabelT _item;
              _item = new TaskLabelT();
              final Integer _tmp;
              // _id is read as a nullable Integer, so a NULL in the column reaches the entity as
              // null rather than 0.
              if (cursor.isNull(_cursorIndexOfU_id)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfU_id);
              }
              _item.set_id(_tmp);
              final String _tmpLabelId;
              if (cursor.isNull(_cursorIndexOfLabelId)) {
                _tmpLabelId = null;
              } else {
                _tmpLabelId = cursor.getString(_cursorIndexOfLabelId);
              }
              _item.setLabelId(_tmpLabelId);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUsers);
              }
              // The users column is stored as one string and expanded by StringListConverter; a
              // NULL column is passed through to the converter as null.
              _item.setUsers(StringListConverter.toStringList(_tmp_1));
              final int _tmpAppType;
              // appType, isSync, createdDate and lastUpdateTime are read without a null check, so
              // a NULL in these columns arrives as 0.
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
              // status is read back as a string even though the query compares it with the number
              // 1; SQLite column affinity decides whether those rows match.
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
              final long _tmpCreatedDate;
              _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
              _item.setCreatedDate(_tmpCreatedDate);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // serverLatestTime is stored as text and parsed by DateConverters; a NULL column is
              // passed to the converter as null.
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_2));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public int deleteAllReports() {
    // Blocking calls are not allowed inside a suspending Room transaction, so this fails fast
    // instead of deadlocking.
    __db.assertNotSuspendingTransaction();
    // The shared prepared statement is reused across calls and must be released in the finally
    // block, or later callers cannot acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTasks.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction without setTransactionSuccessful rolls back the delete, so an
      // exception leaves every row in place.
      __db.endTransaction();
      __preparedStmtOfClearTasks.release(_stmt);
    }
  }
}
