/*
 * Pairs an fid string with a rawData string and an Integer _id, all null until their setters run.
 * clone() returns a shallow copy whose fields are all immutable values.
 */
package common.db.tables;

public class FormRawDataT implements Cloneable {

	private String fid;
	private String rawData;

	private Integer _id;

	public FormRawDataT() {
		super();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getFid() {
		return fid;
	}

	public String getRawData() {
		return rawData;
	}

	public Integer get_id() {
		return _id;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setRawData(String rawData) {
		this.rawData = rawData;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
