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

    /** A ticket on the person written without remarks shows no remarks text on the note, not the word null. */
    @Test
    public void aTicketWithoutRemarksShowsNoNullOnTheNote() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        ticketing.roomdb.tables.TicketReportT ticket = new ticketing.roomdb.tables.TicketReportT();
        ticket.setTicketType("Service");
        ticket.setPriority("Low");
        ticket.setCreatedBy("5002");
        ticket.setCreatedName("Ravi Kumar");
        ticket.setOwnerId("1001");
        ticket.setUsers(java.util.Collections.singletonList("5002"));
        ticket.setCount(1);
        ticket.setStatus("1");
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("ticketList").add(ticket);
        for (String line : new String[]{"scroll recyclerView_apps 23",
                "click Call Lists", "allow", "click Hierarchy", "click img_note in Ravi Kumar"}) phone.play(line);
        Phone.until(phone, () -> phone.current().findViewById(R.id.recyclerview_tickets) != null
                && ((RecyclerView) phone.current().findViewById(R.id.recyclerview_tickets)).getChildCount() == 1);

        RecyclerView list = phone.current().findViewById(R.id.recyclerview_tickets);
        assertEquals(1, list.getChildCount());
        assertEquals("the ticket's remarks show the word null", null, Phone.findText(list.getChildAt(0), "null"));
    }

    /** A note typed on a person's note (opened without a dialer) is stored when Back leaves it. */
    @Test
    public void noteOpenedWithoutADialerIsSavedOnBack() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 23",
                "click Call Lists", "allow", "click Hierarchy", "click img_note in Ravi Kumar",
                "type edt_note Call back on Monday", "back"}) phone.play(line);
        Phone.until(phone, () -> DialerCreationTest.notes() == 1);

        assertEquals(1, DialerCreationTest.notes());
        assertEquals(false, phone.current() instanceof DialerNoteActivity1);
    }
}
