/*
 * Shows a paged list of tickets for the signed-in user. The query is chosen from the fragment's
 * "type" argument, a status filter and a date range read from Preferences. onCreate reads the type
 * and starts a background load of lookup maps. initViews builds the adapter from those maps, and
 * onActivityCreated gets the view models, then calls loadTickets and observeTags. Search text,
 * filter-screen results and cleared searches all go through loadTickets or searchTickets, which
 * swap the single observed LiveData held in ticketsLiveData. Adapter row callbacks place a phone
 * call, confirm a delete and post a Firestore notification, or open ticket details.
 */
package app.ticket.fragments;

import android.content.Context;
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

import common.ui.FilterActivity;

import ticketing.adapter.TicketListAdapter2;
import app.ticketing.TicketViewModel;

import com.google.firebase.firestore.DocumentReference;
import app.base.BaseFragment;
import app.network.ApiResponse;

import app.chat.viewmodel.ChatNtViewModel;

import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.ui.UserWiseViewActivity;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.OutboxViewActivity;
import ticketing.ui.TicketDetailsActivity;

import static android.app.Activity.RESULT_OK;

/**
 * recyclerView and tracer are not declared in this class, so they come from BaseFragment. tracer
 * switches between the loading, empty and content states, and every list observer here drives it.
 */
public class TicketListFragment4 extends BaseFragment {

    /**
     * Created in initViews. Each list observer submits its pages to this adapter, and observeTags
     * pushes the current id list into it.
     */
    private TicketListAdapter2 adapter;

    /**
     * Assigned in onActivityCreated. loadTickets, searchTickets and the delete confirmation all
     * call it, so they depend on that step having run first.
     */
    private TicketViewModel ticketViewModel;

    /**
     * Only used as the source of the id list that observeTags watches.
     */
    private ChatNtViewModel dataViewModel;
    /**
     * tStages, categories and subCategories are id-to-name maps filled by the thread in
     * loadMasterData. Each field stays at its initial value until its own lookup returns.
     */
    private HashMap<String,String> tStages;
    private HashMap<String,String> categories;
    private HashMap<String,String> subCategories;

    private Context context;
    /**
     * The default of 4 is overwritten in onCreate. 4 and 5 select separate query sets in
     * loadTickets and searchTickets, and any other value falls through to the route or owner
     * queries. A value of 3 also hides the filter menu item.
     */
    private int ticketType = 4;
    /**
     * Holds ticket ids taken from dataViewModel; the list is cleared and refilled on every
     * emission.
     */
    private List<String> tags;

    /**
     * Reloaded from the "filter_task_CHECK" key at the start of each loadTickets call. null means
     * no filter was chosen, and "1" to "5" pick the query within a ticket type.
     */
    private String statusFilter = null;
    private UserSession userSession;

    /**
     * The one query currently observed. Before a new query is observed, the observers on the old
     * one are removed, so two queries never feed the adapter at once.
     */
    private LiveData<PagedList<TicketListT>> ticketsLiveData;

    /**
     * Read from Preferences before each query is built. When both are 0 no date range applies; if
     * either one is non-zero, the range queries are used.
     */
    private Long fromDate,toDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // This context is kept so that getAppContext can return it. The join callback uses it to
      // start details for tickets whose isTicketOrTask is 1.
      context = getContext();
      // getInt returns 0 when the "type" key is absent. In that case, for example, loadTickets
      // skips every type 4 and type 5 branch and lands on getTicketsByRoute.
      ticketType = getArguments().getInt("type");
      // The lookups begin here so they can run while the view is built. initViews reads the three
      // map fields at the moment it constructs the adapter.
      loadMasterData();
    }

    /**
     * Nothing is handled here; the list contents come only from view-model LiveData and local
     * storage.
     */
    @Override
    public void onApiResponse(final ApiResponse data, int apiCode) {

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        try {

            // observeTags, which runs later in onActivityCreated, clears this list and refills it.
            tags = new ArrayList<>();
            // loadTickets, searchTickets and onCreateOptionsMenu all read userSession, so each of
            // them relies on this assignment.
            userSession = UserSession.getInstance(getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            // The adapter receives the three lookup maps and ticketType, and uses them to render
            // each row.
            adapter = new TicketListAdapter2(context,getCategories(),getSubCategories(),getTStages(),ticketType);
            recyclerView.setLayoutManager(layoutManager);
            // Loading stays visible until the first PagedList arrives. The observer then switches
            // tracer to empty or content.
            tracer.showLoading();
            recyclerView.setAdapter(adapter);

        }catch (Exception e){}


    }

    @Override
    public void initListeners(View view) {
        super.initListeners(view);
        // Looks up the ticket creator's contact number by the createdBy id. It dials only if the
        // number passes isValidString and CALL_PHONE is already granted; otherwise it shows a
        // toast and does not request the permission.
        adapter.setCallListener(new TicketListAdapter2.CallListener() {
            @Override
            public void onCallClick(View view, int itemPosition, TicketListT ticket) {

                try{

                    String contact = DataRepository.getInstance(getContext()).getEmployeeById(ticket.getCreatedBy()).getContactNumber();

                    if (AppUtils.isValidString(contact)){

                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // ACTION_CALL with a tel: URI places the call directly rather than opening
                        // the dialer, which is why CALL_PHONE is checked before starting it.
                        intent.setData(Uri.parse("tel:"+contact));
                        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            AppUtils.showCenterToast(getContext(), "Enable Call Permission.");

                        } else {

                            startActivity(intent);
                        }



                    }

                }catch (Exception e){}
            }
        });
        // Each delete first asks for confirmation. Only the positive button changes data, by
        // saving the ticket and writing a notification.
        adapter.setDeleteListener(new TicketListAdapter2.DeleteListener() {

            @Override
            public void onDeleteClick(View view, final int itemPosition,final TicketListT ticket) {

                try{
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                  builder.setTitle("Delete");
                  builder.setMessage("Do you want to proceed?");
                  builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          // If the stored "start_task_id" is read as null, equalsIgnoreCase
                          // returns false and the delete proceeds. A null ticket fails the first
                          // test and goes to the else toast instead.
                          try {

                              // a ticket that is currently started cannot be deleted
                              if (ticket!=null
                                      &&!ticket.getTicketId().equalsIgnoreCase(Preferences.getInstance(getContext()).getOptionalString("start_task_id"))) {


                                  // The acting user is stamped on the ticket before insertTicket
                                  // marks it deleted (status "0").
                                  ticket.setModifiedBy(getUserSession(TicketListFragment4.this).getUserId());
                                  ticket.setModifiedName(getUserSession(TicketListFragment4.this).getDisplayName());

                                  // The ticket is saved through the view model with the modifier
                                  // id and name stamped just above. The success toast follows on
                                  // the next line.
                                  getTicketViewModel(TicketListFragment4.this).insertTicket(ticket);
                                  AppUtils.showCenterToast(getContext(), "Deleted successfully.");


                                  // The notifications collection reference supplies a generated
                                  // document id. That id is copied into notifyId so the stored
                                  // notification carries its own key, and set() then writes the
                                  // object to that document.
                                  DocumentReference instance = FirestoreConstants.getInstance()
                                          .getCollection(FirestoreConstants.notificationsList);
                                  NotificationsT notificationsT = new NotificationsT();
                                  notificationsT.setAppType(StatusCodes.APP_TYPE + "");
                                  notificationsT.setRefId(ticket.getTicketId());
                                  notificationsT.setTitle("Delete Task");
                                  notificationsT.setDesc("Task deleted by '" + getUserSession(TicketListFragment4.this).getDisplayName() + "'");
                                  // The notification is addressed to the same users list the
                                  // ticket carries, so everyone attached to the ticket is
                                  // included.
                                  notificationsT.setUsers(ticket.getUsers());
                                  notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                  notificationsT.setNotifyId(instance.getId());
                                  instance.set(notificationsT);
                                  return;
                              }else {
                                  AppUtils.showCenterToast(getContext(), "Please end the ticket...");
                              }
                          } catch (Exception e) {
                          }
                      }
                  });
                  // Choosing No only closes the dialog; the ticket and the notifications are left
                  // untouched.
                  builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          return;
                      }
                  });


                  AlertDialog alertDialog = builder.create();
                  alertDialog.show();

                }catch (Exception e){}
            }
        });

        // When isTicketOrTask is 0, 1, 2 or 3, the callback opens TicketDetailsActivity with the
        // ticket id as a String extra. Only value 1 also passes "isGrp" and starts through the
        // context stored in onCreate. Any other value starts nothing.
        adapter.setJoinListener(new TicketListAdapter2.JoinListener() {
            @Override
            public void onJoinClick(View view, int itemPosition, TicketListT ticket) {

                try {

                    Intent intent = null;

                    if (ticket.getIsTicketOrTask() == 1) {
                        intent = new Intent(getAppContext(TicketListFragment4.this), TicketDetailsActivity.class);
                        intent.putExtra("id", "" + ticket.getTicketId());
                        intent.putExtra("isGrp", ticket.getIsGrpTask());
                        getAppContext(TicketListFragment4.this).startActivity(intent);
                    } else if (ticket.getIsTicketOrTask() == 2) {
                        intent = new Intent(getContext(), TicketDetailsActivity.class);
                        intent.putExtra("id", "" + ticket.getTicketId());
                        getContext().startActivity(intent);

                    } else if (ticket.getIsTicketOrTask() == 3) {
                        intent = new Intent(getContext(), TicketDetailsActivity.class);
                        intent.putExtra("id", "" + ticket.getTicketId());
                        getContext().startActivity(intent);
                    } else if (ticket.getIsTicketOrTask() == 0) {
                        intent = new Intent(getContext(), TicketDetailsActivity.class);
                        intent.putExtra("id", "" + ticket.getTicketId());
                        getContext().startActivity(intent);
                    }

                } catch (Exception e) {
                }
            }

        });




    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProviders.of(this) scopes both view models to this fragment. They must be
        // obtained before loadTickets, which reads ticketViewModel.
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        dataViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);

        // Builds the initial list from whatever filter and date values are stored. observeTags
        // then attaches the id-list observer.
        loadTickets();

        observeTags();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call for FilterActivity in
        // onOptionsItemSelected.
        if (resultCode== RESULT_OK&&requestCode==1)
        {
            try{

                Bundle extras = data.getExtras();
                if (extras!=null){
                    String filterType = extras.getString("filterType");

                    // Only filterType "1" or "2" triggers a reload. loadTickets rereads the filter
                    // and date keys from Preferences, so the list reflects what is stored when the
                    // result arrives.
                    if ((AppUtils.isValidString(filterType)&&filterType.equalsIgnoreCase("1"))||
                            (AppUtils.isValidString(filterType)&&filterType.equalsIgnoreCase("2"))){
                        loadTickets();
                    }
                }
            }catch (Exception e){}
        }
        // super still runs for every request code, including results this fragment ignored.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.task_menu,menu);

        MenuItem filter   = menu.findItem(R.id.menu_filter);
        MenuItem userWise = menu.findItem(R.id.menu_user_wise);
        MenuItem outbox = menu.findItem(R.id.menu_outbox_view);

        // The user-wise item from the shared task menu is always hidden on this screen. Its switch
        // case in onOptionsItemSelected therefore stays unreachable through this menu.
        userWise.setVisible(false);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchItem.setVisible(true);


        // The filter item is hidden only for ticketType 3; every other type shows it.
        filter.setVisible(true);
        if (ticketType==3){
            filter.setVisible(false);
        }else {
            filter.setVisible(true);
        }

        // outbox view is only offered to one owner account
        if (userSession.getOwnerId().equals("2329")&&ticketType == 4){
            outbox.setVisible(true);
        }

        // The SearchView reruns the query on every text change. Empty text calls clearSearch,
        // which restores the filter-based list instead of a key search. Returning false lets
        // SearchView carry out its default handling.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                if (AppUtils.isValidString(newText)){
                    applySearch(TicketListFragment4.this, newText);
                }else {
                    clearSearch(TicketListFragment4.this);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                if (AppUtils.isValidString(query)){
                    applySearch(TicketListFragment4.this, query);
                }else {
                    clearSearch(TicketListFragment4.this);
                }

                return false;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        // Filter opens FilterActivity for result code 1 and passes the app id. The other two items
        // start their screens in a new task.
        switch (item.getItemId())
        {
            case R.id.menu_filter:
                intent = new Intent(getContext(), FilterActivity.class);
                intent.putExtra("appId",StatusCodes.APP_ID);
                startActivityForResult(intent,1);
                break;
            case R.id.menu_user_wise:
                intent = new Intent(getContext(), UserWiseViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.menu_outbox_view:
                intent = new Intent(getContext(), OutboxViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }

        // The result of super is returned, so this method never itself reports the item as
        // consumed.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The "ticket_read_view" key holds 1 only between onResume and onPause, so reading it
        // shows whether this list is in the foreground.
        Preferences.getInstance(getContext()).putInt("ticket_read_view",0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("ticket_read_view",1);
    }

    /**
     * Observes with the fragment as lifecycle owner, so updates arrive only while it is active.
     * Each emission replaces the ids wholesale, and a null emission leaves the list empty. Because
     * the change is not tied to particular positions, all rows are rebound.
     */
    private void observeTags(){
        dataViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {

                try{
                    getTags(TicketListFragment4.this).clear();
                    if (strings!=null) {
                        getTags(TicketListFragment4.this).addAll(strings);
                    }

                    if (getAdapter(TicketListFragment4.this) !=null) {
                        getAdapter(TicketListFragment4.this).setTicketIdList(getTags(TicketListFragment4.this));
                        getAdapter(TicketListFragment4.this).notifyDataSetChanged();
                    }

                }catch (Exception e){}

            }
        });

    }

    /**
     * Chooses the paged query from ticketType, the saved status filter and the saved date range,
     * then observes it. Each call replaces the previous observation, so only the latest query
     * pushes its pages into the adapter.
     */
    private void loadTickets()
    {
        try {
            // The filter and date keys are reread on every call, so any change saved by the filter
            // screen takes effect on the next reload.
            statusFilter =  Preferences.getInstance(getContext()).getOptionalString("filter_task_CHECK");
            fromDate = Preferences.getInstance(getContext()).getLong("filter_task_fromdate");
            toDate = Preferences.getInstance(getContext()).getLong("filter_task_todate");

            LiveData<PagedList<TicketListT>> liveData;
            Observer<PagedList<TicketListT>> observer;


        // no date range set: choose the query by ticket type and status filter
        if (fromDate==0&&toDate==0) {


            // Two pairs of cases share a query. Type 4 with a null filter or with "4" both use
            // getTicketsByLine, and type 5 with null or "4" both use getTicketsByStatus. Any other
            // combination, such as type 4 with "6" or type 3, falls to getTicketsByRoute.
            if (ticketType == 4 && statusFilter == null) {
                liveData = ticketViewModel.getTicketsByLine(userSession.getUserId());

                // Every observer in this method does the same work. It shows empty for zero items
                // or content otherwise, then submits the list, so an empty result also clears the
                // adapter.
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else if (ticketType == 4 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("4")) {

                liveData = ticketViewModel.getTicketsByLine(userSession.getUserId());

                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {

                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else if (ticketType == 4 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("3")) {

                liveData = ticketViewModel.getTicketsByDepot(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else if (ticketType == 4 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("2")) {

                liveData = ticketViewModel.getTicketsByDirection(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else if (ticketType == 4 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("1")) {

                liveData = ticketViewModel.getTicketsByPlatform(userSession.getUserId());

                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else if (ticketType == 4 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("5")) {

                liveData = ticketViewModel.getTicketsByTrip(userSession.getUserId());

                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            }else if (ticketType == 5 && statusFilter == null) {

                liveData = ticketViewModel.getTicketsByStatus(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };
            } else if (ticketType == 5 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("4")) {

                liveData = ticketViewModel.getTicketsByStatus(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else if (ticketType == 5 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("3")) {

                liveData = ticketViewModel.getTicketsByZone(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else if (ticketType == 5 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("2")) {

                liveData = ticketViewModel.getTicketsByAssignee(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else if (ticketType == 5 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("1")) {

                liveData = ticketViewModel.getTicketsByOwner(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else if (ticketType == 5 && AppUtils.isValidString(statusFilter) && statusFilter.equalsIgnoreCase("5")) {

                liveData = ticketViewModel.getTicketsByCategory(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };

            } else {

                liveData = ticketViewModel.getTicketsByRoute(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };
            }




        }else {

            // With a date range, type 4 uses the direction range query and type 5 the owner range
            // query. Other types ignore the dates and use the route query.
            if (ticketType == 4) {
                liveData = ticketViewModel.getTicketsByDirectionRange(userSession.getUserId(),fromDate,toDate);

                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };
            } else if (ticketType == 5) {
                liveData = ticketViewModel.getTicketsByOwnerRange(userSession.getUserId(),fromDate,toDate);
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };
            } else {
                liveData = ticketViewModel.getTicketsByRoute(userSession.getUserId());
                observer = new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                        if (tickets.size()<=0){
                            tracer.showEmpty();
                        }else {
                            tracer.showContent();

                        }
                        getAdapter(TicketListFragment4.this).submitList(tickets);
                    }
                };
            }
        }


        // removeObservers(this) detaches only the observers this fragment registered on the
        // previous query. Without this step, the old query would keep submitting pages over the
        // new one.
        if (ticketsLiveData != null) {
            ticketsLiveData.removeObservers(this);
        }
        ticketsLiveData = liveData;
        // The new observer is tied to the fragment's lifecycle, so pages are delivered only while
        // the fragment is started.
        liveData.observe(this, observer);
        }catch (Exception e){}


    }

    /**
     * Searches by key without applying the status filter. For example, type 4 with both dates 0
     * and key "pump" observes getTicketsByStation(userId, "pump"). Types other than 4 and 5 use
     * getTicketsByOwnerAndKey whether or not a date range is set.
     */
    private void searchTickets(String key)
    {
        try {


            fromDate = Preferences.getInstance(getContext()).getLong("filter_task_fromdate");
            toDate = Preferences.getInstance(getContext()).getLong("filter_task_todate");

            LiveData<PagedList<TicketListT>> liveData;
            Observer<PagedList<TicketListT>> observer;


            if (fromDate == 0 && toDate == 0) {

                if (ticketType == 4) {
                    liveData = ticketViewModel.getTicketsByStation(userSession.getUserId(), key);
                    observer = new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                            if (tickets.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();

                            }
                            getAdapter(TicketListFragment4.this).submitList(tickets);
                        }
                    };

                } else if (ticketType == 5) {
                    liveData = ticketViewModel.getTicketsByCompanyAndKey(userSession.getUserId(), key);
                    observer = new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                            if (tickets.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();

                            }
                            getAdapter(TicketListFragment4.this).submitList(tickets);
                        }
                    };

                } else {

                    liveData = ticketViewModel.getTicketsByOwnerAndKey(userSession.getUserId(), key);
                    observer = new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                            if (tickets.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();

                            }
                            getAdapter(TicketListFragment4.this).submitList(tickets);
                        }
                    };
                }

            } else {

                if (ticketType == 4) {
                    liveData = ticketViewModel.getTicketsByStationAndRange(userSession.getUserId(), key,fromDate,toDate);
                    observer = new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                            if (tickets.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();

                            }
                            getAdapter(TicketListFragment4.this).submitList(tickets);
                        }
                    };

                } else if (ticketType == 5) {
                    liveData = ticketViewModel.getTicketsByCompanyAndRange(userSession.getUserId(), key,fromDate,toDate);
                    observer = new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                            if (tickets.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();

                            }
                            getAdapter(TicketListFragment4.this).submitList(tickets);
                        }
                    };

                } else {
                    liveData = ticketViewModel.getTicketsByOwnerAndKey(userSession.getUserId(), key);
                    observer = new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> tickets) {
                            if (tickets.size() <= 0) {
                                tracer.showEmpty();
                            } else {
                                tracer.showContent();

                            }
                            getAdapter(TicketListFragment4.this).submitList(tickets);
                        }
                    };
                }
            }

                // The same swap as in loadTickets, so a search replaces the filtered list rather
                // than adding a second source for the adapter.
                if (ticketsLiveData != null) {
                    ticketsLiveData.removeObservers(this);
                }
                ticketsLiveData = liveData;
                liveData.observe(this, observer);

        }catch (Exception e){}

    }


    private void loadMasterData()
    {
        // master lookups are read from the local database off the main thread
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Each argument is a where-clause selecting one master type. The maps are
                    // assigned one after another, so an exception in an earlier lookup leaves the
                    // later fields unset.
                    setTStages(TicketListFragment4.this, DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='tstage'"));

                    setCategories(TicketListFragment4.this, DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='categories'"));

                    setSubCategories(TicketListFragment4.this, DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='subCategories'"));
                }catch (Exception e){}

            }
        });
        // The thread is started and never joined. The fragment does not wait for the lookups, and
        // the fields are filled whenever each one finishes.
        thread.start();
    }


    /**
     * The anonymous callbacks reach this fragment's fields through these static helpers, each of
     * which takes the fragment as an explicit argument.
     */
    private static UserSession getUserSession(TicketListFragment4 fragment)
    {
        return fragment.userSession;
    }

    private static TicketViewModel getTicketViewModel(TicketListFragment4 fragment)
    {
        return fragment.ticketViewModel;
    }

    private static TicketListAdapter2 getAdapter(TicketListFragment4 fragment)
    {
        return fragment.adapter;
    }

    private static Context getAppContext(TicketListFragment4 fragment)
    {
        return fragment.context;
    }

    /**
     * Returns the raw list held in tags. Callers clear it and add String ids to it directly.
     */
    private static List getTags(TicketListFragment4 fragment)
    {
        return fragment.tags;
    }

    /**
     * The setter returns the map it just assigned; the caller in loadMasterData ignores the return
     * value.
     */
    private static HashMap setTStages(TicketListFragment4 fragment,HashMap<String,String> tstages)
    {
       return  fragment.tStages = tstages;
    }

    /**
     * Returns the field itself, not a copy. initViews hands this reference to the adapter.
     */
    public HashMap<String,String> getTStages()
    {
        return tStages;
    }

    private static HashMap setCategories(TicketListFragment4 fragment,HashMap<String,String> categories)
    {
        return   fragment.categories = categories;
    }

    public HashMap<String,String> getCategories()
    {
        return categories;
    }

    private static HashMap setSubCategories(TicketListFragment4 fragment,HashMap<String,String> subCategories)
    {
        return fragment.subCategories = subCategories;
    }

    public HashMap<String,String> getSubCategories()
    {
        return subCategories;
    }

    /**
     * Runs the key search for the current ticketType and stored date range.
     */
    private static void applySearch(TicketListFragment4 fragment,String key)
    {
     fragment.searchTickets(key);
    }

    /**
     * Cancelling a search reruns loadTickets, which restores the query chosen by the stored status
     * filter and dates.
     */
    private static void clearSearch(TicketListFragment4 fragment)
    {
     fragment.loadTickets();
    }
}
