package ticketing.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import common.db.tables.SupportMastersT;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Two tickets asha raises for Ravi list in her Outbox; its search narrows them, and the row opens with its Activity-Log entry and its members. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TicketSearchAndDetailsTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static void master(String type, String id, String name, String dependents, String users) {
        SupportMastersT m = new SupportMastersT(id, name);
        m.setMasterType(type);
        m.setmDependentId(dependents);
        m.setCatgUsers(users);
        m.setmDefault("Y");
        ContentDataStore.getInstance(RuntimeEnvironment.getApplication()).saveEntity(ContentUris2.masterSupportUri, m, true, null);
    }

    /** The shown row with that text, once the list has it (up to about 30 s), else null. */
    static View shown(PhoneSession phone, String text) throws InterruptedException {
        View row = null;
        for (int i = 0; i < 30 && (row == null || !row.isShown()); i++) {
            phone.play("wait 300");
            row = Phone.findText(phone.current().getWindow().getDecorView(), text);
        }
        return row != null && row.isShown() ? row : null;
    }

    @Test
    public void outboxSearchNarrowsAndTheRowOpensLogAndMembers() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the organisation's support masters, as the profile step's download stores them
        master("accounts", "331", "Demo Account", "342", null);
        master("categories", "342", "Software", "353", null);
        master("subCategories", "353", "VPN", null, "5001,5002");
        master("users", "5001", "Asha Rao", null, null);
        master("users", "5002", "Ravi Kumar", null, null);
        phone.play("click Tickets");
        for (String remarks : new String[]{"VPN drops hourly", "Mail quota full"}) {
            TileFlow.play(phone, "click my_fab", "click edt_account", "click Demo Account", "click edt_category", "click Software",
                    "click edt_sub_category", "click VPN", "type edt_remarks " + remarks, "click menu_save");
        }
        TileFlow.play(phone, "click Ticket Outbox", "click Search", "type search_src_text VPN");
        assertNull(shown(phone, "Mail quota full"));
        phone.play("click VPN drops hourly");
        assertTrue(phone.current() instanceof TicketDetailsActivity);
        assertNotNull("the opening entry in the Activity-Log", shown(phone, "VPN drops hourly"));
        TileFlow.play(phone, "click Members", "allow");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("To Members"));
        assertTrue("the assigned members are read back", TileFlow.shown(phone).contains("To Members"));
    }
}
