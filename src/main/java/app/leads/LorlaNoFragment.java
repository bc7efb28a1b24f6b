/*
 * Lets the user of the hosting LeadDetailsActivity schedule the next follow-up for its lead, or
 * record an expected stage with a date. onViewCreated binds the views, asks for missing
 * permissions under request code 101 and then wires every listener in initListeners. The date
 * pickers, the stage picker and the recurrence dialog only store their results in shared fields:
 * followupDate, stageDate, startDate, endDate, taskDates and scheduleMode. The two submit buttons
 * then read those fields, write FollowupListT documents to the Firestore follow-up collection,
 * update the lead through LeadViewModel, add calendar events and finish the activity. Accepted
 * location fixes are attached to the follow-ups.
 */
package app.leads;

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

import com.norrorex.on.R;
import com.google.android.material.textfield.TextInputLayout;

import app.calendar.CalendarUtils;
import app.callbacks.MessageListener;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.lead.LeadViewModel;
import app.location.LocationFragment;
import app.meeting.RecurrenceDialogFragment;
import app.picker.MasterPickerDialog;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

import common.db.tables.MastersT;

import syvanor.roomdb.tables.LeadListT;
import syvanor.ui.LeadDetailsActivity;

import com.google.firebase.firestore.DocumentReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskListT;

/**
 * Location fixes come in through the onLocationUpdated override of LocationFragment. The
 * MessageListener callback is implemented with an empty body.
 */
public class LorlaNoFragment extends LocationFragment implements MessageListener{

    /**
     * Assigned in onActivityCreated. Every submit path that changes the lead hands it to
     * updateLeadStatus through this field, so it must be set before a submit click.
     */
    public LeadViewModel leadViewModel;
    /**
     * Holds the end date from the last recurrence result and is passed back into the recurrence
     * dialog each time it is reopened.
     */
    public String recurrencePattern;
    /**
     * Copied from the last recurrence result: the dialog's dates list and the TaskListT weeks
     * list.
     */
    public List<String> selectedDates,weeks;
    /**
     * Built in the recurrence listener from the start and end dates and times. It is appended to
     * the remarks only in the single-follow-up schedule path.
     */
    public String recurrenceText;

    public View viewLine;
    public UserSession session;
    public DateHelper dateHelper;
    public TextInputLayout tilTitle,tilHrsInput,tilStageDate;
    public TextView txtTitle,txtHrs,txtStageName,txtStage,txtRecurrenceData;
    public EditText etHrs,etRemarks,etAppointmentDate,etLeadStage,etStageDate;
    public Button btnSubmit,btnStageSubmit;
    public RadioGroup rgpFollowupType,rgpFollowupType1;
    /**
     * 0 means a single date picked in etAppointmentDate; 1 means a schedule from the recurrence
     * dialog. Only the rgpFollowupType1 listener changes it, and the submit button branches on it.
     */
    public int scheduleMode = 0;
    /**
     * Both are copied or set by the recurrence listener, which always sets recurrenceMode to 2.
     */
    public int every,recurrenceMode;
    /**
     * Three states matter to the submit button in schedule mode. The empty list made in
     * onViewCreated means no schedule yet and blocks submit. A non-empty list produces one
     * follow-up per date. Null comes from a recurrence of type "1" and produces a single
     * follow-up.
     */
    public List<String> taskDates;
    /**
     * Taken from the hosting LeadDetailsActivity, so the submit handlers change the activity's own
     * lead object before passing it to the view model.
     */
    public LeadListT lead;
    /**
     * Date parts of the recurrence. Wherever both could apply, endDate wins when it is a valid
     * string, and startDate is the fallback.
     */
    public String startDate,endDate;
    /**
     * Times of day from the recurrence. The submit code appends ":00" to them, so "18:30" becomes
     * "18:30:00".
     */
    public String taskStartTime,taskEndTime;
    public String recurrenceTypeId,everyTypeId;
    /**
     * Stays 0.0 until onLocationUpdated accepts a fix. The submit paths treat a pair of zeros as
     * "no location".
     */
    public double latitude18;
    public double longitude18;
    public double accuracy;
    public String provider, gpsTracking;
    /**
     * Filled in onViewCreated and read again in onRequestPermissionsResult to find which requested
     * permissions were refused.
     */
    public ArrayList<String> missingPermissions;
    /**
     * deniedPermissions is never cleared in this class, so entries from earlier results stay in
     * it. permissions is the input list checked by filterMissingPermissions.
     */
    public final ArrayList<String> deniedPermissions=new ArrayList<>(),permissions=new ArrayList<>();



    /**
     * Stores latitude, longitude, provider and accuracy only when the optional gps_tracking
     * preference reads "1" or "2". Otherwise the previous values stay in place, which are 0.0 and
     * null at first. Any exception is swallowed, so a failed update just keeps the old fix.
     */
    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        try{

            gpsTracking = Preferences.getInstance(getContext()).getOptionalString("gps_tracking");
            if (AppUtils.isValidString(gpsTracking) && gpsTracking.equalsIgnoreCase("1")|| gpsTracking.equalsIgnoreCase("2")) {
                latitude18 = location.getLatitude();
                longitude18 = location.getLongitude();
                provider = location.getProvider();
                accuracy = location.getAccuracy();


            }
        }catch (Exception e){}
    }

    /**
     * Both view models are scoped to this fragment through ViewModelProviders.of(this). Only the
     * LeadViewModel is kept in a field.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FollowupViewModel followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
    }

    /**
     * Inflates the follow-up layout without attaching it; the container only supplies layout
     * params.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lead_followup, container, false);
    }

    /**
     * Only request code 101, the one used in onViewCreated, is handled. It re-checks each missing
     * permission instead of reading grantResults.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                for (String permission : missingPermissions) {
                    if (!isPermissionGranted(permission)) {
                        deniedPermissions.add(permission);
                    }
                }


                // Only the first denied permission decides whether the rationale is shown. If that
                // permission should not show a rationale, nothing further happens.
                if (deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
                        showPermissionRationale("These permissions are mandatory for the application. Please allow access.",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // Asks again with the same request code, so the answer
                                            // comes back into this method and the denied list is
                                            // checked again.
                                            requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
                                        }
                                    }
                                });


                    }

                }
                break;


        }
    }

    /**
     * The whole setup sits in one try block, so any failure, such as the host activity cast, skips
     * the rest, including initListeners. The fragment then shows an unwired form.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        try{
            dateHelper = DateHelper.getInstance(getContext());
            taskDates = new ArrayList<>();
            CalendarUtils.requestCalendarPermissions(getActivity());
            session = UserSession.getInstance(getContext());

            // Permission work has its own try, so a failure here still lets the views get bound.
            try{
                // Checks the GPS provider; the result is not used here
                isGpsEnabled();

                missingPermissions = filterMissingPermissions(permissions);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        missingPermissions.size() > 0) {
                    // The code 101 must match the case in onRequestPermissionsResult, or the
                    // result is ignored.
                    requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 101);

                }

            }catch (Exception e){}

            rgpFollowupType = (RadioGroup) view.findViewById(R.id.rgp_followup_type);
            rgpFollowupType1 = (RadioGroup) view.findViewById(R.id.rgp_followup_type_1);
            txtTitle = (TextView)view.findViewById(R.id.txt_title);
            txtRecurrenceData = (TextView)view.findViewById(R.id.txt_followup_rec_data);
            tilTitle = (TextInputLayout)view.findViewById(R.id.txt_input_title);
            tilHrsInput = (TextInputLayout)view.findViewById(R.id.edt_hrs_input);
            txtHrs = (TextView)view.findViewById(R.id.txt_hrs);
            etHrs = (EditText) view.findViewById(R.id.edt_hrs);
            etRemarks = (EditText) view.findViewById(R.id.edt_remarks);
            viewLine = (View) view.findViewById(R.id.view_line);
            txtStage = (TextView)view.findViewById(R.id.txt_stage);
            txtStageName = (TextView)view.findViewById(R.id.txt_stage_name);
            tilStageDate = (TextInputLayout)view.findViewById(R.id.txt_stage_date);
            etLeadStage = (EditText) view.findViewById(R.id.edt_lead_stage);
            btnSubmit = (Button) view.findViewById(R.id.btn_Submit);
            btnStageSubmit = (Button) view.findViewById(R.id.btn_stage_submit);
            etAppointmentDate = (EditText) view.findViewById(R.id.edt_appointment_date);
            etStageDate = (EditText)view.findViewById(R.id.edt_stage_date);

            // The fragment must be hosted by LeadDetailsActivity. Any other host throws here and
            // the outer catch skips all of the remaining setup.
            lead = ((LeadDetailsActivity) getActivity()).lead;

            txtTitle.setText("Next Follow-up Date");

            // The hours fields start hidden and appear only once Visit or VC is checked in
            // rgpFollowupType.
            txtHrs.setVisibility(View.GONE);
            tilHrsInput.setVisibility(View.GONE);
            etHrs.setVisibility(View.GONE);

            // The expected-stage section, with its own date field and submit button, is always
            // shown.
            btnStageSubmit.setVisibility(View.VISIBLE);
            tilStageDate.setVisibility(View.VISIBLE);
            txtStageName.setVisibility(View.VISIBLE);
            etLeadStage.setVisibility(View.VISIBLE);
            txtStage.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);

            // The schedule type choice is only shown for this owner
            if(session.getOwnerId().equalsIgnoreCase("2329")){
                rgpFollowupType1.setVisibility(View.VISIBLE);
            }else{
                rgpFollowupType1.setVisibility(View.GONE);
            }

            // Listeners are wired only after every view field above is bound, because the handlers
            // use those fields directly.
            initListeners();


        }catch (Exception e){}




    }

    /**
     * Returns true from API level 23 upward, where permissions are granted at runtime.
     */
    public final boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT > 22 ? true : false;
    }


    /**
     * Builds a new list of the entries that are not yet granted, keeping their order. An empty
     * input gives an empty list, and then no request is made.
     */
    public final ArrayList<String> filterMissingPermissions(ArrayList<String> permissions) {
        ArrayList<String> list = new ArrayList<>();

        for (String permission : permissions) {

            if (!isPermissionGranted(permission))
                list.add(permission);
        }
        return list;
    }
    /**
     * Below API 23 every permission counts as granted. From 23 on it asks the context, so it needs
     * the fragment to be attached.
     */
    public final boolean isPermissionGranted(String permission) {
        if (!isRuntimePermissionSupported() || Build.VERSION.SDK_INT < 23)
            return true;

        return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Asks the system LocationManager whether the GPS provider is enabled. It needs an attached
     * activity, or getActivity() returns null and the call throws.
     */
    public boolean isGpsEnabled() {
        LocationManager locationManager = null;
        boolean gpsStatus;
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return gpsStatus;
    }
    @Override
    public void onMessage(String message) {

    }

    /**
     * Wires every interactive view. It must run after the view fields are bound in onViewCreated.
     */
    public final void initListeners() {
        rgpFollowupType1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Choosing "none" returns to single-date mode and shows the follow-up date field
                // again. Any taskDates already set by a recurrence stay in place but are not used
                // in mode 0.
                if (checkedId == R.id.type_none) {
                    scheduleMode = 0;
                    txtTitle.setVisibility(View.VISIBLE);
                    tilTitle.setVisibility(View.VISIBLE);
                    etAppointmentDate.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.type_schedule){
                    scheduleMode = 1;

                    txtTitle.setVisibility(View.GONE);
                    tilTitle.setVisibility(View.GONE);
                    etAppointmentDate.setVisibility(View.GONE);

                    openRecurrenceDialog();
                }
            }
        });

        rgpFollowupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The hours input is visible for Visit and VC only. The submit handler uses an
                // empty hours value for calls.
                if (checkedId == R.id.type_call) {
                    txtHrs.setVisibility(View.GONE);
                    tilHrsInput.setVisibility(View.GONE);
                    etHrs.setVisibility(View.GONE);
                } else if (checkedId == R.id.type_visit ||checkedId == R.id.type_vc ) {
                    txtHrs.setVisibility(View.VISIBLE);
                    tilHrsInput.setVisibility(View.VISIBLE);
                    etHrs.setVisibility(View.VISIBLE);
                }
            }
        });

        // Loads the masters rows whose masterType is 'lstage' and shows them in a picker. The
        // chosen name is displayed, and its id is kept in the view tag, which the stage submit
        // reads as the stage id.
        etLeadStage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    ArrayList<Object> stagesList = ContentDataStore.getInstance(getContext()).queryObjects(ContentUris2.mastersUri, "masterType ='lstage'", new MastersT());
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    MasterPickerDialog leadStage = new MasterPickerDialog();
                    leadStage.setData("Stages", stagesList);
                    leadStage.setListener(new MasterPickerDialog.MasterSelectListener() {
                        @Override
                        public void onSelect(MastersT master) {
                            try{
                                etLeadStage.setText("" + master.getMasterName());
                                etLeadStage.setTag("" + master.getMasterId());
                            }catch (Exception e){

                            }



                        }
                    });
                    leadStage.show(transaction, "dialog");
                }catch (Exception e){

                }


            }
        });

        // The appointment field opens the picker with stageDateListener, which is the callback
        // that fills followupDate and this field's text.
        etAppointmentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Date date = new Date();

                DateTimePicker3.create("Date & Time", date, stageDateListener, getActivity().getSupportFragmentManager()).show();
            }
        });

        // The stage date field opens the picker with appointmentDateListener, which fills
        // stageDate and etStageDate.
        etStageDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Date date = new Date();

                DateTimePicker3.create("Date & Time", date, appointmentDateListener, getActivity().getSupportFragmentManager()).show();
            }
        });

        // Checks run in order, and the first failure shows a toast and stops the submit. In mode 0
        // the date must be set and lie in the future. In mode 1 a schedule must exist. For Visit
        // or VC, hours are required. Only then are the follow-ups written and the activity closed.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String remarks = etRemarks.getText().toString();
                RadioButton btn = (RadioButton) rgpFollowupType.findViewById(rgpFollowupType.getCheckedRadioButtonId());
                // A call follow-up always has empty hours, whatever text is left in etHrs. That
                // emptiness later picks the CALL type.
                String txt = rgpFollowupType.getCheckedRadioButtonId() == R.id.type_call ? "" : etHrs.getText().toString();

                if (scheduleMode == 0 && !AppUtils.isValidString(followupDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select Next Follow-up Date & Time");
                } else if (scheduleMode == 0 && DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", followupDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select valid Next Follow-up Date & Time");
                } else if (scheduleMode == 1 && (!AppUtils.isValidString(startDate) || (taskDates != null && taskDates.isEmpty()))) {
                    AppUtils.showCenterToast(getContext(), "Please set the Follow-up Schedule");
                } else {

                    // The hours check uses the checked button's label. It rejects an empty value
                    // and the exact text "0".
                    if (btn.getText().toString().equalsIgnoreCase("Visit") || btn.getText().toString().equalsIgnoreCase("VC")) {

                        if (!AppUtils.isValidString(txt)) {
                            AppUtils.showCenterToast(getContext(), "Please enter hours.");
                            return;
                        } else if (txt.equalsIgnoreCase("0")) {
                            AppUtils.showCenterToast(getContext(), "Please enter validate hours.");
                            return;
                        }
                    }

                    if (scheduleMode == 0) {
                        // This local list shadows the field. Splitting the "yyyy-MM-dd HH:mm:ss"
                        // follow-up date on the space leaves the date part in date[0].
                        List<String> taskDates = new ArrayList<>();
                        String d = followupDate;
                        String[] date = d.split(" ");
                        taskDates.add(date[0]);

                        // A new document reference is taken first so that its generated id can be
                        // stored inside the follow-up before it is written.
                        DocumentReference followupRepository = FirestoreConstants.getInstance().
                                getCollection(FirestoreConstants.followupList);

                        FollowupListT followup = new FollowupListT();
                        followup.setRefId("" + lead.getLeadId());
                        followup.setAppType(StatusCodes.APP_TYPE);
                        // With a company name the remarks read "Name : <name>", a newline,
                        // "Company Name : <company>", a newline, then the typed remarks. Without
                        // one, the company line is left out.
                        followup.setRemarks(AppUtils.isValidString(lead.getCompanyName())?"Name : " + lead.getName() + "\n" + "Company Name : "+lead.getCompanyName()+"\n"+ remarks:"Name : " + lead.getName() + "\n" + remarks);
                        followup.setEstHours(txt);
                        followup.setTaskDate(taskDates);
                        followup.setComplete(1);
                        followup.setMobileNumber(lead.getMobileNumber());
                        followup.setAlternateNumber(lead.getAltNumber());
                        followup.setRemiderTime(followupDate);
                        followup.setDueDate("" + date[0]);
                        followup.setScheduleType(1);
                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        // An empty hours value means a call. Otherwise the button label chooses
                        // between Visit and VC.
                        if (txt.isEmpty()) {
                            followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                        } else if (btn.getText().toString().equalsIgnoreCase("Visit")) {
                            followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                        } else if (btn.getText().toString().equalsIgnoreCase("VC")) {
                            followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                        }
                        followup.setUsers(lead.getUsers());
                        followup.setStageId("" + lead.getLeadStageId());
                        followup.setIsComp("0");
                        followup.setModifiedBy(session.getUserId());
                        followup.setModifiedName(session.getDisplayName());
                        followup.setUserId(session.getUserId());
                        followup.setOwnerId(session.getOwnerId());
                        followup.setStartDate(System.currentTimeMillis());

                        // Coordinates default to 0.0 until a location update has been accepted, so
                        // they are stored only once one has.
                        if (latitude18 != 0 || longitude18 != 0) {
                            followup.setLat(latitude18 + "");
                            followup.setLang(longitude18 + "");
                            followup.setAccuracy(accuracy + "");
                            followup.setProvider(provider);
                        }
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        // The follow-up id and the reference id both take the new document's id
                        // from getId(), so they are equal.
                        followup.setFollowupId(followupRepository.getId());
                        followup.setFbFollowUpRefId(followupRepository.getId());

                        // The document is written without waiting for a result, and the code goes
                        // straight on to update the lead.
                        followupRepository.set(followup);

                        // The lead takes the new follow-up date and a cleared server timestamp
                        // before being passed to updateLeadStatus.
                        if (lead != null) {
                            lead.setFollowupDate(followupDate);
                            lead.setLastUpdateTime(System.currentTimeMillis());
                            lead.setServerLatestTime(null);
                            leadViewModel.updateLeadStatus(lead);
                        }

                        // The calendar event is titled with the lead's name and timed at the
                        // chosen follow-up date.
                        DateTimeUtils.addCalendarEvent(getContext(), "LorlaNo : " + lead.getName(), "Remarks : " + remarks, followupDate);
                    } else if (scheduleMode == 1 && taskDates != null && taskDates.size() != 0) {
                        for (int i = 0; i < taskDates.size(); i++) {
                            String d = taskDates.get(i);

                            DocumentReference followupRepository = FirestoreConstants.getInstance().
                                    getCollection(FirestoreConstants.followupList);

                            FollowupListT followup = new FollowupListT();
                            followup.setRefId("" + lead.getLeadId());
                            followup.setAppType(StatusCodes.APP_TYPE);
                            followup.setRemarks(AppUtils.isValidString(lead.getCompanyName())?"Name : " + lead.getName() +"\n" + "Company Name : "+lead.getCompanyName()+ "\n"+ remarks:"Name : " + lead.getName() + "\n" + remarks);
                            followup.setEstHours(txt);
                            followup.setComplete(1);
                            followup.setMobileNumber(lead.getMobileNumber());
                            followup.setAlternateNumber(lead.getAltNumber());
                            // A date equal to DateTimeUtils.getCurrentDate() gets schedule type 1
                            // and any other date gets 2. So today's entry in a schedule is typed
                            // like a single follow-up.
                            followup.setScheduleType(d.equalsIgnoreCase(DateTimeUtils.getCurrentDate()) ? 1 : 2);
                            // The reminder pairs each date with the schedule's end time. For
                            // example, an end time of "18:30" gives "<date> 18:30:00".
                            followup.setRemiderTime(d + " " + taskEndTime + ":00");
                            followup.setDueDate("" + d);

                            // This shadows the taskDates field, so each document carries only its
                            // own single date.
                            List<String> taskDates = new ArrayList<>();
                            taskDates.add(d);
                            followup.setTaskDate(taskDates);
                            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            if (txt.isEmpty()) {
                                followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                            } else if (btn.getText().toString().equalsIgnoreCase("Visit")) {
                                followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                            } else if (btn.getText().toString().equalsIgnoreCase("VC")) {
                                followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                            }
                            followup.setUsers(lead.getUsers());
                            followup.setStageId("" + lead.getLeadStageId());
                            followup.setIsComp("0");
                            followup.setModifiedBy(session.getUserId());
                            followup.setModifiedName(session.getDisplayName());
                            followup.setUserId(session.getUserId());
                            followup.setOwnerId(session.getOwnerId());
                            followup.setStartDate(System.currentTimeMillis());

                            if (latitude18 != 0 || longitude18 != 0) {
                                followup.setLat(latitude18 + "");
                                followup.setLang(longitude18 + "");
                                followup.setAccuracy(accuracy + "");
                                followup.setProvider(provider);
                            }
                            followup.setLastUpdateTime(System.currentTimeMillis());
                            followup.setFollowupId(followupRepository.getId());
                            followup.setFbFollowUpRefId(followupRepository.getId());

                            followupRepository.set(followup);

                            DateTimeUtils.addCalendarEvent(getContext(), "LorlaNo : " + lead.getName(), "Remarks : " + remarks, d + " " + taskEndTime + ":00");
                        }
                    } else if (scheduleMode == 1 && taskDates == null) {
                        DocumentReference followupRepository = FirestoreConstants.getInstance().
                                getCollection(FirestoreConstants.followupList);

                        List<String> taskDates = new ArrayList<>();
                        // The due date, the reminder, the lead's follow-up date and the calendar
                        // event all use the same choice. That is endDate with the end time when
                        // endDate is valid, otherwise startDate with the start time.
                        taskDates.add(AppUtils.isValidString(endDate)?endDate:startDate);

                        FollowupListT followup = new FollowupListT();
                        followup.setRefId("" + lead.getLeadId());
                        followup.setAppType(StatusCodes.APP_TYPE);
                        // Same layout as the other remarks, plus "Recurrence - " and the
                        // recurrence text on a final line.
                        followup.setRemarks(AppUtils.isValidString(lead.getCompanyName())?"Name : " + lead.getName() + "\n"+"Company Name : "+lead.getCompanyName()+"\n"+ remarks + "\nRecurrence - " + recurrenceText:"Name : " + lead.getName() + "\n"+ remarks + "\nRecurrence - " + recurrenceText);
                        followup.setEstHours(txt);
                        followup.setTaskDate(taskDates);
                        followup.setComplete(1);
                        followup.setMobileNumber(lead.getMobileNumber());
                        followup.setAlternateNumber(lead.getAltNumber());
                        followup.setScheduleType(1);
                        followup.setRemiderTime(AppUtils.isValidString(endDate)?endDate + " " + taskEndTime + ":00":startDate + " " + taskStartTime + ":00");
                        followup.setDueDate(AppUtils.isValidString(endDate)?endDate:startDate);
                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        if (txt.isEmpty()) {
                            followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                        } else if (btn.getText().toString().equalsIgnoreCase("Visit")) {
                            followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VISIT);
                        } else if (btn.getText().toString().equalsIgnoreCase("VC")) {
                            followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_VC);
                        }
                        followup.setUsers(lead.getUsers());
                        followup.setStageId("" + lead.getLeadStageId());
                        followup.setIsComp("0");
                        followup.setModifiedBy(session.getUserId());
                        followup.setModifiedName(session.getDisplayName());
                        followup.setUserId(session.getUserId());
                        followup.setOwnerId(session.getOwnerId());
                        followup.setStartDate(System.currentTimeMillis());

                        if (latitude18 != 0 || longitude18 != 0) {
                            followup.setLat(latitude18 + "");
                            followup.setLang(longitude18 + "");
                            followup.setAccuracy(accuracy + "");
                            followup.setProvider(provider);
                        }
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followup.setFollowupId(followupRepository.getId());
                        followup.setFbFollowUpRefId(followupRepository.getId());

                        followupRepository.set(followup);
                        if (lead != null) {
                            lead.setFollowupDate(AppUtils.isValidString(endDate)?endDate + " " + taskEndTime + ":00":startDate + " " + taskStartTime + ":00");
                            lead.setLastUpdateTime(System.currentTimeMillis());
                            lead.setServerLatestTime(null);
                            leadViewModel.updateLeadStatus(lead);
                        }

                        if (AppUtils.isValidString(endDate)) {
                            DateTimeUtils.addCalendarEvent(getContext(), "LorlaNo : " + lead.getName(), "Remarks : " + remarks, endDate + " " + taskEndTime + ":00");
                        } else {
                            DateTimeUtils.addCalendarEvent(getContext(), "LorlaNo : " + lead.getName(), "Remarks : " + remarks, startDate + " " + taskStartTime + ":00");
                        }
                    }

                    // Reached after whichever save branch ran. The toast and finish close the
                    // hosting activity, so this fragment goes away with it.
                    AppUtils.showCenterToast(getContext(), "Next follow-up updated");

                    getActivity().finish();
                }
            }
        });

        // Checks run in order: the stage date must be set, it must lie in the future, and a stage
        // must have been picked. The whole handler is in a try, so any exception stops it without
        // a message.
        btnStageSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    if (!AppUtils.isValidString(stageDate)){
                        AppUtils.showCenterToast(getContext(), "Please select Next Follow-up Date & Time");
                    } else if(DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", stageDate)) {
                        AppUtils.showCenterToast(getContext(), "Please select valid Next Follow-up Date & Time");
                    } else if (etLeadStage.getTag() == null) {
                        AppUtils.showCenterToast(getContext(), "Please select stage");
                    } else {

                        // The tag exists only after a stage has been picked; the check above
                        // makes sure one is set.
                        String stageId = etLeadStage.getTag().toString();


                        DocumentReference followupRepository = FirestoreConstants.getInstance().
                                getCollection(FirestoreConstants.followupList);

                        FollowupListT followup = new FollowupListT();
                        followup.setRefId(lead.getLeadId());
                        // A stage follow-up stores only the stage, remarks and owner fields. It
                        // carries no dates, hours, phone numbers or location.
                        followup.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_STAGE);
                        followup.setAppType(StatusCodes.APP_TYPE);
                        // stageDate is converted from DateHelper.dateTimePattern to the 12-hour
                        // pattern for the remarks text only. The raw value is what gets stored on
                        // the lead.
                        followup.setRemarks("Expected Stage - "+etLeadStage.getText().toString()+" - "+ dateHelper.reformat(DateHelper.dateTimePattern, DateHelper.dateTime12hPattern, stageDate));
                        followup.setStageId(stageId);
                        followup.setIsComp("0");
                        followup.setUserId(session.getUserId());
                        followup.setOwnerId(session.getOwnerId());
                        followup.setModifiedBy(session.getUserId());
                        followup.setModifiedName(""+session.getDisplayName());
                        followup.setStartDate(System.currentTimeMillis());
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followup.setFollowupId(followupRepository.getId());
                        followup.setFbFollowUpRefId(followupRepository.getId());

                        followupRepository.set(followup);

                        // The lead records the expected stage id and its date, then goes through
                        // the same update path as the follow-up submit.
                        if (lead != null) {
                            lead.setExpectStage(stageId);
                            lead.setExpectStageDate(stageDate);
                            lead.setLastUpdateTime(System.currentTimeMillis());
                            lead.setServerLatestTime(null);
                            leadViewModel.updateLeadStatus(lead);
                        }

                        AppUtils.showCenterToast(getContext(), "Next Stage follow-up updated");

                        getActivity().finish();
                    }

                }catch (Exception e){}



            }
        });
    }

    /**
     * OK runs the given listener. Cancel only closes the dialog, so the denied permissions stay
     * denied until the next request.
     */
    public final void showPermissionRationale(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Bound to the stage date field. onDateTimeSet stores the machine-readable string that the
     * stage submit checks, and onDateSet only formats the text shown to the user.
     */
    public DateTimeCallback appointmentDateListener = new DateTimeCallback() {

        @Override
        public void onCleared () {
            // Clearing empties both the stored value and the text, so the stage submit sees no
            // date.
            stageDate = "";
            etStageDate.setText("");
        }

        @Override
        public void onDateTimeSet (String date) {
            stageDate = date;
        }

        @Override
        public void onReminderSet (String reminderDate){

        }

        @Override
        public void onDateSet (Date date) {

            try{
                // A display-only format with the short weekday, day, short month, two-digit year
                // and 12-hour time. The submit never parses this text.
                SimpleDateFormat fmt = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");

                etStageDate.setText(""+fmt.format(date));
            }catch (Exception e){}

        }
    };

    /**
     * Empty until stageDateListener reports a date, and reset to empty when the picker is cleared.
     * Single-date submit reads it and expects "yyyy-MM-dd HH:mm:ss".
     */
    public String followupDate = "";

    /**
     * Filled and cleared by appointmentDateListener. The stage submit reads it with the same
     * "yyyy-MM-dd HH:mm:ss" pattern.
     */
    public String stageDate = "";

    /**
     * Bound to the appointment field. It fills followupDate for the follow-up submit and formats
     * the field's display text the same way as the stage picker.
     */
    public DateTimeCallback stageDateListener = new DateTimeCallback() {

        @Override
        public void onCleared () {
            followupDate = "";
            etAppointmentDate.setText("");
        }

        @Override
        public void onDateTimeSet (String date) {
            followupDate = date;
        }

        @Override
        public void onReminderSet (String reminderDate){

        }

        @Override
        public void onDateSet (Date date) {

            try{
                SimpleDateFormat fmt = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");

                etAppointmentDate.setText(""+fmt.format(date));
            }catch (Exception e){}

        }
    };

    /**
     * Copies the chosen recurrence into the shared fields that the submit button reads. It changes
     * nothing until the user confirms in RecurrenceDialogFragment.
     */
    public RecurrenceDialogFragment.OnRecurrenceSetListener recurrenceListener =
            new RecurrenceDialogFragment.OnRecurrenceSetListener() {

                @Override
                public void onRecurrenceSet(TaskListT rec, List<String> dates) {
                    try{
                        // The start date, end date and times set here feed the remarks, reminder
                        // times and calendar events in schedule mode.
                        startDate = rec.getStartDate();

                        endDate = rec.getEndDate();

                        recurrencePattern = rec.getEndDate();

                        taskStartTime = rec.getTaskStartTime();

                        taskEndTime = rec.getTaskEndTime();

                        recurrenceTypeId = rec.getRecTypeId();

                        everyTypeId = rec.getEveryTypeId();

                        every = rec.getEvery();

                        selectedDates = dates;

                        weeks = rec.getWeeksList();


                        // Recurrence type "1" is saved as a single follow-up instead of one per date
                        if (AppUtils.isValidString(recurrenceTypeId) && recurrenceTypeId.equalsIgnoreCase("1")) {
                            taskDates = null;

                        } else {

                            taskDates = dates;
                        }
                        // recurrenceMode becomes 2 on every result, whatever the type.
                        recurrenceMode = 2;

                        // A type of "1" is a valid string, so that case always rebuilds
                        // recurrenceText, and the single-follow-up remarks get the current text.
                        // With no type, the label is hidden but the old text is kept.
                        if (AppUtils.isValidString(recurrenceTypeId)) {

                            recurrenceText = "StartDate : " + startDate + "  StartTime : " + taskStartTime + "\nEndDate : " + endDate + "  EndTime  : " + taskEndTime;
                            txtRecurrenceData.setVisibility(View.VISIBLE);
                            txtRecurrenceData.setText(recurrenceText);

                        } else {
                            txtRecurrenceData.setVisibility(View.GONE);
                        }
                    }catch (Exception e){}





                }
            };

    /**
     * Hands this fragment and the current recurrencePattern to the dialog, and registers
     * recurrenceListener for the result. Exceptions are swallowed, so a failure simply shows no
     * dialog while scheduleMode stays 1.
     */
    public final void openRecurrenceDialog(){
        try{
            RecurrenceDialogFragment recurrenceDialog = new RecurrenceDialogFragment();
            recurrenceDialog.setTaskForFragment(this,null,recurrencePattern,this);
            recurrenceDialog.setListener(recurrenceListener);
            recurrenceDialog.show(getChildFragmentManager(), "Recurrence");
        }catch (Exception e){}

    }
}
