package taskmanager.roomdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.paging.LimitOffsetDataSource;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.roomdb.CommonRoomDBManager;
import taskmanager.roomdb.dao.FollowupDao;
import taskmanager.roomdb.dao.TaskDao;
import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;

/** Rows written through the task and follow-up DAOs come back through the screens' queries. */
@RunWith(RobolectricTestRunner.class)
public class TaskRoomDaoTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();

    // Room refuses blocking queries on the main thread, as the app's DAO calls run off it too.
    private <T> T off(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private static <T> T await(LiveData<T> live) throws InterruptedException {
        Object[] box = new Object[1];
        live.observeForever(v -> box[0] = v);
        for (int i = 0; i < 500 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    @After
    public void close() {
        io.shutdownNow();
        if (CommonRoomDBManager.instance != null) {
            CommonRoomDBManager.instance.close();
            CommonRoomDBManager.instance = null;
        }
    }

    @Test
    public void taskComesBackPagedAndLive() throws Exception {
        TaskDao dao = CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).taskDao();
        TaskListT task = new TaskListT();
        task.setTaskId("t1");
        task.setCreatedBy("u1");
        task.setTitle("Plan visit");
        task.setStatus("1");
        task.setTaskType(0);
        task.setIsComp(0);
        task.setIsGrpTask(1);
        task.setUsers(Arrays.asList("u1", "u2"));
        task.setServerLatestTime(new Date(1700000000000L));
        off(() -> { dao.insertTaskList(task); return null; });

        // Creator first, then the note and title terms, as TaskListDaoImpl binds them.
        List<TaskListT> page = off(() -> ((LimitOffsetDataSource<TaskListT>)
                dao.searchOwnedGroupTasksByText("u1", "Plan", "Plan").create()).loadRange(0, 20));
        assertEquals(1, page.size());
        assertEquals("t1", page.get(0).getTaskId());

        TaskListT live = await(dao.observeTaskListById("t1"));
        assertEquals(Arrays.asList("u1", "u2"), live.getUsers());
        assertEquals(new Date(1700000000000L), live.getServerLatestTime());

        assertEquals(1, (int) off(() -> dao.deleteTaskById("t1")));
    }

    @Test
    public void followupsComeBackPagedAndNewestServerTimeAcrossYears() throws Exception {
        FollowupDao dao = CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).followupDao();
        Date older = new Date(1703980800000L);  // 2023-12-31 UTC
        Date newer = new Date(1704153600000L);  // 2024-01-02 UTC
        FollowupListT a = new FollowupListT();
        a.setFollowupId("f1");
        a.setRefId("r1");
        a.setAppType(3);
        a.setServerLatestTime(newer);
        FollowupListT b = new FollowupListT();
        b.setFollowupId("f2");
        b.setRefId("r1");
        b.setAppType(3);
        b.setServerLatestTime(older);
        off(() -> { dao.insertAll(Arrays.asList(b, a)); return null; });

        List<FollowupListT> page = off(() -> ((LimitOffsetDataSource<FollowupListT>)
                dao.getPagedByRefId("r1").create()).loadRange(0, 20));
        assertEquals(2, page.size());

        Date latest = await(dao.getLatestServerTimeByRef("r1", 3));
        assertNotNull(latest);
        assertEquals(newer, latest);
    }

    private static FollowupListT followup(String id, int appType, String userId) {
        FollowupListT f = new FollowupListT();
        f.setFollowupId(id);
        f.setAppType(appType);
        f.setUserId(userId);
        f.setFollowupType("16");
        f.setIsComp("0");
        f.setFollowupStatus(1);
        f.setRemiderTime("1");
        f.setTaskDate(Arrays.asList("2026-12-21"));
        f.setDueDate("2026-12-21");
        return f;
    }

    @Test
    public void followupQueriesKeepToTheirAppTypesAndUsers() throws Exception {
        FollowupDao dao = CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).followupDao();
        // A recruitment (45) follow-up, and another user's note with null remarks
        off(() -> { dao.insertAll(Arrays.asList(followup("lead", 5, "u1"), followup("recruit", 45, "u1"),
                followup("other", 5, "u9"))); return null; });

        // Lead, customer and collection next actions (5, 24, 62)
        List<FollowupListT> page = off(() -> ((LimitOffsetDataSource<FollowupListT>)
                dao.searchActiveFollowups(5, 24, 62, "16", "19", "2026-12-21").create()).loadRange(0, 20));
        assertEquals(2, page.size());
        for (FollowupListT f : page) assertEquals(5, f.getAppType());

        // Notes due that day of the listed users only
        List<FollowupListT> due = await(dao.getFollowupsByDueDate(5, "2026-12-21", Arrays.asList("u1")));
        assertEquals(1, due.size());
        assertEquals("lead", due.get(0).getFollowupId());
    }
}
