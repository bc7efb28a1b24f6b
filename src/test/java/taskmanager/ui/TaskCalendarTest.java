package taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static taskmanager.ui.TaskTileFlowTest.shown;
import static taskmanager.ui.TaskTileFlowTest.taskHome;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Task Manager tile -> a task due today with a reminder and a file -> the Calendar tile lists it and opens it. */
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
        String today = LocalDate.now().toString();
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

}
