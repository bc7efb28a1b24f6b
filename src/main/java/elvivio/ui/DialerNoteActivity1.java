/*
 * Screen for writing a call note about one dialed contact, which it stores as a followup record
 * and then closes. readIntentExtras fills the contact fields, and every later step depends on
 * them. A date observer starts a single remote followup listener, and each snapshot it delivers
 * starts observers that fill the note box and the daily-notes text. Separate task and ticket
 * listeners save the employee's reports and then feed two paged lists. A back press or the toolbar
 * arrow either leaves the screen when the note is empty, or writes the note as a new or edited
 * followup, flags the matching dialer member and calls finish.
 */
package elvivio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MessageListener;
import app.callbacks.StartStopCallback;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.receiver.BackHelper;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.UserSession;

import calender.CalendarViewActivity;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import common.db.tables.HierarchyEmployeT;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.TaskViewModel;

import dialer.db.viewmodel.DialerViewModel;
import dialer.ui.adapter.TaskReportAdapter;
import dialer.ui.adapter.TicketReportAdapter;

import download.util.Logger;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import elvivio.roomdb.tables.FbDialerMembersT;
import elvivio.roomdb.tables.FbDialerT;

import report.ReportsActivity;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskReportT;
import taskmanager.ui.WorkManagementTaskActivity;

import ticketing.roomdb.tables.TicketReportT;
import ticketing.ui.NewSupportTicketActivity;

import app.ticketing.TicketViewModel;

/**
 * Implements MessageListener only to satisfy the interface; onMessage ignores every message.
 */
public class DialerNoteActivity1 extends AppCompatActivity implements MessageListener {

    /**
     * All six values come from intent extras in readIntentExtras and stay null when the bundle or
     * the key is missing. phoneNumber and dialUserName key every followup query. phoneNumber also
     * resolves employee. dialerId decides whether a dialer member gets flagged. normalDialerFlag
     * equal to "N", in any case, hides the task, ticket and calendar parts in initViews.
     */
    public String dialerId, dialerName, dialUserName, phoneNumber, conferenceId, normalDialerFlag;

    /**
     * followup holds the newest followup from observeConferenceFollowup, and once it is non-null a
     * back press edits it instead of creating a new one. pendingFollowup holds today's followup,
     * whose remarks go to dailyNotesText.
     */
    public FollowupListT followup, pendingFollowup;
    /**
     * Looked up by phone number in readIntentExtras and again in each sync and observe method, so
     * it always reflects the latest lookup. The click handlers read getEmpId from it.
     */
    public HierarchyEmployeT employee;
    /**
     * Set only by observeDialer, which runs only when dialerId is valid. It stays null until the
     * first non-null emission. Both mark methods read it, and saveNewFollowup copies its users.
     */
    public FbDialerT dialer;
    public LinearLayout taskLayout, ticketLayout;
    public TextView taskTitle, ticketTitle, leadTitle, customerTitle;
    public LoadFrameLayout taskLoadFrame, ticketLoadFrame;
    public RecyclerView taskRecyclerView, ticketRecyclerView;

    public BackHelper loadingHelper;
    public FollowupViewModel followupViewModel;
    public DialerViewModel dialerViewModel;
    public Toolbar toolbar;
    public EditText noteEdit;
    public Context context;
    public TextView dailyNotesText, todayText, regText, calendarButton, taskModuleText, ticketModuleText;
    public FloatingActionButton taskFab, ticketFab;

    /**
     * Kept so onDestroy can remove each listener. A non-null followupListener also stops
     * syncFollowups from attaching a second followup listener.
     */
    public ListenerRegistration ticketListener = null, taskListener = null, followupListener = null;

    public TaskViewModel taskViewModel;
    public TicketViewModel ticketViewModel;
    public TaskReportAdapter taskAdapter;
    public TicketReportAdapter ticketAdapter;

    /**
     * Filled by loadMasterData on a worker thread and passed to TicketReportAdapter when initViews
     * builds it.
     */
    public HashMap<String, String> stageMap, categoryMap, subCategoryMap;

    public UserSession userSession;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_create1);
        // Any exception in these steps is swallowed, and the remaining steps are skipped without
        // notice.
        try {

            context = this;
            userSession = UserSession.getInstance(getApplicationContext());
            loadingHelper = new BackHelper(context);
            followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
            dialerViewModel = ViewModelProviders.of(this).get(DialerViewModel.class);
            taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
            ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);

            // Starts a thread and returns at once, so the next steps do not wait for the maps.
            loadMasterData();
            // Must run before the calls below, because they all read phoneNumber, dialUserName or
            // the other extras it sets.
            readIntentExtras();
            // LiveData delivers to an observer only after the activity is started, so initViews
            // has already run when syncFollowups is first called from here.
            observeLatestServerTime();
            initViews();
            // syncTasks and syncTickets run last because their callbacks use the adapters and
            // layouts that initViews created.
            syncTasks();
            syncTickets();
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            loadingHelper.register();
            loadingHelper.unregister();

            // Removing each registration stops remote callbacks from reaching a destroyed
            // activity. The field is nulled afterwards so the removal does not run twice.
            if (followupListener != null) {
                followupListener.remove();
                followupListener = null;
            }

            if (taskListener != null) {
                taskListener.remove();
                taskListener = null;
            }

            if (ticketListener != null) {
                ticketListener.remove();
                ticketListener = null;
            }
            // Runs after all listeners are removed, so no task or ticket callback can save new
            // reports after these clear calls.
            taskViewModel.clearTasks();
            ticketViewModel.clearTickets();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow goes through onBackPressed, so it follows the same save-or-leave
        // rule as the system back button. The event is then still passed to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            loadingHelper.register();
            loadingHelper.unregister();
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessage(String msg) {
    }

    /**
     * Empty input leaves through the normal back handling. Valid text goes to updateFollowup,
     * which calls finish itself, so super.onBackPressed is not called on that path. loadingHelper
     * callbacks also land here.
     */
    @Override
    public void onBackPressed() {
        try {
            if (!AppUtils.isValidString(noteEdit.getText().toString())) {
                super.onBackPressed();
            } else {
                updateFollowup();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds one listener on the followup collection, filtered by owner id, dialer app type, refId
     * equal to phoneNumber and dialUserName, with seTime applied to serverLatestTime. Because of
     * the null check, only the first seTime takes effect. Later calls from observeLatestServerTime
     * with a newer date are ignored for the life of the activity.
     */
    public final void syncFollowups(final Date seTime) {
        try {
            if (followupListener == null) {
                followupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.DIALER_APP_TYPE)
                        .whereEqualTo("refId", phoneNumber)
                        .whereEqualTo("dialUserName", dialUserName)
                        .whereGreaterThan("serverLatestTime", seTime)
                        .limit(500L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                                // When an error is reported, the whole snapshot is skipped:
                                // nothing is saved and no observers are started for that event.
                                if (error != null) {
                                    return;
                                }

                                List<FollowupListT> allFollowups = new ArrayList<>();
                                // Each change is handled on its own. Only ADDED documents are
                                // collected for saving, and the document id from getDocument() becomes the
                                // followup id, with "" + turning it into a String.
                                for (DocumentChange documentChange : value.getDocumentChanges()) {
                                    switch (documentChange.getType()) {
                                        case ADDED:
                                            try {
                                                // A document that fails to convert is dropped alone,
                                                // and the other changes in the snapshot are still
                                                // handled.
                                                FollowupListT cats = documentChange.getDocument().toObject(FollowupListT.class);
                                                cats.setFollowupId("" + documentChange.getDocument().getId());
                                                allFollowups.add(cats);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT cats = documentChange.getDocument().toObject(FollowupListT.class);
                                                cats.setFollowupId("" + documentChange.getDocument().getId());
                                                followupViewModel.removeFollowup(cats);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                documentChange.getDocument().getId();
                                            } catch (Exception e) {
                                            }
                                            break;
                                        default:
                                            break;
                                    }

                                }
                                Logger.logMessage("allFollowups userwise - " + allFollowups.size());
                                // All added followups from one snapshot go to saveFollowups in a
                                // single call. The call is skipped when the snapshot added none.
                                if (allFollowups.size() > 0) {
                                    followupViewModel.saveFollowups(allFollowups);
                                }
                                // The Handler is created on the callback's thread, and the two
                                // note observers start 200 ms after every non-error snapshot,
                                // whether or not anything was saved.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        observeConferenceFollowup();
                                        observePendingFollowup();
                                    }
                                }, 200);
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Observes the newest stored followup date for this number, contact name and app type, and
     * passes a derived start time to syncFollowups.
     */
    public final void observeLatestServerTime() {
        try {

            followupViewModel.observeFollowupDateByKey(phoneNumber, dialUserName, StatusCodes.DIALER_APP_TYPE).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    // resume syncing strictly after the newest locally stored followup
                    if (date == null) {
                        // With nothing stored locally, the start time is the epoch, so the
                        // listener covers every matching followup.
                        date = new Date(0);
                    }
                    syncFollowups(date);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Listens on the task list for reports where users contains the employee's id, status is "1"
     * and isComp is 0, with the epoch applied to serverLatestTime. When the number matches no
     * employee, getEmpId throws, the exception is swallowed and no task listener is attached.
     */
    public final void syncTasks() {
        try {
            employee = DataRepository.getInstance(getApplicationContext()).getEmployeeByContactNumber(phoneNumber);
            Date lt = new Date(0);
            taskListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereArrayContains("users", employee.getEmpId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 0)
                    .whereGreaterThanOrEqualTo("serverLatestTime", lt)
                    .orderBy("serverLatestTime")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                            if (error != null) {
                                return;
                            }

                            // A fresh list per snapshot means only that snapshot's additions are
                            // saved each time.
                            List<TaskReportT> allTasks = new ArrayList<>();
                            for (DocumentChange documentChange : value.getDocumentChanges()) {
                                switch (documentChange.getType()) {
                                    case ADDED:
                                        try {
                                            TaskReportT cats = documentChange.getDocument().toObject(TaskReportT.class);
                                            cats.setTaskId("" + documentChange.getDocument().getId());
                                            // Added tasks are stored with isRead set to 1.
                                            cats.setIsRead(1);
                                            allTasks.add(cats);
                                        } catch (Exception e) {
                                        }
                                        break;
                                    case MODIFIED:
                                        try {
                                            TaskReportT cats = documentChange.getDocument().toObject(TaskReportT.class);
                                            cats.setTaskId("" + documentChange.getDocument().getId());
                                        } catch (Exception e) {
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }
                            Logger.logMessage("allTasks - " + allTasks.size());
                            // observeTasks starts only after a snapshot that added at least one
                            // task. With no tasks, the task section keeps whatever visibility
                            // initViews gave it.
                            if (allTasks.size() > 0) {
                                taskViewModel.saveTaskReports(allTasks);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        observeTasks();
                                    }
                                }, 200);
                            }
                        }
                    });

        } catch (Exception e) {
        }
    }

    /**
     * Same shape as syncTasks, but on the ticket list, with the same owner, users, status, isComp
     * and serverLatestTime conditions.
     */
    public final void syncTickets() {
        try {
            employee = DataRepository.getInstance(getApplicationContext()).getEmployeeByContactNumber(phoneNumber);
            Date lt = new Date(0);
            ticketListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereArrayContains("users", employee.getEmpId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 0)
                    .whereGreaterThanOrEqualTo("serverLatestTime", lt)
                    .orderBy("serverLatestTime")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                            if (error != null) {
                                return;
                            }

                            List<TicketReportT> allTickets = new ArrayList<>();
                            for (DocumentChange documentChange : value.getDocumentChanges()) {
                                switch (documentChange.getType()) {
                                    case ADDED:
                                        try {
                                            TicketReportT cats = documentChange.getDocument().toObject(TicketReportT.class);
                                            cats.setTicketId("" + documentChange.getDocument().getId());
                                            // Added tickets are stored with both isRead and
                                            // isReport set to 1.
                                            cats.setIsRead(1);
                                            cats.setIsReport(1);
                                            allTickets.add(cats);
                                        } catch (Exception e) {
                                        }
                                        break;
                                    case MODIFIED:
                                        try {
                                            TicketReportT cats = documentChange.getDocument().toObject(TicketReportT.class);
                                            cats.setTicketId("" + documentChange.getDocument().getId());
                                            cats.setIsReport(1);
                                        } catch (Exception e) {
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }
                            Logger.logMessage("allTickets - " + allTickets.size());
                            // observeTickets starts only once a snapshot has added tickets, 200 ms
                            // after they are passed to saveTicketReports.
                            if (allTickets.size() > 0) {
                                ticketViewModel.saveTicketReports(allTickets);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        observeTickets();
                                    }
                                }, 200);
                            }

                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the dialer's member list in its original order and keeps every member. Each member
     * whose name equals dialUserName, ignoring case, gets noteEntered 1 and the current time. The
     * dialer's own time is updated, serverLatestTime is cleared, and the dialer goes to
     * syncDialer. A null dialer or member name throws, and then nothing is synced.
     */
    public final void markDialerMemberNoteEnteredByName() {
        try {
            List<FbDialerMembersT> usersList = new ArrayList<>();
            for (int i = 0; i < dialer.getDialerList().size(); i++) {
                FbDialerMembersT members = dialer.getDialerList().get(i);
                if (members.getName().equalsIgnoreCase(dialUserName)) {
                    members.setNoteEntered(1);
                    members.setLastUpdateTime(System.currentTimeMillis());

                }
                // Matching and non-matching members are both added, so only the flags change. If
                // duplicate names match, all of them are flagged.
                usersList.add(members);
            }
            dialer.setDialerList(usersList);
            dialer.setLastUpdateTime(System.currentTimeMillis());
            dialer.setServerLatestTime(null);
            dialerViewModel.syncDialer(dialer);

        } catch (Exception e) {
        }
    }

    /**
     * Same rebuild as markDialerMemberNoteEnteredByName, but matches on the member's number
     * against phoneNumber. Callers use this variant whenever phoneNumber is valid.
     */
    public final void markDialerMemberNoteEnteredByNumber() {
        try {
            List<FbDialerMembersT> usersList = new ArrayList<>();
            for (int i = 0; i < dialer.getDialerList().size(); i++) {
                FbDialerMembersT members = dialer.getDialerList().get(i);
                if (members.getNumber().equalsIgnoreCase(phoneNumber)) {
                    members.setNoteEntered(1);
                    members.setLastUpdateTime(System.currentTimeMillis());

                }
                usersList.add(members);
            }
            dialer.setDialerList(usersList);
            dialer.setLastUpdateTime(System.currentTimeMillis());
            dialer.setServerLatestTime(null);
            dialerViewModel.syncDialer(dialer);

        } catch (Exception e) {
        }
    }

    /**
     * Binds all views, sets the toolbar title from dialUserName, builds both adapters and decides
     * which sections are visible. It registers loadingHelper last, after its listener is set.
     */
    public final void initViews() {
        try {
            toolbar = findViewById(R.id.toolbar);
            // A contact named "Ravi" would give the title "Ravi - Note". A null name gives "null -
            // Note".
            toolbar.setTitle(dialUserName + " - Note");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            todayText = findViewById(R.id.txt_today);
            calendarButton = findViewById(R.id.more_calendar);

            // The calendar button is hidden on every path here, so its click handler can only fire
            // if something else makes it visible.
            calendarButton.setVisibility(View.GONE);

            noteEdit = findViewById(R.id.edt_note);
            regText = findViewById(R.id.txt_reg);
            dailyNotesText = findViewById(R.id.user_dialy_notes);
            taskFab = findViewById(R.id.menu_item_task);
            ticketFab = findViewById(R.id.menu_item_ticket);
            leadTitle = findViewById(R.id.lead_title);
            customerTitle = findViewById(R.id.customer_title);
            taskModuleText = findViewById(R.id.txt_task_module);
            ticketModuleText = findViewById(R.id.txt_tkt_module);

            taskLayout = findViewById(R.id.task_layout);
            taskTitle = findViewById(R.id.task_title);
            taskLoadFrame = findViewById(R.id.taskloadframe);
            taskRecyclerView = findViewById(R.id.recyclerview_tasks);

            ticketLayout = findViewById(R.id.tkt_layout);
            ticketTitle = findViewById(R.id.tkt_title);
            ticketLoadFrame = findViewById(R.id.ticketloadframe);
            ticketRecyclerView = findViewById(R.id.recyclerview_tickets);

            // Only the flag value "N", in any case, hides the task and ticket sections. Any other
            // value, or no value, leaves them to the observers.
            if (AppUtils.isValidString(normalDialerFlag) && normalDialerFlag.equalsIgnoreCase("N")) {
                calendarButton.setVisibility(View.GONE);
                taskLayout.setVisibility(View.GONE);
                taskLoadFrame.setVisibility(View.GONE);
                ticketLayout.setVisibility(View.GONE);
                ticketLoadFrame.setVisibility(View.GONE);

            }

            LinearLayoutManager taskLayoutManager = new LinearLayoutManager(context);
            taskRecyclerView.setLayoutManager(taskLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(taskRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.recyc_line_shape));
            taskRecyclerView.addItemDecoration(dividerItemDecoration);
            taskAdapter = new TaskReportAdapter(context, 1, dialUserName);
            taskRecyclerView.setAdapter(taskAdapter);

            LinearLayoutManager ticketLayoutManager = new LinearLayoutManager(context);
            ticketRecyclerView.setLayoutManager(ticketLayoutManager);
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(ticketRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
            dividerDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.recyc_line_shape));
            ticketRecyclerView.addItemDecoration(dividerItemDecoration);
            // The ticket adapter receives the three master maps as they stand when this line runs.
            ticketAdapter = new TicketReportAdapter(context, stageMap, categoryMap, subCategoryMap, 1, dialUserName);
            ticketRecyclerView.setAdapter(ticketAdapter);


            // The today text, daily-notes text and reg text appear only when a valid phone number
            // came in the intent.
            if (AppUtils.isValidString(phoneNumber)) {
                todayText.setVisibility(View.VISIBLE);
                dailyNotesText.setVisibility(View.VISIBLE);
                regText.setVisibility(View.VISIBLE);
            } else {
                todayText.setVisibility(View.GONE);
                dailyNotesText.setVisibility(View.GONE);
                regText.setVisibility(View.GONE);
            }

            setupClickListeners();
            // Both the start and the finish callbacks go through onBackPressed, so either event
            // saves a non-empty note and closes the screen.
            loadingHelper.setListener(new StartStopCallback() {
                @Override
                public void onStarted() {
                    onBackPressed();
                }

                @Override
                public void onFinished() {
                    onBackPressed();
                }
            });

            loadingHelper.register();

        } catch (Exception e) {
        }
    }

    /**
     * Nothing is observed without a valid dialerId. Null emissions are ignored, so dialer keeps
     * the last non-null value it received.
     */
    public final void observeDialer() {
        try {
            if (AppUtils.isValidString(dialerId))
                dialerViewModel.getDialerById(dialerId).observe(this, new Observer<FbDialerT>() {
                    @Override
                    public void onChanged(FbDialerT fbDialerT) {
                        if (fbDialerT == null) return;
                        dialer = fbDialerT;
                    }
                });
        } catch (Exception e) {
        }
    }

    /**
     * Looks the employee up again by phone number and observes that employee's paged task reports.
     */
    public final void observeTasks() {
        try {

            employee = DataRepository.getInstance(getApplicationContext()).getEmployeeByContactNumber(phoneNumber);

            taskViewModel.getTaskReportsByName(employee.getEmpId()).observe(this, new Observer<PagedList<TaskReportT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TaskReportT> taskLists) {
                    // Runs on every emission. A non-empty list shows the section even when
                    // initViews hid it for the "N" flag. Three reports give the title " Tasks -
                    // 3".
                    if (taskLists.size() <= 0) {
                        taskLayout.setVisibility(View.GONE);
                        taskLoadFrame.setVisibility(View.GONE);
                    } else {
                        taskLayout.setVisibility(View.VISIBLE);
                        taskLoadFrame.setVisibility(View.VISIBLE);
                        taskTitle.setText(" Tasks - " + taskLists.size());
                        taskLoadFrame.showContent();
                    }
                    // The list is submitted even when it is empty, so the adapter is cleared along
                    // with the hidden section.
                    taskAdapter.submitList(taskLists);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Mirrors observeTasks for tickets, using getTicketReportsByBarcode with the employee id.
     */
    public final void observeTickets() {
        try {
            employee = DataRepository.getInstance(getApplicationContext()).getEmployeeByContactNumber(phoneNumber);

            ticketViewModel.getTicketReportsByBarcode(employee.getEmpId()).observe(this, new Observer<PagedList<TicketReportT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TicketReportT> ticketLists) {
                    if (ticketLists.size() <= 0) {
                        ticketLayout.setVisibility(View.GONE);
                        ticketLoadFrame.setVisibility(View.GONE);
                    } else {
                        ticketLayout.setVisibility(View.VISIBLE);
                        ticketLoadFrame.setVisibility(View.VISIBLE);
                        // Two tickets give the title "Tickets - 2". An empty list hides both the
                        // layout and the load frame.
                        ticketTitle.setText("Tickets - " + ticketLists.size());
                        ticketLoadFrame.showContent();
                    }
                    ticketAdapter.submitList(ticketLists);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Observes the followup keyed by number, contact name, app type and DateTimeUtils' current
     * date, and shows its remarks in dailyNotesText. A null emission returns early, so the
     * previous text stays on screen.
     */
    public final void observePendingFollowup() {
        try {
            followupViewModel.observeFollowupByKey(phoneNumber, dialUserName, StatusCodes.DIALER_APP_TYPE, DateTimeUtils.getCurrentDate()).observe(this, new Observer<FollowupListT>() {
                @Override
                public void onChanged(FollowupListT followup) {
                    if (followup == null) return;
                    pendingFollowup = followup;
                    if (pendingFollowup != null)
                        dailyNotesText.setText(pendingFollowup.getRemarks());

                }
            });
        } catch (Exception e) {
        }
    }

    public final void observeConferenceFollowup() {
        try {
            // Each emission replaces whatever is in noteEdit, so text the user typed is
            // overwritten when a newer followup arrives. Setting followup also switches the next
            // back press to the edit path.
            followupViewModel.observeFollowupByTriple(phoneNumber, dialUserName, StatusCodes.DIALER_APP_TYPE).observe(this, new Observer<FollowupListT>() {
                @Override
                public void onChanged(FollowupListT latestFollowup) {
                    if (latestFollowup == null) return;
                    followup = latestFollowup;
                    // append the conference id to the note once, then put the cursor at the end
                    if (AppUtils.isValidString(followup.getRemarks()) && AppUtils.isValidString(conferenceId)) {
                        if (!followup.getRemarks().contains(conferenceId)) {
                            // With remarks "Call back" and conferenceId "abc", the note becomes
                            // "Call back", a newline, then "conference id_ 'abc' - '" plus the
                            // display name and "'".
                            noteEdit.setText(followup.getRemarks() + "\nconference id_ '" + conferenceId + "' - '" + userSession.getDisplayName() + "'");
                            noteEdit.setSelection(noteEdit.getText().length());
                        } else {
                            noteEdit.setText(followup.getRemarks());
                            noteEdit.setSelection(followup.getRemarks().length());
                        }

                    } else if (AppUtils.isValidString(followup.getRemarks()) && !AppUtils.isValidString(conferenceId)) {
                        noteEdit.setText(followup.getRemarks());
                        noteEdit.setSelection(followup.getRemarks().length());
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new followup from the note text, the contact fields and the session user, then
     * hands it to both the remote reference and followupViewModel.updateFollowup. The dialer's
     * users are copied only when a dialer has loaded; a note opened without a dialer id is saved
     * without them.
     */
    public final void saveNewFollowup() {
        try {
            String notesText = noteEdit.getText().toString();

            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            FollowupListT newFollowup = new FollowupListT();
            newFollowup.setRefId(phoneNumber);
            newFollowup.setDialUserName(dialUserName);
            // The dialer id and name are set only when valid, so a plain call leaves those fields
            // unset.
            if (AppUtils.isValidString(dialerId))
                newFollowup.setDailerId(dialerId);
            if (AppUtils.isValidString(dialerName))
                newFollowup.setDailerName(dialerName);
            newFollowup.setAppType(StatusCodes.DIALER_APP_TYPE);
            newFollowup.setFollowupType("23");
            newFollowup.setRemarks(notesText);
            if (dialer != null) {
                newFollowup.setDialerUsers(dialer.getUsers());
            }
            newFollowup.setUserId(userSession.getUserId());
            newFollowup.setOwnerId(userSession.getOwnerId());
            newFollowup.setModifiedBy("" + userSession.getUserId());
            newFollowup.setModifiedName("" + userSession.getDisplayName());
            // The modified date is a formatted string using DateHelper.dateTimePattern. The start
            // time and update time are the current time in milliseconds.
            newFollowup.setMDate(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
            newFollowup.setStartDate(System.currentTimeMillis());
            newFollowup.setLastUpdateTime(System.currentTimeMillis());

            newFollowup.setFollowupId(repository.getId());
            newFollowup.setFbFollowUpRefId(repository.getId());

            repository.set(newFollowup);
            followupViewModel.updateFollowup(newFollowup);

            // The dialer member is flagged only for a call that came from a dialer. The phone
            // number is preferred over the contact name.
            if (AppUtils.isValidString(dialerId)) {
                if (AppUtils.isValidString(phoneNumber)) {
                    markDialerMemberNoteEnteredByNumber();
                } else {
                    markDialerMemberNoteEnteredByName();
                }
            }

            // Closes with finish instead of super.onBackPressed, since this is reached from
            // onBackPressed.
            finish();

        } catch (Exception e) {
        }
    }

    /**
     * Without a loaded followup, an invalid note shows a toast and keeps the screen open, while
     * valid text goes to saveNewFollowup. With a followup, the remarks, modifier, update time and
     * a cleared serverLatestTime are set on that same object before it is passed to the view
     * model.
     */
    public final void updateFollowup() {
        try {
            String notesText = noteEdit.getText().toString();

            if (followup == null) {
                if (!AppUtils.isValidString(notesText)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please enter Regular Note");
                    return;
                } else
                    saveNewFollowup();
            } else {
                // "" + makes a null-safe String, so a null value would be stored as "null".
                followup.setRemarks("" + notesText);
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName(userSession.getDisplayName());
                followup.setLastUpdateTime(System.currentTimeMillis());
                followup.setServerLatestTime(null);
                followupViewModel.deleteFollowup(followup);

                // Same dialer-member flagging rule as saveNewFollowup: by number when present,
                // otherwise by contact name, and only with a dialerId.
                if (AppUtils.isValidString(dialerId)) {
                    if (AppUtils.isValidString(phoneNumber)) {
                        markDialerMemberNoteEnteredByNumber();
                    } else {
                        markDialerMemberNoteEnteredByName();
                    }
                }
                finish();

            }
        } catch (
                Exception e) {
        }

    }


    /**
     * Loads three id-to-name maps from DataRepository, each filtered by a masterType condition, on
     * a thread that nobody joins. If one load throws, the maps after it stay null.
     */
    public final void loadMasterData() {
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    subCategoryMap = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='tstage'");
                    stageMap = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='categories'");
                    categoryMap = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategories'");
                } catch (Exception e) {
                }

            }
        });
        mThread.start();
    }

    /**
     * Sets the visibility of the two buttons and attaches every click handler. Each handler opens
     * its screen only when employee has a non-null emp id, and passes that id on.
     */
    public final void setupClickListeners() {
        try {
            // the ticket button is shown only together with the task button
            int ticketVisibility = View.GONE;
            if (AppUtils.isValidString(phoneNumber)) {
                // The task button is hidden for the two dialer names listed here, compared
                // ignoring case, and is shown for any other valid or missing dialer name when a
                // phone number exists.
                if (AppUtils.isValidString(dialerName) && (dialerName.equalsIgnoreCase("Lead Management Dialer") || dialerName.equalsIgnoreCase("Customer Management Dialer"))) {
                    taskFab.setVisibility(View.GONE);
                } else {
                    ticketVisibility = View.VISIBLE;
                    taskFab.setVisibility(View.VISIBLE);
                }
            } else {
                taskFab.setVisibility(View.GONE);
            }
            ticketFab.setVisibility(ticketVisibility);
            // The task and ticket buttons both send the emp id under "userId" to their creation
            // screens.
            taskFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (employee != null && employee.getEmpId() != null) {
                        Intent intent = new Intent(getApplicationContext(), WorkManagementTaskActivity.class);
                        intent.putExtra("userId", employee.getEmpId());
                        startActivity(intent);
                    }
                }
            });
            ticketFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (employee != null && employee.getEmpId() != null) {
                        Intent intent = new Intent(getApplicationContext(), NewSupportTicketActivity.class);
                        intent.putExtra("userId", employee.getEmpId());
                        startActivity(intent);
                    }
                }
            });

            // The calendar screen receives the fixed app name "Calendar" along with the employee's
            // id and name.
            calendarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (employee != null && employee.getEmpId() != null) {
                        Intent intent = new Intent(context, CalendarViewActivity.class);
                        intent.putExtra("appName", "Calendar");
                        intent.putExtra("userId", employee.getEmpId());
                        intent.putExtra("userName", employee.getEmpName());
                        startActivity(intent);
                    }
                }
            });

            // The four report links open ReportsActivity with the emp id and name as strings. They
            // differ only in the mType and viewType pair, and each pair uses the same value twice.
            leadTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (employee != null && employee.getEmpId() != null) {
                        Intent intent = new Intent(context, ReportsActivity.class);
                        intent.putExtra("id", employee.getEmpId() + "");
                        intent.putExtra("name", employee.getEmpName() + "");
                        intent.putExtra("mType", 3);
                        intent.putExtra("viewType", 3);
                        startActivity(intent);
                    }
                }
            });
            customerTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (employee != null && employee.getEmpId() != null) {
                        Intent intent = new Intent(context, ReportsActivity.class);
                        intent.putExtra("id", employee.getEmpId() + "");
                        intent.putExtra("name", employee.getEmpName() + "");
                        intent.putExtra("mType", 4);
                        intent.putExtra("viewType", 4);
                        startActivity(intent);
                    }
                }
            });

            taskModuleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (employee != null && employee.getEmpId() != null) {
                        Intent intent = new Intent(context, ReportsActivity.class);
                        intent.putExtra("id", employee.getEmpId() + "");
                        intent.putExtra("name", employee.getEmpName() + "");
                        intent.putExtra("mType", 1);
                        intent.putExtra("viewType", 1);
                        startActivity(intent);
                    }
                }
            });

            ticketModuleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (employee != null && employee.getEmpId() != null) {
                        Intent intent = new Intent(context, ReportsActivity.class);
                        intent.putExtra("id", employee.getEmpId() + "");
                        intent.putExtra("name", employee.getEmpName() + "");
                        intent.putExtra("mType", 2);
                        intent.putExtra("viewType", 2);
                        startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Reads the extras keys "did", "dname", "name", "number", "conferenceId" and "NormalDialer".
     * When the bundle is missing, every field stays null and observeDialer is never called.
     * Starting observeDialer here means the dialer observation exists before initViews runs.
     */
    public final void readIntentExtras() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                dialerId = extras.getString("did");
                dialerName = extras.getString("dname");
                dialUserName = extras.getString("name");
                phoneNumber = extras.getString("number");
                conferenceId = extras.getString("conferenceId");
                normalDialerFlag = extras.getString("NormalDialer");
                // The first employee lookup happens here. Later methods repeat it rather than
                // reuse this result.
                employee = DataRepository.getInstance(getApplicationContext()).getEmployeeByContactNumber(phoneNumber);

                observeDialer();
            }
        } catch (Exception exp) {
        }
    }

}
