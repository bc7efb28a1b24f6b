/*
 * A mutable holder of text values plus three Integer fields (_id, isSyn, isStatus), each read and
 * written through its own getter and setter with no checks, parsing or conversion in between.
 * Callers fill an instance with setters and read it back with getters, in any order. Only isStatus
 * starts with a value; every other field stays null until set. clone returns a field-by-field
 * copy, and because every field is a String or Integer, the copy and the original can be changed
 * independently.
 */
package common.db.tables;

public class CollectionsClientsT implements Cloneable {
    /**
     * Integer rather than int, so it reads null until set_id is called; unboxing it into an int
     * before then throws NullPointerException.
     */
    private Integer _id;
    private String ownerId;
    private String userId;
    private String projectId;
    private String leadId;
    private String leadStageId;
    private String address;
    private String assignedBy;
    /**
     * appointmentDate, lastFollowUpDate and mDate are plain strings with no format enforced, so
     * any ordering or comparison of them depends entirely on what callers store.
     */
    private String appointmentDate;
    /**
     * The underscore carries into the accessors, so callers use getCompany_name and
     * setCompany_name; mobile_number follows the same pattern.
     */
    private String company_name;
    private String name;
    private String status;
    private String designation;
    /**
     * lat and lon are kept as text; nothing here parses or range-checks them, so turning them into
     * numbers is left to the caller.
     */
    private String lat;
    private String lon;
    private String altNumber;
    private String cType;
    private String hTitle;
    private String createdBy;
    private String email;
    private String formId;
    private String leadSource;
    private String lastFollowUpDate;
    private String leadData;
    private String mobile_number;
    private String custType;
    private String refUserId;
    private String mDate;
    /**
     * Null until setIsSyn is called, unlike isStatus below, which has a starting value.
     */
    private Integer isSyn;
    /**
     * The only field with a starting value: every new instance begins with 1 here, and a clone
     * carries whatever value is current.
     */
    private Integer isStatus = 1;
    private String remarks;

    /**
     * Object.clone copies every field reference; since String and Integer values cannot change,
     * later setter calls on the copy leave the original as it was. Implementing Cloneable keeps
     * super.clone from throwing, but callers must still handle the checked exception and cast the
     * Object result.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAddress() {
        return address;
    }

    public String getAltNumber() {
        return altNumber;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAssignedBy() {
        return assignedBy;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCustType() {
        return custType;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getFormId() {
        return formId;
    }

    /**
     * Returns 1 on a fresh instance and returns null only after setIsStatus(null).
     */
    public Integer getIsStatus() {
        return isStatus;
    }

    public Integer getIsSyn() {
        return isSyn;
    }

    public String getLastFollowUpDate() {
        return lastFollowUpDate;
    }

    public String getLat() {
        return lat;
    }

    public String getLeadData() {
        return leadData;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getLeadSource() {
        return leadSource;
    }

    public String getLeadStageId() {
        return leadStageId;
    }

    public String getLon() {
        return lon;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getName() {
        return name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRefUserId() {
        return refUserId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * May return null, since _id has no default.
     */
    public Integer get_id() {
        return _id;
    }

    /**
     * The lower-case letter after get mirrors the field name cType; gethTitle and getmDate, and
     * their setters, follow the same pattern.
     */
    public String getcType() {
        return cType;
    }

    public String gethTitle() {
        return hTitle;
    }

    public String getmDate() {
        return mDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltNumber(String altNumber) {
        this.altNumber = altNumber;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * Accepts null, which replaces the default of 1, so getIsStatus then returns null.
     */
    public void setIsStatus(Integer isStatus) {
        this.isStatus = isStatus;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public void setLastFollowUpDate(String lastFollowUpDate) {
        this.lastFollowUpDate = lastFollowUpDate;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLeadData(String leadData) {
        this.leadData = leadData;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setLeadSource(String leadSource) {
        this.leadSource = leadSource;
    }

    public void setLeadStageId(String leadStageId) {
        this.leadStageId = leadStageId;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRefUserId(String refUserId) {
        this.refUserId = refUserId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public void sethTitle(String hTitle) {
        this.hTitle = hTitle;
    }

    /**
     * Stores the string exactly as given; no date format is checked here.
     */
    public void setmDate(String mDate) {
        this.mDate = mDate;
    }
}
