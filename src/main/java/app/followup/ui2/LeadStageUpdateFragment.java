/*
 * Shows a dialog where the user records the outcome of a lead follow-up: a stage and a disposition
 * chosen from radio buttons built from master records, remarks, an optional callback date and an
 * optional attached file. initialize must supply the follow-up record, lead and mode before the
 * dialog is shown, because onActivityCreated and the button builders read them; onCreateView binds
 * the views before onActivityCreated calls loadStages. On submit, an attached file is first
 * uploaded by UploadAttachmentTask, whose success hands the resulting UploadInfo to saveFollowup;
 * without a file, saveFollowup runs directly with null. saveFollowup validates the input, then
 * updates the follow-up and the lead through the view models by follow-up type, writes a visit
 * report to Firestore or adds a new callback follow-up, and finally closes the dialog and its host
 * activity.
 */
package app.followup.ui2;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.Manifest;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.lead.viewmodel.LeadViewModel;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.sync.UploadInfo;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.DialogHelper;
import app.util.FileOpener;
import app.util.PickerLauncher;
import app.util.StatusCodes;
import app.util.TextValidator;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import common.db.tables.MastersT;
import app.network.ApiResponse;

import download.util.Logger;

import syvanor.roomdb.tables.LeadListT;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;

import ticketing.roomdb.tables.ActivityReportT;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeadStageUpdateFragment extends DialogFragment implements StatusListener, VideoPickerCallback, MessageListener {

    /**
     * stageGroup is hidden in onCreateView but still built, so its preselected button decides
     * which dispositions are loaded into dispositionGroup.
     */
    public RadioGroup stageGroup, dispositionGroup;
    public EditText remarksInput;
    public EditText appointmentDateInput;
    public ImageView refreshImage;
    public Button submitButton;
    public LeadListT lead;
    public Button submitMinutesButton;
    public UserSession userSession;
    public FollowupListT followupRecord;
    public MessageListener listener;
    /**
     * Only the value "222" is matched, which selects the "Update Previous Visit" title; any other
     * non-empty value gives a call title, and an empty one gives a visit title.
     */
    public String updateMode;
    /**
     * Set only by the date picker callback and cleared by onClear; saveFollowup checks it with the
     * pattern yyyy-MM-dd HH:mm:ss, separately from the formatted text shown in
     * appointmentDateInput.
     */
    public String reminderTime;
    public PickerLauncher attachmentPicker;
    public ImageView fileCloseImage;
    public LinearLayout fileLayout;
    public TextView fileNameText, filePathText;
    public EditText attachmentInput;
    /**
     * Holds at most one path, because showAttachedFile clears the list before adding; the submit
     * button uploads only while it is non-empty.
     */
    public ArrayList<String> filePaths;
    public TextView titleText, popupTitle, txt_disposition, appointment_date_label;
    public LeadViewModel leadViewModel;
    public FollowupViewModel followupViewModel;
    /**
     * Location values are copied onto the follow-up in the last branch of saveFollowup, together
     * with provider.
     */
    public double accuracy;
    public String provider;
    public double latitude, longitude;

    //Permissions
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    public final ArrayList<String> requiredPermissions = new ArrayList<>();
    /**
     * Filled in onViewCreated with the entries of requiredPermissions that are not yet granted;
     * onRequestPermissionsResult rechecks this list rather than reading grantResults.
     */
    public ArrayList<String> pendingPermissions;
    /**
     * Replaced on each loadDispositions call; saveFollowup requires a checked disposition only
     * while this list is non-empty.
     */
    public ArrayList<MastersT> masterList = null;

    /**
     * Receives results from DateTimePicker3: the chosen date fills the visible text field, while
     * the time string goes into reminderTime.
     */
    public DateTimeCallback dateSelectionListener = new DateTimeCallback() {

        @Override
        public void onInvalid(String msg) {

        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // The displayed text uses a short weekday, day, short month, two-digit year and
                // 12-hour time with an AM/PM marker; formatting errors leave the field unchanged.
                DateFormat targetFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateInput.setText("" + targetFormat.format(date));
            } catch (Exception e) {
            }
        }

        @Override
        public void onTimeSelected(String time) {
            reminderTime = time;
        }

        @Override
        public void onClear() {
            // Clearing empties both the stored reminder and the visible text, so a cleared
            // callback fails the follow-up date check in saveFollowup.
            reminderTime = "";
            appointmentDateInput.setText("");
        }
    };

    /**
     * Requires an attached activity, since getActivity() is dereferenced to reach the location
     * service.
     */
    public boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final boolean requiresRuntimePermissions() {
        // API 23 and above are the levels where dangerous permissions must be granted at run time.
        return Build.VERSION.SDK_INT > 22;
    }


    /**
     * The limit is in decimal bytes: a file of exactly 20000000 bytes passes, one of 20000001
     * bytes is rejected with a toast.
     */
    public final boolean isWithinSizeLimit(long size) {
        if (size > 20000000) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }


    /**
     * Replaces any earlier attachment, so only the latest accepted path is kept and shown; an
     * invalid path changes nothing.
     */
    public void showAttachedFile(String path) {
        try {
            if (AppUtils.isValidString(path)) {
                if (filePaths == null) {
                    filePaths = new ArrayList<>();
                }
                filePaths.clear();
                filePaths.add(path);
                fileLayout.setVisibility(View.VISIBLE);
                // The file name shown is the last path segment, for example "b.jpg" for
                // "/x/y/b.jpg", while filePathText keeps the full path that the submit button
                // later reads.
                File newfile = new File(path);
                fileNameText.setText("" + newfile.getName());
                filePathText.setText(path);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Uploads one file off the main thread and, on success, continues the save with the uploaded
     * file's details.
     */
    public class UploadAttachmentTask extends AsyncTask<String, Integer, ApiResponse> {
        public final String filePath;
        public final Activity activity;
        public ProgressDialog progressDialog;
        /**
         * Filled only in doInBackground after the connectivity check, so it stays null when the
         * device is offline; onPostExecute reads it only on success.
         */
        public UploadInfo attachment;

        public UploadAttachmentTask(Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so the progress dialog is
            // visible for the whole upload.
            this.progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        public ApiResponse doInBackground(String... param) {
            ApiResponse apiResponse = null;
            try {
                // Offline uploads are not attempted; a status "0" response carries the message
                // that onPostExecute shows.
                if (!AppUtils.isNetworkConnected(activity)) {
                    ApiResponse response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                    return response;
                }
                // The UploadInfo records type 1, the file's name and its local path; the remote
                // url is added only after a successful upload.
                attachment = new UploadInfo();
                File newfile = new File(this.filePath);

                attachment.setType(1);
                attachment.setName(newfile.getName());
                attachment.setPath(this.filePath);
                ContactJsonBuilder jsb = new ContactJsonBuilder(activity);
                String json = jsb.buildDateJson();
                apiResponse = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().uploadUrl, json, this.filePath, false, null, 0);
                if (apiResponse.isSuccess()) {
                    // The response data is read as a JSON array whose first element carries "url";
                    // an empty array throws, and the catch turns that into an "Upload failed"
                    // response.
                    JSONArray jsonArray = new JSONArray(apiResponse.getData());
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String url = jsonObject.getString("url");
                    apiResponse.setUrl(url);
                    attachment.setUrl(url);
                }
            } catch (Exception e) {
                apiResponse = new ApiResponse();
                apiResponse.setStatus("0");
                apiResponse.setMessage("Upload failed");
            }
            // An exception is reported as a failed response with a message, so onPostExecute
            // shows that message as a toast.
            return apiResponse;
        }

        @Override
        public void onPostExecute(ApiResponse result) {
            // The progress dialog is dismissed before either outcome, so a failure toast is not
            // hidden behind it.
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            if (result.isSuccess()) {
                // Only this path saves the follow-up with an attachment; a failed upload leaves
                // the dialog open so the user can retry.
                saveFollowup(attachment);
            } else {
                AppUtils.showCenterToast(getContext(), "" + result.getMessage());
            }
        }
    }


    public final boolean isPermissionGranted(String permissionName) {
        // Returns true without asking on API 22 and below, where runtime permissions do not exist.
        return !requiresRuntimePermissions() || Build.VERSION.SDK_INT < 23 || getContext().checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps the input order and returns a new list; an empty input yields an empty list.
     */
    public final ArrayList<String> filterMissingPermissions(ArrayList<String> permissions) {
        ArrayList<String> pen = new ArrayList<>();
        Iterator iterator = permissions.iterator();

        while (iterator.hasNext()) {
            String permission = (String) iterator.next();
            if (!this.isPermissionGranted(permission)) {
                pen.add(permission);
            }
        }
        return pen;
    }

    @Override
    public void onError(String msg) {
        // Shows the error text as a long toast.
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The text is treated as a file path. For a path that does not exist, File.length() returns 0,
     * so the size check passes and showAttachedFile decides by path validity alone.
     */
    @Override
    public void onMessage(String text) {
        try {
            File file = new File(text);
            long size = file.length();
            if (isWithinSizeLimit(size)) {
                showAttachedFile(text);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> files) {
        // Each chosen video is size-checked on its own, but showAttachedFile replaces the previous
        // one, so only the last accepted video remains attached.
        for (ChosenVideo item : files) {
            if (isWithinSizeLimit(item.getSize())) {
                showAttachedFile(item.getOriginalPath());
            }
        }

    }

    /**
     * Validates the form, then writes the outcome by the follow-up's type; attachment is null when
     * no file was uploaded. Validation stops at the first failure with a toast, in this order:
     * disposition, callback date, date in the future, special characters in remarks.
     */
    public final void saveFollowup(UploadInfo attachment) {
        try {
            String remarks = remarksInput.getText().toString();
            String selectedDisposition = null;
            String selectedDispId = null;
            // When dispositions were loaded, a checked button is required. If none is checked,
            // the user is asked to select one and nothing is saved. If masterList is still null,
            // no disposition is read.
            if (masterList != null && masterList.size() > 0) {
                RadioButton radioSelected = dispositionGroup.findViewById(dispositionGroup.getCheckedRadioButtonId());
                if (radioSelected == null) {
                    AppUtils.showCenterToast(getContext(), "Please select disposition");
                    return;
                }
                selectedDisposition = radioSelected.getText().toString();
                selectedDispId = radioSelected.getTag().toString();
            }
            boolean callBack = false;
            // A callback is recognised only by the disposition's visible text, "Callback" or "Call
            // back" in any letter case, not by its id.
            if (AppUtils.isValidString(selectedDisposition) && (selectedDisposition.equalsIgnoreCase("Callback") || selectedDisposition.equalsIgnoreCase("Call back"))) {
                callBack = true;
            }
            if (callBack && !AppUtils.isValidString("" + reminderTime)) {
                AppUtils.showCenterToast(getContext(), "Please select follow-up date");
                return;
            }
            // Any reminder time that is set must lie in the future, even when the disposition is
            // not a callback.
            if (AppUtils.isValidString(reminderTime) && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", reminderTime)) {
                AppUtils.showCenterToast(getContext(), "Please select valid Follow-up Date & Time.");
                return;
            }
            if (!TextValidator.hasSpecialCharacters(remarks)) {
                // Follow-up types "1" and "2" take the call path, "11" takes the visit path, and
                // every other type falls to the last branch.
                if (followupRecord != null && (followupRecord.getFollowupType().equalsIgnoreCase("1") || followupRecord.getFollowupType().equalsIgnoreCase("2"))) {
                    followupRecord.setRefId(lead.getLeadId());
                    followupRecord.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    followupRecord.setIsComp("0");
                    // The same four attachment fields are copied in every branch: type, name as
                    // remote file, uploaded url as file name, and local path.
                    if (attachment != null) {
                        followupRecord.setFileType(attachment.getType());
                        followupRecord.setRemoteFile(attachment.getName());
                        followupRecord.setFileName(attachment.getUrl());
                        followupRecord.setLocalFile(attachment.getPath());
                    }
                    followupRecord.setAppType(StatusCodes.APP_TYPE);
                    followupRecord.setUserId(userSession.getUserId());
                    followupRecord.setOwnerId(userSession.getOwnerId());
                    followupRecord.setModifiedBy(userSession.getUserId());
                    followupRecord.setModifiedName(userSession.getDisplayName());
                    followupRecord.setStageId(lead.getLeadStageId());
                    followupRecord.setRemarks(remarks);
                    // In this path the reminder time is written only for a callback, so an earlier
                    // reminder on the record stays as it was otherwise.
                    if (callBack) {
                        followupRecord.setRemiderTime(reminderTime);
                    }
                    followupRecord.setFollowupSubType("" + selectedDispId);
                    followupRecord.setStartDate(System.currentTimeMillis());
                    followupRecord.setLastUpdateTime(System.currentTimeMillis());
                    followupRecord.setServerLatestTime(null);
                    // The updated record is passed to removeFollowup and then deleteFollowup in
                    // that order, the same pair used by the visit path and the non-callback last
                    // branch.
                    followupViewModel.removeFollowup(followupRecord);
                    followupViewModel.deleteFollowup(followupRecord);
                    AppUtils.showCenterToast(getContext(), "1.Status updated");
                    lead.setLeadStageId(lead.getLeadStageId());
                    lead.setRemarks(remarks);
                    lead.setServerLatestTime(null);
                    lead.setLastUpdateTime(System.currentTimeMillis());
                    Logger.logMessage("leadT == " + new Gson().toJson(lead));
                    // The lead is passed to updateLead and then uploadLead, after its remarks are
                    // set and its server time is cleared, in all three branches.
                    leadViewModel.updateLead(lead);
                    leadViewModel.uploadLead(lead);
                } else if (followupRecord != null && followupRecord.getFollowupType().equalsIgnoreCase("11")) {//visit
                    // Unlike the call path, the visit path does not set the record's stage,
                    // remarks, completion flag, app type or modified date.
                    followupRecord.setFollowupSubType(selectedDispId);
                    if (attachment != null) {
                        followupRecord.setFileType(attachment.getType());
                        followupRecord.setRemoteFile(attachment.getName());
                        followupRecord.setFileName(attachment.getUrl());
                        followupRecord.setLocalFile(attachment.getPath());
                    }
                    followupRecord.setUserId(userSession.getUserId());
                    followupRecord.setOwnerId(userSession.getOwnerId());
                    followupRecord.setModifiedBy(userSession.getUserId());
                    followupRecord.setModifiedName(userSession.getDisplayName());
                    followupRecord.setLastUpdateTime(System.currentTimeMillis());
                    followupRecord.setServerLatestTime(null);
                    followupViewModel.removeFollowup(followupRecord);
                    followupViewModel.deleteFollowup(followupRecord);

                    // The description starts with the customer name, plus a company line only when
                    // a company name is present; empty remarks are shown as "---".
                    String name = "";
                    if (AppUtils.isValidString(lead.getCompanyName())) {
                        name = "Customer Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName() + "\n";
                    } else {
                        name = "Customer Name : " + lead.getName() + "\n";
                    }

                    String shownRemarks = "---";
                    if (AppUtils.isValidString(remarks)) {
                        shownRemarks = remarks;
                    }

                    DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());
                    // The version code must parse as an integer; otherwise the outer catch ends
                    // the save with no toast, after the follow-up has already been passed to the
                    // view model.
                    int versionCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                    String versionName = deviceInfo.getVersionName();
                    String deviceDetails = deviceInfo.getDeviceModel() + ", " + deviceInfo.getSdkVersionString();
                    ActivityReportT report = new ActivityReportT();
                    report.setActivityType(StatusCodes.APP_TYPE);
                    report.setUserId(userSession.getUserId());
                    report.setOwnerId(userSession.getOwnerId());
                    report.setProjectId(userSession.getProjectId());
                    report.setAppVerCode("" + versionCode);
                    report.setAppVerName("" + versionName);
                    report.setDeviceInfo("" + deviceDetails);
                    report.setStatus("0");
                    report.setRefId(lead.getLeadId());
                    report.setLastUpdateTime(System.currentTimeMillis());
                    report.setDescription(name + "Number : " + lead.getMobileNumber() + "\nRemarks : " + shownRemarks);

                    // The report document id joins owner id and user id with an underscore, so one
                    // document exists per owner and user, and a merge set overwrites the fields
                    // each new visit writes.
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList).document(userSession.getOwnerId() + "_" + userSession.getUserId())
                            .set(report, SetOptions.merge());

                    AppUtils.showCenterToast(getContext(), "1.Visit updated");
                    lead.setLeadStageId(lead.getLeadStageId());
                    lead.setRemarks(remarks);
                    lead.setServerLatestTime(null);
                    lead.setLastUpdateTime(System.currentTimeMillis());
                    leadViewModel.updateLead(lead);
                    leadViewModel.uploadLead(lead);

                } else {
                    // This branch also runs for follow-ups of any type other than "1", "2" and
                    // "11", and it is the only one that copies location data.
                    followupRecord.setRefId(lead.getLeadId());
                    if (AppUtils.isValidString("" + latitude) && AppUtils.isValidString("" + longitude)) {
                        followupRecord.setLat("" + latitude);
                        followupRecord.setLang("" + longitude);
                        followupRecord.setAccuracy("" + accuracy);
                        followupRecord.setProvider(provider);
                    }
                    if (attachment != null) {
                        followupRecord.setFileType(attachment.getType());
                        followupRecord.setRemoteFile(attachment.getName());
                        followupRecord.setFileName(attachment.getUrl());
                        followupRecord.setLocalFile(attachment.getPath());
                    }
                    followupRecord.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    followupRecord.setIsComp("0");
                    followupRecord.setAppType(StatusCodes.APP_TYPE);
                    followupRecord.setUserId(userSession.getUserId());
                    followupRecord.setOwnerId(userSession.getOwnerId());
                    followupRecord.setModifiedBy(userSession.getUserId());
                    followupRecord.setModifiedName(userSession.getDisplayName());
                    followupRecord.setRemarks(remarks);
                    // For a callback, a new follow-up of the callback type carries the reminder;
                    // it is given to updateFollowup and added to the Firestore follow-up list,
                    // where add creates a document with a generated id. The changes made above to
                    // followupRecord are not handed to the view model in this case.
                    if (callBack) {

                        CollectionReference followupDataRepository = FirestoreConstants.getInstance().getDocument(FirestoreConstants.followupList);

                        FollowupListT followup = new FollowupListT();
                        followup.setFollowupType("" + StatusCodes.CALLBACK_FOLLOWUP_TYPE);
                        followup.setRemiderTime(reminderTime);
                        followup.setStageId(lead.getLeadStageId());
                        followup.setFollowupSubType(selectedDispId);
                        followup.setRefId(lead.getLeadId());
                        if (AppUtils.isValidString("" + latitude) && AppUtils.isValidString("" + longitude)) {
                            followup.setLat("" + latitude);
                            followup.setLang("" + longitude);
                            followup.setAccuracy("" + accuracy);
                            followup.setProvider(provider);
                        }
                        if (attachment != null) {
                            followup.setFileType(attachment.getType());
                            followup.setRemoteFile(attachment.getName());
                            followup.setFileName(attachment.getUrl());
                            followup.setLocalFile(attachment.getPath());
                        }
                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followup.setIsComp("0");

                        followup.setAppType(StatusCodes.APP_TYPE);
                        followup.setUserId(userSession.getUserId());
                        followup.setOwnerId(userSession.getOwnerId());
                        followup.setModifiedBy(userSession.getUserId());
                        followup.setModifiedName(userSession.getDisplayName());
                        followup.setRemarks(remarks);
                        followup.setLastUpdateTime(System.currentTimeMillis());

                        followupViewModel.updateFollowup(followup);
                        followupDataRepository.add(followup);

                    } else {
                        // Without a callback, the existing record receives the stage and
                        // disposition and is handed on as in the other branches.
                        followupRecord.setStageId(lead.getLeadStageId());
                        followupRecord.setFollowupSubType(selectedDispId);
                        followupRecord.setServerLatestTime(null);
                        followupRecord.setLastUpdateTime(System.currentTimeMillis());
                        followupViewModel.removeFollowup(followupRecord);
                        followupViewModel.deleteFollowup(followupRecord);
                    }
                    lead.setLeadStageId(lead.getLeadStageId());
                    lead.setRemarks(remarks);
                    lead.setServerLatestTime(null);
                    lead.setLastUpdateTime(System.currentTimeMillis());
                    leadViewModel.updateLead(lead);
                    leadViewModel.uploadLead(lead);
                    AppUtils.showCenterToast(getContext(), "2.Status updated");
                }

                // The listener receives an empty message as a completion signal before the dialog
                // closes and its host activity finishes.
                if (listener != null) {
                    listener.onMessage("");
                }
                dismiss();
                getActivity().finish();
            } else {
                AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
            }
        } catch (Exception e) {

        }
    }


    //Permission Request
    public final void showConfirmDialog(String msg, final DialogInterface.OnClickListener listener) {
        // Cancel only closes the dialog; the listener runs on OK alone.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(msg)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
    }

    /**
     * A public no-argument constructor lets the framework re-create the fragment.
     */
    public LeadStageUpdateFragment() {
        super();
    }

    /**
     * Must be called before the dialog is shown: onActivityCreated reads lead for the title, and
     * the button builders read followupRecord. These values are held only in fields, not in
     * fragment arguments.
     */
    public void initialize(Context context, FollowupListT followupRecord, LeadListT lead, String updateMode) {
        this.followupRecord = followupRecord;
        this.lead = lead;
        this.listener = listener;
        this.updateMode = updateMode;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The picker is created here, so attachment clicks and onActivityResult depend on this
        // callback having run first.
        attachmentPicker = new PickerLauncher(this);
        userSession = UserSession.getInstance(getActivity());
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);

        // For example updateMode "222" gives a red "Update Previous Visit" title followed by "--"
        // and the lead's name; a null or empty mode gives "Visit Update - " and the name.
        if (AppUtils.isValidString(updateMode) && updateMode.equals("222")) {
            popupTitle.setText(Html.fromHtml("<font color='#EE0000'>Update Previous Visit</font>" + "--" + lead.getName()));
        } else if (AppUtils.isValidString(updateMode) && !updateMode.equals("222")) {
            popupTitle.setText("Call Update - " + lead.getName());
        } else {
            popupTitle.setText("Visit Update - " + lead.getName());
        }
        // Runs last because it needs popupTitle and stageGroup bound by onCreateView and
        // followupRecord set by initialize.
        loadStages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Picker results are handled first; an exception there is dropped so that the super
            // call still runs.
            attachmentPicker.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent because the DialogFragment places the view inside its own
        // dialog window.
        View fragmentView = inflater.inflate(R.layout.fragment_lead_stage_updates, null, false);
        try {
            TextView attachmnetText = fragmentView.findViewById(R.id.txt_attach);
            filePathText = fragmentView.findViewById(R.id.txt_file);
            attachmentInput = fragmentView.findViewById(R.id.edt_attachment);
            fileNameText = fragmentView.findViewById(R.id.file_attachment);
            fileLayout = fragmentView.findViewById(R.id.file_lay);
            fileCloseImage = fragmentView.findViewById(R.id.img_file_close);
            titleText = fragmentView.findViewById(R.id.txt_title);
            stageGroup = fragmentView.findViewById(R.id.rgp_stages);
            // The stage title and stage group are hidden; the user chooses only a disposition,
            // while the stage comes from the record or the first master.
            titleText.setVisibility(View.GONE);
            stageGroup.setVisibility(View.GONE);
            dispositionGroup = fragmentView.findViewById(R.id.rgp_disposition);
            txt_disposition = fragmentView.findViewById(R.id.txt_disp);
            popupTitle = fragmentView.findViewById(R.id.txt_pop_title);
            appointment_date_label = fragmentView.findViewById(R.id.txt_appointment_date);
            appointmentDateInput = fragmentView.findViewById(R.id.edt_appointment_date);
            refreshImage = fragmentView.findViewById(R.id.img_refresh);
            remarksInput = fragmentView.findViewById(R.id.edt_remarks);
            submitButton = fragmentView.findViewById(R.id.btn_Submit);
            submitMinutesButton = fragmentView.findViewById(R.id.btn_Submit_minutes);
            submitMinutesButton.setVisibility(View.GONE);
            bindClickListeners();
        } catch (Exception e) {
        }
        // The title bar is removed here, before the fragment's view is placed in the dialog
        // window.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run after all views are bound in onCreateView, since every listener dereferences its
     * view.
     */
    public final void bindClickListeners() {

        attachmentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without camera permission, Dexter asks for it and opens the cropping picker only
                // if it is granted; a denial does nothing.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            attachmentPicker.openImageCrop();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // The request continues without an explanation dialog when a rationale
                            // would be due.
                            token.continuePermissionRequest();
                        }
                    }).check();
                } else {
                    attachmentPicker.openImageCrop();
                }

            }
        });

        // Closing the file empties filePaths but not filePathText; the submit button needs both,
        // so the next submit skips the upload.
        fileCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    fileLayout.setVisibility(View.GONE);
                    filePaths.clear();
                } catch (Exception e) {
                }
            }
        });

        fileNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    FileOpener fileOpener = new FileOpener(getActivity());
                    // Opens the single attached path; an empty list throws and the click is
                    // ignored.
                    fileOpener.openFile(filePaths.get(0));
                } catch (Exception e) {
                }
            }
        });

        stageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    int selectedId = stageGroup.getCheckedRadioButtonId();
                    RadioButton radioSelected = stageGroup.findViewById(selectedId);
                    // Dispositions are reloaded for the lead's stage id whatever button is
                    // checked.
                    loadDispositions(lead.getLeadStageId());
                } catch (Exception e) {
                }

            }
        });

        dispositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    int selectedId = dispositionGroup.getCheckedRadioButtonId();
                    RadioButton radioSelected = dispositionGroup.findViewById(selectedId);
                    String disposition = radioSelected.getText().toString();
                    // Only a callback disposition shows the date field, and the label always takes
                    // the same visibility as the field.
                    if (disposition.equalsIgnoreCase("Callback") || disposition.equalsIgnoreCase("Call back")) {
                        appointmentDateInput.setVisibility(View.VISIBLE);
                    } else
                        appointmentDateInput.setVisibility(View.GONE);
                    appointment_date_label.setVisibility(appointmentDateInput.getVisibility());
                } catch (Exception e) {
                }

            }
        });

        appointmentDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current date and time; its results go to
                // dateSelectionListener.
                Date onDate = new Date();
                DateTimePicker3.create("Date & Time", onDate, dateSelectionListener, getActivity().getSupportFragmentManager()).show();
            }
        });

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig appConfig = AppConfig.getInstance();
                String baseUrl = appConfig.baseUrl;
                String json = new ContactJsonBuilder(getContext()).buildDateJson();
                ServerRequestTask task = ServerRequestTask.newInstance();
                // The sync result comes back to onStatusChanged through this fragment as
                // StatusListener, with request code 2; a success rebuilds the stages.
                task.executeWithDialog(getActivity(), baseUrl, json, true, LeadStageUpdateFragment.this, new ServerSyncHandler(), 2);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String uploadFile = filePathText.getText().toString();
                    // The offline check depends only on the path text, so a closed attachment
                    // whose path text remains still blocks submitting while offline.
                    if (AppUtils.isValidString(uploadFile) && !AppUtils.isNetworkConnected(getContext())) {
                        AppUtils.showCenterToast(getContext(), "No internet connection");
                    } else {
                        // With a file, saving waits for the upload to finish; otherwise the
                        // follow-up is saved at once without an attachment.
                        if (filePaths != null && filePaths.size() > 0 && AppUtils.isValidString(uploadFile)) {
                            new UploadAttachmentTask(getActivity(), uploadFile).execute();
                        } else {
                            saveFollowup(null);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101 is the request code used by onViewCreated and by the retry below.
        if (requestCode == 101) {
            Iterator iterator = pendingPermissions.iterator();

            while (iterator.hasNext()) {
                String permissionName = (String) iterator.next();
                if (!this.isPermissionGranted(permissionName)) {
                    this.deniedPermissions.add(permissionName);
                }
            }

            if (this.deniedPermissions.size() > 0) {
                // The rationale dialog is shown only when the first denied permission still allows
                // a rationale; its OK button asks again for every denied permission.
                if (Build.VERSION.SDK_INT >= 23 && this.shouldShowRequestPermissionRationale(this.deniedPermissions.get(0))) {
                    this.showConfirmDialog("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                LeadStageUpdateFragment.this.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 101);
                            }

                        }
                    });
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The size is set in onStart because the dialog window exists by then; the dialog
            // spans the full width and wraps its content height.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            boolean isGpsEnabled = isGpsEnabled();
            // Only permissions not yet granted are requested, so nothing is asked when every
            // required permission is already held.
            this.pendingPermissions = this.filterMissingPermissions(this.requiredPermissions);
            if (Build.VERSION.SDK_INT >= 23 && this.pendingPermissions.size() > 0) {
                this.requestPermissions(this.pendingPermissions.toArray(new String[this.pendingPermissions.size()]), 101);
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            // A failed or throwing sync leaves the current buttons in place.
            if (response.isSuccess()) {
                loadStages();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the stage buttons from masters of type 'lstage'; building them also checks one
     * button and loads its dispositions.
     */
    public final void loadStages() {
        try {
            Context context = getContext();
            stageGroup.removeAllViews();

            String whereCaluse = "masterType ='lstage'";
            ArrayList<MastersT> stageList = DataRepository.getInstance(getContext()).listMastersFiltered(whereCaluse);
            for (int i = 0; i < stageList.size(); i++) {
                stageGroup.addView(createStageButton(context, stageList.get(i), i));
            }
        } catch (Exception e) {
        }
    }

    public final void loadDispositions(String stageVal) {
        try {
            Context context = getContext();
            ArrayList<String> dispIds;

            // A null master throws, and the catch leaves the disposition group as it was.
            MastersT mastersT = DataRepository.getInstance(getContext()).getMaster("masterType ='lstage' and masterId ='" + stageVal + "'");
            if (AppUtils.isValidString(mastersT.getmDependentId())) {
                // The stage's dependent ids are a comma-separated list, for example "4,7,9"
                // becomes ["4","7","9"], which buildInClause turns into a masterId filter.
                dispIds = new ArrayList<>(Arrays.asList(mastersT.getmDependentId().split(",")));
                Logger.logMessage("External Use dispIds - " + dispIds);

                dispositionGroup.removeAllViews();
                txt_disposition.setVisibility(View.VISIBLE);
                dispositionGroup.setVisibility(View.VISIBLE);
                String whereCaluse = AppUtils.buildInClause(dispIds, "masterId");

                masterList = DataRepository.getInstance(getContext()).listMastersFiltered(whereCaluse);
                for (int i = 0; i < masterList.size(); i++) {
                    dispositionGroup.addView(createDispositionButton(context, masterList.get(i), i));

                }
            } else {
                Logger.logMessage("Internal Usage");
                dispositionGroup.removeAllViews();
                // Without dependent ids, dispositions are chosen by follow-up type: "1", "2" or
                // "3" map to "2", "11" stays "11", and any other type maps to "7".
                String followupType = "2";

                if (followupRecord.getFollowupType().equalsIgnoreCase("1") || followupRecord.getFollowupType().equalsIgnoreCase("2") || followupRecord.getFollowupType().equalsIgnoreCase("3")) {
                    followupType = "2";
                } else if (followupRecord.getFollowupType().equalsIgnoreCase("11")) {//visit
                    followupType = "11";
                } else {
                    followupType = "7";
                }

                txt_disposition.setVisibility(View.VISIBLE);
                dispositionGroup.setVisibility(View.VISIBLE);

                String whereCaluse = "masterType ='dispositions' and followupType ='" + followupType + "'";

                masterList = DataRepository.getInstance(getContext()).listMastersFiltered(whereCaluse);
                for (int i = 0; i < masterList.size(); i++) {
                    dispositionGroup.addView(createDispositionButton(context, masterList.get(i), i));

                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * The view id is the list index, so stage buttons and disposition buttons share ids 0, 1, 2
     * and so on; lookups go through each group's own findViewById and so resolve within that
     * group.
     */
    public RadioButton createStageButton(Context context, MastersT stage, int id) {
        RadioButton button = new RadioButton(context);
        button.setText(stage.getMasterName());
        button.setTag(stage.getMasterId());
        button.setId(id);

        button.setTextSize(12);
        button.setTextColor(Color.parseColor("#171717"));

        button.setPadding(10, 15, 5, 15);

        try {

            // A stage equal to the record's stage is checked; otherwise the first stage is. When
            // the match is a later stage, loadDispositions runs twice, and the later call replaces
            // masterList and the buttons.
            if (AppUtils.isValidString(followupRecord.getStageId()) && followupRecord.getStageId().equalsIgnoreCase("" + stage.getMasterId())) {
                button.setChecked(true);
                loadDispositions(stage.getMasterId());
            } else {
                if (id == 0) {
                    button.setChecked(true);
                    loadDispositions(stage.getMasterId());
                }

            }
        } catch (Exception e) {
        }

        return button;
    }


    public RadioButton createDispositionButton(Context context, MastersT master, int id) {
        RadioButton button = new RadioButton(context);
        button.setText(master.getMasterName());
        // The tag holds the master id that saveFollowup reads as the disposition id, while the
        // text decides whether the disposition is a callback.
        button.setTag(master.getMasterId());
        button.setId(id);

        button.setTextSize(12);
        button.setTextColor(Color.parseColor("#171717"));

        button.setPadding(10, 15, 5, 15);

        try {

            // The record's current disposition is preselected when it is in the list; otherwise
            // the first button is checked, so saveFollowup finds a checked disposition by default.
            if (AppUtils.isValidString(followupRecord.getFollowupSubType()) && followupRecord.getFollowupSubType().equalsIgnoreCase("" + master.getMasterId())) {
                button.setChecked(true);
            } else {
                if (id == 0) {
                    button.setChecked(true);
                }

            }
        } catch (Exception e) {
        }

        return button;
    }
}
