/*
 * Shows the follow-up notes of one dialer and keeps them current from Firestore. onCreate reads
 * the dialer extras, starts observing the newest locally stored follow-up time and builds the list
 * UI. Each new time reaches subscribeFollowups, which opens a single snapshot listener for
 * follow-ups changed after that time. Changes are written into the local database through
 * FollowupViewModel, and loadFollowups then reloads the list from that database. The registration
 * held in listenerRegistration is removed in onDestroy, and tapping a row opens DialerNoteActivity
 * for that number.
 */
package elvivio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.product.views.LoadFrameLayout;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import dialer.db.viewmodel.DialerViewModel;
import dialer.ui.adapter.FollowupListAdapter;
import app.viewmodel2.FollowupViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elvivio.roomdb.tables.FbDialerT;

import taskmanager.roomdb.tables.FollowupListT;

public class DialerNotesListActivity extends AppCompatActivity {

    /**
     * Non-null while a snapshot listener is open; subscribeFollowups removes it before opening a
     * new one to keep the listener to one.
     */
    public ListenerRegistration listenerRegistration = null;
    /** The start time the open listener was registered with. */
    public Date listenerStart;

    public String dialerId;
    public String dialerName;
    public String totalNumbers;

    public UserSession userSession;

    public Toolbar toolbar;
    public LoadFrameLayout loadFrameLayout;
    public RecyclerView recyclerView;
    public FollowupListAdapter adapter;

    /**
     * The same list object is handed to the adapter, so refilling it in loadFollowups and calling
     * notifyDataSetChanged is what updates the rows.
     */
    public ArrayList<Object> followupList;

    public FbDialerT dialer;

    public FollowupViewModel followupViewModel;
    public DialerViewModel dialerViewModel;

    // Listens for follow-ups of this dialer changed after latestTime and mirrors them into the local database.
    public final void subscribeFollowups(Date latestTime) {
        try {
            // A later date from observeLatestTime replaces the open registration, so the query
            // always starts from the newest start time; the same or an earlier date keeps it.
            if (listenerRegistration != null) {
                if (!latestTime.after(listenerStart)) {
                    return;
                }
                listenerRegistration.remove();
                listenerRegistration = null;
            }
            if (listenerRegistration == null) {
                // Filters by owner, app type and dialer, and returns changes ordered by
                // serverLatestTime, at most 100 per snapshot.
                listenerStart = latestTime;
                listenerRegistration =  FirestoreConstants.getInstance().getDocument(FirestoreConstants.FOLLOWUP_LIST_PATH)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.DIALER_APP_TYPE)
                        .whereEqualTo("dailerId", dialerId)
                        .whereGreaterThan("serverLatestTime" ,latestTime)
                        .limit(100L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {
                                // On a listener error the snapshot is skipped, no reload is
                                // scheduled and the registration is cleared so a later date reopens it.
                                if (e != null) {
                                    if (listenerRegistration != null) {
                                        listenerRegistration.remove();
                                        listenerRegistration = null;
                                    }
                                    return;
                                }
                                List<FollowupListT> notifyList = new ArrayList<>();
                                // Each change has its own try block, so a document that fails to
                                // convert is dropped without stopping the rest of the batch.
                                for (DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT listT = dc.getDocument().toObject(FollowupListT.class);
                                                // The Firestore document ID becomes the local
                                                // followupId, which the MODIFIED and REMOVED
                                                // branches also rely on as the key.
                                                listT.setFollowupId("" + dc.getDocument().getId());
                                                notifyList.add(listT);
                                            } catch (Exception e1) {
                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT listT = dc.getDocument().toObject(FollowupListT.class);
                                                listT.setFollowupId("" + dc.getDocument().getId());
                                                // A modified document is converted the same way but
                                                // passed to removeFollowup one at a time rather than
                                                // joining the batch save.
                                                followupViewModel.removeFollowup(listT);
                                            } catch (Exception e1) {
                                            }
                                            break;
                                        case REMOVED:
                                            try {
                                                String followupId = dc.getDocument().getId();
                                                // Only the document ID is needed to delete the local
                                                // row.
                                                followupViewModel.deleteFollowupsByKey(followupId);
                                            } catch (Exception e1) {
                                            }
                                            break;
                                    }
                                }
                                // New rows are saved together in one call, and only when there is
                                // at least one.
                                if (notifyList.size() > 0) {
                                    followupViewModel.saveFollowups(notifyList);
                                }
                                // The reload runs 100 ms later on the thread that delivered the
                                // snapshot, reading the list back from the local database.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadFollowups();
                                    }
                                }, 100L);
                            }
                        });

            }
        } catch (Exception ex) {
        }
    }

    public final void observeLatestTime() {
        // LiveData delivers only once the activity is started, so by the time this runs initViews
        // has already set up the views that loadFollowups uses.
        followupViewModel.observeFollowupDateRange(dialerId , StatusCodes.DIALER_APP_TYPE).observe(this, new Observer<Date>() {
            @Override
            public void onChanged(@Nullable Date date) {
                // Start after the newest locally stored follow-up, or from the beginning when there is none.
                if(date == null) {
                    date = new Date(0L);
                }
                // For example, if the newest stored follow-up is 10:00:00.000, the query
                // starts strictly after 10:00:00.000.
                subscribeFollowups(date);
            }
        });
    }

    public void initViews(){
        try {

            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("" + dialerName);
            if(AppUtils.isValidString(totalNumbers)) {
                toolbar.setSubtitle(totalNumbers + " Total Numbers");
            }
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Must exist before the adapter is built below, which keeps a reference to it.
            followupList = new ArrayList<>();

            loadFrameLayout = findViewById(R.id.loadFrameLayout);
            recyclerView = findViewById(R.id.recyclerView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);

            DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.recyc_line_shape));
            recyclerView.addItemDecoration(itemDecoration);

            adapter = new FollowupListAdapter(this, followupList, recyclerView, layoutManager);
            recyclerView.setAdapter(adapter);

            // Wires row taps to open the note screen.
            attachScrollListener();

        } catch (Exception e) {
        }
    }

    public final void observeDialer() {
        try {
            dialerViewModel.getDialerById(dialerId).observe(this, new Observer<FbDialerT>() {
                @Override
                public void onChanged(@Nullable FbDialerT fbDialerT) {
                    // Null emissions keep the previously stored dialer.
                    if(fbDialerT == null) return;
                    dialer = fbDialerT;
                }
            });
        } catch (Exception ex) {
        }
    }

    public final void loadFollowups() {
        try {
            // Shows the loading state until the worker thread posts the result back.
            loadFrameLayout.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The rows are queried on the worker thread, and the list is cleared and
                    // refilled on the UI thread before the adapter is told.
                    final List<FollowupListT> followups = followupViewModel.queryFollowupsLimited(dialerId , StatusCodes.DIALER_APP_TYPE);

                    DialerNotesListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            followupList.clear();
                            followupList.addAll(followups);

                            // An empty result shows the empty state instead of the list.
                            if(followupList.size() <= 0) {
                                loadFrameLayout.showEmpty();;
                            } else {
                                loadFrameLayout.showContent();;
                            }

                            adapter.notifyDataSetChanged();
                        }
                    });

                }
            }).start();
        } catch (Exception ex) {
        }
    }

    public final void attachScrollListener() {

        adapter.setItemClickListener(new FollowupListAdapter.FollowupItemClickListener() {
            @Override
            public void onItemClick(View view, int position, FollowupListT item) {
                try {

                    // Passes the dialer and the tapped row's name and refId as the number to the
                    // note screen.
                    Intent intent = new Intent(getApplicationContext(), DialerNoteActivity.class);
                    intent.putExtra("did", dialerId);
                    intent.putExtra("dname", dialerName);
                    intent.putExtra("name", item.getDialUserName());
                    intent.putExtra("number", item.getRefId());
                    startActivity(intent);
                    
                } catch (Exception e) {

                }
            }
        });
    }

    public final void readIntentExtras(){
        try {
            
            Bundle bundle = getIntent().getExtras();
            if(bundle  != null) {
                // These keys differ in case from the ones this screen sends to DialerNoteActivity.
                dialerId = bundle.getString("dId");
                dialerName = bundle.getString("dName");
                totalNumbers = bundle.getString("totalNumbers");
                // The dialer is observed only when extras were present, since it needs dialerId.
                observeDialer();
            }
            
        } catch (Exception e){
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_tasks_activity);

        userSession = UserSession.getInstance(this);
        dialerViewModel = ViewModelProviders.of(DialerNotesListActivity.this).get(DialerViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

        // Extras must be read first, because dialerId is used by both the time observer and the
        // dialer observer.
        readIntentExtras();
        observeLatestTime();
        initViews();
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops Firestore updates for this screen and clears the field so a later subscribe could
        // open a new one.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
            listenerRegistration = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
