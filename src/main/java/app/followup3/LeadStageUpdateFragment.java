/*
 * Shows a dialog where the user records the outcome of a lead follow-up: a stage, a disposition
 * for that stage, remarks, an optional follow-up date and an optional attached file. The host
 * calls setup with the follow-up, the lead and an update type before showing it. The view is then
 * bound and its listeners wired, and the title and the stage radio buttons are filled from local
 * master data. Picking a stage rebuilds the disposition buttons. Submit either uploads the
 * attached file first through FileUploadTask or goes straight to submitUpdate, which writes the
 * follow-up, lead and activity records and then closes the host activity.
 */
package app.followup3;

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

import app.network.ApiResponse;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.ui.dialog.AttachmentDialog;
import app.config.ApiClient;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.lead.viewmodel2.LeadViewModel;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.sync.UploadInfo;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.DeviceInfo;
import app.util.DialogHelper;
import app.util.FileOpener;
import app.util.MediaTypes;
import app.util.PickerLauncher;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.TextValidator;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import com.norrorex.on.R;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import common.db.tables.MastersT;

import download.util.Logger;

import syvanor.roomdb.tables.LeadListT;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import taskmanager.roomdb.tables.FollowupListT;

import ticketing.roomdb.tables.ActivityReportT;

/**
 * Acts as the status listener for the server refresh, as the listener for file paths and as the
 * callback for each media picker, so every attachment path and every sync result comes back
 * through this one object.
 */
public class LeadStageUpdateFragment extends DialogFragment implements StatusListener, VideoPickerCallback, MessageListener, ImagePickerCallback, AudioPickerCallback, FilePickerCallback {

    /**
     * Follow-up record being updated; its type code decides which branch of submitUpdate runs and
     * which dispositions are offered.
     */
    private FollowupListT followup;
    /**
     * Lead owning the follow-up; its stage, remarks and timestamps are overwritten on every
     * successful submit.
     */
    private LeadListT lead;
    private LeadViewModel leadViewModel;
    /**
     * Follow-up view model; submitUpdate hands updated or new follow-up rows to it.
     */
    private FollowupViewModel followupRepository;

    private TextView attachLabel, titleText, dispositionLabel, appointmentDateLabel, fileNameText, fileAttachmentText;
    private EditText attachmentInput, remarksInput, appointmentDateInput;
    private LinearLayout fileLayout;
    private ImageView refreshImage, closeFileImage;
    private Button submitButton;
    /**
     * Replaced by the picker returned from AttachmentDialog.setupPicker when the attachment input
     * is tapped; onActivityResult forwards picker results to whichever instance is current.
     */
    private PickerLauncher attachmentHelper;
    private MessageListener callback = null;
    /**
     * Raw follow-up date and time as delivered by the picker, checked in submitUpdate against the
     * pattern yyyy-MM-dd HH:mm:ss; the input field only shows a reformatted copy.
     */
    private String followupDate;

    private RadioGroup stagesGroup, dispositionsGroup;
    /**
     * Holds at most one path because setAttachment clears it before adding; stays null until the
     * first accepted attachment.
     */
    private ArrayList<String> selectedFiles = null;
    private UserSession userSession;
    /**
     * Filled on a background thread started by setup, so it may still be null while the dialog is
     * first shown.
     */
    private HashMap<String, String> stageMasters;
    /**
     * Masters behind the disposition buttons currently shown; submitUpdate reads a disposition
     * only when this list is non-empty.
     */
    private ArrayList<MastersT> dispositionMasters = null;
    /**
     * Accumulates permissions still missing after a request with code 101, and is reused when the
     * rationale dialog asks again.
     */
    private final ArrayList<String> deniedPermissions = new ArrayList<>();
    private final ArrayList<String> requiredPermissions = new ArrayList<>();
    /**
     * Entries of requiredPermissions not yet granted when the view was created;
     * onRequestPermissionsResult checks these again.
     */
    private ArrayList<String> pendingPermissions;
    /**
     * Chooses the dialog title; the value "222" gives the red previous-visit title, any other
     * non-empty value gives the call title.
     */
    private String updateType;

    /**
     * Receives picker events: the raw value goes to followupDate, and the Date form is formatted
     * for display.
     */
    private DateTimeCallback dateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing empties both the stored value and the visible text, so a cleared date can
            // no longer satisfy the callback check in submitUpdate.
            followupDate = "";
            appointmentDateInput.setText(followupDate);
        }

        @Override
        public void onDateTimeSelected(String dateTime) {
            followupDate = dateTime;
        }

        @Override
        public void onTimeSelected(String time) {

        }

        @Override
        public void onDateTimeSet(Date date) {
            try {
                // Display-only pattern; submitUpdate never parses this text, so the two formats
                // can differ without harm.
                DateFormat inputFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateInput.setText("" + inputFormat.format(date));
            } catch (Exception e) {

            }
        }

    };

    private boolean needsRuntimePermissions() {
        // API levels 23 and above require permissions to be granted at runtime; at 22 or lower
        // every permission counts as granted.
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Each accepted file replaces the previous one, so when several items are picked the last one
     * passing the size check is the one kept.
     */
    public void setAttachment(String path) {

        try {
            // Null or invalid paths are ignored and leave any earlier attachment as it was.
            if (!AppUtils.isValidString(path)) return;

            if (selectedFiles == null) selectedFiles = new ArrayList<String>();

            selectedFiles.clear();
            selectedFiles.add(path);

            fileLayout.setVisibility(View.VISIBLE);

            File file = new File(path);
            fileAttachmentText.setText("" + file.getName());

            // The full path is written to fileNameText because the submit handler reads the path
            // to upload from this view, not from selectedFiles.
            fileNameText.setText(path);
        } catch (Exception e) {
        }
    }

    private boolean hasPermission(String permission) {
        // Returns true without asking the system below API 23. Otherwise the answer comes from
        // checkSelfPermission, so on API 22 any permission passes while on API 23 an ungranted one
        // fails.
        return !needsRuntimePermissions() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getContext().checkSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a new list of only the permissions that hasPermission rejects; an empty input gives
     * an empty result.
     */
    private ArrayList<String> filterMissingPermissions(ArrayList<String> permissions) {
        ArrayList<String> result = new ArrayList<>();

        for (String perm : permissions) {
            if (!hasPermission(perm)) result.add(perm);
        }

        return result;
    }

    public boolean isGpsEnabled() {

        LocationManager service = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * OK runs the given listener; Cancel only closes the dialog.
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {

        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton("OK", listener).setNegativeButton("Cancel", null).create();
        alertDialog.show();
    }

    /**
     * Compares the raw length against 20000000. A 25,000,000-byte file is rejected with a toast,
     * while a 3,000,000-byte file passes.
     */
    private boolean isFileSizeAllowed(long fileLen) {

        double fileSizeInMb = (fileLen);

        if (fileSizeInMb > 20000000) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }

        return true;
    }

    /**
     * Applies the user's choices to the follow-up and lead, in one of three branches chosen by the
     * follow-up type code. It runs either straight from the submit button with a null argument, or
     * after a successful upload with the uploaded file's type, URL, name and path. Any exception
     * ends in the "Unable to update status" toast, and the dialog then stays open.
     */
    private void submitUpdate(UploadInfo fileInfo) {

        try {
            String remarks = remarksInput.getText().toString();

            String disposition = null, dispositionName = null;

            // This reads the checked disposition only when the current stage produced disposition
            // buttons. It relies on one button being checked.
            if (dispositionMasters != null && dispositionMasters.size() > 0) {
                RadioButton dispositionRb = (RadioButton) dispositionsGroup.findViewById(dispositionsGroup.getCheckedRadioButtonId());
                disposition = dispositionRb.getTag().toString();

                dispositionName = dispositionRb.getText().toString();
            }

            boolean needCallBack = false;

            // The disposition text, compared without regard to case against the two spellings, is
            // what turns on the callback rules; the disposition listener applies the same test to
            // show the date field.
            if (AppUtils.isValidString(dispositionName) && (dispositionName.equalsIgnoreCase("Callback") || dispositionName.equalsIgnoreCase("Call back"))) {
                needCallBack = true;
            }

            if (needCallBack && !AppUtils.isValidString("" + followupDate)) {
                AppUtils.showCenterToast(getContext(), "Please select follow-up date");
                return;
            }

            if (AppUtils.isValidString(followupDate)) {

                // When a date was chosen, DateHelper.isCurrentOnOrAfter compares it, parsed with
                // this pattern, against the current time; a true result stops the submit with a
                // toast.
                if (DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", followupDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select valid Follow-up Date & Time.");
                    return;
                }
            }

            // Remarks that TextValidator flags stop the submit before any record is changed.
            if (TextValidator.hasSpecialCharacters(remarks)) {
                AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
                return;
            }

            // If no stage is checked, getCheckedRadioButtonId returns -1, findViewById gives null,
            // and the first getTag in any branch throws into the outer catch.
            RadioButton stageRb = (RadioButton) stagesGroup.findViewById(stagesGroup.getCheckedRadioButtonId());

            // Type codes "1" and "2" update the existing follow-up in place, stamping it with the
            // current session user and owner.
            if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2")) {

                followup.setRefId(lead.getLeadId());
                followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                followup.setIsComp("0");

                followup.setAppType(StatusCodes.LEAD_APP_TYPE);
                followup.setUserId(userSession.getUserId());
                followup.setOwnerId(userSession.getOwnerId());
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName(userSession.getDisplayName());

                followup.setStageId(stageRb.getTag().toString());

                // New remarks are appended to the stored ones after an underscore, so "Called"
                // plus "Busy" becomes "Called_Busy"; empty remarks leave the stored text as it is.
                if (AppUtils.isValidString(remarks)) followup.setRemarks(followup.getRemarks() + "_" + remarks);

                if (fileInfo != null) {

                    followup.setFileType(fileInfo.getType());
                    followup.setRemoteFile(fileInfo.getUrl());
                    followup.setFileName(fileInfo.getName());
                    followup.setLocalFile(fileInfo.getPath());
                }

                // Only a callback disposition records the reminder time and, when a date is
                // present, adds a calendar event for the lead.
                if (needCallBack) {
                    followup.setRemiderTime(followupDate);

                    if (AppUtils.isValidString("" + followupDate)) {
                        DateTimeUtils.addCalendarEvent(getActivity(), "Employee Followup : " + lead.getName(), "Remarks : " + followup.getRemarks(), followupDate);
                    }
                }

                followup.setFollowupSubType("" + disposition);

                followup.setLastUpdateTime(System.currentTimeMillis());
                // Clearing the server timestamp and setting a fresh local update time on the
                // follow-up here, and on the lead below, is done in every branch before the
                // records go to the view models.
                followup.setServerLatestTime(null);

                // The follow-up is handed to both removeFollowup and deleteFollowup of the view
                // model, in this order, in each branch that updates the current follow-up.
                followupRepository.removeFollowup(followup);
                followupRepository.deleteFollowup(followup);

                AppUtils.showCenterToast(getContext(), "Call status updated");

                lead.setLeadStageId(stageRb.getTag().toString());

                if (AppUtils.isValidString(remarks)) lead.setRemarks(remarks);

                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());

                leadViewModel.updateLead(lead);
                // The lead gets the same stage as the follow-up, and is passed to updateLead and
                // then shareLead.
                leadViewModel.shareLead(lead);

            } else if (followup.getFollowupType().equalsIgnoreCase("11")) {

                // Type code "11" closes a visit and always records an activity report for the
                // lead.
                String activityRemarks = null;

                long startTime = 0, endTime = 0;

                // The visit is closed only while it has no end time and was last modified by the
                // current user; otherwise the follow-up is left untouched and only the report and
                // lead are written.
                if (followup.getEndDate() <= 0 && followup.getModifiedBy().equalsIgnoreCase(userSession.getUserId())) {

                    followup.setRemarks(remarks);

                    startTime = followup.getStartDate();
                    // Duration is now minus the stored start; a start of 1,000,000 ms closed at
                    // 1,600,000 ms stores 600,000 ms.
                    endTime = System.currentTimeMillis();

                    followup.setEndDate(endTime);
                    followup.setDiffTime(endTime - startTime);

                    followup.setStageId(stageRb.getTag().toString());
                    followup.setFollowupSubType(disposition);

                    if (fileInfo != null) {

                        followup.setFileType(fileInfo.getType());
                        followup.setRemoteFile(fileInfo.getUrl());
                        followup.setFileName(fileInfo.getName());
                        followup.setLocalFile(fileInfo.getPath());
                    }

                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setServerLatestTime(null);

                    followupRepository.removeFollowup(followup);
                    followupRepository.deleteFollowup(followup);
                }

                // The report text has three lines: the lead name, the mobile number, and the
                // remarks, with "---" used when no remarks were entered.
                activityRemarks = "Employee Name : " + lead.getName() + "\n";
                String number = lead.getMobileNumber();
                activityRemarks = activityRemarks + "Number : " + number + "\n";

                activityRemarks = activityRemarks + "Remarks : " + (AppUtils.isValidString(remarks) ? remarks : "---");

                DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());

                // A version code string that is not numeric makes parseInt throw, which lands in
                // the outer catch and its failure toast.
                int versionCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                String versionName = deviceInfo.getVersionName();
                String deviceInfoString = deviceInfo.getDeviceModel() + ", " + deviceInfo.getSdkVersionString();

                ActivityReportT activityReportT = new ActivityReportT();
                activityReportT.setActivityType(StatusCodes.LEAD_APP_TYPE);
                activityReportT.setUserId(userSession.getUserId());
                activityReportT.setOwnerId(userSession.getOwnerId());
                activityReportT.setProjectId(userSession.getProjectId());
                activityReportT.setAppVerCode("" + versionCode);
                activityReportT.setAppVerName("" + versionName);
                activityReportT.setDeviceInfo("" + deviceInfoString);
                activityReportT.setStatus("0");
                activityReportT.setRefId(lead.getLeadId());
                activityReportT.setLastUpdateTime(System.currentTimeMillis());

                activityReportT.setDescription(activityRemarks);

                // The report is merged into a document whose id joins owner and user ids with an
                // underscore, so owner "5" and user "9" write to "5_9"; repeated visits overwrite
                // that same document's fields.
                FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList).document(userSession.getOwnerId() + "_" + userSession.getUserId()).set(activityReportT, SetOptions.merge());

                // Both stored keys are reset to null once the visit has been reported.
                Preferences.getInstance(getContext()).putString("start_task_id", null);
                Preferences.getInstance(getContext()).putString("activity_type", null);

                AppUtils.showCenterToast(getContext(), "Visit updated");

                lead.setLeadStageId(stageRb.getTag().toString());

                // Unlike the type "1" and "2" branch, this branch and the one below replace the
                // lead remarks even when the new text is empty.
                lead.setRemarks(remarks);

                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());

                leadViewModel.updateLead(lead);
                leadViewModel.shareLead(lead);

            } else {

                // Any other type code gets the session stamp and plain remarks, then either a new
                // callback follow-up or an in-place update.
                followup.setRefId(lead.getLeadId());

                followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                followup.setIsComp("0");

                followup.setAppType(StatusCodes.LEAD_APP_TYPE);
                followup.setUserId(userSession.getUserId());
                followup.setOwnerId(userSession.getOwnerId());
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName(userSession.getDisplayName());

                followup.setRemarks(remarks);

                if (fileInfo != null) {

                    followup.setFileType(fileInfo.getType());
                    followup.setRemoteFile(fileInfo.getUrl());
                    followup.setFileName(fileInfo.getName());
                    followup.setLocalFile(fileInfo.getPath());
                }

                if (needCallBack) {

                    // a callback creates a new follow-up instead of updating the current one
                    DocumentReference collection = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                    // The new row takes the callback type code, the reminder time, the chosen
                    // stage and disposition, and the attachment fields; the generated document id
                    // becomes both its follow-up id and its reference id.
                    FollowupListT synopsysT = new FollowupListT();

                    synopsysT.setFollowupType((StatusCodes.CALLBACK_FOLLOWUP_TYPE) + "");
                    synopsysT.setRemiderTime(followupDate);
                    synopsysT.setStageId(stageRb.getTag().toString());
                    synopsysT.setFollowupSubType(disposition);

                    if (fileInfo != null) {

                        synopsysT.setFileType(fileInfo.getType());
                        synopsysT.setRemoteFile(fileInfo.getUrl());
                        synopsysT.setFileName(fileInfo.getName());
                        synopsysT.setLocalFile(fileInfo.getPath());
                    }

                    synopsysT.setRefId(lead.getLeadId());

                    synopsysT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                    synopsysT.setIsComp("0");

                    synopsysT.setAppType(StatusCodes.LEAD_APP_TYPE);
                    synopsysT.setUserId(userSession.getUserId());
                    synopsysT.setOwnerId(userSession.getOwnerId());
                    synopsysT.setModifiedBy(userSession.getUserId());
                    synopsysT.setModifiedName(userSession.getDisplayName());

                    synopsysT.setRemarks(remarks);
                    synopsysT.setLastUpdateTime(System.currentTimeMillis());
                    synopsysT.setServerLatestTime(null);

                    synopsysT.setFbFollowUpRefId(collection.getId());
                    synopsysT.setFollowupId(collection.getId());

                    // The row is stored locally through updateFollowup first and then written to
                    // the generated Firestore document.
                    followupRepository.updateFollowup(synopsysT);

                    collection.set(synopsysT);

                    if (AppUtils.isValidString("" + followupDate)) {
                        DateTimeUtils.addCalendarEvent(getActivity(), "Employee Followup : " + lead.getName(), "Remarks : " + followup.getRemarks(), followupDate);
                    }
                } else {

                    // Without a callback the current follow-up keeps its identity and only its
                    // stage, disposition, file fields and timestamps change.
                    followup.setStageId(stageRb.getTag().toString());
                    followup.setFollowupSubType(disposition);

                    if (fileInfo != null) {

                        followup.setFileType(fileInfo.getType());
                        followup.setRemoteFile(fileInfo.getUrl());
                        followup.setFileName(fileInfo.getName());
                        followup.setLocalFile(fileInfo.getPath());
                    }

                    followup.setServerLatestTime(null);
                    followup.setLastUpdateTime(System.currentTimeMillis());

                    followupRepository.removeFollowup(followup);
                    followupRepository.deleteFollowup(followup);
                }

                lead.setLeadStageId(stageRb.getTag().toString());

                lead.setRemarks(remarks);

                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());

                leadViewModel.updateLead(lead);
                leadViewModel.shareLead(lead);

                AppUtils.showCenterToast(getContext(), "Status updated");
            }

            // On success the listener, if set, gets an empty message; the dialog is dismissed and
            // the host activity finished, so nothing here runs after a failed validation.
            if (callback != null) callback.onMessage("");
            dismiss();
            getActivity().finish();


        } catch (Exception e) {
            AppUtils.showCenterToast(getContext(), "Unable to update status");
        }

    }

    /**
     * Must be called before the dialog is shown: onActivityCreated reads the lead name and update
     * type, and the stage and disposition builders read the follow-up. It also starts the
     * background load of the stage master map.
     */
    public void setup(Context context, FollowupListT followupT, LeadListT leadT, String type) {

        this.followup = followupT;
        this.lead = leadT;
        this.callback = callback;
        this.updateType = type;

        loadStageMasters();
    }

    private void loadStageMasters() {

        // The query runs on a plain thread so the lookup stays off the main thread; nothing waits
        // for it to finish.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String addDefFieldCondition = "masterType ='empStages'";

                stageMasters = DataRepository.getInstance(getContext()).getMasterCustomerStatusMap(addDefFieldCondition);
            }
        });

        thread.start();
    }

    /**
     * Builds one disposition button with the master id as its tag and the position as its view id.
     * Both the first entry and an entry matching the follow-up's stored sub type are checked;
     * since a RadioGroup keeps only the last checked button added, a stored match wins over the
     * first-entry default.
     */
    public RadioButton createDispositionButton(Context context, MastersT mastersT, int index) {

        RadioButton rb = new RadioButton(context);
        rb.setText(mastersT.getMasterName());
        rb.setTag(mastersT.getMasterId());
        // Stage and disposition buttons both use ids 0 upward; lookups stay apart because each
        // findViewById call is made on its own group.
        rb.setId(index);
        rb.setTextSize(12);
        rb.setTextColor(Color.parseColor("#171717"));
        rb.setPadding(10, 15, 5, 15);

        try {
            if ((AppUtils.isValidString(followup.getFollowupSubType()) && followup.getFollowupSubType().equalsIgnoreCase(mastersT.getMasterId() + "")) || index == 0) {

                rb.setChecked(true);
            }
        } catch (Exception e) {
        }

        return rb;
    }

    private void setupListeners() {

        // Opens the attachment chooser with this fragment as every picker callback, and keeps the
        // returned picker so that onActivityResult reaches it.
        attachmentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttachmentDialog attachmentDialog = new AttachmentDialog();

                attachmentHelper = attachmentDialog.setupPicker(LeadStageUpdateFragment.this, LeadStageUpdateFragment.this);

                attachmentDialog.show(getChildFragmentManager(), "Attachment");
            }
        });

        closeFileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    fileLayout.setVisibility(View.GONE);
                    // The list and the path in fileNameText are both cleared, since the submit
                    // check reads both.
                    fileNameText.setText("");
                    // Throws while no file has been picked yet because the list is still null; the
                    // catch absorbs it after the path text has already been cleared.
                    selectedFiles.clear();
                } catch (Exception e) {
                }
            }
        });

        fileAttachmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    FileOpener fileOpener = new FileOpener(getActivity());
                    // Opens the single stored attachment; with nothing attached the lookup throws
                    // and the tap does nothing.
                    fileOpener.openFile(selectedFiles.get(0));
                } catch (Exception e) {
                }
            }
        });

        // Each new stage rebuilds the disposition buttons from that stage's tag.
        stagesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                try {
                    RadioButton rb = (RadioButton) stagesGroup.findViewById(stagesGroup.getCheckedRadioButtonId());
                    loadDispositions(rb.getTag().toString());
                } catch (Exception e) {
                }
            }
        });

        dispositionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                try {

                    RadioButton rb = (RadioButton) dispositionsGroup.findViewById(dispositionsGroup.getCheckedRadioButtonId());
                    String mName = rb.getText().toString();

                    if (mName.equalsIgnoreCase("Callback") || mName.equalsIgnoreCase("Call back")) {
                        appointmentDateInput.setVisibility(View.VISIBLE);
                        appointmentDateLabel.setVisibility(View.VISIBLE);
                    } else {
                        appointmentDateInput.setVisibility(View.GONE);
                        appointmentDateLabel.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                }
            }
        });

        // Opens the date-time picker starting at the current moment, with results delivered to
        // dateListener.
        appointmentDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateTimePicker3
                        .create("Date & Time", new Date(), dateListener, getActivity().getSupportFragmentManager())
                        .show();
            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ServerRequestTask instance = ServerRequestTask.newInstance();
                // Requests a server sync with a progress dialog; this fragment receives the result
                // in onStatusChanged, which reloads the stages on success.
                instance.executeWithDialog(getActivity(), AppConfig.getInstance().serverUrl, new ContactJsonBuilder(getContext()).buildDateJson(), true, LeadStageUpdateFragment.this, new ServerSyncHandler(), 2);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    String filePath = fileNameText.getText().toString();

                    // Network is checked only when a file path is present, because only the upload
                    // needs it.
                    if (AppUtils.isValidString(filePath) && !AppUtils.isNetworkConnected(getContext())) {

                        AppUtils.showCenterToast(getContext(), "No internet connection");
                        return;
                    }

                    // Both a stored path and non-empty path text are needed to upload; otherwise
                    // the update is submitted with no file details.
                    if (selectedFiles != null && selectedFiles.size() > 0 && AppUtils.isValidString(filePath)) {

                        new FileUploadTask(getActivity(), filePath).execute();
                    } else {
                        submitUpdate(null);
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Works like createDispositionButton but also loads dispositions for each checked button. When
     * the stored stage is not the first one, loadDispositions runs twice and the later call, for
     * the stored stage, leaves its dispositions on screen.
     */
    public RadioButton createStageButton(Context context, MastersT mastersT, int index) {

        RadioButton rb = new RadioButton(context);
        rb.setText(mastersT.getMasterName());
        rb.setTag(mastersT.getMasterId());
        rb.setId(index);
        rb.setTextSize(12);
        rb.setTextColor(Color.parseColor("#171717"));
        rb.setPadding(10, 15, 5, 15);

        try {
            if (AppUtils.isValidString(followup.getStageId()) && followup.getStageId().equalsIgnoreCase(mastersT.getMasterId() + "")) {

                rb.setChecked(true);
                loadDispositions(mastersT.getMasterId());
            } else if (index == 0) {

                rb.setChecked(true);
                loadDispositions(mastersT.getMasterId());
            }
        } catch (Exception e) {
        }

        return rb;
    }

    /**
     * Rebuilds the stage buttons from local masters of the stage type, in the order the repository
     * returns them; called on creation and after a successful sync.
     */
    private void loadStages() {

        try {
            Context context = getContext();
            stagesGroup.removeAllViews();

            String addDefFieldCondition = "masterType ='empStages'";

            ArrayList<MastersT> stages = DataRepository.getInstance(getContext()).listMastersFiltered(addDefFieldCondition);

            int index = 0;
            for (index = 0; index < stages.size(); index++) {

                stagesGroup.addView(createStageButton(context, stages.get(index), index));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the disposition group for a stage, from one of two sources. A stage whose dependent-id
     * field lists ids such as "4,7" shows exactly those masters, looked up through an IN clause
     * over masterId. Otherwise dispositions are chosen by the follow-up's type code, mapped to a
     * group code, and the label and group are made visible in both cases.
     */
    private void loadDispositions(String entityId) {

        try {

            Context context = getContext();

            String condition = "masterType ='empStages' and masterId ='" + entityId + "'";
            // A stage id with no matching master makes the dependent-id read throw, and the catch
            // leaves the previous buttons in place.
            MastersT stageT = DataRepository.getInstance(getContext()).getMaster(condition);

            if (AppUtils.isValidString(stageT.getmDependentId())) {
                ArrayList<String> dispIds = new ArrayList<String>(Arrays.asList(stageT.getmDependentId().split(",")));
                Logger.logMessage("External Use dispIds - " + dispIds);

                int index = 0;
                dispositionsGroup.removeAllViews();

                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionsGroup.setVisibility(View.VISIBLE);

                condition = AppUtils.buildInClause(dispIds, "masterId");

                dispositionMasters = DataRepository.getInstance(getContext()).listMastersFiltered(condition);

                for (index = 0; index < dispositionMasters.size(); index++) {
                    dispositionsGroup.addView(createDispositionButton(context, dispositionMasters.get(index), index));
                }

            } else {
                Logger.logMessage("Internal Usage");

                String followupType = null;

                // Type codes "1", "2" and "3" share group "2", "11" keeps "11", and every other
                // code falls back to "7"; a follow-up of type "3" is therefore offered the
                // group-"2" dispositions.
                if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2") || followup.getFollowupType().equalsIgnoreCase("3")) {

                    followupType = "2";
                } else if (followup.getFollowupType().equalsIgnoreCase("11")) {

                    followupType = "11";
                } else {

                    followupType = "7";
                }

                int index = 0;
                dispositionsGroup.removeAllViews();

                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionsGroup.setVisibility(View.VISIBLE);

                condition = "masterType ='dispositions' and followupType ='" + followupType + "'";
                dispositionMasters = DataRepository.getInstance(getContext()).listMastersFiltered(condition);

                for (index = 0; index < dispositionMasters.size(); index++) {
                    dispositionsGroup.addView(createDispositionButton(context, dispositionMasters.get(index), index));
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onImagesChosen(List<ChosenImage> audios) {

        for (ChosenImage audio : audios) {
            if (isFileSizeAllowed(audio.getSize())) setAttachment(audio.getOriginalPath());
        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> videos) {

        for (ChosenVideo video : videos) {
            if (isFileSizeAllowed(video.getSize())) setAttachment(video.getOriginalPath());
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> audios) {

        for (ChosenAudio audio : audios) {
            if (isFileSizeAllowed(audio.getSize())) setAttachment(audio.getOriginalPath());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so every view field used below is already bound.
        super.onActivityCreated(savedInstanceState);

        attachmentHelper = new PickerLauncher(this);
        userSession = UserSession.getInstance(getActivity());

        // Both view models are scoped to this fragment and live only as long as the dialog.
        followupRepository = ViewModelProviders.of(this).get(FollowupViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The HTML title shows the previous-visit label in red ahead of the lead name.
        if (AppUtils.isValidString(updateType) && updateType.equals("222")) {
            titleText.setText(Html.fromHtml("<font color='#EE0000'>Update Previous Visit</font>--" + lead.getName()));
        } else if (AppUtils.isValidString(updateType) && !updateType.equals("222")) {
            titleText.setText("Call Update - " + lead.getName());
        } else {
            titleText.setText("Visit Update - " + lead.getName());
        }

        loadStages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            // Forwards picker results to the current picker, which reports back through the
            // chosen-media callbacks; a failure there is ignored so the superclass call still
            // runs.
            attachmentHelper.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent because the dialog window hosts the view.
        View rootView = inflater.inflate(R.layout.fragment_lead_stage_updates, null, false);

        try {
            attachLabel = rootView.findViewById(R.id.txt_attach);
            fileNameText = rootView.findViewById(R.id.txt_file);
            attachmentInput = rootView.findViewById(R.id.edt_attachment);
            fileAttachmentText = rootView.findViewById(R.id.file_attachment);
            fileLayout = rootView.findViewById(R.id.file_lay);
            closeFileImage = rootView.findViewById(R.id.img_file_close);

            stagesGroup = rootView.findViewById(R.id.rgp_stages);
            dispositionsGroup = rootView.findViewById(R.id.rgp_disposition);

            titleText = rootView.findViewById(R.id.txt_pop_title);
            dispositionLabel = rootView.findViewById(R.id.txt_disp);
            appointmentDateLabel = rootView.findViewById(R.id.txt_appointment_date);
            appointmentDateInput = rootView.findViewById(R.id.edt_appointment_date);

            refreshImage = rootView.findViewById(R.id.img_refresh);

            remarksInput = rootView.findViewById(R.id.edt_remarks);
            submitButton = rootView.findViewById(R.id.btn_Submit);

            // The attachment label and input start hidden.
            attachLabel.setVisibility(View.GONE);
            attachmentInput.setVisibility(View.GONE);

            setupListeners();

        } catch (Exception e) {
        }

        // Removing the title must be requested before the dialog window gets its content, which is
        // why it happens here rather than in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Re-checks pendingPermissions with hasPermission instead of reading grantResults. When
        // the system says a rationale should be shown for the first denied entry, a confirm dialog
        // offers to ask again for every denied one.
        if (requestCode == 101) {

            for (String perm : pendingPermissions) {
                if (!hasPermission(perm)) deniedPermissions.add(perm);
            }

            if (deniedPermissions.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
                        showConfirmDialog("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 101);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // Stretches the dialog to full width while letting its height follow the content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            isGpsEnabled();

            // A request is made only on API 23 or higher and only when some required permission is
            // still missing; the result arrives with code 101.
            pendingPermissions = filterMissingPermissions(requiredPermissions);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (pendingPermissions.size() > 0) {
                    requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessage(String msg) {

        try {
            File file = new File(msg);

            if (isFileSizeAllowed(file.length())) setAttachment(msg);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> mediaItems) {

        for (ChosenFile mediaItem : mediaItems) {
            if (isFileSizeAllowed(mediaItem.getSize())) setAttachment(mediaItem.getOriginalPath());
        }
    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int availability) {

        try {
            if (apiResponse.isSuccess()) {
                loadStages();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uploads the attached file off the main thread, then resumes submitUpdate with the uploaded
     * file's details. Its fileInfo is written in doInBackground and read in onPostExecute, and
     * AsyncTask orders those two calls.
     */
    private class FileUploadTask extends AsyncTask<String, Integer, ApiResponse> {

        private final Activity activity;
        private final String filePath;
        private UploadInfo fileInfo;
        private ProgressDialog progressDialog;

        public FileUploadTask(Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        protected ApiResponse doInBackground(String... strings) {

            ApiResponse apiResponse = null;

            try {

                // Without a network it returns a status-0 response carrying a message, which
                // onPostExecute shows as a toast.
                if (!AppUtils.isNetworkConnected(activity)) {
                    apiResponse = new ApiResponse();
                    apiResponse.setStatus("0");
                    apiResponse.setMessage("No internet connection");
                    return apiResponse;
                }

                int type = 0;
                fileInfo = new UploadInfo();

                // upload type code chosen by file extension
                if (MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)) {
                    type = 1;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS)) {
                    type = 3;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS)) {
                    type = 2;
                } else {
                    // A path matching none of the three extension lists gets code 4.
                    type = 4;
                }

                File file = new File(filePath);

                fileInfo.setType(type);
                fileInfo.setName(file.getName());
                fileInfo.setPath(filePath);

                // Every file type is sent to the same upload endpoint, along with the date JSON
                // built for this context.
                apiResponse = ApiClient.getInstance(activity)
                        .uploadAudioFile(AppConfig.getInstance().audioUploadUrl, new ContactJsonBuilder(activity).buildDateJson(), filePath, false, null, 0);

                if (apiResponse.isSuccess()) {
                    // Success means the data is a JSON array whose first element has a "url"
                    // string; that URL goes into both the response and fileInfo.
                    JSONArray array = new JSONArray(apiResponse.getData());
                    JSONObject element = array.getJSONObject(0);
                    String url = element.getString("url");

                    apiResponse.setUrl(url);

                    fileInfo.setUrl(url);
                }

            } catch (Exception e) {
                // Any parsing or transfer error becomes null, which onPostExecute treats as a
                // silent stop with no toast.
                apiResponse = null;
            }

            return apiResponse;
        }

        @Override
        protected void onPostExecute(ApiResponse apiResponse) {
            if (progressDialog != null) progressDialog.dismiss();
            // The progress dialog is closed before the result is checked, so it never stays open
            // on failure.
            if (apiResponse == null) return;
            if (apiResponse.isSuccess()) {
                // Only after a successful upload does the update go through, with the stored file
                // details attached.
                submitUpdate(fileInfo);
            } else {
                AppUtils.showCenterToast(getContext(), "" + apiResponse.getMessage());
            }
        }
    }

}
