/*
 * Holds one label record as a set of fields with a getter and setter for each and no logic of its
 * own; every field starts null until its setter runs. Callers fill it through the setters, read it
 * back through the getters, and can take a field-by-field copy with clone.
 */
package common.db.tables;

public class LabelT implements Cloneable{

	private String groupsTo,hierarchyTo,labelId,note, ownerId,projectId,cBy,status,title;
	/**
	 * Both are boxed Integers, so a value that was never set comes back as null, and unboxing that
	 * result into an int throws NullPointerException.
	 */
	private Integer _id, isSyn;
	/**
	 * mCount is kept as a String, so any arithmetic on it needs the caller to parse it first.
	 */
	private String mDate, mCount,cUserId;
	
	
	
	/**
	 * Object.clone makes a shallow copy, but every field is a String or Integer and those cannot
	 * change, so calling a setter on the copy only reassigns the copy's own field and leaves the
	 * original as it was.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	public String getGroupsTo() {
		return groupsTo;
	}
	public String getHierarchyTo() {
		return hierarchyTo;
	}

	public Integer getIsSyn() {
		return isSyn;
	}
	public String getLabelId() {
		return labelId;
	}
	public String getmDate() {
		return mDate;
	}


	public String getNote() {
		return note;
	}
	public String getOwnerId() {
		return ownerId;
	}
	public String getProjectId() {
		return projectId;
	}
	public String getStatus() {
		return status;
	}
	
	public String getTitle() {
		return title;
	}
	

	public Integer get_id() {
		return _id;
	}
	
	public void setGroupsTo(String groupsTo) {
		this.groupsTo = groupsTo;
	}
	public void setHierarchyTo(String hierarchyTo) {
		this.hierarchyTo = hierarchyTo;
	}
	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}
	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	public void set_id(Integer _id) {
		this._id = _id;
	}
	
	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

	public String getmCount() {
		return mCount;
	}

	public void setmCount(String mCount) {
		this.mCount = mCount;
	}

	public String getcUserId() {
		return cUserId;
	}

	public void setcUserId(String cUserId) {
		this.cUserId = cUserId;
	}

	public String getcBy() {
		return cBy;
	}

	public void setcBy(String cBy) {
		this.cBy = cBy;
	}
	
}
