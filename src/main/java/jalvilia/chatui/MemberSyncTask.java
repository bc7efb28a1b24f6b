/*
 * Writes the current SelectionCache contents to the activity's member store on a worker thread,
 * records the selection count in the result intent, and then posts UiFinishTask back to the UI
 * thread.
 */
package jalvilia.chatui;

import android.content.Intent;

import app.util.SelectionCache;

public class MemberSyncTask implements Runnable{

    public final GroupMemebrsSelectionActivity activity;
    public final Intent intent;

    public MemberSyncTask(GroupMemebrsSelectionActivity activity,Intent intent){

        this.activity=activity;
        this.intent=intent;
    }

    @Override
    public void run() {
        activity.groupMemberStore.saveFiles(
                SelectionCache.contacts,
                SelectionCache.designations,
                SelectionCache.getPhoneNumbers(),
                SelectionCache.projectIds);
        // The count is stored as a String, not an int.
        intent.putExtra("size", activity.selectedCount+"");
        // Posted to the UI thread because UiFinishTask changes views and may finish the activity.
        activity.runOnUiThread(new UiFinishTask(this));
    }

}
