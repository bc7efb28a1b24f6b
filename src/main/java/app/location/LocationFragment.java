package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.base.BaseFragment;

/**
 * A list screen that also follows the device location while it is in the foreground. Each fix is
 * handed to onLocationChanged and onLocationUpdated (screens override the one they use); the
 * latest is kept in lastLocation. Location permission is asked for once, when the screen is made.
 */
public class LocationFragment extends BaseFragment {

    public static final int LOCATION_PERMISSION_REQUEST = 1101;
    public static final long UPDATE_INTERVAL_MS = 10000;

    public Location lastLocation;
    public LocationManager locationManager;

    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverLocation(location);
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasLocationPermission()) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFragmentReady(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        onFragmentStart(getView());
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST && isResumed()) {
            startLocationUpdates();
        }
    }

    public boolean hasLocationPermission() {
        Context context = getContext();
        return context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Listens to every enabled provider and first hands over the last known fix, if any.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        if (!hasLocationPermission()) {
            return;
        }
        try {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            Location known = null;
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (known == null || last.getTime() > known.getTime())) {
                    known = last;
                }
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0, locationListener);
            }
            if (known != null) {
                deliverLocation(known);
            }
        } catch (Exception e) {
        }
    }

    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public void deliverLocation(Location location) {
        lastLocation = location;
        onLocationChanged(location);
        onLocationUpdated(location);
    }

    /* Location hooks. */

    public void onLocationChanged(Location location) {
    }

    public void onLocationUpdated(Location location) {
    }

    /* Hooks run once the view is set up and each time the screen starts. */

    public void onFragmentReady(View fragmentView) {
    }

    public void onFragmentStart(View fragmentView) {
    }
}
