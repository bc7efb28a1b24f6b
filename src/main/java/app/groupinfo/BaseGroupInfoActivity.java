/*
 * Runs a group's info screen: the group id, name and room flag come from the launching intent,
 * then the toolbar, avatar and a RecyclerView of members are bound, with members read from a local
 * content store. onCreate needs its steps in a fixed order: readIntentExtras, initViews,
 * setupListeners, checkAdminStatus. After that, onResume either reloads members from the store or
 * first fetches them from the server. Server requests report back through onStatusChanged with
 * request codes 2, 3 and 5, and a cropped-photo upload reports through actionListener. The members
 * list and page counter are shared by UI callbacks and background work, which hand list changes
 * back with runOnUiThread or View.post, and subclasses decide what a tapped member row does.
 */
package app.groupinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.hierarchy.NewGroupActivity;
import com.norrorex.hierarchy.SelectForNewGroupMembersActivity;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.cropper.CropImage;
import com.product.cropper.CropImageView;
import app.network.ApiResponse;
import com.product.views.LoadFrameLayout;

import common.db.tables.GroupContactsT;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.callbacks.CompletionCallback;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import download.PhotoUploadTask;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.UserSession;
import app.employee.list.ContactsAdapter;

public abstract class BaseGroupInfoActivity extends AppCompatActivity implements StatusListener {

    /**
     * Taken from the "id" extra and used in every store query, every server payload and the avatar
     * URL, which is profilePicBaseUrl + groupId + ".png".
     */
    public String groupId;
    public String groupName;
    public UserSession contactsStore;
    /**
     * Defaults to "0" but is overwritten whenever an extras bundle is present; the value "0" makes
     * checkAdminStatus grant admin rights without a store lookup.
     */
    public String isRoom = "0";
    /**
     * The adapter is given this same list instance, so every change must be followed by a notify
     * call on the UI thread; a null entry marks the loading row while a page is pending.
     */
    public ArrayList<Object> members;
    public ContactsAdapter membersAdapter;
    public LoadFrameLayout loadFrame;
    public RecyclerView historyList;
    public SimpleDraweeView avatar;
    /**
     * Written on a background thread by checkAdminStatus and read by onCreateOptionsMenu and the
     * change-picture button logic.
     */
    public boolean isAdmin = false;
    /**
     * The next load-more page, as a multiple of 50 rows; loadMembers loads the first 50 and resets
     * this to 1, so the first load-more reads offset 50.
     */
    public int page = 1;

    public FloatingActionButton changePicButton;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;

    /**
     * Handles the result of a photo upload; the toast below shows the server message whether or
     * not the upload succeeded.
     */
    public StatusListener actionListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse apiResponse, int i) {

            if (apiResponse == null) {
                return;
            }

            if (apiResponse.isSuccess()) {
                try {
                    Uri uri = Uri.parse(AppConfig.getInstance().profilePicBaseUrl + groupId + ".png");
                    // Because the avatar URL does not change after an upload, the cached image is
                    // evicted from both memory and disk so the new picture is fetched instead of
                    // the old one being shown.
                    Fresco.getImagePipeline().evictFromMemoryCache(uri);
                    Fresco.getImagePipeline().evictFromDiskCache(uri);

                    ImageDecodeOptions decodeOptions = ImageDecodeOptions.newBuilder()
                            .build();

                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
                    builder.setImageDecodeOptions(decodeOptions);
                    // FULL_FETCH lets the request go all the way to the network, which is needed
                    // now that the caches for this URL were just cleared.
                    builder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
                    builder.setProgressiveRenderingEnabled(false);
                    ImageRequest imageRequest = builder.build();

                    PipelineDraweeControllerBuilder draweWeBuilder = Fresco
                            .newDraweeControllerBuilder();

                    draweWeBuilder.setImageRequest(imageRequest);
                    // Passing the old controller lets Fresco reuse the view's existing controller
                    // resources instead of building everything from scratch.
                    draweWeBuilder.setOldController(avatar.getController());

                    AbstractDraweeController controller = draweWeBuilder.build();
                    avatar.setController(controller);
                } catch (Exception ex) {
                }

            }

            AppUtils.showCenterToast(getApplicationContext(), apiResponse.getMessage());
        }
    };

    /**
     * Registers the adapter's load-more callback. Each callback adds a null placeholder row, waits
     * 3 s, queries the next 50 rows at offset page*50, swaps the placeholder for the rows on the
     * UI thread, increments page and tells the adapter loading has finished.
     */
    public final void loadMoreMembers() {

        membersAdapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {

                    // With 20 or fewer rows on screen the callback returns at once, so no
                    // placeholder is added and no query runs.
                    if (members.size() <= 20) {
                        return;
                    }

                    // a null item stands for the loading row at the bottom
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            members.add(null);
                            membersAdapter.notifyItemInserted(members.size() - 1);
                        }
                    });

                    ScheduledExecutorService worker =
                            Executors.newScheduledThreadPool(1);

                    Runnable pageTask = new Runnable() {
                        public void run() {

                            // Removal is posted before the query so the placeholder is taken out
                            // even if the query throws; after removal, members.size() equals the
                            // placeholder's old index, which is why it is passed to
                            // notifyItemRemoved.
                            historyList.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // remove progress item
                                        members.remove(members.size() - 1);
                                        membersAdapter.notifyItemRemoved(members.size());
                                    } catch (Exception ex) {

                                    }
                                }
                            });

                            try {
                                // SQLite "LIMIT offset,count" syntax; for example page 1 gives
                                // "50,50", which selects rows 51 to 100 by contactName, and page 2
                                // gives "100,50".
                                String pageLimit = page * 50 + "," + 50;

                                // This query runs on the scheduler thread, so the results are
                                // handed back to the UI thread before the shared list is touched.
                                final ArrayList<Object> results = ContentDataStore.getInstance(getApplicationContext()).getGroupContacts("groupId ='" + escapeSql(groupId) + "'", "contactName ASC" + " LIMIT " + pageLimit);

                                historyList.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < results.size(); i++) {
                                            members.add(results.get(i));
                                            membersAdapter.notifyItemInserted(members.size() - 1);
                                        }
                                        // page advances even when the query returns no rows.
                                        page++;
                                        membersAdapter.onLoadFinished();
                                    }
                                });

                            } catch (Exception ex) {

                            }

                        }
                    };

                    // The page query runs after a fixed 3 s delay on a new single-thread scheduler
                    // created per load-more event and shut down once its task has run.
                    worker.schedule(pageTask, 3000, TimeUnit.MILLISECONDS);
                    // shutdown stops new tasks but, under the executor's default policy, still
                    // runs the already-scheduled delayed task, after which the thread ends.
                    worker.shutdown();

                } catch (Exception ed) {

                }
            }
        });
    }

    /**
     * Called with the tag of a tapped member row; subclasses decide the action.
     */
    public abstract void onMemberClicked(GroupContactsT groupContactsT);

    /**
     * Opens member selection with request code 13; whatever that screen returns, onActivityResult
     * reloads members from the store.
     */
    public final void openAddMembers() {
        Intent intent = new Intent(getApplicationContext(), SelectForNewGroupMembersActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isRoom", isRoom);
        intent.putExtra("isCreate", true);
        intent.putExtra("groupName", groupName);
        startActivityForResult(intent, 13);
    }

    /**
     * Looks up, off the main thread, a store row marking the current user as admin of this group.
     * A match or a non-room group (isRoom "0") sets isAdmin, and the UI thread then shows the
     * change-picture button. Nothing here resets isAdmin to false.
     */
    public final void checkAdminStatus() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList<Object> adminRows = ContentDataStore.getInstance(getApplicationContext()).getGroupContacts("groupId ='" + escapeSql(groupId) + "' and isAdmin ='1' and contactId ='" + contactsStore.getUserId() + "'", "contactName ASC");

                    if (adminRows.size() > 0) {
                        isAdmin = true;
                    }

                    if(isRoom.equals("0")){
                        isAdmin = true;
                    }

                } catch (Exception ex) {

                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdmin) {
                            changePicButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();


    }

    /**
     * Because the dialog is not cancelable, only its buttons close it. "Yes" sends the
     * delete-group request with request code 2; on success onStatusChanged removes the group's
     * local rows and closes the screen, while "No" does nothing.
     */
    public final void confirmDeleteGroup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Do you want to delete group?");
        builder.setTitle("Delete");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ServerRequestTask.newInstance().executeWithDialog(BaseGroupInfoActivity.this, AppConfig.getInstance().deleteGroupUrl, new ContactJsonBuilder(getApplicationContext()).buildGroupLookupJson(groupId), false, BaseGroupInfoActivity.this, new ServerSyncHandler(), 2);
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Same confirmation pattern as confirmDeleteGroup; errors thrown by deleteMember are caught
     * inside the click handler.
     */
    public void confirmDeleteMember(final GroupContactsT groupContactsT) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Do you want to delete member?");
        builder.setTitle("Delete");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            deleteMember(groupContactsT);
                        } catch (Exception ex) {

                        }
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Sends the remove-member request with request code 5 and builds the payload from the group id
     * and the member's contact id and isUser flag; on success onStatusChanged refetches the group
     * from the server.
     */
    public void deleteMember(GroupContactsT groupContactsT) {
        ServerRequestTask.newInstance().executeWithDialog(BaseGroupInfoActivity.this, AppConfig.getInstance().deleteMemberUrl, new ContactJsonBuilder(getApplicationContext()).buildContactsMoveJson(groupId, groupContactsT.getContactId(), groupContactsT.getIsUser()), true, BaseGroupInfoActivity.this, new ServerSyncHandler(), 5);
    }

    /**
     * Opens the group editor with request code 12; onActivityResult then reloads the avatar and
     * reads the new name from the result's "groupName" extra.
     */
    public final void openEditGroup() {
        Intent intent = new Intent(getApplicationContext(), NewGroupActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("isNew", false);
        intent.putExtra("isRoom", isRoom);
        startActivityForResult(intent, 12);
    }


    /**
     * Binds views and creates the members list before the adapter, because the adapter is built
     * around that list instance; any failure in this chain is caught, so later steps may run with
     * null views.
     */
    public final void initViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbar.setTitle("" + groupName);

            avatar = (SimpleDraweeView) findViewById(R.id.img);
            changePicButton = (FloatingActionButton) findViewById(R.id.fab_pic_change);

            loadFrame = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
            historyList = (RecyclerView) findViewById(R.id.history_listview);

            members = new ArrayList<>();

            // The loading state stays until loadMembers or a server callback replaces it.
            loadFrame.showLoading();

            try {
                Uri uri = Uri.parse(AppConfig.getInstance().profilePicBaseUrl + groupId + ".png");
                avatar.setImageURI(uri);
            } catch (Exception ex) {

            }


            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            membersAdapter = new ContactsAdapter(BaseGroupInfoActivity.this, members, historyList, layoutManager);

            //load the first member
            members.addAll(ContentDataStore.getInstance(getApplicationContext()).getGroupContacts("groupId ='" + escapeSql(groupId) + "'", "contactName ASC" + " LIMIT " + " 1"));

            historyList.setAdapter(membersAdapter);
            historyList.setLayoutManager(layoutManager);

            // Must run after the adapter exists, since it registers the callback on
            // membersAdapter.
            loadMoreMembers();

        } catch (Exception ex) {

        }

    }

    /**
     * Replaces the list with the first 50 stored rows and resets page to 1, so the next load-more
     * continues from row 51; the empty or content state is chosen from the new size.
     */
    public final void loadMembers() {
        loadFrame.showLoading();

        // query the store off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The rows are queried on a background thread; the shared list is cleared and
                // refilled on the UI thread before the adapter is notified.
                final ArrayList<Object> loaded = ContentDataStore.getInstance(getApplicationContext()).getGroupContacts("groupId ='" + escapeSql(groupId) + "'", "contactName ASC" + " LIMIT " + "" + 50);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        members.clear();
                        members.addAll(loaded);
                        page = 1;
                        if (members.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }

                        membersAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();

    }

    /**
     * Requests the member list from the server without a progress dialog using request code 3; on
     * success onStatusChanged calls loadMembers to show the rows from the store.
     */
    public final void refreshGroup() {

        loadFrame.showLoading();

        ServerRequestTask.newInstance().executeSilently(BaseGroupInfoActivity.this, AppConfig.getInstance().groupMembersUrl, new ContactJsonBuilder(getApplicationContext()).buildGroupMembersJson(groupId), true, BaseGroupInfoActivity.this, new ServerSyncHandler(), 3);
    }


    /**
     * Tapping the header opens the full image viewer on the avatar URL, the floating button opens
     * the group editor, and a member row's view tag is cast to GroupContactsT and passed to
     * onMemberClicked.
     */
    public final void setupListeners() {

        try {

            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.g_img);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        Intent intent = new Intent(getApplicationContext(), ImageDetailsActivity.class);
                        intent.putExtra("url", AppConfig.getInstance().profilePicBaseUrl + groupId + ".png");
                        startActivity(intent);

                    } catch (Exception e) {
                    }
                }
            });


            changePicButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEditGroup();
                }
            });


            membersAdapter.setItemClickListener(new ContactsAdapter.ContactsItemClickListener() {
                @Override
                public void onItemClick(View item, int position) {

                    try {
                        GroupContactsT groupContactsT = (GroupContactsT) item.getTag();
                        onMemberClicked(groupContactsT);
                    } catch (Exception ex) {

                    }


                }
            });


        } catch (Exception e) {

        }
    }


    /**
     * The group id is read from the "id" key, while the intents this class sends out use
     * "groupId"; contactsStore is set here and used later by checkAdminStatus.
     */
    public final void readIntentExtras() {

        try {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                groupId = bundle.getString("id");
                groupName = bundle.getString("groupName");
                isRoom = bundle.getString("isRoom");
            }

            contactsStore = UserSession.getInstance(getApplicationContext());
        } catch (Exception ex) {

        }
    }

    /**
     * Request code 12 comes back from the group editor, 13 from member selection, and the crop
     * code from the image cropper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            if (requestCode == 12) {

                Uri uri = Uri.parse(AppConfig.getInstance().profilePicBaseUrl + groupId + ".png");
                avatar.setImageURI(uri);
                Bundle bundle = data.getExtras();
                groupName = bundle.getString("groupName");
                collapsingToolbar.setTitle("" + groupName);

            } else if (requestCode == 13) {

                loadMembers();

            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

                // On RESULT_OK the cropped file's path is uploaded with the group payload, and the
                // result reaches actionListener, which refreshes the avatar.
                CropImageView.CropResult result = CropImage.getActivityResult(data);

                if (resultCode == RESULT_OK) {

                    new PhotoUploadTask(this, AppConfig.getInstance().photoUploadUrl, new ContactJsonBuilder(getApplicationContext()).buildGroupMembersJson(groupId), result.getUri().getPath(), actionListener).execute("");

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Toast.makeText(this, "Cropping failed: " + error, Toast.LENGTH_LONG).show();
                }


            }
        } catch (Exception ex) {

        }


        // The superclass is called after the local handling, so fragments still receive their
        // results.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * readIntentExtras must come first, since initViews uses groupId; initViews must precede
     * setupListeners, which uses changePicButton and membersAdapter; checkAdminStatus needs
     * contactsStore from readIntentExtras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_info);
        readIntentExtras();
        initViews();
        setupListeners();
        checkAdminStatus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_group_info, menu);

        MenuItem delete = menu.findItem(R.id.menu_delete_group);
        MenuItem addMember = menu.findItem(R.id.menu_add_member);

        // Delete-group and add-member are hidden for non-admins, based on isAdmin at the moment
        // the menu is built.
        if (!isAdmin) {
            delete.setVisible(false);
            addMember.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_refresh) {
            refreshGroup();
        } else if (item.getItemId() == R.id.menu_delete_group) {
            confirmDeleteGroup();
        } else if (item.getItemId() == R.id.menu_add_member) {
            openAddMembers();
        }

        // Each case falls through to the superclass, which returns the value reported to the
        // framework.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-empty list means the store already holds rows for this group, so they are reloaded
        // locally; with no rows and a network connection the server is asked first, and with no
        // network the store is read anyway.
        if (members.size() <= 0 && AppUtils.isNetworkConnected(getApplicationContext())) {
            refreshGroup();
        } else {
            loadMembers(); //load from database
        }
    }

    /**
     * Shows the server message, then acts on success. Code 2 (group deleted) removes the group's
     * local rows and finishes. Code 3 (members fetched) reloads from the store. Code 5 (member
     * deleted) refetches from the server, which leads back here with code 3.
     */
    @Override
    public void onStatusChanged(ApiResponse apiResponse, int requestCode) {

        try {
            AppUtils.showCenterToast(getApplicationContext(), apiResponse.getMessage());

            if (apiResponse.isSuccess() && requestCode == 2) {

                ContentDataStore.getInstance(getApplicationContext()).deleteRows(ContentUris2.groupsUri, "groupId ='" + escapeSql(groupId) + "'");
                finish();

            } else if (apiResponse.isSuccess() && requestCode == 3) { // Group members loaded


                loadMembers();

            } else if (apiResponse.isSuccess() && requestCode == 5) { // Member deleted
                refreshGroup();
            }

        } catch (Exception ex) {

        }
    }

    // Doubles single quotes so the value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Doubles each quote, so O'Neil becomes O''Neil. A null value passes through as null, and
        // string concatenation in the callers then writes the text null into the query.
        return value == null ? null : value.replace("'", "''");
    }
}
