package quarerel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.followup2.MainTabsFragment;
import common.roomdb.CommonRoomDBManager;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** A call scheduled for today on a lead (Leads tile -> the lead -> Next Actions) is listed in the Sales tile's Today Actions. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class SalesTodayActionsTest {

    @After
    public void forget() {
        if (CommonRoomDBManager.instance != null) CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void callScheduledTodayOnALeadIsInSalesTodayActions() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "type edt_cust_name Meera Nair",
                "type edt_contact_number 9876500011", "click menu_save", "click Leads", "click txt_title", "allow",
                "click Next Actions", "click type_call", "type edt_remarks Call about the quote", "click edt_appointment_date",
                "pick date_picker " + Phone.today(), "pick time_picker 23:59", "click Set", "click btn_Submit",
                "back", "scroll recyclerView_apps 28", "click Sales");
        SalesManagementActivity sales = (SalesManagementActivity) phone.current();
        MainTabsFragment tabs = (MainTabsFragment) sales.getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView list = tabs.pagerAdapter.getItem(0).getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(TileFlow.shown(phone).contains("Name : Meera Nair\nCall about the quote"));
    }
}
