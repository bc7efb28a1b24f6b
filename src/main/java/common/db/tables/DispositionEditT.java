/*
 * Holds ten values as public fields that also have getters and setters, plus a shallow clone.
 */
package common.db.tables;

public class DispositionEditT implements Cloneable {

	/**
	 * These fields are public, so code can read or write them directly as well as through the
	 * accessors. Both paths change the same storage, and no accessor adds a check.
	 */
	public int _id;
	public String cDisp;
	public String cId;
	public String ownerId;
	public String userId;
	public String cType;
	public String cTime;
	public String cFile;
	public String act;
	public String cNumber;

	/**
	 * Every field is a String or an int, so the shallow copy is independent of the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getAct() {
		return act;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Returns 0, not null, when _id was never assigned.
	 */
	public int get_id() {
		return _id;
	}

	public String getcDisp() {
		return cDisp;
	}

	public String getcFile() {
		return cFile;
	}

	public String getcId() {
		return cId;
	}

	public String getcNumber() {
		return cNumber;
	}

	public String getcTime() {
		return cTime;
	}

	public String getcType() {
		return cType;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public void setcDisp(String cDisp) {
		this.cDisp = cDisp;
	}

	public void setcFile(String cFile) {
		this.cFile = cFile;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}

	public void setcNumber(String cNumber) {
		this.cNumber = cNumber;
	}

	public void setcTime(String cTime) {
		this.cTime = cTime;
	}

	public void setcType(String cType) {
		this.cType = cType;
	}

}
