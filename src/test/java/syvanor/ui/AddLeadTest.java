package syvanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.leads.LeadTabsFragment;
import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;

/** A lead added from the lead home's add button shows in its Leads tab. */
@RunWith(RobolectricTestRunner.class)
public class AddLeadTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    @Test
    public void addedLeadShowsInLeadsTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "5001";
        session.ownerId = "1001";
        session.displayName = "Asha Rao";
        session.userRole = "1";
        UserSession.instance = session;

        Intent tile = new Intent(app, LeadHomeActivity.class).putExtra("appName", "Leads");
        LeadHomeActivity home = Robolectric.buildActivity(LeadHomeActivity.class, tile).setup().get();
        LeadTabsFragment tabs = (LeadTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        tabs.fab.performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        while (add != null && !NewLeadActivity.class.getName().equals(add.getComponent().getClassName())) {
            add = shadowOf(home).getNextStartedActivity();
        }

        NewLeadActivity form = Robolectric.buildActivity(NewLeadActivity.class, add).setup().get();
        ((TextView) form.findViewById(R.id.edt_cust_name)).setText("Kiran Shah");
        ((TextView) form.findViewById(R.id.edt_contact_number)).setText("9876543210");
        ((TextView) form.findViewById(R.id.edt_remarks)).setText("Wants a demo");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(form.isFinishing());

        LeadHomeActivity again = Robolectric.buildActivity(LeadHomeActivity.class, tile).setup().get();
        LeadTabsFragment leads = (LeadTabsFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("Leads", leads.pagerAdapter.getPageTitle(1));
        RecyclerView list = null;
        for (int i = 0; i < 300 && (list == null || list.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            list = leads.pagerAdapter.getItem(1).getView() == null ? null
                    : leads.pagerAdapter.getItem(1).getView().findViewById(R.id.recyclerView);
        }
        assertEquals(1, list.getChildCount());
    }
}
