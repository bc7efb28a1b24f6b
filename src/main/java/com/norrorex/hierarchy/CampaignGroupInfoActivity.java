/*
 * Group info screen where tapping a member opens the options dialog only for admins, and taps from
 * other users are ignored.
 */
package com.norrorex.hierarchy;

import common.db.tables.GroupContactsT;

import app.groupinfo.BaseGroupInfoActivity;

public class CampaignGroupInfoActivity extends BaseGroupInfoActivity {

	@Override
	public void onMemberClicked(GroupContactsT groupContactsT) {
		if (!isAdmin) {
			return;
		}
		showOptionsDialog(groupContactsT);
	}
}
