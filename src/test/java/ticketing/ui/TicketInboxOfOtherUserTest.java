package ticketing.ui;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Two tickets asha raises (Software / VPN, assigned to Ravi) list in ravi's Ticket Inbox once he signs in after her. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TicketInboxOfOtherUserTest {

    @After
    public void forget() {
        Phone.forget();
    }

    private static void master(String type, String id, String name, String dependents, String users) {
        common.db.tables.SupportMastersT m = new common.db.tables.SupportMastersT(id, name);
        m.setMasterType(type);
        m.setmDependentId(dependents);
        m.setCatgUsers(users);
        m.setmDefault("Y");
        app.data.ContentDataStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).saveEntity(app.data.ContentUris2.masterSupportUri, m, true, null);
    }

    @Test
    public void ticketsRaisedForRaviListInHisInbox() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the organisation's support masters, as the profile step's download stores them
        master("accounts", "331", "Demo Account", "342", null);
        master("categories", "342", "Software", "353", null);
        master("subCategories", "353", "VPN", null, "5001,5002");
        master("users", "5001", "Asha Rao", null, null);
        master("users", "5002", "Ravi Kumar", null, null);
        phone.play("click Tickets");
        for (String remarks : new String[]{"VPN drops hourly", "VPN slow at night"}) {
            TileFlow.play(phone, "click my_fab", "click edt_account", "click Demo Account", "click edt_category", "click Software",
                    "click edt_sub_category", "click VPN", "type edt_remarks " + remarks, "click menu_save");
        }
        TileFlow.play(phone, "back", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username ravi", "type edt_password Ravi@123", "click btn_submit", "click btn_next",
                "click btn_cancel", "click btn_cancel", "click Tickets");
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("VPN slow at night"));
        phone.play("scroll recyclerView 1");
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("VPN drops hourly"));
    }
}
