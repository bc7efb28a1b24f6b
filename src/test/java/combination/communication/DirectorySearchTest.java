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
}
