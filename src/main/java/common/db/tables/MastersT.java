/*
 * Holds one master entry whose fields, including masterId, are all Strings except the Integer _id,
 * with a getter and setter for each and a shallow clone. An instance is built empty or from an id
 * and a name, then completed through the setters.
 */
package common.db.tables;

public class MastersT implements Cloneable {

	/**
	 * Fields such as catgUsers, dispIds and stageIds are single Strings that the class stores and
	 * returns unchanged; any structure inside them is left for callers to interpret.
	 */
	private String masterType, masterId, masterName, masterStatus, mDependentId, mDefault, hasMembers, followupType,
			label, catgUsers, dispIds, stageIds, customer_status, notify;
	/**
	 * The only non-String field; it stays null unless set_id is called.
	 */
	private Integer _id;

	/**
	 * Leaves all fifteen fields null.
	 */
	public MastersT() {
	}

	/**
	 * Here masterId is a String, unlike the Integer masterId of MandalsAndGpsT, so an id taken
	 * from one class needs converting before it fits the other. The remaining thirteen fields stay
	 * null.
	 */
	public MastersT(String masterId, String masterName) {
		super();
		this.masterId = masterId;
		this.masterName = masterName;
	}

	/**
	 * Copies all fifteen references into a new instance; Strings and Integers cannot be modified,
	 * so editing the copy through its setters leaves the original unchanged.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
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

	public String getmDefault() {
		return mDefault;
	}

	public String getmDependentId() {
		return mDependentId;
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

	public void setmDefault(String mDefault) {
		this.mDefault = mDefault;
	}

	public void setmDependentId(String mDependentId) {
		this.mDependentId = mDependentId;
	}

}
