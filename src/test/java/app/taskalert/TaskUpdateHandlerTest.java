package app.taskalert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.UserSession;
import taskmanager.ui.TaskViewDetailsActivity;

/** A pushed task, and a pushed change to a stored task by someone else, notify and open that task. */
@RunWith(RobolectricTestRunner.class)
public class TaskUpdateHandlerTest {

    private static Intent opened(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void pushedTaskAndItsChangeOpenTheTask() {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "5002";
        UserSession.instance = session;
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TaskUpdateHandler handler = new TaskUpdateHandler();

        handler.handleTaskUpdate(app, "{\"taskId\":\"t9\",\"title\":\"Call the bank\",\"note\":\"Ask\",\"cBy\":\"Asha Rao\","
                + "\"cUserId\":\"5001\",\"isRem\":0,\"sDate\":\"2026-12-18\",\"eDate\":\"2026-12-19\",\"mDate\":\"2026-12-18 10:00\"}", false);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(TaskViewDetailsActivity.class.getName(), opened(shown.get(0)).getComponent().getClassName());
        assertEquals("t9", opened(shown.get(0)).getStringExtra("tId"));

        // the creator modified it (status 2): the same task opens
        handler.handleTaskUpdate(app, "{\"taskId\":\"t9\",\"taskStatus\":\"2\",\"forwardTo\":\"\",\"mDate\":\"2026-12-18 11:00\"}", false);
        shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification n : shown) assertEquals("t9", opened(n).getStringExtra("tId"));
    }

    @Test
    public void pushedTaskWithEmptyReminderFlagStillNotifies() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new TaskUpdateHandler().handleTaskUpdate(app, "{\"taskId\":\"t7\",\"title\":\"Visit the depot\",\"note\":\"Stock\",\"cBy\":\"Asha Rao\","
                + "\"cUserId\":\"5001\",\"isRem\":\"\",\"sDate\":\"2026-12-18\",\"eDate\":\"2026-12-19\",\"mDate\":\"2026-12-18 10:00\"}", false);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("t7", opened(shown.get(0)).getStringExtra("tId"));
    }
}
