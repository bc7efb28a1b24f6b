/*
 * Displays a partner's name, numbers, address, email, creation date, creator and lead source in
 * text fields. The partner must be passed in through setPartner before the view is created,
 * because onViewCreated binds the fields and fills them only once. A later setPartner call does
 * not refresh the screen. Text values that are missing or invalid are shown as "--".
 */
package app.lorlano;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import app.util.AppUtils;
import app.util.DateTimeUtils;
import app.util.LookupTables;

import renbenia.roomdb.table.PartnerT;

public class InfoFragment extends Fragment {
    public EditText nameField;
    public EditText mobileField;
    public EditText altNumberField;
    public EditText addressField;
    public EditText emailField;

    public EditText createdDateField;
    public EditText createdByField;
    public EditText leadSourceField;

    public PartnerT partner;

    /**
     * The status argument is ignored, and only the partner is kept.
     */
    public void setPartner(String status, PartnerT partner) {
        this.partner = partner;
    }

    public final void showPartnerDetails(PartnerT fl) {
        // A null partner leaves every field as the layout defines it.
        if (fl == null) {
            return;
        }

        // Each text field falls back to "--" when its value fails AppUtils.isValidString.
        if (AppUtils.isValidString(fl.getName())) {
            nameField.setText(fl.getName());
        } else {
            nameField.setText("--");
        }

        if (AppUtils.isValidString(fl.getMobileNumber())) {
            mobileField.setText(fl.getMobileNumber());
        } else {
            mobileField.setText("--");
        }

        if (AppUtils.isValidString(fl.getAltNumber())) {
            altNumberField.setText(fl.getAltNumber());
        } else {
            altNumberField.setText("--");
        }

        if (AppUtils.isValidString(fl.getAddress())) {
            addressField.setText(fl.getAddress());
        } else {
            addressField.setText("--");
        }

        if (AppUtils.isValidString(fl.getEmail())) {
            emailField.setText(fl.getEmail());
        } else {
            emailField.setText("--");
        }

        // The creation date is always formatted and shown, with no "--" fallback.
        createdDateField.setText(""+DateTimeUtils.formatDateTimeVariant(fl.getCreatedDate()));
        if (AppUtils.isValidString(fl.getCreatedName())) {
            createdByField.setText(fl.getCreatedName());
        } else {
            createdByField.setText("--");
        }
        LookupTables lk = new LookupTables();
        // Shows the name looked up for the lead source value rather than the raw value.
        leadSourceField.setText(lk.getLeadSourceName(fl.getLeadSource()));

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emp_info, container, false);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        try {
            emailField = v.findViewById(R.id.edt_email);
            nameField = v.findViewById(R.id.edt_cust_name);
            mobileField = v.findViewById(R.id.edt_contact_number);
            altNumberField = v.findViewById(R.id.edt_alt_number);
            addressField = v.findViewById(R.id.edt_address);
            createdDateField = v.findViewById(R.id.edt_created_date);
            createdByField = v.findViewById(R.id.edt_created_by);
            leadSourceField = v.findViewById(R.id.edt_lead_source);

            // Runs only after every field has been bound. Any exception here leaves the screen
            // partly filled without an error.
            showPartnerDetails(partner);
        } catch (Exception ignored) {
        }
    }
}
