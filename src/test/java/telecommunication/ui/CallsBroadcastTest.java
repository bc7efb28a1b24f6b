package telecommunication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.norrorex.on.R;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Calls tile, as the start command plays it: a broadcast (type 30) scheduled for tomorrow is listed under Scheduled, and cancelled leaves it; a feedback broadcast (31) needs a question and its Feedback Results list it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class CallsBroadcastTest {

    @After
    public void forget() {
        Phone.forget();
    }

    /** Whether a row of the Scheduled tab (whose report label reads Cancel) is shown. */
    private static boolean scheduledRow(View v) {
        if (!v.isShown()) return false;
        if (v.getId() == R.id.txt_report && "Cancel".contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (scheduledRow(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void scheduledBroadcastIsListedAndCancelled() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 30",
                "click Calls", "click menu_item_broadcast", "allow", "click Numbers", "allow", "type edt_bulk 9000000003,9000000004,",
                "click btn_ok", "allow", "type edt_agenda Price update", "type brodcast_edt_mssg New prices from Monday",
                "click edt_schedule_date", "pick date_picker " + LocalDate.now().plusDays(1), "pick time_picker 10:30", "click Set",
                "click menu_save", "click Scheduled"}) {
            phone.play(line);
        }
        assertEquals("Campaign created successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof TeleCommunicationHomeActivity);
        assertTrue(scheduledRow(phone.current().getWindow().getDecorView()));

        for (String line : new String[]{"click txt_report", "click yes", "back", "click Calls", "click Scheduled"}) {
            phone.play(line);
        }
        assertFalse(scheduledRow(phone.current().getWindow().getDecorView()));

        // a feedback broadcast (31) needs a question; its report's Feedback Results list it
        for (String line : new String[]{"click menu_item_feedback", "click Numbers", "type edt_bulk 9000000003,9000000004,", "click btn_ok",
                "type edt_agenda Service survey", "click menu_save"}) {
            phone.play(line);
        }
        assertEquals("Please enter Feedback Questions", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"click edt_question", "type edt_question Was the visit on time?", "type edt_a Yes", "type edt_b No",
                "click btn_add_question", "back", "click menu_save", "click Campaigns", "click txt_report", "click btn_detailed_feedback"}) {
            phone.play(line);
        }
        assertTrue(phone.current() instanceof TeleFeedbackStatsActivity);
        for (int i = 0; i < 20 && phone.current().findViewById(R.id.textView) == null; i++) phone.play("wait 500"); // the results load in the background
        assertEquals("Was the visit on time?", Phone.text(phone.current().getWindow().getDecorView(), R.id.textView));
    }
}
