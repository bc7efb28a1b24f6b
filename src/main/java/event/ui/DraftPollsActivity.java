/*
 * Screen listing an event's polls that are not yet running, letting the user submit one. onCreate
 * reads the event ID and view type from the intent, then registers LiveData observers for the
 * event's members, the event itself and its paged not-running polls, and builds the toolbar, list
 * and empty-state layout. The member user IDs collected by one observer become the recipients of a
 * notification written when a draft poll is tapped. Tapping a poll either shows a "not started"
 * toast for the ModeratorRsvp view type or marks the poll running, saves it through the view
 * model, notifies members and closes the screen.
 */
package event.ui;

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

import app.event.viewmodel.EventViewModel;
import app.event.adapters.PollDraftAdapter;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;

import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;

import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.NotificationsT;

public class DraftPollsActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public PollDraftAdapter adapter;
    public EventViewModel viewModel;
    /**
     * Kept current by observeEvent; nothing else on this screen reads it.
     */
    public EventT event;
    public String eventId;
    public String viewType;
    public UserSession userSession;

    public void initViews() {
        try {

            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Drafts");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            // The list must exist before the members observer delivers data, which LiveData does
            // only once the activity has started, after onCreate has run initViews.
            userIds = new ArrayList<>();

            loadFrameLayout = findViewById(R.id.loadFrameLayout);

            recyclerView = findViewById(R.id.recyclerView);
            FloatingActionButton fab = findViewById(R.id.my_fab);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            adapter = new PollDraftAdapter(DraftPollsActivity.this);

            recyclerView.setLayoutManager(layoutManager);
            // Starts in the empty state until the first poll page arrives.
            loadFrameLayout.showEmpty();
            recyclerView.setAdapter(adapter);

            setupPollClickListener();

        } catch (Exception e) {

        }
    }

    public final void observeEvent() {

        viewModel.getEventById(eventId).observe(this, new Observer<EventT>() {
            @Override
            public void onChanged(@Nullable EventT session) {

                try {
                    // Replaces the cached event with each new emission, which may be null.
                    event = null;
                    event = session;
                } catch (Exception e) {

                }
            }
        });
    }


    public final void observePolls() {

        // Each new page list decides whether the content or empty view is shown, so an emission of
        // zero polls switches back to the empty state.
        viewModel.getNotRunningPollsPaged(eventId).observe(this, new Observer<PagedList<PollT>>() {
            @Override
            public void onChanged(@Nullable PagedList<PollT> sessions) {

                if (sessions.size() > 0) {
                    loadFrameLayout.showContent();
                } else
                    loadFrameLayout.showEmpty();
                adapter.submitList(sessions);
            }
        });
    }




    public LoadFrameLayout loadFrameLayout;

    public final void setupPollClickListener() {
        adapter.setClickListener(new PollDraftAdapter.PollClickListener() {
            @Override
            public void onPollAction(View view, int pos, PollT obj) {

                try {

                    // Compared case-insensitively, and a null viewType (no intent extras) would
                    // throw here, ending the handler without any action.
                    if (viewType.equalsIgnoreCase("ModeratorRsvp")) {
                        AppUtils.showCenterToast(getApplicationContext(), "Event not yet started...");

                    } else {
                        // The poll is marked running with a fresh update time, and
                        // serverLatestTime is cleared before the view model receives it.
                        obj.setRuning("Y");
                        obj.setLastUpdateTime(new Date(System.currentTimeMillis()));
                        obj.setServerLatestTime(null);
                        viewModel.deletePollOnServer(obj);

                        // A notification is written only when at least one member user ID has been
                        // collected, so no notification goes out while the member list is still
                        // empty.
                        if (userIds.size() != 0) {
                            DocumentReference notificationRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                            NotificationsT notification = new NotificationsT();
                            notification.setAppType(StatusCodes.EVENT_APP_TYPE +"");
                            notification.setTitle("You have received a new poll.");
                            notification.setDesc("'" + userSession.getDisplayName() + "' has requested for a poll");
                            notification.setUsers(userIds);
                            notification.setLastUpdateTime(System.currentTimeMillis());
                            // The notification ID comes from the new document's getId() and the filled
                            // notification is handed to set().
                            notification.setNotifyId(notificationRef.getId());
                            notificationRef.set(notification);
                        }

                        AppUtils.showCenterToast(getApplicationContext(), "Poll Submitted Successfully.");

                        // Closing the screen after submission returns the user to the previous
                        // screen.
                        DraftPollsActivity.this.finish();
                    }

                } catch (Exception e) {

                }
            }
        });
    }




    public List<String> userIds;

    public final void observeMembers() {

        viewModel.getMembersByRefType(eventId).observe(this, new Observer<List<EventMembersT>>() {
            @Override
            public void onChanged(@Nullable List<EventMembersT> members) {
                // A null member list is ignored, so userIds keeps what it already holds.
                if (members == null) {
                    return;
                }

                // Each emission replaces userIds with every member's user ID.
                userIds.clear();
                for (int k = 0; k < members.size(); k++) {
                    EventMembersT member = members.get(k);
                    userIds.add(member.getUserId());
                }
            }
        });
    }

    public final void readIntentExtras() {
        try {
            Bundle extras = getIntent().getExtras();
            // Without extras, eventId and viewType stay null.
            if (extras != null) {
                eventId = extras.getString("eventId");
                viewType = extras.getString("viewType");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.all_tasks_activity);

        userSession = UserSession.getInstance(this);
        viewModel = ViewModelProviders.of(this).get(EventViewModel.class);
         // The intent must be read first because every observer below queries by eventId.
         readIntentExtras();
        observeMembers();
        observeEvent();
        initViews();
        // Registered after initViews because its callback uses the adapter and loadFrameLayout
        // created there.
        observePolls();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the screen, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

}
