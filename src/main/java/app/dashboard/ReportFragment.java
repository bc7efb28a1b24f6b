/*
 * Shows the employees listed under one hierarchy entry and pages them in from the local store as
 * the user scrolls. loadEmployees resolves the entry's comma-separated child ids into employeeIds
 * once, then loads the first page on a worker thread. loadNextPage registers a load-more callback
 * that adds a null progress row, waits three seconds on a scheduler, removes that row and appends
 * the next slice of ids. page, pageSize and employeeIds are shared by both paths and by the
 * refresh receiver, which is registered in onResume and unregistered in onPause.
 */
package app.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import common.db.tables.HierarchyDirectoryT;
import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.callbacks.CompletionCallback;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.ui.adapter.EmployeeAdapter;
import app.util.AppUtils;
import app.base.BaseFragment;
import app.network.ApiResponse;

public class ReportFragment extends BaseFragment implements StatusListener {
    private EmployeeAdapter adapter;
    /**
     * Shared with EmployeeAdapter; a null entry is the progress row added while a page loads.
     */
    public ArrayList<HierarchyEmployeT> employees;
    /**
     * Set from the "empId" argument in onCreateView and used to select the hierarchy directory
     * rows.
     */
    private String employeeId="";
    /**
     * Child ids from the directory, in order; kept across reloads and emptied only by the refresh
     * receiver.
     */
    private ArrayList<String> employeeIds;
    /**
     * Rows per page; loadEmployees lowers it to the id count when there are fewer ids, so the
     * receiver sets it back to 50 before reloading.
     */
    private int pageSize=50;
    /**
     * Number of pages already shown, so the next slice starts at pageSize * page.
     */
    private int page=1;
    private final Object pageLock=new Object();
    private BroadcastReceiver refreshReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Waits two seconds, then empties employeeIds so loadEmployees reads the directory
            // again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (pageLock){
                        pageSize=50;
                        employeeIds.clear();
                    }
                    loadEmployees(null,employeeId);
                }
            },2000);
        }
    };

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        try{
            employees=new ArrayList<>();
            employeeIds=new ArrayList<>();
            loadFrameLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
            LinearLayoutManager lM=new LinearLayoutManager(getContext());
            adapter=new EmployeeAdapter(getActivity(),employees,recyclerView,lM);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(lM);
            loadFrameLayout.showContent();
            // Only registers the load-more callback; the first page comes from loadEmployees in
            // onResume.
            loadNextPage();
        }catch (Exception e){}
    }

    // Shows a progress row, then appends the next page of employees after a short delay
    private void loadNextPage(){
        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try{
                    // With 20 or fewer rows shown the callback returns at once, so short lists
                    // never add a progress row.
                    if (employees.size()<=20)
                        return;

                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter draws a null entry as the progress row; it is removed
                            // again before the next slice is appended.
                            employees.add(null);
                            adapter.notifyItemInserted(employees.size() - 1);
                        }
                    });


                    ScheduledExecutorService executorService= Executors.newScheduledThreadPool(1);
                    Runnable delayRunnable=new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the RecyclerView so the list change runs on the UI thread.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        employees.remove(employees.size() - 1);
                                        adapter.notifyItemRemoved(employees.size());
                                    }catch (Exception e){}
                                }
                            });

                            try{
                                // With pageSize 50 and page 1 the slice is [50, 100); page 2 gives
                                // [100, 150).
                                String query;
                                synchronized (pageLock){
                                    int indexStart=pageSize*page;
                                    int indexEnd=pageSize+(pageSize*page);
                                    query=employeeQuery(indexStart,indexEnd);
                                }
                                // employeeQuery returns an empty clause once the ids run out; the
                                // slice is loaded only when AppUtils.isValidString accepts the
                                // clause, and page is left as is otherwise.
                                if (!AppUtils.isValidString(query))
                                    return;

                                // Runs on the scheduler thread, so the store query stays off the
                                // UI thread.
                                final ArrayList<HierarchyEmployeT> empls= ContentDataStore.getInstance(getContext()).getEmployeesSorted(query,"empName ASC");

                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int h=0;h<empls.size();h++){
                                            employees.add(empls.get(h));
                                            adapter.notifyItemInserted(employees.size() - 1);
                                        }
                                        // page advances only after a slice is appended, so the
                                        // next callback asks for the slice that follows.
                                        synchronized (pageLock){
                                            page++;
                                        }
                                        adapter.finishLoading();
                                    }
                                });
                            }catch (Exception e){}
                        }
                    };
                    executorService.schedule(delayRunnable,3000,TimeUnit.MILLISECONDS);
                    executorService.shutdown();
                }catch (Exception e){}
            }
        });
    }

    // Builds an OR-joined where clause for the employee ids in [indexStart, indexEnd)
    private String employeeQuery(int indexStart,int indexEnd){
        // Example: 120 ids with indexStart 100 and indexEnd 150 clamps the end to 120 and gives 20
        // "empId ='…'" terms joined by " or ".
        String query="";
        try{
            int count=employeeIds.size();
            // A count equal to indexStart passes this check but gives an empty subList, so the
            // result is still "".
            if (count<indexStart)
                return "";

            if (count<indexEnd)
                indexEnd=count;

            List<String> quers=employeeIds.subList(indexStart,indexEnd);
            for (int i=0;i< quers.size();i++){
                // The first term starts the clause, and every later term is prefixed with " or ".
                if (query.equalsIgnoreCase(""))
                    query="empId ='"+quers.get(i)+"'";
                else
                    query=query+" or empId ='"+quers.get(i)+"'";
            }
        }catch (Exception e){}
        return query;
    }

    public void loadEmployees( final String sortOrder, final String filter){
        try{
            loadFrameLayout.showLoading();
            // While the hierarchy download runs, nothing loads and the loading view stays shown.
            if (HierarchyDownloadService.isRunning(getContext()))
                return;

           new Thread(new Runnable() {
               @Override
               public void run() {
                   try{
                       final ArrayList<HierarchyEmployeT> loaded=new ArrayList<>();
                       boolean needIds;
                       synchronized (pageLock){
                           // Resets paging so the next load-more call starts from the second page.
                           page=1;
                           needIds=employeeIds.size()<=0;
                       }
                       // The directory is read only when the id list is empty, that is on first
                       // load or after the refresh receiver emptied it.
                       if (needIds){
                           ArrayList<String> dirIds=new ArrayList<>();
                           ArrayList<Object> hierarDir= ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.hierarchyDirectoryUri,"eId ='"+employeeId+"'",new HierarchyDirectoryT());
                           for (int h=0;h<hierarDir.size();h++){
                               HierarchyDirectoryT d=(HierarchyDirectoryT) hierarDir.get(h);
                               if (d==null)
                                   continue;

                               // Each directory row holds a comma-separated id list; ids from all
                               // rows are appended in order, duplicates included.
                               String[] empIds=d.getcIds().split(",");
                               for (int k=0;k<empIds.length;k++){
                                   dirIds.add(empIds[k]);
                               }
                           }
                           synchronized (pageLock){
                               if (employeeIds.size()<=0)
                                   employeeIds.addAll(dirIds);
                           }
                       }

                       // With 30 ids, pageSize becomes 30 and the first query covers every one of
                       // them.
                       String query;
                       synchronized (pageLock){
                           if (employeeIds.size()<pageSize)
                               pageSize=employeeIds.size();

                           query= employeeQuery(0,pageSize);
                       }
                       if (AppUtils.isValidString(query)) {
                           final ArrayList<HierarchyEmployeT> empls= ContentDataStore.getInstance(getContext()).getEmployeesSorted(query,"empName ASC");
                           loaded.addAll(empls);
                       }
                       getActivity().runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               employees.clear();
                               employees.addAll(loaded);
                               if (employees.size()<=0)
                                   loadFrameLayout.showEmpty();
                               else
                                   loadFrameLayout.showContent();
                               adapter.notifyDataSetChanged();
                           }
                       });
                   }catch (Exception e){
                       loadFrameLayout.post(new Runnable() {
                           @Override
                           public void run() {
                               loadFrameLayout.showEmpty();
                           }
                       });
                   }
               }
           }).start();
        }catch (Exception e){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments carrying "empId"; employeeId selects the directory rows in every
        // later load.
        employeeId=getArguments().getString("empId");
        return inflater.inflate(R.layout.fragment_recycle_sort_alphabets, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Listens for HierarchyDownloadService.hierarchyAction only while the fragment is
            // resumed; onPause removes it.
            getActivity().registerReceiver(refreshReceiver,new IntentFilter(HierarchyDownloadService.hierarchyAction));
        }catch (Exception e){}
        loadEmployees(null,employeeId);
    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            getActivity().unregisterReceiver(refreshReceiver);
        }catch (Exception e){}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_refresh:{
                loadFrameLayout.showLoading();
                // Shows loading and starts the download service; loadEmployees skips loading while
                // the service is running.
                HierarchyDownloadService.start(getContext());
            }
            break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        loadFrameLayout.showContent();
        loadEmployees(null,employeeId);
    }
}
