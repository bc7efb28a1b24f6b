/*
 * Bottom sheet where the signed-in user picks which support categories (technical, financial,
 * process) they cover today. When the view is created, it shows a loading state and queries the
 * live-list collection for at most one record matching the session's user, owner and today's date.
 * If a record is found, the switches are filled from it and it is marked as saved; content is then
 * shown. On save, it needs a network connection, reuses the loaded record or builds one with a
 * creation time, and fills in the switch values, date, session identity and update time. It then
 * adds the record to the tracking collection, merges it into the live-list document keyed by owner
 * and user id, and dismisses.
 */
package app.chat.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import jalvilia.roomdb.tables.ChatLiveAgentsT;

import com.norrorex.on.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.product.views.LoadFrameLayout;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Description: ChatCategories Dialog
 */
public class ChatCategoriesDialog extends BottomSheetDialogFragment {
    private SwitchCompat techSwitch, financeSwitch, processSwitch;
    public Button saveButton;
    /**
     * Holds the record loaded for today, or the one built on the first save; it is null until one
     * of these happens.
     */
    private ChatLiveAgentsT agent;
    private UserSession session;
    /**
     * Becomes true only when today's record was found; it decides whether save updates that record
     * or builds a new one.
     */
    private boolean saved = false;
    private LoadFrameLayout loadFrame;
    public ChatCategoriesDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chat_categories_dialog, container, true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        financeSwitch = (SwitchCompat) view.findViewById(R.id.switch_finacial);
        processSwitch = (SwitchCompat) view.findViewById(R.id.switch_process);
        techSwitch = (SwitchCompat) view.findViewById(R.id.switch_techinical);
        saveButton = (Button) view.findViewById(R.id.btn_save);
        loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
        // The loading state covers the switches until the query callback runs.
        loadFrame.showLoading();
        session = UserSession.getInstance(getContext());

        try {
            DateHelper dateinstance = DateHelper.getInstance(getContext());
            // The yyyy-MM-dd string is the match key for sDate, so only a record with today's date
            // counts; an older record gives an empty result and the switches keep their layout
            // defaults.
            String date = dateinstance.formatCurrentDate("yyyy-MM-dd");

            FirestoreConstants.getInstance().getDocument(FirestoreConstants.suppTeamLiveList)
                    .whereEqualTo("userId", session.getUserId())
                    .whereEqualTo("ownerId", session.getOwnerId())
                    .whereEqualTo("sDate", date)
                    .limit(1L).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {

                                // With limit(1L) there is at most one document; its id is copied
                                // onto the record via setChatSuppId, since toObject does not set
                                // it here.
                                for (DocumentSnapshot document : task.getResult().getDocuments()) {
                                    agent = document.toObject(ChatLiveAgentsT.class);
                                    agent.setChatSuppId(document.getId());
                                }

                                // If nothing matched, agent stays null, saved stays false and the
                                // switches are left as they were.
                                if (agent != null) {
                                    financeSwitch.setChecked(agent.isFinanch());
                                    techSwitch.setChecked(agent.isTech());
                                    processSwitch.setChecked(agent.isProcess());
                                    saved = true;
                                }
                            }
                            // Runs whether or not the query succeeded, so a failed query still
                            // reveals the switches.
                            loadFrame.showContent();
                        }
                    });
        } catch (Exception e) {

        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The date is computed again at click time, so a dialog left open past
                    // midnight saves under the new day.
                    String date = "" + DateHelper.getInstance(getContext()).formatCurrentDate("yyyy-MM-dd");

                    // Returns before the record is touched, which leaves the dialog open for
                    // another try.
                    if (!AppUtils.isNetworkConnected(getContext())) {
                        Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_LONG).show();
                        return;
                    }
                    boolean tech = techSwitch.isChecked();
                    boolean finance = financeSwitch.isChecked();
                    boolean proc = processSwitch.isChecked();

                    // A loaded record keeps its original created date and document id; only a
                    // newly built one gets a fresh creation time.
                    if (!saved) {
                        agent = new ChatLiveAgentsT();
                        agent.setCreatedDate(System.currentTimeMillis());
                    }
                    agent.setFinanch(finance);
                    agent.setTech(tech);
                    agent.setsDate(date);
                    agent.setProcess(proc);
                    // A null display name is stored as the text "null" because of the empty-string
                    // concatenation.
                    agent.setName(session.getDisplayName() + "");
                    agent.setLastUpdateTime(System.currentTimeMillis());
                    agent.setUserId(session.getUserId());
                    agent.setOwnerId(session.getOwnerId());
                    agent.setProjectId(session.getProjectId());

                    // Each save adds a new auto-id document to the tracking collection, while the
                    // live-list document has a fixed id; for owner "o1" and user "u7" that id is
                    // "o1_u7". Merge leaves stored fields that the record does not set in place.
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.suppTeamTrackingList).add(agent);
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.suppTeamLiveList)
                            .document(session.getOwnerId() + "_" + session.getUserId()).set(agent, SetOptions.merge());
                    // The toast and dismiss run as soon as both writes are issued, without waiting
                    // for them to finish.
                    AppUtils.showCenterToast(getContext(), "Saved Successfully");
                    ChatCategoriesDialog.this.dismiss();
                } catch (Exception e) {

                }
            }
        });
    }
}
