package ticketing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.norrorex.on.R;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** A support ticket raised from the tickets tile (the form shows no rows of the other kinds; a category's only sub-category and its member are filled in) still lists in the inbox after the inbox's filter is saved with no sort chosen (the first, Created - Ascending, stands). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TicketFilterFromTileTest {

    @After
    public void forget() {
        System.clearProperty("multipicker.file");
        Phone.forget();
    }

    @Test
    public void filteredInboxShowsTheRaisedTicket() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the organisation's support masters come with the drawer's Master Data Reset
        TileFlow.play(phone, "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab");
        // rows of the meeting / task kinds stay hidden on the support form
        for (int other : new int[]{R.id.edt_label, R.id.edt_recurrence, R.id.rgp_video_audio, R.id.rgp_moderator,
                R.id.edt_meeting_title, R.id.type_outbound, R.id.type_inbound, R.id.type_sip}) {
            assertFalse(phone.current().findViewById(other).isShown());
        }
        // Hardware's one sub-category (Laptop) is chosen by the form, with its member, as a picked one is
        for (String line : new String[]{"click edt_account", "click Demo Account", "click edt_category", "click Hardware"}) {
            phone.play(line);
        }
        assertTrue(phone.current().findViewById(R.id.edt_member).isShown());
        assertEquals("Asha Rao", ((android.widget.TextView) phone.current().findViewById(R.id.edt_member)).getText().toString());
        for (String line : new String[]{"type edt_remarks Laptop screen flickers", "click menu_save", "click menu_filter", "click Save"}) {
            phone.play(line);
        }
        assertTrue(ShadowToast.showedToast("Filters Applied"));
        assertTrue(phone.current() instanceof TicketHomeActivity);
        View row = null;
        for (int i = 0; i < 20 && row == null; i++) {
            phone.play("wait 500");
            row = Phone.findText(phone.current().getWindow().getDecorView(), "Laptop screen flickers");
        }
        assertTrue(row != null && row.isShown());
    }

    /** With a saved date range shown on the filter, a newly chosen sort is saved (the shown range is not taken as a new one). */
    @Test
    public void chosenSortIsSavedWhileTheSavedRangeShows() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        app.util.Preferences prefs = app.util.Preferences.getInstance(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis() / 1000 * 1000;
        prefs.putLong("filter_from_date", now - 86400000L);
        prefs.putLong("filter_to_date", now);
        TileFlow.play(phone, "click Tickets", "click menu_filter", "click Created  - Descending", "click Save");
        Phone.until(phone, () -> ShadowToast.showedToast("Filters Applied"));
        assertEquals("2", prefs.getOptionalString(app.util.PrefKeys.filterTsCidKey));
    }

    /** A file attached to a support ticket is named by its file on the ticket's Activity-Log. */
    @Test
    public void attachmentIsNamedByItsFileOnTheLog() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "vpn-log.txt");
        java.nio.file.Files.write(file.toPath(), "tunnel down".getBytes());
        System.setProperty("multipicker.file", file.getPath());
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the drawer stays open after Master Data Reset: the first tap on Tickets closes it
        TileFlow.play(phone, "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab", "click edt_account",
                "click Demo Account", "click edt_category", "click Software", "click edt_sub_category", "click VPN",
                "type edt_remarks Tunnel logs attached", "click edt_attachment", "click txt_media_documents", "click menu_save",
                "click Ticket Outbox", "click Tunnel logs attached");
        assertTrue(phone.current() instanceof TicketDetailsActivity);
        assertNotNull(TileFlow.shown(phone).toString(), TicketSearchAndDetailsTest.shown(phone, "vpn-log.txt"));
    }
}
