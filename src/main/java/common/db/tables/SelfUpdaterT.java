/*
 * Holds four Strings, releaseItems, vCode, appId and pName, each null until set, with plain
 * accessors; because vCode is text, any version comparison needs parsing by the caller.
 */
package common.db.tables;

public class SelfUpdaterT implements Cloneable {

	private String releaseItems, vCode, appId, pName;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAppId() {
		return appId;
	}

	public String getReleaseItems() {
		return releaseItems;
	}

	public String getpName() {
		return pName;
	}

	public String getvCode() {
		return vCode;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setReleaseItems(String releaseItems) {
		this.releaseItems = releaseItems;
	}

	public void setpName(String pName) {
		this.pName = pName;
	}

	public void setvCode(String vCode) {
		this.vCode = vCode;
	}
}
