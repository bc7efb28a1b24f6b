/*
 * Records the next follow-up for an employment lead and saves it as one or more FollowupListT
 * documents in Firestore, adding a device calendar event for each one. onViewCreated binds the
 * views, takes the lead from the host activity and then wires the listeners. The date picker
 * callback and the recurrence dialog listener fill shared fields such as reminderDate, startDate,
 * endDate, endTime and selectedDates, and the submit handler reads them back. scheduleMode,
 * switched by the schedule radio group, chooses between a single dated follow-up and a
 * recurrence-driven one. Location updates arriving through the LocationFragment parent leave
 * coordinates in fields that the saved documents copy when a fix exists.
 */
package app.followup3;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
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

import app.callbacks.MessageListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import app.location.LocationFragment;

import app.calendar.CalendarUtils;

import app.viewmodel2.FollowupViewModel;
import app.meeting.RecurrenceDialogFragment;

import employment.ui.EmploymentDetailsActivity;

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.DocumentReference;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;

/**
 * Form state lives in plain fields rather than in a model: the picker and recurrence callbacks
 * write them and the submit listener reads them, so a value chosen once stays until it is
 * overwritten or cleared.
 */
public class LorlaNoFragment extends LocationFragment implements MessageListener {
    private RadioGroup followupTypeGroup, scheduleTypeGroup;

    private TextView  titleView, recDataView;
    private TextInputLayout hrsInputLayout, titleInputLayout;
    private EditText remarksInput, dateInput,hoursInput;
    private Button submitButton;
    private UserSession session;
    private LeadListT lead;
    private int maxValue=10000;
    /**
     * reminderDate holds the picked date-time text, which submit splits on a space to get its date
     * part. startDate, endDate, startTime, endTime and recTypeId are filled only by
     * recurrenceListener and stay null until the recurrence dialog returns a result.
     */
    private String reminderDate = "", nextFollowupDate,startDate,endDate,
            startTime,endTime,recurrenceSummary,recTypeId,everyTypeId;
    private TextView hoursLabel;
    private String gpsTrackingMode;
    /**
     * Built in onViewCreated from the requested permissions that are not yet granted;
     * onRequestPermissionsResult rechecks each entry of this list.
     */
    private ArrayList<String> deniedPermissions;

    /**
     * Collects the permissions still refused after the system prompt; the rationale dialog
     * re-requests exactly this list.
     */
    private final ArrayList<String> deniedPermissionList = new ArrayList<>();
    private final ArrayList<String> requestedPermissionList = new ArrayList<>();
    private double accuracy;
    /**
     * Both stay 0 until onLocationUpdated stores a fix. Submit treats latitude and longitude both
     * being 0 as no fix and then leaves every location field unset on the saved document.
     */
    private double latitude, longitude;
    private String provider;
    int every,actionMode;
    private List<String> taskDates = null;
    /**
     * selectedDates is null for a single-range schedule (recTypeId "1") and a date list otherwise.
     * A non-null list yields one follow-up per date, and submit refuses an empty list.
     */
    List<String> weeksList,selectedDates;

    @Override
    public void onLocationUpdated(Location location) {
        // The parent handles the update first; this override only copies the fix into fields for
        // later saving.
        super.onLocationUpdated(location);
        try {
            gpsTrackingMode = Preferences.getInstance(getContext()).getOptionalString("gps_tracking");
            // Coordinates, provider and accuracy are kept only when the gps_tracking preference
            // matches the tested values; any exception is swallowed and leaves the previous fix in
            // place.
            if (AppUtils.isValidString(gpsTrackingMode) && gpsTrackingMode.equalsIgnoreCase("1") || gpsTrackingMode.equalsIgnoreCase("2")) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                provider = location.getProvider();
                accuracy = location.getAccuracy();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public LorlaNoFragment() {

    }

    /**
     * Matched in onRequestPermissionsResult, so results for other request codes are ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    /**
     * True from API 23 upward (greater than LOLLIPOP_MR1, which is API 22), the level where
     * permissions are granted at run time.
     */
    private boolean isRuntimePermissionSupported() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps the input order. An empty input gives an empty list, and onViewCreated then makes no
     * request.
     */
    private ArrayList<String> filterUngrantedPermissions(ArrayList<String> permissions) {
        ArrayList<String> ungrantedPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                ungrantedPermissions.add(permission);
            }
        }
        return ungrantedPermissions;
    }

    private boolean isPermissionGranted(String permission) {
        // Below API 23 every permission counts as granted, because the first clause
        // short-circuits. For example, on API 22 isRuntimePermissionSupported is false, so the
        // result is true without calling checkSelfPermission. Only on API 23 and above is the
        // context asked.
        return !isRuntimePermissionSupported() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGpsEnabled() {
        // Needs an attached activity; only the GPS provider is checked, and the network provider
        // is not considered.
        LocationManager mLocationManager = (LocationManager) getActivity().getSystemService(getContext().LOCATION_SERVICE);
        boolean enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return enabled;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // returned while the fragment lives.
        FollowupViewModel viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container. The views inside are looked up later in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_lead_followup, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Each earlier ungranted permission is checked again through isPermissionGranted
            // rather than by reading grantResults, so the current grant state decides.
            for (String permission : deniedPermissions) {
                if (!isPermissionGranted(permission)) {
                    deniedPermissionList.add(permission);
                }
            }
            if (deniedPermissionList.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only the first still-denied permission is asked about. If the system reports
                    // that no rationale should be shown, no dialog appears and the permissions
                    // stay denied.
                    if (shouldShowRequestPermissionRationale(deniedPermissionList.get(0))) {
                        showPermissionRationale("These permissions are mandatory for the application. Please allow access.",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // OK re-requests every still-denied permission under
                                            // the same request code, so its outcome returns to
                                            // this method.
                                            requestPermissions(deniedPermissionList.toArray(new String[deniedPermissionList.size()]), PERMISSION_REQUEST_CODE);
                                        }
                                    }
                                });
                        return;
                    }
                }
            }
        }
    }

    /**
     * The Cancel button has no listener, so it only dismisses the dialog and nothing is requested
     * again.
     */
    private void showPermissionRationale(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Must run only after onViewCreated has bound every view field, because each listener and each
     * registration here dereferences those fields.
     */
    private void setupListeners()
    {

        scheduleTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // None mode brings back the title and date field that schedule mode hides, so the
                // single reminder date can be picked.
                if (checkedId == R.id.type_none) {
                    scheduleMode = NONE_SCHEDULE;

                    titleView.setVisibility(View.VISIBLE);
                    titleInputLayout.setVisibility(View.VISIBLE);
                    dateInput.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.type_schedule) {
                    // scheduleMode is set before the dialog opens. If the dialog closes without a
                    // result, startDate stays null and submit asks the user to set the schedule.
                    scheduleMode = SCHEDULE_MODE;

                    titleView.setVisibility(View.GONE);
                    titleInputLayout.setVisibility(View.GONE);
                    dateInput.setVisibility(View.GONE);

                    // The dialog opens on each switch into schedule mode; a RadioGroup fires this
                    // listener only when the checked button changes.
                    showRecurrenceDialogInternal();
                }
            }
        });


        followupTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Hiding the hours field for calls matches submit, which ignores its text and uses
                // an empty estimate when the call type is checked.
                if (checkedId == R.id.type_call) {
                    hoursLabel.setVisibility(View.GONE);
                    hrsInputLayout.setVisibility(View.GONE);
                    hoursInput.setVisibility(View.GONE);
                } else if (checkedId == R.id.type_visit || checkedId == R.id.type_vc) {

                    // Visit and VC share one hours input, and submit requires it for both.
                    hoursLabel.setVisibility(View.VISIBLE);
                    hrsInputLayout.setVisibility(View.VISIBLE);
                    hoursInput.setVisibility(View.VISIBLE);
                }

            }
        });
        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker starts at the current time on each open, not at the previously chosen
                // value.
                Date d = new Date();
                // The chosen value returns through dateTimePickerListener, which sets reminderDate
                // and the displayed text.
                DateTimePicker3 lPicker = DateTimePicker3.newInstance("Date & Time", d, dateTimePickerListener, getActivity().getSupportFragmentManager());
                lPicker.show();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remarks = remarksInput.getText().toString();
                int selectedId = followupTypeGroup.getCheckedRadioButtonId();
                RadioButton radioFollowupTypeButton = followupTypeGroup.findViewById(selectedId);
                // For the call type the estimate is forced to empty, whatever text the hidden
                // field holds; later this empty value selects the call follow-up type code.
                String estHrs = selectedId == R.id.type_call ? "" : hoursInput.getText().toString();



                // Checks run in order, and the first failing one only shows a toast and saves
                // nothing.
                if(scheduleMode == NONE_SCHEDULE && !AppUtils.isValidString(reminderDate)){

                    AppUtils.showCenterToast(getContext(),"Please select Next Follow-up Date & Time");
                } else if(scheduleMode == NONE_SCHEDULE && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss",reminderDate)){
                    AppUtils.showCenterToast(getContext(),"Please select valid Next Follow-up Date & Time");

                } else if (scheduleMode == SCHEDULE_MODE && (!AppUtils.isValidString(startDate) || (selectedDates != null && selectedDates.isEmpty()))) {
                    AppUtils.showCenterToast(getContext(), "Please set the Follow-up Schedule");
                }
                else {

                    // The branch is chosen by the visible button label, so renaming a label in the
                    // layout changes which path runs.
                    if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("Visit") || radioFollowupTypeButton.getText().toString().equalsIgnoreCase("VC")) {
                        if (AppUtils.isValidString(estHrs)) {
                            // The check compares text, so only the exact string 0 is refused here.
                            if (!estHrs.equalsIgnoreCase("0")) {


                                if(scheduleMode == NONE_SCHEDULE) {
                                    // For a reminder such as "<date> 14:30:00" the split gives the
                                    // date at index 0 and the time at index 1. The task date and
                                    // due date take the date alone, while the reminder time keeps
                                    // the full string.
                                    String[] nextFollowupDateArr = reminderDate.split(" ");
                                    List<String> taskDates = new ArrayList<>();
                                    taskDates.add(nextFollowupDateArr[0]);

                                    FirestoreConstants firestoreConstantsupdate = FirestoreConstants.getInstance();
                                    // getCollection returns a DocumentReference; its id becomes
                                    // both follow-up ids below, and set writes the document to it.
                                    DocumentReference followupRepository = firestoreConstantsupdate.getCollection(FirestoreConstants.followupList);
                                    FollowupListT followupList = new FollowupListT();
                                    followupList.setRefId(lead.getLeadId() + "");
                                    followupList.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
                                    // Remarks are stored with the lead's name on a first line
                                    // above the typed text.
                                    followupList.setRemarks("Name : "+ lead.getName()+"\n"+remarks);
                                    followupList.setEstHours(estHrs);
                                    followupList.setTaskDate(taskDates);
                                    followupList.setComplete(1);

                                    followupList.setMobileNumber(lead.getMobileNumber());
                                    followupList.setAlternateNumber(lead.getAltNumber());
                                    followupList.setRemiderTime(reminderDate);
                                    followupList.setDueDate(nextFollowupDateArr[0]);
                                    // The single-date path always writes schedule type 1.
                                    followupList.setScheduleType(1);
                                    followupList.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                                    // An empty estimate maps to the call type code, otherwise the
                                    // button label picks visit or VC. Inside this hours-checked
                                    // branch the estimate is never empty, so call is not chosen
                                    // here.
                                    if (estHrs.isEmpty()) {
                                        followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                                    } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("Visit")) {
                                        followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                                    } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("VC")) {
                                        followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                                    }
                                    followupList.setStageId(lead.getLeadStageId() + "");
                                    followupList.setIsComp("0");
                                    followupList.setModifiedBy(session.getUserId());
                                    followupList.setModifiedName(session.getDisplayName());
                                    followupList.setUserId(session.getUserId());
                                    followupList.setOwnerId(session.getOwnerId());
                                    followupList.setStartDate(System.currentTimeMillis());
                                    // A fix of exactly (0, 0) is treated the same as no fix.
                                    if (latitude != 0 || longitude != 0) {
                                        followupList.setLat("" + latitude);
                                        followupList.setLang("" + longitude);
                                        followupList.setAccuracy("" + accuracy);
                                        followupList.setProvider(provider);
                                    }
                                    followupList.setLastUpdateTime(System.currentTimeMillis());
                                    // The follow-up id and the reference id both take the new
                                    // document's id from getId(), so they are the same value.
                                    followupList.setFollowupId(followupRepository.getId());
                                    followupList.setFbFollowUpRefId(followupRepository.getId());

                                    // The write is not awaited and its result is not observed; the
                                    // toast and finish that follow run regardless.
                                    followupRepository.set(followupList);


                                    // The calendar event is placed at the full reminder date-time
                                    // string.
                                    DateTimeUtils.addCalendarEvent(getActivity(),"Employee Followup : "+ lead.getName(),"Remarks : "+remarks,  reminderDate);
                                } else if (scheduleMode == SCHEDULE_MODE && selectedDates != null && selectedDates.size() != 0){
                                    for (int i = 0; i < selectedDates.size(); i++) {
                                        String followuupDate = selectedDates.get(i);
                                        FirestoreConstants firestoreConstantsupdate = FirestoreConstants.getInstance();
                                        // A DocumentReference is fetched again for each date, so
                                        // every follow-up in the loop gets its id from its own
                                        // reference.
                                        DocumentReference followupRepository = firestoreConstantsupdate.getCollection(FirestoreConstants.followupList);
                                        FollowupListT followupList = new FollowupListT();
                                        followupList.setRefId(lead.getLeadId() + "");
                                        followupList.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
                                        followupList.setRemarks("Name : "+ lead.getName()+"\n"+remarks);
                                        followupList.setEstHours(estHrs);
                                        followupList.setComplete(1);
                                        followupList.setMobileNumber(lead.getMobileNumber());
                                        followupList.setAlternateNumber(lead.getAltNumber());
                                        // Type 1 marks the date equal to
                                        // DateTimeUtils.getCurrentDate and type 2 every other
                                        // date. The comparison is on text, so both values must
                                        // share the same format.
                                        followupList.setScheduleType(followuupDate.equalsIgnoreCase(DateTimeUtils.getCurrentDate())?1:2);

                                        // ":00" is appended to endTime, so endTime is expected as
                                        // HH:mm. For example, "18:00" gives "<date> 18:00:00", the
                                        // same shape as reminderDate in the single-date path.
                                        followupList.setRemiderTime(followuupDate + " "+endTime +":00");
                                        followupList.setDueDate(""+followuupDate);
                                        List<String> taskDates = new ArrayList<>();
                                        taskDates.add(followuupDate);
                                        followupList.setTaskDate(taskDates);

                                    followupList.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                                if (estHrs.isEmpty()) {
                                    followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                                } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("Visit")) {
                                    followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                                } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("VC")) {
                                    followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                                }
                                followupList.setStageId(lead.getLeadStageId() + "");
                                followupList.setIsComp("0");
                                followupList.setModifiedBy(session.getUserId());
                                followupList.setModifiedName(session.getDisplayName());
                                followupList.setUserId(session.getUserId());
                                followupList.setOwnerId(session.getOwnerId());
                                followupList.setStartDate(System.currentTimeMillis());
                                if (latitude != 0 || longitude != 0) {
                                    followupList.setLat("" + latitude);
                                    followupList.setLang("" + longitude);
                                    followupList.setAccuracy("" + accuracy);
                                    followupList.setProvider(provider);
                                }
                                followupList.setLastUpdateTime(System.currentTimeMillis());
                                followupList.setFollowupId(followupRepository.getId());
                                followupList.setFbFollowUpRefId(followupRepository.getId());

                                followupRepository.set(followupList);

                                        // Each date gets its own calendar event at the recurrence
                                        // end time.
                                        DateTimeUtils.addCalendarEvent(getActivity(),"Employee Followup : "+ lead.getName(),"Remarks : "+remarks,  followuupDate + " "+endTime +":00");

                                    }
                                }else if (scheduleMode == SCHEDULE_MODE && selectedDates == null){

                                    FirestoreConstants firestoreConstantsupdate = FirestoreConstants.getInstance();
                                    DocumentReference followupRepository = firestoreConstantsupdate.getCollection(FirestoreConstants.followupList);
                                    List<String> taskDates = new ArrayList<>();
                                    // The end date is used when valid, otherwise the start date.
                                    // For example, with endDate empty and startDate set, the
                                    // follow-up is due on startDate at startTime.
                                    taskDates.add(AppUtils.isValidString(endDate) ? endDate : startDate);
                                    FollowupListT followupList = new FollowupListT();
                                    followupList.setRefId(lead.getLeadId() + "");
                                    followupList.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
                                    followupList.setRemarks("Name : "+ lead.getName()+"\n"+remarks);
                                    followupList.setEstHours(estHrs);
                                    followupList.setTaskDate(taskDates);
                                    followupList.setComplete(1);
                                    followupList.setMobileNumber(lead.getMobileNumber());
                                    followupList.setAlternateNumber(lead.getAltNumber());
                                    followupList.setScheduleType(1);

                                    // Reminder time and due date follow the same end-or-start
                                    // choice as taskDates, so the three fields agree.
                                    if(AppUtils.isValidString(endDate)){
                                        followupList.setRemiderTime(endDate + " "+endTime +":00");
                                        followupList.setDueDate(endDate);
                                    } else {
                                        followupList.setRemiderTime(startDate + " "+startTime +":00");
                                        followupList.setDueDate(startDate);
                                    }
                                    followupList.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                                    if (estHrs.isEmpty()) {
                                        followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                                    } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("Visit")) {
                                        followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                                    } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("VC")) {
                                        followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                                    }
                                    followupList.setStageId(lead.getLeadStageId() + "");
                                    followupList.setIsComp("0");
                                    followupList.setModifiedBy(session.getUserId());
                                    followupList.setModifiedName(session.getDisplayName());
                                    followupList.setUserId(session.getUserId());
                                    followupList.setOwnerId(session.getOwnerId());
                                    followupList.setStartDate(System.currentTimeMillis());
                                    if (latitude != 0 || longitude != 0) {
                                        followupList.setLat("" + latitude);
                                        followupList.setLang("" + longitude);
                                        followupList.setAccuracy("" + accuracy);
                                        followupList.setProvider(provider);
                                    }
                                    followupList.setLastUpdateTime(System.currentTimeMillis());
                                    followupList.setFollowupId(followupRepository.getId());
                                    followupList.setFbFollowUpRefId(followupRepository.getId());

                                    followupRepository.set(followupList);

                                            // The calendar event uses the same end-or-start
                                            // date-time as the reminder written above.
                                            DateTimeUtils.addCalendarEvent(getActivity(),"Employee Followup : "+ lead.getName(),"Remarks : "+remarks, AppUtils.isValidString(endDate) ? endDate+" "+endTime +":00" : startDate +" "+startTime +":00");


                                }
                                // Reached once after whichever save path ran; closing the host
                                // activity ends the form.
                                AppUtils.showCenterToast(getContext(), "Next follow-up updated");
                                getActivity().finish();
                            } else {
                                // The hours error leaves the form open with every entered value
                                // kept.
                                AppUtils.showCenterToast(getContext(), "Please enter validate hours.");
                            }
                        } else {
                            // Reached when the hours field is empty for a visit or VC follow-up.
                            AppUtils.showCenterToast(getContext(), "Please enter hours.");
                        }
                    } else {
                        // valid For Other Follow-up
                        if(scheduleMode == NONE_SCHEDULE) {
                            // Follow-up types other than visit and VC skip the hours checks but
                            // use the same three save paths.
                            String[] nextFollowupDateArr = reminderDate.split(" ");
                            List<String> taskDates = new ArrayList<>();
                            taskDates.add(nextFollowupDateArr[0]);

                        FirestoreConstants firestoreConstantsupdate = FirestoreConstants.getInstance();
                        // As in the other paths, the new document's id comes from this reference
                        // and is used twice below.
                        DocumentReference followupRepository = firestoreConstantsupdate.getCollection(FirestoreConstants.followupList);
                        FollowupListT followupList = new FollowupListT();
                        followupList.setRefId(lead.getLeadId() + "");
                        followupList.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
                        followupList.setRemarks("Name : "+ lead.getName()+"\n"+remarks);
                        followupList.setEstHours(estHrs);
                        followupList.setTaskDate(taskDates);
                        followupList.setComplete(1);
                        followupList.setMobileNumber(lead.getMobileNumber());
                        followupList.setAlternateNumber(lead.getAltNumber());
                        followupList.setRemiderTime(reminderDate);
                        followupList.setDueDate(nextFollowupDateArr[0]);
                        followupList.setScheduleType(1);

                        followupList.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                        if (estHrs.isEmpty()) {
                            followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                        } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("Visit")) {
                            followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                        } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("VC")) {
                            followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                        }
                        followupList.setStageId(lead.getLeadStageId() + "");
                        followupList.setIsComp("0");
                        followupList.setModifiedBy(session.getUserId());
                        followupList.setModifiedName(session.getDisplayName());
                        followupList.setUserId(session.getUserId());
                        followupList.setOwnerId(session.getOwnerId());
                        followupList.setStartDate(System.currentTimeMillis());
                        if (latitude != 0 || longitude != 0) {
                            followupList.setLat("" + latitude);
                            followupList.setLang("" + longitude);
                            followupList.setAccuracy("" + accuracy);
                            followupList.setProvider(provider);
                        }
                        followupList.setLastUpdateTime(System.currentTimeMillis());
                        followupList.setFollowupId(followupRepository.getId());
                        followupList.setFbFollowUpRefId(followupRepository.getId());

                        followupRepository.set(followupList);

                            // The calendar event is placed at the picked reminder date-time.
                            DateTimeUtils.addCalendarEvent(getActivity(),"Employee Followup : "+ lead.getName(),"Remarks : "+remarks,  reminderDate);

                    } else if (scheduleMode == SCHEDULE_MODE && selectedDates != null && selectedDates.size() != 0){
                        for (int i = 0; i < selectedDates.size(); i++) {
                            String followuupDate = selectedDates.get(i);


                            FirestoreConstants firestoreConstantsupdate = FirestoreConstants.getInstance();
                            DocumentReference followupRepository = firestoreConstantsupdate.getCollection(FirestoreConstants.followupList);
                            FollowupListT followupList = new FollowupListT();
                            followupList.setRefId(lead.getLeadId() + "");
                            followupList.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
                            followupList.setRemarks("Name : "+ lead.getName() +"\n"+remarks);
                            followupList.setEstHours(estHrs);
                            followupList.setComplete(1);
                            followupList.setMobileNumber(lead.getMobileNumber());
                            followupList.setAlternateNumber(lead.getAltNumber());
                            // Type 1 for the date matching today's text, type 2 for the rest.
                            followupList.setScheduleType(followuupDate.equalsIgnoreCase(DateTimeUtils.getCurrentDate())?1:2);

                            // The reminder on each date is the recurrence end time with seconds
                            // appended.
                            followupList.setRemiderTime(followuupDate + " "+endTime +":00");
                            followupList.setDueDate(""+followuupDate);
                            List<String> taskDates = new ArrayList<>();
                            taskDates.add(followuupDate);
                            followupList.setTaskDate(taskDates);
                            followupList.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                            if (estHrs.isEmpty()) {
                                followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                            } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("Visit")) {
                                followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                            } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("VC")) {
                                followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                            }
                            followupList.setStageId(lead.getLeadStageId() + "");
                            followupList.setIsComp("0");
                            followupList.setModifiedBy(session.getUserId());
                            followupList.setModifiedName(session.getDisplayName());
                            followupList.setUserId(session.getUserId());
                            followupList.setOwnerId(session.getOwnerId());
                            followupList.setStartDate(System.currentTimeMillis());
                            if (latitude != 0 || longitude != 0) {
                                followupList.setLat("" + latitude);
                                followupList.setLang("" + longitude);
                                followupList.setAccuracy("" + accuracy);
                                followupList.setProvider(provider);
                            }
                            followupList.setLastUpdateTime(System.currentTimeMillis());
                            followupList.setFollowupId(followupRepository.getId());
                            followupList.setFbFollowUpRefId(followupRepository.getId());

                            followupRepository.set(followupList);

                            // Each selected date gets its own calendar event.
                            DateTimeUtils.addCalendarEvent(getActivity(),"Employee Followup : "+ lead.getName(),"Remarks : "+remarks, followuupDate + " "+endTime +":00");

                        }
                    } else if (scheduleMode == SCHEDULE_MODE && selectedDates == null){

                        FirestoreConstants firestoreConstantsupdate = FirestoreConstants.getInstance();
                        DocumentReference followupRepository = firestoreConstantsupdate.getCollection(FirestoreConstants.followupList);
                        List<String> taskDates = new ArrayList<>();
                        taskDates.add(AppUtils.isValidString(endDate) ? endDate : startDate);
                        FollowupListT followupList = new FollowupListT();
                        followupList.setRefId(lead.getLeadId() + "");
                        followupList.setAppType(StatusCodes.APP_TYPE_EMPLOYMENT);
                        followupList.setRemarks("Name : "+ lead.getName()+"\n"+remarks);
                        followupList.setEstHours(estHrs);
                        followupList.setTaskDate(taskDates);
                        followupList.setComplete(1);
                        followupList.setMobileNumber(lead.getMobileNumber());
                        followupList.setAlternateNumber(lead.getAltNumber());
                        followupList.setScheduleType(1);

                        if(AppUtils.isValidString(endDate)){
                            followupList.setRemiderTime(endDate + " "+endTime +":00");
                            followupList.setDueDate(endDate);
                        } else {
                            followupList.setRemiderTime(startDate + " "+startTime +":00");
                            followupList.setDueDate(startDate);
                        }
                        followupList.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

                        if (estHrs.isEmpty()) {
                            followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                        } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("Visit")) {
                            followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                        } else if (radioFollowupTypeButton.getText().toString().equalsIgnoreCase("VC")) {
                            followupList.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                        }
                        followupList.setStageId(lead.getLeadStageId() + "");
                        followupList.setIsComp("0");
                        followupList.setModifiedBy(session.getUserId());
                        followupList.setModifiedName(session.getDisplayName());
                        followupList.setUserId(session.getUserId());
                        followupList.setOwnerId(session.getOwnerId());
                        followupList.setStartDate(System.currentTimeMillis());
                        if (latitude != 0 || longitude != 0) {
                            followupList.setLat("" + latitude);
                            followupList.setLang("" + longitude);
                            followupList.setAccuracy("" + accuracy);
                            followupList.setProvider(provider);
                        }
                        followupList.setLastUpdateTime(System.currentTimeMillis());
                        followupList.setFollowupId(followupRepository.getId());
                        followupList.setFbFollowUpRefId(followupRepository.getId());

                        followupRepository.set(followupList);

                        // The calendar event time is chosen the same way as the stored reminder
                        // time.
                        DateTimeUtils.addCalendarEvent(getActivity(),"Employee Followup : "+ lead.getName(),"Remarks : "+remarks, AppUtils.isValidString(endDate) ? endDate+" "+endTime +":00" : startDate +" "+startTime +":00");

                    }
                        // Shown and closed once, after the loop or single write finishes.
                        AppUtils.showCenterToast(getContext(), "Next follow-up updated");
                        getActivity().finish();
                    }
                }

            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {

                // Calendar permission is requested first; submit later adds events through
                // DateTimeUtils.addCalendarEvent.
                CalendarUtils.requestCalendarPermissions(getActivity());

                // The session feeds the owner check below and the user and owner fields written on
                // every follow-up.
                session = UserSession.getInstance(getContext());
            // The inner try keeps a failure in the permission step from skipping view binding and
            // listener setup.
            try {
                isGpsEnabled();

                // requestedPermissionList filtered to the ungranted entries; on API 23 and above a
                // non-empty result is requested under PERMISSION_REQUEST_CODE.
                deniedPermissions = filterUngrantedPermissions(requestedPermissionList);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (deniedPermissions.size() > 0) {
                        requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), PERMISSION_REQUEST_CODE);
                    }
                }
            }catch (Exception e){
                //NoAction
            }

            followupTypeGroup = view.findViewById(R.id.rgp_followup_type);

            scheduleTypeGroup = view.findViewById(R.id.rgp_followup_type_1);

            titleView = view.findViewById(R.id.txt_title);
            recDataView = view.findViewById(R.id.txt_followup_rec_data);


            titleInputLayout = view.findViewById(R.id.txt_input_title);
            hrsInputLayout = view.findViewById(R.id.edt_hrs_input);
            hoursLabel = view.findViewById(R.id.txt_hrs);
            hoursInput = view.findViewById(R.id.edt_hrs);
            remarksInput = view.findViewById(R.id.edt_remarks);
            submitButton = view.findViewById(R.id.btn_Submit);
            dateInput = view.findViewById(R.id.edt_appointment_date);

            // The host must be EmploymentDetailsActivity. Any other host makes this cast throw;
            // the outer catch swallows it, and setupListeners is then never called.
            lead = ((EmploymentDetailsActivity)getActivity()).lead;
                // The initial state matches the call type, with all hours views hidden.
                titleView.setText("Next Follow-up Date");
                hoursLabel.setVisibility(View.GONE);
                hrsInputLayout.setVisibility(View.GONE);
                hoursInput.setVisibility(View.GONE);

            // Schedule type options are offered only for this owner
            if(session.getOwnerId().equalsIgnoreCase("2329")){
                // When the group stays hidden, nothing can change scheduleMode from NONE_SCHEDULE,
                // so submit always takes the single-date path.
                scheduleTypeGroup.setVisibility(View.VISIBLE);
            }else{
                scheduleTypeGroup.setVisibility(View.GONE);
            }
                // Called last, once every view field and the lead are set.
                setupListeners();

        }catch(Exception e){
        }
    }

    /**
     * Keeps the stored reminderDate and the displayed text apart: one callback sets the value used
     * for saving, another sets what the user sees.
     */
    DateTimeCallback dateTimePickerListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing empties both the stored value and the field, so submit asks for a date
            // again.
            reminderDate = "";
            dateInput.setText( "");
        }

        @Override
        public void onDateTimeSelected(String value) {
            // Only this callback sets the value that submit validates, splits and saves.
            reminderDate = value;
        }

        // Time-only picks are ignored; reminderDate comes only from onDateTimeSelected.
        @Override
        public void onTimeSelected(String time) {
        }

        @Override
        public void onDateSelected(Date date) {
            try
            {
                // Display only, with a 12-hour clock and an am/pm marker in the default locale;
                // this text is never saved.
                SimpleDateFormat dateFormat_new = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                dateInput.setText("" + dateFormat_new.format(date));
            }catch (Exception e)
            {

            }
        }
    };

    /**
     * Messages delivered to this listener are ignored.
     */
    @Override
    public void onMessage(String message) {

    }




    /**
     * Defaults to NONE_SCHEDULE, so a new form saves a single dated follow-up until schedule mode
     * is picked.
     */
    int scheduleMode = NONE_SCHEDULE;
    public static final int NONE_SCHEDULE = 0;
    public static final int SCHEDULE_MODE = 1;


    private void showRecurrenceDialogInternal() {
        try {
            RecurrenceDialogFragment mRecurrenceFragment = new RecurrenceDialogFragment();
            // This fragment is passed in both the first and last slots. nextFollowupDate is null
            // on the first open and afterwards holds the end date of the previous recurrence.
            mRecurrenceFragment.setTaskForFragment(LorlaNoFragment.this, null, nextFollowupDate, this);
            mRecurrenceFragment.setListener(recurrenceListener);
            // Shown on the child fragment manager, so the dialog is tied to this fragment. Any
            // exception is swallowed, which leaves schedule mode on with no schedule set.
            mRecurrenceFragment.show(getChildFragmentManager(), "Recurrence");
        } catch (Exception e) {
        }
    }


    RecurrenceDialogFragment.OnRecurrenceSetListener recurrenceListener = new RecurrenceDialogFragment.OnRecurrenceSetListener() {
        @Override
        public void onRecurrenceSet(TaskListT task, List<String> dates) {
            try {
                startDate = task.getStartDate();
                endDate = task.getEndDate();
                // The end date is kept as nextFollowupDate and passed back in when the dialog is
                // reopened.
                nextFollowupDate = task.getEndDate();
                startTime = task.getTaskStartTime();
                endTime = task.getTaskEndTime();
                recTypeId = task.getRecTypeId();
                everyTypeId = task.getEveryTypeId();
                every = task.getEvery();
                taskDates = dates;
                weeksList = task.getWeeksList();
                // recTypeId "1" clears selectedDates so submit writes one range-based follow-up;
                // any other value, including a missing one, keeps the returned dates list for
                // per-date follow-ups.
                if(AppUtils.isValidString(recTypeId) && recTypeId.equalsIgnoreCase("1")){
                    selectedDates = null;
                }else{
                    selectedDates = dates;
                }
                actionMode = 2;

                // The start and end summary is shown only when a recurrence type came back;
                // otherwise the summary view is hidden.
                if (AppUtils.isValidString(recTypeId)) {

                    recurrenceSummary = "StartDate : " + startDate + "  StartTime : " + startTime + "\nEndDate : " + endDate + "  EndTime  : " + endTime;
                    recDataView.setVisibility(View.VISIBLE);
                    recDataView.setText(recurrenceSummary);

                } else {
                    recDataView.setVisibility(View.GONE);
                }


            } catch (Exception e) {
            }
        }
    };

}
