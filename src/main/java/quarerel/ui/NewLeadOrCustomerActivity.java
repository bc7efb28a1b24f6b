/*
 * Collects a new lead's or customer's details, checks them, looks for existing records with the
 * same numbers or appointment, and then writes one lead record and one follow-up record. onCreate
 * loads the default stage ids, binds the views and registers listeners. The lead/customer radio
 * group sets leadType, which later chooses the label category, the duplicate lookups, the stage id
 * and the isCustomer flag. Contact-picker and place-pick results arrive in onActivityResult; place
 * coordinates are reverse-geocoded on a worker thread and handed back to AddressHandler to fill
 * the address field. Saving runs validateAndSave, which starts lookups that fill the match-list
 * fields, checks those lists once they are filled, and only then calls saveLead.
 */
package quarerel.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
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


import syvanor.roomdb.tables.LeadListT;

import download.util.Logger;
import app.network.ApiResponse;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.firebase.firestore.DocumentReference;

import app.meeting.LabelPickerDialog;

import app.lead.LeadViewModel;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.ui.NewLabelActivity;

/**
 * Implements StatusListener so it can be passed as the callback of the refresh request;
 * onStatusChanged ignores every response.
 */
public class NewLeadOrCustomerActivity extends AppCompatActivity implements StatusListener {
    public EditText nameEdit, contactEdit, emailEdit, companyEdit, addressEdit, remarksEdit, appointmentDateEdit,
            designationEdit, altNumberEdit;
    public TextView leadTypeText, leadCustomerText,labelText;
    public EditText labelEdit;
    public Button addMoreButton;
    public RadioGroup leadTypeGroup, leadCustomerGroup;
    public Toolbar toolbar;
    public DateHelper settings;

    /**
     * Both stay null unless a place-pick result arrives; saveLead adds the geotag and address only
     * when both are set.
     */
    public String latitude, longitude;
    public UserSession session;
    public LeadViewModel leadViewModel;
    public app.lead.viewmodel.LeadViewModel customerViewModel;

    /**
     * Request codes checked in onActivityResult; the contact picker uses the literal 1000 instead
     * of a field.
     */
    public int placePickRequestCode = 21;
    public int permissionRequestCode = 30;
    /**
     * Set by labelSelectionListener when a label is chosen and reset to empty strings when the
     * shown label is tapped; saveLead copies both onto the lead.
     */
    public String labelId, labelName;
    /**
     * Stores the chosen label's id and title and shows the title; any exception is swallowed, so a
     * failure leaves the previous label in place.
     */
    public LabelPickerDialog.LabelSelectionListener labelSelectionListener = new LabelPickerDialog.LabelSelectionListener() {
        @Override
        public void onLabelAction(TaskLabelT label) {
            try {
                labelId = label.getLabelId();
                labelName = label.getTitle();
                labelText.setText("" + labelName);
                labelText.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    };

    /**
     * 1 means lead and 2 means customer; the radio listener is the only code that changes it, and
     * it sets only these two values.
     */
    public int leadType = 1;

    public DateFormat dateFormat;
    /**
     * Holds the picker's raw date-time value, which validation parses with the pattern "yyyy-MM-dd
     * HH:mm:ss"; the text shown in appointmentDateEdit is formatted separately and is a different
     * string.
     */
    public String appointmentDate;
    public LoadFrameLayout loadFrame;
    public GoogleApiClient apiClient;
    /**
     * Start empty and are filled by loadLeadStage and loadCustomerStage; if a lookup fails the id
     * stays "" and is saved as such.
     */
    public String leadStageId = "", customerStageId = "";
    public NewLeadOrCustomerActivity activity;
    public LeadListT lead;

    /**
     * The picker reports in two steps: onDateTimeSelected stores the value used for validation,
     * and onDateSelected formats the text for display.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {

        @Override
        public void onCleared() {
            // Clearing resets both the stored value and the visible text, so validation and
            // saveLead skip every appointment-related step.
            appointmentDate = "";
            appointmentDateEdit.setText("");
        }

        @Override
        public void onDateTimeSelected(String dateTime) {
            appointmentDate = dateTime;
        }

        @Override
        public void onDateTimeText(String dateTime) {
        }

        @Override
        public void onDateSelected(java.util.Date date) {
            try {
                // Produces weekday, day, abbreviated month and two-digit year, then a 12-hour time
                // with an AM/PM marker, in the default locale.
                dateFormat = new SimpleDateFormat("EEE, d MMM yy, " + "hh:mm aaa");
                appointmentDateEdit.setText("" + dateFormat.format(date));
            } catch (Exception e) {

            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lead);
        activity = NewLeadOrCustomerActivity.this;
        session = UserSession.getInstance(activity);
        leadViewModel = ViewModelProviders.of(NewLeadOrCustomerActivity.this).get(LeadViewModel.class);
        customerViewModel = ViewModelProviders.of(NewLeadOrCustomerActivity.this).get(app.lead.viewmodel.LeadViewModel.class);
        settings = DateHelper.getInstance(getApplicationContext());
        // Both stage loaders call run() instead of start(), so their queries run on this thread
        // and finish before the views are bound.
        loadLeadStage();
        loadCustomerStage();
        initViews();
        setListeners();
        // The client must be built here because onStart calls connect() on it, and onStart always
        // follows onCreate.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);
        apiClient = builder.build();
        // Requested up front because saveLead may add a calendar event when an appointment is set.
        CalendarUtils.requestCalendarPermissions(this);
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        leadTypeGroup = findViewById(R.id.rgp_lead);
        labelText = findViewById(R.id.txt_label);
        leadTypeText = findViewById(R.id.txt_lead_type);
        leadCustomerText = findViewById(R.id.txt_lead_customer);
        leadCustomerGroup = findViewById(R.id.rgp_lead_customer);
        labelEdit = findViewById(R.id.edt_label);
        nameEdit = findViewById(R.id.edt_cust_name);
        contactEdit = findViewById(R.id.edt_contact_number);
        altNumberEdit = findViewById(R.id.edt_alt_number);
        emailEdit = findViewById(R.id.edt_email);
        companyEdit = findViewById(R.id.edt_company);
        addressEdit = findViewById(R.id.edt_address);
        appointmentDateEdit = findViewById(R.id.edt_appointment_date);
        remarksEdit = findViewById(R.id.edt_remarks);
        addMoreButton = findViewById(R.id.btn_add_more);
        designationEdit = findViewById(R.id.edt_designation);
        TextView addressHeader = findViewById(R.id.txt_address);
        loadFrame = findViewById(R.id.loadFrameLayout);

        // Only the lead/customer chooser is shown; the lead-type group, its heading and the
        // add-more button stay hidden.
        addMoreButton.setVisibility(View.GONE);
        leadTypeGroup.setVisibility(View.GONE);
        leadTypeText.setVisibility(View.GONE);
        leadCustomerText.setVisibility(View.VISIBLE);
        leadCustomerGroup.setVisibility(View.VISIBLE);

    }

    public final void setListeners() {
        // One try covers every registration, so an exception in an earlier one leaves the later
        // listeners unregistered.
        try {
            findViewById(R.id.img_pickup_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The picker opens only when READ_CONTACTS is granted; otherwise only the
                        // permission request is shown, and the user must tap again after granting
                        // it.
                        if (hasContactsPermission()) {
                            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(contactPickerIntent, 1000);
                        } else {
                            requestContactsPermission();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            findViewById(R.id.img_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            appointmentDateEdit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Date date = new Date();
                    // The picker starts at the current time and reports back through
                    // dateTimeListener.
                    DateTimePicker3.newInstance("Date & Time", date, dateTimeListener, getSupportFragmentManager()).show();

                }
            });
            labelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the shown label removes it: the id and name are emptied and the text
                    // is hidden.
                    labelId = "";
                    labelName = "";
                    labelText.setVisibility(View.GONE);
                }
            });

            labelEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLabelDialog();
                }
            });

            leadCustomerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Any checked id other than the two types leaves leadType unchanged.
                    switch (i) {
                        case R.id.type_lead:
                            leadType = 1;
                            break;
                        case R.id.type_customer:
                            leadType = 2;
                            break;
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * The label category follows leadType, so labels offered for a lead differ from those offered
     * for a customer.
     */
    public final void showLabelDialog() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            LabelPickerDialog labelPickerDialog = new LabelPickerDialog();
            if (leadType == 1) {
                labelPickerDialog.configure(labelSelectionListener, StatusCodes.APP_TYPE_LEAD);
            } else if (leadType == 2) {
                labelPickerDialog.configure(labelSelectionListener, StatusCodes.APP_TYPE_CUSTOMER);
            }
            labelPickerDialog.show(fm, "dialog_label_data");
        } catch (Exception e) {

        }
    }

    public final boolean hasContactsPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestContactsPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, permissionRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A place result is handled only with RESULT_OK. The coordinates are kept as strings for
        // saveLead, and the same values go to reverseGeocode together with a new AddressHandler,
        // whose reply later fills the address field.
        if (resultCode == this.RESULT_OK && requestCode == placePickRequestCode) {
            loadFrame.showContent();
            Place result = PlacePicker.getPlace(data, this);
            latitude = String.valueOf(result.getLatLng().latitude);
            longitude = String.valueOf(result.getLatLng().longitude);
            Logger.logMessage("Lead or Customer place = " + latitude + "--" + longitude);
            reverseGeocode(result.getLatLng().latitude, result.getLatLng().longitude, activity, new AddressHandler());
        } else if (resultCode == this.RESULT_OK && requestCode == 1000) {
            Cursor cur = null, phones = null;
            try {
                Uri contactData = data.getData();
                cur = getContentResolver().query(contactData, null, null, null, null);
                // Only the first row is read. When HAS_PHONE_NUMBER is "1", the first matching
                // phone row's "data1" column replaces the flag and its spaces are removed, e.g.
                // "98 7654 3210" becomes "9876543210". Any cursor failure is swallowed by the
                // catch.
                if (cur.moveToFirst()) {
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String phoneNumber = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    String contactID = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    if (phoneNumber.equalsIgnoreCase("1")) {
                        phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactID}, null);
                        phones.moveToFirst();
                        phoneNumber = phones.getString(phones.getColumnIndex("data1"));
                        phoneNumber = phoneNumber.replaceAll(" ", "");
                    }
                    if (AppUtils.isValidString(phoneNumber)) {
                        fillContact(name, phoneNumber);
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Mobile Number Not Exist");
                    }
                }
            } catch (Exception e) {
            } finally {
                if (cur != null) cur.close();
                if (phones != null) phones.close();
            }
        } else if (requestCode == NewLabelActivity.REQUEST_MEMBERS) {
            // Any return from NewLabelActivity reopens the label dialog, whatever its result code,
            // so a new label can be chosen straight away.
            showLabelDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        // The shared menu is reused with the search item hidden, which leaves save and refresh.
        menu.findItem(R.id.menu_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.menu_save:
                validateAndSave();
                break;
            case R.id.menu_refresh:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    // Sends the date JSON to the refresh URL with a progress dialog and request
                    // type 2; this activity's onStatusChanged does nothing with the reply.
                    ServerRequestTask.newInstance().executeWithDialog(NewLeadOrCustomerActivity.this,
                            AppConfig.getInstance().refreshUrl, new ContactJsonBuilder(NewLeadOrCustomerActivity.this).buildDateJson(), true,
                            NewLeadOrCustomerActivity.this, new ServerSyncHandler(), 2);
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onStart, so while the screen is visible this flag ends as 1, and the
        // 0 set in onStart is overwritten at once.
        Preferences.getInstance(getApplicationContext()).putInt("lead_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // connect() here and disconnect() in onStop are paired with the visible lifetime; the client comes from
        // onCreate.
        apiClient.connect();
        Preferences.getInstance(getApplicationContext()).putInt("lead_read_view", 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    public final void validateAndSave() {
        try {
            String name = nameEdit.getText().toString();
            String contactNumber = contactEdit.getText().toString();
            String altNumber = altNumberEdit.getText().toString();
            String email = emailEdit.getText().toString();
            String address = addressEdit.getText().toString();
            String companyName = companyEdit.getText().toString();
            String appointment = appointmentDateEdit.getText().toString();
            String remarks = remarksEdit.getText().toString();
            String designation = designationEdit.getText().toString();

            // Checks run in a fixed order and the first failure shows a toast and returns. For
            // example, an empty name stops the save before any number is looked at. The contact
            // number is required, but that is checked only after the equality and format checks.
            if (!AppUtils.isValidString(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Name");
                return;
            }
            // The two numbers are compared ignoring case, and only when both are filled in.
            if (AppUtils.isValidString(contactNumber) && AppUtils.isValidString(altNumber) && contactNumber.equalsIgnoreCase(altNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "ContactNumber And AlternateNumber should not be same");
                return;
            }
            if (AppUtils.isValidString(contactNumber) && !TextValidator.isValidPhone(contactNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Contact Number.");
                return;
            }
            if (AppUtils.isValidString(altNumber) && !TextValidator.isValidPhone(altNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Alternate Number.");
                return;
            }

            if (TextValidator.hasSpecialCharacters(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please remove special characters from Name");
                return;
            }
            if (!AppUtils.isValidString(contactNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Contact Number");
                return;
            }
            if (AppUtils.isValidString(email) && !TextValidator.isValidEmail(email)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid email.");
                return;
            }

            // The stored picker value, not the displayed text, is parsed; a past date-time rejects
            // the save.
            if (AppUtils.isValidString(appointmentDate) && settings.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", appointmentDate)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please select valid Appointment Date & Time.");
                return;
            }
            // An appointment needs remarks, because the remarks become the follow-up text and the
            // calendar event body.
            if(AppUtils.isValidString(appointmentDate) && !AppUtils.isValidString(remarks)){
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Remarks");
                return;
            }

            // Each lookup returns LiveData observed with this activity's lifecycle; its callback
            // replaces the matching list field. Every save attempt registers new observers. The
            // appointment lookups use the displayed text rather than appointmentDate.
            contactMatches = leadType == 1 ? null : new ArrayList<LeadListT>();
            alternateMatches = leadType == 1 && AppUtils.isValidString(altNumber) ? null : new ArrayList<LeadListT>();
            appointmentMatches = leadType == 1 && AppUtils.isValidString(appointment) ? null : new ArrayList<LeadListT>();
            customerContactMatches = leadType == 2 ? null : new ArrayList<LeadListT>();
            customerAlternateMatches = leadType == 2 && AppUtils.isValidString(altNumber) ? null : new ArrayList<LeadListT>();
            customerAppointmentMatches = leadType == 2 && AppUtils.isValidString(appointment) ? null : new ArrayList<LeadListT>();
            if (leadType == 1 && AppUtils.isValidString(contactNumber)) {
                leadViewModel.observeLeadsByFilter(contactNumber).observe(this, new Observer<List<LeadListT>>() {
                    @Override
                    public void onChanged(List<LeadListT> matches) {
                        contactMatches = matches;
                    }
                });
            }
            if (leadType == 1 && AppUtils.isValidString(altNumber)) {
                leadViewModel.observeLeadsByKey(altNumber).observe(this, new Observer<List<LeadListT>>() {
                    @Override
                    public void onChanged(List<LeadListT> leadListTS) {
                        alternateMatches = leadListTS;
                    }
                });
            }
            if (leadType == 1 && AppUtils.isValidString(appointment)) {
                leadViewModel.observeLeadsByAgentList(appointment).observe(this, new Observer<List<LeadListT>>() {
                    @Override
                    public void onChanged(List<LeadListT> matches) {
                        appointmentMatches = matches;
                    }
                });
            }

            // For customers the same three checks use the customer view model, filling the
            // customer* lists.
            if (leadType == 2 && AppUtils.isValidString(contactNumber)) {
                customerViewModel.getLeadsByProduct(contactNumber).observe(this, new Observer<List<LeadListT>>() {
                    @Override
                    public void onChanged(List<LeadListT> leadListTS) {
                        customerContactMatches = leadListTS;
                    }
                });
            }
            if (leadType == 2 && AppUtils.isValidString(altNumber)) {
                customerViewModel.getLeadsByCampaign(altNumber).observe(this, new Observer<List<LeadListT>>() {
                    @Override
                    public void onChanged(List<LeadListT> leadListTS) {
                        customerAlternateMatches = leadListTS;
                    }
                });
            }
            if (leadType == 2 && AppUtils.isValidString(appointment)) {
                customerViewModel.getLeadsByCity(appointment).observe(this, new Observer<List<LeadListT>>() {
                    @Override
                    public void onChanged(List<LeadListT> list) {
                        customerAppointmentMatches = list;
                    }
                });
            }

            // Check the duplicate lookups once they have delivered, before saving
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs again every 200 ms while a lookup started above has not delivered
                    // (its list is null; a list not looked up was set empty).
                    if (contactMatches == null || alternateMatches == null || appointmentMatches == null
                            || customerContactMatches == null || customerAlternateMatches == null || customerAppointmentMatches == null) {
                        if (!isDestroyed()) new Handler().postDelayed(this, 200);
                        return;
                    }
                    // The first match in the chain wins: with leadType 2 and a contact match, only
                    // "2.Contact Number already existed." is shown and nothing is saved. The "1."
                    // and "2." prefixes tell lead and customer messages apart.
                    if (AppUtils.isValidString(contactNumber) && leadType == 1 && contactMatches.size() > 0) {
                        AppUtils.showCenterToast(getApplicationContext(), "1.Contact Number already existed.");
                    } else if (AppUtils.isValidString(altNumber) && leadType == 1 && alternateMatches.size() > 0) {
                        AppUtils.showCenterToast(getApplicationContext(), "1.Alternate Number already existed.");
                    } else if (AppUtils.isValidString(appointment) && leadType == 1 && appointmentMatches.size() > 0) {
                        AppUtils.showCenterToast(getApplicationContext(), "1.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                    } else if (AppUtils.isValidString(contactNumber) && leadType == 2 && customerContactMatches.size() > 0) {
                        AppUtils.showCenterToast(getApplicationContext(), "2.Contact Number already existed.");
                    } else if (AppUtils.isValidString(altNumber) && leadType == 2 && customerAlternateMatches.size() > 0) {
                        AppUtils.showCenterToast(getApplicationContext(), "2.Alternate Number already existed.");
                    } else if (AppUtils.isValidString(appointment) && leadType == 2 && customerAppointmentMatches.size() > 0) {
                        AppUtils.showCenterToast(getApplicationContext(), "2.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                    } else {
                        // Reached only when no applicable list has entries; the displayed
                        // appointment text is passed along with the other fields.
                        saveLead(companyName, remarks, name, contactNumber, altNumber, email, address, designation, appointment);
                    }
                }
            }, 200);

        } catch (Exception e) {
        }
    }

    /**
     * Keeps the last ten characters of the number: "+919876543210" (13 characters) becomes
     * substring(3, 13), which is "9876543210". A number shorter than ten is kept whole.
     */
    public final void fillContact(String name, String phoneNo) {
        try {
            nameEdit.setText(name);
            int len = phoneNo.length();
            String mobileNumber10 = phoneNo.substring(Math.max(0, len - 10), len);
            contactEdit.setText(mobileNumber10);
        } catch (Exception e) {
        }
    }

    public final void saveLead(String companyName, String remarks, String name,String contactNumber, String altNumber,
                          String email, String address, String designation, String appointment) {
        try {
            // References into the lead and follow-up collections named in FirestoreConstants; the
            // follow-up is built and written first, and the lead second.
            DocumentReference leadReference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.leadsList);
            DocumentReference reference = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            lead = new LeadListT();
            lead.setCreatedBy(session.getUserId());
            lead.setCreatedName("" + session.getDisplayName());
            lead.setOwnerUserId(session.getUserId());
            // Every lead created here gets source "4".
            lead.setLeadSource("4");

            // leadType picks both the stage id and isCustomer: 1 gives the default lead stage with
            // "N", and 2 gives the customer stage with "Y".
            if (leadType == 1){
                lead.setLeadStageId("" + leadStageId);
                lead.setIsCustomer("N");
            }else if (leadType == 2){
                lead.setLeadStageId("" + customerStageId);
                lead.setIsCustomer("Y");
            }


            FollowupListT task = new FollowupListT();
            task.setRefId(leadReference.getId());
            // A set appointment turns the follow-up into a reminder at that time; otherwise it is
            // a general follow-up.
            if(AppUtils.isValidString(appointmentDate)) {
                task.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_REMINDER);
                task.setRemiderTime(appointmentDate);
            }else{
                task.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_GENERAL);
            }
            // With company "ABC" and remarks "Call back", the follow-up text is "Company Name :
            // ABC", a newline, then "Call back".
            if(AppUtils.isValidString(companyName)) {
                task.setRemarks("Company Name : " + companyName + "\n" + remarks);
            }else{
                task.setRemarks(remarks);
            }
            if(leadType == 1){
                task.setAppType(StatusCodes.APP_TYPE_LEAD);
                task.setStageId(leadStageId);
            }else if(leadType == 2){
                task.setAppType(StatusCodes.APP_TYPE_CUSTOMER);
                task.setStageId(customerStageId);
            }

            // New follow-ups start with isComp "0". The start and last-update times are epoch
            // milliseconds, and mDate is a formatted string of the current time.
            task.setIsComp("0");
            task.setUserId(session.getUserId());
            task.setOwnerId(session.getOwnerId());
            task.setModifiedBy(session.getUserId());
            task.setModifiedName("" + session.getDisplayName());
            task.setMDate(settings.formatCurrentDate(DateHelper.dateTimePattern));
            task.setStartDate(System.currentTimeMillis());
            task.setLastUpdateTime(System.currentTimeMillis());
            task.setFollowupId(reference.getId());
            task.setFbFollowUpRefId(reference.getId());
            reference.set(task);

            lead.setStatus("1");
            lead.setOwnerId(session.getOwnerId());
            lead.setProjectId(session.getProjectId());
            lead.setLabelId(labelId);
            lead.setLabelName(labelName == null ? "" : labelName);
            lead.setName(name);
            lead.setMobileNumber(contactNumber);
            lead.setAltNumber(altNumber);
            // The calendar event is added only when the picker value is set. The
            // setAppointmentDate call that follows always runs, so the lead finally stores the
            // displayed appointment text.
            if (AppUtils.isValidString("" + appointmentDate)) {
                lead.setAppointmentDate("" + appointmentDate);
                DateTimeUtils.addCalendarEvent(getApplicationContext(), "LeadAppointment : " + name,
                        "Remarks : " + remarks, appointmentDate);
            }
            lead.setAppointmentDate(appointment);
            lead.setEmail(email);
            // The address is saved only together with coordinates, so a typed address without a
            // picked place is left off the lead.
            if (AppUtils.isValidString(latitude) && AppUtils.isValidString(longitude)) {
                lead.setLat("" + latitude);
                lead.setLon("" + longitude);
                lead.setAddress("" + address);
                lead.setIsGeoTag(1);
            }
            lead.setCompanyName("" + companyName);
            lead.setLeadData("");
            lead.setDesignation("" + designation);
            lead.setRemarks(remarks);
            // The creator is the only user listed on the new lead.
            List<String> users = new ArrayList<>();
            users.add(session.getUserId());
            lead.setUsers(users);
            lead.setLeadId(leadReference.getId());
            lead.setFbLeadId(leadReference.getId());
            lead.setCreatedDate(System.currentTimeMillis());
            lead.setLastUpdateTime(System.currentTimeMillis());

            // The lead is written to the remote collection and also passed to the local view
            // model. The success toast and finish() follow only if no exception occurs; otherwise
            // the catch leaves the screen open with no message.
            leadReference.set(lead);
            leadViewModel.updateLead(lead);

            AppUtils.showCenterToast(getApplicationContext(), "Created Successfully");
            finish();

        } catch (Exception e) {
        }
    }

    @Override
    public void onStatusChanged(ApiResponse response, int requestType) {
    }

    /**
     * Static so it does not rely on this activity's fields. Geocoding runs on a new thread, and
     * the result goes back through the given Handler, so the handler decides which thread updates
     * the views.
     */
    public static void reverseGeocode(final double lat, final double lon, final Context context, final Handler handler) {
        (new Thread() {
            @Override
            public void run() {
                Geocoder gc = new Geocoder(context, Locale.getDefault());
                String address = null;
                try {
                    // At most one result is requested; a null or empty list leaves address null.
                    List<Address> addressList = gc.getFromLocation(lat, lon, 1);
                    if (addressList != null && addressList.size() > 0) {
                        Address adress = addressList.get(0);
                        StringBuilder sb = new StringBuilder();

                        for (int i = 0; i <= adress.getMaxAddressLineIndex(); i++) {
                            sb.append(adress.getAddressLine(i)).append("\n");
                        }

                        sb.append(adress.getLocality()).append("\n");
                        sb.append(adress.getPostalCode()).append("\n");
                        sb.append(adress.getCountryName());
                        address = sb.toString();
                    }
                } catch (IOException e) {
                    // address stays null, so the failure text is sent below
                } finally {
                    // The finally block always sends exactly one message with what = 1: either the
                    // built address or the fixed failure text, which is also used when an
                    // IOException leaves address null.
                    Message message = Message.obtain();
                    // The handler passed from onActivityResult is created on the main thread, so
                    // handleMessage runs there and may touch addressEdit.
                    message.setTarget(handler);
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    if (address != null) {
                        bundle.putString("address", address);
                        message.setData(bundle);
                    } else {
                        bundle = new Bundle();
                        bundle.putString("address", " Unable to get address for this location.");
                        message.setData(bundle);
                    }
                    message.sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Inner class so it can write to this activity's addressEdit; it expects the message format
     * produced by reverseGeocode.
     */
    public class AddressHandler extends Handler {
        public AddressHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            String address = null;
            // Only what = 1 carries an address; any other code sets the field to null text.
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    address = bundle.getString("address");
                    break;
                default:
                    break;
            }
            String logText = "location Address= " + address;
            addressEdit.setText(address);
        }

    }

    public final void loadLeadStage() {
        // run() is called directly, so the query runs on the calling thread, the main thread from
        // onCreate, and leadStageId is set before onCreate continues.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Picks the lead-stage master marked default. A null result is queried once
                    // more; if it is still null, getMasterId throws, the catch swallows it, and
                    // leadStageId stays "".
                    MastersT data = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                    if (data == null) {
                        data = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                    }
                    leadStageId = data.getMasterId();
                } catch (Exception e) {
                }
            }
        }).run();
    }

    public final void loadCustomerStage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same pattern as loadLeadStage, but it selects the lead-stage master flagged
                    // with customer_status 'Y', for records saved as customers.
                    MastersT data = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and customer_status ='Y'");
                    if (data == null) {
                        data = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and customer_status ='Y'");
                    }
                    customerStageId = data.getMasterId();
                } catch (Exception e) {
                }
            }
        }).run();
    }


    /**
     * Filled by the observers that validateAndSave registers and read by its delayed check; each
     * save attempt sets a list it looks up to null and the others to empty, and the check waits
     * until each looked-up list has been filled.
     */
    public List<LeadListT> contactMatches = new ArrayList<>(), alternateMatches = new ArrayList<>(),
    appointmentMatches = new ArrayList<>(),
            customerContactMatches = new ArrayList<>(), customerAlternateMatches = new ArrayList<>(),
    customerAppointmentMatches = new ArrayList<>();

}
