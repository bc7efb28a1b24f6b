/*
 * Creates one AttendanceRepository from the Application and forwards every call to it unchanged,
 * adding no state or logic of its own. As a result, writes queue on the repository's shared
 * executor, reads return the repository's LiveData, and uploads go straight to Firestore.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.repository.AttendanceRepository;

import attendance.roomdb.tables.AttendancePunchListT;
import attendance.roomdb.tables.LeaveRequestT;

import java.util.List;

public class AttendanceViewModel extends AndroidViewModel {

    /**
     * Set once in the constructor; every method below relies on it.
     */
    public AttendanceRepository repository;

    public AttendanceViewModel(@NonNull Application application) {
        super(application);
        // A construction failure is passed on here, with its cause.
        try {
            repository = new AttendanceRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("AttendanceRepository could not be created", e);
        }


    }

    public void clearAll() {
        repository.clearAll();
    }

    public LiveData<List<AttendancePunchListT>> getPunchesLive(String userId) {
        return repository.getPunchesLive(userId);
    }

    public LiveData<PagedList<AttendancePunchListT>> getPunchesPaged(String userId, String date) {
        return repository.getPunchesPaged(userId, date);
    }

    public LiveData<List<AttendancePunchListT>> getPunchesByRange(String startDate, String endDate) {
        return repository.getPunchesByRange(startDate, endDate);
    }

    /**
     * Each call yields a new paged LiveData, so calling it again gives a separate stream that does
     * its own loading.
     */
    public LiveData<PagedList<LeaveRequestT>> getLeavesPaged(String userId) {
        return repository.getLeavesPaged(userId);
    }

    public LiveData<LeaveRequestT> getLeaveLive(String leaveReqId) {
        return repository.getLeaveLive(leaveReqId);
    }

    public LiveData<List<LeaveRequestT>> getLeavesLive() {
        return repository.getLeavesLive();
    }

    public void insertPunches(List<AttendancePunchListT> list) {
        repository.insertPunches(list);
    }

    public void insertLeaves(List<LeaveRequestT> list) {
        repository.insertLeaves(list);
    }


    public void insertPunch(AttendancePunchListT punchListT) {
        repository.insertPunch(punchListT);
    }

    public void clearRequests() {
        repository.clearRequests();
    }

    /**
     * Writes only to Firestore; this call does not update the local copy.
     */
    public void uploadLeave(LeaveRequestT leaveRequest) {
        repository.uploadLeave(leaveRequest);
    }

    public void uploadPunch(AttendancePunchListT punchListT) {
        repository.uploadPunch(punchListT);
    }

    /**
     * Forwards to the repository call that queues a DAO update of this punch, which runs after any
     * earlier queued write.
     */
    public void deletePunch(AttendancePunchListT punchListT) {
        repository.deletePunch(punchListT);
    }



}
