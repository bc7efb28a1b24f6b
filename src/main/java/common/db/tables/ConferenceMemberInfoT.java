/*
 * Holds nine fields, mostly Strings and three Integers, behind getters and setters that do no
 * checks, plus a field-by-field clone. All fields are immutable types, so a clone can be changed
 * without affecting the original.
 */
package common.db.tables;

public class ConferenceMemberInfoT implements Cloneable {

	private Integer _id;
	private String cName;
	/**
	 * isM is a String rather than a boolean, and like every other field here it starts null.
	 */
	private String isM;
	private String mId;
	private String mtId;
	private String pNo;
	/**
	 * sId and sortId are separate Integer fields; setting one leaves the other unchanged, and each
	 * is null until set.
	 */
	private Integer sId;
	private Integer sortId;

	private String uId;

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getIsM() {
		return isM;
	}

	public String getMtId() {
		return mtId;
	}

	public Integer getSortId() {
		return sortId;
	}

	public Integer get_id() {
		return _id;
	}

	public String getcName() {
		return cName;
	}

	public String getmId() {
		return mId;
	}

	public String getpNo() {
		return pNo;
	}

	public Integer getsId() {
		return sId;
	}

	public String getuId() {
		return uId;
	}

	public void setIsM(String isM) {
		this.isM = isM;
	}

	public void setMtId(String mtId) {
		this.mtId = mtId;
	}

	public void setSortId(Integer sortId) {
		this.sortId = sortId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public void setpNo(String pNo) {
		this.pNo = pNo;
	}

	public void setsId(Integer sId) {
		this.sId = sId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

}
