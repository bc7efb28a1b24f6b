/*
 * Runs an attendance check-in/check-out screen that verifies the user by face. The front camera is
 * previewed, and tapping the check-in/out label takes a photo that is sent through
 * FaceRequestTask; a matching, live result records a punch. The first location fix builds the list
 * of saved places within 1000 metres, loading them from Firestore into the local database when
 * none are stored locally, and the user must pick one before a photo is taken. Today's punches,
 * observed through AttendanceViewModel, decide the label text and supply currentPunch, which
 * recordPunch either closes or follows with a new Firestore document plus a followup entry. The
 * camera starts only once the camera, storage and fine location permissions are all granted.
 */
package pelvaza.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.util.Size;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureConfig;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import attendance.roomdb.tables.EltaBexT;
import attendance.roomdb.tables.AttendancePunchListT;
import attendance.ui.AttendanceHomeActivity;
import attendance.ui.QRScanCheckInOutActivity;

import app.callbacks.MessageListener;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import app.location.LocationActivity;

import app.calendar.CalendarUtils;

import app.chat.viewmodel.AppsListViewModel;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import common.db.tables.MastersT;
import common.services.GpsTrackingService;

import app.viewmodel.EltaBexViewModel;
import app.viewmodel.AttendanceViewModel;
import app.ui.pickers.AssetPickerDialog;

import app.face.FaceRequestTask;
import app.face.status.FaceStatusDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import download.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import taskmanager.roomdb.tables.FollowupListT;

public class FaceRecogCheckInOutActivity extends LocationActivity {
    /**
     * Every entry must be granted before startCamera runs. hasAllPermissions walks this array, and
     * the same array is requested again with code 101 from onResume and from the permission
     * dialog.
     */
    public final String [] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    public Context context;
    public TextureView viewFinder;
    public LinearLayout locationLayout;
    public TextView checkInOutText,assetNameText;
    public AppsListViewModel appsViewModel;
    public UserSession userSession;
    public Preferences preferences;
    public Location lastLocation;
    public Toolbar toolbar;
    public AttendanceViewModel attendanceViewModel;
    /**
     * First of today's punches as delivered by updateCheckInOutButton. recordPunch treats null as
     * "no punch yet today" and checks in. In the code shown it is only ever assigned, never set
     * back to null.
     */
    public AttendancePunchListT currentPunch;
    /**
     * Picker entries shown by showNearbyPlacesDialog. The location observers clear and rebuild
     * this list each time their asset list changes, and it always ends with an "Out of office"
     * entry.
     */
    public final ArrayList<Object> masterList = new ArrayList<>();
    public EltaBexViewModel eltaBexViewModel;
    /**
     * Place chosen in the picker, null until the user picks one. The capture click refuses to take
     * a photo while it is null, which is what lets recordPunch read it.
     */
    public EltaBexT selectedAsset;
    /**
     * Photo currently being recognized. It is kept so the recognition callback can delete it once
     * a response arrives, and it is cleared on capture errors or when the network is lost after
     * saving.
     */
    private File capturedFaceFile;
    /**
     * Handles the face-recognition response. Each entry of "images" contributes its candidates'
     * subject_id values when its transaction status is "success", and its transaction message
     * otherwise. Any image with liveness above 0.2 marks the attempt live: 0.35 passes, 0.15 does
     * not. Only a response that lists the signed-in user id and is live leads to a punch.
     */
    public MessageListener faceRecognitionListener = new MessageListener() {
        @Override
        public void onMessage(String json) {
            // The captured photo is removed before parsing, whatever the outcome turns out to be.
            if(capturedFaceFile != null){
                capturedFaceFile.delete();
                capturedFaceFile = null;
            }
            List<String> mIds = new ArrayList();
            // Falls back to the raw response text when no message can be extracted from it.
            String errorMessage = json;
            String message = "";
            // Stays false unless at least one image exceeds the liveness threshold.
            boolean isLiveness = false;
            try {
                JSONObject jsonObject = new JSONObject(json);
                try {
                    JSONArray imagesArray = jsonObject.getJSONArray("images");
                    for(int i = 0; i < imagesArray.length(); i++){
                        JSONObject imageJson = imagesArray.getJSONObject(i);
                        JSONObject transactionJO = imageJson.getJSONObject("transaction");
                        String status = transactionJO.getString("status");
                        double liveness = transactionJO.getDouble("liveness");
                        if(liveness > 0.2){
                            isLiveness = true;
                        }
                        if(status.equalsIgnoreCase("success")){
                            JSONArray candidatesArray = imageJson.getJSONArray("candidates");
                            for(int j = 0; j < candidatesArray.length(); ++j) {
                                JSONObject candidateJson = candidatesArray.getJSONObject(j);
                                String subjectId = candidateJson.getString("subject_id");
                                mIds.add(subjectId);
                            }
                        } else {
                            // A failed transaction overwrites message, so with several failed
                            // images the last one's message wins.
                            message = transactionJO.getString("message");
                        }
                    }
                }catch(Exception e1){
                    // A response without the "images" shape is read as an error list, taking the
                    // first entry's Message. If that also fails, message stays empty and the raw
                    // text is shown.
                    try{
                        JSONArray errors = jsonObject.getJSONArray("Errors");
                        JSONObject firstError = errors.getJSONObject(0);
                        message = firstError.getString("Message");
                    }catch (Exception e ){}
                }
                if(AppUtils.isValidString(message)){
                    errorMessage = message;
                }
                // No candidate at all: the failure dialog (status 2) shows the extracted message
                // or the raw response.
                if(mIds.size() <= 0){
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    FaceStatusDialog dialog = new FaceStatusDialog();
                    dialog.setListener(dialogListener);
                    dialog.setStatusMessage(2,""+errorMessage);
                    dialog.show(fragmentTransaction, "dialog");
                } else {
                    // Candidates were returned, but none of them is this user's id.
                    if(!mIds.contains(userSession.getUserId())){
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        FaceStatusDialog dialog = new FaceStatusDialog();
                        dialog.setListener(dialogListener);
                        dialog.setStatusMessage(2,"No matches found");
                        dialog.show(fragmentTransaction, "dialog");
                    } else if(!isLiveness && mIds.contains(userSession.getUserId())){
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        FaceStatusDialog dialog = new FaceStatusDialog();
                        dialog.setListener(dialogListener);
                        dialog.setStatusMessage(3,"You are fake.");
                        dialog.show(fragmentTransaction, "dialog");
                    } else if(isLiveness && mIds.contains(userSession.getUserId())){
                        // updateGpsTracking runs before recordPunch and reads the label's current
                        // text, which still reflects the state before this punch. The label is
                        // only rewritten by the observer in updateCheckInOutButton.
                        updateGpsTracking();
                        recordPunch();
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        FaceStatusDialog dialog = new FaceStatusDialog();
                        dialog.setListener(dialogListener);
                        // The label text, e.g. "Check - In", completes the success sentence.
                        dialog.setStatusMessage(1,"You are successfully "+checkInOutText.getText().toString());
                        dialog.show(fragmentTransaction, "dialog");
                    } else {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        FaceStatusDialog dialog = new FaceStatusDialog();
                        dialog.setListener(dialogListener);
                        dialog.setStatusMessage(2,"ERROR : "+errorMessage);
                        dialog.show(fragmentTransaction, "dialog");
                    }
                }
            }catch(Exception e){
            }
        }
    };

    /**
     * Closes the screen once the status dialog reports success. Failures leave the user on the
     * camera view to try again.
     */
    public FaceStatusDialog.StatusListener dialogListener = new FaceStatusDialog.StatusListener() {
        @Override
        public void onSuccess() {
            finish();
        }

        @Override
        public void onFailure() {

        }
    };

    /**
     * Handles the reply to checkFaceRegistration. A reply with a "status" key stores "1" under
     * faceRegIdKey, so later launches skip the check. Any other parsed reply sends the user to
     * FaceRecogTrainingActivity and closes this screen. A null reply, or one that fails to parse,
     * does nothing.
     */
    public MessageListener faceCheckListener = new MessageListener() {
        @Override
        public void onMessage(String json) {
            try{
                if (json != null) {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("status")) {
                        preferences.putString(PrefKeys.faceRegIdKey, "1");
                    } else {
                        Intent fifthScreen = new Intent(getApplicationContext(), FaceRecogTrainingActivity.class);
                        fifthScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(fifthScreen);
                        finish();
                    }
                }
            }catch(Exception e){
            }
        }
    };

    /**
     * Set to 1 by checkGpsAppEnabled when the expected app entry is active with GPS on.
     * updateGpsTracking only starts or stops the tracking service while it is 1, and nothing shown
     * resets it to 0.
     */
    public int gpsFlag = 0;
    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);
        if(!locationInitialized){
            lastLocation = location;
            // "%.3s" keeps the first three characters of the number's text, so 12.9716 gives "12."
            // and -7.5 gives "-7.".
            String latFormat = String.format("%.3s", location.getLatitude());
            String lonFormat = String.format("%.3s", location.getLongitude());
            final androidx.lifecycle.LiveData<List<EltaBexT>> assets = eltaBexViewModel.getAssetsLiveFiltered(userSession.getOwnerId(),latFormat,lonFormat);
            assets.observe(FaceRecogCheckInOutActivity.this, new Observer<List<EltaBexT>>() {
                @Override
                public void onChanged(List<EltaBexT> eltaBexTS) {
                    try {
                        if(eltaBexTS.isEmpty()){
                            assets.removeObserver(this); // the remote load's own observer (loadNearbyAssets) lists the places it stores
                            loadRemoteData();
                        } else {
                            masterList.clear();
                            // Keeps only places within 1000 metres, sorted nearest first.
                            List<EltaBexT> nearByAssets = filterNearbyAssets(eltaBexTS,location.getLatitude(),location.getLongitude(),1000f);
                            // Nothing nearby: the picker offers only "Out of office", which is
                            // also shown as the current place.
                            if(nearByAssets.isEmpty()){
                                MastersT mastersT = new MastersT();
                                mastersT.setMasterName("Out of office");
                                mastersT.setMasterId("" + 4833);
                                masterList.add(mastersT);
                                assetNameText.setText(mastersT.getMasterName());
                                assetNameText.setTag(mastersT.getMasterId());
                            } else {
                                // Places were found, so an "Out of office" entry carrying the
                                // current address is appended after them and always comes last.
                                EltaBexT eltaBexT = new EltaBexT();
                                eltaBexT.setAssetName("Out of office");
                                eltaBexT.setAssetUserId("4833");
                                eltaBexT.setAssetAddress(AppUtils.getAddressFromLocation(context,location.getLatitude(),location.getLongitude()));
                                nearByAssets.add(eltaBexT);
                                for (int i = 0; i< nearByAssets.size(); i++){
                                    EltaBexT nearByAsset = nearByAssets.get(i);
                                    MastersT mastersT = new MastersT();
                                    mastersT.setMasterName(nearByAsset.getAssetName());
                                    mastersT.setMasterId(nearByAsset.getAssetUserId());
                                    mastersT.setLabel(nearByAsset.getAssetAddress());
                                    masterList.add(mastersT);
                                    if(nearByAsset.get_id() != null){
                                        // A place whose _id is 1 is shown in the place label. This
                                        // sets the label only, not selectedAsset.
                                        if(nearByAsset.get_id() == 1){
                                            assetNameText.setText(nearByAsset.getAssetName());
                                            assetNameText.setTag(nearByAsset.getAssetUserId());
                                        }
                                    }
                                }
                            }
                            // The picker opens automatically only until a place has been chosen.
                            if(selectedAsset == null){
                                showNearbyPlacesDialog();
                            }
                        }
                    }catch (Exception e){}
                }
            });
            // Set after observing starts, so later fixes skip all of this work.
            locationInitialized = true;
        }
    }

    /**
     * Guards onLocationChanged so that the place lookup runs for the first fix only.
     */
    public boolean locationInitialized = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recog_check_in_out);
        userSession = UserSession.getInstance(getApplicationContext());
        // context is used later for the address lookup and to stop the tracking service.
        context = this;
        try {
            appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
            eltaBexViewModel = ViewModelProviders.of(this).get(EltaBexViewModel.class);
            attendanceViewModel = ViewModelProviders.of(this).get(AttendanceViewModel.class);
            preferences = Preferences.getInstance(this);
            // Called before the label view is looked up. This works because LiveData delivers to
            // the observer only once the activity is started, and by then checkInOutText has been
            // assigned below.
            updateCheckInOutButton();
            viewFinder = findViewById(R.id.view_finder);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Attendance");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            locationLayout = findViewById(R.id.lay_location);
            assetNameText = findViewById(R.id.txt_asset_name);
            checkInOutText = findViewById(R.id.txt_check_in_out);
            // preferences is replaced here with the application-context instance; both assignments
            // go through Preferences.getInstance.
            preferences = Preferences.getInstance(getApplicationContext());
            ContentDataStore.getInstance(getApplicationContext()).getFirstUser();
            // Starts observing the apps list so that gpsFlag is known before a punch is made.
            checkGpsAppEnabled();
            locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNearbyPlacesDialog();
                }
            });
            // Face registration is queried remotely unless the stored value equals "1" (ignoring
            // case), which faceCheckListener writes on success.
            String isFaceRegistered = preferences.getStringOrZero(PrefKeys.faceRegIdKey);
            if(isFaceRegistered == null || !isFaceRegistered.equalsIgnoreCase("1")){
                checkFaceRegistration();
            }
        }catch (Exception e){}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_attendance, menu);
        // Both items are forced visible regardless of the menu resource's defaults.
        MenuItem attedanceHistory = menu.findItem(R.id.menu_history);
        MenuItem faceRegistration = menu.findItem(R.id.menu_regist);
        attedanceHistory.setVisible(true);
        faceRegistration.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and QR check-in replaces it. History and registration open on top
        // of it with FLAG_ACTIVITY_NEW_TASK.
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_history:
                Intent attendanceHistory = new Intent(this, AttendanceHomeActivity.class);
                attendanceHistory.putExtra("appName", "Attendance");
                attendanceHistory.putExtra("type", 1);
                attendanceHistory.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(attendanceHistory);
                break;
            case R.id.menu_qr_check_in:
                startActivity(new Intent(this, QRScanCheckInOutActivity.class));
                finish();
                break;
            case R.id.menu_regist:
                Intent faceCheckIn = new Intent(this, FaceRecogTrainingActivity.class);
                faceCheckIn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(faceCheckIn);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks FaceRequestTask to view the subject for this user id in the gallery named by the owner
     * id. The reply goes to faceCheckListener.
     */
    public final void checkFaceRegistration(){
        FaceRequestTask faceRequestTask = new FaceRequestTask(FaceRecogCheckInOutActivity.this,faceCheckListener);
        faceRequestTask.setGalleryName(userSession.getOwnerId());
        faceRequestTask.viewSubject(""+userSession.getUserId());
    }

    /**
     * Returns the assets within distance metres of (cLat, cLon), each given its distance rounded
     * to two decimals, sorted nearest first. A null or empty input returns an empty list. An
     * exception, such as an unparsable coordinate, returns whatever was collected so far,
     * unsorted.
     */
    public final List<EltaBexT> filterNearbyAssets(List<EltaBexT> assetsTList,double cLat,double cLon,float distance){
        ArrayList<EltaBexT> nearLocations = null;
        try {
            if (assetsTList == null || assetsTList.size() == 0)
                return new ArrayList<>();
            nearLocations = new ArrayList();
            final int listSize = assetsTList.size();
            for (int i = 0; i < listSize; i++) {
                final EltaBexT address = assetsTList.get(i);
                // lat_diff holds the longitude difference in degrees, which the spherical law of
                // cosines below combines with both latitudes.
                double lat_diff = Double.parseDouble(address.getLon()) - cLon;
                // The central angle in degrees is multiplied by 60 for nautical miles, by 1.1515
                // for statute miles, by 1.609344 for kilometres and by 1000 for metres. That is
                // about 111,190 m per degree, so a place 0.01° of latitude away is about 1,112 m
                // and falls outside a 1000 m limit.
                double distance_val = Math.toDegrees(Math.acos(
                        Math.sin(Math.toRadians(Double.parseDouble(address.getLat()))) *
                                Math.sin(Math.toRadians(cLat)) +
                                Math.cos(Math.toRadians(Double.parseDouble(address.getLat()))) *
                                        Math.cos(Math.toRadians(cLat)) *
                                        Math.cos(Math.toRadians(lat_diff))
                )) * 60 * 1.1515 * 1.609344 * 1000;
                if (distance_val <= distance) {
                    // Locale.US guarantees a dot as the decimal separator, so Double.parseDouble
                    // can read the rounded text back.
                    address.setDistance(Double.parseDouble(String.format(Locale.US, "%.2f", distance_val)));
                    nearLocations.add(address);
                }
            }
            // Sorted by ascending distance, so the nearest place comes first in the picker.
            Collections.sort(nearLocations, new Comparator<EltaBexT>() {
                public int compare(EltaBexT a, EltaBexT b) {
                    return Double.compare(a.getDistance(), b.getDistance());
                }
            });
        }catch (Exception e){}
        return nearLocations;
    }

    /**
     * Fetches this user's active punches and the owner's active places from Firestore into the
     * local database, after which the places query triggers loadNearbyAssets. The two queries run
     * independently, and a failed task or parse inserts nothing.
     */
    public final void loadRemoteData(){
        try {
            // Selects punches whose users array contains this user, for this owner, with status
            // "1".
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.attendancePunchList).whereArrayContains("users",userSession.getUserId())
                    .whereEqualTo("ownerId",userSession.getOwnerId()).whereEqualTo("status","1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<AttendancePunchListT> attendancePunchTList = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                AttendancePunchListT punchListT = document.toObject(AttendancePunchListT.class);
                                // The Firestore document id becomes the local attendance id.
                                punchListT.setAttendanceId(""+document.getId());
                                attendancePunchTList.add(punchListT);
                            }
                            // An empty result inserts nothing.
                            if(attendancePunchTList.size() > 0)
                            attendanceViewModel.insertPunches(attendancePunchTList);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.eltaBexList).whereEqualTo("ownerId",userSession.getOwnerId())
                    .whereEqualTo("status","1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<EltaBexT> eltaBexTList = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                EltaBexT eltaBexT = document.toObject(EltaBexT.class);
                                // The document id becomes the asset id.
                                eltaBexT.setAssetId(""+document.getId());
                                eltaBexTList.add(eltaBexT);
                            }
                            if(eltaBexTList.size() > 0)
                            eltaBexViewModel.insertAssets(eltaBexTList);
                            // loadNearbyAssets runs 100 ms later, even when no places came back.
                            // It reads lastLocation, which onLocationChanged set before this
                            // method was called.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadNearbyAssets();
                                }
                            },100);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Keeps the check-in/out label and currentPunch in step with today's punches for this user.
     * With no punches, or a first punch whose logout time passes AppUtils.isValidString and is not
     * "0", the next action is a check-in (green). Otherwise the first punch is still open and the
     * label offers check-out (orange).
     */
    public final void updateCheckInOutButton(){
        // Today's date, in the default pattern, is the key passed to the punch range query.
        String todayDate = DateHelper.getInstance(this).formatCurrentDate(DateHelper.defaultDatePattern);
        String atnd_time = Preferences.getInstance(this).getOptionalString("atnd_time");
        DateHelper.getInstance(getApplicationContext()).addFiveMinutes(todayDate+" "+atnd_time);
        attendanceViewModel.getPunchesByRange(userSession.getUserId(),todayDate).observe(this, new Observer<List<AttendancePunchListT>>() {
            @Override
            public void onChanged(@Nullable List<AttendancePunchListT> attendancePunchTList) {
                try {
                    if (attendancePunchTList.isEmpty()) {
                        checkInOutText.setText("Check - In");
                        checkInOutText.setBackgroundColor(Color.parseColor("#61c95a"));
                    } else {
                        // Only the first punch in the delivered list is considered.
                        currentPunch = attendancePunchTList.get(0);
                        if(AppUtils.isValidString(currentPunch.getLogoutTime()) && !currentPunch.getLogoutTime().equalsIgnoreCase("0")){
                            checkInOutText.setText("Check - In");
                            checkInOutText.setBackgroundColor(Color.parseColor("#61c95a"));
                        } else {
                            checkInOutText.setBackgroundColor(Color.parseColor("#da6b3e"));
                            checkInOutText.setText("Check - Out");
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Rebuilds the picker list from stored places after a remote load, using the same prefixes and
     * 1000 m filter as onLocationChanged. An empty result does nothing, so this never triggers
     * another remote load.
     */
    public void loadNearbyAssets(){
        String latFormat = String.format("%.3s", lastLocation.getLatitude());
        String lonFormat = String.format("%.3s", lastLocation.getLongitude());
        eltaBexViewModel.getAssetsLiveFiltered(userSession.getOwnerId(),latFormat,lonFormat).observe(FaceRecogCheckInOutActivity.this, new Observer<List<EltaBexT>>() {
            @Override
            public void onChanged(List<EltaBexT> eltaBexTS) {
                try {
                    if(!eltaBexTS.isEmpty()){
                        masterList.clear();
                        List<EltaBexT> nearByAssets = filterNearbyAssets(eltaBexTS,lastLocation.getLatitude(),lastLocation.getLongitude(),1000f);
                        if(nearByAssets.isEmpty()){
                            // Nothing within 1000 m: only "Out of office" is offered and shown.
                            MastersT mastersT = new MastersT();
                            mastersT.setMasterName("Out of office");
                            mastersT.setMasterId("" + 4833);
                            masterList.add(mastersT);
                            assetNameText.setText(mastersT.getMasterName());
                            assetNameText.setTag(mastersT.getMasterId());
                        } else {
                            // As in onLocationChanged, "Out of office" with the current address is
                            // appended as the last entry.
                            EltaBexT eltaBexT = new EltaBexT();
                            eltaBexT.setAssetName("Out of office");
                            eltaBexT.setAssetUserId("4833");
                            eltaBexT.setAssetAddress(AppUtils.getAddressFromLocation(context,lastLocation.getLatitude(),lastLocation.getLongitude()));
                            nearByAssets.add(eltaBexT);
                            for (int i = 0; i< nearByAssets.size(); i++){
                                EltaBexT nearByAsset = nearByAssets.get(i);
                                MastersT mastersT = new MastersT();
                                mastersT.setMasterName(nearByAsset.getAssetName());
                                mastersT.setMasterId(nearByAsset.getAssetUserId());
                                mastersT.setLabel(nearByAsset.getAssetAddress());
                                masterList.add(mastersT);
                                if(nearByAsset.get_id() != null){
                                    if(nearByAsset.get_id() == 1){
                                        assetNameText.setText(nearByAsset.getAssetName());
                                        assetNameText.setTag(nearByAsset.getAssetUserId());
                                    }
                                }
                            }
                        }
                        if(selectedAsset == null){
                            showNearbyPlacesDialog();
                        }
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Watches apps of type "1" and sets gpsFlag to 1 at the first entry with the expected package
     * name that is active ("1") and has GPS on; the loop stops there.
     */
    public final void checkGpsAppEnabled(){
        try {
            appsViewModel.getAppsListByType("1").observe(FaceRecogCheckInOutActivity.this, new Observer<List<AppsListT>>() {
                @Override
                public void onChanged(List<AppsListT> appsListTS) {
                    if(appsListTS != null){
                        try {
                            for (int i =0;i < appsListTS.size();i++){
                                AppsListT appsListT = appsListTS.get(i);
                                if(appsListT.getPackageName().equals("com.norrorex.salesmanagement")){
                                    if(appsListT.getIsActive().equals("1") && appsListT.getIsGps() == 1){
                                        gpsFlag = 1;
                                        break;
                                    }
                                }
                            }
                        }catch (Exception e){}
                    }
                }
            });
        }catch (Exception e){}
    }

    /**
     * Writes the punch for selectedAsset and a matching followup record. Without currentPunch, a
     * new check-in is created locally and in Firestore. An open currentPunch (logout time invalid
     * or "0") is closed with the current time, and a closed one is followed by a fresh check-in.
     * Any exception, including one from a null selectedAsset, is swallowed and nothing further is
     * written.
     */
    public final void recordPunch(){
        try {
            // Both references come from FirestoreConstants.getCollection. Their ids are reused as
            // the new records' ids, so the same id keys the local row and the Firestore document.
            DocumentReference followupRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            DocumentReference attendanceRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.attendancePunchList);
            String assetName = selectedAsset.getAssetName();
            String address = selectedAsset.getAssetAddress();
            String assetId = selectedAsset.getAssetId();
            String assetUserId = selectedAsset.getAssetUserId();
            // Called with the selected place's id before any punch is written.
            eltaBexViewModel.replaceAssets(assetId);
            int followupType = StatusCodes.FOLLOWUP_CHECK_OUT;
            // No punch today yet, so a check-in is created.
            if(currentPunch == null){
                followupType = StatusCodes.FOLLOWUP_CHECK_IN;
                AttendancePunchListT attendancePunchListT = new AttendancePunchListT();
                attendancePunchListT.setAssertAddress(address);
                attendancePunchListT.setAssertName(assetName);
                attendancePunchListT.setAssetUserId(assetUserId);
                attendancePunchListT.setAssertId(assetId);
                attendancePunchListT.setAssertTime(DateHelper.getInstance(getApplicationContext()).formatCurrentTime(DateHelper.dateTimePattern));
                attendancePunchListT.setAppType(StatusCodes.ATTENDANCE_APP_TYPE);
                attendancePunchListT.setIsComp("0");
                attendancePunchListT.setStatus("1");
                if(lastLocation != null){
                    attendancePunchListT.setLat(""+lastLocation.getLatitude());
                    attendancePunchListT.setLon(""+lastLocation.getLongitude());
                    attendancePunchListT.setProvider(""+lastLocation.getProvider());
                    attendancePunchListT.setAccuracy(""+lastLocation.getAccuracy());
                }
                attendancePunchListT.setUserId(userSession.getUserId());
                attendancePunchListT.setOwnerId(userSession.getOwnerId());
                attendancePunchListT.setModifiedBy(userSession.getUserId());
                attendancePunchListT.setModifiedName(userSession.getDisplayName());
                attendancePunchListT.setModifiedDate(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
                // "0" marks the punch as open; updateCheckInOutButton and the branch below both
                // treat "0" as not logged out.
                attendancePunchListT.setLogoutTime("0");
                List<String>users = new ArrayList<>();
                users.add(userSession.getUserId());
                attendancePunchListT.setUsers(users);
                attendancePunchListT.setLastUpdateTime(System.currentTimeMillis());
                attendancePunchListT.setServerLatestTime(null);
                // The attendance id and the Firestore id are both the new document's id, and the
                // same object is stored locally and then set on that document.
                attendancePunchListT.setAttendanceId(attendanceRepo.getId());
                attendancePunchListT.setFbAttendanceId(attendanceRepo.getId());
                attendanceViewModel.insertPunch(attendancePunchListT);
                attendanceRepo.set(attendancePunchListT);
                AppUtils.showCenterToast(FaceRecogCheckInOutActivity.this,"Check-In Successfully");
            } else {
                // Because && binds tighter than ||, this reads as: logout time rejected by
                // AppUtils.isValidString, or equal to "0". Either way the punch is still open and
                // gets closed.
                if(currentPunch != null && !AppUtils.isValidString(currentPunch.getLogoutTime())  || currentPunch.getLogoutTime().equalsIgnoreCase("0")){
                    followupType = StatusCodes.FOLLOWUP_CHECK_OUT;
                    if(lastLocation != null){
                        currentPunch.setLat(""+lastLocation.getLatitude());
                        currentPunch.setLon(""+lastLocation.getLongitude());
                        currentPunch.setProvider(""+lastLocation.getProvider());
                        currentPunch.setAccuracy(""+lastLocation.getAccuracy());
                    }
                    currentPunch.setLastUpdateTime(System.currentTimeMillis());
                    // The logout time becomes the current date-time in dateTimePattern, replacing
                    // "0", so updateCheckInOutButton reads the punch as closed.
                    currentPunch.setLogoutTime(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
                    currentPunch.setServerLatestTime(null);
                    // The closed punch is passed to deletePunch for the local table and then to
                    // uploadPunch, in that order.
                    attendanceViewModel.deletePunch(currentPunch);
                    attendanceViewModel.uploadPunch(currentPunch);
                    AppUtils.showCenterToast(FaceRecogCheckInOutActivity.this,"Check-Out Successfully");
                } else {
                    // Today's first punch is already closed, so a second check-in document is
                    // created with the same fields as the first branch.
                    followupType = StatusCodes.FOLLOWUP_CHECK_IN;
                    AttendancePunchListT attendancePunchListT = new AttendancePunchListT();
                    attendancePunchListT.setAssertAddress(address);
                    attendancePunchListT.setAssertName(assetName);
                    attendancePunchListT.setAssetUserId(assetUserId);
                    attendancePunchListT.setAssertTime(DateHelper.getInstance(getApplicationContext()).formatCurrentTime(DateHelper.dateTimePattern));
                    attendancePunchListT.setAssertId(assetId);
                    attendancePunchListT.setAppType(StatusCodes.ATTENDANCE_APP_TYPE);
                    attendancePunchListT.setIsComp("0");
                    attendancePunchListT.setStatus("1");
                    if(lastLocation != null){
                        attendancePunchListT.setLat(""+lastLocation.getLatitude());
                        attendancePunchListT.setLon(""+lastLocation.getLongitude());
                        attendancePunchListT.setProvider(""+lastLocation.getProvider());
                        attendancePunchListT.setAccuracy(""+lastLocation.getAccuracy());
                    }
                    attendancePunchListT.setUserId(userSession.getUserId());
                    attendancePunchListT.setOwnerId(userSession.getOwnerId());
                    attendancePunchListT.setModifiedBy(userSession.getUserId());
                    attendancePunchListT.setModifiedName(userSession.getDisplayName());
                    attendancePunchListT.setModifiedDate(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
                    attendancePunchListT.setLogoutTime("0");
                    List<String>users = new ArrayList<>();
                    users.add(userSession.getUserId());
                    attendancePunchListT.setUsers(users);
                    attendancePunchListT.setLastUpdateTime(System.currentTimeMillis());
                    attendancePunchListT.setServerLatestTime(null);
                    attendancePunchListT.setAttendanceId(attendanceRepo.getId());
                    attendancePunchListT.setFbAttendanceId(attendanceRepo.getId());
                    attendanceViewModel.insertPunch(attendancePunchListT);
                    attendanceRepo.set(attendancePunchListT);
                    AppUtils.showCenterToast(FaceRecogCheckInOutActivity.this,"Check-In Successfully");
                }
            }
            FollowupListT followupListT = new FollowupListT();
            // On check-out the followup points at the closed punch; otherwise it points at the new
            // attendance document's id.
            followupListT.setRefId(followupType == StatusCodes.FOLLOWUP_CHECK_OUT ? currentPunch.getAttendanceId() : attendanceRepo.getId());
            followupListT.setAppType(StatusCodes.ATTENDANCE_APP_TYPE);
            followupListT.setIsComp("0");
            followupListT.setFollowupType(""+followupType);
            if(lastLocation != null){
                followupListT.setLat(""+lastLocation.getLatitude());
                followupListT.setLang(""+lastLocation.getLongitude());
                followupListT.setProvider(""+lastLocation.getProvider());
                followupListT.setAccuracy(""+lastLocation.getAccuracy());
            }
            followupListT.setAssetUserId(assetUserId);
            followupListT.setAssetHirec(""+2);
            followupListT.setUserId(userSession.getUserId());
            followupListT.setOwnerId(userSession.getOwnerId());
            followupListT.setModifiedBy(userSession.getUserId());
            followupListT.setModifiedName(userSession.getDisplayName());
            followupListT.setMDate(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
            followupListT.setStartDate(System.currentTimeMillis());
            followupListT.setLastUpdateTime(System.currentTimeMillis());
            followupListT.setServerLatestTime(null);
            // The followup id and its Firestore reference id both use the new document's id.
            followupListT.setFollowupId(followupRepo.getId());
            followupListT.setFbFollowUpRefId(followupRepo.getId());
            // The followup is written to Firestore only; no local insert is made for it.
            followupRepo.set(followupListT);
        }catch (Exception e){}
    }

    /**
     * Opens the place picker over masterList. A selection replaces selectedAsset with a new object
     * holding only the name, the label as address and the master id as asset user id. The id is
     * also kept as the label view's tag.
     */
    public final void showNearbyPlacesDialog(){
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            AssetPickerDialog assetPickerDialog = new AssetPickerDialog();
            assetPickerDialog.setData("Near by Saved Places to Login",masterList, 0);
            assetPickerDialog.setOnAssetSelectedListener(new AssetPickerDialog.OnAssetSelectedListener() {
                @Override
                public void onAssetSelected(MastersT masterT) {
                    try {
                        String assetName = masterT.getMasterName();
                        selectedAsset = new EltaBexT();
                        selectedAsset.setAssetName(assetName);
                        selectedAsset.setAssetAddress(masterT.getLabel());
                        selectedAsset.setAssetUserId(masterT.getMasterId());
                        assetNameText.setText(assetName);
                        assetNameText.setTag(selectedAsset.getAssetUserId());
                    }catch (Exception e){}
                }
            });
            assetPickerDialog.show(fragmentTransaction, "dialog");
        }catch (Exception e){}
    }

    /**
     * True only when every entry of permissions is granted; the first missing one returns false at
     * once.
     */
    public final boolean hasAllPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 101 is the request code used by onResume and by the permission dialog. The result is
        // re-checked with hasAllPermissions rather than by reading grantResults.
        if (requestCode == 101) {
            if (hasAllPermissions()) {
                startCamera();
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * "No" closes the screen. "OK" asks for the same permissions again, which leads back to
     * onRequestPermissionsResult.
     */
    public void showPermissionDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        materialAlertDialogBuilder.setTitle("Permissions Alert")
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
                        // Permissions have not been granted. We need to request them.
                        ActivityCompat.requestPermissions(
                                FaceRecogCheckInOutActivity.this,
                                permissions,
                                101);
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calendar permissions are requested on every resume, alongside the camera check below.
        CalendarUtils.requestCalendarPermissions(this);

        if (hasAllPermissions()) {
            // Started once the preview is laid out, so its width and height are known.
            viewFinder.post(new Runnable() {
                @Override
                public void run() {
                    startCamera();
                }
            });
        } else {
            // Missing permissions are requested here. startCamera then runs from
            // onRequestPermissionsResult once all of them are granted.
            ActivityCompat.requestPermissions(this,
                    permissions,
                    101);
        }

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key press on this screen stores "1" under "user_attend".
        Preferences.getInstance(getApplicationContext()).putString("user_attend", "1");
    }


    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Binds a front-camera preview and a still-capture use case to this activity's lifecycle, and
     * wires the check-in/out label to take the photo. The view's current width and height set the
     * preview resolution and the capture aspect ratio.
     */
    public final void startCamera() {
        // Clears use cases bound on an earlier resume before new ones are created.
        CameraX.unbindAll();
        // For example, a 1080 x 1920 view gives a 1080/1920 aspect ratio and a 1080 x 1920 target
        // resolution.
        Rational aspectRatio = new Rational (viewFinder.getWidth(), viewFinder.getHeight());
        Size screen = new Size(viewFinder.getWidth(), viewFinder.getHeight());
        PreviewConfig pConfig = new PreviewConfig.Builder()
                .setTargetResolution(screen)
                .setLensFacing(CameraX.LensFacing.FRONT)
                .build();
        Preview preview = new Preview(pConfig);
        preview.setOnPreviewOutputUpdateListener(new Preview.OnPreviewOutputUpdateListener() {
            @Override
            public void onUpdated(Preview.PreviewOutput output){
                // The view is removed and re-added at index 0, keeping it first in its parent,
                // before the new surface texture is attached. The rotation transform is then
                // reapplied.
                ViewGroup parent = (ViewGroup) viewFinder.getParent();
                parent.removeView(viewFinder);
                parent.addView(viewFinder, 0);
                viewFinder.setSurfaceTexture(output.getSurfaceTexture());
                applyPreviewTransform();
            }
        });
        ImageCaptureConfig imageCaptureConfig = new ImageCaptureConfig.Builder()
                .setTargetAspectRatio(aspectRatio)
                .setLensFacing(CameraX.LensFacing.FRONT)
                .setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY)
                .setTargetRotation(this.getWindowManager().getDefaultDisplay().getRotation())
                .build();
        final ImageCapture imgCap = new ImageCapture(imageCaptureConfig);
        findViewById(R.id.txt_check_in_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A place must be chosen first, otherwise the picker opens. Without a network
                    // connection nothing is captured.
                    if(selectedAsset == null){
                        AppUtils.showCenterToast(getApplicationContext(),"Select your office");
                        showNearbyPlacesDialog();
                        return;
                    }else if(!AppUtils.isNetworkConnected(getApplicationContext())){
                        AppUtils.showCenterToast(getApplicationContext(),""+getString(R.string.no_internet));
                        return;
                    }else {
                        // The photo goes to the cache directory, named by the current time in
                        // milliseconds. capturedFaceFile remembers it so the recognition callback
                        // can delete it.
                        String pathName = System.currentTimeMillis() + ".png";
                        File file = new File(getCacheDir(), pathName);
                        capturedFaceFile = file;
                        imgCap.takePicture(file, new ImageCapture.OnImageSavedListener() {
                            @Override
                            public void onImageSaved(@NonNull File file) {
                                // Network is checked again after saving. If it has dropped, the
                                // photo is discarded and no request is sent.
                                if(!AppUtils.isNetworkConnected(getApplicationContext())){
                                    file.delete();
                                    capturedFaceFile = null;
                                    AppUtils.showCenterToast(getApplicationContext(),""+getString(R.string.no_internet));
                                } else {
                                    if (file != null) {
                                        String msg = "Pic captured at " + file.getAbsolutePath();
                                        // Recognition searches the gallery named by the owner id,
                                        // and faceRecognitionListener handles the reply.
                                        FaceRequestTask faceRequestTask = new FaceRequestTask(FaceRecogCheckInOutActivity.this,faceRecognitionListener);
                                        faceRequestTask.setGalleryName(userSession.getOwnerId());
                                        faceRequestTask.recognizeFace(file.getAbsolutePath());
                                    }
                                }
                            }

                            @Override
                            public void onError(@NonNull ImageCapture.UseCaseError error, @NonNull String message, @Nullable Throwable cause) {
                                // A failed capture deletes the file and shows the failure message.
                                String msg = "Pic capture failed : " + message;
                                file.delete();
                                capturedFaceFile = null;
                                Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        });
        //bind to lifecycle:
        CameraX.bindToLifecycle(this, preview, imgCap);
    }

    /**
     * Runs just before recordPunch. When gpsFlag is 1 and the label reads "Check - Out", this
     * punch is a check-out and the tracking service is stopped. Otherwise, with gpsFlag 1, the
     * service is started in the foreground with the user id as refId. With gpsFlag 0, only a log
     * line is written.
     */
    private void updateGpsTracking(){
        if(checkInOutText.getText().toString().equals("Check - Out") && gpsFlag == 1){
            Logger.logMessage("Gps Service stopped");
            context.stopService(new Intent(getApplicationContext(),
                    GpsTrackingService.class));
        } else if(gpsFlag == 1){
            Logger.logMessage("Gps Service started");
            Intent serviceIntent = new Intent(getApplicationContext(),
                    GpsTrackingService.class);
            serviceIntent.putExtra("refId",""+userSession.getUserId());
            serviceIntent.putExtra("appType", StatusCodes.ATTENDANCE_APP_TYPE);
            ContextCompat.startForegroundService(getApplicationContext(), serviceIntent);
        } else {
            Logger.logMessage("Else called.");
        }
    }

    /**
     * Counter-rotates the preview about the view's centre by the display rotation, so ROTATION_90
     * gives -90 degrees. An unknown rotation value leaves the current transform unchanged.
     */
    public final void applyPreviewTransform(){
        Matrix matrix = new Matrix();
        float centerX = viewFinder.getMeasuredWidth() / 2f;
        float centerY = viewFinder.getMeasuredHeight() / 2f;
        int rotationDgr=0;
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch(rotation){
            case Surface.ROTATION_0:
                rotationDgr = 0;
                break;
            case Surface.ROTATION_90:
                rotationDgr = 90;
                break;
            case Surface.ROTATION_180:
                rotationDgr= 180;
                break;
            case Surface.ROTATION_270:
                rotationDgr= 270;
                break;
            default:
                return;
        }
        matrix.postRotate((float)-rotationDgr, centerX, centerY);
        viewFinder.setTransform(matrix);
    }
}
