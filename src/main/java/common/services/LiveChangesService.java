/*
 * Acts on a change message passed in intent extras: "msg" picks the action, while "updateType" and
 * "users" decide whether the current user is affected. Stage and group changes post the user-type
 * JSON to their endpoints with a ServerSyncHandler callback. A hierarchy update starts
 * HierarchyDownloadService, and a logout message runs LogoutTask. "appList" and "userReset" do
 * nothing.
 */
package common.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import app.config.ApiClient;
import app.config.AppConfig;
import app.request.ServerSyncHandler;
import app.request.RequestJsonBuilder;
import app.util.AppUtils;
import app.util.UserSession;
import app.account.LogoutTask;

public class LiveChangesService extends IntentService {

	public UserSession user;

	public LiveChangesService() {
		super("LiveChangesService");
	}

	/**
	 * Splits on runs of commas, semicolons, whitespace, brackets and quotes, and needs an exact
	 * token match. For "[\"12\",\"345\"]" the tokens are "", "12" and "345", so "12" matches but
	 * "1" does not.
	 */
	private static boolean listsUser(String users, String userId) {
		for (String id : users.split("[,;\\s\\[\\]\"']+")) {
			if (id.equals(userId)) {
				return true;
			}
		}
		return false;
	}

	public static void start(Context context, String msg, String onchangeUserId, String update_user_type, String onchangeUsers) {
		Intent intent = new Intent(context, LiveChangesService.class);
		intent.putExtra("msg", msg);
		intent.putExtra("userId", onchangeUserId);
		intent.putExtra("updateType", update_user_type);
		intent.putExtra("users", onchangeUsers);
		context.startService(intent);
	}

	@Override
	public void onHandleIntent(@Nullable Intent intent) {
		if(intent != null && intent.getExtras() != null) {
			Context context = getApplicationContext();
			String msg = intent.getExtras().getString("msg");
			String onchangeUserId = intent.getExtras().getString("userId");
			String updateType = intent.getExtras().getString("updateType");
			String users = intent.getExtras().getString("users");
			user = UserSession.getInstance(context);
			RequestJsonBuilder jsonBuilder = new RequestJsonBuilder(context);
			if (!msg.equals("appList")) {
				if (msg.equals("stageMove")) {
					// These are plain substring tests: updateType "10" contains "1", and users
					// "[12]" contains user id "1". Only this case checks the network; the else
					// branch posts without checking.
					if (updateType.contains("1") && users.contains(user.getUserId())) {
						if (AppUtils.isNetworkConnected(context)) {
							ApiClient.getInstance(context).postJsonWithCallback(AppConfig.getInstance().stageMoveUrl, jsonBuilder.buildUserTypeJson(), new ServerSyncHandler(), 0);
						} else {
							AppUtils.showCenterToast(context, "No internet connection.");
						}
					} else {
						ApiClient.getInstance(context).postJsonWithCallback(AppConfig.getInstance().stageMoveUrl, jsonBuilder.buildUserTypeJson(), new ServerSyncHandler(), 0);
					}
				} else if (msg.equals("groups")) {
					ApiClient.getInstance(context).postJsonWithCallback(AppConfig.getInstance().groupsUrl, jsonBuilder.buildUserTypeJson(), new ServerSyncHandler(), 0);
				} else if (msg.equals("hierarchyUpdate")) {
					HierarchyDownloadService.start(context);
				} else if (msg.equals("userReset")) {
				} else if (msg.equals("userLogout")) {
					// An updateType holding "2" needs the user to be listed. Failing that, an
					// updateType holding "1" logs out any user, so "12" with an unlisted user
					// still reaches the second branch.
					if (updateType.contains("2") && listsUser(users, user.getUserId())) {
						if (AppUtils.isNetworkConnected(context)) {
							new LogoutTask(context, false).execute("");
						} else {
							AppUtils.showCenterToast(context, "No internet connection.");
						}
					} else if (updateType.contains("1")){
						if (AppUtils.isNetworkConnected(context)) {
							new LogoutTask(context, false).execute("");
						} else {
							AppUtils.showCenterToast(context, "No internet connection.");
						}
					}
				}

			}
		}
	}
}
