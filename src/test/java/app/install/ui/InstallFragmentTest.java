package app.install.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.norrorex.on.R;
import com.product.download.installapk.InstallationActivity;
import com.product.download.installapk.RequestInstallPermissionActivity;
import com.product.download.service.DownloadService;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.config.ApiClient;
import app.config.AppConfig;
import app.network.ApiResponse;
import app.request.ContactJsonBuilder;
import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The install screen downloads the app's package from the server and hands it to the system installer. */
@RunWith(RobolectricTestRunner.class)
public class InstallFragmentTest {

    @Test
    public void packageIsDownloadedAndHandedToTheInstaller() throws Exception {
        Backend.start().reload();
        Context app = RuntimeEnvironment.getApplication();
        // the package on the server, put there through the app's own upload call
        File source = new File(app.getCacheDir(), "tracker.apk");
        byte[] bytes = new byte[50000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        Files.write(source.toPath(), bytes);
        ApiResponse uploaded = ApiClient.getInstance(app).uploadAudioFile(AppConfig.getInstance().uploadUrl,
                new ContactJsonBuilder(app).buildDateJson(), source.getPath(), false, null, 0);
        assertTrue(uploaded.getMessage(), uploaded.isSuccess());
        String url = new JSONArray(uploaded.getData()).getJSONObject(0).getString("url");

        Intent open = new Intent(app, InstallationActivity.class).putExtra("appName", "Tracker").putExtra("appLink", url);
        InstallationActivity screen = Robolectric.buildActivity(InstallationActivity.class, open).setup().get();
        screen.findViewById(R.id.add_task).performClick();
        // the phone runs the download service the pump asked for
        Intent service = shadowOf(screen).getNextStartedService();
        assertNotNull("download service not started", service);
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        Intent request = null;
        for (int i = 0; i < 300 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            request = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("installer not asked", request);
        assertEquals(RequestInstallPermissionActivity.class.getName(), request.getComponent().getClassName());
        File apk = new File(request.getStringExtra("filePath"));
        assertEquals("Tracker.apk", apk.getName());
        assertArrayEquals(bytes, Files.readAllBytes(apk.toPath()));

        shadowOf(screen.getPackageManager()).setCanRequestPackageInstalls(true);
        RequestInstallPermissionActivity installer =
                Robolectric.buildActivity(RequestInstallPermissionActivity.class, request).create().get();
        Intent install = shadowOf(installer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals(app.getPackageName() + ".Spearon", uri.getAuthority());
        assertEquals("/apk/Tracker.apk", uri.getPath());
        assertTrue(installer.isFinishing());
    }
}
