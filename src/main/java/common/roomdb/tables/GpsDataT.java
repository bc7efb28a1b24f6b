/*
 * Maps one row of the gps_list table: a single location point with owner, user and device ids, a
 * name, several int codes, latitude and longitude, accuracy, a date-time string, a gap value and a
 * provider. Every field is a primitive or a String, so no type converter is involved. Room uses
 * the getter and setter pairs.
 */
package common.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "gps_list")
public class GpsDataT {

    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String gpsId;
    private String ownerId;
    private String userId;
    private String name;
    private int type = 1;
    private String referId;
    private String deviceId;
    private int appType;
    /**
     * Coordinates are kept as text, so any numeric use must parse them. A null or non-numeric
     * value is stored exactly as given.
     */
    private String lat;
    private String lon;
    private int pointType = 0;

    /**
     * These initial values apply only to objects created with the no-argument constructor before
     * they are saved. Rows read back from the table take whatever was stored. appType has no
     * initializer, so a new object starts with 0.
     */
    private int netType = 1;
    private float accuracy = 0;
    private String dateTime;
    private double gap = 0.0;
    private String provider;



    public float getAccuracy() {
        return accuracy;
    }

    public int getAppType() {
        return appType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public double getGap() {
        return gap;
    }

    @NonNull
    public String getGpsId() {
        return gpsId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public int getNetType() {
        return netType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getPointType() {
        return pointType;
    }

    public String getProvider() {
        return provider;
    }

    public String getReferId() {
        return referId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGap(double gap) {
        this.gap = gap;
    }

    public void setGpsId(@NonNull String gpsId) {
        this.gpsId = gpsId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
