/*
 * Lists one user's tickets in a paged RecyclerView and lets the user open, delete, search, filter
 * and bulk-resolve them. onCreate reads the ticket type and user id from the arguments and loads
 * master id-name maps on a background thread. Once the activity exists, the fragment pulls
 * matching tickets from Firestore into local storage through TicketViewModel and starts observing
 * a local paged query. loadTickets and searchTickets pick that query from the type and the filter
 * values saved in Preferences, and each one first detaches the previous LiveData. Checked rows
 * collect ids that the resolve dialog turns into Firestore follow-up and notification documents
 * before member and ticket rows are updated.
 */
package app.ticket.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import common.db.tables.SupportMastersT;
import common.ui.FilterActivity;

import app.base.BaseFragment;
import app.network.ApiResponse;

import app.ticketing.TicketViewModel;
import ticketing.adapter.TicketListAdapter;
import app.chat.viewmodel.ChatNtViewModel;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.MemberViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.TicketDetailsActivity;

/**
 * Behaviour depends on ticketType: 1 and 2 each select their own family of queries in loadTickets
 * and searchTickets, and any other value falls back to a shared query. completeItem, ticketAdapter
 * and selectedIds are set in different lifecycle callbacks. Most code that uses them runs inside
 * try blocks that discard exceptions, so a step that fails leaves the screen as it was instead of
 * crashing.
 */
public class TicketListFragment extends BaseFragment {
    private TicketViewModel ticketViewModel;
    private ChatNtViewModel selectionViewModel;
    private MemberViewModel memberViewModel;
    private TicketListAdapter ticketAdapter;
    /**
     * Id-to-name maps assigned by loadMasterData on its worker thread and passed to the
     * TicketListAdapter constructor in setupViews. They are null until that thread assigns them.
     */
    private HashMap<String,String> stages;
    private HashMap<String,String> categories;
    private HashMap<String,String> subCategories;
    /**
     * Last member list delivered to the group-member observer in resolveTicket. Each delivery
     * replaces it; nothing is merged.
     */
    private List<MemberListT> members = new ArrayList<>();
    /**
     * Ids from the ChatNtViewModel selection, handed to the adapter as read ticket ids. Created in
     * setupViews and refilled by the observeSelection observer.
     */
    private List<String> selectedIds;
    /**
     * Member row last delivered to the single-member observer in resolveTicket; it is edited in
     * place and then saved.
     */
    private MemberListT currentMember;
    /**
     * Ticket read synchronously inside resolveTickets for the id being processed; each pass of the
     * loop overwrites it.
     */
    private TicketListT currentTicket;
    /**
     * Ids of rows ticked in the adapter. They decide whether the resolve dialog can open and which
     * tickets resolveTickets and getTicketsByIds work on. The list is emptied on each onResume and
     * by the dialog's No button.
     */
    private List<String> checkedTicketIds;
    /**
     * Copy of checkedTicketIds taken on each check. The check listener uses it only to decide
     * whether completeItem is visible.
     */
    private ArrayList<String> checkedIdList;
    /**
     * Complete menu item, assigned in onCreateOptionsMenu and null before the menu exists; every
     * use of it below sits inside a try block.
     */
    private MenuItem completeItem;
    /**
     * Values 1 and 2 choose a query family. onCreate overwrites this from the "type" argument, so
     * the default of 1 only lasts until then.
     */
    private int ticketType = 1;
    private String userId;
    private String defaultStageId;
    /**
     * Saved status filter read by loadTickets and compared against "1" to "5"; null means no
     * status was saved.
     */
    private String filterStatus = null;
    /**
     * Saved stage ids kept as one string in bracketed list form; loadTickets parses it into an int
     * array.
     */
    private String filterStageIds = null;
    /**
     * LiveData currently observed for the list. It is kept so the next load or search can remove
     * its observers before attaching a new source.
     */
    private LiveData<PagedList<TicketListT>> ticketLiveData;
    /**
     * Activity captured in onCreate and given to the adapter as its Context.
     */
    private Context hostActivity;
    private UserSession userSession;


    /**
     * Creates the adapter from the master maps and ticketType, attaches it with a vertical
     * LinearLayoutManager, and shows the loading state until an observed query delivers. If
     * anything here throws, the catch leaves ticketAdapter unset, and setupListeners then fails on
     * its first call.
     */
    @Override
    public void setupViews(View views) {
        super.setupViews(views);
        try {
            selectedIds = new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            ticketAdapter = new TicketListAdapter(hostActivity, getStages(), getSubCategories(), getCategories(), ticketType);
            recyclerView.setLayoutManager(layoutManager);
            // Loading stays visible until one of the list observers switches the state to content
            // or empty.
            emptyState.showLoading();
            recyclerView.setAdapter(ticketAdapter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Wires four adapter callbacks. Call does nothing, delete asks for confirmation, a row click
     * opens the details screen, and a check toggles the id in the checked lists. The method
     * dereferences ticketAdapter, so setupViews must already have created it.
     */
    @Override
    public void setupListeners(View views) {
        super.setupListeners(views);
        ticketAdapter.setCallListener(new TicketListAdapter.OnCallListener() {
            @Override
            public void onCall(View view, int position, TicketListT ticket) {

            }
        });
        ticketAdapter.setDeleteListener(new TicketListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View view, int position, TicketListT ticket) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Delete");
                    builder.setMessage("Do you want to proceed?");
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // A ticket whose id equals the stored "start_task_id" is refused
                                // with a toast. If that preference is absent,
                                // equalsIgnoreCase(null) returns false and the ticket goes ahead.
                                // On proceeding, the modifier id and name are stamped from the
                                // session and the row is passed to insertTicket before the
                                // notification is built.
                                if (ticket!=null && !ticket.getTicketId().equalsIgnoreCase(Preferences.getInstance(getContext()).getOptionalString("start_task_id"))) {
                                    ticket.setModifiedBy(getUserSession().getUserId());
                                    ticket.setModifiedName(getUserSession().getDisplayName());
                                    getTicketRepository().insertTicket(ticket);
                                    AppUtils.showCenterToast(getContext(), "Deleted successfully.");

                                    // getCollection returns a DocumentReference, and its id is
                                    // copied into notifyId before set(), so the stored
                                    // notification carries the id of its own document. The
                                    // notification goes to the ticket's users list, and its
                                    // appType is the ticket app type as text.
                                    DocumentReference notificationListCol = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                                    NotificationsT notificationsT = new NotificationsT();
                                    notificationsT.setAppType(""+StatusCodes.TICKET_APP_TYPE);
                                    notificationsT.setRefId(ticket.getTicketId());
                                    notificationsT.setTitle("Delete Ticket");
                                    notificationsT.setDesc("Ticket deleted by '" + getUserSession().getDisplayName() + "'");
                                    notificationsT.setUsers(ticket.getUsers());
                                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                    notificationsT.setNotifyId(notificationListCol.getId());

                                    // set() runs asynchronously and nothing waits on it; the
                                    // success toast above has already been shown by this point.
                                    notificationListCol.set(notificationsT);
                                } else {
                                    AppUtils.showCenterToast(getContext(), "Please end the ticket...");
                                }
                            }catch (Exception ignored){}
                        }
                    });
                    // No only closes the dialog; AlertDialog buttons dismiss the dialog after
                    // their listener runs.
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }catch (Exception ignored){}
            }
        });
        ticketAdapter.setRowClickListener(new TicketListAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(View view, int position, TicketListT ticket) {
                try {
                    // The ticket id travels as the string extra "id". The ""+ prefix turns a null
                    // id into the text "null" rather than a null extra.
                    Intent intent = new Intent(getContext(), TicketDetailsActivity.class);
                    intent.putExtra("id", "" + ticket.getTicketId());
                    getContext().startActivity(intent);
                } catch (Exception ignored) { }
            }
        });

        ticketAdapter.setCheckListener(new TicketListAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean value, TicketListT ticket) {
                try {
                    if(value){
                      // Fetches this ticket's member documents from Firestore and stores them
                      // through MemberViewModel, so member rows for the ticket are saved locally
                      // ahead of a resolve.
                      loadMembers(ticket.getTicketId());

                      // Appending "," and splitting adds exactly the id for a plain id such as
                      // "T1", because split drops trailing empty strings. An id that contains
                      // commas would be added as several pieces. The list is not deduplicated, so
                      // a second check of the same row adds the id again.
                      String nDataArr[] = (""+ticket.getTicketId()+",").split(",");
                      for (String val : nDataArr) {
                          getCheckedTicketIds().add("" + val);
                      }
                        // checkedIdList is rebuilt as a copy on each check, while unchecking
                        // removes the id from both this copy and the checked list.
                        checkedIdList = new ArrayList<>(getCheckedTicketIds());
                        completeItem.setVisible(checkedIdList.size() != 0);
                    }else{
                    // Unchecking removes one occurrence of the id from each list. When none are
                    // left, removeAll on the list itself clears it, the complete item is hidden
                    // and the list is reloaded before the early return.
                    checkedIdList.remove(ticket.getTicketId());
                    getCheckedTicketIds().remove(ticket.getTicketId());
                    if(checkedIdList.size()==0) {
                        completeItem.setVisible(false);
                        getCheckedTicketIds().removeAll(getCheckedTicketIds());
                        loadTickets();
                        return;
                    }
                        completeItem.setVisible(checkedIdList.size() != 0);
                    }
                }catch (Exception ignored){}
            }
        });
    }

    @Override
    public void onApiResult(ApiResponse apiResponse, int apiNum) { }

    /**
     * Only request code 1, the one used to start FilterActivity, is handled, and only with
     * RESULT_OK. A filterType of "1" or "2" reloads using the saved filter preferences. Any other
     * value or a missing bundle leaves the list as it is, and a null data intent throws and is
     * caught. super runs in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 1) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String filterType = bundle.getString("filterType");
                        if ((AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("" + 1)) || (AppUtils.isValidString(filterType) && filterType.equalsIgnoreCase("" + 2))) {
                            loadTickets();
                        }
                    }
                }
            } catch (Exception ignored) { }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The session and the three view models are obtained before fetchServerTickets and
     * loadTickets, because both read them through the getters. The Firestore fetch is
     * asynchronous, so loadTickets starts observing local rows without waiting for it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userSession = UserSession.getInstance(getActivity());
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        selectionViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        fetchServerTickets();
        loadTickets();
        observeSelection();
    }

    /**
     * getArguments() must be non-null, since nothing here is caught. A missing "type" reads as 0,
     * which loadTickets and searchTickets treat as neither 1 nor 2, and a missing "userId" leaves
     * userId null for every query.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        checkedTicketIds = new ArrayList<>();
        checkedIdList = new ArrayList<>();
        ticketType = getArguments().getInt("type");
        userId = getArguments().getString("userId");
        loadMasterData();
    }

    /**
     * The search item is made visible, the outbox item hidden, and the filter item shown only for
     * type 1 or 2. completeItem keeps the visibility set in the menu resource until the check or
     * resolve code changes it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ticket, menu);
        MenuItem filterItem = menu.findItem(R.id.menu_filter);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem outboxItem = menu.findItem(R.id.menu_outbox_view);
        completeItem = menu.findItem(R.id.menu_complete);
        searchItem.setVisible(true);
        outboxItem.setVisible(false);
        filterItem.setVisible((ticketType == 1 || ticketType == 2));

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        // Submitting and each text change run the same logic. Non-empty text is passed as all five
        // search arguments, so one term is used for title, stage, plateNo, reference and account.
        // Clearing the box goes back to loadTickets. Returning false leaves SearchView's default
        // handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                if (AppUtils.isValidString(newText))
                    searchTickets(newText, newText, newText, newText, newText);
                else
                    loadTickets();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText))
                    searchTickets(newText, newText, newText, newText, newText);
                else
                    loadTickets();
                return false;
            }
        });
    }

    /**
     * Filter opens FilterActivity for a result with request code 1, which onActivityResult checks.
     * Complete opens the resolve dialog only when at least one id is checked. Both cases fall
     * through to super, whose return value is used for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_filter:
                try {
                    Intent intent = new Intent(getContext(), FilterActivity.class);
                    intent.putExtra("appId", StatusCodes.TICKET_APP_TYPE);
                    startActivityForResult(intent, 1);
                } catch (Exception ignored) {}
                break;
            case R.id.menu_complete:
                try {
                    if(checkedTicketIds.size() > 0)
                        showResolveDialog();
                    else
                        AppUtils.showCenterToast(getActivity(),"Please select atleast one");

                } catch (Exception ignored) {}
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The "ticket_read_view" preference reads 1 from here until onPause sets it back to 0. Each
     * resume empties checkedTicketIds but leaves checkedIdList and completeItem's visibility as
     * they were. The list is reloaded only when "activity_type" is "2".
     */
    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 1);

        try {
            if(checkedTicketIds!=null)
                checkedTicketIds.removeAll(checkedTicketIds);

            String nType = Preferences.getInstance(getContext()).getOptionalString("activity_type");
            if(AppUtils.isValidString(nType) && nType.equalsIgnoreCase("2")){
                loadTickets();
            }
        }catch (Exception ignored){}
    }

    @Override
    public void onPause() {
        super.onPause();
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 0);
    }

    /**
     * Observes with the fragment as lifecycle owner. Each emission replaces the whole content of
     * selectedIds, and a null emission empties it. The adapter then gets that list as its read
     * ticket ids and redraws every row.
     */
    private void observeSelection() {

        selectionViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> uris) {
                try {
                    selectedIds.clear();
                    if (uris != null)
                        selectedIds.addAll(uris);
                    if (ticketAdapter != null) {
                        ticketAdapter.setReadTicketIds(selectedIds);
                        ticketAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {}
            }
        });
    }

    /**
     * Runs the DataRepository lookups on a new Thread, so these fields are written off the main
     * thread after onCreate returns. If the retry also returns null, getMasterId throws and
     * defaultStageId stays null. resolveTicket then writes the text "null" as the stage through
     * its ""+ conversions.
     */
    private void loadMasterData() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    categories = DataRepository.getInstance(getContext()).getSupportMasterIdNameMap("masterType ='tstage'");
                    stages = DataRepository.getInstance(getContext()).getSupportMasterIdNameMap("masterType ='categories'");
                    subCategories = DataRepository.getInstance(getContext()).getSupportMasterIdNameMap("masterType ='subCategories'");
                    // The stage master with customer_status 'Y' supplies defaultStageId, which
                    // resolveTicket writes as the stage of resolved tickets and as the status of
                    // completed members.
                    SupportMastersT supportMastersT = DataRepository.getInstance(getContext()).getSupportMaster("masterType ='tstage' and " +
                            "customer_status ='Y'");
                    if (supportMastersT == null)
                        supportMastersT = DataRepository.getInstance(getContext()).getSupportMaster("masterType ='tstage' and " +
                                "customer_status ='Y'");
                    defaultStageId = supportMastersT.getMasterId();
                } catch (Exception ignored) {}

            }
        });
        thread.start();
    }

    /**
     * Rebuilds the list source from saved preferences: stage ids, status, and the from and to
     * dates. It removes the previous observers first, then chooses and observes one query. Each
     * observer shows content or the empty state from the list size and submits the list to the
     * adapter. An exception, such as a stage string that does not parse, is caught after the old
     * observers are gone, so the adapter keeps its last submitted list.
     */
    private void loadTickets() {
        try {
            filterStageIds = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.TICKET_SEARCH_SID_KEY);
            filterStatus = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.TICKET_SEARCH_CID_KEY);
            // Both dates at 0 mean there is no date filter. If either one is nonzero, the range
            // queries are used, so a from date alone selects them with a toDate of 0.
            Long fromDate = Preferences.getInstance(getContext()).getLong("filter_from_date");
            Long toDate = Preferences.getInstance(getContext()).getLong("filter_to_date");
            if (ticketLiveData != null) ticketLiveData.removeObservers(this);


            // Without stage ids, the query depends on ticketType and status. Example: type 1 with
            // status "3" and no dates selects getTicketsByLane, and type 2 with status "5" selects
            // getTicketsByBarcode. Status "4" gives the same query as no status for both types.
            // Any unmatched case, such as type 1 with status "7" or a type other than 1 or 2,
            // falls through to getTicketsBySeat.
            if (filterStageIds == null) {
                if(fromDate == 0 && toDate == 0) {
                    if (ticketType == 1 && filterStatus == null) {
                        ticketLiveData = getTicketRepository().getTicketsByOwner(userId);
                        // The list observed before (an earlier load or search) was let go above,
                        // so only this source submits to the adapter.
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("4")) {
                        ticketLiveData = getTicketRepository().getTicketsByOwner(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("3")) {
                        ticketLiveData = getTicketRepository().getTicketsByLane(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("2")) {
                        ticketLiveData = getTicketRepository().getTicketsByBranch(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("1")) {
                        ticketLiveData = getTicketRepository().getTicketsByBuyer(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 1 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("5")) {
                        ticketLiveData = getTicketRepository().getTicketsByBatch(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 2 && filterStatus == null) {
                        ticketLiveData = getTicketRepository().getTicketsByOperator(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("4")) {
                        ticketLiveData = getTicketRepository().getTicketsByOperator(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("3")) {
                        ticketLiveData = getTicketRepository().getTicketsByTerminal(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("2")) {
                        ticketLiveData = getTicketRepository().getTicketsByReference(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("1")) {
                        ticketLiveData = getTicketRepository().getTicketsByVoucher(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 2 && AppUtils.isValidString(filterStatus) && filterStatus.equalsIgnoreCase("5")) {
                        ticketLiveData = getTicketRepository().getTicketsByBarcode(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else {
                        ticketLiveData = getTicketRepository().getTicketsBySeat(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    }
                }else{
                    // A nonzero date bound takes precedence over the status filter. Types 1 and 2
                    // use range queries with both bounds, and other types use getTicketsBySeat
                    // with no dates.
                    if (ticketType == 1) {
                        ticketLiveData = getTicketRepository().getTicketsByGateAndRange(userId,fromDate,toDate);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else if (ticketType == 2) {
                        ticketLiveData = getTicketRepository().getTicketsByTerminalAndRange(userId,fromDate,toDate);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    } else {
                        ticketLiveData = getTicketRepository().getTicketsBySeat(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    }

                }

            } else {

                // Stored stage ids look like "[1, 2, 3]"
                String input = filterStageIds;
                // Brackets and all whitespace are stripped before splitting on commas, so "[4, 7]"
                // becomes "4,7" and then {4, 7}. An empty "[]" leaves one empty piece, parseInt
                // throws NumberFormatException, and the outer catch returns with nothing observed.
                input = input.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
                String[] numbers = input.split(",");

                int[] stageIds = new int[numbers.length];
                for (int i = 0; i < numbers.length; i++) {
                    stageIds[i] = Integer.parseInt(numbers[i]);
                }
                // With stage ids and no dates, status "5" selects the Batch variant for type 1 or
                // the Carrier variant for type 2. Every other status, including null, selects the
                // Seat or Device variant. Types other than 1 and 2 ignore the stage ids.
                if(fromDate == 0 && toDate == 0) {
                        if (ticketType == 1) {
                            // With no saved status, a saved stage filter takes the type query below.
                            if("5".equalsIgnoreCase(filterStatus)) {
                                ticketLiveData = getTicketRepository().getTicketsByBatchAndTypes(userId, stageIds);
                                ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                                    @Override
                                    public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                        if (ticketTS.size() > 0)
                                            emptyState.showContent();
                                        else
                                            emptyState.showEmpty();
                                        ticketAdapter.submitList(ticketTS);
                                    }
                                });
                            }else {
                                ticketLiveData = getTicketRepository().getTicketsBySeatAndTypes(userId, stageIds);
                                ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                                    @Override
                                    public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                        if (ticketTS.size() > 0)
                                            emptyState.showContent();
                                        else
                                            emptyState.showEmpty();
                                        ticketAdapter.submitList(ticketTS);
                                    }
                                });
                            }
                        } else if (ticketType == 2) {
                            if("5".equalsIgnoreCase(filterStatus)) {
                                ticketLiveData = getTicketRepository().getTicketsByCarrierAndTypes(userId, stageIds);
                                ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                                    @Override
                                    public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                        if (ticketTS.size() > 0)
                                            emptyState.showContent();
                                        else
                                            emptyState.showEmpty();
                                        ticketAdapter.submitList(ticketTS);
                                    }
                                });
                            }else {
                                ticketLiveData = getTicketRepository().getTicketsByDeviceAndTypes(userId, stageIds);
                                ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                                    @Override
                                    public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                        if (ticketTS.size() > 0)
                                            emptyState.showContent();
                                        else
                                            emptyState.showEmpty();
                                        ticketAdapter.submitList(ticketTS);
                                    }
                                });
                            }
                        } else {
                            ticketLiveData = getTicketRepository().getTicketsBySeat(userId);
                            ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                    if (ticketTS.size() > 0)
                                        emptyState.showContent();
                                    else
                                        emptyState.showEmpty();
                                    ticketAdapter.submitList(ticketTS);
                                }
                            });
                        }
                    }else{
                    // With stage ids and a date bound, the same status "5" split applies to the
                    // range variants. Types other than 1 and 2 again drop both the stage ids and
                    // the dates.
                    if (ticketType == 1) {
                        if("5".equalsIgnoreCase(filterStatus)) {
                            ticketLiveData = getTicketRepository().getTicketsByOrderTypesAndRange(userId, stageIds, fromDate, toDate);
                            ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                    if (ticketTS.size() > 0)
                                        emptyState.showContent();
                                    else
                                        emptyState.showEmpty();
                                    ticketAdapter.submitList(ticketTS);
                                }
                            });
                        }else {
                            ticketLiveData = getTicketRepository().getTicketsByZoneTypesAndRange(userId, stageIds, fromDate, toDate);
                            ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                    if (ticketTS.size() > 0)
                                        emptyState.showContent();
                                    else
                                        emptyState.showEmpty();
                                    ticketAdapter.submitList(ticketTS);
                                }
                            });
                        }
                    } else if (ticketType == 2) {
                        if("5".equalsIgnoreCase(filterStatus)) {
                            ticketLiveData = getTicketRepository().getTicketsByCarrierTypesAndRange(userId, stageIds, fromDate, toDate);
                            ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                    if (ticketTS.size() > 0)
                                        emptyState.showContent();
                                    else
                                        emptyState.showEmpty();
                                    ticketAdapter.submitList(ticketTS);
                                }
                            });
                        }else {
                            ticketLiveData = getTicketRepository().getTicketsByDeviceTypesAndRange(userId, stageIds, fromDate, toDate);
                            ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                                @Override
                                public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                    if (ticketTS.size() > 0)
                                        emptyState.showContent();
                                    else
                                        emptyState.showEmpty();
                                    ticketAdapter.submitList(ticketTS);
                                }
                            });
                        }
                    } else {
                        ticketLiveData = getTicketRepository().getTicketsBySeat(userId);
                        ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                            @Override
                            public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                                if (ticketTS.size() > 0)
                                    emptyState.showContent();
                                else
                                    emptyState.showEmpty();
                                ticketAdapter.submitList(ticketTS);
                            }
                        });
                    }
                }
            }

        } catch (Exception ignored) {
        }

    }

    /**
     * Replaces the list source with a text search. It uses only the saved stage ids and ignores
     * the saved status and dates. For type 1 or 2 the query also takes userId. Any other type
     * calls getTicketsByFilters without userId, whether stage ids are saved or not. An exception
     * after the old observers are removed leaves the adapter on its last list.
     */
    public void searchTickets(String title, String stage, String plateNo, String reference, String account) {
        try {
            // This local variable shadows the field, so the value that loadTickets stored in
            // filterStageIds is not changed by a search.
            String filterStageIds = Preferences.getInstance(getContext()).getOptionalString(PrefKeys.TICKET_SEARCH_SID_KEY);
            if (ticketLiveData != null) ticketLiveData.removeObservers(this);
            if (filterStageIds == null) {
                if (ticketType == 1) {
                    ticketLiveData = getTicketRepository().getTicketsByOwnerFilters(userId, title, stage, plateNo, reference, account);
                    ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                            if (ticketTS.size() > 0)
                                emptyState.showContent();
                            else
                                emptyState.showEmpty();
                            ticketAdapter.submitList(ticketTS);
                        }
                    });
                } else if (ticketType == 2) {
                    ticketLiveData = getTicketRepository().getTicketsByRouteFilters(userId, title, stage, plateNo, reference, account);
                    ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                            if (ticketTS.size() > 0)
                                emptyState.showContent();
                            else
                                emptyState.showEmpty();
                            ticketAdapter.submitList(ticketTS);
                        }
                    });
                } else {
                    ticketLiveData = getTicketRepository().getTicketsByFilters(title, stage, plateNo, reference, account);
                    ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                            if (ticketTS.size() > 0)
                                emptyState.showContent();
                            else
                                emptyState.showEmpty();
                            ticketAdapter.submitList(ticketTS);
                        }
                    });
                }
            } else {
                // Stored stage ids look like "[1, 2, 3]"
                String input = filterStageIds;
                // Parsed the same way as in loadTickets: "[2,5]" gives {2, 5}.
                input = input.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "");
                String[] numbers = input.split(",");

                int[] stageIds = new int[numbers.length];
                for (int i = 0; i < numbers.length; i++) {
                    stageIds[i] = Integer.parseInt(numbers[i]);
                }
                if (ticketType == 1) {
                    ticketLiveData = getTicketRepository().getTicketsByPlateFilters(userId, stageIds, title, stage, plateNo, reference, account);
                    ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                            if (ticketTS.size() > 0)
                                emptyState.showContent();
                            else
                                emptyState.showEmpty();
                            ticketAdapter.submitList(ticketTS);
                        }
                    });
                } else if (ticketType == 2) {
                    ticketLiveData = getTicketRepository().getTicketsByTrackFilters(userId, stageIds, title, stage, plateNo, reference, account);
                    ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                            if (ticketTS.size() > 0)
                                emptyState.showContent();
                            else
                                emptyState.showEmpty();
                            ticketAdapter.submitList(ticketTS);
                        }
                    });
                } else {
                    ticketLiveData = getTicketRepository().getTicketsByFilters(title, stage, plateNo, reference, account);
                    ticketLiveData.observe(this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> ticketTS) {
                            if (ticketTS.size() > 0)
                                emptyState.showContent();
                            else
                                emptyState.showEmpty();
                            ticketAdapter.submitList(ticketTS);
                        }
                    });
                }
            }

        } catch (Exception exception) {

        }
    }

    /**
     * Returns the TicketViewModel. Every ticket query, save, insert and removal in this fragment
     * goes through it.
     */
    private TicketViewModel getTicketRepository() {
        return ticketViewModel;
    }

    private UserSession getUserSession() {
        return userSession;
    }

    private String getDefaultStageId() {
        return defaultStageId;
    }

    private MemberViewModel getMemberViewModel() {
        return memberViewModel;
    }

    private MemberListT getCurrentMember() {
        return currentMember;
    }

    /**
     * Assigns the field and returns the new value; resolveTicket uses only the assignment.
     */
    private MemberListT setCurrentMember(MemberListT memberListT) {
        return currentMember = memberListT;
    }

    private List<MemberListT> getMembers() {
        return members;
    }

    private List<MemberListT> setMembers(List<MemberListT> memberListT) {
        return members = memberListT;
    }

    /**
     * These getters return null until the loadMasterData thread has assigned the maps.
     */
    public HashMap<String, String> getStages() {
        return stages;
    }

    public HashMap<String, String> getCategories() {
        return categories;
    }

    public HashMap<String, String> getSubCategories() {
        return subCategories;
    }

    private List<String> getCheckedTicketIds() {
        return checkedTicketIds;
    }

    /**
     * Builds a confirmation dialog with a remarks field inflated from dialog_box_layout. Yes with
     * non-empty remarks writes Firestore follow-ups and notifications for every checked id, then
     * loads those tickets once and resolves each one. Empty remarks only shows a toast. The dialog
     * still closes and the checked ids stay as they were.
     */
    public void showResolveDialog() {
        AlertDialog.Builder pinkDialog = new AlertDialog.Builder(getActivity());
        View viewInflate = getLayoutInflater().inflate(R.layout.dialog_box_layout, null);
        pinkDialog.setView(viewInflate);
        final EditText remarksT = (EditText) viewInflate.findViewById(R.id.edt_remarks);
        pinkDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {

                String remarks = remarksT.getText().toString();
                String activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");
                String taskIds = Preferences.getInstance(getContext()).getOptionalString("start_task_id");
                LiveData<List<TicketListT>> ticketListReference;

                // When "activity_type" is "2", the id saved under "start_task_id" is taken out of
                // the checked list first, so that ticket gets no follow-up, notification or
                // resolve. Removing an id that is not in the list, or null, changes nothing.
                if(AppUtils.isValidString(activityType) && activityType.equalsIgnoreCase("2")){
                    getCheckedTicketIds().remove(taskIds);
                    try
                    {
                        if(AppUtils.isValidString(remarks)) {
                            // resolveTickets runs to completion before the lookup starts. The ids
                            // list passed to both calls is the same object that resolveTicket
                            // later shrinks as each ticket is handled.
                            resolveTickets(getCheckedTicketIds(), remarks);
                            ticketListReference = getTicketRepository().getTicketsByIds(getCheckedTicketIds());
                            // This observer detaches after its first delivery, so a later change
                            // to these rows does not run resolveTicket again.
                            ticketListReference.observe(getActivity(), new Observer<List<TicketListT>>() {
                                @Override
                                public void onChanged(List<TicketListT> ticketListT) {
                                    ticketListReference.removeObserver(this);
                                    try {
                                        int nSize = ticketListT.size();
                                        for (int nCount = 0; nCount < nSize; nCount++) {
                                            TicketListT ticketList = ticketListT.get(nCount);
                                            resolveTicket(ticketList);
                                        }
                                    } catch (Exception exception) {

                                    }
                                }
                            });
                        }
                        else
                            AppUtils.showCenterToast(getContext(),"Please enter remarks...");

                    }catch (Exception ex){}
                }else {
                    try {
                        if (AppUtils.isValidString(remarks)) {
                            resolveTickets(getCheckedTicketIds(), remarks);
                            ticketListReference = getTicketRepository().getTicketsByIds(getCheckedTicketIds());
                            // Same sequence as the branch above, without removing the in-progress
                            // id. The observer is bound to the activity rather than the fragment.
                            ticketListReference.observe(getActivity(), new Observer<List<TicketListT>>() {
                                @Override
                                public void onChanged(List<TicketListT> ticketListT) {
                                    ticketListReference.removeObserver(this);
                                    try {
                                        int nSize = ticketListT.size();
                                        for (int nCount = 0; nCount < nSize; nCount++) {
                                            TicketListT ticketList = ticketListT.get(nCount);
                                            resolveTicket(ticketList);
                                        }
                                    } catch (Exception exception) {

                                    }
                                }
                            });
                        } else
                            AppUtils.showCenterToast(getContext(), "Please enter remarks...");

                    } catch (Exception ignored) {
                    }
                }
            }

        });
        // No discards the whole selection: the ids are cleared, the list is reloaded, and the
        // complete item is hidden.
        pinkDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getCheckedTicketIds().clear();
                loadTickets();
                completeItem.setVisible(false);
            }
        });

        AlertDialog alertDialog = pinkDialog.create();
        alertDialog.show();
    }

    /**
     * Looks up the session user's member rows for this ticket through two LiveData queries bound
     * to the activity. Both observers stay attached for the activity's lifecycle, so later changes
     * to those rows run their handlers again. The first handler completes the user's own type "1"
     * member row. The second decides whether the ticket itself is marked complete, then updates
     * the ticket and passes it to removeTicket.
     */
    private void resolveTicket(TicketListT ticketListT) {
        try {
            // Single Member Ticket Resolve
            memberViewModel.observeMemberByPair(ticketListT.getTicketId(),StatusCodes.TICKET_APP_TYPE,getUserSession().getUserId()).observe(getActivity(), new Observer<MemberListT>() {
                @Override
                public void onChanged(@Nullable MemberListT memberListT) {
                    if (memberListT == null) return;
                    try {
                        setCurrentMember(memberListT);
                        // Only a member of type "1" is marked as completed here.
                        if(getCurrentMember().getMemberType().equalsIgnoreCase("1")) {
                            // The member is marked complete, with the default stage id as its
                            // status. serverLatestTime is cleared and lastUpdateTime is stamped
                            // before saveMember.
                            getCurrentMember().setIsComp(1);
                            getCurrentMember().setStatus("" + getDefaultStageId());
                            getCurrentMember().setServerLatestTime(null);
                            getCurrentMember().setLastUpdateTime(System.currentTimeMillis());
                            getMemberViewModel().saveMember(getCurrentMember());
                    }
                    }catch (Exception ignored){}
                }
            });

            // Group Member Ticket Resolve
            memberViewModel.observeMemberListByPair(ticketListT.getTicketId(),StatusCodes.TICKET_APP_TYPE,getUserSession().getUserId()).observe(getActivity(), new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberListT) {
                    try {
                        // An empty list returns here. A null list throws and is caught, so it also
                        // changes nothing.
                        if (memberListT.size() == 0) return;
                        setMembers(memberListT);

                        // If the session user appears as a type "2" member, a toast is shown and
                        // neither the ticket nor the checked list changes.
                        for(int i=0;i<getMembers().size();i++){
                            MemberListT memberInfo = getMembers().get(i);
                            if(memberInfo.getMemberType().equalsIgnoreCase("2") && memberInfo.getToId().equalsIgnoreCase(getUserSession().getUserId())){
                                AppUtils.showCenterToast(getContext(),"You are CC-Member can't resolve the ticket.");
                                return;
                            }
                        }

                        // With a single member, the ticket is marked complete. Otherwise each
                        // member must be the user's own type "1" row or another type "1" row
                        // already completed. The first member that fails this returns without
                        // touching the ticket. Example: [user type 1, other type 1 with isComp 1]
                        // adds both ids and sets isComp; [user type 1, other type 2] returns at
                        // the second row.
                        if(getMembers().size() == 1) {
                            ticketListT.setIsComp(1);
                        }else{
                            ArrayList<String> adminMembers = new ArrayList<>();
                            for(int i=0;i<getMembers().size();i++){
                                MemberListT member = getMembers().get(i);
                                if(!member.getMemberType().equalsIgnoreCase("1") || !member.getToId().equalsIgnoreCase(getUserSession().getUserId())){
                                    if(!member.getMemberType().equalsIgnoreCase("1") || !(member.getIsComp() == 1)) {
                                        return;
                                    }else{
                                        adminMembers.add(member.getToId());
                                    }
                                }else{
                                    adminMembers.add(member.getToId());
                                }
                            }
                            // The loop adds one id per member unless it returns early, so when it
                            // finishes the sizes match and isComp is set.
                            if(adminMembers.size() == getMembers().size()){
                                ticketListT.setIsComp(1);
                            }
                        }
                        // Whether or not isComp changed, the ticket is marked read, given the
                        // default stage and passed to removeTicket. Its id then leaves the checked
                        // list, and the list reloads with the complete item hidden, even if other
                        // checked ids remain.
                        ticketListT.setIsRead(1);
                        ticketListT.setStageId(""+getDefaultStageId());
                        ticketListT.setServerLatestTime(null);
                        ticketListT.setLastUpdateTime(System.currentTimeMillis());

                        getTicketRepository().removeTicket(ticketListT);
                        getCheckedTicketIds().remove(""+ticketListT.getTicketId());
                        loadTickets();
                        completeItem.setVisible(false);
                    }catch (Exception ignored){}
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * For each id, in list order, writes one follow-up document of type "26" with the remarks and
     * the session user as modifier, user and owner. It then writes a notification addressed only
     * to the ticket's creator. None of the Firestore set calls is awaited.
     */
    private void resolveTickets(List<String> ticketIds, String remarks) {
        try {
            int nCount = 0;
            while (nCount < ticketIds.size()) {
                // A new DocumentReference for each id. Its id is stored in both followupId and
                // fbFollowUpRefId, so the saved follow-up records its own document id.
                DocumentReference followups = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                FollowupListT followupListT = new FollowupListT();
                followupListT.setRemarks(remarks);
                followupListT.setFollowupType("26");
                followupListT.setAppType(StatusCodes.TICKET_APP_TYPE);
                followupListT.setRefId(ticketIds.get(nCount));
                followupListT.setStartDate(System.currentTimeMillis());
                followupListT.setModifiedBy("" + userSession.getUserId());
                followupListT.setModifiedName("" + userSession.getDisplayName());
                followupListT.setUserId("" + userSession.getUserId());
                followupListT.setOwnerId("" + userSession.getOwnerId());
                // mDate holds the current time formatted with DateHelper.dateTimePattern, while
                // startDate and lastUpdateTime hold epoch milliseconds from separate
                // currentTimeMillis calls.
                followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupListT.setLastUpdateTime(System.currentTimeMillis());
                followupListT.setFollowupId(followups.getId());
                followupListT.setFbFollowUpRefId(followups.getId());

                followups.set(followupListT);
                // getTicketById returns the row directly. A null result throws at getTicketId,
                // which ends the loop after this id's follow-up was already written, and the
                // remaining ids get nothing.
                currentTicket = getTicketRepository().getTicketById(ticketIds.get(nCount));
                DocumentReference notifications = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.TICKET_APP_TYPE);
                notificationsT.setRefId(currentTicket.getTicketId());
                notificationsT.setTitle("Ticket - Resolve");
                notificationsT.setDesc("'" + getUserSession().getDisplayName() + "' has resolved the ticket.");

                List<String> users = new ArrayList<>();
                users.add(currentTicket.getCreatedBy());
                notificationsT.setUsers(users);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                notificationsT.setNotifyId(notifications.getId());

                notifications.set(notificationsT);
                nCount++;
            }
        } catch (Exception ignored) { }
    }

    /**
     * Runs two Firestore queries that differ only in isComp, 0 and 1. Both match tickets whose
     * users array contains the session user, with the session owner id, isTicketOrTask 5 and
     * status "1". The two tasks complete asynchronously in either order, and each saves its own
     * batch.
     */
    private void fetchServerTickets() {
        try {
            Query ticketQuery = FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList);
            ticketQuery.whereArrayContains("users", getUserSession().getUserId()).whereEqualTo("ownerId", getUserSession().getOwnerId())
                    .whereEqualTo("isTicketOrTask", 5).whereEqualTo("status", "1").whereEqualTo("isComp",0).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<TicketListT> ticketList = new ArrayList<>();
                            // Each document becomes a TicketListT keyed by its Firestore document
                            // id, with count set to the size of its users list and isRead set to
                            // 1. A document that fails to map, or has no users list, throws, and
                            // the catch drops the whole batch for this query.
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                TicketListT ticketListT = document.toObject(TicketListT.class);
                                ticketListT.setTicketId("" + document.getId());

                                int ntCount = ticketListT.getUsers().size();
                                ticketListT.setCount(ntCount);
                                ticketListT.setIsRead(1);
                                ticketList.add(ticketListT);
                            }

                            // An empty result saves nothing, and a failed task is ignored without
                            // retry.
                            if (ticketList.size() > 0) {
                                getTicketRepository().saveTicketList(ticketList);
                            }
                        } catch (Exception exception) { }
                    }
                }
            });

            // Same mapping and save as the query above, for tickets with isComp 1.
            ticketQuery.whereArrayContains("users", getUserSession().getUserId()).whereEqualTo("ownerId", getUserSession().getOwnerId())
                    .whereEqualTo("isTicketOrTask", 5).whereEqualTo("status", "1").whereEqualTo("isComp", 1).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try {
                            List<TicketListT> ticketList = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                TicketListT ticketListT = document.toObject(TicketListT.class);
                                ticketListT.setTicketId("" + document.getId());

                                int ntCount = ticketListT.getUsers().size();
                                ticketListT.setCount(ntCount);
                                ticketListT.setIsRead(1);
                                ticketList.add(ticketListT);
                            }

                            if (ticketList.size() > 0) {
                                getTicketRepository().saveTicketList(ticketList);
                            }
                        } catch (Exception exception) {
                        }
                    }
                }
            });

        } catch (Exception ignored) {
        }

    }

    /**
     * Fetches up to 100 member documents for this ticket, filtered by session owner id, ticket app
     * type and refId. Each is saved through MemberViewModel with memberId set to its document id.
     */
    private void loadMembers(String refId){
        try {
            Query memberList = FirestoreConstants.getInstance().getDocument(FirestoreConstants.memberList);
            int record_limit;
            record_limit = 100;
            memberList.whereEqualTo("ownerId", getUserSession().getOwnerId()).whereEqualTo("appType",StatusCodes.TICKET_APP_TYPE).whereEqualTo("refId",refId).limit(record_limit).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        List<MemberListT> memberLists = new ArrayList<>();
                        // Unlike fetchServerTickets, a document that fails to map is skipped by
                        // itself and the rest of the batch is still kept.
                        for (DocumentSnapshot data : task.getResult().getDocuments()) {
                            try {
                                MemberListT groupMemberT = data.toObject(MemberListT.class);
                                groupMemberT.setMemberId(""+data.getId());
                                memberLists.add(groupMemberT);
                            } catch (Exception ignored) {}
                        }

                        // Runs whenever the query succeeds, even when no documents came back and
                        // the list is empty.
                        getMemberViewModel().saveMembers(memberLists);
                    }
                }
            });
        }catch (Exception ignored){}
    }
}
