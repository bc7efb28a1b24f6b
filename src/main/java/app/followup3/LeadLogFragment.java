/*
 * Shows the followup history of one lead in a paged list and lets the user start a visit, end it
 * or log a call, each through a stage-update dialog. The host passes the lead through
 * setLeadContext or setFollowupContext; then onCreate caches the host activity and session,
 * onViewCreated binds the views and click listeners, and onActivityCreated creates the view
 * models, starts the followup observers and resumes any pending call followup. The running
 * activity is shared through the Preferences keys start_task_id and activity_type:
 * saveVisitActivity writes them, applyStartEndVisibility reads them to swap the start and end
 * buttons, and the start button reads them to ask the user to close another running activity
 * first. Many fields are filled by LiveData observers and read later by dialogs, so their values
 * depend on which emission arrived first.
 */
package app.followup3;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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

import employment.ui.EmploymentDetailsActivity;

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.campaign2.VideoPlaybackDialog;
import download.util.Logger;
import app.leads.LeadStageUpdateDialog;
import app.lead.viewmodel2.LeadViewModel;
import app.adapters.FollowupListAdapter2;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import app.meeting.TaskDialog;
import app.ticketing.TicketViewModel;
import app.ticket.fragments.TicketUpdateFragment;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskListT;

import ticketing.roomdb.tables.ActivityReportT;
import ticketing.roomdb.tables.TicketListT;

import videoconference.ui.VCWebViewNewActivity;

/**
 * Fragment for the lead log tab; onCreate casts the host to EmploymentDetailsActivity, so any
 * other host throws ClassCastException there.
 */
public class LeadLogFragment extends Fragment {

    public FollowupViewModel followupVm;
    public FollowupListAdapter2 followupAdapter;
    public RecyclerView recyclerView;
    public TextView startButton;
    public TextView endButton;
    public TextView callButton;
    public ImageView mapButton;
    public LoadFrameLayout loadFrame;
    /**
     * Host activity, used for its support fragment manager by the task and ticket dialogs.
     */
    public EmploymentDetailsActivity activity;
    public UserSession sessionManager;
    public MemberViewModel memberVm;
    public LeadViewModel leadVm;
    /**
     * Lead view model used only to load a running call-lead activity for the start button.
     */
    public app.lead.LeadViewModel callLeadVm;
    /**
     * Lead view model used only to load a running visit-lead activity for the start button.
     */
    public app.lead.viewmodel.LeadViewModel visitLeadVm;
    public TaskViewModel taskVm;
    public TicketViewModel ticketVm;
    public LinearLayoutManager layoutManager;

    public String leadId;
    public LeadListT lead;
    /**
     * Key whose latest followup resumePendingFollowup loads; it is only used while pendingTaskId
     * is empty.
     */
    public String pendingActivity;
    /**
     * When this holds a valid string, resumePendingFollowup takes neither branch and does nothing.
     */
    public String pendingTaskId;
    /**
     * Call start and end texts copied onto the resumed or newly created followup.
     */
    public String callStartDate;
    public String callEndDate;
    /**
     * Compared as text against the inbound and outbound call codes to choose the remarks.
     */
    public String followupType;

    /**
     * Copies of the two Preferences values, read again on every start click and visibility update.
     */
    public String startTaskId = null;
    public String activityType = null;
    /**
     * These followups and members are filled asynchronously by observers and read later by
     * dialogs; each stays null until its observer first emits.
     */
    public FollowupListT startFollowup = null;
    public FollowupListT endFollowup = null;
    public FollowupListT callFollowup = null;
    public FollowupListT pendingFollowup = null;
    public MemberListT leadMember = null;
    public MemberListT ownerMember = null;
    /**
     * Gate for showFollowupDialog; it is set true only in the second branch of
     * resumePendingFollowup.
     */
    public boolean dialogPending = false;

    /**
     * Shows a non-cancelable stage-update dialog in the child fragment manager, but only when
     * dialogPending is true; otherwise the call does nothing.
     */
    public final void showFollowupDialog(FollowupListT fbRef) {
        try {
            if (dialogPending) {
                LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                dialog.setup(getContext(), fbRef, lead, "111");
                dialog.setCancelable(false);
                dialog.show(getChildFragmentManager(), "dialog");
            }

        } catch (Exception e) {
        }
    }

    /**
     * Called once from onActivityCreated after observeFollowups; which branch runs depends on the
     * values given to setFollowupContext.
     */
    public final void resumePendingFollowup() {
        try {
            if (AppUtils.isValidString(pendingActivity) && !AppUtils.isValidString(pendingTaskId)) {
                // This observer is removed after the first followup arrives, so the call fields
                // are set and the stage dialog is shown only once.
                final LiveData<FollowupListT> latestFollowup = followupVm.observeFollowupLatest(pendingActivity);
                // Bound to the fragment's lifecycle, so the observer is dropped on destroy even if
                // no followup ever arrives.
                latestFollowup.observe(this, new Observer<FollowupListT>() {
                    @Override
                    public void onChanged(FollowupListT f) {
                        if (f != null) {
                            latestFollowup.removeObserver(this);
                            // These setters change only the in-memory followup handed to the
                            // dialog; nothing is written back here.
                            f.setFollowupType(followupType);
                            f.setCallStartDate(callStartDate);
                            f.setCallEndDate(callEndDate);
                            // The status code is turned into text with + "" so it can match the
                            // string type; any other type leaves the existing remarks untouched.
                            if (AppUtils.isValidString(followupType) && followupType.equals(StatusCodes.FOLLOWUP_INBOUND_CALL + "")) {
                                f.setRemarks("Inbound Call");
                            } else if (AppUtils.isValidString(followupType) && followupType.equals(StatusCodes.FOLLOWUP_OUTBOUND_CALL + "")) {
                                f.setRemarks("Outbound Call");
                            }
                            // Uses the child fragment manager and is not cancelable, so the user
                            // has to finish the stage update.
                            LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                            dialog.setup(getContext(), f, lead, "111");
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), "dialog");
                        }
                    }
                });
            } else if (!AppUtils.isValidString(pendingActivity) && !AppUtils.isValidString(pendingTaskId) && AppUtils.isValidString(followupType)) {
                // A finished call without an open followup: store a new one and ask for its details
                DocumentReference fbRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                FollowupListT f = new FollowupListT();
                f.setRefId(leadId);
                f.setFollowupType(followupType);
                f.setCallStartDate(callStartDate);
                f.setCallEndDate(callEndDate);
                if (AppUtils.isValidString(followupType) && followupType.equals(StatusCodes.FOLLOWUP_INBOUND_CALL + "")) {
                    f.setRemarks("Inbound Call");
                } else if (AppUtils.isValidString(followupType) && followupType.equals(StatusCodes.FOLLOWUP_OUTBOUND_CALL + "")) {
                    f.setRemarks("Outbound Call");
                }
                f.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
                // Needs lead to be set; a null lead throws here and the outer catch ends the
                // method before anything is saved.
                f.setStageId(lead.getLeadStageId());
                // Stored as "0" here, while saveVisitActivity stores "1".
                f.setIsComp("0");
                f.setUserId(sessionManager.getUserId());
                f.setOwnerId(sessionManager.getOwnerId());
                f.setModifiedBy(sessionManager.getUserId());
                f.setModifiedName(sessionManager.getDisplayName());
                // The start and last-update times come from two separate clock reads and can
                // differ by a few milliseconds.
                f.setStartDate(System.currentTimeMillis());
                f.setLastUpdateTime(System.currentTimeMillis());
                f.setFollowupId(fbRef.getId());
                f.setFbFollowUpRefId(fbRef.getId());
                // The document is written before the dialog opens, so it exists even if the dialog
                // is never completed.
                fbRef.set(f);
                // dialogPending has to be true before showFollowupDialog runs, or that method
                // returns without showing anything.
                dialogPending = true;
                pendingActivity = null;
                pendingTaskId = null;
                showFollowupDialog(f);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Asks Dexter for four audio, camera and Bluetooth permissions and opens the conference web
     * view only when all of them are granted; otherwise it shows a centered toast.
     */
    public final void startVideoConference(String meetingId) {

        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Intent intent;
                            if (Build.VERSION.SDK_INT >= 26) {
                                intent = new Intent(getContext(), VCWebViewNewActivity.class);
                                // The id is joined with "" and passed as the mid extra; a null id
                                // becomes the text "null".
                                intent.putExtra("mid", "" + meetingId);
                            } else {
                                intent = new Intent(getContext(), VCWebViewNewActivity.class);
                                intent.putExtra("mid", "" + meetingId);
                            }
                            // getActivity() is read when the report arrives, so the fragment must
                            // still be attached then.
                            getActivity().startActivity(intent);
                        } else {
                            String msg = "Permissions are not granted";
                            AppUtils.showCenterToast(getContext(), msg);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues to the system prompt without showing a custom rationale.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Registers two observers on the fragment's lifecycle; the first keeps the latest type "11"
     * followup of this lead and user in callFollowup, which the end button later passes to its
     * dialog.
     */
    public final void observeFollowups() {
        try {
            followupVm.observeFollowup(leadId, StatusCodes.APP_TYPE_EMPLOYMENT, "11", UserSession.getInstance(getContext()).getUserId()).observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                @Override
                public void onChanged(@Nullable FollowupListT followups) {
                    callFollowup = followups;
                }
            });

            // The paged list of this lead's followups, limited to StatusCodes.FOLLOWUP_RANGE.
            followupVm.loadFollowupPageRange(leadId, StatusCodes.FOLLOWUP_RANGE, StatusCodes.APP_TYPE_EMPLOYMENT).observe(LeadLogFragment.this, new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> followups) {
                    // An empty page shows the empty state of the load frame; any entries show the
                    // list.
                    if (followups.size() <= 0) {
                        loadFrame.showEmpty();
                    } else {
                        loadFrame.showContent();
                    }
                    followupAdapter.submitList(followups);
                    // Refreshed on every list change, so the start and end buttons follow the
                    // Preferences state each time data arrives.
                    applyStartEndVisibility();
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Must be called before onActivityCreated, because observeFollowups reads leadId and the
     * button handlers read lead.
     */
    public void setLeadContext(String id, LeadListT lead) {
        this.leadId = id;
        this.lead = lead;
    }

    /**
     * Needs followupAdapter and every button already bound, so it runs at the end of
     * onViewCreated.
     */
    public final void setupClickListeners() {
        followupAdapter.setLongClickListener(new FollowupListAdapter2.OnFollowupLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position, FollowupListT item) {
                try {
                    VideoPlaybackDialog dialog = new VideoPlaybackDialog();
                    // A long press opens the playback dialog for the item's campaign id.
                    dialog.setCampaignId(item.getCampaignId());
                    dialog.show(getFragmentManager(), "dialog");
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

        followupAdapter.setClickListener(new FollowupListAdapter2.OnFollowupClickListener() {
            @Override
            public void onItemClick(View view, int position, FollowupListT item) {

                // The type is compared case-insensitively with "55", so getFollowupType must not
                // be null; the TokBox flag is checked before the BigBlue flag.
                if (item.getFollowupType().equalsIgnoreCase("55") && item.getTokBoxConf() == 1) {
                    // TokBox conference entries open nothing here
                } else if (item.getFollowupType().equalsIgnoreCase("55") && item.getBigBlueConf() == 1) {
                    try {
                        // The campaign id is used as the meeting id.
                        startVideoConference(item.getCampaignId());
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                } else {
                    // Type "11" items open nothing; any other type opens the stage dialog with a
                    // null fourth argument and the default cancelable setting.
                    if (!item.getFollowupType().equalsIgnoreCase("11")) {
                        LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                        dialog.setup(getContext(), item, lead, null);
                        dialog.show(getFragmentManager(), "dialog");
                    }
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Read on every click so a running activity saved since the last click is
                    // seen.
                    startTaskId = Preferences.getInstance(getContext()).getOptionalString("start_task_id");
                    activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");
                    // Another activity is still running: ask to close it before starting a new visit
                    if (AppUtils.isValidString(activityType) && AppUtils.isValidString(startTaskId)) {
                        // A running employment visit for a different lead opens the stage dialog
                        // for that lead; for the same lead no branch matches and the click does
                        // nothing.
                        if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_EMPLOYMENT) && !lead.getLeadId().equalsIgnoreCase(startTaskId)) {
                            // pendingFollowup is filled asynchronously, so the dialog below gets
                            // whatever it holds when the running lead arrives, possibly null.
                            followupVm.observeFollowup(startTaskId, StatusCodes.APP_TYPE_EMPLOYMENT, "11", UserSession.getInstance(getContext()).getUserId()).observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                @Override
                                public void onChanged(@Nullable FollowupListT followup) {
                                    pendingFollowup = followup;
                                }
                            });
                            final LiveData<LeadListT> runningLead = leadVm.findByLeadId(startTaskId);
                            // Observed with the activity as lifecycle owner, and removed after the
                            // first non-null lead so the dialog opens only once.
                            runningLead.observe(getActivity(), new Observer<LeadListT>() {
                                @Override
                                public void onChanged(@Nullable LeadListT data) {
                                    if (data != null) {
                                        runningLead.removeObserver(this);
                                        try {
                                            LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                                            dialog.setup(getContext(), pendingFollowup, data, "222");
                                            dialog.show(getActivity().getSupportFragmentManager(), "dialog");
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });
                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_TASK)) {
                            // leadMember and endFollowup feed the task dialog below.
                            memberVm.observeMember(startTaskId, StatusCodes.APP_TYPE_TASK, sessionManager.getUserId(), "1").observe(LeadLogFragment.this, new Observer<MemberListT>() {
                                @Override
                                public void onChanged(@Nullable MemberListT data) {
                                    leadMember = data;
                                }
                            });

                            followupVm.observeFollowup(startTaskId, StatusCodes.APP_TYPE_TASK, "15", sessionManager.getUserId()).observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                @Override
                                public void onChanged(@Nullable FollowupListT followup) {
                                    endFollowup = followup;
                                }
                            });
                            // The task dialog reads leadMember and endFollowup as filled by the
                            // two observers above; the start date is left out if the followup
                            // has not arrived yet.
                            taskVm.observeTask(startTaskId).observe(LeadLogFragment.this, new Observer<TaskListT>() {
                                @Override
                                public void onChanged(@Nullable TaskListT task) {
                                    // This observer stays registered, so each later non-null task
                                    // emission shows another dialog.
                                    if (task != null) {
                                        TaskDialog dialog = new TaskDialog();
                                        dialog.setTaskData(
                                                getContext(),
                                                task,
                                                null,
                                                leadMember,
                                                endFollowup != null ? DateHelper.getInstance(getContext()).formatMillis(endFollowup.getStartDate(), DateHelper.dateTime12hPattern) : null,
                                                null, "Update Previous Task");
                                        dialog.show(activity.getSupportFragmentManager(), "dialog");
                                    }
                                }
                            });

                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_TICKET)) {
                            // Same pattern as the task branch, but for tickets; ownerMember and
                            // startFollowup feed the ticket dialog.
                            memberVm.observeMember(startTaskId, StatusCodes.APP_TYPE_TICKET, sessionManager.getUserId(), "1").observe(LeadLogFragment.this, new Observer<MemberListT>() {
                                @Override
                                public void onChanged(@Nullable MemberListT data) {
                                    ownerMember = data;
                                }
                            });

                            followupVm.observeFollowup(startTaskId, StatusCodes.APP_TYPE_TICKET, "15", sessionManager.getUserId()).observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                @Override
                                public void onChanged(@Nullable FollowupListT followup) {
                                    startFollowup = followup;
                                }
                            });

                            ticketVm.getTicketLiveByTrip(startTaskId).observe(LeadLogFragment.this, new Observer<TicketListT>() {
                                @Override
                                public void onChanged(@Nullable TicketListT data) {
                                    if (data != null) {
                                        TicketUpdateFragment dialog = new TicketUpdateFragment();
                                        dialog.setArguments(
                                                getContext(),
                                                data,
                                                null,
                                                ownerMember,
                                                startFollowup != null ? DateHelper.getInstance(getContext()).formatMillis(startFollowup.getStartDate(), DateHelper.dateTime12hPattern) : null,
                                                null, "Update Previous Ticket");
                                        dialog.show(activity.getSupportFragmentManager(), "dialog");
                                    }
                                }
                            });
                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_CALL_LEAD)) {
                            // Writes into callFollowup, the same field that observeFollowups
                            // fills, so the end button later uses whichever observer emitted last.
                            followupVm.observeFollowup(startTaskId, StatusCodes.APP_TYPE_CALL_LEAD, "11", UserSession.getInstance(getContext()).getUserId()).observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                @Override
                                public void onChanged(@Nullable FollowupListT followup) {
                                    callFollowup = followup;
                                }
                            });
                            // Not removed after the first emission, so each non-null lead opens a
                            // new dialog.
                            callLeadVm.observeLeadByKey(startTaskId).observe(getActivity(), new Observer<LeadListT>() {
                                @Override
                                public void onChanged(@Nullable LeadListT data) {
                                    if (data != null) {
                                        LeadStageUpdateDialog dialog = new LeadStageUpdateDialog();
                                        dialog.setup(getContext(), callFollowup, data, "222");
                                        dialog.show(getActivity().getSupportFragmentManager(), "dialog");
                                    }
                                }
                            });
                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_VISIT_LEAD)) {

                            followupVm.observeFollowup(startTaskId, StatusCodes.APP_TYPE_VISIT_LEAD, "11", UserSession.getInstance(getContext()).getUserId()).observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                @Override
                                public void onChanged(@Nullable FollowupListT followup) {
                                    pendingFollowup = followup;
                                }
                            });
                            // Visit leads use a different dialog class, which receives
                            // pendingFollowup as it stands when the lead arrives.
                            visitLeadVm.getLeadById(startTaskId).observe(getActivity(), new Observer<LeadListT>() {
                                @Override
                                public void onChanged(@Nullable LeadListT data) {
                                    if (data != null) {
                                        crm.followups.dialogs.FollowupDialogFragment2 dialog = new crm.followups.dialogs.FollowupDialogFragment2();
                                        dialog.setLeadData(getContext(), pendingFollowup, data, "222");
                                        dialog.show(getActivity().getSupportFragmentManager(), "dialog");
                                    }
                                }
                            });
                        }

                    } else {
                        // No running activity is stored, so this click starts a visit for the
                        // current lead.
                        saveVisitActivity();
                    }
                } catch (Exception e) {
                }
            }
        });

        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Passes callFollowup as the observers left it; it is null if no followup has
                    // arrived yet.
                    LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                    dialog.setup(getContext(), callFollowup, lead, null);
                    dialog.show(getActivity().getSupportFragmentManager(), "dialog");
                } catch (Exception e) {
                }
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A new followup of type "1" that is not saved here; it carries only the type
                    // and the lead's stage, and the dialog gets "111".
                    FollowupListT followup = new FollowupListT();
                    followup.setFollowupType("" + 1);
                    followup.setStageId(lead.getLeadStageId() + "");
                    LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                    dialog.setup(getContext(), followup, lead, "111");
                    dialog.show(getActivity().getSupportFragmentManager(), "dialog");
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * A wider form of setLeadContext that also stores the pending call details read by
     * resumePendingFollowup; it must likewise be called before onActivityCreated.
     */
    public void setFollowupContext(String refId, LeadListT listItem, String activity, String taskId, String fDate, String eDate, String followupType) {
        this.leadId = refId;
        this.lead = listItem;
        this.pendingActivity = activity;
        this.pendingTaskId = taskId;
        this.callStartDate = fDate;
        this.callEndDate = eDate;
        this.followupType = followupType;
    }

    /**
     * Shows the end button only when the stored task id matches this lead's id ignoring case (for
     * example "L1" and "l1") and the stored type equals APP_TYPE_EMPLOYMENT as text; otherwise it
     * shows the start button.
     */
    public final void applyStartEndVisibility() {
        try {
            startTaskId = Preferences.getInstance(getContext()).getOptionalString("start_task_id");
            activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");
            // With a matching id but a null activityType, equalsIgnoreCase throws and the catch
            // leaves both buttons as they were.
            if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(lead.getLeadId()) && activityType.equalsIgnoreCase(StatusCodes.APP_TYPE_EMPLOYMENT + "")) {
                endButton.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
            } else {
                startButton.setVisibility(View.VISIBLE);
                endButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    // Records the start of a visit for this lead, marks it as the running activity and closes the screen
    public final void saveVisitActivity() {
        try {
            DocumentReference fbRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT fb = new FollowupListT();
            // Every text field is built with + "", so a null lead id or stage becomes the text
            // "null".
            fb.setRefId(lead.getLeadId() + "");
            fb.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            fb.setFollowupType(StatusCodes.FOLLOWUP_VISIT + "");
            fb.setStageId(lead.getLeadStageId() + "");
            fb.setIsComp("1");
            fb.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
            String extra = "Employee Name : " + lead.getName() + "\n";
            // For name N and number 555 the remarks read "Employee Name : N\nNumber : 555Type :
            // Visit".
            fb.setRemarks(extra + "Number : " + lead.getMobileNumber() + "" + "Type :  Visit");
            fb.setFbFollowUpRefId(fbRef.getId());
            fb.setFollowupId(fbRef.getId());
            fb.setUserId(sessionManager.getUserId());
            fb.setOwnerId(sessionManager.getOwnerId());
            fb.setModifiedBy(sessionManager.getUserId());
            fb.setModifiedName(sessionManager.getDisplayName());
            fb.setStartDate(System.currentTimeMillis());
            fb.setLastUpdateTime(System.currentTimeMillis());
            // The followup is saved through the view model and then written to Firestore under the
            // same generated id.
            followupVm.updateFollowup(fb);
            fbRef.set(fb);

            String remarks = "Employee Name : " + lead.getName() + "\n";
            DeviceInfo instance = DeviceInfo.getInstance(getContext());
            // parseInt throws on non-numeric version text, which ends the method before the
            // report, the Preferences values or finish are reached.
            int versionCode = Integer.parseInt(instance.getVersionCodeString());
            String versionName = instance.getVersionName();
            String deviceVer = instance.getDeviceName() + ", " + instance.getSdkVersionString();
            ActivityReportT report = new ActivityReportT();
            report.setActivityType(StatusCodes.APP_TYPE_EMPLOYMENT);
            report.setUserId(sessionManager.getUserId());
            report.setOwnerId(sessionManager.getOwnerId());
            report.setProjectId(sessionManager.getProjectId());
            report.setAppVerCode(versionCode + "");
            report.setAppVerName(versionName + "");
            report.setDeviceInfo(deviceVer + "");
            report.setStatus("1");
            report.setRefId(lead.getLeadId());
            report.setLastUpdateTime(System.currentTimeMillis());
            report.setDescription(remarks + "Number : " + lead.getMobileNumber() + "" + "Type :  Visit");
            // One report document per user with the id ownerId_userId, for example "o1_u7"; the
            // merge keeps any fields this report does not set.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList).document(
                    sessionManager.getOwnerId()
                            + "_" +
                            sessionManager.getUserId()
            ).set(report, SetOptions.merge());

            // The Preferences values are written only after both writes have been started, and
            // applyStartEndVisibility and the start button read them on the next screen.
            Preferences.getInstance(getContext()).putString("activity_type", StatusCodes.ACTIVITY_EMPLOYMENT);
            Preferences.getInstance(getContext()).putString("start_task_id", lead.getLeadId());
            // Closes the host activity, which ends the lead screen after the visit starts.
            getActivity().finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All view models are scoped to this fragment, and they are created here because
        // onViewCreated has already bound the views and adapter that the observers use.
        memberVm = ViewModelProviders.of(LeadLogFragment.this).get(MemberViewModel.class);
        leadVm = ViewModelProviders.of(LeadLogFragment.this).get(LeadViewModel.class);
        followupVm = ViewModelProviders.of(LeadLogFragment.this).get(FollowupViewModel.class);
        taskVm = ViewModelProviders.of(LeadLogFragment.this).get(TaskViewModel.class);
        callLeadVm = ViewModelProviders.of(LeadLogFragment.this).get(app.lead.LeadViewModel.class);
        visitLeadVm = ViewModelProviders.of(LeadLogFragment.this).get(app.lead.viewmodel.LeadViewModel.class);
        ticketVm = ViewModelProviders.of(LeadLogFragment.this).get(TicketViewModel.class);
        // Must come after followupVm is set; resumePendingFollowup also needs followupVm and the
        // lead context.
        observeFollowups();
        resumePendingFollowup();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once; the task and ticket dialogs use it as their fragment manager source.
        activity = (EmploymentDetailsActivity) getActivity();
        sessionManager = UserSession.getInstance(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_lead_log, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewLead);
            startButton = (TextView) view.findViewById(R.id.lead_start);
            endButton = (TextView) view.findViewById(R.id.lead_end);
            callButton = (TextView) view.findViewById(R.id.lead_Call);
            mapButton = (ImageView) view.findViewById(R.id.img_map);
            // The map button is always hidden on this screen.
            mapButton.setVisibility(View.GONE);
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            followupAdapter = new FollowupListAdapter2(getActivity());
            recyclerView.setAdapter(followupAdapter);
            // Runs last because the listeners use the adapter and all of the buttons bound above.
            setupClickListeners();
        } catch (Exception e) {
        }
    }
}
