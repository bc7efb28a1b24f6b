/*
 * Collects a meeting or note (title, description, optional date and time, invited members and one
 * attachment) and saves it to Firestore. Member chips come back from an invite screen through
 * onActivityResult, and picked files pass a size check before showAttachment keeps them. The
 * fields memberIds, attachmentPaths and meetingDateTime hold this state between the UI callbacks
 * and the save. Saving from the menu first runs UploadTask when an attachment is shown, and that
 * task then calls createNote. Otherwise createNote runs directly. createNote writes a follow-up,
 * member rows, the task and a notification, then closes the activity. onViewCreated must bind
 * every view before setupListeners runs, because each listener uses those fields.
 */
package app.meeting;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import common.db.tables.HierarchyEmployeT;

import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentReference;
import app.network.ApiResponse;

import app.ui.dialog.AttachmentDialog;
import app.sync.UploadInfo;
import app.config.ApiClient;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.callbacks.MessageListener;
import app.request.ContactJsonBuilder;
import app.ticketing.TicketViewModel;
import app.viewmodel2.TaskViewModel;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.util.FileOpener;
import app.util.MediaTypes;
import app.util.PickerLauncher;
import app.util.Preferences;
import app.util.SelectionCache;
import app.util.StatusCodes;
import app.util.UserSession;
import taskmanager.roomdb.converters.FirestoreConstants;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskListT;

public class MeetingCreationFragment extends Fragment implements ImagePickerCallback, MessageListener, VideoPickerCallback, AudioPickerCallback, FilePickerCallback {

    /**
     * Ids of members shown as chips. addMemberChip adds one id per chip, the chip's close icon
     * removes it, and createNote reads the list as the participants. Adding the same member twice
     * gives two entries, but createNote creates only one member row per id.
     */
    public final List<String> memberIds = new ArrayList<>();
    public TextView attachmentText, fileNameText,fileAttachmentText;
    public LinearLayout fileLayout;
    public ImageView fileCloseIcon;
    public EditText titleEdit, descEdit,timeEdit;
    public TextView inviteText;
    public ChipGroup userChipGroup;

    /**
     * Receives callbacks from DateTimePicker3. createNote later compares meetingDateTime against
     * the pattern "yyyy-MM-dd HH:mm:ss" and splits it on the space and then on colons, so the
     * stored string has to match that layout.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onCleared() { //cancle
            // Clearing the time makes createNote treat the entry as an untimed note. The notify
            // box is unchecked because the reminder it sets needs a time.
            meetingDateTime = "";
            timeEdit.setText("");
            notifyCheck.setChecked(false);
        }

        @Override
        public void onDateTimeSelected(String date) {
            meetingDateTime = date;
        }

        @Override
        public void onTextSelected(String today) {

        }
        @Override
        public void onDateSelected(Date date) {

            try {
                // The display text is for the user only; createNote never reads it. For example, 2
                // May 2024 at 10:03 shows as "Thu, 2 May 24, 10:03 AM" in an English locale.
                displayDateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                timeEdit.setText("" + displayDateFormat.format(date));
            } catch (Exception e) {
            }
        }
    };
    public CheckBox notifyCheck;
    public Button saveTaskButton;

    public DateFormat displayDateFormat;
    public SimpleDateFormat dateFormat, timeFormat;
    public DateHelper dataStore;


    public PickerLauncher attachmentHelper;
    public UserSession session;
    /**
     * Holds at most one path, because showAttachment clears the list before it adds. The list
     * stays null until onViewCreated or the first showAttachment call.
     */
    public ArrayList<String> attachmentPaths = null;
    /**
     * Replaced by the comma-split ids returned from the invite screen. Arrays.asList gives a
     * fixed-size list, so it is only read and never added to.
     */
    public List<String> selectedMembers = new ArrayList<>();

    /**
     * Null until a time is picked and empty after the picker is cleared. The
     * AppUtils.isValidString checks on it decide between meeting and note throughout createNote.
     */
    public String meetingDateTime;
    public TaskListT task;
    /**
     * Rebuilt at the start of every createNote run. It ends up as the de-duplicated participants
     * plus the creator, and the creator is then removed from it before the notification is built.
     */
    public List<String> users;

    @Override
    public void onError(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The size comes from File.length, which gives 0 for a missing file. A missing file therefore
     * passes the size check, and showAttachment is still reached with its path.
     */
    @Override
    public void onMessage(String path) {
        try {
            File f = new File(path);
            long size = f.length();
            if (isFileSizeAllowed(size)) {
                showAttachment(path);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFilesChosen(List<ChosenFile> files) {
        // Each file passes the size check on its own. Because showAttachment replaces the list
        // each time, only the last accepted file stays attached.
        for (ChosenFile item : files) {
            if (isFileSizeAllowed(item.getSize())) {
                showAttachment(item.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> files) {
        // ChosenImage is handled through its ChosenFile supertype, so images take the same size
        // check and display path as plain files.
        for (ChosenFile item : files) {
            if (isFileSizeAllowed(item.getSize())) {
                showAttachment(item.getOriginalPath());
            }
        }
    }
    @Override
    public void onVideosChosen(List<ChosenVideo> files) {
        for (ChosenFile item : files) {
            if (isFileSizeAllowed(item.getSize())) {
                showAttachment(item.getOriginalPath());
            }
        }
    }
    @Override
    public void onAudiosChosen(List<ChosenAudio> files) {
        for (ChosenFile item : files) {
            if (isFileSizeAllowed(item.getSize())) {
                showAttachment(item.getOriginalPath());
            }
        }
    }

    /**
     * Keeps this one path and shows the attachment label and file row. fileNameText holds the full
     * path, and the save menu reads it back to decide whether to upload.
     */
    public void showAttachment(String path) {

        try {
            if (!AppUtils.isValidString(path)) {
                return;
            }
            if (attachmentPaths == null) {
                attachmentPaths = new ArrayList<>();
            }
            attachmentPaths.clear();
            attachmentPaths.add(path);
            attachmentText.setVisibility(View.VISIBLE);
            fileLayout.setVisibility(View.VISIBLE);
            File f = new File(path);
            fileAttachmentText.setText("" + f.getName());
            fileNameText.setText(path);
        } catch (Exception e) {

        }
    }

    /**
     * The limit is 20,000,000 bytes counted in decimal. A file of 20,000,001 bytes is refused with
     * a toast, while exactly 20,000,000 bytes is accepted.
     */
    public final boolean isFileSizeAllowed(long size) {
        if (size > 20000000L) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }

        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here so that onActivityResult can pass results on even if the attachment menu
        // was never used. Opening the attachment menu replaces it with the launcher returned by
        // the dialog.
        attachmentHelper = new PickerLauncher(this);

        TaskViewModel viewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        TicketViewModel ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results marked RESULT_OK are read. Request code 1 matches the invite screen started
        // from inviteText, so "finalMembers" such as "12,40" becomes ["12","40"] and is turned
        // into chips.
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1) {

                    final Bundle extras = data.getExtras();
                    if (extras != null) {
                        String members = extras.getString("finalMembers");
                        if (AppUtils.isValidString(members)) {
                            selectedMembers = Arrays.asList(members.split(","));
                        }
                    }
                    // Runs for every successful code-1 result. When the extras or the string are
                    // missing, it adds chips again for whatever selectedMembers already holds.
                    addSelectedMemberChips();
                }
            }
            // Every request code, code 1 included, is passed to the picker helper so it can handle
            // its own results. An exception skips this call, but super is still called.
            attachmentHelper.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the save and attachment
        // items would not appear.
        setHasOptionsMenu(true);

        displayDateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        timeFormat = new SimpleDateFormat("HH:mm");
        session = UserSession.getInstance(getContext());
        // Both singletons are taken with the context available at onCreate. dataStore is the
        // DateHelper that createNote uses for the past-time check.
        dataStore = DateHelper.getInstance(getContext());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_delete, menu);
        // The shared save/delete menu is reused here. Delete is hidden because there is nothing
        // yet to delete while creating.
        menu.findItem(R.id.menu_delete).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meeting_creation_fragment, container, false);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            // Each tap builds a new dialog and replaces attachmentHelper. Later activity results
            // therefore go to the picker the dialog set up, with this fragment as both of its
            // callbacks.
            case R.id.menu_attachment: {
                AttachmentDialog dialog = new AttachmentDialog();
                attachmentHelper = dialog.setupPicker(this, this);
                dialog.show(getChildFragmentManager(), "Attachment");
                break;
            }
            // The checks run in this order. A description is required. A shown attachment path
            // needs a network connection. A shown path together with a non-empty attachmentPaths
            // uploads first, and UploadTask then calls createNote with the result. Every other
            // case saves with no attachment. The title is optional.
            case R.id.menu_save: {
                try {
                    String desc = descEdit.getText().toString();
                    String path = fileNameText.getText().toString();
                    if (!AppUtils.isValidString(desc)) {
                        AppUtils.showCenterToast(getContext(), "Please enter meeting description");
                    } else if (AppUtils.isValidString(path) && !AppUtils.isNetworkConnected(getContext())) {
                        AppUtils.showCenterToast(getContext(), "No internet connection");
                    } else if (attachmentPaths != null && attachmentPaths.size() > 0 && AppUtils.isValidString(path)) {
                        UploadTask task = new UploadTask(getActivity(), path);
                        task.execute();
                    } else {
                        createNote(null);
                    }
                } catch (Exception e) {

                }
                break;
            }

            case android.R.id.home: {
                // Home closes the hosting activity without saving anything.
                getActivity().finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart sets "task_read_view" to 0 and onResume then sets it to 1. Because onStart
        // always runs before onResume, the stored value is 1 while this screen is in front.
        Preferences.getInstance(getContext()).putInt("task_read_view", 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        Preferences.getInstance(getContext()).putInt("task_read_view", 0);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        try {
            // The list is created before any view is bound, so the close listener and the save
            // path can use it even if binding fails part way.
            if (attachmentPaths == null) {
                attachmentPaths = new ArrayList<>();
            }
            fileNameText = view.findViewById(R.id.txt_file);
            fileAttachmentText = view.findViewById(R.id.file_attachment);
            fileLayout = view.findViewById(R.id.file_lay);
            fileCloseIcon = view.findViewById(R.id.img_file_close);
            attachmentText = view.findViewById(R.id.attachment);
            titleEdit = view.findViewById(R.id.meeting_title);
            descEdit = view.findViewById(R.id.meeting_desc);
            timeEdit = view.findViewById(R.id.meeting_time);
            inviteText = view.findViewById(R.id.txt_invite);
            notifyCheck = view.findViewById(R.id.notify_check);
            userChipGroup = view.findViewById(R.id.user_chip_grp);
            saveTaskButton = view.findViewById(R.id.btn_save_task);
            // The layout's own save button is hidden, so saving is done only through the menu
            // item.
            saveTaskButton.setVisibility(View.GONE);

            // Listeners are attached only after every view has been found. If an exception occurs
            // while binding, no listener is attached.
            setupListeners();
        } catch (Exception e) {

        }
    }

    public final void setupListeners() {
        // Closing the attachment hides its row and empties attachmentPaths. The save menu then
        // skips the upload, because it needs that list to be non-empty.
        fileCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    attachmentText.setVisibility(View.GONE);
                    fileLayout.setVisibility(View.GONE);
                    attachmentPaths.clear();
                } catch (Exception e) {
                }
            }
        });
        fileAttachmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the single stored path. An empty list throws here, and the exception
                    // is swallowed.
                    new FileOpener(getContext()).openFile(attachmentPaths.get(0));
                } catch (Exception e) {
                }
            }
        });
        timeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date d = new Date();
                // The picker opens at the current time on every tap; it is not started from the
                // previously chosen time.
                DateTimePicker3.create("Date & Time",d, dateTimeListener, getChildFragmentManager()).show();
            }
        });
        inviteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The selection cache is reset before each launch. Request code 1 sends the
                    // result to the member branch of onActivityResult, and "tType" is passed as
                    // "0".
                    SelectionCache.reset();
                    Intent intent = new Intent(getContext(), DesignationBasedViewActivity.class);
                    intent.putExtra("tType", "0");
                    startActivityForResult(intent, 1);
                } catch (Exception e) {

                }
            }
        });
        // Checking the box is allowed only once a meeting time exists. Otherwise the check is
        // undone straight away and the user is asked to pick a time.
        notifyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (AppUtils.isValidString(meetingDateTime)) {
                    notifyCheck.setChecked(isChecked);
                } else if (isChecked) {
                    notifyCheck.setChecked(false);
                    AppUtils.showCenterToast(getContext(), "Please select meeting time.");
                }
            }
        });
    }

    /**
     * Each selected id that has a record in the employee map becomes a chip, and ids without a
     * record are skipped. The chip group is made visible only when at least one chip is added.
     */
    public final void addSelectedMemberChips() {

        if (selectedMembers != null) {
            ContentDataStore dataStore = ContentDataStore.getInstance(getContext());
            HashMap<String, HierarchyEmployeT> map = dataStore.getEmployeeMapByIds(selectedMembers);

            for (int i = 0; i < selectedMembers.size(); i++) {
                // Ids with no entry in the employee map give a null member here and are skipped.
                HierarchyEmployeT member = map.get(selectedMembers.get(i));
                if (member == null) {
                    continue;
                }
                userChipGroup.setVisibility(View.VISIBLE);
                addMemberChip(member);
            }
        }
    }

    /**
     * The chip tag stores the employee id, so that the close icon can remove that same id from
     * memberIds when it removes the chip view.
     */
    public final void addMemberChip(HierarchyEmployeT member) {
        final Chip chip = new Chip(getContext());
        chip.setText("" + member.getEmpName());
        chip.setTag("" + member.getEmpId());
        chip.setCheckable(false);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    userChipGroup.removeView(v);
                    String id = v.getTag().toString();
                    memberIds.remove(id);
                } catch (Exception e) {
                }
            }
        });
        userChipGroup.setVisibility(View.VISIBLE);
        memberIds.add(member.getEmpId());
        userChipGroup.addView(chip);
    }


    /**
     * The work runs 500 ms later on a Handler created on the calling thread; both callers are on
     * the main thread. Writes go out in this order: follow-up, member batch, task, then
     * notification, and each result is ignored. A past meeting time stops the save before any
     * write. Any exception inside shows "Unable to save".
     */
    public final void createNote(UploadInfo attachment) {

        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {

                        // Only the ids of these references are used to link the records. The task
                        // reference id becomes the follow-up refId, each member refId, the
                        // notification refId and the taskId.
                        DocumentReference taskCol = FirestoreConstants.getInstance().getCollection(FirestoreConstants.taskList);
                        DocumentReference followUpCol = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                        String title = titleEdit.getText().toString(), desc = descEdit.getText().toString();
                        if (AppUtils.isValidString(meetingDateTime)) {
                            // A meeting time that is not later than the current moment is refused,
                            // and the method returns before anything is written.
                            if (dataStore.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", meetingDateTime)) {
                                AppUtils.showCenterToast(getContext(), "Please select valid Meeting Date & Time.");
                                return;
                            }
                        }

                        users = new ArrayList<>();

                        //Create Task
                        int _id = new Random().nextInt(100000) + 1000;
                        task = new TaskListT();
                        task.set_id(_id);
                        task.setCreatedDate(System.currentTimeMillis());
                        task.setCreatedBy(session.getUserId());
                        task.setCreatedName(session.getDisplayName());

                        //Create Follow-up
                        FollowupListT followupListT = new FollowupListT();
                        followupListT.setRefId(taskCol.getId());
                        String otherRemarks = "";
                        // When a title is present, the remarks are the title and description on
                        // two lines, meeting type is 1, and desc adds a third line with the
                        // meeting time. Without a title, the remarks are the description alone.
                        if (AppUtils.isValidString(title)) {
                            otherRemarks = title + "\n" + desc;
                            followupListT.setRemarks(otherRemarks);
                            followupListT.setMeetingType(1);
                            otherRemarks = title + "\n" + desc + "\n" + "Meeting Time - " + meetingDateTime;

                        } else {
                            followupListT.setRemarks("" + desc);
                            otherRemarks = desc + "\n" + "Meeting Time - " + meetingDateTime;
                        }
                        followupListT.setDesc(otherRemarks);
                        if (attachment != null) {
                            followupListT.setFileType(attachment.getType());
                            followupListT.setRemoteFile(attachment.getUrl());
                            followupListT.setFileName(attachment.getName());
                            followupListT.setLocalFile(attachment.getPath());
                        }
                        followupListT.setFollowupType("23");
                        followupListT.setAppType(StatusCodes.APP_TYPE);
                        if(AppUtils.isValidString(meetingDateTime)){
                            // Keeps only the date part before the first space. For example,
                            // "2024-05-02 10:03:00" gives the list ["2024-05-02"].
                            String[] strs = meetingDateTime.split(" ");
                            String fDate = strs[0];
                            List<String> list = new ArrayList<>();
                            list.add(fDate);
                            followupListT.setTaskDate(list);
                        }
                        followupListT.setStageId("");
                        followupListT.setUserId(session.getUserId());
                        followupListT.setOwnerId(session.getOwnerId());
                        followupListT.setModifiedBy(""+session.getUserId());
                        followupListT.setModifiedName(""+session.getDisplayName());
                        String cDate = DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern);
                        followupListT.setMDate(cDate);
                        followupListT.setLastUpdateTime(System.currentTimeMillis());
                        followupListT.setServerLatestTime(null);
                        followupListT.setFollowupId(followUpCol.getId());
                        followupListT.setFbFollowUpRefId(followUpCol.getId());
                        // The follow-up is written before any member row or the task is written.
                        followUpCol.set(followupListT);

                        task.setNote("" + desc);
                        task.setTitle(title);
                        task.setOwnerId(session.getOwnerId());
                        task.setProjectId("" + session.getProjectId());

                        if (attachment != null) {
                            task.setFileType(attachment.getType());
                            task.setRemoteFile(attachment.getUrl());
                            task.setFileName(attachment.getName());
                            task.setLocalFile(attachment.getPath());
                        }

                        //Assign Members
                        List<String> users = new ArrayList<>();
                        List<String> memberIds = new ArrayList<>();
                        HashMap<String, HierarchyEmployeT> map=null;

                        //If no participants are selected then assign automatically
                        if (MeetingCreationFragment.this.memberIds != null && MeetingCreationFragment.this.memberIds.size() <= 0) {
                            MeetingCreationFragment.this.memberIds.add(session.getUserId());
                        }
                        if (MeetingCreationFragment.this.memberIds != null) {
                            users.addAll(MeetingCreationFragment.this.memberIds);
                        }
                        if (users.size() > 0) {
                            ContentDataStore contentDataStore = ContentDataStore.getInstance(getContext());
                            // The map is fetched only when users is not empty. Because of the
                            // creator fallback, that holds whenever the memberIds field exists.
                            map = contentDataStore.getEmployeeMapByIds(users);
                        }
                        List<MemberListT> members = new ArrayList<>();
                        // All member rows are collected into one batch, which is committed only if
                        // at least one row was built.
                        WriteBatch batchWriter = FirestoreConstants.getInstance().getRootCollection();

                        for (int i = 0; i < users.size(); i++) {
                            String id = users.get(i);
                            // The outer users list is still empty here; an id already given a row
                            // on this pass is skipped.
                            if (!MeetingCreationFragment.this.users.contains(id) && !memberIds.contains(id)) {
                                HierarchyEmployeT employeT = map.get(id);
                                if (employeT == null) {
                                    continue;
                                }
                                MemberListT memberListT = new MemberListT();
                                memberListT.setAppType(StatusCodes.APP_TYPE);
                                memberListT.setToId(employeT.getEmpId());
                                memberListT.setToName(employeT.getEmpName());
                                memberListT.setDesignation(employeT.getDesignation());
                                memberListT.setUserId(session.getUserId());
                                memberListT.setOwnerId(session.getOwnerId());
                                memberListT.setStatus("1");
                                memberListT.setMemberStatus("1");
                                memberListT.setRefId(taskCol.getId());
                                if (MeetingCreationFragment.this.memberIds != null && MeetingCreationFragment.this.memberIds.contains(id)) {
                                    memberListT.setMemberType("1");
                                }
                                memberListT.setLastUpdateTime(System.currentTimeMillis());

                                //Save member
                                DocumentReference memberColl = FirestoreConstants.getInstance().getCollection(FirestoreConstants.memberList);
                                memberListT.setMemberId(memberColl.getId());
                                memberListT.setFbMemberRefId(memberColl.getId());
                                batchWriter.set(memberColl, memberListT);
                                members.add(memberListT);
                                memberIds.add(id);
                            }
                        }
                        if (members.size() > 0) {
                            batchWriter.commit();
                        }

                        if (AppUtils.isValidString(meetingDateTime)) {
                            // The reminder is the meeting time; with notify checked the shift
                            // below moves it five minutes earlier.
                            task.setReminderDate(meetingDateTime);
                        }

                        //Save Task
                        if (AppUtils.isValidString(meetingDateTime)) {
                            task.setTaskType(2);
                            // For "2024-05-02 10:03:00" the parts are "2024-05-02" and "10:03:00",
                            // so the start date is "2024-05-02" and the start time is "10:03".
                            // Timed entries get task type 2 and untimed ones get type 1.
                            String[] strings = meetingDateTime.split(" ");
                            String[] timeStrings = strings[1].split(":");
                            task.setStartDate(strings[0]);
                            task.setTaskStartTime(timeStrings[0] + ":" + timeStrings[1]);
                            task.setStartDate(strings[0]);
                        } else {
                            task.setTaskType(1);
                        }
                        task.setStatus("1");

                        // With notify checked, the reminder is five minutes before the meeting.
                        // For example "2024-05-02 10:03:00" becomes "2024-05-02 09:58:00".
                        if (AppUtils.isValidString(meetingDateTime)) {
                            if (notifyCheck.isChecked()) {
                                meetingDateTime = DateTimeUtils.formatDateTime(DateTimeUtils.parseDateToMillis(meetingDateTime) - 5 * 60 * 1000);
                                task.setReminderDate(meetingDateTime);
                            }
                        }

                        // The creator is always included in the task's user list, and ids are
                        // copied into the field without duplicates. For example, members A and B
                        // with creator C give a count of 3.
                        if(!users.contains(session.getUserId())){
                            users.add(session.getUserId());
                        }
                        for(int i=0;i<users.size();i++){
                            if(!MeetingCreationFragment.this.users.contains(users.get(i))){
                                MeetingCreationFragment.this.users.add(users.get(i));
                            }
                        }
                        task.setUsers(MeetingCreationFragment.this.users);
                        task.setCount(MeetingCreationFragment.this.users.size());
                        task.setLastUpdateTime(System.currentTimeMillis());
                        task.setTaskId(taskCol.getId());
                        taskCol.set(task);

                        AppUtils.showCenterToast(getContext(), "Note Created successfully.");
                        //Send notification to participants
                        MeetingCreationFragment.this.users.remove(session.getUserId());
                        DocumentReference notificationCol = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                        NotificationsT notificationsT = new NotificationsT();
                        notificationsT.setAppType("" + StatusCodes.APP_TYPE);
                        notificationsT.setRefId(taskCol.getId());
                        // Notify shifts meetingDateTime five minutes earlier but leaves it a valid
                        // time, so a timed entry still gets the "New Meeting" title here.
                        if (AppUtils.isValidString(meetingDateTime)) {
                            notificationsT.setTitle("New Meeting");
                            notificationsT.setDesc("Meeting created by '" + session.getDisplayName() + "'");
                        } else {
                            notificationsT.setTitle("New Note");
                            notificationsT.setDesc("Note created by '" + session.getDisplayName() + "'");
                        }
                        notificationsT.setUsers(MeetingCreationFragment.this.users);
                        notificationsT.setLastUpdateTime(System.currentTimeMillis());
                        notificationsT.setNotifyId(notificationCol.getId());
                        notificationCol.set(notificationsT);
                        // The activity closes as soon as all four writes are issued, without
                        // waiting for any of them to finish.
                        getActivity().finish();
                    } catch (Exception e) {
                        AppUtils.showCenterToast(getContext(), "Unable to save. Please try again.");
                    }
                }
            }, 500);
        } catch (Exception e) {

        }

    }


    /**
     * Uploads the single attachment off the main thread while a progress dialog is shown. On
     * success it hands the filled UploadInfo to createNote.
     */
    public class UploadTask extends AsyncTask<String, Integer, ApiResponse> {

        public final Activity activity;
        public ProgressDialog progressDialog;
        public final String filePath;
        public UploadInfo attachment;

        public UploadTask(Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the dialog is already showing before the
            // upload starts.
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }

        @Override
        public ApiResponse doInBackground(String... strings) {
            ApiResponse apiResponse = null;
            try {
                if (!AppUtils.isNetworkConnected(activity)) {
                    apiResponse = new ApiResponse();
                    apiResponse.setStatus("0");
                    apiResponse.setMessage("No internet connection");
                } else {

                    attachment = new UploadInfo();
                    // Type 1 is image, 3 is video, 2 is audio and 4 is anything else. The checks
                    // run in that order, so the first matching extension list decides the type.
                    int type = 4;
                    if (MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS)) {
                        type = 1;
                    } else if (MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS)) {
                        type = 3;
                    } else if (MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS)) {
                        type = 2;
                    }

                    File file = new File(filePath);
                    attachment.setType(type);
                    attachment.setName(file.getName());
                    attachment.setPath(filePath);

                    // On success, the response data is expected to be a JSON array whose first
                    // object has a "url" field. That url replaces the data and is stored on the
                    // attachment.
                    apiResponse = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().uploadUrl, new ContactJsonBuilder(activity).buildDateJson(), filePath, false, null, 0);

                    if (apiResponse.isSuccess()) {
                        String resp = apiResponse.getData();
                        JSONArray array = new JSONArray(resp);
                        JSONObject obj = array.getJSONObject(0);
                        String url = obj.getString("url");
                        apiResponse.setData(url);
                        attachment.setUrl(url);
                    }
                }
            } catch (Exception e) {

            }

            // An exception leaves apiResponse as it was, which is null if the failure happened
            // before any assignment. onPostExecute treats null as a failed upload.
            return apiResponse;
        }

        @Override
        public void onPostExecute(ApiResponse resp) {

            // The dialog is closed before either outcome. Success goes on to createNote, and
            // failure shows the server message or "Upload failed".
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (resp != null && resp.isSuccess()) {
                createNote(attachment);
            } else {
                AppUtils.showCenterToast(activity, (resp != null ? resp.getMessage() : "Upload failed") + "");
            }
        }
    }


}
