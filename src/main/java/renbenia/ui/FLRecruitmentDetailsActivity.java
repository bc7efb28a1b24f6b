/*
 * Shows one FL recruitment partner record, identified by the "leadId" intent extra, in four tabs.
 * It keeps the local member and follow-up lists in step with Firestore. onCreate reads the extras
 * and loads the default stage id before anything uses leadId or stageId. It then asks for call
 * permission, starts the sync observers, binds the views and observes the partner; the pager is
 * rebuilt on each partner emission. Menu actions and onActivityResult use that cached partner to
 * dial, edit, soft-delete or add members. Each of these writes Firestore documents, a local
 * view-model update and a notification.
 */
package renbenia.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callbacks.MessageListener;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.lorlano.InfoFragment;
import app.lorlano.LorlaNoFragment;
import app.lorlano.LeadLogFragment;
import app.lorlano.MembersFragment;
import app.partner.viewmodel2.PartnerViewModel;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;
import common.services.UCService;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.repository.DeleteRepository;
import ticketing.roomdb.tables.DeleteDataT;

/**
 * Each public field holds state shared between the lifecycle callbacks, the Firestore callbacks
 * and the menu handlers.
 */
public class FLRecruitmentDetailsActivity extends AppCompatActivity implements MessageListener {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String leadId;
    public FollowupViewModel followupViewModel;
    public PartnerViewModel partnerViewModel;
    public MemberViewModel memberViewModel;
    /**
     * Holds this activity so anonymous listeners, such as the delete dialog's click handler, can
     * pass it as the LifecycleOwner where "this" would mean the listener.
     */
    public FLRecruitmentDetailsActivity activity;
    public RecruitmentPagerAdapter pagerAdapter;
    public PartnerT partner;
    public DeleteRepository deleteDataStore;
    public UserSession userSession;
    /**
     * Ids chosen in the member picker. initViews sets it to an empty list, onActivityResult
     * replaces it, and addMembers narrows it to ids not already on the partner.
     */
    public List<String> memberIds;
    /**
     * Stays empty unless loadDefaultStage finds a default flrStages master. addMembers copies it
     * into the follow-up it writes.
     */
    public String stageId = "";

    /**
     * Each stays null until its sync method registers a query, which blocks a second registration.
     * onDestroy removes it and sets it back to null.
     */
    public ListenerRegistration memberListener = null;
    public ListenerRegistration  followupListener = null;

    /**
     * Optional extras; the Activity-Log tab opens in attachment mode only when both are valid
     * strings.
     */
    public String followupId;
    public String filePath;

    /**
     * Order matters: readIntentExtras must set leadId and loadDefaultStage must finish before the
     * observers and views use them. initViews must run before observePartner, whose callback
     * writes to toolbar and viewPager.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_scroll_tab);
        this.activity = this;
        userSession = UserSession.getInstance(getApplicationContext());
        //Initialize viewModels
        partnerViewModel = ViewModelProviders.of(this).get(PartnerViewModel.class);
        deleteDataStore = new DeleteRepository(getApplicationContext());
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        this.readIntentExtras();
        this.loadDefaultStage();

        requestCallPermission();
        this.observeSyncTimes();
        this.initViews();
        this.observePartner();

        UCService.start(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * onStart always runs before onResume, so while the screen is in front the
     * FL_RECRUITMENT_READ_VIEW preference ends at 1, passing through 0 on each restart.
     */
    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getApplicationContext()).putInt("FL_RECRUITMENT_READ_VIEW", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        Preferences.getInstance(getApplicationContext()).putInt("FL_RECRUITMENT_READ_VIEW", 0);
    }

    /**
     * Both LiveData sources emit the newest stored date for this lead. The date is turned into a
     * query start point and handed to the matching sync method. Any exception while registering is
     * swallowed, leaving the observers unset.
     */
    public final void observeSyncTimes() {
        try {
            memberViewModel.observeMemberDate(leadId,StatusCodes.APP_TYPE_FL_RECRUITMENT).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    // With no local rows the start is the epoch (0 ms); otherwise the query starts
                    // just after the newest stored date.
                    if (date == null) {
                        date = new Date(00L);
                    }
                    syncMembers(date);
                }
            });
            followupViewModel.observeFollowupDateByOwner(leadId, StatusCodes.APP_TYPE_FL_RECRUITMENT).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    if (date == null) {
                        date = new Date(00L);
                    }
                    syncFollowups(date);
                }
            });
        }catch (Exception ignored){
        }
    }

    /**
     * Registers one Firestore query on MEMBER_LIST, filtered by owner, app type FL recruitment and
     * this lead, starting from the given date. Because of the null check, only the first date
     * emitted ever takes effect; later emissions are ignored until onDestroy clears the field.
     */
    public final void syncMembers(Date date) {
        try {
            if (memberListener == null) {
                memberListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.MEMBER_LIST)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_FL_RECRUITMENT)
                        .whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", date)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot snapshots,
                                         @Nullable FirebaseFirestoreException error) {
                                // A query error drops that whole snapshot; no local change is
                                // made.
                                if (error != null) {
                                    return;
                                }

                                List<MemberListT> members = new ArrayList<>();
                                // ADDED entries are mapped to MemberListT, with the document id
                                // turned into a String, and collected for one batch save. MODIFIED
                                // entries are mapped the same way and passed to deleteMember one
                                // at a time. REMOVED entries only read the id. A failure on one
                                // entry skips just that entry.
                                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                MemberListT member = dc.getDocument().toObject(MemberListT.class);
                                                member.setMemberId(dc.getDocument().getId() + "");
                                                members.add(member);
                                            } catch (Exception ignored) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                MemberListT member = dc.getDocument().toObject(MemberListT.class);
                                                member.setMemberId(dc.getDocument().getId() + "");
                                                memberViewModel.deleteMember(member);
                                            } catch (Exception ignored) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                dc.getDocument().getId();
                                            } catch (Exception ignored) {
                                            }
                                            break;
                                    }
                                }

                                // Saves only when at least one ADDED entry was mapped, so a
                                // snapshot with only changes or removals writes nothing here.
                                if (members.size() > 0)
                                    memberViewModel.saveMembers(members);

                            }
                        });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same flow as syncMembers, but on FOLLOWUP_LIST. ADDED follow-ups are batch-saved, MODIFIED
     * ones go to removeFollowup and REMOVED ones change nothing. The query also carries the extra
     * 500 argument in its chain.
     */
    public final void syncFollowups(Date date) {
        try {
            if (followupListener == null) {
                followupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.FOLLOWUP_LIST)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_FL_RECRUITMENT)
                        .whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", date)
                        .limit(500)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot snapshots,
                                         @Nullable FirebaseFirestoreException error) {
                                if (error != null) {
                                    return;
                                }

                                List<FollowupListT> followups = new ArrayList<>();
                                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId(dc.getDocument().getId() + "");
                                                followups.add(followupListT);
                                            } catch (Exception ignored) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId(dc.getDocument().getId() + "");
                                                followupViewModel.removeFollowup(followupListT);
                                            } catch (Exception ignored) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                dc.getDocument().getId();
                                            } catch (Exception ignored) {
                                            }
                                            break;
                                    }
                                }
                                if (followups.size() > 0)
                                    followupViewModel.saveFollowups(followups);
                            }
                        });
            }
        }catch (Exception ignored){
        }
    }

    /**
     * Builds the toolbar with a blank title, which observePartner later replaces with the partner
     * name, and ties the tabs to the pager. Any missing view makes the rest of the setup stop
     * silently.
     */
    public final void initViews() {
        try {
            // Starts memberIds as empty, so addMembers returns early if no picker result replaced
            // it.
            memberIds = new ArrayList<>();
            toolbar =  findViewById(R.id.toolbar);
            toolbar.setTitle(" ");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            viewPager =  findViewById(R.id.viewpager);
            tabLayout =  findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception ignored) {
        }
    }


    /**
     * Removes both Firestore registrations so no snapshot callback reaches this activity after it
     * is destroyed.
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

    /**
     * With no extras bundle, leadId stays null and the partner lookup will use null.
     */
    public final void readIntentExtras() {
        try {

            Bundle bundle;
            if ((bundle = this.getIntent().getExtras()) != null){
                leadId = bundle.getString("leadId");
                followupId = bundle.getString("followupId");
                filePath = bundle.getString("filePath");
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Shows edit, delete and call; hides forward, refresh, video and info from the shared lead
     * menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lead, menu);
        menu.findItem(R.id.menu_forward).setVisible(false);
        menu.findItem(R.id.menu_delete).setVisible(true);
        menu.findItem(R.id.menu_edit).setVisible(true);
        menu.findItem(R.id.menu_call).setVisible(true);
        MenuItem menuRefreshItem = menu.findItem(R.id.menu_refresh);
        MenuItem menuVideoItem = menu.findItem(R.id.menu_video);
        MenuItem menuInfoItems = menu.findItem(R.id.menu_info);
        menuRefreshItem.setVisible(false);
        menuVideoItem.setVisible(false);
        menuInfoItems.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Every branch still falls through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;

            // Uses the partner cached by observePartner. If it has not arrived, the null access is
            // caught and nothing happens. The number gets "" appended, so a null number becomes
            // the text "null" before validation.
            case R.id.menu_call:
                try {
                    this.makeCall(partner.getMobileNumber() + "", partner.getPartnerId(), partner.getLeadStageId());
                } catch (Exception ignored) {
                }
                break;

            // Reopens the form in edit mode, identified by the same leadId under the "id" extra.
            case R.id.menu_edit:
                try {
                    Intent intent = new Intent(this, NewFLRecruitmentActivity.class);
                    intent.putExtra("type", NewFLRecruitmentActivity.MODE_EDIT);
                    intent.putExtra("id", leadId);
                    startActivity(intent);
                } catch (Exception ignored) {
                }
                break;

            // Delete is offered only with a network connection, since confirmDelete writes
            // Firestore documents directly.
            case R.id.menu_delete:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    this.confirmDelete();
                } else
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the picked users to the partner. It batch-writes one MEMBER_LIST document per new user,
     * writes one FOLLOWUP_LIST entry with type "25" describing the addition, updates the partner's
     * users locally and notifies the new members. For example, users [a,b] and picked [b,c] leave
     * memberIds [c] and users become [a,b,c].
     */
    public final void addMembers() {
        try {
            if (memberIds == null)
                return;
            // Drops picks who are already partner users. memberIds is changed in place, so later
            // steps see only the new ids.
            List<String> userList = partner.getUsers();
            for (String userId : userList) {
                if (memberIds.contains(userId)) {
                    memberIds.remove("" + userId);
                }
            }
            // Nothing more is written when every pick was already a member.
            if (memberIds.size() == 0)
                return;
            HashMap<String, HierarchyEmployeT> employeeMap = null;
            if (memberIds.size() > 0) {
                employeeMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(memberIds);
            }

            WriteBatch batch = FirestoreConstants.getInstance().newBatch();
            HierarchyEmployeT hierarchyT;
            // Each id must be in the employee map. A missing entry makes hierarchyT null, and the
            // exception leaves through the outer catch before the batch commit, so nothing at all
            // is written.
            for (int i = 0; i < memberIds.size(); i++) {
                hierarchyT = employeeMap.get(memberIds.get(i));

                MemberListT member = new MemberListT();
                member.setAppType(StatusCodes.APP_TYPE_FL_RECRUITMENT);
                member.setRefId(leadId);
                member.setMemberType("1");
                member.setToId(hierarchyT.getEmpId());
                member.setToName(hierarchyT.getEmpName());
                member.setDesignation(hierarchyT.getDesignation());
                member.setUserId(userSession.getUserId());
                member.setOwnerId(userSession.getOwnerId());
                member.setStatus("1");
                member.setMemberStatus("1");
                member.setLastUpdateTime(System.currentTimeMillis());

                DocumentReference memberReference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.MEMBER_LIST);
                // getId() is called once for each of the two id fields on the same reference.
                member.setMemberId(memberReference.getId());
                member.setFbMemberRefId(memberReference.getId());

                batch.set(memberReference, member);

            }

            // Always true here because of the earlier early return; the batch is committed once
            // after all members are queued.
            if (memberIds.size() > 0)
                batch.commit();

            DocumentReference followUpReference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUP_LIST);
            FollowupListT followupT = new FollowupListT();
            followupT.setRefId(leadId);
            followupT.setAppType(StatusCodes.APP_TYPE_FL_RECRUITMENT);
            // Counts only the new members, so picking [b,c] with b already present gives "Creator
            // added '1' Member".
            followupT.setRemarks("Creator added '" + memberIds.size() + "' Member");
            followupT.setFollowupType("25");
            followupT.setStageId("" + stageId);
            followupT.setStartDate(System.currentTimeMillis());
            followupT.setUserId(userSession.getUserId());
            followupT.setOwnerId(userSession.getOwnerId());
            followupT.setModifiedBy(userSession.getUserId() + "");
            followupT.setModifiedName(userSession.getDisplayName() + "");
            followupT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
            followupT.setLastUpdateTime(System.currentTimeMillis());
            followupT.setFollowupId(followUpReference.getId());
            followupT.setFbFollowUpRefId(followUpReference.getId());

            followUpReference.set(followupT);

            // After the earlier filtering, each id here is new, so in practice the else branch
            // appends it. The remove branch matters only for ids already in userList.
            for (String userId : memberIds) {
                if (userList.contains(userId)) {
                    userList.remove("" + userId);
                } else
                    userList.add(userId);

            }
            partner.setUsers(userList);
            partner.setModifiedBy(userSession.getUserId());
            partner.setModifiedName(userSession.getDisplayName());
            // As in confirmDelete, local partner updates clear serverLatestTime and stamp
            // lastUpdateTime before calling updatePartner.
            partner.setServerLatestTime(null);
            partner.setLastUpdateTime(System.currentTimeMillis());
            partnerViewModel.updatePartner(partner);
            String desc;
            // The notification lists only the new member ids as recipients.
            if (memberIds.size() > 0) {
                DocumentReference notifyReference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.NOTIFICATIONS);

                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.APP_TYPE_FL_RECRUITMENT);
                notificationsT.setRefId(partner.getPartnerId());
                notificationsT.setTitle("FLRecruitment - Add Member");
                desc = "'" + userSession.getDisplayName() + "'  added you '" + partner.getName() + "' as a Member.";
                notificationsT.setDesc(desc);

                notificationsT.setUsers(memberIds);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(notifyReference.getId());
                notifyReference.set(notificationsT);
            }
        } catch (Exception ignored) {
            AppUtils.showCenterToast(getApplicationContext(), "Could not add members.");
        }
    }


    /**
     * Each emission replaces the cached partner and builds a new adapter. The fragments receive
     * the partner when the adapter is built, so this is how they get the latest record. A null
     * emission, such as a missing lead, closes the screen.
     */
    public final void observePartner() {
        try {
            partnerViewModel.getPartnerById(leadId).observe(this, new Observer<PartnerT>() {
                @Override
                public void onChanged(@Nullable PartnerT mPartner) {
                    try {
                        partner = mPartner;
                        if (partner == null) {
                            finish();
                            return;
                        }
                        toolbar.setTitle("" + partner.getName());
                        pagerAdapter =  new RecruitmentPagerAdapter();
                        viewPager.setAdapter(pagerAdapter);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes an "Outbound Call" follow-up with isComp "0" to Firestore and to the local store
     * before dialing. The record is therefore written even when CALL_PHONE is denied and only the
     * toast follows.
     */
    public void makeCall(String mobile, String refId, String leadStageId) {
        if (AppUtils.isValidString(mobile)) {
            DocumentReference followUpReference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUP_LIST);
            FollowupListT followupT = new FollowupListT();
            followupT.setRefId(refId);
            followupT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
            followupT.setRemarks("Outbound Call");
            followupT.setAppType(StatusCodes.APP_TYPE_FL_RECRUITMENT);
            followupT.setStageId(leadStageId);
            followupT.setIsComp("0");
            followupT.setUserId(userSession.getUserId());
            followupT.setOwnerId(userSession.getOwnerId());
            followupT.setModifiedBy(userSession.getUserId());
            followupT.setModifiedName(userSession.getDisplayName());
            followupT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
            followupT.setStartDate(System.currentTimeMillis());
            followupT.setLastUpdateTime(System.currentTimeMillis());
            followupT.setFollowupId(followUpReference.getId());
            followupT.setFbFollowUpRefId(followUpReference.getId());

            followUpReference.set(followupT);
            followupViewModel.updateFollowup(followupT);
            // The number is trimmed so "  98765 " becomes "tel:98765".
            String r_mobileNumber = "tel:" + mobile.trim();
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Set data of Intent through Uri by parsing phone number
            intent.setData(Uri.parse(r_mobileNumber));
            // ACTION_CALL requires CALL_PHONE, so the grant is checked again at call time instead
            // of relying on the request made in onCreate.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                AppUtils.showCenterToast(getApplicationContext(), "Enable Call Permission.");
            } else {
                startActivity(intent);
            }
        } else
            AppUtils.showCenterToast(getApplicationContext(), "Mobile Number doesn't exist.");
    }

    /**
     * Looks up the default flrStages master and keeps its id. Because run() is called directly,
     * the lookup runs on the calling thread, here the UI thread during onCreate, and completes
     * before onCreate continues.
     */
    public final void loadDefaultStage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MastersT mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='flrStages' and mDefault ='Y'");
                    // Repeats the same query once if the first returned null. If both return null,
                    // the exception is caught and stageId stays "".
                    if (mastersT == null) {
                        mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='flrStages' and mDefault ='Y'");
                    }
                    stageId = mastersT.getMasterId();
                } catch (Exception ignored) {
                }
            }
        }).run();
    }

    /**
     * Asks for CALL_PHONE once at startup. Grant and denial need no handling, because makeCall
     * re-checks the permission itself.
     */
    public final void requestCallPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {}

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {}

                    // Continues the system prompt without showing a custom explanation first.
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * After a "yes", the partner is soft-deleted, unless it is the partner stored as
     * "start_task_id". Its matching follow-ups are marked deleted, its status is set to "0", a
     * DeleteDataT entry is queued, its users are notified and the screen closes. "No" only
     * dismisses the dialog.
     */
    public void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String startId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
                    // Refuses when the partner is missing or is the one named by "start_task_id",
                    // showing the update prompt instead.
                    if (partner != null && !partner.getPartnerId().equalsIgnoreCase(startId)) {
                        // The observer is attached before the updates below and uses the activity
                        // as owner. Each matching follow-up gets followupStatus 0, a cleared
                        // serverLatestTime and a fresh lastUpdateTime before deleteFollowup.
                        followupViewModel.observeFollowupListByFilter(partner.getPartnerId(),"16","19",StatusCodes.APP_TYPE_FL_RECRUITMENT).observe(activity, new Observer<List<FollowupListT>>() {
                            @Override
                            public void onChanged(List<FollowupListT> followupTS) {
                                if (followupTS.size() == 0) {
                                    return;
                                }
                                int size = followupTS.size();
                                for (int i = 0; i < size; i++) {
                                    FollowupListT followup = followupTS.get(i);
                                    followup.setFollowupStatus(0);
                                    followup.setServerLatestTime(null);
                                    followup.setLastUpdateTime(System.currentTimeMillis());
                                    followupViewModel.deleteFollowup(followup);
                                }

                            }
                        });
                        partner.setModifiedBy(UserSession.getInstance(getApplicationContext()).getUserId());
                        partner.setModifiedName(UserSession.getInstance(getApplicationContext()).getDisplayName());
                        partner.setServerLatestTime(null);
                        // Status "0" marks the partner deleted locally; the record itself is kept
                        // and passed to updatePartner.
                        partner.setStatus("0");
                        partner.setLastUpdateTime(System.currentTimeMillis());

                        partnerViewModel.updatePartner(partner);


                        // Records the deletion of this leadId with act type 1 for the partner's
                        // users, to be handled through DeleteRepository.
                        DeleteDataT deleteData = new DeleteDataT();
                        deleteData.setOwnerId(userSession.getOwnerId());
                        deleteData.setDocId(leadId);
                        deleteData.setAppType(StatusCodes.APP_TYPE_FL_RECRUITMENT);
                        deleteData.setActType(1);
                        deleteData.setUsers(partner.getUsers());
                        deleteData.setServerLatestTime(null);


                        deleteDataStore.deleteData(deleteData);

                        String desc = "";
                        String title = "";


                        // The notification goes to every user on the partner, including the one
                        // deleting.
                        DocumentReference notifyReference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.NOTIFICATIONS);

                        NotificationsT notificationsT = new NotificationsT();
                        notificationsT.setAppType("" + StatusCodes.APP_TYPE_FL_RECRUITMENT);
                        notificationsT.setRefId(partner.getPartnerId());
                        desc = "FLRecruiter deleted by '" + userSession.getDisplayName() + "'";
                        title = "Delete FLRecruiter";

                        notificationsT.setTitle(title);
                        notificationsT.setDesc(desc);
                        notificationsT.setUsers(partner.getUsers());
                        notificationsT.setLastUpdateTime(System.currentTimeMillis());
                        notificationsT.setNotifyId(notifyReference.getId());
                        notifyReference.set(notificationsT);
                        // The success toast and finish come right after the writes are issued,
                        // without waiting for any completion.
                        AppUtils.showCenterToast(getApplicationContext(), "FLRecruiter deleted successfully.");
                        finish();
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Please update current FLRecruiter before you Delete... ");
                    }
                } catch (Exception ignored) {
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();

    }

    /**
     * Only successful results are handled, and only for request code 1; others go straight to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            String userIds = extras.getString("members");
                            if (AppUtils.isValidString(userIds)) {
                                // The "members" extra is a comma-separated id list, so "u1,u2"
                                // becomes [u1, u2]. It is wrapped in an ArrayList so addMembers
                                // can remove from it.
                                String[] ids = userIds.split(",");
                                memberIds = new ArrayList<>(Arrays.asList(ids));
                            }
                        }
                        // Called even when no valid list arrived; memberIds then keeps its
                        // previous value, and addMembers returns early if that is empty.
                        addMembers();
                    } catch (Exception ignored) {
                    }
                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Holds a fixed set of four tabs built once per adapter. observePartner makes a new adapter
     * whenever the partner changes.
     */
    public class RecruitmentPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Built in the constructor, so getCount is always 4.
         */
        public final ArrayList<Fragment> fragments = new ArrayList<>();

        public RecruitmentPagerAdapter() {
            super(getSupportFragmentManager());
            fragments.addAll(buildFragments());
        }

        /**
         * Tab order is Activity-Log, Next Actions, Members, Info. Every fragment must carry a
         * "title" argument, because getPageTitle reads it without a null check. Activity-Log,
         * Members and Info get the lead id and the current partner. Next Actions gets only its
         * title.
         */
        public final ArrayList<Fragment> buildFragments() {
            ArrayList<Fragment> fragments = new ArrayList<>();

            LeadLogFragment activityLog =  new LeadLogFragment();
            // This log fragment has no attachment mode, so followupId and filePath are not passed on.
            activityLog.setPartner(leadId,partner);

            Bundle logArgs = new Bundle();
            logArgs.putString("title", "Activity-Log");
            activityLog.setArguments(logArgs);
            fragments.add(activityLog);

            Fragment nextAction = new LorlaNoFragment();
            Bundle nextActionsArgs = new Bundle();
            nextActionsArgs.putString("title", "Next Actions");
            nextAction.setArguments(nextActionsArgs);
            fragments.add(nextAction);

            MembersFragment membersFragment =  new MembersFragment();
            membersFragment.setPartnerDetails(leadId, partner);
            Bundle membersArgs = new Bundle();
            membersArgs.putString("title", "Members");
            membersFragment.setArguments(membersArgs);
            fragments.add(membersFragment);

            InfoFragment infoFragmnet =  new InfoFragment();
            infoFragmnet.setPartner(leadId, partner);
            Bundle infoArgs = new Bundle();
            infoArgs.putString("title", "Info");
            infoFragmnet.setArguments(infoArgs);
            fragments.add(infoFragmnet);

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
            // Reads the title stored in buildFragments, so position 2 shows "Members".
            return fragments.get(position).getArguments().getString("title");
        }
    }

}
