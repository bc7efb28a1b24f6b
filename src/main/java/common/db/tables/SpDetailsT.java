/*
 * Pairs an Integer spId with the Strings spCode and spName, all null until set, with plain
 * accessors and a shallow clone that copies the three references.
 */
package common.db.tables;

public class SpDetailsT implements Cloneable {

	private String spCode;
	private Integer spId;
	private String spName;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getSpCode() {
		return spCode;
	}

	public Integer getSpId() {
		return spId;
	}

	public String getSpName() {
		return spName;
	}

	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}

	public void setSpId(Integer spId) {
		this.spId = spId;
	}

	public void setSpName(String spName) {
		this.spName = spName;
	}
}
