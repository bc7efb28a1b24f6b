/*
 * Holds a masterId, an oId and an oVal string plus an Integer _id, read and written through plain
 * accessors, with a field-by-field clone.
 */
package common.db.tables;

public class DynamicFilterOptionsT implements Cloneable {

	private Integer _id;
	private String masterId;
	private String oId;
	private String oVal;

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getMasterId() {
		return masterId;
	}

	public Integer get_id() {
		return _id;
	}

	/**
	 * Accessor names keep the field's lowercase o, as in getoId and setoVal, so any lookup by
	 * accessor name must use exactly that spelling.
	 */
	public String getoId() {
		return oId;
	}

	public String getoVal() {
		return oVal;
	}

	public void setMasterId(String masterId) {
		this.masterId = masterId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setoId(String oId) {
		this.oId = oId;
	}

	public void setoVal(String oVal) {
		this.oVal = oVal;
	}

}
