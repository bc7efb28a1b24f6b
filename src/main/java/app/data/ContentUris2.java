package app.data;

import android.net.Uri;

/**
 * Content URIs of the tables behind common.cdb.SpearProvider: content://AUTHORITY/table, where the
 * path (without its leading slash) is the table name app.copy.SpearOnDatabase creates.
 * formFieldsUri, collectionTargetUri and collectionSummaryUri name tables that database does not
 * create.
 */
public class ContentUris2 {
    public static final String AUTHORITY = "com.norrorex.on.spearprovider";

    public static final Uri userUri = tableUri("user");
    public static final Uri userLiveActionsUri = tableUri("user_live_actions");
    public static final Uri multiuserUri = tableUri("multiuser");
    public static final Uri groupsUri = tableUri("groups");
    public static final Uri groupContactsUri = tableUri("group_contacts");
    public static final Uri hierarchyEmployeeUri = tableUri("hierarchy_employee");
    public static final Uri phoneContactsUri = tableUri("phone_contacts");
    public static final Uri assetApiUri = tableUri("Asset_api");
    public static final Uri geoFenceUri = tableUri("geo_fence");
    public static final Uri hierarchyRelationUri = tableUri("hierarchy_relation");
    public static final Uri hierarchyDirectoryUri = tableUri("hierarchy_directory");
    public static final Uri loginTrackUri = tableUri("login_track");
    public static final Uri selfUpdaterUri = tableUri("selfupdater");
    public static final Uri fcmRegUri = tableUri("fcm_reg");
    public static final Uri senderNamesUri = tableUri("sender_names");
    public static final Uri chatHistoryUri = tableUri("chat_history");
    public static final Uri chatHistoryMssgUri = tableUri("chat_history_mssg");
    public static final Uri taskManagerUri = tableUri("task_manager");
    public static final Uri taskMembersUri = tableUri("task_members");
    public static final Uri campaignReportUri = tableUri("campaign_report");
    public static final Uri conferenceCampaignsUri = tableUri("conference_campaigns");
    public static final Uri conferenceMembersUri = tableUri("conference_members");
    public static final Uri campaignFileLinkUri = tableUri("campaign_file_link");
    public static final Uri communicationCampaignsUri = tableUri("communication_campaigns");
    public static final Uri commentsUri = tableUri("comments");
    public static final Uri feedbackStatsUri = tableUri("feedback_stats");
    public static final Uri quizStatsUri = tableUri("quiz_stats");
    public static final Uri quizUri = tableUri("quiz");
    public static final Uri syncDataUri = tableUri("sync_data");
    public static final Uri leadFormUri = tableUri("lead_form");
    public static final Uri gpsDayLogUri = tableUri("gps_daylog");
    public static final Uri gpsNetworkDayLogUri = tableUri("gps_daylog");
    public static final Uri mastersUri = tableUri("masters");
    public static final Uri masterSupportUri = tableUri("mastersupport");
    public static final Uri dynamicModuleUri = tableUri("dynamicmodule");
    public static final Uri dynamicModuleStagesUri = tableUri("dynamicmodule_stages");
    public static final Uri modulesListUri = tableUri("moduleslist");
    public static final Uri designationsUri = tableUri("designations");
    public static final Uri mandalsAndGpsUri = tableUri("MandalsAndGps");
    public static final Uri userAssetUri = tableUri("userAsset");
    public static final Uri formsListUri = tableUri("FORMSLIST");
    public static final Uri formRawDataUri = tableUri("FORMRAWDATA");
    public static final Uri formSaveDataUri = tableUri("FORMSAVEDATA");
    public static final Uri imsAssetDataUri = tableUri("ims_asset_data");
    public static final Uri imsStagesDataUri = tableUri("ims_stages_data");
    public static final Uri imsAssetActivityUri = tableUri("ims_asset_activity");
    public static final Uri imsAssetStageActivityImagesUri = tableUri("ims_asset_stageactivity_images");
    public static final Uri dynamicFilterUri = tableUri("dynamic_filter");
    public static final Uri dynamicFilterOptionsUri = tableUri("dynamic_filetr_options");
    public static final Uri recurrenceVideoConferenceUri = tableUri("recurrence_video_conference");
    public static final Uri spDetailsUri = tableUri("sp_details");
    public static final Uri ticketUri = tableUri("ticket");
    public static final Uri collectionsClientsUri = tableUri("collections_clients");
    public static final Uri collectionsMastersUri = tableUri("collections_masters");
    public static final Uri collectionLeadFollowupsUri = tableUri("collection_lead_followups");
    public static final Uri collectionPaymentHistoryUri = tableUri("collection_payment_history");
    public static final Uri collectionMonthlyCollectedAmountUri = tableUri("collection_monthly_collected_amount");
    public static final Uri allFollowUpsUri = tableUri("all_follow_ups");
    public static final Uri tLogsTempUri = tableUri("t_logs_temp");
    public static final Uri reportsUri = tableUri("t_reports");
    public static final Uri userRthrUri = tableUri("SPEARTHRT");
    public static final Uri spearThreadUri = tableUri("SPEARTHRT");
    public static final Uri formFieldsUri = tableUri("form_fields");
    public static final Uri collectionTargetUri = tableUri("collection_target");
    public static final Uri collectionSummaryUri = tableUri("collection_summary");

    public static Uri tableUri(String table) {
        return Uri.parse("content://" + AUTHORITY + "/" + table);
    }
}
