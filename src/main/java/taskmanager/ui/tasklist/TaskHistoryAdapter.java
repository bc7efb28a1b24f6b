/*
 * Binds paged task records to history cards in a RecyclerView and opens a task's detail screen
 * when its card is tapped. The paging base class uses DIFF_CALLBACK to match rows by task ID, and
 * onCreateViewHolder inflates a card whose child views TaskViewHolder looks up once.
 * onBindViewHolder then fills each card from a TaskListT: the started-task highlight, title and
 * note, a chat count from the shared taskIds list, the due date and overdue badge, the status
 * label, the creation time, the member line, the avatar and the estimate. The constructor builds
 * the formatters, session, date helper and status labels once, and every bind reuses them.
 */
package taskmanager.ui.tasklist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.LookupTables;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;

import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.TaskViewDetailsActivity;

/**
 * Items may be null while pages load, so binding returns early for a missing item and leaves the
 * row as it was.
 */
public class TaskHistoryAdapter extends PagedListAdapter<TaskListT, RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Callers replace or fill this list, and the adapter only reads it. A task ID may appear
     * several times, and the number of times it appears becomes that row's chat count.
     */
    public List<String> taskIds;
    /**
     * Parses the task start date. It is built without an explicit locale, so it uses the device
     * default.
     */
    public final SimpleDateFormat isoDateFormat;
    /**
     * Formats the due date with the day unpadded, the abbreviated month name and a two-digit year.
     */
    public final DateFormat displayDateFormat;
    public final UserSession session;
    public final DateHelper dateHelper;
    /**
     * Maps status codes, kept as strings, to display text. It is filled from
     * LookupTables().getWorkStatuses().
     */
    public final HashMap<String, String> statusLabels;
    /**
     * Compared against 1, 3 and 4 in onBindViewHolder to choose whether the creator's name is
     * shown. The constructor overwrites the default value.
     */
    public int roleType = 1;

    /**
     * Two rows count as the same item when their task IDs are equal. A row rebinds only when
     * TaskListT.equals reports that the contents differ.
     */
    public static final DiffUtil.ItemCallback<TaskListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<TaskListT>() {
        @Override
        public boolean areItemsTheSame(TaskListT oldItem, TaskListT newItem) {
            // getTaskId() must not be null for the old item, or this comparison throws.
            return oldItem.getTaskId().equals(newItem.getTaskId());
        }

        @Override
        public boolean areContentsTheSame(TaskListT oldItem, TaskListT newItem) {
            return oldItem.equals(newItem);
        }
    };

    public TaskHistoryAdapter(Context context, HashMap<String, String> statusLabels, int roleType) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.roleType = roleType;
        this.taskIds = new ArrayList<>();

        this.isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.displayDateFormat = new SimpleDateFormat("d-MMM-yy");

        this.session = UserSession.getInstance(context);
        this.dateHelper = DateHelper.getInstance(context);
        // Each adapter builds its own map here, so later changes to a map held elsewhere do not
        // reach these labels.
        this.statusLabels = new LookupTables().getWorkStatuses();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflate the adapter card layout
        View cardView = LayoutInflater.from(context).inflate(R.layout.adapter_rec_history, viewGroup, false);
        return new TaskViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The outer try wraps the whole bind. Each risky section also has its own try, so a
            // failure in one section skips only that section and the rest of the card is still
            // filled.
            TaskListT task = getItem(position);
            if (task == null) return;
            TaskViewHolder viewHolder = (TaskViewHolder) holder;
            try {
                Preferences pref = Preferences.getInstance(context);
                // The ID of the task marked as started is compared without regard to case. The
                // matching row gets the colour drawable. Every other row is reset to the empty
                // drawable, so a recycled row does not keep the highlight.
                String startTaskId = pref.getOptionalString("start_task_id");
                if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(task.getTaskId())) {
                    viewHolder.getViewColorLayout(viewHolder).setBackground(context.getDrawable(R.drawable.view_color));
                } else {
                    viewHolder.getViewColorLayout(viewHolder).setBackground(context.getDrawable(R.drawable.view_empty));
                }
            } catch (Exception e) {}
            // Task type 1 hides the whole due/reminder block. Any other type shows it, although
            // the inner due and reminder layouts are still set below.
            if (task.getTaskType() == 1) {
                viewHolder.getDueReminderLayout(viewHolder).setVisibility(View.GONE);
            } else {
                viewHolder.getDueReminderLayout(viewHolder).setVisibility(View.VISIBLE);
            }
            if (AppUtils.isValidString(task.getTitle())) {
                viewHolder.getTitleText(viewHolder).setVisibility(View.VISIBLE);
                viewHolder.getTitleText(viewHolder).setText("" + task.getTitle());
            } else {
                // INVISIBLE keeps the title's space in the layout, so cards with and without a
                // title keep the same height.
                viewHolder.getTitleText(viewHolder).setVisibility(View.INVISIBLE);
            }
            viewHolder.getNoteText(viewHolder).setText("" + task.getNote());
            try {
                // The count is the number of times this task's ID appears in taskIds. For example,
                // if taskIds is ["a","b","a"], task "a" shows 2, and a task with no entries hides
                // the badge.
                int chatCount = Collections.frequency(taskIds, task.getTaskId());
                if (chatCount > 0) {
                    viewHolder.getChatCountText(viewHolder).setText("" + chatCount);
                    viewHolder.getChatCountText(viewHolder).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getChatCountText(viewHolder).setVisibility(View.GONE);
                }
            } catch (Exception e) {}

            try {
                if (AppUtils.isValidString(task.getStartDate())) {
                    // Both dates are parsed from yyyy-MM-dd, so each falls at midnight. A task due
                    // yesterday counts as overdue, while one due today does not, because after()
                    // is strict.
                    Date taskDueDate = isoDateFormat.parse(task.getStartDate());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date todayDate = formatter.parse(DateTimeUtils.getCurrentDateIso());
                    // A completed task hides both the due line and the overdue badge, whatever its
                    // date.
                    if (task.getIsComp() == 1) {
                        viewHolder.getOverdueText(viewHolder).setVisibility(View.GONE);
                        viewHolder.getDueLayout(viewHolder).setVisibility(View.GONE);
                    } else if (todayDate.after(taskDueDate)) {
                        viewHolder.getOverdueText(viewHolder).setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                        viewHolder.getOverdueText(viewHolder).setVisibility(View.VISIBLE);
                        viewHolder.getDueDateText(viewHolder).setText(Html.fromHtml(displayDateFormat.format(taskDueDate)));
                        viewHolder.getDueLayout(viewHolder).setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getDueDateText(viewHolder).setText(Html.fromHtml(displayDateFormat.format(taskDueDate)));
                        viewHolder.getOverdueText(viewHolder).setVisibility(View.GONE);
                        viewHolder.getDueLayout(viewHolder).setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no start date, both the due line and the badge are hidden, so a
                    // recycled row shows no stale date.
                    viewHolder.getDueLayout(viewHolder).setVisibility(View.GONE);
                    viewHolder.getOverdueText(viewHolder).setVisibility(View.GONE);
                }
            } catch (Exception e) {}
            // The reminder layout is always hidden and the status label is always shown on this
            // screen.
            viewHolder.getReminderLayout(viewHolder).setVisibility(View.GONE);
            viewHolder.getStatusText(viewHolder).setVisibility(View.VISIBLE);
            // A current-task value of 0 shows the label for key "1". Any other value is looked up
            // by its decimal text, so 3 looks up "3".
            if (task.getCurrentTask() == 0) {
                viewHolder.getStatusText(viewHolder).setText(statusLabels.get("1"));
            } else {
                viewHolder.getStatusText(viewHolder).setText(statusLabels.get("" + task.getCurrentTask()));
            }

            try {
                // The creation time is formatted with the helper's 12-hour pattern. If formatting
                // fails, the previous text in the view stays.
                viewHolder.getCreatedText(viewHolder).setText(dateHelper.formatMillis(task.getCreatedDate(), DateHelper.dateTime12hPattern));
            } catch (Exception e) {
            }

            String imageUrl;
            // "Me" is shown only when the signed-in user created the task and its count is 0. The
            // user ID is compared without regard to case.
            if (session.getUserId().equalsIgnoreCase(task.getCreatedBy()) && task.getCount() == 0) {
                viewHolder.getMemberText(viewHolder).setVisibility(View.VISIBLE);
                viewHolder.getMemberText(viewHolder).setText("Me");
                // Every branch builds the same avatar address from the base URL, the owner ID and
                // the creator ID. For example, owner "7" and creator "12" give the base URL
                // followed by "7_12.png".
                imageUrl = AppConfig.getInstance().imageBaseUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png";
            } else if (this.roleType == 1 || this.roleType == 4 || this.roleType == 3) {
                viewHolder.getMemberText(viewHolder).setVisibility(View.VISIBLE);
                // With no valid creator name the text is cleared, so a recycled row does not show
                // the previous item's member text.
                if (AppUtils.isValidString(task.getCreatedName())) {
                    viewHolder.getMemberText(viewHolder).setText("" + task.getCreatedName());
                } else {
                    viewHolder.getMemberText(viewHolder).setText("");
                }
                imageUrl = AppConfig.getInstance().imageBaseUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png";
            } else if (task.getIsGrpTask() == 1) {
                viewHolder.getMemberText(viewHolder).setText("Group Task");
                imageUrl = AppConfig.getInstance().imageBaseUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png";
            } else if (task.getIsGrpTask() == 5) {
                viewHolder.getMemberText(viewHolder).setText("Recurrence Group Task");
                imageUrl = AppConfig.getInstance().imageBaseUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png";
            } else {
                viewHolder.getMemberText(viewHolder).setVisibility(View.VISIBLE);
                // Collects the task's users other than the creator, compared without regard to
                // case, so the member line names only the people the task was assigned to.
                List<String> filteredList = new ArrayList<>();
                HierarchyEmployeT empDetail;
                for (int i = 0; i < task.getUsers().size(); i++) {
                    if (!task.getCreatedBy().equalsIgnoreCase(task.getUsers().get(i))) {
                        filteredList.add(task.getUsers().get(i));
                    }
                }

                if (filteredList.size() == 1) {
                    String employeId = null;
                    for (int i = 0; i < filteredList.size(); i++) {
                        // Every pass of this loop reads index 0, so employeId ends up as the first
                        // filtered user.
                        employeId = filteredList.get(0);
                    }
                    // Looks the employee up through the repository while the row is being bound.
                    // If the lookup returns nothing, the member text is cleared.
                    empDetail = DataRepository.getInstance(context).getEmployeeById(employeId);
                    viewHolder.getMemberText(viewHolder).setText(empDetail != null ? "Assigned To " + empDetail.getEmpName() : "");
                } else {
                    String employeId = null;
                    for (int i = 0; i < filteredList.size(); i++) {
                        employeId = filteredList.get(0);
                    }
                    // With no users besides the creator, employeId stays null here and no
                    // assignee is named.
                    empDetail = DataRepository.getInstance(context).getEmployeeById(employeId);
                    // The first remaining user is named and the rest are counted. For example,
                    // three remaining users give "Assigned To <name> +2 Member".
                    int count = filteredList.size() - 1;
                    viewHolder.getMemberText(viewHolder).setText(empDetail != null ? "Assigned To " + empDetail.getEmpName() + " +" + count + " Member" : "");
                }
                imageUrl = AppConfig.getInstance().imageBaseUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png";
            }
            // The drawee view loads the image from this URI.
            Uri mUri = Uri.parse(imageUrl);
            viewHolder.getImageView(viewHolder).setImageURI(mUri);
            // The estimate is shown unless it is empty or exactly "0".
            if (AppUtils.isValidString(task.getEstHours()) && !task.getEstHours().equals("0")) {
                viewHolder.getEstimateText(viewHolder).setVisibility(View.VISIBLE);
                viewHolder.getEstimateText(viewHolder).setText("Task Estimated Time - " + task.getEstHours());
            } else {
                viewHolder.getEstimateText(viewHolder).setVisibility(View.GONE);
            }
            // The adapter position is stored on the root view, but a click reads the holder's
            // current position, so a shift in the list without a rebind still opens this row's
            // task.
            viewHolder.getRootView(viewHolder).setTag("" + position);
            viewHolder.getRootView(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Any exception while building or starting the intent is swallowed, so the
                        // tap then does nothing.
                        TaskListT task = getItem(holder.getAdapterPosition());
                        Intent mIntent = new Intent(context, TaskViewDetailsActivity.class);
                        // The detail screen receives the task ID, the group flag and the parent
                        // ID. The IDs are passed as strings and the group flag as its numeric
                        // value.
                        mIntent.putExtra("tId", "" + task.getTaskId());
                        mIntent.putExtra("isGrp", task.getIsGrpTask());
                        mIntent.putExtra("parentId", "" + task.getParentId());
                        context.startActivity(mIntent);
                    } catch (Exception e) {}
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * ViewHolder class to cache view references for performance.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields hold references found once per inflated card, so binding does not search
         * the view tree again.
         */
        public final TextView memberText;
        public final TextView statusText;
        public final TextView chatCountText;
        public final TextView titleText;
        public final TextView noteText;
        public final TextView createdText;
        public final TextView estimateText;
        public final TextView overdueText;
        public final TextView dueDateText;
        public final LinearLayout dueReminderLayout;
        public final LinearLayout reminderLayout;
        public final LinearLayout dueLayout;
        public final LinearLayout viewColorLayout;
        public final SimpleDraweeView imageView;
        public final View rootView;

        public TaskViewHolder(View itemView) {
            super(itemView);
            memberText = itemView.findViewById(R.id.task_member);
            statusText = itemView.findViewById(R.id.tsk_status);
            chatCountText = itemView.findViewById(R.id.txt_chat_count);
            titleText = itemView.findViewById(R.id.task_title);
            noteText = itemView.findViewById(R.id.task_note);
            createdText = itemView.findViewById(R.id.task_created);
            estimateText = itemView.findViewById(R.id.estimate_hrs);
            overdueText = itemView.findViewById(R.id.txt_overdue);
            dueDateText = itemView.findViewById(R.id.task_due_date);
            TextView reminderText = itemView.findViewById(R.id.task_reminder);
            dueReminderLayout = itemView.findViewById(R.id.duereminderLayout);
            dueLayout = itemView.findViewById(R.id.dueLayout);
            reminderLayout = itemView.findViewById(R.id.reminderLayout);
            viewColorLayout = itemView.findViewById(R.id.viewColorlay);
            imageView = itemView.findViewById(R.id.image);
            // rootView is the card itself. The adapter sets its tag and its click listener on
            // every bind.
            rootView = itemView;
        }

        /**
         * Each getter returns the field of the holder passed in, not of this instance. The adapter
         * always passes the holder itself, so both are the same object.
         */
        private LinearLayout getViewColorLayout(TaskViewHolder viewHolder) {
            return viewHolder.viewColorLayout;
        }

        private LinearLayout getDueReminderLayout(TaskViewHolder viewHolder) {
            return viewHolder.dueReminderLayout;
        }

        private TextView getCreatedText(TaskViewHolder viewHolder) {
            return viewHolder.createdText;
        }

        private TextView getMemberText(TaskViewHolder viewHolder) {
            return viewHolder.memberText;
        }

        private SimpleDraweeView getImageView(TaskViewHolder viewHolder) {
            return viewHolder.imageView;
        }

        private TextView getEstimateText(TaskViewHolder viewHolder) {
            return viewHolder.estimateText;
        }

        private View getRootView(TaskViewHolder viewHolder) {
            return viewHolder.rootView;
        }

        private TextView getTitleText(TaskViewHolder viewHolder) {
            return viewHolder.titleText;
        }

        private TextView getNoteText(TaskViewHolder viewHolder) {
            return viewHolder.noteText;
        }

        private TextView getChatCountText(TaskViewHolder viewHolder) {
            return viewHolder.chatCountText;
        }

        private TextView getOverdueText(TaskViewHolder viewHolder) {
            return viewHolder.overdueText;
        }

        private LinearLayout getDueLayout(TaskViewHolder viewHolder) {
            return viewHolder.dueLayout;
        }

        private TextView getDueDateText(TaskViewHolder viewHolder) {
            return viewHolder.dueDateText;
        }

        /**
         * The reminder layout is looked up and reached through this getter, but binding only ever
         * hides it.
         */
        private LinearLayout getReminderLayout(TaskViewHolder viewHolder) {
            return viewHolder.reminderLayout;
        }

        private TextView getStatusText(TaskViewHolder viewHolder) {
            return viewHolder.statusText;
        }
    }
}
