package telecommunication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.norrorex.on.R;

import app.broadcast.RecipientPickerDialog;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** SMS Campaigns tile, as the start command plays it: an SMS to two typed numbers needs an agenda, is listed and reports its members; a closed one's Detailed report lists its members; a member sees an SMS sent to him, and a comment's notification opens the comments, where he replies. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class SmsCampaignTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void smsCampaignIsSentListedAndReported() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 29",
                "click SMS Campaigns", "click my_fab", "allow", "click Numbers", "allow", "type edt_bulk 9000000003,9000000004,",
                "click btn_ok", "allow", "click menu_save"}) {
            phone.play(line);
        }
        assertEquals("Please enter agenda.", ShadowToast.getTextOfLatestToast());
        for (String line : new String[]{"type edt_agenda Price update", "type brodcast_edt_mssg New prices from Monday",
                "click menu_save"}) {
            phone.play(line);
        }
        assertEquals("Campaign created successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof SMSCampaignHomeActivity);
        assertEquals("New prices from Monday", Phone.text(phone.current().getWindow().getDecorView(), R.id.txtStatusMsg));
        phone.play("click txt_report");
        assertTrue(phone.current() instanceof TeleCampaignReportActivity);
        assertEquals("2 Members", Phone.text(phone.current().getWindow().getDecorView(), R.id.total_members));
    }

    @Test
    public void closedCampaignsDetailedReportListsItsMembers() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 29", "click SMS Campaigns", "click my_fab", "allow", "click Asha Rao",
                "scroll recyclerView 1", "click chkbox_single in Meena Iyer", "scroll recyclerView 2", "click chkbox_single in Ravi Kumar",
                "click btn_ok", "allow", "type edt_agenda Inventory audit", "type brodcast_edt_mssg Inventory audit on Monday",
                "click edt_schedule_date", "pick date_picker " + java.time.LocalDate.now().plusDays(1), "pick time_picker 10:30", "click Set",
                "click menu_save", "click txt_report", "click btn_cancel", "click yes", "click btn_detailed"}) {
            phone.play(line);
        }
        assertTrue(phone.current() instanceof event.ui.EventWebActivity);
        // the page the screen's WebView shows
        Phone.until(phone, () -> lanvotra.ui.ReportsTileTest.screen(phone).contains("page Ravi Kumar"));
        String page = lanvotra.ui.ReportsTileTest.screen(phone);
        assertTrue(page, page.contains("page Inventory audit") && page.contains("page Meena Iyer") && page.contains("page Ravi Kumar"));
    }

    @Test
    public void memberSeesSmsCampaignSentToHim() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 29", "click SMS Campaigns", "click my_fab", "allow", "click Asha Rao",
                "scroll recyclerView 2", "click chkbox_single in Ravi Kumar", "click btn_ok", "allow", "type edt_agenda Stock check",
                "type brodcast_edt_mssg Count the shelves by Friday", "click menu_save", "restart", "click btn_cancel", "click btn_cancel",
                "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username ravi", "type edt_password Ravi@123",
                "click btn_submit", "click btn_next", "click btn_cancel", "click btn_cancel", "scroll recyclerView_apps 29",
                "click SMS Campaigns", "click Refresh"}) {
            phone.play(line);
        }
        Phone.until(phone, () -> phone.current().findViewById(R.id.txtStatusMsg) != null);
        assertEquals("Count the shelves by Friday", Phone.text(phone.current().getWindow().getDecorView(), R.id.txtStatusMsg));

        // the creator's comment arrives as a push; its notification opens the comments, where the member answers
        for (String line : new String[]{"push payload={\"commentId\":\"c1\",\"commentMssg\":\"Which shelves?\",\"campaignId\":\"101\","
                + "\"pName\":\"Asha Rao\",\"userId\":\"5001\"}", "tap Asha Rao Comment on 'Count the shelves by Friday'", "type edt_comment All of aisle 3", "click btn_send"}) {
            phone.play(line);
        }
        assertTrue(phone.current() instanceof TeleCommentsActivity);
        assertEquals("Comment posted.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) phone.current().findViewById(R.id.recyclerView)).getChildCount());
    }

    /** The sender picker (RecipientPickerDialog) somewhere under fm, or null. */
    private static RecipientPickerDialog senderPicker(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof RecipientPickerDialog) return (RecipientPickerDialog) f;
            RecipientPickerDialog inner = senderPicker(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void senderPickerOpenAtARotationClosesAndOpensAgain() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 29", "click SMS Campaigns", "click my_fab", "allow", "click Numbers", "allow",
                "type edt_bulk 9000000003,9000000004,", "click btn_ok", "allow"}) {
            phone.play(line);
        }
        assertTrue(phone.current() instanceof TeleNewCampaig2Activity);
        ActivityController<TeleNewCampaig2Activity> screen =
                Robolectric.buildActivity(TeleNewCampaig2Activity.class, phone.current().getIntent()).setup();
        screen.get().findViewById(R.id.edt_sender_id).performClick();
        phone.settle();
        assertNotNull(senderPicker(screen.get().getSupportFragmentManager()));
        screen.recreate(); // a rotation with the picker open
        phone.settle();
        assertNull(senderPicker(screen.get().getSupportFragmentManager()));
        screen.get().findViewById(R.id.edt_sender_id).performClick();
        phone.settle();
        assertNotNull(senderPicker(screen.get().getSupportFragmentManager()).getView());
    }
}
