/*
 * Stand-in for me.pushy.sdk.Pushy, because the Pushy SDK is not served here and the push service
 * it talks to is a host these machines lack. Own code, only the members the app calls: listen and
 * subscribe do nothing, the device is never registered, and register reports that no token can be
 * had by throwing, as the SDK does when its service cannot be reached.
 */
package me.pushy.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class Pushy {

    static final String NOTIFICATION_CHANNEL_ID = "pushy";

    private Pushy() {
    }

    public static void listen(Context context) {
    }

    public static boolean isRegistered(Context context) {
        return false;
    }

    public static String register(Context context) throws Exception {
        throw new Exception("Push service unavailable: no device token");
    }

    public static void subscribe(String topic, Context context) throws Exception {
    }

    /** Puts the notification on the app's push channel (created on first use, Android 8+). */
    public static void setNotificationChannel(NotificationCompat.Builder builder, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Push notifications",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
    }
}
