/*
 * Shows the followup log of one recruitment lead and drives the start, end and call actions on it.
 * The host hands in the lead and optional call arguments through setLead or setFollowupArgs before
 * the fragment is created. onViewCreated then binds the views and adapter and wires the listeners,
 * and onActivityCreated builds the view models, starts observing the lead's followups and opens
 * any pending call followup dialog. The running activity is shared through the "start_task_id" and
 * "activity_type" preference strings: saveVisitReport writes them, and the start button and
 * updateButtonVisibility read them to decide what to show or reopen. Followups are written to
 * Firestore documents, and saveVisitReport also passes its followup to FollowupViewModel.
 */
package app.followup.ui;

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

import leads.adapter.LeadAdapter2;
import app.campaign2.VideoPlaybackDialog;
import download.util.Logger;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.lead.LeadViewModel;
import app.leads.LeadStageUpdateDialog;
import crm.followups.dialogs.FollowupDialogFragment2;
import app.ticketing.TicketViewModel;
import app.ticket.fragments.TicketUpdateFragment;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;
import app.meeting.TaskDialog;

import syvanor.roomdb.tables.LeadListT;

import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskListT;

import ticketing.roomdb.tables.ActivityReportT;
import ticketing.roomdb.tables.TicketListT;

import recruitment.ui.RecruitmentDetailsActivity;

import videoconference.ui.VCWebViewNewActivity;

/**
 * The host activity must be a RecruitmentDetailsActivity, since onCreate casts to it; every view
 * model here is scoped to this fragment, not to the activity.
 */
public class LeadLogFragment extends Fragment {

    /**
     * Three different LeadViewModel types are held: this one backs the ACTIVITY_LEAD branch of the
     * start button, leadViewModel the recruitment branch, and leadStatusViewModel the lead status
     * branch.
     */
    public LeadViewModel secondaryLeadViewModel;
    public app.lead.viewmodel.LeadViewModel leadViewModel;
    public TaskViewModel taskViewModel;
    public TicketViewModel ticketViewModel;
    public LeadAdapter2 adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LeadListT lead;
    /**
     * leadRefId keys this screen's followup queries; followupKey, leadKey and followupType choose
     * which path loadPendingFollowup takes, and the two call dates are copied onto the followup it
     * shows.
     */
    public String leadRefId, followupKey, leadKey, callStartDate, callEndDate, followupType;
    public TextView startButton, endButton, callButton;
    public ImageView mapImage;
    public UserSession userSession;
    public FollowupViewModel followupViewModel;
    public MemberViewModel memberViewModel;
    /**
     * Latest followup of type "11" for this lead and user, filled by observeFollowups and handed
     * to the end button's dialog; the ACTIVITY_LEAD branch of the start button also writes this
     * field.
     */
    public FollowupListT visitFollowup;
    public leads.viewmodel.LeadViewModel leadStatusViewModel;
    public LoadFrameLayout loadFrame;
    public RecruitmentDetailsActivity activity;
    /**
     * Copies of the "start_task_id" and "activity_type" preferences, read again on every start
     * click and every visibility update.
     */
    public String startTaskId = null;
    public String activityType = null;
    /**
     * Filled asynchronously by observers that the start button registers and read when the
     * matching dialog opens, so each may still be null, or hold an earlier value, at that moment.
     */
    public FollowupListT ticketFollowup = null;
    public FollowupListT taskFollowup = null;
    public FollowupListT callFollowup = null;
    public MemberListT taskMember = null;
    public MemberListT ticketMember = null;
    /**
     * Set once loadPendingFollowup has created a new call followup; showFollowupDialog shows
     * nothing while it is false.
     */
    public boolean followupPending=false;

    /**
     * Only stores fields; call it before the fragment reaches onActivityCreated, where leadRefId
     * is first read.
     */
    public void setLead(String refId, LeadListT lead) {
        this.leadRefId = refId;
        this.lead      = lead;
    }

    /**
     * Same timing as setLead. With a followupKey and no leadKey, loadPendingFollowup loads the
     * stored followup. With neither key but a followupType, it creates a new call followup
     * instead.
     */
    public void setFollowupArgs(String leadRefId, LeadListT lead,
                                String followupKey, String leadKey,
                                String callStartDate, String callEndDate, String callType) {
        this.leadRefId      = leadRefId;
        this.lead           = lead;
        this.followupKey    = followupKey;
        this.leadKey        = leadKey;
        this.callStartDate  = callStartDate;
        this.callEndDate    = callEndDate;
        this.followupType   = callType;
    }


      /**
       * Needs followupViewModel, adapter and loadFrame, so it can only run after onViewCreated and
       * the view model setup. The try covers only the registering of the observers; an exception
       * thrown later inside a callback is not caught here.
       */
      public final void observeFollowups() {
        try {
            // Both observers use the fragment itself as owner, so they stay active until the
            // fragment is destroyed, not just until its view is.
            followupViewModel.observeFollowup(leadRefId, StatusCodes.APP_RECRUITMENT,"11",  UserSession.getInstance(getContext()).getUserId())
                    .observe(this, new Observer<FollowupListT>() {
                        @Override
                        public void onChanged(@Nullable FollowupListT followupListT) {
                            visitFollowup = followupListT;

                        }
                    });
            followupViewModel.loadFollowupPage(leadRefId, StatusCodes.APP_RECRUITMENT)
                    .observe(this, new Observer<PagedList<FollowupListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {
                            // An empty page shows the empty state and any other page shows the
                            // list; the start and end buttons are also refreshed on every new
                            // page.
                            if (followupListTS.size() <= 0) {
                                loadFrame.showEmpty();
                            } else {
                                loadFrame.showContent();
                            }
                            adapter.submitList(followupListTS);
                            updateButtonVisibility();
                        }
                    });

        } catch (Exception ex) {
        }
    }
           /**
            * Asks through Dexter for the four audio, camera and Bluetooth permissions and opens
            * the video conference screen only when every one is granted; otherwise a toast is
            * shown and nothing starts.
            */
           public final void requestVideoPermissions(String meetingId) {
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
                            Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Intent(getContext(), VCWebViewNewActivity.class) : new Intent(getContext(), VCWebViewNewActivity.class);
                            // The meeting id travels in the "mid" extra; a null id becomes the
                            // text "null" through the concatenation.
                            intent.putExtra("mid", meetingId + "");
                            getActivity().startActivity(intent);
                        } else {
                            AppUtils.showCenterToast(getContext(),"Permissions are not granted");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request without a custom rationale lets the system
                        // permission prompt appear again.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Needs adapter and the three buttons already bound, so onViewCreated calls it after creating
     * them. The view models used inside the handlers are assigned later, in onActivityCreated;
     * they are read only on click, not here.
     */
    public final void setupListeners() {
        // A null followup makes getCampaignId throw; the exception is logged and no dialog opens.
        adapter.setSecondaryListener(new LeadAdapter2.CampaignClickListener() {
            @Override
            public void onItemClick(View img, int position, @Nullable FollowupListT mFollowupListT) {
                try {

                    VideoPlaybackDialog dialog = new VideoPlaybackDialog();
                    dialog.setCampaignId( mFollowupListT.getCampaignId());
                    dialog.show(getFragmentManager(), "dialog");



                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });
        // Dispatch by followup type. Type "55" with the TokBox flag does nothing, and "55" with
        // getBigBlueConf()==1 joins the meeting whose id is the campaign id. Every other type
        // except "11" opens the stage update dialog, including "55" with neither flag set, and
        // type "11" does nothing. The type must be non-null, since no try guards the first
        // comparison.
        adapter.setPrimaryListener(new LeadAdapter2.FollowupClickListener() {
            @Override
            public void onItemClick(View img, int position, FollowupListT mFollowupListT) {
                 // TokBox conferences are ignored here
                 if(mFollowupListT.getFollowupType().equalsIgnoreCase("55")&&
                        mFollowupListT.getTokBoxConf()==1){
                }else if(mFollowupListT.getFollowupType().equalsIgnoreCase("55")
                         &&mFollowupListT.getBigBlueConf()==1){
                    try {
                        requestVideoPermissions(mFollowupListT.getCampaignId() );
                    }catch (Exception ex){
                        Logger.logException(ex);
                    }
                }else if(!mFollowupListT.getFollowupType().equalsIgnoreCase("11")) {
                    LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                    // A null mode argument is passed here, as the end button does; the call button
                    // and the pending-call paths pass "111" instead.
                    dialog.initWith( getContext(),mFollowupListT, lead,null);
                    dialog.show(getFragmentManager(), "dialog");
                }
            }

        });
        // When both preferences hold a value, the click reopens the update dialog of whichever
        // activity is still running instead of starting a new one. Only when either value is
        // missing does it record a new visit through saveVisitReport.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startTaskId = (Preferences.getInstance(getContext()).getOptionalString("start_task_id"));
                    activityType = (Preferences.getInstance(getContext()).getOptionalString("activity_type"));

                    // Another activity is still running: offer to update it first
                    if (AppUtils.isValidString(activityType)&&AppUtils.isValidString(startTaskId)) {
                        // A running recruitment visit on this same lead does not take this branch.
                        if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_RECRUITMENT)
                                && !lead.getLeadId().equalsIgnoreCase(startTaskId)) {
                            // callFollowup holds whatever this observer has delivered by the time
                            // the lead arrives below, so the dialog gets null if the lead comes
                            // first.
                            followupViewModel.observeFollowup(startTaskId, StatusCodes.APP_RECRUITMENT, "11", UserSession.getInstance(getContext()).getUserId())
                                    .observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                        @Override
                                        public void onChanged(@Nullable FollowupListT followupListT) {
                                            callFollowup = followupListT;

                                        }
                                    });
                            // Observed on the fragment's view and removed after the first
                            // lead, so the dialog opens once per click.
                            final LiveData<LeadListT> leadLiveData = leadViewModel.getLeadById(startTaskId);
                            leadLiveData.observe(getViewLifecycleOwner(), new Observer<LeadListT>() {
                                @Override
                                public void onChanged(@Nullable LeadListT LeadListT) {
                                    if (LeadListT != null) {
                                        leadLiveData.removeObserver(this);
                                        try {


                                            LeadStageUpdateFragment leadUpdateDialog = new LeadStageUpdateFragment();
                                            // Passes the running lead from the query, not this
                                            // screen's lead.
                                            leadUpdateDialog.initWith(getContext(), callFollowup, LeadListT, "222");
                                            leadUpdateDialog.show(getActivity().getSupportFragmentManager(), "dialog");

                                        } catch (Exception ex) {

                                        }

                                    }

                                }
                            });

                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_TASK)) {
                            // The member and followup of the running task are collected into
                            // taskMember and taskFollowup first. The dialog reads them when the
                            // task arrives and gets null for either one not yet delivered.
                            memberViewModel.observeMember(startTaskId, StatusCodes.APP_TASK, userSession.getUserId(),"1")
                                    .observe(LeadLogFragment.this, new Observer<MemberListT>() {
                                        @Override
                                        public void onChanged(@Nullable MemberListT memberListT) {
                                            taskMember = memberListT;

                                        }
                                    });
                            followupViewModel.observeFollowup(startTaskId, StatusCodes.APP_TASK, "15", userSession.getUserId())
                                    .observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                        @Override
                                        public void onChanged(@Nullable FollowupListT followupListT) {
                                            taskFollowup = followupListT;

                                        }
                                    });
                            // This observer is never removed, so every later non-null change to
                            // the task opens the dialog again.
                            taskViewModel.observeTask(startTaskId).observe(LeadLogFragment.this, new Observer<TaskListT>() {
                                @Override
                                public void onChanged(@Nullable TaskListT taskListT) {

                                    if (taskListT != null) {
                                        TaskDialog taskDialog = new TaskDialog();
                                        // The followup's start time is formatted with the 12-hour
                                        // pattern; with no followup yet, the dialog gets null for
                                        // that time.
                                        taskDialog.setTaskData(getContext(), taskListT,
                                                null,
                                                taskMember,
                                                taskFollowup != null ? DateHelper.getInstance(getContext()).formatMillis(taskFollowup.getStartDate(),
                                                        DateHelper.dateTime12hPattern) : null,
                                                null,
                                                "Update Previous Task"
                                        );

                                        // Shown through the host activity's fragment manager, not
                                        // this fragment's child manager.
                                        taskDialog.show(activity.getSupportFragmentManager(), "dialog");
                                    }
                                }
                            });

                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_TICKET)) {
                            // Mirrors the task branch with the ticket app code. The ticket is
                            // looked up through getTicketLiveByTrip with the running id, and it
                            // likewise reopens on every non-null change.
                            memberViewModel.observeMember(startTaskId, StatusCodes.APP_TICKET, userSession.getUserId(),"1")
                                    .observe(LeadLogFragment.this, new Observer<MemberListT>() {
                                        @Override
                                        public void onChanged(@Nullable MemberListT memberListT) {
                                            ticketMember = memberListT;

                                        }
                                    });
                            followupViewModel.observeFollowup(startTaskId, StatusCodes.APP_TICKET, "15", userSession.getUserId())
                                    .observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                        @Override
                                        public void onChanged(@Nullable FollowupListT followupListT) {
                                            ticketFollowup = followupListT;

                                        }
                                    });
                            ticketViewModel.getTicketLiveByTrip(startTaskId).observe(LeadLogFragment.this, new Observer<TicketListT>() {
                                @Override
                                public void onChanged(@Nullable TicketListT ticketListT) {

                                    if (ticketListT != null) {
                                        TicketUpdateFragment fragment = new TicketUpdateFragment();
                                        fragment.setArguments(getContext(), ticketListT,
                                                null, ticketMember,
                                                ticketFollowup != null ? DateHelper.getInstance(getContext()).formatMillis(ticketFollowup.getStartDate(),
                                                        DateHelper.dateTime12hPattern) : null,
                                                null,
                                                "Update Previous Ticket"
                                        );

                                        fragment.show(activity.getSupportFragmentManager(), "dialog");
                                    }
                                }
                            });
                        } else if (activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_LEAD)) {
                            // Writes visitFollowup, the same field the end button passes on, so
                            // after this branch the end dialog may get the running lead's
                            // followup.
                            followupViewModel.observeFollowup(startTaskId, StatusCodes.APP_LEAD, "11", UserSession.getInstance(getContext()).getUserId())
                                    .observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                        @Override
                                        public void onChanged(@Nullable FollowupListT followupListT) {
                                            visitFollowup = followupListT;
                                        }
                                    });
                            // Observed with the activity as owner, so this observer outlives the
                            // fragment's view and reopens the dialog on each non-null change while
                            // the activity lives.
                            secondaryLeadViewModel.observeLeadByKey(startTaskId).observe(getActivity(), new Observer<LeadListT>() {
                                @Override
                                public void onChanged(@Nullable LeadListT LeadListT) {
                                    if (LeadListT != null) {
                                        LeadStageUpdateDialog leadUpdateDialog = new LeadStageUpdateDialog();
                                        leadUpdateDialog.setup(getContext(), visitFollowup, LeadListT, "222");
                                        leadUpdateDialog.show(getActivity().getSupportFragmentManager(), "dialog");

                                    }

                                }
                            });
                        } else if(activityType.equalsIgnoreCase(StatusCodes.ACTIVITY_LEAD_STATUS)){
                            // The lead status branch writes callFollowup, the field the
                            // recruitment branch also uses.
                            followupViewModel.observeFollowup(startTaskId, StatusCodes.APP_LEAD_STATUS, "11", UserSession.getInstance(getContext()).getUserId())
                                    .observe(LeadLogFragment.this, new Observer<FollowupListT>() {
                                        @Override
                                        public void onChanged(@Nullable FollowupListT followupListT) {
                                            callFollowup = followupListT;
                                        }
                                    });
                            // Also observed with the activity as owner; the dialog gets
                            // callFollowup as it stands when the lead arrives.
                            leadStatusViewModel.getLeadById(startTaskId).observe(getActivity(), new Observer<LeadListT>() {
                                @Override
                                public void onChanged(@Nullable LeadListT LeadListT) {
                                    if (LeadListT != null) {
                                        FollowupDialogFragment2 leadUpdateDialog = new FollowupDialogFragment2();
                                        leadUpdateDialog.setLeadData(getContext(), callFollowup, LeadListT, "222");
                                        leadUpdateDialog.show(getActivity().getSupportFragmentManager(), "dialog");

                                    }

                                }
                            });

                        }
                    }else {
                    // Reached when either preference is empty; this click starts a new visit for
                    // this lead.
                    saveVisitReport();
                }


                } catch (Exception ex) {
                }
            }
        });
        // Opens the stage update for visitFollowup, which is still null if observeFollowups has
        // not delivered yet.
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                    dialog.initWith( getContext(),visitFollowup, lead,null);
                    dialog.show(getChildFragmentManager(), "dialog");
                } catch (Exception ex) {
                }
            }
        });
        // Builds a followup of type "1" with the lead's current stage and opens the stage update
        // dialog in "111" mode; nothing is written here.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                        FollowupListT followupT = new FollowupListT();
                        followupT.setFollowupType("1");
                       // The concatenation turns the stage id into text, e.g. 3 becomes "3".
                       followupT.setStageId("" + lead.getLeadStageId());
                    LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                    dialog.initWith( getContext(),followupT, lead,"111");
                    dialog.show(getChildFragmentManager(), "dialog");
                } catch (Exception ex) {
                }
            }
        });
    }
    /**
     * Shows the end button only when the running activity is this lead, and the start button
     * otherwise. Example: with start_task_id "L1", this lead's id "L1" and activity_type equal to
     * the text of APP_RECRUITMENT, end is visible; any other id or type shows start. If the id is
     * valid but the type is null, the comparison throws and the catch leaves both buttons as they
     * were.
     */
    public final void updateButtonVisibility() {
        try {
            startTaskId = (Preferences.getInstance(getContext()).getOptionalString("start_task_id"));
            activityType = (Preferences.getInstance(getContext()).getOptionalString("activity_type"));

            // Show "end" only while this lead's visit is the running activity
            if(AppUtils.isValidString(startTaskId)&&startTaskId.equalsIgnoreCase(lead.getLeadId()) &&
                    activityType.equalsIgnoreCase(StatusCodes.APP_RECRUITMENT+"" )){
                endButton.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
            }else {
                startButton.setVisibility(View.VISIBLE);
                endButton.setVisibility(View.GONE);
            }

        }catch (Exception ex){

        }

    }

    /**
     * Chooses one of two paths from the call arguments. A followupKey without a leadKey loads that
     * stored followup and shows it. No keys but a followupType creates a new followup. Any other
     * combination does nothing.
     */
    public final void loadPendingFollowup() {
        try {

            if (AppUtils.isValidString(followupKey)&&!AppUtils.isValidString(leadKey)) {
                // The loaded followup is changed only in memory, with the call type and dates,
                // before the non-cancellable dialog gets it. The observer stays registered, so
                // each later non-null change shows the dialog again.
                followupViewModel.observeFollowupLatest(followupKey).observe(this, new Observer<FollowupListT>() {
                    @Override
                    public void onChanged(FollowupListT mFollowupListT) {
                        if ( mFollowupListT != null) {
                           mFollowupListT.setFollowupType(followupType);
                            mFollowupListT.setCallStartDate(callStartDate);
                            mFollowupListT.setCallEndDate(callEndDate);

                            // Example: a followupType equal to the text of CALL_INBOUND sets the
                            // remark "Inbound Call"; a type matching neither constant keeps the
                            // stored remarks.
                            if(AppUtils.isValidString(followupType)&&  followupType.equals(StatusCodes.CALL_INBOUND+"")){
                                mFollowupListT.setRemarks( "Inbound Call"  );

                            }else if( AppUtils.isValidString(followupType)&& followupType.equals(StatusCodes.CALL_OUTBOUND+"")) {
                                mFollowupListT.setRemarks( "Outbound Call"  );

                            }
                            LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                            dialog.initWith( getContext(),mFollowupListT, lead,"111");
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), "dialog");
                        }
                    }
                });

            }else if(!AppUtils.isValidString(followupKey)&&!AppUtils.isValidString(leadKey)&&AppUtils.isValidString(followupType)){

                // The reference from getCollection supplies the new document id used for both ids
                // below.
                DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                FollowupListT mFollowupListT = new FollowupListT();
                mFollowupListT.setRefId(leadRefId);
                mFollowupListT.setFollowupType(followupType);
                mFollowupListT.setCallStartDate(callStartDate);
                mFollowupListT.setCallEndDate(callEndDate);

                if(AppUtils.isValidString(followupType)&&  followupType.equals(StatusCodes.CALL_INBOUND+"")){
                    mFollowupListT.setRemarks( "Inbound Call"  );

                } else if( AppUtils.isValidString(followupType)&& followupType.equals(StatusCodes.CALL_OUTBOUND+"")) {
                    mFollowupListT.setRemarks( "Outbound Call"  );

                }
                 mFollowupListT.setAppType(StatusCodes.APP_RECRUITMENT);
                 mFollowupListT.setStageId(lead.getLeadStageId());
                // Stored as not complete ("0"), whereas the visit followup from saveVisitReport is
                // stored as "1".
                mFollowupListT.setIsComp("0");
                mFollowupListT.setUserId( userSession.getUserId());
                mFollowupListT.setOwnerId(userSession.getOwnerId());
                mFollowupListT.setModifiedBy(userSession.getUserId());
                mFollowupListT.setModifiedName(userSession.getDisplayName());
                mFollowupListT.setStartDate(System.currentTimeMillis());
                mFollowupListT.setLastUpdateTime(System.currentTimeMillis());
                // The followup id and the ref id both take the new document's id from getId().
                mFollowupListT.setFollowupId(repository.getId());
                mFollowupListT.setFbFollowUpRefId(repository.getId());
                // Written to Firestore only, without passing through followupViewModel as
                // saveVisitReport does.
                repository.set(mFollowupListT);
                // Only the two keys are cleared and followupType stays set, so a repeat call with
                // these fields takes this branch again.
                followupPending=true;
                followupKey=null;
                leadKey=null;
                showFollowupDialog(mFollowupListT);



            }
        } catch (Exception ex) {
        }
    }
    /**
     * Shows the given followup in a non-cancellable stage update dialog in "111" mode, but only
     * once followupPending has been set.
     */
    public final void showFollowupDialog(FollowupListT mFollowupListT) {
        try {
            if (followupPending) {
                LeadStageUpdateFragment dialog = new LeadStageUpdateFragment();
                dialog.initWith( getContext(),mFollowupListT, lead,"111");
                dialog.setCancelable(false);
                 dialog.show(getChildFragmentManager(), "dialog");

            }
        }catch (Exception ex){

        }

    }
    // Records a visit followup and activity report, marks this lead as the running activity and closes the screen
    public final void saveVisitReport(){
        // Any exception ends the method here. A failure after the followup write leaves that
        // followup saved, while the preferences stay unchanged and the screen stays open.
        try{
            DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followupF  = new FollowupListT();

            // The visit followup refers to the lead id, whereas the call followups use leadRefId.
            followupF.setRefId(""+lead.getLeadId());
            followupF.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            followupF.setFollowupType(""+StatusCodes.FOLLOWUP_VISIT);
            followupF.setStageId(""+ lead.getLeadStageId());
            followupF.setIsComp("1");
            followupF.setAppType(StatusCodes.APP_RECRUITMENT);

            // Example: name "N" and number "123" give "Recruiter Name : N\nNumber : 123Type :
            // Visit"; the activity report below builds the same text again.
            String recruerName = "Recruiter Name : " + lead.getName() + "\n";
            String  remarks = recruerName;

                remarks+= "Number : " + lead.getMobileNumber() +
                        "Type :  Visit";

            followupF.setRemarks(remarks);
            followupF.setFbFollowUpRefId(followupRepository.getId());
            followupF.setFollowupId(followupRepository.getId());
            followupF.setUserId( userSession.getUserId());
            followupF.setOwnerId( userSession.getOwnerId());

            followupF.setModifiedBy( userSession.getUserId());
            followupF.setModifiedName(userSession.getDisplayName());
            followupF.setStartDate(System.currentTimeMillis());
            followupF.setLastUpdateTime(System.currentTimeMillis());
            // The same followup object, carrying the same id, goes both to the view model and to
            // the Firestore document.
            followupViewModel.updateFollowup(followupF);
            followupRepository.set(followupF);
            
            String reocrderName1 = "Recruiter Name : " + lead.getName() + "\n";
            String remarks1  = reocrderName1;
            remarks1+= "Number : " + lead.getMobileNumber() +
                    "Type :  Visit";

            String versionName;
            String deviceInfo;

            int verCode;

            DeviceInfo deviceInfoHelper = DeviceInfo.getInstance(getContext());
            // parseInt throws on a non-numeric version code, which ends the method in the catch
            // before the report and the preferences are written.
            verCode = Integer.parseInt(deviceInfoHelper.getVersionCodeString());
            versionName = deviceInfoHelper.getVersionName();
            deviceInfo = deviceInfoHelper.getDeviceModel() + ", " + deviceInfoHelper.getSdkVersionString();
            ActivityReportT activityReport = new ActivityReportT();
            activityReport.setActivityType(StatusCodes.APP_RECRUITMENT);
            activityReport.setUserId( userSession.getUserId());
            activityReport.setOwnerId( userSession.getOwnerId());
            activityReport.setProjectId(userSession.getProjectId());
            activityReport.setAppVerCode(verCode + "");
            activityReport.setAppVerName(versionName + "");
            activityReport.setDeviceInfo(deviceInfo + "");
            activityReport.setStatus("1");
            activityReport.setRefId(lead.getLeadId());
            activityReport.setLastUpdateTime(System.currentTimeMillis());
            activityReport.setDescription(remarks1);
            // The report document id joins owner and user, e.g. "o1_u7", so each user keeps a
            // single report that every visit merges into.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList)
                    .document( userSession.getOwnerId() + "_" +  userSession.getUserId())
                    .set(activityReport, SetOptions.merge());
            // These two values mark the lead as running; the start button and
            // updateButtonVisibility read them back.
            Preferences.getInstance(getContext()).putString("activity_type",StatusCodes.ACTIVITY_RECRUITMENT);
            Preferences.getInstance(getContext()).putString("start_task_id", lead.getLeadId());
            // Finishing the host is the last step, so it happens only when every write above was
            // issued without an exception.
            getActivity().finish();

        }catch (Exception ex){
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws a ClassCastException, outside any try, if the host is a different
        // activity.
        this.activity = (RecruitmentDetailsActivity) getActivity();
        userSession = UserSession.getInstance(activity);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_log, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The views are bound before setupListeners, which sets click listeners on them.
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerViewLead);
            startButton = (TextView) view.findViewById(R.id.lead_start);
            endButton = (TextView) view.findViewById(R.id.lead_end);
            callButton = (TextView) view.findViewById(R.id.lead_Call);

            mapImage = (ImageView) view.findViewById(R.id.img_map);
            // The map image is always hidden on this screen.
            mapImage.setVisibility(View.GONE);
            ////Recycler View
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // The adapter must exist before setupListeners registers its listeners and before
            // observeFollowups submits pages to it.
            adapter = new LeadAdapter2(getActivity());
            recyclerView.setAdapter(adapter);
            setupListeners();

        } catch (Exception ex) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each view model is scoped to this fragment, so it is recreated with the fragment and not
        // shared with the host.
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(app.lead.viewmodel.LeadViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        secondaryLeadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        leadStatusViewModel = ViewModelProviders.of(this).get(leads.viewmodel.LeadViewModel.class);
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        // Runs only after the view models exist; it also needs the adapter and load frame from
        // onViewCreated.
        this.observeFollowups();
        // Runs on every onActivityCreated, e.g. after recreation, with whatever call arguments the
        // fields hold at that time.
        loadPendingFollowup();


    }

}
