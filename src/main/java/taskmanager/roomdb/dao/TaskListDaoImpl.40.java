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

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

public final class TaskListDaoImpl implements TaskDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;
    public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;
    public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

          @Override
          public DataSource.Factory<Integer, TaskListT> getCompletedOwnedTaskLists(
              final String userId) {
            // Only rows that are completed (isComp = 1) with status 1 and taskType 0 or 1 are
            // returned, and only if the given user created them or count exceeds 1, so a list can
            // appear for a user who did not create it. The LIMIT 100 caps the whole result, not
            // one page, so paging never loads more than the 100 most recently updated rows.
            final String _sql = "SELECT * FROM task_list WHERE (createdBy =? OR count > 1) AND (taskType =0 OR taskType = 1) AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100";
            // The query is acquired with exactly one bind slot, matching the single "?" in the
            // SQL; adding a placeholder to the SQL without raising this count would leave the new
            // argument unbound.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            // A null userId binds SQL NULL, and "createdBy = NULL" is never true in SQLite, so
            // with no user only rows whose count is above 1 are returned.
            if (userId == null) {
              _statement.bindNull(_argIndex);
            } else {
              _statement.bindString(_argIndex, userId);
            }
            // The statement is bound once here and shared by every data source this factory
            // creates, so each invalidation reuses the same userId rather than reading a new one.
            return new DataSource.Factory<Integer, TaskListT>() {
              @Override
              public LimitOffsetDataSource<TaskListT> create() {
                // The "task_list" table name makes this source observe that table; any write to it
                // invalidates the current source and the pager calls create() again for fresh
                // rows.
                return new LimitOffsetDataSource<TaskListT>(TaskListDaoImpl.accessDatabase(TaskListDaoImpl.this), _statement, false, true, "task_list") {
                  @Override
                  public List<TaskListT> convertRows(Cursor _cursor) {
                    // Column indexes are looked up by name once per page rather than per row;
                    // getColumnIndexOrThrow fails fast if the table schema loses a column that
                    // TaskListT still maps.
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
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
                    // The list is sized to the cursor's row count, which for a page is at most the
                    // page size and never more than the query's 100-row cap.
                    final List<TaskListT> _result = new ArrayList<TaskListT>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                      final TaskListT _item;
                      _item = new TaskListT();
                      // count, isReport, chatCount, isSync and the other int columns are read with
                      // getInt and no null check, so a NULL in the database comes back as 0 rather
                      // than null.
                      final int _tmpCount;
                      _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                      _item.setCount(_tmpCount);
                      // _id, isComp, taskType and fromId are boxed Integer fields, so their NULLs
                      // are kept as null instead of turning into 0 like the primitive columns.
                      final Integer _tmp_id;
                      if (_cursor.isNull(_cursorIndexOf_id)) {
                        _tmp_id = null;
                      } else {
                        _tmp_id = _cursor.getInt(_cursorIndexOf_id);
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
                      _tmpIsReport = _cursor.getInt(_cursorIndexOfIsReport);
                      _item.setIsReport(_tmpIsReport);
                      final int _tmpChatCount;
                      _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
                      _item.setChatCount(_tmpChatCount);
                      final int _tmpIsSync;
                      _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
                      _item.setIsSync(_tmpIsSync);
                      // List columns are stored as a single string and turned back into a List by
                      // StringListConverter; a NULL column hands null to the converter, and
                      // whatever it returns is what the entity receives.
                      final List<String> _tmpUsers;
                      final String _tmp_1;
                      if (_cursor.isNull(_cursorIndexOfUsers)) {
                        _tmp_1 = null;
                      } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfUsers);
                      }
                      _tmpUsers = StringListConverter.toStringList(_tmp_1);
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
                      // createdDate and lastUpdateTime are primitive longs read with no null
                      // check, so a NULL timestamp becomes 0; lastUpdateTime also drives the DESC
                      // ordering of the query.
                      final long _tmpCreatedDate;
                      _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                      _item.setCreatedDate(_tmpCreatedDate);
                      final long _tmpLastUpdateTime;
                      _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                      _item.setLastUpdateTime(_tmpLastUpdateTime);
                      // serverLatestTime is stored as text and parsed by DateConverters, so its
                      // stored format must match what that converter writes and reads.
                      final Date _tmpServerLatestTime;
                      final String _tmp_2;
                      if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                        _tmp_2 = null;
                      } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfServerLatestTime);
                      }
                      _tmpServerLatestTime = DateConverters.stringToDate(_tmp_2);
                      _item.setServerLatestTime(_tmpServerLatestTime);
                      final String _tmpIsOverdue;
                      if (_cursor.isNull(_cursorIndexOfIsOverdue)) {
                        _tmpIsOverdue = null;
                      } else {
                        _tmpIsOverdue = _cursor.getString(_cursorIndexOfIsOverdue);
                      }
                      _item.setIsOverdue(_tmpIsOverdue);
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
                      // status is mapped as a String even though the query filters on status = 1;
                      // SQLite compares by type affinity, so the filter still works on numeric
                      // text.
                      final String _tmpStatus;
                      if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                      } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                      }
                      _item.setStatus(_tmpStatus);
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
                      final String _tmp_3;
                      if (_cursor.isNull(_cursorIndexOfNewUsers)) {
                        _tmp_3 = null;
                      } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfNewUsers);
                      }
                      _tmpNewUsers = StringListConverter.toStringList(_tmp_3);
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
                      // isSelected is stored as an integer; any nonzero value maps to true and 0
                      // or NULL maps to false.
                      final boolean _tmpIsSelected;
                      final int _tmp_4;
                      _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
                      _tmpIsSelected = _tmp_4 != 0;
                      _item.setSelected(_tmpIsSelected);
                      final int _tmpCurrentTask;
                      _tmpCurrentTask = _cursor.getInt(_cursorIndexOfCurrentTask);
                      _item.setCurrentTask(_tmpCurrentTask);
                      final List<String> _tmpCmpUsersList;
                      final String _tmp_5;
                      if (_cursor.isNull(_cursorIndexOfCmpUsersList)) {
                        _tmp_5 = null;
                      } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfCmpUsersList);
                      }
                      _tmpCmpUsersList = StringListConverter.toStringList(_tmp_5);
                      _item.setCmpUsersList(_tmpCmpUsersList);
                      final String _tmpEstHours;
                      if (_cursor.isNull(_cursorIndexOfEstHours)) {
                        _tmpEstHours = null;
                      } else {
                        _tmpEstHours = _cursor.getString(_cursorIndexOfEstHours);
                      }
                      _item.setEstHours(_tmpEstHours);
                      // estDate is a list of strings, not a single date, and goes through the same
                      // list converter as the user columns.
                      final List<String> _tmpEstDate;
                      final String _tmp_6;
                      if (_cursor.isNull(_cursorIndexOfEstDate)) {
                        _tmp_6 = null;
                      } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfEstDate);
                      }
                      _tmpEstDate = StringListConverter.toStringList(_tmp_6);
                      _item.setEstDate(_tmpEstDate);
                      final List<String> _tmpToUsers;
                      final String _tmp_7;
                      if (_cursor.isNull(_cursorIndexOfToUsers)) {
                        _tmp_7 = null;
                      } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfToUsers);
                      }
                      _tmpToUsers = StringListConverter.toStringList(_tmp_7);
                      _item.setToUsers(_tmpToUsers);
                      final List<String> _tmpCcUsers;
                      final String _tmp_8;
                      if (_cursor.isNull(_cursorIndexOfCcUsers)) {
                        _tmp_8 = null;
                      } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfCcUsers);
                      }
                      _tmpCcUsers = StringListConverter.toStringList(_tmp_8);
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
                      final int _tmpEvery;
                      _tmpEvery = _cursor.getInt(_cursorIndexOfEvery);
                      _item.setEvery(_tmpEvery);
                      final List<String> _tmpDatesList;
                      final String _tmp_9;
                      if (_cursor.isNull(_cursorIndexOfDatesList)) {
                        _tmp_9 = null;
                      } else {
                        _tmp_9 = _cursor.getString(_cursorIndexOfDatesList);
                      }
                      _tmpDatesList = StringListConverter.toStringList(_tmp_9);
                      _item.setDatesList(_tmpDatesList);
                      final List<String> _tmpWeeksList;
                      final String _tmp_10;
                      if (_cursor.isNull(_cursorIndexOfWeeksList)) {
                        _tmp_10 = null;
                      } else {
                        _tmp_10 = _cursor.getString(_cursorIndexOfWeeksList);
                      }
                      _tmpWeeksList = StringListConverter.toStringList(_tmp_10);
                      _item.setWeeksList(_tmpWeeksList);
                      final int _tmpIsGrpTask;
                      _tmpIsGrpTask = _cursor.getInt(_cursorIndexOfIsGrpTask);
                      _item.setIsGrpTask(_tmpIsGrpTask);
                      final int _tmpOwnerUserId;
                      _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
                      _item.setOwnerUserId(_tmpOwnerUserId);
                      // Each row becomes a new TaskListT, so entities in the returned list are not
                      // shared with earlier pages or earlier loads.
                      _result.add(_item);
                    }
                    return _result;
                  }
                };
              }
            };
          }

          /**
           * Updates the stored row matching the label's primary key inside a single transaction;
           * if no row matches, nothing is written and no error is raised.
           */
          @Override
          public void updateLabel(final TaskLabelT label) {
            // Blocking calls like this one must not run inside a suspending transaction, and this
            // check fails at once rather than risking a deadlock on the connection.
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
              // If the handler throws, the transaction is never marked successful, so
              // endTransaction in the finally block rolls the write back.
              __updateAdapterOfTaskLabelT.handle(label);
              __db.setTransactionSuccessful();
            } finally {
              // endTransaction always runs, so the transaction is ended and the connection
              // released even when the update fails, and a later transaction on this database is
              // not blocked.
              __db.endTransaction();
            }
          }
        }
