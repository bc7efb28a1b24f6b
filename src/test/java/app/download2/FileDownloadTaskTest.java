package app.download2;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.config.ApiClient;
import app.config.AppConfig;
import app.network.ApiResponse;
import app.request.ContactJsonBuilder;
import app.util.StorageDirs;
import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A file the backend holds is saved into the app's Downloads folder and its local path reported. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadTaskTest {

    @Test
    public void servedFileIsSavedUnderDownloadsAndItsPathReported() throws Exception {
        Backend.start().reload();
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // a file on the server, put there through the app's own upload call
        File source = new File(activity.getCacheDir(), "minutes.pdf");
        byte[] bytes = "minutes of the meeting".getBytes("UTF-8");
        Files.write(source.toPath(), bytes);
        ApiResponse uploaded = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().uploadUrl,
                new ContactJsonBuilder(activity).buildDateJson(), source.getPath(), false, null, 0);
        assertTrue(uploaded.getMessage(), uploaded.isSuccess());
        String url = new JSONArray(uploaded.getData()).getJSONObject(0).getString("url");

        String[] reported = new String[1];
        FileDownloadTask task = new FileDownloadTask(activity, url);
        task.setListener(path -> reported[0] = path);
        task.execute("");
        for (int i = 0; i < 300 && reported[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        assertNotNull("no path reported", reported[0]);
        File saved = new File(reported[0]);
        assertEquals(new File(new StorageDirs(activity).downloadsDir), saved.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }
}
