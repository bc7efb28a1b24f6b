/*
 * Lists ticket reports for one user inside ReportsActivity as a paged RecyclerView. The
 * TicketViewModel comes from the activity scope in onActivityCreated, so any fragment of the same
 * activity that asks for it gets the same instance, and the first load starts there. Stage,
 * category and sub-category lookup maps are loaded on a worker thread and, together with
 * reportType, passed to the adapter. Typing in the search box runs searchTickets with the keyword,
 * and clearing it restores loadTickets; neither query branches on reportType.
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

public class TicketOverviewFragment extends BaseFragment {

    public String userId;

    public ReportsActivity activity;

    public TicketReportAdapter adapter;

    public TicketViewModel viewModel;

    /**
     * This map, subCategoryMap and stageMap are loaded by loadMasterData on a worker thread, copied
     * in on the main thread and given to the adapter through their getters in initViews.
     */
    public HashMap<String, String> categoryMap=new HashMap<>();

    public HashMap<String, String> subCategoryMap=new HashMap<>();

    public HashMap<String, String> stageMap=new HashMap<>();

    private LiveData<PagedList<TicketReportT>> ticketList;

    /**
     * Here reportType only configures the adapter; loadTickets and searchTickets ignore it.
     */
    public int reportType=1;

    public TicketOverviewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope, unlike the fragment-scoped ViewModel in TaskReportFragment.
        viewModel= ViewModelProviders.of(getActivity()).get(TicketViewModel.class);

        // loadTickets needs both viewModel, set just above, and adapter, built in initViews.
        loadTickets();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=(ReportsActivity) getActivity();

        // Bundle.getInt gives 0 when "type" is absent, and that 0 is what the adapter then
        // receives.
        reportType=getArguments().getInt("type");
        userId=getArguments().getString("userId");

        loadMasterData();


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_filter, menu);

        MenuItem filterItem = menu.findItem(R.id.menu_filter);
        MenuItem searchItem=menu.findItem(R.id.menu_search);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);


        // Search is forced visible while filter and refresh from the same menu are hidden.
        searchItem.setVisible(true);
        filterItem.setVisible(false);
        refreshItem.setVisible(false);




        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if (AppUtils.isValidString(query)) {
                    // A non-empty keyword replaces the list with the result of
                    // getTicketReportsByPlatform for this user.
                    searchTickets(query);
                } else {
                    loadTickets();
                }

                // false leaves SearchView's own submit behaviour in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText)) {
                    searchTickets(newText);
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

            // The maps are read through the getters at construction time.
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
     * Runs the three master-data lookups one after another on a single new thread, each with a
     * selection string that names one master type.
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
                        stageMap.putAll(stages);
                        categoryMap.putAll(categories);
                        subCategoryMap.putAll(subCategories);
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }) .start();

    }

    /**
     * Always queries getTicketReportsByZone for userId, whatever reportType holds.
     */
    public final void loadTickets(){

        try {
            emptyState.showLoading();

            // Bound to this fragment's lifecycle; each result sets empty or content by size and is
            // then submitted to the adapter.
            if(ticketList!=null){
                ticketList.removeObservers(this);
            }
            ticketList=viewModel.getTicketReportsByZone(userId);
            ticketList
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

        }catch (Exception e){}
    }

    /**
     * Shows no progress state, so the previous rows remain visible until the keyword query
     * delivers.
     */
    public void searchTickets(String keyWord){

        try {

            if(ticketList!=null){
                ticketList.removeObservers(this);
            }
            ticketList=viewModel.getTicketReportsByPlatform(userId, keyWord);
            ticketList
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

        }catch (Exception e){}

    }


}
