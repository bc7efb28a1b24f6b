package telecommunication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.norrorex.on.R;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** SMS Campaigns tile, as the start command plays it: an SMS to two typed numbers needs an agenda, is listed and reports its members; a comment's notification opens the comments, where one is posted. */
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

        // a member's comment arrives as a push; its notification opens the comments, where the creator (the campaign's owner) has no send button
        for (String line : new String[]{"back", "push payload={\"commentId\":\"c1\",\"commentMssg\":\"Spares too?\",\"campaignId\":\"101\","
                + "\"pName\":\"Ravi Kumar\",\"userId\":\"5002\"}", "tap Ravi Kumar Comment on 'New prices from Monday'"}) {
            phone.play(line);
        }
        assertTrue(phone.current() instanceof TeleCommentsActivity);
        Phone.until(phone, () -> ((androidx.recyclerview.widget.RecyclerView) phone.current().findViewById(R.id.recyclerView)).getChildCount() == 1);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) phone.current().findViewById(R.id.recyclerView)).getChildCount());
        assertEquals("You can't send comments", Phone.text(phone.current().getWindow().getDecorView(), R.id.edt_comment));
        assertTrue(!phone.current().findViewById(R.id.btn_send).isShown());
    }
}
