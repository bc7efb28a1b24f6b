package ticketing.ui;

import static org.junit.Assert.assertTrue;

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

/** In organisation 2329 the tickets tile's add button opens the task form; a saved task lands in the Inbox tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class NewTaskFromTicketsTileTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void taskCreatedFromTheTicketsTileIsListedInItsInbox() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        phone.play("click Tickets");
        for (String line : new String[]{"click my_fab", "click type_task", "click edt_member", "allow", "allow",
                "click Kiran Das", "click checkbox", "click btn_ok", "click menu_save"}) {
            phone.play(line);
        }
        assertTrue(ShadowToast.showedToast("Please enter description"));
        assertTrue(phone.current() instanceof NewTaskAndTicketActivity);
        phone.play("type edt_remarks Check the pump at site 4");
        phone.play("click menu_save");
        Phone.until(phone, () -> ShadowToast.showedToast("Task Created successfully."));
        Phone.until(phone, () -> phone.current() instanceof TicketHomeActivity);
        assertTrue(ShadowToast.showedToast("Task Created successfully."));
        assertTrue(phone.current() instanceof TicketHomeActivity);
        View row = null;
        for (int i = 0; i < 20 && row == null; i++) {
            phone.play("wait 500");
            row = Phone.findText(phone.current().getWindow().getDecorView(), "Check the pump at site 4");
        }
        assertTrue(row != null && row.isShown());

        // The task edited from its details stays listed, with the new text
        phone.play("click Check the pump at site 4");
        phone.play("click menu_edit");
        phone.play("type edt_remarks Check the pump at site 5");
        phone.play("click menu_save");
        phone.play("back");
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Check the pump at site 5") != null);
        assertTrue(Phone.findText(phone.current().getWindow().getDecorView(), "Check the pump at site 5") != null);
    }
}
