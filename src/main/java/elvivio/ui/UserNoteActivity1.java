/*
 * Shows a notes screen that combines a free-text note, a daily note and five collapsible lists
 * (tasks, tickets, next actions, chats, broadcasts), and saves the notes as followup records.
 * onCreate starts loading the master maps and reads the intent extras. onResume observes today's
 * user-note followup, and each emission of it rebuilds the views, adapters and observers through
 * bindViews. Each list observer falls back to a remote fetch through FirestoreConstants when its
 * local page is empty, and inserting the fetched rows makes the observer fire again with content.
 * Checking list items fills the shared selection lists, which the save path on back press merges
 * into the followup's work ids and names.
 */
package elvivio.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialer.ui.adapter.NextActionAdapter;
import dialer.ui.adapter.TaskAdapter;
import dialer.ui.adapter.TicketAdapter;

import app.broadcast2.BroadcastAdapter;
import app.callbacks.MessageListener;
import app.callbacks.StartStopCallback;
import app.chat.viewmodel.ChatGroupViewModel;
import app.chat.viewmodel.ChatNtViewModel;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.inbox.BroadcastViewModel;
import app.receiver.BackHelper;
import app.ticketing.TicketViewModel;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.TaskViewModel;

import calender.CalendarViewActivity;

import chat.adapter.ChatThreadAdapter;

import jalvilia.chatui.ChatMembersActivity;
import jalvilia.chatui.ChatRoomActivity;
import jalvilia.chatui.ChatThreadActivity;
import jalvilia.roomdb.tables.ChatGroupT;
import jalvilia.roomdb.tables.ChatNT;

import com.norrorex.login.ProfileViewActivity;
import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import customermanagement.ui.CustomerDetailsActivity;
import customermanagement.ui.CustomerHomeActivity;

import ixdedex.ui.CollectionHomeActivity;

import syvanor.ui.LeadDetailsActivity;
import syvanor.ui.LeadHomeActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import privovio.BroadcastAdminMembersActivity;
import privovio.BroadcastHomeActivity;
import privovio.BroadcastSummaryActivity;
import privovio.NewBroadcastActivity;
import privovio.roomdb.tables.BroadcastDeliveryT;
import privovio.roomdb.tables.BroadcastT;
import privovio.roomdb.tables.FileInfo;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.WorkManagementTaskActivity;
import taskmanager.ui.TaskHomeActivity;
import taskmanager.ui.TaskViewDetailsActivity;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.NewSupportTicketActivity;
import ticketing.ui.TicketDetailsActivity;
import ticketing.ui.TicketHomeActivity;

/**
 * Screen state lives entirely in fields. bindViews reassigns the view references and adapters, the
 * four selection lists grow across check events for the life of the activity, and LiveData
 * observers refresh the two followups. MessageListener is implemented with an empty onMessage, so
 * messages delivered through it change nothing here.
 */
public class UserNoteActivity1 extends AppCompatActivity implements MessageListener {

    private UserSession session;
    private NextActionAdapter nextActionAdapter;
    private TicketAdapter ticketAdapter;
    private TaskAdapter taskAdapter;
    private BroadcastAdapter broadcastAdapter;
    private ChatThreadAdapter chatAdapter;
    private Context appContext;
    /**
     * noteInput holds the free note that saveNote stores and is prefilled from the "notes" extra.
     * dailyNoteInput shows currentFollowup's remarks and is the text saveFollowupNote stores as
     * entry note and remarks.
     */
    private EditText noteInput, dailyNoteInput;
    /**
     * Value of the "notes" extra, read in onCreate before any binding so that bindViews can place
     * it in noteInput.
     */
    private String initialNotes;
    private FloatingActionButton taskFab, ticketFab, taskCompleteFab, ticketCompleteFab;
    private FloatingActionButton leadFab, customerFab, collectionFab;
    private FloatingActionButton chatFab, broadcastFab;
    private BackHelper backHandler;
    /**
     * Selection state fed by the task, ticket and next-action check listeners. Checking an item
     * adds a prefixed name such as "Task - " plus its note, and its id, to selectedNames and
     * selectedIds. Unchecking removes them there and appends them to removedNames and removedIds.
     * saveFollowupNote reads all four lists, and its existing-followup branch also removes entries
     * from selectedIds and selectedNames.
     */
    private List<String> selectedNames, selectedIds, removedIds, removedNames;
    /**
     * Each list has a label in its collapsed header row that carries the count text and, when
     * tapped, expands the list. The ModuleLabel views open that module's home screen, and
     * calendarLink opens the calendar.
     */
    private TextView tasksLabel,taskModuleLabel, ticketsLabel,ticketModuleLabel,actionsLabel, chatLabel,chatModuleLabel,
            calendarLink, broadcastLabel,broadcastModuleLabel;
    /**
     * firstXLayout is a collapsed header and xLayout the matching expanded list area. The
     * listeners in setClickListeners show one of each pair and hide the other.
     */
    private LinearLayout firstTaskLayout, taskLayout,firstTicketLayout, ticketLayout,actionLayout,
            firstChatLayout, chatLayout,firstBroadcastLayout, broadcastLayout;
    private TextView taskTitle,ticketTitle,actionsTitle,chatTitle,broadcastTitle;
    private RecyclerView tasksList,ticketsList,nextActionsList,chatsList,broadcastList;
    /**
     * LoadFrameLayout wrappers switch between empty and content states through showEmpty and
     * showContent, driven by the list sizes the observers receive.
     */
    private LoadFrameLayout tasksLoadFrame,ticketLoadFrame,chatLoadFrame;
    private LoadFrameLayout actionsLoadFrame,broadcastLoadFrame;
    private Toolbar toolbar;
    /**
     * currentFollowup is today's user-note followup keyed by mobile number and display name; every
     * emission of observeLinkedFollowup sets it, and it is null when none exists. noteFollowup is
     * the followup named by the "followupId" extra and stays null until that lookup emits a
     * non-null record. saveFollowupNote branches on the first, saveNote on the second.
     */
    private FollowupListT currentFollowup, noteFollowup;
    private FollowupViewModel followupViewModel;
    private TaskViewModel taskViewModel;
    private TicketViewModel ticketViewModel;
    private ChatGroupViewModel chatMessageViewModel;
    private ChatNtViewModel chatViewModel;
    private BroadcastViewModel broadcastViewModel;
    /**
     * Read from the "followupId" and "fType" extras. followupId enables the noteFollowup lookup. A
     * valid followupType becomes the followup subtype and makes saveFollowupNote stamp start or
     * end times.
     */
    private String followupId, followupType;
    /**
     * Registrations for the lead and customer followup listeners. The null checks in
     * loadLeadFollowups and loadCustomerFollowups let each listener be attached at most once per
     * activity instance, however often the date observers fire.
     */
    private ListenerRegistration leadListener = null, customerListener = null;
    /**
     * Id-to-name maps for ticket stages, categories and sub-categories. loadMasterData's
     * background thread fills them, and bindViews hands them to TicketAdapter when it constructs
     * it. A map stays null if its repository call, or one before it, throws.
     */
    private HashMap<String,String> stages, categories, subCategories;

    /**
     * Prepares non-view state only: the selection lists, session, back helper and activity-scoped
     * view models are created, master data loading is started, and the extras are read. No views
     * are looked up here; that waits for bindViews, which runs once observeLinkedFollowup emits
     * after onResume. readIntentExtras has to finish before onResume so that followupId and
     * initialNotes are set when observation and binding begin.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_note1);
        appContext = UserNoteActivity1.this;
        selectedNames = new ArrayList<>();
        selectedIds = new ArrayList<>();
        removedIds = new ArrayList<>();
        removedNames = new ArrayList<>();
        session = UserSession.getInstance(getApplicationContext());
        backHandler = new BackHelper(appContext);
        // ViewModelProviders.of with this activity scopes each view model to it, so later calls
        // return the same instances and the instances survive configuration changes.
        followupViewModel = ViewModelProviders.of(UserNoteActivity1.this).get(FollowupViewModel.class);
        taskViewModel = ViewModelProviders.of(UserNoteActivity1.this).get(TaskViewModel.class);
        ticketViewModel = ViewModelProviders.of(UserNoteActivity1.this).get(TicketViewModel.class);
        broadcastViewModel = ViewModelProviders.of(UserNoteActivity1.this).get(BroadcastViewModel.class);
        chatViewModel = ViewModelProviders.of(UserNoteActivity1.this).get(ChatNtViewModel.class);
        chatMessageViewModel = ViewModelProviders.of(UserNoteActivity1.this).get(ChatGroupViewModel.class);
        loadMasterData();
        readIntentExtras();
    }

    /**
     * Runs the three repository lookups on a new plain thread so the query work stays off the main
     * thread. Each call takes a filter expression on masterType. An exception in any call is
     * swallowed, which leaves that map and the ones after it unassigned.
     */
    public void loadMasterData(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    stages = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='tstage'");
                    categories = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='categories'");
                    subCategories = DataRepository.getInstance(getApplicationContext()).getMasterIdNameMap("masterType ='subCategories'");
                }catch (Exception e){}
            }
        });
        thread.start();
    }


    /**
     * Called from observeLinkedFollowup every time today's followup changes. Each call looks up
     * the views again, constructs new adapters, attaches new observers and click listeners, and
     * registers the back handler again. The whole body sits in one try block, so an exception at
     * any step silently skips every step after it.
     */
    public void bindViews(){
        try{
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Notes");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            noteInput = findViewById(R.id.user_note);
            dailyNoteInput = findViewById(R.id.dialy_user_note);

            calendarLink = findViewById(R.id.more_calendar);
            taskFab = findViewById(R.id.menu_item_task);
            ticketFab = findViewById(R.id.menu_item_ticket);
            taskCompleteFab = findViewById(R.id.menu_item_task_complete);
            ticketCompleteFab = findViewById(R.id.menu_item_ticket_complete);
            leadFab = findViewById(R.id.menu_lead_view);
            customerFab = findViewById(R.id.menu_customer_view);
            collectionFab = findViewById(R.id.menu_collection_view);
            chatFab = findViewById(R.id.menu_item_chat);
            broadcastFab = findViewById(R.id.menu_item_broadcast);

            tasksLabel = findViewById(R.id.txt_tasks);
            taskModuleLabel = findViewById(R.id.txt_task_module);
            firstTaskLayout = findViewById(R.id.first_task_layout);
            taskLayout = findViewById(R.id.task_layout);

            ticketsLabel = findViewById(R.id.txt_tickets);
            ticketModuleLabel = findViewById(R.id.txt_tkt_module);
            ticketLayout = findViewById(R.id.tkt_layout);
            firstTicketLayout = findViewById(R.id.first_tkt_layout);

            actionsLabel = findViewById(R.id.txt_actions);
            actionLayout = findViewById(R.id.action_layout);

            chatLabel = findViewById(R.id.txt_chat);
            chatModuleLabel = findViewById(R.id.txt_chat_module);
            chatLayout = findViewById(R.id.chat_layout);
            firstChatLayout = findViewById(R.id.first_chat_layout);

            broadcastLabel = findViewById(R.id.txt_broadcast);
            broadcastModuleLabel = findViewById(R.id.txt_broadcast_module);
            broadcastLayout = findViewById(R.id.broadcast_layout);
            firstBroadcastLayout = findViewById(R.id.first_broadcast_layout);

            if(AppUtils.isValidString(initialNotes)){
                noteInput.setText(initialNotes);
            }

            taskTitle = findViewById(R.id.task_title);
            tasksLoadFrame =findViewById(R.id.taskloadframe);
            tasksList = findViewById(R.id.recyclerview_tasks);

            ticketTitle = findViewById(R.id.tkt_title);
            ticketLoadFrame =findViewById(R.id.ticketloadframe);
            ticketsList = findViewById(R.id.recyclerview_tickets);

            actionsTitle= findViewById(R.id.tkt_actiontitle);
            actionsLoadFrame =findViewById(R.id.actionsloadframe);
            nextActionsList = findViewById(R.id.recyclerview_nextactions);

            chatTitle = findViewById(R.id.chat_title);
            chatLoadFrame =findViewById(R.id.chatloadframe);
            chatsList = findViewById(R.id.recyclerview_chats);

            broadcastTitle = findViewById(R.id.broadcast_title);
            broadcastLoadFrame =findViewById(R.id.broadcastloadframe);
            broadcastList = findViewById(R.id.recyclerview_broadcast);

            // Ids already linked to today's followup are passed to the task, ticket and
            // next-action adapters; they stay null when currentFollowup is null.
            List<String> workFBIds = null;

            if(currentFollowup != null){
                dailyNoteInput.setText(currentFollowup.getRemarks());
                workFBIds = currentFollowup.getWorkFBIds();
            }

            // Each list gets a vertical LinearLayoutManager and a divider drawn with
            // recyc_line_shape. Every adapter is constructed fresh, so nothing held by the
            // adapters from an earlier bindViews call carries over.
            LinearLayoutManager taskLayoutManager
                    = new LinearLayoutManager(appContext);
            tasksList.setLayoutManager(taskLayoutManager);
            DividerItemDecoration taskItemDecoration =
                    new DividerItemDecoration(tasksList.getContext(), DividerItemDecoration.VERTICAL);
            taskItemDecoration.setDrawable(ContextCompat.getDrawable(appContext, R.drawable.recyc_line_shape));
            tasksList.addItemDecoration(taskItemDecoration);
            taskAdapter = new TaskAdapter(appContext, 1, workFBIds);
            tasksList.setAdapter(taskAdapter);


            LinearLayoutManager ticketLayoutManager
                    = new LinearLayoutManager(appContext);
            ticketsList.setLayoutManager(ticketLayoutManager);
            DividerItemDecoration ticketRItemDecoration =
                    new DividerItemDecoration(ticketsList.getContext(), DividerItemDecoration.VERTICAL);
            ticketRItemDecoration.setDrawable(ContextCompat.getDrawable(appContext, R.drawable.recyc_line_shape));
            ticketsList.addItemDecoration(taskItemDecoration);
            ticketAdapter = new TicketAdapter(appContext, categories,subCategories,stages,1, workFBIds);
            ticketsList.setAdapter(ticketAdapter);

            LinearLayoutManager nextActionLayoutManager
                    = new LinearLayoutManager(appContext);
            nextActionsList.setLayoutManager(nextActionLayoutManager);
            DividerItemDecoration nextItemDecoration =
                    new DividerItemDecoration(nextActionsList.getContext(), DividerItemDecoration.VERTICAL);
            nextItemDecoration.setDrawable(ContextCompat.getDrawable(appContext, R.drawable.recyc_line_shape));
            nextActionsList.addItemDecoration(taskItemDecoration);
            nextActionAdapter = new NextActionAdapter(appContext,workFBIds);
            nextActionsList.setAdapter(nextActionAdapter);


            LinearLayoutManager broadcastLayoutManager
                    = new LinearLayoutManager(appContext);
            broadcastList.setLayoutManager(broadcastLayoutManager);
            DividerItemDecoration broadcastItemDecoration =
                    new DividerItemDecoration(broadcastList.getContext(), DividerItemDecoration.VERTICAL);
            broadcastItemDecoration.setDrawable(ContextCompat.getDrawable(appContext, R.drawable.recyc_line_shape));
            broadcastList.addItemDecoration(taskItemDecoration);
            broadcastAdapter = new BroadcastAdapter(appContext);
            broadcastList.setAdapter(broadcastAdapter);


            LinearLayoutManager chatLayoutManager
                    = new LinearLayoutManager(appContext);
            chatsList.setLayoutManager(chatLayoutManager);
            DividerItemDecoration chatItemDecoration =
                    new DividerItemDecoration(chatsList.getContext(), DividerItemDecoration.VERTICAL);
            chatItemDecoration.setDrawable(ContextCompat.getDrawable(appContext, R.drawable.recyc_line_shape));
            chatsList.addItemDecoration(taskItemDecoration);
            chatAdapter = new ChatThreadAdapter(appContext,1);
            chatsList.setAdapter(chatAdapter);


            // The observers submit lists to the adapters created above, and setClickListeners
            // attaches listeners to those same adapters. These calls must therefore stay after the
            // adapter setup, or they would reach null or stale adapters.
            observeTasks();
            observeTickets();
            observeChats();
            observeBroadcasts();
            observeNextActions();
            setClickListeners();

            // Both callbacks of the back helper are routed to onBackPressed, so either event it
            // reports takes the same save-and-close path as the back key.
            backHandler.setListener(new StartStopCallback() {
                @Override
                public void onStarted() {
                    onBackPressed();
                }
                @Override
                public void onFinished() {
                    onBackPressed();
                }
            });
            backHandler.register();
        }catch (Exception e){}
    }


    /**
     * The paged observer shows the local broadcasts and, when the page is empty, asks the remote
     * store for them. loadBroadcasts inserts the fetched rows, which makes this observer fire
     * again with a non-empty page. Example: an empty local table shows the empty frame and
     * fetches; if twelve rows come back and are inserted, the next emission sets both labels to
     * "Broadcast - 12" and shows the content. If the remote query also returns nothing, nothing is
     * inserted and this path does not trigger the observer again.
     */
    private void observeBroadcasts() {
        try{
            broadcastViewModel.getPagedBroadcasts(session.getUserId())
                    .observe(this, new Observer<PagedList<BroadcastT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<BroadcastT> broadcastTS) {
                            broadcastAdapter.submitList(broadcastTS);
                            // submitList runs before the size check, so the adapter is updated
                            // whether the page is empty or not; a null page throws here and stops
                            // the callback.
                            if(broadcastTS.size() <= 0){
                                broadcastLoadFrame.showEmpty();
                                loadBroadcasts();
                            }else {
                                broadcastLabel.setText(" Broadcast - " + broadcastTS.size()+"");
                                broadcastTitle.setText("Broadcast - " + broadcastTS.size()+"");
                                broadcastLoadFrame.showContent();
                            }
                        }
                    });

            // Every broadcast the view model reports as unread gets a delivery record sent through
            // sendDelivery. Each record holds the campaign id, the current time formatted with
            // DateHelper.dateTimePattern, the session's owner and user ids, and status id 5. All
            // broadcasts are then marked read. A null list throws inside the try, so nothing is
            // sent.
            broadcastViewModel.getUnreadBroadcasts()
                    .observe(this, new Observer<List<BroadcastT>>() {
                        @Override
                        public void onChanged(@Nullable List<BroadcastT> broadcastTS) {
                            try{
                                for(int i=0; i<broadcastTS.size(); i++){
                                    BroadcastT b = broadcastTS.get(i);
                                    BroadcastDeliveryT delivery = new BroadcastDeliveryT();
                                    delivery.setCampaignId(b.getCampaignId());
                                    delivery.setCreatedDate(DateHelper.getInstance(appContext).formatCurrentDate(DateHelper.dateTimePattern));
                                    delivery.setOwnerId(session.getOwnerId());
                                    delivery.setUserId(session.getUserId());
                                    delivery.setStId(5);
                                    broadcastViewModel.sendDelivery(delivery);
                                }
                                if(broadcastTS!=null || broadcastTS.size() >0){
                                    broadcastViewModel.markAllBroadcastsRead();
                                }
                            }catch (Exception e){}
                        }
                    });
            // Adapter callbacks for one broadcast row. The callbacks that start screens use the
            // application context, which is why each intent carries FLAG_ACTIVITY_NEW_TASK:
            // Android requires that flag when an activity is started from a non-activity context.
            broadcastAdapter.setListener(new BroadcastAdapter.BroadcastListener() {
                @Override
                public void onReport(BroadcastT broadcast) {
                    try{
                        Intent intent = new Intent(getApplicationContext(), BroadcastSummaryActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id",broadcast.getCampaignId());
                        startActivity(intent);
                    }catch (Exception e){}
                }
                @Override
                public void onProfileClick(BroadcastT broadcast) {
                    try{
                        Intent intent = new Intent(getApplicationContext(), ProfileViewActivity.class);
                        intent.putExtra("id",broadcast.getCreatedBy());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }catch (Exception e){}
                }
                @Override
                public void onDelete(BroadcastT broadcast) {
                    confirmDeleteBroadcast(broadcast);
                }
                @Override
                public void onReject(BroadcastT broadcast) {
                    try{
                        FirestoreConstants.getInstance().getDocument(FirestoreConstants.broadcastList).
                        document(broadcast.getDocId()).update("delivery",3,
                                "serverLatestTime", FieldValue.serverTimestamp());
                    }catch (Exception e){}
                }
                @Override
                public void onAccept(BroadcastT broadcast) {
                    try{
                        FirestoreConstants.getInstance().getDocument(FirestoreConstants.broadcastList).
                        document(broadcast.getDocId()).update("delivery",4,
                                "serverLatestTime", FieldValue.serverTimestamp());
                    }catch (Exception e){}
                }
                @Override
                public void onSend(BroadcastT broadcast) {
                    try{
                        int fType = 0;
                        List<FileInfo> files = broadcast.getFiles();
                        if(files!=null && files.size() >0) {
                            fType = broadcast.getFiles().get(0).getType();
                        }
                        Intent intent = new Intent(getApplicationContext(), BroadcastAdminMembersActivity.class);
                        intent.putExtra("id", broadcast.getCampaignId());
                        intent.putExtra("docid", broadcast.getDocId());
                        intent.putExtra("fileType", fType);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){}
    }

    /**
     * Remote fallback used when the local broadcast page is empty. The chain passes the session's
     * user id with "hierarchyTo", its owner id with "ownerId", the name "serverLatestTime" and the
     * number 50L before the completion listener is attached.
     */
    public void loadBroadcasts(){
        try{
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.broadcastList)
                    .whereArrayContains("hierarchyTo",session.getUserId())
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .orderBy("serverLatestTime")
                    .limit(50L).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            // When isSuccessful() is false the callback does nothing, so the empty frame the
                            // observer already showed stays visible.
                            if (task.isSuccessful()) {
                                try{
                                    List<BroadcastT> broadcasts = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        BroadcastT broadcast =
                                                document.toObject(BroadcastT.class);
                                        // Each BroadcastT produced by toObject keeps the document id
                                        // as its doc id, which onReject, onAccept and onSend
                                        // later pass back. It is stored with isRead set to 1.
                                        broadcast.setDocId(document.getId());
                                        broadcast.setIsRead(1);
                                        broadcasts.add(broadcast);
                                    }
                                    // Inserting a non-empty batch makes the paged observer fire
                                    // again. An empty result only shows the empty frame again.
                                    if (broadcasts.size() > 0) {
                                        broadcastViewModel.insertBroadcasts(broadcasts);
                                    }else {
                                        broadcastLoadFrame.showEmpty();
                                    }
                                }catch (Exception e){}
                            }
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Fetches chats and chat groups in two independent requests whose results go to separate view
     * models. The chat chain receives the session's user id with "users", the owner id and the
     * number 2000L. The group chain additionally passes "isRoomChat" 1 and the current time in
     * milliseconds with "lastUpdateTime". A failure in one request does not affect the other.
     */
    private void loadChatsAndGroups(){
        try{
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatList)
                    .whereArrayContains("users",session.getUserId())
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .orderBy("serverLatestTime")
                    .limit(2000L).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try{
                                    List<ChatNT> chats = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        ChatNT chat = document.toObject(ChatNT.class);
                                        chat.setChatId(document.getId());
                                        // Fetched chats are stored as already read, with isRead
                                        // set to 1.
                                        chat.setIsRead(1);
                                        // One-to-one chats not sent by this user: swap sender and recipient
                                        if(!chat.isSelf(session.getUserId()) && !chat.isGroupChat()){
                                            // After the swap, toId and toName name the other
                                            // party. Example: a message from user A to this user U
                                            // arrives with senderId A and toId U, and is stored
                                            // with toId A and senderId U. That toId is what the
                                            // thread click handler passes as "toId" to
                                            // ChatRoomActivity and what the picture click uses for
                                            // the profile.
                                            String senderId = chat.getSenderId();
                                            String senderName = chat.getSenderName();
                                            String toId = chat.getToId();
                                            String toName = chat.getToName();
                                            chat.setToId(senderId);
                                            chat.setToName(senderName);
                                            chat.setSenderId(toId);
                                            chat.setSenderName(toName);
                                        }
                                        if(AppUtils.isValidString(chat.getLocalFile())){
                                            // A stored local file path is kept only if it still
                                            // names a readable regular file. Otherwise it is
                                            // cleared to the empty string, for example when the
                                            // file has been deleted from the device.
                                            File file = new File(chat.getLocalFile());
                                            if(!file.isFile() || !file.canRead()){
                                                chat.setLocalFile("");
                                            }
                                        }
                                        chats.add(chat);
                                    }
                                    // Only non-empty batches are inserted, and the paged chat
                                    // observer then fires with the new rows.
                                    if (chats.size() > 0) {
                                        chatViewModel.insertChats(chats);
                                    }
                                }catch (Exception e){}
                            }
                        }
                    });
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatGroupList)
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .whereEqualTo("isRoomChat",1)
                    .whereArrayContains("users",session.getUserId())
                    .whereGreaterThanOrEqualTo("lastUpdateTime",System.currentTimeMillis())
                    .orderBy("lastUpdateTime").get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try{
                                    List<ChatGroupT> groups = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        ChatGroupT group = document.toObject(ChatGroupT.class);
                                        // Each group keeps the document id as its group
                                        // id before the batch is inserted through insertGroups.
                                        group.setGroupId(document.getId());
                                        groups.add(group);
                                    }
                                    if (groups.size() > 0) {
                                        chatMessageViewModel.insertGroups(groups);
                                    }
                                }catch (Exception e){}
                            }
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Sets up three things: recipient ids for the adapter, the paged chat list with its
     * empty-state fallback, and the row and picture click handlers. Any exception during setup is
     * swallowed, leaving the rest unattached.
     */
    private void observeChats() {
        try{
            chatViewModel.getNtIds().observe(UserNoteActivity1.this, new Observer<List<String>>() {
                @Override
                public void onChanged(@Nullable List<String> strings) {
                    // The adapter receives the full id list from getNtIds again on every change,
                    // not just the added ids.
                    chatAdapter.setRecipientIds(strings);
                }
            });
            chatViewModel.getNtPage()
                    .observe(UserNoteActivity1.this, new Observer<PagedList<ChatNT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<ChatNT> nts) {
                            try{
                                // An empty page shows the empty frame and calls
                                // loadChatsAndGroups, whose inserts bring the observer back with
                                // rows. A page with rows shows the count in both labels, e.g.
                                // "Chat - 7". A null page throws into the catch, so nothing is
                                // submitted.
                                if(nts.size() <= 0){
                                    chatLoadFrame.showEmpty();
                                    loadChatsAndGroups();
                                }else {
                                    chatLabel.setText(" Chat - " + nts.size()+"");
                                    chatTitle.setText("Chat - " + nts.size()+"");
                                    chatLoadFrame.showContent();
                                }
                                chatAdapter.submitList(nts);
                                // After every submission the list jumps back to position 0, so the
                                // first row is visible.
                                chatsList.scrollToPosition(0);
                            }catch (Exception e){}
                        }
                    });

            chatAdapter.setClickListener(new ChatThreadAdapter.ThreadClickListener() {
                @Override
                public void onThreadClick(View v, int itemType) {
                    // The row's ChatNT comes from the tag on the clicked view. With no link id,
                    // the chat room opens with toId, toName and isGrp. A link type of ticket,
                    // task, lead or customer opens that record's details with the link id, and any
                    // other link type falls back to the chat room. Example: link id "77" with
                    // APP_TASK opens TaskViewDetailsActivity with "tId" set to "77".
                    try {
                        Intent intent;
                        ChatNT model = (ChatNT) v.getTag();
                        if (!AppUtils.isValidString(model.getLinkId())) {
                            intent = new Intent(getApplicationContext(), ChatRoomActivity.class);
                            intent.putExtra("toId", model.getToId());
                            intent.putExtra("toName", model.getToName());
                            intent.putExtra("isGrp", model.getIsGrp());
                        } else {
                            if (model.getLinkType() == StatusCodes.APP_TICKET) {
                                intent = new Intent(getApplicationContext(), TicketDetailsActivity.class);
                                intent.putExtra("id", "" + model.getLinkId());
                            } else if (model.getLinkType() == StatusCodes.APP_TASK) {
                                intent = new Intent(getApplicationContext(), TaskViewDetailsActivity.class);
                                intent.putExtra("tId", "" + model.getLinkId());
                            } else if (model.getLinkType() == StatusCodes.APP_LEAD) {
                                intent = new Intent(getApplicationContext(), LeadDetailsActivity.class);
                                intent.putExtra("leadId", "" + model.getLinkId());
                            } else if (model.getLinkType() == StatusCodes.APP_CUSTOMER) {
                                // CustomerDetailsActivity receives the id under the "leadId" key,
                                // the same key that LeadDetailsActivity gets.
                                intent = new Intent(getApplicationContext(), CustomerDetailsActivity.class);
                                intent.putExtra("leadId", "" + model.getLinkId());
                            } else {
                                intent = new Intent(getApplicationContext(), ChatRoomActivity.class);
                                intent.putExtra("toId", model.getToId());
                                intent.putExtra("toName", model.getToName());
                                intent.putExtra("isGrp", model.getIsGrp());
                            }
                        }
                        startActivity(intent);
                    }catch (Exception e){}
                }
            });
            chatAdapter.setPictureClickListener(new ChatThreadAdapter.PictureClickListener() {
                @Override
                public void onPictureClick(View v, int itemType) {
                    // Tapping the picture opens the profile for toId, except on rows linked to a
                    // ticket, task, lead or customer; those return early and the tap is ignored.
                    try{
                        ChatNT model = (ChatNT) v.getTag();
                        Intent intent;
                        if (!AppUtils.isValidString(model.getLinkId())) {
                            intent = new Intent(getApplicationContext(), ProfileViewActivity.class);
                            intent.putExtra("id", model.getToId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }else {
                            if(model.getLinkType() ==  StatusCodes.APP_TICKET ||
                                    model.getLinkType() ==  StatusCodes.APP_TASK ||
                                    model.getLinkType() ==  StatusCodes.APP_LEAD ||
                                    model.getLinkType() ==  StatusCodes.APP_CUSTOMER){
                                return;
                            }else {
                                intent = new Intent(getApplicationContext(), ProfileViewActivity.class);
                                intent.putExtra("id", model.getToId());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                        }
                        startActivity(intent);
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Observes local tasks for the user through observeTaskPagesByKey. An empty page shows the
     * empty frame and starts loadTasks. A page with rows writes the count into both labels, e.g. "
     * Tasks - 4". submitList runs in both cases, so an empty page also clears the adapter.
     */
    private void observeTasks() {
        try{
            taskViewModel.observeTaskPagesByKey(session.getUserId())
                    .observe(UserNoteActivity1.this, new Observer<PagedList<TaskListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TaskListT> tasks) {
                            if(tasks.size() <= 0){
                                tasksLoadFrame.showEmpty();
                                loadTasks();
                            }else {
                                tasksLabel.setText(" Tasks - "+ tasks.size()+"");
                                taskTitle.setText(" Tasks - "+ tasks.size()+"");
                                tasksLoadFrame.showContent();
                            }
                            taskAdapter.submitList(tasks);
                        }
                    });

        }catch (Exception e){}
    }

    /**
     * Sends two remote requests on the task list for this user and owner with "status" "1": one
     * with "isComp" 0, and one with "isComp" 1 that also passes 50L. Both store their results
     * through saveTasks, which makes the task observer fire again. Only the isComp 0 request marks
     * overdue tasks, and each request that returns no documents shows the empty frame again.
     */
    public void loadTasks(){
        try{
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                    .whereArrayContains("users",session.getUserId())
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp",0)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try{
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            List<TaskListT> invoices = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                TaskListT r = document.toObject(TaskListT.class);
                                // The document id becomes the task id, count becomes the
                                // size of the task's users list, and the task is stored as read. A
                                // task without a users list throws, and the catch drops the whole
                                // batch rather than just that task.
                                r.setTaskId(""+document.getId());
                                r.setCount(r.getUsers().size());
                                r.setIsRead(1);
                                // Overdue rule: only the part of the due date before the first
                                // space is parsed with yyyy-MM-dd. Today comes from
                                // DateTimeUtils.getCurrentDateIso, parsed with the same pattern;
                                // SimpleDateFormat.parse reads only the leading match, so any time
                                // part is ignored. A due date equal to or before today sets
                                // isOverdue to "1", so a task due later today already counts as
                                // overdue. A future date leaves isOverdue untouched, and an
                                // unparsable date throws and discards the batch.
                                if(AppUtils.isValidString(r.getDueDate())){
                                    Date compareDate = sdf.parse(r.getDueDate().split(" ")[0]);
                                    SimpleDateFormat todayFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date currentDate = todayFormat.parse(DateTimeUtils.getCurrentDateIso());
                                    if(currentDate.after(compareDate) || currentDate.equals(compareDate) ){
                                        r.setIsOverdue("1");
                                    }
                                }
                                invoices.add(r);
                            }
                            if (invoices.size() > 0) {
                                taskViewModel.saveTasks(invoices);
                            }else {
                                tasksLoadFrame.showEmpty();
                            }
                        }catch (Exception e){}
                    }
                }
            });
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.taskList)
                    .whereArrayContains("users",session.getUserId())
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp",1)
                    .limit(50L).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try{
                            List<TaskListT> invoices = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                TaskListT r = document.toObject(TaskListT.class);
                                r.setTaskId(""+document.getId());
                                r.setCount(r.getUsers().size());
                                r.setIsRead(1);
                                invoices.add(r);
                            }
                            if (invoices.size() > 0) {
                                taskViewModel.saveTasks(invoices);
                            }else {
                                tasksLoadFrame.showEmpty();
                            }
                        }catch (Exception e){}
                    }
                }
            });
        }catch (Exception e){}
    }

    /**
     * Same pattern as observeTasks, for the tickets from getTicketsByPriority. Empty pages call
     * loadTickets. Pages with rows set " Tickets - n" on the label and "Tickets - n" on the title.
     */
    private void observeTickets() {
        try{
            ticketViewModel.getTicketsByPriority(session.getUserId())
                    .observe(UserNoteActivity1.this, new Observer<PagedList<TicketListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<TicketListT> tasks) {
                            if(tasks.size() <= 0){
                                ticketLoadFrame.showEmpty();
                                loadTickets();
                            }else {
                                ticketsLabel.setText(" Tickets - "+ tasks.size()+"");
                                ticketTitle.setText("Tickets - "+ tasks.size()+"");
                                ticketLoadFrame.showContent();
                            }
                            ticketAdapter.submitList(tasks);
                        }
                    });
        }catch (Exception e){}
    }

    /**
     * Mirrors loadTasks on the ticket list: one request with "isComp" 0, and one with "isComp" 1
     * plus 50L. Both save through saveTicketList without any overdue marking. Each ticket takes
     * the document id as its id and the size of its users list as its count.
     */
    public void loadTickets(){
        try{
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereArrayContains("users",session.getUserId())
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp",0)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                try{
                                    List<TicketListT> invoices = new ArrayList<>();
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        TicketListT r = document.toObject(TicketListT.class);
                                        r.setTicketId(""+document.getId());
                                        r.setCount(r.getUsers().size());
                                        r.setIsRead(1);
                                        invoices.add(r);
                                    }
                                    if (invoices.size() > 0) {
                                        ticketViewModel.saveTicketList(invoices);
                                    }else {
                                        ticketLoadFrame.showEmpty();
                                    }
                                }catch (Exception e){}
                            }
                        }
                    });
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.ticketList)
                    .whereArrayContains("users",session.getUserId())
                    .whereEqualTo("ownerId",session.getOwnerId())
                    .whereEqualTo("status", "1")
                    .whereEqualTo("isComp",1)
                    .limit(50L).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        try{
                            List<TicketListT> invoices = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                TicketListT r = document.toObject(TicketListT.class);
                                r.setTicketId(""+document.getId());
                                r.setCount(r.getUsers().size());
                                r.setIsRead(1);
                                invoices.add(r);
                            }
                            if (invoices.size() > 0) {
                                ticketViewModel.saveTicketList(invoices);
                            }else {
                                ticketLoadFrame.showEmpty();
                            }
                        }catch (Exception e){}
                    }
                }
            });
        }catch (Exception e){}
    }

    /**
     * Next actions are followups of the lead, customer and collection app types, selected with the
     * codes "16" and "19" and the current date. When the page is empty, the lead and customer date
     * observers are started, and they attach the remote followup listeners; collection followups
     * have no remote fallback here. A page with rows updates only actionsTitle with the count,
     * never actionsLabel.
     */
    private void observeNextActions() {
        try{
            followupViewModel.loadFollowupPageSorted(StatusCodes.APP_LEAD,
                    StatusCodes.APP_CUSTOMER,
                    StatusCodes.APP_COLLECTION,
                    "16",
                    "19",
                    DateTimeUtils.getCurrentDate())
                    .observe(UserNoteActivity1.this, new Observer<PagedList<FollowupListT>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<FollowupListT> followups) {
                            if(followups.size() <= 0){
                                actionsLoadFrame.showEmpty();
                                // Every empty emission starts both date observers again. The null
                                // checks on leadListener and customerListener keep the remote
                                // listeners from being attached twice.
                                observeLorlaNoDate();
                                observeCustomerFollowupDate();
                            }else {
                                actionsTitle.setText("Next Actions - "+ followups.size()+"");
                                actionsLoadFrame.showContent();
                            }
                            nextActionAdapter.submitList(followups);
                        }
                    });
        }catch (Exception e){}
    }


    /**
     * Attaches a listener on the followup list for this owner and user with "appType" APP_LEAD and
     * "isComp" "0". The chain also receives the given date and 100L, each paired with
     * "serverLatestTime". The returned ListenerRegistration is kept in leadListener, so later
     * calls with a newer date do nothing. Any callback with a non-null exception is ignored.
     */
    private void loadLeadFollowups(Date date){
        try{
            if(leadListener == null) {
                leadListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_LEAD)
                        .whereEqualTo("userId", session.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime",date)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot querySnapshot, FirebaseFirestoreException e) {
                                if (e != null) {
                                    return;
                                }
                                List<FollowupListT> notes = new ArrayList<>();
                                // Changes are handled by kind. ADDED documents become followups
                                // with the document id as id and are saved together in
                                // one saveFollowups call after the loop. MODIFIED documents go to
                                // removeFollowup one by one, and every other kind is skipped. A
                                // document that fails conversion is skipped without stopping the
                                // loop.
                                for (DocumentChange dc : querySnapshot.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT follow = dc.getDocument().toObject(FollowupListT.class);
                                                follow.setFollowupId(dc.getDocument().getId() + "");
                                                notes.add(follow);
                                            } catch (Exception exception) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT uFollow = dc.getDocument().toObject(FollowupListT.class);
                                                uFollow.setFollowupId(dc.getDocument().getId() + "");
                                                followupViewModel.removeFollowup(uFollow);
                                            } catch (Exception exception) {
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if (notes.size() > 0) {
                                    followupViewModel.saveFollowups(notes);
                                }
                            }
                        });
            }
        }catch (Exception e){}
    }

    /**
     * Same as loadLeadFollowups for APP_CUSTOMER, with its registration held in customerListener.
     * The two listeners are independent, so one can be attached while the other is not.
     */
    private void loadCustomerFollowups(Date date){
        try{
            if(customerListener == null) {
                customerListener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.APP_CUSTOMER)
                        .whereEqualTo("userId", session.getUserId())
                        .whereEqualTo("isComp", "0")
                        .whereGreaterThan("serverLatestTime",date)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot querySnapshot, FirebaseFirestoreException e) {
                                if (e != null) {
                                    return;
                                }
                                List<FollowupListT> notes = new ArrayList<>();
                                for (DocumentChange dc : querySnapshot.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT follow = dc.getDocument().toObject(FollowupListT.class);
                                                follow.setFollowupId(dc.getDocument().getId() + "");
                                                notes.add(follow);
                                            } catch (Exception exception) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT uFollow = dc.getDocument().toObject(FollowupListT.class);
                                                uFollow.setFollowupId(dc.getDocument().getId() + "");
                                                followupViewModel.removeFollowup(uFollow);
                                            } catch (Exception exception) {
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if (notes.size() > 0) {
                                    followupViewModel.saveFollowups(notes);
                                }
                            }
                        });
            }
        }catch (Exception e){}
    }

    /**
     * Feeds loadLeadFollowups with a time bound derived from observeFollowupDate for APP_LEAD.
     * With no stored date the bound is Date(0), the epoch. Otherwise the bound is the newest known
     * value, and the query asks for times strictly after it. Only the first call has any effect,
     * because the listener is attached once.
     */
    private void observeLorlaNoDate(){
        try {
            followupViewModel.observeFollowupDate(session.getUserId(),StatusCodes.APP_LEAD)
                    .observe(UserNoteActivity1.this, new Observer<Date>() {
                        @Override
                        public void onChanged(Date date) {
                            if(date == null) {
                                date = new Date(0);
                            }
                            loadLeadFollowups(date);
                        }
                    });
        }catch (Exception e) {}
    }

    /**
     * Customer counterpart of observeLorlaNoDate, with the same epoch default and the same
     * bound.
     */
    private void observeCustomerFollowupDate(){
        try {
            followupViewModel.observeFollowupDate(session.getUserId(),StatusCodes.APP_CUSTOMER)
                    .observe(UserNoteActivity1.this, new Observer<Date>() {
                        @Override
                        public void onChanged(Date date) {
                            if(date == null) {
                                date = new Date(0);
                            }
                            loadCustomerFollowups(date);
                        }
                    });
        }catch (Exception e) {}
    }

    /**
     * Runs on every onResume. With a valid followupId, the followup with that key is observed and
     * copied into noteFollowup. Null emissions are ignored, so a record once found stays even if
     * it later disappears locally. observeLinkedFollowup is started whether or not followupId is
     * set.
     */
    private void observeCurrentFollowup() {
        try{
            if (AppUtils.isValidString(followupId)) {
                followupViewModel.observeFollowupByKeyOnly(followupId)
                        .observe(UserNoteActivity1.this, new Observer<FollowupListT>() {
                            @Override
                            public void onChanged(FollowupListT followupListT) {
                                if (followupListT == null) return;
                                noteFollowup = followupListT;
                            }
                        });
            }
            observeLinkedFollowup();
        }catch (Exception e){}
    }

    /**
     * Observes today's user-note followup for this session's mobile number and display name, using
     * APP_USER_NOTE and the current date. Every emission, null included, replaces currentFollowup
     * and calls bindViews, so the screen is rebuilt whenever that record changes. Each onResume
     * adds one more such observer.
     */
    private void observeLinkedFollowup() {
        try{
            followupViewModel.observeFollowupByKey(
                    session.getMobileNumber(),
                    session.getDisplayName(),
                    StatusCodes.APP_USER_NOTE, DateTimeUtils.getCurrentDate())
                    .observe(UserNoteActivity1.this, new Observer<FollowupListT>() {
                        @Override
                        public void onChanged(FollowupListT followupListT) {
                            currentFollowup = followupListT;
                            bindViews();
                        }
                    });
        }catch (Exception e){}
    }


    /**
     * Saves the daily note and the checked selections into today's user-note followup. It creates
     * the followup when currentFollowup is null and merges into it otherwise. selectionLines
     * collects each selected name followed by a newline for the new followup's remarks;
     * linkedLines and remainingLines build the merged remarks in the other branch.
     */
    private void saveFollowupNote(){
        try{
            StringBuffer selectionLines = new StringBuffer();
            StringBuffer linkedLines = new StringBuffer();
            StringBuffer remainingLines = new StringBuffer();
            if(selectedNames.size() >0) {
                for (int i = 0; i < selectedNames.size(); i++) {
                    selectionLines.append(selectedNames.get(i) + "\n");
                }
            }
            String enNote = dailyNoteInput.getText().toString();
            // New remarks are the daily note, a blank line, then the selection. Example: daily
            // note "Called" with selections "Task - A" and "Ticket - B" gives "Called\n\nTask -
            // A\nTicket - B\n". With no selection the remarks are "Called" followed by two
            // newlines.
            String comnotes = dailyNoteInput.getText().toString()+"\n\n"+selectionLines;
            // A new followup gets type "23", today's due date, and the session's mobile number and
            // display name as ref id and dial name. With a valid followupType that value becomes
            // the subtype and the start date is set to now. Otherwise the subtype is "0" and no
            // start date is set. The selection lists themselves are stored as work ids and work
            // data.
            if(currentFollowup == null) {
                DocumentReference followupRef =
                        FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                FollowupListT followup = new FollowupListT();
                followup.setRefId(session.getMobileNumber());
                followup.setDialUserName(session.getDisplayName());
                followup.setAppType(StatusCodes.APP_USER_NOTE);
                followup.setFollowupType("23");
                followup.setDueDate(DateTimeUtils.getCurrentDate());
                if (AppUtils.isValidString(followupType)) {
                    followup.setFollowupSubType(followupType);
                    followup.setStartDate(System.currentTimeMillis());
                }else {
                    followup.setFollowupSubType("0");
                }
                followup.setEntryNote(enNote);
                followup.setRemarks(comnotes);
                followup.setWorkFBIds(selectedIds);
                followup.setWorkFBData(selectedNames);
                followup.setUserId(session.getUserId());
                followup.setOwnerId(session.getOwnerId());
                followup.setModifiedBy("" + session.getUserId());
                followup.setModifiedName("" + session.getDisplayName());
                followup.setMDate(DateHelper.getInstance(UserNoteActivity1.this).
                        formatCurrentDate(DateHelper.dateTimePattern));
                followup.setLastUpdateTime(System.currentTimeMillis());
                // The same followupRef.getId() value is stored as both followupId and fbFollowUpRefId.
                // The record is then passed to followupRef.set and to the view model's
                // updateFollowup.
                followup.setFollowupId(followupRef.getId());
                followup.setFbFollowUpRefId(followupRef.getId());
                followupRef.set(followup);
                followupViewModel.updateFollowup(followup);
            } else {
                // prevNotes is the followup's existing entry note, not the text in dailyNoteInput.
                // It stays "" when the entry note is not a valid string.
                String prevNotes = "";
                if(AppUtils.isValidString(currentFollowup.getEntryNote())) {
                    prevNotes = currentFollowup.getEntryNote();
                }
                // With a valid followupType the subtype is replaced. The first such save, while
                // the start date is still 0, sets the start date; every later one sets the end
                // date to now.
                if (AppUtils.isValidString(followupType)) {
                    currentFollowup.setFollowupSubType(followupType);
                    if(currentFollowup.getStartDate()== 0){
                        currentFollowup.setStartDate(System.currentTimeMillis());
                    }else {
                        currentFollowup.setEndDate(System.currentTimeMillis());
                    }
                }
                List<String> previousIds = new ArrayList<>();
                ArrayList<String> nIds = new ArrayList<>();
                List<String> previousBusiness = new ArrayList<>();
                ArrayList<String> nbusiness = new ArrayList<>();
                if(currentFollowup.getWorkFBIds() == null){
                    previousIds = new ArrayList<>();
                }else {
                    previousIds = currentFollowup.getWorkFBIds();
                }
                // New ids are merged in two steps. First, ids already linked are removed from
                // selectedIds itself. Then whatever remains is deduplicated and appended. Example:
                // linked [t1, t2] with selected [t2, t3, t3] leaves selectedIds as [t3, t3] and
                // produces linked [t1, t2, t3].
                if(selectedIds.size() > 0){
                    for(String obj : previousIds){
                        if(selectedIds.contains(obj)){
                            selectedIds.remove(""+obj);
                        }
                    }
                    nIds.addAll(selectedIds);
                    previousIds.addAll(removeDuplicates(nIds));
                }

                // When anything was unchecked, each removed id drops one occurrence from the
                // merged list, and mnewIds ends up as that list without duplicates. Example:
                // merged [t1, t2, t3] with removed [t2] gives mnewIds [t1, t3].
                ArrayList<String> mnewIds = new ArrayList<>();
                if(removedIds.size() > 0){
                    for(String obj : removedIds){
                        if(previousIds.contains(obj)){
                            previousIds.remove(""+obj);
                        }
                    }
                    previousIds.addAll(previousIds);
                    mnewIds.addAll(previousIds);
                    mnewIds = removeDuplicates(mnewIds);
                }

                // Names are merged the same way as ids. Names already linked drop out of
                // selectedNames, and the rest are deduplicated and appended. When any names were
                // unchecked, mnewBusiness becomes the merged list minus those names, without
                // duplicates.
                if(currentFollowup.getWorkFBData() == null){
                    previousBusiness = new ArrayList<>();
                }else {
                    previousBusiness = currentFollowup.getWorkFBData();
                }
                if(selectedNames.size() > 0){
                    for(String obj : previousBusiness){
                        if(selectedNames.contains(obj)){
                            selectedNames.remove(""+obj);
                        }
                    }
                    nbusiness.addAll(selectedNames);
                    previousBusiness.addAll(removeDuplicates(nbusiness));
                }

                ArrayList<String> mnewBusiness = new ArrayList<>();
                if(removedNames.size() > 0){
                    for(String obj : removedNames){
                        if(previousBusiness.contains(obj)){
                            previousBusiness.remove(""+obj);
                        }
                    }
                    previousBusiness.addAll(previousBusiness);
                    mnewBusiness.addAll(previousBusiness);
                    mnewBusiness = removeDuplicates(mnewBusiness);
                }

                // Ids and names are chosen separately: the reduced list when anything of that kind
                // was unchecked, otherwise the merged list.
                if(removedIds.size() > 0){
                    currentFollowup.setWorkFBIds(mnewIds);
                }else {
                    currentFollowup.setWorkFBIds(previousIds);
                }
                // Remarks follow the same choice. With unchecked names they are prevNotes, a
                // space, then each remaining name on its own line. Otherwise, when there are
                // names, they are prevNotes followed directly by each name and a newline; for
                // example "Called" with ["Task - A"] gives "CalledTask - A\n". With no names at
                // all, the remarks become the daily note text.
                if(removedNames.size() > 0) {
                    currentFollowup.setWorkFBData(mnewBusiness);
                    if(mnewBusiness.size() >0) {
                        for(int i = 0; i <mnewBusiness.size(); i++) {
                            remainingLines.append(mnewBusiness.get(i)+"\n");
                        }
                    }
                    currentFollowup.setRemarks(prevNotes + " "+remainingLines);
                }else {
                    if(previousBusiness.size() >0) {
                        currentFollowup.setWorkFBData(previousBusiness);
                        if(previousBusiness.size() >0) {
                            for(int i = 0; i <previousBusiness.size(); i++) {
                                linkedLines.append(previousBusiness.get(i)+"\n");
                            }
                        }else {
                            linkedLines.append(dailyNoteInput.getText().toString());
                        }
                        currentFollowup.setRemarks(prevNotes + linkedLines);
                    }else {
                        currentFollowup.setRemarks(dailyNoteInput.getText().toString());
                    }
                }

                // The modifier fields and lastUpdateTime are refreshed, and serverLatestTime is
                // cleared, before the record is handed to the view model.
                currentFollowup.setModifiedBy(session.getUserId());
                currentFollowup.setModifiedName(session.getDisplayName());
                currentFollowup.setLastUpdateTime(System.currentTimeMillis());
                currentFollowup.setServerLatestTime(null);
                followupViewModel.deleteFollowup(currentFollowup);
            }
            finish();
            finish();
        }catch (Exception e){}
    }

    /**
     * Returns a new list with the first occurrence of each element in its original order, e.g. [a,
     * b, a, c] gives [a, b, c]. The input list is left unchanged. Because each element is checked
     * with contains, the cost grows with the square of the list length.
     */
    private ArrayList<String> removeDuplicates(ArrayList<String> list) {
        ArrayList<String> newList = new ArrayList<String>();
        for (String element : list) {
            if (!newList.contains(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    /**
     * Saves the free note from noteInput. With no noteFollowup and valid text, a new user-note
     * followup of type "23" is created, with the text as remarks and the current time as start
     * date. With a noteFollowup, its remarks are overwritten with the text and its modifier and
     * time fields refreshed. Its only caller, onBackPressed, has already checked that the text is
     * valid.
     */
    private void saveNote(){
        try{
            String notes = noteInput.getText().toString();
            if(noteFollowup == null){
                if (AppUtils.isValidString(notes)) {
                    DocumentReference followupRef =
                            FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    FollowupListT followup = new FollowupListT();
                    followup.setRefId(session.getMobileNumber());
                    followup.setDialUserName(session.getDisplayName());
                    followup.setAppType(StatusCodes.APP_USER_NOTE);
                    followup.setFollowupType("23");
                    followup.setRemarks(notes);
                    followup.setUserId(session.getUserId());
                    followup.setOwnerId(session.getOwnerId());
                    followup.setModifiedBy(""+session.getUserId());
                    followup.setModifiedName(""+session.getDisplayName());
                    followup.setMDate(DateHelper.getInstance(UserNoteActivity1.this).
                            formatCurrentDate(DateHelper.dateTimePattern));
                    followup.setStartDate(System.currentTimeMillis());
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    // As in saveFollowupNote, a single getId() value serves as both followupId and
                    // fbFollowUpRefId.
                    followup.setFollowupId(followupRef.getId());
                    followup.setFbFollowUpRefId(followupRef.getId());
                    followupRef.set(followup);
                    followupViewModel.updateFollowup(followup);
                    finish();
                }
            }else{
                noteFollowup.setRemarks(""+notes);
                noteFollowup.setModifiedBy(session.getUserId());
                noteFollowup.setModifiedName(session.getDisplayName());
                noteFollowup.setLastUpdateTime(System.currentTimeMillis());
                noteFollowup.setServerLatestTime(null);
                followupViewModel.deleteFollowup(noteFollowup);
                finish();
            }
            finish();
        }catch (Exception e){}
    }

    /**
     * Wires every tap target on the screen plus the three selection listeners. Header and list
     * pairs toggle: tapping a collapsed header hides it and shows the list and its load frame, and
     * tapping the list area reverses that. Module labels and floating buttons only start other
     * screens, several of them with an "appName" extra naming the module.
     */
    private void setClickListeners(){
        try{
            calendarLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent caIntent = new Intent(appContext, CalendarViewActivity.class);
                    caIntent.putExtra("appName","Calendar");
                    appContext.startActivity(caIntent);
                }
            });

            tasksLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstTaskLayout.setVisibility(View.GONE);
                    taskLayout.setVisibility(View.VISIBLE);
                    tasksLoadFrame.setVisibility(View.VISIBLE);
                }
            });

            taskLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstTaskLayout.setVisibility(View.VISIBLE);
                    taskLayout.setVisibility(View.GONE);
                    tasksLoadFrame.setVisibility(View.GONE);
                }
            });

            taskModuleLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent caIntent = new Intent(appContext, TaskHomeActivity.class);
                    caIntent.putExtra("appName","Task Manager");
                    caIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(caIntent);
                }
            });

            ticketsLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstTicketLayout.setVisibility(View.GONE);
                    ticketLayout.setVisibility(View.VISIBLE);
                    ticketLoadFrame.setVisibility(View.VISIBLE);
                }
            });

            ticketLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstTicketLayout.setVisibility(View.VISIBLE);
                    ticketLayout.setVisibility(View.GONE);
                    ticketLoadFrame.setVisibility(View.GONE);
                }
            });

            ticketModuleLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent ticketIntent = new Intent(appContext, TicketHomeActivity.class);
                    ticketIntent.putExtra("appName","Ticketing System");
                    ticketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(ticketIntent);
                }
            });

            // The next-actions section has no separate collapsed row. actionsLabel itself is
            // hidden while the list is shown and comes back when the list area is tapped.
            actionsLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionsLabel.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.VISIBLE);
                    actionsLoadFrame.setVisibility(View.VISIBLE);
                }
            });


            actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionsLabel.setVisibility(View.VISIBLE);
                    actionLayout.setVisibility(View.GONE);
                    actionsLoadFrame.setVisibility(View.GONE);
                }
            });


            chatLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstChatLayout.setVisibility(View.GONE);
                    chatLayout.setVisibility(View.VISIBLE);
                    chatLoadFrame.setVisibility(View.VISIBLE);

                }
            });

            chatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstChatLayout.setVisibility(View.VISIBLE);
                    chatLayout.setVisibility(View.GONE);
                    chatLoadFrame.setVisibility(View.GONE);
                }
            });
            chatModuleLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent caIntent = new Intent(appContext, ChatThreadActivity.class);
                    caIntent.putExtra("appName","Chat");
                    caIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(caIntent);
                }
            });

            broadcastLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstBroadcastLayout.setVisibility(View.GONE);
                    broadcastLayout.setVisibility(View.VISIBLE);
                    broadcastLoadFrame.setVisibility(View.VISIBLE);

                }
            });

            broadcastLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstBroadcastLayout.setVisibility(View.VISIBLE);
                    broadcastLayout.setVisibility(View.GONE);
                    broadcastLoadFrame.setVisibility(View.GONE);
                }
            });
            broadcastModuleLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent caIntent = new Intent(appContext, BroadcastHomeActivity.class);
                    caIntent.putExtra("appName","Broadcast");
                    caIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(caIntent);
                }
            });

            taskFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent newTaskIntent = new Intent(getApplicationContext(), WorkManagementTaskActivity.class);
                    startActivity(newTaskIntent);
                }
            });

            ticketFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent ticketIntent = new Intent(getApplicationContext(), NewSupportTicketActivity.class);
                    startActivity(ticketIntent);
                }
            });

            chatFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent chatIntent = new Intent(getApplicationContext(), ChatMembersActivity.class);
                    startActivity(chatIntent);
                }
            });

            // Opens NewBroadcastActivity for a fresh broadcast with type 30, isNew true, and empty
            // "mssg" and "file" extras.
            broadcastFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent caIntent = new Intent(getApplicationContext(), NewBroadcastActivity.class);
                    caIntent.putExtra("type", 30);
                    caIntent.putExtra("isNew", true);
                    caIntent.putExtra("mssg", "");
                    caIntent.putExtra("file", "");
                    startActivity(caIntent);
                }
            });

            leadFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, LeadHomeActivity.class);
                    intent.putExtra("appName","Lead Management");
                    appContext.startActivity(intent);
                }
            });

            customerFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, CustomerHomeActivity.class);
                    intent.putExtra("appName","Customer Management");
                    // The customer and collection screens also receive their StatusCodes app type
                    // under "appType".
                    intent.putExtra("appType",StatusCodes.APP_CUSTOMER);
                    appContext.startActivity(intent);
                }
            });

            collectionFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, CollectionHomeActivity.class);
                    intent.putExtra("appName","Collection Management");
                    intent.putExtra("packageName","com.norrorex.collections");
                    intent.putExtra("appType",StatusCodes.APP_COLLECTION);
                    appContext.startActivity(intent);
                }
            });

            // Task selection example: checking a task with note "Call" and id t1 adds "Task -
            // Call" and t1 to the selected lists. Unchecking it removes them there and records
            // them in removedNames and removedIds, which saveFollowupNote later subtracts from the
            // linked items. List.remove with a String argument removes only the first matching
            // element.
            taskAdapter.setOnTaskCheckedListener(new TaskAdapter.TaskCheckListener() {
                @Override
                public void onItemChecked(View view, boolean checked, TaskListT model) {
                    try{
                        if(checked){
                            selectedNames.add("Task - "+ model.getNote());
                            selectedIds.add(model.getTaskId());
                        }else {
                            selectedNames.remove("Task - "+ model.getNote());
                            selectedIds.remove(model.getTaskId());
                            removedIds.add(model.getTaskId());
                            removedNames.add("Task - "+ model.getNote());
                        }
                    }catch (Exception e){
                    }
                }
            });

            // Tickets use "Ticket - " plus their remarks as the name and the ticket id as the id,
            // under the same add and remove rules as tasks.
            ticketAdapter.setListener(new TicketAdapter.TicketCheckListener() {
                @Override
                public void onSelectionChanged(View view, boolean checked, TicketListT model) {
                    try{
                        if(checked){
                            selectedNames.add("Ticket - "+ model.getRemarks());
                            selectedIds.add(model.getTicketId());
                        }else {
                            selectedNames.remove("Ticket - "+ model.getRemarks());
                            selectedIds.remove(model.getTicketId());
                            removedIds.add(model.getTicketId());
                            removedNames.add("Ticket - "+ model.getRemarks());
                        }
                    }catch (Exception e){
                    }
                }
            });


            // Next actions use "NextAction - " plus their remarks as the name and the followup id
            // as the id, under the same rules as tasks.
            nextActionAdapter.setListener(new NextActionAdapter.NextActionCheckListener() {
                @Override
                public void onItemChecked(View view, boolean checked, FollowupListT model) {
                    try{
                        if(checked){
                            selectedNames.add("NextAction - "+ model.getRemarks());
                            selectedIds.add(model.getFollowupId());
                        }else {
                            selectedNames.remove("NextAction - "+ model.getRemarks());
                            selectedIds.remove(model.getFollowupId());
                            removedIds.add(model.getFollowupId());
                            removedNames.add("NextAction - "+ model.getRemarks());

                        }
                    }catch (Exception e){
                    }
                }
            });

            // Both completion buttons open CompletionViewActivity and differ only in the "mType"
            // extra: "1" here, "2" on the ticket button.
            taskCompleteFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), CompletionViewActivity.class);
                    intent.putExtra("mType","1");
                    startActivity(intent);
                }
            });


            ticketCompleteFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getApplicationContext(), CompletionViewActivity.class);
                    intent.putExtra("mType","2");
                    startActivity(intent);
                }
            });
        }catch (Exception e){
        }

    }


    /**
     * Asks for confirmation before deleting. On Yes, if this user created the broadcast, its
     * status is set to 0, it is updated, and its local rows are deleted by campaign id. An admin
     * who is not the creator instead removes one copy of their own id from hierarchyTo before the
     * same update and delete. Anyone else gets no change, No only closes the dialog, and
     * exceptions in the Yes handler are swallowed.
     */
    private void confirmDeleteBroadcast(BroadcastT broadcast){
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to proceed?");
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try{
                            // The creator check compares the session's user id with createdBy,
                            // ignoring case.
                            if(session.getUserId().equalsIgnoreCase(broadcast.getCreatedBy())){
                                broadcast.setStatus(0);
                                broadcastViewModel.updateBroadcast(broadcast);
                                broadcastViewModel.deleteByCampaignId(broadcast.getCampaignId());
                            }else {
                                if(broadcast.getAdminList() != null &&
                                        broadcast.getAdminList().contains(session.getUserId())){
                                    List<String> hierarchyTo = broadcast.getHierarchyTo();
                                    hierarchyTo.remove(""+session.getUserId());
                                    broadcast.setHierarchyTo(hierarchyTo);
                                    broadcastViewModel.updateBroadcast(broadcast);
                                    broadcastViewModel.deleteByCampaignId(broadcast.getCampaignId());
                                }
                            }
                        }catch (Exception e){}
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        builder.create().show();
    }

    @Override
    public void onStop() {
        super.onStop();
        backHandler.register();
        backHandler.unregister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        backHandler.register();
        backHandler.unregister();
    }

    /**
     * Each resume starts the followup observation chain again, and that chain is what eventually
     * binds the views. Each call adds new observers alongside those from earlier resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        observeCurrentFollowup();
    }

    /**
     * Reads the "notes", "followupId" and "fType" extras. With no extras bundle all three stay
     * null, and the screen runs without a prefilled note, a linked followup or a subtype.
     */
    private void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                initialNotes = bundle.getString("notes");
                followupId = bundle.getString("followupId");
                followupType = bundle.getString("fType");
            }
        }catch (Exception e){}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key, so it saves the notes when
        // noteInput has text.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If the free note and the daily note are both empty and no free note exists yet, back simply
     * leaves and discards any selections. Otherwise both save paths run in order. finish() only
     * schedules the close, so saveFollowupNote still runs after saveNote has called it. If noteInput is still null because
     * bindViews has not run, the exception is swallowed and the press does nothing.
     */
    @Override
    public void onBackPressed() {
        try{
            if (!AppUtils.isValidString(noteInput.getText().toString())
                    && !AppUtils.isValidString(dailyNoteInput.getText().toString())
                    && noteFollowup == null) {
                super.onBackPressed();
            } else {
                saveNote();
                saveFollowupNote();
            }
        }catch (Exception e){}
    }

    /**
     * MessageListener callback that has no effect on this screen.
     */
    @Override
    public void onMessage(String message) {
    }
}
