/*
 * Room entity for one campaign row, also shaped for Firestore mapping through its server timestamp
 * field. Room takes column names from the capitalised field names, such as Id and CreatedDate, so
 * queries on this table must use those spellings.
 */
package event.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "salesforce_campaign_list")
public class EventCampaignsT {
    private String cmpStatus;
    /**
     * The primary key is not generated, so every row needs a non-null Id set before insert.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String Id;
    /**
     * If this is null on a Firestore write, the server fills it with its own time. The converter
     * maps the Date to a column Room can store.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    /**
     * These primitive longs read 0 when unset and are never null.
     */
    private long CreatedDate;
    /**
     * The deletion flag is held as text, not as a boolean.
     */
    private String IsDeleted;
    private long LastModifiedDate;
    private String Name;


    public String getCmpStatus() {
        return cmpStatus;
    }

    public long getCreatedDate() {
        return CreatedDate;
    }

    @NonNull
    public String getId() {
        return Id;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public long getLastModifiedDate() {
        return LastModifiedDate;
    }

    public String getName() {
        return Name;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public void setCmpStatus(String cmpStatus) {
        this.cmpStatus = cmpStatus;
    }

    public void setCreatedDate(long createdDate) {
        CreatedDate = createdDate;
    }

    public void setId(@NonNull String id) {
        Id = id;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        LastModifiedDate = lastModifiedDate;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }
}
