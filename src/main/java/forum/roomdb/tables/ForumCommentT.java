/*
 * Describes one forum comment both as a Room row in the forum_comments table and as a bean with
 * one getter and setter per field, and its ServerTimestamp field ties it to Firestore object
 * mapping. Plain id strings link a comment to its question, project, owner, admin and users. It
 * also carries device and app details, local and remote file references, a media type and three
 * time values. No method does more than read or write its own field, so callers set every value,
 * the primary key included.
 */
package forum.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

/**
 * Room makes a column from each field and reads and writes it through the matching getter and
 * setter, so renaming a field or changing its type changes the table Room expects.
 */
@Entity(tableName = "forum_comments")
public class ForumCommentT {
    private String note;
    /**
     * Ids are never generated here. Each object needs a non-null id from setForumCommentId before
     * it is inserted, and two objects with the same id target the same row.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String forumCommentId;
    private String adminUserId;
    private String projectId;
    private String questionId;
    private String title;
    private String userId;
    private String ownerId;
    private String localFile;
    /**
     * A new instance starts at media type 0 until setMediaType changes it; the class itself gives
     * the numbers no meaning.
     */
    private int mediaType = 0;
    private String remoteFileName;
    private String remotePath;
    private String deviceModel;
    private int osVersion;
    private int osType;
    private String appVersion;
    private int appVersionCode;
    private String appId;
    private String createdName;
    private String ownerName;
    /**
     * New comments start at status 0, while new ForumQuestionT objects start at 1, so the two
     * tables begin from different defaults.
     */
    private int status = 0;
    private List<String> users;
    /**
     * createdTime and lastUpdateTime are plain long columns that only the caller sets, unlike
     * serverLatestTime, which a server can fill.
     */
    private long createdTime;
    private long lastUpdateTime;
    /**
     * Stored through DateConverters; ServerTimestamp is applied as it stands.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    /**
     * Starts at 1 for every new instance, as the type field in ForumQuestionT does.
     */
    private int type = 1;

    public String getAdminUserId() {
        return adminUserId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getCreatedName() {
        return createdName;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * The field has no initializer, so this returns null until setForumCommentId has run, despite
     * the NonNull mark.
     */
    @NonNull
    public String getForumCommentId() {
        return forumCommentId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLocalFile() {
        return localFile;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getNote() {
        return note;
    }

    public int getOsType() {
        return osType;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRemoteFileName() {
        return remoteFileName;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it also changes this
     * entity.
     */
    public List<String> getUsers() {
        return users;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setForumCommentId(@NonNull String forumCommentId) {
        this.forumCommentId = forumCommentId;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRemoteFileName(String remoteFileName) {
        this.remoteFileName = remoteFileName;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    /**
     * A date set here is written to Firestore as given. Leaving it null lets the server put its
     * own time in on write.
     */
    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Keeps the caller's list reference as is, so later edits to that list show through getUsers.
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }
}
