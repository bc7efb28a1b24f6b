/*
 * Lists the user's follow-ups for one app type, chosen from packageName, as a paged local query,
 * and syncs them from Firestore when that page is empty. The sync reads the newest stored
 * follow-up date and then opens a single snapshot listener for open follow-ups changed after it.
 * That listener saves additions in batches and applies modifications and removals one document at
 * a time through FollowupViewModel. The listener registration is held in listenerRegistration
 * until onDestroy removes it.
 */
package app.followup.ui2;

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

import app.invoice.adapter.FollowupListAdapter;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import taskmanager.roomdb.converters.FirestoreConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;

public class FollowupListFragment extends BaseFragment
{

    public String packageName;
    public FollowupListAdapter followupAdapter;
    public UserSession session;
    public FollowupViewModel followupViewModel;
    /**
     * Non-null while a Firestore listener is attached. listenFollowupChanges attaches a listener
     * only while this is null, and onDestroy clears it.
     */
    public ListenerRegistration listenerRegistration = null;

    public FollowupListFragment()
    {
    }

    /**
     * The adapter must exist before setupItemListener runs and before the first emission reaches
     * submitList.
     */
    @Override
    public void onViewCreated(View view)
    {
        super.onViewCreated(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);

        this.followupAdapter = new FollowupListAdapter(getActivity());

        this.tracer.showLoading();
        this.recyclerView.setAdapter(followupAdapter);

    }

    @Override
    public void setupItemListener(View view)
    {
        super.setupItemListener(view);

        try
        {
            // A long press calls replaceFollowup and then insertFollowup on the same model, in
            // that order. Exceptions from either call are swallowed.
            followupAdapter.setLongClickListener(new FollowupListAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, int position, FollowupListT model)
                {
                    try
                    {
                        followupViewModel.replaceFollowup(model);
                        followupViewModel.insertFollowup(model);

                    }catch (Exception e)
                    {

                    }
                }
            });
        }catch (Exception e)
        {

        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Unlike in the lead fragment, this view model is scoped to this fragment, so sibling
        // fragments do not share it. It must be set before loadFollowups, which uses it.
        this.followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

        loadFollowups();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.session = UserSession.getInstance(getContext());
        // getArguments must be non-null. There is no catch here, so a missing bundle throws from
        // onCreate.
        this.packageName = getArguments().getString("packageName");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Reuses the customer menu with history, filter and search hidden. Reset filter keeps
        // whatever visibility the menu resource gives it.
        inflater.inflate(R.menu.menu_customer, menu);

        MenuItem menu_history = menu.findItem(R.id.menu_history);
        MenuItem menu_filter = menu.findItem(R.id.menu_filter);
        MenuItem menu_search = menu.findItem(R.id.menu_search);

        menu_history.setVisible(false);
        menu_filter.setVisible(false);
        menu_search.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the registration stops snapshot delivery, and setting it to null lets a later
        // listen call attach a new listener.
        if (listenerRegistration != null)
        {
            listenerRegistration.remove();
            listenerRegistration = null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        Preferences.getInstance(getContext()).putInt("customer_read_view", 1);
    }

    /**
     * The two branches differ only in the app type. An empty page shows the empty state and calls
     * syncFollowups, which happens on every empty emission.
     */
    public void loadFollowups()
    {

        if (AppUtils.isValidString(packageName) && packageName.equalsIgnoreCase("com.norrorex.expense"))
        {
            this.followupViewModel.loadFollowupPageByCode(StatusCodes.APP_TYPE_EXPENSE, "16", "19").observe(FollowupListFragment.this, new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> followupListTS)
                {
                    if (followupListTS.size() <= 0)
                    {
                        tracer.showEmpty();

                        syncFollowups(StatusCodes.APP_TYPE_EXPENSE);
                    }else{
                        tracer.showContent();
                    }
                    followupAdapter.submitList(followupListTS);
                }
            });
        }else{
            this.followupViewModel.loadFollowupPageByCode(StatusCodes.APP_TYPE_CUSTOMER, "16", "19").observe(FollowupListFragment.this, new Observer<PagedList<FollowupListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<FollowupListT> followupListTS)
                {
                    if (followupListTS.size() <= 0)
                    {
                        tracer.showEmpty();
                        syncFollowups(StatusCodes.APP_TYPE_CUSTOMER);

                    }else{
                        tracer.showContent();
                    }
                    followupAdapter.submitList(followupListTS);
                }
            });
        }
    }

    /**
     * Attaches at most one listener; once listenerRegistration is set, later calls with newer
     * dates do nothing until onDestroy clears it. The query keeps the user's open follow-ups
     * (isComp "0") of this app type whose serverLatestTime is after validDate, ordered by that
     * time and capped at 500. The first snapshot reports every matching document as ADDED, so a
     * zero date pulls in the full matching set.
     */
    public void listenFollowupChanges(Date validDate, final int appType)
    {
        try
        {
            if (listenerRegistration == null)
            {
                listenerRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", appType)
                        .whereEqualTo("userId", session.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", validDate)
                        .limit(500)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot snap, FirebaseFirestoreException e) {
                                if (e != null)
                                {
                                    // errors are ignored
                                }else{
                                    List<FollowupListT> followups = new ArrayList<>();
                                    for (final DocumentChange dc : snap.getDocumentChanges()) {
                                        switch (dc.getType())
                                        {
                                            case ADDED:
                                            {
                                                try
                                                {
                                                    FollowupListT model = dc.getDocument().toObject(FollowupListT.class);
                                                    model.setFollowupId(""+dc.getDocument().getId());

                                                    followups.add(model);

                                                }catch (Exception ex)
                                                {

                                                }
                                                break;
                                            }

                                            case MODIFIED:
                                            {
                                                try
                                                {
                                                    FollowupListT model = dc.getDocument().toObject(FollowupListT.class);
                                                    model.setFollowupId("" + dc.getDocument().getId());

                                                    // A modified document updates its local row
                                                    // (removeFollowup runs updateFollowup).
                                                    followupViewModel.removeFollowup(model);

                                                }catch (Exception ex)
                                                {

                                                }

                                                break;
                                            }

                                            case REMOVED:
                                            {
                                                try
                                                {
                                                    // Removal uses only the document id; the deleted
                                                    // document's data is not converted.
                                                    followupViewModel.deleteFollowupsByKey(dc.getDocument().getId());

                                                }catch (Exception ex)
                                                {

                                                }

                                                break;
                                            }
                                        }
                                    }

                                    // All additions from one snapshot go to saveFollowups in a
                                    // single call, while modifications and removals were already
                                    // applied one by one above.
                                    if (followups.size() > 0)
                                    {
                                        followupViewModel.saveFollowups(followups);
                                    }
                                }
                            }
                        });

            }
        }catch (Exception e)
        {

        }
    }

    /**
     * Observes the newest stored follow-up date for this user and app type and passes each emitted
     * value to listenFollowupChanges. A null date becomes the epoch: with no stored rows, the
     * listener asks for every open follow-up whose serverLatestTime is after zero milliseconds.
     */
    public void syncFollowups(final int appType)
    {
        try
        {
            followupViewModel.observeFollowupDate(session.getUserId(), appType).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    // resume listening just after the newest stored follow-up
                    if (date == null)
                    {
                        date = new Date(0L);
                    }

                    listenFollowupChanges(date, appType);
                }
            });
        }catch (Exception e)
        {

        }
    }

}
