package common.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import common.ui.GenericActivity;
import download.util.Logger;

/**
 * Keeps an attendance alarm alive: on start it brings up the full-screen alarm (GenericActivity,
 * which hosts AlarmFragment) with the extras it was given; AlarmFragment stops the service once
 * the alarm is dismissed.
 */
public class AlarmRingingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Intent alarmIntent = new Intent(Intent.ACTION_MAIN);
            if (intent != null && intent.getExtras() != null) {
                alarmIntent.putExtras(intent.getExtras());
            }
            alarmIntent.setComponent(new ComponentName(this, GenericActivity.class));
            alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(alarmIntent);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
