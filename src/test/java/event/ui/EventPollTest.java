package event.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.Phone;
import taskmanager.roomdb.converters.FirestoreConstants;

/** A moderator drafts a poll on a live event's screen and runs it from the drafts. */
@RunWith(RobolectricTestRunner.class)
public class EventPollTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void draftedPollRunsFromDrafts() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent live = new Intent().putExtra("eventId", "ev-1").putExtra("type", "ModeratorLive").putExtra("viewType", "ModeratorLive");
        // the event's screen stays open below, keeping its polls in step with the server
        Robolectric.buildActivity(EventDetailsActivity.class, live).setup();
        PollCreationActivity create = Robolectric.buildActivity(PollCreationActivity.class, live).setup().get();
        ((TextView) create.findViewById(R.id.edt_poll_question)).setText("Best venue?");
        ((TextView) create.findViewById(R.id.edt_option_a)).setText("Hall A");
        ((TextView) create.findViewById(R.id.edt_option_b)).setText("Hall B");
        create.findViewById(R.id.btn_save_poll_draft).performClick();
        assertEquals("Poll saved in draft successfully.", ShadowToast.getTextOfLatestToast());

        DraftPollsActivity drafts = Robolectric.buildActivity(DraftPollsActivity.class, live).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        Phone.waitFor("the draft", () -> list.getChildCount() == 1);
        assertEquals("Best venue?", Phone.text(list.getChildAt(0), R.id.txt_question));
        list.getChildAt(0).findViewById(R.id.btn_save_poll_answer).performClick();
        assertEquals("Poll Submitted Successfully.", ShadowToast.getTextOfLatestToast());

        Task<QuerySnapshot> polls = FirestoreConstants.getInstance().getDocument(FirestoreConstants.eventPollList)
                .whereEqualTo("refId", "ev-1").get();
        Phone.waitFor("the poll", polls::isComplete);
        assertEquals("Y", polls.getResult().getDocuments().get(0).getString("runing"));
    }
}
