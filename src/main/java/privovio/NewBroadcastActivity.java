/*
 * Runs an Android screen where the user writes a broadcast message, attaches at most one file and
 * picks either public delivery or selected members, then submits it. Files come in from picker
 * callbacks, onMessage and the screen recorder. Each goes through checkFileSize and then addFile,
 * which keeps only the newest file. Recipient id lists stored by onListsLoaded and the member
 * count from extras or member-picking results are merged in sendBroadcast into a BroadcastT. That
 * object is serialized to JSON and handed, with the attached file, to PhotoSubmitTask, whose
 * outcome comes back through onStatusChanged. onCreate must build the recorder and read extras
 * before setupToolbar, which in turn finds views and the session that later steps use.
 */
package privovio;

import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.groupinfo.BaseRefreshActivity;
import app.download3.PhotoSubmitTask;
import app.inbox.BroadcastViewModel;
import app.util.ActivityResultRouter;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.TempFileStore;
import app.util.MediaTypes;
import app.util.UserSession;
import broadcast.ui.MembersPickModeSheet;
import download.util.Logger;
import com.google.gson.Gson;
import core.screen.record.ScreenRecorder;
import core.screen.record.ScreenRecorderListener;
import app.ui.dialog.AudioDialog;
import app.network.ApiResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import privovio.roomdb.tables.BroadcastT;
import privovio.roomdb.tables.FileInfo;

/**
 * Acts as the listener for every media source it starts: the screen recorder, the picker
 * callbacks, MessageListener and the submit task's StatusListener.
 */
public class NewBroadcastActivity extends BaseRefreshActivity implements ScreenRecorderListener, StatusListener, ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {
    private TextView memberModeText;
    /**
     * Member count as text, taken from the "size" extra or a member-picking result; parsed for the
     * label and for the broadcast count, and may become null if the extra is absent.
     */
    private String memberCount = "";
    private ActivityResultRouter mediaHelper;
    private EditText messageEdit;
    /**
     * Chooses the toolbar title: 30 gives "New Broadcast", 31 gives "Feedback Broadcast", any
     * other value keeps the layout's title.
     */
    private int broadcastType = 0;
    /**
     * Holds zero or one FileInfo, because addFile clears the list before adding; sendBroadcast
     * uploads only its first entry.
     */
    private ArrayList<FileInfo> attachedFiles = null;
    /**
     * True means public delivery; sendBroadcast then sends empty hierarchy, group and mobile lists
     * and ignores the stored id lists.
     */
    private boolean isPublic = true;
    private UserSession session;
    private TextView screenRecorderText, fileNameText, pollRemoveText;
    private LinearLayout pollLayout, filesLayout;
    private ScreenRecorder screenRecorder;
    private ImageView deleteImage;
    /**
     * Recipient id lists filled by onListsLoaded; a cancelled member pick replaces them with empty
     * lists, and sendBroadcast merges them.
     */
    List<String> hierarchyIds, hierarchyDesigIds, groupIds, memberIds, mobileIds, fallbackIds;
    /**
     * Raw "isActive" extra; the case-insensitive value "1" makes setupToolbar show the member
     * count after a delay.
     */
    private String isActiveExtra;
    private Toolbar toolbar;
    /**
     * Receives the choice from MembersPickModeSheet; choosing private only flips isPublic and
     * leaves the label as it was.
     */
    private MembersPickModeSheet.ModePickListener memberModeListener = new MembersPickModeSheet.ModePickListener() {
        @Override
        public void onModeSelected(boolean publicMode) {
            try {
                isPublic = publicMode;
                if (isPublic) {
                    memberModeText.setText("Public");
                    // Going public also wipes the TempFileStore data, so a later private selection
                    // starts from empty stored data.
                    TempFileStore store = new TempFileStore(getApplicationContext());
                    store.clearAllData();
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    };

    /**
     * Treats the message as a file path; File.length returns 0 for a missing file, so such a path
     * passes the size check and addFile then rejects it only if the string itself is invalid.
     */
    @Override
    public void onMessage(String msg) {
        try {
            long size = new File(msg).length();
            if (checkFileSize(size)) {
                addFile(msg);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void onError(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * With several chosen files, each passing file replaces the previous one in addFile, so only
     * the last one under the limit stays attached.
     */
    @Override
    public void onFilesChosen(List<ChosenFile> mediaItems) {
        for (ChosenFile mediaItem : mediaItems) {
            long fileSize = mediaItem.getSize();
            if (checkFileSize(fileSize)) {
                addFile(mediaItem.getOriginalPath());
            }
        }
    }

    @Override
    public void onScreenRecordingStarted() {
        AppUtils.showCenterToast(getApplicationContext(), "Screen Recording started");
        screenRecorderText.setText("Stop Screen Recording");
        screenRecorderText.setTextColor(Color.parseColor("#ff0000"));
    }

    /**
     * Attaches the recorder's output file if its path is valid, then resets the toggle label to
     * its start state in black.
     */
    @Override
    public void onRecordingStopped() {
        if (AppUtils.isValidString(screenRecorder.getOutputPath())) {
            addFile("" + screenRecorder.getOutputPath());
        }
        screenRecorderText.setText("Start Screen Recording");
        screenRecorderText.setTextColor(Color.parseColor("#000000"));
        AppUtils.showCenterToast(getApplicationContext(), "Screen Recording stopped");
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Logger.logMessage(errorMessage);
        AppUtils.showCenterToast(getApplicationContext(), "errorCode=" + errorMessage);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Result of the PhotoSubmitTask started in sendBroadcast; success closes the screen, failure
     * shows the server message and keeps the draft open. The id argument is not used.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int id) {
        try {
            if (response.isSuccess()) {
                AppUtils.showCenterToast(getApplicationContext(), "Broadcast Created.");
                finish();
            } else {
                AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onItemsUpdated(String member, String groups, String location, String labels, String comMemberStatus, String comGroupsStatus) {
    }

    /**
     * Replaces any current attachment with the file at path and shows its name in the files row.
     * An invalid path leaves the list and the row untouched.
     */
    public void addFile(String path) {
        try {
            if (AppUtils.isValidString(path)) {
                if (attachedFiles == null)
                    attachedFiles = new ArrayList<>();
                // Clearing before add keeps a single attachment; for example, picking a.jpg and
                // then b.mp4 leaves only b.mp4 with type 3 if mp4 is among the video extensions.
                attachedFiles.clear();
                File file = new File(path);
                int type = getFileType(path);
                FileInfo fileInfo = new FileInfo(path, type);
                fileInfo.setName(file.getName());
                fileInfo.setType(type);
                attachedFiles.add(fileInfo);
                filesLayout.setVisibility(View.VISIBLE);
                fileNameText.setText("" + file.getName());
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Routes results by request code: 22 is the member-picking result, 210 is screen-capture
     * consent from requestScreenCapture, and everything else goes to mediaHelper's pickers.
     * Exceptions are logged so the super call still runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            if (resultCode == RESULT_OK && requestCode == 22) {
                handleMemberResult(intent);
            } else if (resultCode == RESULT_CANCELED && requestCode == 22) {
                // Cancelling member selection resets every id list to empty rather than null, so
                // sendBroadcast takes its both-present branches and builds empty lists. It also
                // returns the screen to public mode.
                hierarchyIds = new ArrayList<>();
                fallbackIds = new ArrayList<>();
                hierarchyDesigIds = new ArrayList<>();
                groupIds = new ArrayList<>();
                memberIds = new ArrayList<>();
                mobileIds = new ArrayList<>();

                memberCount = "";
                memberModeText.setText("Public");
                isPublic = true;
            } else if (resultCode == RESULT_OK && requestCode == 210) {
                // Only an approved consent is passed to the recorder; a refused one falls to the
                // last branch and reaches mediaHelper.
                screenRecorder.handleActivityResult(intent, resultCode, this);
            } else {
                try {
                    mediaHelper.onActivityResult(requestCode, resultCode, intent);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.logException(e);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * Hides the keyboard on entry. The order of the setup calls matters: the recorder must exist
     * before setupToolbar checks isRecording, extras must be read before the title and delayed
     * label are chosen, and setupToolbar finds memberModeText before setupMemberModeClick uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_new_broadcast);
        try {
            attachedFiles = new ArrayList<>();
            BroadcastViewModel broadcastViewModel = ViewModelProviders.of(this).get(BroadcastViewModel.class);
            screenRecorder = new ScreenRecorder(this, this);
            // Records screen video without audio at 854 by 480.
            screenRecorder.setAudioEnabled(false);
            screenRecorder.setResolution(854, 480);
            readIntentExtras();
            setupToolbar();
            setupMemberModeClick();
            bindViews();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * The home arrow closes the screen and the save item submits; both still fall through to the
     * superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            closeActivity();
        } else if (id == R.id.menu_save) {
            sendBroadcast();

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rejects sizes strictly above 20,000,000 bytes, a decimal limit and not 20 MiB, and tells the
     * user why. For example, 25,000,000 fails with a toast, while exactly 20,000,000 passes.
     */
    private boolean checkFileSize(long fileSize) {
        boolean valid = true;
        long maxSize = 20000000L;
        if (fileSize > maxSize) {
            valid = false;
            AppUtils.showCenterToast(getApplicationContext(), "You can't send more than 20 MB file.");
        }

        return valid;
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Validates, builds a BroadcastT from the session, the message, the attachment and the
     * recipient lists, and submits it only when the network is connected. Otherwise it shows a
     * toast and the draft is kept.
     */
    private void sendBroadcast() {
        boolean sendReq = true;
        String mssg = messageEdit.getText().toString();
        String response = null;
        // A send needs either valid message text or an attachment; an empty attachment list with
        // blank text stops here.
        if (!AppUtils.isValidString(mssg) && attachedFiles.size() <= 0) {
            sendReq = false;
            AppUtils.showCenterToast(getApplicationContext(), "Broadcast Message Or Media File.");
        }
        if (sendReq) {
            BroadcastT broadcast = new BroadcastT();
            // The campaign id is the current time in milliseconds as text, so two sends in the
            // same millisecond would share it.
            broadcast.setCampaignId("" + System.currentTimeMillis());
            broadcast.setOwnerId(session.getOwnerId());
            broadcast.setUserId(session.getUserId());
            broadcast.setLastUpdateTime(System.currentTimeMillis());
            broadcast.setCreatedDate(DateHelper.getInstance(getApplicationContext()).formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
            broadcast.setCreatedBy(session.getUserId());
            broadcast.setCreatedName(session.getDisplayName());
            broadcast.setFiles(attachedFiles);
            broadcast.setDesig(session.designationOrDefault());
            broadcast.setMssg(mssg);
            List<String> mobileList = new ArrayList<>();
            // Member ids come before mobile ids when both lists exist; when only one exists it is
            // used alone.
            if (mobileIds != null && memberIds != null) {
                mobileList.addAll(memberIds);
                mobileList.addAll(mobileIds);
            } else if (mobileIds != null) {
                mobileList.addAll(mobileIds);
            } else {
                mobileList.addAll(memberIds);
            }
            List<String> hierarchyList = new ArrayList<>();
            // Designation ids are placed before hierarchy ids. fallbackIds is used only when both
            // of those lists are null.
            if (hierarchyDesigIds != null && hierarchyIds != null) {
                hierarchyList.addAll(hierarchyDesigIds);
                hierarchyList.addAll(hierarchyIds);
            } else if (hierarchyIds != null) {
                hierarchyList.addAll(hierarchyIds);
            } else if (hierarchyDesigIds != null) {
                hierarchyList.addAll(hierarchyDesigIds);
            } else {
                if (fallbackIds != null) hierarchyList.addAll(fallbackIds);

            }
            // The sender's user id always leads the hierarchy list; for example, designation ids
            // [d1], hierarchy ids [h1] and user u give [u, d1, h1].
            hierarchyList.add(0, session.getUserId());

            // Public sends use delivery 2 with toAdmin 1 and empty recipient lists, including the
            // mobile list. Private sends use delivery 1 with toAdmin 0 and the merged lists.
            if (isPublic) {
                broadcast.setDelivery(2);
                broadcast.setToAdmin(1);

                broadcast.setHierarchyTo(new ArrayList<String>());
                broadcast.setGroupsTo(new ArrayList<String>());
                mobileList = new ArrayList<>();
            } else {
                broadcast.setDelivery(1);
                broadcast.setToAdmin(0);
                broadcast.setHierarchyTo(hierarchyList);
                broadcast.setGroupsTo(groupIds);
            }
            broadcast.setMobileTo(mobileList);
            broadcast.setIsRead(1);

            try {
                // A null, blank or non-numeric count throws NumberFormatException and is
                // swallowed, so the count stays unset instead of blocking the send.
                broadcast.setCount(Integer.parseInt(memberCount));
            } catch (Exception e) {

            }


            // The JSON is written to the log before upload.
            if (AppUtils.isNetworkConnected(getApplicationContext())) {
                response = new Gson().toJson(broadcast);
                Logger.logMessage("resp=" + response);
                FileInfo fileInfo = null;
                if (attachedFiles.size() > 0) {
                    fileInfo = attachedFiles.get(0);
                }
                // The task receives the JSON and the first attachment or null, and reports back to
                // onStatusChanged because this activity is its listener.
                PhotoSubmitTask pst = new PhotoSubmitTask(this, response, fileInfo);
                pst.setListener(this);
                pst.execute("");


            } else {
                AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
            }
        }
    }


    /**
     * Reads the count, type and isActive extras. loadEmployeeData is called whether or not any
     * extras exist.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "size" key makes memberCount null, which later parses fail on and the
            // delayed label shows as "null members".
            memberCount = bundle.getString("size");
            broadcastType = bundle.getInt("type");
            bundle.getString("mssg");
            bundle.getString("file");
            isActiveExtra = bundle.getString("isActive");
        }
        loadEmployeeData();
    }

    /**
     * A positive count switches to private mode with a label such as "5 members" for size "5".
     * Zero, blank or missing means public mode. A non-numeric value throws, and onActivityResult's
     * catch handles it.
     */
    private void handleMemberResult(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            memberCount = bundle.getString("size");
        }
        if (AppUtils.isValidString(memberCount) && Integer.parseInt(memberCount) > 0) {
            memberModeText.setText(memberCount + " members");
            isPublic = false;
        } else {
            isPublic = true;
            memberModeText.setText("Public");
        }
        loadEmployeeData();
    }

    /**
     * Returns 1 for image, 3 for video, 2 for audio and 4 for anything else. Extensions are
     * checked in that order, so a path that matches more than one list gets the first match.
     */
    private int getFileType(String path) {
        int type = 4;
        if (MediaTypes.hasExtension(path, MediaTypes.IMAGE_EXTENSIONS)) {
            type = 1;
        } else if (MediaTypes.hasExtension(path, MediaTypes.VIDEO_EXTENSIONS)) {
            type = 3;
        } else if (MediaTypes.hasExtension(path, MediaTypes.AUDIO_EXTENSIONS)) {
            type = 2;
        }
        return type;
    }

    /**
     * After 2000 ms on a Handler bound to the calling thread's looper, this shows the count from
     * extras and switches to private mode. It also overrides any mode the user picked within those
     * two seconds.
     */
    private void showMemberCountLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                memberModeText.setText(memberCount + " members");
                isPublic = false;
            }
        }, 2000);
    }

    /**
     * Besides the toolbar, this finds the mode label and recorder label and loads the session that
     * sendBroadcast reads. A failure here is only logged, which leaves those fields null for later
     * steps.
     */
    private void setupToolbar() {
        try {
            //Setup Toolbar
            toolbar = findViewById(R.id.toolbar);
            if (broadcastType == 30) {
                toolbar.setTitle("New Broadcast");
            } else if (broadcastType == 31) {
                toolbar.setTitle("Feedback Broadcast");
            }
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            memberModeText = findViewById(R.id.txt_member_mode);
            screenRecorderText = findViewById(R.id.txt_media_screen_recorder);
            session = UserSession.getInstance(getApplicationContext());

            // The label reflects the recorder's current state, which starts a new recording if
            // tapped or stops one in progress.
            if (screenRecorder.isRecording()) {
                screenRecorderText.setText("Stop Screen Recording");
                screenRecorderText.setTextColor(Color.parseColor("#ff0000"));
            } else {
                screenRecorderText.setText("Start Screen Recording");
                screenRecorderText.setTextColor(Color.parseColor("#000000"));
            }
            if (AppUtils.isValidString(isActiveExtra) && isActiveExtra.equalsIgnoreCase("1")) {
                showMemberCountLater();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Opens the mode sheet preset to the current mode; the user's choice comes back through
     * memberModeListener.
     */
    private void setupMemberModeClick() {
        memberModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MembersPickModeSheet dialog = new MembersPickModeSheet();
                dialog.setPublic(isPublic);
                dialog.setListener(memberModeListener);
                dialog.show(getSupportFragmentManager(), "member_mode_dialog");
            }
        });
    }

    /**
     * Creates mediaHelper, whose pickers report back through this activity's callbacks, then binds
     * the draft, attachment, poll and media controls. The poll inputs are looked up but their
     * values are not read into the broadcast.
     */
    private void bindViews() {
        //choose media
        mediaHelper = new ActivityResultRouter(this);
        messageEdit = findViewById(R.id.edt_mssg);
        fileNameText = findViewById(R.id.txt_file_name);
        deleteImage = findViewById(R.id.img_delete);
        filesLayout = findViewById(R.id.lay_files);

        pollLayout = findViewById(R.id.lay_poll);
        pollRemoveText = findViewById(R.id.txt_poll_remove);
        EditText pollQue = findViewById(R.id.edt_question);
        EditText pollA = findViewById(R.id.edt_a);
        EditText pollB = findViewById(R.id.edt_b);
        EditText pollC = findViewById(R.id.edt_c);
        EditText pollD = findViewById(R.id.edt_d);

        pollRemoveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pollLayout.setVisibility(View.GONE);
            }
        });

        TextView pollText = findViewById(R.id.txt_poll);
        // Tapping the poll label toggles the poll section, while the remove label only hides it.
        pollText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pollLayout.getVisibility() == View.VISIBLE) {
                    pollLayout.setVisibility(View.GONE);
                } else {
                    pollLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        TextView audios = findViewById(R.id.txt_media_audio);
        // This view starts mediaHelper.createImagePicker.
        audios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaHelper.createImagePicker();
            }
        });
        TextView videos = findViewById(R.id.txt_media_video);
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CAMERA is not yet granted, it is requested first and createDocumentPicker
                // runs only on grant. Denial does nothing, and a rationale prompt just continues
                // the request.
                if (ContextCompat.checkSelfPermission(NewBroadcastActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Dexter.withActivity(NewBroadcastActivity.this)
                            .withPermission(android.Manifest.permission.CAMERA)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    mediaHelper.createDocumentPicker();
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else {
                    mediaHelper.createDocumentPicker();
                }

            }
        });
        TextView images = findViewById(R.id.txt_media_images);
        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaHelper.createCameraCapture();
            }
        });
        TextView camera = findViewById(R.id.txt_media_camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same permission gate as above, but the granted path calls
                // mediaHelper.startImageCrop.
                if (ContextCompat.checkSelfPermission(NewBroadcastActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Dexter.withActivity(NewBroadcastActivity.this)
                            .withPermission(android.Manifest.permission.CAMERA)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    mediaHelper.startImageCrop();
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else {
                    mediaHelper.startImageCrop();
                }


            }
        });
        TextView contacts = findViewById(R.id.txt_media_documents);
        contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaHelper.createContactPicker();
            }
        });
        TextView audiojs = findViewById(R.id.txt_media_audio_recorder);
        audiojs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is given this activity as its context.
                AudioDialog.newInstance(NewBroadcastActivity.this).show(getSupportFragmentManager(), null);
            }
        });
        // Uses the same view as screenRecorderText. Storage and audio permissions must all be
        // granted, or the tap does nothing.
        TextView screenRecorderView = findViewById(R.id.txt_media_screen_recorder);
        screenRecorderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dexter.withActivity(NewBroadcastActivity.this)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .withListener(new MultiplePermissionsListener() {

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();

                            }

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // check if all permissions are granted
                                if (report.areAllPermissionsGranted()) {
                                    // While recording, the current output is attached first, then
                                    // the recorder is stopped and the label is reset. When idle, a
                                    // tap asks the system for screen-capture consent instead.
                                    if (screenRecorder.isRecording()) {
                                        addFile(screenRecorder.getOutputPath());
                                        screenRecorder.stopRecording();
                                        screenRecorderText.setText("Start Screen Recording");
                                        screenRecorderText.setTextColor(Color.parseColor("#000000"));
                                    } else {
                                        requestScreenCapture();
                                    }
                                }
                            }
                        }).check();

            }
        });
        // Removes the attachment and hides its row; the next send then carries no file.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filesLayout.setVisibility(View.GONE);
                attachedFiles.clear();
            }
        });

    }

    /**
     * Asks the system for screen-capture consent with request code 210, which onActivityResult
     * passes on to the recorder.
     */
    private void requestScreenCapture() {
        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent permissionIntent = null;
        if (mediaProjectionManager != null) {
            permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
        }
        startActivityForResult(permissionIntent, 210);
    }

    /**
     * ChosenImage is used through its ChosenFile view; as with other pickers, only the last image
     * within the size limit stays attached.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> mediaPaths) {
        for (ChosenImage audioItem : mediaPaths) {
            ChosenFile mediaItem = audioItem;
            long fileSize = mediaItem.getSize();
            if (checkFileSize(fileSize)) {
                addFile(mediaItem.getOriginalPath());
            }
        }
    }

    /**
     * Parameter names do not match the fields: memberIds goes to hierarchyIds, groupIds to
     * hierarchyDesigIds, stateIds to groupIds, behaviorIds to memberIds, premiumMembers to
     * mobileIds and premiumGroupIds to fallbackIds. The lists are stored as given, not copied
     * here.
     */
    @Override
    public void onListsLoaded(ArrayList<String> memberIds, ArrayList<String> groupIds, ArrayList<String> stateIds, ArrayList<String> behaviorIds, ArrayList<String> premiumMembers, ArrayList<String> premiumGroupIds) {
        this.hierarchyIds = memberIds;
        this.hierarchyDesigIds = groupIds;
        this.groupIds = stateIds;
        this.memberIds = behaviorIds;
        this.mobileIds = premiumMembers;
        this.fallbackIds = premiumGroupIds;
    }

    /**
     * Each video within the size limit replaces the previous attachment.
     */
    @Override
    public void onVideosChosen(List<ChosenVideo> mediaPaths) {

        for (ChosenVideo mediaItem : mediaPaths) {
            long fileSize = mediaItem.getSize();
            if (checkFileSize(fileSize)) {
                addFile(mediaItem.getOriginalPath());
            }
        }
    }

    /**
     * Each audio file within the size limit replaces the previous attachment, so the last passing
     * one is sent.
     */
    @Override
    public void onAudiosChosen(List<ChosenAudio> mediaPaths) {

        for (ChosenAudio mediaItem : mediaPaths) {
            long fileSize = mediaItem.getSize();
            if (checkFileSize(fileSize)) {
                addFile(mediaItem.getOriginalPath());
            }
        }
    }
}
