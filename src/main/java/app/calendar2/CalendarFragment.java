/*
 * Shows a scrolling timeline of calendar entries (tickets, tasks, followups and stored events)
 * grouped under date headers, either for the signed-in user or for a user passed in the arguments.
 * A load first starts remote Firestore queries whose results are saved into the local store
 * through the view models. It then reads the local store on a background thread, turns every row
 * into a CalendarInfoT, sorts and reverses the combined list and inserts HeaderDate rows. The rows
 * land in displayItems, the one list the TimelineAdapter is bound to, and the UI thread then swaps
 * the loading frame and refreshes the adapter. loadData and onLoadFinished form a gate, so only
 * one load runs at a time and any requests made during it are replayed as a single reload. Tapping
 * a row opens a details screen chosen by the row's app type and, for events, by the user's role.
 */
package app.calendar2;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.product.views.LoadFrameLayout;
import download.util.Logger;

import common.model.CalendarInfoT;
import common.model.HeaderDate;

import customermanagement.ui.CustomerDetailsActivity;

import employment.ui.EmploymentDetailsActivity;

import ixdedex.ui.CollectionDetailsActivity;

import syvanor.ui.LeadDetailsActivity;

import app.timeline.TimelineAdapter;

import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateTimeUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import app.event.viewmodel.EventViewModel;

import app.ticketing.TicketViewModel;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.TaskViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import garbevik.ui.FreeLancerDetailsActivity;

import renbenia.ui.FLRecruitmentDetailsActivity;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.WorkManagementTaskActivity;
import taskmanager.ui.TaskViewDetailsActivity;

import ticketing.roomdb.tables.TicketListT;
import ticketing.roomdb.tables.TicketReportT;
import ticketing.ui.TicketDetailsActivity;

/**
 * Arguments drive the view: the int "type" picks today (1), the full calendar (2) or ticket
 * reports (anything else), and a "userId" string, when present, limits the calendar to that user's
 * followups and turns off row taps.
 */
public class CalendarFragment extends Fragment {
    private FloatingActionButton addButton;
    private RecyclerView recyclerView;

    /**
     * Per-source buckets filled by the background runs; each load clears the buckets it fills
     * before refilling them, and allItems takes their union before sorting.
     */
    private final List<CalendarInfoT> leadItems = new ArrayList<>();
    private final List<CalendarInfoT> ticketItems = new ArrayList<>();
    private final List<CalendarInfoT> taskItems = new ArrayList<>();
    private final List<CalendarInfoT> followupItems = new ArrayList<>();
    private final List<CalendarInfoT> otherItems = new ArrayList<>();
    /**
     * Latest event list delivered by the EventViewModel observer; the field is only ever
     * reassigned, and loadAllItems reads it to add event rows.
     */
    private List<event.roomdb.tables.EventT> userEvents = new ArrayList<>();
    /**
     * Combined entries of the current load, sorted then reversed; groupItemsByDate turns them into
     * displayItems.
     */
    private final ArrayList<CalendarInfoT> allItems = new ArrayList<>();
    /**
     * The exact list instance handed to the TimelineAdapter in onViewCreated, holding HeaderDate
     * and CalendarInfoT objects side by side. Loads clear and refill this instance rather than
     * replace it, so notifyDataSetChanged picks up the new rows; assigning a new list here would
     * leave the adapter showing the old one.
     */
    private final ArrayList<Object> displayItems = new ArrayList<>();

    /**
     * Stopped on pause and on stop and released on destroy; it is set to null after release so the
     * null checks in those callbacks skip it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private LoadFrameLayout loadLayout;

    private Context context;
    private TimelineAdapter calendarAdapter;
    private String userId;
    /**
     * Set only in onCreate from the "type" argument and read by loadData; it stays 1 when the
     * arguments bundle is missing, because that exception is caught.
     */
    private int viewType = 1;
    /**
     * Gate for loadData: loading is true from the start of a load until onLoadFinished runs on the
     * UI thread, and reloadPending records that at least one more load was asked for in the
     * meantime. Example: two event updates arriving during one load set reloadPending twice, yet
     * only one extra load follows.
     */
    private boolean loading;
    private boolean reloadPending;

    /**
     * Local-store results of the latest loadAllItems run. In the today view only taskList and
     * followupList are reassigned, so ticketList keeps its empty initial list there and adds no
     * rows.
     */
    private List<TicketListT> ticketList = new ArrayList<>();
    private List<TaskListT> taskList = new ArrayList<>();
    private List<FollowupListT> followupList = new ArrayList<>();

    /**
     * Followup lists read by the background runs: scheduledFollowupList by loadAllItems type 2,
     * userFollowupList by loadFollowupItems type 1 and ownerFollowupList by loadFollowupItems type
     * 2. Since viewType is fixed per instance, each fragment only ever fills the lists of its own
     * type.
     */
    private List<FollowupListT> scheduledFollowupList = new ArrayList<>();
    private List<FollowupListT> userFollowupList = new ArrayList<>();
    private List<FollowupListT> ownerFollowupList = new ArrayList<>();
    /**
     * Stage id to name map; it stays null until the thread started in loadStages assigns it.
     */
    private HashMap<String, String> stageMap;

    TicketViewModel ticketViewModel;
    TaskViewModel taskViewModel;
    FollowupViewModel followupViewModel;
    UserSession userSession;

    /**
     * Returns whatever loadStages has stored so far, which is null until its background query
     * finishes.
     */
    public HashMap<String, String> getStageMap() {
        return stageMap;
    }


    /**
     * Runs the master-table lookup off the UI thread and assigns its result to stageMap when done;
     * nothing waits for it, so any reader may still see null.
     */
    private void loadStages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The filter string is passed through unchanged to the repository, which returns
                // an id-to-name map of the matching rows.
                stageMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='lstage'");
            }
        }).start();

    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, so all inputs
     * arrive through the arguments bundle that onCreate reads.
     */
    public CalendarFragment() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so loadLayout, recyclerView and
        // calendarAdapter already exist when the first loadData below uses them.
        userSession = UserSession.getInstance(getContext());
        // The view models are scoped to this fragment and are read later from background threads
        // through the accessor helpers at the end of the class.
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        EventViewModel eventViewModel = ViewModelProviders.of(this).get(EventViewModel.class);

        // First load; updates from the observer below may request more, and the loading gate
        // queues them behind this one.
        loadData();
        // The user's stored events join the calendar; each change of them loads it again.
        eventViewModel.getUserEvents(userSession.getUserId()).observe(getViewLifecycleOwner(), events -> {
            // A null emission or a list equal element by element to the held one is ignored. An
            // empty first emission therefore equals the initial empty ArrayList and does not start
            // a second load on top of the first.
            if (events == null || events.equals(userEvents)) return;
            userEvents = events;
            loadData();
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // Kept for the recruitment, freelancer and employment row taps, which start their
            // activities from this stored context.
            context = getContext();

            // getArguments() is null when the fragment was created without a bundle; the
            // NullPointerException is caught, and loadStages and the options menu below are then
            // skipped as well. A bundle without "type" yields 0 from getInt, which loadData sends
            // to the ticket-report view.
            viewType = getArguments().getInt("type");
            userId = getArguments().getString("userId");
            String userName = getArguments().getString("userName");

            loadStages();

            setHasOptionsMenu(true);

        } catch (Exception e) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must provide loadFrameLayout, recyclerView and my_fab, which onViewCreated
        // looks up by id.
        View view = inflater.inflate(R.layout.fragment_recycler_fab, container, false);

        return view;
    }

    /**
     * Fetches the given user's open (isComp "0") lead followups under the session owner, newest
     * serverLatestTime first, and saves them locally through FollowupViewModel. The worker thread
     * does no work of its own: it hops straight back to the UI thread to start the query. The
     * listener also runs on the main thread, and the local query of the same load does not wait
     * for this save.
     */
    private void loadLeadFollowups(String userId) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // When the fragment is detached, no query is sent at all.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                                        .whereEqualTo("ownerId", getUserSession(CalendarFragment.this).getOwnerId())
                                        .whereEqualTo("appType", StatusCodes.APP_TYPE_LEAD)
                                        .whereEqualTo("userId", userId)
                                        .whereEqualTo("isComp", "0")
                                        .orderBy("serverLatestTime", Query.Direction.DESCENDING)
                                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        // A failed task saves nothing and is not reported; a
                                        // mapping exception inside the loop likewise drops the
                                        // whole batch.
                                        if (task.isSuccessful()) {
                                            try {
                                                List<FollowupListT> list = new ArrayList<>();
                                                for (QueryDocumentSnapshot document : task.getResult()) {
                                                    FollowupListT followupListT = document.toObject(FollowupListT.class);
                                                    // The Firestore document id is stored as the
                                                    // followup id, so rows saved locally keep the key of
                                                    // their source document.
                                                    String id = "" + document.getId();
                                                    followupListT.setFollowupId(id);
                                                    list.add(followupListT);
                                                }

                                                // An empty result skips the save call entirely.
                                                if (list.size() > 0) {
                                                    getFollowupViewModel(CalendarFragment.this).saveFollowups(list);
                                                }

                                            } catch (Exception e) {

                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                }
            });
            thread.start();

        } catch (Exception e) {

        }
    }

    /**
     * Same fetch and save as loadLeadFollowups, but for customer followups, with the user id,
     * owner and open-state filters unchanged.
     */
    private void loadCustomerFollowups(String userId) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This query has no limit, so every matching open customer
                                // followup is read in one go.
                                FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                                        .whereEqualTo("ownerId", getUserSession(CalendarFragment.this).getOwnerId())
                                        .whereEqualTo("appType", StatusCodes.APP_TYPE_CUSTOMER)
                                        .whereEqualTo("userId", userId)
                                        .whereEqualTo("isComp", "0")
                                        .orderBy("serverLatestTime", Query.Direction.DESCENDING)
                                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            try {

                                                List<FollowupListT> list = new ArrayList<>();
                                                for (QueryDocumentSnapshot document : task.getResult()) {
                                                    FollowupListT followupListT = document.toObject(FollowupListT.class);
                                                    // The document id again becomes the followup id
                                                    // before the row is saved.
                                                    followupListT.setFollowupId("" + document.getId());
                                                    list.add(followupListT);
                                                }

                                                if (list.size() > 0) {
                                                    getFollowupViewModel(CalendarFragment.this).saveFollowups(list);
                                                }

                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                }
            });
            thread.start();

        } catch (Exception e) {

        }
    }

    /**
     * Same fetch for recruitment followups, capped at the 1000 documents with the newest
     * serverLatestTime.
     */
    private void loadRecruitmentFollowups(String userId) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                                        .whereEqualTo("ownerId", getUserSession(CalendarFragment.this).getOwnerId())
                                        .whereEqualTo("appType", StatusCodes.APP_TYPE_RECRUITMENT)
                                        .whereEqualTo("userId", userId)
                                        .whereEqualTo("isComp", "0")
                                        .orderBy("serverLatestTime", Query.Direction.DESCENDING)
                                        .limit(1000)
                                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            try {
                                                List<FollowupListT> list = new ArrayList<>();
                                                for (QueryDocumentSnapshot document : task.getResult()) {
                                                    FollowupListT followupListT = document.toObject(FollowupListT.class);
                                                    followupListT.setFollowupId("" + document.getId());
                                                    list.add(followupListT);
                                                }

                                                // Empty results skip the save here too.
                                                if (list.size() > 0) {
                                                    getFollowupViewModel(CalendarFragment.this).saveFollowups(list);
                                                }

                                            } catch (Exception e) {

                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                }
            });
            thread.start();

        } catch (Exception e) {

        }
    }

    /**
     * Same as the recruitment fetch, but for freelancer followups, also capped at 1000 documents.
     */
    private void loadFreelancerFollowups(String userId) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                                        .whereEqualTo("ownerId", getUserSession(CalendarFragment.this).getOwnerId())
                                        .whereEqualTo("appType", StatusCodes.APP_TYPE_FREELANCER)
                                        .whereEqualTo("userId", userId)
                                        .whereEqualTo("isComp", "0")
                                        .orderBy("serverLatestTime", Query.Direction.DESCENDING)
                                        .limit(1000)
                                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            try {
                                                List<FollowupListT> list = new ArrayList<>();
                                                for (QueryDocumentSnapshot document : task.getResult()) {
                                                    FollowupListT followupListT = document.toObject(FollowupListT.class);
                                                    followupListT.setFollowupId("" + document.getId());
                                                    list.add(followupListT);
                                                }

                                                // Only a non-empty batch reaches saveFollowups.
                                                if (list.size() > 0) {
                                                    getFollowupViewModel(CalendarFragment.this).saveFollowups(list);
                                                }

                                            } catch (Exception e) {

                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                }
            });
            thread.start();

        } catch (Exception e) {

        }
    }

    /**
     * Fetches tasks that list the session user in the users array, for the session owner, with
     * status "1" and isComp the number 0. Each task is marked read and, when due, flagged overdue,
     * and the batch is saved through TaskViewModel. Firestore matches by value type, so the
     * numeric 0 here does not match a stored string "0" like the one the followup queries use.
     */
    private void loadTasks() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 0)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {

                                    // Due dates are compared by day only, so the time part is cut
                                    // off before parsing.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    Date dueDate, today;
                                    List<TaskListT> taskLists = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        TaskListT taskListT = document.toObject(TaskListT.class);
                                        taskListT.setTaskId("" + document.getId());
                                        // count is the number of assigned users, or 0 when the
                                        // users array is absent.
                                        int count = taskListT.getUsers() != null ? taskListT.getUsers().size() : 0;
                                        taskListT.setCount(count);
                                        taskListT.setIsRead(1);

                                       if (AppUtils.isValidString(taskListT.getDueDate())) {
                                            try {
                                                // Example: a due date "D 18:00" is cut to "D"; when
                                                // today's date is D or later the task gets overdue
                                                // "1", so a task due today already counts as
                                                // overdue. A due date that fails to parse leaves the
                                                // flag unset, and the task is still added.
                                                dueDate = sdf.parse(taskListT.getDueDate().split(" ")[0]);
                                                today = new SimpleDateFormat("yyyy-MM-dd").parse(DateTimeUtils.getCurrentDateIso());
                                                if (today.after(dueDate) || today.equals(dueDate)) {
                                                    taskListT.setIsOverdue("1");
                                                }
                                            } catch (Exception e) {
                                            }
                                        }

                                        taskLists.add(taskListT);
                                    }

                                    // Only a non-empty batch is saved.
                                    if (taskLists.size() > 0) {
                                        getTaskViewModel(CalendarFragment.this).saveTasks(taskLists);
                                    }

                                } catch (Exception e) {
                                }
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Fetches open tickets shared with the session user, using the same filters as loadTasks, and
     * saves them through TicketViewModel with each ticket's user count and read flag set.
     */
    private void loadTickets() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 0)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {

                                    List<TicketListT> dataObjects = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        TicketListT ticket = document.toObject(TicketListT.class);
                                        ticket.setTicketId("" + document.getId());
                                        // A document without a users array makes this call throw,
                                        // and the catch below then discards the whole batch
                                        // unsaved.
                                        int count = ticket.getUsers().size();
                                        ticket.setCount(count);
                                        ticket.setIsRead(1);

                                        dataObjects.add(ticket);
                                    }

                                    if (dataObjects.size() > 0) {
                                        getTicketViewModel(CalendarFragment.this).saveTicketList(dataObjects);
                                    }

                                } catch (Exception e) {
                                }
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Report view, used when viewType is neither 1 nor 2: reads ticket reports for userId from the
     * local store on a background thread and shows them as ticket and task rows. No remote fetch
     * comes first, and userId may be null here when no argument was given.
     */
    private void loadTicketReports(String userId) {
        try {
            // Clears the buckets this view fills, then shows the loading state until the UI-thread
            // step below swaps it.
            displayItems.clear();
            ticketItems.clear();
            taskItems.clear();
            allItems.clear();

            loadLayout.showLoading();
            Thread refreshThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The local variable taskItems shadows the field; the field itself is reached
                    // through getTaskItems.
                    List<TicketReportT> trepItems = getTicketViewModel(CalendarFragment.this).getTicketReportsByDate(userId);
                    List<TicketReportT> taskItems = getTicketViewModel(CalendarFragment.this).getTicketReportsByStation(userId);

                    for (int i = 0; i < trepItems.size(); i++) {

                        TicketReportT entity = trepItems.get(i);
                        CalendarInfoT calendarInfoT = new CalendarInfoT();

                        // Only entries flagged 0 get the ticket app type plus a start date and
                        // time taken from createdDate. Every other entry still becomes a row, but
                        // its app type and dates are not set here.
                        if (entity.getIsTicketOrTask() == 0) {
                            calendarInfoT.setAppType(StatusCodes.APP_TYPE_TICKET);
                            String dateTime = DateTimeUtils.formatDateTime(entity.getCreatedDate());
                            String[] dateTimeParts = dateTime.split(" ");
                            // Example: if formatDateTime returns "D 14:05:33", the row gets date
                            // "D" and time "14:05". A string without a space, or without a colon
                            // after it, throws outside any try in this thread.
                            String[] timeParts = dateTimeParts[1].split(":");
                            calendarInfoT.setStartDate(dateTimeParts[0]);
                            calendarInfoT.setStartTime(timeParts[0] + ":" + timeParts[1]);
                        }
                        calendarInfoT.setRefId(entity.getTicketId());
                        calendarInfoT.setNote(entity.getRemarks());
                        calendarInfoT.setStatus(entity.getStageId());
                        calendarInfoT.setCreatedBy(entity.getCreatedName());
                        calendarInfoT.setCreatedDate(entity.getLastUpdateTime());

                        getTicketItems(CalendarFragment.this).add(calendarInfoT);
                    }

                    for (int i = 0; i < taskItems.size(); i++) {

                        TicketReportT entity = taskItems.get(i);
                        CalendarInfoT calendarInfoT = new CalendarInfoT();
                        // In the same way, only entries flagged 1 become task rows with their
                        // stored start and end dates and times.
                        if (entity.getIsTicketOrTask() == 1) {
                            calendarInfoT.setAppType(StatusCodes.APP_TYPE_TASK);
                            calendarInfoT.setStartDate(entity.getStartDate());
                            calendarInfoT.setEndDate(entity.getEndDate());
                            calendarInfoT.setStartTime(entity.getTicketStartTime());
                            calendarInfoT.setEndTime(entity.getTicketEndTime());
                        }
                        calendarInfoT.setRefId(entity.getTicketId());
                        calendarInfoT.setNote(entity.getRemarks());
                        calendarInfoT.setStatus(entity.getStageId());
                        calendarInfoT.setCreatedBy(entity.getCreatedName());
                        calendarInfoT.setCreatedDate(entity.getLastUpdateTime());

                        getTaskItems(CalendarFragment.this).add(calendarInfoT);
                    }

                    // sort and reverse the list items
                    getAllItems(CalendarFragment.this).addAll(getTicketItems(CalendarFragment.this));
                    getAllItems(CalendarFragment.this).addAll(getTaskItems(CalendarFragment.this));
                    // Collections.sort follows CalendarInfoT's natural order and is stable. The
                    // reverse then puts the greatest entries first and turns ties into reverse
                    // insertion order, so tied tasks come before tied tickets.
                    Collections.sort(getAllItems(CalendarFragment.this));
                    Collections.reverse(getAllItems(CalendarFragment.this));

                    //Adding the headers
                    getDisplayItems(CalendarFragment.this).addAll(groupItemsByDate(getAllItems(CalendarFragment.this)));

                    // The activity is read once; when the fragment is detached by now, both the UI
                    // update and onLoadFinished are skipped.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Either branch replaces the loading state; notifyDataSetChanged
                                // redraws every row because displayItems was rebuilt as a whole.
                                if (getDisplayItems(CalendarFragment.this).size() <= 0) {
                                    getLoadLayout(CalendarFragment.this).showEmpty();
                                } else {
                                    getLoadLayout(CalendarFragment.this).showContent();
                                }
                                getCalendarAdapter(CalendarFragment.this).notifyDataSetChanged();
                                // Jumps to the first row, which after the reverse holds the
                                // greatest entry.
                                getRecyclerView(CalendarFragment.this).getLayoutManager().scrollToPosition(0);
                                // This must run on the UI thread, as it does here, because any
                                // reload it starts calls loadLayout.showLoading.
                                onLoadFinished();
                            }
                        });
                    }
                }
            });

            refreshThread.start();

        } catch (Exception e) {
        }

    }

    /**
     * Per-user view, used when a userId argument is set. It starts Firestore fetches of that
     * user's followups of four app types, then reads followups from the local store and shows
     * them. Type 1 reads through queryFollowupsSorted with the current date and includes
     * employment; type 2 reads through queryFollowups without employment.
     */
    private void loadFollowupItems(String userId, int type) {
        try {
            loadLeadFollowups(userId);
            loadCustomerFollowups(userId);
            loadRecruitmentFollowups(userId);
            loadFreelancerFollowups(userId);

            // The remote fetches above only start their queries; the clearing and the local read
            // below run at once.
            displayItems.clear();
            leadItems.clear();
            ticketItems.clear();
            taskItems.clear();
            allItems.clear();
            loadLayout.showLoading();

            Thread refreshThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // viewType is fixed per instance, so only one of these two lists is ever
                    // filled. The other keeps its empty initial list, and its loop below adds
                    // nothing.
                    if (type == 2) {
                        ownerFollowupList = getFollowupViewModel(CalendarFragment.this).queryFollowups(userId, StatusCodes.APP_TYPE_LEAD, StatusCodes.APP_TYPE_CUSTOMER, StatusCodes.APP_TYPE_COLLECTION, StatusCodes.APP_TYPE_RECRUITMENT, StatusCodes.APP_TYPE_FREELANCER);
                    } else if (type == 1) {
                        userFollowupList = getFollowupViewModel(CalendarFragment.this).queryFollowupsSorted(DateTimeUtils.getCurrentDate(), userId, StatusCodes.APP_TYPE_LEAD, StatusCodes.APP_TYPE_CUSTOMER, StatusCodes.APP_TYPE_COLLECTION, StatusCodes.APP_TYPE_RECRUITMENT, StatusCodes.APP_TYPE_FREELANCER, StatusCodes.APP_TYPE_EMPLOYMENT);
                    }


                    for (int k = 0; k < userFollowupList.size(); k++) {
                        FollowupListT item = userFollowupList.get(k);
                        CalendarInfoT calendarInfoT = new CalendarInfoT();

                        calendarInfoT.setAppType(item.getAppType());
                        calendarInfoT.setRefId(item.getRefId());
                        calendarInfoT.setStatus(item.getStageId());
                        calendarInfoT.setNote(item.getRemarks());


                        // Followups in this list are dated by reminder time, which must look like
                        // "date time" with a colon in the time. A blank reminder leaves the row
                        // without a start date and time.
                        if (AppUtils.isValidString(item.getRemiderTime())) {
                            String[] dateTimeParts = item.getRemiderTime().split(" ");
                            String[] timeParts = dateTimeParts[1].split(":");
                            calendarInfoT.setStartDate(dateTimeParts[0]);
                            calendarInfoT.setStartTime(timeParts[0] + ":" + timeParts[1]);
                        }

                        calendarInfoT.setEstHours(item.getEstHours());
                        // followupType must be numeric text; Integer.parseInt throws otherwise,
                        // outside any try in this thread.
                        calendarInfoT.setFollowType(Integer.parseInt(item.getFollowupType()));
                        calendarInfoT.setCreatedBy(item.getModifiedName());
                        calendarInfoT.setCreatedDate(item.getLastUpdateTime());

                        getLeadItems(CalendarFragment.this).add(calendarInfoT);
                    }
                    // These followups are dated by their start timestamp instead, and carry
                    // attachment, sub-type and sub-disposition fields whenever those are set.
                    for (int k = 0; k < ownerFollowupList.size(); k++) {
                        FollowupListT item = ownerFollowupList.get(k);
                        CalendarInfoT calendarInfoT = new CalendarInfoT();

                        calendarInfoT.setAppType(item.getAppType());
                        calendarInfoT.setRefId(item.getRefId());
                        calendarInfoT.setStatus(item.getStageId());
                        calendarInfoT.setNote(item.getRemarks());

                        String dateTime = DateTimeUtils.formatDateTime(item.getStartDate());
                        String[] dateTimeParts = dateTime.split(" ");
                        String[] timeParts = dateTimeParts[1].split(":");
                        calendarInfoT.setStartDate(dateTimeParts[0]);
                        calendarInfoT.setStartTime(timeParts[0] + ":" + timeParts[1]);


                        // An endDate of 0 means there is no end, so no end date or time is set.
                        if (item.getEndDate() != 0) {
                            String endDateTime = DateTimeUtils.formatDateTime(item.getEndDate());
                            String[] endDateTimeParts = endDateTime.split(" ");
                            String[] endTimeParts = endDateTimeParts[1].split(":");

                            calendarInfoT.setEndDate(endDateTimeParts[0]);
                            calendarInfoT.setEndTime(endTimeParts[0] + ":" + endTimeParts[1]);
                        }

                        if (AppUtils.isValidString(item.getRemoteFile())) {
                            calendarInfoT.setRemotePath(item.getRemoteFile());
                            calendarInfoT.setFileType(item.getFileType() + "");
                            calendarInfoT.setFileName(item.getFileName());
                        }
                        if (AppUtils.isValidString(item.getFollowupSubType())) {
                            calendarInfoT.setFollowupSubType(item.getFollowupSubType());
                        }
                        if (AppUtils.isValidString(item.getSubDispositionId())) {
                            calendarInfoT.setSubDispositionId(item.getSubDispositionId());
                        }

                        calendarInfoT.setEstHours(item.getEstHours());
                        calendarInfoT.setCreatedBy(item.getModifiedName());
                        calendarInfoT.setCreatedDate(item.getLastUpdateTime());

                        // Every followup app type, not only leads, goes into leadItems in this
                        // view.
                        getLeadItems(CalendarFragment.this).add(calendarInfoT);
                    }

                    // sort and reverse the list items
                    getAllItems(CalendarFragment.this).addAll(getLeadItems(CalendarFragment.this));
                    // The stable sort and the reverse work as in the report view, putting the
                    // greatest entries first.
                    Collections.sort(getAllItems(CalendarFragment.this));
                    Collections.reverse(getAllItems(CalendarFragment.this));

                    //Adding the headers
                    getDisplayItems(CalendarFragment.this).addAll(groupItemsByDate(getAllItems(CalendarFragment.this)));

                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty result shows the loading frame's empty state instead of
                                // the list.
                                if (getDisplayItems(CalendarFragment.this).size() <= 0) {
                                    getLoadLayout(CalendarFragment.this).showEmpty();
                                } else {
                                    getLoadLayout(CalendarFragment.this).showContent();
                                }
                                getCalendarAdapter(CalendarFragment.this).notifyDataSetChanged();
                                getRecyclerView(CalendarFragment.this).getLayoutManager().scrollToPosition(0);
                                onLoadFinished();
                            }
                        });
                    }
                }
            });

            refreshThread.start();

        } catch (Exception e) {
        }

    }


    /**
     * Default view for the session user. It starts the remote fetches of tickets, tasks and four
     * followup types, then builds rows from the local store and the observed events. Type 2 reads
     * tickets, tasks, a followup window and scheduled followups; type 1 reads only tasks and
     * followups queried with the current date.
     */
    private void loadAllItems(int type) {
        try {
            loadTickets();
            loadTasks();
            loadLeadFollowups(userSession.getUserId());
            loadCustomerFollowups(userSession.getUserId());
            loadRecruitmentFollowups(userSession.getUserId());
            loadFreelancerFollowups(userSession.getUserId());

            // The fetches above only start their queries; the local reads below run at once
            // without waiting for them.
            displayItems.clear();
            ticketItems.clear();
            taskItems.clear();
            followupItems.clear();
            otherItems.clear();
            allItems.clear();
            loadLayout.showLoading();

            Thread refreshThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    if (type == 2) {
                        ticketList = getTicketViewModel(CalendarFragment.this).getTicketsListByService(getUserSession(CalendarFragment.this).getUserId());
                        taskList = getTaskViewModel(CalendarFragment.this).getTaskListByKey(getUserSession(CalendarFragment.this).getUserId());
                        followupList = getFollowupViewModel(CalendarFragment.this).queryFollowupsWindow(getUserSession(CalendarFragment.this).getUserId(), StatusCodes.APP_TYPE_LEAD, StatusCodes.APP_TYPE_CUSTOMER, StatusCodes.APP_TYPE_COLLECTION, StatusCodes.APP_TYPE_RECRUITMENT, StatusCodes.APP_TYPE_FREELANCER, StatusCodes.APP_TYPE_EMPLOYMENT);
                        // Scheduled followups include task and ticket app types besides the record
                        // types.
                        scheduledFollowupList = getFollowupViewModel(CalendarFragment.this).queryFollowupsFull(getUserSession(CalendarFragment.this).getUserId(), StatusCodes.APP_TYPE_LEAD, StatusCodes.APP_TYPE_CUSTOMER, StatusCodes.APP_TYPE_COLLECTION, StatusCodes.APP_TYPE_RECRUITMENT, StatusCodes.APP_TYPE_FREELANCER, StatusCodes.APP_TYPE_TASK, StatusCodes.APP_TYPE_TICKET);

                    } else if (type == 1) {
                        taskList = getTaskViewModel(CalendarFragment.this).getTaskListsByPair(DateTimeUtils.getCurrentDate(), getUserSession(CalendarFragment.this).getUserId());
                        followupList = getFollowupViewModel(CalendarFragment.this).queryFollowupsSorted(DateTimeUtils.getCurrentDate(), getUserSession(CalendarFragment.this).getUserId(), StatusCodes.APP_TYPE_LEAD, StatusCodes.APP_TYPE_CUSTOMER, StatusCodes.APP_TYPE_COLLECTION, StatusCodes.APP_TYPE_RECRUITMENT, StatusCodes.APP_TYPE_FREELANCER, StatusCodes.APP_TYPE_EMPLOYMENT);

                        // Sets the today-count preference to "1" when the today view has any task
                        // or followup; nothing here sets it back when both are empty.
                        if (taskList.size() != 0 || followupList.size() != 0) {
                            Preferences.getInstance(getContext()).putString(PrefKeys.todayCalendarCountKey, "1");
                        }
                    }

                    // Ticket rows take their date and time from createdDate; in the today view
                    // ticketList stays empty, so this loop adds nothing there.
                    for (int k = 0; k < ticketList.size(); k++) {
                        TicketListT item = ticketList.get(k);
                        CalendarInfoT calendarInfoT = new CalendarInfoT();

                        calendarInfoT.setAppType(StatusCodes.APP_TYPE_TICKET);
                        calendarInfoT.setRefId(item.getTicketId());
                        calendarInfoT.setNote(item.getRemarks());
                        String dateTime = DateTimeUtils.formatDateTime(item.getCreatedDate());
                        String[] dateTimeParts = dateTime.split(" ");
                        String[] timeParts = dateTimeParts[1].split(":");
                        calendarInfoT.setStartDate(dateTimeParts[0]);
                        calendarInfoT.setStartTime(timeParts[0] + ":" + timeParts[1]);
                        calendarInfoT.setStatus(item.getStageId());
                        calendarInfoT.setCreatedBy(item.getCreatedName());
                        calendarInfoT.setCreatedDate(item.getLastUpdateTime());

                        getTicketItems(CalendarFragment.this).add(calendarInfoT);
                    }

                    // Task rows copy their stored date and time strings exactly as stored.
                    for (int k = 0; k < taskList.size(); k++) {
                        TaskListT item = taskList.get(k);
                        CalendarInfoT calendarInfoT = new CalendarInfoT();

                        calendarInfoT.setAppType(StatusCodes.APP_TYPE_TASK);
                        calendarInfoT.setTaskType(item.getTaskType());
                        calendarInfoT.setRefId(item.getTaskId());
                        calendarInfoT.setTitle(item.getTitle());
                        calendarInfoT.setNote(item.getNote());
                        calendarInfoT.setStartDate(item.getStartDate());
                        calendarInfoT.setEndDate(item.getEndDate());
                        calendarInfoT.setStartTime(item.getTaskStartTime());
                        calendarInfoT.setEndTime(item.getTaskEndTime());
                        calendarInfoT.setEstHours(item.getEstHours());
                        calendarInfoT.setCreatedBy(item.getCreatedName());
                        calendarInfoT.setCreatedDate(item.getCreatedDate());

                        getTaskItems(CalendarFragment.this).add(calendarInfoT);
                    }

                    // Window followups are dated by reminder time and need a numeric followupType,
                    // as in the per-user view.
                    for (int k = 0; k < followupList.size(); k++) {
                        FollowupListT item = followupList.get(k);
                        CalendarInfoT calendarInfoT = new CalendarInfoT();

                        calendarInfoT.setAppType(item.getAppType());
                        calendarInfoT.setRefId(item.getRefId());
                        calendarInfoT.setStatus(item.getStageId());
                        calendarInfoT.setNote(item.getRemarks());


                        if (AppUtils.isValidString(item.getRemiderTime())) {
                            String[] dateTimeParts = item.getRemiderTime().split(" ");
                            String[] timeParts = dateTimeParts[1].split(":");
                            calendarInfoT.setStartDate(dateTimeParts[0]);
                            calendarInfoT.setStartTime(timeParts[0] + ":" + timeParts[1]);
                        }

                        calendarInfoT.setEstHours(item.getEstHours());
                        calendarInfoT.setFollowType(Integer.parseInt(item.getFollowupType()));
                        calendarInfoT.setCreatedBy(item.getModifiedName());
                        calendarInfoT.setCreatedDate(item.getLastUpdateTime());

                        getFollowupItems(CalendarFragment.this).add(calendarInfoT);
                    }

                    // Scheduled followups are dated by their start timestamp; in the today view
                    // this list stays empty.
                    for (int k = 0; k < scheduledFollowupList.size(); k++) {
                        FollowupListT item = scheduledFollowupList.get(k);
                        CalendarInfoT calendarInfoT = new CalendarInfoT();

                        calendarInfoT.setAppType(item.getAppType());
                        calendarInfoT.setRefId(item.getRefId());
                        calendarInfoT.setStatus(item.getStageId());
                        calendarInfoT.setNote(item.getRemarks());

                        String dateTime = DateTimeUtils.formatDateTime(item.getStartDate());
                        String[] dateTimeParts = dateTime.split(" ");
                        String[] timeParts = dateTimeParts[1].split(":");
                        calendarInfoT.setStartDate(dateTimeParts[0]);
                        calendarInfoT.setStartTime(timeParts[0] + ":" + timeParts[1]);


                        calendarInfoT.setEstHours(item.getEstHours());

                        calendarInfoT.setCreatedBy(item.getModifiedName());
                        calendarInfoT.setCreatedDate(item.getLastUpdateTime());

                        getFollowupItems(CalendarFragment.this).add(calendarInfoT);
                    }

                    // Events (app type 1) show on their start day; the today view keeps today's.
                    SimpleDateFormat eventDay = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    for (event.roomdb.tables.EventT item : userEvents) {
                        // Events without a start date are skipped; an end date is optional.
                        if (item.getStartDate() == null) continue;
                        // Example: a start at 9:05 on day D formats to "D 09:05", giving date "D"
                        // and time "09:05".
                        String[] start = eventDay.format(item.getStartDate()).split(" ");
                        // The today filter compares strings, so it keeps an event only when
                        // getCurrentDate returns the same yyyy-MM-dd text.
                        if (type == 1 && !start[0].equals(DateTimeUtils.getCurrentDate())) continue;
                        CalendarInfoT calendarInfoT = new CalendarInfoT();
                        calendarInfoT.setAppType(1);
                        calendarInfoT.setRefId(item.getEventId());
                        calendarInfoT.setTitle(item.getEvenTitle());
                        calendarInfoT.setNote(item.getEventDescription());
                        calendarInfoT.setStatus("" + item.getStatus());
                        // The three role fields are kept so the tap handler can check them against
                        // the session user.
                        calendarInfoT.setModerators(item.getModerators());
                        calendarInfoT.setParticipants(item.getParticipants());
                        calendarInfoT.setSpeakers(item.getSpeakers());
                        calendarInfoT.setsDate(item.getStartDate());
                        calendarInfoT.seteDate(item.getEndDate());
                        calendarInfoT.setStartDate(start[0]);
                        calendarInfoT.setStartTime(start[1]);
                        if (item.getEndDate() != null) {
                            String[] end = eventDay.format(item.getEndDate()).split(" ");
                            calendarInfoT.setEndDate(end[0]);
                            calendarInfoT.setEndTime(end[1]);
                        }
                        calendarInfoT.setCreatedBy(item.getCreatedName());
                        otherItems.add(calendarInfoT);
                    }
                    // Insertion order (events, followups, tasks, tickets) matters only for ties:
                    // the stable sort keeps it and the reverse flips it, so tied tickets come
                    // first and tied events come last.
                    getAllItems(CalendarFragment.this).addAll(otherItems);

                    // sort and reverse the list items
                    getAllItems(CalendarFragment.this).addAll(getFollowupItems(CalendarFragment.this));
                    getAllItems(CalendarFragment.this).addAll(getTaskItems(CalendarFragment.this));
                    getAllItems(CalendarFragment.this).addAll(getTicketItems(CalendarFragment.this));
                    Collections.sort(getAllItems(CalendarFragment.this));
                    Collections.reverse(getAllItems(CalendarFragment.this));

                    //Adding the headers
                    getDisplayItems(CalendarFragment.this).addAll(groupItemsByDate(getAllItems(CalendarFragment.this)));

                    // As in the other views, a detached fragment skips the UI update and
                    // onLoadFinished.
                    if (getActivity() != null) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getDisplayItems(CalendarFragment.this).size() <= 0) {
                                    getLoadLayout(CalendarFragment.this).showEmpty();
                                } else {
                                    getLoadLayout(CalendarFragment.this).showContent();
                                }
                                getCalendarAdapter(CalendarFragment.this).notifyDataSetChanged();
                                // The view starts again at the top after each reload.
                                getRecyclerView(CalendarFragment.this).getLayoutManager().scrollToPosition(0);
                                onLoadFinished();
                            }
                        });
                    }

                }
            });

            refreshThread.start();

        } catch (Exception e) {
        }

    }

    /**
     * Groups entries by startDate in first-seen order and returns a flat list with one HeaderDate
     * in front of each group. Example: entries dated A, B, A give [header A, first, third, header
     * B, second]. Equal dates need not be adjacent, and a null startDate forms its own group
     * because both the key list and LinkedHashMap accept null. A null input returns an empty list.
     */
    private ArrayList<Object> groupItemsByDate(ArrayList<CalendarInfoT> allItems) {

        ArrayList<String> k = new ArrayList<>();
        ArrayList<Object> list = new ArrayList<>();
        Map<String, List<CalendarInfoT>> calendarChildMap = new LinkedHashMap<>();
        if (allItems != null) {
            for (int i = 0; i < allItems.size(); i++) {
                String groupDate = allItems.get(i).getStartDate();
                // k.contains is a linear scan, so the cost grows with the number of entries times
                // the number of distinct dates.
                if (k.contains(groupDate)) {
                    calendarChildMap.get(groupDate).add(allItems.get(i));
                } else {
                    k.add(groupDate);
                    List<CalendarInfoT> subList = new ArrayList<>();
                    subList.add(allItems.get(i));
                    calendarChildMap.put(groupDate, subList);
                }
            }

            // Walking k rather than the map keeps the headers in the order their dates first
            // appeared.
            for (int i = 0; i < k.size(); i++) {
                list.add(new HeaderDate(k.get(i)));
                list.addAll(calendarChildMap.get(k.get(i)));
            }

        }
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The views and the adapter must exist before onActivityCreated calls loadData, which
            // uses loadLayout and calendarAdapter.
            loadLayout = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            addButton = view.findViewById(R.id.my_fab);
            // The add button is hidden, so its click listener only matters if the button is made
            // visible again.
            addButton.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    linearLayoutManager.getOrientation());
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(dividerItemDecoration);
            // The adapter is bound to the displayItems instance itself, and getStageMap() is
            // handed over with whatever it holds at this moment.
            calendarAdapter = new TimelineAdapter(context, displayItems, getStageMap());
            recyclerView.setAdapter(calendarAdapter);

            // Registered after the adapter exists, because setupListeners calls into
            // calendarAdapter.
            setupListeners();
        } catch (Exception e) {
        }
    }

    /**
     * Wires the add button, file taps and row taps to the screens or dialog they open.
     */
    private void setupListeners() {


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent taskActivity = new Intent(getContext(), WorkManagementTaskActivity.class);
                    startActivity(taskActivity);
                } catch (Exception e) {

                }
            }
        });

        calendarAdapter.setFileClickListener(new TimelineAdapter.OnFileClickListener() {
            @Override
            public void onFileClick(View view, int position, String path) {
                try {
                    // Plays the tapped file's path in a dialog that back or outside taps cannot
                    // dismiss.
                    AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog();
                    audioPlayerDialog.setAudioUrl(getContext(), path);
                    audioPlayerDialog.setCancelable(false);
                    audioPlayerDialog.show(getChildFragmentManager(), "dialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        calendarAdapter.setItemClickListener(new TimelineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String status) {
                try {
                    // Row taps act only when no userId argument was given; in the per-user view
                    // they do nothing.
                    if (!AppUtils.isValidString(getUserId(CalendarFragment.this))) {
                        // The row view's tag must be the CalendarInfoT it shows; anything else
                        // throws, and the catch drops the tap.
                        CalendarInfoT calendarInfoT = (CalendarInfoT) view.getTag();
                        Logger.logMessage("calendarInfoT == " + new Gson().toJson(calendarInfoT));

                        Intent intent;
                        // The extras carry the row id as "tId" for tasks, "id" for tickets and
                        // "leadId" for every record type.
                        if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_TASK) {
                            intent = new Intent(getContext(), TaskViewDetailsActivity.class);
                            intent.putExtra("tId", "" + calendarInfoT.getRefId());
                        } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_TICKET) {
                            intent = new Intent(getContext(), TicketDetailsActivity.class);
                            intent.putExtra("id", "" + calendarInfoT.getRefId());
                        } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_LEAD) {
                            intent = new Intent(getContext(), LeadDetailsActivity.class);
                            intent.putExtra("leadId", "" + calendarInfoT.getRefId());
                        } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_CUSTOMER) {
                            intent = new Intent(getContext(), CustomerDetailsActivity.class);
                            intent.putExtra("leadId", "" + calendarInfoT.getRefId());
                        } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_COLLECTION) {
                            intent = new Intent(getContext(), CollectionDetailsActivity.class);
                            intent.putExtra("leadId", "" + calendarInfoT.getRefId());
                        } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_RECRUITMENT) {
                            // These three types start from the context stored in onCreate and
                            // return at once, skipping the shared startActivity below.
                            intent = new Intent(getFragmentContext(CalendarFragment.this), FLRecruitmentDetailsActivity.class);
                            intent.putExtra("leadId", "" + calendarInfoT.getRefId());
                            getFragmentContext(CalendarFragment.this).startActivity(intent);
                            return;
                        } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_FREELANCER) {
                            intent = new Intent(getFragmentContext(CalendarFragment.this), FreeLancerDetailsActivity.class);
                            intent.putExtra("leadId", "" + calendarInfoT.getRefId());
                            getFragmentContext(CalendarFragment.this).startActivity(intent);
                            return;
                        } else if (calendarInfoT.getAppType() == StatusCodes.APP_TYPE_EMPLOYMENT) {
                            intent = new Intent(getFragmentContext(CalendarFragment.this), EmploymentDetailsActivity.class);
                            intent.putExtra("leadId", "" + calendarInfoT.getRefId());
                            getFragmentContext(CalendarFragment.this).startActivity(intent);
                            return;
                        } else if (calendarInfoT.getAppType() == 1) {
                            // A null role field throws here, and the catch drops the tap.
                            if (status.equalsIgnoreCase("Rsvp") && calendarInfoT.getParticipants().contains(getUserSession(CalendarFragment.this).getUserId())) {
                                intent = new Intent(getContext(), event.ui.EventInfoActivity.class);
                                intent.putExtra("eventId", "" + calendarInfoT.getRefId());
                                intent.putExtra("type", "ParticipantRsvp");
                            } else if (status.equalsIgnoreCase("Live") && calendarInfoT.getParticipants().contains(getUserSession(CalendarFragment.this).getUserId())) {
                                intent = new Intent(getContext(), event.ui.EventDetailsActivity.class);
                                intent.putExtra("eventId", "" + calendarInfoT.getRefId());
                                intent.putExtra("type", "ParticipantLive");
                            } else if (status.equalsIgnoreCase("View") && calendarInfoT.getParticipants().contains(getUserSession(CalendarFragment.this).getUserId())) {
                                intent = new Intent(getContext(), event.ui.EventDetailsActivity.class);
                                intent.putExtra("eventId", "" + calendarInfoT.getRefId());
                                intent.putExtra("type", "ParticipantView");
                            } else if ((status.equalsIgnoreCase("Rsvp") || status.equalsIgnoreCase("Upcoming Event")) && calendarInfoT.getModerators().contains(getUserSession(CalendarFragment.this).getUserId())) {
                                intent = new Intent(getContext(), event.ui.EventDetailsActivity.class);
                                intent.putExtra("eventId", "" + calendarInfoT.getRefId());
                                intent.putExtra("type", "ModeratorRsvp");
                            } else if (status.equalsIgnoreCase("Live") && calendarInfoT.getModerators().contains(getUserSession(CalendarFragment.this).getUserId())) {
                                intent = new Intent(getContext(), event.ui.EventDetailsActivity.class);
                                intent.putExtra("eventId", "" + calendarInfoT.getRefId());
                                intent.putExtra("type", "ModeratorLive");
                            } else if (status.equalsIgnoreCase("View") && calendarInfoT.getModerators().contains(getUserSession(CalendarFragment.this).getUserId())) {
                                intent = new Intent(getContext(), event.ui.EventDetailsActivity.class);
                                intent.putExtra("eventId", "" + calendarInfoT.getRefId());
                                intent.putExtra("type", "ModeratorView");
                            } else if (status.equalsIgnoreCase("Rsvp") && calendarInfoT.getSpeakers().contains(getUserSession(CalendarFragment.this).getUserId())) {
                                intent = new Intent(getContext(), event.ui.EventDetailsActivity.class);
                                intent.putExtra("eventId", "" + calendarInfoT.getRefId());
                                intent.putExtra("type", "SpeakerRsvp");
                            } else if (status.equalsIgnoreCase("Live") && calendarInfoT.getSpeakers().contains(getUserSession(CalendarFragment.this).getUserId())) {
                                intent = new Intent(getContext(), event.ui.EventDetailsActivity.class);
                                intent.putExtra("eventId", "" + calendarInfoT.getRefId());
                                intent.putExtra("type", "SpeakerLive");
                            } else if (status.equalsIgnoreCase("View") && calendarInfoT.getSpeakers().contains(getUserSession(CalendarFragment.this).getUserId())) {
                                intent = new Intent(getContext(), event.ui.EventDetailsActivity.class);
                                intent.putExtra("eventId", "" + calendarInfoT.getRefId());
                                intent.putExtra("type", "SpeakerView");
                            } else {
                                return;
                            }
                        } else {
                            // Any other app type opens nothing.
                            return;
                        }
                        // Reached only by task, ticket, lead, customer, collection and matched
                        // event rows.
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * Called on the UI thread at the end of each load: it clears the gate and, when a load was
     * requested meanwhile, starts exactly one more.
     */
    private void onLoadFinished() {
        loading = false;
        if (reloadPending) {
            reloadPending = false;
            loadData();
        }
    }

    /**
     * Entry point for every refresh. While a load runs it only records reloadPending; otherwise it
     * picks the view from viewType and whether a userId argument is set. Example: viewType 2
     * without a userId runs loadAllItems(2), viewType 2 with one runs loadFollowupItems(userId,
     * 2), and viewType 0 runs the report view.
     */
    private void loadData() {
        if (loading) {
            reloadPending = true;
            return;
        }
        // Set before the view is chosen, so calls arriving during the load are caught by the check
        // above.
        loading = true;
        try {
            if (viewType == 1) {
                if (AppUtils.isValidString(userId)) {
                    loadFollowupItems(userId, 1);
                } else {
                    loadAllItems(1);
                }
            } else if (viewType == 2) {
                if (AppUtils.isValidString(userId)) {
                    loadFollowupItems(userId, 2);
                } else {
                    loadAllItems(2);
                }
            } else {
                loadTicketReports(userId);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // isPlaying is reached only before release, because the player is nulled right after
            // release below.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
        }
        if (mediaPlayer != null) {
            // Release frees the native player; the null lets any later callback on this instance
            // skip it.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment leaves the foreground; a stopped MediaPlayer must be
        // prepared again before it can play.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Repeats the stop from onPause; when playback already ended there, the isPlaying check
        // skips it.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Accessor helpers: each returns the named field of the fragment passed in, and the anonymous
     * runnables and listeners call them with CalendarFragment.this.
     */
    private TaskViewModel getTaskViewModel(CalendarFragment calendarFragment) {
        return calendarFragment.taskViewModel;
    }

    private TicketViewModel getTicketViewModel(CalendarFragment calendarFragment) {
        return calendarFragment.ticketViewModel;
    }

    /**
     * Returns the context stored in onCreate, which may differ from the current getContext()
     * result if the fragment is reattached.
     */
    private Context getFragmentContext(CalendarFragment calendarFragment) {
        return calendarFragment.context;
    }

    /**
     * This is the userId argument from onCreate, not the session user's id.
     */
    private String getUserId(CalendarFragment calendarFragment) {
        return calendarFragment.userId;
    }

    /**
     * In the per-user view, leadItems holds every followup row regardless of app type.
     */
    private List<CalendarInfoT> getLeadItems(CalendarFragment calendarFragment) {
        return calendarFragment.leadItems;
    }

    private UserSession getUserSession(CalendarFragment calendarFragment) {
        return calendarFragment.userSession;
    }

    private RecyclerView getRecyclerView(CalendarFragment calendarFragment) {
        return calendarFragment.recyclerView;
    }

    private TimelineAdapter getCalendarAdapter(CalendarFragment calendarFragment) {
        return calendarFragment.calendarAdapter;
    }

    private LoadFrameLayout getLoadLayout(CalendarFragment calendarFragment) {
        return calendarFragment.loadLayout;
    }

    /**
     * The same list instance that the adapter shows.
     */
    private ArrayList<Object> getDisplayItems(CalendarFragment calendarFragment) {
        return calendarFragment.displayItems;
    }

    private ArrayList<CalendarInfoT> getAllItems(CalendarFragment calendarFragment) {
        return calendarFragment.allItems;
    }

    private List<CalendarInfoT> getFollowupItems(CalendarFragment calendarFragment) {
        return calendarFragment.followupItems;
    }

    private List<CalendarInfoT> getTaskItems(CalendarFragment calendarFragment) {
        return calendarFragment.taskItems;
    }

    private List<CalendarInfoT> getTicketItems(CalendarFragment calendarFragment) {
        return calendarFragment.ticketItems;
    }

    private FollowupViewModel getFollowupViewModel(CalendarFragment calendarFragment) {
        return calendarFragment.followupViewModel;
    }

}
