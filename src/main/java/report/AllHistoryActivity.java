/*
 * Shows a user's recent history by mirroring Firestore task reports, ticket reports and follow-ups
 * for one user into local view models through live snapshot listeners, then displaying a
 * HistoryFragment over that data. onCreate reads the user and app type from the extras, starts the
 * ticket and task listeners (the ticket one raises a blocking progress dialog) and registers
 * LiveData observers whose emissions start the follow-up listeners that the app type selects. One
 * follow-up listener per app type dismisses the dialog and swaps in the fragment 500 ms after each
 * snapshot. onStop removes and nulls every listener; onDestroy clears the local data.
 */
package report;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.syvanor.ui.HistoryFragment;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.NotificationHelper;
import app.util.StatusCodes;
import app.util.UserSession;

import taskmanager.roomdb.converters.FirestoreConstants;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.TaskViewModel;

import app.ticketing.TicketViewModel;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskReportT;

import ticketing.roomdb.tables.TicketReportT;

public class AllHistoryActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public FloatingActionButton fab;
    public UserSession userSession;
    public FollowupViewModel followupViewModel;
    public TaskViewModel taskViewModel;
    public TicketViewModel ticketViewModel;
    /**
     * Created by showProgressDialog during loadTicketReports; it is dismissed only by the delayed
     * runnables in loadFollowupHistory (when type is 3) and loadFollowupsForTypeD.
     */
    public ProgressDialog progressDialog = null;


    /**
     * Holds the most recent HistoryFragment; every delayed swap creates a new instance and stores
     * it here.
     */
    public HistoryFragment fragment;

    /**
     * One registration per follow-up app type: A general, B history, C secondary, D primary. Their
     * load methods register only while the field is null, and onStop resets each to null, so each
     * query has at most one live listener at a time. onStop also removes reportListenerE and
     * reportListenerF when they are set.
     */
    public ListenerRegistration followupsListenerA = null, followupsListenerB = null,
            followupsListenerC = null, followupsListenerD = null,reportListenerE = null,reportListenerF = null;
    /**
     * Task and ticket registrations are assigned without a null check, so every call to their load
     * method replaces the stored registration.
     */
    public ListenerRegistration taskReportListener = null;
    public ListenerRegistration ticketReportListener = null;

    /**
     * userId comes from the "id" extra and filters every query and observer; refId and appType are
     * forwarded to HistoryFragment; title labels the toolbar.
     */
    public String userId, title,refId;
    /**
     * After loadIntentExtras, a raw 1 or 2 has been mapped to the primary or secondary constant;
     * setupObservers branches on this value.
     */
    public int appType;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_history);
        userSession = UserSession.getInstance(this);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        // Must run before any query or observer is set up, because all of them are keyed by userId
        // and setupObservers branches on appType.
        loadIntentExtras();
        // Runs before the observers are registered, so the progress dialog exists before any
        // follow-up snapshot can schedule its dismissal.
        loadTicketReports();
        loadTaskReports();
        setupObservers();
        // Runs after loadIntentExtras so the toolbar title is already known.
        setupToolbar();
    }

    /**
     * Registers the history follow-up listener (B) once and keeps the local follow-up store in
     * step with it; when type is 3 it also reveals the history screen after each snapshot. The
     * window start is now minus 60 days, and Calendar.add rolls across month and year ends: on
     * day-of-year 20 the start lands 40 days before the end of the previous year. The query
     * matches open follow-ups (isComp "0") of the history app type for this owner and user.
     */
    public final void loadFollowupHistory(Date date, int type) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, (60) * -1);
            long startMillis = calendar.getTimeInMillis();
            Date startDate = new Date(startMillis);

            // Guards against a second listener when the observer emits again; after onStop nulls
            // the field, the next emission registers a fresh one.
            if (followupsListenerB == null) {
                followupsListenerB = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType",  StatusCodes.APP_TYPE_HISTORY)
                        .whereEqualTo("userId", userId)
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThanOrEqualTo("serverLatestTime", startDate)
                        .limit(100)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                                // A query error ends the callback silently: nothing is saved and
                                // no fragment swap is scheduled for this event.
                                if(error!=null){
                                    return;
                                }
                                List<FollowupListT> assetList = new ArrayList<>();
                                // On the first snapshot Firestore reports every matching document
                                // as ADDED; later snapshots carry only the changes since the
                                // previous one.
                                for (DocumentChange doc : value.getDocumentChanges()) {
                                    FollowupListT followupListT;
                                    switch (doc.getType()) {
                                        case ADDED:
                                            try {
                                                followupListT = doc.getDocument().toObject(FollowupListT.class);
                                                // The Firestore document id becomes the follow-up
                                                // id, which is the key that REMOVED changes later
                                                // delete by.
                                                followupListT.setFollowupId("" + doc.getDocument().getId());
                                                assetList.add(followupListT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                followupListT = doc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + doc.getDocument().getId());
                                                // A modified document is passed to removeFollowup
                                                // instead of being added to the batch that is saved
                                                // below.
                                                getFollowupViewModel(AllHistoryActivity.this).removeFollowup(followupListT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                String docId = doc.getDocument().getId();
                                                // Deletion needs only the document id, so no
                                                // conversion is done and a document that would fail
                                                // to convert can still be removed.
                                                getFollowupViewModel(AllHistoryActivity.this).deleteFollowupsByKey(docId);
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }
                                // ADDED rows are saved as one batch per snapshot; a snapshot with
                                // no additions skips the call. A document that fails conversion is
                                // dropped from the batch without stopping the loop.
                                if (assetList.size() > 0) {
                                    getFollowupViewModel(AllHistoryActivity.this).saveFollowups(assetList);
                                }
                                // Only the fallback branch of setupObservers passes 3, so there
                                // this history listener, not listener D, reveals the screen.
                                if(type ==3){
                                    // Scheduled on every snapshot, not just the first, so each
                                    // later change also dismisses the dialog again and replaces
                                    // the fragment with a new one after 500 ms.
                                    new android.os.Handler().postDelayed(
                                            new Runnable() {
                                                public void run() {
                                                    progressDialog.dismiss();
                                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                    fragment = new HistoryFragment();
                                                    Bundle bundle= new Bundle();
                                                    bundle.putString("refId",refId);
                                                    bundle.putInt("appType",appType);
                                                    fragment.setArguments(bundle);
                                                    // replace removes any HistoryFragment already in the
                                                    // frame, so repeated snapshots never stack
                                                    // fragments.
                                                    transaction.replace(R.id.fragment,fragment);
                                                    transaction.commit();
                                                }
                                            }, 500);
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors the user's task reports from the last 30 days into TaskViewModel. The query matches
     * tasks of this owner whose users array contains userId, ordered by serverLatestTime with no
     * limit; for example, day-of-year 45 gives a window starting on day 15. Added documents are
     * saved as one batch per snapshot.
     */
    public final void loadTaskReports() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, (30) * -1);
            long startMillis = calendar.getTimeInMillis();
            Date startDate = new Date(startMillis);
                taskReportListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereArrayContains("users", userId)
                        .whereGreaterThanOrEqualTo("serverLatestTime", startDate)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                                if(error!=null){
                                    // Unlike the follow-up listeners, a query error is surfaced as
                                    // a device notification carrying the exception message, and
                                    // nothing is saved.
                                    NotificationHelper.getInstance(getApplicationContext()).showNotificationNow("Error", "" + error.getMessage());
                                    return;
                                }
                                List<TaskReportT> reportTS = new ArrayList<>();
                                for (DocumentChange doc : value.getDocumentChanges()) {
                                    TaskReportT reportT;
                                    switch (doc.getType()) {
                                        case ADDED:
                                            try {
                                                reportT =doc.getDocument().toObject(TaskReportT.class);
                                                reportT.setTaskId("" + doc.getDocument().getId());
                                                // Every added report is stored as already read, and
                                                // its document id becomes the task id.
                                                reportT.setIsRead(1);
                                                reportTS.add(reportT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:

                                            try {
                                                reportT = doc.getDocument().toObject(TaskReportT.class);
                                                reportT.setTaskId("" + doc.getDocument().getId());
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }
                                if (reportTS.size() > 0) {
                                    getTaskViewModel(AllHistoryActivity.this).saveTaskReports(reportTS);
                                }
                            }
                        });
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors the user's ticket reports from the last 30 days into TicketViewModel with the same
     * query shape as loadTaskReports. It first raises the progress dialog, which stays up until a
     * follow-up listener's delayed swap dismisses it. Added tickets are stored with both isRead
     * and isReport set to 1, keyed by their document id.
     */
    public final void loadTicketReports() {
        try {
            showProgressDialog(this);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, (30) * -1);
            long startMillis = calendar.getTimeInMillis();
            Date startDate = new Date(startMillis);
            ticketReportListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereArrayContains("users", userId)
                    .whereGreaterThanOrEqualTo("serverLatestTime", startDate)
                    .orderBy("serverLatestTime")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                            if (error != null) {
                                // A query error is reported as a notification; the progress dialog
                                // is left to the follow-up listeners.
                                NotificationHelper.getInstance(getApplicationContext()).showNotificationNow("Error", "" + error.getMessage());
                                return;
                            }
                            List<TicketReportT> reportTS = new ArrayList<>();
                            for (DocumentChange doc : value.getDocumentChanges()) {
                                TicketReportT reportT;
                                switch (doc.getType()) {
                                    case ADDED:
                                        try {
                                            reportT = doc.getDocument().toObject(TicketReportT.class);
                                            reportT.setTicketId("" + doc.getDocument().getId());
                                            reportT.setIsRead(1);
                                            reportT.setIsReport(1);
                                            reportTS.add(reportT);
                                        } catch (Exception e) {
                                        }
                                        break;
                                    case MODIFIED:
                                        try {
                                            reportT = doc.getDocument().toObject(TicketReportT.class);
                                            reportT.setTicketId("" + doc.getDocument().getId());
                                            reportT.setIsReport(1);
                                        } catch (Exception e) {
                                        }
                                        break;
                                }
                            }
                            // Additions are saved as one batch; a snapshot with only modifications
                            // saves nothing.
                            if (reportTS.size() > 0) {
                                getTicketViewModel(AllHistoryActivity.this).saveTicketReports(reportTS);
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Registers the general app type listener (A) once and keeps the local follow-up store in step
     * with it, exactly as the history listener does but without ever touching the UI. It matches
     * open follow-ups (isComp "0") from the last 60 days, at most 100, oldest first. Added
     * documents are saved in one batch, modified ones go to removeFollowup, and removed ones are
     * deleted by document id.
     */
    public final void loadFollowupsForTypeA(Date lastUpdateDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, (60) * -1);
            long startMillis = calendar.getTimeInMillis();
            Date startDate = new Date(startMillis);
            // Only the first call while the field is null registers; repeated observer emissions
            // do nothing until onStop clears it.
            if (followupsListenerA == null) {
                followupsListenerA = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_GENERAL)
                        .whereEqualTo("userId", userId)
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThanOrEqualTo("serverLatestTime", startDate)
                        .limit(100)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                                if (error != null) {
                                    return;
                                }
                                List<FollowupListT> assetList = new ArrayList<>();
                                for (DocumentChange doc : value.getDocumentChanges()) {
                                    FollowupListT followupListT;
                                    switch (doc.getType()) {
                                        case ADDED:
                                            try {
                                                followupListT = doc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + doc.getDocument().getId());
                                                assetList.add(followupListT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                followupListT = doc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + doc.getDocument().getId());
                                                getFollowupViewModel(AllHistoryActivity.this).removeFollowup(followupListT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                String docId = doc.getDocument().getId();
                                                getFollowupViewModel(AllHistoryActivity.this).deleteFollowupsByKey(docId);
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }
                                if (assetList.size() > 0) {
                                    getFollowupViewModel(AllHistoryActivity.this).saveFollowups(assetList);
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registers the secondary app type listener (C) once; it runs in the primary and secondary
     * branches of setupObservers. It has no isComp filter, so completed follow-ups from the last
     * 60 days are mirrored too, still capped at the oldest 100. Changes are applied the same way
     * as in the other follow-up listeners and it never touches the UI.
     */
    public final void loadFollowupsForTypeC(Date lastUpdateDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, (60) * -1);
            long startMillis = calendar.getTimeInMillis();
            Date startDate = new Date(startMillis);
            if (followupsListenerC == null) {
                followupsListenerC = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_SECONDARY)
                        .whereEqualTo("userId", userId)
                        .whereGreaterThanOrEqualTo("serverLatestTime", startDate)
                        .limit(100)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                                if(error!=null){
                                    return;
                                }
                                List<FollowupListT> assetList = new ArrayList<>();
                                for (DocumentChange doc : value.getDocumentChanges()) {
                                    FollowupListT followupListT;
                                    switch (doc.getType()) {
                                        case ADDED:
                                            try {
                                                followupListT = doc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + doc.getDocument().getId());
                                                assetList.add(followupListT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                followupListT = doc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + doc.getDocument().getId());
                                                getFollowupViewModel(AllHistoryActivity.this).removeFollowup(followupListT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                String docId = doc.getDocument().getId();
                                                getFollowupViewModel(AllHistoryActivity.this).deleteFollowupsByKey(docId);
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }
                                if (assetList.size() > 0) {
                                    getFollowupViewModel(AllHistoryActivity.this).saveFollowups(assetList);
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }
    }


    /**
     * Registers the primary app type listener (D) once; it runs in the primary and secondary
     * branches of setupObservers. Like C it has no isComp filter and takes at most the oldest 100
     * follow-ups from the last 60 days. After every snapshot it schedules the dialog dismissal and
     * fragment swap.
     */
    public final void loadFollowupsForTypeD(Date lastUpdateDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, (60) * -1);
            long startMillis = calendar.getTimeInMillis();
            Date startDate = new Date(startMillis);
            if (followupsListenerD == null) {
                followupsListenerD = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType",  StatusCodes.APP_TYPE_PRIMARY)
                        .whereEqualTo("userId", userId)
                        .whereGreaterThanOrEqualTo("serverLatestTime", startDate)
                        .limit(100)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                                if(error!=null){
                                    return;
                                }
                                List<FollowupListT> assetList = new ArrayList<>();
                                for (DocumentChange doc : value.getDocumentChanges()) {
                                    FollowupListT followupListT;
                                    switch (doc.getType()) {
                                        case ADDED:
                                            try {
                                                followupListT = doc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + doc.getDocument().getId());
                                                assetList.add(followupListT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                followupListT = doc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + doc.getDocument().getId());
                                                getFollowupViewModel(AllHistoryActivity.this).removeFollowup(followupListT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                String docId = doc.getDocument().getId();
                                                getFollowupViewModel(AllHistoryActivity.this).deleteFollowupsByKey(docId);
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }
                                if (assetList.size() > 0) {
                                    getFollowupViewModel(AllHistoryActivity.this).saveFollowups(assetList);
                                }
                                // In the primary and secondary branches this is the only place
                                // that dismisses the progress dialog and shows the history
                                // fragment; the 500 ms delay follows the batch save just issued
                                // above.
                                new android.os.Handler().postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                progressDialog.dismiss();
                                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                                fragment = new HistoryFragment();
                                                Bundle bundle= new Bundle();
                                                bundle.putString("refId",refId);
                                                bundle.putInt("appType",appType);
                                                fragment.setArguments(bundle);
                                                transaction.replace(R.id.fragment,fragment);
                                                transaction.commit();
                                            }
                                        }, 500);
                            }
                        });
            }
        } catch (Exception e) {
        }
    }




    /**
     * Titles the toolbar and turns on the up arrow, which onOptionsItemSelected handles by
     * finishing. The title goes through string concatenation, so a missing "name" extra shows the
     * text "null". An exception, such as a view missing from the layout, is swallowed and leaves
     * the remaining steps undone.
     */
    public void setupToolbar() {
        try {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("" + title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            fab = findViewById(R.id.my_fab);
            // This screen offers no floating action, so the button from the layout is hidden.
            fab.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Registers the two observers every app type needs: the general follow-up date starts listener
     * A and the history follow-up date starts listener B, with type passed through unchanged. Type
     * decides only whether B reveals the screen, which happens when it is 3.
     */
    public final void observeDateChanges(int type) {
        try {
            // Observe changes for the first case
            followupViewModel.observeFollowupDate(userId, StatusCodes.APP_TYPE_GENERAL)
                    .observe(AllHistoryActivity.this, new Observer<Date>() {
                        @Override
                        public void onChanged(Date newDate) {
                            // A null date becomes the epoch; otherwise one second is added, so
                            // 12:00:00.250 becomes 12:00:01.250. The query window itself is
                            // computed inside the loader from the current time.
                            if (newDate == null) {
                                newDate = new Date(0);
                            } else {
                                newDate.setTime(newDate.getTime() + 1000);
                            }
                            triggerFollowupsA(AllHistoryActivity.this, newDate);
                        }
                    });

            // Observe changes for the second case
            followupViewModel.observeFollowupDate(userId, StatusCodes.APP_TYPE_HISTORY)
                    .observe(AllHistoryActivity.this, new Observer<Date>() {
                        @Override
                        public void onChanged(Date newDate) {
                            if (newDate == null) {
                                newDate = new Date(0);
                            } else {
                                newDate.setTime(newDate.getTime() + 1000);
                            }
                            triggerFollowupsB(AllHistoryActivity.this, newDate, type);
                        }
                    });
        } catch (Exception e){
        }
    }

    /**
     * Chooses which follow-up listeners run from appType. Primary passes type 1 and secondary type
     * 2, and both also observe the secondary and primary dates to start C and D; any other value
     * passes type 3 and starts only A and B. For example, a raw "appType" extra of 2 is mapped to
     * the secondary constant, so A, B, C and D all run and D reveals the screen.
     */
    public final void setupObservers() {
        try {
            // The primary and secondary branches are identical apart from the type number, which
            // is never 3 here, so listener D always owns the screen swap in them.
            if (appType == StatusCodes.APP_TYPE_PRIMARY) {
                observeDateChanges(1);
                followupViewModel.observeFollowupDate(userId, StatusCodes.APP_TYPE_SECONDARY)
                        .observe(AllHistoryActivity.this, new Observer<Date>() {
                            @Override
                            public void onChanged(Date newDate) {
                                if (newDate == null) {
                                    newDate = new Date(0);
                                } else {
                                    newDate.setTime(newDate.getTime() + 1000);
                                }
                                triggerFollowupsC(AllHistoryActivity.this, newDate);
                            }
                        });

                followupViewModel.observeFollowupDate(userId, StatusCodes.APP_TYPE_PRIMARY)
                        .observe(AllHistoryActivity.this, new Observer<Date>() {
                            @Override
                            public void onChanged(Date newDate) {
                                if (newDate == null) {
                                    newDate = new Date(0);
                                } else {
                                    newDate.setTime(newDate.getTime() + 1000);
                                }
                                triggerFollowupsD(AllHistoryActivity.this, newDate);
                            }
                        });

            } else if (appType == StatusCodes.APP_TYPE_SECONDARY) {
                observeDateChanges(2);
                followupViewModel.observeFollowupDate(userId, StatusCodes.APP_TYPE_SECONDARY)
                        .observe(AllHistoryActivity.this, new Observer<Date>() {
                            @Override
                            public void onChanged(Date newDate) {
                                if (newDate == null) {
                                    newDate = new Date(0);
                                } else {
                                    newDate.setTime(newDate.getTime() + 1000);
                                }
                                triggerFollowupsC(AllHistoryActivity.this, newDate);
                            }
                        });

                followupViewModel.observeFollowupDate(userId, StatusCodes.APP_TYPE_PRIMARY)
                        .observe(AllHistoryActivity.this, new Observer<Date>() {
                            @Override
                            public void onChanged(Date newDate) {
                                if (newDate == null) {
                                    newDate = new Date(0);
                                } else {
                                    newDate.setTime(newDate.getTime() + 1000);
                                }
                                triggerFollowupsD(AllHistoryActivity.this, newDate);
                            }
                        });
            }else{
                // The only path that passes 3, making history listener B the one that dismisses
                // the dialog and shows the fragment.
                observeDateChanges(3);
            }
        } catch (Exception e) {
        }
    }

    /**
     * ProgressDialog.show already displays an indeterminate dialog with the given title and
     * message; making it non-cancelable means the back button cannot close it, so only a delayed
     * swap removes it.
     */
    public final void showProgressDialog(Context context) {
        progressDialog = ProgressDialog.show(context, "Data Fetching", "Please wait...",true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Reads the user id, reference id, title and app type from the extras. Bundle.getInt returns 0
     * when "appType" is absent. A raw 1 maps to the primary constant and 2 to the secondary one;
     * any other value is kept unchanged and compared directly against the constants in
     * setupObservers.
     */
    public final void loadIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The user id arrives under the "id" key and filters every query and observer in
                // this activity.
                userId = bundle.getString("id");
                refId = bundle.getString("refId");
                title = bundle.getString("name");
                appType = bundle.getInt("appType");
                if (appType == 1) {
                    appType = StatusCodes.APP_TYPE_PRIMARY;
                } else if (appType == 2) {
                    appType = StatusCodes.APP_TYPE_SECONDARY;
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * These static helpers let the anonymous listener and observer classes reach this activity's
     * loaders and view models through AllHistoryActivity.this.
     */
    public static void triggerFollowupsA(AllHistoryActivity activity, Date date) {
        activity.loadFollowupsForTypeA(date);
    }

    public static void triggerFollowupsB(AllHistoryActivity activity, Date date, int type) {
        activity.loadFollowupHistory(date, type);
    }

    public static void triggerFollowupsC(AllHistoryActivity activity, Date date) {
        activity.loadFollowupsForTypeC(date);
    }

    public static void triggerFollowupsD(AllHistoryActivity activity, Date date) {
        activity.loadFollowupsForTypeD(date);
    }

    /**
     * Returns the field as it stands; it is null until onCreate assigns it.
     */
    public static FollowupViewModel getFollowupViewModel(AllHistoryActivity activity) {
        return activity.followupViewModel;
    }

    public static TaskViewModel getTaskViewModel(AllHistoryActivity activity) {
        return activity.taskViewModel;
    }

    public static TicketViewModel getTicketViewModel(AllHistoryActivity activity) {
        return activity.ticketViewModel;
    }



    public static HistoryFragment setHistoryFragment(AllHistoryActivity activity, HistoryFragment t) {
        activity.fragment = t;
        return t;
    }

    public static HistoryFragment getFragment(AllHistoryActivity activity) {
        return activity.fragment;
    }

    public static int getAppType(AllHistoryActivity activity) {
        return activity.appType;
    }

    /**
     * Clears the locally mirrored tasks, tickets and follow-ups; onStop has already removed the
     * listeners, so none of them can refill the stores afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        taskViewModel.clearTasks();
        ticketViewModel.clearTickets();
        followupViewModel.clearFollowups();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen, and the event still goes to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back on the screen: the listeners onStop removed are registered again, as onCreate does.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        loadTicketReports();
        loadTaskReports();
        setupObservers();
    }

    /**
     * Removing each registration stops its Firestore updates; setting the field to null matters
     * because the follow-up loaders register only while their field is null, so a later observer
     * emission can start them again.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            //Clear/Stop Firebase Listeners
            if (taskReportListener != null) {
                taskReportListener.remove();
                taskReportListener = null;
            }
            if (ticketReportListener != null) {
                ticketReportListener.remove();
                ticketReportListener = null;
            }
            if (followupsListenerA != null) {
                followupsListenerA.remove();
                followupsListenerA = null;
            }
            if (followupsListenerB != null) {
                followupsListenerB.remove();
                followupsListenerB = null;
            }
            if (followupsListenerD != null) {
                followupsListenerD.remove();
                followupsListenerD = null;
            }
            if (followupsListenerC != null) {
                followupsListenerC.remove();
                followupsListenerC = null;
            }
            if (reportListenerF != null) {
                reportListenerF.remove();
                reportListenerF = null;
            }
            if (reportListenerE != null) {
                reportListenerE.remove();
                reportListenerE = null;
            }
        } catch (Exception e) {
        }
    }
}
