/*
 * Room DAO for the local forum question and comment tables. It provides bulk and single inserts
 * that replace rows on key conflict, wipe-all deletes, and LiveData, paged and blocking reads
 * filtered by user, owner, tag, type and status.
 */
package app.forum.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import forum.roomdb.tables.ForumCommentT;
import forum.roomdb.tables.ForumCount;
import forum.roomdb.tables.ForumQuestionT;

import java.util.List;

@Dao
public interface ForumDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertComments(List<ForumCommentT> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertComment(ForumCommentT t);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertQuestions(List<ForumQuestionT> list);

    @Query("Delete from forum_questions")
    public void deleteAllQuestions();

    @Query("Delete from forum_comments")
    public void deleteAllComments();

    /**
     * Returns one row per tag, with those rows ordered by serverLatestTime, newest first.
     */
    @Query("SELECT * FROM forum_questions Group by tag order by serverLatestTime DESC")
    LiveData<List<ForumQuestionT>> getQuestionsGroupedByTag();

    @Query("SELECT * FROM forum_questions where questionId = :id")
    LiveData<ForumQuestionT> getQuestionById(String id);

    /**
     * Type 2 questions match when the users column contains userId as a substring through LIKE.
     * Type 1 questions match by ownerId. Status 0 rows are left out in both cases.
     */
    @Query("SELECT * FROM forum_questions where (type =2 AND users like '%'||:userId||'%' AND status !=0) OR (ownerId = :ownerId AND type =1 AND status !=0) ORDER BY serverLatestTime DESC")
    DataSource.Factory<Integer, ForumQuestionT> getQuestionsForOwnerOrUser(String userId,String ownerId);

    @Query("SELECT * FROM forum_questions WHERE  (type =2 AND users like '%'||:userId||'%' AND tag = :tagName AND status !=0) OR (ownerId = :ownerId AND type =1 AND tag = :tagName AND status !=0) ORDER BY serverLatestTime DESC ")
    DataSource.Factory<Integer,ForumQuestionT> getQuestionsForTag(String userId,String ownerId,String tagName);


    /**
     * Leaves out type 2 comments and keeps only status 1 or 2, newest update first.
     */
    @Query("SELECT * FROM forum_comments WHERE  questionId = :topicId AND type !=2 AND (status=1 OR status=2) ORDER BY lastUpdateTime DESC ")
    DataSource.Factory<Integer,ForumCommentT> getCommentsForQuestion(String topicId);

    @Query("SELECT * FROM forum_comments WHERE (ownerId = :ownerId AND questionId = :topicId AND userId =:userid AND type=2)  ORDER BY lastUpdateTime DESC ")
    LiveData<List<ForumCommentT>> getCommentsByOwnerTopicUser(String ownerId,String topicId,String userid);

    /**
     * Per question, counts type 1 comments as commentCount and type 2 as spamCount, ignoring
     * status 0. For example, rows of types 1, 1 and 2 give 2 and 1.
     */
    @Query("SELECT questionId,SUM(CASE WHEN type=1 THEN 1 ELSE 0 END) as commentCount,SUM(CASE WHEN type=2 THEN 1 ELSE 0 END) as spamCount FROM forum_comments WHERE status!=0  GROUP BY questionId")
    LiveData<List<ForumCount>> getCommentCounts();

    /**
     * The first row by createdTime descending is the newest comment. This is a blocking query, so
     * Room requires it off the main thread.
     */
    @Query("SELECT * FROM forum_comments where questionId=:topic  order by createdTime DESC")
    ForumCommentT getLatestComment(String topic);

    /**
     * Returns media types 2, 3 and 4 whose localFile is null or empty, newest first.
     */
    @Query("SELECT * FROM forum_comments where questionId=:topic AND (mediaType==2 OR mediaType==3 OR mediaType==4) AND (localFile is NULL OR localFile ='')order by serverLatestTime DESC")
    List<ForumCommentT> getPendingMediaComments(String topic);

}
