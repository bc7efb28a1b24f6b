/*
 * Runs an attendance check-in/check-out screen. It finds the user's position, offers nearby saved
 * places, and records a punch when a code is scanned or the check button is tapped. The first
 * location fix looks up locally stored places under a truncated latitude/longitude key, keeps
 * those within 1000 m and fills pickerItems for the place picker. When nothing is stored locally,
 * it pulls punches and places from the remote store and then queries again. observeTodayStatus
 * keeps attendancePunch and the button label in step with today's punches, and savePunch uses
 * attendancePunch and selectedAsset to choose between a new check-in and closing the open one.
 */
package attendance.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.UserSession;
import app.location.LocationActivity;
import app.calendar.CalendarUtils;
import app.viewmodel.EltaBexViewModel;
import app.viewmodel.AttendanceViewModel;
import app.ui.pickers.AssetPickerDialog;
import app.viewmodel2.FollowupViewModel;

import attendance.roomdb.tables.EltaBexT;
import attendance.roomdb.tables.AttendancePunchListT;

import com.budiyev.android.codescanner.CodeScannerView;
import com.norrorex.on.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import common.db.tables.MastersT;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import taskmanager.roomdb.tables.FollowupListT;

/**
 * Builds on LocationActivity, which delivers position fixes to onLocationChanged. The fields below
 * are shared by the lifecycle callbacks, the LiveData observers and the picker listener.
 */
public class QRScanCheckInOutActivity extends LocationActivity {

    public LinearLayout locationLayout;
    public TextView assetNameText;
    public TextView checkInOutText;
    public Toolbar toolbar;
    public Context context;
    public UserSession userSession;
    /**
     * Makes onLocationChanged register its nearby-place observer for the first fix only. Later
     * fixes still reach the superclass but change nothing in this class.
     */
    public boolean locationFetched = false;

    /**
     * Handles the first fix by observing the stored places near it. When none are stored locally
     * it falls back to syncFromServer; otherwise it turns the places within range into picker
     * entries.
     */
    @Override
    public void onLocationChanged(Location location) {
        // The superclass call comes first, so LocationActivity handles every fix, including the
        // ones this class ignores.
        super.onLocationChanged(location);

        if (!locationFetched) {
            // loadNearbyAssets and savePunch read this later, so both depend on at least one fix
            // having arrived.
            currentLocation = location;
            // "%.3s" keeps the first three characters of the number's text: a latitude of 12.9716
            // becomes "12." and -33.86 becomes "-33". These prefixes are the key passed to
            // getAssetsLiveFiltered.
            String lat = String.format("%.3s", location.getLatitude());
            String lon = String.format("%.3s", location.getLongitude());
            // The observer is bound to this activity's lifecycle and fires again whenever the
            // matching stored places change. Each emission rebuilds the entries in pickerItems.
            eltaBexViewModel.getAssetsLiveFiltered(userSession.getOwnerId(), lat, lon).observe(this, new Observer<List<EltaBexT>>() {
                @Override
                public void onChanged(List<EltaBexT> eltaBexTS) {
                    try {
                        if (eltaBexTS.isEmpty()) {
                            // Nothing cached locally yet, fetch from the server first
                            syncFromServer();
                        } else {
                            pickerItems.clear();
                            // Only places within 1000 metres are kept, nearest first; the
                            // arithmetic is in filterByDistance.
                            List<EltaBexT> filteredList = filterByDistance(eltaBexTS, location.getLatitude(), location.getLongitude(), 1000.0f);
                            // With nothing in range, the only entry is "Out of office" with id
                            // "4833", which also becomes the label. selectedAsset stays null, so
                            // the picker still opens below.
                            if (filteredList.isEmpty()) {
                                MastersT masters = new MastersT();
                                masters.setMasterName("Out of office");
                                masters.setMasterId("4833");
                                pickerItems.add(masters);
                                assetNameText.setText(masters.getMasterName());
                                assetNameText.setTag(masters.getMasterId());
                            } else {
                                // When places are in range, an "Out of office" entry is appended
                                // after them, carrying the address of the current position, so it
                                // is always the last choice.
                                EltaBexT outAsset = new EltaBexT();
                                outAsset.setAssetName("Out of office");
                                outAsset.setAssetUserId("4833");
                                outAsset.setAssetAddress(AppUtils.getAddressFromLocation(context, location.getLatitude(), location.getLongitude()));
                                filteredList.add(outAsset);
                                // Each place becomes a MastersT: the name becomes the master name,
                                // the asset user id the master id, and the address the label. The
                                // picker listener maps these three back into an EltaBexT.
                                for (int h = 0; h < filteredList.size(); h++) {
                                    EltaBexT assetLoc = filteredList.get(h);
                                    MastersT masters = new MastersT();
                                    masters.setMasterName(assetLoc.getAssetName());
                                    masters.setMasterId(assetLoc.getAssetUserId());
                                    masters.setLabel(assetLoc.getAssetAddress());
                                    pickerItems.add(masters);
                                    // A place whose local _id is 1 pre-fills the label and tag
                                    // only, not selectedAsset. The null check is needed because
                                    // comparing a null Integer with 1 would throw on unboxing.
                                    if (assetLoc.get_id()!=null&& assetLoc.get_id() == 1) {
                                        assetNameText.setText(assetLoc.getAssetName());
                                        assetNameText.setTag(assetLoc.getAssetUserId());
                                    }
                                }
                            }
                            // The picker reopens on every emission until the user picks a place.
                            if (selectedAsset == null) {
                                showPlacePicker();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // This is set right after registering, before any emission arrives, so a second fix
            // cannot register a second observer.
            locationFetched = true;
        }
    }

    /**
     * Returns the assets within radiusInMeters of (lat, lon), each given its distance rounded to
     * two decimals, sorted nearest first. Null or empty input returns a new empty list. An asset
     * whose lat or lon text fails to parse sends control to the catch, and the list built so far
     * is returned without sorting.
     */
    public final List<EltaBexT> filterByDistance(List<EltaBexT> assets,double lat, double lon, float radiusInMeters) {
        List<EltaBexT> assetLocations=null;
        try {
            if (assets==null || assets.size() == 0) {
                return new ArrayList<EltaBexT>(); // No data available
            }

            assetLocations = new ArrayList<EltaBexT>();
            for (int j = 0, imSize = assets.size(); j < imSize; j++) {
                EltaBexT assetG = assets.get(j);
                // Great-circle distance, converted from nautical miles to metres
                double theta = Double.parseDouble(assetG.getLon()) - lon;
                // Spherical law of cosines: this is the cosine of the central angle, worked out
                // from both latitudes and the longitude difference theta.
                double dist = Math.sin(Math.toRadians(Double.parseDouble(assetG.getLat()))) * Math.sin(Math.toRadians(lat)) + Math.cos(Math.toRadians(Double.parseDouble(assetG.getLat())))
                        * Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(theta));
                dist = Math.acos(dist);
                dist = Math.toDegrees(dist);
                // One degree of arc is 60 × 1.1515 × 1.609344 × 1000 ≈ 111,190 m. So 0.005° ≈ 556
                // m passes a 1000 m radius, while 0.01° ≈ 1,112 m does not.
                dist = dist * 60 * 1.1515 * 1.609344 * 1000;

                if (dist <= radiusInMeters) {
                    // The stored distance is the "%.2f" text parsed back; for example, 555.947
                    // becomes 555.95.
                    assetG.setDistance(Double.parseDouble(String.format(Locale.US, "%.2f", dist)));
                    assetLocations.add(assetG);
                }
            }

            // Sorts in ascending order of distance: the comparator orders by distance, and equal
            // distances compare as 0.
            Collections.sort(assetLocations, new Comparator<EltaBexT>() {
                @Override
                public int compare(EltaBexT o1, EltaBexT o2) {
                    return Double.compare(o1.getDistance(), o2.getDistance());
                }
            });
        } catch (Exception e) {
        }
        return assetLocations;
    }


    /**
     * Starts two independent remote queries, both filtered by owner id and status "1" (the punch
     * query also by this user), and copies the results into local storage through the view models.
     * The callbacks arrive asynchronously, in no fixed order. Only the asset callback goes on to
     * trigger loadNearbyAssets.
     */
    public final void syncFromServer() {

        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.attendancePunchList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // Results are read only when task.isSuccessful() is true; otherwise the callback does
                    // nothing.
                    if (task.isSuccessful()) {
                        try {
                            List<AttendancePunchListT> fbPunchList = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                AttendancePunchListT fPunch = doc.toObject(AttendancePunchListT.class);
                                // Each punch takes the document's getId() value as its attendance id,
                                // replacing whatever the mapped object held.
                                fPunch.setAttendanceId("" + doc.getId());
                                fbPunchList.add(fPunch);
                            }
                            // insertPunches is not called for an empty result.
                            if (fbPunchList.size() > 0) {
                                attendanceViewModel.insertPunches(fbPunchList);
                            }
                        } catch (Exception e) {
                        }
                    }

                }
            });
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.eltaBexList)
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<EltaBexT> fbAssetList = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                EltaBexT asset = doc.toObject(EltaBexT.class);
                                // Assets follow the same id rule as punches: the asset id is set
                                // from doc.getId().
                                asset.setAssetId("" + doc.getId());
                                fbAssetList.add(asset);
                            }
                            if (fbAssetList.size() > 0) {
                                eltaBexViewModel.insertAssets(fbAssetList);
                            }

                            // The call is deferred by 100 ms through a Handler on the current
                            // thread's looper. loadNearbyAssets then observes the local places
                            // again, and the rows passed to insertAssets above may by then be
                            // included.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNearbyAssets();
                                }
                            }, 100);
                        } catch (Exception e) {
                        }
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    public final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Returns false at the first permission that is not granted.
     */
    public final boolean hasAllPermissions() {
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public AttendanceViewModel attendanceViewModel;

    /**
     * Observes today's punches for this user and mirrors them into attendancePunch and the button.
     * No punch, or a closed punch, shows check-in; an open punch shows check-out. It must run
     * after userSession and attendanceViewModel are set.
     */
    public final void observeTodayStatus() {
        // Today's date in the default pattern is the key passed to getPunchesByRange.
        String todayDate = DateHelper.getInstance(QRScanCheckInOutActivity.this).formatCurrentDate(DateHelper.defaultDatePattern);
        String atndTime = Preferences.getInstance(QRScanCheckInOutActivity.this).getString2("atnd_time");
        DateHelper.getInstance(getApplicationContext()).addFiveMinutes(todayDate + " " + atndTime);

        attendanceViewModel.getPunchesByRange(userSession.getUserId(), todayDate).observe(this, new Observer<List<AttendancePunchListT>>() {
            @Override
            public void onChanged(@Nullable List<AttendancePunchListT> punchListTS) {
                try {
                    // With no punch today, attendancePunch keeps its previous value (null on first
                    // load), so savePunch takes its first check-in branch.
                    if (punchListTS.isEmpty()) {
                        if (AppUtils.isValidString("" + atndTime) && DateHelper.getInstance(getApplicationContext()).isCurrentOnOrAfter("HH:mm:ss", atndTime)) {
                            String id = "" + DateTimeUtils.randomId();
                        }

                        checkInOutText.setText("Check - In");
                        checkInOutText.setBackgroundColor(Color.parseColor("#61c95a"));

                    } else {
                        // Only the first element is used; which punch that is depends on the order
                        // returned by getPunchesByRange.
                        AttendancePunchListT pt = punchListTS.get(0);
                        attendancePunch = pt;
                        // A logout time that is present and not "0" marks the punch as closed.
                        // savePunch writes "0" at check-in, so "0" means the punch is still open.
                        if (AppUtils.isValidString(attendancePunch.getLogoutTime())
                                && !attendancePunch.getLogoutTime().equalsIgnoreCase("0")) {
                            checkInOutText.setText("Check - In");
                            checkInOutText.setBackgroundColor(Color.parseColor("#61c95a"));
                            return;
                        }
                        // A missing or "0" logout time means the punch is open, so the button
                        // offers check-out.
                        checkInOutText.setBackgroundColor(Color.parseColor("#da6b3e"));
                        checkInOutText.setText("Check - Out");
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    public EltaBexViewModel eltaBexViewModel;


    /**
     * Runs the same lookup as the first location fix, but from the stored currentLocation. It does
     * nothing when the local list is empty, so it cannot call syncFromServer again. It needs
     * currentLocation to be non-null, which holds when it is reached from syncFromServer after a
     * fix.
     */
    public void loadNearbyAssets() {
        String lat = String.format("%.3s", currentLocation.getLatitude());
        String lon = String.format("%.3s", currentLocation.getLongitude());
        // Each call registers another observer, and every active observer rebuilds the same
        // pickerItems.
        eltaBexViewModel.getAssetsLiveFiltered(userSession.getOwnerId(), lat, lon).observe(this, new Observer<List<EltaBexT>>() {
            @Override
            public void onChanged(List<EltaBexT> eltaBexTS) {
                try {
                    if (!eltaBexTS.isEmpty()) {
                        pickerItems.clear();
                        List<EltaBexT> filteredList = filterByDistance(eltaBexTS, currentLocation.getLatitude(), currentLocation.getLongitude(), 1000.0f);
                        if (filteredList.isEmpty()) {
                            MastersT masters = new MastersT();
                            masters.setMasterName("Out of office");
                            masters.setMasterId("4833");
                            pickerItems.add(masters);
                            assetNameText.setText(masters.getMasterName());
                            assetNameText.setTag(masters.getMasterId());
                        } else {
                            EltaBexT outAsset = new EltaBexT();
                            outAsset.setAssetName("Out of office");
                            outAsset.setAssetUserId("4833");
                            outAsset.setAssetAddress(AppUtils.getAddressFromLocation(context, currentLocation.getLatitude(), currentLocation.getLongitude()));
                            filteredList.add(outAsset);
                            for (int h = 0; h < filteredList.size(); h++) {
                                EltaBexT assetLoc = filteredList.get(h);
                                MastersT masters = new MastersT();
                                masters.setMasterName(assetLoc.getAssetName());
                                masters.setMasterId(assetLoc.getAssetUserId());
                                masters.setLabel(assetLoc.getAssetAddress());
                                pickerItems.add(masters);
                                if (assetLoc.get_id()!=null && assetLoc.get_id() == 1) {
                                    assetNameText.setText(assetLoc.getAssetName());
                                    assetNameText.setTag(assetLoc.getAssetUserId());
                                }
                            }
                        }
                        if (selectedAsset == null) {
                            showPlacePicker();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public Preferences prefs;
    public String soundFile;

    /**
     * Plays soundFile, or "beep.mp3" when soundFile is null, from the app's assets at full volume.
     * Any failure, such as a missing asset, is printed and ignored, so the punch that follows
     * still runs. prepare() is synchronous, so start() is reached only once the player is ready.
     */
    public void playBeep() {
        MediaPlayer mPlayer = new MediaPlayer();
        try {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = new MediaPlayer();
            }

            AssetManager am = getAssets();
            AssetFileDescriptor afd = am.openFd(soundFile == null ? "beep.mp3" : soundFile);
            mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();

            mPlayer.prepare();
            mPlayer.setVolume(1f, 1f);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes a punch and then a follow-up record. The branch depends on attendancePunch as last
     * set by observeTodayStatus: none gives a new check-in, a closed punch gives another new
     * check-in, and an open punch gives a check-out of that punch. If selectedAsset is null, the
     * first getter throws into the catch and nothing is written. A failure in the follow-up part
     * leaves the punch already sent.
     */
    public final void savePunch() {
        try {
            DocumentReference collection = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            DocumentReference firebaseRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.attendancePunchList);
            String officeName = selectedAsset.getAssetName();
            String address = selectedAsset.getAssetAddress();
            // The names cross over: assetUserId holds getAssetId() and assetId holds
            // getAssetUserId(). The setters below rely on this mapping, so keep it when renaming.
            String assetUserId = selectedAsset.getAssetId();
            String assetId = selectedAsset.getAssetUserId();

            eltaBexViewModel.replaceAssets(assetUserId);

            AttendancePunchListT punchValue;
            int eventName =0;

            // First branch: no punch has been seen today.
            if (attendancePunch == null) {
                eventName = StatusCodes.FOLLOWUP_CHECK_IN;
                punchValue = new AttendancePunchListT();
                punchValue.setAssertAddress(address);
                punchValue.setAssertName(officeName);
                punchValue.setAssetUserId(assetId);
                punchValue.setAssertId(assetUserId);
                punchValue.setAssertTime(DateHelper.getInstance(getApplicationContext()).formatCurrentTime(DateHelper.dateTimePattern));

                punchValue.setAppType(StatusCodes.ATTENDANCE_APP_TYPE);

                punchValue.setIsComp("0");
                punchValue.setStatus("1");

                if (currentLocation != null) {
                    punchValue.setLat(currentLocation.getLatitude() + "");
                    punchValue.setLon(currentLocation.getLongitude() + "");
                    punchValue.setProvider(currentLocation.getProvider() + "");
                    punchValue.setAccuracy(currentLocation.getAccuracy() + "");
                }
                punchValue.setUserId(userSession.getUserId());
                punchValue.setOwnerId(userSession.getOwnerId());
                punchValue.setModifiedBy(userSession.getUserId());
                punchValue.setModifiedName(userSession.getDisplayName());
                punchValue.setModifiedDate(DateHelper.getInstance(QRScanCheckInOutActivity.this).formatCurrentDate(DateHelper.dateTimePattern));
                // "0" marks this punch as open; observeTodayStatus and the next savePunch read it
                // back to choose check-out.
                punchValue.setLogoutTime("0");
                List<String> userids = new ArrayList<>();
                userids.add(userSession.getUserId());
                punchValue.setUsers(userids);
                punchValue.setLastUpdateTime(System.currentTimeMillis());
                punchValue.setServerLatestTime(null);

                // Both ids take firebaseRef.getId(), the new punch document's id (the same value); the
                // follow-up reference below has an id of its own.
                punchValue.setAttendanceId(firebaseRef.getId());
                punchValue.setFbAttendanceId(firebaseRef.getId());

                attendanceViewModel.insertPunch(punchValue);
                firebaseRef.set(punchValue);
                AppUtils.showCenterToast(QRScanCheckInOutActivity.this, "Check-In Successfully");
            } else if ((attendancePunch != null && AppUtils.isValidString(attendancePunch.getLogoutTime()))
                    && !attendancePunch.getLogoutTime().equalsIgnoreCase("0")) {
                // The previous punch is closed, so a fresh punch is built exactly as in the first
                // branch.
                eventName = StatusCodes.FOLLOWUP_CHECK_IN;
                punchValue = new AttendancePunchListT();
                punchValue.setAssertAddress(address);
                punchValue.setAssertName(officeName);
                punchValue.setAssetUserId(assetId);
                punchValue.setAssertTime(DateHelper.getInstance(getApplicationContext()).formatCurrentTime(DateHelper.dateTimePattern));

                punchValue.setAssertId(assetUserId);
                punchValue.setAppType(StatusCodes.ATTENDANCE_APP_TYPE);
                punchValue.setIsComp("0");
                punchValue.setStatus("1");

                if (currentLocation != null) {
                    punchValue.setLat(currentLocation.getLatitude() + "");
                    punchValue.setLon(currentLocation.getLongitude() + "");
                    punchValue.setProvider(currentLocation.getProvider() + "");
                    punchValue.setAccuracy(currentLocation.getAccuracy() + "");
                }
                punchValue.setUserId(userSession.getUserId());
                punchValue.setOwnerId(userSession.getOwnerId());
                punchValue.setModifiedBy(userSession.getUserId());
                punchValue.setModifiedName(userSession.getDisplayName());
                punchValue.setModifiedDate(DateHelper.getInstance(QRScanCheckInOutActivity.this).formatCurrentDate(DateHelper.dateTimePattern));
                punchValue.setLogoutTime("0");
                List<String> userids = new ArrayList<>();
                userids.add(userSession.getUserId());
                punchValue.setUsers(userids);
                punchValue.setLastUpdateTime(System.currentTimeMillis());
                punchValue.setServerLatestTime(null);

                punchValue.setAttendanceId(firebaseRef.getId());
                punchValue.setFbAttendanceId(firebaseRef.getId());
                attendanceViewModel.insertPunch(punchValue);
                firebaseRef.set(punchValue);
                AppUtils.showCenterToast(QRScanCheckInOutActivity.this, "Check-In Successfully");
            } else {
                // Open punch: only the logout time, position and timestamps are changed on the
                // existing object, which is updated on the phone and goes through uploadPunch. Its ids
                // and check-in fields are left as they were.
                eventName = StatusCodes.FOLLOWUP_CHECK_OUT;
                if (currentLocation != null) {
                    attendancePunch.setLat(currentLocation.getLatitude() + "");
                    attendancePunch.setLon(currentLocation.getLongitude() + "");
                    attendancePunch.setProvider(currentLocation.getProvider() + "");
                    attendancePunch.setAccuracy(currentLocation.getAccuracy() + "");
                }

                attendancePunch.setLastUpdateTime(System.currentTimeMillis());
                // A real date-time here replaces "0", which is what later turns the button back to
                // check-in.
                attendancePunch.setLogoutTime(DateHelper.getInstance(QRScanCheckInOutActivity.this).formatCurrentDate(DateHelper.dateTimePattern));
                attendancePunch.setServerLatestTime(null);
                attendanceViewModel.deletePunch(attendancePunch);
                attendanceViewModel.uploadPunch(attendancePunch);
                AppUtils.showCenterToast(QRScanCheckInOutActivity.this, "Check-Out Successfully");
            }
            FollowupListT follow = new FollowupListT();

            int activityId = StatusCodes.ATTENDANCE_APP_TYPE;
            // When both the appType and leadId extras are valid, the follow-up references the lead
            // and uses appType as its activity id. Otherwise it references the punch (the closed
            // punch's id on check-out, firebaseRef.getId() on check-in) with the asset activity
            // id. A non-numeric appType makes parseInt throw, which ends the
            // method after the punch write with no follow-up.
            if (AppUtils.isValidString(appType) && AppUtils.isValidString(leadId)) {
                follow.setRefId(leadId);
                activityId = Integer.parseInt(appType);
            } else if (eventName == StatusCodes.FOLLOWUP_CHECK_OUT) {
                follow.setRefId(attendancePunch.getAttendanceId());
            } else {
                follow.setRefId(firebaseRef.getId());
            }
            follow.setAppType(activityId);
            follow.setIsComp("0");
            // The event chosen in the branches above (check-in or check-out) is stored as text.
            follow.setFollowupType(eventName + "");

            if (currentLocation != null) {
                follow.setLat(currentLocation.getLatitude() + "");
                follow.setLang(currentLocation.getLongitude() + "");
                follow.setProvider(currentLocation.getProvider() + "");
                follow.setAccuracy(currentLocation.getAccuracy() + "");
            }

            follow.setAssetUserId(assetId);
            follow.setAssetHirec("2");
            follow.setUserId(userSession.getUserId());
            follow.setOwnerId(userSession.getOwnerId());
            follow.setModifiedBy(userSession.getUserId());
            follow.setModifiedName(userSession.getDisplayName());
            follow.setMDate(DateHelper.getInstance(QRScanCheckInOutActivity.this).formatCurrentDate(DateHelper.dateTimePattern));
            follow.setStartDate(System.currentTimeMillis());
            follow.setLastUpdateTime(System.currentTimeMillis());
            follow.setServerLatestTime(null);

            // The follow-up id and its reference id both take collection.getId(), the same value.
            follow.setFollowupId(collection.getId());
            follow.setFbFollowUpRefId(collection.getId());
            com.google.gson.Gson json = new com.google.gson.Gson();
            json.toJson(follow);

            collection.set(follow);

        } catch (Exception e) {
        }
    }

    /**
     * Set only by the picker listener. It stays null until the user picks a place; while it is
     * null the location observers keep reopening the picker and the check button refuses to save.
     */
    public EltaBexT selectedAsset;
    /**
     * The first of today's punches as delivered to observeTodayStatus, which writes it; savePunch
     * reads it. Null means no punch has been seen today.
     */
    public AttendancePunchListT attendancePunch;

    /**
     * Opens a new AssetPickerDialog over the shared pickerItems on every call, whether from the
     * location observers, the location row or the check button. Any failure while building or
     * showing the dialog is swallowed.
     */
    public final void showPlacePicker() {

        try {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            AssetPickerDialog assetPickerDialog = new AssetPickerDialog();
            assetPickerDialog.setData("Near by Saved Places to Login", pickerItems, 0);
            assetPickerDialog.setOnAssetSelectedListener(new AssetPickerDialog.OnAssetSelectedListener() {
                @Override
                public void onAssetSelected(MastersT masterData) {
                    try {
                        String value = masterData.getMasterName();
                        // The fresh EltaBexT gets only a name, an address (the item's label) and
                        // an asset user id (the item's master id). setAssetId is not called here,
                        // and savePunch still reads getAssetId from this object.
                        selectedAsset = new EltaBexT();
                        selectedAsset.setAssetName(value);
                        selectedAsset.setAssetAddress(masterData.getLabel());
                        selectedAsset.setAssetUserId(masterData.getMasterId());
                        assetNameText.setText(value);
                        assetNameText.setTag(selectedAsset.getAssetUserId());
                    } catch (Exception e) {
                    }
                }
            });
            assetPickerDialog.show(fm, "dialog");
        } catch (Exception e) {
        }
    }


    /**
     * Shared by both nearby-place observers and the picker. Each observer emission clears and
     * refills the items.
     */
    public final ArrayList<Object> pickerItems = new ArrayList<>();
    /**
     * Holds the first fix only, since later fixes are ignored by onLocationChanged.
     */
    public Location currentLocation;

    public CodeScanner codeScanner;

    /**
     * Order matters here: extras and userSession come first, and the view models exist before
     * observeTodayStatus uses attendanceViewModel. LiveData delivers to observers only once the
     * activity is started, after onCreate, by which time checkInOutText is bound. An exception
     * inside the try silently skips the remaining setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scanner_check_in_out);

        readIntentExtras();
        userSession = UserSession.getInstance(getApplicationContext());
        context = this;
        try {
            Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
            Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type");

            eltaBexViewModel = ViewModelProviders.of(this).get(EltaBexViewModel.class);
            attendanceViewModel = ViewModelProviders.of(this).get(AttendanceViewModel.class);
            FollowupViewModel followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

            prefs = Preferences.getInstance(this);

            observeTodayStatus();
            TextureView textureView = findViewById(R.id.view_finder);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Attendance");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            locationLayout = findViewById(R.id.lay_location);
            assetNameText = findViewById(R.id.txt_asset_name);
            checkInOutText = findViewById(R.id.txt_check_in_out);

            // Replaces the activity-level instance assigned above with the app-level one.
            prefs = Preferences.getInstance(getApplicationContext());

            ContentDataStore.getInstance(getApplicationContext()).getFirstUser();

            // Tapping the location row opens the picker at any time, so the chosen place can be
            // changed.
            locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPlacePicker();
                }
            });


            CodeScannerView scannerView = findViewById(R.id.scanner_view);
            codeScanner = new CodeScanner(this, scannerView);
            // The decoded result is not read: any scan with a place chosen plays the beep, saves
            // the punch and closes the screen, all on the main thread through runOnUiThread.
            // Without a chosen place it asks for one; unlike the check button, it does not check
            // the network first.
            codeScanner.setDecodeCallback(new DecodeCallback() {
                @Override
                public void onDecoded(@NonNull Result result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (selectedAsset == null) {
                                    AppUtils.showCenterToast(QRScanCheckInOutActivity.this.getApplicationContext(), "Select your office");
                                    showPlacePicker();
                                    return;
                                }
                                playBeep();
                                savePunch();

                                finish();
                            } catch (Exception e) {
                                // The screen closes on failure as well, so a scan always ends the
                                // activity.
                                download.util.Logger.logException(e);
                                finish();
                            }
                        }
                    });
                }
            });
            // Tapping the scanner view runs the camera permission check and start again.
            scannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCameraAndStartScan();
                }
            });


        } catch (Exception e) {
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attendance, menu);
        // The history item is made visible explicitly whatever the menu resource declares.
        menu.findItem(R.id.menu_history).setVisible(true);
        menu.findItem(R.id.menu_qr_check_in).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_history) {
            // Opens attendance history with appName "Attendance" and type 1, as a new task; this
            // screen stays open.
            Intent in = new Intent(this, AttendanceHomeActivity.class);
            in.putExtra("appName", "Attendance");
            in.putExtra("type", 1);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the check button. With no place chosen it shows a toast and opens the picker; with no
     * network it shows a toast; otherwise it saves and finishes. The listener is bound again on
     * every onResume that passes the permission check.
     */
    public final void setupCheckInClick() {
        findViewById(R.id.txt_check_in_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (selectedAsset == null) {
                        AppUtils.showCenterToast(QRScanCheckInOutActivity.this.getApplicationContext(), "Select your office");
                        showPlacePicker();
                        return;
                    }

                    if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                        AppUtils.showCenterToast(QRScanCheckInOutActivity.this.getApplicationContext(), "" + getString(R.string.no_internet));
                        return;
                    }
                    savePunch();
                    finish();

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Every time the screen comes to the front, this re-reads extras, restarts the camera flow and
     * asks for calendar permissions. 101 is the request code that onRequestPermissionsResult
     * matches.
     */
    @Override
    public void onResume() {
        super.onResume();
        readIntentExtras();
        requestCameraAndStartScan();
        CalendarUtils.requestCalendarPermissions(QRScanCheckInOutActivity.this);
        if (hasAllPermissions()) {
            setupCheckInClick();
        } else {
            ActivityCompat.requestPermissions(QRScanCheckInOutActivity.this, permissions, 101);
        }

    }


    /**
     * "No" closes the screen. "OK" asks again with code 101, so the result returns to
     * onRequestPermissionsResult and can bring this dialog up again.
     */
    public void showPermissionDialog() {
        new MaterialAlertDialogBuilder(QRScanCheckInOutActivity.this)
                .setTitle("Permissions Alert")
                .setMessage("Permissions not granted by you. Please allow permissions to continue")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(QRScanCheckInOutActivity.this, permissions, 101);

                    }
                }).show();
    }

    /**
     * The permissions parameter shadows the field, and hasAllPermissions checks the field, not the
     * returned arrays. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            if (hasAllPermissions()) {
                setupCheckInClick();
            } else {
                showPermissionDialog();
                return;
            }
        }
    }

    /**
     * The scanner call here runs on every pause, before super.onPause, and pairs with
     * requestCameraAndStartScan in onResume.
     */
    @Override
    public void onPause() {
        codeScanner.releaseResources();
        super.onPause();
    }
    /**
     * Checks the CAMERA permission through Dexter. If granted, codeScanner.startPreview() is called; if
     * denied, a toast is shown and the screen closes. When a rationale would be shown, the request
     * simply continues without any extra explanation.
     */
    public final void requestCameraAndStartScan() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        codeScanner.startPreview();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        AppUtils.showCenterToast(getApplicationContext(),"Disabled Camera Permission.");
                        finish();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Every touch, key or trackball event on this screen writes "user_attend" = "1" to the app
     * preferences.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        Preferences.getInstance(getApplicationContext()).putString("user_attend", "1");
    }

    /**
     * Optional launch extras, read by readIntentExtras; savePunch uses them to pick the follow-up
     * reference and activity id.
     */
    public String appType, leadId;

    /**
     * Copies appType and leadId from the launching intent. Without extras both keep their previous
     * values (null at first), and a missing key sets its field to null.
     */
    public final void readIntentExtras() {

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                appType = extras.getString("appType");
                leadId = extras.getString("leadId");
            }
            download.util.Logger.logMessage(appType + "---" + leadId);
        } catch (Exception e) {
        }
    }
}
