package app.ticket.fragments;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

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

import app.ticketing.TicketViewModel;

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

import app.callbacks.MessageListener;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.StatusCodes;
import app.util.UserSession;

import syvanor.roomdb.tables.LeadContactInfoT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.leads.AddContactSheet;

import app.viewmodel2.MemberViewModel;

import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.Members;
import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.TicketDetailsActivity;

public class TaskLogFragment2 extends Fragment implements MessageListener {

    public final List<MemberListT> toMembers = new ArrayList<>();
    public final List<MemberListT> ccMembers = new ArrayList<>();
    public final List<Members> createdByMembers = new ArrayList<>();
    public final List<LeadContactInfoT> contacts = new ArrayList<>();
    public String ticketId;
    public TicketListT ticket;
    public RecyclerView recyclerView;
    public SectionedRecyclerViewAdapter adapter;
    public LinearLayoutManager layoutManager;
    public MemberViewModel viewModel;
    public LoadFrameLayout loadFrame;
    public UserSession session;
    public TicketDetailsActivity activity;
    public HashMap<String, String> stageNames;
    public HashMap<String, String> stageMap;
    public TextView conferenceStart, addContactButton;

    public void loadMembers() {
        // The observer is bound to the fragment's view lifecycle, so it is removed when the view is
        // destroyed. setTicketData must have run before the first emission, because ticket is read
        // inside the callback.
        viewModel.observeMemberPage(ticketId, StatusCodes.TICKET_TYPE).observe(getViewLifecycleOwner(), new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> records) {
                // A null emission leaves the previous sections on screen and the loading state
                // unchanged.
                if (records == null) {
                    return;
                }
                // Any exception here, for example when ticket or session is still null, is
                // swallowed, and loadFrame then leaves its loading state.
                try {
                    // All four lists are cleared before they are refilled, because each observer
                    // emission rebuilds every section from scratch; without this, rows would be
                    // duplicated on every update.
                    createdByMembers.clear();
                    toMembers.clear();
                    ccMembers.clear();
                    contacts.clear();

                    // The creator row comes from the ticket rather than from the member records,
                    // so it is present even when records is empty, and createdByMembers always
                    // holds exactly one entry.
                    Members member = new Members();
                    member.setToId(ticket.getCreatedBy());
                    member.setToName(ticket.getCreatedName());
                    createdByMembers.add(member);

                    for (int i = 0; i < records.size(); i++) {
                        MemberListT memberListT = records.get(i);
                        // The member type "1" goes to To and "2" goes to Cc. A record with any
                        // other type, or with an empty type, is dropped and does not appear in any
                        // section.
                        if (AppUtils.isValidString(memberListT.getMemberType()) &&
                                memberListT.getMemberType().equalsIgnoreCase("1")) {
                            toMembers.add(memberListT);
                        } else if (AppUtils.isValidString(memberListT.getMemberType()) &&
                                memberListT.getMemberType().equalsIgnoreCase("2")) {
                            ccMembers.add(memberListT);
                        }
                    }

                    if (ticket.getTicketContacts() != null) {
                        for (int i = 0; i < ticket.getTicketContacts().size(); i++) {
                            LeadContactInfoT contactInformation = ticket.getTicketContacts().get(i);
                            // This is the same instance as contactInformation, so the setters copy
                            // each field onto itself; contacts ends up holding references to the
                            // ticket's own contact objects.
                            LeadContactInfoT contact = contactInformation;
                            contact.setName(contactInformation.getName());
                            contact.setNumber(contactInformation.getNumber());
                            contact.setAltNumber(contactInformation.getAltNumber());
                            contact.setDesgination(contactInformation.getDesgination());
                            contacts.add(contact);
                        }
                    }

                    // adapter.removeAllSections() is called before the sections are added again, and
                    // notifyDataSetChanged is called only after the last one, so the list is
                    // redrawn once per emission with sections in a fixed order: created by, to,
                    // cc, contacts.
                    adapter.removeAllSections();
                    if (createdByMembers.size() > 0) {
                        adapter.addSection(new CreatedBySection("Created by", createdByMembers));
                    }
                    // The To Members section is left out only when both the owner id is "11668"
                    // and the role is "14"; if either check differs, the section is added.
                    if (!session.getOwnerId().equalsIgnoreCase("11668")
                            || !session.getUserRole().equals("14")) {
                        if (toMembers.size() > 0) {
                            adapter.addSection(new ToMembersSection("To Members", toMembers));
                        }
                    }
                    if (ccMembers.size() > 0) {
                        adapter.addSection(new CcMembersSection("Cc Members", ccMembers));
                    }
                    if (contacts.size() > 0) {
                        adapter.addSection(new ContactsSection("Contacts", contacts));
                    }

                    adapter.notifyDataSetChanged();
                    loadFrame.showContent();


                } catch (Exception ignore) {
                    if (loadFrame != null) {
                        loadFrame.showContent();
                    }
                }
            }
        });
    }

    /**
     * This has to be called before the fragment's view is created. onViewCreated and the member
     * sections read ticket without a null check.
     */
    public void setTicketData(String ticketId, TicketListT ticket) {
        this.ticketId = ticketId;
        this.ticket = ticket;
    }

    public final void bindAddContact() {

        addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AddContactSheet dialog = new AddContactSheet();
                dialog.setup(TaskLogFragment2.this, StatusCodes.TICKET_TYPE, null, ticket, TaskLogFragment2.this);
                dialog.show(getChildFragmentManager(), "AddNewContact");

            }
        });

    }

    /**
     * Both view models are scoped to this fragment and not to the activity. The member list starts
     * loading only after the activity exists.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(MemberViewModel.class);
        TicketViewModel ticketViewModel =
                ViewModelProviders.of(this).get(TicketViewModel.class);
        loadMembers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes that this fragment is hosted only by TicketDetailsActivity. Any other
        // host throws ClassCastException here.
        activity = (TicketDetailsActivity) getActivity();
        session = UserSession.getInstance(activity);
        // Stage names load in the background while the view is being built, and they are not
        // awaited before loadMembers runs.
        loadStages();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            conferenceStart = view.findViewById(R.id.conference_start);
            // The conference control is always hidden in this screen.
            conferenceStart.setVisibility(View.GONE);
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            addContactButton = view.findViewById(R.id.txt_add_contact);
            // The add-contact button shows only when the ticket type is 0, the current user
            // created it, it is not completed (isComp is not 1), and it has no contacts yet. Type
            // 5 and owner "11668" always hide it.
            if (ticket.getIsTicketOrTask() == 5 ||
                    session.getOwnerId().equalsIgnoreCase("11668") ||
                    !AppUtils.isValidString("" + ticket.getIsTicketOrTask())) {
                addContactButton.setVisibility(View.GONE);
            } else {
                if (ticket.getIsTicketOrTask() == 0) {
                    if (ticket.getCreatedBy().equalsIgnoreCase(session.getUserId()) &&
                            ticket.getIsComp() != 1) {
                        if (ticket.getTicketContacts() == null ||
                                ticket.getTicketContacts().isEmpty()) {
                            addContactButton.setVisibility(View.VISIBLE);
                        } else {
                            addContactButton.setVisibility(View.GONE);
                        }
                    } else {
                        addContactButton.setVisibility(View.GONE);
                    }
                } else {
                    addContactButton.setVisibility(View.GONE);
                }
            }
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new SectionedRecyclerViewAdapter();
            recyclerView.setLayoutManager(layoutManager);
            // The loading state is shown before the adapter is attached, and it is cleared by
            // loadMembers.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
            bindAddContact();
            // Asking for CALL_PHONE up front lets the call buttons dial directly. If the request
            // is denied, each call button shows a toast instead of calling.
            Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CALL_PHONE).
                    withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing right away skips any rationale UI, so the system prompt
                            // is shown again.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {

        }
    }

    @Override
    public void onMessage(String message) {

    }

    public final void loadStages() {
        new Thread(new Runnable() {
            public void run() {
                // This runs on a background thread, so stageNames and stageMap stay null until it
                // finishes; a member row bound before then shows the text "null" as its stage.
                stageNames = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='tstage'");
                stageMap = DataRepository.getInstance(getContext()).getMasterCustomerStatusMap("masterType ='tstage'");
            }
        }).start();
    }

    /**
     * This section lists the members of type "1". Its header hides the more button, so the
     * HierarchySelectionActivity launch with request code 2 is wired up but cannot be reached from
     * this header.
     */
    public class ToMembersSection extends StatelessSection {

        public final String title;
        public final List<MemberListT> members;

        public ToMembersSection(String title, List<MemberListT> members) {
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
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
            sectionHeaderViewHolder.titleView.setText(title);
            sectionHeaderViewHolder.moreButton.setVisibility(View.GONE);
            sectionHeaderViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SelectionCache.reset();
                        Intent i = new Intent(activity, HierarchySelectionActivity.class);
                        activity.startActivityForResult(i, 2);
                    } catch (Exception ignore) {

                    }
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            try {
                final MemberListT data = members.get(position);
                // For type 5 tickets the row shows only name, stage and photo, and the call button
                // is hidden.
                if (ticket.getIsTicketOrTask() == 5) {
                    memberViewHolder.createdByView.setText("" + data.getToName());
                    memberViewHolder.remarksView.setVisibility(View.GONE);
                    if (AppUtils.isValidString(data.getStatus())) {
                        // An unknown status key, or stageNames that have not loaded yet, produce
                        // the text "null" rather than "New".
                        memberViewHolder.stageView.setText("" + (stageNames != null ? stageNames.get(data.getStatus()) : null));
                    } else {
                        memberViewHolder.stageView.setText("New");
                    }
                    memberViewHolder.stageView.setVisibility(View.VISIBLE);
                    try {
                        // The photo URL is imageBaseUrl plus the owner id, "_", the member id and
                        // ".png", for example base + "7_42.png" for owner 7 and member 42.
                        Uri file = Uri.parse(AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + data.getToId() + ".png");
                        memberViewHolder.photo.setImageURI(file);
                    } catch (Exception ignore) {

                    }
                    memberViewHolder.callButton.setVisibility(View.GONE);
                } else {
                    // empData is read only in the branch below that does not belong to owner
                    // "11668". If the lookup there returns null, the call button gets an empty tag
                    // and places no call.
                    HierarchyEmployeT empData = DataRepository.getInstance(getContext()).getEmployeeById(data.getToId());
                    if (session.getOwnerId().equalsIgnoreCase("11668")) {
                        memberViewHolder.createdByView.setText("" + data.getDesignation());
                        memberViewHolder.remarksView.setVisibility(View.GONE);
                    } else {
                        memberViewHolder.createdByView.setText("" + data.getToName());
                        memberViewHolder.remarksView.setText("" + data.getDesignation());
                    }
                    if (AppUtils.isValidString(data.getStatus())) {
                        memberViewHolder.stageView.setText("" + (stageNames != null ? stageNames.get(data.getStatus()) : null));
                    } else {
                        memberViewHolder.stageView.setText("New");
                    }
                    memberViewHolder.stageView.setVisibility(View.VISIBLE);
                    try {
                        Uri file = Uri.parse(AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + data.getToId() + ".png");
                        memberViewHolder.photo.setImageURI(file);
                    } catch (Exception ignore) {

                    }
                    if (session.getOwnerId().equals("11668")) {
                        // For this owner the call button gets a fixed number and is not tinted.
                        memberViewHolder.callButton.setTag("05550000000");
                    } else {
                        memberViewHolder.callButton.setTag(empData != null ? "" + empData.getContactNumber() : "");
                        memberViewHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                    }
                    memberViewHolder.callButton.setVisibility(View.VISIBLE);
                }
                memberViewHolder.chatButton.setVisibility(View.GONE);
                memberViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The number travels through the view tag because holders are
                            // recycled; reading it at click time uses whatever row the holder was
                            // last bound to.
                            String mobile = v.getTag().toString();
                            if (AppUtils.isValidString(mobile)) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + mobile));
                                // The permission is checked at click time as well, because it may
                                // have been denied at startup or revoked later.
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(callIntent);
                            }

                        } catch (Exception e) {

                        }
                    }
                });
                memberViewHolder.itemView.setTag(data);
                memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.ticket.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                            // The click only reads the completion flag; it has no visible effect.
                            ticket.getIsComp().intValue();
                        }
                    }
                });
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * This section lists the members of type "2". Its rows show no stage and no call button. The
     * request code 3 launch is unreachable because the more button is hidden.
     */
    public class CcMembersSection extends StatelessSection {

        public final String title;
        public final List<MemberListT> members;

        public CcMembersSection(String title, List<MemberListT> members) {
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
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
            sectionHeaderViewHolder.titleView.setText(title);
            sectionHeaderViewHolder.moreButton.setVisibility(View.GONE);
            sectionHeaderViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SelectionCache.reset();
                        Intent i = new Intent(activity, HierarchySelectionActivity.class);
                        activity.startActivityForResult(i, 3);
                    } catch (Exception ignore) {

                    }
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            try {
                final MemberListT data = members.get(position);
                memberViewHolder.createdByView.setText("" + data.getToName());
                memberViewHolder.remarksView.setText("" + data.getDesignation());
                memberViewHolder.stageView.setVisibility(View.GONE);
                memberViewHolder.callButton.setVisibility(View.GONE);
                memberViewHolder.chatButton.setVisibility(View.GONE);
                try {
                    Uri file = Uri.parse(AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + data.getToId() + ".png");
                    memberViewHolder.photo.setImageURI(file);
                } catch (Exception ignore) {

                }
                memberViewHolder.itemView.setTag(data);
                memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity.ticket.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                            ticket.getIsComp().intValue();
                        }
                    }
                });
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * This section shows the ticket's contacts. The more button appears only to the creator of a
     * ticket that is not completed, and it opens the same add-contact sheet as the button above
     * the list.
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
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
            sectionHeaderViewHolder.titleView.setText(title);
            // This reads activity.ticket for the creator but the fragment's ticket for completion,
            // so the two objects must describe the same ticket.
            if (activity.ticket.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                if (ticket.getIsComp() != 1) {
                    sectionHeaderViewHolder.moreButton.setVisibility(View.VISIBLE);
                } else {
                    sectionHeaderViewHolder.moreButton.setVisibility(View.GONE);
                }
            } else {
                sectionHeaderViewHolder.moreButton.setVisibility(View.GONE);
            }
            sectionHeaderViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final AddContactSheet dialog = new AddContactSheet();
                        dialog.setup(TaskLogFragment2.this, StatusCodes.TICKET_TYPE, null, ticket, TaskLogFragment2.this);
                        dialog.show(getChildFragmentManager(), "AddNewContact");
                    } catch (Exception ignore) {

                    }
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            try {
                final LeadContactInfoT data = contacts.get(position);
                memberViewHolder.createdByView.setText("" + data.getName());
                if (AppUtils.isValidString(data.getDesgination())) {
                    memberViewHolder.remarksView.setVisibility(View.VISIBLE);
                    memberViewHolder.remarksView.setText("" + data.getDesgination());
                } else {
                    memberViewHolder.remarksView.setVisibility(View.GONE);
                }
                memberViewHolder.stageView.setVisibility(View.GONE);
                memberViewHolder.chatButton.setVisibility(View.GONE);
                try {
                    // Fresco resource URI for the placeholder picture
                    Uri file = new Uri.Builder()
                            .scheme("res")
                            .path(String.valueOf(R.drawable.nopic))
                            .build();
                    memberViewHolder.photo.setImageURI(file);
                } catch (Exception ignore) {

                }
                // A null number becomes the text "null" here, and that text then reaches the
                // dialer unless isValidString rejects it.
                memberViewHolder.callButton.setTag("" + data.getNumber());
                memberViewHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                memberViewHolder.callButton.setVisibility(View.VISIBLE);
                memberViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String mobile = v.getTag().toString();
                            if (AppUtils.isValidString(mobile)) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + mobile));
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(callIntent);
                            }

                        } catch (Exception e) {

                        }
                    }
                });
                memberViewHolder.itemView.setTag(data);
                memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * This section holds the single creator row built in loadMembers.
     */
    public class CreatedBySection extends StatelessSection {

        public final String title;
        public final List<Members> members;

        public CreatedBySection(String title, List<Members> members) {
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
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
            sectionHeaderViewHolder.titleView.setText(title);
            sectionHeaderViewHolder.moreButton.setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            try {
                final Members data = members.get(position);
                memberViewHolder.chatButton.setVisibility(View.GONE);
                // A blank creator name is shown as "Admin", with no call button and no photo.
                if (AppUtils.isValidString(data.getToName())) {
                    HierarchyEmployeT empData = DataRepository.getInstance(getContext()).getEmployeeById(data.getToId());
                    // The employee record takes priority when it has a name, and it also supplies
                    // the phone number. Without it, the ticket's stored name is shown and calling
                    // is disabled.
                    if (AppUtils.isValidString(empData.getEmpName())) {
                        memberViewHolder.createdByView.setText("" + empData.getEmpName());
                        memberViewHolder.remarksView.setText("" + empData.getDesignation());
                        memberViewHolder.callButton.setTag("" + empData.getContactNumber());
                        memberViewHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                        memberViewHolder.callButton.setVisibility(View.VISIBLE);
                    } else {
                        memberViewHolder.createdByView.setText("" + data.getToName());
                        memberViewHolder.remarksView.setText("");
                        memberViewHolder.callButton.setVisibility(View.GONE);
                    }
                    memberViewHolder.stageView.setVisibility(View.GONE);
                    memberViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String mobile = v.getTag().toString();
                                if (AppUtils.isValidString(mobile)) {
                                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                                    callIntent.setData(Uri.parse("tel:" + mobile));
                                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                        return;
                                    }
                                    getContext().startActivity(callIntent);
                                }

                            } catch (Exception e) {

                            }
                        }
                    });
                    try {
                        Uri file = Uri.parse(AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + data.getToId() + ".png");
                        memberViewHolder.photo.setImageURI(file);
                    } catch (Exception ignore) {

                    }
                    memberViewHolder.itemView.setTag(data);
                } else {
                    memberViewHolder.createdByView.setText("Admin");
                    memberViewHolder.remarksView.setText("Admin");
                    memberViewHolder.stageView.setVisibility(View.GONE);
                    memberViewHolder.callButton.setVisibility(View.GONE);
                }
            } catch (Exception ignore) {

            }
        }
    }

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView moreButton;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            moreButton = itemView.findViewById(R.id.btn_more);
        }
    }

    /**
     * One holder layout is shared by every section, and each section hides the views it does not
     * use. Because holders are recycled, every bind has to set the visibility of each view
     * explicitly.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public final ImageView callButton;
        public final ImageView chatButton;
        public final TextView stageView;
        public final TextView remarksView;
        public final SimpleDraweeView photo;
        public final TextView createdByView;
        public final View itemView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            callButton = itemView.findViewById(R.id.img_call);
            chatButton = itemView.findViewById(R.id.img_chat);
            stageView = itemView.findViewById(R.id.txt_stage);
            remarksView = itemView.findViewById(R.id.txt_remarks);
            photo = itemView.findViewById(R.id.image);
            createdByView = itemView.findViewById(R.id.txt_created_by);
            this.itemView = itemView;
        }
    }

}
