package taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;
import taskmanager.roomdb.dao.TaskDao;
import taskmanager.roomdb.tables.TaskListT;

/** The per-user task screen lists one creator's open tasks, and with tType 2 only the overdue ones. */
@RunWith(RobolectricTestRunner.class)
public class UserWiseTaskListActivityTest {

    @After
    public void close() {
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    private static TaskListT task(String id, String createdBy, String overdue) {
        TaskListT t = new TaskListT();
        t.setTaskId(id);
        t.setTitle("Task " + id);
        t.setCreatedBy(createdBy);
        t.setStatus("1");
        t.setTaskType(0);
        t.setIsGrpTask(0);
        t.setIsComp(0);
        t.setCount(1);
        t.setIsOverdue(overdue);
        t.setUsers(Arrays.asList(createdBy, "u-me"));
        return t;
    }

    private static UserWiseTaskListActivity open(Application app, int tType) throws InterruptedException {
        Intent intent = new Intent(app, UserWiseTaskListActivity.class)
                .putExtra("userId", "u-boss").putExtra("userName", "Boss").putExtra("bType", 1).putExtra("tType", tType);
        UserWiseTaskListActivity screen = Robolectric.buildActivity(UserWiseTaskListActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && screen.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return screen;
    }

    @Test
    public void listsTheCreatorsTasksAndFiltersOverdue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "u-me";
        UserSession.instance = session;
        TaskDao dao = CommonRoomDBManager.getInstance(app).taskDao();
        Executors.newSingleThreadExecutor().submit(() -> dao.insertTaskLists(Arrays.asList(
                task("t1", "u-boss", "0"), task("t2", "u-boss", "1"), task("t3", "u-other", "1")))).get();

        UserWiseTaskListActivity all = open(app, 1);
        assertEquals(2, all.items.size());

        UserWiseTaskListActivity overdue = open(app, 2);
        assertEquals(1, overdue.items.size());
        assertEquals("t2", ((TaskListT) overdue.items.get(0)).getTaskId());
    }
}
