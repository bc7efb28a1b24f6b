/*
 * Records a lead's next follow-up as records written to Firestore. onViewCreated binds the views,
 * hides the hours and stage widgets, asks for any denied runtime permissions and then calls
 * setupListeners, which wires the radio groups, pickers and both submit buttons. Picked dates
 * arrive through the two DateTimeCallback fields, recurrence settings through recurrenceListener,
 * and coordinates through onLocationUpdated, all held in fields until a submit handler reads them.
 * Each record carries refId and appType as they stand at submit time, so they are set through
 * setRefIdAndAppType before that.
 */
package app.chat;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;

import app.callbacks.MessageListener;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.location.LocationFragment;
import app.meeting.RecurrenceDialogFragment;
import app.picker.MasterPickerDialog;
import com.google.firebase.firestore.DocumentReference;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import common.db.tables.MastersT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;

/**
 * Extends LocationFragment so that location fixes reach onLocationUpdated, and implements
 * MessageListener with an empty onMessage.
 */
public class NextFollowupFragment extends LocationFragment implements MessageListener {

    /**
     * Views bound in onViewCreated; they stay null until then, so the listeners and callbacks that
     * touch them work only after that binding has run.
     */
    public TextInputLayout titleInputLayout,hoursInputLayout,stageDateInputLayout;
    public TextView titleText,stageText,stageNameText;;
    public View lineView;
    public EditText leadStageEdit,remarksEdit,stageDateEdit,followupDateEdit,hoursEdit;
    public Button submitButton,stageSubmitButton;
    public DateHelper dateHelper;
    public RadioGroup followupTypeGroup;
    public RadioGroup scheduleTypeGroup;

    /**
     * Raw picker text, where empty means nothing has been picked. The submit handlers check it
     * against the pattern "yyyy-MM-dd HH:mm:ss" and split it at the space, so the text is expected
     * in that shape; the formatted text shown in the edit box is kept separately.
     */
    public String followupDateTime="",stageDateTime="";

    public TextView hoursText,recurrenceDataText;


    /**
     * The subset of permissions that was still denied when onViewCreated ran;
     * onRequestPermissionsResult checks this list again rather than reading grantResults.
     */
    public ArrayList<String> requestedPermissions;
    /**
     * Collects the permissions still denied after a result and is passed whole to a repeated
     * request; the code here only adds to it.
     */
    public final ArrayList<String> pendingPermissions = new ArrayList<>();
    /**
     * Input to filterDeniedPermissions in onViewCreated; an empty list yields no permission
     * request.
     */
    public final ArrayList<String> permissions = new ArrayList<>();
    public UserSession userSession;
    /**
     * Two-line start and end text built by recurrenceListener, appended to the remarks of the
     * single recurring record.
     */
    public String recurrenceSummary;

    /**
     * Copied onto every record built by both submit handlers; set through setRefIdAndAppType.
     */
    public String refId;
    public int appType;

    /**
     * Last fix copied by onLocationUpdated; the doubles default to 0.0 until a fix is accepted and
     * are turned into text with "" + when a record is built.
     */
    public double latitude,longitude,accuracy;
    public String gpsTracking,provider;

    /**
     * Copies of the dialog's selected dates and week list; the submit handlers read followupDates
     * instead.
     */
    public List<String> recurrenceDates,weeksList;

    /**
     * Chooses the recurring branch at submit: null means a single record, and a non-empty list
     * means one record per date. onViewCreated sets it to an empty list, which matches neither
     * recurring branch.
     */
    public List<String> followupDates;
    /**
     * Results of the stage date picker. onValueSelected keeps the raw text used for validation,
     * onDateSelected only formats the display, and onCleared resets both.
     */
    public DateTimeCallback stageDateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            stageDateTime="";
            stageDateEdit.setText("");
        }

        @Override
        public void onValueSelected(String text) {
            stageDateTime = text;
        }

        @Override
        public void onValueChanged(String text) {

        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // The display pattern shows the short weekday, the day, the short month, a
                // two-digit year and 12-hour time with an AM/PM marker, in the default locale.
                DateFormat sdf = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                stageDateEdit.setText("" + sdf.format(date));
            } catch (Exception e) {
            }
        }
    };
    /**
     * Filled in by recurrenceListener. recurrenceEndDate is handed back to the dialog when it
     * opens again, so the previous end date goes with it.
     */
    public String startDate, endDate, startTime, endTime, recTypeId, everyTypeId, recurrenceEndDate;

    // scheduleMode: 0 = single follow-up date, 1 = recurring schedule
    public int every, scheduleMode = 0, recurrenceState;
    /**
     * Receives the recurrence chosen in RecurrenceDialogFragment and copies the TaskListT dates,
     * times and type ids into fields, together with the selected dates. The submit handler reads
     * them when scheduleMode is 1.
     */
    public RecurrenceDialogFragment.OnRecurrenceSetListener recurrenceListener = new RecurrenceDialogFragment.OnRecurrenceSetListener() {
        @Override
        public void onRecurrenceSet(TaskListT task, List<String> selectedDates) {
            try {
                startDate = task.getStartDate();
                endDate = task.getEndDate();
                recurrenceEndDate = task.getEndDate();
                startTime = task.getTaskStartTime();
                endTime = task.getTaskEndTime();
                recTypeId = task.getRecTypeId();
                everyTypeId = task.getEveryTypeId();
                every = task.getEvery();
                recurrenceDates = selectedDates;
                weeksList = task.getWeeksList();

                // recurrence type "1" saves a single follow-up instead of one per date
                if (AppUtils.isValidString(recTypeId)) {
                    if (recTypeId.equalsIgnoreCase("1")) {
                        followupDates = null;
                    } else {
                        followupDates = selectedDates;
                    }
                } else {
                    followupDates = selectedDates;
                }
                // Marks that a recurrence has been set.
                recurrenceState = 2;

                if (AppUtils.isValidString(recTypeId)) {
                    // Builds two lines: "StartDate : <start>  StartTime : <time>", then "EndDate :
                    // <end>  EndTime  : <time>". With no valid recTypeId the text view is hidden
                    // and recurrenceSummary keeps its earlier value.
                    recurrenceSummary = "StartDate : " + startDate + "  StartTime : " + startTime + "\nEndDate : " + endDate + "  EndTime  : " + endTime;
                    recurrenceDataText.setVisibility(View.VISIBLE);
                    recurrenceDataText.setText(recurrenceSummary);
                } else {
                    recurrenceDataText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    };


    @Override
    public void onMessage(String message) {

    }

    /**
     * Lets the base class handle the fix first, then copies it only when the "gps_tracking"
     * preference is "1" or "2". Both branches copy the same four values, and any other value
     * leaves the previous coordinates in place.
     */
    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        try {
            Preferences preferences=Preferences.getInstance(getContext());
            gpsTracking = preferences.getOptionalString("gps_tracking");
            if (AppUtils.isValidString(gpsTracking) && gpsTracking.equalsIgnoreCase("1")) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                provider = location.getProvider();
                accuracy = location.getAccuracy();
            } else if (gpsTracking.equalsIgnoreCase("2")) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                provider = location.getProvider();
                accuracy = location.getAccuracy();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Gets the FollowupViewModel scoped to this fragment; the reference is held only in a local
     * variable.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FollowupViewModel followupViewModel=ViewModelProviders.of(this).get(FollowupViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.norrorex.on.R.layout.fragment_lead_followup, container, false);
    }

    /**
     * Handles only request code 101, the code used both in onViewCreated and in the retry below,
     * so a retry comes back here. Each requested permission is checked again; when any is still
     * denied and the system says a rationale should be shown for the first one, a dialog offers to
     * request all pending ones again. When no rationale is due, as after "don't ask again",
     * nothing further happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            for (String permission : requestedPermissions) {
                if (!isPermissionGranted(permission)) {
                    pendingPermissions.add(permission);
                }
            }
            if (pendingPermissions.size() > 0) {
                // shouldShowRequestPermissionRationale and requestPermissions on a fragment need
                // API 23, hence the version checks.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (shouldShowRequestPermissionRationale(pendingPermissions.get(0))) {
                        showConfirmDialog("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= 23) {
                                    requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * The steps run in order: helpers and session, permission request, view binding, hiding
     * widgets, then setupListeners. The listeners dereference the bound views, so they must be
     * wired last. The outer try means a failure while binding silently skips the remaining setup.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            dateHelper = DateHelper.getInstance(getContext());

            followupDates = new ArrayList<>();

                userSession = UserSession.getInstance(getContext());

                // Has its own try so that a failure in the GPS query or the permission request
                // does not stop view binding.
                try {
                    isGpsEnabled();
                    requestedPermissions=filterDeniedPermissions(permissions);

                    if (Build.VERSION.SDK_INT >= 23) {
                        if (requestedPermissions.size() > 0) {
                            requestPermissions(requestedPermissions.toArray(new String[requestedPermissions.size()]), 101);
                        }
                    }
                } catch (Exception e) {
                }

            // followupTypeGroup holds call, visit and VC, and its choice decides hours and type.
            // scheduleTypeGroup switches between a single date and a recurring schedule.
            followupTypeGroup = view.findViewById(com.norrorex.on.R.id.rgp_followup_type);
            scheduleTypeGroup = view.findViewById(com.norrorex.on.R.id.rgp_followup_type_1);

            titleText = view.findViewById(com.norrorex.on.R.id.txt_title);
            recurrenceDataText = view.findViewById(com.norrorex.on.R.id.txt_followup_rec_data);
            titleInputLayout = view.findViewById(com.norrorex.on.R.id.txt_input_title);

            hoursInputLayout = view.findViewById(com.norrorex.on.R.id.edt_hrs_input);
            hoursText = view.findViewById(com.norrorex.on.R.id.txt_hrs);
            hoursEdit = view.findViewById(com.norrorex.on.R.id.edt_hrs);
            remarksEdit = view.findViewById(com.norrorex.on.R.id.edt_remarks);
            lineView = view.findViewById(com.norrorex.on.R.id.view_line);

            stageText = view.findViewById(com.norrorex.on.R.id.txt_stage);
            stageNameText = view.findViewById(com.norrorex.on.R.id.txt_stage_name);
            stageDateInputLayout = view.findViewById(com.norrorex.on.R.id.txt_stage_date);
            leadStageEdit = view.findViewById(com.norrorex.on.R.id.edt_lead_stage);
            submitButton = view.findViewById(com.norrorex.on.R.id.btn_Submit);
            stageSubmitButton = view.findViewById(com.norrorex.on.R.id.btn_stage_submit);

            followupDateEdit = view.findViewById(com.norrorex.on.R.id.edt_appointment_date);
            stageDateEdit = view.findViewById(com.norrorex.on.R.id.edt_stage_date);

                // Sets the screen to its date follow-up layout: hours stay hidden until Visit or
                // VC is picked, and the schedule choice and every stage widget are hidden.
                titleText.setText("Next Follow-up Date");
                hoursText.setVisibility(View.GONE);
                hoursInputLayout.setVisibility(View.GONE);
                hoursEdit.setVisibility(View.GONE);
                scheduleTypeGroup.setVisibility(View.GONE);
                stageSubmitButton.setVisibility(View.GONE);

                stageDateInputLayout.setVisibility(View.GONE);
                stageNameText.setVisibility(View.GONE);
                leadStageEdit.setVisibility(View.GONE);
                stageText.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);

            setupListeners();
        } catch (Exception e) {
        }
    }

    /**
     * True from API 23 onward, the level where runtime permissions begin.
     */
    public final boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Returns a new list holding the permissions that are not granted, in input order, so an empty
     * input gives an empty result.
     */
    public final ArrayList<String> filterDeniedPermissions(ArrayList<String> permissions) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String p : permissions) {
            if (!isPermissionGranted(p))
                deniedPermissions.add(p);
        }
        return deniedPermissions;
    }

    public final boolean isPermissionGranted(String permission) {
        // Below API 23 the first two conditions short-circuit to true, so checkSelfPermission,
        // which needs API 23 and an attached context, is called only on newer devices.
        return !needsRuntimePermissions() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks only the GPS provider, not network location, and needs the fragment to be attached to
     * an activity.
     */
    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ;
    }

    /**
     * Only stores the values; they are read when a submit handler builds records, so this may be
     * called before or after the view exists.
     */
    public void setRefIdAndAppType(String refId,int appType){
        this.refId=refId;
        this.appType=appType;
    }

    /**
     * Wires every interactive widget and reads the bound view fields directly, so it is called
     * only after onViewCreated has bound them.
     */
    public final void setupListeners(){

            scheduleTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // "None" sets mode 0 and shows the date input. "Schedule" sets mode 1, hides
                    // the date input and opens the recurrence dialog at once, so each switch back
                    // to schedule opens the dialog again.
                    if (checkedId == com.norrorex.on.R.id.type_none) {
                        scheduleMode = 0;
                        titleText.setVisibility(View.VISIBLE);
                        titleInputLayout.setVisibility(View.VISIBLE);
                        followupDateEdit.setVisibility(View.VISIBLE);
                    } else if (checkedId == com.norrorex.on.R.id.type_schedule) {
                        scheduleMode = 1;
                        titleText.setVisibility(View.GONE);
                        titleInputLayout.setVisibility(View.GONE);
                        followupDateEdit.setVisibility(View.GONE);
                        showRecurrenceDialog();
                    }
                }
            });
            followupTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Call clears the hours text, which makes hrs empty at submit and
                                // so maps to the CALL type. Visit and VC only show the field and
                                // keep any text already typed.
                                if (checkedId == com.norrorex.on.R.id.type_call) {
                                    hoursEdit.setText("");
                                    hoursText.setVisibility(View.GONE);
                                    hoursInputLayout.setVisibility(View.GONE);
                                    hoursEdit.setVisibility(View.GONE);
                                } else if (checkedId == com.norrorex.on.R.id.type_visit || checkedId == com.norrorex.on.R.id.type_vc) {
                                    hoursText.setVisibility(View.VISIBLE);
                                    hoursInputLayout.setVisibility(View.VISIBLE);
                                    hoursEdit.setVisibility(View.VISIBLE);
                                }
                            }
                        });

            leadStageEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Loads the masters whose masterType is the constant 'lstage' and offers
                        // them in a picker titled "Stages". A selection puts the name in the edit
                        // text and the id in its tag, which the stage submit reads.
                        ArrayList<Object> arrayList = ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.mastersUri, "masterType ='" + "lstage" + "'", new MastersT());
                        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                        MasterPickerDialog masterPickerDialog = new MasterPickerDialog();
                        masterPickerDialog.setData("Stages", arrayList);
                        masterPickerDialog.setListener(new MasterPickerDialog.MasterSelectListener() {
                            @Override
                            public void onSelect(MastersT masterT) {
                                try {
                                    leadStageEdit.setText("" + masterT.getMasterName());
                                    leadStageEdit.setTag("" + masterT.getMasterId());
                                } catch (Exception e) {
                                }
                            }
                        });
                        // Shown through a child fragment transaction tagged "dialog", so the
                        // picker belongs to this fragment.
                        masterPickerDialog.show(fragmentTransaction, "dialog");
                    } catch (Exception e) {
                    }
                }
            });

            // The picker always opens at the current time rather than at an earlier pick; the
            // result goes to followupDateListener.
            followupDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    java.util.Date d = new Date();
                    DateTimePicker3.create("Date & Time", d, followupDateListener, getActivity().getSupportFragmentManager()).show();
                }
            });

            stageDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    java.util.Date d = new Date();
                    DateTimePicker3.create("Date & Time", d, stageDateListener, getActivity().getSupportFragmentManager()).show();
                }
            });

            // Checks in order: in mode 0 a date is required and must lie in the future, then Visit
            // or VC need hours other than "0". Then it writes records through one of three
            // branches and shows a toast and finishes the activity.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String remarks = remarksEdit.getText().toString();
                    // The follow-up type is read by the checked button's label, compared with
                    // "Visit" and "VC" without regard to case.
                    RadioButton checkedRadioButton = followupTypeGroup.findViewById(followupTypeGroup.getCheckedRadioButtonId());
                    String hrs = hoursEdit.getText().toString();
                    if (scheduleMode == 0 && !AppUtils.isValidString(followupDateTime)) {
                        AppUtils.showCenterToast(getContext(), "Please select Next Follow-up Date & Time");
                    } else if (scheduleMode == 0 && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", followupDateTime)) {
                        AppUtils.showCenterToast(getContext(), "Please select valid Next Follow-up Date & Time");
                    } else {
                        if (checkedRadioButton.getText().toString().equalsIgnoreCase("Visit") || checkedRadioButton.getText().toString().equalsIgnoreCase("VC")) {
                            if (!AppUtils.isValidString(hrs)) {
                                AppUtils.showCenterToast(getContext(), "Please enter hours.");
                                return;
                            }
                            // A string comparison, so only the exact text "0" is rejected here.
                            if (hrs.equalsIgnoreCase("0")){
                                AppUtils.showCenterToast(getContext(), "Please enter validate hours.");
                                return;
                            }
                        }

                        if (scheduleMode == 0) {
                            List<String> DateList = new ArrayList<>();
                            // Splitting "yyyy-MM-dd HH:mm:ss" at the space leaves the date in
                            // split[0]. The date is used for the task date list and the due date,
                            // and the full text for the reminder time.
                            String[] split = followupDateTime.split(" ");
                            DateList.add(split[0]);
                            // getCollection returns a DocumentReference for a new document. Its id
                            // is read before set so that the id is stored inside the record body
                            // too.
                            DocumentReference followupRepository=FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                            FollowupListT followup = new FollowupListT();
                            followup.setRefId(refId);
                            followup.setAppType(appType);
                            followup.setRemarks(remarks);
                            followup.setEstHours(hrs);
                            followup.setTaskDate(DateList);
                            followup.setComplete(1);
                            followup.setRemiderTime(followupDateTime);
                            followup.setDueDate("" + split[0]);
                            followup.setScheduleType(1);
                            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            // Empty hours always give CALL. Otherwise the checked label picks
                            // VISIT or VC.
                            if (hrs.isEmpty()) {
                                followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                            } else if (checkedRadioButton.getText().toString().equalsIgnoreCase("Visit")) {
                                followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                            } else if (checkedRadioButton.getText().toString().equalsIgnoreCase("VC")) {
                                followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                            }
                            followup.setUsers(null);
                            followup.setStageId("");
                            followup.setIsComp("0");
                            followup.setModifiedBy(userSession.getUserId());
                            followup.setModifiedName(userSession.getDisplayName());
                            followup.setUserId(userSession.getUserId());
                            followup.setOwnerId(userSession.getOwnerId());
                            // Both the start date and the last update time are epoch milliseconds
                            // taken at submit time.
                            followup.setStartDate(System.currentTimeMillis());
                            // Coordinates are the last values copied by onLocationUpdated, written
                            // as text with the accuracy and the provider.
                            if (AppUtils.isValidString("" + latitude) && AppUtils.isValidString("" + longitude)) {
                                followup.setLat("" + latitude);
                                followup.setLang("" + longitude);
                                followup.setAccuracy("" + accuracy);
                                followup.setProvider(provider);
                            }
                            followup.setLastUpdateTime(System.currentTimeMillis());
                            // Both getId() calls return the new document's id, so the follow-up id
                            // and the reference id are the same value.
                            followup.setFollowupId(followupRepository.getId());
                            followup.setFbFollowUpRefId(followupRepository.getId());
                            followupRepository.set(followup);

                        } else if (scheduleMode == 1 && followupDates != null && followupDates.size() != 0) {
                            // one follow-up per recurrence date
                            for (int i = 0; i < followupDates.size(); ++i) {
                                // Each date gets schedule type 1 when it equals
                                // DateTimeUtils.getCurrentDate() and 2 otherwise. The check is a
                                // string comparison, so both sides must share one date format.
                                String str = (String) followupDates.get(i);
                                // Each date gets a new document reference, so every record has its
                                // own id.
                                DocumentReference followupRepository=FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                                FollowupListT followup = new FollowupListT();
                                followup.setRefId(refId);
                                followup.setAppType(appType);
                                followup.setRemarks(remarks);
                                followup.setEstHours(hrs);

                                followup.setComplete(1);
                                if (str.equalsIgnoreCase(DateTimeUtils.getCurrentDate())) {
                                    followup.setScheduleType(1);
                                } else {
                                    followup.setScheduleType(2);
                                }
                                // The reminder is the recurrence date plus the dialog's end time
                                // plus ":00"; an end time of "18:30" gives "<date> 18:30:00".
                                followup.setRemiderTime(str + " " + endTime + ":00");
                                followup.setDueDate("" + str);
                                List<String> taskDates = new ArrayList<>();
                                taskDates.add(str);
                                followup.setTaskDate(taskDates);
                                followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                                if (hrs.isEmpty()) {
                                    followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                                } else if (checkedRadioButton.getText().toString().equalsIgnoreCase("Visit")) {
                                    followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                                } else if (checkedRadioButton.getText().toString().equalsIgnoreCase("VC")) {
                                    followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                                }
                                followup.setUsers(null);
                                followup.setStageId("");
                                followup.setIsComp("0");
                                followup.setModifiedBy(userSession.getUserId());
                                followup.setModifiedName(userSession.getDisplayName());
                                followup.setUserId(userSession.getUserId());
                                followup.setOwnerId(userSession.getOwnerId());
                                followup.setStartDate(System.currentTimeMillis());
                                if (AppUtils.isValidString("" + latitude) && AppUtils.isValidString("" + longitude)) {
                                    followup.setLat("" + latitude);
                                    followup.setLang("" + longitude);
                                    followup.setAccuracy("" + accuracy);
                                    followup.setProvider(provider);
                                }
                                followup.setLastUpdateTime(System.currentTimeMillis());
                                followup.setFollowupId(followupRepository.getId());
                                followup.setFbFollowUpRefId(followupRepository.getId());
                                followupRepository.set(followup);
                            }
                        } else if (scheduleMode == 1 && followupDates == null) {
                            // This branch runs for recurrence type "1". It writes one record dated
                            // at the end date when one is present, else at the start date, and
                            // adds the recurrence summary to the remarks.
                            DocumentReference followupRepository=FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                            List<String> DateList = new ArrayList<>();
                            // A single-element task date list, holding endDate when valid, else
                            // startDate.
                            DateList.add(AppUtils.isValidString(endDate) ? endDate : startDate);
                            FollowupListT followup = new FollowupListT();
                            followup.setRefId("" + refId);
                            followup.setAppType(appType);
                            followup.setRemarks(remarks + "\nRecurrence - " + recurrenceSummary);
                            followup.setEstHours(hrs);
                            followup.setTaskDate(DateList);
                            followup.setComplete(1);
                            followup.setMobileNumber("");
                            followup.setAlternateNumber("");
                            followup.setScheduleType(1);
                            if (AppUtils.isValidString(endDate)) {
                                // The reminder uses the end date with the end time, or, with no
                                // end date, the start date with the start time, each followed by
                                // ":00".
                                followup.setRemiderTime(endDate + " " + endTime + ":00");
                                followup.setDueDate(endDate);
                            } else {
                                followup.setRemiderTime(startDate + " " + startTime + ":00");
                                followup.setDueDate(startDate);
                            }
                            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                            if (hrs.isEmpty()) {
                                followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                            } else if (checkedRadioButton.getText().toString().equalsIgnoreCase("Visit")) {
                                followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                            } else if (checkedRadioButton.getText().toString().equalsIgnoreCase("VC")) {
                                followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                            }

                            followup.setUsers(null);
                            followup.setStageId("");
                            followup.setIsComp("0");
                            followup.setModifiedBy(userSession.getUserId());
                            followup.setModifiedName(userSession.getDisplayName());
                            followup.setUserId(userSession.getUserId());
                            followup.setOwnerId(userSession.getOwnerId());
                            followup.setStartDate(System.currentTimeMillis());
                            if (AppUtils.isValidString("" + latitude) && AppUtils.isValidString("" + longitude)) {
                                followup.setLat("" + latitude);
                                followup.setLang("" + longitude);
                                followup.setAccuracy("" + accuracy);
                                followup.setProvider(provider);
                            }
                            followup.setLastUpdateTime(System.currentTimeMillis());
                            followup.setFollowupId(followupRepository.getId());
                            followup.setFbFollowUpRefId(followupRepository.getId());
                            followupRepository.set(followup);
                        }
                        // Runs after whichever branch ran. In mode 1 with an empty followupDates
                        // list no branch writes anything and this still runs. The Task returned by
                        // set is not observed, so the activity finishes without waiting for the
                        // write.
                        AppUtils.showCenterToast(getContext(), "Next follow-up updated");
                        getActivity().finish();
                    }
                }
            });

            // Writes one STAGE-type record once the stage date is set and in the future. The stage
            // id comes from the tag set by the stage picker, and the stage name and date go into
            // the remarks.
            stageSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (AppUtils.isValidString(stageDateTime)){
                            if (!DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", stageDateTime)){
                                String SM=leadStageEdit.getTag().toString();

                                DocumentReference followupRepository=FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                                FollowupListT followup = new FollowupListT();
                                followup.setRefId(refId);
                                followup.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_STAGE);
                                followup.setAppType(appType);
                                // The remarks read "Expected Stage - <name> - <date>", with the
                                // date reformatted from DateHelper.dateTimePattern to
                                // DateHelper.dateTime12hPattern. This record carries no task date,
                                // due date, reminder or location.
                                followup.setRemarks("Expected Stage - "+leadStageEdit.getText().toString()+" - "+dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, stageDateTime));
                                followup.setStageId(SM);
                                followup.setIsComp("0");
                                followup.setUserId(userSession.getUserId());
                                followup.setOwnerId(userSession.getOwnerId());
                                followup.setModifiedBy(userSession.getUserId());
                                followup.setModifiedName(""+userSession.getDisplayName());
                                followup.setStartDate(System.currentTimeMillis());
                                followup.setLastUpdateTime(System.currentTimeMillis());
                                followup.setFollowupId(followupRepository.getId());
                                followup.setFbFollowUpRefId(followupRepository.getId());
                                followupRepository.set (followup);

                                AppUtils.showCenterToast(getContext(), "Next Stage follow-up updated");
                                getActivity().finish();
                            }else {
                                AppUtils.showCenterToast(getContext(), "Please select valid Next Follow-up Date & Time");
                            }
                        }else {
                            AppUtils.showCenterToast(getContext(), "Please select Next Follow-up Date & Time");
                        }
                    } catch (Exception e) {
                    }
                }
            });

    }

    /**
     * Results of the follow-up date picker. onValueSelected keeps the raw text that the submit
     * handler validates and splits, onDateSelected formats only the display, and onCleared empties
     * both so the "please select" check fires again.
     */
    public DateTimeCallback followupDateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            followupDateTime="";
            followupDateEdit.setText("");
        }

        @Override
        public void onValueSelected(String text) {
            followupDateTime = text;
        }

        @Override
        public void onValueChanged(String text) {

        }

        @Override
        public void onDateSelected(Date date) {
            try {
                DateFormat sdf = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                followupDateEdit.setText("" + sdf.format(date));
            } catch (Exception e) {
            }
        }
    };

    /**
     * OK runs the given listener, and Cancel has a null listener, so it only dismisses.
     */
    public final void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getContext()).setMessage(message).setPositiveButton("OK", listener).setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Opens the recurrence dialog on the child fragment manager under the tag "Recurrence". Its
     * result comes back through recurrenceListener. Exceptions are swallowed, so a failure just
     * leaves no dialog on screen.
     */
    public final void showRecurrenceDialog() {
        try {
            RecurrenceDialogFragment recurrenceDialogFragment = new RecurrenceDialogFragment();
            // Passes this fragment twice, no task, and the end date from the previous recurrence,
            // which is null before the first one.
            recurrenceDialogFragment.setTaskForFragment(this, null, recurrenceEndDate, this);
            recurrenceDialogFragment.setListener(recurrenceListener);
            recurrenceDialogFragment.show(getChildFragmentManager(), "Recurrence");

        } catch (Exception e) {
        }
    }
}
