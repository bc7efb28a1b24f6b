/*
 * Room entity for the ticket_report table, holding one ticket or task row: ids and parent links,
 * text details, schedule strings, audit fields, file references, location and assignee lists. Room
 * reads and writes each private field through its matching public getter and setter, so every
 * persisted column needs both. The field initialisers set the values a new instance starts with
 * before any setter runs. getCount is the only accessor with logic: while count is zero it
 * computes count from the users list and keeps that value.
 */
package ticketing.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;
import com.google.firebase.firestore.Exclude;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

/**
 * ticketId is the primary key and autoGenerate is off, so each object must be given a non-null
 * ticketId before it is inserted. Two rows can never share a ticketId.
 */
@Entity(tableName = "ticket_report")
public class TicketReportT {

    /**
     * isReport and isRead carry the Exclude annotation. A new instance starts with isReport at 0 and
     * isRead at 1.
     */
    @Exclude private int isReport = 0;
    @Exclude private int isRead = 1;

    /**
     * These int fields all start at 0 except every, which starts at 1 below.
     */
    private int ticketEscalationLevel = 0;
    private int currentTicket = 0;
    /**
     * every is the one counter that defaults to 1, not 0, so an instance built without calling
     * setEvery already holds 1.
     */
    private int every = 1;
    private int isGrpTask = 0;
    private int isTicketOrTask = 0;
    private int isGeoTag = 0;

    /**
     * count is public, unlike the other fields. Code that reads it directly gets the raw stored
     * value, which skips the users-size fallback in getCount.
     */
    public int count;
    private int fileType;
    private int ownerUserId;

    /**
     * _id is a boxed Integer with no initialiser, so it starts as null. isComp, declared on the
     * same line, starts at 0. _id is an ordinary column here; ticketId is the key.
     */
    private Integer _id, isComp = 0;

    /**
     * Both NonNull and the primary-key role mean this value must be set before insert. Room does
     * not create it.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String ticketId;
    private String fromId;
    private String name;
    private String mssg;
    private String remarks;
    private String ticketType;
    private String ticketStartTime;
    private String ticketEndTime;
    private String status;
    private String number;
    private String email;
    private String address;
    private String createdBy;
    private String createdName;
    private String modifiedBy;
    private String modifiedName;
    private String lat;
    private String lon;
    private String tat;
    private String priority;
    private String ownerId;
    private String source;
    private String recTypeId;
    private String localFile;
    private String remoteFile;
    private String fileName;
    private String everyTypeId;
    /**
     * isOverdue and isSelfAssign are flags kept as strings with defaults "0" and "N". They are not
     * ints like the flags above, so callers compare them as text.
     */
    private String isOverdue = "0";
    private String startDate;
    private String endDate;
    private String isSelfAssign = "N";
    private String projectId;
    private String stageId;
    private String parentTicketId;
    private String parentId;
    private String categoryId;
    private String subcategoryId;
    private String uniqTicketId;

    private String labelId;
    private String labelName;

    /**
     * These long timestamps default to 0 until a setter or Room fills them.
     */
    private long lastUpdateTime;
    private long createdDate;
    private long modifiedDate;

    /**
     * serverLatestTime is the only field with a field-level converter: DateConverters turns the
     * Date into a value Room can store and back again. It starts null.
     */
    @TypeConverters(DateConverters.class)
    @ServerTimestamp
    private Date serverLatestTime;

    /**
     * The list getters return the stored list, and the setters keep the caller's list without
     * copying it, so a change made through either reference shows up in this entity.
     */
    private List<String> users;
    private List<String> newUsers;
    private List<String> datesList;
    private List<String> weeksList;

    private List<String> cmpUsersList;

    public String getAddress() {
        return address;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<String> getCmpUsersList() {
        return cmpUsersList;
    }

    /**
     * The first call with count at 0 stores users.size() into count and returns it. Later calls
     * return that stored value, even after users changes. Example: users holds 3 ids, so the first
     * call returns 3; if users grows to 4, the call still returns 3 until setCount is used. If
     * users is empty, count stays 0 and is computed again on the next call. If users is null,
     * the call returns 0.
     */
    public int getCount() {
        // falls back to the number of assigned users when no count was set
        if (count == 0 && users != null) {
            count = users.size();
        }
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

    public int getIsTicketOrTask() {
        return isTicketOrTask;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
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

    public List<String> getNewUsers() {
        return newUsers;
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

    public String getTat() {
        return tat;
    }

    public String getTicketEndTime() {
        return ticketEndTime;
    }

    public int getTicketEscalationLevel() {
        return ticketEscalationLevel;
    }

    /**
     * Returns the primary-key value, which is non-null for any row Room has loaded.
     */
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

    public List<String> getWeeksList() {
        return weeksList;
    }

    public Integer get_id() {
        return _id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCmpUsersList(List<String> cmpUsersList) {
        this.cmpUsersList = cmpUsersList;
    }

    /**
     * Any non-zero value stops getCount from computing count from users. Setting 0 turns that
     * computation back on for the next getCount call.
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

    public void setIsTicketOrTask(int isTicketOrTask) {
        this.isTicketOrTask = isTicketOrTask;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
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

    public void setNewUsers(List<String> newUsers) {
        this.newUsers = newUsers;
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

    public void setTat(String tat) {
        this.tat = tat;
    }

    public void setTicketEndTime(String ticketEndTime) {
        this.ticketEndTime = ticketEndTime;
    }

    public void setTicketEscalationLevel(int ticketEscalationLevel) {
        this.ticketEscalationLevel = ticketEscalationLevel;
    }

    /**
     * The value passed here becomes the row's primary key, so it must not be null.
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

    /**
     * Replacing users does not update a count that is already non-zero. getCount keeps returning
     * the earlier size until setCount(0) is called.
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void setWeeksList(List<String> weeksList) {
        this.weeksList = weeksList;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
