/*
 * Holds one module's ids, name, icons, users and settings, together with a list of
 * DBDynamicModuleStagesT entries. Several fields have preset defaults. The stage list is created
 * lazily by its getter, so callers can add to it without a null check. clone copies fields
 * shallowly, so once the list exists the copy and the original share the same ArrayList.
 */
package common.db.tables;

import java.util.ArrayList;

public class DBDynamicModuleT implements Cloneable {

	private Integer _id;
	private String moduleId;
	private String appId;
	private String userId;
	private String projectId;
	private String ownerId;

	private String moduleName;
	private String mobIcon;
	private String webIcon;
	private String moduleRefId;
	private String users;
	private String stages;
	/**
	 * A new instance carries status 1, moduleType 0, appType 1 and defaultStatus 0 without any
	 * setter call.
	 */
	private int status = 1;
	private int moduleType = 0;
	private int appType = 1;
	private int defaultStatus = 0;

	private String createdDate;
	/**
	 * Boxed but preset to 0, so isSyn is non-null unless setIsSyn(null) is called.
	 */
	private Integer isSyn = 0;

	/**
	 * Each is-prefixed flag is a String preset to "N", so a fresh instance returns "N" from these
	 * getters rather than null.
	 */
	private String isStages = "N";
	private String isForm = "N";
	private String isChat = "N";
	private String isVideo = "N";
	private String isAutoDialer = "N";
	private String isGps = "N";
	private String isCallRecord = "N";
	private String isMeetingMinutes = "N";
	/**
	 * Null until getModuleStages first runs; the stages and isStages fields are kept separately,
	 * and changing this list does not update them.
	 */
	private ArrayList<DBDynamicModuleStagesT> moduleStages;

	/**
	 * Copies references, not contents. Once the moduleStages list exists, the clone and the
	 * original share it, so adding or removing a stage through either shows in both. If the list
	 * was still null when cloned, each object creates its own list on its first get.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getAppId() {
		return appId;
	}

	public int getAppType() {
		return appType;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public int getDefaultStatus() {
		return defaultStatus;
	}

	public String getIsAutoDialer() {
		return isAutoDialer;
	}

	public String getIsCallRecord() {
		return isCallRecord;
	}

	public String getIsChat() {
		return isChat;
	}

	public String getIsForm() {
		return isForm;
	}

	public String getIsGps() {
		return isGps;
	}

	public String getIsMeetingMinutes() {
		return isMeetingMinutes;
	}

	public String getIsStages() {
		return isStages;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public String getIsVideo() {
		return isVideo;
	}

	public String getMobIcon() {
		return mobIcon;
	}

	public String getModuleId() {
		return moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public String getModuleRefId() {
		return moduleRefId;
	}

	/**
	 * On the first call, creates and stores an empty list, then returns that same live list on
	 * every call, so changes made through the result persist in this object. Example: a new
	 * instance returns size 0; after getModuleStages().add(stage), the next call returns size 1.
	 */
	public ArrayList<DBDynamicModuleStagesT> getModuleStages() {
		if (moduleStages == null) {
			moduleStages = new ArrayList<>();
		}
		return moduleStages;
	}

	public int getModuleType() {
		return moduleType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getStages() {
		return stages;
	}

	public int getStatus() {
		return status;
	}

	public String getUserId() {
		return userId;
	}

	public String getUsers() {
		return users;
	}

	public String getWebIcon() {
		return webIcon;
	}

	public Integer get_id() {
		return _id;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setDefaultStatus(int defaultStatus) {
		this.defaultStatus = defaultStatus;
	}

	public void setIsAutoDialer(String isAutoDialer) {
		this.isAutoDialer = isAutoDialer;
	}

	public void setIsCallRecord(String isCallRecord) {
		this.isCallRecord = isCallRecord;
	}

	public void setIsChat(String isChat) {
		this.isChat = isChat;
	}

	public void setIsForm(String isForm) {
		this.isForm = isForm;
	}

	public void setIsGps(String isGps) {
		this.isGps = isGps;
	}

	public void setIsMeetingMinutes(String isMeetingMinutes) {
		this.isMeetingMinutes = isMeetingMinutes;
	}

	public void setIsStages(String isStages) {
		this.isStages = isStages;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setIsVideo(String isVideo) {
		this.isVideo = isVideo;
	}

	public void setMobIcon(String mobIcon) {
		this.mobIcon = mobIcon;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setModuleRefId(String moduleRefId) {
		this.moduleRefId = moduleRefId;
	}

	/**
	 * Stores the given list itself, not a copy; passing null makes the next getModuleStages call
	 * create a fresh empty list.
	 */
	public void setModuleStages(ArrayList<DBDynamicModuleStagesT> moduleStages) {
		this.moduleStages = moduleStages;
	}

	public void setModuleType(int moduleType) {
		this.moduleType = moduleType;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setStages(String stages) {
		this.stages = stages;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUsers(String users) {
		this.users = users;
	}

	public void setWebIcon(String webIcon) {
		this.webIcon = webIcon;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
