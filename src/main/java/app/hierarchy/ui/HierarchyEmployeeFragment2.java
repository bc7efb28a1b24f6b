/*
 * Shows a paged, name-sorted list of the employees whose parent id matches the fragment's "empId"
 * argument, with delivery-report rows merged in by user id. loadEmployees fetches the child ids
 * once into empIds, turns the first pageSize of them into an OR query of empId literals, runs it
 * off the main thread and replaces the shared employees list on the UI thread. The endless-scroll
 * callback then appends later slices of the same empIds list, while a search submit replaces the
 * list with up to 20 name or designation matches. Loads run on resume, on the hierarchy broadcast
 * and on each status callback, and are skipped while the download service is running.
 */
package app.hierarchy.ui;

import app.base.BaseFragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CompletionCallback;
import app.callbacks.StatusListener;
import app.chat.viewmodel.ChatDeliveryDrillViewModel;
import app.data.ContentDataStore;
import app.employee.list.ChatDeliveryReportAdapter;
import app.util.AppUtils;

import jalvilia.roomdb.tables.ChatDeliveryDrillReportT;

import com.norrorex.hierarchy.HierarchyUserEditoreActivity;
import com.norrorex.login.ProfileViewActivity;
import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import app.network.ApiResponse;
import app.model.ItemTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * As a StatusListener, each status callback shows the content state and reloads the first page for
 * parentId.
 */
public class HierarchyEmployeeFragment2 extends KeyValueOption implements StatusListener {
    /**
     * Read from the "empId" argument in onCreateView; it selects whose children are listed and is
     * passed along when drilling into a child.
     */
    public String parentId = "";
    /**
     * Receives addHierarchyPage when a row with children is clicked; only the one-argument
     * constructor sets it.
     */
    public HierarchySelectionListener listener;

    /**
     * Fragments recreated by the system use this constructor, which leaves listener null.
     */
    public HierarchyEmployeeFragment2() {

    }

    public HierarchyEmployeeFragment2(HierarchySelectionListener listener) {
        this.listener = listener;
    }

    public ChatDeliveryReportAdapter adapter;
    public ChatDeliveryDrillViewModel viewModel;

    /**
     * Backing list shared with the adapter; during paging a null entry at the end stands for the
     * loading row.
     */
    public ArrayList<HierarchyEmployeT> employees;
    /**
     * Ordered ids of parentId's children, fetched once while empty; each page is a subList window
     * of it.
     */
    public ArrayList<String> empIds;
    /**
     * Accumulates reports across observer updates: a report replaces the entry with the same
     * userId, and older entries stay.
     */
    public HashMap<String, ChatDeliveryDrillReportT> reportsByUserId;
    public InputMethodManager inputMethodManager;

    /**
     * Count of pages already shown; reset to 1 after each full load and raised after each appended
     * page.
     */
    public int page = 1;
    /**
     * loadEmployees can lower this to the id count, e.g. 12 ids makes it 12, and later page
     * offsets then use 12.
     */
    public int pageSize = 50;

    /**
     * Installs the adapter's load-more callback, which adds a loading row, waits 3 seconds on a
     * worker thread, removes the row, queries the next empIds window and appends its rows on the
     * UI thread.
     */
    public final void setupEndlessScroll() {
        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    // Lists of 20 rows or fewer never page, so search results, which are capped at
                    // 20, never trigger loading more.
                    if (employees.size() <= 20) {
                        return;
                    }
                    //Add the Loading View
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The null entry is the loading placeholder that the first posted step
                            // of pageTask removes again.
                            employees.add(null);
                            adapter.notifyItemInserted(employees.size() - 1);
                        }
                    });
                    //Load Data
                    ScheduledExecutorService worker =
                            Executors.newScheduledThreadPool(1);
                    Runnable pageTask = new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        //Remove loading item
                                        employees.remove(employees.size() - 1);
                                        // After removal, the size equals the index the placeholder
                                        // had.
                                        adapter.notifyItemRemoved(employees.size());
                                    } catch (Exception err) {
                                    }
                                }
                            });
                            try {
                                // With page 1 and pageSize 50 the window is 50 to 100; after
                                // page++ it becomes 100 to 150.
                                int from = pageSize*page;
                                int to = pageSize + pageSize*page;
                                String query = buildEmpIdQuery(from,to);
                                // An empty query means the window starts past the end of empIds,
                                // so nothing is fetched and page is not advanced.
                                if (!AppUtils.isValidString(query)) {
                                    return;
                                }
                                final ArrayList<HierarchyEmployeT> result = (ArrayList<HierarchyEmployeT>) ContentDataStore.getInstance(getContext()).getEmployeesSorted(query, "empName ASC");

                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < result.size(); i++) {
                                            employees.add(result.get(i));
                                            adapter.notifyItemInserted(employees.size() - 1);
                                        }
                                        // page only advances after a fetched page has been
                                        // appended.
                                        page++;
                                        adapter.resetLoading();
                                    }
                                });
                            } catch (Exception err) {
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.resetLoading();
                                    }
                                });
                            }
                        }
                    };
                    // The task runs once after 3 seconds; shutdown on the next line still lets an
                    // already scheduled delayed task run under the executor's default policy, then
                    // frees the thread.
                    worker.schedule(pageTask, 3000, TimeUnit.MILLISECONDS);
                    worker.shutdown();
                } catch (Exception err) {
                }
            }
        });
    }

    /**
     * Builds a WHERE clause such as "empId ='a' or empId ='b'" from empIds between from and to.
     * With 3 ids, from 0 and to 50 becomes 0 to 3; with from equal to the size the sublist is
     * empty and "" is returned. An exception returns whatever was built so far.
     */
    public final String buildEmpIdQuery(int from, int to) {
        String query = "";
        try {
            int maxEmps = empIds.size();
            if (maxEmps < from) {
                return "";
            }
            if (maxEmps < to) {
                to = maxEmps;
            }
            List<String> addedIds = empIds.subList(from, to);
            for (int i = 0; i < addedIds.size(); i++) {

                // The first term gets no leading "or".
                if (query.equalsIgnoreCase("")) {
                    query = "empId =" + sqlLiteral(addedIds.get(i));
                } else {
                    query = query + " or empId =" + sqlLiteral(addedIds.get(i));
                }

            }
        } catch (Exception err) {
        }

        return query;
    }

    /**
     * Quotes a value as an SQL string literal and doubles embedded quotes, e.g. O'Neil becomes
     * 'O''Neil'; String.valueOf turns null into 'null'.
     */
    private static String sqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Called from onActivityCreated, once viewModel exists.
     */
    public final void observeReports() {
        // The observer is tied to this fragment's view lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.getDrillReports().observe(getViewLifecycleOwner(), new Observer<List<ChatDeliveryDrillReportT>>() {
            @Override
            public void onChanged(@Nullable List<ChatDeliveryDrillReportT> chatDeliveryDrillReportTS) {
                for (int i = 0; i < chatDeliveryDrillReportTS.size(); i++) {
                    ChatDeliveryDrillReportT report = chatDeliveryDrillReportTS.get(i);
                    reportsByUserId.put(report.getUserId(), report);
                }
                // The whole accumulated map is handed over each time, followed by a full refresh
                // because any visible row may have a new report.
                adapter.setChatDeliveryReports(reportsByUserId);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registered for hierarchyAction in onResume and unregistered in onPause; each broadcast
     * reloads parentId's children after a 2 second delay.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadEmployees(null, parentId);
                }
            }, 2000);
        }
    };

    /**
     * Shows the loading state, then returns early while HierarchyDownloadService runs, leaving the
     * loading state on screen. Otherwise it fetches the first page of children and swaps it into
     * employees on the UI thread.
     */
    public void loadEmployees(String month, String chatAgentId) {
        try {
            stateView.showLoading();
            if (HierarchyDownloadService.isRunning(getContext())) {
                return;
            }

            Thread loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 1. Load all data from database
                        final ArrayList<HierarchyEmployeT> loaded = new ArrayList<>();
                        // Child ids are looked up only when empIds is empty, so later reloads
                        // reuse the cached list.
                        if (empIds.size() <= 0) {
                            empIds = (ArrayList<String>) ContentDataStore.getInstance(getContext()).getChildIds("parentId =" + sqlLiteral(parentId));
                        }

                        // With at least one id but fewer than a page, pageSize is reduced to the
                        // id count, and later page offsets use that smaller size.
                        if (empIds.size() > 0 && empIds.size() < pageSize) {
                            pageSize = empIds.size();
                        }

                        // First page window: ids 0 to pageSize.
                        String query = buildEmpIdQuery(0, pageSize);
                        if (AppUtils.isValidString(query)) {
                            ArrayList<HierarchyEmployeT> result = (ArrayList<HierarchyEmployeT>) ContentDataStore.getInstance(getContext()).getEmployeesSorted(query, "empName ASC");
                            loaded.addAll(result);
                        }

                        // 1. Post to UI Tread
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                employees.clear();
                                employees.addAll(loaded);
                                // Resetting page to 1 makes the next scroll request start at
                                // pageSize.
                                page = 1;
                                if (employees.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } catch (Exception err) {
                        // On failure the current list stays and only the state view is updated.
                        recyclerView.post(new Runnable() {
                            public void run() {
                                if (employees.size() <= 0) {
                                    stateView.showEmpty();
                                } else {
                                    stateView.showContent();
                                }
                            }
                        });
                    }
                }
            });

            // Called on the main thread, the work runs on a new thread; called from any other
            // thread, run() executes it synchronously on the caller. isCurrentThread needs API 23,
            // so older versions compare threads directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Looper.getMainLooper().isCurrentThread()) {

                    loadThread.start();

                } else {
                    loadThread.run();
                }
            } else {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {

                    loadThread.start();

                } else {
                    loadThread.run();
                }
            }

        } catch (Exception err) {
        }
    }

    /**
     * query is a raw WHERE clause, and the sort string also carries LIMIT 20. The lock only covers
     * starting the thread, not the query it runs.
     */
    synchronized public void searchEmployees(String month, String query) {
        stateView.showLoading();
        Thread searchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 1. Load all data from database
                final ArrayList<HierarchyEmployeT> result = (ArrayList<HierarchyEmployeT>) ContentDataStore.getInstance(getContext()).getEmployeesSorted(query, "empName ASC LIMIT 20");

                // 1. Post to UI Tread
                Activity activity = getActivity();
                // A detached fragment has no activity, so the result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        employees.clear();
                        employees.addAll(result);
                        if (employees.size() <= 0) {
                            stateView.showEmpty();
                        } else {
                            stateView.showContent();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        searchThread.setName("t1");
        searchThread.start();

    }

    @Override
    public void setupViews(View parent) {
        super.setupViews(parent);
        try {
            // The collections are created before the adapter so the adapter, the observer and the
            // load callbacks all share the same instances.
            reportsByUserId = new HashMap<>();
            employees = new ArrayList<>();
            empIds = new ArrayList<>();


            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(dividerItemDecoration);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            adapter = new ChatDeliveryReportAdapter(getActivity(), employees, recyclerView, layoutManager);
            adapter.setChatDeliveryReports(reportsByUserId);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);

            stateView.showContent();
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int scrollState) {
                    // Any scroll state other than 0, the idle state, hides the soft keyboard.
                    if (scrollState != 0) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    super.onScrollStateChanged(view, scrollState);
                }
            });

            // Must follow adapter creation, because the load-more listener is set on the adapter.
            setupEndlessScroll();
        } catch (Exception err) {
        }
    }

    @Override
    public void setupListeners(View parent) {
        super.setupListeners(parent);
        // Uses the adapter created in setupViews, so it depends on that having run first.
        adapter.setItemClickListener(new ChatDeliveryReportAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The row tag is an ItemTag; only rows with children open a deeper hierarchy
                    // page, keyed by the child's id and this page's parentId.
                    ItemTag childs = (ItemTag) view.getTag();
                    if (childs != null && childs.getChildCount() > 0) {
                        listener.addHierarchyPage(childs.getId(), parentId);
                    } else {
                        AppUtils.showCenterToast(getContext(), "No child");
                    }
                } catch (Exception err) {
                }
            }
        });
        adapter.setActionListener(new ChatDeliveryReportAdapter.ActionClickListener() {
            @Override
            public void onActionClick(View view, int actionId) {
                try {
                    // The tag's text is the employee id; action 0 opens the editor, action 2 opens
                    // the profile view, and any other id does nothing.
                    String empId = view.getTag().toString();
                    Intent intent;
                    switch (actionId) {
                        case 0:
                            intent = new Intent(getContext(), HierarchyUserEditoreActivity.class);
                            intent.putExtra("id", empId);
                            break;
                        case 2:
                            intent = new Intent(getContext(), ProfileViewActivity.class);
                            intent.putExtra("id", empId);
                            break;
                        default:
                            return;
                    }
                    startActivity(intent);

                } catch (Exception err) {
                }
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The ViewModel is scoped to this fragment and must exist before observeReports runs.
        viewModel = ViewModelProviders.of(this).get(ChatDeliveryDrillViewModel.class);

        observeReports();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // Assumes the inflated menu contains menu_search with a SearchView action view.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    // escape quotes for the SQL string literal
                    String term = query.replace("'", "''");
                    searchEmployees(null, "empName like '%" + term + "%' or designation like '%" + term + "%'");
                } else {
                    // An empty submit restores the normal first page.
                    loadEmployees(null, parentId);
                }
                // Returning false lets the SearchView run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                return false;
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The "empId" argument is the parent whose children this page lists.
        parentId = getArguments().getString("empId");
        return inflater.inflate(R.layout.fragment_recycle_sort_chat_report, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregistering fails when the receiver is not registered; the exception is swallowed.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception err) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Registering on resume and reloading right after means each return to the screen
            // refreshes the list.
            getActivity().registerReceiver(refreshReceiver, new IntentFilter(HierarchyDownloadService.hierarchyAction));
        } catch (Exception err) {
        }
        loadEmployees(null, parentId);

    }

    @Override
    public void onStatusChanged(ApiResponse response, int id) {
        stateView.showContent();
        loadEmployees(null, parentId);
    }
}
