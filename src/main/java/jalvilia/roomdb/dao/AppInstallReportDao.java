/*
 * Declares the Room access contract for app_install_report: a batch insert that replaces rows on a
 * constraint conflict, and an observable query returning every row.
 */
package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import jalvilia.roomdb.tables.AppInstallReportT;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface AppInstallReportDao {

    @Insert(onConflict = REPLACE)
    void insertReports(List<AppInstallReportT> list);

    @Query("SELECT * FROM app_install_report")
    LiveData<List<AppInstallReportT>> getAllReports();

}
