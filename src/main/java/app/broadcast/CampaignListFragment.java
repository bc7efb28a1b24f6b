/*
 * Shows a paged list of campaigns read from the local DataRepository, filtered by a SQL where
 * clause that subclasses put in whereClause before setupViews and onResume run. loadCampaigns
 * reads the first 20 rows on a background thread and swaps them into items on the UI thread,
 * recording the filter in currentWhere. The adapter's load-more callback then appends further
 * 20-row pages using that filter and pageIndex. The search box narrows the base clause by text,
 * the refresh item sends a request to the services URL, and each onResume or status callback
 * reloads the first page.
 */
package app.broadcast;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.callbacks.CompletionCallback;
import app.copy.DataRepository;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.campaign.adapter.CampaignAdapter;
import app.base.BaseFragment;
import app.network.ApiResponse;

import telecommunication.ui.TeleCampaignMembersActivity;

public class CampaignListFragment extends BaseFragment {
    /**
     * Backing list handed to the adapter; while a page is pending, a null entry stands in as a
     * placeholder at its end.
     */
    private ArrayList<Object> items;
    private CampaignAdapter adapter;
    /**
     * Number of 20-row pages already shown. loadCampaigns resets it to 1 and each appended page
     * raises it, so it also gives the offset of the next page.
     */
    private int pageIndex = 1;
    /**
     * Filter used by the last loadCampaigns call, so further pages keep the search terms.
     */
    private String currentWhere = null;
    /**
     * Base filter set by subclasses; it must be assigned before onResume, since every reload and
     * every search is built from it. Search wraps it in parentheses, so an OR inside it stays
     * grouped.
     */
    public String whereClause = null;
    /**
     * Passed to the adapter's constructor in setupViews, so a subclass has to set it before
     * calling super.setupViews; later changes do not reach the adapter.
     */
    public int viewType = 1;
    /**
     * Sent to the campaign editor by the add button and used by refresh to pick the request body:
     * 2 selects buildServiceTypes25Json, any other value buildServiceType4Json.
     */
    public int type = 2;

    @Override
    public void setupViews(View v)
    {
        super.setupViews(v);

        // items must exist before the adapter is built, because the adapter is constructed with
        // this list.
        items = new ArrayList<>();
        statusView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        adapter = new CampaignAdapter(getActivity(), items, recyclerView, linearLayoutManager, viewType);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        statusView.showContent();
        // Called last because it installs a listener on the adapter created above.
        setupInfiniteScroll();
    }



    @Override
    public void setupListeners(View v)
    {
        super.setupListeners(v);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Opens the campaign members screen for a new campaign of this fragment's type,
                // with empty message and file extras.
                Intent intent = new Intent(getContext(), TeleCampaignMembersActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("isNew",true);
                intent.putExtra("mssg","");
                intent.putExtra("file","");
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_ref, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.menu_search);
        MenuItem refMenuItem = menu.findItem(R.id.menu_refresh);

        searchMenuItem.setVisible(true);

        refMenuItem.setVisible(true);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query)
            {
                // Each keystroke reloads from the repository. For whereClause ServType ='2' and
                // query ab the filter becomes (ServType ='2') and (pName like '%ab%' or postMssg
                // like '%ab%' or cTitle like '%ab%'); a query rejected by isValidString falls back
                // to the bare whereClause.
                if(AppUtils.isValidString(query))
                {
                    // quotes are doubled so the search text cannot break out of the SQL literal
                    String term = query.replace("'", "''");
                    loadCampaigns(null,"("+whereClause+") and (pName like '%"+term+"%' or postMssg like '%"+term+"%' or cTitle like '%"+term+"%')");
                }
                else {
                    loadCampaigns(null,whereClause);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query)
            {
                if(AppUtils.isValidString(query))
                {
                    String term = query.replace("'", "''");
                    loadCampaigns(null,"("+whereClause+") and (pName like '%"+term+"%' or postMssg like '%"+term+"%' or cTitle like '%"+term+"%')");
                }
                else {
                    loadCampaigns(null,whereClause);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        if(item.getItemId() == R.id.menu_refresh)
        {
            // Both branches call the same services URL with whatType 6 and differ only in the
            // request body.
            if(type == 2) {
                String url = AppConfig.getInstance().servicesUrl;
                String params = new RequestJsonBuilder(getContext()).buildServiceTypes25Json();

                fetchFromServer(url, params, new ServerSyncHandler(), 6);
            }
            else
            {
                String url = AppConfig.getInstance().servicesUrl;
                String params = new RequestJsonBuilder(getContext()).buildServiceType4Json();
                fetchFromServer(url, params, new ServerSyncHandler(), 6);
            }


        }
        return super.onOptionsItemSelected(item);
    }

    // Loads the next page of 20 campaigns when the list is scrolled to its end
    public void setupInfiniteScroll()
    {
        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete()
            {
                try
                {
                    // With 18 or fewer items the list is treated as complete, and no placeholder
                    // or query is made.
                    if (items.size() <= 18) {
                        return;
                    }

                    // Appends a null placeholder through a Handler bound to the calling thread's
                    // looper; task2 later removes the last null before adding the new rows.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            items.add(null);
                            adapter.notifyItemInserted(items.size() - 1);
                        }
                    });

                    // A new single-thread executor is made on each load-more and shut down once its
                    // task is scheduled.
                    ScheduledExecutorService worker = Executors.newScheduledThreadPool(1);
                    // Runs 2000 ms later on the worker thread. It removes the placeholder on the
                    // UI thread, reads the next page off the UI thread, then appends the rows on
                    // the UI thread.
                    Runnable task2 = new Runnable() {
                        @Override
                        public void run() {
                            statusView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // lastIndexOf finds the placeholder even if rows were
                                        // added after it; nothing is removed when no null is
                                        // present.
                                        int footer = items.lastIndexOf(null);
                                        if (footer >= 0) {
                                            items.remove(footer);
                                            adapter.notifyItemRemoved(footer);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            try {
                                // Limit text in offset,count form: pageIndex 1 gives "20,20" and
                                // pageIndex 2 gives "40,20", following the 20 rows loadCampaigns
                                // shows first.
                                String limit = (pageIndex * 20) + ",20";

                                DataRepository dataRepository = DataRepository.getInstance(getContext());

                                final ArrayList tempItems = dataRepository.listCampaigns(currentWhere, ""+limit);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        for(int i=0; i < tempItems.size(); i++)
                                        {
                                            items.add(tempItems.get(i));
                                            adapter.notifyItemInserted(items.size() - 1);
                                        }

                                        // pageIndex advances and resetLoading is called only after
                                        // the rows are in items.
                                        pageIndex++;
                                        adapter.resetLoading();
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    };
                    worker.schedule(task2, 2000, TimeUnit.MILLISECONDS);
                    // shutdown does not cancel the delayed task, since a
                    // ScheduledThreadPoolExecutor by default still runs delayed tasks queued
                    // before shutdown; the thread ends after task2.
                    worker.shutdown();
                }
                catch (Exception e)
                {}
            }
        });
    }

    public void loadCampaigns(final String serviceName, final String where)
    {
        try
        {
            // The loading state stays until the UI-thread block below shows empty or content; if
            // the activity is gone by then, neither is shown.
            statusView.showLoading();
            Thread task = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The rows are read on this background thread; items is replaced only on the
                    // UI thread, where the adapter reads it.
                    DataRepository dataRepository = DataRepository.getInstance(getContext());

                    // Always reloads just the first 20 rows; pageIndex is reset with the list.
                    final ArrayList tempItems = dataRepository.listCampaigns(where, "20");

                    // Skips the UI update when the fragment is no longer attached to an activity.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                items.clear();
                                items.addAll(tempItems);
                                // Resetting pageIndex and currentWhere together makes the next
                                // load-more continue after these 20 rows with the same filter.
                                pageIndex = 1;
                                currentWhere = where;
                                if (items.size() <= 0) {
                                    statusView.showEmpty();
                                } else
                                    statusView.showContent();

                                adapter.notifyDataSetChanged();

                            }
                        });
                    }
                }
            });

            task.start();
        }
        catch (Exception e)
        {}

    }




    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, which also drops any pages appended earlier.
        loadCampaigns(null, whereClause);
    }

    @Override
    public void onStatusChanged(ApiResponse response, int whatType)
    {
        // Any status callback rebuilds the first page from local data with the base whereClause,
        // so an active search filter is dropped.
        statusView.showContent();

        loadCampaigns(null,whereClause);
    }
}
