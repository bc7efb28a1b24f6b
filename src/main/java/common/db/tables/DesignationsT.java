/*
 * Pairs a designationId with a designationName, plus a separate _id, behind plain accessors and a
 * shallow clone.
 */
package common.db.tables;

public class DesignationsT implements Cloneable {

	private Integer _id;

	private Integer designationId;

	private String designationName;

	public DesignationsT() {

	}

	/**
	 * Takes a primitive int, which is autoboxed into designationId, so this constructor never
	 * leaves the id null; _id stays null because neither constructor sets it.
	 */
	public DesignationsT(int id, String designationName) {
		designationId = id;
		this.designationName = designationName;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public Integer getDesignationId() {
		return designationId;
	}

	public String getDesignationName() {
		return designationName;
	}

	public Integer get_id() {
		return _id;
	}

	public void setDesignationId(Integer designationId) {
		this.designationId = designationId;
	}

	public void setDesignationName(String designationName) {
		this.designationName = designationName;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
