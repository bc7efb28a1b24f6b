/*
 * Shows the tasks under one label in a paged list, with per-row call and delete actions, a search
 * box and notification-id counts. The arguments read in onCreate (type, labelId, userId) pick one
 * of three ViewModel query families, both for the plain list in loadTasks and for the text search
 * in filterTasks. onViewCreated builds the adapter before onActivityCreated gets the
 * fragment-scoped ViewModels and starts loading and observing. loadLabelMap fills labelMap on a
 * background thread, and onPause and onResume keep a task_read_view preference flag in step with
 * whether the fragment is resumed.
 */
package app.meeting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.network.ApiResponse;
import app.base.BaseFragment;
import com.google.firebase.firestore.DocumentReference;
import app.chat.viewmodel.ChatNtViewModel;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.LabelViewActivity;
import app.viewmodel2.TaskViewModel;
import taskmanager.ui.tasklist.TaskListAdapter2;

public class TaskListFragment2 extends BaseFragment {

    public UserSession userSession;
    public TaskViewModel taskViewModel;
    public TaskListAdapter2 taskAdapter;
    /**
     * Set by casting the host in onCreate, so hosting this fragment in any activity other than
     * LabelViewActivity throws ClassCastException.
     */
    public LabelViewActivity activity;

    public String labelId;
    public String userId;

    /**
     * Filled by loadLabelMap on a background thread and passed to the adapter in onViewCreated.
     */
    public HashMap<String,String> labelMap;


    public ChatNtViewModel notificationModel;
    /**
     * Holds the ids from the latest ChatNtViewModel emission; it is cleared and refilled on each
     * one before being handed to the adapter.
     */
    public List<String> selectedIds;

    /**
     * Overwritten from the "type" argument in onCreate: 1 and 2 each select their own query
     * family, and any other value selects the third.
     */
    public int type=1;

    private LiveData<PagedList<TaskListT>> livePagedList;

    public TaskListFragment2() {
        new ArrayList<>(); // result is not stored
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        try {
            selectedIds =new ArrayList<>();
            userSession = UserSession.getInstance(getContext());

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            taskAdapter = new TaskListAdapter2(activity,labelMap, type);
            recyclerView.setLayoutManager(manager);

            // loadFrame and recyclerView come from BaseFragment; the frame stays in its loading
            // state until the first list emission.
            loadFrame.showLoading();
            recyclerView.setAdapter(taskAdapter);

        } catch (Exception e) { }
    }

    @Override
    public void onViewBound(View view) {
        super.onViewBound(view);
        taskAdapter.setCallListener(new TaskListAdapter2.OnTaskCallListener() {
            @Override
            public void onCall(View view, int i, TaskListT taskListT) {
                try {
                    // Dials the employee who created the task, found through DataRepository by
                    // getCreatedBy; if no employee is found, the call throws and the catch ends
                    // the action silently.
                    String phone =DataRepository.getInstance(getContext()).getEmployeeById(taskListT.getCreatedBy()).getContactNumber();

                    if(AppUtils.isValidString(phone)) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));

                        // ACTION_CALL needs the CALL_PHONE runtime permission; without it the user
                        // only gets a toast, since no permission request is made here.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            AppUtils.showCenterToast(getContext(),"Enable Call Permission.");
                            return;
                        }
                        startActivity(intent);
                    }
                } catch (Exception e) { }
            }
        });


        taskAdapter.setDeleteListener(new TaskListAdapter2.OnTaskDeleteListener() {
            @Override
            public void onDelete(View view, int i, TaskListT taskListT) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle("Delete");
                alertDialog.setMessage("Do you want to proceed?");
                alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The delete proceeds only when the task isn't the one stored under
                            // start_task_id. A null task also reaches the "Please end the task"
                            // toast, while a null task id throws into the catch.
                            if(taskListT!=null && !taskListT.getTaskId().equalsIgnoreCase(Preferences.getInstance(getContext()).getOptionalString("start_task_id"))) {
                                // Stamps the current user as modifier and marks the task deleted
                                // (status "0") through insertTask.
                                taskListT.setModifiedBy(userSession.getUserId());
                                taskListT.setModifiedName(userSession.getDisplayName());
                                taskViewModel.insertTask(taskListT);

                                // Notification Insert
                                DocumentReference mTransactionCollection = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                                // Builds a notification in the notificationsList collection,
                                // tagged with the task app type and the task id and addressed to
                                // the task's users, with its id taken from newDocumentId before
                                // insert.
                                NotificationsT notifiRef = new NotificationsT();
                                notifiRef.setAppType(StatusCodes.TASK_APP_TYPE + "");
                                notifiRef.setRefId(taskListT.getTaskId());
                                // Task type 1 uses "Note" wording and any other type uses "Task";
                                // a null task type throws on intValue and skips both the
                                // notification and the toast.
                                if(taskListT.getTaskType().intValue() == 1) {
                                    notifiRef.setTitle("Delete Note");
                                    notifiRef.setDesc("Note deleted by '" + userSession.getDisplayName() + "'");
                                }else{
                                    notifiRef.setTitle("Delete Task");
                                    notifiRef.setDesc("Task deleted by '" + userSession.getDisplayName() + "'");
                                }
                                notifiRef.setUsers(taskListT.getUsers());
                                notifiRef.setLastUpdateTime(System.currentTimeMillis());
                                notifiRef.setNotifyId(mTransactionCollection.getId());
                                mTransactionCollection.set(notifiRef); // Insert

                                AppUtils.showCenterToast(getContext(), "Deleted successfully.");
                            }else{
                                AppUtils.showCenterToast(getContext(), "Please end the task...");
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { }
                });
                alertDialog.create().show();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, unlike the activity-scoped TaskViewModel in LabelPickerDialog,
        // so each instance of this fragment gets its own.
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        notificationModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
        // Both calls need the ViewModels obtained just above.
        loadTasks();
        observeLabels();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (LabelViewActivity) getActivity();

        // getArguments must not be null. A missing "type" reads as 0, which sends loadTasks and
        // filterTasks to their third branch, and missing strings read as null.
        this.type = getArguments().getInt("type");
        this.labelId = getArguments().getString("labelId");
        this.userId = getArguments().getString("userId");
        getArguments().getString("userName");
        loadLabelMap();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.task_menu, menu);
        MenuItem filterItem = menu.findItem(R.id.menu_filter);
        MenuItem changeTypeItem = menu.findItem(R.id.menu_user_wise);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // Only the search item stays visible in this screen; the filter and user-wise items are
        // hidden.
        searchItem.setVisible(true);
        filterItem.setVisible(false);
        changeTypeItem.setVisible(false);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Non-empty text, as judged by AppUtils.isValidString, is used as both title and
                // description filter; empty text goes back to the unfiltered list. Returning false
                // leaves the SearchView's default handling in place.
                if(AppUtils.isValidString(s)){
                    filterTasks(s,s);
                }else{
                    loadTasks();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if(AppUtils.isValidString(s)){
                    filterTasks(s,s);
                }else{
                    loadTasks();
                }
                return false;
            }
        });
    }

    public final void observeLabels() {
        // Observed with the fragment's view as owner. A null emission leaves selectedIds empty, and the
        // whole adapter is redrawn because any row's count may have changed.
        notificationModel.getNtIds().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> ntIds) {
                try {
                    selectedIds.clear();
                    if (ntIds != null) {
                        selectedIds.addAll(ntIds);
                    }

                    if (taskAdapter != null) {
                        taskAdapter.setTaskIdCounts(selectedIds);
                        taskAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){ }
            }
        });
    }

    @Override
    public void onListEvent(ApiResponse apiResponse, int type) {

    }

    public final void loadTasks() {
        try{
        if (livePagedList != null) {
            livePagedList.removeObservers(getViewLifecycleOwner());
        }
        // Type 1 uses loadTaskPagesByPair, 2 uses loadTaskPagesByPairAlt and any other value uses
        // loadTaskPagesByPairOther, all keyed by userId and labelId. Each observer shows content
        // for a non-empty list and empty otherwise, then submits the list.
        if(type==1) {
            livePagedList =  taskViewModel.loadTaskPagesByPair(userId, labelId);
            livePagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<TaskListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TaskListT> taskListTS) {
                    if(taskListTS.size()>0) {
                        loadFrame.showContent();
                    }else{
                        loadFrame.showEmpty();
                    }
                    taskAdapter.submitList(taskListTS);
                }
            });
        }else if(type==2){
            livePagedList =  taskViewModel.loadTaskPagesByPairAlt(userId, labelId);
            livePagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<TaskListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TaskListT> taskListTS) {
                    if(taskListTS.size()>0) {
                        loadFrame.showContent();
                    }else{
                        loadFrame.showEmpty();
                    }
                    taskAdapter.submitList(taskListTS);
                }
            });
        }else{
            livePagedList =  taskViewModel.loadTaskPagesByPairOther(userId, labelId);
            livePagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<TaskListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TaskListT> taskListTS) {
                    if(taskListTS.size()>0) {
                        loadFrame.showContent();
                    }else{
                        loadFrame.showEmpty();
                    }
                    taskAdapter.submitList(taskListTS);
                }
            });
        }
        }catch (Exception e){ }
    }

    /**
     * Same branching as loadTasks, using loadTaskPagesByFilter4, loadTaskPagesByQuad and
     * loadTaskPagesByQuad2, with the search text passed as both title and desc.
     */
    public final void filterTasks(String title,String desc) {
        try {
            if (livePagedList != null) {
                livePagedList.removeObservers(getViewLifecycleOwner());
            }
            if (type == 1) {
                livePagedList = taskViewModel.loadTaskPagesByFilter4(userId, title, desc, labelId);
                livePagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<TaskListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TaskListT> taskListTS) {
                        if (taskListTS.size() > 0) {
                            loadFrame.showContent();
                        } else {
                            loadFrame.showEmpty();
                        }
                        taskAdapter.submitList(taskListTS);
                    }
                });
            } else if (type == 2) {
                livePagedList = taskViewModel.loadTaskPagesByQuad(userId, title, desc, labelId);
                livePagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<TaskListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TaskListT> taskListTS) {
                        if (taskListTS.size() > 0) {
                            loadFrame.showContent();
                        } else {
                            loadFrame.showEmpty();
                        }
                        taskAdapter.submitList(taskListTS);
                    }
                });
            } else {
                livePagedList = taskViewModel.loadTaskPagesByQuad2(userId, title, desc, labelId);
                livePagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<TaskListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TaskListT> taskListTS) {
                        if (taskListTS.size() > 0) {
                            loadFrame.showContent();
                        } else {
                            loadFrame.showEmpty();
                        }
                        taskAdapter.submitList(taskListTS);
                    }
                });
            }
        } catch (Exception e) { }
    }

    @Override
    public void onPause() {
        super.onPause();
        // task_read_view is 1 only between onResume and onPause of this fragment.
        Preferences.getInstance(getContext()).putInt("task_read_view",0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("task_read_view",1);
        try{
            // Reloads the list only when activity_type holds "1", compared without regard to case;
            // any other value or a missing value leaves the current observers as they are.
            String activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");
            if(AppUtils.isValidString(activityType) && activityType.equalsIgnoreCase("1")) {
                loadTasks();
            }
        }catch (Exception e){}
    }

    @Override
    public void onStart() {
        super.onStart();
        Preferences.getInstance(getContext()).getOptionalString("start_task_id");
    }

    public final void loadLabelMap(){
        // getEmpIdNameMap is called with an empty string on a new thread, and its entries are
        // copied into the field's map on the main thread when the call returns.
        labelMap = new HashMap<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final HashMap<String,String> map = DataRepository.getInstance(getContext()).getEmpIdNameMap("");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (map != null) {
                            labelMap.putAll(map);
                        }
                        if (taskAdapter != null) {
                            taskAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }

}
