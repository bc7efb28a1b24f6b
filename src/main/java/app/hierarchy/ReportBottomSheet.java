/*
 * Shows one user's tasks, tickets and next actions as three collapsible lists in a bottom sheet,
 * each list filled from Firestore through a local store. Tapping a section's plain title attaches
 * a Firestore snapshot listener. Its callback turns document changes into table rows and hands
 * them to a view model. For tasks, tickets and followups, it then starts, 200 ms later, an
 * observer on the paged local data, which fills the adapter and swaps the plain title for a
 * counted one. The host must call init before onCreate runs, and onDestroy removes every listener
 * and clears the view models' data.
 */
package app.hierarchy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.product.views.LoadFrameLayout;

import download.util.Logger;

import syvanor.roomdb.tables.LorlaNoReportT;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import app.callbacks.MessageListener;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.NotificationHelper;
import app.util.StatusCodes;
import app.util.UserSession;

import app.lead.LeadViewModel;
import app.ticketing.TicketViewModel;
import app.viewmodel2.TaskViewModel;
import app.timeline2.LorlaNoAdapter2;

import dialer.ui.adapter.TaskReportAdapter;
import dialer.ui.adapter.TicketReportAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import report.ReportsActivity;

import taskmanager.roomdb.tables.TaskReportT;

import ticketing.roomdb.tables.TicketReportT;

/**
 * Fields are filled in the order init, onCreate, onCreateView, and later steps read what earlier
 * steps set.
 */
public class ReportBottomSheet extends BottomSheetDialogFragment {


    /**
     * Set only by init and read in onCreate for the session and master data, and in onCreateView
     * for the layout managers and adapters.
     */
    private Context appContext;
    private UserSession session;
    /**
     * userId picks the Firestore documents (by the userId field or the users array) and the local
     * rows that the observers page through; userName goes to the adapters and into every report
     * intent.
     */
    private String userId, userName;
    /**
     * Each frame wraps one section's list and is shown only while that section has at least one
     * row.
     */
    private LoadFrameLayout taskLoadFrame, ticketLoadFrame, actionLoadFrame;
    private RecyclerView taskRecycler, ticketRecycler, actionRecycler;
    private TaskReportAdapter taskAdapter;
    private LorlaNoAdapter2 nextActionAdapter;
    private TicketReportAdapter ticketAdapter;
    /**
     * All three start null and are assigned on the background thread started by loadMasterData,
     * each with one masterType query.
     */
    private HashMap<String, String> tStageMap, categoryMap, subCategoryMap;
    private TextView taskTitle, ticketTitle, actionsTitle;
    /**
     * These counted titles replace the plain titles once a section has rows; tapping one collapses
     * that section again.
     */
    private TextView taskTitleAlt, ticketTitleAlt, actionsTitleAlt;
    private TextView taskReportButton, ticketReportButton, leadReportButton, customerReportButton;

    /**
     * Each listener is kept so onDestroy can remove it. loadTasks and loadTickets remove the
     * earlier registration before they attach a new one on a tap, so only one of each is live.
     */
    private ListenerRegistration ticketListener = null, taskListener = null;
    /**
     * Unlike the task and ticket listeners, these two are attached at most once per sheet, because
     * their loaders skip the attach while the field is set.
     */
    private ListenerRegistration nextActionListener = null, followupListener = null;
    /**
     * Created in onCreate and scoped to this fragment through ViewModelProviders.of(this).
     */
    private TaskViewModel taskViewModel;
    private TicketViewModel ticketViewModel;
    private LeadViewModel leadViewModel;


    /**
     * Returns the current map reference, which stays null until the master-data thread has
     * assigned it.
     */
    public HashMap<String, String> getTStageMap() {
        return tStageMap;
    }

    public HashMap<String, String> getCategoryMap() {
        return categoryMap;
    }

    public HashMap<String, String> getSubCategoryMap() {
        return subCategoryMap;
    }



    /**
     * Attaches one listener on the followup collection, filtered by owner, the followups app type,
     * this user and isComp "0", ordered by serverLatestTime and capped at 100 documents. Each
     * snapshot's changes go to leadViewModel: added documents in one batch insert, modified ones
     * one at a time as updates, removed ones as deletes by document id. After each snapshot the
     * callback schedules observeNextActions.
     */
    private void loadFollowups() {
        try{

            // epoch start, so every document passes the time filter
            Date date = new Date(0);

            // A second tap on the actions title finds the field set and attaches nothing, so the
            // first listener keeps feeding the store.
            if(followupListener==null) {
                followupListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).whereEqualTo("ownerId", session.getOwnerId()).whereEqualTo("appType", StatusCodes.APP_TYPE_FOLLOWUPS).whereEqualTo("userId", userId).whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", date).limit(100).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {

                                // An error ends this snapshot without any message and without
                                // scheduling the observer.
                                if (e != null) {
                                    return;
                                }
                                // Only ADDED documents are collected here, so that all of them are
                                // inserted in a single call.
                                List<LorlaNoReportT> items = new ArrayList<>();

                                for (DocumentChange dc : snapshot.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            // A document that fails to convert is skipped, and the
                                            // loop carries on with the rest of the changes.
                                            try {
                                                LorlaNoReportT followupT = dc.getDocument().toObject(LorlaNoReportT.class);
                                                // toObject maps only the document's fields, so the
                                                // Firestore id is copied into followupId by hand;
                                                // updates and deletes below match rows by this id.
                                                followupT.setFollowupId("" + dc.getDocument().getId());
                                                items.add(followupT);
                                            } catch (Exception ex) {
                                            }

                                            break;
                                        case MODIFIED:

                                            try {
                                                LorlaNoReportT followupT = dc.getDocument().toObject(LorlaNoReportT.class);
                                                followupT.setFollowupId("" + dc.getDocument().getId());
                                                // Modified documents bypass the batch and are
                                                // written through the view model one at a time.
                                                leadViewModel.updateFollowup(followupT);
                                            } catch (Exception ex) {
                                            }

                                            break;
                                        case REMOVED:
                                            try {
                                                String objId = dc.getDocument().getId();
                                                // The delete needs only the document id, because the
                                                // removed document's fields are not used.
                                                leadViewModel.deleteFollowup(objId);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                    }

                                }
                                // A snapshot that holds only modifications or removals skips the
                                // insert.
                                if (items.size() > 0) {
                                    leadViewModel.insertFollowups(items);
                                }


                                // Firestore delivers snapshot callbacks on the main thread by
                                // default, so this Handler posts to the main looper. The observer
                                // starts 200 ms after each snapshot has been handled.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        observeNextActions();
                                    }
                                }, 200);


                            }
                        });
            }
        }catch(Exception e){

        }
    }

    /**
     * Same query shape as loadFollowups, but with the next-actions app type. It writes into the
     * same store through leadViewModel and schedules no observer itself. The actions title calls
     * it together with loadFollowups, whose callback starts observeNextActions.
     */
    private void loadNextActions(){
        try{

            // The toast appears on every tap, even when the listener is already attached and
            // nothing new is loaded.
            AppUtils.showCenterToast(getContext(),"Please wait loading next-actions...");
            Date date = new Date(0);

            if(nextActionListener==null) {
                nextActionListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList).whereEqualTo("ownerId", session.getOwnerId()).whereEqualTo("appType", StatusCodes.APP_TYPE_NEXT_ACTIONS).whereEqualTo("userId", userId).whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", date).limit(100).orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {

                                // An error here is dropped silently, like the followup listener's
                                // errors.
                                if (e != null) {
                                    return;
                                }
                                List<LorlaNoReportT> items = new ArrayList<>();

                                for (DocumentChange dc : snapshot.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                LorlaNoReportT followupT = dc.getDocument().toObject(LorlaNoReportT.class);
                                                followupT.setFollowupId("" + dc.getDocument().getId());
                                                items.add(followupT);
                                            } catch (Exception ex) {
                                            }

                                            break;
                                        case MODIFIED:

                                            try {
                                                LorlaNoReportT followupT = dc.getDocument().toObject(LorlaNoReportT.class);
                                                followupT.setFollowupId("" + dc.getDocument().getId());
                                                // Modified next actions go through the same
                                                // updateFollowup call as followups and are keyed by
                                                // the same followupId field.
                                                leadViewModel.updateFollowup(followupT);
                                            } catch (Exception ex) {
                                            }

                                            break;
                                        case REMOVED:
                                            try {
                                                String objId = dc.getDocument().getId();
                                                leadViewModel.deleteFollowup(objId);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                    }

                                }
                                // Added next actions land in the same table as followups, through
                                // insertFollowups.
                                if (items.size() > 0) {
                                    leadViewModel.insertFollowups(items);
                                }




                            }
                        });
            }
        }catch(Exception e){

        }
    }


    /**
     * Listens on the task collection for documents owned by this session's owner whose users array
     * holds userId. Each snapshot's ADDED documents are marked read and saved in one batch through
     * taskViewModel, and observeTasks is scheduled 200 ms later.
     */
    private void loadTasks(){

        try{
            AppUtils.showCenterToast(getContext(),"Please wait loading tasks...");
            Date date = new Date(0);
            // Every tap on the task title attaches a new listener, after removing the older one.
            // The query uses greaterThanOrEqualTo with date 0, so any serverLatestTime from the
            // epoch onward matches, and there is no limit.
            if(taskListener!=null){
                taskListener.remove();
            }
            taskListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList).whereEqualTo("ownerId",session.getOwnerId()).whereArrayContains("users",userId).whereGreaterThanOrEqualTo("serverLatestTime",date)
                    .orderBy("serverLatestTime")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {

                            // Unlike the followup listeners, a failed query shows a notification
                            // that carries the exception message.
                            if (e != null) {
                                NotificationHelper.getInstance(getContext()).showNotificationNow("Error",""+e.getMessage());
                                return;
                            }
                            List<TaskReportT> items = new ArrayList<>();

                            for (DocumentChange dc : snapshot.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            TaskReportT taskT = dc.getDocument().toObject(TaskReportT.class);
                                            taskT.setTaskId(""+dc.getDocument().getId());
                                            // Every added task is saved with isRead set to 1.
                                            taskT.setIsRead(1);
                                            items.add(taskT);
                                        }catch(Exception ex){
                                        }

                                        break;
                                    case MODIFIED:

                                        try {
                                            TaskReportT taskT = dc.getDocument().toObject(TaskReportT.class);
                                            taskT.setTaskId(""+dc.getDocument().getId());
                                        }catch(Exception ex){
                                        }

                                        break;
                                }

                            }
                                if (items.size() > 0) {
                                    // Saved only when the snapshot added at least one task; for
                                    // example, a snapshot of three modifications saves nothing.
                                    taskViewModel.saveTaskReports(items);
                                }

                            // This runs after every snapshot, including the first full result, so
                            // observeTasks is called again each time the listener fires.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    observeTasks();
                                }
                            }, 200);


                        }
                    });
        }catch(Exception e){
        }

    }
    /**
     * Works like loadTasks on the ticket collection. The main difference is that each added ticket
     * is flagged with both isRead and isReport set to 1 before the batch save through
     * ticketViewModel.
     */
    private void loadTickets(){


        try{

            AppUtils.showCenterToast(getContext(),"Please wait loading tickets...");
            Date date = new Date(0);
            // Same pattern as loadTasks: a new listener on every tap, the older one removed,
            // matched by the users array, with no limit.
            if(ticketListener!=null){
                ticketListener.remove();
            }
            ticketListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList).whereEqualTo("ownerId",session.getOwnerId()).whereArrayContains("users",userId).whereGreaterThanOrEqualTo("serverLatestTime",date)
                    .orderBy("serverLatestTime")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {

                            if (e != null) {
                                // Errors surface as a notification that carries the Firestore
                                // message, as in loadTasks.
                                NotificationHelper.getInstance(getContext()).showNotificationNow("Error",""+e.getMessage());
                                return;
                            }
                            List<TicketReportT> items = new ArrayList<>();
                            for (DocumentChange dc : snapshot.getDocumentChanges()) {
                                switch (dc.getType()) {
                                    case ADDED:
                                        try {
                                            TicketReportT ticketT = dc.getDocument().toObject(TicketReportT.class);
                                            ticketT.setTicketId(""+dc.getDocument().getId());
                                            ticketT.setIsRead(1);
                                            // The isReport flag is set on added and modified
                                            // tickets alike.
                                            ticketT.setIsReport(1);
                                            items.add(ticketT);
                                        }catch(Exception ex){
                                        }

                                        break;
                                    case MODIFIED:

                                        try {
                                            TicketReportT ticketT = dc.getDocument().toObject(TicketReportT.class);
                                            ticketT.setTicketId(""+dc.getDocument().getId());
                                            ticketT.setIsReport(1);
                                        }catch(Exception ex){
                                        }

                                        break;
                                }

                            }

                            // Saves only when at least one ticket was added in this snapshot.
                            if(items!=null&&items.size()>0) {
                                ticketViewModel.saveTicketReports(items);
                            }

                            // observeTickets is scheduled after every snapshot, 200 ms after the
                            // callback returns.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    observeTickets();
                                }
                            }, 200);

                        }
                    });
        }catch(Exception e){
        }

    }

    /**
     * Each of the codes 1 to 4 builds the same ReportsActivity intent carrying id, name and the
     * code itself as mType. Any other code returns before an intent exists. For example, the lead
     * report button passes 3, so ReportsActivity receives mType 3 with this user's id and name.
     */
    private void openReports(int mType, String userId, String userName){


        try {
            Intent intent = null;

            if(mType==1) {
                intent = new Intent(getActivity(), ReportsActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("name", userName);
                intent.putExtra("mType", mType);
            }else if(mType==2) {
                intent = new Intent(getActivity(), ReportsActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("name", userName);
                intent.putExtra("mType", mType);
            }else if(mType==3) {
                intent = new Intent(getActivity(), ReportsActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("name", userName);
                intent.putExtra("mType", mType);
            }else if(mType==4) {
                intent = new Intent(getActivity(), ReportsActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("name", userName);
                intent.putExtra("mType", mType);
            }else{
                // For example, a code of 0 or 5 ends here, so the intent used below is never null.
                return;
            }

            // The isDialer extra "1" is added to every intent, whichever code was used.
            intent.putExtra("isDialer","1");
            // An exception from starting the activity is swallowed, so the tap then has no visible
            // effect.
            startActivity(intent);

        }catch(Exception ex){
        }
    }

    /**
     * Pages this user's local followup rows of both the next-actions and followups app types, with
     * the extra arguments "16" and "19", through leadViewModel. The observer is tied to this
     * fragment's lifecycle. Each change either reveals the section with a counted title or hides
     * it when the list is empty.
     */
    private void observeNextActions(){
        try {

            leadViewModel.observeFollowupsByPage(userId, StatusCodes.APP_TYPE_NEXT_ACTIONS, StatusCodes.APP_TYPE_FOLLOWUPS, "16", "19").observe(this, new Observer<PagedList<LorlaNoReportT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LorlaNoReportT> followupReportTS) {
                    // The count in the title is the PagedList size; for example, 7 rows give "Next
                    // Actions - 7".
                    if(followupReportTS.size()>0){
                        actionsTitle.setVisibility(View.GONE);
                        actionsTitleAlt.setVisibility(View.VISIBLE);
                        actionsTitleAlt.setText("Next Actions - "+followupReportTS.size());
                        actionLoadFrame.setVisibility(View.VISIBLE);
                        actionLoadFrame.showContent();
                    }else{
                        // The empty branch hides the counted title and frame but leaves the plain
                        // title's visibility as it was.
                        actionsTitleAlt.setVisibility(View.GONE);
                        actionLoadFrame.setVisibility(View.GONE);
                    }
                    // The list is submitted in both branches, so an empty result also clears the
                    // adapter.
                    nextActionAdapter.submitList(followupReportTS);
                }
            });

        } catch (Exception ex) {
        }
    }
    /**
     * Mirrors observeNextActions for taskViewModel's paged task reports for userId; for example, 4
     * rows show " Tasks - 4", with a leading space.
     */
    private void observeTasks(){
        try {

            taskViewModel.observeTaskReports(userId).observe(this, new Observer<PagedList<TaskReportT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TaskReportT> taskReports) {
                    if(taskReports.size()>0){
                       taskTitle.setVisibility(View.GONE);
                       taskTitleAlt.setVisibility(View.VISIBLE);
                       taskTitleAlt.setText(" Tasks - "+taskReports.size());
                       taskLoadFrame.setVisibility(View.VISIBLE);
                        taskLoadFrame.showContent();
                    }else{
                        taskTitleAlt.setVisibility(View.GONE);
                        taskLoadFrame.setVisibility(View.GONE);
                    }
                   // Submitted whether or not the list is empty, so the adapter always matches the
                   // latest page.
                   taskAdapter.submitList(taskReports);
                }
            });

        } catch (Exception ex) {
        }
    }
    /**
     * Mirrors observeTasks for tickets, paging through getTicketReportsByBarcode with userId, and
     * titles the section as "Tickets - n".
     */
    private void observeTickets(){

        try{

            ticketViewModel.getTicketReportsByBarcode(userId).observe(this, new Observer<PagedList<TicketReportT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TicketReportT> ticketReports) {

                    if(ticketReports.size()>0){
                        ticketTitle.setVisibility(View.GONE);
                        ticketTitleAlt.setVisibility(View.VISIBLE);
                        ticketTitleAlt.setText("Tickets - "+ticketReports.size());
                        ticketLoadFrame.setVisibility(View.VISIBLE);
                        ticketLoadFrame.showContent();
                    }else{
                        ticketTitleAlt.setVisibility(View.GONE);
                        ticketLoadFrame.setVisibility(View.GONE);
                    }
                    // Submitted in both branches, so an empty result clears the ticket list.
                    ticketAdapter.submitList(ticketReports);

                }
            });

        }catch(Exception ex){

        }
    }

    /**
     * Must be called before the fragment's onCreate, because onCreate passes appContext to
     * UserSession and the master-data load.
     */
    public void init(Context appContext, String userId, String userName, MessageListener listener) {
        this.appContext = appContext;
        this.userId = userId;
        this.userName = userName;
    }


    /**
     * Reads three id-to-name maps from DataRepository on a new plain thread and returns at once.
     * Any exception leaves the maps that were not yet assigned at their earlier values, which are
     * null on the first run.
     */
    private void loadMasterData(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                try {
                    tStageMap = DataRepository.getInstance(appContext).getMasterIdNameMap("masterType ='tstage'");
                    categoryMap = DataRepository.getInstance(appContext).getMasterIdNameMap("masterType ='categories'");
                    subCategoryMap = DataRepository.getInstance(appContext).getMasterIdNameMap("masterType ='subCategories'");
                } catch (Exception e) {


                }
            }
        };
        Thread mythread = new Thread(runnable);
        mythread.start();
    }

    /**
     * Connects each section's plain title to its loader and its counted title to a collapse. The
     * four report buttons call openReports with codes 1 to 4: tasks, tickets, leads and customers.
     */
    private void setClickListeners(){

        try{
            taskTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every tap replaces the Firestore listener; see the note on taskListener.
                    loadTasks();
                }
            });
            taskTitleAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapsing only changes visibility. The Firestore listener and the LiveData
                    // observer stay active, and a later snapshot can show the counted title again.
                    taskTitle.setVisibility(View.VISIBLE);
                    taskTitleAlt.setVisibility(View.GONE);
                    taskLoadFrame.setVisibility(View.GONE);
                }
            });
            taskReportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openReports(1, userId, userName);
                }
            });
            ticketTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like the task title, each tap removes the earlier ticket listener and
                    // attaches a new one.
                    loadTickets();
                }
            });
            ticketTitleAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ticketTitle.setVisibility(View.VISIBLE);
                    ticketTitleAlt.setVisibility(View.GONE);
                    ticketLoadFrame.setVisibility(View.GONE);
                }
            });
            ticketReportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openReports(2, userId, userName);
                }
            });

            actionsTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both loaders run on each tap; once their listeners exist, a tap only shows
                    // the toast again.
                    loadNextActions();
                    loadFollowups();
                }
            });
            actionsTitleAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionsTitle.setVisibility(View.VISIBLE);
                    actionsTitleAlt.setVisibility(View.GONE);
                    actionLoadFrame.setVisibility(View.GONE);
                }
            });
            leadReportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openReports(3, userId, userName);
                }
            });
            customerReportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openReports(4, userId, userName);
                }
            });

        }catch(Exception ex){

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads appContext, so it depends on init having run before the fragment was created.
        session = UserSession.getInstance(appContext);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        // Starts the background master-data read and returns without waiting for it.
        loadMasterData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_report_bottomsheet, container, false);
        // Any exception during view lookup or adapter setup is swallowed, so later fields may stay
        // null while the inflated view is still returned.
        try{

            taskLoadFrame = rootView.findViewById(R.id.taskloadframe);
            taskRecycler = rootView.findViewById(R.id.recyclerview_tasks);

            ticketLoadFrame = rootView.findViewById(R.id.ticketloadframe);
            ticketRecycler = rootView.findViewById(R.id.recyclerview_tickets);

            actionLoadFrame = rootView.findViewById(R.id.nextactionloadframe);
            actionRecycler = rootView.findViewById(R.id.recyclerview_next_actions);

            taskTitle = rootView.findViewById(R.id.user_task_title);
            ticketTitle = rootView.findViewById(R.id.user_ticket_title);
            actionsTitle = rootView.findViewById(R.id.user_actions_title);

            taskTitleAlt = rootView.findViewById(R.id.user_task_title1);
            ticketTitleAlt = rootView.findViewById(R.id.user_ticket_title1);
            actionsTitleAlt = rootView.findViewById(R.id.user_actions_title1);


            taskReportButton = rootView.findViewById(R.id.user_task_report);
            ticketReportButton = rootView.findViewById(R.id.user_ticket_report);
            leadReportButton = rootView.findViewById(R.id.user_lead_report);
            customerReportButton = rootView.findViewById(R.id.user_customer_report);

            //recycler task
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext);
            taskAdapter = new TaskReportAdapter(appContext,1,userName);
            taskRecycler.setLayoutManager(layoutManager);
            taskRecycler.setAdapter(taskAdapter);

            //ticket
            RecyclerView.LayoutManager ticketLayoutManager = new LinearLayoutManager(appContext);
            // The adapter receives the map references that the getters return at this moment.
            ticketAdapter = new TicketReportAdapter(appContext,getCategoryMap(),getSubCategoryMap(),getTStageMap(),1,userName);
            ticketRecycler.setLayoutManager(ticketLayoutManager);
            ticketRecycler.setAdapter(ticketAdapter);

            //next actions
            RecyclerView.LayoutManager actionLayoutManager = new LinearLayoutManager(appContext);
            // The next-actions adapter is built with the host activity rather than appContext.
            nextActionAdapter = new LorlaNoAdapter2(getActivity());
            actionRecycler.setLayoutManager(actionLayoutManager);
            actionRecycler.setAdapter(nextActionAdapter);

            Logger.logMessage("empId - "+userId+"empName - "+userName);
            // Listeners are wired last, after every view and adapter they touch has been assigned.
            setClickListeners();

        }catch(Exception ex){
        }
        return rootView;
    }

    /**
     * Each listener is removed and its field set to null before the view models are cleared.
     * Removed listeners receive no further snapshots, so no late callback can save rows into the
     * stores after the clear below.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(nextActionListener!=null) {
            nextActionListener.remove();
            nextActionListener = null;
        }

        if(followupListener!=null) {
            followupListener.remove();
            followupListener = null;
        }

        if(taskListener!=null){
            taskListener.remove();
            taskListener = null;
        }

        if(ticketListener!=null){
            ticketListener.remove();
            ticketListener = null;
        }

        // After all four listeners are gone, each view model is asked to clear its data.
        taskViewModel.clearTasks();
        ticketViewModel.clearTickets();
        leadViewModel.clearLeads();


    }
}
