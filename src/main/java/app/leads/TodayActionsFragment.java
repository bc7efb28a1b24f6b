/*
 * Shows today's follow-ups as a paged list, and when that list is empty, pulls follow-ups from
 * Firestore into local storage. onActivityCreated creates the ViewModel and starts
 * observeFollowups. An empty page starts observeSyncTime once per instance, and each sync date it
 * emits goes to fetchFollowups, which registers a single snapshot listener. Added documents are
 * saved in one batch, and modified documents go to removeFollowup. The listener registration is
 * removed in onDestroy.
 */
package app.leads;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.base.BaseFragment;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateTimeUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.ui.adapters.FollowupListAdapter;

import taskmanager.roomdb.tables.FollowupListT;

public class TodayActionsFragment extends BaseFragment {

    public FollowupViewModel viewModel;
    public FollowupListAdapter adapter;
    public UserSession session;
    /**
     * Null means no listener is active; it is cleared on a listener error and in onDestroy so a
     * later sync date can register again.
     */
    public ListenerRegistration registration = null;
    /**
     * Set on the first observeSyncTime call and never reset, so the sync-time observer is added
     * only once per fragment instance.
     */
    private boolean syncTimeObserved = false;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FollowupListAdapter(getActivity());
        // Loading stays visible until the first page reaches observeFollowups.
        stateView.showLoading();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        try {
            adapter.setClickListener(new FollowupListAdapter.FollowupClickListener() {
                @Override
                public void onFollowupClick(View v, int position, FollowupListT tbl_followup) {

                    try {
                        // The clicked follow-up is passed to replaceFollowup and then to
                        // insertFollowup, in that order.
                        viewModel.replaceFollowup(tbl_followup);
                        viewModel.insertFollowup(tbl_followup);
                    }catch (Exception e){
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the ViewModel is not shared with other fragments of the
        // activity.
        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        observeFollowups();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registration != null) {
            // Detaches the Firestore listener so no snapshot reaches the ViewModel after the
            // fragment is destroyed.
            registration.remove();
            registration = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps at most one active snapshot listener per fragment instance; later sync-time changes are
     * ignored while a registration exists, so a newer sync time never narrows an active query.
     */
    public final void fetchFollowups(Date syncTime) {
        // The query keeps documents matching the session's owner and user ids, appType CODE_5_a
        // and isComp "0". It orders them by serverLatestTime and returns at most 100.
        try {
            if (registration == null) {
                // Listen for follow-ups changed on the server after the last synced time
                registration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.CODE_5_a)
                        .whereEqualTo("userId", session.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", syncTime)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException error) {
                                // On error the field is cleared so that the next sync-time
                                // emission can register a fresh listener.
                                if (error != null) {
                                    //on error
                                    registration = null;
                                    return;
                                }
                                // Added documents are collected here and saved together after the
                                // loop.
                                List<FollowupListT> followups = new ArrayList<>();
                                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case MODIFIED:
                                            try {
                                                FollowupListT followupT = dc.getDocument().toObject(FollowupListT.class);
                                                // The local id is taken from the Firestore document
                                                // id.
                                                followupT.setFollowupId(dc.getDocument().getId() + "");
                                                // A modified document is passed to removeFollowup
                                                // rather than saved.
                                                viewModel.removeFollowup(followupT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case ADDED:
                                            try {
                                                FollowupListT followupT = dc.getDocument().toObject(FollowupListT.class);
                                                followupT.setFollowupId(dc.getDocument().getId() + "");
                                                followups.add(followupT);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                dc.getDocument().getId();
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }
                                // An update with no added documents skips the save.
                                if (followups.size() > 0) {
                                    viewModel.saveFollowups(followups);
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }

    }

    public final void observeSyncTime() {
        if (syncTimeObserved) {
            return;
        }
        syncTimeObserved = true;
        try {
            // Observed with the fragment itself as owner, so it outlives the view and keeps
            // running until the fragment is destroyed.
            viewModel.observeFollowupDate(session.getUserId(), StatusCodes.CODE_5_a).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    // Start just after the newest stored follow-up
                    if (date == null) {
                        // A null date means nothing is stored yet; Date(0) is the epoch, so every
                        // matching server document counts as newer.
                        date = new Date(0);
                    }
                    fetchFollowups(date);
                }
            });
        } catch (Exception e) {
            //On exception
        }
    }

    public void observeFollowups() {
        // Filtered by the current date and appType CODE_5_a plus the three given codes, and bound
        // to the view's lifecycle.
        viewModel.loadFollowupPageFiltered2(DateTimeUtils.getCurrentDate(), StatusCodes.CODE_5_a
                , "16", "19", "2").observe(getViewLifecycleOwner(), new Observer<PagedList<FollowupListT>>() {
            @Override
            public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {
                // Only an empty page triggers the server sync, so a non-empty local list never
                // starts a Firestore listener here.
                if (followupListTS.size() <= 0)
                {
                    stateView.showEmpty();
                    //Check lead sync time
                    observeSyncTime();
                }
                else
                {
                    // Writes "1" to the key LeadTabsFragment reads, which puts the Today Actions
                    // tab first on the next tab build.
                    Preferences.getInstance(getContext()).putString(PrefKeys.todayLeadCountKey,1+"");
                    stateView.showContent();
                }

                // The list is submitted even when empty, so the adapter clears its old rows.
                adapter.submitList(followupListTS);
            }
        });
    }

}
