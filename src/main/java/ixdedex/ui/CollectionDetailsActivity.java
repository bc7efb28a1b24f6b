/*
 * Shows one customer record as a tabbed screen with activity log, invoices, form and members
 * pages, and keeps its local data in step with Firestore. onCreate reads the intent extras, then
 * watches the newest locally stored server time for invoices, members and followups, and uses the
 * first value of each to attach one snapshot listener per collection; each listener copies remote
 * additions and edits into its view model. A separate observer on the lead rebuilds the pager
 * adapter on every emission and closes the screen when the lead disappears. Menu actions handle
 * delete, edit, forward, info and total amount. A member picker result returns through
 * onActivityResult into addMembers, which writes member documents, a followup log entry, the
 * lead's new user list and a notification. onDestroy removes the three listeners.
 */
package ixdedex.ui;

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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import app.followup.ui2.LeadLogFragment;
import app.followup.ui2.InvoiceListFragment;
import app.followup.ui2.LeadDetailsFragment;
import app.followup.ui2.InvoiceTotalDialog;
import app.invoice.viewmodel.InvoiceViewModel;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;
import common.ui.ForwardActivity;

import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.copy.DataRepository;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.UserSession;

import customermanagement.ui.NewCustomerActivity;

import ixdedex.roomdb.tables.NewInvoiceT;

import syvanor.roomdb.tables.LeadListT;
import syvanor.ui.InfoActivity;
import ticketing.ui.fragment.TicketFormBuilderFragment;

import app.leads.FormListFragment2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.lead.viewmodel.LeadViewModel;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;

import ticketing.roomdb.tables.DeleteDataT;

import ticketing.repository.DeleteRepository;

public class CollectionDetailsActivity extends AppCompatActivity {
    public LeadViewModel leadViewModel;
    public FollowupViewModel followupViewModel;
    public MemberViewModel memberViewModel;
    public CollectionDetailsActivity activity;
    /**
     * Ids chosen in the member picker. initViews starts it as an empty list, onActivityResult
     * replaces it with the returned ids, and addMembers prunes it in place.
     */
    public List<String> selectedMembers;
    public InvoiceViewModel invoiceViewModel;
    public MenuItem forwardItem;
    public MenuItem deleteItem;
    public MenuItem editItem;
    /**
     * Read from the "leadId" extra. Followup and member queries match it as refId, and the invoice
     * query matches it as customerId.
     */
    public String leadId;
    public String packageName;
    public String title;
    /**
     * Latest value delivered by observeLead, so it is null until the first emission. addMembers
     * and the delete dialog dereference it, and their catch blocks swallow the resulting
     * exception.
     */
    public LeadListT lead;
    public UserSession session;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public SectionsPagerAdapter pagerAdapter;
    public DeleteRepository deleteDataRepository;
    public Toolbar toolbar;
    /**
     * Display names returned with the picker result. They only feed the followup remark written by
     * addMembers.
     */
    public String memberNames;
    /**
     * Read with Bundle.getInt, so it is 0 when the extra is absent. It selects the vendor or
     * collection branch in observeLatestTimes and in the notification title.
     */
    public int appType;
    /**
     * Written by loadDefaultStage and copied into the followup that addMembers creates. It stays
     * "" if no default stage was found.
     */
    public String stageId = "";
    /**
     * A null registration means no listener is attached yet. Each listen method attaches only
     * while its field is null, so the first date it receives fixes the query. onDestroy removes
     * each listener and resets the field.
     */
    public ListenerRegistration followupRegistration = null;
    public ListenerRegistration invoiceRegistration = null;
    public ListenerRegistration memberRegistration = null;

    /**
     * Adds the picked employees as members of this lead. It filters out ids the lead already has,
     * batch-writes one member document per remaining id, logs a followup, merges the ids into the
     * lead's users and notifies only the new members. Example: lead users [a,b] and picks [b,c]
     * leave selectedMembers as [c], so one member document is written for c and users become
     * [a,b,c]. Any exception ends the method silently at the point it was thrown.
     */
    public final void addMembers() {
        try {
            if (selectedMembers == null) {
                return;
            }
            // This is the lead's own list, so the later add and remove calls change it before
            // setUsers stores it back.
            List<String> users = lead.getUsers();
            // drop members that are already part of the lead
            for (String user : users) {
                if (selectedMembers.contains(user)) {
                    selectedMembers.remove("" + user);
                }
            }
            // If every pick was already a user, nothing is written at all: no member documents, no
            // followup and no notification.
            if (selectedMembers.size() != 0) {
                // Employee rows come from the local hierarchy database, keyed by employee id. For
                // an id missing from the map, get returns null and the dereference below throws,
                // so the catch ends the method before the batch commits.
                HashMap<String, HierarchyEmployeT> employees = selectedMembers.size() > 0
                        ? ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(selectedMembers) : null;
                // All member writes go into one batch so they are committed together.
                WriteBatch batch = FirestoreConstants.getInstance().batch();
                for (int i = 0; i < selectedMembers.size(); i++) {
                    HierarchyEmployeT employee = employees.get(selectedMembers.get(i));
                    MemberListT member = new MemberListT();
                    member.setAppType(appType);
                    member.setRefId(leadId);
                    member.setMemberType("1");
                    member.setToId(employee.getEmpId());
                    member.setToName(employee.getEmpName());
                    member.setDesignation(employee.getDesignation());
                    member.setUserId(session.getUserId());
                    member.setOwnerId(session.getOwnerId());
                    member.setStatus("1");
                    member.setMemberStatus("1");
                    member.setLastUpdateTime(System.currentTimeMillis());
                    // The document id is generated on the client before the write. It is stored as
                    // both memberId and fbMemberRefId, so the local row and the remote document
                    // share one key.
                    DocumentReference memberRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.MEMBERS);
                    member.setMemberId(memberRef.getId());
                    member.setFbMemberRefId(memberRef.getId());
                    batch.set(memberRef, member);
                }
                if (selectedMembers.size() > 0) {
                    // The commit is not awaited. The followup, lead update and notification below
                    // run whatever the batch outcome is.
                    batch.commit();
                }
                // A followup document records the change in the lead's activity log.
                DocumentReference followupRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.FOLLOWUPS);
                FollowupListT followup = new FollowupListT();
                followup.setRefId(leadId);
                followup.setAppType(appType);
                // Example: user Ann adding "Bo, Cy" produces the remark 'Ann' added 'Bo, Cy' as a
                // Member.
                followup.setRemarks("'" + session.getDisplayName() + "' added '" + memberNames + "' as a Member");
                followup.setFollowupType("25");
                followup.setStageId("" + stageId);
                followup.setStartDate(System.currentTimeMillis());
                followup.setUserId(session.getUserId());
                followup.setOwnerId(session.getOwnerId());
                followup.setModifiedBy("" + session.getUserId());
                followup.setModifiedName("" + session.getDisplayName());
                followup.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followup.setLastUpdateTime(System.currentTimeMillis());
                followup.setFollowupId(followupRef.getId());
                followup.setFbFollowUpRefId(followupRef.getId());
                followupRef.set(followup);
                // Merges the picks into users as a toggle, because an id already present is
                // removed rather than added again. Example: users [a] with picks [c,c] first
                // become [a,c], then return to [a].
                for (String member : selectedMembers) {
                    if (users.contains(member)) {
                        users.remove("" + member);
                        continue;
                    }
                    users.add(member);
                }
                lead.setUsers(users);
                lead.setModifiedBy(session.getUserId());
                lead.setModifiedName(session.getDisplayName());
                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());
                // The local update runs after the followup write has been issued, with the lead's
                // timestamp set to now.
                leadViewModel.updateLead(lead);
                if (selectedMembers.size() > 0) {
                    DocumentReference notificationRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.NOTIFICATIONS);
                    NotificationsT notification = new NotificationsT();
                    notification.setAppType("" + appType);
                    notification.setRefId(lead.getLeadId());
                    notification.setTitle(appType == StatusCodes.APP_EXPENSE ? "Vendor - Add Member" : "Collection - Add Member");
                    notification.setDesc("'" + session.getDisplayName() + "'  added you '" + lead.getName() + "' as a Member.");
                    // The notification targets only the newly added ids, not the members who were
                    // already on the lead.
                    notification.setUsers(selectedMembers);
                    notification.setLastUpdateTime(System.currentTimeMillis());
                    notification.setNotifyId(notificationRef.getId());
                    notificationRef.set(notification);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors this lead's followups from Firestore into the local database. The query filters on
     * owner and refId and orders by serverLatestTime, using the date chosen in observeLatestTimes.
     * Added documents are collected and inserted in bulk, modified ones are updated one by one,
     * and removed ones cause no local change.
     */
    public final void listenFollowups(Date date) {
        try {
            if (followupRegistration == null) {
                followupRegistration = FirestoreConstants.getInstance().collection(FirestoreConstants.FOLLOWUPS)
                        .whereEqualTo("ownerId", session.getOwnerId()).whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", date).limit(500L)
                        .orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
                        // On a listener error this snapshot is skipped, and the registration stays
                        // in place for later snapshots.
                        if (error != null) {
                            return;
                        }
                        List<FollowupListT> list = new ArrayList<>();
                        // The first snapshot reports every matching document as ADDED, so the
                        // initial sync goes through saveFollowups.
                        for (DocumentChange change : snapshot.getDocumentChanges()) {
                            // Each change has its own try, so one document that fails to map does
                            // not stop the others.
                            try {
                                switch (change.getType()) {
                                    case ADDED: {
                                        FollowupListT followup = change.getDocument().toObject(FollowupListT.class);
                                        // The document id overrides any followupId stored inside
                                        // the document data.
                                        followup.setFollowupId("" + change.getDocument().getId());
                                        list.add(followup);
                                        break;
                                    }
                                    case MODIFIED: {
                                        FollowupListT followup = change.getDocument().toObject(FollowupListT.class);
                                        followup.setFollowupId("" + change.getDocument().getId());
                                        followupViewModel.removeFollowup(followup);
                                        break;
                                    }
                                    // The id is read and discarded, so a remotely removed followup
                                    // stays in the local table.
                                    case REMOVED:
                                        followupViewModel.deleteFollowupsByKey(change.getDocument().getId());
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                            }
                        }
                        // One bulk insert per snapshot instead of one insert per document.
                        if (list.size() > 0) {
                            followupViewModel.saveFollowups(list);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as listenFollowups for invoices, matched by customerId. The document id is
     * written into fbInvoiceId, and there is no limit(500L) call in this chain.
     */
    public final void listenInvoices(Date date) {
        try {
            if (invoiceRegistration == null) {
                invoiceRegistration = FirestoreConstants.getInstance().collection(FirestoreConstants.INVOICES)
                        .whereEqualTo("ownerId", session.getOwnerId()).whereEqualTo("customerId", leadId)
                        .whereGreaterThan("serverLatestTime", date)
                        .orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
                        if (error != null) {
                            return;
                        }
                        List<NewInvoiceT> list = new ArrayList<>();
                        // As with followups, the first snapshot delivers all matching invoices as
                        // ADDED.
                        for (DocumentChange change : snapshot.getDocumentChanges()) {
                            try {
                                switch (change.getType()) {
                                    case ADDED: {
                                        NewInvoiceT invoice = change.getDocument().toObject(NewInvoiceT.class);
                                        invoice.setFbInvoiceId("" + change.getDocument().getId());
                                        list.add(invoice);
                                        break;
                                    }
                                    case MODIFIED: {
                                        NewInvoiceT invoice = change.getDocument().toObject(NewInvoiceT.class);
                                        invoice.setFbInvoiceId("" + change.getDocument().getId());
                                        invoiceViewModel.deleteInvoice2(invoice);
                                        break;
                                    }
                                    // Removed invoices only have their id read, so local rows
                                    // remain.
                                    case REMOVED:
                                        change.getDocument().getId();
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                            }
                        }
                        if (list.size() > 0) {
                            invoiceViewModel.insertInvoices2(list);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern for member documents matched by refId. The document id becomes memberId, which
     * matches the key that addMembers writes.
     */
    public final void listenMembers(Date date) {
        try {
            if (memberRegistration == null) {
                memberRegistration = FirestoreConstants.getInstance().collection(FirestoreConstants.MEMBERS)
                        .whereEqualTo("ownerId", session.getOwnerId()).whereEqualTo("refId", leadId)
                        .whereGreaterThan("serverLatestTime", date).orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
                        if (error != null) {
                            return;
                        }
                        List<MemberListT> list = new ArrayList<>();
                        for (DocumentChange change : snapshot.getDocumentChanges()) {
                            try {
                                switch (change.getType()) {
                                    case ADDED: {
                                        MemberListT member = change.getDocument().toObject(MemberListT.class);
                                        member.setMemberId("" + change.getDocument().getId());
                                        list.add(member);
                                        break;
                                    }
                                    case MODIFIED: {
                                        MemberListT member = change.getDocument().toObject(MemberListT.class);
                                        member.setMemberId("" + change.getDocument().getId());
                                        // Edits made elsewhere, such as a member's status, reach
                                        // the local table through this update.
                                        memberViewModel.deleteMember(member);
                                        break;
                                    }
                                    // Removed members are not deleted locally.
                                    case REMOVED:
                                        change.getDocument().getId();
                                        break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                            }
                        }
                        if (list.size() > 0) {
                            memberViewModel.saveMembers(list);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    // Starts the remote listeners once the latest locally stored server time is known
    public final void observeLatestTimes() {
        try {
            // The invoice listener starts from the newest invoice time stored locally for this
            // lead. No stored rows gives a null date, which becomes epoch 0 so the listener
            // fetches everything. Otherwise the greater-than query starts just after that time.
            // Later emissions reach listenInvoices but are ignored, because the registration
            // already exists.
            invoiceViewModel.liveInvoiceDate(leadId).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    if (date == null) {
                        date = new Date(0L);
                    }
                    listenInvoices(date);
                }
            });
            LiveData<Date> data;
            Observer<Date> observer;
            // Vendor screens read both members and followups under APP_EXPENSE. Other screens use
            // APP_COLLECTIONS for both.
            if (appType == StatusCodes.APP_EXPENSE) {
                memberViewModel.observeMemberDate(leadId, StatusCodes.APP_EXPENSE).observe(this, new Observer<Date>() {
                    @Override
                    public void onChanged(Date date) {
                        if (date == null) {
                            date = new Date(0L);
                        }
                        listenMembers(date);
                    }
                });
                // Only the followup source and observer are chosen inside the branch. They are
                // attached together at the end.
                data = followupViewModel.observeFollowupDateByOwner(leadId, StatusCodes.APP_EXPENSE);
                observer = new Observer<Date>() {
                    @Override
                    public void onChanged(Date date) {
                        if (date == null) {
                            date = new Date(0L);
                        }
                        listenFollowups(date);
                    }
                };
            } else {
                memberViewModel.observeMemberDate(leadId, StatusCodes.APP_COLLECTIONS).observe(this, new Observer<Date>() {
                    @Override
                    public void onChanged(Date date) {
                        if (date == null) {
                            date = new Date(0L);
                        }
                        listenMembers(date);
                    }
                });
                data = followupViewModel.observeFollowupDateByOwner(leadId, StatusCodes.APP_COLLECTIONS);
                observer = new Observer<Date>() {
                    @Override
                    public void onChanged(Date date) {
                        if (date == null) {
                            date = new Date(0L);
                        }
                        listenFollowups(date);
                    }
                };
            }
            // The followup observer is attached here, once for whichever branch ran, with the same
            // null-to-epoch and plus-one-second rule.
            data.observe(this, observer);
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the toolbar and binds the tabs to the pager before any adapter exists; observeLead
     * supplies the adapter later. This must run after readExtras so title is set; a missing title
     * extra shows " null".
     */
    public final void initViews() {
        try {
            selectedMembers = new ArrayList<>();
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(" " + title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);
            // Binding now lets the tabs refresh from getPageTitle each time observeLead sets a new
            // adapter.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
        }
    }

    /**
     * Each lead emission stores the lead, sets the title and builds a new SectionsPagerAdapter, so
     * every fragment is recreated with the fresh lead object. The observer uses toolbar and
     * viewPager, so initViews must run first.
     */
    public final void observeLead() {
        try {
            leadViewModel.getLeadByCode(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {
                    try {
                        lead = leadListT;
                        if (leadListT == null) {
                            // A null lead closes the screen. This happens, for example, after the
                            // delete dialog removes the row locally.
                            finish();
                            return;
                        }
                        // A non-empty company name takes priority over the person's name for the
                        // title.
                        if (AppUtils.isValidString(leadListT.getCompanyName())) {
                            toolbar.setTitle("" + lead.getCompanyName());
                        } else {
                            toolbar.setTitle("" + lead.getName());
                        }
                        pagerAdapter = new SectionsPagerAdapter();
                        viewPager.setAdapter(pagerAdapter);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Looks up the master row for the default lead stage and keeps its id for followups. Because
     * run() is called directly on the Thread, the body executes synchronously inside onCreate
     * before initViews. If no row matches, getMasterId throws, the exception is swallowed and
     * stageId stays "".
     */
    public final void loadDefaultStage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MastersT master = DataRepository.getInstance(getApplicationContext())
                            .getMaster("masterType ='lstage' and mDefault ='Y'");
                    MastersT defaultStage = master == null
                            ? DataRepository.getInstance(getApplicationContext())
                            .getMaster("masterType ='lstage' and mDefault ='Y'") : master;
                    stageId = defaultStage.getMasterId();
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Asks for confirmation, then deletes the lead locally, queues a DeleteDataT record, notifies
     * the lead's users and closes the screen. The menu only opens this dialog when the network
     * check passes.
     */
    public void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    lead.setModifiedBy(UserSession.getInstance(getApplicationContext()).getUserId());
                    lead.setModifiedName(UserSession.getInstance(getApplicationContext()).getDisplayName());
                    // The lead is removed by id first and then as an entity, both through the view
                    // model.
                    leadViewModel.deleteLeadById(lead.getLeadId());
                    leadViewModel.markLeadPending(lead);
                    // This record carries the owner, document id, app type and the users to
                    // inform, so the removal is recorded in the delete-data table through its
                    // repository.
                    DeleteDataT deleteData = new DeleteDataT();
                    deleteData.setOwnerId(session.getOwnerId());
                    deleteData.setDocId(leadId);
                    deleteData.setAppType(appType);
                    deleteData.setActType(1);
                    deleteData.setUsers(lead.getUsers());
                    deleteData.setServerLatestTime(null);
                    deleteDataRepository.deleteData(deleteData);
                    DocumentReference notificationRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.NOTIFICATIONS);
                    NotificationsT notification = new NotificationsT();
                    notification.setAppType("" + appType);
                    notification.setTitle("Delete Customer");
                    notification.setDesc("Customer deleted by '" + session.getDisplayName() + "'");
                    // The notification goes to every current user of the lead, including the
                    // person who deleted it.
                    notification.setUsers(lead.getUsers());
                    notification.setLastUpdateTime(System.currentTimeMillis());
                    notification.setNotifyId(notificationRef.getId());
                    notificationRef.set(notification);
                    AppUtils.showCenterToast(getApplicationContext(), "Customer deleted successfully.");
                    finish();
                } catch (Exception e) {
                }
            }
        });
        // "No" only dismisses the dialog.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Missing extras leave leadId, packageName and title null and appType 0. Every later query and
     * listener then runs with those values.
     */
    public final void readExtras() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                leadId = extras.getString("leadId");
                packageName = extras.getString("packageName");
                title = extras.getString("title");
                appType = extras.getInt("appType");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == ForwardActivity.requestCode) {
                finish();
            } else if (resultCode == RESULT_OK && requestCode == 1) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String members = extras.getString("members");
                    memberNames = extras.getString("memberNames");
                    if (AppUtils.isValidString(members)) {
                        String[] memberIds = members.split(",");
                        // A new ArrayList is needed because Arrays.asList is fixed-size, and
                        // addMembers removes entries from this list.
                        selectedMembers = new ArrayList<>(Arrays.asList(memberIds));
                    }
                }
                addMembers();
            }
        } catch (Exception e) {
        }
        // The super call runs after the handling, even when the handling threw.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager_no_scroll_tab);
        activity = this;
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        deleteDataRepository = new DeleteRepository(getApplicationContext());
        invoiceViewModel = ViewModelProviders.of(this).get(InvoiceViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        session = UserSession.getInstance(this);
        readExtras();
        leadViewModel.removeLeadByCode(leadId);
        observeLatestTimes();
        loadDefaultStage();
        initViews();
        observeLead();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Forward and refresh are hidden. Delete, edit, info and total amount are shown for every
        // lead.
        getMenuInflater().inflate(R.menu.menu_lead, menu);
        forwardItem = menu.findItem(R.id.menu_forward);
        deleteItem = menu.findItem(R.id.menu_delete);
        editItem = menu.findItem(R.id.menu_edit);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        MenuItem infoItem = menu.findItem(R.id.menu_info);
        MenuItem totalAmountItem = menu.findItem(R.id.menu_totalamt);
        forwardItem.setVisible(false);
        refreshItem.setVisible(false);
        deleteItem.setVisible(true);
        editItem.setVisible(true);
        infoItem.setVisible(true);
        totalAmountItem.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (invoiceRegistration != null) {
            invoiceRegistration.remove();
            invoiceRegistration = null;
        }
        if (memberRegistration != null) {
            memberRegistration.remove();
            memberRegistration = null;
        }
        if (followupRegistration != null) {
            followupRegistration.remove();
            followupRegistration = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_delete:
                // Deletion is offered only when a network connection is available; otherwise a
                // toast is shown.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    showDeleteDialog();
                    break;
                }
                AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                break;
            case R.id.menu_edit:
                try {
                    Intent intent = new Intent(this, NewCustomerActivity.class);
                    intent.putExtra("type", NewCustomerActivity.EDIT_MODE);
                    intent.putExtra("id", leadId);
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.menu_forward: {
                String startTaskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");
                // Forwarding is refused while the lead is not loaded, or when it is the task
                // stored under start_task_id. The Forward request is sent with APP_COLLECTIONS
                // whatever appType is.
                if (lead != null && !lead.getLeadId().equalsIgnoreCase(startTaskId)) {
                    Intent intent = new Intent(getApplicationContext(), ForwardActivity.class);
                    intent.putExtra("id", leadId);
                    intent.putExtra("appType", StatusCodes.APP_COLLECTIONS);
                    intent.putExtra("fid", lead.getCreatedBy());
                    intent.putExtra("stageId", lead.getLeadStageId());
                    startActivityForResult(intent, ForwardActivity.requestCode);
                    break;
                }
                AppUtils.showCenterToast(getApplicationContext(), "Please Update Current Customer Then Forward... ");
                break;
            }
            case R.id.menu_info: {
                Intent intent = new Intent(this, InfoActivity.class);
                // The info screen receives appType under the key "appId".
                intent.putExtra("appId", appType);
                intent.putExtra("leadId", leadId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case R.id.menu_totalamt:
                try {
                    InvoiceTotalDialog dialog = new InvoiceTotalDialog();
                    // The dialog gets the lead id and app type, and is tagged "Invoice" in the
                    // fragment manager.
                    dialog.setFilter(leadId, appType);
                    dialog.show(getSupportFragmentManager(), "Invoice");
                } catch (Exception e) {
                }
                break;
            default:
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
        // Every resume writes 1 to customer_read_view.
        Preferences.getInstance(getApplicationContext()).putInt("customer_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Holds a fixed set of pages built once in the constructor, in this order: activity log,
     * invoices, form or form list, then members. Tab titles come from each fragment's "title"
     * argument.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();

        public SectionsPagerAdapter() {
            super(CollectionDetailsActivity.this.getSupportFragmentManager());
            fragments.addAll(buildFragments());
        }

        /**
         * Builds the pages from the current lead. The third page depends on the comma-separated
         * lmFormList preference: "f1,f2" gives a FormListFragment, while "f1" or an empty value
         * gives a FormBuilderFragment with formId taken from cust_id.
         */
        public final ArrayList<Fragment> buildFragments() {
            ArrayList<Fragment> list = new ArrayList<>();
            LeadLogFragment activityLogFragment = new LeadLogFragment();
            activityLogFragment.setLead(leadId, lead);
            Bundle bundle = new Bundle();
            bundle.putString("title", "Activity-Log");
            activityLogFragment.setArguments(bundle);
            list.add(activityLogFragment);
            InvoiceListFragment invoicesFragment = new InvoiceListFragment();
            invoicesFragment.setLeadId(leadId, lead);
            Bundle invoiceBundle = new Bundle();
            invoiceBundle.putString("title", "Invoices");
            invoiceBundle.putString("packageName", packageName);
            invoiceBundle.putInt("appType", appType);
            invoicesFragment.setArguments(invoiceBundle);
            list.add(invoicesFragment);
            // Both preferences are read again on every rebuild, so changed form settings apply the
            // next time the lead emits.
            String formList = Preferences.getInstance(activity).getString2("lmFormList");
            String customerFormId = Preferences.getInstance(activity).getString2("cust_id");
            Fragment fragment;
            Bundle formBundle;
            if (AppUtils.isValidString(formList)) {
                // several forms get a list, a single one opens directly
                if (formList.split("\\,").length > 1) {
                    fragment = FormListFragment2.newInstance(leadId, StatusCodes.REQUEST_TYPE);
                    Bundle formsBundle = new Bundle();
                    formsBundle.putString("title", "Forms");
                    formsBundle.putString("leadId", leadId);
                    formsBundle.putString("request", StatusCodes.REQUEST_TYPE);
                    // setArguments replaces the fragment's argument bundle, so these keys, title
                    // included, are what the page and getPageTitle see.
                    fragment.setArguments(formsBundle);
                } else {
                    fragment = new TicketFormBuilderFragment();
                    formBundle = new Bundle();
                    formBundle.putString("title", "Form");
                    formBundle.putString("leadId", leadId);
                    formBundle.putString("formId", customerFormId);
                    formBundle.putString("request", StatusCodes.REQUEST_TYPE);
                    fragment.setArguments(formBundle);
                }
            } else {
                // An empty form list still gets a single form page, built from cust_id the same
                // way as the one-form case.
                fragment = new TicketFormBuilderFragment();
                formBundle = new Bundle();
                formBundle.putString("title", "Form");
                formBundle.putString("formId", customerFormId);
                formBundle.putString("leadId", leadId);
                formBundle.putString("request", StatusCodes.REQUEST_TYPE);
                fragment.setArguments(formBundle);
            }
            list.add(fragment);
            LeadDetailsFragment membersFragment = new LeadDetailsFragment();
            // Unlike the other pages, the members page also receives appType through setData.
            membersFragment.setLeadDetails(leadId, lead, appType);
            Bundle membersBundle = new Bundle();
            membersBundle.putString("title", "Members");
            membersFragment.setArguments(membersBundle);
            list.add(membersFragment);
            return list;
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
            // Works only because buildFragments gives every fragment an argument bundle with a
            // "title" key.
            return fragments.get(position).getArguments().getString("title");
        }
    }
}
