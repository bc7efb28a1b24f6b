/*
 * Shows today's followups for the signed-in user's subordinate employees as a paged, searchable
 * list and lets the user pick recipients for bulk messaging, calls, broadcasts and chats. Once the
 * activity is created, a background thread reads child employee ids from the local hierarchy
 * directory, while Firestore is queried for the owner's followups due today. If any arrive, they
 * are saved through FollowupViewModel, and 200 ms later loadAllFollowups attaches a paged LiveData
 * filtered by empIds and wires every listener. Each action icon takes its recipients from the
 * first non-empty list among manual selections, attendance ids and notes ids, then opens the
 * matching screen.
 */
package app.hierarchy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import common.db.tables.HierarchyDirectoryT;
import common.db.tables.HierarchyEmployeT;

import dialer.ui.adapter.FollowupAdapter;
import app.chat.viewmodel.ChatNtViewModel;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import taskmanager.roomdb.converters.FirestoreConstants;
import download.util.Logger;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.TempFileStore;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import privovio.NewBroadcastActivity;

import elvivio.ui.DialerNoteActivity1;

import taskmanager.roomdb.tables.FollowupListT;

import telecommunication.ui.TeleNewCampaig2Activity;

import mironor.ui.NewConferenceActivity;

import videoconference.ui.NewVideoConferenceActivity;

import static app.util.AppUtils.isNetworkConnected;
import static app.util.AppUtils.isValidString;
import static app.util.AppUtils.showCenterToast;

/**
 * Lifecycle order matters here: onCreate sets hostContext and loginSession, onViewCreated binds
 * views and creates the adapter, and onActivityCreated creates the id lists and view models before
 * starting both loads. The later steps rely on the earlier ones. If an earlier step throws, its
 * catch hides the error and later steps fail quietly inside their own catch blocks.
 */
public class FollowupListFragment extends Fragment {
    public LoadFrameLayout loadFrameLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public FollowupViewModel followupViewModel;
    public FollowupAdapter adapter;
    public LiveData<PagedList<FollowupListT>> followupPageData;
    public UserSession loginSession;
    /**
     * Upper bound, used as an exclusive end index, on how many child ids are turned into employee
     * rows. It is lowered to the id count when fewer ids exist: 12 ids make it 12, while 80 ids
     * leave it at 50, so only the first 50 ids are used. Nothing in this class raises it again.
     */
    public int pageSize = 50;
    public ChatNtViewModel employeeViewModel;
    public Context hostContext;
    public LinearLayoutManager layoutManager;
    /**
     * Employee rows loaded for the first pageSize child ids, sorted by empName. The list is
     * cleared at the start of every loadEmployeeIds run.
     */
    public ArrayList<HierarchyEmployeT> employees;
    /**
     * Child ids split from the hierarchy directory's cIds. The list doubles as a cache, because
     * loadEmployeeIds queries the directory only while it is empty.
     */
    public ArrayList<String> employeeIds;
    /**
     * Ids of the loaded employees, in empName order. This is the filter passed to the paged
     * followup queries and to the attendance and notes lookups. It is filled on the loader thread
     * and appended to, never cleared, by loadEmployeeIds.
     */
    public List<String> empIds;
    /**
     * Latest ids emitted by ChatNtViewModel.getNtIds, cleared and refilled in place on each
     * emission and handed to the adapter as its selected user ids.
     */
    public List<String> observedIds;
    public CheckBox multiSelectCheck;
    public TextView newItemText;
    public LinearLayout imagesLayout,multiLayout;
    public RadioGroup attendanceGroup;
    public ImageView smsImage,voiceImage,audioImage,videoImage,broadcastImage,chatImage,whatsappImage;
    /**
     * The three recipient sources for the action icons, checked in this order: manual check-box
     * picks, attendance-based ids and notes-based ids. All three are emptied in onResume and when
     * multi-select is turned off.
     */
    public ArrayList<String> selectedUserIds,attendanceUserIds,notesUserIds;
    /**
     * Removed and set to null in onDestroy when it holds a registration.
     */
    public ListenerRegistration pendingSubscription = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return  inflater.inflate(R.layout.fragment_dialers_view, container, false);
    }

    /**
     * Asynchronously fetches the followups that match this owner, the app type and today's date as
     * the due date. The success path either saves the rows and schedules a full list load, or
     * shows the empty state when the query returns nothing. A failed task or an exception leaves
     * the view in the loading state set in onViewCreated.
     */
    public final void loadFollowupsFromServer() {
        try {
            FirestoreConstants.getInstance()
                    .getDocument(FirestoreConstants.followupList)
                    .whereEqualTo("ownerId",loginSession.getOwnerId())
                    .whereEqualTo("appType",StatusCodes.APP_TYPE)
                    .whereEqualTo("dueDate",DateTimeUtils.getCurrentDate())
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if(task.isSuccessful()){
                                try{
                                    List<FollowupListT> fireBaseFollowupData = new ArrayList<>();
                                    // Each document is mapped onto FollowupListT, and its
                                    // Firestore document id is stored as followupId. The locally
                                    // saved row therefore carries the remote key.
                                    for(QueryDocumentSnapshot snap : task.getResult()) {
                                        FollowupListT followupData = snap.toObject(FollowupListT.class);
                                        followupData.setFollowupId("" + snap.getId());
                                        fireBaseFollowupData.add(followupData);
                                    }
                                    Logger.logMessage("1.fireBaseFollowupData - " + fireBaseFollowupData.size());
                                    // Saving and reloading happen only when at least one document
                                    // came back. Zero documents go straight to the empty view, and
                                    // no paged observer is attached.
                                    if(fireBaseFollowupData.size() > 0){
                                        getFollowupViewModel(FollowupListFragment.this).saveFollowups(fireBaseFollowupData);
                                        // The Handler binds to the current thread's looper. The
                                        // completion listener, registered without an executor,
                                        // runs on the main thread, so loadAllFollowups also runs
                                        // there. The 200 ms wait is a fixed delay, not a signal
                                        // that saveFollowups has finished.
                                        Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                callLoadAll(FollowupListFragment.this);
                                            }
                                        }, 200);
                                    }else{
                                        getLoadFrameLayout(FollowupListFragment.this).showEmpty();
                                    }
                                }catch (Exception e){}
                            }
                        }
                    });
        } catch (Exception e){}
    }

    /**
     * Builds the employee lists on a new thread so the content-provider queries stay off the UI
     * thread. It first fills employeeIds from the directory if that list is empty, then caps
     * pageSize, then loads the matching employee rows sorted by name, and finally appends their
     * ids to empIds. Nothing waits for this thread, so loadAllFollowups filters by whatever empIds
     * holds when it runs. Any exception ends the run silently.
     */
    public void loadEmployeeIds(String userId) {
        try{
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Only the employee rows are reset. employeeIds keeps its cached ids, and
                        // empIds keeps what earlier runs appended.
                        getEmployees(FollowupListFragment.this).clear();
                        // Child ids are read from the hierarchy directory only when none are cached yet
                        if(getEmployeeIds(FollowupListFragment.this).size() <= 0) {
                            // Single quotes in the user id are doubled so they stay inside the SQL
                            // string literal: a'b becomes eId ='a''b'. String.valueOf turns a null
                            // id into the text null rather than throwing.
                            ArrayList<Object> list = ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.hierarchyDirectoryUri, "eId ='" + String.valueOf(userId).replace("'", "''") + "'", new HierarchyDirectoryT());
                            for (int i = 0; i < list.size(); i++) {
                                HierarchyDirectoryT directory = (HierarchyDirectoryT) list.get(i);
                                if (directory != null) {
                                    // cIds holds comma-separated child ids, so "7,9,12" adds three
                                    // ids. A null cIds throws here, and the outer catch ends the
                                    // whole run.
                                    String[] childIds = directory.getcIds().split(",");
                                    for (int j = 0; j < childIds.length; j++) {
                                        getEmployeeIds(FollowupListFragment.this).add(childIds[j]);
                                    }
                                }
                            }
                        }
                        // Shrinks pageSize to the id count so the filter does not ask for more ids
                        // than exist. With 12 ids, pageSize becomes 12 and the filter covers
                        // indexes 0 to 11.
                        if(getEmployeeIds(FollowupListFragment.this).size() < getPageSize(FollowupListFragment.this)){
                            setPageSize(FollowupListFragment.this,getEmployeeIds(FollowupListFragment.this).size());
                        }

                        // Produces the OR selection over employeeIds from index 0 up to, but not
                        // including, pageSize. The employee query runs only when isValidString
                        // accepts that selection.
                        String rankIds = buildEmpFilter(FollowupListFragment.this,0,getPageSize(FollowupListFragment.this));
                        if (isValidString(rankIds)) {
                            // The rows come back sorted by empName, so empIds ends up in name
                            // order rather than in cIds order.
                            ArrayList<HierarchyEmployeT> empList = ContentDataStore.getInstance(getContext()).getEmployeesSorted(rankIds,"empName ASC");
                            getEmployees(FollowupListFragment.this).addAll(empList);
                        }
                        // getEmployees returns a raw ArrayList, hence the cast of each element.
                        for(int j=0;j< getEmployees(FollowupListFragment.this).size();j++){
                            HierarchyEmployeT employee = (HierarchyEmployeT) getEmployees(FollowupListFragment.this).get(j);
                            getEmpIds(FollowupListFragment.this).add(employee.getEmpId());
                        }

                    }catch (Exception e){

                    }
                }
            });
            thread.start();
        }catch(Exception ex){

        }
    }

    // Builds an OR-joined empId selection for the ids in [start, end)
    public final String buildEmpIdFilter(int start, int end) {
        String selection = "";
        try{
            int totSize = employeeIds.size();
            if(totSize < start) return "";
            if(totSize < end){
                end = totSize;
            }
            // subList is a view over employeeIds and copies nothing. It throws if start is greater
            // than the clamped end.
            List<String> subList = employeeIds.subList(start,end);
            for(int k=0;k<subList.size();k++){
                // String.valueOf renders a null id as the text null, and doubling single quotes
                // keeps each id inside its literal.
                String id = String.valueOf(subList.get(k)).replace("'", "''");
                // An empty selection marks the first term. Every later id is joined with or.
                if(selection.equalsIgnoreCase("")){
                    selection = "empId ='"+id+"'";
                }else{
                    selection = selection+" or empId ='"+id+"'";
                }
            }
        }catch (Exception e){}
        return selection;
    }

    /**
     * Observes the ChatNtViewModel id list for as long as the fragment's lifecycle allows. On each
     * emission it replaces observedIds, registers a per-id followup observer for today, and
     * refreshes the adapter's selection. Each emission and each call of this method adds new
     * observers, and none of them are removed here.
     */
    public final void observeEmployeeChanges(){
        try{
            employeeViewModel.getNtIds().observe(this, new Observer<List<String>>() {
                @Override
                public void onChanged(@Nullable List<String> ntIds) {
                    try{
                        // The list is cleared and refilled in place rather than replaced, so any
                        // holder of this instance sees the new ids. A null emission leaves it
                        // empty.
                        getObservedIds(FollowupListFragment.this).clear();
                        if(ntIds != null) {
                            getObservedIds(FollowupListFragment.this).addAll(ntIds);
                        }
                        for(int j=0;j< getObservedIds(FollowupListFragment.this).size();j++) {
                            String userId = (String) getObservedIds(FollowupListFragment.this).get(j);
                            // This observer is bound to the activity's lifecycle, not the
                            // fragment's. It keeps receiving updates while the activity is
                            // started, even after this fragment is stopped, until the activity is
                            // destroyed.
                            getFollowupViewModel(FollowupListFragment.this).observeFollowupById(StatusCodes.APP_TYPE,DateTimeUtils.getCurrentDate(), userId).observe(getActivity(), new Observer<FollowupListT>() {
                                @Override
                                public void onChanged(FollowupListT item) {
                                    // Each followup emitted for an observed id has its update time
                                    // stamped, its server time nulled and is then merged into the
                                    // remote store (deleteFollowup runs updateFollowupRemote). A
                                    // null emission is ignored.
                                    if (item == null) return;
                                    item.setLastUpdateTime(System.currentTimeMillis());
                                    item.setServerLatestTime(null);
                                    getFollowupViewModel(FollowupListFragment.this).deleteFollowup(item);
                                }
                            });
                        }
                        // The adapter is created in onViewCreated. The check skips the refresh if
                        // the view was never set up.
                        if(getAdapter(FollowupListFragment.this) != null) {
                            getAdapter(FollowupListFragment.this).setSelectedUserIds(getObservedIds(FollowupListFragment.this));
                            getAdapter(FollowupListFragment.this).notifyDataSetChanged();
                        }
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){}
    }

    /**
     * Shows the paged followups for empIds matching the search, using the same empty-state
     * handling as loadAllFollowups. Each call replaces the observer of the previous list (full or
     * search).
     */
    public final void loadSearchResults(String search,String value) {
        try {
            // Detaching the previous observer keeps only one paged list feeding the adapter.
            // Otherwise the earlier full or search list could overwrite the search results.
            if (followupPageData != null) followupPageData.removeObservers(this);
            // Both callers pass the same query text as search and value, and the query is still
            // limited to empIds and today's date.
            followupPageData = getFollowupViewModel(FollowupListFragment.this).loadFollowupPageFiltered(StatusCodes.APP_TYPE,
                    DateTimeUtils.getCurrentDate(), empIds, search,value);
            followupPageData
                    .observe(FollowupListFragment.this, new Observer<PagedList<FollowupListT>>() {
                        @Override
                        public void onChanged(PagedList<FollowupListT> filteredItems) {
                            // An empty page hides the multi-select bar and shows the empty view,
                            // while a non-empty page shows both the bar and the list. The list is
                            // submitted in both cases, so an empty result clears the rows too.
                            if (filteredItems.size() <= 0) {
                                getMultiLayout(FollowupListFragment.this).setVisibility(View.GONE);
                                getLoadFrameLayout(FollowupListFragment.this).showEmpty();
                            } else {
                                getMultiLayout(FollowupListFragment.this).setVisibility(View.VISIBLE);
                                getLoadFrameLayout(FollowupListFragment.this).showContent();
                            }
                            getAdapter(FollowupListFragment.this).submitList(filteredItems);
                        }
                    });
        } catch (Exception e){}
    }

    /**
     * Shows the paged followups for today restricted to empIds. Every call also re-runs
     * observeEmployeeChanges and setupListeners. The listener setters replace the earlier
     * listeners and the list observer replaces the previous one, but the employee-change
     * observers accumulate.
     */
    public final void loadAllFollowups() {
        try {
            // Detaching the previous observer stops an earlier search list from keeping pushes
            // into the adapter.
            if (followupPageData != null) followupPageData.removeObservers(this);
            // Only followups of the employees in empIds for the current date are paged. An empty
            // empIds is passed through as it is.
            followupPageData = getFollowupViewModel(FollowupListFragment.this).loadFollowupPageByIds(StatusCodes.APP_TYPE,DateTimeUtils.getCurrentDate(),empIds);
            followupPageData
                    .observe(FollowupListFragment.this, new Observer<PagedList<FollowupListT>>() {
                        @Override
                        public void onChanged(PagedList<FollowupListT> recentItems) {
                            // An empty page shows the empty view and hides the multi-select bar,
                            // and the list is submitted either way, so stale rows are cleared.
                            if(recentItems.size() <= 0){
                                getMultiLayout(FollowupListFragment.this).setVisibility(View.GONE);
                                getLoadFrameLayout(FollowupListFragment.this).showEmpty();
                            }else{
                                getMultiLayout(FollowupListFragment.this).setVisibility(View.VISIBLE);
                                getLoadFrameLayout(FollowupListFragment.this).showContent();
                            }
                            getAdapter(FollowupListFragment.this).submitList(recentItems);
                        }
                    });
            // Called on every full load, so each search-cleared or server-triggered reload
            // registers another ntIds observer.
            observeEmployeeChanges();
            // Listeners are wired only from here. Until the first full load runs, the adapter and
            // the icons have no handlers.
            setupListeners();
        } catch (Exception e){}
    }

    /**
     * Wires the adapter callbacks, the multi-select toggle, the attendance/notes radio group and
     * the seven action icons. It needs the adapter and views from onViewCreated and the lists from
     * onActivityCreated. If any of them is null, the outer catch stops the wiring at that point,
     * and the listeners after it stay unset.
     */
    public void setupListeners() {
        try {
            adapter.setCallListener(new FollowupAdapter.OnCallClickListener() {
                @Override
                public void onCallClick(View v, int position, FollowupListT followup) {
                    try {
                        // Opens the note screen for the row, passing the dial user name and the
                        // refId as the number.
                        Intent intent = new Intent(getContext(), DialerNoteActivity1.class);
                        intent.putExtra("name", followup.getDialUserName());
                        intent.putExtra("number", followup.getRefId());
                        startActivity(intent);
                    } catch (Exception e){}
                }
            });

            // Places a direct ACTION_CALL to the row's refId. The number is trimmed and prefixed
            // with tel:, so " 98765 " becomes tel:98765.
            adapter.setDeleteListener(new FollowupAdapter.OnDeleteClickListener() {
                @Override
                public void onDeleteClick(View v, int position, FollowupListT followup) {
                    try {
                        String number = followup.getRefId();
                        if (isValidString(number)) {
                            String uri = "tel:" + number.trim();
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse(uri));
                            // A result of 0 is PERMISSION_GRANTED. Without CALL_PHONE, only a
                            // toast is shown and no call is attempted.
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != 0) {
                                showCenterToast(getContext(),"Enable Call Permission.");
                                return;
                            }
                            startActivity(intent);
                        } else {
                            showCenterToast(getContext(),"Mobile Number doesn't exist.");
                        }
                    } catch (Exception e){}
                }
            });

            // Checking the box shows the radio group and icons and switches the adapter to
            // selection mode 1. Unchecking empties all three recipient lists, hides the controls,
            // clears the radio choice and returns to mode 0. The adapter is redrawn in both cases.
            multiSelectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try{
                        if(isChecked){
                            getAttendanceGroup(FollowupListFragment.this).setVisibility(View.VISIBLE);
                            getImagesLayout(FollowupListFragment.this).setVisibility(View.VISIBLE);
                            getAdapter(FollowupListFragment.this).setSelectionMode(1);
                        }else{
                            if(getSelectedUserIds(FollowupListFragment.this) != null) {
                                // Calling removeAll with the list itself empties it while keeping
                                // the same instance.
                                getSelectedUserIds(FollowupListFragment.this).removeAll(getSelectedUserIds(FollowupListFragment.this));
                            }
                            if(getAttendanceUserIds(FollowupListFragment.this) != null) {
                                getAttendanceUserIds(FollowupListFragment.this).removeAll(getAttendanceUserIds(FollowupListFragment.this));
                            }
                            if(getNotesUserIds(FollowupListFragment.this) != null) {
                                getNotesUserIds(FollowupListFragment.this).removeAll(getNotesUserIds(FollowupListFragment.this));
                            }
                            getAttendanceGroup(FollowupListFragment.this).setVisibility(View.GONE);
                            // clearCheck notifies the radio listener with -1, which matches
                            // neither branch there. As a result, no new lookup is started.
                            getAttendanceGroup(FollowupListFragment.this).clearCheck();
                            getImagesLayout(FollowupListFragment.this).setVisibility(View.GONE);
                            getAdapter(FollowupListFragment.this).setSelectionMode(0);
                        }
                        getAdapter(FollowupListFragment.this).notifyDataSetChanged();
                    }catch (Exception e){}
                }
            });

            // Choosing attendance or notes clears both id lists and observes a followup list
            // filtered by empIds for today, collecting each row's userId. Each choice registers a
            // new activity-bound observer. Each emission appends to the list, and the list is
            // cleared only when the radio choice changes.
            attendanceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if(checkedId == R.id.type_attendance){
                        getAttendanceUserIds(FollowupListFragment.this).clear();
                        getNotesUserIds(FollowupListFragment.this).clear();
                        // The attendance choice uses the id-based lookup, which is not filtered by
                        // tags.
                        getFollowupViewModel(FollowupListFragment.this).loadFollowupListByIds(StatusCodes.APP_TYPE,DateTimeUtils.getCurrentDate(),getEmpIds(FollowupListFragment.this)).observe(getActivity(), new Observer<List<FollowupListT>>() {
                            @Override
                            public void onChanged(List<FollowupListT> followupListS) {
                                if(followupListS != null){
                                    for(int i=0;i<followupListS.size();i++){
                                        FollowupListT t = followupListS.get(i);
                                        getAttendanceUserIds(FollowupListFragment.this).add(t.getUserId());
                                    }
                                }
                            }
                        });
                    }else if(checkedId == R.id.type_notes){
                        getNotesUserIds(FollowupListFragment.this).clear();
                        getAttendanceUserIds(FollowupListFragment.this).clear();
                        // The notes choice uses the tag-based lookup over the same empIds and
                        // date.
                        getFollowupViewModel(FollowupListFragment.this).loadFollowupListByTags(StatusCodes.APP_TYPE,DateTimeUtils.getCurrentDate(),getEmpIds(FollowupListFragment.this)).observe(getActivity(), new Observer<List<FollowupListT>>() {
                            @Override
                            public void onChanged(List<FollowupListT> followupListS) {
                                if(followupListS != null){
                                    for(int i=0;i<followupListS.size();i++){
                                        FollowupListT t = followupListS.get(i);
                                        getNotesUserIds(FollowupListFragment.this).add(t.getUserId());
                                    }
                                }
                            }
                        });
                    }
                }
            });

            // Keeps selectedUserIds in step with the row check boxes. Unchecking removes only the
            // first matching occurrence of that user id.
            adapter.setSelectionListener(new FollowupAdapter.OnSelectionChangeListener() {
                @Override
                public void onSelectionChanged(View v, boolean isChecked, FollowupListT followup) {
                    try{
                        if(isChecked){
                            getSelectedUserIds(FollowupListFragment.this).add(followup.getUserId());
                        } else {
                            getSelectedUserIds(FollowupListFragment.this).remove(followup.getUserId());
                        }
                    }catch (Exception e){}
                }
            });


            // Starts a campaign screen with type 2 for the first non-empty recipient list. The ids
            // are written to TempFileStore after clearing it, with empty lists in the other four
            // slots. The count is passed as a string extra. An empty selection or no network shows
            // a toast instead.
            smsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isNetworkConnected(getContext())) {
                            if (getSelectedUserIds(FollowupListFragment.this).size() > 0){
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getSelectedUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), TeleNewCampaig2Activity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("size", "" + getSelectedUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                startActivity(intent);
                            }else if(getAttendanceUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getAttendanceUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), TeleNewCampaig2Activity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("size", "" + getAttendanceUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                startActivity(intent);
                            }else if(getNotesUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getNotesUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), TeleNewCampaig2Activity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("size", "" + getNotesUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                startActivity(intent);
                            }else{
                                showCenterToast(getContext(),"Please select at-least one...");
                            }
                        }else{
                            showCenterToast(getContext(),"No Internet Connection.");
                        }
                    } catch (Exception e){}
                }
            });

            // Same flow as the SMS icon, but the campaign screen is opened with type 4.
            voiceImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isNetworkConnected(getContext())) {
                            if (getSelectedUserIds(FollowupListFragment.this).size() > 0){
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getSelectedUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), TeleNewCampaig2Activity.class);
                                intent.putExtra("size", "" + getSelectedUserIds(FollowupListFragment.this).size());
                                intent.putExtra("type", 4);
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                startActivity(intent);
                            }else if(getAttendanceUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getAttendanceUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), TeleNewCampaig2Activity.class);
                                intent.putExtra("size", "" + getAttendanceUserIds(FollowupListFragment.this).size());
                                intent.putExtra("type", 4);
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                startActivity(intent);
                            }else if(getNotesUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getNotesUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), TeleNewCampaig2Activity.class);
                                intent.putExtra("size", "" + getNotesUserIds(FollowupListFragment.this).size());
                                intent.putExtra("type", 4);
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                startActivity(intent);
                            }else{
                                showCenterToast(getContext(),"Please select at-least one...");
                            }
                        }else{
                            showCenterToast(getContext(),"No Internet Connection.");
                        }
                    } catch (Exception e){}
                }
            });

            // Same recipient choice and TempFileStore hand-off, but it opens the audio conference
            // screen with type 3.
            audioImage.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isNetworkConnected(getContext())) {
                            if (getSelectedUserIds(FollowupListFragment.this).size() > 0){
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getSelectedUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), NewConferenceActivity.class);
                                intent.putExtra("size", ""+getSelectedUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("type",3);
                                startActivity(intent);
                            }else if(getAttendanceUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getAttendanceUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), NewConferenceActivity.class);
                                intent.putExtra("size", ""+getAttendanceUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("type",3);
                                startActivity(intent);
                            }else if(getNotesUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getNotesUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), NewConferenceActivity.class);
                                intent.putExtra("size", ""+getNotesUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("type",3);
                                startActivity(intent);
                            }else{
                                showCenterToast(getContext(),"Please select at-least one...");
                            }
                        }else{
                            showCenterToast(getContext(),"No Internet Connection.");
                        }
                    } catch (Exception e){}
                }
            });

            // Opens the broadcast screen with type 30, isNew false and isActive passed as the
            // string "1". The recipients are staged in TempFileStore just as for the other icons.
            broadcastImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isNetworkConnected(getContext())) {
                            if (getSelectedUserIds(FollowupListFragment.this).size() > 0){
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getSelectedUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), NewBroadcastActivity.class);
                                intent.putExtra("size", ""+getSelectedUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("isNew", false);
                                intent.putExtra("isActive", "1");
                                intent.putExtra("type", 30);
                                startActivity(intent);
                            }else if(getAttendanceUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getAttendanceUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), NewBroadcastActivity.class);
                                intent.putExtra("size", ""+getAttendanceUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("isNew", false);
                                intent.putExtra("isActive", "1");
                                intent.putExtra("type", 30);
                                startActivity(intent);
                            }else if(getNotesUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getNotesUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), NewBroadcastActivity.class);
                                intent.putExtra("size", ""+getNotesUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("isNew", false);
                                intent.putExtra("isActive", "1");
                                intent.putExtra("type", 30);
                                startActivity(intent);
                            }else{
                                showCenterToast(getContext(),"Please select at-least one...");
                            }
                        }else{
                            showCenterToast(getContext(),"No Internet Connection.");
                        }
                    } catch (Exception e){}
                }
            });

            // videoImage is hidden in onViewCreated, so this handler runs only if something makes
            // the icon visible again. It opens the video conference screen with type 3.
            videoImage.setOnClickListener (new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isNetworkConnected(getContext())) {
                            if (getSelectedUserIds(FollowupListFragment.this).size() > 0){
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getSelectedUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), NewVideoConferenceActivity.class);
                                intent.putExtra("size", ""+getSelectedUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("type",3);
                                startActivity(intent);
                            }else if(getAttendanceUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getAttendanceUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), NewVideoConferenceActivity.class);
                                intent.putExtra("size", ""+getAttendanceUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("type",3);
                                startActivity(intent);
                            }else if(getNotesUserIds(FollowupListFragment.this).size() > 0) {
                                TempFileStore tempFileStore = new TempFileStore(getContext());
                                tempFileStore.clearAllData();
                                tempFileStore.saveAllData(getNotesUserIds(FollowupListFragment.this), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
                                Intent intent = new Intent(getContext(), NewVideoConferenceActivity.class);
                                intent.putExtra("size", ""+getNotesUserIds(FollowupListFragment.this).size());
                                intent.putExtra("mssg", "");
                                intent.putExtra("file", "");
                                intent.putExtra("type",3);
                                startActivity(intent);
                            }else{
                                showCenterToast(getContext(),"Please select at-least one...");
                            }
                        }else{
                            showCenterToast(getContext(),"No Internet Connection.");
                        }
                    } catch (Exception e){}
                }
            });

            // Opens IdeaDialogFragment in mode 1 with the chosen ids instead of using
            // TempFileStore.
            chatImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isNetworkConnected(getContext())) {
                            if (getSelectedUserIds(FollowupListFragment.this).size() > 0){
                                // Passes the ids list directly, in mode 1, along with hostContext,
                                // and shows the dialog through the child fragment manager.
                                IdeaDialogFragment chatMembersDialog  = new IdeaDialogFragment();
                                chatMembersDialog.configure(getHostContext(FollowupListFragment.this),null,null,null,1,getSelectedUserIds(FollowupListFragment.this), null);
                                chatMembersDialog.show(getChildFragmentManager(),"dialog");
                            }else if(getAttendanceUserIds(FollowupListFragment.this).size() > 0) {
                                IdeaDialogFragment chatMembersDialog  = new IdeaDialogFragment();
                                chatMembersDialog.configure(getHostContext(FollowupListFragment.this),null,null,null,1,getAttendanceUserIds(FollowupListFragment.this), null);
                                chatMembersDialog.show(getChildFragmentManager(),"dialog");
                            }else if(getNotesUserIds(FollowupListFragment.this).size() > 0) {
                                IdeaDialogFragment chatMembersDialog  = new IdeaDialogFragment();
                                chatMembersDialog.configure(getHostContext(FollowupListFragment.this),null,null,null,1,getNotesUserIds(FollowupListFragment.this), null);
                                chatMembersDialog.show(getChildFragmentManager(),"dialog");
                            }else{
                                showCenterToast(getContext(),"Please select at-least one...");
                            }
                        }else{
                            showCenterToast(getContext(),"No Internet Connection.");
                        }
                    } catch (Exception e){}
                }
            });

            // Same as the chat icon, but configures the dialog with mode 2.
            whatsappImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (isNetworkConnected(getContext())) {
                            if (getSelectedUserIds(FollowupListFragment.this).size() > 0){
                                IdeaDialogFragment chatMembersDialog  = new IdeaDialogFragment();
                                chatMembersDialog.configure(getHostContext(FollowupListFragment.this),null,null,null,2,getSelectedUserIds(FollowupListFragment.this), null);
                                chatMembersDialog.show(getChildFragmentManager(),"dialog");
                            }else if(getAttendanceUserIds(FollowupListFragment.this).size() > 0) {
                                IdeaDialogFragment chatMembersDialog  = new IdeaDialogFragment();
                                chatMembersDialog.configure(getHostContext(FollowupListFragment.this),null,null,null,2,getAttendanceUserIds(FollowupListFragment.this), null);
                                chatMembersDialog.show(getChildFragmentManager(),"dialog");
                            }else if(getNotesUserIds(FollowupListFragment.this).size() > 0) {
                                IdeaDialogFragment chatMembersDialog  = new IdeaDialogFragment();
                                chatMembersDialog.configure(getHostContext(FollowupListFragment.this),null,null,null,2,getNotesUserIds(FollowupListFragment.this), null);
                                chatMembersDialog.show(getChildFragmentManager(),"dialog");
                            }else{
                                showCenterToast(getContext(),"Please select at-least one...");
                            }
                        }else{
                            showCenterToast(getContext(),"No Internet Connection.");
                        }
                    } catch (Exception e){}
                }
            });

        }catch (Exception e){}
    }

    /**
     * Runs after onViewCreated, so the adapter and views already exist when loading starts. The
     * lists must be created before either load or any listener touches them. If loginSession is
     * null because onCreate failed, the exception skips loadEmployeeIds and
     * loadFollowupsFromServer and leaves the loading view up.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            empIds = new ArrayList<>();
            employeeIds = new ArrayList<>();
            employees = new ArrayList<>();
            observedIds = new ArrayList<>();
            selectedUserIds = new ArrayList<>();
            attendanceUserIds = new ArrayList<>();
            notesUserIds = new ArrayList<>();
            // Both view models are scoped to the host activity, so other fragments of the same
            // activity share these instances.
            followupViewModel = ViewModelProviders.of(getActivity()).get(FollowupViewModel.class);
            employeeViewModel = ViewModelProviders.of(getActivity()).get(ChatNtViewModel.class);
            loadEmployeeIds(loginSession.getUserId());
            loadFollowupsFromServer();
        } catch (Exception e){}
    }

    /**
     * The host activity is kept as a context for the session and the chat dialog. The tab has
     * an options menu (the search).
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        try{
            hostContext = getActivity();
            loginSession = UserSession.getInstance(hostContext);
        } catch (Exception e){}
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search item is forced visible after inflation, whatever the menu resource declares.
        inflater.inflate(R.menu.menu_dialer_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        // Every text change runs a query. Non-blank text searches, and blank text falls back to
        // the full list, so clearing the box restores all followups. Returning false lets
        // SearchView keep its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                if(isValidString(newText)){
                    callSearch(FollowupListFragment.this,newText,newText);
                    return false;
                }
                callLoadAll(FollowupListFragment.this);
                return false;
            }
            public boolean onQueryTextSubmit(String query) {
                if(isValidString(query)){
                    callSearch(FollowupListFragment.this,query,query);
                    return false;
                }
                callLoadAll(FollowupListFragment.this);
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Removes the Firestore listener registration, if one is held, so it stops receiving
            // snapshots after the fragment is gone.
            if(pendingSubscription != null) {
                pendingSubscription.remove();
                pendingSubscription = null;
            }
        }catch (Exception e){}
    }

    @Override
    public void onResume() {
        // Empties all three recipient lists each time the fragment resumes, for example on
        // returning from a launched screen. The adapter is not notified here, and the multi-select
        // box keeps its state.
        super.onResume();
        try{
            if(selectedUserIds != null) {
                selectedUserIds.removeAll(selectedUserIds);
            }
            if(attendanceUserIds != null) {
                attendanceUserIds.removeAll(attendanceUserIds);
            }
            if(notesUserIds != null) {
                notesUserIds.removeAll(notesUserIds);
            }
        }catch (Exception e){}
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try{
            loadFrameLayout = view.findViewById(R.id.loadFrameLayout);
            recyclerView =  view.findViewById(R.id.recyclerView);
            fab =  view.findViewById(R.id.my_fab);
            fab.setVisibility(View.GONE);
            multiSelectCheck =  view.findViewById(R.id.mutli_chk);
            newItemText =  view.findViewById(R.id.txt_new_item);
            newItemText.setText("Select Users");
            imagesLayout =  view.findViewById(R.id.lay_images);
            attendanceGroup =  view.findViewById(R.id.rgp_attendance);
            multiLayout =    view.findViewById(R.id.multi_layout);
            smsImage =  view.findViewById(R.id.sms_image);
            voiceImage =  view.findViewById(R.id.voice_image);
            audioImage =  view.findViewById(R.id.audio_image);
            broadcastImage =  view.findViewById(R.id.broadcast_image);
            videoImage =  view.findViewById(R.id.video_image);
            chatImage =  view.findViewById(R.id.chat_image);
            whatsappImage =  view.findViewById(R.id.whatsapp_image);
            videoImage.setVisibility(View.GONE);

            // The adapter is created here, before onActivityCreated, so the observers attached
            // later can submit lists to it.
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new FollowupAdapter(getActivity());

            recyclerView.setLayoutManager(layoutManager);
            // A vertical divider drawn with the app's own line drawable instead of the theme
            // default.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = ContextCompat.getDrawable(getContext(),
                    R.drawable.recyc_line_shape);
            dividerItemDecoration.setDrawable(dividerDrawable);
            recyclerView.addItemDecoration(dividerItemDecoration);

            // The loading state stays until a paged observer shows content or the empty view, or
            // until the server query returns no documents.
            loadFrameLayout.showLoading();
            recyclerView.setAdapter(adapter);
        } catch (Exception e){}
    }

    /**
     * Static accessors give the anonymous listeners, which pass FollowupListFragment.this, direct
     * access to the fragment's fields. They add no checks, so a field that is still null is
     * returned as null.
     */
    public static FollowupViewModel getFollowupViewModel(FollowupListFragment followupListFragment) {
        return followupListFragment.followupViewModel;
    }

    public static FollowupAdapter getAdapter(FollowupListFragment followupListFragment) {
        return followupListFragment.adapter;
    }
    public static LinearLayout getMultiLayout(FollowupListFragment followupListFragment) {
        return followupListFragment.multiLayout;
    }

    public static LoadFrameLayout getLoadFrameLayout(FollowupListFragment followupListFragment) {
        return followupListFragment.loadFrameLayout;
    }

    public static RadioGroup getAttendanceGroup(FollowupListFragment followupListFragment) {
        return followupListFragment.attendanceGroup;
    }

    public static LinearLayout getImagesLayout(FollowupListFragment followupListFragment) {
        return followupListFragment.imagesLayout;
    }

    /**
     * Returns the raw ArrayList type, so callers cast elements or add values without type checks.
     */
    public static ArrayList getSelectedUserIds(FollowupListFragment followupListFragment) {
        return followupListFragment.selectedUserIds;
    }

    public static ArrayList getAttendanceUserIds(FollowupListFragment followupListFragment) {
        return followupListFragment.attendanceUserIds;
    }

    public static List getObservedIds(FollowupListFragment followupListFragment) {
        return followupListFragment.observedIds;
    }

    public static ArrayList getNotesUserIds(FollowupListFragment followupListFragment) {
        return followupListFragment.notesUserIds;
    }

    public static List getEmpIds(FollowupListFragment followupListFragment) {
        return followupListFragment.empIds;
    }

    public static Context getHostContext(FollowupListFragment followupListFragment) {
        return followupListFragment.hostContext;
    }

    /**
     * Forwards both strings unchanged. The menu listener passes the same query text for each.
     */
    public static void callSearch(FollowupListFragment followupListFragment, String search, String value) {
        followupListFragment.loadSearchResults(search,value);
    }

    /**
     * Entry point used by the delayed server reload and by blank search text.
     */
    public static void callLoadAll(FollowupListFragment followupListFragment) {
        followupListFragment.loadAllFollowups();
    }

    public static ArrayList getEmployees(FollowupListFragment followupListFragment) {
        return followupListFragment.employees;
    }

    public static ArrayList getEmployeeIds(FollowupListFragment followupListFragment) {
        return followupListFragment.employeeIds;
    }

    public static int getPageSize(FollowupListFragment followupListFragment) {
        return followupListFragment.pageSize;
    }

    /**
     * Assigns the new size and returns it. Its only caller lowers the size to the id count.
     */
    public static int setPageSize(FollowupListFragment followupListFragment, int size) {
        return followupListFragment.pageSize = size;
    }

    /**
     * The size argument becomes buildEmpIdFilter's exclusive end index, not a count from index.
     * The call (0, 12) covers ids 0 to 11, but (10, 12) would cover only ids 10 and 11.
     */
    public static String buildEmpFilter(FollowupListFragment followupListFragment, int index, int size) {
        return followupListFragment.buildEmpIdFilter(index,size);
    }

}
