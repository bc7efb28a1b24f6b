package ticketing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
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

/** Organisation 13918: a ticket raised under a team's Minutes gets the Form tab (the masters' tformId); the form is
 *  refused with a required field empty, then saved for the ticket and uploaded. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TicketFormTabTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static void master(String type, String id, String name, String dependents) {
        common.db.tables.MastersT m = new common.db.tables.MastersT(id, name);
        m.setMasterType(type);
        m.setmDependentId(dependents);
        m.setHasMembers("N");
        ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).saveEntity(ContentUris2.mastersUri, m, true, null);
    }

    @Test
    public void ticketFormIsFilledAndStored() throws Exception {
        PhoneSession phone = Phone.dashboard("dev", "Dev@123");
        // as the profile step's masters download stores them: the ticket form id and the category
        app.util.Preferences.getInstance(RuntimeEnvironment.getApplication()).putString("TICKET_FORM_ID", "801");
        master("categories", "841", "Repairs", "851");
        master("subCategories", "851", "Wiring", "");
        TileFlow.play(phone, "click Communication", "allow", "click Teams", "click my_fab", "click checkbox", "click menu_save",
                "type edt_idea Service Crew", "click btn_Submit", "click Service Crew", "click Minutes", "click my_fab",
                "click type_ticket", "click type_me", "click edt_category", "click Repairs", "click edt_member",
                "click Dev Sharma", "click checkbox", "click btn_ok", "type edt_remarks Panel wiring fault", "click menu_save",
                "click Panel wiring fault", "click Form", "allow", "allow", "type fault Loose terminal", "click Save");
        assertTrue(phone.current() instanceof TicketDetailsActivity);
        FormSaveDataT none = new FormSaveDataT();
        assertEquals(0, ContentDataStore.getInstance(phone.current()).queryObjects(ContentUris2.formSaveDataUri, "fid='801'", none).size());

        TileFlow.play(phone, "type action Tightened", "click Save");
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

    /** dev's Tickets tile: the organisation's support account, category and sub-category (from the server's masters) raise a support ticket. */
    @Test
    public void devRaisesASupportTicket() throws Exception {
        PhoneSession phone = Phone.dashboard("dev", "Dev@123");
        // the drawer stays open after Master Data Reset: the first tap on Tickets closes it
        TileFlow.play(phone, "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab", "click edt_account",
                "click Plant Service", "click edt_category", "click Cooling", "click edt_sub_category", "click AC unit",
                "type edt_remarks Hall 2 not cooling", "click menu_save", "click Ticket Outbox");
        assertTrue(ShadowToast.showedToast("Created successfully."));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Hall 2 not cooling"));
    }
}
