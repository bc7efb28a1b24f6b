package taskmanager.ui.tasklist;

import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;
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
import app.util.AppUtils;
import app.util.UserSession;

import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.TaskViewDetailsActivity;

/**
 * Shows task rows and pagination rows in one list. A null entry in items stands for the loading
 * spinner, and any other entry must be a TaskListT.
 */
public class TaskListAdapter4 extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<Object> items;
    public final SimpleDateFormat dueDateFormat;
    public final DateFormat displayDateFormat;
    public final UserSession session;
    public final DateHelper dateHelper;
    public int listMode = 1;
    /**
     * inflater used to inflate the custom view
     */
    public LayoutInflater inflater = null;

    public TaskListAdapter4(Activity activity, ArrayList<Object> taskList, RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, HashMap<String, String> fileMap, int listMode) {

        this.activity = activity;
        this.items = taskList;
        this.listMode = listMode;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Dates are parsed and formatted on bind, on the UI thread. SimpleDateFormat is not
        // thread-safe, so these instances should not be shared with other threads.
        dueDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        displayDateFormat = new SimpleDateFormat("d-MMM-yy");

        session = UserSession.getInstance(activity);
        dateHelper = DateHelper.getInstance(activity);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks a progress row and 1 marks a task row. onCreateViewHolder checks for 1 and
        // treats every other value as progress.
        return (items.get(position) != null ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TaskHolder) {

            TaskHolder taskHolder = (TaskHolder) holder;
            TaskListT task = (TaskListT) items.get(position);
            try {
                // Holders are recycled, so the background is reset on every bind rather than kept
                // from an earlier task.
                taskHolder.colorLayout.setBackground(activity.getDrawable(R.drawable.view_empty));

                if (AppUtils.isValidString(task.getTitle())) {
                    taskHolder.titleText.setVisibility(View.VISIBLE);
                    taskHolder.titleText.setText("" + task.getTitle());
                } else {
                    taskHolder.titleText.setVisibility(View.GONE);
                }

                taskHolder.noteText.setText("" + task.getNote());
                // The label is hidden on every bind, so a recycled row never shows an old label.
                taskHolder.labelText.setVisibility(View.GONE);
                // If parsing fails, the due and overdue views are left as the recycled row last
                // set them.
                try {
                    if (AppUtils.isValidString(task.getDueDate())) {
                        Date dueDate = dueDateFormat.parse(task.getDueDate());
                        String pattern = "yyyy-MM-dd";
                        String todayDate = DateTimeUtils.getCurrentDateIso();
                        // Both dates come from yyyy-MM-dd text, so both sit at midnight and only
                        // the day is compared.
                        Date ctoday = new SimpleDateFormat(pattern, Locale.getDefault()).parse(todayDate);

                        // A completed task hides its whole due section, whatever the date.
                        if (task.getIsComp() == 1) {
                            taskHolder.overdueText.setVisibility(View.GONE);
                            taskHolder.dueLayout.setVisibility(View.GONE);
                        } else {
                            // after() is strict. A task due today is not overdue; only a due date
                            // before today is.
                            if (ctoday.after(dueDate)) {
                                taskHolder.overdueText.setBackground(activity.getResources().getDrawable(R.drawable.rounded_corner_color));
                                taskHolder.overdueText.setVisibility(View.VISIBLE);
                                taskHolder.dueDateText.setText(Html.fromHtml(displayDateFormat.format(dueDate)));
                            } else {
                                taskHolder.dueDateText.setText(Html.fromHtml(displayDateFormat.format(dueDate)));
                                taskHolder.overdueText.setVisibility(View.GONE);
                            }
                            taskHolder.dueLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        taskHolder.dueLayout.setVisibility(View.GONE);
                        taskHolder.overdueText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                try {
                    // If the created time cannot be formatted, the text from the previous binding
                    // stays.
                    taskHolder.createdText.setText(dateHelper.formatMillis(task.getCreatedDate(), DateHelper.dateTime12hPattern));
                } catch (Exception e) {
                }

                Uri avatarUri;

                // The user id match ignores case. A task the user created with a count of zero is
                // labelled "Me".
                if (session.getUserId().equalsIgnoreCase(task.getCreatedBy()) && task.getCount() == 0) {
                    taskHolder.memberText.setVisibility(View.VISIBLE);
                    taskHolder.memberText.setText("Me");
                    // The avatar URL is baseUrl + ownerId + "_" + createdBy + ".png".
                    avatarUri = Uri.parse(AppConfig.getInstance().baseUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png");
                } else {
                    if (listMode == 1) {
                        //My Task
                        if (task.getIsGrpTask() == 3) {
                            // The res scheme makes the image view load the bundled drawable by its
                            // resource id instead of fetching from the network.
                            taskHolder.memberText.setText("Recurrence Group Task");
                            //Group Task
                            avatarUri = new Uri.Builder()
                                    .scheme("res")
                                    .path(String.valueOf(R.drawable.nopic_g))
                                    .build();
                        } else {
                            taskHolder.memberText.setVisibility(View.VISIBLE);
                            if (AppUtils.isValidString(task.getCreatedName())) {
                                taskHolder.memberText.setText("" + task.getCreatedName());
                            } else {
                                taskHolder.memberText.setText("");
                            }
                            avatarUri = Uri.parse(AppConfig.getInstance().baseUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png");
                        }
                    } else {
                        //Assign Task
                        if (task.getIsGrpTask() == 1) {
                            //Group Task
                            taskHolder.memberText.setText("Group Task");
                            avatarUri = new Uri.Builder()
                                    .scheme("res")
                                    .path(String.valueOf(R.drawable.nopic_g))
                                    .build();
                        } else {
                            taskHolder.memberText.setVisibility(View.VISIBLE);
                            // The creator is left out, so only the other assignees are counted.
                            ArrayList<String> members = new ArrayList<>();
                            for (int j = 0; j < task.getUsers().size(); j++) {
                                if (!task.getCreatedBy().equalsIgnoreCase(task.getUsers().get(j))) {
                                    members.add(task.getUsers().get(j));
                                }
                            }

                            // Both branches label the row with the first remaining member's name.
                            if (members.size() == 1) {
                                String mId = null;
                                for (int i = 0; i < members.size(); i++) {
                                    mId = members.get(0);
                                }
                                HierarchyEmployeT member = DataRepository.getInstance(activity).getEmployeeById(mId);
                                taskHolder.memberText.setText(member != null ? "Assigned To " + member.getEmpName() : "");
                            } else {
                                String mId = null;
                                for (int i = 0; i < members.size(); i++) {
                                    mId = members.get(0);
                                }
                                HierarchyEmployeT member = DataRepository.getInstance(activity).getEmployeeById(mId);
                                int count = members.size();
                                taskHolder.memberText.setText(member != null ? "Assigned To " + member.getEmpName() : "");
                            }
                            avatarUri = Uri.parse(AppConfig.getInstance().baseUrl + task.getOwnerId() + "_" + task.getCreatedBy() + ".png");
                        }
                    }
                }

                // Every branch above assigns avatarUri, so the image is always replaced on bind.
                taskHolder.avatarImage.setImageURI(avatarUri);

                // An estimate of "0" is treated the same as no estimate and is hidden.
                if (AppUtils.isValidString(task.getEstHours()) && !task.getEstHours().equals("0")) {
                    taskHolder.estimateText.setVisibility(View.VISIBLE);
                    taskHolder.estimateText.setText("Task Estimated Time - " + task.getEstHours());
                } else {
                    taskHolder.estimateText.setVisibility(View.GONE);
                }

                taskHolder.reminderLayout.setVisibility(View.GONE);

                // The task is stored as the tag so the click handler reads the item bound now, not
                // a position captured earlier.
                taskHolder.rowView.setTag(task);
                taskHolder.rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            TaskListT item = (TaskListT) v.getTag();
                            Intent i = new Intent(activity, TaskViewDetailsActivity.class);
                            // The task and parent ids are sent as strings, while isGrp and bType
                            // are sent as ints.
                            i.putExtra("tId", "" + item.getTaskId());
                            i.putExtra("isGrp", item.getIsGrpTask());
                            i.putExtra("bType", listMode);
                            i.putExtra("parentId", "" + item.getParentId());
                            activity.startActivity(i);
                        } catch (Exception e) {
                        }
                    }
                });

            } catch (Exception e) {
            }

        } else {
            ProgressHolder progressHolder = (ProgressHolder) holder;
            View spinner = inflater.inflate(R.layout.view_paginationcircle_progress, null);
            // The old spinner is removed first, so rebinding a recycled progress row does not
            // stack spinners.
            progressHolder.progressLayout.removeAllViews();
            progressHolder.progressLayout.addView(spinner);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.adapter_task_list, parent, false);
            viewHolder = new TaskHolder(view);
        } else {
            View progressBar = inflater.inflate(R.layout.view_pagination_loading_layout, parent, false);
            viewHolder = new ProgressHolder(progressBar);
        }


        return viewHolder;
    }


    public class TaskHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView labelText;
        public final TextView createdText;
        public final TextView dueDateText;
        public final TextView overdueText;
        public final TextView memberText;
        public final TextView chatCountText;
        public final TextView noteText;
        public final SimpleDraweeView avatarImage;
        public final CheckBox checkBox;
        public final ImageView menuIcon;
        public final TextView estimateText;
        public final LinearLayout reminderLayout;
        public final LinearLayout dueLayout;
        public final LinearLayout colorLayout;
        public View rowView;

        public TaskHolder(View view) {
            super(view);
            rowView = view;
            memberText = (TextView) view.findViewById(R.id.task_member);
            chatCountText = (TextView) view.findViewById(R.id.txt_chat_count);
            chatCountText.setVisibility(View.GONE);

            titleText = (TextView) view.findViewById(R.id.task_title);
            noteText = (TextView) view.findViewById(R.id.task_note);

            createdText = (TextView) view.findViewById(R.id.task_created);
            labelText = (TextView) view.findViewById(R.id.label_view);
            estimateText = (TextView) view.findViewById(R.id.estimate_hrs);

            overdueText = (TextView) view.findViewById(R.id.txt_overdue);
            dueDateText = (TextView) view.findViewById(R.id.task_due_date);
            TextView reminderText = (TextView) view.findViewById(R.id.task_reminder);
            LinearLayout dueReminderLayout = (LinearLayout) view.findViewById(R.id.duereminderLayout);

            reminderLayout = (LinearLayout) view.findViewById(R.id.reminderLayout);
            dueLayout = (LinearLayout) view.findViewById(R.id.dueLayout);

            colorLayout = (LinearLayout) view.findViewById(R.id.viewColorlay);

            checkBox = view.findViewById(R.id.chk_task);
            checkBox.setVisibility(View.GONE);

            avatarImage = view.findViewById(R.id.image);

            ImageView star = view.findViewById(R.id.img_priority1);

            ImageView dot = view.findViewById(R.id.img_priority2);

            menuIcon = view.findViewById(R.id.menu_option);
            menuIcon.setVisibility(View.GONE);


        }
    }

    public class ProgressHolder extends RecyclerView.ViewHolder {
        public final LinearLayout progressLayout;

        public ProgressHolder(View v) {
            super(v);
            progressLayout = (LinearLayout) v.findViewById(R.id.lay_progress);
        }
    }

}
