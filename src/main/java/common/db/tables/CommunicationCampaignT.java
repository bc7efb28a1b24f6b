/*
 * A mutable holder of many text and Integer fields, each with a getter and setter that store and
 * return the value unchanged, so no field is derived from another or checked. Only cStatus starts
 * with a value; every other field is null until set. Several pairs look related, such as count and
 * cCount or commentsCount, but nothing here keeps them in step, so a caller that changes one must
 * update the other itself. clone returns a field-by-field copy whose String and Integer fields can
 * be reset without affecting the original.
 */
package common.db.tables;

public class CommunicationCampaignT implements Cloneable {
    private Integer _id;
    private String campaignId;
    private String mobilenoTo;
    private String groupsTo;
    private String sType;
    private String sDT;
    private String projectId;
    private String servCampId;
    /**
     * isRecord, confScheSms and isUnicode are strings rather than booleans; whatever text is
     * stored is returned as is.
     */
    private String isRecord;
    private String confScheSms;
    private String isUnicode;
    private String senderName;
    /**
     * servType, fileType, commentsCount, isSyn, cType and count are Integer, so each reads null
     * until set, and unboxing one into an int before then throws NullPointerException.
     */
    private Integer servType;
    private String ownerId;
    private String userId;
    private String hierarchyTo;
    private String preMode;

    /**
     * The accessors for cTitle, cStatus, cCount, cType, pName, pPic, sDT and sType keep the
     * field's lower-case first letter after get or set, as in getcTitle.
     */
    private String cTitle;
    private String timeStamp;
    private Integer fileType;
    private Integer commentsCount;
    private String status;
    private Integer isSyn;
    private Integer cType;
    /**
     * The only field with a starting value: each new instance begins with "S", and a clone carries
     * whatever value is current.
     */
    private String cStatus = "S";
    private Integer count;
    /**
     * A String kept alongside the Integer count; the two are stored separately and never derived
     * from each other.
     */
    private String cCount;
    private String filesBody;
    private String fileName;
    private String pName;
    private String pPic;
    private String postMssg;
    private String moderator;
    /**
     * pollData, postMssg, filesBody and similar fields are single strings; any structure inside
     * them is not parsed here.
     */
    private String pollData;

    /**
     * Shallow copy through Object.clone; because every field is a String or Integer, nothing that
     * can be changed in place is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public String getConfScheSms() {
        return confScheSms;
    }

    /**
     * Returns null until setCount is called; setting cCount does not change it.
     */
    public Integer getCount() {
        return count;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getFileType() {
        return fileType;
    }

    public String getFilesBody() {
        return filesBody;
    }

    public String getGroupsTo() {
        return groupsTo;
    }

    public String getHierarchyTo() {
        return hierarchyTo;
    }

    public String getIsRecord() {
        return isRecord;
    }

    public Integer getIsSyn() {
        return isSyn;
    }

    public String getIsUnicode() {
        return isUnicode;
    }

    public String getMobilenoTo() {
        return mobilenoTo;
    }

    public String getModerator() {
        return moderator;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPollData() {
        return pollData;
    }

    public String getPostMssg() {
        return postMssg;
    }

    public String getPreMode() {
        return preMode;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getServCampId() {
        return servCampId;
    }

    public Integer getServType() {
        return servType;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUserId() {
        return userId;
    }

    public Integer get_id() {
        return _id;
    }

    public String getcCount() {
        return cCount;
    }

    /**
     * Returns "S" on a fresh instance until setcStatus changes it.
     */
    public String getcStatus() {
        return cStatus;
    }

    public String getcTitle() {
        return cTitle;
    }

    public Integer getcType() {
        return cType;
    }

    public String getpName() {
        return pName;
    }

    public String getpPic() {
        return pPic;
    }

    public String getsDT() {
        return sDT;
    }

    public String getsType() {
        return sType;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Only stores the number; no comment objects are counted or consulted.
     */
    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setConfScheSms(String confScheSms) {
        this.confScheSms = confScheSms;
    }

    /**
     * Changes only count; cCount keeps its own value.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setFilesBody(String filesBody) {
        this.filesBody = filesBody;
    }

    public void setGroupsTo(String groupsTo) {
        this.groupsTo = groupsTo;
    }

    public void setHierarchyTo(String hierarchyTo) {
        this.hierarchyTo = hierarchyTo;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public void setIsUnicode(String isUnicode) {
        this.isUnicode = isUnicode;
    }

    public void setMobilenoTo(String mobilenoTo) {
        this.mobilenoTo = mobilenoTo;
    }

    public void setModerator(String moderator) {
        this.moderator = moderator;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPollData(String pollData) {
        this.pollData = pollData;
    }

    public void setPostMssg(String postMssg) {
        this.postMssg = postMssg;
    }

    public void setPreMode(String preMode) {
        this.preMode = preMode;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setServCampId(String servCampId) {
        this.servCampId = servCampId;
    }

    public void setServType(Integer servType) {
        this.servType = servType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    /**
     * Changes only cCount; the Integer count is not updated.
     */
    public void setcCount(String cCount) {
        this.cCount = cCount;
    }

    /**
     * Accepts null, which replaces the default "S".
     */
    public void setcStatus(String cStatus) {
        this.cStatus = cStatus;
    }

    public void setcTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    public void setcType(Integer cType) {
        this.cType = cType;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public void setpPic(String pPic) {
        this.pPic = pPic;
    }

    /**
     * Stores the string as given; no date or time format is checked.
     */
    public void setsDT(String sDT) {
        this.sDT = sDT;
    }

    public void setsType(String sType) {
        this.sType = sType;
    }
}
