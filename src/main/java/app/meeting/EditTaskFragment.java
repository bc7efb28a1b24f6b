/*
 * Hosts the screen that edits one task and writes the changes back. Once setTaskInfo supplies the
 * task id and task, onViewCreated finds the views and binds click handlers, and onActivityCreated
 * creates the view model and starts observing the task. Each emission from that observation fills
 * the form and copies the label, due, reminder and recurrence values into fields. Clicks can clear
 * those values or pick a new due date. Save copies the fields onto the task and any related group
 * tasks, and adds follow-up and notification documents when the title or note text changed.
 */
package app.meeting;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norrorex.on.R;
import com.google.android.material.chip.ChipGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.viewmodel2.TaskViewModel;
import app.callbacks.MessageListener;
import taskmanager.roomdb.converters.FirestoreConstants;
import app.util.AppUtils;
import app.util.DateHelper;
import app.util.LookupTables;
import app.util.StatusCodes;
import app.util.UserSession;
import com.google.firebase.firestore.DocumentReference;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.TaskViewDetailsActivity;

/**
 * The field values are read and written in turn by the task observer, the click handlers and
 * saveTask, so they always hold the latest loaded or edited values. setTaskInfo has to run before
 * the view is created, because bindClickListeners reads task.getIsGrpTask() and a null task would
 * throw there.
 */
public class EditTaskFragment extends Fragment implements MessageListener {

    private TaskViewModel viewModel;
    private UserSession session;
    private TextView labelTextView,saveButton,labelView,dueDateView,reqHoursView,reminderView,fileAttachmentView;
    private TextView attachmentView,dueView,remView, hoursView,toView,ccView;
    private ChipGroup toUserChips,ccUserChips;
    private TextView recurrenceView,recDataView;
    private EditText titleEditText, noteEditText;
    private TextView tapDueDateView;
    private DateHelper dateUtil;
    private TaskListT task;

    private String startDate,endDate,taskStartTime,taskEndTime,labelId,labelName;
    private String recTypeId,everyTypeId,dueDate,reminderDate;
    private int every;
    private List<String> users,datesList,weeksList;
    private HashMap<String, String> typesMap;
    private List<TaskListT> groupTasks =new ArrayList<>();
    private int hasDueDate;
    private String taskId;

    private TaskViewDetailsActivity activity;


    /**
     * Stores the id that observeTask watches and the task that bindClickListeners uses to choose
     * the save path. The observer replaces this task with each loaded value.
     */
    public void setTaskInfo(String taskId, TaskListT task) {

        this.taskId=taskId;
        this.task=task;


    }

    private LinearLayout fileLayout;

    /**
     * Uses the activity as lifecycle owner, so the observer follows the activity's lifecycle
     * rather than the fragment view's. dateFormat, displayFormat and typesMap come from onCreate
     * and the views from onViewCreated, so both have to run before the first emission.
     */
    private void observeTask() {

        try {

            // The view model is created in onActivityCreated just before this call. Any exception
            // here or in the callback is swallowed and leaves the form as it was.
            viewModel.observeTask(taskId).observe(getActivity(), new Observer<TaskListT>() {
                @Override
                public void onChanged(@Nullable TaskListT taskListT) {

                    try {
                         task=taskListT;

                        // A null emission keeps the fields from the last load. It does not clear
                        // them.
                        if(task==null)
                            return;

                        // Loading a label also sets labelId and labelName, which saveTask writes
                        // back. Clicking the label view sets both to empty strings.
                        if(AppUtils.isValidString(task.getLabelId()))
                        {
                            labelId=task.getLabelId();
                            labelName=task.getLabelName();
                            labelView.setText(""+labelName);
                            labelTextView.setVisibility(View.VISIBLE);
                            labelView.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            labelTextView.setVisibility(View.GONE);
                            labelView.setVisibility(View.GONE);
                        }

                        // An empty or invalid stored title leaves the text field unchanged, so a
                        // value from an earlier emission stays on screen.
                        if(AppUtils.isValidString(task.getTitle()))
                        {
                            titleEditText.setText(""+task.getTitle());
                            // The length of the stored title.
                            titleLength=task.getTitle().length();
                        }
                        if(AppUtils.isValidString(task.getNote()))
                        {
                            noteEditText.setText(""+task.getNote());
                            noteLength=task.getNote().length();
                        }

                        // Both dates are stored as yyyy-MM-dd and shown in the shorter d MMM yy
                        // form. If the due date fails to parse, the exception skips the reminder
                        // branch too, and the reminder views stay as they were.
                        try {
                            if(AppUtils.isValidString(task.getDueDate()))
                            {
                                hasDueDate=1;
                                dueDate=task.getDueDate();
                                Date date=dateFormat.parse(task.getDueDate());
                                dueDateView.setText(""+displayFormat.format(date));
                                dueView.setVisibility(View.VISIBLE);
                                dueDateView.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                hasDueDate=0;
                                dueView.setVisibility(View.GONE);
                                dueDateView.setVisibility(View.GONE);
                            }
                            // reminderDate is only set here or cleared by a click. No date picker
                            // in this class sets it.
                            if(AppUtils.isValidString(task.getReminderDate()))
                            {
                                reminderDate=task.getReminderDate();
                                Date date=dateFormat.parse(task.getReminderDate());
                                reminderView.setText(""+displayFormat.format(date));
                                remView.setVisibility(View.VISIBLE);
                                reminderView.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                remView.setVisibility(View.GONE);
                                reminderView.setVisibility(View.GONE);
                            }
                        }catch (Exception e)
                        {

                        }

                        // The attachment views are shown but never hidden again, even if a later
                        // emission has no file name.
                        if(AppUtils.isValidString(task.getFileName()))
                        {
                            attachmentView.setVisibility(View.VISIBLE);
                            fileLayout.setVisibility(View.VISIBLE);
                            fileAttachmentView.setText(""+task.getFileName());
                        }


                        // The recurrence fields are only copied when both the start and end dates
                        // are valid. Otherwise they keep their earlier values, which start as
                        // null, and saveTask writes them back as they are.
                        if(AppUtils.isValidString(task.getStartDate()) && AppUtils.isValidString(task.getEndDate()))
                        {
                            startDate=task.getStartDate();
                            endDate=task.getEndDate();
                            taskStartTime=task.getTaskStartTime();
                            taskEndTime=task.getTaskEndTime();
                            recTypeId=task.getRecTypeId();
                            everyTypeId=task.getEveryTypeId();
                            every=task.getEvery();
                            datesList=task.getDatesList();
                            weeksList=task.getWeeksList();
                            recurrenceView.setVisibility(View.VISIBLE);
                            recDataView.setVisibility(View.VISIBLE);


                            // The type label comes from the repeat-option map built in onCreate.
                            // An id with no entry in that map yields null, which concatenation
                            // prints as the text "null".
                            recDataView.setText(" Type : "+typesMap.get(task.getRecTypeId())+"\n StartDate : "+task.getStartDate()+
                                    "  StartTime : "+task.getTaskStartTime()+"\n EndDate : "+task.getEndDate()+"  EndTime  : "
                                    +task.getTaskEndTime());

                        }

                        // saveTask uses this same list and removes the current user from it to
                        // find who gets notified.
                        users=task.getUsers();

                        // The due-date picker trigger is shown only when the current user created
                        // the task and the group flag is 0 or 1. With flag 3, or any task created
                        // by someone else, it stays hidden. A null creator throws and lands in the
                        // outer catch.
                        if (task.getCreatedBy().equalsIgnoreCase(session.getUserId())&&
                                task.getIsGrpTask()==1)
                        {
                            tapDueDateView.setVisibility(View.VISIBLE);
                        }
                        else if (task.getCreatedBy().equalsIgnoreCase(session.getUserId())&&
                                task.getIsGrpTask()==3)
                        {
                            tapDueDateView.setVisibility(View.GONE);
                        }
                        else if (task.getCreatedBy().equalsIgnoreCase(session.getUserId())&&
                                task.getIsGrpTask()==0)
                        {
                            tapDueDateView.setVisibility(View.VISIBLE);
                        }
                        else
                            tapDueDateView.setVisibility(View.GONE);

                    }catch (Exception e)
                    {

                    }
                }
            });
        }catch (Exception e)
        {

        }
    }





    /**
     * Writes the form back to the task and, if given, to each group task, then finishes the
     * activity. The follow-up and notification records are only created when the title or note
     * text changed. An empty note returns early with a toast; nothing is written and the
     * activity stays open.
     */
    private void saveTask(List<TaskListT> groupTasks) {
        // Any exception up to the end of the method goes to the catch. That shows the failure
        // toast and skips activity.finish(), but documents already written by set() are not
        // undone.
        try {

            ////initialize repos
            FirestoreConstants.getInstance().getCollection(FirestoreConstants.taskList);
            DocumentReference followupRepository=FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);

            // Reads both fields before any check, so the values compared and written are the text
            // at the moment of the click.
            String title=titleEditText.getText().toString();
            String note=noteEditText.getText().toString();
            int title_length=titleEditText.getText().length();
            int note_length=noteEditText.getText().length();



            if (!AppUtils.isValidString(note)) {
                AppUtils.showCenterToast(getContext(), "Please enter Note");
                return;
            }

            // Compared before the task is overwritten below.
            boolean edited=!title.equals(task.getTitle()!=null?task.getTitle():"")
                    || !note.equals(task.getNote()!=null?task.getNote():"");

            // The empty-string prefix turns the note into a fresh string. Concatenation can never
            // yield null.
            task.setNote(""+note);
            task.setTitle(title);
            task.setLabelId(labelId);
            task.setLabelName(labelName == null ? "" : labelName);
            // An empty or cleared due date falls back to the recurrence end date. For example, a
            // due date of "" and an endDate of yyyy-MM-dd text stores the end date. With no
            // recurrence loaded, endDate is null and so is the stored due date.
            task.setDueDate(AppUtils.isValidString(dueDate)?dueDate:endDate);
            task.setReminderDate(reminderDate);
            task.setStartDate(startDate);
            task.setEndDate(endDate);
            task.setTaskStartTime(taskStartTime);
            task.setTaskEndTime(taskEndTime);
            task.setRecTypeId(recTypeId);
            task.setEveryTypeId(everyTypeId);
            task.setEvery(every);
            task.setDatesList(datesList);
            task.setWeeksList(weeksList);


            // The modifier fields record the current session user. Clearing serverLatestTime while
            // setting lastUpdateTime to the device clock in milliseconds marks the local change
            // time.
            task.setModifiedBy(session.getUserId());
            task.setModifiedName(session.getDisplayName());
            task.setServerLatestTime(null);
            task.setLastUpdateTime(System.currentTimeMillis());
            viewModel.deleteTask(task);

            // Every group task gets the same form values as the main task, with one difference:
            // its reminder date is never set here.
            if(groupTasks!=null)
            {
                for (int i = 0; i <groupTasks.size() ; i++) {
                    TaskListT taskListT=groupTasks.get(i);
                    taskListT.setNote(""+note);
                    taskListT.setTitle(title);
                    taskListT.setLabelId(labelId);
                    taskListT.setLabelName(labelName == null ? "" : labelName);
                    taskListT.setDueDate(AppUtils.isValidString(dueDate)?dueDate:endDate);
                    taskListT.setStartDate(startDate);
                    taskListT.setEndDate(endDate);
                    taskListT.setTaskStartTime(taskStartTime);
                    taskListT.setTaskEndTime(taskEndTime);
                    taskListT.setRecTypeId(recTypeId);
                    taskListT.setEveryTypeId(everyTypeId);
                    taskListT.setEvery(every);
                    taskListT.setDatesList(datesList);
                    taskListT.setWeeksList(weeksList);


                    taskListT.setModifiedBy(session.getUserId());
                    taskListT.setModifiedName(session.getDisplayName());
                    taskListT.setServerLatestTime(null);
                    taskListT.setLastUpdateTime(System.currentTimeMillis());
                    viewModel.deleteTask(taskListT);
                }
            }


            //so any changes done tasklist
            if(edited) {
                // The follow-up refers to the main task through its task id. Follow-up type "10"
                // and the task app type are the fixed codes used for edit entries, both here and
                // in the group loop.
                FollowupListT followupObj = new FollowupListT();
                followupObj.setRefId(task.getTaskId());
                //set values from edit text fields
                String remarks = "";
                // The remarks keep only the parts that are present. With a title and a due date
                // they hold three lines: title, note, and "Due Date : " followed by the date. With
                // only a title they hold title and note. Otherwise they hold the note alone. An
                // empty dueDate here still omits the line, even though the task itself stores
                // endDate.
                if (AppUtils.isValidString(title) && AppUtils.isValidString(dueDate)) {
                    remarks = title + "\n" + note + "\nDue Date : " + dueDate;
                } else if (AppUtils.isValidString(title)) {
                    remarks = title + "\n" + note;
                } else {
                    remarks = note;
                }
                followupObj.setRemarks("" + remarks);

                ///remaining all values setup
                followupObj.setFollowupType("10");
                followupObj.setAppType(StatusCodes.TASK_APP_TYPE);
                followupObj.setStageId("");
                followupObj.setUserId(session.getUserId());
                followupObj.setOwnerId(session.getOwnerId());
                followupObj.setModifiedBy("" + session.getUserId());
                followupObj.setModifiedName("" + session.getDisplayName());
                // The timestamp is formatted with the app's date-time pattern from DateHelper,
                // while lastUpdateTime holds the same moment in epoch milliseconds.
                followupObj.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                followupObj.setLastUpdateTime(System.currentTimeMillis());
                followupObj.setServerLatestTime(null);
                // The follow-up id and the ref id both take getId() of the new follow-up document, so
                // they hold the same value.
                followupObj.setFollowupId(followupRepository.getId());
                followupObj.setFbFollowUpRefId(followupRepository.getId());
                followupRepository.set(followupObj);


                //notification to the other task users
                users.remove(session.getUserId());
                // users is the task's own list, with the current user removed just above. If only
                // the editor was on the task, it is now empty and no notification is created.
                if (users.size() != 0) {
                    // Each notification gets a new document reference from the notifications
                    // collection, and that document's id also becomes the notifyId.
                    DocumentReference notificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                    NotificationsT notificationsT = new NotificationsT();
                    notificationsT.setAppType("" + StatusCodes.TASK_APP_TYPE);
                    notificationsT.setRefId(task.getTaskId());
                    notificationsT.setTitle("Edit Task");
                    notificationsT.setDesc("Task edited by '" + session.getDisplayName() + "'");
                    notificationsT.setUsers(users);//required users only
                    notificationsT.setLastUpdateTime(System.currentTimeMillis());
                    notificationsT.setNotifyId(notificationRepository.getId());
                    notificationRepository.set(notificationsT);
                }

                /////selected user tasklist
                if(groupTasks!=null) {
                    // Each group task gets its own new follow-up document and its own parent id,
                    // so the follow-ups can be traced to both the child task and its parent.
                    for (int i = 0; i < groupTasks.size(); i++) {
                        DocumentReference groupFollowupRepository =FirestoreConstants.getInstance().getCollection(FirestoreConstants.followupList);
                        TaskListT groupTask = groupTasks.get(i);

                        FollowupListT groupFollowup = new FollowupListT();
                        groupFollowup.setRefId(groupTask.getTaskId());
                        groupFollowup.setParentId(groupTask.getParentId());

                        //set values from edit text fields
                        String groupRemarks = "";
                        // This builds the same three-case remarks text as for the main task. For
                        // example, an empty title gives just the note, whatever the due date is.
                        if (AppUtils.isValidString(title) && AppUtils.isValidString(dueDate)) {
                            groupRemarks = title + "\n" + note + "\nDue Date : " + dueDate;
                        } else if (AppUtils.isValidString(title)) {
                            groupRemarks = title + "\n" + note;
                        } else {
                            groupRemarks = note;
                        }
                        groupFollowup.setRemarks("" + groupRemarks);

                        ///remaining all values setup
                        groupFollowup.setFollowupType("10");
                        groupFollowup.setAppType(StatusCodes.TASK_APP_TYPE);
                        groupFollowup.setStageId("");
                        groupFollowup.setUserId(session.getUserId());
                        groupFollowup.setOwnerId(session.getOwnerId());
                        groupFollowup.setModifiedBy("" + session.getUserId());
                        groupFollowup.setModifiedName("" + session.getDisplayName());
                        groupFollowup.setMDate(DateHelper.getInstance(getContext()).formatCurrentDate(DateHelper.dateTimePattern));
                        groupFollowup.setLastUpdateTime(System.currentTimeMillis());
                        groupFollowup.setServerLatestTime(null);
                        groupFollowup.setFollowupId(groupFollowupRepository.getId());
                        groupFollowup.setFbFollowUpRefId(groupFollowupRepository.getId());
                        groupFollowupRepository.set(groupFollowup);

                        //notification to the other task users
                        groupTask.getUsers().remove(session.getUserId());
                        // This removes the editor from the group task's own users list. Each group
                        // task notifies only its remaining users, and a task with no one left is
                        // skipped.
                        if (groupTask.getUsers().size() != 0) {
                            DocumentReference groupNotificationRepository = FirestoreConstants.getInstance().getCollection(FirestoreConstants.notificationsList);
                            NotificationsT groupNotification = new NotificationsT();
                            groupNotification.setAppType("" + StatusCodes.TASK_APP_TYPE);
                            groupNotification.setRefId(groupTask.getTaskId());
                            groupNotification.setTitle("Edit Task");
                            groupNotification.setDesc("Task edited by '" + session.getDisplayName() + "'");
                            groupNotification.setUsers(groupTask.getUsers());//required users only
                            groupNotification.setLastUpdateTime(System.currentTimeMillis());
                            groupNotification.setNotifyId(groupNotificationRepository.getId());
                            groupNotificationRepository.set(groupNotification);
                        }
                    }
                }

                // The success toast appears only on the edited path. Both paths then close the
                // hosting activity.
                AppUtils.showCenterToast(getContext(), "Task Edited Successfully.");
            }
            activity.finish();
        } catch (Exception e) {
            AppUtils.showCenterToast(getContext(), "Unable to save task.");
        }
    }


    /**
     * These are set by observeTask. They stay 0 until a non-empty value
     * loads.
     */
    private int noteLength=0;
    private int titleLength=0;
    /**
     * Must run after every view has been found in onViewCreated and after task has been set. It
     * reads the group flag once, so the save behaviour is fixed for the life of this view.
     */
    private void bindClickListeners() {

        // Tapping the shown due date clears it to an empty string, so saveTask falls back to
        // endDate.
        dueDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               dueDate="";
               dueView.setVisibility(View.GONE);
               dueDateView.setVisibility(View.GONE);
               hasDueDate=0;

            }
        });

        // Tapping the reminder clears it to an empty string, and saveTask writes that empty value
        // onto the main task.
        reminderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reminderDate="";
                remView.setVisibility(View.GONE);
                reminderView.setVisibility(View.GONE);
            }
        });

        // Tapping the label clears the id and name to empty strings, which saveTask writes as an
        // empty label.
        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                labelId="";
                labelName="";
                labelTextView.setVisibility(View.GONE);
                labelView.setVisibility(View.GONE);

            }
        });

        tapDueDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int dDay, dMonth,dYear;
                    // The picker opens on today's date from the device calendar.
                    final Calendar cal = Calendar.getInstance();
                    dDay = cal.get(Calendar.DAY_OF_MONTH);
                    dMonth = cal.get(Calendar.MONTH);
                    dYear = cal.get(Calendar.YEAR);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int month, int dayOfMonth) {

                            // DatePicker months start at 0, so one is added. The parts are not
                            // zero-padded, so a single-digit month or day gives a string shorter
                            // than ten characters.
                            String date = year + "-" + (month + 1) + "-"
                                    + dayOfMonth;
                            // The picked date is rejected when DateHelper reports the current date
                            // on or after it, so the picker never sets a due date it reports as
                            // today or earlier. A rejected pick keeps the previous due date.
                            if (AppUtils.isValidString(date) && dateUtil.isCurrentOnOrAfter("yyyy-MM-dd",date)) {
                                AppUtils.showCenterToast(getContext(), "Please select valid end Date.");
                                return;
                            }
                            dueDate = date;
                            hasDueDate=1;
                            dueView.setVisibility(View.VISIBLE);
                            dueDateView.setVisibility(View.VISIBLE);
                            // The raw picked string is shown, not the d MMM yy format used when
                            // the task loads.
                            dueDateView.setText(dueDate);
                        }
                    }, dYear, dMonth, dDay);
                    datePickerDialog.show();
                }catch (Exception e)
                {

                }

            }
        });

        // Group flag 0 saves the task alone. Flags 1 and 3 load related tasks first. Any other
        // value binds no save handler, so the button does nothing.
        if(task.getIsGrpTask()==0) {
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTask(null);
                }
            });
        }
        else if(task.getIsGrpTask()==1) {
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The observer registered on a click is removed after its first emission.
                    // An empty list is saved as a single task.
                    final LiveData<List<TaskListT>> taskLists=viewModel.observeTaskListsByIndex(task.getTaskId(), 2);
                    // The related tasks are loaded with index 2 for flag 1. Like the flag 3
                    // branch, this registers a fresh observer on each click.
                    taskLists.observe(getActivity(), new Observer<List<TaskListT>>() {
                        @Override
                        public void onChanged(List<TaskListT> taskListTS) {
                            taskLists.removeObserver(this);
                            groupTasks=taskListTS;
                            // A null list would throw here inside the callback, outside saveTask's
                            // own catch.
                            saveTask(groupTasks.size() != 0 ? groupTasks : null);
                        }
                    });
                }
            });
        }
        else if(task.getIsGrpTask()==3) {
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flag 3 loads related tasks with index 4. The save flow is the same as for
                    // flag 1: the observer is removed on its first emission, and an empty result
                    // saves the task alone.
                    final LiveData<List<TaskListT>> taskLists=viewModel.observeTaskListsByIndex(task.getTaskId(), 4);
                    taskLists.observe(getActivity(), new Observer<List<TaskListT>>() {
                        @Override
                        public void onChanged(List<TaskListT> taskListTS) {
                            taskLists.removeObserver(this);
                            groupTasks=taskListTS;
                            saveTask(groupTasks.size() != 0 ? groupTasks : null);
                        }
                    });

                }
            });
        }

    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so a new fragment instance gets a new one.
        viewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        observeTask();
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a TaskViewDetailsActivity, or this cast throws. saveTask closes this
        // same activity.
        activity=(TaskViewDetailsActivity)getActivity();
        session = UserSession.getInstance(activity);
        groupTasks=new ArrayList<>();
        // The formats use the default locale. The display form gives an unpadded day, a short
        // month name and a two-digit year. dateFormat parses the stored yyyy-MM-dd values in the
        // observer.
        displayFormat = new SimpleDateFormat("d MMM yy");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        startTimeFormat=new SimpleDateFormat("HH:mm");
        dateUtil = DateHelper.getInstance(activity);
        // This map turns a stored recurrence type id into the text shown in the recurrence
        // summary.
        typesMap=new LookupTables().getRepeatOptions();

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager attaches it.
        return inflater.inflate(R.layout.edit_task_fragment, container, false);
    }

    private ArrayList<String> attachments=null;
    private TextView txtFile;
    private SimpleDateFormat dateFormat,startDateFormat,startTimeFormat;
    private DateFormat displayFormat;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            if (attachments == null)
                attachments = new ArrayList<>();
            txtFile=view.findViewById(R.id.txt_file);
            fileAttachmentView=view.findViewById(R.id.file_attachment);
            fileLayout=view.findViewById(R.id.file_lay);
            ImageView imgFileClose = view.findViewById(R.id.img_file_close);
            saveButton=view.findViewById(R.id.btn_save_task);
            titleEditText = view.findViewById(R.id.edt_title);
            noteEditText = view.findViewById(R.id.edt_note);
            toView=view.findViewById(R.id.txt_to);
            // The recipient views and chip groups are hidden here and never shown again in this
            // class.
            toView.setVisibility(View.GONE);
            ccView= view.findViewById(R.id.txt_cc);
            ccView.setVisibility(View.GONE);
            dueView=view.findViewById(R.id.txt_due);
            remView=view.findViewById(R.id.txt_rem);
            labelTextView=view.findViewById(R.id.txt_label);
            hoursView=view.findViewById(R.id.txt_hours);
            attachmentView =  view.findViewById(R.id.attachment);
            recurrenceView =  view.findViewById(R.id.recurrence);
            recDataView =  view.findViewById(R.id.txt_rec_data);
            // The recurrence views start hidden and are shown only when a loaded task has both a
            // start and an end date.
            recurrenceView.setVisibility(View.GONE);
            recDataView.setVisibility(View.GONE);

            dueDateView = view.findViewById(R.id.edt_due_date);
            reqHoursView = view.findViewById(R.id.edt_req_hours);
            reminderView =  view.findViewById(R.id.edt_Remider);
            labelView =  view.findViewById(R.id.edt_label);
            tapDueDateView =  view.findViewById(R.id.txt_tap_due_date);
            toUserChips=view.findViewById(R.id.to_user_chip_grp);
            ccUserChips=view.findViewById(R.id.cc_user_chip_grp);
            toUserChips.setVisibility(View.GONE);
            ccUserChips.setVisibility(View.GONE);

            // Binding here depends on task being set already. An exception is swallowed and leaves
            // the rest of the screen without handlers.
            bindClickListeners();

        }catch (Exception e)
        {

        }
    }

    @Override
    public void onMessage(String message) {

    }
}
