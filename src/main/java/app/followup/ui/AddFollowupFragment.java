/*
 * Schedules the next follow-up for a recruitment lead. The host RecruitmentDetailsActivity
 * supplies the lead. The user picks a date and time through DateTimePicker3, chooses call or
 * visit, and enters remarks, plus hours for a visit. dateTimeListener stores the chosen reminder
 * string in reminderTime; the submit handler validates and parses it with dateParser, builds a
 * FollowupListT, writes it to a new Firestore document, adds a calendar event and finishes the
 * activity. Location callbacks fill the coordinate fields that the record copies, and the
 * permission helpers request any runtime permissions still missing when the view is created.
 */
package app.followup.ui;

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

import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.DocumentReference;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.calendar.CalendarUtils;
import app.location.LocationFragment;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.TextValidator;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import taskmanager.roomdb.converters.FirestoreConstants;
import taskmanager.roomdb.tables.FollowupListT;

import recruitment.ui.RecruitmentDetailsActivity;

public class AddFollowupFragment extends LocationFragment {

  public RadioGroup followupTypeGroup;public Button submitButton;
  public EditText remarksEdit;
  public LeadListT lead;
  public EditText dateEdit;
  public UserSession session;
  public RadioButton vcRadio;
  public TextView hoursLabel,titleText;
  /**
   * Set from reminderTime during submit; it stays at its previous value (initially null) when
   * reminderTime is empty or fails to parse.
   */
  public EditText hoursEdit;public Long dueTimeMillis;
  public DateFormat dateParser;
  /**
   * Holds the missing permissions found in onViewCreated. onRequestPermissionsResult rechecks this
   * same list, so it must be set before a result arrives.
   */
  public ArrayList<String> pendingPermissions;
  public TextInputLayout hoursInputLayout;

  public String gpsTrackingSetting, locationProvider;
  /**
   * Filled only by onLocationUpdated when the gps_tracking setting allows it. Until then each
   * stays 0.0, and that is the value submit copies into the record.
   */
  public double latitude8, longitude8, accuracy;

  private static final int REQUEST_PERMISSIONS_CODE = 101;
  /**
   * Collected in onRequestPermissionsResult and re-requested from the rationale dialog.
   */
  public final ArrayList<String> deniedPermissions = new ArrayList<>();
  public final ArrayList<String> requiredPermissions = new ArrayList<>();
  public int hoursLimit = 10000;
  /**
   * Set by dateTimeListener.onReminderSet and emptied by onClear. The submit handler treats an
   * empty value as no date chosen and splits a filled one on the space between date and time.
   */
  public String reminderTime="";


  /**
   * Whether runtime permissions apply on this SDK version
   */
  public final boolean needsRuntimePermissions() {
    // LOLLIPOP_MR1 is API 22, so this is true from API 23 upward, the first release with runtime
    // permissions.
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
  }

  /**
   * Filter permissions that are not granted
   */
  public final ArrayList<String> filterMissingPermissions(ArrayList<String> requiredPermissions) {
    // Keeps the input order; an empty input gives an empty list, and onViewCreated then sends no
    // request.
    ArrayList<String> missingPermissions = new ArrayList<>();
    for (String permission : requiredPermissions) {
      if (!isPermissionGranted(permission))
        missingPermissions.add(permission);
    }
    return missingPermissions;
  }

  /**
   * Check specific permission (runtime permissions)
   */
  public final boolean isPermissionGranted(String permission) {
    // Below API 23 every permission counts as granted. From API 23 the answer comes from
    // checkSelfPermission on the fragment's context, which needs the fragment to be attached.
    return (!needsRuntimePermissions() ||
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
        getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Check if GPS is enabled/disabled
   */
  public boolean isGpsEnabled() {
    LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    // Reports only whether the GPS provider is switched on, not whether a fix is available.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  public final void bindListeners() {
    // Visit shows the three hours views and Call hides them. Any other checked id, including the
    // hidden VC button, leaves visibility as it was.
    followupTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.type_visit:
            hoursLabel.setVisibility(View.VISIBLE);
            hoursInputLayout.setVisibility(View.VISIBLE);
            hoursEdit.setVisibility(View.VISIBLE);
            break;
          case R.id.type_call:
            hoursLabel.setVisibility(View.GONE);
            hoursInputLayout.setVisibility(View.GONE);
            hoursEdit.setVisibility(View.GONE);
            break;
        }
      }
    });

    dateEdit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick (View v){
        Date dd=new Date();
        // The picker always opens at the current time, not at a previously chosen one; its results
        // come back through dateTimeListener.
        DateTimePicker3.newInstance("Date & Time",dd,dateTimeListener,getActivity().getSupportFragmentManager()).show();
      }
    });

    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick (View v){
        String remarks, hours;
        remarks = remarksEdit.getText().toString();

        // A parse failure is swallowed and leaves dueTimeMillis at its previous value; the
        // validation below still runs on the raw string.
        if (AppUtils.isValidString(reminderTime)){
          try {
            Date remD = dateParser.parse(reminderTime);
            dueTimeMillis = remD.getTime();
          }catch (Exception e){
          }
        }
        RadioButton radioButton = followupTypeGroup.findViewById(followupTypeGroup.getCheckedRadioButtonId());
        // For a call, hours is forced to an empty string, so text left in the hidden field is not
        // saved.
        hours = followupTypeGroup.getCheckedRadioButtonId() == R.id.type_call ? "" : hoursEdit.getText().toString();
        // Checks run in a fixed order, and the first failure shows a toast and returns without
        // saving. The order is: date missing, then date not later than now (compared in the
        // yyyy-MM-dd HH:mm:ss pattern that reminderTime uses), then special characters in remarks,
        // then hours for a visit.
        if (!AppUtils.isValidString(reminderTime)){
          AppUtils.showCenterToast(getContext(), "Please select Next Follow-up Date & Time");
          return;
        }else if (DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss",reminderTime)){
          AppUtils.showCenterToast(getContext(), "Please select valid Next Follow-up Date & Time");
          return;
        }else if(TextValidator.hasSpecialCharacters(remarks)){
          AppUtils.showCenterToast(getContext(), "Please remove special characters from remarks");
          return;
        }
        // Visit is recognised by the checked button's label text, compared case-insensitively, not
        // by its id. Hours must be non-empty and not exactly "0".
        if (radioButton.getText().toString().equalsIgnoreCase("Visit")) {
          if (!AppUtils.isValidString(hours)) {
            AppUtils.showCenterToast(getContext(), "Please enter hours.");
            return;
          } else if (hours.equalsIgnoreCase("0")) {
            AppUtils.showCenterToast(getContext(), "Please enter validate hours.");
            return;
          }
        }
        // For a value in yyyy-MM-dd HH:mm:ss form, dates[0] is the yyyy-MM-dd part; it becomes
        // both the single task date and the due date.
        String[] dates = reminderTime.split(" ");
        List<String> taskDates=new ArrayList<>();
        taskDates.add(dates[0]);

        // The id of this reference is reused below as the follow-up's ids, so the stored document
        // and its id fields share one key.
        DocumentReference followupRepository = FirestoreConstants.getInstance().
            getCollection(FirestoreConstants.followupList);
        FollowupListT followupListT = new FollowupListT();
        followupListT.setRefId(""+lead.getLeadId());
        followupListT.setAppType(StatusCodes.RECRUITMENT_APP_TYPE);
        // The stored remarks start with a line holding the lead's name, followed by the user's
        // text on the next line.
        followupListT.setRemarks("Name : "+lead.getName()+"\n"+remarks);
        followupListT.setEstHours(hours);
        followupListT.setTaskDate(taskDates);
        followupListT.setDueDate(dates[0]);
        // complete is set to 1 while isComp is "0". NextActionsFragment listens only for documents
        // whose isComp is "0" and whose appType, userId and ownerId match the session, so that
        // listener picks up a record built here for the same user.
        followupListT.setComplete(1);
        followupListT.setMobileNumber(lead.getMobileNumber());
        followupListT.setAlternateNumber(lead.getAltNumber());
        followupListT.setRemiderTime(reminderTime);
        followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
        followupListT.setFollowupType(""+StatusCodes.DEFAULT_FOLLOWUP_TYPE);
        followupListT.setStageId(""+lead.getLeadStageId());
        followupListT.setIsComp("0");
        followupListT.setModifiedBy(session.getUserId());
        followupListT.setModifiedName(session.getDisplayName());
        followupListT.setUserId(session.getUserId());
        followupListT.setOwnerId(session.getOwnerId());
        followupListT.setStartDate(System.currentTimeMillis());
        // The doubles are turned into strings here, so the written values are whatever
        // onLocationUpdated last stored, or 0.0 if it never ran for this fragment.
        if (AppUtils.isValidString(""+latitude8)&&AppUtils.isValidString(""+longitude8)) {
          followupListT.setLat("" + latitude8);
          followupListT.setLang("" + longitude8);
          followupListT.setAccuracy("" + accuracy);
          followupListT.setProvider(locationProvider);
        }
        followupListT.setLastUpdateTime(System.currentTimeMillis());
        // getId() is called twice, so followupId and fbFollowUpRefId both take the new document's
        // id (the same value).
        followupListT.setFollowupId(followupRepository.getId());
        followupListT.setFbFollowUpRefId(followupRepository.getId());
        // set runs asynchronously and its result is not awaited; the calendar event, toast and
        // finish follow immediately.
        followupRepository.set(followupListT);

        DateTimeUtils.addCalendarEvent(getActivity(),"Recruitment Followup : "+lead.getName(),"Remarks : "+remarks,reminderTime);
        AppUtils.showCenterToast(getContext(), "Next follow-up updated");
        // Finishing closes the host activity, and this screen closes with it.
        getActivity().finish();
      }
    });
  }

  /**
   * Show dialog with a message and OK/Cancel buttons
   */
  public final void showPermissionDialog(String message, DialogInterface.OnClickListener listener) {
    // Cancel only dismisses the dialog; the positive listener decides what OK does.
    AlertDialog alertDialog = new AlertDialog.Builder(getContext())
        .setMessage(message)
        .setPositiveButton("OK", listener)
        .setNegativeButton("Cancel", null)
        .create();

    alertDialog.show();
  }

  @Override
  public void onLocationUpdated(Location location) {
    super.onLocationUpdated(location);
    try {
      // The setting is read again on every update, so a change takes effect at the next location.
      // Values 1 and 2 enable copying the fix. Any other value leaves the fields unchanged, and so
      // does any exception, which is swallowed.
      gpsTrackingSetting = Preferences.getInstance(getContext()).getOptionalString("gps_tracking");
      if ((AppUtils.isValidString(gpsTrackingSetting) && gpsTrackingSetting.equalsIgnoreCase("1")) ||
          (gpsTrackingSetting.equalsIgnoreCase("2"))) {
        latitude8 = location.getLatitude();
        longitude8 = location.getLongitude();
        locationProvider = location.getProvider();
        accuracy = location.getAccuracy();
      }
    } catch (Exception e) {
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FollowupViewModel viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
    // dateParser must exist before submit, which parses reminderTime with it; its pattern matches
    // the one the date validation uses.
    dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_lead_followup, container, false);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    if (requestCode == REQUEST_PERMISSIONS_CODE) {
      // Rechecks the list captured in onViewCreated instead of reading grantResults.
      for (String permission : pendingPermissions) {
        if (!isPermissionGranted(permission))
          deniedPermissions.add(permission);
      }

      // Ask for denied permissions
      if (deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Only the first denied permission decides whether the rationale dialog appears; when it
        // returns false, nothing more is asked. OK re-requests every denied permission with the
        // same code, so the answer comes back through this method.
        boolean showRationale = shouldShowRequestPermissionRationale(deniedPermissions.get(0));
        if (showRationale) {
          showPermissionDialog("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_PERMISSIONS_CODE);
            }
          });
        }
      }
    }
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    try {
      // Calendar access is asked for up front because submit adds a calendar event.
      CalendarUtils.requestCalendarPermissions(getActivity());

      session = UserSession.getInstance(getContext());
      try {
        boolean isGpsEnabled = isGpsEnabled();
        pendingPermissions = filterMissingPermissions(requiredPermissions);
        // Nothing is requested below API 23 or when no permission is missing. A failure in this
        // block is swallowed, so view setup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingPermissions.size() > 0)
          requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), REQUEST_PERMISSIONS_CODE);
      } catch (Exception e) {

      }


      vcRadio = view.findViewById(R.id.type_vc);
      // Only call and visit remain selectable.
      vcRadio.setVisibility(View.GONE);

      followupTypeGroup = view.findViewById(R.id.rgp_followup_type);
      titleText=view.findViewById(R.id.txt_title);
      hoursInputLayout=view.findViewById(R.id.edt_hrs_input);
      hoursLabel = view.findViewById(R.id.txt_hrs);
      hoursEdit = view.findViewById(R.id.edt_hrs);
      remarksEdit = view.findViewById(R.id.edt_remarks);
      submitButton = view.findViewById(R.id.btn_Submit);
      dateEdit = view.findViewById(R.id.edt_appointment_date);

      // The fragment must be hosted by RecruitmentDetailsActivity. Otherwise the cast throws, the
      // outer catch swallows it, and bindListeners never runs, which leaves the form without
      // handlers.
      lead = ((RecruitmentDetailsActivity) getActivity()).lead;

      titleText.setText("Next Follow-up Date");
      // Hours views start hidden to match the call type; the type group's listener shows them for
      // a visit.
      hoursLabel.setVisibility(View.GONE);
      hoursInputLayout.setVisibility(View.GONE);
      hoursEdit.setVisibility(View.GONE);

      bindListeners();

    } catch (Exception e) {
    }
  }

  /**
   * The display text and the saved value travel separately. onDateTimeSet only fills dateEdit in a
   * readable form, while onReminderSet supplies the string that submit validates and parses.
   */
  public DateTimeCallback dateTimeListener=
      new DateTimeCallback() {
        @Override
        public void onDateTimeSet(Date date) {
          try {
            DateFormat sdf = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
            dateEdit.setText(""+sdf.format(date));
          } catch (Exception e) {
          }
        }

        @Override
        public void onCancel(String msg) {

        }

        @Override
        public void onReminderSet(String date) {
          // The string is expected in yyyy-MM-dd HH:mm:ss form, since dateParser and the date
          // check both use that pattern.
          reminderTime=date;
        }

        @Override
        public void onClear() {
          // Clearing both keeps the field and reminderTime in step, so submit asks for a date
          // again.
          reminderTime="";
          dateEdit.setText("");
        }
      };

}
