package syvanor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import event.ui.TileFlow;
import lanvotra.ui.Phone;
import report.ReportsActivity;
import report.ReportsDetailsActivity;
import start.PhoneSession;

/** From the Leads tile: search narrows the list, stage-wise has a tab a stage, the Employee view lists the user's leads (not customers), a person's lead and customer reports. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class LeadEmployeeViewTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void searchStageWiseAndEmployeeViews() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        Phone.syncMasters(); // the lead stages
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "type edt_cust_name Kiran Shah",
                "type edt_contact_number 9876543210", "click menu_save", "click my_fab", "type edt_cust_name Meera Iyer",
                "type edt_contact_number 9876543211", "click menu_save", "click Leads");
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.contains("Kiran Shah")));
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.contains("Kiran Shah"))); // listed before the search leaves him out
        TileFlow.play(phone, "click Stage wise");
        Phone.until(phone, () -> java.util.Objects.equals(DynamicStagesActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> TileFlow.shown(phone).containsAll(java.util.Arrays.asList("New", "Contacted", "Lost")));
        assertEquals(DynamicStagesActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).containsAll(java.util.Arrays.asList("New", "Contacted", "Lost")));
        TileFlow.play(phone, "back", "click Search", "type search_src_text Meera");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("1, Meera Iyer"));
        Phone.until(phone, () -> TileFlow.shown(phone).stream().noneMatch(t -> t.contains("Kiran Shah")));
        assertTrue(TileFlow.shown(phone).contains("1, Meera Iyer"));
        assertTrue(TileFlow.shown(phone).stream().noneMatch(t -> t.contains("Kiran Shah")));
        TileFlow.play(phone, "click Collapse", "click Employee");
        Phone.until(phone, () -> java.util.Objects.equals(EmployeLabelActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Ravi Kumar"));
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("1, Meera Iyer")));
        Phone.until(phone, () -> TileFlow.shown(phone).stream().noneMatch(t -> t.contains("Sunrise Traders")));
        assertEquals(EmployeLabelActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).contains("Ravi Kumar")); // the employee labels
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("1, Meera Iyer"))); // the user's leads
        assertTrue(TileFlow.shown(phone).stream().noneMatch(t -> t.contains("Sunrise Traders"))); // a customer

        TileFlow.play(phone, "click Leads", "click Created by : Asha Rao");
        Phone.until(phone, () -> java.util.Objects.equals(ReportsDetailsActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Lead Created - ")));
        assertEquals(ReportsDetailsActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Lead Created - ")));
        TileFlow.play(phone, "back", "click Employee", "click Ravi Kumar");
        Phone.until(phone, () -> java.util.Objects.equals(ReportsActivity.class, phone.current().getClass()));
        assertEquals(ReportsActivity.class, phone.current().getClass());
    }

    /** A follow-up the server stamps less than a second after the newest one the report already stored still reaches its Activity-Log. */
    @Test
    public void followUpWithinASecondOfTheNewestStoredOneReachesTheReport() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        Phone.syncMasters(); // the lead stages
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "type edt_cust_name Kiran Shah",
                "type edt_contact_number 9876543210", "click menu_save", "click Leads", "click Employee", "click Leads",
                "click Created by : Asha Rao");
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Lead Created - ")));
        String refId = ((ReportsDetailsActivity) phone.current()).refId;
        TileFlow.play(phone, "back", "click Created by : Asha Rao"); // opened again: the lead's follow-up is stored now
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Lead Created - ")));
        com.google.firebase.firestore.CollectionReference followups = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("followupList");
        java.util.Map<String, Object> edit = null;
        for (com.google.firebase.firestore.DocumentSnapshot d : followups.whereEqualTo("refId", refId).get().getResult().getDocuments())
            if (edit == null || ((java.util.Date) d.getData().get("serverLatestTime")).after((java.util.Date) edit.get("serverLatestTime")))
                edit = new java.util.HashMap<>(d.getData());
        edit.put("followupType", "10"); // the lead edited on another phone, 300 ms after the newest stored follow-up
        edit.put("serverLatestTime", new java.util.Date(((java.util.Date) edit.get("serverLatestTime")).getTime() + 300));
        followups.add(edit);
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Lead Edited On - ")));
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("Lead Edited On - ")));
    }

    @Test
    public void personsLeadAndCustomerReportsListWhatTheyMade() throws Exception {
        PhoneSession phone = Phone.dashboard("gita", "Gita@123"); // 71780, an id the report code names
        Phone.syncMasters(); // the lead stages
        TileFlow.play(phone, "click Leads", "allow", "click my_fab", "type edt_cust_name Anil Joshi",
                "type edt_contact_number 9876500001", "click menu_save", "click my_fab", "type edt_cust_name Bina Rao",
                "type edt_contact_number 9876500002", "click menu_save", "click Leads", "click 1, Bina Rao", "allow",
                "click lead_start", "allow", "click Won", "click Interested", "type edt_remarks Signed up", "click btn_Submit",
                "back", "click Navigate up", "click Logout", "click yes",
                "click Sign in", "type edt_username sunil", "type edt_password Sunil@123", "click btn_submit",
                "click btn_next", "click btn_cancel", "click btn_cancel", "click Leads", "click Leads", "click Employee", "click Gita Sharma");
        Phone.until(phone, () -> java.util.Objects.equals(ReportsActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("1, Anil Joshi")));
        assertEquals(ReportsActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("1, Anil Joshi")));
        assertTrue(TileFlow.shown(phone).stream().noneMatch(t -> t.contains("Bina Rao"))); // won: a customer now
        TileFlow.play(phone, "back", "back", "back", "click Organisation", "click txt_customer_report in Gita Sharma");
        Phone.until(phone, () -> TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("1, Bina Rao")));
        assertEquals(ReportsActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).stream().anyMatch(t -> t.startsWith("1, Bina Rao")));
        assertTrue(TileFlow.shown(phone).stream().noneMatch(t -> t.contains("Anil Joshi")));
    }
}
