/*
 * Shows one lead's details in text fields and keeps them current by observing the lead through a
 * view model shared with the host activity. onCreateView stores the host activity and view model,
 * then onViewCreated looks up the fields and calls loadLead, and onResume calls loadLead again.
 * Each value the lead LiveData delivers is stored in lead and written to the fields by bindLead.
 * The hidden add-more button opens a web form for the lead when the host has a lead id.
 */
package app.followup.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.lead.LeadViewModel;
import app.util.AppUtils;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.UserSession;

import event.ui.EventWebActivity;
import com.norrorex.on.R;

import syvanor.roomdb.tables.LeadListT;
import syvanor.ui.InfoActivity;

public class LeadInfoFragment extends Fragment {
    /**
     * Assigned in onViewCreated, so bindLead can only write to them after that has run.
     */
    public EditText nameField, mobileField, altNumberField, addressField, companyField, emailField, createdDateField, createdByField, leadSourceField;
    public Button addMoreButton;
    public InfoActivity infoActivity;
    /**
     * Latest value delivered by the observer; it can be null, and bindLead then leaves the fields
     * unchanged.
     */
    public LeadListT lead;
    public LeadViewModel leadViewModel;
    /**
     * Kept so a later loadLead can remove the observers it registered before adding a new one.
     */
    private LiveData<LeadListT> leadLiveData;
    //Calling lead from database
    public final void loadLead() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The block is posted through the activity, and LiveData.observe must be called on
                // the main thread; when already on the UI thread, runOnUiThread runs it
                // immediately.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The observer is tied to the fragment view's lifecycle, and any observer
                        // registered by an earlier loadLead call for this view is removed first,
                        // so only one observer rebinds the fields on each change.
                        if (leadLiveData != null) {
                            leadLiveData.removeObservers(getViewLifecycleOwner());
                        }
                        // The lead id is read from the host at each call, so a new id takes effect
                        // on the next loadLead.
                        leadLiveData = leadViewModel.observeLeadByKey(infoActivity.leadId);
                        leadLiveData.observe(getViewLifecycleOwner(),new Observer<LeadListT>() {
                            @Override
                            public void onChanged(@Nullable LeadListT leadTableLeadListT) {
                                lead = leadTableLeadListT;
                                bindLead(lead);
                            }
                        });
                    }
                });
            }
        });
        // Runs on the calling thread, not on a new one
        thread.run();
    }

    /**
     * Each text value is shown only if AppUtils.isValidString accepts it, otherwise "--"; for
     * example, a lead whose email fails that check shows "--" in the email field. The created date
     * and lead source are set without that check.
     */
    public final void bindLead(LeadListT lead) {
        if (lead == null) {
            return;
        }
        if (AppUtils.isValidString(lead.getName())){
            nameField.setText(lead.getName());
        }else {
            nameField.setText("--");
        }
        if (AppUtils.isValidString(lead.getMobileNumber())){
            mobileField.setText(lead.getMobileNumber());
        }else {
            mobileField.setText("--");
        }
        if (AppUtils.isValidString(lead.getAltNumber())){
            altNumberField.setText(lead.getAltNumber());
        }else {
            altNumberField.setText("--");
        }

        if (AppUtils.isValidString(lead.getAddress())){
            addressField.setText(lead.getAddress());
        }else {
            addressField.setText("--");
        }

        if (AppUtils.isValidString(lead.getEmail())){
            emailField.setText(lead.getEmail());
        }else {
            emailField.setText("--");
        }
        if (AppUtils.isValidString(lead.getCompanyName())){
            companyField.setText(lead.getCompanyName());
        }else {
            companyField.setText("--");
        }

        createdDateField.setText("" + DateTimeUtils.formatDateTimeVariant(lead.getCreatedDate()));
        if (AppUtils.isValidString(lead.getCreatedName())){
           createdByField.setText(lead.getCreatedName());
        }else {
            createdByField.setText("--");
        }
        // Turns the stored lead source value into the name shown in the field.
        LookupTables tables = new LookupTables();
          leadSourceField.setText(tables.getLeadSourceName(lead.getLeadSource()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_info, container, false);
        // Assumes the host is an InfoActivity; any other host makes this cast throw.
        infoActivity = (InfoActivity) getActivity();
        // Scoped to the activity, so this fragment gets the same LeadViewModel instance as its
        // host and any other fragment using that scope.
        leadViewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Calling this again is allowed because loadLead drops the observers it added earlier,
            // so repeated resumes do not stack observers.
            loadLead();
        }
        catch (Exception ex){}
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            emailField = (EditText) view.findViewById(R.id.edt_email);
            nameField = (EditText) view.findViewById(R.id.edt_cust_name);
            mobileField = (EditText) view.findViewById(R.id.edt_contact_number);
            altNumberField = (EditText) view.findViewById(R.id.edt_alt_number);
            companyField = (EditText) view.findViewById(R.id.edt_company);
            addressField = (EditText) view.findViewById(R.id.edt_address);
            createdDateField = (EditText) view.findViewById(R.id.edt_created_date);
            createdByField = (EditText) view.findViewById(R.id.edt_created_by);
            leadSourceField = (EditText) view.findViewById(R.id.edt_lead_source);

            addMoreButton = (Button) view.findViewById(R.id.btn_add_more);
            // The button starts hidden, but the click listener below is still attached for
            // whenever it is shown.
            addMoreButton.setVisibility(View.GONE);

                // Must come after the field lookups, since a delivered lead is bound straight into
                // these fields.
                loadLead();

            ((Button) view.findViewById(R.id.btn_add_more)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        UserSession userSession = UserSession.getInstance(getContext());
                        AppUtils.isValidString(infoActivity.leadId);
                        // A lead with no valid id gets a toast instead of the form, and the click
                        // ends here.
                        if (!AppUtils.isValidString(infoActivity.leadId)) {
                            AppUtils.showCenterToast(getContext(), "You can't update more data without sync to cloud.");
                            return;
                        }
                        // The stored form id, the lead id and the session's user and owner ids
                        // together make up the address of the page opened.
                        String formId = Preferences.getInstance(getContext()).getString2("form_id");
                        Intent intent = new Intent(getContext(), EventWebActivity.class);
                        intent.putExtra("title", "More data");
                        intent.putExtra("url", "https://login.leadportal.example/index.php/lead_management/createLeadForm/" +
                                formId + "/" + infoActivity.leadId + "?" + "userId=" + userSession.getUserId()
                                + "&ownerId=" + userSession.getOwnerId());
                        // Started from the host activity, with the title and address passed as
                        // extras for EventWebActivity.
                        getActivity().startActivity(intent);
                    }
                    catch (Exception ex){}
                }
            });
        }
        catch (Exception ex){}

    }
}
