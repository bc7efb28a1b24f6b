/*
 * Holds one activity record as a mutable bean with owner, project and user ids, app name, id and
 * version fields, OS type, creation date, activity type, and permission and device-info text.
 * Unlike the other table classes, _id and isSync are primitive ints, so they are never null and
 * read as 0 until set.
 */
package common.db.tables;

public class UserLiveActionsT implements Cloneable {
	/**
	 * Because this is an int rather than an Integer, an unset _id looks the same as an explicit 0.
	 */
	private int _id;
	/**
	 * Explicitly set to 0, which is also the int default. setIsSync takes an int, so null cannot
	 * be stored.
	 */
	private int isSync = 0;
	private String ownerId;
	private String projectId;
	private String userId;
	private String appName;
	private String applicationId;
	private String osType;
	private String createdDate;
	private String activityType;
	private String appVerCode;
	private String appVerName;
	/**
	 * userPermissions and userDeviceInfo are each a single String; callers set and read any
	 * structure inside them.
	 */
	private String userPermissions;
	private String userDeviceInfo;

	/**
	 * Makes a copy through Object.clone. The ints are copied by value and the Strings are
	 * immutable.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getActivityType() {
		return activityType;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppVerCode() {
		return appVerCode;
	}

	public String getAppVerName() {
		return appVerName;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public int getIsSync() {
		return isSync;
	}

	public String getOsType() {
		return osType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getUserDeviceInfo() {
		return userDeviceInfo;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserPermissions() {
		return userPermissions;
	}

	public int get_id() {
		return _id;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVerCode(String appVerCode) {
		this.appVerCode = appVerCode;
	}

	public void setAppVerName(String appVerName) {
		this.appVerName = appVerName;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setIsSync(int isSync) {
		this.isSync = isSync;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setUserDeviceInfo(String userDeviceInfo) {
		this.userDeviceInfo = userDeviceInfo;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserPermissions(String userPermissions) {
		this.userPermissions = userPermissions;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
