/*
 * Lists upcoming conferences from the local DataRepository in a paged RecyclerView, with text
 * search, a server refresh and a menu entry whose visibility depends on whether a contact app is
 * present in the apps list. Every full reload goes through loadConferences, which reads the first
 * 20 rows matching a SQL-style filter on a background thread, then replaces items and updates the
 * tracer and adapter on the UI thread. Scrolling to the end fires the adapter's load-more
 * callback, which appends 20 more rows per page using the shared page counter. A broadcast
 * receiver, registered only between onResume and onPause, and any server status change both
 * trigger a fresh first-page reload.
 */
package app.conference.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.CompletionCallback;
import app.chat.viewmodel.AppsListViewModel;
import app.conference.adapter.ScheduledConferenceAdapter;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.BroadcastHelper;
import app.util.DateHelper;
import app.util.AppUtils;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;

import combination.communication.CommunicationActivity;

import app.base.BaseFragment;
import app.network.ApiResponse;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import mironor.ui.AudioSeletionMembersActivity;

public class ScheduledConferenceFragment extends BaseFragment {
    public ScheduledConferenceAdapter adapter;
    /**
     * Backing list handed to the adapter, so loaders mutate it directly and must follow each
     * change with a notify call; during load-more, a null entry stands in as the temporary loading
     * row.
     */
    public ArrayList<Object> items;
    /**
     * Matches conferences whose cStatus is not 'C' and that start after now, or recurring ones
     * whose eDate is still ahead. The current time is formatted once, when the fragment object is
     * constructed, so later queries compare against that moment.
     */
    public String scheduleQuery = "(cStatus !='C' AND sDT > '"+ DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss") + "') OR (recurrence ='Y' AND cStatus !='C' AND eDate > '"+DateHelper.getInstance(getActivity())
            .formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss")+"')";
    /**
     * Passed to the adapter together with the layout manager; the fragment's own paging always
     * uses 20 rows per page.
     */
    public int pageSize=2;
    public BroadcastHelper receiverRegistry;
    public AppsListViewModel appsViewModel;
    /**
     * 0 shows the Contact Management menu item and 1 hides it; observeContacts sets it, and only
     * onCreateOptionsMenu reads it, when the menu is built.
     */
    public int contactManagementFlag =1;

    /**
     * Reloads the first page with the base filter whenever a conference broadcast arrives while
     * the fragment is resumed.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadConferences(null, scheduleQuery);
        }
    };
    /**
     * Number of 20-row pages already shown; load-more multiplies it by 20 to get the next offset
     * and increments it after appending.
     */
    public int page = 1;
    /**
     * Filter of the rows currently shown; load-more pages use it so appended rows match.
     */
    private volatile String currentQuery = scheduleQuery;



    @Override
    public void initViews(View rootView) {
        // Creates the list and an adapter that share one items instance, attaches them to
        // recyclerView and installs the load-more callback; no rows are fetched here, because the
        // first data arrives from onResume.
        super.initViews(rootView);
        receiverRegistry=new BroadcastHelper(getContext());
        items = new ArrayList<Object>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        adapter = new ScheduledConferenceAdapter(getActivity(), items, recyclerView, linearLayoutManager, pageSize);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
        this.tracer.showContent();
        Handler handler = new Handler();

        loadMore();
    }

    @Override
    public void initListeners(View rootView) {
        super.initListeners(rootView);
        newConferenceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens member selection for a new conference with type 3, isNew true and empty
                // message and file extras.
                Intent i = new Intent(getContext(), AudioSeletionMembersActivity.class);
                i.putExtra("type", 3);
                i.putExtra("isNew", true);
                i.putExtra("mssg", "");
                i.putExtra("file", "");
                startActivity(i);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before observeContacts subscribes to it, so these two steps
        // cannot be swapped.
        appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
        observeContacts();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ref, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        MenuItem communicationButton = menu.findItem(R.id.menu_communication);
        MenuItem pelneVexButton = menu.findItem(R.id.menu_contact_mgmt);
        searchItem.setVisible(true);
        refreshItem.setVisible(true);
        communicationButton.setVisible(true);
        // Example: once observeContacts has found the contact app, the flag is 0 and the item
        // appears titled Contact Management; otherwise it stays hidden.
        if(contactManagementFlag==0) {
            pelneVexButton.setVisible(true) ;
            pelneVexButton.setTitle("Contact Management");
            pelneVexButton.setIcon(R.drawable.menu_contact_pick);
        }else {
            pelneVexButton.setVisible(false);
        }

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if(AppUtils.isValidString(query)){
                    // Quotes are doubled so the typed text stays inside the SQL literal
                    String safeQuery = query.replace("'", "''");
                    // Example: typing ab yields (scheduleQuery) and (pName like '%ab%' or cTitle
                    // like '%ab%'), so a text search is always limited to upcoming conferences.
                    loadConferences(null,"(" + scheduleQuery + ") and (pName like '%" + safeQuery + "%' or cTitle like '%" + safeQuery + "%')");
                }else {
                    loadConferences(null, scheduleQuery);
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke reruns the query, so the list filters live as the user types.
                if(AppUtils.isValidString(query)){
                    // Quotes are doubled so the typed text stays inside the SQL literal
                    String safeQuery = query.replace("'", "''");
                    loadConferences(null,"(" + scheduleQuery + ") and (pName like '%" + safeQuery + "%' or cTitle like '%" + safeQuery + "%')");
                }else {
                    // An empty field falls back to the unfiltered upcoming list.
                    loadConferences(null, scheduleQuery);
                }
                return false;
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_communication:
                // Any failure to start CommunicationActivity is swallowed, so the tap then has no
                // visible effect.
                try {
                    Intent intent = new Intent(getContext(), CommunicationActivity.class);
                    intent.putExtra("appName", "Org Management");
                    intent.putExtra("packageName", "com.norrorex.communication");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.menu_refresh:
                // Requests a server sync with request code 5; onStatusChanged ignores the response
                // content and rebuilds the list from the local repository.
                sendRequest(AppConfig.getInstance().refreshUrl,new RequestJsonBuilder(getContext()).buildServiceType3Json(),new ServerSyncHandler(),5);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering mirrors the registration in onResume, so broadcasts are handled only while
        // the fragment is visible; errors here are ignored.
        try {
            if(refreshReceiver!=null) {
                receiverRegistry.unregisterReceiver(getActivity(),refreshReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if(refreshReceiver!=null) {
                receiverRegistry.registerReceiver(getActivity(), refreshReceiver, "com.norrorex.uc.CONFERENCE");
            }
        } catch (Exception e) {
        }
        // Every resume rebuilds the first page, which is also how the list is first filled.
        loadConferences(null, scheduleQuery);
    }

    // Appends the next page of 20 conferences once the list is scrolled to its end
    public void loadMore() {
        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    // With 18 rows or fewer there is taken to be no further page and nothing is
                    // appended; a full first page of 20 proceeds.
                    if(items.size()<=18){
                        return;
                    }
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The null entry is the loading row; it is added on the main thread
                            // and notified at its own index.
                            items.add(null);
                            adapter.notifyItemInserted(items.size() - 1);
                        }
                    });
                    //Remove loading item
                    ScheduledExecutorService scheduledExecutorService =
                            Executors.newScheduledThreadPool(1);
                    // After a 2000 ms delay, the loading row is removed through the tracer's
                    // queue, while the next page is read on this executor thread, off the main
                    // thread.
                    scheduledExecutorService.schedule(new Runnable() {

                        public void run() {
                            tracer.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Removes the last entry, expected to be the null loading
                                        // row; after removal items.size() equals the removed
                                        // index.
                                        items.remove(items.size() - 1);
                                        adapter.notifyItemRemoved(items.size());
                                    }catch (Exception e){}
                                }
                            });
                            //Load data
                            try {
                                // Example: with page 1 the limit is 20,20, which asks for the rows
                                // after the first 20; after appending, page becomes 2 and the next
                                // call asks for 40,20.
                                int nextStart = (page * 20);
                                String limitAttrib = nextStart + ",20";

                                final ArrayList<Object> conferences = DataRepository.getInstance(getContext()).listConferenceCampaigns(currentQuery, limitAttrib);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < conferences.size(); i++) {
                                            items.add(conferences.get(i));
                                            adapter.notifyItemInserted(items.size() - 1);
                                        }
                                        page++;
                                        // resetLoading lets the adapter fire the load-more
                                        // callback again.
                                        adapter.resetLoading();
                                    }
                                });

                            } catch (Exception e) {
                            }
                        }

                    }, 2000, TimeUnit.MILLISECONDS);
                    scheduledExecutorService.shutdown();
                } catch (Exception e) {
                }
            }
        });
    }

    public final void observeContacts() {
        try {
            // Observed with the view lifecycle as owner: a present entry sets the flag to 0
            // and a missing one sets it to 1.
            appsViewModel.getAppByName("com.norrorex.contact").observe(getViewLifecycleOwner(), new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT app) {
                    if (app != null) {
                        setContactManagementFlag(ScheduledConferenceFragment.this, 0);
                    } else {
                        setContactManagementFlag(ScheduledConferenceFragment.this, 1);
                    }
                    getActivity().invalidateOptionsMenu();
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse,int requestCode) {
        // Any server status, success or failure, ends the progress state and reloads the first
        // page from local storage.
        this.tracer.showContent();
        loadConferences(null, scheduleQuery);
    }

    public void  loadConferences(String type, final String query) {
        // Reads at most 20 rows matching query on a new thread, then, on the UI thread, replaces
        // items with them, shows the empty state when nothing matched and notifies the adapter of
        // the whole change; exceptions thrown while starting are ignored.
        try {
            this.tracer.showLoading();
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<Object> smsMessages = DataRepository.getInstance(getContext()).listConferenceCampaigns(query, "20");
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            items.clear();
                            items.addAll(smsMessages);
                            page = 1;
                            currentQuery = query;
                            if (items.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });

                }
            })).start();
        } catch (Exception e) {
        }
    }

    /**
     * Static setter that also returns the stored value.
     */
    public static int setContactManagementFlag(ScheduledConferenceFragment instance, int i) {
        instance.contactManagementFlag=i;
        return i;
    }

    public static ArrayList getItems(ScheduledConferenceFragment scheduledConferenceFragment) {
        return scheduledConferenceFragment.items;
    }

    public static ScheduledConferenceAdapter getAdapter(ScheduledConferenceFragment scheduledConferenceFragment) {
        return scheduledConferenceFragment.adapter;
    }

    public static int getPage(ScheduledConferenceFragment scheduledConferenceFragment) {
        return scheduledConferenceFragment.page;
    }

    public static int advancePage(ScheduledConferenceFragment scheduledConferenceFragment) {
        // Post-increment: returns the page before advancing, e.g. page 1 is returned and page
        // becomes 2.
        return scheduledConferenceFragment.page++;
    }
}
