/*
 * A fragment shows today's followups from a paged local query. When that query comes back empty,
 * it starts Firestore snapshot listeners that pull the user's open followups of two app types into
 * local storage. onCreate takes the session, and onActivityCreated creates the view model and
 * calls loadFollowupList. Each empty page list emission observes, per app type, the newest stored
 * time. Each time emission then attaches a listener for documents newer than that time, unless one
 * is already attached. Listener events batch-save added documents and update or delete changed
 * ones through the view model, and onDestroy detaches both listeners.
 */
package app.followup2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import app.base.BaseFragment;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.ui.adapters.FollowupListAdapter;
import app.util.DateTimeUtils;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;

public class FollowupFragment extends BaseFragment {
    /**
     * Created in onActivityCreated. loadFollowupList, the observers and the listener callbacks all
     * depend on it.
     */
    private FollowupViewModel followupViewModel;
    /**
     * Set in onCreate, before any observer or listener reads the owner and user ids.
     */
    private UserSession session;
    /**
     * Created in initViews, then given its click listener in initListeners.
     */
    private FollowupListAdapter adapter;

    /**
     * Each listener is created only while its field is null, and null means it is not attached.
     * onDestroy removes and clears both.
     */
    private ListenerRegistration appTypeAListener = null, appTypeBListener = null;

    private void observeAppTypeAData() {
        try {
            // Every empty page list emission calls this again and adds another observer. The null
            // check in attachAppTypeAListener keeps the listener count at one.
            followupViewModel.observeFollowupDate(session.getUserId(), StatusCodes.APP_TYPE_FOLLOWUP_PRIMARY)
                    .observe(this, new Observer<Date>() {
                        @Override
                        public void onChanged(Date latestTime) {
                            // listen from just after the newest stored record
                            if (latestTime == null) {
                                // With nothing stored, the epoch is used as the start, so the
                                // query takes every matching document with any serverLatestTime.
                                latestTime = new Date(0);
                            }
                            // While a listener is attached, later emissions with a newer time
                            // change nothing, because the listener keeps the start time it was
                            // built with.
                            attachAppTypeAListener(latestTime);
                        }
                    });
        } catch (Exception ex) {
        }
    }

    private void observeAppTypeBData() {
        try {
            followupViewModel.observeFollowupDate(session.getUserId(), StatusCodes.APP_TYPE_FOLLOWUP_SECONDARY)
                    .observe(this, new Observer<Date>() {
                        @Override
                        public void onChanged(Date latestTime) {
                            // listen from just after the newest stored record
                            if(latestTime == null) {
                                latestTime = new Date(0);
                            }
                            // Same rule as the primary type: this only attaches when no secondary
                            // listener exists.
                            attachAppTypeBListener(latestTime);
                        }
                    });
        } catch (Exception ex) {
        }
    }

    public void loadFollowupList() {
        // The window is filtered to the current date and both followup app types, plus fixed code
        // values passed as strings.
        followupViewModel.loadFollowupPageWindowFiltered(DateTimeUtils.getCurrentDate(),
                StatusCodes.APP_TYPE_FOLLOWUP_PRIMARY, StatusCodes.APP_TYPE_FOLLOWUP_SECONDARY, "16", "19", "2")
                .observe(this, new Observer<PagedList<FollowupListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<FollowupListT> purchaseList) {
                        // Syncing starts only when the local list is empty. A non-empty list shows
                        // content without attaching any listener.
                        if (purchaseList.size() <= 0) {
                            loadFrame.showEmpty();
                            observeAppTypeAData();
                            observeAppTypeBData();
                        } else {
                            // Records that today's list had rows, by storing "1" under
                            // todayLeadCountKey.
                            Preferences.getInstance(getContext()).putString(PrefKeys.todayLeadCountKey, "1");
                            loadFrame.showContent();

                        }
                        // Submitted in both branches, so an empty result also clears rows shown
                        // before.
                        adapter.submitList(purchaseList);
                    }
                });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FollowupListAdapter(getActivity());
        // The loading state stays until the first page list emission switches it to empty or
        // content.
        loadFrame.showLoading();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners(View v) {
        super.initListeners(v);
        try {
            adapter.setClickListener(new FollowupListAdapter.FollowupClickListener() {
                @Override
                public void onFollowupClick(View view, int position, FollowupListT followupListT) {
                    try {

                        followupViewModel.replaceFollowup(followupListT);
                        followupViewModel.insertFollowup(followupListT);
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment. It has to exist before loadFollowupList,
        // which uses it right away.
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        loadFollowupList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, which runs before onActivityCreated starts the observers that need
        // the ids.
        session = UserSession.getInstance(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // remove stops further snapshot events. Setting the field to null keeps the rule that null
        // means not attached.
        if (appTypeAListener != null) {
            appTypeAListener.remove();
            appTypeAListener = null;
        }

        if (appTypeBListener != null) {
            appTypeBListener.remove();
            appTypeBListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void attachAppTypeAListener(Date latestTime) {
        try {
            if (appTypeAListener == null) {
                // The query keeps the owner's and user's primary-type followups with isComp "0"
                // and a serverLatestTime after the start time. At most 100 are taken, ordered by
                // that time.
                appTypeAListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_FOLLOWUP_PRIMARY)
                        .whereEqualTo("userId", session.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", latestTime)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value,
                                          FirebaseFirestoreException error) {
                                // A snapshot that comes with an error ends this listener, so the
                                // field is cleared and a later emission can attach it again.
                                if (error != null) {
                                    // The same null reset used by onDestroy, so the next time
                                    // emission attaches a fresh listener.
                                    appTypeAListener = null;
                                    return;
                                }

                                List<FollowupListT> followupListTList = new ArrayList<>();
                                // Added documents are collected and saved together as one batch.
                                // Modified documents are updated locally one at a time, and
                                // removed ones (completed, so out of the query) deleted locally.
                                for (DocumentChange documentChange : value.getDocumentChanges()) {
                                    switch (documentChange.getType()) {
                                        case ADDED:
                                            try {
                                                // The document id becomes followupId, the same key
                                                // deleteFollowupsByKey later receives for REMOVED
                                                // changes.
                                                FollowupListT followupListT = documentChange.getDocument()
                                                        .toObject(FollowupListT.class);
                                                followupListT
                                                        .setFollowupId("" + documentChange.getDocument().getId());
                                                followupListTList.add(followupListT);

                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT followupListT = documentChange.getDocument()
                                                        .toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + documentChange.getDocument().getId());
                                                // removeFollowup updates the stored row in place.
                                                followupViewModel.removeFollowup(followupListT);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                followupViewModel.deleteFollowupsByKey(documentChange.getDocument().getId());
                                            } catch (Exception ex) {
                                            }
                                            break;
                                    }
                                }
                                // Skips the save call when an event carries no added documents.
                                if (followupListTList.size() > 0) {
                                    followupViewModel.saveFollowups(followupListTList);
                                }
                            }
                        });
            }
        } catch (Exception ex) {
        }
    }

    private void attachAppTypeBListener(Date latestTime) {
        try {
            if (appTypeBListener == null) {
                // The same query and handling as the primary listener, with appType set to the
                // secondary followup type.
                appTypeBListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_FOLLOWUP_SECONDARY)
                        .whereEqualTo("userId", session.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", latestTime)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value,
                                          FirebaseFirestoreException error) {
                                if (error != null) {
                                    // The error resets the field so a later time emission can
                                    // attach again.
                                    appTypeBListener = null;
                                    return;
                                }

                                List<FollowupListT> followupListTList = new ArrayList<>();
                                for (DocumentChange documentChange : value.getDocumentChanges()) {
                                    switch (documentChange.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT followupListT = documentChange.getDocument()
                                                        .toObject(FollowupListT.class);
                                                followupListT
                                                        .setFollowupId("" + documentChange.getDocument().getId());
                                                followupListTList.add(followupListT);

                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT followupListT = documentChange.getDocument()
                                                        .toObject(FollowupListT.class);
                                                // As in the primary listener, the id is set before
                                                // the stored row is updated.
                                                followupListT.setFollowupId("" + documentChange.getDocument().getId());
                                                followupViewModel.removeFollowup(followupListT);
                                            } catch (Exception ex) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                followupViewModel.deleteFollowupsByKey(documentChange.getDocument().getId());
                                            } catch (Exception ex) {
                                            }
                                            break;
                                    }
                                }
                                // Added secondary documents are saved in one call, and only when
                                // there are any.
                                if (followupListTList.size() > 0) {
                                    followupViewModel.saveFollowups(followupListTList);
                                }

                            }
                        });
            }
        } catch (Exception ex) {
        }
    }

}
