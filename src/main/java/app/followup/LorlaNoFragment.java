/*
 * Lets a user schedule the next follow-up for the partner held by the host details activity, as
 * one date and time or as a recurrence schedule. Each follow-up is written as a Firestore document
 * and also added as a device calendar event. The date picker callback and the recurrence dialog
 * callback fill shared fields that the submit handler reads: selectedDateTime, or startDate,
 * endDate, the times and selectedDates. recurrenceType decides which set the handler uses.
 * Location updates from the base class fill the coordinate fields, which are attached to each
 * saved record once set, and the host activity is finished after a save.
 */
package app.followup;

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


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;

import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import app.meeting.RecurrenceDialogFragment;

import app.location.LocationFragment;
import app.callbacks.MessageListener;
import app.calendar.CalendarUtils;
import app.viewmodel2.FollowupViewModel;

import garbevik.ui.FreeLancerDetailsActivity;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;

public class LorlaNoFragment extends LocationFragment implements MessageListener {

    /**
     * Collects permissions still ungranted after a request with code 101.
     * onRequestPermissionsResult only adds to it, so entries from earlier rounds stay in the list.
     */
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    /**
     * Permissions checked in onViewCreated; only those not yet granted are requested.
     */
    public final ArrayList<String> requiredPermissions = new ArrayList<>();
    public Button submitButton;
    public EditText hoursEdit;
    public EditText remarksEdit;
    public EditText appointmentDateEdit;
    public TextView titleText;
    public TextView recurrenceText;
    public TextInputLayout titleInput;
    public RadioGroup followupTypeGroup;
    public RadioGroup secondaryTypeGroup;
    public TextView hoursLabel;
    public TextInputLayout hoursInputLayout;
    public PartnerT partner;
    public UserSession userSession;
    /**
     * The part of requiredPermissions that was ungranted when the view was created;
     * onRequestPermissionsResult re-checks exactly these.
     */
    public ArrayList<String> pendingPermissions;
    /**
     * Value of the gps_tracking preference, read again on each location update; only "1" or "2"
     * lets the update be stored.
     */
    public String gpsTracking;
    /**
     * Latitude and longitude of the last accepted location update. Both stay 0.0 until one is
     * accepted, and the submit handler treats that as having no location.
     */
    public double latitude4;
    public double longitude4;
    public String provider;
    public String startTime;
    public String endTime;
    public String startDate;
    public String endDate;
    /**
     * Accuracy from Location.getAccuracy, widened from float to double.
     */
    public double accuracy;
    /**
     * Recurrence type id from the dialog. "1" makes submit save the schedule as a single follow-up
     * on its end or start date, not one per date.
     */
    public String recType;
    /**
     * End date of the last schedule, passed back into the recurrence dialog when it is opened
     * again.
     */
    public String repeatUntil;
    public String everyType;
    public int every;
    /**
     * Every date generated by the recurrence dialog for the chosen schedule.
     */
    public List<String> allDates;
    public List<String> weeks;
    /**
     * Dates that each get their own follow-up record. It is null when recType is "1", and an empty
     * list blocks submission with the schedule toast.
     */
    public List<String> selectedDates;
    public int dialogStep;
    /**
     * Two-line text of start and end dates and times shown in recurrenceText.
     */
    public String summaryText;

    public int pickerLimit = 10000;
    /**
     * Raw date and time handed over by the picker. Submit validates it with the pattern yyyy-MM-dd
     * HH:mm:ss and takes its date part by splitting at the space. Empty means nothing is picked.
     */
    public String selectedDateTime = "";
    /**
     * Receives picker results: the formatted date fills the visible field, and the raw string goes
     * into selectedDateTime.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        public void onDateSelected(Date date) {
            try {
                // This formatted text is only for display. The value checked and saved on submit
                // is the string passed to onDateTimeSelected().
                DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                LorlaNoFragment.this.appointmentDateEdit.setText("" + dateFormat.format(date));
            } catch (Exception e) {
            }
        }

        public void onDateTimeSelected(String dateTime) {
            selectedDateTime = dateTime;
        }

        public void onTextSelected(String text) {
        }

        // Clearing resets both the stored value and the field, so a single-date submit then stops
        // at the "select date" toast.
        public void onCleared() {
            selectedDateTime = "";
            appointmentDateEdit.setText("");
        }
    };
    public int recurrenceType = 0; // 0 = single date, 1 = recurrence schedule
    /**
     * Called when the recurrence dialog confirms a schedule. It copies the task's dates, times and
     * recurrence settings into the fields the submit handler reads, and the end date also becomes
     * repeatUntil for the next opening of the dialog.
     */
    public RecurrenceDialogFragment.OnRecurrenceSetListener recurrenceListener =
            new RecurrenceDialogFragment.OnRecurrenceSetListener() {
                @Override
                public void onRecurrenceSet(TaskListT task, List<String> allDates) {
                    try {
                        LorlaNoFragment.this.startDate = task.getStartDate();
                        LorlaNoFragment.this.endDate = task.getEndDate();
                        LorlaNoFragment.this.repeatUntil = task.getEndDate();
                        LorlaNoFragment.this.startTime = task.getTaskStartTime();
                        LorlaNoFragment.this.endTime = task.getTaskEndTime();
                        LorlaNoFragment.this.recType = task.getRecTypeId();
                        LorlaNoFragment.this.everyType = task.getEveryTypeId();
                        LorlaNoFragment.this.every = task.getEvery();
                        LorlaNoFragment.this.allDates = allDates;
                        LorlaNoFragment.this.weeks = task.getWeeksList();

                        // With recType "1" the per-date list is dropped, so submit saves one
                        // record for the whole schedule. Any other type, or a missing one, keeps
                        // one record per generated date; for example, three generated dates and a
                        // type other than "1" lead to three documents.
                        if (AppUtils.isValidString(LorlaNoFragment.this.recType) && LorlaNoFragment.this.recType.equalsIgnoreCase("1")) {
                            LorlaNoFragment.this.selectedDates = null;
                        } else {
                            LorlaNoFragment.this.selectedDates = allDates;
                        }

                        LorlaNoFragment.this.dialogStep = 2;

                        // The summary is shown only when a type came back from the dialog;
                        // otherwise the text view is hidden.
                        if (AppUtils.isValidString(LorlaNoFragment.this.recType)) {
                            LorlaNoFragment.this.summaryText = "StartDate : " + LorlaNoFragment.this.startDate + "  StartTime : " + LorlaNoFragment.this.startTime + "\n" + "EndDate : " + LorlaNoFragment.this.endDate + "  EndTime  : " + LorlaNoFragment.this.endTime;
                            recurrenceText.setVisibility(View.VISIBLE);
                            recurrenceText.setText(LorlaNoFragment.this.summaryText);
                        } else {
                            recurrenceText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }
                }
            };

    public LorlaNoFragment() {
        int halfLimit = pickerLimit / 2;
    }

    /**
     * Forwards to the base class first, then copies the fix into the location fields. For a
     * gps_tracking value other than "1" or "2" the previous fix is kept, and errors are caught and
     * ignored.
     */
    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        try {
            this.gpsTracking = Preferences.getInstance(getContext()).getOptionalString("gps_tracking");
            // The if-branch is empty, and the condition holds for every value except "1" and "2"
            // (case ignored). So only those two reach the else-branch that stores the fix. For
            // example, with "2" the left part is true but !equalsIgnoreCase("2") is false, so the
            // else runs.
            if ((!AppUtils.isValidString(this.gpsTracking) || !this.gpsTracking.equalsIgnoreCase("1")) && !this.gpsTracking.equalsIgnoreCase("2")) {
            } else {
                this.latitude4 = location.getLatitude();
                this.longitude4 = location.getLongitude();
                this.provider = location.getProvider();
                this.accuracy = (double) location.getAccuracy();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * True from API 23 on, where dangerous permissions are granted at run time.
     */
    public final boolean needsRuntimePermissions() {
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * Returns a new list of the given permissions that are not granted, in input order; an empty
     * input gives an empty list.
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

    public final boolean isPermissionGranted(String permission) {
        // Permissions count as granted on API levels below 23, where they are granted at install
        // time. On newer levels the context is asked directly.
        return !needsRuntimePermissions() || Build.VERSION.SDK_INT < 23 || getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the system LocationManager whether the "gps" provider is enabled; the fragment must be
     * attached to an activity.
     */
    public boolean isGpsEnabled() {
        return ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps");
    }

    /**
     * Wires every interactive view. It must run after the views are bound in onViewCreated,
     * because each listener is set on those fields.
     */
    public final void setupClickListeners() {
        // Switches between single-date mode (0) and schedule mode (1). Schedule mode hides the
        // title and the date field, and opens the recurrence dialog each time that option is
        // checked.
        secondaryTypeGroup.setOnCheckedChangeListener((RadioGroup radioGroup, int i) -> {
            if (i == R.id.type_none) {
                recurrenceType = 0;
                titleText.setVisibility(View.VISIBLE);
                titleInput.setVisibility(View.VISIBLE);
                appointmentDateEdit.setVisibility(View.VISIBLE);
            } else if (i == R.id.type_schedule) {
                recurrenceType = 1;
                titleText.setVisibility(View.GONE);
                titleInput.setVisibility(View.GONE);
                appointmentDateEdit.setVisibility(View.GONE);
                showRecurrenceDialog();
            }
        });
        // Hours apply only to Visit and VC. Choosing a call hides the hours field, and submit then
        // sends empty hours.
        followupTypeGroup.setOnCheckedChangeListener((RadioGroup radioGroup, int i) -> {
            if (i == R.id.type_call) {
                hoursLabel.setVisibility(View.GONE);
                hoursInputLayout.setVisibility(View.GONE);
                hoursEdit.setVisibility(View.GONE);
            } else if (i == R.id.type_visit || i == R.id.type_vc) {
                hoursLabel.setVisibility(View.VISIBLE);
                hoursInputLayout.setVisibility(View.VISIBLE);
                hoursEdit.setVisibility(View.VISIBLE);
            }
        });
        // The picker opens at the current date and time on each click and reports back through
        // dateTimeListener.
        appointmentDateEdit.setOnClickListener(v -> {
            Date date = new Date();
            DateTimePicker3.create("Date & Time", date, LorlaNoFragment.this.dateTimeListener, getActivity().getSupportFragmentManager()).show();
        });
        // Validates the input, writes one or more follow-up documents and calendar events, then
        // finishes the activity. Each failed check shows a toast and returns before anything is
        // written.
        submitButton.setOnClickListener(v -> {
            String remakrs = remarksEdit.getText().toString();
            int checkedId = followupTypeGroup.getCheckedRadioButtonId();
            RadioButton radioButton = followupTypeGroup.findViewById(checkedId);
            // Hours are forced to empty for a call; that empty string later selects the call
            // follow-up type.
            String hours = checkedId == R.id.type_call ? "" : hoursEdit.getText().toString();
            String ndate = "";
            if (recurrenceType == 0 && !AppUtils.isValidString(selectedDateTime)) {
                AppUtils.showCenterToast(getContext(), "Please select Next Follow-up Date & Time");
                return;
            } else if (recurrenceType == 0 && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", selectedDateTime) == true) {
                // a follow-up time that is not after now is rejected
                AppUtils.showCenterToast(getContext(), "Please select valid Next Follow-up Date & Time");
                return;
            } else if (recurrenceType == 1 && (!AppUtils.isValidString(startDate) || (selectedDates != null && selectedDates.isEmpty()))) {
                AppUtils.showCenterToast(getContext(), "Please set the Follow-up Schedule");
                return;
            }

            // The hours check goes by the checked button's label text, not its id. Only the exact
            // text "0" is refused as zero.
            if (radioButton.getText().toString().equalsIgnoreCase("Visit") || radioButton.getText().toString().equalsIgnoreCase("VC")) {
                if (!AppUtils.isValidString(hours)) {
                    AppUtils.showCenterToast(getContext(), "Please enter hours.");
                    return;
                } else if (hours.equalsIgnoreCase("0")) {
                    AppUtils.showCenterToast(getContext(), "Please enter validate hours.");
                    return;
                }
            }
            // Single-date mode writes one document. A value in the form yyyy-MM-dd HH:mm:ss splits
            // at the space, and part[0] becomes both the task date and the due date, while the
            // full string is the reminder time.
            if (recurrenceType == 0) {
                String[] part = selectedDateTime.split(" ");
                List<String> taskDate = new ArrayList<>();
                taskDate.add(part[0]);
                DocumentReference taskRep = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

                FollowupListT followupListT = new FollowupListT();
                followupListT.setRefId(partner.getPartnerId() + "");
                followupListT.setAppType(StatusCodes.FREELANCER_APP_TYPE);
                followupListT.setRemarks("Name : " + partner.getName() + "\n" + remakrs);
                followupListT.setEstHours(hours);
                followupListT.setTaskDate(taskDate);

                followupListT.setComplete(1);
                followupListT.setMobileNumber(partner.getMobileNumber());
                followupListT.setAlternateNumber(partner.getAltNumber());
                followupListT.setRemiderTime(selectedDateTime);
                followupListT.setDueDate(part[0] + "");
                followupListT.setScheduleType(1);
                followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                // Empty hours can only come from the call option, because Visit and VC were
                // required to have hours; otherwise the checked label picks visit or VC.
                if (hours.isEmpty()) {
                    followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                } else if (radioButton.getText().toString().equalsIgnoreCase("Visit")) {
                    followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");
                } else if (radioButton.getText().toString().equalsIgnoreCase("VC")) {
                    followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VC + "");
                }
                followupListT.setUsers(partner.getUsers());
                followupListT.setStageId(partner.getLeadStageId() + "");
                followupListT.setIsComp("0");
                followupListT.setModifiedBy(userSession.getUserId());
                followupListT.setModifiedName(userSession.getDisplayName());
                followupListT.setUserId(userSession.getUserId());
                followupListT.setOwnerId(userSession.getOwnerId());
                // The start date is the save time in epoch milliseconds, not the chosen follow-up
                // date.
                followupListT.setStartDate(System.currentTimeMillis());
                // The fields stay 0.0 until a location update arrives, so the coordinates are
                // stored only once one has.
                if (latitude4 != 0 || longitude4 != 0) {
                    followupListT.setLat(latitude4 + "");
                    followupListT.setLang(longitude4 + "");
                    followupListT.setAccuracy(accuracy + "");
                    followupListT.setProvider(provider);
                }

                followupListT.setLastUpdateTime(System.currentTimeMillis());
                // The id and the Firestore reference id both take the new document's id from
                // getId() (the same value).
                followupListT.setFollowupId(taskRep.getId());
                followupListT.setFbFollowUpRefId(taskRep.getId());
                // The write is issued without waiting for its result; the activity is finished
                // right after the branches.
                taskRep.set(followupListT);

                // The calendar event uses the same picked date and time as the reminder.
                DateTimeUtils.addCalendarEvent(getActivity(), "FreeLancer Followup : " + partner.getName(), "Remarks : " + remakrs, selectedDateTime);
            } else if (recurrenceType == 1 && selectedDates != null && selectedDates.size() != 0) {
                for (int i = 0; i < selectedDates.size(); i++) {
                    String selectedDate = selectedDates.get(i);
                    DocumentReference taskRep = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                    FollowupListT followupListT = new FollowupListT();
                    followupListT.setRefId(partner.getPartnerId() + "");
                    followupListT.setAppType(StatusCodes.FREELANCER_APP_TYPE);
                    followupListT.setRemarks("Name : " + partner.getName() + "\n" + remakrs);
                    followupListT.setEstHours(hours);

                    followupListT.setComplete(1);
                    followupListT.setMobileNumber(partner.getMobileNumber());
                    followupListT.setAlternateNumber(partner.getAltNumber());
                    // A date equal to today's date, as DateTimeUtils formats it, gets schedule
                    // type 1, and any other date gets type 2. So in a schedule that includes
                    // today, only that record is marked 1.
                    if (selectedDate.equalsIgnoreCase(DateTimeUtils.getCurrentDate())) {
                        followupListT.setScheduleType(1);
                    } else {
                        followupListT.setScheduleType(2);
                    }
                    // The reminder time uses the schedule's end time with seconds appended; for
                    // example, endTime "17:30" gives the date followed by " 17:30:00". startTime
                    // is not used in this branch.
                    followupListT.setRemiderTime(selectedDate + " " + endTime + ":00");
                    followupListT.setDueDate(selectedDate + "");
                    List<String> taskDate = new ArrayList<>();
                    taskDate.add(selectedDate);
                    followupListT.setTaskDate(taskDate);
                    followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                    if (hours.isEmpty()) {
                        followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                    } else if (radioButton.getText().toString().equalsIgnoreCase("Visit")) {
                        followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");
                    } else if (radioButton.getText().toString().equalsIgnoreCase("VC")) {
                        followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VC + "");
                    }
                    followupListT.setUsers(partner.getUsers());
                    followupListT.setStageId(partner.getLeadStageId() + "");
                    followupListT.setIsComp("0");
                    followupListT.setModifiedBy(userSession.getUserId());
                    followupListT.setModifiedName(userSession.getDisplayName());
                    followupListT.setUserId(userSession.getUserId());
                    followupListT.setOwnerId(userSession.getOwnerId());
                    followupListT.setStartDate(System.currentTimeMillis());
                    if (latitude4 != 0 || longitude4 != 0) {
                        followupListT.setLat(latitude4 + "");
                        followupListT.setLang(longitude4 + "");
                        followupListT.setAccuracy(accuracy + "");
                        followupListT.setProvider(provider);
                    }

                    followupListT.setLastUpdateTime(System.currentTimeMillis());
                    followupListT.setFollowupId(taskRep.getId());
                    followupListT.setFbFollowUpRefId(taskRep.getId());
                    taskRep.set(followupListT);
                    DateTimeUtils.addCalendarEvent(getActivity(), "FreeLancer Followup : " + partner.getName(), "Remarks : " + remakrs, selectedDate + " " + endTime + ":00");
                }
            } else if (recurrenceType == 1 && selectedDates == null) {
                DocumentReference taskRep = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                List<String> taskDate = new ArrayList<>();
                taskDate.add(AppUtils.isValidString(endDate) ? endDate : startDate);
                FollowupListT followupListT = new FollowupListT();
                followupListT.setRefId(partner.getPartnerId() + "");
                followupListT.setAppType(StatusCodes.FREELANCER_APP_TYPE);
                followupListT.setRemarks("Name : " + partner.getName() + "\n" + remakrs);
                followupListT.setEstHours(hours);
                followupListT.setTaskDate(taskDate);

                followupListT.setComplete(1);
                followupListT.setMobileNumber(partner.getMobileNumber());
                followupListT.setAlternateNumber(partner.getAltNumber());
                // This reminder time is replaced just below by the end or start date and time.
                followupListT.setRemiderTime(selectedDateTime);
                followupListT.setScheduleType(1);
                // ndate carries the chosen date to the due date. The end date pairs with endTime,
                // and the start date with startTime; for example, with no end date and startTime
                // "09:00", the reminder is the start date plus " 09:00:00".
                if (AppUtils.isValidString(endDate)) {
                    followupListT.setRemiderTime(endDate + " " + endTime + ":00");
                    ndate = endDate;
                } else {
                    followupListT.setRemiderTime(startDate + " " + startTime + ":00");
                    ndate = startDate;
                }
                followupListT.setDueDate(ndate);
                followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                if (hours.isEmpty()) {
                    followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                } else if (radioButton.getText().toString().equalsIgnoreCase("Visit")) {
                    followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");
                } else if (radioButton.getText().toString().equalsIgnoreCase("VC")) {
                    followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VC + "");
                }
                followupListT.setUsers(partner.getUsers());
                followupListT.setStageId(partner.getLeadStageId() + "");
                followupListT.setIsComp("0");
                followupListT.setModifiedBy(userSession.getUserId());
                followupListT.setModifiedName(userSession.getDisplayName());
                followupListT.setUserId(userSession.getUserId());
                followupListT.setOwnerId(userSession.getOwnerId());
                followupListT.setStartDate(System.currentTimeMillis());
                if (latitude4 != 0 || longitude4 != 0) {
                    followupListT.setLat(latitude4 + "");
                    followupListT.setLang(longitude4 + "");
                    followupListT.setAccuracy(accuracy + "");
                    followupListT.setProvider(provider);
                }

                followupListT.setLastUpdateTime(System.currentTimeMillis());
                followupListT.setFollowupId(taskRep.getId());
                followupListT.setFbFollowUpRefId(taskRep.getId());
                taskRep.set(followupListT);
                // The calendar event follows the same end-or-start choice as the reminder time.
                if (AppUtils.isValidString(endDate)) {
                    DateTimeUtils.addCalendarEvent(getActivity(), "FreeLancer Followup : " + partner.getName(), "Remarks : " + remakrs, endDate + " " + endTime + ":00");
                } else {
                    DateTimeUtils.addCalendarEvent(getActivity(), "FreeLancer Followup : " + partner.getName(), "Remarks : " + remakrs, startDate + " " + startTime + ":00");
                }
            }

            // Reached after any branch that passed validation; finishing the host activity also
            // removes this fragment.
            AppUtils.showCenterToast(getContext(), "Next follow-up updated");
            getActivity().finish();
        });
    }

    /**
     * Shows a message with OK, which runs the given listener, and Cancel, which only dismisses the
     * dialog.
     */
    public final void showPermissionRationale(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", null).create().show();
    }

    /**
     * Opens the recurrence dialog as a child fragment tagged "Recurrence" and hands it the last
     * repeatUntil. The result arrives in recurrenceListener, and failures to show the dialog are
     * ignored.
     */
    public final void showRecurrenceDialog() {
        try {
            RecurrenceDialogFragment dialog = new RecurrenceDialogFragment();
            dialog.setTaskForFragment(this, null, repeatUntil, this);
            dialog.setListener(recurrenceListener);
            dialog.show(getChildFragmentManager(), "Recurrence");
        } catch (Exception e) {

        }
    }

    /**
     * Obtains the FollowupViewModel scoped to this fragment.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FollowupViewModel mViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lead_followup, container, false);
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Setup runs in this order: calendar permissions, session, the request for ungranted
     * permissions with code 101, view binding, partner, initial visibility, then listeners. An
     * exception skips every later step silently.
     */
    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        try {
            CalendarUtils.requestCalendarPermissions(getActivity());
            userSession = UserSession.getInstance(getContext());
            try {
                isGpsEnabled();
                // The permission step has its own try, so a failure there does not stop view
                // binding.
                pendingPermissions = filterUngrantedPermissions(requiredPermissions);
                if (Build.VERSION.SDK_INT >= 23 && pendingPermissions.size() > 0) {
                    requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);
                }
            } catch (Exception ignored) {
            }
            followupTypeGroup = v.findViewById(R.id.rgp_followup_type);
            secondaryTypeGroup = v.findViewById(R.id.rgp_followup_type_1);
            titleText = v.findViewById(R.id.txt_title);
            recurrenceText = v.findViewById(R.id.txt_followup_rec_data);
            titleInput = v.findViewById(R.id.txt_input_title);
            hoursInputLayout = v.findViewById(R.id.edt_hrs_input);
            hoursLabel = v.findViewById(R.id.txt_hrs);


            hoursEdit = v.findViewById(R.id.edt_hrs);
            remarksEdit = v.findViewById(R.id.edt_remarks);
            submitButton = v.findViewById(R.id.btn_Submit);
            appointmentDateEdit = v.findViewById(R.id.edt_appointment_date);

            // The host must be FreeLancerDetailsActivity. Its partner supplies the id, name,
            // numbers, users and stage saved with each follow-up.
            partner = ((FreeLancerDetailsActivity) getActivity()).partner;
            titleText.setText("Next Follow-up Date");
            // Hours start hidden and appear only when Visit or VC is chosen.
            hoursLabel.setVisibility(View.GONE);
            hoursInputLayout.setVisibility(View.GONE);
            hoursEdit.setVisibility(View.GONE);
            // The single/schedule choice is offered only for the owner id "2329". For other owners
            // the group stays hidden, so recurrenceType stays 0 and each submit uses single-date
            // mode.
            if (userSession.getOwnerId().equalsIgnoreCase("2329")) {
                secondaryTypeGroup.setVisibility(View.VISIBLE);
            } else {
                secondaryTypeGroup.setVisibility(View.GONE);
            }
            setupClickListeners();
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles only request code 101. Grants are re-checked through isPermissionGranted rather than
     * read from the result arrays.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i != 101) {
            return;
        }
        Iterator<String> it = this.pendingPermissions.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!isPermissionGranted(next)) {
                this.deniedPermissions.add(next);
            }
        }
        // A rationale is shown only when the system asks for one for the first denied permission.
        // OK requests all denied permissions again with code 101, so the answer comes back to this
        // method.
        if (this.deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale(this.deniedPermissions.get(0))) {
            showPermissionRationale("These permissions are mandatory for the application. Please allow access.",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 101);
                            }
                        }
                    });
        }
    }
}
