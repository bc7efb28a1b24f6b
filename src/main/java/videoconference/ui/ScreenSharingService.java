package videoconference.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import download.util.Logger;

/**
 * Foreground service that holds the screen capture granted in DashboardScreenSharingActivity for
 * the meeting in the extra "mid" ("code" and "data" carry the consent result). running tells the
 * screen whether a share is on; stopping the service ends the capture.
 */
public class ScreenSharingService extends Service {
    public static boolean running = false;
    public static final String CHANNEL_ID = "screen_sharing";
    public static final int NOTIFICATION_ID = 7;

    public MediaProjection projection;
    public String meetingId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Screen sharing", NotificationManager.IMPORTANCE_LOW));
            }
            meetingId = intent != null ? intent.getStringExtra("mid") : null;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_menu_share)
                    .setContentTitle("Sharing your screen")
                    .setContentText("Meeting " + meetingId)
                    .setOngoing(true);
            startForeground(NOTIFICATION_ID, builder.build());

            if (intent != null) {
                int code = intent.getIntExtra("code", 0);
                Intent data = intent.getParcelableExtra("data");
                MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                if (projectionManager != null && data != null) {
                    projection = projectionManager.getMediaProjection(code, data);
                }
            }
            running = true;
        } catch (Exception e) {
            Logger.logException(e);
            running = false;
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
