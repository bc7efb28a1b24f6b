package app.ticket.fragments;

import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** A note kiran adds to a meeting's Agenda reaches its other member: suresh, signed in after him, opens the meeting and its
 *  Agenda's live listener brings the note from Firestore (the logout cleared the phone's rows). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class LiveFollowupsTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void agendaNoteReachesTheOtherMember() throws Exception {
        Date tomorrow = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        String row = "click txt_tkt_type in Meeting Time : " + new SimpleDateFormat("d-MMM-yy").format(tomorrow) + " 10:30";
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        TileFlow.play(phone, "click Tickets", "click my_fab", "click type_meeting", "type edt_meeting_title Pump review",
                "click edt_tat_time", "pick date_picker " + new SimpleDateFormat("yyyy-MM-dd").format(tomorrow), "pick time_picker 10:30",
                "click Set", "click edt_member", "allow", "allow", "click Kiran Das", "click chkbox_single in Suresh Pal", "click btn_ok",
                "click menu_save", "click Meetings/Projects", row, "click Agenda", "click my_fab", "type agenda Check the motor bearings",
                "back", "back", "back", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username suresh",
                "type edt_password Suresh@123", "click btn_submit", "click btn_next", "click btn_cancel", "click btn_cancel",
                "click Tickets", "click Meetings/Projects", row, "click Agenda");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Kiran Das\n\nCheck the motor bearings"));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Kiran Das\n\nCheck the motor bearings"));
    }
}
