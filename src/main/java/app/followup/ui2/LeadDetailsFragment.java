/*
 * Shows the people attached to one lead as a sectioned list, in up to three sections: the creator,
 * the members and the lead's contacts. The host first calls setLeadDetails. Then onCreate captures
 * the host activity and session, and onViewCreated wires the views and adapter and shows the
 * loading state. Finally onActivityCreated gets the activity-scoped MemberViewModel and
 * subscribes. Each emission rebuilds the three shared lists and the adapter's sections. Every
 * row's call button stores its phone number in its tag and dials with ACTION_CALL only if
 * CALL_PHONE is granted at tap time; header buttons open hierarchy selection or the add-contact
 * sheet.
 */
package app.followup.ui2;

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
import androidx.lifecycle.LiveData;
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

import common.db.tables.HierarchyEmployeT;

import ixdedex.ui.CollectionDetailsActivity;

import syvanor.roomdb.tables.LeadContactInfoT;
import syvanor.roomdb.tables.LeadListT;

import app.leads.AddContactSheet;
import app.callbacks.MessageListener;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.lead.viewmodel.LeadViewModel;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.MemberViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.Members;

/**
 * The fragment owns all list state. The inner section classes are non-static so they can read
 * lead, userSession and hostActivity, and they call getContext() on this fragment.
 */
public class LeadDetailsFragment extends Fragment implements MessageListener {

    /**
     * Assigned in onActivityCreated from the activity's ViewModel store, so the same instance is
     * shared with anything else scoped to the host activity.
     */
    public MemberViewModel memberViewModel ;
    /**
     * leadId, lead and listType are set only through setLeadDetails and read later by
     * onViewCreated and observeLeadData.
     */
    public String leadId ;
    public syvanor.roomdb.tables.LeadListT lead ;
    /**
     * Set in onCreate by casting getActivity(); the sections use it as the Context for colors and
     * for starting the hierarchy screen.
     */
    public @Nullable
    CollectionDetailsActivity hostActivity;
    public @Nullable UserSession userSession;
    public LoadFrameLayout loadFrame ;
    public RecyclerView recyclerView ;
    public LinearLayoutManager layoutManager ;
    public SectionedRecyclerViewAdapter adapter ;
    /**
     * Compared with StatusCodes.MEMBER_PAGE_TYPE to pick which ViewModel query is observed; it is
     * also passed to the add-contact sheet by the add button.
     */
    public int listType ;
    /**
     * These three lists are the same objects the sections hold, and they are cleared and refilled
     * on every emission rather than replaced.
     */
    public final List<MemberListT> members = new ArrayList<>() ;
    public final List<Members> creators = new ArrayList<>() ;
    public final List<LeadContactInfoT> contacts = new ArrayList<>() ;
    public TextView addContactButton ;

    @Nullable
    @Override
    public View onCreateView(final android.view.LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The inflated layout must contain loadFrameLayout, recyclerView and txt_add_contact,
        // because onViewCreated looks up all three by id.
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }



    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // Any exception in this block is swallowed, so a failure part way leaves the later steps
        // (adapter, button listener, permission request) undone.
        try {
            final LookupTables lookupTables = new LookupTables();
            lookupTables.getTaskStatuses();

            this.loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            this.addContactButton = (TextView) view.findViewById(R.id.txt_add_contact) ;



            // The add button shows only when the preference SHOW_FULL_PROFILE equals "Y" ignoring
            // case and the lead has no contacts. For example, "y" with a null contact list shows
            // it; "y" with two contacts, or "N", hides it. Reading lead here requires
            // setLeadDetails to have run already.
            if (AppUtils.isValidString(Preferences.getInstance(getContext()).getOptionalString("SHOW_FULL_PROFILE")) && Preferences.getInstance(getContext()).getOptionalString("SHOW_FULL_PROFILE").equalsIgnoreCase("Y") &&
                    (this.lead.getLeadContacts() == null || this.lead.getLeadContacts().isEmpty())) {
                this.addContactButton.setVisibility(View.VISIBLE);
            } else {
                this.addContactButton.setVisibility(View.GONE);
            }

            this.layoutManager = new LinearLayoutManager(getContext());
            this.adapter = new SectionedRecyclerViewAdapter();
            this.recyclerView.setLayoutManager(this.layoutManager);
            // The loading state stays until the first onChanged reaches showContent.
            this.loadFrame.showLoading();
            this.recyclerView.setAdapter(this.adapter);
            // Must run after addContactButton is assigned above, since it sets a listener on that
            // view.
            setupAddContactButton();

            // Request the phone call permission
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}
                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}
                        // When a rationale is due, the request simply continues to the system
                        // dialog. Grant and denial need no handling here because each call button
                        // checks the permission again when tapped.
                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {token.continuePermissionRequest(); }
                    }).check();

        } catch (final Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a CollectionDetailsActivity; any other host makes this cast throw, and
        // onCreate does not catch it.
        this.hostActivity = (CollectionDetailsActivity) getActivity() ;
        this.userSession = (UserSession.getInstance(hostActivity)) ;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, not the fragment, so the ViewModel outlives this fragment's
        // view.
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class) ;
        final LeadViewModel leadViewModel = ViewModelProviders.of(getActivity()).get(LeadViewModel.class) ;
        // In the fragment lifecycle onActivityCreated follows onViewCreated, so adapter and
        // loadFrame already exist when the first emission arrives.
        observeLeadData();

    }

    /**
     * Call this before the fragment is attached and shown; onViewCreated reads lead and
     * observeLeadData reads leadId and listType.
     */
    public void setLeadDetails(final String leadId , final LeadListT lead , final int listType){
        this.leadId = leadId ;
        this.lead = lead ;
        this.listType = listType ;
    }

    /**
     * Picks a query by listType. Both branches register an observer bound to this fragment's
     * lifecycle and run the same rebuild on each emission.
     */
    public final void  observeLeadData(){
        try {
            if (this.listType == StatusCodes.MEMBER_PAGE_TYPE) {
                // For the member page type the ViewModel's page query is observed with
                // MEMBER_PAGE_TYPE passed again as its type argument.
                this.memberViewModel.observeMemberPage(this.leadId, StatusCodes.MEMBER_PAGE_TYPE).observe(this, new Observer<List<MemberListT>>() {
                    @Override
                    public void onChanged(@Nullable final List<MemberListT> memberListTS) {
                        try {
                            // Clearing first makes each emission replace the lists; without it,
                            // every update would append duplicates to rows already shown.
                            creators.clear();
                            members.clear();
                            contacts.clear();

                            // Built from the lead rather than the emission, so creators always
                            // ends up with exactly one entry and the "Created by" section is
                            // always added.
                            final Members creator = new Members();
                            creator.setToId(lead.getCreatedBy());
                            creator.setToName(lead.getCreatedName());
                            creators.add(creator);

                            if (memberListTS != null) {
                                for (int i = 0; i < memberListTS.size(); i++) {
                                    final MemberListT memberListT = memberListTS.get(i);
                                    // Only entries whose member type is "1" are listed; an entry
                                    // with a null member type is skipped.
                                    if ("1".equalsIgnoreCase(memberListT.getMemberType())) {
                                        members.add(memberListT);
                                    }
                                }
                            }

                            // Contacts come from the lead object held by the fragment, not from
                            // the observed data, and are re-read on every emission.
                            if(lead.getLeadContacts() != null) {
                                for (int i = 0; i < lead.getLeadContacts().size(); i++) {
                                    final LeadContactInfoT leadContact = lead.getLeadContacts().get(i);
                                    leadContact.setName(leadContact.getName());
                                    leadContact.setNumber(leadContact.getNumber());
                                    leadContact.setAltNumber(leadContact.getAltNumber());
                                    leadContact.setDesgination(leadContact.getDesgination());
                                    // Entries are added by reference in the lead's own order, so
                                    // the Contacts rows show the lead's own objects.
                                    contacts.add(leadContact);
                                }
                            }

                            // Sections are dropped and re-added so they do not pile up across
                            // emissions. Add order fixes display order. For example, with no type
                            // "1" members and two contacts, the result is "Created by" with one
                            // row, then "Contacts" with two rows.
                            adapter.removeAllSections();

                            if (creators.size() > 0) {
                                adapter.addSection(new CreatorSection("Created by", creators));
                            }

                            if (members.size() > 0) {
                                adapter.addSection(new MembersSection("Members", members));
                            }

                            if (contacts.size() > 0) {
                                adapter.addSection(new ContactsSection("Contacts", contacts));
                            }

                            // The section list changed wholesale, so a full refresh is used before
                            // the content replaces the loading state.
                            adapter.notifyDataSetChanged();
                            loadFrame.showContent();
                        } catch (final Exception e) {
                        }
                    }
                });
            } else {
                // For every other list type, members are observed by lead id with MEMBER_STATUS
                // and LEAD_TYPE. The handler below rebuilds the lists exactly as the member-page
                // branch does.
                this.memberViewModel.observeMemberList(this.leadId,StatusCodes.MEMBER_STATUS,StatusCodes.LEAD_TYPE).observe(this, new Observer<List<MemberListT>>() {
                    @Override
                    public void onChanged(@Nullable final List<MemberListT> memberListTS) {
                        try {
                            creators.clear();
                            members.clear();
                            contacts.clear();

                            final Members creator = new Members();
                            creator.setToId(lead.getCreatedBy());
                            creator.setToName(lead.getCreatedName());
                            creators.add(creator);

                            if (memberListTS != null) {
                                for (int i = 0; i < memberListTS.size(); i++) {
                                    final MemberListT memberListT = memberListTS.get(i);
                                    // Same rule as above: only member type "1", compared ignoring
                                    // case, becomes a row.
                                    if ("1".equalsIgnoreCase(memberListT.getMemberType())) {
                                        members.add(memberListT);
                                    }
                                }
                            }

                            if(lead.getLeadContacts() != null) {
                                for (int i = 0; i < lead.getLeadContacts().size(); i++) {
                                    final LeadContactInfoT leadContact = lead.getLeadContacts().get(i);
                                    leadContact.setName(leadContact.getName());
                                    leadContact.setNumber(leadContact.getNumber());
                                    leadContact.setAltNumber(leadContact.getAltNumber());
                                    leadContact.setDesgination(leadContact.getDesgination());
                                    contacts.add(leadContact);
                                }
                            }

                            // Same rebuild order as the other branch: Created by, then Members,
                            // then Contacts.
                            adapter.removeAllSections();

                            if (creators.size() > 0) {
                                adapter.addSection(new CreatorSection("Created by", creators));
                            }

                            if (members.size() > 0) {
                                adapter.addSection(new MembersSection("Members", members));
                            }

                            if(contacts.size() > 0){
                                adapter.addSection(new ContactsSection("Contacts" , contacts));
                            }

                            adapter.notifyDataSetChanged();
                            loadFrame.showContent();
                        } catch (final Exception e) {
                        }
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * Empty, so a message delivered through this interface neither reloads the lists nor changes
     * the view.
     */
    @Override
    public void onMessage(final String intentName) {

    }


    /**
     * Lists the filtered members. It shares its header and row layouts with the other two sections
     * and reads the fragment's members list by reference.
     */
    public class MembersSection extends StatelessSection {
        public final String title ;
        public final List<MemberListT> members ;

        public MembersSection(final String title , final List<MemberListT> members){
            super(R.layout.adapter_section_members , R.layout.adapter_members);
            this.title = title ;
            this.members = members ;
        }

        @Override
        public int getContentItemsTotal() {
            // Read live from the shared list, so the count matches whatever the latest emission
            // left there.
            return this.members.size() ;
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(final View view) {
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(final View view) {
            return new ContactViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder) {
            final SectionHeaderViewHolder vh = (SectionHeaderViewHolder) holder;
            vh.titleText.setText(this.title);
            // The Members header never offers the extra button.
            vh.moreButton.setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final ContactViewHolder vh = (ContactViewHolder) holder;
             try {
                 final MemberListT memberList = this.members.get(position);
                 // The employee record supplies the phone number; if the lookup returns null, the
                 // call button gets an empty number.
                 HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(getContext()).getEmployeeById(memberList.getToId());

                 // Appending "" turns a null name or designation into the text "null" instead of
                 // throwing.
                 vh.createdByText.setText(memberList.getToName()+"");
                 vh.remarksText.setText(memberList.getDesignation()+"");
                 vh.stageText.setVisibility(View.GONE);

                try {
                    // The photo URL is imageBaseUrl, then the session owner id, an underscore, the
                    // member's toId and ".png"; for example base B, owner 7 and toId 42 give
                    // B7_42.png. A parse failure only leaves the previous image.
                    final Uri imageUri = Uri.parse(AppConfig.getInstance().imageBaseUrl+UserSession.getInstance(getContext()).getOwnerId()+"_"+memberList.getToId()+".png"); // Uri.parse returnes a URI object
                    vh.photo.setImageURI(imageUri);
                 } catch (final Exception e) {
                 }

                 // The number lives in the button's tag and is read back on tap, so a recycled
                 // holder always dials the number of the row it currently shows.
                 vh.callButton.setTag(hierarchyEmployeT != null ? hierarchyEmployeT.getContactNumber()+"" : "");
                 vh.callButton.setColorFilter(ContextCompat.getColor(hostActivity, R.color.txt_color_highlight));
                 vh.callButton.setVisibility(View.VISIBLE);
                 vh.chatButton.setVisibility(View.GONE);


                 vh.callButton.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(final View view) {
                         try {
                             final String phone = view.getTag().toString();

                             // Nothing happens for an invalid number; with a valid one, the call
                             // starts only if CALL_PHONE is granted at this moment, otherwise a
                             // toast asks the user to enable it.
                             if (AppUtils.isValidString(phone)) {
                                 final Intent callIntent = new Intent(Intent.ACTION_CALL);
                                 callIntent.setData(Uri.parse("tel:" + phone));
                                 if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                     AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                 } else {
                                     getContext().startActivity(callIntent);
                                 }

                             }
                         } catch (final Exception e) {
                         }
                     }
                 });
                 // The row keeps its record as a tag, while taps on the row itself do nothing.
                 vh.itemView.setTag(memberList);
                 vh.itemView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(final View view) {
                         // No action on member tap
                     }
                 });

             } catch (final Exception e) {
             }

        }
    }

    /**
     * Shows the single creator entry. Its header button, shown only to the creator, opens
     * hierarchy selection.
     */
    public class CreatorSection extends StatelessSection {
        public final String title ;
        public final List<Members> creators ;

        public CreatorSection (final String title , final List<Members> creators){
            super(R.layout.adapter_section_members , R.layout.adapter_members);
            this.title = title ;
            this.creators = creators ;
        }

        @Override
        public int getContentItemsTotal() {
            return this.creators.size() ;
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(final View view) {
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(final View view) {
            return new ContactViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder) {
            final SectionHeaderViewHolder vh = (SectionHeaderViewHolder) holder;
            vh.titleText.setText(this.title);
            // Shown only when the lead's creator id equals the signed-in user's id ignoring case;
            // for example creator "u1" and user "U1" show it, while any other user sees it hidden.
            vh.moreButton.setVisibility(lead.getCreatedBy().equalsIgnoreCase(userSession.getUserId()) ? View.VISIBLE : View.GONE);
            vh.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    try {
                        SelectionCache.reset();
                        final Intent intent = new Intent(hostActivity , HierarchySelectionActivity.class) ;
                        // Started on the host activity with request code 1, so the result goes to
                        // that activity's onActivityResult, not to this fragment.
                        hostActivity.startActivityForResult(intent , 1);
                    } catch (final Exception e) {
                    }
                }
            });
        }

        @Override
        public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final ContactViewHolder vh = (ContactViewHolder) holder;
            try {

                final Members member = this.creators.get(position);
                // Unlike MembersSection, the name, designation and number here all come from the
                // employee record looked up by toId; the toName set during rebuild is not shown.
                final HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());
                vh.createdByText.setText(hierarchyEmployeT.getEmpName()+"");
                vh.remarksText.setText(hierarchyEmployeT.getDesignation()+"");
                vh.callButton.setTag(hierarchyEmployeT.getContactNumber()+"");
                vh.stageText.setVisibility(View.GONE);
                vh.callButton.setColorFilter(ContextCompat.getColor(hostActivity, R.color.txt_color_highlight));
                vh.callButton.setVisibility(View.VISIBLE);
                vh.chatButton.setVisibility(View.GONE);

                vh.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        try {
                            final String phone = view.getTag().toString();

                            if (AppUtils.isValidString(phone)) {
                                final Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + phone));
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                } else {
                                    getContext().startActivity(callIntent);
                                }

                            }
                        } catch (final Exception e) {
                        }
                    }
                });

                try {
                    // Same photo URL pattern as member rows, keyed by the creator's id.
                    final Uri imageUri = Uri.parse(AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png"); // Uri.parse returnes a URI object
                    vh.photo.setImageURI(imageUri);
                } catch (final Exception e) {
                }


                vh.itemView.setTag(member);

            } catch (final Exception e) {
            }

        }
    }

    /**
     * Shows the lead's contacts with a placeholder photo. Its header button always opens the
     * add-contact sheet.
     */
    public class ContactsSection extends StatelessSection{
        public final String title ;
        public final List<LeadContactInfoT> contacts ;


        public ContactsSection(final String title , final List<LeadContactInfoT> contacts){
            super(R.layout.adapter_section_members , R.layout.adapter_members);
            this.title = title ;
            this.contacts = contacts ;
        }

        @Override
        public int getContentItemsTotal() {
            return this.contacts.size() ;
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(final View view) {
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(final View view) {
            return new ContactViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder) {
            final SectionHeaderViewHolder vh = (SectionHeaderViewHolder) holder;
            vh.titleText.setText(this.title);
            // Always visible, so more contacts can be added once some exist; the standalone add
            // button covers the empty case.
            vh.moreButton.setVisibility(View.VISIBLE);

            vh.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    try {
                        final AddContactSheet addContactSheet = new AddContactSheet();
                        // This passes StatusCodes.LEAD_TYPE whatever listType is, while the
                        // standalone add button passes listType.
                        addContactSheet.setup(LeadDetailsFragment.this,StatusCodes.LEAD_TYPE, lead , null , LeadDetailsFragment.this);
                        addContactSheet.show(LeadDetailsFragment.this.getChildFragmentManager(), "AddNewContact");
                    } catch (final Exception e) {

                    }
                }
            });
        }

        @Override
        public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final ContactViewHolder vh = (ContactViewHolder) holder;
            try {
                final LeadContactInfoT leadContactInfoT = this.contacts.get(position);

                vh.createdByText.setText(leadContactInfoT.getName()+"");
                // Visibility is set in both branches because holders are recycled; a row bound
                // earlier with GONE would otherwise stay hidden.
                if(AppUtils.isValidString(leadContactInfoT.getDesgination())){
                    vh.remarksText.setVisibility(View.VISIBLE);
                    vh.remarksText.setText(leadContactInfoT.getDesgination()+"");
                } else {
                    vh.remarksText.setVisibility(View.GONE);
                }

                vh.stageText.setVisibility(View.GONE);
                vh.chatButton.setVisibility(View.GONE);

                try{
                    // Builds a res: URI whose path is the drawable's resource id, so the drawee
                    // loads the placeholder from app resources rather than the network.
                    final Uri imageUri = new Uri.Builder()
                            .scheme("res")
                            .path(String.valueOf(R.drawable.nopic))
                            .build();
                    vh.photo.setImageURI(imageUri);
                } catch (Exception e) {
                }


                // A null contact number becomes the text "null" in the tag through the string
                // concatenation.
                vh.callButton.setTag(leadContactInfoT.getNumber()+"");
                vh.callButton.setColorFilter(ContextCompat.getColor(hostActivity, R.color.txt_color_highlight));
                vh.callButton.setVisibility(View.VISIBLE);

                vh.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        try {
                            final String phone = view.getTag().toString();

                            if (AppUtils.isValidString(phone)) {
                                final Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + phone));
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                } else {
                                    getContext().startActivity(callIntent);
                                }

                            }
                        } catch (Exception e) {

                        }
                    }
                });

                vh.itemView.setTag(leadContactInfoT);

                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // No action on contact tap
                    }
                });

            } catch (Exception e) {

            }
        }
    }

    /**
     * Holds the header title and the optional header button; each section decides the button's
     * visibility and action in its header bind.
     */
    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder{
        public final TextView titleText ;
        public final TextView moreButton ;

        public SectionHeaderViewHolder(final View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.txt_title) ;
            this.moreButton = (TextView) itemView.findViewById(R.id.btn_more) ;
        }
    }

    /**
     * Row holder used by all three sections. Each bind sets the visibility of the stage, chat and
     * call views, because recycled rows keep earlier state.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder{

        public final ImageView callButton  ;
        public final ImageView chatButton ;
        public final TextView stageText ;
        public final TextView remarksText ;
        public final TextView createdByText ;
        public final SimpleDraweeView photo ;
        /**
         * Hides RecyclerView.ViewHolder.itemView, but both refer to the same inflated row view.
         */
        public final View itemView ;

        public ContactViewHolder(final View itemView) {
            super(itemView);
            this.callButton = (ImageView)itemView.findViewById(R.id.img_call) ;
            this.chatButton = (ImageView)itemView.findViewById(R.id.img_chat) ;
            this.stageText = (TextView) itemView.findViewById(R.id.txt_stage) ;
            this.remarksText = (TextView) itemView.findViewById(R.id.txt_remarks) ;
            this.photo = (SimpleDraweeView) itemView.findViewById(R.id.image) ;
            this.createdByText = (TextView) itemView.findViewById(R.id.txt_created_by) ;
            this.itemView = itemView ;
        }
    }

    /**
     * The listener reads listType and lead when tapped, so it uses the values from setLeadDetails
     * even if they are set after this runs.
     */
    public final void setupAddContactButton(){
        this.addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final AddContactSheet addContactSheet = new AddContactSheet();
                addContactSheet.setup(LeadDetailsFragment.this,listType, lead , null , LeadDetailsFragment.this);
                addContactSheet.show(LeadDetailsFragment.this.getChildFragmentManager(), "AddNewContact");
            }
        });
    }


}
