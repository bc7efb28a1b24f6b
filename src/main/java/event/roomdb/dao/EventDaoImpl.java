/*
 * Maps five tables (event_list, event_memberList, event_poll, salesforce_campaign_list and
 * speakers_list) to their row classes, and can also empty scheduled_notifications. Every public
 * write method acquires an insert adapter, an update adapter or a shared prepared statement, then
 * runs it between beginTransaction and endTransaction. setTransactionSuccessful is reached only
 * when the statement finishes, so a throw rolls the whole call back. Reads come in three shapes: a
 * plain list fetched at once on the calling thread, a LiveData whose Callable the
 * InvalidationTracker re-runs when a named table changes, or a DataSource.Factory whose
 * LimitOffsetDataSource pages a query bound once. List fields cross the boundary through
 * StringListConverter and most Date fields through DateConverters as text. For that reason, each
 * write binder and the matching cursor readers must agree on column names, order and value types.
 */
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
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.Date;

// Room access code for events. The constructor sets up the insert, update and delete adapters
// and the delete and clear statements used for the event, member, poll, campaign and speaker tables.
public final class EventDaoImpl implements EventDao {
    /**
     * The one database that every adapter, shared statement, query and data source in this class
     * runs against. getDatabase returns this same object to the anonymous callables and data
     * sources, so both spellings reach the same InvalidationTracker and the same query executor. A
     * write committed through this field therefore refreshes the LiveData readers built on it.
     */
    public final RoomDatabase __db;

    /**
     * Writes EventT rows with INSERT OR REPLACE. When a new row breaks a uniqueness constraint,
     * such as a repeated primary key, SQLite deletes the old row and then inserts the new one, so
     * inserting the same event twice leaves one row holding the second copy's values. insertEvents
     * is the caller.
     */
    public final EntityInsertionAdapter<EventT> __insertionAdapterOfEventT;

    /**
     * Insert-or-replace adapter for event_memberList, fed whole lists by insertMembers. Its twenty
     * placeholders are filled by position, not by name. The column list in createQuery and the
     * bind indexes must therefore change together, or values land in the wrong columns without any
     * error.
     */
    public final EntityInsertionAdapter<EventMembersT> __insertionAdapterOfEventMembersT;

    /**
     * Insert-or-replace adapter for event_poll, used by insertPolls. Before binding, the four
     * option result lists are each flattened to a single text value by StringListConverter, and
     * the poll dates are turned into text by DateConverters.
     */
    public final EntityInsertionAdapter<PollT> __insertionAdapterOfPollT;

    /**
     * Insert-or-replace adapter for salesforce_campaign_list, used by insertCampaigns. CreatedDate
     * and LastModifiedDate go in as raw longs, unlike serverLatestTime and most date columns in
     * this class, which are stored as DateConverters text.
     */
    public final EntityInsertionAdapter<EventCampaignsT> __insertionAdapterOfEventCampaignsT;

    /**
     * Insert-or-replace adapter for speakers_list, used by insertSpeakers. In this table
     * lastUpdateTime is a long bound with bindLong, while serverLatestTime is DateConverters text.
     * The speaker readers sort on the text column, not the long.
     */
    public final EntityInsertionAdapter<SpeakersT> __insertionAdapterOfSpeakersT;

    /**
     * Updates one event_memberList row matched by memberId, called through handle by updateMember.
     * With UPDATE OR REPLACE, if the new values clash with another row's uniqueness constraint,
     * SQLite deletes the clashing row instead of failing the update.
     */
    public final EntityDeletionOrUpdateAdapter<EventMembersT> __updateAdapterOfEventMembersT;

    /**
     * Updates one event_poll row matched by pollId, for updatePoll. It handles a uniqueness clash
     * with another row the same way as the member update adapter, by deleting the other row.
     */
    public final EntityDeletionOrUpdateAdapter<PollT> __updateAdapterOfPollT;

    /**
     * Deletes every row of event_list. deleteAllEvents acquires it, runs it inside a transaction
     * and releases it.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearEvents;

    /**
     * Sets isRead to 1 for the one eventId bound into its only placeholder; markEventRead is the
     * caller.
     */
    public final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

    /**
     * Deletes event_memberList rows whose memberId equals the bound value; deleteMember is the
     * caller.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteMember;

    /**
     * Empties event_memberList for deleteAllMembers.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearMembers;

    /**
     * Deletes event_poll rows whose pollId equals the bound value; deletePoll is the caller.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeletePoll;

    /**
     * Empties event_poll for deleteAllPolls.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearPolls;

    /**
     * Empties salesforce_campaign_list for deleteAllCampaigns.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearCampaigns;

    /**
     * Empties speakers_list for deleteAllSpeakers.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearSpeakers;

    /**
     * Empties scheduled_notifications, which no reader in this class watches, for
     * deleteAllScheduledNotifications.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearScheduledNotifications;

    /**
     * Only records SQL text and binding rules. SharedSQLiteStatement and its adapter subclasses
     * compile their statement lazily, on the first acquire, so building the DAO does not touch the
     * database. The first write or delete call on each field is where its SQL is compiled and
     * checked against the schema. A bad column name therefore shows up then, not here.
     */
    public EventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventT = new EntityInsertionAdapter<EventT>(__db) {
            @Override
            public String createQuery() {
                // Thirty-four columns and thirty-four placeholders. bind fills them by index 1 to
                // 34 in exactly this order, so adding a column means extending both this column
                // list and the bind sequence in step. For example, the twenty-second column,
                // users, receives the converter text bound at index 22, and serverLatestTime, the
                // last column, receives index 34.
                return "INSERT OR REPLACE INTO `event_list` (`eventId`,`createdBy`,`createdName`,`eventDescription`,`modifiedBy`,`ownerId`,`recurringType`,`forumName`,`eventLocation`,`venue`,`projectId`,`evenTitle`,`eventStatus`,`microSiteLink`,`krLink`,`conclusionLink`,`uploadLink`,`lan`,`log`,`status`,`isRead`,`users`,`videos`,`images`,`moderators`,`Participants`,`speakers`,`campaignId`,`modifiedDate`,`lastUpdateTime`,`createdDate`,`startDate`,`endDate`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventT value) {
                // Each nullable String field is checked first: a null becomes SQL NULL through
                // bindNull, and any other value is bound as text. The same pattern covers indexes
                // 1 to 17, eventId through uploadLink. An empty string is stored as an empty
                // string, not as NULL, so later queries treat the two differently.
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
                // lan, log, status and isRead are bound as numbers with no null branch. lan and
                // log are stored as REAL through bindDouble, status and isRead as INTEGER through
                // bindLong. Their getters must yield a value, and a field left at 0 is stored as
                // 0, not NULL. getUserEvents and searchEvents then match status against 1, and
                // getUnreadEventCount matches isRead against 0.
                stmt.bindDouble(18, value.getLan());
                stmt.bindDouble(19, value.getLog());
                stmt.bindLong(20, value.getStatus());
                stmt.bindLong(21, value.getIsRead());
                final String _tmp;
                // List fields are flattened to one string by StringListConverter.fromStringList
                // before binding, and a null result is stored as SQL NULL. The readers call
                // StringListConverter.toStringList on the same column, so the two must stay
                // inverse for a list to survive a round trip. getUserEvents also runs a substring
                // LIKE on the users text this call produces.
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
                // Date fields pass through DateConverters.dateToString, so every event date is
                // stored as text. ORDER BY on these columns compares that text character by
                // character. The result follows time order only as far as the converter's format
                // does, and date(startDate) in the event queries reads it only if SQLite
                // recognises the format.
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
                // serverLatestTime fills the last placeholder, 34, after the other five dates at
                // 29 to 33. Their order here must match the column list above: modifiedDate,
                // lastUpdateTime, createdDate, startDate, endDate, serverLatestTime.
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
                // Twenty columns filled by indexes 1 to 20 in bind below. status, at 18, is the
                // only numeric value. The two dates at 19 and 20 are DateConverters text, and the
                // member readers sort on one or the other depending on the query.
                return "INSERT OR REPLACE INTO `event_memberList` (`memberId`,`refId`,`ownerId`,`designation`,`name`,`company`,`userId`,`handrise`,`image`,`notificationBefore`,`nomineName`,`nomineContact`,`nomineEmail`,`nomineDesg`,`memberType`,`attendanceType`,`handriseDate`,`status`,`lastUpdateTime`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventMembersT value) {
                // memberId is bound first. The member update adapter binds it again as its final
                // WHERE argument, so the same getter serves both as a stored value and as the row
                // key.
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
                // handrise is stored exactly as given. getRaisedHandMembersPaged later keeps only
                // rows whose value equals 'Y', so any other spelling keeps the member off the
                // raised-hand list.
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
                // memberType and attendanceType are written as text. The member queries filter on
                // them, for example memberType 1 with attendanceType 5 in getMemberList,
                // memberType 2 in getAttendeesPaged, and attendanceType 1, 2, 5 or 6 in
                // getAttendingMembersPaged.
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
                // status is bound with bindLong and no null check, so a member row always carries
                // a number in this column.
                stmt.bindLong(18, value.getStatus());
                final String _tmp;
                // lastUpdateTime and serverLatestTime are stored as DateConverters text.
                // getMemberList and getMemberLatestTime sort on serverLatestTime; most other
                // member readers sort on lastUpdateTime.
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
                // Eighteen columns. status sits second, right after pollId, so index 2 is the
                // numeric status and index 3 is refId. Shifting either column here means
                // renumbering every later bind call.
                return "INSERT OR REPLACE INTO `event_poll` (`pollId`,`status`,`refId`,`createdBy`,`createdName`,`runing`,`pollQ`,`option1`,`option2`,`option3`,`option4`,`endDate`,`lastUpdateTime`,`option1Result`,`option2Result`,`option3Result`,`option4Result`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PollT value) {
                if (value.getPollId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPollId());
                }
                // status is the only numeric value in a poll row and is bound without a null
                // branch.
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
                // runing holds the flag the paged poll queries filter on. 'Y' rows are read by
                // getRunningPollsAsc, getRunningPollsPaged and getLatestRunningPollsPaged, and 'N'
                // rows by getNotRunningPollsPaged. A poll stored with any other value, or NULL, is
                // returned by none of them.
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
                // Each option's result list becomes one converter string, at indexes 14 to 17 for
                // options 1 to 4. The paged readers rebuild them with toStringList in the same
                // order.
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
                // Seven columns. Id is the value getCampaignsByIds matches in its IN list, Name
                // the one getCampaignByName matches, and IsDeleted the one getDeletedCampaigns
                // matches.
                return "INSERT OR REPLACE INTO `salesforce_campaign_list` (`Id`,`CreatedDate`,`LastModifiedDate`,`IsDeleted`,`Name`,`cmpStatus`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventCampaignsT value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // CreatedDate and LastModifiedDate are bound as longs. The readers fetch them with
                // getLong, not through DateConverters, so whatever number is stored here comes
                // back unchanged.
                stmt.bindLong(2, value.getCreatedDate());
                stmt.bindLong(3, value.getLastModifiedDate());
                // IsDeleted is stored as text. getDeletedCampaigns compares it with its argument
                // for equality, so the caller must pass the same spelling that was stored here.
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
                // Eight columns. fbSpeakerId is first, and userId, fourth, is what
                // getSpeakersByUserIds matches in its IN list.
                return "INSERT OR REPLACE INTO `speakers_list` (`fbSpeakerId`,`status`,`lastUpdateTime`,`userId`,`name`,`mobileNumber`,`userImg`,`serverLatestTime`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SpeakersT value) {
                if (value.getFbSpeakerId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFbSpeakerId());
                }
                // status and lastUpdateTime are bound as longs with no null branch.
                // getActiveSpeakers and getSpeakersByUserIds keep only rows with status 1.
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
                // serverLatestTime is the only speaker field that passes through DateConverters,
                // and it is the column both speaker readers sort on, newest text first.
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
                if (value.getEventId() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getEventId());
                }
            }
        };
        // Twenty-one placeholders: the twenty SET values followed by memberId for the WHERE
        // clause. handle binds the entity and runs executeUpdateDelete, so a member whose memberId
        // is not in the table changes nothing and raises no error.
        this.__updateAdapterOfEventMembersT = new EntityDeletionOrUpdateAdapter<EventMembersT>(__db) {
            @Override
            public String createQuery() {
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
                // Index 21 repeats memberId for the WHERE clause. Because SET and WHERE use the
                // same value, an update cannot move a row to a different memberId, and a null
                // memberId binds NULL, which no row equals.
                if (value.getMemberId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getMemberId());
                }
            }
        };
        // Same layout as the member update: eighteen SET values, then pollId at index 19 for the
        // WHERE clause. updatePoll is its only caller.
        this.__updateAdapterOfPollT = new EntityDeletionOrUpdateAdapter<PollT>(__db) {
            @Override
            public String createQuery() {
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
                // pollId again, this time as the WHERE argument. A poll with a null pollId binds
                // NULL, and pollId = NULL is never true in SQL, so such an update matches no row.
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
                if (value.getFbSpeakerId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFbSpeakerId());
                }
            }
        };
        // Unfiltered delete: it removes every event regardless of status or isRead.
        this.__preparedStmtOfClearEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from event_list";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from event_list where eventId = ?";
                return _query;
            }
        };
        // The value 1 is fixed in the SQL rather than bound, so this statement can mark an event
        // read but not unread. An event only returns to unread by being inserted again with isRead
        // 0.
        this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE event_list SET isRead =1 WHERE eventId = ?";
                return _query;
            }
        };
        // Parameter 1 is compared with memberId; deleteMember binds its argument there.
        this.__preparedStmtOfDeleteMember = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from event_memberList where memberId = ?";
                return _query;
            }
        };
        // Clears all members of every ref in one statement.
        this.__preparedStmtOfClearMembers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from event_memberList";
                return _query;
            }
        };
        // Parameter 1 is compared with pollId; deletePoll binds its argument there.
        this.__preparedStmtOfDeletePoll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from event_poll where pollId = ?";
                return _query;
            }
        };
        // Clears all polls of every ref in one statement.
        this.__preparedStmtOfClearPolls = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from event_poll";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from salesforce_campaign_list where Id = ?";
                return _query;
            }
        };
        // Clears all campaigns, deleted or not, in one statement.
        this.__preparedStmtOfClearCampaigns = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from salesforce_campaign_list";
                return _query;
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from speakers_list where fbSpeakerId = ?";
                return _query;
            }
        };
        // Clears all speakers, active or not, in one statement.
        this.__preparedStmtOfClearSpeakers = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from speakers_list";
                return _query;
            }
        };
        // Clears the scheduled_notifications table; the statement takes no arguments.
        this.__preparedStmtOfClearScheduledNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from scheduled_notifications";
                return _query;
            }
        };
    }


	/**
	 * Returns dao.__db. The anonymous classes below call it with EventDaoImpl.this, which yields
	 * the same object as reading __db directly.
	 */
	public static RoomDatabase getDatabase(EventDaoImpl dao) {
		return dao.__db;
	}

	/**
	 * Inserts the whole list in one transaction. If the adapter throws partway,
	 * setTransactionSuccessful is skipped and endTransaction rolls back: with three polls and a
	 * failure on the second, none are kept. Existing polls with a clashing key are replaced.
	 * assertNotSuspendingTransaction runs first, to refuse a blocking begin from inside a
	 * coroutine transaction.
	 */
	@Override
	public void insertPolls(List<PollT> polls) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// insert acquires the adapter's shared statement once, binds and executes it for each
			// element, then releases it. An empty list runs no insert and commits an empty
			// transaction.
			__insertionAdapterOfPollT.insert(polls);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Returns a LiveData of the members of one refId with memberType 1 and attendanceType 5,
	 * newest serverLatestTime first. The argument is bound once, here. The Callable re-runs that
	 * same bound statement each time event_memberList changes while the LiveData has observers.
	 */
	@Override
	public LiveData<List<EventMembersT>> getMemberList(final String eid) {
		final String sql = "SELECT * FROM event_memberList where refId = ? AND memberType =1 AND attendanceType =5 ORDER BY serverLatestTime DESC ";
		// RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. Because it
		// is bound outside the Callable, every refresh reuses the value eid had at this call.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
		int _argIndex = 1;
		// A null eid is bound as NULL. Since refId = NULL is never true in SQL, a null argument
		// yields an empty list rather than an error.
		if (eid == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, eid);
		}
		// The table array lists what the InvalidationTracker watches, so writes to events, polls
		// or speakers do not refresh this member list. With inTransaction false, the Callable runs
		// on the query executor and is not wrapped in a transaction.
		return __db.getInvalidationTracker().createLiveData(new String[] {"event_memberList"}, false, new Callable<List<EventMembersT>>() {
			@Override
			public List<EventMembersT> call() throws Exception {
				// DBUtil.query runs the statement directly. maybeCopy is false, so the cursor is
				// not copied, and the null cancellation signal means a running read cannot be
				// cancelled.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Column positions are looked up by name once per refresh.
					// getColumnIndexOrThrow throws when a name is missing, so renaming a table
					// column without updating these names fails at read time instead of silently
					// producing nulls.
					final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
					final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
					final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
					final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(_cursor, "handrise");
					final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
					final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBefore");
					final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineName");
					final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineContact");
					final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineEmail");
					final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineDesg");
					final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
					final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceType");
					final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handriseDate");
					final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
					final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
					final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
					// The list is sized to the cursor's row count up front. No matching rows gives
					// an empty list, never null.
					final List<EventMembersT> _result = new ArrayList<EventMembersT>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final EventMembersT _item;
						_item = new EventMembersT();
						final String _tmpMemberId;
						// A NULL column is turned into Java null explicitly before the setter is
						// called. The same check repeats for each String column below.
						if (_cursor.isNull(_cursorIndexOfMemberId)) {
							_tmpMemberId = null;
						} else {
							_tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
						}
						_item.setMemberId(_tmpMemberId);
						final String _tmpRefId;
						if (_cursor.isNull(_cursorIndexOfRefId)) {
							_tmpRefId = null;
						} else {
							_tmpRefId = _cursor.getString(_cursorIndexOfRefId);
						}
						_item.setRefId(_tmpRefId);
						final String _tmpOwnerId;
						if (_cursor.isNull(_cursorIndexOfOwnerId)) {
							_tmpOwnerId = null;
						} else {
							_tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
						}
						_item.setOwnerId(_tmpOwnerId);
						final String _tmpDesignation;
						if (_cursor.isNull(_cursorIndexOfDesignation)) {
							_tmpDesignation = null;
						} else {
							_tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
						}
						_item.setDesignation(_tmpDesignation);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						_item.setName(_tmpName);
						final String _tmpCompany;
						if (_cursor.isNull(_cursorIndexOfCompany)) {
							_tmpCompany = null;
						} else {
							_tmpCompany = _cursor.getString(_cursorIndexOfCompany);
						}
						_item.setCompany(_tmpCompany);
						final String _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId);
						}
						_item.setUserId(_tmpUserId);
						final String _tmpHandrise;
						if (_cursor.isNull(_cursorIndexOfHandrise)) {
							_tmpHandrise = null;
						} else {
							_tmpHandrise = _cursor.getString(_cursorIndexOfHandrise);
						}
						_item.setHandrise(_tmpHandrise);
						final String _tmpImage;
						if (_cursor.isNull(_cursorIndexOfImage)) {
							_tmpImage = null;
						} else {
							_tmpImage = _cursor.getString(_cursorIndexOfImage);
						}
						_item.setImage(_tmpImage);
						final String _tmpNotificationBefore;
						if (_cursor.isNull(_cursorIndexOfNotificationBefore)) {
							_tmpNotificationBefore = null;
						} else {
							_tmpNotificationBefore = _cursor.getString(_cursorIndexOfNotificationBefore);
						}
						_item.setNotificationBefore(_tmpNotificationBefore);
						final String _tmpNomineName;
						if (_cursor.isNull(_cursorIndexOfNomineName)) {
							_tmpNomineName = null;
						} else {
							_tmpNomineName = _cursor.getString(_cursorIndexOfNomineName);
						}
						_item.setNomineName(_tmpNomineName);
						final String _tmpNomineContact;
						if (_cursor.isNull(_cursorIndexOfNomineContact)) {
							_tmpNomineContact = null;
						} else {
							_tmpNomineContact = _cursor.getString(_cursorIndexOfNomineContact);
						}
						_item.setNomineContact(_tmpNomineContact);
						final String _tmpNomineEmail;
						if (_cursor.isNull(_cursorIndexOfNomineEmail)) {
							_tmpNomineEmail = null;
						} else {
							_tmpNomineEmail = _cursor.getString(_cursorIndexOfNomineEmail);
						}
						_item.setNomineEmail(_tmpNomineEmail);
						final String _tmpNomineDesg;
						if (_cursor.isNull(_cursorIndexOfNomineDesg)) {
							_tmpNomineDesg = null;
						} else {
							_tmpNomineDesg = _cursor.getString(_cursorIndexOfNomineDesg);
						}
						_item.setNomineDesg(_tmpNomineDesg);
						final String _tmpMemberType;
						if (_cursor.isNull(_cursorIndexOfMemberType)) {
							_tmpMemberType = null;
						} else {
							_tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
						}
						_item.setMemberType(_tmpMemberType);
						final String _tmpAttendanceType;
						if (_cursor.isNull(_cursorIndexOfAttendanceType)) {
							_tmpAttendanceType = null;
						} else {
							_tmpAttendanceType = _cursor.getString(_cursorIndexOfAttendanceType);
						}
						_item.setAttendanceType(_tmpAttendanceType);
						final String _tmpHandriseDate;
						if (_cursor.isNull(_cursorIndexOfHandriseDate)) {
							_tmpHandriseDate = null;
						} else {
							_tmpHandriseDate = _cursor.getString(_cursorIndexOfHandriseDate);
						}
						_item.setHandriseDate(_tmpHandriseDate);
						final int _tmpStatus;
						// status is read with getInt, so a NULL stored value comes back as 0.
						_tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
						_item.setStatus(_tmpStatus);
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfLastUpdateTime);
						}
						// DateConverters.stringToDate turns the stored text back into a Date. A
						// NULL column passes null into the converter.
						_item.setLastUpdateTime(DateConverters.stringToDate(_tmp));
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
						}
						_item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
						_result.add(_item);
					}
					return _result;
				} finally {
					// The cursor is closed in finally, even if a column lookup throws. The query
					// object is kept, because the next invalidation runs it again.
					_cursor.close();
				}
			}

			// The pooled query goes back to the pool only when this Callable is finalized, after
			// the LiveData and the Callable become unreachable. Until then, this bound
			// RoomSQLiteQuery stays out of the pool.
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	/**
	 * Watches salesforce_campaign_list for a campaign whose Name equals the argument exactly, and
	 * emits the first such row or null. The query has no ORDER BY, so when two rows share a name,
	 * nothing in it fixes which one comes first.
	 */
	@Override
	public LiveData<EventCampaignsT> getCampaignByName(final String campainName) {
		final String sql = "SELECT * FROM salesforce_campaign_list where Name = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
		int _argIndex = 1;
		if (campainName == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, campainName);
		}
		// Only salesforce_campaign_list is watched, so insertCampaigns, deleteAllCampaigns and any
		// other write to that table trigger a fresh lookup.
		return __db.getInvalidationTracker().createLiveData(new String[] {"salesforce_campaign_list"}, false, new Callable<EventCampaignsT>() {
			@Override
			public EventCampaignsT call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
					final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
					final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModifiedDate");
					final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
					final int _cursorIndexOfCmpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpStatus");
					final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
					final EventCampaignsT _result;
					// moveToFirst decides the single result; any rows after the first are ignored.
					if(_cursor.moveToFirst()) {
						_result = new EventCampaignsT();
						final String _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getString(_cursorIndexOfId);
						}
						_result.setId(_tmpId);
						final long _tmpCreatedDate;
						// CreatedDate and LastModifiedDate are plain long columns, read without a
						// null check; a NULL would come back as 0.
						_tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
						_result.setCreatedDate(_tmpCreatedDate);
						final long _tmpLastModifiedDate;
						_tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
						_result.setLastModifiedDate(_tmpLastModifiedDate);
						final String _tmpIsDeleted;
						if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
							_tmpIsDeleted = null;
						} else {
							_tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
						}
						_result.setIsDeleted(_tmpIsDeleted);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						_result.setName(_tmpName);
						final String _tmpCmpStatus;
						if (_cursor.isNull(_cursorIndexOfCmpStatus)) {
							_tmpCmpStatus = null;
						} else {
							_tmpCmpStatus = _cursor.getString(_cursorIndexOfCmpStatus);
						}
						_result.setCmpStatus(_tmpCmpStatus);
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
						}
						_result.setServerLatestTime(DateConverters.stringToDate(_tmp));
					} else {
						// No matching row means the LiveData emits null, so observers must handle
						// a missing campaign, including right after deleteAllCampaigns.
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	/**
	 * Sets isRead to 1 for the event with this id, in its own transaction. An id that matches no
	 * row updates zero rows and returns normally. The shared statement is acquired before the
	 * transaction and released in finally after endTransaction, so it is returned whether the
	 * update succeeds or throws.
	 */
	@Override
	public void markEventRead(final String eId) {
		__db.assertNotSuspendingTransaction();
		// acquire hands out the cached compiled statement when it is free, or a new one when
		// another thread holds it. release frees the cached one for the next caller.
		final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
		int _argIndex = 1;
		// A null eId binds NULL, and eventId = NULL matches nothing, so the call does nothing.
		if (eId == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, eId);
		}
		__db.beginTransaction();
		try {
			// executeUpdateDelete returns the number of changed rows, which is ignored here. Once
			// the transaction ends, observers of event_list such as getUnreadEventCount and
			// getEventById are notified and re-query.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfMarkAsRead.release(_stmt);
		}
	}

	/**
	 * Reads, once and on the calling thread, every campaign whose Id is in ids, newest
	 * serverLatestTime first. The SQL text is built per call, because the number of placeholders
	 * depends on the list size.
	 */
	@Override
	public List<EventCampaignsT> getCampaignsByIds(final List<String> ids) {
		StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT * FROM salesforce_campaign_list WHERE Id IN (");
		final int _inputSize = ids.size();
		// appendPlaceholders writes one comma-separated '?' per element: three ids give 'Id IN
		// (?,?,?)' and _argCount 3. A null list throws at ids.size(). An empty list produces 'IN
		// ()', which SQLite accepts and treats as matching nothing, so the result is an empty
		// list.
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(") ORDER BY serverLatestTime DESC ");
		final String _sql = _stringBuilder.toString();
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		// Ids are bound in list order at indexes 1, 2, 3 and so on. A null element binds NULL,
		// which no Id equals, so it contributes no row.
		for (String _item : ids) {
			if (_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindString(_argIndex, _item);
			}
			_argIndex++;
		}
		// The check runs just before the read, because this method blocks its caller until the
		// cursor is consumed.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
			final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
			final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModifiedDate");
			final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
			final int _cursorIndexOfCmpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpStatus");
			final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
			// Duplicate ids do not duplicate rows: IN only tests membership, so each stored
			// campaign appears at most once, however often its id is listed.
			final List<EventCampaignsT> _result = new ArrayList<EventCampaignsT>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final EventCampaignsT _item_1;
				_item_1 = new EventCampaignsT();
				final String _tmpId;
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = _cursor.getString(_cursorIndexOfId);
				}
				_item_1.setId(_tmpId);
				final long _tmpCreatedDate;
				_tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
				_item_1.setCreatedDate(_tmpCreatedDate);
				final long _tmpLastModifiedDate;
				_tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
				_item_1.setLastModifiedDate(_tmpLastModifiedDate);
				final String _tmpIsDeleted;
				if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
					_tmpIsDeleted = null;
				} else {
					_tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
				}
				_item_1.setIsDeleted(_tmpIsDeleted);
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				_item_1.setName(_tmpName);
				final String _tmpCmpStatus;
				if (_cursor.isNull(_cursorIndexOfCmpStatus)) {
					_tmpCmpStatus = null;
				} else {
					_tmpCmpStatus = _cursor.getString(_cursorIndexOfCmpStatus);
				}
				_item_1.setCmpStatus(_tmpCmpStatus);
				final String _tmp;
				if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
					_tmp = null;
				} else {
					_tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
				}
				_item_1.setServerLatestTime(DateConverters.stringToDate(_tmp));
				_result.add(_item_1);
			}
			return _result;
		} finally {
			// Both the cursor and the pooled query are released here. Unlike the LiveData readers,
			// this query is never run again.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Inserts or replaces the given speakers in one transaction. A failure on any element leaves
	 * speakers_list as it was before the call, and the speaker LiveData readers refresh only after
	 * a successful commit.
	 */
	@Override
	public void insertSpeakers(List<SpeakersT> speakersList) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfSpeakersT.insert(speakersList);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Pages the members of one refId with memberType 2, most recent lastUpdateTime first. The
	 * query is bound once, and every data source the factory creates shares this same
	 * RoomSQLiteQuery.
	 */
	@Override
	public DataSource.Factory<Integer, EventMembersT> getAttendeesPaged(final String eId) {
		final String _sql = "SELECT *  FROM event_memberList where refId = ?  AND memberType =2 ORDER BY lastUpdateTime DESC ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (eId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, eId);
		}
		// Each call to create builds a new LimitOffsetDataSource over _statement. The paging
		// library calls create again after a data source is invalidated.
		return new DataSource.Factory<Integer, EventMembersT>() {
			@Override
			public LimitOffsetDataSource<EventMembersT> create() {
				// The two flags ask for no wrapping transaction and for an observer on
				// event_memberList, so any change to that table invalidates this data source.
				// LimitOffsetDataSource runs this query as a subquery with its own LIMIT and
				// OFFSET for each page, and counts the total rows the same way.
				return new LimitOffsetDataSource<EventMembersT>(__db, _statement, false, true, "event_memberList") {
					@Override
					public List<EventMembersT> convertRows(Cursor cursor) {
						// convertRows receives one page's cursor, so the column positions are
						// looked up again for every page loaded. A missing column throws.
						final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
						final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
						final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
						final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
						final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
						final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
						final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
						final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(cursor, "handrise");
						final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
						final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(cursor, "notificationBefore");
						final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(cursor, "nomineName");
						final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(cursor, "nomineContact");
						final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(cursor, "nomineEmail");
						final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(cursor, "nomineDesg");
						final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(cursor, "memberType");
						final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(cursor, "attendanceType");
						final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(cursor, "handriseDate");
						final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
						final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
						final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
						// The list holds only this page's rows; the paging library joins pages, so
						// this method never sees the whole result at once.
						final List<EventMembersT> _result = new ArrayList<EventMembersT>(cursor.getCount());
						while(cursor.moveToNext()) {
							final EventMembersT _item;
							_item = new EventMembersT();
							final String _tmpMemberId;
							if (cursor.isNull(_cursorIndexOfMemberId)) {
								_tmpMemberId = null;
							} else {
								_tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
							}
							_item.setMemberId(_tmpMemberId);
							final String _tmpRefId;
							if (cursor.isNull(_cursorIndexOfRefId)) {
								_tmpRefId = null;
							} else {
								_tmpRefId = cursor.getString(_cursorIndexOfRefId);
							}
							_item.setRefId(_tmpRefId);
							final String _tmpOwnerId;
							if (cursor.isNull(_cursorIndexOfOwnerId)) {
								_tmpOwnerId = null;
							} else {
								_tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
							}
							_item.setOwnerId(_tmpOwnerId);
							final String _tmpDesignation;
							if (cursor.isNull(_cursorIndexOfDesignation)) {
								_tmpDesignation = null;
							} else {
								_tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
							}
							_item.setDesignation(_tmpDesignation);
							final String _tmpName;
							if (cursor.isNull(_cursorIndexOfName)) {
								_tmpName = null;
							} else {
								_tmpName = cursor.getString(_cursorIndexOfName);
							}
							_item.setName(_tmpName);
							final String _tmpCompany;
							if (cursor.isNull(_cursorIndexOfCompany)) {
								_tmpCompany = null;
							} else {
								_tmpCompany = cursor.getString(_cursorIndexOfCompany);
							}
							_item.setCompany(_tmpCompany);
							final String _tmpUserId;
							if (cursor.isNull(_cursorIndexOfUserId)) {
								_tmpUserId = null;
							} else {
								_tmpUserId = cursor.getString(_cursorIndexOfUserId);
							}
							_item.setUserId(_tmpUserId);
							final String _tmpHandrise;
							if (cursor.isNull(_cursorIndexOfHandrise)) {
								_tmpHandrise = null;
							} else {
								_tmpHandrise = cursor.getString(_cursorIndexOfHandrise);
							}
							_item.setHandrise(_tmpHandrise);
							final String _tmpImage;
							if (cursor.isNull(_cursorIndexOfImage)) {
								_tmpImage = null;
							} else {
								_tmpImage = cursor.getString(_cursorIndexOfImage);
							}
							_item.setImage(_tmpImage);
							final String _tmpNotificationBefore;
							if (cursor.isNull(_cursorIndexOfNotificationBefore)) {
								_tmpNotificationBefore = null;
							} else {
								_tmpNotificationBefore = cursor.getString(_cursorIndexOfNotificationBefore);
							}
							_item.setNotificationBefore(_tmpNotificationBefore);
							final String _tmpNomineName;
							if (cursor.isNull(_cursorIndexOfNomineName)) {
								_tmpNomineName = null;
							} else {
								_tmpNomineName = cursor.getString(_cursorIndexOfNomineName);
							}
							_item.setNomineName(_tmpNomineName);
							final String _tmpNomineContact;
							if (cursor.isNull(_cursorIndexOfNomineContact)) {
								_tmpNomineContact = null;
							} else {
								_tmpNomineContact = cursor.getString(_cursorIndexOfNomineContact);
							}
							_item.setNomineContact(_tmpNomineContact);
							final String _tmpNomineEmail;
							if (cursor.isNull(_cursorIndexOfNomineEmail)) {
								_tmpNomineEmail = null;
							} else {
								_tmpNomineEmail = cursor.getString(_cursorIndexOfNomineEmail);
							}
							_item.setNomineEmail(_tmpNomineEmail);
							final String _tmpNomineDesg;
							if (cursor.isNull(_cursorIndexOfNomineDesg)) {
								_tmpNomineDesg = null;
							} else {
								_tmpNomineDesg = cursor.getString(_cursorIndexOfNomineDesg);
							}
							_item.setNomineDesg(_tmpNomineDesg);
							final String _tmpMemberType;
							if (cursor.isNull(_cursorIndexOfMemberType)) {
								_tmpMemberType = null;
							} else {
								_tmpMemberType = cursor.getString(_cursorIndexOfMemberType);
							}
							_item.setMemberType(_tmpMemberType);
							final String _tmpAttendanceType;
							if (cursor.isNull(_cursorIndexOfAttendanceType)) {
								_tmpAttendanceType = null;
							} else {
								_tmpAttendanceType = cursor.getString(_cursorIndexOfAttendanceType);
							}
							_item.setAttendanceType(_tmpAttendanceType);
							final String _tmpHandriseDate;
							if (cursor.isNull(_cursorIndexOfHandriseDate)) {
								_tmpHandriseDate = null;
							} else {
								_tmpHandriseDate = cursor.getString(_cursorIndexOfHandriseDate);
							}
							_item.setHandriseDate(_tmpHandriseDate);
							final int _tmpStatus;
							// A NULL status reads as 0 through getInt.
							_tmpStatus = cursor.getInt(_cursorIndexOfStatus);
							_item.setStatus(_tmpStatus);
							final String _tmp;
							if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
								_tmp = null;
							} else {
								_tmp = cursor.getString(_cursorIndexOfLastUpdateTime);
							}
							_item.setLastUpdateTime(DateConverters.stringToDate(_tmp));
							final String _tmp_1;
							if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
								_tmp_1 = null;
							} else {
								_tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
							}
							_item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
							_result.add(_item);
						}
						// The cursor is not closed here; LimitOffsetDataSource opens and closes it
						// around this call.
						return _result;
					}
				};
			}
		};
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

    /**
     * Emits events with status 1 that the given id created, or whose users text contains the id,
     * latest start date first. The same value is bound to both placeholders, once for the equality
     * on createdBy and once for the LIKE on users.
     */
    @Override
    public LiveData<List<EventT>> getUserEvents(String view) {
        // LIKE '%' || ? || '%' is a substring test on the stored users text. With view 'u4', a row
        // whose users text contains 'u41' also matches, since 'u4' is part of it, and SQLite's
        // LIKE ignores ASCII case by default. date(startDate) sorts by the date part only. Text
        // that date() cannot read gives NULL, which SQLite sorts last in DESC order.
        final String _sql = "SELECT * FROM event_list WHERE ((createdBy =? OR users LIKE '%' || ? || '%') AND status = 1) ORDER BY date(startDate) DESC";
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if(view== null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, view);
        }
        // Index 2 gets the same view. With view null, the equality and the LIKE both meet NULL and
        // neither is true, so the list is empty.
        _argIndex = 2;
        if(view== null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, view);
        }
        // Only event_list is watched. markEventRead, insertEvents and deleteAllEvents each trigger
        // a re-query, because each writes that table.
        return __db.getInvalidationTracker().createLiveData(new String[]{"event_list"}, false, new Callable<List<EventT>>() {
            @Override
            public List<EventT> call() throws Exception {
                // getDatabase(EventDaoImpl.this) returns the same database as __db.
                final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
                    final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDescription");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
                    final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringType");
                    final int _cursorIndexOfForumName = CursorUtil.getColumnIndexOrThrow(_cursor, "forumName");
                    final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
                    final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfEvenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "evenTitle");
                    final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
                    final int _cursorIndexOfMicroSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "microSiteLink");
                    final int _cursorIndexOfKrLink = CursorUtil.getColumnIndexOrThrow(_cursor, "krLink");
                    final int _cursorIndexOfConclusionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionLink");
                    final int _cursorIndexOfUploadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLink");
                    final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
                    final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
                    final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfModerators = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators");
                    final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "Participants");
                    final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
                    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
                    final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
                    // An empty list, not null, is emitted when the user has no matching events.
                    final List<EventT> _result = new ArrayList<EventT>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EventT _item;
                        _item = new EventT();
                        final String _tmpEventId;
                        if (_cursor.isNull(_cursorIndexOfEventId)) {
                            _tmpEventId = null;
                        } else {
                            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        }
                        _item.setEventId(_tmpEventId);
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        _item.setCreatedBy(_tmpCreatedBy);
                        final String _tmpCreatedName;
                        if (_cursor.isNull(_cursorIndexOfCreatedName)) {
                            _tmpCreatedName = null;
                        } else {
                            _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
                        }
                        _item.setCreatedName(_tmpCreatedName);
                        final String _tmpEventDescription;
                        if (_cursor.isNull(_cursorIndexOfEventDescription)) {
                            _tmpEventDescription = null;
                        } else {
                            _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
                        }
                        _item.setEventDescription(_tmpEventDescription);
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        _item.setModifiedBy(_tmpModifiedBy);
                        final String _tmpOwnerId;
                        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                            _tmpOwnerId = null;
                        } else {
                            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                        }
                        _item.setOwnerId(_tmpOwnerId);
                        final String _tmpRecurringType;
                        if (_cursor.isNull(_cursorIndexOfRecurringType)) {
                            _tmpRecurringType = null;
                        } else {
                            _tmpRecurringType = _cursor.getString(_cursorIndexOfRecurringType);
                        }
                        _item.setRecurringType(_tmpRecurringType);
                        final String _tmpForumName;
                        if (_cursor.isNull(_cursorIndexOfForumName)) {
                            _tmpForumName = null;
                        } else {
                            _tmpForumName = _cursor.getString(_cursorIndexOfForumName);
                        }
                        _item.setForumName(_tmpForumName);
                        final String _tmpEventLocation;
                        if (_cursor.isNull(_cursorIndexOfEventLocation)) {
                            _tmpEventLocation = null;
                        } else {
                            _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
                        }
                        _item.setEventLocation(_tmpEventLocation);
                        final String _tmpVenue;
                        if (_cursor.isNull(_cursorIndexOfVenue)) {
                            _tmpVenue = null;
                        } else {
                            _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
                        }
                        _item.setVenue(_tmpVenue);
                        final String _tmpProjectId;
                        if (_cursor.isNull(_cursorIndexOfProjectId)) {
                            _tmpProjectId = null;
                        } else {
                            _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
                        }
                        _item.setProjectId(_tmpProjectId);
                        final String _tmpEvenTitle;
                        if (_cursor.isNull(_cursorIndexOfEvenTitle)) {
                            _tmpEvenTitle = null;
                        } else {
                            _tmpEvenTitle = _cursor.getString(_cursorIndexOfEvenTitle);
                        }
                        _item.setEvenTitle(_tmpEvenTitle);
                        final String _tmpEventStatus;
                        if (_cursor.isNull(_cursorIndexOfEventStatus)) {
                            _tmpEventStatus = null;
                        } else {
                            _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
                        }
                        _item.setEventStatus(_tmpEventStatus);
                        final String _tmpMicroSiteLink;
                        if (_cursor.isNull(_cursorIndexOfMicroSiteLink)) {
                            _tmpMicroSiteLink = null;
                        } else {
                            _tmpMicroSiteLink = _cursor.getString(_cursorIndexOfMicroSiteLink);
                        }
                        _item.setMicroSiteLink(_tmpMicroSiteLink);
                        final String _tmpKrLink;
                        if (_cursor.isNull(_cursorIndexOfKrLink)) {
                            _tmpKrLink = null;
                        } else {
                            _tmpKrLink = _cursor.getString(_cursorIndexOfKrLink);
                        }
                        _item.setKrLink(_tmpKrLink);
                        final String _tmpConclusionLink;
                        if (_cursor.isNull(_cursorIndexOfConclusionLink)) {
                            _tmpConclusionLink = null;
                        } else {
                            _tmpConclusionLink = _cursor.getString(_cursorIndexOfConclusionLink);
                        }
                        _item.setConclusionLink(_tmpConclusionLink);
                        final String _tmpUploadLink;
                        if (_cursor.isNull(_cursorIndexOfUploadLink)) {
                            _tmpUploadLink = null;
                        } else {
                            _tmpUploadLink = _cursor.getString(_cursorIndexOfUploadLink);
                        }
                        _item.setUploadLink(_tmpUploadLink);
                        // lan and log are read with getDouble and status and isRead with getInt; a
                        // NULL in any of them reads as 0.
                        _item.setLan(_cursor.getDouble(_cursorIndexOfLan));
                        _item.setLog(_cursor.getDouble(_cursorIndexOfLog));
                        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfUsers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUsers);
                        }
                        // toStringList rebuilds each list column from the text that the insert
                        // adapter wrote with fromStringList. A NULL column passes null to the
                        // converter.
                        _item.setUsers(StringListConverter.toStringList(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfVideos)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfVideos);
                        }
                        _item.setVideos(StringListConverter.toStringList(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfImages)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfImages);
                        }
                        _item.setImages(StringListConverter.toStringList(_tmp_2));
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfModerators)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfModerators);
                        }
                        _item.setModerators(StringListConverter.toStringList(_tmp_3));
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfParticipants)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfParticipants);
                        }
                        _item.setParticipants(StringListConverter.toStringList(_tmp_4));
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfSpeakers)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfSpeakers);
                        }
                        _item.setSpeakers(StringListConverter.toStringList(_tmp_5));
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfCampaignId);
                        }
                        _item.setCampaignId(StringListConverter.toStringList(_tmp_6));
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfModifiedDate);
                        }
                        // The six Date fields are rebuilt with DateConverters.stringToDate in the
                        // same order they were written: modifiedDate, lastUpdateTime, createdDate,
                        // startDate, endDate, serverLatestTime.
                        _item.setModifiedDate(DateConverters.stringToDate(_tmp_7));
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfLastUpdateTime);
                        }
                        _item.setLastUpdateTime(DateConverters.stringToDate(_tmp_8));
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfCreatedDate);
                        }
                        _item.setCreatedDate(DateConverters.stringToDate(_tmp_9));
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
                        }
                        _item.setStartDate(DateConverters.stringToDate(_tmp_10));
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfEndDate);
                        }
                        _item.setEndDate(DateConverters.stringToDate(_tmp_11));
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfServerLatestTime);
                        }
                        _item.setServerLatestTime(DateConverters.stringToDate(_tmp_12));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled two-argument query once this Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
    /**
     * Removes the poll with this pollId in its own transaction. A missing or null pollId deletes
     * nothing. Observers of event_poll, including getPollLatestTime and the paged poll sources,
     * are invalidated after the commit.
     */
    @Override
    public void deletePoll(final String pollId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePoll.acquire();
        int _argIndex = 1;
        if (pollId== null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pollId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePoll.release(_stmt);
        }
    }
    /**
     * Emits the greatest serverLatestTime text among members whose refId equals the argument, or
     * null when there are none. The parameter is named projectId, but it is bound to refId.
     */
    @Override
    public LiveData<Date> getMemberLatestTime(final String projectId) {
        // ORDER BY DESC and reading only the first row gives the greatest value without a LIMIT;
        // the rest of the cursor is left unread. SQLite sorts NULL lowest, so a NULL comes first
        // only when every matching row holds NULL.
        final String _sql = "SELECT event_memberList.serverLatestTime FROM event_memberList where refId = ? ORDER BY serverLatestTime DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (projectId== null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, projectId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"event_memberList"}, false, new Callable<Date>() {
            @Override
            public Date call() throws Exception {
                final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
                try {
                    final Date _result;
                    // Column 0 is the only selected column. No row for the refId makes the result
                    // null, and so does a NULL in the first row.
                    if(_cursor.moveToFirst()) {
                        final String _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        }
                        _result = DateConverters.stringToDate(_tmp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Empties salesforce_campaign_list in one transaction. getCampaignByName observers then emit
     * null and getDeletedCampaigns observers an empty list.
     */
    @Override
    public void deleteAllCampaigns() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCampaigns.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearCampaigns.release(_stmt);
        }
    }

    /**
     * Clears scheduled_notifications in a transaction, with the same acquire, run and release
     * order as the other clear methods. No query in this class watches that table, so no LiveData
     * here refreshes after it.
     */
    @Override
    public void deleteAllScheduledNotifications() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearScheduledNotifications.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearScheduledNotifications.release(_stmt);
        }
    }

    /**
     * Counts event_list rows with isRead 0 and re-emits whenever event_list changes, for instance
     * right after markEventRead commits. COUNT returns one row even when nothing matches, so the
     * emitted value is 0 in that case.
     */
    @Override
    public LiveData<Integer> getUnreadEventCount() {
        final String _sql = "SELECT COUNT(isRead) FROM event_list where isRead =0";
        // No argument is bound, so the query is acquired with a count of 0, and the same object
        // serves every refresh.
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"event_list"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  /**
   * Writes the member list in one transaction through the insert-or-replace adapter. Sending a
   * member whose key is already stored replaces that row. The commit refreshes each member
   * LiveData and invalidates the paged member sources on event_memberList.
   */
  @Override
  public void insertMembers(final List<EventMembersT> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventMembersT.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the stored poll whose pollId matches, inside a transaction. handle
   * returns the affected row count, which is discarded, so updating a poll that was never inserted
   * changes nothing and reports nothing.
   */
  @Override
  public void updatePoll(final PollT poll) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPollT.handle(poll);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces all stored fields of the member with the same memberId. A field that is null on the
   * object becomes NULL in the row, because the adapter binds every column; there is no partial
   * update.
   */
  @Override
  public void updateMember(final EventMembersT member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventMembersT.handle(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties event_memberList. Each member reader on that table, including the paged sources and
   * getMemberLatestTime, then sees no rows.
   */
  @Override
  public void deleteAllMembers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMembers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMembers.release(_stmt);
    }
  }

  /**
   * Empties event_poll. getPollLatestTime then emits null, and the paged poll sources load no
   * rows.
   */
  @Override
  public void deleteAllPolls() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPolls.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPolls.release(_stmt);
    }
  }

  /**
   * Emits the memberType 1 members of one refId, whatever their attendanceType, newest
   * lastUpdateTime first. getMemberList, by contrast, also requires attendanceType 5 and sorts on
   * serverLatestTime.
   */
  @Override
  public LiveData<List<EventMembersT>> getMembersByRef(final String refId) {
    final String _sql = "SELECT * FROM event_memberList where refId = ? AND memberType =1 ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null refId binds NULL, and refId = NULL never holds, so the list is empty.
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_memberList"}, false, new Callable<List<EventMembersT>>() {
      @Override
      public List<EventMembersT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(_cursor, "handrise");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBefore");
          final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineName");
          final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineContact");
          final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineEmail");
          final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineDesg");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceType");
          final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handriseDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final List<EventMembersT> _result = new ArrayList<EventMembersT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventMembersT _item;
            _item = new EventMembersT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _item.setMemberId(_tmpMemberId);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _item.setRefId(_tmpRefId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _item.setDesignation(_tmpDesignation);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _item.setCompany(_tmpCompany);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpHandrise;
            if (_cursor.isNull(_cursorIndexOfHandrise)) {
              _tmpHandrise = null;
            } else {
              _tmpHandrise = _cursor.getString(_cursorIndexOfHandrise);
            }
            _item.setHandrise(_tmpHandrise);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpNotificationBefore;
            if (_cursor.isNull(_cursorIndexOfNotificationBefore)) {
              _tmpNotificationBefore = null;
            } else {
              _tmpNotificationBefore = _cursor.getString(_cursorIndexOfNotificationBefore);
            }
            _item.setNotificationBefore(_tmpNotificationBefore);
            final String _tmpNomineName;
            if (_cursor.isNull(_cursorIndexOfNomineName)) {
              _tmpNomineName = null;
            } else {
              _tmpNomineName = _cursor.getString(_cursorIndexOfNomineName);
            }
            _item.setNomineName(_tmpNomineName);
            final String _tmpNomineContact;
            if (_cursor.isNull(_cursorIndexOfNomineContact)) {
              _tmpNomineContact = null;
            } else {
              _tmpNomineContact = _cursor.getString(_cursorIndexOfNomineContact);
            }
            _item.setNomineContact(_tmpNomineContact);
            final String _tmpNomineEmail;
            if (_cursor.isNull(_cursorIndexOfNomineEmail)) {
              _tmpNomineEmail = null;
            } else {
              _tmpNomineEmail = _cursor.getString(_cursorIndexOfNomineEmail);
            }
            _item.setNomineEmail(_tmpNomineEmail);
            final String _tmpNomineDesg;
            if (_cursor.isNull(_cursorIndexOfNomineDesg)) {
              _tmpNomineDesg = null;
            } else {
              _tmpNomineDesg = _cursor.getString(_cursorIndexOfNomineDesg);
            }
            _item.setNomineDesg(_tmpNomineDesg);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _item.setMemberType(_tmpMemberType);
            final String _tmpAttendanceType;
            if (_cursor.isNull(_cursorIndexOfAttendanceType)) {
              _tmpAttendanceType = null;
            } else {
              _tmpAttendanceType = _cursor.getString(_cursorIndexOfAttendanceType);
            }
            _item.setAttendanceType(_tmpAttendanceType);
            final String _tmpHandriseDate;
            if (_cursor.isNull(_cursorIndexOfHandriseDate)) {
              _tmpHandriseDate = null;
            } else {
              _tmpHandriseDate = _cursor.getString(_cursorIndexOfHandriseDate);
            }
            _item.setHandriseDate(_tmpHandriseDate);
            // getInt reads a NULL status as 0.
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdateTime);
            }
            _item.setLastUpdateTime(DateConverters.stringToDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to the pool when this Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every speaker with status 1, newest serverLatestTime first, across the whole table. Once
   * a write to speakers_list commits, a speaker whose status is no longer 1 drops out of the next
   * emission.
   */
  @Override
  public LiveData<List<SpeakersT>> getActiveSpeakers() {
    final String _sql = "SELECT * FROM speakers_list where status = 1 ORDER BY serverLatestTime DESC ";
    // The query has no placeholders, so a count of 0 is requested, and the same object is reused
    // for each refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"speakers_list"}, false, new Callable<List<SpeakersT>>() {
      @Override
      public List<SpeakersT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfFbSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbSpeakerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "userImg");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final List<SpeakersT> _result = new ArrayList<SpeakersT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpeakersT _item;
            _item = new SpeakersT();
            final String _tmpFbSpeakerId;
            if (_cursor.isNull(_cursorIndexOfFbSpeakerId)) {
              _tmpFbSpeakerId = null;
            } else {
              _tmpFbSpeakerId = _cursor.getString(_cursorIndexOfFbSpeakerId);
            }
            _item.setFbSpeakerId(_tmpFbSpeakerId);
            _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            // In this table lastUpdateTime is a long column, read with getLong rather than through
            // DateConverters.
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpUserImg;
            if (_cursor.isNull(_cursorIndexOfUserImg)) {
              _tmpUserImg = null;
            } else {
              _tmpUserImg = _cursor.getString(_cursorIndexOfUserImg);
            }
            _item.setUserImg(_tmpUserImg);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _item.setServerLatestTime(DateConverters.stringToDate(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages the running ('Y') polls of one refId, oldest serverLatestTime first, which is the
   * reverse of getRunningPollsPaged.
   */
  @Override
  public DataSource.Factory<Integer, PollT> getRunningPollsAsc(final String refId) {
    final String _sql = "SELECT *  FROM event_poll where refId = ? AND runing = 'Y' ORDER BY serverLatestTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    return new DataSource.Factory<Integer, PollT>() {
      @Override
      public LimitOffsetDataSource<PollT> create() {
        // The watched table is given here as a single string and in the other running-poll sources
        // as a one-element array. Both forms reach the same varargs parameter and watch
        // event_poll.
        return new LimitOffsetDataSource<PollT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, "event_poll") {
          @Override
          public List<PollT> convertRows(Cursor cursor) {
            final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(cursor, "pollId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfRuning = CursorUtil.getColumnIndexOrThrow(cursor, "runing");
            final int _cursorIndexOfPollQ = CursorUtil.getColumnIndexOrThrow(cursor, "pollQ");
            final int _cursorIndexOfOption1 = CursorUtil.getColumnIndexOrThrow(cursor, "option1");
            final int _cursorIndexOfOption2 = CursorUtil.getColumnIndexOrThrow(cursor, "option2");
            final int _cursorIndexOfOption3 = CursorUtil.getColumnIndexOrThrow(cursor, "option3");
            final int _cursorIndexOfOption4 = CursorUtil.getColumnIndexOrThrow(cursor, "option4");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOption1Result = CursorUtil.getColumnIndexOrThrow(cursor, "option1Result");
            final int _cursorIndexOfOption2Result = CursorUtil.getColumnIndexOrThrow(cursor, "option2Result");
            final int _cursorIndexOfOption3Result = CursorUtil.getColumnIndexOrThrow(cursor, "option3Result");
            final int _cursorIndexOfOption4Result = CursorUtil.getColumnIndexOrThrow(cursor, "option4Result");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final List<PollT> _result = new ArrayList<PollT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PollT _item;
              _item = new PollT();
              final String _tmpPollId;
              if (cursor.isNull(_cursorIndexOfPollId)) {
                _tmpPollId = null;
              } else {
                _tmpPollId = cursor.getString(_cursorIndexOfPollId);
              }
              _item.setPollId(_tmpPollId);
              // getInt reads a NULL status as 0.
              _item.setStatus(cursor.getInt(_cursorIndexOfStatus));
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpRuning;
              if (cursor.isNull(_cursorIndexOfRuning)) {
                _tmpRuning = null;
              } else {
                _tmpRuning = cursor.getString(_cursorIndexOfRuning);
              }
              _item.setRuning(_tmpRuning);
              final String _tmpPollQ;
              if (cursor.isNull(_cursorIndexOfPollQ)) {
                _tmpPollQ = null;
              } else {
                _tmpPollQ = cursor.getString(_cursorIndexOfPollQ);
              }
              _item.setPollQ(_tmpPollQ);
              final String _tmpOption1;
              if (cursor.isNull(_cursorIndexOfOption1)) {
                _tmpOption1 = null;
              } else {
                _tmpOption1 = cursor.getString(_cursorIndexOfOption1);
              }
              _item.setOption1(_tmpOption1);
              final String _tmpOption2;
              if (cursor.isNull(_cursorIndexOfOption2)) {
                _tmpOption2 = null;
              } else {
                _tmpOption2 = cursor.getString(_cursorIndexOfOption2);
              }
              _item.setOption2(_tmpOption2);
              final String _tmpOption3;
              if (cursor.isNull(_cursorIndexOfOption3)) {
                _tmpOption3 = null;
              } else {
                _tmpOption3 = cursor.getString(_cursorIndexOfOption3);
              }
              _item.setOption3(_tmpOption3);
              final String _tmpOption4;
              if (cursor.isNull(_cursorIndexOfOption4)) {
                _tmpOption4 = null;
              } else {
                _tmpOption4 = cursor.getString(_cursorIndexOfOption4);
              }
              _item.setOption4(_tmpOption4);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfEndDate);
              }
              _item.setEndDate(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              _item.setLastUpdateTime(DateConverters.stringToDate(_tmp_1));
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfOption1Result)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfOption1Result);
              }
              // Each option's result list is rebuilt from converter text. Indexes 14 to 17 on
              // write map to option1Result through option4Result here.
              _item.setOption1Result(StringListConverter.toStringList(_tmp_2));
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfOption2Result)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfOption2Result);
              }
              _item.setOption2Result(StringListConverter.toStringList(_tmp_3));
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfOption3Result)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfOption3Result);
              }
              _item.setOption3Result(StringListConverter.toStringList(_tmp_4));
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfOption4Result)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfOption4Result);
              }
              _item.setOption4Result(StringListConverter.toStringList(_tmp_5));
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same filter as getRunningPollsAsc, but newest serverLatestTime first. refId is bound straight
   * into index 1, since there is only one placeholder.
   */
  @Override
  public DataSource.Factory<Integer, PollT> getRunningPollsPaged(String refId) {
    final String sql = "SELECT *  FROM event_poll where refId = ? AND runing = 'Y' ORDER BY serverLatestTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (refId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, refId);
    }
    return new DataSource.Factory<Integer, PollT>() {
      @Override
      public LimitOffsetDataSource<PollT> create() {
        // Observing event_poll means inserting, updating or deleting any poll invalidates these
        // pages, including polls that belong to other refIds.
        return new LimitOffsetDataSource<PollT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, new String[]{"event_poll"}) {
          @Override
          public List<PollT> convertRows(Cursor cursor) {
            final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(cursor, "pollId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfRuning = CursorUtil.getColumnIndexOrThrow(cursor, "runing");
            final int _cursorIndexOfPollQ = CursorUtil.getColumnIndexOrThrow(cursor, "pollQ");
            final int _cursorIndexOfOption1 = CursorUtil.getColumnIndexOrThrow(cursor, "option1");
            final int _cursorIndexOfOption2 = CursorUtil.getColumnIndexOrThrow(cursor, "option2");
            final int _cursorIndexOfOption3 = CursorUtil.getColumnIndexOrThrow(cursor, "option3");
            final int _cursorIndexOfOption4 = CursorUtil.getColumnIndexOrThrow(cursor, "option4");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOption1Result = CursorUtil.getColumnIndexOrThrow(cursor, "option1Result");
            final int _cursorIndexOfOption2Result = CursorUtil.getColumnIndexOrThrow(cursor, "option2Result");
            final int _cursorIndexOfOption3Result = CursorUtil.getColumnIndexOrThrow(cursor, "option3Result");
            final int _cursorIndexOfOption4Result = CursorUtil.getColumnIndexOrThrow(cursor, "option4Result");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final List<PollT> _result = new ArrayList<PollT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PollT _item;
              _item = new PollT();
              final String _tmpPollId;
              if (cursor.isNull(_cursorIndexOfPollId)) {
                _tmpPollId = null;
              } else {
                _tmpPollId = cursor.getString(_cursorIndexOfPollId);
              }
              _item.setPollId(_tmpPollId);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpRuning;
              if (cursor.isNull(_cursorIndexOfRuning)) {
                _tmpRuning = null;
              } else {
                _tmpRuning = cursor.getString(_cursorIndexOfRuning);
              }
              _item.setRuning(_tmpRuning);
              final String _tmpPollQ;
              if (cursor.isNull(_cursorIndexOfPollQ)) {
                _tmpPollQ = null;
              } else {
                _tmpPollQ = cursor.getString(_cursorIndexOfPollQ);
              }
              _item.setPollQ(_tmpPollQ);
              final String _tmpOption1;
              if (cursor.isNull(_cursorIndexOfOption1)) {
                _tmpOption1 = null;
              } else {
                _tmpOption1 = cursor.getString(_cursorIndexOfOption1);
              }
              _item.setOption1(_tmpOption1);
              final String _tmpOption2;
              if (cursor.isNull(_cursorIndexOfOption2)) {
                _tmpOption2 = null;
              } else {
                _tmpOption2 = cursor.getString(_cursorIndexOfOption2);
              }
              _item.setOption2(_tmpOption2);
              final String _tmpOption3;
              if (cursor.isNull(_cursorIndexOfOption3)) {
                _tmpOption3 = null;
              } else {
                _tmpOption3 = cursor.getString(_cursorIndexOfOption3);
              }
              _item.setOption3(_tmpOption3);
              final String _tmpOption4;
              if (cursor.isNull(_cursorIndexOfOption4)) {
                _tmpOption4 = null;
              } else {
                _tmpOption4 = cursor.getString(_cursorIndexOfOption4);
              }
              _item.setOption4(_tmpOption4);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfEndDate);
              }
              _item.setEndDate(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              _item.setLastUpdateTime(DateConverters.stringToDate(_tmp_1));
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfOption1Result)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfOption1Result);
              }
              _item.setOption1Result(StringListConverter.toStringList(_tmp_2));
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfOption2Result)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfOption2Result);
              }
              _item.setOption2Result(StringListConverter.toStringList(_tmp_3));
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfOption3Result)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfOption3Result);
              }
              _item.setOption3Result(StringListConverter.toStringList(_tmp_4));
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfOption4Result)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfOption4Result);
              }
              _item.setOption4Result(StringListConverter.toStringList(_tmp_5));
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages at most one poll: the running poll of refId with the greatest lastUpdateTime text.
   * LimitOffsetDataSource wraps this query in its own COUNT and LIMIT/OFFSET, so the inner LIMIT 1
   * caps the total at 1 and every page after the first is empty.
   */
  @Override
  public DataSource.Factory<Integer, PollT> getLatestRunningPollsPaged(String refId) {
    // This query sorts by lastUpdateTime, while getRunningPollsAsc and getRunningPollsPaged sort
    // by serverLatestTime. When two running polls share the same text, the query does not decide
    // which of them is returned.
    final String sql = "SELECT *  FROM event_poll where refId = ? AND runing = 'Y' ORDER BY lastUpdateTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (refId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, refId);
    }
    return new DataSource.Factory<Integer, PollT>() {
      @Override
      public LimitOffsetDataSource<PollT> create() {
        return new LimitOffsetDataSource<PollT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, new String[]{"event_poll"}) {
          @Override
          public List<PollT> convertRows(Cursor cursor) {
            final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(cursor, "pollId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfRuning = CursorUtil.getColumnIndexOrThrow(cursor, "runing");
            final int _cursorIndexOfPollQ = CursorUtil.getColumnIndexOrThrow(cursor, "pollQ");
            final int _cursorIndexOfOption1 = CursorUtil.getColumnIndexOrThrow(cursor, "option1");
            final int _cursorIndexOfOption2 = CursorUtil.getColumnIndexOrThrow(cursor, "option2");
            final int _cursorIndexOfOption3 = CursorUtil.getColumnIndexOrThrow(cursor, "option3");
            final int _cursorIndexOfOption4 = CursorUtil.getColumnIndexOrThrow(cursor, "option4");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOption1Result = CursorUtil.getColumnIndexOrThrow(cursor, "option1Result");
            final int _cursorIndexOfOption2Result = CursorUtil.getColumnIndexOrThrow(cursor, "option2Result");
            final int _cursorIndexOfOption3Result = CursorUtil.getColumnIndexOrThrow(cursor, "option3Result");
            final int _cursorIndexOfOption4Result = CursorUtil.getColumnIndexOrThrow(cursor, "option4Result");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            // The cursor holds at most one row here, so this list has at most one element.
            final List<PollT> _result = new ArrayList<PollT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PollT _item;
              _item = new PollT();
              final String _tmpPollId;
              if (cursor.isNull(_cursorIndexOfPollId)) {
                _tmpPollId = null;
              } else {
                _tmpPollId = cursor.getString(_cursorIndexOfPollId);
              }
              _item.setPollId(_tmpPollId);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpRuning;
              if (cursor.isNull(_cursorIndexOfRuning)) {
                _tmpRuning = null;
              } else {
                _tmpRuning = cursor.getString(_cursorIndexOfRuning);
              }
              _item.setRuning(_tmpRuning);
              final String _tmpPollQ;
              if (cursor.isNull(_cursorIndexOfPollQ)) {
                _tmpPollQ = null;
              } else {
                _tmpPollQ = cursor.getString(_cursorIndexOfPollQ);
              }
              _item.setPollQ(_tmpPollQ);
              final String _tmpOption1;
              if (cursor.isNull(_cursorIndexOfOption1)) {
                _tmpOption1 = null;
              } else {
                _tmpOption1 = cursor.getString(_cursorIndexOfOption1);
              }
              _item.setOption1(_tmpOption1);
              final String _tmpOption2;
              if (cursor.isNull(_cursorIndexOfOption2)) {
                _tmpOption2 = null;
              } else {
                _tmpOption2 = cursor.getString(_cursorIndexOfOption2);
              }
              _item.setOption2(_tmpOption2);
              final String _tmpOption3;
              if (cursor.isNull(_cursorIndexOfOption3)) {
                _tmpOption3 = null;
              } else {
                _tmpOption3 = cursor.getString(_cursorIndexOfOption3);
              }
              _item.setOption3(_tmpOption3);
              final String _tmpOption4;
              if (cursor.isNull(_cursorIndexOfOption4)) {
                _tmpOption4 = null;
              } else {
                _tmpOption4 = cursor.getString(_cursorIndexOfOption4);
              }
              _item.setOption4(_tmpOption4);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfEndDate);
              }
              _item.setEndDate(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              _item.setLastUpdateTime(DateConverters.stringToDate(_tmp_1));
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfOption1Result)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfOption1Result);
              }
              _item.setOption1Result(StringListConverter.toStringList(_tmp_2));
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfOption2Result)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfOption2Result);
              }
              _item.setOption2Result(StringListConverter.toStringList(_tmp_3));
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfOption3Result)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfOption3Result);
              }
              _item.setOption3Result(StringListConverter.toStringList(_tmp_4));
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfOption4Result)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfOption4Result);
              }
              _item.setOption4Result(StringListConverter.toStringList(_tmp_5));
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_6));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages the memberType 1 members of refId whose attendanceType is 1, 2, 5 or 6, newest
   * lastUpdateTime first. A member with attendanceType 3 or 4, or NULL, is left out.
   * getMemberList, by contrast, accepts 5 alone.
   */
  @Override
  public DataSource.Factory<Integer, EventMembersT> getAttendingMembersPaged(String refId) {
    final String sql = "SELECT *  FROM event_memberList where refId = ?  AND memberType =1 AND (attendanceType =1 OR attendanceType =2 OR attendanceType = 5 OR attendanceType =6) ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    if (refId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, refId);
    }
    return new DataSource.Factory<Integer, EventMembersT>() {
      @Override
      public LimitOffsetDataSource<EventMembersT> create() {
        // Any write to event_memberList invalidates the current data source. The factory then
        // builds a new one over the same bound query.
        return new LimitOffsetDataSource<EventMembersT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, new String[]{"event_memberList"}) {
          @Override
          public List<EventMembersT> convertRows(Cursor cursor) {
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(cursor, "handrise");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(cursor, "notificationBefore");
            final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(cursor, "nomineName");
            final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(cursor, "nomineContact");
            final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(cursor, "nomineEmail");
            final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(cursor, "nomineDesg");
            final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(cursor, "memberType");
            final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(cursor, "attendanceType");
            final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(cursor, "handriseDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final List<EventMembersT> _result = new ArrayList<EventMembersT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EventMembersT _item;
              _item = new EventMembersT();
              final String _tmpMemberId;
              if (cursor.isNull(_cursorIndexOfMemberId)) {
                _tmpMemberId = null;
              } else {
                _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
              }
              _item.setMemberId(_tmpMemberId);
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpCompany;
              if (cursor.isNull(_cursorIndexOfCompany)) {
                _tmpCompany = null;
              } else {
                _tmpCompany = cursor.getString(_cursorIndexOfCompany);
              }
              _item.setCompany(_tmpCompany);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpHandrise;
              if (cursor.isNull(_cursorIndexOfHandrise)) {
                _tmpHandrise = null;
              } else {
                _tmpHandrise = cursor.getString(_cursorIndexOfHandrise);
              }
              _item.setHandrise(_tmpHandrise);
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpNotificationBefore;
              if (cursor.isNull(_cursorIndexOfNotificationBefore)) {
                _tmpNotificationBefore = null;
              } else {
                _tmpNotificationBefore = cursor.getString(_cursorIndexOfNotificationBefore);
              }
              _item.setNotificationBefore(_tmpNotificationBefore);
              final String _tmpNomineName;
              if (cursor.isNull(_cursorIndexOfNomineName)) {
                _tmpNomineName = null;
              } else {
                _tmpNomineName = cursor.getString(_cursorIndexOfNomineName);
              }
              _item.setNomineName(_tmpNomineName);
              final String _tmpNomineContact;
              if (cursor.isNull(_cursorIndexOfNomineContact)) {
                _tmpNomineContact = null;
              } else {
                _tmpNomineContact = cursor.getString(_cursorIndexOfNomineContact);
              }
              _item.setNomineContact(_tmpNomineContact);
              final String _tmpNomineEmail;
              if (cursor.isNull(_cursorIndexOfNomineEmail)) {
                _tmpNomineEmail = null;
              } else {
                _tmpNomineEmail = cursor.getString(_cursorIndexOfNomineEmail);
              }
              _item.setNomineEmail(_tmpNomineEmail);
              final String _tmpNomineDesg;
              if (cursor.isNull(_cursorIndexOfNomineDesg)) {
                _tmpNomineDesg = null;
              } else {
                _tmpNomineDesg = cursor.getString(_cursorIndexOfNomineDesg);
              }
              _item.setNomineDesg(_tmpNomineDesg);
              final String _tmpMemberType;
              if (cursor.isNull(_cursorIndexOfMemberType)) {
                _tmpMemberType = null;
              } else {
                _tmpMemberType = cursor.getString(_cursorIndexOfMemberType);
              }
              _item.setMemberType(_tmpMemberType);
              final String _tmpAttendanceType;
              if (cursor.isNull(_cursorIndexOfAttendanceType)) {
                _tmpAttendanceType = null;
              } else {
                _tmpAttendanceType = cursor.getString(_cursorIndexOfAttendanceType);
              }
              _item.setAttendanceType(_tmpAttendanceType);
              final String _tmpHandriseDate;
              if (cursor.isNull(_cursorIndexOfHandriseDate)) {
                _tmpHandriseDate = null;
              } else {
                _tmpHandriseDate = cursor.getString(_cursorIndexOfHandriseDate);
              }
              _item.setHandriseDate(_tmpHandriseDate);
              final int _tmpStatus;
              // A NULL status reads as 0 through getInt.
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              _item.setLastUpdateTime(DateConverters.stringToDate(_tmp));
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Deletes the event_memberList row whose memberId equals the argument. Although the parameter is
   * named refId, the shared statement compares it with memberId, so the caller must pass a member
   * id. A null or unknown id deletes nothing.
   */
  @Override
  public void deleteMember(String refId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMember.acquire();
    if (refId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, refId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMember.release(_stmt);
    }
  }

  /**
   * Emits the status 1 speakers whose userId is in the given list, newest serverLatestTime first.
   * The SQL is built per call with one placeholder per id, so two ids give 'userId IN (?,?)'. The
   * list is read only now; changing it later does not change what the LiveData queries.
   */
  @Override
  public LiveData<List<SpeakersT>> getSpeakersByUserIds(final List<String> userIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * ");
    _stringBuilder.append(" FROM speakers_list WHERE userId IN (");
    // A null list throws here. An empty list yields 'IN ()', which SQLite treats as matching
    // nothing, so the LiveData emits an empty list.
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND status = 1 ORDER BY serverLatestTime DESC ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound at 1 through n in list order. A null element binds NULL, which no userId
    // equals.
    for (String _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"speakers_list"}, false, new Callable<List<SpeakersT>>() {
      @Override
      public List<SpeakersT> call() {
        // This call declares no checked exception, unlike the other callables; runtime failures
        // from the query or the converters still propagate.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFbSpeakerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbSpeakerId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfUserImg = CursorUtil.getColumnIndexOrThrow(_cursor, "userImg");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final List<SpeakersT> _result = new ArrayList<SpeakersT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpeakersT _item;
            _item = new SpeakersT();
            final String _tmpFbSpeakerId;
            if (_cursor.isNull(_cursorIndexOfFbSpeakerId)) {
              _tmpFbSpeakerId = null;
            } else {
              _tmpFbSpeakerId = _cursor.getString(_cursorIndexOfFbSpeakerId);
            }
            _item.setFbSpeakerId(_tmpFbSpeakerId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpLastUpdateTime;
            // lastUpdateTime is a long in speakers_list and is read with getLong.
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            _item.setMobileNumber(_tmpMobileNumber);
            final String _tmpUserImg;
            if (_cursor.isNull(_cursorIndexOfUserImg)) {
              _tmpUserImg = null;
            } else {
              _tmpUserImg = _cursor.getString(_cursorIndexOfUserImg);
            }
            _item.setUserImg(_tmpUserImg);
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query, sized for this call's placeholder count, when the Callable is
      // collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages the polls of refId whose runing value is 'N', oldest lastUpdateTime first. A poll with
   * any other runing value, including NULL, appears in neither this list nor the running-poll
   * pages.
   */
  @Override
  public DataSource.Factory<Integer, PollT> getNotRunningPollsPaged(final String refId) {
    final String _sql = "SELECT *  FROM event_poll where refId = ? AND runing = 'N' ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    return new DataSource.Factory<Integer, PollT>() {
      @Override
      public LimitOffsetDataSource<PollT> create() {
        // Uses __db directly, the same instance getDatabase returns. The data source watches
        // event_poll, so any poll write invalidates it.
        return new LimitOffsetDataSource<PollT>(__db, _statement, false, true, "event_poll") {
          @Override
          public List<PollT> convertRows(Cursor cursor) {
            final int _cursorIndexOfPollId = CursorUtil.getColumnIndexOrThrow(cursor, "pollId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(cursor, "createdName");
            final int _cursorIndexOfRuning = CursorUtil.getColumnIndexOrThrow(cursor, "runing");
            final int _cursorIndexOfPollQ = CursorUtil.getColumnIndexOrThrow(cursor, "pollQ");
            final int _cursorIndexOfOption1 = CursorUtil.getColumnIndexOrThrow(cursor, "option1");
            final int _cursorIndexOfOption2 = CursorUtil.getColumnIndexOrThrow(cursor, "option2");
            final int _cursorIndexOfOption3 = CursorUtil.getColumnIndexOrThrow(cursor, "option3");
            final int _cursorIndexOfOption4 = CursorUtil.getColumnIndexOrThrow(cursor, "option4");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfOption1Result = CursorUtil.getColumnIndexOrThrow(cursor, "option1Result");
            final int _cursorIndexOfOption2Result = CursorUtil.getColumnIndexOrThrow(cursor, "option2Result");
            final int _cursorIndexOfOption3Result = CursorUtil.getColumnIndexOrThrow(cursor, "option3Result");
            final int _cursorIndexOfOption4Result = CursorUtil.getColumnIndexOrThrow(cursor, "option4Result");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final List<PollT> _result = new ArrayList<PollT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PollT _item;
              _item = new PollT();
              final String _tmpPollId;
              if (cursor.isNull(_cursorIndexOfPollId)) {
                _tmpPollId = null;
              } else {
                _tmpPollId = cursor.getString(_cursorIndexOfPollId);
              }
              _item.setPollId(_tmpPollId);
              final int _tmpStatus;
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpCreatedBy;
              if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
              }
              _item.setCreatedBy(_tmpCreatedBy);
              final String _tmpCreatedName;
              if (cursor.isNull(_cursorIndexOfCreatedName)) {
                _tmpCreatedName = null;
              } else {
                _tmpCreatedName = cursor.getString(_cursorIndexOfCreatedName);
              }
              _item.setCreatedName(_tmpCreatedName);
              final String _tmpRuning;
              if (cursor.isNull(_cursorIndexOfRuning)) {
                _tmpRuning = null;
              } else {
                _tmpRuning = cursor.getString(_cursorIndexOfRuning);
              }
              _item.setRuning(_tmpRuning);
              final String _tmpPollQ;
              if (cursor.isNull(_cursorIndexOfPollQ)) {
                _tmpPollQ = null;
              } else {
                _tmpPollQ = cursor.getString(_cursorIndexOfPollQ);
              }
              _item.setPollQ(_tmpPollQ);
              final String _tmpOption1;
              if (cursor.isNull(_cursorIndexOfOption1)) {
                _tmpOption1 = null;
              } else {
                _tmpOption1 = cursor.getString(_cursorIndexOfOption1);
              }
              _item.setOption1(_tmpOption1);
              final String _tmpOption2;
              if (cursor.isNull(_cursorIndexOfOption2)) {
                _tmpOption2 = null;
              } else {
                _tmpOption2 = cursor.getString(_cursorIndexOfOption2);
              }
              _item.setOption2(_tmpOption2);
              final String _tmpOption3;
              if (cursor.isNull(_cursorIndexOfOption3)) {
                _tmpOption3 = null;
              } else {
                _tmpOption3 = cursor.getString(_cursorIndexOfOption3);
              }
              _item.setOption3(_tmpOption3);
              final String _tmpOption4;
              if (cursor.isNull(_cursorIndexOfOption4)) {
                _tmpOption4 = null;
              } else {
                _tmpOption4 = cursor.getString(_cursorIndexOfOption4);
              }
              _item.setOption4(_tmpOption4);
              final Date _tmpEndDate;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfEndDate);
              }
              // endDate, lastUpdateTime and serverLatestTime are each parsed from text by
              // DateConverters; a NULL column passes null to stringToDate.
              _tmpEndDate = DateConverters.stringToDate(_tmp);
              _item.setEndDate(_tmpEndDate);
              final Date _tmpLastUpdateTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              _tmpLastUpdateTime = DateConverters.stringToDate(_tmp_1);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final List<String> _tmpOption1Result;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfOption1Result)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfOption1Result);
              }
              _tmpOption1Result = StringListConverter.toStringList(_tmp_2);
              _item.setOption1Result(_tmpOption1Result);
              final List<String> _tmpOption2Result;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfOption2Result)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfOption2Result);
              }
              _tmpOption2Result = StringListConverter.toStringList(_tmp_3);
              _item.setOption2Result(_tmpOption2Result);
              final List<String> _tmpOption3Result;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfOption3Result)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfOption3Result);
              }
              _tmpOption3Result = StringListConverter.toStringList(_tmp_4);
              _item.setOption3Result(_tmpOption3Result);
              final List<String> _tmpOption4Result;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfOption4Result)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfOption4Result);
              }
              _tmpOption4Result = StringListConverter.toStringList(_tmp_5);
              _item.setOption4Result(_tmpOption4Result);
              final Date _tmpServerLatestTime;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_6);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Emits status 1 events whose title contains title or whose description contains description,
   * earliest start date first. The two arguments are bound separately, so a caller searching one
   * term in both fields passes it twice, for example ('gala','gala').
   */
  @Override
  public LiveData<List<EventT>> searchEvents(final String title, final String description) {
    // Each LIKE is a substring test that SQLite runs case-insensitively for ASCII letters. An
    // empty argument gives the pattern '%%', which matches every non-NULL value, so ('','')
    // returns every status 1 event with a title or description. date(startDate) ASC places NULL
    // results first.
    final String _sql = "SELECT * FROM event_list WHERE (status =1 AND (evenTitle LIKE '%' || ? || '%' or eventDescription LIKE '%' || ? || '%')) ORDER BY date(startDate) ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // A null title or description makes that LIKE compare with NULL, which is never true. With
    // both null, the list is empty.
    _argIndex = 2;
    if (description == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, description);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_list"}, false, new Callable<List<EventT>>() {
      @Override
      public List<EventT> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
          final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDescription");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringType");
          final int _cursorIndexOfForumName = CursorUtil.getColumnIndexOrThrow(_cursor, "forumName");
          final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
          final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfEvenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "evenTitle");
          final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
          final int _cursorIndexOfMicroSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "microSiteLink");
          final int _cursorIndexOfKrLink = CursorUtil.getColumnIndexOrThrow(_cursor, "krLink");
          final int _cursorIndexOfConclusionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionLink");
          final int _cursorIndexOfUploadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLink");
          final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
          final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfModerators = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators");
          final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "Participants");
          final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final List<EventT> _result = new ArrayList<EventT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventT _item;
            _item = new EventT();
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            _item.setEventId(_tmpEventId);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpCreatedName;
            if (_cursor.isNull(_cursorIndexOfCreatedName)) {
              _tmpCreatedName = null;
            } else {
              _tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
            }
            _item.setCreatedName(_tmpCreatedName);
            final String _tmpEventDescription;
            if (_cursor.isNull(_cursorIndexOfEventDescription)) {
              _tmpEventDescription = null;
            } else {
              _tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
            }
            _item.setEventDescription(_tmpEventDescription);
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            _item.setModifiedBy(_tmpModifiedBy);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _item.setOwnerId(_tmpOwnerId);
            final String _tmpRecurringType;
            if (_cursor.isNull(_cursorIndexOfRecurringType)) {
              _tmpRecurringType = null;
            } else {
              _tmpRecurringType = _cursor.getString(_cursorIndexOfRecurringType);
            }
            _item.setRecurringType(_tmpRecurringType);
            final String _tmpForumName;
            if (_cursor.isNull(_cursorIndexOfForumName)) {
              _tmpForumName = null;
            } else {
              _tmpForumName = _cursor.getString(_cursorIndexOfForumName);
            }
            _item.setForumName(_tmpForumName);
            final String _tmpEventLocation;
            if (_cursor.isNull(_cursorIndexOfEventLocation)) {
              _tmpEventLocation = null;
            } else {
              _tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
            }
            _item.setEventLocation(_tmpEventLocation);
            final String _tmpVenue;
            if (_cursor.isNull(_cursorIndexOfVenue)) {
              _tmpVenue = null;
            } else {
              _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
            }
            _item.setVenue(_tmpVenue);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpEvenTitle;
            if (_cursor.isNull(_cursorIndexOfEvenTitle)) {
              _tmpEvenTitle = null;
            } else {
              _tmpEvenTitle = _cursor.getString(_cursorIndexOfEvenTitle);
            }
            _item.setEvenTitle(_tmpEvenTitle);
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            _item.setEventStatus(_tmpEventStatus);
            final String _tmpMicroSiteLink;
            if (_cursor.isNull(_cursorIndexOfMicroSiteLink)) {
              _tmpMicroSiteLink = null;
            } else {
              _tmpMicroSiteLink = _cursor.getString(_cursorIndexOfMicroSiteLink);
            }
            _item.setMicroSiteLink(_tmpMicroSiteLink);
            final String _tmpKrLink;
            if (_cursor.isNull(_cursorIndexOfKrLink)) {
              _tmpKrLink = null;
            } else {
              _tmpKrLink = _cursor.getString(_cursorIndexOfKrLink);
            }
            _item.setKrLink(_tmpKrLink);
            final String _tmpConclusionLink;
            if (_cursor.isNull(_cursorIndexOfConclusionLink)) {
              _tmpConclusionLink = null;
            } else {
              _tmpConclusionLink = _cursor.getString(_cursorIndexOfConclusionLink);
            }
            _item.setConclusionLink(_tmpConclusionLink);
            final String _tmpUploadLink;
            if (_cursor.isNull(_cursorIndexOfUploadLink)) {
              _tmpUploadLink = null;
            } else {
              _tmpUploadLink = _cursor.getString(_cursorIndexOfUploadLink);
            }
            _item.setUploadLink(_tmpUploadLink);
            // lan and log are read as doubles, so a NULL in either becomes 0.0.
            final double _tmpLan;
            _tmpLan = _cursor.getDouble(_cursorIndexOfLan);
            _item.setLan(_tmpLan);
            final double _tmpLog;
            _tmpLog = _cursor.getDouble(_cursorIndexOfLog);
            _item.setLog(_tmpLog);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setIsRead(_tmpIsRead);
            final List<String> _tmpUsers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsers);
            }
            // Each list column is turned back into a List through StringListConverter, and a NULL
            // column passes null to it.
            _tmpUsers = StringListConverter.toStringList(_tmp);
            _item.setUsers(_tmpUsers);
            final List<String> _tmpVideos;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVideos);
            }
            _tmpVideos = StringListConverter.toStringList(_tmp_1);
            _item.setVideos(_tmpVideos);
            final List<String> _tmpImages;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            }
            _tmpImages = StringListConverter.toStringList(_tmp_2);
            _item.setImages(_tmpImages);
            final List<String> _tmpModerators;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfModerators)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfModerators);
            }
            _tmpModerators = StringListConverter.toStringList(_tmp_3);
            _item.setModerators(_tmpModerators);
            final List<String> _tmpParticipants;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfParticipants)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfParticipants);
            }
            _tmpParticipants = StringListConverter.toStringList(_tmp_4);
            _item.setParticipants(_tmpParticipants);
            final List<String> _tmpSpeakers;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSpeakers)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSpeakers);
            }
            _tmpSpeakers = StringListConverter.toStringList(_tmp_5);
            _item.setSpeakers(_tmpSpeakers);
            final List<String> _tmpCampaignId;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCampaignId);
            }
            _tmpCampaignId = StringListConverter.toStringList(_tmp_6);
            _item.setCampaignId(_tmpCampaignId);
            final Date _tmpModifiedDate;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            _tmpModifiedDate = DateConverters.stringToDate(_tmp_7);
            _item.setModifiedDate(_tmpModifiedDate);
            final Date _tmpLastUpdateTime;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastUpdateTime);
            }
            _tmpLastUpdateTime = DateConverters.stringToDate(_tmp_8);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpCreatedDate;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = DateConverters.stringToDate(_tmp_9);
            _item.setCreatedDate(_tmpCreatedDate);
            final Date _tmpStartDate;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
            }
            _tmpStartDate = DateConverters.stringToDate(_tmp_10);
            _item.setStartDate(_tmpStartDate);
            final Date _tmpEndDate;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfEndDate);
            }
            _tmpEndDate = DateConverters.stringToDate(_tmp_11);
            _item.setEndDate(_tmpEndDate);
            final Date _tmpServerLatestTime;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_12);
            _item.setServerLatestTime(_tmpServerLatestTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled two-argument query once this Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

	/**
	 * Emits every member of one refId, whatever the memberType and attendanceType, newest
	 * lastUpdateTime first. It is the widest of the member LiveData readers, so every member row
	 * of that ref appears here.
	 */
	@Override
	public LiveData<List<EventMembersT>> getMembersByRefType(String refId) {
		final String _sql = "SELECT * FROM event_memberList where refId = ? ORDER BY " + "lastUpdateTime DESC ";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (refId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, refId);
		}
		return __db.getInvalidationTracker().createLiveData(new String[] {"event_memberList"}, false, new Callable<List<EventMembersT>>() {
			@Override
			public List<EventMembersT> call() throws Exception {
				// getDatabase needs no class prefix here, because this anonymous class sits inside
				// EventDaoImpl.
				final Cursor _cursor = DBUtil.query(getDatabase(EventDaoImpl.this), _statement, false, null);
				try {
					final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
					final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
					final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
					final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(_cursor, "handrise");
					final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
					final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBefore");
					final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineName");
					final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineContact");
					final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineEmail");
					final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineDesg");
					final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
					final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceType");
					final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handriseDate");
					final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
					final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
					final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
					final List<EventMembersT> _result = new ArrayList<EventMembersT>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final EventMembersT _item;
						_item = new EventMembersT();
						final String _tmpMemberId;
						if (_cursor.isNull(_cursorIndexOfMemberId)) {
							_tmpMemberId = null;
						} else {
							_tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
						}
						_item.setMemberId(_tmpMemberId);
						final String _tmpRefId;
						if (_cursor.isNull(_cursorIndexOfRefId)) {
							_tmpRefId = null;
						} else {
							_tmpRefId = _cursor.getString(_cursorIndexOfRefId);
						}
						_item.setRefId(_tmpRefId);
						final String _tmpOwnerId;
						if (_cursor.isNull(_cursorIndexOfOwnerId)) {
							_tmpOwnerId = null;
						} else {
							_tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
						}
						_item.setOwnerId(_tmpOwnerId);
						final String _tmpDesignation;
						if (_cursor.isNull(_cursorIndexOfDesignation)) {
							_tmpDesignation = null;
						} else {
							_tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
						}
						_item.setDesignation(_tmpDesignation);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						_item.setName(_tmpName);
						final String _tmpCompany;
						if (_cursor.isNull(_cursorIndexOfCompany)) {
							_tmpCompany = null;
						} else {
							_tmpCompany = _cursor.getString(_cursorIndexOfCompany);
						}
						_item.setCompany(_tmpCompany);
						final String _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId);
						}
						_item.setUserId(_tmpUserId);
						final String _tmpHandrise;
						if (_cursor.isNull(_cursorIndexOfHandrise)) {
							_tmpHandrise = null;
						} else {
							_tmpHandrise = _cursor.getString(_cursorIndexOfHandrise);
						}
						_item.setHandrise(_tmpHandrise);
						final String _tmpImage;
						if (_cursor.isNull(_cursorIndexOfImage)) {
							_tmpImage = null;
						} else {
							_tmpImage = _cursor.getString(_cursorIndexOfImage);
						}
						_item.setImage(_tmpImage);
						final String _tmpNotificationBefore;
						if (_cursor.isNull(_cursorIndexOfNotificationBefore)) {
							_tmpNotificationBefore = null;
						} else {
							_tmpNotificationBefore = _cursor.getString(_cursorIndexOfNotificationBefore);
						}
						_item.setNotificationBefore(_tmpNotificationBefore);
						final String _tmpNomineName;
						if (_cursor.isNull(_cursorIndexOfNomineName)) {
							_tmpNomineName = null;
						} else {
							_tmpNomineName = _cursor.getString(_cursorIndexOfNomineName);
						}
						_item.setNomineName(_tmpNomineName);
						final String _tmpNomineContact;
						if (_cursor.isNull(_cursorIndexOfNomineContact)) {
							_tmpNomineContact = null;
						} else {
							_tmpNomineContact = _cursor.getString(_cursorIndexOfNomineContact);
						}
						_item.setNomineContact(_tmpNomineContact);
						final String _tmpNomineEmail;
						if (_cursor.isNull(_cursorIndexOfNomineEmail)) {
							_tmpNomineEmail = null;
						} else {
							_tmpNomineEmail = _cursor.getString(_cursorIndexOfNomineEmail);
						}
						_item.setNomineEmail(_tmpNomineEmail);
						final String _tmpNomineDesg;
						if (_cursor.isNull(_cursorIndexOfNomineDesg)) {
							_tmpNomineDesg = null;
						} else {
							_tmpNomineDesg = _cursor.getString(_cursorIndexOfNomineDesg);
						}
						_item.setNomineDesg(_tmpNomineDesg);
						final String _tmpMemberType;
						if (_cursor.isNull(_cursorIndexOfMemberType)) {
							_tmpMemberType = null;
						} else {
							_tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
						}
						_item.setMemberType(_tmpMemberType);
						final String _tmpAttendanceType;
						if (_cursor.isNull(_cursorIndexOfAttendanceType)) {
							_tmpAttendanceType = null;
						} else {
							_tmpAttendanceType = _cursor.getString(_cursorIndexOfAttendanceType);
						}
						_item.setAttendanceType(_tmpAttendanceType);
						final String _tmpHandriseDate;
						if (_cursor.isNull(_cursorIndexOfHandriseDate)) {
							_tmpHandriseDate = null;
						} else {
							_tmpHandriseDate = _cursor.getString(_cursorIndexOfHandriseDate);
						}
						_item.setHandriseDate(_tmpHandriseDate);
						// A NULL status reads as 0 through getInt.
						_item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfLastUpdateTime);
						}
						_item.setLastUpdateTime(DateConverters.stringToDate(_tmp));
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
						}
						_item.setServerLatestTime(DateConverters.stringToDate(_tmp_1));
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	/**
	 * Stores the events in one transaction. With INSERT OR REPLACE, an incoming event whose key is
	 * already stored replaces the whole row, isRead included: a fresh copy carrying isRead 0 turns
	 * an event that markEventRead had marked back to unread.
	 */
	@Override
	public void insertEvents(List<EventT> eventT) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfEventT.insert(eventT);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Writes the campaign list in one transaction. An empty list commits without changes. A
	 * non-empty one replaces rows with clashing keys, and campaign observers refresh after the
	 * commit.
	 */
	@Override
	public void insertCampaigns(List<EventCampaignsT> campaignList) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfEventCampaignsT.insert(campaignList);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Emits the event_list row with this eventId, or null when there is none. ORDER BY
	 * lastUpdateTime DESC with moveToFirst picks the row with the greatest lastUpdateTime text if
	 * the id is stored more than once.
	 */
	@Override
	public LiveData<EventT> getEventById(String eventId) {
		final String _sql = "SELECT *  FROM event_list WHERE eventId =? ORDER BY " + "lastUpdateTime DESC ";
		// Acquired with one argument slot and bound here, so every refresh looks up the same
		// eventId.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (eventId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, eventId);
		}
		return __db.getInvalidationTracker().createLiveData(new String[] {"event_list"}, false, new Callable<EventT>() {
			@Override
			public EventT call() throws Exception {
				final Cursor _cursor = DBUtil.query(getDatabase(EventDaoImpl.this), _statement, false, null);
				try {
					final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
					final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
					final int _cursorIndexOfCreatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdName");
					final int _cursorIndexOfEventDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDescription");
					final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
					final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
					final int _cursorIndexOfRecurringType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurringType");
					final int _cursorIndexOfForumName = CursorUtil.getColumnIndexOrThrow(_cursor, "forumName");
					final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocation");
					final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
					final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
					final int _cursorIndexOfEvenTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "evenTitle");
					final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
					final int _cursorIndexOfMicroSiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "microSiteLink");
					final int _cursorIndexOfKrLink = CursorUtil.getColumnIndexOrThrow(_cursor, "krLink");
					final int _cursorIndexOfConclusionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "conclusionLink");
					final int _cursorIndexOfUploadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLink");
					final int _cursorIndexOfLan = CursorUtil.getColumnIndexOrThrow(_cursor, "lan");
					final int _cursorIndexOfLog = CursorUtil.getColumnIndexOrThrow(_cursor, "log");
					final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
					final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
					final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
					final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
					final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
					final int _cursorIndexOfModerators = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators");
					final int _cursorIndexOfParticipants = CursorUtil.getColumnIndexOrThrow(_cursor, "Participants");
					final int _cursorIndexOfSpeakers = CursorUtil.getColumnIndexOrThrow(_cursor, "speakers");
					final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
					final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
					final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
					final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
					final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
					final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
					final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
					final EventT _result;
					// Only the first row is mapped. An absent id emits null, which observers see
					// both before the event is inserted and after deleteAllEvents.
					if(_cursor.moveToFirst()) {
						_result = new EventT();
						final String _tmpEventId;
						if (_cursor.isNull(_cursorIndexOfEventId)) {
							_tmpEventId = null;
						} else {
							_tmpEventId = _cursor.getString(_cursorIndexOfEventId);
						}
						_result.setEventId(_tmpEventId);
						final String _tmpCreatedBy;
						if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
							_tmpCreatedBy = null;
						} else {
							_tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
						}
						_result.setCreatedBy(_tmpCreatedBy);
						final String _tmpCreatedName;
						if (_cursor.isNull(_cursorIndexOfCreatedName)) {
							_tmpCreatedName = null;
						} else {
							_tmpCreatedName = _cursor.getString(_cursorIndexOfCreatedName);
						}
						_result.setCreatedName(_tmpCreatedName);
						final String _tmpEventDescription;
						if (_cursor.isNull(_cursorIndexOfEventDescription)) {
							_tmpEventDescription = null;
						} else {
							_tmpEventDescription = _cursor.getString(_cursorIndexOfEventDescription);
						}
						_result.setEventDescription(_tmpEventDescription);
						final String _tmpModifiedBy;
						if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
							_tmpModifiedBy = null;
						} else {
							_tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
						}
						_result.setModifiedBy(_tmpModifiedBy);
						final String _tmpOwnerId;
						if (_cursor.isNull(_cursorIndexOfOwnerId)) {
							_tmpOwnerId = null;
						} else {
							_tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
						}
						_result.setOwnerId(_tmpOwnerId);
						final String _tmpRecurringType;
						if (_cursor.isNull(_cursorIndexOfRecurringType)) {
							_tmpRecurringType = null;
						} else {
							_tmpRecurringType = _cursor.getString(_cursorIndexOfRecurringType);
						}
						_result.setRecurringType(_tmpRecurringType);
						final String _tmpForumName;
						if (_cursor.isNull(_cursorIndexOfForumName)) {
							_tmpForumName = null;
						} else {
							_tmpForumName = _cursor.getString(_cursorIndexOfForumName);
						}
						_result.setForumName(_tmpForumName);
						final String _tmpEventLocation;
						if (_cursor.isNull(_cursorIndexOfEventLocation)) {
							_tmpEventLocation = null;
						} else {
							_tmpEventLocation = _cursor.getString(_cursorIndexOfEventLocation);
						}
						_result.setEventLocation(_tmpEventLocation);
						final String _tmpVenue;
						if (_cursor.isNull(_cursorIndexOfVenue)) {
							_tmpVenue = null;
						} else {
							_tmpVenue = _cursor.getString(_cursorIndexOfVenue);
						}
						_result.setVenue(_tmpVenue);
						final String _tmpProjectId;
						if (_cursor.isNull(_cursorIndexOfProjectId)) {
							_tmpProjectId = null;
						} else {
							_tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
						}
						_result.setProjectId(_tmpProjectId);
						final String _tmpEvenTitle;
						if (_cursor.isNull(_cursorIndexOfEvenTitle)) {
							_tmpEvenTitle = null;
						} else {
							_tmpEvenTitle = _cursor.getString(_cursorIndexOfEvenTitle);
						}
						_result.setEvenTitle(_tmpEvenTitle);
						final String _tmpEventStatus;
						if (_cursor.isNull(_cursorIndexOfEventStatus)) {
							_tmpEventStatus = null;
						} else {
							_tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
						}
						_result.setEventStatus(_tmpEventStatus);
						final String _tmpMicroSiteLink;
						if (_cursor.isNull(_cursorIndexOfMicroSiteLink)) {
							_tmpMicroSiteLink = null;
						} else {
							_tmpMicroSiteLink = _cursor.getString(_cursorIndexOfMicroSiteLink);
						}
						_result.setMicroSiteLink(_tmpMicroSiteLink);
						final String _tmpKrLink;
						if (_cursor.isNull(_cursorIndexOfKrLink)) {
							_tmpKrLink = null;
						} else {
							_tmpKrLink = _cursor.getString(_cursorIndexOfKrLink);
						}
						_result.setKrLink(_tmpKrLink);
						final String _tmpConclusionLink;
						if (_cursor.isNull(_cursorIndexOfConclusionLink)) {
							_tmpConclusionLink = null;
						} else {
							_tmpConclusionLink = _cursor.getString(_cursorIndexOfConclusionLink);
						}
						_result.setConclusionLink(_tmpConclusionLink);
						final String _tmpUploadLink;
						if (_cursor.isNull(_cursorIndexOfUploadLink)) {
							_tmpUploadLink = null;
						} else {
							_tmpUploadLink = _cursor.getString(_cursorIndexOfUploadLink);
						}
						_result.setUploadLink(_tmpUploadLink);
						// getDouble and getInt read a NULL in these numeric columns as 0.
						_result.setLan(_cursor.getDouble(_cursorIndexOfLan));
						_result.setLog(_cursor.getDouble(_cursorIndexOfLog));
						_result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
						_result.setIsRead(_cursor.getInt(_cursorIndexOfIsRead));
						final List<String> _tmpUsers;
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfUsers)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfUsers);
						}
						// List columns come back through toStringList in the order users, videos,
						// images, moderators, Participants, speakers, campaignId.
						_tmpUsers = StringListConverter.toStringList(_tmp);
						_result.setUsers(_tmpUsers);
						final List<String> _tmpVideos;
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfVideos)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfVideos);
						}
						_tmpVideos = StringListConverter.toStringList(_tmp_1);
						_result.setVideos(_tmpVideos);
						final List<String> _tmpImages;
						final String _tmp_2;
						if (_cursor.isNull(_cursorIndexOfImages)) {
							_tmp_2 = null;
						} else {
							_tmp_2 = _cursor.getString(_cursorIndexOfImages);
						}
						_tmpImages = StringListConverter.toStringList(_tmp_2);
						_result.setImages(_tmpImages);
						final List<String> _tmpModerators;
						final String _tmp_3;
						if (_cursor.isNull(_cursorIndexOfModerators)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getString(_cursorIndexOfModerators);
						}
						_tmpModerators = StringListConverter.toStringList(_tmp_3);
						_result.setModerators(_tmpModerators);
						final List<String> _tmpParticipants;
						final String _tmp_4;
						if (_cursor.isNull(_cursorIndexOfParticipants)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getString(_cursorIndexOfParticipants);
						}
						_tmpParticipants = StringListConverter.toStringList(_tmp_4);
						_result.setParticipants(_tmpParticipants);
						final List<String> _tmpSpeakers;
						final String _tmp_5;
						if (_cursor.isNull(_cursorIndexOfSpeakers)) {
							_tmp_5 = null;
						} else {
							_tmp_5 = _cursor.getString(_cursorIndexOfSpeakers);
						}
						_tmpSpeakers = StringListConverter.toStringList(_tmp_5);
						_result.setSpeakers(_tmpSpeakers);
						final List<String> _tmpCampaignId;
						final String _tmp_6;
						if (_cursor.isNull(_cursorIndexOfCampaignId)) {
							_tmp_6 = null;
						} else {
							_tmp_6 = _cursor.getString(_cursorIndexOfCampaignId);
						}
						_tmpCampaignId = StringListConverter.toStringList(_tmp_6);
						_result.setCampaignId(_tmpCampaignId);
						final Date _tmpModifiedDate;
						final String _tmp_7;
						if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
							_tmp_7 = null;
						} else {
							_tmp_7 = _cursor.getString(_cursorIndexOfModifiedDate);
						}
						_tmpModifiedDate = DateConverters.stringToDate(_tmp_7);
						_result.setModifiedDate(_tmpModifiedDate);
						final Date _tmpLastUpdateTime;
						final String _tmp_8;
						if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
							_tmp_8 = null;
						} else {
							_tmp_8 = _cursor.getString(_cursorIndexOfLastUpdateTime);
						}
						_tmpLastUpdateTime = DateConverters.stringToDate(_tmp_8);
						_result.setLastUpdateTime(_tmpLastUpdateTime);
						final Date _tmpCreatedDate;
						final String _tmp_9;
						if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
							_tmp_9 = null;
						} else {
							_tmp_9 = _cursor.getString(_cursorIndexOfCreatedDate);
						}
						_tmpCreatedDate = DateConverters.stringToDate(_tmp_9);
						_result.setCreatedDate(_tmpCreatedDate);
						final Date _tmpStartDate;
						final String _tmp_10;
						if (_cursor.isNull(_cursorIndexOfStartDate)) {
							_tmp_10 = null;
						} else {
							_tmp_10 = _cursor.getString(_cursorIndexOfStartDate);
						}
						_tmpStartDate = DateConverters.stringToDate(_tmp_10);
						_result.setStartDate(_tmpStartDate);
						final Date _tmpEndDate;
						final String _tmp_11;
						if (_cursor.isNull(_cursorIndexOfEndDate)) {
							_tmp_11 = null;
						} else {
							_tmp_11 = _cursor.getString(_cursorIndexOfEndDate);
						}
						_tmpEndDate = DateConverters.stringToDate(_tmp_11);
						_result.setEndDate(_tmpEndDate);
						final Date _tmpServerLatestTime;
						final String _tmp_12;
						if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
							_tmp_12 = null;
						} else {
							_tmp_12 = _cursor.getString(_cursorIndexOfServerLatestTime);
						}
						_tmpServerLatestTime = DateConverters.stringToDate(_tmp_12);
						_result.setServerLatestTime(_tmpServerLatestTime);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			// Returns the pooled query once this Callable is collected.
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

  /**
   * Emits the memberType 1 row for this refId and userId with the greatest lastUpdateTime text, or
   * null. refId is bound at index 1 and userId at index 2, so passing them swapped finds nothing
   * unless the values coincide.
   */
  @Override
  public LiveData<EventMembersT> getMemberByUser(String refId, String userId) {
    final String _sql = "SELECT * FROM event_memberList where refId = ? AND memberType =1 AND userId = ? ORDER BY lastUpdateTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_memberList"}, false, new Callable<EventMembersT>() {
      @Override
      public EventMembersT call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(_cursor, "handrise");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBefore");
          final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineName");
          final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineContact");
          final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineEmail");
          final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(_cursor, "nomineDesg");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(_cursor, "attendanceType");
          final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handriseDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final EventMembersT _result;
          // Only the first row becomes the result; any other rows for the same user and ref are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new EventMembersT();
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            _result.setMemberId(_tmpMemberId);
            final String _tmpRefId;
            if (_cursor.isNull(_cursorIndexOfRefId)) {
              _tmpRefId = null;
            } else {
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
            }
            _result.setRefId(_tmpRefId);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            _result.setOwnerId(_tmpOwnerId);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _result.setDesignation(_tmpDesignation);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _result.setCompany(_tmpCompany);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpHandrise;
            if (_cursor.isNull(_cursorIndexOfHandrise)) {
              _tmpHandrise = null;
            } else {
              _tmpHandrise = _cursor.getString(_cursorIndexOfHandrise);
            }
            _result.setHandrise(_tmpHandrise);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final String _tmpNotificationBefore;
            if (_cursor.isNull(_cursorIndexOfNotificationBefore)) {
              _tmpNotificationBefore = null;
            } else {
              _tmpNotificationBefore = _cursor.getString(_cursorIndexOfNotificationBefore);
            }
            _result.setNotificationBefore(_tmpNotificationBefore);
            final String _tmpNomineName;
            if (_cursor.isNull(_cursorIndexOfNomineName)) {
              _tmpNomineName = null;
            } else {
              _tmpNomineName = _cursor.getString(_cursorIndexOfNomineName);
            }
            _result.setNomineName(_tmpNomineName);
            final String _tmpNomineContact;
            if (_cursor.isNull(_cursorIndexOfNomineContact)) {
              _tmpNomineContact = null;
            } else {
              _tmpNomineContact = _cursor.getString(_cursorIndexOfNomineContact);
            }
            _result.setNomineContact(_tmpNomineContact);
            final String _tmpNomineEmail;
            if (_cursor.isNull(_cursorIndexOfNomineEmail)) {
              _tmpNomineEmail = null;
            } else {
              _tmpNomineEmail = _cursor.getString(_cursorIndexOfNomineEmail);
            }
            _result.setNomineEmail(_tmpNomineEmail);
            final String _tmpNomineDesg;
            if (_cursor.isNull(_cursorIndexOfNomineDesg)) {
              _tmpNomineDesg = null;
            } else {
              _tmpNomineDesg = _cursor.getString(_cursorIndexOfNomineDesg);
            }
            _result.setNomineDesg(_tmpNomineDesg);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _result.setMemberType(_tmpMemberType);
            final String _tmpAttendanceType;
            if (_cursor.isNull(_cursorIndexOfAttendanceType)) {
              _tmpAttendanceType = null;
            } else {
              _tmpAttendanceType = _cursor.getString(_cursorIndexOfAttendanceType);
            }
            _result.setAttendanceType(_tmpAttendanceType);
            final String _tmpHandriseDate;
            if (_cursor.isNull(_cursorIndexOfHandriseDate)) {
              _tmpHandriseDate = null;
            } else {
              _tmpHandriseDate = _cursor.getString(_cursorIndexOfHandriseDate);
            }
            _result.setHandriseDate(_tmpHandriseDate);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final Date _tmpLastUpdateTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastUpdateTime);
            }
            _tmpLastUpdateTime = DateConverters.stringToDate(_tmp);
            _result.setLastUpdateTime(_tmpLastUpdateTime);
            final Date _tmpServerLatestTime;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
            _result.setServerLatestTime(_tmpServerLatestTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages the memberType 1 members of refId with handrise equal to 'Y' and attendanceType 5,
   * oldest lastUpdateTime first. The member whose row changed longest ago is at position 0. A
   * member with attendanceType 5 whose handrise is anything else is left out.
   */
  @Override
  public DataSource.Factory<Integer, EventMembersT> getRaisedHandMembersPaged(String refId) {
    final String _sql = "SELECT *  FROM event_memberList where refId = ? AND memberType =1 AND handrise ='Y' AND attendanceType =5 ORDER BY lastUpdateTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    return new DataSource.Factory<Integer, EventMembersT>() {
      @Override
      public LimitOffsetDataSource<EventMembersT> create() {
        // The table is named as a single string. A write to any member row invalidates these
        // pages, whether or not its hand is raised.
        return new LimitOffsetDataSource<EventMembersT>(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, true, "event_memberList") {
          @Override
          public List<EventMembersT> convertRows(Cursor cursor) {
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfHandrise = CursorUtil.getColumnIndexOrThrow(cursor, "handrise");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfNotificationBefore = CursorUtil.getColumnIndexOrThrow(cursor, "notificationBefore");
            final int _cursorIndexOfNomineName = CursorUtil.getColumnIndexOrThrow(cursor, "nomineName");
            final int _cursorIndexOfNomineContact = CursorUtil.getColumnIndexOrThrow(cursor, "nomineContact");
            final int _cursorIndexOfNomineEmail = CursorUtil.getColumnIndexOrThrow(cursor, "nomineEmail");
            final int _cursorIndexOfNomineDesg = CursorUtil.getColumnIndexOrThrow(cursor, "nomineDesg");
            final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(cursor, "memberType");
            final int _cursorIndexOfAttendanceType = CursorUtil.getColumnIndexOrThrow(cursor, "attendanceType");
            final int _cursorIndexOfHandriseDate = CursorUtil.getColumnIndexOrThrow(cursor, "handriseDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(cursor, "serverLatestTime");
            final List<EventMembersT> _result = new ArrayList<EventMembersT>(cursor.getCount());
            while(cursor.moveToNext()) {
              final EventMembersT _item;
              _item = new EventMembersT();
              final String _tmpMemberId;
              if (cursor.isNull(_cursorIndexOfMemberId)) {
                _tmpMemberId = null;
              } else {
                _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
              }
              _item.setMemberId(_tmpMemberId);
              final String _tmpRefId;
              if (cursor.isNull(_cursorIndexOfRefId)) {
                _tmpRefId = null;
              } else {
                _tmpRefId = cursor.getString(_cursorIndexOfRefId);
              }
              _item.setRefId(_tmpRefId);
              final String _tmpOwnerId;
              if (cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
              }
              _item.setOwnerId(_tmpOwnerId);
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.setDesignation(_tmpDesignation);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final String _tmpCompany;
              if (cursor.isNull(_cursorIndexOfCompany)) {
                _tmpCompany = null;
              } else {
                _tmpCompany = cursor.getString(_cursorIndexOfCompany);
              }
              _item.setCompany(_tmpCompany);
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.setUserId(_tmpUserId);
              final String _tmpHandrise;
              if (cursor.isNull(_cursorIndexOfHandrise)) {
                _tmpHandrise = null;
              } else {
                _tmpHandrise = cursor.getString(_cursorIndexOfHandrise);
              }
              _item.setHandrise(_tmpHandrise);
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _item.setImage(_tmpImage);
              final String _tmpNotificationBefore;
              if (cursor.isNull(_cursorIndexOfNotificationBefore)) {
                _tmpNotificationBefore = null;
              } else {
                _tmpNotificationBefore = cursor.getString(_cursorIndexOfNotificationBefore);
              }
              _item.setNotificationBefore(_tmpNotificationBefore);
              final String _tmpNomineName;
              if (cursor.isNull(_cursorIndexOfNomineName)) {
                _tmpNomineName = null;
              } else {
                _tmpNomineName = cursor.getString(_cursorIndexOfNomineName);
              }
              _item.setNomineName(_tmpNomineName);
              final String _tmpNomineContact;
              if (cursor.isNull(_cursorIndexOfNomineContact)) {
                _tmpNomineContact = null;
              } else {
                _tmpNomineContact = cursor.getString(_cursorIndexOfNomineContact);
              }
              _item.setNomineContact(_tmpNomineContact);
              final String _tmpNomineEmail;
              if (cursor.isNull(_cursorIndexOfNomineEmail)) {
                _tmpNomineEmail = null;
              } else {
                _tmpNomineEmail = cursor.getString(_cursorIndexOfNomineEmail);
              }
              _item.setNomineEmail(_tmpNomineEmail);
              final String _tmpNomineDesg;
              if (cursor.isNull(_cursorIndexOfNomineDesg)) {
                _tmpNomineDesg = null;
              } else {
                _tmpNomineDesg = cursor.getString(_cursorIndexOfNomineDesg);
              }
              _item.setNomineDesg(_tmpNomineDesg);
              final String _tmpMemberType;
              if (cursor.isNull(_cursorIndexOfMemberType)) {
                _tmpMemberType = null;
              } else {
                _tmpMemberType = cursor.getString(_cursorIndexOfMemberType);
              }
              _item.setMemberType(_tmpMemberType);
              final String _tmpAttendanceType;
              if (cursor.isNull(_cursorIndexOfAttendanceType)) {
                _tmpAttendanceType = null;
              } else {
                _tmpAttendanceType = cursor.getString(_cursorIndexOfAttendanceType);
              }
              _item.setAttendanceType(_tmpAttendanceType);
              final String _tmpHandriseDate;
              if (cursor.isNull(_cursorIndexOfHandriseDate)) {
                _tmpHandriseDate = null;
              } else {
                _tmpHandriseDate = cursor.getString(_cursorIndexOfHandriseDate);
              }
              _item.setHandriseDate(_tmpHandriseDate);
              final int _tmpStatus;
              // getInt reads a NULL status as 0.
              _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
              _item.setStatus(_tmpStatus);
              final Date _tmpLastUpdateTime;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfLastUpdateTime)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfLastUpdateTime);
              }
              _tmpLastUpdateTime = DateConverters.stringToDate(_tmp);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final Date _tmpServerLatestTime;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfServerLatestTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfServerLatestTime);
              }
              _tmpServerLatestTime = DateConverters.stringToDate(_tmp_1);
              _item.setServerLatestTime(_tmpServerLatestTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Emits the greatest serverLatestTime text among the polls of refId, or null when that ref has
   * no polls. Only one column is selected, so the reader takes position 0 without a name lookup.
   */
  @Override
  public LiveData<Date> getPollLatestTime(String refId) {
    final String _sql = "SELECT event_poll.serverLatestTime FROM event_poll where refId = ? ORDER BY serverLatestTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_poll"}, false, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
          final Date _result;
          // This is the first row of a DESC sort. NULL values sort last, so null is emitted only
          // when no row matches or when every matching row holds NULL.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = DateConverters.stringToDate(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the campaigns whose IsDeleted text equals the argument, oldest serverLatestTime first.
   * Any value can be passed and is matched exactly, and a null argument matches no row.
   */
  @Override
  public LiveData<List<EventCampaignsT>> getDeletedCampaigns(String isDeleted) {
    final String _sql = "SELECT * FROM salesforce_campaign_list where IsDeleted = ? ORDER BY serverLatestTime ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (isDeleted == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isDeleted);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"salesforce_campaign_list"}, false, new Callable<List<EventCampaignsT>>() {
      @Override
      public List<EventCampaignsT> call() throws Exception {
        final Cursor _cursor = DBUtil.query(EventDaoImpl.getDatabase(EventDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
          final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "LastModifiedDate");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfCmpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cmpStatus");
          final int _cursorIndexOfServerLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverLatestTime");
          final List<EventCampaignsT> _result = new ArrayList<EventCampaignsT>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventCampaignsT _item;
            _item = new EventCampaignsT();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpCreatedDate;
            // CreatedDate and LastModifiedDate are read as longs, matching how the insert adapter
            // bound them.
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.setCreatedDate(_tmpCreatedDate);
            final long _tmpLastModifiedDate;
            _tmpLastModifiedDate = _cursor.getLong(_cursorIndexOfLastModifiedDate);
            _item.setLastModifiedDate(_tmpLastModifiedDate);
            final String _tmpIsDeleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
            }
            _item.setIsDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCmpStatus;
            if (_cursor.isNull(_cursorIndexOfCmpStatus)) {
              _tmpCmpStatus = null;
            } else {
              _tmpCmpStatus = _cursor.getString(_cursorIndexOfCmpStatus);
            }
            _item.setCmpStatus(_tmpCmpStatus);
            final Date _tmpServerLatestTime;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServerLatestTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServerLatestTime);
            }
            _tmpServerLatestTime = DateConverters.stringToDate(_tmp);
            _item.setServerLatestTime(_tmpServerLatestTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes every event, read or not, in one transaction. getUnreadEventCount then emits 0, and
   * getEventById observers emit null.
   */
  @Override
  public void deleteAllEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearEvents.release(_stmt);
    }
  }

  /**
   * Empties speakers_list, after which getActiveSpeakers and getSpeakersByUserIds observers
   * receive empty lists. The statement is released in finally, so it is returned even when the
   * delete throws.
   */
  @Override
  public void deleteAllSpeakers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSpeakers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSpeakers.release(_stmt);
    }
  }

}
