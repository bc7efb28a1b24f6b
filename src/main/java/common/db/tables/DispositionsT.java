/*
 * Holds uid, suid, sid, type, name, dataType, pid, displayOrder and an _id behind plain accessors
 * and a shallow clone. Its two constructors let callers start empty or with four fields filled.
 */
package common.db.tables;

public class DispositionsT implements Cloneable {

	private Integer _id;
	private String uid;
	private String suid;
	private String sid;
	private String type;
	private String name;
	private String dataType;
	/**
	 * pid and displayOrder are boxed Integers, so unboxing them to int before they are set throws
	 * NullPointerException.
	 */
	private Integer pid;
	private Integer displayOrder;

	public DispositionsT() {

	}

	/**
	 * Sets only uid, type, name and dataType; suid, sid, pid, displayOrder and _id stay null until
	 * set separately. Example: new DispositionsT("u", "t", "n", "d").getPid() returns null.
	 */
	public DispositionsT(String uid, String type, String name, String dataType) {
		this.uid = uid;
		this.type = type;
		this.name = name;
		this.dataType = dataType;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getDataType() {
		return dataType;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public String getName() {
		return name;
	}

	public Integer getPid() {
		return pid;
	}

	public String getSid() {
		return sid;
	}

	public String getSuid() {
		return suid;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public Integer get_id() {
		return _id;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPid(Integer pid) {
		this.pid = pid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setSuid(String suid) {
		this.suid = suid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
