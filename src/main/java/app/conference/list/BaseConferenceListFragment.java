/*
 * Shows a paged list of conference campaigns read from DataRepository, using a SQL-like clause
 * held in the filter field that subclasses set before the lifecycle calls below use it.
 * loadConferences reads the first 20 rows off the main thread and replaces the list on the UI
 * thread, resetting page to 1. After that, the adapter's load-more callback appends further 20-row
 * blocks after a two-second delay and advances page each time. The list reloads on resume, on each
 * broadcast received while resumed, on every status callback, and as the search text changes,
 * which narrows the filter by pName or cTitle.
 */
package app.conference.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.callbacks.CompletionCallback;
import app.conference.adapter.ScheduledConferenceAdapter;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.BroadcastHelper;
import app.util.AppUtils;
import app.network.ApiResponse;
import app.base.BaseFragment;

public class BaseConferenceListFragment extends BaseFragment {

    /**
     * Base clause for every repository query; search text is appended to it as " and (...)", so it
     * has to be a complete boolean expression on its own.
     */
    public String filter = "";
    /**
     * Read only once, when the adapter is built in onViewCreated, so a subclass must assign it
     * before calling super.onViewCreated for it to take effect.
     */
    public int layoutType = 1;

    public BroadcastHelper broadcastManager;
    /**
     * Registered in onResume and unregistered in onPause, so a broadcast reloads the list with the
     * base filter only while the fragment is resumed.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadConferences(null, filter);
        }
    };


    public ScheduledConferenceAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed only inside UI-thread posts, so each
     * notify call matches its contents, and it holds a temporary trailing null entry while a block
     * loads.
     */
    public ArrayList<Object> items;
    /**
     * Counts the 20-row blocks loaded so far: each full reload resets it to 1, and each appended
     * block raises it by one.
     */
    public int page = 1;

    /*-----------------------
     * LIFECYCLE
     *-----------------------*/

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        broadcastManager = new BroadcastHelper(getContext());
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The same layout manager instance goes to both the adapter and the RecyclerView.
        adapter = new ScheduledConferenceAdapter(getActivity(), items, recyclerView, layoutManager, layoutType);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        stateView.showContent();
        new Handler();
        // Must follow the creation of adapter and items, because the load-more callback uses both.
        setupLoadMore();
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ref, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        searchItem.setVisible(true);
        refreshItem.setVisible(true);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {

                // Empty or invalid text falls back to the plain filter, so clearing the search
                // restores the full list.
                if (AppUtils.isValidString(query)) {
                    // quotes doubled so the search text stays inside the SQL literal
                    String safeQuery = query.replace("'", "''");
                    // For the text O'Neil the added clause is and (pName like '%O''Neil%' or
                    // cTitle like '%O''Neil%'), which matches the text anywhere in either field.
                    loadConferences(null, filter + " and (pName like '%" + safeQuery + "%' or cTitle like '%" + safeQuery + "%')");
                } else {
                    loadConferences(null, filter);
                }

                // Returning false leaves the SearchView's own handling of the change in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Builds the same clause as onQueryTextChange, so submitting re-runs the query
                // already shown while typing.
                if (AppUtils.isValidString(query)) {
                    String safeQuery = query.replace("'", "''");
                    loadConferences(null, filter + " and (pName like '%" + safeQuery + "%' or cTitle like '%" + safeQuery + "%')");
                } else {
                    loadConferences(null, filter);
                }
                return false;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_refresh) {
            // Sends a sync request with id 5. Since onStatusChanged ignores the id, any reported
            // status for it reloads the local list.
            request(AppConfig.getInstance().requestUrl, new RequestJsonBuilder(getContext()).buildServiceType3Json(), new ServerSyncHandler(), 5);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Any exception from unregistering is swallowed, so pausing cannot fail here.
        try {
            if (refreshReceiver != null) {
                broadcastManager.unregisterReceiver(getActivity(), refreshReceiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (refreshReceiver != null) {
                broadcastManager.registerReceiver(getActivity(), refreshReceiver, "com.norrorex.uc.CONFERENCE");
            }
        } catch (Exception e) {

        }
        // Reloads on every resume so that rows changed while paused appear.
        loadConferences(null, filter);
    }

    /**
     * Ignores both the request id and the response: any status report hides the loading state and
     * triggers a full reload with the base filter.
     */
    @Override
    public void onStatusChanged(ApiResponse apiResponse, int requestId) {
        stateView.showContent();
        loadConferences(null, filter);

    }


    public void setupLoadMore() {
        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {

                try {

                    // Lists of 18 rows or fewer never page further. The first load returns at most
                    // 20 rows, so paging starts only when it came back with 19 or 20.
                    if (items.size() <= 18) {
                        return;
                    }

                    // The null placeholder is appended on a later main-thread turn, at the end of
                    // the list.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            items.add(null);
                            adapter.notifyItemInserted(items.size() - 1);

                        }
                    });
                    // A single-thread scheduler runs the block read two seconds later, off the
                    // main thread.
                    ScheduledExecutorService loadMoreExecutor = Executors.newScheduledThreadPool(1);
                    loadMoreExecutor.schedule(new Runnable() {
                        @Override
                        public void run() {
                            // This is posted before the rows are appended, so the main queue
                            // removes the placeholder first and the new rows land after the
                            // existing ones.
                            stateView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        items.remove(items.size() - 1);
                                        // After the removal, size equals the index that was just
                                        // removed.
                                        adapter.notifyItemRemoved(items.size());
                                    } catch (Exception e) {

                                    }

                                }
                            });

                            try {
                                // For page 1 the limit string is "20,20", and for page 2 it is
                                // "40,20". The first number grows by 20 per block and the second
                                // is the block size. It reads with the base filter field, not with
                                // any search clause.
                                int limit = getPage() * 20;
                                String l = limit + "," + 20;
                                final ArrayList<Object> pageItems = DataRepository.getInstance(getContext()).listConferenceCampaigns(filter, l + "");
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Each row gets its own insert notification, so the
                                        // adapter's positions stay in step with items.
                                        for (int i = 0; i < pageItems.size(); i++) {
                                            items.add(pageItems.get(i));
                                            adapter.notifyItemInserted(items.size() - 1);
                                        }
                                        // Advances page before resetLoading, so the next load-more
                                        // request asks for the following block.
                                        nextPage();
                                        adapter.resetLoading();
                                    }
                                });

                            } catch (Exception e) {

                            }


                        }
                    }, 2000, TimeUnit.MILLISECONDS);
                    // By default, a scheduled executor still runs already delayed tasks after
                    // shutdown, so the read above still happens, and the thread is released
                    // afterwards.
                    loadMoreExecutor.shutdown();


                } catch (Exception e) {

                }


            }
        });
    }

    /**
     * The filter parameter shadows the field, so search callers can pass a narrowed clause without
     * changing the base filter.
     */
    public void loadConferences(String groupId, final String filter) {
        try {

            stateView.showLoading();

            // Each call starts its own thread. When calls overlap, the one that posts last decides
            // what the list shows.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // The first page is always limited to 20 rows and resets page.
                    final ArrayList<Object> conferenceCampaignsTS = DataRepository.getInstance(getContext()).listConferenceCampaigns(filter, 20 + "");
                    stateView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The list is replaced only inside stateView.post, on the UI thread,
                            // where the adapter reads it.
                            items.clear();
                            items.addAll(conferenceCampaignsTS);
                            page = 1;
                            if (items.size() <= 0) {
                                stateView.showEmpty();
                            } else {
                                stateView.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });


                }
            });
            thread.start();


        } catch (Exception e) {
        }


    }

    public int getPage() {
        return page;
    }

    /**
     * Post-increment: it returns the old page value and leaves page one higher.
     */
    public int nextPage() {
        return page++;
    }
}
