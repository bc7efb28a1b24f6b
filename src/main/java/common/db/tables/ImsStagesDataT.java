/*
 * Holds one stage entry: an Integer stageId, a name, an Integer assetType and an Integer sId, plus
 * _id. All start null.
 */
package common.db.tables;

public class ImsStagesDataT implements Cloneable {

	/**
	 * All the Integer fields are boxed, so reading an unset one into an int throws
	 * NullPointerException.
	 */
	private Integer stageId;
	private String stageName;
	private Integer assetType;
	private Integer sId;


	private Integer _id;

	public ImsStagesDataT() {
		super();
	}

	/**
	 * Makes a shallow clone; every field is immutable, so the copy is independent of its source.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public Integer getAssetType() {
		return assetType;
	}

	public Integer getStageId() {
		return stageId;
	}

	public String getStageName() {
		return stageName;
	}

	public Integer get_id() {
		return _id;
	}

	public Integer getsId() {
		return sId;
	}

	public void setAssetType(Integer assetType) {
		this.assetType = assetType;
	}

	public void setStageId(Integer stageId) {
		this.stageId = stageId;
	}

	public void setStageName(String stageName) {
		this.stageName = stageName;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setsId(Integer sId) {
		this.sId = sId;
	}

}
