/*
 * Room entity for the partner_list table whose private fields are reached through getter and
 * setter pairs, which Room uses to read and write each column. partnerId is the primary key and is
 * not generated, so it must be set before an insert. serverLatestTime also carries Firestore's
 * ServerTimestamp annotation and a field-level Date converter. The flags isGeoTag, isSync and
 * isPartner start from fixed defaults that a new object keeps until a setter changes them.
 */
package renbenia.roomdb.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "partner_list")

public class PartnerT {

    /**
     * Caller-supplied key: autoGenerate is false and NonNull makes the column NOT NULL, so
     * inserting an object whose partnerId was never set fails that constraint.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String partnerId;
    private String salesUserId;
    private String labelId;
    private String labelName;
    private String appointmentDate;
    private String designation;
    private String email;
    private String name;
    private String mobileNumber;
    private String altNumber;
    /**
     * Stored as an int and 0 for a newly constructed object.
     */
    private int isGeoTag = 0;
    /**
     * lat and lon are stored as strings; this class does no parsing or range check on them.
     */
    private String lat;
    private String lon;
    private String createdBy;
    private String createdName;
    private String modifiedBy;
    private String modifiedName;
    /**
     * createdDate and lastUpdateTime are plain longs, unlike serverLatestTime which is a Date;
     * their unit is whatever the writer puts in.
     */
    private long createdDate;
    private long lastUpdateTime;
    private String projectId;
    private String address;
    private String status;
    private String companyName;
    private String remarks;
    /**
     * isSync starts at 0 for a newly constructed object.
     */
    private int isSync = 0;
    private String fbPartnerId;
    private String leadSource;
    private String leadStageId;
    /**
     * A String flag, unlike the int flags above, defaulting to "N".
     */
    private String isPartner = "N";
    private String spUserId;
    private String ownerId;
    private String ownerUserId;
    /**
     * SQLite has no list column type, so Room can persist this field only through a type
     * converter.
     */
    private List<String> users;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the flag as stored, "N" unless setIsPartner changed it.
     */
    public String getIsPartner() {
        return isPartner;
    }

    public void setIsPartner(String isPartner) {
        this.isPartner = isPartner;
    }

    /**
     * When this field is null as the object is written to Firestore, ServerTimestamp makes the
     * server fill in its own write time. DateConverters, applied to this field only, turns the
     * Date into a column value for Room.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSpUserId() {
        return spUserId;
    }

    public void setSpUserId(String spUserId) {
        this.spUserId = spUserId;
    }

    public String getLeadSource() {
        return leadSource;
    }

    public void setLeadSource(String leadSource) {
        this.leadSource = leadSource;
    }

    public String getFbPartnerId() {
        return fbPartnerId;
    }

    public void setFbPartnerId(String fbPartnerId) {
        this.fbPartnerId = fbPartnerId;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    /**
     * Marked NonNull to match the primary key column, which Room reads through this getter.
     */
    @NonNull
    public String getPartnerId() {
        return partnerId;
    }

    public String getSalesUserId() {
        return salesUserId;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAltNumber() {
        return altNumber;
    }

    public int getIsGeoTag() {
        return isGeoTag;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedName() {
        return createdName;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedName() {
        return modifiedName;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLeadStageId() {
        return leadStageId;
    }

    public List<String> getUsers() {
        return users;
    }

    /**
     * Needs a non-null id before the object reaches an insert, since the key column rejects null.
     */
    public void setPartnerId(@NonNull String partnerId) {
        this.partnerId = partnerId;
    }

    public void setSalesUserId(String salesUserId) {
        this.salesUserId = salesUserId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setAltNumber(String altNumber) {
        this.altNumber = altNumber;
    }

    public void setIsGeoTag(int isGeoTag) {
        this.isGeoTag = isGeoTag;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedName(String modifiedName) {
        this.modifiedName = modifiedName;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setLeadStageId(String leadStageId) {
        this.leadStageId = leadStageId;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }


}
