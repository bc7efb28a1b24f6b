/*
 * Plain holder pairing a questionId with a comment count and a spam count; it has no Room
 * annotations, so it is no table of its own.
 */
package forum.roomdb.tables;

public class ForumCount {
    private String questionId;
    private int commentCount;
    private int spamCount;

    public int getCommentCount() {
        return commentCount;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getSpamCount() {
        return spamCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSpamCount(int spamCount) {
        this.spamCount = spamCount;
    }
}
