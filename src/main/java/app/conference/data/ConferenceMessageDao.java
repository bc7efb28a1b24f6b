/*
 * Room data-access interface over the conference_live_messages table, where every read is filtered
 * by mId and ordered by ascending sortId. Writes replace rows whose keys collide. Reads come back
 * either as paging factories or as LiveData lists, which Room refreshes when the table changes.
 */
package app.conference.data;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import mironor.roomdb.tables.MiroNorLiveMembersT;

@Dao
public interface ConferenceMessageDao {

    /**
     * A row with a conflicting primary or unique key replaces the stored row instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MiroNorLiveMembersT> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MiroNorLiveMembersT item);

    @Query("DELETE  from conference_live_messages")
    void deleteAll();

    /**
     * Rows with isM equal to 1 are excluded, and so are rows with a NULL isM, because NULL != 1 is
     * not true in SQL.
     */
    @Query("SELECT *  FROM conference_live_messages where mId =:mId AND isM!=1 ORDER BY sortId ASC")
    DataSource.Factory<Integer, MiroNorLiveMembersT> pageUnread(String mId);

    @Query("SELECT *  FROM conference_live_messages where mId =:mId ORDER BY sortId ASC")
    DataSource.Factory<Integer, MiroNorLiveMembersT> pageAll(String mId);

    @Query("SELECT *  FROM conference_live_messages where mId =:mId AND isM!=1 ORDER BY sortId ASC")
    LiveData<List<MiroNorLiveMembersT>> loadUnread(String mId);

    /**
     * Matches search as a substring of cName or pNo through LIKE; wildcard characters inside
     * search are not escaped, and LIMIT caps the result at 30 rows even when paged.
     */
    @Query("SELECT *  FROM conference_live_messages where mId =:mId and (cName like '%'||:search||'%' OR pNo like '%'||:search|| '%') ORDER BY sortId ASC LIMIT 30")
    DataSource.Factory<Integer, MiroNorLiveMembersT> searchMessages(String mId, String search);

    /**
     * Returns the first 12 rows with sId 3 in ascending sortId order; loadRecentType1 has the same
     * shape with sId 1.
     */
    @Query("SELECT * FROM conference_live_messages where mId =:mId AND sId =3 ORDER BY sortId ASC LIMIT 12")
    LiveData<List<MiroNorLiveMembersT>> loadRecentType3(String mId);

    @Query("SELECT * FROM conference_live_messages where mId =:mId AND sId =1 ORDER BY sortId ASC LIMIT 12")
    LiveData<List<MiroNorLiveMembersT>> loadRecentType1(String mId);
}
