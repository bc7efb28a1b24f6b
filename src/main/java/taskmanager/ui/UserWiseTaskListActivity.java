/*
 * Lists the tasks linked to one user, choosing one of four view-model queries from the bType and
 * tType extras. The query runs on a new thread and its rows go into a per-query list. Those rows
 * are then copied into the shared items list that the adapter holds. A UI-thread step then
 * switches the frame between empty and content and refreshes the adapter. An employee-id-to-name
 * map is loaded on a separate thread and passed to the adapter.
 */
package taskmanager.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.copy.DataRepository;
import app.util.UserSession;

import app.viewmodel2.TaskViewModel;
import taskmanager.ui.tasklist.TaskListAdapter4;

import taskmanager.roomdb.tables.TaskListT;

public class UserWiseTaskListActivity extends AppCompatActivity {

    public UserSession userSession;
    public TaskViewModel taskListViewModel;
    public String userId;
    public String userName;
    public int taskType;
    public int bucketType;

    /**
     * There is one list per query combination; in a given load only the list that matches
     * bucketType and taskType is filled.
     */
    public final List<TaskListT> userTasks = new ArrayList<>();
    public final List<TaskListT> userTeamTasks = new ArrayList<>();
    public final List<TaskListT> assignedTasks = new ArrayList<>();
    public final List<TaskListT> delegatedTasks = new ArrayList<>();

    /**
     * The adapter is given this same list instance, so rows added here appear after
     * notifyDataSetChanged.
     */
    public ArrayList<Object> items;

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TaskListAdapter4 taskListAdapter;
    public LoadFrameLayout loadFrameLayout;
    public HashMap<String, String> userNames;

    /**
     * Fetches the id-to-name map from DataRepository on its own thread, passing an empty string,
     * and stores it in userNames when the fetch returns.
     */
    public final void loadUserNames() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                userNames = DataRepository.getInstance(getApplicationContext()).getEmpIdNameMap("");
            }
        }).start();
    }

    public void setupViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("" + userName);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            items = new ArrayList<>();
            loadFrameLayout = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            taskListAdapter = new TaskListAdapter4(UserWiseTaskListActivity.this, items, recyclerView, layoutManager, userNames, bucketType);
            recyclerView.setAdapter(taskListAdapter);
            loadTasks();
        } catch (Exception ignored) {

        }
    }

    /**
     * Clears items and shows the loading state, then runs the query off the main thread. Results
     * reach the screen only inside the runOnUiThread blocks, because views may be changed only on
     * the main thread.
     */
    public final void loadTasks() {
        try {
            items.clear();
            loadFrameLayout.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Combinations: bucketType 1 with taskType 1 queries by status for userId, and
                    // 1 with 2 queries by owner. bucketType 2 passes the signed-in user's id
                    // together with userId, using Pair3 for taskType 1 and Pair2 for taskType 2.
                    // Any other combination runs no query and the frame stays in its loading
                    // state.
                    if (bucketType == 1 && taskType == 1) {
                        List<TaskListT> taskfTList = taskListViewModel.getTaskListsByStatus(userId);
                        for (int i = 0; i < taskfTList.size(); i++) {
                            TaskListT taskList = taskfTList.get(i);
                            userTasks.add(taskList);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                items.addAll(userTasks);
                                // Example: a query that returns no rows leaves items empty, so the
                                // empty state is shown; any returned row shows the content
                                // instead.
                                if (items.size() <= 0) {
                                    loadFrameLayout.showEmpty();
                                } else {
                                    loadFrameLayout.showContent();
                                }
                                taskListAdapter.notifyDataSetChanged();
                            }
                        });
                    } else if (bucketType == 1 && taskType == 2) {
                        List<TaskListT> taskfTList = taskListViewModel.getTaskListsByOwner(userId);
                        for (int i = 0; i < taskfTList.size(); i++) {
                            TaskListT taskList = taskfTList.get(i);
                            userTeamTasks.add(taskList);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                items.addAll(userTeamTasks);
                                if (items.size() <= 0) {
                                    loadFrameLayout.showEmpty();
                                } else {
                                    loadFrameLayout.showContent();
                                }
                                taskListAdapter.notifyDataSetChanged();
                            }
                        });
                    } else if (bucketType == 2 && taskType == 1) {
                        List<TaskListT> taskfTList = taskListViewModel.getTaskListsByPair3(userSession.getUserId(), userId);
                        for (int i = 0; i < taskfTList.size(); i++) {
                            TaskListT taskList = taskfTList.get(i);
                            assignedTasks.add(taskList);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                items.addAll(assignedTasks);
                                if (items.size() <= 0) {
                                    loadFrameLayout.showEmpty();
                                } else {
                                    loadFrameLayout.showContent();
                                }
                                taskListAdapter.notifyDataSetChanged();
                            }
                        });
                    } else if (bucketType == 2 && taskType == 2) {
                        List<TaskListT> taskfTList = taskListViewModel.getTaskListsByPair2(userSession.getUserId(), userId);
                        for (int i = 0; i < taskfTList.size(); i++) {
                            TaskListT taskList = taskfTList.get(i);
                            delegatedTasks.add(taskList);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                items.addAll(delegatedTasks);
                                if (items.size() <= 0) {
                                    loadFrameLayout.showEmpty();
                                } else {
                                    loadFrameLayout.showContent();
                                }
                                taskListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }).start();

        } catch (Exception ignored) {

        }
    }

    /**
     * Missing bType or tType extras read as 0, which matches no branch in loadTasks.
     */
    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                userId = bundle.getString("userId");
                userName = bundle.getString("userName");
                bucketType = bundle.getInt("bType");
                taskType = bundle.getInt("tType");
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_tasks_activity);
        userSession = UserSession.getInstance(UserWiseTaskListActivity.this);
        taskListViewModel = ViewModelProviders.of(UserWiseTaskListActivity.this).get(TaskViewModel.class);
        // Extras must be read before setupViews, because the toolbar title, the adapter's
        // bucketType and the query choice in loadTasks all depend on them.
        readIntentExtras();
        loadUserNames();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
