/*
 * Shows a dialog for recording the outcome of a call on a followup record. It lists disposition
 * choices from the master table, filtered by the followup's type, and preselects one from the
 * saved subtype or from the call length. When a callback disposition is chosen it shows a date
 * picker, and it checks the input before writing changes onto the followup through
 * FollowupViewModel. setFollowupData must run before onActivityCreated, because that method reads
 * leadName and followup to set the title, work out the call length and load the dispositions. A
 * successful server refresh reloads the list through onStatusChanged, and a successful submit
 * closes both the dialog and its hosting activity.
 */
package app.conference;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import app.callbacks.MessageListener;
import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.sync.UploadInfo;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.TextValidator;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import app.network.ApiResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import taskmanager.roomdb.tables.FollowupListT;

import ticketing.ui.NewTaskAndTicketActivity;

public class LeadStageUpdateFragment extends DialogFragment implements StatusListener {

    /**
     * Obtained in onActivityCreated; submitFollowup hands it the edited followup.
     */
    public FollowupViewModel viewModel;
    public Button submitButton;
    public Button submitMinutesButton;
    public TextView popTitle;
    public EditText appointmentDateEdit;
    public EditText remarksEdit;
    public TextView dispositionLabel;
    public TextView appointmentDateLabel;
    public RadioGroup dispositionGroup;
    public RadioGroup stagesGroup;
    /**
     * Set by setFollowupData; it becomes the followup's ref id on submit and is passed to the
     * minutes screen.
     */
    public String leadId;
    /**
     * Filled from the refType argument of setFollowupData and shown in the dialog title.
     */
    public String leadName;

    /**
     * Stays null until loadDispositions queries the masters; submitFollowup reads the checked
     * button only when this list has entries.
     */
    public ArrayList<MastersT> dispositions = null;
    public UserSession session = null;
    public ImageView refreshImage;
    public TextView titleText;
    public TextView attachLabel;
    public EditText attachmentEdit;
    public MessageListener callback;
    /**
     * Holds the string reported by the picker, which submitFollowup compares using the pattern
     * yyyy-MM-dd HH:mm:ss; it is null until a date is picked and becomes "" after a reset.
     */
    public String followupDate = null;
    /**
     * Holds the text of the checked stage button, not a tag or id, and is copied to the followup
     * only when non-empty.
     */
    public String stageId = null;
    /**
     * The date string is stored for checking and saving, while the Date object is only formatted
     * for display; a time-only callback changes nothing.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onReset() {
            // Clears both the stored value and the visible text, so the two stay matched.
            followupDate = "";
            appointmentDateEdit.setText("");
        }

        @Override
        public void onDateSet(String date) {
            followupDate = date;
        }

        @Override
        public void onTimeSet(String time) {

        }

        @Override
        public void onDateTimeSet(Date date) {
            try {
                // This display format is separate from the value kept in followupDate; if
                // formatting fails, the field keeps its previous text.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateEdit.setText("" + simpleDateFormat.format(date));
            } catch (Exception e) {
            }
        }
    };
    /**
     * Set through setFollowupData; several methods call it without a null check inside try blocks,
     * so a null followup ends them early with no buttons and no save.
     */
    public FollowupListT followup;
    /**
     * Only the seconds part of the call length, as returned by calcCallDurationSeconds; it stays 0
     * when followup is null or parsing fails.
     */
    public long callDuration = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the dialog's size is set later in onStart.
        View v = inflater.inflate(R.layout.fragment_lead_stage_updates, null, false);

        // Exceptions here are swallowed, so a missing view stops the remaining lookups and leaves
        // the listeners unset.
        try {

            attachLabel = v.findViewById(R.id.txt_attach);
            attachmentEdit = v.findViewById(R.id.edt_attachment);
            titleText = v.findViewById(R.id.txt_title);
            stagesGroup = v.findViewById(R.id.rgp_stages);
            dispositionGroup = v.findViewById(R.id.rgp_disposition);
            popTitle = v.findViewById(R.id.txt_pop_title);
            dispositionLabel = v.findViewById(R.id.txt_disp);
            appointmentDateLabel = v.findViewById(R.id.txt_appointment_date);
            appointmentDateEdit = v.findViewById(R.id.edt_appointment_date);
            refreshImage = v.findViewById(R.id.img_refresh);
            // The refresh icon, attachment row, title and stage group start hidden, yet
            // setClickListeners still wires refreshImage and stagesGroup.
            refreshImage.setVisibility(View.GONE);
            remarksEdit = v.findViewById(R.id.edt_remarks);
            submitButton = v.findViewById(R.id.btn_Submit);
            submitMinutesButton = v.findViewById(R.id.btn_Submit_minutes);
            submitMinutesButton.setVisibility(View.VISIBLE);
            attachLabel.setVisibility(View.GONE);
            attachmentEdit.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            stagesGroup.setVisibility(View.GONE);

            // Must run after every lookup above, since it dereferences each view it wires.
            setClickListeners();

        } catch (Exception e) {
        }

        // Runs outside the try block; it works here because the content of a DialogFragment's
        // window is set only after onCreateView returns.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, once the dialog window exists, so the dialog spans the screen
            // width while its height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The list index becomes the view id and the master id is kept as the tag, which
     * submitFollowup saves as the subtype. A saved subtype equal to the master id wins; otherwise
     * a duration of 0 or above 40 marks index 0, and a duration below 40 marks index 1. With 25
     * seconds index 1 is marked, and with exactly 40 neither is.
     */
    public RadioButton createDispositionButton(Context ctx, MastersT tag, int id, long callDuration) {

        RadioButton item = new RadioButton(ctx);
        item.setText(tag.getMasterName());
        item.setTag(tag.getMasterId());
        item.setId(id);
        item.setTextSize(12);
        item.setTextColor(Color.parseColor("#171717"));
        item.setPadding(10, 15, 5, 15);

        try {
            // If the saved subtype matches a later button, index 0 may still have been marked by
            // the duration rule; RadioGroup keeps the checked child that was added last.
            if (AppUtils.isValidString(followup.getFollowupSubType()) && followup.getFollowupSubType().equalsIgnoreCase("" + tag.getMasterId())) {
                item.setChecked(true);
            } else if ((callDuration > 40 || callDuration == 0)) {
                if (id == 0) {
                    item.setChecked(true);
                }
            } else if (callDuration < 40 && id == 1) {
                item.setChecked(true);
            }
        } catch (Exception ignore) {
        }

        return item;
    }

    public final void setClickListeners() {

        /*
         * Create Minutes
         * */
        submitMinutesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lead id is sent as text, so an unset id arrives as "null".
                Intent intent = new Intent(getContext(), NewTaskAndTicketActivity.class);
                intent.putExtra("leadId", "" + leadId);
                intent.putExtra("appType", StatusCodes.APP_TYPE_TASK);
                startActivity(intent);
            }
        });


        stagesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                try {

                    // Stores the label of the checked stage, not its id or tag.
                    RadioButton selectedDispositionButton = stagesGroup.findViewById(stagesGroup.getCheckedRadioButtonId());
                    stageId = selectedDispositionButton.getText().toString();

                } catch (Exception ignore) {
                }
            }
        });

        dispositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                try {

                    RadioButton selectedDispositionButton = dispositionGroup.findViewById(dispositionGroup.getCheckedRadioButtonId());
                    String selectedDisposition = selectedDispositionButton.getText().toString();

                    // Case-insensitive match on the label; submitFollowup repeats the same two
                    // spellings, so both places must change together.
                    if (selectedDisposition.equalsIgnoreCase("Callback") || selectedDisposition.equalsIgnoreCase("Call back")) {
                        appointmentDateEdit.setVisibility(View.VISIBLE);
                        appointmentDateLabel.setVisibility(View.VISIBLE);
                    } else {
                        // Hiding the fields leaves followupDate as it is, so a date picked earlier
                        // is still checked on submit, but it is saved only for callbacks.
                        appointmentDateEdit.setVisibility(View.GONE);
                        appointmentDateLabel.setVisibility(View.GONE);
                    }

                } catch (Exception ignore) {
                }
            }
        });

        /*
         * DateTime setting
         * */
        appointmentDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens at the current time and uses the activity's fragment manager,
                // so the host must be a FragmentActivity.
                Date date = new Date();
                DateTimePicker3.create("Date & Time", date, dateTimeListener, getActivity().getSupportFragmentManager()).show();
            }

        });

         /*
         * Refresh trigger
         * */

        refreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the date JSON with request id 2, and the reply arrives in onStatusChanged
                // because this fragment is passed as the listener.
                ServerRequestTask.newInstance().executeWithDialog(getActivity(), AppConfig.getInstance().serverUrl, new ContactJsonBuilder(getContext()).buildDateJson(), true, LeadStageUpdateFragment.this, new ServerSyncHandler(), 2);

            }
        });


        /*
         * Form submit
         * */
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    submitFollowup(null);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Clears the group first, so a reload after refresh rebuilds the list instead of adding to it.
     */
    public final void loadDispositions(long callduration) {

        try {

            Context ctx = getContext();
            dispositionGroup.removeAllViews();

            // This starting value is always replaced: followup types 1, 2 and 3 map to "2", type
            // 11 stays "11", and any other type maps to "7".
            String type = "11";

            if (followup.getFollowupType().equalsIgnoreCase("1")
                    || followup.getFollowupType().equalsIgnoreCase("2")
                    || followup.getFollowupType().equalsIgnoreCase("3")) {

                type = "2";

            } else if (followup.getFollowupType().equalsIgnoreCase("11")) {
                type = "11";
            } else {
                type = "7";
            }

            dispositionLabel.setVisibility(View.VISIBLE);
            dispositionGroup.setVisibility(View.VISIBLE);

            // The filter is built only from fixed text and the mapped type; a followup of type 3,
            // for example, gives masterType ='dispositions' and followupType ='2'.
            String where = "masterType ='" + "dispositions" + "' and followupType ='" + type + "'";
            dispositions = DataRepository.getInstance(getContext()).listMastersFiltered(where);

            // The button ids follow the order returned by listMastersFiltered, so the index 0 and
            // 1 rules in createDispositionButton depend on that order.
            for (int i = 0; i < dispositions.size(); i++) {
                dispositionGroup.addView(createDispositionButton(ctx, dispositions.get(i), i, callduration));
            }

        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        session = UserSession.getInstance(getActivity());
        viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        popTitle.setText("Call Update - " + leadName);

        // Without a followup, callDuration stays 0 and loadDispositions stops on its first
        // followup access.
        if (followup != null) {
            callDuration = calcCallDurationSeconds(followup.getCallStartDate(), followup.getCallEndDate());
        }

        loadDispositions(callDuration);
    }

    // Returns only the seconds part of the time difference between the two "date time" values
    public final long calcCallDurationSeconds(String callStartDate, String callEndDate) {

        long seconds = 0;

        try {

            String[] sd = callStartDate.split(" ");
            String[] ed = callEndDate.split(" ");

            String startTime = sd[1];
            String endTime = ed[1];

            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            Date startDate = format.parse(startTime);
            Date endDate = format.parse(endTime);
            // Taking the absolute value means swapped start and end times give the same result.
            long difference = Math.abs(endDate.getTime() - startDate.getTime());

            long hours = (difference / (1000 * 60 * 60)) % 24;
            long minutes = (difference / (1000 * 60)) % 60;
            seconds = (difference / 1000) % 60;

        } catch (Exception ignore) {
        }
        return seconds;
    }

    /**
     * Checks run in this order: a disposition is chosen, a callback has a date, the date is later
     * than now, and the remarks contain no special characters. Each failure shows a toast and
     * keeps the dialog open.
     */
    public final void submitFollowup(UploadInfo uploadInfo) {

        try {

            String remarks = remarksEdit.getText().toString();
            String selectedDisposition = null;
            String selectedDispositionId = null;
            boolean isCallback = false;

            // When the disposition list is empty or still null, the id stays null and is later
            // stored as the text "null". If nothing is checked, the user is asked to select one.
            if (dispositions != null && dispositions.size() > 0) {
                RadioButton selectedDispositionButton = dispositionGroup.findViewById(dispositionGroup.getCheckedRadioButtonId());
                if (selectedDispositionButton == null) {
                    AppUtils.showCenterToast(getContext(), "Please select disposition");
                    return;
                }
                selectedDisposition = selectedDispositionButton.getText().toString();
                selectedDispositionId = selectedDispositionButton.getTag().toString();
            }

            if (AppUtils.isValidString(selectedDisposition) && (selectedDisposition.equalsIgnoreCase("Callback") || selectedDisposition.equalsIgnoreCase("Call back"))) {
                isCallback = true;
            }

            // The check runs on "" + followupDate, so a null date reaches isValidString as the
            // text "null".
            if (isCallback && !AppUtils.isValidString("" + followupDate)) {

                AppUtils.showCenterToast(getContext(), "Please select follow-up date");

            } else if (AppUtils.isValidString(followupDate) && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", followupDate)) {

                AppUtils.showCenterToast(getContext(), "Please select valid Follow-up Date & Time.");

            } else if (TextValidator.hasSpecialCharacters(remarks)) {

                AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");

            } else {

                // Only types 1 and 2 are written; a type 3 followup, which does get dispositions,
                // passes the checks and closes the dialog without any field changes.
                if (followup.getFollowupType().equalsIgnoreCase("1") || followup.getFollowupType().equalsIgnoreCase("2")) {

                    followup.setRefId(leadId);
                    followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    followup.setIsComp("0");
                    followup.setUserId(session.getUserId());
                    followup.setOwnerId(session.getOwnerId());
                    followup.setModifiedBy(session.getUserId());
                    followup.setModifiedName(session.getDisplayName());

                    if (AppUtils.isValidString(stageId)) {
                        followup.setStageId(stageId);
                    }

                    if (AppUtils.isValidString(remarks)) {
                        // New remarks are added after the old ones with a dash; if the old value
                        // is null, Java concatenation puts the text "null" in front.
                        followup.setRemarks(followup.getRemarks() + "-" + remarks);
                    }

                    if (isCallback) {
                        // The reminder time is set only for a callback, even if a date was picked
                        // under another disposition.
                        followup.setRemiderTime(followupDate);
                    }

                    followup.setFollowupSubType("" + selectedDispositionId);
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setServerLatestTime(null);

                    // Both view-model calls receive the same edited object, in this order; what
                    // each one does is defined in FollowupViewModel.
                    viewModel.removeFollowup(followup);
                    viewModel.deleteFollowup(followup);

                    AppUtils.showCenterToast(getContext(), "Call status updated");
                }

                // The listener gets an empty message, and then the hosting activity is finished as
                // well as the dialog.
                if (callback != null) {
                    callback.onMessage("");
                }
                this.dismiss();
                // If the fragment is already detached, getActivity returns null and the exception
                // is swallowed after the dismiss.
                getActivity().finish();
            }

        } catch (Exception ignore) {
        }

    }

    /**
     * Reloads the dispositions after any successful reply, whatever the request id; failures and a
     * null response are ignored.
     */
    @Override
    public void onStatusChanged(ApiResponse postData, int reqId) {

        try {

            if (postData.isSuccess()) {
                loadDispositions(callDuration);
            }

        } catch (Exception ignore) {
        }
    }

    /**
     * Must be called before the fragment reaches onActivityCreated, which reads leadName and
     * followup; refType is stored as leadName, so it appears in the title.
     */
    public void setFollowupData(Context context, String refId, String refType, FollowupListT followup, String remidertime) {
        this.followup = followup;
        this.leadId = refId;
        this.leadName = refType;
        this.callback = callback;
    }
}
