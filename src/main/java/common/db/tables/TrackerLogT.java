/*
 * Holds one log record as a mutable bean with owner and user ids, a user name, a number and name,
 * call start, end and callback times, statuses, a duration, file fields and device details. isSyn,
 * logType, type and _id are public, so they can be written directly as well as through their
 * setters. No field has a default, so everything starts null. Times, counts and durations are all
 * Strings, and parsing is left to callers.
 */
package common.db.tables;

public class TrackerLogT implements Cloneable {

	/**
	 * Writing isSyn directly and calling setIsSyn have the same effect. getIsSyn returns whichever
	 * write happened last.
	 */
	public Integer isSyn;
	public Integer logType;
	public Integer type;
	public Integer _id;
	/**
	 * awsF and awsFPath are separate fields; nothing here keeps the Integer and the path
	 * consistent.
	 */
	private Integer awsF;
	private String ownerId;
	private String userId;
	private String userName;
	private String cbId;
	private String sdId;
	/**
	 * The field and its accessors are spelled trackerLogUnqiueId, so code that maps by property
	 * name must use that exact spelling.
	 */
	private String trackerLogUnqiueId;
	private String name;
	private String number;
	/**
	 * callStartTime, callEndTime and duration are stored independently as Strings. duration is not
	 * derived from the two times here, so the three values can disagree.
	 */
	private String callStartTime;
	private String callEndTime;
	private String callStatus;
	private String timeStamp;
	private String duration;
	private String connectStatus;
	private String callBackTime;
	/**
	 * fileBody is held as a String alongside the rest of the record. clone copies the reference,
	 * and because Strings are immutable, neither copy can alter the shared text.
	 */
	private String fileBody;
	private String awsFPath;
	private String appVersion;
	private String dModel;
	/**
	 * rTotalCount is a String, so any arithmetic on it needs the caller to parse it first.
	 */
	private String rTotalCount;
	private String subDisp;
	private String note;
	/**
	 * timeStamp and gmttimeStamp are two separate Strings; neither is computed from the other
	 * here.
	 */
	private String gmttimeStamp;
	private String imei;
	private String message;

	/**
	 * Makes a copy through Object.clone, which also covers the public fields. All values are
	 * immutable Strings or Integers.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAppVersion() {
		return appVersion;
	}

	public Integer getAwsF() {
		return awsF;
	}

	public String getAwsFPath() {
		return awsFPath;
	}

	public String getCallBackTime() {
		return callBackTime;
	}

	public String getCallEndTime() {
		return callEndTime;
	}

	public String getCallStartTime() {
		return callStartTime;
	}

	public String getCallStatus() {
		return callStatus;
	}

	public String getCbId() {
		return cbId;
	}

	public String getConnectStatus() {
		return connectStatus;
	}

	public String getDuration() {
		return duration;
	}

	public String getFileBody() {
		return fileBody;
	}

	public String getGmttimeStamp() {
		return gmttimeStamp;
	}

	public String getImei() {
		return imei;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public Integer getLogType() {
		return logType;
	}

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public String getNumber() {
		return number;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getSdId() {
		return sdId;
	}

	public String getSubDisp() {
		return subDisp;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public String getTrackerLogUnqiueId() {
		return trackerLogUnqiueId;
	}

	public Integer getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public Integer get_id() {
		return _id;
	}

	public String getdModel() {
		return dModel;
	}

	public String getrTotalCount() {
		return rTotalCount;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setAwsF(Integer awsF) {
		this.awsF = awsF;
	}

	public void setAwsFPath(String awsFPath) {
		this.awsFPath = awsFPath;
	}

	public void setCallBackTime(String callBackTime) {
		this.callBackTime = callBackTime;
	}

	public void setCallEndTime(String callEndTime) {
		this.callEndTime = callEndTime;
	}

	public void setCallStartTime(String callStartTime) {
		this.callStartTime = callStartTime;
	}

	public void setCallStatus(String callStatus) {
		this.callStatus = callStatus;
	}

	public void setCbId(String cbId) {
		this.cbId = cbId;
	}

	public void setConnectStatus(String connectStatus) {
		this.connectStatus = connectStatus;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setFileBody(String fileBody) {
		this.fileBody = fileBody;
	}

	public void setGmttimeStamp(String gmttimeStamp) {
		this.gmttimeStamp = gmttimeStamp;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setLogType(Integer logType) {
		this.logType = logType;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setSdId(String sdId) {
		this.sdId = sdId;
	}

	public void setSubDisp(String subDisp) {
		this.subDisp = subDisp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTrackerLogUnqiueId(String trackerLogUnqiueId) {
		this.trackerLogUnqiueId = trackerLogUnqiueId;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setdModel(String dModel) {
		this.dModel = dModel;
	}

	public void setrTotalCount(String rTotalCount) {
		this.rTotalCount = rTotalCount;
	}

}
