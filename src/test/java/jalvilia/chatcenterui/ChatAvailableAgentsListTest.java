package jalvilia.chatcenterui;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.util.DateHelper;
import event.ui.TileFlow;
import jalvilia.roomdb.tables.ChatLiveAgentsT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Live Support -> Live agents: an agent who goes live after the list was left and shown again is listed once. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class ChatAvailableAgentsListTest {

    @After
    public void forget() {
        Phone.forget();
    }

    @Test
    public void agentGoingLiveAfterReturnIsListedOnce() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        TileFlow.play(phone, "scroll recyclerView_apps 22", "click Live Support", "click my_fab", "click switch_techinical",
                "click btn_save", "click Live agents", "click txt_time", "back");
        // Ravi's phone saves his categories, as ChatCategoriesDialog does
        ChatLiveAgentsT ravi = new ChatLiveAgentsT();
        ravi.setName("Ravi Kumar");
        ravi.setUserId("5002");
        ravi.setOwnerId("1001");
        ravi.setsDate(DateHelper.getInstance(RuntimeEnvironment.getApplication()).formatCurrentDate("yyyy-MM-dd"));
        ravi.setLastUpdateTime(System.currentTimeMillis());
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.suppTeamLiveList).document("1001_5002").set(ravi);
        Phone.until(phone, () -> TileFlow.shown(phone).contains("Ravi Kumar"));
        phone.settle();

        List<String> shown = TileFlow.shown(phone);
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Ravi Kumar"));
    }
}
