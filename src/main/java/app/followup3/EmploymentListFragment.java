/*
 * Shows the session user's leads as a paged list from the lead view model, narrowed either by a
 * label or by stage ids, a date range and a sort choice saved in preferences, with text search on
 * top of both. onCreate loads the session and the stage id-to-name map, setupViews builds the
 * adapter around that map, and onActivityCreated picks label or filter mode from the fragType
 * argument. It then starts the list and stage observers and wires the row listeners. Every list
 * query passes through track, so only the newest paged list feeds the adapter.
 */
package app.followup3;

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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import common.ui.FilterActivity;

import employment.ui.EmploymentDetailsActivity;

import syvanor.roomdb.tables.LeadListT;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import app.base.BaseFragment;

import app.adapters.LeadListAdapter;
import app.chat.viewmodel.ChatNtViewModel;
import app.copy.DataRepository;
import app.lead.viewmodel2.LeadViewModel;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;

public class EmploymentListFragment extends BaseFragment {

    /**
     * Created in setupViews. Every list observer and both item listeners write to it, so if it is
     * still null their calls throw and the surrounding catch absorbs the failure.
     */
    private LeadListAdapter adapter;
    /**
     * Filled by loadStages in onCreate, before the adapter is built in setupViews.
     */
    HashMap<String, String> stages;
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance. Its
     * getNtIds list is copied into stageNames.
     */
    private ChatNtViewModel stageViewModel;
    /**
     * Created in setupViews and refilled in place by observeStageNames. The adapter is handed this
     * same list instance on every change.
     */
    List<String> stageNames;
    private LeadViewModel leadViewModel;
    private LeadListT selectedLead;
    private UserSession session;
    /**
     * Reread from preferences on each observeFilteredLeads call. Null or "1" to "4" each pick a
     * query; any other value starts no observer and leaves the previous list showing.
     */
    String filterType = null;
    /**
     * A fragType of "2" puts the fragment in label mode, driven by labelId. Any other value uses
     * filter mode.
     */
    private String fragType,labelId;
    /**
     * The list query currently observed. It is held only so that track can detach it when the next
     * query arrives.
     */
    private LiveData<PagedList<LeadListT>> listData;

    /**
     * Detaches every observer this fragment registered on the previous list and returns the new
     * one so the caller can chain observe. Without that observe call, the new query is tracked but
     * nothing reaches the adapter.
     */
    private LiveData<PagedList<LeadListT>> track(LiveData<PagedList<LeadListT>> data) {
        if (listData != null) {
            listData.removeObservers(this);
        }
        listData = data;
        return data;
    }

    /**
     * Returns the same map instance that loadStages assigned, not a copy.
     */
    public HashMap<String, String> getStages() {
        return stages;
    }

    public EmploymentListFragment() {
    }

    /**
     * Looks up lead documents whose users array holds the session user and whose ownerId, status
     * "1" and isCustomer "E" match. The mapped leads go to the view model for insertion. Only the
     * unfiltered, unsorted observer calls this, and only when its list is empty.
     */
    private void fetchLeadsFromServer() {

        // Catches exceptions raised while building the query, such as from the session, so the
        // list keeps its current state.
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList)
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isCustomer", "E")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            // An empty result or a failed query both show the empty state.
                            // A document that fails to map is skipped and logged, and the rest
                            // of the batch is still stored.
                            if (task.isSuccessful()) {
                                // An exception while iterating or inserting is swallowed, leaving
                                // whatever the state view already shows.
                                try {
                                    List<LeadListT> leadListTS = new ArrayList<>();
                                    for (QueryDocumentSnapshot doc : task.getResult()) {
                                        LeadListT leadListT;
                                        try {
                                            leadListT = doc.toObject(LeadListT.class);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            continue;
                                        }
                                        // The lead id comes from the document id and overrides any
                                        // leadId that toObject mapped from the document body.
                                        leadListT.setLeadId("" + doc.getId());
                                        leadListT.setIsRead(1);
                                        leadListTS.add(leadListT);
                                    }
                                    if (leadListTS.size() > 0) {
                                        // Nothing is submitted to the adapter here. The rows shown
                                        // come only from the local query observers.
                                        leadViewModel.insertAll(leadListTS);
                                    } else {
                                        stateView.showEmpty();
                                    }
                                } catch (Exception e) {

                                }
                            } else {
                                stateView.showEmpty();
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }
    /**
     * Runs on the calling thread, so the map is loaded before the adapter receives its reference.
     */
    private void loadStages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Selects master records of type empStages as an id-to-name map. Assigning the
                // field again later would not change the map already passed to the adapter.
                stages = DataRepository.getInstance(getContext())
                        .getMasterIdNameMap("masterType ='empStages'");
            }
        }).run();
    }

    /**
     * Writes the followup record before dialing. A number shorter than 10 characters is not
     * logged, since no call is placed.
     */
    public void logOutboundCall(String mobile, String leadId, String stageId) {

        // An invalid mobile only shows the "doesn't exist" toast, and no followup is built or
        // written.
        if (AppUtils.isValidString(mobile)) {

            // The returned DocumentReference has its id read twice below. Both reads give the same
            // id, so followupId and fbFollowUpRefId match and set() writes the record under that
            // id.
            DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            FollowupListT followup = new FollowupListT();
            followup.setRefId(leadId);
            followup.setFollowupType(StatusCodes.CODE_2_P + "");
            followup.setRemarks("Outbound Call");
            // The same app type code is sent to the filter screen as appId in
            // onOptionsItemSelected.
            followup.setAppType(StatusCodes.CODE_46_y);
            followup.setStageId(stageId);

            followup.setIsComp("0");
            followup.setUserId(session.getUserId());
            followup.setOwnerId(session.getOwnerId());
            followup.setModifiedBy(session.getUserId());
            followup.setModifiedName(session.getDisplayName());
            // mDate is stored as text in DateHelper's dateTimePattern, while startDate and
            // lastUpdateTime hold epoch milliseconds.
            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

            followup.setStartDate(System.currentTimeMillis());
            followup.setLastUpdateTime(System.currentTimeMillis());

            followup.setFollowupId(followupRepository.getId());
            followup.setFbFollowUpRefId(followupRepository.getId());

            try {
                // Length counts characters, so "98765" (5) reaches the toast while "9876543210"
                // (10) writes the followup and dials. The write is issued before startActivity, so
                // it goes out even if dialing then throws.
                if (AppUtils.isValidString(mobile) && mobile.length() >= 10) {
                    followupRepository.set(followup);
                    Uri number = Uri.parse("tel:" + mobile);
                    Intent callIntent = new Intent(Intent.ACTION_CALL, number);
                    // ACTION_CALL places the call directly and needs the CALL_PHONE permission
                    // requested in setupViews. Without it, startActivity throws a
                    // SecurityException, which the catch below prints.
                    startActivity(callIntent);
                } else if (!AppUtils.isValidString(mobile) || mobile.length() < 10) {
                    AppUtils.showCenterToast(getContext(), "Please enter 10 digit number.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            AppUtils.showCenterToast(getActivity(), "Mobile Number doesn't exist.");
        }

    }

    private void observeStageNames() {

        // Registered with the fragment as owner and never passed through track. Stage-id updates
        // therefore keep arriving whichever lead query is active.
        stageViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> integers) {
                try {
                    // The list is cleared before refilling so that ids dropped upstream disappear.
                    // A null emission leaves it empty, and a null stageNames throws into the
                    // catch.
                    stageNames.clear();

                    if (integers != null) {
                        stageNames.addAll(integers);
                    }

                    if (adapter != null) {
                        // The change set is unknown, so every bound row is redrawn.
                        adapter.setChatLeadIds(stageNames);
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Every list observe call in this class first removes the observers of the previous list
     * query, so earlier queries cannot push lists to the adapter after the view switches.
     */
    private void observeLeadsByLabel(String type) {
        try {
            // An empty result shows the empty state but, unlike the default filter view, starts no
            // server fetch.
            track(leadViewModel.getByLabelPaged(type)).observe(this, new Observer<PagedList<LeadListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {

                    if (leadListTS.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }

                    adapter.submitList(leadListTS);
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Callers in this class pass the typed text as both query1 and query2.
     */
    public void observeLabelSearch(String label, String query1, String query2) {
        try {
            track(leadViewModel.searchByLabel(label, query1, query2)).observe(this, new Observer<PagedList<LeadListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {

                    if (leadListTS.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }

                    adapter.submitList(leadListTS);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Preferences are read on every call, so changes saved there apply the next time this runs.
     * Stage ids choose between stage-filtered and all-stage queries. Within each, zero from and to
     * dates select by sort choice, and otherwise a date range query runs that ignores the sort
     * choice.
     */
    private void observeFilteredLeads() {

        try {
            String filterStagesId = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterStageIdsKey);
            filterType = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterEmployeeCidKey);

            // Both bounds must be 0 to mean no date filter. A single bound still takes the range
            // query, for example fromDate 1000 and toDate 0 call getUserLeadsByDateRange(user,
            // 1000, 0).
            Long fromDate = Preferences.getInstance(getContext()).getLong("filter_emp_fromdate");
            Long toDate = Preferences.getInstance(getContext()).getLong("filter_emp_todate");



            if (filterStagesId == null) {
//            All stage
                if (fromDate == 0 && toDate == 0) {
//                All date
                    if (filterType == null) {
                        // Only this branch (no stages, no dates, no sort choice) falls back to
                        // fetchLeadsFromServer, and every empty emission repeats that fetch.
                        track(leadViewModel.getUserLeadsByUpdateDesc(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                    fetchLeadsFromServer();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);
                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {
//                    (Sort by last update desc)
                        track(leadViewModel.getUserLeadsByUpdateDesc(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);

                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {
//                    (Sort by last update asc)
                        track(leadViewModel.getUserLeadsByUpdateAsc(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);

                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {
//                    (Sort by created date desc)
                        track(leadViewModel.getUserLeadsByCreatedDesc(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);

                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {
//                    (Sort by created date asc)
                        track(leadViewModel.getUserLeadsByCreatedAsc(session.getUserId())).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);

                            }
                        });
                    }
                } else {
//                Date only
                    track(leadViewModel.getUserLeadsByDateRange(session.getUserId(), fromDate, toDate)).observe(this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                            if (leadListTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }

                            adapter.submitList(leadListTS);

                        }
                    });
                }
            } else {

//            Filter by stage id
                String _stagesId = filterStagesId;
                // Turns stored text such as "[3, 7]" into "3,7" and then into {3, 7}. A stored
                // "[]" leaves one empty token whose parseInt throws, and the outer catch returns
                // before track runs, keeping the previous list.
                _stagesId = _stagesId.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
                String[] substrings = _stagesId.split(",");
                int[] stages = new int[substrings.length];
                int i = 0;
                for (String s : substrings) {
                    stages[i] = Integer.parseInt(s);
                    i++;
                }


                if (fromDate == 0 && toDate == 0) {
                    if (filterType == null) {
                        // With stage ids and no dates, a null sort choice and "4" both call
                        // getUserLeadsByStagesDesc. "3", "2" and "1" each call their own stage
                        // query below.
                        track(leadViewModel.getUserLeadsByStagesDesc(session.getUserId(), stages)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);
                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {
//                    (Sort by last update desc)
                        track(leadViewModel.getUserLeadsByStagesDesc(session.getUserId(), stages)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {

                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);

                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {
//                    (Sort by last update asc)
                        track(leadViewModel.getUserLeadsByStagesAscOrdered(session.getUserId(), stages)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);
                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {
//                    (Sort by created date desc)
                        track(leadViewModel.getUserLeadsByStagesUpdated(session.getUserId(), stages)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);
                            }
                        });
                    } else if (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {
//                    (Sort by created date asc)
                        track(leadViewModel.getUserLeadsByStagesAsc(session.getUserId(), stages)).observe(this, new Observer<PagedList<LeadListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {

                                if (leadListTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }

                                adapter.submitList(leadListTS);
                            }
                        });
                    }
                } else {
//                By Date and Stage

                    track(leadViewModel.getByStagesAndDateRange(session.getUserId(), stages, fromDate, toDate)).observe(this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                            if (leadListTS.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }

                            adapter.submitList(leadListTS);

                        }
                    });
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Only the stage filter from preferences is applied. The date range and sort choice used by
     * observeFilteredLeads do not narrow search results.
     */
    public void observeSearchLeads(String query1, String query2) {

        try {

            String filterStagesId = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterStageIdsKey);

            if (filterStagesId == null) {
                track(leadViewModel.searchByUserAndText(session.getUserId(), query1, query2)).observe(this, new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                        if (leadListTS.size() <= 0) {
                            stateView.showEmpty();
                        } else {
                            stateView.showContent();
                        }

                        adapter.submitList(leadListTS);

                    }
                });
            } else {
                // Parsed the same way as in observeFilteredLeads, so a stored "[]" likewise throws
                // and no search observer starts.
                String _stagesId = filterStagesId;
                _stagesId = _stagesId.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
                String[] substrings = _stagesId.split(",");
                int[] stages = new int[substrings.length];
                int i = 0;
                for (String s : substrings) {
                    stages[i] = Integer.parseInt(s);
                    i++;
                }
//            By stage ids
                track(leadViewModel.searchByStages(session.getUserId(), stages, query1, query2)).observe(this, new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> leadListTS) {
                        if (leadListTS.size() <= 0) {
                            stateView.showEmpty();
                        } else {
                            stateView.showContent();
                        }

                        adapter.submitList(leadListTS);

                    }
                });

            }
        } catch (Exception e) {

        }

    }

    /**
     * Needs the adapter from setupViews. Called from onActivityCreated, whose catch absorbs the
     * failure if the adapter is still null.
     */
    public void setItemListeners() {
        adapter.setItemListener(new LeadListAdapter.LeadItemListener() {
            @Override
            public void onRowSelected(View v, int position, LeadListT item) {

                try {
                    selectedLead = item;

                    Intent intent = new Intent(getContext(), EmploymentDetailsActivity.class);
                    // Only the lead id travels to the detail screen, and "" + turns a null id into
                    // the text "null".
                    intent.putExtra("leadId", "" + selectedLead.getLeadId());
                    // Started without a request code, so nothing comes back to onActivityResult.
                    getContext().startActivity(intent);

                } catch (Exception e) {

                }
            }
        });

        adapter.setCallListener(new LeadListAdapter.LeadCallListener() {
            @Override
            public void onCallSelected(View v, int position, LeadListT item) {

                try {
                    selectedLead = item;
                    // A null mobile number becomes "null", which passes isValidString only if that
                    // helper accepts it. At 4 characters it then fails the length check, showing a
                    // toast without logging a followup.
                    logOutboundCall(selectedLead.getMobileNumber() + "", selectedLead.getLeadId(), selectedLead.getLeadStageId());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The view setup hook of the base class. The adapter gets the stage map loadStages filled in
     * onCreate.
     */
    @Override
    public void setupViews(View v) {
        super.setupViews(v);

        try {
            // stageNames is created before any stage emission can arrive, so observeStageNames has
            // a list to clear.
            stageNames= new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // getStages hands over the map instance that loadStages assigned in onCreate.
            adapter = new LeadListAdapter(getActivity(), getStages(), 1);

            recyclerView.setLayoutManager(linearLayoutManager);

            // The loading state stays until the first list emission switches to empty or content.
            stateView.showLoading();

            recyclerView.setAdapter(adapter);

            // CALL_PHONE is requested while the view is set up so that logOutboundCall's
            // ACTION_CALL can run. Grant and deny need no handling here, and the rationale
            // callback simply continues the request.
            Dexter.withActivity(getActivity())
                    .withPermission(android.Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();

                        }
                    }).check();

        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            fragType = getArguments().getString("fragType");
            labelId = getArguments().getString("labelId");

            // Both view models are taken from the activity, so other fragments of the same
            // activity share them.
            stageViewModel = ViewModelProviders.of(getActivity()).get(ChatNtViewModel.class);
            leadViewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);
            TaskViewModel taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);

            // This must follow the view model lookups because both observe paths call
            // leadViewModel.
            if (fragType.equalsIgnoreCase("2")){
                observeLeadsByLabel(labelId);
            }else{
                observeFilteredLeads();
            }

            // The list observe methods catch their own exceptions, so the stage observer and item
            // listeners are still set up when a list query fails.
            observeStageNames();
            setItemListeners();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the filter screen launch in onOptionsItemSelected. Because &&
        // binds tighter than ||, the list reloads only for a valid filterType of "1" or "2". Any
        // other value or a cancel keeps the current list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                try {
                    Bundle pickupBundle = data.getExtras();
                    if (pickupBundle != null) {
                        String filterId = pickupBundle.getString("filterType");
                        if (AppUtils.isValidString(filterId) && filterId.equalsIgnoreCase("1") || AppUtils.isValidString(filterId) && filterId.equalsIgnoreCase("2")) {
                            observeFilteredLeads();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        // The superclass runs in every case, whether or not the result was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments carrying fragType. Here, and in
        // onCreateOptionsMenu, it is read outside any try.
        fragType = getArguments().getString("fragType");
        labelId = getArguments().getString("labelId");

        session = UserSession.getInstance(getContext());
        loadStages();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_filter, menu);

        MenuItem refresh = menu.findItem(R.id.menu_refresh);
        MenuItem filter = menu.findItem(R.id.menu_filter);
        // Refresh is always hidden. Filter is hidden in label mode because label queries do not
        // read the filter preferences.
        refresh.setVisible(false);

        if (fragType.equalsIgnoreCase("2")){
            filter.setVisible(false);
        }else{
            filter.setVisible(true);
        }


        super.onCreateOptionsMenu(menu, inflater);

        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Submit repeats the routing done on every text change. Returning false leaves
                // SearchView's default submit handling in place.
                if (fragType.equalsIgnoreCase("2")){
                    if (AppUtils.isValidString(s)) {
                        observeLabelSearch(labelId, s, s);
                    } else {
                        observeLeadsByLabel(labelId);
                    }
                }else {
                    if (AppUtils.isValidString(s)) {
                        observeSearchLeads(s, s);
                    } else {
                        observeFilteredLeads();
                    }
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Every keystroke re-queries and replaces the previous list observer, and
                // clearing the text restores the unsearched view.
                if (fragType.equalsIgnoreCase("2")){
                    if (AppUtils.isValidString(s)) {
                        observeLabelSearch(labelId, s, s);
                    } else {
                        observeLeadsByLabel(labelId);
                    }
                }else {
                    if (AppUtils.isValidString(s)) {
                        observeSearchLeads(s, s);
                    } else {
                        observeFilteredLeads();
                    }
                }

                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_filter) {
            try {
                Intent intent = new Intent(getContext(), FilterActivity.class);
                // The result of request code 1 is handled in onActivityResult.
                intent.putExtra("appId", StatusCodes.CODE_46_y);
                startActivityForResult(intent, 1);
            } catch (Exception e) {

            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, this keeps the preference at 1 only while this list is resumed and
        // 0 otherwise.
        Preferences.getInstance(getContext()).putInt("employment_read_view",0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("employment_read_view",1);

    }

}
