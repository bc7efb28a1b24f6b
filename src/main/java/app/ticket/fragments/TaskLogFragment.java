/*
 * Shows one ticket's follow-up history in a paged list and runs the start, end, self-assign and
 * geo-tag actions for the signed-in user. onCreate captures the context, preferences and session
 * and starts a background load of master maps. onViewCreated binds the views and listeners, and
 * onActivityCreated gets the view models and adds the LiveData observers that keep currentMember,
 * startFollowup and members current and redraw the buttons. The start_task_id and activity_type
 * preferences tie this screen to the item started last, so tapping start either opens a dialog for
 * that earlier item or records a new start here. setTicketData has to run before
 * onActivityCreated, because markConferencesCompleted reads ticket there.
 */
package app.ticket.fragments;

import download.util.Logger;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.product.views.LoadFrameLayout;

import common.db.tables.MastersT;

import app.copy.DataRepository;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ticketing.repository.DeleteRepository;
import app.ticketing.TicketViewModel;
import ticketing.adapter.FollowupGridAdapter;

import app.campaign2.VideoPlaybackDialog;

import app.lead.LeadViewModel;
import app.leads.LeadStageUpdateDialog;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import app.meeting.TaskDialog;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskListT;

import ticketing.roomdb.tables.ActivityReportT;
import ticketing.roomdb.tables.DeleteDataT;
import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.NewSupportTicketActivity;

import videoconference.ui.VCWebViewNewActivity;

public class TaskLogFragment extends Fragment {

    /**
     * Visibility of these four views is set only in updateTaskButtons and updateSelfAssignButton.
     * Their click handlers are attached in setupListeners.
     */
    public TextView taskStartView, selfAssignView, taskEndView, taskStartTimeView;
    /**
     * Hidden as soon as the listeners are set up and again after a geo tag is saved. A click opens
     * the place picker when the network is connected.
     */
    public ImageView imageMapView;
    /**
     * Changed in place by selfAssignTicket, saveGeoTag and startTaskWork, and then written back
     * through ticketRepo. The end dialog receives this same object.
     */
    public TicketListT ticket;
    public FollowupGridAdapter followupAdapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LoadFrameLayout loadFrame;
    /**
     * Reloaded from preferences on every updateTaskButtons call. The start-button handler reads
     * whatever the last call left, and both are null until the first call.
     */
    public String startTaskId = null, activityType = null;

    public Context context;
    public TicketViewModel ticketRepo;
    /**
     * Filled by loadMasters on a background thread and null until it assigns them. statusMap and
     * selfAssignStatusMap are looked up with a member's status value, and their results are
     * compared with "Y".
     */
    public HashMap<String, String> categoryMap, subCategoryMap, stageMap, statusMap, selfAssignStatusMap;
    public Preferences prefs;
    public UserSession userSession;
    /**
     * latitude, longitude and address come from the place picker result in onActivityResult and
     * are read by saveGeoTag. stageId is the id of the stage master with customer_status 'W' and
     * is written by startTaskWork.
     */
    public String ticketRefId, latitude, longitude, address, stageId;
    public DeleteRepository deleteDataRepo;

    /**
     * Replaced as a whole by the member-list observer and can become null if that LiveData emits
     * null. selfAssignTicket and updateTaskButtons test it for null before use.
     */
    public List<MemberListT> members = new ArrayList<>();
    /**
     * currentMember is the signed-in user's member row on this ticket, from observeTaskData.
     * taskMember and ownerMember are filled only by observers that the start button adds for a
     * previously started task or ticket.
     */
    public MemberListT currentMember = null, taskMember = null, ownerMember = null;
    /**
     * startFollowup is this user's type "15" follow-up on this ticket, the kind startTaskWork
     * creates. The other three hold follow-ups of the previously started task or lead and are
     * passed to the dialogs the start button opens.
     */
    public FollowupListT startFollowup = null, taskFollowup = null, ticketFollowup = null, lorlaNo = null;
    public TaskViewModel taskVm;
    public FollowupViewModel followupVm;
    public MemberViewModel memberVm;
    public LeadViewModel leadRepo;
    public app.lead.viewmodel.LeadViewModel leadVm;

    /**
     * Asks for audio, camera and Bluetooth permissions through Dexter. It opens
     * VCWebViewNewActivity with the meeting id in the "mid" extra only when every permission is
     * granted. A null meetingId becomes the text "null" through the string concatenation.
     */
    public final void startVideoConference(String meetingId) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent intent = new Intent(getContext(), VCWebViewNewActivity.class);
                        intent.putExtra("mid", meetingId + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), VCWebViewNewActivity.class);
                        intent.putExtra("mid", meetingId + "");
                        startActivity(intent);
                    }
                } else {
                    // If any of the four permissions is refused, the user sees a toast and no
                    // activity starts.
                    AppUtils.showCenterToast(getContext(), "Permissions are not granted");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight away without showing any explanation, so the request goes on
                // to the system prompt.
                token.continuePermissionRequest();
            }
        }).check();
    }

    // Marks video conferences last updated two or more days ago as completed.
    public final void markConferencesCompleted() {
        try {
            // The observer fires again on every change to this ticket's follow-ups, and each
            // change re-checks every row. Rows whose age in days is 2 or more are changed and
            // passed to deleteFollowup. Setting lastUpdateTime to now means the same row, if
            // emitted again, measures 0 days and is not processed a second time.
            followupVm.observeFollowupList(ticket.getTicketId(), StatusCodes.APP_TYPE_TICKET).observe(this, new Observer<List<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable List<FollowupListT> followupListT) {
                    if (followupListT != null) {
                        for (int index = 0; index < followupListT.size(); index++) {
                            FollowupListT followup = followupListT.get(index);
                            // The timestamp is formatted with DateHelper.dateTimePattern and then
                            // parsed again by daysBetween. For example, a row last updated 3 days
                            // and 5 hours ago gives "3" and is processed, and one updated 40 hours
                            // ago gives "1" and is skipped.
                            String diff = daysBetween(DateHelper.getInstance(getContext())
                                    .formatMillis(followup.getLastUpdateTime(), DateHelper.dateTimePattern));

                            // isValidString guards parseInt against empty or null text.
                            // daysBetween returns "0" when it cannot parse, so such rows are left
                            // as they are.
                            if (AppUtils.isValidString(diff) && Integer.parseInt(diff) >= 2) {
                                // The value 2 takes the row out of the item-action handler in
                                // setupListeners, which responds only when getBigBlueConf() is 1.
                                followup.setBigBlueConf(2);
                                followup.setRemarks("Video Conference Completed");
                                followup.setLastUpdateTime(System.currentTimeMillis());
                                followup.setServerLatestTime(null);
                                followupVm.deleteFollowup(followup);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public final void observeTaskData() {
        try {
            // The three queries are observed with the fragment as lifecycle owner, so they stop
            // when the fragment is destroyed. The trailing "1" is passed through to the view
            // models as it stands.
            memberVm.observeMember(ticketRefId, StatusCodes.APP_TYPE_TICKET, userSession.getUserId(), "1").observe(this, new Observer<MemberListT>() {
                @Override
                public void onChanged(@Nullable MemberListT memberListT) {
                    // The field is set before the redraw because updateTaskButtons and the
                    // paged-list observer read the field, not only the argument.
                    currentMember = memberListT;
                    updateTaskButtons(memberListT);
                }
            });

            // Watches the type "15" follow-up by this user on this ticket. It picks up the row
            // startTaskWork writes through followupVm.updateFollowup.
            followupVm.observeFollowup(ticketRefId, StatusCodes.APP_TYPE_TICKET, "15", userSession.getUserId()).observe(this, new Observer<FollowupListT>() {
                @Override
                public void onChanged(@Nullable FollowupListT followupListT) {
                    // Storing the value does not redraw the buttons. The start time and end button
                    // appear on the next updateTaskButtons call made by another observer or by
                    // loadMasters.
                    startFollowup = followupListT;
                }
            });

            memberVm.observeMemberListByName(ticketRefId, StatusCodes.APP_TYPE_TICKET, "1").observe(this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> members) {
                    // The field is replaced before observeFollowupList and updateSelfAssignButton
                    // run, because both read members.size() indirectly through the button logic.
                    TaskLogFragment.this.members = members;

                    // Each time the member list changes, a new paged observer is added; the three
                    // queries above report in no fixed order.
                    observeFollowupList(currentMember);

                    // currentMember is null when the member query has not reported yet. In that
                    // case updateSelfAssignButton leaves the button unchanged if the preference is
                    // "Y" and hides it if the preference is "N".
                    if (currentMember != null) {
                        updateSelfAssignButton(currentMember);
                    } else {
                        updateSelfAssignButton(null);
                    }

                }
            });

        } catch (Exception e) {

        }
    }


    /**
     * The currentMember parameter is not read inside the observer, which uses the field. Each call
     * attaches a separate observer to a new paged query.
     */
    public final void observeFollowupList(final MemberListT currentMember) {
        try {
            followupVm.loadFollowupPageByOwner(ticketRefId, StatusCodes.APP_TYPE_TICKET).observe(this, new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {
                    // onViewCreated started the frame in its loading state, and the first page
                    // replaces that with either the empty view or the list.
                    if (followupListTS.size() <= 0) {
                        loadFrame.showEmpty();
                    } else {
                        loadFrame.showContent();
                    }

                    // The task buttons are refreshed after every page update, because their
                    // visibility depends on startFollowup and on preferences that may have changed
                    // since the last update. They read the member as it is now, not as it was when
                    // this observer was added.
                    followupAdapter.submitList(followupListTS);
                    if (TaskLogFragment.this.currentMember != null) {
                        updateTaskButtons(TaskLogFragment.this.currentMember);
                    } else {
                        updateTaskButtons(null);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Runs after the confirmation dialog. It removes every other member from the ticket, records a
     * type "24" follow-up, makes the first remaining user the owner, writes a delete record for
     * the removed users, notifies the creator and closes the screen. Each write happens in that
     * order, so an exception part way through leaves the earlier writes in place and skips the
     * rest silently.
     */
    public final void selfAssignTicket() {
        try {

            // Returning here happens before any write, so nothing changes while the member list
            // has not loaded.
            if (members == null) {
                return;
            }

            List<String> toUserIds = new ArrayList<>();
            // users is the list returned by the ticket. Entries are removed from it in the loop
            // and it is handed back through setUsers below.
            List<String> users = ticket.getUsers();

            for (int index = 0; index < members.size(); index++) {
                MemberListT member = members.get(index);
                // The comparison ignores case, and the signed-in user's own row is left untouched.
                // For example, members A, B and C with signed-in user B give toUserIds [A, C].
                if (!member.getToId().equalsIgnoreCase(userSession.getUserId())) {
                    toUserIds.add(member.getToId());
                    users.remove(member.getToId());

                    // Each removed member gets status "0" and a cleared server time and is passed
                    // to deleteMember and then saveMember, in that order. startTaskWork uses the
                    // same order for currentMember.
                    member.setMemberStatus("0");
                    member.setServerLatestTime(null);
                    member.setLastUpdateTime(System.currentTimeMillis());
                    memberVm.deleteMember(member);
                    memberVm.saveMember(member);
                }
            }


            // This follow-up is written only to Firestore, not through followupVm, unlike the
            // start follow-up in startTaskWork, which goes to both.
            DocumentReference ticketFollowupRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followup = new FollowupListT();
            followup.setAppType(StatusCodes.APP_TYPE_TICKET);
            followup.setRefId(ticket.getTicketId());
            followup.setRemarks("Self Assigned Ticket");
            followup.setFollowupType("24");
            followup.setStartDate(System.currentTimeMillis());
            followup.setModifiedBy(userSession.getUserId());
            followup.setModifiedName(userSession.getDisplayName());
            followup.setUserId(userSession.getUserId());
            followup.setOwnerId(userSession.getOwnerId());
            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            followup.setLastUpdateTime(System.currentTimeMillis());
            // The follow-up id and the Firestore ref id both take getId() of the new follow-up
            // document, so the two fields hold the same value.
            followup.setFollowupId(ticketFollowupRepo.getId());
            followup.setFbFollowUpRefId(ticketFollowupRepo.getId());
            ticketFollowupRepo.set(followup);


            // Continuing the example, users goes from [A, B, C] to [B], so the owner is B. If
            // creator A is missing it is appended, giving [B, A] and a count of 2. An empty list
            // makes get(0) throw, and a non-numeric id makes parseInt throw, so the method stops
            // before the ticket is written.
            String ownerId = users.get(0);
            if (!users.contains(ticket.getCreatedBy())) {
                users.add(ticket.getCreatedBy());
            }

            int count = users.size();

            ticket.setOwnerUserId(Integer.parseInt(ownerId));
            ticket.setUsers(users);
            ticket.setCount(count);
            ticket.setModifiedBy(userSession.getUserId());
            ticket.setModifiedName(userSession.getDisplayName());
            ticket.setIsSelfAssign("Y");
            ticket.setLastUpdateTime(System.currentTimeMillis());
            // Clearing the server time and refreshing lastUpdateTime is done before every ticket,
            // member and follow-up write in this class.
            ticket.setServerLatestTime(null);
            ticketRepo.discardTicket(ticket);
            ticketRepo.removeTicket(ticket);

            // Lists the user ids removed above with this ticket as the document, so those users'
            // copies can be dropped. The act type value 1 is passed as it stands.
            DeleteDataT deleteData = new DeleteDataT();
            deleteData.setOwnerId(userSession.getOwnerId());
            deleteData.setDocId(ticketRefId);
            deleteData.setAppType(StatusCodes.APP_TYPE_TICKET);
            deleteData.setActType(1);
            deleteData.setUsers(toUserIds);
            deleteData.setServerLatestTime(null);
            deleteDataRepo.deleteData(deleteData);

            // The notification goes only to the ticket's creator, whose id is not taken from the
            // updated users list.
            List<String> createdBy = new ArrayList<>();
            createdBy.add(ticket.getCreatedBy());

            DocumentReference ftNotify = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
            NotificationsT notification = new NotificationsT();
            notification.setAppType(StatusCodes.APP_TYPE_TICKET + "");
            notification.setRefId(ticket.getTicketId());
            notification.setTitle("Ticket - Self Assign by '" + userSession.getDisplayName() + "'");
            notification.setDesc(ticket.getRemarks());
            notification.setUsers(createdBy);
            notification.setLastUpdateTime(System.currentTimeMillis());
            notification.setNotifyId(ftNotify.getId());
            ftNotify.set(notification);

            // The toast and finish are posted to the UI thread, and the screen closes after the
            // self-assign completes.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showCenterToast(getContext(), "Self Assigned successfully.");
                    getActivity().finish();
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * ticketRefId keys the member and follow-up queries, while ticket.getTicketId() keys the
     * writes and the paged list for video conferences, so both are expected to name the same
     * ticket.
     */
    public void setTicketData(String ticketRefId, TicketListT ticket) {
        this.ticketRefId = ticketRefId;
        this.ticket = ticket;
    }

    public final void loadMasters() {
        // The master maps are filled on a background thread; the task buttons are drawn again once
        // they are read. Other code that reads statusMap, categoryMap or stageMap before this
        // finishes will hit a null map and fall into its own catch block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // stageMap and statusMap both come from the 'tstage' masters. One maps ids to
                    // names for the activity report, and the other maps ids to the customer-status
                    // flag compared with "Y".
                    stageMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='tstage'");
                    statusMap = DataRepository.getInstance(getContext()).getMasterCustomerStatusMap("masterType ='tstage'");
                    categoryMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='categories'");
                    subCategoryMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='subCategories'");

                    // selfAssignStatusMap decides in startTaskWork whether a member's current
                    // stage is replaced by stageId.
                    selfAssignStatusMap = DataRepository.getInstance(getContext()).getMasterDefaultMap("masterType ='tstage'");
                    MastersT stage = DataRepository.getInstance(getContext()).getMaster("masterType ='tstage' and customer_status ='W'");

                    if (stage == null) {
                        stage = DataRepository.getInstance(getContext()).getMaster("masterType ='tstage' and customer_status ='W'");
                    }

                    // When no master with customer_status 'W' exists, stage is null here and the
                    // catch swallows the exception. stageId then stays null, and maps assigned
                    // after a failing line stay null too.
                    stageId = stage.getMasterId();
                } catch (Exception e) {

                }
                // the start / end buttons were drawn before the stages were read: draw them again
                if (getActivity() != null) getActivity().runOnUiThread(() -> updateTaskButtons(currentMember));
            }
        }).start();
    }

    /**
     * Runs from onViewCreated after the adapter is created, because it attaches the adapter's
     * listeners. The map icon is hidden before its click handler is set.
     */
    public final void setupListeners() {

        try {
            imageMapView.setVisibility(View.GONE);
        } catch (Exception e) {

        }


        imageMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The place picker is opened only with a network connection, and its result
                    // arrives in onActivityResult with request code 21.
                    if (AppUtils.isNetworkConnected(getContext())) {
                        launchLocationPicker();
                    } else {
                        AppUtils.showCenterToast(getContext(), "Please check internet connection");
                    }
                } catch (Exception e) {
                }

            }
        });

        // A tap on a follow-up row opens a playback dialog for that row's campaign id, and any
        // failure is logged.
        followupAdapter.setClickListener(new FollowupGridAdapter.FollowupClickListener() {
            @Override
            public void onItemClick(View view, int pos, FollowupListT followupT) {

                try {
                    VideoPlaybackDialog videoDialog = new VideoPlaybackDialog();
                    videoDialog.setCampaignId(followupT.getCampaignId());
                    videoDialog.show(getFragmentManager(), "dialog");
                } catch (Exception e) {
                    Logger.logException(e);
                }

            }
        });


        followupAdapter.setActionListener(new FollowupGridAdapter.FollowupActionListener() {
            @Override
            public void onItemAction(View view, int pos, FollowupListT followup) {
                // Only follow-ups of type "55" with getBigBlueConf() equal to 1 respond to the
                // action. Other rows, including those markConferencesCompleted set to 2, are
                // ignored.
                if (followup.getFollowupType().equalsIgnoreCase("55") && followup.getBigBlueConf() == 1) {
                    try {
                        AppOpsManager appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
                        // checkOpNoThrow reports the usage-access mode for this app's uid and
                        // package. Only MODE_ALLOWED counts as granted, so MODE_DEFAULT also sends
                        // the user to the usage-access settings screen.
                        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getContext().getPackageName());
                        boolean granted = mode == AppOpsManager.MODE_ALLOWED;

                        if (granted) {
                            startVideoConference(followup.getCampaignId());
                        } else {
                            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                            AppUtils.showCenterToast(getContext(), getString(R.string.usage_stats_enable));
                        }
                    } catch (Exception e) {
                        try {
                            Logger.logException(e);
                        } catch (Exception e1) {
                            Logger.logException(e1);
                        }
                    }
                }

            }
        });


        taskStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A category id of "0" sends the user to edit the ticket instead. A null
                    // category id throws, and the catch ignores the tap.
                    if (!ticket.getCategoryId().equalsIgnoreCase("0")) {

                        // Both preference values must be present for the earlier item to be shown.
                        // If either is missing, this tap starts work on this ticket.
                        if (AppUtils.isValidString(activityType) && AppUtils.isValidString(startTaskId)) {

                            // When activityType is "2" but startTaskId is this ticket, this branch
                            // is skipped and the remaining branches are tested against
                            // activityType. updateTaskButtons normally hides the start button in
                            // that case once startFollowup has loaded.
                            if (activityType.equalsIgnoreCase("2") && !ticket.getTicketId().equalsIgnoreCase(startTaskId)) {
                                // These observers are tied to the fragment, and each dialog's
                                // observer below is removed once its dialog is shown.
                                memberVm.observeMember(startTaskId, StatusCodes.APP_TYPE_TICKET, userSession.getUserId(), "1").observe(TaskLogFragment.this, new Observer<MemberListT>() {
                                    @Override
                                    public void onChanged(@Nullable MemberListT memberListT) {
                                        ownerMember = memberListT;
                                    }
                                });

                                // The previous ticket's start follow-up is kept apart from this
                                // ticket's startFollowup.
                                final FollowupListT[] previousFollowup = new FollowupListT[1];
                                followupVm.observeFollowup(startTaskId, StatusCodes.APP_TYPE_TICKET, "15", userSession.getUserId()).observe(TaskLogFragment.this, new Observer<FollowupListT>() {
                                    @Override
                                    public void onChanged(@Nullable FollowupListT followupListT) {
                                        previousFollowup[0] = followupListT;
                                    }
                                });


                                // Each tap adds a new set of observers. The ticket observer
                                // removes itself after its first non-null value, so one dialog is
                                // shown per tap.
                                final LiveData<TicketListT> prevTicketLive = ticketRepo.getTicketLiveByTrip(startTaskId);
                                prevTicketLive.observe(TaskLogFragment.this, new Observer<TicketListT>() {
                                    @Override
                                    public void onChanged(@Nullable TicketListT ticket) {
                                        if (ticket != null) {
                                            prevTicketLive.removeObserver(this);
                                            TicketUpdateFragment ticketUpdateFragment = new TicketUpdateFragment();
                                            // The previous start follow-up and ownerMember are read
                                            // when the ticket emits. If their own queries have not
                                            // reported yet, the dialog gets null values.
                                            ticketUpdateFragment.setArguments(getContext(), ticket, previousFollowup[0], ownerMember, "", null, "Previous Ticket");
                                            ticketUpdateFragment.show(getChildFragmentManager(), "dialog");
                                        }
                                    }
                                });


                            } else if (activityType.equalsIgnoreCase("1")) {
                                // Activity type "1" looks up the member row and start follow-up of
                                // a task rather than a ticket, using APP_TYPE_TASK with the same
                                // "15" follow-up type.
                                memberVm.observeMember(startTaskId, StatusCodes.APP_TYPE_TASK, userSession.getUserId(), "1").observe(TaskLogFragment.this, new Observer<MemberListT>() {
                                    @Override
                                    public void onChanged(@Nullable MemberListT memberListT) {
                                        taskMember = memberListT;
                                    }
                                });


                                followupVm.observeFollowup(startTaskId, StatusCodes.APP_TYPE_TASK, "15", userSession.getUserId()).observe(TaskLogFragment.this, new Observer<FollowupListT>() {
                                    @Override
                                    public void onChanged(@Nullable FollowupListT followupListT) {
                                        taskFollowup = followupListT;
                                    }
                                });

                                // Like the ticket branch, the dialog waits for the task's first
                                // non-null emission and then detaches its observer.
                                final LiveData<TaskListT> prevTaskLive = taskVm.observeTask(startTaskId);
                                prevTaskLive.observe(TaskLogFragment.this, new Observer<TaskListT>() {
                                    @Override
                                    public void onChanged(@Nullable TaskListT task) {
                                        if (task != null) {
                                            prevTaskLive.removeObserver(this);

                                            TaskDialog taskDialog = new TaskDialog();
                                            // taskFollowup may still be null when the task emits
                                            // first. The dialog then shows no start time.
                                            taskDialog.setTaskData(getContext(), task, null, taskMember,
                                                    taskFollowup == null ? "" : DateHelper.getInstance(getContext())
                                                            .formatMillis(taskFollowup.getStartDate(),
                                                                    DateHelper.dateTime12hPattern),
                                                    null,
                                                    "Previous Task");
                                            taskDialog.show(getChildFragmentManager(), "dialog");
                                        }
                                    }
                                });

                            } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_TYPE_LEAD)) {
                                // Lead branches look up a type "11" follow-up and store it in
                                // ticketFollowup or lorlaNo. They pass the value "222" as it
                                // stands, and show their dialogs on the activity's fragment
                                // manager instead of this fragment's child manager.
                                followupVm.observeFollowup(startTaskId, StatusCodes.APP_TYPE_LEAD, "11", UserSession.getInstance(getContext()).getUserId()).observe(TaskLogFragment.this, new Observer<FollowupListT>() {
                                    @Override
                                    public void onChanged(@Nullable FollowupListT followupListT) {
                                        ticketFollowup = followupListT;
                                    }
                                });

                                final LiveData<LeadListT> prevLeadLive = leadRepo.observeLead(startTaskId);
                                prevLeadLive.observe(TaskLogFragment.this, new Observer<LeadListT>() {
                                    @Override
                                    public void onChanged(@Nullable LeadListT lead) {
                                        if (lead != null) {
                                            prevLeadLive.removeObserver(this);
                                            // ticketFollowup is read when the lead emits, so it is
                                            // null if the follow-up query has not reported yet.
                                            LeadStageUpdateDialog truckDialog = new LeadStageUpdateDialog();
                                            truckDialog.setup(getContext(), ticketFollowup, lead, "222");
                                            truckDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                                        }
                                    }
                                });


                            } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_TYPE_SALES_LEAD)) {
                                followupVm.observeFollowup(startTaskId, StatusCodes.APP_TYPE_SALES_LEAD, "11", UserSession.getInstance(getContext()).getUserId()).observe(TaskLogFragment.this, new Observer<FollowupListT>() {
                                    @Override
                                    public void onChanged(@Nullable FollowupListT followupListT) {
                                        lorlaNo = followupListT;
                                    }
                                });


                                // The sales-lead branch reads through leadVm rather than leadRepo
                                // and stores its follow-up in lorlaNo.
                                final LiveData<LeadListT> prevLeadLive = leadVm.getLeadById(startTaskId);
                                prevLeadLive.observe(TaskLogFragment.this, new Observer<LeadListT>() {
                                    @Override
                                    public void onChanged(@Nullable LeadListT lead) {
                                        if (lead != null) {
                                            prevLeadLive.removeObserver(this);
                                            crm.followups.dialogs.FollowupDialogFragment2 truckDialog = new crm.followups.dialogs.FollowupDialogFragment2();
                                            truckDialog.setLeadData(getContext(), lorlaNo, lead, "222");
                                            truckDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                                        }
                                    }
                                });
                            }

                        } else {
                            // Reached when no earlier item is recorded in preferences, so the tap
                            // records a new start on this ticket.
                            startTaskWork();
                        }
                    } else {
                        AppUtils.showCenterToast(getContext(), "Please edit and add service & department the ticket and forward it...");
                        // The edit screen receives the ticket id and source as strings, and this
                        // screen finishes so the user returns after editing.
                        Intent i = new Intent(getContext(), NewSupportTicketActivity.class);
                        i.putExtra("id", "" + ticket.getTicketId());
                        i.putExtra("source", "" + ticket.getSource());
                        startActivity(i);
                        getActivity().finish();
                    }
                } catch (Exception e) {
                }


            }
        });

        taskEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end button is made visible only in the branch of updateTaskButtons where
                // startFollowup was non-null. This handler reads startFollowup's start date for
                // the time text.
                TicketUpdateFragment ticketUpdateFragment = new TicketUpdateFragment();
                ticketUpdateFragment.setArguments(getContext(), ticket, startFollowup, currentMember,
                        DateHelper.getInstance(getContext()).formatMillis(startFollowup.getStartDate(), DateHelper.dateTime12hPattern), null, "Current Ticket");
                ticketUpdateFragment.show(getChildFragmentManager(), "dialog");
            }
        });


        selfAssignView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Choosing "yes" calls selfAssignTicket on the UI thread. "No" does nothing
                    // beyond the dialog closing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Self Assign");
                    builder.setMessage("Do you want to proceed?");
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selfAssignTicket();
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
     * Called from onActivityResult after latitude, longitude and address are set. The ticket is
     * updated and the map icon hidden only when latitude is valid. A geo-tag follow-up is written
     * to Firestore and the screen finishes in both cases.
     */
    public final void saveGeoTag() {
        try {
            DocumentReference fbReposFollowUp = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            if (AppUtils.isValidString(latitude)) {
                ticket.setIsGeoTag(1);
                ticket.setLon(longitude);
                ticket.setLat(latitude);
                ticket.setAddress(address);
                ticket.setServerLatestTime(null);
                ticket.setLastUpdateTime(System.currentTimeMillis());
                ticketRepo.discardTicket(ticket);
                ticketRepo.removeTicket(ticket);

                imageMapView.setVisibility(View.GONE);
            }

            FollowupListT followup = new FollowupListT();
            followup.setRefId(ticket.getTicketId() + "");

            // latitude + "" turns a null latitude into the text "null" before the check, so the
            // test differs from the one on the ticket above.
            if (AppUtils.isValidString(latitude + "")) {
                followup.setLat(latitude + "");
                followup.setLang(longitude + "");
            }

            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_GEO_TAG + "");
            // The follow-up is marked complete ("1") with the ticket's current stage, and, as in
            // selfAssignTicket, its id and ref id share the new document id.
            followup.setStageId(ticket.getStageId() + "");
            followup.setIsComp("1");
            followup.setAppType(StatusCodes.APP_TYPE_TICKET);
            followup.setUserId(userSession.getUserId());
            followup.setOwnerId(userSession.getOwnerId());
            followup.setModifiedBy(userSession.getUserId());
            followup.setFbFollowUpRefId(fbReposFollowUp.getId());
            followup.setFollowupId(fbReposFollowUp.getId());
            followup.setModifiedName(userSession.getDisplayName());
            followup.setStartDate(System.currentTimeMillis());
            followup.setLastUpdateTime(System.currentTimeMillis());
            fbReposFollowUp.set(followup);

            AppUtils.showCenterToast(getContext(), "Geo Tagging updated successfully");
            getActivity().finish();

        } catch (Exception e) {

        }
    }

    /**
     * With preference IS_TKT_SELF_ACCEPTED set to "Y", the button shows when the signed-in user is
     * a member whose status maps to anything but "Y" and the ticket has more than one member, and
     * hides when there is one member. For example, with 3 members and a status mapping to "N", it
     * becomes visible. If those conditions fail, visibility is left unchanged. With "N" it is
     * hidden, and any other value leaves it unchanged.
     */
    public final void updateSelfAssignButton(final MemberListT currentMember) {
        try {
            if (AppUtils.isValidString(prefs.getOptionalString("IS_TKT_SELF_ACCEPTED")) &&
                    prefs.getOptionalString("IS_TKT_SELF_ACCEPTED").equalsIgnoreCase("Y")) {

                if (ticket.getCreatedBy().equalsIgnoreCase(userSession.getUserId()) &&
                        currentMember != null &&
                        currentMember.getToId().equalsIgnoreCase(userSession.getUserId()) &&
                        !statusMap.get(currentMember.getStatus()).equalsIgnoreCase("Y")) {
                    if (members.size() > 1) {
                        selfAssignView.setVisibility(View.VISIBLE);
                    } else {
                        selfAssignView.setVisibility(View.GONE);
                    }

                } else if (currentMember != null &&
                        currentMember.getToId().equalsIgnoreCase(userSession.getUserId()) &&
                        !statusMap.get(currentMember.getStatus()).equalsIgnoreCase("Y")) {

                    if (members.size() > 1) {
                        selfAssignView.setVisibility(View.VISIBLE);
                    } else {
                        selfAssignView.setVisibility(View.GONE);
                    }
                }
            } else if (AppUtils.isValidString(prefs.getOptionalString("IS_TKT_SELF_ACCEPTED")) &&
                    prefs.getOptionalString("IS_TKT_SELF_ACCEPTED").equalsIgnoreCase("N")) {

                selfAssignView.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Decides the start button, start-time label and end button from this ticket, currentMember,
     * members, the IS_TKT_SELF_ACCEPTED preference and the started-item preferences. Every path
     * that does not return hides the end button at the bottom. When statusMap is null an exception
     * leaves the views as they were, which is why loadMasters calls this again.
     */
    public final void updateTaskButtons(final MemberListT currentMember) {
        try {
            startTaskId = Preferences.getInstance(getContext()).getOptionalString("start_task_id");
            activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");

            // A completed ticket (isComp 1) never shows the start button or start time.
            if (ticket.getIsComp() == 1) {
                taskStartTimeView.setVisibility(View.GONE);
                taskStartView.setVisibility(View.GONE);
            } else {
                // This check comes before any statusMap lookup, so a started ticket shows its time
                // and end button even before the masters load. For example, with start_task_id
                // equal to this ticket's id, the label reads "Ticket Start Time : " followed by a
                // newline and the formatted start date.
                if (AppUtils.isValidString(startTaskId) && ticket.getTicketId().equalsIgnoreCase(startTaskId) && startFollowup != null) {
                    taskStartTimeView.setText("Ticket Start Time : \n" + DateHelper.getInstance(getContext())
                            .formatMillis(startFollowup.getStartDate(), DateHelper.dateTime12hPattern));

                    taskStartTimeView.setVisibility(View.VISIBLE);
                    taskStartView.setVisibility(View.GONE);

                    taskEndView.setVisibility(View.VISIBLE);
                    // Returning here skips the final line that hides the end button.
                    return;
                } else if (currentMember != null && !statusMap.get(currentMember.getStatus()).equalsIgnoreCase("Y") &&
                        AppUtils.isValidString(prefs.getOptionalString("IS_TKT_SELF_ACCEPTED"))
                        && prefs.getOptionalString("IS_TKT_SELF_ACCEPTED").equalsIgnoreCase("Y") &&
                        members != null && members.size() == 1) {
                    taskStartView.setVisibility(View.VISIBLE);
                    taskStartTimeView.setVisibility(View.GONE);

                } else if (currentMember != null && !statusMap.get(currentMember.getStatus()).equalsIgnoreCase("Y") &&
                        AppUtils.isValidString(prefs.getOptionalString("IS_TKT_SELF_ACCEPTED")) &&
                        prefs.getOptionalString("IS_TKT_SELF_ACCEPTED").equalsIgnoreCase("Y") &&
                        members != null && members.size() != 1) {

                    taskStartTimeView.setVisibility(View.GONE);
                    taskStartView.setVisibility(View.GONE);
                } else if (currentMember != null && !statusMap.get(currentMember.getStatus()).equalsIgnoreCase("Y") &&
                        AppUtils.isValidString(prefs.getOptionalString("IS_TKT_SELF_ACCEPTED")) &&
                        prefs.getOptionalString("IS_TKT_SELF_ACCEPTED").equalsIgnoreCase("N")) {

                    taskStartView.setVisibility(View.VISIBLE);
                    taskStartTimeView.setVisibility(View.GONE);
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
     * Request code 21 is matched in onActivityResult. If Play services is missing or needs repair,
     * the exception is ignored and nothing is shown.
     */
    public final void launchLocationPicker() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            startActivityForResult(builder.build(getActivity()), 21);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ignored) {
        }
    }

    /**
     * On a background thread, records a type "15" start follow-up in Room and Firestore, and moves
     * the member and ticket to stageId when the member's current status flag is "Y". It saves this
     * ticket as the started item in preferences, merges an activity report and finishes the host
     * activity. The surrounding try covers only creating and starting the thread, not the code
     * inside run.
     */
    public final void startTaskWork() {
        try {

            Thread myThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    DocumentReference fbReposFollowUp = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    FollowupListT followup = new FollowupListT();
                    followup.setAppType(StatusCodes.APP_TYPE_TICKET);
                    followup.setRefId(ticket.getTicketId());
                    followup.setFollowupType("15");
                    followup.setModifiedBy(userSession.getUserId() + "");
                    followup.setModifiedName(userSession.getDisplayName() + "");
                    followup.setUserId(userSession.getUserId());
                    followup.setOwnerId(userSession.getOwnerId());
                    followup.setStageId(stageId);
                    followup.setRemarks(ticket.getRemarks());
                    // The context and userSession fields captured in onCreate are used, so these
                    // calls do not depend on getContext() while the thread runs.
                    followup.setMDate(DateHelper.getInstance(context).formatCurrentDate(DateHelper.dateTimePattern));
                    followup.setStartDate(System.currentTimeMillis());
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setFollowupId(fbReposFollowUp.getId());
                    followup.setFbFollowUpRefId(fbReposFollowUp.getId());

                    // The Room write is what observeTaskData's type "15" follow-up query watches,
                    // so startFollowup fills from this row.
                    followupVm.updateFollowup(followup);
                    fbReposFollowUp.set(followup);

                    if (currentMember != null) {
                        // selfAssignStatusMap must hold the member's current status, because a
                        // missing key makes get return null and equalsIgnoreCase then throws.
                        if (selfAssignStatusMap.get(currentMember.getStatus()).equalsIgnoreCase("Y")) {
                            currentMember.setStatus(stageId);
                            ticket.setStageId(stageId);
                            ticket.setModifiedBy(UserSession.getInstance(context).getUserId());
                            ticket.setModifiedName(UserSession.getInstance(context).getDisplayName());
                            ticket.setServerLatestTime(null);
                            ticket.setLastUpdateTime(System.currentTimeMillis());
                            ticketRepo.discardTicket(ticket);
                            ticketRepo.removeTicket(ticket);
                        }

                        // The member row is rewritten whether or not its status changed, so its
                        // timestamps are refreshed on every start.
                        currentMember.setServerLatestTime(null);
                        currentMember.setLastUpdateTime(System.currentTimeMillis());
                        memberVm.deleteMember(currentMember);
                        memberVm.saveMember(currentMember);
                    }

                    // These two values make other tickets' start buttons open this ticket as the
                    // "Previous Ticket". They also make updateTaskButtons here show the start time
                    // and end button.
                    Preferences.getInstance(context).putString("activity_type", "2");
                    Preferences.getInstance(context).putString("start_task_id", ticket.getTicketId());

                    DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
                    int verCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                    String verName = deviceInfo.getVersionName();
                    // The device text combines the model and SDK version string with a comma.
                    // parseInt requires the version code string to be numeric.
                    String deviceInfoStr = deviceInfo.getDeviceModel() + ", " + deviceInfo.getSdkVersionString();

                    ActivityReportT activityReport = new ActivityReportT();
                    activityReport.setActivityType(2);
                    activityReport.setUserId(userSession.getUserId());
                    activityReport.setOwnerId(userSession.getOwnerId());
                    activityReport.setProjectId(userSession.getProjectId());
                    activityReport.setAppVerCode("" + verCode);
                    activityReport.setAppVerName("" + verName);
                    activityReport.setDeviceInfo("" + deviceInfoStr);
                    activityReport.setStatus("1");
                    activityReport.setRefId(ticket.getTicketId());
                    activityReport.setLastUpdateTime(System.currentTimeMillis());

                    String type = ticket.getTicketType();
                    String priority = ticket.getPriority();
                    String category = categoryMap.get(ticket.getCategoryId());
                    String subCategory = subCategoryMap.get(ticket.getSubcategoryId());
                    String remarks = ticket.getRemarks();
                    // Unknown category, subcategory or stage ids return null from the maps, and
                    // string concatenation prints them as "null".
                    activityReport.setDescription("TicketType : " + type + "\nPriority : " + priority +
                            "\nCategory : " + category + "\nSubCategory : " + subCategory + "\nQuery : " + remarks + "\nStageId : " + stageMap.get(ticket.getStageId()));

                    // The document id joins owner id and user id with an underscore, so each user
                    // has one report document. The merge replaces the fields written here and
                    // keeps any others.
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                            .document(userSession.getOwnerId() + "_" + userSession.getUserId())
                            .set(activityReport, SetOptions.merge());

                    // The activity is read once and checked, because the fragment may have been
                    // detached while the thread ran.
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
            });

            myThread.start();
        } catch (Exception e) {

        }
    }

    // Whole days between the given date and now, as text; "0" if a date can't be parsed.
    public final String daysBetween(String ticketDate) {
        // Both dates are parsed with the fixed pattern "yyyy-MM-dd HH:mm:ss". The current time is
        // produced with DateHelper.dateTimePattern, so any mismatch ends in the catch and the
        // result "0".
        String diffInDays = "0";
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String toDate = DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern);

        try {
            Date date1 = myFormat.parse(ticketDate);
            Date date2 = myFormat.parse(toDate);
            long diff = date2.getTime() - date1.getTime();
            // The long division runs before the conversion to float, so part days are dropped. For
            // example, 60 hours is 216000000 ms, giving 2, then "2.0", then "2". A date 30 hours
            // in the future gives -1 and the text "-1".
            float dayCount = diff / (24 * 60 * 60 * 1000);
            diffInDays = (String.valueOf(dayCount).split("\\."))[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return diffInDays;
    }

    /**
     * Runs after onViewCreated, so the loading frame and adapter exist when observers report. The
     * view models are scoped to this fragment and must be obtained before observeTaskData and
     * markConferencesCompleted use them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deleteDataRepo = new DeleteRepository(getContext());
        taskVm = ViewModelProviders.of(this).get(TaskViewModel.class);
        ticketRepo = ViewModelProviders.of(this).get(TicketViewModel.class);
        leadRepo = ViewModelProviders.of(this).get(LeadViewModel.class);
        leadVm = ViewModelProviders.of(this).get(app.lead.viewmodel.LeadViewModel.class);
        followupVm = ViewModelProviders.of(this).get(FollowupViewModel.class);
        memberVm = ViewModelProviders.of(this).get(MemberViewModel.class);

        observeTaskData();
        markConferencesCompleted();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the place picker's request code 21 is handled, and a cancelled pick changes
        // nothing.
        if (requestCode == 21) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    loadFrame.showContent();
                    Place result = PlacePicker.getPlace(data, getActivity());

                    // The place's name and address are joined with a newline into the address
                    // field. Latitude and longitude are stored as decimal text before saveGeoTag
                    // reads them.
                    String name = String.format("%s", result.getName());
                    String address = String.format("%s", result.getAddress());

                    latitude = String.valueOf(result.getLatLng().latitude);
                    longitude = String.valueOf(result.getLatLng().longitude);

                    String fullAddress = name + "\n" + address;
                    this.address = fullAddress + "";
                    saveGeoTag();
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * The context, preferences and session are captured before loadMasters starts its thread, so
     * startTaskWork and updateSelfAssignButton can use them later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            context = getContext();
            prefs = Preferences.getInstance(getContext());
            userSession = UserSession.getInstance(context);
            loadMasters();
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
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            taskStartView = view.findViewById(R.id.task_start);
            selfAssignView = view.findViewById(R.id.self_start);
            taskEndView = view.findViewById(R.id.task_end);
            taskStartTimeView = view.findViewById(R.id.task_start_time);
            imageMapView = view.findViewById(R.id.img_map);

            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getActivity());
            loadFrame.showLoading();
            recyclerView.setLayoutManager(layoutManager);
            followupAdapter = new FollowupGridAdapter(getActivity());
            recyclerView.setAdapter(followupAdapter);

            setupListeners();
        } catch (Exception e) {

        }
    }
}
