/*
 * Shows the direct reports of one employee in a paged, searchable list and lets the user check
 * several of them to start an audio, video, broadcast or chat session. onCreateView takes the
 * employee id from the arguments. loadChildren reads that employee's child ids from
 * ContentDataStore into empIds, loads the first page of rows off the main thread and swaps them
 * into the employees list that the adapter shares. The adapter's load-more callback appends later
 * pages, and a search replaces the list with matching rows. A hierarchyAction broadcast or a
 * status change triggers a fresh reload, and checked ids collect in selectedIds until a session
 * screen is started.
 */
package app.hierarchy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import dialer.ui.adapter.HierarchyAdapter;
import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;
import download.util.Logger;
import app.network.ApiResponse;
import app.model.ItemTag;
import app.hierarchy.ui.HierarchySelectionListener;
import app.hierarchy.ui.KeyValueOption;
import app.callbacks.CompletionCallback;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import app.util.AppUtils;
import app.util.TempFileStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import privovio.NewBroadcastActivity;

import mironor.ui.NewConferenceActivity;

import videoconference.ui.NewVideoConferenceActivity;

/**
 * Most methods assume initViews has already run, because it creates employees, empIds, adapter and
 * every view field; bindListeners in particular dereferences adapter and the image views.
 */
public class HierarchyFragment extends KeyValueOption implements StatusListener {
    /**
     * This is the same list object handed to the adapter in initViews. It is only refilled with
     * clear and addAll, never reassigned, so the adapter always sees the current rows. While a
     * page is being fetched, its last entry may be a null placeholder.
     */
    public ArrayList<HierarchyEmployeT> employees;
    public HierarchySelectionListener callback;
    public HierarchyAdapter adapter;
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    public String parentEmpId = "";
    /**
     * Ids of the children of parentEmpId. loadChildren fetches them only when this list is empty,
     * and paging then cuts them into windows, so clearing it forces a fresh fetch on the next
     * load.
     */
    public ArrayList<String> empIds;
    /**
     * Number of pages already shown. loadChildren resets it to 1 and each finished load-more
     * raises it by one.
     */
    public int pageNo = 1;
    /**
     * loadChildren lowers this to the id count when there are fewer ids than a page, and
     * refreshReceiver sets it back to 50 before reloading.
     */
    public int pageSize = 50;
    public CheckBox multiCheckBox ;
    public LinearLayout imagesLayout,multiLayout;
    public ImageView audioImage,broadcastImage,videoImage,chatImage;
    /**
     * Ids of the checked employees, in the order they were checked. The session buttons read it
     * and unchecking multi-select empties it.
     */
    public final ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Kept from onCreateOptionsMenu so each finished loadChildren can show search only when rows
     * exist; it stays null until the menu is built.
     */
    private MenuItem searchItem;
    /**
     * Raised by each search. A search result is applied only if no newer search has started since,
     * so late results cannot overwrite newer ones.
     */
    private volatile int searchSeq;
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A receiver registered without a handler runs on the main thread, so this Handler
            // runs the reload there 2000 ms after the broadcast arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Restoring the full page size and clearing the ids makes loadChildren refetch
                    // the child ids instead of reusing the old list.
                    pageSize = 50;
                    empIds.clear();
                    loadChildren(null, parentEmpId);

                }
            }, 2000);
        }
    };

    public HierarchyFragment(HierarchySelectionListener callback) {
        this.callback = callback;
    }

    public HierarchyFragment() {

    }

    /**
     * Registers the adapter's load-more callback. Each trigger shows a placeholder row, then about
     * 3000 ms later queries the next window of empIds on a worker thread and appends the rows on
     * the UI thread.
     */
    public final void loadMore() {
        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    // Lists of 20 rows or fewer get no further page, so a short first page never
                    // triggers paging.
                    if (employees.size() <= 20)
                        return;

                    //add progress view
                    new Handler().post(new Runnable() {
                        public void run() {
                            // A null entry marks a placeholder row at the end of the list, and it
                            // is removed below before real rows are added.
                            employees.add(null);
                            adapter.notifyItemInserted(employees.size() - 1);
                        }
                    });


                    // A single-thread scheduler runs one delayed task, so the database query stays
                    // off the main thread.
                    ScheduledExecutorService scheduler =
                            Executors.newScheduledThreadPool(1);
                    scheduler.schedule(new Runnable() {
                        public void run() {
                            // remove the progress view
                            recyclerView.post(new Runnable() {
                                public void run() {
                                    try {
                                        // The placeholder is removed only if it is still the last
                                        // entry. On an empty list get(-1) throws, and the empty
                                        // catch ignores it.
                                        if (employees.get(employees.size() - 1) == null) {
                                            employees.remove(employees.size() - 1);
                                            adapter.notifyItemRemoved(employees.size());
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            try {
                                // Page window over empIds. With pageSize 50 and pageNo 1, start =
                                // 50 and end = 100, which are the ids after the first page that
                                // loadChildren loaded.
                                int start = getPageSize() * getPageNo();
                                int end = (getPageSize() + (getPageSize() * getPageNo()));
                                String clause = buildEmpIdClause(start, end);
                                // An empty clause means the window starts past the last id, so
                                // nothing is added and pageNo stays as it is.
                                if (!AppUtils.isValidString(clause))
                                    return;
                                final ArrayList<HierarchyEmployeT> page = ContentDataStore.getInstance(getContext()).getEmployeesSorted(clause, "empName ASC");
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < page.size(); i++) {
                                            employees.add(page.get(i));
                                            adapter.notifyItemInserted(employees.size() - 1);
                                        }
                                        // pageNo moves on only after rows are appended. After the
                                        // first extra page it becomes 2, so the next window is 100
                                        // to 150.
                                        nextPageNo();
                                        adapter.finishLoading();

                                    }
                                });

                            } catch (Exception e) {
                                recyclerView.post(new Runnable() {
                                    public void run() {
                                        adapter.finishLoading();
                                    }
                                });
                            }


                        }
                    }, 3000, TimeUnit.MILLISECONDS);
                    // shutdown stops new tasks only; by the executor's default policy the delay
                    // already scheduled still runs, and then the thread ends.
                    scheduler.shutdown();

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds "empId ='a' or empId ='b' ..." for empIds[start, end). When start is past the end it
     * returns "", and end is clamped to the list size. For 120 ids with start = 100 and end = 150,
     * it covers ids 100 to 119. Any failure also yields "".
     */
    public final String buildEmpIdClause(int start, int end) {
        String clause = "";
        try {

            int size = empIds.size();
            // If start equals size, this check passes and subList returns an empty list, which
            // yields "".
            if (size < start)
                return "";

            if (size < end)
                end = size;

            List<String> pageIds = empIds.subList(start, end);

            for (int x = 0; x < pageIds.size(); x++) {
                // The first id starts the clause without a leading "or". Later ids are joined with
                // " or empId =", and each value is quoted by sqlLiteral.
                if (clause.equalsIgnoreCase("")) {
                    clause = "empId =" + sqlLiteral(pageIds.get(x));
                } else
                    clause += " or empId =" + sqlLiteral(pageIds.get(x));
            }


        } catch (Exception ex) {

        }

        return clause;
    }


    /**
     * Reloads the first page of children. While HierarchyDownloadService runs, it returns with the
     * loading view still showing, and a later reload replaces it.
     */
    public void loadChildren(String key, String parentId) {
        try {

            loadFrame.showLoading();

            if (HierarchyDownloadService.isRunning(getContext()))
                return;

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs off the main thread. Rows are gathered here and swapped into the
                        // adapter's list on the UI thread.
                        final ArrayList<HierarchyEmployeT> rows = new ArrayList<>();

                        // The ids are fetched only when the list is empty. A reload after
                        // clearing, or the very first load, queries children by parentId.
                        if (empIds.size() <= 0) {
                            HierarchyFragment.this.empIds = ContentDataStore.getInstance(getContext()).getChildIds("parentId =" + sqlLiteral(getParentEmpId()));
                        }

                        // With only 12 child ids, pageSize becomes 12 and the clause covers ids 0
                        // to 11; with 80 ids it stays at 50.
                        if (empIds.size() < pageSize)
                            pageSize = empIds.size();


                        String where = buildEmpIdClause(0, pageSize);
                        if (AppUtils.isValidString(where)) {
                            ArrayList<HierarchyEmployeT> work = ContentDataStore.getInstance(getContext()).getEmployeesSorted(where, "empName ASC");
                            rows.addAll(work);
                        }

                        // The list is changed only on the UI thread, so the adapter never sees it
                        // change in the middle of a layout pass. pageNo is reset here because
                        // paging restarts after a reload.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                employees.clear();
                                employees.addAll(rows);
                                pageNo = 1;
                                if (searchItem != null)
                                    searchItem.setVisible(employees.size() > 0);
                                if (employees.size() <= 0)
                                    loadFrame.showEmpty();
                                else
                                    loadFrame.showContent();

                                adapter.notifyDataSetChanged();

                            }
                        });
                    } catch (Exception e) {
                        // On failure the frame shows empty or content depending on the rows
                        // already in the list, so the loading view is never left up.
                        loadFrame.post(new Runnable() {
                            @Override
                            public void run() {
                                if (employees.size() <= 0)
                                    loadFrame.showEmpty();
                                else
                                    loadFrame.showContent();
                            }
                        });
                    }
                }
            });

            // load in the background when called from the main thread, otherwise inline
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                // Called from the main thread, the work runs on the new thread. From any other
                // thread, run() executes the same Runnable inline on that thread, and no second
                // thread is started.
                if (Looper.getMainLooper().isCurrentThread())
                    thread.start();
                else
                    thread.run();
            }
            else
            if (Thread.currentThread() == Looper.getMainLooper().getThread())
                thread.start();
            else
                thread.run();
        } catch (Exception e) {

        }
    }

    /**
     * token is a ready WHERE fragment. The sort argument adds LIMIT 20, so at most 20 matches
     * replace the list, and paging windows over empIds are not used for them.
     */
    public synchronized void searchEmployees(String key, String token) {

        loadFrame.showLoading();

        final String query = token;
        // Taking the number inside this synchronized method gives each search a distinct,
        // increasing value.
        final int seq = ++searchSeq;

        Thread searchThread = new Thread(new Runnable() {
            @Override
            public void run() {

                final ArrayList<HierarchyEmployeT> data = ContentDataStore.getInstance(getContext()).getEmployeesSorted(query, "empName ASC LIMIT 20");

                Activity activity = getActivity();
                // getActivity returns null once the fragment is detached, and then the result is
                // dropped.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips results from a search that a newer search has already replaced.
                        if (seq != searchSeq)
                            return;
                        employees.clear();
                        employees.addAll(data);
                        if (employees.size() <= 0)
                            loadFrame.showEmpty();
                        else
                            loadFrame.showContent();

                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        searchThread.setName("t1");
        searchThread.start();
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        try {

            // Both lists must exist before the adapter is built, because the adapter receives
            // employees and load-more reads empIds.
            employees = new ArrayList<>();
            empIds = new ArrayList<>();

            loadFrame = v.findViewById(R.id.loadFrameLayout);
            recyclerView = v.findViewById(R.id.recyclerView);

            multiCheckBox = v.findViewById(R.id.mutli_chk);
            imagesLayout = v.findViewById(R.id.lay_images);
            multiLayout = v.findViewById(R.id.multi_layout);
            audioImage = v.findViewById(R.id.audio_image);
            broadcastImage = v.findViewById(R.id.broadcast_image);
            videoImage = v.findViewById(R.id.video_image);
            chatImage = v.findViewById(R.id.chat_image);

            // The multi-select layout starts hidden.
            multiLayout.setVisibility(View.GONE);

            loadFrame.setBackgroundColor(Color.parseColor("#f0f0f0"));

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            adapter = new HierarchyAdapter(getActivity(),employees,recyclerView,layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            loadFrame.showContent();

            // The load-more callback is registered only after the adapter exists, since loadMore
            // calls adapter.setLoadMoreListener.
            loadMore();
        } catch (Exception e) {

        }

    }


    @Override
    public void bindListeners(View v) {
        super.bindListeners(v);

        // A row's tag carries its child count. Only rows with children open a deeper page through
        // the callback, which receives the row's id and this page's parent id.
        adapter.setOnItemClickListener(new HierarchyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    ItemTag tag =(ItemTag) v.getTag();
                    if (tag != null && tag.getChildCount()>0) {
                        callback.addHierarchyPage(tag.getId(), getParentEmpId());
                    }else {
                          AppUtils.showCenterToast(getContext(),"No child");
                    }
                } catch (Exception e) {

                }

            }
        });

        // Checking turns on check mode and shows the session buttons. Unchecking clears the
        // selection, hides the buttons and turns check mode off, and notifyDataSetChanged then
        // redraws every row in the new mode.
        multiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                try {
                    if (isChecked) {
                        getImagesLayout().setVisibility(View.VISIBLE);
                        getAdapter().setCheckMode(1);

                    }else {
                        if (getSelectedIds() != null)
                            getSelectedIds().removeAll(getSelectedIds());
                        getImagesLayout().setVisibility(View.GONE);
                        getAdapter().setCheckMode(0);

                    }

                    getAdapter().notifyDataSetChanged();

                } catch (Exception e) {

                }

            }
        });


        // Each checked row adds its empId and each unchecked row removes one occurrence of it.
        adapter.setOnItemCheckedListener(new HierarchyAdapter.OnItemCheckedListener() {
            @Override
            public void onItemChecked(View v, boolean isChecked, HierarchyEmployeT data) {
                try {
                    if (isChecked) {
                        getSelectedIds().add(data.getEmpId());
                        Logger.logMessage("chkUserIds - " + getSelectedIds());
                    } else {
                        getSelectedIds().remove(data.getEmpId());
                        Logger.logMessage("unChkUserIds - " + getSelectedIds());
                    }
                } catch (Exception e) {

                }
            }
        });

        // Like the video and broadcast buttons, this needs a network connection and at least one
        // selected id. Otherwise it shows a toast and starts nothing.
        audioImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {

                if (AppUtils.isNetworkConnected(getContext())) {
                    if (getSelectedIds().size()>0) {
                        Logger.logMessage("1.imgAudio - " + getSelectedIds());
                        TempFileStore fileStore = new TempFileStore(getContext());
                        fileStore.clearAllData();
                        // The store is cleared first, so the next screen reads only the current
                        // selection; the selected ids go in the first slot and the other four
                        // lists are empty.
                        fileStore.saveAllData(getSelectedIds(), new ArrayList<String>(), new ArrayList<String>(),new ArrayList<String>(), new ArrayList<String>());

                        Intent intent = new Intent(getContext(), NewConferenceActivity.class);
                         intent.putExtra("size", "" + getSelectedIds().size());
                        intent.putExtra("mssg", "");
                        intent.putExtra("file", "");
                        intent.putExtra("type",3);
                        startActivity(intent);
                    }else {
                        AppUtils.showCenterToast(getContext(), "Please select at-least one...");
                    }
                } else {
                    AppUtils.showCenterToast(getContext(), "No Internet Connection.");
                }

                }catch (Exception e){

                }
            }
        });
        // Same checks and store update as the audio button, but it opens the broadcast screen with
        // extra isNew and isActive values and type 30.
        broadcastImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {

                if (AppUtils.isNetworkConnected(getContext())) {
                    if (getSelectedIds().size()>0) {
                        Logger.logMessage("imgBroadcast - " + getSelectedIds());
                        TempFileStore fileStore = new TempFileStore(getContext());
                        fileStore.clearAllData();
                        fileStore.saveAllData(getSelectedIds(), new ArrayList<String>(), new ArrayList<String>(),new ArrayList<String>(), new ArrayList<String>());

                        Intent intent = new Intent(getContext(), NewBroadcastActivity.class);
                         intent.putExtra("size", "" + getSelectedIds().size());
                        intent.putExtra("mssg", "");
                        intent.putExtra("file", "");
                        intent.putExtra("isNew", false);
                        intent.putExtra("isActive", "1");
                        intent.putExtra("type",30);
                        startActivity(intent);
                    }else {
                        AppUtils.showCenterToast(getContext(), "Please select at-least one...");
                    }
                } else {
                    AppUtils.showCenterToast(getContext(), "No Internet Connection.");
                }

                }catch (Exception e){

                }
            }
        });

        // Same flow and extras as the audio button, but it starts the video conference screen.
        videoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {

                    if (AppUtils.isNetworkConnected(getContext())) {
                        if (getSelectedIds().size()>0) {
                            Logger.logMessage("imgVideo - " + getSelectedIds());
                            TempFileStore fileStore = new TempFileStore(getContext());
                            fileStore.clearAllData();
                            fileStore.saveAllData(getSelectedIds(), new ArrayList<String>(), new ArrayList<String>(),new ArrayList<String>(), new ArrayList<String>());

                            Intent intent = new Intent(getContext(), NewVideoConferenceActivity.class);
                             intent.putExtra("size", "" + getSelectedIds().size());
                            intent.putExtra("mssg", "");
                            intent.putExtra("file", "");
                            intent.putExtra("type",3);
                            startActivity(intent);
                        }else {
                            AppUtils.showCenterToast(getContext(), "Please select at-least one...");
                        }
                    } else {
                        AppUtils.showCenterToast(getContext(), "No Internet Connection.");
                    }

                }catch (Exception e){

                }
            }
        });

        // Instead of writing to TempFileStore, it passes the selected ids straight to the dialog
        // and shows it with the child fragment manager.
        chatImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {

                    if (AppUtils.isNetworkConnected(getContext())) {
                        if (getSelectedIds().size()>0) {
                            Logger.logMessage("imgChat - " + getSelectedIds());
                            IdeaDialogFragment fragment = new IdeaDialogFragment();
                            fragment.configure(getContext(),null,null,null,1,getSelectedIds(),null);
                            fragment.show(getChildFragmentManager(), "dialog");

                        }else {
                            AppUtils.showCenterToast(getContext(), "Please select at-least one...");
                        }
                    } else {
                        AppUtils.showCenterToast(getContext(), "No Internet Connection.");
                    }

                }catch (Exception e){

                }
            }
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        // The item is hidden while no rows are loaded, and each completed loadChildren updates it
        // again.
        MenuItem search = menu.findItem(R.id.menu_search);
        // Search is hidden while no rows are loaded. Each completed load updates it again.
        search.setVisible(employees.size() >0);
        searchItem = search;
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    // quotes are doubled so the text stays inside the SQL literal
                    String escaped = query.replace("'", "''");
                    // Doubled quotes keep the text inside the LIKE literals, so a name such as
                    // O'Neil matches as typed.
                    searchEmployees(null, "empName like '%" + escaped + "%' or designation like '%" + escaped + "%'");
                } else {
                    loadChildren(null, parentEmpId);
                }
                // Returning false lets the SearchView go on with its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke starts a new search, and searchSeq makes sure only the last one's
                // results stay. Clearing the box reloads the normal child list.
                if (AppUtils.isValidString(newText)) {
                    String escaped = newText.replace("'", "''");
                    searchEmployees(null, "empName like '%" + escaped + "%' or designation like '%" + escaped + "%'");
                } else {
                    loadChildren(null, parentEmpId);
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id of the employee whose children are shown comes from the "empId" argument.
        this.parentEmpId = getArguments().getString("empId");

        View view = inflater.inflate(R.layout.fragment_work_recycle_hierrarchy, container, false);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // The receiver may not be registered if onResume failed to register it, so the
            // exception from unregistering is swallowed.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The receiver is registered only while the fragment is resumed, matching the
            // unregister in onPause.
            getActivity().registerReceiver(refreshReceiver, new IntentFilter(HierarchyDownloadService.hierarchyAction));

        } catch (Exception e) {

        }

        // Each resume reloads the first page, so returning from a session screen shows current
        // data.
        loadChildren(null, parentEmpId);
    }

    @Override
    public void onStatusChanged(ApiResponse response, int code) {
        // Hides any loading state first, then reloads the children in response to the status
        // change.
        loadFrame.showContent();
        loadChildren(null, parentEmpId);
    }

    /**
     * Post-increment returns the old value: with pageNo 1 it returns 1 and leaves pageNo at 2.
     */
    private int nextPageNo() {
        return pageNo++;
    }

    private int getPageNo(){
        return pageNo;
    }
    private HierarchyAdapter getAdapter(){
        return adapter;
    }

    private LinearLayout getImagesLayout(){
        return imagesLayout;
    }

    private int getPageSize(){
        return pageSize;
    }

    private String getParentEmpId(){
        return parentEmpId;
    }

    /**
     * Wraps the value in single quotes and doubles any quote inside, so O'Neil becomes 'O''Neil';
     * String.valueOf turns null into the text "null".
     */
    private static String sqlLiteral(String value) {
        // quotes are doubled so the text stays inside the SQL literal
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
    private ArrayList<String> getSelectedIds(){
        return selectedIds;
    }

}
