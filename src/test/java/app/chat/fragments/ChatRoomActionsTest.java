package app.chat.fragments;

import static org.junit.Assert.assertEquals;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import jalvilia.roomdb.tables.ChatNT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Chat tile -> Ravi: a sent message, long-pressed, offers Delete, which withdraws it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class ChatRoomActionsTest {

    @After
    public void forget() {
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    private static ChatNT lastMessage() {
        ChatNT last = null;
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatMessageList).get().getResult())
            last = doc.toObject(ChatNT.class);
        return last;
    }

    @Test
    public void longPressOnOwnMessageDeletesIt() throws Exception {
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Chat", "click Directory", "click Ravi Kumar", "click Chat", "type edt_mssg Typo", "click fab_send"}) phone.play(line);
        Phone.until(phone, () -> java.util.Objects.equals("Typo", lastMessage().getMssg()));
        Phone.until(phone, () -> java.util.Objects.equals(1, lastMessage().getStatus()));
        assertEquals("Typo", lastMessage().getMssg());
        assertEquals(1, lastMessage().getStatus());

        phone.play("longclick Typo");
        phone.play("click Delete");
        assertEquals(0, lastMessage().getStatus());
    }
}
