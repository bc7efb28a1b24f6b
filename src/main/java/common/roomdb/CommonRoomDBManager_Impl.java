package common.roomdb;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.eltabex.dao.EltaBexDao;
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
import syvanor.roomdb.dao3.LeadDao;
import syvanor.roomdb.dao3.LeadListDaoImpl;
import app.forum.dao.ForumDao;
import app.invoice.dao.InvoiceDao;
import app.partner.dao.PartnerDao;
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
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashSet;
import app.eltabex.dao.EltaBexDaoImpl;
import app.eltabex.dao.AttendanceDao;
import app.eltabex.dao.AttendanceLeaveDaoImpl;
import jalvilia.roomdb.dao.AppInstallReportDaoImpl;
import jalvilia.roomdb.dao.ChatDeliveryDrillDaoImpl;
import jalvilia.roomdb.dao.ChatDeliveryStatusDaoImpl;
import jalvilia.roomdb.dao.ChatGroupDaoImpl;
import jalvilia.roomdb.dao.ChatInviteDaoImpl;
import jalvilia.roomdb.dao.ChatLiveMessageDaoImpl;
import jalvilia.roomdb.dao.ChatMessageDaoImpl;
import jalvilia.roomdb.dao.ChatReportDaoImpl;
import jalvilia.roomdb.dao.UserAppDao;
import taskmanager.roomdb.converters.GpsContactDaoImpl;
import app.dialer.db.DialerDaoImpl;
import event.roomdb.dao.EventDaoImpl;
import app.forum.dao.ForumDaoImpl;
import app.inbox.BroadcastLabelDaoImpl;
import app.inbox.InboxDao;
import app.invoice.dao.NewInvoiceDaoImpl;
import syvanor.roomdb.dao2.LeadListDao;
import syvanor.roomdb.dao4.LeadReportDaoImpl;
import app.partner.dao.PartnerDaoImpl;
import taskmanager.roomdb.dao.FollowupListDaoImpl;
import java.util.Map;

/**
 * The class is final, and each DAO getter below overrides one declared by CommonRoomDBManager.
 * Callers reach the DAOs through that base type, and this class only supplies the Room wiring
 * behind them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonRoomDBManager_Impl extends CommonRoomDBManager {

    // Cache for followupDao(): null until that getter first runs, then the FollowupListDaoImpl it
    // built. It is volatile, so a thread that finds it non-null on the unlocked read also sees the
    // object fully constructed. Being public, it can also be read or assigned from outside, and
    // the getter returns whatever non-null value it holds at that moment.
    public volatile FollowupDao followupDao;
    // Cache for notificationDao(), which stores a NotificationDaoImpl here the first time it runs.
    // That getter only assigns the field while holding the lock on this object.
    public volatile NotificationDao notificationDao;
    // Cache for conferenceMessageDao(). The object stored is a LiveMembersDao, the same class
    // whose converter list is registered under ConferenceMessageDao in getRequiredTypeConverters.
    public volatile ConferenceMessageDao conferenceMessageDao;
    // Cache for ticketDao(), holding the TicketListDaoImpl created on first use. Once set, it is
    // never cleared by anything shown here, including clearAllTables.
    public volatile TicketDao ticketDao;
    // Cache for videoConferenceDao(). The implementation stored is RoomVideoConferenceDao, built
    // with this database as its only argument.
    public volatile VideoConferenceDao videoConferenceDao;
    // Cache for contactGroupDao(), filled with a GpsContactDaoImpl, a class imported from the
    // taskmanager.roomdb.converters package along with the ContactGroupDao interface itself.
    public volatile ContactGroupDao contactGroupDao;
    // Cache for dialerDao(), filled with a DialerDaoImpl on first use and then shared by every
    // caller for the life of this database object.
    public volatile DialerDao dialerDao;
    // Cache for eltaBexDao(), holding an EltaBexDaoImpl once built. The interface and the
    // implementation both come from app.eltabex.dao.
    public volatile EltaBexDao eltaBexDao;
    // Cache for chatDeliveryDrillDao(), filled with a ChatDeliveryDrillDaoImpl. Like the other
    // caches, it starts as null because Java initialises object fields to null.
    public volatile ChatDeliveryDrillDao chatDeliveryDrillDao;
    // Cache for appInstallReportDao(), holding the AppInstallReportDaoImpl that the getter builds
    // under the lock on this object.
    public volatile AppInstallReportDao appInstallReportDao;
    // Cache for chatDeliveryStatusDao(), filled with a ChatDeliveryStatusDaoImpl the first time
    // the getter finds it null.
    public volatile ChatDeliveryStatusDao chatDeliveryStatusDao;
    // Cache for chatMessagesDao(). Note that the interface name is plural, ChatMessagesDao, while
    // the implementation stored is ChatMessageDaoImpl, in the singular.
    public volatile ChatMessagesDao chatMessagesDao;
    // Cache for chatReportDao(), holding a ChatReportDaoImpl after the first call.
    public volatile ChatReportDao chatReportDao;
    // Cache for chatLiveMessageDao(), holding a ChatLiveMessageDaoImpl after the first call.
    public volatile ChatLiveMessageDao chatLiveMessageDao;
    // Cache for chatGroupDao(), holding a ChatGroupDaoImpl after the first call.
    public volatile ChatGroupDao chatGroupDao;
    // Cache for uiStatsDao(), filled with a UiStatsDaoImpl. It is a separate object from the one
    // cached in uiStatsReportDao, even though the two tables share one column layout.
    public volatile UiStatsDao uiStatsDao;
    // Cache for uiStatsReportDao(), filled with a UiStatsReportDaoImpl on first use.
    public volatile UiStatsReportDao uiStatsReportDao;
    // Cache for chatInviteDao(), filled with a ChatInviteDaoImpl on first use.
    public volatile ChatInviteDao chatInviteDao;
    // Cache for userAppsDao(). The implementation class is UserAppDao, whose name carries no Impl
    // suffix, and it is the class registered for UserAppsDao converters.
    public volatile UserAppsDao userAppsDao;
    // Cache for eventDao(), filled with an EventDaoImpl on first use.
    public volatile EventDao eventDao;
    // Cache for invoiceDao(), which stores a NewInvoiceDaoImpl, the class registered under
    // InvoiceDao in getRequiredTypeConverters.
    public volatile InvoiceDao invoiceDao;
    // Cache for forumDao(), filled with a ForumDaoImpl. Its converter entry comes from
    // ForumDaoImpl.emptyClassList rather than getRequiredConverters.
    public volatile ForumDao forumDao;
    // Holds syvanor.roomdb.dao3.LeadDao, the LeadDao imported by simple name, filled by leadDao()
    // with dao3's LeadListDaoImpl. Other fields hold LeadDao interfaces from the dao and dao4
    // packages, so the package is the only thing telling these types apart.
    public volatile LeadDao leadDao;
    // Holds the LeadDao from package syvanor.roomdb.dao. It is filled by getLeadDao(), not by a
    // getter named after this field.
    public volatile syvanor.roomdb.dao.LeadDao recruitmentLeadDao;
    // Cache used only by partnerRepository(). It holds a PartnerDaoImpl of its own, independent of
    // the one partnerDao() keeps in partnerDao.
    public volatile PartnerDao partnerRepository;
    // Cache for taskDao(), filled with a TaskListDaoImpl on first use.
    public volatile TaskDao taskDao;
    // Cache for memberDao(); the implementation stored is MemberListDaoImpl.
    public volatile MemberDao memberDao;
    // Cache for attendanceDao(); the implementation stored is AttendanceLeaveDaoImpl.
    public volatile AttendanceDao attendanceDao;
    // Cache for leadReportDao(), holding dao4's LeadReportDaoImpl. lorlaNoDao() returns this same
    // cached object, so the two getters always share one instance.
    public volatile syvanor.roomdb.dao4.LeadDao leadReportDao;
    // Cache for leadListDao(). The type is dao2's LeadListDao, and it is filled with dao2's
    // LeadListDaoImpl, which is written by its full name because dao3 has a class with the same
    // simple name.
    public volatile LeadListDao leadListDao;
    // Cache used only by partnerDao().
    public volatile PartnerDao partnerDao;
    // Cache for inboxDao(), filled with a BroadcastLabelDaoImpl from app.inbox.
    public volatile InboxDao inboxDao;

    // Static accessors to the database's callbacks and state.
    public static List dropCallbacks(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        // Hands back RoomDatabase's protected mCallbacks field itself, not a copy. A caller that
        // adds or removes entries therefore changes which callbacks dropAllTables, onCreate and
        // onOpen below will call. The list may be null, which is why those loops test for null
        // first. A null argument makes the field read throw NullPointerException.
        return commonRoomDBManager_Impl.mCallbacks;
    }

    // Same body as dropCallbacks. The name of the accessor has no effect: every one of these
    // accessors returns the same list object.
    public static List dropCallbacksToCount(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        // Returning the shared list means that a removal made through it during a delegate loop
        // shrinks the list below the size that loop cached, and the next get call then throws
        // IndexOutOfBoundsException.
        return commonRoomDBManager_Impl.mCallbacks;
    }

    // Another accessor for the same mCallbacks list. Any of these can replace another without
    // changing behaviour.
    public static List dropCallbacksToRun(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    // Returns mCallbacks again. The onCreate loop inside createOpenHelper walks this same list
    // when a new database file is set up.
    public static List createCallbacks(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    // Identical to createCallbacks. The list is not filtered by event: each callback in it
    // receives every event the delegate forwards.
    public static List createCallbacksToCount(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    // Identical to createCallbacks. An entry added while one of the delegate loops is running is
    // not visited in that pass, because those loops read the size once before starting.
    public static List createCallbacksToRun(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    // Returns the list the onOpen loop walks each time the connection is opened.
    public static List openCallbacks(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    // Stores the given connection in RoomDatabase's mDatabase and returns the same argument. This
    // is the first step onOpen performs before initialising the tracker. Passing null stores null.
    public static SupportSQLiteDatabase setDatabase(CommonRoomDBManager_Impl commonRoomDBManager_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        // The assignment replaces whatever connection onOpen stored earlier, so code that calls
        // this outside onOpen changes the reference that later RoomDatabase calls see.
        commonRoomDBManager_Impl.mDatabase = supportSQLiteDatabase;
        return supportSQLiteDatabase;
    }

    // Runs the same tracker initialisation that onOpen performs right after setting mDatabase. To
    // reproduce onOpen's order, call setDatabase with the same connection first.
    public static void initInvalidationTracker(CommonRoomDBManager_Impl commonRoomDBManager_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        // internalInitInvalidationTracker is protected in RoomDatabase. This static method is how
        // code that is not a subclass can reach it.
        commonRoomDBManager_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    // Yet another accessor for the shared mCallbacks list, with the same result as openCallbacks.
    public static List openCallbacksToCount(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    // Same list as openCallbacksToCount. The suffix changes nothing about the value returned.
    public static List openCallbacksToRun(CommonRoomDBManager_Impl commonRoomDBManager_Impl) {
        return commonRoomDBManager_Impl.mCallbacks;
    }

    // Returns the PartnerDaoImpl cached in partnerRepository, building it on first use.
    // partnerDao() builds its own PartnerDaoImpl in a different field, so the two getters can hand
    // out two distinct objects over the same database.
    @Override
    public PartnerDao partnerRepository() {
        // Fast path: once the field is set, callers return without taking the lock. Volatile
        // guarantees that the object seen here has finished its constructor.
        if (this.partnerRepository != null) {
            // Every call after the first ends here, so the cost of the lock is paid at most by the
            // threads that race on the first use.
            return this.partnerRepository;
        }
        // The lock is this database object, the same monitor every DAO getter in the class uses.
        // Two threads creating different DAOs at the same moment therefore wait for each other.
        synchronized (this) {
            // Second check inside the lock. A thread that blocked while another thread created the
            // DAO finds the field set and does not build a second one.
            if (this.partnerRepository == null) {
                // The DAO receives this database as its only constructor argument. The object is
                // only published to the field after its constructor returns, which is what the
                // volatile write orders.
                this.partnerRepository = new PartnerDaoImpl(this);
            }
            // Returned inside the lock, so the value is the one this thread stored or the one the
            // winning thread stored before releasing the monitor.
            return this.partnerRepository;
        }
    }

    // Returns the MemberListDaoImpl held in memberDao, creating it on the first call with the same
    // unlocked check, lock on this object and second check that partnerRepository() uses.
    @Override
    public MemberDao memberDao() {
        // Unlocked read of the volatile field. Non-null means a fully built DAO is already cached.
        if (this.memberDao != null) {
            return this.memberDao;
        }
        // Only callers that saw null reach this block. Later callers never contend for the
        // monitor.
        synchronized (this) {
            // Re-read under the lock, since another thread may have stored a MemberListDaoImpl
            // between the first check and acquiring the monitor.
            if (this.memberDao == null) {
                // MemberListDaoImpl is also the class whose getRequiredConverters() list is
                // registered under MemberDao in getRequiredTypeConverters. Replacing the
                // implementation here means updating that entry too.
                this.memberDao = new MemberListDaoImpl(this);
            }
            return this.memberDao;
        }
    }

    // Returns the NotificationDaoImpl cached in notificationDao, created once and then reused by
    // every caller.
    @Override
    public NotificationDao notificationDao() {
        // Fast path without locking. The field is only ever set to a constructed object, never
        // back to null, by the code shown.
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        // Entering the monitor serialises creation, so at most one NotificationDaoImpl is assigned
        // to this field by this getter.
        synchronized (this) {
            if (this.notificationDao == null) {
                // NotificationDaoImpl is the class whose converter list getRequiredTypeConverters
                // registers under NotificationDao.
                this.notificationDao = new NotificationDaoImpl(this);
            }
            return this.notificationDao;
        }
    }

    // Although the getter is named getLeadDao, the cache it uses is recruitmentLeadDao, and the
    // type is the LeadDao from package syvanor.roomdb.dao. That type is distinct from the dao3
    // LeadDao returned by leadDao() and from the dao4 one returned by leadReportDao().
    @Override
    public syvanor.roomdb.dao.LeadDao getLeadDao() {
        // A caller that has the field already set returns here, without synchronising.
        if (this.recruitmentLeadDao != null) {
            return this.recruitmentLeadDao;
        }
        synchronized (this) {
            // Recheck under the lock on this object, shared with all other getters.
            if (this.recruitmentLeadDao == null) {
                // syvanor.roomdb.dao.LeadDaoImpl is written by its full name because the simple
                // name LeadDao in this file already refers to the dao3 interface.
                this.recruitmentLeadDao = new syvanor.roomdb.dao.LeadDaoImpl(this);
            }
            return this.recruitmentLeadDao;
        }
    }

    // Returns dao3's LeadDao implemented by LeadListDaoImpl from the same package. A class with
    // that simple name also exists in dao2, and leadListDao() refers to it by its full name.
    @Override
    public LeadDao leadDao() {
        // Unlocked fast path on the volatile leadDao field.
        if (this.leadDao != null) {
            return this.leadDao;
        }
        synchronized (this) {
            // Second null check so that threads queued on the monitor reuse the object created by
            // the first one.
            if (this.leadDao == null) {
                // The unqualified LeadListDaoImpl here resolves to the dao3 import.
                // getRequiredTypeConverters uses the same class under the LeadDao key.
                this.leadDao = new LeadListDaoImpl(this);
            }
            return this.leadDao;
        }
    }

    // Returns the TaskListDaoImpl cached in taskDao, creating it under the lock on first use.
    @Override
    public TaskDao taskDao() {
        // Fast path, taken by every call after the first one succeeds.
        if (this.taskDao != null) {
            return this.taskDao;
        }
        synchronized (this) {
            // Recheck inside the monitor before constructing.
            if (this.taskDao == null) {
                // TaskListDaoImpl is the class whose converter list is registered under TaskDao,
                // so the two must change together.
                this.taskDao = new TaskListDaoImpl(this);
            }
            return this.taskDao;
        }
    }

    // Returns the ConferenceMessageDao cached in conferenceMessageDao. The implementation is
    // LiveMembersDao, a class whose name does not end in Impl.
    @Override
    public ConferenceMessageDao conferenceMessageDao() {
        // Unlocked read. A non-null value is a fully constructed LiveMembersDao.
        if (this.conferenceMessageDao != null) {
            return this.conferenceMessageDao;
        }
        synchronized (this) {
            // Recheck under the shared lock on this database object.
            if (this.conferenceMessageDao == null) {
                // LiveMembersDao is constructed with this database and is also the class consulted
                // for ConferenceMessageDao converters.
                this.conferenceMessageDao = new LiveMembersDao(this);
            }
            return this.conferenceMessageDao;
        }
    }

    // Returns the TicketListDaoImpl cached in ticketDao, creating it on first use with the check,
    // lock and recheck sequence.
    @Override
    public TicketDao ticketDao() {
        // Fast path without locking.
        if (this.ticketDao != null) {
            return this.ticketDao;
        }
        synchronized (this) {
            // Recheck inside the monitor.
            if (this.ticketDao == null) {
                // TicketListDaoImpl is the class registered under TicketDao in
                // getRequiredTypeConverters.
                this.ticketDao = new TicketListDaoImpl(this);
            }
            return this.ticketDao;
        }
    }

    // Returns the UiStatsDaoImpl cached in uiStatsDao. uiStatsReportDao() keeps a separate
    // implementation in its own field.
    @Override
    public UiStatsDao uiStatsDao() {
        // Unlocked read of the volatile field.
        if (this.uiStatsDao != null) {
            return this.uiStatsDao;
        }
        synchronized (this) {
            // Recheck while holding the lock on this object.
            if (this.uiStatsDao == null) {
                // UiStatsDaoImpl is also listed under UiStatsDao among the required type
                // converters.
                this.uiStatsDao = new UiStatsDaoImpl(this);
            }
            return this.uiStatsDao;
        }
    }

    // Returns the UiStatsReportDaoImpl cached in uiStatsReportDao, created once under the lock.
    @Override
    public UiStatsReportDao uiStatsReportDao() {
        // Fast path for every call after creation.
        if (this.uiStatsReportDao != null) {
            return this.uiStatsReportDao;
        }
        synchronized (this) {
            // Recheck inside the monitor so that only one object is stored.
            if (this.uiStatsReportDao == null) {
                // UiStatsReportDaoImpl is the class registered under UiStatsReportDao for
                // converters.
                this.uiStatsReportDao = new UiStatsReportDaoImpl(this);
            }
            return this.uiStatsReportDao;
        }
    }

    // Returns the VideoConferenceDao cached in videoConferenceDao, built as a
    // RoomVideoConferenceDao on first use.
    @Override
    public VideoConferenceDao videoConferenceDao() {
        // Unlocked read. Volatile makes a non-null value safe to return as is.
        if (this.videoConferenceDao != null) {
            return this.videoConferenceDao;
        }
        synchronized (this) {
            // Recheck under the shared monitor.
            if (this.videoConferenceDao == null) {
                // RoomVideoConferenceDao is the class whose converter list is registered under
                // VideoConferenceDao.
                this.videoConferenceDao = new RoomVideoConferenceDao(this);
            }
            return this.videoConferenceDao;
        }
    }

    // Empties every table in one transaction, then checkpoints the write-ahead log and compacts
    // the file. The DELETE list must name the same tables as createAllTables: a table left out
    // keeps its rows, and a name with no table makes execSQL throw, which rolls back every delete
    // made before it. DAO caches are not touched.
    @Override
    public void clearAllTables() {
        // Room rejects a call from the main thread here unless the builder allowed main-thread
        // queries, so callers must run this on a background thread.
        super.assertNotMainThread();
        // Asking the open helper for the writable database opens the file if it is not open yet,
        // which runs the create, migrate or validate path in createOpenHelper before any delete.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started through RoomDatabase rather than on the raw connection.
            // When the outermost transaction ends, the invalidation tracker can then tell
            // observers about the emptied tables.
            super.beginTransaction();
            // No table here declares a foreign key (every validation block builds an empty
            // foreign-key set), so the order of these deletes does not matter for constraints. A
            // DELETE without WHERE removes all rows but leaves the table and its columns in place.
            writableDatabase.execSQL("DELETE FROM `app_install_report`");
            writableDatabase.execSQL("DELETE FROM `chat_messages_delivery_drill`");
            // chat_messages and chat_messages_delivery both carry a chatId column, but with no
            // foreign key between them each is emptied by its own statement.
            writableDatabase.execSQL("DELETE FROM `chat_messages`");
            writableDatabase.execSQL("DELETE FROM `chat_live_messages`");
            writableDatabase.execSQL("DELETE FROM `chat_report`");
            writableDatabase.execSQL("DELETE FROM `ui_stats`");
            writableDatabase.execSQL("DELETE FROM `ui_stats_report`");
            writableDatabase.execSQL("DELETE FROM `chat_group`");
            writableDatabase.execSQL("DELETE FROM `chat_messages_delivery`");
            writableDatabase.execSQL("DELETE FROM `chat_invite`");
            // attendance_punching and asset_gps are cleared in the same transaction as the chat
            // tables. If any statement in the list fails, both keep their rows as well.
            writableDatabase.execSQL("DELETE FROM `attendance_punching`");
            writableDatabase.execSQL("DELETE FROM `asset_gps`");
            writableDatabase.execSQL("DELETE FROM `user_apps`");
            writableDatabase.execSQL("DELETE FROM `event_list`");
            writableDatabase.execSQL("DELETE FROM `event_memberList`");
            writableDatabase.execSQL("DELETE FROM `event_poll`");
            writableDatabase.execSQL("DELETE FROM `salesforce_campaign_list`");
            writableDatabase.execSQL("DELETE FROM `speakers_list`");
            writableDatabase.execSQL("DELETE FROM `scheduled_notifications`");
            // The two syvanor tables hold the same kind of rows in two shapes, 80 and 78 columns,
            // and both are emptied here.
            writableDatabase.execSQL("DELETE FROM `syvanor_list`");
            writableDatabase.execSQL("DELETE FROM `syvanor_report`");
            writableDatabase.execSQL("DELETE FROM `followup_report_list`");
            writableDatabase.execSQL("DELETE FROM `broadcast_list`");
            writableDatabase.execSQL("DELETE FROM `kr_label_file_list`");
            // task_list, task_label and task_report are cleared one after the other. They are not
            // linked by keys, so clearing one alone would leave the others untouched.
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
            // forum_comments rows refer to questions only through a plain questionId value, so
            // deleting questions would not remove comments by itself. Both are cleared here.
            writableDatabase.execSQL("DELETE FROM `forum_questions`");
            writableDatabase.execSQL("DELETE FROM `forum_comments`");
            writableDatabase.execSQL("DELETE FROM `new_invoice_list`");
            writableDatabase.execSQL("DELETE FROM `new_payment_list`");
            writableDatabase.execSQL("DELETE FROM `partner_list`");
            writableDatabase.execSQL("DELETE FROM `gps_list`");
            writableDatabase.execSQL("DELETE FROM `contact_group_mgmt_list`");
            // Last table in the list; its position matches its place in createAllTables and the
            // tracker's table list, which keeps the lists easy to compare.
            writableDatabase.execSQL("DELETE FROM `dynamic_module_generator`");
            // Reached only if every DELETE succeeded. Without this mark, endTransaction rolls all
            // of them back.
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not a DELETE threw. It commits if the transaction was marked
            // successful and otherwise rolls back, and any exception continues to the caller after
            // the rest of this block.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // inTransaction stays true when the caller already had an outer transaction open,
            // because endTransaction above only closes this method's nested level. VACUUM cannot
            // run inside a transaction, so it is skipped in that case.
            if (!writableDatabase.inTransaction()) {
                // VACUUM rebuilds the database file, returning the pages freed by the deletes to
                // the file system.
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    // Builds the tracker that records which of the 46 tables changed, so observers registered
    // through RoomDatabase can be told after writes.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Shadow-table map, empty because no table here is declared as a full-text search table.
        HashMap<String, String> hashMap = new HashMap<>(0);
        // View map, empty because the schema declares no database views.
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // The table names must match the created tables exactly. Observing a name that is absent
        // from this list is rejected by the tracker, and a table created without being listed here
        // never produces change notifications.
        return new InvalidationTracker(this, hashMap, hashMap2, "app_install_report", "chat_messages_delivery_drill", "chat_messages", "chat_live_messages", "chat_report", "ui_stats", "ui_stats_report", "chat_group", "chat_messages_delivery", "chat_invite", "attendance_punching", "asset_gps", "user_apps", "event_list", "event_memberList", "event_poll", "salesforce_campaign_list", "speakers_list", "scheduled_notifications", "syvanor_list", "syvanor_report", "followup_report_list", "broadcast_list", "kr_label_file_list", "task_list", "task_label", "task_report", "member_list", "followup_list", "notifications", "conference_live_messages", "ticket_list", "ticket_report", "frequent_hierarchy", "vconference_list", "vconference_members", "call_management", "leave_request", "forum_questions", "forum_comments", "new_invoice_list", "new_payment_list", "partner_list", "gps_list", "contact_group_mgmt_list", "dynamic_module_generator");
    }


  // Builds the SupportSQLiteOpenHelper that Room uses for every connection. All schema knowledge
  // lives in the RoomOpenHelper delegate defined inside, and the helper factory from the
  // configuration decides which SQLite binding actually opens the file.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(120) sets the schema version. RoomOpenHelper stores it as SQLite's user version and
    // calls createAllTables for a file without tables. For a file at a lower version it runs the
    // migrations from the configuration or, if none fit and destructive fallback is allowed,
    // dropAllTables then createAllTables. The two strings after the delegate are the identity hash
    // that createAllTables writes and a second hash that RoomOpenHelper also accepts; a stored
    // hash matching neither makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(120) {
      // Runs on a file that has no schema yet, and again after dropAllTables during a destructive
      // migration. IF NOT EXISTS makes a table that is already present get skipped without its
      // columns being changed, which onValidateSchema would then catch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Six columns keyed by userId. self is nullable TEXT here, while the same-named column in
        // chat_messages_delivery_drill is INTEGER NOT NULL, so rows of the two tables are not
        // interchangeable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_install_report` (`userId` TEXT NOT NULL, `self` TEXT, `totalUsers` INTEGER NOT NULL, `install` INTEGER NOT NULL, `notYetInstall` INTEGER NOT NULL, `unInstall` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Five columns, all NOT NULL, keyed by userId. A second row with an existing userId
        // collides on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages_delivery_drill` (`userId` TEXT NOT NULL, `self` INTEGER NOT NULL, `totalUsers` INTEGER NOT NULL, `delivered` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Thirty-six columns keyed by chatId. isSync is nullable TEXT in the chat tables, while
        // task_list, syvanor_list and several others declare isSync as INTEGER NOT NULL. Only this
        // chat table has acceptBlockId, replyChatType, broadcastId, serverLatestTime and the five
        // old-prefixed columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`isGrp` INTEGER NOT NULL, `stId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `acceptBlockId` INTEGER NOT NULL, `chatId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `chatType` INTEGER NOT NULL, `replyChatType` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `grpCount` INTEGER NOT NULL, `users` TEXT, `linkId` TEXT, `toId` TEXT, `liveAgentId` TEXT, `senderId` TEXT, `senderName` TEXT, `toName` TEXT, `mssg` TEXT, `ownerId` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `isSync` TEXT, `fileSize` TEXT, `projectId` TEXT, `createdBy` TEXT, `categoryId` TEXT, `broadcastId` TEXT, `oldPersonName` TEXT, `oldMssg` TEXT, `oldChatId` TEXT, `oldRemoteFile` TEXT, `oldFileName` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`chatId`))");
        // The chat_messages column set minus the nine columns listed for it above: 27 columns,
        // still keyed by chatId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_live_messages` (`isGrp` INTEGER NOT NULL, `stId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `chatId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `chatType` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `grpCount` INTEGER NOT NULL, `users` TEXT, `linkId` TEXT, `toId` TEXT, `liveAgentId` TEXT, `senderId` TEXT, `senderName` TEXT, `toName` TEXT, `mssg` TEXT, `ownerId` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `isSync` TEXT, `fileSize` TEXT, `projectId` TEXT, `createdBy` TEXT, `categoryId` TEXT, PRIMARY KEY(`chatId`))");
        // Same as chat_live_messages without grpCount, giving 26 columns keyed by chatId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_report` (`isGrp` INTEGER NOT NULL, `stId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `chatId` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `chatType` INTEGER NOT NULL, `linkType` INTEGER NOT NULL, `users` TEXT, `linkId` TEXT, `toId` TEXT, `liveAgentId` TEXT, `senderId` TEXT, `senderName` TEXT, `toName` TEXT, `mssg` TEXT, `ownerId` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `isSync` TEXT, `fileSize` TEXT, `projectId` TEXT, `createdBy` TEXT, `categoryId` TEXT, PRIMARY KEY(`chatId`))");
        // Nine columns keyed by statsId. dateTimeIn, dateTimeOut and differTime are NOT NULL
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ui_stats` (`statsId` TEXT NOT NULL, `dateTimeIn` INTEGER NOT NULL, `dateTimeOut` INTEGER NOT NULL, `differTime` INTEGER NOT NULL, `userId` TEXT, `name` TEXT, `ownerId` TEXT, `uiTag` TEXT, `tagDate` TEXT, PRIMARY KEY(`statsId`))");
        // Column for column the same definition as ui_stats, so the two tables differ only in name
        // and in the class named by their validation messages.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ui_stats_report` (`statsId` TEXT NOT NULL, `dateTimeIn` INTEGER NOT NULL, `dateTimeOut` INTEGER NOT NULL, `differTime` INTEGER NOT NULL, `userId` TEXT, `name` TEXT, `ownerId` TEXT, `uiTag` TEXT, `tagDate` TEXT, PRIMARY KEY(`statsId`))");
        // Sixteen columns keyed by groupId. lastUpdateTime, createdDate, isRoomChat,
        // contactsCount, status and appType are NOT NULL integers, and the rest are nullable TEXT,
        // including flags such as isDynamic.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_group` (`groupId` TEXT NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `createdDate` INTEGER NOT NULL, `isRoomChat` INTEGER NOT NULL, `contactsCount` INTEGER NOT NULL, `status` INTEGER NOT NULL, `appType` INTEGER NOT NULL, `groupName` TEXT, `senderName` TEXT, `userId` TEXT, `ivrShortCode` TEXT, `ownerId` TEXT, `isDynamic` TEXT, `wmGroupId` TEXT, `users` TEXT, `adminsList` TEXT, PRIMARY KEY(`groupId`))");
        // The key is chatDelId. chatId is an ordinary nullable column here, unlike chat_messages
        // where it is the key. users is declared first, which does not affect validation because
        // columns are compared by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages_delivery` (`users` TEXT, `chatDelId` TEXT NOT NULL, `stId` INTEGER NOT NULL, `isGrp` INTEGER NOT NULL, `grpCount` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `chatId` TEXT, `userId` TEXT, `ownerId` TEXT, `toId` TEXT, PRIMARY KEY(`chatDelId`))");
        // Nine columns keyed by chatInviteId. inviteStatus is the only other NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_invite` (`chatInviteId` TEXT NOT NULL, `userId` TEXT, `ownerId` TEXT, `senderId` TEXT, `receiverId` TEXT, `createdBy` TEXT, `inviteUsers` TEXT, `inviteStatus` INTEGER NOT NULL, `serverLatestTime` TEXT, PRIMARY KEY(`chatInviteId`))");
        // _id is INTEGER NOT NULL but not part of the key, which is attendanceId. Inserts must
        // therefore supply _id explicitly, since SQLite gives no automatic value to a column that
        // is not the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attendance_punching` (`users` TEXT, `_id` INTEGER NOT NULL, `attendanceId` TEXT NOT NULL, `assertId` TEXT, `assetUserId` TEXT, `fbAttendanceId` TEXT, `appType` INTEGER NOT NULL, `userId` TEXT, `ownerId` TEXT, `remarks` TEXT, `modifiedBy` TEXT, `modifiedName` TEXT, `modifiedDate` TEXT, `assertName` TEXT, `assertAddress` TEXT, `assertTime` TEXT, `logoutTime` TEXT, `assertType` TEXT, `assertTypeId` TEXT, `publicIp` TEXT, `macId` TEXT, `status` TEXT, `nfcId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, `isComp` TEXT, `lat` TEXT, `lon` TEXT, `provider` TEXT, `accuracy` TEXT, PRIMARY KEY(`attendanceId`))");
        // `distance` is REAL and may be null here, but it is REAL NOT NULL in syvanor_list and
        // syvanor_report.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `asset_gps` (`assetUserId` TEXT, `docId` TEXT, `lat` TEXT, `lon` TEXT, `type` TEXT, `ownerId` TEXT, `userId` TEXT, `projectId` TEXT, `assetName` TEXT, `assetAddress` TEXT, `provider` TEXT, `accuracy` TEXT, `fbAssetId` TEXT, `status` TEXT, `publicIp` TEXT, `macId` TEXT, `assetNote` TEXT, `assetHirec` TEXT, `assetTypeId` TEXT, `assetType` TEXT, `assetTime` TEXT, `createdBy` TEXT, `createdName` TEXT, `modifiedBy` TEXT, `notificationstatus` TEXT, `nfcId` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `users` TEXT, `serverLatestTime` TEXT, `_id` INTEGER, `appType` INTEGER, `distance` REAL, `assetId` TEXT NOT NULL, `commonAsset` TEXT, PRIMARY KEY(`assetId`))");
        // Eighteen columns keyed by appId. Seven integers are NOT NULL, among them isGps.
        // dynamic_module_generator declares its isGps as nullable TEXT instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_apps` (`appId` TEXT NOT NULL, `appType` INTEGER NOT NULL, `dOrder` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `defaultStatus` INTEGER NOT NULL, `isRecording` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `isGps` INTEGER NOT NULL, `appName` TEXT, `packageName` TEXT, `mobIcon` TEXT, `appDesc` TEXT, `isActive` TEXT, `instalType` TEXT, `appLink` TEXT, `webIcon` TEXT, `appCategory` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`appId`))");
        // lan and log are REAL NOT NULL. lastUpdateTime, createdDate, startDate and endDate are
        // nullable TEXT here, unlike the NOT NULL integer timestamps of most tables. The column
        // Participants keeps its capital P, and the validation map uses the same spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_list` (`eventId` TEXT NOT NULL, `createdBy` TEXT, `createdName` TEXT, `eventDescription` TEXT, `modifiedBy` TEXT, `ownerId` TEXT, `recurringType` TEXT, `forumName` TEXT, `eventLocation` TEXT, `venue` TEXT, `projectId` TEXT, `evenTitle` TEXT, `eventStatus` TEXT, `microSiteLink` TEXT, `krLink` TEXT, `conclusionLink` TEXT, `uploadLink` TEXT, `lan` REAL NOT NULL, `log` REAL NOT NULL, `status` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `users` TEXT, `videos` TEXT, `images` TEXT, `moderators` TEXT, `Participants` TEXT, `speakers` TEXT, `campaignId` TEXT, `modifiedDate` TEXT, `lastUpdateTime` TEXT, `createdDate` TEXT, `startDate` TEXT, `endDate` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`eventId`))");
        // The table name event_memberList is mixed case. The same exact string is used in
        // dropAllTables, clearAllTables, the tracker list and TableInfo.read, and only memberId
        // and status are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_memberList` (`memberId` TEXT NOT NULL, `refId` TEXT, `ownerId` TEXT, `designation` TEXT, `name` TEXT, `company` TEXT, `userId` TEXT, `handrise` TEXT, `image` TEXT, `notificationBefore` TEXT, `nomineName` TEXT, `nomineContact` TEXT, `nomineEmail` TEXT, `nomineDesg` TEXT, `memberType` TEXT, `attendanceType` TEXT, `handriseDate` TEXT, `status` INTEGER NOT NULL, `lastUpdateTime` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`memberId`))");
        // Eighteen columns keyed by pollId. Four option columns and four matching option-result
        // columns are all nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_poll` (`pollId` TEXT NOT NULL, `status` INTEGER NOT NULL, `refId` TEXT, `createdBy` TEXT, `createdName` TEXT, `runing` TEXT, `pollQ` TEXT, `option1` TEXT, `option2` TEXT, `option3` TEXT, `option4` TEXT, `endDate` TEXT, `lastUpdateTime` TEXT, `option1Result` TEXT, `option2Result` TEXT, `option3Result` TEXT, `option4Result` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`pollId`))");
        // Column names here start with capitals (Id, CreatedDate, LastModifiedDate, IsDeleted,
        // Name). Id is the key, and the two dates are NOT NULL integers while IsDeleted is
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `salesforce_campaign_list` (`Id` TEXT NOT NULL, `CreatedDate` INTEGER NOT NULL, `LastModifiedDate` INTEGER NOT NULL, `IsDeleted` TEXT, `Name` TEXT, `cmpStatus` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`Id`))");
        // Eight columns keyed by fbSpeakerId. status and lastUpdateTime are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `speakers_list` (`fbSpeakerId` TEXT NOT NULL, `status` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `userId` TEXT, `name` TEXT, `mobileNumber` TEXT, `userImg` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`fbSpeakerId`))");
        // desc is quoted with backticks because DESC is an SQL keyword. lastUpdateTime is a
        // nullable INTEGER here, and appType is INTEGER NOT NULL, unlike the TEXT appType of the
        // notifications table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_notifications` (`notifyId` TEXT NOT NULL, `title` TEXT, `desc` TEXT, `appType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `users` TEXT, `lastUpdateTime` INTEGER, `performAt` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`notifyId`))");
        // Eighty columns keyed by leadId. _id is a nullable INTEGER that is not part of the key.
        // isSync and stageApproved appear here but not in syvanor_report, and the column order
        // also differs between the two statements, which validation ignores since it compares
        // columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `syvanor_list` (`_id` INTEGER, `leadId` TEXT NOT NULL, `custType` INTEGER NOT NULL, `users` TEXT, `isSync` INTEGER NOT NULL, `stageApproved` INTEGER NOT NULL, `createdBy` TEXT, `modifiedBy` TEXT, `ownerUserId` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, `leadContacts` TEXT, `pcvcStatus` INTEGER NOT NULL, `merStatus` INTEGER NOT NULL, `applicationId` TEXT, `policyId` TEXT, `pcvcSummary` TEXT, `merSummary` TEXT, `epiID` TEXT, `designation` TEXT, `isCustomer` TEXT, `fbLeadId` TEXT, `poolCreator` TEXT, `ownerId` TEXT, `projectId` TEXT, `name` TEXT, `mobileNumber` TEXT, `altNumber` TEXT, `address` TEXT, `leadStageId` TEXT, `leadSource` TEXT, `appointmentDate` TEXT, `companyName` TEXT, `email` TEXT, `lat` TEXT, `lon` TEXT, `leadData` TEXT, `status` TEXT, `remarks` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `mssg` TEXT, `fileType` INTEGER NOT NULL, `createdName` TEXT, `modifiedName` TEXT, `accuracy` TEXT, `provider` TEXT, `labelId` TEXT, `labelName` TEXT, `parentId` TEXT, `parentName` TEXT, `prospectId` TEXT, `isGeoTag` INTEGER NOT NULL, `leadType` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `distance` REAL NOT NULL, `promiseToPayDate` TEXT, `promiseToPayAmt` TEXT, `followupDate` TEXT, `expectStage` TEXT, `expectStageDate` TEXT, `companyType` TEXT, `solutionsOffered` TEXT, `customDesc` TEXT, `leadPriority` TEXT, `managementRemarks` TEXT, `unitPrice` TEXT, `projectPrice` TEXT, `probabilityClosure` TEXT, `urgency` TEXT, `leadScore` TEXT, `leadScoreAvg` TEXT, `estStartLicences` INTEGER NOT NULL, `expcBillingStartTime` INTEGER NOT NULL, `potential_users` INTEGER NOT NULL, `customsTimeline` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`leadId`))");
        // Seventy-eight columns: syvanor_list without isSync and stageApproved, with remoteFile,
        // localFile, fileName, mssg and fileType placed after customsTimeline.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `syvanor_report` (`_id` INTEGER, `leadId` TEXT NOT NULL, `custType` INTEGER NOT NULL, `users` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `ownerUserId` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, `leadContacts` TEXT, `pcvcStatus` INTEGER NOT NULL, `merStatus` INTEGER NOT NULL, `applicationId` TEXT, `policyId` TEXT, `pcvcSummary` TEXT, `merSummary` TEXT, `epiID` TEXT, `designation` TEXT, `isCustomer` TEXT, `fbLeadId` TEXT, `poolCreator` TEXT, `ownerId` TEXT, `projectId` TEXT, `name` TEXT, `mobileNumber` TEXT, `altNumber` TEXT, `address` TEXT, `leadStageId` TEXT, `leadSource` TEXT, `appointmentDate` TEXT, `companyName` TEXT, `email` TEXT, `lat` TEXT, `lon` TEXT, `leadData` TEXT, `status` TEXT, `remarks` TEXT, `createdName` TEXT, `modifiedName` TEXT, `accuracy` TEXT, `provider` TEXT, `labelId` TEXT, `labelName` TEXT, `parentId` TEXT, `parentName` TEXT, `prospectId` TEXT, `isGeoTag` INTEGER NOT NULL, `leadType` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `distance` REAL NOT NULL, `promiseToPayDate` TEXT, `promiseToPayAmt` TEXT, `followupDate` TEXT, `expectStage` TEXT, `expectStageDate` TEXT, `companyType` TEXT, `solutionsOffered` TEXT, `customDesc` TEXT, `leadPriority` TEXT, `managementRemarks` TEXT, `unitPrice` TEXT, `projectPrice` TEXT, `probabilityClosure` TEXT, `urgency` TEXT, `leadScore` TEXT, `leadScoreAvg` TEXT, `estStartLicences` INTEGER NOT NULL, `expcBillingStartTime` INTEGER NOT NULL, `potential_users` INTEGER NOT NULL, `customsTimeline` INTEGER NOT NULL, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `mssg` TEXT, `fileType` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`leadId`))");
        // Forty-four columns keyed by followupId, with a nullable _id. isMissed exists only here,
        // not in followup_list, and desc is backtick-quoted as an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followup_report_list` (`_id` INTEGER, `followupId` TEXT NOT NULL, `appType` INTEGER NOT NULL, `refId` TEXT, `campaignId` TEXT, `tokBoxConf` INTEGER NOT NULL, `bigBlueConf` INTEGER NOT NULL, `userId` TEXT, `ownerId` TEXT, `mDate` TEXT, `remarks` TEXT, `followupType` TEXT, `stageId` TEXT, `modifiedBy` TEXT, `modifiedName` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `lastUpdateTime` INTEGER NOT NULL, `diffTime` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `serverLatestTime` TEXT, `pcvcStatus` INTEGER NOT NULL, `merStatus` INTEGER NOT NULL, `followupStatus` INTEGER NOT NULL, `isMissed` INTEGER NOT NULL, `fileType` INTEGER NOT NULL, `remiderTime` TEXT, `dueDate` TEXT, `isComp` TEXT, `followupSubType` TEXT, `lat` TEXT, `lang` TEXT, `estHours` TEXT, `mobileNumber` TEXT, `alternateNumber` TEXT, `desc` TEXT, `complete` INTEGER NOT NULL, `meetingType` INTEGER NOT NULL, `taskDate` TEXT, `provider` TEXT, `accuracy` TEXT, `agentReportId` TEXT, PRIMARY KEY(`followupId`))");
        // Twenty-four columns keyed by campaignId, the same column name that keys
        // vconference_list; the two tables are unrelated in the schema. createdDate is TEXT while
        // lastUpdateTime is an INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `broadcast_list` (`campaignId` TEXT NOT NULL, `delivery` INTEGER NOT NULL, `toAdmin` INTEGER NOT NULL, `status` INTEGER NOT NULL, `docId` TEXT, `ownerId` TEXT, `userId` TEXT, `createdName` TEXT, `createdBy` TEXT, `createdDate` TEXT, `mssg` TEXT, `desig` TEXT, `mobileTo` TEXT, `groupsTo` TEXT, `hierarchyTo` TEXT, `adminList` TEXT, `files` TEXT, `poll` TEXT, `serverLatestTime` TEXT, `isRead` INTEGER NOT NULL, `camType` INTEGER NOT NULL, `count` INTEGER NOT NULL, `fType` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`campaignId`))");
        // Thirty-two columns keyed by labelFileId. createdDate and modifiedDate are TEXT, and nine
        // columns including isRead are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kr_label_file_list` (`labelFileId` TEXT NOT NULL, `createdDate` TEXT, `modifiedDate` TEXT, `lastUpdateTime` INTEGER NOT NULL, `ownerId` TEXT, `createdName` TEXT, `createdBy` TEXT, `parentId` TEXT, `parentName` TEXT, `modifiedBy` TEXT, `publishedDate` TEXT, `users` TEXT, `access` TEXT, `department` TEXT, `mediaList` TEXT, `fileType` INTEGER NOT NULL, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `viewType` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `articleFileType` INTEGER NOT NULL, `name` TEXT, `downUrl` TEXT, `thumbUrl` TEXT, `serURL` TEXT, `des` TEXT, `fileName` TEXT, `article` TEXT, `fileHtml` TEXT, `articleUrl` TEXT, `serverLatestTime` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`labelFileId`))");
        // Fifty-six columns keyed by taskId. isComp, taskType and fromId are nullable integers,
        // and ownerUserId is INTEGER NOT NULL. parentLeadId, chatCount, isSync, isSelected and
        // ownerUserId are absent from task_report.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_list` (`count` INTEGER NOT NULL, `_id` INTEGER, `taskId` TEXT NOT NULL, `parentId` TEXT, `parentLeadId` TEXT, `isReport` INTEGER NOT NULL, `chatCount` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `users` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, `isOverdue` TEXT, `isComp` INTEGER, `taskType` INTEGER, `fromId` INTEGER, `title` TEXT, `note` TEXT, `ownerId` TEXT, `projectId` TEXT, `status` TEXT, `dueDate` TEXT, `reminderDate` TEXT, `createdName` TEXT, `modifiedName` TEXT, `newUsers` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `mssg` TEXT, `fileType` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `labelId` TEXT, `labelName` TEXT, `taskCatgId` TEXT, `tskStageId` TEXT, `isSelected` INTEGER NOT NULL, `currentTask` INTEGER NOT NULL, `cmpUsersList` TEXT, `estHours` TEXT, `estDate` TEXT, `toUsers` TEXT, `ccUsers` TEXT, `startDate` TEXT, `endDate` TEXT, `taskStartTime` TEXT, `taskEndTime` TEXT, `recTypeId` TEXT, `everyTypeId` TEXT, `every` INTEGER NOT NULL, `datesList` TEXT, `weeksList` TEXT, `isGrpTask` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
        // Fifteen columns keyed by labelId. _id is nullable, and appType, isSync, createdDate and
        // lastUpdateTime are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_label` (`_id` INTEGER, `labelId` TEXT NOT NULL, `users` TEXT, `appType` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `title` TEXT, `createdBy` TEXT, `createdName` TEXT, `ownerId` TEXT, `projectId` TEXT, `status` TEXT, `number` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, PRIMARY KEY(`labelId`))");
        // Fifty-one columns: task_list without the five columns named above. Otherwise it has the
        // same types and nullability, including nullable integer isComp, taskType and fromId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_report` (`count` INTEGER NOT NULL, `_id` INTEGER, `taskId` TEXT NOT NULL, `parentId` TEXT, `isReport` INTEGER NOT NULL, `users` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, `isComp` INTEGER, `taskType` INTEGER, `fromId` INTEGER, `title` TEXT, `note` TEXT, `ownerId` TEXT, `projectId` TEXT, `status` TEXT, `dueDate` TEXT, `reminderDate` TEXT, `isOverdue` TEXT, `createdName` TEXT, `modifiedName` TEXT, `newUsers` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `mssg` TEXT, `fileType` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `labelId` TEXT, `labelName` TEXT, `taskCatgId` TEXT, `tskStageId` TEXT, `currentTask` INTEGER NOT NULL, `estHours` TEXT, `estDate` TEXT, `toUsers` TEXT, `ccUsers` TEXT, `startDate` TEXT, `endDate` TEXT, `taskStartTime` TEXT, `taskEndTime` TEXT, `recTypeId` TEXT, `everyTypeId` TEXT, `every` INTEGER NOT NULL, `datesList` TEXT, `weeksList` TEXT, `isGrpTask` INTEGER NOT NULL, `cmpUsersList` TEXT, PRIMARY KEY(`taskId`))");
        // Seventeen columns keyed by memberId. isComp is INTEGER NOT NULL here, whereas it is TEXT
        // in followup_list and attendance_punching and a nullable INTEGER in the task tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `member_list` (`memberId` TEXT NOT NULL, `fbMemberRefId` TEXT, `parentId` TEXT, `appType` INTEGER NOT NULL, `refId` TEXT, `toId` TEXT, `toName` TEXT, `designation` TEXT, `userId` TEXT, `ownerId` TEXT, `isSync` INTEGER NOT NULL, `status` TEXT, `memberType` TEXT, `memberStatus` TEXT, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, `isComp` INTEGER NOT NULL, PRIMARY KEY(`memberId`))");
        // Sixty-six columns keyed by followupId. _id is INTEGER NOT NULL without being the key, so
        // inserts must provide it. desc is backtick-quoted, and mDate is declared first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `followup_list` (`mDate` TEXT, `_id` INTEGER NOT NULL, `followupId` TEXT NOT NULL, `parentId` TEXT, `fbFollowUpRefId` TEXT, `appType` INTEGER NOT NULL, `refId` TEXT, `campaignId` TEXT, `isSync` INTEGER NOT NULL, `tokBoxConf` INTEGER NOT NULL, `bigBlueConf` INTEGER NOT NULL, `scheduleType` INTEGER NOT NULL, `assetUserId` TEXT, `userId` TEXT, `ownerId` TEXT, `remarks` TEXT, `followupType` TEXT, `stageId` TEXT, `modifiedBy` TEXT, `modifiedName` TEXT, `categoryId` TEXT, `subcategoryId` TEXT, `entryNote` TEXT, `nfcId` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `duration` TEXT, `callStartDate` TEXT, `callEndDate` TEXT, `lastUpdateTime` INTEGER NOT NULL, `diffTime` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `dailerId` TEXT, `dailerName` TEXT, `dialUserName` TEXT, `dialerUsers` TEXT, `workFBIds` TEXT, `workFBData` TEXT, `users` TEXT, `serverLatestTime` TEXT, `pcvcStatus` INTEGER NOT NULL, `merStatus` INTEGER NOT NULL, `fileType` INTEGER NOT NULL, `remiderTime` TEXT, `dueDate` TEXT, `stageMoved` TEXT, `followupStatus` INTEGER NOT NULL, `isComp` TEXT, `followupSubType` TEXT, `subDispositionId` TEXT, `lat` TEXT, `lang` TEXT, `assetHirec` TEXT, `estHours` TEXT, `mobileNumber` TEXT, `alternateNumber` TEXT, `desc` TEXT, `complete` INTEGER NOT NULL, `meetingType` INTEGER NOT NULL, `taskDate` TEXT, `isSelected` INTEGER NOT NULL, `provider` TEXT, `accuracy` TEXT, `agentReportId` TEXT, PRIMARY KEY(`followupId`))");
        // Nine columns keyed by notifyId, with every other column nullable. appType is TEXT, and
        // lastUpdateTime is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notifyId` TEXT NOT NULL, `refId` TEXT, `title` TEXT, `desc` TEXT, `url` TEXT, `appType` TEXT, `users` TEXT, `lastUpdateTime` INTEGER, `serverLatestTime` TEXT, PRIMARY KEY(`notifyId`))");
        // Eight columns keyed by mtId. sId and sortId are nullable integers, and the remaining
        // short-named columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conference_live_messages` (`sId` INTEGER, `sortId` INTEGER, `mtId` TEXT NOT NULL, `mId` TEXT, `isM` TEXT, `cName` TEXT, `pNo` TEXT, `uId` TEXT, PRIMARY KEY(`mtId`))");
        // Seventy-three columns keyed by ticketId. ticket_report lacks twelve of them (chatCount,
        // isSync, ticketContacts, appType, subcategoryIssueId, escalationTat, applicationId,
        // langId, isSelected, confType, vcStatus, VCMeetingId) and adds newUsers. fromId is TEXT
        // here but INTEGER in the task tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_list` (`count` INTEGER NOT NULL, `_id` INTEGER, `ticketId` TEXT NOT NULL, `chatCount` INTEGER NOT NULL, `isReport` INTEGER NOT NULL, `users` TEXT, `isSync` INTEGER NOT NULL, `ticketContacts` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `uniqTicketId` TEXT, `createdDate` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `ticketEscalationLevel` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL, `appType` INTEGER NOT NULL, `serverLatestTime` TEXT, `priority` TEXT, `categoryId` TEXT, `subcategoryId` TEXT, `subcategoryIssueId` TEXT, `remarks` TEXT, `stageId` TEXT, `tat` TEXT, `escalationTat` TEXT, `ownerId` TEXT, `projectId` TEXT, `ticketType` TEXT, `source` TEXT, `status` TEXT, `fromId` TEXT, `ticketStartTime` TEXT, `ticketEndTime` TEXT, `email` TEXT, `isOverdue` TEXT, `isSelfAssign` TEXT, `applicationId` TEXT, `langId` INTEGER NOT NULL, `createdName` TEXT, `modifiedName` TEXT, `name` TEXT, `number` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `mssg` TEXT, `fileType` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `currentTicket` INTEGER NOT NULL, `cmpUsersList` TEXT, `isComp` INTEGER, `startDate` TEXT, `endDate` TEXT, `recTypeId` TEXT, `everyTypeId` TEXT, `every` INTEGER NOT NULL, `datesList` TEXT, `weeksList` TEXT, `isGrpTask` INTEGER NOT NULL, `isTicketOrTask` INTEGER NOT NULL, `confType` INTEGER NOT NULL, `vcStatus` INTEGER NOT NULL, `parentId` TEXT, `parentTicketId` TEXT, `labelId` TEXT, `labelName` TEXT, `VCMeetingId` TEXT, `isGeoTag` INTEGER NOT NULL, `lat` TEXT, `lon` TEXT, `address` TEXT, PRIMARY KEY(`ticketId`))");
        // Sixty-two columns: 73 minus the twelve ticket_list-only columns plus newUsers.
        // ownerUserId and ticketEscalationLevel stay INTEGER NOT NULL, as in ticket_list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_report` (`count` INTEGER NOT NULL, `_id` INTEGER, `ticketId` TEXT NOT NULL, `isReport` INTEGER NOT NULL, `users` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `uniqTicketId` TEXT, `createdDate` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `ticketEscalationLevel` INTEGER NOT NULL, `ownerUserId` INTEGER NOT NULL, `isOverdue` TEXT, `isSelfAssign` TEXT, `serverLatestTime` TEXT, `priority` TEXT, `categoryId` TEXT, `subcategoryId` TEXT, `remarks` TEXT, `stageId` TEXT, `tat` TEXT, `ownerId` TEXT, `projectId` TEXT, `ticketType` TEXT, `source` TEXT, `status` TEXT, `fromId` TEXT, `ticketStartTime` TEXT, `ticketEndTime` TEXT, `email` TEXT, `createdName` TEXT, `modifiedName` TEXT, `newUsers` TEXT, `name` TEXT, `number` TEXT, `remoteFile` TEXT, `localFile` TEXT, `fileName` TEXT, `mssg` TEXT, `fileType` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `currentTicket` INTEGER NOT NULL, `cmpUsersList` TEXT, `isComp` INTEGER, `startDate` TEXT, `endDate` TEXT, `recTypeId` TEXT, `everyTypeId` TEXT, `every` INTEGER NOT NULL, `datesList` TEXT, `weeksList` TEXT, `isGrpTask` INTEGER NOT NULL, `isTicketOrTask` INTEGER NOT NULL, `parentId` TEXT, `parentTicketId` TEXT, `labelId` TEXT, `labelName` TEXT, `isGeoTag` INTEGER NOT NULL, `lat` TEXT, `lon` TEXT, `address` TEXT, PRIMARY KEY(`ticketId`))");
        // Five columns keyed by empId. Only empId and createdDate are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `frequent_hierarchy` (`empId` TEXT NOT NULL, `empName` TEXT, `contactNumber` TEXT, `designation` TEXT, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`empId`))");
        // Twenty-three columns keyed by campaignId. createdDate and schedDate are TEXT, while
        // count, status, isRead, isPresentation, isRecording and lastUpdateTime are NOT NULL
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vconference_list` (`campaignId` TEXT NOT NULL, `users` TEXT, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isPresentation` INTEGER NOT NULL, `isRecording` INTEGER NOT NULL, `vcBridgeNo` TEXT, `docId` TEXT, `userId` TEXT, `ownerId` TEXT, `modName` TEXT, `modMobile` TEXT, `modEmail` TEXT, `modDesig` TEXT, `createdDate` TEXT, `schedDate` TEXT, `agenda` TEXT, `meetingId` TEXT, `adminPass` TEXT, `attenPass` TEXT, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, PRIMARY KEY(`campaignId`))");
        // The key is mobile alone, so a second row with the same mobile, even with another
        // campaignId, collides with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vconference_members` (`mobile` TEXT NOT NULL, `status` INTEGER NOT NULL, `userId` TEXT, `name` TEXT, `email` TEXT, `campaignId` TEXT, `token` TEXT, PRIMARY KEY(`mobile`))");
        // Twenty-seven columns keyed by dialerId. _id is nullable, and the number lists and counts
        // such as totalNumbers are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `call_management` (`_id` INTEGER, `dialerId` TEXT NOT NULL, `dialerName` TEXT, `ownerId` TEXT, `userId` TEXT, `projectId` TEXT, `timeStamp` TEXT, `normalDialer` TEXT, `isSubFolder` TEXT, `isRead` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `status` INTEGER NOT NULL, `dialerList` TEXT, `totalNumbers` TEXT, `dialedNumbers` TEXT, `pendingNumbers` TEXT, `hierarchyTo` TEXT, `groupsTo` TEXT, `mobileNoTo` TEXT, `individualNoTo` TEXT, `hierarchyDAddTo` TEXT, `users` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, PRIMARY KEY(`dialerId`))");
        // Nineteen columns keyed by leaveReqId. fromDate and toDate are TEXT, and createdDate,
        // lastUpdateTime and isRead are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `leave_request` (`leaveReqId` TEXT NOT NULL, `users` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `inchargeUserId` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `serverLatestTime` TEXT, `leaveType` TEXT, `mdlId` TEXT, `panchayatiId` TEXT, `reason` TEXT, `ownerId` TEXT, `projectId` TEXT, `status` TEXT, `fromDate` TEXT, `toDate` TEXT, `leaveStatus` TEXT, PRIMARY KEY(`leaveReqId`))");
        // Twenty-two columns keyed by questionId. appVersion is TEXT while appVersionCode, osType
        // and osVersion are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forum_questions` (`questionId` TEXT NOT NULL, `ownerId` TEXT, `ownerName` TEXT, `projectId` TEXT, `userId` TEXT, `createdName` TEXT, `appId` TEXT, `title` TEXT, `note` TEXT, `remotePath` TEXT, `tag` TEXT, `deviceModel` TEXT, `appVersion` TEXT, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `osType` INTEGER NOT NULL, `osVersion` INTEGER NOT NULL, `appVersionCode` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `serverLatestTime` TEXT, `users` TEXT, PRIMARY KEY(`questionId`))");
        // Comments point to their question only by the nullable questionId value, since no foreign
        // key is declared. Deleting a question leaves its comment rows unless they are deleted
        // separately.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forum_comments` (`forumCommentId` TEXT NOT NULL, `adminUserId` TEXT, `questionId` TEXT, `userId` TEXT, `createdName` TEXT, `ownerId` TEXT, `ownerName` TEXT, `projectId` TEXT, `appId` TEXT, `title` TEXT, `note` TEXT, `remotePath` TEXT, `localFile` TEXT, `remoteFileName` TEXT, `deviceModel` TEXT, `appVersion` TEXT, `mediaType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `osType` INTEGER NOT NULL, `osVersion` INTEGER NOT NULL, `appVersionCode` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `users` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`forumCommentId`))");
        // Amounts and dates are stored as TEXT. lastUpdateTime, status, invoiceType and isSync are
        // the NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_invoice_list` (`fbInvoiceId` TEXT NOT NULL, `ownerId` TEXT, `spInvoiceId` TEXT, `invoiceRefId` TEXT, `invoiceDate` TEXT, `invoiceAmount` TEXT, `collAmt` TEXT, `customerId` TEXT, `customerName` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `createdDate` TEXT, `modifiedDate` TEXT, `promiseToPayDate` TEXT, `promiseToPayAmt` TEXT, `followupDate` TEXT, `ownerUserId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `invoiceType` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `users` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`fbInvoiceId`))");
        // fbInvoiceId is an ordinary nullable column here, with no foreign key to
        // new_invoice_list, so payment rows do not follow invoice deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_payment_list` (`fbPaymentId` TEXT NOT NULL, `fbInvoiceId` TEXT, `paidAmount` TEXT, `paidDate` TEXT, `paymentType` TEXT, `paidType` TEXT, `paymentRefId` TEXT, `remarks` TEXT, `userId` TEXT, `ownerId` TEXT, `lastUpdateTime` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `serverLatestTime` TEXT, PRIMARY KEY(`fbPaymentId`))");
        // Thirty-four columns keyed by partnerId. ownerUserId is TEXT here, like syvanor_list,
        // while the ticket and task tables declare it INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partner_list` (`partnerId` TEXT NOT NULL, `users` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `ownerUserId` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `isGeoTag` INTEGER NOT NULL, `serverLatestTime` TEXT, `designation` TEXT, `isPartner` TEXT, `fbPartnerId` TEXT, `ownerId` TEXT, `projectId` TEXT, `name` TEXT, `mobileNumber` TEXT, `altNumber` TEXT, `address` TEXT, `leadStageId` TEXT, `leadSource` TEXT, `appointmentDate` TEXT, `companyName` TEXT, `email` TEXT, `status` TEXT, `lat` TEXT, `lon` TEXT, `remarks` TEXT, `spUserId` TEXT, `salesUserId` TEXT, `createdName` TEXT, `modifiedName` TEXT, `labelId` TEXT, `labelName` TEXT, PRIMARY KEY(`partnerId`))");
        // accuracy is REAL NOT NULL here but TEXT in the other tables that have it. gap is also
        // REAL NOT NULL, while lat and lon remain TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gps_list` (`gpsId` TEXT NOT NULL, `type` INTEGER NOT NULL, `appType` INTEGER NOT NULL, `pointType` INTEGER NOT NULL, `netType` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `gap` REAL NOT NULL, `userId` TEXT, `ownerId` TEXT, `name` TEXT, `lat` TEXT, `lon` TEXT, `deviceId` TEXT, `provider` TEXT, `referId` TEXT, `dateTime` TEXT, PRIMARY KEY(`gpsId`))");
        // Fifteen columns keyed by grpContactId. groupStages and groupContacts are nullable TEXT,
        // and seven columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_group_mgmt_list` (`grpContactId` TEXT NOT NULL, `ownerId` TEXT, `projectId` TEXT, `userId` TEXT, `grpName` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, `isChatOrContactGroup` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `users` TEXT, `groupStages` TEXT, `groupContacts` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`grpContactId`))");
        // Twenty-one columns keyed by moduleId. The eight is-prefixed flags are nullable TEXT
        // rather than integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_module_generator` (`moduleId` TEXT NOT NULL, `ownerId` TEXT, `projectId` TEXT, `userId` TEXT, `moduleName` TEXT, `moduleRefId` TEXT, `createdDate` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `moduleType` INTEGER NOT NULL, `users` TEXT, `moduleStages` TEXT, `isAutoDialer` TEXT, `isChat` TEXT, `isForm` TEXT, `isVideo` TEXT, `isCallRecord` TEXT, `isGps` TEXT, `isMeetingMinutes` TEXT, `isStages` TEXT, `serverLatestTime` TEXT, PRIMARY KEY(`moduleId`))");
        // Room's own bookkeeping table. It is not among the 46 names used elsewhere, so
        // dropAllTables, clearAllTables and the tracker leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first string passed to RoomOpenHelper.
        // INSERT OR REPLACE keeps a single row under this fixed id, so running createAllTables
        // again overwrites it instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bd477fd5c72e803d82ba28be8ebce8f')");
      }

      // Drops every entity table during a destructive migration, then tells each registered
      // callback. RoomOpenHelper calls createAllTables afterwards, so every table must appear both
      // here and there.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drops run on a file where some tables were never created. Without it,
        // the first absent table would throw and stop the sequence.
        _db.execSQL("DROP TABLE IF EXISTS `app_install_report`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_messages_delivery_drill`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_live_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_report`");
        _db.execSQL("DROP TABLE IF EXISTS `ui_stats`");
        _db.execSQL("DROP TABLE IF EXISTS `ui_stats_report`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_group`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_messages_delivery`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_invite`");
        _db.execSQL("DROP TABLE IF EXISTS `attendance_punching`");
        _db.execSQL("DROP TABLE IF EXISTS `asset_gps`");
        _db.execSQL("DROP TABLE IF EXISTS `user_apps`");
        _db.execSQL("DROP TABLE IF EXISTS `event_list`");
        _db.execSQL("DROP TABLE IF EXISTS `event_memberList`");
        _db.execSQL("DROP TABLE IF EXISTS `event_poll`");
        _db.execSQL("DROP TABLE IF EXISTS `salesforce_campaign_list`");
        _db.execSQL("DROP TABLE IF EXISTS `speakers_list`");
        _db.execSQL("DROP TABLE IF EXISTS `scheduled_notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `syvanor_list`");
        _db.execSQL("DROP TABLE IF EXISTS `syvanor_report`");
        _db.execSQL("DROP TABLE IF EXISTS `followup_report_list`");
        _db.execSQL("DROP TABLE IF EXISTS `broadcast_list`");
        _db.execSQL("DROP TABLE IF EXISTS `kr_label_file_list`");
        _db.execSQL("DROP TABLE IF EXISTS `task_list`");
        _db.execSQL("DROP TABLE IF EXISTS `task_label`");
        _db.execSQL("DROP TABLE IF EXISTS `task_report`");
        _db.execSQL("DROP TABLE IF EXISTS `member_list`");
        _db.execSQL("DROP TABLE IF EXISTS `followup_list`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `conference_live_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_list`");
        _db.execSQL("DROP TABLE IF EXISTS `ticket_report`");
        _db.execSQL("DROP TABLE IF EXISTS `frequent_hierarchy`");
        _db.execSQL("DROP TABLE IF EXISTS `vconference_list`");
        _db.execSQL("DROP TABLE IF EXISTS `vconference_members`");
        _db.execSQL("DROP TABLE IF EXISTS `call_management`");
        _db.execSQL("DROP TABLE IF EXISTS `leave_request`");
        _db.execSQL("DROP TABLE IF EXISTS `forum_questions`");
        _db.execSQL("DROP TABLE IF EXISTS `forum_comments`");
        _db.execSQL("DROP TABLE IF EXISTS `new_invoice_list`");
        _db.execSQL("DROP TABLE IF EXISTS `new_payment_list`");
        _db.execSQL("DROP TABLE IF EXISTS `partner_list`");
        _db.execSQL("DROP TABLE IF EXISTS `gps_list`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_group_mgmt_list`");
        _db.execSQL("DROP TABLE IF EXISTS `dynamic_module_generator`");
        // Callbacks are told only after all drops have run, so a callback sees a database without
        // any entity table.
        if (mCallbacks != null) {
          // The size is read once before looping. A callback that adds to the list is not called
          // in this pass, and one that removes entries can make get throw
          // IndexOutOfBoundsException.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file, so callbacks here find
      // every table already created and can insert starting data.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open of the connection, after any creation or migration, and is what makes
      // the database usable by DAOs.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection first lets the tracker initialisation and any callback below work
        // through this database object.
        mDatabase = _db;
        // Sets up the invalidation tracker on this connection before user callbacks run, so
        // changes a callback writes can already be tracked.
        internalInitInvalidationTracker(_db);
        // The callback loop comes last, after mDatabase and the tracker are ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations are applied.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the content-sync triggers that Room uses for full-text search tables, so a
        // migration can alter tables without those triggers firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Has no work to do: no full-text search table is declared, so there are no triggers to
      // recreate after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the first 30 tables against the expected schema, then hands the other 16 to
      // validateRemainingTables. A false result carries a message, and RoomOpenHelper treats it as
      // a failed open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected app_install_report schema: a HashMap sized for its 6 columns and keyed by
        // column name, so the order of the put calls does not matter in the comparison.
        final HashMap<String, TableInfo.Column> _columnsAppInstallReport = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, declared type, notNull, position in the primary key, default
        // value and origin. userId is notNull with position 1, the single key column; every other
        // column uses 0. The default is null because no CREATE statement here declares DEFAULT.
        _columnsAppInstallReport.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // self is nullable TEXT in this table, matching its CREATE statement, while
        // chat_messages_delivery_drill expects INTEGER with notNull.
        _columnsAppInstallReport.put("self", new TableInfo.Column("self", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInstallReport.put("totalUsers", new TableInfo.Column("totalUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInstallReport.put("install", new TableInfo.Column("install", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInstallReport.put("notYetInstall", new TableInfo.Column("notYetInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInstallReport.put("unInstall", new TableInfo.Column("unInstall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, because the table declares no foreign keys or indices. The live table must
        // have none either for the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppInstallReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppInstallReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppInstallReport = new TableInfo("app_install_report", _columnsAppInstallReport, _foreignKeysAppInstallReport, _indicesAppInstallReport);
        final TableInfo _existingAppInstallReport = TableInfo.read(_db, "app_install_report");
        // Any difference fails here: a column's type, its notNull flag, its key position, or an
        // extra or absent column.
        if (!_infoAppInstallReport.equals(_existingAppInstallReport)) {
          // Returning at the first mismatch ends validation, so later tables are not checked and
          // only this table is reported. The message gives the table, a class name in parentheses
          // and both schemas as printed by TableInfo.
          return new RoomOpenHelper.ValidationResult(false, "app_install_report(jalvilia.roomdb.tables.AppInstallReportT).\n"
                  + " Expected:\n" + _infoAppInstallReport + "\n"
                  + " Found:\n" + _existingAppInstallReport);
        }
        // Expected chat_messages_delivery_drill: 5 columns, all notNull, with userId the only key
        // column at position 1 and self declared INTEGER.
        final HashMap<String, TableInfo.Column> _columnsChatMessagesDeliveryDrill = new HashMap<String, TableInfo.Column>(5);
        _columnsChatMessagesDeliveryDrill.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDeliveryDrill.put("self", new TableInfo.Column("self", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDeliveryDrill.put("totalUsers", new TableInfo.Column("totalUsers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDeliveryDrill.put("delivered", new TableInfo.Column("delivered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDeliveryDrill.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessagesDeliveryDrill = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessagesDeliveryDrill = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessagesDeliveryDrill = new TableInfo("chat_messages_delivery_drill", _columnsChatMessagesDeliveryDrill, _foreignKeysChatMessagesDeliveryDrill, _indicesChatMessagesDeliveryDrill);
        final TableInfo _existingChatMessagesDeliveryDrill = TableInfo.read(_db, "chat_messages_delivery_drill");
        if (!_infoChatMessagesDeliveryDrill.equals(_existingChatMessagesDeliveryDrill)) {
          // The text in parentheses names a class, not the table, so the table name before it is
          // what identifies the failing table.
          return new RoomOpenHelper.ValidationResult(false, "chat_messages_delivery_drill(jalvilia.roomdb.tables.ChatDeliveryDrillReportT).\n"
                  + " Expected:\n" + _infoChatMessagesDeliveryDrill + "\n"
                  + " Found:\n" + _existingChatMessagesDeliveryDrill);
        }
        // Expected chat_messages: 36 columns, with chatId the key at position 1. The 12 integer
        // columns are notNull, and every TEXT column, isSync included, is nullable.
        final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(36);
        _columnsChatMessages.put("isGrp", new TableInfo.Column("isGrp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("stId", new TableInfo.Column("stId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // acceptBlockId is expected only in chat_messages among the three chat message tables.
        // Adding it to chat_live_messages would require both that table's CREATE statement and its
        // map to change.
        _columnsChatMessages.put("acceptBlockId", new TableInfo.Column("acceptBlockId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("replyChatType", new TableInfo.Column("replyChatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("grpCount", new TableInfo.Column("grpCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("linkId", new TableInfo.Column("linkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("liveAgentId", new TableInfo.Column("liveAgentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("toName", new TableInfo.Column("toName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("isSync", new TableInfo.Column("isSync", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // broadcastId and the old-prefixed columns below are part of this map alone, so a file
        // whose chat_messages lacks any of them fails here.
        _columnsChatMessages.put("broadcastId", new TableInfo.Column("broadcastId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("oldPersonName", new TableInfo.Column("oldPersonName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("oldMssg", new TableInfo.Column("oldMssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("oldChatId", new TableInfo.Column("oldChatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("oldRemoteFile", new TableInfo.Column("oldRemoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("oldFileName", new TableInfo.Column("oldFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(_db, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_messages(jalvilia.roomdb.tables.ChatNT).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        // Expected chat_live_messages: 27 columns, the chat_messages set minus acceptBlockId,
        // replyChatType, broadcastId, serverLatestTime and the five old-prefixed columns.
        final HashMap<String, TableInfo.Column> _columnsChatLiveMessages = new HashMap<String, TableInfo.Column>(27);
        _columnsChatLiveMessages.put("isGrp", new TableInfo.Column("isGrp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("stId", new TableInfo.Column("stId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("grpCount", new TableInfo.Column("grpCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("linkId", new TableInfo.Column("linkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("liveAgentId", new TableInfo.Column("liveAgentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("toName", new TableInfo.Column("toName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("isSync", new TableInfo.Column("isSync", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatLiveMessages.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatLiveMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatLiveMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatLiveMessages = new TableInfo("chat_live_messages", _columnsChatLiveMessages, _foreignKeysChatLiveMessages, _indicesChatLiveMessages);
        final TableInfo _existingChatLiveMessages = TableInfo.read(_db, "chat_live_messages");
        if (!_infoChatLiveMessages.equals(_existingChatLiveMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_live_messages(jalvilia.roomdb.tables.ChatLiveMssgT).\n"
                  + " Expected:\n" + _infoChatLiveMessages + "\n"
                  + " Found:\n" + _existingChatLiveMessages);
        }
        // Expected chat_report: 26 columns, the chat_live_messages set without grpCount, keyed by
        // chatId.
        final HashMap<String, TableInfo.Column> _columnsChatReport = new HashMap<String, TableInfo.Column>(26);
        _columnsChatReport.put("isGrp", new TableInfo.Column("isGrp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("stId", new TableInfo.Column("stId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("linkType", new TableInfo.Column("linkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("linkId", new TableInfo.Column("linkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("liveAgentId", new TableInfo.Column("liveAgentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("toName", new TableInfo.Column("toName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("isSync", new TableInfo.Column("isSync", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatReport.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatReport = new TableInfo("chat_report", _columnsChatReport, _foreignKeysChatReport, _indicesChatReport);
        final TableInfo _existingChatReport = TableInfo.read(_db, "chat_report");
        if (!_infoChatReport.equals(_existingChatReport)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_report(jalvilia.roomdb.tables.ChatReportT).\n"
                  + " Expected:\n" + _infoChatReport + "\n"
                  + " Found:\n" + _existingChatReport);
        }
        // Expected ui_stats: 9 columns. statsId is the key, and the three time integers are
        // notNull.
        final HashMap<String, TableInfo.Column> _columnsUiStats = new HashMap<String, TableInfo.Column>(9);
        _columnsUiStats.put("statsId", new TableInfo.Column("statsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStats.put("dateTimeIn", new TableInfo.Column("dateTimeIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStats.put("dateTimeOut", new TableInfo.Column("dateTimeOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStats.put("differTime", new TableInfo.Column("differTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStats.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStats.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStats.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStats.put("uiTag", new TableInfo.Column("uiTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStats.put("tagDate", new TableInfo.Column("tagDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUiStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUiStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUiStats = new TableInfo("ui_stats", _columnsUiStats, _foreignKeysUiStats, _indicesUiStats);
        final TableInfo _existingUiStats = TableInfo.read(_db, "ui_stats");
        if (!_infoUiStats.equals(_existingUiStats)) {
          return new RoomOpenHelper.ValidationResult(false, "ui_stats(jalvilia.roomdb.tables.UIStatsT).\n"
                  + " Expected:\n" + _infoUiStats + "\n"
                  + " Found:\n" + _existingUiStats);
        }
        // Same column map contents as ui_stats. Only the table name passed to TableInfo and the
        // class named in the message differ.
        final HashMap<String, TableInfo.Column> _columnsUiStatsReport = new HashMap<String, TableInfo.Column>(9);
        _columnsUiStatsReport.put("statsId", new TableInfo.Column("statsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStatsReport.put("dateTimeIn", new TableInfo.Column("dateTimeIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStatsReport.put("dateTimeOut", new TableInfo.Column("dateTimeOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStatsReport.put("differTime", new TableInfo.Column("differTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStatsReport.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStatsReport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStatsReport.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStatsReport.put("uiTag", new TableInfo.Column("uiTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUiStatsReport.put("tagDate", new TableInfo.Column("tagDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUiStatsReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUiStatsReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUiStatsReport = new TableInfo("ui_stats_report", _columnsUiStatsReport, _foreignKeysUiStatsReport, _indicesUiStatsReport);
        final TableInfo _existingUiStatsReport = TableInfo.read(_db, "ui_stats_report");
        if (!_infoUiStatsReport.equals(_existingUiStatsReport)) {
          return new RoomOpenHelper.ValidationResult(false, "ui_stats_report(jalvilia.roomdb.tables.UIStatsReportT).\n"
                  + " Expected:\n" + _infoUiStatsReport + "\n"
                  + " Found:\n" + _existingUiStatsReport);
        }
        // Expected chat_group: 16 columns keyed by groupId. Six integers are notNull and nine TEXT
        // columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsChatGroup = new HashMap<String, TableInfo.Column>(16);
        _columnsChatGroup.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("isRoomChat", new TableInfo.Column("isRoomChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("contactsCount", new TableInfo.Column("contactsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("ivrShortCode", new TableInfo.Column("ivrShortCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("isDynamic", new TableInfo.Column("isDynamic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("wmGroupId", new TableInfo.Column("wmGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatGroup.put("adminsList", new TableInfo.Column("adminsList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatGroup = new TableInfo("chat_group", _columnsChatGroup, _foreignKeysChatGroup, _indicesChatGroup);
        final TableInfo _existingChatGroup = TableInfo.read(_db, "chat_group");
        if (!_infoChatGroup.equals(_existingChatGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_group(jalvilia.roomdb.tables.ChatGroupT).\n"
                  + " Expected:\n" + _infoChatGroup + "\n"
                  + " Found:\n" + _existingChatGroup);
        }
        // Expected chat_messages_delivery: the key is chatDelId at position 1, while chatId is
        // nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsChatMessagesDelivery = new HashMap<String, TableInfo.Column>(10);
        _columnsChatMessagesDelivery.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDelivery.put("chatDelId", new TableInfo.Column("chatDelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDelivery.put("stId", new TableInfo.Column("stId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDelivery.put("isGrp", new TableInfo.Column("isGrp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDelivery.put("grpCount", new TableInfo.Column("grpCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDelivery.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDelivery.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDelivery.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDelivery.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessagesDelivery.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessagesDelivery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessagesDelivery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessagesDelivery = new TableInfo("chat_messages_delivery", _columnsChatMessagesDelivery, _foreignKeysChatMessagesDelivery, _indicesChatMessagesDelivery);
        final TableInfo _existingChatMessagesDelivery = TableInfo.read(_db, "chat_messages_delivery");
        if (!_infoChatMessagesDelivery.equals(_existingChatMessagesDelivery)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_messages_delivery(jalvilia.roomdb.tables.ChatDeliveryStatusT).\n"
                  + " Expected:\n" + _infoChatMessagesDelivery + "\n"
                  + " Found:\n" + _existingChatMessagesDelivery);
        }
        // Expected chat_invite: 9 columns. Besides the key, only inviteStatus is notNull.
        final HashMap<String, TableInfo.Column> _columnsChatInvite = new HashMap<String, TableInfo.Column>(9);
        _columnsChatInvite.put("chatInviteId", new TableInfo.Column("chatInviteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInvite.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInvite.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInvite.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInvite.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInvite.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInvite.put("inviteUsers", new TableInfo.Column("inviteUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInvite.put("inviteStatus", new TableInfo.Column("inviteStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatInvite.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatInvite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatInvite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatInvite = new TableInfo("chat_invite", _columnsChatInvite, _foreignKeysChatInvite, _indicesChatInvite);
        final TableInfo _existingChatInvite = TableInfo.read(_db, "chat_invite");
        if (!_infoChatInvite.equals(_existingChatInvite)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_invite(jalvilia.roomdb.tables.ChatInviteT).\n"
                  + " Expected:\n" + _infoChatInvite + "\n"
                  + " Found:\n" + _existingChatInvite);
        }
        // Expected attendance_punching: 30 columns. _id is notNull with key position 0, matching
        // its NOT NULL declaration without PRIMARY KEY.
        final HashMap<String, TableInfo.Column> _columnsAttendancePunching = new HashMap<String, TableInfo.Column>(30);
        _columnsAttendancePunching.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // attendanceId carries position 1, the only key column, even though it is declared after
        // users and _id.
        _columnsAttendancePunching.put("attendanceId", new TableInfo.Column("attendanceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("assertId", new TableInfo.Column("assertId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("assetUserId", new TableInfo.Column("assetUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("fbAttendanceId", new TableInfo.Column("fbAttendanceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("assertName", new TableInfo.Column("assertName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("assertAddress", new TableInfo.Column("assertAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("assertTime", new TableInfo.Column("assertTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("logoutTime", new TableInfo.Column("logoutTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("assertType", new TableInfo.Column("assertType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("assertTypeId", new TableInfo.Column("assertTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("publicIp", new TableInfo.Column("publicIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("macId", new TableInfo.Column("macId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("nfcId", new TableInfo.Column("nfcId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("isComp", new TableInfo.Column("isComp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendancePunching.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendancePunching = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttendancePunching = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendancePunching = new TableInfo("attendance_punching", _columnsAttendancePunching, _foreignKeysAttendancePunching, _indicesAttendancePunching);
        final TableInfo _existingAttendancePunching = TableInfo.read(_db, "attendance_punching");
        if (!_infoAttendancePunching.equals(_existingAttendancePunching)) {
          return new RoomOpenHelper.ValidationResult(false, "attendance_punching(attendance.roomdb.tables.AttendancePunchListT).\n"
                  + " Expected:\n" + _infoAttendancePunching + "\n"
                  + " Found:\n" + _existingAttendancePunching);
        }
        // The variables are named EltaBex, but the table checked is asset_gps. It has 35 columns,
        // with assetId the key at position 1 even though it is declared near the end.
        final HashMap<String, TableInfo.Column> _columnsEltaBex = new HashMap<String, TableInfo.Column>(35);
        _columnsEltaBex.put("assetUserId", new TableInfo.Column("assetUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("docId", new TableInfo.Column("docId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("assetName", new TableInfo.Column("assetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("assetAddress", new TableInfo.Column("assetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("fbAssetId", new TableInfo.Column("fbAssetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("publicIp", new TableInfo.Column("publicIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("macId", new TableInfo.Column("macId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("assetNote", new TableInfo.Column("assetNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("assetHirec", new TableInfo.Column("assetHirec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("assetTypeId", new TableInfo.Column("assetTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("assetType", new TableInfo.Column("assetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("assetTime", new TableInfo.Column("assetTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("notificationstatus", new TableInfo.Column("notificationstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("nfcId", new TableInfo.Column("nfcId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // _id and appType are expected as nullable integers here, while attendance_punching
        // expects a notNull _id.
        _columnsEltaBex.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("appType", new TableInfo.Column("appType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEltaBex.put("commonAsset", new TableInfo.Column("commonAsset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEltaBex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEltaBex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEltaBex = new TableInfo("asset_gps", _columnsEltaBex, _foreignKeysEltaBex, _indicesEltaBex);
        final TableInfo _existingEltaBex = TableInfo.read(_db, "asset_gps");
        if (!_infoEltaBex.equals(_existingEltaBex)) {
          return new RoomOpenHelper.ValidationResult(false, "asset_gps(attendance.roomdb.tables.EltaBexT).\n"
                  + " Expected:\n" + _infoEltaBex + "\n"
                  + " Found:\n" + _existingEltaBex);
        }
        // Expected user_apps: 18 columns. appId is the key, seven integers are notNull, and ten
        // TEXT columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsUserApps = new HashMap<String, TableInfo.Column>(18);
        _columnsUserApps.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("dOrder", new TableInfo.Column("dOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("actionType", new TableInfo.Column("actionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("defaultStatus", new TableInfo.Column("defaultStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("isRecording", new TableInfo.Column("isRecording", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("isGps", new TableInfo.Column("isGps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("mobIcon", new TableInfo.Column("mobIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("appDesc", new TableInfo.Column("appDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("isActive", new TableInfo.Column("isActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("instalType", new TableInfo.Column("instalType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("appLink", new TableInfo.Column("appLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("webIcon", new TableInfo.Column("webIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("appCategory", new TableInfo.Column("appCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserApps.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserApps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserApps = new TableInfo("user_apps", _columnsUserApps, _foreignKeysUserApps, _indicesUserApps);
        final TableInfo _existingUserApps = TableInfo.read(_db, "user_apps");
        if (!_infoUserApps.equals(_existingUserApps)) {
          return new RoomOpenHelper.ValidationResult(false, "user_apps(jalvilia.roomdb.tables.AppsListT).\n"
                  + " Expected:\n" + _infoUserApps + "\n"
                  + " Found:\n" + _existingUserApps);
        }
        // Expected event_list: 34 columns. lan and log are notNull REAL, and the date columns,
        // lastUpdateTime included, are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsEventList = new HashMap<String, TableInfo.Column>(34);
        _columnsEventList.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("eventDescription", new TableInfo.Column("eventDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("recurringType", new TableInfo.Column("recurringType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("forumName", new TableInfo.Column("forumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("eventLocation", new TableInfo.Column("eventLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("venue", new TableInfo.Column("venue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("evenTitle", new TableInfo.Column("evenTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("eventStatus", new TableInfo.Column("eventStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("microSiteLink", new TableInfo.Column("microSiteLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("krLink", new TableInfo.Column("krLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("conclusionLink", new TableInfo.Column("conclusionLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("uploadLink", new TableInfo.Column("uploadLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("lan", new TableInfo.Column("lan", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("log", new TableInfo.Column("log", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("moderators", new TableInfo.Column("moderators", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key Participants must keep its capital P. HashMap keys are case-sensitive, so
        // any other spelling would not equal the name read back from the file.
        _columnsEventList.put("Participants", new TableInfo.Column("Participants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("speakers", new TableInfo.Column("speakers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventList = new TableInfo("event_list", _columnsEventList, _foreignKeysEventList, _indicesEventList);
        final TableInfo _existingEventList = TableInfo.read(_db, "event_list");
        if (!_infoEventList.equals(_existingEventList)) {
          return new RoomOpenHelper.ValidationResult(false, "event_list(event.roomdb.tables.EventT).\n"
                  + " Expected:\n" + _infoEventList + "\n"
                  + " Found:\n" + _existingEventList);
        }
        // Expected event_memberList: 20 columns. Only memberId and status are notNull, and the
        // mixed-case table name is passed unchanged to TableInfo.read.
        final HashMap<String, TableInfo.Column> _columnsEventMemberList = new HashMap<String, TableInfo.Column>(20);
        _columnsEventMemberList.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("handrise", new TableInfo.Column("handrise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("notificationBefore", new TableInfo.Column("notificationBefore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("nomineName", new TableInfo.Column("nomineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("nomineContact", new TableInfo.Column("nomineContact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("nomineEmail", new TableInfo.Column("nomineEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("nomineDesg", new TableInfo.Column("nomineDesg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("memberType", new TableInfo.Column("memberType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("attendanceType", new TableInfo.Column("attendanceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("handriseDate", new TableInfo.Column("handriseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventMemberList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventMemberList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventMemberList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventMemberList = new TableInfo("event_memberList", _columnsEventMemberList, _foreignKeysEventMemberList, _indicesEventMemberList);
        final TableInfo _existingEventMemberList = TableInfo.read(_db, "event_memberList");
        if (!_infoEventMemberList.equals(_existingEventMemberList)) {
          return new RoomOpenHelper.ValidationResult(false, "event_memberList(event.roomdb.tables.EventMembersT).\n"
                  + " Expected:\n" + _infoEventMemberList + "\n"
                  + " Found:\n" + _existingEventMemberList);
        }
        // Expected event_poll: 18 columns, keyed by pollId, with status the only other notNull
        // column.
        final HashMap<String, TableInfo.Column> _columnsEventPoll = new HashMap<String, TableInfo.Column>(18);
        _columnsEventPoll.put("pollId", new TableInfo.Column("pollId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("runing", new TableInfo.Column("runing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("pollQ", new TableInfo.Column("pollQ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("option1", new TableInfo.Column("option1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("option2", new TableInfo.Column("option2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("option3", new TableInfo.Column("option3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("option4", new TableInfo.Column("option4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("option1Result", new TableInfo.Column("option1Result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("option2Result", new TableInfo.Column("option2Result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("option3Result", new TableInfo.Column("option3Result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("option4Result", new TableInfo.Column("option4Result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventPoll.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventPoll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventPoll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventPoll = new TableInfo("event_poll", _columnsEventPoll, _foreignKeysEventPoll, _indicesEventPoll);
        final TableInfo _existingEventPoll = TableInfo.read(_db, "event_poll");
        if (!_infoEventPoll.equals(_existingEventPoll)) {
          return new RoomOpenHelper.ValidationResult(false, "event_poll(event.roomdb.tables.PollT).\n"
                  + " Expected:\n" + _infoEventPoll + "\n"
                  + " Found:\n" + _existingEventPoll);
        }
        // Expected schema for this 7-column table. Id is the key, the two capitalised date columns
        // are notNull integers, and the map keys keep their capital letters.
        final HashMap<String, TableInfo.Column> _columnsSalesforceCampaignList = new HashMap<String, TableInfo.Column>(7);
        _columnsSalesforceCampaignList.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesforceCampaignList.put("CreatedDate", new TableInfo.Column("CreatedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesforceCampaignList.put("LastModifiedDate", new TableInfo.Column("LastModifiedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesforceCampaignList.put("IsDeleted", new TableInfo.Column("IsDeleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesforceCampaignList.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesforceCampaignList.put("cmpStatus", new TableInfo.Column("cmpStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesforceCampaignList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesforceCampaignList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesforceCampaignList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesforceCampaignList = new TableInfo("salesforce_campaign_list", _columnsSalesforceCampaignList, _foreignKeysSalesforceCampaignList, _indicesSalesforceCampaignList);
        final TableInfo _existingSalesforceCampaignList = TableInfo.read(_db, "salesforce_campaign_list");
        if (!_infoSalesforceCampaignList.equals(_existingSalesforceCampaignList)) {
          return new RoomOpenHelper.ValidationResult(false, "salesforce_campaign_list(event.roomdb.tables.EventCampaignsT).\n"
                  + " Expected:\n" + _infoSalesforceCampaignList + "\n"
                  + " Found:\n" + _existingSalesforceCampaignList);
        }
        // Expected speakers_list: 8 columns keyed by fbSpeakerId, with status and lastUpdateTime
        // notNull.
        final HashMap<String, TableInfo.Column> _columnsSpeakersList = new HashMap<String, TableInfo.Column>(8);
        _columnsSpeakersList.put("fbSpeakerId", new TableInfo.Column("fbSpeakerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakersList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakersList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakersList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakersList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakersList.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakersList.put("userImg", new TableInfo.Column("userImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpeakersList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpeakersList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpeakersList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpeakersList = new TableInfo("speakers_list", _columnsSpeakersList, _foreignKeysSpeakersList, _indicesSpeakersList);
        final TableInfo _existingSpeakersList = TableInfo.read(_db, "speakers_list");
        if (!_infoSpeakersList.equals(_existingSpeakersList)) {
          return new RoomOpenHelper.ValidationResult(false, "speakers_list(event.roomdb.tables.SpeakersT).\n"
                  + " Expected:\n" + _infoSpeakersList + "\n"
                  + " Found:\n" + _existingSpeakersList);
        }
        // Expected scheduled_notifications: 9 columns. lastUpdateTime is an INTEGER with notNull
        // false here, and appType is a notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsScheduledNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsScheduledNotifications.put("notifyId", new TableInfo.Column("notifyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("performAt", new TableInfo.Column("performAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledNotifications = new TableInfo("scheduled_notifications", _columnsScheduledNotifications, _foreignKeysScheduledNotifications, _indicesScheduledNotifications);
        final TableInfo _existingScheduledNotifications = TableInfo.read(_db, "scheduled_notifications");
        if (!_infoScheduledNotifications.equals(_existingScheduledNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "scheduled_notifications(event.roomdb.tables.ScheduleNotificationT).\n"
                  + " Expected:\n" + _infoScheduledNotifications + "\n"
                  + " Found:\n" + _existingScheduledNotifications);
        }
        // Expected syvanor_list: 80 columns. leadId is the key, _id is a nullable INTEGER at
        // position 0, and isSync and stageApproved are notNull integers absent from
        // syvanor_report.
        final HashMap<String, TableInfo.Column> _columnsSyvanorList = new HashMap<String, TableInfo.Column>(80);
        _columnsSyvanorList.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("leadId", new TableInfo.Column("leadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("custType", new TableInfo.Column("custType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("stageApproved", new TableInfo.Column("stageApproved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("leadContacts", new TableInfo.Column("leadContacts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("pcvcStatus", new TableInfo.Column("pcvcStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("merStatus", new TableInfo.Column("merStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("policyId", new TableInfo.Column("policyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("pcvcSummary", new TableInfo.Column("pcvcSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("merSummary", new TableInfo.Column("merSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("epiID", new TableInfo.Column("epiID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("isCustomer", new TableInfo.Column("isCustomer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("fbLeadId", new TableInfo.Column("fbLeadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("poolCreator", new TableInfo.Column("poolCreator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("altNumber", new TableInfo.Column("altNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("leadStageId", new TableInfo.Column("leadStageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("leadSource", new TableInfo.Column("leadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("appointmentDate", new TableInfo.Column("appointmentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("leadData", new TableInfo.Column("leadData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("labelId", new TableInfo.Column("labelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("prospectId", new TableInfo.Column("prospectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("isGeoTag", new TableInfo.Column("isGeoTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("leadType", new TableInfo.Column("leadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("promiseToPayDate", new TableInfo.Column("promiseToPayDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("promiseToPayAmt", new TableInfo.Column("promiseToPayAmt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("followupDate", new TableInfo.Column("followupDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("expectStage", new TableInfo.Column("expectStage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("expectStageDate", new TableInfo.Column("expectStageDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("companyType", new TableInfo.Column("companyType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("solutionsOffered", new TableInfo.Column("solutionsOffered", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("customDesc", new TableInfo.Column("customDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("leadPriority", new TableInfo.Column("leadPriority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("managementRemarks", new TableInfo.Column("managementRemarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("unitPrice", new TableInfo.Column("unitPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("projectPrice", new TableInfo.Column("projectPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("probabilityClosure", new TableInfo.Column("probabilityClosure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("urgency", new TableInfo.Column("urgency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("leadScore", new TableInfo.Column("leadScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("leadScoreAvg", new TableInfo.Column("leadScoreAvg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("estStartLicences", new TableInfo.Column("estStartLicences", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("expcBillingStartTime", new TableInfo.Column("expcBillingStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("potential_users", new TableInfo.Column("potential_users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("customsTimeline", new TableInfo.Column("customsTimeline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorList.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyvanorList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyvanorList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyvanorList = new TableInfo("syvanor_list", _columnsSyvanorList, _foreignKeysSyvanorList, _indicesSyvanorList);
        final TableInfo _existingSyvanorList = TableInfo.read(_db, "syvanor_list");
        if (!_infoSyvanorList.equals(_existingSyvanorList)) {
          return new RoomOpenHelper.ValidationResult(false, "syvanor_list(syvanor.roomdb.tables.LeadListT).\n"
                  + " Expected:\n" + _infoSyvanorList + "\n"
                  + " Found:\n" + _existingSyvanorList);
        }
        // Expected syvanor_report: 78 columns. The put order follows its CREATE statement, with
        // the file columns after customsTimeline, and that order has no effect because the map is
        // keyed by name.
        final HashMap<String, TableInfo.Column> _columnsSyvanorReport = new HashMap<String, TableInfo.Column>(78);
        _columnsSyvanorReport.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("leadId", new TableInfo.Column("leadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("custType", new TableInfo.Column("custType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("leadContacts", new TableInfo.Column("leadContacts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("pcvcStatus", new TableInfo.Column("pcvcStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("merStatus", new TableInfo.Column("merStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("policyId", new TableInfo.Column("policyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("pcvcSummary", new TableInfo.Column("pcvcSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("merSummary", new TableInfo.Column("merSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("epiID", new TableInfo.Column("epiID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("isCustomer", new TableInfo.Column("isCustomer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("fbLeadId", new TableInfo.Column("fbLeadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("poolCreator", new TableInfo.Column("poolCreator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("altNumber", new TableInfo.Column("altNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("leadStageId", new TableInfo.Column("leadStageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("leadSource", new TableInfo.Column("leadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("appointmentDate", new TableInfo.Column("appointmentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("leadData", new TableInfo.Column("leadData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("labelId", new TableInfo.Column("labelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("prospectId", new TableInfo.Column("prospectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("isGeoTag", new TableInfo.Column("isGeoTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("leadType", new TableInfo.Column("leadType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("promiseToPayDate", new TableInfo.Column("promiseToPayDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("promiseToPayAmt", new TableInfo.Column("promiseToPayAmt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("followupDate", new TableInfo.Column("followupDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("expectStage", new TableInfo.Column("expectStage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("expectStageDate", new TableInfo.Column("expectStageDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("companyType", new TableInfo.Column("companyType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("solutionsOffered", new TableInfo.Column("solutionsOffered", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("customDesc", new TableInfo.Column("customDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("leadPriority", new TableInfo.Column("leadPriority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("managementRemarks", new TableInfo.Column("managementRemarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("unitPrice", new TableInfo.Column("unitPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("projectPrice", new TableInfo.Column("projectPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("probabilityClosure", new TableInfo.Column("probabilityClosure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("urgency", new TableInfo.Column("urgency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("leadScore", new TableInfo.Column("leadScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("leadScoreAvg", new TableInfo.Column("leadScoreAvg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("estStartLicences", new TableInfo.Column("estStartLicences", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("expcBillingStartTime", new TableInfo.Column("expcBillingStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("potential_users", new TableInfo.Column("potential_users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("customsTimeline", new TableInfo.Column("customsTimeline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyvanorReport.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyvanorReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyvanorReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyvanorReport = new TableInfo("syvanor_report", _columnsSyvanorReport, _foreignKeysSyvanorReport, _indicesSyvanorReport);
        final TableInfo _existingSyvanorReport = TableInfo.read(_db, "syvanor_report");
        if (!_infoSyvanorReport.equals(_existingSyvanorReport)) {
          return new RoomOpenHelper.ValidationResult(false, "syvanor_report(syvanor.roomdb.tables.LeadReportT).\n"
                  + " Expected:\n" + _infoSyvanorReport + "\n"
                  + " Found:\n" + _existingSyvanorReport);
        }
        // Expected followup_report_list: 44 columns keyed by followupId. _id is nullable, and
        // isMissed is a notNull INTEGER found in no other map.
        final HashMap<String, TableInfo.Column> _columnsFollowupReportList = new HashMap<String, TableInfo.Column>(44);
        _columnsFollowupReportList.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("followupId", new TableInfo.Column("followupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("tokBoxConf", new TableInfo.Column("tokBoxConf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("bigBlueConf", new TableInfo.Column("bigBlueConf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("mDate", new TableInfo.Column("mDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("followupType", new TableInfo.Column("followupType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("stageId", new TableInfo.Column("stageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("diffTime", new TableInfo.Column("diffTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("pcvcStatus", new TableInfo.Column("pcvcStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("merStatus", new TableInfo.Column("merStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("followupStatus", new TableInfo.Column("followupStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("isMissed", new TableInfo.Column("isMissed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("remiderTime", new TableInfo.Column("remiderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("isComp", new TableInfo.Column("isComp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("followupSubType", new TableInfo.Column("followupSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("estHours", new TableInfo.Column("estHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("alternateNumber", new TableInfo.Column("alternateNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("meetingType", new TableInfo.Column("meetingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("taskDate", new TableInfo.Column("taskDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupReportList.put("agentReportId", new TableInfo.Column("agentReportId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowupReportList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowupReportList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowupReportList = new TableInfo("followup_report_list", _columnsFollowupReportList, _foreignKeysFollowupReportList, _indicesFollowupReportList);
        final TableInfo _existingFollowupReportList = TableInfo.read(_db, "followup_report_list");
        if (!_infoFollowupReportList.equals(_existingFollowupReportList)) {
          return new RoomOpenHelper.ValidationResult(false, "followup_report_list(syvanor.roomdb.tables.LorlaNoReportT).\n"
                  + " Expected:\n" + _infoFollowupReportList + "\n"
                  + " Found:\n" + _existingFollowupReportList);
        }
        // Expected broadcast_list: 24 columns keyed by campaignId. createdDate is nullable TEXT,
        // and nine columns are notNull.
        final HashMap<String, TableInfo.Column> _columnsBroadcastList = new HashMap<String, TableInfo.Column>(24);
        _columnsBroadcastList.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("delivery", new TableInfo.Column("delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("toAdmin", new TableInfo.Column("toAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("docId", new TableInfo.Column("docId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("desig", new TableInfo.Column("desig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("mobileTo", new TableInfo.Column("mobileTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("groupsTo", new TableInfo.Column("groupsTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("hierarchyTo", new TableInfo.Column("hierarchyTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("adminList", new TableInfo.Column("adminList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("poll", new TableInfo.Column("poll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("camType", new TableInfo.Column("camType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("fType", new TableInfo.Column("fType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBroadcastList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBroadcastList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBroadcastList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBroadcastList = new TableInfo("broadcast_list", _columnsBroadcastList, _foreignKeysBroadcastList, _indicesBroadcastList);
        final TableInfo _existingBroadcastList = TableInfo.read(_db, "broadcast_list");
        if (!_infoBroadcastList.equals(_existingBroadcastList)) {
          return new RoomOpenHelper.ValidationResult(false, "broadcast_list(privovio.roomdb.tables.BroadcastT).\n"
                  + " Expected:\n" + _infoBroadcastList + "\n"
                  + " Found:\n" + _existingBroadcastList);
        }
        // Expected kr_label_file_list: 32 columns keyed by labelFileId, with nine notNull columns
        // including isRead and lastUpdateTime.
        final HashMap<String, TableInfo.Column> _columnsKrLabelFileList = new HashMap<String, TableInfo.Column>(32);
        _columnsKrLabelFileList.put("labelFileId", new TableInfo.Column("labelFileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("publishedDate", new TableInfo.Column("publishedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("mediaList", new TableInfo.Column("mediaList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("articleFileType", new TableInfo.Column("articleFileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("downUrl", new TableInfo.Column("downUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("serURL", new TableInfo.Column("serURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("article", new TableInfo.Column("article", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("fileHtml", new TableInfo.Column("fileHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("articleUrl", new TableInfo.Column("articleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKrLabelFileList.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKrLabelFileList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKrLabelFileList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKrLabelFileList = new TableInfo("kr_label_file_list", _columnsKrLabelFileList, _foreignKeysKrLabelFileList, _indicesKrLabelFileList);
        final TableInfo _existingKrLabelFileList = TableInfo.read(_db, "kr_label_file_list");
        if (!_infoKrLabelFileList.equals(_existingKrLabelFileList)) {
          return new RoomOpenHelper.ValidationResult(false, "kr_label_file_list(privovio.roomdb.tables.LabelFileT).\n"
                  + " Expected:\n" + _infoKrLabelFileList + "\n"
                  + " Found:\n" + _existingKrLabelFileList);
        }
        // Expected task_list: 56 columns. isComp, taskType and fromId are nullable integers, and
        // ownerUserId is a notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTaskList = new HashMap<String, TableInfo.Column>(56);
        _columnsTaskList.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("parentLeadId", new TableInfo.Column("parentLeadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("isReport", new TableInfo.Column("isReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("chatCount", new TableInfo.Column("chatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("isOverdue", new TableInfo.Column("isOverdue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("isComp", new TableInfo.Column("isComp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("taskType", new TableInfo.Column("taskType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("fromId", new TableInfo.Column("fromId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("reminderDate", new TableInfo.Column("reminderDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("newUsers", new TableInfo.Column("newUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("labelId", new TableInfo.Column("labelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("taskCatgId", new TableInfo.Column("taskCatgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("tskStageId", new TableInfo.Column("tskStageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("currentTask", new TableInfo.Column("currentTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("cmpUsersList", new TableInfo.Column("cmpUsersList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("estHours", new TableInfo.Column("estHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("estDate", new TableInfo.Column("estDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("toUsers", new TableInfo.Column("toUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("ccUsers", new TableInfo.Column("ccUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("taskStartTime", new TableInfo.Column("taskStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("taskEndTime", new TableInfo.Column("taskEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("recTypeId", new TableInfo.Column("recTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("everyTypeId", new TableInfo.Column("everyTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("every", new TableInfo.Column("every", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("datesList", new TableInfo.Column("datesList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("weeksList", new TableInfo.Column("weeksList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("isGrpTask", new TableInfo.Column("isGrpTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskList.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskList = new TableInfo("task_list", _columnsTaskList, _foreignKeysTaskList, _indicesTaskList);
        final TableInfo _existingTaskList = TableInfo.read(_db, "task_list");
        if (!_infoTaskList.equals(_existingTaskList)) {
          return new RoomOpenHelper.ValidationResult(false, "task_list(taskmanager.roomdb.tables.TaskListT).\n"
                  + " Expected:\n" + _infoTaskList + "\n"
                  + " Found:\n" + _existingTaskList);
        }
        // Expected task_label: 15 columns keyed by labelId, with a nullable _id.
        final HashMap<String, TableInfo.Column> _columnsTaskLabel = new HashMap<String, TableInfo.Column>(15);
        _columnsTaskLabel.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("labelId", new TableInfo.Column("labelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskLabel.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskLabel = new TableInfo("task_label", _columnsTaskLabel, _foreignKeysTaskLabel, _indicesTaskLabel);
        final TableInfo _existingTaskLabel = TableInfo.read(_db, "task_label");
        if (!_infoTaskLabel.equals(_existingTaskLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "task_label(taskmanager.roomdb.tables.TaskLabelT).\n"
                  + " Expected:\n" + _infoTaskLabel + "\n"
                  + " Found:\n" + _existingTaskLabel);
        }
        // Expected task_report: 51 columns, task_list's map without parentLeadId, chatCount,
        // isSync, isSelected and ownerUserId.
        final HashMap<String, TableInfo.Column> _columnsTaskReport = new HashMap<String, TableInfo.Column>(51);
        _columnsTaskReport.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("isReport", new TableInfo.Column("isReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("isComp", new TableInfo.Column("isComp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("taskType", new TableInfo.Column("taskType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("fromId", new TableInfo.Column("fromId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("reminderDate", new TableInfo.Column("reminderDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("isOverdue", new TableInfo.Column("isOverdue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("newUsers", new TableInfo.Column("newUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("labelId", new TableInfo.Column("labelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("taskCatgId", new TableInfo.Column("taskCatgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("tskStageId", new TableInfo.Column("tskStageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("currentTask", new TableInfo.Column("currentTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("estHours", new TableInfo.Column("estHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("estDate", new TableInfo.Column("estDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("toUsers", new TableInfo.Column("toUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("ccUsers", new TableInfo.Column("ccUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("taskStartTime", new TableInfo.Column("taskStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("taskEndTime", new TableInfo.Column("taskEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("recTypeId", new TableInfo.Column("recTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("everyTypeId", new TableInfo.Column("everyTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("every", new TableInfo.Column("every", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("datesList", new TableInfo.Column("datesList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("weeksList", new TableInfo.Column("weeksList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("isGrpTask", new TableInfo.Column("isGrpTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReport.put("cmpUsersList", new TableInfo.Column("cmpUsersList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskReport = new TableInfo("task_report", _columnsTaskReport, _foreignKeysTaskReport, _indicesTaskReport);
        final TableInfo _existingTaskReport = TableInfo.read(_db, "task_report");
        if (!_infoTaskReport.equals(_existingTaskReport)) {
          return new RoomOpenHelper.ValidationResult(false, "task_report(taskmanager.roomdb.tables.TaskReportT).\n"
                  + " Expected:\n" + _infoTaskReport + "\n"
                  + " Found:\n" + _existingTaskReport);
        }
        // Expected member_list: 17 columns. isComp is a notNull INTEGER here, unlike the TEXT
        // isComp expected for followup_list.
        final HashMap<String, TableInfo.Column> _columnsMemberList = new HashMap<String, TableInfo.Column>(17);
        _columnsMemberList.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("fbMemberRefId", new TableInfo.Column("fbMemberRefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("toName", new TableInfo.Column("toName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("memberType", new TableInfo.Column("memberType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("memberStatus", new TableInfo.Column("memberStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberList.put("isComp", new TableInfo.Column("isComp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemberList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemberList = new TableInfo("member_list", _columnsMemberList, _foreignKeysMemberList, _indicesMemberList);
        final TableInfo _existingMemberList = TableInfo.read(_db, "member_list");
        if (!_infoMemberList.equals(_existingMemberList)) {
          return new RoomOpenHelper.ValidationResult(false, "member_list(taskmanager.roomdb.tables.MemberListT).\n"
                  + " Expected:\n" + _infoMemberList + "\n"
                  + " Found:\n" + _existingMemberList);
        }
        // Expected followup_list: 66 columns. _id is notNull with key position 0, and followupId
        // holds position 1.
        final HashMap<String, TableInfo.Column> _columnsFollowupList = new HashMap<String, TableInfo.Column>(66);
        _columnsFollowupList.put("mDate", new TableInfo.Column("mDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("followupId", new TableInfo.Column("followupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("fbFollowUpRefId", new TableInfo.Column("fbFollowUpRefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("tokBoxConf", new TableInfo.Column("tokBoxConf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("bigBlueConf", new TableInfo.Column("bigBlueConf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("scheduleType", new TableInfo.Column("scheduleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("assetUserId", new TableInfo.Column("assetUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("followupType", new TableInfo.Column("followupType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("stageId", new TableInfo.Column("stageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("subcategoryId", new TableInfo.Column("subcategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("entryNote", new TableInfo.Column("entryNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("nfcId", new TableInfo.Column("nfcId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("callStartDate", new TableInfo.Column("callStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("callEndDate", new TableInfo.Column("callEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("diffTime", new TableInfo.Column("diffTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("dailerId", new TableInfo.Column("dailerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("dailerName", new TableInfo.Column("dailerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("dialUserName", new TableInfo.Column("dialUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("dialerUsers", new TableInfo.Column("dialerUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("workFBIds", new TableInfo.Column("workFBIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("workFBData", new TableInfo.Column("workFBData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("pcvcStatus", new TableInfo.Column("pcvcStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("merStatus", new TableInfo.Column("merStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("remiderTime", new TableInfo.Column("remiderTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("stageMoved", new TableInfo.Column("stageMoved", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("followupStatus", new TableInfo.Column("followupStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("isComp", new TableInfo.Column("isComp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("followupSubType", new TableInfo.Column("followupSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("subDispositionId", new TableInfo.Column("subDispositionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("assetHirec", new TableInfo.Column("assetHirec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("estHours", new TableInfo.Column("estHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("alternateNumber", new TableInfo.Column("alternateNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("meetingType", new TableInfo.Column("meetingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("taskDate", new TableInfo.Column("taskDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("accuracy", new TableInfo.Column("accuracy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowupList.put("agentReportId", new TableInfo.Column("agentReportId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowupList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowupList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowupList = new TableInfo("followup_list", _columnsFollowupList, _foreignKeysFollowupList, _indicesFollowupList);
        final TableInfo _existingFollowupList = TableInfo.read(_db, "followup_list");
        if (!_infoFollowupList.equals(_existingFollowupList)) {
          return new RoomOpenHelper.ValidationResult(false, "followup_list(taskmanager.roomdb.tables.FollowupListT).\n"
                  + " Expected:\n" + _infoFollowupList + "\n"
                  + " Found:\n" + _existingFollowupList);
        }
        // Expected notifications: 9 columns, all nullable apart from notifyId. appType is TEXT
        // here.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsNotifications.put("notifyId", new TableInfo.Column("notifyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("appType", new TableInfo.Column("appType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(taskmanager.roomdb.tables.NotificationsT).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Reached only when all 30 tables above match. A failure from validateRemainingTables is
        // passed on unchanged, so its message names the failing table.
        final RoomOpenHelper.ValidationResult _remainingResult = validateRemainingTables(_db);
        if (!_remainingResult.isValid) {
          return _remainingResult;
        }
        // A valid result carries no message. RoomOpenHelper then goes on to finish opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Checks the tables that onValidateSchema leaves out.
      public final RoomOpenHelper.ValidationResult validateRemainingTables(SupportSQLiteDatabase _db) {
        // Expected conference_live_messages: 8 columns. mtId is the key, and sId and sortId are
        // nullable integers.
        final HashMap<String, TableInfo.Column> _columnsConferenceLiveMessages = new HashMap<String, TableInfo.Column>(8);
        _columnsConferenceLiveMessages.put("sId", new TableInfo.Column("sId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferenceLiveMessages.put("sortId", new TableInfo.Column("sortId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferenceLiveMessages.put("mtId", new TableInfo.Column("mtId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferenceLiveMessages.put("mId", new TableInfo.Column("mId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferenceLiveMessages.put("isM", new TableInfo.Column("isM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferenceLiveMessages.put("cName", new TableInfo.Column("cName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferenceLiveMessages.put("pNo", new TableInfo.Column("pNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConferenceLiveMessages.put("uId", new TableInfo.Column("uId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConferenceLiveMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConferenceLiveMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConferenceLiveMessages = new TableInfo("conference_live_messages", _columnsConferenceLiveMessages, _foreignKeysConferenceLiveMessages, _indicesConferenceLiveMessages);
        final TableInfo _existingConferenceLiveMessages = TableInfo.read(_db, "conference_live_messages");
        if (!_infoConferenceLiveMessages.equals(_existingConferenceLiveMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "conference_live_messages(mironor.roomdb.tables.MiroNorLiveMembersT).\n"
                  + " Expected:\n" + _infoConferenceLiveMessages + "\n"
                  + " Found:\n" + _existingConferenceLiveMessages);
        }
        // Expected ticket_list: 73 columns keyed by ticketId. fromId is TEXT, and ownerUserId,
        // ticketEscalationLevel, langId, confType and vcStatus are notNull integers.
        final HashMap<String, TableInfo.Column> _columnsTicketList = new HashMap<String, TableInfo.Column>(73);
        _columnsTicketList.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("chatCount", new TableInfo.Column("chatCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isReport", new TableInfo.Column("isReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("ticketContacts", new TableInfo.Column("ticketContacts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("uniqTicketId", new TableInfo.Column("uniqTicketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("ticketEscalationLevel", new TableInfo.Column("ticketEscalationLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("subcategoryId", new TableInfo.Column("subcategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("subcategoryIssueId", new TableInfo.Column("subcategoryIssueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("stageId", new TableInfo.Column("stageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("tat", new TableInfo.Column("tat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("escalationTat", new TableInfo.Column("escalationTat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("ticketType", new TableInfo.Column("ticketType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("fromId", new TableInfo.Column("fromId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("ticketStartTime", new TableInfo.Column("ticketStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("ticketEndTime", new TableInfo.Column("ticketEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isOverdue", new TableInfo.Column("isOverdue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isSelfAssign", new TableInfo.Column("isSelfAssign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("langId", new TableInfo.Column("langId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("currentTicket", new TableInfo.Column("currentTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("cmpUsersList", new TableInfo.Column("cmpUsersList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isComp", new TableInfo.Column("isComp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("recTypeId", new TableInfo.Column("recTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("everyTypeId", new TableInfo.Column("everyTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("every", new TableInfo.Column("every", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("datesList", new TableInfo.Column("datesList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("weeksList", new TableInfo.Column("weeksList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isGrpTask", new TableInfo.Column("isGrpTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isTicketOrTask", new TableInfo.Column("isTicketOrTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("confType", new TableInfo.Column("confType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("vcStatus", new TableInfo.Column("vcStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("parentTicketId", new TableInfo.Column("parentTicketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("labelId", new TableInfo.Column("labelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // VCMeetingId starts with two capitals. The map key must keep that exact spelling to equal
        // the name read from the file.
        _columnsTicketList.put("VCMeetingId", new TableInfo.Column("VCMeetingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("isGeoTag", new TableInfo.Column("isGeoTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketList.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketList = new TableInfo("ticket_list", _columnsTicketList, _foreignKeysTicketList, _indicesTicketList);
        final TableInfo _existingTicketList = TableInfo.read(_db, "ticket_list");
        if (!_infoTicketList.equals(_existingTicketList)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_list(ticketing.roomdb.tables.TicketListT).\n"
                  + " Expected:\n" + _infoTicketList + "\n"
                  + " Found:\n" + _existingTicketList);
        }
        // Expected ticket_report: 62 columns. newUsers is present here but not in ticket_list, and
        // the twelve ticket_list-only columns are absent.
        final HashMap<String, TableInfo.Column> _columnsTicketReport = new HashMap<String, TableInfo.Column>(62);
        _columnsTicketReport.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("ticketId", new TableInfo.Column("ticketId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("isReport", new TableInfo.Column("isReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("uniqTicketId", new TableInfo.Column("uniqTicketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("modifiedDate", new TableInfo.Column("modifiedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("ticketEscalationLevel", new TableInfo.Column("ticketEscalationLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("isOverdue", new TableInfo.Column("isOverdue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("isSelfAssign", new TableInfo.Column("isSelfAssign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("subcategoryId", new TableInfo.Column("subcategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("stageId", new TableInfo.Column("stageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("tat", new TableInfo.Column("tat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("ticketType", new TableInfo.Column("ticketType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("fromId", new TableInfo.Column("fromId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("ticketStartTime", new TableInfo.Column("ticketStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("ticketEndTime", new TableInfo.Column("ticketEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("newUsers", new TableInfo.Column("newUsers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("remoteFile", new TableInfo.Column("remoteFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("mssg", new TableInfo.Column("mssg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("currentTicket", new TableInfo.Column("currentTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("cmpUsersList", new TableInfo.Column("cmpUsersList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("isComp", new TableInfo.Column("isComp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("recTypeId", new TableInfo.Column("recTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("everyTypeId", new TableInfo.Column("everyTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("every", new TableInfo.Column("every", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("datesList", new TableInfo.Column("datesList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("weeksList", new TableInfo.Column("weeksList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("isGrpTask", new TableInfo.Column("isGrpTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("isTicketOrTask", new TableInfo.Column("isTicketOrTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("parentTicketId", new TableInfo.Column("parentTicketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("labelId", new TableInfo.Column("labelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("isGeoTag", new TableInfo.Column("isGeoTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketReport.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketReport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketReport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketReport = new TableInfo("ticket_report", _columnsTicketReport, _foreignKeysTicketReport, _indicesTicketReport);
        final TableInfo _existingTicketReport = TableInfo.read(_db, "ticket_report");
        if (!_infoTicketReport.equals(_existingTicketReport)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_report(ticketing.roomdb.tables.TicketReportT).\n"
                  + " Expected:\n" + _infoTicketReport + "\n"
                  + " Found:\n" + _existingTicketReport);
        }
        // Expected frequent_hierarchy: 5 columns. empId is the key, and createdDate is the only
        // other notNull column.
        final HashMap<String, TableInfo.Column> _columnsFrequentHierarchy = new HashMap<String, TableInfo.Column>(5);
        _columnsFrequentHierarchy.put("empId", new TableInfo.Column("empId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrequentHierarchy.put("empName", new TableInfo.Column("empName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrequentHierarchy.put("contactNumber", new TableInfo.Column("contactNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrequentHierarchy.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFrequentHierarchy.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrequentHierarchy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrequentHierarchy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrequentHierarchy = new TableInfo("frequent_hierarchy", _columnsFrequentHierarchy, _foreignKeysFrequentHierarchy, _indicesFrequentHierarchy);
        final TableInfo _existingFrequentHierarchy = TableInfo.read(_db, "frequent_hierarchy");
        if (!_infoFrequentHierarchy.equals(_existingFrequentHierarchy)) {
          return new RoomOpenHelper.ValidationResult(false, "frequent_hierarchy(ticketing.roomdb.tables.FrequentHierarchyT).\n"
                  + " Expected:\n" + _infoFrequentHierarchy + "\n"
                  + " Found:\n" + _existingFrequentHierarchy);
        }
        // Expected vconference_list: 23 columns keyed by campaignId. createdDate and schedDate are
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsVconferenceList = new HashMap<String, TableInfo.Column>(23);
        _columnsVconferenceList.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("isPresentation", new TableInfo.Column("isPresentation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("isRecording", new TableInfo.Column("isRecording", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("vcBridgeNo", new TableInfo.Column("vcBridgeNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("docId", new TableInfo.Column("docId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("modName", new TableInfo.Column("modName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("modMobile", new TableInfo.Column("modMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("modEmail", new TableInfo.Column("modEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("modDesig", new TableInfo.Column("modDesig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("schedDate", new TableInfo.Column("schedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("agenda", new TableInfo.Column("agenda", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("meetingId", new TableInfo.Column("meetingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("adminPass", new TableInfo.Column("adminPass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("attenPass", new TableInfo.Column("attenPass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVconferenceList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVconferenceList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVconferenceList = new TableInfo("vconference_list", _columnsVconferenceList, _foreignKeysVconferenceList, _indicesVconferenceList);
        final TableInfo _existingVconferenceList = TableInfo.read(_db, "vconference_list");
        if (!_infoVconferenceList.equals(_existingVconferenceList)) {
          return new RoomOpenHelper.ValidationResult(false, "vconference_list(videoconference.roomdb.tables.VideoConferenceT).\n"
                  + " Expected:\n" + _infoVconferenceList + "\n"
                  + " Found:\n" + _existingVconferenceList);
        }
        // Expected vconference_members: mobile is the key at position 1, and campaignId is a plain
        // nullable column.
        final HashMap<String, TableInfo.Column> _columnsVconferenceMembers = new HashMap<String, TableInfo.Column>(7);
        _columnsVconferenceMembers.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceMembers.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceMembers.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceMembers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceMembers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceMembers.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVconferenceMembers.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVconferenceMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVconferenceMembers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVconferenceMembers = new TableInfo("vconference_members", _columnsVconferenceMembers, _foreignKeysVconferenceMembers, _indicesVconferenceMembers);
        final TableInfo _existingVconferenceMembers = TableInfo.read(_db, "vconference_members");
        if (!_infoVconferenceMembers.equals(_existingVconferenceMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "vconference_members(videoconference.roomdb.tables.VideoConferenceMemberT).\n"
                  + " Expected:\n" + _infoVconferenceMembers + "\n"
                  + " Found:\n" + _existingVconferenceMembers);
        }
        // Expected call_management: 27 columns keyed by dialerId. _id is nullable, and six columns
        // are notNull.
        final HashMap<String, TableInfo.Column> _columnsCallManagement = new HashMap<String, TableInfo.Column>(27);
        _columnsCallManagement.put("_id", new TableInfo.Column("_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("dialerId", new TableInfo.Column("dialerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("dialerName", new TableInfo.Column("dialerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("normalDialer", new TableInfo.Column("normalDialer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("isSubFolder", new TableInfo.Column("isSubFolder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("dialerList", new TableInfo.Column("dialerList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("totalNumbers", new TableInfo.Column("totalNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("dialedNumbers", new TableInfo.Column("dialedNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("pendingNumbers", new TableInfo.Column("pendingNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("hierarchyTo", new TableInfo.Column("hierarchyTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("groupsTo", new TableInfo.Column("groupsTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("mobileNoTo", new TableInfo.Column("mobileNoTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("individualNoTo", new TableInfo.Column("individualNoTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("hierarchyDAddTo", new TableInfo.Column("hierarchyDAddTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallManagement.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallManagement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallManagement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallManagement = new TableInfo("call_management", _columnsCallManagement, _foreignKeysCallManagement, _indicesCallManagement);
        final TableInfo _existingCallManagement = TableInfo.read(_db, "call_management");
        if (!_infoCallManagement.equals(_existingCallManagement)) {
          return new RoomOpenHelper.ValidationResult(false, "call_management(elvivio.roomdb.tables.FbDialerT).\n"
                  + " Expected:\n" + _infoCallManagement + "\n"
                  + " Found:\n" + _existingCallManagement);
        }
        // Expected leave_request: 19 columns keyed by leaveReqId. createdDate, lastUpdateTime and
        // isRead are notNull.
        final HashMap<String, TableInfo.Column> _columnsLeaveRequest = new HashMap<String, TableInfo.Column>(19);
        _columnsLeaveRequest.put("leaveReqId", new TableInfo.Column("leaveReqId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("inchargeUserId", new TableInfo.Column("inchargeUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("leaveType", new TableInfo.Column("leaveType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("mdlId", new TableInfo.Column("mdlId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("panchayatiId", new TableInfo.Column("panchayatiId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("fromDate", new TableInfo.Column("fromDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("toDate", new TableInfo.Column("toDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaveRequest.put("leaveStatus", new TableInfo.Column("leaveStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeaveRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeaveRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeaveRequest = new TableInfo("leave_request", _columnsLeaveRequest, _foreignKeysLeaveRequest, _indicesLeaveRequest);
        final TableInfo _existingLeaveRequest = TableInfo.read(_db, "leave_request");
        if (!_infoLeaveRequest.equals(_existingLeaveRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "leave_request(attendance.roomdb.tables.LeaveRequestT).\n"
                  + " Expected:\n" + _infoLeaveRequest + "\n"
                  + " Found:\n" + _existingLeaveRequest);
        }
        // Expected forum_questions: 22 columns. Eight, including the key, are notNull, and
        // appVersion is TEXT next to the INTEGER appVersionCode.
        final HashMap<String, TableInfo.Column> _columnsForumQuestions = new HashMap<String, TableInfo.Column>(22);
        _columnsForumQuestions.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("remotePath", new TableInfo.Column("remotePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("osType", new TableInfo.Column("osType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("osVersion", new TableInfo.Column("osVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("appVersionCode", new TableInfo.Column("appVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumQuestions.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForumQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForumQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForumQuestions = new TableInfo("forum_questions", _columnsForumQuestions, _foreignKeysForumQuestions, _indicesForumQuestions);
        final TableInfo _existingForumQuestions = TableInfo.read(_db, "forum_questions");
        if (!_infoForumQuestions.equals(_existingForumQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "forum_questions(forum.roomdb.tables.ForumQuestionT).\n"
                  + " Expected:\n" + _infoForumQuestions + "\n"
                  + " Found:\n" + _existingForumQuestions);
        }
        // Expected forum_comments: 26 columns keyed by forumCommentId. questionId is a nullable
        // TEXT column with no foreign key in the empty set below.
        final HashMap<String, TableInfo.Column> _columnsForumComments = new HashMap<String, TableInfo.Column>(26);
        _columnsForumComments.put("forumCommentId", new TableInfo.Column("forumCommentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("adminUserId", new TableInfo.Column("adminUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("questionId", new TableInfo.Column("questionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("remotePath", new TableInfo.Column("remotePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("localFile", new TableInfo.Column("localFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("remoteFileName", new TableInfo.Column("remoteFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("osType", new TableInfo.Column("osType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("osVersion", new TableInfo.Column("osVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("appVersionCode", new TableInfo.Column("appVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForumComments.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForumComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForumComments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForumComments = new TableInfo("forum_comments", _columnsForumComments, _foreignKeysForumComments, _indicesForumComments);
        final TableInfo _existingForumComments = TableInfo.read(_db, "forum_comments");
        if (!_infoForumComments.equals(_existingForumComments)) {
          return new RoomOpenHelper.ValidationResult(false, "forum_comments(forum.roomdb.tables.ForumCommentT).\n"
                  + " Expected:\n" + _infoForumComments + "\n"
                  + " Found:\n" + _existingForumComments);
        }
        // Expected new_invoice_list: 23 columns. Money and date fields are nullable TEXT, and five
        // columns are notNull.
        final HashMap<String, TableInfo.Column> _columnsNewInvoiceList = new HashMap<String, TableInfo.Column>(23);
        _columnsNewInvoiceList.put("fbInvoiceId", new TableInfo.Column("fbInvoiceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("spInvoiceId", new TableInfo.Column("spInvoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("invoiceRefId", new TableInfo.Column("invoiceRefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("invoiceDate", new TableInfo.Column("invoiceDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("invoiceAmount", new TableInfo.Column("invoiceAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("collAmt", new TableInfo.Column("collAmt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("promiseToPayDate", new TableInfo.Column("promiseToPayDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("promiseToPayAmt", new TableInfo.Column("promiseToPayAmt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("followupDate", new TableInfo.Column("followupDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("invoiceType", new TableInfo.Column("invoiceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewInvoiceList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewInvoiceList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewInvoiceList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewInvoiceList = new TableInfo("new_invoice_list", _columnsNewInvoiceList, _foreignKeysNewInvoiceList, _indicesNewInvoiceList);
        final TableInfo _existingNewInvoiceList = TableInfo.read(_db, "new_invoice_list");
        if (!_infoNewInvoiceList.equals(_existingNewInvoiceList)) {
          return new RoomOpenHelper.ValidationResult(false, "new_invoice_list(ixdedex.roomdb.tables.NewInvoiceT).\n"
                  + " Expected:\n" + _infoNewInvoiceList + "\n"
                  + " Found:\n" + _existingNewInvoiceList);
        }
        // Expected new_payment_list: 13 columns keyed by fbPaymentId, with fbInvoiceId nullable.
        final HashMap<String, TableInfo.Column> _columnsNewPaymentList = new HashMap<String, TableInfo.Column>(13);
        _columnsNewPaymentList.put("fbPaymentId", new TableInfo.Column("fbPaymentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("fbInvoiceId", new TableInfo.Column("fbInvoiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("paidAmount", new TableInfo.Column("paidAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("paidDate", new TableInfo.Column("paidDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("paidType", new TableInfo.Column("paidType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("paymentRefId", new TableInfo.Column("paymentRefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewPaymentList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewPaymentList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewPaymentList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewPaymentList = new TableInfo("new_payment_list", _columnsNewPaymentList, _foreignKeysNewPaymentList, _indicesNewPaymentList);
        final TableInfo _existingNewPaymentList = TableInfo.read(_db, "new_payment_list");
        if (!_infoNewPaymentList.equals(_existingNewPaymentList)) {
          return new RoomOpenHelper.ValidationResult(false, "new_payment_list(ixdedex.roomdb.tables.NewPaymentT).\n"
                  + " Expected:\n" + _infoNewPaymentList + "\n"
                  + " Found:\n" + _existingNewPaymentList);
        }
        // Expected partner_list: 34 columns keyed by partnerId. ownerUserId is TEXT, and
        // createdDate, lastUpdateTime, isSync and isGeoTag are notNull.
        final HashMap<String, TableInfo.Column> _columnsPartnerList = new HashMap<String, TableInfo.Column>(34);
        _columnsPartnerList.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("isGeoTag", new TableInfo.Column("isGeoTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("isPartner", new TableInfo.Column("isPartner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("fbPartnerId", new TableInfo.Column("fbPartnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("altNumber", new TableInfo.Column("altNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("leadStageId", new TableInfo.Column("leadStageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("leadSource", new TableInfo.Column("leadSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("appointmentDate", new TableInfo.Column("appointmentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("spUserId", new TableInfo.Column("spUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("salesUserId", new TableInfo.Column("salesUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("createdName", new TableInfo.Column("createdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("labelId", new TableInfo.Column("labelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerList.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartnerList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartnerList = new TableInfo("partner_list", _columnsPartnerList, _foreignKeysPartnerList, _indicesPartnerList);
        final TableInfo _existingPartnerList = TableInfo.read(_db, "partner_list");
        if (!_infoPartnerList.equals(_existingPartnerList)) {
          return new RoomOpenHelper.ValidationResult(false, "partner_list(renbenia.roomdb.table.PartnerT).\n"
                  + " Expected:\n" + _infoPartnerList + "\n"
                  + " Found:\n" + _existingPartnerList);
        }
        // Expected gps_list: 16 columns. accuracy and gap are notNull REAL, while lat and lon stay
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsGpsList = new HashMap<String, TableInfo.Column>(16);
        _columnsGpsList.put("gpsId", new TableInfo.Column("gpsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("pointType", new TableInfo.Column("pointType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("netType", new TableInfo.Column("netType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("gap", new TableInfo.Column("gap", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("lon", new TableInfo.Column("lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("referId", new TableInfo.Column("referId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGpsList.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGpsList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGpsList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGpsList = new TableInfo("gps_list", _columnsGpsList, _foreignKeysGpsList, _indicesGpsList);
        final TableInfo _existingGpsList = TableInfo.read(_db, "gps_list");
        if (!_infoGpsList.equals(_existingGpsList)) {
          return new RoomOpenHelper.ValidationResult(false, "gps_list(common.roomdb.tables.GpsDataT).\n"
                  + " Expected:\n" + _infoGpsList + "\n"
                  + " Found:\n" + _existingGpsList);
        }
        // The variables are named PelneVexGroups, but the table checked is
        // contact_group_mgmt_list. It has 15 columns keyed by grpContactId, with seven notNull.
        final HashMap<String, TableInfo.Column> _columnsPelneVexGroups = new HashMap<String, TableInfo.Column>(15);
        _columnsPelneVexGroups.put("grpContactId", new TableInfo.Column("grpContactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("grpName", new TableInfo.Column("grpName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("isChatOrContactGroup", new TableInfo.Column("isChatOrContactGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("groupStages", new TableInfo.Column("groupStages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("groupContacts", new TableInfo.Column("groupContacts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPelneVexGroups.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPelneVexGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPelneVexGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPelneVexGroups = new TableInfo("contact_group_mgmt_list", _columnsPelneVexGroups, _foreignKeysPelneVexGroups, _indicesPelneVexGroups);
        final TableInfo _existingPelneVexGroups = TableInfo.read(_db, "contact_group_mgmt_list");
        if (!_infoPelneVexGroups.equals(_existingPelneVexGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "contact_group_mgmt_list(common.roomdb.tables.PelneVexGroupsT).\n"
                  + " Expected:\n" + _infoPelneVexGroups + "\n"
                  + " Found:\n" + _existingPelneVexGroups);
        }
        // Expected dynamic_module_generator: 21 columns keyed by moduleId. The eight is-prefixed
        // flags are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDynamicModuleGenerator = new HashMap<String, TableInfo.Column>(21);
        _columnsDynamicModuleGenerator.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("moduleName", new TableInfo.Column("moduleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("moduleRefId", new TableInfo.Column("moduleRefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("moduleType", new TableInfo.Column("moduleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("moduleStages", new TableInfo.Column("moduleStages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("isAutoDialer", new TableInfo.Column("isAutoDialer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("isChat", new TableInfo.Column("isChat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("isForm", new TableInfo.Column("isForm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("isVideo", new TableInfo.Column("isVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("isCallRecord", new TableInfo.Column("isCallRecord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("isGps", new TableInfo.Column("isGps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("isMeetingMinutes", new TableInfo.Column("isMeetingMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("isStages", new TableInfo.Column("isStages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicModuleGenerator.put("serverLatestTime", new TableInfo.Column("serverLatestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicModuleGenerator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicModuleGenerator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicModuleGenerator = new TableInfo("dynamic_module_generator", _columnsDynamicModuleGenerator, _foreignKeysDynamicModuleGenerator, _indicesDynamicModuleGenerator);
        final TableInfo _existingDynamicModuleGenerator = TableInfo.read(_db, "dynamic_module_generator");
        if (!_infoDynamicModuleGenerator.equals(_existingDynamicModuleGenerator)) {
          return new RoomOpenHelper.ValidationResult(false, "dynamic_module_generator(common.roomdb.tables.DynamicModuleT).\n"
                  + " Expected:\n" + _infoDynamicModuleGenerator + "\n"
                  + " Found:\n" + _existingDynamicModuleGenerator);
        }
        // All 16 remaining tables matched. Together with the 30 checked by onValidateSchema, this
        // covers each of the 46 tables that createAllTables creates.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1bd477fd5c72e803d82ba28be8ebce8f", "ff9ee2e884c6550d596690582189422e");
    // The configuration carries the context, the file name from the Room configuration and the
    // callback built above. RoomOpenHelper's create, upgrade, open and validation steps run
    // through that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite binding can be swapped without
    // touching this class. A helper following SupportSQLiteOpenHelper's contract runs the callback
    // when a database is first requested, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns the AppInstallReportDaoImpl cached in appInstallReportDao. The else-block layout
  // differs from the getters above, but the sequence is the same: unlocked check, lock on this
  // object, recheck.
  @Override
  public AppInstallReportDao appInstallReportDao() {
    // Unlocked read of the volatile field, the path every call after the first takes.
    if (appInstallReportDao != null) {
      return appInstallReportDao;
    } else {
      // Locks the same monitor as every other DAO getter here.
      synchronized(this) {
        // Recheck, so that a thread that waited for the lock reuses the object the first thread
        // stored.
        if(appInstallReportDao == null) {
          // AppInstallReportDaoImpl is the class registered under AppInstallReportDao in
          // getRequiredTypeConverters.
          appInstallReportDao = new AppInstallReportDaoImpl(this);
        }
        return appInstallReportDao;
      }
    }
  }

  // Returns the UserAppsDao cached in userAppsDao. The implementation class is UserAppDao.
  @Override
  public UserAppsDao userAppsDao() {
    // Fast path without the lock.
    if (userAppsDao != null) {
      return userAppsDao;
    } else {
      synchronized(this) {
        // Recheck inside the monitor.
        if(userAppsDao == null) {
          // UserAppDao is also the class whose converter list is registered under UserAppsDao.
          userAppsDao = new UserAppDao(this);
        }
        return userAppsDao;
      }
    }
  }

  // Returns the EltaBexDaoImpl cached in eltaBexDao, built once under the lock on this object.
  @Override
  public EltaBexDao eltaBexDao() {
    // Unlocked read; non-null means a fully built DAO.
    if (eltaBexDao != null) {
      return eltaBexDao;
    } else {
      synchronized(this) {
        // Recheck inside the monitor before constructing.
        if(eltaBexDao == null) {
          // EltaBexDaoImpl is the class registered under EltaBexDao for converters.
          eltaBexDao = new EltaBexDaoImpl(this);
        }
        return eltaBexDao;
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. Room checks these
  // lists against the converters given to the database builder. Each key must pair with the
  // implementation its getter actually builds, or the wrong class's list is checked.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A HashMap keyed by interface class. Putting the same key twice would keep only the later
    // list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ContactGroupDao pairs with GpsContactDaoImpl, the class contactGroupDao() constructs.
    _typeConvertersMap.put(ContactGroupDao.class, GpsContactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserAppsDao.class, UserAppDao.getRequiredConverters());
    _typeConvertersMap.put(AppInstallReportDao.class, AppInstallReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatInviteDao.class, ChatInviteDaoImpl.getRequiredConverters());
    // ChatMessagesDao pairs with ChatMessageDaoImpl; note the plural interface name and singular
    // class name.
    _typeConvertersMap.put(ChatMessagesDao.class, ChatMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatDeliveryStatusDao.class, ChatDeliveryStatusDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatDeliveryDrillDao.class, ChatDeliveryDrillDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatGroupDao.class, ChatGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UiStatsDao.class, UiStatsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UiStatsReportDao.class, UiStatsReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatLiveMessageDao.class, ChatLiveMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatReportDao.class, ChatReportDaoImpl.getRequiredConverters());
    // AttendanceDao pairs with AttendanceLeaveDaoImpl, the class attendanceDao() builds.
    _typeConvertersMap.put(AttendanceDao.class, AttendanceLeaveDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EltaBexDao.class, EltaBexDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDao.class, NewInvoiceDaoImpl.getRequiredConverters());
    // The dao4 LeadDao is written by its full name because the simple name LeadDao in this file
    // means the dao3 interface, which is keyed separately further down.
    _typeConvertersMap.put(syvanor.roomdb.dao4.LeadDao.class, LeadReportDaoImpl.getRequiredConverters());
    // LeadListDao is the dao2 interface, paired with dao2's LeadListDaoImpl, named in full to
    // avoid the dao3 class of the same simple name.
    _typeConvertersMap.put(LeadListDao.class, syvanor.roomdb.dao2.LeadListDaoImpl.getRequiredConverters());
    // This LeadDao is the dao3 interface, paired with dao3's LeadListDaoImpl as in leadDao().
    _typeConvertersMap.put(LeadDao.class, LeadListDaoImpl.getRequiredConverters());
    // One entry serves both partner getters, since partnerRepository() and partnerDao() both build
    // PartnerDaoImpl.
    _typeConvertersMap.put(PartnerDao.class, PartnerDaoImpl.getRequiredConverters());
    // InboxDao pairs with BroadcastLabelDaoImpl, the class inboxDao() builds.
    _typeConvertersMap.put(InboxDao.class, BroadcastLabelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MemberDao.class, MemberListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FollowupDao.class, FollowupListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    // ConferenceMessageDao pairs with LiveMembersDao, matching conferenceMessageDao().
    _typeConvertersMap.put(ConferenceMessageDao.class, LiveMembersDao.getRequiredConverters());
    _typeConvertersMap.put(TicketDao.class, TicketListDaoImpl.getRequiredConverters());
    // VideoConferenceDao pairs with RoomVideoConferenceDao, matching videoConferenceDao().
    _typeConvertersMap.put(VideoConferenceDao.class, RoomVideoConferenceDao.getRequiredConverters());
    _typeConvertersMap.put(DialerDao.class, DialerDaoImpl.getRequiredConverters());
    // ForumDao's list comes from ForumDaoImpl.emptyClassList rather than a getRequiredConverters
    // method.
    _typeConvertersMap.put(ForumDao.class, ForumDaoImpl.emptyClassList());
    // A new map is built on each call, so callers that change the returned map do not affect later
    // calls.
    return _typeConvertersMap;
  }

  // Returns the AttendanceLeaveDaoImpl cached in attendanceDao, created on first use under the
  // lock on this object.
  @Override
  public AttendanceDao attendanceDao() {
    // Fast path without locking.
    if (attendanceDao != null) {
      return attendanceDao;
    } else {
      synchronized(this) {
        // Recheck after acquiring the monitor.
        if(attendanceDao == null) {
          // Built with this database, like every DAO here, so it shares this object's connection
          // and invalidation tracker.
          attendanceDao = new AttendanceLeaveDaoImpl(this);
        }
        return attendanceDao;
      }
    }
  }

  // Returns the BroadcastLabelDaoImpl cached in inboxDao, built once.
  @Override
  public InboxDao inboxDao() {
    // Unlocked read of the volatile field.
    if (inboxDao != null) {
      return inboxDao;
    } else {
      synchronized(this) {
        // Recheck inside the monitor.
        if(inboxDao == null) {
          // BroadcastLabelDaoImpl is the class registered under InboxDao for converters.
          inboxDao = new BroadcastLabelDaoImpl(this);
        }
        return inboxDao;
      }
    }
  }

  // Returns the DialerDaoImpl cached in dialerDao, using the check, lock and recheck sequence.
  @Override
  public DialerDao dialerDao() {
    // Fast path once the DAO exists.
    if (dialerDao != null) {
      return dialerDao;
    } else {
      synchronized(this) {
        // Recheck under the shared lock.
        if(dialerDao == null) {
          // DialerDaoImpl is the class registered under DialerDao for converters.
          dialerDao = new DialerDaoImpl(this);
        }
        return dialerDao;
      }
    }
  }

  // Returns the ChatMessageDaoImpl cached in chatMessagesDao, built once on first use.
  @Override
  public ChatMessagesDao chatMessagesDao() {
    if (chatMessagesDao != null) {
      return chatMessagesDao;
    } else {
      synchronized(this) {
        if(chatMessagesDao == null) {
          // Constructed only when the recheck under the lock still finds null, so concurrent first
          // calls end up sharing one object.
          chatMessagesDao = new ChatMessageDaoImpl(this);
        }
        return chatMessagesDao;
      }
    }
  }

  // Returns the ChatDeliveryDrillDaoImpl cached in chatDeliveryDrillDao, built once on first use.
  @Override
  public ChatDeliveryDrillDao chatDeliveryDrillDao() {
    if (chatDeliveryDrillDao != null) {
      return chatDeliveryDrillDao;
    } else {
      synchronized(this) {
        if(chatDeliveryDrillDao == null) {
          // ChatDeliveryDrillDaoImpl is the class registered under ChatDeliveryDrillDao for
          // converters.
          chatDeliveryDrillDao = new ChatDeliveryDrillDaoImpl(this);
        }
        return chatDeliveryDrillDao;
      }
    }
  }

  // Returns the ChatDeliveryStatusDaoImpl cached in chatDeliveryStatusDao, built once on first
  // use.
  @Override
  public ChatDeliveryStatusDao chatDeliveryStatusDao() {
    if (chatDeliveryStatusDao != null) {
      return chatDeliveryStatusDao;
    } else {
      synchronized(this) {
        if(chatDeliveryStatusDao == null) {
          // ChatDeliveryStatusDaoImpl is the class registered under ChatDeliveryStatusDao for
          // converters.
          chatDeliveryStatusDao = new ChatDeliveryStatusDaoImpl(this);
        }
        return chatDeliveryStatusDao;
      }
    }
  }

  // Returns the ChatGroupDaoImpl cached in chatGroupDao, created under the lock the first time it
  // is needed.
  @Override
  public ChatGroupDao chatGroupDao() {
    if (chatGroupDao != null) {
      return chatGroupDao;
    } else {
      synchronized(this) {
        if(chatGroupDao == null) {
          // ChatGroupDaoImpl is the class registered under ChatGroupDao for converters.
          chatGroupDao = new ChatGroupDaoImpl(this);
        }
        return chatGroupDao;
      }
    }
  }

  // Returns the ChatInviteDaoImpl cached in chatInviteDao, created under the lock the first time
  // it is needed.
  @Override
  public ChatInviteDao chatInviteDao() {
    if (chatInviteDao != null) {
      return chatInviteDao;
    } else {
      synchronized(this) {
        if(chatInviteDao == null) {
          // ChatInviteDaoImpl is the class registered under ChatInviteDao for converters.
          chatInviteDao = new ChatInviteDaoImpl(this);
        }
        return chatInviteDao;
      }
    }
  }

  // Returns the ChatLiveMessageDaoImpl cached in chatLiveMessageDao, created under the lock the
  // first time it is needed.
  @Override
  public ChatLiveMessageDao chatLiveMessageDao() {
    if (chatLiveMessageDao != null) {
      return chatLiveMessageDao;
    } else {
      synchronized(this) {
        if(chatLiveMessageDao == null) {
          // ChatLiveMessageDaoImpl is the class registered under ChatLiveMessageDao for
          // converters.
          chatLiveMessageDao = new ChatLiveMessageDaoImpl(this);
        }
        return chatLiveMessageDao;
      }
    }
  }

  // Returns the ChatReportDaoImpl cached in chatReportDao, created under the lock the first time
  // it is needed.
  @Override
  public ChatReportDao chatReportDao() {
    if (chatReportDao != null) {
      return chatReportDao;
    } else {
      synchronized(this) {
        if(chatReportDao == null) {
          // ChatReportDaoImpl is the class registered under ChatReportDao for converters.
          chatReportDao = new ChatReportDaoImpl(this);
        }
        return chatReportDao;
      }
    }
  }

  // Returns the NewInvoiceDaoImpl cached in invoiceDao, using the check, lock and recheck
  // sequence.
  @Override
  public InvoiceDao invoiceDao() {
    if (invoiceDao != null) {
      return invoiceDao;
    } else {
      synchronized(this) {
        if(invoiceDao == null) {
          // NewInvoiceDaoImpl is the class registered under InvoiceDao for converters.
          invoiceDao = new NewInvoiceDaoImpl(this);
        }
        return invoiceDao;
      }
    }
  }

  // Returns the GpsContactDaoImpl cached in contactGroupDao, using the check, lock and recheck
  // sequence.
  @Override
  public ContactGroupDao contactGroupDao() {
    if (contactGroupDao != null) {
      return contactGroupDao;
    } else {
      synchronized(this) {
        if(contactGroupDao == null) {
          // GpsContactDaoImpl is the class registered under ContactGroupDao for converters.
          contactGroupDao = new GpsContactDaoImpl(this);
        }
        return contactGroupDao;
      }
    }
  }

  // Returns dao2's LeadListDaoImpl cached in leadListDao. It is a different class from the dao3
  // LeadListDaoImpl that leadDao() builds.
  @Override
  public LeadListDao leadListDao() {
    if (leadListDao != null) {
      return leadListDao;
    } else {
      synchronized(this) {
        if(leadListDao == null) {
          // Written by its full name because the unqualified LeadListDaoImpl in this file means
          // the dao3 class.
          leadListDao = new syvanor.roomdb.dao2.LeadListDaoImpl(this);
        }
        return leadListDao;
      }
    }
  }

  // Returns the EventDaoImpl cached in eventDao, built once under the lock on this object.
  @Override
  public EventDao eventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          // EventDaoImpl is the class registered under EventDao for converters.
          eventDao = new EventDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  // Returns dao4's LeadReportDaoImpl cached in leadReportDao. lorlaNoDao() goes through this
  // getter too, so both share its locking and its cached object.
  @Override
  public syvanor.roomdb.dao4.LeadDao leadReportDao() {
    if (leadReportDao != null) {
      return leadReportDao;
    } else {
      synchronized(this) {
        if(leadReportDao == null) {
          // LeadReportDaoImpl is the class registered under the dao4 LeadDao for converters.
          leadReportDao = new LeadReportDaoImpl(this);
        }
        return leadReportDao;
      }
    }
  }

  // followup_report_list is read and written through the same DAO as the lead reports.
  @Override
  public syvanor.roomdb.dao4.LeadDao lorlaNoDao() {
    // Delegating to the getter rather than reading the field keeps the lazy creation and locking
    // in one place, so the first call through either method builds the object.
    return leadReportDao();
  }

  // Returns the FollowupListDaoImpl cached in followupDao, built once under the lock on this
  // object.
  @Override
  public FollowupDao followupDao() {
    if (followupDao != null) {
      return followupDao;
    } else {
      synchronized(this) {
        if(followupDao == null) {
          // FollowupListDaoImpl is the class registered under FollowupDao for converters.
          followupDao = new FollowupListDaoImpl(this);
        }
        return followupDao;
      }
    }
  }

  // Returns the ForumDaoImpl cached in forumDao, built once under the lock on this object.
  @Override
  public ForumDao forumDao() {
    if (forumDao != null) {
      return forumDao;
    } else {
      synchronized(this) {
        if(forumDao == null) {
          // ForumDaoImpl also supplies, through emptyClassList, the converter list registered for
          // ForumDao.
          forumDao = new ForumDaoImpl(this);
        }
        return forumDao;
      }
    }
  }

  /**
   * The PartnerDao instance is cached in partnerDao, which is a separate field from
   * partnerRepository. Each getter must read and write only its own field.
   */
  @Override
  public PartnerDao partnerDao() {
    // Same check, lock and recheck sequence as partnerRepository(), but on the partnerDao field. A
    // caller of one getter and a caller of the other can therefore hold different PartnerDaoImpl
    // objects, each bound to this database.
    if (partnerDao != null) {
      return partnerDao;
    } else {
      // The same monitor as partnerRepository(), so the two partner caches are never being created
      // at the same moment.
      synchronized(this) {
        if(partnerDao == null) {
          // PartnerDaoImpl is registered once under PartnerDao in getRequiredTypeConverters, and
          // that entry applies to the object stored here as well.
          partnerDao = new PartnerDaoImpl(this);
        }
        // Returns the object now held in partnerDao, whether this thread or an earlier one created
        // it.
        return partnerDao;
      }
    }
  }
}
