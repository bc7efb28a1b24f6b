/*
 * Holds a saved form entry as string fields with getters and setters, plus three boxed integers
 * that read null until set. The only derived value is getOnlyDate, which cuts mDate down to its
 * first ten characters. Every other getter returns its field exactly as stored.
 */
package common.db.tables;

public class FormSaveDataT implements Cloneable {

	private String fid;
	private String cDate;
	private String uDate;
	private String listHtml;
	private String data;
	private String provider;
	private String accuracy;
	private String lat;
	private String mDate;
	private String savePath;
	private String lang;
	private String fbLeadId;
	private String fbTicketId;
	private String appId;
	private String editObject;

	/**
	 * isSyn, rId and _id are boxed, so an unset value reads null, and unboxing it into an int
	 * throws NullPointerException.
	 */
	private Integer isSyn;
	private Integer rId;
	private Integer _id;

	public FormSaveDataT() {
		super();
	}

	/**
	 * The copy is shallow, but all fields are strings or Integer values, so the copy and the
	 * original can be changed independently.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAccuracy() {
		return accuracy;
	}

	public String getAppId() {
		return appId;
	}

	public String getData() {
		return data;
	}

	public String getEditObject() {
		return editObject;
	}

	public String getFbLeadId() {
		return fbLeadId;
	}

	public String getFbTicketId() {
		return fbTicketId;
	}

	public String getFid() {
		return fid;
	}

	public Integer getIsSyn() {
		return isSyn;
	}

	public String getLang() {
		return lang;
	}

	public String getLat() {
		return lat;
	}

	public String getListHtml() {
		return listHtml;
	}

	/**
	 * Requires mDate to be set and at least ten characters long. A null mDate throws
	 * NullPointerException, and a shorter string throws StringIndexOutOfBoundsException. For a
	 * 19-character value it keeps characters 0 to 9 and drops the last nine.
	 */
	public String getOnlyDate() {
		return mDate.substring(0, 10);
	}

	public String getProvider() {
		return provider;
	}

	public String getSavePath() {
		return savePath;
	}

	public Integer get_id() {
		return _id;
	}

	/**
	 * The lower-case letter after "get" follows the field name cDate; getmDate, getrId and
	 * getuDate use the same pattern, as do their setters.
	 */
	public String getcDate() {
		return cDate;
	}

	public String getmDate() {
		return mDate;
	}

	public Integer getrId() {
		return rId;
	}

	public String getuDate() {
		return uDate;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setEditObject(String editObject) {
		this.editObject = editObject;
	}

	public void setFbLeadId(String fbLeadId) {
		this.fbLeadId = fbLeadId;
	}

	public void setFbTicketId(String fbTicketId) {
		this.fbTicketId = fbTicketId;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setIsSyn(Integer isSyn) {
		this.isSyn = isSyn;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setListHtml(String listHtml) {
		this.listHtml = listHtml;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

	public void setcDate(String cDate) {
		this.cDate = cDate;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}

	public void setrId(Integer rId) {
		this.rId = rId;
	}

	public void setuDate(String uDate) {
		this.uDate = uDate;
	}

}
