/*
 * Shows a paged list of followups filtered for the current date and keeps the local store in step
 * with a remote Firestore query. Once the activity is created, the view model is fetched and
 * observeFollowupList watches the local page. When that page is empty, it calls observeLastSync,
 * which watches the newest local followup date and opens a snapshot listener from that date. The
 * listener saves added documents as one batch, hands modified ones to removeFollowup and deletes
 * removed ones by id. One listener registration is shared: it is created only while the field is
 * null and removed in onDestroy.
 */
package app.lorlano;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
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

import app.followup.adapter2.FollowupAdapter;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.base.BaseFragment;
import app.util.DateTimeUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import taskmanager.roomdb.tables.FollowupListT;

public class FollowupListFragment extends BaseFragment {

    public FollowupAdapter adapter;
    public UserSession userSession;
    public FollowupViewModel followupViewModel;

    /**
     * Ensures only one snapshot listener exists at a time: listenToRemoteChanges registers only
     * while this is null, and onDestroy removes it and resets it.
     */
    public ListenerRegistration listenerRegistration = null;


    @Override
    public void initViews(View v) {
        super.initViews(v);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        adapter = new FollowupAdapter(getActivity());

        // The loading state stays until the first page reaches observeFollowupList, which switches
        // it to empty or content.
        loadFrame.showLoading();

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void setListeners(View v) {
        super.setListeners(v);
        try {


            // Each item action sends the tapped model to replaceFollowup and then insertFollowup,
            // in that order. A failure in either call is logged and not rethrown.
            adapter.setItemActionListener(new FollowupAdapter.OnItemActionListener() {
                @Override
                public void onItemAction(View v, int pos, FollowupListT model) {
                    try {

                        followupViewModel.replaceFollowup(model);
                        followupViewModel.insertFollowup(model);


                    } catch (Exception e) {
                        Log.e("FollowupListFragment", "Failed to update followup", e);
                    }

                }
            });
        } catch (Exception e) {

        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The view model must exist before observeFollowupList runs, and before any adapter item
        // action fires, because both call into it.
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);


        observeFollowupList();


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is read in onCreate so the owner and user ids are ready when
        // listenToRemoteChanges builds its query.
        userSession = UserSession.getInstance(getContext());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the registration stops snapshot events. Clearing the field lets a later
        // listenToRemoteChanges call register again.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
            listenerRegistration = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    public final void listenToRemoteChanges(Date latestTime) {
        try {
            // Because of this check, a repeated call (for example one for each new last-sync date)
            // keeps the first listener and ignores the newer date.
            if (listenerRegistration == null) {
                // The query matches this owner, app type and user where isComp is "0" and
                // serverLatestTime is strictly after latestTime. It is ordered by serverLatestTime
                // and capped at 100 documents.
                listenerRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)

                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE)
                        .whereEqualTo("userId", userSession.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", latestTime)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {

                            @Override
                            public void onEvent(@NonNull QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {

                                // On a listener error the snapshot is dropped and nothing is
                                // written locally.
                                if (e != null) {
                                    return;
                                }

                                // Added documents are gathered and saved in one saveFollowups call
                                // after the loop. Modified and removed documents are applied one
                                // at a time as the loop meets them.
                                List<FollowupListT> list = new ArrayList<>();

                                for (DocumentChange change : snapshot.getDocumentChanges()) {

                                    //######## Added events
                                    if (change.getType() == DocumentChange.Type.ADDED) {
                                        try {
                                            FollowupListT h = change.getDocument().toObject(FollowupListT.class);
                                            // The document id is copied into followupId so the
                                            // local row carries the same key that
                                            // deleteFollowupsByKey receives for removals.
                                            h.setFollowupId(change.getDocument().getId() + "");
                                            list.add(h);
                                        } catch (Exception e2) {
                                        }
                                    }
                                    //######## Modified Events
                                    else if (change.getType() == DocumentChange.Type.MODIFIED) {
                                        try {
                                            FollowupListT h = change.getDocument().toObject(FollowupListT.class);
                                            h.setFollowupId(change.getDocument().getId() + "");
                                            // Modified documents update their local row
                                            // (removeFollowup runs updateFollowup).
                                            followupViewModel.removeFollowup(h);
                                        } catch (Exception e2) {
                                        }

                                    } else if (change.getType() == DocumentChange.Type.REMOVED) {
                                        try {
                                            followupViewModel.deleteFollowupsByKey(change.getDocument().getId());
                                        } catch (Exception e2) {
                                        }

                                    }

                                }
                                // A snapshot that holds only modifications or removals leaves the
                                // list empty, so no save runs.
                                if (list.size() > 0) {
                                    followupViewModel.saveFollowups(list);

                                }

                            }
                        });
            }

        } catch (Exception e) {

        }


    }

    public final void observeLastSync() {
        try {
            followupViewModel
                    .observeFollowupDate(userSession.getUserId(), StatusCodes.APP_TYPE)
                    .observe(this, new Observer<Date>() {
                        @Override
                        public void onChanged(Date date) {
                            // With no local followups, the sync starts from epoch 0. Otherwise it
                            // starts just after the newest local time, which skips the
                            // already-stored record with that timestamp.
                            if (date == null) {
                                date = new Date((long) 0);
                            }

                            // Each new date calls listenToRemoteChanges again, but only the first
                            // call registers a listener.
                            listenToRemoteChanges(date);
                        }
                    });

        } catch (Exception e) {

        }


    }

    public void observeFollowupList() {
        // The page is filtered by today's date, the app type and the fixed codes "16", "19" and
        // "2".
        followupViewModel.loadFollowupPageFiltered2(DateTimeUtils.getCurrentDate(),
                StatusCodes.APP_TYPE,
                "16",
                "19",
                "2").observe(this, new Observer<PagedList<FollowupListT>>() {
            @Override
            public void onChanged(@Nullable PagedList<FollowupListT> followupListTS) {

                // An empty page shows the empty state and starts the remote sync. This branch runs
                // on every empty emission, while the null check in listenToRemoteChanges keeps a
                // single listener.
                if (followupListTS.size() <= 0) {
                    loadFrame.showEmpty();
                    observeLastSync();
                } else {
                    // A non-empty page stores "1" under todayFlrecCountKey. The remote sync is not
                    // started in this branch.
                    Preferences.getInstance(getContext()).putString(PrefKeys.todayFlrecCountKey, "1");

                    loadFrame.showContent();
                }

                adapter.submitList(followupListTS);

            }
        });
    }


}
