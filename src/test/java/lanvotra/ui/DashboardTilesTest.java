package lanvotra.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DashboardTilesTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void serverModulesShowAsTilesAndALockedOneRefuses() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        NewDashboardNavigationActivity1 dashboard = Robolectric.buildActivity(NewDashboardNavigationActivity1.class).setup().get();
        RecyclerView grid = dashboard.findViewById(R.id.recyclerView_apps);
        Phone.waitFor("the tiles", () -> grid.getAdapter() != null && grid.getChildCount() >= 6);

        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            View tile = grid.getChildAt(i);
            String name = Phone.text(tile, R.id.txt_title);
            boolean locked = tile.findViewById(R.id.img_lock).getVisibility() == View.VISIBLE;
            names.append(name).append(locked ? "(locked) " : " ");
        }
        assertEquals("Tickets Leads Events Forum My Reports Admin ", names.toString());

        RecyclerView.ViewHolder finance = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(finance, 15);
        assertEquals("Finance", Phone.text(finance.itemView, R.id.txt_title));
        assertEquals(View.VISIBLE, finance.itemView.findViewById(R.id.img_lock).getVisibility());
        finance.itemView.performClick();
        assertEquals("App Locked", ShadowToast.getTextOfLatestToast());
    }
}
