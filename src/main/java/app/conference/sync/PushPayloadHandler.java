/*
 * Routes a push payload by which keys its raw text contains, and the first matching branch wins. A
 * campaign payload is converted and stored, with a notification only when it is new. A meeting
 * status payload updates the stored running-conference id and its ongoing notification. A
 * conferenceStatus payload broadcasts a conference end. Campaign and conferenceStatus payloads
 * finish with the general CONFERENCE broadcast, while meeting status payloads send
 * CONFERENCE_RUNNING instead. Any exception is swallowed, so work done before a failure stays done
 * and the rest is skipped.
 */
package app.conference.sync;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;

import common.db.tables.ConferenceCampaignT;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import app.util.AppUtils;
import app.util.BroadcastHelper;
import app.util.IntegerAdapter;
import app.util.MediaTypes;
import app.util.NotificationHelper;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import app.data.ContentDataStore;
import app.data.ContentUris2;

import org.json.JSONArray;
import org.json.JSONObject;

import telecommunication.ui.NotificationActivity;

import mironor.ui.ConferenceRunningDashboardActivity;

public class PushPayloadHandler {

    /**
     * Handles incoming conference payloads.
     * Parses the payload, stores/updates database entity, and broadcasts relevant UI updates.
     */
    public void handlePayload(Context context, String payload, boolean isDataMessage) {
        // A null payload is ignored; a payload matching no branch reaches the final else and
        // returns.
        if(payload==null)return;
        try {
            // Initialize session and JSON converter
            UserSession session = UserSession.getInstance(context);
            GsonBuilder builder = new GsonBuilder();
            // The adapter is registered for both int and Integer, so every integer field of the
            // model goes through it during conversion.
            builder.registerTypeAdapter(int.class, new IntegerAdapter());
            builder.registerTypeAdapter(Integer.class, new IntegerAdapter());
            Gson converter = builder.create();

            // Case 1: Conference creation/update
            if (payload.contains("campaignId") && payload.contains("servType") && payload.contains("postMssg")) {
                JSONObject jsonObject = new JSONObject(payload);

                // pollData is only cleared when servType can be read
                try {
                    // If servType is missing or not numeric, pollData keeps its original value.
                    int servType = jsonObject.getInt("servType");
                    try {
                        // For type 5, a pollData that is not an array throws and skips the
                        // clearing below, so pollData reaches the converter as sent.
                        if (servType == 5) {
                            // Service type 5 expects pollData as a JSON array
                            JSONArray pollData = jsonObject.getJSONArray("pollData");
                        }
                        // Clear pollData before converting to the model
                        jsonObject.put("pollData", "");
                    } catch (Exception e) {

                    }
                } catch (Exception e) {
                }

                // Convert JSON to model object
                ConferenceCampaignT campaign = converter.fromJson(jsonObject.toString(), ConferenceCampaignT.class);

                // The owner comes from the local session, not from the payload.
                campaign.setOwnerId(session.getOwnerId());
                campaign.setIsSyn(1);

                // For sType "N" the scheduled date is the timestamp
                if (campaign.getsType().equalsIgnoreCase("N")) {
                    campaign.setsDT(campaign.getTimeStamp());
                }
                /* ---------------- Media type detection ---------------- */

                if (AppUtils.isValidString(campaign.getFilesBody())) {

                    /* Fix fileName */
                    if (!AppUtils.isValidString(campaign.getFileName())) {
                        // Example: a filesBody ending in /media/clip.mp4 gives the fileName
                        // clip.mp4.
                        String justName = new File(campaign.getFilesBody()).getName();
                        campaign.setFileName(justName);
                    }

                    Integer mediaType = MediaTypes.hasExtension(campaign.getFilesBody(),MediaTypes.IMAGE_EXTENSIONS)
                            ? Integer.valueOf(1) :
                            MediaTypes.hasExtension(campaign.getFilesBody(), MediaTypes.VIDEO_EXTENSIONS)
                                    ? Integer.valueOf(3) :
                                    Integer.valueOf(4); // default fallback
                    campaign.setFileType(mediaType);
                }

                // Insert or update in local database
                ContentDataStore dataStore = ContentDataStore.getInstance(context);
                Uri uri = ContentUris2.conferenceCampaignsUri;

                // A positive count means an existing campaign was updated. In that case the method
                // returns with no notification and no CONFERENCE broadcast.
                int updated = dataStore.saveEntity(uri, campaign, false, "campaignId =" + DatabaseUtils.sqlEscapeString(String.valueOf(campaign.getCampaignId())));
                if (updated > 0) return;

                Intent notifyIntent = new Intent(context, NotificationActivity.class);
                notifyIntent.putExtra("id", campaign.getCampaignId());

                if (campaign.getServType() != 3) {
                    campaign.getServType();
                }

                // The message text is preferred over the file name; when neither is set, the body
                // reads "null".
                String notifyBody = "";

                if (AppUtils.isValidString(campaign.getPostMssg())) {
                    notifyBody = "" + campaign.getPostMssg();
                } else {
                    notifyBody = "" + campaign.getFileName();
                }

                // Insert new record in database
                ContentDataStore.getInstance(context).saveEntity(uri, campaign, true, null);
                // The id is the current time truncated to int, so new campaigns usually get
                // separate notifications instead of replacing one another.
                NotificationHelper.getInstance(context).showNotification((int) System.currentTimeMillis(), "" + campaign.getcTitle(), notifyBody, notifyIntent);
            } else if(payload.contains("meeting_id") && payload.contains("status")) {
                JSONObject jsonObject = new JSONObject(payload);
                String conferenceId = jsonObject.getString("meeting_id");
                String status = jsonObject.getString("status");

                Preferences prefsHelper = Preferences.getInstance(context);
                // Status 102 records the meeting as running only when no conference id is stored
                // yet, so a second running meeting does not replace the first.
                if (status.equalsIgnoreCase("102")) {
                    String conf_id = prefsHelper.getString2(PrefKeys.conferenceIdKey);
                    if (!AppUtils.isValidString(conf_id)) {
                        prefsHelper.putString(PrefKeys.conferenceIdKey, "" + conferenceId);
                        prefsHelper.putString(PrefKeys.confTypeKey, "" + "Audio");
                        NotificationHelper notificationHelper = new NotificationHelper(context);
                        // A non-numeric meeting_id makes parseInt throw after the preferences were
                        // already written, and the exception is swallowed.
                        notificationHelper.showOngoingNotification(Integer.parseInt(conferenceId), "Audio Conference is running", "Tap to go to Conference dashboard", new Intent(context, ConferenceRunningDashboardActivity.class));
                    }
                } else if (status.equalsIgnoreCase("100") || status.equalsIgnoreCase("101")) {
                    // Statuses 100 and 101 end a conference. With an id stored, only a matching
                    // meeting_id clears it; with none stored, the end is broadcast and the
                    // notification cancelled anyway.
                    String conf_id = prefsHelper.getString2(PrefKeys.conferenceIdKey);
                    if (AppUtils.isValidString(conf_id)) {
                        if (conferenceId.equalsIgnoreCase("" + conf_id)) {
                            BroadcastHelper.sendBroadcastWithMessage(context, "com.norrorex.uc.CONFERENCE_END", "" + payload);
                            prefsHelper.putString(PrefKeys.conferenceIdKey, "");
                            prefsHelper.putString(PrefKeys.confTypeKey, "");
                            NotificationHelper notificationHelper = new NotificationHelper(context);
                            notificationHelper.cancelNotification(Integer.parseInt(conferenceId));
                        }
                    } else {
                        BroadcastHelper.sendBroadcastWithMessage(context, "com.norrorex.uc.CONFERENCE_END", "" + payload);
                        NotificationHelper notificationHelper = new NotificationHelper(context);
                        notificationHelper.cancelNotification(Integer.parseInt(conferenceId));
                        prefsHelper.putString(PrefKeys.conferenceIdKey, "");
                        prefsHelper.putString(PrefKeys.confTypeKey, "");
                    }
                }
                // Sent for every meeting status payload, including unrecognised statuses, and it
                // replaces the general CONFERENCE broadcast.
                BroadcastHelper.sendBroadcast(context, "com.norrorex.uc.CONFERENCE_RUNNING");

                return;
            } else if(payload.contains("conferenceStatus") && payload.contains("mId")) {
                final JSONObject json = new JSONObject(payload);
                // If mssg is missing, getString throws and nothing is broadcast. Only the message
                // text, not the whole payload, goes with the end broadcast.
                String message = json.getString("mssg");

                BroadcastHelper.sendBroadcastWithMessage(context, "com.norrorex.uc.CONFERENCE_END", "" + message);

            } else {
                // Payload does not match any expected case
                return;
            }

            // Notify UI of any conference updates
            BroadcastHelper.sendBroadcast(context, "com.norrorex.uc.CONFERENCE");

        } catch (Exception e) {
        }
    }
}
