/*
 * Lists the current user's dialers in a paged, searchable list and lets the user open, edit,
 * annotate, delete or add members to each one. onActivityCreated sets up the session, the
 * activity-scoped DialerViewModel and the first observation. The search box then switches the
 * single listSource between a name-filtered and an unfiltered paged query. Adding members is a
 * round trip: the invite click stores selectedDialer and starts a picker with request code 2, and
 * onActivityResult parses the returned comma list into selectedMembers before addMembers merges
 * it. Member additions and deletions also write a notification document to Firestore.
 */
package app.hierarchy;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;

import com.google.firebase.firestore.DocumentReference;

import app.base.BaseFragment;
import download.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dialer.db.viewmodel.DialerViewModel;
import dialer.ui.adapter.DialerAdapter;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.ActionButtonUpdater;
import app.util.Preferences;
import app.util.SelectionCache;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import elvivio.roomdb.tables.FbDialerT;
import elvivio.ui.DialerCreationActivity;
import elvivio.ui.DialerDetailsActivity;
import elvivio.ui.DialerNoteActivity1;
import elvivio.ui.DialerNotesListActivity;

import taskmanager.roomdb.tables.NotificationsT;

public class DialerPlanningFragment extends BaseFragment {
    public UserSession userInfo;
    public DialerViewModel viewModel;
    public DialerAdapter adapter;
    /**
     * Holds the paged query that currently feeds the adapter, so the next search or reset can
     * detach its observers before a new query replaces it.
     */
    private LiveData<PagedList<FbDialerT>> listSource;
    /**
     * Unread-dialer query, replaced on each observeDialers call in the same way as listSource so
     * observers do not pile up.
     */
    private LiveData<List<FbDialerT>> unreadSource;
    /**
     * Members chosen in the picker; created empty in onActivityCreated and replaced by
     * onActivityResult. addMembers trims it down to the new members only, and it then becomes the
     * notification's recipient list.
     */
    public List<String> selectedMembers;

    /**
     * Merges selectedMembers into the dialer's users, skipping any already there, then syncs the
     * dialer and notifies only the newly added users. Example: users [a, b] and selection [b, c]
     * drop b from the selection with a toast, leaving [c]; users become [a, b, c] and the
     * notification goes to [c] alone. If every picked member already exists, the selection ends
     * empty and nothing is saved or sent.
     */
    public final void addMembers(FbDialerT dialer) {
        try {
            if (selectedMembers == null)
                return;
            List<String> finalMemebers = dialer.getUsers();
            for (String str : finalMemebers) {
                if (selectedMembers.contains(str)) {
                    // The removal edits the selection, not the list being iterated, so the loop
                    // stays valid.
                    selectedMembers.remove("" + str);
                    AppUtils.showCenterToast(getContext(), "hierarchy member already existed...");
                }
            }
            if (selectedMembers.size() > 0) {
                finalMemebers.addAll(selectedMembers);
                dialer.setUsers(finalMemebers);
                //update changes
                dialer.setTimeStamp(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                dialer.setLastUpdateTime(System.currentTimeMillis());
                dialer.setServerLatestTime(null);
                viewModel.syncDialer(dialer);

                AppUtils.showCenterToast(getContext(), "Member added successfully.");
                //notify listmanagement members - for new member only
                DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notData = new NotificationsT();
                notData.setAppType("" +  StatusCodes.DIALER_APP_TYPE);
                notData.setRefId(dialer.getDialerId());
                notData.setTitle("Add Member - " + dialer.getDialerName());
                notData.setDesc("Member added by '" + userInfo.getDisplayName() + "'");
                notData.setUsers(selectedMembers);
                notData.setLastUpdateTime(System.currentTimeMillis());
                notData.setNotifyId(notificationRepository.getId());
                notificationRepository.set(notData);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dialer whose invite button was pressed last; it is read back in onActivityResult when the
     * picker returns, so it must still be set at that point.
     */
    public FbDialerT selectedDialer;

    /**
     * Opens the creation screen in edit mode for the given dialer: unlike the new-item path in
     * initListeners, it passes the dialer id and type 23 instead of 22.
     */
    public final void openEditor(FbDialerT mData) {
        try {
            Intent i = new Intent(getContext(), DialerCreationActivity.class);
            i.putExtra("dId", mData.getDialerId());
            i.putExtra("type", 23);
            i.putExtra("isNew", true);
            i.putExtra("mssg", "");
            i.putExtra("file", "");
            startActivity(i);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Swaps listSource to the name-filtered paged query for the current user; the old source's
     * observers are removed first so only one list feeds the adapter. Each emission picks the
     * empty or content state by list size and then submits the list.
     */
    public final void observeSearch(String dialerName) {
        try {
            if (listSource != null)
                listSource.removeObservers(this);
            // The literal "N" is passed as given; DialerReadFragment passes "C" to the same
            // queries.
            listSource = viewModel.getPagedDialersByName(userInfo.getUserId(), dialerName, "N");
            listSource.observe(this, new Observer<PagedList<FbDialerT>>() {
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
     * Restores the unfiltered paged list and re-attaches the unread watcher; it runs at start-up
     * and whenever the search text stops being a valid string.
     */
    public final void observeDialers() {
        try {
            if (listSource != null)
                listSource.removeObservers(this);
            listSource = viewModel.getPagedDialers(userInfo.getUserId(), "N");
            listSource.observe(this, new Observer<PagedList<FbDialerT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FbDialerT> list) {
                    if (list.size() <= 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                    }
                    adapter.submitList(list);
                }
            });

            // Whenever the unread query emits at least one dialer, refreshData marks all as read.
            if (unreadSource != null)
                unreadSource.removeObservers(this);
            unreadSource = viewModel.getUnreadDialers();
            unreadSource.observe(this, new Observer<List<FbDialerT>>() {
                @Override
                public void onChanged(@Nullable List<FbDialerT> dialers) {
                    try {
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
     * Asks for confirmation. On yes, it records the current user as modifier, hands the dialer to
     * updateDialer and sends a notification. On No, it only dismisses the dialog.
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

                        DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                        NotificationsT notData = new NotificationsT();
                        notData.setAppType("" +  StatusCodes.DIALER_APP_TYPE);
                        notData.setTitle("Planning - " + mData.getDialerName());
                        notData.setDesc("Deleted by '" + userInfo.getDisplayName() + "'");
                        // Unlike addMembers, the recipients here are every user of the dialer
                        // rather than a selection.
                        notData.setUsers(mData.getUsers());
                        notData.setLastUpdateTime(System.currentTimeMillis());
                        notData.setNotifyId(notificationRepository.getId());
                        notificationRepository.set(notData);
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

    /**
     * Delegates to the view model's markAllRead without regard to which dialers triggered it.
     */
    public final void refreshData() {
        viewModel.markAllRead();
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // The arguments 2 and 0 are passed as given; DialerReadFragment builds the same
            // adapter with 3.
            adapter = new DialerAdapter(getActivity(), 2, 0);

            recyclerView.setLayoutManager(linearLayoutManager);
            // The loading state stays until the first list emission switches to empty or content.
            stateView.showLoading();
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(getContext(), DialerCreationActivity.class);
                    // The new-item path sends type 22 and no dialer id; openEditor adds dId and
                    // uses 23.
                    i.putExtra("type", 22);
                    i.putExtra("isNew", true);
                    i.putExtra("mssg", "");
                    i.putExtra("file", "");
                    startActivity(i);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
        adapter.setItemClickListener((view1, position, mData) -> {
            try {
                // Dialers whose isSubFolder is "N" open the note screen; any other value opens the
                // details screen. The two screens take differently cased extra keys ("did" vs
                // "dId", "NormalDialer" vs "normalDialer").
                if (mData.getIsSubFolder().equalsIgnoreCase("N")) {
                    Intent i = new Intent(getContext(), DialerNoteActivity1.class);
                    i.putExtra("did", mData.getDialerId());
                    i.putExtra("dname", mData.getDialerName());
                    i.putExtra("name", mData.getDialerName());
                    i.putExtra("number", "");
                    i.putExtra("NormalDialer", mData.getNormalDialer());
                    startActivity(i);
                } else {
                    Intent i = new Intent(getContext(), DialerDetailsActivity.class);
                    i.putExtra("dId", "" + mData.getDialerId());
                    i.putExtra("dName", "" + mData.getDialerName());
                    i.putExtra("normalDialer", "" + mData.getNormalDialer());
                    startActivity(i);
                }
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
        adapter.setEditClickListener((view1, position, mData) -> {
            openEditor(mData);
        });

        // Clears SelectionCache before opening the picker; request code 2 is what onActivityResult
        // matches to route the reply to addMembers.
        adapter.setInviteClickListener((view1, position, mData) -> {
            selectedDialer = mData;
            SelectionCache.reset();
            Intent i = new Intent(getContext(), DesignationBasedViewActivity.class);
            startActivityForResult(i, 2);
        });
        adapter.setDeleteClickListener((view1, position, mData) -> {
            confirmDelete(mData);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        selectedMembers = new ArrayList<>();
        userInfo = UserSession.getInstance(getActivity());
        // The view model is scoped to the host activity, so other fragments of the same activity
        // receive the same instance.
        viewModel = ViewModelProviders.of(getActivity()).get(DialerViewModel.class);

        // ActionButtonUpdater decides whether the FAB is shown.
        new ActionButtonUpdater(getContext()).updateFabVisibility(getActivity(), "com.norrorex.listmanagement", fab);
        // Must come after userInfo and viewModel are set, since the queries read both.
        observeDialers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the picker's reply (code 2) with RESULT_OK is handled; every result still reaches
        // super afterwards.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            try {
                selectedMembers = new ArrayList<>();
                Bundle mBundle = data.getExtras();
                if (mBundle != null) {
                    // finalMembers is a comma-separated string, so "u1,u2" becomes [u1, u2]. A
                    // missing or invalid string leaves selectedMembers empty, so addMembers saves
                    // nothing.
                    String mStrList = mBundle.getString("finalMembers");
                    if (AppUtils.isValidString(mStrList)) {
                        String[] mArray = mStrList.split(",");
                        // Copying Arrays.asList into an ArrayList gives a resizable list, which
                        // addMembers needs because it removes entries.
                        List<String> mList = new ArrayList<String>(Arrays.asList(mArray));
                        selectedMembers = mList;
                    }
                }
                // Runs even when no members came back; addMembers then finds an empty selection
                // and stops.
                addMembers(selectedDialer);
            } catch (Exception e) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dialer_search, menu);

        MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        // Both query callbacks route the same way: a valid string filters by name, and anything
        // else restores the full list.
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
        // The flag is 1 while this screen is resumed and 0 once it is paused; DialerReadFragment
        // writes the same key.
        Preferences.getInstance(getContext()).putInt("dialer_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("dialer_read_view", 1);
    }
}
