/*
 * Room queries over the call_management table. Two paged lists return active rows (status 1) for
 * one user and one normalDialer value, newest lastUpdateTime first, and one of them also filters
 * by name. The rest are a LiveData lookup by id, the unread rows, bulk insert, delete-all and
 * mark-all-read.
 */
package app.dialer.db;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import elvivio.roomdb.tables.FbDialerT;

/**
 * Data Access Object for dialer table.
 */
@Dao
public interface DialerDao {

    /**
     * users is matched as a substring, so userId '12' also matches a users value of '112,45'.
     */
    @Query("SELECT * FROM call_management WHERE (users LIKE '%' || :userId || '%' AND status =1 AND normalDialer = :normDialer) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FbDialerT> getPagedDialersByUser(String userId, String normDialer);

    @Query("SELECT * FROM call_management WHERE (users LIKE '%' || :userId || '%' AND dialerName LIKE '%' || :dialerName || '%' AND status =1 AND normalDialer =:normDialer) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer, FbDialerT> getPagedDialersByName(String userId, String dialerName, String normDialer);


    @Query("SELECT * FROM call_management where dialerId = :id AND status =1")
    LiveData<FbDialerT> getDialerById(String id);

    @Query("SELECT * FROM call_management where isRead =0")
    LiveData<List<FbDialerT>> getUnreadDialers();

    /**
     * Rows whose primary key already exists are replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDialers(List<FbDialerT> dialers);

    @Query("Delete from call_management")
    void deleteAllDialers();

    @Query("UPDATE call_management SET isRead = 1 WHERE isRead =0")
    void markAllRead();
}
