package elvivio.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Call Lists -> Hierarchy -> a person's note: a task created from the note is listed there, row by row. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class NoteTasksTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void createdTaskIsListedOnTheNote() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 23",
                "click Call Lists", "allow", "click Hierarchy", "click img_note in Ravi Kumar", "click menu_item_task",
                "type edt_title Call the bank", "type edt_note Ask about the account", "click menu_save"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals(DialerNoteActivity1.class, phone.current().getClass()));
        Phone.until(phone, () -> java.util.Objects.equals("Tasks - 1", ((TextView) phone.current().findViewById(R.id.task_title)).getText().toString().trim()));

        assertEquals(DialerNoteActivity1.class, phone.current().getClass());
        assertEquals("Tasks - 1", ((TextView) phone.current().findViewById(R.id.task_title)).getText().toString().trim());
        RecyclerView list = phone.current().findViewById(R.id.recyclerview_tasks);
        assertEquals(1, list.getChildCount());
        assertEquals("Call the bank", ((TextView) list.getChildAt(0).findViewById(R.id.task_title)).getText().toString());
    }
}
