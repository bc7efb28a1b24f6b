/*
 * Lists ticket reports for one user inside ReportsActivity, with both the default list and the
 * search results chosen by the "type" argument. onCreate reads the arguments and starts a worker
 * thread that loads stage, category and sub-category maps; initViews gives those maps and
 * reportType to the adapter. onActivityCreated takes the activity-scoped TicketViewModel and runs
 * the first loadTickets. The search box calls filterTickets with the typed text in both slots and
 * falls back to loadTickets when the text is not valid. Every load observes a PagedList LiveData,
 * sets emptyState by the list size and submits the list to the adapter.
 */
package app.syvanor.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import java.util.HashMap;

import app.copy.DataRepository;
import app.timeline2.TicketReportAdapter;
import app.ticketing.TicketViewModel;
import app.util.AppUtils;

import app.network.ApiResponse;
import app.base.BaseFragment;

import report.ReportsActivity;

import ticketing.roomdb.tables.TicketReportT;

public class TicketListFragment extends BaseFragment {

    /**
     * Passed to every query except the final filterTickets branch.
     */
    public String userId;

    public ReportsActivity activity;

    public TicketReportAdapter adapter;

    public TicketViewModel viewModel;

    public HashMap<String, String> categoryMap;

    public HashMap<String, String> subCategoryMap;

    public HashMap<String, String> stageMap;

    private LiveData<PagedList<TicketReportT>> currentTickets;

    /**
     * 1, 2 and 4 select their own queries in loadTickets and filterTickets; every other value,
     * including the 0 that getInt returns for a missing "type", takes the else branches.
     */
    public int reportType=1;

    public TicketListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Activity scope, so fragments of the same ReportsActivity that request TicketViewModel
        // share this instance.
        viewModel= ViewModelProviders.of(getActivity()).get(TicketViewModel.class);

        // Depends on the viewModel assigned above and on the adapter built in initViews.
        loadTickets();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=(ReportsActivity) getActivity();

        // getArguments() must be non-null, and initViews later reads the reportType set here for
        // the adapter.
        reportType=getArguments().getInt("type");
        userId=getArguments().getString("userId");

        // Returns immediately; the three maps are written later from a worker thread.
        loadMasterData();


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.menu_search_filter, menu);

            MenuItem filterItem = menu.findItem(R.id.menu_filter);
        MenuItem searchItem=menu.findItem(R.id.menu_search);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);

        // Only the search item stays visible in the shared menu.
        filterItem.setVisible(false);
        refreshItem.setVisible(false);
        searchItem.setVisible(true);


           SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                        if (AppUtils.isValidString(query)) {
                            // The query text fills both search parameters of filterTickets; which
                            // of them a query actually uses depends on reportType.
                            filterTickets(query, query);
                        } else {
                            loadTickets();
                        }

                    // false keeps SearchView's default submit handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                        if (AppUtils.isValidString(newText)) {
                            // Every change re-queries; text rejected by AppUtils.isValidString,
                            // such as an empty box, reloads the unfiltered list.
                            filterTickets(newText, newText);
                        } else {
                            loadTickets();
                        }
                    return false;

                }
            });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onApiResponse(ApiResponse response, int destId) {

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        try {

            LinearLayoutManager manager=new LinearLayoutManager(getContext());

            // The maps and reportType are passed at construction.
            adapter=new TicketReportAdapter(activity, getCategoryMap(), getSubCategoryMap(),
                    getStageMap(), reportType);

            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);


        }catch (Exception e){ }
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
    }

    public HashMap<String, String> getCategoryMap() {
        return categoryMap;
    }

    public HashMap<String, String> getSubCategoryMap() {
        return subCategoryMap;
    }

    public HashMap<String, String> getStageMap() {
        return stageMap;
    }

    /**
     * A new Thread per call runs the three DataRepository lookups in sequence; the fields are
     * assigned on the main thread.
     */
    public final void loadMasterData(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, String> stages = DataRepository.getInstance(getContext())
                        .getMasterIdNameMap("masterType ='tstage'");
                final HashMap<String, String> categories = DataRepository.getInstance(getContext())
                        .getMasterIdNameMap("masterType ='categories'");
                final HashMap<String, String> subCategories = DataRepository.getInstance(getContext())
                        .getMasterIdNameMap("masterType ='subCategories'");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stageMap = stages;
                        categoryMap = categories;
                        subCategoryMap = subCategories;
                        // initViews may already have built the adapter without the maps.
                        if (adapter != null && getView() != null) {
                            adapter = new TicketReportAdapter(activity, getCategoryMap(), getSubCategoryMap(),
                                    getStageMap(), reportType);
                            recyclerView.setAdapter(adapter);
                            if (currentTickets != null && currentTickets.getValue() != null) {
                                adapter.submitList(currentTickets.getValue());
                            }
                        }
                    }
                });
            }
        }) .start();

    }

    private LiveData<PagedList<TicketReportT>> track(LiveData<PagedList<TicketReportT>> tickets){
        if(currentTickets!=null){
            currentTickets.removeObservers(this);
        }
        currentTickets=tickets;
        return tickets;
    }

    /**
     * Shows progress, then observes the query matching reportType. For example, reportType 2 uses
     * getTicketReportsByDevice, while 3 or 0 fall through to getTicketReportsByPlate.
     */
    public final void loadTickets(){

        try {
            emptyState.showLoading();

            if(reportType==1) {

                // observe(this, …) ties delivery to the fragment's lifecycle; a size of zero shows
                // the empty view, and the list is submitted in every case.
                track(viewModel.getTicketReportsBySeat(userId))
                        .observe(this, new Observer<PagedList<TicketReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketReportT> ticketReportTS) {
                                if(ticketReportTS.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(ticketReportTS);
                            }
                        });

            }else if(reportType==2) {
                track(viewModel.getTicketReportsByDevice(userId))
                        .observe(this, new Observer<PagedList<TicketReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketReportT> ticketReportTS) {
                                if(ticketReportTS.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(ticketReportTS);
                            }
                        });

            }else if(reportType==4){
                track(viewModel.getTicketReportsByDepot(userId))
                        .observe(this, new Observer<PagedList<TicketReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketReportT> ticketReportTS) {
                                if(ticketReportTS.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(ticketReportTS);
                            }
                        });

            }else {

                track(viewModel.getTicketReportsByPlate(userId))
                        .observe(this, new Observer<PagedList<TicketReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketReportT> ticketReportTS) {
                                if(ticketReportTS.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(ticketReportTS);
                            }
                        });

            }

        }catch (Exception e){}
    }

    /**
     * Same reportType dispatch as loadTickets, but with the keyword queries; no progress state is
     * shown before the result arrives.
     */
    public void filterTickets(String search1, String search2){

        try {


            if(reportType==1){

                // Types 1 and 2 pass userId together with both search strings.
                track(viewModel.getTicketReportsByFilters(userId, search1, search2))
                        .observe(this, new Observer<PagedList<TicketReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketReportT> tickets) {
                                if(tickets.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(tickets);
                            }
                        });

            }else if(reportType==2){

                track(viewModel.getTicketReportsByFilterSet(userId, search1, search2))
                        .observe(this, new Observer<PagedList<TicketReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketReportT> tickets) {
                                if(tickets.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(tickets);
                            }
                        });
            }else if(reportType==4){
                // For reportType 4 only search2 is used alongside userId, so search1 has no effect
                // on this branch.
                track(viewModel.getTicketReportsByLineAndKey(userId, search2))
                        .observe(this, new Observer<PagedList<TicketReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketReportT> tickets) {
                                if(tickets.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(tickets);
                            }
                        });
            }else{

                // This branch passes no userId, so the query receives only the two search strings.
                track(viewModel.getTicketReportsByKeys( search1, search2 ))
                        .observe(this, new Observer<PagedList<TicketReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketReportT> tickets) {
                                if(tickets.size()<=0){
                                    emptyState.showEmpty();
                                }else {
                                    emptyState.showContent();
                                }
                                adapter.submitList(tickets);
                            }
                        });

            }

        }catch (Exception e){ }

    }

}
