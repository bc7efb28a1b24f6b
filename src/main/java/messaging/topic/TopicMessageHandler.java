package messaging.topic;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.campaign.CampaignImporter;
import app.conference.sync.PushPayloadHandler;
import app.taskalert.TaskUpdateHandler;
import app.util.AppUtils;
import app.util.NotificationHelper;

import common.services.LiveChangesService;

import download.util.Logger;

/**
 * Handles a data message that arrived on a push topic. The payload is a JSON object: an "action"
 * names a live update (the same actions the live-update documents carry, run by
 * LiveChangesService with the payload's "userId", "updateType" and "users"), and "title" and
 * "message" give the text shown when notify is set. Other payloads go to their module's handler:
 * task updates (a "taskId") to TaskUpdateHandler, conference payloads (topic "conference", or a
 * meeting/conference status) to PushPayloadHandler, campaigns and comments to CampaignImporter.
 */
public class TopicMessageHandler {

    public void handleMessage(Context context, String topic, String payload, boolean notify) {
        if (context == null || !AppUtils.isValidString(payload))
            return;
        try {
            Logger.logMessage("topic message=" + topic);
            if (payload.contains("taskId")) {
                new TaskUpdateHandler().handleTaskUpdate(context, payload, notify);
                return;
            } else if ("conference".equalsIgnoreCase(topic) || payload.contains("meeting_id") || payload.contains("conferenceStatus")) {
                new PushPayloadHandler().handlePayload(context, payload, true);
                return;
            } else if (payload.contains("campaignId") || payload.contains("commentId")) {
                new CampaignImporter().importCampaign(context, payload, true);
                return;
            }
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
