package taskmanager.roomdb.converters;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import common.roomdb.tables.GpsDataT;
import common.roomdb.tables.PelneVexGroupsT;

/**
 * Room DAO over contact_group_mgmt_list and gps_list, plus the unread total across modules. Its
 * implementation is GpsContactDaoImpl.
 */
@Dao
public interface ContactGroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGpsData(GpsDataT gpsDataT);

    @Delete
    void deleteGpsData(List<GpsDataT> gpsDataList);

    @Query("Delete from contact_group_mgmt_list")
    void deleteAllContactGroups();

    @Query("SELECT SUM(readCount) FROM (SELECT COUNT(isRead) AS readCount FROM chat_messages WHERE isRead=0 UNION ALL SELECT COUNT(isRead) AS readCount FROM task_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM ticket_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM syvanor_list WHERE isRead=0 AND (isCustomer ='N' OR isCustomer ='Y') AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM event_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM broadcast_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM call_management WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM kr_label_file_list WHERE isRead=0 AND status=1 UNION ALL SELECT COUNT(isRead) AS readCount FROM vconference_list WHERE isRead=0 AND status=1)")
    LiveData<Integer> getUnreadCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroup(PelneVexGroupsT contactGroup);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateGroup(PelneVexGroupsT contactGroup);

    @Query("SELECT * FROM contact_group_mgmt_list WHERE (users LIKE '%' || :userId || '%' AND grpName LIKE '%' || :groupName || '%' AND status =1 AND isChatOrContactGroup =0 OR NULL) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PelneVexGroupsT> getGroupsByUserAndName(String userId, String groupName);

    @Query("SELECT * FROM contact_group_mgmt_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isChatOrContactGroup =0 OR NULL) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PelneVexGroupsT> getGroupsByUser(String userId);

    @Query("SELECT * FROM contact_group_mgmt_list WHERE (users LIKE '%' || :userId || '%' AND grpName LIKE '%' || :groupName || '%' AND status =1 AND isChatOrContactGroup =1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PelneVexGroupsT> getChatGroupsByUserAndName(String userId, String groupName);

    @Query("SELECT * FROM contact_group_mgmt_list WHERE (users LIKE '%' || :userId || '%' AND status =1 AND isChatOrContactGroup =1) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, PelneVexGroupsT> getChatGroupsByUser(String userId);

    @Query("SELECT * FROM contact_group_mgmt_list where grpContactId = :grpContactId AND status =1")
    LiveData<PelneVexGroupsT> getContactGroupById(String grpContactId);

    @Query("SELECT * FROM contact_group_mgmt_list where userId = :userId AND status =1 ORDER BY grpName ASC")
    LiveData<List<PelneVexGroupsT>> getGroupsLiveByUser(String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroups(List<PelneVexGroupsT> contactGroups);

    @Query("Delete from contact_group_mgmt_list where grpContactId = :grpContactId")
    int deleteContactGroupById(String grpContactId);

    @Query("SELECT * FROM gps_list  ORDER BY dateTime ASC")
    List<GpsDataT> getAllGpsData();
}
