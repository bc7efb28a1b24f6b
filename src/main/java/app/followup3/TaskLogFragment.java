/*
 * Lists the people attached to a lead record in two sections of a sectioned RecyclerView: the
 * lead's creator, and the members whose type is "1". The host must be an
 * EmploymentDetailsActivity, and setLeadRecord must supply the record id and lead before
 * onActivityCreated, because the id keys the member query and the lead supplies the creator row.
 * Each time the observed member list changes, the observer rebuilds both backing lists and the
 * adapter's sections, then replaces the loading view with the content. Each row shows a name, a
 * designation, a photo and a call button that dials the number stored in the button's tag once
 * CALL_PHONE is granted. The creator header can open a hierarchy selection screen when the current
 * user created the lead.
 */
package app.followup3;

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
import app.util.SelectionCache;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import app.viewmodel2.MemberViewModel;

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

import employment.ui.EmploymentDetailsActivity;

import syvanor.roomdb.tables.LeadListT;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.Members;

public class TaskLogFragment extends Fragment implements MessageListener {
    /**
     * Obtained with the host activity as scope, so the same instance is shared with anything else
     * in that activity that asks for MemberViewModel.
     */
    public MemberViewModel viewModel;
    /**
     * Cleared and refilled on each observer update rather than replaced, and MembersSection keeps
     * a reference to this same list object.
     */
    public final List<MemberListT> memberItems = new ArrayList<>();
    public final List<Members> createdByItems = new ArrayList<>();
    /**
     * Set only through setLeadRecord and passed unchanged as the query key in observeMembers.
     */
    public String recordId;
    public LeadListT lead;
    /**
     * Assigned by a cast in onCreate, so attaching this fragment to any other activity type throws
     * ClassCastException there.
     */
    public EmploymentDetailsActivity activity;
    public UserSession session;
    public LoadFrameLayout loadFrame;
    public SectionedRecyclerViewAdapter sectionAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    public TaskLogFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // observeMembers runs here, after onViewCreated, so getViewLifecycleOwner is available and
        // sectionAdapter and loadFrame already exist when the first update arrives.
        this.viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        this.observeMembers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (EmploymentDetailsActivity) getActivity();
        session = UserSession.getInstance(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {

            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getContext());
            sectionAdapter = new SectionedRecyclerViewAdapter();
            recyclerView.setLayoutManager(layoutManager);
            // The loading view stays up until the observer receives its first non-null list and
            // calls showContent.
            loadFrame.showLoading();
            recyclerView.setAdapter(sectionAdapter);

            // Dexter asks for CALL_PHONE when the view is created. Both granted and denied are
            // accepted silently, and each call button checks the permission again when it is
            // tapped.
            Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {

                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {

                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    // Continuing the token moves on to the system permission dialog without
                    // showing a custom rationale first.
                    token.continuePermissionRequest();
                }
            }).check();

        } catch (Exception ex) {

        }
    }

    @Override
    public void onMessage(String message) {

    }

    public final void observeMembers() {
        // The LiveData is bound to the view lifecycle, so updates stop when the fragment's view is
        // destroyed.
        this.viewModel.observeMemberPage(recordId, StatusCodes.CODE_46_y).observe(getViewLifecycleOwner(), new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> employees) {
                // A null list leaves the loading view and any sections from an earlier update as
                // they are.
                if (employees == null)
                    return;
                try {
                    CreatedBySection createdBy;
                    MembersSection membersSection;
                    // Clearing first makes each update replace the rows rather than append to
                    // them. Because the sections hold these same lists, this also empties any
                    // sections still attached until they are rebuilt below.
                    createdByItems.clear();
                    memberItems.clear();
                    MemberListT member;
                    // The creator row is built from the lead's createdBy id and name rather than
                    // taken from the observed list, so after this block createdByItems holds
                    // exactly one entry.
                    Members members = new Members();
                    // This reads lead without a null check, so setLeadRecord must be called before
                    // the observer fires; otherwise the NullPointerException is swallowed by the
                    // catch below and the list is left empty.
                    members.setToId(lead.getCreatedBy());
                    members.setToName(lead.getCreatedName());
                    createdByItems.add(members);
                    // Only members of type "1" are listed under "Members"
                    for (int i = 0; i < employees.size(); i++) {
                        member
                                = employees.get(i);
                        // A member with a null type is skipped like any other type.
                        if ("1".equalsIgnoreCase(member.getMemberType())) {
                            memberItems.add(member);
                        }
                    }

                    // Removing every section first keeps sections from piling up across updates.
                    // The order of addSection sets the display order: "Created by" first, then
                    // "Members".
                    sectionAdapter.removeAllSections();
                    if (createdByItems.size() > 0) {
                        createdBy = new CreatedBySection("Created by", createdByItems);
                        sectionAdapter.addSection(createdBy);
                    }

                    // If no member has type "1", for example three members typed "2", "2" and "3",
                    // only the "Created by" section is shown.
                    if (memberItems.size() > 0) {
                        membersSection = new MembersSection("Members", memberItems);
                        sectionAdapter.addSection(membersSection);
                    }


                    // Redraws the whole list once, after all sections have been replaced.
                    sectionAdapter.notifyDataSetChanged();

                    // This is reached when the rebuild succeeds; an exception anywhere above is
                    // handled by the catch, which also clears the loading view.
                    loadFrame.showContent();

                } catch (Exception ex) {
                    loadFrame.showContent();
                }
            }
        });
    }

    /**
     * This must be called before onActivityCreated. The id is read when the observer is
     * registered, while the lead is read later, on each update and whenever a creator header is
     * bound.
     */
    public void setLeadRecord(String recordId, LeadListT lead) {
        this.recordId = recordId;
        this.lead = lead;
    }


    /**
     * Header holder shared by both sections and bound to the adapter_section_members layout.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView moreButton;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            moreButton = itemView.findViewById(R.id.btn_more);
        }
    }

    /**
     * Row holder shared by both sections. Its itemView field holds the same view as the base
     * class's itemView.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public final TextView createdByText;
        public final TextView remarksText;
        public final TextView stageText;
        public final ImageView callButton;
        public final ImageView chatButton;
        public final SimpleDraweeView photo;
        public final View itemView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            callButton = itemView.findViewById(R.id.img_call);
            chatButton = itemView.findViewById(R.id.img_chat);
            stageText = itemView.findViewById(R.id.txt_stage);
            remarksText = itemView.findViewById(R.id.txt_remarks);
            photo = itemView.findViewById(R.id.image);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            this.itemView = itemView;
        }
    }


    /**
     * Section over the type-"1" members. It shares the memberItems list, so clearing that list
     * also empties this section.
     */
    public class MembersSection extends StatelessSection {
        public final String title;
        public final List<MemberListT> members;

        public MembersSection(String title, List<MemberListT> accounts) {
            // The first argument is the header layout and the second is the layout for each item.
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.members = accounts;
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
            final SectionViewHolder memberHolder = (SectionViewHolder) holder;
            memberHolder.titleText.setText(title);
            // The "more" button is always hidden here; only the creator header can show it.
            memberHolder.moreButton.setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This cast holds because getItemViewHolder always returns a MemberViewHolder.
            final MemberViewHolder memberHolder = (MemberViewHolder) holder;
            try {
                MemberListT member = members.get(position);
                // If no hierarchy employee is found for this id, the call button gets an empty
                // number, so tapping it places no call.
                HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());
                // Prefixing "" turns a null name or designation into the text "null" instead of
                // throwing.
                memberHolder.createdByText.setText("" + member.getToName());
                memberHolder.remarksText.setText("" + member.getDesignation());
                // Holders are recycled, so each visibility is set on every bind rather than
                // relying on the layout defaults.
                memberHolder.stageText.setVisibility(View.GONE);
                memberHolder.chatButton.setVisibility(View.GONE);
                try {
                    // The photo URL is imageBaseUrl + ownerId + "_" + toId + ".png"; for example,
                    // owner 7 and member 42 give the base followed by "7_42.png". A failure here
                    // skips only the photo, not the rest of the row.
                    String url = AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png";
                    Uri uri = Uri.parse(url);
                    memberHolder.photo.setImageURI(uri);
                } catch (Exception ex) {

                }
                // The click listener reads the number back from the clicked view's tag, so a
                // recycled row always dials the number from its latest bind.
                memberHolder.callButton.setTag("" + (hierarchyEmployeT != null ? hierarchyEmployeT.getContactNumber() : ""));
                // The colour is resolved through the host activity, so binding needs the fragment
                // to be attached.
                memberHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                memberHolder.callButton.setVisibility(View.VISIBLE);

                memberHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A missing tag makes toString throw, and the surrounding catch ends
                            // the tap without placing a call.
                            String number = view.getTag().toString();
                            if (AppUtils.isValidString(number)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + number));
                                // The permission is checked on every tap because it can be revoked
                                // after the first request. Without it, the user sees a toast and
                                // no call intent is started.
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(intent);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                // The row is tagged with its MemberListT, but its click listener does nothing.
                memberHolder.itemView.setTag(member);
                memberHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

            } catch (Exception ex) {

            }
        }
    }


    /**
     * Section holding the single creator row built by the observer. It uses the same layouts and
     * holders as MembersSection.
     */
    public class CreatedBySection extends StatelessSection {
        public final String title;
        public final List<Members> members;

        public CreatedBySection(String title, List<Members> accounts) {
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.members = accounts;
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
            final SectionViewHolder memberHolder = (SectionViewHolder) holder;
            memberHolder.titleText.setText(title);
            // The "more" button appears only when the lead's creator id equals the session user
            // id, ignoring case; for example, "AB12" matches "ab12". This reads lead, so it also
            // needs setLeadRecord.
            if (lead.getCreatedBy().equalsIgnoreCase(session.getUserId()))
                memberHolder.moreButton.setVisibility(View.VISIBLE);
            else
                memberHolder.moreButton.setVisibility(View.GONE);
            memberHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The selection cache is reset before the screen opens. The result returns
                        // to the host activity's onActivityResult with request code 1, not to this
                        // fragment.
                        SelectionCache.reset();
                        Intent intent = new Intent(activity, HierarchySelectionActivity.class);
                        activity.startActivityForResult(intent, 1);
                    } catch (Exception ex) {

                    }
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MemberViewHolder memberHolder = (MemberViewHolder) holder;
            try {
                Members member = members.get(position);
                HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());
                // Hierarchy data is used when an employee is found with a valid name. Otherwise
                // the row falls back to the creator name stored on the lead, with a blank
                // designation and the call button hidden.
                if (hierarchyEmployeT != null && AppUtils.isValidString(hierarchyEmployeT.getEmpName())) {
                    memberHolder.createdByText.setText("" + hierarchyEmployeT.getEmpName());
                    memberHolder.remarksText.setText("" + hierarchyEmployeT.getDesignation());
                    memberHolder.callButton.setTag("" + hierarchyEmployeT.getContactNumber());
                    memberHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                    memberHolder.callButton.setVisibility(View.VISIBLE);

                } else {
                    memberHolder.createdByText.setText("" + member.getToName());
                    memberHolder.remarksText.setText("");
                    memberHolder.callButton.setVisibility(View.GONE);
                }


                memberHolder.stageText.setVisibility(View.GONE);
                memberHolder.chatButton.setVisibility(View.GONE);

                // The listener is set even when the call button is hidden, so it is ready if a
                // later bind of this recycled holder shows the button.
                memberHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String number = view.getTag().toString();
                            if (AppUtils.isValidString(number)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + number));
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(intent);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                try {
                    // Uses the same ownerId_toId.png naming as the members section, keyed by the
                    // creator's id.
                    String url = AppConfig.getInstance().imageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png";
                    Uri uri = Uri.parse(url);
                    memberHolder.photo.setImageURI(uri);
                } catch (Exception ex) {

                }

                // The row is tagged with the Members object; no click listener is set on the row
                // in this section.
                memberHolder.itemView.setTag(member);

            } catch (Exception ex) {

            }
        }
    }
}
