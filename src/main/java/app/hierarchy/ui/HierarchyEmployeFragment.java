/*
 * Shows the employees directly under one hierarchy node (empId from the arguments) in a paged
 * RecyclerView backed by the local content store. The child ids are read once into empIds, then
 * rows are fetched a page of ids at a time through an "empId = ... or ..." selection sorted by
 * name; the adapter's pagination callback appends later pages behind a temporary placeholder row.
 * Submitting a search replaces the list with a name/designation LIKE query, while the delete
 * dialog posts an isActive change to the server and reloads when the response arrives. A
 * HierarchyDownloadService broadcast, received only between onResume and onPause, clears the
 * cached ids and reloads. Background threads query the store and hand the rows to the UI thread,
 * which updates employees and notifies the adapter.
 */
package app.hierarchy.ui;

import app.base.BaseFragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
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

import com.norrorex.hierarchy.HierarchyUserEditoreActivity;
import com.norrorex.hierarchy.OrgChatMainActivity;
import com.norrorex.login.ProfileViewActivity;
import com.norrorex.on.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.product.views.RecyclerViewFastScroller;

import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.callbacks.CompletionCallback;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.employee.list.HierarchyEditorAdapter;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.UserSession;

import com.google.gson.Gson;
import app.network.ApiResponse;
import app.model.ItemTag;

import org.json.JSONObject;

/**
 * recyclerView and tracer are used as inherited state; tracer switches the screen between its
 * loading, empty and content states. The listener is asked to open a deeper page when a row with
 * children is tapped, and onStatusChanged is the StatusListener entry that reloads after a server
 * update.
 */
public class HierarchyEmployeFragment extends KeyValueOption implements StatusListener {

    /**
     * Backing list shared with the adapter; a null entry is the placeholder shown while a further
     * page loads.
     */
    private ArrayList<HierarchyEmployeT> employees;
    private HierarchyEditorAdapter employeeAdapter;
    /**
     * Ordered child ids of the current node; page n covers indices from n*pageSize up to
     * (n+1)*pageSize.
     */
    private ArrayList<String> empIds;
    private RecyclerViewFastScroller fastScroller;
    private InputMethodManager inputMethodManager;

    /**
     * Stays null when the no-argument constructor is used; a tap on a row with children then
     * throws inside the click handler, where the exception is caught and ignored.
     */
    HierarchySelectionListener listener;
    public HierarchyEmployeFragment()
    {

    }
    public HierarchyEmployeFragment(HierarchySelectionListener listener)
    {
        this.listener = listener;
    }


    /**
     * Callback for the delete requests: it shows the server message, clears the response and then
     * runs the fragment's own onStatusChanged, which reloads the list. Any exception, for example
     * a null context after the fragment is detached, is swallowed.
     */
    private StatusListener refreshListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse status, int requestType) {
            try
            {
                AppUtils.showCenterToast(getContext(),"" + status.getMessage());
                status.clear();
                HierarchyEmployeFragment.this.onStatusChanged(status, requestType);
            }
            catch (Exception ex){

            }

        }
    };

    UserSession session;
    /**
     * Read from the arguments; when true and empId is the logged-in user, the list shows that
     * user's own id instead of their children.
     */
    private boolean isFirst = false;
    private String empId = "";
    /**
     * Page 0 is loaded by loadEmployees, so pagination starts at 1; pageSize shrinks to the id
     * count when there are fewer ids, and the refresh broadcast puts it back to 50.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    /**
     * Registers the adapter's pagination callback. Each time it fires it appends a placeholder
     * row, waits 3 seconds on a one-shot scheduler thread, removes the placeholder, queries the
     * next window of ids and appends those rows on the UI thread.
     */
    private void loadMoreEmployees() {
        employeeAdapter.setPaginationListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {

                    // Lists of 20 rows or fewer never page; search results are capped at 20 rows,
                    // so scrolling through them never asks for another page.
                    if (employees.size() <= 20)
                        return;
                    //Show Loading Progress
                    new android.os.Handler().post(new Runnable() {
                        @Override
                        public void run() {

                            // The null row becomes the loading indicator at the end of the list.
                            employees.add(null);
                            employeeAdapter.notifyItemInserted(employees.size() - 1);
                        }
                    });
                    // Shutting down right after scheduling still lets the delayed task run,
                    // because a ScheduledThreadPoolExecutor by default executes already scheduled
                    // delayed tasks after shutdown, and the thread then ends.
                    ScheduledExecutorService exec = Executors.newScheduledThreadPool(1);
                    exec.schedule(new Runnable() {
                        @Override
                        public void run() {
                            //Remove Loading Progress
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Only the null placeholder is removed; if the list was
                                        // cleared or refilled in the meantime, it is left as is.
                                        if (employees.get(employees.size() - 1) == null) {
                                            employees.remove(employees.size() - 1);
                                            employeeAdapter.notifyItemRemoved(employees.size());
                                        }
                                    } catch (Exception e) {

                                    }

                                }
                            });

                            try {

                                // With pageSize 50 and pageIndex 1 the window is min 50, max 100,
                                // that is ids 50 to 99. If pageSize was shrunk to an id count of
                                // 30, min is 30 and max 60, the window is empty and the empty
                                // selection ends the load here.
                                int min = pageSize * pageIndex;
                                int max = pageSize + (pageSize * pageIndex);
                                String sQuery = buildEmpIdQuery(min, max);
                                if (!AppUtils.isValidString(sQuery))
                                    return;

                                // The query runs on the scheduler thread; only the posted runnable
                                // touches employees and the adapter.
                                final ArrayList results = ContentDataStore.getInstance(getContext()).getEmployeesSorted(sQuery, "empName ASC");
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < results.size(); i++) {

                                            employees.add((HierarchyEmployeT) results.get(i));
                                            employeeAdapter.notifyItemInserted(employees.size() - 1);
                                        }
                                        // pageIndex advances only after the rows are appended, so
                                        // the next callback asks for the following window.
                                        pageIndex++;
                                        employeeAdapter.resetLoading();
                                    }
                                });

                            } catch (Exception e) {

                            }
                        }
                    }, 3000, TimeUnit.MILLISECONDS);
                    exec.shutdown();

                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Both buttons send the same employee update, differing only in the isActive value: "N" for
     * the positive button (delete with children) and "D" for the negative one (delete only the
     * person). The employee is serialized with Gson, userId and ownerId from the session are
     * added, and the JSON is posted to employeeUpdateUrl with request type 2.
     */
    private void showDeleteDialog(final HierarchyEmployeT employee) {
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle("Delete")
                .setPositiveButton("Delete Person with Childs", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try
                        {
                            UserSession session = UserSession.getInstance(getActivity());
                            // This changes the row object held in the list itself; the reload
                            // triggered by the response replaces it.
                            employee.setIsActive("N");
                            String employeeJson = new Gson().toJson(employee);
                            JSONObject obj = new JSONObject(employeeJson);
                            obj.put("userId", session.getUserId());
                            obj.put("ownerId", session.getOwnerId());

                            ServerRequestTask.newInstance().executeWithDialog(getActivity(),
                                    AppConfig.getInstance().employeeUpdateUrl, obj.toString(), true, refreshListener, new ServerSyncHandler(), 2);
                        }catch (Exception ex){

                        }

                    }
                })
                .setNegativeButton("Delete Person", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try
                        {
                            UserSession session = UserSession.getInstance(getActivity());
                            employee.setIsActive("D");
                            String employeeJson = new Gson().toJson(employee);
                            JSONObject obj = new JSONObject(employeeJson);
                            obj.put("userId", session.getUserId());
                            obj.put("ownerId", session.getOwnerId());

                            ServerRequestTask.newInstance().executeWithDialog(getActivity(),
                                    AppConfig.getInstance().employeeUpdateUrl, obj.toString(), true, refreshListener, new ServerSyncHandler(), 2);
                        }catch (Exception ex){

                        }
                    }
                })

                .show();
    }
    // Builds an "empId = ... or empId = ..." selection for the ids in [min, max)
    private String buildEmpIdQuery(int min, int max) {
        // Each id is quoted with DatabaseUtils.sqlEscapeString and joined with " or ". For
        // example, with 120 ids, min 100 and max 150, max is clamped to 120 and ids 100 to 119
        // give "empId ='x' or empId ='y' ...". When min equals the id count the sublist is empty
        // and "" is returned; an exception from subList also yields whatever was built so far.
        String sQuery = "";
        try {

            int totalIds = empIds.size();
            // A window that starts past the end yields an empty selection, which callers treat as
            // nothing to load.
            if(totalIds < min)
                return sQuery;
            if (totalIds < max) {
                max = totalIds;
            }
            List<String> ids = empIds.subList(min, max);
            for (int i = 0; i < ids.size(); i++) {
                String quotedId = DatabaseUtils.sqlEscapeString(ids.get(i));
                sQuery = sQuery.equalsIgnoreCase("") ? "empId =" + quotedId : sQuery + " or empId =" + quotedId;
            }
        }
        catch (Exception ex){

        }
        return sQuery;
    }

    /**
     * Shows the loading state, then on a worker thread resolves the child ids if they are not
     * cached, queries the first page and replaces the list on the UI thread. pageIndex is reset to
     * 1 there so pagination resumes at the second window.
     */
    public void loadEmployees(final String sId, final String sQuery) {
        try
        {
            tracer.showLoading();
            // While the download service runs nothing is loaded and the loading state stays up;
            // the receiver registered in onResume reloads when the service's hierarchyAction
            // broadcast arrives.
            if(HierarchyDownloadService.isRunning(getContext())){
                return;
            }
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try
                    {
                        final ArrayList<HierarchyEmployeT> loaded = new ArrayList<HierarchyEmployeT>();
                        // Ids are queried only when the cache is empty, so later reloads reuse
                        // them until refreshReceiver clears the list.
                        if(session.getUserId().equalsIgnoreCase(empId) && isFirst){
                            empIds.add(session.getUserId());
                        }
                        else if(empIds.size() <= 0){
                            empIds = ContentDataStore.getInstance(getContext()).getChildIds("parentId =" + DatabaseUtils.sqlEscapeString(empId));
                        }
                        // With fewer ids than a page, pageSize becomes the id count; for 12 ids
                        // the first window is 0 to 12 and later windows start at 12, which is past
                        // the end.
                        if(empIds.size() < pageSize)
                            pageSize = empIds.size();
                        // This local sQuery hides the method parameter of the same name.
                        String sQuery = buildEmpIdQuery(0, pageSize);
                        if(AppUtils.isValidString(sQuery))
                        {
                            ArrayList<HierarchyEmployeT> datas = ContentDataStore.getInstance(getContext()).getEmployeesSorted(sQuery, "empName ASC");
                            loaded.addAll(datas);
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                try
                                {
                                    employees.clear();
                                    employees.addAll(loaded);
                                    pageIndex = 1;
                                    if(employees.size() <= 0)
                                        tracer.showEmpty();
                                    else
                                        tracer.showContent();
                                    employeeAdapter.notifyDataSetChanged();
                                }
                                catch (Exception ex){

                                }
                            }
                        });
                    }
                    catch (Exception ex){
                        // On failure the state is chosen from whatever rows are already shown.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if(employees.size() <= 0)
                                    tracer.showEmpty();
                                else
                                    tracer.showContent();
                            }
                        });
                    }

                }
            });
            t.start();
        }
        catch (Exception ex){

        }
    }

    /**
     * The query text is passed to the store as a raw selection, and "LIMIT 20" is appended to the
     * sort clause, so at most 20 rows replace the list. The Activity is checked for null before
     * the UI update, since the fragment may have been detached while the query ran.
     */
    public synchronized void searchEmployees(final String sId, final String sQuery) {

        this.tracer.showLoading();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                final ArrayList<HierarchyEmployeT> datas = ContentDataStore.getInstance(getContext()).getEmployeesSorted(sQuery, "empName ASC LIMIT 20");

                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        employees.clear();
                        employees.addAll(datas);
                        if(employees.size() <= 0)
                            tracer.showEmpty();
                        else
                            tracer.showContent();
                        employeeAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        t.setName("t1");
        t.start();

    }


    /**
     * Creates the shared list, the id cache and the adapter, wires the fast scroller and registers
     * pagination. Any exception here leaves the view partly set up.
     */
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        try {
            this.fastScroller = (RecyclerViewFastScroller) view.findViewById(R.id.fastscroller);
            this.employees = new ArrayList<HierarchyEmployeT>();
            empIds = new ArrayList<String>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            this.employeeAdapter = new HierarchyEditorAdapter(getActivity(), this.employees, recyclerView, layoutManager);
            recyclerView.setAdapter(this.employeeAdapter);
            recyclerView.setLayoutManager(layoutManager);
            this.tracer.showContent();
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // This layout manager replaces the one set just above and updates the fast scroller
            // after each layout. When the first item is at the top, the scroller shows only if the
            // list holds more items than are visible: 50 items with positions 0 to 9 on screen
            // gives 50 > 10, so it is visible. An empty list (position -1) hides it; any other
            // scroll position leaves it as it is.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    super.onLayoutChildren(recycler, state);
                    int firstVisibleItemPosition = findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition != 0) {
                        if (firstVisibleItemPosition == -1) {
                            fastScroller.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    fastScroller.setVisibility(employeeAdapter.getItemCount() > findLastVisibleItemPosition() - firstVisibleItemPosition + 1 ? View.VISIBLE : View.GONE);
                }
            });
            this.fastScroller.setRecyclerView(this.recyclerView);
            this.fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged( RecyclerView view, int scrollState) {
                    // Scrolling that starts from idle closes the soft keyboard opened by the
                    // search box.
                    if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    super.onScrollStateChanged(view, scrollState);
                }
            });

            loadMoreEmployees();
        } catch (Exception e) {

        }
    }

    /**
     * Tapping a row drills down only when its ItemTag reports children. For the action buttons,
     * positions 0 and 2 read the view tag as an id string (editor and profile), position 3 reads
     * it as a HierarchyEmployeT (chat), and any other position does nothing. The secondary action
     * opens the delete dialog for the employee in the tag.
     */
    public void setListeners(View view) {
        super.setListeners(view);

            this.employeeAdapter.setItemClickListener(new HierarchyEditorAdapter.OnEditorItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    try {
                        ItemTag tag = (ItemTag)v.getTag();
                        if(tag != null && tag.getChildCount()  > 0)
                        {
                            // Passes the tapped id together with the current node's id.
                            listener.addHierarchyPage(tag.getId(), empId);
                        }
                        else
                        {
                            AppUtils.showCenterToast(getContext(), "No child");
                        }
                    } catch (Exception e) {

                    }
                }
            });
            this.employeeAdapter.setActionListener(new HierarchyEditorAdapter.OnEditorActionListener() {
                @Override
                public void onAction(View v, int position) {
                    try {
                        Intent itt = null;
                        if (position == 0) {
                            String empId = v.getTag().toString();
                            itt = new Intent(getContext(), HierarchyUserEditoreActivity.class);
                            itt.putExtra("id", empId);
                        }
                        else if (position == 2) {
                            String empId = v.getTag().toString();
                            itt = new Intent(getContext(), ProfileViewActivity.class);
                            itt.putExtra("id", empId);
                        }
                        else if (position == 3) {
                            HierarchyEmployeT emp = (HierarchyEmployeT) v.getTag();
                            itt = new Intent(getContext(), OrgChatMainActivity.class);
                            itt.putExtra("id", emp.getEmpId());
                            itt.putExtra("name", emp.getEmpName());
                        }
                        else {
                            return;
                        }

                        startActivity(itt);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onSecondaryAction(View v, int position) {
                    try
                    {
                        HierarchyEmployeT emp = (HierarchyEmployeT) v.getTag();
                        showDeleteDialog(emp);
                    }
                    catch (Exception ex){

                    }

                }
            });

    }

    /**
     * A non-empty submit searches names and designations, and an empty submit restores the
     * hierarchy list. Returning false leaves the SearchView's default submit handling in place.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        SearchView searchView = (SearchView)MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));

        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        if(AppUtils.isValidString(s)) {
                            // Quotes are doubled so the text stays inside the SQL literal
                            String escaped = s.replace("'", "''");
                            searchEmployees(null, "empName like '%" + escaped + "%' or designation like '%" + escaped + "%'");
                        }
                        else
                        {
                            loadEmployees(null, empId);
                        }
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {

                        return false;
                    }
                }
        );
    }

    /**
     * Requires arguments carrying empId and isFirst; getArguments returning null would throw here.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.session = UserSession.getInstance(getContext());
        empId = getArguments().getString("empId");
        isFirst = getArguments().getBoolean("isFirst");
        return  inflater.inflate(R.layout.fragment_recycle_sort_alphabets, container, false);
    }

    /**
     * Refresh only starts the download service; the list is reloaded later by the broadcast
     * receiver.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            this.tracer.showLoading();
            HierarchyDownloadService.start(getContext());
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Undoes the registration made in onResume; an unregister with nothing registered throws and
     * is ignored.
     */
    public void onPause() {
        super.onPause();
        try {
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {

        }
    }
    /**
     * Every resume also reloads the list, so returning from the editor or profile screens shows
     * fresh rows.
     */
    public void onResume() {
        super.onResume();
        try {
            IntentFilter iff = new IntentFilter(HierarchyDownloadService.hierarchyAction);
            getActivity().registerReceiver(refreshReceiver, iff);
        } catch (Exception e) {

        }
        loadEmployees(null, empId);
    }

    /**
     * Called after a server update; the reload reuses the cached ids.
     */
    public void onStatusChanged(ApiResponse status, int requestType) {
        this.tracer.showContent();
        loadEmployees(null, empId);
    }

    /**
     * Waits 2 seconds, then resets pageSize to 50 and empties the id cache, so loadEmployees reads
     * the children from the store again.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageSize = 50;
                    empIds.clear();
                    loadEmployees(null, empId);
                }
            }, 2000);
        }
    };
}
