/*
 * Lists the direct reports of one employee, read from the local ContentDataStore, and lets the
 * user page through them, search them and open reports for each one. loadEmployees fetches the
 * child ids once into empIds, then loads the first slice of rows on a worker thread and shows them
 * on the main thread. The adapter's load-more callback appends later slices, and page tracks which
 * slice comes next. employees and gpsTaggedMap are the same instances the adapter reads. A
 * broadcast from HierarchyDownloadService, onResume and onStatusChanged all reload the first
 * slice.
 */
package app.hierarchy.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.StatusCodes;
import app.util.TempFileStore;
import app.util.UserSession;

import app.viewmodel.EltaBexViewModel;

import attendance.roomdb.tables.EltaBexT;
import attendance.ui.AddWifiGpsToAssetActivity;

import com.norrorex.on.R;

import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import event.ui.EventWebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import report.AllHistoryActivity;
import report.ReportAttendanceHistory;
import report.ReportsActivity;
import report.VisitDetailsActivity;

import app.employee.list.EmployeeAdapter;
import app.network.ApiResponse;
import app.model.ItemTag;

import ticketing.roomdb.tables.ActivityReportT;

public class HierarchyEmployeeFragment3 extends KeyValueOption implements StatusListener {
    /**
     * Id of the employee whose children are shown. It is read from the "empId" argument, used in
     * the child-id query and handed to the listener when drilling down.
     */
    public String parentEmpId = "";
    /**
     * Same list instance the adapter draws from, so rows change only by mutating it in place and
     * then notifying the adapter. During load-more a null entry at the end stands for the loading
     * row.
     */
    public ArrayList<HierarchyEmployeT> employees;
    public EmployeeAdapter adapter;
    /**
     * Child ids of parentEmpId in query order. Pages are index slices of this list, and it is
     * refilled only when empty.
     */
    public ArrayList<String> empIds;
    /**
     * page counts slices already shown, with 1 meaning loadEmployees has shown the first. pageSize
     * drops to the child count when there are fewer than 50 children and goes back to 50 only in
     * refreshReceiver.
     */
    public int page = 1, pageSize = 50;
    public MenuItem searchItem;
    public UserSession session;
    public EltaBexViewModel viewModel;
    private LiveData<List<EltaBexT>> assetsLive;
    /**
     * Maps an asset user id to "Y" once that user has a nonzero GPS position. Entries are only
     * ever added.
     */
    public HashMap<String, String> gpsTaggedMap;

    /**
     * Receives drill-down requests. It is null when the fragment is built through the no-argument
     * constructor.
     */
    public HierarchySelectionListener listener;

    public HierarchyEmployeeFragment3() {

    }

    public HierarchyEmployeeFragment3(HierarchySelectionListener listener) {
        this.listener = listener;
    }


    /**
     * Registered in onResume for HierarchyDownloadService.hierarchyAction and unregistered in
     * onPause. After a 2 second delay it resets pageSize and clears empIds, which forces
     * loadEmployees to query the child ids again.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageSize = 50;
                    empIds.clear();
                    loadEmployees(null, parentEmpId);
                }
            }, 2000);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycle_sort_alphabets, container, false);
        // Expects arguments carrying "empId". Without an arguments bundle this line throws.
        parentEmpId = getArguments().getString("empId");
        session = UserSession.getInstance(getContext());
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        // statusView and recyclerView come from the superclass. The collections are created before
        // the adapter so the adapter holds these exact instances. If any step throws, the rest of
        // the setup is skipped.
        super.onViewCreated(view);

        //initializing the list...
        try {
            gpsTaggedMap = new HashMap<>();
            employees = new ArrayList<>();
            empIds = new ArrayList<>();
            statusView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            adapter = new EmployeeAdapter(getActivity(), employees, recyclerView, layoutManager, gpsTaggedMap);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            statusView.showContent();
            // Only registers the load-more callback. The first slice is loaded by loadEmployees
            // from onResume.
            loadMoreEmployees();
        } catch (Exception e) {

        }

    }

    @Override
    public void setListeners(View rootView) {
        super.setListeners(rootView);
        // Each row view carries an ItemTag. Only rows whose child count is above zero open a
        // deeper level, passing the child id and the current parent.
        adapter.setItemClickListener((v, pos) -> {
            try {
                ItemTag tag = (ItemTag) v.getTag();
                if (tag == null || tag.getChildCount() <= 0) {
                    AppUtils.showCenterToast(getContext(), "No child");
                    return;
                }
                listener.addHierarchyPage(tag.getId(), parentEmpId);
            } catch (Exception e) {

            }
        });


        // Only type "3" rows get the GPS tagging dialog. Taps on other rows do nothing.
        adapter.setAttendanceListener((view, pos) -> {
            try {
                ItemTag tag = (ItemTag) view.getTag();
                if (tag.getType().equalsIgnoreCase("3"))
                    showGpsDialog(tag.getId(), tag.getName());
            } catch (Exception e) {

            }
        });

        // Type "3" rows open visit details. Other rows open the full history, using the ref id and
        // activity type from the callback's third argument. Appending "" turns each value into a
        // string, so a null becomes "null".
        adapter.setReportListener((view, pos, x) -> {
            try {
                Intent intent;
                ItemTag tag = (ItemTag) view.getTag();
                if (tag.getType().equalsIgnoreCase("3")) {
                    intent = new Intent(getContext(), VisitDetailsActivity.class);
                    intent.putExtra("id", tag.getId() + "");
                    intent.putExtra("name", tag.getName() + "");
                    intent.putExtra("appType", StatusCodes.VISIT_APP_TYPE);
                } else {
                    intent = new Intent(getContext(), AllHistoryActivity.class);
                    intent.putExtra("id", tag.getId() + "");
                    intent.putExtra("refId", x.getRefId() + "");
                    intent.putExtra("appType", x.getActivityType());
                    intent.putExtra("name", tag.getName() + "");
                }
                getContext().startActivity(intent);
            } catch (Exception e) {

            }
        });

        // Feature codes 1–4, 6 and 7 open ReportsActivity with mType set to the code. Code 5 opens
        // attendance history with "type" instead. Code 10 opens a map page in a web activity,
        // built from the session owner id and the row's user id. Any other code does nothing.
        adapter.setFeatureListener((view, pos, type) -> {
            try {
                Intent intent;
                ItemTag tag = (ItemTag) view.getTag();
                if (type == 1) {
                    intent = new Intent(getContext(), ReportsActivity.class);
                    intent.putExtra("id", tag.getId() + "");
                    intent.putExtra("name", tag.getName() + "");
                    intent.putExtra("mType", type);
                    getContext().startActivity(intent);
                } else if (type == 2) {
                    intent = new Intent(getContext(), ReportsActivity.class);
                    intent.putExtra("id", tag.getId() + "");
                    intent.putExtra("name", tag.getName() + "");
                    intent.putExtra("mType", type);
                    getContext().startActivity(intent);
                } else if (type == 3) {
                    intent = new Intent(getContext(), ReportsActivity.class);
                    intent.putExtra("id", tag.getId() + "");
                    intent.putExtra("name", tag.getName() + "");
                    intent.putExtra("mType", type);
                    getContext().startActivity(intent);
                } else if (type == 4) {
                    intent = new Intent(getContext(), ReportsActivity.class);
                    intent.putExtra("id", tag.getId() + "");
                    intent.putExtra("name", tag.getName() + "");
                    intent.putExtra("mType", type);
                    getContext().startActivity(intent);
                } else if (type == 5) {
                    intent = new Intent(getContext(), ReportAttendanceHistory.class);
                    intent.putExtra("appName", "Attendance");
                    intent.putExtra("id", tag.getId() + "");
                    intent.putExtra("name", tag.getName() + "");
                    intent.putExtra("type", type);
                    getContext().startActivity(intent);
                } else if (type == 6) {
                    intent = new Intent(getContext(), ReportsActivity.class);
                    intent.putExtra("id", tag.getId() + "");
                    intent.putExtra("name", tag.getName() + "");
                    intent.putExtra("mType", type);
                    getContext().startActivity(intent);
                } else if (type == 7) {
                    intent = new Intent(getContext(), ReportsActivity.class);
                    intent.putExtra("id", tag.getId() + "");
                    intent.putExtra("name", tag.getName() + "");
                    intent.putExtra("mType", type);
                    getContext().startActivity(intent);
                } else if (type == 10) {
                    // Starts through the fragment rather than through getContext, unlike the other
                    // branches.
                    Intent i = new Intent(getContext(), EventWebActivity.class);
                    i.putExtra("title", "Gps View");
                    i.putExtra("url", "https://login.vendor.example/mapi/app/common/register_html/gps/snaptoroads.php?accId=" + session.getOwnerId() + "&uId=" + tag.getId());
                    startActivity(i);
                }
            } catch (Exception e) {

            }
        });
    }

    /**
     * Registers the adapter's load-more callback. On each trigger a null loading row is appended
     * on the main thread. Three seconds later a scheduler thread posts its removal, queries the
     * next slice of empIds off the main thread, then posts the new rows and advances page.
     */
    public final void loadMoreEmployees() {
        adapter.setLoadMoreListener(() -> {
            try {
                //for first limit record not exist no need to load more
                if (employees.size() <= 20) return;
                new Handler().post(() -> {
                    // The null entry is the placeholder the adapter shows as a loading row. It is
                    // removed first thing in the scheduled task.
                    employees.add(null);
                    adapter.notifyItemInserted(employees.size() - 1);
                });

                ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
                executor.schedule(() -> {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Posted to the view so it runs on the main thread after the
                                // placeholder insertion. It drops whatever entry is last,
                                // expecting that to be the placeholder.
                                employees.remove(employees.size() - 1);
                                adapter.notifyItemRemoved(employees.size());
                            } catch (Exception e) {
                            }
                        }
                    });

                    try {
                        // Example: with pageSize 50 and page 1 the slice runs from 50 to 100, and
                        // with page 2 from 100 to 150. If pageSize was shrunk to 30 children,
                        // start 30 gives an empty filter.
                        int start = (pageSize * page);
                        int end = (pageSize + (pageSize * page));
                        String empIdFilter = buildEmpIdFilter(start, end);
                        // An empty filter means no ids remain past start. The task then returns
                        // without adding rows or advancing page.
                        if (!AppUtils.isValidString(empIdFilter)) return;
                        ArrayList<HierarchyEmployeT> employeeList = ContentDataStore
                                .getInstance(getContext())
                                .getEmployeesSorted(empIdFilter, "empName ASC");

                        // The rows are appended and notified on the main thread, in the sorted
                        // order the query returned.
                        recyclerView.post(() -> {
                            for (int i = 0; i < employeeList.size(); i++) {
                                employees.add(employeeList.get(i));
                                adapter.notifyItemInserted(employees.size() - 1);
                            }

                            // page advances only after a slice has actually been appended, so a
                            // failed query repeats the same slice on the next trigger.
                            page++;
                            adapter.finishLoadMore();
                        });
                    } catch (Exception e) {
                        recyclerView.post(() -> adapter.finishLoadMore());
                    }

                }, 3000, TimeUnit.MILLISECONDS);
                executor.shutdown();
            } catch (Exception e) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment. observeGpsTags needs it to be set, so it must
        // follow this line.
        viewModel = ViewModelProviders.of(this).get(EltaBexViewModel.class);
        observeGpsTags();
    }

    /**
     * Called from onActivityCreated and again from onResume. Each call replaces the previous
     * observer with a new one on the owner's asset list, tied to this fragment's lifecycle.
     */
    public final void observeGpsTags() {
        try {
            String ownerId = UserSession.getInstance(getContext()).getOwnerId();
            if (assetsLive != null) assetsLive.removeObservers(this);
            assetsLive = viewModel.getAssetsLive(ownerId);
            assetsLive.observe(this, new Observer<List<EltaBexT>>() {
                @Override
                public void onChanged(@Nullable List<EltaBexT> assetList) {
                    if (assetList == null) return;
                    for (int i = 0; i < assetList.size(); i++) {
                        EltaBexT asset = assetList.get(i);
                        // An asset counts as tagged only when both latitude and longitude differ
                        // from the string "0". A later zero position does not remove an existing
                        // entry.
                        if (!asset.getLat().equalsIgnoreCase("0") &&
                                !asset.getLon().equalsIgnoreCase("0")) {
                            gpsTaggedMap.put(asset.getAssetUserId(), "Y");
                        }
                    }
                    // A full redraw lets each row look up its user in gpsTaggedMap again.
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The spinner shows first. If the hierarchy download is still running the method returns with
     * the spinner visible, and the service's completion broadcast reloads through refreshReceiver.
     * The userId and empId parameters are not read; parentEmpId is used instead.
     */
    public void loadEmployees(String userId, String empId) {
        try {
            statusView.showLoading();

            if (HierarchyDownloadService.isRunning(getContext())) return;

            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The first slice replaces the whole list on the UI thread, and page
                        // starts again there.
                        final ArrayList<HierarchyEmployeT> loaded = new ArrayList<>();
                        if (empIds.size() <= 0)
                            empIds = ContentDataStore.getInstance(getContext()).getChildIds("parentId ='" + parentEmpId + "'");

                        // Example: with 12 children pageSize becomes 12. The first slice then
                        // covers everyone, and load-more's start of 12 yields an empty filter.
                        if (empIds.size() < pageSize) {
                            pageSize = empIds.size();
                        }

                        //loading the first page of employees
                        String empIdFilter = buildEmpIdFilter(0, pageSize);

                        if (AppUtils.isValidString(empIdFilter)) {
                            ArrayList<HierarchyEmployeT> employeeList = ContentDataStore
                                    .getInstance(getContext())
                                    .getEmployeesSorted(empIdFilter, "empName ASC");

                            loaded.addAll(employeeList);
                        }


                        // Empty and content states and the redraw happen on the UI thread once the
                        // list is filled.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                employees.clear();
                                employees.addAll(loaded);
                                page = 1;
                                if (searchItem != null) searchItem.setVisible(employees.size() > 0);
                                if (employees.size() <= 0) {
                                    statusView.showEmpty();
                                } else {
                                    statusView.showContent();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (employees.size() <= 0) {
                                    statusView.showEmpty();
                                } else {
                                    statusView.showContent();
                                }
                            }
                        });
                    }
                }
            });


            // On the main thread the query runs on the new thread. Called from any other thread,
            // run() executes it inline on that thread. The version check is there because
            // isCurrentThread exists only from API 23; older versions compare threads directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //start a new thread only when called on the main thread
                if (Looper.getMainLooper().isCurrentThread()) {
                    t.start();
                } else {
                    t.run();
                }
            } else {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    t.start();
                } else {
                    t.run();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds an "empId = ..." filter for the empIds from start up to end.
     */
    public final String buildEmpIdFilter(int start, int end) {
        // Example: with empIds [a, b, c], start 1 and end 5, end is clamped to 3 and the result is
        // "empId ='b' or empId ='c'". A start past the list size, or equal to it, gives "". So
        // does any exception.
        String empIdFilter = "";
        try {
            int lastIndex = empIds.size();
            if (lastIndex < start) return "";
            if (lastIndex < end)
                end = lastIndex;

            List<String> subList = empIds.subList(start, end);

            empIdFilter = "";

            for (int i = 0; i < subList.size(); i++) {
                // The first id goes in without the " or " prefix, detected by the filter still
                // being empty.
                if (empIdFilter.equalsIgnoreCase(""))
                    empIdFilter = "empId ='" + subList.get(i) + "'";
                else
                    empIdFilter += " or empId ='" + subList.get(i) + "'";
            }
        } catch (Exception e) {

        }
        return empIdFilter;
    }

    /**
     * query is a complete WHERE clause from the search view. "LIMIT 20" rides along in the order
     * argument, so results are capped at 20 rows. The matches replace the list, while empIds and
     * page are left alone. synchronized covers only starting the thread, not the work inside it.
     */
    synchronized public void searchEmployees(String userId, final String query) {
        statusView.showLoading();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<HierarchyEmployeT> employeeList = ContentDataStore.getInstance(getContext()).getEmployeesSorted(query, "empName ASC LIMIT 20");

                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        employees.clear();
                        employees.addAll(employeeList);
                        if (employees.size() <= 0) {
                            statusView.showEmpty();
                        } else {
                            statusView.showContent();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Each search starts its own thread, all given the same name.
        t.setName("t1");
        t.start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_add_refresh, menu);
        // Search shows only while rows are loaded; each completed load updates it again.
        searchItem = menu.findItem(R.id.menu_search);
        searchItem.setVisible(employees.size() > 0);
        //------Search view-------------
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    // quotes are doubled so the text stays inside the SQL literal
                    String term = query.replace("'", "''");
                    // Any text runs a search over names and designations; empty text goes back to
                    // the first slice of children.
                    searchEmployees(null, "empName like '%" + term + "%' or designation like '%" + term + "%'");
                } else {
                    loadEmployees(null, parentEmpId);
                }
                // Returning false lets the SearchView keep its default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText)) {
                    // quotes are doubled so the text stays inside the SQL literal
                    String term = newText.replace("'", "''");
                    searchEmployees(null, "empName like '%" + term + "%' or designation like '%" + term + "%'");
                } else {
                    loadEmployees(null, parentEmpId);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh starts the download service. Its completion broadcast then reloads the list
        // through refreshReceiver.
        if (item.getItemId() == R.id.menu_refresh) {
            statusView.showLoading();
            HierarchyDownloadService.start(getContext());
        } else if (item.getItemId() == android.R.id.home) {
            try {
                // Up navigation cancels the activity's result, clears SessionStore and all
                // TempFileStore data, then closes the activity.
                getActivity().setResult(Activity.RESULT_CANCELED, new Intent());
                clearSession();
                new TempFileStore(getContext()).clearAllData();
                getActivity().finish();
            } catch (Exception e) {

            }
        }

        return super.onOptionsItemSelected(item);
    }

    public final void clearSession() {
        SelectionCache.reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Paired with the registration in onResume. If the receiver is not registered, the
            // exception is ignored.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The receiver is registered and GPS tags observed first. The first slice then reloads
            // on every resume, even when that setup threw.
            getActivity().registerReceiver(refreshReceiver, new IntentFilter(HierarchyDownloadService.hierarchyAction));
            observeGpsTags();
        } catch (Exception e) {

        }
        loadEmployees(null, parentEmpId);
    }

    @Override
    public void onStatusChanged(ApiResponse resp, int status) {
        statusView.showContent();
        loadEmployees(null, parentEmpId);
    }

    /**
     * The dialog warns that tagging must happen at the person's location. Proceed opens
     * AddWifiGpsToAssetActivity with type 3 and the row's id and name. No only dismisses it.
     */
    public final void showGpsDialog(String userId, String userName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("GPS Geo Tagging");
        builder.setMessage("If you want to tag GPS for " + userName + " you must be at the " + userName + " location");
        builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    Intent intent = new Intent(getContext(), AddWifiGpsToAssetActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("userName", userName);
                    intent.putExtra("type", 3);
                    getContext().startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
