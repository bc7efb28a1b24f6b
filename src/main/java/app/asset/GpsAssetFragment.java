/*
 * Runs a screen where the user checks in or out at an asset, using the device location, locally
 * stored assets and Firestore. onCreate reads the mode, userId and userName arguments,
 * onViewCreated binds the views, and onActivityCreated creates the view models and starts
 * observing today's punches, which drives the check-in switch. The first location update caches
 * the coordinates, fills the current address and looks up nearby assets. The nearest asset
 * prefills the name and address fields, whose tags carry the asset id and the asset user id.
 * Toggling the switch calls submitCheckInOut, which opens or closes a punch, writes a followup
 * record, may register a geofence and then finishes the activity.
 */
package app.asset;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.Place;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import attendance.roomdb.tables.EltaBexT;
import attendance.roomdb.tables.AttendancePunchListT;
import attendance.ui.AddWifiGpsToAssetActivity;
import attendance.ui.AttendanceHomeActivity;
import attendance.ui.GeoMapActivity;

import com.norrorex.on.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;
import common.services.UCService;

import app.geofence.GeofenceHelper;
import app.ui.pickers.AssetPickerDialog;
import app.ui.pickers.HierarchyPickerDialog;
import app.viewmodel.EltaBexViewModel;
import app.viewmodel.AttendanceViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.picker.MasterPickerDialog;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.location.LocationFragment;
import download.util.Logger;

import taskmanager.roomdb.tables.FollowupListT;
import com.google.firebase.firestore.DocumentReference;

public class GpsAssetFragment extends LocationFragment {
    /**
     * MastersT rows built from the latest nearby-asset result. Each asset observer clears and
     * refills it, and the picker dialogs receive a copy of it.
     */
    private final List<Object> nearbyAssets = new ArrayList<>();
    private ImageView addressImage, mapImage;
    private TextInputEditText assetNameEdit, assetAddressEdit, currentAddressEdit, timeEdit, remarksEdit;
    private FloatingActionButton gpsButton;
    private EltaBexViewModel assetViewModel;
    private AttendanceViewModel attendanceViewModel;
    private AssetPickerDialog nearbyDialog;
    private UserSession session;
    private GoogleApiClient apiClient;
    /**
     * Lets updateGpsButton start loadAssetList once per fragment instance, and only while the
     * network is connected.
     */
    private boolean fetchPending = true;
    private LoadFrameLayout loadFrame;
    private SwitchCompat checkInSwitch;
    /**
     * lastLocation and the cached latitude, longitude, accuracy and provider below are written
     * together, only on the first location update.
     */
    private Location lastLocation;
    private double latitude, longitude, accuracy;
    private String provider;
    private String userId;
    private String userName;
    private String hierarchyPreference;
    /**
     * onDestroy removes this registration and resets it to null if it has been set.
     */
    private ListenerRegistration locationUpdates = null;
    /**
     * Held so that a later owner lookup can detach the observers of the previous query before it
     * observes a new one.
     */
    private LiveData<List<EltaBexT>> nearbyAssetsLive;
    /**
     * Today's punches for the user. Element 0 is treated as the current punch: it is open when its
     * logout time is blank or "0".
     */
    private List<AttendancePunchListT> punchList = null;
    /**
     * Becomes true after the first processed location update, so later updates no longer change
     * the cached coordinates or the fields.
     */
    private boolean locationFixed = false;
    /**
     * onActivityResult checks this code for a place picker result. Request code 1 is used for the
     * GPS tagging activity.
     */
    private int REQUEST_GPS_CODE = 21;
    private EltaBexT selectedAsset;
    /**
     * mode is read from the "type" argument in onCreate. A missing key reads as 0, which is
     * neither of these values and gives the manual-entry layout.
     */
    public static int MODE_ASSET_LIST = 2;
    public static int MODE_HIERARCHY = 3;
    private int mode = MODE_ASSET_LIST;
    private GeofencingClient locationClient;
    private GeofenceHelper geofenceHelper;
    /**
     * Serves as the nearby-asset distance limit in metres and as the geofence radius that check-in
     * registers.
     */
    private final Float geofenceRadius = 500f;
    private LatLng geofenceLatLng;

    /**
     * Both fine and coarse location must be granted. Requests for them use code 101.
     */
    private final String[] permissions = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};


    // Keeps the assets within distanceFilter metres of the given point, nearest first.
    public static List<EltaBexT> filterAssetsByDistance(List<EltaBexT> eltaBexTS, double currentLatitude, double currentLongitude, float distanceFilter) {
        // If parsing a coordinate throws, the catch below returns the list collected so far,
        // unsorted.
        List<EltaBexT> finalList = null;
        try {
            if (eltaBexTS == null || eltaBexTS.size() == 0) {
                return new ArrayList<>();
            }
            finalList = new ArrayList<>();
            int count = eltaBexTS.size();
            for (int i = 0; i < count; i++) {
                EltaBexT gpsT = eltaBexTS.get(i);
                // theta is the longitude difference in degrees between the asset and the current
                // point.
                double theta = Double.parseDouble(gpsT.getLon()) - currentLongitude;
                // The spherical law of cosines: this is the cosine of the central angle between
                // the two points.
                double dist =
                        Math.sin(Math.toRadians(Double.parseDouble(gpsT.getLat()))) * Math.sin(Math.toRadians(currentLatitude)) + Math.cos(Math.toRadians(Double.parseDouble(gpsT.getLat()))) * Math.cos(Math.toRadians(currentLatitude)) * Math.cos(Math.toRadians(theta));
                // For two identical points, rounding can push the cosine a hair above 1, and acos
                // would then return NaN, so the cosine is clamped to [-1, 1] first and such an
                // asset is reported at 0 m.
                dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
                // The angle in degrees is turned into metres. Times 60 gives nautical miles, times
                // 1.1515 statute miles, times 1.609344 kilometres, times 1000 metres. One degree
                // of arc is about 60 × 1.1515 × 1.609344 × 1000 ≈ 111,190 m.
                dist = Math.toDegrees(dist);
                dist = dist * 60 * 1.1515;
                dist = dist * 1.609344;
                dist = dist * 1000;
                // The limit is inclusive, so an asset at exactly 500.0 m with the default radius
                // is kept.
                if (dist <= distanceFilter) {
                    // Rounds to two decimals with Locale.US so that parseDouble always sees a '.'
                    // separator. For example, 123.456 becomes "123.46", which is stored as 123.46.
                    gpsT.setDistance(Double.parseDouble(String.format(Locale.US, "%.2f", dist)));
                    finalList.add(gpsT);
                }
            }
            // The list is sorted ascending, so index 0 is the nearest asset.
            // loadNearbyAssetsByOwner prefills the fields from that element.
            Collections.sort(finalList, new Comparator<EltaBexT>() {
                public int compare(EltaBexT v1, EltaBexT v2) {
                    // Equal distances compare as 0, which keeps the Comparator contract.
                    return Double.compare(v1.getDistance(), v2.getDistance());
                }
            });
        } catch (Exception ignored) {
        }
        return finalList;
    }

    /**
     * Registers one geofence with the fixed request id "2222" for enter, dwell and exit
     * transitions. GeofencingClient replaces a fence when the same request id is added again, so
     * each check-in moves that single fence. The outcome is only logged.
     */
    private void addGeofence(LatLng latLng, float radius) {
        Geofence fence = geofenceHelper.buildGeofence("2222", latLng, radius,
                Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_DWELL
                        | Geofence.GEOFENCE_TRANSITION_EXIT);
        GeofencingRequest geofencingRequest = geofenceHelper.buildGeofenceRequest(fence);
        PendingIntent pendingIntent = geofenceHelper.getPendingIntent();
        locationClient.addGeofences(geofencingRequest, pendingIntent).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.logMessage("onSuccess: Geofence Added..." + latLng);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                String errorMessage = geofenceHelper.getErrorMessage(e);
                Logger.logMessage("onFailure: " + errorMessage + latLng);
            }
        });
    }

    /**
     * Returns false as soon as either location permission is found not granted.
     */
    private boolean hasLocationPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches up to 100 active assets (status "1") of the session owner from Firestore. Each
     * document id is copied into assetId before the assets go to the local store through
     * assetViewModel. Nothing is inserted when the task fails or returns no documents, and any
     * exception while mapping is swallowed.
     */
    private void loadAssetList() {
        FirestoreConstants
                .getInstance()
                .getDocument(FirestoreConstants.eltaBexList)
                .whereEqualTo("ownerId", session.getOwnerId())
                .whereEqualTo("status", "1")
                .limit(100)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            try {
                                List<EltaBexT> assetItems = new ArrayList<>();
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    EltaBexT eltaBexT = document.toObject(EltaBexT.class);
                                    eltaBexT.setAssetId("" + document.getId());
                                    assetItems.add(eltaBexT);
                                }
                                if (assetItems.size() > 0) {
                                    assetViewModel.insertAssets(assetItems);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
    }

    /**
     * Refreshes both local tables from Firestore. The first query is the same as loadAssetList's
     * but has no 100-document limit. The second fetches the owner's active punches whose "users"
     * array holds the current user.
     */
    private void loadGeoReferences() {
        try {
            FirestoreConstants
                    .getInstance()
                    .getDocument(FirestoreConstants.eltaBexList)
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<EltaBexT> assetItems = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        EltaBexT eltaBexT = document.toObject(EltaBexT.class);
                                        eltaBexT.setAssetId("" + document.getId());
                                        assetItems.add(eltaBexT);
                                    }
                                    if (assetItems.size() > 0) {
                                        assetViewModel.insertAssets(assetItems);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    });

            FirestoreConstants
                    .getInstance()
                    .getDocument(FirestoreConstants.attendancePunchList)
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<AttendancePunchListT> attendanceList = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        AttendancePunchListT punch = document.toObject(AttendancePunchListT.class);
                                        punch.setAttendanceId("" + document.getId());
                                        attendanceList.add(punch);
                                    }
                                    // When no punches come back, the method returns before the
                                    // delayed nearby-asset refresh below.
                                    if (attendanceList.size() <= 0) {
                                        return;
                                    }
                                    attendanceViewModel.insertPunches(attendanceList);
                                } catch (Exception ignored) {
                                }

                                // This Handler is bound to the looper of the thread that runs the
                                // Firestore callback. The nearby lookup runs 100 ms later with the
                                // cached coordinates, which are 0.0 if no location has arrived
                                // yet.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (AppUtils.isValidString(userName)) {
                                            loadNearbyAssetsByName(userName, latitude, longitude);
                                        } else {
                                            loadNearbyAssetsByOwner(session.getOwnerId(), latitude, longitude);
                                        }
                                    }
                                }, 100);
                            }
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * Observes today's punches for the user, using the current date in DateHelper's default
     * pattern. Each change replaces punchList and sets the switch to match. This must run after
     * the view models and checkInSwitch exist, which onActivityCreated provides.
     */
    private void observeCheckInStatus() {
        try {
            String currentDate = DateHelper.getInstance(getContext())
                    .formatCurrentDate(DateHelper.defaultDatePattern);
            attendanceViewModel
                    .getPunchesByRange(session.getUserId(), currentDate)
                    .observe(this, new Observer<List<AttendancePunchListT>>() {
                        @Override
                        public void onChanged(@Nullable List<AttendancePunchListT> punchListT) {
                            try {
                                // When the observer delivers null, punchList stays as this
                                // now-cleared list, so its size is 0 and the switch is unchecked.
                                punchList.clear();
                                if (punchListT != null) {
                                    punchList = punchListT;
                                }
                                // The listener is detached while setChecked runs, so setting the
                                // switch from code does not call submitCheckInOut. It is attached
                                // again afterwards.
                                checkInSwitch.setOnCheckedChangeListener(null);
                                if (punchList.size() == 0) {
                                    checkInSwitch.setChecked(false);
                                }
                                // A first punch that already has a logout time leaves the switch
                                // in whatever state it had.
                                if (punchList.size() >= 1) {
                                    if (!AppUtils.isValidString(punchList.get(0).getLogoutTime()) || punchList.get(0).getLogoutTime().equalsIgnoreCase("0")) {
                                        checkInSwitch.setChecked(true);
                                    }
                                }
                                checkInSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        submitCheckInOut();
                                    }
                                });

                            } catch (Exception ignored) {
                            }
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the name lookup when a userName argument was given, otherwise the owner lookup. Both
     * use the cached coordinates from the first location update.
     */
    public void loadNearbyAssets() {
        try {
            if (AppUtils.isValidString(userName)) {
                loadNearbyAssetsByName(userName, latitude, longitude);
            } else {
                loadNearbyAssetsByOwner(session.getOwnerId(), latitude, longitude);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Fills the name and address fields from the first punch returned by getPunchesLive. The tags
     * are set the same way as the asset lookups set them: the name field gets the asset id and the
     * address field gets the asset user id.
     */
    private void observeOpenPunches() {

        attendanceViewModel.getPunchesLive(session.getUserId()).observe(this, new Observer<List<AttendancePunchListT>>() {
            @Override
            public void onChanged(List<AttendancePunchListT> attendancePunchListTS) {
                // An empty list leaves the fields as they are.
                if (attendancePunchListTS.size() == 0)
                    return;
                AttendancePunchListT punchListT = attendancePunchListTS.get(0);
                assetNameEdit.setText(punchListT.getAssertName());
                assetNameEdit.setTag(punchListT.getAssertId());
                assetAddressEdit.setText(punchListT.getAssertAddress());
                assetAddressEdit.setTag(punchListT.getAssetUserId());
            }
        });
    }

    /**
     * Owner lookup: the assets returned for the coarse coordinate keys are narrowed to those
     * within geofenceRadius metres. The results become picker rows, and the nearest asset prefills
     * the form.
     */
    private void loadNearbyAssetsByOwner(String ownerId, final Double latitude, final Double longitude) {
        try {
            // "%.3s" takes the first three characters of the Double's text. For example, 12.9716
            // gives "12." and 7.5 gives "7.5". These strings are the latitude and longitude keys
            // passed to getAssetsLiveFiltered.
            String searchLatitude = String.format("%.3s", latitude);
            String searchLongitude = String.format("%.3s", longitude);
            if (AppUtils.isValidString(searchLatitude)
                    && AppUtils.isValidString(searchLongitude)) {
                // Only the newest query's LiveData drives the UI, because the previous query's
                // observers are detached first.
                if (nearbyAssetsLive != null) {
                    nearbyAssetsLive.removeObservers(this);
                }
                nearbyAssetsLive = assetViewModel
                        .getAssetsLiveFiltered(ownerId, searchLatitude, searchLongitude);
                nearbyAssetsLive.observe(this, new Observer<List<EltaBexT>>() {
                            @Override
                            public void onChanged(@Nullable List<EltaBexT> eltaBexTList) {
                                // eltaBexTList is annotated @Nullable but is dereferenced without
                                // a check. The size is read and not used.
                                int size = eltaBexTList.size();
                                nearbyAssets.clear();
                                final List<EltaBexT> gpsT =
                                        filterAssetsByDistance(eltaBexTList, latitude, longitude, geofenceRadius);

                                int length = gpsT.size();
                                for (int i = 0; i < length; i++) {
                                    MastersT mastersT = new MastersT();
                                    EltaBexT eltaBexT = gpsT.get(i);
                                    // Row text has the form "Name--(42.5) m". The picker callbacks
                                    // cut it at the "--" to get the name back.
                                    mastersT.setMasterName(eltaBexT.getAssetName() + "--(" + eltaBexT.getDistance() + ") m");
                                    mastersT.setMasterId(eltaBexT.getAssetId());
                                    // dependentId carries the asset user id and label carries the
                                    // address. The picker callbacks copy them into the address
                                    // field's tag and text.
                                    mastersT.setmDependentId(eltaBexT.getAssetUserId());
                                    mastersT.setLabel(eltaBexT.getAssetAddress());
                                    nearbyAssets.add(mastersT);
                                }

                                // With no asset in range, the fields fall back to the open punch's
                                // asset. The GPS button is shown when the network is up, and the
                                // one-time asset fetch starts.
                                if (gpsT.size() == 0) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                observeOpenPunches();
                                                updateGpsButton();
                                            } catch (Exception ex) {
                                            }


                                        }
                                    });
                                } else {
                                    // The nearest asset prefills both fields and tags, and then
                                    // the nearby picker opens so the user can choose another
                                    // asset.
                                    final EltaBexT eltaBexT = gpsT.get(0);
                                    assetNameEdit.setText(eltaBexT.getAssetName());
                                    assetNameEdit.setTag(eltaBexT.getAssetId());
                                    assetAddressEdit.setText(eltaBexT.getAssetAddress());
                                    assetAddressEdit.setTag(eltaBexT.getAssetUserId());
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            gpsButton.setVisibility(View.VISIBLE);
                                            showNearbyAssetDialog();
                                        }
                                    });
                                }
                            }
                        });
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Name lookup: observes the assets returned for userName (passed in as userId) and the rounded
     * coordinate keys. No distance filter is applied here, so the distance in each row text is
     * whatever the record already holds.
     */
    private void loadNearbyAssetsByName(String userId, final Double latitude, final Double longitude) {
        // "%.1f" rounds to one decimal using Locale.US, so 12.97 becomes "13.0" on every device,
        // whatever its decimal separator.
        String searchLatitude = String.format(Locale.US, "%.1f", latitude);
        String searchLongitude = String.format(Locale.US, "%.1f", longitude);
        if (AppUtils.isValidString(searchLatitude)
                && AppUtils.isValidString(searchLongitude)) {
            assetViewModel
                    .getAssetsFiltered(userId, searchLatitude, searchLongitude)
                    .observe(this, new Observer<List<EltaBexT>>() {
                        @Override
                        public void onChanged(@Nullable List<EltaBexT> eltaBexTList) {
                            int size = eltaBexTList.size();
                            nearbyAssets.clear();
                            int count = eltaBexTList.size();
                            for (int i = 0; i < count; i++) {
                                MastersT mastersT = new MastersT();
                                // selectedAsset ends the loop as the last asset. It is reset to
                                // the first asset below when the list is not empty.
                                selectedAsset = eltaBexTList.get(i);
                                mastersT.setMasterName(selectedAsset.getAssetName() + "--(" + selectedAsset.getDistance() + ") m");
                                // In this path the ids are mapped as in loadNearbyAssetsByOwner:
                                // masterId is the asset id and dependentId is the asset user id.
                                // The picker callbacks copy masterId into the name tag and
                                // dependentId into the address tag.
                                mastersT.setMasterId(selectedAsset.getAssetId());
                                mastersT.setLabel(selectedAsset.getAssetAddress());
                                mastersT.setmDependentId(selectedAsset.getAssetUserId());
                                nearbyAssets.add(mastersT);
                            }
                            // With no match, the name field shows userName and the address field
                            // and both tags are left unchanged.
                            if (eltaBexTList.size() == 0) {
                                assetNameEdit.setText(userName);
                                AppUtils.showCenterToast(getContext(), userName + " Geo Tag Not Mapped...");

                            } else {
                                selectedAsset = eltaBexTList.get(0);
                                assetNameEdit.setText(selectedAsset.getAssetName());
                                assetNameEdit.setTag(selectedAsset.getAssetId());
                                assetAddressEdit.setText(selectedAsset.getAssetAddress());
                                assetAddressEdit.setTag(selectedAsset.getAssetUserId());

                            }
                        }
                    });
        }
    }

    /**
     * Called when the switch is toggled. It validates the form, then takes one of three branches
     * based on punchList. Afterwards it always writes a followup record and finishes the activity.
     * The Firestore set calls are not awaited, so finishing does not wait for them to complete.
     */
    public void submitCheckInOut() {
        DocumentReference assetItemRepository = FirestoreConstants
                .getInstance()
                .getCollection(FirestoreConstants.followupList);
        DocumentReference attendanceRepo = FirestoreConstants
                .getInstance()
                .getCollection(FirestoreConstants.attendancePunchList);
        String assetName = assetNameEdit.getText().toString();
        String assetAddress = assetAddressEdit.getText().toString();
        String remarks = remarksEdit.getText().toString();
        // Each branch sets this. It decides the followup type and where the followup's refId comes
        // from.
        int followupType = StatusCodes.CHECK_IN_FOLLOWUP_TYPE;


        // The empty-name and empty-address checks return before anything is written, so the switch
        // stays toggled with no punch recorded.
        if (!AppUtils.isValidString(assetName)) {
            AppUtils.showCenterToast(getContext(), "Asset Name Cannot be Empty");
            return;
        }
        if (!AppUtils.isValidString(assetAddress)) {
            AppUtils.showCenterToast(getContext(), "Address cannot be empty.");
            return;
        }
        // A tag that is missing or not a valid string leaves its id null.
        String assetId = null, assetUserId = null;
        // A field whose tag was never set by a picker or loader leaves its id null.
        if (assetNameEdit.getTag() != null && AppUtils.isValidString(assetNameEdit.getTag().toString())) {
            assetId = assetNameEdit.getTag().toString();
        }
        if (assetAddressEdit.getTag() != null && AppUtils.isValidString(assetAddressEdit.getTag().toString())) {
            assetUserId = assetAddressEdit.getTag().toString();
        }
        // First check-in branch: the new punch is written straight to Firestore, without the local
        // insertPunch call that the other check-in branch makes.
        if (punchList == null) {
            //Checkin
            followupType = StatusCodes.CHECK_IN_FOLLOWUP_TYPE;
            AttendancePunchListT punchListT = new AttendancePunchListT();
            punchListT.setAssertAddress(assetAddress);
            punchListT.setAssertName(assetName);
            punchListT.setRemarks(remarks);
            punchListT.setAssetUserId(assetUserId);
            punchListT.setAssertTime(DateHelper.getInstance(getContext()).formatCurrentTime(DateHelper.dateTimePattern));
            punchListT.setAssertId(assetId);
            punchListT.setAppType(StatusCodes.ATTENDANCE_APP_TYPE);
            // isComp "0" and status "1" are set on every new punch. loadGeoReferences queries
            // punches with status "1".
            punchListT.setIsComp("0");
            punchListT.setStatus("1");
            if (lastLocation != null) {
                punchListT.setLat(lastLocation.getLatitude() + "");
                punchListT.setLon(lastLocation.getLongitude() + "");
                punchListT.setProvider(lastLocation.getProvider() + "");
                punchListT.setAccuracy(lastLocation.getAccuracy() + "");
            }
            punchListT.setUserId(session.getUserId());
            punchListT.setOwnerId(session.getOwnerId());
            punchListT.setModifiedBy(session.getUserId());
            punchListT.setModifiedName(session.getDisplayName());
            punchListT.setModifiedDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            // A logout time of "0" marks the punch as open. observeCheckInStatus and the checkout
            // test below both treat it that way.
            punchListT.setLogoutTime("0");
            // The users array is what loadGeoReferences queries with whereArrayContains.
            List<String> users = new ArrayList<>();
            users.add(session.getUserId());
            punchListT.setUsers(users);
            punchListT.setLastUpdateTime(System.currentTimeMillis());
            punchListT.setServerLatestTime(null);
            // Each getId() call may return a new id, so attendanceId and fbAttendanceId are not shown
            // to be equal. The followup refId below comes from a further getId() call as well.
            punchListT.setAttendanceId(attendanceRepo.getId());
            punchListT.setFbAttendanceId(attendanceRepo.getId());
            attendanceRepo.set(punchListT);
            // The check-in point is saved in preferences as strings under "geo_lat" and "geo_lon",
            // and a geofence of geofenceRadius metres is registered around it.
            if (lastLocation != null) {
                Preferences.getInstance(getContext()).putString("geo_lat", lastLocation.getLatitude() + "");
                Preferences.getInstance(getContext()).putString("geo_lon", lastLocation.getLongitude() + "");
                //Geofencing
                geofenceLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                addGeofence(geofenceLatLng, geofenceRadius);
            }
            AppUtils.showCenterToast(getContext(), "Check-In Successfully");
        } else if (punchList.size() >= 1 && (!AppUtils.isValidString(punchList.get(0).getLogoutTime()) || punchList.get(0).getLogoutTime().equalsIgnoreCase("0"))) {
            //checkout
            followupType = StatusCodes.CHECK_OUT_FOLLOWUP_TYPE;
            // The punch object from the observed list is changed in place.
            AttendancePunchListT punchListT = punchList.get(0);
            if (lastLocation != null) {
                // Checkout uses the cached latitude, longitude, provider and accuracy, not
                // lastLocation directly. Both are set together in onLocationUpdated, so they
                // match.
                punchListT.setLat(latitude + "");
                punchListT.setLon(longitude + "");
                punchListT.setProvider(provider + "");
                punchListT.setAccuracy(accuracy + "");
            }
            punchListT.setLastUpdateTime(System.currentTimeMillis());
            // A real logout timestamp closes the punch, so the next observer call no longer checks
            // the switch because of it.
            punchListT.setLogoutTime(DateHelper
                    .getInstance(getContext())
                    .formatCurrentDate(DateHelper.dateTimePattern));
            punchListT.setServerLatestTime(null);
            // The closed punch is saved locally and then handed to uploadPunch. This branch does
            // not call attendanceRepo.set.
            attendanceViewModel.insertPunch(punchListT);
            attendanceViewModel.uploadPunch(punchListT);
            AppUtils.showCenterToast(getContext(), "Checked-out Successfully");

        } else {//Checkin
            followupType = StatusCodes.CHECK_IN_FOLLOWUP_TYPE;
            AttendancePunchListT punchListT = new AttendancePunchListT();
            punchListT.setAssertAddress(assetAddress);
            punchListT.setAssertName(assetName);
            punchListT.setRemarks(remarks);
            // In hierarchy mode the asset user id comes from the userId argument instead of the
            // address field's tag.
            if (mode == MODE_HIERARCHY) {
                punchListT.setAssetUserId(userId);
            } else {
                punchListT.setAssetUserId(assetUserId);
            }

            punchListT.setAssertTime(DateHelper.getInstance(getContext()).formatCurrentTime(DateHelper.dateTimePattern));
            punchListT.setAssertId(assetId);
            punchListT.setAppType(StatusCodes.ATTENDANCE_APP_TYPE);
            punchListT.setIsComp("0");
            punchListT.setStatus("1");
            if (lastLocation != null) {
                punchListT.setLat(lastLocation.getLatitude() + "");
                punchListT.setLon(lastLocation.getLongitude() + "");
                punchListT.setProvider(lastLocation.getProvider() + "");
                punchListT.setAccuracy(lastLocation.getAccuracy() + "");
            }
            punchListT.setUserId(session.getUserId());
            punchListT.setOwnerId(session.getOwnerId());
            punchListT.setModifiedBy(session.getUserId());
            punchListT.setModifiedName(session.getDisplayName());
            punchListT.setModifiedDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            punchListT.setLogoutTime("0");
            List<String> users = new ArrayList<>();
            users.add(session.getUserId());
            punchListT.setUsers(users);
            punchListT.setLastUpdateTime(System.currentTimeMillis());
            punchListT.setServerLatestTime(null);
            punchListT.setAttendanceId(attendanceRepo.getId());
            punchListT.setFbAttendanceId(attendanceRepo.getId());
            // Unlike the first check-in branch, this punch is stored locally and also written to
            // Firestore.
            attendanceViewModel.insertPunch(punchListT);
            attendanceRepo.set(punchListT);
            if (lastLocation != null) {
                //Geofencing
                geofenceLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                addGeofence(geofenceLatLng, geofenceRadius);
                Preferences.getInstance(getContext()).putString("geo_lat", lastLocation.getLatitude() + "");
                Preferences.getInstance(getContext()).putString("geo_lon", lastLocation.getLongitude() + "");
            }
            AppUtils.showCenterToast(getContext(), "Check-In Successfully");
        }

        FollowupListT followupListT = new FollowupListT();
        // On checkout, refId links the followup to the existing punch's attendanceId.
        followupListT.setRefId(followupType == StatusCodes.CHECK_OUT_FOLLOWUP_TYPE ? punchList.get(0).getAttendanceId() : attendanceRepo.getId());
        followupListT.setAppType(StatusCodes.ATTENDANCE_APP_TYPE);
        followupListT.setIsComp("0");
        followupListT.setFollowupType(followupType + "");
        // The cached coordinates are used here, under the lastLocation guard because they are set
        // together with it.
        if (lastLocation != null) {
            followupListT.setLat(latitude + "");
            followupListT.setLang(longitude + "");
            followupListT.setProvider(provider + "");
            followupListT.setAccuracy(accuracy + "");
        }
        if (mode == MODE_HIERARCHY) {
            followupListT.setAssetUserId(userId);
        } else {
            followupListT.setAssetUserId(assetUserId);
        }
        // The asset hierarchy comes from the "asset_hirechy" preference read in onCreate. When
        // that value is not valid, "1" is used.
        if (AppUtils.isValidString(hierarchyPreference)) {
            followupListT.setAssetHirec(hierarchyPreference);
        } else {
            followupListT.setAssetHirec("1");
        }

        followupListT.setUserId(session.getUserId());
        followupListT.setOwnerId(session.getOwnerId());
        followupListT.setModifiedBy(session.getUserId());
        followupListT.setModifiedName(session.getDisplayName());
        followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
        followupListT.setStartDate(System.currentTimeMillis());
        followupListT.setLastUpdateTime(System.currentTimeMillis());
        followupListT.setServerLatestTime(null);
        followupListT.setFollowupId(assetItemRepository.getId());
        followupListT.setFbFollowUpRefId(assetItemRepository.getId());
        assetItemRepository.set(followupListT);
        // The host activity closes right after the writes are issued, whichever branch ran.
        getActivity().finish();

    }

    /**
     * Wires the asset-name field to a picker that depends on mode, and wires the GPS button. It
     * runs on each resume and after a permission grant. setOnClickListener replaces any previous
     * listener, so the listeners do not pile up.
     */
    private void setupClickListeners() {
        try {
            if (mode == MODE_HIERARCHY) {
                assetNameEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Loads hierarchy employees with empType '3' from ContentDataStore to
                            // show in HierarchyPickerDialog.
                            ArrayList<Object> employeTS = ContentDataStore
                                    .getInstance(getContext())
                                    .queryObjects(ContentUris2.hierarchyEmployeeUri,
                                            "empType ='3'", new HierarchyEmployeT());
                            FragmentManager fm = getChildFragmentManager();
                            FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            HierarchyPickerDialog pickerDialog = new HierarchyPickerDialog();
                            pickerDialog.setData("Asset Hierarchy", employeTS);
                            pickerDialog.setSelectListener(new HierarchyPickerDialog.HierarchySelectListener() {
                                @Override
                                public void onEmployeeSelected(HierarchyEmployeT employeT) {
                                    try {
                                        // Picking an employee puts the employee name and id in the
                                        // name field and clears the address text. The address tag
                                        // is left as it was, and submitCheckInOut needs non-empty
                                        // address text.
                                        assetNameEdit.setText(employeT.getEmpName() + "");
                                        assetNameEdit.setTag(employeT.getEmpId() + "");
                                        assetAddressEdit.setText("");
                                        AppUtils.showCenterToast(getContext(), "Geo Tag not mapped for " + employeT.getEmpName());
                                    } catch (Exception ex) {
                                    }
                                }
                            });
                            pickerDialog.show(fragmentTransaction, "dialog");
                        } catch (Exception ignored) {

                        }
                    }
                });
            }
            if (mode == MODE_ASSET_LIST) {

                assetNameEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The picker only opens when the nearby list has rows. It is given a
                            // new list, so a later clear of nearbyAssets does not empty the open
                            // dialog.
                            if (nearbyAssets.size() > 0) {
                                FragmentManager fm = getChildFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                MasterPickerDialog pickerDialog = new MasterPickerDialog();
                                pickerDialog.setData("Tap to select Asset", new ArrayList<Object>(nearbyAssets));
                                pickerDialog.setListener(new MasterPickerDialog.MasterSelectListener() {
                                    @Override
                                    public void onSelect(MastersT mastersT) {
                                        try {
                                            // Cuts the row text at the "--" that the asset loaders
                                            // put between the name and the distance.
                                            String name = AppUtils.substringBefore(mastersT.getMasterName(), "--");
                                            assetNameEdit.setText(name + "");
                                            assetAddressEdit.setText("" + mastersT.getLabel());
                                            // The tags are set the same way as in the loaders:
                                            // masterId goes to the name field and dependentId to
                                            // the address field. A null id becomes the text "null"
                                            // through the string concatenation.
                                            assetAddressEdit.setTag(mastersT.getmDependentId() + "");
                                            assetNameEdit.setTag(mastersT.getMasterId() + "");
                                            ArrayList<String> userIds = new ArrayList<>();

                                            String[] split = mastersT.getMasterId().split(",");
                                            for (String item : split) {
                                                userIds.add(item);
                                            }

                                        } catch (Exception ignored) {

                                        }
                                    }
                                });
                                pickerDialog.show(fragmentTransaction, "dialog");
                            }

                        } catch (Exception ex) {

                        }

                    }
                });
            }
            mapImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            gpsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        showGpsTagDialog();
                    } catch (Exception ignored) {

                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * While online, shows the GPS button and starts the one-time asset fetch that fetchPending
     * guards. The click listener is attached whether or not the network is up, but offline the
     * button keeps its current visibility.
     */
    private void updateGpsButton() {
        if (AppUtils.isNetworkConnected(getContext())) {
            gpsButton.setVisibility(View.VISIBLE);
            if (fetchPending) {
                loadAssetList();
                fetchPending = false;
            }
        }
        gpsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    showGpsTagDialog();
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Opens the nearby-asset picker over a copy of nearbyAssets. A selection fills the fields and
     * tags the same way as the name-field picker does.
     */
    public void showNearbyAssetDialog() {
        try {
            if (nearbyAssets.size() > 0) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();

                nearbyDialog = new AssetPickerDialog();
                nearbyDialog.setData("Near by Asset tap to pick", new ArrayList<Object>(nearbyAssets), 0);
                nearbyDialog.setOnAssetSelectedListener(new AssetPickerDialog.OnAssetSelectedListener() {
                    @Override
                    public void onAssetSelected(MastersT mastersT) {
                        try {
                            String name = AppUtils.substringBefore(mastersT.getMasterName(), "--");
                            assetNameEdit.setText(name + "");
                            assetAddressEdit.setText("" + mastersT.getLabel());
                            assetAddressEdit.setTag(mastersT.getmDependentId() + "");
                            assetNameEdit.setTag(mastersT.getMasterId() + "");
                            ArrayList<String> userIds = new ArrayList<>();
                            String[] split = mastersT.getMasterId().split(",");
                            for (String item : split) {
                                userIds.add(item);
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
                nearbyDialog.show(fragmentTransaction, "dialog");
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Asks the user to confirm before starting AddWifiGpsToAssetActivity with type 4 and request
     * code 1. A RESULT_OK from it makes onActivityResult reload the asset list.
     */
    public void showGpsTagDialog() {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle("GPS Geo Tagging")
                .setMessage("If you want to tag GPS you must be at the asset location")
                .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            Intent intent = new Intent(getContext(), AddWifiGpsToAssetActivity.class)
                                    .putExtra("type", 4)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivityForResult(intent, 1);
                        } catch (Exception ex) {
                            Logger.logException(ex);
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * "No" finishes the host activity. "OK" asks for the permissions again with code 101, which
     * brings the user back to onRequestPermissionsResult. This repeats until the permissions are
     * granted or the user declines.
     */
    public void showPermissionDialog() {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle("Permissions Alert")
                .setMessage("Permissions not granted by you. Please allow permissions to continue")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(permissions, 101);
            }
        }).show();
    }

    /**
     * Handles only the first location update, because locationFixed is set once the work is done.
     */
    @Override
    public void onLocationUpdated(Location mLastLocation) {
        super.onLocationUpdated(mLastLocation);
        if (!locationFixed) {
            lastLocation = mLastLocation;
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            provider = lastLocation.getProvider();
            accuracy = lastLocation.getAccuracy();
            timeEdit.setText(DateHelper
                    .getInstance(getContext())
                    .formatCurrentTime("EEE, d MMM yy"));
            // A reverse-geocoded address is shown only when online and when the latitude is not 0.
            // Otherwise a placeholder message is shown. Both paths hide the loading view and run
            // the nearby lookup in list and hierarchy modes.
            if (AppUtils.isNetworkConnected(getContext()) && latitude != 0) {
                loadFrame.showContent();
                String address = AppUtils.getAddressFromLocation(getContext(), latitude, longitude);
                currentAddressEdit.setText(address);
                if (mode == MODE_ASSET_LIST || mode == MODE_HIERARCHY)
                    loadNearbyAssets();
            } else {
                loadFrame.showContent();
                currentAddressEdit.setText("Address Not Found Check Internet...");
                if (mode == MODE_ASSET_LIST || mode == MODE_HIERARCHY)
                    loadNearbyAssets();
            }
            locationFixed = true;
        }

    }

    /**
     * The view models are scoped to this fragment. punchList starts as an empty list, so the first
     * clear() in observeCheckInStatus has a list to act on. The loading view stays up until the
     * first location update calls showContent.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        punchList = new ArrayList<>();
        assetViewModel = ViewModelProviders.of(this).get(EltaBexViewModel.class);
        attendanceViewModel = ViewModelProviders.of(this).get(AttendanceViewModel.class);
        loadFrame.showLoading();
        observeCheckInStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A place picker result replaces the current address with the place name and its address
        // on two lines.
        if (requestCode == REQUEST_GPS_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                loadFrame.showContent();
                Place pickedPlace = PlacePicker.getPlace(data,
                        getContext());
                String address = String.format("%s", pickedPlace.getName()) + "\n" + String.format("%s", pickedPlace.getAddress());
                currentAddressEdit.setText("" + address);
            }
        }
        // Request code 1 is the GPS tagging activity. On success the asset list is fetched again
        // from Firestore.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            loadAssetList();
        }
    }

    /**
     * Builds the Places API client, which is connected in onStart and disconnected in onStop, and
     * the geofencing objects. It then reads the mode and user arguments. Any exception is
     * swallowed. A missing argument bundle therefore stops at the mode read, leaving mode at
     * MODE_ASSET_LIST, with userId, userName and hierarchyPreference null and UCService not
     * started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            session = UserSession.getInstance(getContext());
            GoogleApiClient.Builder mGoogleApiClientBuilder = new GoogleApiClient.Builder(getContext());
            mGoogleApiClientBuilder.addApi(Places.GEO_DATA_API);
            mGoogleApiClientBuilder.addApi(Places.PLACE_DETECTION_API);
            apiClient = mGoogleApiClientBuilder.build();
            locationClient = LocationServices.getGeofencingClient(getContext());
            geofenceHelper = new GeofenceHelper(getContext());
            mode = getArguments().getInt("type");
            userId = getArguments().getString("userId");
            userName = getArguments().getString("userName");
            hierarchyPreference = Preferences.getInstance(getContext()).getString2("asset_hirechy");
            UCService.start(getContext());
        } catch (Exception ignored) {

        }
    }

    /**
     * Shows the list, geo map and geo reference items from the attendance menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_attandance, menu);
        MenuItem itemList, gepMapItem, gepMapRefItem;
        itemList = menu.findItem(R.id.menu_list);
        gepMapItem = menu.findItem(R.id.menu_geo);
        gepMapRefItem = menu.findItem(R.id.menu_geo_ref);
        itemList.setVisible(true);
        gepMapItem.setVisible(true);
        gepMapRefItem.setVisible(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_assert, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationUpdates != null) {
            locationUpdates.remove();
            locationUpdates = null;
        }
    }

    /**
     * The list item opens the attendance home screen with type 1. The geo reference item refreshes
     * assets and punches from Firestore only when online, and the geo item opens the map. Every
     * item also goes on to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {

            case R.id.menu_list:
                intent = new Intent(getContext(), AttendanceHomeActivity.class)
                        .putExtra("appName", "Attendance")
                        .putExtra("type", 1)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

            case R.id.menu_geo_ref:
                if (AppUtils.isNetworkConnected(getContext())) {
                    loadGeoReferences();

                } else {
                    AppUtils.showCenterToast(getContext(), "No Internet Connection...");
                }
                break;
            case R.id.menu_geo:
                intent = new Intent(getContext(), GeoMapActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty results mean the request was cut short (another one was still open), not refused.
        if (requestCode == 101 && grantResults.length > 0) {
            // Checks both permissions again instead of reading grantResults, so a partial grant
            // counts as refused.
            if (hasLocationPermissions()) {
                setupClickListeners();
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * Permissions are checked on every resume. Click listeners are wired only once both are
     * granted, otherwise a request is made with code 101.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasLocationPermissions()) {
            setupClickListeners();
        } else {
            requestPermissions(permissions, 101);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            timeEdit = view.findViewById(R.id.edt_time);
            assetNameEdit = view.findViewById(R.id.edt_asert_name2);
            assetAddressEdit = view.findViewById(R.id.edt_address2);
            currentAddressEdit = view.findViewById(R.id.edt_address);
            addressImage = view.findViewById(R.id.img_assertAdd);
            remarksEdit = view.findViewById(R.id.edt_remarks);
            mapImage = view.findViewById(R.id.img_map);
            gpsButton = view.findViewById(R.id.btn_AddGp);
            checkInSwitch = view.findViewById(R.id.imgLogin);
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            // In list and hierarchy modes the name field acts as a button. It has no keyboard
            // input, is not focusable and shows a drop-down arrow, so taps reach the picker
            // listener. The address fields are read-only here.
            if (mode == MODE_ASSET_LIST || mode == MODE_HIERARCHY) {
                assetNameEdit.setHint("Fetching Asset...");
                assetNameEdit.setClickable(true);
                assetNameEdit.setFocusable(false);
                assetNameEdit.setInputType(InputType.TYPE_NULL);
                assetNameEdit.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.drawable.arrow_drop_down, 0);
                assetAddressEdit.setHint("Fetching Asset Address...");
                currentAddressEdit.setHint("Fetching Current Address...");
                currentAddressEdit.setFocusable(false);
                mapImage.setVisibility(View.GONE);
                assetAddressEdit.setFocusable(false);

            } else {
                // Any other mode is manual entry: the name field takes typed text and the address
                // image is hidden.
                addressImage.setVisibility(View.GONE);
                assetNameEdit.setHint("Enter Asset Name");
                assetNameEdit.setFocusable(true);
                assetNameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                assetNameEdit.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, 0, 0);
            }
        } catch (Exception ignored) {

        }
    }
}
