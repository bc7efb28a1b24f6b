/*
 * Shows a paged list of tickets for one referral. It has a button to start a new ticket and row
 * actions that mark a ticket deleted or open its details. onCreate starts a worker thread that
 * loads the stage, category and subcategory name maps, and onViewCreated waits for that thread
 * before building the adapter from those maps. onActivityCreated runs after the view exists: it
 * gets the view models and starts observing tickets and tag ids. The referral must be set through
 * setReferral before then, because it is the key of the ticket query.
 */
package app.ticket.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ticketing.adapter.TicketListAdapter2;
import app.ticketing.TicketViewModel;
import com.google.firebase.firestore.DocumentReference;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import app.chat.viewmodel.ChatNtViewModel;

import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.NewTaskAndTicketActivity;
import ticketing.ui.TicketDetailsActivity;

public  class ReferralFragment extends Fragment {

    public Context context;
    /**
     * Ticket ids from the tag view model. The list is created in onViewCreated and refilled in
     * place on each tag update, so the adapter keeps the same list instance.
     */
    public List<String> items;

    public TicketListAdapter2 adapter;
    public ChatNtViewModel tagViewModel;
    public TicketViewModel ticketViewModel;
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    /**
     * fabBulk is hidden in onViewCreated and no listener is set on it.
     */
    public FloatingActionButton addFab, fabBulk;


    /**
     * Supplies the user id and display name stamped on a deleted ticket and written into its
     * notification text.
     */
    public UserSession session;

    /**
     * Referral whose tickets are listed; passed on when a new ticket is added
     */
    public String referral;


    /**
     * These maps are null until the loader thread finishes, which onViewCreated ensures by joining
     * that thread before it reads them.
     */
    public HashMap<String, String> tStages;
    public HashMap<String, String> categories;
    public HashMap<String, String> subCategories;
    /**
     * Kept so onViewCreated can join it; loadMasters, called from onCreate, must have assigned it
     * before the view is built.
     */
    private Thread mastersLoader;
    public HashMap<String, String> getTStages() {
        return tStages;
    }
    public HashMap<String, String> getCategories() {
        return categories;
    }
    public HashMap<String, String> getSubCategories() {
        return subCategories;
    }

    /**
     * Fills the three id-to-name maps on a worker thread. The fields are set only when each query
     * returns, and onViewCreated waits for the thread before building the adapter.
     */
    public final void loadMasters() {

        mastersLoader = new Thread(new Runnable() {
            @Override
            public void run() {

                // The three queries run one after another on this thread, and each result is
                // stored as soon as its query returns.
                HashMap<String, String> tStages = DataRepository.getInstance(getContext()).
                        getMasterIdNameMap("masterType ='tstage'");
                setTStages(ReferralFragment.this, tStages);
                HashMap<String, String> cat = DataRepository.getInstance(getContext()).
                                getMasterIdNameMap("masterType ='categories'");
                setCategories(ReferralFragment.this, cat);
                HashMap<String, String> subCat = DataRepository.getInstance(getContext()).
                        getMasterIdNameMap("masterType ='subCategories'");
                setSubCategories(ReferralFragment.this, subCat);



            }
        });
        mastersLoader.start();


    }


    /**
     * Tag viewmodel observer; hands the observed ticket ids to the adapter
     */
    public final void observeTags() {
        // Observed with the fragment itself as lifecycle owner, not the view lifecycle, so the
        // observer stays registered for the fragment's whole life.
        tagViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> dbItems) {
                // The same list is cleared and refilled, and a null update leaves it empty. The
                // adapter is updated only if it has already been built.
                try {
                    items.clear();
                    if (dbItems != null)
                        items.addAll(dbItems);

                    if (adapter != null) {
                        adapter.setTicketIdList(items);
                        adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){

                }
            }
        });
    }


    /**
     * ticket viewmodel observer to get list of tickets
     */
    public final void observeTickets() {
        try {
            // The paged query is keyed by referral and bound to the view lifecycle, so it must run
            // after the view exists. A page of size 0 switches the frame to its empty state, and
            // any other size shows content; in both cases the page is handed to the adapter.
            ticketViewModel.getTicketsByStop(referral).observe(getViewLifecycleOwner(), new Observer<PagedList<TicketListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TicketListT> items) {
                    if (items.size() <= 0) {
                        loadFrame.showEmpty();
                    } else {
                        loadFrame.showContent();
                    }
                    adapter.submitList(items);
                }
            });
        }catch (Exception e){

        }
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both view models are scoped to this fragment, not to the hosting activity.
        tagViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        // This runs after onViewCreated, so adapter and loadFrame already exist when the observers
        // first fire.
        observeTickets();
        observeTags();


    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity is kept as context; the join listener later uses it to open type 1
        // tickets.
        context = getActivity();
        session = UserSession.getInstance(context);
        // Started here so the maps can load while the view is being inflated.
        loadMasters();
    }

    /**
     * Only the referral is stored; the ticket argument is not kept.
     */
    public void setReferral(String referral, TicketListT ticket) {
        this.referral = referral;
    }



    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {

        return inflater.inflate(R.layout.fragment_referral, container, false);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared preference flag is 0 while this fragment is paused and 1 while it is resumed.
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            addFab = view.findViewById(R.id.my_fab);
            fabBulk = view.findViewById(R.id.fab_bulk);
            fabBulk.setVisibility(View.GONE);

            items = new ArrayList<>();

            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            // Blocks the calling thread until all three maps are stored, so the adapter receives
            // the loaded maps rather than null.
            mastersLoader.join();
            adapter = new TicketListAdapter2(context, getCategories()
                    , getSubCategories(), getTStages(), 0);


            recyclerView.setLayoutManager(llm);
            // The loading state stays until the first ticket page reaches observeTickets.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
            // The listeners are attached to the adapter, so this must come after the adapter is
            // created.
            setupListeners();
        }catch (Exception e){

        }

    }


    /**
     * The add button opens a new ticket carrying this referral;
     * the adapter's listeners delete or open a ticket.
     */
    public final void setupListeners() {
        addFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NewTaskAndTicketActivity.class);
                // The referral is sent under the extra key "referal". Concatenating with "" turns
                // a null referral into the text "null".
                intent.putExtra("referal", "" + getReferral(ReferralFragment.this));
                startActivity(intent);


            }
        });

        adapter.setDeleteListener(new TicketListAdapter2.DeleteListener() {
            @Override
            public void onDeleteClick(View v, int position, final TicketListT ticket) {
                try {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Delete");
                    builder.setMessage("Do you want to proceed?");
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {


                                // A null ticket, or one whose id matches the stored start_task_id
                                // preference (ignoring case), gets the "end the ticket" toast
                                // instead.
                                if (ticket != null&& !ticket.getTicketId().
                                        equalsIgnoreCase(Preferences.getInstance(getContext()).getOptionalString("start_task_id"))) {
                                    // No row is removed here: the ticket is stamped with the
                                    // current user as modifier and written back through
                                    // insertTicket.
                                    ticket.setModifiedBy(getSession(ReferralFragment.this).getUserId());
                                    ticket.setModifiedName(getSession(ReferralFragment.this).getDisplayName());
                                    getTicketViewModel(ReferralFragment.this).insertTicket(ticket);
                                    AppUtils.showCenterToast(getContext(), "Deleted successfully.");
                                    // A document reference is taken from the notifications
                                    // collection. Its id becomes the notification's notifyId, and
                                    // the notification is then written to that same document.
                                    DocumentReference notifier =

                                            FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);

                                    NotificationsT notification = new NotificationsT();
                                    notification.setAppType(""+StatusCodes.TICKET_APP_TYPE);
                                    notification.setRefId(ticket.getTicketId());
                                    notification.setTitle("Delete");
                                    notification.setDesc("deleted by '" + getSession(ReferralFragment.this).getDisplayName() + "'");
                                    // The notification goes to the users listed on the ticket
                                    // itself.
                                    notification.setUsers(ticket. getUsers());
                                    notification.setLastUpdateTime(System.currentTimeMillis());
                                    notification.setNotifyId(notifier.getId());
                                    notifier.set(notification);
                                } else {
                                    AppUtils.showCenterToast(getContext(), "Please end the ticket...");
                                }
                            }catch (Exception e){

                            }
                        }
                    });

                    // The No button does nothing beyond the dialog's own dismissal.
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();


                }catch (Exception e){

                }




            }
        });
        adapter.setJoinListener(new TicketListAdapter2.JoinListener() {
            @Override
            public void onJoinClick(View v, int position, TicketListT ticket) {
                try {
                    Intent i;
                    // Types 0, 2 and 3 open the details screen with the fragment's current
                    // context. Type 1 uses the stored activity context and also passes isGrp. Any
                    // other value opens nothing.
                    switch (ticket.getIsTicketOrTask()) {
                        case 0:
                            i = new Intent(getContext(), TicketDetailsActivity.class);
                            i.putExtra("id", "" + ticket.getTicketId());
                            getContext().startActivity(i);
                            break;
                        case 2:
                        case 3:
                            i = new Intent(getContext(), TicketDetailsActivity.class);
                            i.putExtra("id", "" + ticket.getTicketId());
                            getContext().startActivity(i);
                            break;
                        case 1:
                            i = new Intent(getAppContext(ReferralFragment.this), TicketDetailsActivity.class);
                            i.putExtra("id", "" + ticket.getTicketId());
                            i.putExtra("isGrp", ticket.getIsGrpTask());
                            getAppContext(ReferralFragment.this).startActivity(i);
                            break;
                    }
                }catch (Exception e){

                }
            }
        });

    }


    /**
     * These static setters and getters let the anonymous runnables and listeners reach the
     * fragment's fields through an explicit reference.
     */
    public static HashMap<String, String> setTStages(ReferralFragment ref,HashMap<String, String> o){
        ref.tStages = o;
        return o;
    }

    public static HashMap<String, String> setCategories(ReferralFragment ref,HashMap<String, String> o){
        ref.categories = o;
        return o;
    }
    public static HashMap<String, String> setSubCategories(ReferralFragment ref,HashMap<String, String> o){
        ref.subCategories = o;
        return o;
    }
    public static List<String> getItems(ReferralFragment ref){
        return ref.items;
    }
    public static TicketListAdapter2 getAdapter(ReferralFragment ref){
        return ref.adapter;
    }
    public static String getReferral(ReferralFragment ref){
        return ref.referral;
    }
    public static UserSession getSession(ReferralFragment ref){
        return ref.session;
    }
    public static TicketViewModel getTicketViewModel(ReferralFragment ref){
        return ref.ticketViewModel;
    }
    public static Context getAppContext(ReferralFragment ref){
        return ref.context;
    }
    public static LoadFrameLayout getLoadFrame(ReferralFragment ref){
        return ref.loadFrame;
    }

}
