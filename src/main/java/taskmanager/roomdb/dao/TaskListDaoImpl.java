package taskmanager.roomdb.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

/**
 * The warnings are suppressed for the whole class, so unchecked or deprecated uses added later
 * will not be reported here either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskListDaoImpl implements TaskDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TaskListT> __insertionAdapterOfTaskListT;

  public final EntityInsertionAdapter<TaskReportT> __insertionAdapterOfTaskReportT;

  public final EntityInsertionAdapter<TaskLabelT> __insertionAdapterOfTaskLabelT;

  public final EntityDeletionOrUpdateAdapter<TaskListT> __updateAdapterOfTaskListT;

  public final EntityDeletionOrUpdateAdapter<TaskLabelT> __updateAdapterOfTaskLabelT;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public final SharedSQLiteStatement __preparedStmtOfClearTasks;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public final SharedSQLiteStatement __preparedStmtOfDeleteLabel;

  // Every adapter and statement is built on the one RoomDatabase passed in, so each runs on that
  // database's connection and within its transactions.
  public TaskListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter pairs the SQL from createQuery() with bind(). Room calls bind once per
    // entity and reuses the compiled statement for each one.
    this.__insertionAdapterOfTaskListT = new EntityInsertionAdapter<TaskListT>(__db) {
      @Override
      public String createQuery() {
        // Each placeholder is filled by position in bind() below, so this column list and the bind
        // indexes must change together. OR REPLACE means a row that collides on a unique or
        // primary key is deleted and the new row inserted in its place, so columns the caller
        // leaves unset are not kept from the old row.
        return "INSERT OR REPLACE INTO `task_list` (`count`,`_id`,`taskId`,`parentId`,`parentLeadId`,`isReport`,`chatCount`,`isSync`,`users`,`createdBy`,`modifiedBy`,`createdDate`,`lastUpdateTime`,`serverLatestTime`,`isOverdue`,`isComp`,`taskType`,`fromId`,`title`,`note`,`ownerId`,`projectId`,`status`,`dueDate`,`reminderDate`,`createdName`,`modifiedName`,`newUsers`,`remoteFile`,`localFile`,`fileName`,`mssg`,`fileType`,`isRead`,`labelId`,`labelName`,`taskCatgId`,`tskStageId`,`isSelected`,`currentTask`,`cmpUsersList`,`estHours`,`estDate`,`toUsers`,`ccUsers`,`startDate`,`endDate`,`taskStartTime`,`taskEndTime`,`recTypeId`,`everyTypeId`,`every`,`datesList`,`weeksList`,`isGrpTask`,`ownerUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskListT value) {
        stmt.bindLong(1, value.getCount());
        // A null _id is written as SQL NULL rather than 0. Primitive-style fields such as count
        // are bound with no null branch.
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.get_id());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        if (value.getParentLeadId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentLeadId());
        }
        stmt.bindLong(6, value.getIsReport());
        stmt.bindLong(7, value.getChatCount());
        stmt.bindLong(8, value.getIsSync());
        // List fields go through StringListConverter into one TEXT column. When the converter
        // returns null, the column is stored as NULL, so a null list and an empty list can read
        // back differently, depending on the converter.
        String _tmp;
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifiedBy());
        }
        stmt.bindLong(12, value.getCreatedDate());
        stmt.bindLong(13, value.getLastUpdateTime());
        final String _tmp_1;
        // serverLatestTime is stored as the string from DateConverters, not as a long like
        // createdDate and lastUpdateTime. Queries that compare these columns must allow for the
        // two forms.
        _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // isOverdue is bound as a string, while isComp, taskType and fromId, bound just after it,
        // are bound as numbers.
        if (value.getIsOverdue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIsOverdue());
        }
        if (value.getIsComp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIsComp());
        }
        if (value.getTaskType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTaskType());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getFromId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNote());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOwnerId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProjectId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatus());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDueDate());
        }
        if (value.getReminderDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getReminderDate());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedName());
        }
        if (value.getModifiedName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getModifiedName());
        }
        String _tmp_2;
        _tmp_2 = StringListConverter.fromStringList(value.getNewUsers());
        if (_tmp_2 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_2);
        }
        if (value.getRemoteFile() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRemoteFile());
        }
        if (value.getLocalFile() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLocalFile());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFileName());
        }
        if (value.getMssg() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMssg());
        }
        // fileType and isRead are bound directly, so they are never stored as NULL.
        stmt.bindLong(33, value.getFileType());
        stmt.bindLong(34, value.getIsRead());
        if (value.getLabelId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLabelId());
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLabelName());
        }
        if (value.getTaskCatgId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTaskCatgId());
        }
        if (value.getTskStageId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTskStageId());
        }
        // SQLite has no boolean type. true is stored as 1 and false as 0.
        final int _tmp_3;
        // The value is derived from isSelected(), so position 39 is always 0 or 1 and never NULL.
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(39, _tmp_3);
        stmt.bindLong(40, value.getCurrentTask());
        String _tmp_4;
        _tmp_4 = StringListConverter.fromStringList(value.getCmpUsersList());
        if (_tmp_4 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_4);
        }
        if (value.getEstHours() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEstHours());
        }
        String _tmp_5;
        _tmp_5 = StringListConverter.fromStringList(value.getEstDate());
        if (_tmp_5 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_5);
        }
        String _tmp_6;
        _tmp_6 = StringListConverter.fromStringList(value.getToUsers());
        if (_tmp_6 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_6);
        }
        String _tmp_7;
        _tmp_7 = StringListConverter.fromStringList(value.getCcUsers());
        if (_tmp_7 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_7);
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEndDate());
        }
        if (value.getTaskStartTime() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTaskStartTime());
        }
        if (value.getTaskEndTime() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTaskEndTime());
        }
        if (value.getRecTypeId() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRecTypeId());
        }
        if (value.getEveryTypeId() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getEveryTypeId());
        }
        // every is bound as a number with no null branch, unlike recTypeId and everyTypeId, which
        // are strings and can be NULL.
        stmt.bindLong(52, value.getEvery());
        String _tmp_8;
        _tmp_8 = StringListConverter.fromStringList(value.getDatesList());
        if (_tmp_8 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_8);
        }
        String _tmp_9;
        _tmp_9 = StringListConverter.fromStringList(value.getWeeksList());
        if (_tmp_9 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, _tmp_9);
        }
        stmt.bindLong(55, value.getIsGrpTask());
        // Position 56 must be the last bind, matching the 56 placeholders. Adding a column means
        // adding both a placeholder and a bind here.
        stmt.bindLong(56, value.getOwnerUserId());
      }
    };
    // task_report has its own insert adapter. It shares field names with task_list but uses a
    // separate column layout.
    this.__insertionAdapterOfTaskReportT = new EntityInsertionAdapter<TaskReportT>(__db) {
      @Override
      public String createQuery() {
        // The column order here is not the task_list order. isOverdue sits at 22 and cmpUsersList
        // is last at 51, and there is no parentLeadId, chatCount, isSync, isSelected or
        // ownerUserId. Bind code cannot be copied between the two adapters without renumbering.
        return "INSERT OR REPLACE INTO `task_report` (`count`,`_id`,`taskId`,`parentId`,`isReport`,`users`,`createdBy`,`modifiedBy`,`createdDate`,`lastUpdateTime`,`serverLatestTime`,`isComp`,`taskType`,`fromId`,`title`,`note`,`ownerId`,`projectId`,`status`,`dueDate`,`reminderDate`,`isOverdue`,`createdName`,`modifiedName`,`newUsers`,`remoteFile`,`localFile`,`fileName`,`mssg`,`fileType`,`isRead`,`labelId`,`labelName`,`taskCatgId`,`tskStageId`,`currentTask`,`estHours`,`estDate`,`toUsers`,`ccUsers`,`startDate`,`endDate`,`taskStartTime`,`taskEndTime`,`recTypeId`,`everyTypeId`,`every`,`datesList`,`weeksList`,`isGrpTask`,`cmpUsersList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskReportT value) {
        // Indexes here follow the task_report column list above, not the task_list numbering.
        stmt.bindLong(1, value.getCount());
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.get_id());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        // isReport is bound at 5 in this table, but at 6 in task_list.
        stmt.bindLong(5, value.getIsReport());
        String _tmp;
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModifiedBy());
        }
        stmt.bindLong(9, value.getCreatedDate());
        stmt.bindLong(10, value.getLastUpdateTime());
        final String _tmp_1;
        _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getIsComp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIsComp());
        }
        if (value.getTaskType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTaskType());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getFromId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNote());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOwnerId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProjectId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStatus());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDueDate());
        }
        if (value.getReminderDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReminderDate());
        }
        // isOverdue is a text column here too, bound as a string at position 22.
        if (value.getIsOverdue() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsOverdue());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCreatedName());
        }
        if (value.getModifiedName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getModifiedName());
        }
        String _tmp_2;
        _tmp_2 = StringListConverter.fromStringList(value.getNewUsers());
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_2);
        }
        if (value.getRemoteFile() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRemoteFile());
        }
        if (value.getLocalFile() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLocalFile());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFileName());
        }
        if (value.getMssg() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMssg());
        }
        stmt.bindLong(30, value.getFileType());
        stmt.bindLong(31, value.getIsRead());
        if (value.getLabelId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLabelId());
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLabelName());
        }
        if (value.getTaskCatgId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTaskCatgId());
        }
        if (value.getTskStageId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTskStageId());
        }
        stmt.bindLong(36, value.getCurrentTask());
        if (value.getEstHours() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getEstHours());
        }
        String _tmp_3;
        _tmp_3 = StringListConverter.fromStringList(value.getEstDate());
        if (_tmp_3 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_3);
        }
        String _tmp_4;
        _tmp_4 = StringListConverter.fromStringList(value.getToUsers());
        if (_tmp_4 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_4);
        }
        String _tmp_5;
        _tmp_5 = StringListConverter.fromStringList(value.getCcUsers());
        if (_tmp_5 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_5);
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEndDate());
        }
        if (value.getTaskStartTime() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getTaskStartTime());
        }
        if (value.getTaskEndTime() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTaskEndTime());
        }
        if (value.getRecTypeId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRecTypeId());
        }
        if (value.getEveryTypeId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getEveryTypeId());
        }
        stmt.bindLong(47, value.getEvery());
        String _tmp_6;
        _tmp_6 = StringListConverter.fromStringList(value.getDatesList());
        if (_tmp_6 == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, _tmp_6);
        }
        String _tmp_7;
        _tmp_7 = StringListConverter.fromStringList(value.getWeeksList());
        if (_tmp_7 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_7);
        }
        stmt.bindLong(50, value.getIsGrpTask());
        String _tmp_8;
        // cmpUsersList is the final placeholder, 51, in this statement.
        _tmp_8 = StringListConverter.fromStringList(value.getCmpUsersList());
        if (_tmp_8 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_8);
        }
      }
    };
    // Labels are replaced whole on conflict, just as tasks are.
    this.__insertionAdapterOfTaskLabelT = new EntityInsertionAdapter<TaskLabelT>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders bound by position. _id comes first here, unlike task_list, where
        // count is first.
        return "INSERT OR REPLACE INTO `task_label` (`_id`,`labelId`,`users`,`appType`,`isSync`,`title`,`createdBy`,`createdName`,`ownerId`,`projectId`,`status`,`number`,`createdDate`,`lastUpdateTime`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLabelT value) {
        // This bind order follows the task_label column list. It is reused unchanged as positions
        // 1 to 15 of the label update below.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getLabelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelId());
        }
        String _tmp;
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // appType and isSync are bound without null checks, so they always get a numeric value.
        stmt.bindLong(4, value.getAppType());
        stmt.bindLong(5, value.getIsSync());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedName());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProjectId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNumber());
        }
        stmt.bindLong(13, value.getCreatedDate());
        stmt.bindLong(14, value.getLastUpdateTime());
        final String _tmp_1;
        _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
      }
    };
    // Deletion by taskId only. The other fields of the entity are ignored, and a null taskId
    // deletes nothing because NULL never equals NULL in SQL.
    new EntityDeletionOrUpdateAdapter<TaskListT>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `task_list` WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskListT value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
      }
    };
    // Deletion keyed on labelId alone. A null labelId matches no rows.
    new EntityDeletionOrUpdateAdapter<TaskLabelT>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `task_label` WHERE `labelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLabelT value) {
        if (value.getLabelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabelId());
        }
      }
    };
    // Matches rows by taskId and overwrites all 56 columns from the entity. OR REPLACE lets the
    // update delete any other row that would then break a unique constraint, instead of aborting
    // the statement.
    this.__updateAdapterOfTaskListT = new EntityDeletionOrUpdateAdapter<TaskListT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `task_list` SET `count` = ?,`_id` = ?,`taskId` = ?,`parentId` = ?,`parentLeadId` = ?,`isReport` = ?,`chatCount` = ?,`isSync` = ?,`users` = ?,`createdBy` = ?,`modifiedBy` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ?,`isOverdue` = ?,`isComp` = ?,`taskType` = ?,`fromId` = ?,`title` = ?,`note` = ?,`ownerId` = ?,`projectId` = ?,`status` = ?,`dueDate` = ?,`reminderDate` = ?,`createdName` = ?,`modifiedName` = ?,`newUsers` = ?,`remoteFile` = ?,`localFile` = ?,`fileName` = ?,`mssg` = ?,`fileType` = ?,`isRead` = ?,`labelId` = ?,`labelName` = ?,`taskCatgId` = ?,`tskStageId` = ?,`isSelected` = ?,`currentTask` = ?,`cmpUsersList` = ?,`estHours` = ?,`estDate` = ?,`toUsers` = ?,`ccUsers` = ?,`startDate` = ?,`endDate` = ?,`taskStartTime` = ?,`taskEndTime` = ?,`recTypeId` = ?,`everyTypeId` = ?,`every` = ?,`datesList` = ?,`weeksList` = ?,`isGrpTask` = ?,`ownerUserId` = ? WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskListT value) {
        // Positions 1 to 56 repeat the insert binding exactly. Position 57 is the WHERE key, so
        // any change to the insert binding must be mirrored here.
        stmt.bindLong(1, value.getCount());
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.get_id());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        if (value.getParentLeadId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentLeadId());
        }
        stmt.bindLong(6, value.getIsReport());
        stmt.bindLong(7, value.getChatCount());
        stmt.bindLong(8, value.getIsSync());
        String _tmp;
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifiedBy());
        }
        stmt.bindLong(12, value.getCreatedDate());
        stmt.bindLong(13, value.getLastUpdateTime());
        final String _tmp_1;
        _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        if (value.getIsOverdue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIsOverdue());
        }
        if (value.getIsComp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getIsComp());
        }
        if (value.getTaskType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTaskType());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getFromId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTitle());
        }
        if (value.getNote() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNote());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOwnerId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProjectId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatus());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDueDate());
        }
        if (value.getReminderDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getReminderDate());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatedName());
        }
        if (value.getModifiedName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getModifiedName());
        }
        String _tmp_2;
        _tmp_2 = StringListConverter.fromStringList(value.getNewUsers());
        if (_tmp_2 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_2);
        }
        if (value.getRemoteFile() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRemoteFile());
        }
        if (value.getLocalFile() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLocalFile());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFileName());
        }
        if (value.getMssg() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMssg());
        }
        stmt.bindLong(33, value.getFileType());
        stmt.bindLong(34, value.getIsRead());
        if (value.getLabelId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLabelId());
        }
        if (value.getLabelName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getLabelName());
        }
        if (value.getTaskCatgId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTaskCatgId());
        }
        if (value.getTskStageId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getTskStageId());
        }
        // The same 1/0 mapping as on insert, so an updated row stores isSelected the same way as
        // an inserted one.
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(39, _tmp_3);
        stmt.bindLong(40, value.getCurrentTask());
        String _tmp_4;
        _tmp_4 = StringListConverter.fromStringList(value.getCmpUsersList());
        if (_tmp_4 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_4);
        }
        if (value.getEstHours() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEstHours());
        }
        String _tmp_5;
        _tmp_5 = StringListConverter.fromStringList(value.getEstDate());
        if (_tmp_5 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_5);
        }
        String _tmp_6;
        _tmp_6 = StringListConverter.fromStringList(value.getToUsers());
        if (_tmp_6 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_6);
        }
        String _tmp_7;
        _tmp_7 = StringListConverter.fromStringList(value.getCcUsers());
        if (_tmp_7 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_7);
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEndDate());
        }
        if (value.getTaskStartTime() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTaskStartTime());
        }
        if (value.getTaskEndTime() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTaskEndTime());
        }
        if (value.getRecTypeId() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRecTypeId());
        }
        if (value.getEveryTypeId() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getEveryTypeId());
        }
        stmt.bindLong(52, value.getEvery());
        String _tmp_8;
        _tmp_8 = StringListConverter.fromStringList(value.getDatesList());
        if (_tmp_8 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp_8);
        }
        String _tmp_9;
        _tmp_9 = StringListConverter.fromStringList(value.getWeeksList());
        if (_tmp_9 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, _tmp_9);
        }
        stmt.bindLong(55, value.getIsGrpTask());
        // The last SET value. The next bind fills the WHERE clause.
        stmt.bindLong(56, value.getOwnerUserId());
        // The WHERE value is the entity's own taskId, the same one bound to position 3. The row is
        // found by the taskId the object carries now, so an object whose taskId was changed
        // updates nothing. A null taskId gives "taskId = NULL", which in SQL matches no row.
        if (value.getTaskId() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getTaskId());
        }
      }
    };
    // Same pattern as the task_list update: every column is rewritten, and the row is chosen by
    // labelId.
    this.__updateAdapterOfTaskLabelT = new EntityDeletionOrUpdateAdapter<TaskLabelT>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `task_label` SET `_id` = ?,`labelId` = ?,`users` = ?,`appType` = ?,`isSync` = ?,`title` = ?,`createdBy` = ?,`createdName` = ?,`ownerId` = ?,`projectId` = ?,`status` = ?,`number` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ? WHERE `labelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLabelT value) {
        // The update rewrites _id from the entity as well. A null _id sets the stored _id to NULL
        // instead of keeping the old value.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getLabelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelId());
        }
        String _tmp;
        _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getAppType());
        stmt.bindLong(5, value.getIsSync());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getCreatedName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedName());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProjectId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNumber());
        }
        stmt.bindLong(13, value.getCreatedDate());
        stmt.bindLong(14, value.getLastUpdateTime());
        final String _tmp_1;
        _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        // Position 16 is the WHERE key and repeats position 2. A null labelId matches no row, so
        // the update affects zero rows rather than failing.
        if (value.getLabelId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLabelId());
        }
      }
    };
    // Room compiles a SharedSQLiteStatement once and reuses it across calls. A caller acquires it,
    // executes it and releases it, so only one use runs at a time per instance.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in task_list is removed.
        final String _query = "Delete from task_list";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in task_label.
        final String _query = "Delete from task_label";
        return _query;
      }
    };
    this.__preparedStmtOfClearTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears task_report only. task_list rows are untouched.
        final String _query = "Delete from task_report";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes a taskId. Binding null deletes no rows.
        final String _query = "Delete from task_list where taskId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder takes a labelId. A null value matches nothing.
        final String _query = "Delete from task_label where labelId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isRead to 1 on every task_list row, with no filter.
        final String _query = "UPDATE task_list SET isRead =1";
        return _query;
      }
    };
    // This statement takes one taskId argument, bound at index 1.
    this.__preparedStmtOfDeleteLabel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks only the row with the bound taskId as read. If no row has that taskId, nothing
        // changes.
        final String _query = "UPDATE task_list SET isRead =1 WHERE taskId = ?";
        return _query;
      }
    };
  }
}
