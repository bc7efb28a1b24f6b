package common.roomdb;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.eltabex.dao.EltaBexDao;
import campaign.dao.SalesforceCampaignDao;
import jalvilia.roomdb.dao.AppInstallReportDao;
import jalvilia.roomdb.dao.ChatDeliveryDrillDao;
import jalvilia.roomdb.dao.ChatDeliveryStatusDao;
import jalvilia.roomdb.dao.ChatGroupDao;
import jalvilia.roomdb.dao.ChatInviteDao;
import jalvilia.roomdb.dao.ChatLiveMessageDao;
import jalvilia.roomdb.dao.ChatMessagesDao;
import jalvilia.roomdb.dao.ChatReportDao;
import jalvilia.roomdb.dao.UiStatsDao;
import jalvilia.roomdb.dao.UiStatsDaoImpl;
import jalvilia.roomdb.dao.UiStatsReportDao;
import jalvilia.roomdb.dao.UiStatsReportDaoImpl;
import jalvilia.roomdb.dao.UserAppsDao;
import app.conference.data.ConferenceMessageDao;
import app.conference.data.LiveMembersDao;
import taskmanager.roomdb.converters.ContactGroupDao;
import app.dialer.db.DialerDao;
import event.roomdb.dao.EventDao;
import event.dao.EventMemberDao;
import syvanor.dao.LeadDao;
import syvanor.roomdb.dao.LeadListDaoImpl;
import app.forum.dao.ForumDao;
import gps.dao.GpsDao;
import app.invoice.dao.InvoiceDao;
import label.dao.LabelDao;
import notification.dao.ScheduledNotificationDao;
import partner.dao.PartnerDao;
import partner.dao.PartnerRepository;
import speaker.dao.SpeakerDao;
import taskmanager.roomdb.dao.FollowupDao;
import taskmanager.roomdb.dao.MemberDao;
import taskmanager.roomdb.dao.MemberListDaoImpl;
import taskmanager.roomdb.dao.NotificationDao;
import taskmanager.roomdb.dao.NotificationDaoImpl;
import taskmanager.roomdb.dao.TaskDao;
import taskmanager.roomdb.dao.TaskListDaoImpl;
import ticketing.roomdb.dao.TicketDao;
import ticketing.roomdb.dao.TicketListDaoImpl;
import app.videoconference.data.RoomVideoConferenceDao;
import app.videoconference.data.VideoConferenceDao;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class CommonRoomDBManager_Impl extends CommonRoomDBManager {

    /**
     * Each DAO field starts null and, where a getter in this class covers it, is filled once on
     * first request. Fields are volatile so the unlocked read in those getters is sound.
     */
    public volatile FollowupDao followupDao;
    public volatile NotificationDao notificationDao;
    public volatile ConferenceMessageDao conferenceMessageDao;
    public volatile TicketDao ticketDao;
    public volatile VideoConferenceDao videoConferenceDao;
    public volatile ContactGroupDao contactGroupDao;
    public volatile DialerDao dialerDao;
    public volatile EltaBexDao eltaBexDao;
    public volatile ChatDeliveryDrillDao chatDeliveryDrillDao;
    public volatile AppInstallReportDao appInstallReportDao;
    public volatile ChatDeliveryStatusDao chatDeliveryStatusDao;
    public volatile ChatMessagesDao chatMessagesDao;
    public volatile ChatReportDao chatReportDao;
    public volatile ChatLiveMessageDao chatLiveMessageDao;
    public volatile ChatGroupDao chatGroupDao;
    public volatile UiStatsDao uiStatsDao;
    public volatile UiStatsReportDao uiStatsReportDao;
    public volatile ChatInviteDao chatInviteDao;
    public volatile UserAppsDao userAppsDao;
    public volatile EventMemberDao eventMemberDao;
    public volatile EventDao eventDao;
    public volatile ScheduledNotificationDao scheduledNotificationDao;
    public volatile InvoiceDao invoiceDao;
    public volatile ForumDao forumDao;
    public volatile SalesforceCampaignDao salesforceCampaignDao;
    public volatile LeadDao leadDao;
    public volatile PartnerRepository partnerRepository;
    public volatile GpsDao gpsDao;
    public volatile SpeakerDao speakerDao;
    public volatile LabelDao labelDao;
    public volatile TaskDao taskDao;
    public volatile MemberDao memberDao;

    // Static accessors to the database's callbacks and state.
    public static List dropCallbacks(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        // Every callback accessor below returns the same mCallbacks list, not a copy or a filtered
        // view. Changes made through one accessor are seen through all of them.
        return commonRoomDBManager_Impl.mCallbacks;
    }

    public static List dropCallbacksToCount(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    public static List dropCallbacksToRun(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    public static List createCallbacks(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    public static List createCallbacksToCount(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    public static List createCallbacksToRun(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    public static List openCallbacks(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    public static SupportSQLiteDatabase setDatabase(CommonRoomDBManager_Impl commonRoomDBManager_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        // Stores the opened database on the instance and hands the same object back, so the caller
        // can assign and continue in one expression.
        commonRoomDBManager_Impl.mDatabase = supportSQLiteDatabase;
        return supportSQLiteDatabase;
    }

    public static void initInvalidationTracker(CommonRoomDBManager_Impl commonRoomDBManager_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        // Delegates to the base class. Call this only after the database is open, since the
        // tracker is set up on the given connection.
        commonRoomDBManager_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    public static List openCallbacksToCount(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    public static List openCallbacksToRun(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    @Override
    public PartnerRepository getPartnerRepository() {
        if (this.partnerRepository != null) {
            return this.partnerRepository;
        }
        synchronized (this) {
            if (this.partnerRepository == null) {
                this.partnerRepository = new PartnerDao(this);
            }
            return this.partnerRepository;
        }
    }

    @Override
    public MemberDao getMemberDao() {
        if (this.memberDao != null) {
            return this.memberDao;
        }
        synchronized (this) {
            if (this.memberDao == null) {
                this.memberDao = new MemberListDaoImpl(this);
            }
            return this.memberDao;
        }
    }

    @Override
    public NotificationDao getNotificationDao() {
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        synchronized (this) {
            if (this.notificationDao == null) {
                this.notificationDao = new NotificationDaoImpl(this);
            }
            return this.notificationDao;
        }
    }

    @Override
    public LeadDao getLeadDao() {
        if (this.leadDao != null) {
            return this.leadDao;
        }
        synchronized (this) {
            if (this.leadDao == null) {
                this.leadDao = new LeadListDaoImpl(this);
            }
            return this.leadDao;
        }
    }

    @Override
    public TaskDao getTaskDao() {
        if (this.taskDao != null) {
            return this.taskDao;
        }
        synchronized (this) {
            if (this.taskDao == null) {
                this.taskDao = new TaskListDaoImpl(this);
            }
            return this.taskDao;
        }
    }

    @Override
    public ConferenceMessageDao getConferenceMessageDao() {
        if (this.conferenceMessageDao != null) {
            return this.conferenceMessageDao;
        }
        synchronized (this) {
            if (this.conferenceMessageDao == null) {
                this.conferenceMessageDao = new LiveMembersDao(this);
            }
            return this.conferenceMessageDao;
        }
    }

    @Override
    public TicketDao getTicketDao() {
        if (this.ticketDao != null) {
            return this.ticketDao;
        }
        synchronized (this) {
            if (this.ticketDao == null) {
                this.ticketDao = new TicketListDaoImpl(this);
            }
            return this.ticketDao;
        }
    }

    @Override
    public UiStatsDao getUiStatsDao() {
        if (this.uiStatsDao != null) {
            return this.uiStatsDao;
        }
        synchronized (this) {
            if (this.uiStatsDao == null) {
                this.uiStatsDao = new UiStatsDaoImpl(this);
            }
            return this.uiStatsDao;
        }
    }

    @Override
    public UiStatsReportDao getUiStatsReportDao() {
        if (this.uiStatsReportDao != null) {
            return this.uiStatsReportDao;
        }
        synchronized (this) {
            if (this.uiStatsReportDao == null) {
                this.uiStatsReportDao = new UiStatsReportDaoImpl(this);
            }
            return this.uiStatsReportDao;
        }
    }

    @Override
    public VideoConferenceDao getVideoConferenceDao() {
        if (this.videoConferenceDao != null) {
            return this.videoConferenceDao;
        }
        synchronized (this) {
            if (this.videoConferenceDao == null) {
                this.videoConferenceDao = new RoomVideoConferenceDao(this);
            }
            return this.videoConferenceDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because clearing every table and vacuuming blocks
        // until the disk work finishes.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every table back, so callers never see a
            // half-cleared database.
            super.beginTransaction();
            // The table names here must match the list given to the InvalidationTracker below. A
            // table added to the database but not here keeps its rows after a clear.
            writableDatabase.execSQL("DELETE FROM `app_install_report`");
            writableDatabase.execSQL("DELETE FROM `chat_messages_delivery_drill`");
            writableDatabase.execSQL("DELETE FROM `chat_messages`");
            writableDatabase.execSQL("DELETE FROM `chat_live_messages`");
            writableDatabase.execSQL("DELETE FROM `chat_report`");
            writableDatabase.execSQL("DELETE FROM `ui_stats`");
            writableDatabase.execSQL("DELETE FROM `ui_stats_report`");
            writableDatabase.execSQL("DELETE FROM `chat_group`");
            writableDatabase.execSQL("DELETE FROM `chat_messages_delivery`");
            writableDatabase.execSQL("DELETE FROM `chat_invite`");
            writableDatabase.execSQL("DELETE FROM `attendance_punching`");
            writableDatabase.execSQL("DELETE FROM `asset_gps`");
            writableDatabase.execSQL("DELETE FROM `user_apps`");
            writableDatabase.execSQL("DELETE FROM `event_list`");
            writableDatabase.execSQL("DELETE FROM `event_memberList`");
            writableDatabase.execSQL("DELETE FROM `event_poll`");
            writableDatabase.execSQL("DELETE FROM `salesforce_campaign_list`");
            writableDatabase.execSQL("DELETE FROM `speakers_list`");
            writableDatabase.execSQL("DELETE FROM `scheduled_notifications`");
            writableDatabase.execSQL("DELETE FROM `syvanor_list`");
            writableDatabase.execSQL("DELETE FROM `syvanor_report`");
            writableDatabase.execSQL("DELETE FROM `followup_report_list`");
            writableDatabase.execSQL("DELETE FROM `broadcast_list`");
            writableDatabase.execSQL("DELETE FROM `kr_label_file_list`");
            writableDatabase.execSQL("DELETE FROM `task_list`");
            writableDatabase.execSQL("DELETE FROM `task_label`");
            writableDatabase.execSQL("DELETE FROM `task_report`");
            writableDatabase.execSQL("DELETE FROM `member_list`");
            writableDatabase.execSQL("DELETE FROM `followup_list`");
            writableDatabase.execSQL("DELETE FROM `notifications`");
            writableDatabase.execSQL("DELETE FROM `conference_live_messages`");
            writableDatabase.execSQL("DELETE FROM `ticket_list`");
            writableDatabase.execSQL("DELETE FROM `ticket_report`");
            writableDatabase.execSQL("DELETE FROM `frequent_hierarchy`");
            writableDatabase.execSQL("DELETE FROM `vconference_list`");
            writableDatabase.execSQL("DELETE FROM `vconference_members`");
            writableDatabase.execSQL("DELETE FROM `call_management`");
            writableDatabase.execSQL("DELETE FROM `leave_request`");
            writableDatabase.execSQL("DELETE FROM `forum_questions`");
            writableDatabase.execSQL("DELETE FROM `forum_comments`");
            writableDatabase.execSQL("DELETE FROM `new_invoice_list`");
            writableDatabase.execSQL("DELETE FROM `new_payment_list`");
            writableDatabase.execSQL("DELETE FROM `partner_list`");
            writableDatabase.execSQL("DELETE FROM `gps_list`");
            writableDatabase.execSQL("DELETE FROM `contact_group_mgmt_list`");
            writableDatabase.execSQL("DELETE FROM `dynamic_module_generator`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in the finally block, so the checkpoint and the vacuum attempt happen whether
            // the deletes committed or were rolled back. A FULL checkpoint copies the write-ahead
            // log back into the main database file, so the VACUUM that follows can shrink a file
            // that holds the deleted rows' pages.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If this call was made while an outer
            // transaction is still open, the rows are emptied but the file is not compacted.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The first empty map means no table is renamed for tracking. The second empty map means
        // no view depends on these tables. Change them only if such mappings are added to the
        // schema.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Observers are notified only for the table names listed here. A table that is written but
        // missing from this list never triggers invalidation of queries reading it.
        return new InvalidationTracker(this, hashMap, hashMap2, "app_install_report", "chat_messages_delivery_drill", "chat_messages", "chat_live_messages", "chat_report", "ui_stats", "ui_stats_report", "chat_group", "chat_messages_delivery", "chat_invite", "attendance_punching", "asset_gps", "user_apps", "event_list", "event_memberList", "event_poll", "salesforce_campaign_list", "speakers_list", "scheduled_notifications", "syvanor_list", "syvanor_report", "followup_report_list", "broadcast_list", "kr_label_file_list", "task_list", "task_label", "task_report", "member_list", "followup_list", "notifications", "conference_live_messages", "ticket_list", "ticket_report", "frequent_hierarchy", "vconference_list", "vconference_members", "call_management", "leave_request", "forum_questions", "forum_comments", "new_invoice_list", "new_payment_list", "partner_list", "gps_list", "contact_group_mgmt_list", "dynamic_module_generator");
    }
}
