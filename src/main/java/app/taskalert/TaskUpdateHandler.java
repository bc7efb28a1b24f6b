/*
 * Takes a JSON push message about tasks and picks its handling from which keys appear in the raw
 * text. A new-task message is saved locally and, when no existing row matched, announced with a
 * notification. A status message deletes or keeps the stored task and, for tasks created by
 * someone else, posts a notification describing the change. Follow-up, label and unmatched
 * messages return with no effect, and paths that run to the end send the "com.norrorex.uc.TASK"
 * broadcast. Every exception is swallowed, so a failure at any step ends the call silently with no
 * broadcast.
 */
package app.taskalert;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import common.db.tables.TaskT;

import java.util.ArrayList;

import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.BroadcastHelper;
import app.util.IntegerAdapter;
import app.util.NotificationHelper;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONObject;

import taskmanager.ui.TaskViewDetailsActivity;

public class TaskUpdateHandler {

    public void handleTaskUpdate(Context context, String message, boolean sound)
    {
        if(message == null)
            return;

        try{
            // The IntegerAdapter is registered for both int and Integer, so every int-typed field
            // of TaskT is read through it when Gson maps the message.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(int.class, new IntegerAdapter());
            gsonBuilder.registerTypeAdapter(Integer.class, new IntegerAdapter());
            Gson gson = gsonBuilder.create();
            UserSession session = UserSession.getInstance(context);
            NotificationHelper notificationHelper = NotificationHelper.getInstance(context);
            // Substring tests on the raw text choose the branch, and their order matters: a text
            // holding sDate, eDate and taskId lands here even if it also holds taskStatus and
            // mDate.
            if(message.contains("sDate") && message.contains("eDate") && message.contains("taskId")) {

                TaskT taskT = gson.fromJson(message, TaskT.class);
                taskT.setIsSyn(1);

                ContentDataStore dataStore = ContentDataStore.getInstance(context);

                // sqlEscapeString quotes the id, so task 42 gives the selection taskId ='42'. The
                // task counts as new only when this first save reports no affected rows.
                int insertRow = dataStore.saveEntity(ContentUris2.taskManagerUri,taskT,false,"taskId ="+DatabaseUtils.sqlEscapeString(String.valueOf(taskT.getTaskId())));

                if(insertRow <= 0) {
                    // The return value of this second save becomes both the notification id and
                    // the "id" extra, so the notification and the details screen refer to the same
                    // value.
                    int lastAddedIdToRoom = ContentDataStore.getInstance(context).saveEntity(ContentUris2.taskManagerUri,taskT, true, null);
                    Intent intent = new Intent(context, TaskViewDetailsActivity.class);
                    intent.putExtra("id", "" + lastAddedIdToRoom);
                    intent.putExtra("tId", taskT.getTaskId());


                    String msg = "";
                    // the reminder flag is only unboxed; no reminder is scheduled here
                    if (taskT.getIsRem() != null) {
                        taskT.getIsRem().intValue();
                        // Only unboxed when isRem is present in the message.
                        taskT.getIsRem().intValue();
                    }

                    // The title and a blank line come first only when the title is valid; a null
                    // note is appended as the text "null".
                    if(AppUtils.isValidString(taskT.getTitle()))
                        msg = taskT.getTitle()+"\n\n";

                    msg = msg + taskT.getNote();
                    notificationHelper.showNotification(lastAddedIdToRoom, "Task from " + taskT.getcBy(), msg, intent);
                }


            }else if(message.contains("followupId") && message.contains("startTime") && message.contains("endTime")){
                return;
            }else if(message.contains("labelId") && message.contains("hierarchyTo") && message.contains("status")){
                return;
            }else if (message.contains("taskId") && message.contains("taskStatus") && message.contains("mDate")){
                final JSONObject jsonObject = new JSONObject(message);

                // getString throws when a key is absent, forwardTo included, so such a message
                // ends in the catch with no delete, notification or broadcast.
                String taskId = jsonObject.getString("taskId");
                String taskStatus = jsonObject.getString("taskStatus");
                String forwardTo = jsonObject.getString("forwardTo");
                String mDate = jsonObject.getString("mDate");

                // The newest local copy is read before the deletes below, so its creator, title
                // and note are still available for the notification after the rows are removed.
                ArrayList<Object> localTaskList = ContentDataStore.getInstance(context).querySortedObjects(ContentUris2.taskManagerUri,
                        "taskId ="+DatabaseUtils.sqlEscapeString(taskId),new TaskT(),"mDate DESC LIMIT 1");

                TaskT firstTUpdateTask = null;
                for(int i=0;i<localTaskList.size();i++) {
                    TaskT tTask = (TaskT) localTaskList.get(0);
                    firstTUpdateTask = tTask;
                }


                // Statuses 1 and 3 delete every local row with this taskId; status 2 leaves them
                // in place.
                if (taskStatus.equalsIgnoreCase("1")){
                    // FORWADED TO event
                    // REMOVE THE LOCAL TASK
                    ContentDataStore.getInstance(context).deleteRows(ContentUris2.taskManagerUri,"taskId ="+DatabaseUtils.sqlEscapeString(taskId));
                }else if (taskStatus.equalsIgnoreCase("2")){

                }else if (taskStatus.equalsIgnoreCase("3")){

                    // REMOVE THE LOCAL TASK USING TASKID
                    ContentDataStore.getInstance(context).deleteRows(ContentUris2.taskManagerUri,"taskId ="+DatabaseUtils.sqlEscapeString(taskId));
                }
                String title = "";
                String msg = "";

                // With no local copy there is nothing to describe, and this return also skips the
                // broadcast.
                if (firstTUpdateTask == null)
                    return;


                // Changes to a task the current user created produce no notification and no
                // broadcast.
                if (firstTUpdateTask.getcUserId().equalsIgnoreCase(""+session.getUserId())){
                    return;

                }else {
                    // Any status other than 1, 2 or 3 keeps the empty title but still posts the
                    // notification.
                    if (taskStatus.equalsIgnoreCase("1")){
                        // FORWADED TO event

                        title = "Forwarded to "+forwardTo;

                    }else if (taskStatus.equalsIgnoreCase("2")){

                        title = "Modified by "+firstTUpdateTask.getcBy();

                    }else if (taskStatus.equalsIgnoreCase("3")){

                        title = "Deleted by "+firstTUpdateTask.getcBy();

                    }
                    if(AppUtils.isValidString(firstTUpdateTask.getTitle()))
                        msg = firstTUpdateTask.getTitle()+"\n\n";

                    msg = msg + firstTUpdateTask.getNote();
                    Intent intent = new Intent(context, TaskViewDetailsActivity.class);
                    intent.putExtra("tId", taskId);
                    // taskId.hashCode() is the notification id, so every update for one task uses
                    // the same id.
                    notificationHelper.showNotification(taskId.hashCode(), title, msg, intent);
                }
            }else {
                return;
            }


            // Reached after the new-task branch whether or not a row was matched, and after a
            // status notification.
            BroadcastHelper.sendBroadcast(context,"com.norrorex.uc.TASK");
        }catch (Exception ignored){
        }
    }
}
