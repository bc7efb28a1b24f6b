package ticketing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import app.data.ContentDataStore;
import app.data.ContentUris2;
import common.db.tables.SupportMastersT;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** A support ticket raised from the tickets tile (the form shows no rows of the other kinds; a category's only sub-category and its member are filled in) still lists in the inbox after the inbox's filter (Created - Descending) is saved. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TicketFilterFromTileTest {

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

    @Test
    public void filteredInboxShowsTheRaisedTicket() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // the organisation's support masters, as the profile step's download stores them
        master("accounts", "331", "Demo Account", "341", null);
        master("categories", "341", "Hardware", "351", null);
        master("subCategories", "351", "Laptop", null, "5001");
        master("users", "5001", "Asha Rao", null, null);
        phone.play("click Tickets");
        phone.play("click my_fab");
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
        for (String line : new String[]{"type edt_remarks Laptop screen flickers", "click menu_save", "click menu_filter", "click Created  - Descending", "click Save"}) {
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
}
