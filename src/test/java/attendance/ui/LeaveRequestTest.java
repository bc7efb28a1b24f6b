package attendance.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import common.db.tables.HierarchyEmployeT;
import lanvotra.ui.Phone;

import static org.junit.Assert.assertEquals;

/** Leave: a request applied for (type looked up by its label) reaches the leave list of the attendance history screen. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestTest {

    @Test
    public void appliedLeaveShowsInTheLeaveListWithItsType() throws Exception {
        Phone.fresh();
        Phone.signedIn("ravi", "Ravi@123");
        HierarchyEmployeT ravi = new HierarchyEmployeT();   // the list names the applicant from the hierarchy
        ravi.setEmpId("5002");
        ravi.setEmpName("Ravi Kumar");
        ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).saveEntity(ContentUris2.hierarchyEmployeeUri, ravi, true, null);
        LeaveCreationActivity form = Robolectric.buildActivity(LeaveCreationActivity.class).setup().get();
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_refresh));   // the approvers come with the masters
        Phone.waitFor("the masters", () -> app.copy.DataRepository.getInstance(RuntimeEnvironment.getApplication())
                .getMandalsAndGps("masterType ='parentHier' and designation ='MPDO'") != null);
        form = Robolectric.buildActivity(LeaveCreationActivity.class).setup().get();
        LeaveCreationActivity f = form;
        Phone.waitFor("the approver", () -> "5001".equals(f.higherAuthorityId));
        ((TextView) form.findViewById(R.id.edt_reason)).setText("Family function");
        ((TextView) form.findViewById(R.id.from_date)).setText("2026-12-21");
        ((TextView) form.findViewById(R.id.to_date)).setText("2026-12-22");
        form.findViewById(R.id.rbt_medical_leave).performClick();
        form.findViewById(R.id.txt_apply_leave).performClick();
        assertEquals("Leave Applied Successfully...", ShadowToast.getTextOfLatestToast());

        AttendanceHomeActivity home = Robolectric.buildActivity(AttendanceHomeActivity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_leave));
        Phone.waitFor("the request in the list", () -> texts(home.findViewById(R.id.recyclerView)).contains("Leave Type : Medical Leave"));
    }

    private static List<String> texts(View v) {
        List<String> all = new ArrayList<>();
        if (v instanceof TextView) all.add(((TextView) v).getText().toString().split(" ,")[0].split("\n")[0]);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) all.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return all;
    }
}
