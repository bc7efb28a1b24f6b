package attendance.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.android.gms.tasks.Task;
import com.norrorex.on.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.account.LogoutTask2;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import common.db.tables.HierarchyEmployeT;
import lanvotra.ui.Phone;
import taskmanager.roomdb.converters.FirestoreConstants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Leave: ravi's two requests; asha approves one (incharge picked on the acceptance screen) and rejects the other; ravi's list shows both. */
@RunWith(RobolectricTestRunner.class)
public class LeaveDecisionTest {

    @Test
    public void managerApprovesOneAndRejectsTheOther() throws Exception {
        Phone.fresh();
        signIn("ravi", "Ravi@123");
        apply("Doctor visit", R.id.rbt_casual_leave);
        apply("Family function", R.id.rbt_medical_leave);

        signIn("asha", "Asha@123");
        AttendanceHomeActivity home = leaves();
        click(row(home, "Reason : Family function"), R.id.txt_reject);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.waitFor("the rejection", () -> "2".equals(field("Family function", "leaveStatus")));

        click(row(home, "Reason : Doctor visit"), R.id.txt_accept);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        Phone.waitFor("the acceptance screen", () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertEquals(LeaveAcceptanceActivity.class.getName(), started[0].getComponent().getClassName());
        LeaveAcceptanceActivity accept = Robolectric.buildActivity(LeaveAcceptanceActivity.class, started[0]).setup().get();
        Phone.waitFor("the request", () -> accept.leaveRequest != null);
        pick(accept, R.id.edt_mandal, "Kukatpally");
        pick(accept, R.id.edt_panchayate, "Pragathi Nagar");
        accept.findViewById(R.id.txt_apply_leave).performClick();
        Phone.waitFor("the approval", () -> "1".equals(field("Doctor visit", "leaveStatus")));
        assertEquals("401", field("Doctor visit", "inchargeUserId"));

        signIn("ravi", "Ravi@123");
        AttendanceHomeActivity mine = leaves();
        View approved = row(mine, "Reason : Doctor visit"), rejected = row(mine, "Reason : Family function");
        assertEquals("Approved", Phone.text(approved, R.id.txt_leave_status));
        assertEquals("Reject", Phone.text(rejected, R.id.txt_leave_status));
        assertEquals(View.GONE, ((View) approved.findViewById(R.id.txt_accept).getParent()).getVisibility());
    }

    /** Signs out whoever is in (the app's own logout wipe), then in as the user; the hierarchy names the applicant. */
    private static void signIn(String user, String password) throws Exception {
        new LogoutTask2(RuntimeEnvironment.getApplication(), true).doInBackground();
        Phone.signedIn(user, password);
        HierarchyEmployeT ravi = new HierarchyEmployeT();
        ravi.setEmpId("5002");
        ravi.setEmpName("Ravi Kumar");
        ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).saveEntity(ContentUris2.hierarchyEmployeeUri, ravi, true, null);
        LeaveCreationActivity form = Robolectric.buildActivity(LeaveCreationActivity.class).setup().get();
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));   // the approvers and mandals come with the masters
        Phone.waitFor("the masters", () -> app.copy.DataRepository.getInstance(RuntimeEnvironment.getApplication())
                .getMandalsAndGps("masterType ='parentHier' and designation ='MPDO'") != null);
    }

    private static void apply(String reason, int type) throws Exception {
        LeaveCreationActivity form = Robolectric.buildActivity(LeaveCreationActivity.class).setup().get();
        Phone.waitFor("the approver", () -> form.higherAuthorityId != null);
        ((TextView) form.findViewById(R.id.edt_reason)).setText(reason);
        ((TextView) form.findViewById(R.id.from_date)).setText("2026-12-21");
        ((TextView) form.findViewById(R.id.to_date)).setText("2026-12-22");
        form.findViewById(type).performClick();
        form.findViewById(R.id.txt_apply_leave).performClick();
    }

    private static AttendanceHomeActivity leaves() throws Exception {
        AttendanceHomeActivity home = Robolectric.buildActivity(AttendanceHomeActivity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_leave));
        Phone.waitFor("both requests", () -> list(home) != null && list(home).getChildCount() == 2);
        return home;
    }

    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        if (list != null) {
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
        }
        return list;
    }

    private static View row(Activity a, String reason) {
        RecyclerView list = list(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (reason.equals(Phone.text(list.getChildAt(i), R.id.txt_leave_reason))) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + reason);
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
    }

    /** Taps the field, then the named row of the picker it opens. */
    private static void pick(LeaveAcceptanceActivity a, int field, String name) throws Exception {
        a.findViewById(field).performClick();
        Phone.waitFor("the picker", () -> a.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && a.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View hit = find(list, name);
        while (!hit.isClickable()) hit = (View) hit.getParent();
        hit.performClick();
        Phone.waitFor("the picker closed", () -> a.getSupportFragmentManager().findFragmentByTag("dialog") == null);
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
