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

/** A participant invited to an upcoming event answers its RSVP from the Events tile. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class EventRsvpTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void participantAnswersRsvp() throws Exception {
        PhoneSession phone = Phone.dashboard("ravi", "Ravi@123");
        EventTileFlowTest.event(86_400_000L, "0");
        TileFlow.play(phone, "click Events", "click Budget meet", "click txt_yes");
        Phone.until(phone, () -> java.util.Objects.equals("Thank you for your Response.", ShadowToast.getTextOfLatestToast()));
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Rsvp  - Yes"));
        assertEquals("Thank you for your Response.", ShadowToast.getTextOfLatestToast());
        assertTrue(TileFlow.shown(phone).contains("Rsvp  - Yes"));
    }
}
