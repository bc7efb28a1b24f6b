package jalvilia.chatui;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import com.norrorex.on.R;

import common.roomdb.CommonRoomDBManager;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** A call list's chat (Call Lists -> Groups -> its chat icon): its title opens the group's info, where its admin adds members. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostGeocoder.class})
public class ChatBroadGroupInfoTest {

    @After
    public void forget() {
        if (CommonRoomDBManager.instance != null) CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** A busy phone whose database reads take a second: the group comes after the menu is built, and its admin still gets Add member. */
    @Test
    public void adminGetsAddMemberWhenTheGroupLoadsLate() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"scroll recyclerView_apps 23", "click Call Lists", "allow", "click Groups", "click my_fab",
                "click Numbers", "allow", "type edt_bulk 9000000003,", "click btn_ok", "type edt_dialer Monday calls",
                "click txt_dialer_save", "click img_create_chat in Monday calls"}) phone.play(line);
        Phone.slowReads();
        phone.play("click Tap here to group info");
        Phone.until(phone, () -> phone.current() instanceof ChatBroadGroupInfoActivity && addMember(phone));
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof ChatBroadGroupInfoActivity && addMember(phone));
    }

    private static boolean addMember(PhoneSession phone) {
        return ((Toolbar) phone.current().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_add_member).isVisible();
    }
}
