package elvivio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.hierarchy.FollowupListFragment;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Call Lists' Today tab: a call that ravi plans for today on his lead is listed for asha, whom he reports to, with the selection bar. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class CallListsTodayTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** ravi plans a call for today on his new lead Meera Nair; asha, whom he reports to, opens Call Lists. */
    private static PhoneSession ravisCallOpenedByAsha() throws Exception {
        String day = Phone.today(); // 23:59 still ahead when the form is sent
        PhoneSession phone = Phone.dashboard("ravi", "Ravi@123");
        for (String line : new String[]{"click Leads", "allow", "click my_fab", "type edt_cust_name Meera Nair",
                "type edt_contact_number 9876500011", "click menu_save", "click Leads", "click txt_title", "allow",
                "click Next Actions", "click type_call", "type edt_remarks Call about the quote", "click edt_appointment_date",
                "pick date_picker " + day, "pick time_picker 23:59", "click Set", "click btn_Submit",
                "back", "click Navigate up", "click Logout", "click yes"}) phone.play(line);
        for (String line : new String[]{"click Sign in", "type edt_username asha", "type edt_password Asha@123", "click btn_submit",
                "click btn_next", "click btn_cancel", "click btn_cancel", "scroll recyclerView_apps 23", "click Call Lists"}) phone.play(line);
        return phone;
    }

    @Test
    public void teamMembersCallDueTodayIsListed() throws Exception {
        PhoneSession phone = ravisCallOpenedByAsha();
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Name : Meera Nair\nCall about the quote") != null);
        assertNotNull(Phone.findText(phone.current().getWindow().getDecorView(), "Name : Meera Nair\nCall about the quote"));
        DialerHistoryActivity calls = (DialerHistoryActivity) phone.current();
        FollowupListFragment today = (FollowupListFragment) calls.tabsFragment.pagerAdapter.pages.get(0);
        assertEquals(1, today.recyclerView.getAdapter().getItemCount());
        assertTrue(today.multiSelectCheck.isShown());   // the selection bar shows while the tab has rows
    }

    /** The Today tab's search (its options menu) narrows the list: a text no call matches leaves it empty. */
    @Test
    public void todayTabSearchNarrowsTheList() throws Exception {
        PhoneSession phone = ravisCallOpenedByAsha();
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Name : Meera Nair\nCall about the quote") != null);
        for (String line : new String[]{"click menu_search", "type search_src_text Zzz"}) phone.play(line);
        FollowupListFragment today = (FollowupListFragment) ((DialerHistoryActivity) phone.current()).tabsFragment.pagerAdapter.pages.get(0);
        Phone.until(phone, () -> today.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(0, today.recyclerView.getAdapter().getItemCount());
    }
}
