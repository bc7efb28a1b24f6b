/*
 * Collects the settings for a new or edited audio conference (moderator number with country dial
 * code, agenda, presentation and recording switches, conference type, an optional schedule time
 * and a recurrence), checks them and sends them to the server as a ConferenceCampaignT through
 * CampaignSyncTask. onViewCreated finds the views, binds the listeners and then calls
 * loadCampaign, which copies any campaign held by the host NewConferenceActivity into the form.
 * Listeners keep plain fields such as scheduleDateTime, recurrenceEndDate, recordMode and
 * moderatorNumber in step with the widgets. submitConference checks those fields and hands off to
 * buildCampaign. submitCallback handles the reply and, on success, finishes the host activity.
 */
package app.conference.list;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.StatusListener;
import app.conference.sync.CampaignSyncTask;
import app.countries.CountryCode;
import app.countries.CountryCodeHelper;
import app.countries.CountryPickerDialog;
import app.network.ApiResponse;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DialogHelper;
import app.util.NotificationHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import com.norrorex.on.R;

import common.db.tables.ConferenceCampaignT;

import download.util.Logger;

import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import mironor.ui.ConferenceRunningDashboardActivity;
import mironor.ui.NewConferenceActivity;

/**
 * The host activity must be a NewConferenceActivity, because loadCampaign, submitConference and
 * buildCampaign all cast getActivity() to it. The class also acts as the CountryPickerDialog
 * listener, so the country picked there feeds the moderator dial code.
 */
public class ConferenceComposeFragment extends Fragment implements CountryPickerDialog.CountrySelectionListener {


    /**
     * Shown only while a repeating option is selected. Tapping it opens the picker wired to
     * scheduleListener.
     */
    public EditText repeatEndDateField;
    /**
     * Recurrence end value as supplied by the picker or the stored campaign. It is emptied when
     * the recurrence is set back to None or the picker is cleared, and it is required for any
     * other recurrence.
     */
    public String recurrenceEndDate;
    /**
     * Start time of a scheduled conference. An empty value means the conference starts
     * immediately: buildCampaign then sets immediate to true and sType to "N".
     */
    public String scheduleDateTime;
    /**
     * Country whose dial code becomes the moderator prefix. It starts from the session's country
     * and is replaced by a stored campaign's moderator prefix or by a picker selection.
     */
    public CountryCode country;
    public CountryCodeHelper countryHelper;


    /**
     * Filled from the success reply. On the immediate path it is stored in prefs and parsed as an
     * int for the notification id.
     */
    public String servCampId = "";
    public EditText moderatorField;
    public SwitchCompat presentationSwitch;
    public SwitchCompat recordingSwitch;
    public EditText scheduleDateField;
    public DateHelper dateUtil;

    public UserSession session;
    public EditText agendaField;
    public EditText countryField;
    public RadioGroup recurrenceGroup;
    public TextView repeatLabel;
    public String recurrenceType;
    public TextView repeatEndLabel;
    /**
     * Holds the trimmed field text while the user types. submitConference then replaces it with
     * the "dialCode-mobile" form that is stored on the campaign.
     */
    public String moderatorNumber="";
    public CheckBox monthWeekCheck;
    public RadioGroup confTypeGroup;
    /**
     * Shared with the host activity. When editing it is the campaign to update; when it is null,
     * buildCampaign creates a new one.
     */
    public ConferenceCampaignT campaign;
    public String presentationMode="Y";
    /**
     * Set by buildCampaign before the sync task starts and read later by submitCallback to choose
     * between the running-conference path and the scheduled path.
     */
    public boolean immediate=true;



    /**
     * Wired to the recurrence end field, not the schedule field. It stores the chosen value in
     * recurrenceEndDate and shows the picked Date in a readable display format.
     */
    public DateTimeCallback scheduleListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing puts back the placeholder text. Leaving recurrenceEndDate empty makes
            // submitConference reject any repeating option.
            recurrenceEndDate ="";
            repeatEndDateField.setText("Tap to add Date & Time");
        }
        @Override
        public void onValueSelected(String date) {
            recurrenceEndDate = date;
        }
        @Override
        public void onTextSelected(String date) {

        }
        @Override
        public void onDateSelected(Date date) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");

                repeatEndDateField.setText( "" + format.format(date));
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Receives the CampaignSyncTask result. On success it reads the first object of the JSON array
     * in getData(), shows the server message and finishes the activity. On failure it shows the
     * message in an alert.
     */
    public StatusListener submitCallback = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse apiResponse, int requestCode) {


            try {

                if (apiResponse.isSuccess()) {
                    JSONArray array = new JSONArray(apiResponse.getData());
                    JSONObject obj = array.getJSONObject(0);
                    // getString throws if the key is absent. The catch below then only toasts the
                    // message, and the activity stays open.
                    servCampId = obj.getString("servCampId");

                    String campaignId = obj.getString("campaignId");
                    AppUtils.showCenterToast(getContext(), apiResponse.getMessage());

                    // An immediate conference is marked as the running Audio conference in prefs.
                    // An ongoing notification is posted whose id is servCampId parsed as an int,
                    // for example "42" gives id 42; a non-numeric id throws and ends up in the
                    // catch.
                    if (immediate) {
                        Preferences.getInstance(getContext()).putString(PrefKeys.confTypeKey, "Audio");

                        Preferences.getInstance(getContext()).putString(PrefKeys.conferenceIdKey, servCampId);

                        Intent intent = new Intent(getContext(), ConferenceRunningDashboardActivity.class);

                        NotificationHelper notificationHelper = new NotificationHelper(getContext());

                        notificationHelper.showOngoingNotification(Integer.parseInt(servCampId), "Audio Conference is running", "Tap to go to Conference dashboard", intent);



                    }
                    //schedule
                    else{

                        // For a scheduled conference, the Audio type is written to prefs only when
                        // the campaign's repeat type is "N". Repeat types built by this fragment
                        // are "M", "D" or "W", or are left as they were on a stored campaign.
                        if (AppUtils.isValidString(campaign.getRepeatType())) {

                            if (campaign.getRepeatType().equalsIgnoreCase("N")) {


                                Preferences.getInstance(getContext()).putString(PrefKeys.confTypeKey, "Audio");

                            }
                        }
                    }
                    getActivity().finish();
                } else {
                    DialogHelper.getInstance(getActivity()).showAlert("Alert", "" + apiResponse.getMessage());
                }
            } catch (Exception exc) {
                AppUtils.showCenterToast(getContext(), exc.getMessage());
            }

        }
    };


    /**
     * Wired to the schedule start field. It stores the start value and reveals the recurrence
     * choices, because a repeat is only accepted once a start time exists.
     */
    public DateTimeCallback repeatEndListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing the start time hides every recurrence control, including the month-week
            // check and the end field. The radio selection itself is not reset here.
            scheduleDateTime ="";
            scheduleDateField.setText("Tap to add Date & Time");
            recurrenceGroup.setVisibility(View.GONE);
            repeatLabel.setVisibility(View.GONE);

            monthWeekCheck.setVisibility(View.GONE);
            repeatEndDateField.setVisibility(View.GONE);
            repeatEndLabel.setVisibility(View.GONE);

        }
        @Override
        public void onValueSelected(String date) {
            scheduleDateTime = date;
            recurrenceGroup.setVisibility(View.VISIBLE);
            repeatLabel.setVisibility(View.VISIBLE);

        }
        @Override
        public void onTextSelected(String date) {

        }
        @Override
        public void onDateSelected(Date date) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");

                scheduleDateField.setText( "" + format.format(date));
            } catch (Exception ignored) {
            }
        }
    };
    /**
     * "Y"/"N" mirror of the recording switch, which is unchecked by default. buildCampaign also
     * copies it into prefs under muteIdKey.
     */
    public String recordMode="N";
    /**
     * Set together with lockMode by the conference-type radio group: tag "1" gives 1/1 and any
     * other tag gives 2/5.
     */
    public int confType=1;
    public int lockMode=1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_n_conference_compose, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        try {
            session=UserSession.getInstance(getContext());
            dateUtil = DateHelper.getInstance(getContext());

            moderatorNumber=session.getMobileNumber();
            countryHelper = CountryCodeHelper.getInstance(getContext());
            UserSession session = UserSession.getInstance(getContext());
            // Starts from the session's country; loadCampaign may replace it from a stored
            // moderator prefix.
            country = countryHelper.findByIso(session.countryCodeOrDefault());
            if (country == null) country = countryHelper.findByIso("IN");

            presentationSwitch = view.findViewById(R.id.switch_presentation_mode);
            recordingSwitch = view.findViewById(R.id.switch_recording);
            scheduleDateField = view.findViewById(R.id.edt_schedule_date);
            moderatorField = view.findViewById(R.id.edt_moderator);
            recurrenceGroup = view.findViewById(R.id.r_group);
            repeatEndLabel = view.findViewById(R.id.txt_repeat_end);

            repeatLabel = view.findViewById(R.id.txt_repeat);
            repeatEndDateField= view.findViewById(R.id.edt_repeat_end_date);
            agendaField = view.findViewById(R.id.edt_agenda);
            monthWeekCheck = view.findViewById(R.id.chk_month_week);
            confTypeGroup = view.findViewById(R.id.rg_conf_type);
            countryField = view.findViewById(R.id.edt_country);

            if(AppUtils.isValidString(moderatorNumber)){
                moderatorField.setText(""+moderatorNumber);

            }
            countryField.setText(country.isoCode + " +" + country.dialCode);

            // These defaults match the initial presentationMode "Y" and recordMode "N". They are
            // set before bindListeners, so no listener fires here.
            presentationSwitch.setChecked(true);
            recordingSwitch.setChecked(false);

            presentationSwitch.setText(Html.fromHtml("<b>Presentation Mode</b> <br><font color='#b8bbc0' size='6' font-weight='normal'> Tap to Presentation Mode ON/OFF </font>"));
            recordingSwitch.setText(Html.fromHtml("<b>Record Conference</b> <br><font color='#b8bbc0' size='6' font-weight='normal'> Tap to Record Conference ON/OFF </font>"));


        }catch (Exception exc){

        }



        ImageView question = view.findViewById(R.id.question);
        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogHelper.getInstance(getActivity()).showAlert("Moderator", "Moderator leads the conference call. Conference begins after the moderator accepts an incoming call.");
            }
        });


        // Binding must come before loadCampaign. The setChecked calls in loadCampaign then fire
        // these listeners, which update recordMode and presentationMode and show the recurrence
        // end controls for a restored repeat.
        bindListeners();

        loadCampaign();
    }

    public final void loadCampaign() {
        try {

            // Returns early when the host has no campaign, so a new conference keeps the defaults
            // set in onViewCreated.
            campaign=((NewConferenceActivity) getActivity()).campaign;
            if(campaign==null) return;
            // The radio follows the stored type (its listener sets 2/5); the stored values then win.
            if(campaign.getConfType()!=null && campaign.getConfType()!=1){
                confTypeGroup.check(R.id.rbtn_conf_locked);
            }
            if(campaign.getConfType()!=null) confType=campaign.getConfType();
            if(campaign.getcLockMode()!=null) lockMode=campaign.getcLockMode();

            if(AppUtils.isValidString(campaign.getsType())  ){
                if(campaign.getsType().equalsIgnoreCase("Y")){
                    scheduleDateField.setText(""+campaign.getsDT());
                    scheduleDateTime=campaign.getsDT();

                }

            }


            if(AppUtils.isValidString(campaign.getcTitle())){
                agendaField.setText(""+campaign.getcTitle());
            }

            // The presentation switch follows the stored value; for recording only a "Y" value
            // changes the switch, whose default is off.
            // Because the listeners are already bound, checking a switch here also sets
            // presentationMode or recordMode.
            if(AppUtils.isValidString(campaign.getPreMode()) ){
                presentationSwitch.setChecked(campaign.getPreMode().equalsIgnoreCase("Y"));
            }
            if(AppUtils.isValidString(campaign.getIsRecord()) ){
                if (campaign.getIsRecord().equalsIgnoreCase("Y")){
                    recordingSwitch.setChecked(true);

                }
            }


            // The stored moderator has the form "dialCode-mobile", the same form submitConference
            // builds. For example "91-9876543210" selects the country with dial code 91 and puts
            // 9876543210 in the field.
            if(AppUtils.isValidString(campaign.getModerator()) && campaign.getModerator().contains("-")){
                String[] oObj = campaign.getModerator().split("-");
                CountryCode byDialCode=countryHelper.findByDialCode(oObj[0]);
                if(byDialCode!=null) country=byDialCode;
                countryField.setText(country.isoCode + " +" + country.dialCode);

                moderatorField.setText(""+oObj[1]);
            }
            if(AppUtils.isValidString(campaign.getRecurrence())  ) {

                if (campaign.getRecurrence().equalsIgnoreCase("Y")) {
                    RadioButton radioButton;
                    String repeatBy = campaign.getRepeatType();

                    recurrenceEndDate=""+campaign.geteDate();
                    scheduleDateTime=""+campaign.getsDT();
                    repeatEndDateField.setText(""+campaign.geteDate());
                    repeatEndLabel.setVisibility(View.VISIBLE);
                    repeatEndDateField.setVisibility(View.VISIBLE);
                    repeatLabel.setVisibility(View.VISIBLE);
                    recurrenceGroup.setVisibility(View.VISIBLE);



                    // Reverses the encoding used by buildCampaign. "d" maps to Daily; "w" with
                    // repeatEvery "1" maps to Weekly and with "2" maps to Bi-Weekly; "m" maps to
                    // Monthly. Checking a button fires the recurrence listener, which sets the
                    // visibility of the end controls.
                    if(repeatBy.equalsIgnoreCase("d")){
                        radioButton = recurrenceGroup.findViewById(R.id.rbtn_daily);
                        radioButton.setChecked(true);

                    }else if(repeatBy.equalsIgnoreCase("w") && campaign.getRepeatEvery().equalsIgnoreCase("1")){
                        radioButton = recurrenceGroup.findViewById(R.id.rbtn_weekly);
                        radioButton.setChecked(true);

                    }else if(repeatBy.equalsIgnoreCase("w") && campaign.getRepeatEvery().equalsIgnoreCase("2")){
                        radioButton = recurrenceGroup.findViewById(R.id.rbtn_bi_weekly);
                        radioButton.setChecked(true);

                    }else if(repeatBy.equalsIgnoreCase("m")){
                        radioButton = recurrenceGroup.findViewById(R.id.rbtn_monthly);
                        radioButton.setChecked(true);

                        // The monthWeekCheck state is restored from the stored repeat-by value
                        // and the check is shown.
                        monthWeekCheck.setChecked("D".equalsIgnoreCase(campaign.getRepeatBy()));
                        monthWeekCheck.setVisibility(View.VISIBLE);
                    }




                }

            }



        }catch (Exception exc){

        }

    }


    public final void bindListeners() {


        confTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selected) {
                // The selected button's tag decides the mode. Tag "1" selects confType 1 with
                // lockMode 1; anything else selects confType 2 with lockMode 5.
                RadioButton selectedButton = radioGroup.findViewById(selected);

                if(selectedButton.getTag().toString().equalsIgnoreCase("1")){
                    confType=1;
                    lockMode=1;

                }else{
                    confType=2;
                    lockMode=5;

                }


            }
        });

        recurrenceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button = group.findViewById(checkedId);
                // The button label drives the behavior, and it must match the names
                // submitConference and buildCampaign compare against: None, Monthly, Daily, Weekly
                // and Bi-Weekly.
                String label = button.getText().toString();
                if(label.equals("None")) {
                    // Choosing None hides the end controls and empties recurrenceEndDate, so an
                    // earlier end date is not sent with a one-off conference.
                    repeatEndLabel.setVisibility(View.GONE);
                    repeatEndDateField.setVisibility(View.GONE);
                    repeatEndDateField.setText("Tap to add Date & Time");
                    monthWeekCheck.setChecked(false);
                    monthWeekCheck.setVisibility(View.GONE);
                    recurrenceEndDate="";

                }else if (label.equals("Monthly")){
                    repeatEndLabel.setVisibility(View.VISIBLE);
                    repeatEndDateField.setVisibility(View.VISIBLE);
                    monthWeekCheck.setVisibility(View.VISIBLE);

                }
                else {
                    repeatEndLabel.setVisibility(View.VISIBLE);
                    repeatEndDateField.setVisibility(View.VISIBLE);

                    monthWeekCheck.setVisibility(View.GONE);
                }

            }
        });


        countryField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                CountryPickerDialog dialog = new CountryPickerDialog();
                dialog.setListener(ConferenceComposeFragment.this);
                dialog.show(ft, "dialog");
            }
        });



        scheduleDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The schedule field opens the picker with repeatEndListener, which stores
                // scheduleDateTime; the two listener names are crossed relative to the fields they
                // serve.
                DateTimePicker3.newInstance("Date & Time", new Date(), repeatEndListener, getActivity().getSupportFragmentManager()).show();
            }
        });



        repeatEndDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateTimePicker3.newInstance("Date & Time", new Date(), scheduleListener, ConferenceComposeFragment.this.getActivity().getSupportFragmentManager()).show();
            }
        });





        moderatorField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is enabled only once the field is touched. Returning false lets the
                // EditText handle the touch normally.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });



        moderatorField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile=moderatorField.getText().toString().trim();

                moderatorNumber=mobile;
            }
        });


        recordingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  // The switch listeners keep the "Y"/"N" strings that buildCampaign copies onto
                  // the campaign.
                  recordMode=isChecked ? "Y" : "N";
            }
        });

        presentationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  presentationMode=isChecked ? "Y" : "N";
            }
        });






    }


    public  void submitConference() {


        // This assumes a recurrence button is always checked. If none is, findViewById gets -1 and
        // the label lookup fails.
        RadioButton recurrenceButton =  recurrenceGroup.findViewById(recurrenceGroup.getCheckedRadioButtonId());
        recurrenceType = recurrenceButton.getText().toString();
        String moderatorMobile=moderatorField.getText().toString().trim();
        // Builds "dialCode-mobile" from the current country and the trimmed field text, the form
        // loadCampaign later splits on "-".
        moderatorNumber=country.dialCode+"-"+moderatorMobile;
        NewConferenceActivity parent = (NewConferenceActivity) getActivity();

        String message="No internet connection.";

        // Checks run in a fixed order and only the first failure is shown: network, member count,
        // a start time that DateHelper reports as not in the future, moderator number, then the
        // start time and end value required by any recurrence other than none.
        if(!AppUtils.isNetworkConnected(getContext())) {
            AppUtils.showCenterToast(getContext(), message);

        }else if (!AppUtils.isValidString(parent.getMemberCount()) || parent.getMemberCount().equalsIgnoreCase("0")) {
            message="Please select at least 1 group or 1 phone number.";
            AppUtils.showCenterToast(getActivity(), message);

        } else if (AppUtils.isValidString(scheduleDateTime)
                && dateUtil.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", scheduleDateTime)) {
            message="Please select valid Schedule Date & Time.";
            AppUtils.showCenterToast(getActivity(), message);

        } else if (!AppUtils.isValidString(moderatorMobile.trim())) {
            message="Please enter valid Moderator mobile number.";
            AppUtils.showCenterToast(getActivity(), message);

        } else if (!recurrenceType.equalsIgnoreCase("none") && !AppUtils.isValidString(scheduleDateTime)) {
            message="Please select valid Schedule Date & Time.";
            AppUtils.showCenterToast(getActivity(), message);

        } else if (!recurrenceType.equalsIgnoreCase("none") && !AppUtils.isValidString(recurrenceEndDate)) {
            message="Please select valid Recurrence End Date & Time.";
            AppUtils.showCenterToast(getActivity(), message);

        }

        else{
            buildCampaign();
        }

    }

    /**
     * Fills the shared campaign from the form, the session and the host activity's recipient
     * values, converts it to a string through GsonBuilder, logs that string and starts CampaignSyncTask
     * with submitCallback as its listener.
     */
    public final void buildCampaign(){
        try {


            NewConferenceActivity parent = (NewConferenceActivity) getActivity();
            if(campaign==null){
                campaign=new ConferenceCampaignT();
            }

            campaign.setUserId("" + session.getUserId());
            campaign.setModerator("" + moderatorNumber);
            campaign.setPreMode(presentationMode);
            campaign.setcTitle("" + agendaField.getText().toString());
            campaign.setIsRecord(recordMode);
            campaign.setConfScheSms("Y");
            campaign.setcCount("" + parent.getMemberCount());
            campaign.setFilesBody("");
            Preferences.getInstance(getContext()).putString(PrefKeys.muteIdKey, recordMode);

            campaign.setpName("" + session.getDisplayName());

            campaign.setpPic("" + session.getProfilePic());
            campaign.setPostMssg("");
            campaign.setStatus("1");
            campaign.setcStatus("S");
            campaign.setTimeStamp("" + dateUtil.formatCurrentDate("yyyy-MM-dd HH:mm:ss"));
            campaign.setGroupsTo("" + parent.getHost());
            campaign.setOwnerId("" + session.getOwnerId());
            campaign.setProjectId("" + session.getProjectId());
            // This first value is overwritten below whenever schedule, subject or description
            // holds a valid string.
            campaign.setHierarchyTo(""+parent.getSchedule());

            campaign.setSenderName("" + Preferences.getInstance(getContext()).getString2(PrefKeys.senderNameKey));
            campaign.setServType(3);
            campaign.setcType(0);


            // A non-empty start time makes the conference scheduled. immediate must be set here,
            // before the async task starts, because submitCallback reads it.
            if(AppUtils.isValidString(scheduleDateTime)){
                immediate=false;
                campaign.setsDT(scheduleDateTime);
                campaign.setsType("Y");

            }else {
                immediate=true;
                campaign.setsType("N");
            }


            // Maps the recurrence label to campaign codes. Monthly gives repeatType M with
            // repeatBy W, or D when the month-week box is checked. Daily gives D/D/1, Weekly W/D/1
            // and Bi-Weekly W/D/2, each with the end value. None sets only recurrence "N".
            if (recurrenceType.equalsIgnoreCase("none")) {

                campaign.setRecurrence("N");


            } else if (recurrenceType.equalsIgnoreCase("monthly")) {
                campaign.setRecurrence("Y");

                campaign.setRepeatType("M");
                String repeatBy =  "W";
                if(monthWeekCheck.isChecked()){
                    repeatBy="D";
                }
                campaign.setRepeatBy(repeatBy);
                campaign.setRepeatEvery("1");
                campaign.seteDate(recurrenceEndDate);

            }
            else if (recurrenceType.equalsIgnoreCase("daily")) {
                campaign.setRecurrence("Y");
                campaign.setRepeatType("D");
                campaign.setRepeatBy("D");
                campaign.setRepeatEvery("1");
                campaign.seteDate(recurrenceEndDate);

            }else if (recurrenceType.equalsIgnoreCase("Weekly")) {
                campaign.setRecurrence("Y");
                campaign.setRepeatType("W");
                campaign.setRepeatBy("D");
                campaign.setRepeatEvery("1");
                campaign.seteDate(recurrenceEndDate);

            } else if (recurrenceType.equalsIgnoreCase("Bi-Weekly")) {
                campaign.setRecurrence("Y");

                campaign.setRepeatType("W");
                campaign.setRepeatBy("D");
                campaign.setRepeatEvery("2");
                campaign.seteDate(recurrenceEndDate);

            }




            // Recipients are joined as "location,organizer" when both are present; otherwise only
            // the organizer or only the location is used.
            if(AppUtils.isValidString(parent.getOrganizer()) && AppUtils.isValidString(parent.getLocation())){
                campaign.setMobilenoTo(parent.getLocation()+","+parent.getOrganizer());

            }else if(AppUtils.isValidString(parent.getOrganizer()+"")){
                campaign.setMobilenoTo(parent.getOrganizer());

            }else{
                campaign.setMobilenoTo(parent.getLocation()+"");
            }





            // Schedule and subject are joined with a comma when both are present. Otherwise the
            // first of schedule, subject or description that passes isValidString is used.
            if(AppUtils.isValidString(parent.getSubject()) && AppUtils.isValidString(parent.getSchedule())){

                campaign.setHierarchyTo(parent.getSchedule()+","+parent.getSubject());

            }else if(AppUtils.isValidString(parent.getSchedule()+"")){
                campaign.setHierarchyTo(parent.getSchedule());

            }else if(AppUtils.isValidString(parent.getSubject()+"")){
                campaign.setHierarchyTo(parent.getSubject());

            }else if(AppUtils.isValidString(parent.getDescription()+"")){
                campaign.setHierarchyTo(parent.getDescription());

            }

            campaign.setIsSyn(1);
            campaign.setcLockMode(lockMode);

            campaign.setConfType(confType);

            GsonBuilder builder = new GsonBuilder();
            builder.serializeNulls();
            builder.setPrettyPrinting();

            String campaignJson = builder.create().toJson(campaign);
            Logger.logMessage("conference input - " + campaignJson);
            CampaignSyncTask campaignSyncTask = new CampaignSyncTask(getActivity(), campaignJson, null, campaign.getServType());
            campaignSyncTask.setListener(submitCallback);
            // The result arrives later in submitCallback; nothing after this line waits for it.
            campaignSyncTask.execute("");


        }catch (Exception exc){

        }
    }


    @Override
    public void onCountrySelected(CountryCode selectedCountry) {
        // Only the stored country and the field text change here. The new dial code reaches the
        // moderator number at the next submitConference.
        country=selectedCountry;
        countryField.setText(country.isoCode + " +" + country.dialCode);
    }


}
