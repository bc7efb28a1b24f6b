/*
 * Collects a stage and disposition update for one followup and its partner in a dialog, then saves
 * it locally through the view models and to Firestore. init must run before the view is built,
 * since the followup and partner it stores are read when the stage buttons are built and the title
 * is set. loadStages fills the stage radio group, and each checked stage fills the disposition
 * group through loadDispositions. The picker callbacks keep a single attachment path, and the date
 * picker keeps a reminder time. On submit, a chosen file is first uploaded by UploadFileTask,
 * whose result feeds submitUpdate. submitUpdate then writes the followup, partner and activity
 * report, dismisses the dialog and finishes the host activity.
 */
package app.lorlano;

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

import com.norrorex.on.R;

import common.db.tables.MastersT;

import app.ui.dialog.AttachmentDialog;
import app.sync.UploadInfo;

import app.partner.viewmodel2.PartnerViewModel;

import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.DocumentReference;

import download.util.Logger;
import app.network.ApiResponse;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;

import app.viewmodel2.FollowupViewModel;

import ticketing.roomdb.tables.ActivityReportT;

/**
 * The listener interfaces let picker results, server status replies and plain file-path messages
 * all come back to this one fragment.
 */
public class LeadStageUpdateFragment extends DialogFragment
        implements StatusListener, ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback,
        FilePickerCallback {

    /**
     * onViewCreated checks these against the granted set and requests the ones still missing under
     * request code 101; when the list is empty, no request is made.
     */
    public final ArrayList<String> requiredPermissions = new ArrayList<>();
    /**
     * Entries are added on every result for request 101, and this class never clears the list, so
     * it is what a re-request after the rationale dialog asks for.
     */
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    /**
     * After a successful submit this receives onMessage with an empty string; when it is null, the
     * notification is skipped.
     */
    public MessageListener callback;
    public EditText remarksEdit, appointmentDateEdit, attachmentEdit;
    public TextView attachLabel, filePathLabel, dispositionLabel, appointmentDateLabel, titleText, fileNameText;
    public Button submitButton;
    public ImageView fileCloseButton, refreshButton;
    public LinearLayout fileLayout;
    public RadioGroup stagesGroup, dispositionsGroup;
    public FollowupViewModel followupViewModel;
    public PartnerViewModel partnerViewModel;
    /**
     * reminderTime is null until a date is picked and is empty after the picker is cleared;
     * submitUpdate parses it with the pattern yyyy-MM-dd HH:mm:ss. A valid previousVisitId
     * switches the title to the red previous-visit heading.
     */
    public String reminderTime, previousVisitId;
    public PartnerT partner;
    public UserSession userSession;
    public FollowupListT followup;
    /**
     * Maps a stage master id to its flag text; a value of "Y" makes submitUpdate mark the partner
     * and add an affiliate followup. It stays null until the background lookup in loadStageFlags
     * finishes.
     */
    public HashMap<String, String> stagePartnerFlags;
    /**
     * Keeps two forms of the picked time: onDateTimeSet stores the value used for validation, and
     * onDateSelected writes the readable text into the field.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onDateCleared() {
            // Both are reset, so a later submit with a callback disposition sees no time and asks
            // for one.
            reminderTime = "";
            appointmentDateEdit.setText("");
        }

        @Override
        public void onDateTimeSet(String dateTime) {
            reminderTime = dateTime;
        }

        @Override
        public void onDateTimeText(String dateTime) {
        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // The pattern gives the short weekday, the day, the short month and a two-digit
                // year, then the 12-hour time with an AM or PM marker. If formatting fails, the
                // field keeps its old text.
                DateFormat sdf = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateEdit.setText(sdf.format(date) + "");
            } catch (Exception e) {
            }
        }
    };
    /**
     * Replaced on each loadDispositions call. submitUpdate only demands a checked disposition when
     * this list is non-empty.
     */
    public ArrayList<MastersT> dispositionsList;
    /**
     * attachments holds at most one path, because addAttachment clears the list before it adds. It
     * is null until the first pick. pendingPermissions is set in onViewCreated.
     */
    public ArrayList<String> attachments = null, pendingPermissions;
    /**
     * Replaced by the launcher that AttachmentDialog sets up, so onActivityResult always forwards
     * to the most recent one.
     */
    public PickerLauncher filePickerHelper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filePickerHelper = new PickerLauncher(this);
        userSession = UserSession.getInstance(getActivity());
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        partnerViewModel = ViewModelProviders.of(this).get(PartnerViewModel.class);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (AppUtils.isValidString(previousVisitId))
            titleText.setText(Html.fromHtml("<font color='#EE0000'>Update Previous Visit</font>--" + partner.getName()));
        else titleText.setText("Visit Update");
        // Building the stage buttons also checks one of them and, through it, loads the matching
        // dispositions.
        loadStages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            this.filePickerHelper.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent; the dialog width is set later, in onStart.
        View view = inflater.inflate(R.layout.fragment_lead_stage_updates, null, false);
        try {
            attachLabel = (TextView) view.findViewById(R.id.txt_attach);
            filePathLabel = (TextView) view.findViewById(R.id.txt_file);
            attachmentEdit = (EditText) view.findViewById(R.id.edt_attachment);
            fileNameText = (TextView) view.findViewById(R.id.file_attachment);
            fileLayout = (LinearLayout) view.findViewById(R.id.file_lay);
            fileCloseButton = (ImageView) view.findViewById(R.id.img_file_close);
            stagesGroup = (RadioGroup) view.findViewById(R.id.rgp_stages);
            dispositionsGroup = (RadioGroup) view.findViewById(R.id.rgp_disposition);
            titleText = (TextView) view.findViewById(R.id.txt_pop_title);
            dispositionLabel = (TextView) view.findViewById(R.id.txt_disp);
            appointmentDateLabel = view.findViewById(R.id.txt_appointment_date);
            appointmentDateEdit = view.findViewById(R.id.edt_appointment_date);
            refreshButton = view.findViewById(R.id.img_refresh);
            remarksEdit = (EditText) view.findViewById(R.id.edt_remarks);
            submitButton = (Button) view.findViewById(R.id.btn_Submit);
            // The attachment label and field start hidden, but setupListeners still attaches the
            // field's click listener.
            attachLabel.setVisibility(View.GONE);
            attachmentEdit.setVisibility(View.GONE);
            // This sits inside the try, so if any lookup or cast above throws, no listeners are
            // attached and the view is still returned.
            setupListeners();
        } catch (Exception e) {
        }
        // requestFeature has to be called before the window's content is set, which is why it runs
        // here in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    /**
     * Must be called before the fragment's view is created, because createStageButton reads
     * followup and onActivityCreated reads partner. It also starts the stage-flag lookup in the
     * background.
     */
    public void init(Context context, FollowupListT taskItem, PartnerT partner, String previousVisitId) {
        this.followup = taskItem;
        this.partner = partner;
        this.callback = this.callback;
        this.previousVisitId = previousVisitId;
        loadStageFlags();
    }

    /**
     * The query runs on a new thread and its map is assigned only when done; until then the field
     * stays null, a case submitUpdate checks for.
     */
    public final void loadStageFlags() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                stagePartnerFlags = DataRepository.getInstance(getContext()).getMasterCustomerStatusMap("masterType ='flrStages'");

            }
        }).start();
    }

    public final void setupListeners() {
        // Each click builds a fresh AttachmentDialog and takes the launcher it sets up, with this
        // fragment as both host and callback, so chosen items arrive at the on*Chosen methods.
        attachmentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttachmentDialog attachmentDialog = new AttachmentDialog();
                filePickerHelper = attachmentDialog.setupPicker(LeadStageUpdateFragment.this, LeadStageUpdateFragment.this);
                attachmentDialog.show(getChildFragmentManager(), "Attachment");
            }
        });
        // The row is hidden and the path label cleared before attachments.clear(). If nothing was
        // ever attached, the list is null and the resulting exception is caught after those two
        // steps.
        fileCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    fileLayout.setVisibility(View.GONE);
                    filePathLabel.setText("");
                    attachments.clear();
                } catch (Exception e) {
                }
            }
        });
        // Index 0 is the only entry, since addAttachment keeps a single path.
        fileNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    new FileOpener(getActivity()).openFile(attachments.get(0));
                } catch (Exception e) {
                }
            }
        });
        // Each change of stage rebuilds the disposition group from the new stage's master id,
        // which is stored in the button's tag.
        stagesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGrp, int i) {
                try {
                    // Radio ids are list positions set in createStageButton; the lookup is scoped
                    // to this group, so the same ids in the disposition group do not clash.
                    RadioButton radioButton = (RadioButton) stagesGroup.findViewById(stagesGroup.getCheckedRadioButtonId());
                    loadDispositions(radioButton.getTag().toString());
                } catch (Exception e) {
                }
            }
        });
        // Shows the follow-up date row only for a callback disposition and hides it for every
        // other choice.
        dispositionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGrp, int i) {
                try {
                    RadioButton radioButton = (RadioButton) dispositionsGroup.findViewById(dispositionsGroup.getCheckedRadioButtonId());
                    String disposition = radioButton.getText().toString();
                    // The match ignores case, so "CALL BACK" and "callback" both show the date
                    // row, while "Call-back" does not.
                    if (disposition.equalsIgnoreCase("Callback") || disposition.equalsIgnoreCase("Call back")) {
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
        appointmentDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = new Date();
                // The picker opens at the current time and is shown through the activity's
                // fragment manager, not the child manager.
                DateTimePicker3.newInstance("Date & Time", date, dateTimeListener, getActivity().getSupportFragmentManager()).show();
            }
        });
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-fetches the masters behind a progress dialog with request code 2; on success,
                // onStatusChanged rebuilds the stage list.
                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().mastersUrl, new ContactJsonBuilder(getContext()).buildDateJson(), true, LeadStageUpdateFragment.this, new ServerSyncHandler(), 2);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Three cases. With a path but no network, a toast is shown and nothing is
                    // saved. With a path and a non-empty attachment list, the file is uploaded
                    // first and submitUpdate runs in onPostExecute. Otherwise, submitUpdate runs
                    // with no upload info.
                    String filePath = filePathLabel.getText().toString();
                    if (AppUtils.isValidString(filePath) && !AppUtils.isNetworkConnected(getContext())) {
                        AppUtils.showCenterToast(getContext(), "No internet connection");
                    } else if (attachments != null && attachments.size() > 0 && AppUtils.isValidString(filePath))
                        new UploadFileTask(getActivity(), filePath).execute();
                    else submitUpdate(null);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Writes a new, open affiliate-type followup for refId to the followup collection with set();
     * both of its ids come from getId(). It is not stored through the view model, and failures are
     * swallowed.
     */
    public void addAffiliateFollowup(String stageId, String refId) {
        try {
            DocumentReference firebaseHandler = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followup = new FollowupListT();
            followup.setRefId(refId);
            followup.setFollowupType(StatusCodes.APP_TYPE_AFFILIATE + "");
            followup.setRemarks("Added Affiliate");
            followup.setAppType(StatusCodes.APP_TYPE_AFFILIATE);
            followup.setStageId(stageId);
            followup.setIsComp("0");
            followup.setUserId(userSession.getUserId());
            followup.setOwnerId(userSession.getOwnerId());
            followup.setModifiedBy(userSession.getUserId());
            followup.setModifiedName(userSession.getDisplayName());
            followup.setStartDate(System.currentTimeMillis());
            followup.setLastUpdateTime(System.currentTimeMillis());
            followup.setFollowupId(firebaseHandler.getId());
            followup.setFbFollowUpRefId(firebaseHandler.getId());
            firebaseHandler.set(followup);
        } catch (Exception e) {
        }
    }

    /**
     * The view id is the list position, so the stage buttons get ids 0 to n-1, and the tag carries
     * the master id that later code reads back as the stage id.
     */
    public RadioButton createStageButton(Context context, MastersT masterItem, int index) {
        RadioButton stageButton = new RadioButton(context);
        stageButton.setText(masterItem.getMasterName());
        stageButton.setTag(masterItem.getMasterId());
        stageButton.setId(index);
        stageButton.setTextSize(12);
        stageButton.setTextColor(Color.parseColor("#171717"));
        stageButton.setPadding(10, 15, 5, 15);
        try {
            // The followup's stage id is compared as text, ignoring case. If it matches, this
            // button is checked; otherwise the first button is checked. Dispositions are loaded
            // for each button checked here. A null followup throws, the exception is caught, and
            // the button is left unchecked.
            if (AppUtils.isValidString(followup.getStageId()) && followup.getStageId().equalsIgnoreCase(masterItem.getMasterId() + "")) {
                stageButton.setChecked(true);
                loadDispositions(masterItem.getMasterId());
            } else if (index == 0) {
                stageButton.setChecked(true);
                loadDispositions(masterItem.getMasterId());
            }
        } catch (Exception e) {
        }
        return stageButton;
    }

    /**
     * The group is emptied and then refilled with one button per flrStages master, in query order.
     * An exception partway through leaves only the buttons added so far.
     */
    public final void loadStages() {
        try {
            Context context = getContext();
            stagesGroup.removeAllViews();
            ArrayList<MastersT> stageList = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='flrStages'");
            for (int x = 0; x < stageList.size(); x++) {
                stagesGroup.addView(createStageButton(context, stageList.get(x), x));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Built like the stage buttons. The preselected button is the one whose master id matches the
     * followup's subtype, or else the first.
     */
    public RadioButton createDispositionButton(Context context, MastersT masterItem, int index) {
        RadioButton dispositionButton = new RadioButton(context);
        dispositionButton.setText(masterItem.getMasterName());
        dispositionButton.setTag(masterItem.getMasterId());
        dispositionButton.setId(index);
        dispositionButton.setTextSize(12);
        dispositionButton.setTextColor(Color.parseColor("#171717"));
        dispositionButton.setPadding(10, 15, 5, 15);
        try {
            if (AppUtils.isValidString(followup.getFollowupSubType()) && followup.getFollowupSubType().equalsIgnoreCase(masterItem.getMasterId() + "")) {
                dispositionButton.setChecked(true);
            } else if (index == 0) {
                dispositionButton.setChecked(true);
            }
        } catch (Exception e) {
        }

        return dispositionButton;
    }

    /**
     * Takes dispositions from one of two sources. If the stage master lists dependent ids, those
     * masters are shown. Otherwise the disposition masters for a type derived from the followup
     * are shown.
     */
    public final void loadDispositions(String stageId) {
        try {
            Context context = getContext();
            // If this lookup returns nothing, the next line throws, the exception is caught, and
            // the disposition group keeps its previous buttons and list.
            MastersT convertMasterItem = DataRepository.getInstance(getContext()).getMaster("masterType ='flrStages' and masterId ='" + stageId + "'");
            if (AppUtils.isValidString(convertMasterItem.getmDependentId())) {
                // The dependent ids are comma-separated, so "4,9" becomes ["4", "9"] and is turned
                // into an IN filter on masterId.
                ArrayList<String> dispIds = new ArrayList<>(Arrays.asList(convertMasterItem.getmDependentId().split(",")));
                Logger.logMessage("External Use dispIds - " + dispIds);
                dispositionsGroup.removeAllViews();
                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionsGroup.setVisibility(View.VISIBLE);
                dispositionsList = DataRepository.getInstance(getContext()).listMastersFiltered(AppUtils.buildInClause(dispIds, "masterId"));
                for (int i = 0; i < dispositionsList.size(); i++) {
                    dispositionsGroup.addView(createDispositionButton(context, dispositionsList.get(i), i));
                }
            } else {
                Logger.logMessage("Internal Usage");
                dispositionsGroup.removeAllViews();
                // Maps the followup type to a disposition type: "1", "2" and "3" give "2", "11"
                // stays "11", and anything else gives "7". For example, type "3" queries
                // dispositions with followupType '2'.
                String followupType = "7";
                if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2") || followup.getFollowupType().equalsIgnoreCase("3")) {
                    followupType = "2";
                } else if (followup.getFollowupType().equalsIgnoreCase("11")) {
                    followupType = "11";
                }
                dispositionLabel.setVisibility(View.VISIBLE);
                dispositionsGroup.setVisibility(View.VISIBLE);
                dispositionsList = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='dispositions' and followupType ='" + followupType + "'");
                for (int i = 0; i < dispositionsList.size(); i++) {
                    dispositionsGroup.addView(createDispositionButton(context, dispositionsList.get(i), i));
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * A null uploadInfo means no file is attached. Checks run before any write; then the followup
     * is written by one of three type branches. The partner update, callback, dismiss and activity
     * finish follow for all of them.
     */
    public final void submitUpdate(UploadInfo uploadInfo) {
        try {
            // Set to 1 only for a callback disposition; it decides whether a reminder time is
            // required and whether a reminder is written.
            int reminderId = 0;
            String remarks = remarksEdit.getText().toString();

            RadioButton selectedDisposition;
            String disposition, dispositionId = null;
            // The disposition is read only when a list was loaded. If nothing is checked in the
            // group, the user is asked to select one.
            if (this.dispositionsList != null && this.dispositionsList.size() > 0) {
                selectedDisposition = (RadioButton) dispositionsGroup.findViewById(dispositionsGroup.getCheckedRadioButtonId());
                if (selectedDisposition == null) {
                    AppUtils.showCenterToast(getContext(), "Please select disposition");
                    return;
                }
                disposition = selectedDisposition.getText().toString();
                dispositionId = selectedDisposition.getTag().toString();
            } else disposition = null;
            // The variable is reused for the checked stage button, and its tag is the stage id
            // used below. If no stage is checked it is null, the first tag read throws, and the
            // generic failure toast is shown.
            selectedDisposition = (RadioButton) stagesGroup.findViewById(stagesGroup.getCheckedRadioButtonId());
            if (AppUtils.isValidString(disposition) && (disposition.equalsIgnoreCase("Callback") || disposition.equalsIgnoreCase("Call back")))
                reminderId = 1;
            // Checks run in order: a missing time for a callback, then a time not in the future,
            // then special characters in the remarks. The future check applies to any reminder
            // time already picked, even when the disposition is not a callback.
            if (reminderId > 0 && !AppUtils.isValidString(reminderTime + ""))
                AppUtils.showCenterToast(getContext(), "Please select follow-up date");
            else if (AppUtils.isValidString(reminderTime) && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", reminderTime))
                AppUtils.showCenterToast(getContext(), "Please select valid Follow-up Date & Time.");
            else if (!TextValidator.hasSpecialCharacters(remarks)) {
                // Only the last type branch sets this. The other two branches show their own
                // toasts.
                boolean showStatusToast = false;
                // For types "1" and "2" the followup itself is updated; whether it has an id
                // decides between saving it as new and closing it.
                if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2")) {
                    DocumentReference firebaseHandler = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    followup.setRefId(partner.getPartnerId());
                    followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    followup.setIsComp("0");
                    followup.setAppType(StatusCodes.APP_TYPE_PARTNER);
                    followup.setUserId(userSession.getUserId());
                    followup.setOwnerId(userSession.getOwnerId());
                    followup.setModifiedBy(userSession.getUserId());
                    followup.setModifiedName(userSession.getDisplayName());
                    followup.setStageId(selectedDisposition.getTag().toString());
                    followup.setRemarks(remarks);
                    if (uploadInfo != null) {
                        followup.setFileType(uploadInfo.getType());
                        followup.setRemoteFile(uploadInfo.getName());
                        followup.setFileName(uploadInfo.getUrl());
                        followup.setLocalFile(uploadInfo.getPath());
                    }
                    if (reminderId > 0) {
                        // A callback retypes this followup as a callback, stores the reminder
                        // time, and adds a calendar event titled with the partner's name.
                        followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALLBACK + "");
                        followup.setRemiderTime(reminderTime);
                        if (AppUtils.isValidString(reminderTime + ""))
                            DateTimeUtils.addCalendarEvent(getActivity(), "PartnerFollowup : " + partner.getName(), "Remarks : " + followup.getRemarks(), reminderTime);
                    }
                    followup.setFollowupSubType(dispositionId + "");
                    if (!AppUtils.isValidString(followup.getFollowupId())) {
                        followup.setStartDate(System.currentTimeMillis());
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followup.setServerLatestTime(null);
                        // A followup with no id is new: both ids take the new document's id from
                        // getId(), and it is saved locally and written with set(), not closed.
                        followup.setFbFollowUpRefId(firebaseHandler.getId());
                        followup.setFollowupId(firebaseHandler.getId());
                        followupViewModel.updateFollowup(this.followup);
                        firebaseHandler.set(followup);
                    } else {
                        // An existing followup is closed: its end date is set, and it is removed
                        // and deleted through the view model. This branch makes no Firestore write
                        // of its own.
                        followup.setEndDate(System.currentTimeMillis());
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followup.setServerLatestTime(null);
                        followupViewModel.removeFollowup(this.followup);
                        followupViewModel.deleteFollowup(this.followup);
                    }
                    AppUtils.showCenterToast(getContext(), "Status updated");

                } else if (followup.getFollowupType().equalsIgnoreCase("11")) {
                    // A type "11" followup is closed only when it has no end date yet and was last
                    // modified by the current user. Otherwise nothing on it changes, but the
                    // activity report below is still written.
                    if (followup.getEndDate() <= 0) {
                        if (followup.getModifiedBy().equalsIgnoreCase(userSession.getUserId())) {
                            followup.setRemarks(remarks);
                            long staryTime = followup.getStartDate();
                            long endTime = System.currentTimeMillis();
                            followup.setEndDate(endTime);
                            // diffTime is the elapsed milliseconds; for example, a start of 1000
                            // and an end of 61000 give 60000.
                            followup.setDiffTime(endTime - staryTime);
                            followup.setStageId(selectedDisposition.getTag().toString());
                            followup.setFollowupSubType(dispositionId);
                            if (uploadInfo != null) {
                                followup.setFileType(uploadInfo.getType());
                                followup.setRemoteFile(uploadInfo.getName());
                                followup.setFileName(uploadInfo.getUrl());
                                followup.setLocalFile(uploadInfo.getPath());
                            }
                            followup.setLastUpdateTime(System.currentTimeMillis());
                            followup.setServerLatestTime(null);
                            followupViewModel.removeFollowup(this.followup);
                            followupViewModel.deleteFollowup(this.followup);
                        }
                    }
                    // The report body lists the partner's name, number and remarks, with "---"
                    // standing in for empty remarks.
                    StringBuilder body = new StringBuilder();
                    body.append("FreeLancer Name : ").append(this.partner.getName()).append("\n");
                    String reportRemarks = AppUtils.isValidString(remarks) ? remarks : "---";
                    DeviceInfo deviceInfo = DeviceInfo.getInstance(getContext());
                    // This throws NumberFormatException if the version code string is not numeric.
                    // The outer catch would then abort the whole submit with a failure message.
                    int versionCode = Integer.parseInt(deviceInfo.getVersionCodeString());
                    String osVersion = deviceInfo.getVersionName();
                    String appVersion = deviceInfo.getDeviceModel() + ", " + deviceInfo.getSdkVersionString();
                    ActivityReportT activityReport = new ActivityReportT();
                    activityReport.setActivityType(StatusCodes.APP_TYPE_PARTNER);
                    activityReport.setUserId(userSession.getUserId());
                    activityReport.setOwnerId(userSession.getOwnerId());
                    activityReport.setProjectId(userSession.getProjectId());
                    activityReport.setAppVerCode(versionCode + "");
                    activityReport.setAppVerName(osVersion + "");
                    activityReport.setDeviceInfo(appVersion + "");
                    activityReport.setStatus("0");
                    activityReport.setRefId(partner.getPartnerId());
                    activityReport.setLastUpdateTime(System.currentTimeMillis());
                    body.append("Number : ").append(this.partner.getMobileNumber()).append("\nRemarks : ").append(reportRemarks);
                    activityReport.setDescription(body.toString());
                    // The document id joins owner and user, so owner "7" and user "42" write
                    // "7_42". Merge updates the given fields and leaves the others in that
                    // document.
                    FirestoreConstants.getInstance().getDocument(FirestoreConstants.activityReportList).document(userSession.getOwnerId() + "_" + userSession.getUserId()).set(activityReport, SetOptions.merge());
                    // Both preference keys are cleared once the type "11" report has been written.
                    Preferences.getInstance(getContext()).putString("start_task_id", null);
                    Preferences.getInstance(getContext()).putString("activity_type", null);
                    AppUtils.showCenterToast(getContext(), "Visit updated");
                } else {
                    // For every other type, the common fields are set on the followup first. Then
                    // a callback creates a separate reminder record, and any other disposition
                    // closes the followup.
                    followup.setRefId(partner.getPartnerId());
                    followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    followup.setIsComp("0");
                    followup.setAppType(StatusCodes.APP_TYPE_PARTNER);
                    followup.setUserId(userSession.getUserId());
                    followup.setOwnerId(userSession.getOwnerId());
                    followup.setModifiedBy(userSession.getUserId());
                    followup.setModifiedName(userSession.getDisplayName());
                    followup.setRemarks(remarks);
                    if (uploadInfo != null) {
                        followup.setFileType(uploadInfo.getType());
                        followup.setRemoteFile(uploadInfo.getName());
                        followup.setFileName(uploadInfo.getUrl());
                        followup.setLocalFile(uploadInfo.getPath());
                    }
                    if (reminderId > 0) {
                        // A callback is saved as a separate reminder followup
                        DocumentReference firebaseHandler = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                        // The reminder copies the stage, disposition, file and partner fields. It
                        // is stored locally and written to Firestore, and the calendar event uses
                        // the original followup's remarks.
                        FollowupListT reminderFollowup = new FollowupListT();
                        reminderFollowup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALLBACK + "");
                        reminderFollowup.setRemiderTime(reminderTime);
                        reminderFollowup.setStageId(selectedDisposition.getTag().toString());
                        reminderFollowup.setFollowupSubType(dispositionId);
                        // getId() is called separately for the ref id and the followup id, and both
                        // calls return the new document's id, so the two values are the same.
                        reminderFollowup.setFbFollowUpRefId(firebaseHandler.getId());
                        reminderFollowup.setFollowupId(firebaseHandler.getId());
                        if (uploadInfo != null) {
                            reminderFollowup.setFileType(uploadInfo.getType());
                            reminderFollowup.setRemoteFile(uploadInfo.getName());
                            reminderFollowup.setFileName(uploadInfo.getUrl());
                            reminderFollowup.setLocalFile(uploadInfo.getPath());
                        }
                        reminderFollowup.setRefId(partner.getPartnerId());
                        reminderFollowup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        reminderFollowup.setIsComp("0");
                        reminderFollowup.setAppType(StatusCodes.APP_TYPE_PARTNER);
                        reminderFollowup.setUserId(userSession.getUserId());
                        reminderFollowup.setOwnerId(userSession.getOwnerId());
                        reminderFollowup.setModifiedBy(userSession.getUserId());
                        reminderFollowup.setModifiedName(userSession.getDisplayName());
                        reminderFollowup.setRemarks(remarks);
                        reminderFollowup.setLastUpdateTime(System.currentTimeMillis());
                        reminderFollowup.setServerLatestTime(null);
                        followupViewModel.updateFollowup(reminderFollowup);
                        firebaseHandler.set(reminderFollowup);
                        if (AppUtils.isValidString(reminderTime + ""))
                            DateTimeUtils.addCalendarEvent(getActivity(), "PartnerFollowup : " + partner.getName(), "Remarks : " + followup.getRemarks(), reminderTime);
                    } else {
                        // Without a callback, the followup takes the chosen stage and disposition
                        // and is then removed and deleted through the view model.
                        followup.setStageId(selectedDisposition.getTag().toString());
                        followup.setFollowupSubType(dispositionId);
                        if (uploadInfo != null) {
                            followup.setFileType(uploadInfo.getType());
                            followup.setRemoteFile(uploadInfo.getName());
                            followup.setFileName(uploadInfo.getUrl());
                            followup.setLocalFile(uploadInfo.getPath());
                        }
                        followup.setServerLatestTime(null);
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followupViewModel.removeFollowup(this.followup);
                        followupViewModel.deleteFollowup(this.followup);
                    }
                    showStatusToast = true;
                }
                // Every branch reaches this partner update, which stores the remarks and the
                // chosen stage on the partner.
                partner.setRemarks(remarks);
                // stagePartnerFlags is filled on a background thread started from init, so it may
                // still be null here if submit runs before that lookup returns; a stage id missing
                // from the map also yields null. Either way the stage is treated as not a
                // partner stage.
                if (stagePartnerFlags != null && "Y".equalsIgnoreCase(stagePartnerFlags.get(selectedDisposition.getTag().toString()))) {
                    partner.setIsPartner("Y");
                    partner.setLeadStageId(selectedDisposition.getTag().toString());
                    addAffiliateFollowup(selectedDisposition.getTag().toString(), partner.getPartnerId());
                } else partner.setLeadStageId(selectedDisposition.getTag().toString());
                partner.setServerLatestTime(null);
                partner.setLastUpdateTime(System.currentTimeMillis());
                // The same partner object is passed first to deletePartner and then to
                // updatePartner, in that order.
                partnerViewModel.deletePartner(partner);
                partnerViewModel.updatePartner(partner);
                if (showStatusToast) AppUtils.showCenterToast(getContext(), "Status updated");
                if (callback != null) callback.onMessage("");
                dismiss();
                // After the dialog closes, the host activity is finished too, so the caller's
                // screen is left as well.
                getActivity().finish();
            } else
                AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
        } catch (Exception e) {
            // Any exception in the steps above lands here. Writes already made before it are not
            // undone.
            AppUtils.showCenterToast(getContext(), "Unable to update status");
        }
    }

    @Override
    public void onError(String mediaType) {
        Toast.makeText(getContext(), mediaType, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns true below API 23. From API 23 up, it asks the context whether the permission is
     * granted.
     */
    public final boolean isPermissionGranted(String permission) {
        if (!needsRuntimePermissions()) {
            return true;
        } else {
            return Build.VERSION.SDK_INT < 23 ? true : getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public final boolean needsRuntimePermissions() {
        // LOLLIPOP_MR1 is API 22, so this is true from API 23 on.
        return android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Reports whether the GPS provider is on; it throws if the fragment has no activity.
     */
    public boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> images) {
        for (ChosenVideo audioItem : images) {
            if (isFileSizeAllowed(audioItem.getSize())) {
                addAttachment(audioItem.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> videos) {
        for (ChosenImage audioItem : videos) {
            if (isFileSizeAllowed(audioItem.getSize())) {
                addAttachment(audioItem.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> items) {
        for (ChosenAudio audioItem : items) {
            if (isFileSizeAllowed(audioItem.getSize())) {
                addAttachment(audioItem.getOriginalPath());
            }
        }
    }

    /**
     * The limit is 20,000,000 bytes: exactly 20,000,000 is allowed, and 20,000,001 is refused with
     * a toast.
     */
    public final boolean isFileSizeAllowed(long fileSizeByte) {
        if (fileSizeByte > 20000000) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }

    /**
     * An invalid path is ignored. Otherwise the list is reduced to this one path, and the row
     * shows the file's name, with the full path kept in filePathLabel for submit.
     */
    public void addAttachment(String filePath) {
        try {
            if (!AppUtils.isValidString(filePath)) {
                return;
            }
            if (attachments == null) attachments = new ArrayList<>();
            attachments.clear();
            attachments.add(filePath);
            fileLayout.setVisibility(View.VISIBLE);
            File file = new File(filePath);
            fileNameText.setText(file.getName() + "");
            filePathLabel.setText(filePath);
        } catch (Exception e) {
        }

    }

    @Override
    public void onMessage(String filePath) {
        try {
            if (isFileSizeAllowed(new File(filePath).length())) addAttachment(filePath);
        } catch (Exception e) {
        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> items) {
        for (ChosenFile audioItem : items) {
            if (isFileSizeAllowed(audioItem.getSize())) addAttachment(audioItem.getOriginalPath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 101) {
            for (String permission : pendingPermissions) {
                if (!isPermissionGranted(permission)) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.size() > 0) {
                // The rationale dialog appears only when the system says one should be shown for
                // the first denied permission; otherwise nothing more happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
                    showPermissionRationale("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The re-request uses code 101 again, so its result comes back
                                // through this method.
                                requestPermissions((String[]) deniedPermissions.toArray(new String[deniedPermissions.size()]), 101);
                            }
                        }
                    });
                }
            }
        }
    }

    public final void showPermissionRationale(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton("OK", okListener).setNegativeButton("Cancel", null).create().show();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            if (response.isSuccess()) {
                loadStages();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            isGpsEnabled();
            pendingPermissions = filterDeniedPermissions(requiredPermissions);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingPermissions.size() > 0) {
                requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the input order and returns a new list; an empty input gives an empty list.
     */
    public final ArrayList<String> filterDeniedPermissions(ArrayList<String> permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String s : permissions) {
            if (!isPermissionGranted(s)) {
                denied.add(s);
            }
        }
        return denied;
    }


    /**
     * Uploads the chosen file off the main thread, then hands the upload details to the outer
     * submitUpdate on the main thread.
     */
    public class UploadFileTask extends AsyncTask<String, Integer, ApiResponse> {
        public final Activity activity;
        public final String filePath;
        public ProgressDialog progressDialog;
        public UploadInfo uploadInfo;

        public UploadFileTask(final Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown before the background work starts and is dismissed in
            // onPostExecute.
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        public ApiResponse doInBackground(String... params) {
            ApiResponse response = null;
            try {
                // When offline, it returns at once with status "0" and a message, and uploadInfo
                // stays null.
                if (!AppUtils.isNetworkConnected(activity)) {
                    response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                    return response;
                }
                uploadInfo = new UploadInfo();
                // Image extensions are checked first, then video, then audio. The codes are 1 for
                // image, 3 for video, 2 for audio and 4 for anything else.
                int fileType = 4;
                if (MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)) fileType = 1;
                else if (MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS))
                    fileType = 3;
                else if (MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS))
                    fileType = 2;
                String imageUrl;
                File file = new File(filePath);
                uploadInfo.setType(fileType);
                uploadInfo.setName(file.getName());
                uploadInfo.setPath(filePath);
                // On success, the response data is read as a JSON array. The "url" field of its
                // first object replaces the data and is stored in uploadInfo.
                response = ApiClient.getInstance(activity).uploadAudioFile((AppConfig.getInstance().uploadUrl), new ContactJsonBuilder(activity).buildDateJson(), filePath, false, null, 0);
                if (response.isSuccess()) {
                    JSONArray arr = new JSONArray(response.getData());
                    imageUrl = arr.getJSONObject(0).getString("url");
                    response.setData(imageUrl);
                    uploadInfo.setUrl(imageUrl);
                }
            } catch (Exception e) {
            }
            // This stays null if the upload call throws; onPostExecute then reports the failure.
            return response;
        }

        @Override
        public void onPostExecute(ApiResponse response) {
            if (progressDialog != null) progressDialog.dismiss();
            // Only a successful upload continues to submitUpdate. Otherwise the response message
            // is shown, or "Upload failed" when there is no response.
            if (response != null && response.isSuccess()) {
                submitUpdate(uploadInfo);
            } else AppUtils.showCenterToast(getContext(), (response != null ? response.getMessage() : "Upload failed") + "");
        }

    }


}
