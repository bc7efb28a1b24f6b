/*
 * Shows a user's tickets in a paged list and lets the user call a ticket's creator, delete, open,
 * select and resolve tickets. onCreate reads the arguments and starts a background thread that
 * loads the stage, category and sub-category maps, and onViewCreated waits on that thread before
 * building the adapter from those maps. onActivityCreated pulls open and completed tickets from
 * Firestore into the local store through TicketViewModel, then observes a paged list, which a
 * search swaps for a filtered source. Selecting rows fills selectedIds and shows the complete menu
 * item. The resolve dialog then writes a follow-up and a notification per ticket, and
 * completeTicketChecked marks the member and ticket rows complete.
 */
package app.ticket.fragments;

import android.Manifest;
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

import app.chat.viewmodel.AppsListViewModel;
import app.chat.viewmodel.ChatNtViewModel;

import jalvilia.roomdb.tables.AppsListT;

import com.norrorex.on.R;

import common.db.tables.MastersT;
import common.ui.FilterActivity;

import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base.BaseFragment;
import app.network.ApiResponse;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;

import app.viewmodel2.MemberViewModel;

import app.ticketing.TicketViewModel;
import ticketing.adapter.TicketListAdapter2;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.NewTaskAndTicketActivity;
import ticketing.ui.OutboxViewActivity;
import ticketing.ui.TicketDetailsActivity;

/**
 * Keeps the selection, the master maps and the current LiveData source as fields, so the
 * listeners, menu callbacks and lifecycle methods all act on the same state.
 */
public class TicketListFragment2 extends BaseFragment {

    public TicketViewModel ticketViewModel;
    /**
     * Picks the paged query in observeTickets: 1 pages by contract and any other value by tariff.
     * onCreate overwrites it from the "type" argument, and Bundle.getInt gives 0 when the key is
     * missing, which selects the tariff query.
     */
    public int listType = 1;
    public String userId;
    public ChatNtViewModel filterViewModel;
    /**
     * Holds the ids last emitted by the filter view model. The adapter is handed this same list
     * object, so it is cleared and refilled in place rather than replaced.
     */
    public List<String> filterValues;
    public UserSession session;
    public TicketListAdapter2 adapter;
    /**
     * Ids of the rows the user has selected; the resolve dialog passes this list on. It can hold
     * the same id twice if a row is selected twice.
     */
    public List<String> selectedIds;
    /**
     * Rebuilt as a copy of selectedIds on each selection; its size decides whether the complete
     * menu item stays visible.
     */
    public ArrayList<String> selectedTicketIds;
    /**
     * Set in onCreateOptionsMenu. The selection listener, completeTicketChecked and the dialog's
     * No button only toggle its visibility.
     */
    public MenuItem completeMenuItem;
    public Context appContext;
    /**
     * The floating action button is shown and wired to open the new-ticket screen only when this
     * is 1.
     */
    public int fabType = 0;
    /**
     * Id-to-name maps that the background thread in loadMasters fills and the adapter receives
     * once onViewCreated has joined that thread.
     */
    public HashMap<String, String> stages;
    public HashMap<String, String> categories;
    public HashMap<String, String> subCategories;
    /**
     * Master id of the stage found by the end-stage lookup in loadMasters. It is written onto
     * members and tickets when they are completed, and stays null if the lookup fails.
     */
    public String stageId;
    public AppsListViewModel appsViewModel;
    /**
     * Each is 0 while the matching package is present in the apps list and 1 otherwise, and is
     * updated by observeAppFlags.
     */
    public int contactAppFlag, communicationAppFlag;
    public MemberViewModel memberViewModel;
    public String packageName;
    /**
     * The LiveData the list is currently bound to. It is kept so the next call to observeTickets
     * or searchTickets can detach its observers before binding a new source.
     */
    private LiveData<PagedList<TicketListT>> shownTickets;
    /**
     * Background thread started by loadMasters. onViewCreated joins it, so loadMasters must have
     * run first, which onCreate ensures.
     */
    private Thread mastersLoader;

    @Override
    public void onDataSetChanged(ApiResponse response, int what) {
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        try {


            filterValues = new ArrayList<>();

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mastersLoader.join();
            adapter = new TicketListAdapter2(appContext, getCategories(), getSubCategories(), getStages(), listType);
            recyclerView.setLayoutManager(mLayoutManager);
            // The loading state stays until the first paged list arrives in observeTickets and
            // switches it to content or empty.
            stateView.showLoading();
            recyclerView.setAdapter(adapter);

            fab.setVisibility(fabType == 1 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }

    }


    @Override
    public void setupListeners(View v) {
        super.setupListeners(v);
        if (fabType == 1) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), NewTaskAndTicketActivity.class);
                    // Concatenating with "" turns a null packageName into the text "null".
                    intent.putExtra("packageName", "" + packageName);
                    startActivity(intent);
                }
            });
        }

        adapter.setCallListener(new TicketListAdapter2.CallListener() {
            @Override
            public void onCallClick(View v, int index, TicketListT item) {
                // Looks up the ticket creator's contact number through DataRepository and dials it
                // directly. The call starts only when the number passes isValidString and
                // CALL_PHONE is already granted; otherwise a toast asks the user to enable the
                // permission, and no permission request is made here.
                try {
                    DataRepository dataRepository = DataRepository.getInstance(getContext());
                    String mobileNum = dataRepository.getEmployeeById(item.getCreatedBy()).getContactNumber();
                    if (AppUtils.isValidString(mobileNum)) {
                        final Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + mobileNum));
                        int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                        } else {
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }


            }
        });


        adapter.setDeleteListener(new TicketListAdapter2.DeleteListener() {
            @Override
            public void onDeleteClick(View v, int index, final TicketListT item) {
                // Asks for confirmation first; nothing is written unless the user taps yes.
                try {
                    final TicketListT id = item;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Delete");
                    builder.setMessage("Do you want to proceed?");
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The ticket that is currently running cannot be deleted
                                if (id != null && !id.getTicketId().equalsIgnoreCase(Preferences.getInstance(getContext()).getOptionalString("start_task_id"))) {
                                    item.setModifiedBy(session.getUserId());
                                    item.setModifiedName(session.getDisplayName());
                                    // The row is stamped with the current user as modifier and
                                    // written back through insertTicket. A notification addressed
                                    // to all of the ticket's users follows.
                                    ticketViewModel.insertTicket(item);
                                    AppUtils.showCenterToast(getContext(), "Deleted successfully.");

                                    DocumentReference notificationsRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                                    NotificationsT notifications = new NotificationsT();
                                    notifications.setAppType("" + StatusCodes.APP_TYPE_TICKET);
                                    notifications.setRefId(item.getTicketId());
                                    notifications.setTitle("Delete Ticket");
                                    notifications.setDesc("Ticket deleted by '" + session.getDisplayName() + "'");
                                    notifications.setUsers(item.getUsers());
                                    notifications.setLastUpdateTime(System.currentTimeMillis());
                                    // The document id that getId() returns is stored as notifyId
                                    // before set(...) writes the object.
                                    notifications.setNotifyId(notificationsRepository.getId());
                                    notificationsRepository.set(notifications);
                                } else {
                                    AppUtils.showCenterToast(getContext(), "Please end the ticket...");
                                }

                            } catch (Exception e) {

                            }

                        }
                    });


                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                } catch (Exception e) {

                }

            }
        });


        adapter.setJoinListener(new TicketListAdapter2.JoinListener() {
            @Override
            public void onJoinClick(View v, int index, TicketListT item) {
                // Opens the details screen according to the ticket kind. Values 0, 2 and 3 start
                // it from getContext(), value 1 starts it from the activity and also passes the
                // group flag, and any other value opens nothing.
                try {
                    if (item.getIsTicketOrTask() == 0 || item.getIsTicketOrTask() == 2 || item.getIsTicketOrTask() == 3) {
                        Intent detail = new Intent(getContext(), TicketDetailsActivity.class);
                        detail.putExtra("id", "" + item.getTicketId());
                        getContext().startActivity(detail);
                    } else if (item.getIsTicketOrTask() == 1) {
                        Intent detail = new Intent(appContext, TicketDetailsActivity.class);
                        detail.putExtra("id", "" + item.getTicketId());
                        detail.putExtra("isGrp", item.getIsGrpTask());
                        appContext.startActivity(detail);
                    }


                } catch (Exception e) {
                }
            }
        });


        adapter.setSelectionListener(new TicketListAdapter2.SelectionListener() {
            @Override
            public void onSelectionChanged(View v, boolean isSelected, TicketListT ticketItem) {
                // On selection the ticket's members are refreshed from Firestore, so the local
                // member rows used later by completeTicketChecked are current.
                try {
                    if (isSelected) {


                        fetchMembersOf(ticketItem.getTicketId());


                        String ids = ticketItem.getTicketId();
                        // The trailing comma makes split return at least the id itself; for
                        // example "t7" becomes "t7," and splits to ["t7"], since split drops
                        // trailing empty strings. An id that contains commas adds each part
                        // separately.
                        String strArray[] = (ids + ",").split(",");
                        for (String s : strArray) {
                            selectedIds.add("" + s);
                        }

                        selectedTicketIds = new ArrayList<>(selectedIds);
                        completeMenuItem.setVisible(selectedTicketIds.size() == 0 ? false : true);
                    } else {
                        // Both lists lose the id here, since selectedIds is what the resolve
                        // dialog passes on.
                        selectedTicketIds.remove(ticketItem.getTicketId());
                        selectedIds.remove(ticketItem.getTicketId());
                        if (selectedTicketIds.size() == 0) {
                            completeMenuItem.setVisible(false);
                            // Empties the list so no id can remain from earlier duplicates, then
                            // rebinds the unfiltered ticket list.
                            selectedIds.removeAll(selectedIds);
                            observeTickets();
                        } else {
                            completeMenuItem.setVisible(true);
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getActivity();
        selectedIds = new ArrayList<>();
        selectedTicketIds = new ArrayList<>();
        listType = getArguments().getInt("type");
        fabType = getArguments().getInt("fabType");
        userId = getArguments().getString("userId");
        // Missing string arguments come back as null here; packageName is only passed on by the
        // fab, and userId is used by the paged queries.
        packageName = getArguments().getString("packageName");

        // Must run before onViewCreated, which joins the thread this starts.
        loadMasters();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = UserSession.getInstance(getActivity());
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        filterViewModel = ViewModelProviders.of(this).get(ChatNtViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        appsViewModel = ViewModelProviders.of(this).get(AppsListViewModel.class);

        fetchTickets();
        observeAppFlags();
        observeTickets();

        observeFilterValues();

    }

    // Each flag is 0 when the app is in the apps list and 1 when it is not
    public final void observeAppFlags() {
        try {
            // Both observers are bound to the activity's lifecycle, not the fragment's, so they
            // keep updating the flags while the activity is alive.
            appsViewModel.getAppByName("com.norrorex.contact").observe(getActivity(), new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT appsListT) {
                    contactAppFlag = appsListT != null ? 0 : 1;
                }
            });

            appsViewModel.getAppByName("com.norrorex.communication").observe(getActivity(), new Observer<AppsListT>() {
                @Override
                public void onChanged(AppsListT appsListT) {
                    communicationAppFlag = appsListT != null ? 0 : 1;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * For each id, in order, writes one follow-up document and one notification document. The
     * notification goes only to the ticket's creator, read synchronously through getTicketById.
     * These writes happen for every id before completeTicketChecked checks members, and an
     * exception stops the loop for the ids left.
     */
    public final void resolveTickets(List<String> ticketLists, String remarks) {
        try {


            for (int i = 0; i < ticketLists.size(); i++) {


                // getCollection is called once per ticket, so each follow-up gets a document
                // reference of its own.
                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                FollowupListT followup = new FollowupListT();

                followup.setRemarks(remarks);

                followup.setFollowupType("26");

                followup.setAppType(StatusCodes.APP_TYPE_TICKET);
                followup.setRefId(ticketLists.get(i));
                followup.setStartDate(System.currentTimeMillis());
                followup.setModifiedBy("" + session.getUserId());
                followup.setModifiedName("" + session.getDisplayName());
                followup.setUserId("" + session.getUserId());
                followup.setOwnerId("" + session.getOwnerId());
                followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followup.setLastUpdateTime(System.currentTimeMillis());
                // followupId and fbFollowUpRefId both take getId() of the new follow-up document,
                // the same id.
                followup.setFollowupId(followupRepository.getId());
                followup.setFbFollowUpRefId(followupRepository.getId());


                followupRepository.set(followup);

                // currentTicket is overwritten on each pass and holds the last ticket of the batch
                // when the loop ends.
                currentTicket = ticketViewModel.getTicketById(ticketLists.get(i));
                DocumentReference notificationsRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notifications = new NotificationsT();
                notifications.setAppType("" + StatusCodes.APP_TYPE_TICKET);
                notifications.setRefId(currentTicket.getTicketId());
                notifications.setTitle("Ticket - Resolve");
                notifications.setDesc("'" + session.getDisplayName() + "' has resolved the ticket.");
                List<String> users = new ArrayList<>();
                users.add(currentTicket.getCreatedBy());
                notifications.setUsers(users);
                notifications.setLastUpdateTime(System.currentTimeMillis());
                // As in the delete path, the document's id is stored as notifyId before set writes
                // the object.
                notifications.setNotifyId(notificationsRepository.getId());
                notificationsRepository.set(notifications);


            }
        } catch (Exception e) {
        }


    }

    /**
     * Fetches up to 100 member documents with this owner, the ticket app type and the given ref
     * id. Each document's id becomes the member id, and a document that fails to convert is
     * skipped, not fatal. The results are saved only when the query succeeds, and a failed query
     * saves nothing.
     */
    public final void fetchMembersOf(String refId) {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.memberList)
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("appType", StatusCodes.APP_TYPE_TICKET)
                    .whereEqualTo("refId", refId)
                    .limit(100L)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                List<MemberListT> memberLists = new ArrayList<>();

                                for (DocumentSnapshot dataSnapshot : task.getResult().getDocuments()) {
                                    try {
                                        MemberListT memberListT = dataSnapshot.toObject(MemberListT.class);
                                        memberListT.setMemberId("" + dataSnapshot.getId());
                                        memberLists.add(memberListT);
                                    } catch (Exception e) {
                                    }
                                }
                                memberViewModel.saveMembers(memberLists);
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Runs two Firestore queries on the user's tickets with status "1" for the session owner: open
     * tickets (isComp 0, no limit) and completed tickets (isComp 1, at most 50). Each result set
     * is saved locally on its own, in whichever order the queries finish.
     */
    public final void fetchTickets() {
        try {


            FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 0)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<TicketListT> ticketListT = new ArrayList<>();
                                    for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                                        TicketListT contract = documentSnapshot.toObject(TicketListT.class);
                                        // The Firestore document id becomes the ticket id, count
                                        // is set to the number of users, and the ticket is marked
                                        // as read before saving.
                                        contract.setTicketId("" + documentSnapshot.getId());
                                        contract.setCount(contract.getUsers().size());
                                        contract.setIsRead(1);
                                        ticketListT.add(contract);

                                    }
                                    // An empty result saves nothing, so local rows are left
                                    // untouched when nothing matches.
                                    if (ticketListT.size() > 0) {
                                        ticketViewModel.saveTicketList(ticketListT);
                                    }
                                } catch (Exception e) {
                                }


                            }
                        }
                    });


            FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereArrayContains("users", session.getUserId())
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp", 1)
                    .limit(50L)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    List<TicketListT> ticketListT = new ArrayList<>();
                                    for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                                        TicketListT contract = documentSnapshot.toObject(TicketListT.class);
                                        contract.setTicketId("" + documentSnapshot.getId());
                                        contract.setCount(contract.getUsers().size());
                                        contract.setIsRead(1);
                                        ticketListT.add(contract);

                                    }
                                    if (ticketListT.size() > 0) {
                                        ticketViewModel.saveTicketList(ticketListT);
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
     * Returns the map as loadMasters left it, which is null when read before the load ends or
     * after a failed load.
     */
    public HashMap<String, String> getCategories() {
        return categories;

    }

    public HashMap<String, String> getStages() {
        return stages;

    }

    public HashMap<String, String> getSubCategories() {
        return subCategories;

    }

    public final void observeFilterValues() {
        // Bound to the fragment's lifecycle. A null emission just empties the filter list; the
        // adapter is refreshed only once it exists, so an emission arriving before onViewCreated
        // only updates filterValues.
        filterViewModel.getNtIds().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                try {
                    filterValues.clear();
                    if (strings != null) {
                        filterValues.addAll(strings);
                    }

                    if (adapter != null) {
                        adapter.setTicketIdList(filterValues);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Shared state that completeTicketChecked overwrites on each ticket it handles.
     */
    public List<MemberListT> members = new ArrayList<>();
    public MemberListT currentMember;
    public TicketListT currentTicket;


    /**
     * Completes one ticket for the current user through two local LiveData lookups, each bound to
     * the activity. The first marks the user's own member row complete when its type is "1". The
     * second checks every member of the ticket and completes the ticket only when the rules below
     * pass, then removes it through ticketViewModel and refreshes the list.
     */
    public final void completeTicketChecked(final TicketListT ticketListT) {
        try {
            final LiveData<MemberListT> memberData = memberViewModel.observeMemberByPair(ticketListT.getTicketId(), StatusCodes.APP_TYPE_TICKET, session.getUserId());
            memberData.observe(getActivity(), new Observer<MemberListT>() {
                @Override
                public void onChanged(@Nullable MemberListT memberListT) {
                    // A null emission is skipped without detaching, so the observer waits for a
                    // row that carries data.
                    if (memberListT == null) {
                        return;
                    }
                    memberData.removeObserver(this);

                    try {


                        currentMember = memberListT;
                        if (currentMember.getMemberType().equalsIgnoreCase("1")) {
                            currentMember.setIsComp(1);
                            // The member's status takes the end-stage id, and the server time is
                            // cleared before the row is saved.
                            currentMember.setStatus("" + stageId);
                            currentMember.setServerLatestTime(null);
                            currentMember.setLastUpdateTime(System.currentTimeMillis());
                            memberViewModel.saveMember(currentMember);
                        }


                    } catch (Exception e) {

                    }

                }
            });


            // Both observers are bound to the activity and detach themselves after the first
            // emission that carries data, so later changes to the member rows do not rerun this.
            final LiveData<List<MemberListT>> memberListData = memberViewModel.observeMemberListByPair(ticketListT.getTicketId(), StatusCodes.APP_TYPE_TICKET, session.getUserId());
            memberListData.observe(getActivity(), new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> mList) {
                    try {

                        // An empty list is skipped while staying attached, so the check runs on
                        // the first non-empty emission. A null list throws here and is caught,
                        // which ends this emission.
                        if (mList.size() == 0) {
                            return;
                        }
                        memberListData.removeObserver(this);

                        members = mList;


                        // A CC member of the ticket may not resolve it
                        for (int i = 0; i < members.size(); i++) {
                            MemberListT memberListT = members.get(i);
                            if (memberListT.getMemberType().equalsIgnoreCase("2") && (memberListT.getToId().equalsIgnoreCase(session.getUserId()))) {
                                AppUtils.showCenterToast(getContext(), "You are CC-Member can't resolve the ticket.");
                                return;
                            }

                        }


                        // A lone member, who passed the CC check above, completes the ticket at
                        // once whatever its type.
                        if (members.size() == 1) {
                            ticketListT.setIsComp(1);
                        } else {
                            // Every member must be of type "1" and either the current user or already completed
                            List<String> toIds = new ArrayList<>();

                            // Example: with A (type "1", current user) and B (type "1", isComp 1),
                            // both ids are collected and 2 == 2 completes the ticket. If B has
                            // isComp 0 and is another user, the method returns here instead. A
                            // type "2" member is skipped, so the size check below fails.
                            for (int i = 0; i < members.size(); i++) {
                                MemberListT memberListT = members.get(i);

                                if (memberListT.getMemberType().equalsIgnoreCase("1")) {
                                    if (memberListT.getToId().equalsIgnoreCase(session.getUserId()) || memberListT.getIsComp() == 1) {
                                        toIds.add(memberListT.getToId());
                                    } else {
                                        return;
                                    }
                                } else {
                                    continue;
                                }
                            }
                            if (toIds.size() == members.size()) {
                                ticketListT.setIsComp(1);
                            } else {
                                return;
                            }
                        }


                        ticketListT.setIsRead(1);
                        ticketListT.setStageId("" + stageId);
                        // The completed ticket takes the end stage, the server time is cleared,
                        // and the update time is refreshed before removeTicket is called.
                        ticketListT.setServerLatestTime(null);
                        ticketListT.setLastUpdateTime(System.currentTimeMillis());
                        ticketViewModel.removeTicket(ticketListT);
                        // The id leaves the selection and the list is rebound; the menu item is
                        // hidden even when other tickets are still selected.
                        selectedIds.remove("" + ticketListT.getTicketId());
                        observeTickets();
                        completeMenuItem.setVisible(false);
                    } catch (Exception e) {
                    }
                }
            });


        } catch (Exception e) {
        }
    }

    public final void observeTickets() {
        try {
            // listType 1 pages by contract and every other value pages by tariff. Each call first
            // detaches the list shown before, so only the newest source submits lists.
            if (shownTickets != null) {
                shownTickets.removeObservers(this);
            }
            if (listType == 1) {
                shownTickets = ticketViewModel.getTicketsByContract(userId);
                shownTickets.observe(this, new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                        // A null list would throw here and be caught by the outer handler only on
                        // the first call; the empty state shows for a zero-size list.
                        if (ticketListTS.size() > 0) {
                            stateView.showContent();
                        } else {
                            stateView.showEmpty();
                        }
                        adapter.submitList(ticketListTS);
                    }
                });
            } else {
                shownTickets = ticketViewModel.getTicketsByTariff(userId);
                shownTickets.observe(this, new Observer<PagedList<TicketListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                        if (ticketListTS.size() > 0) {
                            stateView.showContent();
                        } else {
                            stateView.showEmpty();
                        }
                        adapter.submitList(ticketListTS);
                    }
                });
            }

        } catch (Exception e) {
        }

    }

    /**
     * Binds the list to the group-filter query. The search box passes the same text for the id,
     * category, sub-category and stage, so one query string is matched against all four.
     */
    public void searchTickets(String id, String catId, String subCatId, String stageId) {
        try {
            if (shownTickets != null) {
                shownTickets.removeObservers(this);
            }
            shownTickets = ticketViewModel.getTicketsByGroupFilters(userId, id, catId, subCatId, stageId);
            shownTickets.observe(this, new Observer<PagedList<TicketListT>>() {
                @Override
                public void onChanged(@Nullable PagedList<TicketListT> ticketListTS) {
                    if (ticketListTS.size() > 0) {
                        stateView.showContent();
                    } else {
                        stateView.showEmpty();
                    }
                    adapter.submitList(ticketListTS);
                }
            });
        } catch (Exception e) {
        }

    }


    public final void loadMasters() {
        // The masters are read on a background thread. onViewCreated waits for this thread
        // before building the adapter, so the maps and stageId are read only after the load ends.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // These maps are written on this thread and read on the main thread only after
                    // join returns in onViewCreated.
                    stages = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='tstage'");

                    categories = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='categories'");
                    subCategories = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='subCategories'");


                    MastersT endStage = null;
                    endStage = DataRepository.getInstance(getContext()).getMaster("masterType ='tstage' and " + "customer_status ='Y'");


                    // The same end-stage query is retried once when the first attempt returns
                    // null.
                    endStage = (endStage == null ? DataRepository.getInstance(getContext()).getMaster("masterType ='tstage' and " + "customer_status ='Y'") : endStage);


                    // If both attempts return null, this throws, the exception is caught, and
                    // stageId stays null.
                    stageId = endStage.getMasterId();
                } catch (Exception e) {

                }
            }
        });
        t.start();
        // The field is set after start(), but still within onCreate, which finishes before
        // onViewCreated can join the thread.
        mastersLoader = t;


    }


    /**
     * Builds a dialog with a remarks field. Yes resolves the selected tickets and No clears the
     * selection. Both branches of Yes require remarks, and blank remarks only show a toast.
     */
    public void showResolveDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


        View view = getLayoutInflater().inflate(R.layout.dialog_box_layout, null);


        builder.setView(view);


        final EditText remarksText = view.findViewById(R.id.edt_remarks);


        builder.setPositiveButton(

                "yes", new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        String etRemarks = remarksText.getText().toString();
                        String activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");
                        String taskId = Preferences.getInstance(getContext()).getOptionalString("start_task_id");

                        try {


                            // When the stored activity type is "2", the running task's id is
                            // dropped from the selection first, so that ticket is neither resolved
                            // nor completed.
                            if (AppUtils.isValidString(activityType) && activityType.equalsIgnoreCase("2")) {

                                selectedIds.remove(taskId);
                                if (AppUtils.isValidString(etRemarks)) {
                                    resolveTickets(selectedIds, etRemarks);
                                    // Only the first emission of this LiveData is used, so
                                    // completeTicketChecked runs once per ticket.
                                    final LiveData<List<TicketListT>> ticketsData = ticketViewModel.getTicketsByIds(selectedIds);
                                    ticketsData.observe(getActivity(), new Observer<List<TicketListT>>() {
                                        @Override
                                        public void onChanged(List<TicketListT> ticketListTS) {
                                            ticketsData.removeObserver(this);
                                            try {

                                                int tLength = ticketListTS.size();
                                                for (int i = 0; i < tLength; i++) {
                                                    TicketListT ticketListT = ticketListTS.get(i);
                                                    completeTicketChecked(ticketListT);


                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                } else {
                                    AppUtils.showCenterToast(getContext(), "Please enter remarks...");
                                }
                            } else {
                                if (AppUtils.isValidString(etRemarks)) {
                                    // Same flow as above, without excluding the running task.
                                    resolveTickets(selectedIds, etRemarks);
                                    final LiveData<List<TicketListT>> ticketsData = ticketViewModel.getTicketsByIds(selectedIds);
                                    ticketsData.observe(getActivity(), new Observer<List<TicketListT>>() {
                                        @Override
                                        public void onChanged(List<TicketListT> ticketListTS) {
                                            ticketsData.removeObserver(this);
                                            try {

                                                int tLength = ticketListTS.size();
                                                for (int i = 0; i < tLength; i++) {
                                                    TicketListT ticketListT = ticketListTS.get(i);
                                                    completeTicketChecked(ticketListT);


                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    });

                                } else {
                                    AppUtils.showCenterToast(getContext(), "Please enter remarks...");
                                }
                            }


                        } catch (

                                Exception e)

                        {

                        }

                    }

                });


        builder

                .setNegativeButton(

                        "No", new DialogInterface.OnClickListener()

                        {

                            @Override

                            public void onClick(DialogInterface dialog, int which) {
                                //.... User selected No
                                selectedIds.clear();
                                // Rebinding restores the default list after a search, and hiding
                                // the item matches the now empty selection.
                                observeTickets();
                                completeMenuItem.setVisible(false);
                            }

                        });


        AlertDialog dialog = builder.create();

        dialog.show();

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ticket, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        MenuItem outbox = menu.findItem(R.id.menu_outbox_view);
        completeMenuItem = menu.findItem(R.id.menu_complete);
        searchItem.setVisible(true);
        outbox.setVisible(true);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (AppUtils.isValidString(query)) {
                    searchTickets(query, query, query, query);
                } else {
                    observeTickets();
                }
                // Returning false leaves the SearchView's own handling of the query in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (AppUtils.isValidString(newText)) {
                    searchTickets(newText, newText, newText, newText);
                } else {
                    observeTickets();
                }
                return false;
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_filter:
                try {
                    Intent intent = new Intent(getContext(), FilterActivity.class);
                    intent.putExtra("appId", StatusCodes.APP_TYPE_TICKET);
                    // Opens the filter screen for tickets with request code 1.
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                }

                break;
            case R.id.menu_outbox_view:
                try {
                    Intent intent = new Intent(getContext(), OutboxViewActivity.class);
                    // The outbox screen is started in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
            case R.id.menu_complete:
                try {
                    // The resolve dialog opens only when at least one ticket is selected.
                    if (selectedIds.size() > 0) {
                        showResolveDialog();
                    } else {
                        AppUtils.showCenterToast(getActivity(), "Please select atleast one");
                    }
                } catch (Exception e) {
                }


                break;

        }
        return super.onOptionsItemSelected(item);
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

        // Returning to the screen empties selectedIds. When the stored activity type is "2", the
        // list is also rebound, which drops any search that was in place.
        try {
            if (selectedIds != null) {
                selectedIds.removeAll(selectedIds);
            }
            String activityType = Preferences.getInstance(getContext()).getOptionalString("activity_type");

            if (AppUtils.isValidString(activityType) && activityType.equalsIgnoreCase("2")) {
                observeTickets();
            }

        } catch (Exception e) {
        }
    }
}
