/*
 * Shows a lead's follow-up history as a paged list inside ExtendedChatActivity and opens a
 * stage-update dialog for follow-ups. A caller first stores ids and call details with setRefIds or
 * setFollowupData. onCreate takes the session from the host activity, onViewCreated wires the
 * list, adapter and buttons, and onActivityCreated then loads the follow-ups for refId and runs
 * initFollowup. initFollowup either waits for the latest stored follow-up for refKey or writes a
 * new one to Firestore; in both cases it stamps the call details on it and opens
 * LeadStageUpdateFragment. Taps on list rows route by follow-up type to a video conference, a
 * dialog or nothing.
 */
package app.conference;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import combination.communication.ExtendedChatActivity;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import com.google.firebase.firestore.DocumentReference;
import download.util.Logger;
import followup.ui.FollowupAdapter;
import app.viewmodel2.FollowupViewModel;
import app.campaign2.VideoPlaybackDialog;
import taskmanager.roomdb.tables.FollowupListT;

import videoconference.ui.VCWebViewNewActivity;

import java.util.List;

public class LeadLogFragment extends Fragment {
    public UserSession userSession;
    /**
     * Cast from getActivity() in onCreate, so this fragment must be hosted by
     * ExtendedChatActivity; any other host throws ClassCastException there.
     */
    public ExtendedChatActivity chatActivity;
    public RecyclerView recyclerView;
    public FollowupAdapter adapter;
    public LinearLayoutManager layoutManager;
    public FollowupViewModel viewModel;
    public LoadFrameLayout loadFrame;
    public TextView startLabel;
    public TextView callButton;
    public TextView endLabel;
    public TextView nextActionsButton;

    public String refId;
    public String leadId;
    /**
     * Call details that initFollowup copies onto follow-ups; whether refKey and secondaryKey are
     * set decides which branch of initFollowup runs.
     */
    public String refKey, callStartDate, callEndDate, followupType;
    /**
     * Gate for showFollowupDialog; only the create branch of initFollowup sets it to true.
     */
    public boolean shouldShowDialog = false;
    public String secondaryKey;

    public LeadLogFragment() {
        // Required empty public constructor
    }

    public void setRefIds(String refId, String leadId){
        this.refId = refId;
        this.leadId = leadId;
    }

    /**
     * userId is stored in refId and ownerId in leadId, the same fields setRefIds fills. Both must
     * be set before onActivityCreated, because loadFollowups and initFollowup read them there.
     */
    public void setFollowupData(String userId, String ownerId, String refKey, String secondaryKey, String callStartDate, String callEndDate, String followupType) {
        this.refId = userId;
        this.leadId = ownerId;
        this.refKey = refKey;
        this.secondaryKey = secondaryKey;
        this.callStartDate = callStartDate;
        this.callEndDate = callEndDate;
        this.followupType = followupType;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before both calls below. Both run after onViewCreated has
        // created loadFrame and the adapter that the list observer uses.
        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        loadFollowups();
        initFollowup();
    }

    public final void loadFollowups() {
        try{
            int projectId = StatusCodes.APP_TYPE;
            // Pages are keyed by refId, the app type and the signed-in user id. Each delivered
            // page switches the frame from loading to empty or content and hands the list to the
            // adapter. An exception while subscribing is swallowed and leaves the loading state in
            // place.
            viewModel.loadFollowupPageByKey(refId, projectId, userSession.getUserId()).observe(this, new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {
                    // A page of size 0 shows the empty state, but the empty list is still
                    // submitted so the adapter clears any earlier rows.
                    if (followupListTS.size()<=0){
                        loadFrame.showEmpty();
                    }else {
                        loadFrame.showContent();
                    }
                    adapter.submitList(followupListTS);
                }
            });
        }catch (Exception e){}
    }

    public final void showFollowupDialog(FollowupListT followupListT) {
        try{
            // False until initFollowup has created a follow-up, so earlier calls do nothing.
            // setCancelable(false) keeps the dialog from being dismissed by back press or by
            // touching outside it.
            if (shouldShowDialog){
                LeadStageUpdateFragment dialogFragment = new LeadStageUpdateFragment();
                dialogFragment.setFollowupData(getContext(), refId, leadId, followupListT, null);
                dialogFragment.setCancelable(false);
                dialogFragment.show(getChildFragmentManager(), "dialog");
            }
        }catch (Exception e){}
    }

    public final void initFollowup() {
        try{
            // A set refKey with no secondaryKey reuses the stored latest follow-up. No keys but a
            // valid followupType creates a new follow-up. Any other mix, including any set
            // secondaryKey, does nothing.
            if(AppUtils.isValidString(refKey) && !AppUtils.isValidString(secondaryKey)){
                // This LiveData is observed only until the first non-null follow-up arrives, so
                // one dialog is opened.
                final LiveData<FollowupListT> latestFollowup = viewModel.observeFollowupLatest(refKey);
                latestFollowup.observe(this, new Observer<FollowupListT>() {
                    @Override
                    public void onChanged(FollowupListT followupListT) {
                        if (followupListT != null) {
                            latestFollowup.removeObserver(this);
                            try{
                                // Values from setFollowupData overwrite the stored ones on this
                                // object before the dialog receives it.
                                followupListT.setFollowupType(followupType);
                                followupListT.setCallStartDate(callStartDate);
                                followupListT.setCallEndDate(callEndDate);
                                // followupType is compared with each call-type constant written as
                                // a decimal string; any other type keeps the remarks it already
                                // has.
                                if(AppUtils.isValidString(followupType) && followupType.equals(""+StatusCodes.INBOUND_CALL_TYPE)){
                                    followupListT.setRemarks("Inbound Call");
                                } else if(AppUtils.isValidString(followupType) && followupType.equals(""+StatusCodes.OUTBOUND_CALL_TYPE)){
                                    followupListT.setRemarks("Outbound Call");
                                }
                                LeadStageUpdateFragment dialogFragment = new LeadStageUpdateFragment();
                                dialogFragment.setFollowupData(getContext(), refId, leadId, followupListT, null);
                                dialogFragment.setCancelable(false);
                                dialogFragment.show(getChildFragmentManager(), "dialog");
                            }catch (Exception e){}
                        }
                    }
                });
            }else if(!AppUtils.isValidString(refKey) && !AppUtils.isValidString(secondaryKey) && AppUtils.isValidString(followupType)){
                // The id of the returned DocumentReference becomes the new follow-up's id below,
                // and the same reference receives the write.
                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUPS);
                FollowupListT followup = new FollowupListT();
                followup.setRefId(refId);
                followup.setFollowupType(followupType);
                followup.setCallStartDate(callStartDate);
                followup.setCallEndDate(callEndDate);
                if(AppUtils.isValidString(followupType) && followupType.equals(""+StatusCodes.INBOUND_CALL_TYPE)){
                    followup.setRemarks("Inbound Call");
                } else if(AppUtils.isValidString(followupType) && followupType.equals(""+StatusCodes.OUTBOUND_CALL_TYPE)){
                    followup.setRemarks("Outbound Call");
                }
                followup.setAppType(StatusCodes.APP_TYPE);
                followup.setIsComp("0");
                followup.setUserId(userSession.getUserId());
                followup.setOwnerId(userSession.getOwnerId());
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName(userSession.getDisplayName());
                // Start and last-update times both take the current epoch milliseconds, read in
                // two separate calls.
                followup.setStartDate(System.currentTimeMillis());
                followup.setLastUpdateTime(System.currentTimeMillis());
                // The follow-up id and the remote ref id both take the new document's id from
                // getId(), so the two values are the same.
                followup.setFollowupId(followupRepository.getId());
                followup.setFbFollowUpRefId(followupRepository.getId());
                // The write is started without waiting for its result, so the dialog opens at once
                // with this local object.
                followupRepository.set(followup);
                shouldShowDialog = true;
                // With refKey cleared, a later run of initFollowup cannot take the
                // latest-follow-up branch for this lead.
                refKey = null;
                secondaryKey = null;
                showFollowupDialog(followup);
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatActivity = (ExtendedChatActivity) getActivity();
        // The session is fetched with the host activity as its context, so userSession is ready
        // before onActivityCreated uses it.
        userSession = UserSession.getInstance(chatActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lead_log, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewLead);
            startLabel = (TextView) view.findViewById(R.id.lead_start);
            endLabel = (TextView) view.findViewById(R.id.lead_end);
            callButton = (TextView) view.findViewById(R.id.lead_Call);
            nextActionsButton = (TextView) view.findViewById(R.id.lead_next_actions);
            // Only the next-actions button stays visible; the start and end labels and the call
            // button are hidden.
            nextActionsButton.setVisibility(View.VISIBLE);
            startLabel.setVisibility(View.GONE);
            endLabel.setVisibility(View.GONE);
            callButton.setVisibility(View.GONE);
            layoutManager = new LinearLayoutManager(getActivity());
            // The loading state lasts until the observer set up in loadFollowups delivers its
            // first page.
            loadFrame.showLoading();
            recyclerView.setLayoutManager(layoutManager);
            adapter = new FollowupAdapter(getActivity());
            recyclerView.setAdapter(adapter);

            // The listeners need adapter and nextActionsButton, so this call must follow their
            // creation above.
            bindClickListeners();

        }catch (Exception e){}
    }

    public final void bindClickListeners(){
        nextActionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Selects the host's tab at position 3, the fourth tab; a missing tab throws
                    // and is swallowed.
                    chatActivity.tabLayout.getTabAt(3).select();
                }catch (Exception e){}
            }
        });

        adapter.setSecondaryClickListener(new FollowupAdapter.OnSecondaryClickListener() {
            @Override
            public void onItemClick(View v, int position, FollowupListT followupListT) {
                try{
                    VideoPlaybackDialog videoPlaybackDialog = new VideoPlaybackDialog();
                    // The dialog plays content tied to the row's campaign id and is shown on the
                    // parent fragment manager, not the child one.
                    videoPlaybackDialog.setCampaignId(followupListT.getCampaignId());
                    videoPlaybackDialog.show(getFragmentManager(), "dialog");
                }catch (Exception e){
                    Logger.logException(e);
                }
            }
        });

        adapter.setItemClickListener(new FollowupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, FollowupListT followupListT) {
                try{
                    // Types "55" and "59" open a video conference, type "11" opens nothing, and
                    // every other type opens the stage-update dialog. A null type throws and is
                    // swallowed by the outer catch.
                    if(followupListT.getFollowupType().equalsIgnoreCase("55") || followupListT.getFollowupType().equalsIgnoreCase("59")){
                        try{
                            // Check for usage status permission.
                            AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
                            // Usage access is an app-op, not a runtime permission, so it is read
                            // with checkOpNoThrow. Only MODE_ALLOWED counts as granted; any other
                            // mode sends the user to the Usage Access settings screen with a
                            // toast, and the row must be tapped again afterwards.
                            int mode = appOps.checkOpNoThrow("android:get_usage_stats", Process.myUid(), getContext().getPackageName());
                            boolean granted = mode == AppOpsManager.MODE_ALLOWED;
                            if(granted){
                                openVideoConferenceFor(followupListT.getCampaignId());
                            }else{
                                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                                AppUtils.showCenterToast(getContext(), getString(R.string.usage_stats_enable));
                            }
                        }catch (Exception e){
                            Logger.logException(e);
                        }
                    } else if(!followupListT.getFollowupType().equalsIgnoreCase("11")){
                        LeadStageUpdateFragment dialogFragment = new LeadStageUpdateFragment();
                        dialogFragment.setFollowupData(getContext(), refId, leadId, followupListT, null);
                        // Unlike the dialogs opened by initFollowup, this one is left cancelable.
                        dialogFragment.show(getChildFragmentManager(), "dialog");
                    }
                }catch (Exception e){}
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    FollowupListT followupListT = new FollowupListT();
                    // A new follow-up with only its type set to "1" is passed to the dialog
                    // together with the lead ids.
                    followupListT.setFollowupType("1");

                    LeadStageUpdateFragment dialogFragment = new LeadStageUpdateFragment();
                    dialogFragment.setFollowupData(getContext(), refId, leadId, followupListT, null);
                    dialogFragment.show(getChildFragmentManager(), "dialog");


                }catch (Exception e){

                }
            }
        });
    }

    public final void openVideoConferenceFor(String mid) {
        // Requests the audio, camera and Bluetooth permissions through Dexter. The conference
        // activity opens only when every permission is granted and receives the meeting id as
        // extra "mid"; a null mid becomes the string "null" through mid+"".
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Intent intent = new Intent(getContext(), VCWebViewNewActivity.class);
                                intent.putExtra("mid", mid+"");
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getContext(), VCWebViewNewActivity.class);
                                intent.putExtra("mid", mid+"");
                                startActivity(intent);
                            }
                        }else{
                            AppUtils.showCenterToast(getContext(), "Permissions are not granted");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request at once lets the system prompt appear again
                        // without any rationale being shown first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }
}
