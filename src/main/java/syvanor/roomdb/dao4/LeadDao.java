/*
 * Declares the Room data access queries for three tables: syvanor_list rows map to LeadListT,
 * syvanor_report rows map to LeadReportT, and followup_report_list rows map to LorlaNoReportT.
 * Writes are bulk or single inserts that replace rows on key conflict, updates by primary key, and
 * deletes by id or of a whole table. Reads come in three shapes: DataSource.Factory for paged
 * lists, LiveData that re-emits whenever the queried table changes, and one direct lookup that
 * runs on the caller's thread. Nearly every list read keeps only status 1 rows and sorts by
 * lastUpdateTime or createdDate, so rows written through the insert methods show up in those lists
 * in that order.
 */
package syvanor.roomdb.dao4;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import syvanor.roomdb.tables.LorlaNoReportT;
import syvanor.roomdb.tables.LeadListT;
import syvanor.roomdb.tables.LeadReportT;

import java.util.Date;
import java.util.List;

/**
 * Room supplies the implementation of this interface, and each method runs exactly the SQL or
 * annotation above it. Renaming a column in an entity therefore means editing every query string
 * here that names it.
 */
@Dao
public interface LeadDao {

    /**
     * With REPLACE, a lead whose primary key already exists is deleted and the new row is inserted
     * in its place. Fields missing from the incoming object are not merged from the stored row. An
     * empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLeads(List<LeadListT> taskList);

    /**
     * Uses the same replace-on-conflict rule as insertLeads, applied to followup_report_list rows.
     * A replaced row's old column values are lost, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFollowups(List<LorlaNoReportT> taskList);

    /**
     * Replaces reports by primary key. Any write here invalidates the paged factories and LiveData
     * that read syvanor_report, so they reload.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReports(List<LeadReportT> offersList);

    /**
     * Single-row form of insertLeads: it inserts when the key is new and replaces the whole row
     * when the key exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLead(LeadListT driverTaskT);

    /**
     * Updates the row that matches this object's primary key. Unlike insertLead it never adds a
     * row, so an object whose key is not stored changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateLead(LeadListT driverTaskT);

    /**
     * Updates one follow-up matched by key. Every column is written from the object, so a field
     * left unset in the object is written as unset.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateFollowup(LorlaNoReportT driverTaskT);

    /**
     * Sets isRead to 1 for the lead with this id. If that lead was status 1 with isRead 0, it
     * drops out of countUnreadLeads and the count falls by one. An unknown id changes nothing.
     */
    @Query("UPDATE syvanor_list SET isRead =1 WHERE leadId = :tId")
    void markLeadRead(String tId);

    /**
     * Removes follow-ups by followupId; if several rows share the id, all of them are removed.
     */
    @Query("Delete from followup_report_list where followupId = :id")
    void deleteFollowup(String id);

    /**
     * Room expands :lId into one placeholder per list element, so a list of three ids becomes IN
     * (?, ?, ?) and an empty list matches no rows. Results come back with the newest
     * lastUpdateTime first.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (status =1 AND leadType =0 OR NULL AND isCustomer ='N') AND leadId IN (:lId) ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, LeadListT> getLeadsByIds(List<String> lId);

    /**
     * Emits the full, unpaged list of status 1, isCustomer 'N' children of parentId each time
     * syvanor_list changes. It emits an empty list when no child matches.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (status =1 AND isCustomer ='N' AND parentId =:lId) ORDER BY lastUpdateTime DESC ")
    LiveData<List<LeadListT>> observeLeadsByParent(String lId);

    /**
     * Applies the same filter as observeLeadsByParent but is paged. The factory's data sources are
     * invalidated when syvanor_list changes, so pages reload instead of a whole list being
     * emitted.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (status =1 AND isCustomer ='N' AND parentId =:lId) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByParent(String lId);

    /**
     * Report counterpart of getLeadsByParent, read from syvanor_report with the same status,
     * isCustomer and parentId rules.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer ='N' AND parentId =:lId) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> getReportsByParent(String lId);



    /**
     * Requires an exact match on both labelId and leadType. For labelId "L1" and leadtype 2, only
     * status 1, isCustomer 'N' rows carrying both values are returned.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (status =1 AND isCustomer ='N' AND labelId =:lId AND leadType = :leadtype) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByLabelAndType(String lId,int leadtype);

    /**
     * Each of the five text parameters is matched as a substring of its own column, and a row
     * passes when any one of them matches. SQL concatenation with a null parameter yields null, so
     * a null text disables that column's branch; passing the same term to all five searches all
     * five columns. SQLite's LIKE ignores ASCII letter case, so "abc" also finds "ABC Ltd".
     */
    @Query("SELECT *  FROM syvanor_list WHERE (labelId = :lId AND status =1 AND isCustomer ='N' AND leadType =0) AND (companyName LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%' or applicationId LIKE '%' || :text3 || '%' or policyId LIKE '%' || :text4 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchLeadsByLabel(String lId, String text, String text1,String text2,String text3,String text4);

    /**
     * The userId is wrapped in % wildcards, so it only has to appear somewhere inside the users
     * text. The three search terms are then matched against name, mobileNumber and companyName,
     * and any one match is enough, among status 1 rows with isCustomer 'Y'.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (users like '%'||:userId||'%' AND isCustomer = 'Y') AND (name LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or companyName LIKE '%' || :text2 || '%') AND status =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> searchCustomerReportsByUser(String userId, String text, String text1,String text2);

    /**
     * Runs the same three-column search as searchCustomerReportsByUser but with no users filter,
     * so it covers every isCustomer 'Y', status 1 report.
     */
    @Query("SELECT *  FROM syvanor_report WHERE isCustomer = 'Y' AND (name LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or companyName LIKE '%' || :text2 || '%') AND status =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> searchCustomerReportsAll(String text, String text1,String text2);

    /**
     * Five-column search over isCustomer 'N' reports with no users filter. The status 1 test sits
     * after the OR group, so it restricts every branch.
     */
    @Query("SELECT *  FROM syvanor_report WHERE isCustomer = 'N' AND (name LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or companyName LIKE '%' || :text2 || '%' or applicationId LIKE '%' || :text3 || '%' or policyId LIKE '%' || :text4 || '%') AND status =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> searchNonCustomerReportsByText(String text, String text1,String text2,String text3,String text4);

    /**
     * Identical to searchCustomerReportsByUser except that it selects isCustomer 'E'.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (users like '%'||:userId||'%' AND isCustomer = 'E') AND (name LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or companyName LIKE '%' || :text2 || '%') AND status =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> searchExternalReports(String userId, String text, String text1,String text2);

    /**
     * Identical to searchCustomerReportsByUser except that it selects isCustomer 'R'.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (users like '%'||:userId||'%' AND isCustomer = 'R') AND (name LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or companyName LIKE '%' || :text2 || '%') AND status =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> searchRejectedReports(String userId, String text, String text1,String text2);

    /**
     * Combines the users substring test with an exact leadStageId match and sorts the newest
     * update first.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND leadStageId =:stageId AND isCustomer ='N' AND leadType =0 OR NULL) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByUserAndStage(String userId,String stageId);

    /**
     * Uses the same user filter as getLeadsByUserAndStage without the stage condition. The next
     * three methods keep this filter and change only the sort key or direction.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='N' AND leadType =0 OR NULL) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getNonCustomerLeadsByUser(String userId);

    /**
     * Sorts by createdDate with the newest first, so a lead edited recently but created long ago
     * stays near the end.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='N' AND leadType =0 OR NULL) ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, LeadListT> getNonCustomerLeadsByCreated(String userId);

    /**
     * Returns the oldest-created leads first.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='N' AND leadType =0 OR NULL) ORDER BY createdDate ASC ")
    DataSource.Factory<Integer, LeadListT> getNonCustomerLeadsByCreatedAsc(String userId);

    /**
     * Returns the least recently updated leads first; for example, update times 5, 9 and 7 come
     * back as 5, 7, 9.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='N' AND leadType =0 OR NULL) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getNonCustomerLeadsAsc(String userId);

    /**
     * User-scoped counterpart of searchLeadsByLabel: both the parenthesised user filter and the
     * five-way text OR must hold.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='N' AND leadType =0 OR NULL) AND (companyName LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%' or applicationId LIKE '%' || :text3 || '%' or policyId LIKE '%' || :text4 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchNonCustomerLeads(String userId, String text, String text1,String text2,String text3,String text4);

    /**
     * Same as getLeadsByUserAndStage but selects isCustomer 'P'.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND leadStageId =:stageId AND isCustomer ='P' AND leadType =0 OR NULL) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getPendingLeadsByStage(String userId,String stageId);

    /**
     * The int[] is expanded like a list, one placeholder per element, so {2, 5} becomes IN (?, ?)
     * and matches leads in stage 2 or stage 5. An empty array matches nothing. The stage test sits
     * outside the parentheses at the top level, so every returned row satisfies it.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND leadType =0 OR NULL) AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByStageIds(String userId, int[] id);

    /**
     * Runs the same SQL as getLeadsByStageIds, so it yields the same rows in the same order.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND leadType =0 OR NULL) AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getStageLeadsByUser(String userId, int[] id);

    /**
     * Adds the five-column text search to the stage and user filters; all three groups are joined
     * by AND at the top level.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND leadType =0 OR NULL) and leadStageId IN (:id) and (companyName LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%' or applicationId LIKE '%' || :text3 || '%' or policyId LIKE '%' || :text4 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT>  searchLeadsByStages(String userId, int[] id, String text, String text1, String text2, String text3, String text4);

    /**
     * Like getLeadsByIds, but selects isCustomer 'Y' leads and has no leadType condition.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (status =1 AND isCustomer ='Y') AND leadId IN (:lId) ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, LeadListT> getCustomerLeadsByIds(List<String> lId);

    /**
     * Returns the same rows as getLeadsByStageIds, with the oldest update first.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND leadType =0 OR NULL) AND leadStageId IN (:id) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByStageAsc(String userId, int[] id);

    /**
     * BETWEEN includes both ends: with from 1000 and to 2000, leads created at 1000 or at 2000 are
     * kept. A from value greater than to matches nothing. The sort stays on lastUpdateTime, not on
     * the createdDate being filtered.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND leadType =0 OR NULL) AND leadStageId IN (:id) AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByStageAndDateRange(String userId, int[] id,long from,long to);

    /**
     * Runs the same SQL as getLeadsByStageAsc.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND leadType =0 OR NULL) AND leadStageId IN (:id) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByStageIdsAsc(String userId, int[] id);

    /**
     * Applies a createdDate range with the same inclusive BETWEEN rule as
     * getLeadsByStageAndDateRange, but without a stage filter.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='N' AND leadType =0 OR NULL) AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByCreatedRange(String userId, long from, long to);

    /**
     * Emits the lead with this id, or null when none exists, and re-emits after any write to
     * syvanor_list. There is no status filter, so a row with any status is returned.
     */
    @Query("SELECT *  FROM syvanor_list WHERE leadId =:id")
    LiveData<LeadListT> observeLeadDetails(String id);

    /**
     * The report lists from here through getNonCustomerReportsByUser differ only in the isCustomer
     * code they select. Each covers one user and puts the newest update first.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (users like '%'||:userId||'%' AND status =1 AND isCustomer = 'Y') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> getCustomerReportsByUser(String userId);

    @Query("SELECT *  FROM syvanor_report WHERE (users like '%'||:userId||'%' AND status =1 AND isCustomer = 'E') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> getExternalReportsByUser(String userId);

    @Query("SELECT *  FROM syvanor_report WHERE (users like '%'||:userId||'%' AND status =1 AND isCustomer = 'R') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> getRejectedReportsByUser(String userId);

    @Query("SELECT *  FROM syvanor_report WHERE (users like '%'||:userId||'%' AND status =1 AND isCustomer = 'N') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> getNonCustomerReportsByUser(String userId);

    /**
     * Tests ten user ids as substrings of users and joins the tests with OR. A null slot makes its
     * LIKE evaluate to null, so it adds no rows. For example, userId1 "u1", userId2 "u2" and eight
     * nulls return the reports whose users text contains u1 or u2.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'N' AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%' or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%' or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%' or users like '%'||:userId10||'%')) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> getNonCustomerReportsByUser1(String userId1,String userId2,String userId3,String userId4,String userId5,String userId6,String userId7,String userId8,String userId9,String userId10);

    /**
     * Ten-user form for isCustomer 'Y' reports, with the same null-slot behaviour as
     * getNonCustomerReportsByUser1.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'Y' AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%' or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%' or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%' or users like '%'||:userId10||'%')) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> getCustomerReportsByUsers(String userId1,String userId2,String userId3,String userId4,String userId5,String userId6,String userId7,String userId8,String userId9,String userId10);

    /**
     * Has no users filter and returns every status 1, isCustomer 'N' report in the given stage.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'N' AND leadStageId =:stageId) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> getNonCustomerReportsByStage(String stageId);

    /**
     * The stage IN list is joined by AND outside the parenthesised user group. A report must
     * therefore match at least one user id and one of the stage ids.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'N' AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%' or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%' or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%' or users like '%'||:userId10||'%')) AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, LeadReportT> getReportsByStages(int[] id, String userId1,String userId2,String userId3,String userId4,String userId5,String userId6,String userId7,String userId8,String userId9,String userId10);

    /**
     * Applies the ten-user filter and sorts by creation date, newest first.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'N' AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%' or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%' or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%' or users like '%'||:userId10||'%')) ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, LeadReportT> getReportsByUsersCreatedDesc(String userId1,String userId2,String userId3,String userId4,String userId5,String userId6,String userId7,String userId8,String userId9,String userId10);

    /**
     * Applies the stage and ten-user filter with the newest created first.
     * getReportsByStagesCreatedAsc below reverses only the direction.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'N' AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%' or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%' or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%' or users like '%'||:userId10||'%')) AND leadStageId IN (:id) ORDER BY createdDate DESC")
    DataSource.Factory<Integer, LeadReportT> getReportsByStagesCreatedDesc(int[] id, String userId1,String userId2,String userId3,String userId4,String userId5,String userId6,String userId7,String userId8,String userId9,String userId10);

    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'N' AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%' or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%' or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%' or users like '%'||:userId10||'%')) AND leadStageId IN (:id) ORDER BY createdDate ASC")
    DataSource.Factory<Integer, LeadReportT> getReportsByStagesCreatedAsc(int[] id, String userId1,String userId2,String userId3,String userId4,String userId5,String userId6,String userId7,String userId8,String userId9,String userId10);

    /**
     * Applies the ten-user filter with the least recently updated first.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'N' AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%' or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%' or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%' or users like '%'||:userId10||'%')) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadReportT> getReportsByUsersAsc(String userId1,String userId2,String userId3,String userId4,String userId5,String userId6,String userId7,String userId8,String userId9,String userId10);

    /**
     * Applies the ten-user filter with the oldest created first.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'N' AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%' or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%' or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%' or users like '%'||:userId10||'%')) ORDER BY createdDate ASC ")
    DataSource.Factory<Integer, LeadReportT> getNonCustomerReportsCreatedAsc(String userId1,String userId2,String userId3,String userId4,String userId5,String userId6,String userId7,String userId8,String userId9,String userId10);

    /**
     * Applies the stage and ten-user filter with the least recently updated first.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'N' AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%' or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%' or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%' or users like '%'||:userId10||'%')) AND leadStageId IN (:id) ORDER BY lastUpdateTime ASC")
    DataSource.Factory<Integer, LeadReportT> getStageReportsByUsers(int[] id, String userId1,String userId2,String userId3,String userId4,String userId5,String userId6,String userId7,String userId8,String userId9,String userId10);

    /**
     * Single-user, five-column search over isCustomer 'N' reports. The status 1 test comes after
     * the OR group and so restricts every branch.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (users like '%'||:userId||'%' AND isCustomer = 'N') AND (name LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or companyName LIKE '%' || :text2 || '%' or applicationId LIKE '%' || :text3 || '%' or policyId LIKE '%' || :text4 || '%') AND status =1 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT>  searchNonCustomerReports(String userId,String text, String text1,String text2,String text3,String text4);

    /**
     * Stage-only filter for isCustomer 'P' reports, mirroring getNonCustomerReportsByStage.
     */
    @Query("SELECT *  FROM syvanor_report WHERE (status =1 AND isCustomer = 'P' AND leadStageId =:stageId) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadReportT> getPendingReportsByStage(String stageId);

    /**
     * Runs the same query as observeLeadDetails.
     */
    @Query("SELECT * FROM syvanor_list where leadId = :id")
    LiveData<LeadListT> observeLeadById(String id);

    /**
     * Emits the report with this leadId, or null when it is absent. Like the lead lookups, it has
     * no status filter.
     */
    @Query("SELECT * FROM syvanor_report WHERE leadId = :id")
    LiveData<LeadReportT> observeReportById(String id);

    /**
     * Returns how many report rows were removed, which is 0 for a table that is already empty.
     */
    @Query("Delete from syvanor_report")
    int deleteAllReports();

    /**
     * Clears every lead; unlike deleteAllReports, it does not return a count.
     */
    @Query("Delete from syvanor_list")
    void deleteAllLeads();

    /**
     * Returns the number of rows removed, which is 0 for an unknown id.
     */
    @Query("Delete from syvanor_list where leadId = :id")
    int deleteLeadById(String id);

    /**
     * Empties followup_report_list and returns the number of rows removed.
     */
    @Query("Delete from followup_report_list")
    int deleteAllFollowups();

    /**
     * Returns every follow-up whose refId equals the given id, whatever its appType or status.
     */
    @Query("SELECT * FROM followup_report_list where refId = :leadId ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LorlaNoReportT> getFollowupsByRefId(String leadId);

    /**
     * A follow-up must belong to the user, have either appType value, have followupStatus 1,
     * isComp not 1 and a nonzero remiderTime, and contain either type string. A NULL isComp or
     * remiderTime makes the != test null, so such rows are left out. Passing the same value to
     * apptype and apptype1 narrows the query to one type.
     */
    @Query("SELECT * FROM followup_report_list where (userId = :userId AND (appType = :apptype OR appType =:apptype1) AND followupStatus =1 AND isComp != 1 AND remiderTime != 0 AND (followupType LIKE '%' || :ftype1 || '%' or followupType LIKE '%' || :ftype2 || '%')) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LorlaNoReportT> getFollowupReportsByType(String userId, int apptype, int apptype1, String ftype1, String ftype2);

    /**
     * Follow-ups for one reference, limited to a single appType.
     */
    @Query("SELECT * FROM followup_report_list where refId = :leadId AND appType = :apptype ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LorlaNoReportT> getFollowupsByRef(String leadId, int apptype);

    /**
     * Returns only rows with fileType 0, while getFollowupsWithFile returns the nonzero ones. A
     * row whose fileType is NULL falls in neither list.
     */
    @Query("SELECT * FROM followup_report_list where refId = :leadId AND appType = :apptype AND fileType =0 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LorlaNoReportT> getFollowupsWithoutFile(String leadId, int apptype);

    @Query("SELECT * FROM followup_report_list where refId = :leadId AND appType = :apptype AND fileType !=0 ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LorlaNoReportT> getFollowupsWithFile(String leadId, int apptype);

    /**
     * The descending sort with LIMIT 1 yields the single newest serverLatestTime for the ref. The
     * LiveData emits null while no follow-up matches.
     */
    @Query("SELECT followup_report_list.serverLatestTime FROM followup_report_list where refId = :refId ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> observeLatestFollowupTimeByRef(String refId);

    /**
     * Same as observeLatestFollowupTimeByRef, restricted to one appType.
     */
    @Query("SELECT followup_report_list.serverLatestTime FROM followup_report_list where refId = :refId AND appType = :apptype ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> observeLatestFollowupTime(String refId, int apptype);

    /**
     * Single-appType form of getFollowupReportsByType, with the same reminder, completion and NULL
     * rules.
     */
    @Query("SELECT * FROM followup_report_list where userId = :userId AND appType = :apptype AND followupStatus =1 AND isComp != 1 AND remiderTime != 0 AND (followupType LIKE '%' || :ftype1 || '%' or followupType LIKE '%' || :ftype2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LorlaNoReportT> getFollowupsByUserAndType(String userId, int apptype, String ftype1, String ftype2);

    /**
     * Compares appointmentDate with the given string by equality and applies no isCustomer filter.
     */
    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :id  AND status =1")
    LiveData<List<LeadListT>> observeLeadsByAppointmentDate(String id);

    /**
     * Exact mobileNumber match among status 1, isCustomer 'N' leads. It emits an empty list when
     * no lead has the number.
     */
    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND status =1 AND isCustomer ='N'")
    LiveData<List<LeadListT>> observeLeadsByMobile(String id);

    /**
     * COUNT(isRead) counts non-null values, and every row that reaches it has isRead 0. The result
     * is therefore the number of unread status 1 leads: it emits 0 when there are none and updates
     * after markLeadRead.
     */
    @Query("SELECT COUNT(isRead) FROM syvanor_list WHERE isRead=0 AND status =1")
    LiveData<Integer>countUnreadLeads();

    /**
     * Returns the leads that share this mobile number other than the one with the given leadId.
     * For a lead that is alone with its number, the list is empty.
     */
    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='N'")
    LiveData<List<LeadListT>> observeLeadsByMobileExcluding(String id, String leadId);

    /**
     * Same as observeLeadsByMobile but matches on altNumber.
     */
    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id  AND status =1 AND isCustomer ='N'")
    LiveData<List<LeadListT>> observeLeadsByAltNumber(String id);

    /**
     * Same as observeLeadsByMobileExcluding but matches on altNumber.
     */
    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='N'")
    LiveData<List<LeadListT>> observeLeadsByAltNumberExcluding(String id, String leadId);

    /**
     * Returns the other status 1 leads whose appointmentDate string equals the given one,
     * excluding the lead with leadId.
     */
    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :date AND leadId !=:leadId AND status =1")
    LiveData<List<LeadListT>> observeLeadsByAppointmentExcluding(String date, String leadId);

    /**
     * This is single-object LiveData, so when several status 1 leads share the number only the
     * first row returned is mapped. Without an ORDER BY, the order of those rows is not fixed. It
     * emits null when no lead matches.
     */
    @Query("SELECT * FROM syvanor_list where mobileNumber = :number AND status =1")
    LiveData<LeadListT> observeLeadByMobile(String number);

    /**
     * Runs synchronously and returns null when no row matches. Room rejects it on the main thread
     * unless the database was built to allow main-thread queries.
     */
    @Query("SELECT * FROM syvanor_list WHERE leadId = :id")
    LeadListT getLeadById(String id);



}
