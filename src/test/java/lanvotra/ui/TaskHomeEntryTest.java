package lanvotra.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.hierarchy.CategoryBottomSheet;
import taskmanager.ui.TaskHomeActivity;

/** The category sheet's Task entry opens the task home when the server's module list holds the task module. */
@RunWith(RobolectricTestRunner.class)
public class TaskHomeEntryTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void taskEntryOpensTheTaskHome() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        NewDashboardNavigationActivity1 dashboard = Robolectric.buildActivity(NewDashboardNavigationActivity1.class).setup().get();
        RecyclerView grid = dashboard.findViewById(R.id.recyclerView_apps);
        Phone.waitFor("the tiles", () -> grid.getAdapter() != null && grid.getChildCount() >= 6);

        CategoryBottomSheet sheet = new CategoryBottomSheet();
        sheet.initContext(dashboard, null);
        sheet.show(dashboard.getSupportFragmentManager(), "UserView");
        Phone.waitFor("the sheet", () -> sheet.getView() != null);
        sheet.getView().findViewById(R.id.user_task_view).performClick();
        Intent home = Phone.started(dashboard);
        assertEquals(TaskHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Task Manager", home.getStringExtra("appName"));
    }
}
