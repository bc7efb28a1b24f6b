/*
 * Carries one lead's data as plain fields with a getter and setter for each, and no checks,
 * parsing or derived values. A new instance starts with isSyn and isStatus at 1 and every other
 * field null, so code that builds a lead through the setters only touches those two flags when it
 * wants a value other than 1. clone gives a shallow field copy, which lets a caller make an edited
 * variant without changing the original.
 */
package common.db.tables;

public class LeadT implements Cloneable {

	/**
	 * Coordinates, dates and phone numbers are all held as Strings, so nothing here checks their
	 * format; any numeric or date handling is left to the caller.
	 */
	private String address, altNumber, appointmentDate, company_name,mobile_number,
			createdBy, email, lastFollowUp, lastFollowUpDate, lat, leadData,
			leadId, leadSource, leadStageId, lon, name, userId,ownerId, cUserId, projectId;
	
	/**
	 * cDate and mDate have no default, unlike the two flags below.
	 */
	private String cDate,mDate;
			
	/**
	 * Stays null until set_id is called, so a freshly built lead has no _id.
	 */
	private Integer _id;
	/**
	 * Starts at 1 on every new instance; setIsSyn can still replace it with null or any other
	 * value.
	 */
	private Integer isSyn = 1;
	/**
	 * Has the same default of 1 as isSyn, and setIsStatus can overwrite it in the same way.
	 */
	private Integer isStatus = 1;


	/**
	 * The copy points at the same String and Integer objects, but because those types cannot be
	 * changed, a setter on either instance only reassigns that instance's field.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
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

	public String getCreatedBy() {
		return createdBy;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Returns 1 unless setIsStatus has run, because of the field initialiser.
	 */
	public Integer getIsStatus() {
		return isStatus;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public String getLastFollowUp() {
		return lastFollowUp;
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

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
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

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIsStatus(Integer isStatus) {
		this.isStatus = isStatus;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setLastFollowUp(String lastFollowUp) {
		this.lastFollowUp = lastFollowUp;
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

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public String getcUserId() {
		return cUserId;
	}

	public void setcUserId(String cUserId) {
		this.cUserId = cUserId;
	}

	public String getcDate() {
		return cDate;
	}

	public void setcDate(String cDate) {
		this.cDate = cDate;
	}

	public String getmDate() {
		return mDate;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

	
}
