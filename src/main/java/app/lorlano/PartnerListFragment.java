/*
 * Shows the session user's recruitment partners as a paged, searchable list and lets the user open
 * a partner or call them. The list comes from observing a PartnerViewModel shared at activity
 * scope. When the unfiltered list comes back empty, loadPartnersRemote fetches partners from the
 * remote store and hands them to the view model for insertion. Tapping a row opens the details
 * screen. The call button first writes an outbound-call follow-up record and then dials, but only
 * if CALL_PHONE is granted. The session is set in onCreate, before the observers and the remote
 * query read its user and owner ids, and loadFilterStages fills filterMap from stored master
 * data before the adapter reads it.
 */
package app.lorlano;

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

import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.base.BaseFragment;
import app.followup.adapter2.PartnerAdapter;
import app.partner.viewmodel2.PartnerViewModel;

import renbenia.roomdb.table.PartnerT;
import renbenia.ui.FLRecruitmentDetailsActivity;

import taskmanager.roomdb.tables.FollowupListT;

public class PartnerListFragment extends BaseFragment {
    private LiveData<PagedList<PartnerT>> currentList;

    private LiveData<PagedList<PartnerT>> track(LiveData<PagedList<PartnerT>> data) {
        if (currentList != null) {
            currentList.removeObservers(this);
        }
        currentList = data;
        return data;
    }

    /**
     * Built in onViewCreated. The observers and setupItemClicks use it directly, so it must exist
     * before they run.
     */
    public PartnerAdapter adapter;
    /**
     * Holds the row most recently tapped or called.
     */
    public PartnerT selectedPartner;
    /**
     * Assigned by loadFilterStages in onCreate, and handed to the adapter when the view is created.
     */
    public HashMap<String, String> filterMap;
    public UserSession session;
    public PartnerViewModel partnerViewModel;

    public HashMap<String, String> getFilterMap() {
        return filterMap;
    }

    /**
     * Builds a call-type follow-up for the given partner and stage, marked not complete and
     * remarked as an outbound call. It is stamped with the session user, owner and display name, a
     * formatted modification date, and the current time as both start and last update. It is
     * written through the follow-up collection reference before the permission check, so the
     * record is saved even when no call is placed.
     */
    public void logCallAndDial(String contact,String partnerId,String stageId) {

        // An empty or invalid number skips both the record and the call, and only shows a toast.
        if (AppUtils.isValidString(contact)) {
            //create details or log by each call
            FirestoreConstants firestoreConstants = FirestoreConstants.getInstance();
            DocumentReference firebaseFollowupRef = firestoreConstants.getCollection(FirestoreConstants.followupList);
            FollowupListT followup = new FollowupListT();
            followup.setRefId(partnerId);
            // The type constant is stored as text.
            followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
            followup.setRemarks("Outbound Call");
            followup.setAppType(StatusCodes.APP_TYPE_RECRUITMENT);
            followup.setStageId(stageId);
            followup.setIsComp("0");
            followup.setUserId(session.getUserId());
            followup.setOwnerId(session.getOwnerId());
            followup.setModifiedBy(session.getUserId());
            followup.setModifiedName(session.getDisplayName());
            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
            followup.setStartDate(System.currentTimeMillis());
            followup.setLastUpdateTime(System.currentTimeMillis());
            followup.setFollowupId(firebaseFollowupRef.getId());
            followup.setFbFollowUpRefId(firebaseFollowupRef.getId());
            firebaseFollowupRef.set(followup);


            // The number is trimmed so that the tel: URI holds only the digits. ACTION_CALL places
            // the call directly instead of opening the dialer.
            String dial = "tel:" + contact.trim();
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse(dial));

            // Permission is checked again here because the request made in onViewCreated may have
            // been refused. Without it, only a toast is shown.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
            } else {
                getContext().startActivity(intent);
            }
        } else {
            AppUtils.showCenterToast(getActivity(), "Mobile Number doesn't exist.");
        }
    }

    /**
     * Observes the full paged list for the session user, tied to this fragment's lifecycle. An
     * empty emission shows the empty state and asks the remote source for partners, and a later
     * non-empty emission switches to content. The list is submitted in both cases, so an empty
     * list clears the rows.
     */
    public final void observeAllPartners() {
        try {
            track(partnerViewModel.getPagedPartners(session.getUserId()))
                    .observe(this, new Observer<PagedList<PartnerT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<PartnerT> customers) {
                            if (customers.size() <= 0) {
                                statusView.showEmpty();
                                loadPartnersRemote();
                            } else {
                                statusView.showContent();
                            }
                            adapter.submitList(customers);
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * The same text is passed as both bounds, so typing "ra" filters with ("ra", "ra"). Unlike
     * observeAllPartners, an empty result here never triggers a remote fetch.
     */
    public void observeFilteredPartners(String fromSearch, String toSearch) {
        try {
            track(partnerViewModel.getPagedPartnersByFilter(session.getUserId(), fromSearch, toSearch))
                    .observe(this, new Observer<PagedList<PartnerT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<PartnerT> customers) {
                            if (customers.size() <= 0) {
                                statusView.showEmpty();
                            } else {
                                statusView.showContent();
                            }
                            adapter.submitList(customers);
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * Both listeners store the item in selectedPartner before acting. Exceptions are swallowed, so
     * a bad row cannot crash the list.
     */
    public void setupItemClicks() {
        adapter.setItemClickListener(new PartnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, PartnerT item) {
                try {
                    selectedPartner = item;
                    Intent pu = new Intent(PartnerListFragment.this.getContext(), FLRecruitmentDetailsActivity.class);
                    // The partner id is sent as text under the "leadId" extra.
                    pu.putExtra("leadId", "" + selectedPartner.getPartnerId());
                    getContext().startActivity(pu);
                } catch (Exception ignored) {
                }
            }
        });
        adapter.setCallClickListener(new PartnerAdapter.OnCallClickListener() {
            @Override
            public void onCallClick(View view, int position, PartnerT item) {
                try {
                    selectedPartner = item;
                    // The mobile number is converted to text and passed with the partner id and
                    // lead stage, so the logged follow-up carries that stage.
                    logCallAndDial("" + selectedPartner.getMobileNumber(),
                            selectedPartner.getPartnerId(), selectedPartner.getLeadStageId());
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onViewCreated(View v) {
        super.onViewCreated(v);
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            //PartnerT Adapter
            adapter = new PartnerAdapter(getActivity(), getFilterMap(), 1);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Loading stays visible until the first list emission replaces it with the empty or
            // content state.
            statusView.showLoading();
            recyclerView.setAdapter(adapter);

            //request the call permission
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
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
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Scoped to the activity, so fragments of the same activity share this instance. It
            // must be set before observeAllPartners runs, and setupItemClicks needs the adapter
            // built in onViewCreated.
            partnerViewModel = ViewModelProviders.of(getActivity()).get(PartnerViewModel.class);
            observeAllPartners();
            setupItemClicks();

        } catch (Exception ignored) {
        }

    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is inspected. super always runs afterwards.
        if (resultCode == Activity.RESULT_OK && reqCode == 1) {
            try {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String time = extras.getString("filterType");
                    if (AppUtils.isValidString(time) && time.equalsIgnoreCase("1")) {
                    } else if (AppUtils.isValidString(time) && time.equalsIgnoreCase("2")) {
                    } else {
                    }
                }
            } catch (Exception ignored) {
            }
        }
        super.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before loadFilterStages and before anything else reads the session ids.
        session = UserSession.getInstance(getContext());
        loadFilterStages();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu
        inflater.inflate(R.menu.menu_search_filter, menu);
        // filterMenu holds menu_refresh and sortMenu holds menu_filter. Both are hidden, while the
        // search item stays available.
        MenuItem filterMenu = menu.findItem(R.id.menu_refresh);
        MenuItem sortMenu = menu.findItem(R.id.menu_filter);
        filterMenu.setVisible(false);
        sortMenu.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchItem = menu.findItem(R.id.menu_search);

        SearchView searchView = (SearchView) searchItem.getActionView();

        // Both callbacks treat text the same way. Non-empty text starts a filtered observation,
        // and empty text returns to the full list, so clearing the box shows every partner again.
        // Returning false leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    observeFilteredPartners(query, query);
                } else {
                    observeAllPartners();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText)) {
                    observeFilteredPartners(newText, newText);
                } else {
                    observeAllPartners();
                }
                return false;
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Set to 0 here and back to 1 in onResume, so the flag reads 1 only while this list is
        // resumed.
        Preferences.getInstance(getContext()).putInt("FL_RECRUITMENT_READ_VIEW",0);

    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("FL_RECRUITMENT_READ_VIEW",1);

    }

    public final void loadPartnersRemote() {
        try {
            // The request combines the partner list with the session user id, the owner id, the
            // value "1" for status and "N" for isPartner.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.partnerList)
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isPartner", "N")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            // When isSuccessful() is false nothing happens, so the empty state
                            // shown by observeAllPartners remains.
                            if (task.isSuccessful()) {
                                try {
                                    List<PartnerT> partnersToInsert = new ArrayList<PartnerT>();
                                    for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                                        // Each result item is mapped to a PartnerT, and its
                                        // partnerId is overwritten with the text of getId().
                                        PartnerT p = documentSnapshot.toObject(PartnerT.class);
                                        p.setPartnerId("" + documentSnapshot.getId());
                                        partnersToInsert.add(p);
                                    }
                                    // A non-empty batch is inserted in one call through the view
                                    // model, and the screen is not touched here. An empty result
                                    // shows the empty state again.
                                    if (partnersToInsert.size() > 0) {
                                        partnerViewModel.insertPartners(partnersToInsert);
                                    } else {
                                        statusView.showEmpty();
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    public final void loadFilterStages() {
        // Runs on the calling thread with a fixed flrStages filter, so filterMap is set before
        // the adapter reads it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                filterMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='flrStages'");
            }
        }).run();

    }
}
