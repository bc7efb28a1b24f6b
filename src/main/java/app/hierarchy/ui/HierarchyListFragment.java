/*
 * Shows the employee hierarchy as a scrolling list, filling it from ContentDataStore on background
 * threads and applying each result to the shared employees list on the UI thread. A first page of
 * 50 rows comes from loadEmployees, which runs on resume, on the refresh broadcast and on item
 * changes, and the adapter's load-more callback appends further 50-row pages after a 3-second
 * delay. A search replaces the list with every matching row and sets allLoaded, which stops paging
 * until loadEmployees runs again. The owner-specific baseFilter chosen in onViewCreated is used by
 * every load except a search, where only some owners keep it.
 */
package app.hierarchy.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.RecyclerViewFastScroller;

import app.callbacks.CompletionCallback;
import app.callbacks.ItemChangeListener;
import app.callbacks.MessageListener;
import app.data.ContentDataStore;
import app.employee.list.HierarchyAdapter2;
import app.util.AppUtils;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import app.base.BaseFragment;
import app.network.ApiResponse;
import download.util.Logger;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HierarchyListFragment extends BaseFragment implements MessageListener {

    /**
     * Backing list shared with the adapter, changed only inside UI-thread runnables; while a page
     * is loading, its last element is a null placeholder row.
     */
    public ArrayList<HierarchyEmployeT> employees;
    public HierarchyAdapter2 adapter;
    public ItemChangeListener listener;
    /**
     * Filter condition passed as the first argument of getEmployeesSorted; it stays null unless
     * the session owner matches a branch in onViewCreated.
     */
    public String baseFilter=null;
    public RecyclerViewFastScroller fastScroller;
    /**
     * Reloads the first page whenever the broadcast registered in onResume arrives, such as after
     * the download started from the refresh menu item.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadEmployees(null, baseFilter);
        }
    };
    public UserSession session;
    /**
     * Number of 50-row pages already loaded; the next page starts at pageNumber*50.
     */
    public int pageNumber = 1;
    /**
     * Set once every matching row has been loaded so load-more requests are ignored; loadEmployees
     * clears it.
     */
    private boolean allLoaded = false;


    public HierarchyListFragment() {
    }

    public static final HierarchyListFragment newInstance() {
        HierarchyListFragment f = new HierarchyListFragment();
        return f;
    }

    public static String getBaseFilter(HierarchyListFragment fragment) {
        return fragment.baseFilter;
    }

    public static ItemChangeListener getListener(HierarchyListFragment fragment) {
        return fragment.listener;
    }

    public static RecyclerViewFastScroller getFastScroller(HierarchyListFragment fragment) {
        return fragment.fastScroller;
    }

    public static HierarchyAdapter2 getAdapter(HierarchyListFragment fragment) {
        return fragment.adapter;
    }

    public static UserSession getSession(HierarchyListFragment fragment) {
        return fragment.session;
    }

    public static int getPageNumber(HierarchyListFragment fragment) {
        return fragment.pageNumber;
    }

    /**
     * Post-increment: returns the current page and then advances it, so a caller that ignores the
     * result just moves to the next page.
     */
    public static int nextPageNumber(HierarchyListFragment fragment) {
        return fragment.pageNumber++;
    }

    public void loadEmployees(String query, String department){
        try {
            // The first page is reloaded, so paging starts over
            pageNumber = 1;
            allLoaded = false;
            adapter.resetLoading();
            tracer.showLoading();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The filter goes in as the first argument, and the sort order with a 50-row
                    // limit as the second, so only the first page is read.
                    final ArrayList<HierarchyEmployeT> newData = ContentDataStore.getInstance(getContext()).getEmployeesSorted(department, "empName ASC LIMIT 50");

                    // Show the empty state when nothing was loaded
                    android.app.Activity activity = getActivity();
                    // The fragment may have been detached while the query ran; the result is then
                    // dropped, because the UI update needs an activity.
                    if(activity==null){
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing and refilling the same list instance keeps the adapter's
                            // reference valid, which a new ArrayList would break.
                            employees.clear();
                            employees.addAll(newData);
                            if(employees.size()<=0){
                                tracer.showEmpty();
                            }else{
                                tracer.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        }catch (Exception e){
            Logger.logException(e);
        }
    }
    public void loadAllEmployees(String query, String department){
        try {
            // Set before the load starts, so a load-more fired meanwhile is already ignored.
            allLoaded = true;
            tracer.showLoading();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Null replaces the order-and-limit string, so this query is not cut to one
                    // page and pagination has nothing left to add.
                    final ArrayList<HierarchyEmployeT> newData = ContentDataStore.getInstance(getContext()).getEmployeesSorted(department,null);

                    // Show the empty state when nothing was loaded
                    android.app.Activity activity = getActivity();
                    if(activity==null){
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            employees.clear();
                            employees.addAll(newData);
                            if(employees.size()<=0){
                                tracer.showEmpty();
                            }else{
                                tracer.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        }catch (Exception e){
            Logger.logException(e);
        }
    }

    public final void showSearchDialog(){
        HierarchySearchDialog filterFragment = new HierarchySearchDialog();
        filterFragment.setSearchListener(new HierarchySearchDialog.SearchListener() {
            @Override
            public void onSearch(String searchQuery) {
                try {
                    Logger.logMessage("Query="+searchQuery);
                    if(AppUtils.isValidString(searchQuery)){
                        // For these two owners a non-empty query is joined to the base filter,
                        // e.g. base B and query Q give "B AND (Q)"; for any other owner the query
                        // is used alone, even when a base filter exists.
                        if(getSession(HierarchyListFragment.this).getOwnerId().equalsIgnoreCase("12049")&&getBaseFilter(HierarchyListFragment.this)!=null){
                            searchQuery = getBaseFilter(HierarchyListFragment.this)+" AND ("+searchQuery+")";
                        }else if(getSession(HierarchyListFragment.this).getOwnerId().equalsIgnoreCase("11668")&&getBaseFilter(HierarchyListFragment.this)!=null){
                            searchQuery = getBaseFilter(HierarchyListFragment.this)+" AND ("+searchQuery+")";
                        }
                        Logger.logMessage("Query="+searchQuery);
                        loadAllEmployees(null, searchQuery);
                    }else{
                        // An empty query goes back to the paged first page with the base filter.
                        loadEmployees(null, getBaseFilter(HierarchyListFragment.this));
                    }
                }catch (Exception e){
                    Logger.logException(e);
                }

            }
        });
        filterFragment.show(getFragmentManager(),"Hierarchy Filter");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recycle_sort_alphabets, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        try {
            session = UserSession.getInstance(getContext());
            // The department condition is set only when the session has a valid department;
            // otherwise this owner falls through with no filter.
            if(session.getOwnerId().equalsIgnoreCase("12049")&& AppUtils.isValidString(session.getDepartment())){
                baseFilter = "department ='"+session.getDepartment()+"'";
            }else if(session.getOwnerId().equalsIgnoreCase("11668")){
                baseFilter = "userRole !='14'";
            }else if(session.getOwnerId().equalsIgnoreCase("2329")){
                baseFilter = "empId!='"+session.getUserId()+"' AND department!= 'Partner'";
            }else{
                baseFilter = null;
            }

            fastScroller = (RecyclerViewFastScroller) view.findViewById(R.id.fastscroller);
            employees = new ArrayList<>();

            LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(getContext());
            adapter = new HierarchyAdapter2(getActivity(), employees, recyclerView, linearLayoutManager);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(linearLayoutManager);
            tracer.showContent();

            // Replaces the layout manager set just above, adding a check after each layout pass.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    super.onLayoutChildren(recycler, state);
                    final int firstVisibleItemPosition = findFirstVisibleItemPosition();

                    // The fast scroller is shown only when the list does not fit on screen
                    if(firstVisibleItemPosition==0) {
                        int visibleItemCount = findLastVisibleItemPosition() - firstVisibleItemPosition + 1;
                        getFastScroller(HierarchyListFragment.this).setVisibility(getAdapter(HierarchyListFragment.this).getItemCount() > visibleItemCount ? View.VISIBLE : View.GONE);
                    }else if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                        getFastScroller(HierarchyListFragment.this).setVisibility(View.GONE);
                    }
                }
            });

            fastScroller.setRecyclerView(recyclerView);
            fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
        }catch (Exception e){
            Logger.logException(e);
        }
        // Runs outside the try, after the adapter has been created.
        setupPagination();
    }

    public final void setupPagination(){
        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    // With 20 rows or fewer, or after a full load, no more rows are fetched; e.g.
                    // a first page of 15 rows never triggers paging.
                    if(employees.size()<=20||allLoaded){
                        return;
                    }
                    // A null row stands for the loading indicator until the next page arrives
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The null row is added through a posted runnable, so it lands after
                            // the current adapter callback finishes.
                            employees.add(null);
                            getAdapter(HierarchyListFragment.this).notifyItemInserted(employees.size() - 1);
                        }
                    });

                    // Each load-more gets its own single-thread executor; shutdown right after
                    // scheduling still lets the delayed task run, since
                    // ScheduledThreadPoolExecutor keeps pending delayed tasks by default, and then
                    // releases the thread.
                    ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1);

                    executorService.schedule(new Runnable() {
                        @Override
                        public void run() {

                            // Posted before the query, so on the view's queue the placeholder is
                            // removed before the new rows are appended.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The last element is checked for null so that a real row
                                        // is never removed, e.g. after a reload cleared the list
                                        // during the delay.
                                        if(!employees.isEmpty()&&employees.get(employees.size() - 1)==null) {
                                            employees.remove(employees.size() - 1);
                                            // After the removal the list size equals the index the
                                            // placeholder had.
                                            getAdapter(HierarchyListFragment.this).notifyItemRemoved(employees.size());
                                        }
                                    }catch (Exception e){
                                        Logger.logException(e);
                                    }
                                }
                            });
                            try {
                                int offset = getPageNumber(HierarchyListFragment.this);
                                // Builds "offset,count" for the LIMIT clause: page 1 gives "50,50"
                                // (rows 51 to 100), page 2 gives "100,50".
                                String limit = offset * 50 + "," + 50;
                                // Uses the base filter rather than any search query, so a paged
                                // list always stays on the unsearched rows.
                                final ArrayList<HierarchyEmployeT> newdata = ContentDataStore.getInstance(getContext()).getEmployeesSorted(getBaseFilter(HierarchyListFragment.this), "empName ASC LIMIT " + limit);
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < newdata.size(); i++) {
                                            employees.add(newdata.get(i));
                                            getAdapter(HierarchyListFragment.this).notifyItemInserted(employees.size() - 1);
                                        }
                                        // The page advances only after a successful fetch, even if
                                        // it returned no rows; on an exception it stays, so the
                                        // next load-more retries the same offset.
                                        nextPageNumber(HierarchyListFragment.this);
                                        // Both paths reset the adapter's loading state, so it can
                                        // call load-more again.
                                        getAdapter(HierarchyListFragment.this).resetLoading();
                                    }
                                });
                            }catch (Exception e){
                                Logger.logException(e);
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getAdapter(HierarchyListFragment.this).resetLoading();
                                    }
                                });
                            }

                        }
                    }, 3000, TimeUnit.MILLISECONDS);
                    executorService.shutdown();
                }catch (Exception e){

                }
            }
        });
    }

    @Override
    public void onBindListeners(View view) {
        super.onBindListeners(view);
        adapter.setOnItemClickListener(new HierarchyAdapter2.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int index) {
                if(getListener(HierarchyListFragment.this) != null){
                    // Forwards the clicked view's tag to the host with reason code 2.
                    getListener(HierarchyListFragment.this).onItemChanged(view.getTag(), 2);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        if(context==null){
            return;
        }
        super.onAttach(context);
        // The host context must implement ItemChangeListener, or this cast throws
        // ClassCastException.
        listener = (ItemChangeListener) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_refresh_search_icon, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        try {
            if (itemId == R.id.menu_refresh) {
                tracer.showLoading();
                // Loading stays visible until the download's broadcast reaches refreshReceiver,
                // which reloads the list.
                HierarchyDownloadService.start(getContext());
            }else if(itemId == R.id.menu_search){
                showSearchDialog();
            }
        }catch (Exception e){
            Logger.logException(e);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Exceptions are swallowed, because unregistering a receiver that was never registered
            // throws IllegalArgumentException.
            getActivity().unregisterReceiver(refreshReceiver);
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The receiver is registered only while the fragment is resumed, so broadcasts sent
            // while paused do not reload the list.
            getActivity().registerReceiver(refreshReceiver, new IntentFilter(HierarchyDownloadService.hierarchyAction));
        }catch (Exception e){

        }
        // Every resume reloads the first page and resets paging.
        loadEmployees(null, baseFilter);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onItemsChanged(ApiResponse response, int reason) {
        tracer.showContent();
        // Any change reported to this listener discards the current pages and reloads from page 1.
        loadEmployees(null, baseFilter);
    }
}
