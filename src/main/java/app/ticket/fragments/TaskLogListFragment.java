/*
 * Shows a paged list of tickets for one task id. onCreate starts a background load of an
 * id-to-name map, and onViewCreated builds a loading frame and a RecyclerView whose history
 * adapter receives that map. onActivityCreated then gets the fragment-scoped view model and
 * observes its paged ticket query. Each emitted page list switches the frame to the empty or
 * content state and is submitted to the adapter. setTaskId must run before onActivityCreated,
 * because the query is built from taskId at that point.
 */
package app.ticket.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ticketing.TicketViewModel;
import ticketing.adapter.TicketHistoryAdapter;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import app.copy.DataRepository;

import java.util.HashMap;

import ticketing.roomdb.tables.TicketListT;

public class TaskLogListFragment extends Fragment {
    
    public String taskId;
    public HashMap<String, String> categoryMap;
    
    //UIs
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    
    //Adapters
    public TicketHistoryAdapter adapter;
    public TicketViewModel viewModel;
    public Context context;
    
    //Load the map handed to the history adapter
    public final void loadCategories() {
        
        // The map is assigned from this thread, and onCreate does not wait for it. Whether
        // onViewCreated hands the adapter the loaded map or null depends on timing.
        Thread categoryThread = new Thread(new Runnable() {
            @Override
            public void run() {
                categoryMap = DataRepository.getInstance(getContext()).getEmpIdNameMap("");
            }
        });
        categoryThread.start();
    }
    
    /**
     * Only the id is stored; it is read once, when observeTickets builds the query.
     */
    public void setTaskId(String id, TicketListT existingTask) {
        taskId = id;
    }
    
    public final void observeTickets() {
        try {
            // Observing with the view lifecycle owner ties updates to the view and needs the view
            // to exist, which holds because onActivityCreated runs after onViewCreated.
            viewModel.getTicketsByVenue(taskId).observe(getViewLifecycleOwner(), new Observer<PagedList<TicketListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                    // A size of zero shows the empty state; the list is submitted to the adapter
                    // in both cases.
                    if (ticketListTS.size() <= 0) {
                        loadFrame.showEmpty();
                    } else {
                        loadFrame.showContent();
                    }
                    adapter.submitList(ticketListTS);
                }
            });
        } catch (Exception ex) {
        }
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // of(this) scopes the view model to this fragment, so it is not shared with other
            // fragments of the activity.
            viewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
            
            observeTickets();
        } catch (Exception e) {
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context that onViewCreated passes to the history adapter.
        context = getActivity();
        loadCategories();
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        
        try {
            //initialize UIs
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            
            //Layout Manager
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            
            //initialize adapter
            adapter = new TicketHistoryAdapter(context, categoryMap, 1);
            
            recyclerView.setLayoutManager(layoutManager);
            
            // The loading state stays until the first page list reaches the observer in
            // observeTickets.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
        }catch (Exception exp){
        }
    }
}
