/*
 * Shows the follow-up log for one task or ticket and keeps it in step with a Firestore collection.
 * The view model gives two streams for the same task id and app type. The first is the newest
 * stored server time, which sets where a single snapshot listener starts. The second is a paged
 * list of stored follow-ups, which feeds one of two adapters chosen by app type. Documents added
 * remotely are mapped and handed to the view model to save, so the list on screen changes through
 * the view model's stream rather than straight from the listener.
 */
package taskmanager.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.StatusCodes;
import app.util.UserSession;

import app.viewmodel2.FollowupViewModel;

import taskmanager.ui.tasklist.FollowupAdapter;

import ticketing.adapter.FollowupGridAdapter;

import taskmanager.roomdb.converters.FirestoreConstants;

import taskmanager.roomdb.tables.FollowupListT;

public class UserLogDetailsActivity extends AppCompatActivity {

    public UserSession userSession;
    public FollowupViewModel viewModel;
    public String taskId;
    public String title;
    public int appType;

    public FollowupAdapter followupListAdapter;
    public FollowupGridAdapter followupGridAdapter;
    public LoadFrameLayout loadFrameLayout;

    public Toolbar toolbar;
    public RecyclerView recyclerView;

    /**
     * Null means no snapshot listener is registered; at most one is registered per activity, and
     * onDestroy removes it and resets this to null.
     */
    public ListenerRegistration listener = null;

    /**
     * Registers only on the first call; later calls return without change, even with a newer time,
     * so the first date delivered fixes the start point. The query matches this owner, app type
     * and task id, keeps only documents whose serverLatestTime is after the given time, and sorts
     * them ascending by that field.
     */
    public final void startFollowupListener(Date serverTIme, int appType) {
        try {
            if (listener == null) {
                listener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", appType)
                        .whereEqualTo("refId", taskId)
                        .whereGreaterThan("serverLatestTime", serverTIme)
                        .limit(500)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@androidx.annotation.Nullable QuerySnapshot queryDocumentSnapshots, @androidx.annotation.Nullable FirebaseFirestoreException e) {
                                // On a listener error the batch is dropped and nothing is saved,
                                // but the registration stays active for later events.
                                if (e != null) {
                                    return;
                                }

                                // Gathers the added documents of one snapshot so they are saved in
                                // one call rather than one call per document.
                                List<FollowupListT> followupListTList = new ArrayList<>();
                                for (DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            // A document that fails to map is skipped, and the
                                            // rest of the batch is still processed.
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + dc.getDocument().getId());
                                                followupListTList.add(followupListT);
                                            } catch (Exception ignored) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT followupListT = dc.getDocument().toObject(FollowupListT.class);
                                                followupListT.setFollowupId("" + dc.getDocument().getId());
                                                viewModel.removeFollowup(followupListT);
                                            } catch (Exception ignored) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                dc.getDocument().getId();
                                            } catch (Exception ignored) {
                                            }
                                            break;
                                    }
                                }

                                // A batch with no successfully mapped additions, for example one
                                // with only modifications, makes no save call.
                                if (followupListTList.size() > 0) {
                                    viewModel.saveFollowups(followupListTList);
                                }
                            }
                        });
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Feeds each stored newest time to startFollowupListener; because that method registers only
     * once, only the first value delivered affects the query.
     */
    public final void observeServerTime() {
        try {
            viewModel.observeFollowupDateByOwner(taskId, appType).observe(this, new Observer<Date>() {
                @Override
                public void onChanged(Date mDate) {
                    // Listen only for records after the newest stored server time
                    if (mDate == null) {
                        // With nothing stored yet, starting from the epoch lets every matching
                        // document through.
                        mDate = new Date(0L);
                    }

                    startFollowupListener(mDate, appType);
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Only APP_TYPE_TASK and APP_TYPE_TICKET get an adapter and a loading state; for any other app
     * type the list gets no adapter and observeFollowups attaches nothing. An exception such as a
     * missing view is swallowed and leaves the screen partly set up.
     */
    public void setupViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("" + title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            loadFrameLayout = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);
            recyclerView = findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(UserLogDetailsActivity.this);
            if (appType == StatusCodes.APP_TYPE_TASK) {
                followupListAdapter = new FollowupAdapter(this);
                recyclerView.setLayoutManager(layoutManager);
                loadFrameLayout.showLoading();
                recyclerView.setAdapter(followupListAdapter);
            } else if (appType == StatusCodes.APP_TYPE_TICKET) {
                followupGridAdapter = new FollowupGridAdapter(this);
                recyclerView.setLayoutManager(layoutManager);
                loadFrameLayout.showLoading();
                recyclerView.setAdapter(followupGridAdapter);
            }
            // This must follow adapter creation, because the observers call submitList on the
            // adapter chosen here.
            observeFollowups();
        } catch (Exception ignored) {

        }
    }

    /**
     * Both branches observe the same paged query and differ only in the adapter they feed; each
     * emission switches the frame to empty or content before the list is submitted.
     */
    public final void observeFollowups() {
        try {
            if (appType == StatusCodes.APP_TYPE_TASK) {
                viewModel.loadFollowupPageByOwner(taskId, appType).observe(this, new Observer<PagedList<FollowupListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<FollowupListT> models) {
                        if (models.size() <= 0) {
                            loadFrameLayout.showEmpty();
                        } else {
                            loadFrameLayout.showContent();
                        }

                        followupListAdapter.submitList(models);
                    }
                });
            } else if (appType == StatusCodes.APP_TYPE_TICKET) {
                viewModel.loadFollowupPageByOwner(taskId, appType).observe(this, new Observer<PagedList<FollowupListT>>() {
                    @Override
                    public void onChanged(@Nullable PagedList<FollowupListT> models) {
                        if (models.size() <= 0) {
                            loadFrameLayout.showEmpty();
                        } else {
                            loadFrameLayout.showContent();
                        }

                        followupGridAdapter.submitList(models);
                    }
                });
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * A missing appType extra reads as 0, and missing taskId or name extras read as null.
     */
    public final void readIntentExtras() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                appType = bundle.getInt("appType");
                taskId = bundle.getString("taskId");
                title = bundle.getString("name");
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_tasks_activity);
        userSession = UserSession.getInstance(UserLogDetailsActivity.this);
        viewModel = ViewModelProviders.of(UserLogDetailsActivity.this).get(FollowupViewModel.class);

        // Extras are read first because the server-time observer, the query and the adapter choice
        // all depend on taskId and appType.
        readIntentExtras();
        observeServerTime();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Removing the registration stops Firestore from delivering further snapshots to a
        // listener that writes through this screen's view model.
        super.onDestroy();
        if (listener != null) {
            listener.remove();
            listener = null;
        }
    }
}
