package taskmanager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the dashboard's Task Manager tile, as the start command plays it: create a recurring task, start and complete another;
 * a task assigned to ravi reaches his Inbox; a deleted task leaves the list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TaskTileFlowTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    static PhoneSession taskHome() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        phone.play("scroll recyclerView_apps 33");
        phone.play("click Task Manager");
        assertEquals(TaskHomeActivity.class, phone.current().getClass());
        phone.play("click my_fab");
        return phone;
    }

    /** The text of the first visible view with that id on the top screen or dialog, else null. */
    static String shown(PhoneSession phone, String id) {
        int res = phone.current().getResources().getIdentifier(id, "id", phone.current().getPackageName());
        View root = phone.current().getWindow().getDecorView();
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(root);
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v.getId() == res && v instanceof TextView && v.getGlobalVisibleRect(new Rect())) return ((TextView) v).getText().toString();
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    @Test
    public void recurringTaskShowsItsDueDateAndAStartedTaskEndedAsCompleteMovesToCompleted() throws Exception {
        PhoneSession phone = taskHome();
        LocalDate due = LocalDate.now().plusDays(2);
        phone.play("type edt_title Call the bank");
        phone.play("type edt_note Ask about the loan");
        phone.play("click txt_recurrence");
        phone.play("click Daily");
        phone.play("type edt_serv_end_date " + due);
        phone.play("type edt_serv_end_time 20:00");
        phone.play("click btn_Submit");
        phone.play("click menu_save");
        assertEquals(TaskHomeActivity.class, phone.current().getClass());
        assertEquals("Call the bank", shown(phone, "task_title"));
        assertEquals(due.format(DateTimeFormatter.ofPattern("dd-MMM-yy", Locale.ENGLISH)), shown(phone, "task_due_date"));

        phone.play("click my_fab");
        phone.play("type edt_title Pay the rent");
        phone.play("type edt_note Before Monday");
        phone.play("click menu_save");
        phone.play("scroll recyclerView 0"); // the new row comes in above the one shown
        phone.play("click Pay the rent");
        phone.play("click task_start"); // the start is stored off the main thread
        phone.play("click Pay the rent");
        // under load the stored start reaches the details later
        Phone.until(phone, () -> ((TextView) phone.current().findViewById(com.norrorex.on.R.id.task_start_time)).getText().toString().startsWith("TASK START TIME"));
        assertTrue(((TextView) phone.current().findViewById(com.norrorex.on.R.id.task_start_time)).getText().toString().startsWith("TASK START TIME"));
        phone.play("click task_end");
        phone.play("click chbox_complete");
        phone.play("type edt_remarks Paid by transfer");
        phone.play("click btn_Submit");
        assertEquals("Call the bank", shown(phone, "task_title"));
        phone.play("click Completed");
        assertEquals("Pay the rent", shown(phone, "task_title"));
    }

    @Test
    public void taskAssignedToRaviIsInHisInboxOnceTheCalendarLoadedIt() throws Exception {
        PhoneSession phone = taskHome();
        phone.play("type edt_title Check the pumps");
        phone.play("type edt_note Site two");
        phone.play("click txt_tap_tomember");
        phone.play("allow");
        phone.play("click Asha Rao");
        phone.play("scroll recyclerView 2");
        phone.play("click chkbox_single in Ravi Kumar");
        phone.play("click btn_ok");
        phone.play("click menu_save");
        assertEquals(TaskHomeActivity.class, phone.current().getClass());
        phone.play("back");
        phone.play("click Navigate up");
        phone.play("click Logout");
        phone.play("click yes");
        phone.play("click Sign in");
        phone.play("type edt_username ravi");
        phone.play("type edt_password Ravi@123");
        phone.play("click btn_submit");
        phone.play("click btn_next");
        phone.play("click btn_cancel");
        phone.play("click btn_cancel");
        phone.play("scroll recyclerView_apps 32");
        phone.play("click Task Manager");
        assertEquals(null, shown(phone, "task_title"));
        phone.play("back");
        phone.play("scroll recyclerView_apps 0");
        phone.play("click Calendar");
        phone.play("back");
        phone.play("scroll recyclerView_apps 32");
        phone.play("click Task Manager");
        assertEquals(TaskHomeActivity.class, phone.current().getClass());
        for (int i = 0; i < 20 && shown(phone, "task_title") == null; i++) phone.play("wait 500");
        assertEquals("Check the pumps", shown(phone, "task_title"));
        assertEquals("Asha Rao", shown(phone, "task_member"));
    }

    /** A group task whose members were ticked with their teams, one of them (Meena) with nobody below, is saved. */
    @Test
    public void aGroupTaskWithAMemberWithoutATeamIsSaved() throws Exception {
        PhoneSession phone = taskHome();
        for (String line : new String[]{"type edt_title Check the pumps", "type edt_note Site two", "click txt_tap_tomember", "allow",
                "click Asha Rao", "scroll recyclerView 1", "click checkbox in Meena Iyer", "scroll recyclerView 2", "click checkbox in Ravi Kumar", "click btn_ok"}) {
            phone.play(line);
        }
        phone.play("click menu_save");
        assertEquals(TaskHomeActivity.class, phone.current().getClass());
    }

    @Test
    public void deletedTaskLeavesTheInbox() throws Exception {
        PhoneSession phone = taskHome();
        phone.play("type edt_title Pay the rent");
        phone.play("type edt_note Before Monday");
        phone.play("click menu_save");
        Phone.until(phone, () -> "Pay the rent".equals(shown(phone, "task_title")));
        assertEquals("Pay the rent", shown(phone, "task_title")); // the row, before it is deleted
        phone.play("click Pay the rent");
        phone.play("click Delete");
        phone.play("click yes");
        assertEquals(TaskHomeActivity.class, phone.current().getClass());
        assertEquals(null, shown(phone, "task_title"));
    }

    @Test
    public void anEditThatKeepsTheNoteLengthIsRecorded() throws Exception {
        PhoneSession phone = taskHome();
        phone.play("type edt_title Pay the rent");
        phone.play("type edt_note Before Monday");
        phone.play("click menu_save");
        Phone.until(phone, () -> "Pay the rent".equals(shown(phone, "task_title")));
        phone.play("click Pay the rent");
        phone.play("click Edit Task");
        phone.play("allow");
        phone.play("type edt_note Before Sunday");
        phone.play("click btn_save_task");
        Phone.until(phone, () -> org.robolectric.shadows.ShadowToast.showedToast("Task Edited Successfully."));
        assertTrue("the edit keeping the note length recorded no change", org.robolectric.shadows.ShadowToast.showedToast("Task Edited Successfully."));
    }

    /** The new-task form keeps the title the user typed when a rotation recreates the screen. */
    @Test
    public void theTaskFormKeepsItsTitleAcrossARotation() throws Exception {
        PhoneSession phone = taskHome();
        phone.play("type edt_title Call the bank");
        Phone.rotate(phone);
        assertEquals("Call the bank", shown(phone, "edt_title"));
    }
}
