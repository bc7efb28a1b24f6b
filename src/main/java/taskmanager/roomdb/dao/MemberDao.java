/*
 * Reads and writes the member_list table through Room. Every list or single-member read is limited
 * to memberStatus 1 and scoped by refId or parentId plus appType, newest lastUpdateTime first. The
 * single-row LiveData methods deliver the first such row, or null when none match. The two
 * serverLatestTime lookups skip the status filter, so inactive rows also count toward the newest
 * sync time.
 */
package taskmanager.roomdb.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.tables.MemberListT;

@Dao
public interface MemberDao {

    /**
     * Writes the list in one transaction; a row whose key already exists is deleted and replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MemberListT> userList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(MemberListT user);

    /**
     * Also drops rows where isComp is 1 or null; getMemberByRefAndTo applies the identical filter
     * but yields only the newest row.
     */
    @Query("SELECT * FROM member_list where refId = :refId AND appType = :apptype AND toId = :toId AND memberStatus = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    LiveData<List<MemberListT>> getMembersByRefAndTo(String refId, int apptype, String toId);

    /**
     * Children are found by parentId, which is matched against the refId argument.
     */
    @Query("SELECT * FROM member_list where parentId = :refId AND appType = :apptype AND memberStatus = 1 ORDER BY lastUpdateTime DESC ")
    LiveData<List<MemberListT>> getChildMembers(String refId, int apptype);

    @Query("SELECT * FROM member_list where refId = :refId AND (appType = :apptype OR appType =:apptype1) AND memberStatus = 1 ORDER BY lastUpdateTime DESC ")
    LiveData<List<MemberListT>> getActiveMembers(String refId, int apptype, int apptype1);

    /**
     * memberType is compared with a String, and the first match by lastUpdateTime is delivered.
     */
    @Query("SELECT * FROM member_list where memberType =:memberType AND refId = :refId AND appType = :apptype AND toId = :toId AND memberStatus = 1 ORDER BY lastUpdateTime DESC ")
    LiveData<MemberListT> getMemberByTypeAndTo(String refId, int apptype, String toId, String memberType);

    @Query("SELECT * FROM member_list where memberType =:memberType AND refId = :refId AND appType = :apptype AND memberStatus = 1 ORDER BY lastUpdateTime DESC ")
    LiveData<List<MemberListT>> getMembersByType(String refId, int apptype, String memberType);

    @Query("SELECT * FROM member_list where refId = :refId AND appType = :apptype AND toId = :toId AND memberStatus = 1 AND isComp != 1 ORDER BY lastUpdateTime DESC ")
    LiveData<MemberListT> getMemberByRefAndTo(String refId, int apptype, String toId);

    @Query("SELECT * FROM member_list where refId = :refId AND appType = :apptype AND memberStatus = 1 ORDER BY lastUpdateTime DESC ")
    LiveData<List<MemberListT>> getMembersByRef(String refId, int apptype);

    @Query("SELECT * FROM member_list where refId = :refId AND appType = :apptype AND memberType = :memberType AND memberStatus = 1 ORDER BY lastUpdateTime DESC ")
    LiveData<List<MemberListT>> getMembersByRefAndType(String refId, int apptype, String memberType);

    /**
     * Highest serverLatestTime with LIMIT 1 gives the newest sync time for the refId, or null when
     * the scope has no rows.
     */
    @Query("SELECT member_list.serverLatestTime FROM member_list where refId = :refId AND appType = :apptype ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> getLatestServerTime( String refId, int apptype);

    @Query("SELECT member_list.serverLatestTime FROM member_list where parentId = :refId AND appType = :apptype ORDER BY serverLatestTime DESC LIMIT 1")
    LiveData<Date> getLatestServerTimeByParent( String refId, int apptype);


    /**
     * Removes every member row, regardless of refId or app type.
     */
    @Query("Delete from member_list")
    void deleteAll();
}
