package app.inbox;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import privovio.roomdb.tables.BroadcastT;
import privovio.roomdb.tables.LabelFileT;
import java.util.List;

/**
 * Room access to the broadcast_list and kr_label_file_list tables; BroadcastLabelDaoImpl is its generated code.
 */
@Dao
public interface InboxDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLabels(List<LabelFileT> labels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBroadcasts(List<BroadcastT> broadcasts);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateBroadcast(BroadcastT broadcast);

    @Query("UPDATE kr_label_file_list SET isRead =1 WHERE labelFileId = :labelId")
    void markLabelRead(String labelId);

    @Query("UPDATE kr_label_file_list SET isRead = 1 WHERE isRead =0")
    void markAllLabelsRead();

    @Query("DELETE  from kr_label_file_list")
    void deleteAllLabels();

    @Query("DELETE  from broadcast_list")
    void deleteAllBroadcasts();

    @Query("DELETE FROM broadcast_list WHERE campaignId = :campaignId")
    void deleteByCampaignId(String campaignId);

    @Query("UPDATE broadcast_list SET isRead = 1 WHERE isRead =0")
    void markAllBroadcastsRead();

    @Query("SELECT *  FROM broadcast_list where (status =1 AND hierarchyTo LIKE '%' || :userId || '%') ORDER BY createdDate DESC")
    DataSource.Factory<Integer, BroadcastT> getBroadcastsByUser(String userId);

    @Query("SELECT *  FROM kr_label_file_list where parentId =:parentId ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, LabelFileT> getLabelsByParent(String parentId);

    @Query("SELECT *  FROM kr_label_file_list where viewType =:viewType AND status =1 ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, LabelFileT> getLabelsByViewType(int viewType);

    @Query("SELECT *  FROM kr_label_file_list where parentId =:parentId AND name LIKE '%' || :query || '%' ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, LabelFileT> searchLabelsInParent(String parentId, String query);

    @Query("SELECT *  FROM kr_label_file_list where viewType =:viewType AND status =1 AND name LIKE '%' || :query || '%' ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, LabelFileT> searchLabelsByType(int viewType, String query);

    @Query("SELECT * FROM kr_label_file_list where labelFileId =:labelId")
    LiveData<LabelFileT> getLabelById(String labelId);

    @Query("SELECT COUNT(isRead) FROM kr_label_file_list where isRead =0")
    LiveData<Integer> getUnreadLabelCount();

    @Query("SELECT COUNT(isRead) FROM broadcast_list where isRead =0")
    LiveData<Integer> getUnreadBroadcastCount();

    @Query("SELECT * FROM broadcast_list where isRead =0")
    LiveData<List<BroadcastT>> getBroadcastsUnread();
}
