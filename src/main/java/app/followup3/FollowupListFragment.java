/*
 * Shows a paged list of follow-ups from the view model in a RecyclerView and keeps the local
 * records in step with a Firestore collection. onActivityCreated gets the view model and observes
 * the paged list. An empty emission sets the empty state and starts observing a stored sync time,
 * and each time emission calls listenForChanges, which attaches one Firestore snapshot listener
 * for records newer than that time. Snapshot changes are written back through the view model. The
 * listener handle is shared between the snapshot callback, which clears it on error, and
 * onDestroy, which removes it.
 */
package app.followup3;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapters.FollowupListAdapter;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import taskmanager.roomdb.tables.FollowupListT;

public class FollowupListFragment extends BaseFragment {

    /**
     * Set in onCreate, so the owner and user ids are available before onActivityCreated starts any
     * observer that reads them.
     */
    public UserSession session;
    /**
     * Assigned in onActivityCreated, before any observer or callback that calls into it is
     * registered.
     */
    public FollowupViewModel viewModel;

    public FollowupListAdapter adapter;

    /**
     * Non-null while a snapshot listener is attached. listenForChanges does nothing then, so a
     * newer sync time does not restart the query until the error path or onDestroy clears this
     * field.
     */
    public ListenerRegistration listener = null;
    /**
     * Makes observeSyncTime register its observer at most once per fragment instance, however many
     * empty list emissions arrive.
     */
    private boolean syncTimeObserved = false;

    @Override
    public void initViews(View v) {
        super.initViews(v);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(manager);

        adapter = new FollowupListAdapter(getActivity());

        // The loading state stays until the paged list first emits in observeFollowupList, which
        // switches it to empty or content.
        stateLayout.showLoading();

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners(View v) {
        super.initListeners(v);
        try {
            // Selecting an item calls replaceFollowup and then insertFollowup with the same
            // record. Exceptions from either call are swallowed.
            adapter.setListener(new FollowupListAdapter.FollowupItemListener() {
                @Override
                public void onItemSelected(View view, final int position, final FollowupListT followupListT) {
                    try {
                        viewModel.replaceFollowup(followupListT);
                        viewModel.insertFollowup(followupListT);
                    } catch (Exception e) {

                    }

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and observeFollowupList needs this assignment
        // to have run first.
        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

        observeFollowupList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = UserSession.getInstance(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches the listener for at most 100 follow-ups of the current owner and user with isComp
     * "0" and serverLatestTime after date, in ascending time order. With date at the epoch, every
     * matching record up to the hundredth arrives first as ADDED changes.
     */
    public final void listenForChanges(final Date date) {
        try {
            if (listener == null) {
                listener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_EMPLOYMENT)
                        .whereEqualTo("userId", session.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", date)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                                if (error != null) {
                                    // On a listener error the whole snapshot is dropped. Nothing
                                    // is saved, and a later sync-time change starts a new
                                    // listener.
                                    listener = null;
                                    return;
                                }

                                FollowupListT followup;
                                // ADDED records are gathered here and saved in one call after the
                                // loop, not with one write per change.
                                List<FollowupListT> followupListTS = new ArrayList<>();
                                for (DocumentChange change : value.getDocumentChanges()) {
                                    switch (change.getType()) {
                                        case ADDED:

                                            try {
                                                followup = change.getDocument().toObject(FollowupListT.class);
                                                // The Firestore document id becomes the follow-up
                                                // id, which is also the key that REMOVED changes
                                                // pass to deleteFollowupsByKey.
                                                followup.setFollowupId(change.getDocument().getId()+"");
                                                followupListTS.add(followup);
                                            } catch (Exception e) {
                                            }

                                            break;
                                        case MODIFIED:

                                            try {
                                                followup = change.getDocument().toObject(FollowupListT.class);
                                                followup.setFollowupId(change.getDocument().getId()+"");
                                                // Modified records are built the same way as added
                                                // ones but are not put in the batch. Each one goes
                                                // to removeFollowup on its own.
                                                viewModel.removeFollowup(followup);
                                            } catch (Exception e) {
                                            }
                                            break;
                                        case REMOVED:

                                            try {
                                                // A removal needs only the document id, so the
                                                // document is not converted.
                                                viewModel.deleteFollowupsByKey(change.getDocument().getId());
                                            } catch (Exception e) {
                                            }
                                            break;
                                    }
                                }

                                // Skips the save when the snapshot held only modifications or
                                // removals.
                                if (followupListTS.size() > 0) {
                                    viewModel.saveFollowups(followupListTS);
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
            // Observed with the fragment as owner, not its view, so this observer lives as long as
            // the fragment, the same lifetime as the guard flag.
            viewModel.observeFollowupDate(session.getUserId(), StatusCodes.APP_TYPE_EMPLOYMENT).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    // start from the epoch when nothing is stored, else just after the latest stored time
                    if (date == null) date = new Date(0l);
                    listenForChanges(date);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the registration stops Firestore callbacks from writing through the view model
        // after the fragment is gone. Clearing the field lets listenForChanges attach again.
        if (listener != null) {
            listener.remove();
            listener = null;
        }
    }

    public void observeFollowupList() {
        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed
        // and added again on the next onActivityCreated.
        viewModel.loadFollowupPageFiltered2(DateTimeUtils.getCurrentDate(), StatusCodes.APP_TYPE_EMPLOYMENT, "16", "19", "2")
                .observe(getViewLifecycleOwner(), new Observer<PagedList<FollowupListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {
                        // A non-empty page shows content without calling observeSyncTime, so
                        // syncing begins only after the list has been empty at least once.
                        if (followupListTS.size() <= 0) {
                            stateLayout.showEmpty();
                            // Only the first empty emission adds the observer on the sync
                            // time.
                            observeSyncTime();
                        } else {
                            stateLayout.showContent();
                        }
                        // The list is submitted in both branches, so the adapter is also cleared
                        // when the page is empty.
                        adapter.submitList(followupListTS);
                    }
                });
    }

}
