/*
 * Shows the follow-up history for one record and opens a follow-up stage dialog for a chosen
 * entry, a new manual call, or a call passed in by the host. The host sets the ids and call
 * details through setIds or setFollowupArgs. Then onCreate, onViewCreated and onActivityCreated
 * run in turn: the first binds the host and session, the second builds the list and listeners, and
 * the third creates the view models and starts observing. initFromArguments then either edits the
 * latest stored follow-up, creates a new one in Firestore, or does nothing, depending on which
 * arguments are present.
 */
package app.chat;

import android.os.Bundle;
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
import com.product.views.LoadFrameLayout;

import common.roomdb.tables.PelneVexGroupsT;

import pelnevex.ui.PelneVexDetailsActivity;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.crm.viewmodel.ContactGroupViewModel;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import followup.ui.FollowupAdapter;

import com.google.firebase.firestore.DocumentReference;

import taskmanager.roomdb.tables.FollowupListT;

import app.viewmodel2.FollowupViewModel;

public class FollowupLogFragment extends Fragment {

    
    /**
     * Assigned in onCreate and used only to switch the host's tabs from the next-actions label.
     */
    public PelneVexDetailsActivity detailsActivity;
    public FollowupViewModel followupViewModel;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public LoadFrameLayout loadFrameLayout;
    public FollowupAdapter adapter;
    public ContactGroupViewModel groupViewModel;
  
  

    public UserSession userSession;

    /**
     * Set true only when initFromArguments creates a new follow-up; showFollowupDialog opens its
     * dialog only while this is true.
     */
    public boolean dialogPending =false;

    public TextView callText,startText,endText,nextActionsText;
    /**
     * These must be set before onActivityCreated, because the follow-up and group queries read
     * them once at that point; later changes do not re-run the queries.
     */
    public String refId,groupId;
    /**
     * The presence or absence of followupKey and followupName decides which branch
     * initFromArguments takes; callType, startDate and endDate are copied onto the follow-up it
     * shows.
     */
    public String followupKey,followupName,startDate,endDate,callType;
    /**
     * Filled asynchronously by observeGroup and stays null until the first non-null emission;
     * every dialog receives whatever value it holds at click time.
     */
    public PelneVexGroupsT group;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_lead_log, container,false);

    }

    public void setIds(String refId,String groupId){

        this.refId = refId;
        this.groupId = groupId;
    }

    /**
     * Unlike setIds, this also supplies the call details that make initFromArguments open or
     * create a follow-up.
     */
    public void setFollowupArgs(String refId,String followupKey,String followupName,String groupId,String startDate,String endDate,String callType){

        this.refId = refId;
        this.followupKey = followupKey;
        this.followupName = followupName;
        this.groupId = groupId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.callType = callType;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try{

            // Any failure during view lookup or setup is caught and ignored, which leaves the
            // later steps in this block undone.
            loadFrameLayout = view.findViewById(R.id.loadFrameLayout);

            recyclerView = view.findViewById(R.id.recyclerViewLead);
            startText = view.findViewById(R.id.lead_start);
            endText = view.findViewById(R.id.lead_end);
            callText = view.findViewById(R.id.lead_Call);
            nextActionsText = view.findViewById(R.id.lead_next_actions);
            // In this screen only the next-actions label is visible; the start and end labels are
            // hidden.
            nextActionsText.setVisibility(View.VISIBLE);
            startText.setVisibility(View.GONE);
            endText.setVisibility(View.GONE);

            layoutManager = new LinearLayoutManager(getActivity());
            // The loading state remains until observeFollowups receives its first page and
            // switches to content or empty.
            loadFrameLayout.showLoading();
            recyclerView.setLayoutManager(layoutManager);
            adapter = new FollowupAdapter(getActivity());
            recyclerView.setAdapter(adapter);

            // Runs last because the listeners need the adapter and the text views assigned above.
            setupListeners();
        }catch (Exception ex){}
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is a PelneVexDetailsActivity; the cast throws under any other host.
        detailsActivity = (PelneVexDetailsActivity) getActivity();
        userSession = UserSession.getInstance(detailsActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment, so they are discarded with it and not
        // shared with the host activity.
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        groupViewModel = ViewModelProviders.of(this).get(ContactGroupViewModel.class);

        // The observers and initFromArguments all need the two view models created just above, so
        // they must follow those assignments.
        observeFollowups();
        observeGroup();
        initFromArguments();

    }

    public final void observeGroup() {

        try{

            // Tied to the view lifecycle, so updates stop when the view is destroyed; a null
            // emission keeps the previously loaded group.
            groupViewModel.observeGroup(groupId).observe(getViewLifecycleOwner(), new Observer<PelneVexGroupsT>() {
                @Override
                public void onChanged(PelneVexGroupsT item) {

                    if(item == null){

                        return;
                    }

                    group = item;
                }
            });
        }catch (Exception ex){}

    }

    public final void observeFollowups() {

        try{

            // Pages the follow-ups for refId under the contact-management app type. An empty page
            // shows the empty state, and each new PagedList is handed to the adapter to display.
            followupViewModel.loadFollowupPage(refId, StatusCodes.CONTACT_MGMT_APP_TYPE).observe(getViewLifecycleOwner(), new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {

                    if(followupListTS.size()>0){

                        loadFrameLayout.showContent();
                    }else{

                        loadFrameLayout.showEmpty();
                    }

                    adapter.submitList(followupListTS);
                }
            });
        }catch (Exception ex){}
    }


    public final void setupListeners() {


        nextActionsText.setOnClickListener(v->{

            try{

                // Selects the host's fourth tab (index 3); if that tab does not exist, getTabAt
                // returns null and the resulting exception is swallowed.
                detailsActivity.tabLayout.getTabAt(3).select();
            }catch (Exception ex){}

        });

        adapter.setItemClickListener((view, position, item) -> {

            try {

                // Entries whose type is "11" open nothing; every other entry opens the stage
                // dialog on that existing follow-up.
                if(!item.getFollowupType().equalsIgnoreCase("11")){
                    
                    LeadStageUpdateDialog dialog = new LeadStageUpdateDialog();
                    dialog.setup(getContext(), refId,item,group,null);
                    dialog.show(getFragmentManager(), "dialog");

                }

            }catch (Exception ex){}
        });
        callText.setOnClickListener(v->{

            try{

                // The manual call button starts from a blank follow-up that has only its type set
                // to "1" before the dialog opens.
                FollowupListT item = new FollowupListT();
                item.setFollowupType("1");
                LeadStageUpdateDialog dialog = new LeadStageUpdateDialog();
                dialog.setup(getContext(), refId,item,group,null);
                dialog.show(getActivity().getSupportFragmentManager(), "dialog");
            }catch (Exception ex){}


        });


    }

    /**
     * When followupKey is set and followupName is not, this loads that follow-up and edits it.
     * When neither is set but callType is, it creates a new follow-up for the call. When
     * followupName is set, nothing happens.
     */
    public final void initFromArguments() {



        try{

            if(AppUtils.isValidString(followupKey)  && !AppUtils.isValidString(followupName)){

                final LiveData<FollowupListT> latest = followupViewModel.observeFollowupLatest(followupKey);
                // The observer handles only the first non-null value and then detaches itself, so
                // later updates to the same follow-up do not open more dialogs.
                latest.observe(getViewLifecycleOwner(), new Observer<FollowupListT>() {
                    @Override
                    public void onChanged(FollowupListT item) {

                        if(item != null){

                            latest.removeObserver(this);
                            followupKey = null;
                            // The call's type and dates replace the stored ones before the dialog
                            // opens, so the dialog shows the current call rather than the saved
                            // values.
                            item.setFollowupType(callType);
                            item.setCallStartDate(startDate);
                            item.setCallEndDate(endDate);
                            // For example, if callType equals "" + CALL_TYPE_INBOUND, the remarks
                            // become "Inbound Call". Any other type leaves the remarks as loaded.
                            if(AppUtils.isValidString(callType) && callType.equals("" + StatusCodes.CALL_TYPE_INBOUND)){

                                item.setRemarks("Inbound Call");
                            }else if (AppUtils.isValidString(callType) && callType.equals("" + StatusCodes.CALL_TYPE_OUTBOUND)){

                                item.setRemarks("Outbound Call");
                            }
                            LeadStageUpdateDialog dialog = new LeadStageUpdateDialog();
                            dialog.setup(getContext(), refId,item,group,null);
                            // Non-cancelable, so the user cannot dismiss it with back or an
                            // outside touch without acting in the dialog.
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), "dialog");
                            // With the key cleared, a later pass must not take the create branch
                            // for this same call.
                            callType = null;
                        }


                    }
                });
            }else if(!AppUtils.isValidString(followupKey) && !AppUtils.isValidString(followupName)){

                // Without a call type there is nothing to record, so no follow-up is created.
                if(AppUtils.isValidString(callType)){
                    
                    // no existing follow-up: create one for this call and store it remotely
                    DocumentReference documentRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    FollowupListT item = new FollowupListT();
                    item.setRefId(refId);
                    item.setFollowupType(callType);
                     item.setCallStartDate(startDate);
                            item.setCallEndDate(endDate);
                    if(AppUtils.isValidString(callType) && callType.equals("" + StatusCodes.CALL_TYPE_INBOUND)){

                        item.setRemarks("Inbound Call");
                    }else if (AppUtils.isValidString(callType) && callType.equals("" + StatusCodes.CALL_TYPE_OUTBOUND)){

                        item.setRemarks("Outbound Call");
                    }
                    item.setAppType(StatusCodes.CONTACT_MGMT_APP_TYPE);
                    item.setIsComp("0");
                    item.setUserId(userSession.getUserId());
                    item.setOwnerId(userSession.getOwnerId());
                    item.setModifiedBy(userSession.getUserId());
                    item.setModifiedName(userSession.getDisplayName());
                    item.setStartDate(System.currentTimeMillis());
                    item.setLastUpdateTime(System.currentTimeMillis());
                    // The new document's id is used as both followupId and fbFollowUpRefId, so the
                    // record and its Firestore document share one id.
                    item.setFollowupId(documentRef.getId());
                     item.setFbFollowUpRefId(documentRef.getId());
                    // set returns a Task that is not awaited; the dialog opens without waiting for
                    // the write to finish or succeed.
                    documentRef.set(item);
                    dialogPending = true;
                 
                    followupKey = null;
                    followupName = null;
                    showFollowupDialog(item);
                    
                }

            }

        }catch (Exception ex){}

    }

    /**
     * Shows the non-cancelable stage dialog in the child fragment manager, but only while
     * dialogPending is set.
     */
    public final void showFollowupDialog(FollowupListT item) {

        try{

            if(dialogPending){

                LeadStageUpdateDialog dialog = new LeadStageUpdateDialog();
                dialog.setup(getContext(), refId,item,group,null);
                dialog.setCancelable(false);
                dialog.show(getChildFragmentManager(), "dialog");
            }


        }catch (Exception ex){}
    }

}
