/*
 * Shows a paged list of leads, or of lead reports, for one lead stage, chosen by the stage name
 * passed in the "name" argument. onCreate reads the arguments and starts loading the stage
 * id-to-name map on a worker thread. onViewCreated then picks the adapter that matches the app
 * type and shows the loading state. onActivityCreated gets the LeadViewModel and subscribes to the
 * matching query. Each page list that arrives switches the frame to empty or content and is handed
 * to the adapter built earlier.
 */
package app.leads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import app.copy.DataRepository;
import app.lead.LeadViewModel;
import app.timeline2.LeadReportAdapter;
import app.ui.adapters.LeadListAdapter;
import app.util.StatusCodes;
import app.util.UserSession;

import common.db.tables.MastersT;

import syvanor.roomdb.tables.LeadListT;
import syvanor.roomdb.tables.LeadReportT;

import java.util.HashMap;

public class LeadListFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Stage name from the "name" argument. observeData matches it against masterName among the
     * 'lstage' masters to find the stage whose leads are listed.
     */
    private String masterName;
    private UserSession session;
    private FloatingActionButton fab;
    /**
     * Only APP_TYPE_LEAD and APP_TYPE_CALENDAR are handled. For any other value no adapter is
     * attached, loading is never shown and observeData subscribes to nothing.
     */
    private int appType;
    private LoadFrameLayout loadFrame;
    private LeadViewModel viewModel;
    private LeadListAdapter leadAdapter;
    private LeadReportAdapter reportAdapter;

    /**
     * Packs title, position and app type into the arguments. onCreate reads back "name" and
     * "appType".
     */
    public static LeadListFragment newInstance(String title, int pos, int appType) {
        LeadListFragment fragment = new LeadListFragment();
        Bundle args = new Bundle();
        args.putString("name", title);
        args.putInt("pos", pos);
        args.putInt("appType", appType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Master id to name map for lead stages. It is written by the worker thread in loadStages and
     * passed to whichever adapter onViewCreated builds.
     */
    private HashMap<String, String> stages;

    private Thread stagesThread;

    public HashMap<String, String> getStages() {
        Thread thread = stagesThread;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return stages;
    }

    // Loads the lead stage masters off the main thread.
    private void loadStages() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                DataRepository repository = DataRepository.getInstance(getContext());
                stages = repository.getMasterIdNameMap("masterType ='lstage'");
            }
        });
        thread.start();
        stagesThread = thread;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is created here, after onViewCreated has built the adapters, so the
        // observers registered in observeData find the adapter already set.
        viewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        observeData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getContext();
            session = UserSession.getInstance(getContext());
            // If the fragment was created without arguments this throws. The exception is
            // swallowed, masterName and appType keep their defaults, and loadStages and
            // setHasOptionsMenu are skipped.
            masterName = getArguments().getString("name");
            appType = getArguments().getInt("appType");

            loadStages();

            setHasOptionsMenu(true);
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_fab, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            fab = view.findViewById(R.id.my_fab);
            // The shared layout's floating button is hidden for this list and given no listener.
            fab.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            if (appType == StatusCodes.APP_TYPE_LEAD) {
                leadAdapter = new LeadListAdapter(getActivity(), getStages(), 1);
                recyclerView.setLayoutManager(layoutManager);
                // Loading stays visible until the first page list reaches an observer in
                // observeData, which then switches to empty or content.
                loadFrame.showLoading();
                recyclerView.setAdapter(leadAdapter);
            } else if (appType == StatusCodes.APP_TYPE_CALENDAR) {
                // The calendar list reuses LeadReportAdapter and passes it APP_TYPE_LEAD rather
                // than the calendar type.
                reportAdapter = new LeadReportAdapter(getActivity(), getStages(), StatusCodes.APP_TYPE_LEAD);
                recyclerView.setLayoutManager(layoutManager);
                loadFrame.showLoading();
                recyclerView.setAdapter(reportAdapter);
            }
        } catch (Exception e) {
        }


    }

    private void observeData() {
        try {
            DataRepository repository = DataRepository.getInstance(getContext());
            // Doubles each single quote so the name stays inside the quoted SQL literal, e.g.
            // Won't becomes Won''t. A null name is left null and ends up as the text null in the
            // query.
            String safeName = masterName == null ? null : masterName.replace("'", "''");
            // Looks up the stage master by name. Its customer status picks the query below and its
            // master id parameterizes it.
            MastersT masters = repository.getMaster("masterType ='lstage' and masterName ='" + safeName + "'");
            LiveData<PagedList<LeadListT>> items;

            if (appType == StatusCodes.APP_TYPE_LEAD) {
                // Status "P", in any case, lists leads by date span; any other status lists them
                // by pair. Both queries take the signed-in user's id and the stage's master id.
                if (masters.getCustomer_status().equalsIgnoreCase("P")) {
                    items = viewModel.observePagedLeadsByAgentSearch(session.getUserId(), masters
                            .getMasterId());
                    // With the fragment as lifecycle owner, updates arrive only while it is at
                    // least started, and the observer is removed when the fragment is destroyed.
                    items.observe(this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> items) {

                            // An empty page list shows the empty state but is still submitted, so
                            // the adapter replaces any earlier rows with nothing.
                            if (items.size() <= 0) {
                                loadFrame.showEmpty();
                            } else {
                                loadFrame.showContent();
                            }
                            leadAdapter.submitList(items);
                        }
                    });
                } else {
                    items = viewModel.observePagedLeadsBySearch(session.getUserId(), masters
                            .getMasterId());
                    items.observe(this, new Observer<PagedList<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadListT> items) {
                            if (items.size() <= 0) {
                                loadFrame.showEmpty();
                            } else {
                                loadFrame.showContent();
                            }

                            leadAdapter.submitList(items);
                        }
                    });
                }
            } else if (appType == StatusCodes.APP_TYPE_CALENDAR) {
                LiveData<PagedList<LeadReportT>> reports;
                // For reports the same status picks branch reports ("P") or team reports. These
                // are keyed only by the stage's master id, without the user id.
                if (masters.getCustomer_status().equalsIgnoreCase("P")) {
                    reports = viewModel.observeLeadReportsByBranch(masters
                            .getMasterId());
                    reports.observe(this, new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> items) {

                            if (items.size() <= 0) loadFrame.showEmpty();
                            else loadFrame.showContent();
                            reportAdapter.submitList(items);
                        }
                    });
                } else {
                    reports = viewModel.observeLeadReportsByTeam(masters
                            .getMasterId());
                    reports.observe(this, new Observer<PagedList<LeadReportT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<LeadReportT> items) {
                            if (items.size() <= 0) loadFrame.showEmpty();
                            else loadFrame.showContent();
                            reportAdapter.submitList(items);

                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

}
