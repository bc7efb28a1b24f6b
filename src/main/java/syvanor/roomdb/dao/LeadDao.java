/*
 * Declares the Room queries over syvanor_list used for lead lists, search, duplicate checks by
 * phone number, appointments and unread counts. Every read except getLeadById keeps only rows with
 * status 1. Customer lists further require isCustomer 'R', while the stage and appointment queries
 * do not. Owner filtering is a substring match on the users column, not an exact id comparison.
 */
package syvanor.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import syvanor.roomdb.tables.LeadListT;

import java.util.List;

/**
 * Room access for the syvanor_list table; list queries return paging factories and lookups
 * return LiveData that re-emits on table changes.
 */
@Dao
public interface LeadDao {
    /**
     * REPLACE removes any stored row with the same primary key or unique value and inserts the new
     * one, so re-saving a batch overwrites leads instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLeads(List<LeadListT> data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLead(LeadListT leadListT);

    /**
     * Matches rows by primary key; a lead that is not stored is left out and nothing is inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateLead(LeadListT leadListT);

    /**
     * LIKE '%' || :userId || '%' accepts any users value that contains the id, so id 12 also
     * matches a users value of 112,5.
     */
    @Query("SELECT *  FROM syvanor_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='R' ORDER BY createdDate ASC ")
    DataSource.Factory<Integer, LeadListT> getCustomerLeadsByCreatedAsc(String userId);

    @Query("SELECT * FROM syvanor_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='R' ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getCustomerLeadsByUpdated(String userId);

    @Query("SELECT *  FROM syvanor_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='R' ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getCustomerLeadsByUpdatedAsc(String userId);

    @Query("SELECT *  FROM syvanor_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='R' ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, LeadListT> getCustomerLeadsByCreatedDesc(String userId);

    /**
     * text1 is matched against mobileNumber and text2 against name, and either match is enough;
     * callers may pass the same text for both.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='R') AND (mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchCustomerLeads(String userId, String text1, String text2);

    @Query("SELECT *  FROM syvanor_list WHERE (labelId = :lId AND status =1 AND isCustomer ='R') AND (mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByLabelAndSearch(String lId, String text1, String text2);

    @Query("SELECT *  FROM syvanor_list WHERE status =1 AND isCustomer ='R' AND labelId =:lId ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByLabel(String lId);

    /**
     * The LiveData emits null when no row has this leadId.
     */
    @Query("SELECT * FROM syvanor_list where leadId = :id")
    LiveData<LeadListT> getLeadById(String id);

    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND status =1 AND isCustomer ='R'")
    LiveData<List<LeadListT>> getLeadsByMobileNumber(String id);

    /**
     * Excludes the lead being edited, so a non-empty result means another active customer lead
     * shares this number.
     */
    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='R'")
    LiveData<List<LeadListT>> getOtherLeadsByMobileNumber(String id,String leadId);

    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id AND status =1 AND isCustomer ='R'")
    LiveData<List<LeadListT>> getLeadsByAltNumber(String id);

    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='R'")
    LiveData<List<LeadListT>> getOtherLeadsByAltNumber(String id,String leadId);

    /**
     * Appointment lookups filter only on status, so they return rows of any isCustomer value and
     * any user.
     */
    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :id AND status =1")
    LiveData<List<LeadListT>> getLeadsByAppointment(String id);

    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :date AND leadId !=:leadId AND status =1")
    LiveData<List<LeadListT>> getLeadsByAppointmentDate(String date,String leadId);

    /**
     * Counts matching rows, each with isRead 0; markLeadAsRead lowers this count and the LiveData
     * re-emits.
     */
    @Query("SELECT COUNT(isRead) FROM syvanor_list WHERE isRead=0 AND status =1 AND isCustomer ='R'")
    LiveData<Integer> getUnreadCount();

    @Query("Delete from syvanor_list")
    void deleteAllLeads();

    /**
     * Returns the number of rows deleted, which is 0 when no lead has this id.
     */
    @Query("Delete from syvanor_list where leadId = :id")
    int deleteByLeadId(String id);

    @Query("UPDATE syvanor_list SET isRead =1 WHERE leadId = :tId")
    void markLeadAsRead(String tId);

    /**
     * The int array expands into the IN list, so one call covers several stages at once.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1) AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByStage(String userId,int[] id);

    /**
     * Same filter and order as getLeadsByStage.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1) AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByStageDescending(String userId,int[] id);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1) AND leadStageId IN (:id) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByStageAscending(String userId,int[] id);

    /**
     * Same filter and order as getLeadsByStageAscending.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1) AND leadStageId IN (:id) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getStageLeadsAscending(String userId,int[] id);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1) and leadStageId IN (:id) and (mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchLeadsByStage(String userId,int[] id,String text1,String text2);

    /**
     * BETWEEN includes both ends: with from 100 and to 200, rows created at 100 and at 200 are
     * both returned; results are ordered by update time, not by the creation date they are
     * filtered on.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='R') AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByDateRange(String userId,long from,long to);

    /**
     * Combines the stage list with the inclusive creation-date range; like the other stage
     * queries, it does not test isCustomer.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1) AND leadStageId IN (:id) AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getLeadsByStageAndDateRange(String userId,int[] id,long from,long to);
 }
