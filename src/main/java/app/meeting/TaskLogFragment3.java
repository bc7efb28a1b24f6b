/*
 * Shows the people attached to a task as a sectioned list of To members, Cc members and the
 * creator. From the list the user can call them, chat with them in mode 2, open a member's log or
 * pick more To members. The host calls configure first. onCreate starts loading master name maps
 * on a background thread, and onViewCreated builds the list and the start buttons.
 * onActivityCreated then subscribes to an activity-scoped MemberViewModel, whose LiveData rebuilds
 * the three member lists and the adapter's sections on every change. The inner section classes
 * read the task, session, mode and name maps of the enclosing fragment while binding rows.
 */
package app.meeting;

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

import app.callbacks.MessageListener;
import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.AppUtils;
import app.util.SelectionCache;
import app.util.LookupTables;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.MemberViewModel;
import app.viewmodel2.TaskViewModel;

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

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.TaskViewDetailsActivity;
import taskmanager.ui.UserLogDetailsActivity;

import ticketing.roomdb.tables.Members;

public class TaskLogFragment3 extends Fragment implements MessageListener {

    /**
     * Set by configure; the value 2 shows the conference and broadcast buttons and each To
     * member's chat button, and any other value hides them.
     */
    private int mode;
    private TextView conferenceStart, broadcastStart;
    /**
     * Key for the member query of non-group tasks, set by configure.
     */
    private String sourceId;
    /**
     * Work-status id to name map from LookupTables, filled in onViewCreated and used for a
     * member's stage text when the task has no category id.
     */
    private HashMap<String, String> statusNames;
    private HashMap<String, String> categoryNames;
    private LoadFrameLayout loadFrame;
    private RecyclerView recyclerView;
    private SectionedRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Gets the toId of each type "1" member as the observers sort the emitted rows.
     */
    private final List<String> toIds = new ArrayList<>();
    /**
     * Host activity cast in onCreate; used for colours and for startActivityForResult from the
     * section header buttons.
     */
    private TaskViewDetailsActivity activity;
    /**
     * Set by configure and read by the observers and all sections; it must be non-null before
     * onActivityCreated runs.
     */
    private TaskListT task;
    private UserSession session;
    /**
     * Filled by the worker thread in loadMasterData, so it stays null until that thread finishes.
     */
    private volatile HashMap<String, String> subCategoryNames;
    private HashMap<String, String> stageNames;
    /**
     * Rebuilt on every LiveData change; the To list is handed by reference to MemberSelectSheet
     * and to ToMembersSection.
     */
    private final List<MemberListT> toMembers = new ArrayList<>();
    private final List<MemberListT> ccMembers = new ArrayList<>();
    private MemberViewModel viewModel;
    /**
     * Holds exactly one entry after each rebuild, built from the task's creator id and name rather
     * than from the emitted rows.
     */
    private final List<Members> createdMembers = new ArrayList<>();

    /**
     * Fills the stage, category and sub-category id-to-name maps off the main thread so the
     * database reads do not block the UI; the fields are assigned from the worker thread when each
     * read returns.
     */
    private void loadMasterData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call selects master rows by their masterType value; getContext() is read
                // inside the thread, so the fragment must still be attached when it runs.
                stageNames = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='taskStages'");
                categoryNames = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='taskCatg'");
                subCategoryNames = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='taskSubCatg'");
            }
        }).start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to the host activity, so other fragments of the same
        // activity get the same instances.
        viewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        TaskViewModel taskViewModel = ViewModelProviders.of(getActivity()).get(TaskViewModel.class);
        // Runs after onViewCreated, so adapter and loadFrame already exist when the first value
        // arrives; task must be set through configure because observeMembers reads it outside any
        // try.
        observeMembers();
    }

    /**
     * Picks the LiveData source from the task type and attaches an observer that splits each
     * emitted list into To, Cc and creator lists and rebuilds the adapter's sections from them.
     */
    private void observeMembers(){
        LiveData<List<MemberListT>> data;
        Observer<List<MemberListT>> observer;
        // A group task (isGrpTask 1) is observed by its task id; any other task is observed by the
        // sourceId given to configure. The two observers are otherwise identical.
        if(task.getIsGrpTask()==1){
            data = viewModel.observeMemberListByKey(task.getTaskId(),StatusCodes.TASK_APP_TYPE);
            observer = new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberListTS) {
                    // A null emission is ignored and the sections from the previous emission stay
                    // on screen.
                    if(memberListTS==null){
                        return;
                    }
                    try {
                        // Clearing before refilling makes each emission replace, not append to,
                        // what the sections show.
                        createdMembers.clear();
                        toMembers.clear();
                        ccMembers.clear();
                        Members members = new Members();
                        members.setToId(task.getCreatedBy());
                        members.setToName(task.getCreatedName());
                        createdMembers.add(members);
                        for(int i=0; i< memberListTS.size(); i++){
                            MemberListT itm = memberListTS.get(i);
                            // Rows are routed by memberType; for example, types "1", "2" and "3"
                            // give one To member, one Cc member, and the third row is shown
                            // nowhere.
                            if (itm.getMemberType().equalsIgnoreCase("1")) {
                                toMembers.add(itm);
                                toIds.add(itm.getToId());
                            } else if (itm.getMemberType().equalsIgnoreCase("2")) {
                                ccMembers.add(itm);
                            }
                        }

                        adapter.removeAllSections();
                        // Sections are added in the fixed order To, Cc, Created by, and each only
                        // when its list has entries.
                        if (toMembers.size() > 0) {
                            adapter.addSection(new ToMembersSection("To Members", toMembers));
                        }
                        if (ccMembers.size() > 0) {
                            adapter.addSection(new CcMembersSection("Cc Members", ccMembers));
                        }
                        // Always true here, since one creator entry was added above.
                        if (createdMembers.size() > 0) {
                            adapter.addSection(new CreatedBySection("Created by", createdMembers));
                        }
                        adapter.notifyDataSetChanged();
                        // Replaces the loading state set in onViewCreated once the first list has
                        // been bound.
                        loadFrame.showContent();
                    } catch (Exception e) {}

                }
            };
        }
        else {
            // Non-group tasks are keyed by the sourceId from configure instead of the task id.
            data = viewModel.observeMemberPage(sourceId,StatusCodes.TASK_APP_TYPE);
            observer = new Observer<List<MemberListT>>() {
                @Override
                public void onChanged(@Nullable List<MemberListT> memberListTS) {
                    if(memberListTS==null){
                        return;
                    }
                    try {
                        createdMembers.clear();
                        toMembers.clear();
                        ccMembers.clear();
                        Members members = new Members();
                        members.setToId(task.getCreatedBy());
                        members.setToName(task.getCreatedName());
                        createdMembers.add(members);
                        for(int i=0; i< memberListTS.size(); i++){
                            MemberListT itm = memberListTS.get(i);
                            if (itm.getMemberType().equalsIgnoreCase("1")) {
                                toMembers.add(itm);
                                toIds.add(itm.getToId());
                            } else if (itm.getMemberType().equalsIgnoreCase("2")) {
                                ccMembers.add(itm);
                            }
                        }
                        adapter.removeAllSections();

                        if (toMembers.size() > 0) {
                            adapter.addSection(new ToMembersSection("To Members", toMembers));
                        }
                        if (ccMembers.size() > 0) {
                            adapter.addSection(new CcMembersSection("Cc Members", ccMembers));
                        }
                        if (createdMembers.size() > 0) {
                            adapter.addSection(new CreatedBySection("Created by", createdMembers));
                        }
                        adapter.notifyDataSetChanged();
                        loadFrame.showContent();
                    } catch (Exception e) {}
                }
            };
        }
        // Uses the fragment's view as lifecycle owner, so updates are delivered only while it is
        // started and the observer is removed when the view is destroyed.
        data.observe(getViewLifecycleOwner(), observer);
    }
    /**
     * Must be called before the fragment reaches onActivityCreated; the task object is kept as
     * given and shared with the sections.
     */
    public void configure(int type, String sourceId, TaskListT task) {
        this.mode = type;
        this.sourceId = sourceId;
        this.task = task;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a TaskViewDetailsActivity, or this cast throws.
        activity = (TaskViewDetailsActivity) getActivity();
        session = UserSession.getInstance(activity);
        // Started this early so the name maps are likely filled before rows are bound.
        loadMasterData();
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
            broadcastStart = view.findViewById(R.id.broadcast_start);
            // Mode 2 enables the conference and broadcast actions; other modes hide both.
            if (mode == 2) {
                conferenceStart.setVisibility(View.VISIBLE);
                broadcastStart.setVisibility(View.VISIBLE);
            } else {
                conferenceStart.setVisibility(View.GONE);
                broadcastStart.setVisibility(View.GONE);
            }
            LookupTables lookupTables = new LookupTables();
            statusNames = lookupTables.getWorkStatuses();
            loadFrame = view.findViewById(R.id.loadFrameLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new SectionedRecyclerViewAdapter();
            recyclerView.setLayoutManager(layoutManager);
            // The list stays in its loading state until an observer run calls showContent.
            loadFrame.showLoading();
            recyclerView.setAdapter(adapter);
            // Needs conferenceStart and broadcastStart, which are found above.
            bindClickListeners();
            // Asks for CALL_PHONE as soon as the view exists. Both outcomes are ignored here
            // because each call button checks the permission again on click.
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {}

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {}

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // Continuing lets the system permission dialog appear without showing
                            // a custom rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();


        }catch (Exception e){}



    }

    private void bindClickListeners(){
        // Both buttons open the same MemberSelectSheet over the current To members, with type 1
        // for conference and type 2 for broadcast.
        conferenceStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MemberSelectSheet recurrenceSheet = new MemberSelectSheet();
                    // toMembers is passed by reference, so the sheet sees the list as of the
                    // latest rebuild.
                    recurrenceSheet.setup(TaskLogFragment3.this,toMembers,task,1,TaskLogFragment3.this);
                    recurrenceSheet.show(TaskLogFragment3.this.getChildFragmentManager(), "Recurrence");
                }catch (Exception e){}
            }
        });
        broadcastStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MemberSelectSheet recurrenceSheet = new MemberSelectSheet();
                    recurrenceSheet.setup(TaskLogFragment3.this,toMembers,task,2,TaskLogFragment3.this);
                    recurrenceSheet.show(TaskLogFragment3.this.getChildFragmentManager(), "Recurrence");
                }catch (Exception e){}
            }
        });
    }

    @Override
    public void onMessage(String message) {}

    /**
     * Section for the task's creator: a header with no more button and rows filled from the
     * employee record of the creator id.
     */
    private class CreatedBySection extends StatelessSection {

        private final String title;
        private final List<Members> members;

        CreatedBySection(String title, List<Members> members) {
            // The first layout is used for the section header and the second for each member row.
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.members = members;
        }

        @Override
        public int getContentItemsTotal() {
            return members.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View v) {
            return new SectionViewHolder(v);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View v) {
            return new MemberViewHolder(v);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
            SectionViewHolder holder = (SectionViewHolder) viewHolder;
            holder.titleText.setText(title);
            // The creator section never offers the more button.
            holder.moreButton.setVisibility(View.GONE);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MemberViewHolder holder = (MemberViewHolder) viewHolder;
            try {
                final Members item = members.get(position);
                // The employee record is read on the main thread for every bind; if it is null,
                // the dereference below throws and the outer catch leaves the rest of the row
                // unbound.
                HierarchyEmployeT employeT = DataRepository.getInstance(getContext()).getEmployeeById(item.getToId());
                holder.createdByText.setText("" + employeT.getEmpName());
                holder.remarksText.setText(""+employeT.getDesignation());
                // The number is kept as the button's tag so the shared click listener can read it
                // back; a missing number becomes the text "null".
                holder.callButton.setTag(""+employeT.getContactNumber());
                holder.stageText.setVisibility(View.GONE);
                holder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                holder.callButton.setVisibility(View.VISIBLE);
                holder.chatButton.setVisibility(View.GONE);
                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String number = view.getTag().toString();
                                // Only a number that passes AppUtils.isValidString leads to a
                                // call.
                                if (AppUtils.isValidString(number)) {

                                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                                    callIntent.setData(Uri.parse("tel:" + number));
                                    // ACTION_CALL needs CALL_PHONE, so the grant is rechecked at
                                    // click time; if it is missing, a toast is shown and no call
                                    // starts.
                                    if (ContextCompat.checkSelfPermission(getContext(),
                                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                        return;
                                    }
                                    getContext().startActivity(callIntent);
                                }

                        }catch (Exception e){}
                    }
                });

                try {
                    // The avatar URL is the profile image base plus ownerId, "_", member id and
                    // ".png"; for owner "O1" and member "E7" it ends in "O1_E7.png".
                    String url = AppConfig.getInstance().profileImageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + item.getToId() + ".png";
                    Uri uri = Uri.parse(url);
                    holder.avatar.setImageURI(uri);
                }catch (Exception e){}



                holder.rootView.setTag(item);

            }catch (Exception e){}
        }
    }

    /**
     * Section for type "1" members: it shows stage text, call and, in mode 2, chat buttons, and
     * its header can start a selection of more members.
     */
    private class ToMembersSection extends StatelessSection {
        private final String title;
        private final List<MemberListT> memberList;

        ToMembersSection(String title, List<MemberListT> memberList) {
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.memberList = memberList;
        }
        @Override
        public int getContentItemsTotal() {
            return memberList.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View v) {
            return new SectionViewHolder(v);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View v) {
            return new MemberViewHolder(v);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
            SectionViewHolder holder = (SectionViewHolder) viewHolder;
            holder.titleText.setText(title);
            holder.moreButton.setVisibility(View.GONE);

            // Group types 1 to 4 never show the more button. For other tasks it shows only when
            // the current user created the task and isComp is not 1; for example, type 0 with the
            // creator viewing and isComp 0 shows it.
            if (AppUtils.isValidString("" + task.getIsGrpTask())) {
                if (task.getIsGrpTask() == 1 || task.getIsGrpTask() == 2 || task.getIsGrpTask() == 3 || task.getIsGrpTask() == 4) {
                    holder.moreButton.setVisibility(View.GONE);
                } else {
                    if (task.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                        if (task.getIsComp() != 1) {
                            holder.moreButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.moreButton.setVisibility(View.GONE);
                        }
                    } else {
                        holder.moreButton.setVisibility(View.GONE);
                    }
                }
            } else {
                if (task.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                    if (task.getIsComp() != 1) {
                        holder.moreButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.moreButton.setVisibility(View.GONE);
                    }
                } else {
                    holder.moreButton.setVisibility(View.GONE);
                }
            }



            // The listener is attached in every case but can only be reached while the button is
            // visible.
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // SelectionCache is reset before the hierarchy selection screen is launched.
                        SelectionCache.reset();
                        Intent intent = new Intent(activity, HierarchySelectionActivity.class);
                        // Request code 2 differs from the 3 used by the Cc section, so the two
                        // selection results can be told apart in the activity's onActivityResult.
                        activity.startActivityForResult(intent, 2);


                    }catch (Exception e ){}

                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MemberViewHolder holder = (MemberViewHolder) viewHolder;
            try {
                final MemberListT item = memberList.get(position);
                // The employee record is used only for the phone number; the name and designation
                // come from the member row itself.
                HierarchyEmployeT employeT = DataRepository.getInstance(getContext()).getEmployeeById(item.getToId());
                holder.createdByText.setText("" + item.getToName());
                holder.remarksText.setText(""+item.getDesignation());

                // With a task category, the stage text is "New" when the member has a status but
                // the task has no stage id, and otherwise the sub-category name for the member's
                // status. Without a category, it is the work-status name, or "New" when there is
                // no status.
                if(AppUtils.isValidString(task.getTaskCatgId())){
                    if(AppUtils.isValidString(item.getStatus()) && !AppUtils.isValidString(task.getTskStageId())){
                        holder.stageText.setText("New");
                    }
                    else{
                        // Uses the subCategoryNames filled by loadMasterData; a status with no
                        // entry in the map, or any status before the map is loaded, shows as "null".
                        HashMap<String, String> names = subCategoryNames;
                        holder.stageText.setText(""+ (names != null ? names.get(item.getStatus()) : null));
                    }
                }
                else{
                    if(AppUtils.isValidString(item.getStatus())) {
                        holder.stageText.setText("" + statusNames.get(item.getStatus()));
                    }
                    else{
                        holder.stageText.setText("New");
                    }

                }


                holder.stageText.setVisibility(View.VISIBLE);
                try {
                    String url = AppConfig.getInstance().profileImageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + item.getToId() + ".png";
                    Uri uri = Uri.parse(url);
                    holder.avatar.setImageURI(uri);
                }catch (Exception e){}



                // The call number comes from the employee record and is stored as the button's tag
                // for the click listener below.
                holder.callButton.setTag(employeT != null ? ""+employeT.getContactNumber() : "");
                holder.callButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                holder.callButton.setVisibility(View.VISIBLE);
                holder.chatButton.setTag(item);
                // Chat opens only in mode 2; otherwise the button is hidden and keeps no listener
                // from this bind.
                if(mode==2){
                    holder.chatButton.setVisibility(View.VISIBLE);
                    holder.chatButton.setColorFilter(ContextCompat.getColor(activity, R.color.txt_color_highlight));
                    holder.chatButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intentMessage = new Intent(getContext(), ChatRoomActivity.class);
                            intentMessage.putExtra("toId", item.getToId());
                            intentMessage.putExtra("toName", item.getToName());
                            // The chat room is opened with the member's id and name and isGrp set
                            // to 0.
                            intentMessage.putExtra("isGrp", 0);
                            startActivity(intentMessage);
                        }
                    });
                }
                else{
                    holder.chatButton.setVisibility(View.GONE);
                }

                holder.rootView.setTag(item);
                // Tapping a row opens UserLogDetailsActivity for this member, passing the row's
                // refId as the taskId together with the task app type.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(),UserLogDetailsActivity.class);
                        intent.putExtra("appType",StatusCodes.TASK_APP_TYPE);
                        intent.putExtra("taskId",item.getRefId());
                        intent.putExtra("name",item.getToName());
                        TaskLogFragment3.this.startActivity(intent);
                    }
                });

                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String number = view.getTag().toString();
                            if (AppUtils.isValidString(number)) {

                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + number));
                                if (ContextCompat.checkSelfPermission(getContext(),
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    AppUtils.showCenterToast(getContext(), "Enable Call Permission.");
                                    return;
                                }
                                getContext().startActivity(callIntent);
                            }
                        }catch (Exception e){}
                    }
                });

            }catch (Exception e){}
        }
    }

    /**
     * Section for type "2" members: only name, designation and avatar, with no stage, call or
     * chat.
     */
    private class CcMembersSection extends StatelessSection {
        private final String title;
        private final List<MemberListT> memberList;
        CcMembersSection(String title, List<MemberListT> memberList) {
            super(R.layout.adapter_section_members, R.layout.adapter_members);
            this.title = title;
            this.memberList = memberList;
        }
        @Override
        public int getContentItemsTotal() {
            return memberList.size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View v) {
            return new SectionViewHolder(v);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View v) {
            return new MemberViewHolder(v);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
            SectionViewHolder holder = (SectionViewHolder) viewHolder;
            holder.titleText.setText(title);
            // The more button is hidden here, so the listener set below fires only if something
            // later makes it visible.
            holder.moreButton.setVisibility(View.GONE);

            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SelectionCache.reset();

                        Intent intent = new Intent(activity,HierarchySelectionActivity.class);
                        // Request code 3 marks a Cc selection, unlike the 2 used by the To
                        // section.
                        activity.startActivityForResult(intent,3);

                    }catch (Exception e){}
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MemberViewHolder holder = (MemberViewHolder) viewHolder;
            try {
                final MemberListT item = memberList.get(position);
                holder.createdByText.setText("" + item.getToName());
                holder.remarksText.setText(""+item.getDesignation());
                // Cc rows hide stage, call and chat, since these views may be left visible when a
                // row is reused.
                holder.stageText.setVisibility(View.GONE);
                holder.callButton.setVisibility(View.GONE);
                holder.chatButton.setVisibility(View.GONE);
                try {
                    String url = AppConfig.getInstance().profileImageBaseUrl + UserSession.getInstance(getContext()).getOwnerId() + "_" + item.getToId() + ".png";
                    Uri uri = Uri.parse(url);
                    holder.avatar.setImageURI(uri);
                }catch (Exception e){}
                holder.rootView.setTag(item);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(task.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                            task.getIsComp().intValue();
                        }

                    }
                });
            }catch (Exception e){}
        }
    }

    /**
     * Holds the header title and the more button for each section header.
     */
    private class SectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleText, moreButton;

        private SectionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            moreButton = itemView.findViewById(R.id.btn_more);
        }

    }

    /**
     * Caches the views of a member row, which all three sections bind in their own way.
     */
    private class MemberViewHolder extends RecyclerView.ViewHolder {
        private final ImageView callButton;
        private final ImageView chatButton;
        private final TextView stageText;
        private final TextView createdByText;
        private final TextView remarksText;
        private final SimpleDraweeView avatar;
        private final View rootView;
        private MemberViewHolder(View itemView) {
            super(itemView);
            callButton = itemView.findViewById(R.id.img_call);
            chatButton = itemView.findViewById(R.id.img_chat);
            stageText = itemView.findViewById(R.id.txt_stage);
            remarksText = itemView.findViewById(R.id.txt_remarks);
            avatar = itemView.findViewById(R.id.image);
            createdByText = itemView.findViewById(R.id.txt_created_by);
            // The whole row view is kept so sections can tag it with the bound item and attach row
            // clicks.
            rootView = itemView;
        }
    }
}
