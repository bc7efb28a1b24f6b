package ticketing.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;


import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** A ticket raised from kiran's (organisation 2329) Tickets tile (category, its one sub-category, member) opens from the inbox; started, its end dialog closes it, and it leaves the inbox. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class TicketStartEndFromTileTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void raisedTicketStartsAndOffersItsEndDialog() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        // the organisation's masters (stages, category) and its ticket settings (self-assign N) come with the drawer's Master Data Reset
        for (String line : new String[]{"allow", "click Navigate up", "click Master Data Reset", "click Tickets", "click Tickets", "click my_fab", "click type_ticket", "click type_me", "click edt_category", "click Pumps",
                "click edt_member", "allow", "click chkbox_single in Kiran Das", "click btn_ok",
                "type edt_remarks Pump motor trips", "click menu_save", "click Pump motor trips"}) {
            phone.play(line);
        }
        assertTrue(ShadowToast.showedToast("Created successfully."));
        assertTrue(phone.current() instanceof TicketDetailsActivity);
        // the details load in the background: under load they take longer than the fixed wait
        for (int i = 0; i < 20 && !phone.current().findViewById(R.id.task_start).isShown(); i++) phone.play("wait 500");
        assertTrue(phone.current().findViewById(R.id.task_start).isShown());

        for (String line : new String[]{"click task_start", "click Pump motor trips"}) {
            phone.play(line);
        }
        for (int i = 0; i < 20 && !phone.current().findViewById(R.id.task_end).isShown(); i++) phone.play("wait 500");
        phone.play("click task_end");
        assertTrue(phone.current() instanceof TicketDetailsActivity);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Submit));

        for (String line : new String[]{"click Closed", "type edt_remarks Motor rewound", "click btn_Submit"}) {
            phone.play(line);
        }
        assertTrue(ShadowToast.showedToast("Ticket status updated successfully..."));
        assertTrue(phone.current() instanceof TicketHomeActivity);
        boolean listed = true;
        for (int i = 0; i < 20 && listed; i++) {
            phone.play("wait 500");
            listed = shows(phone.current().getWindow().getDecorView(), "Pump motor trips");
        }
        assertFalse("a closed ticket leaves the inbox", listed);
    }

    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
