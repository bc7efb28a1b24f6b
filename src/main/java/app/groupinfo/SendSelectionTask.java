/*
 * Worker for the path without role members: saves the cached picks through the activity's
 * TempFileStore, adds the contact counts of the selected groups to selectedCount and stores the
 * total as a string under size. It then posts SendSelectionFinish to the UI thread even if saving
 * failed.
 */
package app.groupinfo;

import android.content.Intent;

import download.util.Logger;
import app.data.ContentDataStore;
import app.util.SelectionCache;

public class SendSelectionTask implements Runnable {
    public final SelectMembersActivity activity;
    public final Intent intent;

    public SendSelectionTask(SelectMembersActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            SelectMembersActivity.getLoader(activity).saveAllData(SelectionCache.getPhoneNumbers(), SelectionCache.designations, SelectionCache.photoUris, SelectionCache.contacts, SelectionCache.projectIds);

            int cnt = 0;
            for (int i = 0; i < SelectionCache.getPhotoUris().size(); i++) {
                try {
                    // Group ids come from the cached list filled by readGroups and are looked up
                    // one at a time.
                    cnt += Integer.parseInt(ContentDataStore.getInstance(activity.getApplicationContext()).getGroupById(SelectionCache.getPhotoUris().get(i)).getContactsCount());
                }catch (Exception e){
                    // groups without a valid count are skipped
                }
            }
            // With 3 numbers and two groups counting 5 and 2 contacts, size becomes "10".
            intent.putExtra("size", SelectMembersActivity.getSelectedCount(activity) + cnt + "");
        }catch (Exception e){
            Logger.logException(e);
        }
        activity.runOnUiThread(new SendSelectionFinish(this));
    }
}
