package syvanor.solicitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import com.norrorex.on.R;

import app.callhistory.CallHistoryFragment;
import common.db.tables.RecurrenceVCT;
import event.ui.TileFlow;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** From the Leads tile's Video menu: a solicitation needs its schedule date; once scheduled it is listed on the solicitation screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class SolicitationTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void scheduledSolicitationIsListed() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123"); // the lead list's Video shows in organisation 2329 (LeadListFragment2)
        TileFlow.play(phone, "allow", "click Leads", "allow", "click Leads", "click Video", "click solicitation_lay", "click my_fab",
                "type edt_cust_name Asha Rao", "type edt_cust_number 9876500011", "click btn_create");
        assertEquals(SolicitationCreationActivity.class, phone.current().getClass()); // no schedule date: nothing stored
        TileFlow.play(phone, "click txt_schedule_date", "pick date_picker 2030-05-06", "pick time_picker 11:15", "click Set",
                "click btn_create", "back", "click solicitation_lay");
        CallHistoryFragment list = (CallHistoryFragment) ((SolicitationModuleActivity) phone.current())
                .getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(1, list.items.size());
        RecurrenceVCT stored = (RecurrenceVCT) list.items.get(0);
        assertEquals("Asha Rao", stored.getCustName());
        assertEquals("2030-05-06 11:15:00", stored.getScheduleDate());
    }

    @Test
    public void searchPagesOnlyThroughMatchingSolicitations() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        for (int i = 1; i <= 25; i++) { // 19 of Asha's, then 6 older of Ravi's
            RecurrenceVCT r = new RecurrenceVCT();
            r.setmId("m" + i);
            r.setCustName((i <= 19 ? "Asha " : "Ravi ") + i);
            r.setCreatedDate(now.minusMinutes(i).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            app.data.ContentDataStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                    .saveEntity(app.data.ContentUris2.recurrenceVideoConferenceUri, r, true, null);
        }
        TileFlow.play(phone, "allow", "click Leads", "allow", "click Leads", "click Video", "click solicitation_lay",
                "click menu_search", "type search_src_text Asha", "scroll recyclerView 18");
        CallHistoryFragment list = (CallHistoryFragment) ((SolicitationModuleActivity) phone.current())
                .getSupportFragmentManager().findFragmentById(R.id.fragment);
        Phone.waitFor("the next page", () -> list.page > 1); // the end of the 19 found asks for the next page
        for (Object row : list.items) assertTrue(((RecurrenceVCT) row).getCustName(), ((RecurrenceVCT) row).getCustName().startsWith("Asha"));
    }
}
