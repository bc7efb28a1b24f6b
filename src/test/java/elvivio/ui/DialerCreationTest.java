package elvivio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrorex.on.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Call Lists tile, as the start command plays it: a dialer made from two typed numbers is listed, dials a member and keeps a call note. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class DialerCreationTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void dialerFromPickedMembersDialsAndKeepsNotes() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 23",
                "click Call Lists", "allow", "click Groups", "click my_fab", "click btn_ok"}) {
            phone.play(line);
        }
        assertEquals("Please select atleast 1 member", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"click Numbers", "allow", "type edt_bulk 9000000003,9000000004,", "click btn_ok", "type edt_dialer Monday calls", "click txt_dialer_save", "click Monday calls", "click menu_option in 9000000004"}) {
            phone.play(line);
        }
        assertTrue(phone.current() instanceof DialerDetailsActivity);

        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            phone.play("click Call");
        } finally {
            System.setOut(out);
        }
        assertTrue(seen.toString(), seen.toString().contains("host: android.intent.action.CALL tel:9000000004"));

        // the note is kept as the dialer's follow-up (the row's note icon, which would list it, is hidden in every branch)
        for (String line : new String[]{"click 9000000003", "type edt_note Call back on Monday", "back"}) {
            phone.play(line);
        }
        Phone.until(phone, () -> notes() == 1);
        assertEquals(1, notes());
    }

    /** A second call list made right after the first lists beside it (the live sync stores it; the first came from the empty table's fetch); the tab's search narrows to it. */
    @Test
    public void secondDialerListsBesideTheFirst() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 23", "click Call Lists", "allow", "click Groups",
                "click my_fab", "click Numbers", "allow", "type edt_bulk 9000000003,", "click btn_ok", "type edt_dialer Field team", "click txt_dialer_save",
                "click my_fab", "click Numbers", "type edt_bulk 9000000004,", "click btn_ok", "type edt_dialer Store team", "click txt_dialer_save"}) {
            phone.play(line);
        }
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Store team") != null);
        assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "Store team") != null);
        assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "Field team") != null);
        for (String line : new String[]{"click menu_search", "type search_src_text Store"}) phone.play(line);
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Field team") == null);
        assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "Field team") == null);
        assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "Store team") != null);
    }

    /** A number pasted in a comma list with spaces leaves the picker when its row's delete is tapped. */
    @Test
    public void pastedNumberIsDeletedFromThePicker() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 23", "click Call Lists", "allow", "click Groups",
                "click my_fab", "click Numbers", "allow", "type edt_bulk 9000000003, 9000000004,", "click delete in 9000000004"}) {
            phone.play(line);
        }
        Phone.until(phone, () -> app.util.SelectionCache.getProjectIds().size() == 1);
        assertEquals("[9000000003]", app.util.SelectionCache.getProjectIds().toString());
    }

    static int notes() {
        return com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("followupList")
                .whereEqualTo("remarks", "Call back on Monday").get().getResult().getDocuments().size();
    }
}
