package app.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import attendance.ui.geofence.GeofenceBroadcastReceiver;

import com.google.android.gms.maps.model.LatLng;

import i.i.a.b.i.c_2;
import i.i.a.b.i.g_2;

/**
 * Wraps a context so geofence objects and the receiver PendingIntent can be built from it; the
 * PendingIntent is created once and reused.
 */
public class GeofenceHelper extends ContextWrapper {
    public PendingIntent pendingIntent;

    public GeofenceHelper(Context base) {
        super(base);
    }

    public String getErrorMessage(Exception e) {
        // Only the three geofence status codes get a named message; any other exception, or
        // another status code, falls back to the exception's localized message, which may be null.
        if (e instanceof i.i.a.b.e.o.b) {
            i.i.a.b.e.o.b apiException = (i.i.a.b.e.o.b) e;
            switch (apiException.b()) {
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

    public c_2 buildGeofence(String GEOFENCE_ID, LatLng latLng, float radius, int transitionTypes) {
        // circular region, request id, transition types, loitering delay and no expiry
        return new c_2.a()
                .b(latLng.o, latLng.p, radius)
                .e(GEOFENCE_ID)
                .f(transitionTypes)
                .d(5000)
                .c(-1L)
                .a();
    }

    public g_2 buildGeofenceRequest(c_2 geofence) {

        // initial trigger: 1
        return new g_2.a()
                .a(geofence)
                .c(1)
                .b();
    }

    /**
     * Caching keeps one PendingIntent per helper, so adding and removing geofences refer to the
     * same intent; request code 2607 with FLAG_UPDATE_CURRENT also makes later calls replace
     * extras rather than create a second intent.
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
