/*
 * Holds one master entry keyed by an Integer masterId, with a getter and setter for each field and
 * a shallow clone.
 */
package common.db.tables;

public class MandalsAndGpsT implements Cloneable {

	private Integer masterId, _id ;
	private String masterType, masterName, masterStatus, mDependentId, mDefault,designation;
	
	 /**
	  * Leaves every field null, to be filled through the setters.
	  */
	 public MandalsAndGpsT() {
	}
	
	/**
	 * Sets only masterId and masterName. masterType, masterStatus, mDependentId, mDefault,
	 * designation and _id remain null, so code reading those getters must allow for null.
	 */
	public MandalsAndGpsT(Integer masterId,String masterName) {
		super();
		this.masterId = masterId;
		this.masterName = masterName;
	}
	
	/**
	 * A shallow Object.clone copy; all fields are Strings or Integers, so changing the copy
	 * through its setters does not affect the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	public String getDesignation() {
		return designation;
	}
	public Integer getMasterId() {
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

	public Integer get_id() {
		return _id;
	}
	

	public String getmDefault() {
		return mDefault;
	}

	public String getmDependentId() {
		return mDependentId;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}
	
	public void setMasterId(Integer masterId) {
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
