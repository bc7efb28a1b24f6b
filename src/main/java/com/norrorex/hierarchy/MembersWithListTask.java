/*
 * Background job run when designation members exist. It saves the current selections together with
 * those members to the activity's store, merges the drill-down and designation ids into the
 * hierarchy list, sets three extras on the result intent, and then posts MembersWithListFinisher
 * to the UI thread.
 */
package com.norrorex.hierarchy;

import android.content.Intent;

import java.util.ArrayList;

import app.util.SelectionCache;

public class MembersWithListTask implements Runnable {
    final DesignationBasedViewActivity activity;
    final Intent intent;
    final ArrayList members;
    MembersWithListTask(DesignationBasedViewActivity activity, ArrayList members, Intent intent) {
        this.activity = activity;
        this.members = members;
        this.intent = intent;
    }

    public void run() {
        DesignationBasedViewActivity.getMemberLoader(activity).saveAllDataWithDesignation(SelectionCache.photoNumbers,
                SelectionCache.designations,
                SelectionCache.getPhotoUris(),
                SelectionCache.contacts,
                SelectionCache.projectIds,members);
        //Hierarchy members
        ArrayList hierarchyMembers = SelectionCache.photoNumbers;
        //Hierarchy drill down members
        ArrayList<String> drillDownMembers = SelectionCache.designations;
        //Members of the selected designations
        ArrayList roleDesignationList = members;
        //Adding hierarchy drill down members to hierarchy members
        for (String itemNumer :drillDownMembers) {
            // An id is added only when it is not already in the list.
            if(!hierarchyMembers.contains(itemNumer)){
                hierarchyMembers.add(itemNumer);
            }
        }
        //Adding designation members to hierarchy members
        for (String roleNumber :(ArrayList<String>)roleDesignationList) {
            if(!hierarchyMembers.contains(roleNumber)){
                hierarchyMembers.add(roleNumber);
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
        // Example: hierarchy [1], drill-down [2] and members [3] make the hierarchy list [1, 2,
        // 3], so "members" is "[1, 2, 3][2][3]", "finalMembers" is "1,2,3" and "size" is "3".
        intent.putExtra("members",""+ SelectionCache.photoNumbers+  SelectionCache.designations+members);
        intent.putExtra("finalMembers",""+ stringBuffer);
        intent.putExtra("size",""+hierarchyMembers.size());
        // The result is finished on the UI thread, where the activity calls are made.
        activity.runOnUiThread(new MembersWithListFinisher(MembersWithListTask.this));
    }
}
