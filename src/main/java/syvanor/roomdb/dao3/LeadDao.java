/*
 * Declares the Room queries and writes that the lead repository wraps. Lookups return LiveData,
 * which Room re-queries whenever the table changes. List screens get DataSource.Factory sources
 * for paging, mostly ordered by lastUpdateTime. User filters match userId as a substring of the
 * users column, and searches match mobileNumber and name with LIKE substring patterns. The write
 * methods are blocking calls, which the repository runs on its executor.
 */
package syvanor.roomdb.dao3;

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
 * Every query here reads the syvanor_list table. Most filter on status = 1 and isCustomer =
 * 'E'; the few that don't are marked.
 */
@Dao
public interface LeadDao {

    /**
     * A row whose primary key or a unique column clashes with an incoming row is deleted and
     * replaced. The whole list is written in one transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LeadListT> leads);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLead(LeadListT lead);

    /**
     * Matches rows by primary key, and a lead with no existing row is skipped. REPLACE only
     * applies when the new values break a unique constraint.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateLead(LeadListT lead);

    /**
     * Has no status or isCustomer filter, so it clears every row.
     */
    @Query("Delete from syvanor_list")
    void deleteAll();

    /**
     * Returns how many rows were removed, which is 0 when the id is absent.
     */
    @Query("Delete from syvanor_list where leadId = :id")
    int deleteByLeadId(String id);


    /**
     * Filters by label only, not by user.
     */
    @Query("SELECT *  FROM syvanor_list WHERE status =1 AND isCustomer ='E' AND labelId =:lId ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getByLabelId(String lId);


    /**
     * Has no status or isCustomer filter, so inactive leads are found too.
     */
    @Query("SELECT * FROM syvanor_list where leadId = :id")
    LiveData<LeadListT> findByLeadId(String id);

    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id AND status =1 AND isCustomer ='E'")
    LiveData<List<LeadListT>> findByAltNumber(String id);

    @Query("SELECT * FROM syvanor_list WHERE altNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='E'")
    LiveData<List<LeadListT>> findByAltNumberExcluding(String id,String leadId);

    /**
     * Filters on status only, not isCustomer. The != also drops rows whose leadId is NULL, since
     * comparing NULL yields NULL.
     */
    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :date AND leadId !=:leadId AND status =1")
    LiveData<List<LeadListT>> findByAppointmentDateExcluding(String date,String leadId);

    /**
     * Filters on status only, not isCustomer.
     */
    @Query("SELECT * FROM syvanor_list WHERE appointmentDate = :id AND status =1")
    LiveData<List<LeadListT>> getByAppointmentDate(String id);

    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND leadId !=:leadId AND status =1 AND isCustomer ='E'")
    LiveData<List<LeadListT>> findByMobileExcluding(String id, String leadId);

    @Query("SELECT * FROM syvanor_list WHERE mobileNumber = :id AND status =1 AND isCustomer ='E'")
    LiveData<List<LeadListT>> findByMobileNumber(String id);


    /**
     * LIKE '%' || :userId || '%' is a substring test: userId 12 matches a users value of 5,123. A
     * '%' or '_' inside userId also acts as a wildcard, and matching ignores ASCII case.
     */
    @Query("SELECT *  FROM syvanor_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E' ORDER BY createdDate ASC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByCreatedAsc(String userId);

    @Query("SELECT *  FROM syvanor_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E' ORDER BY createdDate DESC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByCreatedDesc(String userId);

    @Query("SELECT *  FROM syvanor_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E' ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByUpdateAsc(String userId);

    @Query("SELECT * FROM syvanor_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E' ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByUpdateDesc(String userId);

    /**
     * leadStageId IN (:id) expands to one bind argument per array element, and an empty array
     * matches nothing. The search OR sits in its own parentheses so it cannot loosen the user and
     * status filter.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E') and leadStageId IN (:id) and (mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchByStages(String userId, int[] id, String text1, String text2);

    /**
     * Filters on status only, not isCustomer, unlike getUserLeadsByDateRange. BETWEEN includes
     * both ends.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1) AND leadStageId IN (:id) AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getByStagesAndDateRange(String userId, int[] id, long from, long to);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E') AND leadStageId IN (:id) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByStagesAsc(String userId, int[] id);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E') AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByStagesDesc(String userId, int[] id);

    /**
     * Same SQL as getUserLeadsByStagesAsc.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E') AND leadStageId IN (:id) ORDER BY lastUpdateTime ASC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByStagesAscOrdered(String userId, int[] id);

    /**
     * Same SQL as getUserLeadsByStagesDesc.
     */
    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E') AND leadStageId IN (:id) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByStagesUpdated(String userId, int[] id);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E') AND createdDate BETWEEN (:from) AND (:to) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> getUserLeadsByDateRange(String userId, long from, long to);

    @Query("SELECT *  FROM syvanor_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isCustomer ='E') AND (mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchByUserAndText(String userId, String text1, String text2);

    /**
     * COUNT(isRead) skips NULLs, but every row kept here has isRead = 0, so the result equals the
     * row count. It is 0 when nothing is unread.
     */
    @Query("SELECT COUNT(isRead) FROM syvanor_list WHERE isRead=0 AND status =1 AND isCustomer ='E'")
    LiveData<Integer> countUnread();


    @Query("SELECT *  FROM syvanor_list WHERE (labelId = :lId AND status =1 AND isCustomer ='E') AND (mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, LeadListT> searchByLabel(String lId, String text1, String text2);


    /**
     * Has no status or isCustomer filter, and it sets every row carrying this id.
     */
    @Query("UPDATE syvanor_list SET isRead =1 WHERE leadId = :tId")
    void markAsRead(String tId);

}
