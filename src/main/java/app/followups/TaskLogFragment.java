/*
 * Shows the people tied to one lead in a sectioned list: the lead's creator, its members and its
 * contacts, each row with a call button. A caller first hands over the lead through setLead.
 * onCreate grabs the host activity and user session. onViewCreated binds the views, installs an
 * empty sectioned adapter and asks for the call permission. onActivityCreated then obtains the
 * activity-scoped view models and starts observing the lead's members, and each emission rebuilds
 * three shared lists and the sections that wrap them. Calling a member or contact first writes an
 * outbound-call followup to Firestore and the followup view model and then dials, while calling
 * the creator only dials.
 */
package app.followups;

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

import com.norrorex.hierarchy.HierarchySelectionActivity;
import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.product.views.LoadFrameLayout;

import app.callbacks.MessageListener;
import app.config.AppConfig;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;

import com.google.firebase.firestore.DocumentReference;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import common.db.tables.HierarchyEmployeT;

import app.viewmodel2.FollowupViewModel;
import app.viewmodel2.MemberViewModel;

import customermanagement.ui.CustomerDetailsActivity;

import app.leads.AddContactSheet;

import syvanor.roomdb.tables.LeadContactInfoT;
import syvanor.roomdb.tables.LeadListT;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.Members;

public  class TaskLogFragment extends Fragment implements MessageListener {
    /**
     * Set in onCreate by casting the host and used for colors and for launching the hierarchy
     * picker, so the fragment may only be attached to a CustomerDetailsActivity, or the cast
     * throws.
     */
    public CustomerDetailsActivity activity;
    public UserSession userSession;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SectionedRecyclerViewAdapter sectionAdapter;
    public MemberViewModel memberViewModel;
    public LeadListT lead;
    public FollowupViewModel followupViewModel;
    public LoadFrameLayout loadFrame;
    public TextView addContactButton;
    /**
     * These three lists are cleared and refilled on every member emission. The sections keep
     * references to these same list objects rather than copies, so the lists are final and must be
     * changed in place, never replaced.
     */
    public final List<MemberListT> memberList = new ArrayList<>();
    public final List<Members> creatorList = new ArrayList<>();
    public final List<LeadContactInfoT> contactList = new ArrayList<>();
    /**
     * Key used to look up the lead's members. It and lead must be set through setLead before
     * onActivityCreated runs, since observeMembers and every row binder read them.
     */
    public String leadKey;

    public TaskLogFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the key and lead record that the rest of the fragment reads, so it must be called
     * before the fragment reaches onActivityCreated.
     */
    public void setLead(String leadKey, LeadListT lead) {
        this.leadKey = leadKey;
        this.lead = lead;
    }

    /**
     * Runs after onViewCreated, so the adapter and load frame already exist when observeMembers
     * starts pushing data into them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(getActivity()) scopes both view models to the host activity, so
        // other fragments of the same activity get the same instances.
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        followupViewModel = ViewModelProviders.of(getActivity()).get(FollowupViewModel.class);
        observeMembers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (CustomerDetailsActivity) getActivity();
        userSession = UserSession.getInstance(activity);
    }

    /**
     * Inflates the layout whose load frame, list and add-contact button onViewCreated looks up.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            addContactButton = view.findViewById(R.id.txt_add_contact);


            // The add-contact button appears only when the SHOW_FULL_PROFILE preference equals Y
            // in any letter case and the lead has no contacts. For example, "y" with an empty
            // contact list shows it, while "Y" with one contact hides it; in that case the
            // Contacts section header offers the same sheet.
            if(AppUtils.isValidString(Preferences.getInstance(getContext()).getOptionalString("SHOW_FULL_PROFILE"))
                    && (Preferences.getInstance(getContext()).getOptionalString("SHOW_FULL_PROFILE").equalsIgnoreCase("Y"))
                    && (lead.getLeadContacts()==null || lead.getLeadContacts().isEmpty())){
                addContactButton.setVisibility(View.VISIBLE);
            }else {
                addContactButton.setVisibility(View.GONE);
            }

            // The adapter starts with no sections, and the loader stays up until the first member
            // emission calls showContent.
            layoutManager = new LinearLayoutManager(getContext());
            sectionAdapter = new SectionedRecyclerViewAdapter();

            recyclerView.setLayoutManager(layoutManager);
            loadFrame.showLoading();
            recyclerView.setAdapter(sectionAdapter);

            setupAddContactListener();
            // Asks for CALL_PHONE as soon as the view is built. Both result callbacks do nothing,
            // and each call button checks the permission again at tap time, so this request
            // matters only through the grant the system stores.
            Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {

                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    // Continuing the token lets the system dialog appear even when a rationale
                    // would be due, with no explanation shown first.
                    token.continuePermissionRequest();
                }
            }).check();
        }catch (Exception e){}
    }

    /**
     * The fragment hands itself to AddContactSheet as this listener, and any message the sheet
     * sends back is ignored here.
     */
    @Override
    public void onMessage(String message) {

    }

    /**
     * Opens the add-contact sheet for this lead. The fragment is passed twice to setup, and the
     * sheet is shown in the child fragment manager under the tag AddNewContact.
     */
    public final void setupAddContactListener() {
        addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddContactSheet sheet  = new AddContactSheet();
                sheet.setup(TaskLogFragment.this, StatusCodes.LEAD_APP_TYPE, lead, null, TaskLogFragment.this);
                sheet.show(getChildFragmentManager(), "AddNewContact");
            }
        });
    }

    /**
     * Needs memberViewModel, sectionAdapter and loadFrame to be set and a view lifecycle to exist,
     * which holds when it is called from onActivityCreated.
     */
    public final void observeMembers() {
        // The observer is tied to the fragment's view lifecycle, so updates stop when the view is
        // destroyed. Every emission rebuilds all three sections from scratch.
        memberViewModel.observeMemberPage(leadKey, StatusCodes.LEAD_APP_TYPE).observe(getViewLifecycleOwner(), new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> members) {
                try {
                    // All three lists are cleared first, so a new emission replaces rows rather
                    // than appending them. The creator row is then rebuilt from the lead itself,
                    // not from the emitted members, so the creator list always holds exactly one
                    // entry.
                    creatorList.clear();
                    memberList.clear();
                    contactList.clear();
                    Members creator = new Members();
                    creator.setToId(lead.getCreatedBy());
                    creator.setToName(lead.getCreatedName());
                    creatorList.add(creator);

                    // A null emission still gets through this step and yields the creator section,
                    // with no members.
                    if (members != null) {
                        for (int i = 0; i < members.size(); i++) {
                            MemberListT member = members.get(i);
                            // Only members whose type is "1" are listed. A member with a null type
                            // is skipped.
                            if ("1".equalsIgnoreCase(member.getMemberType())) {
                                memberList.add(member);
                            }
                        }
                    }

                    // Contacts come from the lead object held by the fragment, not from the
                    // emission, so each rebuild reflects whatever that object holds at that
                    // moment.
                    if(lead.getLeadContacts()!=null) {
                        for (int i = 0; i < lead.getLeadContacts().size(); i++) {
                            LeadContactInfoT info = lead.getLeadContacts().get(i);
                            info.setName(info.getName());
                            info.setNumber(info.getNumber());
                            info.setAltNumber(info.getAltNumber());
                            info.setDesgination(info.getDesgination());
                            contactList.add(info);
                        }
                    }

                    // Sections are removed and re-added in a fixed order: Created by, Members,
                    // Contacts. An empty group gets no section, so with no type-1 members and no
                    // contacts only the creator section shows. The Created by check always passes,
                    // since that list has one entry.
                    sectionAdapter.removeAllSections();
                    if (creatorList.size() > 0) {
                        sectionAdapter.addSection(new CreatedBySection("Created by", creatorList));
                    }
                    if (memberList.size() > 0) {
                        sectionAdapter.addSection(new MembersSection("Members", memberList));
                    }
                    if (contactList.size() > 0) {
                        sectionAdapter.addSection(new ContactsSection("Contacts", contactList));
                    }
                    // The adapter is notified once, after all sections are in place, and then the
                    // loader gives way to the list.
                    sectionAdapter.notifyDataSetChanged();
                    loadFrame.showContent();
                }catch (Exception e){}
            }
        });
    }

    /**
     * Lists type-1 members under a header with no action button. Each row shows the member's own
     * name and designation, but the call number comes from the employee record that matches the
     * member's id.
     */
    public class MembersSection extends StatelessSection {
        public final String title;
        public final List<MemberListT> members;

        public MembersSection(String title, List<MemberListT> members) {
            // All three sections use the same header and item layouts, so each one builds a
            // SectionHeaderHolder and a ContactItemHolder.
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.members = members;
        }

        @Override
        public int getContentItemsTotal() {
            return members.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new SectionHeaderHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ContactItemHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderHolder sectionHeaderHolder = (SectionHeaderHolder) holder;
            sectionHeaderHolder.titleText.setText(title);
            // The header layout is shared with sections that use this button, so it is hidden
            // explicitly here.
            sectionHeaderHolder.moreButton.setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because getItemViewHolder in this section always returns a
            // ContactItemHolder.
            ContactItemHolder contactItemHolder = (ContactItemHolder) holder;
            try {
                final MemberListT member = members.get(position);
                // If no employee matches, empl is null and the call button gets an empty number,
                // so tapping it shows the "doesn't exist" toast.
                HierarchyEmployeT empl = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());
                contactItemHolder.createdByText.setText("" + member.getToName());
                contactItemHolder.remarksText.setText("" + member.getDesignation());
                contactItemHolder.stageText.setVisibility(View.GONE);
                contactItemHolder.chatButton.setVisibility(View.GONE);

                try {
                    // Profile images are addressed by owner and member id. With base URL B, owner
                    // O1 and member M7, the URI is B followed by "O1_M7.png". A failure here is
                    // caught on its own, so the rest of the row still binds.
                    String imageBaseUrl = AppConfig.getInstance().imageBaseUrl;
                    String profileUrl = imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png";
                    Uri uri = Uri.parse(profileUrl);
                    contactItemHolder.photo.setImageURI(uri);
                } catch (Exception e) {}

                // The number rides on the button's tag and is read back at tap time, so the click
                // handler dials whatever was bound last to this recycled view.
                contactItemHolder.callButton.setTag(empl != null ? "" + empl.getContactNumber() : "");
                contactItemHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                contactItemHolder.callButton.setVisibility(View.VISIBLE);


                contactItemHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String number = v.getTag().toString();
                            if (AppUtils.isValidString(number)) {

                                // Record the outbound call as a followup before dialing
                                DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                                // The followup ties the call to the lead through its id and
                                // current stage and marks it not completed with "0". It records
                                // the current user as creator and last modifier, along with the
                                // session's owner id and display name.
                                FollowupListT followup = new FollowupListT();
                                followup.setRefId(lead.getLeadId());
                                followup.setFollowupType(StatusCodes.CALL_FOLLOWUP_TYPE + "");
                                followup.setRemarks(member.getToName()+ "- Outbound Call");
                                followup.setAppType(StatusCodes.LEAD_APP_TYPE);
                                followup.setStageId(lead.getLeadStageId());
                                followup.setIsComp("0");
                                followup.setUserId(userSession.getUserId());
                                followup.setOwnerId(userSession.getOwnerId());
                                followup.setModifiedBy(userSession.getUserId());
                                followup.setModifiedName(userSession.getDisplayName());
                                // Start date and last update come from two separate clock reads,
                                // so they can differ by a millisecond.
                                followup.setStartDate(System.currentTimeMillis());
                                followup.setLastUpdateTime(System.currentTimeMillis());
                                // getId() is called twice, so followupId and fbFollowUpRefId both
                                // get the new document's id (the same value).
                                followup.setFollowupId(repository.getId());
                                followup.setFbFollowUpRefId(repository.getId());
                                // This check comes before any write, so when the permission is
                                // missing the toast shows and no followup is saved and no call is
                                // placed.
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }

                                // The followup is written to the Firestore document and handed to
                                // the followup view model before the call starts. ACTION_CALL
                                // places the call directly instead of opening the dialer, which is
                                // why CALL_PHONE is needed.
                                repository.set(followup);
                                followupViewModel.updateFollowup(followup);

                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + number));

                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(intent);
                            } else {
                                AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                            }
                        } catch (Exception e) {}
                    }
                });

                // The bound member is stored as the row's tag, and the row's click listener does
                // nothing.
                contactItemHolder.rootView.setTag(member);
                contactItemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
            }catch (Exception e){}
        }
    }

    /**
     * Shows the single creator row. Its header button lets the lead's creator, or any user listed
     * on the lead, open the hierarchy picker. Rows take name, designation and number from the
     * employee record matched by the creator id, not from the name stored on the lead.
     */
    public class CreatedBySection extends StatelessSection {
        public final String title;
        public final List<Members> creators;

        public CreatedBySection(String title, List<Members> creators) {
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.creators = creators;
        }

        @Override
        public int getContentItemsTotal() {
            return creators.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new SectionHeaderHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ContactItemHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderHolder sectionHeaderHolder = (SectionHeaderHolder) holder;
            sectionHeaderHolder.titleText.setText(title);


            // The button is shown when the current user created the lead or is in its user list. A
            // null createdBy or users list counts as no match.
            if ((lead.getCreatedBy() != null && lead.getCreatedBy().equalsIgnoreCase(userSession.getUserId()))
                    || (lead.getUsers() != null && lead.getUsers().contains(userSession.getUserId())))
                sectionHeaderHolder.moreButton.setVisibility(View.VISIBLE);
            else
                sectionHeaderHolder.moreButton.setVisibility(View.GONE);

            // The listener is attached whether or not the button is shown, but a GONE view cannot
            // be tapped, so it takes effect only for the creator or a listed user.
            sectionHeaderHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The selection cache is reset before the picker opens. The picker is
                        // started from the host activity with request code 1, so its result
                        // reaches the activity's onActivityResult, not this fragment.
                        SelectionCache.reset();
                        Intent intent  = new Intent(activity, HierarchySelectionActivity.class);
                        activity.startActivityForResult(intent, 1);
                    }catch (Exception e){}
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContactItemHolder contactItemHolder = (ContactItemHolder) holder;
            try {
                final Members creator = creators.get(position);

                // The row's text and number all come from this employee lookup by the creator's
                // id.
                HierarchyEmployeT empl = DataRepository.getInstance(getContext()).getEmployeeById(creator.getToId());
                contactItemHolder.createdByText.setText("" + empl.getEmpName());
                contactItemHolder.remarksText.setText("" + empl.getDesignation());
                contactItemHolder.callButton.setTag("" + empl.getContactNumber());
                contactItemHolder.stageText.setVisibility(View.GONE);
                contactItemHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                contactItemHolder.callButton.setVisibility(View.VISIBLE);
                contactItemHolder.chatButton.setVisibility(View.GONE);
                // Unlike the member and contact buttons, this one records no followup; it only
                // checks the permission and dials.
                contactItemHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String number = v.getTag().toString();
                            if (AppUtils.isValidString(number)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + number));

                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(intent);
                            } else {
                                AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                            }
                        }catch (Exception e){}
                    }
                });

                try {
                    String imageBaseUrl = AppConfig.getInstance().imageBaseUrl;
                    String profileUrl = imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + creator.getToId() + ".png";
                    Uri uri = Uri.parse(profileUrl);
                    contactItemHolder.photo.setImageURI(uri);
                } catch (Exception e) {}

                contactItemHolder.rootView.setTag(creator);
            }catch (Exception e){}
        }
    }

    /**
     * Lists the lead's own contacts. The header button is always shown and opens the same
     * add-contact sheet as the fragment's add-contact button, which is hidden whenever the lead
     * has contacts.
     */
    public class ContactsSection extends StatelessSection {
        public final String title;
        public final List<LeadContactInfoT> contacts;

        public ContactsSection(String title, List<LeadContactInfoT> contacts) {
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.contacts = contacts;
        }

        @Override
        public int getContentItemsTotal() {
            return contacts.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new SectionHeaderHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ContactItemHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderHolder sectionHeaderHolder = (SectionHeaderHolder) holder;
            sectionHeaderHolder.titleText.setText(title);

            sectionHeaderHolder.moreButton.setVisibility(View.VISIBLE);
            sectionHeaderHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AddContactSheet sheet  = new AddContactSheet();
                        sheet.setup(TaskLogFragment.this, StatusCodes.LEAD_APP_TYPE, lead, null, TaskLogFragment.this);
                        sheet.show(getChildFragmentManager(), "AddNewContact");
                    }catch (Exception e){}
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContactItemHolder contactItemHolder = (ContactItemHolder) holder;
            try {
                final LeadContactInfoT contact = contacts.get(position);
                contactItemHolder.createdByText.setText("" + contact.getName());

                // Visibility is set in both branches because holders are recycled; otherwise a row
                // without a designation could keep a remarks line made visible by an earlier
                // binding.
                if (AppUtils.isValidString(contact.getDesgination())) {
                    contactItemHolder.remarksText.setVisibility(View.VISIBLE);
                    contactItemHolder.remarksText.setText("" + contact.getDesgination());
                } else {
                    contactItemHolder.remarksText.setVisibility(View.GONE);
                }

                contactItemHolder.stageText.setVisibility(View.GONE);
                contactItemHolder.chatButton.setVisibility(View.GONE);

                try {
                    // Contacts have no profile URL, so the row shows the nopic drawable through a
                    // res-scheme URI whose path is the drawable's numeric id.
                    Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic)).build();
                    contactItemHolder.photo.setImageURI(uri);
                } catch (Exception e) {}

                // The tag holds the contact's own stored number, with no employee lookup.
                contactItemHolder.callButton.setTag("" + contact.getNumber());
                contactItemHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                contactItemHolder.callButton.setVisibility(View.VISIBLE);
                contactItemHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String number = v.getTag().toString();
                            if (AppUtils.isValidString(number)) {

                                // Record the outbound call as a followup before dialing
                                DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                                // Builds the same followup as a member call, except that the
                                // remarks carry the contact's name.
                                FollowupListT followup = new FollowupListT();
                                followup.setRefId(lead.getLeadId());
                                followup.setFollowupType(StatusCodes.CALL_FOLLOWUP_TYPE + "");
                                followup.setRemarks(contact.getName()+ "- Outbound Call");
                                followup.setAppType(StatusCodes.LEAD_APP_TYPE);
                                followup.setStageId(lead.getLeadStageId());
                                followup.setIsComp("0");
                                followup.setUserId(userSession.getUserId());
                                followup.setOwnerId(userSession.getOwnerId());
                                followup.setModifiedBy(userSession.getUserId());
                                followup.setModifiedName(userSession.getDisplayName());
                                followup.setStartDate(System.currentTimeMillis());
                                followup.setLastUpdateTime(System.currentTimeMillis());
                                followup.setFollowupId(repository.getId());
                                followup.setFbFollowUpRefId(repository.getId());
                                // As in the member row, a missing permission stops here before
                                // anything is written.
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }

                                repository.set(followup);
                                followupViewModel.updateFollowup(followup);


                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + number));

                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(intent);
                            } else {
                                AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                            }
                        }catch (Exception e){}
                    }
                });

                // The bound contact is stored as the row's tag, and the row's click listener does
                // nothing.
                contactItemHolder.rootView.setTag(contact);
                contactItemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
            }catch (Exception e){}
        }
    }

    /**
     * Holds a header's title and its optional action button. Each section decides the button's
     * visibility and click action when it binds the header.
     */
    public class SectionHeaderHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView moreButton;

        public SectionHeaderHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            moreButton = view.findViewById(R.id.btn_more);
        }
    }

    /**
     * Holds the views of one row so binding does not repeat lookups. rootView is the row itself
     * and carries the bound item as its tag.
     */
    public class ContactItemHolder extends RecyclerView.ViewHolder {
        public final ImageView callButton;
        public final ImageView chatButton;
        public final TextView stageText;
        public final TextView remarksText;
        public final SimpleDraweeView photo;
        public final TextView createdByText;
        public final View rootView;

        public ContactItemHolder(View itemView) {
            super(itemView);

            callButton = itemView.findViewById(R.id.img_call);
            chatButton = itemView.findViewById(R.id.img_chat);
            stageText = itemView.findViewById(R.id.txt_stage);
            remarksText = itemView.findViewById(R.id.txt_remarks);
            photo = itemView.findViewById(R.id.image);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            rootView = itemView;

        }
    }

}
