package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import jalvilia.roomdb.tables.ChatDeliveryDrillReportT;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Inserting a report with an existing userId replaces the old row.
 */
@Dao
public interface ChatDeliveryDrillDao {

    /**
     * Insert a list of {@link ChatDeliveryDrillReportT} objects
     */
    @Insert(onConflict = REPLACE)
    void insertDrillReports(List<ChatDeliveryDrillReportT> mDrillReportList);


    /**
     * Get all the drill reports from the database.
     *
     * @return A list of all {@link ChatDeliveryDrillReportT} saved in the
     * database. If none exists in the table, an empty list is returned.
     */
    @Query("SELECT * FROM chat_messages_delivery_drill")
    LiveData<List<ChatDeliveryDrillReportT>> observeDrillReports();


    /**
     * Delete all Drills from the database.
     */
    @Query("DELETE  from chat_messages_delivery_drill")
    void deleteAllDrillReports();

}
