package app.eltabex.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import attendance.roomdb.tables.EltaBexT;
import java.util.List;

/**
 * Room access to the asset_gps table; EltaBexDaoImpl is its generated code.
 */
@Dao
public interface EltaBexDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EltaBexT> items);

    @Query("UPDATE asset_gps SET _id =1 WHERE assetId = :assetId")
    void setIdByAssetId(String assetId);

    @Query("UPDATE asset_gps SET _id =0 WHERE _id = 1")
    void resetIds();

    @Query("Delete from asset_gps")
    void deleteAll();

    @Query("SELECT * FROM asset_gps where assetUserId = :assetUserId ORDER BY serverLatestTime DESC LIMIT 1")
    EltaBexT findLatestByUser(String assetUserId);

    @Query("SELECT *  FROM asset_gps WHERE ownerId =:ownerId ORDER BY serverLatestTime DESC ")
    LiveData<List<EltaBexT>> observeByOwner(String ownerId);

    @Query("SELECT *  FROM asset_gps WHERE ownerId =:ownerId AND (lat LIKE '%' || :latQuery || '%' or lon LIKE '%' || :lonQuery || '%') ORDER BY lastUpdateTime DESC")
    LiveData<List<EltaBexT>> observeByOwnerAndLocation(String ownerId, String latQuery, String lonQuery);

    @Query("SELECT *  FROM asset_gps WHERE assetName=:assetName AND (lat LIKE '%' || :latQuery || '%' or lon LIKE '%' || :lonQuery || '%') ORDER BY lastUpdateTime DESC ")
    LiveData<List<EltaBexT>> observeByNameAndLocation(String assetName, String latQuery, String lonQuery);

    @Query("SELECT * FROM asset_gps WHERE (assetName = :assetName AND assetUserId = :assetUserId) ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<List<EltaBexT>> observeLatestByNameAndUser(String assetName, String assetUserId);

    @Query("SELECT * FROM asset_gps WHERE (assetName = :assetName AND assetUserId = :assetUserId) ORDER BY serverLatestTime DESC LIMIT 1")
    List<EltaBexT> findLatestByNameAndUser(String assetName, String assetUserId);
}
