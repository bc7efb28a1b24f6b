/*
 * Lets the user set a lead's next follow-up date and time, with an optional linked invoice, and
 * saves it as two follow-up records in Firestore. setLeadArgs must supply the ids before
 * onActivityCreated, because that method starts the lead and invoice observers only for ids that
 * are valid strings. A lead emission triggers loadMembers, which rebuilds the shared contacts list
 * and renders it as radio buttons. Location fixes, the picker callback and the form fields all
 * fill fields that the submit handler reads. On submit the handler validates the input, writes an
 * invoice follow-up and a lead follow-up, uploads the new follow-up date on the invoice and the
 * lead through their view models, and finishes the activity.
 */
package app.followup.ui2;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import com.google.android.material.textfield.TextInputLayout;

import ixdedex.roomdb.tables.NewInvoiceT;

import syvanor.roomdb.tables.LeadContactInfoT;
import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.DocumentReference;


import app.location.LocationFragment;

import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;
import app.invoice.viewmodel.InvoiceViewModel;
import app.lead.viewmodel.LeadViewModel;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;

/**
 * Extends LocationFragment, whose location fixes arrive through the onLocationUpdated override
 * below.
 */
public class LorlaNoFragment extends LocationFragment {

    /**
     * leadId is the key for getLeadByCode and the member queries. refId is the invoice id passed
     * to invoiceById and stored as the invoice follow-up's ref id.
     */
    public String leadId;
    public String refId;
    public LeadViewModel leadViewModel;
    public LeadListT lead;
    public InvoiceViewModel invoiceViewModel;
    public MemberViewModel memberViewModel;
    public NewInvoiceT invoice;
    public TextView  invoiceDetails, hoursLabel, memberLabel, titleText;
    public EditText hoursInput, remarksInput, dateInput;
    public RadioGroup followupTypeGroup, memberGroup;
    public RadioButton videoCallButton;
    public TextInputLayout hoursInputLayout;
    public Button submitButton;
    public UserSession session;
    /**
     * Rebuilt on each member-list emission. A contact's index in this list is the id of its radio
     * button.
     */
    public final List<LeadContactInfoT> contacts = new ArrayList<>();
    /**
     * Hold the latest location fix and stay 0 until the first update arrives.
     */
    public double latitude14, longitude14, accuracy;
    public String provider;
    /**
     * Empty means no date has been picked, and submit rejects that. Submit expects the "yyyy-MM-dd
     * HH:mm:ss" form and splits it on the space.
     */
    public String followupDate = "";

    /**
     * Must run before onActivityCreated. appType also decides which member query loadMembers uses,
     * and it is copied onto both follow-ups.
     */
    public void setLeadArgs(String leadId, String refId,int appType) {
        this.leadId = leadId;
        this.refId = refId;
        this.appType = appType;
    }

    public int appType;

    /**
     * Each lead emission replaces the lead field and then loads members, so members load only
     * after the lead exists; loadMembers reads lead.getLeadContacts(). Any exception is swallowed.
     */
    public final void observeLead() {
        try {
            leadViewModel.getLeadByCode(leadId).observe(this, new Observer<LeadListT>() {
                @Override
                public void onChanged(@Nullable LeadListT leadListT) {
                    try {
                        lead = leadListT;
                        loadMembers();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * The due amount is shown only when getCollAmt holds a non-"0" value. Amounts are parsed as
     * decimals, so a blank or non-numeric invoice amount throws. The catch then swallows it
     * and leaves the details text unset.
     */
    public final void observeInvoice() {
        try {
            invoiceViewModel.invoiceById(refId).observe(this, new Observer<NewInvoiceT>() {
                @Override
                public void onChanged(@Nullable NewInvoiceT newInvoiceT) {
                    try {
                        invoice = newInvoiceT;
                        // Types 0 and 1 build the same text and differ only in the label
                        // "Collected" versus "Paid". Any other type, or a collected amount that is
                        // blank or "0", falls to the short form with date, id and total. Example:
                        // a total of "1500.50" and a collected amount of "500.50" give 1000.00,
                        // which stripTrailingZeros and toPlainString turn into "1000".
                        if (invoice.getInvoiceType() == 0 &&
                                AppUtils.isValidString(invoice.getCollAmt()) &&
                                !invoice.getCollAmt().equalsIgnoreCase("0")) {
                            String dueAmount = new BigDecimal(invoice.getInvoiceAmount())
                                    .subtract(new BigDecimal(invoice.getCollAmt())).stripTrailingZeros().toPlainString();
                            invoiceDetails.setVisibility(View.VISIBLE);
                            // The invoice date is converted from the default pattern to the short
                            // day-month-year pattern for display.
                            invoiceDetails.setText("Invoice Date  - "
                                    + DateHelper.getInstance(getContext())
                                    .reformat(DateHelper.defaultDatePattern,
                                            DateHelper.dayMonthYearShortPattern,
                                            invoice.getInvoiceDate())
                                    + "\nInvoice Id  - " + invoice.getInvoiceRefId()
                                    + "\nTotal Amount - " + invoice.getInvoiceAmount()
                                    + "\nCollected Amount - " + invoice.getCollAmt()
                                    + "\nDue Amount - " + dueAmount);
                        } else if (invoice.getInvoiceType() == 1 &&
                                AppUtils.isValidString(invoice.getCollAmt()) &&
                                !invoice.getCollAmt().equalsIgnoreCase("0")) {
                            String dueAmount = new BigDecimal(invoice.getInvoiceAmount())
                                    .subtract(new BigDecimal(invoice.getCollAmt())).stripTrailingZeros().toPlainString();
                            invoiceDetails.setVisibility(View.VISIBLE);
                            invoiceDetails.setText("Invoice Date  - "
                                    + DateHelper.getInstance(getContext())
                                    .reformat(DateHelper.defaultDatePattern,
                                            DateHelper.dayMonthYearShortPattern,
                                            invoice.getInvoiceDate())
                                    + "\nInvoice Id  - " + invoice.getInvoiceRefId()
                                    + "\nTotal Amount - " + invoice.getInvoiceAmount()
                                    + "\nPaid Amount - " + invoice.getCollAmt()
                                    + "\nDue Amount - " + dueAmount);
                        } else {
                            invoiceDetails.setVisibility(View.VISIBLE);
                            invoiceDetails.setText("Invoice Date  - "
                                    + DateHelper.getInstance(getContext())
                                    .reformat(DateHelper.defaultDatePattern,
                                            DateHelper.dayMonthYearShortPattern,
                                            invoice.getInvoiceDate())
                                    + "\nInvoice Id  - " + invoice.getInvoiceRefId()
                                    + "\nTotal Amount - " + invoice.getInvoiceAmount());
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void loadMembers() {
        // The member-page app type uses observeMemberPage, and every other app type uses
        // observeMemberList with the list sub type. Both observers then process the members the
        // same way.
        if (appType == StatusCodes.MEMBER_PAGE_APP_TYPE) {
            memberViewModel.observeMemberPage(leadId, StatusCodes.MEMBER_PAGE_APP_TYPE).observe(LorlaNoFragment.this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberListTS) {
                    // A null emission leaves the previous contacts and radios unchanged.
                    if (memberListTS == null) {
                        return;
                    }
                    try {
                        // Clearing first makes each emission replace the list rather than add to
                        // it.
                        contacts.clear();
                        //1 means contact
                        for (int i = 0; i < memberListTS.size(); i++) {

                            // Matching members become new contact objects that carry only a name
                            // and a designation, with no number. If a member type is null, the
                            // exception skips renderMemberRadios for that emission.
                            if (memberListTS.get(i).getMemberType().equalsIgnoreCase("1")) {
                                LeadContactInfoT contactInfoT = new LeadContactInfoT();
                                contactInfoT.setName(memberListTS.get(i).getToName());
                                contactInfoT.setDesgination(memberListTS.get(i).getDesignation());
                                contacts.add(contactInfoT);
                            }
                        }
                        // The lead's own contact objects are added after the member contacts, so
                        // when any members exist, the default-checked index 0 is the first member.
                        if (lead.getLeadContacts() != null) {
                            for (int i = 0; i < lead.getLeadContacts().size(); i++) {
                                LeadContactInfoT leadContactInfoT = lead.getLeadContacts().get(i);
                                leadContactInfoT.setName(leadContactInfoT.getName());
                                leadContactInfoT.setNumber(leadContactInfoT.getNumber());
                                leadContactInfoT.setDesgination(leadContactInfoT.getDesgination());
                                contacts.add(leadContactInfoT);
                            }
                        }
                        // The radio group is redrawn from the rebuilt list on every emission.
                        renderMemberRadios();
                    } catch (Exception e) {
                    }
                }
            });
        } else
            memberViewModel.observeMemberList(leadId, StatusCodes.MEMBER_LIST_APP_TYPE, StatusCodes.MEMBER_LIST_SUB_TYPE).observe(LorlaNoFragment.this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberListTS) {
                    if (memberListTS == null) {
                        return;
                    }
                    try {
                        // Same clear-and-rebuild as the member-page branch, so each emission
                        // replaces the list.
                        contacts.clear();
                        //1 means contact
                        for (int i = 0; i < memberListTS.size(); i++) {

                            if (memberListTS.get(i).getMemberType().equalsIgnoreCase("1")) {
                                LeadContactInfoT contactInfoT = new LeadContactInfoT();
                                contactInfoT.setName(memberListTS.get(i).getToName());
                                contactInfoT.setDesgination(memberListTS.get(i).getDesignation());
                                contacts.add(contactInfoT);
                            }
                        }
                        // As above, the lead's contacts come after the members.
                        if (lead.getLeadContacts() != null) {
                            for (int i = 0; i < lead.getLeadContacts().size(); i++) {
                                LeadContactInfoT leadContactInfoT = lead.getLeadContacts().get(i);
                                leadContactInfoT.setName(leadContactInfoT.getName());
                                leadContactInfoT.setNumber(leadContactInfoT.getNumber());
                                leadContactInfoT.setDesgination(leadContactInfoT.getDesgination());
                                contacts.add(leadContactInfoT);
                            }
                        }
                        renderMemberRadios();
                    } catch (Exception e) {
                    }
                }
            });
    }

    /**
     * Called from onViewCreated after every view is bound, since each listener uses those fields.
     */
    public final void setupListeners() {
        followupTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only the call and visit ids change the hours views: call hides them and visit
                // shows them. Any other checked id leaves them as they are.
                switch (checkedId) {
                    case R.id.type_call:
                        hoursLabel.setVisibility(View.GONE);
                        hoursInputLayout.setVisibility(View.GONE);
                        hoursInput.setVisibility(View.GONE);
                        break;
                    case R.id.type_visit:
                        hoursLabel.setVisibility(View.VISIBLE);
                        hoursInputLayout.setVisibility(View.VISIBLE);
                        hoursInput.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        dateInput.setOnClickListener(v -> {
            // The picker receives the current moment as its minimum. Submit checks the chosen time
            // again, because time passes while the form is open.
            Date minDate = new Date();

            DateTimePicker3 dateTimePicker =
                    DateTimePicker3.create("Date & Time", minDate, pickerListener, getActivity().getSupportFragmentManager());
            dateTimePicker.show();

        });

        // Reads all inputs at click time, then validates them in order and returns early with a
        // toast at the first failure.
        submitButton.setOnClickListener(v -> {
            String remarks = remarksInput.getText().toString();
            RadioButton radioButton = followupTypeGroup.findViewById(followupTypeGroup.getCheckedRadioButtonId());
            RadioButton rgpMember = memberGroup.findViewById(memberGroup.getCheckedRadioButtonId());
            String hrs = hoursInput.getText().toString();

            //checks for blanks & wrong inputs
            if (!AppUtils.isValidString(followupDate)) {
                AppUtils.showCenterToast(getContext(), "Please select Next Follow-up Date & Time");
                return;
            }

            // Rejects a time that is now or already past, so the chosen moment must still be in
            // the future when Submit is pressed.
            if (DateHelper.getInstance(getContext()).isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", followupDate)) {
                AppUtils.showCenterToast(getContext(), "Please select valid Next Follow-up Date & Time");
                return;
            }

            // The visit check compares the checked button's label. For a visit, hours must be
            // non-blank and not exactly "0". For any other type, hours are cleared, which later
            // selects the default follow-up type.
            if (radioButton.getText().toString().equalsIgnoreCase("Visit")) {
                if (!AppUtils.isValidString(hrs)) {
                    AppUtils.showCenterToast(getContext(), "Please enter hours.");
                    return;
                } else if (hrs.equalsIgnoreCase("0")) {
                    AppUtils.showCenterToast(getContext(), "Please enter validate hours.");
                    return;
                }
            } else {
                hrs = "";
            }

            // Both handles are separate new documents in the followupList collection, so each
            // record gets its own id from getId().
            DocumentReference repositoryFollowup = FirestoreConstants.getInstance()
                    .getCollection(FirestoreConstants.followupList);

            DocumentReference repositoryLorlaNo = FirestoreConstants.getInstance()
                    .getCollection(FirestoreConstants.followupList);

            //init followup for Invoice

            String time[] = followupDate.split(" ");
            List<String> dates = new ArrayList<>();
            dates.add(time[0]);

            //lead invoice followup
            FollowupListT invoiceFollowup = new FollowupListT();
            invoiceFollowup.setRefId(refId + "");
            invoiceFollowup.setAppType(appType);
            // With contacts, the invoice id (when an invoice has loaded) and the selected member
            // are prefixed only when both the remarks and the member label are non-blank. Without
            // contacts, only the invoice id is prefixed, and only to non-blank remarks. Blank
            // remarks are stored as they are.
            if (contacts.size() > 0) {
                if (!AppUtils.isValidString(remarks) || !AppUtils.isValidString(rgpMember.getText().toString()))
                    invoiceFollowup.setRemarks(remarks);
                else
                    invoiceFollowup.setRemarks((invoice != null ? "Invoice Id - " + invoice.getSpInvoiceId() + "\n" : "") + "Member - " + rgpMember.getText().toString() + "\n" + remarks);
            } else {
                if (!AppUtils.isValidString(remarks))
                    invoiceFollowup.setRemarks(remarks);
                else
                    invoiceFollowup.setRemarks((invoice != null ? "Invoice Id - " + invoice.getSpInvoiceId() + "\n" : "") + remarks);
            }

            // The provider is set only once a fix has arrived, so without a fix no location is
            // stored.
            if (provider != null) {
                invoiceFollowup.setLat(latitude14 + "");
                invoiceFollowup.setLang(longitude14 + "");
                invoiceFollowup.setAccuracy(accuracy + "");
                invoiceFollowup.setProvider(provider);
            }
            invoiceFollowup.setEstHours(hrs);
            invoiceFollowup.setTaskDate(dates);
            invoiceFollowup.setComplete(1);
            // The numbers are copied from the lead, so this step relies on the lead having loaded.
            invoiceFollowup.setMobileNumber(lead.getMobileNumber());
            invoiceFollowup.setAlternateNumber(lead.getAltNumber());
            invoiceFollowup.setRemiderTime(followupDate);
            // The modified date is the current time in the helper's date-time pattern.
            invoiceFollowup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

            // Non-visit types cleared hrs and visits passed the non-blank check, so exactly one of
            // these branches always sets the follow-up type.
            if ((hrs).isEmpty()) {
                invoiceFollowup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_DEFAULT + "");
            } else if (radioButton.getText().toString().equalsIgnoreCase("Visit")) {
                invoiceFollowup.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");
            }
            invoiceFollowup.setIsComp(0 + "");
            invoiceFollowup.setModifiedBy(session.getUserId());
            invoiceFollowup.setModifiedName(session.getDisplayName());
            invoiceFollowup.setUserId(session.getUserId());
            invoiceFollowup.setOwnerId(session.getOwnerId());
            invoiceFollowup.setStartDate(System.currentTimeMillis());
            invoiceFollowup.setLastUpdateTime(System.currentTimeMillis());
            // getId() is called twice and returns the same id, so the id and the ref id both take
            // the new document's id.
            invoiceFollowup.setFollowupId(repositoryFollowup.getId());
            invoiceFollowup.setFbFollowUpRefId(repositoryFollowup.getId());
            // The write is started but not awaited. The toast and finish below run without waiting
            // for it.
            repositoryFollowup.set(invoiceFollowup);

            //create lead Follow Up

            //lead  follow up
            FollowupListT lorlaNo = new FollowupListT();
            // The lead follow-up is tied to the lead id and also carries the lead's stage id.
            lorlaNo.setRefId(lead.getLeadId() + "");
            lorlaNo.setAppType(appType);
            // The remarks start with the lead name, and the company name is added only when both
            // the remarks and the company name are non-blank. With contacts, the member line is
            // always included, even for blank remarks, unlike the invoice record.
            if (contacts.size() > 0) {
                if (AppUtils.isValidString(remarks) && AppUtils.isValidString(lead.getCompanyName()))
                    lorlaNo.setRemarks(lead.getName() + "\n" + lead.getCompanyName() + "\n"
                            + "Member - " + rgpMember.getText().toString() + "\n" + remarks);
                else
                    lorlaNo.setRemarks(lead.getName() + "\n" + "Member - " + rgpMember.getText().toString() + "\n" + remarks);
            } else {
                if (AppUtils.isValidString(remarks) && AppUtils.isValidString(lead.getCompanyName()))
                    lorlaNo.setRemarks(lead.getName() + "\n" + lead.getCompanyName() + "\n" + remarks);
                else
                    lorlaNo.setRemarks(lead.getName() + "\n" + remarks);
            }
            // Same location rule as the invoice follow-up, so both records carry the same fix or
            // neither does.
            if (provider != null) {
                lorlaNo.setLat(latitude14 + "");
                lorlaNo.setLang(longitude14 + "");
                lorlaNo.setAccuracy(accuracy + "");
                lorlaNo.setProvider(provider);
            }
            lorlaNo.setEstHours(hrs);
            lorlaNo.setTaskDate(dates);
            lorlaNo.setComplete(1);
            lorlaNo.setMobileNumber(lead.getMobileNumber());
            lorlaNo.setAlternateNumber(lead.getAltNumber());
            lorlaNo.setRemiderTime(followupDate);
            lorlaNo.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));

            if ((hrs).isEmpty()) {
                lorlaNo.setFollowupType(StatusCodes.FOLLOWUP_TYPE_DEFAULT + "");
            } else if (radioButton.getText().toString().equalsIgnoreCase("Visit")) {
                lorlaNo.setFollowupType(StatusCodes.FOLLOWUP_TYPE_VISIT + "");
            }

            lorlaNo.setStageId(lead.getLeadStageId() + "");
            lorlaNo.setIsComp(0 + "");
            lorlaNo.setModifiedBy(session.getUserId());
            lorlaNo.setModifiedName(session.getDisplayName());
            lorlaNo.setUserId(session.getUserId());
            lorlaNo.setOwnerId(session.getOwnerId());
            lorlaNo.setStartDate(System.currentTimeMillis());
            lorlaNo.setLastUpdateTime(System.currentTimeMillis());
            // The id and the ref id both come from this second handle, so the two records get
            // different ids.
            lorlaNo.setFollowupId(repositoryLorlaNo.getId());
            lorlaNo.setFbFollowUpRefId(repositoryLorlaNo.getId());
            repositoryLorlaNo.set(lorlaNo);

            // The invoice is updated only if it has loaded. Its server latest time is set to null
            // before the upload through the view model.
            if (invoice != null) {
                invoice.setFollowupDate(followupDate);
                invoice.setLastUpdateTime(System.currentTimeMillis());
                invoice.setServerLatestTime(null);
                invoiceViewModel.uploadInvoice2(invoice);
            }


            // The lead gets the same follow-up date, timestamp and nulled server time before its
            // own upload.
            if (lead != null) {
                lead.setFollowupDate(followupDate);
                lead.setLastUpdateTime(System.currentTimeMillis());
                lead.setServerLatestTime(null);
                leadViewModel.uploadLead(lead);
            }

            AppUtils.showCenterToast(getContext(), "Next follow-up updated");
            // Ends the host activity right after the writes and uploads are started.
            getActivity().finish();
        });
    }

    /**
     * The view id equals the contact's list index i. Only index 0 starts checked, so a member is
     * always selected whenever any contacts exist.
     */
    public RadioButton createMemberRadio(Context context, LeadContactInfoT check, int i) {
        RadioButton radioButton = new RadioButton(context);

        radioButton.setText(check.getName());
        radioButton.setId(i);
        radioButton.setTextSize(16f);
        radioButton.setTextColor(Color.parseColor("#717171"));
        radioButton.setPadding(10, 15, 5, 15);
        if (i == 0)
            radioButton.setChecked(true);
        return radioButton;

    }

    /**
     * Removing the old buttons first keeps repeated emissions from adding duplicate radios. When
     * the list is empty, the label and the group are hidden, matching submit's contacts.size()
     * check.
     */
    public final void renderMemberRadios() {
        final Context context = getContext();

        memberGroup.removeAllViews();

        if (contacts.size() > 0) {
            memberLabel.setVisibility(View.VISIBLE);
            memberGroup.setVisibility(View.VISIBLE);


            for (int i = 0; i < contacts.size(); i++) {

                RadioButton radioButton = createMemberRadio(context, contacts.get(i), i);
                memberGroup.addView(radioButton);

            }
        } else {
            memberLabel.setVisibility(View.GONE);
            memberGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Calls the base handler first, then keeps the latest fix. Setting provider is what makes
     * submit attach the location. A null location is swallowed by the catch.
     */
    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        try {
            latitude14 = location.getLatitude();
            longitude14 = location.getLongitude();
            provider = location.getProvider();
            accuracy = location.getAccuracy();
        } catch (Exception e) {
        }
    }


    /**
     * The view models are scoped to this fragment. If leadId is not valid, the lead stays null and
     * members never load, and if refId is not valid, the invoice details stay unset.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            FollowupViewModel followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);
            leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
            invoiceViewModel = ViewModelProviders.of(this).get(InvoiceViewModel.class);
            memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);

            if (AppUtils.isValidString(leadId))
                observeLead();


            if (AppUtils.isValidString(refId))
                observeInvoice();

        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lead_followup, container, false);
    }

    /**
     * Binds every view before setupListeners. If a lookup throws, the catch leaves the remaining
     * fields unbound and the listeners unset.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            session = UserSession.getInstance(getContext());
            invoiceDetails = view.findViewById(R.id.txt_inv_details);
            memberLabel = view.findViewById(R.id.txt_member);
            memberGroup = view.findViewById(R.id.rgp_mebers);
            videoCallButton = view.findViewById(R.id.type_vc);
            followupTypeGroup = view.findViewById(R.id.rgp_followup_type);
            titleText = view.findViewById(R.id.txt_title);
            hoursInputLayout = view.findViewById(R.id.edt_hrs_input);
            hoursLabel = view.findViewById(R.id.txt_hrs);
            hoursInput = view.findViewById(R.id.edt_hrs);
            remarksInput = view.findViewById(R.id.edt_remarks);
            submitButton = view.findViewById(R.id.btn_Submit);
            dateInput = view.findViewById(R.id.edt_appointment_date);

            // The title is fixed here rather than taken from the layout.
            titleText.setText("Next Follow-up Date");

            // The hours views start hidden until visit is chosen, and the video-call option stays
            // hidden.
            hoursLabel.setVisibility(View.GONE);
            hoursInputLayout.setVisibility(View.GONE);
            hoursInput.setVisibility(View.GONE);
            videoCallButton.setVisibility(View.GONE);

            setupListeners();

        } catch (Exception e) {
        }
    }

    /**
     * onCleared() clears the selection. onDateTimeSelected(tag) stores the machine-format date that submit checks. onDateSelected() only
     * fills in the display text, so the displayed text and followupDate are set by separate
     * callbacks.
     */
    public DateTimeCallback pickerListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing empties both the stored value and the shown text, so submit then rejects
            // the form.
            followupDate = "";
            dateInput.setText(followupDate);
        }

        @Override
        public void onDateTimeSelected(String tag) {

            // The tag is stored unchanged. Submit parses it with "yyyy-MM-dd HH:mm:ss" and splits
            // it on the space, so it must follow that form.
            followupDate = tag;

        }

        @Override
        public void onTextSelected(String ymd) {
        }

        @Override
        public void onDateSelected(Date selectedDate) {
            try {
                // A 12-hour display format with an am/pm marker. It affects only what the user
                // sees, never the stored followupDate.
                DateFormat date = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                dateInput.setText("" + date.format(selectedDate));
            } catch (Exception e) {

            }
        }
    };

}
