package com.norrorex.lanvotra;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lanvotra.ui.Phone;
import taskmanager.roomdb.converters.FirestoreConstants;

/** Binding the service again does not register the self-update listener twice: a new update is told once. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateListenerTest {

    @Test
    public void newAppUpdateDocumentIsToldOnceAfterTwoBinds() throws Exception {
        Phone.fresh();
        Phone.signedIn("asha", "Asha@123");
        DatabaseService service = Robolectric.setupService(DatabaseService.class);
        List<String> told = new ArrayList<>();
        service.setUpdateListener((versionName, versionCount, apkUrl, notes) -> told.add(versionName));
        service.onBind(new Intent(service, DatabaseService.class));
        service.onBind(new Intent(service, DatabaseService.class));

        Map<String, Object> update = new HashMap<>();
        update.put("packName", service.getPackageName());
        update.put("versionCount", 999999L);
        update.put("versionName", "9.9");
        update.put("apkURL", "http://127.0.0.1/app.apk");
        update.put("notes", "Fixes");
        FirestoreConstants.getInstance().getDocument(FirestoreConstants.appsSelfUpdaterList).add(update);
        Phone.waitFor("the update", () -> !told.isEmpty());
        assertEquals(1, told.size());
    }
}
