/*
 * Maps one row of the Room table "ui_stats_report", with the same fields as UIStatsT: a screen
 * tag, entry and exit times, their difference, and user, owner and name strings. Room builds rows
 * through the no-argument constructor and setters.
 */
package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName="ui_stats_report")
public class UIStatsReportT {
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String statsId;
    private long dateTimeIn;
    private long dateTimeOut;
    /**
     * Stored as is; nothing here derives it from dateTimeIn and dateTimeOut, so whoever sets the
     * out time must set this too.
     */
    private long differTime;
    private String tagDate;
    private String uiTag;
    private String userId;
    private String name;
    private String ownerId;

    public UIStatsReportT() {

    }

    /**
     * Fills only the entry-side fields. dateTimeOut and differTime stay 0 and tagDate stays null
     * until their setters are called.
     */
    @Ignore
    public UIStatsReportT(@NonNull String statsId,long dateTimeIn, String uiTag, String userId,String ownerId,String name) {
        this.statsId=statsId;
        this.dateTimeIn = dateTimeIn;
        this.userId = userId;
        this.name=name;
        this.ownerId = ownerId;
        this.uiTag=uiTag;
    }

    public long getDateTimeIn() {
        return dateTimeIn;
    }

    public long getDateTimeOut() {
        return dateTimeOut;
    }

    public long getDifferTime() {
        return differTime;
    }

    public String getName() {
        return name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    @NonNull
    public String getStatsId() {
        return statsId;
    }

    public String getTagDate() {
        return tagDate;
    }

    public String getUiTag() {
        return uiTag;
    }

    public String getUserId() {
        return userId;
    }

    public void setDateTimeIn(long dateTimeIn) {
        this.dateTimeIn = dateTimeIn;
    }

    public void setDateTimeOut(long dateTimeOut) {
        this.dateTimeOut = dateTimeOut;
    }

    public void setDifferTime(long differTime) {
        this.differTime = differTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setStatsId(@NonNull String statsId) {
        this.statsId = statsId;
    }

    public void setTagDate(String tagDate) {
        this.tagDate = tagDate;
    }

    public void setUiTag(String uiTag) {
        this.uiTag = uiTag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
