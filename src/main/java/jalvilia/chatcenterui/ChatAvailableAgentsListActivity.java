/*
 * Shows today's live support agents in a two-column grid, kept current by a Firestore snapshot
 * listener. onCreate builds the toolbar, the empty agent list and an adapter that shares that
 * list. onStart then calls subscribeAgents, which clears the list and listens for agents whose
 * sDate equals today's date and whose lastUpdateTime is above zero. Each snapshot's document
 * changes are applied to the shared list, and refreshView then redraws the grid and switches the
 * load frame between its empty and content states. onDestroy removes the listener registration.
 */
package jalvilia.chatcenterui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapters.ChatAgentAdapter;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.UserSession;

import jalvilia.chatreport.ChatReportActivity;
import jalvilia.roomdb.tables.ChatLiveAgentsT;
import jalvilia.task.UIStatsLogIntentService;
import jalvilia.uistats.UIStatsReportActivity;

import com.norrorex.on.R;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import java.util.ArrayList;

import taskmanager.roomdb.converters.FirestoreConstants;

public class ChatAvailableAgentsListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public ChatAgentAdapter adapter;
    /**
     * This is the same list object the adapter was built with, so changes made here appear after
     * notifyDataSetChanged.
     */
    public ArrayList<ChatLiveAgentsT> agents;
    public LoadFrameLayout loadFrameLayout;
    /**
     * Kept so that onDestroy and the next subscribeAgents call can remove the listener; each
     * subscribeAgents call replaces it with the newest registration.
     */
    public ListenerRegistration listenerRegistration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_agents);
        UIStatsLogIntentService.enqueueUpload(getApplicationContext());
        // Must run before onStart, because subscribeAgents uses the agents list and the adapter
        // created here.
        setupViews();
        initExtras();
    }


    public final void subscribeAgents(){
        // onStart runs again after a stop; the listener of the previous start is removed so that
        // only one listener fills the list.
        if(listenerRegistration != null){
            listenerRegistration.remove();
        }
        // Cleared first because a new listener's first snapshot reports every matching document as
        // ADDED.
        agents.clear();

        // Today's date in yyyy-MM-dd form, compared for equality with each document's sDate field.
        String mDate = DateHelper.getInstance(getApplicationContext())
                .formatCurrentDate("yyyy-MM-dd");
        // Firestore requires a range filter to be on the same field as the first orderBy, which
        // this query keeps; results arrive in ascending lastUpdateTime order.
        listenerRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.suppTeamLiveList)
                .whereEqualTo("sDate", mDate)
                .whereGreaterThan("lastUpdateTime", 0)
                .orderBy("lastUpdateTime")
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException e) {
                        // On a listener error, neither the list nor the view changes.
                        if(e != null) {
                            return;
                        }

                        // Changes are applied in the order Firestore reports them, so the first
                        // snapshot fills the list in ascending lastUpdateTime order.
                        for(DocumentChange documentChange : value.getDocumentChanges()){
                            switch (documentChange.getType()){
                                case ADDED:
                                    ChatLiveAgentsT addedAgent = documentChange.getDocument().toObject(ChatLiveAgentsT.class);
                                    if(addedAgent == null)
                                        return;

                                    // The document id is copied into chatSuppId for every event
                                    // type before the object is added, compared or removed.
                                    addedAgent.setChatSuppId(documentChange.getDocument().getId());
                                    agents.add(addedAgent);
                                    break;
                                case MODIFIED:
                                    try{
                                        ChatLiveAgentsT modifiedAgent = documentChange.getDocument().toObject(ChatLiveAgentsT.class);
                                        modifiedAgent.setChatSuppId(documentChange.getDocument().getId());
                                        // Both indexOf and remove go through
                                        // ChatLiveAgentsT.equals, so an update is applied only
                                        // when an entry already in the list counts as equal to the
                                        // new object.
                                        int position = agents.indexOf(modifiedAgent);
                                        if (position >= 0) {
                                            // Replace the old object with the edited item, moved to the end of the list
                                            agents.remove(modifiedAgent);
                                            agents.add(modifiedAgent);
                                        }
                                    }catch (Exception ex){}

                                    break;
                                case REMOVED:
                                    ChatLiveAgentsT removedAgent = documentChange.getDocument().toObject(ChatLiveAgentsT.class);
                                    removedAgent.setChatSuppId(documentChange.getDocument().getId());
                                    // The removed document is rebuilt from the change and removed
                                    // by equality; if no entry counts as equal, the list is left
                                    // unchanged.
                                    agents.remove(removedAgent);
                                    break;
                            }
                        }

                        // Runs once per snapshot, after all of its changes have been applied.
                        refreshView();
                    }
                });
    }

    public final void setupViews(){
       toolbar = findViewById(R.id.toolbar);
       toolbar.setTitle("Chat Center Agents");
       setSupportActionBar(toolbar);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       recyclerView = findViewById(R.id.recyclerView);
       UserSession.getInstance(getApplicationContext());
       loadFrameLayout = findViewById(R.id.loadFrameLayout);
       // With no network, the error state shows at once; otherwise the loading state stays until
       // refreshView picks empty or content.
       if(!AppUtils.isNetworkConnected(getApplicationContext()))
                loadFrameLayout.showError();
            else
                loadFrameLayout.showLoading();

        agents = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter keeps this list, so it has to be changed in place and never replaced.
        adapter = new ChatAgentAdapter(getApplicationContext(), agents);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ChatAgentAdapter.AgentClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The clicked agent is taken from the view's tag; the position only decides
                    // which screen opens.
                    ChatLiveAgentsT agent = (ChatLiveAgentsT) view.getTag();
                    Intent intent;

                    // Position 0 opens the chat report with id and name turned into strings, so a
                    // null name arrives as "null". Any other position opens the UI stats report
                    // with the raw values plus ownerId.
                    if (position == 0) {
                        intent = new Intent(getApplicationContext(), ChatReportActivity.class);
                        intent.putExtra("id", "" + agent.getUserId());
                        intent.putExtra("name", "" + agent.getName());
                    } else {
                        intent = new Intent(getApplicationContext(), UIStatsReportActivity.class);
                        intent.putExtra("id", agent.getUserId());
                        intent.putExtra("name", agent.getName());
                        intent.putExtra("ownerId", agent.getOwnerId());
                    }

                    startActivity(intent);
                }catch (Exception ex){}
            }
        });

    }

    public final void refreshView(){
        // With zero agents, the empty state replaces the grid; one or more agents shows the
        // content.
        adapter.notifyDataSetChanged();
        if(agents.size() <= 0)
            loadFrameLayout.showEmpty();
        else
            loadFrameLayout.showContent();
    }

    public final void initExtras(){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration is null if subscribeAgents never ran, so the check skips calling remove
        // in that case.
        if(listenerRegistration != null){
            listenerRegistration.remove();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen clears the list and subscribes again.
        subscribeAgents();
    }
}
