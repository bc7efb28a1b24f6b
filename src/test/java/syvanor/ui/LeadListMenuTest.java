package syvanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import common.roomdb.CommonRoomDBManager;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the Leads tile: the lead list's stage filter, and the lead form's map and contact icons. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class LeadListMenuTest {

    @After
    public void forget() {
        System.clearProperty("placepicker.place");
        System.clearProperty("gps.address");
        System.clearProperty("phone.contacts");
        if (CommonRoomDBManager.instance != null) CommonRoomDBManager.instance.close();
        Phone.forget();
        app.util.Preferences.instance = null; // its counts would title the next test's tabs
    }

    @Test
    public void stageFilterKeepsTheLeadsOfTheChosenStage() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        Phone.syncMasters(); // the lead stages
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "allow", "type edt_cust_name Anil Rao",
                "type edt_contact_number 9876500001", "click menu_save", "click my_fab", "type edt_cust_name Sita Devi",
                "type edt_contact_number 9876500002", "click menu_save", "click Leads");
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.contains("Anil Rao")));
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.contains("Anil Rao"))); // listed before the filter leaves him out
        // Sita moves on to "Contacted" (stage 2) with a stage update
        TileFlow.play(phone, "click txt_title in 1, Sita Devi", "allow", "click lead_start", "click Contacted",
                "click Interested", "type edt_remarks Called back", "click btn_Submit");
        TileFlow.play(phone, "click Leads", "click Filter", "click Refresh", "click Tap to add Stage", "click Contacted",
                "click Submit", "click Save");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("1, Sita Devi"));
        Phone.until(phone, () -> TileFlow.shown(phone).stream().noneMatch(t -> t.contains("Anil Rao")));
        assertTrue(TileFlow.shown(phone).contains("1, Sita Devi"));
        assertTrue(TileFlow.shown(phone).stream().noneMatch(t -> t.contains("Anil Rao")));
    }

    @Test
    public void leadWithAHyphenatedEmailIsSaved() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "allow", "type edt_cust_name Anil Rao",
                "type edt_contact_number 9876500001", "type edt_email anil-rao@gmail.com", "click menu_save");
        assertFalse("refused: Please enter valid email.", org.robolectric.shadows.ShadowToast.showedToast("Please enter valid email."));
        Phone.until(phone, () -> TileFlow.shown(phone).contains("1, Anil Rao"));
        assertTrue(TileFlow.shown(phone).contains("1, Anil Rao"));
    }

    @Test
    public void mapIconFillsTheAddressOfThePickedPlace() throws Exception {
        System.setProperty("gps.address", "14 Nashik Road|Maharashtra|locality=Nashik|postalCode=422001|country=India");
        System.setProperty("placepicker.place", "Ganesh Stores|Nashik Road|19.9975|73.7898");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "allow", "type edt_cust_name Ganesh Stores", "click Map");
        TextView address = phone.current().findViewById(R.id.edt_address);
        assertEquals("14 Nashik RoadMaharashtraNashik\n422001\nIndia", address.getText().toString());
    }

    @Test
    public void contactIconFillsNameAndNumberOfThePickedContact() throws Exception {
        System.setProperty("phone.contacts", "Anil+Kumar|98480+12345;Sunita+Rao|99000-11111");
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "allow", "click img_pickup_contact", "allow",
                "click img_pickup_contact"); // the phone's picker: the user picks the first contact
        assertEquals("Anil Kumar", ((TextView) phone.current().findViewById(R.id.edt_cust_name)).getText().toString());
        assertEquals("9848012345", ((TextView) phone.current().findViewById(R.id.edt_contact_number)).getText().toString());
    }

    @Test
    public void leadFormIsSavedAsTheLeadsAndMembersOfferAddContact() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        // signed in through the screens, which store the organisation's settings (SHOW_FULL_PROFILE, the lead form id)
        TileFlow.play(phone, "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username asha",
                "type edt_password Asha@123", "click btn_submit", "click btn_next", "click btn_cancel", "click btn_cancel");
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "allow", "type edt_cust_name Gopal Agencies",
                "type edt_contact_number 9811111111", "click menu_save", "click Leads", "click 1, Gopal Agencies", "allow",
                "click Members", "allow", "click Add contact");
        Phone.until(phone, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_contact_save) != null);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        String leadId = ((LeadDetailsActivity) phone.current()).leadId;
        TileFlow.play(phone, "back", "click Form", "type need Water pump", "click Save");
        Phone.until(phone, () -> org.robolectric.shadows.ShadowToast.showedToast("Form Successfully Saved."));
        String lead = "fbTicketId='" + leadId + "'";
        java.util.function.Supplier<java.util.List<Object>> saved = () -> app.data.ContentDataStore.getInstance(phone.current())
                .queryObjects(app.data.ContentUris2.formSaveDataUri, lead, new common.db.tables.FormSaveDataT());
        Phone.until(phone, () -> saved.get().size() == 1 && Integer.valueOf(1).equals(((common.db.tables.FormSaveDataT) saved.get().get(0)).getIsSyn()));
        assertEquals(1, saved.get().size());
        common.db.tables.FormSaveDataT form = (common.db.tables.FormSaveDataT) saved.get().get(0);
        assertTrue(form.getData(), form.getData().contains("Water pump"));
        assertEquals(Integer.valueOf(1), form.getIsSyn()); // the server has it
    }
}
