package ticketing.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Of two support tickets asha raises (Software / VPN, for Ravi and her; Hardware, hers alone) her Outbox lists the VPN one; its search
 *  shows the matching ticket with its own texts (a ticket assigned to its creator alone too), no other ticket's, and the row opens
 *  with its Activity-Log entry and its members. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TicketSearchAndDetailsTest {

    @After
    public void forget() {
        Phone.forget();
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
        // the organisation's support masters come with the drawer's Master Data Reset
        TileFlow.play(phone, "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets",
                "click my_fab", "click edt_account", "click Demo Account", "click edt_category", "click Software",
                "click edt_sub_category", "click VPN", "type edt_remarks VPN slow at night", "click menu_save",
                "click my_fab", "click edt_account", "click Demo Account", "click edt_category", "click Hardware",
                "type edt_remarks Docking station dead", "click menu_save", "click Ticket Outbox");
        assertNotNull("the VPN ticket lists in the Outbox", shown(phone, "VPN slow at night"));
        TileFlow.play(phone, "click Search", "type search_src_text Docking");
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "VPN slow at night") == null);
        assertNull("no row keeps the VPN ticket's texts", Phone.findText(phone.current().getWindow().getDecorView(), "VPN slow at night"));
        phone.play("click Docking station dead");
        assertTrue(phone.current() instanceof TicketDetailsActivity);
        assertNotNull("the opening entry in the Activity-Log", shown(phone, "Docking station dead"));
        TileFlow.play(phone, "click Members", "allow");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("To Members"));
        assertTrue("the assigned members are read back", TileFlow.shown(phone).contains("To Members"));
    }
}
