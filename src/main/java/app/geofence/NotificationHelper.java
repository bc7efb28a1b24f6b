/*
 * Posts high-priority notifications that open a chosen activity when tapped. On Android 8.0 and
 * later the constructor registers the notification channel, and showNotification builds each
 * notification against that same channel id. The id is written out in both places, so the two must
 * change together, or notifications would target a channel that was never created.
 */
package app.geofence;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.norrorex.on.R;

import java.util.Random;

public class NotificationHelper extends ContextWrapper {

    public NotificationHelper(Context base) {
        super(base);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel2();
        }
    }

    /**
     * Registering an id that already exists does not create a second channel, so the channel can
     * be created again each time a helper is built.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createNotificationChannel2() {
        int importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
        NotificationChannel notificationChannel = new NotificationChannel("com.norrorex.pallepurogathi.t" + "High priority channel", "High priority channel", importance);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setDescription("this is the description of the channel.");//Set the description for the notification channel
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Each call posts a separate notification, which dismisses itself when tapped.
     */
    public void showNotification(String title, String msg, Class activityClass) {

        // Opens the given activity when the notification is tapped
        Intent notificationDetails = new Intent(this, activityClass);
        // The request code is fixed and FLAG_UPDATE_CURRENT is set, so notifications for the same
        // activity class share one PendingIntent, while a different class yields a different one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 267, notificationDetails, PendingIntent.FLAG_UPDATE_CURRENT);

        // PRIORITY_HIGH applies on versions before 8.0, where there are no channels; on later
        // versions the channel's high importance takes its place.
        Notification notification = new NotificationCompat.Builder(this, "com.norrorex.pallepurogathi.t" + "High priority channel")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat
                        .BigTextStyle()
                        .setSummaryText("summary")
                        .setBigContentTitle(title)
                        .bigText(msg))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // A random id makes each new notification normally sit beside earlier ones instead of
        // replacing them.
        notificationManagerCompat.notify(new Random().nextInt(), notification);
    }

}
