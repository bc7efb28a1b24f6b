/*
 * On the UI thread, returns MembersNoListTask's intent: to deliverResult if not started for a
 * result, else with RESULT_OK before finishing, then clears the cache.
 */
package com.norrorex.hierarchy;

import android.app.Activity;

public class MembersNoListFinisher implements Runnable {
	private final MembersNoListTask task;
	MembersNoListFinisher(MembersNoListTask task)
	{
		this.task=task;
	}
	@Override public void run() {
		if (task.activity.getCallingActivity() == null) {
			task.activity.deliverResult(task.intent);
		} else {
			task.activity.setResult(Activity.RESULT_OK, task.intent);
			task.activity.finish();
		}
		DesignationBasedViewActivity.runClearSelections(task.activity);
	}
}
