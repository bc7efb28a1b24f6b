/*
 * Mutable record for a follow-up entry, read and written through getters and setters with no
 * validation. All fields are Strings or boxed Integers and start as null, except isComp and
 * progress, which the constructor sets to 0. getOnlyDate derives a date prefix from mDate, and
 * clone returns a shallow field copy.
 */
package common.db.tables;

/**
 * Implements Cloneable so that the clone override below can call Object.clone without it throwing
 * CloneNotSupportedException.
 */
public class AllFollowupsT implements Cloneable {

    private String remarks;
    private String mDate;
    private String followupId;
    private String startTime;
    private String endTime;
    private String stageId;
    private String duration;
    /**
     * Coordinates are kept as Strings, so any numeric check or conversion is left to the caller.
     */
    private String lon;
    private String lat;
    private String fileBody;
    private String userId;
    private String projectId;
    private String cBy;
    private String recordingMode;
    /**
     * These flags and counters are boxed, so they can be null, and unboxing an unset one into an
     * int throws NullPointerException.
     */
    private Integer isSyn;
    private Integer localId;
    private Integer progress;
    private Integer isComp;
    private Integer appRefType;
    private String appRefId;

    public String getAppRefId() {
        return appRefId;
    }

    public void setAppRefId(String appRefId) {
        this.appRefId = appRefId;
    }

    public Integer getAppRefType() {
        return appRefType;
    }

    public void setAppRefType(Integer appRefType) {
        this.appRefType = appRefType;
    }

    /**
     * More fields follow the appRef accessors; they belong to the same record and are also null
     * until set.
     */
    private Integer _id;
    private String ownerId;
    private String followupType;
    private String followupSubType;
    private String referenceId;
    private String reminderDateTime;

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
     * Only isComp and progress get 0 here; isSyn, localId, appRefType and _id stay null until a
     * setter runs.
     */
    public AllFollowupsT() {
        this.isComp = 0;
        this.progress = 0;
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

    public String getcBy() {
        return cBy;
    }

    public void setcBy(String cBy) {
        this.cBy = cBy;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getFileBody() {
        return fileBody;
    }

    public void setFileBody(String fileBody) {
        this.fileBody = fileBody;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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
     * Returns the first ten characters, so an mDate in yyyy-MM-dd HH:mm:ss form yields its
     * yyyy-MM-dd part; a null mDate throws NullPointerException, and one shorter than ten
     * characters throws StringIndexOutOfBoundsException.
     */
    public String getOnlyDate() {
        return mDate.substring(0, 10);
    }

    /**
     * Object.clone copies each field reference; since every field holds an immutable String or
     * Integer, calling a setter on the copy leaves the original unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
