/*
 * Shows one lead's fields in text boxes. The caller passes the lead through setLead before the
 * view exists, and onViewCreated finds the fields and fills them. Text fields without a valid
 * value show "--". The created date is formatted by DateTimeUtils, and the lead-source code is
 * turned into a name by LookupTables.
 */
package app.syvanor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import syvanor.roomdb.tables.LeadReportT;

import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.AppUtils;

public class LeadDetailFragment extends Fragment {
    private EditText nameEdit, emailEdit, mobileEdit, altNumberEdit, addressEdit, createdDateEdit, createdByEdit, leadSourceEdit;
    private LeadReportT lead;

    public LeadDetailFragment() {
    }

    /**
     * Must be called before onViewCreated. The lead is kept only in this field, not in the
     * arguments bundle, so a fragment recreated by the system has none to bind.
     */
    public void setLead(LeadReportT lead) {
        this.lead = lead;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emp_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {

            emailEdit = view.findViewById(R.id.edt_email);
            nameEdit = view.findViewById(R.id.edt_cust_name);
            mobileEdit = view.findViewById(R.id.edt_contact_number);
            altNumberEdit = view.findViewById(R.id.edt_alt_number);
            addressEdit = view.findViewById(R.id.edt_address);
            createdDateEdit = view.findViewById(R.id.edt_created_date);
            createdByEdit = view.findViewById(R.id.edt_created_by);
            leadSourceEdit = view.findViewById(R.id.edt_lead_source);

            // Binding happens after every field is found, because bindLead writes to each of them.
            bindLead(lead);
        } catch (Exception ignored) {}
    }

    private void bindLead(LeadReportT leadReportT){
        // Without a lead, the layout keeps its default text.
        if (leadReportT == null)
            return;

        // Each text field follows the same rule: a valid value is shown, converted to a string by
        // the "" concatenation, and anything else shows "--".
        if (AppUtils.isValidString(leadReportT.getName()))
            nameEdit.setText(""+leadReportT.getName());
        else
            nameEdit.setText("--");

        if (AppUtils.isValidString(leadReportT.getMobileNumber()))
            mobileEdit.setText(""+leadReportT.getMobileNumber());
        else
            mobileEdit.setText("--");

        if (AppUtils.isValidString(leadReportT.getAltNumber()))
            altNumberEdit.setText(""+leadReportT.getAltNumber());
        else
            altNumberEdit.setText("--");

        if (AppUtils.isValidString(leadReportT.getAddress()))
            addressEdit.setText(""+leadReportT.getAddress());
        else
            addressEdit.setText("--");

        if (AppUtils.isValidString(leadReportT.getEmail()))
            emailEdit.setText(""+leadReportT.getEmail());
        else
            emailEdit.setText("--");

        // The created date has no "--" fallback; the formatter's result is always written.
        createdDateEdit.setText(""+ DateTimeUtils.formatDateTimeVariant(leadReportT.getCreatedDate()));

        if (AppUtils.isValidString(leadReportT.getCreatedName()))
            createdByEdit.setText(""+leadReportT.getCreatedName());
        else
            createdByEdit.setText("--");

        LookupTables lookupTables = new LookupTables();

        // The stored lead-source code is mapped to a display name.
        leadSourceEdit.setText(lookupTables.getLeadSourceName(leadReportT.getLeadSource()));

    }
}
