package app.eltabex.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import attendance.roomdb.tables.AttendancePunchListT;
import attendance.roomdb.tables.LeaveRequestT;
import java.util.List;

/**
 * Room access to the attendance_punching and leave_request tables; AttendanceLeaveDaoImpl is its generated code.
 */
@Dao
public interface AttendanceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPunch(AttendancePunchListT punch);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPunches(List<AttendancePunchListT> punches);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLeaveRequests(List<LeaveRequestT> requests);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updatePunch(AttendancePunchListT punch);

    @Query("Delete from attendance_punching")
    void deleteAllPunches();

    @Query("Delete from attendance_punching")
    int deleteAllPunchesAndCount();

    @Query("Delete from leave_request")
    void deleteAllLeaveRequests();

    @Query("UPDATE leave_request SET isRead = 1 WHERE isRead =0")
    void markAllLeaveAsRead();

    @Query("SELECT *  FROM attendance_punching WHERE (users LIKE '%' || :user || '%' AND status =1) ORDER BY lastUpdateTime DESC LIMIT 1")
    LiveData<List<AttendancePunchListT>> getLatestPunchByUser(String user);

    @Query("SELECT *  FROM attendance_punching WHERE (userId = :userId AND strftime('%Y-%m-%d',assertTime) = :date AND status =1) ORDER BY  modifiedDate DESC LIMIT 1")
    LiveData<List<AttendancePunchListT>> getLatestPunchByUserAndDate(String userId, String date);

    @Query("SELECT *  FROM attendance_punching WHERE userId = :userId AND strftime('%Y-%m',assertTime) = :month AND status =1 ORDER BY modifiedDate DESC ")
    DataSource.Factory<Integer, AttendancePunchListT> getAttendancePagedByUserAndMonth(String userId, String month);

    @Query("SELECT * FROM leave_request where isRead =0")
    LiveData<List<LeaveRequestT>> getUnreadLeaveRequests();

    @Query("SELECT * FROM leave_request where leaveReqId = :leaveReqId")
    LiveData<LeaveRequestT> getLeaveRequestById(String leaveReqId);

    @Query("SELECT *  FROM leave_request WHERE (users LIKE '%' || :user || '%' AND status =1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeaveRequestT> getLeaveRequestsPagedByUser(String user);
}
