/*
 * Holds the values of one app entry: Strings for its name, id, category, description, icons, link,
 * package name, install type and active flag, plus int fields for recording, order, type, action
 * and default status. Everything is read and written through plain accessors. clone copies every
 * field into an independent instance, because the fields are Strings, one Integer or primitives.
 */
package common.db.tables;

public class DBAppsList implements Cloneable {

	/**
	 * _id is the only boxed number here, so it alone can be null; the int fields below always hold
	 * a value.
	 */
	private Integer _id;
	private String appName;
	private String appId;
	private String appCategory;
	private String appDesc;
	private String mobIcon;
	private String webIcon;
	private String appLink;
	private String packageName;
	private String instalType;
	/**
	 * isActive is a String while isRecording below is an int, so the two flags are read and
	 * compared in different ways.
	 */
	private String isActive;
	private int isRecording;
	private int dOrder;
	/**
	 * Preset, so a new instance reports appType 1, actionType 1 and defaultStatus 0 without any
	 * setter call; isRecording and dOrder take the language default of 0.
	 */
	private int appType = 1;
	private int actionType = 1;
	private int defaultStatus = 0;

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public int getActionType() {
		return actionType;
	}

	public String getAppCategory() {
		return appCategory;
	}

	public String getAppDesc() {
		return appDesc;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppLink() {
		return appLink;
	}

	public String getAppName() {
		return appName;
	}

	public int getAppType() {
		return appType;
	}

	public int getDefaultStatus() {
		return defaultStatus;
	}

	public String getInstalType() {
		return instalType;
	}

	public String getIsActive() {
		return isActive;
	}

	public int getIsRecording() {
		return isRecording;
	}

	public String getMobIcon() {
		return mobIcon;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getWebIcon() {
		return webIcon;
	}

	public Integer get_id() {
		return _id;
	}

	public int getdOrder() {
		return dOrder;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public void setAppCategory(String appCategory) {
		this.appCategory = appCategory;
	}

	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppLink(String appLink) {
		this.appLink = appLink;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}

	public void setDefaultStatus(int defaultStatus) {
		this.defaultStatus = defaultStatus;
	}

	public void setInstalType(String instalType) {
		this.instalType = instalType;
	}

	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setIsRecording(int isRecording) {
		this.isRecording = isRecording;
	}

	public void setMobIcon(String mobIcon) {
		this.mobIcon = mobIcon;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setWebIcon(String webIcon) {
		this.webIcon = webIcon;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setdOrder(int dOrder) {
		this.dOrder = dOrder;
	}

}
