/*
 * Keeps one offline item as the Strings mDate, oId, type, topic and mssg plus an Integer _id and
 * isSyn. Each field is null until its setter runs, and clone copies all seven references into a
 * new instance.
 */
package common.db.tables;

public class OfflineDataT implements Cloneable {

	private String mDate, oId, type, topic, mssg;
	/**
	 * Unlike LeadT, isSyn has no default here, so getIsSyn returns null on a fresh instance.
	 */
	private Integer _id, isSyn;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public String getMssg() {
		return mssg;
	}

	public String getTopic() {
		return topic;
	}

	public String getType() {
		return type;
	}

	public Integer get_id() {
		return _id;
	}
	

	public String getmDate() {
		return mDate;
	}

	public String getoId() {
		return oId;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setMssg(String mssg) {
		this.mssg = mssg;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

	public void setoId(String oId) {
		this.oId = oId;
	}
}
