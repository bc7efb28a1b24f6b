/*
 * Shows a paged list of invoices and opens the screens that act on a selected invoice. onCreate
 * reads the package name and app type from the arguments, onViewCreated builds the adapter,
 * bindListeners attaches its click handlers, and onActivityCreated obtains the view model and
 * calls loadInvoices. loadInvoices picks one view-model query from the lead id, the package name
 * and the saved filter preferences, then feeds every result to the adapter and switches the load
 * frame between empty and content. When the default or package query comes back empty,
 * fetchInvoices pulls remote documents and hands them to the view model. Search text, filter
 * results and the menu all call back into the same two query methods.
 */
package app.followup.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import ixdedex.roomdb.tables.NewInvoiceT;
import ixdedex.ui.InvoiceCheckTypesActivity;
import ixdedex.ui.NewCollectionFilterActivity;

import syvanor.roomdb.tables.LeadListT;

import app.base.BaseFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.invoice.adapter.InvoiceAdapter;
import app.invoice.viewmodel.InvoiceViewModel;
import download.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.PrefKeys;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.UserSession;

import videoconference.ui.MyAdvancedWebViewActivity;

public class InvoiceListFragment extends BaseFragment {

    /**
     * Set in onCreate from getActivity() and passed to the adapter and to PrefsHelper when an
     * invoice count is stored.
     */
    public Context context;
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;

    public UserSession session;
    /**
     * Stays null unless setLeadId is called. When set, it selects the lead query in loadInvoices,
     * adapter mode 0 and a menu with every item hidden.
     */
    public String leadId;
    /**
     * Read from the "packageName" argument. It is compared without regard to case against one
     * fixed package string in loadInvoices, searchInvoices and onCreateOptionsMenu.
     */
    public String packageName;
    public InvoiceViewModel viewModel;
    public InvoiceAdapter adapter;
    private LiveData<PagedList<NewInvoiceT>> invoiceData;
    /**
     * The initial value only holds until onCreate, which always overwrites it from the arguments.
     * Bundle.getInt gives 0 when the key is missing.
     */
    public int appType = StatusCodes.DEFAULT_APP_TYPE;

    // Detaches this fragment from the previously observed query before a new one is observed
    private LiveData<PagedList<NewInvoiceT>> track(LiveData<PagedList<NewInvoiceT>> data) {
        if (invoiceData != null) {
            invoiceData.removeObservers(this);
        }
        invoiceData = data;
        return data;
    }

    // Loads the user's invoices from the remote collection when the local list is empty
    private void fetchInvoices(){
        try {
            // The query is keyed by the session's owner id and user id and passed through whereEqualTo,
            // whereArrayContains, orderBy and get before the completion callback is attached. Any exception while building it is
            // caught, so nothing is fetched and the load frame keeps whatever state it had.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.newInvoiceList)
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereArrayContains("users", session.getUserId())
                    .orderBy("lastUpdateTime")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            // A failed task shows the empty view. A successful task that yields no
                            // documents also ends in showEmpty.
                            if (task.isSuccessful()) {
                                try {
                                    List<NewInvoiceT> invoiceTS = new ArrayList<>();
                                    for (QueryDocumentSnapshot dataSnapshot : Objects.requireNonNull(task.getResult())) {
                                        NewInvoiceT invoiceTP = dataSnapshot.toObject(NewInvoiceT.class);
                                        // Each converted record gets its remote id as a string,
                                        // built by appending an empty string to getId(). The click
                                        // handlers later pass this value as "invoiceId".
                                        invoiceTP.setFbInvoiceId(dataSnapshot.getId() + "");
                                        invoiceTS.add(invoiceTP);
                                    }
                                    if (invoiceTS.size() > 0) {
                                        // The records are only handed to the view model here. The
                                        // list on screen is not touched, so the adapter only
                                        // changes if an observed query emits again.
                                        viewModel.insertInvoices2(invoiceTS);
                                    } else {
                                        loadFrame.showEmpty();
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                loadFrame.showEmpty();
                            }
                        }
                    });
        } catch (Exception e){
        }
    }

    /**
     * Callers pass the same text as query, fromDate and toDate, so one string is matched against
     * all three inputs. For example, typing "acme" calls invoicesByRangeA("acme", "acme", "acme")
     * outside the fixed package.
     */
    public void searchInvoices(String query, String fromDate, String toDate) {
        try {
            // The fixed package uses invoicesByRangeF, every other package uses invoicesByRangeA,
            // and the lead id is not considered. The observer is registered on this fragment, so
            // it stops receiving updates when the fragment's lifecycle ends.
            if(AppUtils.isValidString(packageName) && packageName.equalsIgnoreCase("com.norrorex.expense")) {
                track(viewModel.invoicesByRangeF(query, fromDate, toDate)).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        // A list of size 0 shows the empty view and any larger list shows content.
                        // The list is submitted to the adapter in both cases, so an empty result
                        // also clears the old rows.
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else {
                track(viewModel.invoicesByRangeA(query, fromDate, toDate)).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Branches are tried in a fixed order: lead id, fixed package, filter types "1" to "4" with
     * both dates set, the same types with neither date set, and finally the default query. If only
     * one date is saved, no dated or undated filter branch matches and the default query runs.
     */
    private void loadInvoices() {
        try {
            // Both arrays start empty and are only split when both dates are valid. The dated
            // branches below index [0] only under that same condition.
            String fd[] = new String[0], td[] = new String[0];
            String filterType = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.FILTER_NEW_COLL_TYPE);
            String fromDate = Preferences.getInstance(getContext()).getOptionalString("FILTER_NEW_COLL_FROMDATE");
            String toDate = Preferences.getInstance(getContext()).getOptionalString("FILTER_NEW_COLL_TODATE");
            if (AppUtils.isValidString(fromDate) && AppUtils.isValidString(toDate)) {
                // Only the text before the first space is kept. A saved value "X Y" becomes fd[0]
                // = "X", which is what the range queries receive.
                fd = fromDate.split(" ");
                td = toDate.split(" ");
            }
            // A lead id takes priority over the package and over any saved filter, so a lead's
            // invoice list ignores the filter preferences.
            if (AppUtils.isValidString(leadId)) {
                track(viewModel.invoicesByCustomer(leadId)).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else if(AppUtils.isValidString(packageName) && packageName.equalsIgnoreCase("com.norrorex.expense")) {
                // This is one of the two branches that call fetchInvoices when the local list is
                // empty. It also records the list size under EXPENSE_INVOICE_COUNT rather than
                // INVOICE_COUNT.
                track(viewModel.allInvoices()).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                            fetchInvoices();
                        } else {
                            // Stores the size as text, so 12 invoices saves "12". This only
                            // happens when the list is non-empty.
                            Preferences.getInstance(context).putString(PrefKeys.EXPENSE_INVOICE_COUNT, invoiceTPS.size() + "");
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            }
            else if (AppUtils.isValidString(fromDate) && AppUtils.isValidString(toDate) && AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {
                track(viewModel.invoicesByRangeB(session.getUserId(), fd[0], td[0])).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else if (AppUtils.isValidString(fromDate) && AppUtils.isValidString(toDate) && AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {
                track(viewModel.pagedByRangeA(session.getUserId(), fd[0], td[0])).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else if (AppUtils.isValidString(fromDate) && AppUtils.isValidString(toDate) && AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {
                track(viewModel.pagedByRangeB(session.getUserId(), fd[0], td[0])).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else if (AppUtils.isValidString(fromDate) && AppUtils.isValidString(toDate) && AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {
                track(viewModel.pagedByRangeC(session.getUserId(), fd[0], td[0])).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else if (!AppUtils.isValidString(fromDate) && !AppUtils.isValidString(toDate) && AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1")) {
                track(viewModel.invoicesByDate(session.getUserId())).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else if (!AppUtils.isValidString(fromDate) && !AppUtils.isValidString(toDate) && AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2")) {
                track(viewModel.pagedByStatus(session.getUserId())).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else if (!AppUtils.isValidString(fromDate) && !AppUtils.isValidString(toDate) && AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("3")) {
                track(viewModel.pagedByDate(session.getUserId())).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else if (!AppUtils.isValidString(fromDate) && !AppUtils.isValidString(toDate) && AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("4")) {
                track(viewModel.pagedBySalesman(session.getUserId())).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                        } else {
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            } else {
                // Reached when there is no lead, the package differs and no filter branch matched,
                // for example when filterType is unset or is "5". An empty result triggers
                // fetchInvoices, and a non-empty one records its size under INVOICE_COUNT.
                track(viewModel.invoicesByStatus(session.getUserId())).observe(this, new Observer<PagedList<NewInvoiceT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<NewInvoiceT> invoiceTPS) {
                        Logger.logMessage("newInvoiceTS = " + invoiceTPS.size());
                        if (invoiceTPS.size() <= 0) {
                            loadFrame.showEmpty();
                            fetchInvoices();
                        } else {
                            Preferences.getInstance(context).putString(PrefKeys.INVOICE_COUNT, invoiceTPS.size() + "");
                            loadFrame.showContent();
                        }
                        adapter.submitList(invoiceTPS);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the id is kept and leadListT is ignored. The id must be set before onViewCreated and
     * onActivityCreated for the adapter mode and the lead query to use it.
     */
    public void setLeadId(String leadId, LeadListT leadListT) {
        this.leadId = leadId;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // With a lead id the adapter is built in mode 0, and without one in mode 1. This
            // choice is fixed for the life of this view.
            if (AppUtils.isValidString(leadId)) {
                adapter = new InvoiceAdapter(context, 0);
            } else {
                adapter = new InvoiceAdapter(context, 1);
            }

            recyclerView.setLayoutManager(layoutManager);
            // The loading state shows until the first observed query or fetchInvoices calls
            // showEmpty or showContent.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    @Override
    public void bindListeners(View view) {
        super.bindListeners(view);
        try {
            // Needs the adapter built in onViewCreated, because a null adapter throws here, is
            // caught, and leaves every click listener unset.
            adapter.setInvoiceClickListener(new InvoiceAdapter.OnInvoiceClickListener() {
                @Override
                public void onItemClick(View view, int position, NewInvoiceT invoiceT) {
                    Intent intent = new Intent(getContext(), InvoiceCheckTypesActivity.class);
                    intent.putExtra("nameType", "3");
                    intent.putExtra("customerId", invoiceT.getCustomerId());
                    intent.putExtra("invoiceId", invoiceT.getFbInvoiceId());
                    intent.putExtra("SpInvoiceId", invoiceT.getInvoiceRefId());
                    startActivity(intent);
                }
            });
            adapter.setAmountClickListener(new InvoiceAdapter.OnAmountClickListener() {
                @Override
                public void onItemClick(View view, int position, NewInvoiceT invoiceT) {
                    // A status of 0 blocks the action with a toast. Otherwise only a user listed
                    // in the invoice's users may continue, and they open the same activity with
                    // nameType "1" plus appType.
                    if (invoiceT.getStatus() == 0) {
                        AppUtils.showCenterToast(getContext(), "This invoice already paid...");
                    } else if (invoiceT.getUsers().contains(session.getUserId())){
                        Intent intent = new Intent(getContext(), InvoiceCheckTypesActivity.class);
                        intent.putExtra("nameType", "1");
                        intent.putExtra("appType", appType);
                        intent.putExtra("customerId", invoiceT.getCustomerId());
                        intent.putExtra("invoiceId", invoiceT.getFbInvoiceId());
                        startActivity(intent);
                    } else {
                        AppUtils.showCenterToast(getContext(), "Not Authorized to change invoice details...");
                    }
                }
            });
            adapter.setPromiseClickListener(new InvoiceAdapter.OnPromiseClickListener() {
                @Override
                public void onItemClick(View view, int position, NewInvoiceT invoiceT) {
                    // Same checks as the amount handler, but the promise action sends nameType
                    // "0".
                    if (invoiceT.getStatus() == 0) {
                        AppUtils.showCenterToast(getContext(), "This invoice already paid...");
                    } else if (invoiceT.getUsers().contains(session.getUserId())){
                        Intent intent = new Intent(getContext(), InvoiceCheckTypesActivity.class);
                        intent.putExtra("nameType", "0");
                        intent.putExtra("appType", appType);
                        intent.putExtra("customerId", invoiceT.getCustomerId());
                        intent.putExtra("invoiceId", invoiceT.getFbInvoiceId());
                        startActivity(intent);
                    } else {
                        AppUtils.showCenterToast(getContext(), "Not Authorized to change invoice details...");
                    }
                }
            });
            adapter.setFollowupClickListener(new InvoiceAdapter.OnFollowupClickListener() {
                @Override
                public void onItemClick(View view, int position, NewInvoiceT invoiceT) {
                    // Same checks again, and the follow-up action sends nameType "2". The activity
                    // therefore tells the four entry points apart only by nameType.
                    if (invoiceT.getStatus() == 0) {
                        AppUtils.showCenterToast(getContext(), "This invoice already paid...");
                    } else if (invoiceT.getUsers().contains(session.getUserId())){
                        Intent intent = new Intent(getContext(), InvoiceCheckTypesActivity.class);
                        intent.putExtra("nameType", "2");
                        intent.putExtra("appType", appType);
                        intent.putExtra("customerId", invoiceT.getCustomerId());
                        intent.putExtra("invoiceId", invoiceT.getFbInvoiceId());
                        startActivity(intent);
                    } else {
                        AppUtils.showCenterToast(getContext(), "Not Authorized to change invoice details...");
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The view model must exist before loadInvoices runs, because every query and
            // fetchInvoices go through it.
            viewModel = ViewModelProviders.of(this).get(InvoiceViewModel.class);
            loadInvoices();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the one used to start the filter screen in onOptionsItemSelected.
            if (requestCode == 1) {
                try {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String fType = extras.getString("filterType");
                        // The filter screen returns "1" (save) or "2" (reset); both reload, and
                        // loadInvoices reads whatever it saved in preferences.
                        if (AppUtils.isValidString(fType) && fType.equalsIgnoreCase("1")
                                || AppUtils.isValidString(fType) && fType.equalsIgnoreCase("2")) {
                            loadInvoices();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        // Runs for every result, including codes and result values this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        session = UserSession.getInstance(context);
        // Needs non-null arguments, since getArguments() is dereferenced directly for both the
        // package name and the app type.
        packageName = getArguments().getString("packageName");
        appType = getArguments().getInt("appType");
        Logger.logMessage("packName == "+packageName);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_customer, menu);
        MenuItem itemHistory = menu.findItem(R.id.menu_history);
        MenuItem itemFilter = menu.findItem(R.id.menu_filter);
        MenuItem itemSearch = menu.findItem(R.id.menu_search);
        // The fixed package shows only search. A screen without a lead shows search, history and
        // filter. A lead screen hides all three.
        if(AppUtils.isValidString(packageName) && packageName.equalsIgnoreCase("com.norrorex.expense")) {
            itemSearch.setVisible(true);
            itemHistory.setVisible(false);
            itemFilter.setVisible(false);
        } else if(!AppUtils.isValidString(leadId)) {
            itemSearch.setVisible(true);
            itemHistory.setVisible(true);
            itemFilter.setVisible(true);
        } else {
            itemSearch.setVisible(false);
            itemHistory.setVisible(false);
            itemFilter.setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
        // The search item is looked up again and its action view cast to the appcompat SearchView.
        // The listener is attached even when the item is hidden.
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Any non-empty text searches immediately on every keystroke. Clearing the box
                // reruns loadInvoices so the unfiltered or saved-filter list comes back.
                if(AppUtils.isValidString(newText)) {
                    searchInvoices(newText, newText, newText);
                } else {
                    loadInvoices();
                }
                // Returning false leaves the event to SearchView's own default handling.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if(AppUtils.isValidString(query)) {
                    searchInvoices(query, query, query);
                } else {
                    loadInvoices();
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_filter) {
            try {
                Intent intent = new Intent(getContext(), NewCollectionFilterActivity.class);
                // Request code 1 ties this launch to the branch in onActivityResult that reloads
                // the list.
                startActivityForResult(intent, 1);
            } catch (Exception e) {
            }
        } else if (id == R.id.menu_history) {
            try {
                // The report page opens in a web view whose address ends with the session's owner
                // id and user id. FLAG_ACTIVITY_NEW_TASK starts it in a new task.
                Intent historyIntent = new Intent(getContext(), MyAdvancedWebViewActivity.class);
                historyIntent.putExtra("title", "Report");
                historyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                historyIntent.putExtra("url", "https://login.service.example/rthg/collections/" +
                        session.getOwnerId() + "/" + session.getUserId());
                startActivity(historyIntent);
            } catch (Exception e) {
            }
        }

        // The superclass result is returned even after this method has started an activity, so the
        // item is never reported as consumed here.
        return super.onOptionsItemSelected(item);
    }
}
