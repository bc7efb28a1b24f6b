/*
 * Binds a paged list of TaskListT rows into task cards for a RecyclerView, and routes taps on a
 * card to other screens or to caller-supplied listeners. DIFF_CALLBACK compares tasks by id to
 * decide whether two rows are the same item. The constructor starts a background load of category
 * and stage name maps, which onBindViewHolder later reads. Each bind sets the card's background,
 * text fields, chat badge, due and overdue state, member line and avatar, then attaches click
 * handlers. The row menu is built by showPopupMenu, which forwards a delete, call or complete
 * choice to the matching listener interface.
 */
package taskmanager.ui.tasklist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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
import app.util.AppUtils;
import app.util.UserSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.LabelViewActivity;
import taskmanager.ui.TaskViewDetailsActivity;

/**
 * The list comes from a PagedList submitted by the caller, so getItem can return null for entries
 * that are not loaded yet.
 */
public class TaskListAdapter3 extends PagedListAdapter<TaskListT, RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Chooses how the member line is built: 1, 3 and 4 name the creator, and any other value names
     * an assignee or marks a group task. The constructor overwrites the default of 1.
     */
    public int bType = 1;
    public final UserSession userSession;
    public final DateHelper dateHelper;
    /**
     * These three start as null until a setter runs, and the popup menu checks each one for null
     * before calling it.
     */
    public DeleteListener deleteListener;
    public CallListener callListener;
    public CompleteListener completeListener;
    /**
     * isoDateFormat parses stored due dates in yyyy-MM-dd form, and displayDateFormat renders them
     * as a day without a leading zero, a short month name and a two-digit year.
     */
    public final SimpleDateFormat isoDateFormat;
    public final DateFormat displayDateFormat;
    /**
     * Both maps go from an id to a name and are assigned by loadMasterData on its worker thread.
     * Binding uses taskCategories to turn a category id into the name shown on the card.
     */
    public HashMap<String, String> taskStages, taskCategories;

    /**
     * Each occurrence of a task id counts once toward that task's chat badge. For example, the
     * list [a, b, a] gives task a a badge of 2 and task b a badge of 1.
     */
    public List<String> chatTaskIds;


    /**
     * The three listener interfaces share one signature. showPopupMenu passes them the menu anchor
     * view and the action value 0, so the interface called is what tells the actions apart.
     */
    public interface DeleteListener {
        void onTaskAction(View v, int action, TaskListT task);
    }

    public interface CallListener {
        void onTaskAction(View v, int action, TaskListT task);
    }

    public interface CompleteListener {
        void onTaskAction(View v, int action, TaskListT task);
    }

    // DiffUtil callback for efficient list updates
    public static final DiffUtil.ItemCallback<TaskListT> DIFF_CALLBACK = new DiffUtil.ItemCallback<TaskListT>() {
        @Override
        public boolean areItemsTheSame(@NonNull TaskListT oldItem, @NonNull TaskListT newItem) {
            // Identity rests on the task id alone, so a task whose fields change but whose id
            // stays the same is treated as the same row. areContentsTheSame then decides whether
            // that row is rebound.
            return oldItem.getTaskId().equals(newItem.getTaskId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TaskListT oldItem, @NonNull TaskListT newItem) {
            // A row is rebound only when TaskListT.equals reports a difference between the old and
            // new objects.
            return oldItem.equals(newItem);
        }
    };

    /**
     * Master data starts loading here on a separate thread, so constructing the adapter does not
     * wait for the repository queries.
     */
    public TaskListAdapter3(Context context,int bType) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.bType = bType;
        chatTaskIds  = new ArrayList<>();
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        displayDateFormat = new SimpleDateFormat("d-MMM-yy");
        userSession = UserSession.getInstance(context);
        dateHelper = DateHelper.getInstance(context);

        loadMasterData();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            TaskListT taskData = getItem(position);
            // A null item is a paged placeholder. The holder keeps whatever it showed for its
            // previous item.
            if (taskData == null) {
                return;
            }
            TaskViewHolder viewHolder = (TaskViewHolder) holder;
            try {
                // Background priority: first, the task whose id matches the stored start_task_id
                // preference (ignoring case) gets the view_color drawable. Otherwise an unread
                // task (isRead 0) gets the warning color, a read task of any type other than 2
                // gets view_empty, and a read type-2 task gets tab_un_select_color.
                String startTaskId = Preferences.getInstance(context).getOptionalString("start_task_id");
                if (AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(taskData.getTaskId())) {
                    viewHolder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_color));
                } else {
                    if (taskData.getIsRead() == 0) {
                        viewHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.quality_warning1));
                    } else if (taskData.getTaskType()!=2) {
                        viewHolder.getColorLayout().setBackground(context.getDrawable(R.drawable.view_empty));
                    } else {
                        viewHolder.getColorLayout().setBackgroundColor(ContextCompat.getColor(context, R.color.tab_un_select_color));
                    }
                }
            }catch (Exception ex){

            }
            // Type-1 tasks hide the whole due and reminder block, and every other type shows it.
            if (taskData.getTaskType()==1){
                viewHolder.getDueReminderLayout().setVisibility(View.GONE);
            } else {
                viewHolder.getDueReminderLayout().setVisibility(View.VISIBLE);
            }
            if (AppUtils.isValidString(taskData.getTitle())) {
                viewHolder.getTitleView().setVisibility(View.VISIBLE);
                viewHolder.getTitleView().setText("" + taskData.getTitle());
            } else {
                viewHolder.getTitleView().setVisibility(View.GONE);
            }
            viewHolder.getNoteView().setText("" + taskData.getNote());
            if (AppUtils.isValidString(taskData.getLabelId())) {
                viewHolder.getLabelView().setVisibility(View.VISIBLE);
                viewHolder.getLabelView().setText("" + taskData.getLabelName());
            } else {
                viewHolder.getLabelView().setVisibility(View.GONE);
            }
            // The category id is looked up in the map filled by loadMasterData, so the card shows
            // the name rather than the raw id.
            if (AppUtils.isValidString(taskData.getTaskCatgId())) {
                viewHolder.getCategoryView().setVisibility(View.VISIBLE);
                viewHolder.getCategoryView().setText("" + taskCategories.get(taskData.getTaskCatgId()));
            } else {
                viewHolder.getCategoryView().setVisibility(View.GONE);
            }

            try {
                // The badge value is how often this task's id appears in chatTaskIds, and a count
                // of zero hides the badge.
                int repeatCount = Collections.frequency(chatTaskIds, taskData.getTaskId());
                if (repeatCount>0){
                    viewHolder.getChatCountView().setText(""+repeatCount);
                    viewHolder.getChatCountView().setVisibility(View.VISIBLE);
                }else{
                    viewHolder.getChatCountView().setVisibility(View.GONE);
                }

            }catch (Exception ex){

            }
            try {
                // For a completed task (isComp 1), the due and overdue views are hidden whatever
                // the date. Otherwise the task is overdue only when today is strictly after the
                // due date. Both dates are parsed with a pattern that has no time fields, so they
                // land at the start of their day and a task due today is not flagged overdue.
                if (AppUtils.isValidString(taskData.getDueDate())) {
                    // If either date fails to parse, the catch below leaves the due views as the
                    // recycled holder last had them.
                    Date prefDate = isoDateFormat.parse(taskData.getDueDate());
                    Date curDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(DateTimeUtils.getCurrentDate());
                    if (taskData.getIsComp()==1){
                        viewHolder.getOverdueView().setVisibility(View.GONE);
                        viewHolder.getDueLayout().setVisibility(View.GONE);
                    }else {
                        if (curDate.after(prefDate)) {
                            viewHolder.getOverdueView().setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                            viewHolder.getOverdueView().setVisibility(View.VISIBLE);
                            viewHolder.getDueDateView().setText(Html.fromHtml(displayDateFormat.format(prefDate)));
                        } else {
                            viewHolder.getDueDateView().setText(Html.fromHtml(displayDateFormat.format(prefDate)));
                            viewHolder.getOverdueView().setVisibility(View.GONE);
                        }
                        viewHolder.getDueLayout().setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.getDueLayout().setVisibility(View.GONE);
                    viewHolder.getOverdueView().setVisibility(View.GONE);
                }
            }catch (Exception ex){
            }

            // This adapter hides the reminder layout on every bind.
            viewHolder.getReminderLayout().setVisibility(View.GONE);
            Uri imageUri;
            try {
                // The created date is held as milliseconds and shown with DateHelper's 12-hour
                // date-time pattern. A formatting failure keeps the previous text.
                viewHolder.getCreatedView().setText(dateHelper.formatMillis(taskData.getCreatedDate(), DateHelper.dateTime12hPattern));
            }catch (Exception ex){}

            // Row numbers are one-based. In position + 1 + ", Me" the int sum is computed first,
            // so position 0 reads "1, Me". This branch applies only when the current user created
            // the task and getCount is 0.
            if (userSession.getUserId().equalsIgnoreCase(taskData.getCreatedBy())&&taskData.getCount()==0){
                viewHolder.getMemberView().setVisibility(View.VISIBLE);
                viewHolder.getMemberView().setText(position+1+", Me");
                // The avatar URL is PROFILE_URL followed by ownerId, an underscore, createdBy and
                // ".png". For example, owner o1 and creator u7 give a name ending in o1_u7.png.
                imageUri = Uri.parse(AppConfig.getInstance().PROFILE_URL + taskData.getOwnerId() + "_" + taskData.getCreatedBy() + ".png");
            }else {
                // For bType 1, 3 or 4, a recurrence task (isGrpTask 3) gets a fixed label and a
                // bundled placeholder image. Every other task names its creator.
                if (bType == 1 || bType == 4 || bType == 3) {
                    if (taskData.getIsGrpTask() == 3) {
                        viewHolder.getMemberView().setText(position + 1 + ", Recurrence Task");
                        // A resource-scheme URI whose path is the drawable's resource id makes the
                        // drawee view load a bundled image instead of fetching one over the
                        // network.
                        imageUri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.nopic_g)).build();
                    } else {
                        viewHolder.getMemberView().setVisibility(View.VISIBLE);
                        // When the creator's name is empty, only the row number is shown.
                        if (AppUtils.isValidString(taskData.getCreatedName())) {
                            viewHolder.getMemberView().setText(position + 1 + ", " + taskData.getCreatedName());
                        } else {
                            viewHolder.getMemberView().setText(String.valueOf(position + 1));
                        }
                        imageUri = Uri.parse(AppConfig.getInstance().PROFILE_URL + taskData.getOwnerId() + "_" + taskData.getCreatedBy() + ".png");
                    }
                } else {
                    // For any other bType, a group task (isGrpTask 1) gets a fixed label. Every
                    // other task names an assignee taken from its user list.
                    if (taskData.getIsGrpTask() == 1) {
                        viewHolder.getMemberView().setText(position + 1 + ", Group Task");
                        imageUri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.drawable.nopic_g)).build();
                    } else {
                        viewHolder.getMemberView().setVisibility(View.VISIBLE);
                        // Builds the task's users minus its creator, compared ignoring case. For
                        // example, users [u1, u2, u3] created by u1 leave [u2, u3].
                        List<String> userList = new ArrayList<>();
                        for (int i = 0; i < taskData.getUsers().size(); i++) {
                            if (!taskData.getCreatedBy().equalsIgnoreCase(taskData.getUsers().get(i))) {
                                userList.add(taskData.getUsers().get(i));
                            }
                        }
                        // Both branches look up the first remaining user. With several assignees,
                        // only the first is named, as in "2, Assigned To" followed by that
                        // employee's name.
                        if (userList.size() == 1) {
                            String fromUsrId = null;
                            for (int i = 0; i < userList.size(); i++) {
                                fromUsrId = userList.get(0);
                            }
                            HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(context).getEmployeeById(fromUsrId);
                            // When no employee record is found, the line shows only the row
                            // number.
                            viewHolder.getMemberView().setText(position + 1 + (hierarchyEmployeT != null ? ", " + "Assigned To " + hierarchyEmployeT.getEmpName() : ""));
                        } else {
                            String fromUsrId = null;
                            for (int i = 0; i < userList.size(); i++) {
                                fromUsrId = userList.get(0);
                            }
                            // If the creator was the only user, userList is empty and no
                            // assignee is named.
                            HierarchyEmployeT hierarchyEmployeT = DataRepository.getInstance(context).getEmployeeById(fromUsrId);
                            viewHolder.getMemberView().setText(position + 1 + (hierarchyEmployeT != null ? ", " + "Assigned To " + hierarchyEmployeT.getEmpName() : ""));
                        }
                        imageUri = Uri.parse(AppConfig.getInstance().PROFILE_URL + taskData.getOwnerId() + "_" + taskData.getCreatedBy() + ".png");
                    }
                }
            }

            // Every branch above assigns imageUri before this point, so the avatar is always set
            // for a non-null item.
            viewHolder.getAvatarView().setImageURI(imageUri);
            // The estimate shows unless it is empty or exactly the string "0". A value such as
            // "0.0" is still shown.
            if (AppUtils.isValidString(taskData.getEstHours())&&!taskData.getEstHours().equals("0")){
                viewHolder.getEstimateView().setVisibility(View.VISIBLE);
                viewHolder.getEstimateView().setText("Task Estimated Time - "+taskData.getEstHours());
            }else{
                viewHolder.getEstimateView().setVisibility(View.GONE);
            }
            // Each clickable view stores the adapter position it was bound at as a string tag, but
            // the click handlers read the holder's current position and call getItem, so a row
            // that shifts without a rebind still acts on its own task.
            viewHolder.getRootView().setTag("" + position);
            viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If the row is being removed, getAdapterPosition returns -1. getItem then
                        // fails and the catch drops the click.
                        TaskListT taskData = getTaskForDetails(holder.getAdapterPosition());
                        Intent intent = new Intent(getContext(), TaskViewDetailsActivity.class);
                        // TaskViewDetailsActivity receives the task id, the group flag, this
                        // adapter's bType and the parent id as extras.
                        intent.putExtra("tId", "" + taskData.getTaskId());
                        intent.putExtra("isGrp", taskData.getIsGrpTask());
                        intent.putExtra("bType", getBType());
                        intent.putExtra("parentId", "" + taskData.getParentId());
                        getContext().startActivity(intent);
                    } catch (Exception ex) {

                    }

                }
            });
            viewHolder.getLabelView().setTag("" + position);
            viewHolder.getLabelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens LabelViewActivity for this task's label, passing both the label id
                        // and its display name.
                        TaskListT taskData = getTaskForLabel(holder.getAdapterPosition());
                        Intent in = new Intent(getContext(), LabelViewActivity.class);
                        in.putExtra("labelId", taskData.getLabelId());
                        in.putExtra("labelName", taskData.getLabelName());
                        getContext().startActivity(in);

                    } catch (Exception ex) {

                    }

                }
            });
            // Only the creator, matched ignoring case, sees the row's menu button.
            if (taskData.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
                viewHolder.getMenuButton().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getMenuButton().setVisibility(View.GONE);
            }
            // Delete, call and complete act on the task passed to showPopupMenu.
            viewHolder.getMenuButton().setTag("" + position);
            viewHolder.getMenuButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The task is fetched again at click time and handed to the popup menu.
                        // The chosen action then applies to that object.
                        TaskListT taskData = getTaskForMenu(holder.getAdapterPosition());
                        showTaskMenu(viewHolder.getMenuButton(), taskData);
                    }catch (Exception ex){

                    }
                }
            });
        }catch (Exception ex){
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row use the parent's layout
        // params, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_task_list, parent, false);
        return new TaskViewHolder(view);
    }

    /**
     * Finds each child view once when the holder is created, so binding only uses the stored
     * references.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public final TextView memberView, titleView, noteView, chatCountView,createdView, labelView, categoryView, estimateView, overdueView, dueDateView;
        public final CheckBox checkBox;
        public final LinearLayout dueReminderLayout, dueLayout, reminderLayout, colorLayout;
        public final SimpleDraweeView avatarView;
        public final ImageView menuButton;
        public final View rootView;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize your views here
            memberView = itemView.findViewById(R.id.task_member);
            chatCountView = itemView.findViewById(R.id.txt_chat_count);
            titleView = itemView.findViewById(R.id.task_title);
            noteView = itemView.findViewById(R.id.task_note);
            createdView = itemView.findViewById(R.id.task_created);
            labelView = itemView.findViewById(R.id.label_view);
            categoryView = itemView.findViewById(R.id.category_view);
            estimateView = itemView.findViewById(R.id.estimate_hrs);
            overdueView = itemView.findViewById(R.id.txt_overdue);
            dueDateView = itemView.findViewById(R.id.task_due_date);
            TextView reminderView = itemView.findViewById(R.id.task_reminder);
            dueReminderLayout = itemView.findViewById(R.id.duereminderLayout);
            dueLayout = itemView.findViewById(R.id.dueLayout);
            reminderLayout = itemView.findViewById(R.id.reminderLayout);
            colorLayout = itemView.findViewById(R.id.viewColorlay);
            checkBox = itemView.findViewById(R.id.chk_task);
            // The checkbox is hidden here, and onBindViewHolder never changes it, so it stays
            // hidden for every row.
            checkBox.setVisibility(View.GONE);
            avatarView = itemView.findViewById(R.id.image);
            ImageView imgPriority1 = itemView.findViewById(R.id.img_priority1);
            ImageView imgPriority2 = itemView.findViewById(R.id.img_priority2);
            menuButton = itemView.findViewById(R.id.menu_option);
            rootView = itemView;
        }

        public LinearLayout getColorLayout() {
            return colorLayout;
        }

        public TextView getDueDateView() {
            return dueDateView;
        }

        public LinearLayout getReminderLayout() {
            return reminderLayout;
        }

        public TextView getCreatedView() {
            return createdView;
        }

        public TextView getMemberView() {
            return memberView;
        }

        public SimpleDraweeView getAvatarView() {
            return avatarView;
        }

        public TextView getEstimateView() {
            return estimateView;
        }

        public View getRootView() {
            return rootView;
        }

        public LinearLayout getDueReminderLayout() {
            return dueReminderLayout;
        }

        public ImageView getMenuButton() {
            return menuButton;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getNoteView() {
            return noteView;
        }

        public TextView getLabelView() {
            return labelView;
        }

        public TextView getCategoryView() {
            return categoryView;
        }

        public TextView getChatCountView() {
            return chatCountView;
        }

        public TextView getOverdueView() {
            return overdueView;
        }

        public LinearLayout getDueLayout() {
            return dueLayout;
        }
    }

    /**
     * Runs both master-data queries on a new thread, filtering by masterType. Any exception is
     * swallowed. Because taskStages is assigned first, a failure in its query also skips the
     * category query.
     */
    public final void loadMasterData(){
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    taskStages = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='taskStages'");
                    taskCategories = DataRepository.getInstance(getContext()).getMasterIdNameMap("masterType ='taskCatg'");
                }catch (Exception ex){

                }
            }
        });
        thread.start();
    }


    /**
     * Each setter replaces the previous listener. Passing null detaches it, which the menu handler
     * tolerates.
     */
    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Stores the given list itself rather than a copy. No rows are rebound here, so badges change
     * only when rows are next bound.
     */
    public void setChatTaskIds(List<String> chatTaskIds) {
        this.chatTaskIds = chatTaskIds;
    }

    private Context getContext() {
        return context;
    }

    /**
     * These private helpers wrap getItem and the adapter's fields for use by the anonymous click
     * handlers.
     */
    private TaskListT getTaskForDetails(int index) {
        return getItem(index);
    }

    private int getBType() {
        return bType;
    }

    private TaskListT getTaskForLabel(int index) {
        return getItem(index);
    }

    private TaskListT getTaskForMenu(int index) {
        return getItem(index);
    }

    private void showTaskMenu(View view, TaskListT task) {
        showPopupMenu(view, task);
    }

    private TaskListT getTaskForDelete(int index) {
        return getItem(index);
    }

    private DeleteListener getDeleteListener() {
        return deleteListener;
    }

    private TaskListT getTaskForCall(int index) {
        return getItem(index);
    }

    private CallListener getCallListener() {
        return callListener;
    }

    private TaskListT getTaskForComplete(int index) {
        return getItem(index);
    }

    private CompleteListener getCompleteListener() {
        return completeListener;
    }

    /**
     * Builds the row menu from menu_options_task and sets item visibility from the task's
     * completion, group flag and creator. It then wires each choice to its listener.
     */
    public final void showPopupMenu(final View anchor, final TaskListT task) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_options_task, popupMenu.getMenu());

        Menu menu = popupMenu.getMenu();
        MenuItem edit = menu.findItem(R.id.menu_edit);
        MenuItem delete = menu.findItem(R.id.menu_delete);
        MenuItem call = menu.findItem(R.id.menu_call);
        MenuItem complete = menu.findItem(R.id.menu_complete);

        boolean isCompleted = task.getIsComp()==1;
        boolean isPersonal = task.getIsGrpTask()==3;

        // Complete appears only for an unfinished recurrence task (isGrpTask 3). Otherwise it is
        // hidden.
        complete.setVisible(!isCompleted && isPersonal);

        // Show/hide items based on permissions
        if (!isCompleted && task.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {

            // For the current user's own tasks, both completion branches give the same result:
            // delete is shown and edit and call are hidden. For other tasks, these three items
            // keep the visibility set in the menu resource.
            edit.setVisible(false);
            delete.setVisible(true);
            call.setVisible(false);
        } else if (isCompleted && task.getCreatedBy().equalsIgnoreCase(userSession.getUserId())) {
            delete.setVisible(true);
            edit.setVisible(false);
            call.setVisible(false);
        }


        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each known item returns true to mark the click as handled, and edit is consumed
                // without any further action. An unknown id returns false.
                switch (item.getItemId()) {
                    case R.id.menu_edit:
                        return true;
                    case R.id.menu_delete:
                        try {
                            // Delete is forwarded only while a network connection is available.
                            // Without one, a toast appears and the listener is not called.
                            if (AppUtils.isNetworkConnected(getContext())) {
                                TaskListT taskData = task;
                                if (getDeleteListener() != null) {
                                    getDeleteListener().onTaskAction(anchor, 0, taskData);
                                }
                            } else {
                                AppUtils.showCenterToast(getContext(), "No internet connection");
                            }
                        } catch (Exception ex) {
                        }
                        return true;
                    // Call and complete skip the network check that delete makes.
                    case R.id.menu_call:
                        try {
                            TaskListT taskData = task;
                            if (getCallListener() != null) {
                                getCallListener().onTaskAction(anchor, 0, taskData);
                            }
                        } catch (Exception ex) {

                        }
                        return true;
                    case R.id.menu_complete:
                        try {
                            TaskListT taskData = task;
                            if (getCompleteListener() != null) {
                                getCompleteListener().onTaskAction(anchor, 0, taskData);
                            }
                        } catch (Exception ex) {

                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        // The menu appears anchored to the view passed in, which is the row's menu button when
        // opened by a tap.
        popupMenu.show();
    }
}
