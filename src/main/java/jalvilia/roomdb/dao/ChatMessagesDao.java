package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import jalvilia.roomdb.tables.ChatNT;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Messages with status 1 are treated as live; most reads filter on it.
 */
@Dao
public interface ChatMessagesDao {

    /**
     * Insert multiple {@link ChatNT} to the database.
     */
    @Insert(onConflict = REPLACE)
    void insertMessages(List<ChatNT> mChatMessagesList);

    /**
     * Insert single {@link ChatNT} to the database.
     */
    @Insert(onConflict = REPLACE)
    void insertMessage(ChatNT mChatMessagesList);

    /**
     * Update single {@link ChatNT} to the database.
     */
    @Update(onConflict = REPLACE)
    void updateMessage(ChatNT mChatMessagesList);


    /**
     * Delete all the chat from the database.
     */
    @Query("DELETE  from chat_messages")
    void deleteAll();


    /**
     * Delete chat from chat id
     */
    @Query("DELETE FROM chat_messages WHERE chatId = :chatId")
    void deleteByChatId(String chatId);

    /**
     * Delete chat from link id
     */
    @Query("DELETE FROM chat_messages WHERE linkId = :linkId AND linkType = :type")
    void deleteByLink(String linkId, int type);

    /**
     * Updating group name
     *
     * @param type      the isGrp value to match
     * @param groupName the new name
     * @param groupId   the toId of the group
     */
    @Query("UPDATE chat_messages SET toName =:groupName WHERE isGrp=:type and toId = :groupId")
    void updateGroupName(int type, String groupName, String groupId);


    /**
     * Get the latest active {@link ChatNT} of each toId, newest first.
     */
    @Query("SELECT * FROM (SELECT * FROM chat_messages where status=1 ORDER BY serverLatestTime DESC) where status=1 Group By toId order by serverLatestTime DESC")
    DataSource.Factory<Integer, ChatNT> getLatestChatsPaging();

    /**
     * Get the active {@link ChatNT} sent to the given id, oldest first.
     */
    @Query("SELECT * FROM chat_messages where toId =:userId and isGrp =:type and status=1 order by serverLatestTime ASC")
    LiveData<List<ChatNT>> observeChatsByUser(String userId, int type);

    /**
     * Get the active {@link ChatNT} sent to the given id, oldest first.
     */
    @Query("SELECT * FROM chat_messages where toId =:userId and isGrp =:type and status=1 order by serverLatestTime ASC")
    DataSource.Factory<Integer, ChatNT> getChatPagingByUser(String userId, int type);

    /**
     * Get the active {@link ChatNT} whose users contain the given id, oldest first.
     */
    @Query("SELECT * FROM chat_messages where users like '%'||:userId||'%' and isGrp =:type and status=1 order by serverLatestTime ASC")
    LiveData<List<ChatNT>> observeChatsContainingUser(String userId, int type);

    /**
     * Count the unread active {@link ChatNT}.
     */
    @Query("SELECT COUNT(isRead) FROM chat_messages where isRead=0 and status=1")
    LiveData<Integer> observeUnreadCount();


    /**
     * Count the unread active {@link ChatNT} sent to the given id.
     */
    @Query("SELECT COUNT(isRead) FROM chat_messages where isRead=0 AND toId=:toId and status=1")
    LiveData<Integer> observeUnreadCountByTo(String toId);


    /**
     * Get the toId of every unread active {@link ChatNT}.
     */
    @Query("SELECT toId FROM chat_messages where  isRead=0 and status=1")
    LiveData<List<String>> observeUnreadToIds();

    /**
     * Marks every message to that id as read, whatever its status.
     */
    @Query("UPDATE chat_messages SET isRead = 1 WHERE toId = :toId")
    void markAsRead(String toId);

    /**
     * Get the active {@link ChatNT} of chat type 2, 3 or 4 that have no local file, newest first.
     */
    @Query("SELECT * FROM chat_messages where (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='') and status=1 order by serverLatestTime DESC")
    LiveData<List<ChatNT>> observePendingGroupMessages();

    /**
     * Get the active {@link ChatNT} of chat type 2, 3 or 4 that have no local file, newest first.
     */
    @Query("SELECT * FROM chat_messages where (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='') and status=1 order by serverLatestTime DESC")
    List<ChatNT> getPendingGroupMessages();
}
