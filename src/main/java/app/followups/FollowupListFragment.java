/*
 * Shows today's customer followups from a local paged source. Only while that list is empty does
 * it start a Firestore listener that copies newer server followups into local storage. Server
 * changes pass through the view model into storage and come back through the paged-list observer,
 * which replaces the adapter's list and switches the status view from loading to empty or content.
 * When the list has items, it stores a flag that the customer pager reads to put Today Actions
 * first. The listener is registered at most once per fragment and removed in onDestroy.
 */
package app.followups;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateTimeUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.followup.adapter3.FollowupAdapter;
import taskmanager.roomdb.tables.FollowupListT;

public class FollowupListFragment extends BaseFragment {

    /**
     * Set in onCreate; supplies the owner and user ids for the server query and the user id for
     * the local sync-date lookup.
     */
    private UserSession userSession;

    /**
     * Non-null while the server listener is registered, which blocks a second registration.
     */
    private ListenerRegistration followupRegistration = null;

    /**
     * Lets observeLastSync attach its observer only once, even though the list can turn up empty
     * many times.
     */
    private boolean lastSyncObserved = false;

    private FollowupViewModel viewModel;
    private FollowupAdapter leadAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userSession = UserSession.getInstance(getContext());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The view model is scoped to this fragment and must exist before loadFollowupList runs.
        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

        loadFollowupList();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the registration stops server changes from reaching the view model after the
        // fragment is destroyed.
        if (followupRegistration != null) {
            followupRegistration.remove();
            followupRegistration = null;
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is created here, and initListeners depends on it.
        leadAdapter = new FollowupAdapter(getActivity());

        // The loading state stays until the first paged list arrives.
        statusView.showLoading();
        recyclerView.setAdapter(leadAdapter);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_customer, menu);

        MenuItem filter = menu.findItem(R.id.menu_filter);
        MenuItem search = menu.findItem(R.id.menu_search);
        MenuItem histroy = menu.findItem(R.id.menu_history);

        // The customer menu is reused, but its history, filter and search items are hidden on this
        // screen.
        histroy.setVisible(false);
        filter.setVisible(false);
        search.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void initListeners(View view) {
        super.initListeners(view);

        // Needs initViews to have run first; otherwise leadAdapter is null, the exception is
        // swallowed, and items get no click handler.
        try {

            leadAdapter.setListener(new FollowupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, FollowupListT listT) {
                    try {
                        // The tapped followup goes to the view model's replace call and then to
                        // its insert call, in that order.
                        viewModel.replaceFollowup(listT);
                        viewModel.insertFollowup(listT);
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    // listens once for server followups newer than the given date and stores them locally
    private void listenForChanges(Date updatedDate) {
        try {

            // Only the first sync date observed builds the query; later dates leave the existing
            // listener in place.
            if (followupRegistration == null) {
                // Queries this user's incomplete customer followups newer than the given time, in
                // ascending server time and capped at 100, so the oldest pending changes arrive
                // first.
                followupRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_CUSTOMER)
                        .whereEqualTo("userId", userSession.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", updatedDate)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                                // On an error the snapshot is ignored and nothing is stored.
                                if (e != null) {
                                    return;
                                }

                                List<FollowupListT> allFollowupListT = new ArrayList<>();

                                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                // The Firestore document id is copied into the
                                                // followup id, which is the same key that REMOVED
                                                // changes use for deletion.
                                                followupListT.setFollowupId(dc.getDocument().getId() + "");
                                                allFollowupListT.add(followupListT);
                                            } catch (Exception e2) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId(dc.getDocument().getId() + "");
                                                // Modified documents update the local copy
                                                // (removeFollowup calls the repository's update).
                                                viewModel.removeFollowup(followupListT);
                                            } catch (Exception e2) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                viewModel.deleteFollowupsByKey(dc.getDocument().getId());
                                            } catch (Exception e2) {
                                            }
                                            break;
                                    }
                                }

                                // Added followups are saved in one batch after the loop, while
                                // modified and removed ones are applied one at a time as they are
                                // read.
                                if (allFollowupListT.size() > 0) {
                                    viewModel.saveFollowups(allFollowupListT);
                                }

                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    private void observeLastSync() {
        if (lastSyncObserved) {
            return;
        }
        lastSyncObserved = true;
        try {
            viewModel.observeFollowupDate(userSession.getUserId(), StatusCodes.APP_TYPE_CUSTOMER).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {

                    // With no stored sync date the epoch is used, so the listener asks for every
                    // matching followup.
                    if (date == null) {
                        date = new Date(0);
                    }

                    listenForChanges(date);
                }
            });
        } catch (Exception e) {
        }
    }

    // load followup list
    public void loadFollowupList() {

        // Requests today's customer followups, passing the three string codes to the view model
        // unchanged; the observer follows this fragment's lifecycle.
        viewModel.loadFollowupPageFiltered2(DateTimeUtils.getCurrentDate(), StatusCodes.APP_TYPE_CUSTOMER, "16", "19", "2").observe(this, new Observer<PagedList<FollowupListT>>() {
            @Override
            public void onChanged(@Nullable PagedList<FollowupListT> items) {
                // An empty list shows the empty state and starts server sync; a non-empty list
                // stores the flag that the customer pager reads for its tab order.
                if(items.size() <= 0) {
                    statusView.showEmpty();
                    observeLastSync();
                } else {
                    Preferences.getInstance(getContext()).putString(PrefKeys.todayCustomerCountKey, "1");
                    statusView.showContent();
                }

                // Every list is submitted, empty ones included, so the rows always match the
                // latest query result.
                leadAdapter.submitList(items);
            }
        });
    }

}
