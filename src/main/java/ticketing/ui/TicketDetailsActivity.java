/*
 * Shows one ticket, task, minutes or activity record in a tabbed ViewPager whose tabs depend on
 * the record's type, and lets the user edit, forward, delete, refresh, start a video conference or
 * add To and Cc members. onCreate first reads the record id from the Intent. It then starts
 * observers on view-model data and on member and follow-up queries built through
 * FirestoreConstants, loads stage masters on a worker thread, and finally observes the record
 * itself. Every record emission rebuilds the pager and, through loadToMembers, re-evaluates which
 * menu items are visible. Shared mutable fields such as ticket, toMembers, currentMember,
 * stageStatusMap and defaultStageId carry state between these callbacks. Most steps swallow
 * exceptions, so a failure leaves the screen as it was.
 */
package ticketing.ui;

import app.network.ApiResponse;
import download.util.Logger;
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

import app.chat.fragments.ChatRoomFragment;
import app.chat.viewmodel.AppsListViewModel;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.leads.VideoConfMembersSheet;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.ticket.fragments.AgendaFragment;
import app.ticket.fragments.ReferralFragment;
import app.ticket.fragments.TaskLogFragment;
import app.ticket.fragments.TaskLogFragment2;
import app.ticket.fragments.TaskLogListFragment;
import app.ticket.fragments.TaskMembersFragment;
import app.ticket.fragments.TicketInfoFragment;
import app.ticketing.TicketViewModel;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;
import common.ui.ForwardActivity;

import com.google.firebase.firestore.Query;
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

import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.FrequentHierarchyT;
import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.fragment.TicketFormBuilderFragment;

/**
 * MessageListener and StatusListener are implemented with empty bodies, so passing this activity
 * as a listener, as refreshTicket does, produces no reaction in this class. Most methods wrap
 * their work in try/catch blocks that discard the exception. A failure part-way through therefore
 * keeps whatever was already done and silently skips the rest.
 */
public class TicketDetailsActivity extends AppCompatActivity implements MessageListener, StatusListener {

    public TabLayout tabLayout;
    public Toolbar toolbar;
    /**
     * Read from the "start_task_id" preference in every onStart. onOptionsItemSelected refuses to
     * forward the record whose id equals it.
     */
    public String startTaskId;
    public TicketPagerAdapter pagerAdapter;
    public TicketViewModel ticketViewModel;
    public FollowupViewModel followupViewModel;
    public AppsListViewModel appsViewModel;
    public MemberViewModel memberViewModel;
    /**
     * Latest record delivered by observeTicket, and null until the first emission. confirmDelete
     * checks it for null; the adapter, the menu rules, the edit and forward actions and the member
     * adds assume it is set.
     */
    public TicketListT ticket;
    public ViewPager viewPager;
    public UserSession userSession;
    /**
     * Display names returned with a code 2 or 3 result; used only inside the follow-up remark
     * text.
     */
    public String memberNames;
    /**
     * Ids picked in a member chooser result. initViews sets it to an empty list, and
     * onActivityResult replaces it only when the "members" extra is a valid string, so an empty
     * result leaves the previous list in place.
     */
    public List<String> selectedMembers;
    /**
     * Gets every member's toId appended on each loadToMembers emission and is never cleared in
     * this class, so repeated emissions repeat ids.
     */
    public List<String> allMemberIds;
    public String ticketId;
    /**
     * The "isGrp" extra. The value 1 makes observeTicketUpdates query members by parentId instead
     * of refId.
     */
    public int isGroup;
    /**
     * Maps a stage id to its flag for masters of type 'tstage'. loadStageMasters fills it on a
     * worker thread, and updateMenuVisibility treats the value "Y" (case-insensitive) as the stage
     * in which forward stays hidden.
     */
    public HashMap<String, String> stageStatusMap;
    /**
     * Master id of the 'tstage' row marked default. It becomes the status of every member created
     * by addToMembers and addCcMembers.
     */
    public String defaultStageId;
    /**
     * Always equal to this. refreshTicket uses it as the context for the request task and the JSON
     * builder.
     */
    public TicketDetailsActivity activityRef;
    /**
     * Assigned in onCreateOptionsMenu. Until then, calls from updateMenuVisibility or
     * observeVideoMenu fail inside their catch blocks and no item changes.
     */
    public MenuItem videoMenuItem, forwardMenuItem, deleteMenuItem, editMenuItem, refreshMenuItem;
    /**
     * Registrations returned by the member and follow-up queries. A non-null value blocks a second
     * registration, and onDestroy calls remove() on each one and clears it.
     */
    public ListenerRegistration memberListener = null, followupListener = null;
    /**
     * Collects the toIds of members of type "1" or "2" on every observeMemberTypes emission.
     * createFragments also appends the session user, and for group type 2 the creator, before
     * handing the list to the chat tab.
     */
    public final List<String> toMemberIds = new ArrayList<>();
    /**
     * Members of type "1" from the latest loadToMembers emission. Forward can only show while this
     * list holds at most one entry.
     */
    public final List<MemberListT> toMembers = new ArrayList<>();
    /**
     * The type "1" member whose toId matches the session user. It keeps its earlier value when a
     * later emission has no match.
     */
    public MemberListT currentMember;

    /**
     * Empty; messages delivered to this listener are ignored.
     */
    @Override
    public void onMessage(String message) {
    }

    /**
     * Empty, so nothing in this class reacts to request status, including the reply to
     * refreshTicket's request type 3.
     */
    @Override
    public void onStatusChanged(ApiResponse apiResponse, int requestType) {
    }

    /**
     * Order matters here. readIntentExtras must run before anything that uses ticketId. initViews
     * must run before observeTicket, because the ticket observer fills viewPager and toolbar and
     * calls loadToMembers, which appends to the allMemberIds list that initViews creates.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the activity's layout
        setContentView(R.layout.activity_tab_viewpager_scroll_tab);
        activityRef = this;

        // Initialize ViewModels
        appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        userSession = UserSession.getInstance(this);
        readIntentExtras();
        // Called with the id from the Intent before any observer starts. If the Intent carried no
        // "id", ticketId is null at this point.
        ticketViewModel.deleteTicketsByKey(ticketId);
        // Observe and load ticket updates, follow-ups, etc.
        observeTicketUpdates();
        observeMemberTypes();
        loadStageMasters();
        initViews();
        observeTicket();
    }

    /**
     * Chooses which remote member query to start. Group records (isGroup 1) use
     * observeMemberDateByKey with observeMembersByParent; other records use observeMemberDate with
     * observeMembers. Follow-ups are observed the same way in both branches. Each date from the
     * view model becomes the starting value of one query. Because the query methods register only
     * while their listener field is null, later date emissions do not rebuild a query that already
     * exists.
     */
    public final void observeTicketUpdates() {
        try {
            // isGroup is turned into text such as "1" before the validity check; the branch is
            // taken only when isGroup equals 1.
            if (AppUtils.isValidString(isGroup + "") && isGroup == 1) {
                followupViewModel.observeFollowupDateByOwner(ticketId, StatusCodes.APP_TYPE_TICKET).observe(this, date -> {
                    // A null date, meaning the view model emitted nothing stored, becomes the
                    // epoch, so the query starts from time 0. Otherwise the date is passed on as it
                    // is.
                    if (date == null) {
                        date = new Date(0L);
                    }
                    observeFollowups(date);
                });

                memberViewModel.observeMemberDateByKey(ticketId, StatusCodes.APP_TYPE_TICKET).observe(this, date -> {
                    // Same null-to-epoch rule, applied to the member date
                    // before observeMembersByParent.
                    if (date == null) {
                        date = new Date(0L);
                    }
                    observeMembersByParent(date);
                });

            } else {
                // Non-group records match members by refId through observeMembers.
                memberViewModel.observeMemberDate(ticketId, StatusCodes.APP_TYPE_TICKET).observe(this, date -> {
                    if (date == null) {
                        date = new Date(0L);
                    }
                    observeMembers(date);
                });
                followupViewModel.observeFollowupDateByOwner(ticketId, StatusCodes.APP_TYPE_TICKET).observe(this, date -> {
                    if (date == null) {
                        date = new Date(0L);
                    }
                    observeFollowups(date);
                });

            }
        } catch (Exception ex) {
        }
    }

    /**
     * Registers one follow-up query filtered by this owner, the ticket app type and refId, with
     * the field name "serverLatestTime" and fromDate. The guard means only the first call's
     * fromDate is ever used. Each callback sorts the changes. ADDED follow-ups are collected and
     * saved in one saveFollowups call. MODIFIED ones are passed one at a time to
     * followupViewModel.removeFollowup. REMOVED ones only have their id read, and nothing is
     * written locally.
     */
    public final void observeFollowups(Date fromDate) {
        try {
            if (this.followupListener == null) {
                followupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).
                        whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_TICKET)
                        .whereEqualTo("refId", ticketId)
                        .whereGreaterThan("serverLatestTime", fromDate).
                        orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                                // A non-null second argument drops the whole delivery, so nothing
                                // from it is saved.
                                if (e != null) {
                                    return;
                                }
                                List<FollowupListT> followups = new ArrayList<>();
                                for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            // Each change is converted in its own try block, so
                                            // one entry that fails to convert is skipped without
                                            // losing the rest of the list.
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                // The id becomes the string form of dc.getDocument().getId(),
                                                // which replaces any id carried in the converted
                                                // data.
                                                followupListT.setFollowupId(dc.getDocument().getId() + "");
                                                followups.add(followupListT);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId(dc.getDocument().getId() + "");
                                                followupViewModel.removeFollowup(followupListT);
                                            } catch (Exception ex) {
                                            }

                                            break;
                                        case REMOVED:
                                            try {
                                                dc.getDocument().getId();
                                            } catch (Exception ex) {
                                            }

                                            break;
                                    }
                                }
                                // saveFollowups is called only when at least one follow-up was
                                // added, so deliveries with only modifications or removals add no
                                // batch.
                                if (followups.size() > 0) {
                                    followupViewModel.saveFollowups(followups);
                                }
                            }
                        });
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Follows the same pattern as observeFollowups, but for members matched by refId. ADDED
     * members are batched into saveMembers, MODIFIED members are saved one at a time with
     * saveMember, and REMOVED changes write nothing. The query is built into a local first so that
     * fromDate can be passed to Logger.logMessage before registration.
     */
    public final void observeMembers(Date fromDate) {
        try {
            if (this.memberListener == null) {
                Query query = FirestoreConstants.getInstance().getDocument(FirestoreConstants.memberList).
                        whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_TICKET)
                        .whereEqualTo("refId", ticketId)
                        .whereGreaterThan("serverLatestTime", fromDate).
                        orderBy("serverLatestTime");

                Logger.logMessage("fireBaseMember = " + fromDate);
                memberListener = query.addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            return;
                        }
                        List<MemberListT> members = new ArrayList<>();
                        for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                            switch (dc.getType()) {
                                case ADDED:
                                    try {
                                        MemberListT memberListT = dc.getDocument().toObject(MemberListT.class);
                                        memberListT.setMemberId(dc.getDocument().getId() + "");
                                        members.add(memberListT);
                                    } catch (Exception ex) {
                                    }
                                    break;
                                case MODIFIED:
                                    try {
                                        MemberListT memberListT = dc.getDocument().toObject(MemberListT.class);
                                        memberListT.setMemberId(dc.getDocument().getId() + "");
                                        // A modified member is written straight away instead of
                                        // joining the added list, so each modification produces
                                        // its own saveMember call.
                                        memberViewModel.saveMember(memberListT);
                                    } catch (Exception ex) {
                                    }
                                    break;
                                case REMOVED:
                                    try {
                                        dc.getDocument().getId();
                                    } catch (Exception ex) {
                                    }

                                    break;
                            }
                        }
                        if (members.size() > 0) {
                            memberViewModel.saveMembers(members);
                        }
                    }
                });
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Identical to observeMembers except that the query matches "parentId" instead of "refId"; it
     * is used for group records. It shares memberListener with observeMembers, so whichever
     * registers first prevents the other.
     */
    public final void observeMembersByParent(Date fromDate) {
        try {
            if (this.memberListener == null) {
                memberListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.memberList).
                        whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_TICKET)
                        .whereEqualTo("parentId", ticketId)
                        .whereGreaterThan("serverLatestTime", fromDate).
                        orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                                if (e != null) {
                                    return;
                                }
                                List<MemberListT> members = new ArrayList<>();
                                for (DocumentChange dc : documentSnapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                MemberListT memberListT = dc.getDocument().toObject(MemberListT.class);
                                                memberListT.setMemberId(dc.getDocument().getId() + "");
                                                members.add(memberListT);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                MemberListT memberListT = dc.getDocument().toObject(MemberListT.class);
                                                memberListT.setMemberId(dc.getDocument().getId() + "");
                                                memberViewModel.saveMember(memberListT);
                                            } catch (Exception ex) {
                                            }

                                            break;
                                        case REMOVED:
                                            try {
                                                dc.getDocument().getId();
                                            } catch (Exception ex) {
                                            }

                                            break;
                                    }
                                }
                                if (members.size() > 0) {
                                    memberViewModel.saveMembers(members);

                                }
                            }
                        });
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Request code 1 comes from openForward and closes the screen after a successful forward.
     * Codes 2 and 3 carry a comma-separated "members" list of ids plus "memberNames". For example,
     * "a,b" becomes the list [a, b] before addToMembers (code 2, To members) or addCcMembers (code
     * 3, Cc members) runs. Results that are not RESULT_OK only reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                finish();
            } catch (Exception ex) {
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String members = bundle.getString("members");
                    memberNames = bundle.getString("memberNames");

                    // A blank or missing "members" extra leaves selectedMembers as before, which
                    // is empty after initViews. The add method then finds nothing to add and
                    // returns without writing or closing.
                    if (AppUtils.isValidString(members)) {
                        String[] memberList = members.split(",");
                        selectedMembers = new ArrayList<>(Arrays.asList(memberList));
                    }
                }

                addToMembers();
            } catch (Exception ex) {
            }


        } else {
            try {
                if (resultCode == RESULT_OK && requestCode == 3) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String members = bundle.getString("members");
                        memberNames = bundle.getString("memberNames");
                        if (AppUtils.isValidString(members)) {
                            String[] memberList = members.split(",");
                            selectedMembers = new ArrayList<>(Arrays.asList(memberList));
                        }
                    }
                    addCcMembers();
                }

            } catch (Exception ex) {
            }

        }
        // Reached on every path, after any member writes have been issued.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds the selected ids as To members (memberType "1"). Ids already among the ticket's users
     * are dropped, with a toast for each. Every remaining id becomes a MemberListT built from the
     * employee map, and the employees are stored as frequent hierarchies. A type "25" follow-up
     * records the change, and the ids are merged into the ticket's users. The ticket is then
     * passed to removeTicket and discardTicket, an "Add Member" notification goes to the new ids,
     * and the screen finishes.
     */
    public final void addToMembers() {
        try {
            if (selectedMembers == null) {
                return;
            }

            List<String> currentUsers = ticket.getUsers();
            // Items are removed from selectedMembers while iterating currentUsers, a different
            // list, so the loop is not disturbed. Example: users [u1,u2] and selection [u2,u3]
            // leave the selection as [u3] and show one toast.
            for (String userId : currentUsers) {
                if (selectedMembers.contains(userId)) {
                    selectedMembers.remove("" + userId);
                    AppUtils.showCenterToast(getApplicationContext(), "Already member existed...");
                }
            }
            // save to firebase
            final List<FrequentHierarchyT> frequentHierarchies = new ArrayList<>();
            if (selectedMembers.size() != 0) {
                // Maps each selected id to its employee row. Every selected id needs an entry
                // here, because a missing one throws inside the loop and ends the method before
                // anything after the loop runs.
                HashMap<String, HierarchyEmployeT> memberHierarchyMap = null;
                if (selectedMembers.size() > 0) {
                    memberHierarchyMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(selectedMembers);
                }

                // This one object receives every member through set(...) in the loop, and commit() is
                // called on it once afterwards.
                WriteBatch batch = FirestoreConstants.getInstance().getRootCollection();
                for (int i = 0; i < selectedMembers.size(); i++) {
                    HierarchyEmployeT employeeT = memberHierarchyMap.get(selectedMembers.get(i));

                    MemberListT memberListT = new MemberListT();
                    memberListT.setAppType(StatusCodes.APP_TYPE_TICKET);
                    memberListT.setRefId(ticketId);
                    memberListT.setMemberType("1");
                    memberListT.setToId(employeeT.getEmpId());
                    memberListT.setToName(employeeT.getEmpName());
                    memberListT.setDesignation(employeeT.getDesignation());
                    memberListT.setUserId(userSession.getUserId());
                    memberListT.setOwnerId(userSession.getOwnerId());
                    // defaultStageId comes from loadStageMasters. If that thread has not finished
                    // or found no default stage, the concatenation stores the text "null".
                    memberListT.setStatus(defaultStageId + "");
                    memberListT.setMemberStatus("1");
                    memberListT.setLastUpdateTime(System.currentTimeMillis());

                    // A fresh reference from the member collection is taken for each member. getId()
                    // is called once for memberId and once for fbMemberRefId.
                    DocumentReference memberRepository = FirestoreConstants.getInstance().
                            getCollection(FirestoreConstants.memberList);
                    memberListT.setMemberId(memberRepository.getId());
                    memberListT.setFbMemberRefId(memberRepository.getId());
                    batch.set(memberRepository, memberListT);

                    FrequentHierarchyT employeeRecent = new FrequentHierarchyT();
                    employeeRecent.setEmpId(employeeT.getEmpId() + "");
                    employeeRecent.setEmpName(employeeT.getEmpName() + "");
                    employeeRecent.setDesignation(employeeT.getDesignation() + "");
                    employeeRecent.setContactNumber(employeeT.getContactNumber() + "");
                    frequentHierarchies.add(employeeRecent);
                }

                if (selectedMembers.size() > 0) {
                    batch.commit();
                }

                if (frequentHierarchies.size() > 0) {
                    ticketViewModel.saveFrequentHierarchies(frequentHierarchies);
                }
                DocumentReference followupRepository = FirestoreConstants.getInstance().
                        getCollection(FirestoreConstants.followupList);

                // The follow-up records who added whom, with type "25", an empty stage id and the
                // current time as both start date and last update time.
                FollowupListT followupListT = new FollowupListT();
                followupListT.setRefId(ticketId);
                followupListT.setAppType(StatusCodes.APP_TYPE_TICKET);
                followupListT.setRemarks("'" + userSession.getDisplayName() + "' added '" + memberNames + "'as To Member");
                followupListT.setFollowupType(25 + "");
                followupListT.setStageId("");
                followupListT.setStartDate(System.currentTimeMillis());
                followupListT.setUserId(userSession.getUserId());
                followupListT.setOwnerId(userSession.getOwnerId());
                followupListT.setModifiedBy(userSession.getUserId() + "");
                followupListT.setModifiedName(userSession.getDisplayName() + "");
                followupListT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupListT.setLastUpdateTime(System.currentTimeMillis());
                followupListT.setFollowupId(followupRepository.getId());
                followupListT.setFbFollowUpRefId(followupRepository.getId());
                followupRepository.set(followupListT);
                // Toggles each selected id in the ticket's users: absent ids are added and present
                // ones removed. After the duplicate filter above, an id is present only if it
                // appeared twice in the selection. For example, users [u1] with selection [u2,u2]
                // end as [u1], and count is then set to that size.
                for (String userId : selectedMembers) {
                    if (currentUsers.contains(userId)) {
                        currentUsers.remove("" + userId);
                    } else {
                        currentUsers.add(userId);
                    }
                }

                ticket.setUsers(currentUsers);
                ticket.setCount(currentUsers.size());
                ticket.setModifiedBy(userSession.getUserId());
                ticket.setModifiedName(userSession.getDisplayName());
                ticket.setLastUpdateTime(System.currentTimeMillis());
                // serverLatestTime is cleared before the ticket is handed first to removeTicket
                // and then to discardTicket.
                ticket.setServerLatestTime(null);
                ticketViewModel.removeTicket(ticket);

                ticketViewModel.discardTicket(ticket);

                // The notification goes only to the newly added ids, not to the members the ticket
                // already had.
                if (selectedMembers.size() > 0) {
                    DocumentReference notifyRef = FirestoreConstants.getInstance().
                            getCollection(FirestoreConstants.notificationCollection);

                    NotificationsT notificationsT = new NotificationsT();
                    notificationsT.setAppType(StatusCodes.APP_TYPE_TICKET + "");
                    notificationsT.setRefId(ticket.getTicketId());
                    notificationsT.setTitle("Add Member");
                    notificationsT.setDesc("Creator added as To-Member.");
                    notificationsT.setUsers(selectedMembers);
                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                    notificationsT.setNotifyId(notifyRef.getId());
                    notifyRef.set(notificationsT);
                }
                // finish runs only when something was left to add. A selection made up entirely of
                // existing users keeps the screen open.
                finish();
            }

        } catch (Exception ex) {
            AppUtils.showCenterToast(getApplicationContext(), "Unable to add members...");
        }
    }

    /**
     * Runs the same sequence as addToMembers, but creates memberType "2" members and words the
     * follow-up and notification for Cc. It passes the updated ticket only to removeTicket,
     * without the discardTicket call.
     */
    public final void addCcMembers() {
        try {
            if (selectedMembers == null) {
                return;
            }

            List<String> currentUsers = ticket.getUsers();
            for (String userId : currentUsers) {
                if (selectedMembers.contains(userId)) {
                    selectedMembers.remove("" + userId);
                    AppUtils.showCenterToast(getApplicationContext(), "Already member existed...");
                }
            }
            // save to firebase
            final List<FrequentHierarchyT> frequentHierarchies = new ArrayList<>();
            if (selectedMembers.size() != 0) {
                HashMap<String, HierarchyEmployeT> memberHierarchyMap = null;
                if (selectedMembers.size() > 0) {
                    memberHierarchyMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(selectedMembers);
                }

                WriteBatch rootRef = FirestoreConstants.getInstance().getRootCollection();
                for (int i = 0; i < selectedMembers.size(); i++) {
                    HierarchyEmployeT employeeT = memberHierarchyMap.get(selectedMembers.get(i));

                    MemberListT memberListT = new MemberListT();
                    memberListT.setAppType(StatusCodes.APP_TYPE_TICKET);
                    memberListT.setRefId(ticketId);
                    memberListT.setMemberType("2");
                    memberListT.setToId(employeeT.getEmpId());
                    memberListT.setToName(employeeT.getEmpName());
                    memberListT.setDesignation(employeeT.getDesignation());
                    memberListT.setUserId(userSession.getUserId());
                    memberListT.setOwnerId(userSession.getOwnerId());
                    memberListT.setStatus(defaultStageId + "");
                    memberListT.setMemberStatus("1");
                    memberListT.setLastUpdateTime(System.currentTimeMillis());

                    DocumentReference memberRepository = FirestoreConstants.getInstance().
                            getCollection(FirestoreConstants.memberList);
                    memberListT.setMemberId(memberRepository.getId());
                    memberListT.setFbMemberRefId(memberRepository.getId());
                    rootRef.set(memberRepository, memberListT);

                    FrequentHierarchyT employeeRecent = new FrequentHierarchyT();
                    employeeRecent.setEmpId(employeeT.getEmpId() + "");
                    employeeRecent.setEmpName(employeeT.getEmpName() + "");
                    employeeRecent.setDesignation(employeeT.getDesignation() + "");
                    employeeRecent.setContactNumber(employeeT.getContactNumber() + "");
                    frequentHierarchies.add(employeeRecent);
                }

                if (selectedMembers.size() > 0) {
                    rootRef.commit();
                }

                if (frequentHierarchies.size() > 0) {
                    ticketViewModel.saveFrequentHierarchies(frequentHierarchies);
                }
                DocumentReference followupRepository = FirestoreConstants.getInstance().
                        getCollection(FirestoreConstants.followupList);

                FollowupListT followupListT = new FollowupListT();
                followupListT.setRefId(ticketId);
                followupListT.setAppType(StatusCodes.APP_TYPE_TICKET);
                followupListT.setRemarks("'" + userSession.getDisplayName() + "' added '" + memberNames + "'as Cc Member");
                followupListT.setFollowupType(25 + "");
                followupListT.setStageId("");
                followupListT.setStartDate(System.currentTimeMillis());
                followupListT.setUserId(userSession.getUserId());
                followupListT.setOwnerId(userSession.getOwnerId());
                followupListT.setModifiedBy(userSession.getUserId() + "");
                followupListT.setModifiedName(userSession.getDisplayName() + "");
                followupListT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupListT.setLastUpdateTime(System.currentTimeMillis());
                followupListT.setFollowupId(followupRepository.getId());
                followupListT.setFbFollowUpRefId(followupRepository.getId());
                followupRepository.set(followupListT);
                for (String userId : selectedMembers) {
                    if (currentUsers.contains(userId)) {
                        currentUsers.remove("" + userId);
                    } else {
                        currentUsers.add(userId);
                    }
                }

                ticket.setUsers(currentUsers);
                ticket.setCount(currentUsers.size());
                ticket.setModifiedBy(userSession.getUserId());
                ticket.setModifiedName(userSession.getDisplayName());
                ticket.setLastUpdateTime(System.currentTimeMillis());
                ticket.setServerLatestTime(null);
                ticketViewModel.removeTicket(ticket);

                if (selectedMembers.size() > 0) {
                    DocumentReference notifyRef = FirestoreConstants.getInstance().
                            getCollection(FirestoreConstants.notificationCollection);

                    NotificationsT notificationsT = new NotificationsT();
                    notificationsT.setAppType(StatusCodes.APP_TYPE_TICKET + "");
                    notificationsT.setRefId(ticket.getTicketId());
                    notificationsT.setTitle("Ticket - Add Member");
                    notificationsT.setDesc("Creator added in this ticket as Cc-Member.");
                    notificationsT.setUsers(selectedMembers);
                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                    notificationsT.setNotifyId(notifyRef.getId());
                    notifyRef.set(notificationsT);
                }
                finish();
            }

        } catch (Exception ex) {
            AppUtils.showCenterToast(getApplicationContext(), "Unable to add members...");
        }
    }

    /**
     * Creates the selection lists before any observer can use them and sets the toolbar as action
     * bar with an up arrow. It links the tab strip to the pager, so tab labels come from
     * TicketPagerAdapter.getPageTitle. The title starts as a single space until observeTicket sets
     * the ticket type.
     */
    public void initViews() {
        try {
            selectedMembers = new ArrayList<>();
            allMemberIds = new ArrayList<>();
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(" ");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the video item when the app record for the two package names has isVideo 1. It hides
     * the item for 0 or when no record exists, and any other value leaves it as it was. This runs
     * from onCreateOptionsMenu, after videoMenuItem has been assigned.
     */
    public final void observeVideoMenu() {
        try {
            appsViewModel.getAppByNameAndOwner("com.norrorex.dts",
                    "com.norrorex.communication").observe(this, appsListT -> {
                if (appsListT != null) {
                    if (appsListT != null && appsListT.getIsVideo() == 1) {
                        videoMenuItem.setVisible(true);
                    } else if (appsListT != null && appsListT.getIsVideo() == 0) {
                        videoMenuItem.setVisible(false);
                    }

                } else {
                    videoMenuItem.setVisible(false);
                }

            });
        } catch (Exception ex) {
        }
    }

    /**
     * Appends the toId of every member whose type is "1" or "2" to toMemberIds; other types are
     * skipped. The list is not cleared between emissions, so a member present in three emissions
     * appears three times. A member with a null type throws and ends that pass early.
     */
    public final void observeMemberTypes() {
        try {
            memberViewModel.observeMemberPage(ticketId, StatusCodes.APP_TYPE_TICKET).observe(this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberListTS) {
                    if (memberListTS == null) {
                        return;
                    }
                    try {
                        for (int i = 0; i < memberListTS.size(); i++) {
                            MemberListT memberListT = memberListTS.get(i);
                            if (memberListT.getMemberType().equalsIgnoreCase("1")) {
                                toMemberIds.add(memberListT.getToId());
                            } else if (memberListT.getMemberType().equalsIgnoreCase("2")) {
                                toMemberIds.add(memberListT.getToId());
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * On each member-page emission, rebuilds toMembers from type "1" members and appends every
     * toId to allMemberIds. It keeps the session user's own type "1" entry in currentMember, then
     * recomputes menu visibility. observeTicket calls this on every ticket emission, so the menu
     * is also re-evaluated whenever the member page changes. A null list throws inside the try and
     * leaves the menu untouched.
     */
    public final void loadToMembers() {
        try {
            memberViewModel.observeMemberPage
                    (ticketId, StatusCodes.APP_TYPE_TICKET).observe(this, new Observer<List<MemberListT>>() {
                        @Override
                        public void onChanged(@Nullable List<MemberListT> memberListTS) {
                            try {
                                toMembers.clear();
                                for (int i = 0; i < memberListTS.size(); i++) {
                                    MemberListT memberListT = memberListTS.get(i);
                                    allMemberIds.add(memberListT.getToId());
                                    if (memberListT.getMemberType().equalsIgnoreCase("1")) {
                                        toMembers.add(memberListT);
                                    }
                                    // Ids are compared case-insensitively with the session user
                                    // id.
                                    if (memberListT.getMemberType().equalsIgnoreCase("1")
                                            && memberListT.getToId().equalsIgnoreCase(userSession.getUserId())) {
                                        currentMember = memberListT;
                                    }
                                }

                                // currentMember may still hold the value from an earlier emission,
                                // or be null if the user was never a To member.
                                updateMenuVisibility(currentMember);

                            } catch (Exception ex) {
                            }
                        }
                    });
        } catch (Exception ex) {
        }
    }

    /**
     * Sets delete, forward, edit and refresh visibility from four inputs: the record type
     * (getIsTicketOrTask), the completion flag, whether the session user created the record, and
     * the session user's own To-member entry. Type 0 uses the stage flag in stageStatusMap, and
     * type 1 uses the member's own isComp. Any other type shows delete only. An exception, for
     * instance while a menu item or stageStatusMap is still null, skips the remaining visibility
     * calls.
     */
    public final void updateMenuVisibility(MemberListT member) {
        try {
            // Type 0, marked as a ticket in createFragments. Only the creator can delete a
            // completed one, and forward stays hidden for completed tickets.
            if (this.ticket.getIsTicketOrTask() == 0) {
                if (ticket.getCreatedBy().equalsIgnoreCase(userSession.getUserId())
                        && ticket.getIsComp() == 1) {
                    deleteMenuItem.setVisible(true);
                    forwardMenuItem.setVisible(false);
                } else if (ticket.getIsComp() == 1) {
                    deleteMenuItem.setVisible(false);
                    forwardMenuItem.setVisible(false);
                } else {
                    if (ticket.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
                        // Forward shows only while the user's stage is not flagged "Y" and there
                        // is at most one To member; two To members keep it hidden. The creator can
                        // delete an open ticket whichever branch below is taken.
                        if (member != null
                                && member.getToId().equalsIgnoreCase(userSession.getUserId())
                                && !stageStatusMap.get(member.getStatus()).equalsIgnoreCase("Y")) {
                            deleteMenuItem.setVisible(true);
                            forwardMenuItem.setVisible(toMembers.size() > 1 ? false : true);
                        } else {
                            if (member != null
                                    && member.getToId().equalsIgnoreCase(userSession.getUserId())
                                    && stageStatusMap.get(member.getStatus()).equalsIgnoreCase("Y")) {
                                deleteMenuItem.setVisible(true);
                                forwardMenuItem.setVisible(false);
                            } else {
                                deleteMenuItem.setVisible(true);
                                forwardMenuItem.setVisible(false);
                            }
                        }
                    } else {
                        // A non-creator does not get delete here. Forward follows the same stage
                        // and single-To-member rule as for the creator.
                        if (member != null
                                && member.getToId().equalsIgnoreCase(userSession.getUserId())
                                && !stageStatusMap.get(member.getStatus()).equalsIgnoreCase("Y")) {
                            deleteMenuItem.setVisible(false);
                            forwardMenuItem.setVisible(toMembers.size() > 1 ? false : true);
                        } else {
                            deleteMenuItem.setVisible(false);
                            forwardMenuItem.setVisible(false);
                        }

                    }

                }
                // Edit is shown for every type 0 record. Refresh shows only when the session owner
                // id equals "13918".
                editMenuItem.setVisible(true);
                refreshMenuItem.setVisible(userSession.getOwnerId().equalsIgnoreCase("13918"));

            } else if (this.ticket.getIsTicketOrTask() == 1) {
                if (ticket.getCreatedBy().equalsIgnoreCase(userSession.getUserId())
                        && ticket.getIsComp() == 1) {
                    deleteMenuItem.setVisible(true);
                    editMenuItem.setVisible(false);
                } else if (ticket.getIsComp() == 1) {
                    deleteMenuItem.setVisible(false);
                    editMenuItem.setVisible(false);
                } else {
                    if (ticket.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
                        // When the creator is also an unfinished To member of an open task, delete
                        // and edit both show.
                        if (member != null
                                && member.getToId().equalsIgnoreCase(userSession.getUserId())
                                && member.getIsComp() != 1) {
                            deleteMenuItem.setVisible(true);
                            editMenuItem.setVisible(true);
                            // This return skips the final forwardMenuItem.setVisible(false).
                            // Forward then shows only with at most one To member and isGrpTask 0:
                            // one member with isGrpTask 0 shows it, two members hide it. With
                            // isGrpTask 2 and at most one member the return is not taken, and
                            // forward is hidden below.
                            if (toMembers.size() > 1 || ticket.getIsGrpTask() != 2) {
                                forwardMenuItem.setVisible(toMembers.size() > 1 || ticket.getIsGrpTask() != 0 ? false : true);
                                return;
                            }
                        } else {
                            // A creator without an open To entry can always delete. Edit shows
                            // unless the user's own member entry is complete.
                            if (member != null
                                    && member.getToId().equalsIgnoreCase(userSession.getUserId())
                                    && member.getIsComp() == 1) {
                                deleteMenuItem.setVisible(true);
                                editMenuItem.setVisible(false);
                            } else {
                                deleteMenuItem.setVisible(true);
                                editMenuItem.setVisible(true);
                            }

                        }
                    } else {
                        // For an open task, a non-creator sees neither delete nor edit, whatever
                        // their member state.
                        if (member != null
                                && member.getToId().equalsIgnoreCase(userSession.getUserId())
                                && member.getIsComp() != 1) {
                            deleteMenuItem.setVisible(false);
                            editMenuItem.setVisible(false);
                        } else if (member != null
                                && member.getToId().equalsIgnoreCase(userSession.getUserId())
                                && member.getIsComp() == 1) {
                            deleteMenuItem.setVisible(false);
                            editMenuItem.setVisible(false);
                        } else {
                            deleteMenuItem.setVisible(false);
                            editMenuItem.setVisible(false);

                        }

                    }
                }
                forwardMenuItem.setVisible(false);
            } else {
                // Other record types, such as 2, 3 and 5, show delete only.
                deleteMenuItem.setVisible(true);
                editMenuItem.setVisible(false);
                forwardMenuItem.setVisible(false);
            }
        } catch (Exception ex) {
        }


    }

    /**
     * Each emission replaces ticket and closes the screen if the record is gone. Otherwise it
     * titles the toolbar with the ticket type, builds a new TicketPagerAdapter and calls
     * loadToMembers. ticket must be assigned before the adapter is created, because the adapter
     * builds its fragment list in a field initializer that reads the outer ticket.
     */
    public final void observeTicket() {
        try {
            ticketViewModel.getTicketLiveById(ticketId).observe(this, new Observer<TicketListT>() {
                @Override
                public void onChanged(@Nullable final TicketListT ticketListT) {
                    try {
                        ticket = null;
                        ticket = ticketListT;
                        if (ticketListT == null) {
                            finish();
                            return;
                        }
                        // The title changes only when the ticket type is a valid string; otherwise
                        // the toolbar keeps its current title.
                        if (AppUtils.isValidString(ticketListT.getTicketType())) {
                            toolbar.setTitle(ticket.getTicketType() + "");
                        }

                        // A new adapter per emission rebuilds every tab from the latest ticket and
                        // the current toMemberIds.
                        pagerAdapter = new TicketPagerAdapter();
                        viewPager.setAdapter(pagerAdapter);

                        loadToMembers();

                    } catch (Exception ex) {
                    }

                }
            });
        } catch (Exception ex) {
        }


    }


    /**
     * Reads stage masters off the main thread: stageStatusMap from all 'tstage' rows, and
     * defaultStageId from the row marked mDefault 'Y'. The lookup is repeated once with the same
     * filter if the first returns null. If the second is also null, the exception from getMasterId
     * is caught and defaultStageId stays null. Nothing makes main-thread readers wait for this
     * thread, so they may still see both fields null.
     */
    public final void loadStageMasters() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    stageStatusMap = DataRepository.getInstance
                            (getApplicationContext()).getMasterCustomerStatusMap("masterType ='tstage'");

                    MastersT mastersT = DataRepository.getInstance(getApplicationContext())
                            .getMaster("masterType ='tstage' and mDefault ='Y'");
                    if (mastersT == null) {
                        mastersT = DataRepository.getInstance(getApplicationContext())
                                .getMaster("masterType ='tstage' and mDefault ='Y'");
                    }

                    defaultStageId = mastersT.getMasterId();
                } catch (Exception ex) {

                }
            }
        }).start();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu items are captured into fields before observeVideoMenu runs, because its
        // observer touches videoMenuItem straight away.
        getMenuInflater().inflate(R.menu.menu_task_ticket_details_info, menu);
        videoMenuItem = menu.findItem(R.id.menu_video);
        forwardMenuItem = menu.findItem(R.id.menu_forward);
        deleteMenuItem = menu.findItem(R.id.menu_delete);
        editMenuItem = menu.findItem(R.id.menu_edit);
        refreshMenuItem = menu.findItem(R.id.menu_refresh);
        observeVideoMenu();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Starts ForwardActivity with request code 1. onActivityResult closes this screen when that
     * activity returns RESULT_OK.
     */
    public final void openForward() {
        try {
            Intent intent = new Intent(getApplicationContext(), ForwardActivity.class);
            intent.putExtra("id", ticketId);
            intent.putExtra("appType", StatusCodes.APP_TYPE_TICKET);
            startActivityForResult(intent, 1);
        } catch (Exception ex) {
        }
    }


    /**
     * Every branch falls through to super.onOptionsItemSelected, so the return value is the
     * framework's, even for items handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        String source = "";
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_edit:
                try {
                    // Type 0 opens NewSupportTicketActivity and type 1 opens NewTaskAndTicketActivity,
                    // both with the id and source. Other types do nothing.
                    if (this.ticket.getIsTicketOrTask() == 0) {
                        intent = new Intent(this, NewSupportTicketActivity.class);
                        intent.putExtra("id", "" + this.ticket.getTicketId());
                        source = this.ticket.getSource() + "";
                        intent.putExtra("source", source);
                        startActivity(intent);
                    } else if (this.ticket.getIsTicketOrTask() == 1) {
                        intent = new Intent(this, NewTaskAndTicketActivity.class);
                        intent.putExtra("id", "" + this.ticket.getTicketId());
                        source = this.ticket.getSource() + "";
                        intent.putExtra("source", source);
                        startActivity(intent);
                    }

                } catch (Exception ex) {
                }

                break;
            case R.id.menu_forward:
                try {

                    // The record stored as "start_task_id" (read in onStart) cannot be forwarded.
                    // A category id of "0" sends the user to NewSupportTicketActivity and closes this
                    // screen; otherwise ForwardActivity opens.
                    if (this.ticket.getTicketId().equalsIgnoreCase(startTaskId)) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please update the ticket and forward it...");
                    } else if (this.ticket.getCategoryId().equalsIgnoreCase("0")) {
                        AppUtils.showCenterToast(getApplicationContext(), "Please edit and add service & department the ticket and forward it...");
                        intent = new Intent(this, NewSupportTicketActivity.class);
                        intent.putExtra("id", "" + this.ticket.getTicketId());
                        intent.putExtra("source", "" + this.ticket.getSource());
                        startActivity(intent);
                        finish();
                    } else {
                        openForward();
                    }
                } catch (Exception ex) {
                }

                break;
            case R.id.menu_delete:
                try {
                    // Delete and refresh both need a network connection; without one only a toast
                    // appears.
                    if (AppUtils.isNetworkConnected(getApplicationContext())) {
                        confirmDelete();
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                    }
                } catch (Exception e) {
                }

                break;
            case R.id.menu_refresh:
                try {
                    if (AppUtils.isNetworkConnected(getApplicationContext())) {
                        refreshTicket();
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                    }
                } catch (Exception e) {
                }

                break;
            case R.id.menu_video:
                try {
                    // The video sheet is handed the current ticket, the ticket app type and this
                    // activity.
                    VideoConfMembersSheet videoConfMembersSheet = new VideoConfMembersSheet();
                    videoConfMembersSheet.configureForTicket(this.ticket, StatusCodes.APP_TYPE_TICKET, this);
                    videoConfMembersSheet.show(getSupportFragmentManager(), "Initiate Video Conference");
                } catch (Exception ex) {
                }

                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before anything changes. On yes, a ticket whose id differs from the
     * "start_task_id" preference gets the session user as modifier and is passed to insertTicket.
     * A "Delete Ticket" notification then goes to all its users, and the screen closes. The
     * started ticket, and a null ticket, get a toast asking to end it instead. "No" only dismisses
     * the dialog.
     */
    public void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (ticket != null && !ticket.getTicketId().equalsIgnoreCase
                            (Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id"))) {
                        ticket.setModifiedBy(userSession.getUserId());
                        ticket.setModifiedName(userSession.getDisplayName());
                        ticketViewModel.insertTicket(ticket);
                        AppUtils.showCenterToast(getApplicationContext(), "Deleted successfully.");

                        DocumentReference notifyRef = FirestoreConstants.getInstance().
                                getCollection(FirestoreConstants.notificationCollection);

                        NotificationsT notificationsT = new NotificationsT();
                        notificationsT.setAppType(StatusCodes.APP_TYPE_TICKET + "");
                        notificationsT.setRefId(ticket.getTicketId());
                        notificationsT.setTitle("Delete Ticket");
                        notificationsT.setDesc("Ticket deleted by '" + userSession.getDisplayName() + "'");
                        notificationsT.setUsers(ticket.getUsers());
                        notificationsT.setLastUpdateTime(System.currentTimeMillis());
                        notificationsT.setNotifyId(notifyRef.getId());
                        notifyRef.set(notificationsT);

                        finish();
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Please end the ticket...");
                    }
                } catch (Exception ex) {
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

    /**
     * Sends the JSON from RequestJsonBuilder.buildFidAppJson for the ticket app type to the
     * configured server URL with request type 3. activityRef is the context and this activity is
     * the listener. Nothing in this class handles the reply, because onStatusChanged is empty.
     */
    public final void refreshTicket() {
        ServerRequestTask.newInstance().executeSilently(
                activityRef,
                AppConfig.getInstance().serverUrl,
                new RequestJsonBuilder(activityRef).buildFidAppJson("" + StatusCodes.APP_TYPE_TICKET),
                true,
                this,
                new ServerSyncHandler(),
                3);
    }

    /**
     * Without extras, ticketId stays null and isGroup stays 0. A missing "isGrp" key also yields 0
     * from Bundle.getInt.
     */
    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ticketId = bundle.getString("id");
            isGroup = bundle.getInt("isGrp");
            Logger.logMessage("ticketId - " + ticketId);
        }

    }

    /**
     * onStart writes 0 to "ticket_read_view" and onResume always follows it, so a screen in the
     * foreground ends with the value 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getApplicationContext()).putInt("ticket_read_view", 1);
    }

    /**
     * Removes both query registrations and clears the fields so they do not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.memberListener != null) {
            this.memberListener.remove();
            this.memberListener = null;
        }

        if (this.followupListener != null) {
            this.followupListener.remove();
            this.followupListener = null;
        }
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    /**
     * startTaskId is refreshed every time the screen becomes visible, so a task started elsewhere
     * in the meantime is seen by the forward check.
     */
    @Override
    public void onStart() {
        super.onStart();
        startTaskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
        Preferences.getInstance(getApplicationContext()).putInt("ticket_read_view", 0);
    }

    /**
     * Adapter class for ViewPager to load and manage fragments.
     */
    public class TicketPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Built while the adapter is constructed, after the super call, from the outer ticket,
         * tabLayout, viewPager and toMemberIds as they are at that moment. A null ticket throws
         * here. Later changes need a new adapter, which observeTicket creates on every emission.
         */
        public ArrayList<Fragment> fragments = createFragments();

        public TicketPagerAdapter() {
            super(getSupportFragmentManager());
        }

        /**
         * Creates a list of fragments to be displayed in the ViewPager.
         *
         * @return ArrayList of Fragment instances.
         */
        public final ArrayList<Fragment> createFragments() {
            // Chooses tabs by getIsTicketOrTask. Type 0 gives Activity-Log, Chat, Members, Info
            // and sometimes Form, and type 1 gives task tabs chosen by getIsGrpTask. Types 2 and 3
            // give Minutes or Activity, Agenda or Discussion, then Chat and Members. Type 5
            // matches type 0 without Form, and any other value returns an empty list, so the pager
            // shows no pages. Each fragment gets a "title" argument that getPageTitle reads.
            ArrayList<Fragment> fragmentList = new ArrayList<>();

            if (ticket.getIsTicketOrTask() == 0) {
                //ticket
                TaskLogFragment activityLogFrag = new TaskLogFragment();
                activityLogFrag.setTicketData(ticketId, ticket);
                Bundle activityLogArgs = new Bundle();
                activityLogArgs.putString("title", "Activity-Log");
                activityLogFrag.setArguments(activityLogArgs);
                fragmentList.add(activityLogFrag);

                // The chat title is the first 20 characters of the remarks: 26 characters are cut
                // to 20, and shorter text is used whole. Null remarks throw on length().
                String chatRefTitle = ticket.getRemarks();
                if (chatRefTitle.length() > 20) {
                    chatRefTitle = chatRefTitle.substring(0, 20);
                }
                ChatRoomFragment chatFrag = new ChatRoomFragment();
                chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET
                        , ticketId, ticket.getCreatedBy(), tabLayout, viewPager, ticket.getUsers(), 1);
                Bundle bundle = new Bundle();
                bundle.putString("title", "Chat");
                chatFrag.setArguments(bundle);
                fragmentList.add(chatFrag);

                TaskLogFragment2 membersFrag = new TaskLogFragment2();
                membersFrag.setTicketData(ticketId, ticket);
                Bundle membersArgs = new Bundle();
                membersArgs.putString("title", "Members");
                membersFrag.setArguments(membersArgs);
                fragmentList.add(membersFrag);

                TicketInfoFragment infoFrag = new TicketInfoFragment();
                infoFrag.setTicketId(ticketId, ticket);
                Bundle infoArgs = new Bundle();
                infoArgs.putString("title", "Info");
                infoFrag.setArguments(infoArgs);
                fragmentList.add(infoFrag);

                // The Form tab appears only when the owner id equals "13918" or "14022" and the
                // "TICKET_FORM_ID" preference holds a valid string. For "14022" the session user
                // must also not be the ticket's creator.
                if (userSession.getOwnerId().equals("13918")) {
                    String formId = Preferences.getInstance(getApplicationContext()).getOptionalString("TICKET_FORM_ID");
                    if (AppUtils.isValidString(formId)) {
                        TicketFormBuilderFragment formFrag = new TicketFormBuilderFragment();
                        Bundle formArgs = new Bundle();
                        formArgs.putString("title", "Form");
                        formArgs.putString("ticketId", ticketId);
                        formArgs.putString("formId", formId);
                        formArgs.putString("request", "" + StatusCodes.APP_TYPE_TICKET);
                        formFrag.setArguments(formArgs);
                        fragmentList.add(formFrag);
                    }

                } else if (userSession.getOwnerId().equals("14022")) {
                    String formId = Preferences.getInstance(getApplicationContext()).getOptionalString("TICKET_FORM_ID");
                    if (AppUtils.isValidString(formId) && !ticket.getCreatedBy().equals(userSession.getUserId())) {
                        TicketFormBuilderFragment formFrag = new TicketFormBuilderFragment();
                        Bundle formArgs = new Bundle();
                        formArgs.putString("title", "Form");
                        formArgs.putString("ticketId", ticketId);
                        formArgs.putString("formId", formId);
                        formArgs.putString("request", "" + StatusCodes.APP_TYPE_TICKET);
                        formFrag.setArguments(formArgs);
                        fragmentList.add(formFrag);
                    }
                }

                return fragmentList;
            } else if (ticket.getIsTicketOrTask() == 1) {
                //task
                if (ticket.getIsGrpTask() == 1) {
                    // Group type 1 gives Members (task args 2), then Chat, then Info. While
                    // getIsGrpTask returns 1, the chat uses toMemberIds with the session user
                    // appended, and the second Members block's test fails.
                    TaskMembersFragment groupMembersFrag = new TaskMembersFragment();
                    groupMembersFrag.setTaskArgs(2, ticketId, ticket);
                    Bundle groupMembersArgs = new Bundle();
                    groupMembersArgs.putString("title", "Members");
                    groupMembersFrag.setArguments(groupMembersArgs);
                    fragmentList.add(groupMembersFrag);

                    String chatRefTitle = ticket.getRemarks();
                    if (chatRefTitle.length() > 20) {
                        chatRefTitle = chatRefTitle.substring(0, 20);
                    }
                    ChatRoomFragment chatFrag = new ChatRoomFragment();

                    if (ticket.getIsGrpTask() == 1 && toMemberIds != null) {
                        // Appends to the shared toMemberIds list, so each adapter rebuild adds the
                        // session user again.
                        toMemberIds.add(userSession.getUserId());
                        chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET, ticketId, ticket.getCreatedBy(),
                                tabLayout, viewPager, toMemberIds, 1);
                    } else if (ticket.getIsGrpTask() == 2 && toMemberIds != null) {
                        toMemberIds.add(ticket.getCreatedBy());
                        toMemberIds.add(userSession.getUserId());
                        chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET, ticket.getParentId(),
                                ticket.getCreatedBy(), tabLayout, viewPager, toMemberIds, 1);
                    } else {
                        chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET, ticketId,
                                ticket.getCreatedBy(), tabLayout, viewPager, ticket.getUsers(), 1);
                    }

                    Bundle chatArgs = new Bundle();
                    chatArgs.putString("title", "Chat");
                    chatFrag.setArguments(chatArgs);
                    fragmentList.add(chatFrag);

                    if (ticket.getIsGrpTask() == 2 || ticket.getIsGrpTask() == 0
                            || ticket.getIsGrpTask() == 3 || ticket.getIsGrpTask() == 4) {
                        TaskMembersFragment membersFrag = new TaskMembersFragment();
                        membersFrag.setTaskArgs(1, ticketId, ticket);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Members");
                        membersFrag.setArguments(bundle);
                        fragmentList.add(membersFrag);

                    }

                    TicketInfoFragment infoFrag = new TicketInfoFragment();
                    infoFrag.setTicketId(ticketId, ticket);
                    Bundle infoArgs = new Bundle();
                    infoArgs.putString("title", "Info");
                    infoFrag.setArguments(infoArgs);
                    fragmentList.add(infoFrag);

                } else if (ticket.getIsGrpTask() == 3) {
                    // Group type 3 gives Recurrence, Chat using the record's users, Members (task
                    // args 1) and Info.
                    TaskLogListFragment recurrenceFrag = new TaskLogListFragment();
                    recurrenceFrag.setTaskId(ticketId, ticket);
                    Bundle recurrenceArgs = new Bundle();
                    recurrenceArgs.putString("title", "Recurrence");
                    recurrenceFrag.setArguments(recurrenceArgs);
                    fragmentList.add(recurrenceFrag);

                    String chatRefTitle = ticket.getRemarks();
                    if (chatRefTitle.length() > 20) {
                        chatRefTitle = chatRefTitle.substring(0, 20);
                    }
                    ChatRoomFragment chatFrag = new ChatRoomFragment();

                    if (ticket.getIsGrpTask() == 1 && toMemberIds != null) {
                        toMemberIds.add(userSession.getUserId());
                        chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET, ticketId, ticket.getCreatedBy(),
                                tabLayout, viewPager, toMemberIds, 1);
                    } else if (ticket.getIsGrpTask() == 2 && toMemberIds != null) {
                        toMemberIds.add(ticket.getCreatedBy());
                        toMemberIds.add(userSession.getUserId());
                        chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET, ticket.getParentId(),
                                ticket.getCreatedBy(), tabLayout, viewPager, toMemberIds, 1);
                    } else {
                        chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET, ticketId,
                                ticket.getCreatedBy(), tabLayout, viewPager, ticket.getUsers(), 1);
                    }

                    Bundle chatArgs = new Bundle();
                    chatArgs.putString("title", "Chat");
                    chatFrag.setArguments(chatArgs);
                    fragmentList.add(chatFrag);

                    if (ticket.getIsGrpTask() == 2 || ticket.getIsGrpTask() == 0
                            || ticket.getIsGrpTask() == 3 || ticket.getIsGrpTask() == 4) {
                        TaskMembersFragment membersFrag = new TaskMembersFragment();
                        membersFrag.setTaskArgs(1, ticketId, ticket);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Members");
                        membersFrag.setArguments(bundle);
                        fragmentList.add(membersFrag);

                    }

                    TicketInfoFragment infoFrag = new TicketInfoFragment();
                    infoFrag.setTicketId(ticketId, ticket);
                    Bundle infoArgs = new Bundle();
                    infoArgs.putString("title", "Info");
                    infoFrag.setArguments(infoArgs);
                    fragmentList.add(infoFrag);
                } else {
                    // All remaining group types give Activity-Log, then Chat, then Members (task
                    // args 1) for 0, 2 and 4, and finally Info. For type 2 the chat is keyed by
                    // the parent id, with the creator and the session user appended to
                    // toMemberIds. Other types chat on ticketId with the record's users.
                    TaskLogFragment activityLogFrag = new TaskLogFragment();
                    activityLogFrag.setTicketData(ticketId, ticket);
                    Bundle activityLogArgs = new Bundle();
                    activityLogArgs.putString("title", "Activity-Log");
                    activityLogFrag.setArguments(activityLogArgs);
                    fragmentList.add(activityLogFrag);

                    String chatRefTitle = ticket.getRemarks();
                    if (chatRefTitle.length() > 20) {
                        chatRefTitle = chatRefTitle.substring(0, 20);
                    }
                    ChatRoomFragment chatFrag = new ChatRoomFragment();
                    if (ticket.getIsGrpTask() == 1 && toMemberIds != null) {
                        toMemberIds.add(userSession.getUserId());
                        chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET, ticketId, ticket.getCreatedBy(),
                                tabLayout, viewPager, toMemberIds, 1);
                    } else if (ticket.getIsGrpTask() == 2 && toMemberIds != null) {
                        toMemberIds.add(ticket.getCreatedBy());
                        toMemberIds.add(userSession.getUserId());
                        chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET, ticket.getParentId(),
                                ticket.getCreatedBy(), tabLayout, viewPager, toMemberIds, 1);
                    } else {
                        chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET, ticketId,
                                ticket.getCreatedBy(), tabLayout, viewPager, ticket.getUsers(), 1);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Chat");
                    chatFrag.setArguments(bundle);
                    fragmentList.add(chatFrag);

                    if (ticket.getIsGrpTask() == 2 || ticket.getIsGrpTask() == 0
                            || ticket.getIsGrpTask() == 3 || ticket.getIsGrpTask() == 4) {
                        TaskMembersFragment membersFrag = new TaskMembersFragment();
                        membersFrag.setTaskArgs(1, ticketId, ticket);
                        Bundle membersArgs = new Bundle();
                        membersArgs.putString("title", "Members");
                        membersFrag.setArguments(membersArgs);
                        fragmentList.add(membersFrag);

                    }

                    TicketInfoFragment infoFrag = new TicketInfoFragment();
                    infoFrag.setTicketId(ticketId, ticket);
                    Bundle infoArgs = new Bundle();
                    infoArgs.putString("title", "Info");
                    infoFrag.setArguments(infoArgs);
                    fragmentList.add(infoFrag);

                }

                return fragmentList;
            } else if (ticket.getIsTicketOrTask() == 2 || ticket.getIsTicketOrTask() == 3) {
                // Minutes or activity
                ReferralFragment referralFrag = new ReferralFragment();
                referralFrag.setReferral(ticketId, ticket);
                // title is assigned in each branch before use. Type 2 labels these tabs Minutes
                // and Agenda, and type 3 labels them Activity and Discussion.
                String title;
                Bundle bundle = new Bundle();
                if (ticket.getIsTicketOrTask() == 2) {
                    title = "Minutes";
                    bundle.putString("title", title);
                } else if (ticket.getIsTicketOrTask() == 3) {
                    title = "Activity";
                    bundle.putString("title", title);
                }

                referralFrag.setArguments(bundle);
                fragmentList.add(referralFrag);

                AgendaFragment agendaFrag = new AgendaFragment();
                agendaFrag.setRefId(ticketId, ticket);
                Bundle agendaArgs = new Bundle();
                if (ticket.getIsTicketOrTask() == 2) {
                    title = "Agenda";
                    agendaArgs.putString("title", title);
                } else if (ticket.getIsTicketOrTask() == 3) {
                    title = "Discussion";
                    agendaArgs.putString("title", title);
                }

                agendaFrag.setArguments(agendaArgs);
                fragmentList.add(agendaFrag);

                String chatRefTitle = ticket.getRemarks();
                if (chatRefTitle.length() > 20) {
                    chatRefTitle = chatRefTitle.substring(0, 20);
                }
                ChatRoomFragment chatFrag = new ChatRoomFragment();
                chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET
                        , ticketId, ticket.getCreatedBy(), tabLayout, viewPager, ticket.getUsers(), 1);
                Bundle chatArgs = new Bundle();
                chatArgs.putString("title", "Chat");
                chatFrag.setArguments(chatArgs);
                fragmentList.add(chatFrag);

                TaskLogFragment2 membersFrag = new TaskLogFragment2();
                membersFrag.setTicketData(ticketId, ticket);
                Bundle membersArgs = new Bundle();
                membersArgs.putString("title", "Members");
                membersFrag.setArguments(membersArgs);
                fragmentList.add(membersFrag);

                return fragmentList;
            } else if (ticket.getIsTicketOrTask() == 5) {
                // Type 5 gets the same four tabs as a ticket, but never the Form tab.
                TaskLogFragment activityLogFrag = new TaskLogFragment();
                activityLogFrag.setTicketData(ticketId, ticket);
                Bundle activityLogArgs = new Bundle();
                activityLogArgs.putString("title", "Activity-Log");
                activityLogFrag.setArguments(activityLogArgs);
                fragmentList.add(activityLogFrag);

                String chatRefTitle = ticket.getRemarks();
                if (chatRefTitle.length() > 20) {
                    chatRefTitle = chatRefTitle.substring(0, 20);
                }
                ChatRoomFragment chatFrag = new ChatRoomFragment();
                chatFrag.setChatInfo(chatRefTitle, StatusCodes.APP_TYPE_TICKET
                        , ticketId, ticket.getCreatedBy(), tabLayout, viewPager, ticket.getUsers(), 1);
                Bundle bundle = new Bundle();
                bundle.putString("title", "Chat");
                chatFrag.setArguments(bundle);
                fragmentList.add(chatFrag);

                TaskLogFragment2 membersFrag = new TaskLogFragment2();
                membersFrag.setTicketData(ticketId, ticket);
                Bundle membersArgs = new Bundle();
                membersArgs.putString("title", "Members");
                membersFrag.setArguments(membersArgs);
                fragmentList.add(membersFrag);

                TicketInfoFragment infoFrag = new TicketInfoFragment();
                infoFrag.setTicketId(ticketId, ticket);
                Bundle infoArgs = new Bundle();
                infoArgs.putString("title", "Info");
                infoFrag.setArguments(infoArgs);
                fragmentList.add(infoFrag);

                return fragmentList;
            }
            return fragmentList;
        }

        /**
         * Gets the number of fragments in the ViewPager.
         *
         * @return The number of fragments.
         */
        @Override
        public int getCount() {
            // The list is fixed when the adapter is built, so the count does not change for this
            // adapter's lifetime.
            return fragments.size();
        }

        /**
         * Returns the fragment to be displayed at the specified position in the ViewPager.
         *
         * @param position The position of the fragment in the list.
         * @return The fragment instance.
         */
        @Override
        public Fragment getItem(int position) {
            // Returns the instance built at construction instead of creating a new one.
            // FragmentStatePagerAdapter asks for it when it holds no fragment for that position
            // yet.
            return fragments.get(position);
        }

        /**
         * Returns the title of the fragment at the specified position.
         *
         * @param position The position of the fragment in the list.
         * @return The title of the fragment.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Every fragment from createFragments carries a "title" argument, so this lookup finds
            // one for each page the adapter holds.
            return fragments.get(position).getArguments().getString("title");
        }

    }

}
