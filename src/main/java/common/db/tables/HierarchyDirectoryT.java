/*
 * Stores four strings, uId, lN, eId and cIds, plus an Integer _id, each read and written through
 * its own accessor pair. Nothing is derived or validated.
 */
package common.db.tables;

public class HierarchyDirectoryT implements Cloneable {

	private String uId;
	private String lN;
	private String eId;
	private String cIds;

	private Integer _id;

	/**
	 * Leaves every field null; Java inserts the implicit super() call.
	 */
	public HierarchyDirectoryT() {
	}

	/**
	 * Copies all five references; they are immutable, so the copy and the original cannot affect
	 * each other.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public Integer get_id() {
		return _id;
	}

	public String getcIds() {
		return cIds;
	}

	public String geteId() {
		return eId;
	}

	public String getlN() {
		return lN;
	}

	public String getuId() {
		return uId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setcIds(String cIds) {
		this.cIds = cIds;
	}

	public void seteId(String eId) {
		this.eId = eId;
	}

	public void setlN(String lN) {
		this.lN = lN;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

}
