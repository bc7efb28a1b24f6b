/*
 * Plain holder for one calendar entry, with no Room or Firestore annotations, filled and read
 * through its getters and setters. Start and end are kept twice: as separate date and time strings
 * and as Date objects. Nothing here keeps the two forms in step, so code that sets one form must
 * also set the other if both are read. The list setters keep the caller's list itself, not a copy.
 */
package event.roomdb.tables;

import java.util.Date;
import java.util.List;

public class EventCalendarInfoT {

    /**
     * taskType is a primitive int, so an entry built without a call to setTaskType reads 0;
     * appType behaves the same way.
     */
    private int taskType;
    private String refId;
    private String title;
    private String status;
    private String startDate;

    private String startTime;
    private String endDate;

    private String endTime;

    /**
     * Hours are held as text, so any arithmetic on them needs the caller to parse them first.
     */
    private String estHours;
    private String note;
    private String forum;
    /**
     * The four role lists start as null, not empty, so callers must check them before iterating.
     */
    private List<String> speakers;
    private List<String> moderators;
    private List<String> participants;

    private List<String> campaigns;

    private int appType;
    private String createdBy;

    /**
     * createdDate is a boxed Long, so unlike the int fields it can be null, and unboxing an unset
     * value throws NullPointerException.
     */
    private Long createdDate;

    private Date eDate;
    private Date sDate;


    public int getAppType() {
        return appType;
    }

    public List<String> getCampaigns() {
        return campaigns;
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

    public String getForum() {
        return forum;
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

    public int getTaskType() {
        return taskType;
    }

    public String getTitle() {
        return title;
    }

    public Date geteDate() {
        return eDate;
    }

    public Date getsDate() {
        return sDate;
    }


    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getCampaigns.
     * The other list setters behave the same way.
     */
    public void setCampaigns(List<String> campaigns) {
        this.campaigns = campaigns;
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

    public void setForum(String forum) {
        this.forum = forum;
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
