/*
 * Screen for creating a ticket, task or conference. onCreate sets up the user session, view models
 * and launch extras. Pickers and the member and CC selection screens then report back through the
 * callback methods and onActivityResult, which fill shared fields such as memberIds, ccList,
 * selectedStage and attachmentPaths. The save menu item chooses a save path by appType and uploads
 * through SaveTicketTask when a file is attached. Video conferences are posted with request code
 * 4; onStatusChanged stores the returned bridge number, updates the linked ticket and closes the
 * screen, while audio conferences are serialized and sent through CampaignSyncTask.
 */
package ticketing.ui;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import common.db.tables.ConferenceCampaignT;
import common.db.tables.HierarchyEmployeT;

import app.groupinfo.BaseRefreshActivity;
import download.util.Logger;
import app.network.ApiResponse;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.util.AppConstants;
import app.util.DateHelper;
import app.util.ActivityResultRouter;
import app.util.PrefKeys;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.UserSession;
import app.util.LookupTables;
import app.meeting.RecurrenceDialogFragment;
import app.meeting.LabelPickerDialog;
import app.ticketing.TicketViewModel;
import app.videoconference.data.VideoConferenceViewModel;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.data.ContentDataStore;
import app.config.ServerRequestTask;
import app.config.AppConfig;
import app.request.ServerSyncHandler;
import app.request.ContactJsonBuilder;
import app.conference.sync.CampaignSyncTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import taskmanager.roomdb.tables.MemberListT;
import ticketing.roomdb.tables.TicketListT;

import videoconference.roomdb.tables.VideoConferenceT;

/**
 * Implements several callback interfaces, so picker, message and server status results arrive in
 * the overridden methods below with this activity as their receiver.
 */
public class NewTaskAndTicketActivity extends BaseRefreshActivity implements StatusListener, ImagePickerCallback, MessageListener,
        VideoPickerCallback, AudioPickerCallback, FilePickerCallback {
    /**
     * Created on the first audio save and reused afterwards, so a later save overwrites fields on
     * the same object.
     */
    public ConferenceCampaignT conferenceCampaign;
    public TicketViewModel ticketViewModel;
    /**
     * Read in onStatusChanged as the id of the ticket to mark with the new video conference;
     * nothing is updated there when it is not a valid string.
     */
    public String recurrenceDate;
    /**
     * Comma-separated member ids from the last member selection (request code 3), later copied
     * into the audio conference's hierarchyTo.
     */
    public String selectedStage;
    public UserSession currentUser;
    public String recurrenceText;
    /**
     * Set by saveVideoConference and read back in onStatusChanged; a request 4 reply handled while
     * it is null throws there and is logged.
     */
    public VideoConferenceT videoConference;
    public VideoConferenceViewModel conferenceRepository;
    public MemberViewModel attachmentViewModel;
    public RadioGroup audioTypeGroup;
    public List<String> memberIds; //member id's added in the members list
    public RadioGroup moderatorGroup;
    public List<String> ccList;
    public ArrayList<String> memberNames; // member names added in the member list
    public ArrayList<String> ccNames;
    public EditText memberSelectView;
    public String recordId;
    public String source;
    public String accountType;
    public String referral;
    public String leadId;
    public String extraPackageName;
    public EditText descriptionInput;
    public TextView attachText;
    public TextView fileNameView;
    public TextView attachmentNameLabel;
    public TextView dueDateView;
    public EditText memberCountField;
    public EditText remarksInput;
    public LinearLayout subCategoryContainer;
    public SwitchCompat presentationSwitch;
    public SwitchCompat recordingSwitch;
    public TextView dateLabel;
    public ActivityResultRouter employeeSession;
    public TextView ccCountHeader;
    public TextView endDateView;
    public TextView durationLabelView;
    public HashMap<String, String> localizedLabels;
    public String conferenceLink;
    public List<String> assignedUsers;
    public String parentTicketId;
    public List<String> selectedGroupIds;
    public String groupNames;
    public List<String> memberNameList;
    public String groupsId;
    public List<String> assignees;
    public final List<MemberListT> memberList2 = new ArrayList<>();
    /**
     * Filled from the "size" extra; a non-empty value stops readIntentExtras from loading a stored
     * ticket, and a cancelled request 22 clears it to empty.
     */
    public String attachmentSize = "";
    public int ticketType = 0;
    /**
     * Y/N flags copied into the audio conference as isRecord and preMode; recordFlag is also
     * written to preferences under PrefKeys.muteIdKey.
     */
    public String recordFlag = "N";
    public String preModeFlag = "Y";
    /**
     * Written only by saveAudioConference: false when a schedule date was given, true otherwise.
     */
    public boolean isScheduled = true;
    /**
     * Chooses the save path in onOptionsItemSelected: 0 saveTicket, 1 saveScheduledTicket, 2
     * saveMeetingTicket, any other value saveTask.
     */
    public int appType = 0;
    public int appType2 = 0;
    /**
     * Null until the first attachment; addAttachment keeps at most one path in it.
     */
    public ArrayList<String> attachmentPaths = null;
    /**
     * Set to true only when readIntentExtras decides to load an existing ticket by its id.
     */
    public boolean dirty = false;

    /**
     * Any exception while building or showing the label picker is swallowed, so the dialog simply
     * does not appear.
     */
    public final void showLabelDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            LabelPickerDialog dialog = new LabelPickerDialog();
            dialog.init(labelListener, AppConstants.labelData);
            dialog.show(fragmentManager, "dialog_label_data");
        } catch (Exception e) {
        }
    }

    /**
     * Hands this activity, the current recurrenceText and recurrenceData to the fragment before
     * showing it under the tag "Recurrence"; exceptions are swallowed.
     */
    public final void showRecurrenceDialog() {
        try {
            RecurrenceDialogFragment fragment = new RecurrenceDialogFragment();
            fragment.setup(this, null, recurrenceText, this);
            fragment.setRecurrence(recurrenceData);
            fragment.show(getSupportFragmentManager(), "Recurrence");
        } catch (Exception e) {
        }
    }

    /**
     * Copies launch extras into fields and decides the mode. A userId extra preselects that
     * member; if none of userId, referal, leadId, packageName or size is present, the id extra
     * names an existing ticket to load. It needs memberIds to exist already, which onCreate
     * ensures, and setupScreen runs whether or not any extras came in.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordId = extras.getString("id");
            source = extras.getString("source");
            accountType = extras.getString("userId");
            referral = extras.getString("referal");
            leadId = extras.getString("leadId");
            extraPackageName = extras.getString("packageName");
            appType2 = extras.getInt("appType");
            attachmentSize = extras.getString("size");
            ticketType = extras.getInt("type");
            extras.getString("mssg");
            extras.getString("file");
            // Example: userId "17" adds "17" to memberIds and skips loading; with only the id "T5"
            // present, ticket T5 is loaded and dirty becomes true.
            if (AppUtils.isValidString(accountType)) {
                memberIds.add(accountType);
            } else if (!AppUtils.isValidString(referral) && !AppUtils.isValidString(leadId)
                    && !AppUtils.isValidString(extraPackageName) && !AppUtils.isValidString(attachmentSize)) {
                dirty = true;
                loadTicket(recordId);
            }
        }
        setupScreen();
    }

    /**
     * Shows the given text as a long toast on the application context.
     */
    @Override
    public void onError(String s) {
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
    }

    /**
     * Each picked item is attached only when checkFileSize accepts the value from its j(), and the
     * value from h() is then used as the path. Because addAttachment keeps a single path, the last
     * accepted item is the one that stays attached.
     */
    @Override
    public void onVideosChosen(List<ChosenVideo> pickedItems) {
        for (ChosenFile item : pickedItems) {
            //Check if file is under attachment size limit
            if (checkFileSize(item.getSize()))
                addAttachment(item.getOriginalPath());
        }
    }

    /**
     * Stores the chosen users, group ids and names by reference; the department, designation and
     * location ids are not kept.
     */
    @Override
    public void onMembersSelected(ArrayList<String> assignedUsers, ArrayList<String> groupIds,
                                  ArrayList<String> departmentIds, ArrayList<String> designationIds,
                                  ArrayList<String> locationIds, ArrayList<String> memberNames) {
        this.assignedUsers = assignedUsers;
        this.selectedGroupIds = groupIds;
        this.memberNameList = memberNames;
    }

    /**
     * Same filtering as b: only items that pass checkFileSize are attached, and the last accepted
     * one remains.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> pickedItems) {
        for (ChosenFile item : pickedItems) {
            //Check if file is under attachment size limit
            if (checkFileSize(item.getSize()))
                addAttachment(item.getOriginalPath());
        }
    }

    /**
     * Cancelling a pick leaves the current attachment unchanged.
     */
    @Override
    public void onPickCancelled() {
    }

    /**
     * Audio picks follow the same size check and single-attachment rule as the other picker
     * callbacks.
     */
    @Override
    public void onAudiosChosen(List<ChosenAudio> pickedAudios) {
        for (ChosenFile audio : pickedAudios) {
            //Check if file is under attachment size limit
            if (checkFileSize(audio.getSize()))
                addAttachment(audio.getOriginalPath());
        }
    }

    /**
     * Routes results by request code: 3 sets the members, 4 the CC list, 22 the member count, and
     * every result is then forwarded to employeeSession. Exceptions are swallowed, but super is
     * always called because it sits outside the try.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == Activity.RESULT_OK && requestCode == 3) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // When the screen was opened for a specific user, that user's id is appended
                    // to every new selection. Example: finalMembers "12,15" with accountType "7"
                    // gives selectedStage "12,15,7" and memberIds 12, 15, 7.
                    if (AppUtils.isValidString(accountType)) {
                        String members = extras.getString("finalMembers") + "," + accountType;
                        if (AppUtils.isValidString(members)) {
                            selectedStage = members;
                            // memberIds becomes a fixed-size list from Arrays.asList, while
                            // memberNames is copied into a growable ArrayList; both hold the same
                            // ids, since they are split from the same string.
                            memberIds = Arrays.asList(selectedStage.split(",")); //Member id's
                            memberNames = new ArrayList<>(Arrays.asList((members.split(","))));
                        }
                    } else {
                        String members = extras.getString("finalMembers");
                        if (AppUtils.isValidString(members)) {
                            selectedStage = members;
                            memberIds = Arrays.asList(selectedStage.split(",")); //Member id's
                            memberNames = new ArrayList<>(Arrays.asList((members.split(","))));

                            Logger.logMessage("ToMemeber - " + memberIds + "---" + memberNames);
                        }
                    }
                }

                // Runs even when no extras came back, so the count view is refreshed from whatever
                // memberIds currently holds.
                updateMemberCount();
            } else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String members = extras.getString("finalMembers");
                    if (AppUtils.isValidString(members)) {
                        // CC ids and names are both split from the same comma-separated string, as
                        // with members.
                        ccList = Arrays.asList(members.split(",")); //Member id's
                        ccNames = new ArrayList<>(Arrays.asList(members.split(",")));
                    }
                }

                updateCcCount();
            }

            // Request 22 is checked separately from 3 and 4; cancelling it resets the size and
            // restores the prompt text in the member field.
            if (resultCode == Activity.RESULT_OK && requestCode == 22) {
                applyMemberCountFromIntent(data);
            } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 22) {
                attachmentSize = "";
                memberSelectView.setText("Tap to add members");
            }

            // Forwarded for every request code and result, after the local handling above.
            employeeSession.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: memberIds and ccList are created before readIntentExtras because it may add
     * the preselected user, and the views are initialised and bound only after the extras have
     * been read.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.norrorex.on.R.layout.activity_new_ticket);

        currentUser = UserSession.getInstance(getApplicationContext());
        employeeSession = new ActivityResultRouter(this);

        assignees = new ArrayList<>();

        loadMasterData();

        //Integrate with view model
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        ViewModelProviders.of(this).get(FollowupViewModel.class);
        attachmentViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        conferenceRepository = ViewModelProviders.of(this).get(VideoConferenceViewModel.class);

        localizedLabels = new LookupTables().getRepeatOptions();

        memberIds = new ArrayList<>();
        ccList = new ArrayList<>();

        readIntentExtras();

        //Initialize the views
        initViews();

        //Bind the views
        bindListeners();

        loadDefaultStage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.norrorex.on.R.menu.menu_search_save_refresh, menu);
        MenuItem item = menu.findItem(com.norrorex.on.R.id.menu_search);
        //Only show refresh button
        item.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Save picks a path by appType. For types 0 and 1, a non-empty attachment label with no
     * network shows a toast and breaks out without saving; SaveTicketTask is used only when
     * attachmentPaths is non-empty and the label holds a path, otherwise the save runs with null.
     * Types 2 and above skip the network check, and the super call runs for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case com.norrorex.on.R.id.menu_save:
                try {
                    // attachmentNameLabel holds the full path set by addAttachment, so its text
                    // doubles as the test for whether a file is attached.
                    String attachmentName = attachmentNameLabel.getText().toString();
                    if (appType == 0) {
                        if (AppUtils.isValidString(attachmentName)) {
                            if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                                AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                                break;
                            }
                        }
                        if (attachmentPaths != null && attachmentPaths.size() > 0 && AppUtils.isValidString(attachmentName))
                            new SaveTicketTask(this, attachmentName).execute();
                        else
                            saveTicket(null);
                    } else if (appType == 1) {
                        if (AppUtils.isValidString(attachmentName)) {
                            if (!AppUtils.isNetworkConnected(getApplicationContext())) {
                                AppUtils.showCenterToast(getApplicationContext(), "No internet connection");
                                break;
                            }
                        }
                        if (attachmentPaths != null && attachmentPaths.size() > 0 && AppUtils.isValidString(attachmentName))
                            new SaveTicketTask(this, attachmentName).execute();
                        else
                            saveScheduledTicket(null);
                    } else if (appType == 2) {
                        saveMeetingTicket();
                    } else
                        saveTask();
                } catch (Exception e) {
                }
                break;
            case com.norrorex.on.R.id.menu_refresh:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    // Refresh posts the date JSON to refreshUrl with request code 2 and a
                    // ServerSyncHandler, behind a progress dialog.
                    ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().refreshUrl, new ContactJsonBuilder(this).buildDateJson(), true, this, new ServerSyncHandler(), 2);
                } else
                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart writes 0 and the onResume that follows writes 1, so the ticket_read_view flag
        // reads 1 while this screen is in the foreground.
        Preferences.getInstance(getApplicationContext()).putInt("ticket_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        Preferences.getInstance(getApplicationContext()).putInt("ticket_read_view", 0);
    }

    /**
     * Treats the message as a file path; java.io.File.length returns 0 for a missing file, and
     * that length is what checkFileSize judges.
     */
    @Override
    public void onMessage(String s) {
        try {
            //Check if file is under attachment size limit
            File file = new File(s);
            if (checkFileSize(file.length()))
                addAttachment(s);
        } catch (Exception e) {
        }
    }

    /**
     * Form updates are ignored on this screen.
     */
    @Override
    public void onFormUpdated(String mobileNo, String fileType, String countryId, String
            branchId, String progNameId, String batchId) {

    }

    @Override
    public void onFilesChosen(List<ChosenFile> pickedMedia) {
        for (ChosenFile media : pickedMedia) {
            //Check if file is under attachment size limit
            if (checkFileSize(media.getSize()))
                addAttachment(media.getOriginalPath());
        }
    }

    /**
     * Fills or reuses conferenceCampaign from the arguments, the session and the selected members,
     * serializes it and hands it to CampaignSyncTask with statusListener. If no moderator radio
     * button is checked, findViewById returns null, the text check throws, and the catch drops the
     * save without a message.
     */
    public final void saveAudioConference(String title, String date, int users, int audioType, String key) {
        try {
            RadioButton rb = (RadioButton) moderatorGroup.findViewById(moderatorGroup.getCheckedRadioButtonId());

            if (conferenceCampaign == null)
                conferenceCampaign = new ConferenceCampaignT();

            conferenceCampaign.setConfType(audioType);
            conferenceCampaign.setFireBaseId(key);
            conferenceCampaign.setUserId("" + currentUser.getUserId());
            // Self stores the user's mobile with a "91-" prefix; Others stores the assignees
            // list's toString, so ids 5 and 9 become "[5, 9]". Any other label leaves the
            // moderator as it was.
            if (rb.getText().toString().equals("Self"))
                conferenceCampaign.setModerator("91-" + currentUser.getMobileNumber());
            else if (rb.getText().toString().equals("Others"))
                conferenceCampaign.setModerator("" + assignees + "");
            conferenceCampaign.setPreMode(preModeFlag);
            conferenceCampaign.setcTitle(title);
            conferenceCampaign.setIsRecord(recordFlag);
            conferenceCampaign.setConfScheSms("Y");
            conferenceCampaign.setcCount("" + users);
            conferenceCampaign.setFilesBody("");
            Preferences.getInstance(getApplicationContext()).putString(PrefKeys.muteIdKey, recordFlag);
            conferenceCampaign.setpName("" + currentUser.getDisplayName());
            conferenceCampaign.setpPic("" + currentUser.getProfilePic());
            conferenceCampaign.setPostMssg("");
            conferenceCampaign.setStatus("1");
            conferenceCampaign.setcStatus("S");
            conferenceCampaign.setTimeStamp("" + DateHelper.getInstance(getApplicationContext()).formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
            conferenceCampaign.setGroupsTo("");
            conferenceCampaign.setOwnerId("" + currentUser.getOwnerId());
            conferenceCampaign.setProjectId("" + currentUser.getProjectId());
            conferenceCampaign.setHierarchyTo("" + selectedStage);
            conferenceCampaign.setSenderName("" + Preferences.getInstance(getApplicationContext()).getString2(PrefKeys.senderNameKey));
            conferenceCampaign.setServType(3);
            conferenceCampaign.setcType(0);
            // A non-empty date means a scheduled call: sType "Y" together with the date, and
            // isScheduled false; otherwise sType "N" and isScheduled true.
            if (AppUtils.isValidString(date)) {
                isScheduled = false;
                conferenceCampaign.setsDT(date);
                conferenceCampaign.setsType("Y");
            } else {
                isScheduled = true;
                conferenceCampaign.setsType("N");
            }

            if (AppUtils.isValidString("" + selectedStage))
                conferenceCampaign.setHierarchyTo(selectedStage);

            conferenceCampaign.setIsSyn(1);

            //Upload to server
            GsonBuilder builder = new GsonBuilder();
            builder.serializeNulls();
            builder.setPrettyPrinting();
            String jsonString = builder.create().toJson(conferenceCampaign);

            Logger.logMessage("audio conference input - " + jsonString);

            // The service type 3 set above is passed on to the sync task.
            CampaignSyncTask task = new CampaignSyncTask(this, jsonString, null, conferenceCampaign.getServType());
            task.setListener(statusListener);
            task.execute(new String[]{""});
        } catch (Exception e) {
        }
    }

    /**
     * Builds the invitee list, a VideoConferenceT record and an optional recurrence config, then,
     * when online, posts the meeting JSON to videoConferenceUrl with request code 4 so
     * onStatusChanged can complete the record with the server's bridge number. Offline, only a
     * toast is shown and nothing is stored.
     */
    public final void saveVideoConference(String agenda, List<String> memberList, String date, String startDate, String endDate, String startTime,
                                          String endTime, String repeatType1, String repeatType2, int every,
                                          List<String> dateList, List<String> day, String remubNumberLive, int detailDoSave) {

        int mCount = memberList.size();
        if (mCount > 300) {
            AppUtils.showCenterToast(getApplicationContext(), "Select atleast two members");
            return;
        }
        // Switch states become 1/0 flags used both in the stored record and in the request.
        int presentation = presentationSwitch.isChecked() ? 1 : 0;
        int recording = recordingSwitch.isChecked() ? 1 : 0;

        try {
            JSONObject json;
            JSONArray invitees = new JSONArray();
            List<HierarchyEmployeT> contacts;
            List<String> members = memberList != null ? memberList : new ArrayList<String>();

            // The current user is always the first invitee, with cType 2; members looked up in the
            // database follow with cType 1.
            json = new JSONObject(); //add ticket admin as presenter
            json.put("name", currentUser.getDisplayName());
            json.put("mobile", currentUser.getMobileNumber());
            json.put("email", "");
            json.put("pass", "MODERATOR_PASSWORD");
            json.put("userId", currentUser.getUserId());
            json.put("cType", 2);
            invitees.put(json);

            if (members.size() > 0) {
                //Get users from db
                contacts = ContentDataStore.getInstance(getApplicationContext()).getEmployeesByIds(members);
                for (int i = 0; i < contacts.size(); i++) {
                    HierarchyEmployeT contact = contacts.get(i);
                    json = new JSONObject();
                    json.put("name", contact.getEmpName());
                    json.put("mobile", contact.getContactNumber());
                    json.put("email", "");
                    json.put("pass", "ATTENDEE_PASSWORD");
                    json.put("userId", contact.getEmpId());
                    json.put("cType", 1);

                    invitees.put(json);
                }
            }
            //Save to db
            videoConference = new VideoConferenceT();
            videoConference.setAgenda(agenda);
            videoConference.setSchedDate(date);
            videoConference.setModDesig(currentUser.designationOrDefault());
            // The count is the size of memberList before the current user is added below.
            videoConference.setCount(mCount);
            videoConference.setLastUpdateTime(System.currentTimeMillis());
            videoConference.setCreatedDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern));
            videoConference.setOwnerId(currentUser.getOwnerId());
            videoConference.setUserId(currentUser.getUserId());
            videoConference.setModMobile(currentUser.getMobileNumber());
            videoConference.setModName(currentUser.getDisplayName());
            videoConference.setIsPresentation(presentation);
            videoConference.setIsRecording(recording);
            videoConference.setStatus(1);

            // The creator is added to the stored users if missing; this changes the passed list
            // itself.
            if (!members.contains(currentUser.getUserId()))
                members.add(currentUser.getUserId());

            videoConference.setUsers(members);

            JSONArray jArray = new JSONArray();
            JSONArray jArray2 = new JSONArray();
            //Recurrence details are only sent when no single date is given
            if (date == null) {
                if (dateList == null) {
                    json = new JSONObject();
                    json.put("date", startDate);
                    json.put("mId", currentUser.getUserId() + "s" + System.currentTimeMillis() + "1");
                    json.put("date", endDate);
                    json.put("mId", currentUser.getUserId() + "s" + System.currentTimeMillis() + "2");
                    jArray2.put(json);
                } else {
                    // Only entries at even indexes are sent: a list of five dates yields indexes
                    // 0, 2 and 4, each with an mId made of the user id, "s", the current millis
                    // and the index.
                    for (int i = 0; i < dateList.size(); i += 1 + 1) {
                        json = new JSONObject();
                        json.put("date", dateList.get(i));
                        json.put("mId", currentUser.getUserId() + "s" + System.currentTimeMillis() + i);
                        jArray2.put(json);
                    }
                }

                // create JSONObject and add "field" array to it
                json = new JSONObject();
                json.put("startDate", startDate);
                json.put("endDate", endDate);
                json.put("startTime", startTime);
                json.put("endTime", endTime);
                json.put("recTypeId", repeatType1);
                json.put("everyTypeId", repeatType2);
                json.put("every", every);
                json.put("dates", jArray2);
                json.put("weeks", day);

                //Multiple repeat config
                jArray.put(json);
            }

            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                String sendTime = agenda;
                if (!AppUtils.isValidString(sendTime))
                    sendTime = "" + currentUser.getDisplayName();

                // Meeting id is the user id, "s" and the current millis, so user 42 gets "42s"
                // followed by the millis; the campaign id reuses the same value.
                videoConference.setMeetingId(currentUser.getUserId() + "s" + System.currentTimeMillis());
                videoConference.setCampaignId(videoConference.getMeetingId());
                videoConference.setAdminPass("MODERATOR_PASSWORD");
                videoConference.setAttenPass("ATTENDEE_PASSWORD");

                String jsonString = buildMeetingJson(videoConference.getAgenda(), videoConference.getMeetingId(), recording, presentation, 1, "",
                        invitees, "", jArray, remubNumberLive, detailDoSave, date);

                //Video Conference
                Logger.logMessage("video conference input - " + jsonString);
                // Request code 4 ties the reply to the branch in onStatusChanged; false is passed
                // here where the refresh call passes true.
                ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().videoConferenceUrl, jsonString, false, this, null, 4);
            } else
                AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * For a successful request 4, reads vcBridgeNo from the first object of the JSON array body,
     * stores it on videoConference and creates it remotely, then marks the ticket named by
     * recurrenceDate with vcStatus 1 and the meeting id. The screen finishes after any response,
     * success or not, and shows the server message; a malformed body throws before finish and is
     * only logged.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            if (response.isSuccess()) {
                if (requestCode == 4) {
                    videoConference.setServerLatestTime(null);
                    JSONArray completedTask = new JSONArray(response.getBody());
                    JSONObject object = completedTask.getJSONObject(0);
                    object.getString("mId");
                    String callerId = object.getString("vcBridgeNo");

                    Logger.logMessage("VC completedTask == " + completedTask);
                    videoConference.setVcBridgeNo(callerId);

                    conferenceRepository.createRemote(videoConference);

                    //Update ticket data
                    if (AppUtils.isValidString(recurrenceDate)) {
                        // The ticket update is applied inside onChanged, so it runs whenever the
                        // observed ticket is delivered; clearing serverLatestTime mirrors what is
                        // done to videoConference above.
                        ticketViewModel.getTicketLiveById(recurrenceDate).observe(this, new Observer<TicketListT>() {
                            @Override
                            public void onChanged(TicketListT ticketListT) {
                                ticketListT.setVcStatus(1);
                                ticketListT.setVCMeetingId(videoConference.getMeetingId());
                                ticketListT.setLastUpdateTime(System.currentTimeMillis());
                                ticketListT.setServerLatestTime(null);

                                Logger.logMessage("completedTask ticketListT== " + new Gson().toJson(ticketListT));
                                ticketViewModel.discardTicket(ticketListT);
                                ticketViewModel.removeTicket(ticketListT);
                            }
                        });
                    }
                }
            }
            finish();

            //Show alert
            AppUtils.showCenterToast(getApplicationContext(), "" + response.getMessage());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Keeps a single attachment: the list is cleared before each add, so a new file replaces the
     * previous one, and empty paths are ignored. The label receives the full path, which
     * onOptionsItemSelected later reads to decide whether to upload.
     */
    public void addAttachment(String filePath) {
        try {
            if (!AppUtils.isValidString(filePath))
                return;

            if (attachmentPaths == null)
                attachmentPaths = new ArrayList<>();

            attachmentPaths.clear();
            attachmentPaths.add(filePath);

            //Show view
            subCategoryContainer.setVisibility(View.VISIBLE);
            File file = new File(filePath);
            fileNameView.setText("" + file.getName());
            attachmentNameLabel.setText(filePath);
        } catch (Exception e) {
        }
    }
}
