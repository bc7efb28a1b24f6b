package common.roomdb;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import event.roomdb.tables.EventT;
import syvanor.roomdb.tables.LeadListT;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoredRowsTest {

    @After
    public void forgetSharedDatabase() {
        CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).close();
        CommonRoomDBManager.instance = null;
    }

    @Test
    public void leadAndEventComeBackThroughTheScreensQueries() throws Exception {
        CommonRoomDBManager.instance = null;
        final CommonRoomDBManager db = CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication());
        final LeadListT lead = new LeadListT();
        lead.setLeadId("L1");
        lead.setName("Asha");
        lead.setStatus("1");
        lead.setIsCustomer("E");
        lead.setUsers(Collections.singletonList("u7"));
        final EventT event = new EventT();
        event.setEventId("E1");
        event.setEvenTitle("Launch");
        event.setCreatedBy("u7");
        event.setStatus(1);
        // Room refuses writes on the main thread, as the repositories' executors do.
        Executors.newSingleThreadExecutor().submit(() -> {
            db.leadDao().insertLead(lead);
            db.eventDao().insertEvents(Collections.singletonList(event));
        }).get();

        PagedList<LeadListT> leads = await(new LivePagedListBuilder<>(db.leadDao().getUserLeadsByUpdateDesc("u7"), 20).build());
        assertEquals(1, leads.size());
        assertEquals("Asha", leads.get(0).getName());
        List<EventT> events = await(db.eventDao().getUserEvents("u7"));
        assertEquals("Launch", events.get(0).getEvenTitle());
        assertEquals("L1", await(db.leadDao().findByLeadId("L1")).getLeadId());
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        final Object[] value = new Object[1];
        Observer<T> observer = v -> value[0] = v;
        data.observeForever(observer);
        for (int i = 0; i < 300 && value[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        data.removeObserver(observer);
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }
}
