/*
 * Wraps a Context to set up geofences. buildGeofence makes a circular region, buildGeofenceRequest
 * puts that one geofence into a request, and getPendingIntent supplies the broadcast to
 * GeofenceBroadcastReceiver that the location service fires on transitions. getErrorMessage turns
 * a failed call's exception into text.
 */
package app.geofence;

import com.google.android.gms.common.api.ApiException;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import attendance.ui.geofence.GeofenceBroadcastReceiver;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;

public class GeofenceHelper extends ContextWrapper {
    public PendingIntent pendingIntent;

    public GeofenceHelper(Context base) {
        super(base);
    }

    /**
     * Only the three listed status codes get a fixed name. Any other ApiException code, or any
     * other exception, falls back to its localized message, which may be null.
     */
    public String getErrorMessage(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getStatusCode()) {
                case 1000:
                    return "GEOFENCE_NOT_AVAILABLE";
                case 1001:
                    return "GEOFENCE_TOO_MANY_GEOFENCES";
                case 1002:
                    return "GEOFENCE_TOO_MANY_PENDING_INTENTS";
            }
        }
        return e.getLocalizedMessage();
    }

    /**
     * radius is in metres and transitionTypes is passed through unchanged. A dwell transition
     * fires only after the device has stayed inside the region for 5000 ms.
     */
    public Geofence buildGeofence(String GEOFENCE_ID, LatLng latLng, float radius, int transitionTypes) {
        // circular region, request id, transition types, loitering delay and no expiry
        return new Geofence.Builder()
                .setCircularRegion(latLng.latitude, latLng.longitude, radius)
                .setRequestId(GEOFENCE_ID)
                .setTransitionTypes(transitionTypes)
                .setLoiteringDelay(5000)
                .setExpirationDuration(-1L)
                .build();
    }

    public GeofencingRequest buildGeofenceRequest(Geofence geofence) {

        // initial trigger: 1
        return new GeofencingRequest.Builder()
                .addGeofence(geofence)
                .setInitialTrigger(1)
                .build();
    }

    /**
     * The intent is cached, so geofences added and later removed through this helper refer to the
     * same PendingIntent. FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and
     * refreshes its extras.
     */
    public PendingIntent getPendingIntent() {
        if (pendingIntent != null) {
            return pendingIntent;
        }
        Intent intent = new Intent(this, GeofenceBroadcastReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(this, 2607, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
