/*
 * Group info screen where tapping a member asks an admin whether to delete that member, and taps from
 * other users are ignored.
 */
package com.norrorex.hierarchy;

import common.db.tables.GroupContactsT;

import app.groupinfo.BaseGroupInfoActivity;

public class ChatGroupInfoActivity extends BaseGroupInfoActivity {

	@Override
	public void onMemberClicked(GroupContactsT groupContactsT) {
		if (!isAdmin) {
			return;
		}
		confirmDeleteMember(groupContactsT);
	}
}
