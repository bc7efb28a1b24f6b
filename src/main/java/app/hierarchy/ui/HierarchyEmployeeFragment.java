/*
 * Shows a paged, name-sorted list of the employees whose parentId matches the "empId" argument,
 * with app install reports from a view model merged into the rows by user id. loadEmployees
 * fetches the child ids once into empIds, reads the first slice on a worker thread and swaps the
 * rows into the shared employees list on the UI thread; the adapter's load-more callback appends
 * later slices after a 3 s delay. onResume reloads the list and registers a receiver that reloads
 * 2 s after the hierarchy download broadcast. A submitted search replaces the list with up to 20
 * name or designation matches, and an empty submit reloads the child list.
 */
package app.hierarchy.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import app.chat.viewmodel.AppInstallReportViewModel;
import app.data.ContentDataStore;
import app.employee.list.AppInstallReportAdapter;
import app.util.AppUtils;

import jalvilia.roomdb.tables.AppInstallReportT;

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

public class HierarchyEmployeeFragment extends KeyValueOption implements StatusListener {
    /**
     * The same list object is handed to the adapter in onViewCreated, so it is changed in place on
     * the UI thread and each change is followed by a notify call; a null entry stands for the
     * loading row.
     */
    public ArrayList<HierarchyEmployeT> employees;
    private AppInstallReportAdapter adapter;
    private AppInstallReportViewModel viewModel;
    private String parentEmpId="";
   private InputMethodManager inputMethodManager;
    /**
     * Keyed by report userId and shared with the adapter, so later reports for the same user
     * overwrite earlier ones and nothing is removed.
     */
    private HashMap<String, AppInstallReportT> reportsByUser;
    /**
     * Child ids of parentEmpId, fetched only while empty; each page is a slice of this list.
     */
    private ArrayList<String> empIds;
    /**
     * Count of pages already shown, so the next page starts at page * pageSize; a full reload sets
     * it back to 1.
     */
    private int page=1;
    /**
     * Lowered to the id count when there are fewer ids than this, and nothing raises it again for
     * this instance.
     */
    private int pageSize=50;

   private HierarchySelectionListener childSelectedListener;

   public HierarchyEmployeeFragment(){}

   /**
    * Used by row taps to open a child page; the no-argument constructor leaves it null.
    */
   public HierarchyEmployeeFragment(HierarchySelectionListener listener){
      this.childSelectedListener=listener;
   }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int type) {
       tracer.showContent();
       this.loadEmployees(null, parentEmpId);
    }

    private BroadcastReceiver refreshReceiver=new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // The no-argument Handler uses the looper of the thread running onReceive, which for a
            // receiver registered without a handler is the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadEmployees(null, parentEmpId);
                }
            }, 2000);
        }
    };


    /**
     * Installs the adapter's load-more callback; each call reads the next slice of empIds and
     * appends it below the current rows.
     */
    private void loadNextPage() {

        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    // Lists of 20 rows or fewer get no further pages, e.g. a first page of 12 ids
                    // never shows the loading row.
                    if (employees.size() <= 20) {
                        return;
                    }
                    // show the loading row at the end of the list
                    new Handler().post(new Runnable() {
                        public void run() {
                            employees.add(null);
                            adapter.notifyItemInserted(employees.size() - 1);
                        }
                    });

                    // One-thread scheduler delays the fetch by 3000 ms; the shutdown below still
                    // lets this already scheduled task run, as that is the default delayed-task
                    // policy.
                    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
                    scheduler.schedule(new Runnable() {
                        public void run() {
                            recyclerView.post(new Runnable() {
                                public void run() {
                                    try {
                                        // Takes the null loading row off the end before the new
                                        // rows are appended on the same thread; after removal the
                                        // size equals the old row's index.
                                        employees.remove(employees.size() - 1);
                                        adapter.notifyItemRemoved(employees.size());
                                    } catch (Exception e) {

                                    }

                                }
                            });


                            try {

                                // Example: page 1 with pageSize 50 asks for ids at positions 50 to
                                // 99.
                                int fromInd = page * pageSize;
                                int end=fromInd + pageSize;

                                String query = buildEmpIdQueryRange(fromInd,end);
                                // An empty filter means no ids are left, so nothing is appended
                                // and page stays as it is.
                                if(!AppUtils.isValidString(query)){
                                     return;
                                }

                                final ArrayList<HierarchyEmployeT> results = ContentDataStore.getInstance(getContext()).getEmployeesSorted(query,"empName ASC");
                                recyclerView.post(new Runnable() {
                                    public void run() {
                                        for (int i = 0; i < results.size(); i++) {
                                            employees.add(results.get(i));
                                            adapter.notifyItemInserted(employees.size() - 1);

                                        }
                                        // Advanced only after the rows are in the list, so a
                                        // failed read retries the same slice.
                                        page++;

                                        adapter.resetLoading();

                                    }
                                });

                            }catch(Exception e){
                                // On failure only the loading state is cleared; the list keeps its
                                // rows.
                                recyclerView.post(new Runnable() {
                                    public void run() {
                                        adapter.resetLoading();
                                    }
                                });
                            }

                        }
                    }, 3000, TimeUnit.MILLISECONDS);
                    scheduler.shutdown();
                }catch(Exception e){

                }

            }
        });


    }

   // builds an "empId = ... or empId = ..." filter for the ids in [from, to)
   private String buildEmpIdQueryRange(int from ,int to){
      // Starts empty so the first id is written without the leading " or ".
      String query = "";

      try {
         int maxCount=empIds.size();
         // A start past the end yields an empty filter; a start equal to the size gives an empty
         // slice and the same result.
         if (maxCount < from) {
            return "";
         }

         // Clips the end to the list, e.g. 120 ids with from 100 and to 150 gives the 20 ids from
         // 100 to 119.
         if(maxCount<to){
            to=maxCount;
         }

         List<String> includedIds = empIds.subList(from, to);
         for (int i = 0; i < includedIds.size(); i++) {
            if (query.equalsIgnoreCase("")) {
               query = "empId ='" + includedIds.get(i) + "'";
            } else {
               query = query + " or empId ='" + includedIds.get(i) + "'";
            }

         }
      }catch(Exception e){

      }

      return query;
   }

    private void observeReports(){
        // Observed with the fragment as lifecycle owner; each emission is merged into the shared
        // map and the whole list is redrawn.
        viewModel.getAppInstallReports().observe(this, new Observer<List<AppInstallReportT>>() {
            @Override
            public void onChanged(@Nullable List<AppInstallReportT> appInstallReportTS) {
                for (int i = 0; i < appInstallReportTS.size(); i++) {
                    AppInstallReportT obj = appInstallReportTS.get(i);
                    reportsByUser.put(obj.getUserId(), obj);
                }
                adapter.setAppInstallReports(reportsByUser);
                adapter.notifyDataSetChanged();
            }
        });
    }

   public void loadEmployees(final String searchFilter, final String parentEmpId){
      try {
         // The loading state stays on when the download service is running, since the method
         // returns without reading.
         tracer.showLoading();

         if(HierarchyDownloadService.isRunning(getContext())){
            return;
         }
         Thread loadThread = new Thread(new Runnable() {
            public void run() {
               try {
                  final ArrayList<HierarchyEmployeT> loaded = new ArrayList<>();
                  // Ids are read from the store only while the cached list is empty, so later
                  // reloads reuse the same ids.
                  if(empIds.size()<=0) {
                    // Uses the field parentEmpId, not the method's parameter of the same name.
                    final ArrayList<String> empIdObjs = ContentDataStore.getInstance(getContext()).getChildIds("parentId ='" + HierarchyEmployeeFragment.this.parentEmpId + "'");
                     empIds=empIdObjs;
                  }

                  // Example: 30 child ids set pageSize to 30, so the first slice takes all of them
                  // and the next page starts at 30 and finds no ids.
                  if(empIds.size()>0&&empIds.size()<pageSize){
                     pageSize=empIds.size();
                  }

                   String query = buildEmpIdQueryRange(0,pageSize);
                  if(AppUtils.isValidString(query)) {
                     ArrayList<HierarchyEmployeT> employeTS = ContentDataStore.getInstance(getContext()).getEmployeesSorted(query, "empName ASC");

                     loaded.addAll(employeTS);
                  }
                  final Runnable runnable=new Runnable() {
                     public void run() {
                        // The swap runs on the UI thread because the adapter holds this same list.
                        employees.clear();
                        employees.addAll(loaded);
                        page = 1;
                        if(employees.size()<=0) {
                           tracer.showEmpty();
                        }else{
                           tracer.showContent();
                        }

                        adapter.notifyDataSetChanged();
                     }
                  };
                  getActivity().runOnUiThread(runnable);

               }catch(Exception e){
                  // On failure the current rows are kept and only the empty or content state is
                  // chosen from them.
                  recyclerView.post(new Runnable() {
                     public void run() {
                        if(employees.size()<=0) {
                           tracer.showEmpty();
                        }else{
                           tracer.showContent();
                        }
                     }
                  });
               }
            }
         });

         // start a worker thread when called on the main thread, otherwise run inline
         if (android.os.Build.VERSION.SDK_INT >= 23) {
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
      }catch(Exception e){

      }
   }


  /**
   * The second argument is passed to the store as the row filter and "LIMIT 20" rides on the sort
   * string, so at most 20 matches are shown; page is not reset here. The lock covers only starting
   * the thread, not the read.
   */
  synchronized public void searchEmployees(final String searchFilter, final String parentEmpId){
      tracer.showLoading();
      Thread searchThread = new Thread(new Runnable() {
         public void run() {
               // The rows are read on a worker thread and swapped into the shared list on the UI
               // thread, where the adapter is told.
               final ArrayList<HierarchyEmployeT> employeTS = ContentDataStore.getInstance(getContext()).getEmployeesSorted(parentEmpId,"empName ASC LIMIT 20");


             Runnable runnable=new Runnable() {
                  public void run() {
                     employees.clear();
                     employees.addAll(employeTS);
                     if(employees.size()<=0) {
                        tracer.showEmpty();
                     }else{
                        tracer.showContent();
                     }

                     adapter.notifyDataSetChanged();
                  }
               };
               // The fragment may be detached by the time the read ends; the results are then
               // dropped.
               Activity activity = getActivity();
               if (activity == null) return;
               activity.runOnUiThread(runnable);

         }
      });
     searchThread.setName("t1");

    searchThread.start();
   }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        try {
            // The map and lists are created before the adapter so it gets the same objects the
            // rest of the code mutates.
            reportsByUser = new HashMap<>();
            employees = new ArrayList<>();
            empIds = new ArrayList<>();

            DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(itemDecor);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            adapter = new AppInstallReportAdapter(getActivity(), employees, recyclerView, layoutManager);
 adapter.setAppInstallReports(reportsByUser);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            tracer.showContent();
            inputMethodManager = (InputMethodManager)getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Any drag or fling hides the soft keyboard opened by the search field.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        inputMethodManager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);

                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
            // Needs the adapter created above, so it runs last.
            loadNextPage();
        }catch(Exception e){

        }
    }


   @Override
   public void setListeners(View view) {
        // Relies on the adapter built in onViewCreated; calling this earlier would dereference a
        // null adapter.
        super.setListeners(view);

        adapter.setItemClickListener(new AppInstallReportAdapter.ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                try {

                    ItemTag itemTag = (ItemTag) view.getTag();
                    // A child page opens only when the tapped row's tag reports children; it
                    // receives the tapped id and this fragment's parentEmpId.
                    if(itemTag!=null&&itemTag.getChildCount()>0) {

                        childSelectedListener.addHierarchyPage(itemTag.getId(), parentEmpId);

                    }else{
                        AppUtils.showCenterToast(getContext(),"No child");
                    }
                }catch(Exception e){

                }

            }

        });

        adapter.setActionListener(new AppInstallReportAdapter.ActionClickListener() {
            @Override
            public void onActionClick(View view, int position) {
                try {
                    Intent intent = null;
                    // The view's tag carries the employee id, while position selects the action: 0
                    // opens the editor, 2 the profile, anything else does nothing.
                    String id=view.getTag().toString();
                    switch (position) {
                        case 0:
                            intent = new Intent(getContext(), HierarchyUserEditoreActivity.class);
                            intent.putExtra("id",id);

                            break;
                        case 2:
                            intent = new Intent(getContext(), ProfileViewActivity.class);
                            intent.putExtra("id",id);
                            break;
                        default:
                            return;
                    }
                    startActivity(intent);
                }catch(Exception e){

                }
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments with "empId"; the value is the parent whose children are listed.
        parentEmpId=getArguments().getString("empId");
        return inflater.inflate(R.layout.fragment_recycle_sort_app_install_report, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and observing starts right after it is
        // obtained.
        viewModel = ViewModelProviders.of(this).get(AppInstallReportViewModel.class);
        observeReports();

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Only a submit acts; text changes while typing are ignored.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if(AppUtils.isValidString(query)) {
                    // quotes are doubled so the text stays inside the SQL literal
                    String safeQuery = query.replace("'", "''");
                    // Example: submitting "Ann" matches rows whose name or designation contains
                    // Ann.
                    String empFilter = "empName like '%" + safeQuery + "%' or designation like '%"+ safeQuery + "%'";
                    searchEmployees(null, empFilter);
                }else{
                    loadEmployees(null, parentEmpId);
                }
                // Returning false leaves the SearchView to apply its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
       try {
           // Wrapped in try so a pause without a successful registration does not throw.
           getActivity().unregisterReceiver(refreshReceiver);
       }catch(Exception e){

       }
    }

    @Override
    public void onResume() {
        super.onResume();
       try {
           IntentFilter filter = new IntentFilter();
           filter.addAction(HierarchyDownloadService.hierarchyAction);
           // Registered on every resume and unregistered on every pause, so broadcasts arrive only
           // while the fragment is resumed.
           getActivity().registerReceiver(refreshReceiver, filter);
       }catch(Exception e){

       }
        // Reloads on every resume, even when the receiver registration failed.
        loadEmployees(null, parentEmpId);
    }
}
