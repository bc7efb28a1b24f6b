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

/** In organisation 2329 a meeting (name, time from the date-time dialog, a member) saves from the tickets tile and lists under Meetings/Projects. */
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
        PhoneSession phone = event.ui.TileFlow.dashboard("kiran", "Kiran@123");
        phone.play("click Tickets");
        for (String line : new String[]{"click my_fab", "click type_meeting", "type edt_meeting_title Pump review",
                "click edt_tat_time", "pick date_picker 2026-12-20", "pick time_picker 10:30", "click Set",
                "click edt_member", "allow", "allow", "click Kiran Das", "click chkbox_single in Suresh Pal", "click btn_ok",
                "click menu_save", "wait 1500", "click Meetings/Projects"}) {
            phone.play(line);
        }
        assertTrue(ShadowToast.showedToast("Created successfully."));
        View row = null;
        for (int i = 0; i < 20 && row == null; i++) {
            phone.play("wait 500");
            row = Phone.findText(phone.current().getWindow().getDecorView(), "Meeting Time : 20-Dec-26 10:30");
        }
        assertTrue(row != null && row.isShown());
    }
}
