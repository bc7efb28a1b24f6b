package app.sync;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A picked file goes to the backend's upload URL and its stored address comes back to the listener. */
@RunWith(RobolectricTestRunner.class)
public class UploadFileTaskTest {

    @Test
    public void uploadedPhotoComesBackWithTheUrlItIsServedAt() throws Exception {
        Backend.start().reload();
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File photo = new File(activity.getCacheDir(), "site-visit.jpg");
        byte[] bytes = "jpeg bytes of the site visit".getBytes("UTF-8");
        Files.write(photo.toPath(), bytes);

        Object[] result = new Object[3];
        new UploadFileTask(activity, photo.getPath(), (info, success, msg) -> {
            result[0] = info;
            result[1] = success;
            result[2] = msg;
        }).execute("");
        for (int i = 0; i < 300 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }

        UploadInfo info = (UploadInfo) result[0];
        assertNotNull("listener not called", info);
        assertTrue("upload failed: " + result[2], (Boolean) result[1]);
        // Callers store getName() as the remote file and getUrl() as the file name.
        assertEquals("site-visit.jpg", info.getUrl());
        assertEquals(1, info.getType());   // an image
        assertEquals(info.getName(), result[2]);
        assertArrayEquals(bytes, read(new URL(info.getName())));
    }

    static byte[] read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
