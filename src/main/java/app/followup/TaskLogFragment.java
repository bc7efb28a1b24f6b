/*
 * Lists the person who created a partner, plus that partner's members of type "1", in a sectioned
 * RecyclerView with a call button on each row. The host passes the partner through setPartnerData
 * before onActivityCreated. onViewCreated builds the adapter, shows the loading state and asks for
 * the CALL_PHONE permission through Dexter. onActivityCreated gets the activity-scoped
 * MemberViewModel and starts loadMembers, which rebuilds both sections on each emission. Rows look
 * up the employee record through DataRepository for the phone number, and build the photo address
 * from a configured base URL, the owner id and the member id.
 */
package app.followup;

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

import androidx.annotation.NonNull;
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
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.StatusCodes;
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

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import garbevik.ui.FreeLancerDetailsActivity;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.Members;

/**
 * onMessage from MessageListener has an empty body, so messages delivered to this fragment change
 * nothing.
 */
public class TaskLogFragment extends Fragment implements MessageListener {

    private RecyclerView recyclerView;
    SectionedRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String partnerId;
    MemberViewModel viewModel;
    private PartnerT partner;
    FreeLancerDetailsActivity activity;
    LoadFrameLayout loadFrame;

    /**
     * Both lists are final and reused across emissions, and each section keeps a reference to the
     * same list it was built with. That is why loadMembers clears them before refilling.
     */
    private final List<MemberListT> memberList = new ArrayList<>();

    private final List<Members> createdByList = new ArrayList<>();

    /**
     * A section with a "Created by" header and one row per Members entry. It uses the same header
     * and row layouts and view holders as MembersSection.
     */
    class CreatedBySection extends StatelessSection {
        private final String title;
        public final List<Members> items;

        CreatedBySection(@NonNull String title, @NonNull List<Members> items) {
            // The first id is the header layout and the second is the row layout; StatelessSection
            // inflates each and passes the view to the matching getter below.
            super(R.layout.adapter_section_members, R.layout.adapter_members);

            this.title = title;
            this.items = items;
        }

        @Override
        public int getContentItemsTotal() {
            return items.size();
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
            final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;

            sectionViewHolder.titleText.setText(this.title);
            // The more button is hidden, so the listener below fires only if the button is made
            // visible.
            sectionViewHolder.moreButton.setVisibility(View.GONE);
            sectionViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        SelectionCache.getInstance();
                        // Launched from the host activity with request code 1, so the result goes
                        // to the activity's onActivityResult, not this fragment's.
                        Intent intent = new Intent(activity, HierarchySelectionActivity.class);
                        activity.startActivityForResult(intent, 1);
                    } catch (Exception e) {

                    }
                }
            });

        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            try {
                final Members member = items.get(position);

                // If the employee record has a valid name, the row shows its name, designation and
                // phone. Otherwise it falls back to the member's stored name and hides the call
                // button.
                HierarchyEmployeT empT = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());
                if (AppUtils.isValidString(empT.getEmpName())) {
                    memberViewHolder.createdByText.setText("" + empT.getEmpName());
                    memberViewHolder.remarksText.setText("" + empT.getDesignation());

                    // The phone number is kept in the button's tag because the click listener
                    // reads it back from the clicked view.
                    memberViewHolder.callButton.setTag("" + empT.getContactNumber());
                    memberViewHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                    memberViewHolder.callButton.setVisibility(View.VISIBLE);
                } else {
                    memberViewHolder.createdByText.setText("" + member.getToName());
                    memberViewHolder.remarksText.setText("");
                    memberViewHolder.callButton.setVisibility(View.GONE);
                }
                // Stage and chat controls are hidden in both sections, so only name, remarks,
                // photo and call are shown.
                memberViewHolder.stageText.setVisibility(View.GONE);
                memberViewHolder.chatButton.setVisibility(View.GONE);

                memberViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An empty tag fails isValidString and no call is placed. ACTION_CALL
                            // needs CALL_PHONE, so the permission is checked at click time and a
                            // toast is shown when it is missing.
                            String phoneNo = v.getTag().toString();
                            if (AppUtils.isValidString(phoneNo)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phoneNo));
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                else
                                    getContext().startActivity(intent);

                            }
                        } catch (Exception e) {

                        }
                    }
                });
                // Kept in its own try so a failed photo load still lets the row's root tag be set
                // below.
                try {
                    // The photo address is base URL + owner id + "_" + member id + ".png"; for
                    // owner 7 and member 42 it ends in "7_42.png".
                    String photoUri = AppConfig.getInstance().photoBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png";
                    Uri uri = Uri.parse(photoUri);

                    memberViewHolder.photo.setImageURI(uri);
                } catch (Exception e) {

                }
                // The row's root view carries the Members object so its click handlers can get the
                // entry back.
                memberViewHolder.rootView.setTag(member);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Holds the header views of both sections.
     */
    class SectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText;
        private final TextView moreButton;

        SectionViewHolder(View view) {
            super(view);

            this.titleText = (TextView) view.findViewById(R.id.txt_title);
            this.moreButton = (TextView) view.findViewById(R.id.btn_more);
        }
    }

    /**
     * Shared by both section types; createdByText shows the person's name in each of them.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        private final TextView createdByText;
        private final TextView remarksText;
        private final TextView stageText;
        private final ImageView chatButton;
        private final ImageView callButton;
        private final SimpleDraweeView photo;
        private final View rootView;

        MemberViewHolder(View view) {
            super(view);

            this.callButton = (ImageView) view.findViewById(R.id.img_call);
            this.chatButton = (ImageView) view.findViewById(R.id.img_chat);
            this.stageText = (TextView) view.findViewById(R.id.txt_stage);
            this.remarksText = (TextView) view.findViewById(R.id.txt_remarks);
            this.photo = (SimpleDraweeView) view.findViewById(R.id.image);
            this.createdByText = (TextView) view.findViewById(R.id.txt_created_by);

            this.rootView = view;
        }
    }

    /**
     * A section with a "Members" header and one row per MemberListT whose member type is "1".
     */
    class MembersSection extends StatelessSection {
        private final String title;
        public final List<MemberListT> items;

        MembersSection(@NonNull String title, @NonNull List<MemberListT> items) {
            super(R.layout.adapter_section_members, R.layout.adapter_members);

            this.title = title;
            this.items = items;
        }

        @Override
        public int getContentItemsTotal() {
            return items.size();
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
            final SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;

            sectionViewHolder.titleText.setText(this.title);
            sectionViewHolder.moreButton.setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MemberViewHolder memberViewHolder = (MemberViewHolder) holder;
            try {
                final MemberListT member = items.get(position);
                // The employee record is used here only for the phone number placed in the call
                // button's tag.
                HierarchyEmployeT empT = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());
                // Name and designation come from the member record itself, unlike
                // CreatedBySection, which prefers the employee record.
                memberViewHolder.createdByText.setText("" + member.getToName());
                memberViewHolder.remarksText.setText("" + member.getDesignation());
                memberViewHolder.stageText.setVisibility(View.GONE);
                memberViewHolder.chatButton.setVisibility(View.GONE);
                try {
                    String photoUri = AppConfig.getInstance().photoBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png";
                    Uri uri = Uri.parse(photoUri);
                    memberViewHolder.photo.setImageURI(uri);
                } catch (Exception e) {

                }
                // If empT is null, the tag is left empty, so the call button places no call.
                memberViewHolder.callButton.setTag(empT != null ? "" + empT.getContactNumber() : "");
                // The call button is shown and tinted for every member row. Whether a call is
                // possible depends only on the tag.
                memberViewHolder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                memberViewHolder.callButton.setVisibility(View.VISIBLE);
                memberViewHolder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String phoneNo = v.getTag().toString();
                            if (AppUtils.isValidString(phoneNo)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phoneNo));
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                else
                                    getContext().startActivity(intent);

                            }
                        } catch (Exception e) {

                        }
                    }
                });
                memberViewHolder.rootView.setTag(member);

                memberViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
            } catch (Exception e) {

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view to the container.
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so this instance is shared with other fragments of that
        // activity that ask for MemberViewModel the same way.
        viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);

        // getViewLifecycleOwner is available here because onActivityCreated runs after
        // onCreateView has returned a view.
        loadMembers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by a cast, so the host must be a FreeLancerDetailsActivity. activity is also used as
        // the context for button tints and for launching HierarchySelectionActivity.
        activity = (FreeLancerDetailsActivity) getActivity();
        UserSession.getInstance(activity);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new SectionedRecyclerViewAdapter();

            recyclerView.setLayoutManager(layoutManager);
            // Loading stays visible until the first non-null member list reaches loadMembers and
            // calls showContent.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
            // Asks for CALL_PHONE when the view is created. The granted and denied callbacks do
            // nothing, since the permission is checked again on each call click.
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing the token lets the system permission dialog appear even
                            // when a rationale would normally be shown.
                            token.continuePermissionRequest();
                        }
                    }).check();


        } catch (Exception e) {

        }
    }

    private void loadMembers() {
        // Observed with the fragment's view as lifecycle owner. Each emission clears both lists and
        // rebuilds every section from scratch, so repeated emissions never duplicate rows.
        viewModel.observeMemberPage(partnerId, StatusCodes.APP_TYPE).observe(getViewLifecycleOwner(), new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> list) {
                // A null list is skipped, so the lists, sections and loading state stay unchanged.
                if (list == null) {
                    return;
                }
                try {
                    createdByList.clear();
                    memberList.clear();

                    // The creator is built from the partner's createdBy and createdName rather
                    // than from the observed list, so createdByList gets exactly one entry per
                    // emission.
                    Members createdBy = new Members();
                    createdBy.setToId(partner.getCreatedBy());
                    createdBy.setToName(partner.getCreatedName());
                    createdByList.add(createdBy);
                    // keep only members of type "1"
                    for (int i = 0; i < list.size(); i++) {
                        final MemberListT memberT = list.get(i);
                        // The member type is compared case-insensitively with "1"; for types "1",
                        // "2", "1" the Members section gets two rows.
                        if (memberT.getMemberType().equalsIgnoreCase("1")) {
                            memberList.add(memberT);
                        }
                    }
                    // Old sections are removed and new ones added, and then notifyDataSetChanged
                    // redraws everything because the sectioned adapter does no diffing here.
                    adapter.removeAllSections();
                    if (createdByList.size() > 0) {
                        adapter.addSection(new CreatedBySection("Created by", createdByList));
                    }
                    // With no type-"1" members the Members section is left out, and only the
                    // "Created by" section shows.
                    if (memberList.size() > 0) {
                        adapter.addSection(new MembersSection("Members", memberList));
                    }

                    adapter.notifyDataSetChanged();
                    loadFrame.showContent();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Must be called before onActivityCreated, because loadMembers observes by partnerId and reads
     * partner in every emission.
     */
    public void setPartnerData(String id, PartnerT partner) {
        this.partnerId = id;
        this.partner = partner;

    }

    @Override
    public void onMessage(String message) {

    }
}
