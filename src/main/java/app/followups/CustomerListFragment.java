/*
 * Shows the signed-in user's customer records in a paged list. The local query is chosen from
 * filter values kept in preferences, and a Firestore fetch runs when the default unfiltered cached
 * list is empty. The list is filled from stored filters, search text or lead ids returned by the
 * filter screen, and each of these goes through replaceListSource, so the fragment observes one
 * LiveData at a time; every observer toggles the state layout and submits its page list to the
 * shared adapter. Setup follows lifecycle order: onCreate reads arguments and loads the stage map,
 * onViewReady builds the adapter and asks for call permission, and onActivityCreated gets
 * activity-scoped ViewModels before the first load, label observation and row actions. Row actions
 * either record a call follow-up in Firestore and dial, or open the landing page for the lead.
 */
package app.followups;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.followup.adapter3.LeadListAdapter;
import app.lead.viewmodel.LeadViewModel;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.chat.viewmodel.ChatNtViewModel;
import app.viewmodel2.TaskViewModel;

import app.network.ApiResponse;
import app.base.BaseFragment;
import download.util.Logger;

import syvanor.roomdb.tables.LeadListT;
import syvanor.solicitation.WiseLandingPageActivity;
import syvanor.ui.EmployeLabelActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quarerel.ui.DynamicFilterActivity;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskLabelT;

/**
 * stateLayout and recyclerView come from BaseFragment; the list observers call adapter directly,
 * so they depend on onViewReady having created it first.
 */
public class CustomerListFragment extends BaseFragment {


    /**
     * Created in onViewReady; every list observer submits into this one instance, and
     * observeLabels and setupAdapterActions configure it.
     */
    public LeadListAdapter adapter;
    /**
     * Two different LeadViewModel classes are held: this one serves the paged cached queries,
     * while pagingViewModel saves fetched leads and looks leads up by id.
     */
    public LeadViewModel leadViewModel;
    public app.lead.LeadViewModel pagingViewModel;
    /**
     * Activity-scoped; observeLabels copies its getNtIds values into selectedLeadIds.
     */
    public ChatNtViewModel filterViewModel;
    /**
     * Created empty in onViewReady and then cleared and refilled in place on each label change,
     * never replaced.
     */
    public List<String> selectedLeadIds;
    public TaskViewModel taskViewModel;
    public UserSession session;
    /**
     * Read from the fragment arguments in onCreate and forwarded to the landing page screen.
     */
    public int appType;
    /**
     * Filled by loadLeadStages in onCreate and passed to the adapter constructor in onViewReady.
     */
    public HashMap<String, String> leadStageMap;

    /**
     * Category id from preferences, re-read on every loadLeadsFromCache call; null or "1" to "4"
     * pick a query, and any other value picks none.
     */
    public String customerSupportCid = null;

    /**
     * The LiveData this fragment currently observes, kept so the next load can detach from it.
     */
    private LiveData<PagedList<LeadListT>> listSource;


    /**
     * Runs two independent Firestore reads whose callbacks can finish in either order: customer
     * leads visible to this user, and active task labels for the owner. Leads are saved through
     * pagingViewModel and are not submitted to the adapter here, so the list changes only if the
     * observed cached query picks them up. Every exception is swallowed, so a failure shows no
     * message beyond the empty state.
     */
    public final void fetchRemoteLeads()
    {
        try{
            // Matches documents whose users array holds this user, with the session owner, status
            // "1" and isCustomer "Y"; status and isCustomer are compared as strings.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList)
                    .whereArrayContains("users",session.getUserId())
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .whereEqualTo("status","1")
                    .whereEqualTo("isCustomer","Y")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if(task.isSuccessful())
                    {
                        try{
                            java.util.List<LeadListT> leadTS = new ArrayList<LeadListT>();
                            for(QueryDocumentSnapshot item : task.getResult())
                            {
                                LeadListT dedupemodel = item.toObject(LeadListT.class);
                                // The document id becomes leadId, and every fetched lead is stored
                                // as read (isRead 1).
                                dedupemodel.setLeadId(""+item.getId());
                                dedupemodel.setIsRead(1);
                                leadTS.add(dedupemodel);
                            }
                            // Only a non-empty result is saved; with zero documents the empty
                            // state is shown and nothing is written.
                            if(leadTS.size()>0)
                                pagingViewModel.saveLeads(leadTS);
                            else {
                                stateLayout.showEmpty();
                            }

                        }catch (Exception e){}
                    }
                    else
                    {
                        // A failed query is handled the same as finding no customers.
                        stateLayout.showEmpty();
                    }
                }
            });
            // Task labels are fetched alongside the leads and handed to taskViewModel; nothing in
            // this fragment reads them back.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList)
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .whereEqualTo("status","1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if(task.isSuccessful())
                    {
                        try{
                            java.util.List<TaskLabelT> labelTS = new ArrayList<TaskLabelT>();
                            for(QueryDocumentSnapshot item : task.getResult())
                            {
                                TaskLabelT label;
                                // A document that cannot be mapped to TaskLabelT is skipped, so
                                // one bad record does not drop the rest of the batch.
                                try
                                {
                                    label = item.toObject(TaskLabelT.class);
                                }
                                catch (RuntimeException e)
                                {
                                    continue;
                                }
                                label.setLabelId(""+item.getId());
                                labelTS.add(label);
                            }
                            if(labelTS.size()>0)
                              taskViewModel.saveTaskLabels(labelTS);

                        }catch (Exception e){}
                    }
                }
            });
        }catch (Exception e){}
    }

    public HashMap<String, String> getLeadStageMap() {
        return leadStageMap;
    }

    /**
     * Removes every observer this fragment registered on the previous source before switching, so
     * an older query can no longer submit lists to the adapter. Returns the new source so the
     * caller can observe it in one expression.
     */
    private LiveData<PagedList<LeadListT>> replaceListSource(LiveData<PagedList<LeadListT>> source) {
        if (listSource != null) {
            listSource.removeObservers(this);
        }
        listSource = source;
        return source;
    }

    /**
     * Runs the lookup on the calling thread, so leadStageMap is set before the adapter built in
     * onViewReady reads it.
     */
    public final void loadLeadStages() {
        // run() is invoked directly instead of start(), which is why no worker thread is involved.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Passes a condition string limiting the lookup to masterType lstage; the result
                // replaces the whole map rather than merging into it.
                leadStageMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='lstage'");
            }
        }).run();
    }

    /**
     * The observer is bound to this fragment's lifecycle, so updates stop once it is destroyed.
     * Each update replaces the selected ids with the new list and redraws every row.
     */
    public final void observeLabels() {
        filterViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> labels) {

                try {
                    // Clearing before adding means a null label list leaves no ids selected.
                    selectedLeadIds.clear();

                    if (labels != null) {
                        selectedLeadIds.addAll(labels);
                    }
                    if (adapter != null)
                    {
                        // The adapter is handed the same list object that is cleared and refilled
                        // on each change.
                        adapter.setLeadIds(selectedLeadIds);
                        adapter.notifyDataSetChanged();
                    }
                }catch (Exception e) {}


            }
        });
    }

    /**
     * Turns a comma-separated id string into a list and shows only those leads; for example
     * "a1,b2" becomes ["a1", "b2"]. A null string throws before any source is replaced, so the
     * exception is only logged and the current list stays on screen.
     */
    public final void applyLeadIdFilter(String leadIds)
    {
        try{
            final List<String> leadIdDatas = new ArrayList<>();
            String ids [] = leadIds.split(",");
            for (String item : ids) {
                leadIdDatas.add(""+item);
            }
            // Each call replaces the observed source, so only the latest one submits to the
            // adapter.
            replaceListSource(pagingViewModel.observeLeadsByIds(leadIdDatas)).observe(this, new Observer<PagedList<LeadListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LeadListT> list) {
                    // Unlike the other observers, this one also logs the count and shows it in a
                    // toast.
                    Logger.logMessage("1.getAPIFilterCustomers = "+list.size());
                    if(list.size()<=0) {
                        stateLayout.showEmpty();
                    }
                    else {
                        AppUtils.showCenterToast(getContext(), "1.Filter Customers : "+list.size());
                        stateLayout.showContent();
                    }
                    adapter.submitList(list);
                }
            });

        }catch (Exception e){ Logger.logException(e);}
    }

    /**
     * Builds the list from cached leads using the stored filter preferences: the stage-id list,
     * the support category id and the from/to dates. Each branch registers its own observer.
     * Repeated calls, from reset, an empty search or onActivityCreated, replace the earlier
     * observed source.
     */
    public final void loadLeadsFromCache() {
        try {
            // A null filter means no stage-id filter is stored.
            String filter = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterCustomerSupportIdKey);
            customerSupportCid = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterCustomerSupportCidKey);
            // A date range counts as active when either bound is non-zero; both zero means no
            // range.
            Long fromDate = Preferences.getInstance(getContext()).getLong("filter_CS_fromdate");

            Long toDate = Preferences.getInstance(getContext()).getLong("filter_CS_todate");

            // Dates are tested before the category id, so an active range ignores
            // customerSupportCid entirely.
            if(filter==null)
            {
                if(!(fromDate ==0 && toDate ==0))
                {
                    replaceListSource(leadViewModel.getPagedLeadsByDateMillis(session.getUserId(),fromDate,toDate)).observe(this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> list) {
                            if(list.size()<=0) {
                                stateLayout.showEmpty();
                            }
                            else {
                                stateLayout.showContent();
                            }
                            adapter.submitList(list);
                        }
                    });
                }
                else
                {
                    // Category ids pick the query: null and "4" by city, "3" by status, "2" by
                    // product, "1" by campaign. Any other value registers nothing, so the
                    // previously observed source stays attached.
                    if(customerSupportCid==null)
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByCity(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {
                                // Each empty emission of this default source starts a new server
                                // fetch, not only the first one.
                                if(list.size()<=0) {
                                    stateLayout.showEmpty();
                                    // Nothing cached yet, load from the server
                                    fetchRemoteLeads();
                                }
                                else {
                                    // Only this default branch records the list size in
                                    // preferences under the dashboard count key.
                                    Preferences.getInstance(getContext()).putString(PrefKeys.customerDashboardCountKey,""+list.size());
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });
                    }
                    else if(AppUtils.isValidString(customerSupportCid) && customerSupportCid.equalsIgnoreCase("4"))
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByCity(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {
                                if(list.size()<=0) {
                                    stateLayout.showEmpty();
                                }
                                else {
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });

                    }
                    else if(AppUtils.isValidString(customerSupportCid) && customerSupportCid.equalsIgnoreCase("3"))
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByStatus(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {
                                if(list.size()<=0)
                                {
                                    stateLayout.showEmpty();
                                }
                                else {
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });
                    }
                    else if(AppUtils.isValidString(customerSupportCid) && customerSupportCid.equalsIgnoreCase("2"))
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByProduct(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {
                                if(list.size()<=0) {
                                    stateLayout.showEmpty();
                                }
                                else {
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });
                    }
                    else if(AppUtils.isValidString(customerSupportCid) && customerSupportCid.equalsIgnoreCase("1"))
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByCampaign(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {
                                if(list.size()<=0) {
                                    stateLayout.showEmpty();
                                }
                                else {
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });

                    }
                }
            }
            else
            {
                // Stored filter is a list like "[1, 2, 3]"
                String fStages[] =filter.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "").split(",");
                // Example: "[1, 2, 3]" loses its brackets and spaces to become "1,2,3", splits
                // into three strings and parses to {1, 2, 3}. A non-numeric entry, or an empty
                // "[]" that splits to one empty string, makes parseInt throw; the outer catch then
                // ends the call without registering any observer.
                int fId[] = new int[fStages.length];
                for(int i= 0 ; i<fStages.length; i++ )
                {
                    fId[i] = Integer.parseInt(fStages[i]);
                }
               // Same precedence as the unfiltered branch: an active date range overrides the
               // category id.
               if(!(fromDate ==0 && toDate ==0))
                {
                    replaceListSource(leadViewModel.getPagedLeadsByTypesAndDates(session.getUserId(),fId,fromDate,toDate)).observe(this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> list) {
                            if(list.size()<=0) {
                                stateLayout.showEmpty();
                            }
                            else {
                                stateLayout.showContent();
                            }
                            adapter.submitList(list);

                        }
                    });
                }
                else
                {
                    // With stage ids the mapping is: null and "4" by owner types, "3" by types,
                    // "2" by stage, "1" by region; any other value registers nothing.
                    if(customerSupportCid==null)
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByOwnerTypes(session.getUserId(),fId)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {
                                if(list.size()<=0) {
                                    stateLayout.showEmpty();
                                }
                                else {
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });
                    }
                    else if(AppUtils.isValidString(customerSupportCid) && customerSupportCid.equalsIgnoreCase("4"))
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByOwnerTypes(session.getUserId(),fId)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {

                                if(list.size()<=0) {
                                    stateLayout.showEmpty();
                                }
                                else {
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });

                    }
                    else if(AppUtils.isValidString(customerSupportCid) && customerSupportCid.equalsIgnoreCase("3"))
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByTypes(session.getUserId(),fId)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {
                                if(list.size()<=0)
                                {
                                    stateLayout.showEmpty();
                                }
                                else {
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });
                    }
                    else if(AppUtils.isValidString(customerSupportCid) && customerSupportCid.equalsIgnoreCase("2"))
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByStage(session.getUserId(),fId)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {
                                if(list.size()<=0) {
                                    stateLayout.showEmpty();
                                }
                                else {
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });
                    }
                    else if(AppUtils.isValidString(customerSupportCid) && customerSupportCid.equalsIgnoreCase("1"))
                    {
                        replaceListSource(leadViewModel.getPagedLeadsByRegion(session.getUserId(),fId)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> list) {
                                if(list.size()<=0) {
                                    stateLayout.showEmpty();
                                }
                                else {
                                    stateLayout.showContent();
                                }
                                adapter.submitList(list);

                            }
                        });

                    }
                }
            }

        }catch (Exception e){}
    }

    /**
     * Runs one text search against the cached leads; the search view passes the same text as name,
     * email and mobile. Only the stored stage ids are applied here, so the date range and category
     * id used by loadLeadsFromCache are ignored while searching.
     */
    public void searchLeads(String name, String email, String mobile) {

        try {

            String filter = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterCustomerSupportIdKey);
            if(filter==null)
            {

                replaceListSource(leadViewModel.getPagedLeadsByFilters(session.getUserId(),name,email,mobile)).observe(this, new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> list) {
                        if(list.size()<=0) {
                            stateLayout.showEmpty();
                        }
                        else {
                            stateLayout.showContent();
                        }
                        adapter.submitList(list);

                    }
                });

            }
            else
            {
                // Parsed the same way as in loadLeadsFromCache, so "[]" or a non-numeric entry
                // throws and the previous source stays observed.
                String fStages[] =filter.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "").split(",");
                int fId[] = new int[fStages.length];
                for(int i= 0 ; i<fStages.length; i++ )
                {
                    fId[i] = Integer.parseInt(fStages[i]);
                }

                replaceListSource(leadViewModel.getPagedLeadsByStageAndFilters(session.getUserId(),fId,name,email,mobile)).observe(this, new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> list) {
                        if(list.size()<=0) {
                            stateLayout.showEmpty();
                        }
                        else {
                            stateLayout.showContent();
                        }
                        adapter.submitList(list);

                    }
                });

            }


        }catch (Exception e){}
    }

    /**
     * Registers row callbacks on the adapter, so it must run after onViewReady has created it;
     * otherwise the call throws inside the try and no row actions are wired.
     */
    public final void setupAdapterActions() {
        try {
            adapter.setCallListener(new LeadListAdapter.LeadCallListener() {
                @Override
                public void onCall(View view, int position, LeadListT leadListT) {


                    // Record an outbound call follow-up before dialing
                    if (leadListT.getMobileNumber() != null && AppUtils.isValidString(leadListT.getMobileNumber().trim())) {
                        // The id of this reference is copied into both followupId and
                        // fbFollowUpRefId of the new record.
                        DocumentReference followupDoc = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                        FollowupListT callFollowup = new FollowupListT();
                        callFollowup.setRefId(leadListT.getLeadId());
                        callFollowup.setFollowupType("" + StatusCodes.CALL_FOLLOWUP_TYPE);
                        callFollowup.setRemarks("Outbound Call");
                        callFollowup.setAppType(StatusCodes.CUSTOMER_APP_TYPE);
                        callFollowup.setStageId(leadListT.getLeadStageId());
                        // A new call follow-up starts incomplete, flagged "0".
                        callFollowup.setIsComp("0");
                        callFollowup.setUserId(session.getUserId());
                        callFollowup.setOwnerId(session.getOwnerId());
                        callFollowup.setModifiedBy(session.getUserId());
                        callFollowup.setModifiedName(session.getDisplayName());
                        callFollowup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        callFollowup.setStartDate(System.currentTimeMillis());
                        callFollowup.setLastUpdateTime(System.currentTimeMillis());
                        callFollowup.setFollowupId(followupDoc.getId());
                        callFollowup.setFbFollowUpRefId(followupDoc.getId());


                        try {
                            // The 10-character check uses the untrimmed number, so surrounding
                            // spaces count toward the length.
                            if (AppUtils.isValidString(leadListT.getMobileNumber()) && leadListT.getMobileNumber().length() >= 10) {
                                Uri number = Uri.parse("tel:" + leadListT.getMobileNumber());
                                Intent callIntent = new Intent(Intent.ACTION_CALL, number);
                                // The follow-up is written before startActivity, so it is kept
                                // even if dialing throws, for example when CALL_PHONE was not
                                // granted; the write task is not awaited.
                                followupDoc.set(callFollowup);
                                startActivity(callIntent);
                            }
                            else if (!AppUtils.isValidString(leadListT.getMobileNumber()) || leadListT.getMobileNumber().length() < 10) {
                                AppUtils.showCenterToast(getContext(), "Please enter 10 digit number.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        // Reached when the number is null or fails the validity check after
                        // trimming.
                        AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                    }
                }

            });


                // Opens the landing page for the tapped lead with its id, name, number and
                // application id plus appType; the video menu item opens the same screen without
                // lead extras.
                adapter.setVideoListener(new LeadListAdapter.LeadVideoListener() {
                    @Override
                    public void onVideo(View view, int position, LeadListT leadListT) {
                        try {
                                Intent i = new Intent(getContext(), WiseLandingPageActivity.class);
                                i.putExtra("appType", appType);
                                i.putExtra("leadId", leadListT.getLeadId());
                                i.putExtra("leadName", leadListT.getName());
                                i.putExtra("leadNumber", leadListT.getMobileNumber());
                                i.putExtra("applicationNo", leadListT.getApplicationId());
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);

                        } catch (Exception e) {
                        }
                    }
                });


        }catch (Exception e){}
    }

    /**
     * Prepares the list UI before any data arrives: shows loading, attaches the adapter built with
     * the stage map, and requests CALL_PHONE, which the ACTION_CALL intent in the row call handler
     * needs.
     */
    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        try {



            // Must exist before observeLabels delivers its first value, since that observer clears
            // it.
            selectedLeadIds = new ArrayList<>();



            LinearLayoutManager manager = new LinearLayoutManager(getContext());

            // loadLeadStages filled the map in onCreate.
            adapter = new LeadListAdapter(getActivity(),getLeadStageMap());
            recyclerView.setLayoutManager(manager);
            // Loading stays visible until an observer switches to content or empty.
            stateLayout.showLoading();
            recyclerView.setAdapter(adapter);
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        // Neither result changes any state here; without the grant, the call
                        // handler's startActivity throws and its catch only prints the trace.
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            // permission is granted
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing lets the system permission dialog appear instead of
                            // stopping at the rationale step.
                            token.continuePermissionRequest();
                        }

                    }).check();


        }catch (Exception e){}
    }

    /**
     * Ignores every response; the list is filled only by the LiveData observers and the Firestore
     * callbacks.
     */
    @Override
    public void onApiResponse(ApiResponse response, int requestCode) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // All four ViewModels are scoped to the host activity, so they are shared with other
        // fragments of that activity, and they must be assigned before the loads below use them.
        filterViewModel = ViewModelProviders.of(getActivity()).get(ChatNtViewModel.class);
        leadViewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);
        pagingViewModel = ViewModelProviders.of(getActivity()).get(app.lead.LeadViewModel.class);
        taskViewModel = ViewModelProviders.of(getActivity()).get(TaskViewModel.class);



        // Order matters: the first cached load needs leadViewModel, and setupAdapterActions needs
        // the adapter from onViewReady.
        loadLeadsFromCache();
        observeLabels();
        setupAdapterActions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the one used when the filter menu item opens
            // DynamicFilterActivity.
            if (requestCode == 1) {
                try {
                    Bundle bundle = data.getExtras();
                    if(bundle!=null)
                    {
                        String leadType = bundle.getString("filterType");
                        String leadIds = bundle.getString("leadIds");
                        // Only filterType "1" is handled; other types, or a null data intent that
                        // throws inside the try, leave the list unchanged.
                        if(AppUtils.isValidString(leadType) && leadType.equalsIgnoreCase("1"))
                        {
                            applyLeadIdFilter(leadIds);
                        }

                    }

                } catch (Exception e) {
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 when the key is absent.
        appType  = getArguments().getInt("appType");
        session = UserSession.getInstance(getContext());


        loadLeadStages();

    }

    /**
     * Wires the search box so that every keystroke reruns the query: non-empty text searches, and
     * empty text restores the stored-filter view.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_customer, menu);
        MenuItem filter = menu.findItem(R.id.menu_filter);
        MenuItem searchVideoItem = menu.findItem(R.id.menu_video);
        MenuItem resetItem = menu.findItem(R.id.menu_reset_filter);
        resetItem.setVisible(true);
        MenuItem search = menu.findItem(R.id.menu_search);
        filter.setVisible(true);
        search.setVisible(true);

        String ownerId = session.getOwnerId();
        // The video item is shown only for these three owner ids; for all others it keeps the
        // visibility set in the menu resource.
        if(ownerId.equalsIgnoreCase("2329")|| ownerId.equalsIgnoreCase("13914") || ownerId.equalsIgnoreCase("10213")) {

            searchVideoItem.setVisible(true);
        }
        super.onCreateOptionsMenu(menu,inflater);
        final SearchView searchView =
                (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    searchLeads(query, query, query);
                } else {
                    loadLeadsFromCache();
                }
                // Returning false leaves the default SearchView submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change starts a new query and replaces the observed source, so only the
                // latest text reaches the adapter.
                if (AppUtils.isValidString(newText)) {
                    searchLeads(newText, newText, newText);
                } else {
                    loadLeadsFromCache();
                }
                return false;
            }
        });


    }

    /**
     * Each action runs inside its own try, and the method always ends by delegating to super, so
     * its return value comes from the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_filter:
                try {
                    Intent f = new Intent(getContext(), DynamicFilterActivity.class);
                    f.putExtra("appId", StatusCodes.CUSTOMER_APP_TYPE);
                    // Request code 1 routes the chosen filter back to onActivityResult.
                    startActivityForResult(f, 1);
                }catch (Exception e){}
                break;
            case R.id.menu_employe:
                try {
                    Intent employeIntent= new Intent(getContext(), EmployeLabelActivity.class);
                    employeIntent.putExtra("appType", StatusCodes.CUSTOMER_APP_TYPE);
                    startActivity(employeIntent);

                }catch (Exception e){}
                break;
            case R.id.menu_reset_filter:
                try {
                  // Reloads from the stored preferences without changing them, which undoes a
                  // search or a lead-id filter but keeps the stored stage, category and date
                  // filters.
                  loadLeadsFromCache();
                }catch (Exception e){}
                break;
            case R.id.menu_video:
                try {
                    // Same screen as the row video action, but with no lead extras.
                    Intent i = new Intent(getContext(), WiseLandingPageActivity.class);
                    i.putExtra("appType", appType);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);


                }catch (Exception e){}
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // customer_read_view is 0 while paused and 1 while resumed, so the stored flag tracks
        // whether this list is in the foreground.
        Preferences.getInstance(getContext()).putInt("customer_read_view",0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("customer_read_view",1);
    }
}
