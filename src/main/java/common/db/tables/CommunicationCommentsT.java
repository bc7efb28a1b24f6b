/*
 * A mutable holder of text values plus two Integer fields, each with a plain getter and setter
 * that pass values through unchanged. All fields start as null, and clone returns an independent
 * field-by-field copy.
 */
package common.db.tables;

public class CommunicationCommentsT implements Cloneable {
    private Integer _id;
    private String commentId;
    private String campaignId;
    private String userId;
    private String ownerId;
    private String projectId;
    /**
     * Null until setIsSyn is called; unboxing it into an int before then throws
     * NullPointerException.
     */
    private Integer isSyn;
    private String commentMssg;
    /**
     * Kept as text, so no time zone, format or ordering is enforced here.
     */
    private String timeStamp;
    private String pName;
    private String pPic;

    /**
     * Object.clone copies each field reference; since every field is a String or Integer, setting
     * fields on the copy leaves the original as it was.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentMssg() {
        return commentMssg;
    }

    public Integer getIsSyn() {
        return isSyn;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * May return null, since _id has no default.
     */
    public Integer get_id() {
        return _id;
    }

    public String getpName() {
        return pName;
    }

    public String getpPic() {
        return pPic;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentMssg(String commentMssg) {
        this.commentMssg = commentMssg;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Stores the string exactly as given, including null.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public void setpPic(String pPic) {
        this.pPic = pPic;
    }
}
