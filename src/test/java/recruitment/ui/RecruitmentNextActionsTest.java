package recruitment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.QueryDocumentSnapshot;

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
import taskmanager.roomdb.converters.FirestoreConstants;

/** Recruitment tile: a follow-up dated today from a person's Follow-up page is listed in the home's Next Actions tab and,
 * with its type, in the Calendar tile. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class RecruitmentNextActionsTest {

    @After
    public void forget() {
        if (CommonRoomDBManager.instance != null) CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void followupDatedTodayIsListedInNextActions() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 27", "click Recruitment", "allow", "click my_fab", "allow",
                "type edt_cust_name Arjun Das", "type edt_contact_number 9876500033", "click menu_save", "click Persons",
                "click Arjun Das", "click Follow-up", "click type_call", "type edt_remarks Second interview",
                "click edt_appointment_date", "pick date_picker " + Phone.today(), "pick time_picker 23:59",
                "click Set", "click btn_Submit", "click Next Actions");
        assertEquals(RecruitmentHomeActivity.class, phone.current().getClass());
        assertTrue(TileFlow.shown(phone).contains("Name : Arjun Das\nSecond interview"));
        TileFlow.play(phone, "back", "scroll recyclerView_apps 8", "click Calendar");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Name : Arjun Das\nSecond interview\nType - Call"));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Name : Arjun Das\nSecond interview\nType - Call")
                && TileFlow.shown(phone).contains("Partner Recruitment"));
    }

    @Test
    public void followupDeletedOnTheServerLeavesNextActions() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 27", "click Recruitment", "allow", "click my_fab", "allow",
                "type edt_cust_name Kavya Menon", "type edt_contact_number 9876500034", "click menu_save", "click Persons",
                "click Kavya Menon", "click Follow-up", "click type_call", "type edt_remarks Offer discussion",
                "click edt_appointment_date", "pick date_picker " + Phone.today(), "pick time_picker 23:59",
                "click Set", "click btn_Submit", "click Next Actions");
        assertTrue(TileFlow.shown(phone).contains("Name : Kavya Menon\nOffer discussion"));
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).get().getResult()) {
            if ("Name : Kavya Menon\nOffer discussion".equals(doc.getString("remarks")))   // the back office deletes it
                FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).document(doc.getId()).delete();
        }
        Phone.until(phone, () -> !TileFlow.shown(phone).contains("Name : Kavya Menon\nOffer discussion"));
        assertFalse(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("Name : Kavya Menon\nOffer discussion"));
    }

    @Test
    public void callPickedAfterAVisitWithHoursIsListedAsACall() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 27", "click Recruitment", "allow", "click my_fab", "allow",
                "type edt_cust_name Ravi Menon", "type edt_contact_number 9876500035", "click menu_save", "click Persons",
                "click Ravi Menon", "click Follow-up", "click type_visit", "type edt_hrs 2", "click type_call",
                "type edt_remarks Offer call", "click edt_appointment_date", "pick date_picker " + Phone.today(),
                "pick time_picker 23:59", "click Set", "click btn_Submit", "click Next Actions");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Name : Ravi Menon\nOffer call"));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).stream().anyMatch(s -> s.startsWith("Call - "))
                && TileFlow.shown(phone).stream().noneMatch(s -> s.startsWith("Visit - ")));
    }

    @Test
    public void followupWhoseTimeHasPassedIsOverdue() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 27", "click Recruitment", "allow", "click my_fab", "allow",
                "type edt_cust_name Meera Pillai", "type edt_contact_number 9876500036", "click menu_save", "click Persons",
                "click Meera Pillai", "click Follow-up", "click type_call", "type edt_remarks Reference check");
        while (java.time.LocalTime.now().getSecond() > 40) Thread.sleep(1000);
        java.time.LocalDateTime due = java.time.LocalDateTime.now().plusMinutes(1).withSecond(0).withNano(0);   // the next minute
        TileFlow.play(phone, "click edt_appointment_date", "pick date_picker " + due.toLocalDate(), "pick time_picker " + due.toLocalTime(),
                "click Set", "click btn_Submit", "click Next Actions");
        assertTrue(TileFlow.shown(phone).contains("Name : Meera Pillai\nReference check"));
        while (!java.time.LocalDateTime.now().isAfter(due)) Thread.sleep(1000);
        TileFlow.play(phone, "back", "scroll recyclerView_apps 27", "click Recruitment", "click Next Actions");
        Phone.until(phone, () -> TileFlow.shown(phone).contains("OVERDUE"));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("OVERDUE"));
    }
}
