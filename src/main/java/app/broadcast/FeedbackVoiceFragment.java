/*
 * Builds the screen for composing a voice feedback campaign from an agenda, a list of audio
 * question paths and an optional schedule time. The list starts from the host activity's
 * comma-separated file path and is replaced by what FeedbackVoicComposerActivity returns for
 * request code 2, and updateQuestionCount shows its size in the question field. The save menu item
 * runs validateAndSubmit, which needs at least one question before submitCampaign builds a
 * CommunicationCampaignT. That campaign's JSON and the whole audio list then go to a
 * CampaignFetchTask, whose result arrives in sendListener.
 */
package app.broadcast;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import common.db.tables.CommunicationCampaignT;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.network.ApiResponse;
import app.callbacks.StatusListener;
import app.campaign.CampaignFetchTask;
import app.util.DateHelper;
import app.util.DialogHelper;
import app.util.AppUtils;
import app.util.UserSession;

import com.google.gson.GsonBuilder;

import telecommunication.ui.FeedbackVoicComposerActivity;
import telecommunication.ui.TeleNewCampaig2Activity;

public class FeedbackVoiceFragment extends Fragment {
    public EditText scheduleDateView;
    public DateHelper dateHelper;
    /**
     * This list of audio paths feeds the composer launch, the count label, the campaign's file
     * name and the upload.
     */
    public ArrayList<String> audioFiles = null;
    public EditText agendaView, questionView;
    public UserSession userSession;
    public String scheduledTime = "", questionCount;
    /**
     * onDateTimeSet stores the value sent as sDT, while onDateSet only updates the text on screen.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onClear() {
            scheduledTime = "";
            scheduleDateView.setText("Tap to add Date & Time");
        }

        @Override
        public void onDateTimeSet(String dateTime) {
            scheduledTime = dateTime;
        }

        @Override
        public void onDateTimeChanged(String selDateTime) {

        }

        @Override
        public void onDateSet(Date date) {
            try {
                DateFormat format = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                scheduleDateView.setText("" + format.format(date));
            } catch (Exception e) {

            }
        }
    };

    public FeedbackVoiceFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the startActivityForResult call in setupListeners. The resultCode
        // is not checked. The returned list is read before the old one is cleared, so a result
        // without data throws first and the existing questions stay.
        if (2 == requestCode) {
            try {
                ArrayList<String> returned = new ArrayList<>(data.getStringArrayListExtra("audio"));
                audioFiles.clear();
                audioFiles.addAll(returned);
                updateQuestionCount();
            } catch (Exception e) {

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_broadcast_feedback_voice, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_save) {
            validateAndSubmit();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On success it shows the server message and closes the host activity, and on failure it shows
     * an alert. Any exception while handling is shown as a toast of its message.
     */
    public StatusListener sendListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int requestId) {
            try {
                if (response.isSuccess()) {

                    AppUtils.showCenterToast(getContext(), "" + response.getMessage());
                    getActivity().finish();
                } else {
                    DialogHelper.getInstance(getActivity()).showAlert("Alert", "" + response.getMessage());
                }
            } catch (Exception e) {

                AppUtils.showCenterToast(getContext(), e.getMessage());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so the label shows the questions loaded from the host
        // once the screen appears.
        updateQuestionCount();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String message = ((TeleNewCampaig2Activity) getActivity()).message;
        userSession = UserSession.getInstance(getActivity());
        dateHelper = DateHelper.getInstance(getContext());
        // The list is created before loadQuestions so that loading has a list to append to.
        if (audioFiles == null)
            audioFiles = new ArrayList<>();

        scheduleDateView = view.findViewById(R.id.edt_schedule_date);
        agendaView = view.findViewById(R.id.edt_agenda);
        questionView = view.findViewById(R.id.edt_question);
        setupListeners(view);

        // loadQuestions appends rather than clears, so it adds to whatever audioFiles already
        // holds.
        loadQuestions();
    }

    public final void setupListeners(View view) {


        // The click sends the current list to the composer with type 2 and request code 2, and
        // onActivityResult uses that code to take the edited list back.
        questionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent attachment = new Intent(getContext(), FeedbackVoicComposerActivity.class);
                    attachment.putStringArrayListExtra("audio", audioFiles);
                    attachment.putExtra("type", 2);
                    startActivityForResult(attachment, 2);
                } catch (Exception e) {

                }
            }
        });

        scheduleDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                DateTimePicker3.newInstance("Date & Time", date, dateTimeListener, getActivity().getSupportFragmentManager()).show();
            }
        });

    }


    /**
     * The campaign gets servType 4 and cType 1, with the agenda as its title. The file name is the
     * last segment of the first audio path and is skipped when the list is empty. Any other
     * exception ends the call silently, with nothing sent.
     */
    public final void submitCampaign() {
        try {
            TeleNewCampaig2Activity activity = (TeleNewCampaig2Activity) getActivity();
            String questions = agendaView.getText().toString();

            CommunicationCampaignT campaignT = new CommunicationCampaignT();
            campaignT.setUserId("" + userSession.getUserId());
            campaignT.setcTitle("" + questions);
            campaignT.setpName("" + userSession.getDisplayName());
            campaignT.setpPic("" + userSession.getProfilePic());
            campaignT.setStatus("1");
            campaignT.setcStatus("S");
            campaignT.setTimeStamp("" + dateHelper.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
            campaignT.setGroupsTo("" + activity.getEmails());
            campaignT.setOwnerId("" + userSession.getOwnerId());
            campaignT.setProjectId("" + userSession.getProjectId());
            campaignT.setcCount(questionCount);
            try {
                String audioFile = audioFiles.get(0);
                campaignT.setFileName(new File(audioFile).getName());
            } catch (Exception e) {
            }
            campaignT.setServType(4);
            String scheduleFlag;
            if (AppUtils.isValidString(scheduledTime)) {
                campaignT.setsDT(scheduledTime);
                scheduleFlag = "Y";
            } else {
                scheduleFlag = "N";
            }
            campaignT.setsType(scheduleFlag);

            campaignT.setcType(1);

            // Selected tags are merged into the activity's group list
            String newTo = "" ;
            if (AppUtils.isValidString(activity.getTags()) && AppUtils.isValidString(activity.getGroups())) {
                newTo = "" + activity.getGroups() + "," + activity.getTags();
                activity.setGroups(newTo);
            } else if (AppUtils.isValidString("" + activity.getTags())) {
                newTo = activity.getTags();
                activity.setGroups(newTo);
            }

            // The first case that applies wins: names followed by numbers, then names, numbers and
            // IDs. With none valid, hierarchyTo stays unset and is written as null because of
            // serializeNulls.
            if (AppUtils.isValidString(activity.getNumbers()) && AppUtils.isValidString(activity.getNames())) {
                newTo = "" + activity.getNames() + "," + activity.getNumbers();
                campaignT.setHierarchyTo(newTo);
            } else if (AppUtils.isValidString("" + activity.getNames())) {
                newTo = activity.getNames();
                campaignT.setHierarchyTo(newTo);
            } else if (AppUtils.isValidString("" + activity.getNumbers())) {
                newTo = activity.getNumbers();
                campaignT.setHierarchyTo(newTo);
            } else if (AppUtils.isValidString("" + activity.getIds())) {
                newTo = activity.getIds();
                campaignT.setHierarchyTo(newTo);
            }
            // The groups are read after the tag merge above, so they include the tags whenever
            // tags were valid: groups g1 and tags t1 give g1,t1.
            campaignT.setMobilenoTo("" + activity.getGroups());

            campaignT.setIsSyn(1);
            GsonBuilder builder = new GsonBuilder();
            builder.serializeNulls();
            builder.setPrettyPrinting();
            String request = builder.create().toJson(campaignT);

            // The task receives the whole list of audio paths, not a single path.
            CampaignFetchTask fetchTask = new CampaignFetchTask(getActivity(), request,
                    audioFiles, campaignT.getServType());
                 fetchTask.setListener(sendListener);
            fetchTask.execute("");

        } catch (Exception e) {
        }
    }

    /**
     * The host's file path is split on commas, so a.mp3,b.mp3 gives two entries. String.split
     * keeps an empty middle entry, so a,,b gives three, but drops trailing empty ones. An invalid
     * value adds nothing.
     */
    public final void loadQuestions() {
        try {
            TeleNewCampaig2Activity activity = (TeleNewCampaig2Activity) getActivity();
            String questions = activity.getFilePath();
            if (!AppUtils.isValidString(questions))
                return;
            String[] ques = questions.split(",");
            if (audioFiles == null)
                audioFiles = new ArrayList<>();
            for (int i = 0; i < ques.length; i++) {
                audioFiles.add(ques[i]);
            }

        } catch (Exception e) {

        }
    }

    /**
     * The checks stop at the first failure with a toast: network, agenda, a member count that is
     * neither empty nor 0, then at least one question.
     */
    public final void validateAndSubmit() {
        TeleNewCampaig2Activity activity = (TeleNewCampaig2Activity) getActivity();
        String questions = agendaView.getText().toString();
        if (!AppUtils.isNetworkConnected(getActivity())) {
            AppUtils.showCenterToast(getActivity(), "No internet connection.");
            return;
        }

        if (!AppUtils.isValidString(questions)) {
            AppUtils.showCenterToast(getActivity(), "Please enter agenda.");
            return;
        }

        if (!AppUtils.isValidString(activity.getMemberSize()) || activity.getMemberSize().equalsIgnoreCase("0")) {
            AppUtils.showCenterToast(getActivity(), "Please select members.");
            return;
        }

        if (audioFiles.size() > 0)
            submitCampaign();
        else AppUtils.showCenterToast(getContext(), "Please enter Feedback Questions");

    }

    /**
     * The label changes only for a non-empty list, so three paths show 3 Questions added. An empty
     * list leaves the previous text, and an exception such as an unbound view is ignored.
     */
    public final void updateQuestionCount(){
        try{
            if (audioFiles.size() > 0)
                questionView.setText( ""+audioFiles.size()+" Questions added");
        }catch (Exception ignored){}
    }
}
