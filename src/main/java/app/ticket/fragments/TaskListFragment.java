/*
 * Shows a paged list of tickets whose query is chosen by the title argument ("Meetings",
 * "Projects" or "Meetings/Projects"), with a search box that switches to keyed queries for the
 * same title. onCreate reads the arguments and starts a background load of stage, category and
 * sub-category id-to-name maps. initViews hands those same maps to the adapter, and
 * onActivityCreated creates the view models and starts the list and category observers.
 * taskListData remembers the query being observed, so each load or search detaches the previous
 * one before attaching a new one. Row actions open a video conference after usage-access and
 * runtime permission checks, delete a ticket after confirmation and notify its users, or open
 * ticket details.
 */
package app.ticket.fragments;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ticketing.TicketViewModel;
import ticketing.adapter.TicketListAdapter2;
import app.chat.viewmodel.ChatNtViewModel;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import com.google.firebase.firestore.DocumentReference;
import app.base.BaseFragment;
import app.network.ApiResponse;
import download.util.Logger;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.NewTaskAndTicketActivity;
import ticketing.ui.OutboxViewActivity;
import ticketing.ui.TicketDetailsActivity;

import videoconference.ui.VCWebViewNewActivity;

public class TaskListFragment extends BaseFragment {

    /**
     * Taken from getContext in onCreate. The adapter uses it, and so does the join handler for
     * type-1 tickets.
     */
    public Context context;
    public UserSession session;
    public TicketViewModel taskViewModel;
    public TicketListAdapter2 adapter;
    public String title;
    public List<String> categoryNames;
    /**
     * Replaced in onCreate by the "type" argument. Bundle.getInt gives 0 when the key is absent,
     * so the default of 6 does not survive a missing argument.
     */
    public int listType = 6;
    public int fabType = 0; // 1:- Show FAB Button
    /**
     * The adapter receives these map objects, not copies, so entries added later by loadMasterData
     * show up once the adapter is notified.
     */
    public HashMap<String, String> stageMap = new HashMap<>(), categoryMap = new HashMap<>(), subCategoryMap = new HashMap<>();
    public ChatNtViewModel categoryViewModel;
    /**
     * The query currently feeding the adapter. It is kept so the next loadTasks or
     * loadSearchResults can remove its observers before switching.
     */
    private LiveData<PagedList<TicketListT>> taskListData;

    public HashMap<String, String> getCategoryMap() {
        return categoryMap;
    }

    public HashMap<String, String> getStageMap() {
        return stageMap;
    }

    public HashMap<String, String> getSubCategoryMap() {
        return subCategoryMap;
    }

    @Override
    public void onApiResponse(ApiResponse data, int calledFrom) {

    }

    /**
     * Requests the four audio, camera and bluetooth permissions through Dexter. Only when all of
     * them are granted does it open the conference screen, passing the meeting id as "mid", on the
     * UI thread through runOnUiThread. Otherwise it shows a toast.
     */
    public final void startVideoConference(final String meetingId) {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.BLUETOOTH
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getContext(), VCWebViewNewActivity.class);
                                    intent.putExtra("mid", "" + meetingId);
                                    startActivity(intent);
                                }
                            });

                        } else {
                            AppUtils.showCenterToast(getContext(), "Permissions are not granted");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing an explanation, so the system
                        // permission prompt appears again.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    public final void observeCategories() {
        // Refills categoryNames in place on every emission, and a null emission leaves it empty.
        // The adapter is given that same list and told to redraw, so it always reads the latest
        // ids.
        categoryViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                try {
                    categoryNames.clear();
                    if (strings != null)
                        categoryNames.addAll(strings);
                    if (adapter != null) {
                        adapter.setTicketIdList(categoryNames);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {

                }
            }
        });

    }

    /**
     * Picks the query from the title. Any other title loads nothing, and the loading state stays
     * visible. Each call first removes the observers of the previously observed list query.
     */
    public final void loadTasks() {
        try {
            // Without this removal, an older query could keep emitting and overwrite the adapter
            // after the new one has taken over.
            if (taskListData != null)
                taskListData.removeObservers(this);
            if (title.equals("Meetings")) {
                taskListData = taskViewModel.getTicketsByCompany(session.getUserId());
                taskListData.observe(this, new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                        // An empty page shows the empty state but is still submitted, so rows from
                        // the previous query are cleared.
                        if (ticketListTS.size() <= 0)
                            loadFrameLayout.showEmpty();
                        else
                            loadFrameLayout.showContent();

                        adapter.submitList(ticketListTS);
                    }
                });
            } else if (title.equals("Projects")) {
                taskListData = taskViewModel.getTicketsByDepartment(session.getUserId());
                taskListData.observe(this, new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                        if (ticketListTS.size() <= 0)
                            loadFrameLayout.showEmpty();
                        else
                            loadFrameLayout.showContent();

                        adapter.submitList(ticketListTS);
                    }
                });
            } else if (title.equals("Meetings/Projects")) {
                taskListData = taskViewModel.getTicketsByRoot(session.getUserId());
                taskListData.observe(this, new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                        if (ticketListTS.size() <= 0)
                            loadFrameLayout.showEmpty();
                        else
                            loadFrameLayout.showContent();

                        adapter.submitList(ticketListTS);
                    }
                });
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Follows loadTasks but uses keyed queries: owner plus key for "Meetings", two keys for
     * "Projects" and service plus key for "Meetings/Projects". For any other title the old
     * observers are still removed and nothing replaces them, so the adapter keeps the last list it
     * was given.
     */
    public final void loadSearchResults(String key) {
        try {
            if (taskListData != null)
                taskListData.removeObservers(this);
            if (title.equals("Meetings")) {
                taskListData = taskViewModel.getTicketsByOwnerAndKey(session.getUserId(), key);
                taskListData.observe(this, new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                        if (ticketListTS.size() <= 0)
                            loadFrameLayout.showEmpty();
                        else
                            loadFrameLayout.showContent();

                        adapter.submitList(ticketListTS);
                    }
                });
            } else if (title.equals("Projects")) {
                taskListData = taskViewModel.getTicketsByTwoKeys(session.getUserId(), key);
                taskListData.observe(this, new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                        if (ticketListTS.size() <= 0)
                            loadFrameLayout.showEmpty();
                        else
                            loadFrameLayout.showContent();

                        adapter.submitList(ticketListTS);
                    }
                });
            } else if (title.equals("Meetings/Projects")) {
                taskListData = taskViewModel.getTicketsByServiceAndKey(session.getUserId(), key);
                taskListData.observe(this, new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                        if (ticketListTS.size() <= 0)
                            loadFrameLayout.showEmpty();
                        else
                            loadFrameLayout.showContent();

                        adapter.submitList(ticketListTS);
                    }
                });
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Reads the three id-to-name maps on a background thread and copies them into the maps on
     * the main thread. Until it finishes, the maps are empty.
     */
    public final void loadMasterData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each lookup is filtered by a masterType condition, and a null result leaves
                    // its map unchanged.
                    final HashMap<String, String> stages = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='tstage'");
                    final HashMap<String, String> categories = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='categories'");
                    final HashMap<String, String> subCategories = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='subCategories'");
                    // The maps are filled on the main thread, where the adapter reads them. The
                    // adapter is then notified so visible rows redraw with the names.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (stages != null) stageMap.putAll(stages);
                            if (categories != null) categoryMap.putAll(categories);
                            if (subCategories != null) subCategoryMap.putAll(subCategories);
                            if (adapter != null) adapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        }).start();
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        try {
            categoryNames = new ArrayList<>();
            session = UserSession.getInstance(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter takes the maps at construction; loadMasterData fills these same maps.
            adapter = new TicketListAdapter2(context, getCategoryMap(), getSubCategoryMap(), getStageMap(), listType);
            loadFrameLayout.showLoading();
            recyclerView.setAdapter(adapter);
            // Only fabType 1 shows the add button, and any other value hides it.
            if (fabType == 1)
                fabButton.setVisibility(View.VISIBLE);
            else
                fabButton.setVisibility(View.GONE);
        } catch (Exception ex) {

        }
    }

    @Override
    public void initListeners(View v) {
        super.initListeners(v);
        // The click handler is attached only when the button is shown.
        if (fabType == 1) {
            fabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), NewTaskAndTicketActivity.class);
                    startActivity(i);
                }
            });
        }
        adapter.setRowListener(new TicketListAdapter2.RowClickListener() {
            @Override
            public void onRowClick(View v, int position, TicketListT ticketListT) {
                try {
                    AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
                    // Only MODE_ALLOWED counts as usage access. Any other mode opens the
                    // usage-access settings page with a toast instead of starting the conference.
                    int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                            getContext().getPackageName());
                    boolean granted = (mode == AppOpsManager.MODE_ALLOWED);
                    if (granted) {
                        startVideoConference(ticketListT.getVCMeetingId());
                    } else {
                        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                        AppUtils.showCenterToast(getContext(), getString(R.string.usage_stats_enable));
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }
        });

        // Delete asks for confirmation. It then marks the ticket deleted (status "0") with the
        // current user as modifier and posts a remote notification to the ticket's users.
        adapter.setDeleteListener(new TicketListAdapter2.DeleteListener() {
            @Override
            public void onDeleteClick(final View v, final int position, final TicketListT ticketListT) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Delete");
                    builder.setMessage("Do you want to proceed?");
                    // Stamps the current user as modifier and writes the ticket back through
                    // insertTicket. It then writes one notification document to Firestore for the
                    // ticket's users.
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                ticketListT.setModifiedBy(session.getUserId());
                                ticketListT.setModifiedName(session.getDisplayName());
                                taskViewModel.insertTicket(ticketListT);
                                AppUtils.showCenterToast(getContext(), "Deleted successfully.");
                                DocumentReference notifyList = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                                NotificationsT notificationsT = new NotificationsT();
                                notificationsT.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                                notificationsT.setRefId(ticketListT.getTicketId());
                                // Title and description are set only for types 2 (meeting) and 3
                                // (project). Any other type posts the notification with them
                                // unset.
                                if (ticketListT.getIsTicketOrTask() == 2) {
                                    notificationsT.setTitle("Delete Meeting");
                                    notificationsT.setDesc("Meeting deleted by '" + session.getDisplayName() + "'");
                                } else if (ticketListT.getIsTicketOrTask() == 3) {
                                    notificationsT.setTitle("Delete Project");
                                    notificationsT.setDesc("Project deleted by '" + session.getDisplayName() + "'");
                                }
                                notificationsT.setUsers(ticketListT.getUsers());
                                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                // The notification reuses the generated id of its own document
                                // reference, so the stored record carries its document id.
                                notificationsT.setNotifyId(notifyList.getId());
                                notifyList.set(notificationsT);
                            } catch (Exception ex) {

                            }
                        }
                    });
                    // Choosing No only closes the dialog and leaves the ticket unchanged.
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                } catch (Exception ex) {

                }
            }
        });

        adapter.setJoinListener(new TicketListAdapter2.JoinListener() {
            @Override
            public void onJoinClick(View v, int position, TicketListT ticketListT) {
                try {
                    Intent intent;
                    // Types 0, 2 and 3 open the details screen with the ticket id. Type 1 also
                    // passes isGrp and starts from the stored context. Any other type does
                    // nothing.
                    if (ticketListT.getIsTicketOrTask() == 0 ||
                            ticketListT.getIsTicketOrTask() == 2 ||
                            ticketListT.getIsTicketOrTask() == 3) {
                        intent = new Intent(getContext(), TicketDetailsActivity.class);
                        intent.putExtra("id", "" + ticketListT.getTicketId());
                        getContext().startActivity(intent);
                    } else if (ticketListT.getIsTicketOrTask() == 1) {
                        intent = new Intent(context, TicketDetailsActivity.class);
                        intent.putExtra("id", "" + ticketListT.getTicketId());
                        intent.putExtra("isGrp", ticketListT.getIsGrpTask());
                        context.startActivity(intent);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models must exist before loadTasks and observeCategories, which call them at
        // once.
        taskViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        categoryViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
        loadTasks();
        observeCategories();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // getArguments must not be null here. A missing title makes title.equals throw inside
        // loadTasks, where the exception is caught, so no list loads and the loading state stays.
        listType = getArguments().getInt("type");
        fabType = getArguments().getInt("fabType");
        title = getArguments().getString("title");
        // Started before any view exists. The maps stay empty until the background read posts its
        // results.
        loadMasterData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.task_menu, menu);
        MenuItem filterItem = menu.findItem(R.id.menu_filter);
        MenuItem userWiseItem = menu.findItem(R.id.menu_user_wise);
        MenuItem outboxItem = menu.findItem(R.id.menu_outbox_view);
        // Only search is offered, and the outbox entry appears only for the two owner ids checked
        // below.
        userWiseItem.setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchItem.setVisible(true);
        filterItem.setVisible(false);

        if (session.getOwnerId().equals("2329") || session.getOwnerId().equals("13991")) {
            outboxItem.setVisible(true);
        }

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both submit and every text change switch queries: a valid string runs a keyed
                // search, and anything else restores the full list. Returning false leaves the
                // SearchView's default handling in place.
                if (AppUtils.isValidString(query))
                    loadSearchResults(query);
                else
                    loadTasks();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText))
                    loadSearchResults(newText);
                else
                    loadTasks();
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_outbox_view) {
            Intent intent = new Intent(getContext(), OutboxViewActivity.class);
            // The outbox screen is started in a new task, and the item is still passed on to
            // super.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The "ticket_read_view" preference is 1 while this screen is resumed and 0 once it
        // pauses.
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 1);
    }
}
