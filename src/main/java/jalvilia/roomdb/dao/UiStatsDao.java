/*
 * Declares Room access to ui_stats: insert with replacement, read all rows for one user id, and
 * delete either all rows or rows by id.
 */
package jalvilia.roomdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jalvilia.roomdb.tables.UIStatsT;

import java.util.List;

@Dao
public interface UiStatsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStats(UIStatsT stats);


    @Query("SELECT * FROM ui_stats where userId=:userId1")
    List<UIStatsT> getStatsForUser(String userId1);

    @Query("DELETE  from ui_stats")
    void deleteAllStats();

    /**
     * Room expands the list into one placeholder per id; ids with no matching row are ignored.
     */
    @Query("DELETE  from ui_stats where statsId IN(:ids)")
    void deleteStatsByIds(List<String> ids);
}
