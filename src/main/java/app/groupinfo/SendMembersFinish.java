/*
 * Runs on the UI thread after SendMembersTask to return the filled intent, through
 * onSelectionResult when not started for a result or else as RESULT_OK, then resets SelectionCache
 * and closes the activity.
 */
package app.groupinfo;

import android.app.Activity;

public class SendMembersFinish implements Runnable {
    public final SendMembersTask task;

    public SendMembersFinish(SendMembersTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.getCallingActivity() == null) {
            (task.activity).onSelectionResult(task.intent);
        } else {
            task.activity.setResult(Activity.RESULT_OK, task.intent);
        }
        SelectMembersActivity.resetSelection(task.activity);
        task.activity.finish();

    }
}
