package common.services;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import app.crm.viewmodel.GpsDataRepository;
import app.util.DeviceInfo;
import app.util.UserSession;
import common.roomdb.tables.GpsDataT;
import download.util.Logger;

/**
 * Foreground service started at attendance check-in (stopped at check-out) when the sales app has
 * GPS tracking on. While it runs, every location fix from the enabled providers is stored as a
 * GpsDataT row (gps_list) against the "refId" and "appType" extras, with the distance from the
 * previous fix as gap.
 */
public class GpsTrackingService extends Service {
    public static final String CHANNEL_ID = "gps_tracking";
    public static final int NOTIFICATION_ID = 9;
    public static final long UPDATE_INTERVAL_MS = 60 * 1000;

    public LocationManager locationManager;
    public GpsDataRepository repository;
    public String refId;
    public int appType;
    public Location lastLocation;

    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            saveLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Location tracking", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("Location tracking is on")
                .setOngoing(true);
        startForeground(NOTIFICATION_ID, builder.build());
        if (intent != null) {
            refId = intent.getStringExtra("refId");
            appType = intent.getIntExtra("appType", 0);
        }
        if (repository == null) {
            repository = new GpsDataRepository(getApplicationContext());
        }
        startLocationUpdates();
        return START_STICKY;
    }

    public final void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.logMessage("GpsTrackingService: no location permission");
            return;
        }
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationListener);
            for (String provider : locationManager.getProviders(true)) {
                // The passive provider repeats the other providers' fixes.
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0, locationListener);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void saveLocation(Location location) {
        try {
            UserSession session = UserSession.getInstance(getApplicationContext());
            GpsDataT gps = new GpsDataT();
            gps.setGpsId(UUID.randomUUID().toString());
            gps.setOwnerId(session.getOwnerId());
            gps.setUserId(session.getUserId());
            gps.setName(session.getDisplayName());
            gps.setReferId(refId);
            gps.setAppType(appType);
            gps.setDeviceId(DeviceInfo.getInstance(getApplicationContext()).getDeviceId2());
            gps.setLat(String.valueOf(location.getLatitude()));
            gps.setLon(String.valueOf(location.getLongitude()));
            gps.setAccuracy(location.getAccuracy());
            gps.setProvider(location.getProvider());
            gps.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(location.getTime())));
            gps.setGap(lastLocation != null ? lastLocation.distanceTo(location) : 0.0);
            lastLocation = location;
            repository.insert(gps);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
