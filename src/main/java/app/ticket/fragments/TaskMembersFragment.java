/*
 * Shows the people on one task in three sections of a sectioned RecyclerView: To members, Cc
 * members and the creator. setTaskArgs supplies the mode, task id and ticket, and must run before
 * onActivityCreated. That method gets an activity-scoped view model and observes members either by
 * task id or by ticket id, depending on the ticket's group flag. Each non-null emission rebuilds
 * the three shared lists and the sections, then shows the content. Rows can dial a member, open a
 * chat in mode 2 or open ticket details, and the To header can start a member picker whose result
 * goes to the host activity.
 */
package app.ticket.fragments;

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

import download.util.Logger;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import com.google.gson.Gson;

import jalvilia.chatui.ChatRoomActivity;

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
import app.util.SelectionCache;
import app.util.LookupTables;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.MemberListT;

import app.viewmodel2.MemberViewModel;

import ticketing.roomdb.tables.Members;
import ticketing.roomdb.tables.TicketListT;
import ticketing.ui.TicketDetailsActivity;

public class TaskMembersFragment extends Fragment implements MessageListener {
    
    /**
     * Task id used for the member page query when the ticket is missing or not flagged as a group
     * task.
     */
    public String taskId;
    /**
     * To member ids gathered while the To list is rebuilt.
     */
    public final List<String> names = new ArrayList<>();
    /**
     * These lists are handed to the sections by reference, so clearing and refilling them on each
     * emission changes what the adapter shows.
     */
    public final List<MemberListT> toMembers = new ArrayList<>();
    public final List<MemberListT> ccMembers = new ArrayList<>();
    /**
     * After a rebuild this holds exactly one entry: the creator taken from the ticket.
     */
    public final List<Members> createdByMembers = new ArrayList<>();
    
    //UIs
    public LoadFrameLayout loadFrame;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MemberViewModel viewModel;
    
    //Adapters
    public SectionedRecyclerViewAdapter adapter;
    
    //instance
    public TicketDetailsActivity activity;
    /**
     * statusMap is filled in onViewCreated; the other three come from the thread in
     * loadMasterData.
     */
    public HashMap<String, String> statusMap, categoryMap, subCategoryMap, stageMap;
    
    //UIs
    public TextView conferenceStartText, broadcastStartText;
    public TicketListT ticket;
    public UserSession session;
    
    /**
     * A value of 2 makes the chat button visible on To rows; any other value hides it.
     */
    public int taskMode;
    
    /**
     * Must be called before onActivityCreated, because observeMembers reads ticket and taskId at
     * that point. The ticket is also read each time headers and rows are bound.
     */
    public void setTaskArgs(int taskMode, String taskId, TicketListT ticket) {
        this.taskMode = taskMode;
        this.taskId = taskId;
        this.ticket = ticket;
        
        Logger.logMessage("existingTask == " + new Gson().toJson(ticket));
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Scoping to the activity shares one MemberViewModel with anything else in the same
        // activity that asks for it.
        viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        observeMembers();
    }
    
    //Load the master maps for task stages, categories and sub categories
    public final void loadMasterData() {
        // Each query selects master rows by a masterType filter. The maps are assigned from this
        // thread, and onCreate does not wait, so their contents when read elsewhere depend on
        // timing.
        Thread masterThread = new Thread(new Runnable() {
            @Override
            public void run() {
                stageMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='taskStages'");
                categoryMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='taskCatg'");
                subCategoryMap = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='taskSubCatg'");
            }
        });
        masterThread.start();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a TicketDetailsActivity; that activity also receives
        // picker results and starts the detail screens.
        activity = (TicketDetailsActivity) getActivity();
        session = UserSession.getInstance(activity);
        loadMasterData();
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same layout as the ticket log is reused; its conference and broadcast texts are
        // hidden in onViewCreated.
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            //initialize UIs
            conferenceStartText = (TextView) view.findViewById(R.id.conference_start);
            broadcastStartText = (TextView) view.findViewById(R.id.broadcast_start);
            
            // These two texts belong to the shared layout and play no part in the member list.
            conferenceStartText.setVisibility(View.GONE);
            broadcastStartText.setVisibility(View.GONE);
            
            // statusMap turns a member's status code into the label shown on To rows.
            statusMap = new LookupTables().getWorkStatuses();
            
            loadFrame = (LoadFrameLayout) view.findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getContext());
            // The adapter starts empty; sections are attached later, in observeMembers.
            adapter = new SectionedRecyclerViewAdapter();
            
            recyclerView.setLayoutManager(layoutManager);
            
            // The loading state stays until the first non-null member list has been turned into
            // sections.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
            
            //check phone call permission
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                        
                        }
                        
                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                        
                        }
                        
                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                       PermissionToken token) {
                            // Continuing lets the system dialog appear even when a rationale is
                            // due. Grant and denial need no handling here, because each call
                            // button checks the permission again when tapped.
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        } catch (Exception exp) {
        }
    }
    
    public final void observeMembers() {
        // A missing ticket, or one whose group flag is not 1, is loaded by task id; a ticket with
        // group flag 1 is loaded by its ticket id. For example, isGrpTask 0 takes this branch and
        // isGrpTask 1 the other.
        if (ticket == null || ticket.getIsGrpTask() != 1) {
            // The observer follows the fragment's own lifecycle rather than the view's.
            viewModel.observeMemberPage(taskId, StatusCodes.MEMBER_CODE).observe(this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberLists) {
                    // A null emission leaves the current sections and the loading state untouched.
                    if (memberLists == null) return;
                    
                    try {
                        // All three lists are cleared before refilling, so each emission replaces
                        // the previous rows rather than extending them.
                        createdByMembers.clear();
                        toMembers.clear();
                        ccMembers.clear();
                        //Set Creator
                        Members tempMember = new Members();
                        // The creator row is built from the ticket, so a null ticket makes this
                        // throw. The catch then leaves the previous sections and the loading state
                        // in place.
                        tempMember.setToId(ticket.getCreatedBy());
                        tempMember.setToName(ticket.getCreatedName());
                        createdByMembers.add(tempMember);
                        
                        // Member type "1" goes to To and "2" to Cc, compared ignoring case; any
                        // other type is left out of both sections.
                        for (int i = 0; i < memberLists.size(); i++) {
                            MemberListT memberListT = memberLists.get(i);
                            
                            //To Members
                            if (memberListT.getMemberType().equalsIgnoreCase("1")) {
                                toMembers.add(memberListT);
                                names.add(memberListT.getToId());
                            }
                            //Cc Members
                            else if (memberListT.getMemberType().equalsIgnoreCase("2")) {
                                ccMembers.add((memberListT));
                            }
                        }
                        
                        // Sections are added in a fixed order: To, Cc, then Created by. An empty
                        // To or Cc list gets no section, while Created by always holds the one
                        // creator row.
                        adapter.removeAllSections();
                        if (toMembers.size() > 0)
                            adapter.addSection(new ToMembersSection("To Members", toMembers));
                        
                        if (ccMembers.size() > 0)
                            adapter.addSection(new CcMembersSection("Cc Members", ccMembers));
                        
                        if (createdByMembers.size() > 0)
                            adapter.addSection(new CreatedBySection("Created by", createdByMembers));
                        
                        // A full refresh is needed because the sections were swapped without
                        // item-level notifications.
                        adapter.notifyDataSetChanged();
                        
                        loadFrame.showContent();
                    } catch (Exception ex) {
                    }
                }
            });
        } else {
            // Keyed by the ticket id rather than taskId; the rebuild below matches the first
            // branch except for the type checks.
            viewModel.observeMemberListByKey(ticket.getTicketId(), StatusCodes.MEMBER_CODE).observe(this, new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberLists) {
                    if (memberLists == null) return;
                    
                    try {
                        createdByMembers.clear();
                        toMembers.clear();
                        ccMembers.clear();
                        //Set Creator
                        Members tempMember = new Members();
                        // Same creator row as the other branch; here the ticket is known to be
                        // non-null, because it passed the branch test.
                        tempMember.setToId(ticket.getCreatedBy());
                        tempMember.setToName(ticket.getCreatedName());
                        createdByMembers.add(tempMember);
                        
                        for (int i = 0; i < memberLists.size(); i++) {
                            MemberListT memberListT = memberLists.get(i);
                            
                            //To Members
                            if (AppUtils.isValidString(memberListT.getMemberType()) && memberListT.getMemberType().equalsIgnoreCase("1")) {
                                toMembers.add(memberListT);
                                names.add(memberListT.getToId());
                            }
                            //Cc Members
                            else if (AppUtils.isValidString(memberListT.getMemberType()) && memberListT.getMemberType().equalsIgnoreCase("2")) {
                                ccMembers.add((memberListT));
                            }
                        }
                        
                        adapter.removeAllSections();
                        if (toMembers.size() > 0)
                            adapter.addSection(new ToMembersSection("To Members", toMembers));
                        
                        if (ccMembers.size() > 0)
                            adapter.addSection(new CcMembersSection("Cc Members", ccMembers));
                        
                        if (createdByMembers.size() > 0)
                            adapter.addSection(new CreatedBySection("Created by", createdByMembers));
                        
                        adapter.notifyDataSetChanged();
                        
                        loadFrame.showContent();
                    } catch (Exception ex) {
                    }
                }
            });
        }
    }
    
    /**
     * Messages delivered through MessageListener are ignored by this fragment.
     */
    @Override
    public void onMessage(String message) {
    }
    
    /**
     * Renders the To members. Its header may offer the member picker, and its rows offer calling,
     * chat and ticket details.
     */
    public class ToMembersSection extends StatelessSection {
        public final String title;
        public final List<MemberListT> members;
        
        public ToMembersSection(String title, List<MemberListT> members) {
            // Header and rows use the shared section and member layouts, which all three sections
            // reuse.
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.members = members;
        }
        
        @Override
        public int getContentItemsTotal() {
            // The count comes straight from the shared toMembers list, so it changes as soon as
            // observeMembers clears or refills it.
            return members.size();
        }
        
        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new SectionViewHolder(view);
        }
        
        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MemberViewHolder(view);
        }
        
        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.titleText.setText(title);
            
            // Hidden first so a reused header keeps no earlier visible state; the checks below may
            // show it again.
            sectionViewHolder.moreButton.setVisibility(View.GONE);
            
            // The picker button shows only when the ticket's group flag is not 1 to 4, the current
            // user created it, and its completion flag is not 1. For example, flag 0, a creator
            // equal to the session user id and completion 0 show it; completion 1 hides it.
            if (AppUtils.isValidString(ticket.getIsGrpTask() + "") &&
                    (ticket.getIsGrpTask() == 1 || ticket.getIsGrpTask() == 2 ||
                            ticket.getIsGrpTask() == 3 || ticket.getIsGrpTask() == 4)) {
                //group tasks keep the button hidden
            } else if (ticket.getCreatedBy().equalsIgnoreCase(session.getUserId()) && ticket.getIsComp() != 1) {
                sectionViewHolder.moreButton.setVisibility(View.VISIBLE);
            } else {
                sectionViewHolder.moreButton.setVisibility(View.GONE);
            }
            // The listener is attached even while the button is hidden; it can only fire once the
            // button is visible.
            sectionViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        SelectionCache.reset();
                        Intent intent = new Intent(activity, HierarchySelectionActivity.class);
                        // Request code 2 marks a To selection. The result is delivered to the
                        // activity, not to this fragment. The shared SelectionCache is reset first, so
                        // the picker starts with an empty selection.
                        activity.startActivityForResult(intent, 2);
                    } catch (Exception exp) {
                    }
                }
            });
        }
        
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            
            try {
                // Declared final so the click listeners below can capture this member.
                final MemberListT member = members.get(position);
                // This database lookup runs on the main thread for each bound row. If no employee
                // is found, the call button gets an empty tag, so a click dials nothing.
                HierarchyEmployeT fk_employee = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());
                memberViewHolder.createdByText.setText(member.getToName() + "");
                memberViewHolder.remarksText.setText(member.getDesignation() + "");
                // A code missing from statusMap still yields text, since null concatenated with ""
                // becomes the string "null". A status that fails isValidString shows "New".
                if (AppUtils.isValidString(member.getStatus())) {
                    memberViewHolder.stageText.setText(statusMap.get(member.getStatus()) + "");
                } else {
                    memberViewHolder.stageText.setText("New");
                }
                
                // The stage text is made visible explicitly, since Cc and creator rows hide it in
                // the same holder type.
                memberViewHolder.stageText.setVisibility(View.VISIBLE);
                
                //Set Logo
                try {
                    // The logo address is the image base URL, the owner id, an underscore, the
                    // member id and ".png"; owner 7 and member 42 give the base URL followed by
                    // "7_42.png".
                    Uri empLogopath = Uri.parse(AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png");
                    memberViewHolder.image.setImageURI(empLogopath);
                } catch (Exception ex) {
                }
                memberViewHolder.callButton.setTag(fk_employee != null ? fk_employee.getContactNumber() + "" : "");
                memberViewHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                memberViewHolder.callButton.setVisibility(View.VISIBLE);
                memberViewHolder.chatButton.setTag(member);
                // Chat is offered only in task mode 2. Listeners are set on every bind, so a
                // holder always acts on the member it currently shows.
                if (taskMode == 2) {
                    memberViewHolder.chatButton.setVisibility(View.VISIBLE);
                    memberViewHolder.chatButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                    memberViewHolder.chatButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent chatIntent = new Intent(getContext(), ChatRoomActivity.class);
                            chatIntent.putExtra("toId", member.getToId());
                            chatIntent.putExtra("toName", member.getToName());
                            chatIntent.putExtra("isGrp", 0);
                            startActivity(chatIntent);
                        }
                    });
                } else {
                    memberViewHolder.chatButton.setVisibility(View.GONE);
                }
                
                //Add onCall Listener
                memberViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The number is read from the tag written during binding, so the click
                            // dials the member currently bound to this holder.
                            String phone = view.getTag().toString();
                            if (AppUtils.isValidString(phone)) {
                                
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + phone));
                                //check permission
                                if (ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    // ACTION_CALL needs the CALL_PHONE permission, so without it
                                    // the user is asked to enable it and no call starts.
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(callIntent);
                            }
                        } catch (Exception exp) {
                        }
                    }
                });
                // The row carries its member as a tag, while the click listener below uses the
                // captured member directly.
                memberViewHolder.itemView.setTag(member);
                memberViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen gets the member's refId as text under "id" and the
                        // ticket's group flag under "isGrp".
                        Intent detailsIntent = new Intent(activity, TicketDetailsActivity.class);
                        detailsIntent.putExtra("id", "" + member.getRefId());
                        detailsIntent.putExtra("isGrp", ticket.getIsGrpTask());
                        activity.startActivity(detailsIntent);
                    }
                });
            } catch (Exception exp) {
            }
        }
    }
    
    /**
     * Renders the Cc members as plain rows with no status, call or chat; its header button stays
     * hidden.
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
            return new SectionViewHolder(view);
        }
        
        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MemberViewHolder(view);
        }
        
        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.titleText.setText(title);
            
            sectionViewHolder.moreButton.setVisibility(View.GONE);
            
            sectionViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    try {
                        SelectionCache.reset();
                        Intent intent = new Intent(activity, HierarchySelectionActivity.class);
                        // Request code 3 tells the host activity this selection is for Cc, as code
                        // 2 does for To.
                        activity.startActivityForResult(intent, 3);
                    } catch (Exception exp) {
                    }
                }
            });
            
        }
        
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            
            try {
                // Cc rows show only the name and designation from the member record, plus the
                // logo.
                MemberListT member = members.get(position);
                memberViewHolder.createdByText.setText(member.getToName() + "");
                memberViewHolder.remarksText.setText(member.getDesignation() + "");
                memberViewHolder.stageText.setVisibility(View.GONE);
                //Set Logo
                try {
                    // Same logo address as To rows: base URL, owner id, underscore, member id and
                    // ".png".
                    Uri empLogopath = Uri.parse(AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png");
                    memberViewHolder.image.setImageURI(empLogopath);
                } catch (Exception ex) {
                }
                memberViewHolder.callButton.setVisibility(View.GONE);
                memberViewHolder.chatButton.setVisibility(View.GONE);
            } catch (Exception exp) {
            }
        }
    }
    
    /**
     * Renders the single creator row built in observeMembers; its header never shows the picker
     * button.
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
            return new SectionViewHolder(view);
        }
        
        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MemberViewHolder(view);
        }
        
        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            sectionViewHolder.titleText.setText(title);
            
            sectionViewHolder.moreButton.setVisibility(View.GONE);
        }
        
        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            
            try {
                // position indexes the one-entry createdByMembers list, so it is 0 here.
                Members member = members.get(position);
                // Name, designation and phone come from the employee record for the creator's id,
                // not from the Members object. If no employee is found, the first access throws,
                // and the outer catch skips the call listener and the logo.
                HierarchyEmployeT fk_employee = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());
                memberViewHolder.createdByText.setText(fk_employee.getEmpName() + "");
                memberViewHolder.remarksText.setText(fk_employee.getDesignation() + "");
                memberViewHolder.stageText.setVisibility(View.GONE);
                memberViewHolder.callButton.setTag(fk_employee.getContactNumber() + "");
                memberViewHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                memberViewHolder.callButton.setVisibility(View.VISIBLE);
                memberViewHolder.chatButton.setVisibility(View.GONE);
                
                //Add onCall Listener
                memberViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String phone = view.getTag().toString();
                            if (AppUtils.isValidString(phone)) {
                                
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + phone));
                                //check permission
                                if (ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(callIntent);
                            }
                        } catch (Exception exp) {
                        }
                    }
                });
                //Set Logo
                try {
                    // The logo uses the creator's id in the same address pattern as the other
                    // rows.
                    Uri empLogopath = Uri.parse(AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png");
                    memberViewHolder.image.setImageURI(empLogopath);
                } catch (Exception ex) {
                }
                // The tag stores the creator; no row click listener is set for this section.
                memberViewHolder.itemView.setTag(member);
            } catch (Exception exp) {
            }
        }
    }
    
    /**
     * Holds the views of one member row; the same holder type serves all three sections.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public final TextView createdByText, remarksText;
        public final TextView stageText;
        public final SimpleDraweeView image;
        public final ImageView callButton;
        public final ImageView chatButton;
        
        /**
         * Refers to the same view as the base class's itemView, passed in through the constructor.
         */
        public final View itemView;
        
        public MemberViewHolder(View itemView) {
            super(itemView);
            
            createdByText = itemView.findViewById(R.id.txt_created_by);
            remarksText = itemView.findViewById(R.id.txt_remarks);
            stageText = itemView.findViewById(R.id.txt_stage);
            image = itemView.findViewById(R.id.image);
            callButton = itemView.findViewById(R.id.img_call);
            chatButton = itemView.findViewById(R.id.img_chat);
            
            this.itemView = itemView;
        }
    }
    
    /**
     * Header views: the section title and the "more" text that starts the member picker.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView moreButton;
        
        public SectionViewHolder(View view) {
            super(view);
            
            titleText = view.findViewById(R.id.txt_title);
            moreButton = view.findViewById(R.id.btn_more);
        }
    }
}
