/*
 * Holds one image entry: an activityId, a local path and a remote path, a sync flag and a stage
 * id, each with plain accessors. IMSAssetActivityT keeps a list of these objects.
 */
package common.db.tables;

public class ImsImagesT implements Cloneable {

	private String activityId;
	private String logDate;
	private String logId;
	private String logRemotePath;
	private String localPath;
	/**
	 * Boxed, so an unset value reads null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer isSync;
	/**
	 * stageId is a String here, while ImsStagesDataT stores stageId as an Integer, so comparing
	 * the two needs conversion by the caller.
	 */
	private String stageId;


	private Integer _id;

	public ImsImagesT() {
		super();
	}

	/**
	 * Makes a shallow clone; all fields are immutable, so the copy is independent of its source.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	public String getActivityId() {
		return activityId;
	}

	public Integer getIsSync() {
		return isSync;
	}

	public String getLocalPath() {
		return localPath;
	}

	public String getLogDate() {
		return logDate;
	}

	public String getLogId() {
		return logId;
	}

	public String getLogRemotePath() {
		return logRemotePath;
	}

	public String getStageId() {
		return stageId;
	}

	public Integer get_id() {
		return _id;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setIsSync(Integer isSync) {
		this.isSync = isSync;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public void setLogDate(String logDate) {
		this.logDate = logDate;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}

	public void setLogRemotePath(String logRemotePath) {
		this.logRemotePath = logRemotePath;
	}

	public void setStageId(String stageId) {
		this.stageId = stageId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
