/*
 * Holds one calendar entry's fields as plain get/set properties and orders entries by their start
 * date. Dates are kept twice: as Strings (startDate, startTime, endDate, endTime) and as Date
 * objects (sDate, eDate). No method here derives one form from the other, so a caller that sets
 * one form must also set the other if both will be read. The moderators, participants and speakers
 * lists are stored and returned by reference, not copied.
 */
package common.model;

import java.util.Date;
import java.util.List;

public class CalendarInfoT implements Comparable<CalendarInfoT> {

    /**
     * appType, followType and taskType are plain ints, so an unset value reads as 0 rather than
     * null.
     */
    private int appType;
    private String assetUserId;
    private String createdBy;
    /**
     * Boxed Long, so it can be null when never set, unlike the int fields, which start at 0.
     */
    private Long createdDate;
    private String endDate;
    private String endTime;
    private String estHours;
    private String fileName;
    private String fileType;
    private int followType;
    private String followupSubType;
    /**
     * The three String lists are kept as the caller's own list objects, so later changes to a list
     * made outside this object show through the getter.
     */
    private List<String> moderators;
    private String note;
    private List<String> participants;
    private String refId;
    private String remotePath;
    private List<String> speakers;
    private String startDate;
    private String startTime;
    private String status;
    private String subDispositionId;
    private int taskType;
    private String title;

    /**
     * Date forms of the end and start; compareTo does not read them.
     */
    private Date eDate;
    private Date sDate;

    /**
     * Sorting uses String.compareTo on startDate, which compares character by character. The
     * result therefore follows calendar order only when every startDate shares one zero-padded,
     * year-first layout. Two entries with equal startDate compare as 0 whatever their startTime. A
     * null startDate on either side throws NullPointerException.
     */
    @Override
    public int compareTo(CalendarInfoT o) {
        return getStartDate().compareTo(o.getStartDate());
    }

    public int getAppType() {
        return appType;
    }

    public String getAssetUserId() {
        return assetUserId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEstHours() {
        return estHours;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public int getFollowType() {
        return followType;
    }

    public String getFollowupSubType() {
        return followupSubType;
    }

    public List<String> getModerators() {
        return moderators;
    }

    public String getNote() {
        return note;
    }

    public List<String> getParticipants() {
        return participants;
    }

    public String getRefId() {
        return refId;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public List<String> getSpeakers() {
        return speakers;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSubDispositionId() {
        return subDispositionId;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Getter and setter names keep the lower-case letter after get/set, matching the eDate and
     * sDate field names.
     */
    public Date geteDate() {
        return eDate;
    }

    public Date getsDate() {
        return sDate;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAssetUserId(String assetUserId) {
        this.assetUserId = assetUserId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEstHours(String estHours) {
        this.estHours = estHours;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public void setFollowupSubType(String followupSubType) {
        this.followupSubType = followupSubType;
    }

    public void setModerators(List<String> moderators) {
        this.moderators = moderators;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParticipants(List<String> participants) {
        this.participants = participants;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void setSpeakers(List<String> speakers) {
        this.speakers = speakers;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubDispositionId(String subDispositionId) {
        this.subDispositionId = subDispositionId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void seteDate(Date eDate) {
        this.eDate = eDate;
    }

    public void setsDate(Date sDate) {
        this.sDate = sDate;
    }
}
