/*
 * Shows a paged, name-sorted list of the employees under one hierarchy node, with search,
 * drill-down and multi-select. loadEmployees fills empIds with ids to show. That is the signed-in
 * user's own id when empId is that user and isFirst is set, otherwise the children of empId. It
 * then loads the first window of those ids through an OR clause. loadNextPage hooks the adapter's
 * pagination callback so later windows of empIds are appended after a delay, and a search replaces
 * the list with raw SQL matches. A refresh starts HierarchyDownloadService, whose broadcast,
 * caught only while resumed, resets the paging state and reloads, while check boxes record
 * selections in SelectionCache, with ChildLoadTask adding or dropping a person's descendants in
 * the background.
 */
package app.hierarchy.ui;

import app.base.BaseFragment;

import android.app.Activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.HierarchyDirectoryT;
import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import app.callbacks.CompletionCallback;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.employee.list.HierarchyDrillAdapter;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.UserSession;
import download.util.Logger;
import app.network.ApiResponse;
import app.model.ItemTag;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Needs an arguments bundle with empId and isFirst, read in onCreateView. tracer and recyclerView
 * are not declared here, so they are inherited from KeyValueOption.
 */
public class HierarchyEmployeeListFragment extends KeyValueOption implements StatusListener {
    /**
     * Id of the node whose children are listed; row clicks pass it on as the parent of the next
     * page.
     */
    public String empId = "";
    public HierarchyDrillAdapter adapter;
    /**
     * The adapter is built over this same list, so each change below is followed by a matching
     * notify call on the UI thread.
     */
    public ArrayList<HierarchyEmployeT> employees;
    public InputMethodManager inputMethodManager;
    public HierarchySelectionListener callback;
    public RecyclerViewFastScroller fastScroller;
    public UserSession prefs;
    /**
     * page counts windows already loaded, so the next window starts at pageSize * page;
     * loadEmployees sets it back to 1.
     */
    public int page = 1;
    /**
     * Shrinks to empIds.size() when fewer ids exist than one window; the refresh receiver puts it
     * back to 50 before reloading.
     */
    public int pageSize = 50;
    public boolean isFirst = false;
    /**
     * Full ordered id list that paging walks through in windows of pageSize.
     */
    public ArrayList<String> empIds;

    /**
     * Fragments recreated by the system come through this no-arg constructor, so callback stays
     * null on that path.
     */
    public HierarchyEmployeeListFragment() {
    }

    /**
     * The lint check flags non-default fragment constructors; this one only stores the listener
     * used for row drill-down.
     */
    @SuppressLint("ValidFragment")
    public HierarchyEmployeeListFragment(HierarchySelectionListener callback) {
        this.callback = callback;
    }

    /**
     * Registers the adapter's pagination callback; it must run after onViewCreated has built
     * adapter and employees.
     */
    public final void loadNextPage() {
        adapter.setPaginationListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    // Lists of 20 rows or fewer are treated as complete and never page further.
                    if (employees.size() <= 20) {
                        return;
                    }

                    // A null entry is appended as a placeholder last row while the next window
                    // loads; the removal step below finds it by the null at the tail.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            employees.add(null);
                            adapter.notifyItemInserted(employees.size() - 1);
                        }
                    });
                    // A fresh one-thread scheduler per page load; shutdown right after scheduling
                    // still lets the delayed task run, since a ScheduledThreadPoolExecutor keeps
                    // pending delayed tasks after shutdown by default.
                    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
                    scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                            // The placeholder is removed on the UI thread before the new rows are
                            // posted, so it never sits between old and new rows.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (employees.get(employees.size() - 1) == null) {
                                            employees.remove(employees.size() - 1);
                                            // After the removal, size() equals the index the
                                            // placeholder had, which is what notifyItemRemoved
                                            // needs.
                                            adapter.notifyItemRemoved(employees.size());
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });
                            try {
                                // With pageSize 50 and page 1 the window is ids 50 to 100 (end
                                // exclusive); page 2 gives 100 to 150.
                                int start = pageSize * page;
                                int end = pageSize + (pageSize * page);
                                String empIdClause = buildEmpIdClause(start, end);
                                // An empty clause means empIds is used up; nothing is added and
                                // page keeps its value.
                                if (!AppUtils.isValidString(empIdClause)) {
                                    return;
                                }

                                // The query runs on the scheduler thread; only the list changes
                                // are posted to the UI thread.
                                ArrayList<HierarchyEmployeT> employeeList = ContentDataStore.getInstance(getContext()).getEmployeesSorted(empIdClause, "empName ASC");
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < employeeList.size(); i++) {
                                            employees.add(employeeList.get(i));
                                            // This reports the position of the row just added.
                                            adapter.notifyItemInserted(employees.size() - 1);
                                        }
                                        // page advances only after the rows are in, so a failed
                                        // query retries the same window next time.
                                        page++;
                                        // Clears the adapter's loading state so scrolling can fire
                                        // the pagination callback again.
                                        adapter.resetLoading();
                                    }
                                });
                            } catch (Exception e) {
                                Logger.logException(e);
                                // On failure the rows are left as they are, but loading is still
                                // reset so paging is not stuck.
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.resetLoading();
                                    }
                                });
                            }
                        }
                    }, 3 * 1000, TimeUnit.MILLISECONDS);
                    scheduler.shutdown();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
    }

    /**
     * Turns empIds[start, end) into a WHERE fragment; for ids a and b this gives "empId ='a' or
     * empId ='b'". Any exception, such as empIds being null, is logged and yields "".
     */
    public final String buildEmpIdClause(int start, int end) {
        String idStrings = "";
        try {
            int empIdCount = empIds.size();
            // start past the end returns ""; start equal to the count gives an empty sublist and
            // also "".
            if (empIdCount < start) {
                return "";
            }
            // A last, short window is clamped, e.g. 73 ids with window 50 to 100 reads 50 to 73.
            if (empIdCount < end) {
                end = empIdCount;
            }
            List<String> ids = empIds.subList(start, end);

            String empIdClause = "";
            for (int i = 0; i < ids.size(); i++) {
                // The first id opens the clause; each later one is joined with " or ".
                if (empIdClause.equalsIgnoreCase("")) {
                    empIdClause = "empId ='" + ids.get(i) + "'";
                } else {
                    empIdClause = empIdClause + " or empId ='" + ids.get(i) + "'";
                }
            }
            idStrings = empIdClause;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return idStrings;
    }

    /**
     * query and parentId are not read; the field empId selects the rows.
     */
    public void loadEmployees(final String query, final String parentId) {
        try {
            tracer.showLoading();
            // While a download runs, the loading state is left on and nothing is queried; the
            // service's broadcast later triggers a reload through refreshReceiver.
            if (HierarchyDownloadService.isRunning(getContext())) {
                return;
            }

            Thread loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final ArrayList<HierarchyEmployeT> loaded = new ArrayList<>();
                        // First level of the signed-in user lists just that user; otherwise
                        // children are fetched only when empIds is empty, so an earlier list is
                        // reused until the receiver clears it.
                        if (prefs.getUserId().equalsIgnoreCase(empId) && isFirst)
                            empIds.add(prefs.getUserId());
                        else if (empIds.size() <= 0)
                            empIds = ContentDataStore.getInstance(getContext()).getChildIds("parentId ='" + empId + "'");

                        // E.g. 12 child ids set pageSize to 12, so the first window covers all of
                        // them and later windows come back empty.
                        if (empIds.size() < pageSize) {
                            pageSize = empIds.size();
                        }

                        String empIdClause = buildEmpIdClause(0, pageSize);
                        if (AppUtils.isValidString(empIdClause)) {
                            ArrayList<HierarchyEmployeT> list = ContentDataStore.getInstance(getContext()).getEmployeesSorted(empIdClause, "empName ASC");
                            loaded.addAll(list);
                        }

                        // Results are swapped in on the UI thread, replacing whatever a search or
                        // earlier load showed.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                employees.clear();
                                employees.addAll(loaded);
                                // Resetting page to 1 makes the next pagination call start right
                                // after the first window.
                                page = 1;
                                if (employees.size() <= 0) {
                                    tracer.showEmpty();
                                } else {
                                    tracer.showContent();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        Logger.logException(e);
                        // On error the current list is kept and the view shows either it or the
                        // empty state.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (employees.size() <= 0) {
                                    tracer.showEmpty();
                                } else {
                                    tracer.showContent();
                                }
                            }
                        });
                    }
                }
            });

            // on the UI thread the load goes to a new thread, otherwise it runs in place
            boolean isRunningOnUiThread = Build.VERSION.SDK_INT >= 23 ? Looper.getMainLooper().isCurrentThread() : Thread.currentThread() == Looper.getMainLooper().getThread();
            if (isRunningOnUiThread) {
                loadThread.start();
            } else {
                // run() executes the body on the calling thread, so the caller waits for the
                // query; only the UI update is posted.
                loadThread.run();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Replaces the list with at most 20 matches for filter, a raw SQL WHERE fragment. The limit
     * travels inside the sort-order argument. query is not used. synchronized only guards thread
     * creation; the clear and fill happen on the UI thread.
     */
    public synchronized void searchEmployees(String query, final String filter) {
        tracer.showLoading();
        Thread searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // filter goes in as the selection and the LIMIT rides on the sort order, as the
                // method comment says.
                final ArrayList<HierarchyEmployeT> list = ContentDataStore.getInstance(getContext()).getEmployeesSorted(filter, "empName ASC LIMIT 20");
                Activity activity = getActivity();
                // A fragment detached while the query ran has no activity, so the results are
                // dropped.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        employees.clear();
                        employees.addAll(list);
                        if (employees.size() <= 0) {
                            tracer.showEmpty();
                        } else {
                            tracer.showContent();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        searchThread.setName("t1");
        searchThread.start();
    }

    /**
     * Builds the list, adapter and fast scroller, asks for the call permission and registers
     * paging, in that order, since paging and listeners use adapter.
     */
    @Override
    public void onViewCreated(View v) {
        super.onViewCreated(v);
        try {
            fastScroller = v.findViewById(R.id.fastscroller);
            employees = new ArrayList<>();
            empIds = new ArrayList<>();
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // The adapter receives this first layout manager.
            adapter = new HierarchyDrillAdapter(getActivity(), employees, recyclerView, layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            tracer.showContent();

            inputMethodManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            // The recycler's manager is then replaced by one that also sets the fast scroller's
            // visibility after each layout.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    super.onLayoutChildren(recycler, state);
                    int firstVisibleItemPosition = findFirstVisibleItemPosition();
                    // Visibility is only recomputed while the list is laid out from its top row;
                    // at -1 there are no rows, so the scroller is hidden.
                    if (firstVisibleItemPosition != 0) {
                        // this avoids trying to handle un-needed calls
                        if (firstVisibleItemPosition == -1)
                            //not initialized, or no items shown, so hide fast-scroller
                            fastScroller.setVisibility(View.GONE);
                        return;
                    }
                    int lastVisibleItemPosition = findLastVisibleItemPosition();
                    // E.g. rows 0 to 11 visible gives 12 shown; with 50 items the scroller shows,
                    // with 12 it is hidden.
                    int itemsShown = lastVisibleItemPosition - firstVisibleItemPosition + 1;
                    //if there are more items than fit on screen, show the fast-scroller
                    fastScroller.setVisibility(adapter.getItemCount() > itemsShown ? View.VISIBLE : View.GONE);
                }
            });
            fastScroller.setRecyclerView(recyclerView);
            fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Any drag or fling hides the soft keyboard, e.g. the one opened by the search
                    // field.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        inputMethodManager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

            // Requests CALL_PHONE each time the view is created; grant and denial are ignored, and
            // on the rationale path the request simply goes on.
            Dexter.withActivity(this.getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
            loadNextPage();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Wires the adapter's three listeners; adapter must already be non-null when this runs.
     */
    @Override
    public void setUpListeners(View v) {
        super.setUpListeners(v);

        adapter.setViewClickListener(new HierarchyDrillAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View caller) {
                try {
                    // Each clicked view carries an ItemTag with the row's id, name and child
                    // count.
                    ItemTag tag = (ItemTag) caller.getTag();
                    if (tag != null && tag.getChildCount() > 0) {
                        // Only people with children open the level dialog; others get a toast.
                        LevelSelectDialogFragment dialogFragment = LevelSelectDialogFragment.newInstance(tag.getId(), tag.getName());
                        dialogFragment.show(getFragmentManager(), "dialog");
                    } else {
                        AppUtils.showCenterToast(getContext(), "No Levels");
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

        adapter.setItemClickListener(new HierarchyDrillAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(View caller, int position) {
                try {
                    ItemTag tag = (ItemTag) caller.getTag();
                    if (tag != null && tag.getChildCount() > 0) {
                        // Drill-down hands the clicked id and the current node to the host, which
                        // adds the next hierarchy page.
                        callback.addHierarchyPage(tag.getId(), empId);
                    } else {
                        AppUtils.showCenterToast(getContext(), "No child");
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });

        adapter.setCheckListener(new HierarchyDrillAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View caller, boolean isChecked, int addPic) {
                try {
                    ItemTag tag = (ItemTag) caller.getTag();
                    String viewId = tag.getId();
                    if (addPic == 2) {
                        Logger.logMessage("state=" + addPic + "," + viewId);
                        // designations is created on first use.
                        if (SelectionCache.designations == null) {
                            SelectionCache.setDesignations(new ArrayList<String>());
                        }
                        if (isChecked) {
                            // The contains check keeps an already selected id from being added
                            // again and its descendants reloaded.
                            if (!SelectionCache.designations.contains("" + viewId)) {
                                SelectionCache.designations.add(viewId);
                                // The child count goes in as text and decides whether the task
                                // shows the loading state.
                                new ChildLoadTask(viewId, "add", "" + tag.getChildCount()).execute();
                            }
                        } else {
                            // List.remove(Object) drops the first matching entry; the task then
                            // removes the descendants.
                            SelectionCache.designations.remove(viewId);
                            new ChildLoadTask(viewId, "remove", "" + tag.getChildCount()).execute();
                        }
                    } else if (addPic == 1) {
                        if (isChecked) {
                            if (!SelectionCache.photoNumbers.contains("" + viewId)) {
                                SelectionCache.photoNumbers.add(viewId);
                            }
                        } else {
                            if (SelectionCache.photoNumbers.contains("" + viewId)) {
                                SelectionCache.photoNumbers.remove(viewId);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });
    }

    /**
     * Hooks the search action view; only submits are handled, typing alone does nothing.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        MenuItem menuItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (AppUtils.isValidString(s)) {
                    // quotes are doubled so the term stays inside the SQL literal
                    String term = s.replace("'", "''");
                    // Matches the term anywhere in a name or a designation, up to 20 rows.
                    searchEmployees(null, "empName like '%" + term + "%' or designation like '%" + term + "%'");
                } else {
                    // Submitting an empty query goes back to the normal paged list.
                    loadEmployees(null, empId);
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    /**
     * getArguments() must be non-null here and should carry empId and isFirst.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        prefs = UserSession.getInstance(getContext());
        empId = getArguments().getString("empId");
        isFirst = getArguments().getBoolean("isFirst");
        v = inflater.inflate(R.layout.fragment_recycle_sort_alphabets, container, false);
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh only shows loading and starts the download; the reload comes from the service's
        // broadcast.
        if (item.getItemId() == R.id.menu_refresh) {
            tracer.showLoading();
            HierarchyDownloadService.start(getContext());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads after a hierarchy download; registered in onResume and removed in onPause, so
     * broadcasts while paused are missed.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The reload waits two seconds after the broadcast before running.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageSize = 50;
                    // Clearing empIds makes loadEmployees fetch the child ids again instead of
                    // reusing the old list.
                    empIds.clear();
                    loadEmployees(null, empId);
                }
            }, 2000);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws if the receiver is not registered, e.g. when registering
            // in onResume failed; that is logged.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getActivity().registerReceiver(refreshReceiver, new IntentFilter(HierarchyDownloadService.hierarchyAction));
        } catch (Exception e) {
            Logger.logException(e);
        }
        // Every resume reloads the first page, which also resets page.
        loadEmployees(null, empId);
    }

    @Override
    public void onStatusChanged(ApiResponse response, int operation) {
        // Shows content, though loadEmployees switches straight back to loading until the reload
        // finishes.
        tracer.showContent();
        loadEmployees(null, empId);
    }

    /**
     * Adds or removes the descendants of one employee in SelectionCache.designations. The id lists come
     * from comma-separated cIds in the hierarchy directory rows.
     */
    public class ChildLoadTask extends AsyncTask<String, Integer, String> {
        /**
         * Shadows the fragment's empId; the log lines reach the outer one through
         * HierarchyEmployeeListFragment.this.
         */
        public String empId = "";
        public String action = "";
        /**
         * Stays true when the count text is not a number, since only a parsed count can turn it
         * off.
         */
        public boolean showProgress = true;

        public ChildLoadTask(String id, String action, String tag) {
            empId = id;
            this.action = action;
            try {
                // E.g. "350" shows the loading state while the task runs; "40" does not.
                int drillCount = Integer.parseInt(tag);
                showProgress = drillCount > 200;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

        @Override
        public void onPostExecute(String s) {
            if (showProgress) {
                tracer.showContent();
            }
        }

        @Override
        public void onPreExecute() {
            if (showProgress) {
                tracer.showLoading();
            }
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                // Reads the directory rows for this person; each row's cIds is a comma-separated
                // list of descendant ids.
                ArrayList<HierarchyDirectoryT> list = (ArrayList) ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.hierarchyDirectoryUri, "eId ='" + empId + "'", new HierarchyDirectoryT());
                Logger.logMessage("child count=" + list.size() + "," + HierarchyEmployeeListFragment.this.empId);
                for (int i = 0; i < list.size(); i++) {
                    HierarchyDirectoryT obj = list.get(i);
                    if (obj == null) {
                        // A null row ends the task early, before the duplicate removal at the end.
                        return "";
                    }
                    if (action.equalsIgnoreCase("add")) {
                        // New ids are appended in cIds order, which the remove branch relies on to
                        // find them as one block.
                        String[] queued = obj.getcIds().split(",");
                        for (int j = 0; j < queued.length; j++) {
                            // a person with nobody below has an empty cIds, whose one empty piece is no member
                            if (AppUtils.isValidString(queued[j])) {
                                SelectionCache.designations.add(queued[j]);
                            }
                        }
                    } else {
                        // drop the range from the first to the last child id
                        String[] queued = obj.getcIds().split(",");
                        // E.g. designations [x, c1, c2, c3, y] and cIds "c1,c2,c3" give indexes 1
                        // to 3; removing from 3 down to 1 leaves [x, y]. Going downward keeps the
                        // indexes still to visit from shifting.
                        int frist = SelectionCache.designations.indexOf(queued[0]);
                        for (int k = SelectionCache.designations.indexOf(queued[queued.length - 1]); k >= frist; k--) {
                            SelectionCache.designations.remove(k);
                        }
                    }
                }
                // A LinkedHashSet drops duplicates and keeps first-seen order, so [a, b, a]
                // becomes [a, b].
                Set<String> tempSet = new LinkedHashSet<>();
                tempSet.addAll(SelectionCache.designations);
                SelectionCache.designations.clear();
                SelectionCache.designations.addAll(tempSet);
                Logger.logMessage("final drill count=" + SelectionCache.designations.size() + "," + HierarchyEmployeeListFragment.this.empId);
            } catch (Exception e) {
                Logger.logException(e);
            }
            return "";
        }
    }
}
