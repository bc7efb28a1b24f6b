package leads.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.roomdb.CommonRoomDBManager;
import syvanor.roomdb.tables.LeadListT;

/** Recruitment reads see only active recruitment ('R') records: the dashboard badge counts the unread ones, a number lookup finds them. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentCountTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    private static LeadListT record(String id, String kind, int isRead) {
        LeadListT l = new LeadListT();
        l.setLeadId(id);
        l.setName("Candidate " + id);
        l.setIsCustomer(kind);
        l.setStatus("1");
        l.setIsRead(isRead);
        l.setMobileNumber("900");
        return l;
    }

    @Test
    public void seesRecruitmentRecordsOnly() throws Exception {
        LeadViewModel viewModel = new LeadViewModel(RuntimeEnvironment.getApplication());
        viewModel.saveLeads(Arrays.asList(record("r1", "R", 0), record("r2", "R", 1), record("e1", "E", 0)));
        Integer[] count = new Integer[1];
        viewModel.countLeads().observeForever(c -> count[0] = c);
        for (int i = 0; i < 300 && (count[0] == null || count[0] != 1); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Integer.valueOf(1), count[0]);

        Object[] found = new Object[1];
        viewModel.getLeadsByFilter("900").observeForever(rows -> found[0] = rows);
        for (int i = 0; i < 300 && found[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (Object row : (List<?>) found[0]) {
            assertEquals("R", ((LeadListT) row).getIsCustomer());
        }
        assertEquals(2, ((List<?>) found[0]).size());
    }
}
