package messaging.topic;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.NotificationHelper;

import common.services.LiveChangesService;

import download.util.Logger;

/**
 * Handles a data message that arrived on a push topic. The payload is a JSON object: an "action"
 * names a live update (the same actions the live-update documents carry, run by
 * LiveChangesService with the payload's "userId", "updateType" and "users"), and "title" and
 * "message" give the text shown when notify is set.
 */
public class TopicMessageHandler {

    public void handleMessage(Context context, String topic, String payload, boolean notify) {
        if (context == null || !AppUtils.isValidString(payload))
            return;
        try {
            Logger.logMessage("topic message=" + topic);
            JSONObject data = new JSONObject(payload);
            String action = data.optString("action", "");
            if (AppUtils.isValidString(action)) {
                LiveChangesService.start(context, action, data.optString("userId", ""),
                        data.optString("updateType", ""), data.optString("users", ""));
            }
            String title = data.optString("title", ""), message = data.optString("message", "");
            if (notify && (title.length() > 0 || message.length() > 0)) {
                new NotificationHelper(context).showSimpleNotification((int) System.currentTimeMillis(), title, message);
            }
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }
}
