/*
 * Shows the follow-up log of one task in a paged list and decides whether its start, end and
 * start-time views appear. setTaskArgs must supply refId and ticket before the lifecycle runs.
 * onCreate caches the user session, onViewCreated binds views and click listeners, and
 * onActivityCreated, which runs after them, gets the view models and registers observers. Each
 * page emission refreshes the buttons from the "start_task_id" and "activity_type" preferences.
 * Tapping start either opens a dialog for the item already recorded as started, or, when none is
 * recorded, creates a start follow-up on a background thread, records this ticket as started and
 * finishes the activity.
 */
package app.ticket.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import ticketing.repository.DeleteRepository;
import app.ticketing.TicketViewModel;
import crm.followups.dialogs.FollowupDialogFragment2;
import app.lead.LeadViewModel;
import app.leads.LeadStageUpdateDialog;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import taskmanager.ui.tasklist.FollowupListAdapter;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.ActivityReportT;
import ticketing.roomdb.tables.TicketListT;

public class TaskLogFragment3 extends Fragment {

    /**
     * Assigned in onCreate from getActivity(); startTaskInBackground declares a local of the same
     * name, which hides this field.
     */
    public Context hostActivity;

    public LoadFrameLayout loadFrameLayout;
    /**
     * conferenceStartView is hidden in onViewCreated; the other three have their visibility set by
     * updateTaskButtons.
     */
    public TextView conferenceStartView, taskStartView, taskEndView, taskStartTimeView;
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public FollowupListAdapter adapter;

    public UserSession userSession;

    /**
     * refId is the task whose log is shown. startTaskId is refreshed from preferences on every
     * updateTaskButtons call and holds the id of the item recorded as started.
     */
    public String refId, startTaskId = null;
    /**
     * Read from preferences with startTaskId; "2" leads to the ticket branch of the start click,
     * and the lead constants from StatusCodes pick the other two branches.
     */
    public String activityType = null;

    public FollowupViewModel followupRepo;
    /**
     * Member rows for a task are read, deleted and saved through this view model.
     */
    public MemberViewModel ticketRepo;
    public TicketViewModel viewModelLoadFrame;

    public TicketListT ticket;
    /**
     * startFollowup is the current user's follow-up of type "15" for this task, the same type
     * startTaskInBackground creates; it supplies the start time and the end dialog's data. The
     * other two hold lead and lead-activity follow-ups fetched when start is tapped.
     */
    public FollowupListT startFollowup = null, reassignFollowup = null, transferFollowup = null;
    /**
     * taskMember is the current user's member row for this task; ticketMember is the same row for
     * the previously started task, loaded on a start tap.
     */
    public MemberListT taskMember = null, ticketMember = null;

    public List<MemberListT> memberList = new ArrayList<>();
    /**
     * Final, so the same list object is kept and only cleared and refilled by the member observer.
     */
    public final List<String> assigneeIds = new ArrayList<>();

    public LeadViewModel leadViewModel;
    public app.lead.viewmodel.LeadViewModel activityViewModel;

    /**
     * Must be called before onActivityCreated, since loadObservedData passes refId to every query
     * and updateTaskButtons reads ticket.
     */
    public void setTaskArgs(String refId, TicketListT ticket) {
        this.refId = refId;
        this.ticket = ticket;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        new DeleteRepository(getContext());
        // ViewModelProviders.of(this) scopes each view model to this fragment, so repeated calls
        // return the same instance while the fragment lives.
        viewModelLoadFrame = ViewModelProviders.of(this).get(TicketViewModel.class);

        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        activityViewModel = ViewModelProviders.of(this).get(app.lead.viewmodel.LeadViewModel.class);
        followupRepo = ViewModelProviders.of(this).get(FollowupViewModel.class);
        ticketRepo = ViewModelProviders.of(this).get(MemberViewModel.class);

        // onActivityCreated runs after onViewCreated, so loadFrameLayout and adapter already exist
        // when the page observer fires.
        loadObservedData();
    }

    /**
     * Registers four observers with this fragment as lifecycle owner. The first three only cache
     * values; the fourth updates the list and then calls updateTaskButtons, so the buttons use
     * taskMember and startFollowup as they stand at the latest page emission. Any exception while
     * registering stops the remaining registrations.
     */
    public final void loadObservedData() {

        try {

            ticketRepo.observeMember(refId, StatusCodes.APP_TYPE_TASK, userSession.getUserId(), "1")
                    .observe(this, new Observer<MemberListT>() {
                        @Override
                        public void onChanged(@Nullable MemberListT memberListT) {
                            taskMember = memberListT;
                        }
                    });

            followupRepo.observeFollowup(refId, StatusCodes.APP_TYPE_TASK, "15", userSession.getUserId())
                    .observe(this, new Observer<FollowupListT>() {
                        @Override
                        public void onChanged(@Nullable FollowupListT followupListT) {
                            startFollowup = followupListT;
                        }
                    });

            ticketRepo.observeMemberListByName(refId, StatusCodes.APP_TYPE_TASK, "1")
                    .observe(this, new Observer<List<MemberListT>>() {
                        @Override
                        public void onChanged(@Nullable List<MemberListT> memberListTS) {
                            try {

                                // Example: members with types "2", "1", "2" and toIds A, B, C
                                // leave assigneeIds as [A, C]. A null list throws at size() after
                                // the clear, leaving assigneeIds empty.
                                memberList = memberListTS;
                                // assigneeIds is rebuilt from each emission of the member list.
                                assigneeIds.clear();
                                for(int x = 0; x < memberList.size(); x++) {
                                    MemberListT member = memberList.get(x);
                                    if(member.getMemberType().equalsIgnoreCase("2")) {
                                        assigneeIds.add(member.getToId());
                                    }
                                }

                            } catch (Exception ignored) {

                            }
                        }
                    });

            followupRepo.loadFollowupPageByOwner(refId, StatusCodes.APP_TYPE_TASK)
                    .observe(this, new Observer<PagedList<FollowupListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {

                            // A non-empty page shows the content, otherwise the empty state; the
                            // list is submitted in both cases, so an empty page also clears the
                            // rows.
                            if (followupListTS.size() > 0) {

                                loadFrameLayout.showContent();

                            } else {

                                loadFrameLayout.showEmpty();
                            }

                            adapter.submitList(followupListTS);
                            // Recomputed after every page because the preferences and cached rows
                            // may have changed since the last emission.
                            updateTaskButtons();
                        }
                    });

        } catch (Exception ignored) {

        }

    }

    /**
     * Called once from onViewCreated, after the three buttons are found.
     */
    public final void bindClickListeners() {

        taskStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both preferences must be non-empty for an item to count as already started; then
                // the tap opens a dialog for that item instead of starting this one.
                if(AppUtils.isValidString(activityType) && AppUtils.isValidString(startTaskId)) {

                    try {

                        // Only for a started ticket other than this one; when the recorded id is
                        // this ticket's, this branch is skipped.
                        if (activityType.equalsIgnoreCase("2") && !ticket.getTicketId().equalsIgnoreCase(startTaskId)) {

                            try {

                                // Each tap registers new observers on the fragment lifecycle, and
                                // the ones here that are not removed stay until the fragment is
                                // destroyed.
                                ticketRepo.observeMember(startTaskId, StatusCodes.APP_TYPE_TASK, userSession.getUserId(), "1")
                                        .observe(TaskLogFragment3.this, new Observer<MemberListT>() {
                                            @Override
                                            public void onChanged(@Nullable MemberListT memberListT) {
                                                ticketMember = memberListT;
                                            }
                                        });

                                // A one-element array lets the anonymous observer store the latest
                                // emission where the dialog observer can read it.
                                final FollowupListT[] previousFollowup = new FollowupListT[1];
                                followupRepo.observeFollowup(startTaskId, StatusCodes.APP_TYPE_TASK, "15", userSession.getUserId())
                                        .observe(TaskLogFragment3.this, new Observer<FollowupListT>() {
                                            @Override
                                            public void onChanged(@Nullable FollowupListT followupListT) {
                                                previousFollowup[0] = followupListT;
                                            }
                                        });

                                // The dialog reads ticketMember and the previous start follow-up
                                // as they stand when the ticket loads. Those values come from the
                                // other two observers above, and they may not have delivered yet.
                                // If the follow-up is still null, the dialog shows no start time.
                                final LiveData<TicketListT> previousTicket = viewModelLoadFrame.getTicketLiveByTrip(startTaskId);
                                previousTicket.observe(TaskLogFragment3.this, new Observer<TicketListT>() {
                                    @Override
                                    public void onChanged(@Nullable TicketListT ticketListT) {

                                        if (ticketListT != null) {

                                            // Removing the observer on the first non-null ticket
                                            // makes the dialog open once per tap, even if the
                                            // ticket row changes later.
                                            previousTicket.removeObserver(this);
                                            TaskUpdateFragment taskUpdateFragment = new TaskUpdateFragment();
                                            // Passes a null follow-up and the label "Previous
                                            // Ticket"; the start time uses the 12-hour date-time
                                            // pattern or is empty.
                                            taskUpdateFragment.setTaskData(getContext(), ticketListT, null,
                                                    ticketMember, previousFollowup[0] == null ? "" : DateHelper.getInstance(getContext()).formatMillis(previousFollowup[0].getStartDate(), DateHelper.dateTime12hPattern),
                                                    null, "Previous Ticket");
                                            // The child fragment manager ties this dialog to the
                                            // fragment, while the lead dialogs below use the
                                            // activity's manager.
                                            taskUpdateFragment.show(getChildFragmentManager(), "dialog");
                                        }
                                    }
                                });

                            } catch (Exception ignored) {

                            }

                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_TYPE_LEAD)) {

                            try {

                                // Lead follow-ups are looked up with type "11" and the app type
                                // for leads, using a freshly fetched session rather than the
                                // userSession field.
                                followupRepo.observeFollowup(startTaskId, StatusCodes.APP_TYPE_LEAD, "11", UserSession.getInstance(getContext()).getUserId())
                                        .observe(TaskLogFragment3.this, new Observer<FollowupListT>() {
                                            @Override
                                            public void onChanged(@Nullable FollowupListT followupListT) {
                                                reassignFollowup = followupListT;
                                            }
                                        });

                                // This observer and the lead activity one below are tied to the
                                // fragment's lifecycle and are removed once the dialog is shown.
                                final LiveData<LeadListT> leadLive = leadViewModel.observeLeadByKey(startTaskId);
                                leadLive
                                        .observe(TaskLogFragment3.this, new Observer<LeadListT>() {
                                            @Override
                                            public void onChanged(@Nullable LeadListT leadListT) {

                                                if (leadListT != null) {

                                                    // Removed on the first non-null lead so the stage
                                                    // dialog is shown once per tap.
                                                    leadLive.removeObserver(this);
                                                    LeadStageUpdateDialog leadStageUpdateDialog = new LeadStageUpdateDialog();
                                                    // Passes reassignFollowup as it stands when the lead
                                                    // arrives, which is null if its observer has not
                                                    // delivered yet.
                                                    leadStageUpdateDialog.setup(getContext(), reassignFollowup, leadListT, "222");
                                                    leadStageUpdateDialog.show(getActivity().getSupportFragmentManager(), "dialog");

                                                }
                                            }
                                        });

                            } catch (Exception ignored) {

                            }

                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_TYPE_LEAD_ACTIVITY)) {

                            try {

                                followupRepo.observeFollowup(startTaskId, StatusCodes.APP_TYPE_LEAD_ACTIVITY, "11", UserSession.getInstance(getContext()).getUserId())
                                        .observe(TaskLogFragment3.this, new Observer<FollowupListT>() {
                                            @Override
                                            public void onChanged(@Nullable FollowupListT followupListT) {
                                                transferFollowup = followupListT;
                                            }
                                        });

                                // activityViewModel is the LeadViewModel from the
                                // app.lead.viewmodel package, not the leadViewModel field.
                                final LiveData<LeadListT> activityLeadLive = activityViewModel.getLeadById(startTaskId);
                                activityLeadLive
                                        .observe(TaskLogFragment3.this, new Observer<LeadListT>() {
                                            @Override
                                            public void onChanged(@Nullable LeadListT leadListT) {

                                                if (leadListT != null) {

                                                    // Same once-only removal as the lead branch.
                                                    activityLeadLive.removeObserver(this);
                                                    FollowupDialogFragment2 activityLeadDialog = new FollowupDialogFragment2();
                                                    activityLeadDialog.setLeadData(getContext(), transferFollowup, leadListT, "222");
                                                    activityLeadDialog.show(getActivity().getSupportFragmentManager(), "dialog");

                                                }
                                            }
                                        });

                            } catch (Exception ignored) {

                            }

                        }

                    } catch (Exception ignored) {

                    }

                } else {

                    // No item is recorded as started, so this ticket is started directly.
                    startTaskInBackground();
                }
            }
        });

        // updateTaskButtons makes this button visible only when startFollowup is non-null and this
        // task is the recorded one, which is when its start date can be formatted.
        taskEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TaskUpdateFragment taskUpdateFragment = new TaskUpdateFragment();
                taskUpdateFragment.setTaskData(getContext(), ticket, startFollowup,
                        taskMember, DateHelper.getInstance(getContext()).formatMillis(startFollowup.getStartDate(), DateHelper.dateTime12hPattern),
                        null, "Current Ticket");
                taskUpdateFragment.show(getChildFragmentManager(), "dialog");
            }
        });
    }

    /**
     * Example: ticket not completed, start_task_id equal to refId and startFollowup loaded shows
     * the start time and the end button. Otherwise, a member row whose status is not "3" on a
     * ticket whose group value is not 3 shows only start, and anything else shows neither.
     */
    public final void updateTaskButtons() {

        try {

            startTaskId = Preferences.getInstance(getContext()).getOptionalString("start_task_id");
            activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");

            // A completed ticket, isComp equal to 1, hides start and its time; the end button is
            // hidden below.
            if(ticket.getIsComp() == 1) {

                taskStartTimeView.setVisibility(View.GONE);
                taskStartView.setVisibility(View.GONE);

            } else {

                // The comparison ignores case, and the early return keeps the end button visible;
                // every other path hides it at the bottom.
                if (AppUtils.isValidString(startTaskId) && refId.equalsIgnoreCase(startTaskId) && startFollowup != null) {

                    taskStartTimeView.setText("TASK START TIME : \n" + DateHelper.getInstance(getContext()).formatMillis(startFollowup.getStartDate(), DateHelper.dateTime12hPattern));

                    taskStartTimeView.setVisibility(View.VISIBLE);
                    taskStartView.setVisibility(View.GONE);
                    taskEndView.setVisibility(View.VISIBLE);

                    return;

                } else if (taskMember != null && !taskMember.getStatus().equalsIgnoreCase("3") && ticket.getIsGrpTask() != 3) {

                    taskStartTimeView.setVisibility(View.GONE);
                    taskStartView.setVisibility(View.VISIBLE);

                } else {

                    taskStartTimeView.setVisibility(View.GONE);
                    taskStartView.setVisibility(View.GONE);
                }
            }

            // Reached on every path except the early return above.
            taskEndView.setVisibility(View.GONE);

        } catch (Exception ignored) {

        }

    }

    /**
     * Runs the start steps on a new thread: the start follow-up, the member and ticket updates,
     * the preferences and the activity report, then finishes the host activity on the UI thread.
     */
    public final void startTaskInBackground() {

        // This try covers only creating and starting the thread; exceptions thrown inside run()
        // are not caught by it.
        try {

            // The context is taken once on the calling thread and reused inside run() for
            // preferences and device info.
            final Context context = getContext();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    DocumentReference followupDocument = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                    //METHOD : CREATE START TASK FOLLOWUP
                    FollowupListT taskFollowup = new FollowupListT();
                    taskFollowup.setAppType(StatusCodes.APP_TYPE_TASK);
                    taskFollowup.setRefId(ticket.getTicketId());
                    taskFollowup.setParentId(ticket.getParentId());
                    // Type "15" is the one loadObservedData observes for startFollowup, so this
                    // row becomes startFollowup once it reaches the local store.
                    taskFollowup.setFollowupType("15");

                    taskFollowup.setModifiedBy(userSession.getUserId());
                    taskFollowup.setModifiedName(userSession.getDisplayName());

                    taskFollowup.setUserId(userSession.getUserId());
                    taskFollowup.setOwnerId(userSession.getOwnerId());
                    taskFollowup.setRemarks(ticket.getRemarks());

                    // Two separate clock reads, so start and last-update times can differ by a
                    // millisecond.
                    taskFollowup.setStartDate(System.currentTimeMillis());
                    taskFollowup.setLastUpdateTime(System.currentTimeMillis());

                    // Both the follow-up id and its Firestore ref id take followupDocument.getId(), the
                    // new document's id (the same value). The follow-up row is saved locally first
                    // and then written to that Firestore document.
                    taskFollowup.setFollowupId(followupDocument.getId());
                    taskFollowup.setFbFollowUpRefId(followupDocument.getId());

                    followupRepo.updateFollowup(taskFollowup);
                    followupDocument.set(taskFollowup);

                    //METHOD : UPDATE TICKET DETAILS
                    if(taskMember != null) {
                        taskMember.setStatus("2");
                        taskMember.setParentId(ticket.getParentId());

                        // The server time is cleared and the local update time set to now, the
                        // same as for the ticket below.
                        taskMember.setServerLatestTime(null);
                        taskMember.setLastUpdateTime(System.currentTimeMillis());

                        ticketRepo.deleteMember(taskMember);
                        ticketRepo.saveMember(taskMember);
                    }

                    ticket.setServerLatestTime(null);
                    ticket.setLastUpdateTime(System.currentTimeMillis());

                    viewModelLoadFrame.discardTicket(ticket);
                    viewModelLoadFrame.removeTicket(ticket);

                    // updateTaskButtons reads these two values: on this task's screen
                    // start_task_id matches refId, and on another ticket's screen the start tap
                    // opens the "Previous Ticket" dialog.
                    Preferences.getInstance(context).putString("activity_type", "2");
                    Preferences.getInstance(context).putString("start_task_id", ticket.getTicketId());

                    DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
                    // Integer.parseInt throws NumberFormatException for a version code string that
                    // is not a whole number, which would end run() before the report and the
                    // finish.
                    int versionCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                    String versionName = deviceInfo.getVersionName();
                    String deviceInfoString = deviceInfo.getDeviceModel() + ", " + deviceInfo.getSdkVersionString();

                    ActivityReportT activityReportT = new ActivityReportT();
                    activityReportT.setActivityType(1);
                    activityReportT.setUserId(userSession.getUserId());
                    activityReportT.setOwnerId(userSession.getOwnerId());
                    activityReportT.setProjectId(userSession.getProjectId());
                    activityReportT.setAppVerCode("" + versionCode);
                    activityReportT.setAppVerName("" + versionName);
                    activityReportT.setDeviceInfo("" + deviceInfoString);
                    activityReportT.setStatus("1");
                    activityReportT.setRefId(ticket.getTicketId());
                    activityReportT.setLastUpdateTime(System.currentTimeMillis());
                    activityReportT.setDescription("Title : " + ticket.getRemarks());

                    // One document per user, keyed ownerId + "_" + userId, for example owner "o1"
                    // and user "u7" give "o1_u7". SetOptions.merge() overwrites only the fields in
                    // this report and keeps the others in that document.
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                            .document(userSession.getOwnerId() + "_" + userSession.getUserId())
                            .set(activityReportT, SetOptions.merge());

                    // getActivity() returns null once the fragment is detached; then the thread
                    // ends without finishing anything.
                    final FragmentActivity hostActivity = getActivity();
                    if (hostActivity == null)
                        return;
                    // Activity.finish is posted to the UI thread with runOnUiThread rather than
                    // called from this worker thread.
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hostActivity.finish();
                        }
                    });

                }
            });

            thread.start();

        } catch (Exception ignored) {

        }
    }

    /**
     * Caches the host activity and the user session that loadObservedData and
     * startTaskInBackground use; a failure is swallowed, leaving userSession null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            hostActivity = getActivity();
            userSession = UserSession.getInstance(hostActivity);

        } catch (Exception ignored) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager adds the view.
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        try {

            // Finds every view before bindClickListeners uses them; an exception here skips the
            // rest of the setup.
            loadFrameLayout = view.findViewById(R.id.loadFrameLayout);
            conferenceStartView = view.findViewById(R.id.conference_start);
            conferenceStartView.setVisibility(View.GONE);

            taskStartView = view.findViewById(R.id.task_start);
            taskEndView = view.findViewById(R.id.task_end);
            taskStartTimeView = view.findViewById(R.id.task_start_time);

            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getActivity());

            // Stays in the loading state until the first page emission switches to content or
            // empty.
            loadFrameLayout.showLoading();

            recyclerView.setLayoutManager(layoutManager);
            // Created here so the page observer registered later in onActivityCreated can submit
            // lists to it.
            adapter = new FollowupListAdapter(getActivity());
            recyclerView.setAdapter(adapter);

            bindClickListeners();

        } catch (Exception ignored) {

        }

    }
}
