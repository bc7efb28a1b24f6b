/*
 * Displays paged TaskListT rows as task cards with title, note, due and overdue state, creation
 * time, an assignee or creator line with avatar, and an estimated-time label. The listMode given
 * at construction picks how the member line is written, and the "start_task_id" preference marks
 * one task with a highlight. A tap on a card opens TaskViewDetailsActivity with the task id, while
 * a tap on the estimate label goes to the TaskClickListener. Rows are matched across updates by
 * taskId and rebound when TaskListT.equals reports a change.
 */
package taskmanager.ui.tasklist;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import java.util.List;
import java.util.Locale;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;

import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.TaskViewDetailsActivity;

public class TaskListAdapter extends PagedListAdapter<TaskListT, RecyclerView.ViewHolder> {

    private final Context context;
    private final UserSession session;
    /**
     * Formats each row's creation time.
     */
    private final DateHelper store;
    /**
     * Parses due dates held as yyyy-MM-dd text; one instance serves every row.
     */
    private final SimpleDateFormat dateTimeFormat;
    /**
     * Shows a parsed due date as day, short month name and two-digit year.
     */
    private final DateFormat dateFormat;
    private TaskClickListener itemClickListener;
    /**
     * The constructor replaces this default with its listMode before any row is bound.
     */
    private int listMode = 1; // default mode
    // in modes 1, 3 and 4 -> show the created by user name
    // in other modes -> if there is one member then show "Group Task" or the assigned user name
    // if there are more members show the first member +count and "Member"

    public TaskListAdapter(Context context,HashMap<String, String> filderOptions,int listMode) {
        super(diffCallback);
        this.context = context;
        this.listMode = listMode;
        ArrayList<TaskListT> chatDbList= new ArrayList<>();
        // No locale is passed, so both formats follow the device default, including the month
        // names shown by d-MMM-yy.
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat = new SimpleDateFormat("d-MMM-yy");

        session = UserSession.getInstance(context);
        store = DateHelper.getInstance(context);
    }

    /**
     * Only taps on the estimate label reach this listener; card taps open the details screen
     * directly.
     */
    public void setItemClickListener(TaskClickListener listener)
    {
        itemClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_task_list, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        try{
            TaskListT item = getItem(position);
            // A placeholder item returns at once and leaves this holder's views from its previous
            // binding.
            if (item == null) {
                return;
            }


            TaskViewHolder view = ((TaskViewHolder)viewHolder);
            try{
                // The task matching the start_task_id preference gets the view_color highlight,
                // which wins over the warning colour of type 2 tasks; a failure here only skips
                // the colouring.
                String id = Preferences.getInstance(context).getOptionalString("start_task_id");
                if(AppUtils.isValidString(id) && id.equalsIgnoreCase(item.getTaskId())){
                    view.colorLayout.setBackground(context.getDrawable(R.drawable.view_color));
                }else {
                    if(item.getTaskType() == 2)
                        view.colorLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.quality_warning));
                    else
                        view.colorLayout.setBackground(context.getDrawable(R.drawable.view_empty));
                }
            }catch (Exception ignored){}

            // Type 1 tasks hide the due and reminder area; every other type shows it.
            if(item.getTaskType() == 1)
            {
                view.dueReminderLayout.setVisibility(GONE);
            }else {
                view.dueReminderLayout.setVisibility(VISIBLE);
            }
            if(AppUtils.isValidString(item.getTitle())){
                view.titleView.setVisibility(VISIBLE);
                view.titleView.setText(""+item.getTitle());
            }else {
                view.titleView.setVisibility(GONE);
            }
            view.noteView.setText(""+item.getNote());
            // Label and chat-count views are hidden for every row.
            view.labelView.setVisibility(GONE);
            view.chatCountView.setVisibility(GONE);
            try{
                if(AppUtils.isValidString(item.getDueDate())){
                    Date selectedDueDate = dateTimeFormat.parse(item.getDueDate());
                    // DateFormat.parse reads only the leading yyyy-MM-dd part and ignores any
                    // trailing text, so both values fall at midnight and equals matches a task due
                    // today.
                    Date currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(DateTimeUtils.getCurrentDateIso());

                    // Completed tasks show neither a due date nor an overdue badge.
                    if(item.getIsComp() == 1){
                        view.overdueView.setVisibility(GONE);
                        view.dueLayout.setVisibility(GONE);
                    }else {
                        // A task due today or earlier gets the overdue badge; the due text is set
                        // either way. A parse failure jumps to the catch and leaves the due views
                        // as they were.
                        if(currentDate.after(selectedDueDate) || currentDate.equals(selectedDueDate)){
                            view.overdueView.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                            view.overdueView.setVisibility(VISIBLE);
                            view.dueDateView.setText(Html.fromHtml(dateFormat.format(selectedDueDate)));
                        }else {
                            view.dueDateView.setText(Html.fromHtml(dateFormat.format(selectedDueDate)));
                            view.overdueView.setVisibility(GONE);

                        }
                        view.dueLayout.setVisibility(VISIBLE);
                    }
                }else {
                    view.dueLayout.setVisibility(GONE);
                    view.overdueView.setVisibility(GONE);
                }
            }catch (Exception ignored){

            }
            // The reminder area is hidden for every row.
            view.reminderLayout.setVisibility(GONE);

            try{
                // createdDate goes through DateHelper with its 12-hour date-time pattern; a
                // failure keeps the previous text.
                view.createdView.setText(store.formatMillis(item.getCreatedDate(), DateHelper.dateTime12hPattern));
            }catch (Exception ignored){}


            Uri uri;
            // Only the creator's own task with a count of 0 reads "Me". All three branches build
            // the same avatar address, the image base URL plus ownerId, underscore, createdBy and
            // .png, so owner 7 and creator 12 give base + "7_12.png".
            if(session.getUserId().equalsIgnoreCase(item.getCreatedBy()) && item.getCount() == 0){
                view.memberView.setVisibility(VISIBLE);
                view.memberView.setText("Me");
                 uri = Uri.parse(AppConfig.getInstance().imageBaseUrl+item.getOwnerId()+"_"+item.getCreatedBy()+".png");
            }
            else if(listMode == 1 || listMode == 4 || listMode == 3){
                view.memberView.setVisibility(VISIBLE);
                    // An empty creator name clears the text from the previous binding of this
                    // holder.
                    if(AppUtils.isValidString(item.getCreatedName())){
                        view.memberView.setText(""+item.getCreatedName());
                    }else {
                        view.memberView.setText("");
                    }
                 uri = Uri.parse(AppConfig.getInstance().imageBaseUrl+item.getOwnerId()+"_"+item.getCreatedBy()+".png");
            }else {
                view.memberView.setVisibility(VISIBLE);
                List<String> users = new ArrayList<String>();

                // Both arms of the conditional add the same element, so users becomes an in-order
                // copy of item.getUsers().
                for(int i = 0;i<item.getUsers().size();i++){
                    users.add(item.getCreatedBy().equalsIgnoreCase(item.getUsers().get(i)) ? item.getUsers().get(i) : item.getUsers().get(i));
                }


                // With one user the line reads "Group Task" when that user is the current one;
                // otherwise the employee lookup names them, and a failed lookup leaves the line
                // blank.
                if(users.size() == 1)
                {
                    String userId = null;
                    // The loop leaves userId set to the first entry.
                    for(int i =0;i<users.size();i++){
                        userId = users.get(0);
                    }

                    if(userId.equalsIgnoreCase(session.getUserId())){
                        view.memberView.setText("Group Task");
                    }else {
                        HierarchyEmployeT taskField = DataRepository.getInstance(context).getEmployeeById(userId);
                        view.memberView.setText(taskField != null ? "Assigned To "+taskField.getEmpName() : "");
                    }

                }else {

                    String userId =null;
                    for(int i =0;i<users.size();i++){
                        userId = users.get(0);
                    }
                    // With an empty users list userId is null, and no assignee is named.
                    HierarchyEmployeT taskField = DataRepository.getInstance(context).getEmployeeById(userId);
                    // Everyone after the first user is counted, so four users give "Assigned To X
                    // +3 Member".
                    int members = users.size()-1;
                    view.memberView.setText(taskField != null ? "Assigned To " + taskField.getEmpName()+" +"+members +" "+"Member" : "");
                }
                uri = Uri.parse(AppConfig.getInstance().imageBaseUrl+item.getOwnerId()+"_"+item.getCreatedBy()+".png");

            }

            // The Fresco view loads the avatar from the address built above.
            view.image.setImageURI(uri);


            // Click handlers read the holder's current position rather than capturing it.
            view.getItemView().setTag(""+position);
            view.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The position is read at tap time; if the lookup fails, the catch drops
                        // the tap.
                        TaskListT task = getTaskAt(viewHolder.getAdapterPosition());
                        Intent intent = new Intent(context, TaskViewDetailsActivity.class);
                        intent.putExtra("tId", "" + task.getTaskId());
                        context.startActivity(intent);
                    }catch (Exception ignored){}
                }
            });
            view.dueReminderLayout.setTag(""+position);
            // Setting any click listener makes this layout clickable, so taps inside it are
            // consumed there and do not open the details screen.
            view.dueReminderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The selection checkbox is hidden for every row.
            view.checkBox.setVisibility(GONE);

            // Tasks with one or two users get an estimate label: blue with the hours when estHours
            // is not "0", and a red "Add Estimated Time" prompt when it is. Any other user count
            // hides it.
            if((item.getUsers().size() == 1 || item.getUsers().size() == 2) && !item.getEstHours().equals("0")){
                view.estimateView.setVisibility(VISIBLE);
                view.estimateView.setText("Task Estimated Time - "+item.getEstHours());
                view.estimateView.setTextColor(Color.parseColor("#00a3d8"));
                view.estimateView.setTag(""+position);
                view.estimateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            TaskListT task = getTaskAt(viewHolder.getAdapterPosition());
                            // pos is always 0 here rather than the row index; the task carries the
                            // row's data.
                            if(itemClickListener != null)
                                itemClickListener.onTaskClick(v,0,task);

                        }catch (Exception ignored){}
                    }
                });

            }else if((item.getUsers().size() == 1 || item.getUsers().size() == 2) && item.getEstHours().equals("0")){

                view.estimateView.setVisibility(VISIBLE);
                view.estimateView.setText("Add Estimated Time");
                view.estimateView.setTextColor(Color.parseColor("#cb1e28"));
                view.estimateView.setTag(""+position);
                view.estimateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            TaskListT task = getTaskAtPosition(viewHolder.getAdapterPosition());
                            if(itemClickListener != null)
                                itemClickListener.onTaskClick(v,0,task);

                        }catch (Exception ignored){}
                    }
                });

            }else {
                view.estimateView.setVisibility(GONE);
            }

        }catch (Exception ignored){}

    }


    /**
     * getItem returns null for a placeholder slot and asks the paged list to load around that
     * index.
     */
    private TaskListT getTaskAt(int position){
        return getItem(position);
    }

    /**
     * Same lookup as getTaskAt.
     */
    private TaskListT getTaskAtPosition(int position){
        return getItem(position);
    }

    public interface TaskClickListener
    {
        void onTaskClick(View view, int pos, TaskListT task);


    }

    /**
     * Looks up the card's views once per inflated row; the overflow menu is hidden here and
     * binding never shows it.
     */
    private class TaskViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final View itemView;
        private final TextView memberView;
        private final ImageView menuOption;
        private final TextView chatCountView;
        private final TextView createdView;
        private final TextView overdueView;
        private final TextView labelView;
        private final TextView noteView;
        private final SimpleDraweeView image;
        private final TextView estimateView;
        private final TextView dueDateView;
        private final LinearLayout dueReminderLayout;
        private final LinearLayout colorLayout;
        private final LinearLayout dueLayout;
        private final LinearLayout reminderLayout;
        private final CheckBox checkBox;


        TaskViewHolder(@NonNull View itemView) {
            super(itemView);

            memberView = itemView.findViewById(R.id.task_member);
            chatCountView =itemView.findViewById(R.id.txt_chat_count);
            titleView = itemView.findViewById(R.id.task_title);
            this.noteView = itemView.findViewById(R.id.task_note);
            createdView = itemView.findViewById(R.id.task_created);
            labelView=itemView.findViewById(R.id.label_view);
            estimateView = itemView.findViewById(R.id.estimate_hrs);
            overdueView = itemView.findViewById(R.id.txt_overdue);
            dueDateView = itemView.findViewById(R.id.task_due_date);
            TextView remindView = itemView.findViewById(R.id.task_reminder);
            dueReminderLayout = itemView.findViewById(R.id.duereminderLayout);
            dueLayout = itemView.findViewById(R.id.dueLayout);
            reminderLayout = itemView.findViewById(R.id.reminderLayout);
            colorLayout = itemView.findViewById(R.id.viewColorlay);
            checkBox = itemView.findViewById(R.id.chk_task);
            image = itemView.findViewById(R.id.image);
            ImageView priorityImage = itemView.findViewById(R.id.img_priority1);
            ImageView priNo = itemView.findViewById(R.id.img_priority2);
            this.menuOption = itemView.findViewById(R.id.menu_option);
            menuOption.setVisibility(GONE);
            this.itemView = itemView;

        }

        View getItemView() {
            return itemView;
        }
    }

    /**
     * Static so it exists when the constructor passes it to super. Rows keep their identity by
     * taskId and are rebound only when equals says the contents differ.
     */
    private static final DiffUtil.ItemCallback<TaskListT> diffCallback = new DiffUtil.ItemCallback<TaskListT>() {
        @Override
        public boolean areItemsTheSame(@NonNull TaskListT oldItem, @NonNull TaskListT newItem) {
            return oldItem.getTaskId().equals(newItem.getTaskId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TaskListT oldItem, @NonNull TaskListT newItem) {
            return oldItem.equals(newItem);
        }
    };

}
