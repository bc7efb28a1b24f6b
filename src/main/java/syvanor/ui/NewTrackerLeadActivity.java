/*
 * Presents a form that turns a tracked call into a new lead, customer or other record, and saves
 * that record with a call follow-up both through local view models and to Firestore. onCreate
 * reads the call details from the launching intent, picks a default stage from master data, binds
 * and prefills the form, and builds disposition radio buttons from master data. Saving from the
 * menu validates the fields and looks up existing leads with the same numbers. After a short delay
 * it either reports a duplicate or calls createLead, which finishes the activity. Dialogs,
 * callbacks and setup write shared fields such as labelId, followupDate and stageId, and
 * createLead reads them only when the lead is built.
 */
package syvanor.ui;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.firebase.firestore.DocumentReference;
import com.product.views.LoadFrameLayout;
import download.util.Logger;
import app.network.ApiResponse;

import common.db.tables.MastersT;

import app.lead.LeadViewModel;

import syvanor.roomdb.tables.LeadListT;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.ui.NewLabelActivity;

import app.viewmodel2.FollowupViewModel;
import app.meeting.LabelPickerDialog;

/**
 * Implements StatusListener so it can be passed as the callback of the refresh sync request; its
 * onStatusChanged ignores the response.
 */
public class NewTrackerLeadActivity extends AppCompatActivity implements StatusListener {

    /**
     * Set to the activity in onCreate; setupDispositions uses it to construct the radio buttons,
     * so it must be assigned before that call.
     */
    public Context context;
    /**
     * Selected label, written by labelSelectListener, cleared by tapping labelView and copied into
     * the lead by createLead.
     */
    public String labelId, labelName;
    /**
     * pickRequestCode identifies the place picker result in onActivityResult, and
     * permissionRequestCode tags the contacts permission request; the contact picker itself uses
     * the literal 1000.
     */
    public int pickRequestCode = 21, permissionRequestCode = 30;
    /**
     * Receives the label chosen in LabelPickerDialog, stores its id and title, and shows the title
     * in labelView so that a later tap can clear it.
     */
    public LabelPickerDialog.LabelSelectionListener labelSelectListener = new LabelPickerDialog.LabelSelectionListener() {
        @Override
        public void onLabelAction(TaskLabelT label) {

            try {
                labelId = label.getLabelId();
                labelName = label.getTitle();
                labelView.setText("" + labelName);
                labelView.setVisibility(View.VISIBLE);

            }catch (Exception e){

            }
        }
    };
    public TextView labelView;
    public EditText labelField;
    public EditText customerNameField;
    public EditText contactNumberField;
    public EditText altNumberField;
    public EditText emailField;
    public EditText companyField;
    public EditText addressField;
    public EditText appointmentDateField;
    public TextView appDateLabel;
    public EditText remarksField;
    public TextView remarksLabel;
    public Button addMoreButton;
    public EditText designationField;
    /**
     * Both come from the intent extras; when present, bindViews prefills and locks the matching
     * fields. Edits never update them, because saveLead reads the fields instead.
     */
    public String contactName;
    public String contactNumber;
    /**
     * Defaults to empty and stays empty when loadStageId finds no matching master row or appType
     * has no stage query.
     */
    public String stageId = "";
    /**
     * From the intent extra; it drives the stage query, the label dialog filter and the app type
     * and isCustomer codes written by createLead. A missing extra reads as 0.
     */
    public int appType;
    public View dividerView;
    public TextView dispositionLabel, dispositionDateLabel;
    public RadioGroup dispositionGroup, leadTypeGroup;
    public EditText dispositionDateField;
    /**
     * followupDate holds the picker's selected value and serves as both the reminder time and the
     * appointment date; filePath, the call times and followupType come from the intent and
     * describe the recorded call.
     */
    public String followupDate, filePath, callStartDate, callEndDate,followupType;
    public UserSession sessionManager;
    public LeadViewModel leadViewModel;
    public FollowupViewModel followupViewModel;
    /**
     * Latest results of the duplicate-number lookups started by saveLead; they start empty and are
     * read by the delayed check.
     */
    public List<LeadListT> contactLeads = new ArrayList<>();
    public List<LeadListT> altLeads = new ArrayList<>();

    public TextView leadTypeLabel;
    public DateHelper dateUtils;
    /**
     * Callbacks from DateTimePicker3: the stored followupDate comes from onValueSelected, while
     * the visible text comes from onDateSelected, so the two are set independently.
     */
    public DateTimeCallback dateSelectListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing resets both the stored value and the shown text, so saveLead skips the date
            // check and createLead sets no reminder or appointment.
            followupDate = "";
            dispositionDateField.setText("");
        }

        @Override
        public void onValueChanged(String date) {

        }

        @Override
        public void onValueSelected(String value) {
            followupDate = value;
        }

        @Override
        public void onDateSelected(Date selectedDate) {
            try {
                // Display-only format of abbreviated weekday, day, month name, two-digit year and
                // 12-hour time with an AM/PM marker; followupDate is not derived from it.
                DateFormat formatter = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");

                dispositionDateField.setText(""+ formatter.format(selectedDate));
            }catch (Exception e){

            }
        }
    };
    /**
     * Null until setupDispositions loads the call dispositions; createLead uses its size to decide
     * whether a checked disposition must be read.
     */
    public ArrayList<MastersT> dispositions = null;
    /**
     * Built in readIntentExtras, connected in onStart and disconnected in onStop, so it must exist
     * before the activity starts.
     */
    public GoogleApiClient locationClient;
    public Toolbar toolbar;
    public LoadFrameLayout loadFrame;

    /**
     * Looks up all form views, hides the appointment, remarks, add-more and lead-type sections
     * that this flow leaves out, and prefills name and number from the intent. It relies on
     * readIntentExtras having run first, and any exception leaves the remaining views unbound.
     */
    public final void bindViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(" ");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            leadTypeGroup = (RadioGroup) findViewById(R.id.rgp_lead);
            labelView = (TextView) findViewById(R.id.txt_label);
            leadTypeLabel = (TextView) findViewById(R.id.txt_lead_type);
            labelField = (EditText) findViewById(R.id.edt_label);
            customerNameField = (EditText) findViewById(R.id.edt_cust_name);
            contactNumberField = (EditText) findViewById(R.id.edt_contact_number);
            altNumberField = (EditText) findViewById(R.id.edt_alt_number);
            emailField = (EditText) findViewById(R.id.edt_email);
            companyField = (EditText) findViewById(R.id.edt_company);
            addressField = (EditText) findViewById(R.id.edt_address);
            dividerView = (View) findViewById(R.id.viewline);
            appDateLabel = (TextView) findViewById(R.id.txt_app_date);
            appointmentDateField = (EditText) findViewById(R.id.edt_appointment_date);
            remarksLabel = (TextView) findViewById(R.id.txt_remarks);
            remarksField = (EditText) findViewById(R.id.edt_remarks);
            addMoreButton = (Button) findViewById(R.id.btn_add_more);
            designationField = (EditText) findViewById(R.id.edt_designation);

            loadFrame = (LoadFrameLayout) findViewById(R.id.loadFrameLayout);

            dividerView.setVisibility(View.GONE);
            appDateLabel.setVisibility(View.GONE);
            appointmentDateField.setVisibility(View.GONE);
            remarksLabel.setVisibility(View.GONE);
            remarksField.setVisibility(View.GONE);
            addMoreButton.setVisibility(View.GONE);
            leadTypeGroup.setVisibility(View.GONE);
            leadTypeLabel.setVisibility(View.GONE);
            findViewById(R.id.disposition_view);
            dispositionLabel = (TextView) findViewById(R.id.txt_disp);
            dispositionDateLabel = (TextView) findViewById(R.id.txt_disp_app_date);
            dispositionGroup = (RadioGroup) findViewById(R.id.rgp_disposition);
            dispositionDateField = (EditText) findViewById(R.id.edt_disp_app_date);


            // A name or number supplied with the call is shown read-only, so the lead keeps the
            // values of the tracked call.
            if (AppUtils.isValidString(contactName)) {
                customerNameField.setText(contactName);
                customerNameField.setEnabled(false);
            }
            if (AppUtils.isValidString(contactNumber)) {
                contactNumberField.setText(contactNumber);
                contactNumberField.setEnabled(false);
            }


        } catch (Exception e) {

        }
    }

    /**
     * True only when READ_CONTACTS is granted; the contact picker button checks it before
     * launching the picker.
     */
    public final boolean checkContactPermission() {
        return (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }

    public final void requestContactsPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_CONTACTS},
                permissionRequestCode);
    }

    /**
     * Builds a follow-up for the recorded call and the lead itself, saves each through its view
     * model and to a newly created Firestore document, then shows a toast and finishes. The lead
     * document's id links the two: it is the follow-up's refId and the lead's id, while the
     * follow-up document's id becomes the follow-up's own id. Any exception ends the method
     * silently and the activity stays open.
     */
    public final void createLead(String companyName, String name, String altNumber, String contactNumber, String email, String address, String designation) {
        try {
            // Both document references are created up front so their generated ids can be written
            // into both records before either is stored.
            DocumentReference followupRepository = FirestoreConstants.getInstance().newDocument(FirestoreConstants.LEAD_COLLECTION);
            DocumentReference fuFolowupRepository = FirestoreConstants.getInstance().newDocument(FirestoreConstants.FOLLOWUP_COLLECTION);
            LeadListT leadListT = new LeadListT();
            leadListT.setCreatedBy(sessionManager.getUserId());
            leadListT.setCreatedName(""+sessionManager.getDisplayName());
            leadListT.setOwnerUserId(sessionManager.getUserId());
            leadListT.setLeadStageId("" + stageId);
            leadListT.setLeadSource("4");

            String application_status = null;
            // With dispositions loaded, a choice is required: if none is checked, a message is
            // shown and nothing is saved. With none loaded,
            // application_status stays null and the subtype becomes the text "null".
            if(dispositions.size() > 0){
                RadioButton selectedRadioButton = (RadioButton) dispositionGroup.findViewById(dispositionGroup.getCheckedRadioButtonId());
                if (selectedRadioButton == null) {
                    AppUtils.showCenterToast(getApplicationContext(), "Please select Disposition");
                    return;
                }
                application_status =selectedRadioButton.getTag().toString();
            }

            // Only the file's last path component is used, as the follow-up's file name.
            File file = new File(filePath);

            FollowupListT followupT = new FollowupListT();

            followupT.setRefId(followupRepository.getId());

            // followupType is set either way; the reminder time is added only when a follow-up
            // date was picked.
            if (AppUtils.isValidString(followupDate)) {

                followupT.setFollowupType(followupType);
                followupT.setRemiderTime("" + followupDate);
            } else {
                followupT.setFollowupType(followupType);
            }

            // The remarks record the typed name, prefixed by the company when one was entered.
            if (AppUtils.isValidString(companyName)) {
                followupT.setRemarks("Company Name : "+companyName + "\nName :" + name );

            } else {
                followupT.setRemarks("Name :" + name );

            }

            if(AppUtils.isValidString(callStartDate)) {
                followupT.setCallStartDate("" + callStartDate);
            }
            if(AppUtils.isValidString(callEndDate)) {
                followupT.setCallEndDate("" + callEndDate);
            }
            followupT.setFollowupSubType(""+application_status);
            followupT.setFileType(2);
            followupT.setFileName(file.getName());
            followupT.setLocalFile(filePath);
            followupT.setRemoteFile(filePath);
            // Only the four known app types are copied; any other value leaves the follow-up's app
            // type unset.
            if (appType == StatusCodes.APP_TYPE_LEAD)
                followupT.setAppType(StatusCodes.APP_TYPE_LEAD);
            else if (appType == StatusCodes.APP_TYPE_CUSTOMER)
                followupT.setAppType(StatusCodes.APP_TYPE_CUSTOMER);
            else if (appType == StatusCodes.APP_TYPE_REC)
                followupT.setAppType(StatusCodes.APP_TYPE_REC);
            else if (appType == StatusCodes.APP_TYPE_E)
                followupT.setAppType(StatusCodes.APP_TYPE_E);
            followupT.setStageId(stageId);
            // The follow-up starts incomplete and is stamped with the current user and owner, with
            // the current time as both its start and its last update.
            followupT.setIsComp("0");
            followupT.setUserId(sessionManager.getUserId());
            followupT.setOwnerId(sessionManager.getOwnerId());
            followupT.setModifiedBy(sessionManager.getUserId());
            followupT.setModifiedName(sessionManager.getDisplayName());
            followupT.setStartDate(System.currentTimeMillis());
            followupT.setLastUpdateTime(System.currentTimeMillis());
            followupT.setFollowupId(fuFolowupRepository.getId());
            followupT.setFbFollowUpRefId(fuFolowupRepository.getId());
            // Saved locally first, then written to Firestore under the pre-generated id.
            followupViewModel.updateFollowup(followupT);
            fuFolowupRepository.set(followupT);

            // isCustomer encodes the app type as N for a lead, Y for a customer, R for
            // APP_TYPE_REC and E for APP_TYPE_E; other values leave it unset.
            if (appType == StatusCodes.APP_TYPE_LEAD)
                leadListT.setIsCustomer("N");
            else if (appType == StatusCodes.APP_TYPE_CUSTOMER)
                leadListT.setIsCustomer("Y");
            else if (appType == StatusCodes.APP_TYPE_REC)
                leadListT.setIsCustomer("R");
            else if (appType == StatusCodes.APP_TYPE_E)
                leadListT.setIsCustomer("E");

            leadListT.setStatus("1");
            leadListT.setOwnerId(sessionManager.getOwnerId());
            leadListT.setProjectId(sessionManager.getProjectId());
            // The source is fixed to "4" above and the lead type to 0, and the creating user is
            // the only entry in users.
            leadListT.setLeadType(0);
            leadListT.setLabelId(labelId);
            leadListT.setLabelName(labelName != null ? labelName : "");
            leadListT.setName(name);
            leadListT.setMobileNumber(contactNumber);
            leadListT.setAltNumber(altNumber);
            // A picked date becomes the appointment and a calendar event titled with the typed
            // name; the event description uses the intent-supplied contactName field, not the name
            // parameter.
            if (AppUtils.isValidString("" + followupDate)) {
                leadListT.setAppointmentDate("" + followupDate);
                DateTimeUtils.addCalendarEvent(getApplicationContext(),"LeadCallAppointment : " + name,"Name : " + contactName,followupDate);
            }
            leadListT.setEmail(email);
            leadListT.setAddress("" + address);
            leadListT.setCompanyName("" + companyName);
            leadListT.setLeadData("");
            leadListT.setDesignation(""+designation);
            List<String> users = new ArrayList<>();
            users.add(sessionManager.getUserId());
            leadListT.setUsers(users);
            leadListT.setLeadId(followupRepository.getId());
            leadListT.setFbLeadId(followupRepository.getId());
            leadListT.setCreatedDate(System.currentTimeMillis());
            leadListT.setLastUpdateTime(System.currentTimeMillis());
            // Stored locally and then in Firestore; the toast and finish run only if every earlier
            // step succeeded.
            leadViewModel.updateLead(leadListT);
            followupRepository.set(leadListT);

            AppUtils.showCenterToast(getApplicationContext(), "Lead Created Successfully");
            finish();
        } catch (Exception e) {

        }
    }

    /**
     * Validates the form in a fixed order, shows the first failing message and stops. A number's
     * format is checked before its presence, so an empty contact number passes the format test and
     * is then rejected as missing. The contact and alternate numbers must differ, compared
     * ignoring case.
     */
    public final void saveLead() {

        try {
            String contactName = customerNameField.getText().toString();
            String contactNumber = contactNumberField.getText().toString();
            String altNumber = altNumberField.getText().toString();
            String email = emailField.getText().toString();
            String address = addressField.getText().toString();
            String company = companyField.getText().toString();
            String designation = designationField.getText().toString();
            if (!AppUtils.isValidString(contactName)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter Name");
                return;
            }
            if (AppUtils.isValidString(contactNumber) && AppUtils.isValidString(altNumber)) {
                if (contactNumber.equalsIgnoreCase(altNumber)) {
                    AppUtils.showCenterToast(getApplicationContext(), "ContactNumber And AlternateNumber should not be same");
                    return;
                }
            }
            if (AppUtils.isValidString(contactNumber) && !TextValidator.isValidPhone(contactNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Contact Number.");
                return;
            }
            if (AppUtils.isValidString(altNumber) && !TextValidator.isValidPhone(altNumber)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please enter valid Alternate Number.");
                return;
            }
            if (TextValidator.hasSpecialCharacters(contactName)) {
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
            // A picked follow-up date is parsed with this pattern and rejected when the current
            // time is on or after it, so only future times pass.
            if (AppUtils.isValidString(followupDate) && dateUtils.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", followupDate)) {
                AppUtils.showCenterToast(getApplicationContext(), "Please select valid followupDate Date & Time.");
                return;
            }

            // Both lookups observe LiveData tied to this activity's lifecycle, and each delivery
            // replaces the matching list. The contact number is required by this point, so its
            // lookup always runs.
            if (AppUtils.isValidString(contactNumber)) {
                leadViewModel.observeLeadsByFilter(contactNumber).observe(this, new Observer<List<LeadListT>>() {
                    @Override
                    public void onChanged(List<LeadListT> leads) {
                        contactLeads = leads;
                    }
                });
            }

            if (AppUtils.isValidString(altNumber)) {
                leadViewModel.observeLeadsByKey(altNumber).observe(this, new Observer<List<LeadListT>>() {
                    @Override
                    public void onChanged(List<LeadListT> leads) {
                        altLeads = leads;
                    }
                });
            }

            // Give the duplicate-number lookups time to deliver before deciding
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 200 ms the check reads whatever the lists hold: a lookup that has not
                    // delivered yet leaves its list at its previous value, which is empty on the
                    // first save. A contact-number match takes precedence over an alternate-number
                    // match, and only with neither is the lead created, using the values captured
                    // before the delay.
                    if (contactLeads.size() > 0) {
                        AppUtils.showCenterToast(getApplicationContext(), "1.Contact Number already existed.");
                    } else if (AppUtils.isValidString(altNumber) && altLeads.size() > 0) {
                        AppUtils.showCenterToast(getApplicationContext(), "1.Alternate Number already existed.");
                    } else {
                        createLead(company, contactName, altNumber, contactNumber, email, address, designation);
                    }
                }
            }, 200);

        } catch (Exception e) {

        }
    }

    /**
     * Chooses the default stage for the app type from master data: the default lstage row (else
     * the first lstage row) for leads, the lstage row with customer status for customers, and the
     * default recStages row for APP_TYPE_REC. The Runnable is invoked through run(), so it
     * executes on the calling thread and stageId is set before onCreate continues. A missing row
     * throws inside the try, and an app type without a query leaves stageId empty.
     */
    public final void loadStageId() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    MastersT mastersT;
                    if (appType == StatusCodes.APP_TYPE_LEAD) {

                        mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and mDefault ='Y'");
                        if (mastersT == null) {
                            mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage'");
                        }
                        stageId = mastersT.getMasterId();
                    } else if (appType == StatusCodes.APP_TYPE_CUSTOMER) {

                        mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and customer_status ='Y'");
                        if (mastersT == null) {
                            mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='lstage' and customer_status ='Y'");
                        }
                        stageId = mastersT.getMasterId();
                    } else if (appType == StatusCodes.APP_TYPE_REC) {

                        mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='recStages' and mDefault ='Y'");
                        if (mastersT == null) {
                            mastersT = DataRepository.getInstance(getApplicationContext()).getMaster("masterType ='recStages' and mDefault ='Y'");
                        }
                        stageId = mastersT.getMasterId();
                    }


                } catch (Exception e) {

                }


            }
        }).run();

    }


    /**
     * The radio id is the caller's index, and the tag is the master id, which createLead reads
     * back as the follow-up subtype; the change listener matches on the text, which is the master
     * name.
     */
    public RadioButton createDispositionButton(Context context, MastersT master, int id) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setText(master.getMasterName());
        radioButton.setTag(master.getMasterId());
        radioButton.setId(id);
        radioButton.setTextSize(12.0f);
        radioButton.setTextColor(Color.parseColor("#171717"));
        radioButton.setPadding(10,15,5,15);
        return radioButton;
    }

    /**
     * Rebuilds the disposition radio group from masters of type dispositions with followupType 2,
     * then wires the form's click handlers. It needs bindViews to have run and the context field
     * to be set, and an exception here skips every listener after it.
     */
    public final void setupDispositions() {
        try {
            //create radio buttons dynamically
            dispositionGroup.removeAllViews();
            dispositionLabel.setVisibility(View.VISIBLE);
            dispositionGroup.setVisibility(View.VISIBLE);


            dispositions = DataRepository.getInstance(getApplicationContext()).listMastersFiltered("masterType ='dispositions' and followupType ='2'");
            // Ids run from 0 to size minus one, so each button's id equals its position in
            // dispositions.
            for (int i = 0; i<dispositions.size(); i++)
            {
                RadioButton radioButton = createDispositionButton(context,dispositions.get(i), i);
                //add radio buttons to radio group
                dispositionGroup.addView(radioButton);
            }
            dispositionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    try {
                        RadioButton selectedRadioButton = (RadioButton) dispositionGroup.findViewById(dispositionGroup.getCheckedRadioButtonId());
                        String selectedItem = selectedRadioButton.getText().toString();
                        // Only a disposition named Callback or Call back, in any case, reveals the
                        // follow-up date row; other choices hide the row but keep any followupDate
                        // already picked.
                        if (selectedItem.equalsIgnoreCase("Callback") || (selectedItem.equalsIgnoreCase("Call back"))) {
                            dispositionDateField.setVisibility(View.VISIBLE);
                            dispositionDateLabel.setVisibility(View.VISIBLE);
                        } else {
                            dispositionDateField.setVisibility(View.GONE);
                            dispositionDateLabel.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }

                }
            });


            dispositionDateField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The picker opens at the current time on every tap rather than at a
                    // previously chosen value.
                    Date selectedDate = new Date();
                    DateTimePicker3 myDateTimePicker = DateTimePicker3.create("Date & Time"
                            , selectedDate, dateSelectListener, getSupportFragmentManager());
                    myDateTimePicker.show();
                }
            });


            findViewById(R.id.img_pickup_contact).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                // Without READ_CONTACTS the tap only requests the permission; with
                                // it, the contact list opens and its result returns under code
                                // 1000.
                                if (checkContactPermission()) {
                                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                                    startActivityForResult(intent, 1000);
                                } else {
                                    requestContactsPermission();
                                }

                            } catch (Exception e) {

                            }
                        }
                    }
            );

            findViewById(R.id.img_map).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }
            );

            // Tapping the shown label removes it from the lead being built.
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    labelId = "";
                    labelName = "";
                    labelView.setVisibility(View.GONE);
                }
            });
            labelField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openLabelDialog();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows the label picker filtered by appType and reports the choice to labelSelectListener;
     * onActivityResult also reopens it after NewLabelActivity returns.
     */
    public final void openLabelDialog() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            LabelPickerDialog labelDialog = new LabelPickerDialog();
            labelDialog.configure(labelSelectListener, appType);
            labelDialog.show(fm, "dialog_label_data");

        } catch (Exception e) {

        }
    }

    /**
     * Copies the call details from the launching intent into fields; missing extras leave the
     * strings null and appType at 0. The Places-enabled GoogleApiClient is built even without
     * extras because onStart always connects it.
     */
    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contactName = bundle.getString("name");
            contactNumber = bundle.getString("number");
            filePath = bundle.getString("filePath");
            appType = bundle.getInt("appType");
            callStartDate = bundle.getString("startTime");
            callEndDate = bundle.getString("endTime");
            followupType = bundle.getString("callType");

            Logger.logMessage("NewTrackerLeadActivity---"+contactName+"---"+contactNumber+"---"+filePath+"---"+appType);
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);
        locationClient = builder.build();

    }

    /**
     * Keeps only the last ten characters of the number, so a 13-character number loses its first
     * three. A shorter number is kept whole.
     */
    public final void fillContactFields(String fullName, String contact) {
        try {
            customerNameField.setText(fullName);

            int contactLength = contact.length();
            String lastTwentyContact = contact.substring(Math.max(0, contactLength - 10), contactLength);
            contactNumberField.setText(lastTwentyContact);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 carries a place picker result; the place name and address are joined on
        // two lines into the address field.
        if (resultCode == Activity.RESULT_OK && requestCode == pickRequestCode) {
            loadFrame.showContent();
            Place result = PlacePicker.getPlace(data, this);
            String locationName = String.format("%s", result.getName());
            String locationAddress = String.format("%s", result.getAddress());
            String.valueOf(result.getLatLng().latitude);
            String.valueOf(result.getLatLng().longitude);


            String storeAdress = locationName + "\n" + locationAddress;
            addressField.setText("" + storeAdress);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            Cursor cursor = null, cursorPhone = null;
            try {
                Uri contactUri = data.getData();
                cursor = getContentResolver().query(contactUri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    int nameI = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int numberI = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);

                    String fullName = cursor.getString(nameI);
                    String number = cursor.getString(numberI);

                    String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));
                    if (number.equalsIgnoreCase("1")) {

                        cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                                null, null);
                        cursorPhone.moveToFirst();
                        number = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    String contactNumber = number.replaceAll(" ", "");

                    if (AppUtils.isValidString(contactNumber)) {
                        fillContactFields(fullName, contactNumber);
                    } else {
                        AppUtils.showCenterToast(getApplicationContext(), "Mobile Number Not Exist");
                    }
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) cursor.close();
                if (cursorPhone != null) cursorPhone.close();
            }
        }else if(requestCode == NewLabelActivity.REQUEST_MEMBERS){
            // Returning from NewLabelActivity reopens the label picker whatever the result code.
            openLabelDialog();
        }
    }

    /**
     * Order matters: the extras supply appType and the prefill values, loadStageId needs appType,
     * bindViews uses the prefill values, and setupDispositions needs the bound views and context.
     * Calendar permission is requested at start, before createLead may add an appointment event.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_lead);
        context = this;
        sessionManager = UserSession.getInstance(this);

        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

        dateUtils = DateHelper.getInstance(getApplicationContext());
        readIntentExtras();
        loadStageId();
        bindViews();
        setupDispositions();
        CalendarUtils.requestCalendarPermissions(this);
    }

    /**
     * Inflates the shared menu and hides search, leaving the refresh and save actions handled
     * below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search_save_refresh, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home closes the form without saving. Refresh posts a sync request when online, with this
     * activity as the status listener, and otherwise shows a toast. Save runs saveLead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_refresh:

                if (AppUtils.isNetworkConnected(getApplicationContext())) {
                    ServerRequestTask.newInstance().executeWithDialog(this, AppConfig.getInstance().serverUrl,
                            new ContactJsonBuilder(this).buildDateJson(), true, this, new ServerSyncHandler(), 2);
                } else {
                    AppUtils.showCenterToast(getApplicationContext(), "No Internet Connection.");
                }
                break;
            case R.id.menu_save:
                saveLead();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {

        super.onPause();
        Preferences.getInstance(getApplicationContext()).putInt("lead_read_view", 0);

    }

    @Override
    public void onResume() {
        // onStart writes 0 to lead_read_view and the onResume that follows writes 1, so the stored
        // flag is 1 while the form is in the foreground; onPause resets it to 0.
        super.onResume();

        Preferences.getInstance(getApplicationContext()).putInt("lead_read_view", 1);


    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects the Places client built in readIntentExtras; onStop disconnects it.
        locationClient.connect();

        Preferences.getInstance(getApplicationContext()).putInt("lead_read_view", 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        locationClient.disconnect();
    }

    /**
     * Sync results are ignored, so the form does not change after a refresh.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int requestId) {

    }
}
