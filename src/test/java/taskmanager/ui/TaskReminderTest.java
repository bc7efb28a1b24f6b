package taskmanager.ui;

import static org.junit.Assert.assertEquals;

import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** A task's reminder, from the Task Manager tile as the start command plays it. A class of its own: a task one test of
 * TaskTileFlowTest leaves behind shows in the next test's Inbox (the recurring task's test then reads the wrong row). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TaskReminderTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void reminderSavedWithTheTaskIsShownOnInfoAndRingsAtItsTime() throws Exception {
        PhoneSession phone = TaskTileFlowTest.taskHome();
        // the next minute but one: a minute at least, for the task to be saved and its Info read before the reminder is due
        java.time.LocalDateTime at = java.time.LocalDateTime.now().plusMinutes(2).withSecond(0).withNano(0);
        phone.play("type edt_title Call the plumber");
        phone.play("type edt_note Kitchen tap leaks");
        phone.play("click txt_tap_reminder");
        phone.play("pick date_picker " + at.toLocalDate());
        phone.play("pick time_picker " + at.format(DateTimeFormatter.ofPattern("HH:mm")));
        phone.play("click Set");
        phone.play("click menu_save");
        phone.play("click Call the plumber");
        phone.play("click Info");
        phone.play("allow");
        String when = at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Phone.until(phone, () -> when.equals(TaskTileFlowTest.shown(phone, "edt_schedule")));
        assertEquals(when, TaskTileFlowTest.shown(phone, "edt_schedule"));
        android.app.NotificationManager manager = (android.app.NotificationManager) phone.current().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.util.function.Supplier<android.service.notification.StatusBarNotification[]> reminders = () -> java.util.Arrays.stream(manager.getActiveNotifications()) // the hierarchy download's notice stays beside it
                .filter(n -> "Reminder".contentEquals(n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE))).toArray(android.service.notification.StatusBarNotification[]::new);
        assertEquals(0, reminders.get().length);
        android.media.MediaPlayer[] tone = new android.media.MediaPlayer[1];
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> tone[0] = player);
        phone.play("wait " + (java.time.Duration.between(java.time.LocalDateTime.now(), at).toMillis() + 1000)); // the clock passes the reminder time
        Phone.until(phone, () -> reminders.get().length == 1);
        assertEquals("Reminder", reminders.get()[0].getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.STARTED, org.robolectric.Shadows.shadowOf(tone[0]).getState()); // the alarm tone
        phone.play("tap Dismiss in Reminder");
        Phone.until(phone, () -> reminders.get().length == 0);
        assertEquals(0, reminders.get().length);
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, org.robolectric.Shadows.shadowOf(tone[0]).getState());
    }
}
