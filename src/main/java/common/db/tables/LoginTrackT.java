/*
 * Stores a package name, a date string, an isVerified flag and an _id, each null until set, with
 * matching accessors and a shallow clone that copies all four references.
 */
package common.db.tables;

public class LoginTrackT implements Cloneable {

	private String packageName, mDate;
	private Integer isVerified, _id;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public Integer getIsVerified() {
		return isVerified;
	}

	public String getPackageName() {
		return packageName;
	}

	public Integer get_id() {
		return _id;
	}
	

	public String getmDate() {
		return mDate;
	}

	public void setIsVerified(Integer isVerified) {
		this.isVerified = isVerified;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}
	
	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

}
