package ticketing.ui;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** A support ticket asha raises for herself (Hardware / Laptop) is started and closed from its Activity-Log and then lists in the Resolved tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TicketResolvedFromTileTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static void support(String type, String id, String name, String dependents, String users) {
        common.db.tables.SupportMastersT m = new common.db.tables.SupportMastersT(id, name);
        m.setMasterType(type);
        m.setmDependentId(dependents);
        m.setCatgUsers(users);
        m.setmDefault("Y");
        ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).saveEntity(ContentUris2.masterSupportUri, m, true, null);
    }

    private static void stage(String id, String name, String isDefault, String closed) {
        common.db.tables.MastersT m = new common.db.tables.MastersT(id, name);
        m.setMasterType("tstage");
        m.setmDefault(isDefault);
        m.setCustomer_status(closed);
        ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).saveEntity(ContentUris2.mastersUri, m, true, null);
    }

    @Test
    public void closedTicketListsInResolved() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the organisation's masters and ticket settings, as the profile step's download stores them
        support("accounts", "331", "Demo Account", "341", null);
        support("categories", "341", "Hardware", "351", null);
        support("subCategories", "351", "Laptop", null, "5001");
        support("users", "5001", "Asha Rao", null, null);
        support("tstage", "321", "Open", null, null);
        stage("321", "Open", "Y", "N");
        stage("322", "Closed", "N", "Y");
        stage("323", "In progress", "N", "W");
        app.util.Preferences.getInstance(RuntimeEnvironment.getApplication()).putString("IS_TKT_SELF_ACCEPTED", "N");
        app.util.Preferences.getInstance(RuntimeEnvironment.getApplication()).putString("IS_TKT_GRP_RESOLVE", "Y");
        TileFlow.play(phone, "click Tickets", "click my_fab", "click edt_account", "click Demo Account", "click edt_category", "click Hardware",
                "click edt_sub_category", "click Laptop", "type edt_remarks Laptop fan noisy", "click menu_save", "click Ticket Inbox", "click Laptop fan noisy", "click task_start", "click Ticket Inbox", "click Laptop fan noisy", "click task_end",
                "click Closed", "type edt_remarks Fan replaced", "click btn_Submit", "click Resolved");
        Phone.until(phone, () -> ShadowToast.showedToast("Ticket status updated successfully..."));
        assertTrue(ShadowToast.showedToast("Ticket status updated successfully..."));
        // the pager lays out the Outbox page beside the Resolved one: the Outbox is empty ("No data") and the row follows, on Resolved
        java.util.List<String> shown = TileFlow.shown(phone);
        assertTrue(shown.toString(), shown.contains("No data") && shown.lastIndexOf("Laptop fan noisy") > shown.lastIndexOf("No data"));
    }
}
