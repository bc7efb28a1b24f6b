/*
 * Shows the admin menu as a vertical list of QuickStart entries and opens the screen each entry
 * stands for. onCreate loads the session before setupList, because the list reads the owner id.
 * setupList must run before setupClickListener, which attaches to the adapter that setupList
 * creates. Each entry carries an integer type, and the click handler branches on it to start
 * either a native activity or an EventWebActivity given a URL built from the owner and user ids.
 */
package lanvotra.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.hierarchy.HierarchyEditoreActivity;
import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.model.QuickStart;

import event.ui.EventWebActivity;

import app.screens.BaseActivity;

import java.util.ArrayList;

import app.util.UserSession;

import ticketing.ui.AddDynamicCategoriesActivity;

import app.ui.adapter.QuickStartAdapter;

public class AdminPanelActivity extends BaseActivity {
    public LoadFrameLayout loadFrameLayout;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_view);
        initToolbar("Admin Panel");
        session = UserSession.getInstance(getApplicationContext());
        setupList();
        setupClickListener();
    }

    public final void setupList(){
        quickStarts = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        loadFrameLayout = findViewById(R.id.loadFrameLayout);
        // The list is built synchronously, so the loading layout goes straight to its content.
        loadFrameLayout.showContent();
        // The third argument is the type that onItemClick dispatches on. Display order is
        // independent of type, so Add Funds, with type 8, comes first.
        quickStarts.add(new QuickStart(R.drawable.ic_task, "Add Funds",8));
        quickStarts.add(new QuickStart(R.drawable.ic_task, "Org Chart Builder",1));
        quickStarts.add(new QuickStart(R.drawable.ic_task, "Modules Configuration",2));
        quickStarts.add(new QuickStart(R.drawable.ic_task, "Administrators",3));
        quickStarts.add(new QuickStart(R.drawable.ic_task, "Work Management Masters",4));
        // extra entry shown only for this account
        if (session.getOwnerId().equals("14022")) {
        quickStarts.add(new QuickStart(R.drawable.ic_task, "Others",9));
        }

        // The adapter receives the list built above; the layout manager stacks the items
        // vertically.
        adapter = new QuickStartAdapter(this, quickStarts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    public final void setupClickListener() {
        adapter.setItemClickListener(new QuickStartAdapter.QuickStartClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Reads the entry from the clicked view's tag rather than from pos, so the adapter
                // must tag each item view with its QuickStart.
                QuickStart quickStart = (QuickStart) v.getTag();
                Intent intent=null;
                // Branches that only build an intent fall through to the shared startActivity at
                // the end, while types 4 and 8 start their activity and return early.
                if (quickStart.getType() == 1){
                    intent = new Intent(getApplicationContext(), HierarchyEditoreActivity.class);

                }
                else if (quickStart.getType() == 2)
                {
                    intent = new Intent(getApplicationContext(), EventWebActivity.class);
                    // accId and uId are appended as query parameters straight from the session;
                    // title is passed separately for the screen's caption.
                    intent.putExtra("url", "https://login.teamhub.example/mapi/teamhub/common/register_html/v1/register/allocateApps.php?accId="+session.getOwnerId()+"&uId="+session.getUserId());
                    intent.putExtra("title", "Modules Configuration");
                }
                else if(quickStart.getType() == 3)
                {
                    intent = new Intent(getApplicationContext(), EventWebActivity.class);
                    intent.putExtra("url", "https://login.teamhub.example/mapi/teamhub/common/register_html/v1/register/adminsList.php?accId="+session.getOwnerId()+"&uId="+session.getUserId());
                    intent.putExtra("title", "Administrators");
                }
                else if(quickStart.getType() == 4)
                {
                    intent = new Intent(getApplicationContext(), AddDynamicCategoriesActivity.class);
                    intent.putExtra("title", "Ticketing System");
                    startActivity(intent);
                    // Returning here skips the shared startActivity below, which would otherwise
                    // start the same screen a second time.
                    return;
                }
                else if(quickStart.getType() == 5){
                    intent = new Intent(getApplicationContext(), EventWebActivity.class);
                    intent.putExtra("url", "https://login.teamhub.example/mapi/teamhub/common/register_html/v1/register/clientStages.php?accId="+session.getOwnerId()+"&uId="+session.getUserId()+"&tp=1");
                    intent.putExtra("title", "Lead Management");
                }
                else if (quickStart.getType() == 6){
                    intent = new Intent(getApplicationContext(), EventWebActivity.class);
                    intent.putExtra("url", " https://login.teamhub.example/mapi/teamhub/common/register_html/v1/register/alertManagement.php?accId="+session.getOwnerId()+"&uId="+session.getUserId());
                    intent.putExtra("title", "Alert Management");
                }
                else if (quickStart.getType() == 7){
                    intent = new Intent(getApplicationContext(), EventWebActivity.class);
                    intent.putExtra("url", "https://login.teamhub.example/mapi/teamhub/common/register_html/v1/register/setleadershipboard.php?accId="+session.getOwnerId()+"&uId="+session.getUserId());
                    intent.putExtra("title", "Set Leadership board");
                }
                else if (quickStart.getType() == 9){
                    intent = new Intent(getApplicationContext(), EventWebActivity.class);
                    intent.putExtra("url", "https://login.teamhub.example/mapi/teamhub/common/register_html/v1/register/addClientsToSuplier.php?accId="+session.getOwnerId()+"&uId="+session.getUserId());
                    intent.putExtra("title", "Others");
                }
                else if (quickStart.getType() == 8){
                    intent = new Intent(getApplicationContext(), LoginUserProfileActivity.class);
                    startActivity(intent);
                    // Same early return as type 4, for the same reason.
                    return;
                }
                else {
                    // A type with no branch does nothing, which keeps startActivity from receiving
                    // a null intent.
                    return;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Set in setupList and read by the click handler.
     */
    public ArrayList<QuickStart> quickStarts;
    public RecyclerView recyclerView;
    public QuickStartAdapter adapter;
    /**
     * Assigned in onCreate before setupList, which reads the owner id from it.
     */
    public UserSession session;
}
