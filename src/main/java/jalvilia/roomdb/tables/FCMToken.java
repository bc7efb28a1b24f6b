/*
 * Holds one device's push-registration record: token, user and owner ids, app version and device
 * details. ChatFCMIntentService fills every field and writes the object into a Firestore document
 * with merge, and Firestore maps the getter and setter pairs to document fields. There are no Room
 * annotations, so this class is not a local table.
 */
package jalvilia.roomdb.tables;

import java.util.Date;

public class FCMToken {
    private String appName;
    /**
     * Starts at 1; ChatFCMIntentService also sets 1 explicitly before each write.
     */
    private int osType=1;
    private String userName;
    private String userId;
    private String ownerId;
    private String regId;
    private String deviceModel;
    private String deviceCode;
    private String vName;
    /**
     * Parsed from the version-code string by ChatFCMIntentService; a non-numeric string fails the
     * whole registration there.
     */
    private int vCode;
    private String applicationId;
    /**
     * Parsed from the SDK-version string the same way as vCode.
     */
    private int androidVersion;
    /**
     * Local wall-clock text in "yyyy-MM-dd HH:mm:ss" format, set by ChatFCMIntentService.
     */
    private String dateTime;
    private Date serverLatestTime;

    public int getAndroidVersion() {
        return androidVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getOsType() {
        return osType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getRegId() {
        return regId;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getvCode() {
        return vCode;
    }

    public String getvName() {
        return vName;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setvCode(int vCode) {
        this.vCode = vCode;
    }

    public void setvName(String vName) {
        this.vName = vName;
    }
}
