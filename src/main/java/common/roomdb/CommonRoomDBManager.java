/*
 * Declares the single Room database that keeps every entity in its annotation in one SQLite file
 * named common_room_db. Callers get the shared instance from getInstance and then ask it for a DAO
 * through one of the abstract accessors, whose bodies Room generates at compile time. Every DAO
 * reached this way reads and writes the same file and the same schema version.
 */
package common.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.eltabex.dao.EltaBexDao;
import app.eltabex.dao.AttendanceDao;
import attendance.roomdb.tables.EltaBexT;
import attendance.roomdb.tables.AttendancePunchListT;
import attendance.roomdb.tables.LeaveRequestT;

import jalvilia.roomdb.dao.AppInstallReportDao;
import jalvilia.roomdb.dao.ChatDeliveryDrillDao;
import jalvilia.roomdb.dao.ChatDeliveryStatusDao;
import jalvilia.roomdb.dao.ChatGroupDao;
import jalvilia.roomdb.dao.ChatInviteDao;
import jalvilia.roomdb.dao.ChatLiveMessageDao;
import jalvilia.roomdb.dao.ChatMessagesDao;
import jalvilia.roomdb.dao.ChatReportDao;
import jalvilia.roomdb.dao.UiStatsDao;
import jalvilia.roomdb.dao.UiStatsReportDao;
import jalvilia.roomdb.dao.UserAppsDao;
import jalvilia.roomdb.tables.AppInstallReportT;
import jalvilia.roomdb.tables.AppsListT;
import jalvilia.roomdb.tables.ChatDeliveryDrillReportT;
import jalvilia.roomdb.tables.ChatDeliveryStatusT;
import jalvilia.roomdb.tables.ChatGroupT;
import jalvilia.roomdb.tables.ChatInviteT;
import jalvilia.roomdb.tables.ChatLiveMssgT;
import jalvilia.roomdb.tables.ChatNT;
import jalvilia.roomdb.tables.ChatReportT;
import jalvilia.roomdb.tables.UIStatsReportT;
import jalvilia.roomdb.tables.UIStatsT;

import common.roomdb.tables.PelneVexGroupsT;
import common.roomdb.tables.DynamicModuleT;
import common.roomdb.tables.GpsDataT;

import app.conference.data.ConferenceMessageDao;

import app.dialer.db.DialerDao;

import event.roomdb.dao.EventDao;
import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;
import event.roomdb.tables.ScheduleNotificationT;
import event.roomdb.tables.SpeakersT;

import app.partner.dao.PartnerDao;

import ixdedex.roomdb.tables.NewInvoiceT;
import ixdedex.roomdb.tables.NewPaymentT;

import syvanor.roomdb.dao3.LeadDao;
import syvanor.roomdb.tables.LorlaNoReportT;
import syvanor.roomdb.tables.LeadListT;
import syvanor.roomdb.tables.LeadReportT;

import app.forum.dao.ForumDao;
import forum.roomdb.tables.ForumCommentT;
import forum.roomdb.tables.ForumQuestionT;

import app.inbox.InboxDao;

import app.invoice.dao.InvoiceDao;


import syvanor.roomdb.dao2.LeadListDao;


import taskmanager.roomdb.converters.ChatMembersDialog;
import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.DeviceInfo;
import taskmanager.roomdb.converters.FbDialerMembersConverter;
import taskmanager.roomdb.converters.FileInfoConverter;
import taskmanager.roomdb.converters.ContactGroupStagesConverter;
import taskmanager.roomdb.converters.PollOptionConverter;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.JsonListConverter;
import taskmanager.roomdb.converters.StringListConverter;
import taskmanager.roomdb.converters.ContactGroupDao;

import taskmanager.roomdb.dao.FollowupDao;
import taskmanager.roomdb.dao.MemberDao;
import taskmanager.roomdb.dao.NotificationDao;
import taskmanager.roomdb.dao.TaskDao;

import ticketing.roomdb.dao.TicketDao;

import privovio.roomdb.tables.BroadcastT;
import privovio.roomdb.tables.LabelFileT;

import elvivio.roomdb.tables.FbDialerT;

import renbenia.roomdb.table.PartnerT;

import taskmanager.roomdb.tables.FollowupListT;
import taskmanager.roomdb.tables.MemberListT;
import taskmanager.roomdb.tables.NotificationsT;
import taskmanager.roomdb.tables.TaskLabelT;
import taskmanager.roomdb.tables.TaskListT;
import taskmanager.roomdb.tables.TaskReportT;

import mironor.roomdb.tables.MiroNorLiveMembersT;

import ticketing.roomdb.tables.FrequentHierarchyT;
import ticketing.roomdb.tables.TicketListT;
import ticketing.roomdb.tables.TicketReportT;

import app.videoconference.data.VideoConferenceDao;
import videoconference.roomdb.tables.VideoConferenceMemberT;
import videoconference.roomdb.tables.VideoConferenceT;

/**
 * Every class listed becomes a table in common_room_db. The converters below apply to all of its
 * entities and DAOs, and a converter named on a field takes precedence over them. Adding or
 * removing an entity, or changing a column, needs the version raised. No migrations are added and
 * the builder calls fallbackToDestructiveMigration, so such an upgrade drops every table here and
 * recreates it empty, losing the local rows of all listed entities at once. With exportSchema =
 * false Room writes no schema JSON.
 */
@Database(entities = {AppInstallReportT.class, ChatDeliveryDrillReportT.class,
        ChatNT.class, ChatLiveMssgT.class, ChatReportT.class, UIStatsT.class, UIStatsReportT.class,
        ChatGroupT.class, ChatDeliveryStatusT.class, ChatInviteT.class,
        AttendancePunchListT.class, EltaBexT.class, AppsListT.class, EventT.class, EventMembersT.class,
        PollT.class, EventCampaignsT.class, SpeakersT.class, ScheduleNotificationT.class, LeadListT.class,
        LeadReportT.class, LorlaNoReportT.class, BroadcastT.class, LabelFileT.class, TaskListT.class,
        TaskLabelT.class, TaskReportT.class, MemberListT.class, FollowupListT.class, NotificationsT.class,
        MiroNorLiveMembersT.class, TicketListT.class, TicketReportT.class, FrequentHierarchyT.class, VideoConferenceT.class,
        VideoConferenceMemberT.class, FbDialerT.class, LeaveRequestT.class, ForumQuestionT.class, ForumCommentT.class, NewInvoiceT.class,
        NewPaymentT.class, PartnerT.class, GpsDataT.class, PelneVexGroupsT.class, DynamicModuleT.class}, exportSchema = false, version = 120)
@TypeConverters(value = {DeviceInfo.class, ChatMembersDialog.class, DateConverters.class,
        StringListConverter.class, JsonListConverter.class, LeadContactConverter.class, PollOptionConverter.class, ContactGroupStagesConverter.class, FileInfoConverter.class,FbDialerMembersConverter.class})
public abstract class CommonRoomDBManager extends RoomDatabase {
    // Shared handle for the whole process. It is public, so code outside getInstance can read or
    // overwrite it; being volatile, double-checked locking here guarantees another thread sees a
    // fully built object.
    public static volatile CommonRoomDBManager instance;

    // Returns the process-wide database and builds it on the first call. The outer null check
    // skips the lock once the instance exists. The inner check, made under the lock, stops two
    // threads that both saw null from building two databases. Only the Context of the first
    // building call is used, and later calls ignore their argument. build() does not open the
    // file; Room opens it on the first query. Because allowMainThreadQueries is not set, blocking
    // DAO calls must run off the main thread.
    public static CommonRoomDBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CommonRoomDBManager.class) {
                if (instance == null) {
                    // The file name is fixed, so every call in the process, and every run of the
                    // app, opens the same database file.
                    instance = Room.databaseBuilder(context, CommonRoomDBManager.class,
                            "common_room_db").fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
    

    // Returns the same DAO type as partnerDao, so both names reach the same queries.
    public abstract PartnerDao partnerRepository();

    public abstract UiStatsDao uiStatsDao();

    public abstract UiStatsReportDao uiStatsReportDao();

    public abstract AppInstallReportDao appInstallReportDao();

    public abstract UserAppsDao userAppsDao();

    public abstract AttendanceDao attendanceDao();

    public abstract ChatMessagesDao chatMessagesDao();

    public abstract ChatDeliveryDrillDao chatDeliveryDrillDao();

    public abstract ChatDeliveryStatusDao chatDeliveryStatusDao();

    public abstract ChatGroupDao chatGroupDao();

    public abstract ChatInviteDao chatInviteDao();

    public abstract ChatLiveMessageDao chatLiveMessageDao();

    public abstract ChatReportDao chatReportDao();

    public abstract ContactGroupDao contactGroupDao();

    public abstract EventDao eventDao();

    // Returns the same dao4 LeadDao type as leadReportDao. The fully qualified name keeps it apart
    // from the imported dao3 LeadDao that leadDao returns.
    public abstract syvanor.roomdb.dao4.LeadDao lorlaNoDao();

    public abstract TaskDao taskDao();

    public abstract NotificationDao notificationDao();

    public abstract LeadDao leadDao();

    // A third LeadDao type, from syvanor.roomdb.dao, distinct from the ones returned by leadDao
    // and lorlaNoDao.
    public abstract syvanor.roomdb.dao.LeadDao getLeadDao();

    public abstract FollowupDao followupDao();

    public abstract MemberDao memberDao();

    public abstract PartnerDao partnerDao();

    public abstract ConferenceMessageDao conferenceMessageDao();

    public abstract EltaBexDao eltaBexDao();

    public abstract InboxDao inboxDao();

    public abstract LeadListDao leadListDao();

    public abstract syvanor.roomdb.dao4.LeadDao leadReportDao();

    public abstract TicketDao ticketDao();

    public abstract VideoConferenceDao videoConferenceDao();

    public abstract InvoiceDao invoiceDao();

    public abstract DialerDao dialerDao();

    public abstract ForumDao forumDao();

    
}
