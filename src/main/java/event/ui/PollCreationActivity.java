/*
 * Lets a user write a poll question with four options for one event and then either publish it or
 * save it as a draft. onCreate reads eventId and viewType, starts LiveData observers on the
 * EventViewModel and then builds the views. The member observer fills userIds and the draft
 * observer updates the drafts button. savePoll reads the five inputs, builds a PollT and hands it
 * to the view model; when publishing, it also writes a notification document to Firestore for the
 * collected user ids. The "ModeratorRsvp" view type hides the publish and drafts buttons, so only
 * drafts can be saved.
 */
package event.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.norrorex.on.R;

import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;

import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.UserSession;

import app.event.viewmodel.EventViewModel;

import taskmanager.roomdb.tables.NotificationsT;

public class PollCreationActivity extends AppCompatActivity {

    public EventViewModel viewModel;
    public Toolbar toolbar;
    public UserSession userSession;
    public String eventId, viewType;
    public EventT event;

    public EditText questionInput, optionAInput, optionBInput,optionCInput,optionDInput;
    public Button saveButton,saveDraftButton,draftsButton;
    /**
     * Holds the recipients for the new-poll notification and is replaced in full on each member
     * list change.
     */
    public List<String> userIds;


    public final void observeData() {
        viewModel.getEventById(eventId).observe(this, new Observer<EventT>() {
            @Override
            public void onChanged(@Nullable EventT eventT) {
                try{
                    event = null;
                    event = eventT;
                }catch (Exception e){}
            }
        });
        viewModel.getNotRunningPollsPaged(eventId).observe(this, new Observer<PagedList<PollT>>() {
            @Override
            public void onChanged(PagedList<PollT> pollTS) {
            try{
                // With 3 unpublished polls the label reads " Drafts (3)". An empty list leaves the
                // button as setupViews left it.
                if(pollTS.size()!=0){
                    draftsButton.setVisibility(View.VISIBLE);
                    draftsButton.setText(" Drafts ("+pollTS.size()+")");
                }
            }catch (Exception e){}
            }
        });
    }

    public final void observeMembers() {
        viewModel.getMembersByRefType(eventId).observe(this, new Observer<List<EventMembersT>>() {
            @Override
            public void onChanged(List<EventMembersT> members) {
                // A null list keeps the previous ids.
                if(members==null){return;}
                // Cleared before refilling, so repeated emissions don't duplicate ids.
                userIds.clear();
                for(int i=0;i<members.size();i++){
                    EventMembersT member = members.get(i);
                    userIds.add(member.getUserId());
                }
            }
        });
    }

    public void setupViews() {
        try{
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("New Poll");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            userIds = new ArrayList<>();
            questionInput = findViewById(R.id.edt_poll_question);
            optionAInput = findViewById(R.id.edt_option_a);
            optionBInput = findViewById(R.id.edt_option_b);
            optionCInput = findViewById(R.id.edt_option_c);
            optionDInput = findViewById(R.id.edt_option_d);

            saveButton = findViewById(R.id.btn_save_poll);
            saveDraftButton = findViewById(R.id.btn_save_poll_draft);
            draftsButton = findViewById(R.id.btn_drafts_list);

            // If viewType is null this call throws, and the catch skips the rest of the method,
            // including setupClickListeners.
            if(viewType.equalsIgnoreCase("ModeratorRsvp")){
                saveButton.setVisibility(View.GONE);
                saveDraftButton.setVisibility(View.VISIBLE);
                draftsButton.setVisibility(View.GONE);
            }
            else {
                saveButton.setVisibility(View.VISIBLE);
                saveDraftButton.setVisibility(View.VISIBLE);
                draftsButton.setVisibility(View.VISIBLE);
            }

            setupClickListeners();
        }catch (Exception e){}
    }


    /**
     * run is 1 to publish and any other value to save a draft; the draft button passes 2. It
     * decides the running flag, whether members are notified and which toast text is shown.
     */
    public final void savePoll(int run) {
        try {
            String pollQuestion = questionInput.getText().toString();
            String pollOptionA = optionAInput.getText().toString();
            String pollOptionB = optionBInput.getText().toString();
            String pollOptionC = optionCInput.getText().toString();
            String pollOptionD = optionDInput.getText().toString();

            // Only the question is required; empty options are stored as entered.
            if (!AppUtils.isValidString(pollQuestion)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter question.");
            } else {
                PollT poll = new PollT();
                poll.setCreatedBy(userSession.getUserId());
                poll.setCreatedName(userSession.getDisplayName());

                poll.setRefId(eventId);

                poll.setPollQ(pollQuestion);
                poll.setOption1(pollOptionA);
                poll.setOption2(pollOptionB);
                poll.setOption3(pollOptionC);
                poll.setOption4(pollOptionD);

                poll.setStatus(1);

                // Stored as "Y" when publishing and as "N" for a draft.
                poll.setRuning(run==1?"Y":"N");
                poll.setLastUpdateTime(new Date(System.currentTimeMillis()));


                viewModel.createPollOnServer(poll);

                // The notification is written only when publishing and only after at least one
                // member id has been observed; drafts never notify.
                if(run==1 && userIds.size()!=0) {
                    // The document reference is obtained first so that its id can be copied into
                    // notifyId before the write.
                    DocumentReference collection = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT notificationsT = new NotificationsT();
                    notificationsT.setAppType("" + AppConstants.APP_TYPE);
                    notificationsT.setTitle("You have received a new poll.");
                    notificationsT.setDesc("'" + userSession.getDisplayName() + "' has requested for a poll");

                    notificationsT.setUsers(userIds);
                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                    notificationsT.setNotifyId(collection.getId());
                    // The write is not awaited, so the toast and finish follow at once whatever
                    // its outcome.
                    collection.set(notificationsT);
                }

                AppUtils.showCenterToast(getApplicationContext(), run==1?"Poll created successfully.": "Poll saved in draft successfully.");
                // Closes without waiting for createPollOnServer or the Firestore write to
                // complete.
                finish();
            }
        }catch (Exception e){}
    }

    public final void setupClickListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePoll(1);
            }
        });
        saveDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any value other than 1 saves a draft; this button passes 2.
                savePoll(2);
            }
        });
        draftsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DraftPollsActivity receives the same eventId and viewType that this screen was
                // opened with.
                Intent intent = new Intent(getApplicationContext(), DraftPollsActivity.class);
                intent.putExtra("eventId",eventId);
                intent.putExtra("viewType",viewType);
                startActivity(intent);
            }
        });

    }

    public final void readIntentExtras() {
        try {
            Bundle intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                eventId = intentExtras.getString("eventId");
                viewType = intentExtras.getString("viewType");
            }
        }catch (Exception e){}
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_poll_creation);
        userSession = UserSession.getInstance(this);
        // ViewModelProviders.of(this) returns the same EventViewModel for this activity across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(EventViewModel.class);

        readIntentExtras();
        // LiveData delivers to these observers only once the activity is started, after onCreate
        // returns. By the first callback, setupViews has therefore already created userIds and
        // draftsButton.
        observeMembers();
        observeData();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
