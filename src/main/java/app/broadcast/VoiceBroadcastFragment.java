/*
 * Collects a voice broadcast from the user and submits it. When the view is created, the fragment
 * seeds its audio list with the host activity's file path and wires up the agenda, schedule and
 * audio fields. Tapping the audio field opens a composer screen, and the list it returns replaces
 * the current one. Choosing the save menu item runs validateAndSend, which checks connectivity,
 * agenda, member count and audio in that order. sendCampaign then fills a CommunicationCampaignT
 * from the session, the host activity and the form, and hands it to CampaignFetchTask. The host
 * must be TeleNewCampaig2Activity, because several methods cast getActivity() to it without a
 * check.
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

import app.network.ApiResponse;
import app.campaign.CampaignFetchTask;
import app.callbacks.StatusListener;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DialogHelper;
import app.util.UserSession;

import common.db.tables.CommunicationCampaignT;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import telecommunication.ui.FeedbackVoicComposerActivity;
import telecommunication.ui.TeleNewCampaig2Activity;

/**
 * Lets the user attach an audio file, enter an agenda and an optional schedule,
 * then sends the voice broadcast campaign.
 */
public class VoiceBroadcastFragment extends Fragment {

    public EditText scheduleDateView;
    public EditText agendaView;
    public EditText audioFileView;

    /**
     * userSession and timeHelper are fetched in onViewCreated, so sendCampaign relies on the view
     * having been created before the save item is used.
     */
    public UserSession userSession;
    public DateHelper timeHelper;


    /**
     * Receives the outcome of the CampaignFetchTask started in sendCampaign. On success it shows
     * the server message and finishes the host activity, which ends the flow. Otherwise it shows
     * the message in an alert and leaves the form open for another attempt. Any exception thrown
     * here is shown as a toast.
     */
    public StatusListener sendListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse broadcastResp, int statusCode) {
            try {
                if (broadcastResp.isSuccess()) {
                    AppUtils.showCenterToast(getContext(), "" + broadcastResp.getMessage());
                    getActivity().finish();
                } else {
                    DialogHelper.getInstance(getActivity()).showAlert("Alert", "" + broadcastResp.getMessage());
                }
            } catch (Exception e) {
                AppUtils.showCenterToast(getContext(), e.getMessage());
            }
        }
    };

    /**
     * Paths of the chosen audio files, created in onViewCreated. validateAndSend and sendCampaign
     * only ever read entry 0, so only the first file is sent.
     */
    public ArrayList<String> audioFiles = null;
    /**
     * Schedule string set by the picker's onDateSelected and cleared by onReset. When
     * AppUtils.isValidString rejects it, sendCampaign marks the campaign as unscheduled.
     */
    public String scheduledDate = "";


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the fragment (e.g. upon screen orientation)
     * changes.
     */
    public VoiceBroadcastFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the fragment receives no menu callbacks, so onOptionsItemSelected would
        // never see the save item.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_broadcast_voice,
                container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        userSession = UserSession.getInstance(getActivity());
        timeHelper = DateHelper.getInstance(getContext());

        // The list is only created the first time, so files already picked are kept if the view is
        // rebuilt while this instance lives.
        if (audioFiles == null) {
            audioFiles = new ArrayList<>();
        }


        audioFileView = view.findViewById(R.id.edt_audio_file);
        scheduleDateView = view.findViewById(R.id.edt_schedule_date);
        agendaView = view.findViewById(R.id.edt_agenda);

        // Listeners are bound only after the three views are found, because bindClickListeners
        // uses them directly. addInitialAudio runs last because updateAudioCountText writes into
        // audioFileView.
        bindClickListeners(view);
        addInitialAudio();
    }

    /**
     * Seeds the list with the path the host activity already holds. addAudioFile drops the value
     * when AppUtils.isValidString rejects it.
     */
    public final void addInitialAudio() {
        TeleNewCampaig2Activity newCampaig2Activity = (TeleNewCampaig2Activity) getActivity();
        addAudioFile(""+newCampaig2Activity.getFilePath());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save item triggers sending. Every item, handled or not, is still passed to the
        // superclass, and its return value is used.
        switch (item.getItemId()) {
            case R.id.menu_save:
                validateAndSend();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    public final void bindClickListeners(View view) {
        scheduleDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = new Date();

                // The picker opens at the current time and reports back through dateTimeListener,
                // which fills both the visible text and scheduledDate.
                DateTimePicker3 dateTimePicker3 = DateTimePicker3.create("Date & Time",
                        date, dateTimeListener, getActivity().getSupportFragmentManager());
                dateTimePicker3.show();
            }
        });

        audioFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Hands the current list to the composer under the "audio" key with request
                    // code 2. onActivityResult matches that code and reads the returned list back
                    // from the same key.
                    Intent fileIntent = new Intent(getContext(), FeedbackVoicComposerActivity.class);
                    fileIntent.putStringArrayListExtra("audio", audioFiles);
                    fileIntent.putExtra("type", 1);
                    startActivityForResult(fileIntent, 2);
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Callbacks from the date-time picker. onDateChanged only updates the visible text, while
     * onDateSelected stores the string that is actually sent. onReset clears both, so a cleared
     * schedule is never sent.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onDateChanged(Date date) {
            try {
                // Display format: abbreviated weekday, day, short month, two-digit year and a
                // 12-hour clock with an AM/PM marker, in the default locale. This text is only
                // shown; sendCampaign never reads it.
                DateFormat formatter = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                scheduleDateView.setText("" + formatter.format(date));
            } catch (Exception e) {}
        }

        @Override
        public void onDateSelected(String date) {
            scheduledDate = date;
        }

        @Override
        public void onTimeSelected(String time) {

        }

        @Override
        public void onReset() {
            scheduledDate = "";
            scheduleDateView.setText("Tap to add Date & Time");
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 is the request code used when launching the composer.
        if (requestCode == 2) {// Audio Files
            try {
                // Clearing before copying makes the list mirror exactly what the composer
                // returned, instead of appending a second copy of files already held.
                ArrayList<String> returned = new ArrayList<>(data.getStringArrayListExtra("audio"));
                audioFiles.clear();
                audioFiles.addAll(returned);
                updateAudioCountText();
            } catch (Exception e) {}
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Checks run in a fixed order, and only the first failure is shown as a toast: no network,
     * blank agenda, member size blank or "0", then no audio. Only when every check passes does the
     * first audio path go to sendCampaign with the current scheduledDate.
     */
    public final void validateAndSend() {
        TeleNewCampaig2Activity newCampaig2Activity = (TeleNewCampaig2Activity) getActivity();
        String agenda = agendaView.getText().toString();

        String message = "";
        if (!AppUtils.isNetworkConnected(getActivity())) {
            message = "No internet connection.";
            AppUtils.showCenterToast(getActivity(), message);

        } else if (!AppUtils.isValidString(agenda)) {
            message = "Please enter agenda.";
            AppUtils.showCenterToast(getActivity(), message);

        } else if (!AppUtils.isValidString(newCampaig2Activity.getMemberSize()) ||
                newCampaig2Activity.getMemberSize().equalsIgnoreCase("0")) {

            message = "Please select members.";
            AppUtils.showCenterToast(getActivity(), message);

        } else if (audioFiles.size() > 0) {
            sendCampaign(audioFiles.get(0), scheduledDate);
        } else {
            message = "Please add audio file for voice broadcast.";
            AppUtils.showCenterToast(getActivity(), message);
        }
    }


    /**
     * Appends one path and refreshes the count text, ignoring any value that
     * AppUtils.isValidString rejects. Duplicates are not filtered, so adding the same path twice
     * counts it twice.
     */
    public void addAudioFile(String audioFile){
        try {
            if (!AppUtils.isValidString(audioFile)){
                return;
            }

            audioFiles.add(audioFile);
            updateAudioCountText();

        }catch (Exception e){}
    }

    /**
     * Shows the count; for example, two paths give "2 Audio file added". At zero the field keeps
     * whatever text it already had.
     */
    public final void updateAudioCountText() {
        try {
            if (audioFiles.size() > 0) {
                audioFileView.setText("" + this.audioFiles.size() + " Audio file added");
            }
        } catch (Exception e) {}
    }

    /**
     * Builds the campaign record and starts the send. filesName is passed to CampaignFetchTask as
     * given, while setFileName keeps only the last path segment; a path ending in /rec/msg.mp3
     * gives msg.mp3. Status 1, cStatus S, servType 4 and cType 0 are the same for every voice
     * broadcast.
     */
    public final void sendCampaign(String filesName, String scheduleDate) {
        try {
            TeleNewCampaig2Activity agendaActivity = (TeleNewCampaig2Activity) getActivity();

            CommunicationCampaignT campaignObj = new CommunicationCampaignT();

            String agenda = agendaView.getText().toString();

            campaignObj.setUserId("" + userSession.getUserId());
            campaignObj.setcTitle("" + agenda);
            campaignObj.setFilesBody("" + filesName);
            campaignObj.setpName("" + userSession.getDisplayName());
            campaignObj.setpPic("" + userSession.getProfilePic());
            campaignObj.setStatus("1");
            campaignObj.setcStatus("S");
            campaignObj.setTimeStamp("" + timeHelper.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
            campaignObj.setGroupsTo("" + agendaActivity.getEmails());
            campaignObj.setOwnerId("" + userSession.getOwnerId());
            campaignObj.setProjectId("" + userSession.getProjectId());
            campaignObj.setcCount("" + agendaActivity.getMemberSize());

            try {
                String audio = audioFiles.get(0);
                campaignObj.setFileName(new File(audio).getName());
            }catch (Exception e){}

            campaignObj.setServType(4);
            campaignObj.setcType(0);


            //Scheduling
            if (AppUtils.isValidString(scheduleDate)) {
                campaignObj.setsDT(scheduleDate);
                campaignObj.setsType("Y");

            } else {
                campaignObj.setsType("N");
            }

            campaignObj.setcType(0);

            // Merge the selected tags with the activity's groups for this send only
            String mobileTo = agendaActivity.getGroups();
            if (AppUtils.isValidString(agendaActivity.getTags()) && AppUtils.isValidString(agendaActivity.getGroups())) {
                mobileTo = agendaActivity.getGroups()+","+agendaActivity.getTags();
            } else if (AppUtils.isValidString(""+agendaActivity.getTags())) {
                mobileTo = agendaActivity.getTags();
            }

            // First available of names+numbers, names, numbers or ids becomes the hierarchy target
            if (AppUtils.isValidString(agendaActivity.getNumbers()) && AppUtils.isValidString(agendaActivity.getNames())) {
                // Names come first in the joined value; names "X" and numbers "9" give "X,9".
                campaignObj.setHierarchyTo(agendaActivity.getNames()+","+agendaActivity.getNumbers());
            } else if (AppUtils.isValidString(""+agendaActivity.getNames())) {
                campaignObj.setHierarchyTo(agendaActivity.getNames());
            } else if (AppUtils.isValidString(""+agendaActivity.getNumbers())) {
                campaignObj.setHierarchyTo(agendaActivity.getNumbers());
            } else if (AppUtils.isValidString(""+agendaActivity.getIds())) {
                campaignObj.setHierarchyTo(agendaActivity.getIds());
            }

            campaignObj.setMobilenoTo("" + mobileTo);

            campaignObj.setIsSyn(1);

            // pollString is built from campaignObj through this builder chain. It is passed,
            // together with the file path and servType, to CampaignFetchTask, whose result arrives
            // in sendListener.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            gsonBuilder.setPrettyPrinting();

            String pollString = gsonBuilder.create().toJson(campaignObj);
            CampaignFetchTask campaignFetchTask = new CampaignFetchTask(getActivity(), pollString, filesName, campaignObj.getServType());
            campaignFetchTask.setListener(sendListener);
            campaignFetchTask.execute("");

        } catch (Exception e) {
        }
    }

}
