/*
 * Room entity for the speakers_list table, one row per speaker, holding the speaker's user ID,
 * name, image, mobile number, a status code and two timestamps, with plain getters and setters for
 * Room and callers to read and write each column.
 */
package event.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import taskmanager.roomdb.converters.DateConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

@Entity(tableName = "speakers_list")
public class SpeakersT {

    /**
     * The primary key is a caller-supplied string, since autoGenerate is false, so every row must
     * have it set before insertion and two speakers with the same ID share one row.
     */
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String fbSpeakerId;

    private String userId;
    private String name;
    private long lastUpdateTime;
    private String userImg;
    private String mobileNumber;
    /**
     * New instances start with status 1 unless a setter or a loaded row changes it.
     */
    private int status =1;
    /**
     * Room stores this Date column through DateConverters, because it cannot persist
     * java.util.Date directly.
     */
    @ServerTimestamp
    @TypeConverters({DateConverters.class})
    private Date serverLatestTime;

    @NonNull
    public String getFbSpeakerId() {
        return fbSpeakerId;
    }

    public void setFbSpeakerId(@NonNull String fbSpeakerId) {
        this.fbSpeakerId = fbSpeakerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
