package ticketing.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.ticket.fragments.TaskListFragment;
import app.ticket.fragments.TicketPagerFragment;
import common.roomdb.CommonRoomDBManager;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;
import ticketing.roomdb.tables.TicketListT;

/** From kiran's Tickets tile (organisation 2329): the Meetings/Projects tab lists his projects, and its search narrows them by name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class MeetingsProjectsSearchTest {

    @After
    public void forget() {
        if (CommonRoomDBManager.instance != null) CommonRoomDBManager.instance.close();
        Phone.forget();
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

    @Test
    public void searchNarrowsTheProjectsByName() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        List<TicketListT> stored = Arrays.asList(project("p1", "Warehouse rollout"), project("p2", "Pump audit"));
        Thread insert = new Thread(() -> CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).ticketDao().insertTickets(stored));
        insert.start();
        insert.join();
        TileFlow.play(phone, "click Tickets", "click Meetings/Projects");
        TicketPagerFragment tabs = (TicketPagerFragment) ((TicketHomeActivity) phone.current()).getSupportFragmentManager()
                .findFragmentById(com.norrorex.on.R.id.fragment);
        TaskListFragment projects = (TaskListFragment) tabs.pagerAdapter.getItem(1);
        assertEquals(2, projects.adapter.getItemCount());
        TileFlow.play(phone, "click Search", "type search_src_text Ware");
        Phone.until(phone, () -> java.util.Objects.equals(1, projects.adapter.getItemCount()));
        Phone.until(phone, () -> java.util.Objects.equals("Warehouse rollout", projects.adapter.getCurrentList().get(0).getRemarks()));
        assertEquals(1, projects.adapter.getItemCount());
        assertEquals("Warehouse rollout", projects.adapter.getCurrentList().get(0).getRemarks());
    }
}
