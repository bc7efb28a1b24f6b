/*
 * Holds an info string, a userId, an Integer _id and the strings cDate, cBy and mDate, each behind
 * a plain getter and setter, with a field-by-field clone.
 */
package common.db.tables;

public class DayInfoT implements Cloneable {

	private Integer _id;
	private String info;
	private String userId;

	/**
	 * These are plain Strings; nothing here parses or compares them, and no setter fills them in
	 * automatically.
	 */
	private String cDate;
	private String cBy;
	private String mDate;

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getInfo() {
		return info;
	}

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
	}

	public String getcBy() {
		return cBy;
	}

	public String getcDate() {
		return cDate;
	}

	public String getmDate() {
		return mDate;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setcBy(String cBy) {
		this.cBy = cBy;
	}

	public void setcDate(String cDate) {
		this.cDate = cDate;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}
}
