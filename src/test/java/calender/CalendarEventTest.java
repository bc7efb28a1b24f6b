package calender;

import static org.junit.Assert.assertEquals;



import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import event.ui.TileFlow;
import start.PhoneSession;
import static org.junit.Assert.assertTrue;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.roomdb.tables.EventT;
import event.ui.EventDetailsActivity;
import lanvotra.ui.Phone;

/** An event the user moderates shows on its day in the Calendar tile and opens its details (the follow-ups it lists with
 * their type are checked by EmploymentNextActionsTest and RecruitmentNextActionsTest, which make them). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.LooperMode(org.robolectric.annotation.LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class CalendarEventTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void moderatedEventShowsOnItsDayAndOpens() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // a colleague's app writes the event, with asha as its moderator
        EventT event = new EventT();
        event.setEvenTitle("Team offsite");
        event.setEventDescription("Plans for the year");
        event.setOwnerId("1001");
        event.setStatus(1);
        event.setUsers(Arrays.asList("5002", "5001"));
        event.setModerators(Collections.singletonList("5001"));
        // starting in two minutes, still today (Phone.today waits out a day's last minutes), so on both the Today and the Calendar tab
        Phone.today();
        event.setStartDate(new Date(System.currentTimeMillis() + 120_000L));
        event.setEndDate(new Date(System.currentTimeMillis() + 86_400_000L));
        FirebaseFirestore.getInstance().collection("eventList").document().set(event);
        // the live sync stores it on the phone
        TileFlow.play(phone, "scroll recyclerView_apps 8", "click Calendar");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Team offsite"));
        assertTrue(TileFlow.shown(phone).contains("Team offsite"));
        TileFlow.play(phone, "click Team offsite");
        Phone.until(phone, () -> java.util.Objects.equals(EventDetailsActivity.class, phone.current().getClass()));
        assertEquals(EventDetailsActivity.class, phone.current().getClass());
    }
}
