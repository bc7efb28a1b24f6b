package syvanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import common.db.tables.FormSaveDataT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import ticketing.ui.fragment.TicketFormBuilderFragment;

/** The Inventory tile lists the IMS forms; a form is filled in its page and saved (a required field left empty is
 *  refused), and the form's row then lists the saved entry beside the server's. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class ImsFormsTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void aFilledFormIsSavedAndListedUnderItsForm() throws Exception {
        PhoneSession phone = siteInspectionForm();
        GenericWithToolBarActivity form = (GenericWithToolBarActivity) phone.current();
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TicketFormBuilderFragment);

        phone.play("type site Main gate");
        phone.play("click Save");
        assertEquals(form, phone.current());
        assertEquals(0, ContentDataStore.getInstance(form).queryObjects(ContentUris2.formSaveDataUri, "fid='701'", new FormSaveDataT()).size());

        phone.play("type status Fenced");
        phone.play("click Save");
        // the saved form goes to the server from UCService's worker (after its 3 s wait); the list shows the server's rows
        Phone.until(phone, () -> ContentDataStore.getInstance(form).queryObjects(ContentUris2.formSaveDataUri, "fid='701' and isSyn='1'", new FormSaveDataT()).size() == 1);
        phone.play("click Site Inspection");
        String expected = "Site: Main depot, Status: OK\nSite: Main gate, Status: Fenced, Remarks: \n";
        Phone.until(phone, () -> expected.equals(rows(phone)));
        assertEquals(expected, rows(phone));
    }

    /** Asha signed in opens Inventory -> Site Inspection, allowing what it asks. */
    private static PhoneSession siteInspectionForm() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        phone.play("scroll recyclerView_apps 18");
        phone.play("click Inventory");
        phone.play("click Site Inspection");
        phone.play("allow");
        phone.play("allow");
        return phone;
    }

    private static String rows(PhoneSession phone) {
        RecyclerView list = phone.current().findViewById(R.id.recyclerView);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.txt_date_time)).getText()).append('\n');
        }
        return rows.toString();
    }

    /** A file input's chooser on the form page: the page's callback is answered once, by the chooser's result. */
    @Test
    public void theFileChooserAnswersThePageOnce() throws Exception {
        PhoneSession phone = siteInspectionForm();
        android.webkit.WebView web = ((TicketFormBuilderFragment) ((GenericWithToolBarActivity) phone.current())
                .getSupportFragmentManager().findFragmentById(R.id.container)).webView;
        int[] answers = {0};
        org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answers[0]++, null); // the page's file input
        phone.settle(); // the phone's chooser answers
        assertEquals(1, answers[0]);
    }
}
