package ticketing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentReference;
import com.norrorex.on.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ticket.fragments.TicketPagerFragment;
import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;
import taskmanager.roomdb.converters.FirestoreConstants;
import ticketing.roomdb.tables.TicketListT;

/** The ticket home opened from its tile fetches the user's open tickets into its inbox; a resolved one stays out. */
@RunWith(RobolectricTestRunner.class)
public class TicketHomeTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    private static void raise(String remarks, int isComp) {
        DocumentReference ref = FirestoreConstants.getInstance().getCollection(FirestoreConstants.ticketList);
        TicketListT t = new TicketListT();
        t.setTicketId(ref.getId());
        t.setOwnerId("own-tk");
        t.setCreatedBy("u-boss");
        t.setCreatedName("Boss");
        t.setUsers(Arrays.asList("u-tk", "u-boss"));
        t.setStatus("1");
        t.setIsComp(isComp);
        t.setRemarks(remarks);
        t.setCreatedDate(System.currentTimeMillis());
        ref.set(t);
    }

    @Test
    public void inboxShowsOpenTicketsOfTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "u-tk";
        session.ownerId = "own-tk";
        session.displayName = "Me";
        UserSession.instance = session;
        raise("Printer is jammed", 0);
        raise("Already fixed", 1);

        Intent tile = new Intent(app, TicketHomeActivity.class).putExtra("appName", "Tickets");
        TicketHomeActivity home = Robolectric.buildActivity(TicketHomeActivity.class, tile).setup().get();
        TicketPagerFragment tabs = (TicketPagerFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("Ticket Inbox", tabs.pagerAdapter.getPageTitle(0));
        RecyclerView list = null;
        for (int i = 0; i < 300 && (list == null || list.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            list = tabs.pagerAdapter.getItem(0).getView() == null ? null
                    : tabs.pagerAdapter.getItem(0).getView().findViewById(R.id.recyclerView);
        }
        assertEquals(1, list.getChildCount());
        TextView remarks = list.getChildAt(0).findViewById(R.id.txt_remarks);
        assertTrue(remarks.getText().toString().contains("Printer is jammed"));
    }
}
