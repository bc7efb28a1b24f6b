package quarerel.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.followup2.MainTabsFragment;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;
import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;

/** Sales' Today Actions lists the due follow-ups of its leads and customers, and of no other module. */
@RunWith(RobolectricTestRunner.class)
public class SalesTodayActionsTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    private static void due(String id, int appType) {
        FollowupListT f = new FollowupListT();
        f.setFollowupId(id);
        f.setRefId("lead-" + id);
        f.setAppType(appType);
        f.setUserId("8001");
        f.setOwnerId("own-sales");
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
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "8001";
        session.ownerId = "own-sales";
        session.displayName = "Me";
        UserSession.instance = session;
        due("f-lead", StatusCodes.APP_TYPE_LEAD);
        due("f-customer", StatusCodes.APP_TYPE_CUSTOMER);
        due("f-ticket", StatusCodes.APP_TYPE_TICKET);

        SalesManagementActivity sales = Robolectric.buildActivity(SalesManagementActivity.class).setup().get();
        MainTabsFragment tabs = (MainTabsFragment) sales.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("Today Actions", tabs.pagerAdapter.getPageTitle(0));
        RecyclerView list = null;
        for (int i = 0; i < 300 && (list == null || list.getChildCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            View root = tabs.pagerAdapter.getItem(0).getView();
            list = root == null ? null : root.findViewById(R.id.recyclerView);
        }
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
