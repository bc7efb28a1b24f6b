package mironor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Live Meetings tile, as the start command plays it: a conference started with two typed numbers runs; its dashboard's unmute-all and mute-all act on the members, and its members card lists them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class AudioConferenceTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static String speakers(PhoneSession phone) {
        RecyclerView cards = phone.current().findViewById(R.id.recyclerView_headers);
        View card = cards.getChildAt(2);
        return card == null ? "" : ((TextView) card.findViewById(R.id.txt_count)).getText().toString();
    }

    @Test
    public void startedConferenceRunsAndMuteAllActions() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 24",
                "click Live Meetings", "click my_fab", "allow", "click Numbers", "allow", "type edt_bulk 9000000003,9000000004,",
                "click btn_ok", "type edt_agenda Daily standup", "type edt_moderator ", "click menu_save"}) {
            phone.play(line);
        }
        assertEquals("Please enter valid Moderator mobile number.", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"type edt_moderator 9000000001", "click menu_save", "click txt_report"}) {
            phone.play(line);
        }
        assertTrue(phone.current() instanceof ConferenceRunningDashboardActivity);
        assertEquals("1", speakers(phone));
        phone.play("click img_unmute_all");
        Phone.until(phone, () -> java.util.Objects.equals("3", speakers(phone)));
        assertEquals("3", speakers(phone));
        phone.play("click img_mute_all");
        Phone.until(phone, () -> java.util.Objects.equals("1", speakers(phone)));
        assertEquals("1", speakers(phone));
        phone.play("click Total Members");
        Phone.until(phone, () -> phone.current() instanceof ConferenceRunningMembersNewActivity);
        Phone.until(phone, () -> java.util.Objects.equals(3, ((RecyclerView) phone.current().findViewById(R.id.recyclerView)).getChildCount()));
        assertTrue(phone.current() instanceof ConferenceRunningMembersNewActivity);
        assertEquals(3, ((RecyclerView) phone.current().findViewById(R.id.recyclerView)).getChildCount());
        phone.play("back");
        phone.play("back"); // the user leaves the dashboard, whose refresh timer then stops
    }
}
