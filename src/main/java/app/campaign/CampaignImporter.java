/*
 * Stores a JSON payload that is either a campaign or a comment on a campaign. importCampaign tells
 * the two apart by substring checks on the raw text. It writes the row to the content store by
 * trying an update first and inserting when nothing matched, then sends broadcasts; a new comment
 * also raises a notification and updates the campaign's comment count. Poll campaigns also get
 * their questions and options written to the quiz tables. Every exception is swallowed, so a bad
 * payload stops storing at the failing step.
 */
package app.campaign;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import common.db.tables.CommunicationCampaignT;
import common.db.tables.CommunicationCommentsT;
import common.db.tables.CommunicationQuizStatsT;
import common.db.tables.CommunicationQuizT;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import app.config.AppConfig;
import app.copy.DataRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import app.util.BroadcastHelper;
import app.util.IntegerAdapter;
import app.util.MediaTypes;
import app.util.NotificationHelper;
import app.util.AppUtils;
import app.util.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

import telecommunication.ui.TeleCommentsActivity;

public class CampaignImporter {

    /**
     * Returns at once for null input. A payload without campaignId, servType or postMssg is
     * handled as a comment if it has both commentId and commentMssg, and is otherwise ignored.
     */
    public void importCampaign(Context context, String json, boolean isFromPushNotifcation) {

        if (json == null)
            return;

        try {

            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(Integer.TYPE, new IntegerAdapter());
            builder.registerTypeAdapter(Integer.class, new IntegerAdapter());
            final Gson gson = builder.create();

            UserSession session = UserSession.getInstance(context);
            NotificationHelper helper = NotificationHelper.getInstance(context);

            // contains looks at the raw text, so a key name appearing inside some value also
            // passes.
            if (!json.contains("campaignId") || !json.contains("servType") || !json.contains("postMssg")) {

                if (json.contains("commentId") && json.contains("commentMssg")) {

                    JSONObject jsonObject = new JSONObject(json);
                    CommunicationCommentsT obj = gson.fromJson(jsonObject.toString(), CommunicationCommentsT.class);

                    // Updates by commentId first; the insert, the notification and the count
                    // update happen only when no row matched, so a repeated payload does not
                    // notify twice.
                    int updatedComments = ContentDataStore.getInstance(context).saveEntity(ContentUris2.commentsUri, obj, false, "commentId =" + sqlValue(obj.getCommentId()));

                    if (updatedComments <= 0) {

                        ContentDataStore.getInstance(context).saveEntity(ContentUris2.commentsUri, obj, true, null);

                        Intent intent = new Intent(context, TeleCommentsActivity.class);
                        intent.putExtra("campaignId", obj.getCampaignId());

                        // The parent campaign may not be stored yet. If it is missing, the
                        // generic post title is used.
                        CommunicationCampaignT campaign = DataRepository.getInstance(context).getCampaign("campaignId =" + sqlValue(obj.getCampaignId()));

                        String postTitle = campaign != null && AppUtils.isValidString(campaign.getPostMssg()) ? campaign.getPostMssg() : "media file";
                        String title = obj.getpName() + " Comment on '" + postTitle + "'";

                        helper.showImageNotification(session, obj.getUserId(), title, obj.getCommentMssg(), intent);

                        DataRepository.getInstance(context).updateCampaignCommentCount(obj);

                    }

                    // Both broadcasts go out for every comment payload, whether new or already
                    // stored.
                    BroadcastHelper.sendBroadcastWithMessageAndId(context, "com.norrorex.uc.CAMPAIGNS", "0", "0");
                    BroadcastHelper.sendBroadcastWithMessageAndId(context, "com.norrorex.uc.CAMPAIGNS_COMMENT", "0", "0");

                }

                return;

            }

            JSONObject jsonObject = new JSONObject(json);

            JSONArray pollData = null;

            // poll questions are stored separately, so they are taken out of the campaign json
            try {
                // If servType is missing or not numeric, getInt throws and pollData stays in the
                // json unchanged.
                int servType = jsonObject.getInt("servType");

                if (servType == 5) {
                    pollData = jsonObject.getJSONArray("pollData");
                }
                jsonObject.put("pollData", "");
            } catch (Exception e) {
            }

            CommunicationCampaignT obj = gson.fromJson(jsonObject.toString(), CommunicationCampaignT.class);

            // ownerId always comes from the session, replacing any value in the payload.
            obj.setOwnerId(session.getOwnerId());
            obj.setIsSyn(1);

            // Server file names are made absolute. servType 2 gets imageBaseUrl. servType 4 gets
            // fileBaseUrl on each comma entry, e.g. "a.pdf,b.pdf" becomes fileBaseUrl+"a.pdf,"
            // followed by fileBaseUrl+"b.pdf".
            if (AppUtils.isValidString(obj.getFilesBody())) {

                if (obj.getServType() == 2) {

                    obj.setFilesBody(AppConfig.getInstance().imageBaseUrl + obj.getFilesBody());

                } else if (obj.getServType() == 4) {

                    String filesUrls;

                    if (obj.getFilesBody().contains(",")) {

                        String[] filesArray = obj.getFilesBody().split(",");

                        filesUrls = AppConfig.getInstance().fileBaseUrl + filesArray[0];

                        for (int i = 1; i < filesArray.length; i++) {

                            filesUrls = filesUrls + "," + AppConfig.getInstance().fileBaseUrl + filesArray[i];

                        }

                    } else {
                        filesUrls = AppConfig.getInstance().fileBaseUrl + obj.getFilesBody();
                    }

                    obj.setFilesBody(filesUrls + "");

                }

            }

            // Questions are keyed by questionId and campaignId, and options by optionId,
            // questionId and campaignId, with an update tried before each insert. Quiz owner and
            // user come from the session. postMssg ends as the last question's text.
            if (pollData != null) {

                UserSession userSession = UserSession.getInstance(context);

                for (int i = 0; i < pollData.length(); i++) {

                    JSONObject pollsObj = pollData.getJSONObject(i);

                    CommunicationQuizT quiz = new CommunicationQuizT();

                    quiz.setQuestionId(pollsObj.getString("questionId") + "");
                    quiz.setAnswerId(pollsObj.getString("answerId") + "");
                    quiz.setCampaignId(obj.getCampaignId() + "");
                    quiz.setOwnerId(userSession.getOwnerId() + "");
                    quiz.setUserId(userSession.getUserId() + "");
                    quiz.setQuestionText(pollsObj.getString("questionText") + "");

                    obj.setPostMssg(quiz.getQuestionText() + "");

                    int updatedQuestions = ContentDataStore.getInstance(context).saveEntity(ContentUris2.quizUri, quiz, false, "questionId =" + sqlValue(quiz.getQuestionId()) + " and campaignId =" + sqlValue(quiz.getCampaignId()));

                    if (updatedQuestions <= 0) {

                        ContentDataStore.getInstance(context).saveEntity(ContentUris2.quizUri, quiz, true, null);

                    }

                    JSONArray optionsArray = pollsObj.getJSONArray("optionsArray");

                    for (int j = 0; j < optionsArray.length(); j++) {

                        JSONObject optionObj = optionsArray.getJSONObject(j);

                        CommunicationQuizStatsT statsT = gson.fromJson(optionObj.toString(), CommunicationQuizStatsT.class);

                        statsT.setCampaignId(obj.getCampaignId());
                        statsT.setQuestionId(quiz.getQuestionId());

                        int updatedOptions = ContentDataStore.getInstance(context).saveEntity(ContentUris2.quizStatsUri, statsT, false, "optionId =" + sqlValue(statsT.getOptionId()) + " and questionId =" + sqlValue(statsT.getQuestionId()) + " and campaignId =" + sqlValue(statsT.getCampaignId()));

                        if (updatedOptions <= 0) {

                            ContentDataStore.getInstance(context).saveEntity(ContentUris2.quizStatsUri, statsT, true, null);

                        }
                    }
                }
            }

            if (AppUtils.isValidString(obj.getFilesBody())) {

                // An existing fileName is replaced by the last path segment of filesBody, e.g.
                // ".../files/a.jpg" gives "a.jpg"; an empty fileName is left as it is.
                if (AppUtils.isValidString(obj.getFileName())) {
                    File file = new File(obj.getFilesBody());
                    obj.setFileName(file.getName());
                }

                // fileType is 1 for an image, 3 for a video and 4 otherwise.
                if (MediaTypes.hasExtension(obj.getFilesBody(), MediaTypes.IMAGE_EXTENSIONS)) {
                    obj.setFileType(1);
                } else {

                    if (MediaTypes.hasExtension(obj.getFilesBody(), MediaTypes.VIDEO_EXTENSIONS)) {
                        obj.setFileType(3);
                    } else {
                        obj.setFileType(4);
                    }
                }
            }

            // Updates by campaignId first; only a campaign that did not match is inserted and
            // announced with a broadcast.
            int updatedCampaigns = ContentDataStore.getInstance(context).saveEntity(ContentUris2.communicationCampaignsUri, obj, false, "campaignId =" + sqlValue(obj.getCampaignId()));

            if (updatedCampaigns <= 0) {

                ContentDataStore.getInstance(context).saveEntity(ContentUris2.communicationCampaignsUri, obj, true, null);

                BroadcastHelper.sendBroadcast(context, "com.norrorex.uc.CAMPAIGNS");

            }

        } catch (Exception err) {
        }

    }

    /**
     * Wraps the value in single quotes and doubles any inner quotes for use in a where clause;
     * null becomes 'null'.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
