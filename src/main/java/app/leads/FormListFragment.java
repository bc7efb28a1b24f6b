/*
 * Lists the saved entries of one form from the local content store and keeps them in step with the
 * server. onViewCreated builds the views, loads the stored rows, then wires the list and
 * add-button taps to the entry screen. A sync runs on every resume, on the refresh menu item, and
 * once when the list is empty and the network is up. Each sync posts a request built from the form
 * id, the request argument and the last sync time. onStatusChanged then reloads the list and
 * records the new sync time.
 */
package app.leads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import app.network.ApiResponse;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.ui.adapters.FormListAdapter;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;

import common.db.tables.FormSaveDataT;

import syvanor.ui.GenericWithToolBarActivity;

import java.util.ArrayList;

public class FormListFragment extends Fragment implements StatusListener {

    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    /**
     * Set to true in onCreate. loadForms starts an automatic sync only while it is true.
     */
    private Boolean shouldAutoLoad;
    private LoadFrameLayout loadFrame;
    /**
     * Final and refilled in place by loadForms, after which notifyDataSetChanged redraws the
     * adapter built over it.
     */
    private final ArrayList<Object> items = new ArrayList<>();
    private FormListAdapter formAdapter;
    /**
     * lastSync holds the time of the last successful sync. It is read in onStart and sent with
     * each request.
     */
    private String formId, request, title, appName, lastSync;


    public final static FormListFragment newInstance() {
        return new FormListFragment();
    }

    public void initViews(View root) {
        fab = root.findViewById(R.id.my_fab);
        fab.setVisibility(View.VISIBLE);

        recyclerView = root.findViewById(R.id.recyclerView);
        loadFrame = root.findViewById(R.id.loadFrameLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        formAdapter = new FormListAdapter(getActivity(), items);
        recyclerView.setLayoutManager(layoutManager);
        loadFrame.showLoading();
        recyclerView.setAdapter(formAdapter);

        // Reads the local rows right away, so stored entries appear before any server reply.
        loadForms();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        shouldAutoLoad = true;
        if (args != null) {
            formId = args.getString("formId");
            request = args.getString("request");
            title = args.getString("title");
            appName = args.getString("appName");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_lead, menu);

        MenuItem refresh = menu.findItem(R.id.menu_refresh),
                forward = menu.findItem(R.id.menu_forward),
                info = menu.findItem(R.id.menu_info);

        refresh.setVisible(true);
        refresh.setIcon(R.drawable.menu_refresh);
        refresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        forward.setVisible(false);
        info.setVisible(false);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.attendance_home, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // Request type 2 marks a user refresh. If that sync fails, onStatusChanged shows
                // the server's message.
                syncForms(2);
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume requests a type 1 sync. It uses the lastSync read in onStart, which always
        // runs before onResume.
        syncForms(1);

    }

    @Override
    public void onStart() {
        super.onStart();
        lastSync = Preferences.getInstance(getActivity()).getString2("last_sync");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViews(view);

        setListeners();
    }

    private void loadForms() {
        try {
            items.clear();
            ArrayList<Object> leads;
            ContentDataStore dataStore = ContentDataStore.getInstance(getContext());
            // Doubles single quotes so the id stays inside the quoted literal, e.g. a'b becomes
            // a''b.
            String safeFormId = formId == null ? null : formId.replace("'", "''");
            // Only rows of this form whose isSyn is '3' are listed.
            leads = dataStore.queryObjects(ContentUris2.formSaveDataUri,
                    "fid='" + safeFormId + "' and isSyn='3'",
                    new FormSaveDataT());
            items.addAll(leads);
            int size = leads.size();
            if (size <= 0) {
                loadFrame.showEmpty();
            } else {
                loadFrame.showContent();
            }
            formAdapter.notifyDataSetChanged();

            // Nothing stored locally yet: fetch from the server once.
            if (shouldAutoLoad && size == 0 && AppUtils.isNetworkConnected(getActivity())) {
                shouldAutoLoad = false;
                syncForms(1);
            }
        } catch (Exception e) {
            formAdapter.notifyDataSetChanged();
            loadFrame.showEmpty();
        }
    }

    public void syncForms(int requestType) {
        ServerRequestTask requestTask = ServerRequestTask.newInstance();
        AppConfig config = AppConfig.getInstance();
        // The form id, request argument and lastSync go into the request body. The result comes
        // back to onStatusChanged with the same requestType.
        String json = new RequestJsonBuilder(getContext()).buildLeadJson(formId, "", "", "", request, lastSync);
        requestTask.executeWithDialog(getActivity(), config.endpoint, json, true,
                this, new ServerSyncHandler(), requestType);
    }


    public void setListeners() {
        formAdapter.setListener(new FormListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, FormSaveDataT item) {
                try {
                    Intent intent = new Intent(getActivity(), GenericWithToolBarActivity.class);
                    intent.putExtra("id", formId);
                    intent.putExtra("type", StatusCodes.TYPE_FORM_ENTRY);
                    intent.putExtra("request", request);
                    intent.putExtra("appName", appName);
                    intent.putExtra("title", title);

                    // An existing entry passes its lead id and rId. The add button below sends
                    // both as empty strings.
                    intent.putExtra("leadId", "" + item.getFbLeadId());
                    intent.putExtra("rId", "" + item.getrId());
                    getActivity().startActivity(intent);

                } catch (Exception e) {
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GenericWithToolBarActivity.class);
                intent.putExtra("id", formId);
                intent.putExtra("type", StatusCodes.TYPE_FORM_ENTRY);
                intent.putExtra("request", request);
                intent.putExtra("appName", appName);
                intent.putExtra("title", title);

                intent.putExtra("leadId", "");
                intent.putExtra("rId", "");
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestType) {
        // On success the list is reloaded from the store. The current time, formatted as date and
        // time separated by a space, then becomes the next lastSync. A null response does nothing.
        if (response != null && response.isSuccess()) {
            loadForms();
            String time = DateHelper.getInstance(getActivity()).formatCurrentDate("yyyy-MM-dd' 'HH:mm:ss");
            Preferences.getInstance(getActivity()).putString("last_sync", time);
            lastSync = time;
        } else if (response != null && requestType == 2) {
            AppUtils.showCenterToast(getContext(), "" + response.getMessage());
        }
    }
}
