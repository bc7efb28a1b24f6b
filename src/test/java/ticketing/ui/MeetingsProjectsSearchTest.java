package ticketing.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norrorex.on.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.ticket.fragments.TaskListFragment;
import app.ticket.fragments.TicketPagerFragment;
import app.util.UserSession;
import common.cdb.SpearProvider;
import common.roomdb.CommonRoomDBManager;
import ticketing.roomdb.tables.TicketListT;

/** The Meetings/Projects tab of organisation 2329 lists the user's projects, and its search narrows them by name. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsProjectsSearchTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
        ContentDataStore.instance = null;
    }

    private static TicketListT project(String id, String name) {
        TicketListT t = new TicketListT();
        t.setTicketId(id);
        t.setRemarks(name);
        t.setIsTicketOrTask(3);
        t.setStatus("1");
        t.setUsers(new ArrayList<>(Arrays.asList("7001")));
        t.setLastUpdateTime(System.currentTimeMillis());
        return t;
    }

    private static int rows(TaskListFragment tab, int expected) throws InterruptedException {
        for (int i = 0; i < 200 && tab.adapter.getItemCount() != expected; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        return tab.adapter.getItemCount();
    }

    @Test
    public void searchNarrowsTheProjectsByName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(SpearProvider.class).create(ContentUris2.AUTHORITY);
        UserSession session = new UserSession(app, null);
        session.userId = "7001";
        session.ownerId = "2329";
        session.displayName = "Kiran Das";
        UserSession.instance = session;
        List<TicketListT> stored = Arrays.asList(project("p1", "Warehouse rollout"), project("p2", "Pump audit"));
        Thread insert = new Thread(() -> CommonRoomDBManager.getInstance(app).ticketDao().insertTickets(stored));
        insert.start();
        insert.join();

        TicketHomeActivity home = Robolectric.buildActivity(TicketHomeActivity.class,
                new Intent(app, TicketHomeActivity.class).putExtra("appName", "Tickets")).setup().get();
        TicketPagerFragment tabs = (TicketPagerFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("Meetings/Projects", tabs.pagerAdapter.getPageTitle(1));
        TaskListFragment projects = (TaskListFragment) tabs.pagerAdapter.getItem(1);
        assertEquals(2, rows(projects, 2));

        projects.loadSearchResults("Ware");
        assertEquals(1, rows(projects, 1));
        assertEquals("Warehouse rollout", projects.adapter.getCurrentList().get(0).getRemarks());
    }
}
