/*
 * Shows a paged list of recurrence records, read from the local DataRepository, in a RecyclerView,
 * with search, a server refresh action and a button that opens the creation screen. onViewCreated
 * builds the shared items list and adapter. loadRecords queries the first 20 rows on a worker
 * thread and refills that list with them, and the load-more callback set by loadNextPage appends
 * further 20-row pages of the same clause using the page counter. Tapping a row checks
 * usage-stats access and then runtime permissions before opening a web view screen for that
 * meeting id. onResume registers a broadcast receiver and reloads, and onPause unregisters it, so
 * broadcast-driven reloads happen only while the fragment is resumed.
 */
package app.callhistory;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import common.db.tables.RecurrenceVCT;

import syvanor.solicitation.SolicitationCreationActivity;
import videoconference.ui.VCWebViewNewActivity;

import app.base.BaseFragment;
import app.network.ApiResponse;

import app.callbacks.CompletionCallback;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.BroadcastHelper;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONStringer;

public class CallHistoryFragment extends BaseFragment {
    public RecurrenceAdapter adapter;
    public ArrayList<Object> items;
    /**
     * Where clause used for normal loads; it is empty by default, and the search box only passes
     * its own clause to loadRecords, never assigning to this field.
     */
    public String filterClause = "";
    /**
     * Where clause of the rows shown, filterClause or the search's clause, which paging goes on with.
     */
    public String pageClause = "";
    /**
     * Number of 20-row pages already shown; it grows by one after each appended page and is reset
     * when loadRecords reloads the first page.
     */
    public int page = 1;
    /**
     * Set by setLeadDetails and sent as extras to the creation screen; a null value arrives there
     * as the text "null" because of the string concatenation.
     */
    public String leadId, leadName, leadNumber;

    public BroadcastHelper receiverHelper;
    /**
     * Any broadcast received while registered reloads the first page with the current
     * filterClause.
     */
    public BroadcastReceiver conferenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadRecords(null, filterClause);
        }
    };

    /**
     * Installs the adapter's load-more callback, so it must run after onViewCreated has created
     * items and adapter.
     */
    public void loadNextPage() {
        adapter.setLoadMoreListener(new CompletionCallback() {
            @Override
            public void onComplete() {
                try {
                    // With 18 or fewer rows shown, the first 20-row load came back short and there
                    // is nothing more to page; for example, 12 rows stops here.
                    if (items.size() <= 18) return;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // A null entry at the end stands as a temporary row while the next
                            // page loads; it is removed before the new rows are added.
                            items.add(null);
                            adapter.notifyItemInserted(items.size() - 1);
                        }
                    });

                    ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
                    // The fetch runs on a single background thread after a one-second delay.
                    executor.schedule(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Drops the trailing null placeholder added above.
                                        items.remove(items.size() - 1);
                                        adapter.notifyItemRemoved(items.size());
                                    } catch (Exception e) {

                                    }
                                }
                            });

                            try {
                                // limit clause of the next page: "offset,count"

                                int currentPage = page * 20;
                                int itemsCount = 20;

                                // Builds an "offset,count" limit. With page 1 this is "20,20",
                                // meaning rows 21 to 40, right after the 20 rows of the first
                                // load; page 2 gives "40,20".
                                String rows = currentPage + "," + itemsCount;

                                // Paging goes on with the clause of the rows shown, a search's
                                // clause included.
                                final ArrayList<Object> moreItems = DataRepository.getInstance(getContext()).listRecurrences(pageClause, rows + "");

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < moreItems.size(); i++) {
                                            items.add(moreItems.get(i));
                                            adapter.notifyItemInserted(items.size() - 1);
                                        }
                                        // The page advances only after the rows are appended on
                                        // the UI thread, and finishLoading then tells the adapter
                                        // this load is over.
                                        page++;
                                        adapter.finishLoading();
                                    }
                                });

                            } catch (Exception e) {

                            }
                        }
                    }, 1000, TimeUnit.MILLISECONDS);
                    executor.shutdown();

                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Requests audio, camera and Bluetooth permissions through Dexter, then opens the web view
     * screen with the meeting id as the "mid" extra.
     */
    public final void startSolicitation(String meetingId) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Intent i;
                    // Android 8.0 (API 26) and later and older versions open the same web view
                    // screen.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        i = new Intent(getContext(), VCWebViewNewActivity.class);
                    } else {
                        i = new Intent(getContext(), VCWebViewNewActivity.class);
                    }

                    i.putExtra("mid", meetingId + "");
                    getActivity().startActivity(i);
                } else {
                    AppUtils.showCenterToast(getContext(),"Permissions are not granted");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request so the system dialog is shown again, instead of stopping
                // at the rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * term is not used; whereClause alone selects the rows, and only the first 20 are loaded.
     */
    public void loadRecords(String term, String whereClause) {
        try {
            loadingView.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The rows are queried on the worker thread; the list is cleared and refilled
                    // on the UI thread before the adapter is told of the change.
                    final ArrayList<Object> mIdItems = DataRepository.getInstance(getContext()).listRecurrences(whereClause, "20");

                    // The activity is null if the fragment detached while the query ran; then the
                    // view is left untouched.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                items.clear();
                                items.addAll(mIdItems);
                                page = 1;
                                pageClause = whereClause;
                                // An empty result shows the empty state instead of the list.
                                if (items.size() <= 0) {
                                    loadingView.showEmpty();
                                } else {
                                    loadingView.showContent();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * Stores the lead data later sent to the creation screen; call it before the create button is
     * tapped, or the extras carry "null".
     */
    public void setLeadDetails(String leadId, String leadName, String leadNumber) {
        this.leadId = leadId;
        this.leadName = leadName;
        this.leadNumber = leadNumber;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        receiverHelper = new BroadcastHelper(getContext());
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter holds this same items list, so every change to items needs a matching notify
        // call.
        adapter = new RecurrenceAdapter(getActivity(), items, recyclerView, layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        loadingView.showContent();
        // Only installs the load-more callback; the first rows come from loadRecords in onResume.
        loadNextPage();
    }

    @Override
    public void bindListeners(View view) {
        try {
            adapter.setItemClickListener(new RecurrenceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, RecurrenceVCT vct) {
                    try {
                        Context context = getContext();
                        AppOpsManager appOps = (AppOpsManager) context
                                .getSystemService(Context.APP_OPS_SERVICE);
                        // Checks usage-stats access for this app; any mode other than
                        // MODE_ALLOWED, including the default one, counts as not granted.
                        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                                android.os.Process.myUid(), context.getPackageName());
                        boolean granted = mode == AppOpsManager.MODE_ALLOWED;
                        if(granted){
                            startSolicitation(vct.getmId());
                        }else{
                            // Without access, opens the system usage-access settings and shows a
                            // hint instead of starting the session.
                            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                            AppUtils.showCenterToast(getContext(),getString(R.string.usage_stats_enable));
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // createButton comes from the base fragment.
            createButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SolicitationCreationActivity.class);
                    intent.putExtra("leadId", leadId + "");
                    intent.putExtra("leadName", leadName + "");
                    intent.putExtra("leadNumber", leadNumber + "");
                    startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
        // The base class binds its listeners after this class's own.
        super.bindListeners(view);
    }

    /**
     * Builds the refresh body as a JSON object holding userId and ownerId from the session and
     * api4m set to "1".
     */
    public String buildRequestJson() {
        JSONStringer jsonStringer = null;
        try {
            UserSession session = UserSession.getInstance(getContext());
            jsonStringer = new JSONStringer().object().key("userId").value(session.getUserId())
                    .key("ownerId").value(session.getOwnerId())
                    .key("api4m").value("1")
                    .endObject();
        } catch (Exception e) {

        }
        return jsonStringer.toString();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ref, menu);
        MenuItem searchMenu = menu.findItem(R.id.menu_search);
        MenuItem refreshMenu = menu.findItem(R.id.menu_refresh);
        searchMenu.setVisible(true);
        refreshMenu.setVisible(true);

        // The search item's action view is a SearchView, and its listener drives loadRecords.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if(AppUtils.isValidString(query)){
                    // quotes doubled so the term stays inside the SQL string literal
                    String safeQuery = String.valueOf(query).replace("'", "''");
                    // Matches the term anywhere in the customer name or number; for example, "ab"
                    // gives custName like '%ab%' or custNumber like '%ab%'.
                    String whereClause = "custName like '%"+safeQuery+"%' or custNumber like '%"+safeQuery+"%'";
                    loadRecords(null, whereClause);
                }else{
                    // An empty submit restores the normal filtered list.
                    loadRecords(null, filterClause);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke runs a new search, and an emptied box falls back to
                // filterClause.
                if(AppUtils.isValidString(newText)){
                    String safeText = String.valueOf(newText).replace("'", "''");
                    String whereClause = "custName like '%"+safeText+"%' or custNumber like '%"+safeText+"%'";
                    loadRecords(null, whereClause);
                }else{
                    loadRecords(null, filterClause);
                }
                // Returning false leaves the default SearchView handling in place.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            if(AppUtils.isNetworkConnected(getContext())){
                // Sends the refresh request with request code 2 and a ServerSyncHandler; when
                // offline it only shows a toast.
                sendRequest(AppConfig.getInstance().refreshEndpoint, buildRequestJson(), new ServerSyncHandler(), 2);
            }else{
                AppUtils.showCenterToast(getContext(), "No Internet");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (conferenceReceiver != null) {
                // Pairs with the registration in onResume.
                receiverHelper.unregisterReceiver(getActivity(), conferenceReceiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (conferenceReceiver != null) {
                // Registers for a custom action, so matching broadcasts trigger a reload while the
                // fragment is resumed.
                receiverHelper.registerReceiver(getActivity(), conferenceReceiver, "com.norrorex.WISE_CONFERENCE");
            }
        } catch (Exception e) {

        }
        // Reloads the first page every time the fragment resumes, the first time included.
        loadRecords(null, filterClause);
    }

    @Override
    public void onRetry(ApiResponse apiResponse, int reqCode) {
        // On retry, the content view is restored and the list is reloaded from local data.
        loadingView.showContent();
        loadRecords(null,filterClause);
    }
}
