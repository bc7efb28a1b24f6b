/*
 * Shows one lead's details, looked up by the host activity's leadId, in a set of text fields.
 * onCreateView inflates the layout, keeps the host as InfoActivity and gets the activity-scoped
 * LeadViewModel. onViewCreated finds every field and then fetches. onResume fetches again. Each
 * fetch observes the view model's LiveData, and every value it emits is stored through setLead and
 * written to the fields by bindLead.
 */
package app.followups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import app.lead.viewmodel.LeadViewModel;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.AppUtils;
import syvanor.roomdb.tables.LeadListT;
import syvanor.ui.InfoActivity;

public class LeadInfoFragment extends Fragment {
    /**
     * Set in onCreateView; fetchLead reads its leadId on every call.
     */
    public InfoActivity activity;
    /**
     * Null until onViewCreated finds them; bindLead writes to each one.
     */
    public EditText customerName, contactNumber, altNumber, address, email,
            company,
            createdDate, createdBy, leadSource;
    public LeadViewModel viewModel;
    /**
     * Latest value delivered by the observer, and null before the first emission.
     */
    public LeadListT lead;
    /**
     * Kept so the next fetchLead can remove the observers it registered on this LiveData.
     */
    private LiveData<LeadListT> leadLiveData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.fragment_lead_info, container, false);
        // The cast throws ClassCastException if the host is not an InfoActivity.
        activity = (InfoActivity) getActivity();
        // Scoped to the activity, so fragments of the same activity share this view model
        // instance.
        viewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);
        return fragmentLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The first resume follows onViewCreated's fetch, so it re-registers the observer with
            // the current leadId.
            fetchLead();
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            email = view.findViewById(R.id.edt_email);
            customerName = view.findViewById(R.id.edt_cust_name);
            contactNumber = view.findViewById(R.id.edt_contact_number);
            altNumber = view.findViewById(R.id.edt_alt_number);
            company = view.findViewById(R.id.edt_company);
            address = view.findViewById(R.id.edt_address);
            createdDate = view.findViewById(R.id.edt_created_date);
            createdBy = view.findViewById(R.id.edt_created_by);
            leadSource = view.findViewById(R.id.edt_lead_source);
            // Runs only after all fields are assigned, because an emission may reach bindLead
            // straight away.
            fetchLead();
        } catch (Exception e) {
        }
    }

    public final void fetchLead() {
        // Because run() is invoked directly, the outer Runnable executes on the calling thread and
        // no new thread is started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread executes the block at once when already on the UI thread, and
                // posts it otherwise.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The observer is bound to the fragment view's lifecycle. Each call
                        // replaces the observer registered by the previous call.
                        if (leadLiveData != null)
                            leadLiveData.removeObservers(getViewLifecycleOwner());
                        // leadId is read on each call, so a fetch picks up the host's current id.
                        leadLiveData = viewModel.getLeadById(activity.leadId);
                        leadLiveData.observe(getViewLifecycleOwner(),
                                new Observer<LeadListT>() {
                                    @Override
                                    public void onChanged(@Nullable LeadListT lead) {
                                        // The lead is stored before showing, and getLead then
                                        // returns the same object.
                                        setLead(lead);
                                        showLead(getLead());
                                    }
                                });
                    }
                });
            }
        }).run();
    }

    LeadListT getLead() {
        return this.lead;
    }

    public LeadListT setLead(LeadListT lead) {
        this.lead = lead;
        return lead;
    }

    private void showLead(LeadListT lead) {
        bindLead(lead);
    }


    public final void bindLead(LeadListT lead) {
        // A null emission leaves the text from the previous binding in place.
        if (lead == null)
            return;
        // Each text field shows "--" when AppUtils.isValidString rejects its value.
        if (AppUtils.isValidString(lead.getName()))
            customerName.setText(lead.getName());
        else
            customerName.setText("--");
        if (AppUtils.isValidString(lead.getMobileNumber()))
            contactNumber.setText(lead.getMobileNumber());
        else
            contactNumber.setText("--");
        if (AppUtils.isValidString(lead.getAltNumber()))
            altNumber.setText(lead.getAltNumber());
        else
            altNumber.setText("--");
        if (AppUtils.isValidString(lead.getAddress()))
            address.setText(lead.getAddress());
        else
            address.setText("--");
        if (AppUtils.isValidString(lead.getEmail()))
            email.setText(lead.getEmail());
        else
            email.setText("--");
        if (AppUtils.isValidString(lead.getCompanyName()))
            company.setText(lead.getCompanyName());
        else
            company.setText("--");
        // Created date has no "--" fallback and shows whatever DateTimeUtils returns, converted to
        // a String.
        createdDate.setText("" + DateTimeUtils.formatDateTimeVariant(lead.getCreatedDate()));


        if (AppUtils.isValidString(lead.getCreatedName()))
            createdBy.setText(lead.getCreatedName());
        else
            createdBy.setText("--");

        // The stored lead-source code is mapped to a display name, using a new LookupTables on
        // each bind.
        LookupTables lookupTables = new LookupTables();
        leadSource.setText(lookupTables.getLeadSourceName(lead.getLeadSource()));
    }
}
