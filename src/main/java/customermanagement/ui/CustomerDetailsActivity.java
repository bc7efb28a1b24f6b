/*
 * Shows one customer record as a toolbar title over a tabbed pager, and runs the options-menu
 * actions: forward, refresh, delete, call, edit, info and video conference. onCreate reads the
 * intent extras into fields and then attaches LiveData observers. The sync-time observers start
 * per-customer listeners on the member and followup collections, and those listeners pass incoming
 * records to the local view models. The lead observer sets the title and rebuilds the tab adapter
 * on every change. The lead field is written by two observers and read by the menu handlers, the
 * delete dialog and addSelectedMembers. Members picked in another screen arrive through
 * onActivityResult and become member, followup and notification records. Both collection listeners
 * are removed in onDestroy.
 */
package customermanagement.ui;

import android.Manifest;
import android.app.Activity;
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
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

import syvanor.roomdb.tables.LeadListT;
import syvanor.ui.InfoActivity;
import ticketing.ui.fragment.TicketFormBuilderFragment;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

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

import app.chat.viewmodel.AppsListViewModel;
import app.followup.ui2.InvoiceListFragment;
import app.lead.viewmodel.LeadViewModel;
import app.followups.LorlaNoFragment;
import app.followups.LeadLogFragment;
import app.followups.TaskLogFragment;
import ticketing.repository.DeleteRepository;
import app.leads.FormListFragment2;
import app.leads.VideoConfMembersSheet;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.meeting.MinutesFragment;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.DeleteDataT;

/**
 * Both listener interfaces are implemented with empty bodies. The activity passes itself as the
 * listener in syncAll, so server status and messages from that request are not acted on here.
 */
public class CustomerDetailsActivity extends AppCompatActivity implements StatusListener, MessageListener {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public LeadViewModel leadViewModel;
    public MemberViewModel leadSyncViewModel;
    public FollowupViewModel followupViewModel;
    /**
     * A null value means no listener is registered. syncMembers and syncFollowups only register
     * when the field is null, so each listener is created at most once even though the sync-time
     * observers fire repeatedly. onDestroy removes both listeners and resets the fields to null.
     */
    public ListenerRegistration memberListener = null;
    public ListenerRegistration followupListener = null;
    public DeleteRepository notificationHelper;
    public AppsListViewModel appsViewModel;

    /**
     * Holds this activity. Anonymous inner classes use it through getSelf() as a context and as
     * the lifecycle owner.
     */
    public CustomerDetailsActivity self;
    /**
     * Latest value emitted by getLeadByCode. It is null until the first emission, and null again
     * if the record disappears. Two observers assign it: observeLead and updateMenuVisibility.
     */
    public LeadListT lead;
    public String leadId;
    public String followupId;
    public String filePath;
    /**
     * Starts as the empty string. loadDefaultStage replaces it with the id of the default 'lstage'
     * master when one is found. It is used only as the stage of the followup written when members
     * are added.
     */
    public String stageId = "";
    /**
     * startTime, endTime and customerType come from the extras "sTime", "eTime" and "cType". They
     * are only passed on to LeadLogFragment.
     */
    public String startTime;
    public String endTime;
    public String customerType;
    /**
     * setupToolbarAndTabs sets this to an empty list, and onActivityResult replaces it with the
     * ids returned by the member picker.
     */
    public List<String> selectedMembers;
    public String memberNames;

    /**
     * These stay null until onCreateOptionsMenu assigns them. The observers that change their
     * visibility are attached only after that assignment.
     */
    public MenuItem forwardItem;
    public MenuItem deleteItem;
    public MenuItem videoItem;

    public TabPagerAdapter pagerAdapter;
    public UserSession session;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_scroll_tab);

        self = CustomerDetailsActivity.this;
        appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        notificationHelper = new DeleteRepository(getApplicationContext());
        leadSyncViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        session = UserSession.getInstance(this);
        // This must run first, because every later step keys its queries and writes on leadId.
        readIntentExtras();

        leadViewModel.removeLeadByCode(leadId);

        observeSyncTimes();

        // The Runnable is executed with run() rather than start(), so the master lookup happens on
        // the calling thread and stageId is set before onCreate continues.
        loadDefaultStage();

        requestCallPermission();

        // This must come before observeLead, because the lead observer writes to toolbar and
        // viewPager, which are looked up here.
        setupToolbarAndTabs();

        observeLead();

        UCService.start(getApplicationContext());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lead, menu);

        // The items are stored in fields before updateMenuVisibility and observeVideoApp attach
        // observers, because those observers dereference the fields when they fire.
        forwardItem = menu.findItem(R.id.menu_forward);
        deleteItem = menu.findItem(R.id.menu_delete);
        videoItem = menu.findItem(R.id.menu_video);
        // Edit and call are always shown. Forward, delete and video visibility is decided later by
        // the observers below.
        MenuItem edit = menu.findItem(R.id.menu_edit);
        edit.setVisible(true);
        MenuItem call = menu.findItem(R.id.menu_call);
        call.setVisible(true);
        updateMenuVisibility();
        observeVideoApp();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // followupRef and mFollowup are used only by the call case.
        DocumentReference followupRef = null;
        FollowupListT mFollowup = null;
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            case R.id.menu_forward:
                // Forwarding is refused when the lead is not loaded yet, or when its id matches
                // the stored "start_task_id" preference ignoring case. For example, with
                // start_task_id "L12" and lead id "l12", only the toast is shown.
                String startTaskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
                if (lead == null || lead.getLeadId().equalsIgnoreCase(startTaskId)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please Update Current Customer Action Then Forward... ");
                    return super.onOptionsItemSelected(item);
                }
                // The request code is ForwardActivity.requestCode. onActivityResult finishes this
                // activity when that request returns, whatever the result code.
                Intent forwardActivity = new Intent(getApplicationContext(), ForwardActivity.class);
                forwardActivity.putExtra("id", leadId);
                forwardActivity.putExtra("appType", StatusCodes.APP_TYPE);
                forwardActivity.putExtra("fid", lead.getCreatedBy());
                forwardActivity.putExtra("stageId", lead.getLeadStageId());
                startActivityForResult(forwardActivity, ForwardActivity.requestCode);
                break;
            case R.id.menu_refresh:
                // The full sync is attempted only when a network connection is reported. Otherwise
                // a toast is shown.
                if (AppUtils.isNetworkConnected(self)) {
                    syncAll();
                } else {
                    AppUtils.showCenterToast(self, "No internet connection");
                }
                break;
            case R.id.menu_delete:

                // The confirmation dialog is shown only when connected, because confirming it
                // writes a notification remotely straight away.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    showDeleteDialog();
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                }
                break;

            case R.id.menu_call:
                try {

                    // If the lead or its mobile number is null, the trim call throws and the outer
                    // catch ends this case silently, with no followup written.
                    if (AppUtils.isValidString(lead.getMobileNumber().trim())) {
                        // The outbound-call followup is written before the dial attempt. It is
                        // therefore recorded even when the number is too short and no call is
                        // placed.
                        followupRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.followupList);
                        mFollowup = new FollowupListT();
                        mFollowup.setRefId(lead.getLeadId());
                        mFollowup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                        mFollowup.setRemarks("Outbound Call");
                        mFollowup.setAppType(StatusCodes.APP_TYPE);
                        mFollowup.setStageId(lead.getLeadStageId());
                        // The followup starts with isComp "0". startDate and lastUpdateTime are
                        // epoch milliseconds, while mDate holds the same moment as a string
                        // formatted with DateHelper.dateTimePattern.
                        mFollowup.setIsComp("0");
                        mFollowup.setUserId(session.getUserId());
                        mFollowup.setOwnerId(session.getOwnerId());
                        mFollowup.setModifiedBy(session.getUserId());
                        mFollowup.setModifiedName(session.getDisplayName());
                        mFollowup.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        mFollowup.setStartDate(System.currentTimeMillis());
                        mFollowup.setLastUpdateTime(System.currentTimeMillis());
                        // The same value from followupRef fills both followupId and
                        // fbFollowUpRefId, which ties the local row to its remote document.
                        mFollowup.setFollowupId(followupRef.getId());
                        mFollowup.setFbFollowUpRefId(followupRef.getId());
                        followupRef.set(mFollowup);
                        // The record is written remotely first and then passed to the local view
                        // model.
                        followupViewModel.updateFollowup(mFollowup);

                        try {
                            // Dialing requires at least 10 characters. "9876543210" places the
                            // call, while "98765" only shows the toast. ACTION_CALL needs the
                            // CALL_PHONE permission requested in onCreate. Without it,
                            // startActivity throws a SecurityException, which the inner catch
                            // absorbs.
                            if (AppUtils.isValidString(lead.getMobileNumber()) && lead.getMobileNumber().length() >= 10) {
                                Uri number = Uri.parse("tel:" + lead.getMobileNumber());
                                Intent callIntent = new Intent(Intent.ACTION_CALL, number);
                                startActivity(callIntent);
                            } else if (!AppUtils.isValidString(lead.getMobileNumber()) || lead.getMobileNumber().length() < 10) {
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
                break;

            case R.id.menu_edit:

                try {
                    // Opens the customer form in EDIT_MODE for this customer.
                    Intent intent = new Intent(this, NewCustomerActivity.class);
                    intent.putExtra("type", NewCustomerActivity.EDIT_MODE);
                    intent.putExtra("id", leadId);
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;

            case R.id.menu_info:
                // Opened with FLAG_ACTIVITY_NEW_TASK, and given both the app type and the lead id.
                Intent infoActivity = new Intent(this, InfoActivity.class);
                infoActivity.putExtra("appId", StatusCodes.APP_TYPE);
                infoActivity.putExtra("leadId", leadId);
                infoActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(infoActivity);
                break;

            case R.id.menu_video:
                try {
                    // The sheet receives the current lead object and this activity. If lead is
                    // still null, the lead passed is null.
                    VideoConfMembersSheet sheet = new VideoConfMembersSheet();
                    sheet.configureForLead(lead, StatusCodes.APP_TYPE, CustomerDetailsActivity.this);
                    sheet.show(getSupportFragmentManager(), "Initiate Video Conference");
                } catch (Exception e) {

                }
                break;
        }
        // Every case reaches the superclass call, including cases that already handled the item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart sets "customer_read_view" to 0 and onResume sets it to 1. Because onResume
        // always follows onStart, the value is 1 while this screen is in the foreground. Nothing
        // in this activity resets it on pause or stop.
        Preferences.getInstance(getApplicationContext()).putInt("customer_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        Preferences.getInstance(getApplicationContext()).putInt("customer_read_view", 0);
    }

    @Override
    public void onStatusChanged(app.network.ApiResponse response, int requestStatus) {
    }

    @Override
    public void onMessage(String message) {
    }

    /**
     * Adds the picked members to this customer. The steps are: drop ids already in the lead's
     * users, build one member record per remaining id in a single write batch, log a type "25"
     * followup, append the ids to the lead's users and upload the lead, then notify only the newly
     * added people. Any exception aborts the remaining steps silently.
     */
    public final void addSelectedMembers() {
        try {
            if (selectedMembers == null) {
                return;
            }
            List<String> existingMemberList = lead.getUsers();

            // Example: lead users [u1, u2] and selected [u2, u3] leave selected as [u3].
            for (String existingMember : existingMemberList) {
                if (selectedMembers.contains(existingMember)) {
                    selectedMembers.remove("" + existingMember);
                }
            }

            // When every picked id was already a member, nothing is written at all, not even the
            // followup.
            if (selectedMembers.size() == 0) {
                return;
            }


            HashMap<String, HierarchyEmployeT> employeeMap = null;
            if (selectedMembers.size() > 0) {
                // The map is keyed by employee id. If an id has no entry, employeT is null,
                // setToId throws, and the outer catch skips everything after the loop.
                employeeMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(selectedMembers);
            }


            WriteBatch mBatchWriter = FirestoreConstants.getInstance().getRootCollection();
            DocumentReference memberRef = null;
            MemberListT memberListT;
            HierarchyEmployeT employeT;
            for (int i = 0; i < selectedMembers.size(); i++) {
                employeT = employeeMap.get(selectedMembers.get(i));
                memberListT = new MemberListT();
                memberListT.setAppType(StatusCodes.APP_TYPE);
                memberListT.setRefId(leadId);
                memberListT.setMemberType("1");
                memberListT.setToId(employeT.getEmpId());
                memberListT.setToName(employeT.getEmpName());
                memberListT.setDesignation(employeT.getDesignation());
                memberListT.setUserId(session.getUserId());
                memberListT.setOwnerId(session.getOwnerId());
                memberListT.setStatus("1");
                memberListT.setMemberStatus("1");
                memberListT.setLastUpdateTime(System.currentTimeMillis());
                memberRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.memberList);
                memberListT.setMemberId(memberRef.getId());
                memberListT.setFbMemberRefId(memberRef.getId());
                mBatchWriter.set(memberRef, memberListT);
            }
            if (selectedMembers.size() > 0) {
                mBatchWriter.commit();
            }

            //Adding a followup entry for add member.
            DocumentReference followupRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.followupList);
            FollowupListT mFollowup = new FollowupListT();
            mFollowup.setRefId(leadId);
            mFollowup.setAppType(StatusCodes.APP_TYPE);
            // memberNames is the picker's name string, used as received, without the filtering
            // applied to selectedMembers.
            mFollowup.setRemarks("'" + session.getDisplayName() + "' added '" + memberNames + "' as a Member");
            mFollowup.setFollowupType("25");
            // This uses the default stage loaded at start-up, not the lead's own stage. It is
            // empty if no default master was found.
            mFollowup.setStageId("" + stageId);
            mFollowup.setStartDate(System.currentTimeMillis());
            mFollowup.setUserId(session.getUserId());
            mFollowup.setOwnerId(session.getOwnerId());
            mFollowup.setModifiedBy("" + session.getUserId());
            mFollowup.setModifiedName("" + session.getDisplayName());
            mFollowup.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
            mFollowup.setLastUpdateTime(System.currentTimeMillis());
            mFollowup.setFollowupId(followupRef.getId());
            mFollowup.setFbFollowUpRefId(followupRef.getId());
            followupRef.set(mFollowup);


            // selectedMembers no longer holds any existing member, so each id takes the add branch
            // here. For example, [u1, u2] plus [u3] becomes [u1, u2, u3].
            for (String syncedMember : selectedMembers) {
                if (existingMemberList.contains(syncedMember)) {
                    existingMemberList.remove("" + syncedMember);
                } else {
                    existingMemberList.add(syncedMember);
                }
            }
            lead.setUsers(existingMemberList);
            lead.setModifiedBy(session.getUserId());
            lead.setModifiedName(session.getDisplayName());
            // serverLatestTime is cleared and lastUpdateTime refreshed before uploadLead. The
            // delete flow applies the same pair of changes to followups before handing them to
            // their view model.
            lead.setServerLatestTime(null);
            lead.setLastUpdateTime(System.currentTimeMillis());


            leadViewModel.uploadLead(lead);
            if (selectedMembers.size() > 0) {
                // The notification's users are only the newly added members, not the existing
                // ones.
                DocumentReference notificationRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.notificationsList);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.APP_TYPE);
                notificationsT.setRefId(lead.getLeadId());
                notificationsT.setTitle("Customer Management- Add Member");
                notificationsT.setDesc("'" + session.getDisplayName() + "'  added you '" + lead.getName() + "' as a Member.");
                notificationsT.setUsers(selectedMembers);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(notificationRef.getId());
                notificationRef.set(notificationsT);
            }
        } catch (Exception e) {

        }
    }

    /**
     * READ INTENT EXTRAS
     */
    public final void readIntentExtras() {

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                leadId = extras.getString("leadId");
                extras.getString("appName");
                followupId = extras.getString("followupId");
                filePath = extras.getString("filePath");
                startTime = extras.getString("sTime");
                endTime = extras.getString("eTime");
                customerType = extras.getString("cType");

            }
        } catch (Exception e) {

        }

    }

    /**
     * Posts the request body from buildFidAppJson with REQUEST_TYPE to the configured sync URL.
     * The response is handled by a new ServerSyncHandler, and this activity is the status
     * listener.
     */
    public final void syncAll() {
        String syncURL = AppConfig.getInstance().syncUrl;
        RequestJsonBuilder jsonBuilder = new RequestJsonBuilder(self);
        ServerRequestTask.newInstance().executeSilently(self, syncURL, jsonBuilder.buildFidAppJson(StatusCodes.REQUEST_TYPE), true, this, new ServerSyncHandler(), 3);
    }


    /**
     * SYNC FOLLOWUPS
     *
     * @param date
     */
    public final void syncFollowups(Date date) {
        try {
            if (followupListener == null) {
                followupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).whereEqualTo("ownerId", session.getOwnerId()).whereEqualTo("refId", leadId).whereGreaterThan("serverLatestTime", date).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
                        // On a listener error, the snapshot is ignored and nothing is saved.
                        if (e != null) {
                            return;
                        }

                        List<FollowupListT> followupsList = new ArrayList<>();
                        FollowupListT followup = null;
                        // Added documents are collected and saved in one call after the loop.
                        // Modified documents go to removeFollowup one at a time. Each conversion
                        // has its own try, so one bad document does not stop the rest.
                        for (DocumentChange dc : snapshot.getDocumentChanges()) {
                            switch (dc.getType()) {
                                case ADDED:
                                    try {
                                        followup = dc.getDocument().toObject(FollowupListT.class);
                                        // followupId is overwritten with a value read from the
                                        // change's document rather than kept from its stored
                                        // fields.
                                        followup.setFollowupId("" + dc.getDocument().getId());
                                        followupsList.add(followup);
                                    } catch (Exception ee) {
                                    }
                                    break;
                                case MODIFIED:
                                    try {
                                        followup = dc.getDocument().toObject(FollowupListT.class);
                                        followup.setFollowupId("" + dc.getDocument().getId());

                                        getFollowupViewModel().removeFollowup(followup);
                                    } catch (Exception ee) {
                                    }
                                    break;
                                case REMOVED:
                                    try {
                                        dc.getDocument().getId();
                                    } catch (Exception ee) {

                                    }
                                    break;
                            }
                        }
                        if (followupsList.size() > 0) {
                            getFollowupViewModel().saveFollowups(followupsList);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    private FollowupViewModel getFollowupViewModel() {
        return followupViewModel;
    }


    /**
     * SYNC MEMBERS
     *
     * @param date
     */
    public final void syncMembers(Date date) {

        try {
            if (memberListener == null) {

                memberListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.memberList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", date)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener((snapshot, e) -> {
                            if (e != null) {
                                return;
                            }
                            final List<MemberListT> Members = new ArrayList<>();
                            MemberListT member;
                            for (DocumentChange dc : snapshot.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            member = dc.getDocument().toObject(MemberListT.class);
                                            member.setMemberId("" + dc.getDocument().getId());
                                            Members.add(member);
                                        } catch (Exception ee) {

                                        }
                                        break;
                                    case MODIFIED:
                                        try {
                                            member = dc.getDocument().toObject(MemberListT.class);
                                            member.setMemberId("" + dc.getDocument().getId());

                                            getLeadSyncViewModel().deleteMember(member);
                                        } catch (Exception ee) {
                                        }
                                        break;
                                    case REMOVED:

                                        try {
                                            dc.getDocument().getId();
                                        } catch (Exception ee) {

                                        }
                                        break;
                                }
                            }
                            if (Members.size() > 0) {
                                getLeadSyncViewModel().saveMembers(Members);
                            }
                        });
            }
        } catch (Exception e) {
        }
    }


    private MemberViewModel getLeadSyncViewModel() {
        return leadSyncViewModel;
    }

    /**
     * OBSERVE SYNC TIMES
     */
    public final void observeSyncTimes() {
        try {
            leadSyncViewModel.observeMemberDate(leadId, StatusCodes.APP_TYPE).observe(this, lastSyncDate -> {
                if (lastSyncDate == null) {
                    lastSyncDate = new Date(0L);
                } else {
                    lastSyncDate.setTime(1000L + lastSyncDate.getTime());
                }
                syncMembers(lastSyncDate);
            });

            followupViewModel.observeFollowupDateByOwner(leadId, StatusCodes.APP_TYPE).observe(this, (lastSyncDate) -> {


                if (lastSyncDate == null) {
                    lastSyncDate = new Date(0L);
                } else {
                    lastSyncDate.setTime(1000L + lastSyncDate.getTime());
                }
                syncFollowups(lastSyncDate);
            });
        } catch (Exception e) {

        }
    }

    /**
     * SETUP TOOLBAR AND TABS
     */
    public final void setupToolbarAndTabs() {
        try {
            // Resets the picked members to an empty list. The title is a single space until the
            // lead observer sets the customer's name.
            selectedMembers = new ArrayList<>();
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(" ");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);
            // Links the tabs to the pager. Tab labels come from the adapter's getPageTitle once
            // observeLead sets an adapter.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {

        }
    }

    /**
     * OBSERVE LEAD
     */
    public final void observeLead() {
        try {
            leadViewModel.getLeadByCode(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {

                    try {
                        lead = leadListT;
                        if (leadListT == null) {
                            finish();
                            return;
                        }
                        if (AppUtils.isValidString(leadListT.getCompanyName())) {
                            toolbar.setTitle("" + lead.getCompanyName());
                        } else {
                            toolbar.setTitle("" + lead.getName());
                        }

                        pagerAdapter = new TabPagerAdapter();
                        viewPager.setAdapter(pagerAdapter);

                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * LOAD DEFAULT STAGE
     */
    public final void loadDefaultStage() {
        // If both lookups return null, getMasterId throws, the catch absorbs it, and stageId keeps
        // its empty default.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String condition = "masterType ='lstage' and mDefault ='Y'";
                    MastersT master = DataRepository.getInstance(getApplicationContext()).getMaster(condition);
                    if (master == null) {
                        condition = "masterType ='lstage'";
                        master = DataRepository.getInstance(getApplicationContext()).getMaster(condition);
                    }
                    stageId = master.getMasterId();

                } catch (Exception e) {

                }
            }
        });
        thread.run();

    }

    private LeadViewModel getLeadViewModel() {
        return leadViewModel;
    }


    /**
     * TAB PAGER ADAPTER
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();

        public TabPagerAdapter() {
            super(getSupportFragmentManager());
            fragments.addAll(buildFragments());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read from each fragment's "title" argument, so every fragment added in
            // buildFragments must carry one.
            return fragments.get(position).getArguments().getString("title");
        }

        public final ArrayList<Fragment> buildFragments() {
            ArrayList<Fragment> fragments = new ArrayList<>();
            Fragment fragment;
            Bundle args;

            fragment = new LeadLogFragment();
            // Call data is used when followupId is present and filePath absent, or when both are
            // absent and a customer type is given. For example, followupId "f1" with no filePath
            // gives initWithCallData. Nothing set at all gives init.
            if ((AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath))
                    || (!AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath)
                    && AppUtils.isValidString(getCustomerType()))) {
                ((LeadLogFragment) fragment).initWithCallData(leadId, lead, followupId, filePath, getStartTime(), getEndTime(), getCustomerType());
            } else {
                ((LeadLogFragment) fragment).init(leadId, lead);
            }
            args = new Bundle();
            args.putString("title", "Activity-Log");
            fragment.setArguments(args);
            fragments.add(fragment);

            fragment = new InvoiceListFragment();
            ((InvoiceListFragment) fragment).setLeadId(leadId, lead);
            args = new Bundle();
            args.putString("title", "Invoices");
            fragment.setArguments(args);
            fragments.add(fragment);

            // "lmFormList" is a comma-separated list of form ids. More than one entry shows the
            // list fragment titled "Forms". One entry, or an empty or missing value, shows a
            // single TicketFormBuilderFragment for the "cust_id" form. For example, "a,b" gives the list
            // and "a" gives the builder.
            String listForms = Preferences.getInstance(getSelf()).getString2("lmFormList");
            String customerFormId = Preferences.getInstance(getSelf()).getString2("cust_id");

            if (AppUtils.isValidString(listForms)) {
                String[] formList = listForms.split("\\,");
                if (formList.length > 1) {
                    fragment = FormListFragment2.newInstance(leadId, StatusCodes.REQUEST_TYPE);
                    args = new Bundle();
                    args.putString("title", "Forms");
                    args.putString("leadId", leadId);
                    args.putString("request", StatusCodes.REQUEST_TYPE);
                    fragment.setArguments(args);
                } else {
                    fragment = new TicketFormBuilderFragment();
                    args = new Bundle();
                    args.putString("title", "Form");
                    args.putString("leadId", leadId);
                    args.putString("formId", customerFormId);
                    args.putString("request", StatusCodes.REQUEST_TYPE);
                    fragment.setArguments(args);
                }

            } else {
                fragment = new TicketFormBuilderFragment();
                args = new Bundle();
                args.putString("title", "Form");
                args.putString("formId", customerFormId);
                args.putString("leadId", leadId);
                args.putString("request", StatusCodes.REQUEST_TYPE);
                fragment.setArguments(args);
            }
            fragments.add(fragment);

            fragment = new MinutesFragment();
            ((MinutesFragment) fragment).setLeadArgs(leadId, lead, StatusCodes.APP_TYPE);
            args = new Bundle();
            args.putString("title", "Minutes");
            fragment.setArguments(args);
            fragments.add(fragment);

            // This fragment receives only its title. It gets no lead id or lead object from here.
            fragment = new LorlaNoFragment();
            args = new Bundle();
            args.putString("title", "Next Actions");
            fragment.setArguments(args);
            fragments.add(fragment);

            // The members tab is a TaskLogFragment given the lead id and object.
            fragment = new TaskLogFragment();
            ((TaskLogFragment) fragment).setLead(leadId, lead);
            args = new Bundle();
            args.putString("title", "Members");
            fragment.setArguments(args);
            fragments.add(fragment);

            return fragments;
        }
    }

    /**
     * UPDATE MENU VISIBILITY
     */
    public final void updateMenuVisibility() {
        try {
            leadViewModel.getLeadByCode(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {
                    lead = leadListT;

                    if (lead == null) {
                        return;
                    }
                    try {
                        if (lead.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                            forwardItem.setVisible(true);
                        } else {
                            forwardItem.setVisible(false);
                        }
                        if (lead.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                            deleteItem.setVisible(true);
                        } else {
                            deleteItem.setVisible(false);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * OBSERVE VIDEO APP
     */
    public final void observeVideoApp() {
        try {
            appsViewModel.getAppByNameAndOwner("com.norrorex.customers", "com.norrorex.salesmanagement").observe(this, new Observer<AppsListT>() {
                @Override
                public void onChanged(@Nullable AppsListT apps) {
                    if (apps != null) {
                        if (apps != null && apps.getIsVideo() == 1) {
                            videoItem.setVisible(true);
                        } else if (apps != null && apps.getIsVideo() == 0) {
                            videoItem.setVisible(false);
                        }
                    } else {
                        videoItem.setVisible(false);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * REQUEST CALL PERMISSION
     */
    public final void requestCallPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {}

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {}

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * SHOW DELETE DIALOG
     */
    public void showDeleteDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String startTaskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
                    if (lead == null || lead.getLeadId().equalsIgnoreCase(startTaskId)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please update current Customer before you Delete... ");
                        return;
                    }

                    // The observer is tied to this activity's lifecycle, so it stops receiving
                    // updates once the activity finished below is destroyed.
                    getFollowupViewModel().observeFollowupListByFilter(lead.getLeadId(), "16", "19", StatusCodes.APP_TYPE).observe(getSelf(), new Observer<List<FollowupListT>>() {
                        @Override
                        public void onChanged(List<FollowupListT> followupListTS) {
                            if (followupListTS.size() == 0) {
                                return;
                            }
                            FollowupListT followupListT;
                            // Each followup gets status 0, a null serverLatestTime and a fresh
                            // lastUpdateTime before deleteFollowup receives it.
                            for (int i = 0, size = followupListTS.size(); i < size; i++) {
                                followupListT = followupListTS.get(i);
                                followupListT.setFollowupStatus(0);
                                followupListT.setServerLatestTime(null);
                                followupListT.setLastUpdateTime(System.currentTimeMillis());
                                getFollowupViewModel().deleteFollowup(followupListT);
                            }
                        }
                    });


                    lead.setModifiedBy(UserSession.getInstance(getApplicationContext()).getUserId());
                    lead.setModifiedName(UserSession.getInstance(getApplicationContext()).getDisplayName());

                    getLeadViewModel().markLeadPending(lead);

                    // The delete record carries the lead's user list, and the notification below
                    // targets that same list.
                    DeleteDataT deleteData = new DeleteDataT();
                    deleteData.setOwnerId(session.getOwnerId());
                    deleteData.setDocId(leadId);
                    deleteData.setAppType(StatusCodes.APP_TYPE);
                    deleteData.setActType(1);
                    deleteData.setUsers(lead.getUsers());
                    deleteData.setServerLatestTime(null);
                    getNotificationHelper().deleteData(deleteData);

                    DocumentReference notificationRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.notificationsList);
                    NotificationsT notificationsT = new NotificationsT();
                    notificationsT.setAppType("" + StatusCodes.APP_TYPE);
                    notificationsT.setRefId(lead.getLeadId());
                    notificationsT.setTitle("Delete Customer");
                    notificationsT.setDesc("Customer deleted by '" + session.getDisplayName() + "'");
                    notificationsT.setUsers(lead.getUsers());
                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                    notificationsT.setNotifyId(notificationRef.getId());
                    notificationRef.set(notificationsT);

                    AppUtils.showCenterToast(getApplicationContext(), "Customer deleted successfully.");
                    finish();

                } catch (Exception e) {
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == ForwardActivity.requestCode) {
                finish();
            } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String members = extras.getString("members");
                    memberNames = extras.getString("memberNames");
                    if (AppUtils.isValidString(members)) {
                        List<String> list = Arrays.asList(members.split(","));
                        selectedMembers = new ArrayList<>(list);
                    }
                }
                addSelectedMembers();
            }

        } catch (Exception e) {

        }
        // The superclass call runs for every result, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private DeleteRepository getNotificationHelper() {
        return notificationHelper;
    }

    private String getStartTime() {
        return startTime;
    }

    private String getEndTime() {
        return endTime;
    }

    private String getCustomerType() {
        return customerType;
    }

    private CustomerDetailsActivity getSelf() {
        return self;
    }

    /**
     * Removing the listeners stops remote snapshots reaching this destroyed activity. Resetting
     * the fields to null restores the "not registered" state that the sync methods check.
     */
    @Override
    public void onDestroy() {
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

}
