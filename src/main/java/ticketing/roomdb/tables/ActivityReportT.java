/*
 * Defines the Room entity for the activity_report table, one row per activity record keyed by a
 * refId string that the caller supplies. Room reads and writes each column through the getter and
 * setter pairs, and no value is checked or derived here, so every field is stored exactly as it
 * was set.
 */
package ticketing.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "activity_report")
public class ActivityReportT {

    /**
     * The key is not generated, so refId must be set before the row is inserted; the NonNull mark
     * gives the column a NOT NULL constraint, so an insert with refId still unset fails.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String refId;
    /**
     * Stored as a bare int with no range check; a field that is never set reads back as 0.
     */
    private int activityType;
    private String status;
    /**
     * Both timestamps are raw longs with no unit or conversion applied here; one that is never set
     * reads back as 0.
     */
    private long lastUpdateTime;
    private long createdDate;
    private String appVerName;
    private String userId;
    private String projectId;
    private String ownerId;
    private String appVerCode;
    private String description;
    private String deviceInfo;

    public int getActivityType() {
        return activityType;
    }

    public String getAppVerCode() {
        return appVerCode;
    }

    public String getAppVerName() {
        return appVerName;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceInfo() {
        return deviceInfo;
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

    @NonNull
    public String getRefId() {
        return refId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAppVerCode(String appVerCode) {
        this.appVerCode = appVerCode;
    }

    public void setAppVerName(String appVerName) {
        this.appVerName = appVerName;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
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

    /**
     * Kept NonNull to match the key column, so a null here breaks the constraint that the insert
     * depends on.
     */
    public void setRefId(@NonNull String refId) {
        this.refId = refId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
