/*
 * Mutable record for a collection follow-up, with identifiers, a date string, a file body,
 * reminder and remark text, and Integer sync and completion flags. The constructor sets isComp to
 * 0 and leaves every other field null. getOnlyDate reads a date prefix from mDate, and clone
 * returns a shallow copy.
 */
package common.db.tables;

public class CollectionFollowupT implements Cloneable {

    /**
     * The date is kept as a String, so its format is whatever the caller stores; getOnlyDate
     * depends on it being at least ten characters long.
     */
    private String mDate;
    private String followupId;
    private String stageId;
    private String fileBody;
    private String userId;
    private String projectId;
    private String recordingMode;
    /**
     * Boxed flags, so an unset isSyn or localId is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer isSyn;
    private Integer localId;
    private Integer isComp;
    private Integer _id;
    private String ownerId;
    private String followupType;
    private String followupSubType;
    private String referenceId;
    private String reminderDateTime;
    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReminderDateTime() {
        return reminderDateTime;
    }

    public void setReminderDateTime(String reminderDateTime) {
        this.reminderDateTime = reminderDateTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getFollowupType() {
        return followupType;
    }

    public void setFollowupType(String followupType) {
        this.followupType = followupType;
    }

    public String getFollowupSubType() {
        return followupSubType;
    }

    public void setFollowupSubType(String followupSubType) {
        this.followupSubType = followupSubType;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getRecordingMode() {
        return recordingMode;
    }

    public void setRecordingMode(String recordingMode) {
        this.recordingMode = recordingMode;
    }

    /**
     * Only isComp is defaulted; unlike AllFollowupsT, this class has no progress field to
     * initialise.
     */
    public CollectionFollowupT() {
        this.isComp = 0;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getFileBody() {
        return fileBody;
    }

    public void setFileBody(String fileBody) {
        this.fileBody = fileBody;
    }

    public Integer getIsSyn() {
        return isSyn;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public Integer getIsComp() {
        return isComp;
    }

    public void setIsComp(Integer isComp) {
        this.isComp = isComp;
    }

    public String getFollowupId() {
        return followupId;
    }

    public void setFollowupId(String followupId) {
        this.followupId = followupId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Takes the first ten characters, so an mDate in yyyy-MM-dd HH:mm:ss form gives yyyy-MM-dd; a
     * null mDate throws NullPointerException, and a shorter one throws
     * StringIndexOutOfBoundsException.
     */
    public String getOnlyDate() {
        return mDate.substring(0, 10);
    }

    /**
     * Object.clone copies each reference; since all fields are immutable Strings or Integers, a
     * setter called on the copy leaves the original as it was.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
