/*
 * Room entity for one row of scheduled notifications: a title, desc, appType, a performAt time and
 * the list of users it targets. notifyId is the key and is not generated, so it must be set before
 * insert.
 */
package event.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "scheduled_notifications")
public class ScheduleNotificationT {
    private String title;
    private String desc;
    private int appType;
    private Date performAt;
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String notifyId;
    private List<String> users;
    /**
     * Every new object starts with status 1, unlike the other entities here, whose int status
     * starts at 0.
     */
    private int status = 1;
    /**
     * The order of the two annotations does not matter. If this field is null on a Firestore
     * write, the server fills in its time, and the converter lets Room store it.
     */
    @TypeConverters(DateConverters.class)
    @ServerTimestamp
    private Date serverLatestTime;
    /**
     * lastUpdateTime is a boxed Long here, while EventT and PollT use a Date under the same name.
     * A null value throws if it is unboxed to long.
     */
    private Long lastUpdateTime;


    public int getAppType() {
        return appType;
    }

    public String getDesc() {
        return desc;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @NonNull
    public String getNotifyId() {
        return notifyId;
    }

    public Date getPerformAt() {
        return performAt;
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

    public List<String> getUsers() {
        return users;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setNotifyId(@NonNull String notifyId) {
        this.notifyId = notifyId;
    }

    public void setPerformAt(Date performAt) {
        this.performAt = performAt;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
