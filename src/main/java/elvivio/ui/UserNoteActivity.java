/*
 * Edits two notes for the signed-in user: a general note and a daily note tied to the current
 * date, both stored as follow-ups of type "23". onCreate reads the extras, observes the general
 * note by its followupId and the daily note by mobile number, display name, app type and date,
 * then builds the views. Saving happens only when leaving, through Back, the Up arrow or a
 * BackHelper callback. In those cases onBackPressed runs saveUserNote and then saveDailyNote when
 * either note field has text or a general note already exists. A new note is given the ID of a
 * fresh Firestore document reference, written there and saved locally. An existing note is changed
 * in memory and handed to deleteFollowup, which merges it into its Firestore document
 * (updateFollowupRemote), with serverLatestTime cleared.
 */
package elvivio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.firebase.firestore.DocumentReference;

import app.callbacks.MessageListener;
import app.callbacks.StartStopCallback;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.receiver.BackHelper;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.UserSession;
import app.hierarchy.PersistentBottomSheet;
import app.viewmodel2.FollowupViewModel;

import taskmanager.roomdb.tables.FollowupListT;

public class UserNoteActivity extends AppCompatActivity implements MessageListener {

    public Toolbar toolbar;
    public RelativeLayout clickReportsLayout;

    public UserSession userSession;
    public EditText userNoteInput;
    public EditText dailyNoteInput;

    public FollowupViewModel noteViewModel;
    /**
     * Set from the followupId observer; when it stays null, saveUserNote creates a new note
     * instead of updating.
     */
    public FollowupListT existingNote;
    /**
     * Null means no daily note exists yet for today, which makes saveDailyNote create one.
     */
    public FollowupListT existingDailyNote;

    public String notes;

    public Context activityContext;
    public BackHelper callbackHelper;

    public String followupId;
    public String followupType;

    public final void observeExistingNote() {
        try {
            // The lookup key includes today's date, so a new day starts with no daily note and an
            // empty field.
            noteViewModel.observeFollowupByKey(userSession.getMobileNumber() , userSession.getDisplayName() , StatusCodes.APP_TYPE , DateTimeUtils.getCurrentDate()).observe(this, new Observer<FollowupListT>() {
                @Override
                public void onChanged(@Nullable FollowupListT followupListT) {
                    existingDailyNote = followupListT;

                    if(existingDailyNote != null){
                        dailyNoteInput.setText(existingDailyNote.getRemarks());
                    }
                    // Puts the cursor after the loaded text; for remarks "abc" it lands at 3, and
                    // at 0 when there is no note.
                    dailyNoteInput.setSelection(existingDailyNote == null ? 0 : existingDailyNote.getRemarks().length());
                }
            });
        } catch (Exception e) {

        }
    }

    public final void observeFollowupById() {
        try {
            // Without a followupId nothing is observed, so existingNote stays null and a new note
            // will be created.
            if(AppUtils.isValidString(followupId)) {
                noteViewModel.observeFollowupByKeyOnly(followupId).observe(this, new Observer<FollowupListT>() {
                    @Override
                    public void onChanged(@Nullable FollowupListT followupListT) {
                        // Null emissions keep any note already loaded.
                        if(followupListT == null) return;
                        existingNote = followupListT;
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    public final void saveDailyNote() {
        try {

            String note = dailyNoteInput.getText().toString();

            // Unlike the general note, the daily note is saved even when its text is empty.
            if(existingDailyNote == null) {
                // Only the generated ID of this reference is used before the write, so the local
                // row and the Firestore document share one key.
                DocumentReference reference  =  FirestoreConstants.getInstance()
                        .getCollection(FirestoreConstants.FOLLOWUP_LIST_PATH);

                FollowupListT listT = new FollowupListT();
                listT.setRefId(userSession.getMobileNumber());
                listT.setDialUserName(userSession.getDisplayName());
                listT.setAppType(StatusCodes.APP_TYPE);
                listT.setFollowupType("23");
                // The due date is today's date, the same value observeExistingNote looks up, so
                // the next visit on the same day finds this note.
                listT.setDueDate(DateTimeUtils.getCurrentDate());
                // The subtype comes from the fType extra and falls back to "0".
                listT.setFollowupSubType(AppUtils.isValidString(followupType) ? followupType : "0");
                listT.setRemarks(note);
                listT.setUserId(userSession.getUserId());
                listT.setOwnerId(userSession.getOwnerId());
                listT.setModifiedBy("" + userSession.getUserId());
                listT.setModifiedName("" + userSession.getDisplayName());
                listT.setMDate(DateHelper.getInstance(UserNoteActivity.this).formatCurrentDate(DateHelper.dateTimePattern));
                listT.setStartDate(System.currentTimeMillis());
                listT.setLastUpdateTime(System.currentTimeMillis());
                listT.setFollowupId(reference.getId());
                listT.setFbFollowUpRefId(reference.getId());

                // The document is written to Firestore and the row is saved locally under the same
                // ID.
                reference.set(listT);
                noteViewModel.updateFollowup(listT);
            } else {
                existingDailyNote.setRemarks("" + note);
                existingDailyNote.setModifiedBy(userSession.getUserId());
                existingDailyNote.setModifiedName(userSession.getDisplayName());
                existingDailyNote.setLastUpdateTime(System.currentTimeMillis());
                // Clearing serverLatestTime marks the row as changed locally before it goes to the
                // view model.
                existingDailyNote.setServerLatestTime(null);
                noteViewModel.deleteFollowup(existingDailyNote);
            }

            finish();
            finish();
        } catch (Exception e) {
        }
    }

    public final void saveUserNote() {
        try {

            String note = userNoteInput.getText().toString();

            if(existingNote == null) {
                // A new general note is created only when some text was entered; an empty field
                // with no existing note saves nothing.
                if(AppUtils.isValidString(note)) {
                    DocumentReference reference  =  FirestoreConstants.getInstance()
                            .getCollection(FirestoreConstants.FOLLOWUP_LIST_PATH);

                    FollowupListT listT = new FollowupListT();
                    listT.setRefId(userSession.getMobileNumber());
                    listT.setDialUserName(userSession.getDisplayName());
                    listT.setAppType(StatusCodes.APP_TYPE);
                    listT.setFollowupType("23");
                    listT.setRemarks(note);
                    listT.setUserId(userSession.getUserId());
                    listT.setOwnerId(userSession.getOwnerId());
                    listT.setModifiedBy("" + userSession.getUserId());
                    listT.setModifiedName("" + userSession.getDisplayName());
                    listT.setMDate(DateHelper.getInstance(UserNoteActivity.this).formatCurrentDate(DateHelper.dateTimePattern));
                    listT.setStartDate(System.currentTimeMillis());
                    listT.setLastUpdateTime(System.currentTimeMillis());
                    listT.setFollowupId(reference.getId());
                    listT.setFbFollowUpRefId(reference.getId());

                    reference.set(listT);
                    noteViewModel.updateFollowup(listT);
                    finish();
                }
            } else {
                // An existing note is updated even when the new text is empty.
                existingNote.setRemarks("" + note);
                existingNote.setModifiedBy(userSession.getUserId());
                existingNote.setModifiedName(userSession.getDisplayName());
                existingNote.setLastUpdateTime(System.currentTimeMillis());
                existingNote.setServerLatestTime(null);
                noteViewModel.deleteFollowup(existingNote);
                finish();
            }

            finish();
        } catch (Exception e) {
        }
    }

    public void initViews(){
        try {

            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Notes");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            userNoteInput = findViewById(R.id.user_note);
            dailyNoteInput = findViewById(R.id.dialy_user_note);
            clickReportsLayout = findViewById(R.id.click_reports);

            // Prefills the general note from the notes extra when the caller passed one.
            if(AppUtils.isValidString(notes)) {
                userNoteInput.setText(notes);
            }

            // Observing the daily note here, after the views are found, ensures dailyNoteInput
            // exists before the first value arrives.
            observeExistingNote();
            setupReportsClick();

            //CALL BACK HELPER LISTENER
            callbackHelper.setListener(new StartStopCallback() {
                @Override
                public void onStarted() {
                    onBackPressed();
                }

                @Override
                public void onFinished() {
                    onBackPressed();
                }
            });

            callbackHelper.register();


        } catch (Exception e) {
        }
    }

    public final void setupReportsClick(){
        try {

            clickReportsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the bottom sheet with tag "LoginUser" and passes this activity, whose
                    // onMessage does nothing.
                    PersistentBottomSheet bottomSheet = new PersistentBottomSheet();
                    bottomSheet.setContext(activityContext , UserNoteActivity.this);
                    bottomSheet.show(getSupportFragmentManager() , "LoginUser");
                }
            });

        } catch (Exception e) {
        }
    }

    public final void readIntentExtras(){
        try {

            Bundle bundle = getIntent().getExtras();
            if(bundle  != null) {
                notes = bundle.getString("notes");
                followupId = bundle.getString("followupId");
                followupType = bundle.getString("fType");
            }

        } catch (Exception e){
        }
    }

    @Override
    public void onBackPressed() {
        try {

            // The notes are saved when either field has text or a general note already exists;
            // otherwise the screen closes normally.
            if(AppUtils.isValidString(userNoteInput.getText().toString())
                    || AppUtils.isValidString(dailyNoteInput.getText().toString())
                    || existingNote != null) {
                saveUserNote();
                saveDailyNote();
            } else {
                super.onBackPressed();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_note);

        // Set before BackHelper is built from it, and later used by the bottom sheet.
        activityContext = this;
        userSession = UserSession.getInstance(getApplicationContext());
        // Must be created before initViews, which registers its listener.
        callbackHelper = new BackHelper(activityContext);

        noteViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

        readIntentExtras();
        // Needs followupId from the extras read just above.
        observeFollowupById();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callbackHelper.register();
        callbackHelper.unregister();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it saves the notes just like Back.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        callbackHelper.register();
        callbackHelper.unregister();
    }

    @Override
    public void onMessage(String message) {

    }
}
