/*
 * Declares Room queries over chat_report: paged listings by agent or by a users substring, a
 * pending filter in blocking and LiveData forms, and insert, update and delete calls. Inserts and
 * updates use REPLACE, so an incoming report overwrites any stored row with the same key.
 */
package jalvilia.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import jalvilia.roomdb.tables.ChatReportT;

import java.util.List;

@Dao
public interface ChatReportDao {

    /**
     * One row per toId, ordered newest createdDate first.
     */
    @Query("SELECT * FROM chat_report where liveAgentId =:userId Group by toId order by createdDate DESC")
    DataSource.Factory<Integer,  ChatReportT> getReportsForAgent(String userId);

    @Query("SELECT * FROM chat_report where users like '%'||:userId||'%' order by createdDate ASC")
    DataSource.Factory<Integer,  ChatReportT> getReportsForUsers(String userId);

    /**
     * Same pending filter as the live-message queries: non-empty categoryId, chatType 2, 3 or 4,
     * and no localFile.
     */
    @Query("SELECT * FROM chat_report where (categoryId IS NOT NULL AND categoryId !='') and (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='')order by createdDate DESC")
    List<ChatReportT> getPendingReports();

    @Query("SELECT * FROM chat_report where (categoryId IS NOT NULL AND categoryId !='') and (chatType==2 OR chatType==3 OR chatType==4) AND (localFile is NULL OR localFile ='')order by createdDate DESC")
    LiveData<List<ChatReportT>> observePendingReports();


    /**
     * Removes every row with this chatId; a null chatId matches nothing.
     */
    @Query("DELETE FROM chat_report WHERE chatId = :chatId")
    void deleteReportByChatId(String chatId);


    /**
     * The whole list goes in with REPLACE, so duplicate keys within it leave the last one stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReports(List<ChatReportT> reports);

    @Query("DELETE  from chat_report")
    void deleteAllReports();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateReport(ChatReportT report);

}
