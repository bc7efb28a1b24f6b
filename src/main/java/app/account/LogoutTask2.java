/*
 * Signs the current user out on a background thread and wipes the user's local state. onPreExecute
 * shows a progress dialog unless quiet is set. doInBackground posts the user-type JSON to the
 * logout URL, resets the Firestore list counters and some session preferences, and then calls
 * clearSessionData. That method removes this device's token document, a userDetails.txt file, the
 * rows held by many repositories and content URIs, and many filter, count and flag preferences,
 * and then rebuilds the UserSession singleton. onPostExecute dismisses the dialog, sends two
 * logout broadcasts, stops the database service and starts the splash screen.
 */
package app.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;

import app.repository.EltaBexRepository;
import app.jalvilia.store.AppsListRepository;
import app.jalvilia.store.ChatGroupRepository;
import app.jalvilia.store.ChatInviteRepository;
import app.jalvilia.store.ChatNtRepository;
import app.jalvilia.store.UiStatsRepository;
import app.config.ApiClient;
import app.config.AppConfig;
import app.crm.viewmodel.ContactGroupRepository;
import app.data.ContentDataStore;
import app.data.ContentUris2;
import dialer.db.repository.DialerRepository;
import app.event.repository.EventRepository;
import app.followup.repository.FollowupRepository;
import app.followup.repository.MemberRepository;
import app.followup.repository.TaskRepository;
import app.inbox.BroadcastRepository;
import app.inbox.LabelFileRepository;
import app.invoice.repo.InvoiceRepository;
import syvanor.lead.repository.LeadRepository;
import app.repository.AttendanceRepository;
import app.request.RequestJsonBuilder;
import app.request.ServerSyncHandler;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;
import app.videoconference.data.VideoConferenceRepository;

import download.util.Logger;

import forum.repository.ForumRepository;

import java.io.File;

import org.json.JSONObject;

import taskmanager.roomdb.converters.FirestoreConstants;

import lanvotra.ui.MySplashActivity;

import ticketing.repository.TicketRepository;

/**
 * The String params and the String result are never read: doInBackground ignores its arguments and
 * returns "" on every path, and onPostExecute does not use result.
 */
public class LogoutTask2 extends AsyncTask<String, Integer, String> {

    /**
     * Created only by onPreExecute when quiet is false and left null otherwise, which is why
     * onPostExecute checks it before dismissing.
     */
    public ProgressDialog progressDialog = null;
    /**
     * When quiet is false this must be an Activity, because onPostExecute casts it to Activity to
     * finish it and a ProgressDialog is built on it. When quiet is true any Context works, since
     * the splash intent then carries new-task flags.
     */
    public final Context context;
    /**
     * Controls three things at once: no progress dialog, new-task flags on the splash intent, and
     * no finish() of the calling Activity.
     */
    public final boolean quiet;
    /**
     * Fetched once in the constructor and used by doInBackground; clearSessionData instead calls
     * Preferences.getInstance(context) for every write.
     */
    public final Preferences prefs;

    public LogoutTask2(Context context, boolean quiet) {
        this.context = context;
        this.quiet = quiet;
        prefs = Preferences.getInstance(context);
    }

    /**
     * Runs off the main thread, so the network call, file deletion and database clearing below do
     * not block the UI.
     */
    @Override
    public String doInBackground(String... params) {
        try {
            UserSession userSession = UserSession.getInstance(context);
            RequestJsonBuilder builder = new RequestJsonBuilder(context);
            // The request body is built from the current session before anything is cleared,
            // because the clearing further down removes the identity data the builder would need.
            String requestJson = builder.buildUserTypeJson();
            ApiClient client = ApiClient.getInstance(context);
            // The local wipe below goes ahead without reading any outcome of this request, so
            // logout completes on the device even if the server call fails.
            client.postJsonWithCallback(AppConfig.getInstance().logoutUrl,requestJson, new ServerSyncHandler(), 0);

            // Removes the stored FCM date and chat id; clearSessionData later writes "0" under
            // dateFcmKey, so the final stored value after a full run is "0".
            prefs.clearValue(PrefKeys.dateFcmKey);
            prefs.clearValue(PrefKeys.chatIdKey);
            prefs.putString(PrefKeys.faceRegIdKey, "0");
            // Stores int 0 under each of the 22 FirestoreConstants list keys written from here
            // through the notification collection.
            prefs.putInt(FirestoreConstants.chatInviteList, 0);
            prefs.putInt(FirestoreConstants.chatMessageList, 0);
            prefs.putInt(FirestoreConstants.chatGroupsList, 0);
            prefs.putInt(FirestoreConstants.ticketList, 0);
            prefs.putInt(FirestoreConstants.leaveRequestList, 0);
            prefs.putInt(FirestoreConstants.forumQuestionsList, 0);
            prefs.putInt(FirestoreConstants.forumCommentsList, 0);
            prefs.putInt(FirestoreConstants.newInvoiceList, 0);
            prefs.putInt(FirestoreConstants.taskList, 0);
            prefs.putInt(FirestoreConstants.callManagementList, 0);
            prefs.putInt(FirestoreConstants.taskLabelList, 0);
            prefs.putInt(FirestoreConstants.eventList, 0);
            prefs.putInt(FirestoreConstants.salesforceCampaignList, 0);
            prefs.putInt(FirestoreConstants.leadsList, 0);
            prefs.putInt(FirestoreConstants.partnerList, 0);
            prefs.putInt(FirestoreConstants.memberList, 0);
            prefs.putInt(FirestoreConstants.followupList, 0);
            prefs.putInt(FirestoreConstants.broadcastList, 0);
            prefs.putInt(FirestoreConstants.liveUpdateActionsList, 0);
            prefs.putInt(FirestoreConstants.attendancePunchList, 0);
            prefs.putInt(FirestoreConstants.eltaBexList, 0);
            prefs.putInt(FirestoreConstants.notificationCollection, 0);
            // The session data preference is removed last in this method, just before the wider
            // cleanup starts.
            prefs.clearValue(PrefKeys.sessionDataKey);

            // Called here so that all of its database, file and Firestore work also runs on the
            // background thread. It catches its own exceptions block by block, so it never throws
            // into the catch below.
            clearSessionData();

            return "";

        } catch (Exception exception) {
        }
        // Reached only when an exception skips the return inside the try. The caller gets the same
        // empty string either way.
        return "";
    }

    /**
     * Runs four independent try blocks in a fixed order: the remote device-token document, the
     * local user details file, the repository tables, and finally the content-provider tables,
     * preferences and session reset. An exception ends only the block it occurs in, and the next
     * block still runs.
     */
    public final void clearSessionData() {

        try {
            // The device id forms part of the Firestore document key built below.
            String deviceId = DeviceInfo.getInstance(context).getDeviceId2();
            // A zeroed device id is replaced by the Android id
            if (deviceId.equalsIgnoreCase("000000000000000"))
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            UserSession userSession = UserSession.getInstance(context);
            // Deletes the document named ownerId_userId_deviceId in the device tokens collection.
            // For example, owner 7, user 42 and device "abc" give "7_42_abc". This must run before
            // the session reset at the end of the method, which clears the user id this key is
            // built from.
            FirestoreConstants.getInstance().getDocument(FirestoreConstants.deviceTokensList).document(
                    userSession.getOwnerId() + "_" + userSession.getUserId()+"_"+deviceId
            ).delete();
        }
        catch (Exception e)
        {}

        try {
            // The file is looked for in the root of external storage and deleted through AppUtils
            // only if it exists, so a missing file is not an error.
            File userDetailsFile = new File(Environment.getExternalStorageDirectory() + File.separator + "userDetails.txt");
            if (userDetailsFile.exists())
                AppUtils.deleteFile((userDetailsFile.getAbsolutePath()));
        } catch (Exception e) {
        }

        // Every repository below is built with the same context and cleared in turn. They share
        // one try block, so an exception from any call leaves every repository after it uncleared.
        try {
            new ChatNtRepository (context).clearAll();
            new ChatInviteRepository (context).clearAll();
            new UiStatsRepository (context).clearAll();
            new ChatGroupRepository(context).clearAll();
            new LabelFileRepository (context).clearLabels();
            new DialerRepository (context).clearDialers();

            // Forum questions and comments are cleared with separate calls on one repository
            // instance.
            ForumRepository forumRepository = new ForumRepository(context);
            forumRepository.clearQuestions();
            forumRepository.clearComments();

            // Three separate ticket stores are emptied: purged tickets, all tickets and logged
            // tickets.
            TicketRepository ticketRepository = new TicketRepository(context);
            ticketRepository.purgeTickets();
            ticketRepository.clearAllTickets();
            ticketRepository.clearLoggedTickets();

            // Tasks, task labels and the remaining task rows are removed through three calls on
            // the same instance.
            TaskRepository taskRepository = new TaskRepository(context);
            taskRepository.clearTasks();
            taskRepository.clearTaskLabels();
            taskRepository.removeAllTasks();

            new MemberRepository(context).clearMembers();

            new FollowupRepository(context).clearFollowups();

            // Four different LeadRepository classes are cleared here. Those outside the imported
            // package are written with fully qualified names because their simple names clash.
            LeadRepository leadRepository = new LeadRepository(context);
            leadRepository.deleteAllLeads();
            leadRepository.clearAllReports();
            leadRepository.deleteAllFollowups();

            app.lead.repo.LeadRepository appLeadRepository = new app.lead.repo.LeadRepository(context);
            appLeadRepository.deleteAllLeads();
            appLeadRepository.deleteStaleLeads();
            appLeadRepository.clearLeadCache();

            // Both invoices and payments are deleted through the same invoice repository.
            InvoiceRepository invoiceRepository = new InvoiceRepository(context);
            invoiceRepository.deleteAllInvoices();
            invoiceRepository.deleteAllPayments();

            leads.repository.LeadRepository leadsRepository = new leads.repository.LeadRepository(context);
            leadsRepository.clearLeads();

            app.lead.repo2.LeadRepository leadRepository2 = new app.lead.repo2.LeadRepository(context);
            leadRepository2.deleteAll();

            app.partner.repository.PartnerRepository partnerRepository = new app.partner.repository.PartnerRepository(context);
            partnerRepository.clearAll();

            app.partner.repository.PartnerRepository partnerRepository2 = new app.partner.repository.PartnerRepository(context);
            partnerRepository2.clearAll();

            // Broadcasts, video conferences and contact groups are each cleared through their own
            // repository.
            BroadcastRepository broadcastRepository = new BroadcastRepository(context);
            broadcastRepository.clearBroadcasts();

            VideoConferenceRepository videoConferenceRepository = new VideoConferenceRepository(context);
            videoConferenceRepository.deleteAll();

            ContactGroupRepository contactGroupRepository = new ContactGroupRepository(context);
            contactGroupRepository.deleteAll();

            // The event repository holds six kinds of data (events, members, polls, campaigns,
            // speakers and scheduled notifications), and each is deleted separately.
            EventRepository eventRepository = new EventRepository(context);
            eventRepository.deleteAllEvents();
            eventRepository.deleteAllMembers();
            eventRepository.deleteAllPolls();
            eventRepository.deleteAllCampaigns();
            eventRepository.deleteAllSpeakers();
            eventRepository.deleteAllScheduledNotifications();

            // Leave and punch records are both deleted from the attendance repository.
            AttendanceRepository attendanceRepository = new AttendanceRepository(context);
            attendanceRepository.deleteAllLeaves();
            attendanceRepository.deleteAllPunches();

            // The last two repositories are built with this.context, which is the same field as
            // the context used above.
            EltaBexRepository eltaBexRepo = new EltaBexRepository(this.context);
            eltaBexRepo.clearAll();

            AppsListRepository appsRepo = new AppsListRepository(this.context);
            appsRepo.clearAll();

        } catch (Exception exception) {
        }

        // Deletes rows for each listed content URI through one ContentDataStore instance, passing
        // null as the second argument every time. The preference resets and the session reset
        // share this try block, so a failing delete skips all of them.
        try {
            ContentDataStore dataStore = ContentDataStore.getInstance(context);
            dataStore.deleteRows(ContentUris2.assetApiUri, null);
            dataStore.deleteRows(ContentUris2.loginTrackUri, null);
            dataStore.deleteRows(ContentUris2.userUri, null);
            dataStore.deleteRows(ContentUris2.userLiveActionsUri, null);
            dataStore.deleteRows(ContentUris2.multiuserUri, null);
            dataStore.deleteRows(ContentUris2.phoneContactsUri, null);
            dataStore.deleteRows(ContentUris2.hierarchyEmployeeUri, null);
            dataStore.deleteRows(ContentUris2.hierarchyDirectoryUri, null);
            dataStore.deleteRows(ContentUris2.hierarchyRelationUri, null);
            dataStore.deleteRows(ContentUris2.selfUpdaterUri, null);
            dataStore.deleteRows(ContentUris2.spearThreadUri, null);
            dataStore.deleteRows(ContentUris2.groupsUri, null);
            dataStore.deleteRows(ContentUris2.groupContactsUri, null);
            dataStore.deleteRows(ContentUris2.taskManagerUri, null);
            dataStore.deleteRows(ContentUris2.taskMembersUri, null);
            dataStore.deleteRows(ContentUris2.communicationCampaignsUri, null);
            dataStore.deleteRows(ContentUris2.quizStatsUri, null);
            dataStore.deleteRows(ContentUris2.quizUri, null);
            dataStore.deleteRows(ContentUris2.commentsUri, null);
            dataStore.deleteRows(ContentUris2.campaignFileLinkUri, null);
            dataStore.deleteRows(ContentUris2.feedbackStatsUri, null);
            dataStore.deleteRows(ContentUris2.syncDataUri, null);
            dataStore.deleteRows(ContentUris2.conferenceMembersUri, null);
            dataStore.deleteRows(ContentUris2.conferenceCampaignsUri, null);
            dataStore.deleteRows(ContentUris2.campaignReportUri, null);
            dataStore.deleteRows(ContentUris2.leadFormUri, null);
            dataStore.deleteRows(ContentUris2.mastersUri, null);
            dataStore.deleteRows(ContentUris2.masterSupportUri, null);
            dataStore.deleteRows(ContentUris2.modulesListUri, null);
            dataStore.deleteRows(ContentUris2.dynamicModuleUri, null);
            dataStore.deleteRows(ContentUris2.mandalsAndGpsUri, null);
            dataStore.deleteRows(ContentUris2.formsListUri, null);
            dataStore.deleteRows(ContentUris2.formRawDataUri, null);
            dataStore.deleteRows(ContentUris2.reportsUri, null);
            dataStore.deleteRows(ContentUris2.imsAssetDataUri, null);
            dataStore.deleteRows(ContentUris2.imsStagesDataUri, null);
            dataStore.deleteRows(ContentUris2.imsAssetActivityUri, null);
            dataStore.deleteRows(ContentUris2.imsAssetStageActivityImagesUri, null);
            dataStore.deleteRows(ContentUris2.dynamicFilterUri, null);
            dataStore.deleteRows(ContentUris2.dynamicFilterOptionsUri, null);
            dataStore.deleteRows(ContentUris2.chatHistoryUri, null);
            dataStore.deleteRows(ContentUris2.chatHistoryMssgUri, null);
            dataStore.deleteRows(ContentUris2.ticketUri, null);
            dataStore.deleteRows(ContentUris2.allFollowUpsUri, null);
            dataStore.deleteRows(ContentUris2.collectionsMastersUri, null);
            dataStore.deleteRows(ContentUris2.collectionLeadFollowupsUri, null);
            dataStore.deleteRows(ContentUris2.collectionsClientsUri, null);
            dataStore.deleteRows(ContentUris2.collectionPaymentHistoryUri, null);
            dataStore.deleteRows(ContentUris2.collectionMonthlyCollectedAmountUri, null);
            // Filter and date preferences go back to empty: string keys are written as null and
            // long date keys as 0L.
            Preferences.getInstance(context).putString(PrefKeys.filterTsCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterTsSidKey, null);
            Preferences.getInstance(context).putLong("filter_from_date", 0L);
            Preferences.getInstance(context).putLong("filter_to_date", 0L);
            Preferences.getInstance(context).putString("filter_task_label", null);
            Preferences.getInstance(context).putString("filter_task_CHECK", null);
            Preferences.getInstance(context).putLong("filter_task_fromdate", 0L);
            Preferences.getInstance(context).putLong("filter_task_todate", 0L);
            Preferences.getInstance(context).putString(PrefKeys.filterLeadCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterLeadIdKey, null);
            Preferences.getInstance(context).putLong("filter_lead_fromdate", 0L);
            Preferences.getInstance(context).putLong("filter_lead_todate", 0L);
            Preferences.getInstance(context).putString("last_sync", null);
            Preferences.getInstance(context).putString(PrefKeys.filterRecoveryCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterRecoveryIdKey, null);
            Preferences.getInstance(context).putLong("filter_rec_todate", 0L);
            Preferences.getInstance(context).putLong("filter_rec_fromdate", 0L);
            Preferences.getInstance(context).putString(PrefKeys.filterEmployeeCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterEmployeeIdKey, null);
            Preferences.getInstance(context).putLong("filter_emp_todate", 0L);
            Preferences.getInstance(context).putLong("filter_emp_fromdate", 0L);
            Preferences.getInstance(context).putString(PrefKeys.filterCustomerSupportCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterCustomerSupportIdKey, null);
            Preferences.getInstance(context).putLong("filter_CS_fromdate", 0L);
            Preferences.getInstance(context).putLong("filter_CS_todate", 0L);
            // Ids of an in-progress audio recording, task and activity type are cleared so that
            // none carries over to the next user.
            Preferences.getInstance(context).putString("start_audio_record_id", null);
            Preferences.getInstance(context).putString("start_task_id", null);
            Preferences.getInstance(context).putString("activity_type", null);
            Preferences.getInstance(context).putString(PrefKeys.filterCustomersKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterNewCollTypeKey, null);
            Preferences.getInstance(context).putString("FILTER_NEW_COLL_TODATE", null);
            Preferences.getInstance(context).putString("FILTER_NEW_COLL_FROMDATE", null);
            Preferences.getInstance(context).putString(PrefKeys.videoListenKey, null);
            Preferences.getInstance(context).putString(PrefKeys.reportLeadDateWiseKey, null);
            Preferences.getInstance(context).putString(PrefKeys.reportLeadDateWiseKey, null);
            // Cached dashboard and today counts are set to null so the next session does not show
            // the previous user's figures.
            Preferences.getInstance(context).putString(PrefKeys.salesEmpCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.partnerCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.leadCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.customerCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.todayCalendarCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.todayLeadCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.todayCustomerCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.todayFlrecCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.todayFreelancerCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.leadDashboardCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.customerDashboardCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.collectionDashboardCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.collInvoiceDashboardCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.vendorInvoiceDashboardCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.vendorDashboardCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.partnerMgmtDashboardCountKey, null);
            // The ticket, task and lead list filters, including their from and to dates, are reset
            // the same way as the filters above.
            Preferences.getInstance(context).putString(PrefKeys.ticketSidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.ticketActIdKey, null);
            Preferences.getInstance(context).putLong("tktfromdate", 0L);
            Preferences.getInstance(context).putLong("tkttodate", 0L);
            Preferences.getInstance(context).putString("tasklabelid", null);
            Preferences.getInstance(context).putString("taskactid", null);
            Preferences.getInstance(context).putLong("task_fromdate", 0L);
            Preferences.getInstance(context).putLong("task_todate", 0L);
            Preferences.getInstance(context).putString(PrefKeys.leadSidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.leadActIdKey, null);
            Preferences.getInstance(context).putLong("lead_from_date", 0L);
            Preferences.getInstance(context).putLong("lead_to_dtae", 0L);
            // The licence registration, form ids and per-user feature flags below are all set to
            // null.
            Preferences.getInstance(context).putString(PrefKeys.userLicenceRegKey, null);
            Preferences.getInstance(context).putString("cust_id", null);
            Preferences.getInstance(context).putString("form_id", null);
            Preferences.getInstance(context).putString("TICKET_FORM_ID", null);
            Preferences.getInstance(context).putString("RECRUITMENT_FORM_ID", null);
            Preferences.getInstance(context).putString("lmFormList", null);
            Preferences.getInstance(context).putString("webform", null);
            Preferences.getInstance(context).putString("recording", null);
            Preferences.getInstance(context).putString("gps_tracking", null);
            Preferences.getInstance(context).putString("shiftstart", null);
            Preferences.getInstance(context).putString("shiftEnd", null);
            Preferences.getInstance(context).putString("enable_call_recording", null);
            Preferences.getInstance(context).putString("SHOW_REFERRAL", null);
            Preferences.getInstance(context).putString("SHOW_COMMON_POOL", null);
            Preferences.getInstance(context).putString("SHOW_FULL_PROFILE", null);
            Preferences.getInstance(context).putString("IMG_UPLOAD", null);
            Preferences.getInstance(context).putString("ACCESS_CAM_UPLOAD", null);
            Preferences.getInstance(context).putString("IS_TKT_GRP_RESOLVE", null);
            Preferences.getInstance(context).putString("IS_TKT_SELF_ACCEPTED", null);
            Preferences.getInstance(context).putString("FORUM_ADMIN", null);
            Preferences.getInstance(context).putString("TICKET_USERS", null);
            Preferences.getInstance(context).putString("SALES_USER_ID", null);
            Preferences.getInstance(context).putString("PARENT_PARTNER_USER_ID", null);
            Preferences.getInstance(context).putString("IS_GPS_ENABLE", null);
            // The read-view flags are set to int 1, not cleared, so each of these ten screens
            // starts from the same value for the next user.
            Preferences.getInstance(context).putInt("event_read_view", 1);
            Preferences.getInstance(context).putInt("ticket_read_view", 1);
            Preferences.getInstance(context).putInt("task_read_view", 1);
            Preferences.getInstance(context).putInt("lead_read_view", 1);
            Preferences.getInstance(context).putInt("customer_read_view", 1);
            Preferences.getInstance(context).putInt("asset_read_view", 1);
            Preferences.getInstance(context).putInt("recruitment_read_view", 1);
            Preferences.getInstance(context).putInt("employment_read_view", 1);
            Preferences.getInstance(context).putInt("FL_RECRUITMENT_READ_VIEW", 1);
            Preferences.getInstance(context).putInt("FREELANCER_READ_VIEW", 1);
            // Writes a long 0 under the chatMessageList key. doInBackground earlier wrote an int 0
            // under the same key.
            Preferences.getInstance(context).putLong(FirestoreConstants.chatMessageList, 0L);
            // The FCM date and app version code are written as the string "0" rather than null.
            Preferences.getInstance(context).putString(PrefKeys.dateFcmKey, "0");
            Preferences.getInstance(context).putString("app_version_code", "0");
            Preferences.getInstance(context).putString("user_obj", null);

            // Resets the session in a set order: the user id is nulled, the current instance is
            // updated from null, the static instance field is dropped, and then getInstance is
            // called again with that field empty.
            UserSession.getInstance(context).setUserId(null);
            UserSession.instance.updateFrom(null);
            UserSession.instance = null;
            UserSession.getInstance(context);
        } catch (Exception exception) {
            // Only this last block logs its exception; the earlier blocks drop theirs silently.
            Logger.logException(exception);
        }

    }


    /**
     * Runs on the main thread after doInBackground, so dialog, broadcast, service and activity
     * calls are made from the UI thread.
     */
    @Override
    public void onPostExecute(String result) {
        try {
            if (progressDialog != null) {
                // Dismissed first, before any broadcast or activity start that could fail and jump
                // to the outer catch.
                progressDialog.dismiss();
            }

            try {
                // The first broadcast is limited by setPackage to one package. It has its own try,
                // so a failure here is logged and the rest of the logout still runs.
                Intent closeAppIntent = new Intent("com.product.spearapp.logout");
                closeAppIntent.setPackage("com.norrorex.spearon");
                context.sendBroadcast(closeAppIntent);
            } catch (Exception e) {
                Logger.logException(e);
            }

            // The sync listeners were registered for the user who leaves: the service stops once unbound
            context.stopService(new Intent(context, com.norrorex.lanvotra.DatabaseService.class));
            // The splash screen is started after the service is stopped, so the next screen begins
            // without that service running.
            Intent splash = new Intent(context, MySplashActivity.class);
            // a non-Activity context (quiet) starts the splash screen in a task of its own
            if (quiet)
                splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(splash);

            // This second broadcast names no package, so any receiver registered for this action
            // can get it, and the extra "data" carries the value "Logout".
            Intent broadcastIntent = new Intent();
            broadcastIntent.putExtra("data", "Logout");
            broadcastIntent.setAction("com.norrorex.on.logout");
            // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped apps receive this logout
            // broadcast.
            broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            context.sendBroadcast(broadcastIntent);

            // The cast assumes an Activity context, which holds when quiet is false. Any exception
            // from it is swallowed by the outer catch.
            if (!quiet)
                ((Activity) context).finish();

        } catch (Exception exception) {
        }
    }

    /**
     * Runs on the main thread before doInBackground. In quiet mode it returns at once, so
     * progressDialog stays null and nothing is shown.
     */
    @Override
    public void onPreExecute() {
        if (quiet)
            return;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }


}
