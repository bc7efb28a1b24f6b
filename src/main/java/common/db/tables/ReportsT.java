/*
 * Holds one report row of counters and times kept as Strings, plus a userId and a primitive int
 * _id, with getters, setters and a shallow clone.
 */
package common.db.tables;

public class ReportsT implements Cloneable {

	/**
	 * Values such as dailedCount, totalMin and syncCount are Strings, so summing or comparing them
	 * as numbers needs the caller to parse them, and any of them may be null.
	 */
	private String inc, outc, mc, sentSMS, recievedSMS, dailedCount, totalMin, syncCount, refTime, userId;
	/**
	 * A primitive int, so it starts at 0 and can never be null, unlike the Integer _id of the
	 * other classes; a stored 0 cannot be told apart from an id that was never set.
	 */
	private int _id;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getDailedCount() {
		return dailedCount;
	}

	public String getInc() {
		return inc;
	}

	public String getMc() {
		return mc;
	}

	public String getOutc() {
		return outc;
	}

	public String getRecievedSMS() {
		return recievedSMS;
	}

	public String getRefTime() {
		return refTime;
	}

	public String getSentSMS() {
		return sentSMS;
	}

	public String getSyncCount() {
		return syncCount;
	}

	public String getTotalMin() {
		return totalMin;
	}

	public String getUserId() {
		return userId;
	}

	public int get_id() {
		return _id;
	}

	public void setDailedCount(String dailedCount) {
		this.dailedCount = dailedCount;
	}

	public void setInc(String inc) {
		this.inc = inc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public void setOutc(String outc) {
		this.outc = outc;
	}

	public void setRecievedSMS(String recievedSMS) {
		this.recievedSMS = recievedSMS;
	}

	public void setRefTime(String refTime) {
		this.refTime = refTime;
	}

	public void setSentSMS(String sentSMS) {
		this.sentSMS = sentSMS;
	}

	public void setSyncCount(String syncCount) {
		this.syncCount = syncCount;
	}

	public void setTotalMin(String totalMin) {
		this.totalMin = totalMin;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
