/*
 * Records the outcome of a call or visit follow-up for one lead in a dialog: the user picks a
 * disposition (and a stage, whose group starts hidden), may set a callback reminder, types remarks
 * and may attach one file. setLeadData must supply the follow-up and lead before the dialog is
 * shown, because view binding, the title and stage loading all read them. Submitting either
 * uploads the attachment through UploadFileTask and then calls saveStageUpdate, or calls
 * saveStageUpdate directly. saveStageUpdate branches on the follow-up type, writes follow-up and
 * lead changes through the view models and Firestore, then dismisses the dialog and finishes the
 * host activity.
 */
package crm.followups.dialogs;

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
import android.graphics.Color;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import app.network.ApiResponse;

import download.util.Logger;

import app.ui.dialog.AttachmentDialog;
import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.ApiClient;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.lead.viewmodel.LeadViewModel;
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
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.TextValidator;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import taskmanager.roomdb.tables.FollowupListT;

import ticketing.roomdb.tables.ActivityReportT;
import ticketing.ui.NewTaskAndTicketActivity;

/**
 * Acts as its own picker, status and message callback, so files chosen through AttachmentDialog
 * and the result of the refresh request come straight back into this dialog's state.
 */
public class FollowupDialogFragment2 extends DialogFragment implements StatusListener,
        ImagePickerCallback,
        MessageListener, VideoPickerCallback,
        AudioPickerCallback, FilePickerCallback {

    /**
     * Row that shows the chosen attachment; setAttachedFile makes it visible and the close icon
     * hides it again.
     */
    public LinearLayout fileLayout;
    public EditText remarksEdit;
    public EditText appointmentDateEdit;
    public LeadListT lead;
    public FollowupListT followup;
    public FollowupViewModel followupViewModel;
    public LeadViewModel leadStageViewModel ;
    public RadioGroup dispositionGroup;
    public RadioGroup stageGroup;
    public Button submitButton;
    public TextView attachLabel;
    public TextView fileNameText;
    public Button submitMinutesButton;
    public TextView dispositionLabel;
    public TextView appointmentDateLabel;
    /**
     * Dispositions currently shown as radio buttons, in the same order as the buttons, whose view
     * ids equal their list index. Replaced on each loadDispositionsForStage run and read by
     * saveStageUpdate to decide whether a checked disposition must be read.
     */
    public ArrayList<MastersT> dispositionMasters = null;
    public TextView titleText;
    public TextView filePathText;
    public TextView popupTitleText;
    public EditText attachmentEdit;
    /**
     * Taken from the from argument of setLeadData and used only to choose the title text in
     * onActivityCreated.
     */
    public String updateMode;
    /**
     * Raw value from the date-time picker, later checked with the pattern yyyy-MM-dd HH:mm:ss and
     * stored as the follow-up reminder; onCleared resets it to an empty string.
     */
    public String reminderTime;
    public ImageView closeFileImage;
    public ImageView refreshImage;
    public UserSession userSession;
    /**
     * Target of onActivityResult forwarding; created in onActivityCreated and replaced by the
     * launcher AttachmentDialog.setupPicker returns each time the attachment field is tapped.
     */
    public PickerLauncher attachmentHelper;
    /**
     * Notified with an empty message after a successful save so the caller can react.
     */
    public MessageListener callback;
    /**
     * Collects permissions still not granted after a request with code 101; the rationale dialog
     * re-requests exactly these.
     */
    public final ArrayList<String> deniedPermissions = new ArrayList();
    public final ArrayList<String> requiredPermissions = new ArrayList();
    /**
     * Subset of requiredPermissions not yet granted, computed in onViewCreated and rechecked in
     * onRequestPermissionsResult.
     */
    public ArrayList<String> pendingPermissions;
    /**
     * Splits the picker result in two: the value given to onDateTimeSelected is kept for storage
     * and validation, while onDateSelected only formats the text shown in the field, so the field
     * and reminderTime are set by separate callbacks.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            reminderTime = "";
            appointmentDateEdit.setText("");
        }

        @Override
        public void onDateTimeText(String dateTime) {

        }

        @Override
        public void onDateTimeSelected(String dateTime) {
            reminderTime = dateTime;
        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // The display pattern gives weekday, day, short month, two-digit year and 12-hour
                // time with AM/PM; if formatting throws, the field keeps its previous text.
                DateFormat df = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateEdit.setText("" + df.format(date));
            } catch (Exception e) {
            }
        }
    };
    /**
     * Holds at most one path, because setAttachedFile clears it before adding; it stays null until
     * the first attachment is accepted.
     */
    public ArrayList<String> selectedFiles = null;


    public FollowupDialogFragment2() {

    }

    /**
     * Runtime permissions apply from API level 23, so any SDK level above 22 needs a check.
     */
    public final boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Accepts a path only if AppUtils.isValidString passes, replaces any earlier attachment and
     * shows the file name and full path. When several files are chosen, each accepted one passes
     * through here in turn, so the last one is kept.
     */
    public void setAttachedFile(String filePath) {
        try {
            if (!AppUtils.isValidString(filePath)) {
                return;
            }
            if (selectedFiles == null) {
                selectedFiles = new ArrayList<>();
            }
            selectedFiles.clear();
            selectedFiles.add(filePath);
            fileLayout.setVisibility(View.VISIBLE);
            File file = new File(filePath);
            fileNameText.setText("" + file.getName());
            // filePathText is what the submit button reads as the attachment path, so it is set
            // together with selectedFiles.
            filePathText.setText(filePath);

        } catch (Exception ex) {
        }
    }

    /**
     * Returns a new list of the given permissions that isPermissionGranted rejects, in their
     * original order; an empty input gives an empty list.
     */
    public final ArrayList<String> filterUngrantedPermissions(ArrayList<String> permissions) {
        ArrayList<String> pending = new ArrayList();
        Iterator iterator = permissions.iterator();

        while (iterator.hasNext()) {
            String permission = (String) iterator.next();
            if (!this.isPermissionGranted(permission)) {
                pending.add(permission);
            }
        }

        return pending;
    }

    public final boolean isPermissionGranted(String permission) {
        // Everything counts as granted below API 23; otherwise the context is asked and only a
        // result of 0, the granted value, counts.
        return !this.isRuntimePermissionRequired() || Build.VERSION.SDK_INT < 23 || this.getContext().checkSelfPermission(permission) == 0;
    }

    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) this.getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Builds one stage radio button whose tag carries the master id and whose view id is its list
     * index. It is checked, and its dispositions loaded, when the follow-up's stage id matches the
     * master id ignoring case; otherwise index 0 is checked as a default. So index 0 is checked
     * either way, a later match checks a second button, and each checked button triggers a
     * loadDispositionsForStage run that replaces the disposition list.
     */
    public RadioButton createStageButton(Context mContext, MastersT mastersT, int id) {

        RadioButton button = new RadioButton(mContext);
        button.setText(mastersT.getMasterName());
        button.setTag(mastersT.getMasterId());
        button.setId(id);
        button.setTextSize(12f);
        button.setTextColor(Color.parseColor("#171717"));
        button.setPadding(10, 15, 5, 15);

        try {
            // The follow-up must be set before stages load; if reading it throws, the catch
            // returns the button unchecked.
            if (AppUtils.isValidString(followup.getStageId()) && followup.getStageId().equalsIgnoreCase("" + mastersT.getMasterId())) {
                button.setChecked(true);
                loadDispositionsForStage(mastersT.getMasterId());
            } else {
                if (id == 0) {
                    button.setChecked(true);
                    loadDispositionsForStage(mastersT.getMasterId());
                }
            }
        } catch (Exception e) {
        }
        return button;
    }

    /**
     * Same construction for a disposition: checked when its master id equals the follow-up's
     * sub-type ignoring case, otherwise index 0 is checked by default. The tag, not the label, is
     * what saveStageUpdate stores as the disposition id.
     */
    public RadioButton createDispositionButton(Context mContext, MastersT mastersT, int id) {

        RadioButton button = new RadioButton(mContext);
        button.setText(mastersT.getMasterName());
        button.setTag(mastersT.getMasterId());
        button.setId(id);
        button.setTextSize(12f);
        button.setTextColor(Color.parseColor("#171717"));
        button.setPadding(10, 15, 5, 15);

        try {
            if (AppUtils.isValidString(followup.getFollowupSubType()) && followup.getFollowupSubType().equalsIgnoreCase("" + mastersT.getMasterId())) {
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

    /**
     * Rebuilds the stage group from every master whose masterType is lstage, giving each button
     * its list index as id; if anything throws, the group keeps the buttons added so far.
     */
    public final void loadStages() {
        try {
            Context context = getContext();
            stageGroup.removeAllViews();
            ArrayList<MastersT> stageMasters = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='lstage'");
            for (int i = 0; i < stageMasters.size(); i++) {
                stageGroup.addView(createStageButton(context, stageMasters.get(i), i));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Chooses the dispositions for one stage. If the stage master lists dependent ids, only those
     * ids are shown; otherwise the list falls back to dispositions of a type derived from the
     * current follow-up. Both paths clear the group first and make the label and group visible.
     */
    public final void loadDispositionsForStage(String stageId) {
        try {
            Context context = getContext();
            MastersT stage = DataRepository.getInstance(getContext()).getMaster("masterType ='lstage' and masterId ='" + stageId + "'");
            // dispositions listed by the stage's dependent ids
            if (AppUtils.isValidString(stage.getmDependentId())) {
                // A dependent-id string such as 4,9,12 becomes a list of three ids, which
                // buildInClause turns into a masterId filter.
                ArrayList<String> list = new ArrayList<>(Arrays.asList(stage.getmDependentId().split(",")));
                Logger.logMessage("External Use dispIds - " + list);
                dispositionGroup.removeAllViews();
                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionGroup.setVisibility(View.VISIBLE);
                dispositionMasters = DataRepository.getInstance(getContext()).listMastersFiltered(AppUtils.buildInClause(list, "masterId"));
                for (int i = 0; i < dispositionMasters.size(); i++) {
                    dispositionGroup.addView(createDispositionButton(context, dispositionMasters.get(i), i));
                }
            } else {
                Logger.logMessage("Internal Usage");
                // default dispositions by follow-up type
                dispositionGroup.removeAllViews();
                // Mapping: follow-up types 1, 2 and 3 use disposition type 2, type 11 uses 11 and
                // any other type uses 7; for example a type 5 follow-up shows the type 7
                // dispositions.
                String fType = "2";
                if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2") || followup.getFollowupType().equalsIgnoreCase("3")) {
                    fType = "2";
                } else if (followup.getFollowupType().equalsIgnoreCase("11")) {
                    fType = "11";
                } else {
                    fType = "7";
                }


                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionGroup.setVisibility(View.VISIBLE);
                dispositionMasters = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='dispositions' and followupType ='" + fType + "'");
                for (int i = 0; i < dispositionMasters.size(); i++) {
                    dispositionGroup.addView(createDispositionButton(context, dispositionMasters.get(i), i));
                }
            }
        } catch (Exception e) {
        }
    }

    public final void setListeners() {


        // Opens the minutes screen for this lead with the lead id and app type as extras; the
        // dialog stays open.
        submitMinutesButton.setOnClickListener(v -> {

            Intent minutesIntent = new Intent(getContext(), NewTaskAndTicketActivity.class);
            minutesIntent.putExtra("leadId", "" + lead.getLeadId());
            minutesIntent.putExtra("appType", StatusCodes.APP_TYPE);
            startActivity(minutesIntent);
        });

        // Creates a fresh attachment dialog per tap and keeps the launcher it returns, so later
        // onActivityResult calls reach that picker; this fragment is passed as both arguments.
        attachmentEdit.setOnClickListener(view -> {

            AttachmentDialog attachmentDialog = new AttachmentDialog();
            attachmentHelper = attachmentDialog.setupPicker(FollowupDialogFragment2.this, FollowupDialogFragment2.this);
            attachmentDialog.show(getChildFragmentManager(), "Attachment");
        });

        // Hides the attachment row and empties the list but leaves filePathText as it was, so
        // submit relies on the empty list to skip the upload. Before any attachment the list is
        // null; the clear then throws, the catch swallows it and the row is already hidden.
        closeFileImage.setOnClickListener(view -> {

            try {
                fileLayout.setVisibility(View.GONE);
                selectedFiles.clear();
            } catch (Exception e) {

            }
        });

        fileNameText.setOnClickListener(view -> {

            try {
                // Opens the single attached file; with no attachment the lookup throws and the tap
                // does nothing.
                new FileOpener(getActivity()).openFile(selectedFiles.get(0));
            } catch (Exception e) {

            }
        });

        // Reads the checked button from the group rather than using checkedId, then reloads
        // dispositions for the stage id held in its tag.
        stageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                try {
                    int selectedId = stageGroup.getCheckedRadioButtonId();
                    RadioButton radioButton = stageGroup.findViewById(selectedId);
                    loadDispositionsForStage(radioButton.getTag().toString());
                } catch (Exception e) {
                }
            }
        });

        // The appointment date fields appear only for a disposition labelled Callback or Call
        // back, ignoring case; the same labels make saveStageUpdate require a reminder.
        dispositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                try {
                    int selectedId = dispositionGroup.getCheckedRadioButtonId();
                    RadioButton radioButton = dispositionGroup.findViewById(selectedId);
                    String disp = radioButton.getText().toString();
                    if (disp.equalsIgnoreCase("Callback") || disp.equalsIgnoreCase("Call back")) {
                        appointmentDateEdit.setVisibility(View.VISIBLE);
                        appointmentDateLabel.setVisibility(View.VISIBLE);
                    } else {
                        appointmentDateEdit.setVisibility(View.GONE);
                        appointmentDateLabel.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

            }
        });

        // The picker always opens at the current time, not at a previously chosen value.
        appointmentDateEdit.setOnClickListener(view -> {
            Date selectedDate = new Date();
            DateTimePicker3.newInstance("Date & Time", selectedDate, dateTimeListener, getActivity().getSupportFragmentManager()).show();
        });

        // Posts the sync request with a progress dialog and this fragment as status listener;
        // onStatusChanged reloads the stages when the request succeeds.
        refreshImage.setOnClickListener(view -> {

            ServerRequestTask.newInstance().executeWithDialog(getActivity(),
                    AppConfig.getInstance().syncUrl, new ContactJsonBuilder(getContext()).buildDateJson(), true,
                    this, new ServerSyncHandler(), 2);
        });

        // Three outcomes: an attachment path with no network stops with a toast; no listed file or
        // no path saves at once without upload details; otherwise the file is uploaded first and
        // the save continues from UploadFileTask.onPostExecute. Both the list and the path are
        // checked because closing the attachment clears only the list.
        submitButton.setOnClickListener(view -> {

            try {
                String attachName = filePathText.getText().toString();
                if (AppUtils.isValidString(attachName) && !AppUtils.isNetworkConnected(getContext())) {
                    AppUtils.showCenterToast(getContext(), "No internet connection");
                } else if (selectedFiles == null || selectedFiles.size() == 0 || !AppUtils.isValidString(attachName)) {
                    saveStageUpdate(null);
                } else {
                    UploadFileTask uploadFileTask = new UploadFileTask(getActivity(), attachName);
                    uploadFileTask.execute();
                }
            } catch (Exception e) {

            }
        });
    }

    /**
     * Validates the form and writes the update; uploadInfo is null when nothing was uploaded.
     * Checks run in order: a callback disposition needs a reminder, the reminder must pass the
     * time check, and the remarks must pass the special-character check. A failed check shows a
     * toast and keeps the dialog open; a completed save notifies callback, dismisses the dialog
     * and finishes the activity.
     */
    public final void saveStageUpdate(UploadInfo uploadInfo) {

        try {

            String disp, remarks;
            remarks = remarksEdit.getText().toString();

            // selected disposition name and id
            String dispId;

            dispId = null;
            disp = null;
            // A checked button is read only when dispositions were loaded; its label decides the
            // callback case and its tag becomes the stored sub-type.
            if (dispositionMasters.size() > 0) {
                int selectedDispId = dispositionGroup.getCheckedRadioButtonId();
                RadioButton checkedButton = dispositionGroup.findViewById(selectedDispId);
                disp = checkedButton.getText().toString();
                dispId = checkedButton.getTag().toString();
            }

            // Stays -1 unless the disposition is a callback, in which case it becomes 1 and a
            // reminder is mandatory.
            int followUpType = -1;
            if (AppUtils.isValidString(disp) && (disp.equalsIgnoreCase("Callback") || disp.equalsIgnoreCase("Call back"))) {
                followUpType = 1;
            }

            if (followUpType != -1 && !AppUtils.isValidString("" + reminderTime)) {
                AppUtils.showCenterToast(getContext(), "Please select follow-up date");
            } else if (followUpType != -1 && AppUtils.isValidString(reminderTime) && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", reminderTime)) {
                AppUtils.showCenterToast(getContext(), "Please select valid Follow-up Date & Time.");
            } else {

                if (!TextValidator.hasSpecialCharacters(remarks)) {
                    // Types 1 and 2 update the existing follow-up in place and keep earlier
                    // remarks.
                    if (followup != null && (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2"))) {
                        followup.setRefId(lead.getLeadId());
                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followup.setIsComp("0");
                        followup.setAppType(StatusCodes.APP_TYPE);
                        followup.setUserId(userSession.getUserId());
                        followup.setOwnerId(userSession.getOwnerId());
                        followup.setModifiedBy(userSession.getUserId());
                        followup.setModifiedName(userSession.getDisplayName());
                        followup.setStageId(lead.getLeadStageId());

                        if (AppUtils.isValidString(remarks)) {
                            // New remarks are appended after an underscore: existing remarks met
                            // plus typed call again become met_call again.
                            followup.setRemarks(followup.getRemarks() + "_" + remarks);
                        }
                        if (uploadInfo != null) {
                            followup.setFileType(uploadInfo.getType());
                            followup.setRemoteFile(uploadInfo.getUrl());
                            followup.setFileName(uploadInfo.getName());
                            followup.setLocalFile(uploadInfo.getPath());
                        }
                        // Only a callback stores the reminder and, when one is set, adds a
                        // calendar event carrying the merged remarks.
                        if (followUpType != -1) {
                            followup.setRemiderTime(reminderTime);
                            if (AppUtils.isValidString("" + reminderTime)) {
                                DateTimeUtils.addCalendarEvent(getActivity(), "CustomerFollowup : " + lead.getName(), "Remarks : " + followup.getRemarks(), reminderTime);
                            }

                        }
                        followup.setFollowupSubType("" + dispId);
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followup.setServerLatestTime(null);
                        // The updated follow-up is passed to removeFollowup and then
                        // deleteFollowup of the follow-up view model.
                        followupViewModel.removeFollowup(followup);
                        followupViewModel.deleteFollowup(followup);

                        AppUtils.showCenterToast(getContext(), "Call status updated.");
                        lead.setLeadStageId(lead.getLeadStageId());
                        if (AppUtils.isValidString(remarks)) {
                            lead.setRemarks(remarks);
                        }
                        lead.setServerLatestTime(null);
                        lead.setLastUpdateTime(System.currentTimeMillis());
                        // The lead is saved with updateLead and then sent with uploadLead; each of
                        // the three branches uses this same order.
                        leadStageViewModel.updateLead(lead);
                        leadStageViewModel.uploadLead(lead);
                    } else {
                        // follow-up type 11: a visit, logged as an activity report
                        if (followup != null && followup.getFollowupType().equalsIgnoreCase("11")) {

                            // A visit leaves the follow-up's remarks and reminder unchanged; only
                            // the disposition, attachment, user and time fields are set.
                            followup.setFollowupSubType(dispId);
                            if (uploadInfo != null) {
                                followup.setFileType(uploadInfo.getType());
                                followup.setRemoteFile(uploadInfo.getUrl());
                                followup.setFileName(uploadInfo.getName());
                                followup.setLocalFile(uploadInfo.getPath());
                            }
                            followup.setUserId(userSession.getUserId());
                            followup.setOwnerId(userSession.getOwnerId());
                            followup.setModifiedBy(userSession.getUserId());
                            followup.setModifiedName(userSession.getDisplayName());
                            followup.setLastUpdateTime(System.currentTimeMillis());
                            followup.setServerLatestTime(null);
                            followupViewModel.removeFollowup(followup);
                            followupViewModel.deleteFollowup(followup);
                            String address, leadRemarks;
                            // With no company the description reads Customer Name : X, a line
                            // break, Number : with the mobile number, then Remarks : followed by
                            // the typed text or --- when none was typed.
                            if (AppUtils.isValidString(lead.getCompanyName())) {
                                address = "Customer Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName();
                            } else {
                                address = "Customer Name : " + lead.getName() + "\n";
                            }
                            leadRemarks = AppUtils.isValidString(remarks) ? remarks : "---";
                            DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());
                            // The version code string is parsed as an int; a non-numeric value
                            // throws, and the outer catch ends the save without a toast.
                            int buildCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                            String buildName = deviceInfo.getVersionName();
                            String deviceDetails = deviceInfo.getDeviceModel() + ", " + deviceInfo.getSdkVersionString();
                            ActivityReportT activityReport = new ActivityReportT();
                            activityReport.setActivityType(StatusCodes.APP_TYPE);
                            activityReport.setUserId(userSession.getUserId());
                            activityReport.setOwnerId(userSession.getOwnerId());
                            activityReport.setProjectId(userSession.getProjectId());
                            activityReport.setAppVerCode("" + buildCode);
                            activityReport.setAppVerName("" + buildName);
                            activityReport.setDeviceInfo("" + deviceDetails);
                            activityReport.setStatus("0");
                            activityReport.setRefId(lead.getLeadId());
                            activityReport.setLastUpdateTime(System.currentTimeMillis());
                            activityReport.setDescription(address + "Number : " + lead.getMobileNumber() + "\n" + "Remarks : " + leadRemarks);

                            // The report is written to the activity-report document keyed
                            // ownerId_userId, so owner 7 and user 42 give 7_42, and merged into
                            // existing fields rather than replacing the document.
                            FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList).document(userSession.getOwnerId() + "_" + userSession.getUserId()).set(activityReport, SetOptions.merge());
                            AppUtils.showCenterToast(getContext(), "Visit updated");
                            lead.setLeadStageId(lead.getLeadStageId());
                            if (AppUtils.isValidString(remarks)) {
                                lead.setRemarks(remarks);
                            }
                            lead.setLastUpdateTime(System.currentTimeMillis());
                            lead.setServerLatestTime(null);
                            leadStageViewModel.updateLead(lead);
                            leadStageViewModel.uploadLead(lead);

                        } else {
                            // remaining follow-up types
                            followup.setRefId(lead.getLeadId());
                            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            followup.setIsComp("0");
                            followup.setAppType(StatusCodes.APP_TYPE);
                            followup.setUserId(userSession.getUserId());
                            followup.setOwnerId(userSession.getOwnerId());
                            followup.setModifiedBy(userSession.getUserId());
                            followup.setModifiedName(userSession.getDisplayName());
                            // Remarks are rebuilt rather than appended: the lead name, then the
                            // company when present, then the typed remarks, each on its own line.
                            if (AppUtils.isValidString(remarks)) {
                                if (AppUtils.isValidString(lead.getCompanyName())) {
                                    followup.setRemarks("Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName() + "\n" + remarks);
                                } else {
                                    followup.setRemarks("Name : " + lead.getName() + "\n" + remarks);
                                }
                            } else {
                                if (AppUtils.isValidString(lead.getCompanyName())) {
                                    followup.setRemarks("Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName());
                                } else {
                                    followup.setRemarks("Name : " + lead.getName());
                                }
                            }

                            if (uploadInfo != null) {
                                followup.setFileType(uploadInfo.getType());
                                followup.setRemoteFile(uploadInfo.getUrl());
                                followup.setFileName(uploadInfo.getName());
                                followup.setLocalFile(uploadInfo.getPath());
                            }
                            // A callback creates a new follow-up instead of saving this one: a new
                            // Firestore document supplies its id, it is stored through
                            // updateFollowup and then written to that document. The edited
                            // original is used here only for the calendar event's remarks.
                            if (followUpType != -1) {

                                DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                                FollowupListT followupListT = new FollowupListT();
                                // The new record takes the callback type constant and the plain
                                // typed remarks, not the name-prefixed text built above.
                                followupListT.setFollowupType("" + StatusCodes.CALLBACK_FOLLOWUP_TYPE);
                                followupListT.setRemiderTime(reminderTime);
                                followupListT.setStageId(lead.getLeadStageId());
                                followupListT.setFollowupSubType(dispId);
                                // The ref id and the follow-up id both take getId() of the new follow-up
                                // document, so they hold the same value.
                                followupListT.setFbFollowUpRefId(followupRepository.getId());
                                followupListT.setFollowupId(followupRepository.getId());
                                if (uploadInfo != null) {
                                    followupListT.setFileType(uploadInfo.getType());
                                    followupListT.setRemoteFile(uploadInfo.getUrl());
                                    followupListT.setFileName(uploadInfo.getName());
                                    followupListT.setLocalFile(uploadInfo.getPath());
                                }
                                followupListT.setRefId(lead.getLeadId());
                                followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                                followupListT.setIsComp("0");
                                followupListT.setAppType(StatusCodes.APP_TYPE);
                                followupListT.setUserId(userSession.getUserId());
                                followupListT.setOwnerId(userSession.getOwnerId());
                                followupListT.setModifiedBy(userSession.getUserId());
                                followupListT.setModifiedName(userSession.getDisplayName());

                                followupListT.setRemarks(remarks);
                                followupListT.setLastUpdateTime(System.currentTimeMillis());
                                followupListT.setServerLatestTime(null);

                                followupViewModel.updateFollowup(followupListT);
                                followupRepository.set(followupListT);
                                if (AppUtils.isValidString("" + reminderTime)) {
                                    DateTimeUtils.addCalendarEvent(getActivity(), "CustomerFollowup : " + lead.getName(), "Remarks : " + followup.getRemarks(), reminderTime);

                                }
                            } else {
                                // Without a callback the original follow-up gets the lead's stage
                                // and the disposition, then goes to removeFollowup and
                                // deleteFollowup as in the other branches.
                                followup.setStageId(lead.getLeadStageId());
                                followup.setFollowupSubType(dispId);
                                if (uploadInfo != null) {
                                    followup.setFileType(uploadInfo.getType());
                                    followup.setRemoteFile(uploadInfo.getUrl());
                                    followup.setFileName(uploadInfo.getName());
                                    followup.setLocalFile(uploadInfo.getPath());
                                }
                                followup.setServerLatestTime(null);
                                followup.setLastUpdateTime(System.currentTimeMillis());
                                followupViewModel.removeFollowup(followup);
                                followupViewModel.deleteFollowup(followup);

                            }

                            lead.setLeadStageId(lead.getLeadStageId());
                            // Here the lead's remarks are overwritten even when nothing was typed,
                            // unlike the other two branches.
                            lead.setRemarks(remarks);
                            lead.setServerLatestTime(null);
                            lead.setLastUpdateTime(System.currentTimeMillis());
                            leadStageViewModel.updateLead(lead);
                            leadStageViewModel.uploadLead(lead);
                            AppUtils.showCenterToast(getContext(), "Status updated");
                        }
                    }
                    // Runs after whichever branch completed; after dismissing, the host activity
                    // is finished as well.
                    if (callback != null) {
                        callback.onMessage("");
                    }
                    dismiss();
                    getActivity().finish();
                } else {
                    AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must be called before the dialog is shown, because onCreateView, onActivityCreated and the
     * stage loaders read followup, lead and updateMode.
     */
    public void setLeadData(Context context, FollowupListT followupT, LeadListT leadT, String from) {
        this.followup = followupT;
        this.lead = leadT;
        this.callback = callback;
        this.updateMode = from;
    }

    /**
     * OK runs the given listener; Cancel has no listener, so it only closes the alert.
     */
    public final void showConfirmDialog(String message, DialogInterface.OnClickListener onClickListener) {
        (new AlertDialog.Builder(getContext())).setMessage(message).setPositiveButton("OK", onClickListener).setNegativeButton("Cancel", (DialogInterface.OnClickListener) null).create().show();
    }

    @Override
    public void onError(String message) {
        // Reports picker errors as a long toast.
        Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> files) {
        // Each chosen video over the size limit is refused with a toast; accepted ones replace the
        // attachment in turn, so the last accepted file is kept.
        Iterator iterator = files.iterator();

        while (iterator.hasNext()) {
            ChosenFile file = (ChosenFile) iterator.next();
            if (this.isFileSizeAllowed(file.getSize())) {
                this.setAttachedFile(file.getOriginalPath());
            }
        }

    }

    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        // Same handling as for videos: size-checked, with the last accepted image kept.
        Iterator iterator = images.iterator();

        while (iterator.hasNext()) {
            ChosenFile file = (ChosenFile) iterator.next();
            if (this.isFileSizeAllowed(file.getSize())) {
                this.setAttachedFile(file.getOriginalPath());
            }
        }

    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> documents) {
        // Same handling for audio: size-checked, with the last accepted file kept.
        Iterator iterator = documents.iterator();

        while (iterator.hasNext()) {
            ChosenFile file = (ChosenFile) iterator.next();
            if (this.isFileSizeAllowed(file.getSize())) {
                this.setAttachedFile(file.getOriginalPath());
            }
        }

    }

    public final boolean isFileSizeAllowed(long fileSize) {
        // The limit is 20,000,000 bytes and inclusive: a file of exactly that size passes, while a
        // 25,000,000-byte file shows the toast and returns false.
        if (fileSize > 20000000L) {
            AppUtils.showCenterToast(this.getContext(), "You can't send more than 20 MB file.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uploads the attachment off the main thread and, on success, hands the result to
     * saveStageUpdate. uploadResult is filled in doInBackground and read in onPostExecute, which
     * runs on the main thread after doInBackground returns.
     */
    public class UploadFileTask extends AsyncTask<String, Integer, ApiResponse> {
        public final Activity activity;
        public final String filePath;
        public UploadInfo uploadResult;

        public ProgressDialog progressDialog;

        public UploadFileTask(Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The progress dialog is shown on the main thread before the background work and
            // dismissed in onPostExecute.
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        public ApiResponse doInBackground(String... params) {

            ApiResponse value = null;
            try {
                // Offline returns a response with status 0 and a message before any upload work
                // starts.
                if (!AppUtils.isNetworkConnected(activity)) {
                    value = new ApiResponse();
                    value.setStatus("0");
                    value.setMessage("No internet connection");
                    return value;
                }
                uploadResult = new UploadInfo();
                // Type starts at 4 and becomes 1, 3 or 2 when the path has an image, video or
                // audio extension, checked in that order; a path with a video extension gets 3.
                int type = 4;
                if (MediaTypes.hasExtension(this.filePath, MediaTypes.IMAGE_EXTENSIONS)) {
                    type = 1;
                } else {
                    if (MediaTypes.hasExtension(this.filePath, MediaTypes.VIDEO_EXTENSIONS)) {
                        type = 3;
                    } else if (MediaTypes.hasExtension(this.filePath, MediaTypes.AUDIO_EXTENSIONS)) {
                        type = 2;
                    }
                }
                File file = new File(this.filePath);
                uploadResult.setType(type);
                uploadResult.setName(file.getName());
                uploadResult.setPath(this.filePath);
                // Sends the file with a JSON body from buildDateJson; the response is then used
                // only through isSuccess, getData and setData.
                value = ApiClient.getInstance(this.activity).uploadAudioFile(AppConfig.getInstance().uploadUrl,
                        new ContactJsonBuilder(activity).buildDateJson(),
                        this.filePath,
                        false,
                        null, 0);

                // On success the data is a JSON array whose first object's url field becomes both
                // the response data and the stored remote URL; a parse failure is caught and the
                // response is returned as it stands.
                if (value.isSuccess()) {
                    JSONArray array = new JSONArray(value.getData());
                    JSONObject json = array.getJSONObject(0);
                    String url = json.getString("url");
                    value.setData(url);
                    uploadResult.setUrl(url);
                }
            } catch (Exception e) {
            }
            return value;
        }

        @Override
        public void onPostExecute(ApiResponse value) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // Success continues the save with the upload details; failure only shows the message,
            // leaving the dialog open so the user can submit again.
            if (value.isSuccess()) {
                saveStageUpdate(uploadResult);
            } else {
                AppUtils.showCenterToast(getContext(), "" + value.getMessage());
            }

        }
    }

    /**
     * Runs after onCreateView, so views and listeners exist. It creates the session and view
     * models that saveStageUpdate needs, then fills the stages, which also selects a stage and
     * loads its dispositions.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.attachmentHelper = new PickerLauncher(this);
        this.userSession = UserSession.getInstance(this.getContext());
        this.followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        this.leadStageViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);


        // Title choice: updateMode 222 gives a red Update Previous Visit heading, any other
        // non-empty value gives Call Update, and a null or empty one gives Visit Update, each
        // followed by the lead name.
        if (AppUtils.isValidString(updateMode) && updateMode.equals("222")) {
            this.popupTitleText.setText(Html.fromHtml("<font color='#EE0000'>Update Previous Visit</font>--" + this.lead.getName()));
        } else {
            if (AppUtils.isValidString(updateMode) && !updateMode.equals("222")) {
                this.popupTitleText.setText("Call Update - " + this.lead.getName());
            } else {
                this.popupTitleText.setText("Visit Update - " + this.lead.getName());
            }
        }


        loadStages();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Forwards results to whichever picker launcher is current; an error there is ignored
            // and the superclass still receives the result.
            this.attachmentHelper.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates without a parent, binds every view and attaches listeners; the stage heading, stage
     * group, attachment label and attachment field start hidden. The minutes button is shown only
     * for follow-up types 1 and 2.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_stage_updates, (ViewGroup) null, false);
        try {

            attachLabel = view.findViewById(R.id.txt_attach);
            filePathText = view.findViewById(R.id.txt_file);
            attachmentEdit = view.findViewById(R.id.edt_attachment);
            fileNameText = view.findViewById(R.id.file_attachment);
            fileLayout = view.findViewById(R.id.file_lay);
            closeFileImage = view.findViewById(R.id.img_file_close);

            titleText = view.findViewById(R.id.txt_title);
            stageGroup = view.findViewById(R.id.rgp_stages);
            titleText.setVisibility(View.GONE);
            stageGroup.setVisibility(View.GONE);
            dispositionGroup = view.findViewById(R.id.rgp_disposition);
            popupTitleText = view.findViewById(R.id.txt_pop_title);
            dispositionLabel = view.findViewById(R.id.txt_disp);
            appointmentDateLabel = view.findViewById(R.id.txt_appointment_date);
            appointmentDateEdit = view.findViewById(R.id.edt_appointment_date);

            refreshImage = view.findViewById(R.id.img_refresh);
            remarksEdit = view.findViewById(R.id.edt_remarks);
            submitButton = view.findViewById(R.id.btn_Submit);
            submitMinutesButton = view.findViewById(R.id.btn_Submit_minutes);

            attachLabel.setVisibility(View.GONE);
            attachmentEdit.setVisibility(View.GONE);
            if (followup != null && (followup.getFollowupType().equals("2") || followup.getFollowupType().equals("1"))) {
                submitMinutesButton.setVisibility(View.VISIBLE);
            }
            // Listeners are attached here, before loadStages runs in onActivityCreated, so the
            // stage group's change listener is already in place when stage buttons are added.
            setListeners();
        } catch (Exception e) {

        }
        // The window feature is requested here, before the dialog's content is set, since a Window
        // refuses feature requests after that.
        getDialog().getWindow().requestFeature(1);
        return view;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For request code 101, collects the pending permissions still denied and, when the system
        // says a rationale should be shown for the first one, offers an OK dialog that re-requests
        // every collected denial with the same code.
        if (requestCode == 101) {
            Iterator iterator = this.pendingPermissions.iterator();

            while (iterator.hasNext()) {
                String permission = (String) iterator.next();
                if (!this.isPermissionGranted(permission)) {
                    this.deniedPermissions.add(permission);
                }
            }

            if (this.deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= 23 && this.shouldShowRequestPermissionRationale((String) this.deniedPermissions.get(0))) {
                this.showConfirmDialog("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            FollowupDialogFragment2.this.requestPermissions((String[]) FollowupDialogFragment2.this.deniedPermissions.toArray(new String[FollowupDialogFragment2.this.deniedPermissions.size()]), 101);
                        }

                    }
                });
            }
        }

    }

    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // getDialog can be null when the fragment is not shown as a dialog, hence the check before
        // sizing the window.
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -2);
        }
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            this.isGpsEnabled();
            // Requests, under code 101, only the required permissions not yet granted, and only on
            // API 23 or later.
            this.pendingPermissions = this.filterUngrantedPermissions(this.requiredPermissions);
            if (Build.VERSION.SDK_INT >= 23 && this.pendingPermissions.size() > 0) {
                this.requestPermissions((String[]) this.pendingPermissions.toArray(new String[this.pendingPermissions.size()]), 101);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onMessage(String message) {
        try {
            // Receives a file path as text; a file that does not exist reports length 0, passes
            // the size check and then faces only setAttachedFile's string check.
            if (isFileSizeAllowed(new File(message).length())) {
                this.setAttachedFile(message);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> files) {
        Iterator iterator = files.iterator();

        while (iterator.hasNext()) {
            ChosenFile file = (ChosenFile) iterator.next();

            // Same handling for generic files: size-checked, with the last accepted file kept.
            if (this.isFileSizeAllowed(file.getSize())) {
                this.setAttachedFile(file.getOriginalPath());
            }
        }

    }

    @Override
    public void onStatusChanged(ApiResponse value, int numbers) {
        try {
            // Only a successful refresh reloads the stages, which rebuilds both radio groups from
            // the refreshed masters.
            if (value.isSuccess()) {
                loadStages();
            }
        } catch (Exception e) {

        }
    }



}
