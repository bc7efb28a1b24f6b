/*
 * Holds one configuration record as a mutable bean identified by ownerId, userId, projectId and
 * appId, with a displayName, a serviceId, an Integer libType and a set of is-prefixed switches.
 * The switches are Strings, not booleans, so their accepted values and any conversion are left to
 * the code that reads them. Only libType has a default, 1; every other field starts null.
 */
package common.db.tables;

public class TrackerConfigurationsT implements Cloneable {

	private Integer _id;
	private String ownerId;
	private String userId;
	private String projectId;
	private String appId;
	private String displayName;
	/**
	 * Set to 1 at construction. Calling setLibType(null) replaces it with null, and unboxing the
	 * result of getLibType then throws NullPointerException.
	 */
	private Integer libType = 1;
	/**
	 * Each is-prefixed field is free-form text with no validation, so null is kept separate from
	 * any stored value.
	 */
	private String isVoiceRecord;
	private String isDialreport;
	private String isSMStrack;
	private String isLogout;
	private String isRecordAll;
	private String isDisposition;
	private String isGPS;
	private String serviceId;

	/**
	 * Makes a field-by-field copy through Object.clone. The fields are immutable Strings and
	 * Integers, so setter changes on the copy do not reach the original.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAppId() {
		return appId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getIsDialreport() {
		return isDialreport;
	}

	public String getIsDisposition() {
		return isDisposition;
	}

	public String getIsGPS() {
		return isGPS;
	}

	public String getIsLogout() {
		return isLogout;
	}

	public String getIsRecordAll() {
		return isRecordAll;
	}

	public String getIsSMStrack() {
		return isSMStrack;
	}

	public String getIsVoiceRecord() {
		return isVoiceRecord;
	}

	public Integer getLibType() {
		return libType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setIsDialreport(String isDialreport) {
		this.isDialreport = isDialreport;
	}

	public void setIsDisposition(String isDisposition) {
		this.isDisposition = isDisposition;
	}

	public void setIsGPS(String isGPS) {
		this.isGPS = isGPS;
	}

	public void setIsLogout(String isLogout) {
		this.isLogout = isLogout;
	}

	public void setIsRecordAll(String isRecordAll) {
		this.isRecordAll = isRecordAll;
	}

	public void setIsSMStrack(String isSMStrack) {
		this.isSMStrack = isSMStrack;
	}

	public void setIsVoiceRecord(String isVoiceRecord) {
		this.isVoiceRecord = isVoiceRecord;
	}

	public void setLibType(Integer libType) {
		this.libType = libType;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
