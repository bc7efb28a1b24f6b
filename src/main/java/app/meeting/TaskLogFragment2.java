/*
 * Shows a paged history list for one task, using a lookup map of employee ids to names built on a
 * worker thread in onCreate. onViewCreated creates the adapter with that map and shows the loading
 * state. onActivityCreated then observes the pages for taskId, which must already be set through
 * setTaskId, and switches the load frame between content and empty on each update.
 */
package app.meeting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import java.util.HashMap;

import app.copy.DataRepository;
import app.viewmodel2.TaskViewModel;
import taskmanager.ui.tasklist.TaskHistoryAdapter;

import taskmanager.roomdb.tables.TaskListT;

public class TaskLogFragment2 extends Fragment {


    public TaskHistoryAdapter taskAdapter;
    public TaskViewModel taskViewModel;
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    public Context context;
    public String taskId;


    /**
     * Employee id-to-name map. It is filled on the main thread once the query in loadLookupMap
     * returns, and is empty until then.
     */
    public HashMap<String, String> lookupMap = new HashMap<>();

    public TaskLogFragment2() {

    }


    /**
     * Runs the employee query off the main thread. Nothing waits for it, so the map contents change
     * whenever the query completes.
     */
    public final void loadLookupMap() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, String> map = DataRepository.getInstance(getContext()).getEmpIdNameMap("");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (map != null) {
                            lookupMap.putAll(map);
                        }
                        if (taskAdapter != null) {
                            taskAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        thread.start();

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The view model is scoped to this fragment. observeTasks is called right after it is
            // created, because that method reads it.
            taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
            observeTasks();
        } catch (Exception e) {

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        loadLookupMap();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task_log, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            RecyclerView.LayoutManager layoutManager;
            recyclerView = view.findViewById(R.id.recyclerView);


            layoutManager = new LinearLayoutManager(getContext());

            // The adapter gets the map reference held at this moment. The map is filled in place
            // when the query returns, so the adapter sees the names then.
            taskAdapter = new TaskHistoryAdapter(context, lookupMap, 1);

            recyclerView.setLayoutManager(layoutManager);
            // The loading view stays until the first page list arrives in observeTasks.
            loadFrame.showLoading();
            recyclerView.setAdapter(taskAdapter);
        } catch (Exception e) {

        }

    }


    public final void observeTasks() {
        try {
            // Reads taskId at the moment onActivityCreated runs, and ties the subscription to this
            // fragment's view lifecycle.
            taskViewModel.observeTaskPagesByTagAlt(taskId).observe(getViewLifecycleOwner(), new Observer<PagedList<TaskListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TaskListT> taskListTS) {
                    // Zero rows shows the empty view, but the list is still submitted so the
                    // adapter clears any old rows.
                    if (taskListTS.size() > 0) {
                        loadFrame.showContent();
                    } else {
                        loadFrame.showEmpty();
                    }
                    taskAdapter.submitList(taskListTS);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Must be called before onActivityCreated, since that is when taskId is passed to the view
     * model.
     */
    public void setTaskId(String taskId, TaskListT t) {
        this.taskId = taskId;
    }
}
