/*
 * Declares Room access to chat_invite: two LiveData lookups match rows whose inviteUsers text
 * contains userId anywhere, newest serverLatestTime first, alongside replace-on-conflict insert
 * and update and a delete of every row.
 */
package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import jalvilia.roomdb.tables.ChatInviteT;

import java.util.List;

@Dao
public interface ChatInviteDao {

    @Query("SELECT * FROM chat_invite where inviteUsers like '%'||:userId||'%' order by serverLatestTime DESC ")
    LiveData<List<ChatInviteT>> findLiveByUserId(String userId);

    /**
     * Same substring match, so userId "12" also matches "123"; the single result is the first row
     * in that ordering.
     */
    @Query("SELECT * FROM chat_invite where inviteUsers like '%'||:userId||'%' order by serverLatestTime DESC ")
    LiveData<ChatInviteT> findLiveFirstByUserId(String userId);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ChatInviteT> chatInvite);


    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ChatInviteT chatInvite);

    @Query("DELETE  from chat_invite")
    void deleteAll();
}
