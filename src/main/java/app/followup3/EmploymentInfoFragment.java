/*
 * Displays one lead's contact and record details in the fields of a fragment layout. A caller
 * passes the lead in through setLead. When the view is created, onViewCreated binds the eight
 * EditText fields by id and then populateFields copies the lead into them. Missing or invalid
 * strings show as "--", the created date goes through the date formatter, and the lead source code
 * is turned into a name through LookupTables.
 */
package app.followup3;

import android.os.Bundle;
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

public class EmploymentInfoFragment extends Fragment {


    public EditText nameField,mobileField,altNumberField,addressField,emailField,createdDateField,createdByField,leadSourceField;

    public LeadListT lead;

    /**
     * Only the lead is kept and the first argument is ignored. The lead is read once in
     * onViewCreated, so it must be set before the view is created, or the fields stay as laid out.
     */
    public void setLead(String emp,LeadListT lead) {
        this.lead = lead;
    }

    private void populateFields(LeadListT empLeadT) {

        // A null lead returns before any field is touched, so the layout's own values remain.
        if (empLeadT == null) {
            return;
        }

        if(AppUtils.isValidString(empLeadT.getName())){
            nameField.setText(empLeadT.getName());
        }else{
            nameField.setText("--");
        }

        if (AppUtils.isValidString(empLeadT.getMobileNumber())){
            mobileField.setText(empLeadT.getMobileNumber());
        }else {
            mobileField.setText("--");
        }

        if (AppUtils.isValidString(empLeadT.getAltNumber())){
            altNumberField.setText(empLeadT.getAltNumber());
        }else {
            altNumberField.setText("--");
        }

        if (AppUtils.isValidString(empLeadT.getAddress())){
            addressField.setText(empLeadT.getAddress());
        }else {
            addressField.setText("--");
        }

        if (AppUtils.isValidString(empLeadT.getEmail())){
            emailField.setText(empLeadT.getEmail());
        }else {
            emailField.setText("--");
        }

        // The created date has no "--" fallback. Whatever the formatter returns is shown, with ""
        // + turning a null result into the text "null".
        createdDateField.setText("" + DateTimeUtils.formatDateTimeVariant(empLeadT.getCreatedDate()));

        if (AppUtils.isValidString(empLeadT.getCreatedName())){
            createdByField.setText(empLeadT.getCreatedName());
        }else {
            createdByField.setText("--");
        }

        // A new lookup object is built on each call, and its returned name is shown as is.
        LookupTables l = new LookupTables();
        leadSourceField.setText(l.getLeadSourceName(empLeadT.getLeadSource()));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The last argument is false because the fragment manager attaches the returned view to
        // the container.
        return inflater.inflate(R.layout.fragment_emp_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Any exception from a lookup or from populateFields is swallowed. Fields already filled
        // keep their text and the rest stay as laid out.
        try {
            emailField = (EditText) view.findViewById(R.id.edt_email);
            nameField = (EditText) view.findViewById(R.id.edt_cust_name);
            mobileField = (EditText) view.findViewById(R.id.edt_contact_number);
            altNumberField = (EditText) view.findViewById(R.id.edt_alt_number);
            addressField = (EditText) view.findViewById(R.id.edt_address);
            createdDateField = (EditText) view.findViewById(R.id.edt_created_date);
            createdByField = (EditText) view.findViewById(R.id.edt_created_by);
            leadSourceField = (EditText) view.findViewById(R.id.edt_lead_source);



            populateFields(lead);
        } catch (Exception e) {

        }

    }
}
