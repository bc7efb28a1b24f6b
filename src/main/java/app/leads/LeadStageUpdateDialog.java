/*
 * Drives a dialog that records the outcome of a lead follow-up and saves it to the local view
 * models and to Firestore. The host calls setup first to hand over the follow-up, the lead and the
 * visit type. The lifecycle then binds the views and listeners, loads the view models and builds
 * the stage radio buttons. Picking a stage rebuilds the disposition buttons, and picking a
 * disposition rebuilds the sub-disposition buttons; the stageId and dispositionId fields carry the
 * current picks between these steps. Submitting either uploads the picked attachment through
 * UploadAttachmentTask and then calls submitUpdate with its result, or calls submitUpdate
 * directly. The follow-up type decides which records are completed, created or deleted.
 */
package app.leads;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import app.network.ApiResponse;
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
import android.os.Environment;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import common.db.tables.MastersT;

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.DeviceInfo;
import app.util.DialogHelper;
import app.util.FileOpener;
import app.util.MediaTypes;
import app.util.PickerLauncher;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.TextValidator;
import app.util.UserSession;
import app.calendar.CalendarUtils;
import app.lead.LeadViewModel;
import app.ui.dialog.AttachmentDialog;
import app.sync.UploadInfo;
import app.viewmodel2.FollowupViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.NotificationsT;

import ticketing.roomdb.tables.ActivityReportT;
import ticketing.ui.NewTaskAndTicketActivity;

/**
 * A dialog fragment that registers itself for four kinds of media picker results, for sync status
 * from ServerRequestTask, and for file paths through onMessage. Every view and data field is
 * public and is shared across the listeners, loaders and submitUpdate, so the order in which they
 * run decides which values they see.
 */
public class LeadStageUpdateDialog extends DialogFragment implements StatusListener, ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {
    //region Fields - Views
    public EditText epiEdit, applicationNoEdit, remarksEdit, attachmentEdit;
    public Button submitButton, submitMinutesButton;
    public ImageView refreshButton, fileCloseIcon;
    public LinearLayout fileLayout;
    public TextView epiLabel, applicationNoLabel, titleText, attachLabel, fileNameLabel, fileNameText;
    public EditText appointmentDateEdit;
    public TextView appointmentDateLabel;
    public RadioGroup stageGroup, dispositionGroup, subDispositionGroup;
    public TextView dispositionLabel, subDispositionLabel;
    //endregion

    //region Fields - Data
    public UserSession session;
    /**
     * Both objects come from setup and are changed in place by submitUpdate before they go to the
     * view models, so setup has to be called before the view is created.
     */
    public LeadListT lead;
    public FollowupListT followUp;
    /**
     * Maps a stage master id to its master name. loadMasters fills it on a background thread.
     */
    public HashMap<String, String> stageNames;
    /**
     * Maps a stage master id to a status letter. submitUpdate reads it for the chosen stage: "Y"
     * or "P" becomes the lead's isCustomer value, and "A" marks the stage approved.
     */
    public HashMap<String, String> dispositionNames;
    /**
     * followUpDate is the reminder time from the date-time picker, or "" after the picker is
     * cleared. visitType picks the dialog title.
     */
    public String followUpDate, visitType;
    public MessageListener statusListener;
    /**
     * The stage and disposition currently picked, kept as master ids. loadSubDispositions filters
     * its candidates by these two fields rather than by its argument.
     */
    public String stageId, dispositionId;
    public String dispositionName;
    public String stageName;
    /**
     * Set by loadDispositions to every disposition master it loaded, each of which also got a
     * button. submitUpdate reads a disposition button only when this list is non-empty.
     */
    public ArrayList<MastersT> dispositionMasters = null;
    /**
     * Every master listed as dependent on the current disposition, before the stage and
     * disposition filter in loadSubDispositions is applied.
     */
    public ArrayList<MastersT> subDispositionMasters = null;
    public FollowupViewModel followUpViewModel;
    public LeadViewModel leadViewModel;
    /**
     * Starts the image, video, audio and file pickers, and receives their activity results through
     * onActivityResult. It is created in onActivityCreated and is replaced whenever the attachment
     * dialog is opened.
     */
    public PickerLauncher attachmentHelper;
    /**
     * Holds at most one path, because addAttachment clears the list before it adds a path. The
     * submit handler uploads only when this list is non-empty.
     */
    public ArrayList<String> selectedFiles = null;
    /**
     * The permissions from requestedPermissions that are still denied when the view is created.
     * onRequestPermissionsResult checks them again after request code 101.
     */
    public ArrayList<String> pendingPermissions;
    /**
     * Collects the permissions that were still denied after each result for request code 101. It
     * is re-requested as a whole when the user confirms the rationale dialog.
     */
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    public final ArrayList<String> requestedPermissions = new ArrayList<>();
    //endregion


    //region Setup Methods
    public void setup(Context context, FollowupListT followUp, LeadListT lead, String visitType) {
        // Only stores the arguments and starts loading masters. The views do not exist yet, so any
        // work on them waits for onCreateView and onActivityCreated.
        this.followUp = followUp;
        this.lead = lead;
        this.statusListener = statusListener;
        this.visitType = visitType;
        loadMasters();
    }

    /**
     * Runs the two master queries on a new thread so that setup returns at once. The two maps stay
     * null until the thread assigns them, so code that reads them can run before they are ready.
     */
    public final void loadMasters() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                stageNames = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='lstage'");
                dispositionNames = DataRepository.getInstance(getContext()).getMasterCustomerStatusMap("masterType ='lstage'");
            }
        }).start();
    }
    //endregion


    //region Permission Helpers
    public final boolean isRuntimePermissionSupported() {
        // API level 23 is the first level with runtime permissions.
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Below API 23 permissions are granted at install time, so every permission counts as granted
     * there.
     */
    public final boolean isPermissionGranted(String permission) {
        if (!isRuntimePermissionSupported() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns a new list that keeps, in their original order, only the permissions not yet
     * granted. An empty input gives an empty list.
     */
    public final ArrayList<String> filterDeniedPermissions(ArrayList<String> pendingPermissions) {
        ArrayList<String> d = new ArrayList<String>();
        for (String ps : pendingPermissions) {
            if (!isPermissionGranted(ps)) {
                d.add(ps);
            }
        }
        return d;
    }

    public boolean isGpsEnabled() {
        LocationManager service = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    //endregion

    //region Attachment Methods
    public void addAttachment(String path) {
        // Ignores an invalid path. For a valid one it makes the path the only attachment, shows
        // the file row, puts the file's bare name on the visible text view, and puts the full path
        // on fileNameLabel, where the submit handler reads it.
        try {
            if (!AppUtils.isValidString(path))
                return;

            if (selectedFiles == null)
                selectedFiles = new ArrayList<>();

            // Each new pick replaces the previous one. When several items come from one picker
            // callback, only the last one that passes the size check is kept.
            selectedFiles.clear();
            selectedFiles.add(path);
            fileLayout.setVisibility(View.VISIBLE);

            File file = new File(path);
            fileNameText.setText("" + file.getName());
            fileNameLabel.setText(path);
        } catch (Exception e) {
        }
    }

    public final boolean isFileSizeAllowed(long fileSizeInBytes) {
        // The limit is 20,000,000 bytes, in decimal megabytes. A file of exactly 20,000,000 bytes
        // passes, and one of 20,000,001 bytes is refused with a toast.
        long maxSize = 20 * 1000000;

        if (fileSizeInBytes > maxSize) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        } else
            return true;
    }
    //endregion

    //region Submit Logic
    public final void submitUpdate(UploadInfo info) {
        // Validates the form and then writes the follow-up and lead changes. info is the uploaded
        // attachment, or null when nothing was uploaded. Any exception ends the method with the
        // "Unable to update status" toast, and by then the writes made before it have already
        // happened.
        try {
            String remarks = remarksEdit.getText().toString();
            String dispName = null;
            String dispId = null;
            String subDispId = null;
            // A disposition button is read only when the loaded list is non-empty. If no button is
            // checked, findViewById returns null and the outer catch ends the submit with a toast.
            if (dispositionMasters.size() > 0) {
                int selectedDispositionId = dispositionGroup.getCheckedRadioButtonId();
                RadioButton temp = (RadioButton) dispositionGroup.findViewById(selectedDispositionId);
                dispName = temp.getText().toString();
                dispId = temp.getTag().toString();
            }

            // subDispositionMasters holds every loaded candidate, not only the buttons that were
            // added, so a sub-disposition is read only when the group holds at least one button.
            if (subDispositionGroup.getChildCount() > 0) {
                int selectedSubDispositionId = subDispositionGroup.getCheckedRadioButtonId();
                RadioButton temp = (RadioButton) subDispositionGroup.findViewById(selectedSubDispositionId);
                subDispId = temp.getTag().toString();
            }

            // A callback is recognised only by the disposition button's display text, "Callback"
            // or "Call back" in any letter case. The disposition listener applies the same test to
            // show the date field.
            boolean isCallBack = AppUtils.isValidString(dispName) && (dispName.equalsIgnoreCase("Callback") || dispName.equalsIgnoreCase("Call back"));
            if (isCallBack && !AppUtils.isValidString("" + followUpDate)) {
                AppUtils.showCenterToast(getContext(), "Please select follow-up date");
            } else if (AppUtils.isValidString(followUpDate) && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", followUpDate)) {
                AppUtils.showCenterToast(getContext(), "Please select valid Follow-up Date & Time.");
            } else {
                // The remarks check runs only after the date checks pass, so the user sees one
                // validation toast at a time.
                if (TextValidator.hasSpecialCharacters(remarks)) {
                    AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
                } else {
                    String applicationNo = applicationNoEdit.getText().toString();
                    // The checked stage button's tag holds the stage master id, and every branch
                    // below writes it to the follow-up and the lead.
                    int id = stageGroup.getCheckedRadioButtonId();
                    RadioButton temp = (RadioButton) stageGroup.findViewById(id);

                    // Follow-up types "1" and "2" complete the existing follow-up, type "11" saves
                    // it as a new Firestore document, and any other type goes to the last branch.
                    if (followUp != null && (followUp.getFollowupType().equalsIgnoreCase("1") || followUp.getFollowupType().equalsIgnoreCase("2"))) {
                        followUp.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followUp.setRefId(lead.getLeadId());
                        followUp.setIsComp("1");
                        followUp.setAppType(StatusCodes.LEAD_APP_TYPE);
                        followUp.setUserId(session.getUserId());
                        followUp.setOwnerId(session.getOwnerId());
                        followUp.setModifiedBy(session.getUserId());
                        followUp.setModifiedName(session.getDisplayName());
                        followUp.setStageId(temp.getTag().toString());
                        // The follow-up is flagged as a stage move only when the picked stage
                        // differs from the lead's stage. The lead's own stage is overwritten
                        // further down, so this comparison must happen first.
                        if (!lead.getLeadStageId().equals(temp.getTag().toString())) {
                            followUp.setStageMoved("Y");
                        }
                        if (AppUtils.isValidString(remarks)) {
                            // The new remarks are appended to the old ones with an underscore. For
                            // example, "Met owner" plus "Call later" gives "Met owner_Call later".
                            followUp.setRemarks(followUp.getRemarks() + "_" + remarks);
                        }
                        if (info != null) {
                            followUp.setFileType(info.getType());
                            followUp.setRemoteFile(info.getName());
                            followUp.setFileName(info.getUrl());
                            followUp.setLocalFile(info.getPath());
                        }
                        // For a callback the reminder time is stored on the completed follow-up,
                        // and a calendar event is added under the lead's name with the combined
                        // remarks.
                        if (isCallBack) {
                            followUp.setRemiderTime(followUpDate);
                            //Add Calendar Event
                            if (AppUtils.isValidString("" + followUpDate)) {
                                DateTimeUtils.addCalendarEvent(getActivity(), "LorlaNo : " + lead.getName(), "Remarks : " + followUp.getRemarks(), followUpDate);
                            }
                        }
                        // The "" prefix turns a missing disposition or sub-disposition id into the
                        // text "null" instead of a null value.
                        followUp.setFollowupSubType("" + dispId);
                        followUp.setSubDispositionId("" + subDispId);
                        followUp.setServerLatestTime(null);
                        followUp.setLastUpdateTime(System.currentTimeMillis());
                        // After it is marked complete, the follow-up is passed to removeFollowup
                        // and then to deleteFollowup on the view model.
                        followUpViewModel.removeFollowup(followUp);
                        followUpViewModel.deleteFollowup(followUp);
                        AppUtils.showCenterToast(getContext(), "Call status updated");
                        lead.setLeadStageId(temp.getTag().toString());
                        if (AppUtils.isValidString(applicationNo)) {
                            lead.setApplicationId(applicationNo);
                        }
                        if (AppUtils.isValidString(remarks)) {
                            lead.setRemarks(remarks);
                        }
                        lead.setServerLatestTime(null);
                        lead.setLastUpdateTime(System.currentTimeMillis());
                        // The chosen stage's status letter sets the customer flag. Any other
                        // letter leaves both the flag and the approval unchanged.
                        if (dispositionNames.get(temp.getTag().toString()).equalsIgnoreCase("Y")) {
                            lead.setIsCustomer("Y");
                        } else if (dispositionNames.get(temp.getTag().toString()).equalsIgnoreCase("P")) {
                            lead.setIsCustomer("P");
                        } else if (dispositionNames.get(temp.getTag().toString()).equalsIgnoreCase("A")) {
                            lead.setStageApproved(1);
                        }
                        // markLeadSynced runs before updateLeadStatus in all three branches.
                        // Before either call, the lead's server time is cleared and its local
                        // update time is set to now.
                        leadViewModel.markLeadSynced(lead);
                        leadViewModel.updateLeadStatus(lead);

                        // The current user is taken out of the lead's user list so that only the
                        // other users are notified.
                        List<String> users = lead.getUsers();
                        users.remove(session.getUserId());
                        // A notification is written only for owner id "2329" and only when at
                        // least one other user remains. The document id comes from the reference
                        // itself and is also stored as notifyId.
                        if (session.getOwnerId().equalsIgnoreCase("2329") && users.size() > 0) {
                            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                            NotificationsT notificationsT = new NotificationsT();
                            notificationsT.setAppType("" + StatusCodes.LEAD_APP_TYPE);
                            notificationsT.setRefId(lead.getLeadId());
                            notificationsT.setTitle("This " + lead.getName() + " Lead Update");
                            notificationsT.setDesc("from '" + session.getDisplayName() + "'");
                            notificationsT.setUsers(users);
                            notificationsT.setLastUpdateTime(System.currentTimeMillis());
                            String notifyId = repository.getId();
                            notificationsT.setNotifyId(notifyId);
                            repository.set(notificationsT);
                        }
                    } else if (followUp != null && followUp.getFollowupType().equalsIgnoreCase("11")) {
                        // A fresh reference from the follow-up collection. Its id becomes the
                        // follow-up's id, so this visit is saved as its own document.
                        DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                        if (AppUtils.isValidString(remarks)) {
                            if (AppUtils.isValidString(lead.getCompanyName())) {
                                followUp.setRemarks("Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName() + "\n" + remarks);
                            } else {
                                followUp.setRemarks("Name : " + lead.getName() + "\n" + remarks);
                            }
                        } else {
                            if (AppUtils.isValidString(lead.getCompanyName())) {
                                followUp.setRemarks("Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName());
                            } else {
                                followUp.setRemarks("Name : " + lead.getName());
                            }
                        }
                        followUp.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followUp.setIsComp("1");
                        followUp.setAppType(StatusCodes.LEAD_APP_TYPE);
                        followUp.setUserId(session.getUserId());
                        followUp.setOwnerId(session.getOwnerId());
                        followUp.setModifiedBy(session.getUserId());
                        followUp.setModifiedName(session.getDisplayName());
                        followUp.setStageId(temp.getTag().toString());
                        if (!lead.getLeadStageId().equals(temp.getTag().toString())) {
                            followUp.setStageMoved("Y");
                        }
                        followUp.setFollowupSubType(dispId);
                        followUp.setSubDispositionId("" + subDispId);
                        if (info != null) {
                            followUp.setFileType(info.getType());
                            followUp.setRemoteFile(info.getName());
                            followUp.setFileName(info.getUrl());
                            followUp.setLocalFile(info.getPath());
                        }
                        // The reference id and the follow-up id both take the new document's id
                        // from getId(), the same value. The follow-up is then saved locally first
                        // and written remotely second.
                        followUp.setFbFollowUpRefId(followupRepository.getId());
                        followUp.setFollowupId(followupRepository.getId());
                        followUp.setStartDate(System.currentTimeMillis());
                        followUp.setLastUpdateTime(System.currentTimeMillis());
                        followUpViewModel.updateFollowup(followUp);

                        followupRepository.set(followUp);
                        // The description starts with the lead name and the company line, or with
                        // the lead name and a newline when there is no company. The mobile number
                        // and the remarks are added to it in the report below.
                        String desp = "";
                        if (AppUtils.isValidString(lead.getCompanyName())) {
                            desp = "Lead Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName();
                        } else {
                            desp = "Lead Name : " + lead.getName() + "\n";
                        }
                        // Empty remarks are shown as "---" in the activity report.
                        String reportRemarks = AppUtils.isValidString(remarks) ? remarks : "---";
                        DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());
                        // This throws NumberFormatException if the version code string is not
                        // numeric. The outer catch then reports it, and at that point the
                        // follow-up has already been saved and written but the lead has not been
                        // updated.
                        int versionCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                        String versionName = deviceInfo.getVersionName();
                        String deviceInfoStr = deviceInfo.getDeviceModel() + ", " + deviceInfo.getSdkVersionString();

                        // An activity report of type 5 with status "0", linked to the lead. It is
                        // written with merge to a document with the id ownerId_userId, so each
                        // user of an owner keeps one report document that each visit updates.
                        ActivityReportT report = new ActivityReportT();
                        report.setActivityType(5);
                        report.setUserId(session.getUserId());
                        report.setOwnerId(session.getOwnerId());
                        report.setProjectId(session.getProjectId());
                        report.setAppVerCode("" + versionCode);
                        report.setAppVerName("" + versionName);
                        report.setDeviceInfo("" + deviceInfoStr);
                        report.setStatus("0");
                        report.setRefId(lead.getLeadId());
                        report.setLastUpdateTime(System.currentTimeMillis());
                        report.setDescription(desp + "Number : " + lead.getMobileNumber() + "\n" + "Remarks : " + reportRemarks);
                        FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList).
                                document(session.getOwnerId() + "_" + session.getUserId()).set(report, SetOptions.merge());

                        // Unlike the first branch, this one always copies the remarks onto the
                        // lead, even when they are empty.
                        AppUtils.showCenterToast(getContext(), "Visit updated");
                        lead.setLeadStageId(temp.getTag().toString());
                        if (AppUtils.isValidString(applicationNo)) {
                            lead.setApplicationId(applicationNo);
                        }
                        lead.setRemarks(remarks);
                        if (dispositionNames.get(temp.getTag().toString()).equalsIgnoreCase("Y")) {
                            lead.setIsCustomer("Y");
                        } else if (dispositionNames.get(temp.getTag().toString()).equalsIgnoreCase("P")) {
                            lead.setIsCustomer("P");
                        } else if (dispositionNames.get(temp.getTag().toString()).equalsIgnoreCase("A")) {
                            lead.setStageApproved(1);
                        }
                        lead.setLastUpdateTime(System.currentTimeMillis());
                        lead.setServerLatestTime(null);
                        leadViewModel.markLeadSynced(lead);
                        leadViewModel.updateLeadStatus(lead);

                        List<String> users = lead.getUsers();
                        users.remove(session.getUserId());
                        if (session.getOwnerId().equalsIgnoreCase("2329") && users.size() > 0) {
                            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                            NotificationsT notificationsT = new NotificationsT();
                            notificationsT.setAppType("" + StatusCodes.LEAD_APP_TYPE);
                            notificationsT.setRefId(lead.getLeadId());
                            notificationsT.setTitle("This " + lead.getName() + " Lead Update");
                            notificationsT.setDesc("from '" + session.getDisplayName() + "'");
                            notificationsT.setUsers(users);
                            notificationsT.setLastUpdateTime(System.currentTimeMillis());
                            String notifyId = repository.getId();
                            notificationsT.setNotifyId(notifyId);
                            repository.set(notificationsT);
                        }
                    } else {
                        // Any other follow-up type, which also covers a follow-up that setup
                        // received as null. The common fields and the name-prefixed remarks are
                        // set here, but only the non-callback path below passes this follow-up to
                        // the view model.
                        followUp.setRefId(lead.getLeadId());
                        followUp.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followUp.setIsComp("1");
                        followUp.setAppType(StatusCodes.LEAD_APP_TYPE);
                        followUp.setUserId(session.getUserId());
                        followUp.setOwnerId(session.getOwnerId());
                        followUp.setModifiedBy(session.getUserId());
                        followUp.setModifiedName(session.getDisplayName());
                        followUp.setStartDate(System.currentTimeMillis());
                        if (AppUtils.isValidString(remarks)) {
                            if (AppUtils.isValidString(lead.getCompanyName())) {
                                followUp.setRemarks("Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName() + "\n" + remarks);
                            } else {
                                followUp.setRemarks("Name : " + lead.getName() + "\n" + remarks);
                            }
                        } else {
                            if (AppUtils.isValidString(lead.getCompanyName())) {
                                followUp.setRemarks("Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName());
                            } else {
                                followUp.setRemarks("Name : " + lead.getName());
                            }
                        }
                        if (info != null) {
                            followUp.setFileType(info.getType());
                            followUp.setRemoteFile(info.getName());
                            followUp.setFileName(info.getUrl());
                            followUp.setLocalFile(info.getPath());
                        }

                        // A callback on this path leaves the current follow-up as it is. Instead
                        // it creates a new open follow-up of the callback type, due at
                        // followUpDate, and saves it both locally and in Firestore.
                        if (isCallBack) {
                            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                            FollowupListT followUpNew = new FollowupListT();
                            followUpNew.setFollowupType("" + StatusCodes.CALLBACK_FOLLOWUP_TYPE);
                            followUpNew.setRemiderTime(followUpDate);
                            followUpNew.setStageId(temp.getTag().toString());
                            followUpNew.setFollowupSubType(dispId);
                            followUpNew.setSubDispositionId("" + subDispId);
                            followUpNew.setRefId(lead.getLeadId());
                            followUpNew.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            // "0" keeps the new callback follow-up open, while the completed ones
                            // in the other branches get "1".
                            followUpNew.setIsComp("0");
                            followUpNew.setAppType(StatusCodes.LEAD_APP_TYPE);
                            followUpNew.setUserId(session.getUserId());
                            followUpNew.setOwnerId(session.getOwnerId());
                            followUpNew.setModifiedBy(session.getUserId());
                            followUpNew.setModifiedName(session.getDisplayName());
                            followUpNew.setRemarks(remarks);
                            if (info != null) {
                                followUpNew.setFileType(info.getType());
                                followUpNew.setRemoteFile(info.getName());
                                followUpNew.setFileName(info.getUrl());
                                followUpNew.setLocalFile(info.getPath());
                            }
                            followUpNew.setLat("" + followUpNew.getLat());
                            followUpNew.setLang("" + followUpNew.getLang());
                            followUpNew.setProvider("" + followUpNew.getProvider());
                            followUpNew.setAccuracy("" + followUpNew.getAccuracy());
                            followUpNew.setStartDate(System.currentTimeMillis());
                            followUpNew.setLastUpdateTime(System.currentTimeMillis());
                            followUpViewModel.updateFollowup(followUpNew);
                            repository.set(followUpNew);

                            //Add Calendar Event
                            if (AppUtils.isValidString("" + followUpDate)) {
                                DateTimeUtils.addCalendarEvent(getActivity(), "LorlaNo : " + lead.getName(), "Remarks : " + followUp.getRemarks(), followUpDate);
                            }
                        } else {
                            // Without a callback, the follow-up gets the stage, the disposition
                            // and the attachment. It is then removed and deleted through the view
                            // model, the same way as in the type "1" and "2" branch.
                            followUp.setStageId(temp.getTag().toString());
                            if (!lead.getLeadStageId().equals(temp.getTag().toString())) {
                                followUp.setStageMoved("Y");
                            }
                            followUp.setFollowupSubType(dispId);
                            followUp.setSubDispositionId("" + subDispId);
                            if (info != null) {
                                followUp.setFileType(info.getType());
                                followUp.setRemoteFile(info.getName());
                                followUp.setFileName(info.getUrl());
                                followUp.setLocalFile(info.getPath());
                            }
                            followUp.setLastUpdateTime(System.currentTimeMillis());
                            followUp.setServerLatestTime(null);
                            followUpViewModel.removeFollowup(followUp);
                            followUpViewModel.deleteFollowup(followUp);
                        }
                        // The lead update here matches the other branches, except that the remarks
                        // are always copied onto the lead.
                        lead.setLeadStageId(temp.getTag().toString());
                        if (AppUtils.isValidString(applicationNo)) {
                            lead.setApplicationId(applicationNo);
                        }
                        lead.setRemarks(remarks);
                        lead.setServerLatestTime(null);
                        lead.setLastUpdateTime(System.currentTimeMillis());
                        if (dispositionNames.get(temp.getTag().toString()).equalsIgnoreCase("Y")) {
                            lead.setIsCustomer("Y");
                        } else if (dispositionNames.get(temp.getTag().toString()).equalsIgnoreCase("P")) {
                            lead.setIsCustomer("P");
                        } else if (dispositionNames.get(temp.getTag().toString()).equalsIgnoreCase("A")) {
                            lead.setStageApproved(1);
                        }
                        leadViewModel.markLeadSynced(lead);
                        leadViewModel.updateLeadStatus(lead);
                        AppUtils.showCenterToast(getContext(), "Status updated");

                        List<String> users = lead.getUsers();
                        users.remove(session.getUserId());
                        if (session.getOwnerId().equalsIgnoreCase("2329") && users.size() > 0) {
                            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                            NotificationsT notificationsT = new NotificationsT();
                            notificationsT.setAppType("" + StatusCodes.LEAD_APP_TYPE);
                            notificationsT.setRefId(lead.getLeadId());
                            notificationsT.setTitle("This " + lead.getName() + " Lead Update");
                            notificationsT.setDesc("from '" + session.getDisplayName() + "'");
                            notificationsT.setUsers(users);
                            notificationsT.setLastUpdateTime(System.currentTimeMillis());
                            String notifyId = repository.getId();
                            notificationsT.setNotifyId(notifyId);
                            repository.set(notificationsT);
                        }
                    }

                    // The listener gets an empty message as the signal that the update is done.
                    // The dialog is then dismissed and its host activity finished, and this
                    // happens only when validation passed and no exception was thrown.
                    if (statusListener != null)
                        statusListener.onMessage("");
                    dismiss();
                    getActivity().finish();
                }
            }
        } catch (Exception er) {
            // getContext is null once the fragment is detached, so the toast is skipped in that
            // case.
            if (getContext() != null) {
                AppUtils.showCenterToast(getContext(), "Unable to update status");
            }
        }
    }
    //endregion

    //region UI Builders
    public RadioButton createStageButton(Context context, final MastersT master, int id) {
        // The button's id is its position in the list and its tag is the stage master id. Reading
        // a picked stage relies on both.
        RadioButton temp = new RadioButton(context);
        temp.setText(master.getMasterName());
        temp.setTag(master.getMasterId());
        temp.setId(id);
        temp.setTextSize(12);
        temp.setTextColor(Color.parseColor("#171717"));
        temp.setPadding(10, 15, 5, 15);
        try {
            // The follow-up's stage is checked and its dispositions are loaded. Failing that, the
            // first button (id 0) is checked. For example, with stages A, B and C and a follow-up
            // at B, both A and B are checked as they are built, and the group keeps B because it
            // is added last.
            if (AppUtils.isValidString(followUp.getStageId()) && followUp.getStageId().equalsIgnoreCase(master.getMasterId() + "")) {
                temp.setChecked(true);
                loadDispositions(master.getMasterId());
            } else {
                if (id == 0) {
                    temp.setChecked(true);
                    loadDispositions(master.getMasterId());
                }
            }
        } catch (Exception er) {
        }
        return temp;
    }

    public RadioButton createDispositionButton(Context context, final MastersT master, int id) {
        RadioButton temp = new RadioButton(context);
        temp.setText(master.getMasterName());
        temp.setTag(master.getMasterId());
        temp.setId(id);
        temp.setTextSize(12);
        temp.setTextColor(Color.parseColor("#171717"));
        temp.setPadding(10, 15, 5, 15);
        try {
            // Follows the same rule as the stage buttons but matches the follow-up's sub type.
            // Loading the sub-dispositions here reads the stageId and dispositionId fields as they
            // are at that moment.
            if (AppUtils.isValidString(followUp.getFollowupSubType()) && followUp.getFollowupSubType().equalsIgnoreCase(master.getMasterId() + "")) {
                temp.setChecked(true);
                loadSubDispositions(master.getMasterId());
            } else {
                if (id == 0) {
                    temp.setChecked(true);
                    loadSubDispositions(master.getMasterId());
                }
            }
        } catch (Exception er) {
        }
        return temp;
    }

    public RadioButton createSubDispositionButton(Context context, final MastersT master, int id) {
        RadioButton temp = new RadioButton(context);
        temp.setText(master.getMasterName());
        temp.setTag(master.getMasterId());
        temp.setId(id);
        temp.setTextSize(12);
        temp.setTextColor(Color.parseColor("#171717"));
        temp.setPadding(10, 15, 5, 15);
        try {
            // && binds tighter than ||, so this button is checked when it matches the follow-up's
            // sub-disposition, or when it is the first button.
            if (AppUtils.isValidString(followUp.getSubDispositionId()) && followUp.getSubDispositionId().equalsIgnoreCase(master.getMasterId() + "") || id == 0) {
                temp.setChecked(true);
            }
        } catch (Exception er) {
        }
        return temp;
    }
    //endregion

    //region UI Loaders
    public final void loadStageButtons() {
        try {
            Context context = getContext();
            // All stage buttons are removed and rebuilt, so a refresh after a sync shows the
            // current masters without duplicates.
            stageGroup.removeAllViews();
            String stageQuery = "masterType ='lstage'";
            ArrayList<MastersT> stages = DataRepository.getInstance(getContext()).listMastersFiltered(stageQuery);
            for (int i = 0; i < stages.size(); i++) {
                // Each button's id is its loop index. createStageButton loads the dispositions for
                // whichever button it checks.
                stageGroup.addView(createStageButton(context, stages.get(i), i));
            }
        } catch (Exception er) {
        }
    }

    public final void loadDispositions(String stageId) {
        try {
            Context context = getContext();
            // The stage id is put directly into the filter text, so a quote in the id would change
            // the query.
            String stageQuery = "masterType ='lstage' and masterId ='" + stageId + "'";
            MastersT stage = DataRepository.getInstance(getContext()).getMaster(stageQuery);
            // A stage that lists dependent ids shows exactly those dispositions. Otherwise the
            // dispositions are chosen by follow-up type.
            if (AppUtils.isValidString(stage.getmDependentId())) {
                // The ids are split on commas only, so "4,9" gives "4" and "9", and any spaces
                // stay part of the ids.
                ArrayList<String> ptyIds = new ArrayList<String>(Arrays.asList(stage.getmDependentId().split(",")));
                dispositionGroup.removeAllViews();
                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionGroup.setVisibility(View.VISIBLE);
                String dispositionQuery = AppUtils.buildInClause(ptyIds, "masterId");
                dispositionMasters = DataRepository.getInstance(getContext()).listMastersFiltered(dispositionQuery);
                for (int i = 0; i < dispositionMasters.size(); i++) {
                    dispositionGroup.addView(createDispositionButton(context, dispositionMasters.get(i), i));
                }
            } else {
                // Follow-up types "1", "2" and "3" map to the disposition set "2", type "11" maps
                // to "11", and every other type falls back to "7".
                String followUpTemp = "7";
                dispositionGroup.removeAllViews();
                if (followUp.getFollowupType().equalsIgnoreCase("1") || followUp.getFollowupType().equalsIgnoreCase("2") || followUp.getFollowupType().equalsIgnoreCase("3")) {
                    followUpTemp = "2";
                } else if (followUp.getFollowupType().equalsIgnoreCase("11")) {
                    followUpTemp = "11";
                }
                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionGroup.setVisibility(View.VISIBLE);
                String dispositionQuery = "masterType ='dispositions' and followupType ='" + followUpTemp + "'";
                dispositionMasters = DataRepository.getInstance(getContext()).listMastersFiltered(dispositionQuery);
                for (int i = 0; i < dispositionMasters.size(); i++) {
                    dispositionGroup.addView(createDispositionButton(context, dispositionMasters.get(i), i));
                }
            }
        } catch (Exception er) {
        }
    }

    public final void loadSubDispositions(String disPositionId) {
        try {
            ArrayList<MastersT> mastersTS = new ArrayList<>();
            // getMaster for the disposition id has to return a master with dependent ids. If it
            // does not, the exception is caught and the sub-disposition group keeps its old
            // buttons.
            String dispositionQuery = "masterType ='dispositions' and masterId ='" + disPositionId + "'";
            MastersT dispositionT = DataRepository.getInstance(getContext()).getMaster(dispositionQuery);
            ArrayList<String> ptyIds = new ArrayList<String>(Arrays.asList(dispositionT.getmDependentId().split(",")));
            subDispositionGroup.removeAllViews();
            String stageQuery = AppUtils.buildInClause(ptyIds, "masterId");
            subDispositionMasters = DataRepository.getInstance(getContext()).listMastersFiltered(stageQuery);

            // With no dependent masters, both the label and the group are hidden, and submitUpdate
            // then reads no sub-disposition.
            if (subDispositionMasters.size() == 0) {
                subDispositionLabel.setVisibility(View.GONE);
                subDispositionGroup.setVisibility(View.GONE);
            } else {
                subDispositionLabel.setVisibility(View.VISIBLE);
                subDispositionGroup.setVisibility(View.VISIBLE);
                for (int i = 0; i < subDispositionMasters.size(); i++) {
                    MastersT dispositionVarT = subDispositionMasters.get(i);
                    // A candidate is kept only when its comma-separated stage ids contain the
                    // current stageId and its disposition ids contain the current dispositionId.
                    // For example, stage ids "3,5" and disposition ids "10,12" match stage "5"
                    // with disposition "12".
                    ArrayList<String> stageIdsList = new ArrayList<String>(Arrays.asList(dispositionVarT.getStageIds().split(",")));
                    ArrayList<String> dispIdsList = new ArrayList<String>(Arrays.asList(dispositionVarT.getDispIds().split(",")));
                    if (stageIdsList.contains(stageId) && dispIdsList.contains(dispositionId)) {
                        mastersTS.add(dispositionVarT);
                    }
                }
                // Button ids count only the kept candidates, so the first kept one gets id 0 and
                // is checked by default.
                for (int i = 0; i < mastersTS.size(); i++) {
                    MastersT master = mastersTS.get(i);
                    subDispositionGroup.addView(createSubDispositionButton(getContext(), master, i));
                }
            }
        } catch (Exception er) {
        }
    }

    public final void hideOptionalFields() {
        // Called on every stage change. Nothing in the dialog shows these fields again.
        applicationNoLabel.setVisibility(View.GONE);
        applicationNoEdit.setVisibility(View.GONE);

        epiLabel.setVisibility(View.GONE);
        epiEdit.setVisibility(View.GONE);
    }
    //endregion

    //region Click Listeners
    public DateTimeCallback stageClickListener = new DateTimeCallback() {
        // Stores the raw text from the picker. submitUpdate later checks it with the pattern
        // yyyy-MM-dd HH:mm:ss.
        @Override
        public void onDateTimeSelected(String s) {
            followUpDate = s;
        }

        @Override
        public void onTextSelected(String s) {

        }

        @Override
        public void onDateSelected(Date d) {
            try {
                // Only the displayed text uses this pattern: short day name, day, short month,
                // two-digit year, then a 12-hour time with a marker.
                SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateEdit.setText("" + format.format(d));
            } catch (Exception e) {
            }
        }

        @Override
        public void onCleared() {
            // Clearing resets the stored date to "". That makes the callback check in submitUpdate
            // ask for a date again.
            followUpDate = "";
            appointmentDateEdit.setText("");
        }
    };

    public final void bindClickListeners() {

        submitMinutesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the task and ticket screen for this lead, passing the lead id and the lead
                // app type.
                Intent intent = new Intent(getContext(), NewTaskAndTicketActivity.class);
                intent.putExtra("leadId", "" + lead.getLeadId());
                intent.putExtra("appType", StatusCodes.LEAD_APP_TYPE);
                startActivity(intent);
            }
        });
        attachmentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With the camera-upload option set to "Y", the camera crop picker opens directly,
                // after the camera permission is granted if needed. Otherwise the attachment
                // dialog opens and supplies the picker to use.
                String camUpload = Preferences.getInstance(getContext()).getOptionalString("ACCESS_CAM_UPLOAD");
                if (AppUtils.isValidString(camUpload) && Preferences.getInstance(getContext()).getOptionalString("ACCESS_CAM_UPLOAD").equalsIgnoreCase("Y")) {
                    // A denied request does nothing. A request that needs a rationale is simply
                    // continued without explaining anything to the user.
                    if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        Dexter.withActivity(getActivity())
                                .withPermission(android.Manifest.permission.CAMERA)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        attachmentHelper.openImageCrop();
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
                        attachmentHelper.openImageCrop();
                    }
                } else {
                    AttachmentDialog fragmentAttachmentDialog = new AttachmentDialog();
                    // The picker from the attachment dialog replaces the one made in
                    // onActivityCreated, so activity results are then handled by the picker of the
                    // dialog shown most recently.
                    attachmentHelper = fragmentAttachmentDialog.setupPicker(LeadStageUpdateDialog.this, LeadStageUpdateDialog.this);
                    fragmentAttachmentDialog.show(getChildFragmentManager(), "Attachment");
                }

            }
        });
        fileCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Clearing the list is what stops an upload. fileNameLabel keeps its text, so
                    // the submit handler decides whether to upload from selectedFiles rather than
                    // from the label.
                    fileLayout.setVisibility(View.GONE);
                    selectedFiles.clear();

                } catch (Exception e) {
                }
            }
        });
        fileNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    FileOpener fileOpener = new FileOpener(getActivity());
                    // Opens the single attached file. Before any pick, selectedFiles is null and
                    // the exception is ignored.
                    fileOpener.openFile(selectedFiles.get(0));
                } catch (Exception e) {
                }
            }
        });
        stageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                try {
                    // stageId is updated before the dispositions reload, because the disposition
                    // and sub-disposition loaders read it.
                    int id = stageGroup.getCheckedRadioButtonId();
                    RadioButton temp = (RadioButton) stageGroup.findViewById(id);
                    stageId = temp.getTag().toString();
                    stageName = temp.getText().toString();
                    loadDispositions(temp.getTag().toString());
                    hideOptionalFields();
                } catch (Exception er) {
                }
            }
        });

        dispositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                try {
                    int selectedId = dispositionGroup.getCheckedRadioButtonId();
                    RadioButton temp = (RadioButton) dispositionGroup.findViewById(selectedId);
                    String selectedDispositionStr = temp.getText().toString();

                    // The date field and its label are shown only for a callback disposition and
                    // hidden for every other one.
                    if (selectedDispositionStr.equalsIgnoreCase("Callback") || selectedDispositionStr.equalsIgnoreCase("Call back")) {
                        appointmentDateEdit.setVisibility(View.VISIBLE);
                    } else {
                        appointmentDateEdit.setVisibility(View.GONE);
                    }
                    appointmentDateLabel.setVisibility(appointmentDateEdit.getVisibility());

                    // dispositionId has to be set before loadSubDispositions, which filters by
                    // this field.
                    dispositionId = temp.getTag().toString();
                    dispositionName = temp.getText().toString();
                    loadSubDispositions(temp.getTag().toString());
                } catch (Exception er) {
                }
            }
        });

        appointmentDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's minimum is the current moment.
                Date min = new Date();
                DateTimePicker3.create("Date & Time", min, stageClickListener, getActivity().getSupportFragmentManager()).show();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Syncs with the server behind a progress dialog, using request type 2. The result
                // comes back to onStatusChanged, which rebuilds the stage buttons on success.
                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().serverUrl, new ContactJsonBuilder(getContext()).buildDateJson(), true, LeadStageUpdateDialog.this, new ServerSyncHandler(), 2);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The full path of the picked file, which addAttachment wrote to this label.
                    // It stays empty until a file is picked.
                    String path = fileNameLabel.getText().toString();
                    String str = Preferences.getInstance(getContext()).getOptionalString("IMG_UPLOAD");
                    // With the image-upload option set to "Y", an attachment is required, and the
                    // request goes on only with a network connection and a non-empty selection.
                    // Without the option, a file is uploaded only if one is present, and the
                    // update is otherwise submitted without one.
                    if (AppUtils.isValidString(str) && Preferences.getInstance(getContext()).getOptionalString("IMG_UPLOAD").equalsIgnoreCase("Y")) {
                        if (!AppUtils.isValidString(path)) {
                            AppUtils.showCenterToast(getContext(), "Please select attachment.");
                        } else if (AppUtils.isValidString(path) && !AppUtils.isNetworkConnected(getContext())) {
                            AppUtils.showCenterToast(getContext(), "No internet connection");
                        } else if (selectedFiles != null && selectedFiles.size() > 0 && AppUtils.isValidString(path)) {
                            new UploadAttachmentTask(getActivity(), path).execute();
                        } else {

                            submitUpdate(null);
                        }
                    } else {
                        // For example, with no path, the update is submitted straight away whether
                        // or not there is a network. With a path and no network, a toast is shown
                        // instead.
                        if (AppUtils.isValidString(path) && !AppUtils.isNetworkConnected(getContext())) {
                            AppUtils.showCenterToast(getContext(), "No internet connection");
                        } else if (selectedFiles != null && selectedFiles.size() > 0 && AppUtils.isValidString(path)) {
                            new UploadAttachmentTask(getActivity(), path).execute();
                        } else {
                            submitUpdate(null);
                        }
                    }
                } catch (Exception er) {
                }
            }
        });
    }
    //endregion

    //region Lifecycle & Overrides
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the dialog sizes the root itself. onStart then sets the
        // window to full width.
        View root = inflater.inflate(R.layout.fragment_lead_stage_updates, null, false);
        try {
            epiLabel = root.findViewById(R.id.txt_epi);
            epiEdit = root.findViewById(R.id.edt_epi);
            applicationNoLabel = root.findViewById(R.id.txt_application_no);
            applicationNoEdit = root.findViewById(R.id.edt_application_no);
            attachLabel = root.findViewById(R.id.txt_attach);
            fileNameLabel = root.findViewById(R.id.txt_file);
            attachmentEdit = root.findViewById(R.id.edt_attachment);
            fileNameText = root.findViewById(R.id.file_attachment);
            fileLayout = root.findViewById(R.id.file_lay);
            fileCloseIcon = root.findViewById(R.id.img_file_close);
            stageGroup = root.findViewById(R.id.rgp_stages);
            dispositionGroup = root.findViewById(R.id.rgp_disposition);
            subDispositionGroup = root.findViewById(R.id.rgp_subdisposition);
            dispositionLabel = root.findViewById(R.id.txt_disp);
            subDispositionLabel = root.findViewById(R.id.txt_subdisp);
            titleText = root.findViewById(R.id.txt_pop_title);
            appointmentDateLabel = root.findViewById(R.id.txt_appointment_date);
            appointmentDateEdit = root.findViewById(R.id.edt_appointment_date);
            refreshButton = root.findViewById(R.id.img_refresh);
            remarksEdit = root.findViewById(R.id.edt_remarks);
            submitButton = root.findViewById(R.id.btn_Submit);
            submitMinutesButton = root.findViewById(R.id.btn_Submit_minutes);

            // stageId and dispositionId start from the follow-up, so the first sub-disposition
            // filter has values before the user picks anything. Master lookups that find nothing
            // throw, and the catch skips the rest of the setup, including the binding of the
            // listeners.
            if (AppUtils.isValidString(followUp.getStageId())) {
                stageId = followUp.getStageId();
                DataRepository.getInstance(getContext()).getMaster("masterType ='lstage' and masterId ='" + stageId + "'").getMasterName();
            }
            if (AppUtils.isValidString(followUp.getFollowupSubType())) {
                dispositionId = followUp.getFollowupSubType();
                DataRepository.getInstance(getContext()).getMaster("masterType ='dispositions' and masterId ='" + dispositionId + "'").getMasterName();
            }
            // The attachment label and picker field start hidden.
            attachLabel.setVisibility(View.GONE);
            attachmentEdit.setVisibility(View.GONE);

            // The meeting-minutes button is shown only for follow-up types "1" and "2".
            if (followUp != null && (followUp.getFollowupType().equals("2") || followUp.getFollowupType().equals("1"))) {
                submitMinutesButton.setVisibility(View.VISIBLE);
            }
            bindClickListeners();
        } catch (Exception er) {
        }
        // Window features have to be requested before the dialog's content is set, and
        // DialogFragment sets the content only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart because the dialog window is ready by then. The dialog
            // spans the screen's width and is as tall as its content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is read here, before the view exists, because submitUpdate and the listeners
        // take their user and owner ids from it.
        session = UserSession.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            isGpsEnabled();
            // Only permissions from requestedPermissions that are not yet granted are requested,
            // all together under request code 101.
            pendingPermissions = filterDeniedPermissions(requestedPermissions);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingPermissions.size() > 0) {
                requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);
            }
        } catch (Exception er) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The picker, both view models and the stage buttons are set up here, after onCreateView
        // has bound the views that loadStageButtons fills.
        attachmentHelper = new PickerLauncher(this);
        followUpViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        CalendarUtils.requestCalendarPermissions(getActivity());

        // A visitType of "222" gives a red "Update Previous Visit" title. Any other non-empty type
        // gives "Call Update", and an empty or null type gives "Visit Update". Each title ends
        // with the lead name.
        if (AppUtils.isValidString(this.visitType) && this.visitType.equals("222")) {
            titleText.setText(Html.fromHtml("<font color='#EE0000'>Update Previous Visit</font>" + "--" + lead.getName()));
        } else if (AppUtils.isValidString(this.visitType) && !this.visitType.equals("222")) {
            titleText.setText("Call Update - " + lead.getName());
        } else {
            titleText.setText("Visit Update - " + lead.getName());
        }

        // Building the stage buttons also loads the dispositions and sub-dispositions of the
        // preselected stage, through createStageButton and the methods it calls.
        loadStageButtons();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Picker results are passed on first, and the fragment's own handling runs after them.
            attachmentHelper.onActivityResult(requestCode, resultCode, data);
        } catch (Exception er) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //endregion


    @Override
    public void onError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMessage(String msg) {
        try {
            // The message is read as a file path. A missing file has a length of 0, which passes
            // the size check and reaches addAttachment.
            File file = new File(msg);
            long fileSizeInBytes = file.length();
            if (isFileSizeAllowed(fileSizeInBytes)) {
                addAttachment(msg);
            }
        } catch (Exception er) {
        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestType) {
        try {
            if (response.isSuccess()) {
                // A successful sync reloads the stage buttons from the updated masters. Failures
                // and exceptions are ignored.
                loadStageButtons();
            }
        } catch (Exception er) {

        }
    }

    /**
     * Shows a progress dialog, uploads the file in the background, and calls submitUpdate on the
     * main thread on success. uploadInfo collects the type, the name, the local path and the
     * returned URL.
     */
    public class UploadAttachmentTask extends AsyncTask<String, Integer, ApiResponse> {
        public final String filePath;
        public final Activity activity;
        public ProgressDialog progressDialog;
        public UploadInfo uploadInfo;


        public UploadAttachmentTask(Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public ApiResponse doInBackground(String... params) {
            ApiResponse response = null;
            try {
                // The network is checked again in the background, since it can drop after the
                // click. This returns a response with status "0", which onPostExecute shows as its
                // message.
                if (!AppUtils.isNetworkConnected(activity)) {
                    response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                    return response;
                }
                uploadInfo = new UploadInfo();

                // Type codes: 1 for an image, 3 for a video, 2 for audio, and 4 for any other
                // file. The checks run in that order, so the first extension list that matches
                // wins.
                int type = 4;
                if (MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)) {
                    type = 1;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS)) {
                    type = 3;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS)) {
                    type = 2;
                }
                File file = new File(filePath);

                uploadInfo.setType(type);
                uploadInfo.setName(file.getName());
                uploadInfo.setPath(filePath);

                ApiClient client = ApiClient.getInstance(activity);
                // Every file type goes through the same upload call.
                response = client.uploadAudioFile(AppConfig.getInstance().uploadAudioUrl, new ContactJsonBuilder(activity).buildDateJson(), filePath, false, null, 0);
                if (response.isSuccess()) {
                    // On success, the response data is read as a JSON array, and the first
                    // element's "url" goes to both the response and uploadInfo. A parse failure is
                    // caught, and the response is then returned unchanged.
                    JSONArray finalResponseArray = new JSONArray(response.getData());
                    JSONObject jObj = finalResponseArray.getJSONObject(0);
                    String url = jObj.getString("url");
                    response.setUrl(url);
                    uploadInfo.setUrl(url);
                }
            } catch (Exception er) {
            }
            return response;
        }

        @Override
        public void onPostExecute(ApiResponse responseMessage) {
            // The progress dialog is closed whatever the result.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (responseMessage != null && responseMessage.isSuccess()) {
                // submitUpdate stores the upload's name as the remote file, its URL as the file
                // name, and its local path as the local file.
                submitUpdate(uploadInfo);
                // After a successful submit, the files in the Pictures folder under the app's
                // external files path are deleted.
                AppUtils.deleteFilesInDir(Environment.getExternalStorageDirectory() + File.separator + "/Android/data/" + activity.getPackageName() + "/files" + "/Pictures/");
            } else {
                // A failed response shows the server's message. A null response, from an exception
                // before any response was built, shows "Upload failed".
                AppUtils.showCenterToast(getContext(), "" + (responseMessage != null ? responseMessage.getMessage() : "Upload failed"));
            }
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the upload starts, so the progress dialog is visible
            // for the whole upload.
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void showConfirmDialog(String msg, DialogInterface.OnClickListener listener) {
        // Cancel has no listener, so it only closes the alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg).setPositiveButton("OK", listener).setNegativeButton("Cancel", null).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for request code 101 are handled. Every pending permission is checked
        // again, instead of reading grantResults.
        if (requestCode == 101) {
            for (String ps : pendingPermissions) {
                if (!isPermissionGranted(ps)) {
                    deniedPermissions.add(ps);
                }
            }
            if (deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The rationale dialog is shown only when the system asks for a rationale for the
                // first denied permission. Confirming it asks again for every permission in
                // deniedPermissions.
                if (shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
                    showConfirmDialog("These permissions are mandatory for the application. Please allow access.",
                            new DialogInterface.OnClickListener() {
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


    @Override
    public void onVideosChosen(List<ChosenVideo> audios) {
        // Each chosen item goes through the same size check and addAttachment path. Because
        // addAttachment replaces the attachment, the last item that fits is the one kept. The
        // other three picker callbacks work the same way.
        for (ChosenVideo image : audios) {
            if (isFileSizeAllowed(image.getSize())) {
                addAttachment(image.getOriginalPath());
            }
        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> mediaItems) {
        // For example, files of 5 MB, 25 MB and 8 MB give one toast for the 25 MB file and leave
        // the 8 MB file attached.
        for (ChosenFile mediaItem : mediaItems) {
            if (isFileSizeAllowed(mediaItem.getSize())) {
                addAttachment(mediaItem.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> videos) {
        for (ChosenImage video : videos) {
            if (isFileSizeAllowed((video).getSize())) {
                addAttachment(video.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> doc) {
        for (ChosenAudio document : doc) {
            if (isFileSizeAllowed((document).getSize())) {
                addAttachment(document.getOriginalPath());
            }
        }
    }
}
