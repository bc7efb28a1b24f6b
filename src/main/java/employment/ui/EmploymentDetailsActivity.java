/*
 * Shows one employment record as five tabs and keeps its members and followups in sync between
 * Firestore and the local store while the screen is open. onCreate reads the intent extras, loads
 * the default stage id and asks for the call permission. It then starts observers:
 * newest-timestamp observers open one snapshot listener each for members and followups, and a lead
 * observer rebuilds the tab adapter whenever the stored lead changes. Menu actions call, forward,
 * edit, open a video-conference sheet or delete. Delete writes a deletion record and a
 * notification, and adding members (through onActivityResult) writes member, followup and
 * notification documents. onDestroy removes both listeners.
 */
package employment.ui;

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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.MessageListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.followup3.EmploymentInfoFragment;
import app.followup3.LorlaNoFragment;
import app.followup3.LeadLogFragment;
import app.followup3.TaskLogFragment;
import app.lead.viewmodel2.LeadViewModel;
import app.leads.VideoConfMembersSheet;
import app.meeting.MinutesFragment;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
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
import common.ui.ForwardActivity;

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.repository.DeleteRepository;
import ticketing.roomdb.tables.DeleteDataT;

/**
 * Implements MessageListener so it can pass itself to VideoConfMembersSheet as the callback
 * target.
 */
public class EmploymentDetailsActivity extends AppCompatActivity implements MessageListener {

    /**
     * Points to this activity so anonymous classes, such as the delete dialog's observer, can pass
     * it as the LifecycleOwner.
     */
    private EmploymentDetailsActivity self;
    private Toolbar toolbar;
    UserSession session;
    private ViewPager viewPager;
    private FollowupViewModel followupViewModel;
    private LeadViewModel leadViewModel;
    private DeleteRepository syncRepository;
    private TabLayout tabLayout;
    /**
     * leadId, followupId and filePath come from the launching intent; leadId keys every query,
     * observer and write on this screen.
     */
    String leadId, followupId, filePath;
    private String startTime, endTime, callType;
    private TabPagerAdapter pagerAdapter;
    private MenuItem forwardItem, deleteItem;
    /**
     * Kept current by both lead observers. It is null until the first emission, so menu handlers
     * that read it guard against null or catch the exception.
     */
    public LeadListT lead;
    /**
     * Ids picked in the member chooser; addMembers filters this same list in place before writing.
     */
    public List<String> memberIds;
    /**
     * Default lead-stage master id stamped on the member-added followup; it stays "" when no
     * default stage is found.
     */
    private String stageId = "";

    /**
     * Each stays null until its sync method first runs. The null check there makes sure only one
     * snapshot listener exists per screen.
     */
    ListenerRegistration memberListener = null;
    ListenerRegistration followupListener = null;
    private MemberViewModel memberViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: leadId must be read from the extras before markAsRead and before any
        // observer or query that filters on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_scroll_tab);
        self = this;
        session = UserSession.getInstance(getApplicationContext());
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        syncRepository = new DeleteRepository(getApplicationContext());
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

        readIntentExtras();
        loadStageMaster();
        requestCallPermission();

        leadViewModel.markAsRead(leadId);
        observeTimestamps();
        // Views must exist before observeLead, because its callback sets the toolbar title and the
        // ViewPager adapter.
        initViews();
        observeLead();
    }

    private void observeTimestamps() {

        try {

            memberViewModel.observeMemberDate(leadId, StatusCodes.APP_TYPE_EMPLOYMENT).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(@Nullable Date latestTime) {

                    // Null means nothing is stored locally for this lead yet. The epoch start then
                    // makes the first listener pull every matching document.
                    if (latestTime == null) {
                        latestTime = new Date(0);
                    }
                    // The listener asks for times strictly after the newest record already saved
                    // locally, so later changes within the same second still arrive.

                    syncMembers(latestTime);

                }
            });

            // Because followupListener is created only once, later timestamp changes reach
            // syncFollowups but do not rebuild the query.
            followupViewModel.observeFollowupDateByOwner(leadId, StatusCodes.APP_TYPE_EMPLOYMENT).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(@Nullable Date latestTime) {

                    if (latestTime == null) {
                        latestTime = new Date(0);
                    }
                    // Strictly after the newest stored followup, as for members.

                    syncFollowups(latestTime);

                }
            });


        } catch (Exception ignored) {

        }

    }


    private void observeLead() {

        try {

            leadViewModel.findByLeadId(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {

                    try {

                        lead = leadListT;

                        // A missing record, for example one removed from the local store, closes
                        // the screen instead of showing empty tabs.
                        if (lead == null) {
                            finish();
                            return;
                        }

                        toolbar.setTitle("" + lead.getName());

                        // A fresh adapter is built on every emission so that each tab fragment
                        // receives the current lead object.
                        pagerAdapter = new TabPagerAdapter();
                        viewPager.setAdapter(pagerAdapter);


                    } catch (Exception ignored) {

                    }

                }
            });

        } catch (Exception ignored) {

        }

    }

    /**
     * Adds the chosen employees to the lead. It batches one member document per new id, logs a
     * followup, appends the ids to the lead's users, shares the lead and notifies the added users.
     * Any exception, such as an id with no employee entry, drops out of the whole method silently.
     */
    private void addMembers() {
        try {
            if (memberIds == null || memberIds == null)
                return;
            List<String> oldids = lead.getUsers();

            // Drops ids that are already on the lead. For example, users [a,b] and picked [b,c]
            // leave memberIds as [c], so only c gets a member document.
            for (String userId : oldids) {
                if (memberIds.contains(userId)) {
                    memberIds.remove("" + userId);
                }
            }

            // If every picked id was already a member, nothing is written at all.
            if (memberIds.size() == 0)
                return;

            HashMap<String, HierarchyEmployeT> employees = null;
            if (memberIds.size() > 0) {
                employees = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(memberIds);
            }

            WriteBatch batch = FirestoreConstants.getInstance().getRootCollection();

            for (int i = 0; i < memberIds.size(); i++) {

                // A null employee here throws inside the loop, so the batch is never committed and
                // none of the later writes happen.
                HierarchyEmployeT employee = employees.get(memberIds.get(i));

                MemberListT memberListT = new MemberListT();
                memberListT.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
                memberListT.setRefId(leadId);

                memberListT.setMemberType("1");
                memberListT.setToId(employee.getEmpId());
                memberListT.setToName(employee.getEmpName());
                memberListT.setDesignation(employee.getDesignation());

                memberListT.setUserId(session.getUserId());
                memberListT.setOwnerId(session.getOwnerId());

                memberListT.setStatus("1");
                memberListT.setMemberStatus("1");
                memberListT.setLastUpdateTime(System.currentTimeMillis());

                // The new document's generated id is also used as the member id and Firebase ref
                // id, so local and remote rows share one key.
                DocumentReference dbref = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                memberListT.setMemberId(dbref.getId());
                memberListT.setFbMemberRefId(dbref.getId());

                batch.set(dbref, memberListT);

            }

            if (memberIds.size() > 0) {
                // Only the member batch is committed together; the followup, lead and notification
                // writes that follow are separate and not atomic with it.
                batch.commit();
            }


            DocumentReference dbref = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            FollowupListT ftListT = new FollowupListT();
            ftListT.setRefId(leadId);
            ftListT.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
            // The count is the number of newly added ids; two new members give "Creator added '2'
            // Member".
            ftListT.setRemarks("Creator added '" + memberIds.size() + "' Member");
            ftListT.setFollowupType("25");
            ftListT.setStageId("" + stageId);
            ftListT.setStartDate(System.currentTimeMillis());
            ftListT.setUserId(session.getUserId());
            ftListT.setOwnerId(session.getOwnerId());
            ftListT.setModifiedBy("" + session.getUserId());
            ftListT.setModifiedName("" + session.getDisplayName());
            String date = DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern);
            ftListT.setMDate(date);
            ftListT.setLastUpdateTime(System.currentTimeMillis());
            ftListT.setFollowupId(dbref.getId());
            ftListT.setFbFollowUpRefId(dbref.getId());
            dbref.set(ftListT);

            // Appends each new id to the lead's users. An id already in that list is removed
            // instead, which the earlier filtering normally prevents.
            for (String userId : memberIds) {
                if (oldids.contains(userId)) {
                    oldids.remove("" + userId);
                } else {
                    oldids.add(userId);
                }
            }
            lead.setUsers(oldids);
            lead.setModifiedBy(session.getUserId());
            lead.setModifiedName(session.getDisplayName());
            // Clears the server timestamp before sharing the updated lead, just as the delete path
            // does.
            lead.setServerLatestTime(null);
            lead.setLastUpdateTime(System.currentTimeMillis());

            leadViewModel.shareLead(lead);


            if (memberIds.size() > 0) {
                dbref = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.APP_TYPE_EMPLOYMENT);
                notificationsT.setRefId(lead.getLeadId());
                notificationsT.setTitle("Employee - Add Member");
                notificationsT.setDesc("'" + session.getDisplayName() + "'  added you '" + lead.getName() + "' as a Member.");
                notificationsT.setUsers(memberIds);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());

                notificationsT.setNotifyId(dbref.getId());
                dbref.set(notificationsT);
            }

        } catch (Exception ignored) {

        }

    }

    /**
     * Opens a Firestore snapshot listener for this owner, employment app type and lead, limited to
     * server timestamps after lastDate and ordered by them. Only the first call does anything;
     * later calls see a non-null listener and return.
     */
    private void syncMembers(Date lastDate) {


        try {

            if (memberListener == null) {

                Query query = FirestoreConstants.getInstance().getDocument(FirestoreConstants.memberList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_EMPLOYMENT)
                        .whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", lastDate)
                        .orderBy("serverLatestTime");

                memberListener = query.addSnapshotListener(new EventListener<QuerySnapshot>() {

                    @Override
                    public void onEvent(@Nullable QuerySnapshot value,
                                        @Nullable FirebaseFirestoreException e) {

                        // When the listener reports an error, that event is dropped and nothing is
                        // written locally.
                        if (e != null) {
                            return;
                        }

                        List<MemberListT> memberList = new ArrayList<>();

                        for (DocumentChange document : value.getDocumentChanges()) {

                            switch (document.getType()) {
                                // New documents are gathered and saved in one call after the loop.
                                // Each one takes its document id as its member id, so rows keyed
                                // by the document id stay the same.
                                case ADDED:
                                    try {
                                        MemberListT memberT = document.getDocument().toObject(MemberListT.class);
                                        memberT.setMemberId("" + document.getDocument().getId());
                                        memberList.add(memberT);
                                    } catch (Exception ignored) {

                                    }
                                    break;
                                // Changed documents are written one at a time, right away, instead
                                // of joining the batch below.
                                case MODIFIED:
                                    try {
                                        MemberListT memberT = document.getDocument().toObject(MemberListT.class);
                                        memberT.setMemberId("" + document.getDocument().getId());
                                        memberViewModel.deleteMember(memberT); // a local insert-or-replace (MemberViewModel.deleteMember calls insertMember)
                                    } catch (Exception ignored) {

                                    }
                                    break;
                                case REMOVED:
                                    try {
                                        String memberId = "" + document.getDocument().getId();
                                    } catch (Exception ignored) {

                                    }
                                    break;
                            }

                        }

                        if (memberList.size() > 0) {
                            memberViewModel.saveMembers(memberList);
                        }

                    }
                });

            }


        } catch (Exception ignored) {

        }

    }

    /**
     * Same pattern as syncMembers, applied to followup documents for this lead: one listener, new
     * documents saved together, changed documents written one by one.
     */
    private void syncFollowups(Date lastDate) {


        try {

            if (followupListener == null) {

                Query query = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_EMPLOYMENT)
                        .whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", lastDate)
                        .orderBy("serverLatestTime");

                followupListener = query.addSnapshotListener(new EventListener<QuerySnapshot>() {

                    @Override
                    public void onEvent(@Nullable QuerySnapshot value,
                                        @Nullable FirebaseFirestoreException e) {

                        if (e != null) {
                            return;
                        }

                        List<FollowupListT> followupList = new ArrayList<>();

                        for (DocumentChange document : value.getDocumentChanges()) {

                            switch (document.getType()) {
                                case ADDED:
                                    try {
                                        // The Firestore document id overrides any followupId
                                        // stored in the document body.
                                        FollowupListT followupT = document.getDocument().toObject(FollowupListT.class);
                                        followupT.setFollowupId("" + document.getDocument().getId());
                                        followupList.add(followupT);
                                    } catch (Exception ignored) {

                                    }
                                    break;
                                case MODIFIED:
                                    try {
                                        FollowupListT followupT = document.getDocument().toObject(FollowupListT.class);
                                        followupT.setFollowupId("" + document.getDocument().getId());
                                        followupViewModel.removeFollowup(followupT); // a local update (FollowupViewModel.removeFollowup calls FollowupRepository.updateFollowup)
                                    } catch (Exception ignored) {

                                    }
                                    break;
                                case REMOVED:
                                    try {
                                        String memberId = "" + document.getDocument().getId();
                                    } catch (Exception ignored) {

                                    }
                                    break;
                            }

                        }

                        // Nothing is saved when an event brings only modifications or removals.
                        if (followupList.size() > 0) {
                            followupViewModel.saveFollowups(followupList);
                        }

                    }
                });
            }


        } catch (Exception ignored) {

        }

    }

    private void initViews() {

        try {

            // Starts as an empty list so onActivityResult and addMembers have a non-null list even
            // when no members are returned.
            memberIds = new ArrayList<>();

            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(" ");
            setSupportActionBar(toolbar);
            // setSupportActionBar has just run, so the action bar exists here for the up arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            viewPager = findViewById(R.id.viewpager);

            tabLayout = findViewById(R.id.tabs);
            // Links the tabs to the pager. The titles are read from the adapter that observeLead
            // sets later.
            tabLayout.setupWithViewPager(viewPager);


        } catch (Exception ignored) {

        }

    }


    /**
     * Logs an outbound-call followup, remotely and then locally, before dialling. An empty number
     * shows a toast and writes nothing. A number shorter than 10 characters is still logged but is
     * not dialled.
     */
    public void makeCall(String callNo, String orderId, String orderStageId) {

        if (AppUtils.isValidString(callNo)) {

            // Creating the reference first supplies the id that becomes both followupId and
            // fbFollowUpRefId.
            DocumentReference dbref = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followUpT = new FollowupListT();
            followUpT.setRefId(orderId);
            followUpT.setFollowupType("" + StatusCodes.call);
            followUpT.setRemarks("Outbound Call");
            followUpT.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
            followUpT.setStageId(orderStageId);
            followUpT.setIsComp("0");

            followUpT.setUserId(session.getUserId());
            followUpT.setOwnerId(session.getOwnerId());
            followUpT.setModifiedBy(session.getUserId());
            followUpT.setModifiedName(session.getDisplayName());

            String date = DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern);
            followUpT.setMDate(date);

            followUpT.setStartDate(System.currentTimeMillis());
            followUpT.setLastUpdateTime(System.currentTimeMillis());
            followUpT.setFollowupId(dbref.getId());
            followUpT.setFbFollowUpRefId(dbref.getId());
            dbref.set(followUpT);

            // Writes the same object locally, so the activity log can show it before the snapshot
            // listener sends it back.
            followupViewModel.updateFollowup(followUpT);

            try {
                // ACTION_CALL needs the CALL_PHONE permission requested in onCreate. Without it,
                // startActivity throws and the catch below only prints the stack trace.
                if (AppUtils.isValidString(callNo) && callNo.length() >= 10) {
                    Uri number = Uri.parse("tel:" + callNo);
                    Intent callIntent = new Intent(Intent.ACTION_CALL, number);
                    startActivity(callIntent);
                } else if (!AppUtils.isValidString(callNo) || callNo.length() < 10) {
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
     * Holds the five tab fragments in a fixed order: activity log, next actions, minutes, members
     * and info. Each one's title is stored in its arguments bundle.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabPagerAdapter() {
            super(getSupportFragmentManager());
            // Fragments are created once per adapter. Since observeLead builds a new adapter on
            // each lead change, the tabs are rebuilt then.
            fragments.addAll(createFragments());
        }

        private ArrayList<Fragment> createFragments() {

            ArrayList<Fragment> fmtList = new ArrayList<>();

            LeadLogFragment logFragment = new LeadLogFragment();
            // Followup mode applies when there is a followupId and no filePath, or when there is
            // neither but a callType exists. For example, a followupId with no filePath uses
            // setFollowupContext, and extras with only a filePath fall back to setLeadContext.
            if ((AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath))
                    || (!AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath) && AppUtils.isValidString(callType))) {
                logFragment.setFollowupContext(leadId, lead, followupId, filePath, startTime, endTime, callType);
            } else {
                logFragment.setLeadContext(leadId, lead);
            }
            // Every fragment needs a "title" argument, because getPageTitle reads it without a
            // null check.
            Bundle logArgs = new Bundle();
            logArgs.putString("title", "Activity-Log");
            logFragment.setArguments(logArgs);
            fmtList.add(logFragment);

            // This tab is the only one that gets no lead or leadId, only its title.
            LorlaNoFragment nextActionsFragment = new LorlaNoFragment();
            Bundle nextActionsArgs = new Bundle();
            nextActionsArgs.putString("title", "Next Actions");
            nextActionsFragment.setArguments(nextActionsArgs);
            fmtList.add(nextActionsFragment);

            MinutesFragment minutesFrag = new MinutesFragment();
            minutesFrag.setLeadArgs(leadId, lead, StatusCodes.APP_TYPE_EMPLOYMENT);
            Bundle minutesArgs = new Bundle();
            minutesArgs.putString("title", "Minutes");
            minutesFrag.setArguments(minutesArgs);
            fmtList.add(minutesFrag);

            TaskLogFragment taskLogFrag = new TaskLogFragment();
            taskLogFrag.setLeadRecord(leadId, lead);
            Bundle membersArgs = new Bundle();
            membersArgs.putString("title", "Members");
            taskLogFrag.setArguments(membersArgs);
            fmtList.add(taskLogFrag);

            EmploymentInfoFragment infoFragment = new EmploymentInfoFragment();
            infoFragment.setLead(leadId, lead);
            Bundle infoArgs = new Bundle();
            infoArgs.putString("title", "Info");
            infoFragment.setArguments(infoArgs);
            fmtList.add(infoFragment);

            return fmtList;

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

            Bundle bundle = fragments.get(position).getArguments();
            // Returns the title stored when the fragment was created.
            return bundle.getString("title");
        }

    }

    /**
     * Looks up the default lead-stage master ("lstage" with mDefault 'Y') and stores its id in
     * stageId for later followup records.
     */
    private void loadStageMaster() {

        Thread mythread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    MastersT masterT = DataRepository.getInstance(getApplicationContext())
                            .getMaster("masterType ='lstage' and mDefault ='Y'");

                    if (masterT == null) {
                        masterT = DataRepository.getInstance(getApplicationContext())
                                .getMaster("masterType ='lstage' and mDefault ='Y'");
                    }

                    // A null result after both lookups throws here, and the catch leaves stageId
                    // as "".
                    stageId = masterT.getMasterId();

                } catch (Exception ignored) {

                }

            }
        });

        mythread.run();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_lead, menu);

        forwardItem = menu.findItem(R.id.menu_forward);
        deleteItem = menu.findItem(R.id.menu_delete);

        MenuItem editItem = menu.findItem(R.id.menu_edit);
        MenuItem callItem = menu.findItem(R.id.menu_call);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        MenuItem videoItem = menu.findItem(R.id.menu_video);
        MenuItem infoItem = menu.findItem(R.id.menu_info);

        // Edit, call and video are always shown; refresh and info are hidden. Forward and delete
        // are left to updateMenuVisibility.
        editItem.setVisible(true);
        callItem.setVisible(true);
        refreshItem.setVisible(false);
        videoItem.setVisible(true);
        infoItem.setVisible(false);

        // Must run after forwardItem and deleteItem are found, because its observer sets their
        // visibility.
        updateMenuVisibility();


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Observes the same lead LiveData a second time, only to toggle menu items, and it also
     * refreshes the lead field.
     */
    private void updateMenuVisibility() {

        try {

            leadViewModel.findByLeadId(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {

                    lead = leadListT;

                    if (lead == null)
                        return;

                    try {

                        // Only the record's creator, compared without regard to case, can forward
                        // or delete. A null createdBy throws and is caught, so the items keep
                        // whatever visibility they had.
                        if (leadListT.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                            forwardItem.setVisible(true);
                            deleteItem.setVisible(true);
                        } else {
                            forwardItem.setVisible(false);
                            deleteItem.setVisible(false);
                        }

                    } catch (Exception ignored) {

                    }


                }
            });
        } catch (Exception ignored) {

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home: {
                finish();
                break;
            }

            // If the lead has not loaded yet, the null lead throws and the catch makes the tap do
            // nothing.
            case R.id.menu_call: {

                try {
                    makeCall("" + lead.getMobileNumber(),
                            lead.getLeadId(),
                            lead.getLeadStageId());

                } catch (Exception ignored) {

                }

                break;
            }

            case R.id.menu_forward: {

                // The id stored as "start_task_id" blocks forwarding that same record. The toast
                // asks the user to update it first.
                String taskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");

                if (lead != null && !lead.getLeadId().equalsIgnoreCase(taskId)) {

                    Intent intent = new Intent(getApplicationContext(), ForwardActivity.class);
                    intent.putExtra("id", leadId);
                    intent.putExtra("appType", StatusCodes.APP_TYPE_EMPLOYMENT);
                    intent.putExtra("fid", lead.getCreatedBy());
                    intent.putExtra("stageId", lead.getLeadStageId());
                    // The result comes back to onActivityResult, which closes this screen after
                    // any forward attempt.
                    startActivityForResult(intent, ForwardActivity.requestCode);

                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "Please Update Current Customer Then Forward... ");
                }

                break;
            }

            case R.id.menu_edit: {
                try {
                    Intent intent = new Intent(this, NewEmploymentActivity.class);
                    intent.putExtra("type", NewEmploymentActivity.TYPE_EDIT);
                    intent.putExtra("id", leadId);
                    startActivity(intent);
                } catch (Exception ignored) {

                }

                break;
            }

            case R.id.menu_video: {

                try {
                    // Passes this activity as the MessageListener; onMessage ignores every
                    // message.
                    VideoConfMembersSheet videoConfMembersSheet = new VideoConfMembersSheet();
                    videoConfMembersSheet.configureForLead(lead, StatusCodes.APP_TYPE_EMPLOYMENT, this);
                    videoConfMembersSheet.show(getSupportFragmentManager(), "Initiate Video Conference");
                } catch (Exception ignored) {

                }

                break;
            }

            case R.id.menu_delete: {

                // Delete runs only with a network connection, since it writes straight to
                // Firestore as well as locally.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    showDeleteDialog();
                } else {
                    AppUtils.showCenterToast(
                            getApplicationContext(),
                            "No internet connection"
                    );
                }

                break;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for CALL_PHONE when the screen opens. Grant and deny are ignored; a rationale prompt
     * simply continues the request.
     */
    private void requestCallPermission() {

        Dexter.withActivity(this).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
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
     * Asks for confirmation before deleting. "yes" soft-deletes the record, "No" just closes the
     * dialog.
     */
    public void showDeleteDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {

                    // The delete uses the same "start_task_id" guard as forward.
                    String taskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");

                    if (lead != null && !lead.getLeadId().equalsIgnoreCase(taskId)) {

                        // Stays registered for as long as this activity's lifecycle lasts. On each
                        // emission of followups matching this lead and the "16" and "19" filter,
                        // it marks each one with status 0, clears its server time and passes it to
                        // deleteFollowup.
                        followupViewModel.observeFollowupListByFilter(lead.getLeadId(), "16", "19", StatusCodes.APP_TYPE_EMPLOYMENT).observe(self, new Observer<List<FollowupListT>>() {
                            FollowupListT followupT;

                            @Override
                            public void onChanged(@Nullable List<FollowupListT> followupList) {

                                // An empty result ends that emission with no change.
                                if (followupList.size() == 0) {
                                    return;
                                }
                                int size = followupList.size();
                                for (int i = 0; i < size; i++) {
                                    followupT = followupList.get(i);
                                    followupT.setFollowupStatus(0);
                                    followupT.setServerLatestTime(null);
                                    followupT.setLastUpdateTime(System.currentTimeMillis());
                                    followupViewModel.deleteFollowup(followupT);
                                }
                            }
                        });

                        lead.setModifiedBy(UserSession.getInstance(getApplicationContext()).getUserId());
                        lead.setModifiedName(UserSession.getInstance(getApplicationContext()).getDisplayName());
                        lead.setServerLatestTime(null);
                        // The lead is not removed. It is saved with status "0" and a cleared
                        // server time, then shared like any other edit.
                        lead.setStatus("0");
                        lead.setLastUpdateTime(System.currentTimeMillis());
                        leadViewModel.shareLead(lead);

                        // Records the deletion (actType 1) with the lead's user list, so those
                        // users can be told about the removal through the delete repository.
                        DeleteDataT deleteDataT = new DeleteDataT();
                        deleteDataT.setOwnerId(session.getOwnerId());
                        deleteDataT.setDocId(leadId);
                        deleteDataT.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
                        deleteDataT.setActType(1);
                        deleteDataT.setUsers(lead.getUsers());
                        deleteDataT.setServerLatestTime(null);
                        syncRepository.deleteData(deleteDataT);

                        DocumentReference dbref = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                        NotificationsT notificationsT = new NotificationsT();
                        notificationsT.setAppType("" + StatusCodes.APP_TYPE_EMPLOYMENT);
                        notificationsT.setTitle("Delete Employee");
                        notificationsT.setDesc("Employee deleted by '" + session.getDisplayName() + "'");
                        // Notifies the same users stored on the deletion record.
                        notificationsT.setUsers(lead.getUsers());
                        notificationsT.setLastUpdateTime(System.currentTimeMillis());
                        notificationsT.setNotifyId(dbref.getId());
                        dbref.set(notificationsT);

                        AppUtils.showCenterToast(getApplicationContext(), "Employee deleted successfully.");

                        // Closes the screen right after the writes are issued; the followup
                        // observer above is tied to this activity's lifecycle.
                        finish();

                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Please update current Employee before you Delete... ");
                    }

                } catch (Exception ignored) {

                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Missing extras leave the fields null. Every later use then treats them as not given, through
     * isValidString or a null lead lookup.
     */
    private void readIntentExtras() {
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
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Any return from ForwardActivity, whatever its result code, closes this screen.
            if (requestCode == ForwardActivity.requestCode) {
                finish();
            } else if (resultCode == RESULT_OK && requestCode == 1) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String mems = extras.getString("members");
                    if (AppUtils.isValidString(mems)) {
                        // Splits a comma-separated id list, so "e1,e2" gives [e1, e2]. A new
                        // ArrayList is made because Arrays.asList is fixed-size and addMembers
                        // removes from the list.
                        String[] arrStr = mems.split(",");
                        memberIds = new ArrayList<>(Arrays.asList(arrStr));
                    }
                }
                // Runs even when "members" is absent, using whatever memberIds already holds.
                addMembers();
            }
        } catch (Exception ignored) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the in-front flag as the screen leaves the foreground.
        Preferences.getInstance(getApplicationContext()).putInt("employment_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set to 1 while the screen is resumed and reset to 0 in onPause. Other code can read
        // "employment_read_view" to tell whether this view is in front.
        Preferences.getInstance(getApplicationContext()).putInt("employment_read_view", 1);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before onResume, so the flag reads 0 until onResume sets it to 1.
        Preferences.getInstance(getApplicationContext()).putInt("employment_read_view", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing both listeners stops Firestore callbacks into a destroyed activity. Resetting
        // them to null keeps the null checks in the sync methods consistent.
        if (memberListener != null) {
            memberListener.remove();
            memberListener = null;
        }

        if (followupListener != null) {
            followupListener.remove();
            followupListener = null;
        }


    }

    /**
     * Messages from VideoConfMembersSheet are received here and ignored.
     */
    @Override
    public void onMessage(String msg) {

    }

}
