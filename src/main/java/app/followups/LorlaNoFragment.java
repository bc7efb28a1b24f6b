/*
 * Shows a form for setting a lead's next follow-up and, on submit, writes one or more follow-up
 * documents to a Firestore collection, may update the lead through LeadViewModel, and adds
 * calendar events. onViewCreated binds the views, starts permission requests, takes the lead from
 * the host CustomerDetailsActivity and then calls setupListeners. Three callbacks fill shared
 * fields before submit: the date picker callback sets followupDate, the recurrence dialog listener
 * sets the recurrence fields and recurrenceDates, and onLocationUpdated sets the coordinates. The
 * submit handler checks the input, picks a write path from recurrenceMode and recurrenceDates,
 * shows a toast and finishes the activity.
 */
package app.followups;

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

import app.callbacks.MessageListener;
import app.calendar.CalendarUtils;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.lead.viewmodel.LeadViewModel;
import app.location.LocationFragment;
import app.meeting.RecurrenceDialogFragment;
import com.google.firebase.firestore.DocumentReference;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import customermanagement.ui.CustomerDetailsActivity;

import syvanor.roomdb.tables.LeadListT;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;

public class LorlaNoFragment extends LocationFragment implements MessageListener {
    /**
     * Holds the requested permissions that were not granted when the view was created, as computed
     * by filterUngrantedPermissions. The result callback for request code 101 checks this list
     * again, so it must be set before any permission result arrives.
     */
    public ArrayList<String> pendingPermissions;
    /**
     * Collects the permissions still refused after a result callback. Its first entry decides
     * whether the rationale dialog is shown, and the whole list is requested again from that
     * dialog.
     */
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    /**
     * The input list that onViewCreated filters into pendingPermissions. With no entries, no
     * runtime permission request is made from this fragment.
     */
    public final ArrayList<String> requestedPermissions = new ArrayList<>();
    // 0 = single follow-up date, 1 = recurrence schedule
    public int recurrenceMode = 0;
    /**
     * startDate, endDate, recEndDate, the times and the type ids are copied from the TaskListT
     * passed to the recurrence listener. The recurrence write paths build due dates, reminder
     * strings and lead dates from them.
     */
    public String startDate;
    public String endDate;
    /**
     * Passed back into the recurrence dialog each time it opens. It stays null until the dialog
     * has reported a task once.
     */
    public String recEndDate;
    public int every;
    /**
     * Read again from preferences on every location update. Only the values "1" and "2" allow the
     * coordinates below to be stored.
     */
    public String gpsTracking;
    public String recTypeId;
    public String everyTypeId;

    /**
     * Starts empty, so submitting in single-date mode is refused until the picker reports a value.
     * It holds the raw string from onDateTimeSelected. The submit handler parses it with the
     * pattern "yyyy-MM-dd HH:mm:ss" and splits it at the first space.
     */
    public String followupDate = "";
    /**
     * These stay 0 until a location update is accepted. Submit attaches them to a follow-up only
     * when latitude or longitude is non-zero.
     */
    public double latitude11, longitude11, accuracy;
    public String provider;
    public String startTime;
    public String endTime;
    public int displayMode;
    public String recurrenceSummary;

    public List<String> selectedDates;
    public List<String> weeksList;
    /**
     * Null selects the single-record recurrence path on submit, and a non-empty list selects one
     * record per date. The listener sets it to null when recTypeId is "1" and otherwise to the
     * dates the dialog selected.
     */
    public List<String> recurrenceDates;

    public LeadListT lead;
    public LeadViewModel viewModel;
    public TextView titleText,hoursText, recurrenceText;
    public RadioGroup typeGroup, subTypeGroup;
    public TextInputLayout titleInputLayout, hoursInputLayout;
    public EditText hoursEdit, remarksEdit, appointmentDateEdit;
    public Button submitButton;
    public UserSession userSession;
    /**
     * Picker callback shared by every opening of the date field. The machine-readable value and
     * the displayed text arrive through separate methods and are kept apart.
     */
    public DateTimeCallback  dateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing resets both the stored value and the visible text, so the empty-date check
            // on submit fires again.
            followupDate = "";
            appointmentDateEdit.setText("");
        }

        @Override
        public void onDateTimeSelected(String s) {
            // Only this string is validated and saved. The text shown in the field comes from
            // onDateSelected and is never read back.
            followupDate = s;
        }

        @Override
        public void onTextSelected(String s) {

        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // Builds a display-only format such as a weekday, day, month, two-digit year and
                // 12-hour time. Formatting errors are swallowed, which leaves the field text
                // unchanged.
                SimpleDateFormat sd = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateEdit.setText(""+sd.format(date));
            } catch (Exception e) {

            }
        }

    } ;

    /**
     * Runs the parent's location handling first, then keeps the latest fix only when the
     * gps_tracking preference allows it. Any exception, such as a missing context, is swallowed
     * and the last stored coordinates are kept.
     */
    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        try {
            gpsTracking = Preferences.getInstance(getContext()).getOptionalString("gps_tracking");
            if (AppUtils.isValidString(gpsTracking)) {
                if (gpsTracking.equalsIgnoreCase("1") || gpsTracking.equalsIgnoreCase("2")) {
                    // Each accepted update overwrites the earlier values, so submit uses the most
                    // recent fix and its provider and accuracy.
                    latitude11 = location.getLatitude();
                    longitude11 = location.getLongitude();
                    provider = location.getProvider();
                    accuracy = location.getAccuracy();
                }
            }
        } catch (Exception e) {

        }
    }

    public final boolean isRuntimePermissionSupported() {
        // True from API 23 (above LOLLIPOP_MR1, which is 22) onward, the level at which runtime
        // permission checks apply.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Returns a new list with only the permissions that isPermissionGranted reports as missing, in
     * input order. An empty input gives an empty list.
     */
    public final ArrayList<String> filterUngrantedPermissions(ArrayList<String> androidPermissions) {
        ArrayList<String> ungrantedPermissions = new ArrayList<>();
        for (String permission : androidPermissions) {
            if (!isPermissionGranted(permission))
                ungrantedPermissions.add(permission);
        }

        return ungrantedPermissions;
    }

    public final boolean isPermissionGranted(String permission) {
        // Both conditions mean the same thing, a device below API 23. There, permissions are
        // treated as granted at install time, so the method returns true without a check.
        if (!isRuntimePermissionSupported() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            // Needs the fragment to be attached, because getContext() is used for the self-check.
            return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public boolean isGpsEnabled() {
        // Reports only whether the GPS provider is switched on. Network location is not
        // considered.
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        }

        return true;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to this fragment. The lead view model is needed later by the
        // submit handler to upload the changed lead.
        FollowupViewModel followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        viewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the follow-up layout. All view lookups happen later in onViewCreated, not here.
        View view = inflater.inflate(R.layout.fragment_lead_followup, container, false);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is handled. The same code is used for the first request in
        // onViewCreated and for the repeat request from the rationale dialog.
        switch (requestCode) {
            case 101:
                // Re-checks the permissions actually pending rather than trusting grantResults. A
                // permission granted in the meantime is left out of the denied list.
                for (String permission : pendingPermissions) {
                    if (!isPermissionGranted(permission))
                        deniedPermissions.add(permission);
                }

                if (deniedPermissions.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The rationale decision rests only on the first denied permission. When
                        // it returns false, no dialog is shown and nothing more is requested.
                        boolean showRationale = shouldShowRequestPermissionRationale(deniedPermissions.get(0));
                        if (showRationale) {
                            showConfirmDialog("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // The repeat request uses code 101 again, so its answer
                                        // comes back through this same method.
                                        requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 101);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            // Calendar permissions are requested from the host activity before anything else,
            // because submit later adds calendar events.
            CalendarUtils.requestCalendarPermissions(getActivity());
            userSession = UserSession.getInstance(getContext());
            try {

                // The result of the GPS check is not used, and the check can throw; the inner try
                // keeps such a failure from stopping the view binding below.
                isGpsEnabled();
                pendingPermissions = filterUngrantedPermissions(requestedPermissions);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (pendingPermissions.size() > 0)
                        requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);

                }
            } catch (Exception e) {

            }
            typeGroup = (RadioGroup) view.findViewById(R.id.rgp_followup_type);
            subTypeGroup = (RadioGroup) view.findViewById(R.id.rgp_followup_type_1);
            titleText = (TextView) view.findViewById(R.id.txt_title);
            recurrenceText = (TextView) view.findViewById(R.id.txt_followup_rec_data);
            titleInputLayout =(TextInputLayout) view.findViewById(R.id.txt_input_title);
            hoursInputLayout =(TextInputLayout) view.findViewById(R.id.edt_hrs_input);
            hoursText =(TextView) view.findViewById(R.id.txt_hrs);
            hoursEdit = (EditText) view.findViewById(R.id.edt_hrs);
            remarksEdit =(EditText) view.findViewById(R.id.edt_remarks);
            submitButton = (Button) view.findViewById(R.id.btn_Submit);
            appointmentDateEdit =(EditText) view.findViewById(R.id.edt_appointment_date);
            // The host must be a CustomerDetailsActivity. Otherwise the cast throws, the outer
            // catch swallows it, and the remaining setup and setupListeners are skipped.
            lead = ((CustomerDetailsActivity) getActivity()).lead;
            titleText.setText("Next Follow-up Date");
            // The hours views start hidden, matching the call type. The type group listener shows
            // them for Visit or VC.
            hoursText.setVisibility(View.GONE);
            hoursInputLayout.setVisibility(View.GONE);
            hoursEdit.setVisibility(View.GONE);
            // The recurrence sub-type choice is shown only when the session owner id equals the
            // literal "2329". For other owners recurrenceMode stays 0, so only the single-date
            // path runs.
            if (userSession.getOwnerId().equalsIgnoreCase("2329")){
                subTypeGroup.setVisibility(View.VISIBLE);
            }else
                subTypeGroup.setVisibility(View.GONE);
            // Called last, after every view and the lead are set, because the listeners read them
            // directly.
            setupListeners();
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessage(String message) {

    }

    public final void setupListeners() {
        // Switching modes swaps the single-date views for the recurrence dialog. Picking the
        // schedule option opens the dialog every time it becomes checked.
        subTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.type_none) {
                    // Going back to single-date mode leaves any recurrence fields already filled.
                    // They are ignored because the submit branches check recurrenceMode first.
                    recurrenceMode = 0;
                    titleText.setVisibility(View.VISIBLE);
                    titleInputLayout.setVisibility(View.VISIBLE);
                    appointmentDateEdit.setVisibility(View.VISIBLE);

                } else if (checkedId == R.id.type_schedule) {
                    recurrenceMode = 1;
                    titleText.setVisibility(View.GONE);
                    titleInputLayout.setVisibility(View.GONE);
                    appointmentDateEdit.setVisibility(View.GONE);
                    showRecurrenceDialog();
                }
            }
        });
        // Call hides the hours input; Visit and VC show it. Other ids leave visibility unchanged.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.type_call) {
                    hoursText.setVisibility(View.GONE);
                    hoursInputLayout.setVisibility(View.GONE);
                    hoursEdit.setVisibility(View.GONE);
                } else if (checkedId == R.id.type_visit || checkedId == R.id.type_vc) {
                    hoursText.setVisibility(View.VISIBLE);
                    hoursInputLayout.setVisibility(View.VISIBLE);
                    hoursEdit.setVisibility(View.VISIBLE);
                }
            }
        });
        appointmentDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date now = new Date();
                // The picker opens at the current moment and reports back through dateListener.
                DateTimePicker3.create("Date & Time", now, dateListener, getActivity().getSupportFragmentManager()).show();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String remarks = remarksEdit.getText().toString();
                // The checked type button is looked up once. Its label text, not its id, later
                // decides validation and the follow-up type.
                RadioButton radioButton = (RadioButton) typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
                // Call forces hours to an empty string even if text is left in the hidden field.
                // The empty value is what later selects the call follow-up type.
                final String hours = typeGroup.getCheckedRadioButtonId() == R.id.type_call ? "" : hoursEdit.getText().toString();
                // Date checks apply only in single-date mode. The recurrence paths take their
                // dates from the dialog instead.
                if (recurrenceMode == 0) {
                    if (!AppUtils.isValidString(followupDate)) {
                        AppUtils.showCenterToast(getContext(), "Please select Next Follow-up Date & Time");
                        return;
                    }
                    // The chosen value is rejected when the helper returns true for it, using the
                    // same pattern the picker value is expected to follow.
                    if (DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", followupDate)) {
                        AppUtils.showCenterToast(getContext(), "Please select valid Next Follow-up Date & Time");
                        return;
                    }
                }

                // Hours are required only for Visit or VC. An empty value or exactly "0" blocks
                // submit before anything is written.
                if (radioButton.getText().toString().equalsIgnoreCase("Visit")
                        || radioButton.getText().toString().equalsIgnoreCase("VC")) {
                    if (!AppUtils.isValidString(hours)) {
                        AppUtils.showCenterToast(getContext(), "Please enter hours.");
                        return;
                    } else if (hours.equalsIgnoreCase("0")) {
                        AppUtils.showCenterToast(getContext(), "Please enter validate hours.");
                        return;
                    }
                }
                if (recurrenceMode == 0) {
                    // With the "yyyy-MM-dd HH:mm:ss" form, element 0 is the date part before the
                    // space. It becomes both the single task date and the due date.
                    String[] dateTime = followupDate.split(" ");
                    List<String> taskDateList = new ArrayList();
                    taskDateList.add(dateTime[0]);
                    // getCollection returns a DocumentReference, so each call here gives the
                    // reference to which this follow-up is written with set below.
                    DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    FollowupListT followup = new FollowupListT();
                    followup.setRefId("" + lead.getLeadId());
                    followup.setAppType(StatusCodes.LEAD_APP_TYPE);
                    // Remarks begin with the lead name, then the company when one is present, each
                    // on its own line, followed by the typed remarks.
                    if (AppUtils.isValidString(lead.getCompanyName()))
                        followup.setRemarks(lead.getName() + "\n" + lead.getCompanyName() + "\n" + remarks);
                    else
                        followup.setRemarks(lead.getName() + "\n" + remarks);
                    followup.setEstHours(hours);
                    followup.setTaskDate(taskDateList);
                    // New follow-ups are created with complete set to 1 and isComp set to "0"; the
                    // two fields are set separately.
                    followup.setComplete(1);
                    followup.setMobileNumber(lead.getMobileNumber());
                    followup.setAlternateNumber(lead.getAltNumber());
                    followup.setRemiderTime(followupDate);
                    followup.setDueDate("" + dateTime[0]);
                    followup.setScheduleType(1);
                    followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    // An empty hours string means Call. Otherwise the button label picks Visit or
                    // VC; any other label leaves the type unset.
                    if (hours.isEmpty()) {
                        followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL+"");
                    } else {
                        if (radioButton.getText().toString().equalsIgnoreCase("Visit"))
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT+"");
                        else if (radioButton.getText().toString().equalsIgnoreCase("VC"))
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VC+"");
                    }
                    followup.setUsers(lead.getUsers());
                    followup.setStageId(lead.getLeadStageId() + "");
                    followup.setIsComp("0");
                    // A fix exactly at 0,0 cannot be told apart from no fix, so both leave the
                    // location fields unset.
                    if (latitude11 != 0 || longitude11 != 0) {
                        followup.setLat("" + latitude11);
                        followup.setLang("" + longitude11);
                        followup.setAccuracy("" + accuracy);
                        followup.setProvider(provider);
                    }

                    followup.setModifiedBy(userSession.getUserId());
                    followup.setModifiedName(userSession.getDisplayName());
                    followup.setUserId(userSession.getUserId());
                    followup.setOwnerId(userSession.getOwnerId());
                    followup.setStartDate(System.currentTimeMillis());
                    followup.setLastUpdateTime(System.currentTimeMillis());
                    // The follow-up id and the Firestore reference id both take the new document's
                    // id from getId(), so they are equal.
                    followup.setFollowupId(followupRepository.getId());
                    followup.setFbFollowUpRefId(followupRepository.getId());
                    // The Firestore write is not awaited. The activity finishes right after, and
                    // the write completes in the background.
                    followupRepository.set(followup);
                    if (lead != null) {
                        // The lead's follow-up date is set to the same raw picker string, then the
                        // lead is uploaded through the view model.
                        lead.setFollowupDate(followupDate);
                        lead.setLastUpdateTime(System.currentTimeMillis());
                        lead.setServerLatestTime(null);

                        viewModel.uploadLead(lead);
                    }


                    // The calendar event uses the lead name, the remarks and the full date-time
                    // string as its time.
                    DateTimeUtils.addCalendarEvent(getActivity(), "CustomerFollowup : " + lead.getName(), "Remarks : " + remarks, followupDate);
                } else if (recurrenceMode == 1 && recurrenceDates != null && recurrenceDates.size() != 0) {
                    for (int i = 0; i < recurrenceDates.size(); i++) {
                        String date = recurrenceDates.get(i);
                        // Each pass gets its own reference, so every date becomes a separate
                        // document whose id is also stored in the record.
                        DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                        FollowupListT followup = new FollowupListT();
                        followup.setRefId("" + lead.getLeadId());
                        followup.setAppType(StatusCodes.LEAD_APP_TYPE);
                        // The recurring records label the name and company fields, unlike the
                        // single-date remarks.
                        if (AppUtils.isValidString(lead.getCompanyName()))
                            followup.setRemarks("Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName() + "\n" + remarks );
                        else
                            followup.setRemarks("Name : " + lead.getName() + "\n" + remarks);
                        followup.setEstHours(hours);
                        followup.setComplete(1);
                        followup.setMobileNumber(lead.getMobileNumber());
                        followup.setAlternateNumber(lead.getAltNumber());
                        // The schedule type is 1 when the date string equals today's date from
                        // DateTimeUtils and 2 for every other date.
                        followup.setScheduleType(date.equalsIgnoreCase(DateTimeUtils.getCurrentDate()) ? 1 : 2);
                        // Every occurrence uses the end time as its reminder. For example, an
                        // endTime of "17:30" gives the date, a space, then "17:30:00". This
                        // assumes HH:mm times from the dialog.
                        followup.setRemiderTime(date + " " + endTime + ":00");
                        followup.setDueDate("" + date);
                        List<String> taskDateList = new ArrayList();
                        taskDateList.add(date);
                        followup.setTaskDate(taskDateList);
                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        if (hours.isEmpty()) {
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL+"");
                        } else {

                            if (radioButton.getText().toString().equalsIgnoreCase("Visit"))
                                followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT+"");
                            else if (radioButton.getText().toString().equalsIgnoreCase("VC"))
                                followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VC+"");
                        }
                        followup.setUsers(lead.getUsers());
                        followup.setStageId(lead.getLeadStageId() + "");
                        followup.setIsComp("0");
                        followup.setModifiedBy(userSession.getUserId());
                        followup.setModifiedName(userSession.getDisplayName());
                        followup.setUserId(userSession.getUserId());
                        followup.setOwnerId(userSession.getOwnerId());
                        followup.setStartDate(System.currentTimeMillis());
                        if (latitude11 != 0 || longitude11 != 0) {
                            followup.setLat("" + latitude11);
                            followup.setLang("" + longitude11);
                            followup.setAccuracy("" + accuracy);
                            followup.setProvider(provider);
                        }

                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followup.setFollowupId(followupRepository.getId());
                        followup.setFbFollowUpRefId(followupRepository.getId());
                        followupRepository.set(followup);

                        // The lead itself is not updated on this path. Only the follow-up
                        // documents and one calendar event per date are created.
                        DateTimeUtils.addCalendarEvent(getContext(), "CustomerFollowup : " + lead.getName(), "Remarks : " + remarks, date + " " + endTime + ":00");
                    }
                } else if (recurrenceMode == 1 && recurrenceDates == null) {
                    // Used when the listener set recurrenceDates to null. A single record stands
                    // for the whole recurrence, and its summary is appended to the remarks.
                    DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    List<String> taskDateList = new ArrayList();
                    // The end date is preferred and the start date is used only when no valid end
                    // date was set; the same choice drives the due date, the reminder and the lead
                    // date.
                    taskDateList.add(AppUtils.isValidString(endDate) ? endDate : startDate);
                    FollowupListT followup = new FollowupListT();
                    followup.setRefId("" + lead.getLeadId());
                    followup.setAppType(StatusCodes.LEAD_APP_TYPE);
                    if (AppUtils.isValidString(lead.getCompanyName()))
                        followup.setRemarks("Name : " + lead.getName() + "\nCompany Name : " + lead.getCompanyName() + "\n" + remarks + "\nRecurrence - " + recurrenceSummary);
                    else
                        followup.setRemarks("Name : " + lead.getName() + "\n" + remarks + "\nRecurrence - " + recurrenceSummary);
                    followup.setEstHours(hours);
                    followup.setTaskDate(taskDateList);
                    followup.setComplete(1);
                    followup.setMobileNumber(lead.getMobileNumber());
                    followup.setAlternateNumber(lead.getAltNumber());
                    followup.setScheduleType(1);
                    // The time follows the chosen date: end date with end time, or start date with
                    // start time. ":00" is added as the seconds.
                    followup.setRemiderTime(AppUtils.isValidString(endDate) ? (endDate + " " + endTime + ":00") :  startDate + " " + startTime + ":00");
                    followup.setDueDate(AppUtils.isValidString(endDate) ? endDate : startDate);
                    followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    if (hours.isEmpty()) {
                        followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL+"");
                    } else {

                        if (radioButton.getText().toString().equalsIgnoreCase("Visit"))
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT+"");
                        else if (radioButton.getText().toString().equalsIgnoreCase("VC"))
                            followup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VC+"");
                    }
                    followup.setUsers(lead.getUsers());
                    followup.setStageId(lead.getLeadStageId() + "");
                    followup.setIsComp("0");
                    followup.setModifiedBy(userSession.getUserId());
                    followup.setModifiedName(userSession.getDisplayName());
                    followup.setUserId(userSession.getUserId());
                    followup.setOwnerId(userSession.getOwnerId());
                    followup.setStartDate(System.currentTimeMillis());
                    if (latitude11 != 0 || longitude11 != 0) {
                        followup.setLat("" + latitude11);
                        followup.setLang("" + longitude11);
                        followup.setAccuracy("" + accuracy);
                        followup.setProvider(provider);
                    }

                    followup.setLastUpdateTime(System.currentTimeMillis());
                    followup.setFollowupId(followupRepository.getId());
                    followup.setFbFollowUpRefId(followupRepository.getId());
                    followupRepository.set(followup);
                    if (lead != null) {
                        // The lead gets the same date-time string as the reminder, so the lead and
                        // the follow-up agree.
                        lead.setFollowupDate((AppUtils.isValidString(endDate) ? (endDate + " " + endTime) : (startDate + " " + startTime)) + ":00");
                        lead.setLastUpdateTime(System.currentTimeMillis());
                        lead.setServerLatestTime(null);
                        viewModel.uploadLead(lead);
                    }

                    DateTimeUtils.addCalendarEvent(AppUtils.isValidString(endDate) ? getContext() : getContext(), "CustomerFollowup : " + lead.getName(), "Remarks : " + remarks,  (AppUtils.isValidString(endDate) ? (endDate + " " + endTime) : (startDate + " " + startTime)) + ":00");
                }
                // Runs after whichever branch ran, and closes the host activity, which also
                // discards the form.
                AppUtils.showCenterToast(getContext(), "Next follow-up updated");
                getActivity().finish();
            }
        });
    }

    /**
     * Generic OK/Cancel dialog. Cancel only dismisses; OK runs the given listener.
     */
    public final void showConfirmDialog(String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    /**
     * Hands the dialog this fragment and the last end date, then routes its result to
     * recurrenceListener. Any failure to show the dialog is swallowed, leaving the recurrence
     * views hidden and no recurrence set.
     */
    public final void showRecurrenceDialog() {
        try {
            RecurrenceDialogFragment recurrenceDialog = new RecurrenceDialogFragment();
            recurrenceDialog.setTaskForFragment(this, null, recEndDate, this);
            recurrenceDialog.setListener(recurrenceListener);
            recurrenceDialog.show(getChildFragmentManager(), "Recurrence");
        } catch (Exception e) {

        }
    }

    public RecurrenceDialogFragment.OnRecurrenceSetListener recurrenceListener = new RecurrenceDialogFragment.OnRecurrenceSetListener() {
        @Override
        public void onRecurrenceSet(TaskListT task, List<String> selectedDates) {
            try {
                // Every call replaces all recurrence fields, so only the most recent dialog result
                // is used on submit.
                startDate = task.getStartDate();
                endDate = task.getEndDate();
                recEndDate = task.getEndDate();

                startTime = task.getTaskStartTime();
                endTime = task.getTaskEndTime();
                recTypeId = task.getRecTypeId();
                everyTypeId = task.getEveryTypeId();
                every = task.getEvery();
                // The qualified name assigns the fragment field, because the parameter has the
                // same name.
                LorlaNoFragment.this.selectedDates = selectedDates;
                weeksList = task.getWeeksList();

                // The string "1" selects the single-record path by clearing recurrenceDates. Any
                // other id, including null, keeps the selected dates for one record per date.
                if (AppUtils.isValidString(recTypeId) && recTypeId.equalsIgnoreCase("1")) {
                    recurrenceDates = null;

                } else {
                    recurrenceDates = selectedDates;
                }

                displayMode = 2;
                if (AppUtils.isValidString(recTypeId)) {
                    // The summary is built only when a type id is present. It is shown under the
                    // form and appended to the remarks on the single-record path.
                    recurrenceSummary = "StartDate : " + startDate + "  StartTime : " + startTime +
                            "\nEndDate : " + endDate + "  EndTime  : " + endTime;
                    recurrenceText.setVisibility(View.VISIBLE);
                    recurrenceText.setText(recurrenceSummary);
                } else {
                    recurrenceText.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
    };
}
