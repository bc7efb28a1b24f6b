/*
 * Shows one row for each distinct user, other than the signed-in user, named in the users of the
 * task lists that getTaskListsByOwner returns for the signed-in user. Each row has two counts, and
 * the viewer can check rows to start a conference or broadcast, or tap a count to open that user's
 * task list. onViewCreated builds the adapter and finds the loader and buttons. onActivityCreated
 * sets the session and view model and calls loadTasks, which needs them. loadTasks builds rows on
 * a background thread and swaps them into the shared items list on the UI thread. Checkbox
 * selection feeds both buttons, and every handler is attached only when the type argument is 2.
 */
package app.meeting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
 * The host must be a UserWiseViewActivity, which onCreate casts to, and the arguments must carry
 * an int under "type".
 */
public class CreatedTaskUsersFragment extends Fragment {
    private UserWiseViewActivity activity;
    private RecyclerView recyclerView;
    private LoadFrameLayout loader;
    private UserTaskAdapter adapter;
    private final ArrayList<Object> items = new ArrayList<>();
    private UserSession session;
    /**
     * Set from the arguments in onCreate; only 2 makes setupClickListeners attach handlers.
     */
    private int type = 1;
    private TextView conferenceButton,broadcastButton;
    private TaskViewModel viewModel;
    /**
     * Written and read only on the loading thread.
     */
    private List<TaskListT> taskList;
    /**
     * Holds assignee ids despite its name. It is cleared at the start of each load.
     */
    private final ArrayList<String> creatorIds = new ArrayList<>();
    /**
     * Replaced on each load with the distinct user ids, in the order they first appear.
     */
    private ArrayList<String> userIds = new ArrayList<>();
    /**
     * Built on the loading thread; the UI thread receives a copy instead of this list.
     */
    private final List<UserTaskT> userTasks = new ArrayList<>();
    /**
     * Created fresh in onViewCreated, so a new view starts with no selection.
     */
    private ArrayList<String> selectedUserIds;
    /**
     * Holds only the latest lookup; each row copies its fields at once.
     */
    private HierarchyEmployeT employee;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (UserWiseViewActivity) getActivity();
        // A missing "type" makes getInt return 0, which leaves every handler unset.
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

            selectedUserIds = new ArrayList<>();
            conferenceButton=view.findViewById(R.id.user_conference_start);
            broadcastButton=view.findViewById(R.id.user_broadcast_start);
            loader = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter shares the items list; the load fills it in place on the UI thread and
            // then notifies the adapter.
            adapter = new UserTaskAdapter(this.activity, items, recyclerView, linearLayoutManager);
            recyclerView.setAdapter(adapter);
            // Called last because it uses the adapter and both buttons.
            setupClickListeners();
        }catch (Exception e){
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loading thread reads session and viewModel, so both are set before loadTasks.
        session = UserSession.getInstance(getContext());

        viewModel= ViewModelProviders.of(this).get(TaskViewModel.class);

        loadTasks();

    }
    /**
     * Only the loading state is shown on the calling thread, and the earlier rows stay visible
     * until the UI-thread step replaces them.
     */
    private void loadTasks() {
        try{
            loader.showLoading();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Clearing here, on the loading thread, keeps a new load from adding to the
                    // previous one's ids and rows.
                    creatorIds.clear();
                    userTasks.clear();
                    taskList = viewModel.getTaskListsByOwner(session.getUserId());
                    for (int i = 0; i < taskList.size(); i++) {
                        TaskListT model = taskList.get(i);
                        // Each list adds all its users, then one occurrence of the session user's
                        // id is removed. Example: lists with users [me, A] and [A, B] give [A] and
                        // then [A, A, B], which deduplicate to [A, B].
                        creatorIds.addAll(model.getUsers());
                        creatorIds.remove(session.getUserId());
                    }

                    userIds=removeDuplicates(creatorIds);

                    for (int k=0;k<userIds.size();k++) {

                        // For each user, the counts are the sizes of the getTaskListsByPair3 and
                        // getTaskListsByPair2 results for the session user and that user.
                        List<TaskListT> templist = viewModel.getTaskListsByPair3(session.getUserId(),userIds.get(k));
                        List<TaskListT> overduelist = viewModel.getTaskListsByPair2(session.getUserId(),userIds.get(k));


                        UserTaskT userTaskUsers=new UserTaskT();
                        userTaskUsers.setUserId(userIds.get(k));

                        employee = DataRepository.getInstance(activity).getEmployeeById(userIds.get(k));
                        // With no employee record the row keeps only its id.
                        if (employee != null) {
                            userTaskUsers.setUserName(employee.getEmpName());
                            userTaskUsers.setDesignation(employee.getDesignation());
                        }
                        userTaskUsers.setTaskSize(templist.size());
                        userTaskUsers.setOverdueSize(overduelist.size());
                        userTasks.add(userTaskUsers);
                    }

                    // The copy lets the UI thread work from a fixed snapshot instead of userTasks,
                    // which the next load clears.
                    final List<UserTaskT> loaded = new ArrayList<>(userTasks);
                    // Skips the update if the fragment detached before the lookups finished.
                    Activity host = getActivity();
                    if (host == null) {
                        return;
                    }
                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // items is cleared and refilled in one UI-thread step, so the adapter
                            // never sees it half filled; no rows shows the empty state.
                            items.clear();
                            items.addAll(loaded);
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
     * Returns a new list with each string once, in first-seen order, without changing the input.
     * contains scans newList each time, so the work grows with the square of the count. Example:
     * ["x","y","x"] gives ["x","y"].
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
    private void setupClickListeners() {
        // No handlers are attached for any type other than 2.
        if (type == 2){
            adapter.setUserCheckListener(new UserTaskAdapter.OnUserCheckedListener() {
                @Override
                public void onUserChecked(View view, boolean isChecked, UserTaskT model) {
                    try{
                        if (isChecked){
                            // split drops trailing empty strings, so "7," gives ["7"]; an id
                            // containing commas would add one entry per piece.
                            String[] temp = (model.getUserId() + ",").split(",");
                            for (String s : temp) {
                                selectedUserIds.add(s+"");
                            }
                        }else {
                            // Removes only the first entry equal to the id.
                            selectedUserIds.remove(model.getUserId());
                        }
                    }catch (Exception e){

                    }

                }
            });
            conferenceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing selected, only a toast appears.
                    if (selectedUserIds.size() != 0){
                        TempFileStore fileStore=new TempFileStore(getContext());
                        // The store is reset, then filled with the selected ids and four empty
                        // lists before the conference screen opens with type 3 and the count as a
                        // string.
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
                    // Same handoff to the store, but it starts the broadcast screen with type 30,
                    // isNew false and isActive "1".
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
                        // The tapped view's tag carries the row's UserTaskT; tType 1 asks for the
                        // total list, and bType carries this fragment's type.
                        UserTaskT model=(UserTaskT)v.getTag();
                        if (model.getTaskSize()!=0){
                            Intent intent=new Intent(getContext(),UserWiseTaskListActivity.class);
                            intent.putExtra("userId",""+model.getUserId());
                            intent.putExtra("userName",""+model.getUserName());
                            intent.putExtra("bType",type);
                            intent.putExtra("tType",1);
                            startActivity(intent);
                        }else {
                            // Shown when the row's task count is zero.
                            AppUtils.showCenterToast(getContext(),"No Tasks avialable.");
                        }
                    }catch (Exception e){

                    }
                }
            });
            adapter.setOverdueClickListener(new UserTaskAdapter.OnOverdueClickListener() {
                @Override
                public void onClick3(View v, int pos) {
                    try {
                        // Same as the total handler, but gated on the overdue count and sending
                        // tType 2; ""+ turns an unset name into "null".
                        UserTaskT model=(UserTaskT)v.getTag();
                        if (model.getOverdueSize()!=0){
                            Intent intent=new Intent(getContext(),UserWiseTaskListActivity.class);
                            intent.putExtra("userId",""+model.getUserId());
                            intent.putExtra("userName",""+model.getUserName());
                            intent.putExtra("bType",type);
                            intent.putExtra("tType",2);
                            startActivity(intent);
                        }else {
                            AppUtils.showCenterToast(getContext(),"No Tasks avialable.");
                        }
                    }catch (Exception e){

                    }
                }
            });
        }
    }
}
