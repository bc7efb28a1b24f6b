/*
 * Lists recruitment follow-ups from local storage and keeps that storage in step with Firestore.
 * onCreate fetches the session, then onActivityCreated gets the FollowupViewModel and starts two
 * observers. The first feeds a paged local list to FollowupAdapter and switches the tracer between
 * empty and content. The second watches the latest stored follow-up time, which starts a single
 * snapshot listener for newer remote documents. Listener changes are written back through the view
 * model, and onDestroy removes the listener.
 */
package app.followup.ui;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import leads.adapter.FollowupAdapter;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import taskmanager.roomdb.tables.FollowupListT;

public class NextActionsFragment extends BaseFragment {

  public FollowupViewModel viewModel;
  public FollowupAdapter adapter;

  /**
   * Non-null once the sync listener is registered. fetchUpdates checks it so that only one
   * listener exists, and onDestroy clears it.
   */
  public ListenerRegistration listenerRegistration = null;
  public UserSession session;

  @Override public void setupList(View v) {
    super.setupList(v);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    adapter = new FollowupAdapter(getActivity());
    // The loading state stays until the first paged list arrives in observeList.
    tracer.showLoading();
    recyclerView.setAdapter(adapter);
  }

  @Override public void bindListeners(View view) {
    super.bindListeners(view);
    try {
      adapter.setListener(new FollowupAdapter.FollowupClickListener() {
        @Override public void onItemAction(View v, int position, FollowupListT followup) {
          try {
            // The tapped follow-up is passed to replaceFollowup and then to insertFollowup, in
            // that order; any exception is swallowed.
            viewModel.replaceFollowup(followup);
            viewModel.insertFollowup(followup);
          } catch (Exception e) {
          }
        }
      });
    } catch (Exception e) {
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

    // viewModel must be assigned before these calls, since both observers use it.
    observeList();
    observeLatestTime();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    session = UserSession.getInstance(getContext());
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // to stop sync
    if (listenerRegistration != null) {
      listenerRegistration.remove();
      listenerRegistration = null;
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * Registration happens only while listenerRegistration is null, so later time values from
   * observeLatestTime are ignored. The query keeps the time it was first given until onDestroy
   * removes it, and results are ordered by serverLatestTime and capped at 100.
   */
  public final void fetchUpdates(Date time) {
    try {
      if (listenerRegistration == null)
        listenerRegistration = FirestoreConstants.getInstance()
            .getDocument(FirestoreConstants.followupList)
            .whereEqualTo("ownerId", session.getOwnerId())
            .whereEqualTo("appType", StatusCodes.RECRUITMENT_APP_TYPE)
            .whereEqualTo("userId", session.getUserId())
            .whereEqualTo("isComp", "0")
            .whereGreaterThan("serverLatestTime", time)
            .limit(100L)
            .orderBy("serverLatestTime")
            .addSnapshotListener(new EventListener<QuerySnapshot>() {
              @Override
              public void onEvent(@Nullable QuerySnapshot snapshots,
                  @Nullable FirebaseFirestoreException e) {
                // On error the whole event is skipped; snapshots is read only when no error was
                // reported.
                if (e != null) return;
                List<FollowupListT> follUpCopy = new ArrayList<>();
                // Only ADDED documents are collected and saved together in one batch; MODIFIED
                // ones update their stored row (removeFollowup updates it) and REMOVED ones are
                // read but not applied.
                for (DocumentChange change : snapshots.getDocumentChanges()) {
                  switch (change.getType()) {
                    case ADDED:
                      try {
                        FollowupListT follUpI = change.getDocument()
                            .toObject(FollowupListT.class);
                        follUpI.setFollowupId(change.getDocument().getId() + "");
                        follUpCopy.add(follUpI);
                      } catch (Exception e1) {
                      }
                      break;
                    case MODIFIED:
                      try {
                        FollowupListT follUpI = change.getDocument()
                            .toObject(FollowupListT.class);
                        follUpI.setFollowupId(change.getDocument().getId() + "");
                        viewModel.removeFollowup(follUpI);
                      } catch (Exception e1) {
                      }
                      break;
                    case REMOVED:
                      try {
                        // Passes the removed document's id to deleteFollowupsByKey.
                        viewModel.deleteFollowupsByKey(change.getDocument().getId());
                      } catch (Exception e1) {
                      }
                      break;
                  }
                }
                // Added documents are saved in one call after the loop, and only when at least one
                // was collected.
                if (follUpCopy.size() > 0) viewModel.saveFollowups(follUpCopy);
              }
            });
    } catch (Exception e) {
    }
  }

  public final void observeLatestTime() {
    try {
      viewModel.observeFollowupDate(session.getUserId(), StatusCodes.RECRUITMENT_APP_TYPE)
          .observe(this, new Observer<Date>() {
            @Override public void onChanged(@Nullable Date followups) {
              // A null time becomes the epoch (0 ms), so the first query takes every matching
              // document from the start.
              if (followups == null) {
                followups = new Date(0);
              }
              fetchUpdates(followups);
            }
          });
    } catch (Exception e) {
    }
  }

  public void observeList() {
    // The three string arguments are passed as they stand, alongside the recruitment app type.
    viewModel.loadFollowupPageByIdAndKey(StatusCodes.RECRUITMENT_APP_TYPE, "16", "19", "2")
        .observe(this, new Observer<PagedList<FollowupListT>>() {
          @Override public void onChanged(@Nullable PagedList<FollowupListT> followups) {
            // The remote sync is started from onActivityCreated whether or not the local list
            // already has rows.
            if (followups.size() <= 0) {
              tracer.showEmpty();
            } else {
              tracer.showContent();
            }

            adapter.submitList(followups);
          }
        });
  }
}
