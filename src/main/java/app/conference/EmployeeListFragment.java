/*
 * Shows a searchable, paged list of employees read from a local database and routes each row's
 * actions to chat, phone call, profile and video conference screens. initViews builds a SQL where
 * clause from the session's owner id and department, creates the adapter over the shared employees
 * list and installs the load-more callback. onActivityCreated then gets the view models, starts
 * the observers and runs the first load. loadEmployees and searchEmployees query on a background
 * thread and replace the list on the UI thread, while loadMore appends pages of 50 after a delay.
 * The page counter and searchActive flag they share decide whether paging runs and from which
 * offset, and a broadcast from the hierarchy download service, registered only between onResume
 * and onPause, triggers a reload.
 */
package app.conference;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import jalvilia.roomdb.tables.AppsListT;
import jalvilia.roomdb.tables.ChatInviteT;

import com.norrorex.login.ProfileViewActivity;
import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callbacks.CompletionCallback;
import app.callbacks.MessageListener;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.TempFileStore;
import app.util.UserSession;
import chat.adapter.EmployeeListAdapter;
import app.chat.viewmodel.AppsListViewModel;
import app.chat.viewmodel.ChatInviteViewModel;
import app.chat.viewmodel.ChatNtViewModel;
import jalvilia.chatui.ChatThreadActivity;
import combination.communication.ExtendedChatActivity;

import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import app.network.ApiResponse;
import app.base.BaseFragment;
import download.util.Logger;
import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import taskmanager.roomdb.tables.FollowupListT;

import app.viewmodel2.FollowupViewModel;

import videoconference.ui.NewVideoConferenceActivity;

/**
 * As a MessageListener, only onStatusChanged acts: it reloads the list with the stored filter,
 * while onMessage does nothing.
 */
public class EmployeeListFragment extends BaseFragment implements MessageListener
{
    // View model for the apps list table
    public AppsListViewModel appsViewModel;
    // View model for chat invites
    public ChatInviteViewModel inviteViewModel;
    // SQL where clause applied when loading employees
    public String filter = null;
    /**
     * pageNumber is set to 0 or 1 by observeContactApp; appType is read from the fragment
     * arguments in onCreate and copied into followup records and every chat and call intent.
     */
    public int pageNumber,appType;
    /**
     * Set in initViews; observeChatInvites, onActivityCreated and the search listener all
     * dereference it, so initViews must have run first.
     */
    public UserSession user;
    /**
     * The one list instance handed to the adapter; it is only changed on the UI thread, through
     * runOnUiThread or recyclerView.post. During a load-more it briefly holds a null placeholder
     * as its last element.
     */
    public ArrayList<HierarchyEmployeT> employees;
    public EmployeeListAdapter adapter;
    /**
     * Hidden in initViews, yet initListeners still gives it a click handler.
     */
    public FloatingActionButton fab;
    /**
     * Used only by the call button, to store the followup locally next to the Firestore write.
     */
    public FollowupViewModel listViewModel;

    /**
     * Reloads from the first page with the current filter whenever the download service broadcasts
     * its action; any search text in the SearchView is not reapplied.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            loadEmployees(null,filter);
        }
    };

    /**
     * Index of the next 50-row page for loadMore, so the SQL offset is page*50; loadEmployees
     * resets it to 1 after each fresh load.
     */
    public int page = 1;
    /**
     * Set by searchEmployees and cleared by loadEmployees; while true, loadMore ignores the
     * adapter's end-of-list callback because search results are not paged.
     */
    private boolean searchActive = false;

    /**
     * Load employees incrementally
     */
    public final void loadMore()
    {
        try
        {
            // Nothing is queried here: the callback is registered once, from the end of initViews,
            // and the adapter invokes it each time it wants more rows.
            adapter.setLoadMoreListener(new CompletionCallback() {
                @Override
                public void onComplete() {
                    try
                    {
                        // A list of 20 rows or fewer means the first query already returned
                        // everything, for example 12 rows from a 50-row limit, so no further page
                        // exists.
                        if (employees.size() <= 20 || searchActive) return;
                        //add null as a loading placeholder row at the bottom
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                employees.add(null);
                                adapter.notifyItemInserted(employees.size() - 1);
                            }
                        });
                        // do the background task

                        ScheduledExecutorService worker =
                                Executors.newScheduledThreadPool(1);
                        Runnable r = new Runnable() {
                            public void run() {
                                // Removes the placeholder added above. After removal, size()
                                // equals the placeholder's old index, which is why
                                // notifyItemRemoved uses size() and not size()-1; an empty list
                                // throws into the silent catch.
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            employees.remove(employees.size() - 1);
                                            adapter.notifyItemRemoved(employees.size());
                                        } catch (Exception ex) {
                                        }

                                    }
                                });
                                try {
                                    // Worked example: with page 1 the clause is "empName ASC LIMIT
                                    // 50,50", skipping the 50 rows of the first load and reading
                                    // rows 51 to 100; page 2 gives "LIMIT 100,50". The query
                                    // itself runs on the scheduler thread, not the UI thread.
                                    String sort = "empName ASC"+" LIMIT "+(page*50)+","+50;
                                    ArrayList<HierarchyEmployeT> loaded = ContentDataStore.getInstance(getContext()).getEmployeesSorted(filter, sort);
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Rows are appended and notified one by one on the UI
                                            // thread. page advances even when the query returned
                                            // no rows, so every later scroll queries a further,
                                            // still empty offset.
                                            for (int i = 0;i<loaded.size();i++)
                                            {
                                                employees.add(loaded.get(i));
                                                adapter.notifyItemInserted(employees.size() - 1);
                                            }
                                            page++;
                                            adapter.resetLoading();
                                        }
                                    });
                                } catch (Exception e) {
                                    // On failure page is not advanced, so the next trigger asks
                                    // for the same offset again; resetLoading runs on both this
                                    // path and the success path.
                                    Logger.logException(e);
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.resetLoading();
                                        }
                                    });
                                }
                            }
                        };
                        worker.schedule(r, 3000, TimeUnit.MILLISECONDS);
                        worker.shutdown();

                    } catch (Exception ex) {
                    }
                }
            });

        }catch (Exception ex){
        }
    }
    /**
     * Tracks whether the contacts app entry exists in the apps list table.
     */

    public final void observeContactApp()
    {
        try
        {

            // Observed with the activity as lifecycle owner, so the observer lives as long as the
            // activity. pageNumber becomes 0 while the app row for the fixed package name exists
            // and 1 while it does not.
            appsViewModel.getAppByName("com.norrorex.contact").observe(getActivity(), new Observer<AppsListT>() {
                @Override
                public void onChanged( AppsListT data) {
                    if (data != null) pageNumber = 0;
                    else pageNumber = 1;
                }
            });
        }catch (Exception ex){
        }
    }

    public final void observeChatInvites()
    {
        try
        {
            // Observed with the fragment as owner and keyed by the session user's id, so user must
            // already be set.
            inviteViewModel.getInvites(user.getUserId()).observe(this, new Observer<List<ChatInviteT>>() {
                @Override
                public void onChanged(@Nullable List<ChatInviteT> users) {
                    if (users == null)
                    {
                        return;
                    }
                    try
                    {
                        // Both maps are keyed by the other party's id and hold the invite status
                        // as text. If several invites involve the same person, the later one in
                        // the list overwrites the earlier, and the two checks are independent, so
                        // an invite whose sender and receiver are both the user fills both maps.
                        HashMap<String,String> sentMap = new HashMap<>();
                        HashMap<String,String> receivedMap = new HashMap<>();
                        ChatInviteT invite;
                        for (int i = 0;i<users.size();i++)
                        {
                            invite = users.get(i);
                            if (invite.getSenderId().equals(user.getUserId()))
                            {
                                //Invite status is sent
                                sentMap.put(invite.getReceiverId(),invite.getInviteStatus()+"");
                            }
                            if (invite.getReceiverId().equals(user.getUserId()))
                            {
                                //Invite status is received
                                receivedMap.put(invite.getSenderId(),invite.getInviteStatus()+"");
                            }
                        }
                        // A full refresh is used because any visible row may show a changed invite
                        // status.
                        adapter.setStatusMaps(sentMap,receivedMap);
                        adapter.notifyDataSetChanged();
                    }catch (Exception ex)
                    {
                    }
                }
            });
        }catch (Exception ex)
        {
        }
    }

    /**
     * Loads list of employees from local database
     */
    public void loadEmployees(String ownerId,String filter)
    {
        // Each call starts its own plain thread, so when calls overlap, for example a broadcast
        // reload during the first load, whichever query finishes last decides the list contents.
        try
        {
            // The loading state stays on screen until the UI-thread block below switches to empty
            // or content.
            stateLayout.showLoading();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //Obtain filtered list of employees from database
                    // The first load is capped at 50 rows; loadMore continues from offset page*50
                    // with page starting at 1.
                    String sort = "empName ASC"+" LIMIT "+50;
                    ArrayList<HierarchyEmployeT> employeesFiltered = ContentDataStore.getInstance(getContext()).getEmployeesSorted(filter,sort);
                    // If the fragment is already detached, the rows are dropped and the
                    // adapter is never notified.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The existing list object is cleared and refilled rather than
                            // replaced, keeping the same instance that was passed to the adapter
                            // constructor.
                            employees.clear();
                            employees.addAll(employeesFiltered);
                            // Resetting to 1 makes the next loadMore start at offset 50, right
                            // after the 50 rows just loaded.
                            page = 1;
                            searchActive = false;
                            // A load-more skipped during a search left the adapter loading.
                            adapter.resetLoading();
                            if (employees.size() <= 0) stateLayout.showEmpty();
                            else stateLayout.showContent();

                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            thread.start();
        }catch (Exception ex)
        {
            Logger.logException(ex);
        }
    }

    /**
     * Same threading and UI path as loadEmployees, except page is left unchanged and searchActive
     * is set, which keeps loadMore idle until the next loadEmployees call.
     */
    public void searchEmployees(String ownerId,String filter)
    {
        try
        {
            stateLayout.showLoading();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //Obtain filtered list of employees from database
                    // Unlike loadEmployees, a search passes no sort or limit, so every matching
                    // row is loaded at once.
                    ArrayList<HierarchyEmployeT> employeesFiltered = ContentDataStore.getInstance(getContext()).getEmployeesSorted(filter,null);
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            employees.clear();
                            employees.addAll(employeesFiltered);
                            searchActive = true;
                            if (employees.size() <= 0) stateLayout.showEmpty();
                            else stateLayout.showContent();

                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            thread.start();
        }catch (Exception ex)
        {
            Logger.logException(ex);
        }
    }
    @Override
    public void initViews(View view)
    {
        // The base class is called first; recyclerView and stateLayout are inherited fields that
        // this method and the loaders rely on.
        super.initViews(view);
        try
        {
            user = UserSession.getInstance(getContext());
            // The where clause depends on owner id and department. For example, a user with id u7
            // whose owner id is neither of the two listed gets "empId!='u7' AND empType!='3'". A
            // user of the first owner id whose department is not a valid string skips both
            // department branches and also lands in the last else.
            if(user.getOwnerId().equalsIgnoreCase("12049") && AppUtils.isValidString(user.getDepartment()) && user.getDepartment().equalsIgnoreCase("IMA user")){
                filter = "empId!='"+user.getUserId()+"'";
            }
            else if(user.getOwnerId().equalsIgnoreCase("12049") && AppUtils.isValidString(user.getDepartment()) && !user.getDepartment().equalsIgnoreCase("IMA user")){
                filter = "empId!='"+user.getUserId()+"' AND department ='" + user.getDepartment() + "'";
            } else if(user.getOwnerId().equalsIgnoreCase("2329")){
                filter = "empId!='"+user.getUserId()+"' AND department!= 'Partner' AND empType!='3'";
            }else{
                filter = "empId!='"+user.getUserId()+"' AND empType!='3'";
            }
            fab = view.findViewById(R.id.my_fab);
            // The button is hidden, but its click listener from initListeners stays attached.
            fab.setVisibility(View.GONE);
            employees = new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            // The adapter receives the same employees list, the recycler view and the layout
            // manager, which is then attached to the recycler view as well.
            adapter = new EmployeeListAdapter(getActivity(),employees,recyclerView,linearLayoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(linearLayoutManager);
            stateLayout.showContent();
            // CALL_PHONE is requested once, up front. Both result callbacks are empty and the
            // rationale case simply continues the request, so the outcome only matters when the
            // call button checks the permission again at tap time.
            Dexter.withActivity(getActivity()).
                    withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {

                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();

        }catch (Exception ex)
        {
            Logger.logException(ex);
        }
        // Called outside the try so it runs even if setup failed; its own try then absorbs a null
        // adapter.
        loadMore();
    }

    @Override
    public void initListeners(View view)
    {
        // Every row listener reads the employee from the clicked view's tag, not from the position
        // argument.
        super.initListeners(view);
        try
        {
            // Opens the chat thread screen as a new task.
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), ChatThreadActivity.class);
                    intent.putExtra("appName", "Chat view");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            adapter.setCallClickListener(new EmployeeListAdapter.CallClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    try
                    {
                        HierarchyEmployeT employee = (HierarchyEmployeT)v.getTag();
                        String mobile = employee.getContactNumber();
                        // The followup record is saved only once the length and permission checks
                        // pass, right before the call is placed.
                        if (AppUtils.isValidString(mobile))
                        {
                            // Record the outbound call as a followup before dialing
                            DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.FOLLOWUP_COLLECTION);
                            // The followup is built for the tapped employee: refId is that
                            // employee's id, while userId, ownerId and the modifier fields come
                            // from the session user.
                            FollowupListT followupListT = new FollowupListT();
                            followupListT.setRefId(employee.getEmpId());
                            followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL+"");
                            followupListT.setRemarks("Outbound Call");
                            followupListT.setAppType(appType);
                            followupListT.setIsComp("0");
                            followupListT.setUserId(user.getUserId());
                            followupListT.setOwnerId(user.getOwnerId());
                            followupListT.setModifiedBy(user.getUserId());
                            followupListT.setModifiedName(user.getDisplayName());
                            // MDate is a formatted text timestamp, while startDate and
                            // lastUpdateTime are epoch milliseconds taken by two separate clock
                            // reads.
                            String time = DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern);
                            followupListT.setMDate(time);
                            followupListT.setStartDate(System.currentTimeMillis());
                            followupListT.setLastUpdateTime(System.currentTimeMillis());
                            // The followup and its Firestore reference both take the new document's
                            // id from getId() (the same value).
                            followupListT.setFollowupId(followupRepository.getId());
                            followupListT.setFbFollowUpRefId(followupRepository.getId());

                            try
                            {
                                // Only the length is checked, so any number string of 10 or more
                                // characters is dialed; a 9-character number gets the 10-digit
                                // toast instead.
                                if (AppUtils.isValidString(mobile) && mobile.length() >= 10) {
                                    Intent callintent = new Intent(Intent.ACTION_CALL);
                                    callintent.setData(Uri.parse("tel:" + mobile));
                                    // If permission is missing, nothing is saved and only a
                                    // toast is shown.
                                    if (ContextCompat.checkSelfPermission(getContext(),
                                            Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        AppUtils.showCenterToast(getContext(),"Enable Call Permission.");
                                        return;
                                    }

                                    // The Firestore write, the local update and the dialing start
                                    // one after another; Firestore's set returns at once with a
                                    // task, so the call does not wait for the write to finish.
                                    followupRepository.set(followupListT);
                                    listViewModel.updateFollowup(followupListT);
                                    startActivity(callintent);
                                } else if (!AppUtils.isValidString(mobile) || mobile.length() < 10) {
                                    AppUtils.showCenterToast(getContext(),"Please enter 10 digit number.");
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            // Reached when the employee has no valid contact number; no followup
                            // is created.
                            AppUtils.showCenterToast(getContext(),"Mobile Number doesn't exist.");
                        }

                    }catch (Exception ex)
                    {
                    }
                }
            });
            // A row tap opens a one-to-one chat (isGrp 0) with the employee, passing their id and
            // name plus this fragment's appType.
            adapter.setItemClickListener(new EmployeeListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View v, int position)
                {
                    try
                    {
                        HierarchyEmployeT employee = (HierarchyEmployeT)v.getTag();
                        //open extended chat activity with the selected user
                        Intent intent = new Intent(getContext(),ExtendedChatActivity.class);
                        intent.putExtra("toId",employee.getEmpId());
                        intent.putExtra("toName",employee.getEmpName());
                        intent.putExtra("isGrp",0);
                        intent.putExtra("appType",appType);
                        startActivity(intent);
                    }catch (Exception ex)
                    {
                    }
                }
            });
            /*Open Profile view activity for selected user*/
            adapter.setImageClickListener(new EmployeeListAdapter.ImageClickListener() {
                @Override
                public void onItemClick(View v, int position)
                {
                    try
                    {
                        HierarchyEmployeT employee = (HierarchyEmployeT)v.getTag();
                        // The profile screen gets only the employee id, and it opens as a new
                        // task.
                        Intent profileViewIntent = new Intent(getContext(),ProfileViewActivity.class);
                        profileViewIntent.putExtra("id",employee.getEmpId());
                        profileViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(profileViewIntent);
                    }catch(Exception ex)
                    {
                    }
                }
            });
            // The accept, reject, invite and pending buttons all open the same one-to-one chat
            // with identical extras; none of them changes an invite status here.
            adapter.setAcceptClickListener(new EmployeeListAdapter.AcceptClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    try
                    {
                        HierarchyEmployeT employee = (HierarchyEmployeT)v.getTag();
                        Intent intent = new Intent(getContext(),ExtendedChatActivity.class);
                        intent.putExtra("toId",employee.getEmpId());
                        intent.putExtra("toName",employee.getEmpName());
                        intent.putExtra("isGrp",0);
                        intent.putExtra("appType",appType);
                        startActivity(intent);                    }catch (Exception ex)
                    {

                    }
                }
            });
            adapter.setRejectClickListener(new EmployeeListAdapter.RejectClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    try
                    {
                        HierarchyEmployeT employee = (HierarchyEmployeT)v.getTag();
                        Intent intent = new Intent(getContext(),ExtendedChatActivity.class);
                        intent.putExtra("toId",employee.getEmpId());
                        intent.putExtra("toName",employee.getEmpName());
                        intent.putExtra("isGrp",0);
                        intent.putExtra("appType",appType);
                        startActivity(intent);
                    }catch (Exception ex)
                    {

                    }
                }
            });
            adapter.setInviteClickListener(new EmployeeListAdapter.InviteClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    try
                    {
                        HierarchyEmployeT employee = (HierarchyEmployeT)v.getTag();
                        Intent intent = new Intent(getContext(),ExtendedChatActivity.class);
                        intent.putExtra("toId",employee.getEmpId());
                        intent.putExtra("toName",employee.getEmpName());
                        intent.putExtra("isGrp",0);
                        intent.putExtra("appType",appType);
                        startActivity(intent);
                    }catch (Exception ex)
                    {

                    }
                }
            });
            adapter.setPendingClickListener(new EmployeeListAdapter.PendingClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    try
                    {
                        HierarchyEmployeT employee = (HierarchyEmployeT)v.getTag();
                        Intent intent = new Intent(getContext(),ExtendedChatActivity.class);
                        intent.putExtra("toId",employee.getEmpId());
                        intent.putExtra("toName",employee.getEmpName());
                        intent.putExtra("isGrp",0);
                        intent.putExtra("appType",appType);
                        startActivity(intent);
                    }catch (Exception ex)
                    {

                    }
                }
            });
            adapter.setVideoClickListener(new EmployeeListAdapter.VideoClickListener() {
                @Override
                public void onItemClick(View v, int position)
                {
                    try
                    {
                        HierarchyEmployeT employee = (HierarchyEmployeT)v.getTag();
                        //store the participant and open the video conference screen
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(employee.getEmpId());
                        TempFileStore tempFileStore = new TempFileStore(getContext());
                        tempFileStore.clearAllData();
                        tempFileStore.saveAllData(arrayList, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                        Intent intent = new Intent(getContext(), NewVideoConferenceActivity.class);
                        // size is sent as text, so with a single participant it is "1".
                        intent.putExtra("size", "" + arrayList.size());
                        intent.putExtra("mssg", "");
                        intent.putExtra("file", "");
                        intent.putExtra("type",3);
                        startActivity(intent);
                    }catch (Exception ex)
                    {
                    }
                }
            });

        }catch (Exception ex)
        {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try
        {
            // All four view models are scoped to this fragment.
            appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);
            inviteViewModel = ViewModelProviders.of(this).get(ChatInviteViewModel.class);
            ChatNtViewModel chatNtViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
            listViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
            // If user is still null because initViews failed, the owner id check below throws into
            // the silent catch, and the first loadEmployees is then skipped.
            observeContactApp();
            // An exact, case-sensitive match here, whereas initViews compares the same id with
            // equalsIgnoreCase.
            if (user.getOwnerId().equals("12049"))
                observeChatInvites();
            // The first page of 50 rows is loaded here, after the view models and observers are in
            // place.
            loadEmployees(null,filter);
        }catch (Exception ex)
        {

        }
    }

    @Override
    public void onAttach(Context context)
    {
        if(context == null) return;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here; a Bundle without the appType key gives 0.
        appType = getArguments().getInt("appType");
    }

    // Escapes single quotes so the search text stays inside its SQL string literal
    private static String escapeSql(String value)
    {
        // Doubling quotes turns "O'Brien" into "O''Brien", which SQLite reads back as one quote
        // inside the literal; null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the search and refresh menu and wires the search box; submitting and typing use
        // the same logic.
        inflater.inflate(R.menu.menu_search_refresh,menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                // The search clause is the stored filter plus the same exclusions again and a LIKE
                // on name or number. For example, typing "ann" adds "AND (empName like '%ann%' or
                // contactNumber like '%ann%')". Empty or invalid text falls back to the paged
                // loadEmployees.
                if(AppUtils.isValidString(s) && user.getOwnerId().equals("2329")){
                    String term = escapeSql(s);
                    searchEmployees(null,filter+" AND empId!='"+user.getUserId()+"' AND department!= 'Partner' AND empType!='3' AND "+ "(empName like '%"+term+"%' or contactNumber like '%"+term+"%')");
                } else if(AppUtils.isValidString(s) && !user.getOwnerId().equals("2329")){
                    String term = escapeSql(s);
                    searchEmployees(null,filter+" AND empId!='"+user.getUserId()+"' AND empType!='3' AND "+ "(empName like '%"+term+"%' or contactNumber like '%"+term+"%')");
                } else {
                    loadEmployees(null,filter);
                }
                // Returning false leaves the query to the SearchView's default handling after this
                // listener runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                // Every keystroke starts a new background query, so several searches can run at
                // once and the last one to finish fills the list.
                if(AppUtils.isValidString(s) && user.getOwnerId().equals("2329")){
                    String term = escapeSql(s);
                    searchEmployees(null,filter+" AND empId!='"+user.getUserId()+"' AND department!= 'Partner' AND empType!='3' AND "+ "(empName like '%"+term+"%' or contactNumber like '%"+term+"%')");
                } else if(AppUtils.isValidString(s) && !user.getOwnerId().equals("2329")){
                    String term = escapeSql(s);
                    searchEmployees(null,filter+" AND empId!='"+user.getUserId()+"' AND empType!='3' AND "+ "(empName like '%"+term+"%' or contactNumber like '%"+term+"%')");
                } else {
                    loadEmployees(null,filter);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // Only shows the loading state and starts the download service; the list is refilled
            // when the service's broadcast reaches refreshReceiver, which only happens while the
            // fragment is resumed.
            case R.id.menu_refresh:
                try
                {
                    stateLayout.showLoading();
                    HierarchyDownloadService.start(getContext());
                }catch (Exception ex)
                {
                    Logger.logException(ex);
                }
                break;
        }
        // Every item, including refresh, is also passed on to the base implementation.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try
        {
            // Pairs with the registration in onResume; the catch absorbs the exception thrown when
            // the receiver is not registered, for example after a failed registration.
            getActivity().unregisterReceiver(refreshReceiver);
        }catch (Exception ex)
        {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try
        {
            // Registered on the activity and limited to the download service's action, so only
            // that broadcast triggers refreshReceiver.
            getActivity().registerReceiver(refreshReceiver,new IntentFilter(HierarchyDownloadService.hierarchyAction));
        }catch (Exception ex)
        {

        }
    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int i) {
        // Both arguments are ignored. The content state is shown briefly before loadEmployees
        // switches back to loading and then to content or empty.
        stateLayout.showContent();
        loadEmployees(null,filter);
    }
}
