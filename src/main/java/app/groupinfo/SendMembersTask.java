/*
 * Worker that saves the cached picks plus the role members through the activity's TempFileStore,
 * totals the contacts of each selected group and puts the grand total into the result intent as a
 * string under size. It then posts SendMembersFinish to the UI thread, even if saving or counting
 * failed.
 */
package app.groupinfo;

import android.content.Intent;

import java.util.ArrayList;

import download.util.Logger;
import app.data.ContentDataStore;
import app.util.SelectionCache;

public class SendMembersTask implements Runnable {
    public final SelectMembersActivity activity;
    public final ArrayList members;
    public final Intent intent;

    public SendMembersTask(SelectMembersActivity activity, ArrayList members, Intent intent) {
        this.activity = activity;
        this.members = members;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            SelectMembersActivity.getLoader(activity).saveAllDataWithDesignation(SelectionCache.getPhoneNumbers(), SelectionCache.designations, SelectionCache.photoUris, SelectionCache.contacts, SelectionCache.projectIds, members);

            int cnt = 0;
            for (int i = 0; i < SelectionCache.getPhotoUris().size(); i++) {
                try {
                    // A group with a missing record or a non-numeric count adds nothing; e.g.
                    // counts "3" and "x" add 3.
                    cnt += Integer.parseInt(ContentDataStore.getInstance(activity.getApplicationContext()).getGroupById(SelectionCache.getPhotoUris().get(i)).getContactsCount());
                }catch (Exception e){
                    // groups without a valid count are skipped
                }
            }
            // selectedCount was set by sendSelection before this thread started, so it already
            // includes the role members.
            intent.putExtra("size", SelectMembersActivity.getSelectedCount(activity) + cnt + "");
        }catch (Exception e){
            Logger.logException(e);
        }
        activity.runOnUiThread(new SendMembersFinish(this));
    }
}
