/*
 * Declares the Room queries and writes for the followup_list table. Callers pick rows by refId,
 * due date, user, dialer or asset user, combined with one or more appType values. Results come in
 * three shapes: DataSource.Factory for paged lists, LiveData that re-emits when the table changes,
 * and plain List or void calls that run synchronously on the calling thread. Single-row LiveData
 * methods deliver the first row of their ordered result, so the ORDER BY decides which match wins.
 * The serverLatestTime queries return the newest sync timestamp for a scope, and the insert,
 * update and delete methods write single rows, lists or the whole table.
 */
package taskmanager.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.FollowupListT;

@Dao
public interface FollowupDao {

    /**
     * Matches rows with either of two app types for one refId, newest lastUpdateTime first;
     * passing the same value twice reduces it to a single-type filter.
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND (appType = :apptype1 OR appType = :apptype2) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedByRefAndTwoAppTypes(String refId, int apptype1, int apptype2);

    /**
     * The followupType !=55 test also drops rows whose followupType is null, since a comparison
     * with NULL is never true in SQLite.
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND (appType = :apptype1 OR appType = :apptype2 OR appType =:apptype3 OR appType =:apptype4) AND followupType !=55 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedByRefExcludingConferences(String refId, int apptype1, int apptype2, int apptype3, int apptype4);

    /**
     * Same filter as getPagedByRefAndAppType, but ordered by startDate instead of lastUpdateTime.
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND appType = :apptype ORDER BY startDate DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedByRefAndStartDate(String refId, int apptype);

    /**
     * Keeps only rows with a non-zero fileType and followupStatus 1; getFilesByRefIdPaged takes
     * the opposite fileType =0 rows and has no status check.
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND appType = :apptype AND fileType !=0 AND followupStatus=1 ORDER BY startDate DESC ")
    DataSource.Factory<Integer, FollowupListT> getFileAttachmentsPaged(String refId, int apptype);

    /**
     * dueDate is compared as text for equality, so date must be in exactly the stored format; an
     * empty uIds list expands to IN () and yields no rows.
     */
    @Query("SELECT * FROM followup_list where appType = :apptype AND dueDate =:date AND userId IN (:uIds) ORDER BY startDate DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedByDueDate(int apptype, String date, List<String> uIds);

    /**
     * Same filter as getPagedByDueDate, restricted to followupSubType 0 and delivered as one
     * observed list instead of pages.
     */
    @Query("SELECT * FROM followup_list where appType = :apptype AND dueDate =:date AND userId IN (:uIds) AND followupSubType =0 ORDER BY startDate DESC ")
    LiveData<List<FollowupListT>> getSubTypeZeroByDueDate(int apptype, String date, List<String> uIds);

    /**
     * Rows must match the app type, date and user list, and have either empty or null remarks.
     */
    @Query("SELECT * FROM followup_list where (appType = :apptype AND dueDate =:date AND userId IN (:uIds) AND (remarks = '' or remarks is null)) ORDER BY startDate DESC ")
    LiveData<List<FollowupListT>> getFollowupsByDueDate(int apptype, String date, List <String> uIds);

    /**
     * Within the date, app type and user filter, a row qualifies when either the dialer name or
     * the refId matches, so number is compared against refId.
     */
    @Query("SELECT * FROM followup_list where (appType = :apptype AND dueDate =:date AND userId IN (:uIds) AND (dialUserName =:name OR refId = :number)) ORDER BY startDate DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedByDialOrRef(int apptype, String date, List<String> uIds, String name, String number);

    /**
     * Several rows can match; the LiveData carries the first one, which the ORDER BY makes the row
     * with the latest serverLatestTime, or null when none match.
     */
    @Query("SELECT * FROM followup_list where appType = :apptype AND dueDate =:date AND userId = :uId ORDER BY serverLatestTime DESC ")
    LiveData<FollowupListT>  getFollowupByDueDateAndUser(int apptype, String date, String uId);

    @Query("SELECT * FROM followup_list where refId = :refId AND dialUserName = :dUserName AND appType = :apptype AND dueDate =:date ORDER BY lastUpdateTime DESC ")
    LiveData<FollowupListT> getFollowupByDialDueDate(String refId, String dUserName, int apptype, String date);

    /**
     * dueDate IS NULL is needed here because = NULL never matches; only rows with no due date are
     * returned.
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND dialUserName = :dUserName AND appType = :apptype AND dueDate IS NULL ORDER BY lastUpdateTime DESC ")
    LiveData<FollowupListT> getPendingDialFollowup(String refId, String dUserName, int apptype);

    /**
     * Requires followupType 55 and bigBlueConf exactly 1.
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND followupType =55 AND bigBlueConf=1 AND appType = :apptype ORDER BY lastUpdateTime DESC ")
    LiveData<List<FollowupListT>> getBigBlueConferences(String refId, int apptype);

    /**
     * Drops the row whose followupId equals fId and any row with bigBlueConf 2; rows with a null
     * bigBlueConf are dropped too.
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND followupType =55 AND bigBlueConf!=2 AND followupId!=:fId AND appType = :apptype ORDER BY lastUpdateTime DESC ")
    LiveData<List<FollowupListT>> getConferenceFollowupsExcluding(String refId, String fId, int apptype);

    /**
     * followupType is matched by substring, so an ftype of "1" also matches stored values such as
     * "11" or "15".
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND (followupType LIKE '%' || :ftype || '%' or followupType LIKE '%' || :ftype2 || '%' AND followupStatus =1)AND appType = :apptype ORDER BY lastUpdateTime DESC ")
    LiveData<List<FollowupListT>> getFollowupsByTypeAndRef(String refId, String ftype, String ftype2, int apptype);

    @Query("SELECT * FROM followup_list where refId = :refId AND appType = :apptype AND userId =:userId ORDER BY startDate DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedByRefAppUser(String refId, int apptype, String userId);

    /**
     * dailerId must match as well as refId and dialer name; the row delivered is the first one by
     * lastUpdateTime.
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND dialUserName = :dUserName AND dailerId =:dId AND appType = :apptype ORDER BY lastUpdateTime DESC ")
    LiveData<FollowupListT> getFollowupByRefDialDailer(String refId, String dUserName, String dId, int apptype);

    /**
     * Runs synchronously on the calling thread and returns an empty list, not null, when nothing
     * matches.
     */
    @Query("SELECT * FROM followup_list where dailerId = :dId AND appType = :apptype ORDER BY serverLatestTime DESC ")
    List<FollowupListT> getListByDailer(String dId, int apptype);

    /**
     * Selects by assetUserId, even though the parameter is named refId.
     */
    @Query("SELECT * FROM followup_list where assetUserId = :refId AND appType = :apptype ORDER BY lastUpdateTime DESC ")
    List<FollowupListT> getListByAssetUser(String refId, int apptype);

    /**
     * Observes one followup by id; emits null while no row has that id, and re-emits after each
     * write to the table.
     */
    @Query("SELECT * FROM followup_list where followupId = :fId ORDER BY lastUpdateTime DESC ")
    LiveData<FollowupListT> observeFollowupById(String fId);

    /**
     * appType is matched exactly against the three app types; taskDate is a substring match
     * against tDate.
     */
    @Query("SELECT * FROM followup_list where ((appType = :apptype1 or appType = :appType2 or appType = :appType3) AND isComp != 1 AND followupStatus =1 AND remiderTime != 0 AND (followupType LIKE '%' || :ftype1 || '%' or followupType LIKE '%' || :ftype2 || '%') AND taskDate LIKE '%' || :tDate || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FollowupListT> searchActiveFollowups(int apptype1, int appType2, int appType3, String ftype1, String ftype2, String tDate);

    /**
     * Each reminder query keeps only incomplete rows: isComp != 1 also drops a null isComp,
     * followupStatus must be 1 and remiderTime must be non-zero. A null ftype makes its LIKE
     * pattern null, so that branch matches nothing. An empty ftype gives '%%', which matches any
     * non-null followupType.
     */
    @Query("SELECT * FROM followup_list where appType = :apptype AND isComp != 1 AND followupStatus =1 AND remiderTime != 0 AND (followupType LIKE '%' || :ftype1 || '%' or followupType LIKE '%' || :ftype2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FollowupListT> getActiveRemindersByType(int apptype, String ftype1, String ftype2);

    /**
     * Same as getActiveRemindersByType, with a third followupType substring allowed.
     */
    @Query("SELECT * FROM followup_list where appType = :apptype AND isComp != 1 AND followupStatus =1 AND remiderTime != 0 AND (followupType LIKE '%' || :ftype1 || '%' or followupType LIKE '%' || :ftype2 || '%' or followupType LIKE '%' || :ftype3 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FollowupListT> getActiveRemindersByThreeTypes(int apptype, String ftype1, String ftype2, String ftype3);

    /**
     * Adds a userId filter and a second app type to the active-reminder conditions.
     */
    @Query("SELECT * FROM followup_list where (userId = :userId AND (appType = :apptype OR appType =:apptype1) AND followupStatus =1 AND isComp != 1 AND remiderTime != 0 AND (followupType LIKE '%' || :ftype1 || '%' or followupType LIKE '%' || :ftype2 || '%')) ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, FollowupListT> getActiveRemindersPaged(String userId, int apptype, int apptype1, String ftype1, String ftype2);

    /**
     * Restricts the active reminders to rows whose dueDate text equals taskDate exactly.
     */
    @Query("SELECT * FROM followup_list where (dueDate =:taskDate AND appType = :apptype AND isComp != 1 AND followupStatus =1 AND remiderTime != 0 AND (followupType LIKE '%' || :ftype1 || '%' or followupType LIKE '%' || :ftype2 || '%' or followupType LIKE '%' || :ftype3 || '%')) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedDueTasks(String taskDate, int apptype, String ftype1, String ftype2, String ftype3);

    @Query("SELECT * FROM followup_list where (dueDate =:taskDate AND (appType = :apptype OR appType =:apptype1) AND isComp != 1 AND followupStatus =1 AND remiderTime != 0 AND (followupType LIKE '%' || :ftype1 || '%' or followupType LIKE '%' || :ftype2 || '%' or followupType LIKE '%' || :ftype3 || '%')) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedByDueDateAndTypes(String taskDate, int apptype, int apptype1, String ftype1, String ftype2, String ftype3);

    /**
     * Keeps rows whose complete is 0 or 1, which also excludes a null complete, and whose
     * remiderTime is neither 0 nor empty; sorting uses SQLite date() on remiderTime.
     */
    @Query("SELECT * FROM followup_list WHERE (dueDate IS NOT NULL AND dueDate =:date) AND userId = :userId AND (appType =:apptype2 OR appType =:apptype3 OR appType =:apptype4 OR appType =:apptype5 OR appType =:apptype6 OR appType =:apptype7) AND (complete =1 OR complete =0) AND (remiderTime !=0 AND remiderTime !='')  ORDER BY date(remiderTime) DESC")
    List<FollowupListT> getDueTasksForDate(String date, String userId, int apptype2, int apptype3, int apptype4, int apptype5, int apptype6, int apptype7);

    /**
     * taskDate must be non-null and not '[]'. A row then qualifies when scheduleType is 1 or its
     * dueDate lies within the last 30 days up to now in local time. BETWEEN compares text here, so
     * dueDate must be stored in the same 'YYYY-MM-DD HH:MM:SS' form that datetime() produces for
     * the range to hold.
     */
    @Query("SELECT * FROM followup_list WHERE userId = :userId AND (appType =:apptype2 OR appType =:apptype3 OR appType =:apptype4 OR appType =:apptype5 OR appType =:apptype6 OR appType =:apptype7) AND (complete =1 OR complete =0) AND (taskDate IS NOT NULL AND taskDate != '[]') AND (scheduleType =1 OR (dueDate IS NOT NULL AND dueDate !='' AND dueDate BETWEEN datetime('now', 'localtime', '-30 days') AND datetime('now', 'localtime'))) AND (remiderTime !=0 AND remiderTime !='') ORDER BY date(remiderTime) DESC")
    List<FollowupListT> getScheduledTasksByUser(String userId, int apptype2, int apptype3, int apptype4, int apptype5, int apptype6, int apptype7);

    /**
     * followupType must equal 1 or 2 here, compared as values rather than by substring.
     */
    @Query("SELECT * FROM followup_list WHERE userId = :userId AND (appType =:apptype2 OR appType =:apptype3 OR appType =:apptype4 OR appType =:apptype5 OR appType =:apptype6) AND (complete =1 OR complete =0) AND (followupType =2 OR followupType =1) ORDER BY serverLatestTime DESC")
    List<FollowupListT> getCompletedCallFollowups(String userId, int apptype2, int apptype3, int apptype4, int apptype5, int apptype6);

    @Query("SELECT * FROM followup_list WHERE userId = :userId AND (appType =:apptype2 OR appType =:apptype3 OR appType =:apptype4 OR appType =:apptype5 OR appType =:apptype6 OR appType =:apptype7 OR appType =:apptype8) AND (complete =1 OR complete =0) AND (followupType =11 OR followupType =1 OR followupType =15) ORDER BY serverLatestTime DESC")
    List<FollowupListT> getCompletedFollowupsByTypes(String userId, int apptype2, int apptype3, int apptype4, int apptype5, int apptype6, int apptype7, int apptype8);

    @Query("SELECT * FROM followup_list where refId = :refId AND appType = :apptype ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedByRefAndAppType(String refId, int apptype);

    /**
     * Pages every row for a refId regardless of app type.
     */
    @Query("SELECT * FROM followup_list where refId = :refId ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FollowupListT> getPagedByRefId(String refId);

    /**
     * appType is fixed to 0 instead of taken as a parameter; the fId argument is compared to
     * refId.
     */
    @Query("SELECT * FROM followup_list where refId = :fId AND appType =0 ORDER BY lastUpdateTime DESC ")
    LiveData<List<FollowupListT>> getLiveFollowupsByRef(String fId);

    @Query("SELECT * FROM followup_list where refId = :fId AND userId =:userid AND appType =0 ORDER BY lastUpdateTime DESC ")
    LiveData<FollowupListT> getFollowupByRefAndUser(String fId, String userid);

    /**
     * Only rows whose endDate is 0 match; followupType is compared for equality with the fType
     * string.
     */
    @Query("SELECT * FROM followup_list where refId = :refId AND appType = :apptype AND followupType = :fType AND userId = :userId AND (endDate =0) ORDER BY lastUpdateTime DESC ")
    LiveData<FollowupListT> getOpenFollowupByType(String refId, int apptype, String fType, String userId);

    /**
     * Selects only serverLatestTime, highest first with LIMIT 1, so the LiveData carries the
     * newest sync time for the scope, or null if no row matches. Room needs a type converter to
     * map the column to Date.
     */
    @Query("SELECT followup_list.serverLatestTime FROM followup_list where refId = :refId AND dialUserName =:dUserName AND appType = :apptype ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> getLatestServerTimeByRefAndDial(String refId, String dUserName, int apptype);

    /**
     * Newest serverLatestTime for a refId across all dialers.
     */
    @Query("SELECT followup_list.serverLatestTime FROM followup_list where refId = :refId AND appType = :apptype ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> getLatestServerTimeByRef(String refId, int apptype);

    /**
     * Newest serverLatestTime among the rows of one dialer.
     */
    @Query("SELECT followup_list.serverLatestTime FROM followup_list where dailerId =:dId AND appType = :apptype ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> getLatestServerTimeByDailer(String dId, int apptype);

    /**
     * Same latest-time lookup, keyed by assetUserId.
     */
    @Query("SELECT followup_list.serverLatestTime FROM followup_list where assetUserId = :refId AND appType = :apptype ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> getLatestAssetServerTime(String refId, int apptype);

    @Query("SELECT * FROM followup_list where refId = :refId AND appType = :apptype AND fileType =0 ORDER BY startDate DESC ")
    DataSource.Factory<Integer, FollowupListT> getFilesByRefIdPaged(String refId, int apptype);

    @Query("SELECT followup_list.serverLatestTime FROM followup_list where userId = :userId AND appType = :apptype ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> getLatestServerTimeByUser(String userId, int apptype);

    /**
     * The taskDate test passes '[]' and every other non-null value, so only a null taskDate is
     * excluded.
     */
    @Query("SELECT * FROM followup_list WHERE (userId = :userId AND (appType =:apptype2 OR appType =:apptype3 OR appType =:apptype4 OR appType =:apptype5) AND (followupType =15 OR followupType = 11 OR followupType =16) AND (complete =1 OR complete =0) AND ((taskDate IS NOT NULL AND taskDate != '[]') OR taskDate = '[]')) ORDER BY serverLatestTime DESC ")
    LiveData<List<FollowupListT>> getUserFollowupsByTypes(String userId, int apptype2, int apptype3, int apptype4, int apptype5);


    /**
     * Unordered lookup by id; observeFollowupById applies the same filter with a lastUpdateTime
     * order.
     */
    @Query("SELECT * FROM followup_list where followupId =:fId")
    LiveData<FollowupListT> getFollowupById(String fId);

    /**
     * On a primary key or unique conflict, REPLACE deletes the existing row and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FollowupListT user);

    /**
     * Inserts the whole list in one transaction under the same replace rule, so a later duplicate
     * in the list overwrites an earlier one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FollowupListT> userList);

    /**
     * Finds the row by primary key; if the new values clash with another row's unique constraint,
     * REPLACE deletes that other row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(FollowupListT user);

    @Query("Delete from followup_list where followupId = :id")
    void deleteById(String id);

    /**
     * Empties the table and returns the number of rows removed.
     */
    @Query("Delete from followup_list")
    int deleteAllCount();

    /**
     * Deletes by the entity's primary key; the other fields of the passed object are ignored.
     */
    @Delete
    void delete(FollowupListT user);

    /**
     * Same as deleteAllCount, but discards the count.
     */
    @Query("Delete from followup_list")
    void deleteAll();
}
