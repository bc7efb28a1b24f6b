/*
 * Binds paged task report rows into a RecyclerView list. A PagedListAdapter diffs pages of
 * TaskReportT by task id, onCreateViewHolder inflates one row layout, and onBindViewHolder fills
 * it from the item at each position. Binding picks the row background from the started-task id
 * stored in Preferences and the read flag. It shows or hides the due, overdue and estimate views,
 * and chooses a member label and avatar based on whether the signed-in user created the task, the
 * filter type given at construction and the group flag. Tapping a row reads the holder's current
 * adapter position and opens UserLogDetailsActivity for that task.
 */
package dialer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.UserSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import taskmanager.roomdb.tables.TaskReportT;
import taskmanager.ui.UserLogDetailsActivity;

public class TaskReportAdapter extends PagedListAdapter<TaskReportT, RecyclerView.ViewHolder> {
    private final Context context;
    private final DateHelper dateFormatter;
    /**
     * Parses stored due dates, which must be in yyyy-MM-dd form; a value in another form throws
     * ParseException, which is caught in onBindViewHolder, so the due views are left as they were
     * for that bind.
     */
    private final SimpleDateFormat dueDateFormat;
    /**
     * Renders due dates for display as an unpadded day, abbreviated month name and two-digit year.
     */
    private final DateFormat displayDateFormat;
    private final UserSession session;
    /**
     * Selects which member label branch onBindViewHolder takes: values 1, 3 and 4 share one branch
     * and any other value takes the group and assignee branch; the constructor always overwrites
     * the default of 1.
     */
    private int filterType = 1;
    /**
     * Passed unchanged to UserLogDetailsActivity as the name extra on every row click.
     */
    private final String userName;
    public static final DiffUtil.ItemCallback<TaskReportT> DIFF_CALLBACK = new DiffUtil.ItemCallback<TaskReportT>() {
        @Override
        public boolean areItemsTheSame(TaskReportT oldTask, TaskReportT newTask) {
            // Rows count as the same item when task ids are equal; equals is called on the old id,
            // so an old item with a null id throws here.
            return oldTask.getTaskId().equals(newTask.getTaskId());
        }
        @Override
        public boolean areContentsTheSame(TaskReportT oldTask, TaskReportT newTask) {
            // Decides whether a row with the same id must be rebound, relying entirely on
            // TaskReportT.equals.
            return oldTask.equals(newTask);
        }
    };
    public TaskReportAdapter(Context context, int type, String name) {
        // The diff callback lets the paging library work out row inserts, moves and changes when a
        // new paged list is submitted, rather than rebinding every row.
        super(DIFF_CALLBACK);
        this.context = context;
        this.filterType = type;
        this.userName = name;
        new ArrayList<>();
        this.dueDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.displayDateFormat = new SimpleDateFormat("d-MMM-yy");
        // Both singletons are fetched once per adapter and reused for every bind.
        this.session = UserSession.getInstance(context);
        this.dateFormatter = DateHelper.getInstance(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The paged list returns null for placeholder positions that are not loaded yet, and
            // such rows are left unbound.
            TaskReportT currentTask = getItem(position);
            if (currentTask == null) return;
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            try {
                // Highlight the task that is currently started
                String taskId = Preferences.getInstance(context).getOptionalString("start_task_id");
                // The started task takes precedence over the unread state: only rows that are not
                // the started task fall through to the read flag and task type checks. The id
                // match ignores case.
                if (AppUtils.isValidString(taskId) && taskId.equalsIgnoreCase(currentTask.getTaskId())) {
                    taskHolder.colorLayout.setBackground(context.getDrawable(R.drawable.view_color));
                } else {
                    // Unread rows, with isRead 0, get the warning colour. Read rows use the empty
                    // drawable unless the task type is 2, which gets the unselected tab colour.
                    if (currentTask.getIsRead() == 0) {
                        taskHolder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.quality_warning1));
                    } else if(currentTask.getTaskType() != 2) {
                        taskHolder.colorLayout.setBackground(context.getDrawable(R.drawable.view_empty));
                    }else {
                        taskHolder.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.tab_un_select_color));
                    }
                }
            }catch (Exception e){
            }

            // The shared due and reminder container is hidden for task type 1 and shown for every
            // other type; the due part inside it is decided separately below.
            if (currentTask.getTaskType() == 1) {
                taskHolder.dueReminderLayout.setVisibility(View.GONE);
            } else {
                taskHolder.dueReminderLayout.setVisibility(View.VISIBLE);
            }
            if (AppUtils.isValidString(currentTask.getTitle())) {
                taskHolder.titleText.setVisibility(View.VISIBLE);
                taskHolder.titleText.setText("" + currentTask.getTitle());
            } else {
                taskHolder.titleText.setVisibility(View.GONE);
            }
            // A null note shows as empty text.
            taskHolder.noteText.setText(currentTask.getNote() != null ? "" + currentTask.getNote() : "");
            taskHolder.labelView.setVisibility(View.GONE);
            try {
                if (!AppUtils.isValidString(currentTask.getDueDate())) {
                    taskHolder.dueLayout.setVisibility(View.GONE);
                    taskHolder.overdueText.setVisibility(View.GONE);
                } else {
                    Date dueDate = dueDateFormat.parse(currentTask.getDueDate());
                    // Today is parsed from the ISO date string, so both dates fall at midnight and
                    // after() is true only from the day after the due date; a task due today is
                    // not marked overdue.
                    Date today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(DateTimeUtils.getCurrentDateIso());
                    // Completed tasks hide both the due date and the overdue badge whatever the
                    // date.
                    if (currentTask.getIsComp() == 1) {
                        taskHolder.overdueText.setVisibility(View.GONE);
                        taskHolder.dueLayout.setVisibility(View.GONE);
                    } else {
                        if (today.after(dueDate)) {
                            taskHolder.overdueText.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                            taskHolder.overdueText.setVisibility(View.VISIBLE);
                        } else {
                            taskHolder.overdueText.setVisibility(View.GONE);
                        }
                        taskHolder.dueLayout.setVisibility(View.VISIBLE);
                        // Shows the parsed due date in the short display pattern, passed through
                        // Html.fromHtml.
                        taskHolder.dueDateText.setText(Html.fromHtml(displayDateFormat.format(dueDate)));
                    }

                }
            } catch (Exception e) {
            }
            // The label view and reminder layout are hidden on every bind, so rows never show
            // them.
            taskHolder.reminderLayout.setVisibility(View.GONE);
            try {
                // Created date is stored as epoch millis and shown with the 12-hour date-time
                // pattern; if formatting throws, the recycled text stays.
                taskHolder.createdText.setText(dateFormatter.formatMillis(currentTask.getCreatedDate(), DateHelper.dateTime12hPattern));
            } catch (Exception e) {
            }
            Uri imageUri;
            String createdId = session.getUserId();
            // The creator check ignores case; getUserId must be non-null here, or the call throws
            // and the outer catch ends binding for this row.
            if (createdId.equalsIgnoreCase(currentTask.getCreatedBy())) {
                // Tasks the current user created with a count of 0 are labelled with their 1-based
                // position and Me, so position 0 reads 1, Me.
                if(currentTask.getCount() == 0) {
                    taskHolder.memberText.setVisibility(View.VISIBLE);
                    taskHolder.memberText.setText(position + 1 + ", " + "Me");
                    // Avatar URL is the configured base plus owner id, underscore, creator id and
                    // .png; owner 7 and creator 12 give the base followed by 7_12.png.
                    imageUri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + currentTask.getOwnerId() + "_" + currentTask.getCreatedBy() + ".png");
                }else{
                    if (this.filterType == 1 || this.filterType == 4 || this.filterType == 3) {

                        // Group flag 3 shows a fixed Recurrence Task label and the bundled nopic_g
                        // image, addressed through Fresco's local resource scheme by its resource
                        // id.
                        if (currentTask.getIsGrpTask() == 3) {
                            taskHolder.memberText.setText(position + 1 + ", " + "Recurrence Task");
                            imageUri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.nopic_g)).build();
                        } else {
                            taskHolder.memberText.setVisibility(View.VISIBLE);
                            // The creator name is added only when it is a valid string; otherwise
                            // only the row number is shown.
                            if (AppUtils.isValidString(currentTask.getCreatedName()))
                                taskHolder.memberText.setText(position + 1 + ", " + currentTask.getCreatedName());
                            else
                                taskHolder.memberText.setText(String.valueOf(position + 1));
                            imageUri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + currentTask.getOwnerId() + "_" + currentTask.getCreatedBy() + ".png");
                        }
                    } else {

                        if (currentTask.getIsGrpTask() == 1) {
                            taskHolder.memberText.setText(position + 1 + ", " + "Group Task");
                            imageUri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.nopic_g)).build();
                        } else {
                            taskHolder.memberText.setVisibility(View.VISIBLE);
                            // Collects the task's users except the creator, compared ignoring
                            // case; users A, B and C created by A leave B and C.
                            List<String> memebers = new ArrayList<>();
                            for (int i = 0; i < currentTask.getUsers().size(); i++) {
                                if (!currentTask.getCreatedBy().equalsIgnoreCase(currentTask.getUsers().get(i)))
                                    memebers.add(currentTask.getUsers().get(i));
                            }
                            HierarchyEmployeT employee;
                            // Both branches look up the first remaining member, so with B and C
                            // the label reads Assigned To plus B's employee name; without a member
                            // or an employee record for that id the name is left empty.
                            if (memebers.size() == 1) {
                                String memId = null;
                                for (int i = 0; i < memebers.size(); i++) {
                                    memId = memebers.get(0);
                                }
                                employee = DataRepository.getInstance(context).getEmployeeById(memId);
                                taskHolder.memberText.setText(position + 1 + ", " + "Assigned To " + (employee != null ? employee.getEmpName() : ""));
                            } else {
                                String memId = null;
                                for (int i = 0; i < memebers.size(); i++) {
                                    memId = memebers.get(0);
                                }
                                employee = DataRepository.getInstance(context).getEmployeeById(memId);
                                taskHolder.memberText.setText(position + 1 + ", " + "Assigned To " + (employee != null ? employee.getEmpName() : ""));
                            }
                            imageUri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + currentTask.getOwnerId() + "_" +  currentTask.getCreatedBy() + ".png");
                        }
                    }
                }
            } else {
                // Tasks created by someone else skip the Me case and go straight to the
                // filter-type branches, which match those used for the user's own tasks with a
                // nonzero count.
                if (this.filterType == 1 || this.filterType == 4 || this.filterType == 3) {

                    if (currentTask.getIsGrpTask() == 3) {
                        taskHolder.memberText.setText(position + 1 + ", " + "Recurrence Task");
                        imageUri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.nopic_g)).build();
                    } else {
                        taskHolder.memberText.setVisibility(View.VISIBLE);
                        if (AppUtils.isValidString(currentTask.getCreatedName()))
                            taskHolder.memberText.setText(position + 1 + ", " + currentTask.getCreatedName());
                        else
                            taskHolder.memberText.setText(String.valueOf(position + 1));
                        imageUri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + currentTask.getOwnerId() + "_" + currentTask.getCreatedBy() + ".png");
                    }
                } else {

                    if (currentTask.getIsGrpTask() == 1) {
                        taskHolder.memberText.setText(position + 1 + ", " + "Group Task");
                        imageUri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.nopic_g)).build();
                    } else {
                        taskHolder.memberText.setVisibility(View.VISIBLE);
                        List<String> memebers = new ArrayList<>();
                        for (int i = 0; i < currentTask.getUsers().size(); i++) {
                            if (!currentTask.getCreatedBy().equalsIgnoreCase(currentTask.getUsers().get(i)))
                                memebers.add(currentTask.getUsers().get(i));
                        }
                        HierarchyEmployeT employee;
                        if (memebers.size() == 1) {
                            String memId = null;
                            for (int i = 0; i < memebers.size(); i++) {
                                memId = memebers.get(0);
                            }
                            employee = DataRepository.getInstance(context).getEmployeeById(memId);
                            taskHolder.memberText.setText(position + 1 + ", " + "Assigned To " + (employee != null ? employee.getEmpName() : ""));
                        } else {
                            String memId = null;
                            for (int i = 0; i < memebers.size(); i++) {
                                memId = memebers.get(0);
                            }
                            employee = DataRepository.getInstance(context).getEmployeeById(memId);
                            taskHolder.memberText.setText(position + 1 + ", " + "Assigned To " + (employee != null ? employee.getEmpName() : ""));
                        }
                        imageUri = Uri.parse(AppConfig.getInstance().profileImageBaseUrl + currentTask.getOwnerId() + "_" + currentTask.getCreatedBy() + ".png");
                    }
                }
            }
            // Every branch above assigns imageUri, either a remote profile image or the bundled
            // nopic_g resource, before the avatar loads it.
            taskHolder.avatarImage.setImageURI(imageUri);
            // Estimates that are empty or exactly 0 hide the line; an estimate of 3 shows Task
            // Estimated Time - 3.
            if (AppUtils.isValidString(currentTask.getEstHours()) && !currentTask.getEstHours().equals("0")) {
                taskHolder.estimateHoursText.setVisibility(View.VISIBLE);
                taskHolder.estimateHoursText.setText("Task Estimated Time - " + currentTask.getEstHours());
            } else {
                taskHolder.estimateHoursText.setVisibility(View.GONE);
            }
            // Stores the bind-time position as a string tag; the tag is rewritten on every bind
            // because holders are recycled.
            taskHolder.rowView.setTag("" + position);
            taskHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Reads the holder's current adapter position, shadowing the bind-time
                        // position, and fetches whatever item sits there now.
                        int position = taskHolder.getAdapterPosition();
                        TaskReportT currentTask = getItem(position);
                        Intent intent = new Intent(context, UserLogDetailsActivity.class);
                        // The detail screen receives the task app type, the task id and the
                        // adapter's user name; if any step throws, the click does nothing.
                        intent.putExtra("appType", StatusCodes.TASK_APP_TYPE);
                        intent.putExtra("taskId", currentTask.getTaskId());
                        intent.putExtra("name", userName);
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.wm_adapter_task_list, parent, false);
        return new TaskViewHolder(view);
    }

    /**
     * Caches the row's views once per inflation so binding does no repeated lookups.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        final TextView memberText;
        final TextView chatCountText;
        final TextView titleText;
        final TextView noteText;
        final TextView createdText;
        final TextView dueDateText;
        final TextView labelView;
        final TextView estimateHoursText;
        final TextView overdueText;
        final SimpleDraweeView avatarImage;
        final LinearLayout dueLayout;
        final LinearLayout colorLayout;
        final LinearLayout dueReminderLayout;
        final LinearLayout  reminderLayout;
        final View rowView;
        final CheckBox checkBox;
        final ImageView menuOption;



        public TaskViewHolder(View view) {
            super(view);
            memberText = view.findViewById(R.id.task_member);
            chatCountText = view.findViewById(R.id.txt_chat_count);
            // The chat count, checkbox and menu option are hidden once when the holder is created,
            // and binding never shows them again.
            chatCountText.setVisibility(View.GONE);
            titleText = view.findViewById(R.id.task_title);
            noteText = view.findViewById(R.id.task_note);
            createdText = view.findViewById(R.id.task_created);
            labelView = view.findViewById(R.id.label_view);
            estimateHoursText = view.findViewById(R.id.estimate_hrs);
            overdueText = view.findViewById(R.id.txt_overdue);
            dueDateText = view.findViewById(R.id.task_due_date);
            TextView reminderText = view.findViewById(R.id.task_reminder);
            dueReminderLayout = view.findViewById(R.id.duereminderLayout);
            dueLayout = view.findViewById(R.id.dueLayout);
            reminderLayout = view.findViewById(R.id.reminderLayout);
            colorLayout = view.findViewById(R.id.viewColorlay);
            checkBox = view.findViewById(R.id.chk_task);
            checkBox.setVisibility(View.GONE);
            avatarImage = view.findViewById(R.id.image);
            ImageView chatImage = view.findViewById(R.id.img_priority1);
            ImageView renewTaskImage = view.findViewById(R.id.img_priority2);
            menuOption = view.findViewById(R.id.menu_option);
            menuOption.setVisibility(View.GONE);
            rowView = view;
        }
    }
}
