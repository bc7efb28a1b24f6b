/*
 * Holds one stage's _id, moduleId, stageId and stageName behind plain accessors and a
 * field-by-field clone; DBDynamicModuleT keeps a list of these.
 */
package common.db.tables;

public class DBDynamicModuleStagesT implements Cloneable {

	/**
	 * Primitive ints, so _id and stageId read 0, never null, until they are set.
	 */
	private int _id;
	private String moduleId;
	private int stageId;
	private String stageName;

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getModuleId() {
		return moduleId;
	}

	public int getStageId() {
		return stageId;
	}

	public String getStageName() {
		return stageName;
	}

	public int get_id() {
		return _id;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public void setStageId(int stageId) {
		this.stageId = stageId;
	}

	public void setStageName(String stageName) {
		this.stageName = stageName;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
