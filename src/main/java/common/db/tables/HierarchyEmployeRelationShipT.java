/*
 * Holds one parent-child link as four strings, parentId, childId, parentRelId and relId, plus an
 * Integer _id, all null until set. The class does not check that the ids differ or that any of
 * them is present.
 */
package common.db.tables;

public class HierarchyEmployeRelationShipT implements Cloneable {

	private String parentId;

	private String childId;

	private String parentRelId;

	private String relId;

	private Integer _id;

	public HierarchyEmployeRelationShipT() {
		super();
	}

	/**
	 * Makes a shallow clone; with only strings and an Integer, the copy is fully independent of
	 * its source.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getChildId() {
		return childId;
	}

	public String getParentId() {
		return parentId;
	}

	public String getParentRelId() {
		return parentRelId;
	}

	public String getRelId() {
		return relId;
	}

	public Integer get_id() {
		return _id;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setParentRelId(String parentRelId) {
		this.parentRelId = parentRelId;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
