/*
 * Declares the Room access layer over three local tables, ticket_list, ticket_report and
 * frequent_hierarchy, through which the app lists, searches, counts, inserts, updates and deletes
 * ticket and report rows. Most list queries return DataSource.Factory so a paged list loads rows
 * lazily, while single-row and count lookups return LiveData; both re-run after Room sees a write
 * to the table they read. Methods returning plain objects or lists, and every insert, update and
 * delete, run synchronously on the caller's thread, which Room by default rejects on the main
 * thread. The queries reuse the same filters on status, isComp, isTicketOrTask, isGrpTask, count
 * and createdBy, and differ mainly in sort column, date window, stage list or search text.
 */
package ticketing.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import ticketing.roomdb.tables.FrequentHierarchyT;
import ticketing.roomdb.tables.TicketListT;
import ticketing.roomdb.tables.TicketReportT;

/**
 * Room generates the implementation at build time and checks each SQL string against the entity
 * tables then, so a renamed or removed column fails the build instead of failing at runtime.
 */
@Dao
public interface TicketDao {

    /**
     * Only rows the user created with count above 1 match. The NULL test keeps rows with no
     * isTicketOrTask value, which a bare = 0 would drop, while isComp != 1 is NULL for a NULL
     * isComp and so drops those rows. Same SQL as findOwnOpenTickets,
     * findOwnOpenTicketsNewestFirst and findSharedOpenTicketsByUpdate, so a filter change has to
     * be repeated in all four.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedOpenTickets(String userId);

    /**
     * BETWEEN is inclusive at both ends: with from = 100 and to = 200, rows created at exactly 100
     * or 200 are returned, and from greater than to gives an empty result. The window filters on
     * creation time while the order still follows last update, and the bounds must use the same
     * unit as the stored createdDate.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedOpenTicketsBetweenDates(String userId, long from, long to);

    /**
     * Only isTicketOrTask 5 is accepted, so rows with a NULL kind, kept by the ticket queries
     * above, never appear here. Same SQL as findTasksForUserByUpdate, findSharedTasksNewestFirst
     * and findSharedTasksByUpdateDesc.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedTasksForUser(String userId);

    /**
     * Adds the inclusive createdDate window to findSharedTasksForUser; rows are still sorted by
     * last update, not by the creation date being filtered.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedTasksForUserByCreatedDate(String userId, long from, long to);

    /**
     * users is matched as a substring, so an id of 12 also matches a users value containing 112,
     * and a NULL userId makes the pattern NULL so nothing matches. Kinds 2 and 3 pass, and
     * isGrpTask must be 0 or 3, so a NULL isGrpTask fails.
     */
    @Query("SELECT * FROM ticket_list WHERE (users LIKE '%' || :userId || '%' AND (isTicketOrTask =3 OR isTicketOrTask =2) AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findAssignedTickets(String userId);

    /**
     * Children are found through parentTicketId, whereas findGroupTasksByParent uses parentId.
     * Only kinds 0 and 1 are returned, so a child whose isTicketOrTask is NULL is left out.
     */
    @Query("SELECT * FROM ticket_list WHERE (parentTicketId =:id AND(isTicketOrTask =1 or isTicketOrTask =0) AND status =1 AND isComp !=1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findChildTickets(String id);


    /**
     * For a NULL isGrpTask the two != tests are NULL, so such rows drop out even when count
     * exceeds 1. Example: isGrpTask 3 with count 2 passes, isGrpTask 0 with count 1 fails, and
     * isGrpTask 4 fails whatever the count. Identical SQL is declared as
     * findOwnActiveTicketsByUpdateGroups, findOwnActiveTicketsForGroups and
     * findOwnActiveGroupTickets.
     */
    @Query("SELECT * FROM ticket_list WHERE (createdBy =:userId AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOwnActiveTickets(String userId);



    /**
     * Its SQL text matches findOwnActiveTickets exactly, so both return the same rows in the same
     * order.
     */
    @Query("SELECT * FROM ticket_list WHERE (createdBy =:userId AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOwnActiveTicketsByUpdateGroups(String userId);

    /**
     * A row passes ownership when the user created it with count 1, or someone else created it
     * with count above 1; a row the user created with count 2 fails both branches. remarks is a
     * substring match, and a NULL remarks never matches. Unlike the open-ticket queries, isGrpTask
     * must be 0, 2 or 3, so NULL fails.
     */
    @Query("SELECT * FROM ticket_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND remarks LIKE '%' || :text1 || '%') AND createdDate BETWEEN :from AND :to AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> searchActiveTicketsBetween(String userId, String text1, long from, long to);

    /**
     * The search text comes before userId here, unlike most methods; Room binds by name inside the
     * SQL, so only call sites depend on the order. createdBy = userId OR count > 1 admits every
     * shared row whoever created it. LIMIT 100 caps the whole result, not each page.
     */
    @Query("SELECT * FROM ticket_list WHERE remarks LIKE '%' || :text1 || '%' AND (createdBy =:userId OR count > 1) AND isTicketOrTask =1 AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TicketListT> searchCompletedTickets(String text1, String userId);

    /**
     * Room expands the list into one bind argument per id. The LiveData re-queries and emits a
     * fresh list after any write to ticket_list, including writes to rows outside the list.
     */
    @Query("SELECT * FROM ticket_list WHERE ticketId IN (:tId) AND status =1 AND isComp !=1 ORDER BY lastUpdateTime DESC ")
    LiveData<List<TicketListT>> observeTicketsByIds(List<String> tId);

    /**
     * REPLACE deletes any stored row whose primary or unique key clashes and then inserts the new
     * one, so a re-sent ticket overwrites every column rather than merging. Room writes the whole
     * list inside one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTickets(List<TicketListT> tickets);

    /**
     * Returns the number of rows removed, 0 when no ticket has that id.
     */
    @Query("Delete from ticket_list where ticketId = :id")
    int deleteTicketById(String id);

    /**
     * Emits null while no row has the id and emits again after any write to ticket_list.
     * observeTicket has the same SQL, and getTicketById runs it synchronously.
     */
    @Query("SELECT * FROM ticket_list where ticketId = :id")
    LiveData<TicketListT> observeTicketById(String id);

    /**
     * Reads ticket_report, so it refreshes only after writes to that table, such as insertReports
     * or deleteAllReports, and emits null when the id is absent.
     */
    @Query("SELECT * FROM ticket_report WHERE ticketId = :id")
    LiveData<TicketReportT> observeReportById(String id);



    /**
     * The users match is a substring test, as in findAssignedTickets. Only completed,
     * active-status reports are returned, and LIMIT 100 caps the whole paged result.
     */
    @Query("SELECT *  FROM ticket_report WHERE (users LIKE '%' || :userId || '%') AND isComp = 1 and status = 1 ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TicketReportT> findCompletedReportsForUser(String userId);

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM ticket_list WHERE ticketId = :id")
    TicketListT getTicketById(String id);
    /**
     * Removing every row invalidates each paged source and LiveData that reads ticket_list, so
     * open lists re-query and show nothing until new rows are inserted.
     */
    @Query("Delete from ticket_list")
    void deleteAllTickets();
    /**
     * Returns how many report rows were removed.
     */
    @Query("Delete from ticket_report")
    int deleteAllReports();

    /**
     * getFrequentHierarchy sources are invalidated by this and re-query an empty table.
     */
    @Query("Delete from frequent_hierarchy")
    void deleteAllFrequentHierarchy();

    /**
     * If no row has the id, nothing changes and no error is raised. The write to ticket_list makes
     * countUnreadTickets observers emit a fresh count.
     */
    @Query("UPDATE ticket_list SET isRead =1 WHERE ticketId = :tId")
    void markTicketRead(String tId);

    /**
     * Rows whose isRead is NULL fail isRead != 1 and are not counted, and COUNT(isRead) would skip
     * NULLs anyway. Completed and inactive rows are excluded, and an empty match emits 0, not
     * null.
     */
    @Query("SELECT COUNT(isRead) FROM ticket_list WHERE isRead !=1 AND status =1 AND isComp !=1")
    LiveData<Integer> countUnreadTickets();


    /**
     * Applies the ownership and isGrpTask rules of findActiveTickets to ticket_report instead of
     * ticket_list.
     */
    @Query("SELECT * FROM ticket_report WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketReportT> findActiveReportsForUser(String userId);

    /**
     * Room turns each element of the int[] into its own bind argument inside stageId IN (...), and
     * a NULL stageId never matches. Only active, uncompleted rows of kind 5 are kept, latest
     * update first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND stageId IN (:id)  AND isTicketOrTask =5 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findStageTasksForUser(String userId, int[] id);

    /**
     * The active-ticket filter of findActiveTickets plus a substring match on remarks, with no
     * date window, unlike searchActiveTicketsBetween.
     */
    @Query("SELECT * FROM ticket_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND remarks LIKE '%' || :text1 || '%') AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findActiveGroupTicketsByRemarks(String userId, String text1);

    /**
     * Same rows as findActiveTickets, but the least recently updated come first.
     */
    @Query("SELECT * FROM ticket_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, TicketListT> findActiveTicketsAscByUpdate(String userId);

    /**
     * Same rows as findActiveTickets, ordered by creation time with the oldest first.
     */
    @Query("SELECT * FROM ticket_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY createdDate ASC ")
    DataSource.Factory<Integer, TicketListT> findActiveTicketsByCreatedAsc(String userId);

    /**
     * Identical SQL to findOwnActiveTickets.
     */
    @Query("SELECT * FROM ticket_list WHERE (createdBy =:userId AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOwnActiveTicketsForGroups(String userId);

    /**
     * Only kind 3 is accepted and isGrpTask is not tested, so rows with any group value, including
     * NULL, can appear. users is a substring match.
     */
    @Query("SELECT * FROM ticket_list WHERE (users LIKE '%' || :userId || '%' AND isTicketOrTask =3 AND status =1 AND isComp !=1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findTicketsAwaitingUser(String userId);

    /**
     * Accepts kinds 0 to 3 and group values 0 or 1; a child with a NULL isTicketOrTask or
     * isGrpTask is excluded.
     */
    @Query("SELECT * FROM ticket_list WHERE (parentTicketId =:lId AND status =1 AND isComp !=1 AND (isTicketOrTask =0 OR isTicketOrTask =1 OR isTicketOrTask =2 OR isTicketOrTask =3) AND (isGrpTask =1 OR isGrpTask =0)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSubTickets(String lId);

    /**
     * There is no status or isComp test, so completed and inactive rows appear. Each of the four
     * search parameters is compared with its own column, and a match in any one column is enough.
     */
    @Query("SELECT *  FROM ticket_list WHERE ((createdBy !=:id1 OR createdBy =:id1) AND ((isTicketOrTask =0 OR isTicketOrTask =1 OR isTicketOrTask =4) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND (remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%')) ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> searchVisibleTickets(String id1, String text1, String text2, String text3, String text4);

    /**
     * Runs synchronously and returns a possibly empty list. Only reports of kind 0 or with no kind
     * are kept, newest created first.
     */
    @Query("SELECT * FROM ticket_report WHERE ((createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isComp != 1 AND status = 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL)) ORDER BY createdDate DESC")
    List<TicketReportT> getOpenReportsForUser(String userId);
    /**
     * startDate is compared as text with the strings datetime('now','localtime') builds, so the
     * 30-day window, inclusive at both ends and based on device local time, holds only for values
     * stored in that same text form. ORDER BY date(startDate) drops the time of day, so reports on
     * the same day have no set order among themselves. Empty and NULL start dates are excluded
     * first.
     */
    @Query("SELECT * FROM ticket_report WHERE ((createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isComp != 1 AND status = 1 AND isTicketOrTask =1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3) AND (startDate IS NOT NULL AND startDate !='' AND startDate BETWEEN datetime('now', 'localtime', '-30 days') AND datetime('now', 'localtime'))) ORDER BY date(startDate)")
    List<TicketReportT> getRecentReports(String userId);

    /**
     * REPLACE overwrites a stored entry that clashes on its key, and Room writes the list in one
     * transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFrequentHierarchy(List<FrequentHierarchyT> frequentHierarchyTS);

    /**
     * Returns every frequent_hierarchy row without filtering, newest created first.
     */
    @Query("SELECT *  FROM frequent_hierarchy ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, FrequentHierarchyT> getFrequentHierarchy();


    /**
     * Each report whose key clashes with a stored one replaces it completely; the list is written
     * in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReports(List<TicketReportT> reports);

    /**
     * Keeps reports that are uncompleted and active-status, with no test on isTicketOrTask or
     * isGrpTask, latest update first.
     */
    @Query("SELECT *  FROM ticket_report WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketReportT> findOpenReports(String userId);

    /**
     * Runs synchronously, and no isTicketOrTask filter applies, so tickets and tasks of every kind
     * come back together, newest created first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isComp != 1 AND status = 1 ORDER BY createdDate DESC")
    List<TicketListT> getOpenTicketsList(String userId);

    /**
     * ticketType and remarks each get their own search parameter, and a match in either is enough.
     * users is a substring match, and there is no status or completion test.
     */
    @Query("SELECT *  FROM ticket_report WHERE ((users LIKE '%' || :id1 || '%') AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%') AND (isTicketOrTask =0 OR isTicketOrTask is NULL)) ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketReportT> searchAssignedReportsByType(String id1, String text, String text1);

    /**
     * Same search as searchAssignedReportsByType but restricted to reports whose creator equals
     * id1 exactly, not to a users substring.
     */
    @Query("SELECT *  FROM ticket_report WHERE createdBy =:id1 AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%') AND (isTicketOrTask =0 OR isTicketOrTask is NULL) ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketReportT> searchMyReportsByTypeAndRemarks(String id1, String text, String text1);

    /**
     * No creator, kind or state filter applies; any report whose ticketType or remarks contains
     * the text is a candidate, capped at 100 rows.
     */
    @Query("SELECT *  FROM ticket_report WHERE (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%') ORDER BY createdDate DESC LIMIT 100")
    DataSource.Factory<Integer, TicketReportT> searchReportsByTypeAndRemarks(String text, String text1);

    /**
     * Kinds 0 or 1 and group values 0, 2 or 3 are kept, so rows with NULL in either column drop
     * out.
     */
    @Query("SELECT *  FROM ticket_report WHERE ((createdBy =:userId AND count = 1) || (createdBy !=:userId AND count >1) AND ((isTicketOrTask =0 OR isTicketOrTask =1) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND isComp != 1 AND status = 1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketReportT> findOpenReportsForOwner(String userId);


    /**
     * Keeps kind 0 or NULL, and has no isGrpTask test, so group values of every kind pass.
     */
    @Query("SELECT *  FROM ticket_report WHERE ((createdBy =:userId AND count = 1) || (createdBy !=:userId AND count >1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL)  AND isComp != 1 AND status = 1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketReportT> findOpenReportsAndGroups(String userId);

    /**
     * The findSharedOpenTickets filter applied to ticket_report.
     */
    @Query("SELECT *  FROM ticket_report WHERE createdBy =:userId AND count >1 AND isComp != 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketReportT> findSharedOpenReports(String userId);
    /**
     * createdBy != id1 is NULL when createdBy is NULL, so rows without a creator are left out
     * along with the caller's own. Five terms are each matched against their own column, and any
     * single match is enough. No status or completion test applies.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy !=:id1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> searchOthersTickets(String id1, String text, String text1, String text2, String text3, String text4);
    /**
     * The own-creator counterpart of searchOthersTickets, with the same five-column text match.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:id1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> searchOwnOpenTickets(String id1, String text, String text1, String text2, String text3, String text4);
    /**
     * Accepts kinds 0, 1 and 4, wider than findActiveTickets, together with group values 0, 2 or
     * 3.
     */
    @Query("SELECT *  FROM ticket_list WHERE ((createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND ((isTicketOrTask =0 OR isTicketOrTask =1 OR isTicketOrTask =4) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) AND isComp != 1 AND status = 1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOpenTicketsAllTypes(String userId);

    /**
     * Combines an exact creator match, the stage list and the five-column search, with no status
     * or completion test.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:id1 AND stageId IN (:id) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> searchOwnStageOpenTasks(String id1, int[] id, String text, String text1, String text2, String text3, String text4);

    /**
     * Stage-limited version of searchOthersTickets; rows without a creator or stage never match.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy !=:id1 AND stageId IN (:id) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> searchOthersStageOpenTasks(String id1, int[] id, String text, String text1, String text2, String text3, String text4);

    /**
     * The searchOthersTickets search restricted to kind 5 rows.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy !=:id1 AND isTicketOrTask =5 AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> searchOthersTasksByText(String id1, String text, String text1, String text2, String text3, String text4);

    /**
     * Own kind 5 rows matching any of the five search terms, with completed rows included.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:id1 AND isTicketOrTask =5 AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> searchOwnTasksByText(String id1, String text, String text1, String text2, String text3, String text4);

    /**
     * Searches every kind 5 row whoever created it, with no status, completion or row cap.
     */
    @Query("SELECT *  FROM ticket_list WHERE isTicketOrTask =5 AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC")
    DataSource.Factory<Integer, TicketListT> searchAllTasksByText(String text, String text1, String text2, String text3, String text4);

    /**
     * Uncompleted active kind 5 rows, oldest created first; findTasksForUserByCreatedDesc reverses
     * the order.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY createdDate ASC ")
    DataSource.Factory<Integer, TicketListT> findTasksForUserByCreated(String userId);

    /**
     * Same filter as findTasksForUserByCreated, newest created first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> findTasksForUserByCreatedDesc(String userId);

    /**
     * Despite its name, this is the same SQL as findSharedTasksForUser: the creator must equal
     * userId and count must exceed 1.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findTasksForUserByUpdate(String userId);

    /**
     * Sorted by serverLatestTime, not lastUpdateTime, so the order follows that column's values.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY serverLatestTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOpenTicketsByServerTime(String userId);

    /**
     * Open rows of kind 0 or NULL, oldest created first; findAllOpenTicketsDescAdded is the
     * reverse.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY createdDate ASC ")
    DataSource.Factory<Integer, TicketListT> findAllOpenTicketsAscAdded(String userId);

    /**
     * Same filter as findAllOpenTicketsAscAdded, newest created first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> findAllOpenTicketsDescAdded(String userId);

    /**
     * The open-ticket filter plus an inclusive creation window, still sorted by last update.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOpenTicketsBetween(String userId, long from, long to);

    /**
     * Adds the stage list to the open-ticket filter; a NULL stageId is never in the list.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND stageId IN (:id)  AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOpenStageTicketsForUser(String userId, int[] id);

    /**
     * Stage list and inclusive creation window together; both must hold for a row to appear.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND stageId IN (:id) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 AND isComp != 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOpenStageTicketsInRange(String userId, int[] id, long from, long to);

    /**
     * Identical SQL to findSharedOpenTickets.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOwnOpenTickets(String userId);

    /**
     * Identical SQL to findSharedOpenTickets, so it also returns the latest update first.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOwnOpenTicketsNewestFirst(String userId);

    /**
     * Only kind 2 is kept here, unlike findAssignedTickets, which also takes kind 3; remarks must
     * contain the text.
     */
    @Query("SELECT * FROM ticket_list WHERE (users LIKE '%' || :userId || '%' AND remarks LIKE '%' || :text1 || '%' AND isTicketOrTask =2 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findAssignedTicketsByRemarks(String userId, String text1);

    /**
     * findActiveTickets with an inclusive createdDate window; rows outside the window are excluded
     * even if updated recently.
     */
    @Query("SELECT * FROM ticket_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND createdDate BETWEEN :from AND :to AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findActiveTicketsBetween(String userId, long from, long to);

    /**
     * The base active-ticket filter that findActiveTicketsBetween, findActiveTicketsAscByUpdate,
     * findActiveTicketsByCreatedAsc, findActiveTicketsNewestCreated and findOverdueActiveTickets
     * repeat with a window, another order or the overdue flag.
     */
    @Query("SELECT * FROM ticket_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findActiveTickets(String userId);

    /**
     * As in searchCompletedTickets, any row with count above 1 passes whoever created it. Only
     * completed kind 1 rows are kept, capped at 100 in total.
     */
    @Query("SELECT * FROM ticket_list WHERE (createdBy =:userId OR count > 1) AND isTicketOrTask =1 AND status =1 AND isComp =1 ORDER BY lastUpdateTime DESC LIMIT 100")
    DataSource.Factory<Integer, TicketListT> findCompletedTickets(String userId);

    /**
     * Adds isOverdue = 1 to findOpenStageTicketsForUser, so rows with a NULL overdue flag are
     * excluded.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND stageId IN (:id) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isOverdue = 1 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueStageOpenTickets(String userId, int[] id);

    /**
     * Shared rows the user created, limited to the stage list and overdue, with no date window.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND stageId IN (:id) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isOverdue = 1 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueStageSharedTickets(String userId, int[] id);

    /**
     * Overdue kind 5 rows in the listed stages, latest update first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND stageId IN (:id) AND isTicketOrTask =5 AND isOverdue = 1 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueStageTasks(String userId, int[] id);

    /**
     * Shared overdue stage tasks the user created inside an inclusive creation window.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND stageId IN (:id) AND isTicketOrTask =5 AND isOverdue = 1 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueStageTasksBetween(String userId, int[] id, long from, long to);

    /**
     * findOverdueStageOpenTickets narrowed further by the inclusive creation window.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND stageId IN (:id) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isOverdue = 1 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueOpenStageTicketsInRange(String userId, int[] id, long from, long to);

    /**
     * Same SQL shape as findOverdueStageSharedTickets plus the creation window.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND stageId IN (:id) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isOverdue = 1 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueOpenStageTicketsByDate(String userId, int[] id, long from, long to);

    /**
     * Stage tasks of kind 5 inside the inclusive creation window, without the overdue test.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND stageId IN (:id) AND isTicketOrTask =5 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findStageTasksBetween(String userId, int[] id, long from, long to);

    /**
     * Completed kind 5 rows, with every shared row admitted whoever created it, ordered by
     * serverLatestTime and not capped.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId OR count > 1) AND isTicketOrTask=5 AND isComp = 1 AND status = 1 ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, TicketListT> findCompletedTasksForUserServerTime(String userId);

    /**
     * No kind filter applies, so completed tickets and tasks of every kind are mixed, capped at
     * 100 rows.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId OR count > 1) AND isComp = 1 AND status = 1 ORDER BY serverLatestTime DESC LIMIT 100")
    DataSource.Factory<Integer, TicketListT> findCompletedTicketsRecent(String userId);

    /**
     * There is no isRead test, so read and unread tasks both appear; rows are ordered by last
     * update, the oldest first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, TicketListT> findAllUnReadTasksAscending(String userId);

    /**
     * Own kind 5 rows in the listed stages matching any of the five search terms, with no status
     * or completion test.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:id1 AND stageId IN (:id) AND isTicketOrTask =5 AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> searchOwnStageTasks(String id1, int[] id, String text, String text1, String text2, String text3, String text4);

    /**
     * The stage-limited task search for rows created by someone else; rows without a creator drop
     * out.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy !=:id1 AND stageId IN (:id) AND isTicketOrTask =5 AND (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> searchOthersStageTasks(String id1, int[] id, String text, String text1, String text2, String text3, String text4);


    /**
     * The text parameter comes first and userId second, so call sites must follow that order. The
     * filter is findOwnActiveTicketsBetween plus a remarks substring match.
     */
    @Query("SELECT * FROM ticket_list WHERE  remarks LIKE '%' || :text1 || '%' AND createdBy =:userId AND status =1 AND isTicketOrTask =1 AND isComp !=1 AND createdDate BETWEEN :from AND :to AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> searchActiveTicketsBetweenDates(String text1, String userId, long from, long to);

    /**
     * The users and remarks checks are both substring tests; kind 1 and group values 0, 2 or 3 are
     * kept.
     */
    @Query("SELECT * FROM ticket_report WHERE ((users LIKE '%' || :userId || '%') AND remarks LIKE '%' || :text1 || '%' AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketReportT> findAssignedActiveReportsByRemarks(String userId, String text1);

    /**
     * The text parameter comes first; the filter is findOwnActiveTickets plus a remarks substring
     * match, with no date window.
     */
    @Query("SELECT * FROM ticket_list WHERE  remarks LIKE '%' || :text1 || '%' AND createdBy =:userId AND status =1 AND isTicketOrTask =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> searchOwnActiveTickets(String text1, String userId);

    /**
     * Shared open tickets the user created, limited to the listed stages.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND stageId IN (:id) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedStageTickets(String userId, int[] id);

    /**
     * Open rows of kind 0 or NULL, least recently updated first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, TicketListT> findOpenTicketsLeastRecentlyUpdated(String userId);

    /**
     * findSharedOpenTickets with isOverdue = 1 added; a NULL overdue flag fails the test.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 AND isOverdue =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueSharedOpenTickets(String userId);

    /**
     * Overdue, uncompleted kind 5 rows, latest update first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 AND isOverdue =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueTasksForUser(String userId);

    /**
     * findAssignedTickets with a remarks substring match added; both users and remarks must
     * contain their terms.
     */
    @Query("SELECT * FROM ticket_list WHERE (users LIKE '%' || :userId || '%' AND remarks LIKE '%' || :text1 || '%' AND (isTicketOrTask =3 OR isTicketOrTask =2) AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findAssignedAndAwaitingTicketsByRemarks(String userId, String text1);

    /**
     * findSharedStageTickets with an inclusive creation window.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND stageId IN (:id) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND status = 1 AND isComp != 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedStageTicketsBetween(String userId, int[] id, long from, long to);

    /**
     * Shared stage tasks the user created, with no date window and no overdue test.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND stageId IN (:id) AND isTicketOrTask =5 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedStageTasks(String userId, int[] id);

    /**
     * A clashing row is deleted and replaced in full, as in insertTickets.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTicket(TicketListT ticket);

    /**
     * Identical SQL to findSharedOpenTickets.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedOpenTicketsByUpdate(String userId);

    /**
     * Same SQL and behaviour as observeTicketById.
     */
    @Query("SELECT * FROM ticket_list WHERE ticketId = :id")
    LiveData<TicketListT> observeTicket(String id);

    /**
     * Kinds 0 or 1 with group values 0, 2 or 3; there is no status or completion test, so finished
     * reports appear too.
     */
    @Query("SELECT *  FROM ticket_report WHERE ((users LIKE '%' || :id1 || '%') AND (remarks LIKE '%' || :text1 || '%') AND ((isTicketOrTask =0 OR isTicketOrTask =1) AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3))) ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketReportT> searchAssignedReportsByRemarks(String id1, String text1);

    /**
     * Shared stage tasks the user created inside an inclusive creation window.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND stageId IN (:id) AND isTicketOrTask =5 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedStageTasksBetween(String userId, int[] id, long from, long to);

    /**
     * findTicketsAwaitingUser with a remarks substring match added.
     */
    @Query("SELECT * FROM ticket_list WHERE (users LIKE '%' || :userId || '%' AND remarks LIKE '%' || :text1 || '%' AND isTicketOrTask =3 AND status =1 AND isComp !=1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> searchTicketsAwaitingUser(String userId, String text1);

    /**
     * No creator, kind or state filter applies; any row matching one of the five terms is a
     * candidate, capped at 100.
     */
    @Query("SELECT *  FROM ticket_list WHERE (ticketType LIKE '%' || :text || '%' or remarks LIKE '%' || :text1 || '%' or applicationId LIKE '%' || :text2 || '%' or uniqTicketId LIKE '%' || :text3 || '%' or langId LIKE '%' || :text4 || '%') ORDER BY createdDate DESC LIMIT 100")
    DataSource.Factory<Integer, TicketListT> searchTicketsByText(String text, String text1, String text2, String text3, String text4);

    /**
     * count > 1 is already required, which makes the inner count test always true. The isGrpTask
     * != tests still drop rows whose isGrpTask is NULL.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count > 1 AND ((isTicketOrTask =0 OR isTicketOrTask =1) AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) AND isComp != 1 AND status = 1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedOpenTicketsAndTasks(String userId);

    /**
     * Same rows as findActiveTickets, newest created first.
     */
    @Query("SELECT * FROM ticket_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, TicketListT> findActiveTicketsNewestCreated(String userId);

    /**
     * findOwnActiveTickets narrowed to an inclusive createdDate window.
     */
    @Query("SELECT * FROM ticket_list WHERE (createdBy =:userId AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND createdDate BETWEEN :from AND :to AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOwnActiveTicketsBetween(String userId, long from, long to);

    /**
     * Matches on parentId with group value 4 only, and has no isComp test, so completed rows are
     * listed too, oldest update first.
     */
    @Query("SELECT * FROM ticket_list WHERE parentId =:refId AND status =1 AND isGrpTask =4 ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, TicketListT> findGroupTasksByParent(String refId);

    /**
     * Room deletes by the entity's primary key; if no row has that key, nothing happens.
     */
    @Delete
    void deleteTicket(TicketListT ticket);

    /**
     * findActiveTickets with isOverdue = 1 added.
     */
    @Query("SELECT * FROM ticket_list WHERE (((createdBy =:userId AND count =1) OR (createdBy !=:userId AND count >1)) AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND isOverdue =1 AND (isGrpTask =0 OR isGrpTask =2 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueActiveTickets(String userId);

    /**
     * Identical SQL to findSharedTasksForUser.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedTasksNewestFirst(String userId);

    /**
     * findOwnActiveTickets with isOverdue = 1 added.
     */
    @Query("SELECT * FROM ticket_list WHERE (createdBy =:userId AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND isOverdue =1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueOwnActiveTickets(String userId);

    /**
     * Uncompleted kind 5 rows created inside the inclusive window, latest update first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findTasksForUserBetween(String userId, long from, long to);

    /**
     * Identical SQL to findOwnActiveTickets.
     */
    @Query("SELECT * FROM ticket_list WHERE (createdBy =:userId AND isTicketOrTask =1 AND status =1 AND isComp !=1 AND (isGrpTask =1 OR count >1) AND isGrpTask !=2 AND isGrpTask !=4) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOwnActiveGroupTickets(String userId);

    /**
     * Room matches the row by primary key and writes every column. With REPLACE, a unique-key
     * clash with another row removes that row, and if no row has the key nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateTicket(TicketListT ticket);

    /**
     * findSharedTasksForUser with the overdue flag required.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 AND isOverdue =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueSharedTasks(String userId);

    /**
     * Open rows of kind 0 or NULL that are flagged overdue, latest update first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND (isTicketOrTask =0 OR isTicketOrTask is NULL) AND isComp != 1 AND status = 1 AND isOverdue =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueOpenTickets(String userId);

    /**
     * Overdue stage tasks inside an inclusive creation window.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND stageId IN (:id) AND isTicketOrTask =5 AND isOverdue = 1 AND status = 1 AND isComp != 1 AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueStageTasksInRange(String userId, int[] id, long from, long to);

    /**
     * Identical SQL to findSharedTasksForUser.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findSharedTasksByUpdateDesc(String userId);

    /**
     * Kind 2 only, without the remarks match of findAssignedTicketsByRemarks; users is a substring
     * test.
     */
    @Query("SELECT * FROM ticket_list WHERE (users LIKE '%' || :userId || '%' AND isTicketOrTask =2 AND status =1 AND isComp !=1 AND (isGrpTask =0 OR isGrpTask =3)) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findAssignedOnlyTickets(String userId);

    /**
     * Overdue shared stage tasks the user created, with no date window.
     */
    @Query("SELECT *  FROM ticket_list WHERE createdBy =:userId AND count > 1 AND stageId IN (:id) AND isTicketOrTask =5 AND isOverdue = 1 AND status = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, TicketListT> findOverdueSharedStageTasks(String userId, int[] id);

    /**
     * Uncompleted kind 5 rows ordered by serverLatestTime, newest first.
     */
    @Query("SELECT *  FROM ticket_list WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isTicketOrTask =5 AND isComp != 1 AND status = 1 ORDER BY serverLatestTime DESC ")
    DataSource.Factory<Integer, TicketListT> findTasksByServerTime(String userId);

    /**
     * Runs synchronously; reports that are uncompleted and active-status of every kind, newest
     * created first.
     */
    @Query("SELECT *  FROM ticket_report WHERE (createdBy =:userId AND count = 1) || (createdBy !=:userId AND count > 1) AND isComp != 1 AND status = 1 ORDER BY createdDate DESC")
    List<TicketReportT> getReportsForUser(String userId);
}
