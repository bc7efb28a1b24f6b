/*
 * Edits one task or note shown inside TaskViewDetailsActivity. The host passes the reference id
 * through bindTask. onActivityCreated then subscribes to that task in TaskViewModel, and the
 * observer fills the title, note, label, due date and reminder views and copies those values into
 * the fragment's fields. Tapping a shown value clears it, and the label and date picker callbacks
 * write their results back into the same fields. Saving checks the dates, updates the task,
 * records a follow-up entry describing the edit, posts a notification for the other task users and
 * finishes the host activity.
 */
package app.meeting;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.norrorex.on.R;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.UserSession;

import com.google.firebase.firestore.DocumentReference;

import app.viewmodel2.TaskViewModel;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.TaskViewDetailsActivity;

/**
 * The host must be a TaskViewDetailsActivity, because onCreate casts getActivity() to that type
 * and saveTask calls finish on it.
 */
public class EditTaskNoteFragment extends Fragment {

    /**
     * Key given to viewModel.observeTask. bindTask must set it before onActivityCreated runs,
     * because that is when the observation starts.
     */
    private String refId;
    private TaskViewModel viewModel;
    private EditText titleInput;
    private EditText noteInput;
    private TextView dueDateView;
    private TextView reqHoursView;
    private TextView reminderView;
    private TextView labelView;
    private Button saveButton;
    private TextView dueDateLabel;
    private TextView reminderLabel;
    private TextView labelLabel;
    private TextView hoursLabel;
    private UserSession session;
    /**
     * Task being edited. Each emission of the observed task replaces it, and saveTask changes this
     * instance in place before handing it on.
     */
    private TaskListT task;
    /**
     * Pattern used only for what the user sees, for example a weekday, day, short month, two-digit
     * year and 12-hour time with AM/PM.
     */
    private DateFormat displayDateFormat;

    private TextView tapDueDateHint;
    private TextView tapReminderHint;
    private TextView tapLabelHint;


    /**
     * Current label selection. It is filled from the loaded task or from labelListener, and
     * blanked when the user taps the shown label.
     */
    private String labelId;
    private String labelName;
    /**
     * Due date string. saveTask checks it with the pattern yyyy-MM-dd HH:mm:ss and the observer
     * parses it with storageDateFormat. It is empty after the user clears it, which also makes
     * AppUtils.isValidString treat it as unset.
     */
    private String dueDate;
    /**
     * Hour estimate from onDurationSelected. It is only displayed in reqHoursView and is cleared
     * whenever the due date is cleared.
     */
    private String estHours;
    private String reminderDate;
    private TextView attachmentView;
    private LinearLayout fileLayout;
    private TextView fileNameView;
    private DateHelper dateHelper;
    /**
     * Must match the stored due and reminder strings. A mismatch makes parse throw, and the
     * observer then leaves both date views unchanged.
     */
    private SimpleDateFormat storageDateFormat;


    /**
     * Only inflates the layout. View lookups wait until onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.edit_note_view, container, false);
    }

    TaskViewDetailsActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so that saveTask can finish the same activity after the fragment's work
        // is done.
        activity = (TaskViewDetailsActivity) getActivity();
        session = UserSession.getInstance(activity);
        // Both formats use the default locale and are reused by the observer on every emission.
        displayDateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
        storageDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");



        dateHelper = DateHelper.getInstance(activity);

    }

    /**
     * Must be called before the fragment reaches onActivityCreated, otherwise observeTask
     * subscribes with a null refId.
     */
    public void bindTask(String refId, TaskListT taskListT) {
        this.refId = refId;
        this.task = taskListT;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If any lookup throws, the catch ends setup silently and no click listeners are attached.
        try {

            titleInput = view.findViewById(R.id.edt_title);
            noteInput = view.findViewById(R.id.edt_note);
            dueDateView = view.findViewById(R.id.edt_due_date);
            reqHoursView = view.findViewById(R.id.edt_req_hours);
            reminderView = view.findViewById(R.id.edt_Remider);

            labelView = view.findViewById(R.id.edt_label);
            saveButton = view.findViewById(R.id.btn_save_task);

            dueDateLabel = view.findViewById(R.id.txt_due);
            reminderLabel = view.findViewById(R.id.txt_rem);
            labelLabel = view.findViewById(R.id.txt_label);
            hoursLabel = view.findViewById(R.id.txt_hours);

            attachmentView = view.findViewById(R.id.attachment);
            fileLayout = view.findViewById(R.id.file_lay);

            tapDueDateHint = view.findViewById(R.id.txt_tap_due_date);
            // The three "tap" hints start hidden, so their picker listeners only matter once
            // something makes them visible.
            tapDueDateHint.setVisibility(View.GONE);

            tapReminderHint = view.findViewById(R.id.txt_tap_reminder);
            tapReminderHint.setVisibility(View.GONE);

            tapLabelHint = view.findViewById(R.id.txt_tap_label);
            tapLabelHint.setVisibility(View.GONE);

            // Runs after every view is looked up, because each listener refers to these fields.
            bindClickListeners();

        } catch (Exception e) {

        }

    }

    /**
     * Loads the task into the form. It also records the loaded title and note lengths that
     * saveTask later compares against.
     */
    private void observeTask() {
        // Uses the activity as lifecycle owner, so the observer follows the activity's lifecycle
        // rather than the fragment's view, and it fires again on every later change to the task.
        viewModel.observeTask(refId).observe(getActivity(), new Observer<TaskListT>() {
            @Override
            public void onChanged(@Nullable TaskListT taskListT) {
                try {
                    task = taskListT;

                        // With no label id, the label row is hidden and labelId and labelName keep
                        // their previous values.
                        if (AppUtils.isValidString(task.getLabelId())) {
                            labelId = task.getLabelId();
                            labelName = task.getLabelName();

                            labelView.setText("" + labelName);
                            labelLabel.setVisibility(View.VISIBLE);
                            labelView.setVisibility(View.VISIBLE);

                        } else {
                            labelLabel.setVisibility(View.GONE);
                            labelView.setVisibility(View.GONE);
                        }

                        if (AppUtils.isValidString(task.getTitle())) {
                            titleInput.setText("" + task.getTitle());
                            // Baseline for change detection in saveTask. It stays 0 when the
                            // loaded title is empty.
                            titleLength = task.getTitle().length();
                        }

                        if (AppUtils.isValidString(task.getNote())) {
                            noteInput.setText("" + task.getNote());
                            noteLength = task.getNote().length();
                        }

                        // Parse failures land in this inner catch, so a bad due date also skips
                        // the reminder, while the label, title and note set above stay applied.
                        try {
                            if (AppUtils.isValidString(task.getDueDate())) {
                                dueDate = task.getDueDate();

                                // The stored value is parsed back into a Date and reshown in the
                                // display pattern. The raw string stays in dueDate for saving.
                                Date dueDateObj = storageDateFormat.parse(task.getDueDate());
                                dueDateView.setText("" + displayDateFormat.format(dueDateObj));
                                dueDateLabel.setVisibility(View.VISIBLE);
                                dueDateView.setVisibility(View.VISIBLE);

                            } else {
                                dueDateLabel.setVisibility(View.GONE);
                                dueDateView.setVisibility(View.GONE);
                            }

                            if (AppUtils.isValidString(task.getReminderDate())) {
                                reminderDate = task.getReminderDate();

                                Date reminderDateObj = storageDateFormat.parse(task.getReminderDate());
                                reminderView.setText("" + displayDateFormat.format(reminderDateObj));
                                reminderLabel.setVisibility(View.VISIBLE);
                                reminderView.setVisibility(View.VISIBLE);

                            } else {
                                reminderLabel.setVisibility(View.GONE);
                                reminderView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }


                        // Only reveals the attachment row. Nothing here hides it again when a
                        // later emission has no file name.
                        if (AppUtils.isValidString(task.getFileName())) {
                            attachmentView.setVisibility(View.VISIBLE);

                            fileLayout.setVisibility(View.VISIBLE);

                            fileNameView.setText("" + task.getFileName());
                        }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Lengths captured by the observer when the task loads, used by saveTask to tell whether the
     * title or note was edited.
     */
    private int noteLength = 0;
    private int titleLength = 0;
    /**
     * Checks the chosen dates, then, when anything counts as changed, writes the task, a follow-up
     * record and a notification. In every path that gets past the checks it finishes the activity,
     * and an exception at any step is swallowed.
     */
    private void saveTask() {
        try {
            DocumentReference repository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            String title = titleInput.getText().toString();
            String note = noteInput.getText().toString();
            String label = labelView.getText().toString();

            // Despite the name, these are the current lengths of the input fields, compared with
            // the lengths recorded when the task loaded.
            int oldTitleLen = titleInput.getText().length();
            int oldNoteLen = noteInput.getText().length();

            // Compared before the task is overwritten below.
            boolean edited = !title.equals(task.getTitle() != null ? task.getTitle() : "")
                    || !note.equals(task.getNote() != null ? task.getNote() : "");

            task.setNote("" + note);
            task.setTitle(title);

            // A due or reminder time already in the past stops the save with a toast and keeps the
            // screen open. Empty values skip the check.
            if (AppUtils.isValidString(dueDate)) {
                if (dateHelper.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", dueDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select valid Due Date & Time.");
                    return;
                }
            }

            if (AppUtils.isValidString(reminderDate)) {
                if (dateHelper.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", reminderDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select valid Reminder Date & Time.");
                    return;
                }
            }

            // Both strings share one fixed-width pattern, so contains holds only when the due and
            // reminder times are identical, and that pair is rejected.
            if (AppUtils.isValidString(reminderDate) && AppUtils.isValidString(dueDate)) {
                if (dueDate.contains(reminderDate)) {
                    AppUtils.showCenterToast(getContext(), "Not valid both same time.");

                    return;
                }
            }

            //save task local db
            if (edited || AppUtils.isValidString(label) || dueDate != null || reminderDate != null) {

                // Reached when either text differs from the stored one, the label text is
                // non-empty, or a due or reminder date is set or cleared. Only a dateless,
                // labelless form with unchanged text skips straight to finishing.
                if (dueDate != null) {
                    task.setDueDate(dueDate);
                }

                if (reminderDate != null) {
                    task.setReminderDate(reminderDate);
                }

                // Task type 0 means at least one date is set and 1 means neither is. The
                // notification below uses type 1 to title the change as a note edit.
                if (AppUtils.isValidString(dueDate) || AppUtils.isValidString(reminderDate)) {
                    task.setTaskType(0);

                } else {
                    task.setTaskType(1);
                }

                AppUtils.isValidString(dueDate);

                if (AppUtils.isValidString(reminderDate)) {
                    AppUtils.showCenterToast(getContext(), "Reminder Added.");
                }

                // Always overwrites the label, so a label cleared by tapping is saved as an empty
                // id and name.
                task.setLabelId(labelId);
                task.setLabelName(labelName == null ? "" : labelName);
                task.setModifiedBy(session.getUserId());
                task.setModifiedName(session.getDisplayName());
                // The server timestamp is cleared and the local update time stamped in
                // milliseconds, the same pair set on the follow-up below.
                task.setServerLatestTime(null);
                task.setLastUpdateTime(System.currentTimeMillis());

                viewModel.deleteTask(task);
                FollowupListT followupListT = new FollowupListT();


                // The remarks grow with what is filled in, in fixed order. For example, title
                // "Call", note "bring list" and a label with no due date give the title, note and
                // label name on three lines. With an empty title, the note is stored as typed.
                followupListT.setRefId(refId);
                if (AppUtils.isValidString(title) && AppUtils.isValidString(label) && AppUtils.isValidString(dueDate) && AppUtils.isValidString(reminderDate)) {
                    note = title + "\n" + note + "\n" + labelName + "\nDue Date : " + dueDate + "\nReminder : " + reminderDate;

                } else if (AppUtils.isValidString(title) && AppUtils.isValidString(label) && AppUtils.isValidString(dueDate)) {
                    note = title + "\n" + note + "\n" + labelName + "\nDue Date : " + dueDate;

                } else if (AppUtils.isValidString(title) && AppUtils.isValidString(label)) {
                    note = title + "\n" + note + "\n" + labelName;

                } else if (AppUtils.isValidString(title)) {
                    note = title + "\n" + note;
                }

                followupListT.setRemarks("" + note);
                // The follow-up is tagged as a task follow-up for the current user and owner, with
                // an empty stage.
                followupListT.setFollowupType("10");
                followupListT.setAppType(StatusCodes.APP_TYPE_TASK); //task follow up
                followupListT.setStageId("");
                followupListT.setUserId(session.getUserId());
                followupListT.setOwnerId(session.getOwnerId());
                followupListT.setModifiedBy(session.getUserId());
                followupListT.setModifiedName(session.getDisplayName());
                followupListT.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupListT.setLastUpdateTime(System.currentTimeMillis());
                followupListT.setServerLatestTime(null);
                // Both ids take getId() of the new follow-up document, the same value.
                followupListT.setFollowupId(repository.getId());
                followupListT.setFbFollowUpRefId(repository.getId());

                //save task follow up
                repository.set(followupListT);


                // The editing user is removed so that the notification lists only the other users
                // on the task.
                List<String> userList = task.getUsers();

                userList.remove(session.getUserId());


                //save edit notification for the other task users
                DocumentReference notifyRepo = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);

                NotificationsT notificationsT = new NotificationsT();
                notificationsT.setAppType("" + StatusCodes.APP_TYPE_TASK);
                notificationsT.setRefId(task.getTaskId());
                // Reads the type set a few lines above, so the wording follows whether any date is
                // set.
                if (task.getTaskType() == 1) {
                    notificationsT.setTitle("Edit Note");
                    notificationsT.setDesc("Note edited by '" + session.getDisplayName() + "'");

                } else {
                    notificationsT.setTitle("Edit Task");
                    notificationsT.setDesc("Task edited by '" + session.getDisplayName() + "'");

                }
                notificationsT.setUsers(userList);
                notificationsT.setLastUpdateTime(System.currentTimeMillis());
                // The id comes from the notifications repository, not the follow-up repository
                // used above.
                notificationsT.setNotifyId(notifyRepo.getId());

                notifyRepo.set(notificationsT);
            }

            //finish edit activity here
            activity.finish();

        } catch (Exception e) {

        }
    }



    /**
     * Tapping a shown value clears it, the hints open pickers, and the save button runs saveTask.
     * Any exception while attaching listeners is swallowed.
     */
    private void bindClickListeners() {
        try {


            // Clearing the due date also clears the hour estimate, matching
            // dueDatePickerListener.onClear.
            dueDateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dueDate = "";
                    dueDateLabel.setVisibility(View.GONE);
                    dueDateView.setVisibility(View.GONE);
                    estHours = "";
                    hoursLabel.setVisibility(View.GONE);
                    reqHoursView.setVisibility(View.GONE);
                }
            });

            reminderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting reminderDate to empty makes saveTask skip the reminder check and
                    // clear the task's stored reminder.
                    reminderDate = "";
                    reminderLabel.setVisibility(View.GONE);
                    reminderView.setVisibility(View.GONE);
                }
            });

            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label text stays in labelView. Only the id and name are blanked, and
                    // saveTask writes those.
                    labelId = "";
                    labelName = "";
                    labelLabel.setVisibility(View.GONE);
                    labelView.setVisibility(View.GONE);
                }
            });

            tapLabelHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The result arrives asynchronously through labelListener.
                    showLabelDialog();
                }
            });

            tapDueDateHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Date currentDate = new Date();
                    // The picker opens at the current time, and its choice comes back through
                    // dueDatePickerListener.
                    DateTimePicker3.create("Date & Time", currentDate, dueDatePickerListener, getActivity().getSupportFragmentManager()).show();
                }
            });

            tapReminderHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Date currentDate = new Date();
                    DateTimePicker3.create("Date & Time", currentDate, reminderPickerListener, getActivity().getSupportFragmentManager()).show();
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveTask();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Opens the label picker for task labels. Any failure is swallowed, so the tap simply does
     * nothing.
     */
    private void showLabelDialog() {
        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            LabelPickerDialog dialog = new LabelPickerDialog();

            dialog.configure(labelListener, StatusCodes.APP_TYPE_TASK);
            dialog.show(fm, "dialog_label_data");
        } catch (Exception e) {


        }
    }

    /**
     * Stores the picked label's id and title, and shows the label row.
     */
    private LabelPickerDialog.LabelSelectionListener labelListener = new LabelPickerDialog.LabelSelectionListener() {
        @Override
        public void onLabelAction(TaskLabelT labelData) {
            try {
                labelId = labelData.getLabelId();
                labelName = labelData.getTitle();

                labelView.setText("" + labelName);
                labelLabel.setVisibility(View.VISIBLE);
                labelView.setVisibility(View.VISIBLE);
            } catch (Exception e) {


            }
        }
    };

    /**
     * The picker reports a choice twice. onDateSelected stores the string that saveTask uses, and
     * onDateTimeSelected only updates the displayed text.
     */
    private DateTimeCallback reminderPickerListener = new DateTimeCallback() {
        @Override
        public void onDateSelected(String date) {
            reminderDate = date;
        }

        // Durations are ignored for reminders. Only the due date picker derives an hour estimate.
        @Override
        public void onDurationSelected(String duration) {

        }

        @Override
        public void onDateTimeSelected(Date date) {
            try {
                // A fresh formatter with the same pattern as displayDateFormat, so the picked time
                // is shown the same way as a loaded one.
                DateFormat displayFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                reminderView.setText("" + displayFormat.format(date));
                reminderLabel.setVisibility(View.VISIBLE);
                reminderView.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }

        // Same effect as tapping the shown reminder.
        @Override
        public void onClear() {
            reminderDate = "";
            reminderLabel.setVisibility(View.GONE);
            reminderView.setVisibility(View.GONE);
        }
    };

    /**
     * Same two-step reporting as the reminder listener, plus a duration that is turned into an
     * hour estimate.
     */
    private DateTimeCallback dueDatePickerListener = new DateTimeCallback() {
        @Override
        public void onDateSelected(String date) {
            dueDate = date;
        }

        // Both dates are parsed at day precision with yyyy-MM-dd, then converted with
        // hoursBetween. For example, a date three days after today gives "30" and shows "30
        // Hours". A value that fails to parse leaves the estimate unchanged.
        @Override
        public void onDurationSelected(String duration) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date currentDate = sdf.parse(DateTimeUtils.getCurrentDateIso());
                Date selectedDate = sdf.parse(duration);

                String diff = hoursBetween(currentDate, selectedDate);

                estHours = diff + "";
                reqHoursView.setText("" + estHours + " Hours");
                hoursLabel.setVisibility(View.VISIBLE);
                reqHoursView.setVisibility(View.VISIBLE);

            } catch (Exception e) {

            }
        }

        @Override
        public void onDateTimeSelected(Date date) {
            try {

                DateFormat displayFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                dueDateView.setText("" + displayFormat.format(date));
                dueDateLabel.setVisibility(View.VISIBLE);
                dueDateView.setVisibility(View.VISIBLE);

            } catch (Exception e) {

            }
        }

        @Override
        public void onClear() {
            // Also clears the estimate, since it was derived from the due date.
            dueDate = "";
            dueDateView.setVisibility(View.GONE);
            dueDateLabel.setVisibility(View.GONE);
            estHours = "";
            hoursLabel.setVisibility(View.GONE);
            reqHoursView.setVisibility(View.GONE);

        }
    };

    // Ten hours for each whole day between the two dates
    private static String hoursBetween(Date startDate, Date endDate) {
        // The difference in milliseconds is reduced step by step. Only the whole-day count affects
        // the result.
        long diffInMillis = endDate.getTime() - startDate.getTime();

        long seconds = diffInMillis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        // Long division truncates toward zero. For example, 47 hours gives 1 day and so "10", and
        // a date one day earlier gives "-10".
        long days = hours / 24;

        seconds = seconds % 60;
        minutes = minutes % 60;
        hours = hours % 24;

        int ip = (int) days;

        int hrs = ip * 10;

        return "" + hrs;
    }

    /**
     * The view model is scoped to this fragment. observeTask needs both it and refId, so it must
     * run after the view model is obtained.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        viewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        observeTask();
    }
}
