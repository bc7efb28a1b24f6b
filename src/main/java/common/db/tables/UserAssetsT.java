/*
 * Holds one asset record that pairs an Integer _id with three Strings, spearOnAssetId, assertName
 * and firebaseAssertRefId, as a mutable bean with no logic; all fields start null.
 */
package common.db.tables;

public class UserAssetsT implements Cloneable {

	private Integer _id;
	private String spearOnAssetId;
	private String assertName;
	private String firebaseAssertRefId;

	/**
	 * Makes a copy through Object.clone. The fields are immutable, so the copy can be changed on
	 * its own.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAssertName() {
		return assertName;
	}

	public String getFirebaseAssertRefId() {
		return firebaseAssertRefId;
	}

	public String getSpearOnAssetId() {
		return spearOnAssetId;
	}

	public Integer get_id() {
		return _id;
	}

	public void setAssertName(String assertName) {
		this.assertName = assertName;
	}

	public void setFirebaseAssertRefId(String firebaseAssertRefId) {
		this.firebaseAssertRefId = firebaseAssertRefId;
	}

	public void setSpearOnAssetId(String spearOnAssetId) {
		this.spearOnAssetId = spearOnAssetId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
