/*
 * Declares the Room operations on ui_stats_report: a batch insert that overwrites rows on key
 * conflict, a delete of every row, and two reads limited to one userId and tagDate, newest
 * dateTimeOut first, one observed as LiveData and one paged and further filtered to a list of
 * uiTag values.
 */
package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import jalvilia.roomdb.tables.UIStatsReportT;

import java.util.List;

@Dao
public interface UiStatsReportDao {
    //insert and delete
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<UIStatsReportT> list);

    @Query("DELETE  from ui_stats_report")
    void deleteAll();

    @Query("SELECT *  FROM ui_stats_report where userId=:userId AND tagDate=:cdate  ORDER BY dateTimeOut DESC")
    public LiveData<List<UIStatsReportT>> getLiveDataByUserAndDate(String userId, String cdate);

    @Query("SELECT *  FROM ui_stats_report where userId=:userId AND tagDate =:cDate AND uiTag IN (:tags) ORDER BY dateTimeOut DESC")
    public DataSource.Factory<Integer, UIStatsReportT> getPagedByUserDateTags(String userId, String cDate, List<String> tags);
}
