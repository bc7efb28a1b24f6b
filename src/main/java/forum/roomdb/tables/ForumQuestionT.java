/*
 * Describes one forum question both as a Room row in the forum_questions table and as a bean with
 * a getter and setter per field. ForumCommentT rows point back to it through the same questionId
 * string, and ForumCount keeps its counters under that id. It shares most fields with
 * ForumCommentT but adds a tag. It has none of that class's local file, media type, remote file
 * name or admin user fields.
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
 * Each field becomes a column named after it, so changing a field's name or type changes the table
 * Room expects.
 */
@Entity(tableName = "forum_questions")
public class ForumQuestionT {
    /**
     * The caller supplies this key; it is never generated here. It is the value comment rows store
     * in their own questionId.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String questionId;
    private String projectId;
    private String title;
    private String tag;
    private String userId;
    private String ownerId;
    private String remotePath;
    private String deviceModel;
    private int osVersion;
    private int osType;
    private String appVersion;
    private int appVersionCode;
    private String appId;
    private String note;
    private String createdName;
    private String ownerName;
    /**
     * New questions start at status 1 where new comments start at 0, so the defaults of the two
     * tables differ.
     */
    private int status = 1;
    private List<String> users;
    private long createdTime;
    private long lastUpdateTime;
    /**
     * Stored through DateConverters; ServerTimestamp is applied as it stands.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    /**
     * Defaults to 1, the same starting value as in ForumCommentT.
     */
    private int type = 1;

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

    public long getLastUpdateTime() {
        return lastUpdateTime;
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

    /**
     * Returns null until setQuestionId has run, because the field has no initializer.
     */
    @NonNull
    public String getQuestionId() {
        return questionId;
    }

    public String getRemotePath() {
        return remotePath;
    }

    /**
     * Null until a caller sets it or an object read back from Firestore carries the time the
     * server filled in.
     */
    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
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
     * Returns the stored list itself, so edits by the caller change this question too.
     */
    public List<String> getUsers() {
        return users;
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

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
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

    /**
     * Changing the key of an object that is already stored makes a later save by key target a
     * different row.
     */
    public void setQuestionId(@NonNull String questionId) {
        this.questionId = questionId;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    /**
     * A null date is replaced by the server's time when the object is written to Firestore; a date
     * that is set is written unchanged.
     */
    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
