/*
 * Maps one row of the dynamic_module_generator table. A row holds a module with owner, project and
 * user ids, a user list, an int status and type, a set of string flags that default to "N",
 * timestamps and a list of stage objects. Room reads and writes the private fields through the
 * public getter and setter pairs, and type converters store the list and Date fields as single
 * columns.
 */
package common.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.ContactGroupStagesConverter;

@Entity(tableName = "dynamic_module_generator")
public class DynamicModuleT {

    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String moduleId;
    private String moduleRefId;
    private String moduleName;
    private String ownerId;
    private String projectId;
    private String userId;
    /**
     * Has no field-level converter, so Room must store it through one of the converters registered
     * on CommonRoomDBManager.
     */
    private List<String> users;
    private int status = 1;
    private int moduleType = 0;
    private long createdDate, lastUpdateTime;

    /**
     * Each flag is stored exactly as given. The setters accept any string, so nothing here limits
     * the values to "N" or to any fixed set.
     */
    private String isAutoDialer = "N";
    private String isChat = "N";
    private String isForm = "N";
    private String isVideo = "N";
    private String isCallRecord = "N";
    private String isGps = "N";
    private String isMeetingMinutes = "N";
    private String isStages = "N";

    /**
     * The Firestore annotation fills a null value with the server's time when the object is
     * written to Firestore. Room ignores the annotation and stores the Date through
     * DateConverters.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    @TypeConverters(ContactGroupStagesConverter.class)
    private List<ContactGroupStagesT> moduleStages;

    public long getCreatedDate() {
        return createdDate;
    }

    public String getIsAutoDialer() {
        return isAutoDialer;
    }

    public String getIsCallRecord() {
        return isCallRecord;
    }

    public String getIsChat() {
        return isChat;
    }

    public String getIsForm() {
        return isForm;
    }

    public String getIsGps() {
        return isGps;
    }

    public String getIsMeetingMinutes() {
        return isMeetingMinutes;
    }

    public String getIsStages() {
        return isStages;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @NonNull
    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleRefId() {
        return moduleRefId;
    }

    public List<ContactGroupStagesT> getModuleStages() {
        // Creates and keeps an empty list on first access, so callers never get null and can add
        // stages directly. After this call the field is non-null, so a later save stores an empty
        // list rather than null. PelneVexGroupsT.getGroupStages has no such guard.
        if(moduleStages == null) moduleStages = new ArrayList<>();
        return moduleStages;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getProjectId() {
        return projectId;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setIsAutoDialer(String isAutoDialer) {
        this.isAutoDialer = isAutoDialer;
    }

    public void setIsCallRecord(String isCallRecord) {
        this.isCallRecord = isCallRecord;
    }

    public void setIsChat(String isChat) {
        this.isChat = isChat;
    }

    public void setIsForm(String isForm) {
        this.isForm = isForm;
    }

    public void setIsGps(String isGps) {
        this.isGps = isGps;
    }

    public void setIsMeetingMinutes(String isMeetingMinutes) {
        this.isMeetingMinutes = isMeetingMinutes;
    }

    public void setIsStages(String isStages) {
        this.isStages = isStages;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setModuleId(@NonNull String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleRefId(String moduleRefId) {
        this.moduleRefId = moduleRefId;
    }

    public void setModuleStages(List<ContactGroupStagesT> moduleStages) {
        this.moduleStages = moduleStages;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
