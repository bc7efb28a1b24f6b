/*
 * Room entity for the "asset_gps" table, one row per asset with its location readings,
 * identifiers, project, type, creation and modification details, and notification status. Rows are
 * keyed by a caller-supplied assetId, since autoGenerate is false. Most fields are public, but
 * _id, distance, appType and commonAsset are private and reached only through accessors. The boxed
 * Integer and Double fields can be null, while the primitive long fields default to 0.
 * serverLatestTime uses Firestore's @ServerTimestamp, so a null value is filled in with server
 * time on a Firestore write, and DateConverters maps it to a Room column.
 */
package attendance.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "asset_gps")
public class EltaBexT {
    /**
     * Boxed Integer, so it is null until set; it is not the primary key.
     */
    private Integer _id;
    /**
     * The caller must set this before insert; two assets given the same id refer to one row.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String assetId;

    private Double distance;
    public String assetHirec;
    public String assetName;
    public String assetNote;
    public String assetTime;
    public String assetType;
    public String assetTypeId;
    public String assetUserId;
    public String createdBy;
    /**
     * Latitude and longitude are strings, so distance work needs parsing first.
     */
    public String lat;
    public String macId;
    public String modifiedBy;
    public String nfcId;
    public String status;
    public String userId;
    public String accuracy;
    public String lon;
    public String assetAddress;
    public String provider;
    public String publicIp;
    public String docId;
    public String projectId;
    /**
     * Stored as free text; this class defines no allowed values.
     */
    public String notificationstatus;
    public String type;
    public String ownerId;
    /**
     * A primitive long defaulting to 0, so an unset creation time reads as 0.
     */
    public long createdDate;
    public String createdName;
    /**
     * Boxed Integer, unlike the int appType in AttendancePunchListT, so it can be null here.
     */
    private Integer appType;
    public long lastUpdateTime;
    /**
     * Every new object starts with "Y" until setCommonAsset changes it.
     */
    private String commonAsset = "Y";
    /**
     * Public and also settable through setUsers, which keeps the given list reference.
     */
    public List<String> users;
    /**
     * While null, Firestore writes server time in its place; a value set by the caller is kept.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    public Date serverLatestTime;
    /**
     * A separate identifier from assetId and docId; this class does not tie them together.
     */
    public String fbAssetId;

    public String getAccuracy() {
        return accuracy;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException.
     */
    public Integer getAppType() {
        return appType;
    }

    public String getAssetAddress() {
        return assetAddress;
    }

    public String getAssetHirec() {
        return assetHirec;
    }

    @NonNull
    public String getAssetId() {
        return assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssetNote() {
        return assetNote;
    }

    public String getAssetTime() {
        return assetTime;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getAssetTypeId() {
        return assetTypeId;
    }

    public String getAssetUserId() {
        return assetUserId;
    }

    /**
     * Returns "Y" for a fresh object unless the setter replaced it, and can return null after
     * setCommonAsset(null).
     */
    public String getCommonAsset() {
        return commonAsset;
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

    /**
     * Null until setDistance is called; unboxing it to a double then throws NullPointerException.
     */
    public Double getDistance() {
        return distance;
    }

    public String getDocId() {
        return docId;
    }

    public String getFbAssetId() {
        return fbAssetId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getMacId() {
        return macId;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getNfcId() {
        return nfcId;
    }

    public String getNotificationstatus() {
        return notificationstatus;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProvider() {
        return provider;
    }

    public String getPublicIp() {
        return publicIp;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getUsers() {
        return users;
    }

    /**
     * Null until set, so callers expecting an int must check first.
     */
    public Integer get_id() {
        return _id;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setAssetAddress(String assetAddress) {
        this.assetAddress = assetAddress;
    }

    public void setAssetHirec(String assetHirec) {
        this.assetHirec = assetHirec;
    }

    /**
     * Changing this on a loaded asset makes it address a different primary key.
     */
    public void setAssetId(@NonNull String assetId) {
        this.assetId = assetId;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public void setAssetNote(String assetNote) {
        this.assetNote = assetNote;
    }

    public void setAssetTime(String assetTime) {
        this.assetTime = assetTime;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void setAssetTypeId(String assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public void setAssetUserId(String assetUserId) {
        this.assetUserId = assetUserId;
    }

    /**
     * Accepts any string, including null, which replaces the "Y" default.
     */
    public void setCommonAsset(String commonAsset) {
        this.commonAsset = commonAsset;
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

    /**
     * Null is allowed and leaves the distance unset.
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setFbAssetId(String fbAssetId) {
        this.fbAssetId = fbAssetId;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setNfcId(String nfcId) {
        this.nfcId = nfcId;
    }

    public void setNotificationstatus(String notificationstatus) {
        this.notificationstatus = notificationstatus;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPublicIp(String publicIp) {
        this.publicIp = publicIp;
    }

    /**
     * Setting a value here stops Firestore from substituting server time on write.
     */
    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The list is stored by reference, so caller changes show up in this object.
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
