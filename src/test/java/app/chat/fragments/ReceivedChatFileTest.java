package app.chat.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import app.util.StorageDirs;
import lanvotra.ui.Phone;
import start.PhoneSession;

/** Chat tile: asha sends ravi a file; ravi's phone, which lacks her copy, downloads it from the server and opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class ReceivedChatFileTest {

    @After
    public void forget() {
        System.clearProperty("multipicker.file");
        if (common.roomdb.CommonRoomDBManager.instance != null) common.roomdb.CommonRoomDBManager.instance.close();
        Phone.forget();
    }

    @Test
    public void receivedFileIsDownloadedAndOpened() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.pdf");
        byte[] bytes = "the quarter's plan".getBytes("UTF-8");
        Files.write(picked.toPath(), bytes);
        System.setProperty("multipicker.file", picked.getPath());
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Chat", "click Directory", "click Ravi Kumar", "click Chat", "click img_attach", "click txt_media_video", "click Send"}) phone.play(line);
        // ravi's phone holds no copy of what asha picked
        new File(new File(android.os.Environment.getExternalStorageDirectory(), "Download"), "plan.pdf").delete();
        for (String line : new String[]{"back", "back", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username ravi", "type edt_password Ravi@123", "click btn_submit", "click btn_next",
                "click btn_cancel", "click btn_cancel", "click Chat", "click txt_title", "click Chat"}) phone.play(line);

        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            phone.play("click plan.pdf");
        } finally {
            System.setOut(out);
        }
        String said = seen.toString();
        assertTrue(said, said.contains("host: android.intent.action.VIEW content://com.norrorex.on.multipicker.fileprovider/external/"));
        File saved = new File(new StorageDirs(RuntimeEnvironment.getApplication()).documentsDir,
                said.substring(said.lastIndexOf('/') + 1).trim());
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void failedDownloadIsNotOpenedAsDownloaded() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.pdf");
        Files.write(picked.toPath(), "the quarter's plan".getBytes("UTF-8"));
        System.setProperty("multipicker.file", picked.getPath());
        PhoneSession phone = Phone.dashboard("asha", "Asha@123");
        for (String line : new String[]{"click Chat", "click Directory", "click Ravi Kumar", "click Chat", "click img_attach", "click txt_media_video", "click Send"}) phone.play(line);
        new File(new File(android.os.Environment.getExternalStorageDirectory(), "Download"), "plan.pdf").delete();
        // the server no longer has the upload, so ravi's download cannot open its stream
        java.lang.reflect.Field files = backend.Store.class.getDeclaredField("files");
        files.setAccessible(true);
        ((java.util.Map<?, ?>) files.get(backend.Backend.current().store)).clear();
        for (String line : new String[]{"back", "back", "click Navigate up", "click Logout", "click yes", "click Sign in", "type edt_username ravi", "type edt_password Ravi@123", "click btn_submit", "click btn_next",
                "click btn_cancel", "click btn_cancel", "click Chat", "click txt_title", "click Chat"}) phone.play(line);

        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            phone.play("click plan.pdf");
        } finally {
            System.setOut(out);
        }
        String said = seen.toString();
        assertTrue(said, said.contains("toast: Downloading...") && !said.contains("android.intent.action.VIEW"));
    }
}
