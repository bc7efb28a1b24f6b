package event.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.norrorex.on.R;

import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import lanvotra.ui.Phone;
import taskmanager.roomdb.converters.FirestoreConstants;

/** A participant invited to an upcoming event answers its RSVP from the Events home. */
@RunWith(RobolectricTestRunner.class)
public class RsvpEventTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void participantAnswersRsvp() throws Exception {
        Phone.fresh();
        Phone.signedIn("ravi", "Ravi@123");
        // what the creation screen writes for asha's event with ravi as participant
        DocumentReference eventRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.eventList);
        EventT event = new EventT();
        event.setEventId(eventRef.getId());
        event.setEvenTitle("Town hall");
        event.setOwnerId("1001");
        event.setStatus(1);
        event.setStartDate(new Date(System.currentTimeMillis() + 86_400_000L));
        event.setEndDate(new Date(System.currentTimeMillis() + 90_000_000L));
        event.setModerators(Arrays.asList("5001"));
        event.setParticipants(Arrays.asList("5002"));
        event.setUsers(Arrays.asList("5001", "5002"));
        eventRef.set(event);
        DocumentReference memberRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.eventMemberList);
        EventMembersT member = new EventMembersT();
        member.setMemberId(memberRef.getId());
        member.setRefId(eventRef.getId());
        member.setUserId("5002");
        member.setOwnerId("1001");
        member.setMemberType("1");
        member.setStatus(1);
        member.setLastUpdateTime(new Date());
        memberRef.set(member);

        EventHistoryActivity home = Robolectric.buildActivity(EventHistoryActivity.class).setup().get();
        RecyclerView timeline = home.findViewById(R.id.recyclerView);
        Phone.waitFor("the invitation", () -> timeline.getChildCount() == 2
                && "Rsvp".equals(Phone.text(timeline.getChildAt(1), R.id.txt_status).trim()));
        timeline.getChildAt(1).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("ParticipantRsvp", open.getStringExtra("type"));

        EventInfoActivity rsvp = Robolectric.buildActivity(EventInfoActivity.class, open).setup().get();
        Phone.waitFor("the membership", () -> {
            rsvp.findViewById(R.id.txt_yes).performClick();
            return rsvp.isFinishing();
        });
        Task<DocumentSnapshot> answer = memberRef.get();
        Phone.waitFor("the answer", answer::isComplete);
        assertEquals("2", answer.getResult().getString("attendanceType"));
    }
}
