/*
 * Binds paged task rows into a RecyclerView, showing each task's title, note, label, chat count,
 * due date with an overdue badge, creation time, member line, avatar and estimate. The DiffUtil
 * callback matches rows by task id and compares their contents with equals, so page updates rebind
 * only rows that changed. On each bind, onBindViewHolder reads the highlighted task id from
 * Preferences. It also wires the row, label and menu clicks, and each of these looks up the item
 * again by the holder's current adapter position. The popup built by showTaskMenu passes call and
 * delete actions to listeners that the host sets, and it forwards delete only when a network
 * connection is present.
 */
package taskmanager.ui.tasklist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.facebook.drawee.view.SimpleDraweeView;

import common.db.tables.HierarchyEmployeT;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.util.DateHelper;
import app.util.DateTimeUtils;
import app.util.Preferences;
import app.util.AppUtils;
import app.util.UserSession;

import taskmanager.roomdb.tables.TaskListT;
import taskmanager.ui.TaskViewDetailsActivity;

public class TaskListAdapter2 extends PagedListAdapter<TaskListT, RecyclerView.ViewHolder> {

    /**
     * Row identity is the task id and row content is TaskListT.equals, so a row whose id stays the
     * same but whose fields differ is rebound in place rather than removed and inserted.
     */
    private static final DiffUtil.ItemCallback<TaskListT> diffCallback=
            new DiffUtil.ItemCallback<TaskListT>()
            {

                @Override
                public boolean areItemsTheSame(TaskListT oldItem, TaskListT newItem)
                {
                    // A null task id on the old item throws here, so every paged item is expected
                    // to carry an id.
                    return oldItem.getTaskId().equals(newItem.getTaskId());
                }
                @Override
                public boolean areContentsTheSame(TaskListT oldItem,TaskListT newItem)
                {
                    return oldItem.equals(newItem);
                }
            };


    private final Context context;
    /**
     * Maps creator ids to display names. It is read only as a fallback when a task's created name
     * is blank and listType is 1, 3 or 4.
     */
    private final HashMap<String,String> userNameMap;
    private final DateFormat displayFormat;
    /**
     * Due dates must be stored in this exact pattern. Any other form throws a ParseException,
     * which the due-date block in onBindViewHolder catches before it changes any due views.
     */
    private final SimpleDateFormat storageFormat;
    private final UserSession session;
    /**
     * Picks the member line: values 1, 3 and 4 show the creator's name, and any other value shows
     * an "Assigned To" summary built from the task's users.
     */
    int listType=1;
    private final DateHelper dateFormatter;
    /**
     * Each occurrence of a task id counts once toward that task's chat badge. For example, the
     * list [a, b, a] gives task a a badge of 2 and task b a badge of 1, and every other task shows
     * no badge.
     */
    List<String> taskIdCounts;
    /**
     * Loaded once here and then reloaded from Preferences on every bind, so a change to the stored
     * id appears on any row the next time it is rebound.
     */
    String startTaskId;

    // callbacks
    private OnTaskCallListener callListener;
    private OnTaskDeleteListener deleteListener;

    /**
     * Optional. If no listener is set, choosing Call still consumes the menu click but does
     * nothing else.
     */
    public void setCallListener(OnTaskCallListener callListener) {
        this.callListener = callListener;
    }
    /**
     * Optional. If no listener is set, choosing Delete while online consumes the click and does
     * nothing else.
     */
    public void setDeleteListener(OnTaskDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    /**
     * userMap is stored by reference, so later changes the caller makes to that map show up on
     * rows bound afterwards.
     */
    public TaskListAdapter2(Context context, HashMap<String, String> userMap,int listType) {
        super(diffCallback);
        this.context = context;

        this.listType=listType;
        userNameMap = userMap;
        // Starts empty, so the frequency count in onBindViewHolder is 0 and the chat badge stays
        // hidden until setTaskIdCounts supplies ids.
        this.taskIdCounts=new ArrayList<>();
        displayFormat = new SimpleDateFormat("d-MMM-yy, hh:mm aaa");
        storageFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        session = UserSession.getInstance(context);
        dateFormatter = DateHelper.getInstance(context);
        startTaskId=Preferences.getInstance(context).getOptionalString("start_task_id");


    }

    /**
     * Swaps the list without calling any notify method, so rows on screen show the new counts only
     * after they are rebound.
     */
    public void setTaskIdCounts(List<String> taskIdCounts) {
        this.taskIdCounts = taskIdCounts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while RecyclerView itself attaches
        // the view.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_task_list, parent, false);


        return new TaskViewHolder(v);

    }


    /**
     * Looks up each child view once per inflated row, so binds reuse these references instead of
     * searching the layout again.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder  {

        private final SimpleDraweeView avatarView;
        private final TextView memberView;
        private final TextView titleView;
        private final TextView noteView;
        private final TextView dueDateView;
        private final TextView createdView;
        private final TextView labelView;
        private final TextView chatCountView;
        private final TextView estimateView;
        private final CheckBox taskCheckBox;
        private final LinearLayout dueLayout;
        private final LinearLayout reminderLayout;
        private final LinearLayout dueReminderLayout;
        private final LinearLayout colorLayout;
        private final View rootView;
        private final ImageView menuButton;
        private final TextView overdueView;

        TaskViewHolder(View itemView) {
            super(itemView);
            memberView = itemView.findViewById(R.id.task_member);
            chatCountView=itemView.findViewById(R.id.txt_chat_count);
            titleView=itemView.findViewById(R.id.task_title);
            noteView=itemView.findViewById(R.id.task_note);
            createdView = itemView.findViewById(R.id.task_created);
            dueDateView = itemView.findViewById(R.id.task_due_date);
            TextView reminderView = itemView.findViewById(R.id.task_reminder);
            labelView=itemView.findViewById(R.id.label_view);
            estimateView=itemView.findViewById(R.id.estimate_hrs);
            overdueView=itemView.findViewById(R.id.txt_overdue);
            dueReminderLayout=itemView.findViewById(R.id.duereminderLayout);
            dueLayout=itemView.findViewById(R.id.dueLayout);
            reminderLayout=itemView.findViewById(R.id.reminderLayout);
            colorLayout=itemView.findViewById(R.id.viewColorlay);
            taskCheckBox=itemView.findViewById(R.id.chk_task);
            // The checkbox is hidden here, and onBindViewHolder never shows it again.
            taskCheckBox.setVisibility(View.GONE);
            avatarView = itemView.findViewById(R.id.image);
            ImageView priorityView = itemView.findViewById(R.id.img_priority1);
            ImageView progressView = itemView.findViewById(R.id.img_priority2);
            menuButton=itemView.findViewById(R.id.menu_option);
            rootView=itemView;

        }
    }

    /**
     * Builds a fresh popup each time it is called. Mark-complete is always hidden, and the other
     * items start with the visibility set in the menu resource.
     */
    private void showTaskMenu(View view,TaskListT task) {
        PopupMenu pm = new PopupMenu(context, view);
        MenuInflater minflater = pm.getMenuInflater();
        minflater.inflate(R.menu.menu_options_task, pm.getMenu());
        Menu menu = pm.getMenu();
        MenuItem edit = menu.findItem(R.id.menu_edit);
        MenuItem delete = menu.findItem(R.id.menu_delete);
        MenuItem call = menu.findItem(R.id.menu_call);
        MenuItem completeMark = menu.findItem(R.id.menu_complete);
        completeMark.setVisible(false);
        // When the current user created the task (ids compared ignoring case), edit and call are
        // hidden and delete is shown. This holds whether or not the task is complete. For other
        // users the resource visibility stays.
        if(task.getIsComp()!=1 &&task.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
            edit.setVisible(false);
            delete.setVisible(true);
            call.setVisible(false);
        }else if(task.getIsComp()==1 &&task.getCreatedBy().equalsIgnoreCase(session.getUserId())){
            delete.setVisible(true);
            edit.setVisible(false);
            call.setVisible(false);
        }
        pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Both listener callbacks receive 0 as the position, so a listener must identify
                // the task from the object it is given.
                switch (item.getItemId()) {
                  case R.id.menu_call:
                      try{
                          // The task the menu was opened for, from the row's current position.
                          TaskListT object = task;
                          if(callListener!=null){
                              callListener.onCall(view,0,object);
                          }
                      }catch (Exception e){}
                      return true;

                    case R.id.menu_edit:

                        return true;

                    case R.id.menu_delete:
                       try
                       {

                          // Delete reaches the listener only while a connection is present.
                          // Otherwise a centered toast appears and the menu click is still
                          // consumed.
                          if(AppUtils.isNetworkConnected(context)){
                              TaskListT object = task;
                              if(deleteListener!=null){
                                  deleteListener.onDelete(view,0,object);
                              }

                          }else
                          {
                              AppUtils.showCenterToast(context,"No internet connection");
                          }

                       }catch (Exception e){}


                        return true;
                }
                // Returning false marks an unhandled item id as not consumed by this listener.
                return false;
            }
        });

        pm.show();
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Any exception in this block skips all remaining steps for the row, so views later in the
        // method keep whatever the recycled holder last showed.
        try{
            final TaskListT object = getItem(position);
            // getItem returns null for a placeholder slot that has not loaded yet. Binding stops
            // there, and the adapter rebinds the row when its page arrives.
            if(object==null)
            {
                return;
            }

            final TaskViewHolder vh = (TaskViewHolder) holder;

            // Highlight the task the screen was opened for, otherwise mark unread tasks
            try{

                startTaskId=Preferences.getInstance(context).getOptionalString("start_task_id");

                // The highlighted task wins over unread status, and unread (isRead 0) wins over
                // the plain drawable. Each branch sets a background, so a recycled row never keeps
                // the previous task's color.
                if(AppUtils.isValidString(startTaskId) && startTaskId.equalsIgnoreCase(object.getTaskId())){
                   vh.colorLayout.setBackground(context.getDrawable(R.drawable.view_color));
                }
                else if(object.getIsRead()==0){
                        vh.colorLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.quality_warning1));
                }else{
                  vh.colorLayout.setBackground(context.getDrawable(R.drawable.view_empty));
              }

            }catch (Exception e){}

            // A task type of 1 hides the whole due and reminder container. Every other type shows
            // it, and the due block below decides what appears inside.
            if(object.getTaskType()==1){
                vh.dueReminderLayout.setVisibility(View.GONE);
            }
            else{
                vh.dueReminderLayout.setVisibility(View.VISIBLE);
            }


            if(AppUtils.isValidString(object.getTitle())){
                vh.titleView.setText(""+ object.getTitle());
                vh.titleView.setVisibility(View.VISIBLE);
            }else{
                vh.titleView.setVisibility(View.GONE);
            }


            vh.noteView.setText("" + object.getNote());

            if (AppUtils.isValidString(object.getLabelId())) {
                vh.labelView.setVisibility(View.VISIBLE);
                vh.labelView.setText("" + object.getLabelName());
           }else{
                vh.labelView.setVisibility(View.GONE);
           }


            try{
              // Counts matching entries by equals. With taskIdCounts [a, a, c], task a shows "2"
              // and a task with no entries hides the badge.
              int occur = Collections.frequency(taskIdCounts, object.getTaskId());
              if(occur>0){
                  vh.chatCountView.setText(""+occur);
                  vh.chatCountView.setVisibility(View.VISIBLE);
              }else{
                  vh.chatCountView.setVisibility(View.GONE);
              }

            }catch (Exception e){}

             try{
                 // A blank due date hides both the due row and the overdue badge. A complete task
                 // also hides both, whatever its due date.
                 if(AppUtils.isValidString(object.getDueDate())){
                     final Date date = storageFormat.parse(object.getDueDate());
                     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                     // The current time string goes through the same pattern as the stored due
                     // date, so both dates are compared at second precision in the same form.
                     Date now = sdf.parse(DateTimeUtils.getCurrentDateTime());


                     if(object.getIsComp()==1){
                         vh.overdueView.setVisibility(View.GONE);
                         vh.dueLayout.setVisibility(View.GONE);
                     }else{

                         // Overdue only when now is strictly after the due moment. A due time
                         // equal to now still counts as on time.
                         if(now.after(date)){
                             vh.overdueView.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_color));
                             vh.overdueView.setVisibility(View.VISIBLE);
                             vh.dueDateView.setText(Html.fromHtml(displayFormat.format(date)));
                         }else{
                             vh.dueDateView.setText(Html.fromHtml(displayFormat.format(date)));
                             vh.overdueView.setVisibility(View.GONE);
                         }

                         vh.dueLayout.setVisibility(View.VISIBLE);
                     }

                 }else{
                     vh.dueLayout.setVisibility(View.GONE);
                     vh.overdueView.setVisibility(View.GONE);
                 }

             }catch (Exception e){

             }



            // The reminder row is hidden on every bind, whatever the task holds.
            vh.reminderLayout.setVisibility(View.GONE);




            try {
                // Formats the stored creation time, read as milliseconds, with the helper's
                // 12-hour date-time pattern. A failure leaves the previous text in place.
                vh.createdView.setText(dateFormatter.formatMillis(object.getCreatedDate(), DateHelper.dateTime12hPattern) );

            } catch (Exception e) {

            }
            Uri imageUri;

            // "Me" needs both conditions: the current user created the task and getCount() is 0.
            // Every branch builds the avatar as imageBaseUrl + ownerId + "_" + createdBy + ".png",
            // so an owner 7 and creator 42 give base + "7_42.png".
            if (session.getUserId().equalsIgnoreCase(object.getCreatedBy())&&object.getCount()==0) {
                vh.memberView.setText("Me");
                imageUri = Uri.parse(AppConfig.getInstance().imageBaseUrl + object.getOwnerId() + "_" + object.getCreatedBy() + ".png");
            } else {
                if (listType == 1||listType == 4||listType == 3) {
                    if (AppUtils.isValidString(object.getCreatedName())){
                        vh.memberView.setText("" + object.getCreatedName());
                    }else{
                        vh.memberView.setText("" + userNameMap.get(object.getCreatedBy()));
                    }
                    imageUri = Uri.parse(AppConfig.getInstance().imageBaseUrl + object.getOwnerId() + "_" + object.getCreatedBy() + ".png");

                } else {
                    // Every user id on the task is copied into otherList in its original order.
                    List<String> otherList = new ArrayList<>();
                    for (int i = 0; i < object.getUsers().size(); i++) {
                        if (object.getCreatedBy().equalsIgnoreCase(object.getUsers().get(i)))
                            otherList.add(object.getUsers().get(i));
                        else
                            otherList.add(object.getUsers().get(i));
                    }
                    String memberId = null;
                    // With one user the line reads "Assigned To" plus that employee's name. If the
                    // id is not found in DataRepository, the text is set to empty.
                    if (otherList.size() == 1) {
                        for (int i = 0; i < otherList.size(); i++) {
                            memberId = otherList.get(0);
                        }
                        HierarchyEmployeT employeT = DataRepository.getInstance(context).getEmployeeById(memberId);
                        vh.memberView.setText(employeT != null ? "Assigned To " + employeT.getEmpName() : "");
                    } else {
                        for (int i = 0; i < otherList.size(); i++) {
                            memberId = otherList.get(0);
                        }
                        HierarchyEmployeT employeT = DataRepository.getInstance(context).getEmployeeById(memberId);
                        // k counts the users beyond the first. With three users, k is 2 and the
                        // line reads "Assigned To <first name> +2 Member".
                        int k=otherList.size()-1;
                        vh.memberView.setText(employeT != null ? "Assigned To " + employeT.getEmpName()+" "+"+"+k+" "+"Member" : "");
                    }
                    imageUri = Uri.parse(AppConfig.getInstance().imageBaseUrl + object.getOwnerId() + "_" + object.getCreatedBy() + ".png");
                }


            }
            vh.avatarView.setImageURI(imageUri);


            // The estimate is hidden when it is blank or exactly the string "0". Any other text,
            // such as "0.5", is shown after the fixed prefix.
            if (!AppUtils.isValidString(object.getEstHours())||object.getEstHours().equals("0")) {
                vh.estimateView.setVisibility(View.GONE);
            } else {
                vh.estimateView.setVisibility(View.VISIBLE);
                vh.estimateView.setText("Task Estimated Time - " + object.getEstHours());
            }



            // The position is stored as a string tag, but the click handlers read the holder's
            // current position to look up the item, so a row that shifts without a rebind still
            // opens its own task.
            vh.rootView.setTag("" + position);
            // Tapping the row opens TaskViewDetailsActivity with the task id under the extra key
            // "tId". The context must be able to start an activity, or the exception is swallowed
            // and nothing opens.
            vh.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                         try{
                             // Looks up the item by the holder's current position instead of
                             // capturing the bound object. No position, or a null item, is
                             // swallowed by the catch and nothing opens.
                             final TaskListT object = getItem(holder.getAdapterPosition());
                             Intent intent = new Intent(context, TaskViewDetailsActivity.class);
                             intent.putExtra("tId", "" + object.getTaskId());
                             context.startActivity(intent);
                         }catch (Exception e){}


                }
            });
            // Setting a listener makes the label clickable, so taps on it are handled by this
            // empty listener instead of reaching the row's listener.
            vh.labelView.setTag("" + position);
            vh.labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }
            });

            // Only the creator of the task, matched ignoring case, sees the overflow button. This
            // is the only way to reach the call and delete menu.
            if (object.getCreatedBy().equalsIgnoreCase(session.getUserId())) {
                vh.menuButton.setVisibility(View.VISIBLE);
            }else{
                vh.menuButton.setVisibility(View.GONE);
            }
            vh.menuButton.setTag("" + position);
            vh.menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try
                        {
                            // A holder with no current position, or an item that resolves to null,
                            // causes an exception that the catch swallows, so no menu appears.
                            TaskListT item = getItem(holder.getAdapterPosition());
                            showTaskMenu(vh.menuButton,item);

                        }catch (Exception e){}


                }
            });



        }catch (Exception e){}

    }


    /**
     * Receives the view that opened the menu, a position that is always 0 here, and the task the
     * menu was opened for.
     */
    public interface OnTaskCallListener {
        void onCall(View v, int position, TaskListT modal);

    }

    /**
     * Called only after the network check passes. It gets the same arguments as the call listener,
     * and the adapter itself removes nothing.
     */
    public interface OnTaskDeleteListener {
        void onDelete(View v, int position, TaskListT modal);

    }



}
