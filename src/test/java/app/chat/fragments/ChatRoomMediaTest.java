package app.chat.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;

import jalvilia.roomdb.tables.ChatNT;
import lanvotra.ui.Phone;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Chat tile -> Ravi: a voice note recorded in the room is uploaded and sent as a file message naming the served file
 *  (a picked file, sent and received, is ReceivedChatFileTest's). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class, PhoneSession.HostMicrophone.class})
public class ChatRoomMediaTest {

    @After
    public void forget() {
        System.clearProperty("microphone.file");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void recordedVoiceNoteIsSent() throws Exception {
        File heard = new File(RuntimeEnvironment.getApplication().getCacheDir(), "heard.mp3");
        Files.write(heard.toPath(), new byte[]{1, 2, 3, 4});
        System.setProperty("microphone.file", heard.getPath());
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Chat", "click Directory", "click Ravi Kumar", "click Chat", "click fab_mic", "click btn_recording", "allow", "click btn_recording",
                "click Send"}) phone.play(line);

        ChatNT sent = null;
        for (QueryDocumentSnapshot doc : FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatMessageList).get().getResult())
            sent = doc.toObject(ChatNT.class);
        assertEquals("media file", sent.getMssg());
        assertTrue(sent.getRemoteFile(), sent.getRemoteFile().startsWith("http://127.0.0.1:") && sent.getRemoteFile().endsWith(".mp3"));
    }

    /** A phone's recorder stopped at once after start: no audio received yet, so stop throws (MediaRecorder.stop's documented failure). */
    @Implements(android.media.MediaRecorder.class)
    public static class TooSoonStop extends PhoneSession.HostMicrophone {
        static boolean released;

        @Implementation
        @Override
        protected void stop() {
            throw new RuntimeException("stop failed");
        }

        @Implementation
        @Override
        protected void release() {
            super.release();
            released = true;
        }
    }

    @Test
    @Config(shadows = {PhoneSession.HostContext.class, TooSoonStop.class})
    public void stopRightAfterStartReleasesTheRecorderAndClosesTheDialog() throws Exception {
        TooSoonStop.released = false;
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Chat", "click Directory", "click Ravi Kumar", "click Chat", "click fab_mic", "click btn_recording", "allow",
                "click btn_recording"}) phone.play(line);

        assertTrue(TooSoonStop.released);
        assertFalse(event.ui.TileFlow.shown(phone).toString(), event.ui.TileFlow.shown(phone).contains("Stop"));
    }
}
