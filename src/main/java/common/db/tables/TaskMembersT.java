/*
 * Carries one row linking a taskId to a uId and uName under an ownerId, with an Integer progress,
 * an mDate string and two separate Integer keys, _id and localId. All fields are mutable, and
 * there is no logic between them.
 */
package common.db.tables;

public class TaskMembersT implements Cloneable {

/**
 * localId and _id are independent fields; nothing here keeps them in step, and both stay null
 * until set.
 */
private Integer localId;
private Integer progress;
private Integer _id;
private String mDate;
private String ownerId;
private String taskId;
private String uId;
private String uName;
@Override
public Object clone() throws CloneNotSupportedException {
	return super.clone();
}
public Integer getLocalId() {
	return localId;
}
public String getOwnerId() {
	return ownerId;
}
public Integer getProgress() {
	return progress;
}
public String getTaskId() {
	return taskId;
}
public Integer get_id() {
	return _id;
}
public String getmDate() {
	return mDate;
}
public String getuId() {
	return uId;
}
public String getuName() {
	return uName;
}
public void setLocalId(Integer localId) {
	this.localId = localId;
}
public void setOwnerId(String ownerId) {
	this.ownerId = ownerId;
}
public void setProgress(Integer progress) {
	this.progress = progress;
}
public void setTaskId(String taskId) {
	this.taskId = taskId;
}
public void set_id(Integer _id) {
	this._id = _id;
}
public void setmDate(String mDate) {
	this.mDate = mDate;
}
public void setuId(String uId) {
	this.uId = uId;
}
public void setuName(String uName) {
	this.uName = uName;
}


}
