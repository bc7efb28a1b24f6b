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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import common.services.StartUpService;
import event.roomdb.tables.EventT;
import event.ui.EventDetailsActivity;
import lanvotra.ui.Phone;

/** An event the user moderates shows on its day in the Calendar tile and opens its details; recruitment and employment
 * follow-ups dated today show there with their type. */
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
        // starting in two minutes, so it is on both the Today and the Calendar tab
        event.setStartDate(new Date(System.currentTimeMillis() + 120_000L));
        event.setEndDate(new Date(System.currentTimeMillis() + 86_400_000L));
        FirebaseFirestore.getInstance().collection("eventList").document().set(event);
        Robolectric.buildService(StartUpService.class).create().get().onHandleIntent(null);

        TileFlow.play(phone, "scroll recyclerView_apps 8", "click Calendar");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Team offsite"));
        assertTrue(TileFlow.shown(phone).contains("Team offsite"));
        TileFlow.play(phone, "click Team offsite");
        Phone.until(phone, () -> java.util.Objects.equals(EventDetailsActivity.class, phone.current().getClass()));
        assertEquals(EventDetailsActivity.class, phone.current().getClass());
    }

    @Test
    public void recruitmentAndEmploymentFollowupsDatedTodayShowWithTheirNamesAndTypes() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        String today = app.util.DateTimeUtils.getCurrentDate();
        TileFlow.play(phone, "scroll recyclerView_apps 27", "click Recruitment", "allow", "click my_fab", "allow",
                "type edt_cust_name Arjun Das", "type edt_contact_number 9876500033", "click menu_save", "click Persons",
                "click Arjun Das", "click Follow-up", "click type_call", "type edt_remarks Second interview",
                "click edt_appointment_date", "pick date_picker " + today, "pick time_picker 23:59", "click Set", "click btn_Submit", "back",
                "scroll recyclerView_apps 13", "click Employment", "click my_fab",
                "type edt_cust_name Kavya Rao", "type edt_contact_number 9876500022", "click menu_save", "click Persons", "click Kavya Rao",
                "allow", "click Next Actions", "click type_call", "type edt_remarks Interview call", "click edt_appointment_date",
                "pick date_picker " + today, "pick time_picker 23:59", "click Set", "click btn_Submit", "back",
                "scroll recyclerView_apps 8", "click Calendar");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Name : Arjun Das\nSecond interview\nType - Call"));
        java.util.List<String> shown = TileFlow.shown(phone);
        assertTrue(shown.toString(), shown.contains("Name : Arjun Das\nSecond interview\nType - Call") && shown.contains("Partner Recruitment"));
        assertTrue(shown.toString(), shown.contains("Name : Kavya Rao\nInterview call\nType - Call") && shown.contains("Employee"));
    }
}
