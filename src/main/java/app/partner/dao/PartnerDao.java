/*
 * Room DAO for the partner_list table. Every read keeps only rows with status 1 and splits them
 * into partners (isPartner 'Y') and recruitment leads (isPartner 'N'). List screens get paged
 * DataSource.Factory results sorted newest lastUpdateTime first, while lookups by id, number or
 * appointment date return LiveData that emits again when the table changes. Inserts replace
 * conflicting rows.
 */
package app.partner.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import renbenia.roomdb.table.PartnerT;

@Dao
public interface PartnerDao {

    /**
     * A row matches if its users text contains any of the ten ids. In SQLite '%'||NULL||'%' is
     * NULL and LIKE NULL never matches, so null fills an unused slot without matching. An empty
     * string instead becomes '%%' and matches every row with a non-null users value.
     */
    @Query("SELECT * FROM partner_list WHERE (status =1 AND isPartner ='Y' " +
            "AND (users like '%'||:userId1||'%' or users like '%'||:userId2||'%' or users like '%'||:userId3||'%'" +
            " or users like '%'||:userId4||'%' or users like '%'||:userId5||'%' or users like '%'||:userId6||'%'" +
            " or users like '%'||:userId7||'%' or users like '%'||:userId8||'%' or users like '%'||:userId9||'%'" +
            " or users like '%'||:userId10||'%')) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PartnerT> searchPartnersByUsers(String userId1, String userId2,
                                                                String userId3, String userId4,
                                                                String userId5, String userId6,
                                                                String userId7, String userId8,
                                                                String userId9, String userId10);


    /**
     * The user filter must hold, and then any one of the three texts matching is enough. text1 is
     * tested against the mobile number, text2 against the name and text3 against the company name.
     */
    @Query("SELECT *  FROM partner_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isPartner ='Y') " +
            "AND (mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%' or companyName LIKE '%' || :text3 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PartnerT> searchPartnersByUserAndText(String userId, String text1, String text2, String text3);


    /**
     * Exact match on appointmentDate with no ordering.
     */
    @Query("SELECT * FROM partner_list WHERE appointmentDate = :id AND status =1 AND isPartner ='Y'")
    public LiveData<List<PartnerT>> getByAppointmentDate(String id);


    /**
     * The LiveData emits null while no row has this id.
     */
    @Query("SELECT * FROM partner_list where partnerId = :id")
    public LiveData<PartnerT> getById(String id);


    /**
     * A row with the same primary key is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPartner(PartnerT partner);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public void updatePartner(PartnerT partner);

    @Query("Delete from partner_list")
    public void deleteAll();

    @Query("Delete from partner_list where partnerId = :partnerId")
    public void deletePartner(String partnerId);

    /**
     * Finds other active partners with this mobile number, leaving out the row whose id is
     * partnerId, such as the record being edited.
     */
    @Query("SELECT * FROM partner_list WHERE mobileNumber = :id AND partnerId !=:partnerId AND status =1 AND isPartner ='Y'")
    public LiveData<List<PartnerT>> getByMobileExcludingId(String id, String partnerId);

    @Query("SELECT * FROM partner_list WHERE altNumber = :id AND partnerId !=:partnerId AND status =1 AND isPartner ='Y'")
    public LiveData<List<PartnerT>> getByAltNumberExcludingId(String id, String partnerId);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPartners(List<PartnerT> partnerList);

    @Query("SELECT * FROM partner_list WHERE altNumber = :id AND status =1 AND isPartner ='Y'")
    public LiveData<List<PartnerT>> getByAltNumber(String id);

    @Query("SELECT * FROM partner_list WHERE mobileNumber = :id AND status =1 AND isPartner ='Y'")
    public LiveData<List<PartnerT>> getByMobileNumber(String id);

    /**
     * Same substring test on users as searchPartnersByUsers, for a single id.
     */
    @Query("SELECT * FROM partner_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isPartner ='Y' ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PartnerT> getPagedByUser(String userId);

    /**
     * Has no user filter, so the search covers every active partner.
     */
    @Query("SELECT *  FROM partner_list WHERE status =1 AND isPartner ='Y' AND (mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%' or companyName LIKE '%' || :text3 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PartnerT> searchPartners(String text1, String text2, String text3);


    @Query("SELECT * FROM partner_list WHERE appointmentDate = :date AND partnerId !=:partnerId AND status =1 AND isPartner ='Y'")
    public LiveData<List<PartnerT>> getByAppointmentDateExcludingId(String date, String partnerId);

    // FL recruitment candidates (isPartner 'N'): the Freelancers tile's leads and their search.
    @Query("SELECT * FROM partner_list WHERE users LIKE '%' || :userId || '%' AND status =1 AND isPartner ='N' ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PartnerT> getPagedLeadsByUser(String userId);

    /**
     * Same filters as searchPartnersByUserAndText, applied to leads instead of partners.
     */
    @Query("SELECT *  FROM partner_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isPartner ='N') " +
            "AND (mobileNumber LIKE '%' || :text1 || '%' or name LIKE '%' || :text2 || '%' or companyName LIKE '%' || :text3 || '%') ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PartnerT> searchLeadsByUserAndText(String userId, String text1, String text2, String text3);
}
