package ticketing.ui;

import static org.junit.Assert.assertFalse;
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

/** From kiran's Tickets tile (organisation 2329): two projects he adds (the form's Project kind) list under Meetings/Projects, and its search narrows them by name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class MeetingsProjectsSearchTest {

    @After
    public void forget() {
        Phone.forget();
    }

    /** A row of the list names the project after its position ("1, Pump audit"). */
    private static boolean lists(PhoneSession phone, String name) {
        return TileFlow.shown(phone).stream().anyMatch(t -> t.endsWith(", " + name));
    }

    @Test
    public void searchNarrowsTheProjectsByName() throws Exception {
        PhoneSession phone = Phone.dashboard("kiran", "Kiran@123");
        TileFlow.play(phone, "click Tickets", "click my_fab", "click type_project", "type edt_meeting_title Warehouse rollout",
                "click edt_member", "allow", "allow", "click Kiran Das", "click chkbox_single in Suresh Pal", "click btn_ok", "click menu_save",
                "click my_fab", "click type_project", "type edt_meeting_title Pump audit", "click edt_member", "click Kiran Das",
                "click chkbox_single in Suresh Pal", "click btn_ok", "click menu_save", "click Meetings/Projects",
                "scroll recyclerView 0");   // the newest project heads the list
        Phone.until(phone, () -> lists(phone, "Pump audit"));
        assertTrue(TileFlow.shown(phone).toString(), lists(phone, "Pump audit"));
        TileFlow.play(phone, "click Search", "type search_src_text Ware");
        Phone.until(phone, () -> !lists(phone, "Pump audit"));
        assertFalse(TileFlow.shown(phone).toString(), lists(phone, "Pump audit"));
        assertTrue(TileFlow.shown(phone).toString(), TileFlow.shown(phone).contains("1, Warehouse rollout"));
    }
}
