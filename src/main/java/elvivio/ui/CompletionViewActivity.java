/*
 * Shows either the user's tasks or tickets in a checkable list, chosen by the "mType" intent
 * extra, and completes every checked item in one action. onCreate starts background loads of
 * master maps and the default stage id, reads the mode, then builds the matching adapter, the list
 * observer and the checkbox listeners. The checkbox listeners fill selectedTaskIds or
 * selectedTicketIds and show or hide completeMenuItem. The complete action asks for confirmation,
 * writes one followup per selected id, then observes the selected rows and completes each one
 * through the member and item view models. readMenuType must run before setupViews, because
 * setupViews, observeItems, setSelectionListeners and the menu handler all branch on menuType.
 */
package elvivio.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.ui.adapter.TaskAdapter;
import dialer.ui.adapter.TicketAdapter;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.MastersT;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import app.ticketing.TicketViewModel;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskListT;

import ticketing.roomdb.tables.TicketListT;

public class CompletionViewActivity extends AppCompatActivity
{

    public Toolbar              toolbar;
    /**
     * Switches the screen between showing the list (showContent) and the empty state (showEmpty);
     * observeItems and the remote loaders choose between the two.
     */
    public LoadFrameLayout loadFrame;
    public RecyclerView        recyclerView;
    public TaskViewModel taskViewModel;
    public TicketViewModel ticketViewModel;
    public TaskAdapter taskAdapter;

    public UserSession userSession;

    public MemberViewModel memberViewModel;
    public TicketAdapter ticketAdapter;
    public Context      context;

    /**
     * Ids of the currently checked rows. The checkbox listeners add and remove ids, "No" in a
     * dialog and onResume empty the list, and each finished completion removes its own id.
     */
    public List<String> selectedTaskIds, selectedTicketIds;

    /**
     * Master id to name maps, assigned on worker threads by loadMasterData and
     * loadMasterDataAndStage. setupViews passes the three maps to TicketAdapter.
     */
    public HashMap<String, String> categoryMap, subCategoryMap, stageMap;

    /**
     * stageId is the master id found by loadMasterDataAndStage and is written into completed
     * ticket members and tickets. menuType is "1" for the task list and "2" for the ticket list.
     */
    public String          stageId, menuType;

    /**
     * Last member row received by the first observer in completeTicket. It is reassigned on every
     * emission.
     */
    public MemberListT ticketMember;
    /**
     * Holds the full member list of the ticket being completed, replaced on each emission of the
     * second observer in completeTicket.
     */
    public List<MemberListT> membersList = new ArrayList<>();

    /**
     * Assigned in onCreateOptionsMenu; the selection listeners keep it visible only while at least
     * one id is selected.
     */
    public MenuItem completeMenuItem;

    /**
     * Reference to this activity, used as context and lifecycle owner inside the anonymous
     * listener and observer classes.
     */
    public CompletionViewActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_tasks_activity);

        activity = this;
        context = this;

        userSession = UserSession.getInstance(this);

        taskViewModel   = ViewModelProviders.of(this).get(TaskViewModel.class);
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);

        selectedTaskIds = new ArrayList<String>();
        selectedTicketIds = new ArrayList<String>();

        // Both loaders start a thread and return at once, so the maps and stageId are filled in
        // some time after onCreate continues.
        loadMasterData();

        loadMasterDataAndStage();

        // Must come before setupViews, which reads menuType to decide which adapter and observers
        // to create.
        readMenuType();

        setupViews();
    }

    /**
     * Builds the toolbar with an up arrow and attaches the adapter for the current mode. The
     * adapter has to exist before observeItems and setSelectionListeners, since both call into it.
     * Any exception ends setup silently at that point.
     */
    public void setupViews()
    {
        try
        {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Multi Completion Vew");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            loadFrame = findViewById(R.id.loadFrameLayout);

            recyclerView = findViewById(R.id.recyclerView);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);

            // A menuType other than "1" or "2" attaches no adapter; observeItems and
            // setSelectionListeners branch the same way and then do nothing.
            if (menuType.equalsIgnoreCase("1"))
            {
                taskAdapter = new TaskAdapter(activity, 1, null);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(taskAdapter);
            }
            else if (menuType.equalsIgnoreCase("2"))
            {
                ticketAdapter = new TicketAdapter(activity, categoryMap, subCategoryMap, stageMap, 1, null);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(ticketAdapter);
            }


            // Called after the adapter is set, because each emission from the observer is handed
            // to the adapter with submitList.
            observeItems();

            setSelectionListeners();

        }
        catch (Exception e)
        {

        }
    }

    // =============================================================================================
    // Complete Tasks
    // =============================================================================================
    public final void confirmCompleteTask()
    {
        try
        {
            // On "yes" the dialog writes followups and then completes the tasks. On "No" it drops
            // the whole selection, reloads the list and hides the complete item.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Complete Task");
            builder.setMessage("Do you want to proceed?");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    try
                    {

                        // When the stored activity_type is "1", the id stored under start_task_id
                        // is removed from the selection before anything is written. For example, a
                        // selection of [A, B] with start_task_id B gets a followup and completion
                        // only for A.
                        String atype = Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type");
                        String sTaskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");

                        if (AppUtils.isValidString(atype) && atype.equalsIgnoreCase("1"))
                        {
                            selectedTaskIds.remove(sTaskId);

                            // Followups are written for the ids still selected before any task is
                            // completed, because completeTask removes each id from selectedTaskIds
                            // as it finishes.
                            saveTaskFollowups(selectedTaskIds);

                            // The observer runs on every emission of the query and calls
                            // completeTask for each task the emission contains.
                            taskViewModel.observeTaskListsByIds(selectedTaskIds).observe(activity, new Observer<List<TaskListT>>() {
                                @Override
                                public void onChanged(List<TaskListT> taskListTS) {

                                    for(int i=0; i<taskListTS.size(); i++)
                                    {
                                        TaskListT task = taskListTS.get(i);
                                        completeTask(task);
                                    }
                                }
                            });
                        }
                        else
                        {
                            // Same path as above, but no id is excluded, so every selected task
                            // gets a followup and is completed.
                            saveTaskFollowups(selectedTaskIds);
                            taskViewModel.observeTaskListsByIds(selectedTaskIds).observe(activity, new Observer<List<TaskListT>>() {
                                @Override
                                public void onChanged(List<TaskListT> taskListTS) {

                                    for(int i=0; i<taskListTS.size(); i++)
                                    {
                                        TaskListT task = taskListTS.get(i);
                                        completeTask(task);
                                    }
                                }
                            });

                        }
                    }
                    catch (Exception e)
                    {

                    }


                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Declining empties the selection, registers the list observer again and hides
                    // the complete item, leaving nothing queued for completion.
                    selectedTaskIds.clear();

                    observeItems();

                    completeMenuItem.setVisible(false);
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();


        }
        catch (Exception e)
        {

        }
    }


    public final void completeTask(TaskListT task)
    {
        try
        {
            // Looks up the current user's member row for this task, passing TASK_APP_TYPE, the
            // user id and "1". On each emission it saves that row as status "3" with isComp 1, a
            // cleared server time and the local time. It then completes the task itself. A null
            // member row skips only the member update; the task is still completed and deleted.
            memberViewModel.observeMember(task.getTaskId(), StatusCodes.TASK_APP_TYPE, userSession.getUserId(), "1").observe(CompletionViewActivity.this, new Observer<MemberListT>() {
                @Override
                public void onChanged(@Nullable MemberListT memberListT)
                {
                    taskMember = memberListT;


                    if (taskMember != null)
                    {
                        taskMember.setStatus("3");
                        taskMember.setIsComp(1);
                        taskMember.setServerLatestTime(null);
                        taskMember.setLastUpdateTime(System.currentTimeMillis());

                        memberViewModel.saveMember(taskMember);
                    }

                    // These fields are changed on the in-memory task just before it is handed to
                    // deleteTask.
                    task.setIsComp(1);
                    task.setServerLatestTime(null);
                    task.setLastUpdateTime(System.currentTimeMillis());

                    taskViewModel.deleteTask(task);

                    // Concatenating with "" turns the id into a String, so remove matches an equal
                    // String entry in the selection list.
                    selectedTaskIds.remove(""+task.getTaskId());

                    // Registers the list observer again and hides the complete item. This happens
                    // once for every task completed, so a selection of three tasks repeats it
                    // three times.
                    observeItems();

                    completeMenuItem.setVisible(false);

                    AppUtils.showCenterToast(getApplicationContext(), "Task's Completed Successfully...");


                }
            });
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Member row received by the observer in completeTask; it is assigned and used only inside
     * that callback.
     */
    public MemberListT taskMember;

    /**
     * Creates one followup record for each id in taskIds, with empty remarks, type "26",
     * TASK_APP_TYPE, the id as refId, and the session's user, display name and owner. An empty
     * list writes nothing. An exception stops the loop, so records already handed over stay and
     * the remaining ids get none.
     */
    public final void saveTaskFollowups(List<String> taskIds)
    {
        try
        {

            for(int i=0; i<taskIds.size(); i++)
            {
                // The followupList collection is fetched again on each pass of the loop, and that
                // object is used to produce the ids and to accept the record.
                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                FollowupListT followupListT = new FollowupListT();
                followupListT.setRemarks("");
                followupListT.setFollowupType("26");
                followupListT.setAppType(StatusCodes.TASK_APP_TYPE);
                followupListT.setRefId(taskIds.get(i));
                followupListT.setStartDate(System.currentTimeMillis());
                followupListT.setModifiedBy(""+userSession.getUserId());
                followupListT.setModifiedName(""+userSession.getDisplayName());
                followupListT.setUserId(""+userSession.getUserId());
                followupListT.setOwnerId(""+userSession.getOwnerId());
                // MDate is the current time as text formatted with DateHelper.dateTimePattern;
                // startDate and lastUpdateTime are the same moment as epoch milliseconds.
                followupListT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupListT.setLastUpdateTime(System.currentTimeMillis());
                // followupId and fbFollowUpRefId both take getId() of the same new follow-up
                // document, so they hold the same value.
                followupListT.setFollowupId(followupRepository.getId());
                followupListT.setFbFollowUpRefId(followupRepository.getId());

                followupRepository.set(followupListT);
            }
        }
        catch (Exception e)
        {

        }
    }

    // =============================================================================================
    // Complete Tickets
    // =============================================================================================

    public final void confirmCompleteTicket()
    {
        try
        {
            // Same confirmation flow as confirmCompleteTask, but applied to tickets: on "yes" it
            // writes ticket followups and completes each ticket, and on "No" it clears the ticket
            // selection.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Complete Ticket");
            builder.setMessage("Do you want to proceed?");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    try
                    {

                        String atype = Preferences.getInstance(getApplicationContext()).getOptionalString("activity_type");
                        String sTaskId = Preferences.getInstance(getApplicationContext()).getOptionalString("start_task_id");

                        // An activity_type of "2" removes the start_task_id value from the ticket
                        // selection. For example, [T1, T2] with start_task_id T1 leaves only T2 to
                        // receive a followup and be completed.
                        if (AppUtils.isValidString(atype) && atype.equalsIgnoreCase("2"))
                        {
                            selectedTicketIds.remove(sTaskId);

                            saveTicketFollowups(selectedTicketIds);

                            ticketViewModel.getTicketsByIds(selectedTicketIds).observe(activity, new Observer<List<TicketListT>>() {
                                @Override
                                public void onChanged(List<TicketListT> ticketListTS) {

                                    for(int i=0; i<ticketListTS.size(); i++)
                                    {
                                        TicketListT ticket = ticketListTS.get(i);
                                        completeTicket(ticket);
                                    }
                                }
                            });
                        }
                        else
                        {
                            saveTicketFollowups(selectedTicketIds);

                            // No id is excluded on this path, so every selected ticket gets a
                            // followup and is passed to completeTicket.
                            ticketViewModel.getTicketsByIds(selectedTicketIds).observe(activity, new Observer<List<TicketListT>>() {
                                @Override
                                public void onChanged(List<TicketListT> ticketListTS) {

                                    for(int i=0; i<ticketListTS.size(); i++)
                                    {
                                        TicketListT ticket = ticketListTS.get(i);
                                        completeTicket(ticket);
                                    }
                                }
                            });

                        }
                    }
                    catch (Exception e)
                    {

                    }


                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Declining empties the ticket selection, registers the list observer again
                    // and hides the complete item.
                    selectedTicketIds.clear();

                    observeItems();

                    completeMenuItem.setVisible(false);
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();


        }
        catch (Exception e)
        {

        }
    }

    /**
     * Mirrors saveTaskFollowups for tickets: one record per id with remarks "Completed", type "26"
     * and TICKET_APP_TYPE. An exception inside the loop skips every id after the failing one.
     */
    public final void saveTicketFollowups(List<String> ticketIds)
    {
        try
        {

            for(int i=0; i<ticketIds.size(); i++)
            {
                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                FollowupListT followupListT = new FollowupListT();
                followupListT.setRemarks("Completed");
                followupListT.setFollowupType("26");
                followupListT.setAppType(StatusCodes.TICKET_APP_TYPE);
                followupListT.setRefId(ticketIds.get(i));
                followupListT.setStartDate(System.currentTimeMillis());
                followupListT.setModifiedBy(""+userSession.getUserId());
                followupListT.setModifiedName(""+userSession.getDisplayName());
                followupListT.setUserId(""+userSession.getUserId());
                followupListT.setOwnerId(""+userSession.getOwnerId());
                followupListT.setMDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupListT.setLastUpdateTime(System.currentTimeMillis());
                followupListT.setFollowupId(followupRepository.getId());
                followupListT.setFbFollowUpRefId(followupRepository.getId());

                followupRepository.set(followupListT);
            }
        }
        catch (Exception e)
        {

        }
    }

    public final void completeTicket(TicketListT ticket)
    {
        try
        {
            // Registers two separate observers for the same ticket. This first one updates only
            // the current user's own member row. The second one, below, decides from all the
            // ticket's members whether the ticket itself counts as completed, then removes it from
            // the list.
            memberViewModel.observeMemberByPair(ticket.getTicketId(), StatusCodes.TICKET_APP_TYPE, userSession.getUserId()).observe(activity, new Observer<MemberListT>() {
                @Override
                public void onChanged(@Nullable MemberListT memberListT)
                {
                    try
                    {
                        // No member row for this user means this observer changes nothing; the
                        // second observer still runs on its own.
                        if (memberListT == null)
                        {
                            return;
                        }

                        ticketMember = memberListT;

                        // Only a member of type "1" is marked complete here. Its status becomes
                        // the stage id loaded at startup, and its server time is cleared so the
                        // local change is the latest one.
                        if (ticketMember.getMemberType().equalsIgnoreCase("1")) {
                            ticketMember.setIsComp(1);
                            ticketMember.setStatus(""+stageId);
                            ticketMember.setServerLatestTime(null);
                            ticketMember.setLastUpdateTime(System.currentTimeMillis());

                            memberViewModel.saveMember(ticketMember);

                        }

                    }
                    catch (Exception e)
                    {

                    }

                }
            });

            memberViewModel.observeMemberListByPair(ticket.getTicketId(), StatusCodes.TICKET_APP_TYPE, userSession.getUserId()).observe(activity, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberListTS)
                {
                    try {
                        // An empty member list leaves the ticket untouched and still selected.
                        if (memberListTS.size() == 0)
                            return;

                        membersList = memberListTS;

                        for (int i = 0; i < membersList.size(); i++) {
                            MemberListT member = membersList.get(i);

                            // If any member of type "2" has the current user as toId, a toast
                            // explains that a CC member cannot resolve the ticket. The method then
                            // returns, so the ticket is neither updated nor removed.
                            if (member.getMemberType().equalsIgnoreCase("2") && member.getToId().equalsIgnoreCase(userSession.getUserId())) {
                                AppUtils.showCenterToast(getApplicationContext(), "You are CC-Member can't resolve the ticket.");
                                return;
                            }
                        }

                        // A ticket with exactly one member is marked complete outright, without
                        // checking that member's type.
                        if (membersList.size() == 1) {
                            ticket.setIsComp(1);
                        } else {
                            // every member must be an assignee that is either the current user or already completed
                            List<String> toIds = new ArrayList<>();
                            // For example, members [current user, type 1, isComp 0] and [X, type
                            // 1, isComp 1] both qualify, giving 2 == 2, so the ticket is marked
                            // complete. If X had isComp 0, X fails the test and the early return
                            // leaves the ticket unchanged.
                            for (int i = 0; i < membersList.size(); i++) {
                                MemberListT member = membersList.get(i);

                                if ((member.getMemberType().equalsIgnoreCase("1") && member.getToId().equalsIgnoreCase(userSession.getUserId())) || (member.getMemberType().equalsIgnoreCase("1") && member.getIsComp() == 1)) {
                                    toIds.add(member.getToId());
                                } else {
                                    return;
                                }
                            }
                            // Reaching this line means no member triggered the return, so every
                            // member was added and the two sizes are equal.
                            if (toIds.size() == membersList.size()) {
                                ticket.setIsComp(1);
                            }
                        }

                        // Runs for the single-member case and for the multi-member case that
                        // passes the check. The ticket is stamped as read and moved to stageId
                        // before it is handed to removeTicket.
                        ticket.setIsRead(1);
                        ticket.setStageId("" + stageId);
                        ticket.setServerLatestTime(null);
                        ticket.setLastUpdateTime(System.currentTimeMillis());

                        ticketViewModel.removeTicket(ticket);

                        // The id is dropped from the selection only after a ticket gets this far.
                        // Tickets stopped by the CC or assignee checks stay selected.
                        selectedTicketIds.remove(""+ticket.getTicketId());

                        observeItems();

                        completeMenuItem.setVisible(false);

                        AppUtils.showCenterToast(getApplicationContext(), "Ticket's Completed Successfully...");

                    }
                    catch (Exception e)
                    {

                    }


                }
            });



        }
        catch (Exception e)
        {

        }
    }

    // =============================================================================================
    // Observe Task or Ticket
    // =============================================================================================

    public final void observeItems()
    {
        try
        {
            // Every call registers a new observer on the mode's paged list. It is called from
            // setupViews, from both "No" buttons and after each completed item.
            if (menuType.equalsIgnoreCase("1"))
            {

                // Pages of tasks keyed by the user id. A non-empty page shows the list. An empty
                // page shows the empty state and calls loadTasks, which passes any fetched tasks
                // to taskViewModel.saveTasks.
                taskViewModel.observeTaskPagesByKey(userSession.getUserId()).observe(this, new Observer<PagedList<TaskListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TaskListT> taskListTS)
                    {

                        if (taskListTS.size() > 0)
                        {
                            loadFrame.showContent();

                        }
                        else
                        {
                            loadFrame.showEmpty();
                            loadTasks();
                        }

                        // set items to adapter list.
                        taskAdapter.submitList(taskListTS);
                    }
                });

            }
            else if (menuType.equalsIgnoreCase("2"))
            {
                // Tickets for the user come from getTicketsByPriority. As with tasks, an empty
                // result shows the empty state and triggers loadTickets.
                ticketViewModel.getTicketsByPriority(userSession.getUserId()).observe(this, new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> ticketListTS)
                    {
                        if (ticketListTS.size() > 0)
                            loadFrame.showContent();
                        else {
                            loadFrame.showEmpty();
                            loadTickets();
                        }

                        // set items to adapter list.
                        ticketAdapter.submitList(ticketListTS);
                    }
                });
            }
        }
        catch (Exception e)
        {

        }
    }

    // =============================================================================================
    // Load Master Details
    // =============================================================================================
    public final void loadMasterData()
    {
        // Builds the stage, category and sub-category maps on a new thread, each from the master
        // table filtered by its masterType. Failures are swallowed and leave the fields as they
        // were.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    stageMap = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='tstage'");
                    categoryMap   = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='categories'");
                    subCategoryMap = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategories'");

                }
                catch (Exception e)
                {
                }
            }
        });
        thread.start();
    }

    // =============================================================================================
    // Load Master and Default stage id
    // =============================================================================================
    public final void loadMasterDataAndStage()
    {
        // Builds the same three maps again on its own thread, then reads the stage master flagged
        // customer_status 'Y' to get the default stageId.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    stageMap = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='tstage'");
                    categoryMap   = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='categories'");
                    subCategoryMap = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategories'");

                    MastersT mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='tstage' and customer_status ='Y'");
                    // A null result repeats the identical query once. If it is still null,
                    // getMasterId throws, the catch swallows it, and stageId keeps its previous
                    // value.
                    if (mastersT == null)
                    {
                        mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='tstage' and customer_status ='Y'");
                    }

                    stageId = mastersT.getMasterId();

                }
                catch (Exception e)
                {
                }
            }
        });
        thread.start();
    }



    // =============================================================================================
    // set Selection Listener
    // =============================================================================================

    public final void setSelectionListeners()
    {
        try
        {
            // Checking a row appends its id, and unchecking removes one matching occurrence. The
            // complete item is visible exactly when the list is non-empty after the change.
            // Because the id is added or removed before completeMenuItem is used, the selection
            // still changes when that call throws.
            if (menuType.equalsIgnoreCase("1"))
            {
                taskAdapter.setOnTaskCheckedListener(new TaskAdapter.TaskCheckListener() {
                    @Override
                    public void onItemChecked(View view, boolean isChecked, TaskListT task)
                    {
                        try
                        {

                            if (isChecked)
                            {
                                selectedTaskIds.add(task.getTaskId());

                                completeMenuItem.setVisible(selectedTaskIds.size() == 0 ? false : true);
                            }
                            else
                            {
                                selectedTaskIds.remove(task.getTaskId());
                                completeMenuItem.setVisible(selectedTaskIds.size() == 0 ? false : true);
                            }
                        }
                        catch (Exception e)
                        {

                        }

                    }
                });
            }
            else if (menuType.equalsIgnoreCase("2"))
            {
                // Same bookkeeping for tickets, using selectedTicketIds and the adapter's
                // selection callback.
                ticketAdapter.setListener(new TicketAdapter.TicketCheckListener() {
                    @Override
                    public void onSelectionChanged(View view, boolean isChecked, TicketListT ticket)
                    {
                        try
                        {

                            if (isChecked)
                            {
                                selectedTicketIds.add(ticket.getTicketId());

                                completeMenuItem.setVisible(selectedTicketIds.size() == 0 ? false : true);
                            }
                            else
                            {
                                selectedTicketIds.remove(ticket.getTicketId());
                                completeMenuItem.setVisible(selectedTicketIds.size() == 0 ? false : true);

                            }
                        }
                        catch (Exception e)
                        {

                        }
                    }
                });
            }
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Both modes inflate menu_ticket. Filter and search are hidden, and the complete item is
        // kept so the selection listeners and completion paths can toggle it.
        getMenuInflater().inflate(R.menu.menu_ticket, menu);

        MenuItem filterMenuItem = menu.findItem(R.id.menu_filter);
        MenuItem menuSearch = menu.findItem(R.id.menu_search);
        completeMenuItem = menu.findItem(R.id.menu_complete);

        filterMenuItem.setVisible(false);
        menuSearch.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // Home closes the screen. The complete item starts the confirmation for the current mode
        // only when something is selected; otherwise it shows a toast asking for at least one
        // item. Every case also falls through to the superclass.
        switch (item.getItemId())
        {

            case android.R.id.home:
                finish();
                break;

            case R.id.menu_complete:
                try
                {
                    if (menuType.equalsIgnoreCase("1"))
                    {
                        if (selectedTaskIds.size() > 0)
                        {
                            confirmCompleteTask();
                        }
                        else
                        {
                            AppUtils.showCenterToast(getApplicationContext(), "Please select atleast one...");
                        }
                    }
                    else if (menuType.equalsIgnoreCase("2"))
                    {
                        if (selectedTicketIds.size() > 0)
                        {
                            confirmCompleteTicket();
                        }
                        else
                        {
                            AppUtils.showCenterToast(getApplicationContext(), "Please select atleast one...");
                        }
                    }
                }
                catch (Exception e)
                {

                }
                break;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume()
    {
        super.onResume();

        try
        {
            // removeAll with the list itself as the argument empties it. Both selections are reset
            // each time the screen returns to the foreground, including right after onCreate.
            if (selectedTaskIds != null)
            {
                selectedTaskIds.removeAll(selectedTaskIds);
            }

            if (selectedTicketIds != null)
            {
                selectedTicketIds.removeAll(selectedTicketIds);
            }
        }
        catch (Exception e)
        {

        }

    }


    public final void loadTasks()
    {
        try
        {
            // Issues two queries on the taskList reference. Both pass users = user id, ownerId,
            // status "1"; the first passes isComp 0, and the second passes isComp 1 and also 50L
            // to limit. Each result is handled on its own when it arrives. Only a result whose isSuccessful() is
            // true is processed.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 0)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task)
                        {
                            if (task.isSuccessful())
                            {
                                try
                                {

                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                    List<TaskListT> lists = new ArrayList<>();

                                    for (QueryDocumentSnapshot document : task.getResult())
                                    {

                                        // Each document becomes a TaskListT whose taskId is the
                                        // document id as a string, count is the size of
                                        // its users list, and isRead is 1.
                                        TaskListT taskListT = document.toObject(TaskListT.class);
                                        taskListT.setTaskId(""+document.getId());

                                        taskListT.setCount(taskListT.getUsers().size());

                                        taskListT.setIsRead(1);

                                        // due today or earlier counts as overdue
                                        if(AppUtils.isValidString(taskListT.getDueDate()))
                                        {
                                            // Only the part of dueDate before the first space is
                                            // parsed. The current ISO date is parsed with the same
                                            // yyyy-MM-dd pattern, and SimpleDateFormat.parse
                                            // ignores any text after the matched date. So a task
                                            // due earlier today, or on any earlier day, is flagged
                                            // overdue.
                                            Date dueDate = sdf.parse(taskListT.getDueDate().split(" ")[0]);
                                            Date today = new SimpleDateFormat("yyyy-MM-dd").parse(DateTimeUtils.getCurrentDateIso());

                                            if(today.after(dueDate) || today.equals(dueDate))
                                            {
                                                taskListT.setIsOverdue("1");
                                            }
                                        }

                                        lists.add(taskListT);
                                    }

                                    // An empty result shows the empty state. An exception anywhere
                                    // in the loop, for example from a null users list, skips
                                    // saving the whole batch.
                                    if (lists.size() > 0) {
                                        taskViewModel.saveTasks(lists);
                                    }
                                    else {
                                        loadFrame.showEmpty();
                                    }

                                }
                                catch (Exception e)
                                {
                                }

                            }

                        }
                    });

            // The completed-task query builds the same rows but skips the overdue check, so only
            // tasks with isComp 0 can get isOverdue "1".
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 1)
                    .limit(50L)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {

                                try {

                                    List<TaskListT> lists = new ArrayList<>();

                                    for (QueryDocumentSnapshot document : task.getResult())
                                    {

                                        TaskListT taskListT = document.toObject(TaskListT.class);
                                        taskListT.setTaskId(""+document.getId());

                                        taskListT.setCount(taskListT.getUsers().size());

                                        taskListT.setIsRead(1);

                                        lists.add(taskListT);
                                    }


                                    if (lists.size() > 0)
                                    {
                                        taskViewModel.saveTasks(lists);
                                    }
                                    else
                                    {
                                        loadFrame.showEmpty();
                                    }

                                } catch (Exception e)
                                {

                                }

                            }
                        }});

        }
        catch (Exception e)
        {

        }
    }

    public final void loadTickets()
    {
        try
        {
            // Same two-query pattern as loadTasks but on ticketList, building TicketListT rows and
            // handing them to saveTicketList. There is no overdue handling for tickets.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 0)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task)
                        {
                            if (task.isSuccessful()) {

                                try {

                                    List<TicketListT> lists = new ArrayList<>();

                                    for (QueryDocumentSnapshot document : task.getResult())
                                    {

                                        TicketListT ticketListT = document.toObject(TicketListT.class);
                                        ticketListT.setTicketId(""+document.getId());

                                        ticketListT.setCount(ticketListT.getUsers().size());
                                        ticketListT.setIsRead(1);

                                        lists.add(ticketListT);
                                    }

                                    if (lists.size() > 0)
                                    {
                                        ticketViewModel.saveTicketList(lists);
                                    }
                                    else
                                    {
                                        loadFrame.showEmpty();
                                    }


                                } catch (Exception e)
                                {

                                }

                            }
                        }
                    });

            // The second ticket query passes isComp 1 and 50L to limit. Its rows are saved the same
            // way as the first query's, and an empty result shows the empty state again.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 1)
                    .limit(50L)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {

                                try {

                                    List<TicketListT> lists = new ArrayList<>();

                                    for (QueryDocumentSnapshot document : task.getResult())
                                    {

                                        TicketListT ticketListT = document.toObject(TicketListT.class);
                                        ticketListT.setTicketId(""+document.getId());

                                        ticketListT.setCount(ticketListT.getUsers().size());
                                        ticketListT.setIsRead(1);

                                        lists.add(ticketListT);
                                    }

                                    if (lists.size() > 0)
                                    {
                                        ticketViewModel.saveTicketList(lists);
                                    }
                                    else
                                    {
                                        loadFrame.showEmpty();
                                    }


                                } catch (Exception e)
                                {

                                }

                            }
                        }});

        }
        catch (Exception e)
        {

        }
    }



    // =============================================================================================
    // Read Activity data
    // =============================================================================================

    public final void readMenuType()
    {
        try
        {
            // menuType is read from the "mType" string extra; when the intent carries no extras it
            // stays null.
            Bundle bundle = getIntent().getExtras();

            if (bundle != null)
            {
                menuType = bundle.getString("mType");
            }
        }
        catch (Exception e)
        {

        }
    }

}
