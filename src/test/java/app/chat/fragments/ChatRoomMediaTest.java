package app.chat.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import combination.communication.ExtendedChatActivity;
import common.roomdb.CommonRoomDBManager;
import jalvilia.roomdb.tables.ChatNT;
import lanvotra.ui.Phone;

/** A voice note recorded in a room is offered for sending, uploaded, and sent as a file message naming the served file. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomMediaTest {

    @After
    public void forget() {
        CommonRoomDBManager.getInstance(RuntimeEnvironment.getApplication()).close();
        Phone.forget();
    }

    @Test
    public void recordedVoiceNoteIsSent() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtendedChatActivity.class)
                .putExtra("toId", "5002").putExtra("toName", "Ravi Kumar").putExtra("isGrp", 0);
        org.robolectric.android.controller.ActivityController<ExtendedChatActivity> screen = Robolectric.buildActivity(ExtendedChatActivity.class, intent).setup();
        ExtendedChatActivity room = screen.get();
        ChatRoomFragment chat = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) if (f instanceof ChatRoomFragment) chat = (ChatRoomFragment) f;
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "AUD_1.mp3");
        Files.write(voice.toPath(), new byte[]{1, 2, 3, 4});

        chat.onMessage(voice.getPath()); // what the recorder dialog hands over when recording stops
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChatRoomFragment shown = chat;
        Phone.waitFor("the voice message", () -> !shown.chatList.isEmpty() && shown.chatList.get(shown.chatList.size() - 1).getRemoteFile() != null);
        ChatNT sent = shown.chatList.get(shown.chatList.size() - 1);
        assertEquals("AUD_1.mp3", sent.getFileName());
        assertTrue(sent.getRemoteFile(), sent.getRemoteFile().startsWith("http://127.0.0.1:") && sent.getRemoteFile().endsWith(".mp3"));
        screen.pause().stop().destroy(); // the room stops listening before the next test's store
    }
}
