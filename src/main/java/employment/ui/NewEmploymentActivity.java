/*
 * Screen for creating or editing a lead record for the employment app type, with contact, address,
 * designation, appointment and label fields. The launching intent decides new or edit mode, and in
 * edit mode the stored lead is loaded through LeadViewModel and bound into the form. The save menu
 * item runs validateAndSave, which checks the fields, starts LiveData lookups for leads sharing
 * the contact number, alternate number or appointment text, and once they have answered calls saveLead only
 * when every result list is empty. saveLead writes a FollowupListT and the lead through the DocumentReference
 * collection objects and LeadViewModel, adds a calendar event when a reminder is set, and finishes
 * the activity. The label dialog, contact picker and date-time picker fill shared fields (labelId,
 * labelName, reminderTime) that saveLead reads later.
 */
package employment.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import android.Manifest;
import android.content.ContentResolver;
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

import app.callbacks.StatusListener;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.TextValidator;
import app.util.UserSession;

import app.calendar.CalendarUtils;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.MastersT;

import app.lead.viewmodel2.LeadViewModel;

import syvanor.roomdb.tables.LeadListT;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.firebase.firestore.DocumentReference;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import download.util.Logger;
import app.network.ApiResponse;

import app.meeting.LabelPickerDialog;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.ui.NewLabelActivity;

/**
 * Implements StatusListener so the refresh request can report back to this activity;
 * onStatusChanged receives that result.
 */
public class NewEmploymentActivity extends AppCompatActivity implements StatusListener {

    TextView labelTextView;
    EditText labelEdit,customerNameEdit,contactNumberEdit,altNumberEdit,emailEdit,addressEdit,designationEdit,appointmentDateEdit,remarksEdit;
    Button addMoreButton;
    UserSession userSession;
    /**
     * Request code that onActivityResult matches to write a place name and address into the
     * address field.
     */
    int REQUEST_CODE_SCAN = 21;
    private LoadFrameLayout loadFrame;
    /**
     * Label that will be saved on the lead; set from the intent's preset label, from an existing
     * lead or from the label dialog, and copied onto the lead in saveLead.
     */
    String labelId,labelName;
    /**
     * Label preset by the launching intent; when present, readIntentExtras stays in new mode and
     * initViews hides the label picker so this label cannot be changed.
     */
    String initialLabelId;
    String initialLabelName;

    /**
     * Built at the end of readIntentExtras with Places.GEO_DATA_API and Places.PLACE_DETECTION_API; onStart calls connect() and onStop calls
     * disconnect() on it, so it has to exist before the first onStart.
     */
    GoogleApiClient apiClient;
    /**
     * Callback for LabelPickerDialog: stores the picked label's id and title and shows the title;
     * any exception, such as from a null labelData, is swallowed before labelId changes, so the
     * previous label stays.
     */
    LabelPickerDialog.LabelSelectionListener labelSelectionListener = new LabelPickerDialog.LabelSelectionListener() {
        @Override
        public void onLabelAction(TaskLabelT labelData) {
            try {
                labelId = labelData.getLabelId();
                labelName = labelData.getTitle();
                labelTextView.setText("" + labelName);
                labelTextView.setVisibility(View.VISIBLE);
            }
            catch (Exception e)
            {
            }
        }
    };

    LeadViewModel viewModel;
    /**
     * Values expected in the "type" extra; validateAndSave picks its duplicate-check branch by
     * comparing type with these.
     */
    public static int TYPE_NEW = 1;
    public static int TYPE_EDIT = 2;
    /**
     * Stays TYPE_NEW when the intent carries no extras; with extras, getInt replaces it and yields
     * 0 if the key is absent, which matches neither branch in validateAndSave, so such a save
     * passes validation but runs no lookup and never saves.
     */
    int type = TYPE_NEW;
    /**
     * Lead being edited, filled by observeLead; saveLead creates a fresh record when this is still
     * null.
     */
    LeadListT lead;
    String leadId;
    /**
     * Set when extras arrive without a labelId; selects shareLead over insertLead in saveLead and
     * keeps the shown label from being cleared by a tap.
     */
    boolean isEdit = false;
    /**
     * Filled by loadDefaultStage; if no default stage is found it stays empty, and new leads and
     * their follow-ups then carry an empty stage id.
     */
    String leadStageId="";
    DateHelper dateUtil;

    /**
     * Callback for DateTimePicker3. The picker reports a choice twice: onDateTimeSelected stores
     * the string used for validation, the reminder and the calendar event, while onDateSelected
     * sets the text shown in the field, which is what the duplicate appointment lookup compares.
     */
    private DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing resets both values, so validateAndSave no longer demands a future time or
            // remarks.
            reminderTime = "";
            appointmentDateEdit.setText("");
        }

        @Override
        public void onDateTimeSelected(String dateTime) {
            reminderTime = dateTime;
        }

        @Override
        public void onDateTimeText(String dateTime) {

        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // Display pattern: abbreviated weekday, day, short month, two-digit year and
                // 12-hour time with an AM/PM marker.
                dateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateEdit.setText("" + dateFormat.format(date));
            }
            catch (Exception e)
            {

            }
        }

    };
    DateFormat dateFormat;
    /**
     * Picked date-time string, parsed in validateAndSave with "yyyy-MM-dd HH:mm:ss"; null until
     * the picker reports a choice, and never filled from an existing lead.
     */
    String reminderTime;
    /**
     * Results of the duplicate lookups. Each save tap sets a list it looks up to null (a skipped
     * lookup's to empty), and the delayed check waits until each observer has replaced its list
     * with the LiveData value.
     */
    List<LeadListT> newLeadsByPhone = new ArrayList<>();
    List<LeadListT> newLeadsByAltPhone = new ArrayList<>();
    List<LeadListT> newLeadsByAppointment = new ArrayList<>();
    List<LeadListT> editLeadsByPhone = new ArrayList<>();
    List<LeadListT> editLeadsByAltPhone = new ArrayList<>();
    List<LeadListT> editLeadsByAppointment = new ArrayList<>();

    private Toolbar toolbar;
    /**
     * Must run after readIntentExtras because it reads initialLabelId and initialLabelName; a
     * preset label hides labelEdit and shows the label as text instead.
     */
    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        labelTextView = findViewById(R.id.txt_label);
        labelEdit = findViewById(R.id.edt_label);
        customerNameEdit = findViewById(R.id.edt_cust_name);
        contactNumberEdit = findViewById(R.id.edt_contact_number);
        altNumberEdit = findViewById(R.id.edt_alt_number);
        emailEdit = findViewById(R.id.edt_email);
        addressEdit = findViewById(R.id.edt_address);
        appointmentDateEdit = findViewById(R.id.edt_appointment_date);
        remarksEdit = findViewById(R.id.edt_remarks);
        addMoreButton = findViewById(R.id.btn_add_more);
        designationEdit = findViewById(R.id.edt_designation);
        loadFrame = findViewById(R.id.loadFrameLayout);
        // The add-more button is always hidden on this screen.
        addMoreButton.setVisibility(View.GONE);

        if(AppUtils.isValidString(initialLabelId) && AppUtils.isValidString(initialLabelName)) {
            labelId = initialLabelId;
            labelName = initialLabelName;
            labelEdit.setVisibility(View.GONE);
            labelTextView.setText("" + labelName);
            labelTextView.setVisibility(View.VISIBLE);
        }

    }

    private boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * LiveData delivers only while the activity is at least started, so bindLead runs after
     * initViews has found the views even though the observer is registered earlier in onCreate;
     * each later change to the stored lead rebinds the form.
     */
    private void observeLead(String leadId) {
        viewModel.findByLeadId(leadId).observe(this, new Observer<LeadListT>() {
            @Override
            public void onChanged(@Nullable LeadListT leadListT) {
                lead = leadListT;
                bindLead(lead);
            }
        });
    }

    /**
     * Copies each non-empty field of the lead into its view and leaves the others as they are; a
     * lead with a label shows it as fixed text, otherwise labelEdit is shown for picking one. The
     * appointment field receives the stored text while reminderTime is left untouched.
     */
    private void bindLead(LeadListT lead) {
        if (lead == null) return;
        try {
            if (AppUtils.isValidString(lead.getLabelId())) {
                labelId = lead.getLabelId();
                labelName = lead.getLabelName();
                labelTextView.setText("" + labelName);
                labelTextView.setVisibility(View.VISIBLE);
                labelEdit.setVisibility(View.GONE);
            }
            else {
                labelTextView.setVisibility(View.GONE);
                labelEdit.setVisibility(View.VISIBLE);
            }
            if (AppUtils.isValidString(lead.getName())) {
                customerNameEdit.setText(lead.getName());
            }
            if (AppUtils.isValidString(lead.getMobileNumber())) {
                contactNumberEdit.setText(lead.getMobileNumber());
            }
            if (AppUtils.isValidString(lead.getAltNumber())) {
                altNumberEdit.setText(lead.getAltNumber());
            }

            if (AppUtils.isValidString(lead.getAddress())) {
                addressEdit.setText(lead.getAddress());
            }
            if (AppUtils.isValidString(lead.getEmail())) {
                emailEdit.setText(lead.getEmail());
            }
            if (AppUtils.isValidString(lead.getDesignation())) {
                designationEdit.setText(lead.getDesignation());
            }
            if (AppUtils.isValidString(lead.getAppointmentDate())) {
                appointmentDateEdit.setText(lead.getAppointmentDate());
            }
            if (AppUtils.isValidString(lead.getRemarks())) {
                remarksEdit.setText(lead.getRemarks());
            }

        }catch (Exception e)
        {

        }
    }

    /**
     * Once access is granted, tapping the contact icon again opens the picker, because the click
     * handler checks the permission on every tap.
     */
    private void requestContactsPermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.READ_CONTACTS},
                REQUEST_CODE_PERMISSION
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Writes the returned place name and address into the address field, separated by a
        // newline.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SCAN) {
            loadFrame.showContent();
            Place locationResult = PlacePicker.getPlace(data, this);
            final String nameAddr = String.format("%s", locationResult.getName());
            final String address = String.format("%s", locationResult.getAddress());
            final String lat = String.valueOf(locationResult.getLatLng().latitude);
            final String lng = String.valueOf(locationResult.getLatLng().longitude);
            String details = nameAddr + "\n" + address;
            addressEdit.setText(""+details);
        }
        else if (resultCode == RESULT_OK && requestCode == 1000) {
            Cursor cur = null, c = null;
            try
            {
                Uri contactData = data.getData();
                ContentResolver cr = getContentResolver();
                cur = getContentResolver().query(contactData, null, null, null, null);
                if (cur.moveToFirst()) {
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // has_phone holds the HAS_PHONE_NUMBER flag first and is replaced by the phone
                    // number only when that flag is "1".
                    String has_phone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    String ContactId = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                    if(has_phone.equalsIgnoreCase("1"))
                    {
                        c = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{ContactId}, null);

                        c.moveToFirst();
                        has_phone = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Spaces are removed before trimming, e.g. "+91 98765 43210" becomes
                        // "+919876543210".
                        has_phone = has_phone.replaceAll(" ","");
                    }
                    if(AppUtils.isValidString(has_phone))
                    {
                        fillContactFields(name, has_phone);
                    }
                    else
                    {
                        AppUtils.showCenterToast(getApplicationContext(),"Mobile Number Not Exist");
                    }
                }
            }
            catch (Exception e)
            {
            }
            finally
            {
                if (cur != null) cur.close();
                if (c != null) c.close();
            }
        }
        else if (requestCode == NewLabelActivity.REQUEST_MEMBERS) {
            showLabelDialog();
        }
    }

    int REQUEST_CODE_PERMISSION = 30;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_reccruitment);
        userSession = UserSession.getInstance(this);
        viewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        dateUtil = DateHelper.getInstance(getApplicationContext());
        readIntentExtras();
        loadDefaultStage();
        initViews();
        setupListeners();
        CalendarUtils.requestCalendarPermissions(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        MenuItem searchView = menu.findItem(R.id.menu_search);
        // The shared menu also holds a search item, which this screen hides.
        searchView.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_save:
                validateAndSave();
                break;

            case R.id.menu_refresh:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    // Runs only when a network connection is reported; this activity is passed as
                    // the listener, so the response arrives in onStatusChanged.
                    ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().syncUrl, new ContactJsonBuilder(this).buildDateJson(), true, this, new ServerSyncHandler(),2);
                }
                else
                {
                    AppUtils.showCenterToast(getApplicationContext(),"No Internet Connection.");
                }
                break;

        }

        // Every case falls through to the superclass, including after finish() for the up button.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with apiClient.disconnect() in onStop.
        apiClient.connect();
        Preferences preferences = Preferences.getInstance(getApplicationContext());
        // The "employment_read_view" preference is 0 between onStart and onResume, 1 after
        // onResume and 0 again from onPause.
        preferences.putInt("employment_read_view", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Preferences preferences = Preferences.getInstance(getApplicationContext());
        preferences.putInt("employment_read_view", 1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Preferences.getInstance(getApplicationContext()).putInt("employment_read_view", 0);
    }

    /**
     * All handlers are set inside one try block, so if one view is missing, the handlers after it
     * are never attached and no error is shown.
     */
    private void setupListeners() {
        try
        {
            findViewById(R.id.img_pickup_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (NewEmploymentActivity.this.hasContactsPermission()) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, 1000);
                        } else {
                            NewEmploymentActivity.this.requestContactsPermission();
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

            appointmentDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker always opens at the current time, not at a previously chosen one.
                    Date initialDate = new Date();
                    DateTimePicker3.newInstance("Date & Time", initialDate, dateTimeListener, getSupportFragmentManager()).show();
                }
            });

            labelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap clears the shown label only for a new lead without a preset label;
                    // labelEdit is not made visible again here.
                    if(!AppUtils.isValidString(initialLabelId) && !isEdit){
                        labelId = "";
                        labelName = "";
                        labelTextView.setVisibility(View.GONE);
                    }
                }
            });

            labelEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLabelDialog();
                }
            });
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. For example, a plain
     * name with no contact number passes the first five checks and fails at "Please enter Contact
     * Number". Only the name and contact number are required; the alternate number and email are
     * checked only when filled, and remarks become required once a reminder time is set.
     */
    private void validateAndSave() {
        try
        {
            String customerName = customerNameEdit.getText().toString();
            String contactNumber = contactNumberEdit.getText().toString();
            String alternateNumber = altNumberEdit.getText().toString();
            String email = emailEdit.getText().toString();
            String address = addressEdit.getText().toString();
            String appointmentDate = appointmentDateEdit.getText().toString();
            String remarks = remarksEdit.getText().toString();
            String designation = designationEdit.getText().toString();

            if(!AppUtils.isValidString(customerName))
            {
                AppUtils.showCenterToast(getApplicationContext(),"Please enter Candidate Name");
                return;
            }
            else if(AppUtils.isValidString(contactNumber) && AppUtils.isValidString(alternateNumber) && contactNumber.equalsIgnoreCase(alternateNumber))
            {
                AppUtils.showCenterToast(getApplicationContext(),"ContactNumber And AlternateNumber should not be same");
                return;
            }
            else if(AppUtils.isValidString(contactNumber) && !TextValidator.isValidPhone(contactNumber))
            {
                AppUtils.showCenterToast(getApplicationContext(),"Please enter valid Contact Number.");
                return;
            }
            else if(AppUtils.isValidString(alternateNumber) && !TextValidator.isValidPhone(alternateNumber))
            {
                AppUtils.showCenterToast(getApplicationContext(),"Please enter valid Alternate Number.");
                return;
            }
            else if(TextValidator.hasSpecialCharacters(customerName))
            {
                AppUtils.showCenterToast(getApplicationContext(),"Please remove special characters from Customer Name");
                return;
            }
            else if(!AppUtils.isValidString(contactNumber))
            {
                AppUtils.showCenterToast(getApplicationContext(),"Please enter Contact Number");
                return;
            }
            else if(AppUtils.isValidString(email) && !TextValidator.isValidEmail(email))
            {
                AppUtils.showCenterToast(getApplicationContext(),"Please enter valid email.");
                return;
            }
            else if(AppUtils.isValidString(reminderTime) && dateUtil.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss",reminderTime))
            {
                AppUtils.showCenterToast(getApplicationContext(),"Please select valid Appointment Date & Time.");
                return;
            }
            else if(AppUtils.isValidString(reminderTime) && !AppUtils.isValidString(remarks))
            {
                AppUtils.showCenterToast(getApplicationContext(),"Please enter Remarks");
                return;
            }

            // Each lookup is started only for a filled field; the observers are bound to this
            // activity's lifecycle and keep updating the list fields after this method returns.
            if(TYPE_NEW == type)
            {
                Logger.logMessage("NEW LEAD CHECK");
                newLeadsByPhone = null;
                newLeadsByAltPhone = AppUtils.isValidString(alternateNumber) ? null : new ArrayList<LeadListT>();
                newLeadsByAppointment = AppUtils.isValidString(appointmentDate) ? null : new ArrayList<LeadListT>();
                if(AppUtils.isValidString(contactNumber))
                    viewModel.findByMobileNumber(contactNumber).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {
                            newLeadsByPhone = leadListTS;
                        }
                    });




                if(AppUtils.isValidString(alternateNumber))
                    viewModel.getByAltNumber(alternateNumber).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {
                            newLeadsByAltPhone = leadListTS;
                        }
                    });



                if(AppUtils.isValidString(appointmentDate))
                    viewModel.getByAppointmentDate(appointmentDate).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {
                            newLeadsByAppointment = leadListTS;
                        }
                    });

                // Checks once the duplicate lookups above have delivered their results
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, again every 200 ms while a lookup has not
                        // delivered. The contact check needs no isValidString
                        // guard because validation already required the number.
                        if (newLeadsByPhone == null || newLeadsByAltPhone == null || newLeadsByAppointment == null) {
                            if (!isDestroyed()) new Handler().postDelayed(this, 200);
                            return;
                        }
                        Logger.logMessage("1.leadListTS1 - "+newLeadsByPhone.size());
                        Logger.logMessage("1.leadListTS2 - "+newLeadsByAltPhone.size());
                        Logger.logMessage("1.leadListTS3 - "+newLeadsByAppointment.size());
                        if(TYPE_NEW ==type && newLeadsByPhone.size()>0)
                        {
                            AppUtils.showCenterToast(getApplicationContext(),"1.Contact Number already existed.");
                            return;
                        }
                        else if(AppUtils.isValidString(alternateNumber) && TYPE_NEW ==type && newLeadsByAltPhone.size()>0)
                        {
                            AppUtils.showCenterToast(getApplicationContext(),"1.Alternate Number already existed.");
                            return;
                        }
                        else if(AppUtils.isValidString(appointmentDate) && TYPE_NEW==type && newLeadsByAppointment.size()>0)
                        {
                            AppUtils.showCenterToast(getApplicationContext(),"1.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                            return;
                        }
                        else {
                            // The values passed are those read before the delay, so edits made
                            // during the wait are not saved.
                            saveLead(remarks, customerName, alternateNumber, contactNumber, email,address,designation,appointmentDate);
                        }
                    }
                },200);

            }
            else if(TYPE_EDIT ==type)
            {

                Logger.logMessage("EDIT LEAD CHECK");
                editLeadsByPhone = null;
                editLeadsByAltPhone = AppUtils.isValidString(alternateNumber) ? null : new ArrayList<LeadListT>();
                editLeadsByAppointment = AppUtils.isValidString(appointmentDate) ? null : new ArrayList<LeadListT>();
                if(AppUtils.isValidString(contactNumber))
                    viewModel.findByMobileExcluding(contactNumber, leadId).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(@Nullable List<LeadListT> leadListT) {
                            editLeadsByPhone = leadListT;
                        }
                    });


                if(AppUtils.isValidString(alternateNumber))
                    viewModel.findByAltNumberExcluding(alternateNumber, leadId).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {
                            editLeadsByAltPhone = leadListTS;
                        }
                    });


                if(AppUtils.isValidString(appointmentDate))
                    viewModel.findByAppointmentDateExcluding(appointmentDate, leadId).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadListTS) {
                            editLeadsByAppointment = leadListTS;
                        }
                    });


                // Checks once the duplicate lookups above have delivered their results
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (editLeadsByPhone == null || editLeadsByAltPhone == null || editLeadsByAppointment == null) {
                            if (!isDestroyed()) new Handler().postDelayed(this, 200);
                            return;
                        }
                        Logger.logMessage("2.leadListTS4 - "+editLeadsByPhone.size());
                        Logger.logMessage("2.leadListTS5 - "+editLeadsByAltPhone.size());
                        Logger.logMessage("2.leadListTS6 - "+editLeadsByAppointment.size());
                        if(TYPE_EDIT ==type && editLeadsByPhone.size()>0)
                        {
                            AppUtils.showCenterToast(getApplicationContext(),"2.Contact Number already existed.");
                            return;
                        }
                        else if(AppUtils.isValidString(alternateNumber) && TYPE_EDIT==type && editLeadsByAltPhone.size()>0)
                        {
                            AppUtils.showCenterToast(getApplicationContext(),"2.Alternate Number already existed.");
                            return;
                        }
                        else if(AppUtils.isValidString(appointmentDate) && TYPE_EDIT==type && editLeadsByAppointment.size()>0)
                        {
                            AppUtils.showCenterToast(getApplicationContext(),"2.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                            return;
                        }
                        else {
                            saveLead(remarks, customerName, alternateNumber, contactNumber, email,address,designation,appointmentDate);
                        }
                    }
                },200);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Builds one follow-up per save and writes it with fbFollowupInstance.q before the lead is
     * updated. Whether lead is null picks the follow-up's refId and default type: a fresh record
     * uses a value from fbInstance.getId() with NEW_LEAD_FOLLOWUP_TYPE, an existing one uses leadId
     * with UPDATE_FOLLOWUP_TYPE; with a reminder, both use REMINDER_FOLLOWUP_TYPE. Any exception
     * skips finish(), so the form stays open.
     */
    private void saveLead(String remarks, String customerName, String alternateNumber, String contactNumber, String email,String address,String designation,String appointmentDate)
    {
        try
        {
            DocumentReference fbInstance = FirestoreConstants.getInstance().getCollection(FirestoreConstants.leadsList);
            DocumentReference fbFollowupInstance = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            FollowupListT followupListT;

            // These defaults are set only when creating the record, and the stage id comes from
            // loadDefaultStage.
            if (lead == null) {
                lead = new LeadListT();
                lead.setIsCustomer("E");
                lead.setCreatedBy(userSession.getUserId());
                lead.setCreatedName("" + userSession.getDisplayName());
                lead.setLeadStageId("" + leadStageId);
                lead.setLeadSource("4");

                followupListT = new FollowupListT();
                followupListT.setRefId(fbInstance.getId());

                if(AppUtils.isValidString(reminderTime))
                {
                    followupListT.setFollowupType(""+StatusCodes.REMINDER_FOLLOWUP_TYPE);
                    followupListT.setRemiderTime(reminderTime);
                }
                else
                {
                    followupListT.setFollowupType(""+StatusCodes.NEW_LEAD_FOLLOWUP_TYPE);
                }


                followupListT.setRemarks(remarks);
                followupListT.setAppType(StatusCodes.EMPLOYMENT_APP_TYPE);
                followupListT.setStageId(lead.getLeadStageId());
                followupListT.setIsComp("0");
                followupListT.setUserId(userSession.getUserId());
                followupListT.setOwnerId(userSession.getOwnerId());
                followupListT.setModifiedBy(userSession.getUserId());
                followupListT.setModifiedName("" + userSession.getDisplayName());
                followupListT.setMDate(dateUtil.formatCurrentDate(DateHelper.dateTimePattern));
                followupListT.setStartDate(System.currentTimeMillis());
                followupListT.setLastUpdateTime(System.currentTimeMillis());
                followupListT.setFollowupId(fbFollowupInstance.getId());
                followupListT.setFbFollowUpRefId(fbFollowupInstance.getId());

            } else {
                followupListT = new FollowupListT();
                followupListT.setRefId(leadId);

                if(AppUtils.isValidString(reminderTime))
                {
                    followupListT.setFollowupType(""+StatusCodes.REMINDER_FOLLOWUP_TYPE);
                    followupListT.setRemiderTime(reminderTime);
                }
                else
                {
                    followupListT.setFollowupType(""+StatusCodes.UPDATE_FOLLOWUP_TYPE);
                }
                followupListT.setRemarks(remarks);
                followupListT.setAppType(StatusCodes.EMPLOYMENT_APP_TYPE);
                followupListT.setStageId(lead.getLeadStageId());
                followupListT.setIsComp("0");
                followupListT.setUserId(userSession.getUserId());
                followupListT.setOwnerId(userSession.getOwnerId());
                followupListT.setModifiedBy(userSession.getUserId());
                followupListT.setModifiedName("" + userSession.getDisplayName());
                followupListT.setMDate(dateUtil.formatCurrentDate(DateHelper.dateTimePattern));
                followupListT.setStartDate(System.currentTimeMillis());
                followupListT.setLastUpdateTime(System.currentTimeMillis());
                followupListT.setFollowupId(fbFollowupInstance.getId());
                followupListT.setFbFollowUpRefId(fbFollowupInstance.getId());

            }

            fbFollowupInstance.set(followupListT);

            // The fields below are copied from the form on every save and overwrite any stored
            // values.
            lead.setStatus("1");
            lead.setOwnerId(userSession.getOwnerId());
            lead.setProjectId(userSession.getProjectId());
            lead.setLabelId(labelId);
            // A null labelName is stored as an empty name.
            lead.setLabelName(labelName != null ? labelName : "");
            lead.setName(customerName);
            lead.setMobileNumber(contactNumber);
            lead.setAltNumber(alternateNumber);
            // The calendar event is added only when a reminder was picked; the lead's appointment
            // date ends up as the displayed field text, because that assignment comes after this
            // block.
            if(AppUtils.isValidString(""+reminderTime))
            {
                lead.setAppointmentDate(""+reminderTime);
                DateTimeUtils.addCalendarEvent(this,"Employee Appointment : "+customerName,"Remarks : "+remarks,reminderTime);
            }
            lead.setAppointmentDate(appointmentDate);
            lead.setEmail(email);
            lead.setAddress(""+address);
            lead.setDesignation(""+designation);
            lead.setRemarks(remarks);

            // isEdit, not whether lead was null, chooses the write path: edits clear
            // serverLatestTime and go through shareLead, while new records get id fields from
            // fbInstance.getId(), the current user in users, creation times, a write with fbInstance.q
            // and a local insert.
            if (isEdit) {
                lead.setModifiedBy(userSession.getUserId());
                lead.setModifiedName(userSession.getDisplayName());
                lead.setLastUpdateTime(System.currentTimeMillis());
                lead.setServerLatestTime(null);
                AppUtils.showCenterToast(getApplicationContext(),"Updated Successfully");
                viewModel.shareLead(lead);
            } else {
                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                lead.setUsers(users);
                lead.setLeadId(fbInstance.getId());
                lead.setFbLeadId(fbInstance.getId());
                lead.setCreatedDate(System.currentTimeMillis());
                lead.setLastUpdateTime(System.currentTimeMillis());
                AppUtils.showCenterToast(getApplicationContext(),"Created Successfully");
                fbInstance.set(lead);
                viewModel.insertLead(lead);
            }

            // Reached only if nothing above threw, after the success toast has been shown.
            finish();
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Any extras bundle without a labelId switches to edit mode and starts loading the lead named
     * by "id"; a bundle with a labelId keeps new mode and only presets the label. apiClient is
     * built whether or not extras exist.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
            leadId = extras.getString("id");
            initialLabelId = extras.getString("labelId");
            initialLabelName = extras.getString("labelName");

            if(!AppUtils.isValidString(initialLabelId)) {
                isEdit = true;
                observeLead(leadId);
            }
        }

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);
        apiClient = builder.build();

    }

    /**
     * Keeps the trailing ten characters: "+919876543210" has length 13, so substring(3, 13) gives
     * "9876543210". A number shorter than ten characters is kept whole.
     */
    private void fillContactFields(String name, String contactNumber)
    {
        try
        {
            customerNameEdit.setText(name);
            int length = contactNumber.length();
            // Keep only the last ten digits of the picked number
            contactNumber = contactNumber.substring(Math.max(0, length - 10), length);
            contactNumberEdit.setText(contactNumber);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Looks up the master row with masterType 'empStages' and mDefault 'Y', querying a second time
     * if the first call returns null; if both miss, the null dereference is caught and leadStageId
     * stays empty.
     */
    private void loadDefaultStage() {
        // Runs on the calling thread: the Runnable is invoked directly, not started
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    MastersT masters = DataRepository.getInstance(NewEmploymentActivity.this.getApplicationContext())
                            .getMaster("masterType ='empStages' and mDefault ='Y'");

                    if (masters == null) {
                        masters = DataRepository.getInstance(NewEmploymentActivity.this.getApplicationContext())
                                .getMaster("masterType ='empStages' and mDefault ='Y'");
                    }
                    leadStageId = masters.getMasterId();

                } catch (Exception e) {

                }
            }
        });
        t.run();
    }

    /**
     * Opens LabelPickerDialog with labelSelectionListener and EMPLOYMENT_LABEL_TYPE; reached from
     * labelEdit and on return from NewLabelActivity.
     */
    private void showLabelDialog() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            LabelPickerDialog editNameDialogFragment = new LabelPickerDialog();
            editNameDialogFragment.configure(labelSelectionListener, StatusCodes.EMPLOYMENT_LABEL_TYPE);
            editNameDialogFragment.show(fm, "dialog_label_data");

        } catch (Exception e) {

        }
    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int i) {

    }
}
