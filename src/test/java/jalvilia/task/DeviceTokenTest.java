package jalvilia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.LogoutTask2;
import app.util.UserSession;
import taskmanager.roomdb.converters.FirestoreConstants;

/** The FCM token is kept per owner, user and device in Firestore, and logging out removes it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {

    @Test
    public void tokenIsMergedUnderOwnerUserDeviceAndLogoutDeletesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        UserSession session = new UserSession(app, null);
        session.ownerId = "own7";
        session.userId = "u42";
        UserSession.instance = session;

        DocumentReference doc = FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.deviceTokensList).document("own7_u42_dev42");
        doc.set(Collections.singletonMap("note", "set elsewhere"));

        ChatFCMIntentService.enqueueRegistration(app, "token-1");   // as onNewToken does
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(ChatFCMIntentService.class, started).create().get().onHandleIntent(started);

        DocumentSnapshot stored = doc.get().getResult();
        assertEquals("token-1", stored.getString("regId"));
        assertEquals("u42", stored.getString("userId"));
        assertEquals("set elsewhere", stored.getString("note"));   // merged, not replaced

        new LogoutTask2(app, true).clearSessionData();
        assertFalse(doc.get().getResult().exists());
    }

    @Test
    public void twoDevicesWithoutDeviceIdKeepTheirOwnTokens() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        UserSession session = new UserSession(app, null);
        session.ownerId = "own7";
        session.userId = "u42";
        UserSession.instance = session;

        for (String token : new String[]{"token-A", "token-B"}) {   // two phones of u42, neither with a device id
            ChatFCMIntentService.enqueueRegistration(app, token);
            Intent started = shadowOf(app).getNextStartedService();
            Robolectric.buildIntentService(ChatFCMIntentService.class, started).create().get().onHandleIntent(started);
        }

        DocumentSnapshot first = FirestoreConstants.getInstance()
                .getDocument(FirestoreConstants.deviceTokensList).document("own7_u42_token-A").get().getResult();
        assertEquals("token-A", first.getString("regId"));   // not overwritten by the second phone
    }
}
