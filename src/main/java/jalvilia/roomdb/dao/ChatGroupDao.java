/*
 * Declares Room access to the chat_group table. Writes replace conflicting rows and deletes act on
 * all rows or one groupId. Every read returns only rows with status 1, either as a paged source or
 * as observed single rows.
 */
package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import jalvilia.roomdb.tables.ChatGroupT;

import java.util.List;

@Dao
public interface ChatGroupDao {
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ChatGroupT chatGroupT);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ChatGroupT> chatGroupT);

    @Query("DELETE  from chat_group")
    void deleteAll();

    /**
     * The Integer key of the returned factory is the page position used by the paging library. The
     * query filters by isRoomChat and active status.
     */
    @Query("SELECT *  FROM chat_group where isRoomChat =:type and status =1")
    DataSource.Factory<Integer, ChatGroupT> getPagedByRoomChatType(int type);

    /**
     * LiveData of a single row: if several rows match, only one is delivered, and no match yields
     * null.
     */
    @Query("SELECT * FROM chat_group where wmGroupId =:wmGrpId and status =1 and appType =:appId")
    LiveData<ChatGroupT> observeByWmGroupAndAppType(String wmGrpId, int appId);

    @Query("SELECT * FROM chat_group where groupId =:gprId and status =1")
    LiveData<ChatGroupT> observeByGroupId(String gprId);

    @Query("DELETE FROM chat_group WHERE groupId = :grpId")
    void deleteByGroupId(String grpId);

}
