package app.chat.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import combination.communication.ExtendedChatActivity;
import common.roomdb.CommonRoomDBManager;
import jalvilia.roomdb.tables.ChatNT;
import lanvotra.ui.Phone;
import taskmanager.roomdb.converters.FirestoreConstants;

/** The room a chat thread opens: a long press on an own message offers Delete, which withdraws it. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActionsTest {

    @After
    public void forget() {
        CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).close();
        Phone.forget();
    }

    @Test
    public void longPressOnOwnMessageDeletesIt() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtendedChatActivity.class)
                .putExtra("toId", "5002").putExtra("toName", "Ravi Kumar").putExtra("isGrp", 0);
        ExtendedChatActivity room = Robolectric.buildActivity(ExtendedChatActivity.class, intent).setup().get();
        ChatRoomFragment chat = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) if (f instanceof ChatRoomFragment) chat = (ChatRoomFragment) f;
        chat.sendMessage("Typo", null, 0);
        ChatRoomFragment shown = chat;
        Phone.waitFor("the message row", () -> shown.recyclerView.getChildCount() > 0 && "Typo".equals(shown.chatList.get(shown.chatList.size() - 1).getMssg()));
        ChatNT sent = chat.chatList.get(chat.chatList.size() - 1);
        assertEquals("Typo", sent.getMssg());

        TextView row = shown.recyclerView.getChildAt(shown.recyclerView.getChildCount() - 1).findViewById(R.id.txt_mssg);
        row.performLongClick();
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        assertEquals("Delete", items.getAdapter().getItem(0));
        items.performItemClick(null, 0, 0);

        ChatNT stored = FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatMessageList)
                .document(sent.getChatId()).get().getResult().toObject(ChatNT.class);
        assertEquals(0, stored.getStatus());
    }
}
