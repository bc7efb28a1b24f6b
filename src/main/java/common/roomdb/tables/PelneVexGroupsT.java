/*
 * Maps one row of the contact_group_mgmt_list table: a named group with owner, project and user
 * ids, a user list, a list of contact objects, a list of stage objects, counters, flags and
 * timestamps. The converters named on the two object-list fields store each list in a single
 * column, and DateConverters stores the date. Room reaches every field through the getter and
 * setter pairs.
 */
package common.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import syvanor.roomdb.tables.LeadContactInfoT;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;
import taskmanager.roomdb.converters.ContactGroupStagesConverter;

@Entity(tableName = "contact_group_mgmt_list")
public class PelneVexGroupsT {

    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String grpContactId;
    private String grpName;
    private String ownerId;
    private String projectId;
    private String userId;
    private List<String> users;
    /**
     * Stored in one column by LeadContactConverter. On an object whose list was never set, the
     * getter returns null, so callers must check before iterating.
     */
    @TypeConverters(LeadContactConverter.class)
    private List<LeadContactInfoT> groupContacts;
    private int status = 1;
    /**
     * Kept in its own column. Nothing in this class updates it when groupContacts changes, so
     * whoever edits the contacts must keep the count matching.
     */
    private int totalCount = 0;
    private int isChatOrContactGroup = 0;
    private long createdDate, lastUpdateTime;
    /**
     * Like status and isChatOrContactGroup, this is a plain int that the setter stores without any
     * check. Its initial 0 applies only to new objects before they are saved.
     */
    private int isSync = 0;
    /**
     * The Firestore annotation fills a null value with the server time on a Firestore write. Room
     * stores the Date through DateConverters.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    @TypeConverters(ContactGroupStagesConverter.class)
    private List<ContactGroupStagesT> groupStages;

    public long getCreatedDate() {
        return createdDate;
    }

    public List<LeadContactInfoT> getGroupContacts() {
        return groupContacts;
    }

    /**
     * Unlike DynamicModuleT.getModuleStages, returns null when no stages were set.
     */
    public List<ContactGroupStagesT> getGroupStages() {
        return groupStages;
    }

    @NonNull
    public String getGrpContactId() {
        return grpContactId;
    }

    public String getGrpName() {
        return grpName;
    }

    public int getIsChatOrContactGroup() {
        return isChatOrContactGroup;
    }

    public int getIsSync() {
        return isSync;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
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

    public int getTotalCount() {
        return totalCount;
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

    public void setGroupContacts(List<LeadContactInfoT> groupContacts) {
        this.groupContacts = groupContacts;
    }

    public void setGroupStages(List<ContactGroupStagesT> groupStages) {
        this.groupStages = groupStages;
    }

    public void setGrpContactId(@NonNull String grpContactId) {
        this.grpContactId = grpContactId;
    }

    public void setGrpName(String grpName) {
        this.grpName = grpName;
    }

    public void setIsChatOrContactGroup(int isChatOrContactGroup) {
        this.isChatOrContactGroup = isChatOrContactGroup;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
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

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
