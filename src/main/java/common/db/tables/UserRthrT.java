/*
 * Holds one row of rtorder, rtname and rturl for an ownerId and userId, plus an Integer _id, as a
 * mutable bean; all fields start null.
 */
package common.db.tables;

public class UserRthrT implements Cloneable {

	private Integer _id;
	private String ownerId;
	private String userId;
	/**
	 * rtorder is a String, so comparing two values compares text, which puts "10" before "9"
	 * unless callers parse the values first.
	 */
	private String rtorder;
	private String rtname;
	private String rturl;

	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getRtname() {
		return rtname;
	}

	public String getRtorder() {
		return rtorder;
	}

	public String getRturl() {
		return rturl;
	}

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setRtname(String rtname) {
		this.rtname = rtname;
	}

	public void setRtorder(String rtorder) {
		this.rtorder = rtorder;
	}

	public void setRturl(String rturl) {
		this.rturl = rturl;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
