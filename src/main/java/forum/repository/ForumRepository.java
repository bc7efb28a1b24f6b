/*
 * Wraps ForumDao for the forum screens and also writes forum data to Firestore. All Room writes go
 * through one single-thread executor, so they run in submission order and off the caller's thread.
 * LiveData and paged reads come straight from the DAO and are loaded asynchronously by Room.
 * getLatestComment and getPendingMediaComments block the calling thread. The upload and update
 * methods write only to Firestore collections and never touch Room.
 */
package forum.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import common.roomdb.CommonRoomDBManager;

import app.forum.dao.ForumDao;

import forum.roomdb.tables.ForumCommentT;
import forum.roomdb.tables.ForumCount;
import forum.roomdb.tables.ForumQuestionT;

import com.google.firebase.firestore.SetOptions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import taskmanager.roomdb.converters.FirestoreConstants;

public class ForumRepository {

    public ForumDao dao;
    /**
     * One worker thread, shared by every repository instance. For example, clearComments followed by
     * saveComments runs in that order, so the save is not wiped.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public ForumRepository(Context context) {
        dao = CommonRoomDBManager.getInstance(context).forumDao();
    }
    public void clearComments(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAllComments();
            }
        });
    }
    public void clearQuestions(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.deleteAllQuestions();
            }
        });
    }
    public void saveComments(List<ForumCommentT> list) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The list is read when the task runs, so changes the caller makes before then
                // affect what is inserted.
                dao.insertComments(list);
            }
        });
    }

    public void saveComment(ForumCommentT comment){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertComment(comment);
            }
        });
    }

    public void saveQuestions(List<ForumQuestionT> list) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                dao.insertQuestions(list);
            }
        });
    }

    public LiveData<List<ForumQuestionT>> getQuestionsGroupedByTag() {
       return dao.getQuestionsGroupedByTag();
    }

    public LiveData<ForumQuestionT> getQuestion(String id){
        return dao.getQuestionById(id);
    }


    public LiveData<PagedList<ForumQuestionT>> getQuestionsPaged(String userId,String ownerId) {
        // Pages hold 20 rows. The LiveData emits a new PagedList when Room invalidates the source
        // after table changes.
        return new LivePagedListBuilder<>(dao.getQuestionsForOwnerOrUser(userId,ownerId), 20).build();
    }

    public LiveData<PagedList<ForumQuestionT>> getQuestionsForTagPaged(String userId,String ownerId,String tagName) {
        return new LivePagedListBuilder<>(dao.getQuestionsForTag(userId,ownerId,tagName), 20).build();
    }

    public LiveData<PagedList<ForumCommentT>> getCommentsPaged(String topicId) {
        return new LivePagedListBuilder<>(dao.getCommentsForQuestion(topicId), 20).build();
    }

    public LiveData<List<ForumCommentT>> getCommentsForTopicUser(String ownerId,String topicId,String userid){
        return dao.getCommentsByOwnerTopicUser(ownerId,topicId,userid);
    }

    public LiveData<List<ForumCount>> getCommentCounts() {
        return dao.getCommentCounts();
    }

    /**
     * Blocking read that returns null when the topic has no comments.
     */
    public ForumCommentT getLatestComment(String topic){
        return dao.getLatestComment(topic);
    }

    public List<ForumCommentT> getPendingMediaComments(String topic){
        return dao.getPendingMediaComments(topic);
    }
    public void uploadComment(ForumCommentT comment){
        // add lets Firestore generate the document id; the comment is kept locally under it, as the thread reads Room.
        FirestoreConstants.getInstance().collection(FirestoreConstants.forumCommentsList).add(comment)
                .addOnSuccessListener(ref -> {
                    comment.setForumCommentId(ref.getId());
                    saveComment(comment);
                });
    }

    public void uploadQuestion(ForumQuestionT question){
        FirestoreConstants.getInstance().collection(FirestoreConstants.forumQuestionsList).add(question)
                .addOnSuccessListener(ref -> {
                    question.setQuestionId(ref.getId());
                    saveQuestions(java.util.Collections.singletonList(question));
                });
    }

    public void updateComment(ForumCommentT comment){
        // Merge keeps server fields that are absent from comment. The document path needs a
        // non-null forum comment id.
        FirestoreConstants.getInstance().collection(FirestoreConstants.forumCommentsList).document(comment.getForumCommentId()).set(comment, SetOptions.merge());
    }
    public void updateQuestion(ForumQuestionT question){
        // Without merge options, set replaces the whole question document.
        FirestoreConstants.getInstance().collection(FirestoreConstants.forumQuestionsList).document(question.getQuestionId()).set(question);
    }

}
