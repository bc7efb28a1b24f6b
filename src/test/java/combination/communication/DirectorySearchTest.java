package combination.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import lanvotra.ui.Phone;
import start.PhoneSession;

/** Communication tile: the directory's search narrows it to the person, whose row opens their room. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class DirectorySearchTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void searchNarrowsTheDirectoryAndOpensThePerson() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 10", "click Communication", "allow"}) phone.play(line);
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Ravi Kumar") != null);
        assertNotNull(Phone.findText(phone.current().getWindow().getDecorView(), "Ravi Kumar"));   // listed before the search
        for (String line : new String[]{"click menu_search", "type search_src_text Mee"}) phone.play(line);
        Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "Ravi Kumar") == null);
        assertNotNull(Phone.findText(phone.current().getWindow().getDecorView(), "Meena Iyer"));
        assertNull(Phone.findText(phone.current().getWindow().getDecorView(), "Ravi Kumar"));

        phone.play("click Meena Iyer");
        Phone.until(phone, () -> java.util.Objects.equals(ExtendedChatActivity.class, phone.current().getClass()));
        Phone.until(phone, () -> java.util.Objects.equals("Meena Iyer", ((ExtendedChatActivity) phone.current()).toName));
        assertEquals(ExtendedChatActivity.class, phone.current().getClass());
        assertEquals("Meena Iyer", ((ExtendedChatActivity) phone.current()).toName);
    }

    /** ravi writes to asha from Communication's Directory; asha's Chat tile and Communication's Chat tab both reopen the room. */
    @Test
    public void aPersonsThreadReopensTheirRoom() throws Exception {
        PhoneSession phone = Phone.dashboard("ravi", "Ravi@123");
        for (String line : new String[]{"scroll recyclerView_apps 10", "click Communication", "allow", "click Asha Rao", "click Chat",
                "type edt_mssg Stock count at 4?", "click fab_send", "type edt_mssg And bring the ledger", "click fab_send",
                "back", "back", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username asha",
                "type edt_password Asha@123", "click btn_submit", "click btn_next", "click btn_cancel", "click btn_cancel"}) phone.play(line);
        for (String tile : new String[]{"click Chat", "scroll recyclerView_apps 10\nclick Communication\nclick Chat"}) {
            for (String line : tile.split("\n")) phone.play(line);
            for (String line : new String[]{"click Ravi Kumar", "click Chat"}) phone.play(line);
            Phone.until(phone, () -> Phone.findText(phone.current().getWindow().getDecorView(), "And bring the ledger") != null);
            assertEquals(ExtendedChatActivity.class, phone.current().getClass());
            assertNotNull(Phone.findText(phone.current().getWindow().getDecorView(), "Stock count at 4?"));
            for (String line : new String[]{"back", "back"}) phone.play(line);
        }
    }
}
