/*
 * Background job run when no roles were chosen. It saves the current selections to the activity's
 * store, merges the drill-down ids into the hierarchy list, sets three extras on the result
 * intent, and then posts MembersNoListFinisher to the UI thread.
 */
package com.norrorex.hierarchy;

import android.content.Intent;

import java.util.ArrayList;

import app.util.SelectionCache;

public class MembersNoListTask implements Runnable {
    final DesignationBasedViewActivity activity;
    final Intent intent;
    final ArrayList members;
    MembersNoListTask(DesignationBasedViewActivity activity, Intent intent,ArrayList members) {
        this.activity = activity;
        this.intent = intent;
        this.members = members;
    }

    public void run() {
        DesignationBasedViewActivity.getMemberLoader(activity).saveAllData(SelectionCache.photoNumbers,
                SelectionCache.designations,
                SelectionCache.getPhotoUris(),
                SelectionCache.contacts,
                SelectionCache.projectIds);
        //Hierarchy members
        ArrayList hierarchyMembers = SelectionCache.photoNumbers;
        //Hierarchy drill down members
        ArrayList<String> drillDownMembers = SelectionCache.designations;
        //Adding hierarchy drill down members to hierarchy members
        for (String itemNumer :drillDownMembers) {
            // An id is added only when it is not already an element of the list.
            if(!hierarchyMembers.contains(itemNumer)){
                hierarchyMembers.add(itemNumer);
            }
        }

        // Joins the ids with commas and no trailing comma.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0, len = hierarchyMembers.size(); i < len; i++) {
            stringBuffer.append(hierarchyMembers.get(i));
            if (i != len - 1) {
                stringBuffer.append(",");
            }
        }
        // submitSelection passes null as members here. Example: hierarchy [1] and drill-down [2]
        // give "[1, 2][2]null" for "members", "1,2" for "finalMembers" and "2" for "size".
        intent.putExtra("members",""+ SelectionCache.photoNumbers+ SelectionCache.designations+members);
        intent.putExtra("finalMembers",""+ stringBuffer);
        intent.putExtra("size",""+hierarchyMembers.size());
        // The result is finished on the UI thread, where the activity calls are made.
        activity.runOnUiThread(new MembersNoListFinisher(MembersNoListTask.this));
    }
}
