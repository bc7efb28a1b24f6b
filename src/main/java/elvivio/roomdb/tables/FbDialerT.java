/*
 * Room entity stored in the "call_management" table, one row per dialer keyed by the string
 * dialerId. The member list is packed into a column through FbDialerMembersConverter, and
 * serverLatestTime goes through DateConverters. DialerNoteActivity observes a row by id and edits
 * the member entries in place. It then stamps lastUpdateTime, clears serverLatestTime and passes
 * the same object to DialerViewModel.syncDialer. Several numeric-looking values, such as the
 * dialed, pending and total numbers, are kept as Strings. The "Y" flags are also Strings rather
 * than booleans.
 */
package elvivio.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.FbDialerMembersConverter;

import com.google.firebase.firestore.ServerTimestamp;
import com.google.firebase.firestore.Exclude;

import java.util.Date;
import java.util.List;

@Entity(tableName = "call_management")
public class FbDialerT {

    private String createdBy;
    private long createdDate;
    private String dialedNumbers;

    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String dialerId;
    private String dialerName;
    private long lastUpdateTime;
    private String modifiedBy;
    private String ownerId;
    private String pendingNumbers;
    private String projectId;
    private String timeStamp;
    private String totalNumbers;
    private String userId;
    /**
     * String flag defaulting to "Y"; readers compare text, so any other value counts as not set.
     */
    private String normalDialer ="Y";
    /**
     * Same String flag convention as normalDialer, also defaulting to "Y".
     */
    private String isSubFolder ="Y";

    /**
     * The converter is bound to this field only, so the whole member list lives in a single column
     * of the row. Changes to the member objects reach the database only when the entity is written
     * again.
     */
    @TypeConverters(FbDialerMembersConverter.class)
    private List<FbDialerMembersT> dialerList;
    /**
     * User ids tied to the dialer; DialerNoteActivity copies this list into every new follow-up as
     * its dialer users.
     */
    private List<String> users;
    private List<String> mobileNoTo;
    private List<String> individualNoTo;
    private List<String> groupsTo;
    private List<String> hierarchyTo;
    private List<String> hierarchyDAddTo;

    @Exclude
    private boolean isSelected;

    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;

    @Exclude
    private int isRead =1;

    /**
     * Defaults to 1 for a newly built dialer.
     */
    private int status=1;

    /**
     * Nullable numeric id kept apart from the primary key dialerId; it stays null unless set
     * explicitly.
     */
    private Integer _id;

    public String getCreatedBy() {
        return createdBy;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDialedNumbers() {
        return dialedNumbers;
    }

    @NonNull
    public String getDialerId() {
        return dialerId;
    }

    /**
     * Returns the stored list itself, not a copy. DialerNoteActivity changes the member objects it
     * gets from here, then sets a rebuilt list back.
     */
    public List<FbDialerMembersT> getDialerList() {
        return dialerList;
    }

    public String getDialerName() {
        return dialerName;
    }

    public List<String> getGroupsTo() {
        return groupsTo;
    }

    public List<String> getHierarchyDAddTo() {
        return hierarchyDAddTo;
    }

    public List<String> getHierarchyTo() {
        return hierarchyTo;
    }

    public List<String> getIndividualNoTo() {
        return individualNoTo;
    }

    @Exclude
    public int getIsRead() {
        return isRead;
    }

    public String getIsSubFolder() {
        return isSubFolder;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public List<String> getMobileNoTo() {
        return mobileNoTo;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getNormalDialer() {
        return normalDialer;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPendingNumbers() {
        return pendingNumbers;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTotalNumbers() {
        return totalNumbers;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getUsers() {
        return users;
    }

    public Integer get_id() {
        return _id;
    }

    /**
     * Boolean getter named isSelected, paired with setSelected below.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDialedNumbers(String dialedNumbers) {
        this.dialedNumbers = dialedNumbers;
    }

    public void setDialerId(@NonNull String dialerId) {
        this.dialerId = dialerId;
    }

    public void setDialerList(List<FbDialerMembersT> dialerList) {
        this.dialerList = dialerList;
    }

    public void setDialerName(String dialerName) {
        this.dialerName = dialerName;
    }

    public void setGroupsTo(List<String> groupsTo) {
        this.groupsTo = groupsTo;
    }

    public void setHierarchyDAddTo(List<String> hierarchyDAddTo) {
        this.hierarchyDAddTo = hierarchyDAddTo;
    }

    public void setHierarchyTo(List<String> hierarchyTo) {
        this.hierarchyTo = hierarchyTo;
    }

    public void setIndividualNoTo(List<String> individualNoTo) {
        this.individualNoTo = individualNoTo;
    }

    @Exclude
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIsSubFolder(String isSubFolder) {
        this.isSubFolder = isSubFolder;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMobileNoTo(List<String> mobileNoTo) {
        this.mobileNoTo = mobileNoTo;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setNormalDialer(String normalDialer) {
        this.normalDialer = normalDialer;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPendingNumbers(String pendingNumbers) {
        this.pendingNumbers = pendingNumbers;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalNumbers(String totalNumbers) {
        this.totalNumbers = totalNumbers;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
