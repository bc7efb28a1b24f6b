package elvivio.ui;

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
import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;
import taskmanager.ui.WorkManagementTaskActivity;

/** A task created from a person's note screen is listed there, row by row. */
@RunWith(RobolectricTestRunner.class)
public class NoteTasksTest {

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

    private static void employee(Application app, String id, String name, String number) {
        ContentValues row = new ContentValues();
        row.put("empId", id);
        row.put("empName", name);
        row.put("contactNumber", number);
        app.getContentResolver().insert(ContentUris2.hierarchyEmployeeUri, row);
    }

    @Test
    public void createdTaskIsListedOnTheNote() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = new UserSession(app, null);
        session.userId = "7001";
        session.ownerId = "own-note";
        session.displayName = "Me";
        UserSession.instance = session;
        employee(app, "7001", "Me", "9100000001");
        employee(app, "7002", "Ravi", "9100000002");

        Intent open = new Intent(app, DialerNoteActivity1.class);
        open.putExtra("name", "Ravi");
        open.putExtra("number", "9100000002");
        DialerNoteActivity1 note = Robolectric.buildActivity(DialerNoteActivity1.class, open).setup().get();
        note.findViewById(R.id.menu_item_task).performClick();
        Intent create = shadowOf(note).getNextStartedActivity();
        WorkManagementTaskActivity form = Robolectric.buildActivity(WorkManagementTaskActivity.class, create).setup().get();
        ((TextView) form.findViewById(R.id.edt_title)).setText("Call the bank");
        ((TextView) form.findViewById(R.id.edt_note)).setText("Ask about the account");
        form.workFragment.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));

        RecyclerView list = note.findViewById(R.id.recyclerview_tasks);
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) settle(20);
        assertEquals(" Tasks - 1", ((TextView) note.findViewById(R.id.task_title)).getText().toString());
        assertEquals(1, list.getChildCount());
        assertEquals("Call the bank", ((TextView) list.getChildAt(0).findViewById(R.id.task_title)).getText().toString());
    }
}
