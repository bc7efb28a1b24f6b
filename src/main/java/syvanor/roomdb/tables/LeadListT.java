/*
 * Describes one lead both as a Room row in the syvanor_list table and as a Firestore document,
 * with a plain getter and setter for every field. Room keys each row by leadId, which is not
 * generated, so callers must set it. Firestore annotations decide what syncs: isRead is excluded
 * from Firestore, and serverLatestTime is filled in by the server. Several int and string fields
 * start with defaults that stand until a setter, a Room read or the Firestore mapper replaces
 * them. The contact list is kept as one column through LeadContactConverter.
 */
package syvanor.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.LeadContactConverter;

@Entity(tableName = "syvanor_list")
public class LeadListT {

    /**
     * _id is a nullable Integer with no Room annotation, so it is an ordinary column and plays no
     * part in the key; a null value is stored as NULL.
     */
    private Integer _id;

    @Exclude
    private boolean isSelected;

    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String leadId;

    private String name;

    private String companyName;

    private String address;

    private String accuracy;

    /**
     * As a primitive long, this reads as 0 until set and never stores null; the same holds for
     * createdDate and every primitive int field below.
     */
    private long lastUpdateTime;

    /**
     * isRead starts at 1 and Firestore never maps it, so a lead built by the Firestore mapper
     * keeps 1 until setIsRead is called. Room still stores it, and reading a row replaces the 1
     * with the stored value.
     */
    @Exclude
    private int isRead = 1;

    /**
     * lat and lon are kept as strings, so any numeric use must parse them first and handle null or
     * text that is not a number.
     */
    private String lat;

    private String lon;

    private String ownerId;

    private String ownerUserId;

    private String leadData;

    private String applicationId;

    private String parentId;

    private String parentName;

    private String leadStageId;

    private int estStartLicences;

    private int potential_users;

    @ServerTimestamp
    @TypeConverters({DateConverters.class})
    private Date serverLatestTime;

    /**
     * createdDate is a long, while followupDate, appointmentDate, expectStageDate and
     * promiseToPayDate are strings, so comparing them needs parsing first.
     */
    private long createdDate;

    private int expcBillingStartTime;


    private String leadPriority;

    private String leadSource;

    private double distance;

    private String designation;

    private String mobileNumber;

    private String poolCreator;

    /**
     * LeadContactConverter applies to this field only and turns the whole list into one column
     * value and back.
     */
    @TypeConverters(LeadContactConverter.class)
    private List<LeadContactInfoT> leadContacts;

    /**
     * No converter is declared on users, so Room needs a List<String> converter registered
     * elsewhere, as with taskDate in LorlaNoReportT.
     */
    private List<String> users;

    private String altNumber;

    private String remarks;

    private String email;

    private String createdBy;

    private String modifiedBy;

    private String modifiedName;

    private String createdName;

    private String leadScore;

    private String followupDate;

    private String appointmentDate;

    private String fbLeadId;

    private String solutionsOffered;

    private String projectId;

    private String customDesc;

    private String epiID;

    private String promiseToPayAmt;

    private String promiseToPayDate;

    private String managementRemarks;

    private String status;

    private int leadType;

    private String labelId;

    private String labelName;

    /**
     * pcvcStatus, merStatus, isSync, stageApproved and isGeoTag start at 0, custType at 1 and
     * isCustomer at "N". These only seed a new object: a Room read, or a Firestore read that
     * carries the field, overwrites them.
     */
    private int pcvcStatus = 0;

    private String pcvcSummary;

    private int merStatus = 0;

    private String merSummary;

    private int custType = 1;

    private String expectStageDate;

    private String expectStage;

    private int isSync = 0;

    /**
     * amount is an int, so it cannot hold values past 2,147,483,647; projectPrice, unitPrice and
     * promiseToPayAmt are strings and are not checked as numbers.
     */
    private int amount;

    private String companyType;

    private int customsTimeline;

    private String projectPrice;

    private String probabilityClosure;

    private int stageApproved = 0;

    /**
     * isCustomer is a string flag, not a boolean, so checks must compare its text with equals, for
     * example against "N", rather than with ==.
     */
    private String isCustomer = "N";

    /**
     * fileName, remoteFile and localFile are three separate strings, and nothing in this class
     * keeps them consistent with one another or with fileType.
     */
    private String fileName;

    private String remoteFile;

    private String localFile;

    private int fileType;

    private String unitPrice;

    private int isGeoTag = 0;

    private String prospectId;

    private String urgency;

    /**
     * leadScoreAvg is a separate string from leadScore, and nothing here derives one from the
     * other.
     */
    private String leadScoreAvg;

    private String policyId;

    private String mssg;

    private String provider;

    public String getAccuracy() {
        return accuracy;
    }

    public String getAddress() {
        return address;
    }

    public String getAltNumber() {
        return altNumber;
    }

    public int getAmount() {
        return amount;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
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

    public int getCustType() {
        return custType;
    }

    public String getCustomDesc() {
        return customDesc;
    }

    public int getCustomsTimeline() {
        return customsTimeline;
    }

    public String getDesignation() {
        return designation;
    }

    public double getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public String getEpiID() {
        return epiID;
    }

    public int getEstStartLicences() {
        return estStartLicences;
    }

    public int getExpcBillingStartTime() {
        return expcBillingStartTime;
    }

    public String getExpectStage() {
        return expectStage;
    }

    public String getExpectStageDate() {
        return expectStageDate;
    }

    public String getFbLeadId() {
        return fbLeadId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFollowupDate() {
        return followupDate;
    }

    public String getIsCustomer() {
        return isCustomer;
    }

    public int getIsGeoTag() {
        return isGeoTag;
    }

    @Exclude
    public int getIsRead() {
        return isRead;
    }

    public int getIsSync() {
        return isSync;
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

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this lead
     * and in the next save.
     */
    public List<LeadContactInfoT> getLeadContacts() {
        return leadContacts;
    }

    public String getLeadData() {
        return leadData;
    }

    /**
     * On a loaded lead this holds the key column's value; on a new object it stays null until
     * setLeadId is called, despite the annotation.
     */
    public @NonNull
    String getLeadId() {
        return leadId;
    }

    public String getLeadPriority() {
        return leadPriority;
    }

    public String getLeadScore() {
        return leadScore;
    }

    public String getLeadScoreAvg() {
        return leadScoreAvg;
    }

    public String getLeadSource() {
        return leadSource;
    }

    public String getLeadStageId() {
        return leadStageId;
    }

    public int getLeadType() {
        return leadType;
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getLon() {
        return lon;
    }

    public String getManagementRemarks() {
        return managementRemarks;
    }

    public int getMerStatus() {
        return merStatus;
    }

    public String getMerSummary() {
        return merSummary;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModifiedBy() {
        return modifiedBy;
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

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public int getPcvcStatus() {
        return pcvcStatus;
    }

    public String getPcvcSummary() {
        return pcvcSummary;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getPoolCreator() {
        return poolCreator;
    }

    public int getPotential_users() {
        return potential_users;
    }

    public String getProbabilityClosure() {
        return probabilityClosure;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public String getPromiseToPayAmt() {
        return promiseToPayAmt;
    }

    public String getPromiseToPayDate() {
        return promiseToPayDate;
    }

    public String getProspectId() {
        return prospectId;
    }

    public String getProvider() {
        return provider;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemoteFile() {
        return remoteFile;
    }

    /**
     * Stays null on a new object until set or read back. After a Firestore read it holds whatever
     * time the document carries, and after a Room read it holds what DateConverters gives back.
     */
    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public String getSolutionsOffered() {
        return solutionsOffered;
    }

    public int getStageApproved() {
        return stageApproved;
    }

    public String getStatus() {
        return status;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUrgency() {
        return urgency;
    }

    public List<String> getUsers() {
        return users;
    }

    public Integer get_id() {
        return _id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltNumber(String altNumber) {
        this.altNumber = altNumber;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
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

    public void setCustType(int custType) {
        this.custType = custType;
    }

    public void setCustomDesc(String customDesc) {
        this.customDesc = customDesc;
    }

    public void setCustomsTimeline(int customsTimeline) {
        this.customsTimeline = customsTimeline;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEpiID(String epiID) {
        this.epiID = epiID;
    }

    public void setEstStartLicences(int estStartLicences) {
        this.estStartLicences = estStartLicences;
    }

    public void setExpcBillingStartTime(int expcBillingStartTime) {
        this.expcBillingStartTime = expcBillingStartTime;
    }

    public void setExpectStage(String expectStage) {
        this.expectStage = expectStage;
    }

    public void setExpectStageDate(String expectStageDate) {
        this.expectStageDate = expectStageDate;
    }

    public void setFbLeadId(String fbLeadId) {
        this.fbLeadId = fbLeadId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFollowupDate(String followupDate) {
        this.followupDate = followupDate;
    }

    public void setIsCustomer(String isCustomer) {
        this.isCustomer = isCustomer;
    }

    public void setIsGeoTag(int isGeoTag) {
        this.isGeoTag = isGeoTag;
    }

    @Exclude
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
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

    public void setLeadContacts(List<LeadContactInfoT> leadContacts) {
        this.leadContacts = leadContacts;
    }

    public void setLeadData(String leadData) {
        this.leadData = leadData;
    }

    /**
     * Because leadId is the key, saving the object after changing it addresses a different row
     * rather than renaming the old one.
     */
    public void setLeadId(@NonNull String leadId) {
        this.leadId = leadId;
    }

    public void setLeadPriority(String leadPriority) {
        this.leadPriority = leadPriority;
    }

    public void setLeadScore(String leadScore) {
        this.leadScore = leadScore;
    }

    public void setLeadScoreAvg(String leadScoreAvg) {
        this.leadScoreAvg = leadScoreAvg;
    }

    public void setLeadSource(String leadSource) {
        this.leadSource = leadSource;
    }

    public void setLeadStageId(String leadStageId) {
        this.leadStageId = leadStageId;
    }

    public void setLeadType(int leadType) {
        this.leadType = leadType;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setManagementRemarks(String managementRemarks) {
        this.managementRemarks = managementRemarks;
    }

    public void setMerStatus(int merStatus) {
        this.merStatus = merStatus;
    }

    public void setMerSummary(String merSummary) {
        this.merSummary = merSummary;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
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

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPcvcStatus(int pcvcStatus) {
        this.pcvcStatus = pcvcStatus;
    }

    public void setPcvcSummary(String pcvcSummary) {
        this.pcvcSummary = pcvcSummary;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setPoolCreator(String poolCreator) {
        this.poolCreator = poolCreator;
    }

    public void setPotential_users(int potential_users) {
        this.potential_users = potential_users;
    }

    public void setProbabilityClosure(String probabilityClosure) {
        this.probabilityClosure = probabilityClosure;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public void setPromiseToPayAmt(String promiseToPayAmt) {
        this.promiseToPayAmt = promiseToPayAmt;
    }

    public void setPromiseToPayDate(String promiseToPayDate) {
        this.promiseToPayDate = promiseToPayDate;
    }

    public void setProspectId(String prospectId) {
        this.prospectId = prospectId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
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

    /**
     * A non-null date set here is written to Firestore as it is; the server fills in its own time
     * only when the field is null at the write.
     */
    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setSolutionsOffered(String solutionsOffered) {
        this.solutionsOffered = solutionsOffered;
    }

    public void setStageApproved(int stageApproved) {
        this.stageApproved = stageApproved;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    /**
     * Stores the given list itself, so later changes to it by the caller show up in this lead.
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }

    /**
     * Changing _id does not change which row the lead maps to, since Room keys rows by leadId.
     */
    public void set_id(Integer _id) {
        this._id = _id;
    }
}
