/*
 * Started service that forwards the "url" extra of its start intent to
 * NotificationUrlOpenActivity, launching that activity in a new task or bringing an existing
 * instance forward. It returns START_STICKY, so the system may restart it with a null intent,
 * which the null check ignores.
 */
package com.norrorex.lanvotra;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import download.util.Logger;

import lanvotra.ui.NotificationUrlOpenActivity;

public class CallRingService extends Service {
    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extras bundle makes data null, and the resulting exception is caught and
        // dropped without logging.
        if(intent!=null) {
            try {
                Bundle data = intent.getExtras();
                Intent openIntent = new Intent(Intent.ACTION_MAIN);
                openIntent.putExtra("url",data.getString("url"));
                Logger.logMessage("1.CallRingService"+data.getString("url"));


                openIntent.setComponent(new ComponentName(this, NotificationUrlOpenActivity.class));
                // NEW_TASK is required to start an activity from a service context. SINGLE_TOP and
                // REORDER_TO_FRONT reuse a running instance instead of stacking a new one.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                startActivity(openIntent);
            } catch (Exception e){

            }
        }
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
