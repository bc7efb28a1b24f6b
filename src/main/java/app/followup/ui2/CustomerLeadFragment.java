/*
 * Shows the signed-in user's leads as a paged list read from the local store, and picks the query
 * from the package name and the session user id. When a query comes back empty, it falls back to
 * one-off Firestore fetches that save leads and task labels through the view models. onCreate must
 * run first because it loads the preferences, the session and the arguments; onActivityCreated
 * then gets the activity-scoped view models and starts either a saved id filter or the default
 * load. Every load and search goes through track, so only one LiveData is observed at a time, and
 * each emission goes into the shared leadAdapter.
 */
package app.followup.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ixdedex.ui.NewCollectionFilterActivity;

import syvanor.roomdb.tables.LeadListT;

import app.base.BaseFragment;
import app.network.ApiResponse;
import download.util.Logger;

import app.chat.viewmodel.ChatNtViewModel;
import app.invoice.adapter.LeadListAdapter;
import app.lead.viewmodel.LeadViewModel;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;
import taskmanager.roomdb.converters.FirestoreConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quarerel.ui.DynamicFilterActivity;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskLabelT;

import videoconference.ui.MyAdvancedWebViewActivity;

/**
 * Uses the inherited recyclerView and tracer to show the list and to switch between the loading,
 * empty and content states.
 */
public class CustomerLeadFragment extends BaseFragment
{

    /**
     * Read from the fragment arguments in onCreate. A case-insensitive match on one fixed package
     * name switches loads, searches and menu visibility to the owner-based branch.
     */
    public String packageName;
    /**
     * Also read from the arguments; it is only passed on to the adapter.
     */
    public int appType;
    public LeadViewModel leadViewModel;
    public LeadListAdapter leadAdapter;
    public Preferences preferences;
    public UserSession session;
    /**
     * Handed to LeadListAdapter through getFilters when the view is created.
     */
    public HashMap<String, String> filters;
    /**
     * The LiveData this fragment currently observes. track swaps it so that at most one lead query
     * drives the adapter.
     */
    private LiveData<PagedList<LeadListT>> activeLeads;

    /**
     * An activity-scoped view model of a different LeadViewModel class from leadViewModel. It is
     * used to look up leads by id and to save leads fetched from Firestore.
     */
    public app.lead.LeadViewModel customerViewModel;
    /**
     * Receives the task labels fetched in loadCustomerList.
     */
    public TaskViewModel taskLabelViewModel;

    public CustomerLeadFragment()
    {
    }

    /**
     * Fetches, once and without a listener, the owner's active leads whose isCustomer is "V". Each
     * lead is marked as read and gets its lead id from the document id, and the batch goes to
     * customerViewModel.saveLeads rather than to the adapter. Only the package-name branch of
     * loadLeads calls this, when its local page is empty.
     */
    public void loadCustomers() {
        try
        {
            // Three equality filters select the owner's leads with status "1" and the given
            // isCustomer value.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList)
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isCustomer", "V")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // A failed query and an empty result both end in the empty state. A conversion
                    // error is swallowed, which leaves whatever state was shown before the call.
                    if (task.isSuccessful())
                    {
                        try
                        {
                            List<LeadListT> leads = new ArrayList<>();
                            for (QueryDocumentSnapshot snap : task.getResult())
                            {
                                LeadListT contact = snap.toObject(LeadListT.class);
                                // The lead id is set from the document id, replacing whatever
                                // toObject mapped into that field.
                                contact.setLeadId("" + snap.getId());
                                contact.setIsRead(1);

                                leads.add(contact);
                            }

                            if (leads.size() > 0)
                            {
                                customerViewModel.saveLeads(leads);
                            }else{
                                tracer.showEmpty();
                            }
                        }catch (Exception e)
                        {

                        }

                    }else{
                        tracer.showEmpty();
                    }
                }
            });

        }catch (Exception e)
        {

        }
    }

    /**
     * Returns the field itself, not a copy, so the adapter shares the same map.
     */
    public HashMap<String, String> getFilters()
    {
        return this.filters;
    }

    /**
     * Removes every observer this fragment attached to the previously tracked LiveData, then
     * stores and returns the new one so the caller can chain observe. Without this step, an old
     * query's observer would keep submitting its lists and could overwrite the results of a newer
     * load or search. Only the first call finds activeLeads null.
     */
    private LiveData<PagedList<LeadListT>> track(LiveData<PagedList<LeadListT>> data)
    {
        if (activeLeads != null)
        {
            activeLeads.removeObservers(this);
        }
        activeLeads = data;
        return data;
    }

    /**
     * Loads the leads for a comma-separated id list; for example, "12,34" gives the ids 12 and 34.
     * Parts are not trimmed, so "12, 34" yields " 34", and an empty string yields one empty id.
     * The input comes from the saved filter preference or from the filter screen's result.
     */
    public void loadLeadsByIds(String leadIds)
    {
        try
        {
            List<String> ids = new ArrayList<>();
            String[] leads = leadIds.split(",");
            for(String leadId : leads)
            {
                ids.add(""+leadId);
            }

            // track drops the previous query's observer before this one is attached, so loading by
            // ids replaces whatever list was shown.
            track(customerViewModel.observeLeadsByIds(ids)).observe(CustomerLeadFragment.this, new Observer<PagedList<LeadListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<LeadListT> leadListTS)
                {
                    if (leadListTS.size() <= 0)
                    {
                        tracer.showEmpty();
                    }else{
                        // The page size is stored as the collection dashboard count. The empty
                        // branch leaves the stored count unchanged.
                        Preferences.getInstance(getContext()).putString(PrefKeys.collectionDashboardCountKey, leadListTS.size()+"");

                        tracer.showContent();
                    }
                    // The list is submitted in both branches, so an empty result also clears the
                    // rows shown earlier.
                    leadAdapter.submitList(leadListTS);
                }
            });

        }catch (Exception e)
        {
            Logger.logException(e);
        }

    }

    /**
     * Chooses one of three paged queries. The configured package name reads leads by owner id, two
     * hard-coded user ids read all leads, and any other user reads leads by city using the user
     * id. In each branch an empty page shows the empty state and starts a one-off Firestore fetch
     * that saves leads through customerViewModel: loadCustomers in the package branch,
     * loadCustomerList in the others.
     */
    public void loadLeads() {
        try
        {
            if (AppUtils.isValidString(packageName) && packageName.equalsIgnoreCase("com.norrorex.expense"))
            {
                track(leadViewModel.getPagedLeadsByUser(session.getOwnerId())).observe(CustomerLeadFragment.this, new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> leadListTS)
                    {
                        if (leadListTS.size() <= 0)
                        {
                            tracer.showEmpty();

                            // This runs on every empty emission, so each empty page starts a new
                            // fetch.
                            loadCustomers();
                        }else{
                            // This branch records the count under the vendor dashboard key; the
                            // other two branches use the collection key.
                            Preferences.getInstance(getContext()).putString(PrefKeys.vendorDashboardCountKey, leadListTS.size()+"");

                            tracer.showContent();
                        }
                        leadAdapter.submitList(leadListTS);
                    }
                });
            }else{

                // getUserId must be non-null here. A null id throws, and the catch below ends the
                // load with no message.
                if (session.getUserId().equals("50756") || session.getUserId().equals("1575"))
                {
                    track(leadViewModel.getAllPagedLeads()).observe(CustomerLeadFragment.this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadListTS)
                        {
                            if (leadListTS.size() <= 0)
                            {
                                tracer.showEmpty();

                                loadCustomerList();
                            }else{
                                Preferences.getInstance(getContext()).putString(PrefKeys.collectionDashboardCountKey, leadListTS.size()+"");

                                tracer.showContent();
                            }
                            leadAdapter.submitList(leadListTS);
                        }
                    });
                }else{
                    track(leadViewModel.getPagedLeadsByCity(session.getUserId())).observe(CustomerLeadFragment.this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadListTS)
                        {
                            if (leadListTS.size() <= 0)
                            {
                                tracer.showEmpty();

                                loadCustomerList();
                            }else{
                                Preferences.getInstance(getContext()).putString(PrefKeys.collectionDashboardCountKey, leadListTS.size()+"");

                                tracer.showContent();
                            }
                            leadAdapter.submitList(leadListTS);
                        }
                    });
                }
            }

        }catch (Exception e)
        {

        }
    }

    /**
     * Runs the search counterpart of the branch loadLeads would take, passing filter, appfilter
     * and value through unchanged; the search box passes the same text for all three. Unlike
     * loadLeads, an empty result only shows the empty state, with no Firestore fetch and no
     * dashboard count update.
     */
    public void searchLeads(String filter, String appfilter, String value)
    {
        try
        {
            if (AppUtils.isValidString(packageName) && packageName.equalsIgnoreCase("com.norrorex.expense"))
            {
                // Each call replaces the observer attached by the previous load or search.
                track(leadViewModel.getPagedLeadsByPeriod(filter, appfilter, value)).observe(CustomerLeadFragment.this, new Observer<PagedList<LeadListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LeadListT> leadListTS)
                    {
                        if (leadListTS.size() <= 0)
                        {
                            tracer.showEmpty();
                        }else{
                            tracer.showContent();
                        }
                        leadAdapter.submitList(leadListTS);
                    }
                });
            }else{

                if (session.getUserId().equals("50756") || session.getUserId().equals("1575"))
                {
                    track(leadViewModel.getPagedLeadsByRange(filter, appfilter, value)).observe(CustomerLeadFragment.this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadListTS)
                        {
                            if (leadListTS.size() <= 0)
                            {
                                tracer.showEmpty();
                            }else{
                                tracer.showContent();
                            }
                            leadAdapter.submitList(leadListTS);
                        }
                    });
                }else{
                    // Only this branch scopes the search by the session user id.
                    track(leadViewModel.getPagedLeadsByFilters(session.getUserId(), filter, appfilter, value)).observe(CustomerLeadFragment.this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> leadListTS)
                        {
                            if (leadListTS.size() <= 0)
                            {
                                tracer.showEmpty();
                            }else{
                                tracer.showContent();
                            }
                            leadAdapter.submitList(leadListTS);
                        }
                    });
                }
            }

        }catch (Exception e)
        {

        }
    }

    /**
     * Builds the adapter before any query runs, because setupItemListener and every observer's
     * submitList use leadAdapter. The loading state stays until the first emission switches the
     * view to empty or content.
     */
    @Override
    public void onViewCreated(View view)
    {
        super.onViewCreated(view);

        try
        {
            List<LeadListT> leads = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            this.leadAdapter = new LeadListAdapter(getActivity(), getFilters(), appType, packageName);
            this.recyclerView.setLayoutManager(layoutManager);
            this.tracer.showLoading();
            this.recyclerView.setAdapter(leadAdapter);
        }catch (Exception e)
        {

        }
    }

    /**
     * Handles a tap on a lead row. When a mobile number is present, it first writes a call
     * follow-up to a new Firestore document and only then checks CALL_PHONE. As a result, the
     * follow-up is stored even when the permission is missing and no call starts.
     */
    @Override
    public void setupItemListener(View view)
    {
        super.setupItemListener(view);

        leadAdapter.setListener(new LeadListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, LeadListT model)
            {
                if (AppUtils.isValidString(model.getMobileNumber()))
                {
                    // The reference's id is read before set is called, so the same id goes into
                    // both followupId and fbFollowUpRefId.
                    DocumentReference followupRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.followupList);

                    // log the outbound call as a follow-up before dialing
                    FollowupListT followupT = new FollowupListT();
                    followupT.setRefId(model.getLeadId());
                    followupT.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_CALL);
                    followupT.setRemarks("Outbound Call");
                    followupT.setAppType(StatusCodes.APP_TYPE_CUSTOMER);
                    followupT.setStageId(model.getLeadStageId());
                    followupT.setIsComp("0");

                    followupT.setUserId(session.getUserId());
                    followupT.setOwnerId(session.getOwnerId());
                    followupT.setModifiedBy(session.getUserId());
                    followupT.setModifiedName(session.getDisplayName());
                    followupT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    // The start and last-update times are epoch milliseconds, while MDate is a
                    // string formatted with the date-time pattern.
                    followupT.setStartDate(System.currentTimeMillis());
                    followupT.setLastUpdateTime(System.currentTimeMillis());
                    followupT.setFollowupId(followupRef.getId());
                    followupT.setFbFollowUpRefId(followupRef.getId());

                    // No completion listener is attached, so a failed write is not reported here.
                    followupRef.set(followupT);

                    // The number is trimmed before the tel: scheme is prefixed. ACTION_CALL places
                    // the call directly instead of opening the dialer, which is why CALL_PHONE is
                    // checked.
                    String number = "tel:" + model.getMobileNumber().trim();
                    if (AppUtils.isValidString(number))
                    {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse(number));
                        if (ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                        {
                            AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                        }else{
                            startActivity(callIntent);
                        }
                    }else{
                        AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                    }
                }else{
                    AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                }
            }
        });
    }

    /**
     * The view models are scoped to the host activity, so other fragments in the same activity
     * share these instances. They must be obtained before loading, because both load paths use
     * them. A non-empty saved filter id list takes priority over the default query, which keeps an
     * earlier filter choice after the fragment is re-created.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        try
        {
            ChatNtViewModel chatNtViewModel = ViewModelProviders.of(getActivity()).get(ChatNtViewModel.class);
            this.leadViewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);
            this.customerViewModel = ViewModelProviders.of(getActivity()).get(app.lead.LeadViewModel.class);
            this.taskLabelViewModel = ViewModelProviders.of(getActivity()).get(TaskViewModel.class);

            if (AppUtils.isValidString(preferences.getOptionalString(PrefKeys.filterCustomersKey)))
            {
                loadLeadsByIds(preferences.getOptionalString(PrefKeys.filterCustomersKey));
            }else{
                loadLeads();
            }

        }catch (Exception e)
        {

        }
    }

    /**
     * Only request code 2 with filterType "1" changes state. The returned ids are saved as the
     * customer filter so that onActivityCreated restores it later, and the list reloads for those
     * ids. Any other combination, including a null extras bundle, leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
            // Request code 1 comes from NewCollectionFilterActivity and request code 2 from
            // DynamicFilterActivity.
            if (resultCode == Activity.RESULT_OK && requestCode == 1)
            {
                Bundle args = data.getExtras();

            }else if (resultCode == Activity.RESULT_OK && requestCode == 2)
            {
                Bundle args = data.getExtras();
                if (null != args)
                {
                    String leadIds = args.getString("leadIds");

                    String filterType = args.getString("filterType");
                    if (AppUtils.isValidString(filterType))
                    {
                        if (filterType.equalsIgnoreCase("1"))
                        {
                            preferences.putString(PrefKeys.filterCustomersKey, leadIds);

                            loadLeadsByIds(leadIds);
                        }
                    }
                }
            }

        }catch (Exception e)
        {

        }

        // The superclass call comes after the try, so it runs even when the handling above throws.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * preferences and session are set here and used by every later load, so the other lifecycle
     * methods depend on this running first. If the arguments bundle is missing, the exception is
     * caught, packageName stays null, appType stays 0, and the permission request below is skipped
     * as well.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        try
        {
            this.preferences = Preferences.getInstance(getContext());
            this.session = UserSession.getInstance(getContext());

            this.packageName = getArguments().getString("packageName");
            this.appType = getArguments().getInt("appType");

            // Asks for CALL_PHONE up front. Grant and denial are not handled here, so only the
            // permission check in the click handler sees the outcome. When a rationale would be
            // shown, the request simply continues.
            Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {}

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {}

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {token.continuePermissionRequest();}
            }).check();

        }catch (Exception e)
        {

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_customer, menu);

        MenuItem menu_history = menu.findItem(R.id.menu_history);
        MenuItem menu_filter = menu.findItem(R.id.menu_filter);
        MenuItem menu_reset_filter = menu.findItem(R.id.menu_reset_filter);
        MenuItem menu_search = menu.findItem(R.id.menu_search);

        // The configured package name shows only search; every other case shows search, history,
        // filter and reset filter.
        if (AppUtils.isValidString(packageName) && packageName.equalsIgnoreCase("com.norrorex.expense"))
        {
            menu_search.setVisible(true);
            menu_history.setVisible(false);
            menu_filter.setVisible(false);
            menu_reset_filter.setVisible(false);
        }else{
            menu_search.setVisible(true);
            menu_history.setVisible(true);
            menu_filter.setVisible(true);
            menu_reset_filter.setVisible(true);
        }

        super.onCreateOptionsMenu(menu, inflater);

        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Both a submit and every text change run a search, so each keystroke replaces the tracked
        // query through track, and clearing the text returns to loadLeads. Returning false leaves
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (AppUtils.isValidString(s))
                {
                    searchLeads(s, s, s);
                }else{
                    loadLeads();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (AppUtils.isValidString(s))
                {
                    searchLeads(s, s, s);
                }else{
                    loadLeads();
                }
                return false;
            }
        });
    }

    /**
     * History opens a report page whose path carries the owner id and the user id. Reset clears
     * the saved filter and reloads. Filter opens one of two filter screens depending on the owner
     * id. Every case still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id)
        {
            case R.id.menu_history:
            {
                try
                {
                    Intent app = new Intent(getContext(), MyAdvancedWebViewActivity.class);
                    app.putExtra("title", "Report");
                    app.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.putExtra("url", "https://login.portal.example/rthg/collections/" + session.getOwnerId() + "/" + session.getUserId() );

                    startActivity(app);

                }catch (Exception e)
                {

                }
                break;
            }

            case R.id.menu_reset_filter:
            {
                try
                {
                    // Clearing the key also makes the next onActivityCreated fall back to
                    // loadLeads.
                    preferences.putString(PrefKeys.filterCustomersKey, null);

                    loadLeads();
                }catch (Exception e)
                {

                }
                break;
            }

            case R.id.menu_filter:
            {
                try
                {
                    // One hard-coded owner id gets NewCollectionFilterActivity on request code 1.
                    // All other owners get DynamicFilterActivity on request code 2, the only code
                    // onActivityResult acts on.
                    if (session.getOwnerId().equals("2329"))
                    {
                        Intent intent = new Intent(getContext(), NewCollectionFilterActivity.class);
                        intent.putExtra("fragType", "1");

                        startActivityForResult(intent, 1);
                    }else {
                        Intent intent = new Intent(getContext(), DynamicFilterActivity.class);
                        intent.putExtra("appId", StatusCodes.APP_TYPE_CUSTOMER);

                        startActivityForResult(intent, 2);

                    }
                }catch (Exception e)
                {

                }
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Sets the customer_read_view flag to 1 on every resume.
        Preferences.getInstance(getContext()).putInt("customer_read_view", 1);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onSelectionChanged(ApiResponse response, int apiCode) {

    }

    /**
     * Fetches the owner's active customer leads (isCustomer "Y") once and saves them through
     * customerViewModel. The two hard-coded user ids get every such lead; other users get only
     * documents whose users array contains their id. Independently, it fetches the owner's active
     * task labels and saves them through taskLabelViewModel. The two queries are started without
     * waiting on each other, so their completion order is not fixed.
     */
    public void loadCustomerList()
    {
        try
        {
            if (session.getUserId().equals("50756") || session.getUserId().equals("1575"))
            {
                FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("status", "1")
                        .whereEqualTo("isCustomer", "Y")
                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful())
                        {
                            try
                            {
                                List<LeadListT> leads = new ArrayList<>();
                                for (QueryDocumentSnapshot snap : task.getResult())
                                {
                                    LeadListT contact = snap.toObject(LeadListT.class);
                                    contact.setLeadId("" + snap.getId());
                                    contact.setIsRead(1);

                                    leads.add(contact);
                                }

                                if (leads.size() > 0) {
                                    customerViewModel.saveLeads(leads);
                                }else{
                                    tracer.showEmpty();
                                }
                            }catch (Exception e)
                            {

                            }

                        }else{
                            tracer.showEmpty();
                        }
                    }
                });
            }else{
                // An array-contains filter on users, combined with the equality filters, narrows
                // the results to leads that list this user.
                FirestoreConstants.getInstance().getDocument(FirestoreConstants.leadsList)
                        .whereArrayContains("users", session.getUserId())
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("status", "1")
                        .whereEqualTo("isCustomer", "Y")
                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful())
                        {
                            try
                            {
                                List<LeadListT> leads = new ArrayList<>();
                                for (QueryDocumentSnapshot snap : task.getResult())
                                {
                                    LeadListT contact = snap.toObject(LeadListT.class);
                                    contact.setLeadId("" + snap.getId());
                                    contact.setIsRead(1);

                                    leads.add(contact);
                                }

                                if (leads.size() > 0) {
                                    customerViewModel.saveLeads(leads);
                                }else{
                                    tracer.showEmpty();
                                }
                            }catch (Exception e)
                            {

                            }

                        }else{
                            tracer.showEmpty();
                        }
                    }
                });
            }

            // Runs for both user branches. A failed or empty label fetch changes no view state.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskLabelList)
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful())
                    {
                        try
                        {
                            List<TaskLabelT> leads = new ArrayList<>();
                            for (QueryDocumentSnapshot snap : task.getResult())
                            {
                                TaskLabelT contact;
                                // A document that cannot be mapped to TaskLabelT is skipped
                                // instead of aborting the whole batch.
                                try
                                {
                                    contact = snap.toObject(TaskLabelT.class);
                                }
                                catch (RuntimeException e)
                                {
                                    continue;
                                }
                                // The label id is set from the document id.
                                contact.setLabelId("" + snap.getId());

                                leads.add(contact);
                            }

                            if (leads.size() > 0)
                            {
                                taskLabelViewModel.saveTaskLabels(leads);
                            }
                        }catch (Exception e)
                        {

                        }

                    }
                }
            });

        }catch (Exception e)
        {

        }
    }
}
