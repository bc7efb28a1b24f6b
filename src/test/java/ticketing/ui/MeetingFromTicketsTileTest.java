package ticketing.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** In organisation 2329 a meeting (name, time from the date-time dialog, a member) saves from the tickets tile and lists under Meetings/Projects; its row opens the Agenda (a note) and the Minutes (a task raised there). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class MeetingFromTicketsTileTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void meetingCreatedFromTheTicketsTileIsListedUnderMeetings() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        phone.play("click Tickets");
        java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
        String time = "Meeting Time : " + tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yy", java.util.Locale.ENGLISH)) + " 10:30";
        for (String line : new String[]{"click my_fab", "click type_meeting", "type edt_meeting_title Pump review",
                "click edt_tat_time", "pick date_picker " + tomorrow, "pick time_picker 10:30", "click Set",
                "click edt_member", "allow", "allow", "click Kiran Das", "click chkbox_single in Suresh Pal", "click btn_ok",
                "click menu_save", "click Meetings/Projects"}) {
            phone.play(line);
        }
        assertTrue(ShadowToast.showedToast("Created successfully."));
        View row = null;
        for (int i = 0; i < 20 && row == null; i++) {
            phone.play("wait 500");
            row = Phone.findText(phone.current().getWindow().getDecorView(), time);
        }
        assertTrue(row != null && row.isShown());
        // the meeting's Agenda takes a note; a task raised from its Minutes tab lists there
        for (String line : new String[]{"click txt_tkt_type in " + time, "click Agenda",
                "click my_fab", "type agenda Check the motor bearings", "back"}) {
            phone.play(line);
        }
        assertTrue(event.ui.TileFlow.shown(phone).toString(), event.ui.TileFlow.shown(phone).contains("Kiran Das\n\nCheck the motor bearings"));
        for (String line : new String[]{"click Minutes", "click my_fab", "click type_task", "click edt_member", "click Kiran Das",
                "click chkbox_single in Suresh Pal", "click btn_ok", "type edt_remarks Order new bearings", "click menu_save"}) {
            phone.play(line);
        }
        assertTrue(event.ui.TileFlow.shown(phone).contains("Order new bearings"));
    }
}
