package ticketing.ui;

import static org.junit.Assert.assertEquals;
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

/** Admin -> Work Management Masters adds a category (listed after the screen's Refresh) and its sub-category; after the drawer's Master Data Reset a new support ticket picks them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class CategoriesAdminTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void addedCategoryAndSubCategoryArePickedOnANewTicket() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "click Admin", "click Work Management Masters", "click add_category", "click btn_add");
        assertEquals("Please enter category.", ShadowToast.getTextOfLatestToast());
        // the drawer stays open after Master Data Reset: the first tap on Tickets closes it
        TileFlow.play(phone, "type edt_idea Plumbing", "click btn_add", "click btn_Submit", "click menu_refresh", "click edt_category", "click Plumbing",
                "click add_sub_category", "type edt_idea Leak", "click btn_add", "click btn_Submit", "back", "back",
                "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab", "click edt_account", "click Demo Account", "click edt_category",
                "click Plumbing", "click edt_sub_category");
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Leak"));
        TileFlow.play(phone, "click Leak", "type edt_remarks Basement pipe leaks", "click menu_save", "click Ticket Outbox");
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Basement pipe leaks"));
    }
}
