package ticketing.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** A ticket raised from the 2329 tickets tile is reassigned (its Forward menu, a person picked): it leaves the raiser's inbox and shows in the Outbox view menu's list;
 * one raised to Suresh Pal (picked) lists in his Inbox. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class ForwardTicketFromTileTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void theHiddenMemberFieldCannotBeClicked() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        // the organisation's category (Pumps) comes with the drawer's Master Data Reset
        for (String line : new String[]{"allow", "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab", "click type_ticket", "click type_me"}) phone.play(line);
        try { // the member field shows only once a category is picked
            phone.act("click edt_member");
            fail("the hidden member field was clicked");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("nothing to click"));
        }
        for (String line : new String[]{"click edt_category", "click Pumps", "click edt_member", "allow"}) phone.play(line);
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Kiran Das") != null);
        assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "Kiran Das").isShown());
    }

    @Test
    public void theHiddenDeleteOfALeadCannotBeClicked() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        event.ui.TileFlow.play(phone, "click Leads", "allow", "click my_fab", "allow", "type edt_cust_name Meera Shah",
                "type edt_contact_number 9876500011", "click menu_save", "click Leads", "click 1, Meera Shah", "allow");
        // the lead's screen hides its menu's Delete on every lead
        Phone.until(phone, () -> !org.robolectric.Shadows.shadowOf(phone.current()).getOptionsMenu().findItem(com.norrorex.on.R.id.menu_delete).isVisible());
        assertTrue(phone.current() instanceof syvanor.ui.LeadDetailsActivity);
        try {
            phone.act("click Delete");
            fail("the hidden Delete was clicked");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("nothing to click"));
        }
    }

    @Test
    public void ticketRaisedToSureshListsInHisInbox() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        event.ui.TileFlow.play(phone, "allow", "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab", "click type_ticket", "click type_me", "click edt_category", "click Pumps",
                "click edt_member", "allow", "click Kiran Das", "click chkbox_single in Suresh Pal", "click btn_ok", "type edt_remarks Impeller noise",
                "click menu_save", "back", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username suresh",
                "type edt_password Suresh@123", "click btn_submit", "click btn_next", "click btn_cancel", "click btn_cancel", "click Tickets");
        Phone.until(phone, () -> event.ui.TileFlow.shown(phone).contains("Impeller noise"));
        assertTrue(event.ui.TileFlow.shown(phone).toString(), event.ui.TileFlow.shown(phone).contains("Impeller noise"));
    }

    @Test
    public void forwardedTicketLeavesTheInbox() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        // the dashboard's request, then the organisation's masters (category Pumps, its one sub-category) from the drawer's Master Data Reset
        for (String line : new String[]{"allow", "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets"}) phone.play(line);
        for (String line : new String[]{"click my_fab", "click type_ticket", "click type_me", "click edt_category", "click Pumps",
                "click edt_member", "allow", "click chkbox_single in Kiran Das", "click btn_ok", "type edt_remarks Valve leak",
                "click menu_save", "click Valve leak", "click Forward", "click Suresh Pal", "click menu_save"}) {
            phone.play(line);
        }
        assertTrue(ShadowToast.showedToast("Ticket Forwarded successfully..."));
        assertTrue(phone.current() instanceof TicketHomeActivity);
        View row = phone.current().getWindow().getDecorView();
        for (int i = 0; i < 20 && row != null; i++) {
            phone.play("wait 500");
            row = Phone.findText(phone.current().getWindow().getDecorView(), "Valve leak");
        }
        assertTrue(row == null || !row.isShown());
        phone.play("click Outbox view");
        for (int i = 0; i < 20 && (row == null || !row.isShown()); i++) {
            phone.play("wait 500");
            row = Phone.findText(phone.current().getWindow().getDecorView(), "Valve leak");
        }
        assertTrue(phone.current() instanceof OutboxViewActivity);
        assertTrue("the raised ticket is in the Outbox view", row != null && row.isShown());
    }
}
