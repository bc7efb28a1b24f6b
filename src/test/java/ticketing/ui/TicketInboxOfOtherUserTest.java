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

    @Test
    public void ticketsRaisedForRaviListInHisInbox() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the organisation's support masters come with the drawer's Master Data Reset
        TileFlow.play(phone, "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets");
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
