/*
 * Gives access to locally stored attendance punches and leave requests, and pushes single records
 * to Firestore. Reads return LiveData straight from the Room DAO, either as full lists or as paged
 * lists of 20 rows. Every local write is queued on one static single-thread executor, so writes
 * run off the caller's thread and in the order they were submitted, across all instances. Uploads
 * go directly to Firestore and do not touch the local tables.
 */
package app.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.eltabex.dao.AttendanceDao;

import attendance.roomdb.tables.AttendancePunchListT;
import attendance.roomdb.tables.LeaveRequestT;

import common.roomdb.CommonRoomDBManager;

import com.google.firebase.firestore.SetOptions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

public class AttendanceRepository {

    public AttendanceDao dao;
    /**
     * Static, so all instances share one queue; no two queued writes overlap, and none runs ahead
     * of an earlier one.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public AttendanceRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).attendanceDao();
    }

    public void deleteAllPunches() {
        executor.execute(() -> dao.deleteAllPunches());
    }

    public void deleteAllLeaves() {
        executor.execute(() -> dao.deleteAllLeaveRequests());
    }

    public void clearRequests() {
        executor.execute(() -> dao.markAllLeaveAsRead());
    }

    public LiveData<List<AttendancePunchListT>> getPunchesLive(String userId) {
        return dao.getLatestPunchByUser(userId);
    }

    public LiveData<PagedList<AttendancePunchListT>> getPunchesPaged(String userId, String date) {
        // Each call builds a new paged LiveData that loads 20 rows per page from the DAO's source
        // for this user and date value.
        return new LivePagedListBuilder<>(dao.getAttendancePagedByUserAndMonth(userId, date), 20).build();
    }

    public LiveData<List<AttendancePunchListT>> getPunchesByRange(String startDate, String endDate) {
        return dao.getLatestPunchByUserAndDate(startDate, endDate);
    }

    public LiveData<PagedList<LeaveRequestT>> getLeavesPaged(String userId) {
        return new LivePagedListBuilder<>(dao.getLeaveRequestsPagedByUser(userId), 20).build();
    }

    public LiveData<LeaveRequestT> getLeaveLive(String leaveReqId) {
        return dao.getLeaveRequestById(leaveReqId);
    }

    public LiveData<List<LeaveRequestT>> getLeavesLive() {
        return dao.getUnreadLeaveRequests();
    }

    public void insertPunches(List<AttendancePunchListT> list) {
        executor.execute(() -> dao.insertPunches(list));
    }

    public void insertLeaves(List<LeaveRequestT> list) {
        executor.execute(() -> dao.insertLeaveRequests(list));
    }

    public void insertPunch(AttendancePunchListT punchListT) {
        executor.execute(() -> dao.insertPunch(punchListT));
    }

    public void clearAll() {
        executor.execute(() -> dao.deleteAllPunchesAndCount());
    }

    /**
     * Writes the request into the leave collection under its leaveReqId with merge, creating the
     * document or merging into an existing one; the returned task is not observed, so failures are
     * not reported here.
     */
    public void uploadLeave(LeaveRequestT leaveRequest) {
        FirestoreConstants.getInstance().
                getDocument(FirestoreConstants.leaveRequestList).
                document(leaveRequest.getLeaveReqId()).
                set(leaveRequest, SetOptions.merge());
    }

    /**
     * The same merge upload, applied to a punch and keyed by its attendance id.
     */
    public void uploadPunch(AttendancePunchListT punchListT) {
        FirestoreConstants.getInstance().
                getDocument(FirestoreConstants.attendancePunchList).
                document(punchListT.getAttendanceId()).
                set(punchListT, SetOptions.merge());
    }

    /**
     * Updates the row (the check-out writes its logout time through it), queued like the inserts,
     * so an update submitted after an insert of the same row runs after it.
     */
    public void deletePunch(AttendancePunchListT punchListT) {
        executor.execute(() -> dao.updatePunch(punchListT));
    }



}
