/*
 * Runs a dialog in which the user records the outcome of a followup for a lead: a stage, a
 * disposition whose choices depend on that stage, remarks, an optional attachment and, for a
 * callback, a follow-up date. initWith must be called first. It stores the followup, the lead and
 * the update type, and it starts a background load of the stage-type map and the default stage id.
 * onCreateView binds the views and wires the listeners. onActivityCreated then creates the view
 * models and builds the stage buttons, and checking a stage button builds the matching disposition
 * buttons. On submit, an attached file is first uploaded by UploadTask, then saveUpdate writes the
 * followup and the lead through the view models and Firestore, notifies the listener, and closes
 * both the dialog and its host activity.
 */
package app.followup.ui;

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
import android.annotation.SuppressLint;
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

import leads.viewmodel.LeadViewModel;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.config.ApiClient;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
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
import com.norrorex.on.R;
import common.db.tables.MastersT;
import app.ui.dialog.AttachmentDialog;
import app.sync.UploadInfo;
import syvanor.roomdb.tables.LeadListT;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import download.util.Logger;
import app.network.ApiResponse;
import taskmanager.roomdb.tables.FollowupListT;
import app.viewmodel2.FollowupViewModel;
import ticketing.roomdb.tables.ActivityReportT;

public class LeadStageUpdateFragment extends DialogFragment implements StatusListener, VideoPickerCallback, MessageListener, ImagePickerCallback,
        AudioPickerCallback, FilePickerCallback  {
    /**
     * Created in onActivityCreated and scoped to this fragment; saveUpdate writes followups only
     * through this and leadDb.
     */
    public FollowupViewModel followupDao;
    public LeadViewModel leadDb;
    /**
     * Both followup and lead must be set by initWith before the view is built: onActivityCreated
     * reads the lead's name, and the stage and disposition builders read the followup's stage and
     * subtype.
     */
    public FollowupListT followup = null;
    public LeadListT lead = null;

    public TextView fileNameText, filePathText, titleText, attachLabel, dispositionLabel, appointmentDateLabel;
    public ImageView closeFileImage, refreshImage;
    public LinearLayout fileLayout;
    public RadioGroup stageGroup, dispositionGroup;
    public EditText remarksInput, attachmentInput, appointmentDateInput;
    public Button submitButton;
    public UserSession userSession;
    public MessageListener listener;

    /**
     * Filled on a background thread by loadDefaultStage and keyed by stage master id. saveUpdate
     * looks up the checked stage's tag here. If the map has no entry for that tag, the lookup
     * throws and saveUpdate ends in its catch block.
     */
    public HashMap<String, String> stageTypeMap =null;
    /**
     * Holds at most one path, because addAttachment clears the list before adding. The submit
     * listener uploads only when this list is non-empty.
     */
    public ArrayList<String> selectedFilePaths = null;
    /**
     * Replaced by the picker from AttachmentDialog.setupPicker each time the attachment field is
     * clicked; onActivityResult forwards picker results to whichever one is current.
     */
    public PickerLauncher filePicker;

    /**
     * Recomputed in onViewCreated as the entries of requestedPermissions that are not yet granted;
     * onRequestPermissionsResult checks these again.
     */
    public ArrayList<String> pendingPermissions;
    /**
     * Nothing in this class clears it, so denied permissions from repeated request-result rounds
     * collect here.
     */
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    public final ArrayList<String> requestedPermissions = new ArrayList<>();
    /**
     * Set by loadDispositionsFor. saveUpdate reads a disposition from dispositionGroup only when
     * this list is non-empty, and if it is still null, the size call throws into saveUpdate's
     * catch block.
     */
    public ArrayList<MastersT> dispositionMasters = null;
    /**
     * defaultStageId starts as "" and is overwritten by loadDefaultStage. updateType comes from
     * initWith and only chooses the title. appointmentDate is the picker's raw date string, which
     * saveUpdate parses with the pattern yyyy-MM-dd HH:mm:ss.
     */
    public String defaultStageId = "", updateType, appointmentDate;

    /**
     * The stored value and the shown text come from different callbacks: onDateSelected fills
     * appointmentDate, while onDateTimeChanged only formats the text in appointmentDateInput.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onDateSelected(String date) {
            appointmentDate = date;
        }

        // Time selection is ignored here; appointmentDate changes only through onDateSelected or
        // onCleared.
        @Override
        public void onTimeSelected(String time) {

        }

        @Override
        public void onCleared() {
            // Clearing resets both the value and the text, so a callback disposition fails
            // saveUpdate's date check until a new date is picked.
            appointmentDate = "";
            appointmentDateInput.setText("");
        }

        @Override
        public void onDateTimeChanged(Date date) {
            try{
                // The pattern renders an abbreviated weekday, the day, a short month name, a
                // two-digit year and a 12-hour time with an AM/PM marker. If formatting fails, the
                // field keeps its previous text.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter =new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateInput.setText("" + formatter.format(date));
            }catch (Exception ignored){

            }

        }
    };

    /**
     * Uploads a single file off the main thread while a progress dialog is shown. A successful
     * result is passed as UploadInfo to submitWithFile, and so to saveUpdate. Being an inner
     * class, it uses the fragment's getContext for the failure toast.
     */
    public class UploadTask extends AsyncTask<String, Integer, ApiResponse> {
        public final Activity activity;
        public final String filePath;
        public ProgressDialog progressDialog;
        public UploadInfo uploadInfo;

        public UploadTask(Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public ApiResponse doInBackground(String... params) {
            // Stays null if an exception is thrown before the upload call returns; onPostExecute
            // then shows "Upload failed".
            ApiResponse response = null;
            try {
                // When offline, it returns a response with status "0" and a message, without
                // trying the upload.
                if (!AppUtils.isNetworkConnected(activity)) {
                    response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                    return response;
                }

                uploadInfo = new UploadInfo();
                int type;
                // The first matching extension list wins. Image gives 1, video 3 and audio 2;
                // anything else, such as a PDF, gives 4. saveUpdate copies this code into the
                // followup's file type.
                if (MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)) {
                    type = 1;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS)) {
                    type = 3;
                } else if (MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS)) {
                    type = 2;
                } else {
                    type = 4;
                }

                // Type, name and path are set before the upload, but onPostExecute passes
                // uploadInfo on only when the response is a success.
                File file = new File(filePath);
                uploadInfo.setType(type);
                uploadInfo.setName(file.getName());
                uploadInfo.setPath(filePath);

                AppConfig config = AppConfig.getInstance();
                ContactJsonBuilder jsonBuilder = new ContactJsonBuilder(activity);
                // The server reply's data is read as a JSON array; the "url" of its first element
                // replaces the response data and becomes the stored remote URL. A parse failure is
                // swallowed and returns whatever response was last assigned.
                response = ApiClient.getInstance(activity).uploadAudioFile(config.fileUploadUrl, jsonBuilder.buildDateJson(), filePath, false, null, 0);
                if (response.isSuccess()) {
                    JSONArray urls = new JSONArray(response.getData());
                    String url = urls.getJSONObject(0).getString("url");
                    response.setData(url);
                    uploadInfo.setUrl(url);
                }

            } catch (Exception ignored) {
            }
            return response;
        }

        @Override
        public void onPostExecute(final ApiResponse response) {
            // The progress dialog is dismissed first so that it never stays up, whether the upload
            // succeeded or not.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (response != null && response.isSuccess()) {
                // This is the only way an attachment reaches saveUpdate. On failure a toast is
                // shown and this dialog stays open, so the user can submit again.
                submitWithFile(uploadInfo);
            } else {
                AppUtils.showCenterToast(getContext(), "" + (response != null ? response.getMessage() : "Upload failed"));
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the progress dialog is visible
            // while the upload runs.
            super.onPreExecute();
            DialogHelper dialogHelper = DialogHelper.getInstance(activity);
            progressDialog = dialogHelper.showProgress("Uploading...");
        }
    }

    /**
     * True from API 23 onward, the first level where dangerous permissions are granted at run time
     * rather than at install.
     */
    public final boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Replaces any earlier selection, so only the last accepted file is kept. An invalid path is
     * ignored. filePathText shows only the file's name, while fileNameText holds the full path,
     * which the submit listener reads as the path to upload.
     */
    public void addAttachment(String path) {
        try {
            if (!AppUtils.isValidString(path)) {
                return;
            }

            if (selectedFilePaths == null)
                selectedFilePaths = new ArrayList<>();

            selectedFilePaths.clear();
            selectedFilePaths.add(path);

            fileLayout.setVisibility(View.VISIBLE);

            File f = new File(path);
            filePathText.setText("" + f.getName());
            fileNameText.setText(path);
        } catch (Exception ignored) {

        }
    }

    /**
     * Keeps the input order; an empty input returns an empty list.
     */
    public final ArrayList<String> filterUngrantedPermissions(ArrayList<String> permissions) {
        ArrayList<String> ungranted = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                ungranted.add(permission);
            }
        }
        return ungranted;
    }

    /**
     * Runs the DataRepository queries on a new thread and writes the results into fields that
     * saveUpdate later reads on the main thread. saveUpdate relies on this load having finished
     * before the user submits.
     */
    public final void loadDefaultStage(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Maps each 'recStages' master to a value that saveUpdate compares against "Y" and
                // "P".
                stageTypeMap = DataRepository.getInstance(getContext()).getMasterCustomerStatusMap("masterType ='recStages'");
                // The 'empStages' master marked mDefault 'Y' supplies defaultStageId, which a "Y"
                // stage uses instead of the chosen stage.
                MastersT dispOptions = DataRepository.getInstance(getContext()).getMaster("masterType ='empStages' and mDefault ='Y'");
                if (dispOptions == null){
                    dispOptions = DataRepository.getInstance(getContext()).getMaster("masterType ='empStages' and mDefault ='Y'");
                }
                // If no default 'empStages' master exists, defaultStageId keeps its initial "".
                if (dispOptions != null) {
                    defaultStageId = dispOptions.getMasterId();
                }

            }
        }).start();
    }

    /**
     * Below API 23 every permission counts as granted. Otherwise it asks the context, which must
     * be attached at that moment.
     */
    public final boolean isPermissionGranted(String permission) {
        if (!needsRuntimePermissions() || Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks only the GPS provider; the network location provider is not consulted.
     */
    public boolean isGpsEnabled() {
        LocationManager service = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }
        return true;
    }

    public final boolean isFileSizeAllowed(long size) {
        // The limit is 20 × 1,000,000 = 20,000,000 bytes. A file of exactly 20,000,000 bytes
        // passes, while 20,000,001 bytes is rejected with one toast per rejected file.
        if (size > (20 * 1000000L)) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }

    /**
     * Validates the form and then branches on the followup type: "1" or "2", "11", or any other
     * type. Every branch sets the lead's stage, then saves and syncs the lead. Any failed check
     * shows a toast and returns with nothing written. An exception, for example when no stage
     * button is checked, is swallowed and leaves the dialog open.
     */
    public final void saveUpdate(UploadInfo uploadInfo) {
        try {
            String remarks = remarksInput.getText().toString();
            String dispId = null, dispName = null;

            // The disposition button's tag holds its master id, as set in createDispositionButton,
            // which checks the first button by default.
            if (dispositionMasters.size() > 0) {
                RadioButton selectedDisp = (RadioButton) dispositionGroup.findViewById(dispositionGroup.getCheckedRadioButtonId());
                dispName = selectedDisp.getText().toString();
                dispId = selectedDisp.getTag().toString();
            }

            boolean isFollowUpDate = false;
            // Matches the same two spellings, ignoring case, that the dispositionGroup listener
            // uses to show the date field.
            if (AppUtils.isValidString(dispName) && (dispName.equalsIgnoreCase("Callback") || dispName.equalsIgnoreCase("Call back"))) {
                isFollowUpDate = true;
            }

            // A callback disposition cannot be saved without a chosen date.
            if (isFollowUpDate && !AppUtils.isValidString("" + appointmentDate)) {
                AppUtils.showCenterToast(getContext(), "Please select follow-up date");
                return;
            }

            // Any non-empty appointmentDate is checked, even when the disposition is not a
            // callback, because hiding the date field does not clear the value. The save is
            // refused when isCurrentOnOrAfter returns true for the stored date.
            if (AppUtils.isValidString(appointmentDate) && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss",appointmentDate) ){
                AppUtils.showCenterToast(getContext(), "Please select valid Follow-up Date & Time.");
                return;
            }

            // Checked before any write, so rejected remarks leave the followup and lead untouched.
            if (TextValidator.hasSpecialCharacters(remarks)) {
                AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
                return;
            }

            // The stage button's tag holds the stage master id, which is used below both as the
            // followup stage and as the stageTypeMap key.
            RadioGroup stageRadio = (RadioGroup) getStageGroup(LeadStageUpdateFragment.this);
            RadioButton selectedStage = (RadioButton) stageRadio.findViewById(stageRadio.getCheckedRadioButtonId());

            // For types "1" and "2", new remarks are appended after an underscore. For example,
            // "called" plus "no answer" becomes "called_no answer".
            if (followup.getFollowupType().equalsIgnoreCase("1")
                    || followup.getFollowupType().equalsIgnoreCase("2")
            ) {
                followup.setRefId(lead.getLeadId());
                followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followup.setIsComp("0");
                followup.setAppType(StatusCodes.APP_TYPE);
                followup.setUserId(userSession.getUserId());
                followup.setOwnerId(userSession.getOwnerId());
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName(userSession.getDisplayName());
                followup.setStageId(selectedStage.getTag().toString());

                if (AppUtils.isValidString(remarks))
                    followup.setRemarks(followup.getRemarks() + "_" +  remarks);

                if (uploadInfo != null) {
                    followup.setFileType(uploadInfo.getType());
                    followup.setRemoteFile(uploadInfo.getUrl());
                    followup.setFileName(uploadInfo.getName());
                    followup.setLocalFile(uploadInfo.getPath());
                }

                // For a callback, the reminder time is set on this same followup, and a calendar
                // event is added only when a date string is present.
                if (isFollowUpDate) {
                    followup.setRemiderTime(appointmentDate);

                    if (AppUtils.isValidString("" + appointmentDate))
                        DateTimeUtils.addCalendarEvent(getActivity(), "Recruiter Followup : " + lead.getName(), "Remarks : " + followup.getRemarks(), appointmentDate);
                }
                followup.setFollowupSubType("" + dispId);
                followup.setLastUpdateTime(System.currentTimeMillis());
                followup.setServerLatestTime(null);

                followupDao.updateFollowup(followup);
                followupDao.deleteFollowup(followup); // merges the remote copy (FollowupViewModel.deleteFollowup calls updateFollowupRemote)

                AppUtils.showCenterToast(getContext(), "Call status updated");

                if (AppUtils.isValidString(remarks))
                    lead.setRemarks(remarks);

                // A "Y" stage sets isCustomer to "E" and stores defaultStageId instead of the
                // chosen stage. A "P" stage sets "NE" and keeps the chosen stage. Any other value
                // keeps the chosen stage and leaves isCustomer unchanged. The same rule is
                // repeated in each branch.
                if (stageTypeMap.get(selectedStage.getTag().toString()).equalsIgnoreCase("Y")){
                    lead.setIsCustomer("E");
                    lead.setLeadStageId(defaultStageId);
                }
                else if (stageTypeMap.get(selectedStage.getTag().toString()).equalsIgnoreCase("P")){
                    lead.setIsCustomer("NE");
                    lead.setLeadStageId(selectedStage.getTag().toString());
                }
                else {
                    lead.setLeadStageId(selectedStage.getTag().toString());
                }
                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());
                // The lead is saved locally first and then synced.
                leadDb.saveLeadFromView(lead);

                leadDb.syncLead(lead);
            } else if (followup.getFollowupType().equalsIgnoreCase("11")) {
                // A type "11" followup is closed only if it has no end date yet and was last
                // modified by the current user. Its remarks are replaced rather than appended, and
                // diffTime is end minus start in milliseconds: a start of 1,000,000 and an end of
                // 1,600,000 give 600,000, which is ten minutes.
                if (followup.getEndDate() <= 0 && followup.getModifiedBy().equalsIgnoreCase(userSession.getUserId())) {
                    followup.setRemarks(remarks);

                    long sDate = followup.getStartDate();
                    long eDate = System.currentTimeMillis();

                    followup.setEndDate(eDate);
                    followup.setDiffTime(eDate - sDate);

                    followup.setStageId(selectedStage.getTag().toString());
                    followup.setFollowupSubType(dispId);

                    if (uploadInfo != null) {
                        followup.setFileType(uploadInfo.getType());
                        followup.setRemoteFile(uploadInfo.getUrl());
                        followup.setFileName(uploadInfo.getName());
                        followup.setLocalFile(uploadInfo.getPath());
                    }

                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setServerLatestTime(null);

                    followupDao.updateFollowup(followup);
                    followupDao.deleteFollowup(followup); // merges the remote copy (FollowupViewModel.deleteFollowup calls updateFollowupRemote)
                }

                // The activity report is built and written whether or not the followup above was
                // closed.
                String reportRemarks = "Customer Name : " + lead.getName() + "\n";
                String mRemarks = AppUtils.isValidString(remarks) ? remarks : "---";

                DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());
                // A version code that is not numeric throws here, so the report is not written,
                // although the followup write above has already happened.
                int appVersion = Integer.parseInt(deviceInfo.getVersionCodeString());
                String versionName = deviceInfo.getVersionName();
                String deviceInfoData = deviceInfo.getDeviceModel() + ", " + deviceInfo.getSdkVersionString();

                ActivityReportT activity = new ActivityReportT();
                activity.setActivityType(StatusCodes.APP_TYPE);
                activity.setUserId(userSession.getUserId());
                activity.setOwnerId(userSession.getOwnerId());
                activity.setProjectId(userSession.getProjectId());
                activity.setAppVerCode("" + appVersion);
                activity.setAppVerName("" + versionName);
                activity.setDeviceInfo("" + deviceInfoData);
                activity.setStatus("0");
                activity.setRefId(lead.getLeadId());
                activity.setLastUpdateTime(System.currentTimeMillis());
                activity.setDescription(reportRemarks + "Number : "+lead.getMobileNumber()+"\nRemarks : " + mRemarks);

                // The document id is ownerId_userId, so each owner and user pair has one report
                // document. SetOptions.merge overwrites the given fields and keeps any others.
                FirestoreConstants.getInstance().collection(FirestoreConstants.activityReportList)
                        .document(userSession.getOwnerId() + "_" + userSession.getUserId()).set(activity, SetOptions.merge());

                // Both keys are reset to null after a visit update.
                Preferences.getInstance(getContext()).putString("start_task_id", null);
                Preferences.getInstance(getContext()).putString("activity_type", null);
                AppUtils.showCenterToast(getContext(), "Visit updated");

                // Unlike the "1"/"2" branch, this replaces the lead's remarks even when the new
                // remarks are empty.
                lead.setRemarks(remarks);

                if (stageTypeMap.get(selectedStage.getTag().toString()).equalsIgnoreCase("Y")){
                    lead.setIsCustomer("E");
                    lead.setLeadStageId(defaultStageId);
                }
                else if (stageTypeMap.get(selectedStage.getTag().toString()).equalsIgnoreCase("P")){
                    lead.setIsCustomer("NE");
                    lead.setLeadStageId(selectedStage.getTag().toString());
                }
                else {
                    lead.setLeadStageId(selectedStage.getTag().toString());
                }

                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());
                leadDb.saveLeadFromView(lead);
                leadDb.syncLead(lead);

            } else {
                // Any other followup type has its ownership, timestamps and remarks refreshed
                // here, with remarks replaced rather than appended.
                followup.setRefId(lead.getLeadId());
                followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followup.setIsComp("0");
                followup.setAppType(StatusCodes.APP_TYPE);
                followup.setUserId(userSession.getUserId());
                followup.setOwnerId(userSession.getOwnerId());
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName(userSession.getDisplayName());
                followup.setRemarks(remarks);

                if (uploadInfo != null) {
                    followup.setFileType(uploadInfo.getType());
                    followup.setRemoteFile(uploadInfo.getUrl());
                    followup.setFileName(uploadInfo.getName());
                    followup.setLocalFile(uploadInfo.getPath());
                }

                if (isFollowUpDate) {
                    // A callback creates a new followup instead of updating the current one
                    DocumentReference followupRepository = FirestoreConstants.getInstance().newDocument(FirestoreConstants.followupList);
                    FollowupListT followupT = new FollowupListT();
                    followupT.setFollowupType("" + StatusCodes.CALLBACK_FOLLOWUP_TYPE);
                    followupT.setRemiderTime(appointmentDate);
                    followupT.setStageId(selectedStage.getTag().toString());
                    followupT.setFollowupSubType(dispId);

                    // One Firestore document id serves as both the reference id and the followup
                    // id, so the local row and the remote document share that id. The row is
                    // inserted locally first and then written to Firestore.
                    followupT.setFbFollowUpRefId(followupRepository.getId());
                    followupT.setFollowupId(followupRepository.getId());

                    if (uploadInfo != null) {
                        followupT.setFileType(uploadInfo.getType());
                        followupT.setRemoteFile(uploadInfo.getUrl());
                        followupT.setFileName(uploadInfo.getName());
                        followupT.setLocalFile(uploadInfo.getPath());
                    }

                    followupT.setRefId(lead.getLeadId());
                    followupT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    followupT.setIsComp("0");
                    followupT.setAppType(StatusCodes.APP_TYPE);
                    followupT.setUserId(userSession.getUserId());
                    followupT.setOwnerId(userSession.getOwnerId());
                    followupT.setModifiedBy(userSession.getUserId());
                    followupT.setModifiedName(userSession.getDisplayName());
                    followupT.setRemarks(remarks);

                    followupT.setLastUpdateTime(System.currentTimeMillis());
                    followupT.setServerLatestTime(null);
                    followupDao.insertFollowup(followupT);

                    followupRepository.set(followupT);

                    // The event text uses followup.getRemarks(), which this branch has just set to
                    // the new remarks.
                    if (AppUtils.isValidString("" + appointmentDate))
                        DateTimeUtils.addCalendarEvent(getActivity(), "Recruiter Followup : " + lead.getName(), "Remarks : " + followup.getRemarks(), appointmentDate);
                } else {
                    // Without a callback, the current followup takes the new stage, disposition
                    // and attachment.
                    followup.setStageId(selectedStage.getTag().toString());
                    followup.setFollowupSubType(dispId);

                    if (uploadInfo != null) {
                        followup.setFileType(uploadInfo.getType());
                        followup.setRemoteFile(uploadInfo.getUrl());
                        followup.setFileName(uploadInfo.getName());
                        followup.setLocalFile(uploadInfo.getPath());
                    }

                    followup.setServerLatestTime(null);
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followupDao.updateFollowup(followup);
                    followupDao.deleteFollowup(followup); // merges the remote copy (FollowupViewModel.deleteFollowup calls updateFollowupRemote)
                }

                lead.setRemarks(remarks);
                if (stageTypeMap.get(selectedStage.getTag().toString()).equalsIgnoreCase("Y")){
                    lead.setIsCustomer("E");
                    lead.setLeadStageId(defaultStageId);
                }
                else if (stageTypeMap.get(selectedStage.getTag().toString()).equalsIgnoreCase("P")){
                    lead.setIsCustomer("NE");
                    lead.setLeadStageId(selectedStage.getTag().toString());
                }
                else {
                    lead.setLeadStageId(selectedStage.getTag().toString());
                }
                lead.setServerLatestTime(null);
                lead.setLastUpdateTime(System.currentTimeMillis());
                leadDb.saveLeadFromView(lead);
                leadDb.syncLead(lead);

                // Shown only for types other than "1", "2" and "11"; those branches show their own
                // toasts.
                AppUtils.showCenterToast(getContext(), "Status updated");
            }

            // The listener gets an empty message; it runs only after every branch has finished
            // without an exception.
            if (listener != null) {
                listener.onMessage("");
            }

            // A successful save closes both this dialog and the activity that hosts it.
            dismiss();
            getActivity().finish();
        } catch (Exception ignore) {

        }
    }


    /**
     * Must be called before the fragment is shown. It only stores the references and the type;
     * loadDefaultStage then fills stageTypeMap and defaultStageId in the background.
     */
    public void initWith(Context context, FollowupListT followupListT, LeadListT leadListT, String type) {
        followup = followupListT;
        lead = leadListT;
        listener = listener;
        updateType = type;

        loadDefaultStage();
    }

    /**
     * Cancel has no listener, so it only closes the alert.
     */
    public final void showConfirmDialog(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton("OK", onClickListener).setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Shared by the picker callbacks; any picker error is shown as a long toast.
     */
    @Override
    public void onError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onImagesChosen(List<ChosenImage> items) {
        // Each chosen item is checked against the size limit. Because addAttachment replaces the
        // selection, only the last accepted item is kept when several are chosen.
        for (ChosenImage item : items) {
            if (isFileSizeAllowed(item.getSize())) {
                addAttachment(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> items) {
        // Same rule as for images: oversized videos are skipped, and the last accepted one is
        // kept.
        for (ChosenVideo item : items) {
            if (isFileSizeAllowed(item.getSize())) {
                addAttachment(item.getOriginalPath());
            }
        }
    }


    @Override
    public void onAudiosChosen(List<ChosenAudio> items) {
        // Same rule as for images: oversized audio files are skipped, and the last accepted one is
        // kept.
        for (ChosenAudio item : items) {
            if (isFileSizeAllowed(item.getSize())) {
                addAttachment(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The views already exist from onCreateView, so titleText and the radio groups can be used
        // here.
        super.onActivityCreated(savedInstanceState);
        filePicker = new PickerLauncher(this);
        userSession = UserSession.getInstance(getActivity());
        followupDao = ViewModelProviders.of(this).get(FollowupViewModel.class);
        leadDb = ViewModelProviders.of(this).get(LeadViewModel.class);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An updateType of "222" gets a red HTML title. Any other non-empty type gives "Call
        // Update", and a null or empty type gives "Visit Update".
        if (AppUtils.isValidString(updateType) && updateType.equals("222"))
            titleText.setText(Html.fromHtml("<font color='#EE0000'>Update Previous Visit</font>--" + lead.getName()));
        else if (AppUtils.isValidString(updateType) && !updateType.equals("222")) {
            titleText.setText("Call Update - " + lead.getName());
        } else
            titleText.setText("Visit Update - " + lead.getName());

        // Building the stage buttons also loads the dispositions for whichever stage ends up
        // checked.
        loadStageButtons();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The picker's exceptions are swallowed so that super.onActivityResult still runs.
            filePicker.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ignore) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the dialog window decides the size, and onStart sets it
        // later.
        View view = inflater.inflate(R.layout.fragment_lead_stage_updates, null, false);
        try {
            attachLabel = (TextView) view.findViewById(R.id.txt_attach);
            fileNameText = (TextView) view.findViewById(R.id.txt_file);
            attachmentInput = (EditText) view.findViewById(R.id.edt_attachment);
            filePathText = (TextView) view.findViewById(R.id.file_attachment);
            fileLayout = (LinearLayout) view.findViewById(R.id.file_lay);
            closeFileImage = (ImageView) view.findViewById(R.id.img_file_close);
            stageGroup = (RadioGroup) view.findViewById(R.id.rgp_stages);
            dispositionGroup = (RadioGroup) view.findViewById(R.id.rgp_disposition);
            titleText = (TextView) view.findViewById(R.id.txt_pop_title);
            dispositionLabel = (TextView) view.findViewById(R.id.txt_disp);
            appointmentDateLabel = (TextView) view.findViewById(R.id.txt_appointment_date);
            appointmentDateInput = (EditText) view.findViewById(R.id.edt_appointment_date);
            refreshImage = (ImageView) view.findViewById(R.id.img_refresh);
            remarksInput = (EditText) view.findViewById(R.id.edt_remarks);
            submitButton = (Button) view.findViewById(R.id.btn_Submit);

            // The attachment label and input are hidden, so the input's click listener can fire
            // only if something shows it again.
            attachLabel.setVisibility(View.GONE);
            attachmentInput.setVisibility(View.GONE);

            setupListeners();
        } catch (Exception ignore) {

        }

        // Runs after the try block, so the dialog gets no title bar even if binding the views
        // failed.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Receives the refresh request's result; on success the stage buttons are rebuilt from the
     * local masters. requestCode is not checked.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            if (response.isSuccess()) {
               loadStageButtons();
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101 is the request code used in onViewCreated and in the retry below.
        if (requestCode == 101) {
            for (String permission : pendingPermissions) {
                if (!isPermissionGranted(permission)) {
                    deniedPermissions.add(permission);
                }
            }
            // The rationale dialog appears only if the system says one should be shown for the
            // first denied permission. OK then requests every collected denied permission again
            // with code 101, so this method runs again.
            if (deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
                showConfirmDialog("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 101);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog fills the screen width, and its height follows its content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            boolean isGpsEnabled = isGpsEnabled();

            // Only permissions that are not granted yet are requested, and none are requested when
            // the list is empty.
            pendingPermissions = filterUngrantedPermissions(requestedPermissions);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingPermissions.size() > 0) {
                String[] items = new String[pendingPermissions.size()];
                requestPermissions(pendingPermissions.toArray(items), 101);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onMessage(String extra) {
        try {
            File file = new File(extra);
            if (isFileSizeAllowed(file.length())) {
                addAttachment(extra);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> path) {
        // Same rule as the other pickers: oversized files are skipped, and the last accepted one
        // is kept.
        for (ChosenFile item : path) {
            if (isFileSizeAllowed(item.getSize())) {
                addAttachment(item.getOriginalPath());
            }
        }
    }

    public final void setupListeners() {
        attachmentInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new AttachmentDialog is made on each click, and its picker becomes filePicker,
                // so later activity results go to the newest picker.
                AttachmentDialog fragmentAttachmentDialog = new AttachmentDialog();
                LeadStageUpdateFragment.this.filePicker = fragmentAttachmentDialog.setupPicker(LeadStageUpdateFragment.this, LeadStageUpdateFragment.this);
                fragmentAttachmentDialog.show(getChildFragmentManager(), "Attachment");
            }
        });
        closeFileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fileLayout.setVisibility(View.GONE);
                    // Clears the list and the path in fileNameText, so a closed attachment is
                    // not uploaded.
                    fileNameText.setText("");
                    selectedFilePaths.clear();
                } catch (Exception ignore) {

                }
            }
        });
        // Opens the first selected path. If the list is null or empty, get throws and the tap does
        // nothing.
        filePathText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FileOpener fileOpener = new FileOpener(LeadStageUpdateFragment.this.getActivity());
                    String path = selectedFilePaths.get(0);
                    fileOpener.openFile(path);
                } catch (Exception ignore) {

                }
            }
        });
        // Whenever the checked stage changes, the disposition buttons are rebuilt from that
        // stage's master id.
        stageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                try {
                    RadioButton selectedDispositionBtn = (RadioButton) getStageGroup(LeadStageUpdateFragment.this).findViewById(getStageGroup(LeadStageUpdateFragment.this).getCheckedRadioButtonId());
                    loadDispositionsFor(selectedDispositionBtn.getTag().toString());
                } catch (Exception ignore) {

                }
            }

        });
        // The date field is shown only for the two callback spellings; hiding it keeps
        // appointmentDate.
        dispositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                try {
                    RadioButton selectedDispositionBtn = (RadioButton) getDispositionGroup(LeadStageUpdateFragment.this).findViewById(getDispositionGroup(LeadStageUpdateFragment.this).getCheckedRadioButtonId());
                    String selectedDisposition = selectedDispositionBtn.getText().toString();

                    if ((selectedDisposition.equalsIgnoreCase("Callback") || selectedDisposition.equalsIgnoreCase("Call back"))) {
                        getAppointmentDateInput(LeadStageUpdateFragment.this).setVisibility(View.VISIBLE);
                        getAppointmentDateLabel(LeadStageUpdateFragment.this).setVisibility(View.VISIBLE);
                    } else {
                        getAppointmentDateInput(LeadStageUpdateFragment.this).setVisibility(View.GONE);
                        getAppointmentDateLabel(LeadStageUpdateFragment.this).setVisibility(View.GONE);
                    }
                } catch (Exception ignore) {

                }

            }
        });
        appointmentDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                // The picker starts at the current time and is shown in the activity's fragment
                // manager, not this dialog's child manager.
                DateTimePicker3
                        .create("Date & Time", date, dateTimeListener, getActivity().getSupportFragmentManager())
                        .show();
            }
        });
        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the date JSON to dateSyncUrl with a dialog. The result arrives in
                // onStatusChanged with request code 2.
                AppConfig config = AppConfig.getInstance();
                ContactJsonBuilder jsonBuilder = new ContactJsonBuilder(LeadStageUpdateFragment.this.getContext());
                ServerRequestTask.newInstance().executeWithDialog(LeadStageUpdateFragment.this.getActivity(), config.dateSyncUrl, jsonBuilder.buildDateJson(), true, LeadStageUpdateFragment.this, new ServerSyncHandler(), 2);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // fileNameText holds the full path from addAttachment and is emptied when the
                    // attachment is closed, so it is empty when no file is attached.
                    String path = getFileNameText(LeadStageUpdateFragment.this).getText().toString();
                    // Only a submit with an attachment needs the network here; without one,
                    // saveUpdate runs offline.
                    if (AppUtils.isValidString(path) && !AppUtils.isNetworkConnected(getContext())) {
                        AppUtils.showCenterToast(getContext(), "No internet connection");
                        return;
                    }
                    // With a path and a non-empty list, the upload runs and returns, and
                    // saveUpdate is reached only from UploadTask.onPostExecute.
                    if (getSelectedFilePaths(LeadStageUpdateFragment.this) != null && getSelectedFilePaths(LeadStageUpdateFragment.this).size() > 0 && AppUtils.isValidString(path)) {
                        UploadTask uploadTask = new UploadTask(LeadStageUpdateFragment.this.getActivity(), path);
                        uploadTask.execute(new String[0]);
                        return;
                    }
                    submitWithFile(null);
                } catch (Exception ignore) {

                }
            }
        });
    }

    /**
     * The button's id is its list index and its tag is the master id. It is checked if it matches
     * the followup's stage, otherwise only when it is the first. Only checked buttons load
     * dispositions. For stages A, B and C with the followup on B, A is checked and loads A's
     * dispositions; then B matches and loads B's, and adding B to the RadioGroup unchecks A, so B
     * and its dispositions remain.
     */
    public RadioButton createStageButton(Context context, MastersT options, int id) {
        RadioButton rdbtn = new RadioButton(context);
        rdbtn.setText(options.getMasterName());
        rdbtn.setTag(options.getMasterId());
        rdbtn.setId(id);
        rdbtn.setTextSize(12);
        rdbtn.setTextColor(Color.parseColor("#171717"));
        rdbtn.setPadding(10, 15, 5, 15);
        try {
            if (AppUtils.isValidString(followup.getStageId()) && followup.getStageId().equalsIgnoreCase(options.getMasterId() + ""))
                rdbtn.setChecked(true);
            else if (id == 0)
                rdbtn.setChecked(true);
            else
                return rdbtn;

            loadDispositionsFor(options.getMasterId());
        } catch (Exception ignore) {

        }
        return rdbtn;
    }

    /**
     * Rebuilds every stage button on the calling thread from the 'recStages' masters; removing the
     * old views first keeps a refresh from duplicating them.
     */
    public final void loadStageButtons(){
        try {
            Context context = getContext();
            this.stageGroup.removeAllViews();

            ArrayList<MastersT> optionsList = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='recStages'");

            for(int i = 0; i < optionsList.size(); ++i) {
                RadioButton rdbtn = this.createStageButton(context, (MastersT)optionsList.get(i), i);
                this.stageGroup.addView(rdbtn);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Looks up the stage master by id. A non-empty mDependentId is split on commas, so "4,7"
     * becomes the ids 4 and 7 and is turned into a masterId IN clause. Otherwise dispositions are
     * chosen by followupType: "1", "2" and "3" map to "2", "11" maps to "11", and every other type
     * maps to "7". If the stage is not found, options is null and the previous buttons stay.
     */
    public final void loadDispositionsFor(String stageId){
        try {
            Context context = getContext();
            MastersT options = DataRepository.getInstance(getContext()).getMaster("masterType ='recStages' and masterId ='" + stageId + "'");

            if (AppUtils.isValidString(options.getmDependentId())) {
                ArrayList<String> disIds = new ArrayList<>(Arrays.asList(options.getmDependentId().split(",")));
                Logger.logMessage("External Use dispIds - " + disIds);
                dispositionGroup.removeAllViews();
                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionGroup.setVisibility(View.VISIBLE);

                ArrayList<MastersT> dispOptionsList = DataRepository.getInstance(getContext()).listMastersFiltered(AppUtils.buildInClause(disIds, "masterId"));
                this.dispositionMasters = dispOptionsList;

                // Each disposition button's id is its index here too, so the RadioGroup resolves a
                // checked id of 0 to the first one.
                for(int i = 0; i < this.dispositionMasters.size(); ++i) {
                    RadioButton rdbtn = this.createDispositionButton(context, this.dispositionMasters.get(i), i);
                    dispositionGroup.addView(rdbtn);
                }
            } else {
                Logger.logMessage("Internal Usage");
                dispositionGroup.removeAllViews();
                String dispType = "7";
                if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2") || followup.getFollowupType().equalsIgnoreCase("3")) {
                    dispType = "2";
                } else if (followup.getFollowupType().equalsIgnoreCase("11")) {
                    dispType = "11";
                }

                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionGroup.setVisibility(View.VISIBLE);

                ArrayList<MastersT> dispOptionsList = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='dispositions' and followupType ='" + dispType + "'");
                this.dispositionMasters = dispOptionsList;

                for(int i = 0; i < this.dispositionMasters.size(); ++i) {
                    RadioButton rdbtn = this.createDispositionButton(context, this.dispositionMasters.get(i), i);
                    dispositionGroup.addView(rdbtn);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checked if its master id matches the followup's stored subtype, otherwise only when it is
     * the first button. When a later button matches, the RadioGroup keeps that one checked.
     */
    public RadioButton createDispositionButton(Context context, MastersT options, int id) {
        RadioButton rdbtn = new RadioButton(context);
        rdbtn.setText(options.getMasterName());
        rdbtn.setTag(options.getMasterId());
        rdbtn.setId(id);
        rdbtn.setTextSize(12);
        rdbtn.setTextColor(Color.parseColor("#171717"));
        rdbtn.setPadding(10, 15, 5, 15);
        try {
            if (AppUtils.isValidString(followup.getFollowupSubType()) && followup.getFollowupSubType().equalsIgnoreCase(options.getMasterId() + "")) {
                rdbtn.setChecked(true);
            } else {
                if (id == 0) {
                    rdbtn.setChecked(true);
                }
            }
        } catch (Exception ignore) {

        }
        return rdbtn;
    }

    /**
     * The single route into saveUpdate: UploadTask passes the uploaded file's info, and a submit
     * without an attachment passes null.
     */
    private void submitWithFile(UploadInfo uploadInfo) {
        saveUpdate(uploadInfo);
    }

    /**
     * These static getters let the anonymous listeners read the fragment's views and selection;
     * each one returns the field as it is at the moment of the call.
     */
    private static RadioGroup getStageGroup(LeadStageUpdateFragment instance) {
        return instance.stageGroup;
    }
    private static RadioGroup getDispositionGroup(LeadStageUpdateFragment instance) {
        return instance.dispositionGroup;
    }
    private static TextView getAppointmentDateLabel (LeadStageUpdateFragment instance){
        return instance.appointmentDateLabel;
    }
    private static EditText getAppointmentDateInput (LeadStageUpdateFragment instance){
        return instance.appointmentDateInput;
    }
    private static TextView getFileNameText (LeadStageUpdateFragment instance){
        return instance.fileNameText;
    }
    private static ArrayList<String> getSelectedFilePaths(LeadStageUpdateFragment instance){
        return instance.selectedFilePaths;
    }
}
