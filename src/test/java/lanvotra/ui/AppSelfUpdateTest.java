package lanvotra.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import org.json.JSONArray;

import app.config.ApiClient;
import app.config.AppConfig;
import app.network.ApiResponse;
import app.request.ContactJsonBuilder;
import app.util.StorageDirs;
import start.PhoneSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** A new app-updates document shows the update dialog; Update downloads the package it names and offers it to the installer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {PhoneSession.HostContext.class})
public class AppSelfUpdateTest {

    @After
    public void forget() throws Exception {
        Phone.forget();
        forgetStaticState();
    }

    /**
     * FileProvider keeps each authority's roots in a static cache and Dexter its request in a static instance:
     * drops another test's temporary folders and any permission request it left open.
     */
    private static void forgetStaticState() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    @Test
    public void updateDocumentOpensTheDialogAndUpdateHandsThePackageToTheInstaller() throws Exception {
        PhoneSession phone = ashasDashboard();

        // the back office puts the new package on the server (through the app's own upload call)
        File source = new File(Phone.app().getCacheDir(), "build.apk");
        byte[] bytes = new byte[30000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        Files.write(source.toPath(), bytes);
        ApiResponse uploaded = ApiClient.getInstance(Phone.app()).uploadAudioFile(AppConfig.getInstance().uploadUrl,
                new ContactJsonBuilder(Phone.app()).buildDateJson(), source.getPath(), false, null, 0);
        String url = new JSONArray(uploaded.getData()).getJSONObject(0).getString("url");

        String said = tapUpdateTo(phone, url);
        assertTrue(said, said.contains("host: android.intent.action.VIEW content://com.norrorex.on.Spearon/"));
        File apk = new File(new StorageDirs(Phone.app()).appDir, "app_update.apk");
        assertArrayEquals(bytes, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateWhosePackageTheServerLacksShowsTheErrorAndOffersNoInstaller() throws Exception {
        PhoneSession phone = ashasDashboard();

        String said = tapUpdateTo(phone, AppConfig.getInstance().serverBase + "files/missing.apk");
        assertTrue(said, said.contains("toast: Server returned HTTP 404") && !said.contains("android.intent.action.VIEW"));
    }

    /** Asha signed in on the dashboard, its first dialog closed. */
    private static PhoneSession ashasDashboard() throws Exception {
        forgetStaticState();
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        PhoneSession phone = new PhoneSession();
        phone.start(new Intent(Phone.app(), NewDashboardNavigationActivity1.class));
        phone.settle();
        phone.play("click btn_cancel");
        return phone;
    }

    /** The back office offers version 9.0 at apkUrl; the user taps Update and allows. Returns what the phone printed meanwhile. */
    private static String tapUpdateTo(PhoneSession phone, String apkUrl) throws Exception {
        Map<String, Object> update = new HashMap<>();
        update.put("packName", Phone.app().getPackageName());
        update.put("versionCount", 900L);
        update.put("versionName", "9.0");
        update.put("apkURL", apkUrl);
        update.put("notes", "Faster sync");
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.appsSelfUpdaterList).add(update);
        phone.settle();

        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true));
        try {
            phone.play("click Update");
            phone.play("allow");
        } finally {
            System.setOut(out);
        }
        return seen.toString();
    }
}
