package attendance.ui.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import app.util.NotificationHelper;
import download.util.Logger;

/**
 * Receives the transitions of the geofences registered through app.geofence.GeofenceHelper and
 * tells the user which region was entered, left or dwelt in.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null) {
            return;
        }
        if (event.hasError()) {
            Logger.logMessage("Geofence error: " + event.getErrorCode());
            return;
        }
        String action;
        switch (event.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                action = "Entered";
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                action = "Left";
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                action = "Staying in";
                break;
            default:
                return;
        }
        List<Geofence> fences = event.getTriggeringGeofences();
        if (fences == null) {
            return;
        }
        for (Geofence fence : fences) {
            NotificationHelper.getInstance(context).showNotificationNow("Geofence",
                    action + " the tagged location " + fence.getRequestId());
        }
    }
}
