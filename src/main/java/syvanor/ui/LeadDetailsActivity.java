/*
 * Shows one lead in a tabbed pager and lets the user call it, forward it, edit it, delete it, add
 * members to it or start a video conference for it. onCreate reads the lead id from the intent,
 * loads the default stage, and then starts observers: one on the lead, which rebuilds the pager on
 * every change, and one on the latest stored sync times, which open Firestore listeners for the
 * lead's members and followups and save incoming changes to the local view models. User actions
 * write Firestore documents (followups, members, notifications) and local rows together. The
 * Firestore listener registrations live in fields and are removed in onDestroy. Server replies
 * come back through onStatusChanged, keyed by request code.
 */
package syvanor.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import app.network.ApiResponse;
import download.util.Logger;

import app.chat.viewmodel.AppsListViewModel;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;
import common.services.UCService;
import common.ui.ForwardActivity;

import app.lead.LeadViewModel;
import app.leads.FormListFragment2;
import app.leads.LorlaNoFragment;
import app.leads.LeadListFragment3;
import app.leads.LeadLogFragment;
import app.leads.LeadLogFragment2;
import app.leads.TaskLogFragment;
import app.leads.VideoConfMembersSheet;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.meeting.MinutesFragment;

import syvanor.roomdb.tables.LeadListT;
import ticketing.ui.fragment.TicketFormBuilderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ticketing.repository.DeleteRepository;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.DeleteDataT;

/**
 * Implements StatusListener so that ServerRequestTask can report replies to onStatusChanged, and
 * MessageListener, whose onMessage does nothing here.
 */
public class LeadDetailsActivity extends AppCompatActivity implements StatusListener, MessageListener {

    /**
     * Holds this activity so that anonymous listeners and the pager adapter can pass it where an
     * activity or context is needed.
     */
    public LeadDetailsActivity self;
    public UserSession userSession;
    public DeleteRepository localDb;
    public LeadViewModel leadViewModel;
    public FollowupViewModel followupViewModel;
    public MemberViewModel memberViewModel;
    public AppsListViewModel appsViewModel;

    /**
     * Stays null until observeFollowups registers it; that null check keeps the followup query
     * from being registered more than once. onDestroy removes it and sets it back to null.
     */
    public ListenerRegistration followupListener = null;
    /**
     * Works the same way as followupListener, but for the member query opened by observeMembers.
     */
    public ListenerRegistration memberListener = null;

    /**
     * Comes from the "leadId" intent extra. Nearly every query, Firestore document and fragment in
     * this activity is keyed on it, so readIntentExtras must run before anything else uses it.
     */
    public String leadId;
    public String followupId;
    /**
     * followupId, filePath, startTime, endTime and callType are optional call-log extras, passed
     * on to LeadLogFragment by createFragments.
     */
    public String filePath;
    public String startTime, endTime, callType;

    /**
     * Set by the observers in observeLead and observeLeadForMenu, and null until the first
     * emission. Menu actions, addMembers and showDeleteDialog all read whatever value they last
     * stored.
     */
    public LeadListT lead;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public LeadPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public MenuItem forwardItem, deleteItem, videoItem;
    /**
     * Holds the user ids chosen for adding. setupToolbarAndTabs resets it to an empty list,
     * onActivityResult fills it from the picker result, and addMembers then filters it in place.
     */
    public List<String> members;
    /**
     * Starts empty and is replaced by the master id from loadDefaultStage. The member-added
     * followups written by addMembers are tagged with this stage.
     */
    public String stageId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The steps run in a fixed order. The intent extras come first because leadId feeds every
        // later call. setupToolbarAndTabs must come before observeLead, because the lead observer
        // writes to toolbar and viewPager and would otherwise hit null views. loadDefaultStage
        // finishes before onCreate moves on, because Thread.run executes on the calling thread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_scroll_tab);
        self = this;
        userSession = UserSession.getInstance(getApplicationContext());
        appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        localDb = new DeleteRepository(getApplicationContext());
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        readIntentExtras();
        loadDefaultStage();
        requestCallPermission();

        leadViewModel.deleteLeadsByAgent(leadId);
        observeSyncTimes();
        setupToolbarAndTabs();
        observeLead();
        UCService.start(getApplicationContext());
    }

    /**
     * Adds the selected users as members of the lead, logs a followup for each of them and notifies them.
     **/
    public final void addMembers() {
        try {
            // Example: the picker returns "u1,u2,u2", and the lead already has users [u1]. After
            // removeDuplicates the list is [u1,u2], and after this loop it is [u2], so only u2
            // gets a member document and a followup.
            if (members == null) return;
            members = removeDuplicates(members);
            Logger.logMessage("removeDuplicates == " + members);
            List<String> leadUsers = lead.getUsers();
            for (String id : leadUsers) {
                if (members.contains(id)) {
                    members.remove("" + id);
                }
            }
            // Returns before any Firestore or database write when every chosen user is already on
            // the lead.
            if (members.size() == 0) return;
            HashMap<String, HierarchyEmployeT> hierMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(members);
            WriteBatch mBatch = FirestoreConstants.getInstance().getRootCollection();
            WriteBatch fBatch = FirestoreConstants.getInstance().getRootCollection();
            for (int i = 0; i < members.size(); i++) {
                // Gives null when the employee store has no row for this id. The next getEmpId
                // call then throws, and the catch block ends the method before either batch is
                // committed.
                HierarchyEmployeT hParent = hierMap.get(members.get(i));
                MemberListT member = new MemberListT();
                member.setAppType(StatusCodes.APP_TYPE);
                member.setRefId(leadId);
                member.setMemberType("1");
                member.setToId(hParent.getEmpId());
                member.setToName(hParent.getEmpName());
                member.setDesignation(hParent.getDesignation());
                member.setUserId(userSession.getUserId());
                member.setOwnerId(userSession.getOwnerId());
                member.setStatus("1");
                member.setMemberStatus("1");
                member.setLastUpdateTime(System.currentTimeMillis());

                DocumentReference documentReference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                // The same value from the new document reference is stored as both memberId and
                // fbMemberRefId, so the local row and the Firestore document carry the same id.
                member.setMemberId(documentReference.getId());
                member.setFbMemberRefId(documentReference.getId());
                mBatch.set(documentReference, member);

                FollowupListT followUpObj = new FollowupListT();
                followUpObj.setRefId(leadId);
                followUpObj.setAppType(StatusCodes.APP_TYPE);
                followUpObj.setRemarks("Creator added '" + hParent.getEmpName() + "' as a member");
                followUpObj.setFollowupType("25");
                followUpObj.setStageId("" + stageId);
                followUpObj.setStartDate(System.currentTimeMillis());
                followUpObj.setUserId(userSession.getUserId());
                followUpObj.setOwnerId(userSession.getOwnerId());
                followUpObj.setModifiedBy("" + userSession.getUserId());
                followUpObj.setModifiedName("" + userSession.getDisplayName());
                followUpObj.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followUpObj.setLastUpdateTime(System.currentTimeMillis());

                DocumentReference fRefe = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                // The followup id and its Firestore reference id come from the same reference,
                // just like the member ids above.
                followUpObj.setFollowupId(fRefe.getId());
                followUpObj.setFbFollowUpRefId(fRefe.getId());
                fBatch.set(fRefe, followUpObj);
            }
            // The member batch is committed before the followup batch, but they are separate
            // batches, so one can succeed while the other fails.
            if (members.size() > 0) {
                mBatch.commit();
                fBatch.commit();
            }
            // At this point members holds no id that is already in leadUsers, so this loop appends
            // every new id to the lead's user list.
            for (String id : members) {
                if (leadUsers.contains(id)) {
                    leadUsers.remove("" + id);
                } else {
                    leadUsers.add(id);
                }
            }
            lead.setUsers(leadUsers);
            lead.setModifiedBy(userSession.getUserId());
            lead.setModifiedName(userSession.getDisplayName());
            // Clearing serverLatestTime and bumping lastUpdateTime on the lead before
            // updateLeadStatus follows the same pattern that showDeleteDialog uses when it saves a
            // changed lead.
            lead.setServerLatestTime(null);
            lead.setLastUpdateTime(System.currentTimeMillis());
            leadViewModel.updateLeadStatus(lead);

            if (members.size() > 0) {
                // A single notification document addresses all the newly added users through
                // setUsers, not one document per user.
                DocumentReference wrReference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT mwAlert = new NotificationsT();
                mwAlert.setAppType("" + StatusCodes.APP_TYPE);
                mwAlert.setRefId(lead.getLeadId());
                mwAlert.setTitle("Field Force - Add Member");
                mwAlert.setDesc("'" + userSession.getDisplayName() + "'  added you '" + lead.getName() + "' as a Member.");
                mwAlert.setUsers(members);
                mwAlert.setLastUpdateTime(System.currentTimeMillis());
                mwAlert.setNotifyId(wrReference.getId());
                wrReference.set(mwAlert);
            }
        } catch (Exception e) {
            AppUtils.showCenterToast(getApplicationContext(), "Could not add members.");
        }
    }

    /**
     * Sends the lead request with request code 3. onStatusChanged has no branch for 3, so the
     * result is left to the ServerSyncHandler passed here.
     */
    public final void refreshFromServer() {
        RequestJsonBuilder builder = new RequestJsonBuilder(self);
        String request = builder.buildFidAppJson(StatusCodes.LEAD_REQUEST_TYPE);
        ServerRequestTask.newInstance().executeSilently(self, AppConfig.getInstance().fidAppUrl, request, true, this, new ServerSyncHandler(), 3);
    }

    /**
     * Opens the Firestore snapshot listener for this lead's followups, filtered by owner, app type
     * and refId and bounded by date on serverLatestTime. Because of the null check, only the date
     * from the first call is used; later dates from observeSyncTimes are ignored while the
     * listener is registered.
     */
    public final void observeFollowups(Date date) {
        try {
            if (followupListener == null) {
                followupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).
                        whereEqualTo("ownerId", userSession.getOwnerId()).
                        whereEqualTo("appType", StatusCodes.APP_TYPE).
                        whereEqualTo("refId", leadId).
                        whereGreaterThan("serverLatestTime", date).
                        orderBy("serverLatestTime").
                        addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot value,
                                                @Nullable FirebaseFirestoreException error) {
                                // An error returns before value is read. When error is null, the
                                // code expects a non-null snapshot.
                                if (error != null) return;
                                // ADDED documents are collected and saved together in one
                                // saveFollowups call. MODIFIED documents are passed one by one to
                                // removeFollowup. A failure while converting one document is
                                // swallowed, so the remaining changes are still processed.
                                List<FollowupListT> listforSave = new ArrayList<>();
                                for (DocumentChange docChange : value.getDocumentChanges()) {
                                    switch (docChange.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT followupT =
                                                        docChange.getDocument().toObject(FollowupListT.class);
                                                // Sets the local followupId from the document,
                                                // replacing whatever id toObject produced from the
                                                // stored fields.
                                                followupT.setFollowupId("" + docChange.getDocument().getId());
                                                listforSave.add(followupT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT followupT =
                                                        docChange.getDocument().toObject(FollowupListT.class);
                                                followupT.setFollowupId("" + docChange.getDocument().getId());
                                                followupViewModel.removeFollowup(followupT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                docChange.getDocument().getId();
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }
                                if (listforSave.size() > 0) {
                                    followupViewModel.saveFollowups(listforSave);
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same pattern as observeFollowups, applied to the member collection. ADDED changes
     * are saved in one batch through saveMembers, and MODIFIED ones are handed to deleteMember one
     * at a time.
     */
    public final void observeMembers(Date date) {
        try {
            if (memberListener == null) {
                memberListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.memberList).
                        whereEqualTo("ownerId", userSession.getOwnerId()).
                        whereEqualTo("appType", StatusCodes.APP_TYPE).
                        whereEqualTo("refId", leadId).
                        whereGreaterThan("serverLatestTime", date).
                        orderBy("serverLatestTime").
                        addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot value,
                                                @Nullable FirebaseFirestoreException error) {

                                if (error != null) {
                                    return;
                                }
                                List<MemberListT> listforSave = new ArrayList<>();
                                for (DocumentChange docChange : value.getDocumentChanges()) {
                                    switch (docChange.getType()) {
                                        case ADDED:
                                            try {
                                                MemberListT memberT =
                                                        docChange.getDocument().toObject(MemberListT.class);
                                                memberT.setMemberId("" + docChange.getDocument().getId());
                                                listforSave.add(memberT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                MemberListT memberT =
                                                        docChange.getDocument().toObject(MemberListT.class);
                                                memberT.setMemberId("" + docChange.getDocument().getId());
                                                memberViewModel.deleteMember(memberT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                docChange.getDocument().getId();
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }
                                if (listforSave.size() > 0) {
                                    memberViewModel.saveMembers(listforSave);
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Connects the locally stored sync times to the Firestore listeners. Each Room date for this
     * lead is turned into the starting bound for the matching member or followup query. Because
     * the listeners register only once, only the first emitted date decides the query window.
     */
    public final void observeSyncTimes() {
        try {
            memberViewModel.observeMemberDate(leadId,
                    StatusCodes.APP_TYPE).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    // A null date means nothing is stored locally yet, so the query starts at the
                    // epoch and fetches everything. Otherwise the strictly-greater query starts
                    // just after the newest record already saved.
                    if (date == null) {
                        date = new Date(0);
                    }
                    observeMembers(date);
                }
            });
            // Mirrors the member observer above, but takes its date from the followups stored for
            // this lead and owner.
            followupViewModel.observeFollowupDateByOwner(leadId,
                    StatusCodes.APP_TYPE).observe(this,
                    new Observer<Date>() {
                        @Override
                        public void onChanged(Date date) {
                            if (date == null) {
                                date = new Date(0);
                            }
                            observeFollowups(date);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Also resets members to an empty list, so addMembers never sees null after onCreate.
     */
    public final void setupToolbarAndTabs() {
        try {
            members = (new ArrayList<>());
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(" ");
            setSupportActionBar(toolbar);
            // Enables the up arrow; onOptionsItemSelected handles its android.R.id.home click by
            // finishing the activity.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            // Links the tabs to the pager before any adapter is set. The tab titles appear once
            // observeLead installs a LeadPagerAdapter.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
        }
    }

    /**
     * Must run only after onCreateOptionsMenu has assigned videoItem, because the observer writes
     * to that item. A null app row or an isVideo of 0 hides the video action, and an isVideo of 1
     * shows it. Any other isVideo value leaves the visibility as it was.
     */
    public final void observeVideoVisibility() {
        try {
            appsViewModel.getAppByNameAndOwner("com.norrorex.lm", "com.norrorex.salesmanagement").observe(this, new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT appsListT) {
                    if (appsListT != null && appsListT.getIsVideo() == 1) {
                        videoItem.setVisible(true);
                    } else if (appsListT == null || appsListT.getIsVideo() == 0) {
                        videoItem.setVisible(false);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Always logs an "Outbound Call" followup, to Firestore and to the local view model, when the
     * number is non-empty, even if the number then turns out to be too short to dial. Example:
     * "98765" writes the followup and then only shows the 10-digit toast.
     */
    public void makeCall(String mobileNumber, String leadId, String leadStageId) {
        if (AppUtils.isValidString(mobileNumber)) {
            DocumentReference followupRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followupObj = new FollowupListT();
            followupObj.setRefId(leadId);
            followupObj.setFollowupType("" + StatusCodes.CALL_FOLLOWUP_TYPE);
            followupObj.setRemarks("Outbound Call");
            followupObj.setAppType(StatusCodes.APP_TYPE);
            followupObj.setStageId(leadStageId);
            followupObj.setIsComp("0");
            followupObj.setUserId(userSession.getUserId());
            followupObj.setOwnerId(userSession.getOwnerId());
            followupObj.setModifiedBy(userSession.getUserId());
            followupObj.setModifiedName(userSession.getDisplayName());
            followupObj.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
            followupObj.setStartDate(System.currentTimeMillis());
            followupObj.setLastUpdateTime(System.currentTimeMillis());
            // The followup id and the Firestore reference id share one value, as in addMembers.
            followupObj.setFollowupId(followupRef.getId());
            followupObj.setFbFollowUpRefId(followupRef.getId());
            followupRef.set(followupObj);
            followupViewModel.updateFollowup(followupObj);
            try {
                // Numbers of 10 or more characters are dialled straight away with ACTION_CALL.
                // That action needs the CALL_PHONE permission requested in onCreate; without it
                // startActivity throws, and the catch below prints the stack trace.
                if (AppUtils.isValidString(mobileNumber) && mobileNumber.length() >= 10) {
                    Uri number = Uri.parse("tel:" + mobileNumber);
                    Intent callIntent = new Intent(Intent.ACTION_CALL, number);
                    startActivity(callIntent);
                } else if (AppUtils.isValidString(mobileNumber) && mobileNumber.length() < 10) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please enter 10 digit number.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            AppUtils.showCenterToast(getApplicationContext(), "Mobile Number doesn't exist.");
        }
    }

    /**
     * Every emission rebuilds the pager adapter from the new lead object, so each tab is recreated
     * with the latest lead. A null lead, for example after the row has been deleted, closes the
     * activity.
     */
    public final void observeLead() {
        try {
            leadViewModel.observeLead(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {
                    try {
                        lead = leadListT;
                        if (lead == null) {
                            finish();
                            return;
                        }
                        // Uses the company name as the title when it is a valid string and falls
                        // back to the person's name otherwise. The "" prefix prints "null" instead
                        // of throwing if the name is missing.
                        if (AppUtils.isValidString(lead.getCompanyName())) {
                            toolbar.setTitle("" + lead.getCompanyName());
                        } else {
                            toolbar.setTitle("" + lead.getName());
                        }
                        pagerAdapter = new LeadPagerAdapter();
                        viewPager.setAdapter(pagerAdapter);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the first occurrence of each value in its original order: [b,a,b,c] becomes [b,a,c].
     * contains is called for every item, so the cost grows quadratically, which is fine for short
     * picker lists.
     */
    public final List<String> removeDuplicates(List<String> list) {
        List<String> unique = new ArrayList<>();
        for (String s : list) {
            if (!unique.contains(s)) {
                unique.add(s);
            }
        }
        return unique;
    }

    /**
     * Looks up the default lead-stage master and stores its id in stageId. Thread.run executes the
     * Runnable directly on the calling thread, so stageId is already set when onCreate continues.
     * If no master is found, master.getMasterId throws, the exception is swallowed, and stageId
     * stays "".
     */
    public final void loadDefaultStage() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MastersT master = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                    if (master == null)
                        master = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                    stageId = master.getMasterId();
                } catch (Exception e) {
                }
            }
        });
        thread.run();
    }

    /**
     * Called from onCreateOptionsMenu after the menu items have been assigned. It shows the
     * forward item only when the current user created the lead, and hides the delete item on every
     * emission. A lead whose createdBy is null throws inside the try, leaving both items
     * unchanged.
     */
    public final void observeLeadForMenu() {
        try {
            leadViewModel.observeLead(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadT) {
                    lead = leadT;
                    if (lead == null) return;
                    try {
                        if (lead.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
                            forwardItem.setVisible(true);
                        } else {
                            forwardItem.setVisible(false);
                        }
                        deleteItem.setVisible(false);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Requests the CALL_PHONE permission
     * **/
    public final void requestCallPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.CALL_PHONE).withListener(
                new PermissionListener() {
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
     * Asks for confirmation and deletes the lead
     * **/
    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try{
                    String taskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
                if (lead != null && !lead.getLeadId().equalsIgnoreCase(taskId)) {
                    // The followups are loaded asynchronously with codes "16" and "19", and each
                    // one is sent to deleteFollowup with followupStatus 0 and a cleared
                    // serverLatestTime. This observer is tied to self and stays active until the
                    // activity is destroyed, which happens shortly after because of finish below.
                    followupViewModel.observeFollowupListByFilter(lead.getLeadId(),
                            "16", "19",
                            StatusCodes.APP_TYPE).
                            observe(self, new Observer<List<FollowupListT>>() {
                                @Override
                                public void onChanged(List<FollowupListT> followupLst) {
                                    if (followupLst.size() == 0) {

                                    } else {
                                        int size = followupLst.size();
                                        for (int i = 0; i < size; i++) {
                                            FollowupListT followupT = followupLst.get(i);
                                            followupT.setFollowupStatus(0);
                                            followupT.setServerLatestTime(null);
                                            followupT.setLastUpdateTime(System.currentTimeMillis());
                                            followupViewModel.deleteFollowup(followupT);
                                        }
                                    }
                                }
                            });
                    // The lead is saved as soft-deleted (status "0"), not removed. Clearing
                    // serverLatestTime follows the pattern used in addMembers.
                    lead.setModifiedBy(UserSession.getInstance(getApplicationContext()).getUserId());
                    lead.setModifiedName(UserSession.getInstance(getApplicationContext()).getDisplayName());
                    lead.setServerLatestTime(null);
                    lead.setStatus("0");
                    lead.setLastUpdateTime(System.currentTimeMillis());
                    leadViewModel.updateLeadStatus(lead);

                    // Records the deletion as a DeleteDataT row with actType 1, covering this
                    // leadId and the lead's current users, in the local DeleteRepository.
                    DeleteDataT deleteData = new DeleteDataT();
                    deleteData.setOwnerId(userSession.getOwnerId());
                    deleteData.setDocId(leadId);
                    deleteData.setAppType(StatusCodes.APP_TYPE);
                    deleteData.setActType(1);
                    deleteData.setUsers(lead.getUsers());
                    deleteData.setServerLatestTime(null);
                    localDb.deleteData(deleteData);

                    // The notification goes to every user on the lead, including the person
                    // deleting it.
                    DocumentReference fiRefe = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT mwAlert = new NotificationsT();
                    mwAlert.setAppType("" + StatusCodes.APP_TYPE);
                    mwAlert.setRefId(lead.getLeadId());
                    mwAlert.setTitle("Delete Lead");
                    mwAlert.setDesc("Lead deleted by '" + userSession.getDisplayName() + "'");
                    mwAlert.setUsers(lead.getUsers());
                    mwAlert.setLastUpdateTime(System.currentTimeMillis());
                    mwAlert.setNotifyId(fiRefe.getId());
                    fiRefe.set(mwAlert);
                    AppUtils.showCenterToast(getApplicationContext(), "Lead deleted successfully.");
                    // Closing here also keeps observeLead from acting on the lead after its status
                    // has changed.
                    finish();
                } else {

                    AppUtils.showCenterToast(getApplicationContext(), "Please update current Lead before you Delete... ");
                }
                }catch (Exception ex){}
            }

        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Read Intents or information from other activity
     **/
    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                leadId = bundle.getString("leadId");
                followupId = bundle.getString("followupId");
                filePath = bundle.getString("filePath");
                startTime = bundle.getString("sTime");
                endTime = bundle.getString("eTime");
                callType = bundle.getString("cType");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Any result from ForwardActivity closes this screen, whatever the result code,
            // because after a forward the lead is handled elsewhere.
            if (requestCode == ForwardActivity.requestCode) {
                finish();
            } else if (resultCode == RESULT_OK && requestCode == 1) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String jsonOriginal = bundle.getString("members");
                    if (AppUtils.isValidString(jsonOriginal)) {
                        String[] strs = jsonOriginal.split(",");
                        members = (new ArrayList<String>(Arrays.asList(strs)));
                    }
                }
                // Runs even when no valid "members" string arrived. In that case members is still
                // the empty list from setupToolbarAndTabs (or an earlier selection), and
                // addMembers works on that.
                addMembers();
            }
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lead, menu);
        forwardItem = menu.findItem(R.id.menu_forward);
        deleteItem = menu.findItem(R.id.menu_delete);
        videoItem = menu.findItem(R.id.menu_video);
        MenuItem editItem = menu.findItem(R.id.menu_edit);
        editItem.setVisible(true);
        MenuItem call = menu.findItem(R.id.menu_call);
        call.setVisible(true);
        observeLeadForMenu();
        observeVideoVisibility();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch breaks out and then returns the superclass result, so no case marks the
        // selection as consumed here.
        switch (item.getItemId()) {
            case R.id.menu_info:
                Intent infoIntnt = new Intent(this, InfoActivity.class);
                infoIntnt.putExtra("appId", StatusCodes.APP_TYPE);
                infoIntnt.putExtra("leadId", leadId);
                // FLAG_ACTIVITY_NEW_TASK starts InfoActivity in a new task.
                infoIntnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(infoIntnt);
                break;
            case R.id.menu_video:
                try {
                    VideoConfMembersSheet videoConfFragment = new VideoConfMembersSheet();
                    // Passes the last lead value seen. If no observer has emitted yet, lead is
                    // still null, and any exception from the sheet is swallowed.
                    videoConfFragment.configureForLead(lead, StatusCodes.APP_TYPE, this);
                    videoConfFragment.show(getSupportFragmentManager(), "Initiate Video Conference");
                } catch (Exception e) {
                }
                break;
            case R.id.menu_refresh:
                if (AppUtils.isNetworkConnected(self)) {
                    refreshFromServer();
                } else {
                    AppUtils.showCenterToast(self, "No Internet");
                }
                break;
            case R.id.menu_forward:
                // Uses the same running-task guard as showDeleteDialog. The ForwardActivity result
                // is handled in onActivityResult, which closes this screen.
                String taskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
                if (lead != null && !lead.getLeadId().equalsIgnoreCase(taskId)) {
                    Intent intent = new Intent(getApplicationContext(), ForwardActivity.class);
                    intent.putExtra("id", leadId);
                    intent.putExtra("appType", StatusCodes.APP_TYPE);
                    intent.putExtra("fid", lead.getCreatedBy());
                    intent.putExtra("stageId", lead.getLeadStageId());
                    startActivityForResult(intent, ForwardActivity.requestCode);
                } else {

                    AppUtils.showCenterToast(getApplicationContext(), "Please Update Current Lead Then Forward... ");
                }
                break;
            case R.id.menu_edit:
                try {
                    Intent intent = new Intent(this, NewLeadActivity.class);
                    intent.putExtra("type", NewLeadActivity.typeExisting);
                    intent.putExtra("id", leadId);
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_delete:
                // Deletion requires a network connection, because it writes Firestore documents
                // directly.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    showDeleteDialog();
                } else {

                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                }
                break;
            case R.id.menu_call:
                try {
                    // Stores this lead's id under "lead_id" before dialling. When the "webform"
                    // preference is "1", the form request is sent first with request code 1, and
                    // onStatusChanged places the call once it returns, whether it succeeded or
                    // failed. Otherwise the call is placed immediately.
                    Preferences.getInstance(getApplicationContext()).putString("lead_id", "" + lead.getLeadId());
                    String onlineFormBuilder = Preferences.getInstance(getApplicationContext()).getString2("webform");
                    String formId = Preferences.getInstance(getApplicationContext()).getString2("form_id");
                    if (AppUtils.isValidString(onlineFormBuilder) && onlineFormBuilder.equalsIgnoreCase("1")) {
                        RequestJsonBuilder builder = new RequestJsonBuilder(getApplicationContext());
                        String request = builder.buildTicketJson(formId, lead.getLeadId(), "", "", lead.getMobileNumber(), "");
                        // Passes a form ticket built from form_id, the lead id and the mobile
                        // number; the remaining fields are empty strings.
                        ServerRequestTask.newInstance().executeWithDialog(LeadDetailsActivity.this, AppConfig.getInstance().webFormUrl, request, false, this, new ServerSyncHandler(), 1);
                    } else {
                        makeCall("" + lead.getMobileNumber(), lead.getLeadId(), lead.getLeadStageId());
                    }
                } catch (Exception e) {
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart sets "lead_read_view" to 0 and onResume then sets it to 1. The flag stays 1
        // after onPause, because nothing in this class sets it back.
        Preferences.getInstance(getApplicationContext()).putInt("lead_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        Preferences.getInstance(getApplicationContext()).putInt("lead_read_view", 0);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onDestroy() {
        // Removing both Firestore registrations stops snapshot callbacks from reaching the view
        // models after the activity is gone. Nulling them lets a new instance register its own
        // listeners.
        super.onDestroy();
        if (memberListener != null) {
            memberListener.remove();
            memberListener = null;
        }
        if (followupListener != null) {
            followupListener.remove();
            followupListener = null;
        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        if (response != null && response.isSuccess()) {
            switch (requestCode) {
                case 1:
                    response.getData();
                    try {
                        // Each array element writes its agentReportId to the same "agent_id" key,
                        // so the last one wins. Example:
                        // [{"agentReportId":"a"},{"agentReportId":"b"}] leaves "b". A parse error
                        // skips the rest of the array but does not prevent the call below.
                        JSONArray jsonArray = new JSONArray(response.getData().trim());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject stateObject = jsonArray.getJSONObject(i);
                            String agent_id = stateObject.getString("agentReportId");
                            Preferences.getInstance(getApplicationContext()).putString("agent_id", agent_id);
                        }
                    } catch (Exception e) {
                    }
                    makeCall(lead.getMobileNumber() + "", lead.getLeadId(), lead.getLeadStageId());
                    break;
            }
        } else {
            switch (requestCode) {
                case 1:
                    if (response != null) {
                        // A null response produces no toast but still goes on to dial.
                        AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
                    }
                    makeCall(lead.getMobileNumber() + "", lead.getLeadId(), lead.getLeadStageId());
                    break;
            }
        }
    }

    /**
     * Builds its fragment list once, in the constructor, from the current field values.
     * observeLead creates a new adapter on every lead change so that the tabs pick up the new
     * lead.
     */
    public class LeadPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The list order is the tab order. getCount, getItem and getPageTitle all index into it,
         * so it must not change after construction.
         */
        public final ArrayList<Fragment> fragments = new ArrayList<>();

        public LeadPagerAdapter() {
            super(getSupportFragmentManager());
            fragments.addAll(createFragments());
        }

        /**
         * The tabs are: the activity log; then either Media Files (when SHOW_COMMON_POOL is "N")
         * or Minutes plus Referral (when it is "Y"), with Referral alone for one fixed owner id
         * when neither applies; then Next Actions, Members, and finally a form tab. Every fragment
         * gets a "title" argument, which getPageTitle depends on.
         */
        public final ArrayList<Fragment> createFragments() {
            ArrayList<Fragment> data = new ArrayList<>();
            LeadLogFragment logFragment = new LeadLogFragment();
            // The log fragment receives the call-log extras either when a followupId arrived
            // without a filePath, or when neither arrived but a callType did. In every other case
            // it gets only the lead.
            if ((AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath))
                    || (!AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath) && AppUtils.isValidString(callType))) {

                logFragment.openFollowupArgs(leadId, lead, followupId, filePath, startTime,
                        endTime, callType);
            } else {
                logFragment.setLeadInfo(leadId, lead);
            }
            Bundle logArgs = new Bundle();
            logArgs.putString("title", "Activity-Log");
            logFragment.setArguments(logArgs);
            data.add(logFragment);
            // The "N" and "Y" checks exclude each other, so Media Files and Minutes never appear
            // together. Any other value, or no value, adds neither tab.
            if(AppUtils.isValidString(Preferences.getInstance(getApplicationContext()).getOptionalString("SHOW_COMMON_POOL"))
                    && Preferences.getInstance(getApplicationContext()).getOptionalString("SHOW_COMMON_POOL")
                    .equalsIgnoreCase("N")) {
                LeadLogFragment2 mediaFrag = new LeadLogFragment2();
                mediaFrag.setLeadData(leadId, lead);
                Bundle mediaArgs = new Bundle();
                mediaArgs.putString("title", "Media Files");
                mediaFrag.setArguments(mediaArgs);
                data.add(mediaFrag);
            }
            if(AppUtils.isValidString(Preferences.getInstance(getApplicationContext()).getOptionalString("SHOW_COMMON_POOL"))
                    && Preferences.getInstance(getApplicationContext()).getOptionalString("SHOW_COMMON_POOL")
                    .equalsIgnoreCase("Y")) {
                MinutesFragment minFrag = new MinutesFragment();
                minFrag.setLeadArgs(leadId, lead, StatusCodes.APP_TYPE);
                Bundle minutesArgs = new Bundle();
                minutesArgs.putString("title", "Minutes");
                minFrag.setArguments(minutesArgs);
                data.add(minFrag);
                LeadListFragment3 leadFrag = new LeadListFragment3();
                leadFrag.setLeadArgs(leadId, lead, StatusCodes.APP_TYPE);
                Bundle referralArgs = new Bundle();
                referralArgs.putString("title", "Referral");
                leadFrag.setArguments(referralArgs);
                data.add(leadFrag);
            }
            else if(userSession.getOwnerId().equalsIgnoreCase("13621")){
                LeadListFragment3 leadFrag = new LeadListFragment3();
                leadFrag.setLeadArgs(leadId, lead, StatusCodes.APP_TYPE);
                Bundle referralArgs = new Bundle();
                referralArgs.putString("title", "Referral");
                leadFrag.setArguments(referralArgs);
                data.add(leadFrag);
            }
            LorlaNoFragment followFragment = new LorlaNoFragment();
            Bundle nextActionsArgs = new Bundle();
            nextActionsArgs.putString("title", "Next Actions");
            followFragment.setArguments(nextActionsArgs);
            data.add(followFragment);

            TaskLogFragment taskLogFragment = new TaskLogFragment();
            taskLogFragment.setLead(leadId, lead);
            Bundle membersArgs = new Bundle();
            membersArgs.putString("title", "Members");
            taskLogFragment.setArguments(membersArgs);
            data.add(taskLogFragment);
            String lmFormList = Preferences.getInstance(self).getString2("lmFormList");
            String lmFormId = Preferences.getInstance(self).getString2("form_id");
            // The number of entries in lmFormList chooses between the list tab and the single-form
            // tab. "f1,f2" has count 2, which gives the Forms list. "f1", or an empty or missing
            // value, gives one Form tab built from the stored form_id.
            if(AppUtils.isValidString(lmFormList)) {
                String[] listArray = lmFormList.split(",");
                int count = listArray.length;
                if(count>1){
                    Fragment formListFrag = FormListFragment2.newInstance(leadId, StatusCodes.LEAD_REQUEST_TYPE);
                    Bundle formListArgs = new Bundle();
                    formListArgs.putString("title", "Forms");
                    formListArgs.putString("leadId", leadId);
                    formListArgs.putString("request", StatusCodes.LEAD_REQUEST_TYPE);
                    formListFrag.setArguments(formListArgs);
                    data.add(formListFrag);
                } else {
                    TicketFormBuilderFragment formFrag = new TicketFormBuilderFragment();
                    Bundle formArgs = new Bundle();
                    formArgs.putString("title", "Form");
                    formArgs.putString("leadId", leadId);
                    formArgs.putString("formId", lmFormId);
                    formArgs.putString("request", StatusCodes.LEAD_REQUEST_TYPE);
                    formFrag.setArguments(formArgs);
                    data.add(formFrag);
                }
            } else {
                TicketFormBuilderFragment formFrag = new TicketFormBuilderFragment();
                Bundle formArgs = new Bundle();
                formArgs.putString("title", "Form");
                formArgs.putString("formId", lmFormId);
                formArgs.putString("leadId", leadId);
                formArgs.putString("request", StatusCodes.LEAD_REQUEST_TYPE);
                formFrag.setArguments(formArgs);
                data.add(formFrag);
            }
            return data;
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
            // Expects every fragment to carry arguments with "title". A fragment without arguments
            // would throw here.
            return fragments.get(position).getArguments().getString("title");
        }

    }
}
