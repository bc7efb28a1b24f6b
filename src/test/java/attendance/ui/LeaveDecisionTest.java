package attendance.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.norrorex.on.R;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.account.LogoutTask2;
import lanvotra.ui.NewDashboardNavigationActivity1;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the Attendance tile's History -> Leave Requests: ravi applies twice; asha approves one (incharge picked on the
 * acceptance screen) and rejects the other; ravi's list shows both with their type and status. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class LeaveDecisionTest {

    @After
    public void forget() {
        System.clearProperty("gps.fix");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void managerApprovesOneAndRejectsTheOther() throws Exception {
        Phone.fresh();
        System.setProperty("gps.fix", "17.4475,78.3763");   // 15 m from the seeded Head Office asset
        PhoneSession phone = leaves("ravi", "Ravi@123", "allow", "allow", "back", "click Head Office--(15.37) m");
        apply(phone, "Doctor visit", "rbt_casual_leave");
        apply(phone, "Family function", "rbt_medical_leave");
        assertEquals("Leave Applied Successfully...", ShadowToast.getTextOfLatestToast());

        PhoneSession manager = leaves("asha", "Asha@123", "allow", "back", "back");
        phone = manager;
        for (String line : new String[]{"click txt_reject in Reason : Family function", "click button1"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("2", field("Family function", "leaveStatus")));
        assertEquals("2", field("Family function", "leaveStatus"));
        for (String line : new String[]{"click txt_accept in Reason : Doctor visit", "click button1"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals(LeaveAcceptanceActivity.class, manager.current().getClass()));
        assertEquals(LeaveAcceptanceActivity.class, phone.current().getClass());
        for (String line : new String[]{"click edt_mandal", "click Kukatpally", "click edt_panchayate", "click Pragathi Nagar",
                "click txt_apply_leave"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("1", field("Doctor visit", "leaveStatus")));
        Phone.until(phone, () -> java.util.Objects.equals("401", field("Doctor visit", "inchargeUserId")));
        assertEquals("1", field("Doctor visit", "leaveStatus"));
        assertEquals("401", field("Doctor visit", "inchargeUserId"));

        phone = leaves("ravi", "Ravi@123", "back", "back");
        View approved = row(phone, "Reason : Doctor visit"), rejected = row(phone, "Reason : Family function");
        assertEquals("Approved", Phone.text(approved, R.id.txt_leave_status));
        assertEquals("Reject", Phone.text(rejected, R.id.txt_leave_status));
        assertTrue(Phone.text(rejected, R.id.txt_leave_type).startsWith("Leave Type : Medical Leave"));
        assertEquals(View.GONE, ((View) approved.findViewById(R.id.txt_accept).getParent()).getVisibility());
    }

    @Test
    public void managerApprovesWithoutPickingAMandal() throws Exception {
        Phone.fresh();
        System.setProperty("gps.fix", "17.4475,78.3763");
        apply(leaves("ravi", "Ravi@123", "allow", "allow", "back", "click Head Office--(15.37) m"), "Bank work", "rbt_casual_leave");
        PhoneSession phone = leaves("asha", "Asha@123", "allow", "back", "back");
        for (String line : new String[]{"click txt_accept in Reason : Bank work", "click button1", "click txt_apply_leave"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("1", field("Bank work", "leaveStatus")));
        assertEquals("1", field("Bank work", "leaveStatus"));
    }

    /** Signs out whoever is in (the app's own logout wipe), then in as the user; from the dashboard's Attendance tile
     * (toList: the permissions this sign-in asks for, face registration closed by back, the nearby asset when offered)
     * to History -> Leave Requests; the form's Refresh fetches the approvers and mandals. */
    private static PhoneSession leaves(String user, String password, String... toList) throws Exception {
        new LogoutTask2(RuntimeEnvironment.getApplication(), true).doInBackground();
        Phone.signedIn(user, password);
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), NewDashboardNavigationActivity1.class));
        phone.settle();
        // the list names the applicant from the org chart, which the drawer's Org Chart Reset downloads; the drawer stays open,
        // so the first tap on Attendance closes it
        for (String line : new String[]{"click btn_cancel", "click btn_cancel", "click Navigate up", "click Org Chart Reset",
                "click Attendance", "click Attendance"}) phone.play(line);
        for (String line : toList) phone.play(line);
        for (String line : new String[]{"click List", "click Leave Requests", "click my_fab", "click menu_refresh", "back"}) phone.play(line);
        assertEquals(AttendanceHomeActivity.class, phone.current().getClass());
        return phone;
    }

    private static void apply(PhoneSession phone, String reason, String type) throws Exception {
        for (String line : new String[]{"click my_fab", "type edt_reason " + reason, "type from_date " + LocalDate.now().plusDays(1),
                "type to_date " + LocalDate.now().plusDays(2), "click " + type, "click txt_apply_leave"}) phone.play(line);
    }

    /** The list row showing that text. */
    private static View row(PhoneSession phone, String text) {
        View v = find(phone.current().getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v == null) throw new AssertionError("no row " + text);
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    /** A field of the stored request with that reason, as the server's copy holds it. */
    private static String field(String reason, String name) {
        Task<QuerySnapshot> t = FirestoreConstants.getInstance().getDocument(FirestoreConstants.leaveRequestList)
                .whereEqualTo("reason", reason).get();
        if (!t.isComplete() || t.getResult().getDocuments().isEmpty()) return null;
        DocumentSnapshot d = t.getResult().getDocuments().get(0);
        return d.getString(name);
    }
}
