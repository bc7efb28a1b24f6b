/*
 * Runs a form screen that creates a recruitment lead or edits an existing one, together with a
 * follow-up record. onCreate reads the intent extras, loads the default stage and wires the views,
 * and in edit mode it observes the stored lead to fill the form. The fields can be filled by hand
 * or from a picked contact, a label dialog or a date-time picker. Saving first validates the form
 * in order, then starts duplicate lookups and checks their results once they have answered. Only if no
 * duplicate is found does saveLead write the follow-up and the lead and close the screen.
 */
package recruitment.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.MastersT;

import syvanor.roomdb.tables.LeadListT;

import leads.viewmodel.LeadViewModel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.firebase.firestore.DocumentReference;
import download.util.Logger;
import app.network.ApiResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.config.AppConfig;
import app.callbacks.StatusListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.TextValidator;
import app.util.DateHelper;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.UserSession;
import app.util.StatusCodes;
import app.util.DateTimeUtils;
import app.config.ServerRequestTask;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.copy.DataRepository;
import app.calendar.CalendarUtils;
import app.meeting.LabelPickerDialog;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.ui.NewLabelActivity;

public class NewRecruitmentActivity extends AppCompatActivity implements StatusListener {

    TextView labelTextView;
    EditText labelField;

    /**
     * Built at the end of readIntentExtras, which onCreate calls, so it is set before onStart
     * calls connect() on it and before onStop calls disconnect() on it.
     */
    GoogleApiClient apiClient;

    UserSession userSession;
    private LeadViewModel viewModel;
    Toolbar toolbar;
    EditText customerNameField;
    EditText contactNumberField;
    EditText altNumberField;
    EditText emailField;
    EditText addressField;
    EditText appointmentDateField;
    EditText remarksField;
    Button addMoreButton;
    EditText designationField;
    /**
     * Starts empty and is set by loadDefaultStage. If no default stage row is found, getMasterId
     * throws, the exception is swallowed and this stays "", and new leads then get an empty stage
     * id.
     */
    String leadStageId = "";

    /**
     * The label chosen for this lead, set from the intent, the stored lead or the picker dialog.
     * saveLead writes both fields onto the lead.
     */
    String labelId;
    String labelName;
    String recordId;
    /**
     * Label passed in the intent extras. When valid, it fixes the label for this screen, and its
     * absence is what switches the screen into edit mode.
     */
    String initialLabelId;
    String initialLabelName;

    /**
     * Compared against mode in validateAndSave to choose the duplicate-check branch. These fields
     * are static but not final, so any code can reassign them.
     */
    public static int newMode = 1;
    public static int editMode = 2;

    /**
     * Matched in onActivityResult to read a picked place. The contact pick uses the literal 1000
     * instead.
     */
    int placeRequestCode = 21;
    int permissionRequestCode = 30;

    /**
     * Stores the label picked in LabelPickerDialog and shows its title in the text view. The text
     * view can later be tapped to clear the label.
     */
    LabelPickerDialog.LabelSelectionListener labelListener=new LabelPickerDialog.LabelSelectionListener() {
        @Override
        public void onLabelAction(TaskLabelT taskLabel) {
            try {

                labelId=taskLabel.getLabelId();
                labelName = taskLabel.getTitle();
                labelTextView.setText(""+labelName);
                labelTextView.setVisibility(View.VISIBLE);


            } catch (Exception e) {

            }
        }
    };
    private LoadFrameLayout loadFrame;

    /**
     * Must run after readIntentExtras, because it reads initialLabelId and initialLabelName to
     * decide whether the label is preset.
     */
    private void initViews() {

        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        labelTextView=findViewById(R.id.txt_label);
        labelField=findViewById(R.id.edt_label);

        customerNameField = (EditText) findViewById(R.id.edt_cust_name);
        contactNumberField = (EditText) findViewById(R.id.edt_contact_number);
        altNumberField = (EditText) findViewById(R.id.edt_alt_number);
        emailField = (EditText) findViewById(R.id.edt_email);
        addressField = (EditText) findViewById(R.id.edt_address);
        appointmentDateField = (EditText) findViewById(R.id.edt_appointment_date);
        remarksField = (EditText) findViewById(R.id.edt_remarks);
        addMoreButton = (Button) findViewById(R.id.btn_add_more);
        designationField = (EditText) findViewById(R.id.edt_designation);
        loadFrame=findViewById(R.id.loadFrameLayout);
        // The add-more button is always hidden on this screen.
        addMoreButton.setVisibility(View.GONE);

        // A label passed in by the caller is fixed for this lead
        if (AppUtils.isValidString(initialLabelId)&&AppUtils.isValidString(initialLabelName)){
            labelId=initialLabelId;
            labelName=initialLabelName;

            // Hiding the input removes the way to open the label picker. The text-view click
            // handler also refuses to clear the label because initialLabelName is valid.
            labelField.setVisibility(View.GONE);
            labelTextView.setText(""+labelName);
            labelTextView.setVisibility(View.VISIBLE);

        }

    }



    /**
     * Defaults to newMode. readIntentExtras overwrites it from the "type" extra, and Bundle.getInt
     * returns 0 when that key is absent, which matches neither mode, so validateAndSave then
     * starts no save.
     */
    int mode = newMode;
    /**
     * Set independently of mode. It is true whenever extras exist without a valid label id, and it
     * decides between syncLead and updateLead in saveLead.
     */
    boolean isEditMode = false;

    /**
     * The request code 30 comes back to the system permission callback. After this call the pick
     * is not started, so the user has to tap the contact icon again.
     */
    private void askContactPermission() {

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, permissionRequestCode);


    }

    private boolean checkContactPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);


        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;
        }
    }


    /**
     * Null for a new lead. In edit mode it is filled by observeLead. saveLead builds a new
     * LeadListT when this is still null.
     */
    LeadListT lead;

    /**
     * Looks up the master row whose type is recStages and whose default flag is Y, and keeps its
     * id as the stage for new leads.
     */
    private void loadDefaultStage() {

        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MastersT mastersT;

                    mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='recStages' and mDefault ='Y'");
                    if (mastersT == null) {
                        mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='recStages' and mDefault ='Y'");
                    }
                    leadStageId = mastersT.getMasterId();
                } catch (Exception e) {

                }
            }
        });
        // Calling run() rather than start() runs the Runnable on the calling main thread, so
        // leadStageId is already set when onCreate goes on to initViews.
        thread.run();

    }

    private void setListeners() {

        try {

            findViewById(R.id.img_pickup_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (checkContactPermission()) {

                            Intent contactPickupIntent = new Intent(Intent.ACTION_PICK,
                                    ContactsContract.Contacts.CONTENT_URI);

                            // The request code 1000 selects the contact branch in
                            // onActivityResult, which reads the name and first phone number.
                            startActivityForResult(contactPickupIntent, 1000);

                        } else {


                            askContactPermission();

                        }

                    } catch (Exception e) {

                    }

                }
            });

            findViewById(R.id.img_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            appointmentDateField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Date initialDate = new Date();
                    // The picker always opens at the current time, even when the field already
                    // shows an appointment. Results come back through dateTimeListener.
                    DateTimePicker3.create("Date & Time", initialDate, dateTimeListener, getSupportFragmentManager()).show();

                }
            });

            labelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clearing is allowed only for a label the user picked: a preset label or a
                    // lead opened for editing keeps its label. After clearing, labelField is the
                    // way to choose again.
                    if (!AppUtils.isValidString(initialLabelName)&&!isEditMode) {
                        labelId = "";
                        labelName="";
                        labelTextView.setVisibility(View.GONE);
                    }

                }
            });

            labelField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLabelDialog();
                }
            });


        } catch (Exception e) {

        }

    }


    /**
     * Machine-readable appointment time from the picker's onTextSelected. validateAndSave parses
     * it with the pattern yyyy-MM-dd HH:mm:ss, and a non-empty value makes the follow-up an
     * appointment.
     */
    String appointmentTime;




    private DateFormat dateFormat;

    /**
     * Splits the picker result in two. onDateSelected only updates the display text, while
     * onTextSelected supplies appointmentTime, and validation and saving rely on that value.
     */
    private DateTimeCallback dateTimeListener =new DateTimeCallback() {
        @Override
        public void onDateSelected(Date date) {

            try {

                // Display form: abbreviated weekday, day, short month, two-digit year, then a
                // 12-hour time with an AM/PM marker. This text is what gets stored as the lead's
                // appointment date.
                dateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateField.setText(""+dateFormat.format(date));

            } catch (Exception e){

            }

        }

        @Override
        public void onTextSelected(String selectedText) {

             appointmentTime=selectedText;

        }

        @Override
        public void onTextChanged(String text) {

        }

        @Override
        public void onCleared() {
             // Clears both the stored time and the display text, so validation no longer requires
             // remarks.
             appointmentTime="";
            appointmentDateField.setText("");
        }
    };
    private DateHelper dateHelper;

    /**
     * Called from the lead observer each time the stored lead changes, so edits typed into the
     * form can be overwritten by a later emission.
     */
    private void populateFields(LeadListT lead) {

        if (lead==null){
            return;
        }

        try {


            // A lead with a label shows it read-only and hides the picker input. Otherwise the
            // picker is shown.
            if (AppUtils.isValidString(lead.getLabelId())) {


                labelId=lead.getLabelId();
                labelName=lead.getLabelName();

                labelTextView.setText(""+labelName);
                labelTextView.setVisibility(View.VISIBLE);
                labelField.setVisibility(View.GONE);


            }

            else {

                labelTextView.setVisibility(View.GONE);
                labelField.setVisibility(View.VISIBLE);
            }



            // Only non-empty values are copied, so a blank stored value leaves the field's current
            // text unchanged.
            if (AppUtils.isValidString(lead.getName()))
                customerNameField.setText(lead.getName());
            if (AppUtils.isValidString(lead.getMobileNumber()))
                contactNumberField.setText(lead.getMobileNumber());
            if (AppUtils.isValidString(lead.getAltNumber()))
                altNumberField.setText(lead.getAltNumber());
            if (AppUtils.isValidString(lead.getAddress()))
                addressField.setText(lead.getAddress());
            if (AppUtils.isValidString(lead.getEmail()))
                emailField.setText(lead.getEmail());
            if (AppUtils.isValidString(lead.getDesignation()))
                designationField.setText(lead.getDesignation());
            if (AppUtils.isValidString(lead.getAppointmentDate()))
                appointmentDateField.setText(lead.getAppointmentDate());
            if (AppUtils.isValidString(lead.getRemarks()))
                remarksField.setText(lead.getRemarks());


        } catch (Exception e) {

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // In the place branch, the name and address are joined on two lines and written to the
        // address field.
        if (resultCode == RESULT_OK && requestCode == placeRequestCode) {

            loadFrame.showContent();
            Place place = PlacePicker.getPlace(resultIntent, this);

            // String.format with "%s" turns a null into the text "null" instead of throwing.
            String name = String.format("%s", place.getName());
            String address = String.format("%s", place.getAddress());
            String latitude = String.valueOf(place.getLatLng().latitude);
            String longitude = String.valueOf(place.getLatLng().longitude);

            String output = name + "\n" + address;

            addressField.setText(""+ output);


        } else if (resultCode == RESULT_OK && requestCode == 1000) {

            Cursor contacts = null, phoneCursor = null;
            try {

                Uri contactData = resultIntent.getData();

                // The picked contact's URI is queried with all columns, and only its first row is
                // read.
                contacts = getContentResolver().query(contactData, null, null, null, null);

                if (contacts.moveToFirst()) {

                    String firstName = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String hasPhoneNumber = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    String contactId = contacts.getString(contacts.getColumnIndexOrThrow(ContactsContract.Contacts._ID));



                    // Replaces the flag with the contact's first phone number
                    if (hasPhoneNumber.equalsIgnoreCase("1")) {
                        // The phone table is filtered by the contact id, and only the first number
                        // is used. Its spaces are removed, and the result replaces the has-number
                        // flag in hasPhoneNumber.
                        phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                        phoneCursor.moveToFirst();
                        String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        hasPhoneNumber = phoneNumber.replaceAll(" ", "");
                    }

                    if (AppUtils.isValidString(hasPhoneNumber)) {


                    // Passes the number on to be cut to its last ten digits before display.
                    fillContactFields(firstName, hasPhoneNumber);

                    } else {

                        AppUtils.showCenterToast(getApplicationContext(), "Mobile Number Not Exist");
                    }
                }
            } catch (Exception e) {

            } finally {
                if (contacts != null) contacts.close();
                if (phoneCursor != null) phoneCursor.close();
            }
        } else if (requestCode == NewLabelActivity.REQUEST_MEMBERS) {


            // Returning from the label screen always reopens the picker, whatever the result code,
            // so a newly created label can be chosen.
            showLabelDialog();

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_reccruitment);

        userSession = UserSession.getInstance(this);
        viewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        dateHelper = DateHelper.getInstance(getApplicationContext());
        // Runs before initViews because it sets mode, the initial label and apiClient. The lead
        // observer it registers delivers only once the activity is started, so the views exist by
        // then.
        readIntentExtras();
        loadDefaultStage();
        initViews();
        // Must follow initViews, because every listener is attached to a view found there.
        setListeners();

        CalendarUtils.requestCalendarPermissions(this);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        // The shared menu layout is reused, with search hidden, so only save and refresh stay
        // visible.
        menu.findItem(R.id.menu_search).setVisible(false);

        return super.onCreateOptionsMenu(menu);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                finish();

                break;

            case R.id.menu_save:

                validateAndSave();

                break;
            case R.id.menu_refresh:

                if (AppUtils.isNetworkConnected(getApplicationContext())) {

                    // Passes this activity as the status listener, whose onStatusChanged is empty,
                    // so the screen does nothing with the refresh result.
                    ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().serverUrl, new ContactJsonBuilder(this).buildDateJson(), true, this, new ServerSyncHandler(), 2);

                } else {

                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");

                }


                break;


        }

        // Every case falls through to the superclass, whose return value is what gets returned.
        return super.onOptionsItemSelected(item);

    }



    /**
     * Filled asynchronously by the observers registered in validateAndSave and read by the delayed
     * check. Each save attempt sets a list it looks up to null (a skipped lookup's to empty), and
     * the check waits until an observer has replaced it.
     */
    List<LeadListT> phoneDuplicates=new ArrayList<>();
    List<LeadListT> altDuplicates=new ArrayList<>();
    List<LeadListT> appointmentDuplicates=new ArrayList<>();
    List<LeadListT> editPhoneDuplicates=new ArrayList<>();
    List<LeadListT> editAltDuplicates=new ArrayList<>();
    List<LeadListT> editAppointmentDuplicates=new ArrayList<>();

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. For example, with a
     * name, phone "9876543210" and the same alt number, the same-number check fails before either
     * number is validated.
     */
    private void validateAndSave() {


        try {

            String name = customerNameField.getText().toString();
            String phoneNumber = contactNumberField.getText().toString();
            String altNumber = altNumberField.getText().toString();
            String email = emailField.getText().toString();
            String address = addressField.getText().toString();
            String appointmentDate = appointmentDateField.getText().toString();
            String remarks = remarksField.getText().toString();
            String designation = designationField.getText().toString();


            // Only the name is checked before the phone rules. The "enter Contact Number" check
            // comes later, so an empty phone first passes the format checks.
            if (!AppUtils.isValidString(name)) {

                AppUtils.showCenterToast(getApplicationContext(), "Please enter Candidate Name");
                return;
            }

            // The comparison ignores case. It runs only when both numbers are present.
            if (AppUtils.isValidString(phoneNumber)&&AppUtils.isValidString(altNumber)){

                if (phoneNumber.equalsIgnoreCase(altNumber)) {

                    AppUtils.showCenterToast(getApplicationContext(), "ContactNumber And AlternateNumber should not be same");
                    return;
                }

            }


            if (AppUtils.isValidString(phoneNumber)) {
                if (!TextValidator.isValidPhone(phoneNumber)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Contact Number.");
                    return;
                }
            }


            if (AppUtils.isValidString(altNumber)) {
                if (!TextValidator.isValidPhone(altNumber)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Alternate Number.");
                    return;
                }
            }

            // The name's special-character check runs after the phone format checks, so a bad
            // phone is reported first.
            if (TextValidator.hasSpecialCharacters(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please remove special characters from Customer Name");
                return;
            }
            if (!AppUtils.isValidString(phoneNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Contact Number");
                return;
            }
            if (AppUtils.isValidString(email)) {

                if (!TextValidator.isValidEmail(email)) {

                    AppUtils.showCenterToast(getApplicationContext(), "Please enter valid email.");
                    return;
                }
            }


            if (AppUtils.isValidString(appointmentTime)) {

                // Rejects a time that is not in the future: if now is on or after the picked time,
                // saving stops.
                if (dateHelper.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", appointmentTime)) {

                    AppUtils.showCenterToast(getApplicationContext(), "Please select valid Appointment Date & Time.");
                    return;
                }


            }



            // An appointment makes remarks required. Without one, empty remarks are accepted.
            if (AppUtils.isValidString(appointmentTime)) {
                if (!AppUtils.isValidString(remarks)) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please enter Remarks");
                    return;
                }
            }




            if (NewRecruitmentActivity.newMode==mode){

                Logger.logMessage("NEW LEAD CHECK");
                phoneDuplicates = null;
                altDuplicates = AppUtils.isValidString(altNumber) ? null : new ArrayList<LeadListT>();
                appointmentDuplicates = AppUtils.isValidString(appointmentDate) ? null : new ArrayList<LeadListT>();

                if (AppUtils.isValidString(phoneNumber)){

                    // Each lookup is registered with this activity as owner, so it keeps updating
                    // its list for the activity's lifetime. A fresh observer is added on every
                    // save attempt.
                    viewModel.getLeadsByFilter(phoneNumber).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {


                            phoneDuplicates=leadListTS;

                        }
                    });

                }


                if (AppUtils.isValidString(altNumber)){

                    viewModel.getLeads(altNumber).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {

                            altDuplicates=leadListTS;

                        }
                    });
                }


                if (AppUtils.isValidString(appointmentDate)) {

                    viewModel.getLeadsByStage(appointmentDate).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {

                            appointmentDuplicates=leadListTS;

                        }
                    });

                }



                Handler handler=new Handler();

                // Checks the duplicate lookups once their results have arrived
                Runnable runnable=new Runnable() {
                    @Override
                    public void run() {
                        if (phoneDuplicates == null || altDuplicates == null || appointmentDuplicates == null) {
                            if (!isDestroyed()) handler.postDelayed(this, 200);
                            return;
                        }
                        Logger.logMessage("1.leadListTS1 - "+ phoneDuplicates.size());
                        Logger.logMessage("1.leadListTS2 - "+ altDuplicates.size());
                        Logger.logMessage("1.leadListTS3 - "+ appointmentDuplicates.size());
                        // Reported in priority order: phone, then alternate number, then
                        // appointment. Only the first duplicate found is shown, and any duplicate
                        // blocks the save.
                        if (NewRecruitmentActivity.newMode==mode&&phoneDuplicates.size()>0){

                            AppUtils.showCenterToast(getApplicationContext(), "1.Contact Number already existed.");

                        }else if (AppUtils.isValidString(altNumber)&&NewRecruitmentActivity.newMode==mode&&altDuplicates.size()>0){

                            AppUtils.showCenterToast(getApplicationContext(), "1.Alternate Number already existed.");

                        }else if (AppUtils.isValidString(appointmentDate)&&NewRecruitmentActivity.newMode==mode&&appointmentDuplicates.size()>0){

                            AppUtils.showCenterToast(getApplicationContext(), "1.Appointment already existed on same Date&Time.\n please select Different Date&Time");


                        } else {

                            // The values captured when save was tapped are used, not what the
                            // fields hold after the wait.
                            saveLead(remarks, name, altNumber, phoneNumber, email, address, designation, appointmentDate);
                        }
                    }
                };
                handler.postDelayed(runnable,200);





            } else if (NewRecruitmentActivity.editMode==mode){

                Logger.logMessage("EDIT LEAD CHECK");
                editPhoneDuplicates = null;
                editAltDuplicates = AppUtils.isValidString(altNumber) ? null : new ArrayList<LeadListT>();
                editAppointmentDuplicates = AppUtils.isValidString(appointmentDate) ? null : new ArrayList<LeadListT>();

                if (AppUtils.isValidString(phoneNumber)){

                    // In edit mode the lookups also take recordId alongside the value, and they
                    // use different view-model queries from the new-lead branch.
                    viewModel.getLeadsByName(phoneNumber,recordId).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {

                            editPhoneDuplicates=leadListTS;
                        }
                    });

                }
                if (AppUtils.isValidString(altNumber)){
                    viewModel.getLeadsByRange(altNumber,recordId).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {

                            editAltDuplicates=leadListTS;

                        }
                    });

                }



                if (AppUtils.isValidString(appointmentDate)) {

                    viewModel.getLeadsByDate(appointmentDate,recordId).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {


                            editAppointmentDuplicates=leadListTS;

                        }
                    });
                }



                Handler handler=new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (editPhoneDuplicates == null || editAltDuplicates == null || editAppointmentDuplicates == null) {
                            if (!isDestroyed()) handler.postDelayed(this, 200);
                            return;
                        }

                        Logger.logMessage("2.leadListTS4 - "+ editPhoneDuplicates.size());
                        Logger.logMessage("2.leadListTS5 - "+ editAltDuplicates.size());
                        Logger.logMessage("2.leadListTS6 - "+ editAppointmentDuplicates.size());

                        // Same priority and blocking as the new-lead check, using the edit-mode
                        // lists.
                        if (NewRecruitmentActivity.editMode==mode&&editPhoneDuplicates.size()>0){

                            AppUtils.showCenterToast(getApplicationContext(), "2.Contact Number already existed.");

                        }else if (AppUtils.isValidString(altNumber)&&NewRecruitmentActivity.editMode==mode&&editAltDuplicates.size()>0){

                            AppUtils.showCenterToast(getApplicationContext(), "2.Alternate Number already existed.");


                        }else if (AppUtils.isValidString(appointmentDate)&&NewRecruitmentActivity.editMode==mode&&editAppointmentDuplicates.size()>0){

                            AppUtils.showCenterToast(getApplicationContext(), "2.Appointment already existed on same Date&Time.\n please select Different Date&Time");


                        } else {

                            saveLead(remarks, name, altNumber, phoneNumber, email, address, designation, appointmentDate);
                        }

                    }
                },200);





            }


        } catch (Exception e) {

        }




    }

    /**
     * Always builds a new follow-up, then fills in the lead's fields. An existing lead is synced,
     * while a new one gets ids, its user list and is stored. Any exception is swallowed, so on
     * failure the screen stays open with no message.
     */
    private void saveLead(String remarks, String name, String altNumber, String phoneNumber, String email, String address, String designation, String appointmentDate) {
        try {

            DocumentReference leadRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.leadsList);
            DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            FollowupListT followup = null;
            String refId = "";


            // Stage and creator are set only on a new lead, and the stage is set before the
            // follow-up copies it through getLeadStageId.
            if (lead == null) {


                lead = new LeadListT();
                lead.setIsCustomer("R");
                lead.setCreatedBy(userSession.getUserId());
                lead.setCreatedName("" + userSession.getDisplayName());
                lead.setLeadStageId("" + leadStageId);

                lead.setLeadSource("4");


                followup = new FollowupListT();

                refId = leadRepository.getId();


                followup.setRefId(refId);

                // A picked appointment makes this an appointment follow-up carrying the reminder
                // time. Otherwise the type is NEW here and UPDATE in the edit branch.
                if (AppUtils.isValidString(appointmentTime)) {
                    followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_APPOINTMENT);
                    followup.setRemiderTime(appointmentTime);
                } else {
                    followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_NEW);
                }
                followup.setRemarks(remarks);
                followup.setAppType(StatusCodes.APP_TYPE_RECRUITMENT);
                followup.setStageId(lead.getLeadStageId());
                followup.setIsComp("0");
                followup.setUserId(userSession.getUserId());
                followup.setOwnerId(userSession.getOwnerId());
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName("" + userSession.getDisplayName());
                followup.setMDate(dateHelper.formatCurrentDate(DateHelper.dateTimePattern));
                followup.setStartDate(System.currentTimeMillis());
                followup.setLastUpdateTime(System.currentTimeMillis());

                followup.setFollowupId(followupRepository.getId());
                refId = followupRepository.getId();


            } else {


                followup = new FollowupListT();
                // An edited lead's follow-up refers to the intent's record id.
                refId = recordId;


                followup.setRefId(refId);

                if (AppUtils.isValidString(appointmentTime)) {
                    followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_APPOINTMENT);
                    followup.setRemiderTime(appointmentTime);
                } else {
                    followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_UPDATE);
                }
                followup.setRemarks(remarks);
                followup.setAppType(StatusCodes.APP_TYPE_RECRUITMENT);
                followup.setStageId(lead.getLeadStageId());
                followup.setIsComp("0");
                followup.setUserId(userSession.getUserId());
                followup.setOwnerId(userSession.getOwnerId());
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName("" + userSession.getDisplayName());
                followup.setMDate(dateHelper.formatCurrentDate(DateHelper.dateTimePattern));
                followup.setStartDate(System.currentTimeMillis());
                followup.setLastUpdateTime(System.currentTimeMillis());

                followup.setFollowupId(followupRepository.getId());
                refId = followupRepository.getId();

            }

            // Set from refId after both branches, so this link always holds the last value given
            // to refId.
            followup.setFbFollowUpRefId(refId);

            followupRepository.set(followup);

            // Shared by both paths: status "1", the session's owner and project, and the current
            // label. A lead saved without a label stores an empty label name.
            lead.setStatus("1");
            lead.setOwnerId(userSession.getOwnerId());
            lead.setProjectId(userSession.getProjectId());
            lead.setLabelId(labelId);
            lead.setLabelName(labelName == null ? "" : labelName);



            lead.setName(name);
            lead.setMobileNumber(phoneNumber);
            lead.setAltNumber(altNumber);
            if (AppUtils.isValidString(""+ appointmentTime)){

                lead.setAppointmentDate(""+ appointmentTime);

                // The calendar entry is added before the lead is stored, and it stays even if a
                // later step throws.
                DateTimeUtils.addCalendarEvent(this,"Recruitment Appointment : "+ name,"Remarks : "+ remarks, appointmentTime);

            }
            lead.setAppointmentDate(appointmentDate);
            lead.setEmail(email);
            lead.setAddress(""+address);
            lead.setDesignation(""+designation);
            lead.setRemarks(remarks);

            // The toast is shown before the sync call, so the user sees success even if the sync
            // throws afterwards.
            if (isEditMode) {

                lead.setModifiedBy(userSession.getUserId());
                lead.setModifiedName(userSession.getDisplayName());
                lead.setLastUpdateTime(System.currentTimeMillis());
                // Clears the stored server time together with setting a new last-update time
                // before the lead is passed to syncLead.
                lead.setServerLatestTime(null);
                AppUtils.showCenterToast(NewRecruitmentActivity.this, "Updated Successfully");


                viewModel.syncLead(lead);

            }

            else {


                // The creating user becomes the only member of a new lead's user list.
                List<String> users = new ArrayList();
                users.add(userSession.getUserId());
                lead.setUsers(users);


                lead.setLeadId(leadRepository.getId());
                lead.setFbLeadId(leadRepository.getId());
                lead.setCreatedDate(System.currentTimeMillis());
                lead.setLastUpdateTime(System.currentTimeMillis());


                AppUtils.showCenterToast(NewRecruitmentActivity.this, "Created Successfully");


                // A new lead is handed both to leadRepository.q and to the view model.
                leadRepository.set(lead);
                viewModel.updateLead(lead);


            }



            // Reached only when every step above succeeded, so the screen closes after either kind
            // of save.
            finish();


        } catch (Exception e) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onStart writes 0 and onResume then writes 1, so the flag reads 1 while the screen is in
        // the foreground.
        Preferences.getInstance(getApplicationContext()).putInt("recruitment_read_view", 1);
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    public void onStop() {


        super.onStop();
        apiClient.disconnect();


    }


    @Override
    public void onStart() {


        super.onStart();
        apiClient.connect();
        Preferences.getInstance(getApplicationContext()).putInt("recruitment_read_view", 0);
    }

    @Override
    public void onStatusChanged(ApiResponse response, int type) {

    }


    /**
     * Each call creates a new dialog fragment. The choice comes back through labelListener, and
     * the recruitment app type is passed in.
     */
    private void showLabelDialog() {


        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            LabelPickerDialog myDialogFragment = new LabelPickerDialog();
            myDialogFragment.configure( labelListener,StatusCodes.APP_TYPE_RECRUITMENT);
            myDialogFragment.show(fragmentManager,"dialog_label_data");

        } catch (Exception e) {

        }

    }

    private void readIntentExtras() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Absent keys give 0 for the type and null for the strings, as Bundle defaults.
            mode = extras.getInt("type");
            recordId = extras.getString("id");

            initialLabelId=extras.getString("labelId");
            initialLabelName=extras.getString("labelName");

            // Without a preset label an existing lead is being edited
            if (!AppUtils.isValidString(initialLabelId)){
                // Edit mode follows only from the missing label id and not from mode, so an intent
                // with neither label nor id observes a null id.
                isEditMode = true;
                observeLead(recordId);
            }


        }


        // Runs whether or not extras exist, so apiClient is always set by the end of onCreate.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(NewRecruitmentActivity.this);
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);

        apiClient = builder.build();
    }

    /**
     * The observer replaces lead and refills the form on every emission. A null emission clears
     * lead, and populateFields then returns without changing the form.
     */
    private void observeLead(String leadId) {

        viewModel.getLeadById(leadId).observe(this, new Observer<LeadListT>() {
            @Override
            public void onChanged(@Nullable LeadListT leadListT) {


                lead=leadListT;

                populateFields(lead);

            }
        });



     }




    /**
     * Any exception is swallowed after the name is set, so the name can change while the number
     * field stays as it was.
     */
    private void fillContactFields(String firstName, String phoneNumber) {

        try {

            customerNameField.setText(firstName);
            // Keeps the last ten digits of the number
            int l = phoneNumber.length();
            // Example: "+919876543210" has length 13, so substring(3, 13) gives "9876543210". A
            // number shorter than ten characters is kept whole.
            phoneNumber = phoneNumber.substring(Math.max(0, l - 10), l);

            contactNumberField.setText(phoneNumber);

        } catch (Exception e) {

        }


    }

}
