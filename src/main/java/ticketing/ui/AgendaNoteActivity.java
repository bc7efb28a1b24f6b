/*
 * Editor for a single note-type followup linked to the reference id passed as the "id" extra.
 * onCreate builds the session, the BackHelper and the view model, then observes the current user's
 * followup for that id and copies its remarks into the editor. Leaving the screen by the back key,
 * the home button or either BackHelper callback goes through onBackPressed, which saves the note
 * when the editor is not blank. saveNote writes a new followup when none has been observed, and
 * otherwise updates the observed one through the view model.
 */
package ticketing.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import com.google.firebase.firestore.DocumentReference;

import app.callbacks.StartStopCallback;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.receiver.BackHelper;
import app.util.AppUtils;
import app.util.StatusCodes;
import app.util.UserSession;

import app.viewmodel2.FollowupViewModel;

import taskmanager.roomdb.tables.FollowupListT;

public class AgendaNoteActivity extends AppCompatActivity {
    public Context context;
    public Toolbar toolbar;
    public EditText agendaEdit;
    /**
     * Null until the observer delivers a row. saveNote uses it to choose between creating a new
     * followup and editing the existing one.
     */
    public FollowupListT followup;
    public FollowupViewModel viewModel;
    public UserSession session;
    public String followupRefId;
    public BackHelper helper;

    public void initToolbarAndEditor() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(" ");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            agendaEdit = (EditText) findViewById(R.id.agenda);
            // Both callbacks go through onBackPressed, so non-empty text is saved before the
            // screen closes whichever way the helper fires.
            helper.setListener(new StartStopCallback() {
                @Override
                public void onStarted() {
                    onBackPressed();
                }

                @Override
                public void onFinished() {
                    onBackPressed();
                }
            });
            helper.register();
        } catch (Exception e) {

        }
    }

    /**
     * Nothing is observed when the id extra is missing or blank, so followup stays null and
     * saveNote always takes the create path.
     */
    public final void observeFollowup() {
        try {
            if (AppUtils.isValidString(followupRefId)) {
                viewModel.observeFollowupByPair(followupRefId, session.getUserId()).observe(this, new Observer<FollowupListT>() {
                    @Override
                    public void onChanged(FollowupListT followupData) {
                        if (followupData == null) {
                            return;
                        }
                        followup = followupData;
                        // Each emission overwrites the editor text with the stored remarks,
                        // including any text the user has typed since the last emission.
                        agendaEdit.setText(followup.getRemarks());
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * When followup is null and the remarks are blank, it returns without calling finish.
     * onBackPressed only calls it with non-blank text, so that path is not reached from there.
     */
    public final void saveNote() {
        try {
            String remarks = agendaEdit.getText().toString();
            if (followup == null) {
                if (AppUtils.isValidString(remarks)) {
                    DocumentReference ref = FirestoreConstants.getInstance()
                            .getCollection(
                                    FirestoreConstants.followupList
                            );
                    FollowupListT followupListT = new FollowupListT();

                    // The new row links to followupRefId and stores the current session's user,
                    // owner and display name. Its start and update times are both set to the
                    // current system time in milliseconds.
                    followupListT.setRefId(followupRefId);
                    followupListT.setAppType(0);
                    followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_NOTE + "");
                    followupListT.setRemarks(remarks);
                    followupListT.setUserId(session.getUserId());
                    followupListT.setOwnerId(session.getOwnerId());
                    followupListT.setModifiedBy(session.getUserId() + "");
                    followupListT.setModifiedName(session.getDisplayName() + "");
                    followupListT.setStartDate(System.currentTimeMillis());
                    followupListT.setLastUpdateTime(System.currentTimeMillis());
                    // followupId and fbFollowUpRefId both take ref.getId(), the new document's id.
                    followupListT.setFollowupId(ref.getId());
                    followupListT.setFbFollowUpRefId(ref.getId());
                    ref.set(followupListT);
                    viewModel.updateFollowup(followupListT);
                } else {
                    return;
                }
            } else {
                // The edited fields and the cleared serverLatestTime are set before the view-model
                // calls, so both calls receive the updated followup.
                followup.setRemarks(remarks);
                followup.setModifiedBy(session.getUserId());
                followup.setModifiedName(session.getDisplayName());
                followup.setLastUpdateTime(System.currentTimeMillis());
                followup.setServerLatestTime(null);
                viewModel.removeFollowup(followup);
                viewModel.deleteFollowup(followup);
            }
            finish();
        } catch (Exception e) {

        }
    }

    public final void readIdFromIntent() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                followupRefId = bundle.getString("id");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Blank or whitespace-only text, as judged by AppUtils.isValidString, closes the
            // screen normally without saving anything.
            String id = agendaEdit.getText().toString();
            if (AppUtils.isValidString(id)) {
                saveNote();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_note);
        context = this;
        session = UserSession.getInstance(getApplicationContext());
        helper = new BackHelper(context);
        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        readIdFromIntent();
        initToolbarAndEditor();
        observeFollowup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.register();
        helper.unregister();
    }

    @Override
    public void onStop() {
        super.onStop();
        helper.register();
        helper.unregister();
    }

}
