/*
 * Lists one lead's log entries as a paged list. Two kinds of entry are supported, each with its
 * own adapter: follow-up entries use LorlaNoAdapter3 and visit entries use FollowupListAdapter.
 * The caller must call setArguments(leadId, logType) before the views are built, because
 * onViewCreated picks the adapter and onActivityCreated picks the query from those fields.
 * onViewCreated runs before onActivityCreated, so the adapter exists when the observers start.
 * Long-pressing a follow-up entry, or tapping a visit entry, opens a VideoPlaybackDialog for that
 * entry's campaign id.
 */
package app.syvanor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import syvanor.roomdb.tables.LorlaNoReportT;

import app.util.StatusCodes;
import app.lead.LeadViewModel;
import app.timeline2.LorlaNoAdapter3;
import app.timeline2.FollowupListAdapter;
import app.campaign2.VideoPlaybackDialog;
import download.util.Logger;

public class LeadLogFragment extends Fragment {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LorlaNoAdapter3 followupAdapter;
    private FollowupListAdapter visitAdapter;
    private LoadFrameLayout loadFrame;
    private LeadViewModel viewModel;
    /**
     * leadId and logType are set only through setArguments and are not saved in a bundle.
     */
    private String leadId;
    private int logType;

    public LeadLogFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment.
        viewModel = ViewModelProviders.of(this).get(LeadViewModel.class);

        // Observation starts only after the view model is assigned, because observeData calls it.
        observeData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);

            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            // Only FOLLOWUP and VISIT create an adapter; any other log type leaves the list
            // without one.
            if (logType == StatusCodes.LOG_TYPE_FOLLOWUP) {
                followupAdapter = new LorlaNoAdapter3(getActivity());
                recyclerView.setAdapter(followupAdapter);
            }
            else if (logType == StatusCodes.LOG_TYPE_VISIT)
            {
                visitAdapter = new FollowupListAdapter(getActivity());
                recyclerView.setAdapter(visitAdapter);
            }

            setListeners();
        } catch (Exception ignored) {}
    }

    /**
     * Separate from Fragment.setArguments(Bundle); these values never go into the arguments
     * bundle.
     */
    public void setArguments(String leadId, int logType) {
        this.leadId = leadId;
        this.logType = logType;
    }

    private void observeData() {
        try {
            LiveData<PagedList<LorlaNoReportT>> list;

            // FOLLOWUP is looked up by lead and log type (observeFollowupsByAgent's query matches
            // refId to leadId); every other log type by lead alone.
            if (logType == StatusCodes.LOG_TYPE_FOLLOWUP)
                list = viewModel.observeFollowupsByAgent(leadId, logType);
            else
                list = viewModel.observeFollowupsByLead(leadId);

            // The observer chosen must match the adapter created in onViewCreated, because each
            // one submits to a single adapter.
            if (logType == StatusCodes.LOG_TYPE_FOLLOWUP)
                list.observe(this, new Observer<PagedList<LorlaNoReportT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LorlaNoReportT> list) {
                        // The load frame shows the empty state when the page list has no entries,
                        // and content otherwise.
                        if (list.size() <= 0)
                            getLoadFrame().showEmpty();
                        else
                            getLoadFrame().showContent();

                        getFollowupAdapter().submitList(list);
                    }
                });
            else
                list.observe(this, new Observer<PagedList<LorlaNoReportT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LorlaNoReportT> list) {
                        if (list.size() <= 0)
                            getLoadFrame().showEmpty();
                        else
                            getLoadFrame().showContent();

                        // Every log type other than FOLLOWUP sends its pages to the visit adapter.
                        getVisitAdapter().submitList(list);
                    }
                });

        } catch (Exception ignored) {}
    }

    private LoadFrameLayout getLoadFrame() {
        return loadFrame;
    }

    private LorlaNoAdapter3 getFollowupAdapter() {
        return followupAdapter;
    }

    private FollowupListAdapter getVisitAdapter() {
        return visitAdapter;
    }

    private void setListeners() {
        // Only the adapter matching the log type is created
        if (followupAdapter != null)
        followupAdapter.setLongClickListener(new LorlaNoAdapter3.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position, LorlaNoReportT item) {
                try {
                    VideoPlaybackDialog campaignDialog = new VideoPlaybackDialog();
                    campaignDialog.setCampaignId(item.getCampaignId());
                    // Uses the fragment's fragment manager and the tag "dialog". Any failure is
                    // logged rather than thrown.
                    campaignDialog.show(getFragmentManager(), "dialog");
                } catch (Exception e){
                    Logger.logException(e);
                }
            }
        });

        if (visitAdapter != null)
        visitAdapter.setItemActionListener(new FollowupListAdapter.ItemActionListener() {
            @Override
            public void onItemClick(View view, int pos, LorlaNoReportT baseObject) {
                try {
                    VideoPlaybackDialog campaignDialog = new VideoPlaybackDialog();
                    campaignDialog.setCampaignId(baseObject.getCampaignId());
                    campaignDialog.show(getFragmentManager(), "dialog");
                } catch (Exception e){
                    Logger.logException(e);
                }
            }
        });
    }
}
