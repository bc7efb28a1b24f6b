/*
 * Shows a chat group's image, title and members, and lets an admin edit the group, add members,
 * remove members or delete the group. onCreate reads the group id, name and isRoom from the
 * intent, builds the views, wires the listeners, then observes the group through
 * ChatGroupViewModel. Each update sets group and isAdmin and reloads members on a background
 * thread, which fills employeeMap and memberList before notifying the adapter on the UI thread. A
 * result from the edit screen (12) refreshes the image and title, and a crop result (203) uploads
 * a picture, after which uploadCallback reloads it.
 */
package jalvilia.chatui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.viewmodel.ChatGroupViewModel;
import app.config.AppConfig;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import app.request.ContactJsonBuilder;
import app.util.AppUtils;
import app.util.UserSession;
import chat.adapter.MemberAdapter;
import jalvilia.roomdb.tables.ChatGroupT;
import download.PhotoUploadTask;

import com.norrorex.login.ImageDetailsActivity;
import com.norrorex.on.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.product.cropper.CropImageView;

import common.db.tables.HierarchyEmployeT;

import com.product.cropper.CropImage;
import app.network.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatBroadGroupInfoActivity extends AppCompatActivity {
    public SimpleDraweeView groupImage;
    public String groupId, groupName;
    public Toolbar toolbar;
    public RecyclerView historyList;
    public ArrayList<String> memberList;
    public MemberAdapter adapter;
    public CollapsingToolbarLayout collapsingToolbar;
    public com.google.android.material.floatingactionbutton.FloatingActionButton changePicButton;

    /**
     * Replaced by the "isRoom" intent extra whenever extras exist; Bundle.getInt returns 0 if that
     * key is absent.
     */
    public int isRoom = 1;
    public ChatGroupViewModel viewModel;
    public ChatGroupT group;
    /**
     * Employee records keyed by user id, rebuilt by loadMembersInBackground and handed to the
     * adapter.
     */
    public HashMap<String, HierarchyEmployeT> employeeMap;
    /**
     * A null response is ignored. Any other response shows its message as a toast, whether or not
     * it succeeded, and on success the image view gets a new controller for the same group image
     * URL.
     */
    public StatusListener uploadCallback = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int messageId) {

            if (response == null) return;

            if (response.isSuccess()) {
                try {
                    // drop the cached group image so the uploaded one is fetched again
                    Uri uri = Uri.parse(AppConfig.getInstance().groupImageBaseUrl + groupId + ".png");
                    Fresco.getImagePipeline().evictFromMemoryCache(uri);
                    Fresco.getImagePipeline().evictFromDiskCache(uri);

                    ImageDecodeOptions decodeOptions = ImageDecodeOptions.newBuilder().build();
                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                    requestBuilder.setImageDecodeOptions(decodeOptions);
                    // FULL_FETCH lets the request reach the network rather than stopping at cached
                    // levels.
                    requestBuilder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
                    requestBuilder.setProgressiveRenderingEnabled(false);
                    ImageRequest imageRequest = requestBuilder.build();


                    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                    builder.setImageRequest(imageRequest);
                    // Passing the current controller lets the builder reuse it for this view.
                    builder.setOldController(groupImage.getController());
                    AbstractDraweeController controller = builder.build();
                    groupImage.setController(controller);
                } catch (Exception e) {

                }
            }

            AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
        }

    };
    /**
     * True only when the current user id is in the group's admin list; set on each group update
     * and read by the menu, the member click listener and initViews.
     */
    public boolean isAdmin = false;
    public UserSession userSession;

    /**
     * Request code 12 is matched in onActivityResult, which reads the new "groupName" back from
     * the result.
     */
    public final void openEditGroup() {
        Intent intent = new Intent(getApplicationContext(), NewEditGroupActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("isNew", false);
        intent.putExtra("isRoom", isRoom);
        startActivityForResult(intent, 12);
    }

    /**
     * Request code 13 has no branch in onActivityResult, so its result only reaches super.
     */
    public final void openMemberSelection() {
        Intent intent = new Intent(getApplicationContext(), GroupMemebrsSelectionActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isRoom", isRoom);
        intent.putExtra("isCreate", true);
        intent.putExtra("groupName", groupName);
        startActivityForResult(intent, 13);
    }

    /**
     * Everything runs in one try, so a failed lookup silently skips the remaining steps.
     * memberList starts empty and is filled later by loadMembersInBackground. When onCreate calls
     * this, isAdmin is still false, so the change-picture button is shown later by the group
     * observer.
     */
    public final void initViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            collapsingToolbar = findViewById(R.id.collapsing_toolbar);
            collapsingToolbar.setTitle(groupName + "");
            groupImage = findViewById(R.id.img);
            changePicButton = findViewById(R.id.fab_pic_change);
            historyList = findViewById(R.id.history_listview);
            try {
                Uri uri = Uri.parse(AppConfig.getInstance().groupImageBaseUrl + groupId + ".png");
                groupImage.setImageURI(uri);
            } catch (Exception e) {

            }
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            memberList = new ArrayList<>();
            adapter = new MemberAdapter(this, memberList);
            historyList.setAdapter(adapter);
            historyList.setLayoutManager(layoutManager);
            if (isAdmin) {
                changePicButton.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The observer follows this activity's lifecycle. A null group throws at getAdminsList after
     * memberList has already been cleared, and the rest of the update is skipped.
     */
    public final void observeGroup() {
        viewModel.getGroup(groupId).observe(this, new Observer<ChatGroupT>() {
            @Override
            public void onChanged(@Nullable ChatGroupT chatGroupT) {
                try {
                    group = chatGroupT;
                    memberList.clear();
                    adapter.setSelectedIds(group.getAdminsList());
                    loadMembersInBackground();
                    // Computed after the reload has started; the background thread does not read
                    // isAdmin.
                    isAdmin = group.getAdminsList().contains(userSession.getUserId());
                    invalidateOptionsMenu();

                    // changePicButton can still be null if initViews failed before finding it.
                    if (changePicButton != null && isAdmin) {
                        changePicButton.show();
                    }
                    if (collapsingToolbar != null) {
                        collapsingToolbar.setTitle(group.getGroupName() + "");
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Runs the data store lookups on a new thread and touches the adapter's views only through
     * runOnUiThread. group is read when the thread runs, so it uses whichever group the observer
     * set last.
     */
    public final void loadMembersInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (employeeMap == null) {
                    employeeMap = new HashMap<>();
                }

                employeeMap.clear();
                List<String> userIds = group.getUsers();
                ArrayList<String> tempIds = new ArrayList<>();
                // look the employees up in batches instead of one query for all ids
                for (int j = 0; j < userIds.size(); j++) {
                    tempIds.add(userIds.get(j));
                    if (tempIds.size() > 500) {
                        HashMap<String, HierarchyEmployeT> empMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(tempIds);
                        employeeMap.putAll(empMap);
                        tempIds.clear();
                    }
                }

                // Sends the leftover ids; with no users nothing is queried and employeeMap stays
                // empty.
                if (tempIds.size() > 0) {
                    HashMap<String, HierarchyEmployeT> empMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(tempIds);
                    employeeMap.putAll(empMap);
                    tempIds.clear();
                }
                if (adapter != null) {
                    adapter.setEmployees(employeeMap);
                }


                // Members are appended in the group's user order, and the adapter sees them after
                // the 200 ms pause, when notifyDataSetChanged is posted to the UI thread.
                memberList.addAll(group.getUsers());
                try {
                    Thread.sleep(200);
                } catch (Exception e) {

                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * On Yes, removes userId from the group's users, sets contactsCount to the new size, stamps
     * lastUpdateTime and passes the group to viewModel.deleteGroup. setCancelable(false) means
     * only the two buttons close the dialog. An id that is not in the list leaves the list
     * unchanged but still updates the time.
     */
    public void confirmRemoveMember(final String userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to delete member?");
        builder.setTitle("Delete");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {

                            ArrayList<String> list = group.getUsers();
                            // Because userId is a String, this is List.remove(Object), which drops
                            // the first equal entry rather than removing by index.
                            list.remove(userId);
                            group.setUsers(list);
                            group.setContactsCount(list.size());
                            group.setLastUpdateTime(System.currentTimeMillis());
                            viewModel.deleteGroup(group);
                        } catch (Exception e) {

                        }


                    }
                });


        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * On Yes, sets the group's status to 0 with a fresh update time, hands it to deleteGroup,
     * shows a toast and closes the screen. If the group has not loaded yet, Yes does nothing and
     * the screen stays open.
     */
    public final void confirmDeleteGroup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to delete group?");
        builder.setTitle("Delete");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (group != null) {
                            group.setStatus(0);
                            group.setLastUpdateTime(System.currentTimeMillis());
                            viewModel.deleteGroup(group);
                            AppUtils.showCenterToast(getApplicationContext(), "Group deleted.");
                            finish();
                        }


                    }
                });


        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Must run after initViews, which creates adapter and changePicButton. If either is null the
     * try stops there and the later listeners are not attached.
     */
    public final void setListeners() {
        try {
            adapter.setItemClickListener(new MemberAdapter.OnMemberClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    try {
                        // The view tag carries the member's user id. Admins cannot remove
                        // themselves, because their own id is compared case-insensitively and
                        // excluded.
                        String empId = v.getTag().toString();

                        if (isAdmin && !empId.equalsIgnoreCase(userSession.getUserId())) {
                            confirmRemoveMember(empId);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            findViewById(R.id.g_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(getApplicationContext(), ImageDetailsActivity.class);
                        // Uses the same base-URL + id + ".png" pattern as initViews and
                        // uploadCallback.
                        intent.putExtra("url", AppConfig.getInstance().groupImageBaseUrl + groupId + ".png");
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                }
            });

            // Opens the edit screen, whose result (request 12) reloads the image and title.
            changePicButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openEditGroup();
                }
            });
        } catch (Exception e) {

        }


    }

    /**
     * The group id is read from the "id" extra, while the screens opened from here receive it as
     * "groupId". Without extras, groupId and groupName stay null and isRoom keeps 1, but
     * userSession is still set.
     */
    public final void readIntentExtras() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                groupId = extras.getString("id");
                groupName = extras.getString("groupName");
                isRoom = extras.getInt("isRoom");

            }
            userSession = UserSession.getInstance(getApplicationContext());
        } catch (Exception e) {

        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // The image is reloaded first. If data is null, getExtras then throws, the catch skips
            // the title update and super still runs.
            if (requestCode == 12) {
                Uri uri = Uri.parse(AppConfig.getInstance().groupImageBaseUrl + groupId + ".png");
                groupImage.setImageURI(uri);
                data.getExtras();
                groupName = data.getExtras().getString("groupName");
                collapsingToolbar.setTitle(groupName + "");
            } else if (requestCode == 203) {
                CropImageView.CropResult result = CropImage.getActivityResult(data);

                if (resultCode == RESULT_OK) {

                    ContactJsonBuilder builder = new ContactJsonBuilder(this.getApplicationContext());

                    PhotoUploadTask uploadTask = new PhotoUploadTask(this,
                            AppConfig.getInstance().uploadUrl, builder.buildGroupMembersJson(groupId),
                            result.getUri().getPath(), uploadCallback);
                    // The upload runs asynchronously, and the image is refreshed only when
                    // uploadCallback reports success.
                    uploadTask.execute("");
                } else if (resultCode == 204) {
                    Exception error = result.getError();
                    Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {

        }


        // Called outside the try, so it runs even when handling a result fails.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The toolbar up arrow also routes here through onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Order matters: the view model must exist before observeGroup, the extras must be read before
     * initViews uses groupId and groupName, and setListeners needs the adapter from initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_broad_group_info);
        viewModel = ViewModelProviders.of(this).get(ChatGroupViewModel.class);
        readIntentExtras();
        initViews();
        setListeners();
        observeGroup();


    }

    /**
     * Hides add-member and delete for non-admins, using isAdmin as it stands when the menu is
     * built; the group observer rebuilds the menu each time it sets isAdmin.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_info, menu);

        MenuItem deleteItem = menu.findItem(R.id.menu_delete_group);
        MenuItem addMemberItem = menu.findItem(R.id.menu_add_member);
        if (!isAdmin) {
            addMemberItem.setVisible(false);
            deleteItem.setVisible(false);
        }

        return true;
    }

    /**
     * The three checks are independent ifs, and every item still reaches super afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.menu_delete_group) {
            confirmDeleteGroup();
        }

        if (item.getItemId() == R.id.menu_add_member) {
            openMemberSelection();
        }
        return super.onOptionsItemSelected(item);
    }
}
