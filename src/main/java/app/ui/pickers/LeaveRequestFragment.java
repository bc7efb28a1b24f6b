/*
 * Lists leave requests for the signed-in user from AttendanceViewModel's paged data and lets the
 * user approve or reject them after a confirmation dialog. onCreate reads the UserSession, and
 * onActivityCreated gets an activity-scoped view model and starts two observers. When the paged
 * list is empty, the fragment queries Firestore for matching requests and passes any results to
 * viewModel.insertLeaves. Approving or rejecting sets the leave status and uploads the request
 * through the view model. It then writes a notification document addressed to the request's other
 * users.
 */
package app.ui.pickers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.LeaveHistoryAdapter;
import app.viewmodel.AttendanceViewModel;
import app.callbacks.StatusListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.ActionButtonUpdater;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import attendance.roomdb.tables.LeaveRequestT;
import attendance.ui.LeaveAcceptanceActivity;
import attendance.ui.LeaveCreationActivity;

import app.base.BaseFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.NotificationsT;

public class LeaveRequestFragment extends BaseFragment  implements StatusListener  {
    private AttendanceViewModel viewModel;
    private LeaveHistoryAdapter adapter;
    /**
     * Set in onCreate, which runs before onActivityCreated starts the observers and queries that
     * read its user id, owner id and display name.
     */
    private UserSession session;

    @Override
    public void setupViews(@Nullable View view) {
        super.setupViews(view);
        try {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // setupListeners attaches the accept and reject callbacks to this adapter, so the adapter
        // has to exist before that method runs.
        adapter = new LeaveHistoryAdapter(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Stays in the loading state until the paged-list observer first reports, which switches
        // the frame to content or empty.
        loadFrame.showLoading();
            recyclerView.setAdapter(adapter);

            ActionButtonUpdater actionButtonUpdater = new ActionButtonUpdater(getContext());
            actionButtonUpdater.updateFabVisibility(getActivity(), "com.norrorex.attendance", fab);
        } catch (Exception e) {
        }
    }

    @Override
    public void setupListeners(@Nullable View view) {
        super.setupListeners(view);
        try {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent actionIntent = new Intent(getContext(), LeaveCreationActivity.class);
                actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(actionIntent);
            }
        });

        adapter.setAcceptListener(new LeaveHistoryAdapter.AcceptListener() {
            @Override
            public void onAccept(View view, int position, LeaveRequestT leaveRequestT) {
                try {
                    // The string is both the dialog title and the action key. updateLeaveStatus
                    // compares it, ignoring case, with "Approve" and "Reject", so changing the
                    // wording changes which branch runs.
                    updateLeaveStatus("Approve", leaveRequestT);
                } catch (Exception e) {
                }
            }
        });

        adapter.setRejectListener(new LeaveHistoryAdapter.RejectListener() {
            @Override
            public void onReject(View view, int position, LeaveRequestT leaveRequestT) {
                try {
                    updateLeaveStatus("Reject", leaveRequestT);
                } catch (Exception e) {
                }
            }
        });
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
        // Scoped to the hosting activity, so this AttendanceViewModel instance is shared with the
        // activity's other fragments and outlives recreation of this fragment. It must be set
        // before observeLeaves, which reads it.
        viewModel = ViewModelProviders.of(getActivity()).get(AttendanceViewModel.class);
        observeLeaves();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores 0 under "leave_read_view" when the screen leaves the foreground; onResume stores
        // 1 again.
        Preferences.getInstance(getContext()).putInt("leave_read_view",0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("leave_read_view",1);
    }

    /**
     * Called from the getLeavesLive observer whenever that observer reports a non-empty list.
     */
    private void refreshList() {
        viewModel.clearRequests();
    }

    /**
     * Queries the leave request collection for documents whose users array contains the current
     * user id, whose ownerId matches the session and whose status is "1". Results go to
     * viewModel.insertLeaves, and an empty result shows the empty state. A failed task is ignored,
     * so the frame keeps the empty state the observer set before calling this.
     */
    private void loadLeaves() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.leaveRequestList)
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .whereEqualTo("status","1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if(task.isSuccessful()) {
                        try {
                            List<LeaveRequestT> list = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                LeaveRequestT model = document.toObject(LeaveRequestT.class);
                                // The Firestore document id becomes the leave request id, and
                                // every fetched request is marked read (1) before insertion.
                                model.setLeaveReqId(""+document.getId());
                                model.setIsRead(1);
                                list.add(model);
                            }

                            if(list.size()>0) {
                                viewModel.insertLeaves(list);
                            } else {
                                loadFrame.showEmpty();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void observeLeaves() {
        try {
                // Observed with the fragment as lifecycle owner, so updates arrive only while it
                // is started and stop when it is destroyed.
                viewModel.getLeavesPaged(session.getUserId()).observe(LeaveRequestFragment.this, new Observer<PagedList<LeaveRequestT>>() {
                    @Override
                    public void onChanged(PagedList<LeaveRequestT> items) {
                        // An empty page shows the empty state and starts a Firestore fetch. This
                        // happens on every empty emission, not just the first. The list is
                        // submitted to the adapter in both cases.
                        if (items.size() > 0) {
                            loadFrame.showContent();
                        } else {
                            loadFrame.showEmpty();
                            loadLeaves();
                        }
                        adapter.submitList(items);
                    }
                });

                // A non-empty result triggers refreshList, which calls viewModel.clearRequests; a
                // null or empty list does nothing.
                viewModel.getLeavesLive().observe(LeaveRequestFragment.this, new Observer<List<LeaveRequestT>>() {
                    @Override
                    public void onChanged(@Nullable List<LeaveRequestT> items) {
                        try {
                            if (items != null && items.size() > 0) {
                                refreshList();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
        } catch (Exception e) {
        }
    }

    /**
     * Asks for confirmation, then acts according to the title. "Approve" needs both getMdlId() and
     * getPanchayatiId() to be valid; without them nothing is uploaded, and LeaveAcceptanceActivity
     * opens for the request instead. "Reject" has no such check. Any other title does nothing when
     * Yes is pressed.
     */
    public void updateLeaveStatus(String title, LeaveRequestT leaveRequestT){

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage("Do you want to proceed?");

        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                try {
                if(title.equalsIgnoreCase("Approve")){
                                if(AppUtils.isValidString(leaveRequestT.getMdlId()) && AppUtils.isValidString(leaveRequestT.getPanchayatiId())){
                                    leaveRequestT.setLeaveStatus("1");
                                    leaveRequestT.setModifiedBy(session.getUserId());
                                    leaveRequestT.setLastUpdateTime(System.currentTimeMillis());
                                    leaveRequestT.setServerLatestTime(null);
                                    viewModel.uploadLeave(leaveRequestT);
                                    // The toast appears right after uploadLeave is called and does
                                    // not wait for any result.
                                    AppUtils.showCenterToast(getContext(),"Leave Status Updated...");


                                    // Notification recipients are the request's users without the
                                    // current user, taken from the list the request itself
                                    // returns.
                                    List<String> users = leaveRequestT.getUsers();
                                    users.remove(session.getUserId());


                                    // The reference is created first so its id can be stored in
                                    // the notification as notifyId before set writes the document.
                                    // The write is not awaited.
                                    DocumentReference reference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);

                                    NotificationsT notificationsT = new NotificationsT();
                                    notificationsT.setAppType(StatusCodes.ATTENDANCE_APP_TYPE+"");

                                    notificationsT.setRefId(leaveRequestT.getLeaveReqId());
                                    notificationsT.setTitle("Leave Approved");
                                    notificationsT.setDesc("By '" + session.getDisplayName()+"'");
                                    notificationsT.setUsers(users);
                                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                    notificationsT.setNotifyId(reference.getId());
                                    reference.set(notificationsT);
                                } else{
                                    // Shown when either id is missing. The acceptance screen
                                    // receives the leave request id under the extra key "Id".
                                    AppUtils.showCenterToast(getContext(),"Please Select Incharge Panchayat Secretary");
                                    Intent actionIntent = new Intent(getContext(), LeaveAcceptanceActivity.class);
                                    actionIntent.putExtra("Id",leaveRequestT.getLeaveReqId());
                                    actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                     startActivity(actionIntent);
                                }
                            } else {
                                if(title.equalsIgnoreCase("Reject")){
                                    // Follows the same steps as approval, with a different status
                                    // and notification title; no mdl or panchayati check is made
                                    // on this path.
                                    leaveRequestT.setLeaveStatus("2");
                                    leaveRequestT.setModifiedBy(session.getUserId());
                                    leaveRequestT.setLastUpdateTime(System.currentTimeMillis());
                                    leaveRequestT.setServerLatestTime(null);
                                    viewModel.uploadLeave(leaveRequestT);
                                    AppUtils.showCenterToast(getContext(),"Leave Status Updated...");


                                    List<String> users = leaveRequestT.getUsers();
                                    users.remove(session.getUserId());

                                    DocumentReference reference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);

                                    NotificationsT notificationsT = new NotificationsT();
                                    notificationsT.setAppType(StatusCodes.ATTENDANCE_APP_TYPE+"");

                                    notificationsT.setRefId(leaveRequestT.getLeaveReqId());
                                    notificationsT.setTitle("Leave Rejected");
                                    notificationsT.setDesc("By '" + session.getDisplayName()+"'");
                                    notificationsT.setUsers(users);
                                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                    notificationsT.setNotifyId(reference.getId());
                                    reference.set(notificationsT);
                                }
                            }
                } catch (Exception e) {
                }
            }
        });

        // Pressing No only closes the dialog and leaves the request unchanged.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
            }
        });
        builder.create().show();
    }

}
