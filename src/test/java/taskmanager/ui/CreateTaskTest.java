package taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.data.ContentUris2;
import app.meeting.CreateTaskFragment;
import app.meeting.TaskTabsFragment;
import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;

/** A task created from the task home's add button shows in its Inbox tab. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    private static void settle(long ms) throws InterruptedException {
        for (long i = 0; i < ms / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    @Test
    public void createdTaskShowsInInbox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "7001";
        session.ownerId = "own-task";
        session.displayName = "Me";
        UserSession.instance = session;
        ContentValues me = new ContentValues();
        me.put("empId", "7001");
        me.put("empName", "Me");
        app.getContentResolver().insert(ContentUris2.hierarchyEmployeeUri, me);

        TaskHomeActivity home = Robolectric.buildActivity(TaskHomeActivity.class).setup().get();
        TaskTabsFragment tabs = (TaskTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        tabs.fab.performClick();
        Intent create = shadowOf(home).getNextStartedActivity();
        WorkManagementTaskActivity form = Robolectric.buildActivity(WorkManagementTaskActivity.class, create).setup().get();
        CreateTaskFragment fragment = form.workFragment;
        ((TextView) form.findViewById(R.id.edt_title)).setText("Call the bank");
        ((TextView) form.findViewById(R.id.edt_note)).setText("Ask about the account");
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        settle(700);
        assertEquals(true, form.isFinishing());

        RecyclerView list = null;
        for (int i = 0; i < 300 && (list == null || list.getChildCount() == 0); i++) {
            settle(20);
            list = tabs.pagerAdapter.getItem(0).getView() == null ? null
                    : tabs.pagerAdapter.getItem(0).getView().findViewById(R.id.recyclerView);
        }
        assertEquals(1, list.getChildCount());
        assertEquals("Call the bank", ((TextView) list.getChildAt(0).findViewById(R.id.task_title)).getText().toString());
    }
}
