/*
 * Declares the Room queries over the event, member, poll, speaker, campaign and
 * scheduled-notification tables, and Room generates the implementation. Inserts use REPLACE, so a
 * conflicting primary key overwrites the stored row. Queries that return LiveData or a
 * DataSource.Factory re-run when their tables change. A query that returns one object takes the
 * first row of its ordered result, so its ORDER BY decides which row is seen.
 */
package event.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import event.roomdb.tables.EventCampaignsT;
import event.roomdb.tables.EventMembersT;
import event.roomdb.tables.EventT;
import event.roomdb.tables.PollT;
import event.roomdb.tables.SpeakersT;

import java.util.Date;
import java.util.List;

@Dao
public interface EventDao {
    /**
     * Only the first row becomes the value, which with DESC is the newest time; the value is null
     * when the ref has no members.
     */
    @Query("SELECT event_memberList.serverLatestTime FROM event_memberList where refId = :refId ORDER BY " +
            "serverLatestTime DESC ")
    LiveData<Date> getMemberLatestTime(String refId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSpeakers(List<SpeakersT> speakers);

    @Query("Delete from speakers_list")
    void deleteAllSpeakers();

    /**
     * Only speakers with status 1 are returned, newest first.
     */
    @Query("SELECT * FROM speakers_list where status = 1 ORDER BY serverLatestTime DESC ")
    LiveData<List<SpeakersT>> getActiveSpeakers();

    /**
     * The id list expands into the IN clause, so an empty list yields no rows.
     */
    @Query("SELECT *  FROM speakers_list WHERE userId IN (:id) AND status = 1 ORDER BY serverLatestTime " +
            "DESC ")
    LiveData<List<SpeakersT>> getSpeakersByUserIds(List<String> id);

    /**
     * Matches events the user created, or whose users text contains userId anywhere as a
     * substring, keeping only status 1 and ordering by start date, latest first.
     */
    @Query("SELECT * FROM event_list WHERE ((createdBy =:userId OR users LIKE '%' || :userId || '%') AND status " +
            "= 1) ORDER BY date(startDate) DESC")
    LiveData<List<EventT>> getUserEvents(String userId);

    /**
     * Each parameter is wrapped in % for a substring match, on the title and on the description
     * respectively. Only status 1 events are returned, earliest start first.
     */
    @Query("SELECT * FROM event_list WHERE (status =1 AND (evenTitle LIKE '%' || :text || '%' or eventDescription LIKE '%' || :text1 || '%')) ORDER BY " +
            "date(startDate) ASC ")
    LiveData<List<EventT>> searchEvents(String text, String text1);

    @Query("Delete from event_list")
    void deleteAllEvents();

    /**
     * IsDeleted is compared with the string as given, so the caller picks the flag value; rows are
     * returned oldest serverLatestTime first.
     */
    @Query("SELECT * FROM salesforce_campaign_list where IsDeleted = :id ORDER BY serverLatestTime ASC ")
    LiveData<List<EventCampaignsT>> getDeletedCampaigns(String id);

    /**
     * If several campaigns share a name, whichever row comes first is emitted; when none match,
     * the value is null.
     */
    @Query("SELECT * FROM salesforce_campaign_list where Name = :id")
    LiveData<EventCampaignsT> getCampaignByName(String id);

    /**
     * Has no LiveData wrapper, so Room runs it on the calling thread.
     */
    @Query("SELECT * FROM salesforce_campaign_list WHERE Id IN (:cId) ORDER BY serverLatestTime DESC " +
            "")
    List<EventCampaignsT> getCampaignsByIds(List<String> cId);

    @Query("Delete from salesforce_campaign_list")
    void deleteAllCampaigns();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEvents(List<EventT> events);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMembers(List<EventMembersT> members);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPolls(List<PollT> polls);

    /**
     * Changes only the row whose primary key matches; a missing row is not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public void updatePoll(PollT poll);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public void updateMember(EventMembersT member);

    @Query("Delete from event_memberList where memberId = :id")
    public void deleteMember(String id);

    @Query("Delete from event_poll where pollId = :id")
    public void deletePoll(String id);

    /**
     * LIMIT 1 keeps only the running poll with the latest lastUpdateTime.
     */
    @Query("SELECT *  FROM event_poll where refId = :id AND runing = 'Y' ORDER BY " +
            "lastUpdateTime DESC LIMIT 1")
    DataSource.Factory<Integer, PollT> getLatestRunningPollsPaged(String id);

    @Query("Delete from scheduled_notifications")
    void deleteAllScheduledNotifications();

    @Query("Delete from event_memberList")
    void deleteAllMembers();

    @Query("Delete from event_poll")
    void deleteAllPolls();

    /**
     * As with getMemberLatestTime, the first row of the DESC order gives the newest poll time.
     */
    @Query("SELECT event_poll.serverLatestTime FROM event_poll where refId = :refId ORDER BY " +
            "serverLatestTime DESC ")
    LiveData<Date> getPollLatestTime(String refId);

    /**
     * Same filter as getRunningPollsPaged, but oldest serverLatestTime first.
     */
    @Query("SELECT *  FROM event_poll where refId = :id AND runing = 'Y' ORDER BY " +
            "serverLatestTime ASC ")
    DataSource.Factory<Integer, PollT> getRunningPollsAsc(String id);

    @Query("SELECT *  FROM event_poll where refId = :id AND runing = 'Y' ORDER BY " +
            "serverLatestTime DESC")
    DataSource.Factory<Integer, PollT> getRunningPollsPaged(String id);

    /**
     * Polls marked 'N' for runing, ordered by lastUpdateTime with the oldest first.
     */
    @Query("SELECT *  FROM event_poll where refId = :id AND runing = 'N' ORDER BY lastUpdateTime" +
            " ASC ")
    DataSource.Factory<Integer, PollT> getNotRunningPollsPaged(String id);

    @Query("SELECT * FROM event_memberList where refId = :id ORDER BY " +
            "lastUpdateTime DESC ")
    LiveData<List<EventMembersT>> getMembersByRefType(String id);

    @Query("SELECT * FROM event_memberList where refId = :id AND memberType =1 ORDER BY " +
            "lastUpdateTime DESC ")
    LiveData<List<EventMembersT>> getMembersByRef(String id);

    /**
     * The first row, the one with the latest lastUpdateTime, is emitted if several match.
     */
    @Query("SELECT * FROM event_memberList where refId = :id AND memberType =1 AND userId = :userId " +
            "ORDER BY lastUpdateTime DESC ")
    LiveData<EventMembersT> getMemberByUser(String id, String userId);

    @Query("SELECT * FROM event_memberList where refId = :id AND memberType =1 AND attendanceType =5 " +
            "ORDER BY serverLatestTime DESC ")
    LiveData<List<EventMembersT>> getMemberList(String id);

    /**
     * memberType 2 rows, newest lastUpdateTime first.
     */
    @Query("SELECT *  FROM event_memberList where refId = :id  AND memberType =2 ORDER BY " +
            "lastUpdateTime DESC ")
    DataSource.Factory<Integer, EventMembersT> getAttendeesPaged(String id);

    /**
     * Keeps memberType 1 rows whose attendanceType is 1, 2, 5 or 6.
     */
    @Query("SELECT *  FROM event_memberList where refId = :id  AND memberType =1 AND (attendanceType" +
            " =1 OR attendanceType =2 OR attendanceType = 5 OR attendanceType =6) ORDER BY lastUpdateTime " +
            "DESC ")
    DataSource.Factory<Integer, EventMembersT> getAttendingMembersPaged(String id);

    /**
     * Ascending lastUpdateTime puts the earliest raised hand first. Only rows with handrise 'Y'
     * and attendanceType 5 are returned.
     */
    @Query("SELECT *  FROM event_memberList where refId = :id AND memberType =1 AND handrise ='Y' AND " +
            "attendanceType =5 ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, EventMembersT> getRaisedHandMembersPaged(String id);

    @Query("SELECT *  FROM event_list WHERE eventId =:eId ORDER BY lastUpdateTime DESC ")
    public LiveData<EventT> getEventById(String eId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCampaigns(List<EventCampaignsT> campaigns);

    /**
     * The WHERE clause leaves only isRead 0, so COUNT(isRead) equals the number of unread rows;
     * with none, the value is 0.
     */
    @Query("SELECT COUNT(isRead) FROM event_list where isRead =0")
    LiveData<Integer> getUnreadEventCount();

    /**
     * Sets isRead to 1, which removes the row from the getUnreadEventCount total.
     */
    @Query("UPDATE event_list SET isRead =1 WHERE eventId = :tId")
    void markEventRead(String tId);
}
