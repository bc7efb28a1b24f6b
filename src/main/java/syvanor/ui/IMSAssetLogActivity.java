/*
 * Shows the log of activities recorded against one asset and lets the user attach one photo per
 * stage, then save them as a log record. The activityId extra picks the mode: when it is present
 * the screen edits one stored record and lists only that activity; otherwise it creates a new
 * record and lists up to 100 of the asset's activities. The user picks a stage in the radio group,
 * and the camera link marks that stage as waiting and opens the image picker. onImagesChosen routes
 * the returned file to the matching applyStageNPhoto, and saveRecord gathers the attached images
 * into the record's JSON image list before writing it. Log lists are filled on a background thread
 * and copied into logList, which the adapter shares, on the UI thread, where they are refreshed.
 */
package syvanor.ui;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.LoadFrameLayout;

import common.db.tables.IMSAssetActivityT;
import common.db.tables.ImsImagesT;
import common.db.tables.ImsStagesDataT;
import common.services.UCService;

import com.google.gson.Gson;
import app.network.ApiResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.ServerSyncHandler;
import app.callbacks.StatusListener;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.RequestJsonBuilder;
import app.util.ActivityResultRouter;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.UserSession;

import app.ui.adapters.AssetActivityAdapter;

/**
 * Receives server request results through StatusListener and picked media through
 * ImagePickerCallback; both callbacks update fields that the rest of the screen reads.
 */
public class IMSAssetLogActivity extends AppCompatActivity implements StatusListener, ImagePickerCallback {

    //views
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public LoadFrameLayout loadFrame;
    public RadioGroup stageGroup;
    public TextView cameraImageText, saveText;
    public ImageView preview1, preview2, preview3, preview4, preview5;

    //Bundle variables
    public String assetId, assetName, assetType, activityId;
    /**
     * Row key of the record being edited, taken from the "_id" extra; Bundle.getInt gives 0 when
     * the extra is absent, and the value is used only in the edit-mode selections.
     */
    public int activityRowId;
    /**
     * Starts the crop picker and is handed every activity result by onActivityResult.
     */
    public ActivityResultRouter imagePicker;
    public UserSession session;
    public AssetActivityAdapter adapter;
    /**
     * The same list instance is handed to the adapter in setupViews, so the loaders clear and
     * refill it in place rather than replacing it, then notify the adapter.
     */
    public ArrayList<Object> logList;
    /**
     * Location values passed in by the caller and copied unchanged onto a newly created record;
     * edit mode never touches them.
     */
    public String lat,lon,provider,accuracy;
    public Context context;

    /**
     * Image entries built once a stage photo is attached; null means nothing is attached for that
     * stage, and saveRecord includes only the non-null ones, in stage order.
     */
    public ImsImagesT stage1Image,stage2Image,stage3Image,stage4Image,stage5Image;
// per stage: 0 = idle, 1 = waiting for a picked image, 2 = image attached
public int pendingStage1=0,pendingStage2=0,pendingStage3=0,pendingStage4=0,pendingStage5=0;
/**
 * Record loaded by loadActivity in edit mode; saveRecord updates this same object and writes it
 * back.
 */
public IMSAssetActivityT activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_log);

        // Kept so the anonymous listeners and background runnables can reach a context through
        // getAppContext.
        context = this;

        session = UserSession.getInstance(getApplicationContext());
        // The router is built before setupViews so that the listeners registered there can start
        // the picker.
        imagePicker = new ActivityResultRouter(this);

        // Extras must be read before setupViews, since the mode, the toolbar title and the stage
        // query all depend on them.
        readIntentExtras();
        setupViews();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
        // Every result goes to the router first; an exception from it is swallowed so the
        // superclass call below still runs.
        imagePicker.onActivityResult(requestCode,
                resultCode, data);
    } catch (Exception e) {

    }
        super.onActivityResult(requestCode, resultCode, data);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ref_edit, menu);

        MenuItem refereshItem = menu.findItem(R.id.menu_refresh);
        MenuItem editItem = menu.findItem(R.id.menu_edit);

        refereshItem.setVisible(true);
        editItem.setVisible(true);

        // In edit mode the refresh and edit actions are hidden, leaving only the home arrow.
        if (AppUtils.isValidString(activityId)) {
            refereshItem.setVisible(false);
            editItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_edit:
                try {
                    // Opens the creation screen for the current asset, passing only assetId.
                    Intent intent = new Intent(getApplicationContext(),IMSAssetCreationActivity.class);
                    intent.putExtra("assetId",assetId);
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.menu_refresh:
                try {
                    // A sync is attempted only with a connection; otherwise a toast is shown and
                    // nothing is requested.
                    if (AppUtils.isNetworkConnected(getApplicationContext())) {
                        syncFromServer();
                    } else {
                        AppUtils.
                                showCenterToast(getApplicationContext(), "No Internet Connection...");
                    }
                } catch (Exception e) {
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the launch extras into fields; with no extras every string stays null and
     * activityRowId stays 0, which leaves the screen in create mode.
     */
    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            assetId = bundle.getString("assetId");
            assetName = bundle.getString("assetName");
            assetType = bundle.getString("assetType");
            activityId = bundle.getString("activityId");
            activityRowId = bundle.getInt("_id");

            lat = bundle.getString("lat");
            lon = bundle.getString("lon");
            provider = bundle.getString("provider");
            accuracy = bundle.getString("accuracy");

        }
    }


    /**
     * Binds the views and sets the toolbar title. It also wires the adapter to logList, passing 1
     * as the adapter's mode flag in edit mode and 0 otherwise, and in edit mode loads the stored
     * record. The adapter must exist before setupListeners runs, because that method registers the
     * adapter's edit listener.
     */
    public final void setupViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            // Concatenating with an empty string turns a missing name into the text "null" instead
            // of passing null.
            toolbar.setTitle(assetName + "");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            logList = new ArrayList<>();

            recyclerView = findViewById(R.id.recyclerView);
            loadFrame = findViewById(R.id.loadFrameLayout);
            stageGroup = findViewById(R.id.rgp_asset_stages);
            cameraImageText = findViewById(R.id.txt_camera_img);
            saveText = findViewById(R.id.txt_save);

            preview1 = findViewById(R.id.img1);
            preview2 = findViewById(R.id.img2);
            preview3 = findViewById(R.id.img3);
            preview4 = findViewById(R.id.img4);
            preview5 = findViewById(R.id.img5);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            if (AppUtils.isValidString(activityId)) {
                adapter = new AssetActivityAdapter(this, logList, assetType, 1);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

               loadActivity();
            } else {
                adapter = new AssetActivityAdapter(this, logList, assetType, 0);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }

            loadStages();
            setupListeners();
        } catch (Exception e) {
        }
    }

    /**
     * Queries the record whose _id matches activityRowId, newest activityDate first, with LIMIT 1
     * appended to the sort clause. The loop leaves the last element in activity, which is the only
     * one when the limit applies. If nothing matches, activity keeps its previous value.
     */
    public final void  loadActivity(){
        try {
            ArrayList<Object> list = ContentDataStore
                    .getInstance(getApplicationContext())
                    .querySortedObjects(ContentUris2.imsAssetActivityUri,
                            "_id ='" + activityRowId + "'", new IMSAssetActivityT(),
                            "activityDate DESC LIMIT 1");

            for (int i = 0; i < list.size(); i++) {
                activity = (IMSAssetActivityT) list.get(i);
            }
        } catch (Exception e) {

        }
    }



/**
 * Rebuilds the stage radio buttons for the asset's type. assetType is parsed as an integer before
 * it goes into the selection, so a missing or non-numeric type throws; the catch then ends the
 * method and the group stays empty.
 */
public final void loadStages(){
    try {
        stageGroup.removeAllViews();

        ArrayList<ImsStagesDataT> list = DataRepository
                .getInstance(getApplicationContext())
                .listImsStages("assetType ='" + Integer.parseInt(assetType) + "'");

        for (int i=0;i<list.size();i++){
            stageGroup.addView(createStageButton(context,list.get(i),i));
        }
    } catch (Exception e) {

    }
}

    /**
     * The stage id is stored as the tag, and the camera listener compares that tag against "1" to
     * "5"; the view id is only the list position. For a list of three stages the ids are 0, 1 and
     * 2, and only id 0 starts checked.
     */
    public RadioButton createStageButton(Context context, ImsStagesDataT data, int id) {
        RadioButton radioButton = new RadioButton(context);

        radioButton.setText(data.getStageName());
        radioButton.setTag(data.getStageId());
        radioButton.setId(id);
        radioButton.setTextSize(15);
        radioButton.setTextColor(Color.parseColor("#171717"));
        radioButton.setPadding(10, 15, 5, 15);
        if (id == 0) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }


        return radioButton;
    }


    /**
     * Lists up to 100 activities of the current asset. The query runs on a new thread, and the
     * empty-or-content switch and the adapter refresh are posted back to the UI thread, since
     * views may only be touched there.
     */
    public final void loadAssetLogs() {
        try {
            loadFrame.showLoading();

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    final ArrayList<Object> list = DataRepository
                            .getInstance(getAppContext(IMSAssetLogActivity.this))
                            .listAssetActivities("assetId ='" + getAssetId(IMSAssetLogActivity.this) + "'", "100");

                    IMSAssetLogActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logList.clear();
                            logList.addAll(list);

                            // A size of zero switches the frame to its empty state; any other size
                            // shows the list.
                            if (getLogList(IMSAssetLogActivity.this).size() <= 0) {
                                getLoadFrame(IMSAssetLogActivity.this).showEmpty();
                            } else {
                                getLoadFrame(IMSAssetLogActivity.this).showContent();
                            }

                            getAdapter(IMSAssetLogActivity.this).notifyDataSetChanged();
                        }
                    });
                }
            });

            thread.start();

        } catch (Exception e) {
        }
    }

    /**
     * Same flow as loadAssetLogs, but it selects by activityId with a limit of 1, so edit mode
     * shows just the activity being edited.
     */
    public final void loadActivityLogs() {
        try {
            loadFrame.showLoading();

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    final ArrayList<Object> list = DataRepository
                            .getInstance(getAppContext(IMSAssetLogActivity.this))
                            .listAssetActivities("activityId ='" + getActivityId(IMSAssetLogActivity.this) + "'", "1");

                    IMSAssetLogActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logList.clear();
                            logList.addAll(list);

                            if (getLogList(IMSAssetLogActivity.this).size() <= 0) {
                                getLoadFrame(IMSAssetLogActivity.this).showEmpty();
                            } else {
                                getLoadFrame(IMSAssetLogActivity.this).showContent();
                            }

                            getAdapter(IMSAssetLogActivity.this).notifyDataSetChanged();

                        }
                    });
                }
            });

            thread.start();

        } catch (Exception e) {
        }
    }

    /**
     * Starts a photo capture for a stage numbered 1 to 5. If camera permission is already granted,
     * it marks that stage as waiting (value 1) and starts the crop picker. Without permission the
     * request goes through Dexter, and the picker starts only when the user grants it.
     */
    public final void requestCamera(final int stage) {

        try {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                Dexter.withActivity(IMSAssetLogActivity.this)
                        .withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        requestCamera(stage);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the token lets the system permission dialog appear without a
                        // custom rationale being shown first.
                        token.continuePermissionRequest();
                    }
                })
                        .check();
            } else {

                if (stage==1){
                    pendingStage1=1;
                }
                else if (stage==2){
                    pendingStage2=1;
                }
                else if (stage==3){
                    pendingStage3=1;
                }
                else if (stage==4){
                    pendingStage4=1;
                }
                else if (stage==5){
                    pendingStage5=1;
                }
                else {
                    // A stage number outside 1 to 5 leaves all pending flags unchanged and opens
                    // no picker.
                    return;
                }


                imagePicker.startImageCrop();

            }
        } catch (Exception e) {

        }
    }

    /**
     * Registers the camera, save and adapter edit listeners; the views and the adapter must
     * already exist, which is why this runs at the end of setupViews.
     */
    public final void setupListeners() {
        try {
            cameraImageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Finds the checked button by its id (its list position) and maps its tag,
                        // the stage id, to a stage number; for example, a checked button tagged
                        // "3" calls selectStage with 3. With no button checked the lookup yields
                        // null, and the resulting exception is swallowed by the catch.
                        RadioButton radioButton = (RadioButton) getStageGroup(IMSAssetLogActivity.this).findViewById(getStageGroup(IMSAssetLogActivity.this).getCheckedRadioButtonId());
                        if (radioButton.getTag().toString().equalsIgnoreCase("1")){
                      selectStage(IMSAssetLogActivity.this,1);
                        }

                        else if (radioButton.getTag().toString().equalsIgnoreCase("2")){
                            selectStage(IMSAssetLogActivity.this,2);
                        }

                        else if (radioButton.getTag().toString().equalsIgnoreCase("3")){
                            selectStage(IMSAssetLogActivity.this,3);
                        }


                        else if (radioButton.getTag().toString().equalsIgnoreCase("4")){
                            selectStage(IMSAssetLogActivity.this,4);
                        }


                        else if (radioButton.getTag().toString().equalsIgnoreCase("5")){
                            selectStage(IMSAssetLogActivity.this,5);
                        }

                        else {
                            // Tags other than "1" to "5" start no capture.
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
            });

            saveText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onSaveClicked(IMSAssetLogActivity.this);
                    } catch (Exception e) {
                    }
                }
            });


            // Editing an entry reopens this same activity in edit mode for that entry, passing its
            // activityId and row _id along with the asset's details; entries without an activityId
            // are ignored.
            adapter.setEditClickListener(new AssetActivityAdapter.EditClickListener() {
                @Override

                public void onEditClick(View view, int pos, IMSAssetActivityT entity) {

                    try {
                        if (AppUtils.isValidString(entity.getActivityId())) {

                            Intent intent = new Intent(getApplicationContext(), IMSAssetLogActivity.class);
                            intent.putExtra("assetId", getAssetId(IMSAssetLogActivity.this));
                            intent.putExtra("assetName", getAssetName(IMSAssetLogActivity.this));
                            intent.putExtra("assetType", getAssetType(IMSAssetLogActivity.this));
                            intent.putExtra("activityId", entity.getActivityId());
                            intent.putExtra("_id", entity.get_id());


                            startActivity(intent);

                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * This helper and the static getters below give the anonymous listener classes access to
     * instance members through an explicit activity reference.
     */
    public static void onSaveClicked(IMSAssetLogActivity activity) {
        activity.saveRecord();
    }

    public static void selectStage(IMSAssetLogActivity activity,int stage){ activity.requestCamera(stage);}

    public static RadioGroup getStageGroup(IMSAssetLogActivity activity){return activity.stageGroup;}


    /**
     * Builds and stores a log record from the attached stage images. In edit mode it updates the
     * loaded record, stamping the updater and the update date; otherwise it builds a new record
     * from the session, the asset and the location extras. Images are collected in stage order,
     * skipping null ones, then serialised to JSON as the image list; with stages 2 and 4 attached,
     * the list holds those two entries and the record is written. With none attached, only a toast
     * is shown and the screen stays open.
     */
    public final void saveRecord() {
        try {
            Gson jsonConverter = new Gson();

            ArrayList<Object> images;

            if (AppUtils.isValidString(activityId)) {
                IMSAssetActivityT assetActivityT = activity;

                // The sync flag is reset to 0 on every save, in both branches.
                assetActivityT.setIsSync(0);
                assetActivityT.setUpdatedBy(session.getUserId());
                assetActivityT.setActivityUpdatedDate(DateHelper.getInstance(getApplicationContext())
                        .formatCurrentDate(DateHelper.dateTimePattern));

               images = new ArrayList();
               if (stage1Image!=null){
                   images.add(stage1Image);
               }

               if (stage2Image!=null){
                   images.add(stage2Image);
               }

                if (stage3Image!=null){
                    images.add(stage3Image);
                }

                if (stage4Image!=null){
                    images.add(stage4Image);
                }

                if (stage5Image!=null){
                    images.add(stage5Image);
                }

                assetActivityT.setImgList(jsonConverter.toJson(images) + "");

                if (images.size() <= 0) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please select atleast one image...");
                } else {

                    // Writes the record with the flag false and a selection on the edited row's
                    // _id, unlike the new-record branch.
                    ContentDataStore.getInstance(this).saveEntity(ContentUris2.imsAssetActivityUri, assetActivityT, false, "_id ='" + activityRowId + "'");

                    AppUtils.showCenterToast(getApplicationContext(), "Updated Successfully...");

                    finish();
                }

            } else {
                IMSAssetActivityT assetActivityT = new IMSAssetActivityT();

                assetActivityT.setIsSync(0);
                assetActivityT.setUserId(session.getUserId());
                assetActivityT.setOwnerId(session.getOwnerId());
                assetActivityT.setAssetId(assetId);
                assetActivityT.setUpdatedBy(session.getUserId());
                assetActivityT.setLat(lat);
                assetActivityT.setLon(lon);
                assetActivityT.setProvider(provider);
                assetActivityT.setAccuracy(accuracy);
                // On creation, activityDate and activityUpdatedDate both get the current time;
                // edit saves change only the updated date.
                assetActivityT.setActivityDate(DateHelper.getInstance(getApplicationContext())
                        .formatCurrentDate(DateHelper.dateTimePattern));
                assetActivityT.setActivityUpdatedDate(DateHelper.getInstance(getApplicationContext())
                        .formatCurrentDate(DateHelper.dateTimePattern));

                images = new ArrayList();
                if (stage1Image!=null){
                    images.add(stage1Image);
                }

                if (stage2Image!=null){
                    images.add(stage2Image);
                }

                if (stage3Image!=null){
                    images.add(stage3Image);
                }

                if (stage4Image!=null){
                    images.add(stage4Image);
                }

                if (stage5Image!=null){
                    images.add(stage5Image);
                }

                assetActivityT.setImgList(jsonConverter.toJson(images) + "");

                if (images.size() <= 0) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please select atleast one image...");
                } else {
                    // Writes with the flag true and no selection, unlike the edit branch, which
                    // targets the existing row.
                    ContentDataStore.getInstance(this).saveEntity(ContentUris2.imsAssetActivityUri, assetActivityT, true, null);

                    AppUtils.showCenterToast(getApplicationContext(), "Saved Successfully...");

                    finish();
                }
            }

            // Reached after either branch whenever no exception occurred, so it also runs after
            // the empty-image toast.
            UCService.start(getApplicationContext());

        } catch (Exception e) {

        }
    }

    public static ActivityResultRouter getImagePicker(IMSAssetLogActivity activity) {
        return activity.imagePicker;
    }

    public static String getAssetId(IMSAssetLogActivity activity) {
        return activity.assetId;
    }

    public static String getAssetName(IMSAssetLogActivity activity) {
        return activity.assetName;
    }

    public static String getAssetType(IMSAssetLogActivity activity) {
        return activity.assetType;
    }

    public static LoadFrameLayout getLoadFrame(IMSAssetLogActivity activity) {
        return activity.loadFrame;
    }

    public static Context getAppContext(IMSAssetLogActivity activity) {
        return activity.context;
    }

    public static String getActivityId(IMSAssetLogActivity activity) {
        return activity.activityId;
    }

    public static ArrayList getLogList(IMSAssetLogActivity activity) {
        return activity.logList;
    }

    public static AssetActivityAdapter getAdapter(IMSAssetLogActivity activity) {
        return activity.adapter;
    }

    /**
     * Reloads the list every time the screen returns to the foreground, including after an opened
     * entry's screen finishes. It uses the single-activity query in edit mode and the asset-wide
     * query otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AppUtils.isValidString(activityId)) {
                loadActivityLogs();
            }
            else {
                loadAssetLogs();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The first request is sent with a progress dialog and the second silently; each gets its own
     * ServerRequestTask and ServerSyncHandler, and both report back to onStatusChanged with their
     * code.
     */
    public void syncFromServer() {
        try {
            // request code 1: asset data, request code 2: user types
            ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().assetUrl,
                    new RequestJsonBuilder(this).buildAssetJson(assetId),
                    true, this, new ServerSyncHandler(),
                    1);


            ServerRequestTask.newInstance().executeSilently(this, AppConfig.getInstance().userTypeUrl,
                    new RequestJsonBuilder(this).buildUserTypeJson(),
                    true, this, new ServerSyncHandler(),
                    2);

        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {

        // Only a successful code 1 response reloads the asset-wide list; the user type response
        // and any failed or null response leave the screen unchanged.
        if (requestCode == 1) {
            if (response != null && response.isSuccess()) {
                loadAssetLogs();
            }
        }
    }



/**
 * Attaches a picked image to stage 1, but only while that stage is waiting (1). It shows a
 * preview, moves the stage to 2 and builds stage1Image with stage id "1", the path and the current
 * time. Moving to 2 stops onImagesChosen from routing later images here. If the file cannot be
 * decoded, the scaling call throws, the catch ends the method and the stage stays waiting.
 */
public void applyStage1Photo(String imgPath){
    try {
        if (AppUtils.isValidString(imgPath)){
            if(pendingStage1==1){


                File imgFile = new  File(imgPath);
                preview1.setVisibility(View.VISIBLE);

            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                // The fixed 120 by 100 size ignores the source aspect ratio; the false flag skips
                // bilinear filtering.
                preview1.setImageBitmap(Bitmap.createScaledBitmap(myBitmap, 120,100, false));
                pendingStage1=2;

                stage1Image = new ImsImagesT();
                stage1Image.setStageId("1");
                stage1Image.setLocalPath(imgPath+"");
                stage1Image.setLogDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
        }}
    } catch (Exception e) {

    }
}

    /**
     * Same as applyStage1Photo for stage 2, using preview2, pendingStage2 and stage id "2".
     */
    public void applyStage2Photo(String imgPath){
        try {
            if (AppUtils.isValidString(imgPath)){
                if(pendingStage2==1){


                    File imgFile = new  File(imgPath);
                    preview2.setVisibility(View.VISIBLE);

                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    preview2.setImageBitmap(Bitmap.createScaledBitmap(myBitmap, 120,100, false));
                    pendingStage2=2;

                    stage2Image = new ImsImagesT();
                    stage2Image.setStageId("2");
                    stage2Image.setLocalPath(imgPath+"");
                    stage2Image.setLogDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                }}
        } catch (Exception e) {

        }
    }

    /**
     * Same as applyStage1Photo for stage 3, using preview3, pendingStage3 and stage id "3".
     */
    public void applyStage3Photo(String imgPath){
        try {
            if (AppUtils.isValidString(imgPath)){
                if(pendingStage3==1){


                    File imgFile = new  File(imgPath);
                    preview3.setVisibility(View.VISIBLE);

                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    preview3.setImageBitmap(Bitmap.createScaledBitmap(myBitmap, 120,100, false));
                    pendingStage3=2;

                    stage3Image = new ImsImagesT();
                    stage3Image.setStageId("3");
                    stage3Image.setLocalPath(imgPath+"");
                    stage3Image.setLogDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                }}
        } catch (Exception e) {

        }
    }

    /**
     * Same as applyStage1Photo for stage 4, using preview4, pendingStage4 and stage id "4".
     */
    public void applyStage4Photo(String imgPath){
        try {
            if (AppUtils.isValidString(imgPath)){
                if(pendingStage4==1){


                    File imgFile = new  File(imgPath);
                    preview4.setVisibility(View.VISIBLE);

                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    preview4.setImageBitmap(Bitmap.createScaledBitmap(myBitmap, 120,100, false));
                    pendingStage4=2;

                    stage4Image = new ImsImagesT();
                    stage4Image.setStageId("4");
                    stage4Image.setLocalPath(imgPath+"");
                    stage4Image.setLogDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                }}
        } catch (Exception e) {

        }
    }

    /**
     * Same as applyStage1Photo for stage 5, using preview5, pendingStage5 and stage id "5".
     */
    public void applyStage5Photo(String imgPath){
        try {
            if (AppUtils.isValidString(imgPath)){
                if(pendingStage5==1){


                    File imgFile = new  File(imgPath);
                    preview5.setVisibility(View.VISIBLE);

                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    preview5.setImageBitmap(Bitmap.createScaledBitmap(myBitmap, 120,100, false));
                    pendingStage5=2;

                    stage5Image = new ImsImagesT();
                    stage5Image.setStageId("5");
                    stage5Image.setLocalPath(imgPath+"");
                    stage5Image.setLogDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                }}
        } catch (Exception e) {

        }
    }


    /**
     * Receives the picker's results. Each item goes to the lowest-numbered stage still waiting;
     * because attaching moves that stage to 2, a second item falls through to the next waiting
     * stage, and items with no waiting stage are dropped. For example, with stages 2 and 5 waiting
     * and two items, the first goes to stage 2 and the second to stage 5.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        Iterator<ChosenImage> iterator = images.iterator();
        ArrayList<ChosenFile> chosenFiles = new ArrayList<ChosenFile>();
        while (iterator.hasNext()) {
            // Each ChosenImage is kept as a ChosenFile so its path can be read through
            // getOriginalPath.
            chosenFiles.add((ChosenFile) iterator.next());
        }

        for (int i=0;i<chosenFiles.size();i++){
            if (pendingStage1==1){
                applyStage1Photo(chosenFiles.get(i).getOriginalPath());
            }

            else if (pendingStage2==1){
                applyStage2Photo(chosenFiles.get(i).getOriginalPath());
            }

            else if (pendingStage3==1){
                applyStage3Photo(chosenFiles.get(i).getOriginalPath());
            }
            else if (pendingStage4==1){
                applyStage4Photo(chosenFiles.get(i).getOriginalPath());
            }
            else if (pendingStage5==1){
                applyStage5Photo(chosenFiles.get(i).getOriginalPath());
            }
        }
    }

}
