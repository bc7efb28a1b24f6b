/*
 * Creates a video conference with the members stored in TempFileStore by the screen that opened
 * it (extras "size" member count, "mssg", "file", "type"). Save sends the meeting to the video
 * conference service; on success the conference, with the bridge number the service returns, is
 * stored remotely and the screen closes. The meeting starts now.
 */
package videoconference.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.norrorex.on.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.data.ContentDataStore;
import app.network.ApiResponse;
import app.screens.BaseActivity;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.TempFileStore;
import app.util.UserSession;
import app.videoconference.data.VideoConferenceRepository;
import common.db.tables.HierarchyEmployeT;
import download.util.Logger;
import videoconference.roomdb.tables.VideoConferenceT;

public class NewVideoConferenceActivity extends BaseActivity implements StatusListener {
    public static final int REQUEST_CREATE = 4;

    public Toolbar toolbar;
    public EditText agendaEdit;
    public SwitchCompat presentationSwitch;
    public SwitchCompat recordingSwitch;
    public String memberCount;
    public ArrayList<String> members;
    public VideoConferenceT videoConference;
    public UserSession session;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_video_conference);
        session = UserSession.getInstance(getApplicationContext());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            memberCount = extras.getString("size");
        }
        members = new TempFileStore(getApplicationContext()).readHierarchy();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Video Conference");
        toolbar.setSubtitle(members.size() + " members");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        agendaEdit = findViewById(R.id.edt_agenda);
        presentationSwitch = findViewById(R.id.switch_presentation);
        recordingSwitch = findViewById(R.id.switch_recording);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_save) {
            saveConference();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Builds the conference and its invitees (the user as moderator, the members as attendees). */
    public final void saveConference() {
        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
            AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
            return;
        }
        if (members.size() <= 0) {
            AppUtils.showCenterToast(getApplicationContext(), "Select atleast one member");
            return;
        }
        try {
            String agenda = agendaEdit.getText().toString().trim();
            if (!AppUtils.isValidString(agenda)) {
                agenda = "" + session.getDisplayName();
            }
            int presentation = presentationSwitch.isChecked() ? 1 : 0;
            int recording = recordingSwitch.isChecked() ? 1 : 0;

            JSONArray invitees = new JSONArray();
            invitees.put(invitee(session.getDisplayName(), session.getMobileNumber(), "MODERATOR_PASSWORD", session.getUserId(), 2));
            List<HierarchyEmployeT> employees = ContentDataStore.getInstance(getApplicationContext()).getEmployeesByIds(members);
            for (HierarchyEmployeT employee : employees) {
                invitees.put(invitee(employee.getEmpName(), employee.getContactNumber(), "ATTENDEE_PASSWORD", employee.getEmpId(), 1));
            }

            String now = DateHelper.getInstance(getApplicationContext()).formatCurrentDate(DateHelper.dateTimePattern);
            List<String> users = new ArrayList<>(members);
            if (!users.contains(session.getUserId())) {
                users.add(session.getUserId());
            }
            videoConference = new VideoConferenceT();
            videoConference.setAgenda(agenda);
            videoConference.setSchedDate(now);
            videoConference.setCreatedDate(now);
            videoConference.setModDesig(session.designationOrDefault());
            videoConference.setModName(session.getDisplayName());
            videoConference.setModMobile(session.getMobileNumber());
            videoConference.setCount(members.size());
            videoConference.setOwnerId(session.getOwnerId());
            videoConference.setUserId(session.getUserId());
            videoConference.setIsPresentation(presentation);
            videoConference.setIsRecording(recording);
            videoConference.setStatus(1);
            videoConference.setUsers(users);
            videoConference.setLastUpdateTime(System.currentTimeMillis());
            videoConference.setMeetingId(session.getUserId() + "s" + System.currentTimeMillis());
            videoConference.setCampaignId(videoConference.getMeetingId());
            videoConference.setAdminPass("MODERATOR_PASSWORD");
            videoConference.setAttenPass("ATTENDEE_PASSWORD");

            String json = new JSONStringer().object()
                    .key("mName").value(agenda)
                    .key("mId").value(videoConference.getMeetingId())
                    .key("userId").value(session.getUserId())
                    .key("ownerId").value(session.getOwnerId())
                    .key("userName").value(session.getDisplayName())
                    .key("isRecording").value(recording)
                    .key("muteOnStart").value(presentation)
                    .key("allowStartStopRecording").value(1)
                    .key("membersList").value(invitees)
                    .key("schedDate").value(now)
                    .endObject().toString();
            ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().videoConferenceUrl, json,
                    false, this, null, REQUEST_CREATE);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final JSONObject invitee(String name, String mobile, String pass, String userId, int type) throws Exception {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("mobile", mobile);
        json.put("email", "");
        json.put("pass", pass);
        json.put("userId", userId);
        json.put("cType", type);
        return json;
    }

    /** The service answers with [{"mId":..., "vcBridgeNo":...}]. */
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            if (response != null && response.isSuccess() && requestCode == REQUEST_CREATE) {
                JSONObject created = new JSONArray(response.getData()).getJSONObject(0);
                videoConference.setVcBridgeNo(created.getString("vcBridgeNo"));
                videoConference.setServerLatestTime(null);
                new VideoConferenceRepository(getApplicationContext()).createRemote(videoConference);
                new TempFileStore(getApplicationContext()).clearAllData();
                AppUtils.showCenterToast(getApplicationContext(), "Video conference created.");
                finish();
            } else if (response != null) {
                AppUtils.showCenterToast(getApplicationContext(), "" + response.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
