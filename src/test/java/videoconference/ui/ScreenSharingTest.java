package videoconference.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import lanvotra.ui.ReportsTileTest;
import start.PhoneSession;

/** Video Meetings' screen sharing, as the start command plays it: Start holds the share once the phone's consent allows it, Stop ends it; Join shows the meeting's page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class ScreenSharingTest {

    @After
    public void forget() {
        System.clearProperty("overlay.allow");
        Phone.forget();
    }

    private static PhoneSession sharingScreen(String user, String password) throws Exception {
        System.setProperty("overlay.allow", "true");
        PhoneSession phone = Phone.dashboard(user, password);
        for (String line : new String[]{"scroll recyclerView_apps 31", "click Video Meetings", "click my_fab_2"}) phone.play(line);
        return phone;
    }

    @Test
    public void sharingStartsOnlyWithConsentAndStops() throws Exception {
        PhoneSession phone = sharingScreen("asha", "Asha@123");
        for (String line : new String[]{"click btn_share_start", "click btn_share_start", "back"}) phone.play(line); // overlay allowed; consent refused
        assertFalse(ScreenSharingService.running);
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.btn_share_start).getVisibility());
        for (String line : new String[]{"click btn_share_start", "allow"}) phone.play(line);
        assertTrue(ScreenSharingService.running);
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.btn_share_stop).getVisibility());
        phone.play("click btn_share_stop");
        assertFalse(ScreenSharingService.running);
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.btn_share_start).getVisibility());
    }

    @Test
    public void joinShowsEachMeetingsPage() throws Exception {
        PhoneSession phone = sharingScreen("ravi", "Ravi@123");
        phone.play("click btn_share_join"); // overlay allowed
        for (String[] meeting : new String[][]{{"AS0001", "page Asha Rao's meeting"}, {"ra0002", "page Ravi Kumar's meeting"}}) {
            for (String line : new String[]{"type edt_meeting_id2 " + meeting[0], "click btn_share_join"}) phone.play(line);
            if (meeting[0].equals("AS0001")) phone.play("allow");
            Phone.until(phone, () -> ReportsTileTest.screen(phone).contains(meeting[1]));
            String page = ReportsTileTest.screen(phone);
            assertTrue(page, page.contains("page Screen sharing " + meeting[0].toLowerCase()) && page.contains(meeting[1]));
            phone.play("back");
        }
    }
}
