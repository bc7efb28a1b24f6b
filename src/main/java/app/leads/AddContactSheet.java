/*
 * Shows a bottom sheet that collects a contact's name, number and designation, either typed in or
 * picked from the device's contacts, and appends that contact to a ticket's contact list or, when
 * no ticket was given, to a lead's. setup must run before the sheet is shown, because onCreateView
 * reads ticket or lead to seed the working contact list. The pick button checks READ_CONTACTS and
 * launches the system picker. onActivityResult reads the chosen contact's name and first phone row
 * and passes them to fillPickedContact. Save validates the fields, stores the contact on the
 * record, writes a contact follow-up document to Firestore, hands the record to the matching view
 * model and dismisses the sheet.
 */
package app.leads;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.lead.LeadViewModel;

import com.norrorex.on.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.callbacks.MessageListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.TextValidator;
import app.util.StatusCodes;
import app.util.UserSession;

import syvanor.roomdb.tables.LeadContactInfoT;
import syvanor.roomdb.tables.LeadListT;

import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;

import app.ticketing.TicketViewModel;

import ticketing.roomdb.tables.TicketListT;

public class AddContactSheet extends BottomSheetDialogFragment {

    /**
     * The views are looked up in onCreateView from fragment_addnew_contact and stay null until
     * then, so bindListeners has to run after that lookup.
     */
    public EditText nameField, numberField, designationField;
    public ImageView pickContactButton;
    public TextView saveButton;

    /**
     * Both view models come from ViewModelProviders.of(this) in onCreateView, so they are scoped
     * to this fragment.
     */
    public LeadViewModel leadViewModel;
    public TicketViewModel ticketViewModel;
    /**
     * Only the lead follow-up copies appType; the ticket follow-up always uses
     * StatusCodes.APP_TYPE_TICKET.
     */
    public int appType;
    /**
     * A non-null ticket selects the ticket path in both onCreateView and save. Otherwise lead must
     * be non-null, or the lookup in onCreateView throws before any view is bound.
     */
    public LeadListT lead;
    public TicketListT ticket;
    /**
     * Only one of these lists is set, depending on whether a ticket is present. When the record
     * already has a non-empty list, the field is that same list object, so saving appends to the
     * record's list in place. Otherwise it is a new ArrayList.
     */
    public List<LeadContactInfoT> leadContacts;
    public List<LeadContactInfoT> ticketContacts;

    /**
     * Supplies the display name, user id and owner id that are written into each follow-up.
     */
    public UserSession session;


    /**
     * Stores only appType, lead and ticket; the fragment and messageListener arguments are not
     * kept.
     */
    public void setup(Fragment fragment, int appType, LeadListT lead, TicketListT ticket, MessageListener messageListener) {
        this.appType = appType;
        this.lead = lead;
        this.ticket = ticket;


    }

    /**
     * Returns true only when READ_CONTACTS is granted. getContext() is null if the fragment is not
     * attached.
     */
    public final boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(
                getContext(),
                android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The request goes through the activity, so the grant result reaches the activity and not this
     * fragment. After granting, the next tap on the pick button finds the permission and opens the
     * picker.
     */
    public final void requestContactsPermission() {
        int REQUEST_CODE_READ_CONTACTS = 30;
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{android.Manifest.permission.READ_CONTACTS},
                REQUEST_CODE_READ_CONTACTS);
    }

    public final void bindListeners() {
        try {
            pickContactButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (hasContactsPermission()) {
                            Intent contactPickerIntent =
                                    new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            // Request code 8666 must match the case handled in onActivityResult.
                            startActivityForResult(contactPickerIntent, 8666);
                        } else {
                            requestContactsPermission();
                        }
                    } catch (Exception ex) {

                    }
                }
            });
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{

                        // The reference is fetched before validation. Its id becomes both the
                        // follow-up id and the Firestore ref id, and set() writes the follow-up to
                        // that same document.
                        DocumentReference followUpRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                        String name = nameField.getText().toString();
                        String number = numberField.getText().toString();
                        String designation = designationField.getText().toString();
                        // Checks run in this order: empty name, then a non-empty number that fails
                        // isValidPhone, then an empty number. For example, name "Ravi" with number
                        // "" reaches the third message. Designation is never checked and may be
                        // empty.
                        if (!AppUtils.isValidString(name)) {
                            AppUtils.showCenterToast(getContext(), "Please enter Name");
                            return;
                        } else if (AppUtils.isValidString(number) && !TextValidator.isValidPhone(number)) {
                            AppUtils.showCenterToast(getContext(), "Please enter valid Contact Number.");
                            return;
                        } else if (!AppUtils.isValidString(number)) {
                            AppUtils.showCenterToast(getContext(), "Please enter Contact Number");
                            return;
                        }

                        if (ticket != null) {
                            LeadContactInfoT leadContactInfo = new LeadContactInfoT();
                            leadContactInfo.setName(name);
                            leadContactInfo.setNumber(number);
                            leadContactInfo.setDesgination(designation);
                            // Both branches append, so the new contact is added whether or not the
                            // ticket already had contacts.
                            if (ticket.getTicketContacts() != null) {
                                ticketContacts.add(leadContactInfo);
                            } else if (ticket.getTicketContacts() == null || ticket.getTicketContacts().isEmpty()) {
                                ticketContacts.add(leadContactInfo);
                            }
                            // Setting the list back matters when ticketContacts was a fresh
                            // ArrayList that the ticket did not yet hold. The last-update time is
                            // stamped now and the server time is cleared.
                            ticket.setTicketContacts(ticketContacts);
                            ticket.setLastUpdateTime(System.currentTimeMillis());
                            ticket.setServerLatestTime(null);

                            FollowupListT followup = new FollowupListT();
                            followup.setRefId(ticket.getTicketId());
                            // The follow-up type is stored as a string, built by concatenating the
                            // status code with "".
                            followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CONTACT);
                            followup.setRemarks("Contact added by " + session.getDisplayName());
                            followup.setAppType(StatusCodes.APP_TYPE_TICKET);
                            followup.setStageId(ticket.getStageId());
                            followup.setUserId(session.getUserId());
                            followup.setOwnerId(session.getOwnerId());
                            followup.setModifiedBy(session.getUserId());
                            followup.setModifiedName(session.getDisplayName());
                            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            followup.setStartDate(System.currentTimeMillis());
                            followup.setLastUpdateTime(System.currentTimeMillis());
                            followup.setFollowupId(followUpRepository.getId());
                            followup.setFbFollowUpRefId(followUpRepository.getId());
                            // set() starts an asynchronous Firestore write whose Task is not
                            // awaited, so the sheet dismisses without waiting for it.
                            followUpRepository.set(followup);
                            ticketViewModel.removeTicket(ticket);
                        } else {
                            LeadContactInfoT leadContactInfo = new LeadContactInfoT();
                            leadContactInfo.setName(name);
                            leadContactInfo.setNumber(number);
                            leadContactInfo.setDesgination(designation);
                            if (lead.getLeadContacts() != null) {
                                leadContacts.add(leadContactInfo);
                            } else if (lead.getLeadContacts() == null || lead.getLeadContacts().isEmpty()) {
                                leadContacts.add(leadContactInfo);
                            }
                            lead.setLeadContacts(leadContacts);
                            lead.setLastUpdateTime(System.currentTimeMillis());
                            lead.setServerLatestTime(null);

                            FollowupListT followup = new FollowupListT();
                            followup.setRefId(lead.getLeadId());
                            followup.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CONTACT);
                            followup.setRemarks("Contact added by " + session.getDisplayName());
                            // Unlike the ticket branch, the lead follow-up takes appType from
                            // setup and sets IsComp to "0".
                            followup.setAppType(appType);
                            followup.setStageId(lead.getLeadStageId());
                            followup.setIsComp("0");
                            followup.setUserId(session.getUserId());
                            followup.setOwnerId(session.getOwnerId());
                            followup.setModifiedBy(session.getUserId());
                            followup.setModifiedName(session.getDisplayName());
                            followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            followup.setStartDate(System.currentTimeMillis());
                            followup.setLastUpdateTime(System.currentTimeMillis());
                            followup.setFollowupId(followUpRepository.getId());
                            followup.setFbFollowUpRefId(followUpRepository.getId());
                            followUpRepository.set(followup);
                            leadViewModel.updateLeadStatus(lead);
                        }
                        // Reached only after validation passes; each failed check returns early
                        // and leaves the sheet open with its toast.
                        dismiss();
                    }catch (Exception e){

                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * onActivityResult calls this with a number already stripped of spaces, brackets, dashes and
     * plus signs. A null number throws inside the try, which leaves the name set and the number
     * field unchanged.
     */
    public final void fillPickedContact(String name, String number) {
        try {
            nameField.setText(name);
            // Keeps the last 10 characters of the number, for example "919876543210" (length 12)
            // becomes substring(2, 12) = "9876543210". A number shorter than 10 characters is kept
            // whole.
            int length = number.length();
            // keep only the last 10 digits
            number = number.substring(Math.max(0, length - 10), length);
            numberField.setText(number);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Check for the request code
            switch (requestCode) {
                case 8666:
                    try {
                        Uri result = data.getData();
                        // The null projection returns every column of the picked contact row.
                        Cursor cursor = getActivity().getContentResolver().query(result, null, null, null, null);
                        try {
                        if (cursor.moveToFirst()) {
                            String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            String has_phone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            // Phone._ID and Contacts._ID are both the BaseColumns "_id" column, so
                            // this reads the contact's id, which is used below to find its phone
                            // rows.
                            String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));
                            // HAS_PHONE_NUMBER is "1" when the contact has at least one number.
                            // Otherwise has_phone keeps that flag value and is what the
                            // isValidString check below receives.
                            if (has_phone.equalsIgnoreCase("1")) {
                                // Phone rows are filtered by CONTACT_ID, and only the first row is
                                // read.
                                Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                try {
                                phones.moveToFirst();
                                // "data1" is the column behind Phone.NUMBER.
                                String cNumber = phones.getString(phones.getColumnIndex("data1"));
                                // For example, "+91 (98) 765-43210" becomes "919876543210", and
                                // fillPickedContact then keeps "9876543210".
                                cNumber = cNumber.replaceAll(" ", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("-", "").replaceAll("\\+", "");
                                has_phone = cNumber;
                                } finally {
                                    phones.close();
                                }
                            }
                            if(AppUtils.isValidString(has_phone)) {
                                fillPickedContact(displayName, has_phone);
                            }else{
                                AppUtils.showCenterToast(getContext(), "Mobile Number Not Exist");
                            }
                        }
                        } finally {
                            // The finally block closes the contact cursor even when reading or
                            // filling throws.
                            cursor.close();
                        }
                    } catch (Exception e) {

                    }

                    break;


            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the bottom-sheet dialog attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_addnew_contact, container, false);
        try {
            leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
            ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
            session = UserSession.getInstance(getContext());
            // The seeding here must agree with the branch choice in the save handler: both test
            // whether ticket is non-null.
            if (ticket != null) {
                ticketContacts = ticket.getTicketContacts() != null && !ticket.getTicketContacts().isEmpty() ? ticket.getTicketContacts() : new ArrayList<>();
            } else {
                leadContacts = lead.getLeadContacts() != null && !lead.getLeadContacts().isEmpty() ? lead.getLeadContacts() : new ArrayList<>();
            }
            nameField = root.findViewById(R.id.edt_cust_name);
            numberField = root.findViewById(R.id.edt_contact_number);
            designationField = root.findViewById(R.id.edt_designation);
            pickContactButton = root.findViewById(R.id.img_pickup_contact);
            saveButton = root.findViewById(R.id.txt_contact_save);
            // Runs last so that both buttons are already bound when listeners are attached.
            bindListeners();
        } catch (Exception e) {

        }
        return root;
    }

}
