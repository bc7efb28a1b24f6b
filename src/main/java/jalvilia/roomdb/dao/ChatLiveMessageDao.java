/*
 * Declares Room queries over chat_live_messages in three return styles: DataSource.Factory for
 * paged lists, LiveData that re-emits when the table changes, and plain lists or void calls that
 * run on the calling thread. The read queries pick messages by agent, by a substring of the users
 * text, or by category, and the two mark-read updates set isRead to 1 for the unread checks to
 * see.
 */
package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import jalvilia.roomdb.tables.ChatLiveMssgT;

import java.util.List;

@Dao
public interface ChatLiveMessageDao {

    /**
     * Group by toId returns one row per toId, and those rows are then ordered newest createdDate
     * first.
     */
    @Query("SELECT * FROM chat_live_messages where liveAgentId =:userId Group by toId order by createdDate DESC")
    DataSource.Factory<Integer,  ChatLiveMssgT> getChatsForAgent(String userId);

    /**
     * LIKE substring match on the users text; a null userId makes the pattern NULL and matches
     * nothing.
     */
    @Query("SELECT * FROM chat_live_messages where users like '%'||:userId||'%' order by createdDate ASC")
    DataSource.Factory<Integer,  ChatLiveMssgT> getMessagesForUsers(String userId);

    /**
     * Marks every row with this toId as read, so it drops out of getUnreadToIds.
     */
    @Query("UPDATE chat_live_messages SET isRead = 1 WHERE toId = :toId")
    void markReadByToId(String toId);

    @Query("SELECT * FROM chat_live_messages where categoryId IS NOT NULL Group by categoryId order by createdDate DESC")
    DataSource.Factory<Integer,  ChatLiveMssgT> getLatestByCategory();

    /**
     * Returns one entry per unread row, so a toId with three unread messages appears three times.
     */
    @Query("SELECT toId FROM chat_live_messages where  isRead=0 and liveAgentId =:userId")
    LiveData<List<String>> getUnreadToIds(String userId);

    /**
     * Selects rows with a non-empty categoryId, chatType 2, 3 or 4, and no localFile; this
     * blocking form runs on the calling thread.
     */
    @Query("SELECT * FROM chat_live_messages where (categoryId IS NOT NULL AND categoryId !='') and (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='')order by createdDate DESC")
    List<ChatLiveMssgT> getPendingMessages();

    /**
     * Same filter as getPendingMessages, observed through LiveData so it updates as localFile
     * values get set.
     */
    @Query("SELECT * FROM chat_live_messages where (categoryId IS NOT NULL AND categoryId !='') and (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='')order by createdDate DESC")
    LiveData<List<ChatLiveMssgT>> observePendingMessages();

    /**
     * Rows whose liveAgentId is NULL are left out, because NULL != userId is not true in SQL.
     */
    @Query("SELECT categoryId FROM chat_live_messages where categoryId IS NOT NULL AND isRead=0 and liveAgentId !=:userId")
    LiveData<List<String>> getUnreadCategoryIds(String userId);

    @Query("SELECT * FROM chat_live_messages where  categoryId =:category order by createdDate ASC")
    DataSource.Factory<Integer,  ChatLiveMssgT> getMessagesByCategory(String category);

    @Query("UPDATE chat_live_messages SET isRead = 1 WHERE categoryId = :catId")
    void markReadByCategory(String catId);


    /**
     * Matches the existing row by primary key; if none exists, nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateMessage(ChatLiveMssgT message);

    /**
     * A message whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(ChatLiveMssgT message);

}
