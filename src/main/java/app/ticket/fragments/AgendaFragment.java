/*
 * Keeps a text view in sync with the follow-up notes stored for one reference id, and adds new
 * notes made elsewhere to local storage. The view model first reports the newest stored follow-up
 * time for the reference, and that time starts one Firestore listener for newer remote follow-ups.
 * Newly added remote documents are saved through the view model in a batch, and modified ones are
 * passed to its removeFollowup. A second observer watches the stored list and shows the loading,
 * empty or content state, writing each note's author name and remarks into the text view. refId
 * must be set through setRefId before the queries run, since every query filters on it.
 */
package app.ticket.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.views.LoadFrameLayout;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import taskmanager.roomdb.tables.FollowupListT;

import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.AgendaNoteActivity;

public class AgendaFragment extends Fragment {

    public FollowupViewModel viewModel;
    public TextView agendaText;
    public LoadFrameLayout loadFrame;
    public FloatingActionButton addButton, bulkButton;
    public UserSession session;
    /**
     * Holds the one live Firestore registration, or null when none exists. A non-null value stops
     * subscribeFollowups from adding a second listener, and resetting it to null lets a later call
     * subscribe again.
     */
    public ListenerRegistration listener = null;
    public Context context;
    public String refId;

    /**
     * Starts listening only when no listener exists, so later dates from observeServerTime are
     * ignored while one is active. The query matches this owner, app type 0 and this refId, with
     * serverLatestTime strictly after the given date, ordered by that time.
     */
    public final void subscribeFollowups(Date date) {
        try {
            if (listener == null) {
                listener = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", session.getOwnerId())
                        .whereEqualTo("appType", 0)
                        .whereEqualTo("refId", refId)
                        .whereGreaterThan("serverLatestTime", date)
                        .orderBy("serverLatestTime").addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException e) {
                                // On a listener error the registration is removed and cleared, so
                                // the next date from observeServerTime opens a new listener.
                                if (e != null) {
                                    String msg = "listenerFollowup:error" + e;
                                    if (listener != null) {
                                        listener.remove();
                                        listener = null;
                                    }
                                    return;
                                }
                                // On the first snapshot Firestore reports every matching document
                                // as ADDED, so the whole remote backlog arrives here as one batch.
                                List<FollowupListT> list = new ArrayList<>();
                                for (DocumentChange dc : snapshot.getDocumentChanges()) {
                                    // a change that fails to convert is skipped
                                    switch (dc.getType()) {
                                        case ADDED:
                                            try {
                                                FollowupListT followup = dc.getDocument().toObject(FollowupListT.class);
                                                // The document id is not stored in the mapped
                                                // fields, so it is copied into followupId for each
                                                // added or modified row.
                                                followup.setFollowupId("" + dc.getDocument().getId());
                                                list.add(followup);
                                            } catch (Exception ex) {

                                            }
                                            break;
                                        case MODIFIED:
                                            try {
                                                FollowupListT followup = dc.getDocument().toObject(FollowupListT.class);
                                                followup.setFollowupId("" + dc.getDocument().getId());
                                                viewModel.removeFollowup(followup);
                                            } catch (Exception ex) {

                                            }
                                            break;
                                    }
                                }
                                // An empty batch, such as one with only modifications, makes no
                                // save call.
                                if (list.size() > 0)
                                    viewModel.saveFollowups(list);
                            }
                        });
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before either observer is registered, because both call it at
        // once.
        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        observeServerTime();
        observeFollowups();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        session = UserSession.getInstance(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame from this layout shows the loading state from onViewCreated until
        // observeFollowups reports the stored list.
        return inflater.inflate(R.layout.agenda_fragment_referral, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the Firestore listener together with the fragment, so no later snapshot reaches
        // the view model through it.
        if (listener != null) {
            listener.remove();
            listener = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            agendaText = view.findViewById(R.id.meeting_agenda);
            addButton = view.findViewById(R.id.my_fab);
            bulkButton = view.findViewById(R.id.fab_bulk);
            // This screen never uses the bulk button, so it is hidden at once.
            bulkButton.setVisibility(View.GONE);
            loadFrame.showLoading();
            bindAddButton();
        } catch (Exception ex) {

        }
    }

    public final void observeServerTime() {
        try {
            // The date is observed with the view's lifecycle, so emissions stop when the view is
            // destroyed while the Firestore listener stays until onDestroy.
            viewModel.observeFollowupDateByOwner(refId,0).observe(getViewLifecycleOwner(), new Observer<Date>() {
                @Override
                public void onChanged(Date date) {
                    // With no stored rows, start at the epoch so every remote follow-up is
                    // fetched. Otherwise the greater-than query starts just after the newest
                    // stored row.
                    if (date == null)
                        date = new Date(0);

                    subscribeFollowups(date);
                }
            });
        } catch (Exception ex) {

        }
    }

    public final void observeFollowups() {
        try {
            viewModel.observeFollowupsByName(refId).observe(getViewLifecycleOwner(), new Observer<List<FollowupListT>>() {
                @Override
                public void onChanged(List<FollowupListT> list) {
                    // An empty stored list shows the empty state and leaves the agenda text as it
                    // was.
                    if (list.size() <= 0)
                        loadFrame.showEmpty();
                    else {
                        loadFrame.showContent();
                        renderFollowups(list);
                    }
                }
            });
        } catch (Exception ex) {

        }
    }

    public void setRefId(String id, TicketListT ticketListT) {
        this.refId = id;
    }

    /**
     * Opens the note editor for this reference. "" + refId turns a null refId into the text null.
     */
    public final void bindAddButton() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AgendaNoteActivity.class);
                intent.putExtra("id", "" + refId);
                startActivity(intent);
            }
        });
    }

    public final void renderFollowups(List<FollowupListT> list) {
        try {
            // Joins every note as author name, blank line, remarks, blank line. For example, two
            // notes (Ann, r1) and (Bo, r2) become "Ann\n\nr1\n\nBo\n\nr2\n\n", and the whole text
            // replaces the previous content.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                FollowupListT followupListT = list.get(i);
                buffer.append(followupListT.getModifiedName() + "\n\n" + followupListT.getRemarks() + "\n\n");
            }
            agendaText.setText(buffer);
        } catch (Exception ex) {

        }
    }
}
