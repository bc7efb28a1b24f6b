/*
 * Defines the Room entity for the ticket_list table and, through Firestore's mapper, the document
 * form of the same object. Each row is keyed by ticketId and carries category ids, contacts,
 * people lists, scheduling lists, attachment details and several int or string flags. Room and
 * Firestore both build it through the implicit no-arg constructor and then call the setters, so
 * each field initializer below is the value a row or document gets when that field is never set.
 * Firestore's Exclude marks keep some local values out of documents while Room still stores them,
 * and getCount is the one accessor that computes its result.
 */
package ticketing.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import syvanor.roomdb.tables.LeadContactInfoT;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;

@Entity(tableName = "ticket_list")
public class TicketListT {

    /**
     * The key is supplied by the caller, not generated; NonNull makes the column NOT NULL, so
     * ticketId must be set before insert.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String ticketId;
    private String ticketType;
    /**
     * Exclude only affects Firestore; there is no Room ignore mark here, so chatCount is still a
     * column, and it starts at 0.
     */
    @Exclude
    private int chatCount = 0;
    /**
     * A Room column that starts at 0; the Exclude mark sits on the field only, with getIsReport
     * and setIsReport left unmarked.
     */
    @Exclude
    private int isReport = 0;
    private String categoryId;
    private String subcategoryId;
    private String subcategoryIssueId;
    private String uniqTicketId;
    /**
     * Plain int with no range check; 0 when never set.
     */
    private int langId;
    private String priority;
    /**
     * LeadContactConverter turns the contact list into a single column value for Room.
     */
    @TypeConverters(LeadContactConverter.class)
    private List<LeadContactInfoT> ticketContacts;
    private String email;
    private String source;
    private String ownerId;
    private String status;
    private String applicationId;
    private String projectId;
    private String recTypeId;
    /**
     * Turnaround values here and in escalationTat are kept as text and not parsed here.
     */
    private String tat;
    private String stageId;
    private String labelId;
    private String labelName;
    /**
     * Creation and modification times are raw longs with no unit applied here; an unset one reads
     * back as 0.
     */
    private long createdDate;
    private String createdBy;
    private String createdName;
    private long modifiedDate;
    private String modifiedBy;
    private String modifiedName;
    private String name;
    private String number;
    private String parentTicketId;
    private String remarks;
    private String mssg;
    private String address;
    /**
     * Coordinates are kept as strings rather than numbers and are not parsed or range-checked
     * here.
     */
    private String lat;
    private String lon;
    /**
     * The field name begins with capitals and Room takes the column name from it, so renaming the
     * field changes the column; its accessors are getVCMeetingId and setVCMeetingId.
     */
    private String VCMeetingId;
    private List<String> users;
    private List<String> cmpUsersList;
    /**
     * Public and also reachable through getCount and setCount; 0 doubles as "not yet known", which
     * getCount uses as its cue to fill the value from users.
     */
    public int count;
    private int ownerUserId;
    private String parentId;
    private int isSync = 0;
    private int appType;
    /**
     * Starts at 0 and changes only through setTicketEscalationLevel.
     */
    private int ticketEscalationLevel = 0;
    private String escalationTat;
    /**
     * These flags are held as strings with defaults "0" and "N", not as ints or booleans; nothing
     * here checks the value against a fixed set.
     */
    private String isOverdue = "0";
    private String isSelfAssign = "N";
    /**
     * Starts at 1 rather than 0; like chatCount it carries Exclude on the field, getter and
     * setter, yet it stays a Room column.
     */
    @Exclude
    private int isRead = 1;
    private int currentTicket = 0;
    /**
     * Boxed Integer, so it becomes null when a caller or a null column sets it, even though it
     * starts at 0; unboxing a null result throws NullPointerException.
     */
    private Integer isComp = 0;
    private String ticketStartTime;
    private String ticketEndTime;
    private int fileType;
    private String localFile;
    private String remoteFile;
    private String fileName;
    /**
     * Boxed and nullable; this is a plain column, not the table key, which is ticketId.
     */
    private Integer _id;
    private String fromId;
    /**
     * Starts at 1, not 0, so a ticket that never sets it reads back 1.
     */
    private int every = 1;
    /**
     * These int flags start at 0 when unset, and no range is enforced, so any int is stored.
     */
    private int isGrpTask = 0;
    private int isTicketOrTask = 0;
    private String everyTypeId;
    /**
     * These lists, like users and cmpUsersList, are held by reference; the setters do not copy, so
     * later changes to a passed list show through the getters.
     */
    private List<String> datesList;
    private List<String> weeksList;
    private String startDate;
    private String endDate;
    private int confType = 0;
    private int vcStatus = 0;
    /**
     * Selection flag kept out of Firestore; its accessors are isSelected and setSelected rather
     * than get and set forms, and it starts false.
     */
    @Exclude
    private boolean isSelected;
    /**
     * If this date is null when the object is written to Firestore, the server time is filled in;
     * for Room, DateConverters turns it into a column value.
     */
    @TypeConverters(DateConverters.class)
    @ServerTimestamp
    private Date serverLatestTime;
    /**
     * A raw long kept beside the Date above; nothing here keeps the two in step.
     */
    private long lastUpdateTime;
    private int isGeoTag = 0;

    public String getAddress() {
        return address;
    }

    public int getAppType() {
        return appType;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Exclude on the getter keeps chatCount out of documents that Firestore writes.
     */
    @Exclude
    public int getChatCount() {
        return chatCount;
    }

    public List<String> getCmpUsersList() {
        return cmpUsersList;
    }

    public int getConfType() {
        return confType;
    }

    /**
     * Fills count lazily from users: with count at 0 and three users, it stores and returns 3.
     * Once count is nonzero it is never recomputed, so later changes to users are not reflected.
     * With users null or empty it returns 0 and checks again on the next call.
     */
    public int getCount() {
        if (count == 0 && users != null)
            count = users.size();
        return count;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getCreatedName() {
        return createdName;
    }

    public int getCurrentTicket() {
        return currentTicket;
    }

    public List<String> getDatesList() {
        return datesList;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEscalationTat() {
        return escalationTat;
    }

    public int getEvery() {
        return every;
    }

    public String getEveryTypeId() {
        return everyTypeId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFromId() {
        return fromId;
    }

    public Integer getIsComp() {
        return isComp;
    }

    public int getIsGeoTag() {
        return isGeoTag;
    }

    public int getIsGrpTask() {
        return isGrpTask;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    @Exclude
    public int getIsRead() {
        return isRead;
    }

    public int getIsReport() {
        return isReport;
    }

    public String getIsSelfAssign() {
        return isSelfAssign;
    }

    public int getIsSync() {
        return isSync;
    }

    public int getIsTicketOrTask() {
        return isTicketOrTask;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getLangId() {
        return langId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getLon() {
        return lon;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public String getMssg() {
        return mssg;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getOwnerUserId() {
        return ownerUserId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentTicketId() {
        return parentTicketId;
    }

    public String getPriority() {
        return priority;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRecTypeId() {
        return recTypeId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemoteFile() {
        return remoteFile;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public String getSource() {
        return source;
    }

    public String getStageId() {
        return stageId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public String getSubcategoryIssueId() {
        return subcategoryIssueId;
    }

    public String getTat() {
        return tat;
    }

    public List<LeadContactInfoT> getTicketContacts() {
        return ticketContacts;
    }

    public String getTicketEndTime() {
        return ticketEndTime;
    }

    public int getTicketEscalationLevel() {
        return ticketEscalationLevel;
    }

    @NonNull
    public String getTicketId() {
        return ticketId;
    }

    public String getTicketStartTime() {
        return ticketStartTime;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getUniqTicketId() {
        return uniqTicketId;
    }

    public List<String> getUsers() {
        return users;
    }

    public String getVCMeetingId() {
        return VCMeetingId;
    }

    public int getVcStatus() {
        return vcStatus;
    }

    public List<String> getWeeksList() {
        return weeksList;
    }

    public Integer get_id() {
        return _id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Firestore skips this setter when reading a document, so chatCount stays at its default
     * there, while Room still calls it when loading a row.
     */
    @Exclude
    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public void setCmpUsersList(List<String> cmpUsersList) {
        this.cmpUsersList = cmpUsersList;
    }

    public void setConfType(int confType) {
        this.confType = confType;
    }

    /**
     * Setting 0 turns the lazy fill in getCount back on for its next call.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public void setCurrentTicket(int currentTicket) {
        this.currentTicket = currentTicket;
    }

    public void setDatesList(List<String> datesList) {
        this.datesList = datesList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEscalationTat(String escalationTat) {
        this.escalationTat = escalationTat;
    }

    public void setEvery(int every) {
        this.every = every;
    }

    public void setEveryTypeId(String everyTypeId) {
        this.everyTypeId = everyTypeId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    /**
     * Null is accepted here because isComp is boxed.
     */
    public void setIsComp(Integer isComp) {
        this.isComp = isComp;
    }

    public void setIsGeoTag(int isGeoTag) {
        this.isGeoTag = isGeoTag;
    }

    public void setIsGrpTask(int isGrpTask) {
        this.isGrpTask = isGrpTask;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    /**
     * With Exclude on the setter, Firestore does not fill isRead from a document, so a mapped
     * document keeps the default 1.
     */
    @Exclude
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public void setIsSelfAssign(String isSelfAssign) {
        this.isSelfAssign = isSelfAssign;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setIsTicketOrTask(int isTicketOrTask) {
        this.isTicketOrTask = isTicketOrTask;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public void setMssg(String mssg) {
        this.mssg = mssg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerUserId(int ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentTicketId(String parentTicketId) {
        this.parentTicketId = parentTicketId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRecTypeId(String recTypeId) {
        this.recTypeId = recTypeId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemoteFile(String remoteFile) {
        this.remoteFile = remoteFile;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setSubcategoryIssueId(String subcategoryIssueId) {
        this.subcategoryIssueId = subcategoryIssueId;
    }

    public void setTat(String tat) {
        this.tat = tat;
    }

    public void setTicketContacts(List<LeadContactInfoT> ticketContacts) {
        this.ticketContacts = ticketContacts;
    }

    public void setTicketEndTime(String ticketEndTime) {
        this.ticketEndTime = ticketEndTime;
    }

    public void setTicketEscalationLevel(int ticketEscalationLevel) {
        this.ticketEscalationLevel = ticketEscalationLevel;
    }

    /**
     * Must not be null, since ticketId is the NonNull key.
     */
    public void setTicketId(@NonNull String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketStartTime(String ticketStartTime) {
        this.ticketStartTime = ticketStartTime;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setUniqTicketId(String uniqTicketId) {
        this.uniqTicketId = uniqTicketId;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void setVCMeetingId(String VCMeetingId) {
        this.VCMeetingId = VCMeetingId;
    }

    public void setVcStatus(int vcStatus) {
        this.vcStatus = vcStatus;
    }

    public void setWeeksList(List<String> weeksList) {
        this.weeksList = weeksList;
    }

    /**
     * Accepts null, which leaves the boxed column empty.
     */
    public void set_id(Integer _id) {
        this._id = _id;
    }
}
