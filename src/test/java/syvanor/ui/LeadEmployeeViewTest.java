package syvanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import report.ReportsActivity;
import report.ReportsDetailsActivity;
import start.PhoneSession;

/** From the Leads tile's Employee menu: the user's leads (not customers) with their log, and an employee's report. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class LeadEmployeeViewTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void employeeViewListsTheUsersLeadsAndOpensReports() throws Exception {
        PhoneSession phone = TileFlow.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "type edt_cust_name Kiran Shah",
                "type edt_contact_number 9876543210", "click menu_save", "click Leads", "click Employee", "wait 1500");
        assertEquals(EmployeLabelActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).contains("Ravi Kumar")); // the employee labels
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("1, Kiran Shah"))); // the user's lead
        assertTrue(TileFlow.shown(phone).stream().noneMatch(t -> t.contains("Sunrise Traders"))); // a customer

        TileFlow.play(phone, "click Created by : Asha Rao", "wait 1000");
        assertEquals(ReportsDetailsActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Lead Created - ")));
        TileFlow.play(phone, "back", "click Ravi Kumar", "wait 1000");
        assertEquals(ReportsActivity.class, phone.current().getClass());
    }
}
