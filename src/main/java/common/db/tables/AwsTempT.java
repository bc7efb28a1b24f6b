/*
 * Mutable record of call start and end times, file names, a file body, a duration and sync flags,
 * read and written through getters and setters. Four fields are public and can be set directly,
 * bypassing the setters, while the rest are private. Every field is a reference type, so each
 * starts as null, and clone returns a shallow copy.
 */
package common.db.tables;

public class AwsTempT implements Cloneable {

    private String AgentReportId;
    /**
     * Public, so other code can write _id, isSyn, isSynSalesTracker and tMode directly as well as
     * through their accessors.
     */
    public Integer _id;
    public Integer isSyn;
    public Integer isSynSalesTracker;
    public Integer tMode;


    private String trackerLogUnqiueId;
    private String awsFname;
    private String phpFname;
    private String callStartTime;
    private String callEndTime;
    private String timeStamp;
    private String MobileNumber;
    private String fileBody;
    /**
     * Boxed Long, so getFileDuration returns null until a duration is set.
     */
    private Long fileDuration;
    private String ContactUniqueId;

    public String getContactUniqueId() {
        return ContactUniqueId;
    }

    /**
     * The parameter differs from the capitalised field only in case, so the assignment needs no
     * this prefix; the same holds in setMobileNumber and setAgentReportId.
     */
    public void setContactUniqueId(String contactUniqueId) {
        ContactUniqueId = contactUniqueId;
    }

    public String getFileBody() {
        return fileBody;
    }

    public void setFileBody(String fileBody) {
        this.fileBody = fileBody;
    }

    public String getTrackerLogUnqiueId() {
        return trackerLogUnqiueId;
    }

    public void setTrackerLogUnqiueId(String trackerLogUnqiueId) {
        this.trackerLogUnqiueId = trackerLogUnqiueId;
    }


    public String getAwsFname() {
        return awsFname;
    }

    public void setAwsFname(String awsFname) {
        this.awsFname = awsFname;
    }

    public String getPhpFname() {
        return phpFname;
    }

    public void setPhpFname(String phpFname) {
        this.phpFname = phpFname;
    }

    public String getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(String callStartTime) {
        this.callStartTime = callStartTime;
    }

    public String getCallEndTime() {
        return callEndTime;
    }

    public void setCallEndTime(String callEndTime) {
        this.callEndTime = callEndTime;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }


    public String getAgentReportId() {
        return AgentReportId;
    }

    public void setAgentReportId(String agentReportId) {
        AgentReportId = agentReportId;
    }


    public Long getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(Long fileDuration) {
        this.fileDuration = fileDuration;
    }

    public Integer getIsSyn() {
        return isSyn;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public Integer gettMode() {
        return tMode;
    }

    public void settMode(Integer tMode) {
        this.tMode = tMode;
    }

    /**
     * Shallow copy through Object.clone; all fields are Strings, Integers or a Long, so the copy
     * shares only immutable values.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * isSynSalesTracker is a separate flag from isSyn, and setting one leaves the other unchanged.
     */
    public Integer getIsSynSalesTracker() {
        return isSynSalesTracker;
    }

    public void setIsSynSalesTracker(Integer isSynSalesTracker) {
        this.isSynSalesTracker = isSynSalesTracker;
    }

}
