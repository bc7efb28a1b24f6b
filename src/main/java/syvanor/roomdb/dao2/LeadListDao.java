/*
 * Room data access for the syvanor_list lead table, plus bulk deletes of two report tables.
 * Rows are split into customers (isCustomer 'Y') and visitors ('V'), and almost every read also
 * requires status 1. List queries return DataSource.Factory for paging, ordered by lastUpdateTime
 * or createdDate. Single-record and lookup reads return LiveData, which re-emits when the table
 * changes. Text searches and user filters build substring LIKE patterns with ||.
 */
package syvanor.roomdb.dao2;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import syvanor.roomdb.tables.LeadListT;

import java.util.List;

@Dao
public interface LeadListDao {

    /**
     * REPLACE deletes any existing row with the same primary key before inserting this one, so
     * insertLead also works as an upsert.
     */
    @Insert(onConflict = REPLACE)
    void insertLead(LeadListT leadListModel);

    /**
     * Rows are matched by primary key, so a lead with no stored row updates nothing.
     */
    @Update(onConflict = REPLACE)
    void updateLead(LeadListT leadListModel);

    @Query("Delete from syvanor_list")
    void deleteAllLeads();


    /**
     * Clears every row of the follow-up report table and returns how many rows were removed. This
     * and the next delete touch no lead rows.
     */
    @Query("Delete from followup_report_list")
    int deleteFollowupReports();

    @Query("Delete from syvanor_report")
    int deleteSyvanorReports();

    @Query("Delete from syvanor_list where leadId = :id")
    int deleteLeadById(String id);

    @Query("SELECT * FROM syvanor_list where leadId = :id")
    LiveData<LeadListT> getLeadById(String id);

    /**
     * Setting isRead to 1 removes the lead from getUnreadCount.
     */
    @Query("UPDATE syvanor_list SET isRead =1 WHERE leadId = :tId")
    void markLeadRead(String tId);

    /**
     * Counts active customer leads that are still unread. COUNT(isRead) skips nulls, but isRead=0
     * already excludes them, so the result equals the number of matching rows.
     */
    @Query("SELECT COUNT(isRead) FROM syvanor_list WHERE isRead=0 AND status =1 AND isCustomer ='Y'")
    LiveData<Integer> getUnreadCount();

    /**
     * Runs the same query as getLeadById.
     */
    @Query("SELECT *  FROM syvanor_list WHERE leadId =:id")
    LiveData<LeadListT> getLeadRecord(String id);

    //CUSTOMER
    @Query("SELECT *  FROM syvanor_list WHERE status =1 AND isCustomer ='Y' ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getAllCustomerLeads();

    /**
     * The three parameters are bound separately, so a single search box must pass the same text
     * three times. Each is a substring match, case-insensitive for ASCII under SQLite LIKE; for
     * example, "ab" matches "Cabin". A row matches if any one of company name, mobile number or
     * name contains its text.
     */
    @Query("SELECT *  FROM syvanor_list WHERE status =1 AND isCustomer ='Y' AND (companyName LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchCustomerLeads(String text,String text1,String text2);

    /**
     * Matches any users value that contains userId as a substring. The methods that follow differ
     * only in their ORDER BY column and direction, or in the extra filters they add.
     */
    @Query("SELECT * FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsDesc(String userId);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByUpdateAsc(String userId);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsCreatedDesc(String userId);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') ORDER BY createdDate ASC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByCreatedAsc(String userId);

    /**
     * BETWEEN includes both ends, so a lead created exactly at from or to is returned.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsCreatedBetween(String userId, long from, long to);

    /**
     * Room expands the int array into one bound value per element; an empty array matches no rows.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserStageLeadsDesc(String userId, int[] id);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserStageLeadsOrdered(String userId, int[] id);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (:id)  AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserStageLeadsCreatedBetween(String userId, int[] id, long from, long to);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserStageLeadsRecent(String userId, int[] id);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserStageLeadsByUpdate(String userId, int[] id);

    /**
     * All conditions are joined with AND: a row must belong to the user, be an active customer, be
     * in one of the stages and match at least one text field.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') and leadStageId IN (:id) and (companyName LIKE '%' || :text || '%' OR mobileNumber LIKE '%' || :text1 || '%' OR name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchUserStageLeads(String userId, int[] id, String text,String text1,String text2);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='Y') AND (companyName LIKE '%' || :text || '%' OR mobileNumber LIKE '%' || :text1 || '%' OR name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, LeadListT> searchUserCustomerLeads(String userId,String text,String text1,String text2);

    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND status =1 AND isCustomer ='Y'")
    LiveData<List<LeadListT>> getCustomerLeadsByMobile(String id);

    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id AND status =1 AND isCustomer ='Y'")
    LiveData<List<LeadListT>> getCustomerLeadsByAltNumber(String id);


    /**
     * Like getCustomerLeadsByMobile, but leaves out the row whose leadId equals leadId, so a lead
     * is never returned as a match for its own number.
     */
    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='Y'")
    LiveData<List<LeadListT>> getCustomerLeadsByMobileExcept(String id, String leadId);

    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='Y'")
    LiveData<List<LeadListT>> getCustomerLeadsByAltNumberExcept(String id, String leadId);

    /**
     * appointmentDate is compared for exact equality, so the argument must be in the same form as
     * the stored value.
     */
    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :id AND status =1 AND isCustomer ='Y'")
    LiveData<List<LeadListT>> getCustomerLeadsByDate(String id);

    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :date AND leadId !=:leadId AND status =1 AND isCustomer ='Y'")
    LiveData<List<LeadListT>> getCustomerLeadsByDateExcept(String date, String leadId);


    //VISITOR
    @Query("SELECT *  FROM syvanor_list WHERE status =1 AND isCustomer ='V' AND (companyName LIKE '%' || :text || '%' or mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchVisitorLeads(String text,String text1,String text2);

    /**
     * Visitors are filtered by exact ownerId equality, unlike the substring users match used for
     * customers.
     */
    @Query("SELECT * FROM syvanor_list WHERE (ownerId =:ownerid AND status =1 AND isCustomer ='V') ORDER BY lastUpdateTime DESC")
    DataSource.Factory<Integer, LeadListT> getOwnerVisitorLeads(String ownerid);

    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND status =1 AND isCustomer ='V'")
    LiveData<List<LeadListT>> getVisitorLeadsByMobile(String id);

    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id AND status =1 AND isCustomer ='V'")
    LiveData<List<LeadListT>> getVisitorLeadsByAltNumber(String id);


    /**
     * Mirrors the customer exclusion lookups with isCustomer 'V', so a visitor never matches
     * itself.
     */
    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='V'")
    LiveData<List<LeadListT>> getVisitorLeadsByMobileExcept(String id, String leadId);

    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='V'")
    LiveData<List<LeadListT>> getVisitorLeadsByAltNumberExcept(String id, String leadId);

    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :id AND status =1 AND isCustomer ='V'")
    LiveData<List<LeadListT>> getVisitorLeadsByDate(String id);

    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :date AND leadId !=:leadId AND status =1 AND isCustomer ='V'")
    LiveData<List<LeadListT>> getVisitorLeadsByDateExcept(String date, String leadId);

}
