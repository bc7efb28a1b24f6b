/*
 * Lists the leads referred by one record: the leads whose parent is the lead or partner handed in
 * through setLeadArgs or setPartnerArgs. The list is paged from the local store and follows it as
 * referrals are added or synced.
 */
package app.leads;

import android.os.Bundle;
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
import com.product.views.LoadFrameLayout;

import java.util.HashMap;

import app.copy.DataRepository;
import app.lead.LeadViewModel;
import app.ui.adapters.LeadListAdapter;
import renbenia.roomdb.table.PartnerT;
import syvanor.roomdb.tables.LeadListT;

public class LeadListFragment3 extends Fragment {
    public String parentId;
    public int appType;
    public LoadFrameLayout loadFrame;
    public LeadListAdapter leadAdapter;
    public HashMap<String, String> stages;

    public void setLeadArgs(String leadId, LeadListT lead, int appType) {
        this.parentId = leadId;
        this.appType = appType;
    }

    public void setPartnerArgs(String partnerId, PartnerT partner, int appType) {
        this.parentId = partnerId;
        this.appType = appType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_fab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stages = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='lstage'");
        loadFrame = view.findViewById(R.id.loadFrameLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.my_fab).setVisibility(View.GONE);
        leadAdapter = new LeadListAdapter(getActivity(), stages, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(leadAdapter);
        loadFrame.showLoading();
        LeadViewModel viewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        viewModel.observePagedLeadsBySpIds(parentId).observe(getViewLifecycleOwner(), items -> {
            if (items == null || items.size() <= 0) {
                loadFrame.showEmpty();
            } else {
                loadFrame.showContent();
            }
            leadAdapter.submitList(items);
        });
    }
}
