/*
 * Shows a bottom sheet with three collapsible sections (tasks, tickets and next actions), each
 * filled from a paged LiveData that its view model returns for the session user. onCreate resolves
 * the context, session and the three fragment-scoped view models, and starts a background load of
 * id-to-name lookup maps. onCreateView then binds the views, builds one adapter per list and wires
 * the title clicks. Clicking a section title starts observing that section's data, and each
 * emission either expands the section with a count or hides it. When the next-actions data is
 * empty, two Firestore snapshot listeners stream the user's matching followups into the followup
 * view model until onDestroy removes them.
 */
package app.hierarchy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import app.callbacks.MessageListener;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;

import download.util.Logger;

import app.ui.adapters.FollowupListAdapter;

import app.ticketing.TicketViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.TaskViewModel;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;

import ticketing.roomdb.tables.TicketListT;

import dialer.ui.adapter.TaskAdapter;
import dialer.ui.adapter.TicketAdapter;

/**
 * Every field is public and set up by the lifecycle methods below. The title, frame, list and
 * adapter fields stay null until onCreateView runs, so the load methods reached through title
 * clicks depend on the view having been built first.
 */
public class PersistentBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set either by setContext or, failing that, by onCreate from the host; used for the session,
     * toasts, adapters and the repository lookups.
     */
    public Context context;
    public UserSession userSession;
    /**
     * This field holds the TaskViewModel that loadTasks observes, while nextActionsViewModel holds
     * the FollowupViewModel used by the next-actions section and both snapshot listeners.
     */
    public TaskViewModel followupViewModel;
    public TicketViewModel ticketsViewModel;
    public FollowupViewModel nextActionsViewModel;

    /**
     * Each section has a plain title shown while collapsed and an alt title shown with a count
     * while expanded; the observers and the clicks in setClickListeners swap their visibility.
     */
    public TextView taskTitle, ticketTitle, actionsTitle;
    public TextView taskTitleAlt, ticketTitleAlt, actionsTitleAlt;
    public LoadFrameLayout taskLoadFrame, ticketLoadFrame, actionLoadFrame;
    public RecyclerView taskList, ticketList, actionList;
    public TaskAdapter taskAdapter;
    public TicketAdapter ticketAdapter;
    public FollowupListAdapter actionAdapter;

    /**
     * Id-to-name lookups filled by loadMasterData and handed by reference to ticketAdapter. They
     * must be mutated in place rather than reassigned, or the adapter would keep holding the old,
     * empty maps.
     */
    public HashMap<String, String> stageMap = new HashMap<>(), categoryMap = new HashMap<>(), subCategoryMap = new HashMap<>();
    /**
     * A non-null registration means the matching snapshot listener is live; the loaders check it
     * to avoid registering twice, and onDestroy removes and clears it.
     */
    public ListenerRegistration leadRegistration = null;
    public ListenerRegistration followupRegistration = null;

    /**
     * Registers a live Firestore listener for the user's customer followups and mirrors its
     * changes into nextActionsViewModel. If building the query throws, the exception is swallowed
     * and followupRegistration stays null, so a later call can try again.
     */
    public final void loadCustomerFollowups()
    {
        try {
            // The epoch serves as the lower bound, so the greater-than filter admits any document
            // whose serverLatestTime is a later timestamp.
            Date serverLatestTime = new Date(0);
            if (followupRegistration == null) {
                // The filters select this owner's and user's documents of the customer app type
                // with isComp "0". Ordering by serverLatestTime with a limit of 100 keeps the 100
                // earliest timestamps, and the range field is also the first orderBy field, as
                // Firestore requires for an inequality filter.
                followupRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_CUSTOMER)
                        .whereEqualTo("userId", userSession.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", serverLatestTime)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                                // On a listener error the event is dropped, but the registration
                                // stays set, so this method will not register a replacement.
                                if (e != null) {
                                    return;
                                }
                                List<FollowupListT> followups = new ArrayList<>();
                                // The first event reports every matching document as ADDED, and
                                // later events report only differences, so this loop handles both
                                // the initial fill and updates. Example: 3 ADDED, 1 MODIFIED and 1
                                // REMOVED give a batch of 3 to save, one removeFollowup call and
                                // one delete by id.
                                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            // A document that fails to map is skipped without
                                            // stopping the rest of the batch.
                                            try {
                                                FollowupListT item = dc.getDocument().toObject(FollowupListT.class);
                                                // The Firestore document id becomes the followup id,
                                                // which is also the key the REMOVED case deletes by.
                                                item.setFollowupId("" + dc.getDocument().getId());
                                                followups.add(item);
                                            } catch (Exception e1) {
                                            }
                                            break;

                                        case MODIFIED:
                                            try {
                                                FollowupListT item = dc.getDocument().toObject(FollowupListT.class);
                                                item.setFollowupId("" + dc.getDocument().getId());
                                                // A changed document goes to removeFollowup with its
                                                // id set, not into the saved batch.
                                                nextActionsViewModel.removeFollowup(item);
                                            } catch (Exception e1) {
                                            }
                                            break;

                                        case REMOVED:
                                            try {
                                                String key = dc.getDocument().getId();
                                                nextActionsViewModel.deleteFollowupsByKey(key);
                                            } catch (Exception e1) {
                                            }
                                            break;
                                    }
                                }
                                Logger.logMessage("listenerCustomerFollowup = " + followups.size());
                                // Only ADDED documents are saved, all in one call; an event
                                // holding only modifications or removals saves nothing.
                                if (followups.size() > 0) {
                                    nextActionsViewModel.saveFollowups(followups);
                                }
                            }
                        });
            }
        } catch (Exception ex) { }
    }

    /**
     * Works the same way as loadCustomerFollowups but for the lead app type, kept in
     * leadRegistration. The two listeners are independent, and each null check guards only its own
     * registration.
     */
    public final void loadLeadFollowups()
    {
        try {
            Date serverLatestTime = new Date(0);
            if (leadRegistration == null) {
                leadRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_TYPE_LEAD)
                        .whereEqualTo("userId", userSession.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime", serverLatestTime)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                                if (e != null) {
                                    return;
                                }
                                List<FollowupListT> followups = new ArrayList<>();
                                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT item = dc.getDocument().toObject(FollowupListT.class);
                                                item.setFollowupId("" + dc.getDocument().getId());
                                                followups.add(item);
                                            } catch (Exception e1) {
                                            }
                                            break;

                                        case MODIFIED:
                                            try {
                                                FollowupListT item = dc.getDocument().toObject(FollowupListT.class);
                                                item.setFollowupId("" + dc.getDocument().getId());
                                                nextActionsViewModel.removeFollowup(item);
                                            } catch (Exception e1) {
                                            }
                                            break;

                                        case REMOVED:
                                            try {
                                                String key = dc.getDocument().getId();
                                                nextActionsViewModel.deleteFollowupsByKey(key);
                                            } catch (Exception e1) {
                                            }
                                            break;
                                    }
                                }
                                Logger.logMessage("listenerLorlaNo = " + followups.size());
                                if (followups.size() > 0) {
                                    nextActionsViewModel.saveFollowups(followups);
                                }
                            }
                        });
            }
        } catch (Exception ex) { }
    }

    /**
     * Each getter returns the field itself, so callers share the same map object that
     * loadMasterData later fills.
     */
    public HashMap<String, String> getCategoryMap() {
        return categoryMap;
    }

    public HashMap<String, String> getStageMap() {
        return stageMap;
    }

    public HashMap<String, String> getSubCategoryMap() {
        return subCategoryMap;
    }

    /**
     * Shows a toast, then observes the paged next-actions data with the fragment as lifecycle
     * owner, so the observer stops when the fragment is destroyed. Each call adds another observer
     * to whatever LiveData the view model returns.
     */
    public final void loadNextActions() {
        try {
            AppUtils.showCenterToast(context, "Please wait loading next-actions...");
            // The user id, both app types and two fixed string codes go to the view model, which
            // builds the paged source.
            nextActionsViewModel.loadFollowupPageWindow(
                userSession.getUserId(), StatusCodes.APP_TYPE_LEAD,
                StatusCodes.APP_TYPE_CUSTOMER, "16", "19")
                .observe(PersistentBottomSheet.this, new Observer<PagedList<FollowupListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<FollowupListT> items) {
                        // Example: 12 items hide the plain title, show "Next Actions - 12" on the
                        // alt title and reveal the list frame.
                        if (items.size() > 0) {
                            actionsTitle.setVisibility(View.GONE);
                            actionsTitleAlt.setVisibility(View.VISIBLE);
                            actionsTitleAlt.setText("Next Actions - " + items.size());
                            actionLoadFrame.setVisibility(View.VISIBLE);
                            actionLoadFrame.showContent();
                        }
                        else {
                            // nothing cached locally yet: start listening to the server
                            loadLeadFollowups();
                            // Both loaders return at once if their listener is already registered,
                            // so repeated empty emissions add no further listeners.
                            loadCustomerFollowups();
                            actionsTitleAlt.setVisibility(View.GONE);
                            actionLoadFrame.setVisibility(View.GONE);
                        }
                        // The list is submitted in both branches, so an empty page clears rows
                        // left from an earlier emission.
                        actionAdapter.submitList(items);
                    }
                });

            // The click listener is replaced on each call. A tap passes the followup to
            // replaceFollowup and then insertFollowup, in that order, and any failure is
            // swallowed.
            actionAdapter.setClickListener(new FollowupListAdapter.FollowupClickListener() {
                @Override
                public void onFollowupClick(View view, int id, FollowupListT followup) {
                    try {
                        nextActionsViewModel.replaceFollowup(followup);
                        nextActionsViewModel.insertFollowup(followup);
                    } catch (Exception ex) {}
                }
            });
        } catch (Exception ex) {}
    }


    /**
     * Follows the same expand-or-hide pattern as loadNextActions for the user's tasks, but an
     * empty result only hides the section and starts no server listener.
     */
    public final void loadTasks() {
        try {
            AppUtils.showCenterToast(context, "Please wait loading tasks...");
            followupViewModel.observeTaskPagesByKey(userSession.getUserId())
                    .observe(PersistentBottomSheet.this, new Observer<PagedList<TaskListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TaskListT> items) {
                            if (items.size() > 0) {
                                taskTitle.setVisibility(View.GONE);
                                taskTitleAlt.setVisibility(View.VISIBLE);
                                // Example: 5 tasks set the alt title to " Tasks - 5", keeping the
                                // leading space in the literal.
                                taskTitleAlt.setText(" Tasks - " + items.size());
                                taskLoadFrame.setVisibility(View.VISIBLE);
                                taskLoadFrame.showContent();
                            }
                            else
                            {
                                taskTitleAlt.setVisibility(View.GONE);
                                taskLoadFrame.setVisibility(View.GONE);
                            }
                            taskAdapter.submitList(items);
                        }
                    });
        } catch (Exception ex) {}
    }

    /**
     * Tickets follow the same pattern; their rows are bound by ticketAdapter, which was given the
     * three lookup maps when it was built.
     */
    public final void loadTickets() {
        try {
            AppUtils.showCenterToast(context, "Please wait loading tickets...");
            ticketsViewModel.getTicketsByOwner(userSession.getUserId())
                    .observe(PersistentBottomSheet.this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> items) {
                            if (items.size() > 0) {
                                ticketTitle.setVisibility(View.GONE);
                                ticketTitleAlt.setVisibility(View.VISIBLE);
                                ticketTitleAlt.setText("Tickets - " + items.size());
                                ticketLoadFrame.setVisibility(View.VISIBLE);
                                ticketLoadFrame.showContent();
                            }
                            else
                            {
                                ticketTitleAlt.setVisibility(View.GONE);
                                ticketLoadFrame.setVisibility(View.GONE);
                            }
                            ticketAdapter.submitList(items);
                        }
                    });
        } catch (Exception ex) {}
    }

    /**
     * Only the context is kept. It has to be called before onCreate to take effect there, because
     * onCreate fills the context only when it is null and builds the session from it.
     */
    public void setContext(Context tcontext, MessageListener listener) {
        this.context = tcontext;
    }

    /**
     * Master lookups run on a background thread to keep database reads off the main thread. Until
     * the thread finishes, the three maps can still be empty.
     */
    public final void loadMasterData() {
        // The three lookups run on a new thread, and their results are posted to the main looper,
        // so the shared HashMaps and the adapter are changed only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each call passes a filter string to the repository and gets an id-to-name
                    // map back; the null checks below allow for a missing result.
                    final HashMap<String, String> stages = DataRepository.getInstance(context).getMasterIdNameMap("masterType ='tstage'");
                    final HashMap<String, String> categories = DataRepository.getInstance(context).getMasterIdNameMap("masterType ='categories'");
                    final HashMap<String, String> subCategories = DataRepository.getInstance(context).getMasterIdNameMap("masterType ='subCategories'");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // putAll merges into the existing maps instead of replacing them, so
                            // the adapter's references stay valid; a null result leaves its map
                            // unchanged.
                            if (stages != null) stageMap.putAll(stages);
                            if (categories != null) categoryMap.putAll(categories);
                            if (subCategories != null) subCategoryMap.putAll(subCategories);
                            // The adapter is null if the view has not been built yet; it then
                            // receives the already filled maps when onCreateView creates it.
                            if (ticketAdapter != null) ticketAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception ex) {
                }
            }
        }).start();
    }

    /**
     * Wires each section's two titles: the plain title loads data and the alt title collapses the
     * section. It dereferences every title view, which is why onCreateView calls it only after
     * binding them.
     */
    public final void setClickListeners() {
        try {
            taskTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        loadTasks();
                    } catch (Exception ex) {
                    }
                }
            });

            taskTitleAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapsing only swaps visibility. The observer from loadTasks stays active,
                    // so a later emission with items can expand the section again.
                    taskTitle.setVisibility(View.VISIBLE);
                    taskTitleAlt.setVisibility(View.GONE);
                    taskLoadFrame.setVisibility(View.GONE);
                }
            });

            ticketTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        loadTickets();
                    } catch (Exception ex) {
                    }
                }
            });

            ticketTitleAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ticketTitle.setVisibility(View.VISIBLE);
                    ticketTitleAlt.setVisibility(View.GONE);
                    ticketLoadFrame.setVisibility(View.GONE);
                }
            });

            actionsTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        loadNextActions();
                    } catch (Exception ex) {
                    }
                }
            });

            actionsTitleAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionsTitle.setVisibility(View.VISIBLE);
                    actionsTitleAlt.setVisibility(View.GONE);
                    actionLoadFrame.setVisibility(View.GONE);
                }
            });
        }
        catch (Exception ex) { }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session and every adapter below are built from this context; the host context is
        // used when setContext was not called.
        if (context == null) {
            context = getContext();
        }
        // The session supplies the owner and user ids for every query, so it must exist before any
        // loader runs.
        userSession = UserSession.getInstance(context);

        // These are scoped to this fragment, so all three view models live as long as the fragment
        // does.
        nextActionsViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        ticketsViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);

        // Started here, before onCreateView, so the lookup may finish before or after the ticket
        // adapter exists; the null check in the posted runnable handles both orders.
        loadMasterData();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The view is inflated without attaching it; the dialog host attaches it.
        View view = inflater.inflate(R.layout.persistent_bottomsheet, container, false);

        // If any lookup or adapter setup throws, the remaining steps are skipped silently and the
        // partly bound view is still returned, leaving later fields null.
        try {
            taskTitle = view.findViewById(R.id.user_task_title);
            taskTitleAlt = view.findViewById(R.id.user_task_title1);
            taskLoadFrame = view.findViewById(R.id.taskloadframe);
            taskList = view.findViewById(R.id.recyclerview_tasks);

            ticketTitle = view.findViewById(R.id.user_ticket_title);
            ticketTitleAlt = view.findViewById(R.id.user_ticket_title1);
            ticketLoadFrame = view.findViewById(R.id.ticketloadframe);
            ticketList = view.findViewById(R.id.recyclerview_tickets);

            actionsTitle = view.findViewById(R.id.user_actions_title);
            actionsTitleAlt = view.findViewById(R.id.user_actions_title1);
            actionLoadFrame = view.findViewById(R.id.nextactionloadframe);
            actionList = view.findViewById(R.id.recyclerview_next_actions);

            LinearLayoutManager taskLayoutManager = new LinearLayoutManager(context);
            taskAdapter = new TaskAdapter(context, 1, null);
            taskList.setLayoutManager(taskLayoutManager);
            taskList.setAdapter(taskAdapter);

            LinearLayoutManager ticketLayoutManager = new LinearLayoutManager(context);
            // The maps are passed by reference at this point. The loader thread fills them in
            // place once it finishes.
            ticketAdapter = new TicketAdapter(context, getCategoryMap(), getSubCategoryMap(),
                    getStageMap(), 1, null);
            ticketList.setLayoutManager(ticketLayoutManager);
            ticketList.setAdapter(ticketAdapter);

            LinearLayoutManager actionLayoutManager = new LinearLayoutManager(context);
            // The followup adapter receives the activity, while the task and ticket adapters
            // receive the stored context.
            actionAdapter = new FollowupListAdapter(getActivity());
            actionList.setLayoutManager(actionLayoutManager);
            actionList.setAdapter(actionAdapter);

            setClickListeners();
        }
        catch (Exception ex) {}

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the listeners stops Firestore from delivering events into this fragment's view
        // model after destruction. Nulling the fields lets the loaders register again if they are
        // called later.
        if(leadRegistration != null){
            leadRegistration.remove();
            leadRegistration = null;
        }
        if(followupRegistration != null){
            followupRegistration.remove();
            followupRegistration = null;
        }
    }
}
