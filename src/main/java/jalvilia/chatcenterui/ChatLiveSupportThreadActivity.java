package jalvilia.chatcenterui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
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

import app.chat.adapters.JalviLiaThreadAdapter;
import app.chat.categories.ChatCategoriesDialog;
import app.chat.viewmodel.ChatLiveMssgViewModel;
import app.stats.StatsTags;
import app.stats.TrackedActivity;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.List;

/**
 * Lists the live-support chat threads of the current user and opens a thread room on tap. The
 * title comes from the "appName" extra, so readAppName must run before initViews.
 */
public class ChatLiveSupportThreadActivity extends TrackedActivity {

    public RecyclerView messageRecycler;
    public LoadFrameLayout loadFrame;
    public Toolbar toolbar;
    public FloatingActionButton fab;
    public LinearLayoutManager layoutManager;

    public UserSession chatSession;

    public ChatLiveMssgViewModel viewModel;
    public JalviLiaThreadAdapter threadAdapter;

    public String appName;

    private JalviLiaThreadAdapter getThreadAdapter() {
        return threadAdapter;
    }

    private LoadFrameLayout getLoadFrame() {
        return loadFrame;
    }

    public final void initViews() {

        toolbar = findViewById(R.id.toolbar);
        // Concatenating with "" turns a missing extra into the text "null" instead of passing a
        // null title.
        toolbar.setTitle("" + appName);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        messageRecycler = findViewById(R.id.recyclerView);
        fab = findViewById(R.id.my_fab);
        loadFrame = findViewById(R.id.loadFrameLayout);
        layoutManager = new LinearLayoutManager(this);

        // The loading state stays until the first paged list arrives in observeData, which then
        // switches to empty or content.
        loadFrame.showLoading();
        fab.hide();

        messageRecycler.setLayoutManager(layoutManager);

        // The adapter must exist before observeData runs, because both observers call
        // getThreadAdapter().
        threadAdapter = new JalviLiaThreadAdapter(getApplicationContext());
        messageRecycler.setAdapter(threadAdapter);

        viewModel = ViewModelProviders.of(this).get(ChatLiveMssgViewModel.class);

        observeData();

        fab.setImageResource(R.drawable.chat_support_setting);
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a connection only a toast is shown; the categories dialog still opens
                // afterwards.
                if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                    AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
                }

                new ChatCategoriesDialog().show(getSupportFragmentManager(), "support");
            }
        });

        threadAdapter.setListener(new JalviLiaThreadAdapter.CenterClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                try {

                    // The adapter is expected to tag each row view with its ChatLiveMssgT. A
                    // missing or wrong tag throws, and the catch below turns the tap into a no-op.
                    ChatLiveMssgT chatLiveMssgT = (ChatLiveMssgT) v.getTag();

                    // The room screen reads these six extras by key, so the key names must match
                    // on both sides.
                    Intent intent = new Intent(getApplicationContext(), ChatLiveSupportRoomActivity.class);
                    intent.putExtra("toId", chatLiveMssgT.getToId());
                    intent.putExtra("toName", chatLiveMssgT.getToName());
                    intent.putExtra("senderId", chatLiveMssgT.getSenderId());
                    intent.putExtra("senderName", chatLiveMssgT.getSenderName());
                    intent.putExtra("ownerId", chatLiveMssgT.getOwnerId());
                    intent.putExtra("catId", chatLiveMssgT.getCategoryId());

                    startActivity(intent);

                } catch (Exception ignored) {
                }

            }
        });

    }

    /**
     * Both queries use the session user id, so chatSession must be set before this runs.
     */
    public final void observeData() {

        viewModel.getLiveMessageIdsByUser(chatSession.getUserId()).observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {
                // The id list is handed to the adapter as given, including null.
                getThreadAdapter().setSelectedToIds(strings);
            }
        });

        viewModel.getLiveMessagesPageByUser(chatSession.getUserId()).observe(this, new Observer<PagedList<ChatLiveMssgT>>() {
            @Override
            public void onChanged(@Nullable PagedList<ChatLiveMssgT> chatLiveMssgT) {

                // The paged list is dereferenced without a null check. Zero rows shows the empty
                // state and any row shows the content.
                if (chatLiveMssgT.size() <= 0) {
                    getLoadFrame().showEmpty();
                } else {
                    getLoadFrame().showContent();
                }

                getThreadAdapter().submitList(chatLiveMssgT);
            }
        });

    }

    public final void onViewsReady() {

    }

    /**
     * Leaves appName unchanged when the extras or the key are absent.
     */
    public final void readAppName() {

        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                appName = bundle.getString("appName");
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_thread);

        // The session is fetched before initViews because observeData reads the user id from it.
        chatSession = UserSession.getInstance(getApplicationContext());

        this.setCurrentPage(StatsTags.jalviLiaHome);

        readAppName();
        initViews();
        onViewsReady();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chat_support, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both cases fall through to the superclass call, so its result is what gets returned.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                //Back button pressed
                finish();
                break;
            case R.id.menu_live_agents:

                Intent intent = new Intent(getApplicationContext(), ChatAvailableAgentsListActivity.class);
                startActivity(intent);

                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
