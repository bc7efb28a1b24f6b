/*
 * Shows one user's tickets as a paged, filterable list, and lets the user search, open, call
 * about, delete and bulk-resolve them. When the activity is created, it copies the user's open
 * tickets from the remote store into the local TicketViewModel. It then has loadTickets pick one
 * of many view-model queries, based on ticketType, the saved filter preferences and the date
 * range, and hands the resulting PagedList to the adapter. The adapter's row callbacks keep
 * selectedIds and selectedTicketIds in step with the checked rows and show or hide the resolve
 * menu item. Resolving runs showResolveDialog, then addResolveFollowups, then resolveTicket for
 * each selected ticket, while loadMasters fills the lookup maps and stageId on a background thread
 * that setupViews waits for before it builds the adapter.
 */
package app.ticket.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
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

import common.db.tables.MastersT;
import common.ui.FilterActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import app.base.BaseFragment;
import app.network.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.chat.viewmodel.ChatNtViewModel;
import app.copy.DataRepository;
import app.ticketing.TicketViewModel;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.MemberViewModel;

import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.adapter.TicketListAdapter2;
import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.OutboxViewActivity;
import ticketing.ui.TicketDetailsActivity;

/**
 * Builds on BaseFragment, from which it uses the recyclerView and emptyState fields and the
 * setupViews/setupListeners hooks; onStatusChanged must be overridden but does nothing here.
 */
public class TicketListFragment3 extends BaseFragment {

    /**
     * The host activity, captured in onCreate; it is used to build the adapter and to start the
     * details screen for task-type rows.
     */
    private Context hostContext;
    /**
     * Starts at 1 and is overwritten in onCreate from the "type" argument. Bundle.getInt returns 0
     * for a missing key, and any value other than 1 or 2 sends loadTickets and searchTickets to
     * their fallback queries.
     */
    private int ticketType = 1;
    private UserSession userSession;
    private TicketViewModel ticketViewModel;
    private TicketListAdapter2 ticketAdapter;

    private String userId;
    /**
     * Re-read from preferences on every loadTickets; null means no type filter, and otherwise it
     * holds a bracketed list of ints.
     */
    private String filterIds = null;
    /**
     * Re-read from preferences on every loadTickets; its values "1" to "5" choose which grouped
     * query runs, and null means the default query for the ticket type.
     */
    private String filterStatus = null;
    private ChatNtViewModel selectionViewModel;
    /**
     * selectedIds holds the ids of checked rows in the order they were checked, and it is the list
     * the resolve flow acts on. adapterItems mirrors the id list from ChatNtViewModel; it is
     * created in setupViews and handed to the adapter.
     */
    private List<String> selectedIds, adapterItems;
    private MemberViewModel memberViewModel;
    /**
     * Overwritten with each ticket looked up by addResolveFollowups; the delete callback's ticket
     * parameter shadows this field.
     */
    private TicketListT ticket;

    /**
     * The last non-empty member list that resolveTicket received for a ticket.
     */
    private List<MemberListT> members = new ArrayList<>();
    /**
     * Master id of the tstage master with customer_status 'Y', set by loadMasters. Resolving
     * writes it into the member status and the ticket stage, and it stays null if that lookup
     * failed.
     */
    private  String stageId;
    /**
     * The current user's own member row, as last seen by resolveTicket.
     */
    private MemberListT member;
    /**
     * A copy of selectedIds, taken each time a row is checked. Unchecking removes ids from this
     * copy and from selectedIds, and its size alone decides whether the resolve item stays visible.
     */
    private ArrayList<String> selectedTicketIds;
    /**
     * Assigned in onCreateOptionsMenu; the selection callbacks and both resolve paths call
     * setVisible on it, so the menu must exist before those run.
     */
    private MenuItem resolveMenuItem;
    /**
     * Master id to name maps, built by loadMasters and passed to the adapter when setupViews
     * creates it.
     */
    private HashMap<String, String> tStages, categories, subCategories;
    /**
     * The query whose observer currently feeds the adapter.
     */
    private LiveData<PagedList<TicketListT>> shownTickets;
    private Thread mastersLoader;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = getActivity();
        selectedIds = new ArrayList<>();
        selectedTicketIds = new ArrayList<>();
        ticketType = getArguments().getInt("type");
        userId = getArguments().getString("userId");
        loadMasters();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userSession = UserSession.getInstance(getActivity());
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        selectionViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        fetchTicketLists();
        loadTickets();
        observeSelectedIds();
    }

    @Override
    public void onStatusChanged(ApiResponse response, int MESSAGE_TYPE) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ticket, menu);
        MenuItem itemFilter = menu.findItem(R.id.menu_filter);
        MenuItem menuSearch = menu.findItem(R.id.menu_search);
        MenuItem menuOutBoxView = menu.findItem(R.id.menu_outbox_view);
         resolveMenuItem = menu.findItem(R.id.menu_complete);
        menuSearch.setVisible(true);
        // Types other than 1 and 2 keep whatever visibility menu_ticket gives the filter item,
        // since it is set to false here.
        itemFilter.setVisible(ticketType == 1 || ticketType == 2);
        if(userSession.getOwnerId().equals("2329")) {
            if (ticketType == 1) {
                menuOutBoxView.setVisible(true);
            }
        }
        // The action view is cast to the AndroidX SearchView, so the menu item must declare that
        // class as its action view.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke. Clearing the box makes isValidString false and restores
                // the filtered list, not a search result.
                if (AppUtils.isValidString(newText)) {
                    searchTickets(newText, newText, newText, newText, newText);
                } else {
                    loadTickets();
                }
                // Returning false lets SearchView go on with its default handling for both change
                // and submit.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    searchTickets(query, query, query, query, query);
                } else {
                    loadTickets();
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                try {
                    Intent intent = new Intent(getContext(), FilterActivity.class);
                    intent.putExtra("appId", StatusCodes.TICKET_APP_TYPE);
                    // Request code 1 must match the check in onActivityResult, or the list will
                    // not reload after filtering.
                    startActivityForResult(intent, 1);
                } catch (Exception e) {

                }
                break;
            case R.id.menu_outbox_view:
                Intent intent = new Intent(getContext(), OutboxViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.menu_complete:
                try {
                    if(selectedIds.size() > 0){
                        showResolveDialog();
                    }else{
                        AppUtils.showCenterToast(getActivity(),"Please select atleast one");
                    }
                }catch(Exception e)
                {

                }
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            try {
                Bundle extras = data.getExtras();
                if (extras != null) {

                    String filterType = extras.getString("filterType");
                    if ((AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("1"))
                            || (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("2"))) {
                        loadTickets();
                    }

                }
            } catch (Exception e) {

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPause() {
        super.onPause();
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 1);
        try {
            if (selectedIds != null) {
                // removeAll with the list itself as the argument empties selectedIds in place, so
                // the reference shared with the callbacks stays the same.
                selectedIds.removeAll(selectedIds);
            }
            String type = Preferences.getInstance(getContext()).getOptionalString("activity_type");
            if (AppUtils.isValidString(type) && type.equalsIgnoreCase("2")) {
                loadTickets();
            }
        } catch (Exception e) {

        }
    }



    /**
     * Runs two remote queries on the ticket list, matched on the user in "users", the owner id and
     * status "1". They differ only in isComp, which is 0 in the first and 1 in the second. Each
     * result becomes TicketListT rows that are saved to the local view model as one batch, and
     * failures are swallowed.
     */
    private void fetchTicketLists() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 0)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // Only a successful task is processed; a failed query writes nothing locally.
                    if (task.isSuccessful()) {
                        try {
                            List<TicketListT> info = new ArrayList<>();
                            TicketListT ticketListT;
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                // Each document is mapped to TicketListT. Its ticketId comes from
                                // doc.getId(), count is the size of its users list, and isRead is
                                // forced to 1.
                                ticketListT = doc.toObject(TicketListT.class);
                                ticketListT.setTicketId("" + doc.getId());
                                // A document whose users list is null throws here, and the catch
                                // drops that query's whole batch, not just the one document.
                                ticketListT.setCount(ticketListT.getUsers().size());
                                ticketListT.setIsRead(1);
                                info.add(ticketListT);
                            }
                            // An empty result saves nothing, so local rows from earlier fetches
                            // stay as they were.
                            if (info.size() > 0) {
                                ticketViewModel.saveTicketList(info);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            });

            // The same query with isComp 1; its rows go through identical mapping and saving.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereArrayContains("users", userSession.getUserId())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 1)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<TicketListT> info = new ArrayList<>();
                            TicketListT ticketListT;
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                ticketListT = doc.toObject(TicketListT.class);
                                ticketListT.setTicketId("" + doc.getId());
                                ticketListT.setCount(ticketListT.getUsers().size());
                                ticketListT.setIsRead(1);
                                info.add(ticketListT);
                            }
                            if (info.size() > 0) {
                                ticketViewModel.saveTicketList(info);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Fetches the member rows for one ticket, matched on owner id, the ticket app type and refId
     * equal to the ticket id, and saves them through memberViewModel. Row checking calls it so
     * that resolveTicket's member observers can find local rows. A child that fails to map is
     * skipped on its own, and saveMembers runs even when the list is empty.
     */
    private void loadMembersFor(String ticketId) {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.memberList)
                    .whereEqualTo("ownerId",userSession.getOwnerId())
                    .whereEqualTo("appType",StatusCodes.TICKET_APP_TYPE)
                    .whereEqualTo("refId",ticketId)
                    .limit(100L).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if(task.isSuccessful()){
                                List<MemberListT> infos= new ArrayList<>();
                                MemberListT info;
                                for (DocumentSnapshot child : task.getResult().getDocuments()) {
                                    try {
                                        info = child.toObject(MemberListT.class);
                                        // memberId is taken from the child's getId() value, not from
                                        // the mapped object.
                                        info.setMemberId(""+ child.getId());
                                        infos.add(info);
                                    }catch (Exception e){
                                    }
                                }
                                memberViewModel.saveMembers(infos);
                            }
                        }
                    });
        }catch (Exception e){}
    }


    /**
     * Chooses the query from three inputs. The first is whether a type filter is saved; the second
     * is whether a date range is set (either bound non-zero); the third is ticketType with
     * filterStatus. For example, type 2 with status "3" and no range calls getTicketsByChannel,
     * and type 1 with ids "[3]" and status "5" calls getTicketsByEventAndTypes. Every branch
     * attaches a new observer that updates the empty state and submits the list.
     */
    private void loadTickets() {
        try {
            filterIds = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterTsSidKey);
            filterStatus = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterTsCidKey);

            // Both bounds are read every time; a single non-zero bound is enough to take the
            // date-range branch.
            Long fromDate = Preferences.getInstance(getContext()).getLong("filter_from_date");
            Long toDate = Preferences.getInstance(getContext()).getLong("filter_to_date");

            LiveData<PagedList<TicketListT>> tc;
            // With no type filter, ticketType and filterStatus choose a grouped query, or a
            // date-range query when a range is set.
            if (filterIds == null) {

                // Both bounds at 0 means no date range. In this branch a filterStatus outside "1"
                // to "5" (and not null) falls through to getTicketsByPlate.
                if (fromDate == 0L && toDate == 0L) {
                    // For type 1, a null status and status "4" both run getTicketsByPriority.
                    if (ticketType == 1 && filterStatus == null) {
                        tc = ticketViewModel.getTicketsByPriority(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                // A null or empty PagedList shows the empty view and anything else
                                // shows content; submitList runs either way, so an empty result
                                // also clears the rows.
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });

                    } else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("4")) {
                        tc = ticketViewModel.getTicketsByPriority(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("3")) {
                        tc = ticketViewModel.getTicketsByGroup(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("2")) {
                        tc = ticketViewModel.getTicketsByCustomer(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("1")) {
                        tc = ticketViewModel.getTicketsByRegion(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    }  else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("5")) {
                        tc = ticketViewModel.getTicketsByEvent(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    }  else if (ticketType == 2 && filterStatus == null) {
                        tc = ticketViewModel.getTicketsByAgent(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("4")) {
                        tc = ticketViewModel.getTicketsByAgent(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("3")) {
                        tc = ticketViewModel.getTicketsByChannel(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("2")) {
                        tc = ticketViewModel.getTicketsByInvoice(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("1")) {
                        tc = ticketViewModel.getTicketsByPayer(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("5")) {
                        tc = ticketViewModel.getTicketsByShift(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else {
                        tc = ticketViewModel.getTicketsByPlate(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    }
                } else {
                    // With a date range, filterStatus is ignored: type 1 queries by assignee
                    // within the range, type 2 by lane within the range.
                    if (ticketType == 1) {
                        tc = ticketViewModel.getTicketsByAssigneeRange(userId, fromDate, toDate);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else if (ticketType == 2) {
                        tc = ticketViewModel.getTicketsByLaneAndRange(userId, fromDate, toDate);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    } else {
                        tc = ticketViewModel.getTicketsByPlate(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    }
                }
            } else {

                // The stored filter is a list string such as "[1, 2]"; turn it into an int array.
                String ids = filterIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
                // For example, "[3, 7]" becomes "3,7" and then {3, 7}. A saved "[]" leaves one
                // empty piece, and any non-numeric piece makes parseInt throw; the catch then ends
                // loadTickets and the list keeps its current contents.
                String myIds[] = ids.split(",");
                int integer[] = new int[myIds.length];
                for (int i = 0; i < myIds.length; i++) {
                    integer[i] = Integer.parseInt(myIds[i]);
                }
                // With a type filter, status "5" chooses the event (type 1) or shift (type 2)
                // query, and any other status chooses status or zone, each restricted to the
                // parsed ids.
                if (fromDate == 0L && toDate == 0L) {
                    if (ticketType == 1) {
                        // With no saved status, a saved type filter takes the status query below.
                        if ("5".equalsIgnoreCase(filterStatus)) {
                            tc = ticketViewModel.getTicketsByEventAndTypes(userId, integer);
                            tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                    if (ticketListT.size() <= 0) {
                                        emptyState.showEmpty();
                                    } else {
                                        emptyState.showContent();
                                    }
                                    ticketAdapter.submitList(ticketListT);
                                }
                            });
                        } else {
                            tc = ticketViewModel.getTicketsByStatusAndTypes(userId, integer);
                            tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                    if (ticketListT.size() <= 0) {
                                        emptyState.showEmpty();
                                    } else {
                                        emptyState.showContent();
                                    }
                                    ticketAdapter.submitList(ticketListT);
                                }
                            });
                        }

                    } else if (ticketType == 2) {
                        if ("5".equalsIgnoreCase(filterStatus)) {
                            tc = ticketViewModel.getTicketsByShiftAndTypes(userId, integer);
                            tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                    if (ticketListT.size() <= 0) {
                                        emptyState.showEmpty();
                                    } else {
                                        emptyState.showContent();
                                    }
                                    ticketAdapter.submitList(ticketListT);
                                }
                            });
                        } else {
                            tc = ticketViewModel.getTicketsByZoneAndTypes(userId, integer);
                            tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                    if (ticketListT.size() <= 0) {
                                        emptyState.showEmpty();
                                    } else {
                                        emptyState.showContent();
                                    }
                                    ticketAdapter.submitList(ticketListT);
                                }
                            });
                        }
                    } else {
                        tc = ticketViewModel.getTicketsByPlate(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });
                    }
                } else {
                    // With both a type filter and a date range, the same "5" test chooses between
                    // the event or invoice query and the status or gate query, each also given the
                    // two bounds.
                    if (ticketType == 1) {
                        if ("5".equalsIgnoreCase(filterStatus)) {
                            tc = ticketViewModel.getTicketsByEventTypesAndRange(userId, integer, fromDate, toDate);
                            tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                    if (ticketListT.size() <= 0) {
                                        emptyState.showEmpty();
                                    } else {
                                        emptyState.showContent();
                                    }
                                    ticketAdapter.submitList(ticketListT);
                                }
                            });
                        } else {
                            tc = ticketViewModel.getTicketsByStatusTypesAndRange(userId, integer, fromDate, toDate);
                            tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                    if (ticketListT.size() <= 0) {
                                        emptyState.showEmpty();
                                    } else {
                                        emptyState.showContent();
                                    }
                                    ticketAdapter.submitList(ticketListT);
                                }
                            });
                        }
                    } else if (ticketType == 2) {
                        if ("5".equalsIgnoreCase(filterStatus)) {
                            tc = ticketViewModel.getTicketsByInvoiceTypesAndRange(userId, integer, fromDate, toDate);
                            tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                    if (ticketListT.size() <= 0) {
                                        emptyState.showEmpty();
                                    } else {
                                        emptyState.showContent();
                                    }
                                    ticketAdapter.submitList(ticketListT);
                                }
                            });
                        } else {
                            tc = ticketViewModel.getTicketsByGateTypesAndRange(userId, integer, fromDate, toDate);
                            tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                    if (ticketListT.size() <= 0) {
                                        emptyState.showEmpty();
                                    } else {
                                        emptyState.showContent();
                                    }
                                    ticketAdapter.submitList(ticketListT);
                                }
                            });
                        }
                    } else {
                        tc = ticketViewModel.getTicketsByPlate(userId);
                        tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                                if (ticketListT.size() <= 0) {
                                    emptyState.showEmpty();
                                } else {
                                    emptyState.showContent();
                                }
                                ticketAdapter.submitList(ticketListT);
                            }
                        });

                    }
                }
            }
            if (shownTickets != null && shownTickets != tc) {
                shownTickets.removeObservers(TicketListFragment3.this);
            }
            shownTickets = tc;
        } catch (Exception e) {

        }
    }

    /**
     * Searches within the ticket type's query family. It applies the saved type filter when one
     * exists, but not the date range or filterStatus. Types other than 1 and 2 call
     * getTicketsByFilterSet5, which is not given userId. Any exception, including a bad id list,
     * leaves the current list in place.
     */
    public void searchTickets(String tktNo, String locationName, String registrationNumber, String dateString, String UserName) {
        try {
            // Only the type filter decides the branch; the two date reads below do not affect the
            // query.
            String typeIds = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.filterTsSidKey);
            Preferences.getInstance(getContext()).getLong("filter_from_date");
            Preferences.getInstance(getContext()).getLong("filter_to_date");

            LiveData<PagedList<TicketListT>> tc;
            if (typeIds == null) {
                if (ticketType == 1) {
                    tc = ticketViewModel.getTicketsByTerminalFilters(userId, tktNo, locationName, registrationNumber, dateString, UserName);
                    tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                            if (ticketListT.size() <= 0) {
                                emptyState.showEmpty();
                            } else {
                                emptyState.showContent();
                            }
                            ticketAdapter.submitList(ticketListT);
                        }
                    });

                } else if (ticketType == 2) {
                    tc = ticketViewModel.getTicketsByOperatorFilters(userId, tktNo, locationName, registrationNumber, dateString, UserName);
                    tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                            if (ticketListT.size() <= 0) {
                                emptyState.showEmpty();
                            } else {
                                emptyState.showContent();
                            }
                            ticketAdapter.submitList(ticketListT);
                        }
                    });
                } else {
                    tc = ticketViewModel.getTicketsByFilterSet5(tktNo, locationName, registrationNumber, dateString, UserName);
                    tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                            if (ticketListT.size() <= 0) {
                                emptyState.showEmpty();
                            } else {
                                emptyState.showContent();
                            }
                            ticketAdapter.submitList(ticketListT);
                        }
                    });
                }
            } else {
                // Parses the bracketed id list the same way loadTickets does, with the same
                // failure on empty or non-numeric pieces.
                String ids = typeIds.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
                String myIds[] = ids.split(",");
                int integer[] = new int[myIds.length];
                for (int i = 0; i < myIds.length; i++) {
                    integer[i] = Integer.parseInt(myIds[i]);
                }
                if (ticketType == 1) {
                    tc = ticketViewModel.getTicketsByFilterSetAndTypes(userId, integer, tktNo, locationName, registrationNumber, dateString, UserName);
                    tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                            if (ticketListT.size() <= 0) {
                                emptyState.showEmpty();
                            } else {
                                emptyState.showContent();
                            }
                            ticketAdapter.submitList(ticketListT);
                        }
                    });

                } else if (ticketType == 2) {
                    tc = ticketViewModel.getTicketsByTerminalFilterSetAndTypes(userId, integer, tktNo, locationName, registrationNumber, dateString, UserName);
                    tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                            if (ticketListT.size() <= 0) {
                                emptyState.showEmpty();
                            } else {
                                emptyState.showContent();
                            }
                            ticketAdapter.submitList(ticketListT);
                        }
                    });
                } else {
                    tc = ticketViewModel.getTicketsByFilterSet5(tktNo, locationName, registrationNumber, dateString, UserName);
                    tc.observe(TicketListFragment3.this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketListT) {
                            if (ticketListT.size() <= 0) {
                                emptyState.showEmpty();
                            } else {
                                emptyState.showContent();
                            }
                            ticketAdapter.submitList(ticketListT);
                        }
                    });
                }
            }
            if (shownTickets != null && shownTickets != tc) {
                shownTickets.removeObservers(TicketListFragment3.this);
            }
            shownTickets = tc;
        } catch (Exception e) {

        }
    }

    /**
     * Whenever ChatNtViewModel publishes its id list, the contents of adapterItems are replaced
     * with it (null gives an empty list), and the whole adapter is redrawn. The same list instance
     * is given to the adapter each time. adapterItems only exists after setupViews, and before
     * that the catch swallows the update.
     */
    private void observeSelectedIds() {
        selectionViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> ticketIds) {
                try {
                    adapterItems.clear();
                    if (ticketIds != null) {
                        adapterItems.addAll(ticketIds);
                    }
                    if (ticketAdapter != null) {
                        ticketAdapter.setTicketIdList(adapterItems);
                        ticketAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        try {
            adapterItems = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mastersLoader.join();
            ticketAdapter = new TicketListAdapter2(hostContext, getCategories(),getSubCategories(),getTStages(), ticketType);
            recyclerView.setLayoutManager(layoutManager);
            emptyState.showLoading();
            recyclerView.setAdapter(ticketAdapter);
        } catch (Exception e) {

        }
    }

    @Override
    public void setupListeners(View view) {
        super.setupListeners(view);

        ticketAdapter.setCallListener(new TicketListAdapter2.CallListener() {
            @Override
            public void onCallClick(View view, int position, TicketListT obj) {
                try {
                    // Looks up the ticket creator's employee record and dials its contact number
                    // with ACTION_CALL. Without CALL_PHONE permission it only shows a toast and
                    // does not request the permission. A missing employee record throws, and the
                    // catch swallows it.
                    String number = DataRepository.getInstance(getContext()).getEmployeeById(obj.getCreatedBy()).getContactNumber();
                    if (AppUtils.isValidString(number)) {

                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + number));

                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                            return;
                        }
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
            }
        });

        ticketAdapter.setDeleteListener(new TicketListAdapter2.DeleteListener() {
            // Asks for confirmation first; "No" only dismisses the dialog. On "yes", the ticket is
            // refused when its id equals the "start_task_id" preference. Otherwise it is stamped
            // with the current user, saved through insertTicket, and a "Delete Ticket"
            // notification is written that is addressed to the ticket's whole users list.
            @Override
            public void onDeleteClick(View view, int position, TicketListT ticket) {
                try {
                    AlertDialog.Builder ab = new AlertDialog.Builder(getContext());
                    ab.setTitle("Delete");
                    ab.setMessage("Do you want to proceed?");
                    ab.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // A ticket that is currently running cannot be deleted.
                                if (ticket != null && !ticket.getTicketId().equalsIgnoreCase(Preferences.getInstance(getContext()).getOptionalString("start_task_id"))) {
                                    ticket.setModifiedBy(userSession.getUserId());
                                    ticket.setModifiedName(userSession.getDisplayName());
                                    ticketViewModel.insertTicket(ticket);
                                    AppUtils.showCenterToast(getContext(), "Deleted successfully.");
                                    DocumentReference notificationsRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                                    NotificationsT notificationsT = new NotificationsT();
                                    notificationsT.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                                    notificationsT.setRefId(ticket.getTicketId());
                                    notificationsT.setTitle("Delete Ticket");
                                    notificationsT.setDesc("Ticket deleted by '" + userSession.getDisplayName() + "'");
                                    notificationsT.setUsers(ticket.getUsers());
                                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                    // The notification's id comes from getId() of the same new document
                                    // that then receives the record through set(...).
                                    notificationsT.setNotifyId(notificationsRepository.getId());
                                    notificationsRepository.set(notificationsT);
                                } else {
                                    AppUtils.showCenterToast(getContext(), "Please end the ticket...");
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                    ab.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    ab.create().show();

                } catch (Exception e) {

                }
            }
        });

        ticketAdapter.setJoinListener(new TicketListAdapter2.JoinListener() {
            // Rows with isTicketOrTask 0, 2 or 3 open TicketDetailsActivity with the id, using the
            // fragment's context. Rows with value 1 also pass isGrp and use hostContext. Any other
            // value opens nothing.
            @Override
            public void onJoinClick(View view, int position, TicketListT ticket) {
                try {
                    Intent intent=null;
                    if(ticket.getIsTicketOrTask()==0||ticket.getIsTicketOrTask()==2||ticket.getIsTicketOrTask()==3) {
                        intent= new Intent(getContext(), TicketDetailsActivity.class);
                        intent.putExtra("id", "" + ticket.getTicketId());
                        getContext().startActivity(intent);
                    }
                    else
                        if (ticket.getIsTicketOrTask() ==1 ) {
                       intent = new Intent(hostContext, TicketDetailsActivity.class);
                            intent.putExtra("id","" + ticket.getTicketId());
                            intent.putExtra("isGrp",ticket.getIsGrpTask());
                            hostContext.startActivity(intent);

                        }
                } catch (Exception e) {

                }
            }
        });

        ticketAdapter.setSelectionListener(new TicketListAdapter2.SelectionListener() {
            // Checking a row fetches its members and appends its id to selectedIds, then copies
            // that list into selectedTicketIds. For example, id "T1" becomes "T1,", and split
            // drops the trailing empty piece, so exactly one entry is added; an id containing a
            // comma would add several. Unchecking removes the id from both lists. When the copy
            // empties, the selection is cleared, the list is reloaded and the resolve item is
            // hidden.
            @Override
            public void onSelectionChanged(View view, boolean checked, TicketListT ticketListT) {
                try {

                    if (checked) {
                        loadMembersFor(ticketListT.getTicketId());
                        String ids = "" + ticketListT.getTicketId() + ",";
                        String idz[] = ids.split(",");
                        for (String v : idz) {
                            selectedIds.add("" + v);
                        }
                        selectedTicketIds = new ArrayList<String>(selectedIds);
                        // The copy is non-empty right after an add, so checking a row always shows
                        // the resolve item.
                        resolveMenuItem.setVisible(selectedTicketIds.size() == 0 ? false : true);
                    } else {
                        selectedTicketIds.remove(ticketListT.getTicketId());
                        selectedIds.remove(ticketListT.getTicketId());
                        if (selectedTicketIds.size() == 0) {
                            resolveMenuItem.setVisible(false);
                            // The early return skips the visibility update below, which was
                            // already done.
                            selectedIds.removeAll(selectedIds);
                            loadTickets();
                            return;
                        }
                        resolveMenuItem.setVisible(selectedTicketIds.size() == 0 ? false : true);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * This getter and the two below return null until loadMasters has assigned the map.
     */
    public HashMap<String, String> getCategories() {
        return categories;
    }

    public HashMap<String, String> getTStages() {
        return tStages;
    }

    public HashMap<String, String> getSubCategories() {
        return subCategories;
    }

    /**
     * Runs on a plain background thread, which setupViews waits for, so the adapter and the
     * resolve flow see these fields set. The tstage lookup is tried twice with the same selection. If both
     * attempts return null, getMasterId throws and stageId stays null, but the three maps already
     * assigned are kept.
     */
    private void loadMasters() {
        mastersLoader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    tStages = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='tstage'");
                    categories = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='categories'");
                    subCategories = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='subCategories'");

                    MastersT c = DataRepository.getInstance(getContext()).getMaster("masterType ='tstage' and customer_status ='Y'");
                    if (c == null) {
                        c = DataRepository.getInstance(getContext()).getMaster("masterType ='tstage' and customer_status ='Y'");
                    }
                    stageId = c.getMasterId();

                    } catch(Exception e) {
                }
            }
        });
        mastersLoader.start();
    }


    /**
     * Attaches two observers to the activity's lifecycle. The first, when the current user's own
     * member row for this ticket has member type "1", marks that row complete with stageId and
     * saves it. The second decides whether the whole ticket becomes complete, then updates it,
     * removes it, drops its id from the selection and reloads the list.
     */
    private void resolveTicket(TicketListT ticket) {
        try {
            memberViewModel.observeMemberByPair(ticket.getTicketId(), StatusCodes.TICKET_APP_TYPE, userSession.getUserId()).observe(getActivity(), new Observer<MemberListT>() {
                @Override
                public void onChanged(@Nullable MemberListT obj) {
                    // The LiveData can emit null before a matching member row exists, for example
                    // before loadMembersFor's save lands.
                    if (obj == null) {
                        return;
                    }
                    try {
                        member = obj;
                        if (member.getMemberType().equalsIgnoreCase("1")) {
                            member.setIsComp(1);
                            member.setStatus("" + stageId);
                            // The server time is cleared and a fresh local timestamp is set, the
                            // same as the ticket receives below.
                            member.setServerLatestTime(null);
                            member.setLastUpdateTime(System.currentTimeMillis());
                            memberViewModel.saveMember(member);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            memberViewModel.observeMemberListByPair(ticket.getTicketId(), StatusCodes.TICKET_APP_TYPE, userSession.getUserId()).observe(getActivity(), new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> obj) {
                    try {
                        // An empty member list changes nothing. A null list throws, and the catch
                        // ignores it.
                        if (obj.size() == 0) {
                            return;
                        }else{
                            members =obj;

                            // CC members (type "2") are not allowed to resolve.
                            for(int k = 0; k< members.size(); k++)
                            {
                                MemberListT memberListT = members.get(k);

                                // A CC member row for the current user stops the whole resolve for
                                // this ticket with a toast, before any ticket field changes.
                                if (memberListT.getMemberType().equalsIgnoreCase("2")&&memberListT.getToId().equalsIgnoreCase(userSession.getUserId())) {

                                    AppUtils.showCenterToast(getContext(), "You are CC-Member can't resolve the ticket.");
                                    return;
                                }
                            }
                            // A ticket with exactly one member row is marked complete straight
                            // away.
                            if (members.size() == 1) {
                                ticket.setIsComp(1);
                            } else {
                                // Complete only when every member is a type "1" member that is either the current user or already done.
                                ArrayList<String> toIds = new ArrayList<>();
                                for(int k = 0; k< members.size(); k++)
                                {
                                    MemberListT memberListT = members.get(k);
                                    // && binds tighter than ||, so a row passes when it is type
                                    // "1" and is either the current user's row or already
                                    // complete. Example: rows for the current user (type "1") and
                                    // B (type "1", isComp 0) make B fail, and the method returns
                                    // without touching the ticket; with B's isComp at 1, both ids
                                    // collect and the ticket completes.
                                    if (memberListT.getMemberType().equalsIgnoreCase("1")&&memberListT.getToId().equalsIgnoreCase(userSession.getUserId())||(memberListT.getMemberType().equalsIgnoreCase("1") && memberListT.getIsComp()==1)) {
                                        toIds.add(memberListT.getToId());
                                    }else
                                    {
                                        return;
                                    }
                                }
                                if (toIds.size() == members.size()) {
                                    ticket.setIsComp(1);
                                }
                            }
                            // These fields are set even when isComp was not set above, then the
                            // updated object is passed to removeTicket.
                            ticket.setIsRead(1);
                            ticket.setStageId("" + stageId);
                            ticket.setServerLatestTime(null);
                            ticket.setLastUpdateTime(System.currentTimeMillis());
                            ticketViewModel.removeTicket(ticket);

                            // The id is removed as a string, matching how the selection callback
                            // stored it.
                            selectedIds.remove(""+ticket.getTicketId());

                            loadTickets();
                            resolveMenuItem.setVisible(false);
                        }
                    }catch(Exception e)
                    {

                    }
                }
            });

        }catch(Exception e)
        {

        }
    }

    /**
     * For each selected id, writes a followup with type "26", the remarks, the session user and
     * owner, and both a millisecond start time and a formatted mDate. It then looks up the local
     * ticket and writes a "Ticket - Resolve" notification to that ticket's creator only. An
     * exception for any id ends the loop, so later ids get neither record, while the failing id
     * keeps its followup.
     */
    private void addResolveFollowups(List<String>selectedIds, String f_remarks) {
        try {
            for (int i = 0; i < selectedIds.size(); i++) {
                // A new follow-up document is taken on every pass, and both followup id fields
                // take its getId(), the same value.
                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                FollowupListT followupT = new FollowupListT();
                followupT.setRemarks(f_remarks);
                followupT.setFollowupType("26");
                followupT.setAppType(StatusCodes.TICKET_APP_TYPE);
                followupT.setRefId(selectedIds.get(i));
                followupT.setStartDate(System.currentTimeMillis());
                followupT.setModifiedBy("" + userSession.getUserId());
                followupT.setModifiedName("" + userSession.getDisplayName());
                followupT.setUserId("" + userSession.getUserId());
                followupT.setOwnerId("" + userSession.getOwnerId());
                followupT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupT.setLastUpdateTime(System.currentTimeMillis());
                followupT.setFollowupId(followupRepository.getId());
                followupT.setFbFollowUpRefId(followupRepository.getId());
                followupRepository.set(followupT);

                // The ticket is read from local storage by id on the calling thread. An id with no
                // local row makes getTicketId throw and stops the loop.
                ticket = ticketViewModel.getTicketById(selectedIds.get(i));
                DocumentReference notificationsRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                notificationsT.setRefId(ticket.getTicketId());
                notificationsT.setTitle("Ticket - Resolve");
                notificationsT.setDesc("'"+userSession.getDisplayName()+"' has resolved the ticket.");
                List<String> users =new ArrayList<>();
                users.add(ticket.getCreatedBy());
                notificationsT.setUsers(users);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(notificationsRepository.getId());
                notificationsRepository.set(notificationsT);
            }
        }catch(Exception e)
        {

        }
    }


    /**
     * Shows a remarks dialog. "yes" requires non-blank remarks; otherwise a toast shows and,
     * because AlertDialog buttons dismiss the dialog, the user must reopen it. With remarks,
     * followups are written first, then every ticket delivered for the selected ids goes through
     * resolveTicket. "No" clears the selection, reloads the list and hides the resolve item.
     */
    public void showResolveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_box_layout, null);
        builder.setView(dialogView);
        final EditText remarksView = dialogView.findViewById(R.id.edt_remarks);
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String f_remarks = remarksView.getText().toString();
                // The preferences are read before the try, so a failure reading them is not caught
                // by it.
                String type = Preferences.getInstance(getContext()).getOptionalString("activity_type");
                String taskId = Preferences.getInstance(getContext()).getOptionalString("start_task_id");
                try {
                    // When a task is running ("activity_type" is "2"), its id is taken out of the
                    // selection before anything is written, so it gets no followup and is not
                    // resolved.
                    if (AppUtils.isValidString(type) && type.equalsIgnoreCase("2")) {
                        // The running task is not part of the resolve.
                        selectedIds.remove(taskId);
                        if (AppUtils.isValidString(f_remarks)) {
                            addResolveFollowups( selectedIds, f_remarks);
                            // The observer runs resolveTicket for every ticket in the first list
                            // this LiveData delivers, then detaches.
                            final LiveData<List<TicketListT>> byIds = ticketViewModel.getTicketsByIds(selectedIds);
                            byIds.observe(getActivity(), new Observer<List<TicketListT>>() {
                                @Override
                                public void onChanged(List<TicketListT> ticketListTS) {
                                    byIds.removeObserver(this);
                                    try {
                                        for(int i = 0; i< ticketListTS.size(); i++)
                                        {
                                            TicketListT item = ticketListTS.get(i);
                                            resolveTicket(item);
                                        }
                                    }catch(Exception e)
                                    {
                                    }
                                }
                            });
                            return;
                        } else {
                            AppUtils.showCenterToast(getContext(), "Please enter remarks...");
                        }
                    } else {
                        // Same sequence as above for the case with no running task, so every
                        // selected id is used.
                        if (AppUtils.isValidString(f_remarks)) {
                            addResolveFollowups( selectedIds, f_remarks);
                            final LiveData<List<TicketListT>> byIds = ticketViewModel.getTicketsByIds(selectedIds);
                            byIds.observe(getActivity(), new Observer<List<TicketListT>>() {
                                @Override
                                public void onChanged(List<TicketListT> ticketListTS) {
                                    byIds.removeObserver(this);
                                    try {
                                        for(int i = 0; i< ticketListTS.size(); i++)
                                        {
                                            TicketListT item = ticketListTS.get(i);
                                            resolveTicket(item);
                                        }
                                    }catch(Exception e)
                                    {

                                    }
                                }
                            });
                            return;
                        } else {
                            AppUtils.showCenterToast(getContext(), "Please enter remarks...");
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the selection here matches what the row views show after the reload.
                selectedIds.clear();
                loadTickets();
                resolveMenuItem.setVisible(false);
            }
        });
        builder.create().show();
    }

}
