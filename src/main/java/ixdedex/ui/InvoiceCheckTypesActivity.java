/*
 * Shows one of several invoice screens, chosen by the "nameType" extra, and keeps locally stored
 * follow-ups for the invoice in step with Firestore. onCreate gets the FollowupViewModel, and
 * readArguments then fills the invoice fields and starts observing the latest stored follow-up
 * time. When that time changes, subscribeToFollowups attaches a Firestore snapshot listener for
 * newer follow-ups if none is attached yet. The listener saves added documents and updates
 * modified ones through the view model. setupToolbarAndFragment then sets the title and places the
 * matching fragment, and the single listener registration is removed in onDestroy.
 */
package ixdedex.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.followup.ui2.LorlaNoFragment;
import app.followup.ui2.LeadLogFragment;
import app.followup.ui2.PaymentEntryFragment;

import taskmanager.roomdb.tables.FollowupListT;

public class InvoiceCheckTypesActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public PaymentEntryFragment invoiceListFragment;
    public LorlaNoFragment followupFragment;
    public LeadLogFragment activityLogFragment;

    public FollowupViewModel viewModel;
    /**
     * Holds "0" for promise to pay, "1" for payment, "2" for follow-up and "3" for the activity
     * log, compared case-insensitively.
     */
    public String nameType;
    public int appType;
    public String customerId;
    /**
     * Matched against "refId" in the Firestore query and handed to every fragment.
     */
    public String invoiceId;
    public String spInvoiceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_framelayout);

        viewModel = ViewModelProviders.of(InvoiceCheckTypesActivity.this).get(FollowupViewModel.class);
        // The view model must exist before this call, because readArguments starts
        // observeLatestTime, which uses it.
        readArguments();

        setupToolbarAndFragment();
    }
    /**
     * A null value means no listener is attached. subscribeToFollowups checks it so that repeated
     * time changes never stack listeners.
     */
    public ListenerRegistration listenerRegistration = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(listenerRegistration != null)
        {
            // Detaches the listener so no more snapshot callbacks reach the view model after the
            // activity is gone.
            listenerRegistration.remove();
            listenerRegistration = null;
        }
    }

    /**
     * Only the first call attaches a listener, so the query's lower bound is the date from the
     * first observed change. Later calls are ignored while a registration exists. The query
     * selects documents owned by the session's owner whose "refId" equals invoiceId and whose
     * "serverLatestTime" is after the date, ordered by that time, at most 500 of them.
     */
    public final void subscribeToFollowups(Date date) {

        try {
            if(listenerRegistration == null) {
                listenerRegistration =
                        FirestoreConstants.getInstance().getDocument(
                                FirestoreConstants.followupList
                        )
                                .whereEqualTo("ownerId", UserSession.getInstance(getApplicationContext()).getOwnerId())
                                .whereEqualTo("refId", invoiceId)
                                .whereGreaterThan("serverLatestTime", date)
                                .limit(500L)
                                .orderBy("serverLatestTime")
                                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                                    @Override
                                    public void onEvent(@Nullable QuerySnapshot value,
                                                        @Nullable FirebaseFirestoreException e) {
                                        // On error the callback returns without touching local
                                        // data, and the registration stays in place.
                                        if (e != null) {
                                            return;
                                        }

                                        // Firestore reports every matching document as ADDED in
                                        // the first snapshot. Added documents are gathered here
                                        // and saved in one batch after the loop, while modified
                                        // ones are updated one at a time.
                                        List<FollowupListT> followupListT = new ArrayList<>();
                                        for (DocumentChange dc : value.getDocumentChanges()) {
                                            switch (dc.getType()) {
                                                case ADDED:
                                                    try {
                                                        FollowupListT f = dc.getDocument().toObject(FollowupListT.class);
                                                        // The Firestore document id is copied into
                                                        // followupId as a string in both the added and
                                                        // modified cases.
                                                        f.setFollowupId("" + dc.getDocument().getId());
                                                        followupListT.add(f);
                                                    } catch (Exception arr) {
                                                    }
                                                    break;
                                                case MODIFIED:
                                                    try {
                                                        FollowupListT f = dc.getDocument().toObject(FollowupListT.class);
                                                        f.setFollowupId("" + dc.getDocument().getId());
                                                        viewModel.updateFollowup(f);
                                                    } catch (Exception arr) {
                                                    }
                                                    break;
                                                case REMOVED:
                                                    try {
                                                        dc.getDocument().getId();
                                                    } catch (Exception arr) {
                                                    }
                                                    break;
                                            }
                                        }
                                        // Skips the save call when a snapshot held only modified
                                        // or removed changes.
                                        if (followupListT.size() > 0) {
                                            viewModel.saveFollowups(followupListT);
                                        }
                                    }
                                });
            }
        } catch (Exception e) {
        }
    }
    /**
     * The observer is bound to this activity's lifecycle. A null time, meaning nothing is stored
     * yet, becomes the epoch so all matching follow-ups are fetched. Otherwise, a stored time of
     * 10:00:00.500 becomes 10:00:01.500 before it is used as the lower bound.
     */
    public final void observeLatestTime() {

        try {


            viewModel.observeFollowupDateByOwner(invoiceId, StatusCodes.INVOICE_REF_TYPE)
                    .observe(this, new Observer<Date>() {
                        @Override
                        public void onChanged(Date datetime) {
                            if(datetime == null)
                                datetime = new Date(0);
                            else {
                                //add 1 second to skip latest timestamp
                                datetime.setTime(datetime.getTime() + 1 * 1000);
                            }
                            subscribeToFollowups(datetime);
                        }
                    });
        } catch (Exception e) {
        }
    }
    /**
     * Any nameType other than "0" to "2" gets the "Activity Log - " title with spInvoiceId
     * appended. Only "3" also places a fragment, and for other values the transaction is still
     * committed with nothing in it.
     */
    public final void setupToolbarAndFragment() {
        toolbar = findViewById(R.id.toolbar);
        if (nameType.equalsIgnoreCase("1"))
            toolbar.setTitle("Payment");
         else if (nameType.equalsIgnoreCase("0"))
             toolbar.setTitle("Promise to pay");
        else if (nameType.equalsIgnoreCase("2"))
            toolbar.setTitle("Follow-up");
        else
            toolbar.setTitle("Activity Log" + " - " + spInvoiceId);


        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        if (nameType.equalsIgnoreCase("0")
                || nameType.equalsIgnoreCase("1")) {
            {
                invoiceListFragment = new PaymentEntryFragment();
                // Here parseInt yields 0 or 1, so PaymentEntryFragment receives the mode as a
                // number along with the ids and app type.
                invoiceListFragment.setArguments(Integer.parseInt(nameType), customerId, invoiceId, appType);
                // This uses replace and runs on every onCreate, so after recreation the restored
                // fragment is swapped for a fresh one.
                mFragmentTransaction.replace(R.id.fragment, invoiceListFragment);
            }
        }
        else if (nameType.equalsIgnoreCase("2")) {
            {
               followupFragment = new LorlaNoFragment();
                followupFragment.setLeadArgs(customerId ,invoiceId , appType);
                mFragmentTransaction.replace(R.id.fragment, followupFragment);
            }
        }
        else if (nameType.equalsIgnoreCase("3")) {
            {
               activityLogFragment = new LeadLogFragment();
               activityLogFragment.setIds(customerId, invoiceId);
                mFragmentTransaction.replace(R.id.fragment, activityLogFragment);
            }
        }
        mFragmentTransaction.commit();
    }


    /**
     * Fills the invoice fields from the intent extras. Observation of the latest time starts only
     * when an extras bundle exists.
     */
    public final void readArguments() {

        try {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                nameType = b.getString("nameType");
                appType = b.getInt("appType");
                customerId = b.getString("customerId");
                invoiceId = b.getString("invoiceId");
                spInvoiceId = b.getString("SpInvoiceId");
                observeLatestTime();
            }
        } catch (Exception e) {
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            // Closes the screen on the up arrow, and the item is still passed to the superclass.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
