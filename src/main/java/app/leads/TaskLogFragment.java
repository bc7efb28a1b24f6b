/*
 * Shows the people linked to one lead as a sectioned list: the lead's creator, its members of type
 * "1", and the contacts stored on the lead, each row with a call button. The host must call
 * setLead before the view is built, because onViewCreated and the member observer both read lead
 * and leadId. onCreate casts the host to LeadDetailsActivity and reads the session;
 * onActivityCreated then takes both view models from that activity and starts the member observer.
 * Each member emission clears the three shared lists, refills them and rebuilds every section
 * before hiding the loading frame. Calling a member or contact first records a call followup in
 * Firestore and in the followup view model and then dials, while calling the creator only dials.
 */
package app.leads;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MessageListener;
import app.config.AppConfig;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import com.google.firebase.firestore.DocumentReference;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;

import com.norrorex.hierarchy.HierarchySelectionActivity;
import com.norrorex.on.R;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.LoadFrameLayout;

import common.db.tables.HierarchyEmployeT;

import syvanor.roomdb.tables.LeadContactInfoT;
import syvanor.roomdb.tables.LeadListT;
import syvanor.ui.LeadDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.Members;

/**
 * Receives MessageListener callbacks because it passes itself as the listener to AddContactSheet,
 * both from the add-contact button and from the contacts header.
 */
public class TaskLogFragment extends Fragment implements MessageListener {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SectionedRecyclerViewAdapter sectionAdapter;

    public LoadFrameLayout loadFrame;
    public UserSession session;
    /**
     * Holds the first argument of setLead and is the key passed to observeMemberPage, so it must
     * be set before onActivityCreated runs.
     */
    public String leadId;
    public LeadDetailsActivity activity;
    public FollowupViewModel followupViewModel;
    public MemberViewModel memberViewModel;
    /**
     * Source of the creator row, the contact rows, the followup reference and stage, and the
     * access checks that decide which buttons appear.
     */
    public LeadListT lead;

    /**
     * These three lists are cleared and refilled in place on each emission, and the sections
     * receive these same list objects, so a section's row count always follows the current
     * contents.
     */
    public final List<MemberListT> memberList = new ArrayList<>();
    public final List<Members> createdByList = new ArrayList<>();
    public final List<LeadContactInfoT> contactList = new ArrayList<>();

    public TextView addContactButton;

    /**
     * Only stores the values; nothing is reloaded, so calling it after the view exists takes
     * effect only on the next member emission or, for the button, on the next view creation.
     */
    public void setLead(String type, LeadListT lead) {
        this.leadId = type;
        this.lead = lead;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_task_log, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Every setup step shares one try block, so a failure such as a null lead in the
        // visibility check skips the rest: no adapter, no button listener and no permission
        // request.
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            addContactButton = view.findViewById(R.id.txt_add_contact);
            // The button shows only when four things hold: the SHOW_FULL_PROFILE preference passes
            // isValidString, it equals "Y" ignoring case, the user is the lead's creator or listed
            // in its users, and the lead has no contacts yet. For example, a creator whose lead
            // already has one contact sees no button, and adds contacts from the Contacts header
            // instead.
            if (AppUtils.isValidString(Preferences.getInstance(getContext()).getOptionalString("SHOW_FULL_PROFILE")) &&
                    Preferences.getInstance(getContext()).getOptionalString("SHOW_FULL_PROFILE").equalsIgnoreCase("Y")
                    && (session.getUserId().equalsIgnoreCase(lead.getCreatedBy()) || (lead.getUsers() != null && lead.getUsers().contains(session.getUserId()))) &&
                    (lead.getLeadContacts() == null || lead.getLeadContacts().isEmpty())) {
                addContactButton.setVisibility(View.VISIBLE);
            } else {
                addContactButton.setVisibility(View.GONE);
            }
            // The adapter starts with no sections, so the list stays empty until the observer adds
            // them.
            layoutManager = new LinearLayoutManager(getContext());
            sectionAdapter = new SectionedRecyclerViewAdapter();
            recyclerView.setLayoutManager(layoutManager);
            // The loading state stays until the first member emission reaches showContent, so it
            // also stays if that emission throws before then.
            loadFrame.showLoading();
            recyclerView.setAdapter(sectionAdapter);

            bindAddContactButton();

            // CALL_PHONE is requested once when the view is created; the grant and deny callbacks
            // take no action, so each call button checks the permission again when it is tapped.
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {

                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                            // Continuing the request lets the system dialog appear even when a
                            // rationale would be due.
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();

        } catch (Exception e) {
        }
    }

    /**
     * Runs after onViewCreated, so getViewLifecycleOwner is available when observeMembers
     * registers its observer.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to the host activity, so other fragments of the same
        // activity share these instances.
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(getActivity()).get(FollowupViewModel.class);
        observeMembers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host is any other activity; the cast activity is later
        // used for colors and to launch the hierarchy picker.
        activity = (LeadDetailsActivity) getActivity();
        session = UserSession.getInstance(activity);
    }

    /**
     * Messages from the add-contact sheet are received but dropped here.
     */
    @Override
    public void onMessage(String message) {

    }

    public final void observeMembers() {
        // The observer is tied to this fragment's view lifecycle. Each emission rebuilds every section
        // from scratch. Contacts come from the lead object, not from this query, so they only
        // refresh when the member data emits.
        memberViewModel.observeMemberPage(leadId, StatusCodes.APP_TYPE).observe(getViewLifecycleOwner(), new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> memberListTS) {

                try {
                    // Without clearing first, every emission would append a second copy of each
                    // row.
                    createdByList.clear();
                    memberList.clear();
                    contactList.clear();

                    // The creator row is built from the lead's own fields, so createdByList always
                    // holds exactly one entry and the Created by section is added on every
                    // successful emission.
                    Members members = new Members();
                    members.setToId(lead.getCreatedBy());
                    members.setToName(lead.getCreatedName());
                    createdByList.add(members);

                    // A null result still yields the creator section and any contacts; only the
                    // Members section is left out.
                    if (memberListTS != null) {
                        for (int i = 0; i < memberListTS.size(); i++) {
                            MemberListT member = memberListTS.get(i);
                            // Only members whose type is "1" are listed. A member with a null type
                            // is skipped.
                            if ("1".equalsIgnoreCase(member.getMemberType()))
                                memberList.add(member);
                        }
                    }

                    // The contact objects are taken from the lead in its order and shared with the
                    // list; the lead's current contacts are read only when a member emission
                    // arrives.
                    if (lead.getLeadContacts() != null) {
                        for (int i = 0; i < lead.getLeadContacts().size(); i++) {
                            LeadContactInfoT contactInfoT = (LeadContactInfoT) lead.getLeadContacts().get(i);
                            contactInfoT.setName(contactInfoT.getName());
                            contactInfoT.setNumber(contactInfoT.getNumber());
                            contactInfoT.setAltNumber(contactInfoT.getAltNumber());
                            contactInfoT.setDesgination(contactInfoT.getDesgination());
                            contactList.add(contactInfoT);
                        }
                    }

                    // Removing the old sections first stops repeated emissions from stacking
                    // duplicate sections; the order of addSection calls below fixes the display
                    // order Created by, Members, Contacts.
                    sectionAdapter.removeAllSections();

                    if (createdByList.size() > 0)
                        sectionAdapter.addSection(new CreatedBySection("Created by", createdByList));

                    if (memberList.size() > 0)
                        sectionAdapter.addSection(new MembersSection("Members", memberList));

                    if (contactList.size() > 0)
                        sectionAdapter.addSection(new ContactSection("Contacts", contactList));

                    // A full refresh is needed because all sections are replaced at once rather
                    // than changed item by item.
                    sectionAdapter.notifyDataSetChanged();
                    loadFrame.showContent();
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Must run after onViewCreated has found addContactButton, or setting the listener throws.
     */
    public final void bindAddContactButton() {

        addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddContactSheet bottomSheet = new AddContactSheet();
                // The fragment is passed as both the first and the last argument, and the sheet is
                // shown through the child fragment manager so it belongs to this fragment.
                bottomSheet.setup(TaskLogFragment.this, StatusCodes.APP_TYPE, lead, null, TaskLogFragment.this);
                bottomSheet.show(getChildFragmentManager(), "AddNewContact");
            }
        });
    }

    /**
     * All three sections use the same header and row layouts and so the same view holder classes;
     * they differ only in data source, header button and call handling.
     */
    public class MembersSection extends StatelessSection {
        public final List<MemberListT> members;
        public final String sectionTitle;

        public MembersSection(String title, List<MemberListT> members) {
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.sectionTitle = title;
            this.members = members;
        }

        @Override
        public int getContentItemsTotal() {
            // The row count comes straight from the shared memberList, so it changes as soon as
            // the observer clears or refills that list.
            return members.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View v) {
            return new HeaderViewHolder(v);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View v) {
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleText.setText(sectionTitle);
            // Members have no header action, unlike the creator and contacts headers.
            headerViewHolder.moreButton.setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Any failure while binding leaves this row showing whatever the recycled holder last
            // displayed.
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            try {
                final MemberListT members = this.members.get(position);

                // Used both for the phone lookup and as the user part of the photo URL.
                String employeeId = members.getToId();
                // The phone number comes from this lookup, not from the member row. If the lookup
                // returns null, the call button gets an empty tag and places no call.
                HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(getContext()).getEmployeeById(employeeId);

                // Prefixing with "" makes a null name or designation show as the text null instead
                // of throwing.
                itemHolder.createdByText.setText("" + members.getToName());
                itemHolder.remarksText.setText("" + members.getDesignation());
                itemHolder.stageText.setVisibility(View.GONE);
                itemHolder.chatButton.setVisibility(View.GONE);
                // The photo has its own try block so a bad URL does not stop the call button from
                // being bound.
                try {
                    //Image from Server

                    String userId = employeeId;
                    String ownerId = UserSession.getInstance(getContext()).getOwnerId();
                    // The URL is the profile image base URL, then owner id, underscore, member id
                    // and ".png"; for owner o1 and member u7 it ends in o1_u7.png.
                    String hdurl = AppConfig.getInstance().profileImageBaseUrl + ownerId + "_" + userId + ".png";
                    Uri imageUri = Uri.parse(hdurl);
                    itemHolder.photoView.setImageURI(imageUri);
                } catch (Exception e) {
                }

                // The number travels in the view tag and is read back on click, so a recycled
                // holder always dials the number of the row last bound to it.
                itemHolder.callButton.setTag(hierarchyEmployeT != null ? "" + hierarchyEmployeT.getContactNumber() : "");
                itemHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                itemHolder.callButton.setVisibility(View.VISIBLE);
                itemHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            String phone = view.getTag().toString();
                            // An invalid number shows a toast and writes no followup.
                            if (AppUtils.isValidString(phone)) {
                                // record the outbound call as a followup before dialing
                                DocumentReference followupManager = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                                FollowupListT followupObj = new FollowupListT();
                                // The followup is attached to the lead's id and current stage, not
                                // to the member being called; the remarks carry the member's name.
                                followupObj.setRefId(lead.getLeadId());
                                followupObj.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                                followupObj.setRemarks(members.getToName() + "- Outbound Call");
                                followupObj.setAppType(StatusCodes.APP_TYPE);
                                followupObj.setStageId(lead.getLeadStageId());
                                followupObj.setIsComp("0");
                                followupObj.setUserId(session.getUserId());
                                followupObj.setOwnerId(session.getOwnerId());
                                followupObj.setModifiedBy(session.getUserId());
                                followupObj.setModifiedName(session.getDisplayName());
                                followupObj.setStartDate(System.currentTimeMillis());
                                followupObj.setLastUpdateTime(System.currentTimeMillis());
                                // Both getId() calls return the new document's id, so the followup
                                // id and the reference id match.
                                followupObj.setFollowupId(followupManager.getId());
                                followupObj.setFbFollowUpRefId(followupManager.getId());
                                // Without CALL_PHONE the handler returns before anything is
                                // written, so no followup is recorded for a call that cannot be
                                // placed.
                                if (ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                // The followup goes both to the Firestore document and to the
                                // followup view model, and both happen before the dialer starts.
                                followupManager.set(followupObj);
                                followupViewModel.updateFollowup(followupObj);

                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which is why CALL_PHONE is required.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phone));

                                if (ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                } else {
                                    getContext().startActivity(intent);
                                }
                            } else {
                                AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                            }
                        } catch (Exception e) {
                        }


                    }
                });

                // The member object is kept on the row view, and the row click performs no action.
                itemHolder.itemRoot.setTag(members);

                itemHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                    }
                });

            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the single creator row; its header offers the hierarchy picker to the creator and to
     * users listed on the lead.
     */
    public class CreatedBySection extends StatelessSection {
        public final List<Members> createdBy;
        public final String sectionTitle;

        public CreatedBySection(String title, List<Members> createdBy) {
            // Receives the shared createdByList, which the observer always fills with exactly one
            // entry.
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.sectionTitle = title;
            this.createdBy = createdBy;
        }

        @Override
        public int getContentItemsTotal() {
            return createdBy.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View v) {
            return new HeaderViewHolder(v);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View v) {
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleText.setText(sectionTitle);

            // The creator id is null-checked before comparing, and the match ignores case; a user
            // listed in the lead's users also qualifies.
            if ((lead.getCreatedBy() != null && lead.getCreatedBy().equalsIgnoreCase(session.getUserId())) || (lead.getUsers() != null && lead.getUsers().contains(session.getUserId()))) {
                headerViewHolder.moreButton.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.moreButton.setVisibility(View.GONE);
            }

            headerViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // SelectionCache is reset before the picker starts.
                        SelectionCache.reset();
                        Intent intent = new Intent(activity, HierarchySelectionActivity.class);
                        // The picker is launched from the activity with request code 1, so the
                        // result goes to the activity, not to this fragment.
                        activity.startActivityForResult(intent, 1);
                    } catch (Exception e) {
                    }
                }
            });

        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            try {

                // This is the Members object built by the observer from the lead's creator fields.
                final Members members = this.createdBy.get(position);

                String employeeId = members.getToId();
                // The name, designation and phone number shown come from this employee lookup, not
                // from the lead.
                HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(getContext()).getEmployeeById(employeeId);

                // If the employee record has no usable name, the row falls back to the lead's
                // stored name and hides the call button, because there is no number to dial, as
                // does a null record.
                if (hierarchyEmployeT != null && AppUtils.isValidString(hierarchyEmployeT.getEmpName())) {
                    itemHolder.createdByText.setText("" + hierarchyEmployeT.getEmpName());
                    itemHolder.remarksText.setText("" + hierarchyEmployeT.getDesignation());
                    itemHolder.callButton.setTag("" + hierarchyEmployeT.getContactNumber());
                    itemHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                    itemHolder.callButton.setVisibility(View.VISIBLE);
                } else {
                    // The fallback shows the creator name stored on the lead with an empty
                    // designation.
                    itemHolder.createdByText.setText("" + members.getToName());
                    itemHolder.remarksText.setText("");
                    itemHolder.callButton.setVisibility(View.GONE);
                }
                // Stage and chat are hidden on every row type in this list.
                itemHolder.stageText.setVisibility(View.GONE);
                itemHolder.chatButton.setVisibility(View.GONE);

                // Unlike member and contact rows, calling the creator records no followup; it only
                // checks the number and permission and dials.
                itemHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            String phone = view.getTag().toString();
                            Uri call = Uri.parse("tel:" + phone);
                            // The tel: URI is built before this check, but it is used only when
                            // the number is valid and permission is granted.
                            if (AppUtils.isValidString(phone)) {
                                Intent surf = new Intent(Intent.ACTION_CALL, call);
                                if (ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                } else {
                                    getContext().startActivity(surf);
                                }
                            } else {
                                AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                            }
                        } catch (Exception e) {
                        }

                    }
                });

                try {
                    //Image from Server
                    String hdurl = AppConfig.getInstance().profileImageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + members.getToId() + ".png";
                    // The photo URL uses the same owner_id.png pattern as member rows, keyed by
                    // the creator's id.
                    Uri imageUri = Uri.parse(hdurl);
                    itemHolder.photoView.setImageURI(imageUri);

                } catch (Exception e) {
                }

                // The row click has no listener set here, so only the tag is stored.
                itemHolder.itemRoot.setTag(members);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Rows come from contacts stored on the lead, so they have no employee lookup and show a fixed
     * placeholder photo.
     */
    public class ContactSection extends StatelessSection {
        public final List<LeadContactInfoT> contacts;
        public final String sectionTitle;

        public ContactSection(String title, List<LeadContactInfoT> contacts) {
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.sectionTitle = title;
            this.contacts = contacts;
        }

        @Override
        public int getContentItemsTotal() {
            // Same shared-list rule as the other sections: the count follows contactList directly.
            return contacts.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View v) {
            return new HeaderViewHolder(v);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View v) {
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleText.setText(sectionTitle);
            // Same access rule as the creator header: creator, matched ignoring case, or a user
            // listed on the lead.
            if ((lead.getCreatedBy() != null && lead.getCreatedBy().equalsIgnoreCase(session.getUserId())) || (lead.getUsers() != null && lead.getUsers().contains(session.getUserId()))) {
                headerViewHolder.moreButton.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.moreButton.setVisibility(View.GONE);
            }

            // Opens the same add-contact sheet as the button in onViewCreated; that button is
            // shown only while the lead has no contacts.
            headerViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AddContactSheet bottomSheet = new AddContactSheet();
                        bottomSheet.setup(TaskLogFragment.this, StatusCodes.APP_TYPE, lead, null, TaskLogFragment.this);
                        bottomSheet.show(getChildFragmentManager(), "AddNewContact");
                    } catch (Exception e) {
                    }
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            try {
                // The contact object is the one held by the lead itself, not a copy made by the
                // observer.
                final LeadContactInfoT contact = this.contacts.get(position);

                itemHolder.createdByText.setText("" + contact.getName());
                // The designation line is hidden when the value is not valid, while member rows
                // always show their designation.
                if (AppUtils.isValidString(contact.getDesgination())) {
                    itemHolder.remarksText.setVisibility(View.VISIBLE);
                    itemHolder.remarksText.setText("" + contact.getDesgination());
                } else {
                    itemHolder.remarksText.setVisibility(View.GONE);
                }

                itemHolder.stageText.setVisibility(View.GONE);
                itemHolder.chatButton.setVisibility(View.GONE);
                try {
                    // A Fresco local-resource URI whose path is the placeholder drawable's
                    // resource id, so the image loads from the app's resources with no network
                    // request.
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.nopic))
                            .build();
                    itemHolder.photoView.setImageURI(imageUri);
                } catch (Exception e) {
                }

                // The number comes straight from the stored contact, so no employee lookup is
                // involved.
                itemHolder.callButton.setTag("" + contact.getNumber());
                itemHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                itemHolder.callButton.setVisibility(View.VISIBLE);
                itemHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            // The tag is read at click time, so it holds the number of the contact
                            // last bound to this holder.
                            String phone = view.getTag().toString();
                            if (AppUtils.isValidString(phone)) {
                                // record the outbound call as a followup before dialing
                                DocumentReference followupManager = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                                FollowupListT followupObj = new FollowupListT();
                                // As with members, the followup is filed against the lead and its
                                // current stage.
                                followupObj.setRefId(lead.getLeadId());
                                followupObj.setFollowupType("" + StatusCodes.FOLLOWUP_TYPE_CALL);
                                // Remarks name the contact and mark the followup as an outbound
                                // call.
                                followupObj.setRemarks(contact.getName() + "- Outbound Call");
                                followupObj.setAppType(StatusCodes.APP_TYPE);
                                followupObj.setStageId(lead.getLeadStageId());
                                followupObj.setIsComp("0");
                                followupObj.setUserId(session.getUserId());
                                followupObj.setOwnerId(session.getOwnerId());
                                followupObj.setModifiedBy(session.getUserId());
                                followupObj.setModifiedName(session.getDisplayName());
                                followupObj.setStartDate(System.currentTimeMillis());
                                followupObj.setLastUpdateTime(System.currentTimeMillis());
                                followupObj.setFollowupId(followupManager.getId());
                                followupObj.setFbFollowUpRefId(followupManager.getId());
                                // Returning here before the writes means a denied permission
                                // leaves no followup behind.
                                if (ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                // Written to Firestore and to the view model before the call
                                // intent is started.
                                followupManager.set(followupObj);
                                followupViewModel.updateFollowup(followupObj);

                                // The permission is checked again just before the intent is
                                // started; only a granted permission leads to the call.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phone));

                                if (ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                } else {
                                    getContext().startActivity(intent);
                                }
                            } else {
                                AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                            }
                        } catch (Exception e) {
                        }


                    }
                });

                // The contact object is kept on the row view, and the row click performs no
                // action.
                itemHolder.itemRoot.setTag(contact);

                itemHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                    }
                });

            } catch (Exception e) {
            }
        }
    }

    /**
     * Binds the views of adapter_section_members, the header layout that all three sections share.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView moreButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // moreButton is a TextView, and each section sets its visibility and listener when the
            // header is bound.
            titleText = itemView.findViewById(R.id.txt_title);
            moreButton = itemView.findViewById(R.id.btn_more);
        }

    }

    /**
     * Binds the views of adapter_members, the row layout that all three sections share; each
     * section hides the stage and chat views.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView photoView;
        public final ImageView callButton;
        public final ImageView chatButton;
        public final TextView stageText;
        public final TextView remarksText;
        public final TextView createdByText;
        public final View itemRoot;

        public ItemViewHolder(View itemView) {
            super(itemView);

            callButton = itemView.findViewById(R.id.img_call);
            chatButton = itemView.findViewById(R.id.img_chat);
            stageText = itemView.findViewById(R.id.txt_stage);
            remarksText = itemView.findViewById(R.id.txt_remarks);
            photoView = itemView.findViewById(R.id.image);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            // itemRoot is the whole row view, used to hold each row's data object as its tag.
            itemRoot = itemView;
        }

    }
}
