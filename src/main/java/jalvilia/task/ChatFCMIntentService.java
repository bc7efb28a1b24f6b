/*
 * Registers this device's push token in Firestore. enqueueRegistration passes the token in the
 * "fcmid" extra, and onHandleIntent runs on the IntentService worker thread. That handler builds
 * an FCMToken from the session, device details and app version, then merges it into a document
 * under deviceTokensList. Nothing is written unless the session has a user id. Any failure is
 * logged and the intent is not retried.
 */
package jalvilia.task;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import jalvilia.roomdb.tables.FCMToken;

import com.norrorex.on.R;

import com.google.firebase.firestore.SetOptions;

import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.UserSession;

import java.util.Date;

import taskmanager.roomdb.converters.FirestoreConstants;

public class ChatFCMIntentService extends IntentService {

    public ChatFCMIntentService() {
        super("ChatFCMIntentService.class");
    }

    /**
     * The "fcmid" key must match the one onHandleIntent reads.
     */
    public static void enqueueRegistration(Context context, String regId) {
        Intent intent = new Intent(context, ChatFCMIntentService.class);
        intent.putExtra("fcmid", regId);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            String deviceID = DeviceInfo.getInstance(getApplicationContext()).getDeviceId2();

            // Stays "" when the intent has no extras. If there are extras but no "fcmid" key,
            // getString gives null, and concatenation then writes the text "null" into the
            // document ID.
            String regId = "";
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                regId = bundle.getString("fcmid");
            }
            // Fall back to the Android ID when no real device ID is available
            if ("000000000000000".equalsIgnoreCase(deviceID)) {
                deviceID = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            UserSession session = UserSession.getInstance(getApplicationContext());
            // Without a signed-in user id nothing is written, and the token is not kept for a
            // later attempt.
            if (session != null && session.getUserId() != null) {
                FCMToken fcmToken = new FCMToken();
                fcmToken.setRegId(regId);
                fcmToken.setOsType(1);
                fcmToken.setUserId(session.getUserId());
                fcmToken.setOwnerId(session.getOwnerId());
                // Appending "" turns a null display name into the text "null" rather than leaving
                // the field null.
                fcmToken.setUserName(session.getDisplayName() + "");
                // parseInt throws on a non-numeric version string. The outer catch then drops the
                // whole registration and logs the error.
                fcmToken.setvCode(Integer.parseInt(DeviceInfo.getInstance(getApplicationContext()).getVersionCodeString()));
                fcmToken.setvName(DeviceInfo.getInstance(getApplicationContext()).getVersionName());
                fcmToken.setApplicationId("com.norrorex.on");
                fcmToken.setAppName(getResources().getString(R.string.app_name));
                fcmToken.setDeviceCode(DeviceInfo.getInstance(getApplicationContext()).getDeviceName());
                fcmToken.setDeviceModel(DeviceInfo.getInstance(getApplicationContext()).getDeviceModel());
                fcmToken.setAndroidVersion(Integer.parseInt(DeviceInfo.getInstance(getApplicationContext()).getSdkVersionString()));
                fcmToken.setDateTime(DateHelper.getInstance(getApplicationContext()).formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
                // Uses the device clock; FCMToken carries no server-timestamp annotation.
                fcmToken.setServerLatestTime(new Date(System.currentTimeMillis()));

                // The document ID is ownerId_userId_deviceID, so each device of a user gets one
                // document that is overwritten on every re-registration. Without a usable device
                // ID, the registration token takes its place, so each device keeps its own
                // document.
                if (AppUtils.isValidString(deviceID)) {
                    // With SetOptions.merge the fields sent here replace those already in the
                    // document, and other fields in the document stay. Example: owner "o1", user
                    // "u7", device "abc" gives the ID "o1_u7_abc".
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.deviceTokensList).document(session.getOwnerId() + "_" + session.getUserId() + "_" + deviceID)
                            .set(fcmToken, SetOptions.merge());
                } else {
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.deviceTokensList).document(session.getOwnerId() + "_" + session.getUserId() + "_" + regId)
                            .set(fcmToken, SetOptions.merge());
                }
            }

        } catch (Exception ex) {
            // Errors from any step, including the number parsing and the Firestore call, end here
            // with a log line only.
            Log.e("ChatFCMIntentService", "FCM token registration failed", ex);
        }

    }
}
