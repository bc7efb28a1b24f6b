package common.db.tables;

/**
 * One form offered to the user (table FORMSLIST), filled from the server's form list and read by
 * the forms screen by appId.
 */
public class FormListT implements Cloneable {

	private Integer _id;

	private String appId, formId, formName, logoUrl;

	/**
	 * Public so ContentDataStore can copy a template row for each record it reads.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getFormId() {
		return formId;
	}

	public String getFormName() {
		return formName;
	}

	public String getLogoUrl() {
		return logoUrl;
	}
}
