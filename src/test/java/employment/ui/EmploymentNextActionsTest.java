package employment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import common.roomdb.CommonRoomDBManager;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Employment tile: a call scheduled for today from a person's Next Actions page is listed in the home's Next Actions tab
 * and, with its type, in the Calendar tile. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class EmploymentNextActionsTest {

    @After
    public void forget() {
        if (CommonRoomDBManager.instance != null) CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void callScheduledTodayIsListedInNextActions() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 13", "click Employment", "allow", "click my_fab", "allow",
                "type edt_cust_name Kavya Rao", "type edt_contact_number 9876500022", "click menu_save", "click Persons", "click Kavya Rao",
                "allow", "click Next Actions", "click type_call", "type edt_remarks Interview call", "click edt_appointment_date",
                "pick date_picker " + Phone.today(), "pick time_picker 23:59", "click Set", "click btn_Submit",
                "click Next Actions");
        assertEquals(EmploymentHomeActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).contains("Name : Kavya Rao\nInterview call"));
        TileFlow.play(phone, "back", "scroll recyclerView_apps 8", "click Calendar");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Name : Kavya Rao\nInterview call\nType - Call"));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Name : Kavya Rao\nInterview call\nType - Call")
                && TileFlow.shown(phone).contains("Employee"));
    }

    /** A busy phone whose database reads take a second: a second person with the same number is still refused. */
    @Test
    public void slowDuplicateLookupStillRefusesTheSameNumber() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 13", "click Employment", "allow", "click my_fab", "allow",
                "type edt_cust_name Kavya Rao", "type edt_contact_number 9876500022", "click menu_save", "click my_fab",
                "type edt_cust_name Kavya Iyer", "type edt_contact_number 9876500022");
        Phone.slowReads();
        int toasts = ShadowToast.shownToastCount();
        phone.play("click menu_save");
        Phone.until(phone, () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("1.Contact Number already existed.", ShadowToast.getTextOfLatestToast());
    }
}
