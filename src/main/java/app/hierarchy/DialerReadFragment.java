/*
 * Shows a paged, searchable list of the user's dialers using the "C" variant of the shared
 * DialerViewModel queries. It offers open, notes and delete actions but no create, edit or invite.
 * onActivityCreated prepares the session and the activity-scoped view model and starts observing,
 * and the search box then swaps currentList between filtered and unfiltered queries. When the
 * unfiltered list comes back empty, fetchDialers queries Firestore for the user's dialers and
 * hands any matches to the view model for insertion. An unread watcher calls markAllRead whenever
 * unread dialers appear.
 */
package app.hierarchy;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.base.BaseFragment;

import dialer.db.viewmodel.DialerViewModel;
import dialer.ui.adapter.DialerAdapter;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import elvivio.roomdb.tables.FbDialerT;
import elvivio.ui.DialerDetailsActivity;
import elvivio.ui.DialerNotesListActivity;

public class DialerReadFragment extends BaseFragment {
    public UserSession userInfo;
    public DialerViewModel viewModel;
    public DialerAdapter adapter;
    /**
     * The query now feeding the adapter, kept so its observers can be removed before it is
     * replaced.
     */
    private LiveData<PagedList<FbDialerT>> currentList;
    /**
     * Unread query, replaced together with currentList in observeDialers.
     */
    private LiveData<List<FbDialerT>> unreadList;

    /**
     * Each call registers a new observer tied to this fragment's lifecycle. Observers of the
     * previously shown list are removed first.
     */
    public final void observeSearch(String dialerName) {
        try {
            if (currentList != null) {
                currentList.removeObservers(this);
            }
            // Same name query as the planning screen, but with "C" instead of "N".
            currentList = viewModel.getPagedDialersByName(userInfo.getUserId(), dialerName, "C");
            currentList.observe(this, new Observer<PagedList<FbDialerT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FbDialerT> dialerList) {
                    if (dialerList.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }
                    adapter.submitList(dialerList);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Unfiltered counterpart of observeSearch and the only path here that can start a server
     * fetch; it also re-attaches the unread watcher on every call.
     */
    public final void observeDialers() {
        try {
            if (currentList != null) {
                currentList.removeObservers(this);
            }
            currentList = viewModel.getPagedDialers(userInfo.getUserId(), "C");
            currentList.observe(this, new Observer<PagedList<FbDialerT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FbDialerT> earsList) {
                    // Each empty emission also starts a server query through fetchDialers, in
                    // addition to showing the empty state.
                    if (earsList.size() <= 0) {
                        stateView.showEmpty();
                        // nothing stored locally yet, load from the server
                        fetchDialers();
                    } else {
                        stateView.showContent();
                    }
                    adapter.submitList(earsList);
                }
            });

            if (unreadList != null) {
                unreadList.removeObservers(this);
            }
            unreadList = viewModel.getUnreadDialers();
            unreadList.observe(this, new Observer<List<FbDialerT>>() {
                @Override
                public void onChanged(@Nullable List<FbDialerT> dialers) {
                    try {
                        // Any non-empty unread result triggers markAllRead through refreshData.
                        if (dialers != null && dialers.size() > 0) {
                            refreshData();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * On yes, sets the current user as modifier and passes the dialer to updateDialer; unlike the
     * planning screen, no notification is written.
     */
    public void confirmDelete(FbDialerT mData) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (mData != null) {
                        mData.setModifiedBy(userInfo.getUserId());
                        viewModel.updateDialer(mData);
                        AppUtils.showCenterToast(getContext(), "Deleted successfully.");
                    }
                } catch (Exception e) {
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public final void refreshData() {
        viewModel.markAllRead();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // Built with 3 where the planning screen passes 2.
            adapter = new DialerAdapter(getActivity(), 3, 0);

            recyclerView.setLayoutManager(linearLayoutManager);
            // Loading stays visible until the first list emission picks empty or content.
            stateView.showLoading();
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    @Override
    public void initListeners(View view) {
        // Needs the adapter from initViews. Items always open the details screen here, without the
        // sub-folder check used on the planning screen.
        super.initListeners(view);
        adapter.setItemClickListener((view1, position, mData) -> {
            try {
                Intent i = new Intent(getContext(), DialerDetailsActivity.class);
                i.putExtra("dId", "" + mData.getDialerId());
                i.putExtra("dName", "" + mData.getDialerName());
                i.putExtra("normalDialer", "" + mData.getNormalDialer());
                startActivity(i);
            } catch (Exception e) {
            }
        });
        adapter.setNoteClickListener((view1, position, mData) -> {
            try {
                Intent i = new Intent(getContext(), DialerNotesListActivity.class);
                i.putExtra("dId", "" + mData.getDialerId());
                i.putExtra("dName", "" + mData.getDialerName());
                startActivity(i);
            } catch (Exception e) {
            }
        });
        adapter.setDeleteClickListener((view1, position, mData) -> {
            confirmDelete(mData);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        userInfo = UserSession.getInstance(getActivity());
        // Activity-scoped view model, so this fragment shares the instance with other fragments of
        // the same activity; observeDialers must run after both fields are set.
        viewModel = ViewModelProviders.of(getActivity()).get(DialerViewModel.class);
        observeDialers();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dialer_search, menu);

        MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        // A valid query string filters by name, and anything else restores the full list; change
        // and submit behave the same.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                if (AppUtils.isValidString(text)) {
                    observeSearch(text);
                } else {
                    observeDialers();
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                if (AppUtils.isValidString(text)) {
                    observeSearch(text);
                } else {
                    observeDialers();
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the same key as the planning screen: 1 while resumed and 0 once paused.
        Preferences.getInstance(getContext()).putInt("dialer_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("dialer_read_view", 1);
    }

    /**
     * Loads from Firestore the dialers whose users array contains the current user, whose ownerId
     * matches the session owner and whose status is 1. Each document is mapped to FbDialerT, given
     * its document id and marked read with isRead 1 before the batch goes to insertDialers. A
     * failed task is ignored and leaves the current state view as it was, while an empty result
     * shows the empty state.
     */
    public final void fetchDialers() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.callManagementList)
                    .whereArrayContains("users", userInfo.getUserId())
                    .whereEqualTo("ownerId", userInfo.getOwnerId())
                    .whereEqualTo("status", 1)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<FbDialerT> list = new ArrayList<>();
                                    for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                                        FbDialerT earsModel = documentSnapshot
                                                .toObject(FbDialerT.class);
                                        // The id comes from the document itself rather than its
                                        // fields, so it is set after toObject.
                                        earsModel.setDialerId("" + documentSnapshot.getId());
                                        earsModel.setIsRead(1);
                                        list.add(earsModel);
                                    }
                                    if (list.size() > 0) {
                                        viewModel.insertDialers(list);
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
