/*
 * Lists the people attached to one lead in two sections: the lead's creator and the members whose
 * type is "1". The host must be a RecruitmentDetailsActivity, because onCreate casts to it.
 * setLeadInfo must be called before onActivityCreated, since observeMembers queries by leadId and
 * reads lead on every update. onViewCreated builds the list and the empty SectionAdapter and asks
 * for call permission. Each emission from MemberViewModel clears and refills the two shared lists
 * and rebuilds the adapter's sections. Rows look up employee records through DataRepository; the
 * call icon carries the phone number in its tag, and a tap dials only if call permission is
 * already granted.
 */
package app.followup.ui;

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

import app.config.AppConfig;
import app.copy.DataRepository;
import app.callbacks.MessageListener;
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

import syvanor.roomdb.tables.LeadListT;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import recruitment.ui.RecruitmentDetailsActivity;

import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.Members;

public class MemberListFragment extends Fragment
        implements MessageListener {

    //Fields
    public UserSession session;
    /**
     * Obtained from the activity's provider, so it is shared with other fragments of the same
     * RecruitmentDetailsActivity.
     */
    public MemberViewModel viewModel;

    public String leadId;
    public LeadListT lead;

    /**
     * Both lists are final and reused on every emission; the sections keep references to these
     * same instances, so they are cleared and refilled, never replaced.
     */
    public final List<MemberListT> memberList = new ArrayList<>();
    public final List<Members> createdByList = new ArrayList<>();

    public RecruitmentDetailsActivity activity;

    // Controls
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SectionedRecyclerViewAdapter memberAdapter;
    public LoadFrameLayout loadFrame;

    public final void observeMembers() {

        viewModel.observeMemberPage(leadId, StatusCodes.LIST_CODE)
                .observe(getViewLifecycleOwner(), new Observer<List<MemberListT>>() {
                    @Override
                    public void onChanged(@Nullable List<MemberListT> memberListTList) {

                        // A null emission is ignored, leaving whatever sections were shown before,
                        // or the loading state if none were.
                        if (memberListTList == null)
                            return;

                        try {

                            getCreatedByList(MemberListFragment.this).clear();
                            getMemberList(MemberListFragment.this).clear();

                            // Add Creator to List
                            Members createdBy = new Members();
                            // The creator is built from the lead rather than from the emitted
                            // list, so the "Created by" section appears on every non-null
                            // emission.
                            createdBy.setToId(getLead(MemberListFragment.this).getCreatedBy());
                            createdBy.setToName(getLead(MemberListFragment.this).getCreatedName());

                            getCreatedByList(MemberListFragment.this).add(createdBy);

                            // Add Members by List
                            for (int count = 0; count < memberListTList.size(); count++) {
                                MemberListT lead = memberListTList.get(count);
                                // Only members of type "1" (compared ignoring case) are kept. For
                                // example, an emission of three entries where two have type "1"
                                // gives a "Created by" section with one row and a "Members"
                                // section with two.
                                if (lead.getMemberType().equalsIgnoreCase("1"))
                                    getMemberList(MemberListFragment.this).add(lead);
                            }

                            // Sections are cleared before being re-added, so repeated emissions do
                            // not stack duplicate sections.
                            getMemberAdapter(MemberListFragment.this).removeAllSections();
                            if (getCreatedByList(MemberListFragment.this).size() > 0)
                                getMemberAdapter(MemberListFragment.this).addSection(
                                        new CreatorSection("Created by", getCreatedByList(MemberListFragment.this)));

                            if (getMemberList(MemberListFragment.this).size() > 0)
                                getMemberAdapter(MemberListFragment.this).addSection(
                                        new MembersSection("Members", getMemberList(MemberListFragment.this)));

                            // A full rebind follows the section rebuild; content is shown even
                            // when only the creator row exists.
                            getMemberAdapter(MemberListFragment.this).notifyDataSetChanged();
                            getLoadFrame(MemberListFragment.this).showContent();

                        } catch (Exception e) {
                        }
                    }
                });
    }

    public void setLeadInfo(String leadId, LeadListT lead) {
        this.leadId = leadId;
        this.lead = lead;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated in the fragment lifecycle, so the adapter and load frame
        // already exist when the first emission arrives.
        viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        observeMembers();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws a ClassCastException if the fragment is attached to any other activity.
        activity = (RecruitmentDetailsActivity) getActivity();
        session = UserSession.getInstance(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain loadFrameLayout and recyclerView, which onViewCreated
        // looks up.
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        try {

            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

            layoutManager = new LinearLayoutManager(getContext());
            memberAdapter = new SectionedRecyclerViewAdapter();

            recyclerView.setLayoutManager(layoutManager);

            // Stays in the loading state until the first non-null emission reaches showContent.
            loadFrame.showLoading();
            recyclerView.setAdapter(memberAdapter);

            // Call Permission
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();

        } catch (Exception e) {
        }
    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * Inner, non-static class, so binding can read the fragment's lead, session and host activity.
     * It renders the creator list passed in, one row per entry.
     */
    public class CreatorSection extends StatelessSection {
        public final String title;
        public final List<Members> creators;

        public CreatorSection(String title, List<Members> creators) {
            // Header and row layouts are shared with MembersSection; both use the same holder
            // types.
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
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

            final SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder) holder;

            SectionHeaderViewHolder.getTitleText(headerHolder).setText(title);
            // The more button is shown only when the lead's creator id matches the signed-in
            // user's id, ignoring case.
            if (getLead(MemberListFragment.this).getCreatedBy().equalsIgnoreCase(getSession(MemberListFragment.this).getUserId()))
                SectionHeaderViewHolder.getMoreButton(headerHolder).setVisibility(View.VISIBLE);
            else
                SectionHeaderViewHolder.getMoreButton(headerHolder).setVisibility(View.GONE);

            // The listener is attached whether or not the button is visible; a GONE button cannot
            // be tapped, so only the creator reaches it.
            SectionHeaderViewHolder.getMoreButton(headerHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // Clears the shared selection before the hierarchy screen opens.
                        SelectionCache.reset();

                        // Hierarchy Activity
                        Intent intent = new Intent(getHostActivity(MemberListFragment.this), HierarchySelectionActivity.class);
                        // Started from the host activity, so the result with request code 1 is
                        // delivered to the activity's onActivityResult, not to this fragment.
                        getHostActivity(MemberListFragment.this).startActivityForResult(intent, 1);

                    } catch (Exception e) {
                    }
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

            final MemberViewHolder lHolder = (MemberViewHolder) holder;

            try {

                // position is relative to this section, so 0 is the first creator row, not the
                // first adapter row.
                final Members creator = creators.get(position);
                final HierarchyEmployeT employee =
                        DataRepository.getInstance(MemberListFragment.this.getContext()).getEmployeeById(creator.getToId());

                // Uses the employee record when it has a valid name: name, designation and a
                // callable icon. Otherwise it falls back to the name stored on the Members entry,
                // clears the remarks and hides the call icon.
                if (AppUtils.isValidString(employee.getEmpName())) {

                    MemberViewHolder.getCreatedByText(lHolder).setText("" + employee.getEmpName());
                    MemberViewHolder.getRemarksText(lHolder).setText("" + employee.getDesignation());

                    // The number is stored as a String tag so the shared click handler can read it
                    // back from whichever row was tapped.
                    MemberViewHolder.getCallIcon(lHolder).setTag("" + employee.getContactNumber());
                    MemberViewHolder.getCallIcon(lHolder).setColorFilter(ContextCompat.getColor(getHostActivity(MemberListFragment.this), R.color.txt_color_highlight));
                    MemberViewHolder.getCallIcon(lHolder).setVisibility(View.VISIBLE);
                } else {
                    MemberViewHolder.getCreatedByText(lHolder).setText("" + creator.getToName());
                    MemberViewHolder.getRemarksText(lHolder).setText("");
                    MemberViewHolder.getCallIcon(lHolder).setVisibility(View.GONE);
                }

                // Stage and chat views belong to the shared row layout and are hidden in both
                // sections.
                MemberViewHolder.getStageText(lHolder).setVisibility(View.GONE);
                MemberViewHolder.getChatIcon(lHolder).setVisibility(View.GONE);
                MemberViewHolder.getCallIcon(lHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            // Read from the tag at tap time rather than captured, so a recycled
                            // holder always dials the number of the row it is currently bound to.
                            String mobileNumber = view.getTag().toString();
                            if (AppUtils.isValidString(mobileNumber)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + mobileNumber));
                                // Permission is only checked here, not requested; if it is
                                // missing, a toast is shown and no call is made.
                                if ((ContextCompat.checkSelfPermission(MemberListFragment.this.getContext(),
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
                                    AppUtils.showCenterToast(MemberListFragment.this.getContext(), "Enable Call Permission.");
                                    return;
                                }
                                MemberListFragment.this.getContext().startActivity(intent);
                            }

                        } catch (Exception e) {
                        }
                    }
                });

                // Setting Images
                try {
                    // The photo URL is imageBaseUrl followed by ownerId, "_", the person's id and
                    // ".png". With owner "7" and id "42", it ends in "7_42.png". Any failure here
                    // is caught separately so the rest of the row still gets its tag.
                    Uri imagePath = Uri.parse(AppConfig.getInstance().imageBaseUrl +
                            UserSession.getInstance(MemberListFragment.this.getContext()).getOwnerId() + "_" +
                            creator.getToId() + ".png");

                    MemberViewHolder.getPhotoView(lHolder).setImageURI(imagePath);

                } catch (Exception e) {
                }

                // The root view carries the bound creator; no click listener is set on creator
                // rows.
                MemberViewHolder.getRootView(lHolder).setTag(creator);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Renders the filtered member list; unlike the creator section, its header never offers the
     * more button.
     */
    public class MembersSection extends StatelessSection {
        public final String title;
        public final List<MemberListT> members;

        public MembersSection(String title, List<MemberListT> members) {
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

            final SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder) holder;

            SectionHeaderViewHolder.getTitleText(headerHolder).setText(title);
            SectionHeaderViewHolder.getMoreButton(headerHolder).setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

            final MemberViewHolder lHolder = (MemberViewHolder) holder;

            try {

                final MemberListT teamMember = members.get(position);
                // The employee lookup supplies only the phone number here; name and designation
                // come from the MemberListT entry itself.
                final HierarchyEmployeT employee =
                        DataRepository.getInstance(MemberListFragment.this.getContext()).getEmployeeById(teamMember.getToId());

                MemberViewHolder.getCreatedByText(lHolder).setText("" + teamMember.getToName());
                MemberViewHolder.getRemarksText(lHolder).setText("" + teamMember.getDesignation());

                MemberViewHolder.getStageText(lHolder).setVisibility(View.GONE);
                MemberViewHolder.getChatIcon(lHolder).setVisibility(View.GONE);

                // Setting Images
                try {

                    Uri imagePath = Uri.parse(AppConfig.getInstance().imageBaseUrl +
                            UserSession.getInstance(MemberListFragment.this.getContext()).getOwnerId() + "_" +
                            teamMember.getToId() + ".png");

                    MemberViewHolder.getPhotoView(lHolder).setImageURI(imagePath);

                } catch (Exception e) {
                }

                // The call icon is always visible in this section. If the number is not valid, the
                // tap handler does nothing because of the validity check.
                MemberViewHolder.getCallIcon(lHolder).setTag(employee != null ? "" + employee.getContactNumber() : "");
                MemberViewHolder.getCallIcon(lHolder).setColorFilter(ContextCompat.getColor(getHostActivity(MemberListFragment.this), R.color.txt_color_highlight));
                MemberViewHolder.getCallIcon(lHolder).setVisibility(View.VISIBLE);

                MemberViewHolder.getCallIcon(lHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                            String mobileNumber = view.getTag().toString();
                            if (AppUtils.isValidString(mobileNumber)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + mobileNumber));
                                if ((ContextCompat.checkSelfPermission(MemberListFragment.this.getContext(),
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
                                    AppUtils.showCenterToast(MemberListFragment.this.getContext(), "Enable Call Permission.");
                                    return;
                                }
                                MemberListFragment.this.getContext().startActivity(intent);
                            }

                        } catch (Exception e) {
                        }
                    }
                });

                // The root view carries the bound member entry for anything that reads the row's
                // tag.
                MemberViewHolder.getRootView(lHolder).setTag(teamMember);
                MemberViewHolder.getRootView(lHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Holds the header's title text and more button, which CreatorSection and MembersSection show
     * differently.
     */
    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView moreButton;

        /**
         * Views are looked up once per holder; both sections depend on adapter_section_members
         * containing txt_title and btn_more.
         */
        public SectionHeaderViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            moreButton = view.findViewById(R.id.btn_more);
        }

        public static TextView getTitleText(SectionHeaderViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getMoreButton(SectionHeaderViewHolder holder) {
            return holder.moreButton;
        }
    }

    /**
     * Caches the views of adapter_members; rootView is the item view itself, used to carry the
     * bound entry as a tag.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {

        public final ImageView callIcon;
        public final ImageView chatIcon;

        public final TextView stageText;
        public final TextView remarksText;
        public final SimpleDraweeView photoView;
        public final TextView createdByText;
        public final View rootView;

        public MemberViewHolder(View view) {
            super(view);

            callIcon = view.findViewById(R.id.img_call);
            chatIcon = view.findViewById(R.id.img_chat);
            stageText = view.findViewById(R.id.txt_stage);
            remarksText = view.findViewById(R.id.txt_remarks);
            photoView = view.findViewById(R.id.image);
            createdByText = view.findViewById(R.id.txt_created_by);
            rootView = view;
        }

        public static ImageView getCallIcon(MemberViewHolder holder) {
            return holder.callIcon;
        }

        public static View getRootView(MemberViewHolder holder) {
            return holder.rootView;
        }

        public static TextView getCreatedByText(MemberViewHolder holder) {
            return holder.createdByText;
        }

        public static TextView getRemarksText(MemberViewHolder holder) {
            return holder.remarksText;
        }


        public static TextView getStageText(MemberViewHolder holder) {
            return holder.stageText;
        }

        public static ImageView getChatIcon(MemberViewHolder holder) {
            return holder.chatIcon;
        }

        public static SimpleDraweeView getPhotoView(MemberViewHolder holder) {
            return holder.photoView;
        }
    }

    /**
     * Static accessors let the anonymous observer and the inner section classes reach fragment
     * state. The two list getters return the same list instances as raw List values.
     */
    public static List getCreatedByList(MemberListFragment fragment) {
        return fragment.createdByList;
    }

    public static List getMemberList(MemberListFragment fragment) {
        return fragment.memberList;
    }

    public static RecruitmentDetailsActivity getHostActivity(MemberListFragment fragment) {
        return fragment.activity;
    }

    public static UserSession getSession(MemberListFragment fragment) {
        return fragment.session;
    }

    public static LeadListT getLead(MemberListFragment fragment) {
        return fragment.lead;
    }

    public static SectionedRecyclerViewAdapter getMemberAdapter(MemberListFragment fragment) {
        return fragment.memberAdapter;
    }

    public static LoadFrameLayout getLoadFrame(MemberListFragment fragment) {
        return fragment.loadFrame;
    }
}
