package lanvotra.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.hierarchy.HierarchyEditoreActivity;
import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdminTileTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void adminPanelListsItsEntriesAndEachOpensItsScreen() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        AdminPanelActivity admin = Robolectric.buildActivity(AdminPanelActivity.class).setup().get();
        RecyclerView list = admin.findViewById(R.id.recyclerView);
        Phone.waitFor("the entries", () -> list.getChildCount() == 5);
        assertEquals("Add Funds", Phone.text(list.getChildAt(0), R.id.txt_list_type));

        list.getChildAt(0).performClick();
        assertEquals(LoginUserProfileActivity.class.getName(), Phone.started(admin).getComponent().getClassName());
        View orgChartBuilder = list.getChildAt(1);
        assertEquals("Org Chart Builder", Phone.text(orgChartBuilder, R.id.txt_list_type));
        orgChartBuilder.performClick();
        assertEquals(HierarchyEditoreActivity.class.getName(), Phone.started(admin).getComponent().getClassName());
    }
}
