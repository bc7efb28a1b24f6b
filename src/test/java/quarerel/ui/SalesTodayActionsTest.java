package quarerel.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.followup2.MainTabsFragment;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import common.roomdb.CommonRoomDBManager;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;

/** From the Sales tile: its Today Actions tab lists the due follow-ups of its leads and customers, and of no other module. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class SalesTodayActionsTest {

    @After
    public void forget() {
        if (CommonRoomDBManager.instance != null) CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    private static void due(String id, int appType) {
        FollowupListT f = new FollowupListT();
        f.setFollowupId(id);
        f.setRefId("lead-" + id);
        f.setAppType(appType);
        f.setUserId("5001");
        f.setOwnerId("1001");
        f.setIsComp("0");
        f.setFollowupStatus(1);
        f.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_REMINDER);
        f.setRemiderTime(DateTimeUtils.getCurrentDate() + " 10:00");
        f.setDueDate(DateTimeUtils.getCurrentDate());
        f.setRemarks("Call " + id);
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).document(id).set(f);
    }

    @Test
    public void leadAndCustomerFollowupsDueTodayAreListed() throws Exception {
        PhoneSession phone = TileFlow.dashboard("asha", "Asha@123");
        due("f-lead", StatusCodes.APP_TYPE_LEAD);
        due("f-customer", StatusCodes.APP_TYPE_CUSTOMER);
        due("f-ticket", StatusCodes.APP_TYPE_TICKET);
        TileFlow.play(phone, "scroll recyclerView_apps 28", "click Sales", "allow", "wait 1000");
        SalesManagementActivity sales = (SalesManagementActivity) phone.current();
        MainTabsFragment tabs = (MainTabsFragment) sales.getSupportFragmentManager().findFragmentById(R.id.fragment);
        RecyclerView list = tabs.pagerAdapter.getItem(0).getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
