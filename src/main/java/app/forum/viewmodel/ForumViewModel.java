/*
 * Gives forum screens access to questions, comments and counts by passing each call to one
 * ForumRepository, created together with the view model. Reads return LiveData, mostly of paged
 * lists, except getComment, which returns a comment directly. Writes go to the repository's save,
 * update and upload methods. The two update methods also call a save method with the same object.
 */
package app.forum.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import forum.repository.ForumRepository;
import forum.roomdb.tables.ForumCommentT;
import forum.roomdb.tables.ForumCount;
import forum.roomdb.tables.ForumQuestionT;

import java.util.List;

public class ForumViewModel extends AndroidViewModel {

    public ForumRepository repository;

    public ForumViewModel(@NonNull Application application) {
        super(application);
        // If the repository constructor throws, the exception is rethrown so that view model
        // creation fails at the cause rather than leaving repository null.
        try {
            repository = new ForumRepository(application);
        } catch (Exception e) {
            throw new IllegalStateException("Could not create forum repository", e);
        }
    }

    /**
     * The repository takes the user id before the owner id, so the arguments are swapped here. The
     * filtered variant below does the same and passes the tag last.
     */
    public LiveData<PagedList<ForumQuestionT>> getQuestionPages(String ownerId, String userId) {
        return repository.getQuestionsPaged(userId, ownerId);
    }

    public LiveData<PagedList<ForumQuestionT>> getFilteredQuestionPages(String tag, String ownerId, String userId) {
        return repository.getQuestionsForTagPaged(userId, ownerId, tag);
    }

    public LiveData<ForumQuestionT> getQuestion(String id) {
        return repository.getQuestion(id);
    }

    public LiveData<PagedList<ForumCommentT>> getCommentPages(String questionId) {
        return repository.getCommentsPaged(questionId);
    }

    public LiveData<List<ForumQuestionT>> getAllQuestions() {
        return repository.getQuestionsGroupedByTag();
    }

    public LiveData<List<ForumCommentT>> getComments(String questionId, String commentId, String index) {
        return repository.getCommentsForTopicUser(questionId, commentId, index);
    }

    /**
     * Unlike the other reads this returns a plain value, so the repository call runs on the
     * caller's thread.
     */
    public ForumCommentT getComment(String commentId) {
        return repository.getLatestComment(commentId);
    }

    /**
     * Calls the repository's update and then saves the same question again as a one-item list.
     */
    public void updateQuestion(ForumQuestionT forumQuestionT) {
        repository.updateQuestion(forumQuestionT);
        repository.saveQuestions(java.util.Collections.singletonList(forumQuestionT));
    }

    public void saveComments(List<ForumCommentT> questionTS) {
        repository.saveComments(questionTS);
    }

    /**
     * A single comment goes to uploadComment, while saveComments above does the batch save.
     */
    public void saveComment(ForumCommentT forumCommentT) {
        repository.uploadComment(forumCommentT);
    }

    /**
     * Updates the comment and then saves the same object through the repository.
     */
    public void updateComment(ForumCommentT forumCommentT) {
        repository.updateComment(forumCommentT);
        repository.saveComment(forumCommentT);
    }

    public void saveQuestions(List<ForumQuestionT> questionTS) {
        repository.saveQuestions(questionTS);
    }

    /**
     * A single question goes to uploadQuestion, while saveQuestions above does the batch save.
     */
    public void saveQuestion(ForumQuestionT forumQuestionT) {
        repository.uploadQuestion(forumQuestionT);
    }

    public LiveData<List<ForumCount>> getForumCounts() {
        return repository.getCommentCounts();
    }
}
