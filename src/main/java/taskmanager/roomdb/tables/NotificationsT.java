package taskmanager.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.StringListConverter;

/**
 * Notification shown in the app (table notifications), keyed by notifyId.
 */
@Entity(tableName = "notifications")
public class NotificationsT {

    @PrimaryKey
    @NonNull
    private String notifyId;
    private String refId;
    private String title;
    private String desc;
    private String url;
    private String appType;
    @TypeConverters(StringListConverter.class)
    private List<String> users;
    private Long lastUpdateTime;
    // Stored as sortable text through DateConverters; Firestore fills it with the write time.
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;

    @NonNull
    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(@NonNull String notifyId) {
        this.notifyId = notifyId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }
}
