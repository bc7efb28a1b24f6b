package report;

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
import start.PhoneSession;

/** From the Organisation tile: a person's history lists the task they made; a visit place's next visit shows in its log. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class HistoryAndVisitsTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void historyShowsRavisTaskAndAVisitIsLogged() throws Exception {
        PhoneSession phone = Phone.dashboard("ravi", "Ravi@123");
        ravisTaskThenAshasHistoryOfRavi(phone);
        Phone.until(phone, () -> java.util.Objects.equals(AllHistoryActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Created by : Ravi Kumar"));
        assertEquals(AllHistoryActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).contains("Created by : Ravi Kumar"));

        TileFlow.play(phone, "back", "scroll recyclerView 3", "click txt_assettype in Sunrise Clinic", "click Next-Visit", "type edt_remarks Check the new ward", "click btn_Submit"); // no date: refused
        assertEquals(VisitDetailsActivity.class, phone.current().getClass());
        TileFlow.play(phone, "click edt_appointment_date", "pick date_picker " + java.time.LocalDate.now().plusDays(5),
                "pick time_picker 11:00", "click Set", "click btn_Submit", "click txt_assettype in Sunrise Clinic");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Type - Next Visit \nRemarks : Check the new ward"));
        assertTrue(TileFlow.shown(phone).contains("Type - Next Visit \nRemarks : Check the new ward"));
    }

    /** Away from the history (a notification's screen on top) and back: a task Ravi added meanwhile is listed. */
    @Test
    public void aTaskAddedWhileAwayIsListedOnReturn() throws Exception {
        PhoneSession phone = Phone.dashboard("ravi", "Ravi@123");
        ravisTaskThenAshasHistoryOfRavi(phone);
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Stock check"));
        TileFlow.play(phone, "push topic=conference payload={\"campaignId\":\"c78\",\"servType\":1,\"postMssg\":\"Town hall at 5\",\"sType\":\"N\",\"cTitle\":\"Town hall\",\"pName\":\"Asha Rao\",\"moderator\":\"91-9000000001\",\"cCount\":\"12\",\"timeStamp\":\"2026-12-20 17:00:00\"}",
                "tap Town hall");
        com.google.firebase.firestore.CollectionReference tasks = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("taskList");
        for (com.google.firebase.firestore.DocumentSnapshot d : tasks.whereEqualTo("note", "Stock check").get().getResult().getDocuments()) {
            java.util.Map<String, Object> task = d.getData();   // meanwhile Ravi adds another task on his phone
            task.put("title", "Load the van");
            task.put("note", "Van check");
            tasks.add(task);
        }
        TileFlow.play(phone, "back");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Van check"));
        assertEquals(AllHistoryActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Van check"));
    }

    /** Ravi adds a daily task "Visit the depot" / "Stock check" and logs out; Asha signs in and opens Ravi Kumar's history. */
    static void ravisTaskThenAshasHistoryOfRavi(PhoneSession phone) throws Exception {
        TileFlow.play(phone, "scroll recyclerView_apps 32", "click Task Manager", "click my_fab", "type edt_title Visit the depot",
                "type edt_note Stock check", "click txt_recurrence", "click Daily",
                "type edt_serv_end_date " + java.time.LocalDate.now().plusDays(3), "type edt_serv_end_time 20:00",
                "click btn_Submit", "click menu_save", "back", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username asha", "type edt_password Asha@123", "click btn_submit", "click btn_next",
                "click btn_cancel", "click btn_cancel", "scroll recyclerView_apps 26", "click Organisation", "allow", "scroll recyclerView 2", "click txt_assettype in Ravi Kumar");
    }

    /** A next visit submitted before any location fix is stored without coordinates, not at 0.0/0.0. */
    @Test
    public void aNextVisitWithoutAFixStoresNoLocation() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 26", "click Organisation", "allow", "scroll recyclerView 3",
                "click txt_assettype in Sunrise Clinic", "click Next-Visit", "type edt_remarks Bring the price list",
                "click edt_appointment_date", "pick date_picker " + java.time.LocalDate.now().plusDays(2),
                "pick time_picker 10:00", "click Set", "click btn_Submit");
        Phone.until(phone, () -> visit("Bring the price list") != null);
        java.util.Map<String, Object> stored = visit("Bring the price list");
        assertTrue(stored != null);
        assertEquals(null, stored.get("lat"));
        assertEquals(null, stored.get("lang"));
    }

    static java.util.Map<String, Object> visit(String remarks) {
        for (com.google.firebase.firestore.DocumentSnapshot d : com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection("followupList").whereEqualTo("remarks", remarks).get().getResult().getDocuments()) return d.getData();
        return null;
    }
}
