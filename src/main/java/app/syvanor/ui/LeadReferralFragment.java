/*
 * Lists the leads returned for a parent lead id and offers a button that opens NewLeadActivity to
 * add a lead under that parent. setParent must be called before onActivityCreated, because
 * observeLeads passes parentId to the view model then, and the add button reads parentLead and
 * appType when clicked. onCreate starts loading a stage id-to-name map on a background thread and
 * requests CALL_PHONE through Dexter. onViewCreated builds the adapter over that map. Each emitted
 * list is submitted to the adapter and toggles between the empty and content states.
 */
package app.syvanor.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.LoadFrameLayout;

import app.lead.LeadViewModel;
import app.copy.DataRepository;
import app.util.StatusCodes;
import app.util.UserSession;
import syvanor.roomdb.tables.LeadReportT;
import syvanor.ui.NewLeadActivity;
import app.timeline2.LeadReportAdapter;

import java.util.HashMap;

public class LeadReferralFragment extends Fragment {

    public Context context;
    public RecyclerView recyclerView;
    public LeadReportAdapter adapter;
    public LoadFrameLayout loadFrame;
    /**
     * The bulk button is found but hidden; only the add button gets a click handler.
     */
    public FloatingActionButton addLeadButton, bulkButton;
    public String parentId;
    public LeadReportT parentLead;
    /**
     * One map instance for the fragment's life; the adapter holds it and loadStages adds entries
     * rather than replacing it.
     */
    public HashMap<String, String> stageMap = new HashMap<>();
    public LeadViewModel viewModel;
    /**
     * Forwarded unchanged to NewLeadActivity.
     */
    public int appType;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, not to the host activity.
        viewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        observeLeads();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        UserSession.getInstance(context);
        // Runs on a background thread; stageMap may still be empty when onViewCreated passes it to
        // the adapter, and is filled on the main thread once loaded.
        loadStages();
        // Neither grant nor denial changes this screen; continuing at the rationale step lets the
        // system prompt appear.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_referral, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            addLeadButton = view.findViewById(R.id.my_fab);
            bulkButton = view.findViewById(R.id.fab_bulk);
            bulkButton.setVisibility(View.GONE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            // getStages returns the shared map, which loadStages fills later on the main thread.
            adapter = new LeadReportAdapter(getActivity(), getStages(), StatusCodes.defaultStatus);
            recyclerView.setLayoutManager(layoutManager);
            // Loading stays until observeLeads receives its first list.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
            setupAddButton();
        } catch (Exception e) {
        }
    }

    public HashMap<String, String> getStages() {
        return stageMap;
    }

    // Loads the lead stage map off the main thread.
    public final void loadStages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataRepository repository = DataRepository.getInstance(getContext());
                // Loaded on the worker thread, then copied into stageMap on the main thread.
                final HashMap<String, String> map = repository.getMasterIdNameMap("masterType ='lstage'");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null map leaves stageMap as it is. If the adapter does not exist yet,
                        // it is created later over the already filled map.
                        if (map != null) {
                            stageMap.putAll(map);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }


    public final void observeLeads() {
        try {
            // Observation is tied to the fragment's lifecycle, not the view's, and uses whatever
            // parentId was set before this call.
            viewModel.observeLeadReportsByOwner(parentId).observe(this, list -> {
                if (list.size() <= 0) {
                    loadFrame.showEmpty();
                } else {
                    loadFrame.showContent();
                }
                // submitList hands the new list to the adapter, which updates its rows from it.
                adapter.submitList(list);
            });
        } catch (Exception e) {
        }
    }

    /**
     * Only stores the values; it must run before onActivityCreated for parentId to reach the
     * observation.
     */
    public void setParent(String parentId, LeadReportT parentLead, int appType) {
        this.parentId = parentId;
        this.parentLead = parentLead;
        this.appType = appType;
    }

    public final void setupAddButton() {
        try {
            addLeadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(getContext(), NewLeadActivity.class);
                        i.putExtra("type", NewLeadActivity.typeNew);
                        i.putExtra("parentId", parentId);
                        // If parentLead is null, this throws, the exception is caught, and no
                        // screen opens.
                        i.putExtra("parentName", parentLead.getName());
                        i.putExtra("appType", appType);
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }


    }


}
