package ticketing.ui;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void closedTicketListsInResolved() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the organisation's masters and ticket settings come with the drawer's Master Data Reset
        TileFlow.play(phone, "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab", "click edt_account", "click Demo Account", "click edt_category", "click Hardware",
                "click edt_sub_category", "click Laptop", "type edt_remarks Laptop fan noisy", "click menu_save", "click Ticket Inbox", "click Laptop fan noisy", "click task_start", "click Ticket Inbox", "click Laptop fan noisy", "click task_end",
                "click Closed", "type edt_remarks Fan replaced", "click btn_Submit", "click Resolved");
        Phone.until(phone, () -> ShadowToast.showedToast("Ticket status updated successfully..."));
        assertTrue(ShadowToast.showedToast("Ticket status updated successfully..."));
        // the pager lays out the Outbox page beside the Resolved one: the Outbox is empty ("No data") and the row follows, on Resolved
        java.util.List<String> shown = TileFlow.shown(phone);
        assertTrue(shown.toString(), shown.contains("No data") && shown.lastIndexOf("Laptop fan noisy") > shown.lastIndexOf("No data"));
    }

    /** Complete with no ticket ticked asks for one instead of opening the resolve dialog. */
    @Test
    public void completeWithNothingTickedAsksForATicket() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "click Tickets", "click Complete");
        assertTrue(TileFlow.shown(phone).toString(), ShadowToast.showedToast("Please select atleast one"));
    }
}
