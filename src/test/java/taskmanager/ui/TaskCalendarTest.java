package taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static taskmanager.ui.TaskTileFlowTest.shown;
import static taskmanager.ui.TaskTileFlowTest.taskHome;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Task Manager tile -> a task due today with a reminder and a file -> the Calendar tile lists it and opens it; a task forwarded
 * to ravi reaches him once his Calendar loaded it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TaskCalendarTest {

    @After
    public void forget() {
        System.clearProperty("multipicker.file");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void calendarShowsATaskDueTodayWithReminderAndFileAndOpensIt() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "quote.pdf");
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4 quote".getBytes());
        System.setProperty("multipicker.file", file.getPath());
        PhoneSession phone = taskHome();
        String today = Phone.today(); // the due time 23:59 still ahead
        phone.play("type edt_title Renew licence");
        phone.play("type edt_note Trade licence at the ward office");
        phone.play("click txt_recurrence"); // None is preselected: its end date is the due date
        phone.play("type edt_serv_end_date " + today);
        phone.play("type edt_serv_end_time 23:59");
        phone.play("click btn_Submit");
        phone.play("click txt_tap_reminder");
        phone.play("pick date_picker " + today);
        phone.play("pick time_picker 23:30");
        phone.play("click Set");
        phone.play("click Attachment");
        phone.play("click txt_media_documents");
        phone.play("click menu_save");
        phone.play("back");
        phone.play("scroll recyclerView_apps 8");
        phone.play("click Calendar");
        Phone.until(phone, () -> java.util.Objects.equals("Renew licence", shown(phone, "txt_task_title")));
        assertEquals("Renew licence", shown(phone, "txt_task_title"));
        phone.play("click Renew licence");
        Phone.until(phone, () -> java.util.Objects.equals(TaskViewDetailsActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> java.util.Objects.equals("Renew licence\nTrade licence at the ward office", shown(phone, "txt_note")));
        assertEquals(TaskViewDetailsActivity.class, phone.current().getClass());
        assertEquals("Renew licence\nTrade licence at the ward office", shown(phone, "txt_note"));
    }

    @Test
    public void forwardedTaskIsRavisOnceTheCalendarLoadedItWithTheForwardInItsLogAndMembers() throws Exception {
        PhoneSession phone = taskHome();
        for (String line : new String[]{"type edt_title Warehouse lease renewal", "type edt_note Renew before March", "click menu_save",
                "scroll recyclerView 0", "click Warehouse lease renewal", "click Forward", "scroll recyclerView 3", "click Ravi Kumar", "click menu_save"}) phone.play(line);
        assertTrue(ShadowToast.showedToast("Task Forwarded successfully..."));
        for (String line : new String[]{"back", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username ravi",
                "type edt_password Ravi@123", "click btn_submit", "click btn_next", "click btn_cancel", "click btn_cancel", "click Calendar", "back",
                "scroll recyclerView_apps 32", "click Task Manager", "click Warehouse lease renewal"}) phone.play(line);
        Phone.until(phone, () -> "Forward".equals(shown(phone, "txt_date")));
        assertEquals("Forward", shown(phone, "txt_date"));
        assertEquals("Task assign from Asha Rao to Ravi Kumar", shown(phone, "txt_note"));
        phone.play("click task_start");
        phone.play("click Warehouse lease renewal");
        Phone.until(phone, () -> shown(phone, "task_end") != null);
        for (String line : new String[]{"click task_end", "click chbox_complete", "type edt_remarks Lease signed", "click btn_Submit",
                "click Completed", "click Warehouse lease renewal", "click Members", "allow"}) phone.play(line);
        Phone.until(phone, () -> "To Members".equals(shown(phone, "txt_title")));
        assertEquals("Ravi Kumar", shown(phone, "txt_created_by"));
        assertEquals("Completed", shown(phone, "txt_stage"));
    }
}
