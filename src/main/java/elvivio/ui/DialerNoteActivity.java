/*
 * Screen for writing a note about one dialer member, named by "name" and optionally "number" in
 * the intent extras. On creation it reads the extras, which also starts observing the dialer row.
 * It then starts one Firestore listener for this member's follow-ups, beginning just after the
 * newest stored one, and builds the views. Each snapshot saves new follow-ups locally, then
 * reloads the editable note and today's note. Leaving by back, the home arrow or a phone-state
 * change saves non-empty text. A new note is written to Firestore and the local database, while an
 * existing note is updated. When a dialer id is present, the matching member is also flagged as
 * noted and the dialer synced.
 */
package elvivio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.callbacks.MessageListener;
import app.callbacks.StartStopCallback;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.copy.DataRepository;
import app.receiver.BackHelper;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import download.util.Logger;
import dialer.db.viewmodel.DialerViewModel;
import app.hierarchy.CategoryBottomSheet;
import app.hierarchy.ReportBottomSheet;
import app.viewmodel2.FollowupViewModel;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import common.db.tables.HierarchyEmployeT;

import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elvivio.roomdb.tables.FbDialerMembersT;
import elvivio.roomdb.tables.FbDialerT;

import taskmanager.roomdb.tables.FollowupListT;

public class DialerNoteActivity extends AppCompatActivity implements MessageListener {

    /**
     * Filled from the extras "did", "dname", "name", "number" and "conferenceId"; any of them may
     * be null. The phone number decides whether members are matched by number or by name.
     */
    private String dialerId, dialerName, dialUserName,phoneNumber,conferenceId;
    private FollowupViewModel followupViewModel;
    private DialerViewModel dialerViewModel;
    private UserSession userSession;
    private Toolbar toolbar;
    private EditText noteEditText;
    private TextView userDailyNotesView;
    private RelativeLayout reportsLayout;
    private Context activityContext;
    /**
     * conferenceFollowup is today's follow-up and is shown read-only. numberFollowup is the
     * editable one: it stays null until a snapshot delivers one, and saveNote uses that to choose
     * between creating and updating.
     */
    private FollowupListT conferenceFollowup, numberFollowup;
    /**
     * Looked up by phone number when the extras are read; the report sheet reads its id and name.
     */
    private HierarchyEmployeT employee;
    private TextView todayTextView, regTextView;
    private BackHelper phoneStateMonitor;
    /**
     * Null until observeDialer delivers a row. The mark methods read it, and a new save copies its
     * users only when a row has arrived.
     */
    private FbDialerT dialer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_create);
        // readIntentExtras must run first, because observeLatestUpdateTime and setupViews both use
        // phoneNumber and dialUserName.
        try {
            this.activityContext = this;
            userSession = UserSession.getInstance(getApplicationContext());
            phoneStateMonitor = new BackHelper(activityContext);
            followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
            dialerViewModel = ViewModelProviders.of(this).get(DialerViewModel.class);
            readIntentExtras();
            this.observeLatestUpdateTime();
            setupViews();
        } catch (Exception e) {

        }
    }

    private void observeLatestUpdateTime() {
        // The LiveData may fire many times, but listenFollowupsSince registers only once, so only
        // the first delivered date sets where the listener starts.
        followupViewModel.observeFollowupDateByKey(phoneNumber, dialUserName, StatusCodes.DIALER_APP_TYPE).observe(this, new Observer<Date>() {
            @Override
            public void onChanged(Date aDate) {
                // listen only for follow-ups newer than the latest stored one
                if (aDate == null) {
                    // No stored follow-up yet, so the epoch start makes the listener deliver every
                    // matching follow-up.
                    aDate = new Date(0L);
                }
                // The query asks for times strictly after the newest stored one: stored
                // 10:00:00.000 gives follow-ups from 10:00:00.001 on.
                listenFollowupsSince(aDate);
            }
        });
    }

    /**
     * Used when there is no phone number. It flags every member whose name equals dialUserName,
     * ignoring case, and copies all members in their original order into a new list. If a member
     * name is null, the exception ends the whole update before anything is synced.
     */
    private void markMemberNoteEnteredByName() {
        try {
            List<FbDialerMembersT> list = new ArrayList<>();
            for (int i = 0; i < dialer.getDialerList().size(); i++) {
                FbDialerMembersT member = dialer.getDialerList().get(i);
                if (member.getName().equalsIgnoreCase(dialUserName)) {
                    member.setNoteEntered(1);
                    member.setLastUpdateTime(System.currentTimeMillis());
                }
                list.add(member);
            }
            dialer.setDialerList(list);
            dialer.setLastUpdateTime(System.currentTimeMillis());
            // Cleared together with the new lastUpdateTime before the dialer is handed to
            // syncDialer.
            dialer.setServerLatestTime(null);

            dialerViewModel.syncDialer(dialer);

        } catch (Exception e) {

        }
    }

    /**
     * Same sequence as markMemberNoteEnteredByName, but it matches on phone number ignoring case,
     * so every entry with that number is flagged.
     */
    private void markMemberNoteEnteredByNumber() {
        try {
            List<FbDialerMembersT> list = new ArrayList<>();
            for (int i = 0; i < dialer.getDialerList().size(); i++) {
                FbDialerMembersT member = dialer.getDialerList().get(i);
                if (member.getNumber().equalsIgnoreCase(phoneNumber)) {
                    member.setNoteEntered(1);
                    member.setLastUpdateTime(System.currentTimeMillis());
                }
                list.add(member);
            }
            dialer.setDialerList(list);
            dialer.setLastUpdateTime(System.currentTimeMillis());
            dialer.setServerLatestTime(null);
            dialerViewModel.syncDialer(dialer);
        } catch (Exception e) {

        }
    }

    private void setupViews() {
        try {
            this.toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(dialUserName+" - Note");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            todayTextView = findViewById(R.id.txt_today);
            this.noteEditText = findViewById(R.id.edt_note);
            regTextView = findViewById(R.id.txt_reg);
            this.userDailyNotesView = findViewById(R.id.user_dialy_notes);
            this.reportsLayout = findViewById(R.id.click_reports);
            // Today's note and the registration label only apply to a member with a phone number;
            // a name-only member sees just the editable note.
            if (AppUtils.isValidString(phoneNumber)) {
                todayTextView.setVisibility(View.VISIBLE);
                userDailyNotesView.setVisibility(View.VISIBLE);
                regTextView.setVisibility(View.VISIBLE);
            } else {
                todayTextView.setVisibility(View.GONE);
                userDailyNotesView.setVisibility(View.GONE);
                regTextView.setVisibility(View.GONE);
            }
            reportsLayout.setVisibility(View.VISIBLE);
            this.setupReportsClickListener();
            // Both the start and the end of a phone state change go through onBackPressed. A
            // non-empty note is therefore saved and the screen closed when a call begins or ends.
            this.phoneStateMonitor.setListener(new StartStopCallback() {
                @Override
                public void onStarted() {
                    DialerNoteActivity.this.onBackPressed();
                }

                @Override
                public void onFinished() {
                    DialerNoteActivity.this.onBackPressed();
                }
            });
            this.phoneStateMonitor.register();
        } catch (Exception e) {

        }
    }

    /**
     * Set once by listenFollowupsSince and used as the guard against a second registration;
     * onDestroy removes it and sets it back to null.
     */
    ListenerRegistration listenerRegistration = null;

    /**
     * Observes only when a dialer id was passed. Null emissions are ignored, so the last row
     * delivered stays in dialer.
     */
    private void observeDialer() {
        try {
            if (AppUtils.isValidString(dialerId)) {
                dialerViewModel.getDialerById(dialerId).observe(this, new Observer<FbDialerT>() {
                    @Override
                    public void onChanged(FbDialerT map) {
                        if (map == null) {
                            return;
                        }
                        dialer = map;
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Observes the follow-up for this number, name and today's date and shows its remarks in the
     * daily notes view. It is called after every snapshot, so each snapshot adds another observer
     * on this lifecycle.
     */
    private void loadConferenceFollowup() {
        try {
            followupViewModel.observeFollowupByKey(phoneNumber, dialUserName,
                    StatusCodes.DIALER_APP_TYPE, DateTimeUtils.getCurrentDate()).observe(this, new Observer<FollowupListT>() {
                @Override
                public void onChanged(FollowupListT aFollowup) {
                    if (aFollowup == null) {
                        return;
                    }
                    conferenceFollowup = aFollowup;
                    if (conferenceFollowup != null) {
                        userDailyNotesView.setText(conferenceFollowup.getRemarks());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Fills the editable note from the member's follow-up and records it in numberFollowup. Like
     * loadConferenceFollowup, it adds a new observer on each snapshot.
     */
    private void loadNumberFollowup() {
        try {
            followupViewModel.observeFollowupByTriple(phoneNumber, dialUserName, StatusCodes.DIALER_APP_TYPE).
                    observe(this, new Observer<FollowupListT>() {
                        @Override
                        public void onChanged(FollowupListT aFollowup) {
                            if (aFollowup == null) {
                                return;
                            }
                            numberFollowup = aFollowup;
                            if (AppUtils.isValidString(numberFollowup.getRemarks())
                                    && AppUtils.isValidString(conferenceId)) {
                                // If the remarks already mention this conference id they are shown
                                // as they are. Otherwise one line naming the conference id and the
                                // current user's display name is added at the end. For example,
                                // "Called" with id "c1" becomes "Called" followed by a line
                                // reading conference id_ 'c1' and the display name.
                                if (numberFollowup.getRemarks().contains(conferenceId)) {
                                    noteEditText.setText(numberFollowup.getRemarks());
                                    noteEditText.setSelection(numberFollowup.getRemarks().length());
                                } else {
                                    noteEditText.setText(numberFollowup.getRemarks() + "\n" + "conference id_ '" + conferenceId + "' - '" + userSession.getDisplayName()+"'");
                                    // The cursor goes to the end of the text in both branches, so
                                    // typing continues after the existing remarks.
                                    noteEditText.setSelection(noteEditText.getText().length());
                                }
                            } else if (AppUtils.isValidString(numberFollowup.getRemarks())
                                    && !AppUtils.isValidString(conferenceId)) {
                                noteEditText.setText(numberFollowup.getRemarks());
                                noteEditText.setSelection(numberFollowup.getRemarks().length());
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Registers one listener on the follow-up documents, given the owner id, app type, phone
     * number, member name and aDate. While listenerRegistration is set, later calls do nothing.
     */
    private void listenFollowupsSince(Date aDate) {
        try {
            Logger.logMessage("2.    "+dialUserName+"---"+phoneNumber+"---"+aDate);
            if (listenerRegistration == null) {
                listenerRegistration = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList)
                        .whereEqualTo("ownerId", userSession.getOwnerId())
                        .whereEqualTo("appType", StatusCodes.DIALER_APP_TYPE)
                        .whereEqualTo("refId", phoneNumber)
                        .whereEqualTo("dialUserName", dialUserName)
                        .whereGreaterThan("serverLatestTime", aDate)
                        .limit(500L)
                        .orderBy("serverLatestTime")
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot documentSnapshot, FirebaseFirestoreException e) {
                                // An error drops the whole snapshot, including the view reload at
                                // the end.
                                if (e != null) {
                                    return;
                                }
                                List<FollowupListT> allFollowups = new ArrayList<>();
                                // Each change is handled on its own and a failing entry is
                                // skipped. Added documents are collected with their document id as
                                // followupId. Modified ones go to removeFollowup (a local update), and removed ones
                                // store nothing.
                                for (DocumentChange field : documentSnapshot.getDocumentChanges()) {
                                    try {
                                        switch (field.getType()) {
                                            case ADDED:
                                                FollowupListT followup = field.getDocument().toObject(FollowupListT.class);
                                                followup.setFollowupId("" + field.getDocument().getId());
                                                allFollowups.add(followup);
                                                break;
                                            case MODIFIED:
                                                followup = field.getDocument().toObject(FollowupListT.class);
                                                followup.setFollowupId("" + field.getDocument().getId());
                                                followupViewModel.removeFollowup(followup);
                                                break;
                                            case REMOVED:
                                                field.getDocument().getId();
                                                break;
                                            default:
                                                break;
                                        }
                                    } catch (Exception e1) {

                                    }
                                }
                                Logger.logMessage("allFollowups userwise - " + allFollowups.size());
                                // Added follow-ups are saved in one batch, and only when there is
                                // at least one.
                                if (allFollowups.size() > 0) {
                                    followupViewModel.saveFollowups(allFollowups);
                                }
                                // The views reload after every snapshot, even one with no added
                                // items, so local edits from modified entries show up too.
                                loadNumberFollowup();
                                loadConferenceFollowup();
                            }
                        });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a follow-up for this number and member name from the typed text and writes it to
     * Firestore and the local store. It then flags the dialer member and closes the screen. An
     * exception at any step skips everything after it, including finish.
     */
    private void saveNewFollowup() {
        try {
            String description = noteEditText.getText().toString();
            DocumentReference followupRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followup = new FollowupListT();
            followup.setRefId(phoneNumber);
            followup.setDialUserName(dialUserName);
            if (AppUtils.isValidString(dialerId)) {
                followup.setDailerId(dialerId);
            }
            if (AppUtils.isValidString(dialerName)) {
                followup.setDailerName(dialerName);
            }
            followup.setAppType(StatusCodes.DIALER_APP_TYPE);
            followup.setFollowupType("23");
            followup.setRemarks(description);
            // Copies the dialer users when observeDialer has delivered the row.
            if (dialer != null) {
                followup.setDialerUsers(dialer.getUsers());
            }
            followup.setUserId(userSession.getUserId());
            followup.setOwnerId(userSession.getOwnerId());
            followup.setModifiedBy("" + userSession.getUserId());
            followup.setModifiedName("" + userSession.getDisplayName());
            followup.setMDate(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
            followup.setStartDate(System.currentTimeMillis());
            followup.setLastUpdateTime(System.currentTimeMillis());
            followup.setFollowupId(followupRepo.getId());
            followup.setFbFollowUpRefId(followupRepo.getId());
            followupRepo.set(followup);
            followupViewModel.updateFollowup(followup);
            // Members are flagged only for a dialer-linked note. The phone number is preferred,
            // and matching falls back to the member name when there is no number.
            if (AppUtils.isValidString(dialerId)) {
                if (AppUtils.isValidString(phoneNumber)) {
                    markMemberNoteEnteredByNumber();
                } else {
                    markMemberNoteEnteredByName();
                }
            }
            finish();
        } catch (Exception e) {

        }
    }

    /**
     * Text that is empty per AppUtils.isValidString leaves normally. Any other text is saved, and
     * the save finishes the activity itself.
     */
    @Override
    public void onBackPressed() {
        try {
            if (!AppUtils.isValidString(noteEditText.getText().toString())) {
                super.onBackPressed();
            } else {
                saveNote();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The create-or-update choice depends on whether a snapshot has supplied numberFollowup.
     * onBackPressed only calls this with non-empty text, so the toast branch is not reached from
     * there.
     */
    private void saveNote() {
        try {
            String followText = noteEditText.getText().toString();
            if (numberFollowup == null) {
                if (!AppUtils.isValidString(followText)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please enter Regular Note");
                } else {
                    saveNewFollowup();
                }
            } else {
                // The whole field text replaces the remarks, including any conference line added
                // when the note was loaded. serverLatestTime is cleared as on the dialer.
                numberFollowup.setRemarks(followText + "");
                numberFollowup.setModifiedBy(userSession.getUserId());
                numberFollowup.setModifiedName(userSession.getDisplayName());
                numberFollowup.setLastUpdateTime(System.currentTimeMillis());
                numberFollowup.setServerLatestTime(null);
                followupViewModel.deleteFollowup(numberFollowup); // merges the remote copy (FollowupViewModel.deleteFollowup calls updateFollowupRemote)
                if (AppUtils.isValidString(dialerId)) {
                    if (AppUtils.isValidString(phoneNumber)) {
                        markMemberNoteEnteredByNumber();
                    } else {
                        markMemberNoteEnteredByName();
                    }
                }
                finish();
            }

        } catch (Exception e) {

        }
    }


    /**
     * With a phone number, a click opens the report sheet for the employee found by that number;
     * otherwise it opens the category sheet. This activity is passed to both sheets as their
     * message listener.
     */
    private void setupReportsClickListener() {
        try {
            this.reportsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BottomSheetDialogFragment fragment;
                    if (AppUtils.isValidString(phoneNumber)) {
                        if (employee == null) {
                            return;
                        }
                        fragment = new ReportBottomSheet();
                        ((ReportBottomSheet) fragment).init(activityContext, employee.getEmpId(),
                                employee.getEmpName(), DialerNoteActivity.this);

                        fragment.show(getSupportFragmentManager(), "Reports");
                    } else {
                        fragment = new CategoryBottomSheet();
                        ((CategoryBottomSheet) fragment).initContext(activityContext, DialerNoteActivity.this);
                        fragment.show(getSupportFragmentManager(), "UserView");
                    }

                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * Without extras every id stays null, no employee is looked up and the dialer is not observed.
     */
    private void readIntentExtras() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                this.dialerId=extras.getString("did");
                this.dialerName=extras.getString("dname");
                this.dialUserName=extras.getString("name");
                this.phoneNumber=extras.getString("number");
                this.conferenceId=extras.getString("conferenceId");
                // Looked up synchronously on the main thread. The result may be null when no
                // employee has this number.
                employee = DataRepository.getInstance(getApplicationContext()).getEmployeeByContactNumber(phoneNumber);
                this.observeDialer();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The phone-state monitor ends up unregistered when the activity stops, and nothing here
     * registers it again, so calls no longer trigger a save after that.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            this.phoneStateMonitor.register();
            this.phoneStateMonitor.unregister();
        } catch (Exception e) {

        }
    }

    /**
     * Unregisters the phone monitor as onStop does and removes the Firestore listener, so no
     * snapshot reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            this.phoneStateMonitor.register();
            this.phoneStateMonitor.unregister();
            if (listenerRegistration != null) {
                listenerRegistration.remove();
                listenerRegistration=null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Required by MessageListener for the bottom sheets; messages are ignored.
     */
    @Override
    public void onMessage(String message) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through onBackPressed, so it saves non-empty text just like
        // the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
