/*
 * Shows one chat group as a five-tab pager (chat, activity log, discussion, minutes, members) and
 * lets the user delete, edit, start a video conference, open the member list or invite members.
 * onCreate reads the group id and name from the intent and then starts two observers. One watches
 * the newest stored follow-up time for the group and opens a Firestore snapshot listener from just
 * after it. The other watches the stored group and rebuilds the toolbar and tabs on every non-null
 * emission. Menu actions use the last group that observer delivered, invited ids return through
 * onActivityResult into addMembers, and the Firestore registration is removed in onDestroy.
 */
package combination.communication;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import common.db.tables.HierarchyEmployeT;
import common.roomdb.tables.PelneVexGroupsT;

import syvanor.roomdb.tables.LeadContactInfoT;

import app.chat.fragments.ChatRoomFragment;
import app.conference.ConferenceMembersSheet;
import app.conference.GroupEditDialog;
import app.conference.GroupMembersFragment;
import app.conference.LeadLogFragment2;
import app.callbacks.MessageListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.crm.viewmodel.ContactGroupViewModel;
import app.copy.DataRepository;
import app.ticket.fragments.AgendaFragment;
import app.ticket.fragments.ReferralFragment;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import app.chat.viewmodel.AppsListViewModel;
import app.viewmodel2.FollowupViewModel;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;

public class ChatGroupDetailsActivity extends AppCompatActivity implements MessageListener {
    /**
     * Latest group delivered by observeGroup; null until the first non-null emission, and the
     * pager and every menu action read it.
     */
    public PelneVexGroupsT group;
    public Toolbar toolbar;
    public String groupId, groupName;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Self reference set in onCreate and used as the Context for the repository lookup and the
     * delete dialog.
     */
    public ChatGroupDetailsActivity activity;

    public TabPagerAdapter pagerAdapter;
    /**
     * Employee ids picked in the invite screen; replaced on each invite result and reduced by
     * addMembers to ids not yet in the group.
     */
    public List<String> pendingMembers;
    /**
     * Contacts built by addMembers; made anew on each call, so an invite holds only its own new
     * contacts ahead of the group's.
     */
    public List<LeadContactInfoT> groupContacts;
    public ContactGroupViewModel groupViewModel;
    public FollowupViewModel syncViewModel;
    public AppsListViewModel appsViewModel;
    /**
     * Assigned in onCreateOptionsMenu; observeVideoApp drives videoMenuItem, so it must not start
     * before the menu exists.
     */
    public MenuItem inviteMenuItem, editMenuItem, deleteMenuItem, videoMenuItem;

    /**
     * Non-null once listenFollowups has attached; it blocks a second attach and is removed in
     * onDestroy.
     */
    public ListenerRegistration listenerRegistration = null;
    public UserSession userSession;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_no_scroll_tab);

        activity = this;
        pendingMembers = new ArrayList<>();
        // ViewModels are scoped to this activity, so they outlive configuration changes while the
        // observers below are re-registered.
        groupViewModel = ViewModelProviders.of(this).get(ContactGroupViewModel.class);
        syncViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        userSession = UserSession.getInstance(this);
        // readIntentExtras must run first because observeSyncTime and observeGroup both query by
        // groupId.
        readIntentExtras();
        requestCallPermission();
        observeSyncTime();
        observeGroup();
    }


    /**
     * Merges pendingMembers into the given group, then writes the group to the server and to local
     * storage. It returns early when there are no pending ids or all of them are already members.
     */
    public final void addMembers(PelneVexGroupsT group) {
        try {
            if (pendingMembers == null) return;
            List<String> users = group.getUsers();
            List<LeadContactInfoT> existingContacts = group.getGroupContacts();
            groupContacts = new ArrayList<>();

            // Drops ids already in the group and shows a toast for each; users [a, b] with pending
            // [b, c] leaves pending [c].
            for (String item : users) {
                if (pendingMembers.contains(item)) {
                    pendingMembers.remove("" + item);
                    AppUtils.showCenterToast(getApplicationContext(), "hierarchy member already existed...");
                }
            }

            if (pendingMembers.size() > 0) {

                for (int i = 0; i < pendingMembers.size(); i++) {
                    String uId = pendingMembers.get(i);
                    // The current user gets no contact entry here, but their id still goes into
                    // users below.
                    if (!uId.equals(userSession.getUserId())) {
                        // Each new contact copies name, number, designation and id from the
                        // employee record found by id.
                        HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(activity).getEmployeeById(uId);
                        LeadContactInfoT leadContactInfoT = new LeadContactInfoT();
                        leadContactInfoT.setName(hierarchyEmployeT.getEmpName());
                        leadContactInfoT.setNumber(hierarchyEmployeT.getContactNumber());
                        leadContactInfoT.setDesgination(hierarchyEmployeT.getDesignation());
                        leadContactInfoT.setUseId(hierarchyEmployeT.getEmpId());
                        groupContacts.add(leadContactInfoT);
                    }
                }

                // New contacts go before the existing ones, and the total count is the combined
                // size; two new plus three existing gives totalCount 5.
                groupContacts.addAll(existingContacts);
                group.setGroupContacts(groupContacts);
                group.setTotalCount(groupContacts.size());

                users.addAll(pendingMembers);
                group.setUsers(users);
                // The group gets the current time as its last update and a null server time before
                // it is pushed and then saved locally.
                group.setLastUpdateTime(System.currentTimeMillis());
                group.setServerLatestTime(null);
                groupViewModel.pushToServer(group);
                groupViewModel.updateGroup(group);
                AppUtils.showCenterToast(getApplicationContext(), "Member added successfully.");
            }
        } catch (Exception e) {
            AppUtils.showCenterToast(getApplicationContext(), "Failed to add members.");
        }

    }

    // Listens once for follow-ups of this group changed after the given time.
    public final void listenFollowups(Date date) {
        try {
            // Only the first call attaches; later dates from observeSyncTime reach this point
            // while a registration already exists, so they change nothing.
            if (listenerRegistration == null) {
                // The query is built from the owner id, the app type, this group's id and the
                // given date, and is ordered by serverLatestTime.
                listenerRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE)
                        .whereEqualTo("refId", groupId)
                        .whereGreaterThan("serverLatestTime", date)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                                // A snapshot that arrives with an error is skipped as a whole.
                                if (error != null) {
                                    return;
                                }

                                // Added documents are gathered so that saveFollowups runs once per
                                // snapshot instead of once per document.
                                List<FollowupListT> followupListTList = new ArrayList<>();
                                for (DocumentChange doc : value.getDocumentChanges()) {
                                    switch (doc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT o = doc.getDocument().toObject(FollowupListT.class);
                                                // The Firestore document id becomes the follow-up id
                                                // so the stored row keeps a link to its document.
                                                o.setFollowupId("" + doc.getDocument().getId());
                                                followupListTList.add(o);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT o = doc.getDocument().toObject(FollowupListT.class);
                                                o.setFollowupId("" + doc.getDocument().getId());
                                                // Modified documents are parsed the same way and
                                                // passed to removeFollowup with their id set.
                                                syncViewModel.removeFollowup(o);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                doc.getDocument().getId();
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }
                                // Nothing is saved when no added document was parsed.
                                if (followupListTList.size() > 0) {
                                    syncViewModel.saveFollowups(followupListTList);
                                }
                            }
                        });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Watches the newest follow-up date stored for this group and app type, and hands a start time
     * to listenFollowups.
     */
    public final void observeSyncTime() {
        try {
            syncViewModel.observeFollowupDateByOwner(groupId, StatusCodes.APP_TYPE).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    // A null date means nothing is stored yet, so listening starts at epoch 0;
                    // otherwise it starts just after the newest stored time.
                    if (date == null) {
                        date = new Date(0);
                    }
                    listenFollowups(date);
                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * Runs on every group emission and builds a new adapter, so each time the tabs get fragments
     * made from the current group.
     */
    public void setupViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("" + groupName);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);
            // Tabs take their labels from the adapter's getPageTitle once the adapter is set on
            // the pager.
            tabLayout.setupWithViewPager(viewPager);
            pagerAdapter = new TabPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
        } catch (Exception e) {
        }
    }

    /**
     * Holds a fixed list of five fragments, built once when the adapter is created from the outer
     * group, groupId, groupName and pager widgets. group must be non-null by then, which
     * observeGroup ensures before it calls setupViews.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The field initializer runs right after the super constructor, so createFragments reads
         * the outer fields as they stand when the adapter is built.
         */
        public ArrayList<Fragment> fragments = createFragments();


        public TabPagerAdapter() {
            super(getSupportFragmentManager());
        }

        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> fragments = new ArrayList<>();

            ChatRoomFragment chat = new ChatRoomFragment();
            // The chat tab gets the group owner's id, the group's users and the tab and pager
            // widgets.
            chat.setChatInfo(groupName, StatusCodes.APP_TYPE, groupId, group.getUserId(), tabLayout, viewPager,
                    group.getUsers(), 1);
            // Each fragment keeps its tab label in its arguments under "title", and getPageTitle
            // reads it back from there.
            Bundle bundle_chat = new Bundle();
            bundle_chat.putString("title", "Chat");
            chat.setArguments(bundle_chat);
            fragments.add(chat);

            LeadLogFragment2 log = new LeadLogFragment2();
            // The activity log uses the group id as its campaign id.
            log.setCampaignId(groupId);
            Bundle bundle_log = new Bundle();
            bundle_log.putString("title", "Activity-Log");
            log.setArguments(bundle_log);
            fragments.add(log);

            AgendaFragment discuss = new AgendaFragment();
            // Discussion and minutes are keyed by the group id, with null as the second argument.
            discuss.setRefId(groupId, null);
            Bundle bundle_discuss = new Bundle();
            bundle_discuss.putString("title", "Discussion");
            discuss.setArguments(bundle_discuss);
            fragments.add(discuss);

            ReferralFragment mom = new ReferralFragment();
            mom.setReferral(groupId, null);
            Bundle bundle_mom = new Bundle();
            bundle_mom.putString("title", "Minutes");
            mom.setArguments(bundle_mom);
            fragments.add(mom);

            GroupMembersFragment groupMembersFragment = new GroupMembersFragment();
            // The members tab gets both the id and the group object as they were when the adapter
            // was built.
            groupMembersFragment.setGroup(groupId, group);
            Bundle bundleGroupMembers = new Bundle();
            bundleGroupMembers.putString("title", "Members");
            groupMembersFragment.setArguments(bundleGroupMembers);
            fragments.add(groupMembersFragment);

            return fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every fragment in the list must have a "title" argument, or this lookup fails.
            return fragments.get(position).getArguments().getString("title");
        }
    }

    /**
     * Watches the app record found by package name: an isVideo of 1 shows the video item with its
     * icon, while a missing record or an isVideo of 0 hides it; any other value leaves it as it
     * was.
     */
    public final void observeVideoApp() {
        try {

            appsViewModel.getAppByName("com.norrorex.communication").observe(this, new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT appsListT) {
                    if (appsListT != null) {
                        if (appsListT != null && appsListT.getIsVideo() == 1) {
                            videoMenuItem.setIcon(R.drawable.menu_video);
                            videoMenuItem.setVisible(true);
                        } else if (appsListT != null && appsListT.getIsVideo() == 0)
                            videoMenuItem.setVisible(false);

                    } else
                        videoMenuItem.setVisible(false);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Observes only when groupId is valid; null emissions are ignored, and each non-null one
     * replaces group and rebuilds the views.
     */
    public final void observeGroup() {
        try {
            if (AppUtils.isValidString(groupId)) {
                groupViewModel.observeGroup(groupId).observe(this, new Observer<PelneVexGroupsT>() {
                    @Override
                    public void onChanged(PelneVexGroupsT group) {
                        if (group == null) return;
                        ChatGroupDetailsActivity.this.group = group;
                        setupViews();
                    }
                });
            }

        } catch (Exception e) {
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The reset item is given a list icon and shown; selecting it opens the member list
        // screen.
        getMenuInflater().inflate(R.menu.menu_dialer, menu);
        inviteMenuItem = menu.findItem(R.id.menu_invite);
        editMenuItem = menu.findItem(R.id.menu_edit);
        deleteMenuItem = menu.findItem(R.id.menu_delete);
        videoMenuItem = menu.findItem(R.id.menu_video);
        MenuItem menuReset = menu.findItem(R.id.menu_reset);
        menuReset.setIcon(R.drawable.ic_list_view_icon);
        menuReset.setVisible(true);
        // Started here because videoMenuItem is only assigned a few lines above.
        observeVideoApp();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Without extras, groupId stays null, so observeGroup registers nothing and the tabs are never
     * built.
     */
    public final void readIntentExtras() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            groupId = b.getString("id");
            groupName = b.getString("name");
        }
    }

    /**
     * Asks for CALL_PHONE through Dexter; grant and denial are ignored, and when a rationale is
     * due the request simply goes on.
     */
    public final void requestCallPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.CALL_PHONE).
                withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Yes with a non-null group pushes the group and then deletes it by its grpContactId; No only
     * closes the dialog.
     */
    public void confirmDelete(final PelneVexGroupsT group) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (group != null) {
                        groupViewModel.pushGroup(group);
                        groupViewModel.deleteGroup(group.getGrpContactId());
                        AppUtils.showCenterToast(getApplicationContext(), "Group Deleted successfully.");
                    }
                } catch (Exception e) {
                }

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                try {
                    // Deleting needs a network connection; without one the user sees only a toast.
                    if (AppUtils.isNetworkConnected(getApplicationContext()))
                        confirmDelete(group);
                    else
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                } catch (Exception e) {
                }
                break;

            case R.id.menu_edit:
                try {
                    GroupEditDialog dialog = new GroupEditDialog();
                    dialog.initialize(ChatGroupDetailsActivity.this, null, group, null);
                    dialog.show(getSupportFragmentManager(), "dialog");
                } catch (Exception e) {
                }
                break;

            case R.id.menu_video:
                try {
                    ConferenceMembersSheet dialog = new ConferenceMembersSheet();
                    // The conference sheet gets the app type, the current group and this activity.
                    dialog.setConferenceTarget(StatusCodes.APP_TYPE, group, null, null, this);
                    dialog.show(getSupportFragmentManager(), "Initiate Conference");
                } catch (Exception e) {
                }
                break;
            case R.id.menu_reset:
                try {
                    Intent i = new Intent(getApplicationContext(), ChatGroupMembersViewActivity.class);
                    // The extra keys "id" and "name" are the ones ChatGroupMembersViewActivity
                    // reads.
                    i.putExtra("id", "" + group.getGrpContactId());
                    i.putExtra("name", "" + group.getGrpName());
                    startActivity(i);
                } catch (Exception e) {
                }
                break;

            case R.id.menu_invite:
                try {
                    Intent intent = new Intent(getApplicationContext(), DesignationBasedViewActivity.class);
                    // Request code 1 is matched in onActivityResult to handle the chosen members.
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                }
                break;

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // -1 is Activity.RESULT_OK, so cancelled selections are ignored.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 1:
                    try {
                        Bundle b = data.getExtras();
                        if (b != null) {
                            String memebers = b.getString("finalMembers");
                            if (AppUtils.isValidString(memebers)) {
                                // finalMembers is a comma-separated id list, so "e1,e2" becomes
                                // [e1, e2]; it is copied into an ArrayList because addMembers
                                // removes entries from it and the list from Arrays.asList cannot
                                // change size.
                                String ids[] = memebers.split(",");
                                pendingMembers = new ArrayList<>(Arrays.asList(ids));
                            }
                        }

                        // Merges against the group currently held from observeGroup.
                        addMembers(group);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the Firestore listener so snapshots stop arriving after the activity is gone,
        // and clears the field.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
            listenerRegistration = null;
        }
    }
}
