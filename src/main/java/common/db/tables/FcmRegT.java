/*
 * Holds one registration record as mutable fields with getters and setters. osType and pushType
 * start at 1, while every other field starts null.
 */
package common.db.tables;

public class FcmRegT implements Cloneable {

	private String deviceId;
	private Integer isSyn;
	private String ownerId;
	private String projectId;
	private String userId;
	/**
	 * Both defaults apply to every new instance, so a record built without setOsType or
	 * setPushType reports 1 for each. Passing null to either setter replaces the default with
	 * null.
	 */
	private Integer osType = 1;
	private Integer pushType = 1;
	private Integer _id;

	public FcmRegT() {
		super();
	}

	/**
	 * Makes a shallow copy with Object.clone; every field is a String or a boxed Integer, so the
	 * copy shares no mutable state with its source.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getDeviceId() {
		return deviceId;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public Integer getOsType() {
		return osType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getProjectId() {
		return projectId;
	}

	public Integer getPushType() {
		return pushType;
	}

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setOsType(Integer osType) {
		this.osType = osType;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setPushType(Integer pushType) {
		this.pushType = pushType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
