/*
 * Lists rows read from the local DataRepository for the current user and opens a chosen row's URL
 * in a web view activity. BaseFragment supplies recyclerView, loader and sendRequest.
 * initListeners attaches its click handler to the adapter built in initList, so it relies on
 * initList having run first. onResume and every server result reload the local rows on a
 * background thread, while the refresh menu item first asks the server for fresh data.
 */
package app.dashboard;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import java.util.ArrayList;

import app.network.ApiResponse;
import app.base.BaseFragment;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.ui.adapter.RtListAdapter;
import app.util.AppUtils;
import app.util.UserSession;

import videoconference.ui.MyAdvancedWebViewActivity;

public class RtListFragment extends BaseFragment {

    public RtListAdapter adapter;
    public ArrayList<Object> items;
    public UserSession user;
    public String filter = "";

    /* ============================================================
     * INIT LIST
     * ============================================================ */
    @Override
    public void initList(View view) {
        super.initList(view);

        user = UserSession.getInstance(getContext());
        items = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter keeps a reference to items, so loadItems changes that same list in place and
        // then notifies it rather than creating a new list.
        adapter = new RtListAdapter(getActivity(), items, recyclerView, layoutManager);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Content state is shown straight away with an empty list; onResume then switches the
        // loader to loading.
        loader.showContent();
    }

    /* ============================================================
     * LISTENERS
     * ============================================================ */
    @Override
    public void initListeners(View view) {
        super.initListeners(view);

        // The URL is the row's base URL followed by owner id, a slash and user id; for example a
        // base ending in "rt/" with owner 7 and user 12 ends in "rt/7/12".
        adapter.setItemClickListener((v, position, rt) -> {
            try {
                Intent intent =
                        new Intent(getContext(),
                                MyAdvancedWebViewActivity.class);

                intent.putExtra("title", rt.getRtname() + "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra(
                        "url",
                        rt.getRturl()
                                + user.getOwnerId()
                                + "/"
                                + user.getUserId()
                );

                startActivity(intent);

            } catch (Exception e) {
            }
        });
    }

    /* ============================================================
     * OPTIONS MENU
     * ============================================================ */
    @Override
    public void onCreateOptionsMenu(
            Menu menu,
            MenuInflater inflater) {

        inflater.inflate(R.menu.menu_refresh, menu);
        menu.findItem(R.id.menu_refresh)
                .setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_refresh) {
            // Refresh only starts the server request; the list reloads in onDialogResult when the
            // result comes back, and super still decides the return value.
            fetchItems();
        }

        return super.onOptionsItemSelected(item);
    }

    /* ============================================================
     * ON RESUME
     * ============================================================ */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the local store each time the fragment resumes, including on return from
        // the web view.
        loadItems(null, filter);
    }

    /* ============================================================
     * FETCH SERVER DATA
     * ============================================================ */
    public final void fetchItems() {
        try {
            if (AppUtils.isNetworkConnected(getContext())) {

                // Task id 2; its result arrives in onDialogResult, which reloads whatever the
                // outcome.
                sendRequest(
                        AppConfig.getInstance().userTypeUrl,
                        new RequestJsonBuilder(getContext())
                                .buildUserTypeJson(),
                        new ServerSyncHandler(),
                        2
                );

            } else {
                AppUtils.showCenterToast(
                        getContext(),
                        "No Internet"
                );
            }

        } catch (Exception e) { }
    }

    /* ============================================================
     * LOAD LOCAL DATA
     * ============================================================ */
    public void loadItems(String id, String filter) {
        try {
            loader.showLoading();

            // The query runs off the main thread. The where clause matches the current user's id,
            // and "20" is passed as the second argument to listUserRthr.
            new Thread(() -> {

                ArrayList<Object> data =
                        DataRepository
                                .getInstance(getContext())
                                .listUserRthr(
                                        "userId='" +
                                                user.getUserId() +
                                                "'",
                                        "20"
                                );

                // getActivity returns null once the fragment is detached; in that case the loaded
                // rows are dropped.
                if (getActivity() != null) {

                    // Changes to the list and the notify both run on the UI thread, so the adapter
                    // never sees a list that is only partly filled.
                    getActivity().runOnUiThread(() -> {

                        items.clear();
                        items.addAll(data);

                        // An empty result shows the empty state; otherwise content is shown.
                        if (items.size() <= 0) {
                            loader.showEmpty();
                        } else {
                            loader.showContent();
                        }

                        adapter.notifyDataSetChanged();
                    });
                }

            }).start();

        } catch (Exception e) { }
    }

    /* ============================================================
     * RESULT
     * ============================================================ */
    @Override
    public void onDialogResult(
            ApiResponse result,
            int taskId) {

        // Ignores task id and success flag and simply reloads the local rows, which picks up
        // anything the request stored.
        loader.showContent();
        loadItems(null, filter);
    }
}
