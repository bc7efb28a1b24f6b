package jalvilia.chatui;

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
import jalvilia.roomdb.tables.ChatInviteT;
import jalvilia.roomdb.tables.ChatNT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Organisation 12049, from the Call Lists hierarchy: nisha invites lata; lata finds nisha there and accepts; the new room
 *  then opens from the hierarchy and sends a file before anything is typed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class ChatInviteTest {

    @After
    public void forget() {
        System.clearProperty("multipicker.file");
        if (CommonRoomDBManager.instance != null) CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    /** The invitation sent to that user, or null. */
    private static ChatInviteT inviteTo(String receiverId) {
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatInviteList).get().getResult()) {
            ChatInviteT invite = doc.toObject(ChatInviteT.class);
            if (receiverId.equals(invite.getReceiverId())) return invite;
        }
        return null;
    }

    private static void play(PhoneSession phone, String... lines) throws InterruptedException {
        for (String line : lines) phone.play(line);
    }

    private static void signInAgain(PhoneSession phone, String user, String password) throws InterruptedException {
        play(phone, "restart", "click btn_cancel", "click btn_cancel", "click Navigate up", "click Logout", "click yes",
                "click Sign in", "type edt_username " + user, "type edt_password " + password, "click btn_submit",
                "click btn_next", "click btn_cancel", "click btn_cancel");
    }

    @Test
    public void invitationSentThenAccepted() throws Exception {
        PhoneSession phone = Phone.dashboard("nisha", "Nisha@123");
        play(phone, "click Call Lists", "allow", "click Hierarchy",
                "click img_chat in Lata Nair", "click btn_send_invite");
        Phone.until(phone, () -> java.util.Objects.equals(1, inviteTo("7102").getInviteStatus()));
        assertEquals(1, inviteTo("7102").getInviteStatus());

        signInAgain(phone, "lata", "Lata@123");
        play(phone, "click Call Lists", "click Hierarchy", "click menu_search", "type search_src_text Nisha", "click img_chat", "click btn_accept");
        Phone.until(phone, () -> java.util.Objects.equals(2, inviteTo("7102").getInviteStatus()));
        assertEquals(2, inviteTo("7102").getInviteStatus());

        java.io.File picked = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "rota.txt");
        java.nio.file.Files.write(picked.toPath(), "the ward's rota".getBytes("UTF-8"));
        System.setProperty("multipicker.file", picked.getPath());
        play(phone, "type search_src_text Nis", "click img_chat in Nisha Das");
        assertFalse("no reply header before a reply", phone.current().findViewById(com.norrorex.on.R.id.txt_reply_person).isShown());
        play(phone, "click img_attach", "click txt_media_video", "click Send");
        Phone.until(phone, () -> fileSent() != null);
        assertTrue("a file message is sent", fileSent() != null);
        assertTrue(fileSent().getRemoteFile(), fileSent().getRemoteFile().endsWith(".txt") && fileSent().getUsers().contains("7101"));
    }

    /** The last file message in Firestore, or null. */
    private static ChatNT fileSent() {
        ChatNT sent = null;
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatMessageList).get().getResult()) {
            ChatNT message = doc.toObject(ChatNT.class);
            if (message.getRemoteFile() != null && !message.getRemoteFile().isEmpty()) sent = message;
        }
        return sent;
    }
}
