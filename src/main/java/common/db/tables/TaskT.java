/*
 * Holds one task record as a mutable bean made of text fields, participant ids and names, and
 * Integer flags and counters. progress, isRem, isPrivate and priority start at 0 and tType starts
 * at 1, so a new task already has these values before any setter runs. Dates are kept as Strings,
 * so their format and order are whatever the caller writes.
 */
package common.db.tables;

public class TaskT implements Cloneable {

	private String title;
	private String note;
	/**
	 * These initializers run on every construction and give each new TaskT its defaults. clone
	 * copies the current values, not the defaults.
	 */
	private Integer progress = 0 ;
	private Integer isRem = 0;
	/**
	 * _id and isSyn have no initializer and start as null, so unboxing them before they are set
	 * throws NullPointerException.
	 */
	private Integer _id;
	private String appRefId;
	private String appRefType;
	private String cBy;
	/**
	 * eDate, mDate and sDate are plain Strings. Nothing here parses or compares them, so treating
	 * them as dates depends on the format callers store.
	 */
	private String eDate;
	private String ownerId;
	private String cUserId;
	private String mDate;
	private String sDate;
	private String labelId;
	private String labelName;
	private Integer isSyn;
	private String taskId;
	private String fromId;
	private String fromName;
	private String toId;
	private String toName;
	private String projectId;
	private Integer isPrivate = 0;
	private Integer priority = 0;
	private Integer tType = 1;
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAppRefId() {
		return appRefId;
	}

	public String getAppRefType() {
		return appRefType;
	}

	public String getFromId() {
		return fromId;
	}

	public String getFromName() {
		return fromName;
	}

	public Integer getIsPrivate() {
		return isPrivate;
	}

	public Integer getIsRem() {
		return isRem;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public String getLabelId() {
		return labelId;
	}

	public String getLabelName() {
		return labelName;
	}

	public String getNote() {
		return note;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public Integer getPriority() {
		return priority;
	}

	public Integer getProgress() {
		return progress;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getTaskId() {
		return taskId;
	}

	public String getTitle() {
		return title;
	}

	public String getToId() {
		return toId;
	}

	public String getToName() {
		return toName;
	}

	public Integer get_id() {
		return _id;
	}

	public String getcBy() {
		return cBy;
	}

	public String getcUserId() {
		return cUserId;
	}

	public String geteDate() {
		return eDate;
	}

	public String getmDate() {
		return mDate;
	}

	public String getsDate() {
		return sDate;
	}
	public Integer gettType() {
		return tType;
	}

	public void setAppRefId(String appRefId) {
		this.appRefId = appRefId;
	}

	public void setAppRefType(String appRefType) {
		this.appRefType = appRefType;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	/**
	 * The setters accept null, which replaces the 0 or 1 default. After that, getters such as
	 * getIsPrivate return null even though new objects start non-null.
	 */
	public void setIsPrivate(Integer isPrivate) {
		this.isPrivate = isPrivate;
	}

	public void setIsRem(Integer isRem) {
		this.isRem = isRem;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setProgress(Integer progress) {
		this.progress = progress;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToId(String toId) {
		this.toId = toId;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setcBy(String cBy) {
		this.cBy = cBy;
	}

	public void setcUserId(String cUserId) {
		this.cUserId = cUserId;
	}

	public void seteDate(String eDate) {
		this.eDate = eDate;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}
	public void setsDate(String sDate) {
		this.sDate = sDate;
	}
	public void settType(Integer tType) {
		this.tType = tType;
	}

}
