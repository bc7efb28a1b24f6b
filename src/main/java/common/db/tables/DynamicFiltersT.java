/*
 * Holds a filter record as plain mutable fields, each with its own getter and setter, plus a
 * nested list of option objects. Nothing is validated. Every field starts null unless the
 * two-argument constructor fills in the id and the name.
 */
package common.db.tables;

import java.util.ArrayList;

public class DynamicFiltersT implements Cloneable {

	private String masterFilterType;
	private String masterId;
	private String masterName;
	/**
	 * setMasterOptions stores the caller's list itself rather than a copy, so later edits the
	 * caller makes to that list show up here.
	 */
	private ArrayList<DynamicFilterOptionsT> masterOptions;

	private String masterStatus;
	private String masterType;

	/**
	 * Boxed Integer, so it reads null until set_id is called, and unboxing it into an int before
	 * then throws NullPointerException.
	 */
	private Integer _id;

	public DynamicFiltersT() {
		super();
	}

	/**
	 * Fills only the id and the name; the filter type, type, status, options and _id stay null.
	 */
	public DynamicFiltersT(String masterId, String masterName) {
		super();
		this.masterId = masterId;
		this.masterName = masterName;
	}

	/**
	 * Object.clone makes a shallow field-by-field copy. The strings are immutable, so sharing them
	 * is harmless, but masterOptions in the copy points at the same list as the source. Adding an
	 * option through either object therefore changes both. The return type is Object, so callers
	 * must cast the result.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getMasterFilterType() {
		return masterFilterType;
	}

	public String getMasterId() {
		return masterId;
	}

	public String getMasterName() {
		return masterName;
	}

	public ArrayList<DynamicFilterOptionsT> getMasterOptions() {
		return masterOptions;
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

	public void setMasterFilterType(String masterFilterType) {
		this.masterFilterType = masterFilterType;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public void setMasterOptions(ArrayList<DynamicFilterOptionsT> masterOptions) {
		this.masterOptions = masterOptions;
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

}
