/*
 * One tab of the task home (TaskTabsFragment): a paged list of the user's tasks. The "type"
 * argument picks the query: 1 Inbox (tasks the user owns or is assigned), 2 Outbox (group tasks
 * the user created), 4 Notes (notes shared with the user) and 3 Completed; "userId" is the user.
 */
package app.meeting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.viewmodel2.TaskViewModel;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.tasklist.TaskListAdapter;

public class FollowupRef extends BaseFragment {

    public TaskViewModel taskViewModel;
    public TaskListAdapter taskAdapter;
    public String userId;
    public int type = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.type = getArguments().getInt("type");
        this.userId = getArguments().getString("userId");
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The adapter's list mode is the tab type: it shows the creator in the Inbox, Notes and
        // Completed tabs and the assignees in the Outbox.
        taskAdapter = new TaskListAdapter(getContext(), null, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(taskAdapter);
        loadFrame.showLoading();

        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        loadTasks();
    }

    public final void loadTasks() {
        LiveData<PagedList<TaskListT>> livePagedList;
        if (type == 1) {
            livePagedList = taskViewModel.observeTaskPagesByKey(userId);
        } else if (type == 2) {
            livePagedList = taskViewModel.loadTaskPagesByOwner(userId);
        } else if (type == 4) {
            livePagedList = taskViewModel.loadTaskPagesByAssignee(userId);
        } else {
            livePagedList = taskViewModel.observeTaskPagesByTag(userId);
        }
        // Observed with the view's lifecycle: the pager destroys and rebuilds the tab's view.
        livePagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<TaskListT>>() {
            @Override
            public void onChanged(@Nullable PagedList<TaskListT> taskListTS) {
                if (taskListTS != null && taskListTS.size() > 0) {
                    loadFrame.showContent();
                } else {
                    loadFrame.showEmpty();
                }
                taskAdapter.submitList(taskListTS);
            }
        });
    }
}
