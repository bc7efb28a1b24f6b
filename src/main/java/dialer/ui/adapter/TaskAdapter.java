/*
 * Shows a paged list of tasks, all in one row layout. Each row has a colour strip, title, note,
 * chat count, due date with an overdue badge, creation time, a member line with avatar, estimated
 * hours and a selection checkbox. Rows come from a PagedList, and the DiffUtil callback matches
 * tasks by id and compares contents with equals to decide which rows to rebind. layoutType decides
 * how the member line is worded and is passed along when a row is tapped to open the task details
 * screen. A checkbox's state comes from the task's own flag, or from the shared list of selected
 * ids when that list is given. Changes are reported through TaskCheckListener.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;

import common.db.tables.HierarchyEmployeT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.TaskViewDetailsActivity;

public class TaskAdapter extends PagedListAdapter<TaskListT, RecyclerView.ViewHolder> {
    private final UserSession userSession;
    private final DateHelper dateHelper;
    private final Context context;
    /**
     * Parses stored due dates in yyyy-MM-dd form using the default locale.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Renders due dates as the unpadded day, short month name and two-digit year.
     */
    private final DateFormat displayDateFormat;
    /**
     * Values 1, 3 and 4 word the member line by creator, and other values by assignee. The value
     * is also sent as the "bType" extra on tap.
     */
    int layoutType = 1;
    /**
     * A task's chat count is the number of times its id appears here; the list starts empty.
     */
    private List<String> taskIds;
    /**
     * The caller's list, which may be null; when it is given, it decides each checkbox's state on
     * bind over the task's own flag.
     */
    private final List<String> selectedIds;

    private TaskCheckListener onTaskCheckedListener;

    public TaskAdapter(Context context, int layoutType, List<String> ids) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.layoutType = layoutType;
        this.selectedIds = ids;
        this.taskIds = new ArrayList<>();
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.displayDateFormat = new SimpleDateFormat("d-MMM-yy");
        userSession = UserSession.getInstance(context);
        dateHelper = DateHelper.getInstance(context);
    }

    public static final DiffUtil.ItemCallback<TaskListT> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<TaskListT>() {
                @Override
                public boolean areItemsTheSame(TaskListT oldItem, TaskListT newItem) {
                    // Tasks with equal ids are the same row even if other fields differ; the old
                    // item's id must not be null.
                    return oldItem.getTaskId().equals(newItem.getTaskId());
                }

                @Override
                public boolean areContentsTheSame(TaskListT oldItem, TaskListT newItem) {
                    // When equals reports no change, the row is not rebound.
                    return oldItem.equals(newItem);
                }
            };

    public void setOnTaskCheckedListener(TaskCheckListener listener) {

        this.onTaskCheckedListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // A PagedList can return null for a placeholder not yet loaded; such a row is left as
            // it was last bound.
            TaskListT task = getItem(position);
            if (task == null)
                return;
            TaskViewHolder taskHolder = (TaskViewHolder) holder;
            try {
                // The colour strip follows a priority order. The task whose id is saved as
                // "start_task_id" gets view_color. Otherwise an unread task gets the warning
                // colour. Otherwise a type-2 task gets the unselected-tab colour. Anything else
                // gets view_empty.
                String task_id = Preferences.getInstance(context).getOptionalString("start_task_id");
                if (AppUtils.isValidString(task_id) && task_id.equalsIgnoreCase(task.getTaskId())) {
                    taskHolder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_color));
                } else {
                    if (task.getIsRead() == 0) {
                        taskHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.quality_warning1));
                    } else {
                        if (task.getTaskType() != 2) {
                            taskHolder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_empty));
                        } else {
                            taskHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.tab_un_select_color));
                        }
                    }
                }
            } catch (Exception ex) {
            }

            // Type-1 tasks hide the whole due and reminder block.
            if (task.getTaskType() == 1) {
                taskHolder.getDueReminderLayout().setVisibility(View.GONE);
            } else {
                taskHolder.getDueReminderLayout().setVisibility(View.VISIBLE);
            }
            if (AppUtils.isValidString(task.getTitle())) {
                taskHolder.getTitleView().setVisibility(View.VISIBLE);
                taskHolder.getTitleView().setText(task.getTitle() + "");
            } else {
                taskHolder.getTitleView().setVisibility(View.GONE);
            }
            // A null note shows as the text "null".
            taskHolder.getNoteView().setText(task.getNote() + "");

            // The label here and the reminder layout further down are always hidden on bind.
            taskHolder.getLabelView().setVisibility(View.GONE);

            try {
                // If taskIds holds this task's id twice, the badge reads "2"; zero occurrences
                // hide it.
                int chatCount = Collections.frequency(taskIds, task.getTaskId());
                if (chatCount > 0) {
                    taskHolder.getChatCountView().setText(chatCount + "");
                    taskHolder.getChatCountView().setVisibility(View.VISIBLE);
                } else {
                    taskHolder.getChatCountView().setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }

            try {
                if (AppUtils.isValidString(task.getDueDate())) {
                    Date taskDate = dateFormat.parse(task.getDueDate());
                    // Today is parsed with the same day-only pattern, so both dates fall at the
                    // start of their day and after() compares whole days. A task due yesterday is
                    // overdue; one due today is not.
                    Date cdate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .parse(DateTimeUtils.getCurrentDateIso());

                    // Completed tasks show neither the due date nor the overdue badge, whatever
                    // the date.
                    if (task.getIsComp() == 1) {
                        taskHolder.getOverdueView().setVisibility(View.GONE);
                        taskHolder.getDueLayout().setVisibility(View.GONE);
                    } else {
                        if (cdate.after(taskDate)) {
                            taskHolder.getOverdueView().setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                            taskHolder.getOverdueView().setVisibility(View.VISIBLE);
                            taskHolder.getDueDateView().setText(Html.fromHtml(displayDateFormat.format(taskDate)));
                        } else {
                            taskHolder.getDueDateView().setText(Html.fromHtml(displayDateFormat.format(taskDate)));
                            taskHolder.getOverdueView().setVisibility(View.GONE);
                        }
                        taskHolder.getDueLayout().setVisibility(View.VISIBLE);
                    }
                } else {
                    taskHolder.getDueLayout().setVisibility(View.GONE);
                    taskHolder.getOverdueView().setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            taskHolder.getReminderLayout().setVisibility(View.GONE);

            try {
                // The creation time is stored as millis and shown in the helper's 12-hour
                // date-time pattern; if formatting fails, the previous text stays.
                taskHolder.getCreatedView().setText(dateHelper.formatMillis(task.getCreatedDate(), DateHelper.dateTime12hPattern));
            } catch (Exception ex) {
            }

            Uri img_uri = null;
            // Tasks the current user created with a count of 0 read "N, Me", where N is position +
            // 1, so the first row reads "1, Me". Otherwise the wording depends on layoutType.
            if (userSession.getUserId().equalsIgnoreCase(task.getCreatedBy()) && (task.getCount() == 0)) {
                taskHolder.getMemberView().setVisibility(View.VISIBLE);
                taskHolder.getMemberView().setText((position + 1) + ", Me");
                // The avatar URL joins the profile picture base, the owner id, "_" and the creator
                // id, then adds ".png".
                img_uri = Uri.parse(AppConfig.getInstance().profilePicUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png");

            } else if (layoutType == 1 || layoutType == 4 || (layoutType == 3)) {

                // In creator-worded layouts, isGrpTask 3 is labelled as a recurrence task.
                if ((task.getIsGrpTask() == 3)) {
                    taskHolder.getMemberView().setText((position + 1) + ", Recurrence Task");
                    // A res: URI whose path is the drawable's resource id loads the bundled group
                    // placeholder instead of a network image.
                    img_uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic_g)).build();
                } else {
                    taskHolder.getMemberView().setVisibility(View.VISIBLE);
                    if (AppUtils.isValidString(task.getCreatedName())) {
                        taskHolder.getMemberView().setText((position + 1) + ", " + task.getCreatedName());
                    } else {
                        taskHolder.getMemberView().setText(String.valueOf(position + 1));
                    }

                    img_uri = Uri.parse(AppConfig.getInstance().profilePicUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png");
                }
            } else {
                // In assignee-worded layouts, isGrpTask 1 is labelled as a group task and also
                // gets the placeholder.
                if (task.getIsGrpTask() == 1) {
                    taskHolder.getMemberView().setText((position + 1) + ", Group Task");
                    img_uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.nopic_g)).build();
                } else {
                    taskHolder.getMemberView().setVisibility(View.VISIBLE);
                    // Assignees other than the creator
                    List<String> users = new ArrayList<>();
                    for (int i = 0; i < task.getUsers().size(); i++) {
                        if (!(task.getCreatedBy()).equalsIgnoreCase(task.getUsers().get(i))) {
                            users.add(task.getUsers().get(i));
                        }
                    }
                    // Both branches name only the first remaining assignee. For users [creator, A,
                    // B] the filtered list is [A, B] and the line shows A's name.
                    if (users.size() == 1) {
                        String userId = null;
                        for (int i = 0; i < users.size(); i++) {
                            userId = users.get(0);
                        }
                        // The employee is looked up during bind; if the lookup yields null, no
                        // assignee is named.
                        HierarchyEmployeT user = DataRepository.getInstance(context).getEmployeeById(userId);
                        taskHolder.getMemberView().setText((position + 1) + (user != null ? ", Assigned To " + user.getEmpName() : ""));
                    } else {
                        String userId = null;
                        for (int i = 0; i < users.size(); i++) {
                            userId = users.get(0);
                        }
                        HierarchyEmployeT user = DataRepository.getInstance(context).getEmployeeById(userId);
                        int size = users.size();
                        taskHolder.getMemberView().setText((position + 1) + (user != null ? ", Assigned To " + user.getEmpName() : ""));
                    }
                    img_uri = Uri.parse(AppConfig.getInstance().profilePicUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png");
                }
            }
            // Every branch above assigns img_uri, so each bound row gets an avatar source.
            taskHolder.getImageView().setImageURI(img_uri);

            // Hidden for an empty estimate or exactly "0"; a value such as "2" shows "Task
            // Estimated Time - 2".
            if ((AppUtils.isValidString(task.getEstHours())) && (!task.getEstHours().equals("0"))) {
                taskHolder.getEstimateView().setVisibility(View.VISIBLE);
                taskHolder.getEstimateView().setText("Task Estimated Time - " + task.getEstHours());
            } else {
                taskHolder.getEstimateView().setVisibility(View.GONE);
            }

            // The position is stored as text, but a tap reads the holder's current position, so
            // the tap opens this row's item even after rows shift without a rebind.
            taskHolder.getItemView().setTag(position + "");
            taskHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        TaskListT consumerT = getItem(holder.getAdapterPosition());
                        Intent intent = new Intent(context, TaskViewDetailsActivity.class);
                        // A null task id or parent id reaches the details screen as the string
                        // "null" because of the "" prefix.
                        intent.putExtra("tId", "" + consumerT.getTaskId());
                        intent.putExtra("isGrp", consumerT.getIsGrpTask());
                        intent.putExtra("bType", layoutType);
                        intent.putExtra("parentId", "" + consumerT.getParentId());
                        context.startActivity(intent);
                    } catch (Exception ex) {
                    }
                }
            });

            taskHolder.getCheckBox().setTag(position + "");
            // The listener is detached before the state is restored so the previous row's callback
            // does not fire; the new listener is attached afterwards.
            taskHolder.getCheckBox().setOnCheckedChangeListener(null);
            taskHolder.getCheckBox().setFocusable(false);
            taskHolder.getCheckBox().setChecked(getItem(position).isSelected());
            if (selectedIds != null) {
                // When selectedIds is given, membership alone decides the state: an id in the list
                // checks the box even if the task's flag is false.
                taskHolder.getCheckBox().setChecked(selectedIds.contains(task.getTaskId()));
            }
            taskHolder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        CheckBox cb = (CheckBox) compoundButton;
                        TaskListT model = null;
                        if (b) {
                            // The task is fetched again at the holder's current position. With no
                            // listener set, the listener call throws after the flag is updated and
                            // the catch swallows it.
                            model = getItem(holder.getAdapterPosition());
                            model.setSelected(cb.isChecked());
                            onTaskCheckedListener.onItemChecked(compoundButton, b, model);
                        } else {
                            model = getItem(holder.getAdapterPosition());
                            model.setSelected(cb.isChecked());
                            onTaskCheckedListener.onItemChecked(compoundButton, b, model);
                        }


                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, inflated with the adapter's context rather than the
        // parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.wm_adapter_task_list, parent, false);
        return new TaskViewHolder(v);
    }

    public interface TaskCheckListener {
        /**
         * isChecked is the checkbox's new state, and task is the item at the row's current
         * adapter position.
         */
        void onItemChecked(View view, boolean isChecked, TaskListT task);
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        private final TextView memberView;
        private final TextView chatCountView;
        private final TextView titleView;
        private final TextView noteView;
        private final TextView createdView;
        private final TextView labelView;
        private final TextView estimateView;
        private final TextView overdueView;
        private final TextView dueDateView;
        private final LinearLayout dueReminderLayout;
        private final LinearLayout dueLayout;
        private final LinearLayout reminderLayout;
        private final LinearLayout colorLayout;
        private final CheckBox checkBox;
        private final ImageView menuButton;
        private final SimpleDraweeView imageView;
        private final View itemView;

        public TaskViewHolder(View view) {
            super(view);
            itemView = view;
            memberView = view.findViewById(R.id.task_member);
            chatCountView = view.findViewById(R.id.txt_chat_count);
            titleView = view.findViewById(R.id.task_title);
            noteView = view.findViewById(R.id.task_note);
            createdView = view.findViewById(R.id.task_created);
            labelView = view.findViewById(R.id.label_view);
            estimateView = view.findViewById(R.id.estimate_hrs);
            overdueView = view.findViewById(R.id.txt_overdue);
            dueDateView = view.findViewById(R.id.task_due_date);
            TextView reminderView = view.findViewById(R.id.task_reminder);
            dueReminderLayout = view.findViewById(R.id.duereminderLayout);
            dueLayout = view.findViewById(R.id.dueLayout);
            reminderLayout = view.findViewById(R.id.reminderLayout);
            colorLayout = view.findViewById(R.id.viewColorlay);
            checkBox = view.findViewById(R.id.chk_task);
            // The checkbox is always made visible and the menu button always hidden when the
            // holder is created; bind never changes either.
            checkBox.setVisibility(View.VISIBLE);
            imageView = view.findViewById(R.id.image);
            ImageView imgPriority1 = view.findViewById(R.id.img_priority1);
            ImageView imgPriority2 = view.findViewById(R.id.img_priority2);
            menuButton = view.findViewById(R.id.menu_option);
            menuButton.setVisibility(View.GONE);
        }

        public View getItemView() {
            return this.itemView;
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public TextView getTitleView() {
            return this.titleView;
        }

        public TextView getNoteView() {
            return this.noteView;
        }

        public TextView getLabelView() {
            return this.labelView;
        }

        private LinearLayout getColorLayout() {
            return this.colorLayout;
        }

        public TextView getChatCountView() {
            return this.chatCountView;
        }

        private TextView getOverdueView() {
            return this.overdueView;
        }

        private LinearLayout getDueLayout() {
            return this.dueLayout;
        }

        private TextView getDueDateView() {
            return this.dueDateView;
        }

        private LinearLayout getReminderLayout() {
            return this.reminderLayout;
        }

        public LinearLayout getDueReminderLayout() {
            return dueReminderLayout;
        }

        private TextView getCreatedView() {
            return this.createdView;
        }

        public TextView getMemberView() {
            return this.memberView;
        }

        public SimpleDraweeView getImageView() {
            return imageView;
        }

        public TextView getEstimateView() {
            return this.estimateView;
        }

    }
}
