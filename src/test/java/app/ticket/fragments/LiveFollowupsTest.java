package app.ticket.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.DocumentReference;

import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import common.roomdb.CommonRoomDBManager;
import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;

/** Follow-ups written to Firestore reach the agenda screen's live listener and land in Room. */
@RunWith(RobolectricTestRunner.class)
public class LiveFollowupsTest {

    private final AgendaFragment screen = new AgendaFragment();

    @After
    public void close() {
        if (screen.listener != null) screen.listener.remove();
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    private static List<FollowupListT> await(LiveData<List<FollowupListT>> live, Predicate<List<FollowupListT>> ready)
            throws InterruptedException {
        Object[] box = new Object[1];
        live.observeForever(v -> box[0] = v);
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            @SuppressWarnings("unchecked") List<FollowupListT> rows = (List<FollowupListT>) box[0];
            if (rows != null && ready.test(rows)) return rows;
            Thread.sleep(10);
        }
        throw new AssertionError("Room never showed the expected follow-ups: " + box[0]);
    }

    private static FollowupListT followup(DocumentReference ref, String refId, String remarks, Date serverTime) {
        FollowupListT f = new FollowupListT();
        f.setFollowupId(ref.getId());
        f.setOwnerId("own-live");
        f.setAppType(0);
        f.setRefId(refId);
        f.setRemarks(remarks);
        f.setServerLatestTime(serverTime);
        return f;
    }

    @Test
    public void newFollowupIsSavedAndModifiedOneUpdated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.ownerId = "own-live";
        session.userId = "u-live";
        UserSession.instance = session;

        screen.session = session;
        screen.viewModel = new FollowupViewModel(app);
        screen.setRefId("ref-live", null);
        Date last = new Date(System.currentTimeMillis() - 60_000);
        screen.subscribeFollowups(last);

        FirestoreConstants fc = FirestoreConstants.getInstance();
        DocumentReference fresh = fc.getCollection(FirestoreConstants.followupList);
        fresh.set(followup(fresh, "ref-live", "Call back", null));   // server time: now, after last
        DocumentReference old = fc.getCollection(FirestoreConstants.followupList);
        old.set(followup(old, "ref-live", "Already synced", new Date(last.getTime() - 1)));
        DocumentReference other = fc.getCollection(FirestoreConstants.followupList);
        other.set(followup(other, "ref-other", "Other lead", null));

        LiveData<List<FollowupListT>> rows = screen.viewModel.observeFollowupsByName("ref-live");
        List<FollowupListT> saved = await(rows, r -> !r.isEmpty());
        assertEquals(1, saved.size());
        assertEquals(fresh.getId(), saved.get(0).getFollowupId());

        fresh.update("remarks", "Call at five");
        saved = await(rows, r -> r.size() == 1 && "Call at five".equals(r.get(0).getRemarks()));
        assertEquals(fresh.getId(), saved.get(0).getFollowupId());
    }
}
