package elvivio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.hierarchy.FollowupListFragment;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Screens show what their code shows: Call Lists' empty Today tab has no multi-select bar; the lead form no lead-id or state views. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class CallListsTodayTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void emptyTodayTabShowsNoSelectionBar() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 23", "click Call Lists", "allow"}) phone.play(line);
        DialerHistoryActivity calls = (DialerHistoryActivity) phone.current();
        FollowupListFragment today = (FollowupListFragment) calls.tabsFragment.pagerAdapter.pages.get(0);
        assertEquals("Select Users", today.newItemText.getText().toString());
        assertFalse(today.multiSelectCheck.isShown());
        assertFalse(today.newItemText.isShown());
    }

    @Test
    public void leadFormShowsOnlyItsFields() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 1", "click Leads", "allow", "click my_fab", "allow"}) phone.play(line);
        View form = phone.current().getWindow().getDecorView();
        assertTrue(phone.current().findViewById(com.norrorex.on.R.id.edt_cust_name).isShown());
        for (String idMade : new String[]{"Lead ID", "Lead or customer", "Disposition", "Lead type", "Add more", "No data"}) {
            View v = Phone.findText(form, idMade);
            assertTrue(idMade, v == null || !v.isShown());
        }
        assertFalse(phone.current().findViewById(com.norrorex.on.R.id.edt_lead_id).isShown());
    }
}
