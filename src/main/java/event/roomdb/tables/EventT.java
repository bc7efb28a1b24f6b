/*
 * Room entity for one event, keyed by eventId, whose getters and setters also serve Firestore
 * mapping. It holds the schedule as Date objects, location and venue text, the people lists
 * (users, moderators, speakers and Participants), image and video lists, several link fields and
 * campaign ids. isRead, which starts at 1 on every new object, is kept out of the Firestore copy
 * (@Exclude).
 */
package event.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "event_list")
public class EventT {
    /**
     * The key is not generated, so an EventT needs a non-null eventId before Room inserts it. The
     * blank line between the two annotations does not change their effect.
     */
    @PrimaryKey(autoGenerate = false)

    @NonNull
    private String eventId;

    /**
     * Start and end are Date objects here. EventCalendarInfoT, by contrast, also keeps them as
     * separate date and time strings.
     */
    private Date startDate;
    private Date endDate;

    /**
     * lan and log are doubles that read 0.0 when never set, so a zero pair cannot be told apart
     * from an unset one.
     */
    private double lan;
    private double log;

    private String recurringType;

    /**
     * There are two status fields: this int, which is 0 when unset, and the eventStatus string
     * further down. They are set independently, and nothing here derives one from the other.
     */
    private int status;
    private String evenTitle;

    /**
     * If this is null on a Firestore write, the server stores its own time. The converter lets
     * Room keep the Date as a column.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;

    private String modifiedBy;

    @Exclude
    private int isRead = 1;

    private Date lastUpdateTime;


    private String eventLocation;
    private String projectId;
    private String createdBy;
    /**
     * users, moderators and speakers start as null. Each setter keeps the caller's list, so later
     * changes to that list also appear in this event.
     */
    private List<String> users;

    private List<String> moderators;
    private List<String> speakers;
    private Date modifiedDate;
    private String eventDescription;
    private List<String> images;
    private List<String> videos;
    private String ownerId;
    private String conclusionLink;
    private String microSiteLink;
    private String createdName;
    private String eventStatus;
    private String forumName;
    private String venue;
    private Date createdDate;
    /**
     * campaignId holds a list of ids despite its singular name. RsvpEventT has a similarly named
     * list called campaignID.
     */
    private List<String> campaignId;

    private String krLink;
    private String uploadLink;
    private List<String> Participants;


    public List<String> getCampaignId() {
        return campaignId;
    }

    public String getConclusionLink() {
        return conclusionLink;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getCreatedName() {
        return createdName;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getEvenTitle() {
        return evenTitle;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    @NonNull
    public String getEventId() {
        return eventId;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public String getForumName() {
        return forumName;
    }

    public List<String> getImages() {
        return images;
    }

    @Exclude
    public int getIsRead() {
        return isRead;
    }

    public String getKrLink() {
        return krLink;
    }

    public double getLan() {
        return lan;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public double getLog() {
        return log;
    }

    public String getMicroSiteLink() {
        return microSiteLink;
    }

    public List<String> getModerators() {
        return moderators;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public List<String> getParticipants() {
        return Participants;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRecurringType() {
        return recurringType;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public List<String> getSpeakers() {
        return speakers;
    }

    public Date getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getUploadLink() {
        return uploadLink;
    }

    public List<String> getUsers() {
        return users;
    }

    public String getVenue() {
        return venue;
    }

    public List<String> getVideos() {
        return videos;
    }

    public void setCampaignId(List<String> campaignId) {
        this.campaignId = campaignId;
    }

    public void setConclusionLink(String conclusionLink) {
        this.conclusionLink = conclusionLink;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEvenTitle(String evenTitle) {
        this.evenTitle = evenTitle;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setEventId(@NonNull String eventId) {
        this.eventId = eventId;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Exclude
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setKrLink(String krLink) {
        this.krLink = krLink;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLog(double log) {
        this.log = log;
    }

    public void setMicroSiteLink(String microSiteLink) {
        this.microSiteLink = microSiteLink;
    }

    public void setModerators(List<String> moderators) {
        this.moderators = moderators;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setParticipants(List<String> participants) {
        Participants = participants;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRecurringType(String recurringType) {
        this.recurringType = recurringType;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setSpeakers(List<String> speakers) {
        this.speakers = speakers;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploadLink(String uploadLink) {
        this.uploadLink = uploadLink;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setVideos(List<String> videos) {
        this.videos = videos;
    }
}
