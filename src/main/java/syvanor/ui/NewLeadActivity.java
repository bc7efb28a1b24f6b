/*
 * Collects a sales lead in a form and writes it to collections obtained from FirestoreConstants,
 * together with a first followup, member and notification records, and hands it to LeadViewModel.
 * onCreate reads the intent extras, which decide between creating a lead and editing a stored one.
 * It then loads the default lead stage, binds the views and attaches the listeners; in edit mode
 * the stored lead is observed and copied into the form. Saving goes through validateAndSave, which
 * checks the fields, starts duplicate lookups and, once they have answered, calls saveLead when no
 * lookup reported a match. The contact picker, the place picker with reverse geocoding, the
 * date-time picker and the label picker each fill part of the form through callbacks that share
 * the activity's fields.
 */
package syvanor.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Places;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import app.calendar.CalendarUtils;
import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.copy.DataRepository;
import app.callbacks.StatusListener;
import app.data.ContentDataStore;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.lead.LeadViewModel;
import app.meeting.LabelPickerDialog;
import app.network.ApiResponse;
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.TextValidator;
import app.util.UserSession;
import download.util.Logger;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentReference;

import com.product.views.LoadFrameLayout;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;

import syvanor.roomdb.tables.LeadListT;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.ui.NewLabelActivity;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Implements StatusListener only so the refresh request in onOptionsItemSelected has a listener;
 * onStatusChanged ignores every response.
 */
public class NewLeadActivity extends AppCompatActivity implements StatusListener {
    /**
     * Request codes: 21 is matched against place-picker results in onActivityResult, and 30 goes
     * with the contacts permission request. The contact picker uses the literal 1000 instead.
     */
    public int placePickerRequest = 21, permissionRequest = 30;
    /**
     * Built at the end of readIntentExtras, which onCreate calls, so it is already assigned when
     * onStart and onStop use it.
     */
    public GoogleApiClient locationClient;
    /**
     * String forms of the picked place's coordinates; saveLead geotags a new lead only when both
     * are non-empty, which happens only after a place-picker result.
     */
    public String latitude, longitude;
    public Toolbar toolbar;
    /**
     * Possible values of leadType, read from the "type" extra; validateAndSave chooses its
     * duplicate-check path by comparing leadType against them.
     */
    public static int typeNew = 1, typeExisting = 2;
    public Button addMoreButton;
    public RadioGroup leadTypeGroup;
    public TableRow leadIdRow;
    public TextView labelTextView, leadTypeTextView, leadIdTextView;
    /**
     * Form inputs bound once in bindViews; validateAndSave reads their text, and bindLead writes
     * stored values back into them.
     */
    public EditText appointmentField, remarksField, customerNameField, contactNumberField, altNumberField, emailField, companyField, addressField,
                labelField, leadIdField, prefixLeadIdField, designationField;
    public DateHelper dateHelper;
    public PartnerT partner;
    /**
     * Receives the label chosen in the dialog opened by showLabelPicker. The id and title become
     * selectedLabelId and selectedLabelName, which saveLead copies onto the lead, and the title is
     * shown in labelTextView.
     */
    public LabelPickerDialog.LabelSelectionListener labelSelectListener = new LabelPickerDialog.LabelSelectionListener() {
        @Override
        public void onLabelAction(TaskLabelT label) {
            try {
                selectedLabelId = label.getLabelId();
                selectedLabelName = label.getTitle();
                labelTextView.setText("" + selectedLabelName);
                labelTextView.setVisibility(View.VISIBLE);
            } catch (Exception ne){
            }
        }
    };
    /**
     * leadType starts as typeNew, but readIntentExtras overwrites it whenever extras exist.
     * Bundle.getInt returns 0 for a missing "type" key, and 0 matches neither typeNew nor
     * typeExisting, so validateAndSave then neither checks for duplicates nor saves.
     */
    public int leadType = typeNew, appType;
    /**
     * labelId and labelName come from the intent and never change. selectedLabelId and
     * selectedLabelName are what gets saved; they may come from the intent, the stored lead or the
     * picker. leadStageId stays "" unless loadLeadStage finds a default stage.
     */
    public String recordId, labelId, labelName, leadStageId = "", parentId, parentName, selectedLabelId, selectedLabelName;
    public Preferences prefs;
    /**
     * Machine-readable appointment time, set only by the date dialog's formatted callback.
     * validateAndSave parses it with the pattern yyyy-MM-dd HH:mm:ss, while appointmentField holds
     * only display text.
     */
    public String appointmentTime;
    public DateFormat dateFormat;
    /**
     * True when the screen edits an existing lead. readIntentExtras sets it when extras exist but
     * carry neither parentId nor labelId.
     */
    public boolean isUpdateMode = false;
    /**
     * Null while creating, and saveLead uses that null to pick its create path and build a new
     * LeadListT. In edit mode observeLead assigns the stored lead here before any save.
     */
    public LeadListT lead;
    /**
     * Kept so the static reverseGeocode can be given this activity as its Context from inside
     * onActivityResult.
     */
    public NewLeadActivity activityInstance;
    public UserSession userSession;
    public LeadViewModel leadViewModel;
    public LoadFrameLayout loadFrame;
    /**
     * Callbacks from DateTimePicker3. The display text and the stored appointmentTime are set by
     * separate callbacks, so they match only when the picker calls both.
     */
    public DateTimeCallback dateListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing empties both the stored time and the field, so validateAndSave skips its
            // appointment checks and saveLead adds no calendar event.
            appointmentTime = "";
            appointmentField.setText("");
        }

        @Override
        public void onDateTimeFormatted(String formattedDate) {
            appointmentTime = formattedDate;
        }

        @Override
        public void onTextSelected(String dateTime) {

        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // Display pattern: short weekday, day, short month and two-digit year, then the
                // 12-hour time with an AM/PM marker; this text is what saveLead finally stores as
                // the appointment date.
                dateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentField.setText(""  + dateFormat.format(date));
            } catch (Exception ne) {
            }
        }
    };

    /**
     * Results of the duplicate lookups that validateAndSave starts for a new lead. Each save tap
     * sets a list it looks up to null (a skipped lookup's to empty), and the delayed check waits
     * until each observer has replaced its list.
     */
    public List<LeadListT> phoneMatches = new ArrayList<>();
    public List<LeadListT> alternateMatches = new ArrayList<>();
    public List<LeadListT> appointmentMatches = new ArrayList<>();
    /**
     * Same role for an existing lead (typeExisting); these lookups also receive recordId.
     */
    public List<LeadListT> secondaryPhoneMatches = new ArrayList<>();
    public List<LeadListT> secondaryAlternateMatches = new ArrayList<>();
    public List<LeadListT> secondaryAppointmentMatches = new ArrayList<>();

    /**
     * Created on the main thread in onActivityResult, so the no-argument Handler binds to that
     * thread's Looper. handleMessage therefore runs on the main thread, where writing addressField
     * is allowed.
     */
    public class AddressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            String address = null;
            // reverseGeocode always sends what = 1 with an "address" entry, so the field gets
            // either the geocoded text or the fallback sentence.
            if (1 == msg.what) {
                address = msg.getData().getString("address");

            }
            String addressNew = "location Address= " + address;
            addressField.setText(address);

        }
    }
    /**
     * Resolves coordinates to text on a new background thread, because Geocoder lookups block. The
     * result goes back through handler as a what = 1 message carrying an "address" string.
     */
    public static void reverseGeocode(final double lat, final double lng, Context context, final Handler handler) {

        new Thread() {
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String locationAddr = null;
                List<Address> addresses = null;

                try {


                    // Asks for at most one result, and only the first Address is used.
                    addresses = geocoder.getFromLocation(lat, lng, 1);
                    if (null != addresses && addresses.size() > 0) {

                        Address address = addresses.get(0);
                        StringBuilder sb = new StringBuilder();

                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {

                            String s = address.getAddressLine(i);
                            sb.append(s);
                        }

                        // StringBuilder appends a null locality, postal code or country as the
                        // text "null".
                        sb.append(address.getLocality()).append("\n");
                        sb.append(address.getPostalCode()).append("\n");
                        sb.append(address.getCountryName());
                        locationAddr = sb.toString();

                    }

                } catch (IOException e) {
                    // the fallback message is sent below
                } finally {


                    // Runs whether or not the lookup succeeded, so the handler always gets a
                    // message. A null locationAddr, from no results or an IOException, is replaced
                    // by a fallback sentence.
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    message.what = 1;
                    if(locationAddr!=null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("address", locationAddr);
                        message.setData(bundle);

                    }
                    else
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("address", " Unable to get address for this location.");
                        message.setData(bundle);
                    }
                    message.sendToTarget();
                }

            }
        }.start();
    }

    /**
     * Looks up the current user's partner record using the session's mobile number, the owner id
     * and a status of "1", so that saveLead can use it as the lead's parent. The lookup completes
     * asynchronously, so a lead saved before it finishes still sees partner as null.
     */
    public final void loadPartnerByMobile() {
        try {
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.partnerList)
                    .whereEqualTo("mobileNumber", userSession.getMobileNumber())
                    .whereEqualTo("ownerId", userSession.getOwnerId())
                    .whereEqualTo("status", "1")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                         try {
                             // partner is reassigned for every returned document, so with several
                             // matches the last one is kept; its partnerId is then set from that
                             // document.
                             for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                                 partner = documentSnapshot.toObject(PartnerT.class);
                                 partner.setPartnerId(""+documentSnapshot.getId());
                             }
                         } catch (Exception ne) {

                         }
                    }
                }
            });
        } catch (Exception ne) {

        }
    }
    /**
     * Reads userSession, labelId, labelName and appType, so onCreate must run readIntentExtras and
     * set userSession before calling it.
     */
    public final void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        leadTypeGroup = (RadioGroup) findViewById(R.id.rgp_lead);
        labelTextView = (TextView) findViewById(R.id.txt_label);
        leadTypeTextView = (TextView) findViewById(R.id.txt_lead_type);
        labelField = (EditText) findViewById(R.id.edt_label);
        customerNameField = (EditText) findViewById(R.id.edt_cust_name);
        contactNumberField = (EditText) findViewById(R.id.edt_contact_number);
        altNumberField = (EditText) findViewById(R.id.edt_alt_number);
        leadIdTextView = (TextView) findViewById(R.id.txt_lead_id);
        leadIdField = (EditText) findViewById(R.id.edt_lead_id);
        prefixLeadIdField = (EditText) findViewById(R.id.prefix_leadid);
        leadIdRow = (TableRow) findViewById(R.id.leadid_table);
        emailField = (EditText) findViewById(R.id.edt_email);
        companyField = (EditText) findViewById(R.id.edt_company);
        addressField = (EditText) findViewById(R.id.edt_address);
        appointmentField = (EditText) findViewById(R.id.edt_appointment_date);
        remarksField = (EditText) findViewById(R.id.edt_remarks);
        addMoreButton = (Button) findViewById(R.id.btn_add_more);

        designationField = (EditText) findViewById(R.id.edt_designation);
        TextView addressTextView = (TextView) findViewById(R.id.txt_address);
        loadFrame = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);

        addMoreButton.setVisibility(View.GONE);
        // Role code "57" and the hierarchy app type also start the partner lookup. Both branches
        // hide the lead-type radio group, so the user never sees it.
        if (userSession.getUserRole().equalsIgnoreCase("57") || appType == StatusCodes.APP_TYPE_HIERARCHY) {
            leadTypeGroup.setVisibility(View.GONE);
            leadTypeTextView.setVisibility(View.GONE);
            loadPartnerByMobile();
        } else {
            leadTypeGroup.setVisibility(View.GONE);
            leadTypeTextView.setVisibility(View.GONE);
        }
        // A label passed in the intent is fixed: the picker field is hidden and the text view
        // shows its name. The labelTextView click listener also refuses to clear it while labelId
        // is set.
        if (AppUtils.isValidString(labelId) && AppUtils.isValidString(labelName)) {
            selectedLabelId = labelId;
            selectedLabelName = labelName;
            labelField.setVisibility(View.GONE);
            labelTextView.setText("" + selectedLabelName);
            labelTextView.setVisibility(View.VISIBLE);
        }

        // The lead-id inputs are hidden on every path, and bindLead hides them again after loading
        // a stored lead.
        leadIdTextView.setVisibility(View.GONE);
        leadIdRow.setVisibility(View.GONE);
    }


    /**
     * Checked each time the contact-picker icon is tapped in setupListeners.
     */
    public final boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The observer stays registered for the activity's lifecycle, so every later change to the
     * stored lead replaces lead and reruns bindLead, overwriting fields that have non-empty stored
     * values. LiveData delivers only once the activity is started, so bindLead runs after
     * bindViews even though this is called earlier in onCreate.
     */
    public final void observeLead(String leadId) {
        leadViewModel.observeLead(leadId).observe(this, new Observer<LeadListT>() {
            @Override
            public void onChanged(@Nullable LeadListT leadItem) {
                lead = leadItem;
                bindLead(leadItem);
            }
        });
    }


    /**
     * Uses request code 30 (permissionRequest). The tap that triggered it does not open the
     * picker.
     */
    public final void requestContactsPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS}, permissionRequest);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == placePickerRequest) {

            loadFrame.showContent();
            Place locationResult ;
            locationResult = PlacePicker.getPlace(data, this);
            // The o and p values are used as latitude and longitude: they are stored as strings
            // for saveLead and passed to reverseGeocode in that order.
            latitude = String.valueOf(locationResult.getLatLng().latitude);
            longitude = String.valueOf(locationResult.getLatLng().longitude);
            Logger.logMessage("Lead place = "+latitude+"--"+longitude);
            // A new AddressHandler is made for each result, and its reply fills addressField,
            // which saveLead later stores as the lead's address.
            reverseGeocode(locationResult.getLatLng().latitude, locationResult.getLatLng().longitude, activityInstance, new AddressHandler());
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            try {
                // The row returned by the picker is read for the display name, the has-number flag
                // and _ID; that _ID then selects phone rows by CONTACT_ID.
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);

                if (cursor.moveToFirst()) {
                    String name =cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));
                    String num = hasNumber;
                    // Only a flag of "1" triggers the phone lookup. Otherwise num keeps the flag
                    // text itself, and what follows depends on how AppUtils.isValidString treats
                    // that text.
                    if (hasNumber.equalsIgnoreCase("1")) {

                        Cursor numbers = getContentResolver().
                                query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);

                        numbers.moveToFirst();

                        // "data1" is the column that holds Phone.NUMBER. Only the first phone row
                        // is used, and spaces are removed, so "12345 67890" becomes "1234567890".
                        num = numbers.getString(numbers.getColumnIndex("data1"));
                        numbers.close();
                        num  = num.replaceAll(" ", "");
                    }
                    // fillContactFields keeps only the last ten characters of num for the contact
                    // field.
                    if(AppUtils.isValidString(num))
                    fillContactFields(name, num);
                    else
                        AppUtils.showCenterToast(getApplicationContext(), "Mobile Number Not Exist");
                }
                cursor.close();
            } catch (Exception ne) {
            }

        }
        else if (requestCode == NewLabelActivity.REQUEST_MEMBERS) {
            showLabelPicker();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lead);
        activityInstance = NewLeadActivity.this;
        userSession = UserSession.getInstance(this);
        prefs = Preferences.getInstance(getApplicationContext());
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        dateHelper = DateHelper.getInstance(getApplicationContext());
        readIntentExtras();
        loadLeadStage();
        bindViews();
        setupListeners();
        CalendarUtils.requestCalendarPermissions(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        // The shared menu also holds a search item, which this screen hides.
        menu.findItem(R.id.menu_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save always goes through validateAndSave, never straight to saveLead.
        switch (item.getItemId()) {
            case R.id.menu_save:
                validateAndSave();
                break;
            case R.id.menu_refresh:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    // Sends the date JSON to the configured refresh URL with key identifier 2 and
                    // this activity as listener; onStatusChanged does nothing with the reply.
                    ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().refreshUrl, new ContactJsonBuilder(this).buildDateJson(), true, this, new ServerSyncHandler(), 2);
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                }
                break;
            case android.R.id.home:
                finish();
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
        // onStart writes 0 and this writes 1. Because onStart always runs before onResume, the
        // preference reads 1 once the screen is resumed, and onPause does not reset it.
        Preferences.getInstance(getApplicationContext()).putInt("lead_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the locationClient call in onStop, so both run once per visible period.
        locationClient.connect();
        Preferences.getInstance(getApplicationContext()).putInt("lead_read_view", 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        locationClient.disconnect();
    }

    /**
     * Writes the lead and its side records. A null lead selects the create path, which builds a
     * new LeadListT, its first followup and any member records; a non-null lead in edit mode gets
     * only an update followup. Shared fields are then applied, and the tail either updates the
     * existing lead or stores a new one with its user list and a notification. Any exception is
     * caught by the outer catch, which skips finish() and shows an error toast, so the screen
     * stays open while records written before the failure remain.
     */
    public final void saveLead(String companyName, String remarks, String customerName, String alternateNumber, String contactNumber,
                          String email, String location, String designation, RadioButton rb, String appoint, String leadId, String prefixLead) {
        try {
            DocumentReference leadRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.leadsList);
            DocumentReference followupRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            if (lead == null) {
                lead = new LeadListT();

                // For the hierarchy app type, the lead is credited to the employee named by the
                // parentName extra. If no employee matches, the creator and owner stay unset.
                if (appType == StatusCodes.APP_TYPE_HIERARCHY) {
                    HierarchyEmployeT employeT = DataRepository.getInstance(getApplicationContext()).getEmployeeByName(parentName);
                    if (employeT != null) {
                        lead.setCreatedBy(employeT.getEmpId());
                        lead.setCreatedName(employeT.getEmpName());
                        lead.setOwnerUserId(employeT.getEmpId());
                    }

                } else {
                    lead.setCreatedBy(userSession.getUserId());
                    lead.setCreatedName("" + userSession.getDisplayName());
                    lead.setOwnerUserId(userSession.getUserId());
                }
                lead.setLeadStageId("" + leadStageId);
                lead.setLeadSource("4");
                // Geotagging needs both coordinates, which are set only when a place was picked.
                // The address text is also stored only in this case.
                if (AppUtils.isValidString(latitude) && AppUtils.isValidString(longitude)) {
                    lead.setLat("" + latitude);
                    lead.setLon("" + longitude);
                    lead.setAddress("" +location);
                    lead.setIsGeoTag(1);
                }
                FollowupListT followupFirst = new FollowupListT();
                // leadRef.getId() supplies the refId here, and it also supplies the member refIds, the
                // lead's id fields and the notification refId further down.
                followupFirst.setRefId(leadRef.getId());

                // A picked appointment makes this an appointment followup that carries the stored
                // time; otherwise it gets the new-lead followup type.
                if (AppUtils.isValidString(appointmentTime)) {
                    followupFirst.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_APPOINTMENT);
                    followupFirst.setRemiderTime(appointmentTime);
                } else {
                    followupFirst.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_NEW_LEAD);
                }
                // The company name is put in front of the remarks: company "X" with remarks "call
                // back" gives "Company Name : X\ncall back".
                if (AppUtils.isValidString(companyName)) {
                    followupFirst.setRemarks("Company Name : " + companyName + "\n" + remarks);
                } else {
                    followupFirst.setRemarks(remarks);
                }
                followupFirst.setAppType(StatusCodes.APP_TYPE_LEAD);
                // The stage id comes from the lead, which was set from leadStageId just above, so
                // it may be "" if no default stage was found.
                followupFirst.setStageId(lead.getLeadStageId());
                followupFirst.setIsComp("0");
                followupFirst.setUserId(userSession.getUserId());
                followupFirst.setOwnerId(userSession.getOwnerId());
                followupFirst.setModifiedBy(userSession.getUserId());
                followupFirst.setModifiedName(""+userSession.getDisplayName());
                followupFirst.setMDate(dateHelper.formatCurrentDate(DateHelper.dateTimePattern));
                followupFirst.setStartDate(System.currentTimeMillis());
                followupFirst.setLastUpdateTime(System.currentTimeMillis());
                // followupRef.getId() supplies both followup id fields before the followup is passed
                // to followupRef.set.
                followupFirst.setFollowupId(followupRef.getId());
                followupFirst.setFbFollowUpRefId(followupRef.getId());
                followupRef.set(followupFirst);

                // Role "57" users add member records for up to two user ids kept in preferences,
                // SALES_USER_ID and PARENT_PARTNER_USER_ID, collected first and then added to one
                // batch.
                if (userSession.getUserRole().equalsIgnoreCase("57")) {
                    List<String> userIds = new ArrayList<>();
                    if (AppUtils.isValidString(prefs.getOptionalString("SALES_USER_ID"))) {
                        userIds.add(prefs.getOptionalString("SALES_USER_ID"));
                    }
                    if (AppUtils.isValidString(prefs.getOptionalString("PARENT_PARTNER_USER_ID"))) {
                        userIds.add(prefs.getOptionalString("PARENT_PARTNER_USER_ID"));
                    }
                    // The map stays null when no ids are stored. The loop below then runs zero
                    // times, so the null map is never read.
                    HashMap<String, HierarchyEmployeT> employeTHashMap = null;
                    if (userIds.size() > 0) {
                        employeTHashMap = ContentDataStore.getInstance(getApplicationContext()).getEmployeeMapByIds(userIds);
                    }
                    List<MemberListT> memberList = new ArrayList<>();
                    WriteBatch batchWriter = FirestoreConstants.getInstance().getRootCollection();
                    for (int c=0; c<userIds.size(); c++) {
                        // An id missing from the map yields null, and the next line throws; the
                        // outer catch then ends the save after the followup has already been
                        // written.
                        HierarchyEmployeT employeT = employeTHashMap.get(userIds.get(c));
                        MemberListT memberT = new MemberListT();
                        memberT.setAppType(StatusCodes.APP_TYPE_LEAD);
                        memberT.setToId(employeT.getEmpId());
                        memberT.setToName(employeT.getEmpName());
                        memberT.setDesignation(employeT.getDesignation());

                        memberT.setUserId(userSession.getUserId());

                        memberT.setOwnerId(userSession.getOwnerId());
                        memberT.setStatus("1");
                        memberT.setMemberStatus("1");
                        memberT.setMemberType("1");
                        memberT.setRefId(leadRef.getId());
                        memberT.setLastUpdateTime(System.currentTimeMillis());
                        DocumentReference memberRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                        memberT.setMemberId(memberRef.getId());
                        memberT.setFbMemberRefId(memberRef.getId());
                            batchWriter.set(memberRef, memberT);
                        memberList.add(memberT);
                    }

                    // batchWriter.commit() is called only when at least one member was added to the
                    // batch.
                    if (memberList.size() > 0) {
                        batchWriter.commit();
                    }
                } else if (appType == StatusCodes.APP_TYPE_HIERARCHY) {
                    HierarchyEmployeT employeT = DataRepository.getInstance(getApplicationContext()).getEmployeeByName(parentName);
                    if (employeT != null) {
                    DocumentReference memberRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                    MemberListT memberT = new MemberListT();
                    memberT.setAppType(StatusCodes.APP_TYPE_LEAD);
                    memberT.setToId(userSession.getUserId());
                    memberT.setToName(userSession.getDisplayName());
                    memberT.setDesignation(userSession.designationOrDefault());

                    memberT.setUserId(employeT.getEmpId());

                    memberT.setOwnerId(userSession.getOwnerId());
                    memberT.setStatus("1");
                    memberT.setMemberStatus("1");
                    memberT.setMemberType("1");
                    memberT.setRefId(leadRef.getId());
                    memberT.setLastUpdateTime(System.currentTimeMillis());
                    memberT.setMemberId(memberRef.getId());
                    memberT.setFbMemberRefId(memberRef.getId());
                    memberRef.set(memberT);
                    }
                }
            } else {
                // Update path: the followup points at the existing lead through recordId and is
                // typed as an update unless an appointment was picked.
                FollowupListT followupFirst = new FollowupListT();
                followupFirst.setRefId(recordId);

                if (AppUtils.isValidString(appointmentTime)) {
                    followupFirst.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_APPOINTMENT);
                    followupFirst.setRemiderTime(appointmentTime);
                } else {
                    followupFirst.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_UPDATE);
                }
                if (AppUtils.isValidString(companyName)) {
                    followupFirst.setRemarks("Company Name : " + companyName + "\n" + remarks);
                } else {
                    followupFirst.setRemarks(remarks);
                }
                followupFirst.setAppType(StatusCodes.APP_TYPE_LEAD);
                followupFirst.setStageId(lead.getLeadStageId());
                followupFirst.setIsComp("0");
                followupFirst.setUserId(userSession.getUserId());
                followupFirst.setOwnerId(userSession.getOwnerId());
                followupFirst.setModifiedBy(userSession.getUserId());
                followupFirst.setModifiedName(""+userSession.getDisplayName());
                followupFirst.setMDate(dateHelper.formatCurrentDate(DateHelper.dateTimePattern));
                followupFirst.setStartDate(System.currentTimeMillis());
                followupFirst.setLastUpdateTime(System.currentTimeMillis());
                followupFirst.setFollowupId(followupRef.getId());
                followupFirst.setFbFollowUpRefId(followupRef.getId());
                followupRef.set(followupFirst);
            }

            // Applied on both paths, so an update also rewrites status, owner and project from the
            // current session.
            lead.setStatus("1");
            lead.setOwnerId(userSession.getOwnerId());
            lead.setProjectId(userSession.getProjectId());
            // A parentId from the intent takes precedence. Otherwise role "57" users fall back to
            // the partner loaded by loadPartnerByMobile, if it has arrived by now.
            if (AppUtils.isValidString(parentId)) {
                lead.setParentId(parentId);
                lead.setParentName(parentName);
            } else if (userSession.getUserRole().equalsIgnoreCase("57")) {
                if (partner != null) {
                    lead.setParentId(partner.getPartnerId());
                    lead.setParentName(partner.getName());
                }
            }
            // Role "57" always gets lead type 0. Other users get 1 only when the checked radio
            // button reads "Others" (case-insensitive), and in that case the creator's name is
            // recorded as pool creator.
            if (userSession.getUserRole().equalsIgnoreCase("57")) {
                lead.setLeadType(0);
            } else if(rb.getText().toString().equalsIgnoreCase("Others")) {
                lead.setLeadType(1);
                lead.setPoolCreator(""+userSession.getDisplayName());
            } else {
                lead.setLeadType(0);
            }
            lead.setLabelId(selectedLabelId);
            // ""+ turns a null name into the text "null", whereas selectedLabelId is stored as it
            // is.
            lead.setLabelName(""+selectedLabelName);

            // The prospect id joins the prefix and the id with no separator: "LD" and "42" give
            // "LD42". validateAndSave passes empty strings for both.
            if (AppUtils.isValidString(leadId)) {
                lead.setProspectId(prefixLead+leadId);
            }
            lead.setName(customerName);
            lead.setMobileNumber(contactNumber);
            lead.setAltNumber(alternateNumber);

            // A calendar event titled with the customer name, with the remarks as its description,
            // is added when an appointment time exists.
            if(AppUtils.isValidString(""+appointmentTime)){
                lead.setAppointmentDate(""+appointmentTime);
                DateTimeUtils.addCalendarEvent(getApplicationContext(), "LeadAppointment : "+customerName,
                        "Remarks : "+remarks, appointmentTime);
            }
            // This replaces the value set just above, so the lead keeps the appointment field's
            // display text, or empty text when nothing was picked.
            lead.setAppointmentDate(appoint);
            lead.setEmail(email);
            lead.setCompanyName(""+companyName);
            lead.setLeadData("");
            lead.setDesignation(""+designation);
            lead.setRemarks(remarks);

            // Edit mode only stamps the modifier and the time and hands the lead to the view
            // model. createdDate and the lead ids keep their loaded values, and the success toast
            // appears before the view-model calls.
            if (isUpdateMode) {
                lead.setModifiedBy(userSession.getUserId());
                lead.setModifiedName(userSession.getDisplayName());
                lead.setLastUpdateTime(System.currentTimeMillis());
                lead.setServerLatestTime(null);
                AppUtils.showCenterToast(getApplicationContext(), "Updated Successfully");
                leadViewModel.markLeadSynced(lead);
                leadViewModel.updateLeadStatus(lead);
            } else {
                // The user list starts with the current user. Role "57" adds the two preference
                // ids, and the hierarchy app type adds the parent employee when one is found.
                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                if (userSession.getUserRole().equalsIgnoreCase("57")) {
                    if (AppUtils.isValidString(prefs.getOptionalString("SALES_USER_ID"))) {
                        users.add(prefs.getOptionalString("SALES_USER_ID"));
                    }
                    if (AppUtils.isValidString(prefs.getOptionalString("PARENT_PARTNER_USER_ID"))) {
                        users.add(prefs.getOptionalString("PARENT_PARTNER_USER_ID"));
                    }
                } else if (appType == StatusCodes.APP_TYPE_HIERARCHY) {
                    HierarchyEmployeT employeT = DataRepository.getInstance(getApplicationContext()).getEmployeeByName(parentName);
                    if (employeT != null) {
                        users.add(employeT.getEmpId());
                    }

                }
                lead.setUsers(users);
                // leadRef.getId() supplies both lead id fields before the lead is passed to leadRef.q
                // and then to leadViewModel.updateLead.
                lead.setLeadId(leadRef.getId());
                lead.setFbLeadId(leadRef.getId());
                lead.setCreatedDate(System.currentTimeMillis());
                lead.setLastUpdateTime(System.currentTimeMillis());
                leadRef.set(lead);
                leadViewModel.updateLead(lead);

                // The creator is removed so the notification's users are only the others: [self,
                // sales, parentPartner] becomes [sales, parentPartner]. List.remove(Object) drops
                // the first matching entry.
                if (userSession.getUserRole().equalsIgnoreCase("57")) {
                    users.remove(userSession.getUserId());
                    DocumentReference notifyRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT notification = new NotificationsT();
                    notification.setAppType(""+StatusCodes.APP_TYPE_LEAD);
                    notification.setRefId(leadRef.getId());
                    notification.setTitle("New Lead");
                    notification.setDesc("from '" + userSession.getDisplayName() + "'");
                    notification.setUsers(users);
                    notification.setLastUpdateTime(System.currentTimeMillis());
                    notification.setNotifyId(notifyRef.getId());
                    notifyRef.set(notification);
                } else if (appType == StatusCodes.APP_TYPE_HIERARCHY) {
                    users.remove(userSession.getUserId());
                    DocumentReference notifyRef = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT notification = new NotificationsT();
                    notification.setAppType(""+StatusCodes.APP_TYPE_LEAD);
                    notification.setRefId(leadRef.getId());
                    notification.setTitle("New Lead");
                    notification.setDesc("from '" + userSession.getDisplayName() + "'");
                    notification.setUsers(users);
                    notification.setLastUpdateTime(System.currentTimeMillis());
                    notification.setNotifyId(notifyRef.getId());
                    notifyRef.set(notification);
                }
                AppUtils.showCenterToast(getApplicationContext(), "Lead Created Successfully");
            }
            // Reached on both paths once every write call has been made; the screen closes here.
            finish();
        } catch (Exception ne) {
            AppUtils.showCenterToast(getApplicationContext(), "Unable to save lead. Please try again.");
        }
    }


    /**
     * Reads every field, then stops at the first failing rule with a toast. The order is: name
     * present, contact and alternate differ, each number valid, name free of special characters,
     * contact present, email valid, appointment later than now, and remarks present when there is
     * an appointment.
     */
    public final void validateAndSave() {
        try {
            String prefixLead = prefixLeadIdField.getText().toString();
            String leadId = leadIdField.getText().toString();
            final String customerName = customerNameField.getText().toString();
            final String contactNumber = contactNumberField.getText().toString();
            final String alternateNumber = altNumberField.getText().toString();
            final RadioButton rb = (RadioButton) leadTypeGroup.findViewById(leadTypeGroup.getCheckedRadioButtonId());
            String email = emailField.getText().toString();
            String location = addressField.getText().toString();
            String companyName = companyField.getText().toString();
            final String appoint = appointmentField.getText().toString();
            String remarks = remarksField.getText().toString();
            String designation = designationField.getText().toString();
            if (!AppUtils.isValidString(customerName)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Customer Name");
                return;
            }
            // The comparison ignores case and applies only when both numbers are non-empty.
            if (AppUtils.isValidString(contactNumber) && AppUtils.isValidString(alternateNumber) && contactNumber.equalsIgnoreCase(alternateNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "ContactNumber And AlternateNumber should not be same");
                return;
            }
            if (AppUtils.isValidString(contactNumber) && !TextValidator.isValidPhone(contactNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Contact Number.");
                return;
            }
            if (AppUtils.isValidString(alternateNumber) && !TextValidator.isValidPhone(alternateNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Alternate Number.");
                return;
            }
            if (TextValidator.hasSpecialCharacters(customerName)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please remove special characters from Customer Name");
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
            // appointmentTime is checked, not the field text. It is rejected when dateHelper
            // reports that the current time is on or after it.
            if (AppUtils.isValidString(appointmentTime) && dateHelper.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", appointmentTime)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please select valid Appointment Date & Time.");
                return;
            }
            if (AppUtils.isValidString(appointmentTime) && !AppUtils.isValidString(remarks)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Remarks");
                return;
            }

            // contactNumber is non-empty here because of the earlier check, so its lookup always
            // starts. Lookups are registered again on every tap and stay observed for the
            // activity's lifecycle, so earlier registrations keep writing into the same match
            // lists.
            if (typeNew == leadType) {
                phoneMatches = null;
                alternateMatches = AppUtils.isValidString(alternateNumber) ? null : new ArrayList<LeadListT>();
                appointmentMatches = AppUtils.isValidString(appoint) ? null : new ArrayList<LeadListT>();
                if (AppUtils.isValidString(contactNumber)) {
                    leadViewModel.observeLeadsByFilter(contactNumber).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadList) {
                            phoneMatches = leadList;
                        }
                    });
                }
                if (AppUtils.isValidString(alternateNumber)) {
                    leadViewModel.observeLeadsByKey(alternateNumber).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadList) {
                            alternateMatches = leadList;
                        }
                    });
                }
                // The appointment lookup uses the display text from appointmentField, not
                // appointmentTime.
                if (AppUtils.isValidString(appoint)) {

                    leadViewModel.observeLeadsByAgentList(appoint).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadList) {
                            appointmentMatches = leadList;
                        }
                    });
                }

                // Copies are made final so the delayed Runnable can capture them; alternateNumber
                // and appoint are already final and are used directly.
                final String finalCompanyName = companyName;
                final String finalRemarks = remarks;
                final String finalAlternateNumber = alternateNumber;
                final String finalCustomerName = customerName;
                final RadioButton finalRb = rb;
                final String finalEmail = email;
                final String finalLocation = location;
                final String finalDesignation = designation;
                final String finalContactNumber = contactNumber;

                // duplicate checks run once the lookups above have reported
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs again every 200 ms while a lookup has not reported. The first
                        // non-empty list stops the save with its toast, and only when all are
                        // empty is saveLead called, with an empty prefix and lead id.
                        if (phoneMatches == null || alternateMatches == null || appointmentMatches == null) {
                            if (!isDestroyed()) new Handler().postDelayed(this, 200);
                            return;
                        }
                        if (typeNew == leadType && phoneMatches.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "1.Contact Number already existed.");
                        } else if (AppUtils.isValidString(alternateNumber) && typeNew == leadType && alternateMatches.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "1.Alternate Number already existed.");
                        } else if (AppUtils.isValidString(appoint) && typeNew == leadType && appointmentMatches.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "1.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                        } else {
                            // appoint is passed through and becomes the stored appointment date
                            // text.
                            saveLead(finalCompanyName, finalRemarks, finalCustomerName, finalAlternateNumber, finalContactNumber, finalEmail, finalLocation,
                                    finalDesignation, finalRb, appoint, "", "");
                        }
                    }
                }, 200);
            } else if (typeExisting == leadType) {
                secondaryPhoneMatches = null;
                secondaryAlternateMatches = AppUtils.isValidString(alternateNumber) ? null : new ArrayList<LeadListT>();
                secondaryAppointmentMatches = AppUtils.isValidString(appoint) ? null : new ArrayList<LeadListT>();


                // Existing-lead lookups use differently named view-model queries and also pass
                // recordId.
                if (AppUtils.isValidString(contactNumber)) {
                    leadViewModel.observeLeadsByDate(contactNumber, recordId).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadList) {
                            secondaryPhoneMatches = leadList;
                        }
                    });
                }
                if (AppUtils.isValidString(alternateNumber)) {
                    leadViewModel.observeLeadsByRange(alternateNumber, recordId).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadList) {
                            secondaryAlternateMatches = leadList;
                        }
                    });
                }
                if (AppUtils.isValidString(appoint)) {

                    leadViewModel.observeLeadsByPeriod(appoint, recordId).observe(this, new Observer<List<LeadListT>>() {
                        @Override
                        public void onChanged(List<LeadListT> leadList) {
                            secondaryAppointmentMatches = leadList;
                        }
                    });
                }

                final String finalCompanyName = companyName;
                final String finalRemarks = remarks;
                final String finalAlternateNumber = alternateNumber;
                final String finalCustomerName = customerName;
                final RadioButton finalRb = rb;
                final String finalEmail = email;
                final String finalLocation = location;
                final String finalDesignation = designation;
                final String finalContactNumber = contactNumber;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same order of checks as the new-lead path, read from the secondary match
                        // lists once they have reported.
                        if (secondaryPhoneMatches == null || secondaryAlternateMatches == null || secondaryAppointmentMatches == null) {
                            if (!isDestroyed()) new Handler().postDelayed(this, 200);
                            return;
                        }
                        if (typeExisting == leadType && secondaryPhoneMatches.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "2.Contact Number already existed.");
                        } else if (AppUtils.isValidString(alternateNumber) && typeExisting == leadType && secondaryAlternateMatches.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "2.Alternate Number already existed.");
                        } else if (AppUtils.isValidString(appoint) && typeExisting == leadType && secondaryAppointmentMatches.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "2.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                        } else {
                            saveLead(finalCompanyName, finalRemarks, finalCustomerName, finalAlternateNumber, finalContactNumber, finalEmail, finalLocation,
                                    finalDesignation, finalRb, appoint, "", "");
                        }
                    }
                }, 200);
            }
        } catch (Exception ne) {
        }
    }

    /**
     * Because run() is called directly on the Thread, the body executes synchronously on the
     * calling thread inside onCreate, and leadStageId is set before bindViews. The same
     * default-stage query is tried again when the first returns null. If both return null, the
     * exception from getMasterId is swallowed and leadStageId stays "".
     */
    public final void loadLeadStage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MastersT mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                    if (mastersT == null) {
                        mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                    }

                    leadStageId = mastersT.getMasterId();
                } catch (Exception ne) {
                }
            }
        }).run();
    }

    /**
     * All listeners share one try, so a failure while attaching one skips every listener after it.
     */
    public final void setupListeners() {
        try {
            findViewById(R.id.img_pickup_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Without READ_CONTACTS, the tap only requests the permission and does not
                        // open the picker.
                        if (hasContactsPermission()) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            // Request code 1000 sends the picked contact to onActivityResult,
                            // which fills the name and contact number.
                            startActivityForResult(intent, 1000);
                        } else {
                            requestContactsPermission();
                        }
                    } catch (Exception ne) {
                    }

                }
            });
            findViewById(R.id.img_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        startActivityForResult(new PlacePicker.IntentBuilder().build(activityInstance), placePickerRequest);
                    } catch (Exception e) {
                    }
                }
            });
            appointmentField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens with the current time preselected; the choice arrives through
                    // dateListener.
                    DateTimePicker3.newInstance("Date & Time", new Date(), dateListener, getSupportFragmentManager()).show();
                }
            });
            labelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the shown label clears the selection only when no label came from
                    // the intent and the screen is not editing an existing lead.
                    if (!AppUtils.isValidString(labelId) && !isUpdateMode) {
                        selectedLabelId = "";
                        selectedLabelName = "";
                        labelTextView.setVisibility(View.GONE);
                    }
                }
            });
            labelField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLabelPicker();
                }
            });
        } catch (Exception ne) {
        }
    }

    /**
     * Fills the form from a stored lead. Only non-empty values are written, so a blank stored
     * field leaves whatever the view already shows. A stored label replaces the picker field,
     * while a lead without one shows the picker field instead.
     */
    public final void bindLead(LeadListT lead) {
        if (lead == null)
            return;
        try {
            leadTypeTextView.setVisibility(View.GONE);
            leadTypeGroup.setVisibility(View.GONE);
            if (AppUtils.isValidString(lead.getLabelId())) {
                selectedLabelId = lead.getLabelId();
                selectedLabelName = lead.getLabelName();
                labelTextView.setText("" + selectedLabelName);
                labelTextView.setVisibility(View.VISIBLE);
                labelField.setVisibility(View.GONE);
            } else {
                labelTextView.setVisibility(View.GONE);
                labelField.setVisibility(View.VISIBLE);
            }
            if (AppUtils.isValidString(lead.getName())) {
                customerNameField.setText(lead.getName());
            }
            if (AppUtils.isValidString(lead.getMobileNumber())) {
                contactNumberField.setText(lead.getMobileNumber());
            }
            if (AppUtils.isValidString(lead.getAltNumber())) {
                altNumberField.setText(lead.getAltNumber());
            }
            if (AppUtils.isValidString(lead.getAddress())) {
                addressField.setText(lead.getAddress());
            }
            if (AppUtils.isValidString(lead.getEmail())) {
                emailField.setText(lead.getEmail());
            }
            if (AppUtils.isValidString(lead.getCompanyName())) {
                companyField.setText(lead.getCompanyName());
            }
            if (AppUtils.isValidString(lead.getDesignation())) {
                designationField.setText(lead.getDesignation());
            }
            // The stored appointment date is the display text saved from appointmentField, so it
            // is shown as it is. appointmentTime is not restored and stays unset unless the date
            // dialog is used again.
            if (AppUtils.isValidString(lead.getAppointmentDate())) {
                appointmentField.setText(lead.getAppointmentDate());
            }
            if (AppUtils.isValidString(lead.getRemarks())) {
                remarksField.setText(lead.getRemarks());

            }
            leadIdTextView.setVisibility(View.GONE);
            leadIdRow.setVisibility(View.GONE);

        } catch (Exception ne) {
        }
    }

    /**
     * Called from labelField taps and on return from NewLabelActivity. Each call shows a new
     * dialog with labelSelectListener as its callback.
     */
    public final void showLabelPicker() {
        try {

            FragmentManager fm = getSupportFragmentManager();
            LabelPickerDialog labelPickerDialog = new LabelPickerDialog();
            labelPickerDialog.configure(labelSelectListener, StatusCodes.APP_TYPE_LEAD);
            labelPickerDialog.show(fm, "dialog_label_data");
        } catch (Exception ne) {
        }
    }

    /**
     * Reads the launch extras. Edit mode is assumed when neither parentId nor labelId is supplied,
     * and the stored lead with recordId is then observed. Without extras the screen stays in
     * create mode with leadType typeNew. The location client is built in every case, which onStart
     * and onStop rely on.
     */
    public final void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            leadType = args.getInt("type");
            recordId = args.getString("id");
            labelId = args.getString("labelId");
            labelName = args.getString("labelName");
            parentId = args.getString("parentId");
            parentName = args.getString("parentName");
            appType = args.getInt("appType");
            // A launch carrying either a parent or a label is always treated as a new lead, even
            // if an id is also present.
            if (!AppUtils.isValidString(parentId) && !AppUtils.isValidString(labelId)) {
                isUpdateMode = true;
                observeLead(recordId);
            }
        }

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);
        locationClient = builder.build();
    }


    /**
     * Listener for the refresh request sent from the menu; the response is not used.
     */
    @Override
    public void onStatusChanged(ApiResponse apiResponse, int keyIdentifier) {

    }

    /**
     * Keeps the last ten characters of the number: "+441234567890" has 13 characters, so
     * substring(3, 13) gives "1234567890". A number shorter than ten characters throws, and the
     * catch leaves the name already set while the contact field is unchanged.
     */
    public final void fillContactFields(String name, String number) {
        try {
            customerNameField.setText(name);
            int size = number.length();
            String num = number.substring(size - 10, size);
            contactNumberField.setText(num);

        } catch (Exception ne) {
        }
    }

}
