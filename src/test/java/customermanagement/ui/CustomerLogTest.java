package customermanagement.ui;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** A customer's Activity-Log lists its creation and then a next action made from its Next Actions tab; its Form tab saves the organisation's customer form. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class CustomerLogTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void activityLogListsTheCreationAndANextAction() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 12", "click Customers", "allow", "click my_fab", "type edt_cust_name Patel Hardware",
                "type edt_contact_number 9812345670", "click menu_save", "click 2, Patel Hardware", "allow");
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Customer Created")));
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Customer Created")));
        TileFlow.play(phone, "click Next Actions", "click type_call", "type edt_remarks Call about order", "click edt_appointment_date",
                "pick date_picker " + java.time.LocalDate.now().plusDays(1), "pick time_picker 11:00", "click Set", "click btn_Submit", "click 2, Patel Hardware");
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.endsWith("Outbound Call")));
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.endsWith("Outbound Call")));
    }

    @Test
    public void customerFormTabFillsAndSaves() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // signed in through the screens, which store the organisation's customer form id (cformId)
        TileFlow.play(phone, "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username asha",
                "type edt_password Asha@123", "click btn_submit", "click btn_next", "click btn_cancel", "click btn_cancel");
        TileFlow.play(phone, "scroll recyclerView_apps 12", "click Customers", "allow", "click 1, Sunrise Traders", "allow", "click Form",
                "allow", "type contact Mr Rao", "click Save");
        Phone.until(phone, () -> org.robolectric.shadows.ShadowToast.showedToast("Form Successfully Saved."));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Form Successfully Saved."));
    }
}
