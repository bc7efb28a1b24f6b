package app.leads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.util.StatusCodes;
import app.viewmodel2.FollowupViewModel;
import followup.ui.FollowupAdapter;
import syvanor.roomdb.tables.LeadListT;
import taskmanager.roomdb.tables.FollowupListT;

/**
 * "Media Files" tab of a lead: the lead's followups that carry an attachment (fileType not 0),
 * newest first. A tap on a file row opens or downloads it through FollowupAdapter. setLeadData
 * must be called before the fragment is attached.
 */
public class LeadLogFragment2 extends Fragment {

    public String leadId;
    public LeadListT lead;
    public FollowupViewModel followupViewModel;
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    public FollowupAdapter adapter;

    public void setLeadData(String leadId, LeadListT lead) {
        this.leadId = leadId;
        this.lead = lead;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lead_log, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        recyclerView = view.findViewById(R.id.recyclerViewLead);
        // The header actions of the shared layout belong to the activity log, not to this list.
        view.findViewById(R.id.lead_start).setVisibility(View.GONE);
        view.findViewById(R.id.lead_end).setVisibility(View.GONE);
        view.findViewById(R.id.lead_Call).setVisibility(View.GONE);
        view.findViewById(R.id.lead_next_actions).setVisibility(View.GONE);
        loadFrame.showLoading();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FollowupAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        followupViewModel.loadFollowupPageByLabel(leadId, StatusCodes.APP_TYPE).observe(getViewLifecycleOwner(), new Observer<PagedList<FollowupListT>>() {
            @Override
            public void onChanged(@Nullable PagedList<FollowupListT> items) {
                if (items == null || items.size() <= 0) {
                    loadFrame.showEmpty();
                } else {
                    loadFrame.showContent();
                }
                adapter.submitList(items);
            }
        });
    }
}
