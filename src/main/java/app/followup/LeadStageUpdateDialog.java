/*
 * Records the outcome of a partner follow-up in a dialog. It builds a radio list of dispositions
 * from the local master table, takes at most one attachment and, for a callback, a date and time,
 * then writes the follow-up and partner records. setupFollowup must run before the dialog is
 * shown, because onActivityCreated and loadDispositions read followup, partner and updateTitle. On
 * submit, a chosen file is first uploaded by UploadTask, whose result is passed to submitFollowup;
 * otherwise submitFollowup runs at once. Every file picker callback ends in showFile, which keeps
 * one path in attachments and filePathText for the submit button to read.
 */
package app.followup;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import common.db.tables.MastersT;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.FileOpener;
import app.util.MediaTypes;
import app.util.PickerLauncher;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.TextValidator;
import app.util.UserSession;

import app.network.ApiResponse;

import app.sync.UploadInfo;
import app.ui.dialog.AttachmentDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import renbenia.roomdb.table.PartnerT;

import app.partner.viewmodel.PartnerViewModel;

import app.viewmodel2.FollowupViewModel;

import taskmanager.roomdb.tables.FollowupListT;
import com.google.firebase.firestore.DocumentReference;

/**
 * Implements StatusListener to receive the master sync result, MessageListener to receive a single
 * file path, and the four picker callback interfaces whose onImagesChosen, onVideosChosen,
 * onAudiosChosen, onFilesChosen and onError methods deliver picked
 * files or an error message.
 */
public class LeadStageUpdateDialog extends DialogFragment implements StatusListener, ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {
    /**
     * Set by datePickerListener.onDateTimeChanged and reset to "" by onCleared; submitFollowup
     * requires it for a callback and checks it against the current time.
     */
    String reminderDate;
    /**
     * Any valid string switches the dialog title to the red "Update Previous Visit" heading; the
     * text of the title itself is never displayed.
     */
    String updateTitle;
    UserSession session;
    FollowupViewModel followupViewModel;
    PartnerViewModel stageViewModel;
    TextView popTitle, titleText, dispositionLabel, filePathText, fileNameText;
    TextView attachLabel, appointmentDateLabel;
    LinearLayout fileLayout;
    EditText remarksInput, appointmentDateInput, attachmentInput;
    ImageView closeFileImage, refreshImage;
    Button submitButton;
    RadioGroup stagesGroup, dispositionGroup;
    FollowupListT followup;
    PartnerT partner;
    MessageListener statusListener;
    /**
     * Stays null until loadDispositions runs; submitFollowup reads its size, so a null list makes
     * the submit throw inside its catch and the dialog stays open.
     */
    ArrayList<MastersT> dispositions = null;
    PickerLauncher attachmentHelper;
    /**
     * Written from a plain background thread started by setupFollowup.
     */
    HashMap<String, String> stageTypes;

    /**
     * Filled in onRequestPermissionsResult with each pending permission that is still not granted;
     * the rationale dialog requests exactly these again.
     */
    private final ArrayList<String> grantedPermissions = new ArrayList<>();
    private final ArrayList<String> requestedPermissions = new ArrayList<>();
    /**
     * Set in onViewCreated to the entries of requestedPermissions that are not yet granted, and
     * checked again when request 101 returns.
     */
    private ArrayList<String> pendingPermissions;

    /**
     * Stores the records and the title, then starts the stage query. Call it before showing the
     * dialog, since the lifecycle methods read these fields.
     */
    public void setupFollowup(Context context, FollowupListT followupListT, PartnerT partnerT, String title) {
        this.followup = followupListT;
        this.partner = partnerT;
        this.statusListener = statusListener;
        this.updateTitle = title;
        loadStagesInBackground();
    }

    /**
     * Runs the query for masterType 'flrStages' on a new thread so the caller is not blocked by
     * the database read.
     */
    private void loadStagesInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                stageTypes = DataRepository.getInstance(getContext())
                        .getMasterCustomerStatusMap("masterType ='flrStages'");
            }
        }).start();
    }

    /**
     * True from API 23 onward, because LOLLIPOP_MR1 is API 22.
     */
    protected boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }


    /**
     * Returns true below API 23, where permissions are granted at install, and otherwise asks the
     * fragment's context.
     */
    protected boolean isPermissionGranted(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        if (!needsRuntimePermissions())
            return true;
        Context context = getContext();

        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Keeps the input order and returns a new list; an empty input gives an empty list, so no
     * request is made.
     */
    private ArrayList<String> filterUngrantedPermissions(ArrayList<String> permissionList) {
        ArrayList<String> permissionsToRequest = new ArrayList<String>();
        for (String permission : permissionList) {
            if (!isPermissionGranted(permission))
                permissionsToRequest.add(permission);
        }
        return permissionsToRequest;
    }


    /**
     * Builds one disposition option. Its tag holds the master id that submitFollowup saves, and
     * its view id is its list position, so ids run from 0 to n-1.
     */
    public RadioButton createDispositionButton(Context context, MastersT disposition, int index) {
        RadioButton btn = new RadioButton(context);
        btn.setText(disposition.getMasterName());
        btn.setTag(disposition.getMasterId());
        btn.setId(index);
        btn.setTextSize(12);
        btn.setTextColor(Color.parseColor("#171717"));
        btn.setPadding(10, 15, 5, 15);
        // Because && binds tighter than ||, index 0 is always checked. When the saved disposition
        // is further down the list, RadioGroup.addView unchecks the earlier checked button, so the
        // saved one ends up selected. A null followup is absorbed by the catch.
        try {
            // preselect the saved disposition, and the first one
            if (AppUtils.isValidString(followup.getFollowupSubType())
                    && followup.getFollowupSubType().equalsIgnoreCase("" + disposition.getMasterId()) || index == 0) {
                btn.setChecked(true);
            }
        } catch (Exception ex) {
        }
        return btn;
    }


    /**
     * Called from onCreateView after every view is found. A failure in an earlier binding is
     * swallowed there and leaves the later listeners unbound.
     */
    private void bindClickListeners() {
        attachmentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttachmentDialog fileDialog = new AttachmentDialog();
                // Replaces attachmentHelper with the launcher returned by the attachment dialog,
                // so onActivityResult forwards results to the picker that dialog started.
                attachmentHelper = (fileDialog.setupPicker(LeadStageUpdateDialog.this, LeadStageUpdateDialog.this));
                fileDialog.show(getChildFragmentManager(), "Attachment");
            }
        });

        closeFileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fileLayout.setVisibility(View.GONE);
                    // filePathText keeps the old path. Submit therefore still applies the
                    // no-internet check to it, but with the list empty it submits without
                    // uploading. If no file was ever picked, attachments is null and the catch
                    // absorbs the clear.
                    attachments.clear();
                } catch (Exception ex) {
                }
            }
        });
        fileNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Index 0 is the only entry, because showFile keeps a single path.
                    new FileOpener(getActivity()).openFile(attachments.get(0));
                } catch (Exception ex) {
                }
            }
        });
        // Shows the date fields only when the selected option's text is "Callback" or "Call back",
        // ignoring case. The same text test decides isCallback in submitFollowup.
        dispositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                try {
                    RadioButton radioButton = dispositionGroup.findViewById(dispositionGroup.getCheckedRadioButtonId());
                    String type = radioButton.getText().toString();
                    if (type.equalsIgnoreCase("Callback") || type.equalsIgnoreCase("Call back")) {
                        appointmentDateInput.setVisibility(View.VISIBLE);
                        appointmentDateLabel.setVisibility(View.VISIBLE);
                    } else {
                        appointmentDateInput.setVisibility(View.GONE);
                        appointmentDateLabel.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                }
            }
        });

        appointmentDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date currentDate = new Date();
                // The picker opens at the current time. datePickerListener then fills both the
                // display text and reminderDate.
                DateTimePicker3.newInstance("Date & Time", currentDate, datePickerListener, getActivity().getSupportFragmentManager()).show();
            }
        });
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the date JSON to the master sync URL behind a progress dialog, with
                // ServerSyncHandler processing the reply. The outcome arrives in onStatusChanged
                // with request code 2.
                ServerRequestTask.newInstance()
                        .executeWithDialog(getActivity(),
                                AppConfig.getInstance().masterSyncUrl,
                                new ContactJsonBuilder(getContext()).buildDateJson(),
                                true, LeadStageUpdateDialog.this, new ServerSyncHandler(), 2);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This hidden text holds the full path written by showFile.
                    String filePath = filePathText.getText().toString();
                    // The connectivity check applies only when a file path is present; without a
                    // file the follow-up is saved even when offline.
                    if (AppUtils.isValidString(filePath) && !AppUtils.isNetworkConnected(getContext())) {
                        AppUtils.showCenterToast(getContext(), "No internet connection");
                    } else if (attachments != null && attachments.size() > 0 && AppUtils.isValidString(filePath)) {
                        // Uploads first; UploadTask.onPostExecute calls submitFollowup with the
                        // upload details when it succeeds.
                        new UploadTask(getActivity(), filePath).execute();
                    } else {
                        submitFollowup(null);
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Rebuilds the disposition radio list for the current follow-up type. It runs on first display
     * and again after a successful master sync.
     */
    private void loadDispositions() {
        try {
            Context context = getContext();
            // Cleared first so that a refresh does not append a second copy of the options.
            dispositionGroup.removeAllViews();
            // follow-up types 1-3 use the disposition set "2", all others "11"
            String followupType = "11";
            // Example: type "3" selects set "2", while type "4" keeps "11". A null type throws,
            // and the catch leaves the group empty.
            if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2") || followup.getFollowupType().equalsIgnoreCase("3")) {
                followupType = "2";
            }
            dispositionLabel.setVisibility(View.VISIBLE);
            dispositionGroup.setVisibility(View.VISIBLE);
            dispositions = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='dispositions' and followupType ='" + followupType + "'");
            // Buttons are added in query order, so the first row returned is the default choice.
            for (int i = 0; i < dispositions.size(); i++) {
                RadioButton button = createDispositionButton(context, dispositions.get(i), i);
                dispositionGroup.addView(button);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the picker's error message as a long toast.
     */
    @Override
    public void onError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Each file of 20 MB or less goes to showFile. Because showFile replaces the list, only the
     * last accepted file remains.
     */
    @Override
    public void onVideosChosen(List<ChosenVideo> fileList) {
        for (ChosenFile fileItem : fileList) {
            if (isFileSizeAllowed(fileItem.getSize()))
                showFile(fileItem.getOriginalPath());
        }
    }

    /**
     * Uses the same size-then-show rule as b, so the last accepted image wins.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> imagePathList) {
        for (ChosenFile path : imagePathList) {
            if (isFileSizeAllowed(path.getSize())) {
                showFile(path.getOriginalPath());
            }
        }
    }

    /**
     * Uses the same size-then-show rule for documents.
     */
    @Override
    public void onAudiosChosen(List<ChosenAudio> docPathList) {
        for (ChosenFile path : docPathList) {
            if (isFileSizeAllowed(path.getSize()))
                showFile(path.getOriginalPath());
        }
    }

    /**
     * Creates a default PickerLauncher, the session and two view models scoped to this fragment,
     * then sets the title and loads dispositions. partner must be non-null when updateTitle is
     * set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attachmentHelper = new PickerLauncher(this);
        session = UserSession.getInstance(getActivity());
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        stageViewModel = ViewModelProviders.of(this).get(PartnerViewModel.class);
        if (AppUtils.isValidString(updateTitle))
            popTitle.setText(Html.fromHtml("<font color='#EE0000'>Update Previous Visit</font>--" + partner.getName()));
        else
            popTitle.setText("Visit Update");

        loadDispositions();
    }

    /**
     * Forwards to the current attachmentHelper first. An exception there is ignored so that super
     * still runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            attachmentHelper.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates without a parent and hides the stage title, the stage group and the attachment
     * label and input, so these views are not visible in this dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_stage_updates, null, false);
        try {
            attachLabel = view.findViewById(R.id.txt_attach);
            filePathText = view.findViewById(R.id.txt_file);
            attachmentInput = view.findViewById(R.id.edt_attachment);
            fileNameText = view.findViewById(R.id.file_attachment);
            fileLayout = view.findViewById(R.id.file_lay);
            closeFileImage = view.findViewById(R.id.img_file_close);
            titleText = view.findViewById(R.id.txt_title);
            stagesGroup = view.findViewById(R.id.rgp_stages);
            titleText.setVisibility(View.GONE);
            stagesGroup.setVisibility(View.GONE);
            dispositionGroup = view.findViewById(R.id.rgp_disposition);
            popTitle = view.findViewById(R.id.txt_pop_title);
            dispositionLabel = view.findViewById(R.id.txt_disp);
            appointmentDateLabel = view.findViewById(R.id.txt_appointment_date);
            appointmentDateInput = view.findViewById(R.id.edt_appointment_date);
            refreshImage = view.findViewById(R.id.img_refresh);
            remarksInput = view.findViewById(R.id.edt_remarks);
            submitButton = view.findViewById(R.id.btn_Submit);

            attachLabel.setVisibility(View.GONE);
            attachmentInput.setVisibility(View.GONE);

            bindClickListeners();
        } catch (Exception ex) {
        }
        // Runs here, outside the try, because window features must be requested before the
        // dialog's content is set, and DialogFragment attaches this view after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Holds at most one path; it is null until the first file is shown.
     */
    ArrayList<String> attachments = null;

    /**
     * Ignores an invalid path and replaces the list with the new one. It shows the file's name and
     * keeps the full path in filePathText for the submit button.
     */
    public void showFile(String path) {
        try {
            if (!AppUtils.isValidString(path)) return;
            if (attachments == null) attachments = new ArrayList<>();
            attachments.clear();
            attachments.add(path);

            fileLayout.setVisibility(View.VISIBLE);
            File file = new File(path);
            fileNameText.setText("" + file.getName());
            filePathText.setText(path);
        } catch (Exception ex) {
        }
    }

    /**
     * Re-checks each pending permission itself instead of reading grantResults. If any is still
     * missing and the system wants a rationale for the first one, the alert's OK repeats the
     * request with the same code 101. When the system returns no rationale, nothing further
     * happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            for (String permission : pendingPermissions) {
                if (!isPermissionGranted(permission)) {
                    grantedPermissions.add(permission);
                }
            }
            if (grantedPermissions.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(grantedPermissions.get(0))) {
                        showPermissionAlert("These permissions are mandatory for the application. Please allow access.",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(grantedPermissions.toArray(new String[grantedPermissions.size()]), 101);
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }


    /**
     * Cancel only closes the alert; only OK runs the listener.
     */
    protected void showPermissionAlert(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Reports whether the GPS location provider is enabled.
     */
    public boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps_enabled;
    }

    /**
     * Sets full width and wrapped height here, because the dialog window exists by onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Requests any permissions still missing with code 101, the code onRequestPermissionsResult
     * checks. An empty pending list makes no request.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            isGpsEnabled();

            pendingPermissions = filterUngrantedPermissions(requestedPermissions);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingPermissions.size() > 0) {
                requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Treats the message as a file path. File.length returns 0 for a missing file, so such a path
     * passes the size check and is still shown.
     */
    @Override
    public void onMessage(String message) {
        try {
            File file = new File(message);
            if (isFileSizeAllowed(file.length())) {
                showFile(message);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Applies the same size-then-show rule to images, keeping the last one accepted.
     */
    @Override
    public void onFilesChosen(List<ChosenFile> bitmapList) {
        for (ChosenFile image : bitmapList) {
            if (isFileSizeAllowed(image.getSize())) {
                showFile(image.getOriginalPath());
            }
        }
    }

    /**
     * The limit is 20,000,000 bytes in decimal. For example, 20,000,001 is rejected with a toast,
     * while exactly 20,000,000 is accepted.
     */
    private boolean isFileSizeAllowed(long fileSize) {
        long length_bytes = fileSize;
        if (length_bytes > 20000000) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * A successful master sync rebuilds the disposition list from the refreshed table. A failure
     * leaves the current list as it is.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            if (response.isSuccess()) {
                loadDispositions();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * info is null when no file was uploaded. The method checks the inputs, writes records only
     * for follow-up types 1 and 2, then dismisses and finishes the host activity. Any exception
     * leaves the dialog open without a message.
     */
    private void submitFollowup(UploadInfo info) {
        try {
            String remark = remarksInput.getText().toString();
            String dispostionName = null, dispositionId = null;

            // Reads the checked button from the group. If no button is checked, findViewById
            // returns null and the submit stops in the catch.
            if (dispositions.size() > 0) {
                RadioButton radioButton = dispositionGroup.findViewById(dispositionGroup.getCheckedRadioButtonId());
                dispostionName = radioButton.getText().toString();
                dispositionId = radioButton.getTag().toString();
            }

            boolean isCallback = false;
            if (AppUtils.isValidString(dispostionName)) {
                if (dispostionName.equalsIgnoreCase("Callback") || dispostionName.equalsIgnoreCase("Call back")) {
                    isCallback = true;
                }
            }
            // A callback needs a reminder, and any reminder given, callback or not, must pass the
            // time check below.
            if (isCallback && !AppUtils.isValidString("" + reminderDate)) {
                AppUtils.showCenterToast(getContext(), "Please select follow-up date");
                return;
            } else if (AppUtils.isValidString(reminderDate)) {
                // Compared against the current time using the pattern yyyy-MM-dd HH:mm:ss; a true
                // result stops the submit with a toast.
                if (DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", reminderDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select valid Follow-up Date & Time.");
                    return;
                }
            }
            // Remarks containing special characters block the submit until they are edited.
            if (TextValidator.hasSpecialCharacters(remark)) {
                AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
                return;
            }
            // Only types 1 and 2 are saved here. Type 3 still loads dispositions from set "2" but
            // goes straight to dismiss.
            if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2")) {
                DocumentReference followupDocument = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                // Links the follow-up to the partner and stamps it with ownership and audit fields
                // from the session, marking it not complete.
                followup.setRefId(partner.getPartnerId());
                followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followup.setIsComp("0");
                followup.setAppType(StatusCodes.APP_TYPE);
                followup.setUserId(session.getUserId());
                followup.setOwnerId(session.getOwnerId());
                followup.setModifiedBy(session.getUserId());
                followup.setModifiedName(session.getDisplayName());
                followup.setStageId(partner.getLeadStageId());

                followup.setRemarks(remark);
                // File fields are filled only after a successful upload, so a plain submit keeps
                // any earlier values.
                if (info != null) {
                    followup.setFileType(info.getType());
                    followup.setRemoteFile(info.getUrl());
                    followup.setFileName(info.getName());
                    followup.setLocalFile(info.getPath());
                }
                // A callback changes the follow-up's type to the callback type, stores the
                // reminder and adds a calendar event for it.
                if (isCallback) {
                    followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALLBACK + "");
                    followup.setRemiderTime(reminderDate);
                    if (AppUtils.isValidString("" + reminderDate))
                        DateTimeUtils.addCalendarEvent(getActivity(), "PartnerFollowup : " + partner.getName(), "Remarks : " + followup.getRemarks(), reminderDate);
                }

                // Saved so that createDispositionButton preselects this choice when the follow-up
                // is opened again.
                followup.setFollowupSubType(dispositionId + "");
                // A follow-up with no id is new: it gets a start time and an id, is saved locally,
                // and is passed to followupDocument.q. A follow-up that already has an id gets an
                // end date and is passed to removeFollowup and then deleteFollowup.
                if (!AppUtils.isValidString(followup.getFollowupId())) {
                    followup.setStartDate(System.currentTimeMillis());
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setServerLatestTime(null);

                    // The same value from followupDocument.getId() becomes both the reference id and
                    // the follow-up id.
                    followup.setFbFollowUpRefId(followupDocument.getId());
                    followup.setFollowupId(followupDocument.getId());

                    followupViewModel.updateFollowup(followup);
                    followupDocument.set(followup);
                } else {
                    followup.setEndDate(System.currentTimeMillis());
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setServerLatestTime(null);
                    followupViewModel.removeFollowup(followup);
                    followupViewModel.deleteFollowup(followup);
                }
                AppUtils.showCenterToast(getContext(), "Status updated");
                // Copies the remark onto the partner, saves the partner locally, then syncs it
                // through the view model.
                partner.setRemarks(remark);
                partner.setServerLatestTime(null);
                partner.setLastUpdateTime(System.currentTimeMillis());
                stageViewModel.update(partner);
                stageViewModel.sync(partner);
            }
            // The listener receives an empty string; its call only signals that the update
            // finished.
            if (statusListener != null) {
                statusListener.onMessage("");
            }
            // Dismisses the dialog before finishing the host activity, so the dialog is closed
            // with its host.
            this.dismiss();
            getActivity().finish();
        } catch (Exception ex) {
        }
    }

    /**
     * Uploads the chosen file off the main thread while a progress dialog shows. It collects the
     * type, name, path and returned URL in uploadResult for submitFollowup.
     */
    private class UploadTask extends AsyncTask<String, Integer, ApiResponse> {

        private final Activity activity;

        private final String filePath;

        private ProgressDialog progressDialog;

        private UploadInfo uploadResult;

        public UploadTask(Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the progress dialog covers the whole
            // upload.
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        protected ApiResponse doInBackground(String... arg0) {
            ApiResponse response = null;
            try {
                // When offline, returns a response with status "0" and a message, which
                // onPostExecute shows as a toast.
                if (!AppUtils.isNetworkConnected(activity)) {
                    response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                    return response;
                }

                uploadResult = new UploadInfo();

                // Maps the extension to a code: 1 for an image, 3 for video, 2 for audio and 4 for
                // anything else. submitFollowup stores this code as the follow-up's file type.
                int type = 4;
                if (MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)) {
                    type = 1;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS)) {
                    type = 3;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS)) {
                    type = 2;
                } else {
                    type = 4;
                }

                File file = new File(filePath);

                uploadResult.setType(type);
                uploadResult.setName(file.getName());
                uploadResult.setPath(filePath);

                ApiClient apiClient = ApiClient.getInstance(activity);

                // Sends the file with the same date JSON used for master sync to the upload URL.
                response = apiClient.uploadAudioFile(AppConfig.getInstance().fileUploadUrl, new ContactJsonBuilder(activity).buildDateJson(), filePath, false, null, 0);
                if (response.isSuccess()) {
                    // Expects the data to be a JSON array whose first object has "url". That URL
                    // replaces the response data and is stored in uploadResult.
                    JSONArray array = new JSONArray(response.getData());
                    JSONObject urlObject = array.getJSONObject(0);

                    String fileURL = urlObject.getString("url");
                    response.setData(fileURL);
                    uploadResult.setUrl(fileURL);
                }
            } catch (Exception ex) {
            }
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse result) {
            if (progressDialog != null)
                progressDialog.dismiss();

            // On success, uploadResult already holds the type, name, path and URL, and
            // submitFollowup copies these onto the follow-up.
            if (result != null && result.isSuccess()) {
                submitFollowup(uploadResult);
            } else {
                AppUtils.showCenterToast(getContext(), (result != null ? result.getMessage() : "Upload failed") + "");
            }
        }

    }

    /**
     * Keeps two values in step: onDateChanged fills the visible text, onDateTimeChanged sets
     * reminderDate, and onCleared empties both.
     */
    DateTimeCallback datePickerListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            reminderDate = "";
            appointmentDateInput.setText("");
        }

        @Override
        public void onDateTimeChanged(String date) {
            reminderDate = date;
        }

        @Override
        public void onStartDateChanged(String startDate) {

        }

        @Override
        public void onDateChanged(Date date) {
            try {
                // Formats the date for display only, as weekday, day, month, two-digit year and
                // 12-hour time with an AM/PM marker. submitFollowup reads reminderDate, not this
                // text.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateInput.setText(dateFormat.format(date) + "");
            } catch (Exception ex) {
            }
        }
    };

}
