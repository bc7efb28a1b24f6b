/*
 * Shows one row for each distinct creator, other than the signed-in user, of the task lists that
 * getTaskListsByName returns for that user. Each row has a task count and an overdue count, and
 * the viewer can check rows to start a conference or broadcast, or tap a count to open that user's
 * task list. onViewCreated builds the adapter and finds the loader and buttons. onActivityCreated
 * then sets the session and view model and calls loadTasks, which needs all of them. loadTasks
 * builds UserTaskT rows on a background thread and hands them to the UI thread, which puts them
 * into the items list the adapter shares. Checkboxes feed selectedUserIds, which both buttons
 * read, and every handler is attached only when the type argument is 1.
 */
package app.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.HierarchyEmployeT;
import common.model.UserTaskT;

import java.util.ArrayList;
import java.util.List;

import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.TempFileStore;
import app.util.UserSession;

import app.viewmodel2.TaskViewModel;
import taskmanager.ui.tasklist.UserTaskAdapter;

import privovio.NewBroadcastActivity;

import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.UserWiseTaskListActivity;
import taskmanager.ui.UserWiseViewActivity;

import mironor.ui.NewConferenceActivity;

/**
 * The host must be a UserWiseViewActivity, since onCreate casts it, and the arguments must carry
 * an int under "type".
 */
public class AssignedTaskUsersFragment extends Fragment {
    private UserWiseViewActivity activity;
    private RecyclerView recyclerView;
    private LoadFrameLayout loader;
    private UserTaskAdapter adapter;
    private final ArrayList<Object> items = new ArrayList<>();
    private UserSession session;
    /**
     * Read from the arguments in onCreate; only the value 1 makes setupClickListeners attach any
     * handler.
     */
    private int type = 1;
    private TextView conferenceButton,broadcastButton;
    private TaskViewModel viewModel;
    /**
     * Written and read only on the loading thread.
     */
    private List<TaskListT> taskList;
    /**
     * Cleared at the start of each loadTasks, together with userTasks, so a repeated load does not
     * add earlier creators again.
     */
    private final ArrayList<String> creatorIds = new ArrayList<>();
    /**
     * Replaced on each load by the distinct creator ids, in the order they first appear.
     */
    private ArrayList<String> userIds = new ArrayList<>();
    /**
     * Filled on the loading thread, then copied into items on the UI thread.
     */
    private final List<UserTaskT> userTasks = new ArrayList<>();
    /**
     * Created fresh in onViewCreated, so a new view starts with nothing selected; both buttons
     * hand its contents on.
     */
    private ArrayList<String> selectedUserIds;
    /**
     * Holds only the most recent lookup; each row copies the name and designation at once.
     */
    private HierarchyEmployeT employee;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host of any other class throws ClassCastException here; if "type" is absent, getInt
        // returns 0 and no handlers are attached.
        this.activity = (UserWiseViewActivity) getActivity();
        this.type = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_conf, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try{
            // Both buttons and the checkbox listener use this list, so it must exist before
            // setupClickListeners runs.
            selectedUserIds = new ArrayList<>();
            conferenceButton=view.findViewById(R.id.user_conference_start);
            broadcastButton=view.findViewById(R.id.user_broadcast_start);
            loader = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter keeps a reference to items rather than a copy of it. The load fills
            // items on the UI thread and then calls notifyDataSetChanged, so the list object must
            // never be replaced.
            adapter = new UserTaskAdapter(this.activity, items, recyclerView,linearLayoutManager);
            recyclerView.setAdapter(adapter);
            // Runs last because it needs the adapter and both buttons found above.
            setupClickListeners();
        }catch (Exception e){

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // loadTasks starts a thread that reads session and viewModel, so both are set before the
        // call.
        session = UserSession.getInstance(getContext());

        viewModel= ViewModelProviders.of(this).get(TaskViewModel.class);

        loadTasks();

    }
    /**
     * Clears the earlier rows and shows the loading state on the calling thread, then does every
     * lookup on a new thread. Example: task lists created by A, B, A and the session user give
     * creatorIds [A, B, A], userIds [A, B] and two rows.
     */
    private void loadTasks() {
        try{
            items.clear();
            creatorIds.clear();
            userTasks.clear();
            // The loading state stays visible until the UI-thread step picks the content or empty
            // state.
            loader.showLoading();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    taskList = viewModel.getTaskListsByName(session.getUserId());
                    for (int i = 0; i < taskList.size(); i++) {
                        TaskListT model = taskList.get(i);
                        // Lists the session user created are skipped; equalsIgnoreCase matches ids
                        // regardless of letter case.
                        if (!model.getCreatedBy().equalsIgnoreCase(session.getUserId())){
                            creatorIds.add(model.getCreatedBy());
                        }

                    }

                    userIds=removeDuplicates(creatorIds);

                    for (int k=0;k<userIds.size();k++) {

                        // A row's task count is the size of getTaskListsByStatus for that user,
                        // and its overdue count the size of getTaskListsByOwner.
                        List<TaskListT> templist = viewModel.getTaskListsByStatus(userIds.get(k));
                        List<TaskListT> overduelist = viewModel.getTaskListsByOwner(userIds.get(k));


                        UserTaskT userTaskUsers=new UserTaskT();
                        userTaskUsers.setUserId(userIds.get(k));
                        employee = DataRepository.getInstance(activity).getEmployeeById(userIds.get(k));
                        // With no employee record the row keeps only its id, and name and
                        // designation stay unset.
                        if (employee != null) {
                            userTaskUsers.setUserName(employee.getEmpName());
                            userTaskUsers.setDesignation(employee.getDesignation());
                        }
                        userTaskUsers.setTaskSize(templist.size());
                        userTaskUsers.setOverdueSize(overduelist.size());
                        userTasks.add(userTaskUsers);
                    }

                    // getActivity() returns null if the fragment has detached while the thread
                    // ran; the result is then dropped.
                    FragmentActivity host = getActivity();
                    if (host == null) {
                        return;
                    }
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // items was cleared when the load began, so it now holds only this
                            // load's rows; an empty result shows the loader's empty state.
                            items.addAll(userTasks);
                            if (items.size()<=0) {
                                loader.showEmpty();
                            } else {
                                loader.showContent();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        }catch (Exception e){
        }
    }


    /**
     * Returns a new list with each string once, in first-seen order, and leaves the input
     * unchanged. Each contains call scans newList, so n ids take up to about n*n/2 comparisons.
     * Example: ["a","b","a"] gives ["a","b"].
     */
    private ArrayList<String> removeDuplicates(ArrayList<String> list) {

        // Create a new ArrayList
        ArrayList<String> newList = new ArrayList<String>();

        // Traverse through the first list
        for (String element : list) {

            // If this element is not present in newList
            // then add it
            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        // return the new list
        return newList;
    }
    /**
     * For any type other than 1, nothing is attached, so checkboxes, buttons and count taps do
     * nothing here.
     */
    private void setupClickListeners() {
        if (type == 1){

            adapter.setUserCheckListener(new UserTaskAdapter.OnUserCheckedListener() {
                @Override
                public void onUserChecked(View view, boolean isChecked, UserTaskT model) {
                    try{
                        if (isChecked){
                            // Adding a comma and splitting yields just the id, because split drops
                            // trailing empty strings: "42" becomes "42," and then ["42"]. An id
                            // that contains commas gives several entries.
                            String[] temp = (model.getUserId() + ",").split(",");
                            for (String s : temp) {
                                selectedUserIds.add(s+"");
                            }
                        }else {
                            // remove(Object) drops only the first entry equal to the id.
                            selectedUserIds.remove(model.getUserId());
                        }
                    }catch (Exception e){
                    }
                }
            });
            conferenceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty selection only shows a toast.
                    if (selectedUserIds.size() != 0){
                        TempFileStore fileStore=new TempFileStore(getContext());
                        // The store is cleared and then filled with the selected ids plus four
                        // empty lists before the conference screen starts. "size" carries the
                        // count as a string, and type is 3.
                        fileStore.clearAllData();
                        fileStore.saveAllData(selectedUserIds,new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
                        Intent intent=new Intent(getContext(),NewConferenceActivity.class);
                        intent.putExtra("size",""+selectedUserIds.size());
                        intent.putExtra("mssg","");
                        intent.putExtra("file","");
                        intent.putExtra("type",3);
                        startActivity(intent);
                    }else {
                        AppUtils.showCenterToast(getContext(),"Please select atleast one member.");
                    }
                }
            });
            broadcastButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same store handoff as the conference button, but it opens the broadcast
                    // screen with type 30, isNew false and isActive "1".
                    if (selectedUserIds.size() != 0){
                        TempFileStore fileStore=new TempFileStore(getContext());
                        fileStore.clearAllData();
                        fileStore.saveAllData(selectedUserIds,new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
                        Intent intent=new Intent(getContext(),NewBroadcastActivity.class);
                        intent.putExtra("size",""+selectedUserIds.size());
                        intent.putExtra("mssg","");
                        intent.putExtra("file","");
                        intent.putExtra("isNew",false);
                        intent.putExtra("isActive","1");
                        intent.putExtra("type",30);
                        startActivity(intent);
                    }else {
                        AppUtils.showCenterToast(getContext(),"Please select atleast one member.");
                    }
                }
            });
            adapter.setTotalClickListener(new UserTaskAdapter.OnTotalClickListener() {
                @Override
                public void onClick4(View v, int pos) {
                    try {
                        // The tapped view's tag holds its UserTaskT. A zero count shows a toast
                        // instead of opening the list, and ""+ turns an unset name into "null".
                        UserTaskT model=(UserTaskT)v.getTag();
                        if (model.getTaskSize()!=0){
                            Intent intent=new Intent(getContext(),UserWiseTaskListActivity.class);
                            intent.putExtra("userId",""+model.getUserId());
                            intent.putExtra("userName",""+model.getUserName());
                            intent.putExtra("bType",type);
                            // tType 1 opens the total list, the overdue handler passes 2, and
                            // bType carries this fragment's type.
                            intent.putExtra("tType",1);
                            startActivity(intent);
                        }else {
                            AppUtils.showCenterToast(getContext(),"No Tasks available.");
                        }
                    }catch (Exception e){
                    }
                }
            });
            adapter.setOverdueClickListener(new UserTaskAdapter.OnOverdueClickListener() {
                @Override
                public void onClick3(View v, int pos) {
                    try {
                        UserTaskT model = (UserTaskT) v.getTag();
                        // Opens the overdue list only when the overdue count is nonzero.
                        if (model.getOverdueSize() != 0) {
                            Intent intent = new Intent(getContext(), UserWiseTaskListActivity.class);
                            intent.putExtra("userId", "" + model.getUserId());
                            intent.putExtra("userName", "" + model.getUserName());
                            intent.putExtra("bType", type);
                            intent.putExtra("tType", 2);
                            startActivity(intent);
                        } else {
                            AppUtils.showCenterToast(getContext(), "No Tasks available.");
                        }
                    }catch (Exception e){
                    }
                }
            });
        }
    }
}
