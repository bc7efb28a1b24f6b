/*
 * Maps one row of the Room table "configurations", keyed by confId and holding four status strings
 * plus owner, user and timestamp fields. Room reads and writes each column through the getter and
 * setter pairs because every field is private. serverLatestTime also carries Firestore's
 * @ServerTimestamp, so the same class can be written to Firestore.
 */
package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName="configurations")
public class ConfigurationsT {
    private String addNumberStatus;
    private String contactStatus;
    private String groupCreateStatus;
    private String hierarchyStatus;
    /**
     * confId is the primary key and is never generated, so the caller must set a non-null value
     * before the row is inserted.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String confId;
    /**
     * This is a boxed Long, so the column can hold null when the value was never set.
     */
    private Long lastUpdateTime;
    private String ownerId;
    @TypeConverters(DateConverters.class)
    @ServerTimestamp
    private Date serverLatestTime;
    private String userId;

    public String getAddNumberStatus() {
        return addNumberStatus;
    }

    @NonNull
    public String getConfId() {
        return confId;
    }

    public String getContactStatus() {
        return contactStatus;
    }

    public String getGroupCreateStatus() {
        return groupCreateStatus;
    }

    public String getHierarchyStatus() {
        return hierarchyStatus;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setAddNumberStatus(String addNumberStatus) {
        this.addNumberStatus = addNumberStatus;
    }

    public void setConfId(@NonNull String confId) {
        this.confId = confId;
    }

    public void setContactStatus(String contactStatus) {
        this.contactStatus = contactStatus;
    }

    public void setGroupCreateStatus(String groupCreateStatus) {
        this.groupCreateStatus = groupCreateStatus;
    }

    public void setHierarchyStatus(String hierarchyStatus) {
        this.hierarchyStatus = hierarchyStatus;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
