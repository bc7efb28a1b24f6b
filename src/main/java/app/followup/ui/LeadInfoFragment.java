/*
 * Shows one lead's contact and creation details in EditText fields. setLead only stores the lead.
 * onViewCreated finds the fields and calls bindLead, so setLead must run before the view is
 * created for the values to appear. A later setLead does not redraw the fields by itself.
 */
package app.followup.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import syvanor.roomdb.tables.LeadListT;

import app.util.AppUtils;
import app.util.DateTimeUtils;
import app.util.LookupTables;

public class LeadInfoFragment extends Fragment {

    public EditText email, customerName, contactNumber, altNumber, address, createdDate, createdBy, leadSource;
    public LeadListT r;

    /**
     * Stores the lead for the next bindLead.
     */
    public void setLead(String msg, LeadListT r) {
        this.r = r;
    }

    /**
     * A null lead leaves every field as inflated. Each text field shows "--" when
     * AppUtils.isValidString rejects its value. The created date and lead source have no "--"
     * fallback and show what their helpers return.
     */
    public final void bindLead(LeadListT r) {
        if (r == null) return;

        if (AppUtils.isValidString(r.getName())) {
            customerName.setText(r.getName());
        } else {
            customerName.setText("--");
        }

        if (AppUtils.isValidString(r.getMobileNumber())) {
            contactNumber.setText(r.getMobileNumber());
        } else {
            contactNumber.setText("--");
        }

        if (AppUtils.isValidString(r.getAltNumber())) {
            altNumber.setText(r.getAltNumber());
        } else {
            altNumber.setText("--");
        }

        if (AppUtils.isValidString(r.getAddress())) {
            address.setText(r.getAddress());
        } else {
            address.setText("--");
        }


        if (AppUtils.isValidString(r.getEmail())) {
            email.setText(r.getEmail());
        } else {
            email.setText("--");
        }

        // The "" + concatenation turns the formatter's result into text, whatever its return type.
        createdDate.setText("" + DateTimeUtils.formatDateTimeVariant(r.getCreatedDate()));
        createdBy.setText(AppUtils.isValidString(r.getCreatedName()) ? r.getCreatedName() : "--");

        // A new LookupTables is made on each bind, and it turns the stored lead source into the
        // displayed name.
        LookupTables tables = new LookupTables();
        leadSource.setText(tables.getLeadSourceName(r.getLeadSource()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emp_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            email = (EditText) view.findViewById(R.id.edt_email);
            customerName = (EditText) view.findViewById(R.id.edt_cust_name);
            contactNumber = (EditText) view.findViewById(R.id.edt_contact_number);
            altNumber = (EditText) view.findViewById(R.id.edt_alt_number);
            address = (EditText) view.findViewById(R.id.edt_address);
            createdDate = (EditText) view.findViewById(R.id.edt_created_date);
            createdBy = (EditText) view.findViewById(R.id.edt_created_by);
            leadSource = (EditText) view.findViewById(R.id.edt_lead_source);
            // Runs only after every field is found, so bindLead never writes to a field that has
            // not been looked up.
            bindLead(r);
        } catch (Exception e) {
            Log.e("LeadInfoFragment", "Could not bind lead details", e);
        }
    }
}
