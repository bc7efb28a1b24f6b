/*
 * Shows the follow-up log of one task and the buttons that start, end or self-assign it.
 * setTaskArgs supplies the task id and record first; onCreate takes the user session,
 * onViewCreated finds the views and binds the click handlers, and onActivityCreated builds the
 * view models and calls observeData. The observers fill assignedMember, startFollowup and members,
 * and each update calls updateButtons, which reads the running activity's type and id from
 * Preferences to choose which buttons show. Starting a task writes a type "15" follow-up, stores
 * this task as the running activity and finishes the host activity. Self-assigning removes the
 * other members and notifies the task's creator.
 */
package app.meeting;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import taskmanager.ui.tasklist.FollowupListAdapter;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.List;

import app.lead.LeadViewModel;
import app.leads.LeadStageUpdateDialog;

import crm.followups.dialogs.FollowupDialogFragment2;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskListT;

import ticketing.repository.DeleteRepository;
import app.ticketing.TicketViewModel;
import app.ticket.fragments.TicketUpdateFragment;

import ticketing.roomdb.tables.ActivityReportT;
import ticketing.roomdb.tables.DeleteDataT;
import ticketing.roomdb.tables.TicketListT;

/**
 * Nearly every method wraps its work in a try/catch that drops the exception, so a step that
 * throws ends that method without any message.
 */
public class TaskLogFragment extends Fragment {

    public LoadFrameLayout loadFrameLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public UserSession session;
    public FollowupListAdapter followupAdapter;

    public TextView selfAssignView, conferenceStartView, taskStartTimeView, taskStartView, taskEndView;

    /**
     * taskId is this fragment's task. startTaskId and activityType copy the "start_task_id" and
     * "activity_type" preferences on each updateButtons call and describe the running activity,
     * which may be another task, a ticket, a lead or a prospect.
     */
    public String taskId, startTaskId = null, activityType = null;
    public TaskListT task;
    public List<MemberListT> members = new ArrayList<>();

    /**
     * startFollowup is this task's type "15" follow-up for the current user, set by observeData.
     * currentFollowup, lorlaNo and previousFollowup hold the start follow-up of a running ticket,
     * lead or prospect, and are filled by the start button's observers.
     */
    public FollowupListT startFollowup = null, currentFollowup = null, lorlaNo = null, previousFollowup = null;

    /**
     * assignedMember is the current user's member row for this task. currentMember and
     * previousMember hold the user's rows for a running ticket or another running task.
     */
    public MemberListT assignedMember = null, currentMember = null, previousMember = null;

    public Context activity;
    /**
     * Gets the toId of each member whose memberType is "2". Ids are added on every members update
     * and never cleared, so a second update can add the same id again.
     */
    public final List<String> userIds = new ArrayList<>();

    public TaskViewModel taskViewModel;
    public DeleteRepository deleteDataRepository;
    public FollowupViewModel followupViewModel;
    public MemberViewModel memberViewModel;
    public TicketViewModel ticketViewModel;
    public LeadViewModel leadViewModel;
    public app.lead.viewmodel.LeadViewModel altLeadViewModel;

    /**
     * Must be called before the fragment is attached, because observeData, updateButtons and the
     * click handlers all read taskId and task.
     */
    public void setTaskArgs(String taskId, TaskListT tList) {
        this.taskId = taskId;
        this.task = tList;
    }

    /**
     * Registers four lifecycle-bound observers on this fragment. The member, start follow-up and
     * paged log each call updateButtons, so the buttons follow whichever of them arrives last.
     */
    public final void observeData() {
        try {
            memberViewModel.observeMember(taskId, StatusCodes.APP_TYPE_TASK, session.getUserId(), "1")
                    .observe(this, new Observer<MemberListT>() {
                @Override
                public void onChanged(@Nullable MemberListT member) {
                    assignedMember = member;
                    updateButtons(); // the member may arrive after the log
                }
            });


            // Type "15" is the type startTask writes, so once the start record is saved this
            // observer fires and updateButtons can switch to the end button.
            followupViewModel.observeFollowup(taskId, StatusCodes.APP_TYPE_TASK, "15", session.getUserId())
                    .observe(this, new Observer<FollowupListT>() {
                @Override
                public void onChanged(@Nullable FollowupListT followupListT) {
                    startFollowup = followupListT;
                    updateButtons();
                }
            });

            memberViewModel.observeMemberListByName(taskId, StatusCodes.APP_TYPE_TASK, "1")
                    .observe(this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> members) {
                    try {
                        // Each update replaces the whole list, and selfAssign later walks this
                        // list to find the members it removes.
                        TaskLogFragment.this.members = members;
                        for (int i = 0; i < TaskLogFragment.this.members.size(); i++) {
                            MemberListT memberListT = TaskLogFragment.this.members.get(i);
                            if (memberListT.getMemberType().equalsIgnoreCase("2"))
                                userIds.add(memberListT.getToId());
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // The paged log drives the frame that onViewCreated left in its loading state: a list
            // of size zero shows the empty view, and any other size shows the content.
            followupViewModel.loadFollowupPageByOwner(taskId, StatusCodes.APP_TYPE_TASK)
                    .observe(this, new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {
                    if (followupListTS.size() <= 0)
                        loadFrameLayout.showEmpty();
                    else
                        loadFrameLayout.showContent();

                    followupAdapter.submitList(followupListTS);
                    updateButtons();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Needs the views from onViewCreated, because each handler is attached directly to a looked-up
     * view.
     */
    public final void bindClickListeners() {
        taskStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Another activity is already running: show it instead of starting this task
                if (AppUtils.isValidString(activityType) && AppUtils.isValidString(startTaskId)) {
                    try {
                        // Activity type "1" is a running task. When that task is this one, this
                        // branch is skipped and the later type checks are tried instead.
                        if (activityType.equalsIgnoreCase("1") && !taskId.equalsIgnoreCase(startTaskId)) {
                            // previousMember comes from a separate observer, so the dialog below
                            // can open before it arrives and then shows no member.
                            memberViewModel.observeMember(startTaskId, StatusCodes.APP_TYPE_TASK, session.getUserId(), "1")
                                    .observe(TaskLogFragment.this, new Observer<MemberListT>() {
                                @Override
                                public void onChanged(@Nullable MemberListT member) {
                                    previousMember = member;
                                }
                            });

                            final LiveData<TaskListT> livePrevTask = taskViewModel.observeTask(startTaskId);
                            livePrevTask.observe(TaskLogFragment.this, new Observer<TaskListT>() {
                                @Override
                                public void onChanged(@Nullable TaskListT task) {
                                    if (task != null) {
                                        // The observer removes itself at the first non-null task,
                                        // so the dialog opens once rather than on each later
                                        // change to that task.
                                        livePrevTask.removeObserver(this);
                                        TaskDialog dialog = new TaskDialog();
                                        dialog.setTaskData(getContext(), task, null, previousMember, "", null, "Previous Task");
                                        dialog.show(TaskLogFragment.this.getChildFragmentManager(), "dialog");
                                    }
                                }
                            });
                        } else if (activityType.equalsIgnoreCase("2")) {

                            // Type "2" is a running ticket; its member row and type "15" follow-up
                            // are looked up under APP_TYPE_TICKET.
                            memberViewModel.observeMember(startTaskId, StatusCodes.APP_TYPE_TICKET, session.getUserId(), "1")
                                    .observe(TaskLogFragment.this, new Observer<MemberListT>() {
                                @Override
                                public void onChanged(@Nullable MemberListT member) {
                                    currentMember = member;
                                }
                            });

                            followupViewModel.observeFollowup(startTaskId, StatusCodes.APP_TYPE_TICKET, "15", session.getUserId())
                                    .observe(TaskLogFragment.this, new Observer<FollowupListT>() {
                                @Override
                                public void onChanged(@Nullable FollowupListT followupListT) {
                                    currentFollowup = followupListT;
                                }
                            });
                            // This observer is not removed after it fires, so each later change to
                            // the ticket opens another dialog while the fragment lives.
                            LiveData<TicketListT> livePrevTicket = ticketViewModel.getTicketLiveByTrip(startTaskId);
                            livePrevTicket.observe(TaskLogFragment.this, new Observer<TicketListT>() {
                                @Override
                                public void onChanged(@Nullable TicketListT ticket) {
                                    if (ticket != null) {
                                        TicketUpdateFragment dialog = new TicketUpdateFragment();
                                        // currentFollowup comes from a separate observer; if the
                                        // ticket arrives before the followup the dialog is shown
                                        // without a start time.
                                        String datetime = currentFollowup == null ? "" : DateHelper.getInstance(getContext()).formatMillis(currentFollowup.getStartDate(), DateHelper.dateTime12hPattern);
                                        dialog.setArguments(getContext(), ticket, null, currentMember, datetime, null, "Previous Ticket");
                                        dialog.show(TaskLogFragment.this.getChildFragmentManager(), "dialog");
                                    }
                                }
                            });
                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_LEAD)) {
                            // Leads and prospects look up follow-up type "11" rather than "15",
                            // and take the user id from UserSession.getInstance instead of the
                            // session field.
                            followupViewModel.observeFollowup(startTaskId,
                                    StatusCodes.APP_TYPE_LEAD, "11", UserSession.getInstance(getContext()).getUserId())
                                    .observe(TaskLogFragment.this, new Observer<FollowupListT>() {
                                @Override
                                public void onChanged(@Nullable FollowupListT followupListT) {
                                    lorlaNo = followupListT;
                                }
                            });

                            LiveData<LeadListT> prevLeadByKey = leadViewModel.observeLeadByKey(startTaskId);
                            // These lead and prospect observers are bound to the fragment, so they
                            // stop when it is destroyed but can reopen the dialog on each later
                            // change while it lives.
                            prevLeadByKey.observe(TaskLogFragment.this, new Observer<LeadListT>() {
                                @Override
                                public void onChanged(@Nullable LeadListT leadListT) {
                                    if (leadListT != null) {
                                        LeadStageUpdateDialog stageDialog = new LeadStageUpdateDialog();
                                        // lorlaNo may still be null here for the same reason
                                        // as previousMember above.
                                        stageDialog.setup(getContext(), lorlaNo, leadListT, "222");
                                        // The lead and prospect dialogs go on the activity's
                                        // fragment manager, while the task and ticket dialogs use
                                        // this fragment's child manager.
                                        stageDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                                    }

                                }
                            });
                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_PROSPECT)) {
                            followupViewModel.observeFollowup(startTaskId,
                                    StatusCodes.APP_TYPE_PROSPECT, "11", UserSession.getInstance(getContext()).getUserId())
                                    .observe(TaskLogFragment.this, new Observer<FollowupListT>() {
                                @Override
                                public void onChanged(@Nullable FollowupListT followupListT) {
                                    previousFollowup = followupListT;
                                }
                            });

                            // Prospects are read by id through the second lead view model and open
                            // FollowupDialogFragment2 instead of the stage dialog.
                            LiveData<LeadListT> prevLeadByKey = altLeadViewModel.getLeadById(startTaskId);
                            prevLeadByKey.observe(TaskLogFragment.this, new Observer<LeadListT>() {
                                @Override
                                public void onChanged(@Nullable LeadListT leadListT) {
                                    if (leadListT != null) {
                                        FollowupDialogFragment2 stageDialog = new FollowupDialogFragment2();
                                        stageDialog.setLeadData(getContext(), previousFollowup, leadListT, "222");
                                        stageDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                                    }

                                }
                            });
                        }
                    } catch (Exception e) {

                    }
                } else {
                    download.util.Logger.logMessage("dstageId - " + stageId);
                    // With no valid running type and id stored, the click starts this task
                    // directly.
                    startTask();
                }
            }
        });

        taskEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shown time is startFollowup's start date in 12-hour form. updateButtons
                // makes this button visible only in its branch where startFollowup is non-null.
                TaskDialog dialog = new TaskDialog();
                dialog.setTaskData(getContext(), task, startFollowup, assignedMember,
                        DateHelper.getInstance(getContext())
                                .formatMillis(startFollowup.getStartDate(), DateHelper.dateTime12hPattern), null, "Current Task");
                dialog.show(TaskLogFragment.this.getChildFragmentManager(), "dialog");
            }
        });

        selfAssignView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only "yes" runs selfAssign; "No" just closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Self Assign");
                    builder.setMessage("Do you want to proceed?");
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selfAssign();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.create().show();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Chooses one of three states. A task with isComp 1 hides both start views. A running task
     * equal to this one with a start follow-up shows the start time and end button and returns
     * early so the end button stays visible. Otherwise the start button shows only for a member
     * whose status is not "3", a taskType of 0 and an isGrpTask other than 3. Every path that
     * reaches the bottom hides the end button.
     */
    public final void updateButtons() {
        try {
            // Read again on every call because startTask writes these keys from its worker thread.
            startTaskId = Preferences.getInstance(getContext()).getOptionalString("start_task_id");
            activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");

            if (task.getIsComp() == 1) {
                taskStartTimeView.setVisibility(View.GONE);
                taskStartView.setVisibility(View.GONE);
            } else {
                // The ids are compared ignoring case, so a stored id "T1" matches a taskId of
                // "t1".
                if (AppUtils.isValidString(startTaskId) && taskId.equalsIgnoreCase(startTaskId) && startFollowup != null) {
                    taskStartTimeView.setText("TASK START TIME : \n" + DateHelper.getInstance(getContext()).formatMillis(startFollowup.getStartDate(), DateHelper.dateTime12hPattern));
                    taskStartTimeView.setVisibility(View.VISIBLE);
                    taskStartView.setVisibility(View.GONE);
                    taskEndView.setVisibility(View.VISIBLE);
                    return;
                } else if (assignedMember != null && !assignedMember.getStatus().equalsIgnoreCase("3") &&
                        task.getTaskType() == 0 && task.getIsGrpTask() != 3) {
                    taskStartTimeView.setVisibility(View.GONE);
                    taskStartView.setVisibility(View.VISIBLE);

                } else {
                    taskStartTimeView.setVisibility(View.GONE);
                    taskStartView.setVisibility(View.GONE);
                }
            }

            taskEndView.setVisibility(View.GONE);

        } catch (Exception e) {

        }
    }


    /**
     * In order, this saves a type "15" start follow-up, marks the assigned member with status "2",
     * stores this task as the running activity, merges an activity report and finishes the host
     * activity, all on one new thread.
     */
    public final void startTask() {
        try {
            // Runs on a worker thread because it writes to the local database and remote
            // collection; the context is taken before it starts, so a fragment detached meanwhile
            // still records the start.
            final Context context = getContext();
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Both the local row and the remote document use this reference's id, so they
                    // share one follow-up id.
                    DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    FollowupListT startFollowup = new FollowupListT();
                    startFollowup.setAppType(StatusCodes.APP_TYPE_TASK);
                    startFollowup.setRefId(task.getTaskId());
                    startFollowup.setParentId(task.getParentId());
                    startFollowup.setFollowupType("15");
                    startFollowup.setModifiedBy(session.getUserId());
                    startFollowup.setModifiedName(session.getDisplayName());
                    startFollowup.setUserId(session.getUserId());
                    startFollowup.setOwnerId(session.getOwnerId());
                    // A valid title is joined to the note by a newline, so title "Visit" and note
                    // "Bring docs" give "Visit\nBring docs". Without a valid title the remarks are
                    // just the note.
                    String remarks = AppUtils.isValidString(task.getTitle()) ?
                            (task.getTitle() + "\n" + task.getNote()) :
                            task.getNote();
                    startFollowup.setRemarks(remarks);
                    startFollowup.setMDate(DateHelper.getInstance(context).formatCurrentDate(DateHelper.dateTimePattern));
                    startFollowup.setStartDate(System.currentTimeMillis());
                    startFollowup.setLastUpdateTime(System.currentTimeMillis());
                    // followupId and fbFollowUpRefId both take getId() of the new follow-up document,
                    // so they hold the same value.
                    startFollowup.setFollowupId(followupRepository.getId());
                    startFollowup.setFbFollowUpRefId(followupRepository.getId());
                    // The record is first saved locally through the view model and then set on the
                    // remote document.
                    followupViewModel.updateFollowup(startFollowup);
                    followupRepository.set(startFollowup);


                    if (assignedMember != null) {

                        // The member row is deleted and saved again with status "2", a cleared
                        // serverLatestTime and a fresh lastUpdateTime.
                        assignedMember.setStatus("2");
                        assignedMember.setParentId(task.getParentId());
                        assignedMember.setServerLatestTime(null);
                        assignedMember.setLastUpdateTime(System.currentTimeMillis());
                        memberViewModel.deleteMember(assignedMember);
                        memberViewModel.saveMember(assignedMember);
                    }


                    // Only a task whose isGrpTask is 4 gets currentTask 2 and is passed to
                    // deleteTaskEntry and deleteTask.
                    if (task.getIsGrpTask() == 4) {
                        task.setCurrentTask(2);
                        task.setServerLatestTime(null);
                        task.setLastUpdateTime(System.currentTimeMillis());
                        taskViewModel.deleteTaskEntry(task);
                        taskViewModel.deleteTask(task);
                    }

                    // These are the keys that updateButtons and the start button read, so other
                    // tasks' screens then see this task as the running activity of type "1".
                    Preferences.getInstance(context).putString("activity_type", "1");
                    Preferences.getInstance(context).putString("start_task_id", task.getTaskId());

                    DeviceInfo deviceInfo = DeviceInfo.getInstance(context);

                    // The version code string is parsed to an int and then written back into the
                    // report as a string.
                    int appVersionCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                    String appVersion = deviceInfo.getVersionName();
                    String device = deviceInfo.getDeviceModel();
                    String os = deviceInfo.getSdkVersionString();
                    String deviceInfoText = device + ", " + os;

                    ActivityReportT reportT = new ActivityReportT();
                    reportT.setActivityType(1);
                    reportT.setUserId(session.getUserId());
                    reportT.setOwnerId(session.getOwnerId());
                    reportT.setProjectId(session.getProjectId());
                    reportT.setAppVerCode("" + appVersionCode);
                    reportT.setAppVerName("" + appVersion);
                    reportT.setDeviceInfo("" + deviceInfoText);
                    reportT.setStatus("1");
                    reportT.setRefId(task.getTaskId());
                    reportT.setLastUpdateTime(System.currentTimeMillis());
                    String description = "Title : " + (task.getTitle()) +
                            "\nNote : " + (task.getNote()) +
                            "\nDue date : " + (task.getDueDate());
                    reportT.setDescription(description);

                    // The merge writes to one document per owner and user, named "ownerId_userId";
                    // owner "o1" and user "u2" give "o1_u2". Each start therefore overwrites the
                    // fields of that user's previous report.
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                            .document(session.getOwnerId() + "_" + session.getUserId()).set(reportT, SetOptions.merge());

                    // getActivity returns null if the fragment was detached while the thread ran,
                    // and then nothing is finished.
                    final FragmentActivity hostActivity = getActivity();
                    if (hostActivity == null)
                        return;
                    hostActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hostActivity.finish();
                        }
                    });
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * Runs on the caller's thread. It drops every member other than the current user from the
     * task, writes a type "24" follow-up, rewrites the task's users and count, records the removed
     * users for deletion, notifies the creator and finishes the host activity.
     */
    public final void selfAssign() {
        try {
            // Only a null list stops here. An empty list goes on and removes no one, but still
            // writes the follow-up, the task and the notification.
            if (members == null)
                return;
            List<String> userList = new ArrayList<>();
            List<String> taskUserList = task.getUsers();

            // Remove every other member from the task
            for (int i = 0; i < members.size(); i++) {
                MemberListT memberListT = members.get(i);
                // The ids are compared ignoring case. Each other member's toId is collected in
                // userList for the delete record and also removed from the task's user list.
                if (!memberListT.getToId().equalsIgnoreCase(session.getUserId())) {
                    userList.add(memberListT.getToId());
                    taskUserList.remove(memberListT.getToId());
                    memberListT.setMemberStatus("0");
                    memberListT.setServerLatestTime(null);
                    memberListT.setLastUpdateTime(System.currentTimeMillis());
                    memberViewModel.saveMember(memberListT);
                }
            }

            DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT createFollowup = new FollowupListT();
            createFollowup.setAppType(StatusCodes.APP_TYPE_TASK);
            createFollowup.setRefId(task.getTaskId());
            createFollowup.setRemarks("Self Assigned Task");
            createFollowup.setFollowupType("24");
            createFollowup.setStartDate(System.currentTimeMillis());
            createFollowup.setModifiedBy(session.getUserId());
            createFollowup.setModifiedName(session.getDisplayName());
            createFollowup.setUserId(session.getUserId());
            createFollowup.setOwnerId(session.getOwnerId());
            createFollowup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            createFollowup.setLastUpdateTime(System.currentTimeMillis());
            createFollowup.setFollowupId(followupRepository.getId());
            createFollowup.setFbFollowUpRefId(followupRepository.getId());
            // This follow-up is only set on the remote document; unlike in startTask, it is not
            // saved through followupViewModel.
            followupRepository.set(createFollowup);

            // The creator is kept among the users even if removed above. With users [A,B,C],
            // current user B and creator A, removing A and C leaves [B], adding A gives [B,A], and
            // the count becomes 2.
            if (!taskUserList.contains(task.getCreatedBy()))
                taskUserList.add(task.getCreatedBy());

            task.setUsers(taskUserList);
            task.setCount(taskUserList.size());
            task.setModifiedBy(session.getUserId());
            task.setModifiedName(session.getDisplayName());
            task.setServerLatestTime(null);
            task.setLastUpdateTime(System.currentTimeMillis());
            taskViewModel.deleteTask(task);

            // The record lists the removed users under this task id with actType 1 and is handed
            // to the delete repository.
            DeleteDataT deleteData = new DeleteDataT();
            deleteData.setOwnerId(session.getOwnerId());
            deleteData.setDocId(taskId);
            deleteData.setAppType(StatusCodes.APP_TYPE_TASK);
            deleteData.setActType(1);
            deleteData.setUsers(userList);
            deleteData.setServerLatestTime(null);
            deleteDataRepository.deleteData(deleteData);


            // The notification is addressed only to the task's creator.
            List<String> ownerIds = new ArrayList<>();
            ownerIds.add(task.getCreatedBy());
            DocumentReference notificationsRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
            NotificationsT notificationsT = new NotificationsT();
            notificationsT.setAppType("" + StatusCodes.APP_TYPE_TASK);
            notificationsT.setRefId(task.getTaskId());
            notificationsT.setTitle("Task - Self Assign by '" + session.getDisplayName() + "'");
            notificationsT.setDesc(task.getNote());
            notificationsT.setUsers(ownerIds);
            notificationsT.setLastUpdateTime(System.currentTimeMillis());
            notificationsT.setNotifyId(notificationsRepository.getId());

            notificationsRepository.set(notificationsT);

            AppUtils.showCenterToast(getContext(), "Self Assigned successfully.");
            getActivity().finish();
        } catch (Exception e) {

        }
    }

    /**
     * Read only by the start button's log message; no code shown here assigns it.
     */
    public String stageId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deleteDataRepository = new DeleteRepository(getContext());
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        altLeadViewModel = ViewModelProviders.of(this).get(app.lead.viewmodel.LeadViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        observeData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The host activity is kept as a Context and used to get the session that the
            // observers and handlers read.
            activity = getActivity();
            session = UserSession.getInstance(activity);
        } catch (Exception e) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            loadFrameLayout = view.findViewById(R.id.loadFrameLayout);
            selfAssignView = view.findViewById(R.id.self_start);
            conferenceStartView = view.findViewById(R.id.conference_start);
            // The conference button is always hidden on this screen.
            conferenceStartView.setVisibility(View.GONE);
            taskStartView = view.findViewById(R.id.task_start);
            taskEndView = view.findViewById(R.id.task_end);
            taskStartTimeView = view.findViewById(R.id.task_start_time);

            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getActivity());

            // Stays in its loading state until the first paged list arrives in observeData.
            loadFrameLayout.showLoading();

            recyclerView.setLayoutManager(layoutManager);
            followupAdapter = new FollowupListAdapter(getActivity());
            recyclerView.setAdapter(followupAdapter);
            // Called last, once every view it attaches a listener to has been looked up.
            bindClickListeners();
        } catch (Exception e) {

        }
    }
}
