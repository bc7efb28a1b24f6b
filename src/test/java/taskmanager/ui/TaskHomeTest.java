package taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.followup.repository.TaskRepository;
import app.meeting.TaskTabsFragment;
import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;
import taskmanager.roomdb.tables.TaskListT;

/** A task stored through the repository shows in the Inbox tab of the task home (a completed one does not) and its row opens it. */
@RunWith(RobolectricTestRunner.class)
public class TaskHomeTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    private static TaskListT task(String id, int isComp) {
        TaskListT t = new TaskListT();
        t.setTaskId(id);
        t.setTitle("Task " + id);
        t.setCreatedBy("u-me");
        t.setStatus("1");
        t.setTaskType(0);
        t.setIsGrpTask(0);
        t.setIsComp(isComp);
        t.setCount(1);
        t.setEstHours("0");
        t.setUsers(Arrays.asList("u-me"));
        return t;
    }

    @Test
    public void storedTaskShowsInInbox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "u-me";
        session.displayName = "Me";
        UserSession.instance = session;
        TaskRepository repository = new TaskRepository(app);
        repository.storeTasks(Arrays.asList(task("t1", 0), task("t2", 1)));

        TaskHomeActivity home = Robolectric.buildActivity(TaskHomeActivity.class).setup().get();
        TaskTabsFragment tabs = (TaskTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("Inbox", tabs.pagerAdapter.getPageTitle(0));
        RecyclerView list = null;
        for (int i = 0; i < 300 && (list == null || list.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            list = tabs.pagerAdapter.getItem(0).getView() == null ? null
                    : tabs.pagerAdapter.getItem(0).getView().findViewById(R.id.recyclerView);
        }
        assertEquals(1, list.getChildCount());
        assertEquals("Task t1", ((TextView) list.getChildAt(0).findViewById(R.id.task_title)).getText().toString());

        // tapping the row opens that task's details
        list.getChildAt(0).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskViewDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("t1", details.getStringExtra("tId"));
    }
}
