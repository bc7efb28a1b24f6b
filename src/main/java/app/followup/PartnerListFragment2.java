/*
 * Lists the signed-in user's partners from a local paged store, narrows the list from a search
 * box, and opens a partner or places a call to one. onCreate reads the user session and the stage
 * map, and onViewCreated builds the list adapter and asks for call permission. onActivityCreated
 * then gets the activity-scoped PartnerViewModel, starts observing the list and attaches click
 * handlers to the adapter. observePartners keeps only one list observer active at a time,
 * switching between the full list and search results. When the local list is empty, loadPartners
 * queries Firestore and hands the results to viewModel.saveAll. A call first writes a followup
 * document to Firestore and then dials.
 */
package app.followup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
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

import syvanor.ui.EmployeLabelActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.DocumentReference;
import app.base.BaseFragment;

import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.followup.adapter.PartnerHistoryAdapter;
import app.partner.viewmodel.PartnerViewModel;
import app.util.DateHelper;
import app.util.PrefKeys;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import app.util.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import garbevik.ui.FreeLancerDetailsActivity;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;

public class PartnerListFragment2 extends BaseFragment {

    /**
     * The partner most recently tapped or called from the list.
     */
    public PartnerT selectedPartner;
    public PartnerHistoryAdapter adapter;
    /**
     * Stage id to name map read from master data, handed to the adapter when it is built.
     */
    public HashMap<String, String> stageMap;
    public PartnerViewModel viewModel;
    public UserSession userPrefs;

    public HashMap<String, String> getStageMap() {
        return stageMap;
    }

    /**
     * The currently observed list and its observer, kept so the next observePartners call can
     * detach them.
     */
    private LiveData<PagedList<PartnerT>> partnersLiveData;
    private Observer<PagedList<PartnerT>> partnersObserver;

    /**
     * The old observer is detached before the new one is attached, so switching between search and
     * the full list never leaves two observers feeding the adapter; on the first call there is
     * nothing to remove.
     */
    private void observePartners(LiveData<PagedList<PartnerT>> liveData, Observer<PagedList<PartnerT>> observer) {
        if (partnersLiveData != null) {
            partnersLiveData.removeObserver(partnersObserver);
        }
        partnersLiveData = liveData;
        partnersObserver = observer;
        liveData.observe(this, observer);
    }

    /**
     * All three search arguments get the same text from the search box. Each call replaces the
     * previous list observer with a new one on the fragment's lifecycle.
     */
    public void searchPartners(String text1, String text2, String text3) {
        try {
            // The query is scoped to the current user id plus the search texts.
            observePartners(viewModel.getPagedSearchByUserAndText(userPrefs.getUserId(), text1, text2, text3), new Observer<PagedList<PartnerT>>() {
                @Override
                public void onChanged(@Nullable PagedList<PartnerT> pagedLists) {
                    // pagedLists is dereferenced without a null check. An empty result switches
                    // the empty state on through stateView.showEmpty(), and the adapter still gets the empty list.
                    if (pagedLists.size() > 0) {
                        stateView.showContent();
                    } else {
                        stateView.showEmpty();
                    }
                    adapter.submitList(pagedLists);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Observes the user's whole local list; it also runs whenever the search text is cleared.
     */
    public final void observeLocalPartners() {
        try {
            observePartners(viewModel.getPagedByUser(userPrefs.getUserId()), new Observer<PagedList<PartnerT>>() {
                @Override
                public void onChanged(@Nullable PagedList<PartnerT> pagedLists) {
                    if (pagedLists.size() > 0) {
                        // The list size is stored as a string under partnerMgmtDashboardCountKey
                        // only when the list is non-empty.
                        Preferences.getInstance(getContext()).putString(PrefKeys.partnerMgmtDashboardCountKey, "" + pagedLists.size());
                        stateView.showContent();
                    } else {
                        stateView.showEmpty();
                        // Nothing cached locally: fetch the partners from the server
                        loadPartners();
                    }
                    adapter.submitList(pagedLists);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Order: validate the number, write a followup record, then dial. The followup is written even
     * when CALL_PHONE is not granted and no call is placed; an invalid number writes nothing.
     */
    public void makeOutboundCall(String contactNumber, String leadId, String leadStatus) {
        if (AppUtils.isValidString(contactNumber)) {

            // One document reference is used for the whole followup; set() below writes the object
            // to it.
            DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followupT = new FollowupListT();
            followupT.setRefId(leadId);
            followupT.setFollowupType("" + StatusCodes.CODE_2_P);
            followupT.setRemarks("Outbound Call");
            followupT.setAppType(StatusCodes.CODE_52_A);
            followupT.setStageId(leadStatus);
            followupT.setIsComp("0");
            followupT.setUserId(userPrefs.getUserId());
            followupT.setOwnerId(userPrefs.getOwnerId());
            followupT.setModifiedBy(userPrefs.getUserId());
            followupT.setModifiedName(userPrefs.getDisplayName());
            followupT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            // Start and last-update times are epoch milliseconds, while MDate is a formatted
            // string using DateHelper.dateTimePattern.
            followupT.setStartDate(System.currentTimeMillis());
            followupT.setLastUpdateTime(System.currentTimeMillis());
            // getId() is called twice and returns the new document's id both times, so the followup
            // id and the Fb reference id are the same value.
            followupT.setFollowupId(followupRepository.getId());
            followupT.setFbFollowUpRefId(followupRepository.getId());
            followupRepository.set(followupT);

            // Surrounding spaces are trimmed before building the URI, so " 12345 " becomes
            // "tel:12345".
            String number = contactNumber.trim();
            String url = "tel:" + number;
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(url));
            // ACTION_CALL dials directly and throws a SecurityException without CALL_PHONE, so the
            // permission is checked first.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                getContext().startActivity(intent);
            } else {
                AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
            }
        } else {
            AppUtils.showCenterToast(getActivity(), "Mobile Number doesn't exist.");
        }
    }

    /**
     * A partner is fetched only if all four filters match: its users array contains this user id,
     * ownerId matches the session owner, status is "1" and isPartner is "Y".
     */
    public final void loadPartners() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.partnerList).whereArrayContains("users", userPrefs.getUserId()).whereEqualTo("ownerId", userPrefs.getOwnerId()).whereEqualTo("status", "1").whereEqualTo("isPartner", "Y")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        List<PartnerT> list = new ArrayList<>();
                        try {
                            for (QueryDocumentSnapshot d : task.getResult()) {
                                PartnerT data = d.toObject(PartnerT.class);
                                // The Firestore document id is copied into partnerId so the stored
                                // record keeps its server key.
                                data.setPartnerId("" + d.getId());
                                list.add(data);
                            }
                            // Non-empty results go to viewModel.saveAll and are not passed to the
                            // adapter here; an empty result only shows the empty state again.
                            if (list.size() > 0) {
                                viewModel.saveAll(list);
                            } else {
                                stateView.showEmpty();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (Exception th) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String period = bundle.getString("filterType");
                    if (AppUtils.isValidString(period) && period.equalsIgnoreCase("1")) {

                    } else if (AppUtils.isValidString(period) && period.equalsIgnoreCase("2")) {

                    } else if (AppUtils.isValidString(period)) {

                    } else {

                    }
                }

            } catch (Exception th) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with onResume, this keeps FL_RECRUITMENT_READ_VIEW at 1 only while this
        // fragment is resumed.
        Preferences.getInstance(getContext()).putInt("FL_RECRUITMENT_READ_VIEW", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("FL_RECRUITMENT_READ_VIEW", 1);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        try {
            // A LinearLayoutManager in its default vertical orientation lays out the rows.
            LinearLayoutManager dividerItemDecoration = new LinearLayoutManager(getContext());
            // loadStages filled stageMap in onCreate.
            adapter = new PartnerHistoryAdapter(getActivity(), getStageMap(), 1, 0);
            recyclerView.setLayoutManager(dividerItemDecoration);
            // Loading stays visible until the first list callback switches to content or empty.
            this.stateView.showLoading();
            recyclerView.setAdapter(adapter);
            // CALL_PHONE is requested as soon as the list appears so that the check in
            // makeOutboundCall can pass later; the granted and denied callbacks do nothing.
            Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                    // Continuing the request lets the system permission dialog show after a
                    // rationale is due.
                    token.continuePermissionRequest();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                }
            }).check();
        } catch (Exception exception) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The ViewModel is scoped to the activity, so it is shared with other fragments in the
            // same activity. The adapter is created in onViewCreated and must exist before
            // setupClickListeners runs.
            viewModel = ViewModelProviders.of(getActivity()).get(PartnerViewModel.class);
            observeLocalPartners();
            setupClickListeners();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every query and every followup write reads the user id or owner id from this session, so
        // it must be set before any of them run.
        userPrefs = UserSession.getInstance(getContext());
        loadStages();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_search_filter, menu);
        MenuItem refresh = menu.findItem(R.id.menu_refresh);
        MenuItem filter = menu.findItem(R.id.menu_filter);
        MenuItem companyEmployee = menu.findItem(R.id.menu_employe);
        // Refresh and filter are always hidden; the employee item is hidden only for the two user
        // ids checked below.
        refresh.setVisible(false);
        filter.setVisible(false);
        if (userPrefs.getUserId().equalsIgnoreCase("32910") || userPrefs.getUserId().equalsIgnoreCase("71780")) {
            companyEmployee.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
        SearchView searchView = (SearchView) (menu.findItem(R.id.menu_search)).getActionView();
        // Each text change re-runs the query: non-empty text searches with the same text in all
        // three arguments, and empty text returns to the full local list. Returning false leaves
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText)) {
                    searchPartners(newText, newText, newText);
                } else {
                    observeLocalPartners();
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    searchPartners(query, query, query);
                } else {
                    observeLocalPartners();
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The employee item opens EmployeLabelActivity with appType CODE_52_A; every item is still
        // passed to the superclass, whose result is returned.
        if (itemId == R.id.menu_employe) {
            try {
                Intent intent = new Intent(getContext(), EmployeLabelActivity.class);
                intent.putExtra("appType", StatusCodes.CODE_52_A);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupClickListeners() {
        // Tapping a row opens FreeLancerDetailsActivity, passing the partner id under the "leadId"
        // extra.
        adapter.setItemClickListener(new PartnerHistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, PartnerT ppTracker) {
                try {
                    selectedPartner = ppTracker;
                    Intent intent = new Intent(getContext(), FreeLancerDetailsActivity.class);
                    intent.putExtra("leadId", "" + selectedPartner.getPartnerId());
                    getContext().startActivity(intent);
                } catch (Exception th) {
                }
            }
        });

        // The call button passes the partner's mobile number, partner id and lead stage id to
        // makeOutboundCall.
        adapter.setCallClickListener(new PartnerHistoryAdapter.CallClickListener() {
            @Override
            public void onCallClick(View itemView, int position, PartnerT ppTracker) {
                try {
                    selectedPartner = ppTracker;
                    makeOutboundCall("" + selectedPartner.getMobileNumber(), selectedPartner.getPartnerId(), selectedPartner.getLeadStageId());
                } catch (Exception e) {
                }
            }
        });
    }

    // Loads the stage id/name map on the calling thread, before the adapter reads it
    public final void loadStages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only master rows whose masterType is 'flrStages' go into the map.
                stageMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='flrStages'");
            }
        }).run();
    }
}
