/*
 * Shows and edits the profile of one locally stored user, chosen by the "userID" extra of the
 * launching intent. onCreate reads that id, looks up the matching multi-user row and hands it to
 * loadUser. loadUser builds userData and only then binds views, fills fields and wires listeners,
 * because all three read userData or the bound views. Saving runs ProfileSaveTask, which wipes
 * local data off the main thread, broadcasts a logout and uploads the profile; restartListener
 * then writes the user row back, refreshes UserSession and relaunches the app. A new picture goes
 * through the cropper and PhotoUploadTask, and onStatusChanged reloads it past the image caches.
 */
package lanvotra.ui;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norrorex.on.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.product.cropper.CropImage;
import com.product.cropper.CropImageView;

import common.db.tables.MultiUserT;
import common.db.tables.UserT;

import app.jalvilia.store.AppsListRepository;
import app.jalvilia.store.ChatGroupRepository;
import app.jalvilia.store.ChatInviteRepository;
import app.jalvilia.store.ChatNtRepository;
import app.jalvilia.store.UiStatsRepository;

import app.inbox.BroadcastRepository;
import app.inbox.LabelFileRepository;

import app.crm.viewmodel.ContactGroupRepository;

import app.partner.repository.PartnerRepository;

import app.repository.EltaBexRepository;
import app.repository.AttendanceRepository;

import app.invoice.repo.InvoiceRepository;

import app.event.repository.EventRepository;

import app.followup.repository.FollowupRepository;
import app.followup.repository.MemberRepository;
import app.followup.repository.TaskRepository;

import forum.repository.ForumRepository;

import ticketing.repository.TicketRepository;

import dialer.db.repository.DialerRepository;

import syvanor.lead.repository.LeadRepository;

import app.data.ContentDataStore;
import app.data.ContentUris2;

import app.callbacks.StatusListener;

import taskmanager.roomdb.converters.FirestoreConstants;

import com.google.gson.Gson;

import app.network.ApiResponse;

import download.util.Logger;

import app.config.AppConfig;

import app.util.AppUtils;
import app.util.DeviceInfo;
import app.util.PrefKeys;
import app.util.Preferences;
import app.util.UserSession;

import app.request.ContactJsonBuilder;

import download.PhotoUploadTask;

import java.io.File;
import java.util.ArrayList;

public class ManageProfileActivity extends AppCompatActivity implements StatusListener {

    public Context context;
    /**
     * userData is the UserT that loadUser builds from multiUser. bindViews, fillFields, the save
     * path and both upload listeners read it, so it must be set before any of them run.
     */
    public UserT userData;
    public MultiUserT multiUser;
    public ArrayList<MultiUserT> userList;
    /**
     * Filled from the "userID" intent extra by readIntentUserId; saveProfile returns early when it
     * is not a valid string.
     */
    public String userId = "";
    public EditText nameEdit;
    public EditText mobileEdit;
    public EditText designationEdit;
    public EditText emailEdit;
    public FloatingActionButton pictureChangeButton;
    public EditText companyEdit;
    public TextView accountTypeText;
    public RadioGroup roleGroup;
    public SimpleDraweeView profileImage;

    /**
     * Any exception from reading the intent, the lookup or loadUser is swallowed, leaving the
     * screen with only its inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        context = ManageProfileActivity.this;

        try {
            readIntentUserId();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // When userId is not valid, nothing is loaded, but the user table is still cleared
            // below. On the valid path, that delete also removes the row loadUser has just
            // inserted, so restartListener later finds no row to update and inserts one.
            if (AppUtils.isValidString(userId)) {
                // Single quotes in the id are doubled so the id stays inside the SQL string
                // literal; for example, a'b becomes userId='a''b'.
                userList = ContentDataStore.getInstance(getApplicationContext()).getMultiUsers("userId='"+userId.replace("'", "''")+"'");
                if(userList != null) {
                    // When several rows match, only the first is shown.
                    multiUser = userList.get(0);
                    loadUser(multiUser);
                } else {
                    // finish() does not return from onCreate, so the user-table delete below still
                    // runs.
                    finish();
                }
            }

            // clear all users
            ContentDataStore.getInstance(getApplicationContext()).deleteRows(ContentUris2.userUri, null);

        } catch (Exception e) {
        }
    }

    /**
     * Resets the app to a signed-out state. It clears sync counters and keys in Preferences, this
     * device's push-token entry, a user details file on external storage, every repository cache
     * and content table listed here, filter and feature preferences, and finally UserSession. The
     * token, file and repository groups each have their own try, so a failure there skips only
     * that group. The table deletes and preference writes share the outer try, so one exception
     * there skips everything after it. ProfileSaveTask calls this from doInBackground, off the
     * main thread.
     */
    public final void clearAllData() {
        try {
            Preferences prefs = Preferences.getInstance(getApplicationContext());
            prefs.clearValue(PrefKeys.dateFcmKey);
            prefs.clearValue(PrefKeys.chatIdKey);

            // Per-collection counters are set to zero rather than removed.
            prefs.putString(PrefKeys.faceRegIdKey, "0");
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
            prefs.putInt(FirestoreConstants.attendancePunchList, 0);
            prefs.putInt(FirestoreConstants.eltaBexList, 0);
            prefs.putInt(FirestoreConstants.notificationList, 0);
            prefs.putInt(FirestoreConstants.broadcastList, 0);
            prefs.putInt(FirestoreConstants.conferenceList, 0);
            prefs.putInt(FirestoreConstants.feedbackList, 0);
            prefs.clearValue(PrefKeys.fcmTokenKey);

            // reset device tokenlist
            try {
                String deviceId = DeviceInfo.getInstance(context).getDeviceId2();
                // Only when getDeviceId2 returns exactly this string is the Android secure
                // ANDROID_ID used instead.
                if (deviceId.equalsIgnoreCase("000000000000000"))
                    deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                UserSession session = UserSession.getInstance(context);
                // The key joins owner id, user id and device id with underscores; for example,
                // owner 7, user 42 and device abc give 7_42_abc.
                String tokenKey = session.getOwnerId() + "_" + session.getUserId() + "_" + deviceId;

                // Deletes only this device's document in the deviceTokensList collection. Any
                // failure is swallowed so the local cleanup still runs.
                FirestoreConstants.getInstance().getDocument(FirestoreConstants.deviceTokensList).document(tokenKey).delete();
            } catch (Exception e) {
            }

            // delete the saved user details file
            try {
                // The file sits at the root of external storage and is deleted only if it exists.
                String userDetailsFile = Environment.getExternalStorageDirectory() + File.separator + "userDetails.txt";
                File userFile = new File(userDetailsFile);
                if (userFile.exists()) {
                    AppUtils.deleteFile(userFile.getAbsolutePath());
                }
            } catch (Exception e) {
            }

            // clear cache data
            try {
                // Each repository is built with the application context just for this call. The
                // first exception in this block skips the remaining repository clears, but not the
                // table deletes that follow.
                new ChatNtRepository(getApplicationContext()).clearAll();
                new ChatInviteRepository(getApplicationContext()).clearAll();
                new UiStatsRepository(getApplicationContext()).clearAll();
                new ChatGroupRepository(getApplicationContext()).clearAll();
                new LabelFileRepository(getApplicationContext()).clearLabels();
                new DialerRepository(getApplicationContext()).clearDialers();

                ForumRepository forumRepository = new ForumRepository(getApplicationContext());
                forumRepository.clearQuestions();
                forumRepository.clearComments();

                TicketRepository ticketRepo = new TicketRepository(this.getApplicationContext());
                ticketRepo.purgeTickets();
                ticketRepo.clearAllTickets();
                ticketRepo.clearLoggedTickets();

                TaskRepository taskRepo = new TaskRepository(this.getApplicationContext());
                taskRepo.clearTasks();
                taskRepo.clearTaskLabels();
                taskRepo.removeAllTasks();

                new MemberRepository(getApplicationContext()).clearMembers();

                FollowupRepository followupRepository = new FollowupRepository(getApplicationContext());
                followupRepository.clearFollowups();

                // clear lead items
                LeadRepository leadRepository = new LeadRepository(getApplicationContext());
                // Leads, their reports and their follow-ups are cleared in turn through the same
                // repository.
                leadRepository.deleteAllLeads();
                leadRepository.clearAllReports();
                leadRepository.deleteAllFollowups();

                // clear basic leads
                app.lead.repo.LeadRepository basicLeadRepository = new app.lead.repo.LeadRepository(getApplicationContext());
                // Several classes named LeadRepository from different packages are used here, so
                // the ones not imported are written with their full package names.
                basicLeadRepository.deleteAllLeads();
                basicLeadRepository.deleteStaleLeads();
                basicLeadRepository.clearLeadCache();

                InvoiceRepository invoiceRepository = new InvoiceRepository(getApplicationContext());
                invoiceRepository.deleteAllInvoices();
                invoiceRepository.deleteAllPayments();

                new leads.repository.LeadRepository(getApplicationContext()).clearLeads();
                new app.lead.repo2.LeadRepository(getApplicationContext()).deleteAll();
                new PartnerRepository(getApplicationContext()).clearAll();
                new app.partner.repository.PartnerRepository(getApplicationContext()).clearAll();
                new BroadcastRepository(getApplicationContext()).clearBroadcasts();
                new app.videoconference.data.VideoConferenceRepository(getApplicationContext()).deleteAll();
                new ContactGroupRepository(context).deleteAll();

                EventRepository eventRepository = new EventRepository(getApplicationContext());
                eventRepository.deleteAllEvents();
                eventRepository.deleteAllMembers();
                eventRepository.deleteAllPolls();
                eventRepository.deleteAllCampaigns();
                eventRepository.deleteAllSpeakers();
                eventRepository.deleteAllScheduledNotifications();

                AttendanceRepository attendanceRepository = new AttendanceRepository(getApplicationContext());
                attendanceRepository.deleteAllLeaves();
                attendanceRepository.deleteAllPunches();

                new EltaBexRepository(getApplicationContext()).clearAll();
                new AppsListRepository(getApplicationContext()).clearAll();
            } catch (Exception e) {
            }

            // A null selection deletes every row of each listed table.
            ContentDataStore dataStore = ContentDataStore.getInstance(context);

            dataStore.deleteRows(ContentUris2.assetApiUri, null);
            dataStore.deleteRows(ContentUris2.loginTrackUri, null);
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
            dataStore.deleteRows(ContentUris2.formFieldsUri, null);

            dataStore.deleteRows(ContentUris2.imsAssetDataUri, null);
            dataStore.deleteRows(ContentUris2.imsStagesDataUri, null);
            dataStore.deleteRows(ContentUris2.imsAssetActivityUri, null);
            dataStore.deleteRows(ContentUris2.imsAssetStageActivityImagesUri, null);

            dataStore.deleteRows(ContentUris2.chatHistoryUri, null);
            dataStore.deleteRows(ContentUris2.chatHistoryMssgUri, null);
            dataStore.deleteRows(ContentUris2.ticketUri, null);
            dataStore.deleteRows(ContentUris2.allFollowUpsUri, null);

            dataStore.deleteRows(ContentUris2.collectionsMastersUri, null);
            dataStore.deleteRows(ContentUris2.collectionLeadFollowupsUri, null);
            dataStore.deleteRows(ContentUris2.collectionsClientsUri, null);
            dataStore.deleteRows(ContentUris2.collectionPaymentHistoryUri, null);
            dataStore.deleteRows(ContentUris2.collectionMonthlyCollectedAmountUri, null);
            dataStore.deleteRows(ContentUris2.collectionTargetUri, null);
            dataStore.deleteRows(ContentUris2.collectionSummaryUri, null);

            // Filter keys are reset by writing null for ids and 0 for from/to dates, instead of
            // removing the keys.
            Preferences.getInstance(context).putString(PrefKeys.filterTsCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterTsSidKey, null);
            Preferences.getInstance(context).putLong("filter_from_date", 0);
            Preferences.getInstance(context).putLong("filter_to_date", 0);

            Preferences.getInstance(context).putString("filter_task_label", null);
            Preferences.getInstance(context).putString("filter_task_CHECK", null);
            Preferences.getInstance(context).putLong("filter_task_fromdate", 0);
            Preferences.getInstance(context).putLong("filter_task_todate", 0);

            Preferences.getInstance(context).putString(PrefKeys.filterLeadCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterLeadIdKey, null);
            Preferences.getInstance(context).putLong("filter_lead_fromdate", 0);
            Preferences.getInstance(context).putLong("filter_lead_todate", 0);

            Preferences.getInstance(context).putString("last_sync", null);

            Preferences.getInstance(context).putString(PrefKeys.filterRecoveryCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterRecoveryIdKey, null);
            Preferences.getInstance(context).putLong("filter_rec_todate", 0);
            Preferences.getInstance(context).putLong("filter_rec_fromdate", 0);

            Preferences.getInstance(context).putString(PrefKeys.filterEmployeeCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterEmployeeIdKey, null);
            Preferences.getInstance(context).putLong("filter_emp_todate", 0);
            Preferences.getInstance(context).putLong("filter_emp_fromdate", 0);

            Preferences.getInstance(context).putString(PrefKeys.filterCustomerSupportCidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.filterCustomerSupportIdKey, null);
            Preferences.getInstance(context).putLong("filter_CS_fromdate", 0);
            Preferences.getInstance(context).putLong("filter_CS_todate", 0);

            Preferences.getInstance(context).putString("start_audio_record_id", null);
            Preferences.getInstance(context).putString("start_task_id", null);
            Preferences.getInstance(context).putString("activity_type", null);
            Preferences.getInstance(context).putString(PrefKeys.filterCustomersKey, null);

            Preferences.getInstance(context).putString(PrefKeys.filterNewCollTypeKey, null);
            Preferences.getInstance(context).putString("FILTER_NEW_COLL_TODATE", null);
            Preferences.getInstance(context).putString("FILTER_NEW_COLL_FROMDATE", null);
            Preferences.getInstance(context).putString(PrefKeys.reportLeadDateWiseKey, null);
            Preferences.getInstance(context).putString(PrefKeys.reportLeadDateWiseKey, null);

            Preferences.getInstance(context).putString(PrefKeys.salesEmpCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.partnerCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.leadCountKey, null);
            Preferences.getInstance(context).putString(PrefKeys.customerCountKey, null);

            Preferences.getInstance(context).putString(PrefKeys.ticketSidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.ticketActIdKey, null);
            Preferences.getInstance(context).putLong("tktfromdate", 0);
            Preferences.getInstance(context).putLong("tkttodate", 0);

            Preferences.getInstance(context).putString("tasklabelid", null);
            Preferences.getInstance(context).putString("taskactid", null);
            Preferences.getInstance(context).putLong("task_fromdate", 0);
            Preferences.getInstance(context).putLong("task_todate", 0);

            Preferences.getInstance(context).putString(PrefKeys.leadSidKey, null);
            Preferences.getInstance(context).putString(PrefKeys.leadActIdKey, null);
            Preferences.getInstance(context).putLong("lead_from_date", 0);
            Preferences.getInstance(context).putLong("lead_to_dtae", 0);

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

            // Read-view flags are set back to 1, not cleared.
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

            Preferences.getInstance(context).putLong(FirestoreConstants.chatMessageList, 0);
            // dateFcmKey was cleared at the start of this method and ends up as "0" here.
            Preferences.getInstance(context).putString(PrefKeys.dateFcmKey, "0");
            Preferences.getInstance(context).putString("app_version_code", "0");
            Preferences.getInstance(context).putString("user_obj", null);

            // The session is reset in this order: its user id is dropped, then updateFrom(null)
            // runs on the old instance, which must happen before the static field is nulled
            // because the call goes through that field. loadFromDb then builds the session again
            // from the database.
            UserSession.getInstance(getApplicationContext()).setUserId(null);
            UserSession.instance.updateFrom(null);
            UserSession.instance = null;
            UserSession.loadFromDb(getApplicationContext());
        } catch (Exception e) {
        }
    }

    /**
     * Looks up every form view and points the image at the user's profile picture URL. It then
     * shows the owner name, hides the account type and role controls, and applies setEditable for
     * the user's type.
     */
    public final void bindViews() {
        nameEdit = findViewById(R.id.edt_name);
        mobileEdit = findViewById(R.id.edt_mobile);
        emailEdit = findViewById(R.id.edt_email);
        designationEdit = findViewById(R.id.edt_desgination);
        pictureChangeButton = findViewById(R.id.fab_pic_change);
        accountTypeText = findViewById(R.id.txt_account_type);
        companyEdit = findViewById(R.id.edt_company);
        roleGroup = findViewById(R.id.rbg_group);
        profileImage = findViewById(R.id.img);

        try {
            // The URL is the configured base plus ownerId_userId.png; for example, owner 7 and
            // user 42 give base + "7_42.png". onStatusChanged rebuilds the same URL to refresh the
            // picture after an upload.
            String url = AppConfig.getInstance().profileImageBaseUrl + userData.getOwnerId() + "_" + userData.getUserId() + ".png";
            Uri uri = Uri.parse(url);
            // The same view is looked up again as a plain ImageView. An error building or setting
            // the URI is swallowed so the rest of the binding continues.
            ImageView profileImage = findViewById(R.id.img);
            profileImage.setImageURI(uri);
        } catch (Exception e) {
        }

        // Appending "" turns a null owner name into the text "null" rather than throwing.
        companyEdit.setText(userData.getOwnerName() + "");
        accountTypeText.setVisibility(View.GONE);
        roleGroup.setVisibility(View.GONE);

        setEditable(userData.getUserType());
    }

    /**
     * The checks run in order: no valid userId returns silently, no network shows a toast, and a
     * name without at least one ASCII letter shows another toast. Only when all pass does
     * ProfileSaveTask start.
     */
    public final void saveProfile() {
        String profileName= nameEdit.getText().toString().trim();

        if (!AppUtils.isValidString(userId)) return;
        if (!AppUtils.isNetworkConnected(getApplicationContext())) {
            AppUtils.showCenterToast(getApplicationContext(), "No internet connection.");
            return;
        }

        // The regex must match the whole trimmed name and needs one letter from a to z in either
        // case; for example, "123" is rejected and "A1" is accepted.
        if (!AppUtils.isValidString(profileName) || !profileName.matches(".*[a-zA-Z]+.*")) {
            AppUtils.showCenterToast(getApplicationContext(), "Enter profile name should be atleast 1 characters.");
            return;
        }

        // quiet is false, so the task shows a progress dialog while clearAllData runs.
        new ProfileSaveTask(this, false).execute("");
    }

    /**
     * Name and email are written only when they are valid strings; otherwise the field keeps what
     * the layout gives it. Company, mobile and designation are always written, and a null shows as
     * "null" because of the appended "".
     */
    public final void fillFields() {
        try {
            if(AppUtils.isValidString(userData.getDisplayName())) {
                nameEdit.setText(userData.getDisplayName() + "");
            }
            companyEdit.setText(userData.getOwnerName() + "");
            mobileEdit.setText(userData.getMobileNumber() + "");
            designationEdit.setText(userData.getDesignation() + "");
            if(AppUtils.isValidString(userData.getEmail())) {
                emailEdit.setText(userData.getEmail() + "");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wires the picture button to the cropper. Both the next button and the keyboard's Next action
     * on the name field call saveProfile.
     */
    public final void setListeners() {
        pictureChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cropper starts with guidelines on, and its result comes back through
                // onActivityResult.
                CropImage.ActivityBuilder builder = CropImage.activity(null);
                builder.setGuidelines(CropImageView.Guidelines.ON);
                builder.start(ManageProfileActivity.this);
            }
        });

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProfile();
            }
        });

        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_NEXT is consumed; other actions return false so the default
                // handling still happens.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    saveProfile();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * User type 1 gets read-only fields by turning focus off. Every other type gets
     * setFocusableInTouchMode(true), which on Android also makes the view focusable.
     */
    public final void setEditable(int userType) {
        if(userType == 1) {

            designationEdit.setFocusable(false);
            emailEdit.setFocusable(false);
            nameEdit.setFocusable(false);
            mobileEdit.setFocusable(false);
            companyEdit.setFocusable(false);

        } else {

            designationEdit.setFocusableInTouchMode(true);
            emailEdit.setFocusableInTouchMode(true);
            nameEdit.setFocusableInTouchMode(true);
            mobileEdit.setFocusableInTouchMode(true);
            companyEdit.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 203: crop request, 204: crop error
        if (requestCode == 203) {
            // A successful crop uploads the profile JSON together with the cropped file's path,
            // with this activity as listener so onStatusChanged handles the reply. The crop error
            // code only shows a toast with the cropper's error, and any other result code is
            // ignored.
            try {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    PhotoUploadTask task = new PhotoUploadTask(ManageProfileActivity.this, AppConfig.getInstance().updateProfileUrl, new ContactJsonBuilder(getApplicationContext()).buildUserProfileJson(userData), result.getUri().getPath(), ManageProfileActivity.this);
                    task.execute("");
                } else if (resultCode == 204) {
                    Toast.makeText(ManageProfileActivity.this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds userData from a multi-user row, saves it into the user table, and only then binds
     * views, fills fields and sets listeners, because all three need userData. An exception
     * anywhere stops the screen from being filled.
     */
    public final void loadUser(MultiUserT multiUser) {
        try {
            UserT user = new UserT();
            String userName = multiUser.getUserName();
            String userPwd = multiUser.getUserPwd();

            // The name and password are stored in the user row encrypted with this install's own
            // key. Any code that reads them back has to use the same key.
            user.setUserName(AppUtils.encryptAes(AppUtils.localAesKey(context), userName));
            user.setUserPwd(AppUtils.encryptAes(AppUtils.localAesKey(context), userPwd));

            // The remaining fields are copied one by one. Email is not among them, so userData's
            // email stays as new UserT() leaves it until onPostExecute sets it from the form.
            user.set_id(multiUser.get_id());
            user.setCountryCode(multiUser.getCountryCode());
            user.setDepartment(multiUser.getDepartment());
            user.setDesignation(multiUser.getDesignation());
            user.setDisplayName(multiUser.getDisplayName());
            user.setIsActive(multiUser.getIsActive());
            user.setIsVerified(multiUser.getIsVerified());
            user.setLoginOTP(multiUser.getLoginOTP());
            user.setMobileNumber(multiUser.getMobileNumber());
            user.setOwnerId(multiUser.getOwnerId());
            user.setOwnerName(multiUser.getOwnerName());
            user.setProjectId(multiUser.getProjectId());
            user.setUserId(multiUser.getUserId());
            user.setUserRole(multiUser.getUserRole());
            user.setUserType(multiUser.getUserType());

            userData = user;

            Gson converter = new Gson();
            String data = "setUserData - " + converter.toJson(userData);
            // Saving with true and no selection is the same call restartListener uses as its
            // insert fallback.
            ContentDataStore.getInstance(context).saveEntity(ContentUris2.userUri, userData, true, null);

            bindViews();
            fillFields();
            setListeners();
        } catch (Exception e) {

        }
    }

    /**
     * Reads the "userID" string extra. With no extras, userId keeps its initial value; with extras
     * but no such key, it becomes null.
     */
    public final void readIntentUserId() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                userId = bundle.getString("userID");
                Logger.logMessage("userID == " + userId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Listener for the picture upload started in onActivityResult. A null response is ignored
     * without a toast; any other response shows its message, and on success the profile picture is
     * reloaded first.
     */
    @Override
    public void onStatusChanged(ApiResponse response, int data) {

        if (response == null) return;

        if (response.isSuccess()) {
            try {
                // This is the same ownerId_userId.png URL that bindViews loads, so the new upload
                // sits at an address the caches may already hold.
                String url = AppConfig.getInstance().profileImageBaseUrl + userData.getOwnerId() + "_" + userData.getUserId() + ".png";
                Uri uri = Uri.parse(url);

                // reload the uploaded profile picture
                Fresco.getImagePipeline().evictFromMemoryCache(uri);
                // Both memory and disk entries are evicted, so the request below cannot be served
                // the old picture from either cache.
                Fresco.getImagePipeline().evictFromDiskCache(uri);

                ImageDecodeOptions options = ImageDecodeOptions.newBuilder().build();
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
                builder.setImageDecodeOptions(options);
                // FULL_FETCH as the lowest permitted level lets the request go all the way to the
                // network.
                builder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
                // Progressive rendering is off, so the image appears only once it is fully
                // decoded.
                builder.setProgressiveRenderingEnabled(false);

                ImageRequest request = builder.build();
                AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setImageRequest(request);
                // Passing the view's current controller lets Fresco reuse it for the new request.
                controllerBuilder.setOldController(profileImage.getController());
                AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) controllerBuilder).build();
                profileImage.setController(controller);
            } catch (Exception e) {
            }
        }

        AppUtils.showCenterToast(getApplicationContext(), response.getMessage());
    }

    /**
     * Runs the save: it clears local data off the main thread, then on the main thread broadcasts
     * a logout and uploads the edited profile with restartListener as callback. It reads the
     * activity's views and userData, so it is an inner class.
     */
    public class ProfileSaveTask extends AsyncTask<String, Integer, String> {

        /**
         * When true, no progress dialog is shown.
         */
        public final boolean quiet;

        public final Context context;
        public ProgressDialog progressDialog = null;

        public ProfileSaveTask(AppCompatActivity activity, boolean quiet) {
            context = activity;
            this.quiet = quiet;
        }

        /**
         * clearAllData swallows its own exceptions, and the result string is always empty.
         */
        @Override
        public String doInBackground(String... params) {
            try {
                clearAllData();
            } catch (Exception e) {
            }
            return "";
        }

        /**
         * The logout broadcast is restricted to one package with setPackage. If sending fails, the
         * error is logged and the upload still happens.
         */
        @Override
        public void onPostExecute(String data) {
            try {
                if (progressDialog != null)
                    progressDialog.dismiss();
                try {
                    Intent intent = new Intent("com.product.spearapp.logout");
                    intent.setPackage("com.norrorex.spearon");
                    context.sendBroadcast(intent);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                // Only name and email come from the form; designation and mobile edits are not
                // copied into userData here. The profile is marked verified and uploaded without a
                // file path.
                userData.setIsVerified(1);
                userData.setDisplayName("" + nameEdit.getText().toString().trim());
                userData.setEmail("" + emailEdit.getText().toString());

                PhotoUploadTask task = new PhotoUploadTask(ManageProfileActivity.this, AppConfig.getInstance().updateProfileUrl, new ContactJsonBuilder(getApplicationContext()).buildUserProfileJson(userData), null, restartListener);
                task.execute("");
            } catch (Exception e) {

            }
        }

        /**
         * Runs on the main thread before doInBackground, so the dialog is up while clearAllData
         * works.
         */
        @Override
        public void onPreExecute() {
            if (!quiet) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
            }
        }
    }

    /**
     * Handles the reply to the profile upload from ProfileSaveTask. On success, it updates the
     * user row matched by userId and inserts the row when the update count is 0 or less. Because
     * onCreate emptied the table, the usual trace is 0 rows updated, which leads to an insert. It
     * then loads the first user into UserSession and relaunches the app; a failed response does
     * nothing here.
     */
    public StatusListener restartListener = new StatusListener() {
        @Override
        public void onStatusChanged(ApiResponse response, int data) {

            if (response.isSuccess()) {

                int updated = ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.userUri, userData, false, "userId ='" + userData.getUserId() + "'");
                if (updated <= 0) {
                    ContentDataStore.getInstance(getApplicationContext()).saveEntity(ContentUris2.userUri, userData, true, null);
                }

                UserT userObj = ContentDataStore.getInstance(getApplicationContext()).getFirstUser();
                UserSession.getInstance(getApplicationContext()).updateFrom(userObj);

                Gson converter = new Gson();
                String data1 = "2.userT1 - " + converter.toJson(userObj);

                // Restart the application
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // NEW_TASK together with CLEAR_TASK drops every activity in the task, so the app
                // starts over from its launch activity with the new session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finish();

            }
        }
    };
}
