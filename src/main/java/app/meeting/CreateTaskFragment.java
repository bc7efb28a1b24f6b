package app.meeting;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.hierarchy.DesignationBasedViewActivity;
import com.norrorex.on.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.WriteBatch;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import app.network.ApiResponse;

import common.db.tables.HierarchyEmployeT;
import common.db.tables.MastersT;

import app.config.ApiClient;
import app.config.AppConfig;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.callbacks.MessageListener;
import app.request.ContactJsonBuilder;
import app.picker.MasterPickerDialog;
import app.util.StatusCodes;
import app.util.PickerLauncher;
import app.calendar.CalendarUtils;
import app.util.DateHelper;
import app.util.FileOpener;
import app.util.MediaTypes;
import app.util.Preferences;
import app.util.DialogHelper;
import app.util.LookupTables;
import app.util.SelectionCache;
import app.util.UserSession;
import app.util.AppUtils;

import app.sync.UploadInfo;
import app.ui.dialog.AttachmentDialog;

import app.viewmodel2.FollowupViewModel;

import app.util.DateTimeUtils;

import app.viewmodel2.TaskViewModel;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import common.services.ReminderService;
import taskmanager.ui.NewLabelActivity;

/**
 * Creates a task with title, note, members, due date, reminder, label, recurrence and an attachment.
 */
public class CreateTaskFragment extends Fragment implements ImagePickerCallback, MessageListener,
        VideoPickerCallback, AudioPickerCallback, FilePickerCallback {
    /**
     * View elements
     */
    public TextView edtTaskType;
    public TextView edtLabel;
    public TextView txtFilePath;
    public TextView txtFileName;
    public TextView txtTo;
    public TextView txtCc;
    public TextView txtDue;
    public TextView txtReminder;
    public TextView txtHours;
    public TextView txtTaskType;
    public TextView txtLabel;
    public TextView txtAttachment;
    public TextView txtRecurrence;
    public TextView txtRecurrenceData;
    public TextView txtToMembersCount;
    /**
     * Reminder string from the date-time picker's formatted callback; cleared to "" by tapping the
     * shown value or by the picker's clear action, saved as the task's reminder date, and checked
     * at the end of saveTask to decide whether to schedule a reminder.
     */
    public String reminder;
    /**
     * Id of the label chosen in the label dialog; set to "" when the shown label is tapped, and
     * copied into the task on save.
     */
    public String labelId;
    public String labelName;
    /**
     * Category id chosen in the master picker; tapping the shown category sets it back to "".
     */
    public String taskCategoryId;
    /**
     * Set from the recurrence end date and passed to the recurrence dialog as its starting value;
     * saveTask itself uses endDate, not this field, for the task's due date.
     */
    public String dueDate;
    public String requiredHours;
    public ChipGroup toUserChipGroup;
    public ChipGroup ccUserChipGroup;

    /**
     * View Models
     */
    public TaskViewModel taskCreationVM;
    /**
     * Created in onActivityCreated and replaced by the picker the attachment sheet returns when
     * that sheet opens; onActivityResult forwards results to whichever instance is current.
     */
    public PickerLauncher attachmentPicker;
    public LinearLayout layFile;
    public ImageView imgFileClose;
    public UserSession userSession;
    /**
     * Rebuilt on every save as the distinct ids of the "to" members, the "cc" members and the
     * creator, in that order; the creator is removed again before the notification is built, so
     * only the other users are notified.
     */
    public List<String> taskUsers;
    /**
     * Replaced with an empty list at the start of each save; every member loop in saveTask skips
     * ids found in it.
     */
    public List<String> addedMembers;
    /**
     * Built in saveTask and reused: in the group and recurring paths the same object is changed
     * for each child or occurrence, and the reminder is scheduled from whatever state it holds
     * last.
     */
    public TaskListT taskListT;
    /**
     * Mutable copy of the ids returned for request code 1; addCcMembers removes these ids from the
     * cc selection.
     */
    public ArrayList<String> toMemberIds;
    /**
     * Mutable copy of the ids returned for request code 2; addCcMembers removes the "to" ids from
     * it in place.
     */
    public ArrayList<String> ccMemberIds;
    /**
     * Maps a recurrence type id to the name shown in the recurrence summary; filled in onCreate.
     */
    public HashMap<String, String> recurrenceTypes;

    /**
     * Recurrence data
     */
    public String startDate;
    /**
     * Used as the task's and the followups' due date and as the calendar event date; only
     * recurrenceListener sets it, so without a recurrence the task has no due date.
     */
    public String endDate;
    public String startTime;
    public String endTime;
    /**
     * Type "1" makes recurrenceListener store no occurrence dates, so saveTask then writes one
     * task instead of one per date.
     */
    public String recTypeId;
    public String everyTypeId;
    public int every;
    /**
     * The full date list from the recurrence dialog, stored on the task as is, whatever the type.
     */
    public List<String> datesList;
    public List<String> weeksList;
    /**
     * Dates for which saveTask writes separate occurrence tasks; onViewCreated starts it as an
     * empty list, and null or empty sends saveTask down the single-task path.
     */
    public List<String> recurrenceDates;

    public EditText edtNote;
    public EditText edtTitle;
    public TextView txtTapTaskTypes;
    public TextView txtTapLabel;
    public TextView txtTapToMember;
    public TextView txtTapCcMember;
    public TextView edtDueDate;
    public TextView edtReqHours;
    public TextView edtReminder;
    /**
     * The "userId" argument; when present initListeners adds it as a "to" chip before any picking.
     */
    public String initialMemberId;
    /**
     * The "leadId" argument, written as the task's parent lead id only when it is a non-empty
     * string.
     */
    public String leadId;
    /**
     * The "to" ids saveTask reads; chips add to it and their close icons remove from it, and adds
     * are not checked, so an id can be present more than once, which taskUsers then collapses.
     */
    public final List<String> selectedToIds = new ArrayList<>();
    /**
     * The "cc" ids saveTask reads, kept in step with the cc chips the same way as selectedToIds.
     */
    public final List<String> selectedCcIds = new ArrayList<>();
    /**
     * Receives the label picked in LabelPickerDialog, stores its id and title and shows the label
     * row; any exception, such as a null label, is swallowed and leaves the earlier values.
     */
    public LabelPickerDialog.LabelSelectionListener labelListener = new LabelPickerDialog.LabelSelectionListener() {
        @Override
        public void onLabelAction(TaskLabelT label) {
            try {
                labelId = label.getLabelId();
                labelName = label.getTitle();
                edtLabel.setText("" + labelName);
                txtLabel.setVisibility(View.VISIBLE);
                edtLabel.setVisibility(View.VISIBLE);
            } catch (Exception e) {}
        }
    };
    /**
     * Reminder picker callback: onDateTimeFormatted sets the value that is saved, while
     * onDateSelected only updates what is shown, so the shown and stored texts come from different
     * formats.
     */
    public DateTimeCallback dateTimeListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Clearing empties reminder, so saveTask schedules nothing; only the value view is
            // hidden, not the txtReminder caption.
            reminder = "";
            edtReminder.setVisibility(View.GONE);
        }

        @Override
        public void onDateTimeFormatted(String dateTime) {
            reminder = dateTime;
        }

        @Override
        public void onMessage(String message) {}

        @Override
        public void onDateSelected(Date date) {
            try {
                // The pattern gives a short weekday, the day, a short month, a two-digit year and
                // a 12-hour time with an AM/PM marker, in the device's default locale because none
                // is passed.
                DateFormat format = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                edtReminder.setText("" + format.format(date));
                txtReminder.setVisibility(View.VISIBLE);
                edtReminder.setVisibility(View.VISIBLE);
            } catch (Exception e) {}
        }
    };
    /**
     * 2 when a recurrence has been set, else 0
     */
    public int recurrenceState = 0;
    /**
     * Holds at most one path, because setAttachment clears it before adding; null until
     * onViewCreated or the first setAttachment creates it.
     */
    public ArrayList<String> attachments = null;
    /**
     * "To" ids from the member picker or the initial argument, used for display; what is saved
     * comes from selectedToIds.
     */
    public List<String> toMembers = new ArrayList<>();
    public List<String> ccMembers = new ArrayList<>();
    /**
     * Copies the dialog's result into the fragment's recurrence fields, using the end date as the
     * due date, and marks recurrenceState as 2; for every type except "1" the dialog's list also
     * becomes the occurrence dates.
     */
    public RecurrenceDialogFragment.OnRecurrenceSetListener recurrenceListener = new RecurrenceDialogFragment.OnRecurrenceSetListener() {
        @Override
        public void onRecurrenceSet(TaskListT task, List<String> list) {
            try {
                startDate = task.getStartDate();
                endDate = task.getEndDate();
                edtDueDate.setText(task.getEndDate());
                dueDate = task.getEndDate();
                startTime = task.getTaskStartTime();
                endTime = task.getTaskEndTime();
                recTypeId = task.getRecTypeId();
                everyTypeId = task.getEveryTypeId();
                every = task.getEvery();
                datesList = list;
                weeksList = task.getWeeksList();
                // Example: recTypeId "1" sets recurrenceDates to null, so saveTask takes the
                // single-task path but still stores startDate, endDate, times and lists on that
                // task because recurrenceState is 2.
                if (AppUtils.isValidString(recTypeId) && recTypeId.equalsIgnoreCase("1")) {
                    recurrenceDates = null;
                } else {
                    recurrenceDates = list;
                }
                recurrenceState = 2;
                // The summary is shown only for a non-empty type id, with the type name looked up
                // in recurrenceTypes; an empty id hides both recurrence views.
                if (AppUtils.isValidString(recTypeId)) {
                    txtRecurrence.setVisibility(View.VISIBLE);
                    txtRecurrenceData.setVisibility(View.VISIBLE);
                    txtRecurrenceData
                            .setText(" Type : " + recurrenceTypes.get(recTypeId) + "\n StartDate : "
                            + startDate + "  StartTime : " + startTime + "\n EndDate : " + endDate
                            + "  EndTime  : " + endTime);
                } else {
                    txtRecurrence.setVisibility(View.GONE);
                    txtRecurrenceData.setVisibility(View.GONE);
                }
            } catch (Exception e) {}
        }
    };

    /**
     * Adds a member chip, type 1 to the "to" group, else to the "cc" group.
     */
    public final void addMemberChip(HierarchyEmployeT employee, int type) {
        Chip chip;
        ViewGroup group;
        if (type == 1) {
            chip = new Chip(getContext());
            chip.setText("" + employee.getEmpName());
            chip.setTag("" + employee.getEmpId());
            chip.setCheckable(false);
            chip.setCloseIconVisible(true);
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The view passed to the close listener is the chip itself, so it is
                        // removed from its group and its tag gives the id to drop.
                        toUserChipGroup.removeView(view);
                        String empId = view.getTag().toString();
                        // List.remove(Object) drops only the first matching id, so an id added
                        // twice keeps one entry after one close.
                        selectedToIds.remove(empId);
                    } catch (Exception e) {}
                }
            });
            txtTo.setVisibility(View.VISIBLE);
            toUserChipGroup.setVisibility(View.VISIBLE);
            selectedToIds.add(employee.getEmpId());
            group = toUserChipGroup;
        } else {
            chip = new Chip(getContext());
            chip.setText("" + employee.getEmpName());
            chip.setTag("" + employee.getEmpId());
            chip.setCheckable(false);
            chip.setCloseIconVisible(true);
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        ccUserChipGroup.removeView(view);
                        String empId = view.getTag().toString();
                        selectedCcIds.remove(empId);
                    } catch (Exception e) {}
                }
            });
            txtCc.setVisibility(View.VISIBLE);
            ccUserChipGroup.setVisibility(View.VISIBLE);
            selectedCcIds.add(employee.getEmpId());
            group = ccUserChipGroup;
        }
        // Only the chip is added here; visibility of the caption and group was set in the branch
        // above.
        group.addView(chip);
    }

    /**
     * Replaces the current attachment with path and shows its file name; the full path goes into
     * txtFilePath, which the save handler reads to decide whether to upload. An empty or null path
     * is ignored and leaves the previous attachment.
     */
    public void setAttachment(String path) {
        try {
            if (!AppUtils.isValidString(path)) {
                return;
            }
            if (attachments == null) {
                attachments = new ArrayList<>();
            }
            attachments.clear();
            attachments.add(path);
            txtAttachment.setVisibility(View.VISIBLE);
            layFile.setVisibility(View.VISIBLE);
            File file = new File(path);
            txtFileName.setText("" + file.getName());
            txtFilePath.setText(path);
        } catch (Exception e) {}
    }

    /**
     * The limit is 20,000,000 bytes: a file of exactly 20,000,000 bytes passes, one of 20,000,001
     * bytes is rejected with a toast and yields false.
     */
    public final boolean isFileSizeAllowed(long size) {
        if (size > 20000000L) {
            AppUtils.showCenterToast(getContext(), "You can't send more than 20 MB file.");
            return false;
        }
        return true;
    }

    /**
     * Mode 1 shows only the member count, mode 2 adds a chip for every member.
     */
    public final void addToMembers(int mode) {
        if (mode == 1) {
            if (toMembers != null) {
                txtTo.setVisibility(View.VISIBLE);
                txtToMembersCount.setVisibility(View.VISIBLE);
                txtToMembersCount.setText(toMembers.size() + " Member's");
                selectedToIds.addAll(toMembers);
            }
        } else if (mode == 2 && toMembers != null) {
            // One lookup for all ids; an id missing from the local employee table gives a null
            // entry, which addMemberChip cannot handle.
            HashMap<String, HierarchyEmployeT> employees = ContentDataStore.getInstance(getContext()).getEmployeeMapByIds(toMembers);
            for (int i = 0; i < toMembers.size(); i++) {
                HierarchyEmployeT employee = employees.get(toMembers.get(i));
                toUserChipGroup.setVisibility(View.VISIBLE);
                addMemberChip(employee, 1);
            }
        }
    }

    /**
     * Shows chips for the cc selection after dropping anyone already chosen as "to"; e.g. "to" 4,5
     * and cc 5,6 leave only 6 as a cc chip. If every cc id was also a "to" id, the cc group is
     * hidden and ccMembers becomes null.
     */
    public final void addCcMembers() {
        if (ccMembers != null) {
            // members already in "to" are not added as cc
            if (toMemberIds != null) {
                ccMemberIds.removeAll(toMemberIds);
            }
            if (ccMemberIds.size() == 0) {
                ccUserChipGroup.setVisibility(View.GONE);
                ccMembers = null;
            } else {
                // Joins the remaining ids with commas and splits them again, giving a fixed-size
                // list of the same ids in the same order.
                StringBuffer buffer = new StringBuffer();
                int size = ccMemberIds.size();
                for (int i = 0; i < size; i++) {
                    buffer.append(ccMemberIds.get(i));
                    if (i != size - 1) {
                        buffer.append(",");
                    }
                }
                ccMembers = Arrays.asList(buffer.toString().split(","));
                HashMap<String, HierarchyEmployeT> employees = ContentDataStore.getInstance(getContext()).getEmployeeMapByIds(ccMembers);
                for (int i = 0; i < ccMembers.size(); i++) {
                    HierarchyEmployeT employee = employees.get(ccMembers.get(i));
                    ccUserChipGroup.setVisibility(View.VISIBLE);
                    // Type 2 puts each chip in the cc group and its id into selectedCcIds.
                    addMemberChip(employee, 2);
                }
            }
        }
    }

    /**
     * Saves the task with its followups, members and notification.
     * Member types: "1" to, "2" cc, "3" other.
     * Group task values: 1 group parent, 2 task per "to" member, 3 recurring parent, 4 recurring occurrence.
     */
    public final void saveTask(final UploadInfo attachment) {
        try {
            // The work runs 500 ms later on the thread that created the Handler, the main thread
            // for both callers here; the surrounding try only covers posting, so anything thrown
            // inside run is not caught by it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The task id is generated up front so followups and member documents can
                    // point at it before the task document itself is written.
                    DocumentReference taskRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.TASKS);
                    // Used only by the single-task path; the other paths create their own followup
                    // references.
                    DocumentReference followupRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.FOLLOWUPS);
                    String title = edtTitle.getText().toString();
                    String note = edtNote.getText().toString();
                    // With more than two "to" ids, recurrence is turned off and its summary hidden
                    // before the task is built.
                    if (selectedToIds.size() > 2) {
                        recurrenceState = 0;
                        txtRecurrence.setVisibility(View.GONE);
                        txtRecurrenceData.setVisibility(View.GONE);
                        if (recurrenceState == 2) {
                            AppUtils.showCenterToast(getContext(), "Recurrence not applicable for group task.");
                        }
                    }
                    taskUsers = new ArrayList<>();
                    addedMembers = new ArrayList<>();
                    // Random local id in the range 1000 to 500999, since nextInt(500000) yields 0
                    // to 499999.
                    int localId = new Random().nextInt(500000) + 1000;
                    taskListT = new TaskListT();
                    taskListT.set_id(localId);
                    taskListT.setCreatedDate(System.currentTimeMillis());
                    taskListT.setCreatedBy(userSession.getUserId());
                    taskListT.setCreatedName(userSession.getDisplayName());
                    taskListT.setNote("" + note);
                    taskListT.setTitle(title);
                    taskListT.setOwnerId(userSession.getOwnerId());
                    taskListT.setProjectId("" + userSession.getProjectId());
                    taskListT.setTaskCatgId(taskCategoryId);
                    taskListT.setLabelId(labelId);
                    taskListT.setLabelName(labelName == null ? "" : labelName);
                    if (AppUtils.isValidString(leadId)) {
                        taskListT.setParentLeadId(leadId);
                    }
                    if (attachment != null) {
                        taskListT.setFileType(attachment.getType());
                        taskListT.setRemoteFile(attachment.getUrl());
                        taskListT.setFileName(attachment.getName());
                        taskListT.setLocalFile(attachment.getPath());
                    }
                    // Due date and calendar event exist only when a recurrence set endDate; the
                    // event time string is the date, a space, endTime and ":00", so an end time of
                    // 10:30 becomes 10:30:00.
                    if (AppUtils.isValidString(endDate)) {
                        taskListT.setDueDate(endDate);
                        DateTimeUtils.addCalendarEvent(getActivity(), "New Task : " + title, "Note : " + note,
                                endDate + " " + endTime + ":00");
                    }
                    taskListT.setReminderDate(reminder);
                    taskListT.setTaskType(0);
                    taskListT.setStatus("1");
                    List<String> allMembers = new ArrayList<>();
                    // With no "to" member chosen, the creator becomes the only assignee.
                    if (selectedToIds != null && selectedToIds.size() <= 0) {
                        selectedToIds.add(userSession.getUserId());
                    }
                    if (selectedToIds != null) {
                        allMembers.addAll(selectedToIds);
                    }
                    if (selectedCcIds != null) {
                        allMembers.addAll(selectedCcIds);
                    }
                    // The creator is always in allMembers, so it has at least one entry and the
                    // employee lookups below always take their first branch.
                    if (!allMembers.contains(userSession.getUserId())) {
                        allMembers.add(userSession.getUserId());
                    }
                    // Example: "to" 7,8, cc 8 and creator 1 give allMembers [7, 8, 8, 1] and
                    // taskUsers [7, 8, 1]; allMembers keeps duplicates, taskUsers does not.
                    for (int i = 0; i < allMembers.size(); i++) {
                        if (!taskUsers.contains(allMembers.get(i))) {
                            taskUsers.add(allMembers.get(i));
                        }
                    }
                    // Any task with more than one distinct user loses its recurrence and
                    // occurrence dates, so only a task whose only user is the creator can still
                    // recur.
                    if (taskUsers.size() > 1) {
                        recurrenceState = 0;
                        txtRecurrence.setVisibility(View.GONE);
                        txtRecurrenceData.setVisibility(View.GONE);
                        recurrenceDates = null;
                    }
                    if (recurrenceState == 2) {
                        taskListT.setStartDate(startDate);
                        taskListT.setEndDate(endDate);
                        taskListT.setTaskStartTime(startTime);
                        taskListT.setTaskEndTime(endTime);
                        taskListT.setRecTypeId(recTypeId);
                        taskListT.setEveryTypeId(everyTypeId);
                        taskListT.setEvery(every);
                        taskListT.setDatesList(datesList);
                        taskListT.setWeeksList(weeksList);
                    }
                    List<TaskListT> groupTasks = new ArrayList<>();
                    List<TaskListT> recurringTasks = new ArrayList<>();
                    WriteBatch taskBatch;
                    // The path is chosen by allMembers, duplicates included: more than two entries
                    // makes a group task, otherwise no occurrence dates makes a single task,
                    // otherwise a recurring task. E.g. "to" 7,8 plus creator 1 gives three entries
                    // and a group task; "to" 7 plus creator gives two and a single task.
                    if (allMembers.size() > 2) {
                        // Followup for the group parent task; each child gets its own followup in
                        // the loop below.
                        DocumentReference groupFollowupRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.FOLLOWUPS);
                        FollowupListT followup = new FollowupListT();
                        followup.setRefId(taskRef.getId());
                        StringBuilder remarks = new StringBuilder("");
                        if (AppUtils.isValidString(title)) {
                            remarks.append(title);
                            remarks.append("\n");
                        }
                        followup.setRemarks(remarks.append(note).toString());
                        if (attachment != null) {
                            followup.setFileType(attachment.getType());
                            followup.setRemoteFile(attachment.getUrl());
                            followup.setFileName(attachment.getName());
                            followup.setLocalFile(attachment.getPath());
                        }
                        // Every followup this method writes uses type "23" and the task app type.
                        followup.setFollowupType("23");
                        followup.setAppType(StatusCodes.TASK_APP_TYPE);
                        followup.setStageId("");
                        followup.setUserId(userSession.getUserId());
                        followup.setOwnerId(userSession.getOwnerId());
                        if (AppUtils.isValidString(endDate)) {
                            followup.setDueDate(endDate);
                        }
                        followup.setModifiedBy("" + userSession.getUserId());
                        followup.setModifiedName("" + userSession.getDisplayName());
                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followup.setServerLatestTime(null);
                        followup.setFollowupId(groupFollowupRef.getId());
                        followup.setFbFollowUpRefId(groupFollowupRef.getId());
                        // The write is started here and not awaited; the method goes on without
                        // checking its result.
                        groupFollowupRef.set(followup);
                        HashMap<String, HierarchyEmployeT> employees;
                        if (allMembers.size() > 0) {
                            employees = ContentDataStore.getInstance(getContext()).getEmployeeMapByIds(allMembers);
                        } else {
                            employees = null;
                        }
                        List<MemberListT> newMembers = new ArrayList<>();
                        WriteBatch memberBatch = FirestoreConstants.getInstance().batch();
                        // Member type starts as "1" for a "to" id or "3" otherwise and is then
                        // overridden to "2" for a cc id, so an id in both lists is stored as cc.
                        for (int i = 0; i < allMembers.size(); i++) {
                            String memberId = allMembers.get(i);
                            if (!addedMembers.contains(memberId)) {
                                // The lookup map comes from the local employee table; a member id
                                // missing there gives a null employee, which this posted Runnable,
                                // outside the outer try, does not catch.
                                HierarchyEmployeT employee = employees.get(memberId);
                                MemberListT member = new MemberListT();
                                member.setAppType(StatusCodes.TASK_APP_TYPE);
                                member.setToId(employee.getEmpId());
                                member.setToName(employee.getEmpName());
                                member.setDesignation(employee.getDesignation());
                                member.setUserId(userSession.getUserId());
                                member.setOwnerId(userSession.getOwnerId());
                                member.setStatus("1");
                                member.setMemberStatus("1");
                                member.setRefId(taskRef.getId());
                                if (selectedToIds != null && selectedToIds.contains(memberId)) {
                                    member.setMemberType("1");
                                } else {
                                    member.setMemberType("3");
                                }
                                if (selectedCcIds != null && selectedCcIds.contains(memberId)) {
                                    member.setMemberType("2");
                                }
                                member.setLastUpdateTime(System.currentTimeMillis());
                                DocumentReference memberRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.MEMBERS);
                                member.setMemberId(memberRef.getId());
                                member.setFbMemberRefId(memberRef.getId());
                                memberBatch.set(memberRef, member);
                                newMembers.add(member);
                            }
                        }
                        // An empty batch is never committed.
                        if (newMembers.size() > 0) {
                            memberBatch.commit();
                        }
                        // The parent's only user is the creator, with count 1 and group value 1;
                        // each assignee sees the work through the child tasks written below.
                        List<String> owners = new ArrayList<>();
                        owners.add(userSession.getUserId());
                        taskListT.setUsers(owners);
                        taskListT.setCount(owners.size());
                        taskListT.setIsGrpTask(1);
                        taskListT.setLastUpdateTime(System.currentTimeMillis());
                        taskListT.setTaskId(taskRef.getId());
                        // The parent is inserted locally (a copy: the insert runs later on the
                        // repository's thread) and written remotely before the child loop starts,
                        // because the loop reuses and mutates the same taskListT object.
                        taskCreationVM.saveTask(new Gson().fromJson(new Gson().toJson(taskListT), TaskListT.class));
                        taskRef.set(taskListT);
                        // One batch collects every child task and is committed once after the
                        // loop.
                        taskBatch = FirestoreConstants.getInstance().batch();
                        // One child per entry of selectedToIds, in order and without collapsing
                        // duplicates, each with its own task and followup id.
                        for (int i = 0; i < selectedToIds.size(); i++) {
                            DocumentReference childTaskRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.TASKS);
                            DocumentReference childFollowupRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.FOLLOWUPS);
                            String assigneeId = selectedToIds.get(i);
                            List<String> assignees = new ArrayList<>();
                            assignees.add(assigneeId);
                            FollowupListT childFollowup = new FollowupListT();
                            childFollowup.setRefId(childTaskRef.getId());
                            // Child followups carry both their own task id and the parent's id.
                            childFollowup.setParentId(taskRef.getId());
                            StringBuilder childRemarks = new StringBuilder("");
                            if (AppUtils.isValidString(title)) {
                                childRemarks.append(title);
                                childRemarks.append("\n");
                            }
                            childFollowup.setRemarks(childRemarks.append(note).toString());
                            if (attachment != null) {
                                childFollowup.setFileType(attachment.getType());
                                childFollowup.setRemoteFile(attachment.getUrl());
                                childFollowup.setFileName(attachment.getName());
                                childFollowup.setLocalFile(attachment.getPath());
                            }
                            childFollowup.setFollowupType("23");
                            childFollowup.setAppType(StatusCodes.TASK_APP_TYPE);
                            childFollowup.setStageId("");
                            childFollowup.setUserId(userSession.getUserId());
                            childFollowup.setOwnerId(userSession.getOwnerId());
                            if (AppUtils.isValidString(endDate)) {
                                childFollowup.setDueDate(endDate);
                            }
                            childFollowup.setModifiedBy("" + userSession.getUserId());
                            childFollowup.setModifiedName("" + userSession.getDisplayName());
                            childFollowup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            childFollowup.setLastUpdateTime(System.currentTimeMillis());
                            childFollowup.setServerLatestTime(null);
                            childFollowup.setFollowupId(childFollowupRef.getId());
                            childFollowup.setFbFollowUpRefId(childFollowupRef.getId());
                            childFollowupRef.set(childFollowup);
                            HashMap<String, HierarchyEmployeT> assigneeEmployees;
                            // assignees always holds one id here, so the lookup branch is always
                            // taken.
                            if (assignees.size() > 0) {
                                assigneeEmployees = ContentDataStore.getInstance(getContext()).getEmployeeMapByIds(assignees);
                            } else {
                                assigneeEmployees = null;
                            }
                            List<MemberListT> childMembers = new ArrayList<>();
                            WriteBatch childMemberBatch = FirestoreConstants.getInstance().batch();
                            for (int j = 0; j < assignees.size(); j++) {
                                String memberId = assignees.get(j);
                                if (!addedMembers.contains(memberId)) {
                                    HierarchyEmployeT employee = assigneeEmployees.get(memberId);
                                    MemberListT member = new MemberListT();
                                    member.setAppType(StatusCodes.TASK_APP_TYPE);
                                    member.setToId(employee.getEmpId());
                                    member.setToName(employee.getEmpName());
                                    member.setDesignation(employee.getDesignation());
                                    member.setUserId(userSession.getUserId());
                                    member.setOwnerId(userSession.getOwnerId());
                                    member.setStatus("1");
                                    member.setMemberStatus("1");
                                    member.setRefId(childTaskRef.getId());
                                    member.setParentId(taskRef.getId());
                                    // Every assignee comes from selectedToIds, so the type is "1"
                                    // unless the id is also in the cc list, which turns it into
                                    // "2"; no "3" case arises here.
                                    if (selectedToIds != null && selectedToIds.contains(memberId)) {
                                        member.setMemberType("1");
                                    }
                                    if (selectedCcIds != null && selectedCcIds.contains(memberId)) {
                                        member.setMemberType("2");
                                    }
                                    member.setLastUpdateTime(System.currentTimeMillis());
                                    DocumentReference memberRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.MEMBERS);
                                    member.setMemberId(memberRef.getId());
                                    member.setFbMemberRefId(memberRef.getId());
                                    childMemberBatch.set(memberRef, member);
                                    childMembers.add(member);
                                    // The owner user id must be numeric; a non-numeric employee id
                                    // makes parseInt throw.
                                    taskListT.setOwnerUserId(Integer.parseInt(employee.getEmpId()));
                                }
                            }
                            if (childMembers.size() > 0) {
                                childMemberBatch.commit();
                            }
                            // The creator is appended to the child's users, e.g. assignee 7 and
                            // creator 1 give users [7, 1] and count 2.
                            if (!assignees.contains(userSession.getUserId())) {
                                assignees.add(userSession.getUserId());
                            }
                            taskListT.setUsers(assignees);
                            taskListT.setCount(assignees.size());
                            taskListT.setIsGrpTask(2);
                            taskListT.setLastUpdateTime(System.currentTimeMillis());
                            taskListT.setParentId(taskRef.getId());
                            taskListT.setTaskId(childTaskRef.getId());
                            taskBatch.set(childTaskRef, taskListT);
                            // groupTasks holds the same object reference once per child and is
                            // only read for the commit check below.
                            groupTasks.add(taskListT);
                        }
                        if (groupTasks.size() > 0) {
                            taskBatch.commit();
                        }
                    } else if (recurrenceDates == null || recurrenceDates.size() == 0) {
                        FollowupListT followup = new FollowupListT();
                        followup.setRefId(taskRef.getId());
                        // A single task is its own parent: its followup, members and task record
                        // all use taskRef's id as parent id.
                        followup.setParentId(taskRef.getId());
                        StringBuilder remarks = new StringBuilder("");
                        if (AppUtils.isValidString(title)) {
                            remarks.append(title);
                            remarks.append("\n");
                        }
                        followup.setRemarks(remarks.append(note).toString());
                        if (attachment != null) {
                            followup.setFileType(attachment.getType());
                            followup.setRemoteFile(attachment.getUrl());
                            followup.setFileName(attachment.getName());
                            followup.setLocalFile(attachment.getPath());
                        }
                        followup.setFollowupType("23");
                        followup.setAppType(StatusCodes.TASK_APP_TYPE);
                        followup.setStageId("");
                        followup.setUserId(userSession.getUserId());
                        followup.setOwnerId(userSession.getOwnerId());
                        followup.setModifiedBy("" + userSession.getUserId());
                        followup.setModifiedName("" + userSession.getDisplayName());
                        if (AppUtils.isValidString(endDate)) {
                            followup.setDueDate(endDate);
                        }
                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followup.setServerLatestTime(null);
                        followup.setFollowupId(followupRef.getId());
                        followup.setFbFollowUpRefId(followupRef.getId());
                        followupRef.set(followup);
                        HashMap<String, HierarchyEmployeT> employees;
                        if (allMembers.size() > 0) {
                            employees = ContentDataStore.getInstance(getContext()).getEmployeeMapByIds(allMembers);
                        } else {
                            employees = null;
                        }
                        List<MemberListT> newMembers = new ArrayList<>();
                        WriteBatch memberBatch = FirestoreConstants.getInstance().batch();
                        for (int i = 0; i < allMembers.size(); i++) {
                            String memberId = allMembers.get(i);
                            if (!addedMembers.contains(memberId)) {
                                HierarchyEmployeT employee = employees.get(memberId);
                                MemberListT member = new MemberListT();
                                member.setAppType(StatusCodes.TASK_APP_TYPE);
                                member.setToId(employee.getEmpId());
                                member.setToName(employee.getEmpName());
                                member.setDesignation(employee.getDesignation());
                                member.setUserId(userSession.getUserId());
                                member.setOwnerId(userSession.getOwnerId());
                                member.setStatus("1");
                                member.setMemberStatus("1");
                                member.setRefId(taskRef.getId());
                                member.setParentId(taskRef.getId());
                                if (selectedToIds != null && selectedToIds.contains(memberId)) {
                                    member.setMemberType("1");
                                    // Each "to" member overwrites the owner user id, so with more
                                    // than one the last one in allMembers order wins.
                                    taskListT.setOwnerUserId(Integer.parseInt(employee.getEmpId()));
                                } else {
                                    member.setMemberType("3");
                                }
                                if (selectedCcIds != null && selectedCcIds.contains(memberId)) {
                                    member.setMemberType("2");
                                }
                                member.setLastUpdateTime(System.currentTimeMillis());
                                DocumentReference memberRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.MEMBERS);
                                member.setMemberId(memberRef.getId());
                                member.setFbMemberRefId(memberRef.getId());
                                memberBatch.set(memberRef, member);
                                newMembers.add(member);
                            }
                        }
                        if (newMembers.size() > 0) {
                            memberBatch.commit();
                        }
                        // Users are the distinct ids with the creator included; the group value is
                        // not set on this path.
                        taskListT.setUsers(taskUsers);
                        taskListT.setCount(taskUsers.size());
                        taskListT.setLastUpdateTime(System.currentTimeMillis());
                        taskListT.setTaskId(taskRef.getId());
                        taskListT.setParentId(taskRef.getId());
                        // The copy written locally and the document written remotely both hold the
                        // values set above.
                        taskCreationVM.saveTask(new Gson().fromJson(new Gson().toJson(taskListT), TaskListT.class));
                        taskRef.set(taskListT);
                    } else {
                        // Recurring task: a parent marked 3, written first, then one task,
                        // followup and set of member documents per occurrence date.
                        DocumentReference parentFollowupRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.FOLLOWUPS);
                        FollowupListT followup = new FollowupListT();
                        followup.setRefId(taskRef.getId());
                        StringBuilder remarks = new StringBuilder("");
                        if (AppUtils.isValidString(title)) {
                            remarks.append(title);
                            remarks.append("\n");
                        }
                        followup.setRemarks(remarks.append(note).toString());
                        if (attachment != null) {
                            followup.setFileType(attachment.getType());
                            followup.setRemoteFile(attachment.getUrl());
                            followup.setFileName(attachment.getName());
                            followup.setLocalFile(attachment.getPath());
                        }
                        followup.setFollowupType("23");
                        followup.setAppType(StatusCodes.TASK_APP_TYPE);
                        followup.setStageId("");
                        followup.setUserId(userSession.getUserId());
                        followup.setOwnerId(userSession.getOwnerId());
                        followup.setModifiedBy("" + userSession.getUserId());
                        followup.setModifiedName("" + userSession.getDisplayName());
                        followup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        followup.setLastUpdateTime(System.currentTimeMillis());
                        followup.setServerLatestTime(null);
                        followup.setFollowupId(parentFollowupRef.getId());
                        followup.setFbFollowUpRefId(parentFollowupRef.getId());
                        parentFollowupRef.set(followup);
                        HashMap<String, HierarchyEmployeT> employees;
                        if (allMembers.size() > 0) {
                            employees = ContentDataStore.getInstance(getContext()).getEmployeeMapByIds(allMembers);
                        } else {
                            employees = null;
                        }
                        List<MemberListT> newMembers = new ArrayList<>();
                        WriteBatch memberBatch = FirestoreConstants.getInstance().batch();
                        for (int i = 0; i < allMembers.size(); i++) {
                            String memberId = allMembers.get(i);
                            if (!addedMembers.contains(memberId)) {
                                HierarchyEmployeT employee = employees.get(memberId);
                                MemberListT member = new MemberListT();
                                member.setAppType(StatusCodes.TASK_APP_TYPE);
                                member.setToId(employee.getEmpId());
                                member.setToName(employee.getEmpName());
                                member.setDesignation(employee.getDesignation());
                                member.setUserId(userSession.getUserId());
                                member.setOwnerId(userSession.getOwnerId());
                                member.setStatus("1");
                                member.setMemberStatus("1");
                                member.setRefId(taskRef.getId());
                                if (selectedToIds != null && selectedToIds.contains(memberId)) {
                                    member.setMemberType("1");
                                } else {
                                    member.setMemberType("3");
                                }
                                if (selectedCcIds != null && selectedCcIds.contains(memberId)) {
                                    member.setMemberType("2");
                                }
                                member.setLastUpdateTime(System.currentTimeMillis());
                                DocumentReference memberRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.MEMBERS);
                                member.setMemberId(memberRef.getId());
                                member.setFbMemberRefId(memberRef.getId());
                                memberBatch.set(memberRef, member);
                                newMembers.add(member);
                                // Set for every member, not only "to" members, so the last member
                                // in allMembers order decides the owner user id.
                                taskListT.setOwnerUserId(Integer.parseInt(employee.getEmpId()));
                            }
                        }
                        if (newMembers.size() > 0) {
                            memberBatch.commit();
                        }
                        taskListT.setUsers(taskUsers);
                        taskListT.setCount(taskUsers.size());
                        taskListT.setIsGrpTask(3);
                        taskListT.setLastUpdateTime(System.currentTimeMillis());
                        taskListT.setTaskId(taskRef.getId());
                        taskCreationVM.saveTask(new Gson().fromJson(new Gson().toJson(taskListT), TaskListT.class));
                        taskRef.set(taskListT);
                        taskBatch = FirestoreConstants.getInstance().batch();
                        // Each occurrence reuses taskListT with the same users, its own start date
                        // from the list, group value 4, taskRef as parent and a fresh task id; the
                        // end date stays the recurrence end date.
                        for (int i = 0; i < recurrenceDates.size(); i++) {
                            String occurrenceDate = recurrenceDates.get(i);
                            taskListT.setUsers(taskUsers);
                            taskListT.setCount(taskUsers.size());
                            taskListT.setStartDate(occurrenceDate);
                            taskListT.setIsGrpTask(4);
                            taskListT.setLastUpdateTime(System.currentTimeMillis());
                            taskListT.setParentId(taskRef.getId());
                            DocumentReference occurrenceRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.TASKS);
                            taskListT.setTaskId(occurrenceRef.getId());
                            taskBatch.set(occurrenceRef, taskListT);
                            recurringTasks.add(taskListT);
                            // Each occurrence gets its own followup pointing at the occurrence and
                            // at the parent.
                            DocumentReference occurrenceFollowupRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.FOLLOWUPS);
                            FollowupListT occurrenceFollowup = new FollowupListT();
                            occurrenceFollowup.setRefId(occurrenceRef.getId());
                            occurrenceFollowup.setParentId(taskRef.getId());
                            StringBuilder occurrenceRemarks = new StringBuilder("");
                            if (AppUtils.isValidString(title)) {
                                occurrenceRemarks.append(title);
                                occurrenceRemarks.append("\n");
                            }
                            occurrenceFollowup.setRemarks(occurrenceRemarks.append(note).toString());
                            if (attachment != null) {
                                occurrenceFollowup.setFileType(attachment.getType());
                                occurrenceFollowup.setRemoteFile(attachment.getUrl());
                                occurrenceFollowup.setFileName(attachment.getName());
                                occurrenceFollowup.setLocalFile(attachment.getPath());
                            }
                            occurrenceFollowup.setFollowupType("23");
                            occurrenceFollowup.setAppType(StatusCodes.TASK_APP_TYPE);
                            occurrenceFollowup.setStageId("");
                            occurrenceFollowup.setUserId(userSession.getUserId());
                            occurrenceFollowup.setOwnerId(userSession.getOwnerId());
                            occurrenceFollowup.setModifiedBy("" + userSession.getUserId());
                            occurrenceFollowup.setModifiedName("" + userSession.getDisplayName());
                            occurrenceFollowup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                            occurrenceFollowup.setLastUpdateTime(System.currentTimeMillis());
                            occurrenceFollowup.setServerLatestTime(null);
                            occurrenceFollowup.setFollowupId(occurrenceFollowupRef.getId());
                            occurrenceFollowup.setFbFollowUpRefId(occurrenceFollowupRef.getId());
                            occurrenceFollowupRef.set(occurrenceFollowup);
                            HashMap<String, HierarchyEmployeT> occurrenceEmployees;
                            if (allMembers.size() > 0) {
                                occurrenceEmployees = ContentDataStore.getInstance(getContext()).getEmployeeMapByIds(allMembers);
                            } else {
                                occurrenceEmployees = null;
                            }
                            List<MemberListT> occurrenceMembers = new ArrayList<>();
                            WriteBatch occurrenceMemberBatch = FirestoreConstants.getInstance().batch();
                            // Every member is written again for each occurrence, with the
                            // occurrence as reference and taskRef as parent, so N dates and M
                            // members give N times M member documents.
                            for (int j = 0; j < allMembers.size(); j++) {
                                String memberId = allMembers.get(j);
                                if (!addedMembers.contains(memberId)) {
                                    HierarchyEmployeT employee = occurrenceEmployees.get(memberId);
                                    MemberListT member = new MemberListT();
                                    member.setAppType(StatusCodes.TASK_APP_TYPE);
                                    member.setToId(employee.getEmpId());
                                    member.setToName(employee.getEmpName());
                                    member.setDesignation(employee.getDesignation());
                                    member.setUserId(userSession.getUserId());
                                    member.setOwnerId(userSession.getOwnerId());
                                    member.setStatus("1");
                                    member.setMemberStatus("1");
                                    member.setRefId(occurrenceRef.getId());
                                    member.setParentId(taskRef.getId());
                                    if (selectedToIds != null && selectedToIds.contains(memberId)) {
                                        member.setMemberType("1");
                                    } else {
                                        member.setMemberType("3");
                                    }
                                    if (selectedCcIds != null && selectedCcIds.contains(memberId)) {
                                        member.setMemberType("2");
                                    }
                                    member.setLastUpdateTime(System.currentTimeMillis());
                                    DocumentReference memberRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.MEMBERS);
                                    member.setMemberId(memberRef.getId());
                                    member.setFbMemberRefId(memberRef.getId());
                                    occurrenceMemberBatch.set(memberRef, member);
                                    occurrenceMembers.add(member);
                                    taskListT.setOwnerUserId(Integer.parseInt(employee.getEmpId()));
                                }
                            }
                            if (occurrenceMembers.size() > 0) {
                                occurrenceMemberBatch.commit();
                            }
                        }
                        // One commit writes all occurrence tasks together; the parent was written
                        // separately before the loop.
                        if (recurringTasks.size() > 0) {
                            taskBatch.commit();
                        }
                    }
                    // Removes the creator, e.g. [7, 8, 1] becomes [7, 8]; a task for the creator
                    // alone sends no notification.
                    taskUsers.remove(userSession.getUserId());
                    if (taskUsers.size() != 0) {
                        DocumentReference notificationRef = FirestoreConstants.getInstance().newDocument(FirestoreConstants.NOTIFICATIONS);
                        NotificationsT notification = new NotificationsT();
                        notification.setAppType("" + StatusCodes.TASK_APP_TYPE);
                        // The notification points at taskRef, which is the group parent, the
                        // single task or the recurring parent depending on the path taken.
                        notification.setRefId(taskRef.getId());
                        notification.setTitle("New Task");
                        notification.setDesc("Task created by '" + userSession.getDisplayName() + "'");
                        notification.setUsers(taskUsers);
                        notification.setLastUpdateTime(System.currentTimeMillis());
                        notification.setNotifyId(notificationRef.getId());
                        notificationRef.set(notification);
                    }
                    // The reminder is scheduled with taskListT as it was last changed, which in
                    // the group and recurring paths is the last child or occurrence.
                    if (AppUtils.isValidString(reminder)) {
                        ReminderService.schedule(getContext(), taskListT);
                    }
                    AppUtils.showCenterToast(getContext(), "Task Created successfully.");
                    // The fragment must still be attached when the delayed runnable runs, since
                    // getActivity is used without a check.
                    getActivity().finish();
                }
            }, 500L);
        } catch (Exception e) {}
    }

    /**
     * Needs the views bound by onViewCreated, which calls it last; tapping a shown value (due
     * date, reminder, label, category) clears that choice and hides its row.
     */
    public final void initListeners(View view) {
        if (AppUtils.isValidString(initialMemberId)) {
            toMembers.add(initialMemberId);
            addToMembers(2);
        }
        imgFileClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    txtAttachment.setVisibility(View.GONE);
                    layFile.setVisibility(View.GONE);
                    // Only the list is emptied; txtFilePath keeps its text, and since the save
                    // handler uploads only when the list is non-empty, the task is then saved
                    // without an attachment.
                    attachments.clear();
                } catch (Exception e) {}
            }
        });
        txtFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the single stored attachment; with none, get(0) throws and the
                    // exception is swallowed.
                    new FileOpener(getContext()).openFile(attachments.get(0));
                } catch (Exception e) {}
            }
        });
        edtDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the due date, the required hours and recurrenceState; endDate and
                // recurrenceDates are left as they were.
                dueDate = "";
                txtDue.setVisibility(View.GONE);
                edtDueDate.setVisibility(View.GONE);
                recurrenceState = 0;
                requiredHours = "";
                txtHours.setVisibility(View.GONE);
                edtReqHours.setVisibility(View.GONE);
            }
        });
        edtReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reminder = "";
                txtReminder.setVisibility(View.GONE);
                edtReminder.setVisibility(View.GONE);
            }
        });
        edtLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labelId = "";
                labelName = "";
                txtLabel.setVisibility(View.GONE);
                edtLabel.setVisibility(View.GONE);
            }
        });
        edtTaskType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskCategoryId = "";
                txtTaskType.setVisibility(View.GONE);
                edtTaskType.setVisibility(View.GONE);
            }
        });
        txtTapLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLabelDialog();
            }
        });
        txtTapTaskTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Loads the task categories from the local masters table with the filter
                    // masterType 'taskCatg' and offers them in a picker dialog.
                    ArrayList<Object> list = ContentDataStore.getInstance(getContext())
                            .queryObjects(ContentUris2.mastersUri, "masterType ='taskCatg'", new MastersT());
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    MasterPickerDialog dialog = new MasterPickerDialog();
                    dialog.setData("Task Category", list);
                    dialog.setListener(new MasterPickerDialog.MasterSelectListener() {
                        @Override
                        public void onSelect(MastersT master) {
                            try {
                                taskCategoryId = master.getMasterId();
                                edtTaskType.setText("" + master.getMasterName());
                                txtTaskType.setVisibility(View.VISIBLE);
                                edtTaskType.setVisibility(View.VISIBLE);
                            } catch (Exception e) {}
                        }
                    });
                    dialog.show(transaction, "dialog");
                } catch (Exception e) {}
            }
        });
        txtTapToMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The selection cache is reset before each launch; request code 1 marks the
                    // result as "to" members in onActivityResult, and "tType" "0" is passed to the
                    // picker activity.
                    SelectionCache.reset();
                    Intent intent = new Intent(getContext(), DesignationBasedViewActivity.class);
                    intent.putExtra("obj", "");
                    intent.putExtra("obj1", "");
                    intent.putExtra("tType", "0");
                    startActivityForResult(intent, 1);
                } catch (Exception e) {}
            }
        });
        txtTapCcMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same launch as for "to" members, but with "tType" "5" and request code 2,
                    // whose result onActivityResult treats as cc members.
                    SelectionCache.reset();
                    Intent intent = new Intent(getContext(), DesignationBasedViewActivity.class);
                    intent.putExtra("obj", "");
                    intent.putExtra("obj1", "");
                    intent.putExtra("tType", "5");
                    startActivityForResult(intent, 2);
                } catch (Exception e) {}
            }
        });
        view.findViewById(R.id.txt_recurrence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRecurrenceDialog();
            }
        });
        view.findViewById(R.id.txt_tap_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = new Date();
                // The reminder picker opens at the current time and reports back through
                // dateTimeListener.
                DateTimePicker3.create("Date & Time", date, dateTimeListener, getActivity().getSupportFragmentManager()).show();
            }
        });
    }

    /**
     * Shown on the activity's fragment manager; onActivityResult also calls it again when the
     * new-label screen returns.
     */
    public final void showLabelDialog() {
        try {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            LabelPickerDialog dialog = new LabelPickerDialog();
            dialog.configure(labelListener, StatusCodes.TASK_APP_TYPE);
            dialog.show(supportFragmentManager, "dialog_label_data");
        } catch (Exception e) {}
    }

    public final void showRecurrenceDialog() {
        try {
            RecurrenceDialogFragment dialog = new RecurrenceDialogFragment();
            // The dialog receives the current dueDate as its starting point; its result comes back
            // through recurrenceListener.
            dialog.setTaskForFragment(this, null, dueDate, this);
            dialog.setListener(recurrenceListener);
            dialog.show(getChildFragmentManager(), "Recurrence");
        } catch (Exception e) {}
    }

    @Override
    public void onError(String message) {
        // Errors reported through MessageListener are shown as a long toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVideosChosen(List<ChosenVideo> list) {
        // Each file under the size limit replaces the previous attachment, so with several files
        // the last accepted one is kept; the same holds for the image, audio and file callbacks
        // below.
        Iterator<ChosenVideo> iterator = list.iterator();
        while (iterator.hasNext()) {
            ChosenFile chosenFile = iterator.next();
            if (isFileSizeAllowed(chosenFile.getSize())) {
                setAttachment(chosenFile.getOriginalPath());
            }
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        Iterator<ChosenImage> iterator = list.iterator();
        while (iterator.hasNext()) {
            ChosenFile chosenFile = iterator.next();
            if (isFileSizeAllowed(chosenFile.getSize())) {
                setAttachment(chosenFile.getOriginalPath());
            }
        }
    }

    @Override
    public void onAudiosChosen(List<ChosenAudio> list) {
        Iterator<ChosenAudio> iterator = list.iterator();
        while (iterator.hasNext()) {
            ChosenFile chosenFile = iterator.next();
            if (isFileSizeAllowed(chosenFile.getSize())) {
                setAttachment(chosenFile.getOriginalPath());
            }
        }
    }

    /**
     * The picker and the view model are created here and must exist before any activity result or
     * save arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attachmentPicker = new PickerLauncher(this);
        taskCreationVM = ViewModelProviders.of(this).get(TaskViewModel.class);
        ViewModelProviders.of(this).get(FollowupViewModel.class);
        // ViewModelProviders returns the instance already held for this owner and class, so this
        // yields the same TaskViewModel as taskCreationVM.
        ViewModelProviders.of(this).get(TaskViewModel.class);
    }

    /**
     * Request code 1 shows the "to" count, code 2 shows cc chips, and the new-label code reopens
     * the label dialog; afterwards every result goes to the attachment picker and then to super.
     * If handling codes 1 or 2 throws, only super is called and the picker step is skipped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            try {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String finalMembers = extras.getString("finalMembers");
                    extras.getString("memberNames");
                    if (AppUtils.isValidString(finalMembers)) {
                        // "finalMembers" is a comma-separated id list, e.g. "4,5" gives toMembers
                        // [4, 5] and the same ids in the mutable toMemberIds.
                        toMembers = Arrays.asList(finalMembers.split(","));
                        toMemberIds = new ArrayList<>(Arrays.asList(finalMembers.split(",")));
                    }
                }
                addToMembers(1);
            } catch (Exception e) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
        } else {
            try {
                if (resultCode == Activity.RESULT_OK && requestCode == 2) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        String finalMembers = extras.getString("finalMembers");
                        extras.getString("memberNames");
                        if (AppUtils.isValidString(finalMembers)) {
                            // Like the "to" branch, but for cc: ccMembers gets the fixed-size list
                            // and ccMemberIds a mutable copy that addCcMembers prunes.
                            ccMembers = Arrays.asList(finalMembers.split(","));
                            ccMemberIds = new ArrayList<>(Arrays.asList(finalMembers.split(",")));
                        }
                    }
                    addCcMembers();
                } else if (requestCode == NewLabelActivity.REQUEST_CODE) {
                    showLabelDialog();
                }
            } catch (Exception e) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
        }
        try {
            attachmentPicker.onActivityResult(requestCode, resultCode, intent);
        } catch (Exception e) {}
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Everything in this block expects arguments: a missing bundle throws at the first line, the
     * exception is swallowed, and the session and recurrence type map set later in the block stay
     * unset.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        try {
            initialMemberId = getArguments().getString("userId");
            leadId = getArguments().getString("leadId");
            new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            userSession = UserSession.getInstance(getContext());
            DateHelper.getInstance(getContext());
            recurrenceTypes = new LookupTables().getRepeatOptions();
            DialogHelper.getInstance(getActivity());
        } catch (Exception e) {}
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The shared save/delete menu is reused with the delete item hidden.
        inflater.inflate(R.menu.menu_save_delete, menu);
        menu.findItem(R.id.menu_delete).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rec_layout, container, false);
    }

    /**
     * Home closes the screen, the attachment item opens the picker sheet, and save requires a
     * non-empty note (the title may be empty). With a file path present, a network connection is
     * required; the upload runs only when both the attachment list and the path are set, otherwise
     * the task is saved with no attachment.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId != R.id.menu_attachment) {
                if (itemId == R.id.menu_save) {
                    try {
                        String note = edtNote.getText().toString();
                        String filePath = txtFilePath.getText().toString();
                        Context context;
                        String message;
                        if (!AppUtils.isValidString(note)) {
                            context = getContext();
                            message = "Please enter Note";
                            AppUtils.showCenterToast(context, message);
                        } else if (!AppUtils.isValidString(filePath) || AppUtils.isNetworkConnected(getContext())) {
                            if (attachments != null && attachments.size() > 0 && AppUtils.isValidString(filePath)) {
                                // Upload runs first and saveTask is called from its onPostExecute
                                // with the uploaded file's details.
                                new UploadFileTask(getActivity(), filePath).execute(new String[0]);
                            } else {
                                saveTask(null);
                            }
                        } else {
                            context = getContext();
                            message = "No internet connection";
                            AppUtils.showCenterToast(context, message);
                        }
                    } catch (Exception e) {}
                }
            } else {
                AttachmentDialog bottomSheet = new AttachmentDialog();
                // The sheet's picker replaces the one made in onActivityCreated, so later results
                // reach the picker that launched the chooser.
                attachmentPicker = bottomSheet.setupPicker(this, this);
                bottomSheet.show(getChildFragmentManager(), "Attachment");
            }
        } else {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart runs before onResume, so while this screen is in the foreground the stored value
        // is 1, having briefly been 0.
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
            // Each new view starts with no occurrence dates; an existing attachment list is kept.
            recurrenceDates = new ArrayList<>();
            if (attachments == null) {
                attachments = new ArrayList<>();
            }
            txtFilePath = (TextView) view.findViewById(R.id.txt_file);
            txtFileName = (TextView) view.findViewById(R.id.file_attachment);
            layFile = (LinearLayout) view.findViewById(R.id.file_lay);
            imgFileClose = (ImageView) view.findViewById(R.id.img_file_close);
            edtTitle = (EditText) view.findViewById(R.id.edt_title);
            edtNote = (EditText) view.findViewById(R.id.edt_note);
            txtTo = (TextView) view.findViewById(R.id.txt_to);
            txtToMembersCount = (TextView) view.findViewById(R.id.txt_to_members_count);
            txtCc = (TextView) view.findViewById(R.id.txt_cc);
            txtDue = (TextView) view.findViewById(R.id.txt_due);
            txtReminder = (TextView) view.findViewById(R.id.txt_rem);
            txtLabel = (TextView) view.findViewById(R.id.txt_label);
            txtTaskType = (TextView) view.findViewById(R.id.txt_type_task);
            txtHours = (TextView) view.findViewById(R.id.txt_hours);
            txtAttachment = (TextView) view.findViewById(R.id.attachment);
            txtRecurrence = (TextView) view.findViewById(R.id.recurrence);
            txtRecurrenceData = (TextView) view.findViewById(R.id.txt_rec_data);
            edtDueDate = (TextView) view.findViewById(R.id.edt_due_date);
            edtReqHours = (TextView) view.findViewById(R.id.edt_req_hours);
            edtReminder = (TextView) view.findViewById(R.id.edt_Remider);
            edtLabel = (TextView) view.findViewById(R.id.edt_label);
            edtTaskType = (TextView) view.findViewById(R.id.edt_task_type);
            txtTapToMember = (TextView) view.findViewById(R.id.txt_tap_tomember);
            txtTapCcMember = (TextView) view.findViewById(R.id.txt_tap_ccmember);
            txtTapLabel = (TextView) view.findViewById(R.id.txt_tap_label);
            txtTapTaskTypes = (TextView) view.findViewById(R.id.txt_tap_task_types);
            toUserChipGroup = (ChipGroup) view.findViewById(R.id.to_user_chip_grp);
            ccUserChipGroup = (ChipGroup) view.findViewById(R.id.cc_user_chip_grp);
            // The category tap row starts hidden and the label tap row shown.
            txtTapTaskTypes.setVisibility(View.GONE);
            txtTapLabel.setVisibility(View.VISIBLE);
            // Listeners are installed last, once every view they touch has been bound.
            initListeners(view);
        } catch (Exception e) {}
    }

    @Override
    public void onMessage(String path) {
        try {
            // Size comes from File.length, which is 0 for a missing file, so such a path passes
            // the check.
            if (isFileSizeAllowed(new File(path).length())) {
                setAttachment(path);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        for (ChosenFile chosenFile : list) {
            if (isFileSizeAllowed(chosenFile.getSize())) {
                setAttachment(chosenFile.getOriginalPath());
            }
        }
    }

    /**
     * Uploads the attached file, then saves the task with the uploaded file's url.
     */
    public class UploadFileTask extends AsyncTask<String, Integer, ApiResponse> {
        public ProgressDialog progressDialog;
        /**
         * Filled in doInBackground and handed to saveTask on success, so the task and followups
         * carry the file's type, name, local path and url.
         */
        public UploadInfo attachment;
        public final Activity activity;
        public final String filePath;

        public UploadFileTask(Activity activity, String filePath) {
            this.activity = activity;
            this.filePath = filePath;
        }

        @Override
        public ApiResponse doInBackground(String... params) {
            ApiResponse response = null;
            try {
                // A missing connection yields status "0" with a message instead of an upload
                // attempt, which onPostExecute shows as a toast.
                if (!AppUtils.isNetworkConnected(activity)) {
                    response = new ApiResponse();
                    response.setStatus("0");
                    response.setMessage("No internet connection");
                    return response;
                }
                attachment = new UploadInfo();
                // Extensions are checked in order image (1), audio (3), video (2); a path matching
                // none of the three lists gets type 4.
                int fileType = MediaTypes.hasExtension(filePath, MediaTypes.IMAGE_EXTENSIONS) ? 1
                        : MediaTypes.hasExtension(filePath, MediaTypes.AUDIO_EXTENSIONS) ? 3 : MediaTypes.hasExtension(filePath, MediaTypes.VIDEO_EXTENSIONS) ? 2 : 4;
                File file = new File(filePath);
                attachment.setType(fileType);
                attachment.setName(file.getName());
                attachment.setPath(filePath);
                response = ApiClient.getInstance(activity).uploadAudioFile(AppConfig.getInstance().uploadUrl, new ContactJsonBuilder(activity).buildDateJson(), filePath, false, null, 0);
                if (response.isSuccess()) {
                    // The response data is read as a JSON array, and the "url" of its first
                    // element becomes both the response's and the attachment's url.
                    String url = new JSONArray(response.getData()).getJSONObject(0).getString("url");
                    response.setUrl(url);
                    attachment.setUrl(url);
                }
            } catch (Exception e) {}
            return response;
        }

        @Override
        public void onPostExecute(ApiResponse response) {
            ProgressDialog dialog = progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // On success the task is saved with the uploaded attachment, after saveTask's own 500
            // ms delay.
            if (response.isSuccess()) {
                saveTask(attachment);
            } else {
                AppUtils.showCenterToast(activity, "" + response.getMessage());
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept so onPostExecute can dismiss it before saving or showing an
            // error.
            progressDialog = DialogHelper.getInstance(activity).showProgress("Uploading...");
        }
    }
}
