package ticketing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.picker.CountryPickerFragment;
import app.ticket.fragments.TicketPagerFragment;
import app.util.UserSession;
import common.cdb.SpearProvider;
import common.db.tables.SupportMastersT;
import common.roomdb.CommonRoomDBManager;

/** A ticket raised from the ticket home's add button (account, category, sub-category picked) shows in the home's inbox tab. */
@RunWith(RobolectricTestRunner.class)
public class RaiseTicketTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
        ContentDataStore.instance = null;
    }

    private static void master(String type, String id, String name, String dependents, String users) {
        SupportMastersT m = new SupportMastersT(id, name);
        m.setMasterType(type);
        m.setmDependentId(dependents);
        m.setCatgUsers(users);
        m.setmDefault("Y");
        ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).saveEntity(ContentUris2.masterSupportUri, m, true, null);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    private static void pick(NewSupportTicketActivity form, int field) throws InterruptedException {
        form.findViewById(field).performClick();
        idle();
        CountryPickerFragment picker = (CountryPickerFragment) form.getSupportFragmentManager().findFragmentByTag("dialog");
        picker.recyclerView.getChildAt(0).performClick();
        idle();
    }

    @Test
    public void raisedTicketIsStoredForSupportInbox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(SpearProvider.class).create(ContentUris2.AUTHORITY);
        UserSession session = new UserSession(app, null);
        session.userId = "5001";
        session.ownerId = "1001";
        session.displayName = "Asha Rao";
        UserSession.instance = session;
        master("accounts", "331", "Demo Account", "341", null);
        master("categories", "341", "Hardware", "351", null);
        master("subCategories", "351", "Laptop", null, "5001");
        master("users", "5001", "Asha Rao", null, null);
        master("tstage", "321", "Open", null, null);

        Intent tile = new Intent(app, TicketHomeActivity.class).putExtra("appName", "Tickets");
        TicketHomeActivity home = Robolectric.buildActivity(TicketHomeActivity.class, tile).setup().get();
        TicketPagerFragment tabs = (TicketPagerFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        tabs.fab.performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(NewSupportTicketActivity.class.getName(), add.getComponent().getClassName());

        NewSupportTicketActivity form = Robolectric.buildActivity(NewSupportTicketActivity.class, add).setup().get();
        // rows of the meeting / task kinds stay hidden on the support form
        for (int other : new int[]{R.id.edt_label, R.id.edt_recurrence, R.id.rgp_video_audio, R.id.rgp_moderator,
                R.id.edt_meeting_title, R.id.type_outbound, R.id.type_inbound, R.id.type_sip}) {
            assertFalse(form.findViewById(other).isShown());
        }
        assertTrue(form.findViewById(R.id.rid1).isShown());
        pick(form, R.id.edt_account);
        pick(form, R.id.edt_category);
        pick(form, R.id.edt_sub_category);
        assertEquals("Asha Rao", form.memberEdit.getText().toString());
        form.remarksEdit.setText("Laptop screen flickers");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertTrue(form.isFinishing());

        // a support ticket (isTicketOrTask 5), assigned to the user herself: listed in the tile's inbox tab
        RecyclerView list = null;
        for (int i = 0; i < 300 && (list == null || list.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            list = tabs.pagerAdapter.getItem(0).getView() == null ? null
                    : tabs.pagerAdapter.getItem(0).getView().findViewById(R.id.recyclerView);
        }
        assertEquals("Ticket Inbox", tabs.pagerAdapter.getPageTitle(0));
        assertEquals(1, list.getChildCount());
        TextView remarks = list.getChildAt(0).findViewById(R.id.txt_remarks);
        assertTrue(remarks.getText().toString().contains("Laptop screen flickers"));
    }
}
