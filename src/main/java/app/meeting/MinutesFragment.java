/*
 * Shows the meetings linked to one lead as a paged list, with a button to add one, a delete action
 * that asks for confirmation, and a tap action that opens the details screen. onCreate starts a
 * worker thread that fills three id-to-name lookup maps. onViewCreated builds the adapter from
 * those maps and wires the click listeners. onActivityCreated then subscribes to two LiveData
 * sources: the meeting pages for leadId, which switch the load frame between content and empty,
 * and a list of ids that is handed to the adapter. setLeadArgs must run before onActivityCreated,
 * because leadId is read there.
 */
package app.meeting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.Preferences;
import app.util.UserSession;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.chat.viewmodel.ChatNtViewModel;
import com.google.firebase.firestore.DocumentReference;
import taskmanager.roomdb.tables.NotificationsT;
import app.ticketing.TicketViewModel;
import ticketing.adapter.TicketListAdapter2;
import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.NewTaskAndTicketActivity;
import ticketing.ui.TicketDetailsActivity;

public class MinutesFragment extends Fragment {

    public RecyclerView recyclerView;
    public TicketViewModel ticketViewModel;
    public LoadFrameLayout loadFrame;
    public Context context;
    public String leadId;
    public FloatingActionButton addFab, bulkFab;
    public int appType;
    public UserSession session;
    public TicketListAdapter2 ticketAdapter;
    /**
     * Id-to-name maps for stage, category and sub-category master records, filled on the main
     * thread once the worker thread in loadLookupMaps has its results.
     */
    public HashMap<String, String> tStageMap = new HashMap<>(), categoryMap = new HashMap<>(), subCategoryMap = new HashMap<>();
    /**
     * Holds the latest ids from lookupViewModel; the adapter is given this same list instance each
     * time it changes.
     */
    public List<String> lookupItems;
    public ChatNtViewModel lookupViewModel;


    /**
     * Runs the three master-table queries off the main thread, then copies the results into the
     * existing maps on the main thread and refreshes the adapter. Nothing waits for the thread, so
     * the maps stay empty until the queries return.
     */
    public final void loadLookupMaps() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The argument is a filter on masterType, so each map holds only one kind of
                // master record.
                final HashMap<String, String> stages = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='tstage'");
                final HashMap<String, String> categories = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='categories'");
                final HashMap<String, String> subCategories = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='subCategories'");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (stages != null) tStageMap.putAll(stages);
                        if (categories != null) categoryMap.putAll(categories);
                        if (subCategories != null) subCategoryMap.putAll(subCategories);
                        if (ticketAdapter != null) ticketAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        thread.start();

    }

    /**
     * Returns the map, which stays empty until the worker thread's query has finished.
     */
    public HashMap<String, String> getSubCategoryMap() {
        return subCategoryMap;
    }

    public HashMap<String, String> getCategoryMap() {
        return categoryMap;
    }

    public HashMap<String, String> getTStageMap() {
        return tStageMap;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        session = UserSession.getInstance(context);
        // Started in onCreate so the queries overlap with view inflation. onViewCreated reads the
        // maps when it builds the adapter.
        loadLookupMaps();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_referral, container, false);


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored as 1 while this screen is resumed. onPause sets it back to 0, so the flag tracks
        // whether the ticket list is in the foreground.
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        Preferences.getInstance(getContext()).putInt("ticket_read_view", 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            session = UserSession.getInstance(getContext());
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            RecyclerView.LayoutManager layoutManager;
            recyclerView = view.findViewById(R.id.recyclerView);
            addFab = view.findViewById(R.id.my_fab);
            bulkFab = view.findViewById(R.id.fab_bulk);
            // Only the single add button is used on this screen.
            bulkFab.setVisibility(View.GONE);
            // Created here, before onActivityCreated, so the observer in observeLookups always
            // finds a list it can clear.
            lookupItems = new ArrayList<>();

            layoutManager = new LinearLayoutManager(getContext());

            // The adapter gets the map objects that exist at this moment. Results loaded later are
            // copied into these same objects, so the adapter sees them.
            ticketAdapter = new TicketListAdapter2(context, getCategoryMap(), getSubCategoryMap(), getTStageMap(), 0);

            recyclerView.setLayoutManager(layoutManager);
            // The loading state stays until the first page list arrives in observeTickets.
            loadFrame.showLoading();
            recyclerView.setAdapter(ticketAdapter);
            // Must come after the adapter is created, because bindListeners attaches the delete
            // and join callbacks to it.
            bindListeners();
        } catch (Exception e) {

        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment, so they are rebuilt if the fragment is
        // recreated.
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        lookupViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
        // Runs after onViewCreated, so loadFrame and ticketAdapter are already set when the
        // observers first fire.
        observeTickets();
        observeLookups();
    }


    public final void observeLookups() {
        final Observer<List<String>> userListObserver = new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                try {
                    // The list is replaced, not merged. A null emission leaves it empty, so the
                    // adapter then sees no ids.
                    lookupItems.clear();
                    if (list != null) {
                        lookupItems.addAll(list);
                    }
                    if (ticketAdapter != null) {
                        ticketAdapter.setTicketIdList(lookupItems);
                        // A full refresh, because a changed id list can affect any visible row,
                        // not only particular positions.
                        ticketAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }
        };
        // Observe LiveData
        lookupViewModel.getNtIds().observe(this, userListObserver);
    }


    public final void observeTickets() {
        try {
            // Uses leadId as set by setLeadArgs. The observer is tied to this fragment's lifecycle
            // and stops receiving pages once it is destroyed.
            ticketViewModel.getTicketsByService(leadId).observe(this, new Observer<PagedList<TicketListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {

                    // An empty page list switches the frame to its empty view. The list is still
                    // submitted, so the adapter also clears its rows.
                    if (ticketListTS.size() > 0) {
                        loadFrame.showContent();
                    } else {
                        loadFrame.showEmpty();
                    }
                    // submitList lets the paged adapter compare the old and new lists and update
                    // only the rows that changed.
                    ticketAdapter.submitList(ticketListTS);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Stores the lead id used by observeTickets and the add button, and the app type passed to the
     * new-meeting screen.
     */
    public void setLeadArgs(String leadId, LeadListT leadListT, int at) {
        this.leadId = leadId;
        this.appType = at;
    }


    public void bindListeners() {
        try {
            addFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), NewTaskAndTicketActivity.class);
                    // Prefixing "" turns a null leadId into the text "null" instead of a null
                    // extra.
                    intent.putExtra("leadId", "" + leadId);
                    intent.putExtra("appType", appType);
                    startActivity(intent);
                }
            });

            // Asks for confirmation first. Only the positive button changes the ticket.
            ticketAdapter.setDeleteListener(new TicketListAdapter2.DeleteListener() {
                @Override
                public void onDeleteClick(View v, int pos, TicketListT ticketListT) {
                    try {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                        alertDialog.setTitle("Delete");
                        alertDialog.setMessage("Do you want to proceed?");
                        alertDialog.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Records the current user as the modifier, then writes the
                                    // ticket back through insertTicket. The toast follows without
                                    // waiting for that call to finish.
                                    ticketListT.setModifiedBy(session.getUserId());
                                    ticketListT.setModifiedName(session.getDisplayName());
                                    ticketViewModel.insertTicket(ticketListT);
                                    AppUtils.showCenterToast(getContext(), "Deleted successfully.");
                                    // notify the ticket's users
                                    DocumentReference reference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                                    // The notification carries the meeting app type, the ticket id
                                    // as its reference and the ticket's own user list, so it goes
                                    // to the same users as the meeting.
                                    NotificationsT notificationsT = new NotificationsT();
                                    notificationsT.setAppType(StatusCodes.MEETING_APP_TYPE + "");
                                    notificationsT.setRefId(ticketListT.getTicketId());
                                    notificationsT.setTitle("Delete Meeting");
                                    notificationsT.setDesc("Meeting deleted by '" + session.getDisplayName() + "'");
                                    notificationsT.setUsers(ticketListT.getUsers());
                                    // The time is taken when the dialog is confirmed, in
                                    // milliseconds since the epoch.
                                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                                    notificationsT.setNotifyId(reference.getId());
                                    reference.set(notificationsT);

                                } catch (Exception e) {
                                }
                            }
                        });
                        alertDialog.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    // Declining does nothing. The dialog closes and the ticket is
                                    // left unchanged.
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        alertDialog.create().show();

                    } catch (Exception e) {

                    }

                }
            });

            ticketAdapter.setJoinListener(new TicketListAdapter2.JoinListener() {
                @Override
                public void onJoinClick(View v, int pos, TicketListT ticketListT) {
                    try {
                        Intent intent;
                        // Both branches open the details screen with the ticket id. Only records
                        // whose getIsTicketOrTask() is 1 also get the isGrp extra.
                        if (ticketListT.getIsTicketOrTask() == 1) {
                            intent = new Intent(context, TicketDetailsActivity.class);
                            intent.putExtra("id", "" + ticketListT.getTicketId());
                            intent.putExtra("isGrp", ticketListT.getIsGrpTask());
                            context.startActivity(intent);
                        } else {
                            intent = new Intent(getContext(), TicketDetailsActivity.class);
                            intent.putExtra("id", "" + ticketListT.getTicketId());
                            context.startActivity(intent);
                        }

                    } catch (Exception e) {

                    }
                }
            });


        } catch (Exception e) {

        }
    }

}
