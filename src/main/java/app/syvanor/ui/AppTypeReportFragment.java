/*
 * Shows a paged list of report rows for one user and one app-type code in a RecyclerView and
 * loading frame that this class uses but does not declare, so both come from BaseFragment.
 * onCreate reads the user id and type from the fragment arguments, setUpViews builds the adapter
 * and shows the loading state, and onActivityCreated gets the LeadViewModel and subscribes to
 * reports. Each list the LiveData emits switches the frame to content or empty and is handed to
 * the adapter.
 */
package app.syvanor.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import app.util.StatusCodes;
import app.base.BaseFragment;
import app.lead.LeadViewModel;
import app.timeline2.LorlaNoAdapter2;

import syvanor.roomdb.tables.LorlaNoReportT;

public class AppTypeReportFragment extends BaseFragment {
    /**
     * Scoped to the hosting activity, so other fragments in that activity that ask for
     * LeadViewModel get this same instance.
     */
    public LeadViewModel viewModel;
    public LorlaNoAdapter2 adapter;
    /**
     * Both values come from the arguments bundle in onCreate; getArguments() must hold "userId"
     * and "appType", or the call fails.
     */
    public String userId;
    public int appType;


    @Override
    public void setUpViews(View rootView) {
        super.setUpViews(rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // observeReports' observer calls submitList on this adapter, so it must exist before the
        // first list is emitted.
        adapter = new LorlaNoAdapter2(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The loading state stays until the first emission, and it never changes for an app type
        // that observeReports ignores.
        loadFrameLayout.showLoading();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onViewsReady(View rootView) {
        super.onViewsReady(rootView);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing getActivity() rather than this ties the ViewModel to the activity, so it
        // outlives the fragment's own view.
        viewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);
        observeReports();

    }

    /**
     * Only the four codes 5, 24, 45 and 46 lead to a subscription, and all four make the same
     * ViewModel call and use the same observer logic. Any other code returns without observing.
     * Any exception raised while subscribing is caught and dropped, leaving the loading view on
     * screen.
     */
    public final void observeReports() {
        try {

            LiveData<PagedList<LorlaNoReportT>> observable;
            Observer<PagedList<LorlaNoReportT>> observer;

            if (appType == StatusCodes.CODE_5) {

                // The two string arguments are passed unchanged, and the value of appType is
                // forwarded as well.
                observable = viewModel.observeFollowupReports(userId, appType, "16", "19");
                observer = new Observer<PagedList<LorlaNoReportT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LorlaNoReportT> lorlaNoReports) {
                        // A size of zero shows the empty state; any other size shows the list.
                        if (lorlaNoReports.size() > 0) {
                            loadFrameLayout.showContent();
                        } else {
                            loadFrameLayout.showEmpty();
                        }
                        // The list is submitted even when it is empty, so an earlier non-empty
                        // list is cleared from the screen.
                        adapter.submitList(lorlaNoReports);
                    }
                };


            } else if (appType == StatusCodes.CODE_24) {

                observable = viewModel.observeFollowupReports(userId, appType, "16", "19");
                observer = new Observer<PagedList<LorlaNoReportT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LorlaNoReportT> lorlaNoReports) {
                        if (lorlaNoReports.size() > 0) {
                            loadFrameLayout.showContent();
                        } else {
                            loadFrameLayout.showEmpty();
                        }
                        adapter.submitList(lorlaNoReports);
                    }
                };


            } else if (appType == StatusCodes.CODE_45) {

                observable = viewModel.observeFollowupReports(userId, appType, "16", "19");
                observer = new Observer<PagedList<LorlaNoReportT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LorlaNoReportT> lorlaNoReports) {
                        if (lorlaNoReports.size() > 0) {
                            loadFrameLayout.showContent();
                        } else {
                            loadFrameLayout.showEmpty();
                        }
                        adapter.submitList(lorlaNoReports);
                    }
                };


            } else if (appType == StatusCodes.CODE_46) {

                observable = viewModel.observeFollowupReports(userId, appType, "16", "19");
                observer = new Observer<PagedList<LorlaNoReportT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<LorlaNoReportT> lorlaNoReports) {
                        if (lorlaNoReports.size() > 0) {
                            loadFrameLayout.showContent();
                        } else {
                            loadFrameLayout.showEmpty();
                        }
                        adapter.submitList(lorlaNoReports);
                    }
                };


            } else {
                // Returning early leaves observable unassigned, which is why no subscription is
                // made for other codes.
                return;
            }


            // Observing with the fragment's view as owner ties the subscription to the view's lifecycle.
            observable.observe(getViewLifecycleOwner(), observer);
        }catch (Exception e){}
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is missing, and 0 matches none of the handled codes.
        userId = getArguments().getString("userId");
        appType = getArguments().getInt("appType");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared search and filter menu, then hides its filter, refresh and search
        // entries so that none of them appear for this screen.
        inflater.inflate(R.menu.menu_search_filter, menu);
        MenuItem searchlist = menu.findItem(R.id.menu_filter);
        MenuItem menurefresh = menu.findItem(R.id.menu_refresh);
        MenuItem menuSearch = menu.findItem(R.id.menu_search);

        searchlist.setVisible(false);
        menurefresh.setVisible(false);
        menuSearch.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);

    }
}
