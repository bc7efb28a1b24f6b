/*
 * Shows conferences that are currently running, fetched from the server rather than from local
 * storage. Each resume and each refresh tap checks connectivity, shows the loading state and posts
 * a request; this fragment is the StatusListener, so the response arrives in onStatusChanged. That
 * callback rebuilds the shared conferences list, keeps only entries with status 1 or 2, records a
 * conference id in preferences and clears notifications when nothing is running.
 */
package app.conference.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.StatusListener;
import app.conference.adapter.RunningConferenceAdapter;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.RequestJsonBuilder;
import app.util.BroadcastHelper;
import app.util.NotificationHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.AppUtils;

import com.norrorex.on.R;

import com.google.gson.Gson;
import download.util.Logger;
import app.base.BaseFragment;
import app.network.ApiResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import mironor.roomdb.tables.TeleRunningConferenceT;

public class RunningConferenceFragment extends BaseFragment implements StatusListener {
    public RunningConferenceAdapter adapter;
    public ArrayList<TeleRunningConferenceT> conferences;
    public BroadcastHelper receiverRegistry;
    /**
     * Registered only while the fragment is resumed, and it forwards each conference broadcast to
     * reload.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload(null,"");
        }
    };
    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        try {
        receiverRegistry=new BroadcastHelper(getContext());
        // The list is created before the adapter so both share one instance that onStatusChanged
        // later refills.
        conferences = new ArrayList<TeleRunningConferenceT>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            adapter = new RunningConferenceAdapter(getContext(), conferences);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        this.tracer.showContent();

        }catch (Exception e){}
    }

    @Override
    public void initListeners(View rootView) {
        super.initListeners(rootView);
    }

    public void reload(String type, String query) {
    }

    public final void refreshIfConnected() {
        // Without a network only a toast is shown, and the current list stays as it is.
        if(AppUtils.isNetworkConnected(getContext())) {
            this.tracer.showLoading();
            fetchRunningConferences();
        }else{
            AppUtils.showCenterToast(getContext(),"No internet connection.");
        }
    }
    public final void fetchRunningConferences() {
        ServerRequestTask task = ServerRequestTask.newInstance();
        // Sends the open-list JSON to runningConferenceUrl with request code 5 and this fragment
        // as listener, so the result reaches onStatusChanged.
        task.executeSilently(getActivity(), AppConfig.getInstance().runningConferenceUrl, new RequestJsonBuilder(getContext()).buildOpenListJson(), false, this,null, 5);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu,@NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ref, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        searchItem.setVisible(true);
        refreshItem.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                refreshIfConnected();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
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
            // Every resume fetches a fresh server list, in addition to the manual refresh item.
            refreshIfConnected();
        } catch (Exception e) {
        }

    }

    @Override
    public void onStatusChanged(ApiResponse status, int requestCode) {
        this.tracer.showContent();
        try {
            Logger.logMessage(""+status.getData());
            Gson jsonConverter = new Gson();

            // Cleared before parsing so that each response fully replaces the old contents; a
            // parse failure empties the list and shows the empty state.
            conferences.clear();
            JSONArray ja = new JSONArray(status.getData());
            for (int i = 0; i < ja.length(); i++){
                JSONObject jo = ja.getJSONObject(i);
                TeleRunningConferenceT conferenceT=jsonConverter.fromJson(jo.toString(), TeleRunningConferenceT.class);
            // Only status 1 or 2 entries are kept, and each kept entry overwrites conferenceIdKey,
            // so the key ends up holding the mId of the last kept entry; e.g. statuses 1, 3, 2
            // keep entries 0 and 2 and store entry 2's mId.
            if(conferenceT.getStatus().equalsIgnoreCase("1")||conferenceT.getStatus().equalsIgnoreCase("2")){
                conferences.add(conferenceT);
                Preferences.getInstance(getContext()).putString(PrefKeys.conferenceIdKey,conferenceT.getmId());

            }
            }

            // With nothing running, the stored id is blanked and all notifications are cancelled.
            if (conferences.size() <= 0) {
                Preferences.getInstance(getContext()).putString(PrefKeys.conferenceIdKey,"");
                NotificationHelper.getInstance(getContext()).cancelAll();
                this.tracer.showEmpty();
            } else {
                this.tracer.showContent();
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logMessage("" + e);
            conferences.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            this.tracer.showEmpty();
            AppUtils.showCenterToast(getContext(), "Could not load running conferences.");
        }
    }
}
