/*
 * Screen for creating a chat group or renaming an existing one. onCreate gets the
 * ChatGroupViewModel first, then reads the launch extras, then builds views and listeners. The
 * order matters: readIntentExtras fills isNew and isRoom, and both initViews and setListeners
 * branch on them. Members are picked in a separate activity, whose returned count lands in
 * memberSize, and a cropped picture is shown in the header image. Saving checks the name, the
 * member count and the network, builds a ChatGroupT for new groups, hands it to the view model and
 * closes the screen, while onStatusChanged reacts to the server's reply.
 */
package jalvilia.chatui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.chat.viewmodel.ChatGroupViewModel;

import jalvilia.roomdb.tables.ChatGroupT;

import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.cropper.CropImage;
import com.product.cropper.CropImageView;
import download.util.Logger;
import app.network.ApiResponse;
import com.product.views.LoadFrameLayout;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.TempFileStore;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class NewEditGroupActivity extends AppCompatActivity implements StatusListener {
    public Toolbar toolbar;
    public LoadFrameLayout loadFrame;
    public EditText edtGroupName;
    public UserSession userSession;
    public TextView grpPhoneContacts, txtGroupName, deleteName;
    /**
     * memberSize starts as "0" so Integer.parseInt in validateAndSave works before any selection.
     * The extras read in readIntentExtras overwrite groupId, groupName and the other strings when
     * a bundle is present.
     */
    public String groupName = "", groupId = "0", memberSize = "0", appType, grpName, wmGroupId;
    /**
     * With no extras at all, the screen stays in new-group mode with isRoom 1.
     */
    public boolean isNew = true;
    /**
     * Chooses the participant limit: 1 allows 3000 and 2 allows 50000 in saveGroup. The label in
     * initViews shows 3000 or 5000.
     */
    public int isRoom = 1;
    public String croppedPath = "";
    public SimpleDraweeView groupImage;
    public FloatingActionButton fabPicChange;
    public ChatGroupViewModel viewModel;
    /**
     * In edit mode this is filled asynchronously by the observer in readIntentExtras. For a new
     * group it is built in saveGroup.
     */
    public ChatGroupT group;
    /**
     * A non-empty value means members were preselected by the launcher, so saving skips the
     * "Select members." check.
     */
    public String userSize;
    public LinearLayout layDelete;
    public ImageView deleteClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_new_group);

        viewModel = ViewModelProviders.of(this).get(ChatGroupViewModel.class);

        // Must run before initViews, because the toolbar title and the prefilled fields depend on
        // isNew.
        readIntentExtras();
        initViews();
        setListeners();
    }

    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupId = bundle.getString("groupId");
            groupName = bundle.getString("groupName");
            isRoom = bundle.getInt("isRoom");
            isNew = bundle.getBoolean("isNew");
            appType = bundle.getString("appType");
            grpName = bundle.getString("grpName");
            userSize = bundle.getString("userSize");
            wmGroupId = bundle.getString("wmGroupId");
        }
        if (!isNew) {
            // The LiveData delivers the stored group later, so group stays null until the first
            // onChanged call.
            viewModel.getGroup(groupId).observe(this, new Observer<ChatGroupT>() {
                @Override
                public void onChanged(@Nullable ChatGroupT chatGroupT) {
                    setGroup(NewEditGroupActivity.this, chatGroupT);
                }
            });
        }
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(isNew ? "New Group" : "Edit Group");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadFrame = findViewById(R.id.loadFrameLayout);
        edtGroupName = findViewById(R.id.edt_group_name);
        grpPhoneContacts = findViewById(R.id.grp_phone_contacts);
        txtGroupName = findViewById(R.id.txt_group_name);
        deleteName = findViewById(R.id.delete_name);
        layDelete = findViewById(R.id.lay_delete);
        deleteClose = findViewById(R.id.delete_close);

        userSession = UserSession.getInstance(getApplicationContext());
        // Any isRoom value other than 1 or 2 leaves the layout's default label text.
        if (isRoom == 1) {
            txtGroupName.setText("Group Members (Max : 3000 participants)");
        } else if (isRoom == 2)
            txtGroupName.setText("Group Members (Max : 5000 participants)");


        fabPicChange = findViewById(R.id.fab_pic_change);
        groupImage = findViewById(R.id.img);

        fabPicChange.hide();

        loadFrame.showContent();

        if (!isNew) {
            edtGroupName.setText("" + groupName);
            try {
                // The image URL is the configured base URL plus groupId plus ".png". For example,
                // groupId "42" gives baseUrl + "42.png", the same URI that onStatusChanged evicts
                // from Fresco's caches.
                Uri uri = Uri.parse(AppConfig.getInstance().baseUrl + groupId + ".png");
                groupImage.setImageURI(uri);
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            // A new group launched with a prefilled name also shows the selection banner, using
            // the userSize count from the extras.
            if (AppUtils.isValidString(grpName)) {
                edtGroupName.setText("" + grpName);
                layDelete.setVisibility(View.VISIBLE);
                deleteName.setText("" + userSize + " Members Selected.");
            }
        }

    }

    public final void setListeners() {
        fabPicChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cropper sends its result back to onActivityResult under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.ActivityBuilder activity = CropImage.activity(null);
                activity.setGuidelines(CropImageView.Guidelines.ON);
                activity.start(NewEditGroupActivity.this);
            }
        });

        findViewById(R.id.grp_phone_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is opened with groupId "0", an empty name and isCreate false under
                // request code 2. onActivityResult treats every non-crop request as this picker's
                // result.
                Intent intent = new Intent(getApplicationContext(), GroupMemebrsSelectionActivity.class);
                intent.putExtra("isRoom", getIsRoom(NewEditGroupActivity.this));
                intent.putExtra("groupId", "0");
                intent.putExtra("groupName", "");
                intent.putExtra("isCreate", false);
                startActivityForResult(intent, 2);
            }
        });

        // Editing only renames the group, so the member label and picker entry are hidden.
        if (!isNew) {
            txtGroupName.setVisibility(View.GONE);
            grpPhoneContacts.setVisibility(View.GONE);
        }

        deleteClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLayDelete(NewEditGroupActivity.this).setVisibility(View.GONE);
                // Closing the banner also clears SelectionCache, so the dropped selection is not reused
                // by a later save.
                SelectionCache.reset();
                // Resetting to "0" makes a new-group save ask for members again, unless userSize
                // is set.
                memberSize = "0";
            }
        });
    }

    /**
     * Static accessor used from the anonymous listener classes.
     */
    public static int getIsRoom(NewEditGroupActivity newEditGroupActivity) {
        return newEditGroupActivity.isRoom;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    croppedPath = result.getUri().getPath();
                    Uri resultUri = Uri.parse("file://" + croppedPath);
                    groupImage.setImageURI(resultUri);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    croppedPath = "";
                    Exception error = result.getError();
                    Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
                }
            } else {
                // A RESULT_OK without extras leaves memberSize and the banner as they were. "size"
                // is read as a string, so it must parse as an int when saving.
                if (resultCode == RESULT_OK) {
                    Bundle res = data.getExtras();
                    if (res != null) {
                        memberSize = res.getString("size");
                        layDelete.setVisibility(View.VISIBLE);
                        deleteName.setText("" + memberSize + " Members Selected.");
                    }
                } else {
                    // A cancelled or failed picker clears the banner and the shared selection. In
                    // edit mode this also closes the screen.
                    layDelete.setVisibility(View.GONE);
                    SelectionCache.reset();
                    if (!isNew) {
                        finish();
                    }
                }

            }
        } catch (Exception e) {
            // Exceptions such as a null data intent are only logged. super.onActivityResult still
            // runs afterwards.
            Logger.logException(e);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                boolean isAutomatic;
                // Presence of userSize chooses the validation mode: 1 skips the member check, 0
                // enforces it.
                isAutomatic = AppUtils.isValidString(userSize);
                validateAndSave(isAutomatic ? 1 : 0);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both modes require a non-empty trimmed name and a network connection. Mode 0 also requires
     * memberSize above 0 for new groups. For example, isNew with memberSize "0" shows "Select
     * members.", while edit mode skips that check. A non-numeric memberSize makes Integer.parseInt
     * throw NumberFormatException.
     */
    public final void validateAndSave(int isAutomatic) {
        if (isAutomatic == 1) {
            groupName = edtGroupName.getText().toString().trim();
            if (!AppUtils.isValidString(groupName)) {
                AppUtils.showCenterToast(getApplicationContext(), "Enter group name.");
            } else {
                if (AppUtils.isNetworkConnected(getApplicationContext()))
                    saveGroup(groupName);
                else
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
            }
        } else {
            groupName = edtGroupName.getText().toString().trim();
            if (!AppUtils.isValidString(groupName)) {
                AppUtils.showCenterToast(getApplicationContext(), "Enter group name.");
            } else if (Integer.parseInt(memberSize) <= 0 && isNew) {
                AppUtils.showCenterToast(getApplicationContext(), "Select members.");
            } else {
                if (AppUtils.isNetworkConnected(getApplicationContext()))
                    saveGroup(groupName);
                else
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
            }

        }

    }

    /**
     * For new groups the ChatGroupT is assembled here, then the participant limit is checked, then
     * the common fields are set and the group is handed to the view model.
     */
    public final void saveGroup(String grpName) {
        if (isNew) {
            group = new ChatGroupT();
            // appType must parse as an int when present. wmGroupId is only copied alongside it.
            if (AppUtils.isValidString(appType)) {
                group.setAppType(Integer.parseInt(appType));
                group.setWmGroupId(wmGroupId);
            }
            group.setUserId(userSession.getUserId());
            group.setOwnerId(userSession.getOwnerId());
            group.setIsRoomChat(isRoom);
            group.setCreatedDate(System.currentTimeMillis());

            // Both stored member lists plus the current user, without duplicates
            TempFileStore store = new TempFileStore(getApplicationContext());
            ArrayList<String> temp = (ArrayList<String>) store.readList(store.hierarchyFile);
            ArrayList<String> drilledIds = (ArrayList<String>) store.readList(store.hierarchyDrilFile);
            temp.addAll(drilledIds);
            temp.add(userSession.getUserId());
            // LinkedHashSet drops repeats but keeps first-seen order. For example, [a, b] plus [b,
            // c] plus user a becomes [a, b, c], so contactsCount is 3.
            Set<String> dupTemp = new LinkedHashSet<>(temp);
            temp.clear();
            temp.addAll(dupTemp);

            group.setContactsCount(temp.size());
            group.setUsers(temp);

            // The creator starts as the only admin.
            ArrayList<String> admins = new ArrayList<>();
            admins.add(userSession.getUserId());
            group.setAdminsList(admins);
        }
        // In edit mode the count comes from the loaded group. Exceeding the limit shows a toast
        // and returns, leaving the screen open without saving.
        if (group.getContactsCount() > 3000 && isRoom == 1) {
            AppUtils.showCenterToast(getApplicationContext(), "You can add max 3000 participants");
            return;
        } else if (group.getContactsCount() > 50000 && isRoom == 2) {
            AppUtils.showCenterToast(getApplicationContext(), "You can add max 50,000 participants");
            return;
        }
        // Name, update time and isDynamic "0" are applied in both modes.
        group.setGroupName(grpName);
        group.setLastUpdateTime(System.currentTimeMillis());
        group.setIsDynamic("0");
        if (isNew) {
            viewModel.saveGroup(group);
        } else {
            viewModel.deleteGroup(group);
        }
        // The selection is cleared and the screen finished right after the hand-off, without
        // waiting for onStatusChanged.
        SelectionCache.reset();
        AppUtils.showCenterToast(getApplicationContext(), "Group Saved");

        finish();
    }

    @Override
    public void onStatusChanged(ApiResponse response, int code) {
        try {
            if (response.isSuccess()) {
                if (isNew) {
                    AppUtils.showCenterToast(getApplicationContext(), "" + response.getMessage());
                    SelectionCache.reset();
                } else {
                    try {
                        // Drop the cached group image so the current one is loaded again
                        Uri uri = Uri.parse(AppConfig.getInstance().baseUrl + groupId + ".png");
                        Fresco.getImagePipeline().evictFromMemoryCache(uri);
                        Fresco.getImagePipeline().evictFromDiskCache(uri);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("groupName", groupName);
                    ContentDataStore.getInstance(getApplicationContext()).updateColumns(ContentUris2.groupsUri, "groupId ='" + groupId + "'", new String[]{"groupName"}, new String[]{"" + groupName});
                    setResult(12, returnIntent);
                }
                finish();
            }
            AppUtils.showCenterToast(getApplicationContext(), "" + response.getMessage());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Stores the observed group on the activity and returns it unchanged.
     */
    public static ChatGroupT setGroup(NewEditGroupActivity newEditGroupActivity, ChatGroupT group) {
        newEditGroupActivity.group = group;
        return group;
    }

    /**
     * Static accessor so the anonymous close listener can reach the banner.
     */
    public static LinearLayout getLayDelete(NewEditGroupActivity newEditGroupActivity) {
        return newEditGroupActivity.layDelete;
    }

}
