/*
 * Shows a screen that, once the map arrives through onMapReady, centres on a point saved in Preferences
 * under geo_lat and geo_lon. Below API 28, each tap draws a marker and a circle and registers a
 * geofence of the same radius through GeofenceHelper and locationClient. Meanwhile it watches
 * AttendanceViewModel for the user's punches. It takes today's first punch, or the first of all
 * punches when today has none, and keeps that punch's coordinates in lat and lon. onCreate must
 * run first, because observeData and addGeofence rely on session, viewModel, geofenceHelper and
 * locationClient set there.
 */
package attendance.ui;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.Geofence;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.geofence.GeofenceHelper;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;
import app.viewmodel.AttendanceViewModel;

import attendance.roomdb.tables.AttendancePunchListT;

import com.norrorex.on.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import download.util.Logger;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import com.google.android.gms.tasks.OnFailureListener;

public class GeoMapActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener {
    /**
     * Set only in x, so handleGoogleMapClick and the 10001 branch of onRequestPermissionsResult
     * depend on x having run first.
     */
    public GoogleMap googleMap;
    public GeofencingClient locationClient;
    public UserSession session;
    public GeofenceHelper geofenceHelper;
    public AttendanceViewModel viewModel;
    /**
     * Coordinates of the chosen punch, written by the observers in observeData and
     * observeFilterData; they stay 0.0 until one of them reports a usable punch.
     */
    public double lat;
    public double lon;
    public AttendancePunchListT punch;

    /**
     * Calls observeData again, which adds a second observer beside the one from onCreate, then
     * stores the passed object. A LatLng is built only when geo_lat passes isValidString;
     * otherwise zoomIn stays null and the camera is left where it is. If a step throws, such as
     * parsing a non-numeric saved value, the catch skips every later call, including
     * googleMap.setOnMapClickListener(this).
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            observeData();
            this.googleMap = googleMap;
            String lat = Preferences.getInstance(getApplicationContext()).getString2("geo_lat");
            String lon = Preferences.getInstance(getApplicationContext()).getString2("geo_lon");
            LatLng zoomIn = null;
            if (AppUtils.isValidString("" + lat)) {
                zoomIn = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            }
            if (zoomIn != null) {
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(zoomIn, 16f));
            }
            this.googleMap.setOnMapClickListener(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

        // Taps are acted on only when SDK_INT is below 28, so on API 28 and above this callback
        // does nothing.
        if (Build.VERSION.SDK_INT < 28) {
            handleGoogleMapClick(latLng);
        }


    }

    public final void handleGoogleMapClick(LatLng latLng) {
        // googleMap.clear() runs before anything is added. The same radius of 500 goes to both
        // addCircle and addGeofence, so the drawn ring and the registered region share one size.
        googleMap.clear();
        addMarker(latLng);
        addCircle(latLng, 500);
        addGeofence(latLng, 500);
    }


    /*Add Marker to google map*/
    public final void addMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        googleMap.addMarker(markerOptions);
    }

    /*Add Circle to google map*/
    public final void addCircle(LatLng latLng, float radius) {
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(latLng);
        circleOptions.radius(radius);
        // Two reds from Color.argb are set: a fully opaque one (alpha 255) and a translucent one
        // (alpha 64 of 255, about a quarter), alongside a width value of 4.
        circleOptions.strokeColor(Color.argb(255, 255, 0, 0));
        circleOptions.fillColor(Color.argb(64, 255, 0, 0));
        circleOptions.strokeWidth(4);
        googleMap.addCircle(circleOptions);
    }

    /*Add Geofence for region monitoring events*/
    public final void addGeofence(LatLng latLng, float radius) {
        // The id is always the fixed "8888", so every tap builds a geofence with that same id; the
        // radius comes from the caller and 7 is passed through unchanged.
        Geofence geo = geofenceHelper.buildGeofence(String.valueOf("8888"), latLng, radius, 7);
        GeofencingRequest geoRequest = geofenceHelper.buildGeofenceRequest(geo);
        PendingIntent pendingIntent = geofenceHelper.getPendingIntent();

        // The result arrives through callbacks; success and failure are only logged, and no field
        // of the activity changes either way.
        locationClient.addGeofences(geoRequest, pendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Logger.logMessage("onSuccess: Geofence Added...");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        String errorMessage = geofenceHelper.getErrorMessage(e);
                        Logger.logMessage("onFailure: " + errorMessage);
                    }
                });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 10001 with a first grant calls googleMap.setMyLocationEnabled(true), which needs onMapReady to have set
        // googleMap. An empty grantResults array is ignored for 10001 and counts as not granted
        // for 10002, where only a toast reports the outcome.
        if (requestCode == 10001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        if (requestCode == 10002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "You can add geofences...", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Background location access is neccessary for geofences to trigger...", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The activity itself is handed to mapFragment.g; session, locationClient, geofenceHelper
        // and viewModel are then built before observeData, which reads session and viewModel.
        mapFragment.getMapAsync(this);
        session = UserSession.getInstance(this);
        locationClient = LocationServices.getGeofencingClient(this);
        geofenceHelper = new GeofenceHelper(this);
        viewModel = ViewModelProviders.of(this).get(AttendanceViewModel.class);
        observeData();

    }

    /**
     * Looks up today's punches using DateHelper.defaultDatePattern. An empty list falls back to
     * observeFilterData. Otherwise the first punch is kept, and its coordinates are copied only
     * while it has no logout time (an invalid string or "0"). A null list or an unparsable lat or
     * lon throws inside the try and stops the assignments where they are.
     */
    public final void observeData() {
        String date = DateHelper.getInstance(this).formatCurrentDate(DateHelper.defaultDatePattern);
        viewModel.getPunchesByRange(session.getUserId(), date).observe(this, new Observer<List<AttendancePunchListT>>() {
            @Override
            public void onChanged(@Nullable List<AttendancePunchListT> data) {
                try {
                    if (data.isEmpty()) {
                        observeFilterData();
                    } else {
                        punch = data.get(0);
                        if (!AppUtils.isValidString(punch.getLogoutTime()) || punch.getLogoutTime().equalsIgnoreCase("0")) {
                            lat = Double.parseDouble(punch.getLat());
                            lon = Double.parseDouble(punch.getLon());
                            Logger.logMessage(lat + "---" + lon);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Runs only when today has no punches. It takes the first entry of all the user's punches, in
     * the order getPunches returns them, and copies its coordinates without any logout check; an
     * empty list returns early and leaves lat and lon as they were.
     */
    public final void observeFilterData() {
        viewModel.getPunchesLive(session.getUserId()).observe(this, new Observer<List<AttendancePunchListT>>() {
            @Override
            public void onChanged(List<AttendancePunchListT> punchListTS) {
                if (punchListTS.size() == 0)
                    return;
                AttendancePunchListT p = punchListTS.get(0);//first punch of the list
                try {
                    lat = Double.parseDouble(p.getLat());
                    lon = Double.parseDouble(p.getLon());
                } catch (Exception e) {
                }

            }
        });

    }


}
