/*
 * Shows one task, ticket or lead-type record as a tabbed screen and keeps its local copies in step
 * with Firestore while the screen is open. onCreate reads the record id and appType from the
 * intent, builds the toolbar and pager, then starts three kinds of observation. The local report
 * LiveData rebuilds the pager whenever the record changes and closes the screen when it
 * disappears. Local "latest time" LiveData each start one Firestore snapshot listener for members
 * or followups, and a separate listener feeds chats into a chat repository. Listener handles live
 * in fields, so each query is registered at most once and removed in onDestroy.
 */
package report;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import jalvilia.roomdb.tables.ChatNT;

import com.norrorex.on.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import app.syvanor.ui.ChatRoomFragment;
import app.syvanor.ui.LeadDetailFragment;
import app.syvanor.ui.LeadLogFragment;
import app.syvanor.ui.LeadReferralFragment;
import app.syvanor.ui.TaskLogFragment;
import app.syvanor.ui.TaskLogFragment2;
import app.syvanor.ui.TaskLogFragment3;
import app.syvanor.ui.TaskLogFragment4;

import syvanor.roomdb.tables.LorlaNoReportT;
import syvanor.roomdb.tables.LeadReportT;
import ticketing.ui.fragment.TicketFormBuilderFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.lead.LeadViewModel;
import app.leads.FormListFragment2;

import app.jalvilia.store.ChatNtRepository;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskReportT;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import app.meeting.MinutesFragment;

import app.ticketing.TicketViewModel;

import ticketing.roomdb.tables.TicketReportT;

/**
 * All state sits in public fields that the observers and the inner ReportsPagerAdapter read
 * directly, so the order in which onCreate fills them matters.
 */
public class ReportsDetailsActivity extends AppCompatActivity {


    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public String refId; // initial id(task id、lead id、ticket id)
    /**
     * Read from the intent. It selects which report LiveData is observed, which Firestore filters
     * are used and which tabs buildFragments creates.
     */
    public int appType;

    /**
     * Only the report matching appType is ever assigned, by observeReports. The other two stay
     * null, and buildFragments reads only the one that matches appType.
     */
    public TaskReportT taskReport;
    public TicketReportT ticketReport;
    public LeadReportT leadReport;

    public UserSession session;
    /**
     * Intent extra used as the toolbar title on the lead path of observeReports.
     */
    public String leadName;


    /**
     * Holds a MemberViewModel. observeMembers writes member documents through it and
     * observeLiveTimes reads the latest stored member time from it.
     */
    public MemberViewModel chatViewModel;
    public FollowupViewModel activityViewModel;

    /**
     * A null handle means that query has not been started. Each observe method registers only
     * while its field is null, and onDestroy removes and clears every handle.
     */
    public ListenerRegistration memberListener = null;
    public ListenerRegistration taskFollowupListener = null;
    /**
     * Shared by observeLeadFollowups and observeLeadFollowupsByRef, so at most one of those two
     * queries is active per activity.
     */
    public ListenerRegistration lorlaNoListener = null;
    public ListenerRegistration chatListener = null;

    /**
     * Created lazily in observeChats before the chat listener starts. Both saveChat and the
     * REMOVED branch of that listener dereference it.
     */
    public ChatNtRepository chatStore;

    public TaskViewModel taskViewModel;
    public TicketViewModel ticketViewModel;
    public LeadViewModel leadViewModel;
    /**
     * Replaced by a new instance each time the observed report emits a non-null value.
     */
    public ReportsPagerAdapter pagerAdapter;


    /**
     * Registers one Firestore snapshot listener on the members collection. Its query is built from
     * the owner id, appType, refId and the given time through the chained whereEqualTo, whereGreaterThan and orderBy calls. Each
     * remote change is mapped to MemberListT and written through chatViewModel.
     */
    public final void observeMembers(final Date time) {
        try {
            // observeLiveTimes calls this on every emission of the latest-member-time LiveData.
            // Without the null check, each local save would stack another listener on top of the
            // first.
            if (memberListener == null) {
                memberListener =
                        FirestoreConstants.getInstance()
                                .getDocument(FirestoreConstants.COLLECTION_MEMBERS)
                                .whereEqualTo("ownerId", session.getOwnerId())
                                .whereEqualTo("appType", appType)
                                .whereEqualTo("refId", refId)
                                .whereGreaterThan("serverLatestTime", time)
                                .orderBy("serverLatestTime")
                                .addSnapshotListener(new com.google.firebase.firestore.EventListener<QuerySnapshot>() {
                                    @Override
                                    public void onEvent(@androidx.annotation.Nullable QuerySnapshot snapshots,
                                                        @androidx.annotation.Nullable FirebaseFirestoreException e) {


                                        // On a listener error the snapshot is ignored. Nothing is
                                        // written and the registration stays in place.
                                        if (e != null) {
                                            return;
                                        }
                                        // The first snapshot reports every matching document as
                                        // ADDED, so those are gathered here and written in one
                                        // bulk call after the loop.
                                        List<MemberListT> members = new ArrayList<>();


                                        for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                            switch (dc.getType()) {
                                                // Modified documents skip the batch and are saved
                                                // one at a time as they are met.
                                                case MODIFIED:

                                                    try {
                                                        // Each change is mapped inside its own try, so a
                                                        // document that fails to convert is skipped without
                                                        // losing the rest of the snapshot.
                                                        MemberListT member = dc.getDocument().toObject(MemberListT.class);
                                                        // The Firestore document id becomes the member id.
                                                        // The empty-string concatenation turns it into a
                                                        // String value.
                                                        member.setMemberId("" + dc.getDocument().getId());

                                                        chatViewModel.saveMember(member);

                                                    } catch (Exception exp) {

                                                    }
                                                    break;

                                                case ADDED:
                                                    try {
                                                        MemberListT member = dc.getDocument().toObject(MemberListT.class);

                                                        member.setMemberId("" + dc.getDocument().getId());
                                                        members.add(member);
                                                    } catch (Exception exp) {

                                                    }
                                                    break;


                                                case REMOVED:
                                                    try {
                                                        String id = dc.getDocument().getId();
                                                    } catch (Exception xp) {

                                                    }


                                                    break;
                                            }


                                        }


                                        // A snapshot holding only MODIFIED or REMOVED changes
                                        // leaves the batch empty and skips the bulk save.
                                        if (members.size() > 0) {
                                            chatViewModel.saveMembers(members);
                                        }

                                    }
                                });
            }
        } catch (Exception e) {
        }
    }


    /**
     * Same pattern as observeMembers, aimed at the followups collection with an extra limit(100L) step
     * in the chain, storing FollowupListT rows through activityViewModel. observeLiveTimes starts
     * it for every appType.
     */
    public final void observeTaskFollowups(final Date time) {
        try {

            // Guards against stacking listeners when the latest-followup-time LiveData emits again
            // after a local save.
            if (taskFollowupListener == null) {
                taskFollowupListener =
                        FirestoreConstants.getInstance()
                                .getDocument(FirestoreConstants.COLLECTION_FOLLOWUPS)
                                .whereEqualTo("ownerId", session.getOwnerId())
                                .whereEqualTo("appType", appType)
                                .whereEqualTo("refId", refId)
                                .whereGreaterThan("serverLatestTime", time)
                                .limit(100L)
                                .orderBy("serverLatestTime")
                                .addSnapshotListener(new com.google.firebase.firestore.EventListener<QuerySnapshot>() {
                                    @Override
                                    public void onEvent(@androidx.annotation.Nullable QuerySnapshot snapshots,
                                                        @androidx.annotation.Nullable FirebaseFirestoreException e) {


                                        if (e != null) {
                                            return;
                                        }
                                        // Collects ADDED followups for a single saveFollowups
                                        // call.
                                        List<FollowupListT> followups = new ArrayList<>();


                                        for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                            switch (dc.getType()) {
                                                case MODIFIED:

                                                    try {
                                                        FollowupListT followup = dc.getDocument().toObject(FollowupListT.class);
                                                        // The document id is stored as the followup id,
                                                        // which is also the key the REMOVED branch passes to
                                                        // deleteFollowup.
                                                        followup.setFollowupId("" + dc.getDocument().getId());
                                                        activityViewModel.saveFollowup(followup);

                                                    } catch (Exception exp) {

                                                    }
                                                    break;

                                                case ADDED:
                                                    try {
                                                        FollowupListT followup = dc.getDocument().toObject(FollowupListT.class);

                                                        followup.setFollowupId("" + dc.getDocument().getId());
                                                        followups.add(followup);
                                                    } catch (Exception exp) {

                                                    }
                                                    break;


                                                case REMOVED:
                                                    try {
                                                        String followupId = dc.getDocument().getId();
                                                        // Removed remote followups are deleted locally by
                                                        // document id, so the local table drops what
                                                        // Firestore dropped.
                                                        activityViewModel.deleteFollowupsByKey(followupId);
                                                    } catch (Exception xp) {

                                                    }


                                                    break;
                                            }


                                        }


                                        // Bulk save runs only when at least one ADDED document
                                        // converted successfully.
                                        if (followups.size() > 0) {

                                            activityViewModel.saveFollowups(followups);
                                        }

                                    }
                                });
            }
        } catch (Exception e) {
        }
    }


    /**
     * Uses the same collection and filters as observeTaskFollowups but maps documents to
     * LorlaNoReportT and stores them through leadViewModel. observeLiveTimes chooses it for
     * LEAD, SECONDARY_LEAD and TERTIARY_LEAD.
     */
    public final void observeLeadFollowups(final Date time) {
        try {
            // Whichever of this method or observeLeadFollowupsByRef sets lorlaNoListener
            // first is the only lead-followup listener this activity ever has.
            if (lorlaNoListener == null) {
                lorlaNoListener =
                        FirestoreConstants.getInstance()
                                .getDocument(FirestoreConstants.COLLECTION_FOLLOWUPS)
                                .whereEqualTo("ownerId", session.getOwnerId())
                                .whereEqualTo("appType", appType)
                                .whereEqualTo("refId", refId)
                                .whereGreaterThan("serverLatestTime", time)
                                .limit(100L)
                                .orderBy("serverLatestTime")
                                .addSnapshotListener(new com.google.firebase.firestore.EventListener<QuerySnapshot>() {
                                    @Override
                                    public void onEvent(@androidx.annotation.Nullable QuerySnapshot snapshots,
                                                        @androidx.annotation.Nullable FirebaseFirestoreException e) {


                                        if (e != null) {
                                            return;
                                        }
                                        // ADDED followups are batched into one saveFollowups call,
                                        // while MODIFIED ones are saved individually.
                                        List<LorlaNoReportT> followups = new ArrayList<>();


                                        for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                            switch (dc.getType()) {
                                                case MODIFIED:

                                                    try {
                                                        LorlaNoReportT followup = dc.getDocument().toObject(LorlaNoReportT.class);
                                                        followup.setFollowupId("" +dc.getDocument().getId());

                                                        leadViewModel.saveFollowup(followup);

                                                    } catch (Exception exp) {

                                                    }
                                                    break;

                                                case ADDED:
                                                    try {
                                                        LorlaNoReportT followup = dc.getDocument().toObject(LorlaNoReportT.class);
                                                        followup.setFollowupId("" + dc.getDocument().getId());
                                                        followups.add(followup);
                                                    } catch (Exception exp) {

                                                    }
                                                    break;


                                                case REMOVED:
                                                    try {
                                                        String leadId = dc.getDocument().getId();
                                                        leadViewModel.deleteLead(leadId);
                                                    } catch (Exception xp) {

                                                    }


                                                    break;
                                            }


                                        }


                                        if (followups.size() > 0) {
                                            leadViewModel.saveFollowups(followups);
                                        }

                                    }
                                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Differs from observeLeadFollowups only in leaving appType out of the query chain, so
     * followups are matched by owner and refId alone. observeLiveTimes uses it for every appType
     * that is not one of the three lead kinds.
     */
    public final void observeLeadFollowupsByRef(final Date time) {
        try {
            if (lorlaNoListener == null) {
                lorlaNoListener =
                        FirestoreConstants.getInstance()
                                .getDocument(FirestoreConstants.COLLECTION_FOLLOWUPS)
                                .whereEqualTo("ownerId", session.getOwnerId())
                                .whereEqualTo("refId", refId)
                                .whereGreaterThan("serverLatestTime", time)
                                .limit(100L)
                                .orderBy("serverLatestTime")
                                .addSnapshotListener(new com.google.firebase.firestore.EventListener<QuerySnapshot>() {
                                    @Override
                                    public void onEvent(@androidx.annotation.Nullable QuerySnapshot snapshots,
                                                        @androidx.annotation.Nullable FirebaseFirestoreException e) {


                                        if (e != null) {
                                            return;
                                        }
                                        // Same batching as observeLeadFollowups: ADDED changes are
                                        // collected, MODIFIED ones are saved one by one through
                                        // leadViewModel.
                                        List<LorlaNoReportT> followups = new ArrayList<>();


                                        for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                            switch (dc.getType()) {
                                                case MODIFIED:
                                                    try {
                                                        LorlaNoReportT followup = dc.getDocument().toObject(LorlaNoReportT.class);
                                                        followup.setFollowupId("" +dc.getDocument().getId());

                                                        leadViewModel.saveFollowup(followup);

                                                    } catch (Exception exp) {

                                                    }
                                                    break;

                                                case ADDED:
                                                    try {
                                                        LorlaNoReportT followup = dc.getDocument().toObject(LorlaNoReportT.class);
                                                        followup.setFollowupId("" +dc.getDocument().getId());

                                                        followups.add(followup);
                                                    } catch (Exception exp) {

                                                    }
                                                    break;


                                                case REMOVED:
                                                    try {
                                                        String leadId = dc.getDocument().getId();
                                                        leadViewModel.deleteLead(leadId);
                                                    } catch (Exception xp) {

                                                    }


                                                    break;
                                            }


                                        }


                                        if (followups.size() > 0) {
                                            leadViewModel.saveFollowups(followups);
                                        }

                                    }
                                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Listens for chat messages linked to this record, matched on ownerId, linkId = refId and
     * linkType = appType, with no time bound in the chain. Every added or modified message passes
     * through saveChat into chatStore.
     */
    public final void observeChats() {

        try {

            // userId is captured once here. The listener hands it to saveChat to tell the user's
            // own messages from other people's.
            final String userId = UserSession.getInstance(getApplicationContext()).getUserId();
            final String ownerId = UserSession.getInstance(getApplicationContext()).getOwnerId();

            // The repository must exist before the listener is attached, because the callback uses
            // it for both inserts and deletes.
            if (chatStore == null) {
                this.chatStore = new ChatNtRepository(getApplicationContext());
            }
            // Registered once. Calling observeChats again while the listener is set only re-checks
            // chatStore.
            if (chatListener == null) {
                chatListener =
                        FirestoreConstants.getInstance()
                                .getDocument(FirestoreConstants.COLLECTION_CHATS)
                                .whereEqualTo("ownerId", ownerId)
                                .whereEqualTo("linkId", refId)
                                .whereEqualTo("linkType", appType)
                                .orderBy("serverLatestTime")
                                .addSnapshotListener(new com.google.firebase.firestore.EventListener<QuerySnapshot>() {
                                    @Override
                                    public void onEvent(@androidx.annotation.Nullable QuerySnapshot snapshots,
                                                        @androidx.annotation.Nullable FirebaseFirestoreException e) {


                                        if (e != null) {
                                            return;
                                        }
                                        // Read once per snapshot, so every change in this snapshot
                                        // is saved with the same isPending value.
                                        boolean isPending = snapshots.getMetadata().hasPendingWrites();
                                        List<ChatNT> chats = new ArrayList<>();
                                        for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                            switch (dc.getType()) {
                                                // Added and modified chats take the same path
                                                // through saveChat. Each is stored on its own rather
                                                // than batched.
                                                case MODIFIED:
                                                    try {
                                                        ChatNT chat = dc.getDocument().toObject(ChatNT.class);
                                                        chat.setChatId("" + dc.getDocument().getId());
                                                        saveChat(chat, userId, isPending);
                                                    } catch (Exception ex) {

                                                    }
                                                    break;

                                                case ADDED:
                                                    try {
                                                        ChatNT chat = dc.getDocument().toObject(ChatNT.class);
                                                        // The document id becomes the chat id, which is also
                                                        // the key the REMOVED branch deletes by.
                                                        chat.setChatId("" + dc.getDocument().getId());
                                                        saveChat(chat, userId, isPending);
                                                    } catch (Exception ex) {

                                                    }
                                                    break;


                                                case REMOVED:
                                                    try {

                                                        String chatId = dc.getDocument().getId();
                                                        // Removed remote chats are deleted from the local
                                                        // store by document id.
                                                        chatStore.deleteById(chatId);
                                                    } catch (Exception ex) {


                                                    }


                                                    break;
                                            }


                                        }

                                    }
                                });


            }
        } catch (Exception e) {
        }


    }

    /**
     * Finds the toolbar, pager and tabs in the layout set by onCreate. It must run after
     * setContentView and before observeReports, whose callbacks set the title and the pager
     * adapter.
     */
    public void initViews() {

        try {
            toolbar = findViewById(R.id.toolbar);


            // A single space leaves the toolbar showing no text until observeReports supplies a
            // real title.
            toolbar.setTitle(" ");


            setSupportActionBar(toolbar);
            // Works because setSupportActionBar on the previous line installed the toolbar as the
            // action bar. The up arrow enabled here is handled in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            viewPager = findViewById(R.id.viewpager);

            tabLayout = findViewById(R.id.tabs);
            // Linking the tabs to the pager makes their labels come from
            // ReportsPagerAdapter.getPageTitle each time a new adapter is set.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {

        }
    }


    // Each remote listener only fetches documents newer than the latest locally stored time.
    public final void observeLiveTimes() {

        // Each branch turns the newest locally stored time into the start of one Firestore query.
        // Because each observe method returns early once its listener exists, only the first
        // emission sets that start time; later emissions after local saves change nothing.
        try {
            chatViewModel
                    .observeMemberDate(refId, appType)
                    .observe(this, new Observer<Date>() {
                        @Override
                        public void onChanged(@Nullable Date date) {
                            // A null date means nothing is stored yet, so Date(0) is passed and no
                            // stored time limits the query.
                            if (date == null) {
                                date = new Date(0);
                            }
                            observeMembers(date);
                        }
                    });

            // Task followups are observed for every appType, not only for tasks.
            activityViewModel.observeFollowupDateByOwner(refId,appType)
                    .observe(this, new Observer<Date>() {
                        @Override
                        public void onChanged(@Nullable Date date) {
                            if (date == null) {
                                date = new Date(0);
                            }
                            observeTaskFollowups(date);
                        }
                    });

            // The three lead kinds use the query filtered by both refId and appType. Every other
            // appType, including TASK, TICKET and CUSTOMER, takes the refId-only branch.
            if(appType==StatusCodes.LEAD||appType==StatusCodes.SECONDARY_LEAD||appType==StatusCodes.TERTIARY_LEAD) {
                leadViewModel.observeLeadDate(refId,appType)
                        .observe(this, new Observer<Date>() {
                            @Override
                            public void onChanged(@Nullable Date date) {
                                if (date == null) {
                                    date = new Date(0);
                                }
                                observeLeadFollowups(date);
                            }
                        });
            }else{
                leadViewModel.observeLeadUpdateDate(refId)
                        .observe(this, new Observer<Date>() {
                            @Override
                            public void onChanged(@Nullable Date date) {
                                if (date == null) {
                                    date = new Date(0);
                                }
                                observeLeadFollowupsByRef(date);
                            }
                        });
            }
        } catch (Exception e) {
        }
    }



    /**
     * Picks the local report LiveData by appType: TASK, TICKET, and any other value falls through
     * to the lead report. Each emission stores the report in its field before building the
     * adapter, because buildFragments reads that field while the adapter is being constructed.
     */
    public final void observeReports() {

        try {
            if (appType == StatusCodes.TASK) {
                taskViewModel.observeTaskReport(refId)
                        .observe(this, new Observer<TaskReportT>() {
                            @Override
                            public void onChanged(@Nullable TaskReportT report) {
                                try {
                                    taskReport = report;

                                    // A null report, such as a record missing from the local
                                    // store, closes the screen instead of building tabs that read
                                    // its fields.
                                    if (taskReport == null) {
                                        finish();
                                        return;
                                    } else if (AppUtils.isValidString(taskReport.getTitle())) {

                                        // The title changes only when the report's title passes
                                        // isValidString, so otherwise the blank title from
                                        // initViews stays.
                                        toolbar.setTitle("" + taskReport.getTitle());
                                    }

                                    // A fresh adapter is built on every emission, so the whole tab
                                    // set is recreated whenever the stored report changes.
                                    pagerAdapter = new ReportsPagerAdapter();
                                    viewPager.setAdapter(pagerAdapter);
                                } catch (Exception e) {

                                }


                            }
                        });
            } else if (appType == StatusCodes.TICKET) {

                ticketViewModel.getTicketReportLive(refId)
                        .observe(this, new Observer<TicketReportT>() {
                            @Override
                            public void onChanged(@Nullable TicketReportT report) {

                                try {
                                    ticketReport = report;

                                    // Same rule as the task branch: a null ticket closes the
                                    // screen before any tab reads ticketReport.
                                    if (ticketReport == null) {
                                        finish();
                                        return;
                                    } else if (AppUtils.isValidString(ticketReport.getTicketType())) {

                                        // Tickets use their ticket type as the title when it is a
                                        // valid string.
                                        toolbar.setTitle("" + ticketReport.getTicketType());
                                    }

                                    pagerAdapter = new ReportsPagerAdapter();
                                    viewPager.setAdapter(pagerAdapter);
                                } catch (Exception e) {

                                }

                            }
                        });

            } else{

                leadViewModel.observeLeadReport(refId)
                        .observe(this, new Observer<LeadReportT>() {
                            @Override
                            public void onChanged(LeadReportT report) {

                                leadReport = report;


                                // Lead-type records close the screen on null in the same way. This
                                // callback has no try, so an exception thrown here reaches the
                                // LiveData dispatch.
                                if (leadReport == null) {
                                    finish();
                                    return;
                                } else {
                                    // Lead-type screens take their title from the leadName extra,
                                    // not from the report.
                                    toolbar.setTitle("" + leadName);
                                }

                                pagerAdapter = new ReportsPagerAdapter();
                                viewPager.setAdapter(pagerAdapter);

                            }
                        });

            }
        } catch (Exception e) {
        }
    }


    /**
     * Missing extras leave refId null and appType 0. If the bundle lacks a key, getString gives
     * null and getInt gives 0, and those values then decide the report branch and the tabs.
     */
    public final void readIntentExtras() {


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {


            refId = bundle.getString("id");
            appType = bundle.getInt("appType");
            leadName = bundle.getString("leadName");

        }

    }


    /**
     * Adjusts a chat from Firestore before handing it to chatStore.insertMessage. It sets the stId
     * status, flips the direction of incoming one-to-one messages, drops an unusable local file
     * path and marks the message read.
     */
    public final void saveChat(ChatNT chat, String userId, boolean isPending) {

        // For the user's own messages, stId is set to 0 only when isPending is true. For other
        // people's messages, a stId of 0 becomes 1 and any other value is kept; an incoming
        // message with stId 2 stays 2.
        if (chat.isSelf(userId)) {

            if (isPending) {
                chat.setStId(0);
            }

        } else {
            if (chat.getStId() == 0) {
                chat.setStId(1);
            }
        }


        // Swap sender and recipient of one-to-one messages received from others
        if (!chat.isSelf(userId) && !chat.isGroupChat()) {

            // For a message from B to the user A, the swap leaves toId and toName holding B and
            // senderId and senderName holding A. Group chats and the user's own messages keep
            // their stored direction.
            String senderId = chat.getSenderId();
            String senderName = chat.getSenderName();
            String toId = chat.getToId();
            String toName = chat.getToName();

            chat.setToId(senderId);
            chat.setToName(senderName);

            chat.setSenderId(toId);
            chat.setSenderName(toName);


        }

        // A path to something missing, not a regular file or not readable is cleared to an empty
        // string, so nothing later reaches for a stale path. Readable files keep their path.
        if (AppUtils.isValidString(chat.getLocalFile())) {
            File f = new File(chat.getLocalFile());
            if ((!f.isFile()) || (!f.canRead())) {
                chat.setLocalFile("");
            }
        }

        // Every message stored through this method is marked read, isRead 1, whoever sent it.
        chat.setIsRead(1);
        chatStore.insertMessage(chat);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_report_tab_viewpager_scroll_tab);

        session = UserSession.getInstance(this);

        // All view models are scoped to this activity and must exist before readIntentExtras and
        // the observers run.
        taskViewModel = ViewModelProviders.of(this)
                .get(TaskViewModel.class);
        ticketViewModel = ViewModelProviders.of(this)
                .get(TicketViewModel.class);
        leadViewModel = ViewModelProviders.of(this)
                .get(LeadViewModel.class);

        chatViewModel = ViewModelProviders.of(ReportsDetailsActivity.this)
                .get(MemberViewModel.class);

        activityViewModel = ViewModelProviders.of(ReportsDetailsActivity.this)
                .get(FollowupViewModel.class);

        // Order matters here. refId and appType must be set before any LiveData or query is
        // chosen, and initViews must find the toolbar and pager before the report callbacks touch
        // them.
        readIntentExtras();

        initViews();

        observeReports();
        observeLiveTimes();

        // The chat listener starts immediately. It does not wait for a latest-time value the way
        // the member and followup listeners do.
        observeChats();

    }


    @Override
    public void onDestroy() {
        // LiveData observers registered with this activity as owner are removed by the lifecycle.
        // The Firestore registrations below are not, so each one is removed and cleared by hand to
        // stop writes after the screen is gone.
        super.onDestroy();


        if (chatListener != null) {
            chatListener.remove();
            chatListener = null;
        }
        if (memberListener != null) {
            memberListener.remove();
            memberListener = null;
        }
        if (taskFollowupListener != null) {
            taskFollowupListener.remove();
            taskFollowupListener = null;
        }
        if (lorlaNoListener != null) {
            lorlaNoListener.remove();
            lorlaNoListener = null;
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in initViews arrives as android.R.id.home and closes the screen.
        // The call still falls through to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds its full fragment list once, in the field initializer that runs right after the super
     * constructor call. The tabs therefore reflect appType and the report fields at the moment
     * observeReports creates the adapter. Tab titles come from each fragment's "title" argument.
     */
    public class ReportsPagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Fragment> fragments = buildFragments();

        public ReportsPagerAdapter() {
            // Tab fragments are hosted by the activity's support fragment manager.
            super(getSupportFragmentManager());
        }

        public final ArrayList<Fragment> buildFragments() {
            ArrayList<Fragment> fragments = new ArrayList<>();
            Fragment tempFragment;
            Bundle bundle;


            // The first tab is always an Activity-Log, but its fragment class depends on appType.
            // TASK and TICKET end up with Activity-Log, Chat and Members; SECONDARY_LEAD and
            // TERTIARY_LEAD get Activity-Log, Members and Info; CUSTOMER gets Activity-Log, Chat,
            // Minutes, Members, Info and a form tab.
            if (appType == StatusCodes.LEAD || appType == StatusCodes.CUSTOMER) {


                TaskLogFragment logTab = new TaskLogFragment();
                logTab.setUserAndType(refId, appType);
                Bundle logArgs = new Bundle();
                logArgs.putString("title", "Activity-Log");
                logTab.setArguments(logArgs);
                fragments.add(logTab);

                // A second Activity-Log tab is added only for LEAD when the SHOW_COMMON_POOL
                // preference is a valid string equal to "N", ignoring case. The validity check
                // runs first, so equalsIgnoreCase is only reached on a valid value; any other
                // value leaves one log tab.
                if (appType == StatusCodes.LEAD && AppUtils.isValidString(Preferences.getInstance(getApplicationContext()).getOptionalString("SHOW_COMMON_POOL"))
                        && Preferences.getInstance(getApplicationContext()).getOptionalString("SHOW_COMMON_POOL").equalsIgnoreCase("N")) {
                    TaskLogFragment2 taskLogFragment2 = new TaskLogFragment2();
                    taskLogFragment2.setFilter(refId, appType);
                    Bundle secondLogArgs = new Bundle();
                    secondLogArgs.putString("title", "Activity-Log");
                    taskLogFragment2.setArguments(secondLogArgs);
                    fragments.add(taskLogFragment2);
                }
            } else if (appType == StatusCodes.SECONDARY_LEAD || appType == StatusCodes.TERTIARY_LEAD) {
                tempFragment = new LeadLogFragment();
                ((LeadLogFragment) tempFragment).setArguments(refId, appType);
                bundle = new Bundle();
                bundle.putString("title", "Activity-Log");
                tempFragment.setArguments(bundle);
                fragments.add(tempFragment);
            } else {

                tempFragment = new TaskLogFragment3();
                ((TaskLogFragment3) tempFragment).setFilter(refId, appType);
                bundle = new Bundle();
                bundle.putString("title", "Activity-Log");
                tempFragment.setArguments(bundle);
                fragments.add(tempFragment);
            }


            // The Chat tab is added for these four types. initChat receives the creator from the
            // report that matches appType, which is non-null here because observeReports returns
            // before building an adapter when that report is null.
            if (appType == StatusCodes.TASK || appType == StatusCodes.TICKET || appType == StatusCodes.LEAD || appType == StatusCodes.CUSTOMER) {
                tempFragment = new ChatRoomFragment();
                if (appType == StatusCodes.TASK) {
                    ((ChatRoomFragment) tempFragment).setup(appType, refId, taskReport.getCreatedBy(), tabLayout, viewPager);

                } else if (appType == StatusCodes.TICKET) {
                    ((ChatRoomFragment) tempFragment).setup(appType, refId, ticketReport.getCreatedBy(), tabLayout, viewPager);

                } else if (appType == StatusCodes.LEAD || appType == StatusCodes.CUSTOMER) {
                    ((ChatRoomFragment) tempFragment).setup(appType, refId, leadReport.getCreatedBy(), tabLayout, viewPager);

                }

                bundle = new Bundle();
                bundle.putString("title", "Chat");
                tempFragment.setArguments(bundle);
                fragments.add(tempFragment);

            }


            // LEAD gets both Minutes and Referral tabs, while CUSTOMER gets only Minutes. Both are
            // keyed by leadReport.getLeadId().
            if (appType == StatusCodes.LEAD) {
                tempFragment = new MinutesFragment();
                ((MinutesFragment) tempFragment).setLeadArgs(leadReport.getLeadId(), null, StatusCodes.LEAD);
                bundle = new Bundle();
                bundle.putString("title", "Minutes");
                tempFragment.setArguments(bundle);
                fragments.add(tempFragment);

                tempFragment = new LeadReferralFragment();
                ((LeadReferralFragment) tempFragment).setParent(leadReport.getLeadId(), leadReport, StatusCodes.LEAD);
                bundle = new Bundle();
                bundle.putString("title", "Referral");
                tempFragment.setArguments(bundle);
                fragments.add(tempFragment);

            } else if (appType == StatusCodes.CUSTOMER) {
                tempFragment = new MinutesFragment();
                ((MinutesFragment) tempFragment).setLeadArgs(leadReport.getLeadId(), null, StatusCodes.CUSTOMER);
                bundle = new Bundle();
                bundle.putString("title", "Minutes");
                tempFragment.setArguments(bundle);
                fragments.add(tempFragment);
            }




            // The Members tab is added for every appType. Its arguments are filled only for the
            // listed types, with the lead report passed along only for the lead kinds.
            tempFragment = new TaskLogFragment4();
            if (appType == StatusCodes.TASK) {
                ((TaskLogFragment4) tempFragment).setTaskArgs(refId, appType, taskReport.getCreatedBy(), taskReport.getCreatedName(), null);

            } else if (appType == StatusCodes.TICKET) {
                ((TaskLogFragment4) tempFragment).setTaskArgs(refId, appType, ticketReport.getCreatedBy(), ticketReport.getCreatedName(), null);

            } else if (appType == StatusCodes.LEAD || appType == StatusCodes.CUSTOMER || appType == StatusCodes.SECONDARY_LEAD || appType == StatusCodes.TERTIARY_LEAD) {
                ((TaskLogFragment4) tempFragment).setTaskArgs(refId, appType, leadReport.getCreatedBy(), leadReport.getCreatedName(), leadReport);

            }

            bundle = new Bundle();
            bundle.putString("title", "Members");
            tempFragment.setArguments(bundle);
            fragments.add(tempFragment);

            // All four lead-type records get an Info tab built from leadReport.
            if (appType == StatusCodes.LEAD || appType == StatusCodes.CUSTOMER || appType == StatusCodes.SECONDARY_LEAD || appType == StatusCodes.TERTIARY_LEAD) {
                tempFragment = new LeadDetailFragment();
                ((LeadDetailFragment) tempFragment).setLead(leadReport);
                bundle = new Bundle();
                bundle.putString("title", "Info");
                tempFragment.setArguments(bundle);
                fragments.add(tempFragment);

            }


            // Only LEAD and CUSTOMER get a form tab. Which one depends on the lmFormList
            // preference.
            if (appType == StatusCodes.LEAD || appType == StatusCodes.CUSTOMER) {

                String formList = Preferences.getInstance(getApplicationContext()).getString2("lmFormList");
                String formId = Preferences.getInstance(getApplicationContext()).getString2("form_id");
                String customerFormId = Preferences.getInstance(getApplicationContext()).getString2("cust_id");
                if (AppUtils.isValidString(formList)) {
                    // "a,b" splits into two entries and produces one Forms list tab. "a" gives one
                    // entry and produces a single Form tab whose formId comes from form_id for
                    // LEAD or from cust_id for CUSTOMER.
                    String[] formArr = formList.split("\\,");
                    if (formArr.length > 1) {
                        Fragment form = FormListFragment2.newInstance(refId, "" + appType);
                        Bundle args = new Bundle();
                        args.putString("title", "Forms");
                        args.putString("leadId", refId);
                        args.putString("request", "" + appType);
                        form.setArguments(args);
                        fragments.add(form);
                    } else {
                        TicketFormBuilderFragment form = new TicketFormBuilderFragment();
                        Bundle args = new Bundle();
                        args.putString("title", "Form");
                        args.putString("leadId", refId);

                        if (appType == StatusCodes.LEAD) {
                            args.putString("formId", formId);
                        } else if (appType == StatusCodes.CUSTOMER) {
                            args.putString("formId", customerFormId);
                        }

                        args.putString("request", "" + appType);
                        form.setArguments(args);
                        fragments.add(form);
                    }
                } else {
                    // With no valid form list, the same single Form tab is built, using the same
                    // preference for formId.
                    TicketFormBuilderFragment form = new TicketFormBuilderFragment();
                    Bundle args = new Bundle();
                    args.putString("title", "Form");
                    if (appType == StatusCodes.LEAD) {
                        args.putString("formId", formId);
                    } else if (appType == StatusCodes.CUSTOMER) {
                        args.putString("formId", customerFormId);
                    }
                    args.putString("leadId", refId);
                    args.putString("request", appType + "");
                    form.setArguments(args);
                    fragments.add(form);
                }

            }

            return fragments;
        }

        @Override
        public int getCount() {
            // The count is fixed when the adapter is constructed. A changed report produces a new
            // adapter rather than a new count.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Every fragment must carry arguments with a "title" key, which each branch above
            // sets. A fragment added without arguments would fail here.
            return fragments.get(i).getArguments().getString("title");
        }
    }
}
