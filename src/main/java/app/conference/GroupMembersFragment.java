/*
 * Shows a group's members in a sectioned list: one row for the group's creator, whose name and
 * designation come from an employee lookup, followed by one row per group contact. The group must
 * be passed to setGroup before onActivityCreated runs, because that is where loadMembers first
 * builds the sections. Tapping a row's call button fills a followup record for an outbound call,
 * writes it to Firestore and to the followup view model, then dials the number, but only if the
 * call permission is granted and the number has at least ten characters. When the session user
 * created the group, contact rows show a delete button; confirming removes that contact, saves the
 * group remotely and locally, and rebuilds the list.
 */
package app.conference;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MessageListener;
import app.config.AppConfig;
import app.copy.DataRepository;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.crm.viewmodel.ContactGroupViewModel;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;
import app.viewmodel2.FollowupViewModel;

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
import common.roomdb.tables.PelneVexGroupsT;

import syvanor.roomdb.tables.LeadContactInfoT;

import com.google.firebase.firestore.DocumentReference;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;

import ticketing.roomdb.tables.Members;

/**
 * Implements MessageListener, but onMessage ignores every action, so all list updates go through
 * loadMembers.
 */
public class GroupMembersFragment extends Fragment implements MessageListener {
    public UserSession sessionHelper;
    public RecyclerView recyclerView;
    public LoadFrameLayout loadFrame;
    public LinearLayoutManager layoutManager;
    public SectionedRecyclerViewAdapter sectionAdapter;
    public TextView conferenceStartText;
    public TextView broadcastStartText;
    /**
     * Set only through setGroup. Three places read it: loadMembers, the creator check in contact
     * rows and the delete flow.
     */
    public PelneVexGroupsT group;
    public ContactGroupViewModel groupViewModel;
    public FollowupViewModel followupViewModel;
    /**
     * The same list object is cleared and refilled on each loadMembers call, so the creator
     * section always holds exactly the one row added there.
     */
    public final List<Members> creatorMembers = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this) scopes both view models to this fragment, so they last as
        // long as the fragment does.
        groupViewModel = ViewModelProviders.of(this).get(ContactGroupViewModel.class);
        followupViewModel = ViewModelProviders.of(this).get(FollowupViewModel.class);

        // This runs after onViewCreated has built sectionAdapter and loadFrame. If group is still
        // null, the exception is swallowed and the error view is shown.
        loadMembers();
    }

    /**
     * parentRefId is ignored and only the group is stored. A call made after the list is built
     * does not refresh it; loadMembers must be called again.
     */
    public void setGroup(String parentRefId, PelneVexGroupsT group) {
        this.group = group;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call handlers read the user, owner and display name from this session, and the
        // creator check compares against its user id.
        sessionHelper = UserSession.getInstance(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is expected to hold the conference_start, broadcast_start, loadFrameLayout
        // and recyclerView ids found in onViewCreated.
        return inflater.inflate(R.layout.fragment_task_log, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // All view setup shares one try block. If a lookup fails early, the later fields stay null
        // and loadMembers falls into its catch.
        try {
            conferenceStartText = view.findViewById(R.id.conference_start);
            broadcastStartText = view.findViewById(R.id.broadcast_start);

            // Both start texts are in the shared layout but have no use here, so they are hidden.
            conferenceStartText.setVisibility(View.GONE);
            broadcastStartText.setVisibility(View.GONE);

            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getContext());
            sectionAdapter = new SectionedRecyclerViewAdapter();
            recyclerView.setLayoutManager(layoutManager);
            // The loading view stays up until loadMembers calls showContent or showError.
            loadFrame.showLoading();

            recyclerView.setAdapter(sectionAdapter);

            // Dexter requests CALL_PHONE once the view exists. The grant and denial callbacks do
            // nothing, so the call handlers check the permission again with checkSelfPermission on
            // each tap.
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing the token lets the system permission dialog appear after
                            // the rationale step instead of leaving the request pending.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds every section from the current group. The creator always comes first as a single
     * row, then the group's contacts. Any failure, such as a null group or an unknown creator id,
     * is swallowed and the error view is shown in place of the loading view.
     */
    public final void loadMembers() {

        try {
            creatorMembers.clear();
            Members memCreator = new Members();
            // Only the id and a name are set on this row. The creator section's binder looks the
            // employee up again by this id and does not read the stored name.
            memCreator.setToId(group.getUserId());
            memCreator.setToName(DataRepository.getInstance(getContext()).getEmployeeById(group.getUserId()).getEmpName());
            creatorMembers.add(memCreator);

            // Old sections are cleared first, so a reload after a delete replaces the list instead
            // of adding a second copy of each section.
            sectionAdapter.removeAllSections();


            // Always true, since exactly one creator row was added just above.
            if (creatorMembers.size() > 0) {
                CreatorMembersAdapter beatMembersAdapter = new CreatorMembersAdapter("Created by", creatorMembers);
                sectionAdapter.addSection(beatMembersAdapter);
            }
            // When the group has no contacts, the Members section and its header are left out
            // entirely. A null contact list throws here and shows the error view.
            if (group.getGroupContacts().size() > 0) {
                ContactMembersAdapter contactMembersAdapter = new ContactMembersAdapter("Members", group.getGroupContacts());
                sectionAdapter.addSection(contactMembersAdapter);
            }

            // A full notify is used because every section was replaced, not changed in place.
            sectionAdapter.notifyDataSetChanged();
            loadFrame.showContent();
        } catch (Exception e) {
            // loadFrame is null if onViewCreated failed before assigning it, and then no error
            // view can be shown.
            if (loadFrame != null) {
                loadFrame.showError();
            }
        }
    }


    @Override
    public void onMessage(String action) {

    }


    /**
     * Section listing the group's creator. It shares the header and row layouts with the contact
     * section, so the two differ only in how rows are bound.
     */
    public class CreatorMembersAdapter extends StatelessSection {

        public final List<Members> members;
        public final String title;

        public CreatorMembersAdapter(String title, List<Members> members) {
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.members = members;
        }

        @Override
        public int getContentItemsTotal() {
            // Equals the fragment's creatorMembers size, which loadMembers always sets to one.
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
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
            SectionHeaderViewHolder holder = (SectionHeaderViewHolder) viewHolder;
            holder.titleText.setText(title);
            // The header's more button is hidden here and in the contact section.
            holder.moreButton.setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            MemberViewHolder holder = (MemberViewHolder) viewHolder;
            try {

                final Members attendee = members.get(position);

                // Looked up on every bind. If no employee matches the id, the null result throws,
                // the outer catch swallows it, and the recycled row keeps whatever it last showed.
                HierarchyEmployeT empName = DataRepository.getInstance(getContext()).getEmployeeById(attendee.getToId());

                // String concatenation turns a null name or designation into the text "null"
                // instead of throwing.
                holder.createdByText.setText("" + empName.getEmpName());
                holder.remarksText.setText("" + empName.getDesignation());


                // The employee travels on the button's tag, and the click listener reads it back
                // from the clicked view.
                holder.callButton.setTag(empName);

                // Rows are recycled between both sections, so every visibility is set on each
                // bind. This keeps a contact row's delete button from showing on the creator row.
                holder.stageText.setVisibility(View.GONE);
                holder.callButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.txt_color_highlight));
                holder.callButton.setVisibility(View.VISIBLE);
                holder.chatButton.setVisibility(View.GONE);

                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            HierarchyEmployeT empName = (HierarchyEmployeT) view.getTag();
                            String fNumber = empName.getContactNumber();
                            // Without a valid number only a toast is shown, and no followup is
                            // built or written.
                            if (!AppUtils.isValidString(fNumber)) {
                                AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                                return;
                            }

                            // The outbound call is logged as a followup before dialing
                            DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                            FollowupListT followupListT = new FollowupListT();

                            // For the creator row the followup's ref id is the phone number
                            // itself, while contact rows use the contact's user id.
                            followupListT.setRefId(fNumber);
                            followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                            followupListT.setRemarks("Outbound Call");
                            followupListT.setAppType(StatusCodes.FOLLOWUP_APP_TYPE);
                            followupListT.setIsComp("0");

                            followupListT.setUserId(sessionHelper.getUserId());
                            followupListT.setOwnerId(sessionHelper.getOwnerId());
                            followupListT.setModifiedBy(sessionHelper.getUserId());
                            followupListT.setModifiedName(sessionHelper.getDisplayName());

                            // The formatted date and the two millisecond timestamps come from
                            // separate clock reads, so they can differ by a few milliseconds.
                            followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            followupListT.setStartDate(System.currentTimeMillis());
                            followupListT.setLastUpdateTime(System.currentTimeMillis());

                            // getId() returns the same id on every call, so the followup id and the
                            // ref id both take the new document's id.
                            followupListT.setFollowupId(followupRepository.getId());
                            followupListT.setFbFollowUpRefId(followupRepository.getId());

                            // The followup is written both remotely and to the local view model
                            // once the length and permission checks have passed.

                            try {
                                // Length counts characters, not digits. For example, a
                                // 10-character string such as "98765 4321" passes, while "12345"
                                // falls to the else branch and its toast.
                                if (AppUtils.isValidString(fNumber) && fNumber.length() >= 10) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + fNumber));

                                    // A denied permission returns before anything is written, so
                                    // no followup is stored for a call that cannot be placed.
                                    int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
                                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                        AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                        return;
                                    }

                                    // The order is remote write, then local update, then the dial
                                    // intent. The Firestore set is not awaited, so the call starts
                                    // without waiting for the write to finish.
                                    followupRepository.set(followupListT);
                                    followupViewModel.updateFollowup(followupListT);
                                    startActivity(intent);

                                } else {
                                    if (!AppUtils.isValidString(fNumber) || fNumber.length() < 10) {
                                        AppUtils.showCenterToast(getContext(), "Please enter 10 digit number.");
                                    }
                                }
                            } catch (Exception e) {
                                // Failures from the write or the dial are only printed. Any
                                // failure outside this block, such as a wrong tag type, is
                                // swallowed by the outer catch.
                                e.printStackTrace();
                            }


                        } catch (Exception e) {

                        }
                    }
                });

                try {
                    // The avatar URL joins the configured base URL, the owner id, an underscore
                    // and the member id. For example, owner "o1" and member "u7" give base +
                    // "o1_u7.png".
                    String fileProviderPath = AppConfig.getInstance().profileImageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + attendee.getToId() + ".png";
                    Uri imageUri = Uri.parse(fileProviderPath);
                    holder.avatarImage.setImageURI(imageUri);
                } catch (Exception e) {
                }
                // The member is tagged on the row, but no row click listener is set in this
                // section.
                holder.itemView.setTag(attendee);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Section listing the group's contacts. It keeps the list object returned by the group; a
     * delete gives the group a new list, and loadMembers then builds a new section around it.
     */
    public class ContactMembersAdapter extends StatelessSection {

        public final String title;
        public final List<LeadContactInfoT> contacts;

        public ContactMembersAdapter(String title, List<LeadContactInfoT> contacts) {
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
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
            SectionHeaderViewHolder holder = (SectionHeaderViewHolder) viewHolder;
            holder.titleText.setText(title);
            holder.moreButton.setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            MemberViewHolder holder = (MemberViewHolder) viewHolder;
            try {

                // Binds from the captured position. The call button reads the contact from its
                // tag, while the delete button uses this captured contact.
                final LeadContactInfoT contact = contacts.get(position);

                holder.createdByText.setText("" + contact.getName());


                // The designation row is hidden when its value is not valid, so a recycled row
                // does not show the previous contact's text.
                if (AppUtils.isValidString(contact.getDesgination())) {
                    holder.remarksText.setVisibility(View.VISIBLE);
                    holder.remarksText.setText("" + contact.getDesgination());
                } else {
                    holder.remarksText.setVisibility(View.GONE);
                }

                holder.stageText.setVisibility(View.GONE);
                // Only the group's creator may remove members; the chat button acts as delete
                if (group.getUserId().equals(sessionHelper.getUserId())) {

                    // This button's icon, tint and visibility are set on each bind because the
                    // creator section hides the same button.
                    holder.chatButton.setVisibility(View.VISIBLE);
                    holder.chatButton.setImageResource(R.drawable.menu_delete);
                    holder.chatButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.txt_color_highlight));
                } else {
                    holder.chatButton.setVisibility(View.GONE);
                }

                try {

                    // Contact rows always show the local nopic drawable through a resource URI,
                    // never a remote avatar.
                    Uri imageUri = new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                            .path(String.valueOf(R.drawable.nopic))
                            .build();
                    holder.avatarImage.setImageURI(imageUri);
                } catch (Exception e) {
                }
                // The contact travels on the call button's tag, as the employee does in the
                // creator section.
                holder.callButton.setTag(contact);
                holder.callButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.txt_color_highlight));
                holder.callButton.setVisibility(View.VISIBLE);
                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            LeadContactInfoT contInf = (LeadContactInfoT) view.getTag();
                            String fNumber = contInf.getNumber();
                            if (!AppUtils.isValidString(fNumber)) {
                                AppUtils.showCenterToast(getContext(), "Mobile Number doesn't exist.");
                                return;
                            }

                            // The outbound call is logged as a followup before dialing
                            DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                            FollowupListT followupListT = new FollowupListT();

                            // The followup's ref id here is the contact's user id, not the dialed
                            // number.
                            followupListT.setRefId(contInf.getUseId());
                            followupListT.setFollowupType(StatusCodes.FOLLOWUP_TYPE_CALL + "");
                            followupListT.setRemarks("Outbound Call");
                            followupListT.setAppType(StatusCodes.FOLLOWUP_APP_TYPE);
                            followupListT.setIsComp("0");

                            followupListT.setUserId(sessionHelper.getUserId());
                            followupListT.setOwnerId(sessionHelper.getOwnerId());
                            followupListT.setModifiedBy(sessionHelper.getUserId());
                            followupListT.setModifiedName(sessionHelper.getDisplayName());

                            followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            followupListT.setStartDate(System.currentTimeMillis());
                            followupListT.setLastUpdateTime(System.currentTimeMillis());

                            followupListT.setFollowupId(followupRepository.getId());
                            followupListT.setFbFollowUpRefId(followupRepository.getId());

                            try {
                                // Same ten-character check as the creator row. It guards the
                                // permission check, the writes and the dial.
                                if (AppUtils.isValidString(fNumber) && fNumber.length() >= 10) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + fNumber));

                                    int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE);
                                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                        AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                        return;
                                    }

                                    // As in the creator row, the followup is written before the
                                    // dial and only after both checks pass.
                                    followupRepository.set(followupListT);
                                    followupViewModel.updateFollowup(followupListT);
                                    startActivity(intent);

                                } else {
                                    if (!AppUtils.isValidString(fNumber) || fNumber.length() < 10) {
                                        AppUtils.showCenterToast(getContext(), "Please enter 10 digit number.");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } catch (Exception e) {

                        }
                    }
                });
                holder.itemView.setTag(contact);
                // The listener has an empty body, so tapping the row does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                // The tag is set, but the delete listener below uses the captured contact and does
                // not read the tag.
                holder.chatButton.setTag(contact);

                holder.chatButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The contact's name only fills the dialog title. Its useId decides
                            // which contacts are removed from the group.
                            showDeleteConfirmation(contact.getName(), contact.getUseId());
                        } catch (Exception e) {

                        }
                    }
                });


            } catch (Exception e) {

            }
        }

    }


    /**
     * Only "yes" changes anything. The first argument goes into the dialog title, and the second
     * is matched against each contact's useId and against the group's user list.
     */
    public void showDeleteConfirmation(String ownerid, String userId) {
        AlertDialog.Builder build = new AlertDialog.Builder(getContext());
        build.setTitle("Delete - " + ownerid);
        build.setMessage("Do you want to proceed?");

        build.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // With no group set, confirming does nothing and shows no toast.
                    if (group != null) {
                        ArrayList<LeadContactInfoT> conInfo = new ArrayList<>();
                        // Builds a new list without every contact whose useId matches, so
                        // duplicate entries for the same id are all dropped. TextUtils.equals
                        // tolerates a contact with a null useId.
                        for (int i = 0; i < group.getGroupContacts().size(); i++) {
                            LeadContactInfoT contactInfoT = group.getGroupContacts().get(i);
                            if (!TextUtils.equals(contactInfoT.getUseId(), userId)) {
                                conInfo.add(contactInfoT);
                            }

                        }
                        // Total count follows the new list. For example, five contacts with one
                        // match give a new list and a count of 4.
                        group.setGroupContacts(conInfo);
                        group.setTotalCount(conInfo.size());
                        // List.remove(Object) drops only the first matching id from the users
                        // list, while every matching contact was dropped above.
                        List<String> userIds = group.getUsers();
                        userIds.remove(userId);
                        group.setUsers(userIds);
                        group.setLastUpdateTime(System.currentTimeMillis());
                        // The server latest time is cleared to null before the push.
                        group.setServerLatestTime(null);

                        // The group is pushed to the server first and then stored locally. The
                        // visible list is then rebuilt.
                        groupViewModel.pushToServer(group);
                        groupViewModel.updateGroup(group);
                        // The visible list is rebuilt from the updated group. The toast follows
                        // the calls without waiting for the push or the local save to finish.
                        loadMembers();
                        AppUtils.showCenterToast(getContext(), "Member Deleted successfully.");

                    }
                } catch (Exception e) {
                }

            }
        });
        // "No" only closes the dialog; the group is left unchanged.
        build.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        build.create().show();
    }

    /**
     * Holds the section title and the more button, which both sections hide.
     */
    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView moreButton;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            moreButton = itemView.findViewById(R.id.btn_more);
        }
    }


    /**
     * Row holder shared by both sections. Each binder shows, hides or retints its buttons to fit
     * its section.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the same view as ViewHolder's own itemView and is assigned at the end of the
         * constructor.
         */
        public final View itemView;
        public final TextView stageText;
        /**
         * Shows the member's name in both sections.
         */
        public final TextView createdByText;
        public final TextView remarksText;
        public final ImageView callButton;
        /**
         * Hidden in the creator section. In the contact section it is shown only to the group's
         * creator, as a delete button.
         */
        public final ImageView chatButton;
        public final SimpleDraweeView avatarImage;

        public MemberViewHolder(View itemView) {
            super(itemView);
            callButton = itemView.findViewById(R.id.img_call);
            chatButton = itemView.findViewById(R.id.img_chat);
            stageText = itemView.findViewById(R.id.txt_stage);
            remarksText = itemView.findViewById(R.id.txt_remarks);
            avatarImage = itemView.findViewById(R.id.image);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            this.itemView = itemView;
        }
    }
}
