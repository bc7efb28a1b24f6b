/*
 * Shows one partner record's details in eight EditText fields of the fragment_emp_info layout. The
 * record is stored with setPartner, and when the view is created onViewCreated binds the fields
 * and passes that record to showPartner. setPartner therefore has to run before the view exists
 * for the record to appear on first display. In showPartner, text values that
 * AppUtils.isValidString rejects are shown as "--". The lead source is shown as a name looked up
 * from its code.
 */
package app.followup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrorex.on.R;

import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.AppUtils;

import renbenia.roomdb.table.PartnerT;

public class PartnerDetailFragment extends Fragment {

    public EditText nameView, mobileView, altNumberView, addressView, emailView, createdDateView, createdByView, leadSourceView;
    public PartnerT partner;

    /**
     * Only stores the record for onViewCreated to render; calling it after the view already exists
     * does not refresh the fields, so showPartner must then be called directly.
     */
    public void setPartner(String key, PartnerT data) {
        this.partner = data;
    }

    public final void showPartner(PartnerT partnerT) {

        // A null record leaves every field as the layout defined it.
        if (partnerT == null) {
            return;
        } else {
            // Each text field follows the same rule: the raw value when AppUtils.isValidString
            // accepts it, otherwise "--".
            if (AppUtils.isValidString(partnerT.getName())) {
                nameView.setText(partnerT.getName());
            } else {
                nameView.setText("--");
            }
            if (AppUtils.isValidString(partnerT.getMobileNumber())) {
                mobileView.setText(partnerT.getMobileNumber());
            } else {
                mobileView.setText("--");
            }
            if (AppUtils.isValidString(partnerT.getAltNumber())) {
                altNumberView.setText(partnerT.getAltNumber());
            } else {
                altNumberView.setText("--");
            }
            if (AppUtils.isValidString(partnerT.getAddress())) {
                addressView.setText(partnerT.getAddress());
            } else {
                addressView.setText("--");
            }
            if (AppUtils.isValidString(partnerT.getEmail())) {
                emailView.setText(partnerT.getEmail());
            } else {
                emailView.setText("--");
            }
            // The created date has no "--" fallback; whatever formatDateTimeVariant returns is
            // converted to text and shown.
            createdDateView.setText("" + DateTimeUtils.formatDateTimeVariant(partnerT.getCreatedDate()));
            if (AppUtils.isValidString(partnerT.getCreatedName())) {
                createdByView.setText(partnerT.getCreatedName());
            } else {
                createdByView.setText("--");
            }
            // The lead source code is turned into a display name through a new LookupTables
            // created on each call.
            LookupTables lookupTables=new LookupTables();
            leadSourceView.setText(lookupTables.getLeadSourceName(partnerT.getLeadSource()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_emp_info, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // All eight views must be bound before showPartner runs, because it writes to each of them
        // without checking for null.
        try {
            emailView =  (EditText)view.findViewById(R.id.edt_email);
            nameView =  (EditText)view.findViewById(R.id.edt_cust_name);
            mobileView =  (EditText)view.findViewById(R.id.edt_contact_number);
            altNumberView =  (EditText)view.findViewById(R.id.edt_alt_number);
            addressView =  (EditText)view.findViewById(R.id.edt_address);
            createdDateView =  (EditText)view.findViewById(R.id.edt_created_date);
            createdByView =  (EditText)view.findViewById(R.id.edt_created_by);
            leadSourceView =  (EditText)view.findViewById(R.id.edt_lead_source);
            showPartner(partner);
        } catch (Exception ex) {
        }
    }
}
