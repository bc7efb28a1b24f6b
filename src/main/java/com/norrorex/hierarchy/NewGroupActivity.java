/*
 * Lets the user create a new chat group or rename an existing one, with an optional cropped group
 * image. onCreate reads the launch extras and then builds the views and listeners; the isNew flag
 * read there decides the title, which controls are shown and which request is sent. The member
 * picker returns only a count, which onActivityResult stores in memberCount, while the chosen
 * numbers themselves are read later from TempFileStore files inside CreateGroupTask. saveGroup
 * validates the input and runs CreateGroupTask off the main thread, and the task reports back
 * through onStatusChanged with this activity as its listener.
 */
package com.norrorex.hierarchy;

import com.facebook.drawee.backends.pipeline.Fresco;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.cropper.CropImage;
import com.product.cropper.CropImageView;
import com.product.views.LoadFrameLayout;

import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.ContactsHelper;
import app.util.DateHelper;
import app.util.SelectionCache;
import app.util.AppUtils;
import app.util.TempFileStore;
import app.util.UserSession;

import app.jalvilia.store.ChatNtRepository;

import app.network.ApiResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewGroupActivity extends AppCompatActivity implements StatusListener {
    public Toolbar toolbar;
    public EditText groupNameEdit;
    public TextView phoneContactsText, selectedCountText, membersLabel;
    public LinearLayout selectedLayout;
    public ImageView clearSelectionButton;

    public UserSession session;

    public DateHelper dateHelper;
    /**
     * Server-facing values are kept as strings. memberCount must stay numeric text because
     * saveGroup and onActivityResult run Integer.parseInt on it. imagePath holds the cropped file
     * path, is reset to "" when cropping fails, and is passed unchanged to the upload.
     */
    public String groupId = "0", groupName = "", isRoom = "0", memberCount = "0", imagePath = "";
    /**
     * Defaults to true, so a launch without any extras behaves as group creation.
     */
    public boolean isNew = true;
    public LoadFrameLayout loadFrameLayout;
    public FloatingActionButton changePicFab;
    public SimpleDraweeView groupImage;

    /**
     * Checks run in a fixed order: blank name, then a member count of zero or less, then network.
     * Each failure falls through to the single toast at the end. The member check applies only
     * when creating, because in edit mode the picker link is hidden and memberCount stays "0".
     */
    public final void saveGroup() {
        Context applicationContext;
        String message;
        // The trimmed name is stored in the field, so the task and onStatusChanged both use the
        // trimmed text.
        groupName = groupNameEdit.getText().toString().trim();
        if (!AppUtils.isValidString(this.groupName)) {
            applicationContext = getApplicationContext();
            message = "Enter group name.";
        } else if (Integer.parseInt(memberCount) <= 0 && isNew) {
            applicationContext = getApplicationContext();
            message = "Select members.";
        } else if (AppUtils.isNetworkConnected(getApplicationContext())) {
            try {
                // The activity is passed as the listener so that the task's result reaches
                // onStatusChanged.
                CreateGroupTask createGroupTask = new CreateGroupTask(this);
                createGroupTask.execute(this.groupName);
                // Returns early so that no toast is shown once the request has started.
                return;
            } catch (Exception unused) {
                return;
            }
        } else {
            applicationContext = getApplicationContext();
            message = "No internet connection.";
        }
        AppUtils.showCenterToast(applicationContext, message);
    }

    /**
     * Must run after readExtras, because isNew, groupName and groupId decide the title and the
     * prefilled values.
     */
    public final void initViews() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitle(this.isNew ? "New Group" : "Edit Group");
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadFrameLayout = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);

        this.groupNameEdit = (EditText) findViewById(R.id.edt_group_name);
        this.phoneContactsText = (TextView) findViewById(R.id.grp_phone_contacts);
        this.membersLabel = (TextView) findViewById(R.id.txt_group_name);
        this.selectedCountText = (TextView) findViewById(R.id.delete_name);
        this.selectedLayout = (LinearLayout) findViewById(R.id.lay_delete);
        this.clearSelectionButton = (ImageView) findViewById(R.id.delete_close);
        session = UserSession.getInstance(getApplicationContext());
        this.membersLabel.setText("Group Members (Max : 5000 participants)");

        this.changePicFab = (FloatingActionButton) findViewById(R.id.fab_pic_change);
        this.groupImage = (SimpleDraweeView) findViewById(R.id.img);
        this.dateHelper = DateHelper.getInstance(getApplicationContext());
        // Nothing loads at this point, so the content is shown straight away.
        loadFrameLayout.showContent();
        if (!isNew) {
            groupNameEdit.setText("" + groupName);
            try {
                // The current image URL is the configured base plus groupId plus ".png"; for
                // example, groupId "42" gives base + "42.png". Failures are swallowed so the
                // screen still opens without an image.
                Uri imageUri = Uri.parse(AppConfig.getInstance().groupImageUrl + "" + groupId + ".png");
                this.groupImage.setImageURI(imageUri);
            } catch (Exception e) {
            }
        }
    }

    public final void initListeners() {
        changePicFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // opens the image cropper with guidelines shown
                CropImage.ActivityBuilder builder = CropImage.activity(null);
                builder.setGuidelines(CropImageView.Guidelines.ON);
                builder.start(NewGroupActivity.this);
            }
        });
        findViewById(R.id.grp_phone_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is always opened with groupId "0", an empty name and isCreate false.
                // onActivityResult treats any result whose request code is not the cropper's as
                // this picker's answer.
                Intent intent = new Intent(NewGroupActivity.this.getApplicationContext(), SelectForNewGroupMembersActivity.class);
                intent.putExtra("isRoom", NewGroupActivity.this.isRoom);
                intent.putExtra("groupId", "0");
                intent.putExtra("groupName", "");
                intent.putExtra("isCreate", false);
                NewGroupActivity.this.startActivityForResult(intent, 2);
            }
        });
        // In edit mode the members label and the picker link are removed, so members cannot be
        // changed while renaming.
        if (!isNew) {
            membersLabel.setVisibility(View.GONE);
            phoneContactsText.setVisibility(View.GONE);
        }
        // Hides the selection summary and clears SelectionCache so that a new selection starts
        // empty.
        clearSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLayout.setVisibility(View.GONE);
                SelectionCache.reset();
                memberCount = "0";
            }
        });
    }

    /**
     * Fields change only when an extras bundle exists. If the bundle lacks "isNew",
     * Bundle.getBoolean returns false, which switches the screen to edit mode.
     */
    public final void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupId = extras.getString("groupId");
            groupName = extras.getString("groupName");
            isRoom = extras.getString("isRoom");
            isNew = extras.getBoolean("isNew");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(intent);
                if (resultCode == RESULT_OK) {
                    imagePath = result.getUri().getPath();
                    Uri imageUri = Uri.parse("file://" + imagePath);
                    this.groupImage.setImageURI(imageUri);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    imagePath = "";
                    Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == RESULT_OK) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    memberCount = extras.getString("size");
                    // For example, a size of "5200" exceeds the 5000 cap, so the summary is hidden
                    // and the selection is reset. A size of "12" shows "12 Members Selected.".
                    if (Integer.parseInt(memberCount) > 5000) {
                        AppUtils.showCenterToast(getApplicationContext(), "You can't add more than 5000 participants");
                        memberCount = "0";
                        selectedLayout.setVisibility(View.GONE);
                        SelectionCache.reset();
                    } else {
                        selectedLayout.setVisibility(View.VISIBLE);
                        selectedCountText.setText(memberCount + " Members Selected.");
                    }
                }
            } else {
                selectedLayout.setVisibility(View.GONE);
                SelectionCache.reset();
                if (!isNew) {
                    finish();
                }
            }
        } catch (Exception e) {
        }
        // Runs after the handling above, even when that handling threw, because the exception is
        // swallowed.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_new_group);
        readExtras();
        initViews();
        initListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_save) {
            saveGroup();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int code) {
        if (apiResponse == null) {
            AppUtils.showCenterToast(getApplicationContext(), "Unable to save group. Please try again.");
            return;
        }
        try {
            if (apiResponse.isSuccess()) {
                if (this.isNew) {
                    AppUtils.showCenterToast(getApplicationContext(), "" + apiResponse.getMessage());
                    SelectionCache.reset();
                } else {
                    try {
                        // drop the cached group image so the new one is loaded
                        Uri imageUri = Uri.parse(AppConfig.getInstance().groupImageUrl + "" + groupId + ".png");
                        Fresco.getImagePipeline().evictFromMemoryCache(imageUri);
                        Fresco.getImagePipeline().evictFromDiskCache(imageUri);
                    } catch (Exception e) {
                    }
                    Intent intent = new Intent();
                    intent.putExtra("groupName", groupName);
                    ContentDataStore contentDataStore = ContentDataStore.getInstance(getApplicationContext());
                    // The id is quoted by sqlEscapeString, so groupId 42 gives the selection
                    // groupId ='42'.
                    contentDataStore.updateColumns(ContentUris2.groupsUri, "groupId =" + DatabaseUtils.sqlEscapeString("" + groupId), new String[]{"groupName"}, new String[]{"" + groupName});
                    setResult(12, intent);
                    new ChatNtRepository(getApplicationContext()).updateByIds(2, groupId, groupName);
                }
                finish();
                if (this.isNew) {
                    return;
                }
            }
            // A failed response reaches only this toast, which shows the server's message, and the
            // screen stays open.
            AppUtils.showCenterToast(getApplicationContext(), "" + apiResponse.getMessage());
        } catch (Exception unused) {
        }
    }

    /**
     * Sends the create or edit request in the background. A progress dialog is shown from
     * onPreExecute until onPostExecute.
     */
    public class CreateGroupTask extends AsyncTask<String, Integer, ApiResponse> {
        public StatusListener listener;
        public ProgressDialog progressDialog = null;

        public CreateGroupTask(StatusListener statusListener) {
            this.listener = statusListener;
        }

        @Override
        public void onPreExecute() {
            // Indeterminate dialog with a custom layout and a transparent background
            // (ColorDrawable(0) is fully transparent).
            this.progressDialog = ProgressDialog.show(NewGroupActivity.this, "", "", true);
            this.progressDialog.setContentView(R.layout.custom_progress_dialog);
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        @Override
        public ApiResponse doInBackground(String... params) {
            String requestBody;
            try {
                Context applicationContext = NewGroupActivity.this.getApplicationContext();
                JSONObject requestJson = new JSONObject();
                requestJson.put("groupName", params[0]);
                requestJson.put("userId", NewGroupActivity.this.session.getUserId());
                requestJson.put("ownerId", NewGroupActivity.this.session.getOwnerId());
                requestJson.put("projectId", NewGroupActivity.this.session.getProjectId());
                requestJson.put("isRoomChat", NewGroupActivity.this.isRoom);
                requestJson.put("groupId", NewGroupActivity.this.groupId);
                requestJson.put("dateTime", NewGroupActivity.this.dateHelper.formatCurrentDate("yyyy-MM-dd HH:mm"));
                // The selection is read from four TempFileStore lists: phone contacts, individual
                // numbers and two hierarchy lists.
                if (NewGroupActivity.this.isNew) {
                    TempFileStore tempFileStore = new TempFileStore(NewGroupActivity.this.getApplicationContext());
                    ArrayList<String> contactNumbers = tempFileStore.readList(tempFileStore.contactsFile);
                    ArrayList<String> individualNumbers = tempFileStore.readList(tempFileStore.individualFile);
                    ArrayList<String> hierarchyIds = tempFileStore.readList(tempFileStore.hierarchyFile);
                    ArrayList<String> hierarchyDrillIds = tempFileStore.readList(tempFileStore.hierarchyDrilFile);
                    // The cap counts only the two hierarchy lists. For example, 3000 + 2500 = 5500
                    // returns a local response with status "0" and makes no network call.
                    if (hierarchyIds.size() + hierarchyDrillIds.size() > 5000) {
                        ApiResponse apiResponse = new ApiResponse();
                        apiResponse.setStatus("0");
                        apiResponse.setMessage("You can't add more than 5000 participants");
                        return apiResponse;
                    }
                    // Each hierarchy list is turned into text through toString and formatList, and
                    // then every space is removed.
                    String hierarchyTo = AppUtils.stripBracketsCopy(tempFileStore.readList(tempFileStore.hierarchyFile).toString()).replaceAll(" ", "");
                    String drillHierarchyTo = AppUtils.stripBracketsCopy(tempFileStore.readList(tempFileStore.hierarchyDrilFile).toString()).replaceAll(" ", "");
                    JSONArray contacts = new JSONArray();
                    // Phone contacts are sent with the name found by ContactsHelper; the
                    // individual numbers below are sent with an empty name.
                    for (int i = 0; i < contactNumbers.size(); i++) {
                        String number = contactNumbers.get(i);
                        String contactName = ContactsHelper.getContactName(applicationContext, number);
                        JSONObject contactJson = new JSONObject();
                        contactJson.put("name", contactName);
                        contactJson.put("number", number);
                        contacts.put(contactJson);
                    }
                    for (int i = 0; i < individualNumbers.size(); i++) {
                        String number = individualNumbers.get(i);
                        JSONObject numberJson = new JSONObject();
                        numberJson.put("name", "");
                        numberJson.put("number", number);
                        contacts.put(numberJson);
                    }
                    requestJson.put("contactsTo", contacts);
                    // join both hierarchy selections, or keep whichever one is set
                    if (AppUtils.isValidString(drillHierarchyTo) && AppUtils.isValidString(hierarchyTo)) {
                        drillHierarchyTo = hierarchyTo + "," + drillHierarchyTo;
                    } else if (AppUtils.isValidString("" + hierarchyTo) || !AppUtils.isValidString("" + drillHierarchyTo)) {
                        drillHierarchyTo = hierarchyTo;
                    }
                    requestJson.put("hierarchyTo", drillHierarchyTo);
                    requestBody = requestJson.toString();
                } else {
                    requestBody = "";
                }
                // Both modes upload the same imagePath. Create mode posts the built JSON to
                // createGroupUrl, and edit mode posts the rename JSON to editGroupUrl.
                return NewGroupActivity.this.isNew ? ApiClient.getInstance(NewGroupActivity.this.getApplicationContext()).uploadAudioFile(AppConfig.getInstance().createGroupUrl, requestBody, NewGroupActivity.this.imagePath, true, new ServerSyncHandler(), 0) : ApiClient.getInstance(NewGroupActivity.this.getApplicationContext()).uploadAudioFile(AppConfig.getInstance().editGroupUrl, new ContactJsonBuilder(NewGroupActivity.this.getApplicationContext()).buildGroupRenameJson(NewGroupActivity.this.groupId, NewGroupActivity.this.groupName), NewGroupActivity.this.imagePath, true, new ServerSyncHandler(), 0);
            } catch (Exception unused) {
                return null;
            }
        }

        @Override
        public void onPostExecute(ApiResponse apiResponse) {
            // The dialog is dismissed first. The response is then passed on, including a null one
            // from a failed background step.
            this.progressDialog.dismiss();
            try {
                if (this.listener != null) {
                    this.listener.onStatusChanged(apiResponse, 2);
                }
            } catch (Exception unused) {
            }
        }
    }
}
