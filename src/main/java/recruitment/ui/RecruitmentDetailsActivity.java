/*
 * Shows one recruitment record as a set of tabs, and lets its creator add members, forward,
 * delete, call or start a video conference. onCreate reads the record id from the intent extras
 * and resolves the default stage. It then observes the stored member and follow-up dates, so that
 * one Firestore query per collection is registered starting just past the newest stored time, and
 * observes the record itself to rebuild the pager adapter. Members chosen in a picker come back
 * through onActivityResult into addMembers, which writes member, follow-up and notification
 * documents and updates the record's user list. The two query handles are shared fields that
 * onDestroy removes.
 */
package recruitment.ui;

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
import common.ui.ForwardActivity;

import syvanor.roomdb.tables.LeadListT;
import ticketing.ui.fragment.TicketFormBuilderFragment;

import app.chat.fragments.ChatRoomFragment;
import app.callbacks.MessageListener;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.followup.ui.AddFollowupFragment;
import app.followup.ui.LeadInfoFragment;
import app.followup.ui.LeadLogFragment;
import app.followup.ui.MemberListFragment;
import app.leads.VideoConfMembersSheet;
import app.meeting.MinutesFragment;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import leads.viewmodel.LeadViewModel;
import ticketing.repository.DeleteRepository;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.DeleteDataT;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the ids, session and view models shared by every callback below. Most steps sit in catch
 * blocks that drop the exception, so a failure ends that step with no message.
 */
public class RecruitmentDetailsActivity extends AppCompatActivity implements  MessageListener{
    /**
     * Employee ids picked in the member picker. initViews starts it empty, onActivityResult
     * replaces it with the comma-split result, and addMembers strips ids already on the record
     * before writing.
     */
    public List<String> selectedMembers;
    public ViewPager viewPager;
    /**
     * Set by both getLeadById observers; stays null until the first delivery.
     */
    public LeadListT lead;
    public UserSession session;
    public DeleteRepository repository;
    /**
     * Handle for the member query. A non-null value means it is registered, so listenMembers
     * ignores later dates; onDestroy removes it and resets it to null.
     */
    public ListenerRegistration memberListener = null;
    public MemberViewModel memberViewModel;
    public RecruitmentPagerAdapter pagerAdapter;
    public LeadViewModel leadViewModel;
    /**
     * Assigned in onCreateOptionsMenu; observeLeadMenu makes them visible only for the record's
     * creator.
     */
    public MenuItem forwardMenuItem,deleteMenuItem;
    public TabLayout tabLayout;
    /**
     * Handle for the follow-up query, with the same single-registration rule as memberListener.
     */
    public ListenerRegistration followupListener = null;
    public Toolbar toolbar;
    public FollowupViewModel followupViewModel;
    /**
     * Read by readExtras. followupId, filePath and callType decide how the Activity-Log tab is set
     * up.
     */
    public String leadId, followupId, filePath;
    /**
     * Taken from the extras sTime, eTime and cType and passed on to the log tab.
     */
    public String startTime, endTime, callType;
    /**
     * Reference to this activity for use inside anonymous classes, as the prefs context and as an
     * observer owner.
     */
    public RecruitmentDetailsActivity self;
    /**
     * Default stage id. It starts empty, is set by loadDefaultStage, and is then copied into the
     * follow-up written by addMembers.
     */
    public String stageId = "";

    /**
     * Adds the picked employees as members of this record. It filters out existing users and
     * writes one member document per new id in a single batch. It then logs one follow-up with the
     * count, appends the ids to the record's users and syncs it, and writes one notification
     * addressed to the new members. It needs lead and session to be set; any exception ends the
     * method with a toast message.
     */
    public final void addMembers(){
        try{
            // Null only if a result arrives before initViews has run; returning here leaves the
            // record untouched.
            if(selectedMembers == null) {
                return;
            }
            // Ids already on the record. Each one that is also in the picked list is removed from
            // the picked list, so only new members are written.
            List<String> users = lead.getUsers();
            for (String s:users){
                if(selectedMembers.contains(s)){
                    // remove with a String argument drops the first equal element, not an element
                    // at an index. Looping over users while removing from selectedMembers keeps
                    // the list being looped unchanged.
                    selectedMembers.remove(""+s);
                }
            }
            // Nothing new to add, for example when every picked id is already a user. In that case
            // no member, follow-up or notification is written.
            if(selectedMembers.size()==0){
                return;
            }
            HashMap<String, HierarchyEmployeT> employeeListMap = null;
            if(selectedMembers.size()>0){
                // Looks up the employee rows for the remaining ids, so each member document can
                // carry the name and designation.
                employeeListMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(selectedMembers);
            }
            // SAVE NEW MEMBERS TO FIRESTORE IN ONE BATCH
            WriteBatch batch = FirestoreConstants.getInstance().getRootCollection();
            for(int i = 0; i< selectedMembers.size(); i++){
                // An id with no row gives null here and the next getter throws, which ends the
                // whole method before the batch call below is reached.
                HierarchyEmployeT hierarchyEmployeT = employeeListMap.get(selectedMembers.get(i));
                MemberListT new_member = new MemberListT();
                new_member.setAppType(StatusCodes.APP_TYPE_RECRUITMENT);
                new_member.setRefId(leadId);
                // Member type and both status fields are the fixed value 1 for every member added
                // here.
                new_member.setMemberType("1");
                new_member.setToId(hierarchyEmployeT.getEmpId());
                new_member.setToName(hierarchyEmployeT.getEmpName());
                new_member.setDesignation(hierarchyEmployeT.getDesignation());
                new_member.setUserId(session.getUserId());
                new_member.setOwnerId(session.getOwnerId());
                new_member.setStatus("1");
                new_member.setMemberStatus("1");
                new_member.setLastUpdateTime(System.currentTimeMillis());
                DocumentReference member_ref = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                // One getId() value from the same reference is stored as both the member id and the
                // Firestore reference id, and that reference is handed to the batch with the new
                // member.
                new_member.setMemberId(member_ref.getId());
                new_member.setFbMemberRefId(member_ref.getId());
                batch.set(member_ref, new_member);
            }
            // Always true at this point, since the size-0 case returned earlier and nothing has
            // changed the list since.
            if(selectedMembers.size()>0){
                batch.commit();
            }

            //---SAVE FOLLOWUP----SAVE FOLLOWUP----SAVE FOLLOWUP--------//
            DocumentReference followupRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followup = new FollowupListT();
            followup.setRefId(leadId);
            followup.setAppType(StatusCodes.APP_TYPE_RECRUITMENT);
            // For three new ids, the remark reads Creator added '3' Member.
            followup.setRemarks("Creator added '"+selectedMembers.size()+"' Member");
            // Follow-up type is the fixed value 25. stageId is empty if loadDefaultStage found no
            // master.
            followup.setFollowupType("25");
            followup.setStageId(""+stageId);
            followup.setStartDate(System.currentTimeMillis());
            followup.setUserId(session.getUserId());
            followup.setOwnerId(session.getOwnerId());
            followup.setModifiedBy(""+session.getUserId());
            followup.setModifiedName(""+session.getDisplayName());
            String currentDate = DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern);
            followup.setMDate(currentDate);
            followup.setLastUpdateTime(System.currentTimeMillis());
            // As with members, one getId() value from the new reference fills both id fields before
            // set() is called with the follow-up.
            followup.setFollowupId(followupRef.getId());
            followup.setFbFollowUpRefId(followupRef.getId());
            followupRef.set(followup);

            // SAVE USERS TO LEAD LIST T AND ALSO UPDATE IN FIRESTORE
            for(String s:selectedMembers){
                if(users.contains(s)){
                    users.remove(""+s);
                } else {
                    users.add(s);
                }
            }
            lead.setUsers(users);
            //----SAVE TO UPDATE---OF--SELECTED--USER--TO--LEAD---//
            lead.setModifiedBy(session.getUserId());
            lead.setModifiedName(session.getDisplayName());
            // SERVER_LATEST_TIME SET AS NULL FOR SYNC
            lead.setServerLatestTime(null);
            lead.setLastUpdateTime(System.currentTimeMillis());
            // Hands the changed user list and modifier fields to the view model.
            leadViewModel.syncLead(lead);
            // Always true here for the same reason as the earlier size check.
            if(selectedMembers.size()>0){
                // SAVE NOTIFICATION FOR ADDED MEMBERS
                DocumentReference notificationRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notification = new NotificationsT();
                notification.setAppType(""+StatusCodes.APP_TYPE_RECRUITMENT);
                notification.setRefId(lead.getLeadId());
                notification.setTitle("Recruitment - Add Member");
                notification.setDesc("'"+session.getDisplayName()+"'  added you '"+lead.getName()+"' as a Member.");
                // Only the newly added ids are listed on the notification, not the existing users.
                notification.setUsers(selectedMembers);
                notification.setLastUpdateTime(System.currentTimeMillis());
                notification.setNotifyId(notificationRef.getId());
                notificationRef.set(notification);
            }
        } catch (Exception e){
            AppUtils.showCenterToast(getApplicationContext(), "Unable to add members.");
        }
    }

    /**
     * Registers one Firestore query for this record's follow-ups, built from the owner id, the
     * recruitment app type, this record id and the given serverLatestTime date. It turns each
     * delivery of changes into view-model calls. It runs at most once: while followupListener is
     * non-null, later dates from observeDates are ignored until onDestroy clears it.
     */
    public final void listenFollowups(Date date) {
        try {
            if (followupListener == null) {
                // LISTEN TO DOCUMENTS WHOSE 'SERVER_LATEST_TIME' IS GREATER THAN FETCHED 'SERVER_LATEST_TIME'
                followupListener = FirestoreConstants.getInstance()
                        .getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_RECRUITMENT)
                        .whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", date)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                                // A query error drops the whole delivery; nothing is saved for it.
                                if (e != null) {
                                    return;
                                }
                                // Added documents are collected and saved together once the loop
                                // ends, so one delivery causes at most one save call.
                                List<FollowupListT> followups = new ArrayList<>();
                                for (DocumentChange documentChange : queryDocumentSnapshots.getDocumentChanges()) {
                                    switch (documentChange.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT followup = documentChange.getDocument().toObject(FollowupListT.class);
                                                // The document id from getId() replaces whatever
                                                // followupId the stored fields held.
                                                followup.setFollowupId(""+documentChange.getDocument().getId());
                                                followups.add(followup);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        // Modified documents go to removeFollowup and are not put
                                        // in the save list.
                                        case MODIFIED:
                                            try {
                                                FollowupListT followup = documentChange.getDocument().toObject(FollowupListT.class);
                                                followup.setFollowupId(""+documentChange.getDocument().getId());
                                                followupViewModel.removeFollowup(followup);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        // Removed documents lead to no view-model call.
                                        case REMOVED:
                                            try {
                                                documentChange.getDocument().getId();
                                            } catch (Exception ex) {
                                            }
                                            break;
                                    }
                                }
                                // An empty list skips the save, as when a delivery holds only
                                // modified or removed changes.
                                if (followups.size() > 0) {
                                    followupViewModel.saveFollowups(followups);
                                }
                            }
                        });
            }
        } catch (Exception e){}
    }

    /**
     * Member version of listenFollowups: the same query shape over the member collection. The
     * document id goes into memberId, modified documents go to deleteMember, and added ones are
     * saved in one saveMembers call. The null check on memberListener keeps it to a single
     * registration per activity.
     */
    public final void listenMembers(Date fetchedServerLatestTime) {
        try {
            if (memberListener == null) {
                // LISTEN TO DOCUMENTS WHOSE 'SERVER_LATEST_TIME' IS GREATER THAN FETCHED 'SERVER_LATEST_TIME'
                memberListener = FirestoreConstants.getInstance()
                        .getDocument(FirestoreConstants.memberList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_RECRUITMENT)
                        .whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", fetchedServerLatestTime)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                                if (e != null) {
                                    return;
                                }

                                List<MemberListT> members = new ArrayList<>();
                                for (DocumentChange documentChange : queryDocumentSnapshots.getDocumentChanges()) {
                                    switch (documentChange.getType()) {
                                        case ADDED:
                                            try {
                                                MemberListT member = documentChange.getDocument().toObject(MemberListT.class);
                                                // Sets memberId from the document id, so the saved
                                                // row matches its Firestore document.
                                                member.setMemberId(""+documentChange.getDocument().getId());
                                                members.add(member);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                MemberListT member = documentChange.getDocument().toObject(MemberListT.class);
                                                member.setMemberId(""+documentChange.getDocument().getId());
                                                memberViewModel.deleteMember(member);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                documentChange.getDocument().getId();
                                            } catch (Exception ex) {
                                            }
                                            break;
                                    }
                                }
                                // Skips the save when a delivery had no added members.
                                if (members.size() > 0) {
                                    memberViewModel.saveMembers(members);
                                }
                            }
                        });

            }
        } catch (Exception e){}

    }

    /**
     * Passes each stored newest date to the matching listen method. Because the listen methods
     * register only once, only the first date each observer delivers decides where its query
     * starts.
     */
    public final void observeDates() {
        try {

            // MEMBERS
            memberViewModel.observeMemberDate(leadId, StatusCodes.APP_TYPE_RECRUITMENT).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date fetchedServerLatestTime) {
                    // With no stored member yet, the query starts from time 0 so every matching
                    // document is requested. Otherwise it starts just after the stored time.
                    if(fetchedServerLatestTime == null) {
                        fetchedServerLatestTime = new Date((long) 0);
                    }
                    listenMembers(fetchedServerLatestTime);
                }
            });

            // FOLLOWUPS
            followupViewModel.observeFollowupDateByOwner(leadId, StatusCodes.APP_TYPE_RECRUITMENT).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    // Same rule for follow-ups: null becomes time 0, and any other date is used
                    // as it is.
                    if(date == null) {
                        date = new Date((long) 0);
                    }
                    listenFollowups(date);
                }
            });
        }catch (Exception e) {}
    }

    /**
     * Binds the toolbar and pager. observeLead's callback sets the toolbar title and pager adapter
     * on these views, so they must exist before that observer delivers.
     */
    public final void initViews() {
        try {
            selectedMembers = new ArrayList<>();
            toolbar = findViewById(R.id.toolbar);
            // A single space keeps the title blank until the record name arrives in observeLead.
            toolbar.setTitle(  " ");
            setSupportActionBar(toolbar);
            getSupportActionBar() .setDisplayHomeAsUpEnabled(true);

            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);
            // Tab labels come from the adapter's getPageTitle once observeLead sets the adapter.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
        }

    }

    /**
     * Records an outbound-call follow-up for the record, then dials the number. The follow-up is
     * written to Firestore and passed to updateFollowup only when the number is long enough to
     * call, so a short number leaves no call entry. Numbers of 10 or more
     * characters start an ACTION_CALL intent, which needs the CALL_PHONE permission asked for in
     * onCreate. Shorter ones, such as 98765 with five characters, only show a toast.
     */
    public void makeOutboundCall(String mobileNumber, String leadId, String stageId) {
        if (AppUtils.isValidString(mobileNumber)) {
            DocumentReference followupRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT lead_follow = new FollowupListT();

            lead_follow.setRefId(leadId);
            lead_follow.setFollowupType(""+ StatusCodes.FOLLOWUP_OUTBOUND_CALL); // outbound calls
            lead_follow.setRemarks("Outbound Call");
            lead_follow.setAppType(StatusCodes.APP_TYPE_RECRUITMENT);
            lead_follow.setStageId(stageId); // Current StageID
            lead_follow.setIsComp("0");

            lead_follow.setUserId(session.getUserId());  // Current User ID
            lead_follow.setOwnerId(session.getOwnerId());
            lead_follow.setModifiedBy(session.getUserId()); // Modified by Current User ID
            lead_follow.setModifiedName(session.getDisplayName()); // Modified by Current User Name
            String currentDate = DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern);
            lead_follow.setMDate(currentDate);
            lead_follow.setStartDate(System.currentTimeMillis());
            lead_follow.setLastUpdateTime(System.currentTimeMillis());
            lead_follow.setFollowupId(followupRef.getId());
            lead_follow.setFbFollowUpRefId(followupRef.getId());

            try {
                Intent callIntent = null;
                if (AppUtils.isValidString(mobileNumber) && mobileNumber.length()>=10) {
                    followupRef.set(lead_follow);
                    followupViewModel.updateFollowup(lead_follow);
                    callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileNumber));
                    startActivity(callIntent);
                }
                else if (AppUtils.isValidString(mobileNumber) && mobileNumber.length()<10) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please enter 10 digit number.");
                }

            } catch (Exception e) {
                // A failure to start the call, such as a SecurityException when the permission is
                // refused, is printed and the activity stays open.
                e.printStackTrace();
            }
        } else {
            AppUtils.showCenterToast(getApplicationContext(), "Mobile Number doesn't exist.");
        }
    }

    /**
     * Each delivery of the record replaces lead, sets the toolbar title to its name and builds a
     * fresh RecruitmentPagerAdapter, so the tabs are built from the latest record. A null delivery
     * closes the activity.
     */
    public final void observeLead() {
        try {
            leadViewModel.getLeadById(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {
                    try {
                        lead = leadListT;
                        if(lead == null) {
                            finish();
                            return;
                        }
                        toolbar.setTitle(""+lead.getName());
                        // A new adapter is needed because createFragments hands the current lead
                        // to each fragment only when the adapter is built.
                        pagerAdapter = new RecruitmentPagerAdapter();
                        viewPager.setAdapter(pagerAdapter);
                    } catch (Exception e){

                    }
                }
            });
        } catch (Exception e){}
    }

    /**
     * Reads the default stage master and keeps its id in stageId. thread.run() executes the
     * runnable on the calling thread and starts no new thread, so stageId is set before onCreate
     * goes on. If no master is found, getMasterId throws on null, the exception is swallowed, and
     * stageId stays empty.
     */
    public final void loadDefaultStage() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MastersT mastersT = DataRepository.getInstance(RecruitmentDetailsActivity.this.getApplicationContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                    if(mastersT==null){
                        mastersT = DataRepository.getInstance(RecruitmentDetailsActivity.this.getApplicationContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                    }
                    stageId = mastersT.getMasterId();
                } catch (Exception e){}
            }
        });
        thread.run();
    }

    /**
     * Pager adapter whose tab list is built once, in the constructor, from the current lead and
     * extras; count, items and titles all read that list.
     */
    public class RecruitmentPagerAdapter extends FragmentPagerAdapter{
        public final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        public RecruitmentPagerAdapter() {
            super(getSupportFragmentManager());
            fragments.addAll(createFragments());
        }

        /**
         * Builds the tabs in this order: Activity-Log, an optional Form tab, Chat, Minutes,
         * Follow-up, Members and Info, giving six or seven tabs. It reads lead directly, so it
         * must run only after observeLead has a non-null record.
         */
        public final ArrayList<Fragment> createFragments() {

            ArrayList<Fragment> fragments = new ArrayList<Fragment>();

            Fragment log_fragment = new LeadLogFragment();
            // The log tab gets the follow-up details when a followupId came without a filePath, or
            // when neither came but a callType did. For example, a followupId with an empty
            // filePath uses setFollowupArgs, while a filePath alone falls through to setLead.
            if((AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath)) || (!AppUtils.isValidString(followupId) && !AppUtils.isValidString(filePath) && AppUtils.isValidString(callType)))
                ((LeadLogFragment)log_fragment).setFollowupArgs(leadId, lead, followupId, filePath , startTime, endTime, callType);
            else
            ((LeadLogFragment)log_fragment).setLead(leadId, lead);
            // Every tab stores its label under title, which getPageTitle reads back.
            Bundle logArgs = new Bundle();
            logArgs.putString("title","Activity-Log");
            log_fragment.setArguments(logArgs);
            fragments.add(log_fragment);

            // Read Form ID
            String formId = Preferences.getInstance(self).getString2("RECRUITMENT_FORM_ID");
            // The Form tab appears only when a RECRUITMENT_FORM_ID pref is stored; otherwise Chat
            // becomes the second tab.
            if(AppUtils.isValidString(formId)){
                Fragment form_fragment = new TicketFormBuilderFragment();
                Bundle formArgs = new Bundle();
                formArgs.putString("title","Form");
                formArgs.putString("leadId",leadId);
                formArgs.putString("formId",formId);
                formArgs.putString("request", StatusCodes.FORM_REQUEST);
                form_fragment.setArguments(formArgs);
                fragments.add(form_fragment);
            }

            // CHATROOM FRAGMENT
            String titles = lead.getName();
            // The chat title is cut to 20 characters: a 25-character name keeps its first 20, and
            // a name of 20 or fewer is kept whole.
            String shortTitle = titles.length() > 20 ? titles.substring(0, 20) : titles;
            ChatRoomFragment chatRoomFragment = new ChatRoomFragment();
            // The chat tab also receives the tab layout, the pager and the record's users list.
            chatRoomFragment.setChatInfo(shortTitle, StatusCodes.APP_TYPE_RECRUITMENT, leadId, lead.getCreatedBy(), tabLayout, viewPager, lead.getUsers(),1);

            Bundle bundle = new Bundle();
            bundle.putString("title", "Chat");
            chatRoomFragment.setArguments(bundle);
            fragments.add(chatRoomFragment);

            MinutesFragment minutesFragment = new MinutesFragment();
            minutesFragment.setLeadArgs(leadId,lead, StatusCodes.APP_TYPE_RECRUITMENT);
            Bundle bundleMinutes = new Bundle();
            bundleMinutes.putString("title","Minutes");
            minutesFragment.setArguments(bundleMinutes);
            fragments.add(minutesFragment);

            // ADD FOLLOW_UPS FRAGMENT
            Fragment addFollowupFragment = new AddFollowupFragment();
            Bundle followupArgs = new Bundle();
            followupArgs.putString("title","Follow-up");
            addFollowupFragment.setArguments(followupArgs);
            fragments.add(addFollowupFragment);

            // LEAD MEMBERS
            Fragment  leadMembersFragment = new MemberListFragment();
            ((MemberListFragment)leadMembersFragment).setLeadInfo(leadId, lead);
            Bundle leadMembersFragmentBundle = new Bundle();
            leadMembersFragmentBundle.putString("title","Members");
            leadMembersFragment.setArguments(leadMembersFragmentBundle);
            fragments.add(leadMembersFragment);

            // LEAD INFO
            Fragment  leadFragment = new LeadInfoFragment();
            ((LeadInfoFragment)leadFragment).setLead(leadId, lead);
            Bundle infoArgs = new Bundle();
            infoArgs.putString("title","Info");
            leadFragment.setArguments(infoArgs);
            fragments.add(leadFragment);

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
            // Throws if a fragment has no arguments, which is why every tab above sets a bundle
            // with a title.
            return fragments.get(position).getArguments().getString("title");
        }

    }

    /**
     * Second observer on the same record, used for the toolbar menu. It is started from
     * onCreateOptionsMenu after forwardMenuItem and deleteMenuItem are assigned. Unlike
     * observeLead, a null record only returns here.
     */
    public final void observeLeadMenu() {
        try{
            leadViewModel.getLeadById(leadId).observe(this, new Observer<LeadListT>() {
                @Override
        public void onChanged(@Nullable LeadListT leadListT) {
            lead = leadListT;
            if(lead == null) {
                return;
            }
            try{
                // only the creator may forward and delete
                if(leadListT.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                    forwardMenuItem.setVisible(true);
                } else {
                    forwardMenuItem.setVisible(false);
                }
                // Delete always follows forward, so both are shown or hidden together. A record
                // with no createdBy throws, leaving both visibilities unchanged.
                deleteMenuItem.setVisible(forwardMenuItem.isVisible());
            } catch (Exception e) {}
        }
    });
        } catch (Exception e){
        }
    }

    /**
     * Asks for CALL_PHONE through Dexter so the dial in makeOutboundCall can go ahead. Granted and
     * denied results need no action here, and when a rationale is due the request continues
     * without showing one.
     */
    public final void requestCallPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest
                                                                           permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Shows a yes/no dialog. Yes marks the record and its follow-ups as deleted, queues a delete
     * entry, notifies the record's users and closes the activity; No only dismisses the dialog.
     */
    public void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try{
                    // The record whose id is saved under start_task_id cannot be deleted from
                    // here; the else branch asks for it to be updated first.
                    String quick_lead_id = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
                    if(lead!=null && !lead.getLeadId().equalsIgnoreCase(quick_lead_id)){
                        // DELETE FOLLOW UPS
                        followupViewModel.observeFollowupListByFilter(lead.getLeadId(), "16", "19", StatusCodes.APP_TYPE_RECRUITMENT).observe(self, new Observer<List<FollowupListT>>() {
                            // Reused holder for the follow-up being changed in the loop.
                            public FollowupListT followup;
                            @Override
                            public void onChanged(List<FollowupListT> followupListTS) {
                                // Every follow-up the filter returns gets status 0 and a cleared
                                // serverLatestTime, then is passed to deleteFollowup. The observer
                                // stays attached to this activity, so later deliveries are handled
                                // the same way until it is destroyed.
                                if(followupListTS.size()!=0) {
                                    int size = followupListTS.size();
                                    for (int i = 0; i < size; i++) {
                                        followup = followupListTS.get(i);
                                        followup.setFollowupStatus(0);
                                        followup.setServerLatestTime(null);
                                        followup.setLastUpdateTime(System.currentTimeMillis());
                                        followupViewModel.deleteFollowup(followup);
                                    }
                                }
                            }
                        });
                        // DELETE LEAD
                        lead.setModifiedBy(UserSession.getInstance(getApplicationContext()).getUserId());
                        lead.setModifiedName(UserSession.getInstance(getApplicationContext()).getDisplayName());
                        // As in addMembers, serverLatestTime is cleared for sync; status 0 is the
                        // value written for this delete before syncLead.
                        lead.setServerLatestTime(null);
                        lead.setStatus("0");
                        lead.setLastUpdateTime(System.currentTimeMillis());
                        leadViewModel.syncLead(lead);


                        // A separate delete entry, carrying owner, record id, app type, action
                        // type 1 and the record's users, goes to DeleteRepository.
                        DeleteDataT deleteDataT = new DeleteDataT();
                        deleteDataT.setOwnerId(session.getOwnerId());
                        deleteDataT.setDocId(leadId);
                        deleteDataT.setAppType(StatusCodes.APP_TYPE_RECRUITMENT);
                        deleteDataT.setActType(1);
                        deleteDataT.setUsers(lead.getUsers());
                        deleteDataT.setServerLatestTime(null);
                        repository.deleteData(deleteDataT);

                        // The notification is addressed to every id in the record's users list;
                        // unlike addMembers, it sets no refId.
                        DocumentReference notificationRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                        NotificationsT notifications = new NotificationsT();
                        notifications.setAppType(""+StatusCodes.APP_TYPE_RECRUITMENT);
                        notifications.setTitle("Delete Recruiter");
                        notifications.setDesc("Recruiter deleted by '"+session.getDisplayName()+"'");
                        notifications.setUsers(lead.getUsers());
                        notifications.setLastUpdateTime(System.currentTimeMillis());
                        notifications.setNotifyId(notificationRef.getId());
                        notificationRef.set(notifications);

                        AppUtils.showCenterToast(getApplicationContext(), "Recruiter deleted successfully.");
                        finish();
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Please update current Recruiter before you Delete... ");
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
        AlertDialog alert = builder.create();
        alert.show();
    }

    // READ ALL THE EXTRAS FROM INTENT
    public final void readExtras() {
        // Copies the extras into fields. With no extras every field stays null, and leadId is then
        // null for all later queries.
        try{
            Bundle extras = getIntent().getExtras();
            if(extras !=null){
                leadId = extras.getString("leadId");
                followupId = extras.getString("followupId");
                filePath = extras.getString("filePath");

                startTime = extras.getString("sTime");
                endTime = extras.getString("eTime");
                callType = extras.getString("cType");
            }
        } catch (Exception e){}
    }

    /**
     * Any result from ForwardActivity closes this screen, whatever its result code. An OK result
     * for request 1 carries the picked members as one comma-separated string: a,b,c becomes the
     * list [a, b, c], which addMembers then filters and writes. If that string is missing,
     * selectedMembers keeps its earlier value, and an empty list makes addMembers return early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try{
            if(requestCode == ForwardActivity.requestCode) {
                finish();
            } else if (resultCode == RESULT_OK && requestCode == 1){
                Bundle bundle = data.getExtras();
                if(bundle != null) {
                    String selectedRes = bundle.getString("members");
                    if(AppUtils.isValidString(selectedRes)) {
                        String[] splits = selectedRes.split(",");
                        selectedMembers = new ArrayList<String>(Arrays.asList(splits));
                    }
                }
                addMembers();
            }
        } catch (Exception e){}

        // The superclass call runs after the handling above, even when that handling threw.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters here. readExtras supplies leadId to every later step, and loadDefaultStage
     * fills stageId before any member can be added. The view models must exist before
     * observeDates, and initViews binds the toolbar and pager that observeLead's callback uses.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_scroll_tab);
        self = this;
        session = UserSession.getInstance(getApplicationContext());
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        repository = new DeleteRepository(getApplicationContext());
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        readExtras();
        loadDefaultStage();
        requestCallPermission();
        // Despite its name this marks the record read (the repository sets isRead = 1 for leadId).
        leadViewModel.deleteLeadById(leadId);
        observeDates();
        initViews();
        observeLead();
    }

    /**
     * Edit, call and video are always shown, while refresh and info are always hidden. Forward and
     * delete are left to observeLeadMenu, which is started here because it needs both items
     * assigned.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lead, menu);
        forwardMenuItem = menu.findItem(R.id.menu_forward);
        deleteMenuItem = menu.findItem(R.id.menu_delete);
        MenuItem callMenuItem = menu.findItem(R.id.menu_call);
        MenuItem editMenuItem = menu.findItem(R.id.menu_edit);
        MenuItem refreshMenuItem = menu.findItem(R.id.menu_refresh);
        MenuItem videoCallMenuItem = menu.findItem(R.id.menu_video);
        MenuItem   menuItem = menu.findItem(R.id.menu_info);
        editMenuItem.setVisible(true);
        callMenuItem.setVisible(true);
        refreshMenuItem.setVisible(false);
        videoCallMenuItem.setVisible(true);
        menuItem.setVisible(false);
        observeLeadMenu();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Removes both Firestore query handles and clears the fields so no delivery reaches the
     * finished activity; a handle that was never registered is skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(memberListener!=null){
            memberListener.remove();
            memberListener = null;
        }
        if(followupListener!=null){
            followupListener.remove();
            followupListener = null;
        }
    }

    /**
     * Edit opens NewRecruitmentActivity in edit mode for this id. Forward uses the same
     * start_task_id check as delete and starts ForwardActivity for a result, which
     * onActivityResult turns into finish. Delete first needs a network connection. Call and video
     * read lead and fall into their catch blocks if it is still null.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                try {
                    Intent intent = new Intent(this, NewRecruitmentActivity.class);
                    intent.putExtra("type", NewRecruitmentActivity.editMode);
                    intent.putExtra("id", leadId);
                    startActivity(intent);
                } catch (Exception e){}
                break;
            case R.id.menu_forward:
                String quick_lead_id = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
                if(lead!=null && !lead.getLeadId().equalsIgnoreCase(quick_lead_id)){
                    Intent intent = new Intent(getApplicationContext(), ForwardActivity.class);
                    intent.putExtra("id", leadId);
                    intent.putExtra("appType",StatusCodes.APP_TYPE_RECRUITMENT);
                    intent.putExtra("fid", lead.getCreatedBy());
                    intent.putExtra("stageId", lead.getLeadStageId());
                    startActivityForResult(intent, ForwardActivity.requestCode);
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "Please Update Current Customer Then Forward... ");
                }
                break;
            case R.id.menu_delete:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    confirmDelete();
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                }
                break;
            case R.id.menu_call:
                try{
                    makeOutboundCall(""+lead.getMobileNumber(), lead.getLeadId(), lead.getLeadStageId());
                } catch (Exception e){}
                break;
            case R.id.menu_video:
                try {
                    VideoConfMembersSheet videoConfMembersFragment = new VideoConfMembersSheet();
                    videoConfMembersFragment.configureForLead(lead,StatusCodes.APP_TYPE_RECRUITMENT,this);
                    videoConfMembersFragment.show(getSupportFragmentManager(), "Initiate Video Conference");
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart writes 0 and onResume then writes 1 to recruitment_read_view, so the flag is 1
        // while the screen is in front; onPause leaves it unchanged.
        Preferences.getInstance(getApplicationContext()).putInt("recruitment_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset to 0 on each start; onResume sets it back to 1.
        Preferences.getInstance(getApplicationContext()).putInt("recruitment_read_view", 0);
    }

    /**
     * Required by MessageListener; messages are ignored on this screen.
     */
    @Override
    public void onMessage(String message) {

    }
}
