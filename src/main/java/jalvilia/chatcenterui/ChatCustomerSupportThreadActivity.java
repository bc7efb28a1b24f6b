/*
 * Lists the user's support chat threads in a paged list and opens a room screen when one is
 * tapped. onCreate loads the session, then initViews builds the toolbar, list and adapter, obtains
 * ChatLiveMssgViewModel and calls observeData, which needs the view model and adapter to exist
 * first. Each page the view model emits switches the load frame to content or empty, goes through
 * addWelcomeMessages, and is then submitted to the adapter. A second observer passes the user's
 * live message id list to the adapter as its selected categories. A tap reads the row's message
 * from the clicked view's tag and sends its ids and names to the room screen as intent extras.
 */
package jalvilia.chatcenterui;

import android.content.Intent;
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

import jalvilia.roomdb.tables.ChatLiveMssgT;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import app.chat.adapters.ChatThreadAdapter;
import app.chat.viewmodel.ChatLiveMssgViewModel;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ChatCustomerSupportThreadActivity extends AppCompatActivity {

    public RecyclerView threadList;
    public LinearLayoutManager layoutManager;
    public ChatThreadAdapter adapter;

    public Toolbar toolbar;
    /**
     * Set in onCreate before initViews runs; observeData and addWelcomeMessages read the user id,
     * display name and owner id from it.
     */
    public UserSession sessionManager;
    public FloatingActionButton fab;
    public ChatLiveMssgViewModel chatViewModel;

    public LoadFrameLayout loadFrame;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_thread);

        // Must come before initViews, because initViews calls observeData, which asks the session
        // for the user id straight away.
        sessionManager = UserSession.getInstance(getApplicationContext());

        initViews();
        setupListeners();
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Support Center");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        threadList = findViewById(R.id.recyclerView);
        fab = findViewById(R.id.my_fab);
        loadFrame = findViewById(R.id.loadFrameLayout);

        layoutManager = new LinearLayoutManager(this);

        // The loading state stays up until the first page reaches observeData, which then shows
        // content or the empty state.
        loadFrame.showLoading();
        threadList.setLayoutManager(layoutManager);
        adapter = new ChatThreadAdapter(getApplicationContext());
        threadList.setAdapter(adapter);

        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // is returned after a configuration change.
        chatViewModel = ViewModelProviders.of(this).get(ChatLiveMssgViewModel.class);

        // Called only after the adapter and view model are assigned, because both observers use
        // them as soon as data arrives.
        observeData();
        fab.setVisibility(View.GONE);

        adapter.setListener(new ChatThreadAdapter.ThreadClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The row's data comes from the view tag, not from position. If the tag is missing
                // or of another type, the exception is swallowed and the tap does nothing.
                try {
                    ChatLiveMssgT obj = (ChatLiveMssgT) v.getTag();
                    // The room screen receives the recipient, sender, owner and category under the
                    // keys below. The category is sent as "catId".
                    Intent intent = new Intent(getApplicationContext(), ChatCustomerSupportRoomActivity.class);
                    intent.putExtra("toId", obj.getToId());
                    intent.putExtra("toName", obj.getToName());
                    intent.putExtra("senderId", obj.getSenderId());
                    intent.putExtra("senderName", obj.getSenderName());
                    intent.putExtra("ownerId", obj.getOwnerId());
                    intent.putExtra("catId", obj.getCategoryId());
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    // Adds a welcome message for every support room that has no thread yet.
    public final void addWelcomeMessages(List<ChatLiveMssgT> data) {
        // Category ids are turned into strings so they can be compared with each support code
        // turned into a string the same way. For example, if the threads cover only the technical
        // and finance codes, only the process block below runs.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ids.add("" + data.get(i).getCategoryId());
        }
        // Each of the three blocks builds one message addressed to "admin" plus its support code,
        // marked isSync "0" and isRead 1, and passes it to the view model's deleteLiveMessage.
        if (!ids.contains("" + FirestoreConstants.supportTechnicalCode)) {
            final ChatLiveMssgT techMsg = new ChatLiveMssgT();
            techMsg.setMssg("Welcome to Technical Support Room");
            techMsg.setSenderId(sessionManager.getUserId());
            techMsg.setCreatedDate(System.currentTimeMillis());
            techMsg.setLastUpdateTime(System.currentTimeMillis());
            techMsg.setSenderName(sessionManager.getDisplayName());
            techMsg.setOwnerId("" + sessionManager.getOwnerId());
            techMsg.setToId("admin" + FirestoreConstants.supportTechnicalCode);
            techMsg.setIsSync("0");
            // The chatId joins the user id and the current time in milliseconds, so it differs
            // between calls made at different milliseconds.
            techMsg.setChatId("ch1_" + sessionManager.getUserId() + "_" + System.currentTimeMillis());
            techMsg.setCategoryId(FirestoreConstants.supportTechnicalCode);
            techMsg.setToName("Technical Support");
            techMsg.setIsGrp(0);
            techMsg.setIsRead(1);
            techMsg.setCreatedBy("admin");
            techMsg.setStId(0);
            chatViewModel.deleteLiveMessage(techMsg);
        }
        if (!ids.contains("" + FirestoreConstants.supportFinanceCode)) {
            final ChatLiveMssgT finMsg = new ChatLiveMssgT();
            finMsg.setMssg("Welcome to Finances Support Room");
            finMsg.setSenderId(sessionManager.getUserId());
            finMsg.setCreatedDate(System.currentTimeMillis());
            finMsg.setLastUpdateTime(System.currentTimeMillis());
            finMsg.setSenderName(sessionManager.getDisplayName());
            finMsg.setOwnerId("" + sessionManager.getOwnerId());
            finMsg.setToId("admin" + FirestoreConstants.supportFinanceCode);
            finMsg.setIsSync("0");
            finMsg.setChatId("ch1_" + sessionManager.getUserId() + "_" + System.currentTimeMillis());
            finMsg.setCategoryId(FirestoreConstants.supportFinanceCode);
            finMsg.setToName("Finances Support");
            finMsg.setIsGrp(0);
            finMsg.setIsRead(1);
            finMsg.setCreatedBy("admin");
            finMsg.setStId(0);
            chatViewModel.deleteLiveMessage(finMsg);
        }
        // Same fields as the technical block; only the text, recipient, category and room name
        // differ.
        if (!ids.contains("" + FirestoreConstants.supportProcessCode)) {
            final ChatLiveMssgT proMsg = new ChatLiveMssgT();
            proMsg.setMssg("Welcome to Process Support Room");
            proMsg.setSenderId(sessionManager.getUserId());
            proMsg.setCreatedDate(System.currentTimeMillis());
            proMsg.setLastUpdateTime(System.currentTimeMillis());
            proMsg.setSenderName(sessionManager.getDisplayName());
            proMsg.setOwnerId("" + sessionManager.getOwnerId());
            proMsg.setToId("admin" + FirestoreConstants.supportProcessCode);
            proMsg.setIsSync("0");
            proMsg.setChatId("ch1_" + sessionManager.getUserId() + "_" + System.currentTimeMillis());
            proMsg.setCategoryId(FirestoreConstants.supportProcessCode);
            proMsg.setToName("Process Support");
            proMsg.setIsGrp(0);
            proMsg.setIsRead(1);
            proMsg.setCreatedBy("admin");
            proMsg.setStId(0);
            chatViewModel.deleteLiveMessage(proMsg);
        }
    }

    public final void observeData() {
        // Every change to the user's id list replaces the adapter's selected categories.
        chatViewModel.getLiveMessageIds(sessionManager.getUserId()).observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> messageIds) {
                adapter.setSelectedCategories(messageIds);
            }
        });

        chatViewModel.getLiveMessagesPage().observe(this, new Observer<PagedList<ChatLiveMssgT>>() {
            @Override
            public void onChanged(@Nullable PagedList<ChatLiveMssgT> chatMssgTS) {
                // On an empty page the empty state is shown, but addWelcomeMessages and submitList
                // still run, so the adapter is always updated.
                if (chatMssgTS.size() > 0) {
                    loadFrame.showContent();
                } else {
                    loadFrame.showEmpty();
                }
                // Runs on every page emitted, so the check for missing categories repeats each
                // time the stored messages change.
                addWelcomeMessages(chatMssgTS);
                adapter.submitList(chatMssgTS);
            }
        });
    }

    public final void setupListeners() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen, and super still gets the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
