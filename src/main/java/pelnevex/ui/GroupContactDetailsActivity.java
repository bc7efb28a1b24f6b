/*
 * Shows the contacts of one contact group, read from the launching Intent's group id, and lets the
 * user edit, stage or delete the group, add contacts, open, delete or call a contact. onCreate
 * reads the extras, subscribes to the view model's group LiveData and builds the views; each group
 * emission copies its contact list into the adapter's backing list on a worker thread and redraws
 * on the UI thread. The latest emitted group is kept in a field and shared by the menu, the delete
 * dialogs and the call handler. Contact and group deletions push the changed group to the server
 * and update it locally, then close the screen.
 */
package pelnevex.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.LoadFrameLayout;

import common.roomdb.tables.PelneVexGroupsT;

import syvanor.roomdb.tables.LeadContactInfoT;

import com.google.firebase.firestore.DocumentReference;
import download.util.Logger;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.crm.viewmodel.ContactGroupViewModel;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;

import app.chat.GroupStageDialog;
import followup.ui.LeadContactsAdapter;

import taskmanager.roomdb.tables.FollowupListT;

public class GroupContactDetailsActivity extends AppCompatActivity {
    public FloatingActionButton fab;
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public LeadContactsAdapter adapter;

    /**
     * Same list instance handed to the adapter in setupViews, so filling it and calling
     * notifyDataSetChanged is how rows reach the screen.
     */
    public ArrayList<Object> items;
    public final ArrayList<LeadContactInfoT> contactList = new ArrayList<>();
    public Context activityContext;
    public UserSession sessionManager;
    public ContactGroupViewModel viewModel;
    public String groupId;
    public String groupName;
    /**
     * Latest non-null group from observeGroup; it stays null until the first emission, which is
     * why both delete dialogs check it before use.
     */
    public PelneVexGroupsT group;

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialer_details);
        try {
            activityContext = this;
            sessionManager = UserSession.getInstance(this);
            viewModel = ViewModelProviders.of(this).get(ContactGroupViewModel.class);

            // Must run before observeGroup, which needs groupId to pick the group to observe.
            readIntentExtras();
            observeGroup();
            // The adapter and loading frame used by the observer are created here after
            // subscribing; LiveData only delivers once the activity is started, after onCreate
            // returns, so they exist by the first onChanged.
            setupViews();

            // Dexter asks for CALL_PHONE up front because the call handler fires ACTION_CALL,
            // which needs that permission; grant and denial take no action here.
            Dexter.withActivity(this)
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing the request lets the system permission prompt show again
                            // instead of stopping at the rationale step.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialer, menu);
        MenuItem item = menu.findItem(R.id.menu_invite);
        MenuItem edit = menu.findItem(R.id.menu_edit);
        MenuItem delete = menu.findItem(R.id.menu_delete);
        // The menu_invite item is reused and retitled as "Add Stage"; edit and delete are forced
        // visible for this screen.
        item.setTitle("Add Stage");
        item.setVisible(true);
        edit.setVisible(true);
        delete.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            switch (menuItem.getItemId()) {
                // Both menu branches open GroupStageDialog on the current group; only the integer
                // argument differs, 1 here and 0 for the edit item.
                case R.id.menu_invite:
                    GroupStageDialog dialog = new GroupStageDialog();
                    dialog.setup(this, null, null, null, group, 1, null);
                    dialog.show(getSupportFragmentManager(), "dialog");
                    break;
                case R.id.menu_edit:
                    GroupStageDialog groupStageDialog = new GroupStageDialog();
                    groupStageDialog.setup(this, null, null, null, group, 0, null);
                    groupStageDialog.show(getSupportFragmentManager(), "dialog");
                    break;
                case R.id.menu_delete:
                    // Group deletion is offered only when a network is present, since the dialog
                    // pushes the group before deleting it.
                    if (AppUtils.isNetworkConnected(getApplicationContext())) {
                        showDeleteGroupDialog();
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                    }
                    break;
                case android.R.id.home:
                    finish();
                    break;
            }
        } catch (Exception e) {
        }

        // The result always comes from the superclass, whichever item was handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    public void setupViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            // Prefixing with "" means a missing grpName extra shows the title "null" rather than
            // throwing.
            toolbar.setTitle("" + groupName);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            items = new ArrayList<>();
            loadFrame = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);

            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            fab = (FloatingActionButton) findViewById(R.id.my_fab);

            fab.setVisibility(View.VISIBLE);
            //setting up recyclerview
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(dividerItemDecoration);

            // The adapter receives items by reference; later changes to items are reported only
            // through notifyDataSetChanged.
            adapter = new LeadContactsAdapter(this, items, recyclerView, linearLayoutManager);
            recyclerView.setAdapter(adapter);

            // Listeners are attached last because they are set on the fab and adapter created
            // above.
            setupListeners();
        } catch (Exception e) {
        }
    }

    public final void observeGroup() {
        try {
            viewModel.observeGroup(groupId).observe(this, new Observer<PelneVexGroupsT>() {
                @Override
                public void onChanged(PelneVexGroupsT groupsT) {
                    // Null emissions are ignored, so group keeps its previous value.
                    if (groupsT == null) return;

                    group = groupsT;
                    // A null contact list shows the empty state directly; an empty but non-null
                    // list goes through loadContacts, which also ends in showEmpty because items
                    // stays empty.
                    if (group.getGroupContacts() == null) {
                        loadFrame.showEmpty();
                    } else {
                        loadContacts();

                    }
                }
            });

        } catch (Exception e) {
        }
    }

    public final void loadContacts() {
        try {
            // Clearing and refilling both happen on the UI thread, so each emission
            // replaces the rows instead of adding to them; e.g. two emissions of 3 contacts leave
            // 3 rows, not 6.
            items.clear();
            contactList.clear();

            loadFrame.showLoading();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Reads the group field at the time the thread runs, which is the group set
                    // just before loadContacts was called.
                    final List<LeadContactInfoT> contacts =group.getGroupContacts();
                    // View changes must happen on the main thread, so the state switch and adapter
                    // refresh are posted back there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            items.clear();
                            items.addAll(contacts);
                            if (items.size() > 0) {
                                loadFrame.showContent();
                            } else {
                                loadFrame.showEmpty();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            thread.start();
        } catch (Exception e) {

        }
    }

    public final void setupListeners() {
        try {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the contact picker for this group, passing groupId under the same
                        // "grpId" key this screen reads.
                        Intent intent = new Intent(getApplicationContext(), ContactsActivity.class);
                        intent.putExtra("grpId", groupId);
                        // NEW_TASK is set because the intent is started from the application
                        // context rather than the activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }
            });

            // Selecting a row opens the contact details
            adapter.setRowClickListener(new LeadContactsAdapter.OnContactRowClickListener() {
                @Override
                public void onRowClick(View view, int pos, String phone) {
                    try {
                        Intent intent = new Intent(activityContext, PelneVexDetailsActivity.class);
                        // The row's phone number is sent as the "leadId" extra; the "" prefix
                        // turns a null number into the text "null".
                        intent.putExtra("leadId", "" + phone);
                        intent.putExtra("grpId", groupId);
                        activityContext.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });

            adapter.setDeleteClickListener(new LeadContactsAdapter.OnDeleteClickListener() {
                @Override
                public void onDeleteClick(View view, int position, String phoneNumber) {
                    try {
                        // Like group deletion, removing a contact is blocked offline, with a toast
                        // instead of the dialog.
                        if (AppUtils.isNetworkConnected(getApplicationContext())) {
                            showDeleteContactDialog(phoneNumber);
                        } else {
                            AppUtils.showCenterToast(getApplicationContext(), "No internet connection");

                        }
                    } catch (Exception e) {
                    }
                }
            });

            adapter.setCallClickListener(new LeadContactsAdapter.OnCallClickListener() {
                @Override
                public void onCallClick(View view, int position, String phoneNumber) {
                    try {
                        // Each call first writes a follow-up record keyed by the phone number,
                        // then places the call; an invalid number gets neither and shows the
                        // "doesn't exist" toast.
                        if (AppUtils.isValidString(phoneNumber)) {
                            FirestoreConstants fb = FirestoreConstants.getInstance();

                            DocumentReference repository = fb.getCollection(FirestoreConstants.followupList);

                            FollowupListT followupInfo = new FollowupListT();

                            followupInfo.setRefId(phoneNumber);
                            // The follow-up type is stored as text, so the numeric call code is
                            // turned into a String.
                            followupInfo.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                            followupInfo.setRemarks("Outbound Call");

                            followupInfo.setAppType(StatusCodes.APP_TYPE);
                            followupInfo.setIsComp("0");

                            followupInfo.setUserId(sessionManager.getUserId());
                            followupInfo.setOwnerId(sessionManager.getOwnerId());

                            followupInfo.setModifiedBy(sessionManager.getUserId());
                            followupInfo.setModifiedName(sessionManager.getDisplayName());

                            followupInfo.setStartDate(System.currentTimeMillis());
                            followupInfo.setLastUpdateTime(System.currentTimeMillis());
                            // Follow-up id and its reference id both take getId() of the new
                            // follow-up document, so they are the same value.
                            followupInfo.setFollowupId(repository.getId());
                            followupInfo.setFbFollowUpRefId(repository.getId());

                            try {
                                // Only numbers of at least 10 characters are dialled through a
                                // tel: URI; e.g. "9876543210" calls, "98765" shows the 10-digit
                                // toast.
                                if (AppUtils.isValidString(phoneNumber) && phoneNumber.length() >= 10) {
                                    repository.set(followupInfo);


                                    Uri number = Uri.parse("tel:" + phoneNumber);
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, number);
                                    startActivity(callIntent);

                                } else if (!AppUtils.isValidString(phoneNumber) || phoneNumber.length() < 10) {
                                    AppUtils.showCenterToast(getApplicationContext(), "Please enter 10 digit number.");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            AppUtils.showCenterToast(getApplicationContext(), "Mobile Number doesn't exist.");
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public void showDeleteContactDialog(String phoneNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete Contact - " + phoneNumber);
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (group != null) {
                                List<LeadContactInfoT> list = new ArrayList<>();
                                // Builds a new list keeping every contact whose number differs, so
                                // all entries sharing the number go; e.g. numbers 111, 222, 111
                                // with 111 deleted leave [222] and a total count of 1.
                                for (int i = 0; i < group.getGroupContacts().size(); i++) {
                                    LeadContactInfoT contact = group.getGroupContacts().get(i);
                                    // TextUtils.equals tolerates a contact with a null number.
                                    if (!TextUtils.equals(contact.getNumber(), phoneNumber)) {
                                        list.add(contact);
                                    }
                                }
                                group.setGroupContacts(list);
                                // Total count is kept equal to the new list size so the stored
                                // count matches the contacts after removal.
                                group.setTotalCount(list.size());
                                group.setLastUpdateTime(System.currentTimeMillis());
                                // The last update time is refreshed and the server time cleared
                                // before the group is sent to the server and saved locally.
                                group.setServerLatestTime(null);

                                viewModel.pushToServer(group);
                                viewModel.updateGroup(group);
                                AppUtils.showCenterToast(getApplicationContext(), "Contact Deleted successfully.");
                                // The screen closes right after the push and local update are
                                // started; it does not wait for either result.
                                finish();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
        );

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                    }
                }
        );

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    public void showDeleteGroupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (group != null) {
                                // The group is pushed through the view model before its local
                                // record is deleted by grpContactId, and the screen then closes.
                                viewModel.pushGroup(group);
                                viewModel.deleteGroup(group.getGrpContactId());

                                AppUtils.showCenterToast(getApplicationContext(), "Group Deleted successfully.");
                                finish();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
        );

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                    }
                }
        );

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Both extras come from the launching intent; when the bundle is absent, groupId
                // and groupName stay null.
                groupId = bundle.getString("grpId");
                groupName = bundle.getString("grpName");
            }
        } catch (Exception e) {
        }
    }
}
