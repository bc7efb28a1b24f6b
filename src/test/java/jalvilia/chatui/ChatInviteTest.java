package jalvilia.chatui;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.norrorex.lanvotra.DatabaseService;
import com.norrorex.on.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.UserSession;
import common.roomdb.CommonRoomDBManager;
import jalvilia.roomdb.tables.ChatInviteT;
import lanvotra.ui.Phone;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Organisation 12049: nisha's one-to-one room asks her to invite lata; lata's room with nisha offers Accept. */
@RunWith(RobolectricTestRunner.class)
public class ChatInviteTest {

    @After
    public void forget() {
        CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).close();
        Phone.forget();
    }

    /** The dialog a one-to-one room shows once its title reads as expected. */
    private static View inviteDialog(String toId, String toName, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("toId", toId).putExtra("toName", toName).putExtra("isGrp", 0);
        Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        Phone.waitFor("the invite dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(Phone.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_title2)));
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    private static ChatInviteT stored() {
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatInviteList).get().getResult()) {
            return doc.toObject(ChatInviteT.class);
        }
        return null;
    }

    @Test
    public void invitationSentThenAccepted() throws Exception {
        Phone.fresh();
        Phone.signedIn("lata", "Lata@123");
        // lata's phone listens for her invites
        Robolectric.buildService(DatabaseService.class).create().get().syncChatInvites();

        Phone.signedIn("nisha", "Nisha@123");
        assertEquals("7101", UserSession.getInstance(RuntimeEnvironment.getApplication()).getUserId());
        View dialog = inviteDialog("7102", "Lata Nair", "Hi Invite 'Lata Nair' to chat");
        dialog.findViewById(R.id.btn_send_invite).performClick();
        Phone.waitFor("the invite", () -> stored() != null);
        assertEquals("7102", stored().getReceiverId());
        assertEquals(1, stored().getInviteStatus());

        Phone.signedIn("lata", "Lata@123");
        dialog = inviteDialog("7101", "Nisha Das", "Hi you have received a chat invite");
        dialog.findViewById(R.id.btn_accept).performClick();
        Phone.waitFor("the accepted invite", () -> stored().getInviteStatus() == 2);
    }
}
