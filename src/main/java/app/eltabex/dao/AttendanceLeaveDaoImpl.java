/*
 * Stores attendance punches and leave requests in a Room-managed SQLite database and reads them
 * back as single lists, live streams or pages. The constructor builds one insert adapter per
 * entity, an update adapter for punches, and shared statements for bulk deletes and for the read
 * flag. The write methods borrow these adapters and statements inside a transaction opened on the
 * shared database handle. Each read method acquires a pooled query, binds its arguments, and
 * passes a cursor-mapping callback to one of two consumers. The first is Room's invalidation
 * tracker, which re-runs the callback when its table changes. The second is a limit-offset paging
 * source, which re-reads page by page.
 */
package app.eltabex.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import attendance.roomdb.tables.AttendancePunchListT;
import attendance.roomdb.tables.LeaveRequestT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Implements AttendanceDao against two tables, attendance_punching and leave_request, and does all
 * mapping between rows and entity objects by hand with positional binds and named column lookups.
 * Each method that writes wraps its statement in a transaction on __db, so Room's invalidation
 * tracker sees the change when that transaction ends. That in turn refreshes any LiveData or
 * paging source built here that watches the same table. A caller that adds a column to either
 * entity must change the insert query, the update query, every bind method and every row mapper
 * together.
 */
public final class AttendanceLeaveDaoImpl implements AttendanceDao {
  /**
   * The single database handle shared by every adapter, statement and query in this class.
   * Transactions are opened on it, cursors are queried through it, and its invalidation tracker
   * feeds the LiveData reads. Every component built in the constructor is bound to this instance,
   * so the DAO must not outlive it.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement for attendance_punching together with the bind logic
   * that copies all thirty fields of a punch into it. Both insertPunch and insertPunches use it.
   * The adapter reuses one compiled statement per call, whether that call inserts one entity or a
   * whole list.
   */
  public final EntityInsertionAdapter<AttendancePunchListT> __insertionAdapterOfAttendancePunchListT;

  /**
   * Holds the INSERT OR REPLACE statement for leave_request, which binds nineteen fields per
   * request. Only insertLeaveRequests uses it, so single leave requests are inserted by passing a
   * one-element list.
   */
  public final EntityInsertionAdapter<LeaveRequestT> __insertionAdapterOfLeaveRequestT;

  /**
   * Holds the UPDATE OR REPLACE statement that rewrites every column of a punch row, keyed on
   * attendanceId. updatePunch calls handle on it, which runs the statement once per entity and
   * binds the key again as the last argument.
   */
  public final EntityDeletionOrUpdateAdapter<AttendancePunchListT> __updateAdapterOfAttendancePunchListT;

  /**
   * The unconditional delete of attendance_punching. Both deleteAllPunches and
   * deleteAllPunchesAndCount share it, and each acquires it and releases it around a single
   * execution.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The unconditional delete of leave_request, used only by deleteAllLeaveRequests. The suffix
   * only separates it from the punch-table statement of the same purpose.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  /**
   * Flips unread leave requests to read in one statement. Executing it changes leave_request, so
   * it also triggers a refresh of the LiveData from getUnreadLeaveRequests.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkAllAsRead;

  /**
   * Builds the adapters and statements; no SQL is compiled here. Room compiles each statement
   * lazily the first time it is acquired and then reuses it. Because of that, constructing the DAO
   * is cheap and does no database I/O, and a syntax error in any query string only surfaces on
   * first use.
   */
  public AttendanceLeaveDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendancePunchListT = new EntityInsertionAdapter<AttendancePunchListT>(__db) {
      @Override
      public String createQuery() {
        // The OR REPLACE conflict clause means a new row whose primary key or a unique column
        // collides with an existing row replaces that row instead of failing. Re-inserting a punch
        // with the same key therefore overwrites it. The thirty placeholders are numbered one to
        // thirty in the listed column order, and bind below must fill them in exactly that order.
        return "INSERT OR REPLACE INTO `attendance_punching` (`users`,`_id`,`attendanceId`,`assertId`,`assetUserId`,`fbAttendanceId`,`appType`,`userId`,`ownerId`,`remarks`,`modifiedBy`,`modifiedName`,`modifiedDate`,`assertName`,`assertAddress`,`assertTime`,`logoutTime`,`assertType`,`assertTypeId`,`publicIp`,`macId`,`status`,`nfcId`,`lastUpdateTime`,`serverLatestTime`,`isComp`,`lat`,`lon`,`provider`,`accuracy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttendancePunchListT value) {
        // The users list is flattened into one text value by StringListConverter. When the
        // converter yields null, NULL is stored. Reading code reverses this with toStringList, and
        // the LIKE queries further down search inside this flattened text rather than inside the
        // list.
        final String _tmp = StringListConverter.fromStringList(value.users);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // _id is read through a primitive getter and has no null branch, so it is written as a
        // number in every case. A punch whose _id was never set is stored with whatever default
        // the entity gives the field.
        stmt.bindLong(2, value.get_id());
        // Each nullable text field follows the same two-way choice: bindNull for a null reference,
        // bindString otherwise. The binding must be explicit because a compiled statement keeps
        // bindings from the previous entity until they are overwritten. Every index is written on
        // every call, so no stale value carries over.
        if (value.getAttendanceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttendanceId());
        }
        if (value.getAssertId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssertId());
        }
        if (value.getAssetUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetUserId());
        }
        if (value.getFbAttendanceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFbAttendanceId());
        }
        // appType is a primitive number bound with bindLong, so it has no NULL case. The same
        // holds for lastUpdateTime at index twenty-four.
        stmt.bindLong(7, value.getAppType());
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerId());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemarks());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifiedBy());
        }
        if (value.getModifiedName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModifiedName());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifiedDate());
        }
        if (value.getAssertName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAssertName());
        }
        if (value.getAssertAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAssertAddress());
        }
        if (value.getAssertTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAssertTime());
        }
        if (value.getLogoutTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLogoutTime());
        }
        if (value.getAssertType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAssertType());
        }
        if (value.getAssertTypeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAssertTypeId());
        }
        if (value.getPublicIp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPublicIp());
        }
        if (value.getMacId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMacId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        if (value.getNfcId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNfcId());
        }
        stmt.bindLong(24, value.getLastUpdateTime());
        // serverLatestTime is the only Date field. DateConverters turns it into text, and a null
        // result is stored as NULL. The row mappers reverse this with stringToDate, so the two
        // converter methods must remain inverses for round trips to keep their value.
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        if (value.getIsComp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIsComp());
        }
        if (value.getLat() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLon());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getProvider());
        }
        // accuracy fills the thirtieth and last placeholder. The count of binds here has to equal
        // the count of placeholders in createQuery, because an index beyond that count makes
        // SQLite reject the bind.
        if (value.getAccuracy() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAccuracy());
        }
      }
    };
    this.__insertionAdapterOfLeaveRequestT = new EntityInsertionAdapter<LeaveRequestT>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns and placeholders in the listed order, again with OR REPLACE. Storing a
        // request whose leaveReqId already exists overwrites the earlier row rather than raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `leave_request` (`leaveReqId`,`users`,`createdBy`,`modifiedBy`,`inchargeUserId`,`createdDate`,`lastUpdateTime`,`isRead`,`serverLatestTime`,`leaveType`,`mdlId`,`panchayatiId`,`reason`,`ownerId`,`projectId`,`status`,`fromDate`,`toDate`,`leaveStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaveRequestT value) {
        // leaveReqId comes first here, unlike the punch table where the list of users leads. The
        // update statement for this table follows the same order and binds the id once more as its
        // twentieth argument.
        if (value.getLeaveReqId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLeaveReqId());
        }
        final String _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModifiedBy());
        }
        if (value.getInchargeUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInchargeUserId());
        }
        // createdDate, lastUpdateTime and isRead are primitive numbers bound without a null
        // branch. isRead is stored as an integer, which the read-flag statement and the unread
        // query compare against 0 and 1.
        stmt.bindLong(6, value.getCreatedDate());
        stmt.bindLong(7, value.getLastUpdateTime());
        stmt.bindLong(8, value.getIsRead());
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getLeaveType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLeaveType());
        }
        if (value.getMdlId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMdlId());
        }
        if (value.getPanchayatiId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPanchayatiId());
        }
        if (value.getReason() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReason());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwnerId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProjectId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getFromDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFromDate());
        }
        if (value.getToDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getToDate());
        }
        if (value.getLeaveStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLeaveStatus());
        }
      }
    };
    // Created but never stored or used.
    new EntityDeletionOrUpdateAdapter<AttendancePunchListT>(__db) {
      @Override
      public String createQuery() {
        // Deletes one punch row by attendanceId. When the entity's attendanceId is null, the
        // statement binds NULL, and the comparison `= NULL` is never true in SQL, so no row is
        // deleted in that case.
        return "DELETE FROM `attendance_punching` WHERE `attendanceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttendancePunchListT value) {
        // Only the key is bound, as argument one. The other fields of the entity play no part in
        // deciding which row goes.
        if (value.getAttendanceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttendanceId());
        }
      }
    };
    // Created but never stored or used.
    new EntityDeletionOrUpdateAdapter<LeaveRequestT>(__db) {
      @Override
      public String createQuery() {
        // Deletes one leave request by leaveReqId. As with the punch delete, a null id binds NULL
        // and matches nothing.
        return "DELETE FROM `leave_request` WHERE `leaveReqId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaveRequestT value) {
        if (value.getLeaveReqId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLeaveReqId());
        }
      }
    };
    this.__updateAdapterOfAttendancePunchListT = new EntityDeletionOrUpdateAdapter<AttendancePunchListT>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all thirty columns of the row whose attendanceId equals the thirty-first
        // argument. OR REPLACE lets the update overwrite a different row if the new values collide
        // with that row's unique key. _id is among the columns rewritten here.
        return "UPDATE OR REPLACE `attendance_punching` SET `users` = ?,`_id` = ?,`attendanceId` = ?,`assertId` = ?,`assetUserId` = ?,`fbAttendanceId` = ?,`appType` = ?,`userId` = ?,`ownerId` = ?,`remarks` = ?,`modifiedBy` = ?,`modifiedName` = ?,`modifiedDate` = ?,`assertName` = ?,`assertAddress` = ?,`assertTime` = ?,`logoutTime` = ?,`assertType` = ?,`assertTypeId` = ?,`publicIp` = ?,`macId` = ?,`status` = ?,`nfcId` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ?,`isComp` = ?,`lat` = ?,`lon` = ?,`provider` = ?,`accuracy` = ? WHERE `attendanceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttendancePunchListT value) {
        // Arguments one to thirty mirror the insert binding exactly, so the SET list and the
        // insert column list must stay in the same order.
        final String _tmp = StringListConverter.fromStringList(value.users);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.get_id());
        if (value.getAttendanceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttendanceId());
        }
        if (value.getAssertId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssertId());
        }
        if (value.getAssetUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAssetUserId());
        }
        if (value.getFbAttendanceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFbAttendanceId());
        }
        stmt.bindLong(7, value.getAppType());
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOwnerId());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemarks());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getModifiedBy());
        }
        if (value.getModifiedName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModifiedName());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifiedDate());
        }
        if (value.getAssertName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAssertName());
        }
        if (value.getAssertAddress() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAssertAddress());
        }
        if (value.getAssertTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAssertTime());
        }
        if (value.getLogoutTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLogoutTime());
        }
        if (value.getAssertType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAssertType());
        }
        if (value.getAssertTypeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAssertTypeId());
        }
        if (value.getPublicIp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPublicIp());
        }
        if (value.getMacId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMacId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatus());
        }
        if (value.getNfcId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNfcId());
        }
        stmt.bindLong(24, value.getLastUpdateTime());
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        if (value.getIsComp() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getIsComp());
        }
        if (value.getLat() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLon());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getProvider());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAccuracy());
        }
        // The key is bound a second time as argument thirty-one for the WHERE clause, taken from
        // the same getter as the value set at argument three. attendanceId is therefore rewritten
        // with its own value. A punch with a null attendanceId matches no row, so the update
        // changes nothing.
        if (value.getAttendanceId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getAttendanceId());
        }
      }
    };
    // Created but never stored or used.
    new EntityDeletionOrUpdateAdapter<LeaveRequestT>(__db) {
      @Override
      public String createQuery() {
        // Update of all nineteen leave columns keyed on leaveReqId. It has twenty placeholders
        // because the key appears both in the SET list and in the WHERE clause.
        return "UPDATE OR REPLACE `leave_request` SET `leaveReqId` = ?,`users` = ?,`createdBy` = ?,`modifiedBy` = ?,`inchargeUserId` = ?,`createdDate` = ?,`lastUpdateTime` = ?,`isRead` = ?,`serverLatestTime` = ?,`leaveType` = ?,`mdlId` = ?,`panchayatiId` = ?,`reason` = ?,`ownerId` = ?,`projectId` = ?,`status` = ?,`fromDate` = ?,`toDate` = ?,`leaveStatus` = ? WHERE `leaveReqId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaveRequestT value) {
        if (value.getLeaveReqId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLeaveReqId());
        }
        final String _tmp = StringListConverter.fromStringList(value.getUsers());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedBy());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModifiedBy());
        }
        if (value.getInchargeUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInchargeUserId());
        }
        stmt.bindLong(6, value.getCreatedDate());
        stmt.bindLong(7, value.getLastUpdateTime());
        stmt.bindLong(8, value.getIsRead());
        final String _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getLeaveType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLeaveType());
        }
        if (value.getMdlId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMdlId());
        }
        if (value.getPanchayatiId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPanchayatiId());
        }
        if (value.getReason() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReason());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOwnerId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProjectId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getFromDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFromDate());
        }
        if (value.getToDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getToDate());
        }
        if (value.getLeaveStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLeaveStatus());
        }
        // The twentieth argument is the WHERE key. It is drawn from the same getter as argument
        // one, so the key column is set to the value it already has.
        if (value.getLeaveReqId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLeaveReqId());
        }
      }
    };
    // Created but never stored or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes punches by attendanceId through a one-argument shared statement. Unlike the
        // entity adapter above, this takes a raw id rather than an entity.
        final String _query = "Delete from attendance_punching where attendanceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every punch row is removed. executeUpdateDelete on this
        // statement reports how many rows that was.
        final String _query = "Delete from attendance_punching";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties leave_request entirely, which also empties any unread or paged leave views once
        // they refresh.
        final String _query = "Delete from leave_request";
        return _query;
      }
    };
    // Created but never stored or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A one-argument delete of a single leave request, keyed on leaveReqId.
        final String _query = "Delete from leave_request where leaveReqId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose isRead equals 0 change, and they become 1. A row already at 1, or
        // holding any other nonzero value, is left as it is. A NULL isRead does not equal 0, so
        // such a row is skipped as well.
        final String _query = "UPDATE leave_request SET isRead = 1 WHERE isRead =0";
        return _query;
      }
    };
  }

  /**
   * Reports an empty list to Room's converter registry. StringListConverter and DateConverters are
   * called here through static methods, so Room does not need to supply instances of them.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertPunch(final AttendancePunchListT punch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendancePunchListT.insert(punch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPunches(final List<AttendancePunchListT> punches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendancePunchListT.insert(punches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLeaveRequests(final List<LeaveRequestT> requests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaveRequestT.insert(requests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePunch(final AttendancePunchListT punch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttendancePunchListT.handle(punch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPunches() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored here. deleteAllPunchesAndCount runs the same statement
      // and returns that count instead.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteAllPunchesAndCount() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllLeaveRequests() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public void markAllLeaveAsRead() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsRead.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllAsRead.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AttendancePunchListT>> getLatestPunchByUser(final String user) {
    final String _sql = "SELECT *  FROM attendance_punching WHERE (users LIKE '%' || ? || '%' AND status =1) ORDER BY lastUpdateTime DESC LIMIT 1";
    // Takes a query object from Room's pool, sized for one argument. It stays bound to this
    // LiveData and is handed back only by finalize in the callback below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // The tracker watches attendance_punching. The callable runs off the main thread when the
    // LiveData becomes active and again after each committed change to that table. The false flag
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attendance_punching"}, false, new Callable<List<AttendancePunchListT>>() {
      @Override
      public List<AttendancePunchListT> call() {
        // Runs the already-bound statement without copying the cursor and without a cancellation
        // signal. The same bound statement is reused on every refresh, so the arguments cannot
        // change for the life of the LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so SELECT * may return
          // columns in any order. getColumnIndexOrThrow raises IllegalArgumentException if a
          // column is missing, which happens when the table schema and this mapper diverge.
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceId");
          final int _cursorIndexOfAssertId = CursorUtil.getColumnIndexOrThrow(_cursor, "assertId");
          final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
          final int _cursorIndexOfFbAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAttendanceId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final int _cursorIndexOfAssertName = CursorUtil.getColumnIndexOrThrow(_cursor, "assertName");
          final int _cursorIndexOfAssertAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "assertAddress");
          final int _cursorIndexOfAssertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assertTime");
          final int _cursorIndexOfLogoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logoutTime");
          final int _cursorIndexOfAssertType = CursorUtil.getColumnIndexOrThrow(_cursor, "assertType");
          final int _cursorIndexOfAssertTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assertTypeId");
          final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicIp");
          final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "macId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcId");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          // The list is presized to the row count, which is zero or one here because of LIMIT 1.
          // Callers read the latest punch as the first element and must handle the empty list.
          final List<AttendancePunchListT> _result = new ArrayList<AttendancePunchListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttendancePunchListT _item;
            _item = new AttendancePunchListT();
            final String _tmpUsers;
            // Each text column is checked with isNull first, so SQL NULL maps to a Java null
            // rather than to whatever getString might yield for a null field.
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmpUsers = null;
            } else {
              _tmpUsers = _cursor.getString(_cursorIndexOfUsers);
            }
            // users is assigned directly to the field rather than through a setter. toStringList
            // turns the stored text back into a list, including the NULL case where the text is
            // null.
            _item.users = StringListConverter.toStringList(_tmpUsers);
            // _id and appType are read with getInt, lastUpdateTime with getLong, all without a
            // null check. A NULL in these columns reads as 0 on Android's SQLite cursor.
            _item.set_id(_cursor.getInt(_cursorIndexOfId));
            final String _tmpAttendanceId;
            if (_cursor.isNull(_cursorIndexOfAttendanceId)) {
              _tmpAttendanceId = null;
            } else {
              _tmpAttendanceId = _cursor.getString(_cursorIndexOfAttendanceId);
            }
            _item.setAttendanceId(_tmpAttendanceId);
            final String _tmpAssertId;
            if (_cursor.isNull(_cursorIndexOfAssertId)) {
              _tmpAssertId = null;
            } else {
              _tmpAssertId = _cursor.getString(_cursorIndexOfAssertId);
            }
            _item.setAssertId(_tmpAssertId);
            final String _tmpAssetUserId;
            if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
              _tmpAssetUserId = null;
            } else {
              _tmpAssetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
            }
            _item.setAssetUserId(_tmpAssetUserId);
            final String _tmpFbAttendanceId;
            if (_cursor.isNull(_cursorIndexOfFbAttendanceId)) {
              _tmpFbAttendanceId = null;
            } else {
              _tmpFbAttendanceId = _cursor.getString(_cursorIndexOfFbAttendanceId);
            }
            _item.setFbAttendanceId(_tmpFbAttendanceId);
            _item.setAppType(_cursor.getInt(_cursorIndexOfAppType));
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpModifiedDate;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmpModifiedDate = null;
            } else {
              _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            _item.setModifiedDate(_tmpModifiedDate);
            final String _tmpAssertName;
            if (_cursor.isNull(_cursorIndexOfAssertName)) {
              _tmpAssertName = null;
            } else {
              _tmpAssertName = _cursor.getString(_cursorIndexOfAssertName);
            }
            _item.setAssertName(_tmpAssertName);
            final String _tmpAssertAddress;
            if (_cursor.isNull(_cursorIndexOfAssertAddress)) {
              _tmpAssertAddress = null;
            } else {
              _tmpAssertAddress = _cursor.getString(_cursorIndexOfAssertAddress);
            }
            _item.setAssertAddress(_tmpAssertAddress);
            final String _tmpAssertTime;
            if (_cursor.isNull(_cursorIndexOfAssertTime)) {
              _tmpAssertTime = null;
            } else {
              _tmpAssertTime = _cursor.getString(_cursorIndexOfAssertTime);
            }
            _item.setAssertTime(_tmpAssertTime);
            final String _tmpLogoutTime;
            if (_cursor.isNull(_cursorIndexOfLogoutTime)) {
              _tmpLogoutTime = null;
            } else {
              _tmpLogoutTime = _cursor.getString(_cursorIndexOfLogoutTime);
            }
            _item.setLogoutTime(_tmpLogoutTime);
            final String _tmpAssertType;
            if (_cursor.isNull(_cursorIndexOfAssertType)) {
              _tmpAssertType = null;
            } else {
              _tmpAssertType = _cursor.getString(_cursorIndexOfAssertType);
            }
            _item.setAssertType(_tmpAssertType);
            final String _tmpAssertTypeId;
            if (_cursor.isNull(_cursorIndexOfAssertTypeId)) {
              _tmpAssertTypeId = null;
            } else {
              _tmpAssertTypeId = _cursor.getString(_cursorIndexOfAssertTypeId);
            }
            _item.setAssertTypeId(_tmpAssertTypeId);
            final String _tmpPublicIp;
            if (_cursor.isNull(_cursorIndexOfPublicIp)) {
              _tmpPublicIp = null;
            } else {
              _tmpPublicIp = _cursor.getString(_cursorIndexOfPublicIp);
            }
            _item.setPublicIp(_tmpPublicIp);
            final String _tmpMacId;
            if (_cursor.isNull(_cursorIndexOfMacId)) {
              _tmpMacId = null;
            } else {
              _tmpMacId = _cursor.getString(_cursorIndexOfMacId);
            }
            _item.setMacId(_tmpMacId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpNfcId;
            if (_cursor.isNull(_cursorIndexOfNfcId)) {
              _tmpNfcId = null;
            } else {
              _tmpNfcId = _cursor.getString(_cursorIndexOfNfcId);
            }
            _item.setNfcId(_tmpNfcId);
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // The date text is parsed back through DateConverters. A NULL column passes null into
            // stringToDate, and whatever that returns is stored unchanged on the entity.
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            final String _tmpIsComp;
            if (_cursor.isNull(_cursorIndexOfIsComp)) {
              _tmpIsComp = null;
            } else {
              _tmpIsComp = _cursor.getString(_cursorIndexOfIsComp);
            }
            _item.setIsComp(_tmpIsComp);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            _item.setProvider(_tmpProvider);
            final String _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmpAccuracy);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a mapping failure partway through the rows does
          // not leak it. The exception still reaches the tracker's executor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AttendancePunchListT>> getLatestPunchByUserAndDate(final String userId,
      final String date) {
    // modifiedDate is stored as text, so DESC ordering compares strings character by character.
    // The newest row comes first only when that text sorts in time order.
    final String _sql = "SELECT *  FROM attendance_punching WHERE (userId = ? AND strftime('%Y-%m-%d',assertTime) = ? AND status =1) ORDER BY  modifiedDate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The second placeholder receives the day string. A null date binds NULL, the equality is
    // never true, and the query returns an empty list.
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"attendance_punching"}, false, new Callable<List<AttendancePunchListT>>() {
      @Override
      public List<AttendancePunchListT> call() {
        // Identical mapping to getLatestPunchByUser. Only the WHERE clause, the ordering column
        // and the two bound arguments differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceId");
          final int _cursorIndexOfAssertId = CursorUtil.getColumnIndexOrThrow(_cursor, "assertId");
          final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUserId");
          final int _cursorIndexOfFbAttendanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAttendanceId");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final int _cursorIndexOfAssertName = CursorUtil.getColumnIndexOrThrow(_cursor, "assertName");
          final int _cursorIndexOfAssertAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "assertAddress");
          final int _cursorIndexOfAssertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "assertTime");
          final int _cursorIndexOfLogoutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logoutTime");
          final int _cursorIndexOfAssertType = CursorUtil.getColumnIndexOrThrow(_cursor, "assertType");
          final int _cursorIndexOfAssertTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assertTypeId");
          final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(_cursor, "publicIp");
          final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "macId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcId");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(_cursor, "isComp");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          // LIMIT 1 caps this list at a single punch, so its capacity is zero or one.
          final List<AttendancePunchListT> _result = new ArrayList<AttendancePunchListT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttendancePunchListT _item;
            _item = new AttendancePunchListT();
            final String _tmpUsers;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmpUsers = null;
            } else {
              _tmpUsers = _cursor.getString(_cursorIndexOfUsers);
            }
            _item.users = StringListConverter.toStringList(_tmpUsers);
            _item.set_id(_cursor.getInt(_cursorIndexOfId));
            final String _tmpAttendanceId;
            if (_cursor.isNull(_cursorIndexOfAttendanceId)) {
              _tmpAttendanceId = null;
            } else {
              _tmpAttendanceId = _cursor.getString(_cursorIndexOfAttendanceId);
            }
            _item.setAttendanceId(_tmpAttendanceId);
            final String _tmpAssertId;
            if (_cursor.isNull(_cursorIndexOfAssertId)) {
              _tmpAssertId = null;
            } else {
              _tmpAssertId = _cursor.getString(_cursorIndexOfAssertId);
            }
            _item.setAssertId(_tmpAssertId);
            final String _tmpAssetUserId;
            if (_cursor.isNull(_cursorIndexOfAssetUserId)) {
              _tmpAssetUserId = null;
            } else {
              _tmpAssetUserId = _cursor.getString(_cursorIndexOfAssetUserId);
            }
            _item.setAssetUserId(_tmpAssetUserId);
            final String _tmpFbAttendanceId;
            if (_cursor.isNull(_cursorIndexOfFbAttendanceId)) {
              _tmpFbAttendanceId = null;
            } else {
              _tmpFbAttendanceId = _cursor.getString(_cursorIndexOfFbAttendanceId);
            }
            _item.setFbAttendanceId(_tmpFbAttendanceId);
            _item.setAppType(_cursor.getInt(_cursorIndexOfAppType));
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpRemarks;
            if (_cursor.isNull(_cursorIndexOfRemarks)) {
              _tmpRemarks = null;
            } else {
              _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
            }
            _item.setRemarks(_tmpRemarks);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpModifiedName;
            if (_cursor.isNull(_cursorIndexOfModifiedName)) {
              _tmpModifiedName = null;
            } else {
              _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            }
            _item.setModifiedName(_tmpModifiedName);
            final String _tmpModifiedDate;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmpModifiedDate = null;
            } else {
              _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            _item.setModifiedDate(_tmpModifiedDate);
            final String _tmpAssertName;
            if (_cursor.isNull(_cursorIndexOfAssertName)) {
              _tmpAssertName = null;
            } else {
              _tmpAssertName = _cursor.getString(_cursorIndexOfAssertName);
            }
            _item.setAssertName(_tmpAssertName);
            final String _tmpAssertAddress;
            if (_cursor.isNull(_cursorIndexOfAssertAddress)) {
              _tmpAssertAddress = null;
            } else {
              _tmpAssertAddress = _cursor.getString(_cursorIndexOfAssertAddress);
            }
            _item.setAssertAddress(_tmpAssertAddress);
            final String _tmpAssertTime;
            if (_cursor.isNull(_cursorIndexOfAssertTime)) {
              _tmpAssertTime = null;
            } else {
              _tmpAssertTime = _cursor.getString(_cursorIndexOfAssertTime);
            }
            _item.setAssertTime(_tmpAssertTime);
            final String _tmpLogoutTime;
            if (_cursor.isNull(_cursorIndexOfLogoutTime)) {
              _tmpLogoutTime = null;
            } else {
              _tmpLogoutTime = _cursor.getString(_cursorIndexOfLogoutTime);
            }
            _item.setLogoutTime(_tmpLogoutTime);
            final String _tmpAssertType;
            if (_cursor.isNull(_cursorIndexOfAssertType)) {
              _tmpAssertType = null;
            } else {
              _tmpAssertType = _cursor.getString(_cursorIndexOfAssertType);
            }
            _item.setAssertType(_tmpAssertType);
            final String _tmpAssertTypeId;
            if (_cursor.isNull(_cursorIndexOfAssertTypeId)) {
              _tmpAssertTypeId = null;
            } else {
              _tmpAssertTypeId = _cursor.getString(_cursorIndexOfAssertTypeId);
            }
            _item.setAssertTypeId(_tmpAssertTypeId);
            final String _tmpPublicIp;
            if (_cursor.isNull(_cursorIndexOfPublicIp)) {
              _tmpPublicIp = null;
            } else {
              _tmpPublicIp = _cursor.getString(_cursorIndexOfPublicIp);
            }
            _item.setPublicIp(_tmpPublicIp);
            final String _tmpMacId;
            if (_cursor.isNull(_cursorIndexOfMacId)) {
              _tmpMacId = null;
            } else {
              _tmpMacId = _cursor.getString(_cursorIndexOfMacId);
            }
            _item.setMacId(_tmpMacId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpNfcId;
            if (_cursor.isNull(_cursorIndexOfNfcId)) {
              _tmpNfcId = null;
            } else {
              _tmpNfcId = _cursor.getString(_cursorIndexOfNfcId);
            }
            _item.setNfcId(_tmpNfcId);
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            // serverLatestTime is rebuilt from text exactly as in the other punch mappers. All
            // three punch readers must use the same converter pair as the bind methods above.
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            final String _tmpIsComp;
            if (_cursor.isNull(_cursorIndexOfIsComp)) {
              _tmpIsComp = null;
            } else {
              _tmpIsComp = _cursor.getString(_cursorIndexOfIsComp);
            }
            _item.setIsComp(_tmpIsComp);
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final String _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getString(_cursorIndexOfLon);
            }
            _item.setLon(_tmpLon);
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            _item.setProvider(_tmpProvider);
            final String _tmpAccuracy;
            if (_cursor.isNull(_cursorIndexOfAccuracy)) {
              _tmpAccuracy = null;
            } else {
              _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
            }
            _item.setAccuracy(_tmpAccuracy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, AttendancePunchListT> getAttendancePagedByUserAndMonth(
      final String userId, final String month) {
    final String _sql = "SELECT *  FROM attendance_punching WHERE userId = ? AND strftime('%Y-%m',assertTime) = ? AND status =1 ORDER BY modifiedDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The month argument is bound once here, at factory-creation time. Every data source the
    // factory later creates reuses this same bound statement.
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    // Each call to create yields a new source. The paging library calls it again after a source
    // invalidates, so the month filter and ordering persist across refreshes.
    return new DataSource.Factory<Integer, AttendancePunchListT>() {
      @Override
      public LimitOffsetDataSource<AttendancePunchListT> create() {
        // The two flags mean no wrapping transaction and registration of a table observer.
        // LimitOffsetDataSource counts the matching rows, loads windows by appending LIMIT and
        // OFFSET to this query, and invalidates itself on any change to attendance_punching, which
        // prompts the pager to build a fresh source.
        return new LimitOffsetDataSource<AttendancePunchListT>(__db, _statement, false, true, new String[]{"attendance_punching"}) {
          @Override
          public List<AttendancePunchListT> convertRows(Cursor cursor) {
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfAttendanceId = CursorUtil.getColumnIndexOrThrow(cursor, "attendanceId");
            final int _cursorIndexOfAssertId = CursorUtil.getColumnIndexOrThrow(cursor, "assertId");
            final int _cursorIndexOfAssetUserId = CursorUtil.getColumnIndexOrThrow(cursor, "assetUserId");
            final int _cursorIndexOfFbAttendanceId = CursorUtil.getColumnIndexOrThrow(cursor, "fbAttendanceId");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "appType");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedName");
            final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            final int _cursorIndexOfAssertName = CursorUtil.getColumnIndexOrThrow(cursor, "assertName");
            final int _cursorIndexOfAssertAddress = CursorUtil.getColumnIndexOrThrow(cursor, "assertAddress");
            final int _cursorIndexOfAssertTime = CursorUtil.getColumnIndexOrThrow(cursor, "assertTime");
            final int _cursorIndexOfLogoutTime = CursorUtil.getColumnIndexOrThrow(cursor, "logoutTime");
            final int _cursorIndexOfAssertType = CursorUtil.getColumnIndexOrThrow(cursor, "assertType");
            final int _cursorIndexOfAssertTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "assertTypeId");
            final int _cursorIndexOfPublicIp = CursorUtil.getColumnIndexOrThrow(cursor, "publicIp");
            final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(cursor, "macId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfNfcId = CursorUtil.getColumnIndexOrThrow(cursor, "nfcId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfIsComp = CursorUtil.getColumnIndexOrThrow(cursor, "isComp");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(cursor, "provider");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
            // The list is presized to the page's row count. The page size is set by the paging
            // configuration, not by this query.
            final List<AttendancePunchListT> _result = new ArrayList<AttendancePunchListT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final AttendancePunchListT _item;
              _item = new AttendancePunchListT();
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
              _item.users = StringListConverter.toStringList(_tmpUsers);
              _item.set_id(cursor.getInt(_cursorIndexOfId));
              final String _tmpAttendanceId;
              if (cursor.isNull(_cursorIndexOfAttendanceId)) {
                _tmpAttendanceId = null;
              } else {
                _tmpAttendanceId = cursor.getString(_cursorIndexOfAttendanceId);
              }
              _item.setAttendanceId(_tmpAttendanceId);
              final String _tmpAssertId;
              if (cursor.isNull(_cursorIndexOfAssertId)) {
                _tmpAssertId = null;
              } else {
                _tmpAssertId = cursor.getString(_cursorIndexOfAssertId);
              }
              _item.setAssertId(_tmpAssertId);
              final String _tmpAssetUserId;
              if (cursor.isNull(_cursorIndexOfAssetUserId)) {
                _tmpAssetUserId = null;
              } else {
                _tmpAssetUserId = cursor.getString(_cursorIndexOfAssetUserId);
              }
              _item.setAssetUserId(_tmpAssetUserId);
              final String _tmpFbAttendanceId;
              if (cursor.isNull(_cursorIndexOfFbAttendanceId)) {
                _tmpFbAttendanceId = null;
              } else {
                _tmpFbAttendanceId = cursor.getString(_cursorIndexOfFbAttendanceId);
              }
              _item.setFbAttendanceId(_tmpFbAttendanceId);
              _item.setAppType(cursor.getInt(_cursorIndexOfAppType));
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpRemarks;
              if (cursor.isNull(_cursorIndexOfRemarks)) {
                _tmpRemarks = null;
              } else {
                _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
              }
              _item.setRemarks(_tmpRemarks);
              final String _tmpModifiedBy;
              if (cursor.isNull(_cursorIndexOfModifiedBy)) {
                _tmpModifiedBy = null;
              } else {
                _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
              }
              _item.setModifiedBy(_tmpModifiedBy);
              final String _tmpModifiedName;
              if (cursor.isNull(_cursorIndexOfModifiedName)) {
                _tmpModifiedName = null;
              } else {
                _tmpModifiedName = cursor.getString(_cursorIndexOfModifiedName);
              }
              _item.setModifiedName(_tmpModifiedName);
              final String _tmpModifiedDate;
              if (cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmpModifiedDate = null;
              } else {
                _tmpModifiedDate = cursor.getString(_cursorIndexOfModifiedDate);
              }
              _item.setModifiedDate(_tmpModifiedDate);
              final String _tmpAssertName;
              if (cursor.isNull(_cursorIndexOfAssertName)) {
                _tmpAssertName = null;
              } else {
                _tmpAssertName = cursor.getString(_cursorIndexOfAssertName);
              }
              _item.setAssertName(_tmpAssertName);
              final String _tmpAssertAddress;
              if (cursor.isNull(_cursorIndexOfAssertAddress)) {
                _tmpAssertAddress = null;
              } else {
                _tmpAssertAddress = cursor.getString(_cursorIndexOfAssertAddress);
              }
              _item.setAssertAddress(_tmpAssertAddress);
              final String _tmpAssertTime;
              if (cursor.isNull(_cursorIndexOfAssertTime)) {
                _tmpAssertTime = null;
              } else {
                _tmpAssertTime = cursor.getString(_cursorIndexOfAssertTime);
              }
              _item.setAssertTime(_tmpAssertTime);
              final String _tmpLogoutTime;
              if (cursor.isNull(_cursorIndexOfLogoutTime)) {
                _tmpLogoutTime = null;
              } else {
                _tmpLogoutTime = cursor.getString(_cursorIndexOfLogoutTime);
              }
              _item.setLogoutTime(_tmpLogoutTime);
              final String _tmpAssertType;
              if (cursor.isNull(_cursorIndexOfAssertType)) {
                _tmpAssertType = null;
              } else {
                _tmpAssertType = cursor.getString(_cursorIndexOfAssertType);
              }
              _item.setAssertType(_tmpAssertType);
              final String _tmpAssertTypeId;
              if (cursor.isNull(_cursorIndexOfAssertTypeId)) {
                _tmpAssertTypeId = null;
              } else {
                _tmpAssertTypeId = cursor.getString(_cursorIndexOfAssertTypeId);
              }
              _item.setAssertTypeId(_tmpAssertTypeId);
              final String _tmpPublicIp;
              if (cursor.isNull(_cursorIndexOfPublicIp)) {
                _tmpPublicIp = null;
              } else {
                _tmpPublicIp = cursor.getString(_cursorIndexOfPublicIp);
              }
              _item.setPublicIp(_tmpPublicIp);
              final String _tmpMacId;
              if (cursor.isNull(_cursorIndexOfMacId)) {
                _tmpMacId = null;
              } else {
                _tmpMacId = cursor.getString(_cursorIndexOfMacId);
              }
              _item.setMacId(_tmpMacId);
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.setStatus(_tmpStatus);
              final String _tmpNfcId;
              if (cursor.isNull(_cursorIndexOfNfcId)) {
                _tmpNfcId = null;
              } else {
                _tmpNfcId = cursor.getString(_cursorIndexOfNfcId);
              }
              _item.setNfcId(_tmpNfcId);
              // lastUpdateTime is read as a primitive long with no null branch, so a NULL in that
              // column becomes 0 on the entity.
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              final Date _tmpServerLatestTime;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
              _item.setServerLatestTime(_tmpServerLatestTime);
              final String _tmpIsComp;
              if (cursor.isNull(_cursorIndexOfIsComp)) {
                _tmpIsComp = null;
              } else {
                _tmpIsComp = cursor.getString(_cursorIndexOfIsComp);
              }
              _item.setIsComp(_tmpIsComp);
              final String _tmpLat;
              if (cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = cursor.getString(_cursorIndexOfLat);
              }
              _item.setLat(_tmpLat);
              final String _tmpLon;
              if (cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = cursor.getString(_cursorIndexOfLon);
              }
              _item.setLon(_tmpLon);
              final String _tmpProvider;
              if (cursor.isNull(_cursorIndexOfProvider)) {
                _tmpProvider = null;
              } else {
                _tmpProvider = cursor.getString(_cursorIndexOfProvider);
              }
              _item.setProvider(_tmpProvider);
              final String _tmpAccuracy;
              if (cursor.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
              } else {
                _tmpAccuracy = cursor.getString(_cursorIndexOfAccuracy);
              }
              _item.setAccuracy(_tmpAccuracy);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<LeaveRequestT>> getUnreadLeaveRequests() {
    final String _sql = "SELECT * FROM leave_request where isRead =0";
    // No arguments are bound, so the pooled query is acquired with a count of 0 and run as is on
    // every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only leave_request. Writes to attendance_punching never re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"leave_request"}, false, new Callable<List<LeaveRequestT>>() {
      @Override
      public List<LeaveRequestT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLeaveReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaveReqId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfInchargeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "inchargeUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfLeaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "leaveType");
          final int _cursorIndexOfMdlId = CursorUtil.getColumnIndexOrThrow(_cursor, "mdlId");
          final int _cursorIndexOfPanchayatiId = CursorUtil.getColumnIndexOrThrow(_cursor, "panchayatiId");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
          final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
          final int _cursorIndexOfLeaveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leaveStatus");
          // The list is presized to the number of unread rows; an empty table yields an empty list
          // rather than null.
          final List<LeaveRequestT> _result = new ArrayList<LeaveRequestT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LeaveRequestT _item;
            _item = new LeaveRequestT();
            final String _tmpLeaveReqId;
            if (_cursor.isNull(_cursorIndexOfLeaveReqId)) {
              _tmpLeaveReqId = null;
            } else {
              _tmpLeaveReqId = _cursor.getString(_cursorIndexOfLeaveReqId);
            }
            _item.setLeaveReqId(_tmpLeaveReqId);
            final String _tmpUsers;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmpUsers = null;
            } else {
              _tmpUsers = _cursor.getString(_cursorIndexOfUsers);
            }
            // Unlike the punch mappers, leave requests receive their users list through setUsers.
            // The stored text is decoded by the same StringListConverter that encoded it at insert
            // time.
            _item.setUsers(StringListConverter.toStringList(_tmpUsers));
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
            final String _tmpInchargeUserId;
            if (_cursor.isNull(_cursorIndexOfInchargeUserId)) {
              _tmpInchargeUserId = null;
            } else {
              _tmpInchargeUserId = _cursor.getString(_cursorIndexOfInchargeUserId);
            }
            _item.setInchargeUserId(_tmpInchargeUserId);
            // createdDate and lastUpdateTime are read as longs and isRead as an int, none of them
            // null-checked, so NULL values surface as 0.
            _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            final String _tmpLeaveType;
            if (_cursor.isNull(_cursorIndexOfLeaveType)) {
              _tmpLeaveType = null;
            } else {
              _tmpLeaveType = _cursor.getString(_cursorIndexOfLeaveType);
            }
            _item.setLeaveType(_tmpLeaveType);
            final String _tmpMdlId;
            if (_cursor.isNull(_cursorIndexOfMdlId)) {
              _tmpMdlId = null;
            } else {
              _tmpMdlId = _cursor.getString(_cursorIndexOfMdlId);
            }
            _item.setMdlId(_tmpMdlId);
            final String _tmpPanchayatiId;
            if (_cursor.isNull(_cursorIndexOfPanchayatiId)) {
              _tmpPanchayatiId = null;
            } else {
              _tmpPanchayatiId = _cursor.getString(_cursorIndexOfPanchayatiId);
            }
            _item.setPanchayatiId(_tmpPanchayatiId);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            _item.setReason(_tmpReason);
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
            final String _tmpFromDate;
            if (_cursor.isNull(_cursorIndexOfFromDate)) {
              _tmpFromDate = null;
            } else {
              _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
            }
            _item.setFromDate(_tmpFromDate);
            final String _tmpToDate;
            if (_cursor.isNull(_cursorIndexOfToDate)) {
              _tmpToDate = null;
            } else {
              _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
            }
            _item.setToDate(_tmpToDate);
            final String _tmpLeaveStatus;
            if (_cursor.isNull(_cursorIndexOfLeaveStatus)) {
              _tmpLeaveStatus = null;
            } else {
              _tmpLeaveStatus = _cursor.getString(_cursorIndexOfLeaveStatus);
            }
            _item.setLeaveStatus(_tmpLeaveStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<LeaveRequestT> getLeaveRequestById(final String leaveReqId) {
    final String _sql = "SELECT * FROM leave_request where leaveReqId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (leaveReqId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leaveReqId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"leave_request"}, false, new Callable<LeaveRequestT>() {
      @Override
      public LeaveRequestT call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLeaveReqId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaveReqId");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfInchargeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "inchargeUserId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final int _cursorIndexOfLeaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "leaveType");
          final int _cursorIndexOfMdlId = CursorUtil.getColumnIndexOrThrow(_cursor, "mdlId");
          final int _cursorIndexOfPanchayatiId = CursorUtil.getColumnIndexOrThrow(_cursor, "panchayatiId");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
          final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
          final int _cursorIndexOfLeaveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leaveStatus");
          final LeaveRequestT _result;
          // Only the first row is mapped. If more than one row shared the id, the others would be
          // ignored, in the order SQLite returns them.
          if(_cursor.moveToFirst()) {
            _result = new LeaveRequestT();
            final String _tmpLeaveReqId;
            if (_cursor.isNull(_cursorIndexOfLeaveReqId)) {
              _tmpLeaveReqId = null;
            } else {
              _tmpLeaveReqId = _cursor.getString(_cursorIndexOfLeaveReqId);
            }
            _result.setLeaveReqId(_tmpLeaveReqId);
            final String _tmpUsers;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmpUsers = null;
            } else {
              _tmpUsers = _cursor.getString(_cursorIndexOfUsers);
            }
            _result.setUsers(StringListConverter.toStringList(_tmpUsers));
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _result.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _result.setModifiedBy(_tmpModifiedBy);
            final String _tmpInchargeUserId;
            if (_cursor.isNull(_cursorIndexOfInchargeUserId)) {
              _tmpInchargeUserId = null;
            } else {
              _tmpInchargeUserId = _cursor.getString(_cursorIndexOfInchargeUserId);
            }
            _result.setInchargeUserId(_tmpInchargeUserId);
            _result.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            _result.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            _result.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _result.setServerLatestTime(_tmpServerLatestTime);
            final String _tmpLeaveType;
            if (_cursor.isNull(_cursorIndexOfLeaveType)) {
              _tmpLeaveType = null;
            } else {
              _tmpLeaveType = _cursor.getString(_cursorIndexOfLeaveType);
            }
            _result.setLeaveType(_tmpLeaveType);
            final String _tmpMdlId;
            if (_cursor.isNull(_cursorIndexOfMdlId)) {
              _tmpMdlId = null;
            } else {
              _tmpMdlId = _cursor.getString(_cursorIndexOfMdlId);
            }
            _result.setMdlId(_tmpMdlId);
            final String _tmpPanchayatiId;
            if (_cursor.isNull(_cursorIndexOfPanchayatiId)) {
              _tmpPanchayatiId = null;
            } else {
              _tmpPanchayatiId = _cursor.getString(_cursorIndexOfPanchayatiId);
            }
            _result.setPanchayatiId(_tmpPanchayatiId);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            _result.setReason(_tmpReason);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final String _tmpFromDate;
            if (_cursor.isNull(_cursorIndexOfFromDate)) {
              _tmpFromDate = null;
            } else {
              _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
            }
            _result.setFromDate(_tmpFromDate);
            final String _tmpToDate;
            if (_cursor.isNull(_cursorIndexOfToDate)) {
              _tmpToDate = null;
            } else {
              _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
            }
            _result.setToDate(_tmpToDate);
            final String _tmpLeaveStatus;
            if (_cursor.isNull(_cursorIndexOfLeaveStatus)) {
              _tmpLeaveStatus = null;
            } else {
              _tmpLeaveStatus = _cursor.getString(_cursorIndexOfLeaveStatus);
            }
            _result.setLeaveStatus(_tmpLeaveStatus);
          } else {
            // No matching row yields null, so observers receive a null value both before the
            // request exists and after it is deleted.
            _result = null;
          }
          return _result;
        } finally {
          // Closing happens in finally for both the found and the not-found paths.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, LeaveRequestT> getLeaveRequestsPagedByUser(final String user) {
    final String _sql = "SELECT *  FROM leave_request WHERE (users LIKE '%' || ? || '%' AND status =1) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    // Each source created shares the single bound statement. Re-creation after an invalidation
    // therefore keeps the same user filter.
    return new DataSource.Factory<Integer, LeaveRequestT>() {
      @Override
      public LimitOffsetDataSource<LeaveRequestT> create() {
        // Observes leave_request. Any insert, delete or read-flag change invalidates the current
        // source, and the pager then reloads from the factory.
        return new LimitOffsetDataSource<LeaveRequestT>(__db, _statement, false, true, new String[]{"leave_request"}) {
          // Converts one page window into entities. As with the punch pager, the cursor belongs to
          // the data source, which closes it after this method returns.
          @Override
          public List<LeaveRequestT> convertRows(Cursor cursor) {
            final int _cursorIndexOfLeaveReqId = CursorUtil.getColumnIndexOrThrow(cursor, "leaveReqId");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
            final int _cursorIndexOfInchargeUserId = CursorUtil.getColumnIndexOrThrow(cursor, "inchargeUserId");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final int _cursorIndexOfLeaveType = CursorUtil.getColumnIndexOrThrow(cursor, "leaveType");
            final int _cursorIndexOfMdlId = CursorUtil.getColumnIndexOrThrow(cursor, "mdlId");
            final int _cursorIndexOfPanchayatiId = CursorUtil.getColumnIndexOrThrow(cursor, "panchayatiId");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(cursor, "fromDate");
            final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(cursor, "toDate");
            final int _cursorIndexOfLeaveStatus = CursorUtil.getColumnIndexOrThrow(cursor, "leaveStatus");
            // Capacity equals the rows in this page window. An empty window produces an empty
            // list, which the paging library treats as the end of data.
            final List<LeaveRequestT> _result = new ArrayList<LeaveRequestT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final LeaveRequestT _item;
              _item = new LeaveRequestT();
              final String _tmpLeaveReqId;
              if (cursor.isNull(_cursorIndexOfLeaveReqId)) {
                _tmpLeaveReqId = null;
              } else {
                _tmpLeaveReqId = cursor.getString(_cursorIndexOfLeaveReqId);
              }
              _item.setLeaveReqId(_tmpLeaveReqId);
              final String _tmpUsers;
              if (cursor.isNull(_cursorIndexOfUsers)) {
                _tmpUsers = null;
              } else {
                _tmpUsers = cursor.getString(_cursorIndexOfUsers);
              }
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
              final String _tmpInchargeUserId;
              if (cursor.isNull(_cursorIndexOfInchargeUserId)) {
                _tmpInchargeUserId = null;
              } else {
                _tmpInchargeUserId = cursor.getString(_cursorIndexOfInchargeUserId);
              }
              _item.setInchargeUserId(_tmpInchargeUserId);
              _item.setCreatedDate(cursor.getLong(_cursorIndexOfCreatedDate));
              _item.setLastUpdateTime(cursor.getLong(_cursorIndexOfLastUpdateTime));
              // isRead is taken with getInt, so a NULL value becomes 0 and the request then looks
              // unread to code that inspects the entity.
              _item.setIsRead(cursor.getInt(_cursorIndexOfIsRead));
              final Date _tmpServerLatestTime;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              // The same text-to-date conversion as every other leave mapper, so all readers agree
              // on how serverLatestTime is decoded.
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
              _item.setServerLatestTime(_tmpServerLatestTime);
              final String _tmpLeaveType;
              if (cursor.isNull(_cursorIndexOfLeaveType)) {
                _tmpLeaveType = null;
              } else {
                _tmpLeaveType = cursor.getString(_cursorIndexOfLeaveType);
              }
              _item.setLeaveType(_tmpLeaveType);
              final String _tmpMdlId;
              if (cursor.isNull(_cursorIndexOfMdlId)) {
                _tmpMdlId = null;
              } else {
                _tmpMdlId = cursor.getString(_cursorIndexOfMdlId);
              }
              _item.setMdlId(_tmpMdlId);
              final String _tmpPanchayatiId;
              if (cursor.isNull(_cursorIndexOfPanchayatiId)) {
                _tmpPanchayatiId = null;
              } else {
                _tmpPanchayatiId = cursor.getString(_cursorIndexOfPanchayatiId);
              }
              _item.setPanchayatiId(_tmpPanchayatiId);
              final String _tmpReason;
              if (cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null;
              } else {
                _tmpReason = cursor.getString(_cursorIndexOfReason);
              }
              _item.setReason(_tmpReason);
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
              final String _tmpFromDate;
              if (cursor.isNull(_cursorIndexOfFromDate)) {
                _tmpFromDate = null;
              } else {
                _tmpFromDate = cursor.getString(_cursorIndexOfFromDate);
              }
              _item.setFromDate(_tmpFromDate);
              final String _tmpToDate;
              if (cursor.isNull(_cursorIndexOfToDate)) {
                _tmpToDate = null;
              } else {
                _tmpToDate = cursor.getString(_cursorIndexOfToDate);
              }
              _item.setToDate(_tmpToDate);
              final String _tmpLeaveStatus;
              if (cursor.isNull(_cursorIndexOfLeaveStatus)) {
                _tmpLeaveStatus = null;
              } else {
                _tmpLeaveStatus = cursor.getString(_cursorIndexOfLeaveStatus);
              }
              _item.setLeaveStatus(_tmpLeaveStatus);
              _result.add(_item);
            }
            // The finished page goes back to LimitOffsetDataSource, which delivers it to the pager
            // with the matching offset.
            return _result;
          }
        };
      }
    };
  }
}
