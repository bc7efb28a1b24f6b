/*
 * Holds a group record as mutable strings with getters and setters, plus an Integer _id. The
 * two-argument constructor fills only the name and the id, leaving every other field null.
 */
package common.db.tables;

public class GroupsT implements Cloneable {

	/**
	 * contactsCount is kept as a String, so callers who need a number must parse it and handle
	 * null or non-numeric text themselves.
	 */
	private String contactsCount;
	private String groupId;
	private String groupName;
	/**
	 * isDynamic and isRoomChat are strings rather than booleans; the class stores whatever text it
	 * is given and never interprets it.
	 */
	private String isDynamic;
	private String isRoomChat;
	private String ivrShortCode;
	private String senderName;
	private String status;
	private String userId;

	private Integer _id;

	public GroupsT() {
		super();
	}

	/**
	 * The arguments come as name then id, the reverse of the order in which the fields are
	 * declared. Swapping them still compiles and silently stores each value in the other field.
	 */
	public GroupsT(String groupName, String groupId) {
		super();
		this.groupName = groupName;
		this.groupId = groupId;
	}

	/**
	 * Makes a shallow copy; every field is immutable, so the copy can be changed without affecting
	 * the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getContactsCount() {
		return contactsCount;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getIsDynamic() {
		return isDynamic;
	}

	public String getIsRoomChat() {
		return isRoomChat;
	}

	public String getIvrShortCode() {
		return ivrShortCode;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getStatus() {
		return status;
	}

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
	}

	public void setContactsCount(String contactsCount) {
		this.contactsCount = contactsCount;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setIsDynamic(String isDynamic) {
		this.isDynamic = isDynamic;
	}

	public void setIsRoomChat(String isRoomChat) {
		this.isRoomChat = isRoomChat;
	}

	public void setIvrShortCode(String ivrShortCode) {
		this.ivrShortCode = ivrShortCode;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
