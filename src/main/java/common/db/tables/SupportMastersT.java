/*
 * Holds one record of string-valued master data and an Integer _id, as a plain mutable object with
 * a getter and setter per field and no logic between them. Every field except _id is a String, so
 * statuses, flags and id values are stored as text, and any parsing is left to callers. An
 * instance can be created empty or with masterId and masterName set, and it can be copied through
 * clone.
 */
package common.db.tables;

public class SupportMastersT implements Cloneable {

	/**
	 * Boxed Integer rather than int, so it stays null until set_id is called; unboxing it into an
	 * int before then throws NullPointerException.
	 */
	private Integer _id;
	private String accountId;
	private String catgUsers;
	private String customer_status;
	/**
	 * dispIds and stageIds are each a single String; nothing here splits or checks them, so
	 * whatever text is stored is returned unchanged.
	 */
	private String dispIds;
	private String followupType;
	private String hasMembers;
	private String isST;
	private String label;
	private String masterId;
	private String masterName;
	private String masterStatus;
	private String masterType;
	private String notify;
	private String stageIds;
	private String mDependentId;

	private String mDefault;
	/**
	 * Leaves every field null; callers fill it in through the setters.
	 */
	public SupportMastersT() {
		super();

	}
	/**
	 * Sets only masterId and masterName; all other fields, _id included, stay null.
	 */
	public SupportMastersT(String mId, String mName) {
		super();
		this.masterId = mId;
		this.masterName = mName;
	}
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAccountId() {
		return accountId;
	}

	public String getCatgUsers() {
		return catgUsers;
	}

	public String getCustomer_status() {
		return customer_status;
	}

	public String getDispIds() {
		return dispIds;
	}

	public String getFollowupType() {
		return followupType;
	}

	public String getHasMembers() {
		return hasMembers;
	}

	public String getIsST() {
		return isST;
	}

	public String getLabel() {
		return label;
	}

	public String getMasterId() {
		return masterId;
	}

	public String getMasterName() {
		return masterName;
	}

	public String getMasterStatus() {
		return masterStatus;
	}

	public String getMasterType() {
		return masterType;
	}

	public String getNotify() {
		return notify;
	}

	public String getStageIds() {
		return stageIds;
	}

	public Integer get_id() {
		return _id;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setCatgUsers(String catgUsers) {
		this.catgUsers = catgUsers;
	}

	public void setCustomer_status(String customer_status) {
		this.customer_status = customer_status;
	}

	public void setDispIds(String dispIds) {
		this.dispIds = dispIds;
	}

	public void setFollowupType(String followupType) {
		this.followupType = followupType;
	}

	public void setHasMembers(String hasMembers) {
		this.hasMembers = hasMembers;
	}

	public void setIsST(String isST) {
		this.isST = isST;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public void setMasterStatus(String masterStatus) {
		this.masterStatus = masterStatus;
	}

	public void setMasterType(String masterType) {
		this.masterType = masterType;
	}

	public void setNotify(String notify) {
		this.notify = notify;
	}

	public void setStageIds(String stageIds) {
		this.stageIds = stageIds;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}
	/**
	 * The accessors for mDefault and mDependentId keep the field's lowercase first letter after
	 * get and set. Code that looks up accessors by name must use this exact form.
	 */
	public String getmDefault() {
		return mDefault;
	}
	public void setmDefault(String mDefault) {
		this.mDefault = mDefault;
	}
	public String getmDependentId() {
		return mDependentId;
	}
	public void setmDependentId(String mDependentId) {
		this.mDependentId = mDependentId;
	}

}
