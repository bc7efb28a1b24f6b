/*
 * Shows the forms stored for one app id, held in request, as a two-column grid under a single
 * "IMS" header, and downloads the list from the server when none is stored and the network is up.
 * Tapping a form looks up saved form data by its id and opens GenericWithToolBarActivity with type
 * APP_TYPE if none exists, or type 7 if it does. A badge counts saved rows with isSyn '0', and the
 * sync icon or Sync menu item runs SyncTask, which calls SyncManager.syncForms off the UI thread
 * and then refreshes the badge. Every server reply reaches onStatusChanged, which clears canSync
 * and reloads from the database, so an empty reply does not start another download.
 */
package app.leads;

import app.network.ApiResponse;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.product.views.LoadFrameLayout;

import common.db.tables.FormListT;
import common.db.tables.FormSaveDataT;
import common.services.UCService;

import syvanor.ui.GenericWithToolBarActivity;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.request.SyncManager;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.StatusCodes;

public class FormListFragment2 extends Fragment implements StatusListener {
    /**
     * Final and null, so the appName extra sent on each form tap always carries null.
     */
    public final String appName = null;
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    public SectionedRecyclerViewAdapter adapter;
    public String leadId = "";
    public String request = null;
    public ArrayList<Object> forms;
    /**
     * Sets the fields directly instead of through arguments; onCreate replaces both only when an
     * arguments bundle exists.
     */
    public static final FormListFragment2 newInstance(String id, String req) {
        FormListFragment2 f = new FormListFragment2();
        f.leadId = id;
        f.request = req;
        return f;
    }

    /**
     * A StatelessSection of the sectioned adapter, with a header bound to headerTitle and one grid
     * item per FormListT in the list it is given.
     */
    public class FormsAdapter extends StatelessSection {
        public final String headerTitle;
        public final List<FormListT> forms;
        public final Context context;

        public FormsAdapter(Context context, String headerTitle, List<FormListT> jobList) {
            super(R.layout.adapter_dashboard_main_header, R.layout.form_items);
            this.headerTitle = headerTitle;
            this.forms = jobList;
            this.context = context;
        }

        @Override
        public int getContentItemsTotal() {
            return forms.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new FormItemHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.titleView.setText(headerTitle);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                final FormItemHolder itemHolder = (FormItemHolder) holder;

                final FormListT form = forms.get(position);

                itemHolder.titleView.setText("" + form.getFormName());
                // The form is stored as the view's tag so that the click handler can read it back
                // from v.
                itemHolder.rootView.setTag(form);

                try {
                    if (AppUtils.isValidString(form.getLogoUrl())) {
                        itemHolder.logoView.setImageURI(Uri.parse(form.getLogoUrl()));
                    }

                } catch (Exception e) {
                }


                itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // sqlEscapeString quotes the id, so form id 15 gives the selection
                        // fid='15'.
                        ArrayList<Object> savedForms = ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.formSaveDataUri, "fid=" + DatabaseUtils.sqlEscapeString(String.valueOf(form.getFormId())), new FormSaveDataT());
                        if (savedForms == null || savedForms.size() == 0) {
                            // The tag was set to this same form during binding, so both branches
                            // open the same form and differ only in the type extra.
                            FormListT f = (FormListT) v.getTag();

                            Intent i = new Intent(context, GenericWithToolBarActivity.class);
                            i.putExtra("id", f.getFormId());
                            i.putExtra("type", StatusCodes.APP_TYPE);
                            i.putExtra("request", request);
                            i.putExtra("appName", appName);
                            i.putExtra("title", f.getFormName());
                            i.putExtra("leadId", leadId);
                            context.startActivity(i);
                        }else{
                            Intent i = new Intent(context, GenericWithToolBarActivity.class);
                            i.putExtra("id", form.getFormId());
                            // Type 7 is sent when saved data exists for this form; the other
                            // branch sends StatusCodes.APP_TYPE.
                            i.putExtra("type", 7);
                            i.putExtra("request", request);
                            i.putExtra("appName", appName);
                            i.putExtra("title", form.getFormName());
                            i.putExtra("leadId", leadId);
                            context.startActivity(i);

                        }
                    }
                });
            } catch (Exception e) {
            }
        }

    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
        }
    }

    public class FormItemHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final SimpleDraweeView logoView;
        public View rootView;

        public FormItemHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            logoView = (SimpleDraweeView) itemView.findViewById(R.id.img);
            rootView = itemView;
        }
    }

    /**
     * The local list is emptied before the request is sent, so if the request fails the screen has
     * no forms until a later download succeeds.
     */
    public final void syncForms() {

        // clear the stored form list
        ContentDataStore.getInstance(getContext()).deleteRows(ContentUris2.formsListUri, null);

        //send data
        ServerRequestTask.newInstance().executeSilently(getActivity(), AppConfig.getInstance().formsUrl, new RequestJsonBuilder(getContext()).buildFidAppJson(request), true, this, new ServerSyncHandler(), 3);
    }

    public final void loadFormsFromDb() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                Preferences.getInstance(getContext()).getString2("lmFormList");

                // With request null, String.valueOf gives the text null, so the selection becomes
                // appId='null'; a value such as 12 gives appId='12'.
                if (!AppUtils.isValidString(request)) {
                    request = null;
                }
                forms = ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.formsListUri, "appId=" + DatabaseUtils.sqlEscapeString(String.valueOf(request)), new FormListT());

                // A download starts only when nothing is stored, the network is up and canSync is
                // still true; updateForms runs anyway and shows the empty state until the reply
                // triggers another load.
                if (forms.size() == 0 && AppUtils.isNetworkConnected(getContext())) {
                    // canSync is a Boolean that unboxes here; onCreateView sets it to true before
                    // onViewCreated starts this load.
                    if (canSync) {
                        downloadFormList();
                    }
                }

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateForms();
                        }
                    });
                }

            }
        }).start();
    }

    public Boolean canSync;

    /**
     * Runs on the UI thread; it rebuilds the adapter from forms, with at most one section.
     */
    public final void updateForms() {
        try {
            adapter.removeAllSections();

            List<FormListT> ll = new ArrayList<>();
            // Each entry is cast to FormListT, since queryObjects was given a FormListT prototype.
            for (int i = 0; i < forms.size(); i++) {
                ll.add((FormListT) forms.get(i));
            }

            // With no forms, the sections are still removed but the adapter is not notified, and
            // only the empty state is shown.
            if (ll.size() > 0) {
                adapter.addSection(new FormsAdapter(getContext(), "IMS", ll));
                adapter.notifyDataSetChanged();
                loadFrame.showContent();
            } else {
                loadFrame.showEmpty();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_lead, menu);

        MenuItem refreshItem = menu.findItem(R.id.menu_refresh);
        MenuItem forwardItem = menu.findItem(R.id.menu_forward);
        MenuItem infoItem = menu.findItem(R.id.menu_info);


        forwardItem.setTitle("Sync");
        infoItem.setVisible(false);
        // Refresh is shown only when request is a valid string equal to REFRESH_REQUEST, ignoring
        // case.
        refreshItem.setVisible(AppUtils.isValidString(request) && this.request.equalsIgnoreCase(StatusCodes.REFRESH_REQUEST));

        forwardItem.setIcon(R.drawable.menu_sync);
        forwardItem.setVisible(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forms, container, false);
        // This resets canSync each time the view is recreated, so a new view may download again.
        canSync = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_apps);
        syncIcon = (ImageView) view.findViewById(R.id.img_sync);
        syncLayout = (RelativeLayout) view.findViewById(R.id.sync_lay);
        unsyncedCountView = (TextView) view.findViewById(R.id.txt_un_count);
        adapter = new SectionedRecyclerViewAdapter();


        loadFrame.showLoading();
        // The grid has two columns, so a header fills a whole row and forms sit two to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getSectionItemViewType(position);
                if (type != 0) {
                    return 1; // regular item
                } else {
                    return 2; // 2-span header
                }
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);


        // The load starts only after loadFrame and adapter are assigned, because updateForms uses
        // both.
        loadFormsFromDb();

        setupSyncButton();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public ImageView syncIcon;
    public TextView unsyncedCountView;
    public RelativeLayout syncLayout;

    /**
     * Posts to the UI thread so that it can also be called from SyncTask and from click handlers;
     * the badge is hidden when the count is zero.
     */
    public final void updateSyncBadge() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (countUnsynced() > 0) {
                        try {
                            syncLayout.setVisibility(View.VISIBLE);
                            // The count is queried again for the text.
                            unsyncedCountView.setText("" + countUnsynced());
                        } catch (Exception e) {
                        }
                    } else {
                        syncLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // getString returns null for a missing key, so a bundle without "leadId" or "request"
        // clears the values set by newInstance.
        if (args != null) {
            this.leadId = args.getString("leadId");
            this.request = args.getString("request");
        }
        setHasOptionsMenu(true);
        // UCService is started each time this fragment is created.
        UCService.start(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_refresh:

                // Offline, the refresh only switches to the empty state and sends nothing.
                if (AppUtils.isNetworkConnected(getContext())) {
                    loadFrame.showLoading();
                    syncForms();
                } else {
                    loadFrame.showEmpty();
                }


                break;
            case R.id.menu_forward: {


                // force sync
                int unsyncedCount = countUnsynced();

                // Same check as the sync icon: sync only when unsynced rows exist and the network
                // is up.
                if (unsyncedCount > 0) {

                    if (AppUtils.isNetworkConnected(getContext())) {
                        new SyncTask().execute();
                        // The badge is refreshed at once and again in onPostExecute once the sync
                        // has finished.
                        updateSyncBadge();
                    } else {
                        AppUtils.showCenterToast(getContext(), "Please check internet");
                    }

                } else {
                    AppUtils.showCenterToast(getContext(), "No records found");
                }

            }
            break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public final int countUnsynced() {
        // The selection is isSyn ='0', so only saved form rows not yet marked as synced are
        // counted.
        ArrayList<Object> unsyncedRows = ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.formSaveDataUri, "isSyn" + " ='" + 0 + "'", new FormSaveDataT());
        return unsyncedRows.size();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // download the form list
    public void downloadFormList() {
        // Uses code 1 with a ticket JSON that carries only request plus null and empty fields.
        ServerRequestTask.newInstance().executeSilently(getActivity(), AppConfig.getInstance().formsUrl, new RequestJsonBuilder(getContext()).buildTicketJson(null, "", "", "", "", request), true, this, new ServerSyncHandler(), 1);
    }

    @Override
    public void onStatusChanged(ApiResponse data, int code) {
        // Runs for every reply, success or failure; clearing canSync stops loadFormsFromDb from
        // downloading again while this view lives.
        canSync = false;
        loadFrame.showContent();
        loadFormsFromDb();
    }

    public final void setupSyncButton() {
        syncIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int c = countUnsynced();
                if (c > 0) {
                    if (AppUtils.isNetworkConnected(getContext())) {
                        new SyncTask().execute();
                        updateSyncBadge();
                    } else {
                        AppUtils.showCenterToast(getContext(), "Please check internet");
                    }
                } else {
                    AppUtils.showCenterToast(getContext(), "No records found");
                }
            }
        });
    }

    /**
     * Shows a progress dialog, runs SyncManager.syncForms in the background, then dismisses the
     * dialog, restarts UCService and refreshes the badge.
     */
    public class SyncTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog = null;


        @Override
        public String doInBackground(String... params) {

            try {
                SyncManager syncManager = new SyncManager(getContext());
                // Any exception is swallowed and "" is returned either way, so onPostExecute
                // cannot tell success from failure.
                syncManager.syncForms();

            } catch (Exception e) {
            }
            return "";
        }

        @Override
        public void onPostExecute(String unUsed) {

            // progressDialog stays null if onPreExecute failed before the dialog was shown, hence
            // the check.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            UCService.start(getContext());
            updateSyncBadge();
        }

        @Override
        public void onPreExecute() {

            try {
                // The dialog is indeterminate, and its content is then replaced with the custom
                // layout whose bar is set to 50.
                progressDialog = ProgressDialog.show(getActivity(), "", "Connecting to server...", true);
                progressDialog.setContentView(R.layout.custom_progress_dialog);
                ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(R.id.marker_progress);
                progressBar.setProgress(50);
            } catch (Exception e) {
            }
        }
    }
}
