/*
 * WorkManager job that opens GenericActivity for a reminder, passing the "taskId" input and a type
 * taken from the input data. doWork runs runTask and asks WorkManager to retry when it throws,
 * otherwise it reports success.
 */
package common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.util.StatusCodes;
import common.ui.GenericActivity;

public class ReminderTaskWork extends Worker {

    public ReminderTaskWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            runTask(getApplicationContext());
        } catch (Exception e) {
            // Any exception from runTask makes WorkManager schedule the work again rather than
            // mark it failed.
            return Result.retry();
        }

        // Return the result
        return Result.success();
    }

    private void runTask(Context context) {

        Data input = getInputData();

        String id = input.getString("taskId");
        int type = input.getInt("type", 0);

        // Any type other than these three becomes TYPE_CALL, so GenericActivity only receives one
        // of four codes.
        if (type != StatusCodes.TYPE_TASK && type != StatusCodes.TYPE_FOLLOWUP && type != StatusCodes.TYPE_MEETING) {
            type = StatusCodes.TYPE_CALL;
        }

        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.putExtra("id", id);
        notificationIntent.putExtra("type", type);

        notificationIntent.setComponent(new ComponentName(context, GenericActivity.class));
        // NEW_TASK is needed because the start comes from the application context rather than an
        // activity; SINGLE_TOP reuses a GenericActivity already on top, and EXCLUDE_FROM_RECENTS
        // keeps it out of the recents list.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        context.startActivity(notificationIntent);
    }
}
