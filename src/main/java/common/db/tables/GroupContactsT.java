/*
 * Holds one contact within a group as mutable strings with getters and setters, plus an Integer
 * _id; all start null. clone() gives an independent shallow copy, since no field holds a mutable
 * object.
 */
package common.db.tables;

public class GroupContactsT implements Cloneable {

	private String contactId;
	private String contactName;
	private String createdOn;
	private String groupId;
	/**
	 * isAdmin and isUser are plain strings, not booleans, so any check on them compares whatever
	 * text callers stored. The class itself never parses or limits them.
	 */
	private String isAdmin;
	private String isUser;
	private String mobileNumber;
	/**
	 * status is free text as well; the class attaches no meaning to it and does not restrict its
	 * values.
	 */
	private String status;

	private Integer _id;

	public GroupContactsT() {
		super();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getContactId() {
		return contactId;
	}

	public String getContactName() {
		return contactName;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getIsAdmin() {
		return isAdmin;
	}

	public String getIsUser() {
		return isUser;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getStatus() {
		return status;
	}

	public Integer get_id() {
		return _id;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setIsAdmin(String isAdmin) {
		this.isAdmin = isAdmin;
	}

	public void setIsUser(String isUser) {
		this.isUser = isUser;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
