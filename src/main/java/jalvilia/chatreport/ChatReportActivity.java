package jalvilia.chatreport;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jalvilia.roomdb.tables.ChatReportT;
import jalvilia.task.ChatMediaDownloadService;

import com.norrorex.on.R;

import app.chat.viewmodel.ChatReportViewModel;
import chat.report.adapter.ChatReportAdapter;
import chat.report.adapter.ChatReportAdapter2;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import taskmanager.roomdb.converters.FirestoreConstants;

import app.util.AppUtils;
import app.util.NotificationHelper;
import app.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows the chats of one target user ("id" and "name" extras) in a horizontal strip. Tapping a
 * chat loads its messages below, while a realtime query mirrors recent chat changes into the local
 * store.
 */
public class ChatReportActivity extends AppCompatActivity {
    public RecyclerView reportRecycler;
    public RecyclerView chatRecycler;
    public LinearLayoutManager reportLayoutManager;
    public Toolbar toolbar;
    public String targetName;
    public String targetId;

    public ChatReportViewModel reportViewModel;

    public ChatReportAdapter reportAdapter;
    public ChatReportAdapter2 chatAdapter;

    /**
     * Non-null while the realtime listener is attached. It is the guard against registering twice
     * and is cleared in onStop.
     */
    public ListenerRegistration listenerRegistration = null;

    public final void setupListeners() {

        reportViewModel.getReportPageFor(targetId).observe(this, new Observer<PagedList<ChatReportT>>() {
            @Override
            public void onChanged(@Nullable PagedList<ChatReportT> chatReportT) {
                getChatAdapter().submitList(chatReportT);
            }
        });

        chatAdapter.setListener(new ChatReportAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ChatReportT chatReportT = (ChatReportT) v.getTag();

                // The adapter only keeps the selected id, so a full rebind is needed to redraw the
                // highlight on the old and new rows.
                getChatAdapter().setSelectedChatId(chatReportT.getToId());
                getChatAdapter().notifyDataSetChanged();

                // The category id is passed into the parameter named mName and ends up as the
                // unused appId of loadData.
                handleSelection(chatReportT.getToId(), chatReportT.getCategoryId());
            }
        });

    }

    /**
     * Attaches one realtime query on chats involving targetId with lastUpdateTime in the last two
     * days. Added documents are normalised and saved; removed ones are deleted locally.
     */
    public final void syncReportsFromFirestore() {
        try {

            Calendar calendar = Calendar.getInstance();
            // The window is relative to now. For example, a sync at noon on the 10th covers
            // changes since noon on the 8th.
            calendar.add(Calendar.DAY_OF_YEAR, -2);

            long lastSyncMillis = calendar.getTimeInMillis();

            // Because onStop clears the registration and this runs only from onCreate, the
            // listener is not attached again after a stop unless the activity is recreated.
            if (listenerRegistration == null) { //only if not already
                listenerRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.chatMessageList)
                        .whereArrayContains("users", targetId)
                        .whereGreaterThanOrEqualTo("lastUpdateTime", lastSyncMillis)
                        .orderBy("lastUpdateTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot value, FirebaseFirestoreException e) {

                                // On a listener error the snapshot is not read; only a
                                // notification is raised.
                                if (e != null) {
                                    NotificationHelper.getInstance(getApplicationContext()).showNotificationNow("Error", "" + e.getMessage());
                                    return;
                                }

                                ArrayList<ChatReportT> chatReportTArrayList = new ArrayList<>();

                                for (DocumentChange documentChange : value.getDocumentChanges()) {
                                    switch (documentChange.getType()) {
                                        case ADDED:
                                            ChatReportT chatReportT = documentChange.getDocument().toObject(ChatReportT.class);

                                            // The document id is stored as the chat id, and "" +
                                            // also turns a null id into "null".
                                            chatReportT.setChatId("" + documentChange.getDocument().getId());

                                            // Normalises one-to-one chats so that senderId is
                                            // targetId and toId is the other party. Group chats
                                            // and chats already sent by the target are left as
                                            // they are.
                                            if (!chatReportT.isSelf(getTargetId()) && !chatReportT.isGroupChat()) {

                                                //toId and senderId must be other user then set it
                                                String localSenderId = chatReportT.getSenderId();
                                                String localSenderName = chatReportT.getSenderName();

                                                String localToId = chatReportT.getToId();
                                                String localToName = chatReportT.getToName();

                                                chatReportT.setToId(localSenderId);
                                                chatReportT.setToName(localSenderName);
                                                chatReportT.setSenderId(localToId);
                                                chatReportT.setSenderName(localToName);

                                            }

                                            // A stored path to a file that is missing or
                                            // unreadable is cleared, so the media is treated as
                                            // not yet downloaded.
                                            if (AppUtils.isValidString(chatReportT.getLocalFile())) {

                                                File file = new File(chatReportT.getLocalFile());
                                                if (!file.isFile() || !file.canRead()) {
                                                    //File not there  - reset to empty
                                                    chatReportT.setLocalFile("");
                                                }

                                            }

                                            // Only ADDED changes are saved. MODIFIED changes fall
                                            // to the default and are ignored.
                                            chatReportTArrayList.add(chatReportT);

                                            break;
                                        case REMOVED:
                                            String chatReportId = documentChange.getDocument().getId();
                                            getReportViewModel().deleteReports(chatReportId);
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                //Save locally
                                getReportViewModel().saveReports(chatReportTArrayList);

                            }
                        });
            }

        } catch (Exception ex) {
            NotificationHelper.getInstance(getApplicationContext()).showNotificationNow("Fire Catch", "catch=" + ex.getMessage());
        }
    }

    public final void initViews() {

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("" + targetName);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        reportRecycler = (RecyclerView) findViewById(R.id.recyclerView);

        chatRecycler = (RecyclerView) findViewById(R.id.recycle_chat);
        // The chat strip scrolls horizontally, while the message list below is vertical.
        chatRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chatAdapter = new ChatReportAdapter2(getApplicationContext());
        chatRecycler.setAdapter(chatAdapter);

        reportLayoutManager = new LinearLayoutManager(this);
        // Messages are anchored to the bottom like a conversation.
        reportLayoutManager.setStackFromEnd(true);
        reportRecycler.setLayoutManager(reportLayoutManager);
        reportAdapter = new ChatReportAdapter(this.getApplicationContext(), targetId);
        reportRecycler.setAdapter(reportAdapter);

        reportAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // An insert scrolls to the position equal to the item count, one past the last
                // index.
                getReportLayoutManager().smoothScrollToPosition(getReportRecycler(), null, getReportAdapter().getItemCount());
            }
        });

    }

    /**
     * Each call adds new observers without removing the ones from earlier selections, so
     * previously selected chats keep updating the list and triggering downloads.
     */
    public final void loadData(String chatId, String appId) {

        observeChatMessages(chatId);
        observeMediaDownloads();

    }

    public final void observeChatMessages(String chatId) {

        reportViewModel.getReportPage(chatId).observe(this, new Observer<PagedList<ChatReportT>>() {
            @Override
            public void onChanged(@Nullable PagedList<ChatReportT> chatReportTS) {

                getReportRecycler().setVisibility(View.VISIBLE);

                getReportAdapter().submitList(chatReportTS);
            }
        });

    }

    public final void observeMediaDownloads() {

        reportViewModel.getReports().observe(this, new Observer<List<ChatReportT>>() {
            @Override
            public void onChanged(@Nullable List<ChatReportT> chatReportTS) {
                // The list is dereferenced without a null check. Any stored report queues a media
                // download job with argument 2.
                if (chatReportTS.size() > 0) {
                    ChatMediaDownloadService.enqueueDownload(getApplicationContext(), 2);//perform media downloads
                }
            }
        });

    }

    public final void onViewsReady() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_report);

        reportViewModel = ViewModelProviders.of(this).get(ChatReportViewModel.class);
        // Local reports are cleared at every creation, so the list is rebuilt from the realtime
        // query alone.
        reportViewModel.clearReports();

        UserSession.getInstance(getApplicationContext());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, targetId stays null and the query and title are built with null.
            targetId = bundle.getString("id");
            targetName = bundle.getString("name");
        }

        initViews();
        onViewsReady();

        // Must follow initViews, since the click listener is set on chatAdapter, which initViews
        // creates.
        setupListeners();

        syncReportsFromFirestore();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                //Back button pressed
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Detaches the realtime query when the screen is no longer visible; later snapshots are
        // not processed.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
            listenerRegistration = null;
        }

    }

    private String getTargetId() {
        return targetId;
    }

    private ChatReportAdapter2 getChatAdapter() {
        return chatAdapter;
    }

    private void handleSelection(String mToId, String mName) {
        loadData(mToId, mName);
    }

    private RecyclerView getReportRecycler() {
        return reportRecycler;
    }

    private ChatReportAdapter getReportAdapter() {
        return reportAdapter;
    }

    private LinearLayoutManager getReportLayoutManager() {
        return reportLayoutManager;
    }

    private ChatReportViewModel getReportViewModel() {
        return reportViewModel;
    }

}
