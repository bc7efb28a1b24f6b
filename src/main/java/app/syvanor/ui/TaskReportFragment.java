/*
 * Shows a paged list of task reports for one user inside ReportsActivity, choosing the data query
 * by the "type" argument. onCreate reads the arguments and starts a background load of an
 * id-to-name map; initViews builds the ViewModel, the RecyclerView and its adapter, then calls
 * loadTasks. The search box in the options menu switches between loadFilteredTasks with the typed
 * text and the unfiltered loadTasks. Each load observes a PagedList LiveData bound to this
 * fragment's lifecycle and moves emptyState among progress, empty and content before handing the
 * list to the adapter. While the fragment is resumed, a preference flag is held at 1, and it is
 * reset to 0 on pause.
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
import app.timeline2.TaskReportAdapter;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;

import app.network.ApiResponse;
import app.base.BaseFragment;

import report.ReportsActivity;

import taskmanager.roomdb.tables.TaskReportT;

public class TaskReportFragment extends BaseFragment {

    /**
     * Read from the "userId" argument in onCreate and passed as the first key to every ViewModel
     * query in loadTasks and loadFilteredTasks.
     */
    public String userId;

    /**
     * Picks the query pair used by loadTasks and loadFilteredTasks: 1, 2 and 4 each have their own
     * query, and every other value takes the final else branch. onCreate overwrites the default of
     * 1 with the "type" argument; Bundle.getInt returns 0 when the key is absent, so a missing
     * argument routes to the else branch.
     */
    public int reportType=1;

    /**
     * Cast from getActivity() in onCreate, so the host must be a ReportsActivity or the cast
     * throws; it is handed to the adapter.
     */
    public ReportsActivity activity;

    public TaskReportAdapter adapter;

    /**
     * Loaded on a worker thread by loadMasterData from DataRepository.getEmpIdNameMap and assigned
     * on the main thread, then passed to the adapter constructor in initViews or when the adapter
     * is rebuilt.
     */
    public HashMap<String, String> masterData;

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it is not shared with other
     * fragments of the activity.
     */
    public TaskViewModel viewModel;

    private LiveData<PagedList<TaskReportT>> currentReports;

    private LiveData<PagedList<TaskReportT>> track(LiveData<PagedList<TaskReportT>> reports) {
        if (currentReports != null) {
            currentReports.removeObservers(this);
        }
        currentReports = reports;
        return reports;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        try {

            // Must be created before loadTasks at the end of this block, because every branch
            // there calls through viewModel.
            viewModel= ViewModelProviders.of(this).get(TaskViewModel.class);

            UserSession session=UserSession.getInstance(getContext());

            LinearLayoutManager manager=new LinearLayoutManager(getContext());

            // The adapter is built before loadTasks so that the observers registered there always
            // have a target for submitList; it also receives activity and reportType, which
            // onCreate sets.
            adapter=new TaskReportAdapter(activity, masterData, reportType);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);

            // First load of the unfiltered list, using the reportType read in onCreate.
            loadTasks();

        }catch (Exception e){ }
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews reads activity, reportType and masterData, so onCreate fills them before the
        // view is set up.
        activity=(ReportsActivity) getActivity();

        // getArguments() must be non-null here; the fragment depends on its creator supplying the
        // "type" and "userId" keys.
        reportType=getArguments().getInt("type");
        int processId=getArguments().getInt("reportType");
        userId=getArguments().getString("userId");
        String userName=getArguments().getString("userName");



        // Returns at once; the map arrives later on the worker thread started by loadMasterData.
        loadMasterData();


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The shared search/filter menu is inflated and only its search item is left visible,
        // since filter and refresh are hidden below.
        inflater.inflate(R.menu.menu_search_filter, menu);

        MenuItem filterItem = menu.findItem(R.id.menu_filter);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);

        filterItem.setVisible(false);
        refreshItem.setVisible(false);


        // The cast expects the search item's action view to be an androidx.appcompat SearchView.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if (AppUtils.isValidString(query)) {
                    // The same text goes into the status, process and fromDate slots, so the
                    // ViewModel query receives the keyword in all three positions.
                    loadFilteredTasks(query, query, query);
                } else {
                    loadTasks();
                }
                // Returning false lets SearchView perform its own default submit handling after
                // the list is reloaded.
                return false;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs a fresh query on every keystroke; when AppUtils.isValidString rejects the
                // text, for example after the box is cleared, the unfiltered list is reloaded
                // instead.
                if (AppUtils.isValidString(newText)) {
                    loadFilteredTasks(newText, newText, newText);
                } else {
                    loadTasks();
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
    public void onPause() {
        super.onPause();

        // Writes 0 to "task_read_view" when the fragment leaves the foreground, so the flag is 1
        // only between onResume and onPause.
        Preferences.getInstance(getContext()).putInt("task_read_view", 0);

    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("task_read_view", 1);

    }

    @Override
    public void onStart() {
        super.onStart();

        String taskId= Preferences.getInstance(getContext()).getOptionalString("start_task_id");

    }

    @Override
    public void onApiResponse(ApiResponse response, int destId) {
    }

    /**
     * Starts a new plain Thread on each call and assigns masterData on the main thread once that
     * thread has loaded it; the empty
     * string is the only argument given to getEmpIdNameMap.
     */
    public final void loadMasterData() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, String> loaded = DataRepository.getInstance(getContext()).getEmpIdNameMap("");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        masterData = loaded;
                        // initViews may already have built the adapter without the map.
                        if (adapter != null && getView() != null) {
                            adapter = new TaskReportAdapter(activity, masterData, reportType);
                            recyclerView.setAdapter(adapter);
                            if (currentReports != null && currentReports.getValue() != null) {
                                adapter.submitList(currentReports.getValue());
                            }
                        }
                    }
                });

            }
        }).start();

    }

    /**
     * Shows the progress state, then registers an observer on the query chosen by reportType. For
     * example, reportType 3 matches none of 1, 2 or 4 and uses observeTaskReportPagesByName.
     */
    public final void loadTasks(){
        try {
            emptyState.showLoading();

            if(reportType==1) {

                // observe(this, …) binds delivery to the fragment's lifecycle, so updates arrive
                // only while it is started, and the observer is dropped when the fragment is
                // destroyed.
                track(viewModel.observeTaskReports(userId))
                        .observe(this, new Observer<PagedList<TaskReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TaskReportT> reportTs) {
                                // A size of zero switches to the empty view and anything larger to
                                // content; the list is submitted in both cases, so the adapter
                                // always mirrors the latest result.
                                if(reportTs.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(reportTs);
                            }
                        });

            }else if(reportType==2){

                track(viewModel.observeTaskReportPages(userId))
                        .observe(this, new Observer<PagedList<TaskReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TaskReportT> reportTs) {
                                if(reportTs.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(reportTs);
                            }
                        });

            }else if(reportType==4){

                track(viewModel.observeTaskReportPagesByCode(userId))
                        .observe(this, new Observer<PagedList<TaskReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TaskReportT> reportTs) {
                                if(reportTs.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(reportTs);
                            }
                        });

            }else {

                track(viewModel.observeTaskReportPagesByName(userId))
                        .observe(this, new Observer<PagedList<TaskReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TaskReportT> reportTs) {
                                if(reportTs.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(reportTs);
                            }
                        });

            }

        }catch (Exception e){}

    }

    /**
     * Takes the same reportType branching as loadTasks but calls the filtered query for each type;
     * it does not call showProgress, so the current list stays on screen until the new result
     * arrives.
     */
    public final void loadFilteredTasks(String status, String process, String fromDate){

        try {


            if(reportType==1) {

                track(viewModel.loadTaskReportsByQuad(userId, status, process, fromDate))
                        .observe(this, new Observer<PagedList<TaskReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TaskReportT> reportTs) {
                                if(reportTs.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(reportTs);
                            }
                        });

            }else if(reportType==2){
                track(viewModel.loadTaskReportPagesByQuad(userId,status,process,fromDate))
                        .observe(this, new Observer<PagedList<TaskReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TaskReportT> reportTs) {
                                if(reportTs.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(reportTs);
                            }
                        });

            }else if(reportType==4){
                // With reportType 4, both the unfiltered and the filtered path use a query
                // distinct from types 1 and 2; here that is loadTaskReportPagesByQuad2.
                track(viewModel.loadTaskReportPagesByQuad2(userId,status,process,fromDate))
                        .observe(this, new Observer<PagedList<TaskReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TaskReportT> reportTs) {
                                if(reportTs.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(reportTs);
                            }
                        });

            }else {
                // The else branch pairs with observeTaskReportPagesByName in loadTasks, so a type
                // such as 0 or 3 uses loadTaskReportPagesByQuad3 when filtering.
                track(viewModel.loadTaskReportPagesByQuad3(userId,status,process,fromDate))
                        .observe(this, new Observer<PagedList<TaskReportT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TaskReportT> reportTs) {
                                if(reportTs.size()<=0){
                                    emptyState.showEmpty();
                                }else{
                                    emptyState.showContent();
                                }
                                adapter.submitList(reportTs);
                            }
                        });
            }

        }catch (Exception e){}

    }

}
