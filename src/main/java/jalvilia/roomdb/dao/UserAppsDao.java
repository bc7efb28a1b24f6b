package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import jalvilia.roomdb.tables.AppsListT;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface UserAppsDao {

    /**
     * Delete all apps from the local database.
     */
    @Query("DELETE  from user_apps")
    void deleteAll();

    /**
     * Resets every row; pair with updateDefaultStatus to leave a single default.
     */
    @Query("UPDATE user_apps SET defaultStatus =0")
    void clearDefaultStatus();

    /**
     * Only the row with the given appId is changed; an unknown appId changes nothing.
     */
    @Query("UPDATE user_apps SET defaultStatus =:status where appId=:appId")
    void updateDefaultStatus(int status, String appId);

    /**
     * Insert a list of {@link AppsListT} objects
     *
     * @param mAppList the apps to insert.
     */
    @Insert(onConflict = REPLACE)
    void insertApps(List<AppsListT> mAppList);

    /**
     * Update  an {@link AppsListT} object
     */
    @Update(onConflict = REPLACE)
    void updateApp(AppsListT app);


    /**
     * When several active rows share a package, only the one with the lowest dOrder is delivered.
     */
    @Query("SELECT * FROM user_apps WHERE packageName = :pName AND isActive =1 ORDER BY dOrder ASC")
    LiveData<AppsListT> observeActiveByPackage(String pName);

    @Query("SELECT * FROM user_apps WHERE packageName = :pName ORDER BY dOrder ASC")
    LiveData<List<AppsListT>> observeAppsByPackage(String pName);

    /**
     * Blocking lookup; returns null when no active row matches.
     */
    @Query("SELECT *  FROM user_apps WHERE packageName = :pName AND isActive =1 ORDER BY dOrder ASC")
    AppsListT findActiveByPackage(String pName);

    /**
     * If several rows have defaultStatus 1, the one with the lowest dOrder wins.
     */
    @Query("SELECT *  FROM user_apps WHERE (defaultStatus =1) ORDER BY dOrder ASC")
    LiveData<AppsListT> observeDefault();

    @Query("SELECT *  FROM user_apps WHERE (defaultStatus =1) ORDER BY dOrder ASC")
    AppsListT findDefault();

    /**
     * Search for {@link AppsListT} matching either of two packages that is active,
     * ordered by dOrder.
     */
    @Query("SELECT * FROM user_apps WHERE (packageName = :pName OR packageName =:pName1) AND isActive =1 ORDER BY dOrder ASC")
    LiveData<AppsListT> findActiveApp(String pName, String pName1);

    /**
     * Find the {@link AppsListT} at the given dOrder.
     */
    @Query("SELECT *  FROM user_apps WHERE dOrder =:order ORDER BY dOrder ASC")
    AppsListT findByOrder(int order);

    /**
     * The active flag is passed as a string and compared with isActive as SQLite stores it.
     */
    @Query("SELECT * FROM user_apps WHERE isActive = :active ORDER BY dOrder ASC")
    LiveData<List<AppsListT>> getActiveApps(String active);

    @Query("SELECT * FROM user_apps WHERE isActive = :active ORDER BY dOrder ASC")
    LiveData<List<AppsListT>> observeActiveApps(String active);

    /**
     * Rows come back in dOrder order, which sets the display order.
     */
    @Query("SELECT * FROM user_apps ORDER BY dOrder ASC ")
    LiveData<List<AppsListT>> observeAllApps();

}
