/*
 * Holds one location reading, with String coordinates, mode and accuracy plus Integer flags, and
 * offers plain getters and setters and a shallow clone.
 */
package common.db.tables;

public class LocationTrackerLogT implements Cloneable {

	private String lon, lat, mode, accuracy;
	/**
	 * These three are public, so other code can read or assign them directly as well as through
	 * their getters and setters. Both routes reach the same field, and each field starts null.
	 */
	public Integer isSyn, _id, appType;
	private String mDate;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAccuracy() {
		return accuracy;
	}

	public Integer getAppType() {
		return appType;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getMode() {
		return mode;
	}

	public Integer get_id() {
		return _id;
	}

	public String getmDate() {
		return mDate;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}

	public void setAppType(Integer appType) {
		this.appType = appType;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}
}
