/*
 * Shows who has received and who has read the messages of one chat thread, as a sectioned list.
 * onCreate reads the thread id from the intent, builds the toolbar and list, then loads the
 * employee map on a worker thread. The delivery-status LiveData is observed on the UI thread only
 * after that map is assigned. Each emission rebuilds the adapter's sections, and row binding looks
 * up each status's user in the shared map to show a name, a relative time and a picture.
 */
package jalvilia.chatui;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.viewmodel.ChatDeliveryStatusViewModel;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.util.TimeAgoFormatter;
import app.util.UserSession;

import jalvilia.roomdb.tables.ChatDeliveryStatusT;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.product.views.LoadFrameLayout;

import common.db.tables.HierarchyEmployeT;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatDeliveryReportActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public UserSession userSession;

    public RecyclerView recyclerView;
    public SectionedRecyclerViewAdapter adapter;
    /**
     * Keyed by user id. loadEmployees fills it on a worker thread, and onBindItemViewHolder reads
     * it to turn a status's user id into a display name.
     */
    public HashMap<String, HierarchyEmployeT> employeesById;
    public ChatDeliveryStatusViewModel viewModel;
    /**
     * Shows the loading state from initViews until the first status list arrives, then switches to
     * content or empty.
     */
    public LoadFrameLayout loadFrame;

    //intent info data
    public String threadId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_agents);

        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(ChatDeliveryStatusViewModel.class);

        //read intent info.
        Bundle bundle = getIntent().getExtras();
        // Without extras, threadId stays null, and observeStatuses then queries with the text
        // "null".
        if(bundle!=null){
            threadId = bundle.getString("id");
        }

        // initViews must run first, because observeStatuses uses the adapter and loadFrame it
        // creates, and loadEmployees triggers observeStatuses.
        initViews();
        prepareData();
        loadEmployees();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar's up arrow is handled here; it closes the screen and consumes the
        // event, and every other item goes to the superclass.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    public final void prepareData() {
    }

    public final void initViews(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Chat Delivery Report");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userSession = UserSession.getInstance(getApplicationContext());

        adapter = new SectionedRecyclerViewAdapter();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        loadFrame = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
        loadFrame.showLoading();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public final void loadEmployees() {
        // The employee map is read off the main thread. Observing starts only once the map is in
        // place, so rows can resolve names when they bind.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(employeesById == null){
                    employeesById = new HashMap<>();
                }
                employeesById.clear();
                employeesById = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMap(null);

                // LiveData.observe must be called on the main thread, hence the hop back before
                // observing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        observeStatuses();
                    }
                });
            }
        }).start();
    }

    public final void observeStatuses() {
        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed. Every emission replaces the whole list rather than patching it.
        viewModel.getDeliveryStatuses(""+threadId).observe(this, new Observer<List<ChatDeliveryStatusT>>() {
            @Override
            public void onChanged(@Nullable List<ChatDeliveryStatusT> userIds) {
                List<ChatDeliveryStatusT> deliveredUsers = new ArrayList<>();
                List<ChatDeliveryStatusT> readUsers = new ArrayList<>();

                // Sections are rebuilt from scratch on each change, so no section from an earlier
                // emission remains.
                adapter.removeAllSections();

                //separate delivered and read users
                for(int i=0; i<userIds.size(); i++){
                    ChatDeliveryStatusT temp = userIds.get(i);
                    // Only stId 2 and 5 are kept: 2 goes to the delivered list and 5 to the read
                    // list. Any other value is dropped from both sections and does not count
                    // toward the non-empty check below.
                    if(temp.getStId()==2){
                        deliveredUsers.add(temp);
                    }else if(temp.getStId()==5){
                        readUsers.add(temp);
                    }
                }

                if(readUsers.size()+deliveredUsers.size()>0){
                    loadFrame.showContent();
                }else{
                    loadFrame.showEmpty();
                }

                // The read section is added first, so it sits above the delivered one, and a
                // section is added only when it has rows. For example, three read entries give the
                // header "Read by - 3".
                if(readUsers.size()>0){
                    ReportSection reportSection = new ReportSection("Read by - "+readUsers.size(), readUsers);
                    adapter.addSection(reportSection);
                }
                if(deliveredUsers.size()>0){
                    ReportSection reportSection = new ReportSection("Delivered to - "+deliveredUsers.size(), deliveredUsers);
                    adapter.addSection(reportSection);
                }

                // A full refresh is needed because the number and size of sections may have
                // changed.
                adapter.notifyDataSetChanged();

            }
        });
    };


    /**
     * One header row followed by one row per status. The first layout passed to the superclass is
     * used for the header and the second for the rows.
     */
    public class ReportSection extends StatelessSection {

        public final String title;
        public final List<ChatDeliveryStatusT> items;

        public ReportSection(String title, List<ChatDeliveryStatusT> itemList) {
            super(R.layout.adapter_chat_del_header_item, R.layout.adapter_chat_del_item);
            this.title = title;
            this.items = itemList;
        }

        @Override
        public int getContentItemsTotal() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            ((HeaderViewHolder) holder).title.setText(title);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            try{
                String timeText = "";
                ChatDeliveryStatusT item = items.get(position);
                timeText = TimeAgoFormatter.formatTimeAgo(item.getLastUpdateTime());

                // A user id missing from the map makes get return null, and the row then shows
                // an empty name while the time and picture are still bound.
                HierarchyEmployeT employee = employeesById.get(item.getUserId());
                itemHolder.title.setText(employee != null ? ""+employee.getEmpName() : "");
                itemHolder.message.setText(""+timeText);

                // The picture is first pointed at the bundled nopic drawable through a res: URI
                // and then at the remote file, so the last call decides what the view loads.
                Uri drawable = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic)).build();
                itemHolder.image.setImageURI(drawable);

                //load remote images for list items
                String ownerId = ""+userSession.getOwnerId();
                // The file name joins the configured base URL, the session owner id and the user
                // id. Owner 7 and user 42 give the base followed by "7_42.png".
                Uri myUrl = Uri.parse(AppConfig.getInstance().imageBaseUrl+ownerId+"_"+item.getUserId()+".png");
                itemHolder.image.setImageURI(myUrl);

            }catch (Exception e){
                // rows that cannot be bound are left as they are
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final SimpleDraweeView image;
            public final TextView title;
            public final TextView message;

            public ItemViewHolder(View view) {
                super(view);
                image = (SimpleDraweeView) view.findViewById(R.id.img_pic);
                title = (TextView) view.findViewById(R.id.txt_title);
                message = (TextView) view.findViewById(R.id.txt_msg);
            }
        }
        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;

            public HeaderViewHolder(View view) {
                super(view);
                this.title = (TextView) view.findViewById(R.id.txt_title);
            }
        }
    }
}
