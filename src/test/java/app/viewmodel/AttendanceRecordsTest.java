package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import attendance.roomdb.tables.AttendancePunchListT;
import attendance.roomdb.tables.LeaveRequestT;
import common.roomdb.CommonRoomDBManager;

/** Attendance as the check-in screens and the leave list use it, down to the local store. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceRecordsTest {

    @After
    public void forgetSharedDatabase() {
        CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).close();
        CommonRoomDBManager.instance = null;
    }

    @Test
    public void checkInShowsAsTodaysOpenPunchAndCheckOutClosesIt() throws Exception {
        CommonRoomDBManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        AttendanceViewModel viewModel = new AttendanceViewModel(app);

        AttendancePunchListT punch = new AttendancePunchListT();
        punch.setAttendanceId("A1");
        punch.setUserId("u7");
        punch.setUsers(Collections.singletonList("u7"));
        punch.setStatus("1");
        punch.setAssertTime("2024-05-02 09:15:00");
        punch.setModifiedDate("2024-05-02 09:15:00");
        punch.setLogoutTime("0");
        viewModel.insertPunch(punch);

        List<AttendancePunchListT> today = awaitSize(viewModel.getPunchesByRange("u7", "2024-05-02"), 1);
        assertEquals("0", today.get(0).getLogoutTime());
        assertEquals(0, awaitSize(viewModel.getPunchesByRange("u7", "2024-05-03"), 0).size());

        punch.setLogoutTime("2024-05-02 18:00:00");
        viewModel.deletePunch(punch);   // the check-out path: updates the stored punch
        List<AttendancePunchListT> after = awaitMatch(viewModel.getPunchesByRange("u7", "2024-05-02"),
                "2024-05-02 18:00:00");
        assertEquals("2024-05-02 18:00:00", after.get(0).getLogoutTime());
    }

    @Test
    public void openingTheLeaveListMarksUnreadRequestsRead() throws Exception {
        CommonRoomDBManager.instance = null;
        AttendanceViewModel viewModel = new AttendanceViewModel(RuntimeEnvironment.getApplication());
        LeaveRequestT leave = new LeaveRequestT();
        leave.setLeaveReqId("L1");
        leave.setIsRead(0);
        leave.setStatus("1");
        leave.setUsers(Collections.singletonList("u7"));
        viewModel.insertLeaves(Collections.singletonList(leave));
        awaitSize(viewModel.getLeavesLive(), 1);

        viewModel.clearRequests();   // what the leave list does when unread requests show up

        assertEquals(0, awaitSize(viewModel.getLeavesLive(), 0).size());
    }

    private static List<AttendancePunchListT> awaitMatch(LiveData<List<AttendancePunchListT>> data, String logoutTime)
            throws InterruptedException {
        final Object[] value = new Object[1];
        Observer<List<AttendancePunchListT>> observer = v -> value[0] = v;
        data.observeForever(observer);
        for (int i = 0; i < 300; i++) {
            @SuppressWarnings("unchecked") List<AttendancePunchListT> list = (List<AttendancePunchListT>) value[0];
            if (list != null && !list.isEmpty() && logoutTime.equals(list.get(0).getLogoutTime())) {
                break;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        data.removeObserver(observer);
        @SuppressWarnings("unchecked") List<AttendancePunchListT> result = (List<AttendancePunchListT>) value[0];
        return result;
    }

    private static <T> List<T> awaitSize(LiveData<List<T>> data, int size) throws InterruptedException {
        final Object[] value = new Object[1];
        Observer<List<T>> observer = v -> value[0] = v;
        data.observeForever(observer);
        for (int i = 0; i < 300 && (value[0] == null || ((List<?>) value[0]).size() != size); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        data.removeObserver(observer);
        @SuppressWarnings("unchecked") List<T> result = (List<T>) value[0];
        return result;
    }
}
