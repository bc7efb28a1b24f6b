/*
 * Creates a new IMS asset or renames an existing one, sends it to the server and stores the
 * server's reply locally. onCreate gets the user session and reads the extras. initViews binds the
 * views, loads the existing asset when assetId is present and attaches the save handler. Saving
 * checks the name, refuses a name already stored locally, builds the request body and posts it
 * with request type 1. onStatusChanged handles that reply by storing every returned asset and then
 * closing the screen.
 */
package syvanor.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrorex.on.R;

import common.db.tables.IMSAssetDataT;

import com.google.gson.Gson;

import app.network.ApiResponse;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.callbacks.StatusListener;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMSAssetCreationActivity extends AppCompatActivity implements StatusListener {

    EditText assetNameEdit;
    TextView saveButton;
    TextView assetLabel;
    RadioGroup assetTypeGroup;
    /**
     * A non-empty assetId selects edit mode: the title becomes Edit Asset, the name is prefilled
     * and the type choice is hidden.
     */
    String assetId;
    IMSAssetDataT asset;
    private Toolbar toolbar;
    private UserSession userSession;
    int appType;
    private String lat;
    private String lon;
    private String accuracy;
    private String provider;

    private void loadExistingAsset() {
        try {

        if (AppUtils.isValidString(assetId)){
            asset = DataRepository.getInstance(getApplicationContext()).getAssetData(assetId);
            // The cursor is placed after the last character of the prefilled name. The type label
            // and radio group are hidden because edit mode changes only the name.
            assetNameEdit.setText(asset.getAssetName());
            assetNameEdit.setSelection(asset.getAssetName().length());
            assetLabel.setVisibility(View.GONE);
            assetTypeGroup.setVisibility(View.GONE);
        }
        } catch (Exception e){

        }
    }

    private void initViews() {
        try {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle((AppUtils.isValidString(assetId)) ? "Edit Asset" : "New Asset");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        assetNameEdit = findViewById(R.id.edt_form);
        saveButton = (TextView) findViewById(R.id.txt_form_save);
        assetLabel = (TextView) findViewById(R.id.txt_asset);
        assetTypeGroup = findViewById(R.id.rgp_asset_type);

        loadExistingAsset();

        setSaveListener();


        } catch (Exception e){

        }

    }

    private void saveAsset() {
        try {

        String assetName = assetNameEdit.getText().toString();
        // The checked button is read only in create mode, where its label sets the asset type.
        RadioButton radioButton = (RadioButton) assetTypeGroup.findViewById(assetTypeGroup.getCheckedRadioButtonId());

        if (!AppUtils.isValidString(assetName)){
            AppUtils.showCenterToast(getApplicationContext(), "Please create asset name.");
            return;
        }
        // single quotes are doubled so the name stays inside the SQL string literal
        IMSAssetDataT assetDataT = DataRepository.getInstance(getApplicationContext()).findAssetData("assetName ='"+ assetName.replace("'", "''") +"'");
        // Any locally stored asset with exactly this name stops the save, in both create and edit
        // mode.
        if (assetDataT != null){
            AppUtils.showCenterToast(getApplicationContext(), "Asset name already existed...");
            return;
        }

        // Edit mode changes the loaded asset in place and stamps the updater and update time
        // before sending it.
        if (AppUtils.isValidString(assetId)){
            asset.setAssetName(assetName);
            asset.setUpdatedBy(userSession.getUserId());
            String updatedDate = DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern);
            asset.setUpdated_date(updatedDate);
            String jsonString = new Gson().toJson(asset);
            ServerRequestTask.newInstance().executeWithDialog(IMSAssetCreationActivity.this, AppConfig.getInstance().imsAssetUrl,
                    jsonString, false, IMSAssetCreationActivity.this, null, 1);
        }

        else {
            IMSAssetDataT t = new IMSAssetDataT();
            t.setUserId(userSession.getUserId());
            t.setOwnerId(userSession.getOwnerId());
            t.setAssetName(assetName);
            // The type code comes from the checked button's label, ignoring case: Sanitation gives
            // 1, Haritha Haram gives 3, and any other label gives 2.
            t.setAssetType(radioButton.getText().toString().equalsIgnoreCase("Sanitation") ? "1"
                    :radioButton.getText().toString().equalsIgnoreCase("Haritha Haram") ? "3" : "2");
            t.setAppType(""+appType);
            // The location values come unchanged from the intent extras and are null when the
            // caller didn't pass them.
            t.setLat(lat);
            t.setLon(lon);
            t.setProvider(provider);
            t.setAccuracy(accuracy);
            String createdDate = DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern);
            t.setCreated_date(createdDate);
            String jsonString = new Gson().toJson(t);
            // Create and edit both post to imsAssetUrl with request type 1, so onStatusChanged
            // handles both replies the same way.
            ServerRequestTask.newInstance().executeWithDialog(IMSAssetCreationActivity.this, AppConfig.getInstance().imsAssetUrl,
                    jsonString, false, IMSAssetCreationActivity.this, null, 1);


        }
        } catch (Exception e){

        }

    }

    private void setSaveListener() {
        try {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAsset();
            }
        });
        } catch (Exception e){

        }
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            assetId = extras.getString("assetId");
            appType = extras.getInt("appType");
            lat  = extras.getString("lat");
            lon = extras.getString("lon");
            provider = extras.getString("provider");
            accuracy = extras.getString("accuracy");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_name);

        userSession = UserSession.getInstance(getApplicationContext());
        // Extras are read before initViews, because the title, the edit-mode loading and the save
        // path all depend on assetId.
        readIntentExtras();
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestType) {
        try {
            // Only successful replies to request 1 are handled, and their data is parsed as a JSON
            // array of assets.
            if (response.isSuccess() && requestType == 1) {
                Gson converter = new Gson();
                JSONArray jsonArray = new JSONArray(response.getData());
                for (int i=0; i < jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    IMSAssetDataT assetDataT = converter.fromJson(jsonObject.toString(), IMSAssetDataT.class);
                    // Each asset is first saved with the false flag and a clause matching its
                    // assetId. A status of 0 or less triggers a second save with the true flag and
                    // no clause, so every returned asset ends up stored by one of the two calls.
                    int status = ContentDataStore.getInstance(this).saveEntity(ContentUris2.imsAssetDataUri,
                            assetDataT, false, "assetId ='" + assetDataT.getAssetId() + "'");
                    if (status <= 0) {
                        ContentDataStore.getInstance(this).saveEntity(ContentUris2.imsAssetDataUri,
                                assetDataT, true, null);
                    }
                }
                // The screen closes only after all returned assets have been stored; a failure
                // while parsing or saving leaves it open.
                finish();
            }
        } catch (Exception e){

        }
    }
}
