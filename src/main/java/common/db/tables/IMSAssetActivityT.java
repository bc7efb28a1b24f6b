/*
 * Holds one activity against an asset as mutable fields with getters and setters. Among them are
 * its own list of image objects and, separately, a plain imgList string. Each accessor stores or
 * returns its value as given, and this class never keeps the list and the string in step.
 */
package common.db.tables;

import java.util.ArrayList;

public class IMSAssetActivityT implements Cloneable {

	private String activityDate;
	private String activityDesc;
	private String activityId;
	private String activityName;
	private String activityUpdatedDate;
	/**
	 * setImages stores the caller's list itself, and getImages hands back that same list, so edits
	 * made through either side change this object.
	 */
	private ArrayList<ImsImagesT> images;
	/**
	 * Independent of images; setting one does not update the other.
	 */
	private String imgList;
	/**
	 * Boxed, so it reads null until set, and unboxing it into an int before then throws
	 * NullPointerException.
	 */
	private Integer isSync;
	/**
	 * Six strings declared in one statement. lat and lon are held as text, so any numeric use
	 * needs parsing by the caller.
	 */
	private String assetId, accuracy, lat, lon, updatedBy, provider;

	private Integer _id;
	private String userId;
	private String ownerId;

	public IMSAssetActivityT() {
		super();
	}

	/**
	 * Makes a shallow copy. The strings and Integers are independent, but images refers to the
	 * same list as the source, so adding an image through the copy also adds it to the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getAccuracy() {
		return accuracy;
	}

	public String getActivityDate() {
		return activityDate;
	}

	public String getActivityDesc() {
		return activityDesc;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getActivityUpdatedDate() {
		return activityUpdatedDate;
	}

	public String getAssetId() {
		return assetId;
	}

	public ArrayList<ImsImagesT> getImages() {
		return images;
	}

	public String getImgList() {
		return imgList;
	}

	public Integer getIsSync() {
		return isSync;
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

	public String getUserId() {
		return userId;
	}

	public Integer get_id() {
		return _id;
	}

	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}

	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
	}

	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setActivityUpdatedDate(String activityUpdatedDate) {
		this.activityUpdatedDate = activityUpdatedDate;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	public void setImages(ArrayList<ImsImagesT> images) {
		this.images = images;
	}

	public void setImgList(String imgList) {
		this.imgList = imgList;
	}

	public void setIsSync(Integer isSync) {
		this.isSync = isSync;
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

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void set_id(Integer _id) {
		this._id = _id;
	}

}
