/*
 * Displays one lead's details in text fields inside an InfoActivity host and opens a web form for
 * adding more data to it. onCreateView takes the host activity and the activity-scoped
 * LeadViewModel, and onViewCreated then finds the fields and calls loadLead. loadLead observes the
 * lead for the activity's leadId, and each emission is stored in lead and written to the fields by
 * bindLead. The add-more button is hidden, but its listener is still set. When clicked, it builds
 * a form URL from a stored form id, the lead id and the session's user and owner ids.
 */
package app.leads;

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

import event.ui.EventWebActivity;
import com.norrorex.on.R;

import syvanor.roomdb.tables.LeadListT;
import syvanor.ui.InfoActivity;

import app.util.AppUtils;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.UserSession;
import app.lead.LeadViewModel;

public class LeadInfoFragment extends Fragment {

    /**
     * Assigned in onViewCreated; bindLead writes to all of them, so it can only run after that
     * lookup.
     */
    public EditText createdByEdit,createdDateEdit,nameEdit,emailEdit,companyEdit,addressEdit,mobileEdit,altNumberEdit,leadSourceEdit;
    public InfoActivity activity;
    /**
     * Latest value emitted by the observed LiveData, which may be null.
     */
    public LeadListT lead;
    public Button addMoreButton;
    /**
     * Taken from the activity scope, so any fragment of the same host activity gets this same
     * instance.
     */
    public LeadViewModel leadViewModel;
    /**
     * Kept so the next loadLead can detach the previous observer before adding a new one.
     */
    private LiveData<LeadListT> leadLiveData;

    /**
     * Runs the Runnable on the calling thread, since run() is called and not start(); the observer
     * is then registered through runOnUiThread. Each call replaces the observer of the previous
     * call, tied to the fragment view's lifecycle.
     */
    public final void loadLead(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Observes with the view as lifecycle owner, so updates stop once this
                        // fragment's view is gone.
                        if (leadLiveData != null) {
                            leadLiveData.removeObservers(getViewLifecycleOwner());
                        }
                        // leadId is read from the host on every call, so a changed id takes effect
                        // on the next loadLead.
                        leadLiveData = leadViewModel.observeLeadByKey(activity.leadId);
                        leadLiveData.observe(getViewLifecycleOwner(), new Observer<LeadListT>() {
                            @Override
                            public void onChanged(@Nullable LeadListT l) {
                                lead = l;
                                bindLead(lead);
                            }
                        });
                    }
                });

            }
        });
        thread.run();
    }

    /**
     * A null lead leaves every field as it was. For each text value that AppUtils.isValidString
     * rejects, the field shows "--"; for example, a lead with no email shows "--" in emailEdit.
     */
    public final void bindLead(LeadListT l) {
        if(l == null)
            return;

        if(AppUtils.isValidString(l.getName()))
            nameEdit.setText(l.getName());
        else
            nameEdit.setText("--");

        if(AppUtils.isValidString(l.getMobileNumber()))
            mobileEdit.setText(l.getMobileNumber());
        else
            mobileEdit.setText("--");

        if(AppUtils.isValidString(l.getAltNumber()))
            altNumberEdit.setText(l.getAltNumber());
        else
            altNumberEdit.setText("--");

        if(AppUtils.isValidString(l.getAddress()))
            addressEdit.setText(l.getAddress());
        else
            addressEdit.setText("--");

        if(AppUtils.isValidString(l.getEmail()))
            emailEdit.setText(l.getEmail());
        else
            emailEdit.setText("--");

        if(AppUtils.isValidString(l.getCompanyName()))
            companyEdit.setText(l.getCompanyName());
        else
            companyEdit.setText("--");

        // Date has no placeholder; if the formatter returns null, the concatenation with "" shows
        // the text "null".
        createdDateEdit.setText(""+ DateTimeUtils.formatDateTimeVariant(l.getCreatedDate()));

        if(AppUtils.isValidString(l.getCreatedName()))
            createdByEdit.setText(l.getCreatedName());
        else
            createdByEdit.setText("--");

        // A new LookupTables is built on each bind to map the lead source code to its display
        // name.
        LookupTables lookupTables = new LookupTables();
        leadSourceEdit.setText(lookupTables.getLeadSourceName(l.getLeadSource()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_lead_info,container,false);
        // The cast requires the host to be an InfoActivity; any other host throws
        // ClassCastException here.
        activity = (InfoActivity) getActivity();
        leadViewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // loadLead also runs from onViewCreated; each call replaces the previous observer.
            loadLead();
        }catch (Exception e){
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            emailEdit = (EditText) view.findViewById(R.id.edt_email);
            nameEdit = (EditText) view.findViewById(R.id.edt_cust_name);
            mobileEdit = (EditText) view.findViewById(R.id.edt_contact_number);
            altNumberEdit = (EditText) view.findViewById(R.id.edt_alt_number);
            companyEdit = (EditText) view.findViewById(R.id.edt_company);
            addressEdit = (EditText) view.findViewById(R.id.edt_address);
            createdDateEdit = (EditText) view.findViewById(R.id.edt_created_date);
            createdByEdit = (EditText) view.findViewById(R.id.edt_created_by);
            leadSourceEdit = (EditText) view.findViewById(R.id.edt_lead_source);
            addMoreButton = (Button) view.findViewById(R.id.btn_add_more);
            // The button is hidden, yet the click listener below is still attached to it.
            addMoreButton.setVisibility(View.GONE);
            // Runs after every field is found, so bindLead has targets when the first value
            // arrives.
            loadLead();
            Button addMoreBtn = (Button) view.findViewById(R.id.btn_add_more);
            addMoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        UserSession session = UserSession.getInstance(getContext());
                        boolean isSync = false;
                        // The lead counts as synced only when the host holds a valid leadId;
                        // otherwise a toast is shown and nothing opens.
                        isSync = AppUtils.isValidString(activity.leadId);
                        if(!isSync)
                        {
                            AppUtils.showCenterToast(getContext(),"You can't update more data without sync to cloud.");
                            return;
                        }
                        else if(AppUtils.isValidString(activity.leadId))
                        {
                            Preferences pref = Preferences.getInstance(getContext());
                            // The form id comes from the "form_id" preference. For example, form
                            // id 7 and lead id 42 give a path ending in /7/42, followed by the
                            // userId and ownerId query parameters.
                            String formId = pref.getString2("form_id");
                            Intent moreDataIntent = new Intent(getContext(),EventWebActivity.class);
                            // Title and URL are passed to EventWebActivity as the "title" and
                            // "url" extras.
                            moreDataIntent.putExtra("title","More data");
                            moreDataIntent.putExtra("url","https://login.crm-portal.example/index.php/lead_management/createLeadForm/"+formId+"/"+activity.leadId+"?userId="+session.getUserId()+"&ownerId="+session.getOwnerId());
                            getActivity().startActivity(moreDataIntent);
                        }
                    }catch (Exception e)
                    {
                    }
                }
            });
        } catch (Exception e) {
        }

    }
}
