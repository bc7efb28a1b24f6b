/*
 * Turns each broadcast it receives into a GPS check two minutes later, then reports the result. If
 * the GPS provider is off, it sends GPS_OFF. If it is on and a user id is present, it sends
 * GPS_ON. In either state, when a user id exists, it saves a day-log row with the matching status
 * text. Every check ends with a local GPSAvailable broadcast.
 */
package syvanor.ui.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norrorex.on.R;

import syvanor.roomdb.tables.GPSNtwrkDayLogT;

import app.data.ContentUris2;
import app.data.ContentDataStore;
import app.util.DateHelper;
import app.util.UserSession;

public class GpsLocationReceiver extends BroadcastReceiver {
    /**
     * Sends a system-wide broadcast that carries only the action string, with no extras,
     * permission or target package. setAction repeats what the constructor already set.
     */
    public void sendBroadcastAction(Context context, String action) {
        Intent comms_intent = new Intent(action);
        comms_intent.setAction(action);
        context.sendBroadcast(comms_intent);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Check the GPS state two minutes after the provider change
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // This runs 120000 ms after onReceive, on the Looper of the thread that built the
                // Handler, and uses the context that was passed to onReceive.
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // GPS_OFF is sent whatever the session holds, whereas GPS_ON below is sent only
                // when a user id exists.
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    sendBroadcastAction(context, "com.norrorex.uc.GPS_OFF");
                    if (UserSession.getInstance(context).getUserId() != null) {
                        try {
                            // Both branches build the same row, with the time formatted to seconds
                            // and type 1. They differ only in the status string resource.
                            GPSNtwrkDayLogT gpsLog = new GPSNtwrkDayLogT();
                            gpsLog.setStatus(context.getString(R.string.gps_offline));
                            gpsLog.setTime(DateHelper.getInstance(context).formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                            gpsLog.setType(1);
                            long nid = ContentDataStore.getInstance(context).saveEntity(ContentUris2.gpsDayLogUri, gpsLog, true, null);
                            // Insert failed: update the existing row instead
                            if (nid <= 0)
                                ContentDataStore.getInstance(context).saveEntity(ContentUris2.gpsDayLogUri, gpsLog, false, "_id='" + gpsLog.get_id() + "'");

                        } catch (Exception e) {
                            // Errors are only logged, so a failed save never stops the local
                            // broadcast at the end.
                            Log.e("GpsLocationReceiver", "Saving GPS offline log failed", e);
                        }
                    }

                } else {
                    try {
                        if (UserSession.getInstance(context).getUserId() != null) {
                            sendBroadcastAction(context, "com.norrorex.uc.GPS_ON");
                            GPSNtwrkDayLogT gpsLog = new GPSNtwrkDayLogT();
                            gpsLog.setStatus(context.getString(R.string.gps_online));
                            gpsLog.setTime(DateHelper.getInstance(context).formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                            gpsLog.setType(1);
                            long nid = ContentDataStore.getInstance(context).saveEntity(ContentUris2.gpsDayLogUri, gpsLog, true, null);
                            // Insert failed: update the existing row instead
                            if (nid <= 0)
                                ContentDataStore.getInstance(context).saveEntity(ContentUris2.gpsDayLogUri, gpsLog, false, "_id='" + gpsLog.get_id() + "'");
                        }

                    } catch (Exception e) {
                        Log.e("GpsLocationReceiver", "Saving GPS online log failed", e);
                    }
                }
                // This local intent hides the received one. It goes out after every check, with
                // GPS on or off and with or without a user, and reaches only receivers registered
                // with LocalBroadcastManager in this process.
                Intent intent = new Intent("com.norrorex.gpstracker.GPSAvailable");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }, 2 * 60 * 1000);

    }
}
