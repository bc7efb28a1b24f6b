/*
 * Records each connectivity change as a row in the GPS and network day log while the session has a
 * user id. On a CONNECTIVITY_ACTION broadcast it builds a GPSNtwrkDayLogT with the online or
 * offline status string, the current time as "yyyy-MM-dd HH:mm:ss" and type 3, then saves it.
 * Other broadcast actions are ignored.
 */
package common.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.norrorex.on.R;

import syvanor.roomdb.tables.GPSNtwrkDayLogT;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {

		final String action = intent.getAction();

        if (UserSession.getInstance(context) != null && UserSession.getInstance(context).getUserId() != null) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // The status comes from whether the network is connected when the broadcast
                // arrives, not from the broadcast's extras.
                if (AppUtils.isNetworkConnected(context) == true) {
                    if (UserSession.getInstance(context).getUserId() != null) {
                        GPSNtwrkDayLogT track_set = new GPSNtwrkDayLogT();
                        track_set.setStatus(context.getString(R.string.cnst_online));
                        track_set.setTime(DateHelper.getInstance(context).formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        track_set.setType(3);
                        // The first save passes true with no selection. If it returns 0 or less,
                        // the same entity is saved again with false and a selection on its _id.
                        if (ContentDataStore.getInstance(context).saveEntity(ContentUris2.gpsNetworkDayLogUri, track_set, true, null) > 0) {

                        } else {
                            ContentDataStore.getInstance(context).saveEntity(ContentUris2.gpsNetworkDayLogUri, track_set, false, "_id='" + track_set.get_id() + "'");
                        }
                    }
                } else {
                    if (UserSession.getInstance(context).getUserId() != null) {
                        GPSNtwrkDayLogT track_set = new GPSNtwrkDayLogT();
                        track_set.setStatus(context.getString(R.string.cnst_offline));
                        track_set.setTime(DateHelper.getInstance(context).formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        track_set.setType(3);
                        if (ContentDataStore.getInstance(context).saveEntity(ContentUris2.gpsNetworkDayLogUri, track_set, true, null) > 0) {

                        } else {
                            ContentDataStore.getInstance(context).saveEntity(ContentUris2.gpsNetworkDayLogUri, track_set, false, "_id='" + track_set.get_id() + "'");
                        }
                    }
                }
            }
        }
	}
}
