/*
 * Shows the employee hierarchy as an alphabetically sorted list with a fast scroller, paged
 * loading, search and per-row actions. initViews builds a where-clause from the session into
 * filter and wires the adapter to the shared employees list. onActivityCreated gets the view
 * models, observes chat invites for one owner id and loads the first 50 rows. A hierarchyAction
 * broadcast, onDataChanged or an empty search reloads that first page, and the adapter's load-more
 * callback appends 50-row pages unless a search result is shown. Row taps open chat, a profile or
 * a video conference, or place a call that is logged as a followup.
 */
package app.chat.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CompletionCallback;
import app.callbacks.MessageListener;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.TempFileStore;
import app.util.UserSession;

import app.chat.viewmodel.ChatInviteViewModel;
import app.chat.viewmodel.ChatNtViewModel;
import chat.adapter.EmployeeListAdapter;

import jalvilia.roomdb.tables.ChatInviteT;

import com.norrorex.login.ProfileViewActivity;
import com.norrorex.on.R;
import com.product.views.RecyclerViewFastScroller;

import combination.communication.ExtendedChatActivity;

import common.db.tables.HierarchyEmployeT;
import common.services.HierarchyDownloadService;

import download.util.Logger;
import app.network.ApiResponse;
import app.base.BaseFragment;
import com.google.firebase.firestore.DocumentReference;
import app.hierarchy.ui.HierarchySearchDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import taskmanager.roomdb.tables.FollowupListT;

import app.viewmodel2.FollowupViewModel;

import videoconference.ui.NewVideoConferenceActivity;

public class EmployeeHierarchyFragment extends BaseFragment implements MessageListener {

    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call on the main thread. During a page load it briefly ends with a null placeholder
     * row.
     */
    public ArrayList<HierarchyEmployeT> employees;
    public RecyclerViewFastScroller fastScroller;
    public EmployeeListAdapter adapter;
    public UserSession session;
    /**
     * Where-clause fragment that every reload reuses; it stays null until initViews builds it from
     * the session.
     */
    public String filter = null;
    public ChatInviteViewModel chatInviteViewModel;
    /**
     * Read from the fragment arguments in onCreate and copied into chat intents and call followup
     * records.
     */
    public int appType;
    public FollowupViewModel followupViewModel;

    /**
     * Reloads the first page with the current filter whenever the registered broadcast arrives,
     * which also leaves search mode.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadEmployees(null, filter);
        }
    };

    /**
     * A null context returns before super.onAttach is reached.
     */
    public void onAttach(Context context) {
        if (context == null)
            return;

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments on the fragment: a null bundle throws here, and a missing key yields
        // Bundle's default of 0.
        appType = getArguments().getInt("appType");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycle_sort_alphabets,
                container,
                false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_refresh_search_icon, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        try {
            // Refresh only shows the loading state and starts the download service; the list
            // itself is reloaded later, when the receiver gets a hierarchyAction broadcast.
            if (id == R.id.menu_refresh) {
                tracer.showLoading();
                HierarchyDownloadService.start(getContext());
            } else if (id == R.id.menu_search) {
                showSearchDialog();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // Paired with the registration in onResume, so the receiver is active only while the
            // fragment is resumed. Unregistering a receiver that was never registered throws, and
            // the exception is swallowed here.
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Listens only for HierarchyDownloadService.hierarchyAction, so any other broadcast
            // does not reach the receiver.
            getActivity().registerReceiver(receiver, new IntentFilter(HierarchyDownloadService.hierarchyAction));
        } catch (Exception e) {
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        try {
            session = UserSession.getInstance(getContext());

            // Example with user id 7: owner "12049" with department "IMA user" gives "empId!='7'",
            // while department "Sales" gives "empId!='7' AND department ='Sales'". Owner "2329"
            // gives "empId!='7' AND department!= 'Partner'". Any other owner, or "12049" with an
            // invalid department, gives "empId!='7'".
            if (session.getOwnerId().equalsIgnoreCase("12049") && AppUtils.isValidString(session.getDepartment()) &&
                    (session.getDepartment().equalsIgnoreCase("IMA user"))) {
                filter = "empId!='" + session.getUserId() + "'";
            } else if (session.getOwnerId().equalsIgnoreCase("12049") && AppUtils.isValidString(session.getDepartment()) &&
                    (!session.getDepartment().equalsIgnoreCase("IMA user"))) {
                filter = "empId!='" + session.getUserId() + "' AND department " +
                        "" + "='" + session.getDepartment() + "'";
            } else {
                if (session.getOwnerId().equalsIgnoreCase("2329"))
                    filter = "empId!='" + session.getUserId() + "' AND department!= 'Partner'";
                else
                    filter = "empId!='" + session.getUserId() + "'";
            }

            fastScroller = view.findViewById(R.id.fastscroller);
            employees = new ArrayList<>();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

            // The adapter receives the employees list itself, not a copy of it, so later clear,
            // addAll and add calls on the field are what it displays.
            adapter = new EmployeeListAdapter(getActivity(),
                    employees,
                    recyclerView,
                    linearLayoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(linearLayoutManager);
            tracer.showContent();

            // Replaces the plain manager with a vertical one that re-evaluates fast scroller
            // visibility after every layout pass.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL,
                    false) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    super.onLayoutChildren(recycler, state);

                    // Show the fast scroller only when the list does not fit on screen
                    int firstVisible = findFirstVisibleItemPosition();
                    // A first visible position of -1 means no rows, so the scroller is hidden. Any
                    // position above 0 means the user has scrolled, so the current visibility is
                    // kept as it is.
                    if (firstVisible != 0) {
                        if (firstVisible == -1)
                            fastScroller.setVisibility(View.GONE);
                        return;
                    }

                    // Example: rows 0 to 9 visible gives a count of 10; with 25 items the scroller
                    // shows, but with 8 items (last visible 7, count 8) it hides.
                    int visibleCount = findLastVisibleItemPosition() - firstVisible + 1;
                    fastScroller.setVisibility(adapter.getItemCount() > visibleCount ? View.VISIBLE : View.GONE);
                }
            });
            // Bind the alphabet indexer view to the recycler view
            fastScroller.setRecyclerView(recyclerView);

            // Supplies the layout and the bubble and handle ids the scroller inflates for its
            // alphabet index.
            fastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller,
                    R.id.fastscroller_bubble,
                    R.id.fastscroller_handle);
        } catch (Exception e) {
            Logger.logException(e);
        }

        // Registers the load-more callback, so it has to run after the adapter exists. If setup
        // threw earlier, the null adapter fails inside loadNextPage's own try.
        loadNextPage();
    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        try {
            // Handles only rows with a valid contact number. It builds a followup of type call
            // whose followup id and Firebase ref id are both the id of the document reference from
            // the followupList collection.
            adapter.setCallClickListener(new EmployeeListAdapter.CallClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    try {
                        // The row view's tag is cast to HierarchyEmployeT; a missing or different
                        // tag throws, and the empty catch below absorbs it.
                        HierarchyEmployeT employeT = (HierarchyEmployeT) v.getTag();
                        if (AppUtils.isValidString(employeT.getContactNumber())) {
                            DocumentReference followupRepository = FirestoreConstants.getInstance().
                                    getCollection(FirestoreConstants.followupList);
                            FollowupListT followupListT = new FollowupListT();
                            followupListT.setRefId(employeT.getEmpId());
                            followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                            followupListT.setRemarks("Outbound Call");
                            followupListT.setAppType(appType);
                            followupListT.setStageId("");
                            followupListT.setIsComp("0");
                            followupListT.setUserId(session.getUserId());
                            followupListT.setOwnerId(session.getOwnerId());
                            followupListT.setModifiedBy(session.getUserId());
                            followupListT.setModifiedName(session.getDisplayName());
                            followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            followupListT.setStartDate(System.currentTimeMillis());
                            followupListT.setLastUpdateTime(System.currentTimeMillis());
                            followupListT.setFollowupId(followupRepository.getId());
                            followupListT.setFbFollowUpRefId(followupRepository.getId());
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + employeT.getContactNumber()));
                            // The permission check comes before any write, so a call that cannot
                            // be placed leaves no followup in Firestore or in the local view
                            // model.
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                return;
                            }

                            // The record is written to the Firestore document and also passed to
                            // the view model before the dialer starts. followupViewModel is only
                            // set in onActivityCreated.
                            followupRepository.set(followupListT);
                            followupViewModel.updateFollowup(followupListT);

                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Opens a one-to-one chat (isGrp 0) with the tapped employee, passing its id, name and
            // appType.
            adapter.setItemClickListener(new EmployeeListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    try {
                        HierarchyEmployeT employeT = (HierarchyEmployeT) v.getTag();
                        Intent intent = new Intent(getContext(), ExtendedChatActivity.class);
                        intent.putExtra("toId", employeT.getEmpId());
                        intent.putExtra("toName", employeT.getEmpName());
                        intent.putExtra("isGrp", 0);
                        intent.putExtra("appType", appType);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            adapter.setImageClickListener(new EmployeeListAdapter.ImageClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    try {
                        HierarchyEmployeT employeT = (HierarchyEmployeT) v.getTag();
                        Intent intent = new Intent(getContext(), ProfileViewActivity.class);
                        intent.putExtra("id", employeT.getEmpId());
                        // NEW_TASK makes the profile start in a new task rather than the current
                        // one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            // The accept, reject, invite and pending handlers all build exactly the same chat
            // intent as the row tap.
            adapter.setAcceptClickListener(new EmployeeListAdapter.AcceptClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    try {
                        HierarchyEmployeT employeT = (HierarchyEmployeT) v.getTag();
                        Intent intent = new Intent(getContext(), ExtendedChatActivity.class);
                        intent.putExtra("toId", employeT.getEmpId());
                        intent.putExtra("toName", employeT.getEmpName());
                        intent.putExtra("isGrp", 0);
                        intent.putExtra("appType", appType);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            adapter.setRejectClickListener(new EmployeeListAdapter.RejectClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    try {
                        HierarchyEmployeT employeT = (HierarchyEmployeT) v.getTag();
                        Intent intent = new Intent(getContext(), ExtendedChatActivity.class);
                        intent.putExtra("toId", employeT.getEmpId());
                        intent.putExtra("toName", employeT.getEmpName());
                        intent.putExtra("isGrp", 0);
                        intent.putExtra("appType", appType);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            adapter.setInviteClickListener(new EmployeeListAdapter.InviteClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    try {
                        HierarchyEmployeT employeT = (HierarchyEmployeT) v.getTag();
                        Intent intent = new Intent(getContext(), ExtendedChatActivity.class);
                        intent.putExtra("toId", employeT.getEmpId());
                        intent.putExtra("toName", employeT.getEmpName());
                        intent.putExtra("isGrp", 0);
                        intent.putExtra("appType", appType);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            adapter.setPendingClickListener(new EmployeeListAdapter.PendingClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    try {
                        HierarchyEmployeT employeT = (HierarchyEmployeT) v.getTag();
                        Intent intent = new Intent(getContext(), ExtendedChatActivity.class);
                        intent.putExtra("toId", employeT.getEmpId());
                        intent.putExtra("toName", employeT.getEmpName());
                        intent.putExtra("isGrp", 0);
                        intent.putExtra("appType", appType);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
            adapter.setVideoClickListener(new EmployeeListAdapter.VideoClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    try {
                        HierarchyEmployeT employeT = (HierarchyEmployeT) v.getTag();
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(employeT.getEmpId());
                        // Clears the temp store before saving, so the conference sees only this
                        // one employee id; the other four lists are saved empty.
                        TempFileStore tempFileStore = new TempFileStore(getContext());
                        tempFileStore.clearAllData();
                        tempFileStore.saveAllData(arrayList, new ArrayList<>(), new ArrayList<>(),
                                new ArrayList<>(), new ArrayList<>());
                        Intent intent=new Intent(getContext(), NewVideoConferenceActivity.class);
                        // Size is sent as a string, for example "1" for the single id saved above;
                        // type 3 and the empty mssg and file extras are passed unchanged.
                        intent.putExtra("size", "" + arrayList.size());
                        intent.putExtra("mssg", "");
                        intent.putExtra("file", "");
                        intent.putExtra("type",3);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The callback does nothing while the list holds 20 rows or fewer, or while a search result is
     * shown. Otherwise it adds a loading row at once, waits 3000 ms on a worker thread, then
     * fetches the next 50 rows by name.
     */
    public final void loadNextPage() {
        try {
            adapter.setLoadMoreListener(new CompletionCallback() {
                @Override
                public void onComplete() {
                    try {
                        if (employees.size() <= 20 || searchActive)
                            return;

                        // Append a placeholder row for the loading indicator.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                employees.add(null);
                                adapter.notifyItemInserted(employees.size() - 1);
                            }
                        });

                        // A new single-thread scheduler is created for each trigger; shutdown
                        // below still lets the delayed task run, since a
                        // ScheduledThreadPoolExecutor by default keeps already scheduled delayed
                        // tasks after shutdown.
                        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
                        scheduledExecutorService.schedule(new Runnable() {
                            @Override
                            public void run() {

                                // Remove null value.
                                recyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Removes the trailing placeholder, then notifies at
                                            // the new size, which is the index the placeholder
                                            // held.
                                            employees.remove(employees.size() - 1);
                                            adapter.notifyItemRemoved(employees.size());
                                        } catch (Exception e) {
                                        }
                                    }
                                });

                                try {
                                    // Offset and count in LIMIT form: page 1 gives "50,50" (rows
                                    // 51 to 100), then page 2 gives "100,50". Page is raised only
                                    // after the rows are appended on the main thread.
                                    String limit = (page * 50) + ",50";
                                    ArrayList<HierarchyEmployeT> list = ContentDataStore.getInstance(getContext()).getEmployeesSorted(filter,
                                            "empName ASC LIMIT " + limit);

                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Notifies each row as it is appended rather than
                                            // using one range insert.
                                            for (int i = 0; i < list.size(); i++) {
                                                employees.add(list.get(i));
                                                adapter.notifyItemInserted(employees.size() - 1);
                                            }

                                            page++;
                                            adapter.resetLoading();
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        }, 3000, TimeUnit.MILLISECONDS);
                        scheduledExecutorService.shutdown();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * For each invite, the current user as sender maps receiverId to status in senderMap, and the
     * current user as receiver maps senderId to status in receiverMap. A later invite with the
     * same key overwrites an earlier one. A self-invite lands in both maps.
     */
    public final void observeChatInvites() {
        try {
            // Observes with the fragment as lifecycle owner, so updates arrive only while it is
            // started. A null list is ignored.
            chatInviteViewModel.getInvites(session.getUserId()).observe(this,
                    new Observer<List<ChatInviteT>>() {
                        @Override
                        public void onChanged(List<ChatInviteT> chatInviteTS) {
                            if (chatInviteTS == null) return;

                            try {
                                ChatInviteT chatInviteT;
                                HashMap<String, String> senderMap = new HashMap<>();
                                HashMap<String, String> receiverMap = new HashMap<>();

                                for (int i = 0; i < chatInviteTS.size(); i++) {
                                    chatInviteT = chatInviteTS.get(i);
                                    if (chatInviteT.getSenderId().equals(session.getUserId())) {
                                        senderMap.put(chatInviteT.getReceiverId(),
                                                chatInviteT.getInviteStatus() + "");
                                    }

                                    if (chatInviteT.getReceiverId().equals(session.getUserId())) {
                                        receiverMap.put(chatInviteT.getSenderId(),
                                                chatInviteT.getInviteStatus() + "");
                                    }
                                }

                                adapter.setStatusMaps(senderMap, receiverMap);
                                // A full redraw is used because any row's invite status may have
                                // changed.
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Queries the first 50 rows by name on a new thread, then applies them on the UI thread only
     * if the fragment still has an activity.
     */
    public void loadEmployees(String grpId, String where) {
        try {
            tracer.showLoading();

            new Thread(new Runnable() {
                public void run() {
                    ArrayList<HierarchyEmployeT> list = ContentDataStore.getInstance(getContext()).
                            getEmployeesSorted(where, "empName ASC LIMIT 50");

                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                employees.clear();
                                employees.addAll(list);
                                // Resetting page to 1 and clearing searchActive makes the next
                                // load-more continue from offset 50 of this unsearched list.
                                page = 1;
                                searchActive = false;
                                adapter.resetLoading();

                                if (employees.size() <= 0)
                                    tracer.showEmpty();
                                else
                                    tracer.showContent();

                                adapter.notifyDataSetChanged();
                            }
                        });
                }
            }).start();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Same threading as loadEmployees, but it passes a null order clause, sets searchActive so
     * load-more stays off, and leaves page unchanged.
     */
    public void searchEmployees(String grpId, String where) {
        try {
            tracer.showLoading();

            new Thread(new Runnable() {
                public void run() {
                    ArrayList<HierarchyEmployeT> list = ContentDataStore.getInstance(getContext()).
                            getEmployeesSorted(where, null);

                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                employees.clear();
                                employees.addAll(list);
                                searchActive = true;

                                if (employees.size() <= 0)
                                    tracer.showEmpty();
                                else
                                    tracer.showContent();

                                adapter.notifyDataSetChanged();
                            }
                        });
                }
            }).start();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void showSearchDialog() {
        HierarchySearchDialog dialog = new HierarchySearchDialog();
        dialog.setSearchListener(new HierarchySearchDialog.SearchListener() {
            @Override
            public void onSearch(String query) {
                try {
                    Logger.logMessage("Query=" + query);
                    if (AppUtils.isValidString(query)) {
                        // Only for owner "12049" is the base filter kept: filter "empId!='7'" and
                        // query Q become "empId!='7' AND (Q)". Every other owner searches with the
                        // query alone.
                        if (session.getOwnerId().equalsIgnoreCase("12049") && filter != null) {
                            query = filter + " AND (" + query + ")";
                        }

                        Logger.logMessage("Query=" + query);

                        searchEmployees(null, query);
                    } else
                        loadEmployees(null, filter);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
        dialog.show(getFragmentManager(), "Hierarchy Filter");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // The view models are scoped to this fragment. followupViewModel must be set before
            // any call tap can reach updateFollowup.
            chatInviteViewModel = ViewModelProviders.of(this).
                    get(ChatInviteViewModel.class);
            ChatNtViewModel chatNtViewModel = ViewModelProviders.of(this).
                    get(ChatNtViewModel.class);
            followupViewModel = ViewModelProviders.of(this).
                    get(FollowupViewModel.class);

            // Uses session from initViews; if initViews had not run, the exception here also skips
            // the first load below.
            if (session.getOwnerId().equals("12049")) {
                observeChatInvites();
            }

            // First page load, using the filter built in initViews.
            loadEmployees(null, filter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onDataChanged(ApiResponse apiResponse, int LOAD_TYPE) {
        // Switches to content, then reloads the first page, which shows loading again until its
        // query finishes.
        tracer.showContent();
        loadEmployees(null, filter);
    }

    /**
     * Index of the next page to fetch; the load-more offset is page * 50.
     */
    public int page = 1;
    /**
     * True while a search result is shown, which blocks paging; loadEmployees sets it back to
     * false.
     */
    private boolean searchActive = false;
}
