package syvanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.NewDashboardNavigationActivity1;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the Leads tile, as the start command plays it: a lead's next action and stage update show in the list and the activity log.
 * (The lead's Form tab: LeadListMenuTest; a required form field refused: ImsFormsTest.) */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class LeadStageUpdateTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** The text of the first visible view with that id on the top screen or dialog, else null. */
    private static String shown(PhoneSession phone, String id) {
        int res = phone.current().getResources().getIdentifier(id, "id", phone.current().getPackageName());
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(phone.current().getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v.getId() == res && v instanceof TextView && v.getGlobalVisibleRect(new Rect())) return ((TextView) v).getText().toString();
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    @Test
    public void nextActionAndStageUpdateShowInListAndLog() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Phone.syncMasters(); // the lead stages
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewDashboardNavigationActivity1.class));
        phone.settle();
        phone.play("click btn_cancel");
        phone.play("click btn_cancel");
        phone.play("click Leads");
        phone.play("allow");
        phone.play("click my_fab");
        phone.play("type edt_cust_name Kiran Shah");
        phone.play("type edt_contact_number 9876543210");
        phone.play("type edt_remarks Wants a demo");
        phone.play("click menu_save");
        phone.play("click Leads");
        phone.play("click txt_title");
        phone.play("allow");
        assertEquals(LeadDetailsActivity.class, phone.current().getClass());

        phone.play("click Next Actions");
        phone.play("click type_call");
        phone.play("type edt_remarks Call about pricing");
        phone.play("click btn_Submit"); // no date: refused
        assertEquals(LeadDetailsActivity.class, phone.current().getClass());
        phone.play("click edt_appointment_date");
        phone.play("pick date_picker " + LocalDate.now().plusDays(4));
        phone.play("pick time_picker 11:00");
        phone.play("click Set");
        phone.play("click btn_Submit");
        Phone.until(phone, () -> java.util.Objects.equals(LeadHomeActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> shown(phone, "txt_Next_followup").startsWith("Next Followup : 11:00 AM")); // the list follows the stored lead
        assertEquals(LeadHomeActivity.class, phone.current().getClass());
        assertTrue(shown(phone, "txt_Next_followup").startsWith("Next Followup : 11:00 AM"));

        phone.play("click txt_title");
        Phone.until(phone, () -> shown(phone, "txt_date").endsWith("- Outbound Call")); // follow-ups come back through Firestore's listener
        assertTrue(shown(phone, "txt_date").endsWith("- Outbound Call"));
        phone.play("click lead_start");
        phone.play("allow");
        phone.play("click Contacted");
        phone.play("click Call back");
        phone.play("type edt_remarks Sent the quote");
        phone.play("click btn_Submit"); // a callback needs its date first
        assertEquals(LeadDetailsActivity.class, phone.current().getClass());
        phone.play("click Interested");
        phone.play("click btn_Submit");
        Phone.until(phone, () -> java.util.Objects.equals(LeadHomeActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> java.util.Objects.equals("Contacted, App", shown(phone, "txt_stage")));
        Phone.until(phone, () -> java.util.Objects.equals("Remarks : Sent the quote", shown(phone, "txt_remarks")));
        assertEquals(LeadHomeActivity.class, phone.current().getClass());
        assertEquals("Contacted, App", shown(phone, "txt_stage"));
        assertEquals("Remarks : Sent the quote", shown(phone, "txt_remarks"));

        phone.play("click txt_title");
        Phone.until(phone, () -> event.ui.TileFlow.shown(phone).contains("Contacted, Interested, Asha Rao"));
        assertTrue(event.ui.TileFlow.shown(phone).contains("Contacted, Interested, Asha Rao"));
    }
}
