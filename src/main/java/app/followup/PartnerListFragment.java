/*
 * Shows a paged list of partners whose source depends on the "type" argument, reading local pages
 * from the activity-scoped PartnerViewModel and pulling matching Firestore partner documents into
 * it through saveAll. onCreate reads the arguments and session and fills the stage map, initViews
 * builds the adapter and asks for the call permission, and onActivityCreated gets the view model,
 * starts the listing and wires the row taps. Listing and search both pass each new LiveData
 * through track, so one query is observed at a time. A call tap writes an outbound-call follow-up
 * document and then dials the number when the permission is held.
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;

import app.util.PrefKeys;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.UserSession;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.copy.DataRepository;
import app.partner.viewmodel.PartnerViewModel;
import app.followup.adapter.PartnerHistoryAdapter;

import garbevik.ui.FreeLancerDetailsActivity;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;

import app.base.BaseFragment;

public class PartnerListFragment extends BaseFragment {
    /**
     * Created in initViews; every observer below hands its PagedList to it with submitList.
     */
    public PartnerHistoryAdapter adapter;
    public PartnerViewModel viewModel;
    /**
     * Read from the arguments in onCreate. Values 1, 2 and 3 each pick a listing branch; any other
     * value observes nothing, so the loading state from initViews stays on screen.
     */
    public int type;
    public UserSession userSession;
    /**
     * Filled by loadStages in onCreate and passed to the adapter constructor in initViews.
     */
    public HashMap<String, String> stages;
    /**
     * Argument user whose partners are listed and searched when type is 2.
     */
    public String userId;
    /**
     * Set to the tapped row before its details screen opens or its number is dialled.
     */
    public PartnerT selectedPartner;
    /**
     * The query this fragment observes now, or null before the first call to track.
     */
    private LiveData<PagedList<PartnerT>> currentList;

    /**
     * Drops every observer this fragment put on the previous query before keeping the new one.
     * Without this, typing "ab" and then clearing the box would leave the search observer live,
     * and it could submit its results over the full listing.
     */
    private LiveData<PagedList<PartnerT>> track(LiveData<PagedList<PartnerT>> data) {
        if (currentList != null) {
            currentList.removeObservers(this);
        }
        currentList = data;
        return data;
    }

    /**
     * Fetches active partners (status "1") of the session owner whose "users" array holds the
     * given id. A failed task or any exception changes nothing on screen.
     */
    public final void loadPartnersForUser(String userId) {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.partnerList).
                    whereArrayContains("users", userId).
                    whereEqualTo("ownerId", userSession.getOwnerId()).
                    whereEqualTo("status", "1").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<PartnerT> tList = new ArrayList<>();
                                    for (QueryDocumentSnapshot snapshot : task.getResult()) {
                                        PartnerT partnerT = snapshot.toObject(PartnerT.class);
                                        // toObject fills only the document's fields, so the
                                        // document id is copied in as the partner id.
                                        partnerT.setPartnerId("" + snapshot.getId());
                                        tList.add(partnerT);
                                    }
                                    // A non-empty batch goes to viewModel.saveAll; an empty one
                                    // only switches to the empty state.
                                    if (tList.size() > 0) {
                                        viewModel.saveAll(tList);
                                    } else {
                                        stateView.showEmpty();
                                    }
                                } catch (Exception e) {
                                }

                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    public HashMap<String, String> getStages() {
        return stages;
    }

    /**
     * Fills the stage map on the calling thread, so "stages" is set before the adapter in
     * initViews reads it.
     */
    public final void loadStages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The where-clause text selects master rows of type flrStages; the map is whatever
                // getMasterIdNameMap returns for them.
                stages = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='flrStages'");
            }
        }).run();

    }

    /**
     * Records the call as a follow-up for the partner tpId at stage taskId, then dials phNo. An
     * invalid number writes nothing and only shows a toast.
     */
    public void makeCall(String phNo, String tpId, String taskId) {
        if (AppUtils.isValidString(phNo)) {

            // The new follow-up is written to this reference, and its id also fills the two id
            // fields below.
            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followupListT = new FollowupListT();
            followupListT.setRefId(tpId);
            followupListT.setFollowupType("" + StatusCodes.OUTBOUND_CALL_TYPE);
            followupListT.setRemarks("Outbound Call");
            followupListT.setAppType(StatusCodes.FOLLOWUP_APP_TYPE);
            followupListT.setStageId(taskId);
            // "0" is stored as the completion flag of the new follow-up.
            followupListT.setIsComp("0");
            followupListT.setUserId(userSession.getUserId());
            followupListT.setOwnerId(userSession.getOwnerId());
            followupListT.setModifiedBy(userSession.getUserId());
            followupListT.setModifiedName(userSession.getDisplayName());
            // The modified date is stored as text in the DateHelper pattern, while the start and
            // last-update times are epoch milliseconds.
            followupListT.setMDate(DateHelper.getInstance(getContext()).
                    formatCurrentDate(DateHelper.dateTimePattern));
            followupListT.setStartDate(System.currentTimeMillis());
            followupListT.setLastUpdateTime(System.currentTimeMillis());
            // getId() gives the new document's id, so the followup id and the ref id match.
            followupListT.setFollowupId(repository.getId());
            followupListT.setFbFollowUpRefId(repository.getId());

            // The write is not awaited, so dialling goes ahead whatever the write's outcome.
            repository.set(followupListT);
            // Surrounding spaces are trimmed before the number goes into the tel: URI.
            Uri uri = Uri.parse("tel:" + phNo.trim());
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(uri);

            // ACTION_CALL needs CALL_PHONE. Without it, only a toast is shown, yet the follow-up
            // above has already been written.
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                getContext().startActivity(intent);
            } else {
                AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
            }

        } else {
            // An invalid number writes no follow-up.
            AppUtils.showCenterToast(getActivity(), "Mobile Number doesn't exist.");
        }
    }

    /**
     * Chooses the list source by "type". Each call replaces the observer of the previous query
     * with one on the query it returns.
     */
    public final void loadPartnerList() {
        try {

            // Type 1 refreshes every active partner of the owner from Firestore and shows local
            // pages for the fixed id list. Type 2 shows the argument user's pages. Type 3 acts
            // like type 1 for the first two ids of that list and like type 2 for the session user
            // otherwise, and also stores the count.
            if (type == 1) {
                // The Firestore fetch starts before the local pages are observed; its rows reach
                // the list only through saveAll.
                loadOwnedPartners();
                track(viewModel.getPagedPartnersByUsers("32910", "71780","83372","50616","1248","56975","44670","737078","738375","736965"))
                        .observe(this, new Observer<PagedList<PartnerT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<PartnerT> partnerTS) {
                                if (partnerTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                adapter.submitList(partnerTS);
                            }
                        });
            } else if (type == 2) {
                track(viewModel.getPagedByUser(userId))
                        .observe(this, new Observer<PagedList<PartnerT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<PartnerT> partnerTS) {
                                if (partnerTS.size() <= 0) {
                                    stateView.showEmpty();
                                    // An empty local page triggers a Firestore fetch for the same
                                    // user, and each further empty emission starts another one.
                                    loadPartnersForUser(userId);
                                } else {
                                    stateView.showContent();
                                }
                                adapter.submitList(partnerTS);
                            }
                        });
            } else if (type == 3) {
                // Only these two session ids get the group listing in type 3; the comparison
                // ignores case.
                if (userSession.getUserId().equalsIgnoreCase("32910") || userSession.getUserId().equalsIgnoreCase("71780")) {
                    loadOwnedPartners();
                    track(viewModel.getPagedPartnersByUsers("32910", "71780","83372","50616","1248","56975","44670","737078","738375","736965"))
                            .observe(this, new Observer<PagedList<PartnerT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<PartnerT> partnerTS) {
                                    if (partnerTS.size() <= 0) {
                                        stateView.showEmpty();
                                    } else {
                                        // The loaded count is saved as a string under
                                        // partnerCountKey only in the type 3 branches, and only
                                        // when it is above zero.
                                        Preferences.getInstance(getContext()).putString(PrefKeys.partnerCountKey, "" + partnerTS.size());
                                        stateView.showContent();
                                    }
                                    adapter.submitList(partnerTS);
                                }
                            });
                } else {
                    track(viewModel.getPagedByUser(userSession.getUserId()))
                            .observe(this, new Observer<PagedList<PartnerT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<PartnerT> partnerTS) {
                                    if (partnerTS.size() <= 0) {
                                        stateView.showEmpty();
                                        loadPartnersForUser(userSession.getUserId());
                                    } else {
                                        Preferences.getInstance(getContext()).putString(PrefKeys.partnerCountKey, "" + partnerTS.size());
                                        stateView.showContent();
                                    }
                                    adapter.submitList(partnerTS);
                                }
                            });
                }
            }
        } catch (Exception e) {
        }
    }

    public void searchPartners(String text1, String text2, String text3) {
        try {
            // Search spans all local partners in mode 1 and for the group users in mode 3.
            // Otherwise it is limited to the "userId" argument in mode 2, or to the session user
            // in mode 3, as in the listing.
            if (this.type == 1|| (this.type == 3 && (userSession.getUserId().equalsIgnoreCase("32910") || userSession.getUserId().equalsIgnoreCase("71780")))) {
                track(viewModel.getPagedSearch(text1, text2, text3))
                        .observe(this, new Observer<PagedList<PartnerT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<PartnerT> partnerTS) {
                                if (partnerTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                adapter.submitList(partnerTS);
                            }
                        });
            } else {
                // Type 3 searches the session user's partners; type 2, or any other type, searches
                // those of the argument userId.
                track(viewModel.getPagedSearchByUserAndText(this.type == 3 ? userSession.getUserId() : userId, text1, text2, text3))
                        .observe(this, new Observer<PagedList<PartnerT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<PartnerT> partnerTS) {
                                if (partnerTS.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                adapter.submitList(partnerTS);
                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    public void setupListeners() {
        // Needs the adapter from initViews; onActivityCreated calls this after the views exist.
        adapter.setItemClickListener(new PartnerHistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, PartnerT obj) {
                try {
                    selectedPartner = obj;
                    Intent intent = new Intent(getContext(), FreeLancerDetailsActivity.class);
                    // The details screen receives the partner id under the "leadId" extra.
                    intent.putExtra("leadId", "" + obj.getPartnerId());
                    getContext().startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        adapter.setCallClickListener(new PartnerHistoryAdapter.CallClickListener() {
            @Override
            public void onCallClick(View view, int position, PartnerT obj) {
                try {
                    selectedPartner = obj;
                    // The partner id becomes the follow-up ref id, and the lead stage id becomes
                    // its stage id.
                    makeCall("" + obj.getMobileNumber(), obj.getPartnerId(), obj.getLeadStageId());
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        try {

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // loadStages filled the stage map in onCreate.
            adapter = new PartnerHistoryAdapter(getActivity(), getStages(), 1, 1);
            recyclerView.setLayoutManager(layoutManager);
            // Loading stays visible until the first observer switches to the content or empty
            // state.
            stateView.showLoading();
            recyclerView.setAdapter(adapter);

            // Only asks for CALL_PHONE; both result callbacks do nothing, and makeCall checks the
            // permission again before each call.
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing the request lets the system dialog still appear when a
                            // rationale would otherwise be shown.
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
            // Scoped to the activity, so fragments of the same activity share one PartnerViewModel
            // instance. It must exist before loadPartnerList runs.
            viewModel = ViewModelProviders.of(getActivity()).get(PartnerViewModel.class);
            loadPartnerList();
            setupListeners();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String selected = bundle.getString("filterType");

                    if ((!AppUtils.isValidString(selected) || !selected.equalsIgnoreCase("1")) && AppUtils.isValidString(selected)) {
                        selected.equalsIgnoreCase("2");
                    }
                }
            } catch (Exception e) {
            }
        }
        // Every result reaches the base class, whatever the checks above found.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here. A missing "type" gives 0, which shows no list.
        type = getArguments().getInt("type");
        userId = getArguments().getString("userId");
        getArguments().getString("userName");
        // The session supplies the owner and user ids for the Firestore queries and follow-up
        // writes.
        userSession = UserSession.getInstance(getContext());
        loadStages();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Of the inflated menu, only the search item stays visible.
        inflater.inflate(R.menu.menu_search_filter, menu);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        MenuItem filterItem = menu.findItem(R.id.menu_filter);

        refreshItem.setVisible(false);
        filterItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Submitting and every keystroke both search with the same text in all three fields. Empty
        // text restores the listing, which for types 1 and 3 also runs the Firestore refresh
        // again.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    searchPartners(query, query, query);
                } else {
                    loadPartnerList();
                }
                // Returning false leaves the SearchView's own handling of the event in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText)) {
                    searchPartners(newText,newText,newText);
                } else {
                    loadPartnerList();
                }
                return false;
            }
        });
    }

    /**
     * Same flow as loadPartnersForUser, but without the "users" filter, so it fetches every active
     * partner of the session owner.
     */
    public final void loadOwnedPartners() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.partnerList).
                    whereEqualTo("ownerId", userSession.getOwnerId()).
                    whereEqualTo("status", "1").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<PartnerT> tList = new ArrayList<>();
                                    for (QueryDocumentSnapshot snapshot : task.getResult()) {
                                        PartnerT partnerT = snapshot.toObject(PartnerT.class);
                                        partnerT.setPartnerId("" + snapshot.getId());
                                        tList.add(partnerT);
                                    }
                                    if (tList.size() > 0) {
                                        viewModel.saveAll(tList);
                                    } else {
                                        stateView.showEmpty();
                                    }
                                } catch (Exception e) {
                                }

                            }
                        }
                    });
        } catch (Exception e) {
        }
    }
}
