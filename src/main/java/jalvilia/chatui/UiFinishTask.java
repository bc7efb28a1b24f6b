/*
 * Runs on the UI thread after the member files are written and hides the progress overlay. It then
 * either hands the intent to onSelectionResult, merges members into an existing group, or returns
 * RESULT_OK to the caller.
 */
package jalvilia.chatui;

import android.app.Activity;
import android.view.View;

public class UiFinishTask implements Runnable{
    public final MemberSyncTask syncTask;
    public UiFinishTask(MemberSyncTask syncTask){
        this.syncTask = syncTask;
    }
    @Override
    public void run() {
        syncTask.activity.progressLayout.setVisibility(View.GONE);
        // getCallingActivity is null when the screen was started without a request for a result,
        // so there is no caller to receive setResult.
        if (syncTask.activity.getCallingActivity() == null) syncTask.activity.onSelectionResult(syncTask.intent);
        else if (syncTask.activity.isCreate) syncTask.activity.updateGroupMembers();
        else {
            // Selections are cleared only after the result is set, so the intent already holds the
            // count.
            syncTask.activity.setResult(Activity.RESULT_OK, syncTask.intent);
            syncTask.activity.clearSelection();
            syncTask.activity.finish();
        }
    }
}
