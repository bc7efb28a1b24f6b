/*
 * Adds or edits a freelancer partner record through a form and saves it together with a follow-up
 * entry. Intent extras switch the screen into edit mode, which loads the stored partner through
 * PartnerViewModel LiveData and fills the form. Saving goes through validateAndSave: field checks
 * come first, then duplicate lookups whose observers fill list fields, which a runnable awaits and
 * reads before calling savePartnerFromForm. A contact picker fills the name and number. A
 * reverse-geocoding thread posts an address back to LocationHandler, which fills the address field
 * on the thread that created it.
 */
package garbevik.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.location.places.Place;
import static android.Manifest.permission.READ_CONTACTS;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.product.views.LoadFrameLayout;

import common.db.tables.MastersT;

import app.partner.viewmodel.PartnerViewModel;

import com.google.firebase.firestore.DocumentReference;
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
import app.request.ContactJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.TextValidator;
import app.util.UserSession;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.calendar.CalendarUtils;
import app.meeting.LabelPickerDialog;
import download.util.Logger;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.ui.NewLabelActivity;

public class NewFreeLancerActivity extends AppCompatActivity implements StatusListener{
    /**
     * Request code passed with the READ_CONTACTS permission request in requestContactPermission.
     */
    int permissionRequestCode = 30;
    /**
     * Request code that onActivityResult matches to read picked coordinates and start reverse
     * geocoding.
     */
    int placePickerRequestCode = 21;
    /**
     * Values compared against mode; an extras bundle supplies its own value under the "type" key.
     */
    public static int TYPE_NEW = 1,TYPE_EDIT = 2;
    UserSession session;
    private PartnerT partner ;
    TextView labelText,companyText;
    private PartnerViewModel viewModel;
    NewFreeLancerActivity activity ;
    /**
     * Stays TYPE_NEW when the activity is started without extras; readIntentExtras overwrites it
     * otherwise.
     */
    private int mode =  TYPE_NEW;
    /**
     * Set to true whenever any extras bundle is present; it picks sync versus save in
     * savePartnerFromForm and stops the label text from being cleared on tap.
     */
    private boolean editing = false;

    private String partnerId ;
    DateHelper commonUtils;

    private DateFormat dateFormat ;
    /**
     * reminderTime is filled only by the date-time picker and is cleared by onClear; latitude and
     * longitude are filled only by the place-picker result in onActivityResult.
     */
    private String reminderTime,latitude,longitude ;
    /**
     * Date-time picker callback: the selected time string goes to reminderTime, which validation
     * later parses with the pattern "yyyy-MM-dd HH:mm:ss", while the chosen Date is shown
     * separately in appointmentEdit in a readable format.
     */
    DateTimeCallback dateListener = new DateTimeCallback() {
        @Override
        public void onTimeSelected(String time) {
            reminderTime = time;
        }

        @Override
        public void onDateSelected(String date) {}

        @Override
        public void onDateChanged(Date date) {
            try{
                // Builds the display text shown in appointmentEdit, using a short weekday, day,
                // short month, two-digit year and 12-hour time with an AM/PM marker; any
                // formatting error is swallowed and leaves the field unchanged.
                dateFormat = new SimpleDateFormat( "EEE, d MMM yy, hh:mm aaa");
                appointmentEdit.setText(""+dateFormat.format(date));

            }catch(Exception ex){

            }
        }
        @Override
        public void onClear() {
            // Clearing resets both the stored reminder and the visible appointment text, so
            // validation no longer requires remarks and no calendar event is added.
            reminderTime="";
            appointmentEdit.setText("");
        }

    };
    EditText labelEdit,nameEdit,contactEdit,altContactEdit,emailEdit,companyEdit,
            addressEdit,appointmentEdit,remarksEdit,designationEdit;

    TextView addressText;
    Button addMoreButton;
    LoadFrameLayout loadFrame;
    Toolbar toolbar;

    private String labelId, labelName, leadStageId="";
    Preferences prefs;
    /**
     * Receives the label picked in LabelPickerDialog and stores its id and title for
     * savePartnerFromForm, then shows the title in labelText.
     */
    LabelPickerDialog.LabelSelectionListener labelListener = new LabelPickerDialog.LabelSelectionListener() {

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
     * Order matters here: readIntentExtras starts the partner load and loadDefaultStage sets
     * leadStageId before initViews binds the views. The LiveData callback that calls showPartner
     * is delivered only once the activity is started, by which time the views exist.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_reccruitment);
        activity = this;
        session = UserSession.getInstance(this);
        prefs = Preferences.getInstance(getApplicationContext());
        viewModel = ViewModelProviders.of(this).get(PartnerViewModel.class);
        commonUtils = DateHelper.getInstance(getApplicationContext());
        readIntentExtras();
        loadDefaultStage();
        initViews();
        bindListeners();
        CalendarUtils.requestCalendarPermissions(this);
    }
    /**
     * Looks up every form view and forces the company, address and loader views visible while
     * hiding the add-more button, because the same layout is shared with other forms.
     */
    private void initViews(){
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        // Assumes setSupportActionBar has just installed the toolbar, so getSupportActionBar is
        // non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        labelText = findViewById(R.id.txt_label);
        companyText = findViewById(R.id.txt_cmpny);
        labelEdit = findViewById(R.id.edt_label);
        nameEdit = findViewById(R.id.edt_cust_name);
        contactEdit = findViewById(R.id.edt_contact_number);
        altContactEdit = findViewById(R.id.edt_alt_number);
        companyEdit = findViewById(R.id.edt_company);
        emailEdit = findViewById(R.id.edt_email);
        addressEdit = findViewById(R.id.edt_address);
        appointmentEdit = findViewById(R.id.edt_appointment_date);
        remarksEdit = findViewById(R.id.edt_remarks);
        addMoreButton = findViewById(R.id.btn_add_more);
        designationEdit = findViewById(R.id.edt_designation);
        addressText = findViewById(R.id.txt_address);
        loadFrame = findViewById(R.id.loadFrameLayout);
        addMoreButton.setVisibility(View.GONE);
        companyText.setVisibility(View.VISIBLE);
        companyEdit.setVisibility(View.VISIBLE);
        addressText.setVisibility(View.VISIBLE);
        loadFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Any non-null extras bundle means edit mode. A bundle without "type" gives getInt's default
     * of 0, which matches neither TYPE_NEW nor TYPE_EDIT, so validateAndSave then stops after its
     * field checks.
     */
    private void readIntentExtras(){
        Bundle bundle= getIntent().getExtras();
        if (bundle != null) {
            mode =  bundle.getInt("type");
            this.partnerId = bundle.getString("id");
            editing = true;
            loadPartner(partnerId);
        }
    }

    /**
     * Copies the loaded record into the form; a null record, as a LiveData callback can deliver,
     * leaves the form as it is. Each field is filled only when AppUtils.isValidString accepts it,
     * so empty stored values keep the form's current text.
     */
    private void showPartner(PartnerT partner){
        if (partner == null) {
            return;
        }
        try {
            // An existing label replaces the label input with read-only text. Because editing is
            // true in this path, tapping the text will not clear it.
            if (AppUtils.isValidString(partner.getLabelId())) {
                this.labelId = partner.getLabelId();
                this.labelName = partner.getLabelName();
                labelText.setText(""+labelName);
                labelText.setVisibility(View.VISIBLE);
                labelEdit.setVisibility(View.GONE);
            } else {
                labelText.setVisibility(View.GONE);
                labelEdit.setVisibility(View.VISIBLE);
            }
            if (AppUtils.isValidString(partner.getName())) {
                nameEdit.setText(partner.getName());
                // Name and mobile number become non-focusable once loaded, so the existing
                // record's identity fields cannot be typed over, while the other fields stay
                // editable.
                nameEdit.setFocusable(false);
            }
            if (AppUtils.isValidString(partner.getMobileNumber())) {
                contactEdit.setText(partner.getMobileNumber());
                contactEdit.setFocusable(false);
            }
            if (AppUtils.isValidString(partner.getAltNumber())) {
                altContactEdit.setText(partner.getAltNumber());
            }
            if (AppUtils.isValidString(partner.getAddress())){
                addressEdit.setText(partner.getAddress());
            }
            if (AppUtils.isValidString(partner.getEmail())){
                emailEdit.setText(partner.getEmail());
            }
            if (AppUtils.isValidString(partner.getDesignation())){
                designationEdit.setText(partner.getDesignation());
            }
            if (AppUtils.isValidString(partner.getCompanyName())){
                companyEdit.setText(partner.getCompanyName());
            }
            if (AppUtils.isValidString(partner.getAppointmentDate())) {
                appointmentEdit.setText(partner.getAppointmentDate());
            }
            if (AppUtils.isValidString(partner.getRemarks())){
                remarksEdit.setText(partner.getRemarks());
            }
        } catch (Exception e) {

        }
    }


    /**
     * Wires the form's click handlers; one exception here stops every handler after it from being
     * attached.
     */
    private void bindListeners() {

        try {
            findViewById(R.id.img_pickup_contact).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The contacts picker opens only when READ_CONTACTS is already granted;
                        // otherwise the permission is requested and the user must tap again after
                        // granting it.
                        if (checkContactPermission()) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            // Request code 1000 is matched in onActivityResult to read the picked
                            // contact.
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
                public void onClick(View v) {
                    // Intentionally does nothing
                }
            });


            appointmentEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker always opens at the current moment, not at a previously chosen
                    // appointment.
                    Date date = new Date();
                    DateTimePicker3.create("Date & Time", date, dateListener, getSupportFragmentManager()).show();
                }

            });

            labelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In new mode, tapping the shown label removes the selection so another can be
                    // picked; in edit mode the tap has no effect.
                    if(!editing){
                        labelId = "";
                        labelName = "";
                        labelText.setVisibility(View.GONE);
                    }
                }
            });
            labelEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                       showLabelPicker();
                }
            });


        }catch (Exception e){

        }
    }

    /**
     * Each list holds the latest result from one duplicate lookup. Each save tap sets a list it
     * looks up to null, and a skipped lookup's (for example when no alternate number is entered)
     * to empty, so the delayed check waits only for the lookups that run.
     */
    private java.util.List<PartnerT> phonePartners = new ArrayList<>();
    private java.util.List<PartnerT> altPartners = new ArrayList<>();
    private java.util.List<PartnerT> appointmentPartners = new ArrayList<>();

    /**
     * Edit-mode lists filled by lookups that leave out the current partnerId, so the record being
     * edited is not counted as its own duplicate.
     */
    private List<PartnerT> editPhonePartners = new ArrayList<>();
    private List<PartnerT> editAltPartners = new ArrayList<>();
    private List<PartnerT> editAppointmentPartners = new ArrayList<>();

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing a toast. The
     * phone-versus-alternate and format checks come before the required-phone check; an empty
     * phone passes them and is then rejected with "Please enter Contact Number".
     */
    private void validateAndSave() {
        try {
            String name = nameEdit.getText().toString();
            String phone = contactEdit.getText().toString();

            String altphone = altContactEdit.getText().toString();
            String email = emailEdit.getText().toString();
            String address = addressEdit.getText().toString();
            String appointmentDate = appointmentEdit.getText().toString();
            String remarks = remarksEdit.getText().toString();
            String designation = designationEdit.getText().toString();
            String company = companyEdit.getText().toString();

            if (!AppUtils.isValidString(name)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Candidate Name");
                return;
            }
            // Compares ignoring case, so two identical non-empty numbers are rejected before
            // either is checked for format.
            if (AppUtils.isValidString(phone) && AppUtils.isValidString(altphone) && phone.equalsIgnoreCase(altphone)) {
                AppUtils.showCenterToast(getApplicationContext(), "ContactNumber And AlternateNumber should not be same");
                return;
            }
            if (AppUtils.isValidString(phone) && !TextValidator.isValidPhone(phone)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Contact Number.");
                return;
            }
            if (AppUtils.isValidString(altphone) && !TextValidator.isValidPhone(altphone)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Alternate Number.");
                return;
            }
            if (TextValidator.hasSpecialCharacters(name)){
                AppUtils.showCenterToast(getApplicationContext(), "Please remove special characters from Customer Name");
                return;
            }
            if (!AppUtils.isValidString(phone)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Contact Number");
                return;
            }
            if (AppUtils.isValidString(email) && !TextValidator.isValidEmail(email)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid email.");
                return;
            }
            // A reminder is rejected when isCurrentOnOrAfter returns true for reminderTime parsed
            // with this pattern.
            if (AppUtils.isValidString(reminderTime) && (commonUtils.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", reminderTime))) {
                AppUtils.showCenterToast(getApplicationContext(), "Please select valid Appointment Date & Time.");
                return;
            }
            // A chosen reminder requires remarks, because savePartnerFromForm copies the remarks
            // into both the follow-up and the calendar event text.
            if (AppUtils.isValidString(reminderTime) && !AppUtils.isValidString(remarks)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Remarks");
                return;
            }
            // New records are checked against every stored partner, while edit mode uses the
            // ExcludingId variants further down. Both paths only start LiveData lookups here and
            // decide later in the delayed runnable.
            if (TYPE_NEW == mode) {
                Logger.logMessage("NEW Partner CHECK");
                phonePartners = null;
                altPartners = AppUtils.isValidString(altphone) ? null : new ArrayList<PartnerT>();
                appointmentPartners = AppUtils.isValidString(appointmentDate) ? null : new ArrayList<PartnerT>();
                if (AppUtils.isValidString(phone)) {
                    viewModel.getByMobileNumber(phone).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partnerTS) {
                            phonePartners = partnerTS;
                        }
                    });
                }
                if (AppUtils.isValidString(altphone)) {
                    viewModel.getByAltNumber(altphone).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partnerTS) {
                            altPartners = partnerTS;
                        }
                    });
                }
                if (AppUtils.isValidString(appointmentDate)) {
                    viewModel.getByAppointmentDate(appointmentDate).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partnerTS) {
                            appointmentPartners = partnerTS;
                        }
                    });
                }

                // The decision runs on the main thread, again every 200 ms until each observer
                // has stored its result in its list field.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (phonePartners == null || altPartners == null || appointmentPartners == null) {
                            if (!isDestroyed()) mHandler.postDelayed(this, 200);
                            return;
                        }
                        Logger.logMessage("1.partnerTS1 - " + phonePartners.size());
                        Logger.logMessage("1.partnerTS2 - " + altPartners.size());
                        Logger.logMessage("1.partnerTS3 - " + appointmentPartners.size());

                        // The phone check has no isValidString guard, since the earlier check
                        // already requires a phone. The alternate-number and appointment checks
                        // apply only when those fields are filled.
                        if (TYPE_NEW == mode && phonePartners.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "1.Contact Number already existed.");

                        } else if (AppUtils.isValidString(altphone) && TYPE_NEW == mode && altPartners.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "1.Alternate Number already existed.");

                        } else if (AppUtils.isValidString(appointmentDate) && TYPE_NEW == mode && appointmentPartners.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "1.Appointment already existed on same Date&Time.\n please select Different Date&Time");

                        } else {
                            savePartnerFromForm(remarks, name, altphone, phone, email, address, designation, appointmentDate, company);
                        }
                    }
                }, 200);


            } else if (TYPE_EDIT == mode) {
                Logger.logMessage("EDIT partner CHECK");
                editPhonePartners = null;
                editAltPartners = AppUtils.isValidString(altphone) ? null : new ArrayList<PartnerT>();
                editAppointmentPartners = AppUtils.isValidString(appointmentDate) ? null : new ArrayList<PartnerT>();

                if (AppUtils.isValidString(phone)) {
                    viewModel.getByMobileExcludingId(phone, partnerId).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partnerTS) {
                            editPhonePartners = partnerTS;
                        }
                    });
                }
                if (AppUtils.isValidString(altphone)) {
                    viewModel.getByAltNumberExcludingId(altphone, partnerId).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partnerTS) {
                            editAltPartners = partnerTS;
                        }
                    });
                }
                if (AppUtils.isValidString(appointmentDate)) {
                    viewModel.getByAppointmentDateExcludingId(appointmentDate, partnerId).observe(this, new Observer<List<PartnerT>>() {
                        @Override
                        public void onChanged(List<PartnerT> partnerTS) {
                            editAppointmentPartners = partnerTS;
                        }
                    });
                }

                // Same flow as the new-record branch, but it reads the edit lists and shows
                // messages prefixed with "2.".
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (editPhonePartners == null || editAltPartners == null || editAppointmentPartners == null) {
                            if (!isDestroyed()) mHandler.postDelayed(this, 200);
                            return;
                        }
                        Logger.logMessage("2.partnerTS4 - " + editPhonePartners.size());
                        Logger.logMessage("2.partnerTS5 - " + editAltPartners.size());
                        Logger.logMessage("2.partnerTS6 - " + editAppointmentPartners.size());

                        if (TYPE_EDIT == mode && editPhonePartners.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "2.Contact Number already existed.");
                        } else if (AppUtils.isValidString(altphone) && TYPE_EDIT == mode && editAltPartners.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "2.Alternate Number already existed.");
                        } else if (AppUtils.isValidString(appointmentDate) && TYPE_EDIT == mode && editAppointmentPartners.size() > 0) {
                            AppUtils.showCenterToast(getApplicationContext(), "2.Appointment already existed on same Date&Time.\n please select Different Date&Time");
                        } else {
                            savePartnerFromForm(remarks, name, altphone, phone, email, address, designation, appointmentDate, company);
                        }
                    }
                }, 200);
            }


        } catch (Exception e) {

        }
    }
    /**
     * Builds one follow-up, then fills the partner from the form. A new partner is written with
     * reporistory.q and viewModel.save; an existing one is passed to viewModel.sync. The follow-up
     * is written with followUpRepository.q afterwards. Any exception before finish() shows an
     * error message and leaves the activity open.
     */
    private void savePartnerFromForm(String remarks, String name, String altphone, String phone, String email,
                                     String address, String designation, String appointmentDate, String company) {


        try {
            DocumentReference reporistory =   FirestoreConstants.getInstance().getCollection(FirestoreConstants.partnerList);
            DocumentReference followUpRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
            FollowupListT followup ;
            String id ;
            // A null partner means no record was delivered by loadPartner, so a new one is built
            // here with the creator, owner, default stage from loadDefaultStage and lead source
            // "4".
            if (partner == null) {
                partner = new PartnerT();
                partner.setIsPartner("Y");
                partner.setCreatedBy(session.getUserId());
                partner.setCreatedName("" + session.getDisplayName());
                partner.setOwnerUserId(session.getUserId());
                partner.setLeadStageId("" + leadStageId);
                partner.setLeadSource("4");
                followup =  new FollowupListT();
                // refId, followupId and the value later stored as fbFollowUpRefId each come from a
                // separate getId() call.
                followup.setRefId(reporistory.getId());
                // Set set followup type
                if(AppUtils.isValidString(reminderTime)){
                    followup.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_REMINDER);
                    followup.setRemiderTime(reminderTime);
                }else{
                    followup.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_NEW);
                }
                followup.setRemarks(remarks);
                // Set other follow up details
                followup.setAppType(StatusCodes.PARTNER_APP_TYPE);
                followup.setStageId(partner.getLeadStageId());
                followup.setIsComp("0");                      //task new data
                followup.setUserId(session.getUserId());
                followup.setOwnerId(session.getOwnerId());
                followup.setModifiedBy(session.getUserId());
                followup.setModifiedName("" + session.getDisplayName());
                followup.setMDate(commonUtils.formatCurrentDate(DateHelper.dateTimePattern));
                followup.setStartDate(System.currentTimeMillis());

                followup.setLastUpdateTime(System.currentTimeMillis());
                followup.setFollowupId(followUpRepository.getId());

                id = followUpRepository.getId();
            } else {
                // Existing partner: the follow-up refers to partnerId and uses the update type
                // when there is no reminder.
                followup = new FollowupListT();
                followup.setRefId(partnerId);
                if(AppUtils.isValidString(reminderTime)){
                    followup.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_REMINDER);
                    followup.setRemiderTime(reminderTime);
                }else{
                    followup.setFollowupType(""+StatusCodes.FOLLOWUP_TYPE_UPDATE);
                }
                followup.setRemarks(remarks);
                // Set other follow up details
                followup.setAppType(StatusCodes.PARTNER_APP_TYPE);
                followup.setStageId(partner.getLeadStageId());
                followup.setIsComp("0");                      //task new data
                followup.setUserId(session.getUserId());
                followup.setOwnerId(session.getOwnerId());
                followup.setModifiedBy(session.getUserId());
                followup.setModifiedName("" + session.getDisplayName());
                followup.setMDate(commonUtils.formatCurrentDate(DateHelper.dateTimePattern));
                followup.setStartDate(System.currentTimeMillis());

                followup.setLastUpdateTime(System.currentTimeMillis());
                followup.setFollowupId(followUpRepository.getId());
                id = followUpRepository.getId();
            }
            followup.setFbFollowUpRefId(id);

            // The label comes from the picker or from showPartner. An unset labelName is
            // stored as an empty name.
            partner.setLabelId( labelId);
            partner.setLabelName(labelName != null ? labelName : "");
            partner.setStatus("1");
            partner.setOwnerId(session.getOwnerId());
            partner.setProjectId(session.getProjectId());
            partner.setName(name);
            partner.setMobileNumber(phone);
            partner.setAltNumber(altphone);
            if(AppUtils.isValidString(""+reminderTime)){
                partner.setAppointmentDate(""+reminderTime);
                // A calendar event titled with the partner name and holding the remarks is added
                // for the picked reminder time.
                DateTimeUtils.addCalendarEvent(this, "FreeLancer Appointment : "+name, "Remarks : "+remarks, reminderTime);
            }
            partner.setAppointmentDate(appointmentDate);
            partner.setEmail(email);
            // The typed address is always written; the coordinates and geo-tag flag are written
            // only when both coordinates came from the place picker.
            partner.setAddress("" + address);
            if (AppUtils.isValidString(latitude) && AppUtils.isValidString(longitude)) {
                partner.setLat(latitude);
                partner.setLon(longitude);
                partner.setIsGeoTag(1);
            }
            partner.setDesignation(""+designation);
            partner.setCompanyName(""+company);
            partner.setRemarks(remarks);
            // A non-empty SALES_USER_ID preference takes priority; otherwise the logged-in user is
            // the sales user.
            partner.setSalesUserId(AppUtils.isValidString(prefs.getOptionalString("SALES_USER_ID"))?prefs.getOptionalString("SALES_USER_ID"): session.getUserId());
            if (editing) {
                partner.setModifiedBy(session.getUserId());
                partner.setModifiedName(session.getDisplayName());
                // Clearing serverLatestTime and refreshing lastUpdateTime happen before
                // sync(partner) sends the edited record.
                partner.setServerLatestTime(null);
                partner.setLastUpdateTime(System.currentTimeMillis());
                viewModel.sync(partner);
                AppUtils.showCenterToast(getApplicationContext(), "Updated Successfully");
            } else {
                // A new record starts with the current user as its only member. Its partnerId and
                // fbPartnerId both take getId() of the new partner document, the same value.
                List<String> ids = new ArrayList<>();
                ids.add(session.getUserId());
                partner.setUsers(ids);
                partner.setPartnerId(reporistory.getId());
                partner.setFbPartnerId(reporistory.getId());
                partner.setCreatedDate(System.currentTimeMillis());
                partner.setLastUpdateTime(System.currentTimeMillis());
                reporistory.set(partner);
                viewModel.save(partner);
                AppUtils.showCenterToast(getApplicationContext(), "Created Successfully");

            }
            followUpRepository.set(followup);
            finish();
        } catch (Exception ex) {
            AppUtils.showCenterToast(getApplicationContext(), "Unable to save. Please try again.");
        }
    }
    private void requestContactPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{READ_CONTACTS}, permissionRequestCode);
    }
    /**
     * Reports only the current grant state and never prompts the user.
     */
    private boolean checkContactPermission() {
        return ContextCompat.checkSelfPermission(this, READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Fills the name and keeps the last ten characters of the number. For example, "+919876543210"
     * (13 chars) gives substring(3, 13) = "9876543210". A number shorter than ten characters
     * throws here; the exception is caught, so the name is filled but the contact field is left
     * unchanged.
     */
    private void fillFromContact(String name, String contact) {
        try {
            nameEdit.setText(name);
            int n = contact.length();
            String lastTenDigits = contact.substring(n -10, n);
            contactEdit.setText(lastTenDigits);

        } catch (Exception ex) {

        }
    }

    @Override
    public void onStatusChanged(ApiResponse apiResponse, int statusCode) {}
    /**
     * Shows the reverse-geocoded address in the address field.
     */

    public class LocationHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String address;
            // reverseGeocode always sends what = 1, so the address, or its fallback text, is read
            // from the bundle. Any other code clears the field by setting null.
            switch (message.what) {
                default:
                    address = null;
                    break;
                case 1:
                    address = message.getData().getString("address");
                    break;
            }
            String loc = "location Address= " + address;
            addressEdit.setText(address);
        }
    }

    /**
     * Looks up the default freelancer stage master and stores its id in leadStageId, asking once
     * more if the first lookup returns null. If both return null, getMasterId throws, the
     * exception is caught and leadStageId keeps its initial empty string.
     */
    private void loadDefaultStage() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MastersT master = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='flrStages' and mDefault ='Y'");
                    if (master == null) {
                        master = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='flrStages' and mDefault ='Y'");
                    }
                    leadStageId = master.getMasterId();
                } catch (Exception e) {
                }
            }
        });
        // run() executes the Runnable on the calling thread rather than a new one, so leadStageId
        // is set before onCreate moves on to initViews.
        thread.run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Place-picker result: the two values read from the result are stored as text for
        // savePartnerFromForm. The same values are passed to reverseGeocode so the address field
        // fills in later.
        if (resultCode == RESULT_OK && requestCode == placePickerRequestCode) {
            loadFrame.showContent();
            Intent intent = data;
            Place response = PlacePicker.getPlace(intent, NewFreeLancerActivity.this);
            latitude = String.valueOf(response.getLatLng().latitude);
            longitude = String.valueOf(response.getLatLng().longitude);
            Logger.logMessage("2.Partner place = " + latitude +"--"+ longitude);
            NewFreeLancerActivity.reverseGeocode(response.getLatLng().latitude, response.getLatLng().longitude, activity, new LocationHandler());
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            try {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                    String contactID = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));
                    String num = hasNumber;
                    if (hasNumber.equalsIgnoreCase("1")) {
                        Cursor numbers = getContentResolver()
                                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactID}, null);
                        numbers.moveToFirst();
                        String stringNumber = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        numbers.close();
                        stringNumber = stringNumber.replaceAll(" ", "");
                        num = stringNumber;
                    }
                    if (AppUtils.isValidString(num)) {
                        fillFromContact(name, num);
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Mobile Number Not Exist");
                    }
                }
                cursor.close();
            } catch (Exception e) {

            }
        } else if (requestCode == NewLabelActivity.REQUEST_MEMBERS) {
            showLabelPicker();
        }

    }
    /**
     * Opens a fresh LabelPickerDialog limited to partner labels, reporting the chosen label to
     * labelListener.
     */
    private void showLabelPicker(){
        try{
            FragmentManager manager = getSupportFragmentManager();
            LabelPickerDialog dialog = new LabelPickerDialog();
            dialog.configure(labelListener,StatusCodes.PARTNER_LABEL_TYPE);
            dialog.show(manager, "dialog_label_data");

        }catch (Exception e){

        }

    }
    /**
     * Home closes the screen without saving. Refresh sends a server request with request code 2
     * only when a network is connected, and save runs validateAndSave; every case then falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_refresh:
                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().url, new ContactJsonBuilder(this).buildDateJson(), true, this, new ServerSyncHandler(), 2);
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                }
                break;
            case R.id.menu_save:
                validateAndSave();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        // The shared menu resource also has a search item, which this screen hides.
        menu.findItem(R.id.menu_search).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart writes 0 and onResume then writes 1, so the flag reads 1 while this screen is in
        // the foreground.
        Preferences.getInstance(getApplicationContext()).putInt("FREELANCER_READ_VIEW", 1);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Preferences.getInstance(getApplicationContext()).putInt("FREELANCER_READ_VIEW", 0);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }




    /**
     * Observes the stored partner by id. Every change sets partner, which later makes
     * savePartnerFromForm take the update path, and then refills the form.
     */
    private void loadPartner(String partnerId){
        LiveData<PartnerT> liveData = viewModel.getById(partnerId);
        liveData.observe(this, new Observer<PartnerT>() {
            @Override
            public void onChanged(@Nullable PartnerT partnerT) {
                partner = partnerT;
                showPartner(partnerT);
            }
        });
    }
    //----------------------- STATIC METHODS----------------------

    public static void reverseGeocode(final double lat, final double lng, final Context context, final Handler handler) {
        // Geocoding runs on its own thread because Geocoder.getFromLocation can block. The result
        // reaches the caller only through handler.
        Thread thread = new Thread() {
            @Override
            public void run() {

                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                String address = null;
                try {
                    List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
                    if (addressList != null && addressList.size() > 0) {
                        Address firstAddress = addressList.get(0);
                        StringBuilder stringBuilder = new StringBuilder();

                        // Address lines are appended with no separator, followed by locality,
                        // postal code and country, each on its own line.
                        for (int i =0 ; i <= firstAddress.getMaxAddressLineIndex(); i++) {
                            stringBuilder.append(firstAddress.getAddressLine(i));
                        }
                        stringBuilder.append(firstAddress.getLocality()).append("\n");
                        stringBuilder.append(firstAddress.getPostalCode()).append("\n");
                        stringBuilder.append(firstAddress.getCountryName());
                        address = stringBuilder.toString();
                    }

                } catch (IOException ioException) {
                    // The failure message is sent from the finally block
                } finally {
                    // The finally block always sends exactly one message with what = 1: the built
                    // address on success, or fixed fallback text when the lookup fails with
                    // IOException or finds no match.
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    message.what = 1;
                    if (address != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("address", address);
                        message.setData(bundle);

                    } else {
                        Bundle bundle = new Bundle();
                        address = " Unable to get address for this location.";
                        bundle.putString("address", address);
                        message.setData(bundle);
                    }
                    message.sendToTarget();
                }
            }
        };
        thread.start();

    }
}
