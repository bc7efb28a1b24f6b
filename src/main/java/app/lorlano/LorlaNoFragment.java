/*
 * Records the next follow-up for the partner held by the host activity: the user picks Call, Visit
 * or VC, and either one date and time or a recurring schedule. The picker and recurrence callbacks
 * fill fields that the submit handler later reads, and location updates from the base class fill
 * the coordinates saved with each record. On submit the inputs are checked, one Firestore
 * follow-up document and one calendar event are written per due date, and the host activity is
 * closed. recurrenceMode, set by the recurrence radio group, picks which date fields submit uses:
 * selectedDate in mode 0, or startDate, endDate, the times and recurrenceDates in mode 1.
 */
package app.lorlano;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.android.material.textfield.TextInputLayout;

import com.google.firebase.firestore.DocumentReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.location.LocationFragment;
import app.calendar.CalendarUtils;
import app.callbacks.MessageListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.meeting.RecurrenceDialogFragment;

import renbenia.roomdb.table.PartnerT;
import renbenia.ui.FLRecruitmentDetailsActivity;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;

public class LorlaNoFragment extends LocationFragment implements MessageListener {

    /**
     * Holds the single-date and schedule choices, and is shown only for one owner id (see
     * onViewCreated).
     */
    private RadioGroup recurrenceTypeGroup;
    private TextView titleView;

    private TextInputLayout titleInputLayout;

    /**
     * Follow-up type choice; the checked button's text, not its id, decides Visit or VC when
     * saving.
     */
    private RadioGroup followupTypeGroup;
    private Button btnSubmit;
    private TextView hoursLabel;
    private TextInputLayout hoursInputLayout;
    private EditText hoursEdit;
    private EditText remarksEdit;

    private PartnerT partner;
    private UserSession userSession;

    /**
     * Filled by onLocationUpdated and copied into each saved follow-up.
     */
    double latitude, longitude, accuracy;
    /**
     * gpsTracking is re-read from preferences on each location update and gates whether
     * coordinates are kept.
     */
    String gpsTracking, provider;
    /**
     * These schedule values are set only by mListener when the recurrence dialog returns; until
     * then they are null.
     */
    private String startDate, endDate;
    private String recurrenceEndDate;
    private String startTime, endTime, recType, everyType;
    private int every;

    /**
     * Set in onViewCreated and read again in onRequestPermissionsResult to re-check which requests
     * are still denied.
     */
    private ArrayList<String> pendingPermissions;
    /**
     * Collects permissions still denied after a result; it is only appended to in the code shown,
     * so repeated results can add the same permission again.
     */
    private final ArrayList<String> deniedPermissions = new ArrayList<>();
    private final ArrayList<String> requiredPermissions = new ArrayList<>();
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results with
     * any other code.
     */
    private final int PERMISSIONS_REQUEST = 101;


    private int maxValue = 10000;
    private EditText appointmentDateEdit;
    /**
     * Empty means no date picked; otherwise it holds the picker's "yyyy-MM-dd HH:mm:ss" string
     * that submit validates and splits.
     */
    private String selectedDate = "";
    /**
     * recurrenceDates is null when the schedule's recType is "1", which sends submit down the
     * single-record schedule branch instead of the per-date loop.
     */
    private List<String> selectedDates, weeksList, recurrenceDates;
    private int dataState;
    private String recurrenceSummary;
    private TextView recurrenceDataView;

    public LorlaNoFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lead_followup, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Any exception in setup is swallowed, so a failure part-way leaves the remaining views
        // and listeners unset without notice.
        try {
            CalendarUtils.requestCalendarPermissions(getActivity());
            userSession = UserSession.getInstance(getContext());

            try {
                isGpsEnabled();
                // Only permissions not yet granted are requested, so an empty result skips the
                // system prompt.
                pendingPermissions = filterDeniedPermissions(requiredPermissions);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (pendingPermissions.size() > 0) {
                        requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), PERMISSIONS_REQUEST);
                    }
                }
            } catch (Exception ex) {
            }
            followupTypeGroup = view.findViewById(R.id.rgp_followup_type);
            recurrenceTypeGroup = view.findViewById(R.id.rgp_followup_type_1);

            titleView = view.findViewById(R.id.txt_title);
            recurrenceDataView = view.findViewById(R.id.txt_followup_rec_data);
            titleInputLayout = view.findViewById(R.id.txt_input_title);

            hoursInputLayout = view.findViewById(R.id.edt_hrs_input);
            hoursLabel = view.findViewById(R.id.txt_hrs);
            hoursEdit = view.findViewById(R.id.edt_hrs);
            remarksEdit = view.findViewById(R.id.edt_remarks);
            btnSubmit = view.findViewById(R.id.btn_Submit);
            appointmentDateEdit = view.findViewById(R.id.edt_appointment_date);

            // The host must be FLRecruitmentDetailsActivity; otherwise the cast throws, the outer
            // catch absorbs it and setupListeners() never runs.
            partner = ((FLRecruitmentDetailsActivity) getActivity()).partner;

            titleView.setText("Next Follow-up Date");

            // The hours fields start hidden, matching a Call follow-up; the type listener shows
            // them for Visit or VC.
            hoursLabel.setVisibility(View.GONE);
            hoursInputLayout.setVisibility(View.GONE);
            hoursEdit.setVisibility(View.GONE);

            // recurrence options are only offered to this owner
            if (userSession.getOwnerId().equalsIgnoreCase("2329")) {
                recurrenceTypeGroup.setVisibility(View.VISIBLE);
            } else {
                recurrenceTypeGroup.setVisibility(View.GONE);
            }

            setupListeners();
        } catch (Exception ex) {
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the FollowupViewModel to this fragment, so the same
        // instance is returned across configuration changes.
        FollowupViewModel mViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

    }

    private boolean isRuntimePermissionSupported() {
        // True from API 23 upward, the same range as the Build.VERSION_CODES.M checks.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Below API 23 permissions are granted at install time, so every permission counts as granted
     * there.
     */
    private boolean isPermissionGranted(String permission) {
        if (isRuntimePermissionSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * Returns a new list of the permissions not yet granted, in input order; an empty input gives
     * an empty list.
     */
    private ArrayList<String> filterDeniedPermissions(ArrayList<String> permissions) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    public boolean isGpsEnabled() {
        // Requires the fragment to be attached, since getActivity() supplies the LocationManager;
        // the result reflects only the GPS provider.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        } else return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == PERMISSIONS_REQUEST) {
            // Grant state is re-checked per pending permission rather than read from grantResults.
            for (String permission : pendingPermissions) {
                if (!isPermissionGranted(permission)) {
                    deniedPermissions.add(permission);
                }
            }

            if (deniedPermissions.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only the first denied permission decides whether the rationale dialog
                    // appears; when it is false no dialog is shown and nothing is re-requested.
                    boolean showRationale = shouldShowRequestPermissionRationale(deniedPermissions.get(0));
                    String message;
                    if (showRationale) {
                        message = "These permissions are mandatory for the application. Please allow access.";
                        // Pressing OK requests all collected denied permissions again with the
                        // same request code, so a further result comes back through this method.
                        showPermissionDialog(message, (dialog, which) -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), PERMISSIONS_REQUEST);
                            }
                        });
                    }
                }
            }
        }
    }

    private void showPermissionDialog(String msg, DialogInterface.OnClickListener okListener) {
        // Cancel has no listener and just dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(msg)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * 0 means a single follow-up date, 1 a recurring schedule; it stays 0 until the schedule radio
     * button is checked.
     */
    private int recurrenceMode;


    private void setupListeners() {

        recurrenceTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Returning to a single date only restores the date views; schedule values from an
                // earlier dialog stay in their fields but are not read in mode 0.
                if (checkedId == R.id.type_none) {
                    recurrenceMode = 0;
                    titleView.setVisibility(View.VISIBLE);
                    titleInputLayout.setVisibility(View.VISIBLE);
                    appointmentDateEdit.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.type_schedule) {
                    recurrenceMode = 1;
                    titleView.setVisibility(View.GONE);
                    titleInputLayout.setVisibility(View.GONE);
                    appointmentDateEdit.setVisibility(View.GONE);
                    // The dialog opens each time Schedule becomes checked; its result arrives
                    // later through mListener.
                    showRecurrenceDialog();
                }

            }
        });

        followupTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Call hides the hours fields, and submit then saves an empty hours value for a
                // Call.
                if (checkedId == R.id.type_call) {
                    hoursLabel.setVisibility(View.GONE);
                    hoursInputLayout.setVisibility(View.GONE);
                    hoursEdit.setVisibility(View.GONE);

                } else if (checkedId == R.id.type_visit || checkedId == R.id.type_vc) {
                    hoursLabel.setVisibility(View.VISIBLE);
                    hoursInputLayout.setVisibility(View.VISIBLE);
                    hoursEdit.setVisibility(View.VISIBLE);
                }
            }
        });

        appointmentDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current time; the chosen value comes back through
                // dateTimeListener.
                Date date = new Date();
                DateTimePicker3.create("Date & Time", date, dateTimeListener, getActivity().getSupportFragmentManager()).show();
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String remarks = remarksEdit.getText().toString();

                RadioButton selectedTypeRadioButton = followupTypeGroup.findViewById(followupTypeGroup.getCheckedRadioButtonId());
                // For a Call the hours text is ignored and replaced by "", which later makes the
                // record's type Call.
                String hours = followupTypeGroup.getCheckedRadioButtonId() == R.id.type_call ? "" : hoursEdit.getText().toString();

                // Checks run in order and the first failure shows a toast and returns, so nothing
                // is saved.
                if (recurrenceMode == 0 && !AppUtils.isValidString(selectedDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select Next Follow-up Date & Time");
                    return;
                } else if (recurrenceMode == 0 && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", selectedDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select valid Next Follow-up Date & Time");
                    return;
                } else if (recurrenceMode == 1 && (!AppUtils.isValidString(startDate) || (recurrenceDates != null && recurrenceDates.isEmpty()))) {
                    AppUtils.showCenterToast(getContext(), "Please set the Follow-up Schedule");
                    return;
                } else if (selectedTypeRadioButton.getText().toString().equalsIgnoreCase("Visit") ||
                        selectedTypeRadioButton.getText().toString().equalsIgnoreCase("VC")) {
                    if (!AppUtils.isValidString(hours)) {
                        AppUtils.showCenterToast(getContext(), "Please enter hours.");
                        return;
                    } else if (hours.equalsIgnoreCase("0")) {
                        AppUtils.showCenterToast(getContext(), "Please enter validate hours.");
                        return;
                    }
                }
                if (recurrenceMode == 0) {
                    // selectedDate is "date time", so arr[0] is the date part used for the task
                    // date and due date.
                    String[] arr = selectedDate.split(" ");
                    DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupCollection);
                    FollowupListT followup = new FollowupListT();
                    List<String> dates = new ArrayList<>();
                    dates.add(arr[0]);
                    followup.setRefId("" + partner.getPartnerId());
                    followup.setAppType(StatusCodes.CODE_FOR_PARTNER);
                    // The partner's name is prefixed to the remarks, with the user's text on the
                    // next line.
                    followup.setRemarks("Name : " + partner.getName() + "\n" + remarks);
                    followup.setEstHours(hours);
                    followup.setTaskDate(dates);
                    followup.setComplete(1);
                    followup.setMobileNumber(partner.getMobileNumber());
                    followup.setAlternateNumber((partner.getAltNumber()));

                    // The reminder keeps the full date and time, while the due date keeps only the
                    // date part.
                    followup.setRemiderTime(selectedDate);
                    followup.setDueDate("" + arr[0]);

                    followup.setScheduleType(1);

                    followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                    // Empty hours can only come from a Call, given the validation above; otherwise
                    // the checked button's text picks Visit or VC.
                    if (hours.isEmpty()) {
                        followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                    } else {
                        if (selectedTypeRadioButton.getText().toString().equalsIgnoreCase("Visit")) {
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");
                        } else if (selectedTypeRadioButton.getText().toString().equalsIgnoreCase("VC")) {
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VC + "");
                        }
                    }
                    followup.setUsers(partner.getUsers());
                    followup.setStageId("" + partner.getLeadStageId());
                    followup.setIsComp("0");
                    followup.setModifiedBy(userSession.getUserId());
                    followup.setModifiedName(userSession.getDisplayName());

                    followup.setUserId(userSession.getUserId());
                    followup.setOwnerId(userSession.getOwnerId());
                    // Start and last-update times are epoch milliseconds taken at submit.
                    followup.setStartDate(System.currentTimeMillis());
                    // latitude and longitude stay 0.0 until a fix arrives, so the coordinates are
                    // stored only once one has.
                    if (latitude != 0 || longitude != 0) {
                        if (AppUtils.isValidString("" + longitude)) {
                            followup.setLat("" + latitude);
                            followup.setLang("" + longitude);
                            followup.setAccuracy("" + accuracy);
                            followup.setProvider(provider);
                        }
                    }

                    followup.setLastUpdateTime(System.currentTimeMillis());

                    // The follow-up id and the ref id both take the new document's id from getId(),
                    // so they are the same value.
                    followup.setFollowupId(followupRepository.getId());
                    followup.setFbFollowUpRefId(followupRepository.getId());

                    // The write is not awaited; the toast and finish() at the end run right after
                    // set() is issued.
                    followupRepository.set(followup);

                    DateTimeUtils.addCalendarEvent(getActivity(), "FLRecruitment Followup : " + partner.getName(), "Remarks : " + remarks, selectedDate);


                } else if (recurrenceMode == 1 && recurrenceDates != null && recurrenceDates.size() != 0) {
                    // Each due date gets its own document reference, record and calendar event.
                    for (int i = 0; i < recurrenceDates.size(); i++) {
                        String dueDate = recurrenceDates.get(i);
                        DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupCollection);
                        FollowupListT followup = new FollowupListT();

                        followup.setRefId("" + partner.getPartnerId());
                        followup.setAppType(StatusCodes.CODE_FOR_PARTNER);
                        followup.setRemarks("Name : " + partner.getName() + "\n" + remarks);
                        followup.setEstHours(hours);
                        followup.setComplete(1);
                        followup.setMobileNumber(partner.getMobileNumber());
                        followup.setAlternateNumber((partner.getAltNumber()));

                        // Schedule type 1 marks the occurrence whose date string equals
                        // DateTimeUtils.getCurrentDate(), 2 marks every other occurrence.
                        followup.setScheduleType(dueDate.equalsIgnoreCase(DateTimeUtils.getCurrentDate()) ? 1 : 2);

                        // Every occurrence uses the schedule's end time; for example an endTime of
                        // "10:30" gives a reminder of the due date followed by "10:30:00".
                        followup.setRemiderTime(dueDate + " " + endTime + ":00");
                        followup.setDueDate("" + dueDate);

                        List<String> dates = new ArrayList<>();
                        dates.add(dueDate);
                        followup.setTaskDate(dates);

                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                        if (hours.isEmpty()) {
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                        } else {
                            if (selectedTypeRadioButton.getText().toString().equalsIgnoreCase("Visit")) {
                                followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");
                            } else if (selectedTypeRadioButton.getText().toString().equalsIgnoreCase("VC")) {
                                followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VC + "");
                            }
                        }
                        followup.setUsers(partner.getUsers());
                        followup.setStageId("" + partner.getLeadStageId());
                        followup.setIsComp("0");
                        followup.setModifiedBy(userSession.getUserId());
                        followup.setModifiedName(userSession.getDisplayName());

                        followup.setUserId(userSession.getUserId());
                        followup.setOwnerId(userSession.getOwnerId());
                        followup.setStartDate(System.currentTimeMillis());
                        if (latitude != 0 || longitude != 0) {
                            if (AppUtils.isValidString("" + longitude)) {
                                followup.setLat("" + latitude);
                                followup.setLang("" + longitude);
                                followup.setAccuracy("" + accuracy);
                                followup.setProvider(provider);
                            }
                        }

                        followup.setLastUpdateTime(System.currentTimeMillis());

                        followup.setFollowupId(followupRepository.getId());
                        followup.setFbFollowUpRefId(followupRepository.getId());

                        followupRepository.set(followup);
                        DateTimeUtils.addCalendarEvent(getActivity(),
                                "FLRecruitment Followup : " + partner.getName(), "Remarks : " + remarks, dueDate + " " + endTime + ":00");
                    }
                } else if (recurrenceMode == 1 && recurrenceDates == null) {
                    // Used when recType is "1": one record whose date is endDate when valid,
                    // otherwise startDate.
                    DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupCollection);
                    List<String> dates = new ArrayList<>();
                    dates.add(AppUtils.isValidString(endDate) ? endDate : startDate);
                    FollowupListT followup = new FollowupListT();
                    followup.setRefId("" + partner.getPartnerId());
                    followup.setAppType(StatusCodes.CODE_FOR_PARTNER);
                    followup.setRemarks("Name : " + partner.getName() + "\n" + remarks);
                    followup.setEstHours(hours);
                    followup.setTaskDate(dates);
                    followup.setComplete(1);
                    followup.setMobileNumber(partner.getMobileNumber());
                    followup.setAlternateNumber((partner.getAltNumber()));

                    followup.setScheduleType(1);

                    // The time follows the chosen date: endTime with endDate, or startTime with
                    // startDate.
                    if (AppUtils.isValidString(endDate)) {
                        followup.setRemiderTime(endDate + " " + endTime + ":00");
                        followup.setDueDate(endDate);
                    } else {
                        followup.setRemiderTime(startDate + " " + startTime + ":00");
                        followup.setDueDate(startDate);
                    }
                    followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                    if (hours.isEmpty()) {
                        followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                    } else {
                        if (selectedTypeRadioButton.getText().toString().equalsIgnoreCase("Visit")) {
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");
                        } else if (selectedTypeRadioButton.getText().toString().equalsIgnoreCase("VC")) {
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VC + "");
                        }
                    }
                    followup.setUsers(partner.getUsers());
                    followup.setStageId("" + partner.getLeadStageId());
                    followup.setIsComp("0");
                    followup.setModifiedBy(userSession.getUserId());
                    followup.setModifiedName(userSession.getDisplayName());

                    followup.setUserId(userSession.getUserId());
                    followup.setOwnerId(userSession.getOwnerId());
                    followup.setStartDate(System.currentTimeMillis());
                    if (latitude != 0 || longitude != 0) {
                        if (AppUtils.isValidString("" + longitude)) {
                            followup.setLat("" + latitude);
                            followup.setLang("" + longitude);
                            followup.setAccuracy("" + accuracy);
                            followup.setProvider(provider);
                        }
                    }

                    followup.setLastUpdateTime(System.currentTimeMillis());

                    followup.setFollowupId(followupRepository.getId());
                    followup.setFbFollowUpRefId(followupRepository.getId());

                    followupRepository.set(followup);

                    // The calendar event uses the same date and time pair as the reminder set
                    // above.
                    if (AppUtils.isValidString(endDate)) {
                        DateTimeUtils.addCalendarEvent(getActivity(),
                                "FLRecruitment Followup : " + partner.getName(), "Remarks : " + remarks, endDate + " " + endTime + ":00");
                    } else {
                        DateTimeUtils.addCalendarEvent(getContext(), "FLRecruitment Followup : " + partner.getName(), "Remarks : " + remarks, startDate + " " + startTime + ":00");

                    }

                }
                // Reached after any branch that passes validation; finish() closes the host
                // activity.
                AppUtils.showCenterToast(getContext(), "Next follow-up updated");
                getActivity().finish();

            }
        });

    }

    /**
     * Keeps the stored value and the displayed text separate: selectedDate holds the
     * machine-readable string, while the edit text shows a formatted version.
     */
    DateTimeCallback dateTimeListener = new DateTimeCallback() {

        @Override
        public void onDateTimeSelected(String dateTime) {
            // This string is what submit validates with "yyyy-MM-dd HH:mm:ss" and splits on the
            // space.
            selectedDate = dateTime;
        }

        @Override
        public void onCleared() {
            // Clearing empties both, so submit in mode 0 shows the missing-date toast again.
            selectedDate = "";
            appointmentDateEdit.setText("");
        }

        @Override
        public void onDateSelected(Date appointmentDate) {
            try {
                // Display only, with a 12-hour clock and an AM/PM marker; formatting errors are
                // ignored and leave the old text.
                SimpleDateFormat outPutFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateEdit.setText("" + outPutFormat.format(appointmentDate));
            } catch (Exception e) {
            }
        }

        @Override
        public void onTimeSlotSelected(String selectedTimeSlot) {
        }
    };
    /**
     * Copies the dialog's schedule into the fields that submit reads in mode 1; an exception
     * part-way leaves some fields updated and others stale.
     */
    RecurrenceDialogFragment.OnRecurrenceSetListener mListener = new RecurrenceDialogFragment.OnRecurrenceSetListener() {
        @Override
        public void onRecurrenceSet(TaskListT taskDetail, List<String> mDates) {
            try {
                startDate = taskDetail.getStartDate();
                endDate = taskDetail.getEndDate();
                // Kept apart from endDate so that reopening the dialog passes the previous end
                // date back in.
                recurrenceEndDate = taskDetail.getEndDate();
                startTime = taskDetail.getTaskStartTime();
                endTime = taskDetail.getTaskEndTime();
                recType = taskDetail.getRecTypeId();
                everyType = taskDetail.getEveryTypeId();
                every = taskDetail.getEvery();
                selectedDates = mDates;
                weeksList = taskDetail.getWeeksList();

                // recType "1" keeps recurrenceDates null so submit writes a single record; any
                // other value keeps the dialog's date list.
                if (AppUtils.isValidString(recType) && recType.equalsIgnoreCase("1")) {

                    recurrenceDates = null;
                } else {
                    recurrenceDates = mDates;
                }

                dataState = 2;
                // The summary appears only when the schedule has a recurrence type; otherwise the
                // summary view is hidden.
                if (AppUtils.isValidString(recType)) {
                    recurrenceSummary = "StartDate : " + startDate + "  StartTime : " + startTime + "\nEndDate : " + endDate + "  EndTime  : " + endTime;
                    recurrenceDataView.setVisibility(View.VISIBLE);
                    recurrenceDataView.setText(recurrenceSummary);
                } else {
                    recurrenceDataView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }

        }
    };

    @Override
    public void onLocationUpdated(Location lastKnownLocation) {
        // The base class handles the update first; this override only copies the fix into the
        // fields.
        super.onLocationUpdated(lastKnownLocation);

        try {
            gpsTracking = Preferences.getInstance(getContext()).getOptionalString("gps_tracking");
            // The fix is copied when the gps_tracking preference reads "1" or "2" (ignoring case);
            // otherwise, or on any exception, the fields keep their earlier values, initially 0.0.
            if (AppUtils.isValidString(gpsTracking) && gpsTracking.equalsIgnoreCase("1") || gpsTracking.equalsIgnoreCase("2")) {
                latitude = lastKnownLocation.getLatitude();
                longitude = lastKnownLocation.getLongitude();
                provider = lastKnownLocation.getProvider();
                accuracy = lastKnownLocation.getAccuracy();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Empty implementation of MessageListener; messages are ignored here.
     */
    @Override
    public void onMessage(String message) {
    }


    private void showRecurrenceDialog() {
        try {


            RecurrenceDialogFragment dialog = new RecurrenceDialogFragment();
            // The previous end date is passed in so a reopened dialog can start from it; results
            // return through mListener.
            dialog.setTaskForFragment(this, null, recurrenceEndDate, this);
            dialog.setListener(mListener);
            // Uses the child fragment manager, so the dialog's lifetime is tied to this fragment.
            dialog.show(getChildFragmentManager(), "Recurrence");

        } catch (Exception ex) {
        }
    }

}
