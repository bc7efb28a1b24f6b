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

/** A moderator of a live event drafts a poll from the Events tile and runs it from the drafts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class EventPollDraftTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void moderatorRunsDraftedPoll() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        EventTileFlowTest.event(-600_000L, "1");
        TileFlow.play(phone, "click Events", "click Budget meet", "click Polls", "click txt_create_poll",
                "type edt_poll_question Best venue?", "type edt_option_a Hall A", "type edt_option_b Hall B",
                "click btn_save_poll_draft");
        Phone.until(phone, () -> java.util.Objects.equals("Poll saved in draft successfully.", ShadowToast.getTextOfLatestToast()));
        assertEquals("Poll saved in draft successfully.", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "click txt_create_poll", "click btn_drafts_list", "click btn_save_poll_answer");
        assertEquals("Poll Submitted Successfully.", ShadowToast.getTextOfLatestToast());
        TileFlow.play(phone, "back");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Q. Best venue?"));
        assertTrue(TileFlow.shown(phone).contains("Q. Best venue?"));
    }
}
