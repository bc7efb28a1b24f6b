package event.roomdb.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;
import event.roomdb.tables.SpeakersT;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

// Room access code for events. The constructor sets up the insert, update and delete adapters
// and the delete and clear statements used for the event, member, poll, campaign and speaker tables.
public final class EventDaoImpl implements EventDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<EventT> __insertionAdapterOfEventT;

    public final EntityInsertionAdapter<EventMembersT> __insertionAdapterOfEventMembersT;

    public final EntityInsertionAdapter<PollT> __insertionAdapterOfPollT;

    public final EntityInsertionAdapter<EventCampaignsT> __insertionAdapterOfEventCampaignsT;

    public final EntityInsertionAdapter<SpeakersT> __insertionAdapterOfSpeakersT;

    public final EntityDeletionOrUpdateAdapter<EventMembersT> __updateAdapterOfEventMembersT;

    public final EntityDeletionOrUpdateAdapter<PollT> __updateAdapterOfPollT;

    public final SharedSQLiteStatement __preparedStmtOfClearEvents;

    public final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

    public final SharedSQLiteStatement __preparedStmtOfDeleteMember;

    public final SharedSQLiteStatement __preparedStmtOfClearMembers;

    public final SharedSQLiteStatement __preparedStmtOfDeletePoll;

    public final SharedSQLiteStatement __preparedStmtOfClearPolls;

    public final SharedSQLiteStatement __preparedStmtOfClearCampaigns;

    public final SharedSQLiteStatement __preparedStmtOfClearSpeakers;

    public final SharedSQLiteStatement __preparedStmtOfClearScheduledNotifications;

    /**
     * All adapters and statements are built once per DAO from the same database, which they use to
     * compile and run their SQL. The database must be open before any of them runs.
     */
    public EventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventT = new EntityInsertionAdapter<EventT>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that a row whose unique key (such as `eventId`) already
                // exists is deleted and then inserted again from this entity. Inserting an event
                // that is already stored therefore overwrites every column and never fails on a
                // duplicate. There are 34 columns and 34 placeholders. The bind method below fills
                // them strictly by position, so adding, removing or reordering a column here needs
                // the same change to every index in bind.
                return "INSERT OR REPLACE INTO `event_list` (`eventId`,`createdBy`,`createdName`,`eventDescription`,`modifiedBy`,`ownerId`,`recurringType`,`forumName`,`eventLocation`,`venue`,`projectId`,`evenTitle`,`eventStatus`,`microSiteLink`,`krLink`,`conclusionLink`,`uploadLink`,`lan`,`log`,`status`,`isRead`,`users`,`videos`,`images`,`moderators`,`Participants`,`speakers`,`campaignId`,`modifiedDate`,`lastUpdateTime`,`createdDate`,`startDate`,`endDate`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventT value) {
                if (value.getEventId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventId());
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreatedBy());
                }
                if (value.getCreatedName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreatedName());
                }
                if (value.getEventDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEventDescription());
                }
                if (value.getModifiedBy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getModifiedBy());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOwnerId());
                }
                if (value.getRecurringType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRecurringType());
                }
                if (value.getForumName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getForumName());
                }
                if (value.getEventLocation() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEventLocation());
                }
                if (value.getVenue() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getVenue());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getProjectId());
                }
                if (value.getEvenTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEvenTitle());
                }
                if (value.getEventStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getEventStatus());
                }
                if (value.getMicroSiteLink() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMicroSiteLink());
                }
                if (value.getKrLink() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getKrLink());
                }
                if (value.getConclusionLink() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getConclusionLink());
                }
                if (value.getUploadLink() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getUploadLink());
                }
                // `lan` and `log` are primitives, bound as REAL without a null check. They can
                // never be NULL in the row, and an unset value is stored as 0.0.
                stmt.bindDouble(18, value.getLan());
                stmt.bindDouble(19, value.getLog());
                // `status` and `isRead` are primitive values bound as INTEGER. An unset value is
                // stored as 0, never as NULL.
                stmt.bindLong(20, value.getStatus());
                stmt.bindLong(21, value.getIsRead());
                final String _tmp;
                // List columns are stored as one string produced by `StringListConverter`. If the
                // converter returns null, the column is NULL. Reading a row back depends on the
                // matching converter decoding the same format.
                _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = StringListConverter.fromStringList(value.getVideos());
                if (_tmp_1 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = StringListConverter.fromStringList(value.getImages());
                if (_tmp_2 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = StringListConverter.fromStringList(value.getModerators());
                if (_tmp_3 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = StringListConverter.fromStringList(value.getParticipants());
                if (_tmp_4 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = StringListConverter.fromStringList(value.getSpeakers());
                if (_tmp_5 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = StringListConverter.fromStringList(value.getCampaignId());
                if (_tmp_6 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_6);
                }
                final String _tmp_7;
                // Date columns are stored as the string from `DateConverters.dateToString`. A null
                // result is stored as NULL. String ordering of these columns only matches time
                // order if the converter's format sorts that way.
                _tmp_7 = DateConverters.dateToString(value.getModifiedDate());
                if (_tmp_7 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_7);
                }
                final String _tmp_8;
                _tmp_8 = DateConverters.dateToString(value.getLastUpdateTime());
                if (_tmp_8 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_8);
                }
                final String _tmp_9;
                _tmp_9 = DateConverters.dateToString(value.getCreatedDate());
                if (_tmp_9 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_9);
                }
                final String _tmp_10;
                _tmp_10 = DateConverters.dateToString(value.getStartDate());
                if (_tmp_10 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, _tmp_10);
                }
                final String _tmp_11;
                _tmp_11 = DateConverters.dateToString(value.getEndDate());
                if (_tmp_11 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, _tmp_11);
                }
                final String _tmp_12;
                _tmp_12 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_12 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_12);
                }
            }
        };
        this.__insertionAdapterOfEventMembersT = new EntityInsertionAdapter<EventMembersT>(__db) {
            @Override
            public String createQuery() {
                // Member rows are inserted with INSERT OR REPLACE, so an existing `memberId` is
                // overwritten instead of raising a conflict. There are 20 columns and 20
                // placeholders. The bind indexes below must follow this exact order.
                return "INSERT OR REPLACE INTO `event_memberList` (`memberId`,`refId`,`ownerId`,`designation`,`name`,`company`,`userId`,`handrise`,`image`,`notificationBefore`,`nomineName`,`nomineContact`,`nomineEmail`,`nomineDesg`,`memberType`,`attendanceType`,`handriseDate`,`status`,`lastUpdateTime`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventMembersT value) {
                if (value.getMemberId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMemberId());
                }
                if (value.getRefId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRefId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOwnerId());
                }
                if (value.getDesignation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDesignation());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCompany());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
                if (value.getHandrise() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getHandrise());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImage());
                }
                if (value.getNotificationBefore() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNotificationBefore());
                }
                if (value.getNomineName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getNomineName());
                }
                if (value.getNomineContact() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNomineContact());
                }
                if (value.getNomineEmail() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getNomineEmail());
                }
                if (value.getNomineDesg() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getNomineDesg());
                }
                if (value.getMemberType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMemberType());
                }
                if (value.getAttendanceType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAttendanceType());
                }
                if (value.getHandriseDate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getHandriseDate());
                }
                // `status` is bound as INTEGER with no null path, so an unset value is stored as
                // 0.
                stmt.bindLong(18, value.getStatus());
                final String _tmp;
                // Both time columns go through `DateConverters`. A null date leaves the column
                // NULL.
                _tmp = DateConverters.dateToString(value.getLastUpdateTime());
                if (_tmp == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_1);
                }
            }
        };
        this.__insertionAdapterOfPollT = new EntityInsertionAdapter<PollT>(__db) {
            @Override
            public String createQuery() {
                // Polls use INSERT OR REPLACE, so re-inserting a known `pollId` replaces the whole
                // row. There are 18 columns. `status` is second in this list, so its bind index is
                // 2, not the position it takes in other tables.
                return "INSERT OR REPLACE INTO `event_poll` (`pollId`,`status`,`refId`,`createdBy`,`createdName`,`runing`,`pollQ`,`option1`,`option2`,`option3`,`option4`,`endDate`,`lastUpdateTime`,`option1Result`,`option2Result`,`option3Result`,`option4Result`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PollT value) {
                if (value.getPollId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPollId());
                }
                // `status` is primitive here, bound with no null check, and an unset value is
                // stored as 0.
                stmt.bindLong(2, value.getStatus());
                if (value.getRefId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRefId());
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreatedBy());
                }
                if (value.getCreatedName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCreatedName());
                }
                if (value.getRuning() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRuning());
                }
                if (value.getPollQ() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPollQ());
                }
                if (value.getOption1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOption1());
                }
                if (value.getOption2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOption2());
                }
                if (value.getOption3() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOption3());
                }
                if (value.getOption4() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOption4());
                }
                final String _tmp;
                _tmp = DateConverters.dateToString(value.getEndDate());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = DateConverters.dateToString(value.getLastUpdateTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                final String _tmp_2;
                // Each result list is stored as one converted string per option. A null from the
                // converter leaves that option's result NULL. A poll with fewer than four options
                // still binds all four columns.
                _tmp_2 = StringListConverter.fromStringList(value.getOption1Result());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = StringListConverter.fromStringList(value.getOption2Result());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = StringListConverter.fromStringList(value.getOption3Result());
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = StringListConverter.fromStringList(value.getOption4Result());
                if (_tmp_5 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_6 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_6);
                }
            }
        };
        this.__insertionAdapterOfEventCampaignsT = new EntityInsertionAdapter<EventCampaignsT>(__db) {
            @Override
            public String createQuery() {
                // Campaign rows use INSERT OR REPLACE keyed on `Id`, with 7 columns in this order.
                return "INSERT OR REPLACE INTO `salesforce_campaign_list` (`Id`,`CreatedDate`,`LastModifiedDate`,`IsDeleted`,`Name`,`cmpStatus`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventCampaignsT value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // These two dates are numbers, not converted strings. Comparing them with date
                // columns in other tables requires a conversion.
                stmt.bindLong(2, value.getCreatedDate());
                stmt.bindLong(3, value.getLastModifiedDate());
                if (value.getIsDeleted() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIsDeleted());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getCmpStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCmpStatus());
                }
                final String _tmp;
                _tmp = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
            }
        };
        this.__insertionAdapterOfSpeakersT = new EntityInsertionAdapter<SpeakersT>(__db) {
            @Override
            public String createQuery() {
                // Speaker rows use INSERT OR REPLACE keyed on `fbSpeakerId`, with 8 columns in
                // this order.
                return "INSERT OR REPLACE INTO `speakers_list` (`fbSpeakerId`,`status`,`lastUpdateTime`,`userId`,`name`,`mobileNumber`,`userImg`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeakersT value) {
                if (value.getFbSpeakerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFbSpeakerId());
                }
                stmt.bindLong(2, value.getStatus());
                // This is stored as an INTEGER, unlike the string `lastUpdateTime` columns
                // elsewhere, and an unset value is stored as 0.
                stmt.bindLong(3, value.getLastUpdateTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getMobileNumber() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMobileNumber());
                }
                if (value.getUserImg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserImg());
                }
                final String _tmp;
                // `serverLatestTime` still uses the date converter, so this table mixes a numeric
                // time column with a string one.
                _tmp = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<EventT>(__db) {
            @Override
            public String createQuery() {
                // Deletes one event chosen by `eventId`. A null id binds NULL and deletes nothing.
                return "DELETE FROM `event_list` WHERE `eventId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventT value) {
                if (value.getEventId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<EventMembersT>(__db) {
            @Override
            public String createQuery() {
                // Deletes one member chosen by `memberId`. A null id deletes nothing.
                return "DELETE FROM `event_memberList` WHERE `memberId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventMembersT value) {
                if (value.getMemberId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMemberId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<PollT>(__db) {
            @Override
            public String createQuery() {
                // Deletes one poll chosen by `pollId`. A null id deletes nothing.
                return "DELETE FROM `event_poll` WHERE `pollId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PollT value) {
                if (value.getPollId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPollId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<EventT>(__db) {
            @Override
            public String createQuery() {
                // The key is bound twice in this update. Placeholder 1 sets `eventId` to the
                // entity's id and placeholder 35, the last one, is the WHERE key that picks the
                // row. Both come from the same getter, so the row keeps its key. Because of OR
                // REPLACE, if a caller ever binds a different value to placeholder 1 and it
                // matches another event's key, that other row is removed before this one is
                // rewritten.
                return "UPDATE OR REPLACE `event_list` SET `eventId` = ?,`createdBy` = ?,`createdName` = ?,`eventDescription` = ?,`modifiedBy` = ?,`ownerId` = ?,`recurringType` = ?,`forumName` = ?,`eventLocation` = ?,`venue` = ?,`projectId` = ?,`evenTitle` = ?,`eventStatus` = ?,`microSiteLink` = ?,`krLink` = ?,`conclusionLink` = ?,`uploadLink` = ?,`lan` = ?,`log` = ?,`status` = ?,`isRead` = ?,`users` = ?,`videos` = ?,`images` = ?,`moderators` = ?,`Participants` = ?,`speakers` = ?,`campaignId` = ?,`modifiedDate` = ?,`lastUpdateTime` = ?,`createdDate` = ?,`startDate` = ?,`endDate` = ?,`serverLatestTime` = ? WHERE `eventId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventT value) {
                if (value.getEventId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventId());
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreatedBy());
                }
                if (value.getCreatedName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreatedName());
                }
                if (value.getEventDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEventDescription());
                }
                if (value.getModifiedBy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getModifiedBy());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOwnerId());
                }
                if (value.getRecurringType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRecurringType());
                }
                if (value.getForumName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getForumName());
                }
                if (value.getEventLocation() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEventLocation());
                }
                if (value.getVenue() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getVenue());
                }
                if (value.getProjectId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getProjectId());
                }
                if (value.getEvenTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEvenTitle());
                }
                if (value.getEventStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getEventStatus());
                }
                if (value.getMicroSiteLink() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMicroSiteLink());
                }
                if (value.getKrLink() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getKrLink());
                }
                if (value.getConclusionLink() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getConclusionLink());
                }
                if (value.getUploadLink() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getUploadLink());
                }
                // These primitives can never be NULL after an update, and unset values become 0 or
                // 0.0.
                stmt.bindDouble(18, value.getLan());
                stmt.bindDouble(19, value.getLog());
                stmt.bindLong(20, value.getStatus());
                stmt.bindLong(21, value.getIsRead());
                final String _tmp;
                _tmp = StringListConverter.fromStringList(value.getUsers());
                if (_tmp == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = StringListConverter.fromStringList(value.getVideos());
                if (_tmp_1 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = StringListConverter.fromStringList(value.getImages());
                if (_tmp_2 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = StringListConverter.fromStringList(value.getModerators());
                if (_tmp_3 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = StringListConverter.fromStringList(value.getParticipants());
                if (_tmp_4 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = StringListConverter.fromStringList(value.getSpeakers());
                if (_tmp_5 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = StringListConverter.fromStringList(value.getCampaignId());
                if (_tmp_6 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = DateConverters.dateToString(value.getModifiedDate());
                if (_tmp_7 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_7);
                }
                final String _tmp_8;
                _tmp_8 = DateConverters.dateToString(value.getLastUpdateTime());
                if (_tmp_8 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, _tmp_8);
                }
                final String _tmp_9;
                _tmp_9 = DateConverters.dateToString(value.getCreatedDate());
                if (_tmp_9 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_9);
                }
                final String _tmp_10;
                _tmp_10 = DateConverters.dateToString(value.getStartDate());
                if (_tmp_10 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, _tmp_10);
                }
                final String _tmp_11;
                _tmp_11 = DateConverters.dateToString(value.getEndDate());
                if (_tmp_11 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, _tmp_11);
                }
                final String _tmp_12;
                _tmp_12 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_12 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_12);
                }
                // This WHERE key must stay the last binding, at index 35, one past the 34 SET
                // columns. A null id here binds NULL, and `eventId = NULL` is never true in SQL,
                // so the update then touches no row at all.
                if (value.getEventId() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getEventId());
                }
            }
        };
        this.__updateAdapterOfEventMembersT = new EntityDeletionOrUpdateAdapter<EventMembersT>(__db) {
            @Override
            public String createQuery() {
                // This works like the event update. The 20 SET placeholders follow the insert
                // column order and placeholder 21 is the `memberId` that selects the row. With OR
                // REPLACE, a changed `memberId` that collides with another member's key removes
                // that other member's row.
                return "UPDATE OR REPLACE `event_memberList` SET `memberId` = ?,`refId` = ?,`ownerId` = ?,`designation` = ?,`name` = ?,`company` = ?,`userId` = ?,`handrise` = ?,`image` = ?,`notificationBefore` = ?,`nomineName` = ?,`nomineContact` = ?,`nomineEmail` = ?,`nomineDesg` = ?,`memberType` = ?,`attendanceType` = ?,`handriseDate` = ?,`status` = ?,`lastUpdateTime` = ?,`serverLatestTime` = ? WHERE `memberId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventMembersT value) {
                if (value.getMemberId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMemberId());
                }
                if (value.getRefId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRefId());
                }
                if (value.getOwnerId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOwnerId());
                }
                if (value.getDesignation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDesignation());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCompany());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
                if (value.getHandrise() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getHandrise());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImage());
                }
                if (value.getNotificationBefore() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNotificationBefore());
                }
                if (value.getNomineName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getNomineName());
                }
                if (value.getNomineContact() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNomineContact());
                }
                if (value.getNomineEmail() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getNomineEmail());
                }
                if (value.getNomineDesg() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getNomineDesg());
                }
                if (value.getMemberType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMemberType());
                }
                if (value.getAttendanceType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAttendanceType());
                }
                if (value.getHandriseDate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getHandriseDate());
                }
                stmt.bindLong(18, value.getStatus());
                final String _tmp;
                _tmp = DateConverters.dateToString(value.getLastUpdateTime());
                if (_tmp == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_1);
                }
                // The WHERE key binds at index 21, right after the 20 SET values. A null member id
                // matches no row, because `memberId = NULL` is never true.
                if (value.getMemberId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getMemberId());
                }
            }
        };
        this.__updateAdapterOfPollT = new EntityDeletionOrUpdateAdapter<PollT>(__db) {
            @Override
            public String createQuery() {
                // There are 18 SET placeholders in insert column order, and placeholder 19 is the
                // `pollId` that selects the row. Note that `status` sits second here, just as it
                // does in the poll insert. Any reorder of this SQL must be mirrored in the bind
                // indexes below.
                return "UPDATE OR REPLACE `event_poll` SET `pollId` = ?,`status` = ?,`refId` = ?,`createdBy` = ?,`createdName` = ?,`runing` = ?,`pollQ` = ?,`option1` = ?,`option2` = ?,`option3` = ?,`option4` = ?,`endDate` = ?,`lastUpdateTime` = ?,`option1Result` = ?,`option2Result` = ?,`option3Result` = ?,`option4Result` = ?,`serverLatestTime` = ? WHERE `pollId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PollT value) {
                if (value.getPollId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPollId());
                }
                stmt.bindLong(2, value.getStatus());
                if (value.getRefId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRefId());
                }
                if (value.getCreatedBy() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreatedBy());
                }
                if (value.getCreatedName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCreatedName());
                }
                if (value.getRuning() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRuning());
                }
                if (value.getPollQ() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPollQ());
                }
                if (value.getOption1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOption1());
                }
                if (value.getOption2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOption2());
                }
                if (value.getOption3() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOption3());
                }
                if (value.getOption4() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getOption4());
                }
                final String _tmp;
                _tmp = DateConverters.dateToString(value.getEndDate());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = DateConverters.dateToString(value.getLastUpdateTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = StringListConverter.fromStringList(value.getOption1Result());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = StringListConverter.fromStringList(value.getOption2Result());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                final String _tmp_4;
                _tmp_4 = StringListConverter.fromStringList(value.getOption3Result());
                if (_tmp_4 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = StringListConverter.fromStringList(value.getOption4Result());
                if (_tmp_5 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_5);
                }
                final String _tmp_6;
                _tmp_6 = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp_6 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_6);
                }
                // The WHERE key binds at index 19. A null poll id updates nothing.
                if (value.getPollId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getPollId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<EventCampaignsT>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 7 set the campaign columns and placeholder 8 is the `Id` for
                // the WHERE clause. Both take their value from `getId()`.
                return "UPDATE OR REPLACE `salesforce_campaign_list` SET `Id` = ?,`CreatedDate` = ?,`LastModifiedDate` = ?,`IsDeleted` = ?,`Name` = ?,`cmpStatus` = ?,`serverLatestTime` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventCampaignsT value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getCreatedDate());
                stmt.bindLong(3, value.getLastModifiedDate());
                if (value.getIsDeleted() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIsDeleted());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getCmpStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCmpStatus());
                }
                final String _tmp;
                _tmp = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                // The WHERE key binds at index 8, after the 7 SET values.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getId());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<SpeakersT>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 8 set the speaker columns and placeholder 9 is the
                // `fbSpeakerId` for the WHERE clause.
                return "UPDATE OR REPLACE `speakers_list` SET `fbSpeakerId` = ?,`status` = ?,`lastUpdateTime` = ?,`userId` = ?,`name` = ?,`mobileNumber` = ?,`userImg` = ?,`serverLatestTime` = ? WHERE `fbSpeakerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeakersT value) {
                if (value.getFbSpeakerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFbSpeakerId());
                }
                stmt.bindLong(2, value.getStatus());
                stmt.bindLong(3, value.getLastUpdateTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                if (value.getMobileNumber() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMobileNumber());
                }
                if (value.getUserImg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserImg());
                }
                final String _tmp;
                _tmp = DateConverters.dateToString(value.getServerLatestTime());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                // The WHERE key binds at index 9. A null speaker id matches no row.
                if (value.getFbSpeakerId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFbSpeakerId());
                }
            }
        };
        // A shared statement compiles its SQL once and hands the same statement out again. A
        // caller must acquire it, bind any parameters, execute it and release it before another
        // caller can reuse it.
        this.__preparedStmtOfClearEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This has no WHERE clause, so every event row is removed. Member, poll and other
                // tables are left untouched unless something else clears them.
                final String _query = "Delete from event_list";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The only parameter is the event id at index 1. A null id deletes nothing.
                final String _query = "Delete from event_list where eventId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This always sets `isRead` to 1 and never back to 0, so marking the same event
                // again is harmless. An id with no row changes nothing.
                final String _query = "UPDATE event_list SET isRead =1 WHERE eventId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMember = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes a single member by id, bound at index 1.
                final String _query = "Delete from event_memberList where memberId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearMembers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This removes all members of every event, not just those of one event.
                final String _query = "Delete from event_memberList";
                return _query;
            }
        };
        this.__preparedStmtOfDeletePoll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes a single poll by id, bound at index 1.
                final String _query = "Delete from event_poll where pollId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearPolls = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This removes every poll row regardless of which event it refers to.
                final String _query = "Delete from event_poll";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes one campaign by `Id`, bound at index 1.
                final String _query = "Delete from salesforce_campaign_list where Id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearCampaigns = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This removes every campaign row.
                final String _query = "Delete from salesforce_campaign_list";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes one speaker by `fbSpeakerId`, bound at index 1.
                final String _query = "Delete from speakers_list where fbSpeakerId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearSpeakers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This removes every speaker row.
                final String _query = "Delete from speakers_list";
                return _query;
            }
        };
        this.__preparedStmtOfClearScheduledNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This clears the whole `scheduled_notifications` table. It is the only statement
                // in this DAO that touches that table.
                final String _query = "Delete from scheduled_notifications";
                return _query;
            }
        };
    }

}
