/*
 * Records the outcome of a follow-up call. It shows the stages of the given group as one radio
 * group and the dispositions as another; the dispositions are loaded from DataRepository masters
 * filtered by the follow-up's type. Picking a callback disposition reveals a date field that is
 * filled through a date-time picker, and that date is then required on submit. setup must run
 * before the dialog is shown. onActivityCreated then fills both lists, and a refresh handler can
 * rebuild them after a server sync reported through onStatusChanged. On submit the input is
 * validated and, for follow-up types 1 and 2, the follow-up record is updated and handed to the
 * view model. The dialog then dismisses itself and closes its host activity.
 */
package app.chat;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import common.db.tables.MastersT;
import common.roomdb.tables.ContactGroupStagesT;
import common.roomdb.tables.PelneVexGroupsT;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.sync.UploadInfo;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.TextValidator;
import app.util.UserSession;
import app.copy.DataRepository;
import app.viewmodel2.FollowupViewModel;
import app.network.ApiResponse;

import taskmanager.roomdb.tables.FollowupListT;

public class LeadStageUpdateDialog extends DialogFragment implements StatusListener {
    UserSession session;
    FollowupViewModel viewModel;
    MessageListener callback;
    FollowupListT followup;
    /**
     * refId is shown in the title and stored on the follow-up; followUpDateTime is set by the
     * picker callbacks and checked on submit.
     */
    String refId, followUpDateTime;
    /**
     * Filled by populateDispositions. saveFollowUp calls size() on it, so a submit before the list
     * is loaded, or after a failed load, ends in the catch, which shows a message, and nothing is saved.
     */
    ArrayList<MastersT> dispositions = null;
    /**
     * Holds the text of the checked stage button; it is written to the follow-up only once a stage
     * has been picked.
     */
    String stageId = null;

    //UI widgets
    TextView popTitle, titleLabel, appointmentDateLabel, attachLabel, dispositionLabel;
    Button submitButton;
    RadioGroup dispositionRadioGroup, stageRadioGroup;
    EditText remarksInput, appointmentDateInput, attachmentInput;
    ImageView refreshIcon;
    PelneVexGroupsT stageGroup;

    /**
     * Receives the picker results: the formatted value is kept for validation and saving, while
     * the Date is shown in a readable form in the field.
     */
    DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing empties both the stored value and the visible text, so a callback
            // disposition then fails the date check.
            followUpDateTime = "";
            appointmentDateInput.setText("");
        }

        @Override
        public void onDateFormatted(String str) {

        }

        @Override
        public void onDateTimeFormatted(String str) {
            followUpDateTime = str;
        }

        @Override
        public void onDateTimeSet(Date date) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");

                appointmentDateInput.setText("" + sdf.format(date));

            } catch (Exception ex) {
            }
        }
    };


    public LeadStageUpdateDialog() {
    }

    /**
     * The tag holds the stage id and the view id is the list index; the disposition buttons use
     * the same index ids, so each lookup goes through its own RadioGroup.
     */
    public RadioButton createStageButton(Context context, ContactGroupStagesT master, int counter) {
        RadioButton rdbtn = new RadioButton(context);
        rdbtn.setText(master.getStageName());
        rdbtn.setTag(master.getStageId());
        rdbtn.setId(counter);
        rdbtn.setTextSize(12);
        rdbtn.setTextColor(Color.parseColor("#171717"));
        rdbtn.setPadding(10, 15, 5, 15);
        return rdbtn;
    }

    /**
     * Rebuilds the stage buttons from the group's stage list and then reloads the dispositions; it
     * runs on first load and again after a successful refresh.
     */
    private void populateStages() {
        try {
            Context context = getContext();
            stageRadioGroup.removeAllViews();
            RadioButton radioButton;

            if (stageGroup != null && stageGroup.getGroupStages() != null) {
                for (int i = 0; i < stageGroup.getGroupStages().size(); i++) {
                    radioButton = createStageButton(context, stageGroup.getGroupStages().get(i), i);
                    stageRadioGroup.addView(radioButton);
                }
            }

            populateDispositions();

        } catch (Exception ex) {
        }
    }

    private void populateDispositions() {
        try {

            Context context = getContext();
            RadioButton radioButton = null;
            dispositionRadioGroup.removeAllViews();
            // Follow-up types 1, 2 and 3 map to disposition type "2", type "11" keeps "11", and
            // any other type maps to "7"; for example, type "3" loads the masters whose
            // followupType is '2'.
            String followUpType = "11";
            if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2") || followup.getFollowupType().equalsIgnoreCase("3")) {
                followUpType = "2";
            } else if (followup.getFollowupType().equalsIgnoreCase("11")) {
                followUpType = "11";
            } else {
                followUpType = "7";
            }

            dispositionLabel.setVisibility(View.VISIBLE);
            dispositionRadioGroup.setVisibility(View.VISIBLE);
            // followUpType is always one of the three constants above, so only those values reach
            // the filter text.
            dispositions = DataRepository.getInstance(getContext()).listMastersFiltered("masterType ='dispositions'" + " and followupType ='" + followUpType + "'");
            for (int i = 0; i < dispositions.size(); i++) {
                radioButton = createDispositionButton(context, dispositions.get(i), i);
                dispositionRadioGroup.addView(radioButton);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Pre-selects the disposition whose master id equals the follow-up's stored sub-type, and
     * otherwise the first one.
     */
    public RadioButton createDispositionButton(Context context, MastersT master, int counter) {
        RadioButton rdbtn = new RadioButton(context);
        rdbtn.setText(master.getMasterName());
        rdbtn.setTag(master.getMasterId());
        rdbtn.setId(counter);
        rdbtn.setTextSize(12);
        rdbtn.setTextColor(Color.parseColor("#171717"));
        rdbtn.setPadding(10, 15, 5, 15);

        try {
            // The first button is always checked, and a later matching button takes over because a
            // RadioGroup unchecks its previous choice when a checked button is added. For example,
            // with master ids 3 and 5 and sub-type "5", button 0 is checked first and then button
            // 1 replaces it.
            if ((AppUtils.isValidString(followup.getFollowupSubType())
                    && followup.getFollowupSubType().equalsIgnoreCase("" + master.getMasterId()))
                    || counter == 0) {
                rdbtn.setChecked(true);
            }
        } catch (Exception ex) {
        }

        return rdbtn;
    }

    /**
     * Must be called before the dialog is shown: onCreateView reads stageGroup to decide whether
     * the stage section is visible, and onActivityCreated and the submit handler read refId and
     * followup.
     */
    public void setup(Context context, String refId, FollowupListT followup, PelneVexGroupsT pelneVexGroup, String title) {
        this.followup = followup;
        this.refId = refId;
        this.stageGroup = pelneVexGroup;
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        session = UserSession.getInstance(getActivity());
        // The title and both lists are filled here because they need the views from onCreateView.
        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        popTitle.setText("Call Update - " + refId);
        populateStages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with no parent drops the layout's root parameters; the window size is set in
        // onStart instead.
        @SuppressLint("InflateParams")
        View v = inflater.inflate(R.layout.fragment_lead_stage_updates, null, false);

        try {
            attachLabel = v.findViewById(R.id.txt_attach);
            attachmentInput = v.findViewById(R.id.edt_attachment);

            titleLabel = v.findViewById(R.id.txt_title);
            stageRadioGroup = v.findViewById(R.id.rgp_stages);
            dispositionRadioGroup = v.findViewById(R.id.rgp_disposition);
            popTitle = v.findViewById(R.id.txt_pop_title);
            dispositionLabel = v.findViewById(R.id.txt_disp);
            appointmentDateLabel = v.findViewById(R.id.txt_appointment_date);
            appointmentDateInput = v.findViewById(R.id.edt_appointment_date);
            refreshIcon = v.findViewById(R.id.img_refresh);
            // The refresh icon and the attachment row are hidden, so the refresh handler below is
            // not reachable from this layout as set up here.
            refreshIcon.setVisibility(View.GONE);
            remarksInput = v.findViewById(R.id.edt_remarks);
            submitButton = v.findViewById(R.id.btn_Submit);

            attachLabel.setVisibility(View.GONE);
            attachmentInput.setVisibility(View.GONE);

            // The stage section appears only when the group has a stage list, matching the
            // condition populateStages uses.
            if (stageGroup != null && stageGroup.getGroupStages() != null) {
                titleLabel.setVisibility(View.VISIBLE);
                stageRadioGroup.setVisibility(View.VISIBLE);
            } else {
                titleLabel.setVisibility(View.GONE);
                stageRadioGroup.setVisibility(View.GONE);
            }

            setupListeners();

        } catch (Exception ex) {
        }
        // Requested before the view is attached to the dialog window, as requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Stretches the dialog to full width once its window exists, with height following the
            // content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Validation runs in order (callback date, future time, remarks characters) and the first
     * failure shows a message and returns without saving. Any exception falls through to a generic
     * failure message.
     */
    private void saveFollowUp(UploadInfo info) {
        try {
            String remarks = remarksInput.getText().toString();
            String followupType = null;
            boolean isCallBack = false;
            String dispositionName = null;

            if (dispositions.size() > 0) {
                // The disposition's tag is its master id, which is saved below as the follow-up
                // sub-type.
                RadioButton applyButton = dispositionRadioGroup.findViewById(dispositionRadioGroup.getCheckedRadioButtonId());
                dispositionName = applyButton.getText().toString();
                followupType = applyButton.getTag().toString();
            }

            // Both spellings of the callback disposition name make a reminder date mandatory.
            if (AppUtils.isValidString(dispositionName) && (dispositionName.equalsIgnoreCase("Callback") || dispositionName.equalsIgnoreCase("Call back"))) {
                isCallBack = true;
            }

            // Concatenating with "" turns a null date into "null". Whether that string passes
            // isValidString depends on AppUtils.
            if (isCallBack == true && !AppUtils.isValidString("" + followUpDateTime)) {
                AppUtils.showCenterToast(getContext(), "Please select follow-up date");
                return;
            } else if (AppUtils.isValidString(followUpDateTime)
                    && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", followUpDateTime) == true) {
                AppUtils.showCenterToast(getContext(), "Please select valid Follow-up Date & Time.");
                return;
            }

            if (TextValidator.hasSpecialCharacters(remarks) == true) {
                AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
                return;
            }

                // Only follow-up types 1 and 2 are updated and handed to the view model; other
                // types skip straight to closing.
                if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2")) {

                    followup.setRefId(refId);
                    followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    followup.setIsComp("0");
                    followup.setAppType(StatusCodes.CODE_60_D);
                    followup.setUserId(session.getUserId());
                    followup.setOwnerId(session.getOwnerId());
                    followup.setModifiedBy(session.getUserId());
                    followup.setModifiedName(session.getDisplayName());

                    if (AppUtils.isValidString(stageId)) {
                        followup.setStageId(stageId);
                    }

                    if (AppUtils.isValidString(remarks)) {
                        // New remarks are appended after a dash, so existing "A" plus new "B"
                        // becomes "A-B".
                        followup.setRemarks(followup.getRemarks() + "-" + remarks);
                    }

                    if (isCallBack == true) {
                        followup.setRemiderTime(followUpDateTime);
                    }

                    followup.setFollowupSubType("" + followupType);
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setServerLatestTime(null);
                    // The updated record goes to removeFollowup and then to deleteFollowup on the
                    // view model.
                    viewModel.removeFollowup(followup);
                    viewModel.deleteFollowup(followup);
                    AppUtils.showCenterToast(getContext(), "Status updated");
                }

                if (callback != null) {
                    callback.onMessage("");
                }

                // Runs for every follow-up type once validation passes, closing both the dialog
                // and the activity that hosts it.
                dismiss();
                getActivity().finish();

        } catch (Exception ex) {
            AppUtils.showCenterToast(getContext(), "Unable to update status");
        }
    }

    /**
     * Request code 2 is the refresh sync; on success both radio lists are rebuilt from current
     * data.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int requestCode) {
        try {
            if (response.isSuccess()) {
                populateStages();
            }
        } catch (Exception ex) {
        }
    }

    private void setupListeners() {
        stageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int idx) {
                try {
                    RadioButton applyButton = stageRadioGroup.findViewById(stageRadioGroup.getCheckedRadioButtonId());
                    // Stores the checked button's text, the stage name, rather than its tag.
                    stageId = applyButton.getText().toString();
                } catch (Exception ex) {
                }
            }
        });

        dispositionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int idx) {
                try {
                    RadioButton applyButton = dispositionRadioGroup.findViewById(dispositionRadioGroup.getCheckedRadioButtonId());
                    String disposition = applyButton.getText().toString();
                    // Only a callback disposition shows the appointment date field; choosing any
                    // other disposition hides it again.
                    if (disposition.equalsIgnoreCase("Callback") || disposition.equalsIgnoreCase("Call back")) {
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
            public void onClick(View view) {
                Date date = new Date();
                // The picker opens at the current time and reports back through dateTimeListener.
                DateTimePicker3.newInstance("Date & Time", date, dateTimeListener, getActivity().getSupportFragmentManager()).show();

            }
        });

        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a sync request with a progress dialog and request code 2; the result comes
                // back to onStatusChanged.
                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().syncUrl, new ContactJsonBuilder(getContext()).buildDateJson(),
                        true, LeadStageUpdateDialog.this, new ServerSyncHandler(), 2);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // No upload info is passed, so every submit goes through the same validation
                    // and save path.
                    saveFollowUp(null);
                } catch (Exception ex) {
                }
            }
        });
    }
}
