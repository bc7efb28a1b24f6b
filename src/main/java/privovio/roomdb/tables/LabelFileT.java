/*
 * Stores one label file record both as a Room row in kr_label_file_list, keyed by labelFileId, and
 * as an object mapped by Firestore. It holds creator and modifier details, descriptive text,
 * several URL fields, a parent id and name, a media list, and lists of departments, users and
 * access entries. The created, modified and server times are Dates stored through DateConverters,
 * and serverLatestTime is filled by a Firestore server timestamp. Every accessor returns or stores
 * its value exactly as given, with no lazy defaults.
 */
package privovio.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.FileInfoConverter;

@Entity(tableName = "kr_label_file_list")
public class LabelFileT {

	@PrimaryKey(autoGenerate = false)
	@NonNull
	private String labelFileId;


	private String ownerId;
	private String createdBy;
	private String createdName;

	private String modifiedBy;

	/**
	 * Because createdDate and modifiedDate share one declaration, the annotation applies to both,
	 * so both go through DateConverters.
	 */
	@TypeConverters(DateConverters.class)
	private Date createdDate,modifiedDate;

	/**
	 * A new object starts with status 1, while fileType starts at 0.
	 */
	private int status=1;

	private String fileName;

	private String des;

	private String fileHtml;
	private String name;
	private int fileType;
	/**
	 * Unlike createdDate and modifiedDate, publishedDate is a String, so it is stored as text
	 * without any date conversion.
	 */
	private String publishedDate;
	private String article;
	private int articleFileType=0;

	private String articleUrl;

	private String serURL;


	private String downUrl;
	private String thumbUrl;
	private String parentId;

	private String parentName;
	/**
	 * Room stores this list in one column through FileInfoConverter.
	 */
	@TypeConverters(FileInfoConverter.class)
	private List<FileInfo> mediaList;

	/**
	 * A new object starts with count 0 and viewType 98, and isPublic starts at 1.
	 */
	private int count=0;
	private int viewType=98;

	/**
	 * department, users and access are held by reference exactly as passed in, and each stays null
	 * until it is set.
	 */
	private List<String> department;
	private List<String> users;
	private List<String> access;

	private long lastUpdateTime;

	/**
	 * If this is null when the object is written to Firestore, the server fills in its own write
	 * time.
	 */
	@ServerTimestamp
	@TypeConverters(DateConverters.class)
	private Date serverLatestTime;
	private int isPublic=1;

	/**
	 * isRead is excluded from Firestore on the field and on both accessors, starts at 1, and is
	 * kept only by Room and in memory.
	 */
	@Exclude
	private int isRead=1;

	public List<String> getAccess() {
		return access;
	}

	public String getArticle() {
		return article;
	}

	public int getArticleFileType() {
		return articleFileType;
	}

	public String getArticleUrl() {
		return articleUrl;
	}

	public int getCount() {
		return count;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public String getCreatedName() {
		return createdName;
	}

	public List<String> getDepartment() {
		return department;
	}

	public String getDes() {
		return des;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public String getFileHtml() {
		return fileHtml;
	}

	public String getFileName() {
		return fileName;
	}

	public int getFileType() {
		return fileType;
	}

	public int getIsPublic() {
		return isPublic;
	}

	@Exclude
	public int getIsRead() {
		return isRead;
	}

	@NonNull
	public String getLabelFileId() {
		return labelFileId;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	/**
	 * Unlike BroadcastT.getFiles, this returns null when mediaList was never set.
	 */
	public List<FileInfo> getMediaList() {
		return mediaList;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public String getName() {
		return name;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public String getParentId() {
		return parentId;
	}

	public String getParentName() {
		return parentName;
	}

	public String getPublishedDate() {
		return publishedDate;
	}

	public String getSerURL() {
		return serURL;
	}

	public Date getServerLatestTime() {
		return serverLatestTime;
	}

	public int getStatus() {
		return status;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public List<String> getUsers() {
		return users;
	}

	public int getViewType() {
		return viewType;
	}

	public void setAccess(List<String> access) {
		this.access = access;
	}

	public void setArticle(String article) {
		this.article = article;
	}

	public void setArticleFileType(int articleFileType) {
		this.articleFileType = articleFileType;
	}

	public void setArticleUrl(String articleUrl) {
		this.articleUrl = articleUrl;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	/**
	 * The passed Date is stored by reference, so changing that Date object later also changes
	 * createdDate.
	 */
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public void setCreatedName(String createdName) {
		this.createdName = createdName;
	}

	public void setDepartment(List<String> department) {
		this.department = department;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public void setFileHtml(String fileHtml) {
		this.fileHtml = fileHtml;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	@Exclude
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	/**
	 * The id must be non-null because it is the Room primary key.
	 */
	public void setLabelFileId(@NonNull String labelFileId) {
		this.labelFileId = labelFileId;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public void setMediaList(List<FileInfo> mediaList) {
		this.mediaList = mediaList;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public void setPublishedDate(String publishedDate) {
		this.publishedDate = publishedDate;
	}

	public void setSerURL(String serURL) {
		this.serURL = serURL;
	}

	public void setServerLatestTime(Date serverLatestTime) {
		this.serverLatestTime = serverLatestTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}

	/**
	 * Replaces the default of 98 with any int, without a range check.
	 */
	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
