/*
 * Screen for creating or editing a freelancer recruitment partner, with an optional appointment,
 * label, contact pick and geocoded address. onCreate reads the intent extras to choose new or edit
 * mode, and in edit mode starts observing the stored partner. It then loads the default stage,
 * binds the views and wires the listeners. The save menu item runs validateAndSave, which checks
 * the fields and starts duplicate queries whose observers fill the match lists. Once filled it
 * reads those lists and, if no match is found, calls persistPartner, which writes a follow-up
 * record and the partner and then finishes the activity. Shared state set by callbacks
 * (appointmentDateTime, labelId/labelName, lat/lng, partner) is read at save time.
 */
package renbenia.ui;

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

import app.partner.viewmodel2.PartnerViewModel;

import app.calendar.CalendarUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.firebase.firestore.DocumentReference;

import app.meeting.LabelPickerDialog;

import download.util.Logger;
import app.network.ApiResponse;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import app.config.ServerRequestTask;
import app.callbacks.StatusListener;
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

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.ui.NewLabelActivity;

/**
 * Implements StatusListener so the refresh request in onOptionsItemSelected can report back to
 * this activity; the callback body is empty, so refresh results cause no change on this screen.
 */
public class NewFLRecruitmentActivity extends AppCompatActivity implements StatusListener{
    public Preferences preferences;
    public Toolbar toolbar;
    public EditText contactNumberEdit,altNumberEdit,emailEdit,addressEdit,remarksEdit,designationEdit,companyEdit;
    public LoadFrameLayout loadFrame;
    public Button addMoreButton;
    public EditText labelEdit;
    public EditText customerNameEdit;
    /**
     * Built in readIntentExtras, which onCreate calls, so it is set before onStart and onStop call
     * into it.
     */
    public GoogleApiClient googleApiClient;
    /**
     * Request code sent with the READ_CONTACTS permission request in requestContactAccess.
     */
    public int permissionRequestCode = 30;
    /**
     * Holds this activity so it can be passed as the Context to the static reverseGeocode from
     * inside onActivityResult.
     */
    public NewFLRecruitmentActivity self;

    /**
     * onActivityResult matches this code to treat the result as a picked place and read its
     * coordinates.
     */
    public int placePickerRequestCode = 21;
    /**
     * Receives results from DateTimePicker3. onDateTimeSelected stores the value used for
     * validation, reminders and the calendar event. onDateSelected only sets the visible text, and
     * onCleared resets both.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing the stored value and the field text together keeps the displayed date in
            // step with what validateAndSave will check.
            appointmentDateTime = "";
            appointmentDateEdit.setText(appointmentDateTime);
        }
        @Override
        public void onTimeSelected(String timeInMillis) {
        }

        @Override
        public void onDateTimeSelected(String dateTime) {
            // This string, not the field text, is what validateAndSave parses with "yyyy-MM-dd
            // HH:mm:ss" for the future-time check.
            appointmentDateTime = dateTime;
        }

        @Override
        public void onDateSelected(Date date) {
            try {
                // hh is a 12-hour clock and aaa the AM/PM marker, so 14:30 shows as "02:30 PM"; yy
                // gives a two-digit year. validateAndSave later reads this text as appointmentDate
                // for the duplicate query and the stored appointment date.
                dateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateEdit.setText(""+dateFormat.format(date));
            }catch (Exception e){

            }
        }
    };
    /**
     * mode is compared against these in validateAndSave; in edit mode the value comes from the
     * "type" extra.
     */
    public static int MODE_NEW = 1,MODE_EDIT = 2;
    public UserSession userSession;
    /**
     * Set by the label dialog or by populateFields, cleared by tapping the label chip in new mode,
     * and copied onto the partner in persistPartner.
     */
    public String labelId,labelName;
    public TextView labelTextView,companyTextView;
    /**
     * Called by LabelPickerDialog when a label is chosen; it shows the chip with the title and
     * keeps the id for saving.
     */
    public LabelPickerDialog.LabelSelectionListener labelSelectionListener = new LabelPickerDialog.LabelSelectionListener() {
        @Override
        public void onLabelAction(TaskLabelT labelT) {
            try {
                labelId = labelT.getLabelId();
                labelName = labelT.getTitle();
                labelTextView.setText("" + labelName);
                labelTextView.setVisibility(View.VISIBLE);
            }catch (Exception e){

            }
        }
    };
    public PartnerViewModel viewModel;

    /**
     * Defaults to MODE_NEW. When any extras are present it is overwritten by getInt("type"), which
     * returns 0 if the key is absent; validateAndSave's last else branch then returns without
     * saving.
     */
    public int mode = MODE_NEW;
    /**
     * Set true whenever the activity gets extras. persistPartner uses it to choose update over
     * insert, and the label chip listener uses it to keep the label from being cleared.
     */
    public boolean editing = false;
    public String partnerId;
    public PartnerT partner;
    /**
     * Filled only from a place result; persistPartner stores the geo fields and address only when
     * both are non-empty.
     */
    public String lat,lng;
    public EditText appointmentDateEdit;
    public DateFormat dateFormat;
    public String appointmentDateTime;
    public DateHelper dateHelper;
    /**
     * Starts as "" and is replaced by loadDefaultStage; a new partner copies it as its lead stage.
     */
    public String stageId = "";


    /**
     * Filled by the new-mode observers in validateAndSave and read by its delayed runnable. Each
     * save tap sets a list it queries to null and one it does not query to empty (zero matches),
     * and the runnable waits until each observer has filled its list.
     */
    public List<PartnerT> contactMatches = new ArrayList<>();
    public List<PartnerT> altNumberMatches = new ArrayList<>();
    public List<PartnerT> appointmentMatches = new ArrayList<>();

    /**
     * Edit-mode counterparts of the lists above, filled by queries that also take partnerId.
     */
    public List<PartnerT> editContactMatches = new ArrayList<>();
    public List<PartnerT> editAltNumberMatches = new ArrayList<>();
    public List<PartnerT> editAppointmentMatches = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_reccruitment);
        self = this;
        userSession = UserSession.getInstance(this);
        preferences = Preferences.getInstance(getApplicationContext());
        viewModel = ViewModelProviders.of(this).get(PartnerViewModel.class);
        dateHelper = DateHelper.getInstance(getApplicationContext());
        // Must run before the views are used by populateFields. LiveData delivers to observers
        // only once the activity is started, which happens after initViews has run. It also builds
        // googleApiClient, which onStart needs.
        readIntentExtras();

        // The Runnable inside is invoked with run(), not start(), so the lookup executes on this
        // thread and stageId is set before onCreate continues.
        loadDefaultStage();

        initViews();
        setupClickListeners();


        // Asked here because persistPartner can add a calendar event when an appointment is set.
        CalendarUtils.requestCalendarPermissions(this);
    }

    public final void loadDefaultStage() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try{

                    // Looks for the master row whose masterType is flrStages and whose mDefault is
                    // Y. If none is found, getMasterId on null throws and the catch leaves stageId
                    // as "".
                    MastersT defaultStage = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='flrStages' and mDefault ='Y'");
                    if(defaultStage == null) {
                        defaultStage = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='flrStages' and mDefault ='Y'");
                    }
                    stageId = defaultStage.getMasterId();

                }catch (Exception e){

                }
            }
        });
        thread.run();

    }

    public final void initViews(){
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar was just given the toolbar; the home-up
        // press is handled in onOptionsItemSelected by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        labelTextView = findViewById(R.id.txt_label);
        companyTextView = findViewById(R.id.txt_cmpny);
        labelEdit = findViewById(R.id.edt_label);
        customerNameEdit = findViewById(R.id.edt_cust_name);
        contactNumberEdit = findViewById(R.id.edt_contact_number);
        altNumberEdit = findViewById(R.id.edt_alt_number);
        companyEdit = findViewById(R.id.edt_company);
        emailEdit = findViewById(R.id.edt_email);
        addressEdit = findViewById(R.id.edt_address);
        appointmentDateEdit = findViewById(R.id.edt_appointment_date);
        remarksEdit = findViewById(R.id.edt_remarks);
        addMoreButton = findViewById(R.id.btn_add_more);
        designationEdit = findViewById(R.id.edt_designation);
        TextView txtCompName = findViewById(R.id.txt_address);
        loadFrame = findViewById(R.id.loadFrameLayout);
        // The layout is shared with other screens; this one always hides the add-more button and
        // always shows the company label and field.
        addMoreButton.setVisibility(View.GONE);
        companyTextView.setVisibility(View.VISIBLE);
        companyEdit.setVisibility(View.VISIBLE);

    }

    public final void setupClickListeners(){
        try{
            // Launches the contact picker with request code 1000, which onActivityResult handles.
            // Without the permission, the tap only asks for it and the user must tap again after
            // granting.
            findViewById(R.id.img_pickup_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        boolean permission = hasContactPermission();
                        if (permission) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, 1000);
                        } else {
                            requestContactAccess();
                        }
                    }catch (Exception e){

                    }
                }
            });

            findViewById(R.id.img_map).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The picker opens at the current time, and its result arrives through
            // dateTimeListener.
            appointmentDateEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Date date = new Date();
                    DateTimePicker3.newInstance("Date & Time", date, dateTimeListener , getSupportFragmentManager()).show();
                }
            });
            // Tapping the chip clears the label only in new mode; in edit mode an existing label
            // cannot be removed this way.
            labelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!editing) {
                        labelId = "";
                        labelName = "";
                        labelTextView.setVisibility(View.GONE);
                    }
                }
            });

            // Opens the label picker; the selection arrives through labelSelectionListener.
            labelEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLabelDialog();
                }
            });


        }catch (Exception e){

        }
    }

    /**
     * Looks up at most one address on a new thread so the blocking Geocoder call stays off the
     * caller's thread. It always posts a message with what = 1 and an "address" string to the
     * given handler, holding either the composed address or a fixed failure text.
     */
    public static void reverseGeocode(double latitude, double longitude, final Context context, final Handler handler) {
        (new Thread() {
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String addr = null;
                try {
                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addressList != null && addressList.size() > 0) {
                        Address address = addressList.get(0);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            sb.append(address.getAddressLine(i));
                        }
                        sb.append(address.getLocality());
                        sb.append("\n");
                        sb.append(address.getPostalCode());
                        sb.append("\n");
                        sb.append(address.getCountryName());
                        addr = sb.toString();
                    }

                } catch (IOException e) {
                } finally {
                    // Sending from finally means the handler gets a reply on success, when no
                    // address is found, and after an IOException.
                    Message message = Message.obtain();
                    // The handler passed by onActivityResult is created on the main thread, so
                    // handleMessage runs there and may touch views.
                    message.setTarget(handler);

                    message.what = 1;
                    if (addr != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("address", addr);
                        message.setData(bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        String result = " Unable to get address for this location.";
                        bundle.putString("address", result);
                        message.setData(bundle);
                    }
                    message.sendToTarget();
                }
            }
        }).start();
    }


    /**
     * Checked before every contact pick, so a permission revoked in settings is noticed on the
     * next tap.
     */
    public final boolean hasContactPermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }


    public final void observePartner(String partnerId){
        // Fires on each change to the stored partner, replacing partner and refilling the fields
        // from it each time.
        viewModel.getPartnerById(partnerId).observe(this, new Observer<PartnerT>() {
            @Override
            public void onChanged(@Nullable PartnerT partnerT) {
                partner = partnerT;
                populateFields(partnerT);
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Place result: the coordinates are kept as strings in lat/lng, then reverse geocoded;
        // GeocodeHandler writes the address into addressEdit.
        if(resultCode == RESULT_OK && requestCode == placePickerRequestCode) {
            loadFrame.showContent();
            Place place = PlacePicker.getPlace(data,this);
            lat = String.valueOf(place.getLatLng().latitude);
            lng = String.valueOf(place.getLatLng().longitude);
            Logger.logMessage("1.Partner place = "+lat+"--"+lng);
            reverseGeocode(place.getLatLng().latitude, place.getLatLng().longitude, self, new GeocodeHandler());
        }
        else if(resultCode == RESULT_OK && requestCode == 1000){
            try{
                String phoneNum = null;
                Uri uri = data.getData();
                // Queries the single contact row returned by the picker to get its display name,
                // phone flag and id.
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                    // The contact's _ID is used as CONTACT_ID in the phone table query below to
                    // find that contact's numbers.
                    String colId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));
                    // Phone rows are looked up only when HAS_PHONE_NUMBER is "1"; otherwise
                    // phoneNum stays null and the toast below is shown.
                    if (hasNumber.equalsIgnoreCase("1")) {
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + colId, null, null);
                        // Only the first phone row is used, even if the contact has several
                        // numbers.
                        phones.moveToFirst();
                        phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phones.close();
                        // Spaces are removed before fillContact trims the number. For example,
                        // "+12 3456 789012" becomes "+123456789012", and fillContact keeps
                        // "3456789012".
                        phoneNum = phoneNum.replaceAll(" ","");
                    }
                    if(AppUtils.isValidString(phoneNum)) {
                        fillContact(name, phoneNum);
                    }else{
                        AppUtils.showCenterToast(getApplicationContext(),"Mobile Number Not Exist");
                    }
                }
                cursor.close();
            }catch (Exception e){

            }
        }else if(requestCode == NewLabelActivity.REQUEST_MEMBERS) {
            showLabelDialog();
        }
    }
    public final void populateFields(PartnerT partner){
        // The observed LiveData can deliver null, for example when no partner has the given id,
        // and then nothing is filled.
        if(partner == null) {
            return;
        }

        try{
            // The chip shows an existing label and the edit box is hidden; with no label, only the
            // edit box is shown so one can be picked.
            if(AppUtils.isValidString(partner.getLabelId())){
                labelId = partner.getLabelId();
                labelName = partner.getLabelName();
                labelTextView.setText(""+labelName);
                labelTextView.setVisibility(View.VISIBLE);
                labelEdit.setVisibility(View.GONE);
            }else{
                labelTextView.setVisibility(View.GONE);
                labelEdit.setVisibility(View.VISIBLE);
            }

            // Only non-empty stored values overwrite a field, so an empty stored value leaves
            // whatever text the field already holds.
            if(AppUtils.isValidString(partner.getName())){
                customerNameEdit.setText(partner.getName());
            }
            if(AppUtils.isValidString(partner.getMobileNumber())){
                contactNumberEdit.setText(partner.getMobileNumber());
            }
            if(AppUtils.isValidString(partner.getAltNumber())){
                altNumberEdit.setText(partner.getAltNumber());
            }
            if(AppUtils.isValidString(partner.getAddress())){
                addressEdit.setText(partner.getAddress());
            }
            if(AppUtils.isValidString(partner.getEmail())){
                emailEdit.setText(partner.getEmail());
            }
            if(AppUtils.isValidString(partner.getDesignation())){
                designationEdit.setText(partner.getDesignation());
            }
            if(AppUtils.isValidString(partner.getCompanyName())){
                companyEdit.setText(partner.getCompanyName());
            }
            if(AppUtils.isValidString(partner.getAppointmentDate())){
                // The stored appointment date is shown as saved, which is the display-format text
                // that persistPartner stores.
                appointmentDateEdit.setText(partner.getAppointmentDate());
            }
            if(AppUtils.isValidString(partner.getRemarks())){
                remarksEdit.setText(partner.getRemarks());
            }
        }catch (Exception e){

        }
    }

    public final void fillContact(String name,String number) {
        try{
            customerNameEdit.setText(name);
            int len = number.length();
            // Keeps the last 10 characters as the number. A number shorter than 10 throws
            // StringIndexOutOfBoundsException, and the catch leaves the name set but the contact
            // field unchanged.
            String subStr = number.substring(len - 10,len);
            contactNumberEdit.setText(subStr);
        }catch (Exception e){

        }
    }


    @Override
    public void onStatusChanged(ApiResponse apiResponse, int accuracy) {

    }

    @Override
    public void onStart() {
        super.onStart();
        googleApiClient.connect();
        // Set to 0 here and to 1 in onResume; since onStart always precedes onResume, the value is
        // 1 while this screen is in the foreground.
        Preferences.getInstance(getApplicationContext()).putInt("FL_RECRUITMENT_READ_VIEW",0);

    }

    @Override
    public void onStop() {
        super.onStop();
        googleApiClient.disconnect();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        // The shared menu has a search item that this screen does not use.
        menuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                validateAndSave();
                break;
            case R.id.menu_refresh:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    // Sends the refresh request with a progress dialog only when a network is
                    // available; this activity is passed as the StatusListener, and
                    // ServerSyncHandler handles the response.
                    ServerRequestTask.newInstance().executeWithDialog(NewFLRecruitmentActivity.this, AppConfig.getInstance().refreshUrl, new ContactJsonBuilder(NewFLRecruitmentActivity.this).buildDateJson(), true, NewFLRecruitmentActivity.this, new ServerSyncHandler(), 2);
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always writes one new follow-up record, then fills and saves the partner and finishes.
     * Whether a new partner object is built depends on partner being null; whether it is inserted
     * or updated depends on editing.
     */
    public final void persistPartner(String remarks,String name,String altNumber,String number,String email,String address,String designation,String apptDate,String company){
         try{

             DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.partnerList);
             String randomFirebaseKey = "";
             DocumentReference followRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
             FollowupListT followupListT;
             // No loaded partner means a new record: creator, owner, the default stage from
             // loadDefaultStage and lead source "4" are set only here.
             if(this.partner == null){
                 this.partner = new PartnerT();
                 this.partner.setCreatedBy(userSession.getUserId());
                 this.partner.setCreatedName(""+userSession.getDisplayName());
                 this.partner.setOwnerUserId(userSession.getUserId());
                 this.partner.setLeadStageId(""+stageId);
                 this.partner.setLeadSource("4");

                 followupListT = new FollowupListT();
                 followupListT.setRefId(repository.getId());
                 // An appointment turns the follow-up into a reminder with that time; otherwise a
                 // new partner gets FOLLOWUP_TYPE_NEW and an edit gets FOLLOWUP_EDIT_TYPE.
                 if(AppUtils.isValidString(appointmentDateTime)) {
                     followupListT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_REMINDER);
                     followupListT.setRemiderTime(appointmentDateTime);
                 }
                 else
                     followupListT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_NEW);
                 followupListT.setRemarks(remarks);
                 followupListT.setAppType(StatusCodes.APP_TYPE_FL_RECRUITMENT);
                 // In this branch the stage read back is the stageId just set on the new partner.
                 followupListT.setStageId(partner.getLeadStageId());
                 followupListT.setIsComp("0");
                 followupListT.setUserId(userSession.getUserId());
                 followupListT.setOwnerId(userSession.getOwnerId());
                 followupListT.setModifiedBy(userSession.getUserId());
                 followupListT.setModifiedName(""+userSession.getDisplayName());
                 followupListT.setMDate(dateHelper.formatCurrentDate(DateHelper.dateTimePattern));
                 followupListT.setStartDate(System.currentTimeMillis());
                 followupListT.setLastUpdateTime(System.currentTimeMillis());
                 followupListT.setFollowupId(followRepo.getId());

                 randomFirebaseKey = followRepo.getId();
             }else{

                 followupListT = new FollowupListT();
                 // On edit, the follow-up points at the partner id from the intent extras.
                 followupListT.setRefId(this.partnerId);

                 if(AppUtils.isValidString(appointmentDateTime)) {
                     followupListT.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_REMINDER);
                     followupListT.setRemiderTime(appointmentDateTime);
                 }
                 else
                     followupListT.setFollowupType(""+StatusCodes.FOLLOWUP_EDIT_TYPE);
                 followupListT.setRemarks(remarks);
                 followupListT.setAppType(StatusCodes.APP_TYPE_FL_RECRUITMENT);
                 followupListT.setStageId(partner.getLeadStageId());
                 followupListT.setIsComp("0");
                 followupListT.setUserId(userSession.getUserId());
                 followupListT.setOwnerId(userSession.getOwnerId());
                 followupListT.setModifiedBy(userSession.getUserId());
                 followupListT.setModifiedName(""+userSession.getDisplayName());
                 followupListT.setMDate(dateHelper.formatCurrentDate(DateHelper.dateTimePattern));
                 followupListT.setStartDate(System.currentTimeMillis());
                 followupListT.setLastUpdateTime(System.currentTimeMillis());
                 followupListT.setFollowupId(followRepo.getId());

                 randomFirebaseKey = followRepo.getId();
             }

             // The follow-up is written before the partner fields below are set, so it carries
             // only the values assigned above.
             followupListT.setFbFollowUpRefId(randomFirebaseKey);
             followRepo.set(followupListT);


             partner.setLabelId(labelId);
             partner.setLabelName(""+labelName);
             partner.setStatus("1");
             partner.setOwnerId(userSession.getOwnerId());
             partner.setProjectId(userSession.getProjectId());
             partner.setName(name);
             partner.setMobileNumber(number);
             partner.setAltNumber(altNumber);

             if(AppUtils.isValidString(""+appointmentDateTime)) {
                 partner.setAppointmentDate(""+appointmentDateTime);
                 // The calendar event uses the picker string appointmentDateTime and the partner
                 // name for its title.
                 DateTimeUtils.addCalendarEvent(this,"FreeLancerRecruitment Appointment : " + name,
                         "Remarks : " + remarks, appointmentDateTime);
             }
             // Overwrites the value set just above: the stored appointment date is the field text
             // passed in as apptDate, in the display format from onDateSelected.
             partner.setAppointmentDate(apptDate);
             partner.setEmail(email);
             partner.setDesignation(""+designation);
             partner.setCompanyName(""+company);
             partner.setRemarks(remarks);

             // The address and geo-tag flag are saved only when a place was picked; otherwise the
             // typed address is not copied onto the partner.
             if(AppUtils.isValidString(lat) && AppUtils.isValidString(lng)) {
                 partner.setAddress(""+address);
                 partner.setLat(lat);
                 partner.setLon(lng);
                 partner.setIsGeoTag(1);
             }


             // A SALES_USER_ID preference, when present, takes the place of the current user as
             // the sales user.
             if(AppUtils.isValidString(preferences.getOptionalString("SALES_USER_ID"))) {
                 partner.setSalesUserId(preferences.getOptionalString("SALES_USER_ID"));
             }else{
                 partner.setSalesUserId(userSession.getUserId());
             }


             // Edit path: modifier fields and the update time are set, and serverLatestTime is
             // cleared before the local update.
             if(editing){
                 partner.setModifiedBy(userSession.getUserId());
                 partner.setModifiedName(userSession.getDisplayName());
                 partner.setLastUpdateTime(System.currentTimeMillis());
                 partner.setServerLatestTime(null);
                 AppUtils.showCenterToast(getApplicationContext(), "Updated Successfully");
                 viewModel.updatePartner(partner);
             }else{
                 // Insert path: the creator is the only user in the list, and the partner gets
                 // ids, creation time and update time, then is written both remotely and locally.
                 List<String> users = new ArrayList<>();
                 users.add(userSession.getUserId());
                 partner.setUsers(users);

                 partner.setPartnerId(repository.getId());
                 partner.setFbPartnerId(repository.getId());
                 partner.setCreatedDate(System.currentTimeMillis());
                 partner.setLastUpdateTime(System.currentTimeMillis());
                 AppUtils.showCenterToast(getApplicationContext(), "Created Successfully");
                 repository.set(partner);
                 viewModel.insertPartner(partner);
             }
             // Reached on both paths; any exception above skips it, so the screen stays open with
             // an error toast.
             finish();

         }catch (Exception e){
             AppUtils.showCenterToast(getApplicationContext(), "Unable to save. Please try again.");
         }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns. The name is
     * required before anything else, and number format is checked before the contact number is
     * required. After these checks, duplicate queries are started and the save is deferred to a
     * delayed runnable.
     */
    public final void validateAndSave() {
        try {
            // Get data from views
            String customerName = customerNameEdit.getText().toString();
            final String contactNumber = contactNumberEdit.getText().toString();
            final String alternatenumber = altNumberEdit.getText().toString();
            final String email = emailEdit.getText().toString();
            final String address = addressEdit.getText().toString();
            final String appointmentDate = appointmentDateEdit.getText().toString();
            final String remarks = remarksEdit.getText().toString();
            final String designation = designationEdit.getText().toString();
            final String companyName = companyEdit.getText().toString();

            // Validations
            if (!AppUtils.isValidString(customerName)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Candidate Name");
                return;
            } else if (AppUtils.isValidString(contactNumber) && AppUtils.isValidString(alternatenumber) &&
                    contactNumber.equalsIgnoreCase(alternatenumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "ContactNumber And AlternateNumber should not be same");
                return;
            } else if (AppUtils.isValidString(contactNumber) && !TextValidator.isValidPhone(contactNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Contact Number.");
                return;
            } else if (AppUtils.isValidString(alternatenumber) && !TextValidator.isValidPhone(alternatenumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Alternate Number.");
                return;
            } else if (TextValidator.hasSpecialCharacters(customerName)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please remove special characters from Customer Name");
                return;
            } else if (!AppUtils.isValidString(contactNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Contact Number");
                return;
            } else if (AppUtils.isValidString(email) && !TextValidator.isValidEmail(email)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid email.");
                return;
            } else if ((AppUtils.isValidString(appointmentDateTime)) && dateHelper.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", appointmentDateTime)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please select valid Appointment Date & Time.");
                return;
            } else if (AppUtils.isValidString(appointmentDateTime) && !AppUtils.isValidString(remarks)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Remarks");
                return;
            }
            // Perform duplicate checks based on current mode
            if (MODE_NEW == mode) {
                Logger.logMessage("NEW partnerT CHECK");
                contactMatches = null;
                altNumberMatches = AppUtils.isValidString(alternatenumber) ? null : new ArrayList<PartnerT>();
                appointmentMatches = AppUtils.isValidString(appointmentDate) ? null : new ArrayList<PartnerT>();
                if (AppUtils.isValidString(contactNumber)) {
                    // Each query's observer stores its latest result in the matching list; the
                    // runnable below waits for it.
                    viewModel.getPartnersByCompany(contactNumber).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partnerTS) {
                            contactMatches = partnerTS;
                        }
                    });
                }
                if (AppUtils.isValidString(alternatenumber)) {
                    viewModel.getPartnersByStatus(alternatenumber).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partnerTS) {
                            altNumberMatches = partnerTS;
                        }
                    });
                }
                // The duplicate check uses the display text of the date field, the same string
                // that persistPartner stores.
                if (AppUtils.isValidString(appointmentDate)) {
                    viewModel.getPartnersBySource(appointmentDate).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partnerTS) {
                            appointmentMatches = partnerTS;
                        }
                    });
                }
                // Check the query results once they have arrived
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        if (contactMatches == null || altNumberMatches == null || appointmentMatches == null) {
                            if (!isDestroyed()) handler.postDelayed(this, 200);
                            return;
                        }
                        Logger.logMessage("1.partnerTS1 - " + contactMatches.size());
                        Logger.logMessage("1.partnerTS2 - " + altNumberMatches.size());
                        Logger.logMessage("1.partnerTS3 - " + appointmentMatches.size());
                        // Duplicates are reported in the order contact number, alternate number,
                        // appointment; the first hit stops the save.
                        if (MODE_NEW == mode && (contactMatches.size() > 0)) {
                            AppUtils.showCenterToast(getApplicationContext(), "1.Contact Number already existed.");
                            return;
                        } else if (AppUtils.isValidString(alternatenumber) && (MODE_NEW == mode) && (altNumberMatches.size() > 0)) {
                            AppUtils.showCenterToast(getApplicationContext(), "1.Alternate Number already existed.");
                            return;
                        } else if (AppUtils.isValidString(appointmentDate) && (MODE_NEW == mode) && (appointmentMatches.size() > 0)) {
                            AppUtils.showCenterToast(getApplicationContext(), "1.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                            return;
                        }
                        persistPartner(remarks, customerName, alternatenumber, contactNumber, email, address, designation, appointmentDate, companyName);
                    }
                };
                handler.postDelayed(r, 200);
                return;

            } else if (MODE_EDIT == mode) {
                Logger.logMessage("EDIT Partner CHECK");
                editContactMatches = null;
                editAltNumberMatches = AppUtils.isValidString(alternatenumber) ? null : new ArrayList<PartnerT>();
                editAppointmentMatches = AppUtils.isValidString(appointmentDate) ? null : new ArrayList<PartnerT>();
                if (AppUtils.isValidString(contactNumber)) {
                    // Edit-mode queries also pass partnerId alongside each value.
                    viewModel.getPartnersByTypeAndStatus(contactNumber, partnerId).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partners) {
                            editContactMatches = partners;
                        }
                    });
                }
                if (AppUtils.isValidString(alternatenumber)) {
                    viewModel.getPartnersByDateRange(alternatenumber, partnerId).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partners) {
                            editAltNumberMatches = partners;
                        }
                    });
                }
                if (AppUtils.isValidString(appointmentDate)) {
                    viewModel.getPartnersByStageAndOwner(appointmentDate, partnerId).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partners) {
                            editAppointmentMatches = partners;
                        }
                    });
                }
                // Check the query results once they have arrived
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        if (editContactMatches == null || editAltNumberMatches == null || editAppointmentMatches == null) {
                            if (!isDestroyed()) handler.postDelayed(this, 200);
                            return;
                        }
                        Logger.logMessage("2.partnerTS4 - " + editContactMatches.size());
                        Logger.logMessage("2.partnerTS5 - " + editAltNumberMatches.size());
                        Logger.logMessage("2.partnerTS6 - " + editAppointmentMatches.size());
                        // Same order and stop rule as the new-mode check, using the edit-mode
                        // lists.
                        if (MODE_EDIT == mode && (editContactMatches.size() > 0)) {
                            AppUtils.showCenterToast(getApplicationContext(), "2.Contact Number already existed.");
                            return;
                        } else if (AppUtils.isValidString(alternatenumber) && (MODE_EDIT == mode) && (editAltNumberMatches.size() > 0)) {
                            AppUtils.showCenterToast(getApplicationContext(), "2.Alternate Number already existed.");
                            return;
                        } else if (AppUtils.isValidString(appointmentDate) && (MODE_EDIT == mode) && (editAppointmentMatches.size() > 0)) {
                            AppUtils.showCenterToast(getApplicationContext(), "2.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                            return;
                        }
                        persistPartner(remarks, customerName, alternatenumber, contactNumber, email, address, designation, appointmentDate, companyName);
                    }
                };
                handler.postDelayed(r, 200);
                return; // Exit method here

            } else {
                // Reached when mode is neither MODE_NEW nor MODE_EDIT, such as 0 from a missing
                // "type" extra; nothing is saved.
                return;
            }
        } catch (Exception e) {
        }
    }

    public final void readIntentExtras(){
        Bundle bundle = getIntent().getExtras();
        // Any extras at all switch the screen into edit mode and start observing the partner with
        // the "id" extra.
        if(bundle != null){
            mode = bundle.getInt("type");
            this.partnerId = bundle.getString("id");
            editing = true;
            observePartner(partnerId);
        }

        // The client is built in all modes because onStart and onStop use it unconditionally.
        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(this);
        googleApiClientBuilder.addApi(Places.GEO_DATA_API);
        googleApiClientBuilder.addApi(Places.PLACE_DETECTION_API);
        googleApiClient = googleApiClientBuilder.build();


    }

    public final void requestContactAccess() {
        // Only asks for the permission; the contact pick must be started again by tapping after it
        // is granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, permissionRequestCode);

    }

    public final void showLabelDialog(){
        try{
            FragmentManager fm = getSupportFragmentManager();
            LabelPickerDialog myDialog = new LabelPickerDialog();
            // The picker is given the listener and the recruitment app type, so selections arrive
            // through labelSelectionListener.
            myDialog.configure(labelSelectionListener,StatusCodes.APP_TYPE_FL_RECRUITMENT);
            myDialog.show(fm, "dialog_label_data");
        }catch (Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onStart, which sets the same key to 0.
        Preferences.getInstance(getApplicationContext()).putInt("FL_RECRUITMENT_READ_VIEW",1);
    }


    /**
     * Created in onActivityResult on the main thread and receives reverseGeocode's message, whose
     * text replaces addressEdit. A message with what other than 1 sets the field to null text.
     */
    public class GeocodeHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String address;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    address = bundle.getString("address");
                    break;
                default:
                    address = null;
            }
            String logAddress = "location Address= " + address;
            addressEdit.setText(address);
        }
    }
}
