/*
 * Lets a user pick the date and time of the next visit, enter remarks, and save a visit follow-up
 * to Firestore. onViewCreated requests any missing permissions with request code 101 and wires the
 * picker and the submit button. onActivityCreated prepares the yyyy-MM-dd HH:mm:ss parser that
 * submit relies on. The picker callback stores the chosen value in selectedDate and location
 * updates may store the latest fix. Submit validates the date, builds a FollowupListT from the
 * session, the date and the fix, writes it, and finishes the activity; setUserId must be called
 * first so the record refers to the visited user.
 */
package app.syvanor.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import com.norrorex.on.R;

import app.location.LocationFragment;

import app.viewmodel2.FollowupViewModel;

import com.google.firebase.firestore.DocumentReference;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;

public class NextVisitFragment extends LocationFragment {


    /**
     * Session of the signed-in user; it supplies the mobile number, the modifier, and the user and
     * owner ids written on submit.
     */
    private UserSession userInfo;
    /**
     * Parses selectedDate on submit; it must match the format the picker hands to
     * onDateTimeSelected.
     */
    private DateFormat dateParser;
    private String userId;
    private EditText remarksEdit;
    private EditText dateEdit;
    private Button submitButton;
    private String gpsTrackingSetting;
    private double latitude;
    private double longitude;
    private String locationProvider;
    private double accuracy;
    /**
     * Collects the permissions still denied after a request; they are re-requested when the
     * rationale dialog's OK is pressed.
     */
    private final ArrayList<String> deniedPermissions = new ArrayList<>();
    private final ArrayList<String> requiredPermissions = new ArrayList<>();
    private int defaultLimit = 10000;
    private int halfLimit = defaultLimit / 2;
    /**
     * Raw value from the picker in yyyy-MM-dd HH:mm:ss form; it is replaced on each selection and
     * reset by onCleared.
     */
    private String selectedDate = "";
    /**
     * The result of filterMissingPermissions, kept so that onRequestPermissionsResult can check
     * each entry again.
     */
    private ArrayList<String> pendingPermissions;
    /**
     * Epoch milliseconds of selectedDate, filled on submit when parsing succeeds.
     */
    private Long selectedTimestamp;

    /**
     * True from API 23 upward, the first level with runtime permissions.
     */
    private boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Returns a new list, in input order, holding only the permissions that isPermissionGranted
     * reports as missing; an empty input gives an empty list.
     */
    private ArrayList<String> filterMissingPermissions(final ArrayList<String> permissions) {
        final ArrayList<String> ungrantedPermissions = new ArrayList<String>();
        for (final String p : permissions) {
            if (!this.isPermissionGranted(p)) {
                ungrantedPermissions.add(p);
            }
        }
        return ungrantedPermissions;
    }

    private boolean isPermissionGranted(String permission) {
        // Below API 23 every permission counts as granted without a check; from 23 the context's
        // checkSelfPermission decides, so the fragment must be attached.
        return !isRuntimePermissionRequired()
                || Build.VERSION.SDK_INT < 23
                || getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            userInfo = UserSession.getInstance(getContext());
            //Setup permission
            try {
                // Only the missing permissions are requested, and nothing is requested when the
                // list comes back empty.
                pendingPermissions = filterMissingPermissions(requiredPermissions);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingPermissions.size() > 0) {
                    requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);
                }
            } catch (Exception e) {
            }

            remarksEdit = view.findViewById(R.id.edt_remarks);
            submitButton = view.findViewById(R.id.btn_Submit);
            dateEdit = view.findViewById(R.id.edt_appointment_date);

            // Listeners are wired only after all three views are found; a failure above skips
            // them, and the exception is dropped.
            setupListeners();


        } catch (Exception e) {

        }
    }

    /**
     * Only userId is kept; it becomes both refId and assetUserId of the saved follow-up.
     */
    public void setUserId(String userId,String sourceType) {
        this.userId = userId;
    }

    private void setupListeners() {
        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current time each time the field is tapped.
                Date rpick = new Date();
                DateTimePicker3.newInstance("Date & Time", rpick, dateSelectionListener, getActivity().getSupportFragmentManager()).show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarks = remarksEdit.getText().toString();
                if (AppUtils.isValidString(selectedDate)) {
                    try {
                        // A parse failure is ignored, leaving selectedTimestamp at its earlier
                        // value.
                        Date d = dateParser.parse(selectedDate);
                        selectedTimestamp = d.getTime();
                    } catch (Exception e) {
                    }
                } else {
                    AppUtils.showCenterToast(getContext(), "Please select Next Visit Date & Time");
                    return;
                }
                // Rejects the selection when DateHelper's isCurrentOnOrAfter returns true for it
                // under this pattern.
                if (DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", selectedDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select valid Next Visit Date & Time");
                    return;
                }


                DocumentReference collection = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                // taskDates gets only the date part, the text before the space, for example in
                // "<date> 14:30:00".
                String[] selectedValues = selectedDate.split(" ");
                List<String> taskDates = new ArrayList<>();
                taskDates.add(selectedValues[0]);

                // The random id passes through a string so that parseInt can set the integer _id;
                // the value must fit in an int.
                String id = DateTimeUtils.randomId() + "";
                FollowupListT followupListT = new FollowupListT();
                followupListT.set_id(Integer.parseInt(id));
                followupListT.setRefId(userId);
                followupListT.setAssetUserId(userId);
                followupListT.setAppType(StatusCodes.APP_TYPE_VISIT);
                followupListT.setRemarks(remarks);
                followupListT.setEstHours("0");
                followupListT.setTaskDate(taskDates);
                followupListT.setComplete(1);
                followupListT.setMobileNumber(userInfo.getMobileNumber());
                followupListT.setAlternateNumber("");
                // CalendarEventsFragment splits this value into the event's start date and start
                // time.
                followupListT.setRemiderTime(selectedDate);  //NextVisit Time
                followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                // Stored as a string; CalendarEventsFragment parses it back with Integer.parseInt.
                followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");
                followupListT.setStageId("");
                followupListT.setIsComp("0");

                followupListT.setModifiedBy(userInfo.getUserId());
                followupListT.setModifiedName(userInfo.getDisplayName());

                followupListT.setUserId(userInfo.getUserId());
                followupListT.setOwnerId(userInfo.getOwnerId());
                // startDate and lastUpdateTime both come from the clock at submit time, in epoch
                // milliseconds.
                followupListT.setStartDate(System.currentTimeMillis());

                // Coordinates are written only once a fix has been stored; 0.0/0.0 means no fix
                // arrived.
                if (latitude != 0.0 || longitude != 0.0) {
                    followupListT.setLat(latitude + "");
                    followupListT.setLang(longitude + "");
                    followupListT.setAccuracy(accuracy + "");
                    followupListT.setProvider(locationProvider);
                }

                followupListT.setLastUpdateTime(System.currentTimeMillis());
                followupListT.setServerLatestTime(null);

                // Both ids are the id of the one new follow-up document.
                followupListT.setFollowupId(collection.getId());
                followupListT.setFbFollowUpRefId(collection.getId());

                // set does not block; the toast and finish run without waiting for the write to
                // complete.
                collection.set(followupListT);
                AppUtils.showCenterToast(getContext(),"Next visit updated");
                getActivity().finish();

            }
        });
    }

    /**
     * OK runs the given listener; Cancel only dismisses the dialog.
     */
    private void showAlertDialog(String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getContext())
                .setMessage(msg)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        try {
            // The gps_tracking preference is read on every update, so a change takes effect at the
            // next fix.
            gpsTrackingSetting = Preferences.getInstance(getContext()).getOptionalString("gps_tracking");
            // A fix is stored only for the setting values 1 or 2, compared case-insensitively;
            // otherwise the previous values remain.
            if (AppUtils.isValidString(gpsTrackingSetting) && gpsTrackingSetting.equalsIgnoreCase("1") || gpsTrackingSetting.equalsIgnoreCase("2")) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                locationProvider = location.getProvider();
                accuracy = location.getAccuracy();
            }
        } catch (Exception e) {
        }
    }

    /**
     * onDateTimeSelected supplies the value that submit validates, while onDateTimeSet only
     * updates the text shown in the field.
     */
    private DateTimeCallback dateSelectionListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            selectedDate = "";
            dateEdit.setText("");
        }

        @Override
        public void onDateTimeSet(Date date) {
            try {
                // Display only: a weekday, the day, month and two-digit year, and a 12-hour time
                // with its AM/PM marker.
                DateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                dateEdit.setText("" + (dateFormat.format(date)));
            } catch (Exception e) {

            }
        }


        @Override
        public void onDateTimeSelected(String selectedDate) {
            NextVisitFragment.this.selectedDate = selectedDate;

        }

        @Override
        public void onDateTimeChanged(String selectedDate) {

        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FollowupViewModel viewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
        // Created once here and reused by every submit.
        dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visit_followup, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            // Each pending permission's grant state is checked again instead of reading
            // grantResults.
            for (String p : pendingPermissions) {
                if (!this.isPermissionGranted(p)) {
                    deniedPermissions.add(p);
                }
            }
            if (deniedPermissions.size() > 0 && Build.VERSION.SDK_INT >= 23) {
                // The rationale is checked only for the first denied permission; OK re-requests
                // all the denied ones with the same code 101, and Cancel does nothing.
                if (shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
                    showAlertDialog("These permissions are mandatory for the application. Please allow access.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 101);
                            }
                        }
                    });
                }
            }
        }
    }


}
