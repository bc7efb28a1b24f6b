package common.roomdb;

import app.eltabex.dao.EltaBexDao;
import app.eltabex.dao.EltaBexDaoImpl;
import app.eltabex.dao.AttendanceDao;
import app.eltabex.dao.AttendanceLeaveDaoImpl;
import jalvilia.roomdb.dao.AppInstallReportDao;
import jalvilia.roomdb.dao.AppInstallReportDaoImpl;
import jalvilia.roomdb.dao.ChatDeliveryDrillDao;
import jalvilia.roomdb.dao.ChatDeliveryDrillDaoImpl;
import jalvilia.roomdb.dao.ChatDeliveryStatusDao;
import jalvilia.roomdb.dao.ChatDeliveryStatusDaoImpl;
import jalvilia.roomdb.dao.ChatGroupDao;
import jalvilia.roomdb.dao.ChatGroupDaoImpl;
import jalvilia.roomdb.dao.ChatInviteDao;
import jalvilia.roomdb.dao.ChatInviteDaoImpl;
import jalvilia.roomdb.dao.ChatLiveMessageDao;
import jalvilia.roomdb.dao.ChatLiveMessageDaoImpl;
import jalvilia.roomdb.dao.ChatMessageDaoImpl;
import jalvilia.roomdb.dao.ChatMessagesDao;
import jalvilia.roomdb.dao.ChatReportDao;
import jalvilia.roomdb.dao.ChatReportDaoImpl;
import jalvilia.roomdb.dao.UiStatsDao;
import jalvilia.roomdb.dao.UiStatsDaoImpl;
import jalvilia.roomdb.dao.UiStatsReportDao;
import jalvilia.roomdb.dao.UiStatsReportDaoImpl;
import jalvilia.roomdb.dao.UserAppDao;
import jalvilia.roomdb.dao.UserAppsDao;
import app.conference.data.ConferenceMessageDao;
import app.conference.data.LiveMembersDao;
import taskmanager.roomdb.converters.ContactGroupDao;
import taskmanager.roomdb.converters.GpsContactDaoImpl;
import app.dialer.db.DialerDao;
import app.dialer.db.DialerDaoImpl;
import event.roomdb.dao.EventDao;
import event.roomdb.dao.EventDaoImpl;
import app.forum.dao.ForumDao;
import app.forum.dao.ForumDaoImpl;
import app.inbox.BroadcastLabelDaoImpl;
import app.inbox.InboxDao;
import app.invoice.dao.InvoiceDao;
import app.invoice.dao.NewInvoiceDaoImpl;
import lead.dao.LeadDao;
import lead.dao.LeadDaoImpl;
import syvanor.roomdb.dao2.LeadListDao;
import leadlist.dao.LeadListDaoImpl;
import leadreport.dao.LeadReportDao;
import syvanor.roomdb.dao4.LeadReportDaoImpl;
import partner.dao.PartnerDao;
import app.partner.dao.PartnerDaoImpl;
import partnerlead.dao.PartnerLeadDao;
import partnerlead.dao.PartnerLeadDaoImpl;
import partner.dao.PartnerRepository;
import partnerrepository.dao.PartnerRepositoryImpl;
import taskmanager.roomdb.dao.FollowupDao;
import taskmanager.roomdb.dao.FollowupListDaoImpl;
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
import java.util.Map;

// Lazily created DAO instances and the table of required type converters.
@SuppressWarnings("unchecked")
public final class CommonRoomDBManager_Impl extends CommonRoomDBManager {
  /**
   * Each field stays null until its getter first runs. After that it holds one instance for the
   * life of this database object, and every later call returns that same instance.
   */
  public volatile FollowupDao _followupListDao;

  public volatile DialerDao _dialerDao;

  public volatile ForumDao _forumDao;

  public volatile ContactGroupDao _gpsContactDao;

  public volatile UserAppsDao _userAppDao;

  public volatile AppInstallReportDao _appInstallReportDao;

  public volatile ChatInviteDao _chatInviteDao;

  public volatile ChatMessagesDao _chatMessageDao;

  public volatile ChatDeliveryStatusDao _chatDeliveryStatusDao;

  public volatile ChatDeliveryDrillDao _chatDeliveryDrillDao;

  public volatile ChatGroupDao _chatGroupDao;

  public volatile UiStatsDao _uiStatsDao;

  public volatile ChatLiveMessageDao _chatLiveMessageDao;

  public volatile ChatReportDao _chatReportDao;

  public volatile AttendanceDao _attendanceLeaveDao;

  public volatile EltaBexDao _eltaBexDao;

  public volatile EventDao _eventDao;

  public volatile InvoiceDao _newInvoiceDao;

  public volatile LeadReportDao _leadReportDao;

  public volatile LeadListDao _leadListDao;

  public volatile LeadDao _leadDao;

  public volatile PartnerRepository _partnerDao;

  public volatile PartnerDao _partnerDaoNew;

  public volatile PartnerLeadDao _leadList;

  public volatile InboxDao _broadcastLabelDao;

  public volatile MemberDao _memberListDao;

  @Override
  public AppInstallReportDao getAppInstallReportDao() {
    // The unlocked read is the fast path. It only works because every DAO field is volatile, so a
    // thread that sees a non-null reference also sees the fully built instance published inside
    // the synchronized block.
    if (_appInstallReportDao != null) {
      return _appInstallReportDao;
    } else {
      // Locking on this makes two threads that both saw null take turns. The second one finds the
      // field already set and does not build a second instance.
      synchronized(this) {
        // This second null check is required. Without it, a thread that waited on the lock would
        // overwrite the instance the first thread already handed out, and callers could end up
        // with different DAO objects.
        if(_appInstallReportDao == null) {
          // The DAO receives this database object as its constructor argument, so it is tied to
          // this instance and should not be shared with another database.
          _appInstallReportDao = new AppInstallReportDaoImpl(this);
        }
        // The value is read back from the field while still holding the lock. Any thread reaching
        // this line therefore gets the single stored instance, not a local copy.
        return _appInstallReportDao;
      }
    }
  }

  /**
   * This getter and the others below follow the same lazy, double-checked pattern. Only the field,
   * the returned interface and the implementation class change from one getter to the next.
   */
  @Override
  public UserAppsDao getUserAppsDao() {
    if (_userAppDao != null) {
      return _userAppDao;
    } else {
      synchronized(this) {
        if(_userAppDao == null) {
          // The field type is UserAppsDao, and the instance stored in it is built from UserAppDao
          // with this database passed in.
          _userAppDao = new UserAppDao(this);
        }
        return _userAppDao;
      }
    }
  }

  @Override
  public EltaBexDao getEltaBexDao() {
    if (_eltaBexDao != null) {
      return _eltaBexDao;
    } else {
      synchronized(this) {
        if(_eltaBexDao == null) {
          _eltaBexDao = new EltaBexDaoImpl(this);
        }
        return _eltaBexDao;
      }
    }
  }

  /**
   * A new HashMap is built on every call, so callers may change the result without touching any
   * shared state. Each key is a DAO interface type, and its value is the converter list that the
   * matching implementation class reports through its static getRequiredConverters.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map holds one entry per put below. If two puts used the same key class, the later one
    // would silently replace the earlier one.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The key is the type a getter returns, for example ContactGroupDao, while the value comes
    // from the class that getter instantiates, here GpsContactDaoImpl. A key and its getter's
    // return type must stay in step for the converter list to be found by that type.
    _typeConvertersMap.put(ContactGroupDao.class, GpsContactDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserAppsDao.class, UserAppDao.getRequiredConverters());
    _typeConvertersMap.put(AppInstallReportDao.class, AppInstallReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatInviteDao.class, ChatInviteDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessagesDao.class, ChatMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatDeliveryStatusDao.class, ChatDeliveryStatusDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatDeliveryDrillDao.class, ChatDeliveryDrillDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatGroupDao.class, ChatGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UiStatsDao.class, UiStatsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UiStatsReportDao.class, UiStatsReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatLiveMessageDao.class, ChatLiveMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatReportDao.class, ChatReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AttendanceDao.class, AttendanceLeaveDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EltaBexDao.class, EltaBexDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceDao.class, NewInvoiceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LeadReportDao.class, LeadReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LeadListDao.class, LeadListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LeadDao.class, LeadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PartnerRepository.class, PartnerRepositoryImpl.getRequiredConverters());
    _typeConvertersMap.put(PartnerDao.class, PartnerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PartnerLeadDao.class, PartnerLeadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InboxDao.class, BroadcastLabelDaoImpl.getRequiredConverters());
    // TaskDao, NotificationDao, ConferenceMessageDao, TicketDao and VideoConferenceDao appear here
    // even though no getter in this class builds them. Their converter lists are still reported.
    _typeConvertersMap.put(TaskDao.class, TaskListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MemberDao.class, MemberListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FollowupDao.class, FollowupListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    // Some value classes do not end in DaoImpl, such as LiveMembersDao and RoomVideoConferenceDao.
    // The pairing is decided only by what is written on each line, not by naming.
    _typeConvertersMap.put(ConferenceMessageDao.class, LiveMembersDao.getRequiredConverters());
    _typeConvertersMap.put(TicketDao.class, TicketListDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoConferenceDao.class, RoomVideoConferenceDao.getRequiredConverters());
    _typeConvertersMap.put(DialerDao.class, DialerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ForumDao.class, ForumDaoImpl.getRequiredConverters());
    // The returned map keeps HashMap semantics: iteration order is unspecified, and a key that was
    // never added returns null from get rather than an empty list.
    return _typeConvertersMap;
  }

  @Override
  public AttendanceDao getAttendanceDao() {
    if (_attendanceLeaveDao != null) {
      return _attendanceLeaveDao;
    } else {
      synchronized(this) {
        if(_attendanceLeaveDao == null) {
          _attendanceLeaveDao = new AttendanceLeaveDaoImpl(this);
        }
        return _attendanceLeaveDao;
      }
    }
  }

  @Override
  public InboxDao getInboxDao() {
    if (_broadcastLabelDao != null) {
      return _broadcastLabelDao;
    } else {
      synchronized(this) {
        if(_broadcastLabelDao == null) {
          _broadcastLabelDao = new BroadcastLabelDaoImpl(this);
        }
        return _broadcastLabelDao;
      }
    }
  }

  @Override
  public DialerDao getDialerDao() {
    if (_dialerDao != null) {
      return _dialerDao;
    } else {
      synchronized(this) {
        if(_dialerDao == null) {
          _dialerDao = new DialerDaoImpl(this);
        }
        return _dialerDao;
      }
    }
  }

  @Override
  public ChatMessagesDao getChatMessagesDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDaoImpl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public ChatDeliveryDrillDao getChatDeliveryDrillDao() {
    if (_chatDeliveryDrillDao != null) {
      return _chatDeliveryDrillDao;
    } else {
      synchronized(this) {
        if(_chatDeliveryDrillDao == null) {
          _chatDeliveryDrillDao = new ChatDeliveryDrillDaoImpl(this);
        }
        return _chatDeliveryDrillDao;
      }
    }
  }

  @Override
  public ChatDeliveryStatusDao getChatDeliveryStatusDao() {
    if (_chatDeliveryStatusDao != null) {
      return _chatDeliveryStatusDao;
    } else {
      synchronized(this) {
        if(_chatDeliveryStatusDao == null) {
          _chatDeliveryStatusDao = new ChatDeliveryStatusDaoImpl(this);
        }
        return _chatDeliveryStatusDao;
      }
    }
  }

  @Override
  public ChatGroupDao getChatGroupDao() {
    if (_chatGroupDao != null) {
      return _chatGroupDao;
    } else {
      synchronized(this) {
        if(_chatGroupDao == null) {
          _chatGroupDao = new ChatGroupDaoImpl(this);
        }
        return _chatGroupDao;
      }
    }
  }

  @Override
  public ChatInviteDao getChatInviteDao() {
    if (_chatInviteDao != null) {
      return _chatInviteDao;
    } else {
      synchronized(this) {
        if(_chatInviteDao == null) {
          _chatInviteDao = new ChatInviteDaoImpl(this);
        }
        return _chatInviteDao;
      }
    }
  }

  @Override
  public ChatLiveMessageDao getChatLiveMessageDao() {
    if (_chatLiveMessageDao != null) {
      return _chatLiveMessageDao;
    } else {
      synchronized(this) {
        if(_chatLiveMessageDao == null) {
          _chatLiveMessageDao = new ChatLiveMessageDaoImpl(this);
        }
        return _chatLiveMessageDao;
      }
    }
  }

  @Override
  public ChatReportDao getChatReportDao() {
    if (_chatReportDao != null) {
      return _chatReportDao;
    } else {
      synchronized(this) {
        if(_chatReportDao == null) {
          _chatReportDao = new ChatReportDaoImpl(this);
        }
        return _chatReportDao;
      }
    }
  }

  @Override
  public InvoiceDao getInvoiceDao() {
    if (_newInvoiceDao != null) {
      return _newInvoiceDao;
    } else {
      synchronized(this) {
        if(_newInvoiceDao == null) {
          _newInvoiceDao = new NewInvoiceDaoImpl(this);
        }
        return _newInvoiceDao;
      }
    }
  }

  @Override
  public ContactGroupDao getContactGroupDao() {
    if (_gpsContactDao != null) {
      return _gpsContactDao;
    } else {
      synchronized(this) {
        if(_gpsContactDao == null) {
          _gpsContactDao = new GpsContactDaoImpl(this);
        }
        return _gpsContactDao;
      }
    }
  }

  @Override
  public LeadListDao getLeadListDao() {
    if (_leadListDao != null) {
      return _leadListDao;
    } else {
      synchronized(this) {
        if(_leadListDao == null) {
          _leadListDao = new LeadListDaoImpl(this);
        }
        return _leadListDao;
      }
    }
  }

  /**
   * The cached PartnerLeadDao is kept in the field _leadList. Adding a new getter needs its own
   * volatile field, because reusing a field would mix DAO types.
   */
  @Override
  public PartnerLeadDao getPartnerLeadDao() {
    if (_leadList != null) {
      return _leadList;
    } else {
      synchronized(this) {
        if(_leadList == null) {
          _leadList = new PartnerLeadDaoImpl(this);
        }
        return _leadList;
      }
    }
  }

  @Override
  public EventDao getEventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public LeadReportDao getLeadReportDao() {
    if (_leadReportDao != null) {
      return _leadReportDao;
    } else {
      synchronized(this) {
        if(_leadReportDao == null) {
          _leadReportDao = new LeadReportDaoImpl(this);
        }
        return _leadReportDao;
      }
    }
  }

  @Override
  public FollowupDao getFollowupDao() {
    if (_followupListDao != null) {
      return _followupListDao;
    } else {
      synchronized(this) {
        if(_followupListDao == null) {
          _followupListDao = new FollowupListDaoImpl(this);
        }
        return _followupListDao;
      }
    }
  }

  @Override
  public ForumDao getForumDao() {
    if (_forumDao != null) {
      return _forumDao;
    } else {
      synchronized(this) {
        if(_forumDao == null) {
          _forumDao = new ForumDaoImpl(this);
        }
        return _forumDao;
      }
    }
  }

  /**
   * The PartnerDao instance is cached in _partnerDaoNew, which is a separate field from
   * _partnerDao (of type PartnerRepository). Each getter must read and write only its own field.
   */
  @Override
  public PartnerDao getPartnerDao() {
    if (_partnerDaoNew != null) {
      return _partnerDaoNew;
    } else {
      synchronized(this) {
        if(_partnerDaoNew == null) {
          _partnerDaoNew = new PartnerDaoImpl(this);
        }
        return _partnerDaoNew;
      }
    }
  }
}
