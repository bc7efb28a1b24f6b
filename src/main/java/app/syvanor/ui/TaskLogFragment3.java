/*
 * Shows a paged list of followups chosen by filterKey and filterType. setFilter must be called
 * before onActivityCreated, because observeTasks passes both values to the view model there.
 * onViewCreated builds the adapter first, and each emitted page is submitted to it while the frame
 * switches between the empty and content states.
 */
package app.syvanor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.viewmodel2.FollowupViewModel;
import app.timeline2.FollowupAdapter;

public class TaskLogFragment3 extends Fragment {

    public RecyclerView recyclerView;
    public FollowupAdapter adapter;
    public LoadFrameLayout loadFrame;
    public LinearLayoutManager layoutManager;
    public FollowupViewModel viewModel;
    /**
     * Stays null, and filterType stays 0, if setFilter is never called.
     */
    public String filterKey;
    public int filterType;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so it lasts across view recreation while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        observeTasks();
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
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        try {
            loadFrame = v.findViewById(R.id.loadFrameLayout);
            recyclerView = v.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getActivity());
            // Loading stays until observeTasks receives its first page.
            loadFrame.showLoading();
            recyclerView.setLayoutManager(layoutManager);
            adapter = new FollowupAdapter(getActivity());
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
    }


    public final void observeTasks() {
        try {
            // Tied to the view lifecycle, which exists because onActivityCreated runs after
            // onViewCreated.
            viewModel.loadFollowupPageByOwner(filterKey, filterType).observe(getViewLifecycleOwner(), list -> {
                if (list.size() <= 0) {
                    loadFrame.showEmpty();
                } else {
                    loadFrame.showContent();
                }
                adapter.submitList(list);
            });
        } catch (Exception e) {
        }
    }

    /**
     * Only stores the values; calling this after observation has started does not change the
     * query.
     */
    public void setFilter(String key, int value) {
        filterKey = key;
        filterType = value;
    }


}
