package mironor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** Live Meetings tile, as the start command plays it: a conference started with two typed numbers runs; its dashboard's unmute-all and mute-all act on the members, and its members card lists them; one member muted and another removed stay so after a refresh; ended, it lists as completed with its report. */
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

    /** The status icon of a member's row on the members screen. */
    private static int status(PhoneSession phone, String name) {
        View row = (View) Phone.findText(phone.current().getWindow().getDecorView(), name).getParent();
        return shadowOf(((android.widget.ImageView) row.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void oneMemberMutedAnotherRemovedHoldsAfterRefresh() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 24", "click Live Meetings", "click my_fab", "allow", "click Asha Rao",
                "scroll recyclerView 1", "click chkbox_single in Meena Iyer", "scroll recyclerView 2", "click chkbox_single in Ravi Kumar", "click btn_ok",
                "type edt_agenda Branch review", "type edt_moderator 9000000001", "click menu_save", "click txt_report",
                "click img_unmute_all", "click Total Members", "click Meena Iyer", "click c_img_m_unmute", "click Ravi Kumar",
                "click c_img_m_end", "click Refresh"}) {
            phone.play(line);
        }
        assertTrue(phone.current() instanceof ConferenceRunningMembersNewActivity);
        assertEquals(R.drawable.ncm_inner_unmute, status(phone, "Meena Iyer"));
        assertEquals(R.drawable.ncm_inner_reconnect_red, status(phone, "Ravi Kumar"));
        phone.play("back");
        phone.play("back");
    }

    @Test
    public void endedConferenceListsAsCompletedWithItsReport() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 24", "click Live Meetings", "click my_fab", "allow", "click Numbers", "allow",
                "type edt_bulk 9000000003,9000000004,", "click btn_ok", "type edt_agenda Daily standup", "type edt_moderator 9000000001",
                "click menu_save", "click txt_report", "click img_end", "click yes", "click Completed"}) {
            phone.play(line);
        }
        String status = Phone.text(phone.current().getWindow().getDecorView(), R.id.txtStatusMsg);
        assertTrue(status, status.contains("Participants 2 members") && !status.contains("Cancelled"));
        phone.play("click Report");
        Phone.until(phone, () -> "Completed".equals(Phone.text(phone.current().getWindow().getDecorView(), R.id.txt_value1)));
        assertEquals("Completed", Phone.text(phone.current().getWindow().getDecorView(), R.id.txt_value1));
        assertEquals("3", Phone.text(phone.current().getWindow().getDecorView(), R.id.txt_value2));
    }
}
