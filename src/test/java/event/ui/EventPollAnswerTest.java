package event.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Arrays;
import java.time.LocalDate;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** A participant marked present answers the running poll of a live event from the Events tile; the moderator sees it counted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class EventPollAnswerTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void participantAnswerIsCountedForModerator() throws Exception {
        PhoneSession phone = Phone.dashboard("ravi", "Ravi@123");
        // ravi marked present by the moderator, and the poll she runs
        DocumentReference pollRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.eventPollList);
        pollRef.set(EventTileFlowTest.poll(EventTileFlowTest.event(-600_000L, "5"), "Y"));

        TileFlow.play(phone, "click Events", "click Budget meet", "click Polls");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Best venue?"));
        assertTrue(TileFlow.shown(phone).contains("Best venue?"));
        TileFlow.play(phone, "click Hall A", "click btn_save_poll_answer");
        Task<DocumentSnapshot> answer = pollRef.get();
        Phone.waitFor("the answer", answer::isComplete);
        assertEquals(Arrays.asList("5002"), answer.getResult().toObject(PollT.class).getOption1Result());

        TileFlow.play(phone, "back", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username asha", "type edt_password Asha@123", "click btn_submit", "click btn_next",
                "click btn_cancel", "click btn_cancel",
                "click Events", "click Budget meet", "click Polls");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("100%"));
        assertTrue(TileFlow.shown(phone).contains("100%"));
    }

    @Test
    public void answerKeepsEarlierAnswers() throws Exception {
        PhoneSession phone = Phone.dashboard("ravi", "Ravi@123");
        // the running poll, which Meena has already answered Hall A
        DocumentReference pollRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.eventPollList);
        PollT poll = EventTileFlowTest.poll(EventTileFlowTest.event(-600_000L, "5"), "Y");
        poll.setOption1Result(new java.util.ArrayList<>(Arrays.asList("5003")));
        pollRef.set(poll);

        TileFlow.play(phone, "click Events", "click Budget meet", "click Polls");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Best venue?"));
        TileFlow.play(phone, "click Hall A", "click btn_save_poll_answer");
        Task<DocumentSnapshot> answer = pollRef.get();
        Phone.waitFor("the answer", answer::isComplete);
        assertEquals(Arrays.asList("5003", "5002"), answer.getResult().toObject(PollT.class).getOption1Result());
    }
}
