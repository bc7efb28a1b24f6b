/*
 * Lets a user create a new customer record or edit an existing one, collecting name, phone
 * numbers, email, company, designation, address, label, remarks and an optional appointment.
 * onCreate reads the intent extras, which pick new or edit mode and the calling app, then binds
 * views, wires listeners and loads a default lead stage. Saving runs validateAndSave, which checks
 * the fields in a fixed order and starts duplicate lookups through LeadViewModel. Once they have
 * answered it reads the match lists those lookups filled and, if none matched, calls saveLead.
 * saveLead writes a follow-up and the lead to remote collections and the local store, then
 * finishes the activity.
 */
package customermanagement.ui;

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

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.MastersT;

import syvanor.roomdb.tables.LeadListT;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.firebase.firestore.DocumentReference;
import app.network.ApiResponse;
import download.util.Logger;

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
import app.calendar.CalendarUtils;
import app.lead.viewmodel.LeadViewModel;
import app.meeting.LabelPickerDialog;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.ui.NewLabelActivity;

public class NewCustomerActivity extends AppCompatActivity implements StatusListener{
    /**
     * Request code for the place result handled in onActivityResult; the coordinates it yields are
     * geocoded into the address field.
     */
    public int placePickerRequestCode = 21;
    public Toolbar toolbar;
    /**
     * entryType holds one of these two values; validateAndSave runs its duplicate checks only when
     * entryType equals one of them.
     */
    public static int NEW_MODE = 1;
    public static int EDIT_MODE = 2;
    /**
     * Built at the end of readIntentExtras. onStart calls its connect() and onStop calls its disconnect(), so it
     * must exist before the activity is started.
     */
    public GoogleApiClient apiClient;
    public LoadFrameLayout loadFrame;
    public NewCustomerActivity selfActivity;
    public int appType;
    /**
     * latitude and longitude are strings filled only from a place result; saveLead geotags a new
     * lead only when both are non-empty.
     */
    public String latitude;
    public String longitude;
    /**
     * Set by the label dialog or by a loaded lead, and cleared by tapping labelText in new mode;
     * saveLead copies both onto the lead in every case.
     */
    public String labelId;
    public String labelName;
    /**
     * Request code passed with the READ_CONTACTS permission request.
     */
    public int permissionRequestCode = 30;
    public EditText nameInput, contactNumberInput, altNumberInput, emailInput, companyInput, addressInput, appointmentDateInput,
            remarksInput, labelInput, designationInput;
    public RadioGroup leadRadioGroup;
    public TextView leadTypeText, labelText;
    public Button addMoreButton;
    public LeadViewModel leadViewModel;
    public DateFormat dateFormat;
    /**
     * Defaults to NEW_MODE but is overwritten by the "type" extra whenever extras exist, where a
     * missing key yields 0.
     */
    public int entryType = NEW_MODE;
    /**
     * Stays null in new mode until saveLead creates it. In edit mode the observer in
     * loadLeadForEdit fills it, and saveLead branches on whether it is null.
     */
    public LeadListT lead;
    public String customerId;
    public boolean isEditMode = false;
    /**
     * Taken from the "packageName" extra. It chooses which duplicate queries run, the follow-up
     * app type and the lead's isCustomer flag.
     */
    public String callingPackage;
    /**
     * Filled by loadDefaultLeadStage; it keeps "" if that lookup fails, and saveLead then stores
     * "" as the stage.
     */
    public String leadStageId = "";

    public UserSession userSession;

    /**
     * The view model is obtained before readIntentExtras because loadLeadForEdit observes it
     * there. initViews can run afterwards because LiveData delivers to this owner only once it is
     * started, which happens after onCreate returns, so the views exist when fillFormFromLead
     * runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_lead);

        selfActivity = this;
        userSession = UserSession.getInstance(getApplicationContext());
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);

        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        readIntentExtras();
        initViews();
        setupListeners();

        loadDefaultLeadStage();

        CalendarUtils.requestCalendarPermissions(this);

    }

    /**
     * Binds the form views to fields and hides the add-more button, the lead type text and the
     * lead radio group, so this screen never offers a lead-type choice.
     */
    public final void initViews() {


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run, so these
        // two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        leadRadioGroup = findViewById(R.id.rgp_lead);
        leadTypeText = findViewById(R.id.txt_lead_type);
        TextView labelNameText = findViewById(R.id.txt_label_name);
        labelInput = findViewById(R.id.edt_label);
        labelText = findViewById(R.id.txt_label);
        nameInput = findViewById(R.id.edt_cust_name);
        contactNumberInput = findViewById(R.id.edt_contact_number);
        altNumberInput = findViewById(R.id.edt_alt_number);
        emailInput = findViewById(R.id.edt_email);
        companyInput = findViewById(R.id.edt_company);
        addressInput = findViewById(R.id.edt_address);
        appointmentDateInput = findViewById(R.id.edt_appointment_date);
        remarksInput = findViewById(R.id.edt_remarks);

        addMoreButton = findViewById(R.id.btn_add_more);
        designationInput = findViewById(R.id.edt_designation);
        TextView addressText = findViewById(R.id.txt_address);
        loadFrame = findViewById(R.id.loadFrameLayout);

        addMoreButton.setVisibility(View.GONE);
        leadTypeText.setVisibility(View.GONE);
        leadRadioGroup.setVisibility(View.GONE);

    }

    /**
     * The whole wiring sits in one try block, so an exception while attaching one listener leaves
     * every later listener unattached.
     */
    public final void setupListeners() {
        try {


            findViewById(R.id.img_pickup_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // With permission, opens the contacts picker under request code 1000.
                        // Without it, only the permission prompt appears, and the user must tap
                        // again after granting.
                        if (hasContactPermission()) {
                            Intent intent = new Intent(Intent.ACTION_PICK,
                                    ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, 1000);
                        } else {
                            requestContactPermission();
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


            appointmentDateInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker always opens at the current moment rather than at a previously
                    // chosen time.
                    Date date = new Date();
                    DateTimePicker3.create("Date & Time", date, dateTimeListener, getSupportFragmentManager()).show();

                }

            });
            labelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the shown label clears it only in new mode. In edit mode
                    // fillFormFromLead hides labelInput whenever the lead had a label, so an
                    // existing label cannot be removed here.
                    if(!isEditMode){
                        labelId = "";
                        labelName = "";
                        labelText.setVisibility(View.GONE);
                    }
                }
            });
            labelInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLabelDialog();
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Inflates the shared search/save/refresh menu and hides search; save and refresh are handled
     * in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        menu.findItem(R.id.menu_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and save runs validation. Refresh sends the JSON from
        // buildDateJson with this activity as status listener and type 2, and onStatusChanged
        // ignores the reply.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_save:
                validateAndSave();
                break;
            case R.id.menu_refresh:
                // Without a network connection the refresh is not attempted and only a toast is
                // shown.
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    ServerRequestTask serverRequestTask = ServerRequestTask.newInstance();
                    ContactJsonBuilder contactJsonBuilder = new ContactJsonBuilder(this);
                    serverRequestTask.executeWithDialog(this, AppConfig.getInstance().serverUrl, contactJsonBuilder.buildDateJson(), true, this, new ServerSyncHandler(), 2);
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the master row with masterType 'lstage' and customer_status 'Y' and keeps its id as
     * the stage for new leads and follow-ups. If both lookups return null, getMasterId throws, the
     * catch swallows it and leadStageId stays "".
     */
    public final void loadDefaultLeadStage() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    MastersT master = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and customer_status ='Y'");
                    if(master == null){
                        master = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and customer_status ='Y'");
                    }
                    leadStageId = master.getMasterId();
                }catch (Exception e){

                }
            }
        });
        thread.run();
    }

    /**
     * Sets the "customer_read_view" preference to 0 here; onResume, which always follows onStart,
     * sets it to 1, so it reads 1 while the screen is in the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        apiClient.connect();
        Preferences.getInstance(getApplicationContext()).putInt("customer_read_view", 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        Preferences.getInstance(getApplicationContext()).putInt("customer_read_view", 1);

    }

    /**
     * Returns true only when READ_CONTACTS is currently granted; the contact picker button checks
     * it on every tap.
     */
    public final boolean hasContactPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for READ_CONTACTS under permissionRequestCode.
     */
    public final void requestContactPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_CONTACTS}, permissionRequestCode);
    }

    // Resolves the coordinates to a readable address on a worker thread and posts it to the handler.
    public static void getAddressFromLocation(final double latitude, final double longitude, final Context context, final Handler handler) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Uses the device's default locale, so locality and country names come back in
                // that language.
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String result = null;
                try {
                    // Requests at most one match; only the first address is formatted.
                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addressList != null && addressList.size() > 0) {
                        Address address = addressList.get(0);
                        StringBuilder sb = new StringBuilder();
                        for (int index = 0; index <= address.getMaxAddressLineIndex(); index++) {
                            sb.append(address.getAddressLine(index)).append("\n");
                        }
                        // Locality, postal code and country each end up on their own line after
                        // the joined address lines.
                        sb.append(address.getLocality()).append("\n");
                        sb.append(address.getPostalCode()).append("\n");
                        sb.append(address.getCountryName());
                        result = sb.toString();
                    }
                } catch (IOException e) {

                } finally {
                    // Sending from finally means the handler gets a message both on success and
                    // when the lookup throws IOException or finds nothing; in those cases the
                    // bundle carries the fallback text.
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    // what = 1 is the only value AddressHandler treats as carrying an address.
                    message.what = 1;
                    Bundle bundle = new Bundle();
                    if (result != null) {
                        bundle.putString("address", result);
                    } else {
                        bundle.putString("address", " Unable to get address for this location.");
                    }
                    message.setData(bundle);
                    message.sendToTarget();
                }
            }
        };
        thread.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three results are handled: a picked place, a picked contact under request code 1000, and
        // a return from NewLabelActivity.
        if (requestCode == placePickerRequestCode &&
                resultCode == RESULT_OK) {

            loadFrame.showContent();
            Place placeData = PlacePicker.getPlace(data, this);
            // The coordinates are kept as strings so saveLead can geotag a new lead. The address
            // field is filled later, when AddressHandler receives the geocoded text.
            latitude = String.valueOf(placeData.getLatLng().latitude);
            longitude = String.valueOf(placeData.getLatLng().longitude);
            Logger.logMessage("Customer place = " + latitude + "--" +longitude);
            // The AddressHandler is created here on the main thread, so the default Handler
            // constructor binds it to the main looper and the geocoder thread's message updates
            // the EditText on the UI thread.
            getAddressFromLocation(placeData.getLatLng().latitude, placeData.getLatLng().longitude, selfActivity, new AddressHandler());

        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            Cursor cur = null, phones = null;
            try {
                Uri contactData = data.getData();
                cur = getContentResolver().query(contactData, null, null, null, null);
                // Only the first row of the picked contact is read; an empty cursor leaves the
                // form unchanged.
                if (cur.moveToFirst()) {
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String hasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    String id = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    // hasPhone first holds the HAS_PHONE_NUMBER flag. When the flag is "1" the
                    // variable is reused for the contact's number.
                    if (hasPhone.equalsIgnoreCase("1")) {
                        phones = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        // Only the first phone row of the contact is used; if it has several
                        // numbers, the rest are ignored.
                        phones.moveToFirst();
                        String raw_phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Only spaces are removed; characters such as '+' or '-' stay in the
                        // number.
                        hasPhone = raw_phone.replaceAll(" ", "");
                    }
                    if (AppUtils.isValidString(hasPhone)) {
                        fillNameAndPhone(name, hasPhone);
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Mobile Number Not Exist");
                    }
                }
            } catch (Exception e) {

            } finally {
                if (cur != null) cur.close();
                if (phones != null) phones.close();
            }
        }else if (requestCode == NewLabelActivity.REQUEST_MEMBERS) {
            // Reopens the label picker whenever NewLabelActivity returns with this request code,
            // whatever its result code.
            showLabelDialog();
        }
    }

    /**
     * Puts the contact's display name into the name field and the number, cut to its last ten
     * characters, into the contact field.
     */
    public final void fillNameAndPhone(String name, String hasPhone) {
        try {
            nameInput.setText(name);

            int phodeCode = hasPhone.length();

            // Keep only the last ten digits of the picked number.
            String contactNumberCode = hasPhone.substring(Math.max(0, phodeCode - 10), phodeCode);

            contactNumberInput.setText(contactNumberCode);
        } catch (Exception e) {

        }
    }

    /**
     * Inner handler that writes geocoded text into addressInput. It must be created on the main
     * thread so that setText runs there.
     */
    public class AddressHandler extends Handler {

        @Override
        public void handleMessage(Message message) {
            String locationAddress = null;
            // Any what other than 1 sets the address field to null text, which empties it.
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
            String logText = "location Address= " + locationAddress;
            addressInput.setText(locationAddress);
        }
    }

    /**
     * Keeps two forms of the appointment: appointmentDateTime is the string from the picker, which
     * validateAndSave and saveLead use, and appointmentDateInput shows a formatted version.
     * onClear empties both.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback()
    {
        @Override
        public void onClear() {
            appointmentDateTime = "";
            appointmentDateInput.setText("");

        }

        @Override
        public void onDateTimeSelected(String mDate) {

            // Stored exactly as the picker supplies it. validateAndSave hands it to DateHelper
            // with the pattern "yyyy-MM-dd HH:mm:ss", and saveLead uses it as the reminder time
            // and the calendar event time.
            appointmentDateTime = mDate;
        }

        @Override
        public void onDateTimeChanged(String mDate) {

        }


        @Override
        public void onDateSelected(Date mDate) {
            try
            {
                // Display pattern: abbreviated weekday, day, short month, two-digit year, then
                // 12-hour time with the am/pm marker; formatting errors are swallowed and leave
                // the field as it was.
                dateFormat  = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                appointmentDateInput.setText(dateFormat.format(mDate)+ "");

            }catch (Exception e){

            }
        }
    };


    /**
     * Null until the picker supplies a value and "" after a clear; both count as no appointment in
     * the isValidString checks.
     */
    public String appointmentDateTime;

    /**
     * The first three lists hold new-mode duplicate matches and the edit lists hold edit-mode
     * matches. Observers fill them asynchronously and the delayed runnable reads them. Each save
     * tap sets the lists it looks up to null, and the runnable waits until each has been filled.
     */
    public List<LeadListT> contactMatches = new ArrayList<>();
    public List<LeadListT> alternateMatches = new ArrayList<>();
    public List<LeadListT> appointmentMatches = new ArrayList<>();
    public List<LeadListT> editContactMatches = new ArrayList<>();
    public List<LeadListT> editAlternateMatches = new ArrayList<>();
    public List<LeadListT> editAppointmentMatches = new ArrayList<>();
    /**
     * Reads every field and runs the checks in order, showing a toast and returning at the first
     * failure. Only when all pass does it start the duplicate lookups for the current mode and
     * then schedule the save.
     */
    public final void validateAndSave() {
        try {
            String name = nameInput.getText().toString();
            String contactNumber = contactNumberInput.getText().toString();
            String altNumber = altNumberInput.getText().toString();
            String email = emailInput.getText().toString();
            String address = addressInput.getText().toString();
            String companyName = companyInput.getText().toString();

            String appointmentDate = appointmentDateInput.getText().toString();
            String remarks = remarksInput.getText().toString();
            String designation = designationInput.getText().toString();
            DateHelper dateHelper = DateHelper.getInstance(getApplicationContext());
            if (!AppUtils.isValidString(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Name");
                return;
            } else if (AppUtils.isValidString(contactNumber) && (AppUtils.isValidString(altNumber) && contactNumber.equalsIgnoreCase(altNumber))) {
                AppUtils.showCenterToast(getApplicationContext(), "ContactNumber And AlternateNumber should not be same");
                return;
            } else if (AppUtils.isValidString(contactNumber) && !TextValidator.isValidPhone(contactNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Contact Number.");
                return;
            } else if (AppUtils.isValidString(altNumber) && !TextValidator.isValidPhone(altNumber)) {
               AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Alternate Number.");
                return;
            } else if (TextValidator.hasSpecialCharacters(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please remove special character's from Name");
                return;
            } else if (!AppUtils.isValidString(contactNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Contact Number");
                return;
            } else if (AppUtils.isValidString(email) && !TextValidator.isValidEmail(email)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid email.");
                return;
            }else if (AppUtils.isValidString(appointmentDateTime) && dateHelper.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", appointmentDateTime)) {
                AppUtils.showCenterToast(this, "Please select valid Appointment Date & Time.");
                return;
            } else if (AppUtils.isValidString(appointmentDateTime) && !AppUtils.isValidString(remarks)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Remarks");
                return;
            }  else{

                if(NEW_MODE == entryType){
                    Logger.logMessage("NEW CUSTOMER CHECK");
                    contactMatches = alternateMatches = appointmentMatches = null;
                    // The expense caller uses one set of three lookups; the collections caller and
                    // any other caller use the same other set.
                    if (AppUtils.isValidString(callingPackage) && callingPackage.equalsIgnoreCase("com.norrorex.expense")) {

                        leadViewModel.getLeadsByUser(contactNumber).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                contactMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByOwner(altNumber).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                alternateMatches = customerListTS;
                            }
                        });

                        // The appointment lookup keys on the displayed text from
                        // appointmentDateInput, not on appointmentDateTime.
                        leadViewModel.getLeadsByCategory(appointmentDate).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> leadListTS) {
                                appointmentMatches = leadListTS;
                            }
                        });

                    }else if(AppUtils.isValidString(callingPackage) && callingPackage.equalsIgnoreCase("com.norrorex.collections")){

                        leadViewModel.getLeadsByProduct(contactNumber).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                contactMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByCampaign(altNumber).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                alternateMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByCity(appointmentDate).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> leadListTS) {
                                appointmentMatches = leadListTS;
                            }
                        });
                    }else{
                        leadViewModel.getLeadsByProduct(contactNumber).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                contactMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByCampaign(altNumber).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                alternateMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByCity(appointmentDate).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> leadListTS) {
                                appointmentMatches = leadListTS;
                            }
                        });
                    }


                    // Checks the duplicate lookups' results once they have delivered.
                    Handler handler = new Handler();
                    // Checks the contact match first, then the alternate number only if one was
                    // entered, then the appointment only if the displayed date is non-empty. The
                    // first hit shows a toast and nothing is saved; otherwise saveLead runs with
                    // the values captured when the save was tapped.
                    Runnable runnable = new Runnable() {
                        public void run() {
                            if (contactMatches == null || alternateMatches == null || appointmentMatches == null) {
                                if (!isDestroyed()) handler.postDelayed(this, 200);
                                return;
                            }
                            if (NEW_MODE == entryType && contactMatches.size() > 0) {
                                AppUtils.showCenterToast(getApplicationContext(), "1.Contact Number already existed.");
                            } else if (AppUtils.isValidString(altNumber)&& NEW_MODE == entryType && alternateMatches.size() > 0) {
                                AppUtils.showCenterToast(getApplicationContext(), "1.Alternate Number already existed.");
                            } else if (AppUtils.isValidString(appointmentDate) && NEW_MODE == entryType && appointmentMatches.size() > 0) {
                                AppUtils.showCenterToast(getApplicationContext(), "1.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                            } else {
                                saveLead(companyName, remarks, name, altNumber, contactNumber, email, address, designation, appointmentDate);
                            }
                        }
                    };
                    // The Handler is created on the main thread, so the check and saveLead run
                    // there, again every 200 ms until the observers have delivered.
                    handler.postDelayed(runnable, 200);

                } else if(EDIT_MODE == entryType)
                {
                    Logger.logMessage("EDIT CUSTOMER CHECK");
                    editContactMatches = editAlternateMatches = editAppointmentMatches = null;
                    if (AppUtils.isValidString(callingPackage) && callingPackage.equalsIgnoreCase("com.norrorex.expense")) {

                        // Edit-mode lookups also pass customerId alongside the value, and their
                        // results land in the separate edit lists.
                        leadViewModel.getLeadsByRegion(contactNumber,customerId).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                editContactMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByStatus(altNumber,customerId).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                editAlternateMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByDateRange(appointmentDate,customerId).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> leadListTS) {
                                editAppointmentMatches = leadListTS;
                            }
                        });

                    }else if(AppUtils.isValidString(callingPackage) && callingPackage.equalsIgnoreCase("com.norrorex.collections")){

                        // The collections caller and the default caller run the same three edit
                        // lookups.
                        leadViewModel.getLeadsByOwnerStatus(contactNumber,customerId).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                editContactMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByAssignee(altNumber,customerId).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                editAlternateMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByCreator(appointmentDate,customerId).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> leadListTS) {
                                editAppointmentMatches = leadListTS;
                            }
                        });

                    }else{
                        leadViewModel.getLeadsByOwnerStatus(contactNumber,customerId).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                editContactMatches = customerListTS;
                            }
                        });

                        leadViewModel.getLeadsByAssignee(altNumber,customerId).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> customerListTS) {
                                editAlternateMatches = customerListTS;
                            }
                        });
                        leadViewModel.getLeadsByCreator(appointmentDate,customerId).observe(this, new Observer<List<LeadListT>>() {
                            @Override
                            public void onChanged(List<LeadListT> leadListTS) {
                                editAppointmentMatches = leadListTS;
                            }
                        });
                    }


                    // Checks the duplicate lookups' results once they have delivered.
                    Handler handler = new Handler();
                    // Same ordered checks as in new mode, read from the edit lists, with messages
                    // prefixed "2." instead of "1.".
                    Runnable runnable = new Runnable() {
                        public void run() {
                            if (editContactMatches == null || editAlternateMatches == null || editAppointmentMatches == null) {
                                if (!isDestroyed()) handler.postDelayed(this, 200);
                                return;
                            }
                            if (EDIT_MODE == entryType && editContactMatches.size() > 0) {
                                AppUtils.showCenterToast(getApplicationContext(), "2.Contact Number already existed.");
                            } else if (AppUtils.isValidString(altNumber) && EDIT_MODE == entryType && editAlternateMatches.size() > 0) {
                                AppUtils.showCenterToast(getApplicationContext(), "2.Alternate Number already existed.");
                            } else if (AppUtils.isValidString(appointmentDate)  && EDIT_MODE == entryType && editAppointmentMatches.size() > 0) {
                                AppUtils.showCenterToast(getApplicationContext(), "2.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                            } else {
                                saveLead(companyName, remarks, name, altNumber, contactNumber, email, address, designation, appointmentDate);
                            }
                        }
                    };
                    // Checked the same way on the main thread until the edit lists have been
                    // delivered.
                    handler.postDelayed(runnable, 200);
                }


            }

        }catch (Exception e){

        }
    }

    /**
     * Builds or updates the lead, always writes a new follow-up record first, then stores the lead
     * and finishes the activity. Any exception is swallowed, finish is skipped, and the screen
     * stays open with no message.
     */
    public final void saveLead(String companyName, String remarks, String name, String altNumber, String contactNumber, String email, String address, String designation, String appointmentDate) {
        try {
            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.leadsList);

            DocumentReference followUpRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            // lead is null only in new mode. In edit mode the observer has already loaded it, so
            // the else branch adds a follow-up to the existing record.
            if (lead == null) {

                lead = new LeadListT();

                lead.setCreatedDate(System.currentTimeMillis());
                lead.setLeadStageId(leadStageId+"");

                lead.setLeadSource("4");
                lead.setCreatedBy(userSession.getUserId());
                lead.setCreatedName(userSession.getDisplayName() + "");
                lead.setOwnerUserId(userSession.getUserId());
                // Coordinates, the address text and the geotag flag are set only here, and only
                // when a place was picked; a typed address without a picked place is not stored on
                // a new lead.
                if (AppUtils.isValidString(latitude) && AppUtils.isValidString(longitude)) {
                    lead.setLat(latitude + "");
                    lead.setLon(longitude + "");
                    lead.setAddress(address + "");
                    lead.setIsGeoTag(1);
                }

                FollowupListT followup = new FollowupListT();
                followup.setRefId(repository.getId());
                // A follow-up becomes an appointment with reminder time appointmentDateTime when
                // one was chosen; otherwise it is marked with CODE_CREATED for a new lead.
                if (AppUtils.isValidString(appointmentDateTime)) {
                    followup.setFollowupType(StatusCodes.CODE_APPOINTMENT + "");
                    followup.setRemiderTime(appointmentDateTime);
                } else {
                    followup.setFollowupType(StatusCodes.CODE_CREATED + "");
                }


                if (AppUtils.isValidString(companyName)) {
                    // Example: company "Acme" and remarks "call back" give the remarks "Company
                    // Name : Acme\ncall back".
                    followup.setRemarks("Company Name : " + companyName + "\n" + remarks);
                } else {
                    followup.setRemarks(remarks);
                }

                // The expense caller tags the follow-up with CODE_EXPENSE; every other caller tags
                // it with CODE_CUSTOMER.
                followup.setAppType(AppUtils.isValidString(callingPackage) && callingPackage.equalsIgnoreCase("com.norrorex.expense") ?
                        StatusCodes.CODE_EXPENSE : StatusCodes.CODE_CUSTOMER);

                followup.setStageId(lead.getLeadStageId());
                followup.setIsComp("0");
                followup.setUserId(userSession.getUserId());
                followup.setOwnerId(userSession.getOwnerId());
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName(userSession.getDisplayName());
                followup.setMDate(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
                followup.setStartDate(System.currentTimeMillis());
                followup.setLastUpdateTime(System.currentTimeMillis());
                // followupId and FbFollowUpRefId both take getId() of the new follow-up document, so
                // they hold the same value.
                followup.setFollowupId(followUpRepository.getId());
                followup.setFbFollowUpRefId(followUpRepository.getId());
                followUpRepository.set(followup);

                // A new lead starts with only the current user in its users list. An edited lead
                // keeps its loaded list, which the edit notification is sent to.
                List<String> users = new ArrayList<>();
                users.add(userSession.getUserId());
                lead.setUsers(users);

            } else {

                FollowupListT followup = new FollowupListT();
                // For an edit, the follow-up refers to the lead by customerId, the "id" extra.
                followup.setRefId(customerId);
                if (AppUtils.isValidString(appointmentDateTime)) {
                    followup.setFollowupType(StatusCodes.CODE_APPOINTMENT + "");
                    followup.setRemiderTime(appointmentDateTime);
                } else {
                    // Without an appointment, an edit's follow-up is marked with CODE_LEAD rather
                    // than CODE_CREATED.
                    followup.setFollowupType(StatusCodes.CODE_LEAD + "");
                }


                if (AppUtils.isValidString(companyName)) {
                    followup.setRemarks("Company Name : " + companyName + "\n" + remarks);
                } else {
                    followup.setRemarks(remarks);
                }

                followup.setAppType(AppUtils.isValidString(callingPackage) && callingPackage.equalsIgnoreCase("com.norrorex.expense") ?
                        StatusCodes.CODE_EXPENSE : StatusCodes.CODE_CUSTOMER);

                followup.setStageId(lead.getLeadStageId());
                followup.setIsComp("0");
                followup.setUserId(userSession.getUserId());
                followup.setOwnerId(userSession.getOwnerId());
                followup.setModifiedBy(userSession.getUserId());
                followup.setModifiedName(userSession.getDisplayName());
                followup.setMDate(DateHelper.getInstance(this).formatCurrentDate(DateHelper.dateTimePattern));
                followup.setStartDate(System.currentTimeMillis());
                followup.setLastUpdateTime(System.currentTimeMillis());
                followup.setFollowupId(followUpRepository.getId());
                followup.setFbFollowUpRefId(followUpRepository.getId());
                followUpRepository.set(followup);
            }


            // Label, name, numbers, owner, project, email, company, designation, status and
            // remarks are written in both cases, so an edit overwrites all of them with the form's
            // values.
            lead.setLabelId(labelId);
            lead.setLabelName(labelName + "");

            lead.setName(name);
            lead.setMobileNumber(contactNumber);
            lead.setAltNumber(altNumber);

            lead.setOwnerId(userSession.getOwnerId());
            lead.setProjectId(userSession.getProjectId());
            // A calendar event titled with the customer name and carrying the remarks is added
            // only when an appointment was chosen.
            if (AppUtils.isValidString(appointmentDateTime+"")) {
                lead.setAppointmentDate(appointmentDateTime+"");

                DateTimeUtils.addCalendarEvent(this, "Appointment : " + name, "Remarks : " + remarks, appointmentDateTime);
            }

            lead.setAppointmentDate(appointmentDate);
            lead.setEmail(email);
            lead.setCompanyName(companyName + "");
            lead.setLeadData("");
            // The isCustomer flag is "V" for the expense caller and "Y" for all others.
            lead.setIsCustomer(AppUtils.isValidString(callingPackage) && callingPackage.equalsIgnoreCase("com.norrorex.expense") ?"V" :"Y");
            lead.setSolutionsOffered("");
            lead.setDesignation(designation + "");


            lead.setStatus("1");
            lead.setRemarks(remarks);
            // An edit uploads and updates the existing lead, then writes an "Edit Customer"
            // notification addressed to the lead's users.
            if (isEditMode) {
                lead.setModifiedBy(userSession.getUserId());
                lead.setModifiedName(userSession.getDisplayName());
                lead.setLastUpdateTime(System.currentTimeMillis());

                lead.setServerLatestTime(null);
                AppUtils.showCenterToast(this, "Updated Successfully");

                leadViewModel.uploadLead(lead);
                leadViewModel.updateLead(lead);

                /// Notification
                DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT notificationsT = new NotificationsT();

                notificationsT.setAppType(StatusCodes.CODE_CUSTOMER+"");
                // The notification refers to the lead by its stored lead id and is always tagged
                // CODE_CUSTOMER, whichever app called.
                notificationsT.setRefId(lead.getLeadId());
                notificationsT.setTitle("Edit Customer");

                notificationsT.setDesc("edited by \'"+userSession.getDisplayName()+"\'");
                notificationsT.setUsers(lead.getUsers());

                notificationsT.setLastUpdateTime(System.currentTimeMillis());

                notificationsT.setNotifyId(notificationRepository.getId());
                notificationRepository.set(notificationsT);
            } else {
                lead.setLastUpdateTime(System.currentTimeMillis());

                // A new lead's leadId and fbLeadId both take getId() of the new lead document, the same
                // value. It is then passed to repository.set and inserted locally through the
                // view model.
                lead.setLeadId(repository.getId());
                lead.setFbLeadId(repository.getId());
                AppUtils.showCenterToast(this, "Created Successfully");
                repository.set(lead);

                leadViewModel.insertLead(lead);

            }

            finish();
        } catch (Exception e) {

        }

    }

    /**
     * Reads packageName, appType, type and id from the extras; getInt returns 0 for a missing key.
     * apiClient is built even when there are no extras, because onStart calls it unconditionally.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            callingPackage = extras.getString("packageName");
            appType = extras.getInt("appType");
            entryType = extras.getInt("type");
            customerId = extras.getString("id");

            // Only EDIT_MODE sets isEditMode and starts loading the existing lead; any other value
            // leaves the form empty.
            if (entryType == EDIT_MODE) {
                isEditMode = true;
                loadLeadForEdit(customerId);
            }
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Two APIs are added to the builder before build() builds apiClient.
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);
        apiClient = builder.build();

    }

    /**
     * In edit mode, observes the lead with the given code. Each emission replaces lead and refills
     * the form, and a null emission makes fillFormFromLead throw inside its own try, leaving the
     * form untouched.
     */
    public final void loadLeadForEdit(String id) {
        if (isEditMode) {

            leadViewModel.getLeadByCode(id).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {
                    lead = leadListT;

                    fillFormFromLead(lead);

                    addMoreButton.setVisibility(View.GONE);
                }
            });

        }else{
            lead = null;
            addMoreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Copies only non-empty values into the form, so a field the lead lacks keeps whatever text it
     * already had.
     */
    public final void fillFormFromLead(LeadListT leadListT) {
        try {
            // With a stored label, labelText shows it and labelInput is hidden, so the picker
            // cannot be opened for this lead. Without one, labelInput is shown for picking.
            if(AppUtils.isValidString(leadListT.getLabelId())){
                labelId = leadListT.getLabelId();
                labelName = leadListT.getLabelName();
                labelText.setText(labelName+"");
                labelText.setVisibility(View.VISIBLE);
                labelInput.setVisibility(View.GONE);
            }else{
                labelText.setVisibility(View.GONE);
                labelInput.setVisibility(View.VISIBLE);
            }
            if (AppUtils.isValidString(leadListT.getName())) {
                nameInput.setText(leadListT.getName());
            }
            if (AppUtils.isValidString(leadListT.getMobileNumber())) {
                contactNumberInput.setText(leadListT.getMobileNumber());
            }
            if (AppUtils.isValidString(leadListT.getAltNumber())) {
                altNumberInput.setText(leadListT.getAltNumber());
            }
            if (AppUtils.isValidString(leadListT.getAddress())) {
                addressInput.setText(leadListT.getAddress());
            }
            if (AppUtils.isValidString(leadListT.getAddress())) {
                addressInput.setText(leadListT.getAddress());
            }
            if (AppUtils.isValidString(leadListT.getEmail())) {
                emailInput.setText(leadListT.getEmail());
            }
            if (AppUtils.isValidString(leadListT.getCompanyName())) {
                companyInput.setText(leadListT.getCompanyName());
            }
            if (AppUtils.isValidString(leadListT.getDesignation())) {
                designationInput.setText(leadListT.getDesignation());
            }
            if (AppUtils.isValidString(leadListT.getAppointmentDate())) {
                appointmentDateInput.setText(leadListT.getAppointmentDate());
            }
            if (AppUtils.isValidString(leadListT.getRemarks())) {
                remarksInput.setText(leadListT.getRemarks());
            }
        } catch (Exception ee) {

        }


    }

    /**
     * Stores the chosen label's id and title and shows the title in labelText. labelInput stays
     * visible, so the user can pick again and replace it.
     */
    public LabelPickerDialog.LabelSelectionListener labelSelectListener = new LabelPickerDialog.LabelSelectionListener() {
        @Override
        public void onLabelAction(TaskLabelT labelTable) {
            try {
                labelId = labelTable.getLabelId();
                labelName = labelTable.getTitle();
                labelText.setText(labelName+"");
                labelText.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }
    };


    /**
     * Opens the label picker for the current appType and routes the choice to labelSelectListener.
     */
    public final void showLabelDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();

            // CODE_LEAD is rewritten to CODE_CUSTOMER in the field itself, so every later dialog
            // opened from this screen also uses CODE_CUSTOMER.
            if(appType == StatusCodes.CODE_LEAD){
                appType = StatusCodes.CODE_CUSTOMER;
            }
            LabelPickerDialog dialog = new LabelPickerDialog();
            dialog.configure(labelSelectListener, appType);
            dialog.show(fragmentManager, "dialog_label_data");
        } catch (Exception e) {

        }
    }

    /**
     * Receives the reply of the refresh request started from the menu; it is empty, so the reply
     * changes nothing on this screen.
     */
    @Override
    public void onStatusChanged(ApiResponse apiResponse, int type) {

    }
}
