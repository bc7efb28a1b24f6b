/*
 * Holds one recurrence record, with customer, schedule and sp details as Strings plus Integer ids
 * and flags, and offers getters, setters and a shallow clone. Unlike most sibling classes it sets
 * defaults in its constructor, so a fresh instance reports isSyn and isStatus as 1 and
 * moduleTypeId as 0.
 */
package common.db.tables;

public class RecurrenceVCT implements Cloneable {

	private String createdDate, custNumber, custName, scheduleDate, ownerId, userId, recurrId, spCode, spName, mId;
	private Integer _id, isSyn,isStatus, moduleTypeId;

	public RecurrenceVCT() {
		super();
		// The chained assignment runs right to left: 1 is boxed and stored in isStatus, then that
		// same Integer is stored in isSyn. _id and all the String fields remain null.
		isSyn = isStatus = 1;
		// Zero rather than null, so getModuleTypeId can be unboxed without NullPointerException
		// unless setModuleTypeId is later given null.
		moduleTypeId = 0;
	}

	/**
	 * The copy starts with the same flag values as the original, and changing a flag on one
	 * instance leaves the other unchanged.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getCustName() {
		return custName;
	}

	public String getCustNumber() {
		return custNumber;
	}

	public Integer getIsStatus() {
		return isStatus;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public Integer getModuleTypeId() {
		return moduleTypeId;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getRecurrId() {
		return recurrId;
	}

	public String getScheduleDate() {
		return scheduleDate;
	}

	public String getSpCode() {
		return spCode;
	}

	public String getSpName() {
		return spName;
	}

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
	}

	public String getmId() {
		return mId;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setCustNumber(String custNumber) {
		this.custNumber = custNumber;
	}

	public void setIsStatus(Integer isStatus) {
		this.isStatus = isStatus;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setModuleTypeId(Integer moduleTypeId) {
		this.moduleTypeId = moduleTypeId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setRecurrId(String recurrId) {
		this.recurrId = recurrId;
	}

	public void setScheduleDate(String scheduleDate) {
		this.scheduleDate = scheduleDate;
	}

	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}

	public void setSpName(String spName) {
		this.spName = spName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

}
