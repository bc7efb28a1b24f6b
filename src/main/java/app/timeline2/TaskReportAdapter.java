/*
 * Shows paged task-report rows in a list and opens a details screen when a row is tapped. The
 * paged base class receives pages of TaskReportT and uses diffCallback to decide which rows to
 * keep, move or rebind. onCreateViewHolder inflates one row layout and wraps it in TaskViewHolder,
 * which looks up the child views once. onBindViewHolder then fills those views from the item at a
 * position, and reportMode decides whether the member line names the creator or the assignees. Due
 * dates go through the two formats built in the constructor, and the created time goes through
 * DateHelper.
 */
package app.timeline2;

import android.app.Activity;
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
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.StatusCodes;
import app.util.AppUtils;
import app.util.Preferences;
import app.util.UserSession;

import report.ReportsDetailsActivity;

import taskmanager.roomdb.tables.TaskReportT;

public class TaskReportAdapter extends PagedListAdapter<TaskReportT, RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Modes 1, 3 and 4 make the member line name the creator, and any other value names a group or
     * the assignees. The field is public and mutable, but a change reaches only rows bound after
     * it.
     */
    public int reportMode = 1;

    /**
     * Parses stored due dates such as year-month-day text. One instance is reused across binds,
     * and SimpleDateFormat keeps state while parsing, so it should only be used on the thread that
     * binds rows.
     */
    private final SimpleDateFormat isoDateFormat;
    /**
     * Prints the day without padding, a short month name and a two-digit year, using the default
     * locale.
     */
    private final DateFormat displayDateFormat;

    private final DateHelper session;
    private final UserSession userSession;
    /**
     * Rows count as the same item when their task ids are equal, so an edited task is rebound in
     * place rather than removed and reinserted. The old item's task id must not be null, or equals
     * throws.
     */
    public static final DiffUtil.ItemCallback<TaskReportT> diffCallback = new DiffUtil.ItemCallback<TaskReportT>() {
        @Override
        public boolean areItemsTheSame(@NonNull TaskReportT oldItem, @NonNull TaskReportT newItem) {
            return oldItem.getTaskId().equals(newItem.getTaskId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TaskReportT oldItem, @NonNull TaskReportT newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Builds the date formats once and caches the DateHelper and UserSession instances for the
     * context.
     */
    public TaskReportAdapter(Activity context, HashMap<String, String> hashMap,int reportMode) {
        super(diffCallback);
        this.activity = context;
        this.reportMode = reportMode;


        this.isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.displayDateFormat = new SimpleDateFormat("d-MMM-yy");

        this.session = DateHelper.getInstance(context);
        this.userSession = UserSession.getInstance(context);
        Preferences.getInstance(context).getOptionalString("start_task_id");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Exceptions anywhere in binding are swallowed. A failure part-way leaves the later views
        // showing what this recycled holder last displayed.
        try {

            final TaskReportT item = getItem(position);

            // With paging placeholders, getItem returns null for a row not yet loaded, and the row
            // is bound again once its data arrives.
            if (item == null) {
                return;
            }

            // The cast holds because onCreateViewHolder only creates TaskViewHolder.
            final TaskViewHolder svh = (TaskViewHolder) holder;

            // An unread item always gets the warning colour. A read item gets view_color when it
            // is the current task and view_empty otherwise. An isRead value other than 0 or 1
            // leaves the background as it was.
            try {
                if (item != null && item.getCurrentTask() == 1) {
                    if (item.getIsRead() == 0) {
                        svh.viewColorLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.quality_warning1));
                    } else if (item.getIsRead() == 1) {
                        svh.viewColorLayout.setBackground(activity.getDrawable(R.drawable.view_color));
                    }
                } else {
                    if (item != null && item.getIsRead() == 0) {
                        svh.viewColorLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.quality_warning1));
                    } else if (item.getIsRead() == 1) {
                        svh.viewColorLayout.setBackground(activity.getDrawable(R.drawable.view_empty));
                    }
                }
            } catch (Exception e) {
            }

            // Task type 1 hides the whole due and reminder block, and every other type shows it.
            if (item != null && item.getTaskType() == 1) {
                svh.dueReminderLayout.setVisibility(View.GONE);
            } else {
                svh.dueReminderLayout.setVisibility(View.VISIBLE);
            }

            if (item != null && AppUtils.isValidString(item.getTitle())) {
                svh.titleView.setText("" + item.getTitle());
                svh.titleView.setVisibility(View.VISIBLE);
            } else {
                svh.titleView.setVisibility(View.GONE);
            }
            // A null note shows as empty text.
            svh.noteView.setText(item.getNote() != null ? "" + item.getNote() : "");

            svh.labelView.setVisibility(View.GONE);

            // Both dates are parsed without a time of day, and after() is strict. A task due
            // yesterday shows the overdue badge, but one due today does not. A parse failure is
            // caught and leaves the due views unchanged.
            try {
                if (item != null && AppUtils.isValidString(item.getDueDate())) {
                    Date dueDate = isoDateFormat.parse(item.getDueDate());
                    SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date today = isoFormat.parse(DateTimeUtils.getCurrentDate());

                    if (today.after(dueDate)) {
                        svh.overdueView.setBackground(activity.getResources().getDrawable(R.drawable.rounded_corner_color));
                        svh.overdueView.setVisibility(View.VISIBLE);
                        // Html.fromHtml is applied to plain date text, so it only turns the text
                        // into a Spanned.
                        svh.dueDateView.setText(Html.fromHtml(displayDateFormat.format(dueDate)));
                    } else {
                        svh.dueDateView.setText(Html.fromHtml(displayDateFormat.format(dueDate)));
                        svh.overdueView.setVisibility(View.GONE);
                    }
                    svh.dueLayout.setVisibility(View.VISIBLE);
                } else {
                    svh.dueLayout.setVisibility(View.GONE);
                    svh.overdueView.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            // The reminder part stays hidden on every bind, even when its parent block is visible.
            svh.reminderLayout.setVisibility(View.GONE);

            try {
                // A failure here leaves the created text from the previously bound row.
                svh.createdView.setText(session.formatMillis(item.getCreatedDate(), DateHelper.dateTime12hPattern));
            } catch (Exception e) {

            }

            Uri uri = null;

            // The user id is compared ignoring case. The row number is the adapter position plus
            // one, so position 0 reads "1, Me" and the number shifts when earlier rows are
            // inserted.
            if (userSession.getUserId().equalsIgnoreCase(item.getCreatedBy()) && item.getCount() == 0) {
                svh.memberView.setText(position + 1 + ", Me");
                // Apart from the group branches, each avatar URL is built from the owner id and
                // the creator id, never from an assignee.
                uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + item.getOwnerId() + "_" + item.getCreatedBy() + ".png");
            } else if (reportMode == 1 || reportMode == 4 || reportMode == 3) {
                // These modes show the task's creator instead of its assignees

                if (item.getIsGrpTask() == 3) {
                    // Recurrence group tasks are only recognised inside the creator modes.
                    svh.memberView.setText(position + 1 + ", Recurrence Group Task");
                    // A res-scheme URI with a drawable id as its path makes the drawee load a
                    // bundled image instead of a network one.
                    uri = new Uri.Builder()
                            .scheme("res")
                            .path(String.valueOf(R.drawable.nopic_g))
                            .build();

                } else {
                    svh.memberView.setVisibility(View.VISIBLE);
                    if (AppUtils.isValidString(item.getCreatedName())) {
                        // If the created name is empty, only the row number is shown.
                        svh.memberView.setText(position + 1 + ", " + item.getCreatedName());
                    } else {
                        svh.memberView.setText(String.valueOf(position + 1));
                    }
                    uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + item.getOwnerId() + "_" + item.getCreatedBy() + ".png");
                }

            } else if (item.getIsGrpTask() == 1) {
                // Plain group tasks are checked only when reportMode is not 1, 3 or 4.
                svh.memberView.setText(position + 1 + ", Group Task");
                uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.nopic_g))
                        .build();

            } else {
                svh.memberView.setVisibility(View.VISIBLE);
                // Keeps assignees other than the creator, compared ignoring case. For example,
                // users A, B and C with creator B leave A and C.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < item.getUsers().size(); i++) {
                    if (!item.getCreatedBy().equalsIgnoreCase(item.getUsers().get(i))) {
                        arrayList.add(item.getUsers().get(i));
                    }
                }

                // With exactly one remaining assignee, that assignee is named.
                if (arrayList.size() == 1) {
                    String id = null;
                    for (int i = 0; i < arrayList.size(); i++) {
                        id = arrayList.get(0);
                    }

                    HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(activity).getEmployeeById(id);
                    // A missing employee record leaves the assignee name empty.
                    svh.memberView.setText((position + 1) + ", Assigned To " + (hierarchyEmployeT != null ? hierarchyEmployeT.getEmpName() : ""));

                } else {
                    // With several assignees only the first is named, and the text matches the
                    // single-assignee case. With none, id stays null and is still passed to
                    // getEmployeeById.
                    String id = null;
                    for (int i = 0; i < arrayList.size(); i++) {
                        id = arrayList.get(0);
                    }

                    HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(activity).getEmployeeById(id);
                    int otherCount = arrayList.size() - 1;
                    svh.memberView.setText((position + 1) + ", Assigned To " + (hierarchyEmployeT != null ? hierarchyEmployeT.getEmpName() : ""));

                }
                uri = Uri.parse(AppConfig.getInstance().imageBaseUrl + item.getOwnerId() + "_" + item.getCreatedBy() + ".png");
            }

            // Every branch above assigns uri, so each bind replaces the recycled row's picture.
            svh.imageView.setImageURI(uri);

            // Only the exact text "0" is treated as no estimate, so "0.0" would still be shown.
            if (AppUtils.isValidString(item.getEstHours()) && !item.getEstHours().equals("0")) {
                svh.estimateView.setVisibility(View.VISIBLE);
                svh.estimateView.setText("Task Estimated Time - " + item.getEstHours());
            } else {
                svh.estimateView.setVisibility(View.GONE);
            }

            // The position is stored as a string tag, but a click reads the holder's current
            // position, so a row that moves without being rebound still opens its own item.
            svh.itemRoot.setTag("" + position);
            svh.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A failed lookup or activity start is caught, so the tap then does
                        // nothing.
                        TaskReportT taskReportT = getItem(holder.getAdapterPosition());
                        Intent intent = new Intent(activity, ReportsDetailsActivity.class);
                        intent.putExtra("id", taskReportT.getTaskId());
                        intent.putExtra("appType", StatusCodes.APP_TYPE);
                        activity.startActivity(intent);

                    } catch (Exception e) {
                    }
                }
            });

            svh.menuOptionView.setTag("" + position);
            svh.menuOptionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            svh.itemRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so releasing it does not also fire
                    // the click listener and open the details screen.
                    return true;
                }
            });

        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it.
        View v = LayoutInflater.from(activity).inflate(R.layout.adapter_task_list, parent, false);
        TaskViewHolder vh = new TaskViewHolder(v);
        return vh;
    }

    /**
     * Each holder looks up its views once so that binds only set values. As an inner class, it
     * keeps a reference to the adapter.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        private final View itemRoot;
        private final CheckBox taskCheckBox;
        private final SimpleDraweeView imageView;

        private final TextView createdView;
        private final TextView memberView;
        private final TextView chatCountView;
        private final TextView titleView;
        private final TextView noteView;
        private final TextView labelView;

        private final TextView estimateView;

        private final LinearLayout viewColorLayout;

        private final LinearLayout dueReminderLayout;

        private final TextView overdueView;
        private final TextView dueDateView;
        private final LinearLayout dueLayout;

        private final LinearLayout reminderLayout;
        private final ImageView menuOptionView;

        /**
         * The checkbox, menu icon and chat count are hidden here, and binding never shows them
         * again, so they stay hidden for the life of the holder.
         */
        public TaskViewHolder(View itemView) {
            super(itemView);
            memberView = itemView.findViewById(R.id.task_member);
            chatCountView = itemView.findViewById(R.id.txt_chat_count);
            titleView = itemView.findViewById(R.id.task_title);
            noteView = itemView.findViewById(R.id.task_note);
            createdView = itemView.findViewById(R.id.task_created);
            labelView = itemView.findViewById(R.id.label_view);
            estimateView = itemView.findViewById(R.id.estimate_hrs);

            overdueView = itemView.findViewById(R.id.txt_overdue);
            dueDateView = itemView.findViewById(R.id.task_due_date);
            final TextView reminderDate = itemView.findViewById(R.id.task_reminder);

            dueReminderLayout = itemView.findViewById(R.id.duereminderLayout);
            dueLayout = itemView.findViewById(R.id.dueLayout);
            reminderLayout = itemView.findViewById(R.id.reminderLayout);
            viewColorLayout = itemView.findViewById(R.id.viewColorlay);

            taskCheckBox = itemView.findViewById(R.id.chk_task);
            taskCheckBox.setVisibility(View.GONE);

            imageView = itemView.findViewById(R.id.image);
            final ImageView priorityView1 = itemView.findViewById(R.id.img_priority1);
            ImageView priorityView2 = itemView.findViewById(R.id.img_priority2);

            menuOptionView = itemView.findViewById(R.id.menu_option);
            menuOptionView.setVisibility(View.GONE);

            chatCountView.setVisibility(View.GONE);

            // The whole row view is kept, so a tap anywhere on the row opens the details screen.
            itemRoot = itemView;
        }
    }
}
