/*
 * Edits an existing meeting task and saves the changes. The host calls bindMeeting with the task's
 * refId. onActivityCreated then observes that task through TaskViewModel and fills the title, note
 * and time fields. Tapping the time field opens a DateTimePicker3 whose callback keeps the chosen
 * reminder string and shows a readable form of it. saveMeeting copies the fields into the shared
 * task object and rejects a reminder that is not in the future. When something changed, it writes
 * a follow-up and a notification document to Firestore, then closes the host activity.
 */
package app.meeting;

import app.ui.dialog.DateTimePicker3;
import app.ui.dialog.DateTimeCallback;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.StatusCodes;
import app.util.UserSession;
import app.viewmodel2.TaskViewModel;
import com.google.firebase.firestore.DocumentReference;
import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.TaskViewDetailsActivity;

public class MeetingEditFragment extends Fragment {
    public UserSession session;
    public TaskViewDetailsActivity context;
    public TaskViewModel taskViewModel;
    public DateFormat displayDateFormat;
    public SimpleDateFormat inputDateFormat2;
    public DateHelper dateHelper;

    /**
     * Lengths of the title and note as loaded, compared with the current input lengths in
     * saveMeeting; each stays 0 when the loaded value is not a valid string.
     */
    public int noteLength = 0, titleLength = 0;

    public EditText titleInput, descInput;
    public EditText timeInput;
    public CheckBox notifyCheck;
    public LinearLayout addMemberLayout, checkLayout;
    public Button saveButton;
    /**
     * Raw reminder string in the yyyy-MM-dd HH:mm:ss form that inputDateFormat2 parses. It stays
     * null until a task with a reminder is loaded or a date is picked, and becomes empty when the
     * picker is cleared.
     */
    public String reminderDate;

    public MeetingEditFragment() {}

    public DateTimeCallback pickerListener = new DateTimeCallback() {
        @Override
        public void onCleared() {
            // Empty rather than null, so saveMeeting's second branch still writes it and clears
            // the stored reminder.
            reminderDate = "";
            timeInput.setText("");
            notifyCheck.setChecked(false);
        }

        @Override
        public void onTextSelected(String oldDate) {

        }

        @Override
        public void onDateTimeSelected(String newDate) {
            // Keeps the picker's raw string for saving, while onDateSelected() below only sets the readable
            // text.
            reminderDate = newDate;
        }

        @Override
        public void onDateSelected(Date selectedDate) {
            try {
                // A new formatter is built on each pick, so this matches the pattern set in
                // onCreate.
                displayDateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
                String st = "" + displayDateFormat.format(selectedDate);
                timeInput.setText(st);
            } catch (Exception e) {
            }
        }

    };

    public String refId;
    public TaskListT task;
    /**
     * Must be called before onActivityCreated, because loadTask observes by refId and saveMeeting
     * stamps it on the follow-up.
     */
    public void bindMeeting(String refId, TaskListT task){
        this.refId = refId;
        this.task=task;

    }

 @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // The host must be a TaskViewDetailsActivity or this cast throws; saveMeeting later calls
         // finish() on it.
         context = (TaskViewDetailsActivity) getActivity();
         session = UserSession.getInstance(context);

         displayDateFormat = new SimpleDateFormat("EEE, d MMM yy, hh:mm aaa");
        inputDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputDateFormat = new SimpleDateFormat("HH:mm");
        dateHelper = DateHelper.getInstance(context);

    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.meeting_creation_fragment, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            titleInput = view.findViewById(R.id.meeting_title);
            descInput = view.findViewById(R.id.meeting_desc);
            timeInput = view.findViewById(R.id.meeting_time);
            TextView txt_invite = view.findViewById(R.id.txt_invite);


            notifyCheck = view.findViewById(R.id.notify_check);
            saveButton = view.findViewById(R.id.btn_save_task);

            addMemberLayout = view.findViewById(R.id.add_member_layout);
            checkLayout = view.findViewById(R.id.chk_lay);

            // The member and checkbox sections are hidden in edit mode.
            addMemberLayout.setVisibility(View.GONE);
            checkLayout.setVisibility(View.GONE);

            setupListeners();
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment. It has to exist before loadTask and before any save, since both
        // use it.
        taskViewModel= ViewModelProviders.of(this).get(TaskViewModel.class);
        loadTask();
    }

    public final void loadTask(){
        try {

         // Observed with the activity as lifecycle owner, so every later change to the task row
         // runs this again and refills the inputs over anything typed.
         taskViewModel.observeTask(refId).observe(getActivity(), new Observer<TaskListT>() {
             @Override
             public void onChanged(@Nullable TaskListT tasks) {

                 try {


                     task=tasks;

                     if (task == null)
                         return;
                     if (AppUtils.isValidString(task.getTitle())) {
                         titleInput.setText("" + task.getTitle());
                         titleLength = task.getTitle().length();
                     }

                     if (AppUtils.isValidString(task.getNote())) {

                         descInput.setText("" + task.getNote());
                         noteLength = task.getNote().length();
                     }
                     if (AppUtils.isValidString(task.getReminderDate())) {

                         reminderDate = task.getReminderDate();
                         // A reminder not in the input pattern throws here and the outer catch
                         // skips the remaining steps.
                         Date date = inputDateFormat2.parse(task.getReminderDate());

                         timeInput.setText("" + displayDateFormat.format(date));
                         timeInput.setVisibility(View.VISIBLE);
                         // Splitting on the space gives the date part and the time part. The time
                         // is then cut to hours and minutes, so 14:30:00 becomes 14:30 for the
                         // start time.
                         String[] picker2Date = reminderDate.split(" ");
                         String[] time= picker2Date[1].split(":");

                         task.setStartDate(picker2Date[0]);
                         task.setTaskStartTime(time[0]+":"+time[1]);

                         task.setStartDate(picker2Date[0]);

                     }

                 }
                 catch (Exception e){

                 }
             }
         });

        }
        catch (Exception e){

        }
    }


    public final void setupListeners(){
        try {

            timeInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker always opens at the current moment, not at the stored reminder.
                    Date reminderDateTime = new Date();
                    DateTimePicker3.create("Date & Time", reminderDateTime, pickerListener, getChildFragmentManager()).show();
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveMeeting();
                }
            });

        }
        catch (Exception e){

        }

    }

    public final void saveMeeting() {

        try {

             DocumentReference followupRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            String title = titleInput.getText().toString();
            String desc = descInput.getText().toString();
            int lengthTitle = titleInput.getText().length();
            int lengthNote = descInput.getText().length();
            // The old values are captured before the task is overwritten, so the change check
            // below compares against what was loaded.
            String oldTitle = AppUtils.isValidString(task.getTitle()) ? task.getTitle() : "";
            String oldNote = AppUtils.isValidString(task.getNote()) ? task.getNote() : "";
            // This may be null, and equals against null is false, so any picked reminder counts as
            // a change.
            String oldReminder = task.getReminderDate();


            task.setNote("" + desc);
            task.setTitle(title);

            if (AppUtils.isValidString(reminderDate)) {
                // Rejects a reminder that is not after the current time. The title and note were
                // already set on the in-memory task, but nothing is saved before the return.
                if (dateHelper.isCurrentOnOrAfter("yyyy-MM-dd HH:mm:ss", reminderDate)) {
                    AppUtils.showCenterToast(getContext(), "Please select valid Meeting Date & Time.");
                    return;
                } else {
                    task.setReminderDate(reminderDate);

                    // Same split as in loadTask: the date part becomes the start date and the
                    // HH:mm part the start time.
                    String[] picker2Date = reminderDate.split(" ");
                    String[] time= picker2Date[1].split(":");

                    task.setStartDate(picker2Date[0]);
                    task.setTaskStartTime(time[0]+":"+time[1]);

                    task.setStartDate(picker2Date[0]);
                }
            } else if (reminderDate != null) {
                task.setReminderDate(reminderDate);
            }


            task.setModifiedBy(session.getUserId());
            task.setModifiedName(session.getDisplayName());
            // Clears the server time and stamps the local update time.
            task.setServerLatestTime(null);
            task.setLastUpdateTime(System.currentTimeMillis());

            taskViewModel.deleteTask(task);

            // Record a follow-up and notify members when the title, note or reminder changed
            if (titleLength != lengthTitle || noteLength != lengthNote || !title.equals(oldTitle) || !desc.equals(oldNote) || (AppUtils.isValidString(reminderDate) && !reminderDate.equals(oldReminder))) {

                FollowupListT f = new FollowupListT();
                f.setRefId(refId);
                String follow = "";
                // Builds the remarks from what is present. A title "Sync", note "Agenda" and a
                // reminder give three lines with the reminder last; without a title, only the note
                // is kept.
                if (AppUtils.isValidString(title) && AppUtils.isValidString(reminderDate)) {
                    follow = "" + title + "\n" + desc + "\nReminder : " + reminderDate;
                } else if (AppUtils.isValidString(title)) {
                    follow = "" + title + "\n" + desc;
                } else {
                    follow = "" + desc;
                }
                f.setRemarks("" + follow);
                f.setFollowupType("10");
                f.setAppType(StatusCodes.APP_TYPE_CODE);
                f.setStageId("");

                f.setUserId(session.getUserId());
                f.setOwnerId(session.getOwnerId());
                f.setModifiedBy(session.getUserId());
                f.setModifiedName(session.getDisplayName());
                DateHelper dateHelper = DateHelper.getInstance(getContext());
                f.setMDate(dateHelper.formatCurrentDate(DateHelper.dateTimePattern));
                f.setLastUpdateTime(System.currentTimeMillis());
                f.setServerLatestTime(null);
                // The new document reference's id serves as both follow-up ids, so the record
                // names the key it is stored under.
                f.setFollowupId(followupRepository.getId());
                f.setFbFollowUpRefId(followupRepository.getId());
                followupRepository.set(f);

                List<String> users = task.getUsers();
                // Takes the current user out of the list from task.getUsers(), so the editor is
                // not notified. A null list throws here, and the catch skips the toast and
                // finish().
                users.remove(session.getUserId());

              DocumentReference notificationsList =  FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                NotificationsT n = new NotificationsT();
                n.setAppType(StatusCodes.APP_TYPE_CODE + "");
                n.setRefId(task.getTaskId());
                n.setTitle("Edit Meeting");
                n.setDesc("Meeting edited by '" + session.getDisplayName()+"'");
                n.setUsers(users);
                n.setLastUpdateTime(System.currentTimeMillis());
                // The notification id is the generated id of its own document.
                String refId_notify = notificationsList.getId();
                n.setNotifyId(refId_notify);
                notificationsList.set(n);
            }



            // Reached on every successful save, whether or not a follow-up was written. It closes
            // the host activity.
            AppUtils.showCenterToast(getContext(), "Meeting Edited Successfully.");
            context.finish();


        } catch (Exception e) {
        }


    }

}
