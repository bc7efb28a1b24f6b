/*
 * Shows the people linked to one partner recruitment record as a sectioned list: a "Created by"
 * header with the record's creator, then a "Members" header with the member entries whose type is
 * "1". The host calls setPartnerDetails first. Android then runs onCreate, which binds the host
 * activity, onViewCreated, which builds the list and asks for the call permission, and
 * onActivityCreated, which gets the activity-scoped MemberViewModel and starts observing. Each
 * list the model emits refills two reused lists that both section objects read. Row binding looks
 * each person up through DataRepository to show a name, a designation and a number the call button
 * can dial.
 */
package app.lorlano;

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

import java.util.ArrayList;
import java.util.List;

import renbenia.roomdb.table.PartnerT;
import renbenia.ui.FLRecruitmentDetailsActivity;

import taskmanager.roomdb.tables.MemberListT;

import ticketing.roomdb.tables.Members;

public class MembersFragment extends Fragment implements MessageListener {
    /**
     * Created in onViewCreated and filled again from loadMembers' observer, so it must exist
     * before the first emission arrives.
     */
    public SectionedRecyclerViewAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set in onCreate by casting the host. The fragment therefore only works inside
     * FLRecruitmentDetailsActivity, and it also uses this activity as the context for colours and
     * for launching the hierarchy screen.
     */
    public FLRecruitmentDetailsActivity detailsActivity;
    /**
     * Supplies the single "Created by" row and is read on every emission, so it must be set before
     * observing starts.
     */
    public PartnerT partner;
    public LoadFrameLayout loadFrameLayout;
    public RecyclerView recyclerView;
    public String recruitmentId;
    public MemberViewModel viewModel;
    /**
     * Final and reused: MembersSection keeps a reference to this same list, so the rows it shows
     * track whatever loadMembers last put here.
     */
    public final List<MemberListT> memberListItems = new ArrayList<>();
    /**
     * Same reuse rule as memberListItems, shared with CreatedBySection.
     */
    public final List<Members> createdByMembers = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        try {
            loadFrameLayout = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new SectionedRecyclerViewAdapter();

            recyclerView.setLayoutManager(layoutManager);
            // The loading state stays visible until the observer receives its first non-null list
            // and calls showContent.
            loadFrameLayout.showLoading();
            recyclerView.setAdapter(adapter);

            // Asks for CALL_PHONE up front so the call buttons can dial. The grant and deny
            // callbacks take no action, and the permission is checked again at click time before
            // any call.
            Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CALL_PHONE).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {

                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    // Lets Dexter continue to the system permission dialog when a rationale would
                    // normally be shown, rather than leaving the request pending.
                    token.continuePermissionRequest();
                }
            }).check();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to getActivity() returns the activity's MemberViewModel instance, which any
        // other fragment using the same scope shares and which outlives this fragment's view. It
        // needs the activity, so it runs here rather than in onCreate.
        viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        // Must come after the view model is assigned, because loadMembers dereferences it
        // immediately.
        loadMembers();
    }

    @Override
    public void onMessage(String data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailsActivity = (FLRecruitmentDetailsActivity) getActivity();
        UserSession userSession = UserSession.getInstance(detailsActivity);
    }

    /**
     * Observes the member page for recruitmentId in the partner module, with the fragment's view as
     * lifecycle owner. Each non-null emission rebuilds both sections from scratch, so the latest
     * list always wins.
     */
    public final void loadMembers() {
        viewModel.observeMemberPage(recruitmentId, StatusCodes.PARTNER_MODULE).observe(getViewLifecycleOwner(), new Observer<List<MemberListT>>() {
            @Override
            public void onChanged(@Nullable List<MemberListT> memberListTS) {
                // A null emission changes nothing: the previous rows, or the loading state, stay
                // as they are.
                if (memberListTS == null) {
                    return;
                }
                try {
                    // Both lists are cleared before refilling so that repeated emissions do not
                    // stack duplicate rows.
                    createdByMembers.clear();
                    memberListItems.clear();
                    // The creator row comes from the partner record, not from the emitted list, so
                    // createdByMembers always holds exactly one entry after this step.
                    Members members = new Members();
                    members.setToId(partner.getCreatedBy());
                    members.setToName(partner.getCreatedName());
                    createdByMembers.add(members);

                    for (int i = 0; i < memberListTS.size(); i++) {
                        MemberListT memberListT = memberListTS.get(i);
                        // Keeps only entries whose member type equals "1", ignoring case. For
                        // example, types "1", "2", "1" give two rows in the Members section.
                        if ("1".equalsIgnoreCase(memberListT.getMemberType())) {
                            memberListItems.add(memberListT);
                        }
                    }
                    adapter.removeAllSections();

                    // Sections are added creator first, then members. The Members section is left
                    // out entirely when no type-"1" entry exists.
                    if (createdByMembers.size() > 0) {
                        adapter.addSection(new CreatedBySection("Created by", createdByMembers));
                    }
                    if (memberListItems.size() > 0) {
                        adapter.addSection(new MembersSection("Members", memberListItems));
                    }
                    adapter.notifyDataSetChanged();
                    loadFrameLayout.showContent();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Must be called before onActivityCreated. loadMembers passes recruitmentId to the view model
     * at that moment, and the observer reads partner on every emission.
     */
    public void setPartnerDetails(String partnerId, PartnerT partner) {
        this.recruitmentId = partnerId;
        this.partner = partner;
    }

    /**
     * Renders the creator header and rows from a List of Members. It shows employee-directory
     * details when a name is found, and otherwise falls back to the stored name.
     */
    public class CreatedBySection extends StatelessSection {
        public final String title;
        public final List<Members> members;

        public CreatedBySection(String title, List<Members> members) {
            // Passes the header layout and the row layout; MembersSection uses the same pair.
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.members = members;
        }

        @Override
        public int getContentItemsTotal() {
            // Returns the size of the backing list, which here is always one.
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
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
            final SectionViewHolder holder = (SectionViewHolder) viewHolder;
            holder.getTitleText().setText(title);
            // The header's more button is hidden in this section.
            holder.getMoreButton().setVisibility(View.GONE);
            holder.getMoreButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Clears the shared selection cache before opening the hierarchy picker.
                        // Because the picker is started from detailsActivity, result code 1 is
                        // delivered to that activity's onActivityResult, not to this fragment.
                        SelectionCache.reset();
                        Intent intent = new Intent(detailsActivity, HierarchySelectionActivity.class);
                        detailsActivity.startActivityForResult(intent, 1);

                    } catch (Exception ignored) {
                    }
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final MemberViewHolder holder = (MemberViewHolder) viewHolder;
            try {
                final Members member = members.get(i);
                // Looks the creator up by id. A valid directory name shows the directory name,
                // designation and number, and enables calling; otherwise the row shows the stored
                // name only and hides the call button.
                HierarchyEmployeT action = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());
                if (action != null && AppUtils.isValidString(action.getEmpName())) {
                    holder.getCreatedByText().setText("" + action.getEmpName());
                    holder.getRemarksText().setText("" + action.getDesignation());
                    // The number travels in the button's tag so the shared click listener can read
                    // it back. A recycled row overwrites the tag on its next bind.
                    holder.getCallButton().setTag("" + action.getContactNumber());
                    holder.getCallButton().setColorFilter(ContextCompat.getColor(detailsActivity, R.color.txt_color_highlight));
                    holder.getCallButton().setVisibility(View.VISIBLE);
                } else {
                    holder.getCreatedByText().setText("" + member.getToName());
                    holder.getRemarksText().setText("");
                    holder.getCallButton().setVisibility(View.GONE);
                }
                // Stage and chat controls are never shown in this list.
                holder.getStageText().setVisibility(View.GONE);
                holder.getChatButton().setVisibility(View.GONE);
                holder.getCallButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reads the number stored at bind time; an invalid string means the
                            // click does nothing.
                            String onClickedPhone = v.getTag().toString();

                            if (AppUtils.isValidString(onClickedPhone)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + onClickedPhone));
                                // ACTION_CALL needs CALL_PHONE at the moment of the click. Without
                                // it the user gets a toast and no call starts.
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(intent);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

                try {
                    // The photo address is the configured base URL, then owner id, "_", member id
                    // and ".png". For example, owner "7" and member "42" give base + "7_42.png".
                    Uri uri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png");
                    holder.getPhotoView().setImageURI(uri);
                } catch (Exception ignored) {
                }
                // Keeps the bound Members object on the row view so later code can recover the
                // row's data.
                holder.getRootView().setTag(member);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Renders the "Members" header and the filtered MemberListT rows. The name and designation
     * come from the member entry itself; only the phone number comes from the employee directory.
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
            return new SectionViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
            final SectionViewHolder holder = (SectionViewHolder) viewHolder;
            holder.getTitleText().setText(title);
            holder.getMoreButton().setVisibility(View.GONE);

        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final MemberViewHolder holder = (MemberViewHolder) viewHolder;
            try {
                final MemberListT member = members.get(i);
                // This lookup is used only for the contact number placed on the call button below.
                HierarchyEmployeT action = DataRepository.getInstance(getContext()).getEmployeeById(member.getToId());

                holder.getCreatedByText().setText("" + member.getToName());
                holder.getRemarksText().setText("" + member.getDesignation());
                holder.getStageText().setVisibility(View.GONE);
                holder.getChatButton().setVisibility(View.GONE);
                try {
                    Uri uri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + member.getToId() + ".png");
                    holder.getPhotoView().setImageURI(uri);
                } catch (Exception ignored) {
                }
                holder.getCallButton().setTag(action != null ? "" + action.getContactNumber() : "");
                holder.getCallButton().setColorFilter(ContextCompat.getColor(detailsActivity, R.color.txt_color_highlight));
                // Unlike the creator row, the call button here is always shown, whatever the
                // lookup returned.
                holder.getCallButton().setVisibility(View.VISIBLE);
                holder.getCallButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String onClickedPhone = v.getTag().toString();

                            // Same flow as the creator row: an invalid number does nothing, and a
                            // missing permission shows a toast instead of calling.
                            if (AppUtils.isValidString(onClickedPhone)) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + onClickedPhone));
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(intent);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
                // The row keeps its MemberListT object as the view tag.
                holder.getRootView().setTag(member);
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Caches the adapter_members child views once per row so that binding avoids repeated
     * findViewById calls. The private getters are still reachable from the section classes because
     * all of them are nested in MembersFragment.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public final ImageView callButton;
        public final ImageView chatButton;
        public final TextView stageText;
        public final TextView remarksText;
        public final SimpleDraweeView photoView;
        public final TextView createdByText;
        public final View rootView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            callButton = itemView.findViewById(R.id.img_call);
            chatButton = itemView.findViewById(R.id.img_chat);
            stageText = itemView.findViewById(R.id.txt_stage);
            remarksText = itemView.findViewById(R.id.txt_remarks);
            photoView = itemView.findViewById(R.id.image);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            rootView = itemView;
        }

        private ImageView getCallButton() {
            return callButton;
        }

        private View getRootView() {
            return rootView;
        }

        private TextView getCreatedByText() {
            return createdByText;
        }

        private TextView getRemarksText() {
            return remarksText;
        }

        private TextView getStageText() {
            return stageText;
        }

        private ImageView getChatButton() {
            return chatButton;
        }

        private SimpleDraweeView getPhotoView() {
            return photoView;
        }
    }

    /**
     * Holds the title and more button of the adapter_section_members header that both sections
     * bind.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView moreButton;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            moreButton = itemView.findViewById(R.id.btn_more);
        }

        private TextView getTitleText() {
            return titleText;
        }

        private TextView getMoreButton() {
            return moreButton;
        }
    }
}
