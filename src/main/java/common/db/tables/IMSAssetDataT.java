/*
 * Holds one asset record as string fields with getters and setters, plus an Integer _id, all null
 * until set. The location values lat, lon, accuracy and provider are kept as text, and nothing is
 * derived from them. clone() gives a shallow copy.
 */
package common.db.tables;

public class IMSAssetDataT implements Cloneable {

	/**
	 * Seven strings declared together. created_date and updated_date keep their underscores,
	 * giving accessor names such as getCreated_date and setUpdated_date. assetType is a String
	 * here, while ImsStagesDataT stores assetType as an Integer, so matching the two needs
	 * conversion by the caller.
	 */
	private String assetId, ownerId, created_date, updated_date, updatedBy, assetType, assetName;
	private String lat, lon, accuracy, provider;
	/**
	 * appType is a separate field from assetType, and neither setter touches the other.
	 */
	private String appType;


	private Integer _id;
	private String userId;

	public IMSAssetDataT() {
		super();
	}

	/**
	 * Makes a shallow clone; every field is immutable, so the copy can be changed independently of
	 * the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAccuracy() {
		return accuracy;
	}

	public String getAppType() {
		return appType;
	}

	public String getAssetId() {
		return assetId;
	}

	public String getAssetName() {
		return assetName;
	}

	public String getAssetType() {
		return assetType;
	}

	public String getCreated_date() {
		return created_date;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getProvider() {
		return provider;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public String getUpdated_date() {
		return updated_date;
	}

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public void setAssetType(String assetType) {
		this.assetType = assetType;
	}

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public void setUpdated_date(String updated_date) {
		this.updated_date = updated_date;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
