/*
 * Holds one set of values as private fields, each read and written only through its own getter and
 * setter. No field is validated, derived from another or linked to another. Callers create it with
 * the implicit no-argument constructor, fill the fields they need in any order and read them back,
 * and every field stays null until set. clone gives a field-by-field copy, and since every field
 * is an immutable String or Integer, the copy and the original can then be changed independently.
 */
package common.db.tables;

/**
 * Implementing Cloneable is what lets the inherited Object.clone call below succeed; without it
 * that call would throw CloneNotSupportedException.
 */
public class ConferenceCampaignT implements Cloneable {

	/**
	 * Boxed Integer, so it reads as null until set_id is called; unboxing it to int before then
	 * throws NullPointerException.
	 */
	private Integer _id;
	private String projectId;
	private String ownerId;
	private String mId;
	private String mobilenoTo;
	private String groupsTo;
	private String hierarchyTo;
	private String fileName;
	/**
	 * fileType, servType, confType, isSyn, count, cLockMode and cType are also boxed Integers with
	 * no preset value, unlike the int fields with defaults in DBAppsList and DBDynamicModuleT, so
	 * each of them can be null.
	 */
	private Integer fileType;
	private String fireBaseId;
	private String filesBody;
	private String status;
	private String confScheSms;
	private String senderName;
	private String recurrence;
	private String repeatBy;

	private String repeatType;
	private String repeatEvery;
	private String recurrenceId;
	private String userId;
	private String sessionId;
	private String timeStamp;
	private String token;
	private String apiKey;
	private String moderator;
	private String preMode;
	private String vMode;

	/**
	 * isRecord and isUnicode are plain Strings, not booleans, and start null, whereas
	 * DBDynamicModuleT presets its is-prefixed flags to "N".
	 */
	private String isRecord;
	private String campaignId;
	private String isUnicode;
	private String pollData;
	private String postMssg;
	private Integer servType;
	private String servCampId;
	private Integer confType;
	private Integer isSyn;
	/**
	 * count is an Integer and cCount below is a separate String; setting one never changes the
	 * other.
	 */
	private Integer count;

	private String mtId;

	/**
	 * Fields whose lowercase first letter is followed by a capital (cCount, eDate, mId, sDT, vMode
	 * and the like) have accessors that keep that lowercase letter, as in getcCount and setsDT, so
	 * any code that finds accessors by name must use exactly that spelling.
	 */
	private String cCount;
	private Integer cLockMode;
	private String cStatus;
	private String cTitle;
	private Integer cType;

	private String eDate;
	private String pName;
	private String pPic;
	private String sDT;
	private String sType;

	/**
	 * Returns a shallow copy made by Object.clone, which callers must cast back to
	 * ConferenceCampaignT. The declared CloneNotSupportedException is not thrown here because the
	 * class implements Cloneable, but since the exception is checked, callers must still catch or
	 * declare it.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	/**
	 * Getters return the stored reference as it is, with no defaulting or trimming, so a field
	 * that was never set comes back as null.
	 */
	public String getApiKey() {
		return apiKey;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public String getConfScheSms() {
		return confScheSms;
	}

	public Integer getConfType() {
		return confType;
	}

	public Integer getCount() {
		return count;
	}

	public String getFileName() {
		return fileName;
	}

	public Integer getFileType() {
		return fileType;
	}

	public String getFilesBody() {
		return filesBody;
	}

	public String getFireBaseId() {
		return fireBaseId;
	}

	public String getGroupsTo() {
		return groupsTo;
	}

	public String getHierarchyTo() {
		return hierarchyTo;
	}

	public String getIsRecord() {
		return isRecord;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public String getIsUnicode() {
		return isUnicode;
	}

	public String getMobilenoTo() {
		return mobilenoTo;
	}

	public String getModerator() {
		return moderator;
	}

	public String getMtId() {
		return mtId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getPollData() {
		return pollData;
	}

	public String getPostMssg() {
		return postMssg;
	}

	public String getPreMode() {
		return preMode;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getRecurrence() {
		return recurrence;
	}

	public String getRecurrenceId() {
		return recurrenceId;
	}

	public String getRepeatBy() {
		return repeatBy;
	}

	public String getRepeatEvery() {
		return repeatEvery;
	}

	public String getRepeatType() {
		return repeatType;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getServCampId() {
		return servCampId;
	}

	public Integer getServType() {
		return servType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getStatus() {
		return status;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Returns null, not zero, for an instance whose id was never assigned.
	 */
	public Integer get_id() {
		return _id;
	}

	public String getcCount() {
		return cCount;
	}

	public Integer getcLockMode() {
		return cLockMode;
	}

	public String getcStatus() {
		return cStatus;
	}

	public String getcTitle() {
		return cTitle;
	}

	public Integer getcType() {
		return cType;
	}

	public String geteDate() {
		return eDate;
	}

	public String getmId() {
		return mId;
	}

	public String getpName() {
		return pName;
	}

	public String getpPic() {
		return pPic;
	}

	public String getsDT() {
		return sDT;
	}

	public String getsType() {
		return sType;
	}

	public String getvMode() {
		return vMode;
	}

	/**
	 * Setters store the argument unchanged and accept null or empty strings; no other field is
	 * updated along with it.
	 */
	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public void setConfScheSms(String confScheSms) {
		this.confScheSms = confScheSms;
	}

	public void setConfType(Integer confType) {
		this.confType = confType;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileType(Integer fileType) {
		this.fileType = fileType;
	}

	public void setFilesBody(String filesBody) {
		this.filesBody = filesBody;
	}

	public void setFireBaseId(String fireBaseId) {
		this.fireBaseId = fireBaseId;
	}

	public void setGroupsTo(String groupsTo) {
		this.groupsTo = groupsTo;
	}

	public void setHierarchyTo(String hierarchyTo) {
		this.hierarchyTo = hierarchyTo;
	}

	public void setIsRecord(String isRecord) {
		this.isRecord = isRecord;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setIsUnicode(String isUnicode) {
		this.isUnicode = isUnicode;
	}

	public void setMobilenoTo(String mobilenoTo) {
		this.mobilenoTo = mobilenoTo;
	}

	public void setModerator(String moderator) {
		this.moderator = moderator;
	}

	public void setMtId(String mtId) {
		this.mtId = mtId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setPollData(String pollData) {
		this.pollData = pollData;
	}

	public void setPostMssg(String postMssg) {
		this.postMssg = postMssg;
	}

	public void setPreMode(String preMode) {
		this.preMode = preMode;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setRecurrence(String recurrence) {
		this.recurrence = recurrence;
	}

	public void setRecurrenceId(String recurrenceId) {
		this.recurrenceId = recurrenceId;
	}

	public void setRepeatBy(String repeatBy) {
		this.repeatBy = repeatBy;
	}

	public void setRepeatEvery(String repeatEvery) {
		this.repeatEvery = repeatEvery;
	}

	public void setRepeatType(String repeatType) {
		this.repeatType = repeatType;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setServCampId(String servCampId) {
		this.servCampId = servCampId;
	}

	public void setServType(Integer servType) {
		this.servType = servType;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setcCount(String cCount) {
		this.cCount = cCount;
	}

	public void setcLockMode(Integer cLockMode) {
		this.cLockMode = cLockMode;
	}

	public void setcStatus(String cStatus) {
		this.cStatus = cStatus;
	}

	public void setcTitle(String cTitle) {
		this.cTitle = cTitle;
	}

	public void setcType(Integer cType) {
		this.cType = cType;
	}

	public void seteDate(String eDate) {
		this.eDate = eDate;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public void setpName(String pName) {
		this.pName = pName;
	}

	public void setpPic(String pPic) {
		this.pPic = pPic;
	}

	public void setsDT(String sDT) {
		this.sDT = sDT;
	}

	public void setsType(String sType) {
		this.sType = sType;
	}

	public void setvMode(String vMode) {
		this.vMode = vMode;
	}

}
