/*
 * Room entity for the user_apps table, keyed by an appId the caller supplies. Each row describes
 * one app entry: name, category, description, link, mobile and web icons, active flag, install
 * type, package name, display order and several int flags. serverLatestTime carries Firestore's
 * @ServerTimestamp, so Firestore fills it with server time when it writes a null value. It is
 * stored in Room through DateConverters. appType and actionType default to 1, and every other int
 * defaults to 0. All members are plain getters and setters with no checks or derived values.
 */
package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "user_apps")
public class AppsListT {

    private String appName;
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String appId;

    private String appCategory;
    private String appDesc;
    private String appLink;
    private String mobIcon;
    private String webIcon;
    /**
     * The active flag is a string rather than a boolean, so callers compare its text.
     */
    private String isActive;
    private String instalType;
    private String packageName;
    /**
     * A null value here lets Firestore stamp the server time on write. DateConverters maps the
     * Date to a column Room can store.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;

    /**
     * Both start at 1, so a freshly built entry has type 1 and action 1 unless set otherwise.
     */
    private int appType = 1;
    private int actionType = 1;
    private int dOrder;
    private int defaultStatus = 0;

    /**
     * Int flags, where 0 means off by default. isRecording also defaults to 0 through Java's field
     * default.
     */
    private int isVideo = 0;
    private int isGps = 0;

    private int isRecording;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getMobIcon() {
        return mobIcon;
    }

    public void setMobIcon(String mobIcon) {
        this.mobIcon = mobIcon;
    }

    public String getWebIcon() {
        return webIcon;
    }

    public void setWebIcon(String webIcon) {
        this.webIcon = webIcon;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public int getDOrder() {
        return dOrder;
    }

    public void setDOrder(int dOrder) {
        this.dOrder = dOrder;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getAppCategory() {
        return appCategory;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public String getInstalType() {
        return instalType;
    }

    public void setInstalType(String instalType) {
        this.instalType = instalType;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public int getIsGps() {
        return isGps;
    }

    public void setIsGps(int isGps) {
        this.isGps = isGps;
    }

    public int getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(int isRecording) {
        this.isRecording = isRecording;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
