package mironor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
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

import lanvotra.ui.NewDashboardNavigationActivity1;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Live Meetings tile, as the start command plays it: a weekly conference scheduled for today is listed on the Scheduled tab; its occurrences list on the Leads tile's solicitation screen, today's Join opens the meeting's page; cancelled, it leaves the Scheduled tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class ScheduledConferenceTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void weeklyConferenceIsScheduledAndListed() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123"); // the lead list's Video (below) shows in organisation 2329
        for (String line : new String[]{"allow",
                "click Live Meetings", "click my_fab", "allow", "click Numbers", "type edt_bulk 9000000003,9000000004,",
                "click btn_ok", "type edt_agenda Weekly sales review", "type edt_moderator 9000000007",
                "click edt_schedule_date", "pick date_picker " + Phone.today(), "pick time_picker 23:59", "click Set",
                "click Weekly", "click menu_save"}) {
            phone.play(line);
        }
        assertEquals("Please select valid Recurrence End Date & Time.", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"click edt_repeat_end_date", "pick date_picker " + LocalDate.now().plusDays(15),
                "pick time_picker 11:00", "click Set", "click menu_save", "click Scheduled"}) {
            phone.play(line);
        }
        assertEquals("Conference scheduled.", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof ConferenceHomeGridActivity);
        View row = phone.current().findViewById(R.id.name);
        assertEquals("Weekly sales review created by Kiran Das", ((TextView) row).getText().toString());
        String status = ((TextView) ((View) row.getParent()).findViewById(R.id.txtStatusMsg)).getText().toString();
        assertTrue(status, status.contains("Repeat at Weekly"));

        // its weekly occurrences (15 days from today: three) list on the Leads tile's solicitation screen
        for (String line : new String[]{"back", "click Leads", "click Leads", "click Video",
                "click solicitation_lay", "click menu_refresh"}) {
            phone.play(line);
        }
        assertTrue(phone.current() instanceof syvanor.solicitation.SolicitationModuleActivity);
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) phone.current().findViewById(R.id.recyclerView)).getChildCount());
        for (String line : new String[]{"click join_btn", "allow"}) phone.play(line); // today's: the meeting server's page
        Phone.until(phone, () -> lanvotra.ui.ReportsTileTest.screen(phone).contains("page Weekly sales review"));
        String page = lanvotra.ui.ReportsTileTest.screen(phone);
        assertTrue(page, page.contains("page Weekly sales review") && page.contains("page Kiran Das joined the meeting."));

        // cancelled from its Scheduled row, it leaves that tab
        while (!(phone.current() instanceof NewDashboardNavigationActivity1)) phone.play("back");
        for (String line : new String[]{"click Live Meetings", "click Scheduled"}) phone.play(line);
        assertTrue(cancelShown(phone.current().getWindow().getDecorView()));
        for (String line : new String[]{"click Cancel", "click yes"}) phone.play(line);
        Phone.until(phone, () -> !(cancelShown(phone.current().getWindow().getDecorView())));
        assertFalse(cancelShown(phone.current().getWindow().getDecorView()));
    }

    /** Whether a row offering Cancel (the Scheduled tab's) is shown. */
    private static boolean cancelShown(View v) {
        if (v.getId() == R.id.replay_txt_report && v.isShown() && "Cancel".contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (cancelShown(((android.view.ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }
}
