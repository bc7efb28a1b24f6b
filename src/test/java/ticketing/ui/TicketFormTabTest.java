package ticketing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import common.db.tables.FormSaveDataT;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Organisation 13918: a ticket raised under a team's Minutes gets the Form tab (the masters' tformId); the filled form is
 *  saved for the ticket and uploaded. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TicketFormTabTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void ticketFormIsFilledAndStored() throws Exception {
        PhoneSession phone = Phone.dashboard("dev", "Dev@123");
        // the ticket form id (tformId) and the category come with the drawer's Master Data Reset
        TileFlow.play(phone, "click Navigate up", "click Master Data Reset", "click Communication", "click Communication", "allow", "click Teams", "click my_fab", "click checkbox", "click menu_save",
                "type edt_idea Service Crew", "click btn_Submit", "click Service Crew", "click Minutes", "click my_fab",
                "click type_ticket", "click type_me", "click edt_category", "click Repairs", "click edt_member",
                "click Dev Sharma", "click checkbox", "click btn_ok", "type edt_remarks Panel wiring fault", "click menu_save",
                "click Panel wiring fault", "click Form", "allow", "allow", "type fault Loose terminal", "type action Tightened", "click Save");
        Phone.until(phone, () -> ShadowToast.showedToast("Form Successfully Saved."));
        assertTrue(ShadowToast.showedToast("Form Successfully Saved."));
        Phone.until(phone, () -> Integer.valueOf(1).equals(((FormSaveDataT) ContentDataStore.getInstance(phone.current())
                .queryObjects(ContentUris2.formSaveDataUri, "fid='801'", new FormSaveDataT()).get(0)).getIsSyn())); // the upload marks it
        FormSaveDataT saved = (FormSaveDataT) ContentDataStore.getInstance(phone.current())
                .queryObjects(ContentUris2.formSaveDataUri, "fid='801'", new FormSaveDataT()).get(0);
        assertTrue(saved.getData(), saved.getData().contains("Tightened"));
        assertTrue(saved.getFbTicketId() != null && !saved.getFbTicketId().isEmpty());
        assertEquals(Integer.valueOf(1), saved.getIsSyn());
    }

    /** dev's Tickets tile: the organisation's support account, category and sub-category (from the server's masters) raise a support ticket;
     *  dev, one of its members, starts and ends it, and its Activity-Log names each entry's stage. */
    @Test
    public void devRaisesStartsAndEndsASupportTicket() throws Exception {
        PhoneSession phone = Phone.dashboard("dev", "Dev@123");
        // the drawer stays open after Master Data Reset: the first tap on Tickets closes it
        TileFlow.play(phone, "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab", "click edt_account",
                "click Plant Service", "click edt_category", "click Cooling", "click edt_sub_category", "click AC unit",
                "type edt_remarks Hall 2 not cooling", "click menu_save", "click Ticket Outbox");
        assertTrue(ShadowToast.showedToast("Created successfully."));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Hall 2 not cooling"));

        TileFlow.play(phone, "click Hall 2 not cooling", "click task_start", "click Ticket Outbox", "click Hall 2 not cooling", "click task_end",
                "click Closed", "type edt_remarks Filter cleaned", "click btn_Submit", "click Ticket Outbox", "click Hall 2 not cooling");
        assertTrue(ShadowToast.showedToast("Ticket status updated successfully..."));
        Phone.until(phone, () -> stages(phone).size() == 2);
        assertEquals(TileFlow.shown(phone).toString(), "[Closed, In progress]", stages(phone).toString());
        phone.play("scroll recyclerView 2"); // the opening entry, below the screen's fold
        assertTrue(TileFlow.shown(phone).toString(), stages(phone).contains("Open"));
    }

    /** The stage each Activity-Log entry names ("STAGE - NAME - TIME"), newest first. */
    private static java.util.List<String> stages(PhoneSession phone) {
        java.util.List<String> stages = new java.util.ArrayList<>();
        for (String text : TileFlow.shown(phone)) if (text.contains(" - Dev Sharma - ")) stages.add(text.substring(0, text.indexOf(" - ")));
        return stages;
    }
}
