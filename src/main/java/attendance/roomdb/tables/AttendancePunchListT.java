/*
 * Room entity for the "attendance_punching" table, one row per attendance punch. A row records the
 * asset punched against, location readings, network and tag identifiers, the user and owner,
 * times, and who modified it last. Rows are keyed by a caller-supplied attendanceId string, since
 * autoGenerate is false. Room reads and writes the private fields through the getters and setters,
 * while users is also public. serverLatestTime carries Firestore's @ServerTimestamp, so a null
 * value is filled in with server time when the object is written to Firestore, and DateConverters
 * maps it to a Room column.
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

@Entity(tableName = "attendance_punching")
public class AttendancePunchListT {

    /**
     * Not the primary key; as an int it is 0 until set.
     */
    private int _id;

    /**
     * The caller must set this before insert; rows are matched by this value, and two punches
     * given the same id refer to one row.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String attendanceId;//attendance row id
    private String assertName;
    private String assertId;
    private String status;
    private String assertTypeId;
    private String assetUserId;
    private String assertTime;
    /**
     * Latitude, accuracy and longitude are kept as strings, so any numeric use needs parsing and
     * can fail on empty or malformed text.
     */
    private String lat;
    private String accuracy;
    private String lon;
    private String assertAddress;
    private String provider;
    private String publicIp;
    private String userId;
    private String assertType;
    private String macId;
    private String nfcId;
    private String ownerId;
    private String logoutTime;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int appType;
    private String remarks;
    /**
     * A primitive long defaulting to 0; only the setter changes it.
     */
    private long lastUpdateTime;
    /**
     * Stored as text, not a boolean, so callers compare string values.
     */
    private String isComp;
    /**
     * Public and settable directly, unlike the other fields; the setter keeps the list reference
     * it is given.
     */
    public List<String> users;
    /**
     * While null, Firestore substitutes the server's time on write; once set, the given value is
     * kept.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    /**
     * Kept separately from attendanceId, so the Room key and this value are not linked by this
     * class.
     */
    private String fbAttendanceId;
    private String modifiedDate;
    private String modifiedName;
    private String modifiedBy;

    public String getAccuracy() {
        return accuracy;
    }

    public int getAppType() {
        return appType;
    }

    public String getAssertAddress() {
        return assertAddress;
    }

    public String getAssertId() {
        return assertId;
    }

    public String getAssertName() {
        return assertName;
    }

    public String getAssertTime() {
        return assertTime;
    }

    public String getAssertType() {
        return assertType;
    }

    public String getAssertTypeId() {
        return assertTypeId;
    }

    public String getAssetUserId() {
        return assetUserId;
    }

    @NonNull
    public String getAttendanceId() {
        return attendanceId;
    }

    public String getFbAttendanceId() {
        return fbAttendanceId;
    }

    public String getIsComp() {
        return isComp;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLogoutTime() {
        return logoutTime;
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

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public String getNfcId() {
        return nfcId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getProvider() {
        return provider;
    }

    public String getPublicIp() {
        return publicIp;
    }

    public String getRemarks() {
        return remarks;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getUsers() {
        return users;
    }

    /**
     * 0 unless set, since the field is a primitive int.
     */
    public int get_id() {
        return _id;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAssertAddress(String assertAddress) {
        this.assertAddress = assertAddress;
    }

    public void setAssertId(String assertId) {
        this.assertId = assertId;
    }

    public void setAssertName(String assertName) {
        this.assertName = assertName;
    }

    public void setAssertTime(String assertTime) {
        this.assertTime = assertTime;
    }

    public void setAssertType(String assertType) {
        this.assertType = assertType;
    }

    public void setAssertTypeId(String assertTypeId) {
        this.assertTypeId = assertTypeId;
    }

    public void setAssetUserId(String assetUserId) {
        this.assetUserId = assetUserId;
    }

    /**
     * Changing this on a loaded row makes it address a different primary key.
     */
    public void setAttendanceId(@NonNull String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public void setFbAttendanceId(String fbAttendanceId) {
        this.fbAttendanceId = fbAttendanceId;
    }

    public void setIsComp(String isComp) {
        this.isComp = isComp;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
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

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public void setNfcId(String nfcId) {
        this.nfcId = nfcId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPublicIp(String publicIp) {
        this.publicIp = publicIp;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * A non-null value here stops Firestore from substituting server time on the next write.
     */
    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The list is stored by reference, so later changes by the caller show up in this object.
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
