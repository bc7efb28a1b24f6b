/*
 * Room entity for the vconference_list table, holding one video conference record keyed by
 * campaignId, with its agenda, schedule, meeting credentials, moderator contact details, int
 * status flags, a user list and timestamps. A public no-argument constructor sets the flag
 * defaults, and private fields exposed only through getters and setters let Room and Firestore's
 * object mapping read and write the same class. Because serverLatestTime is a Firestore
 * @ServerTimestamp and also has a Room type converter, the same object can be both written to
 * Firestore and stored locally.
 */
package videoconference.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "vconference_list")
public class VideoConferenceT {

    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String campaignId;
    /**
     * Stored as an int column, not a boolean; the constructor makes it 1 for a new object.
     */
    private int isRead;
    private String agenda;
    private String schedDate;
    private String meetingId;
    private String vcBridgeNo;
    private String adminPass;
    private String attenPass;
    private String createdDate;
    private String modName ;
    private String modDesig ;
    private String modEmail ;
    private String modMobile ;
    private String ownerId;
    private String userId;

    /**
     * The constructor sets this to 1 and isPresentation and isRecording to 0, so unset objects
     * start with those values, not the Java default of 0 for status.
     */
    private int status;

    private int isPresentation;

    private int isRecording;

    /**
     * The constructor does not set this, so it stays 0 until setLastUpdateTime is called.
     */
    private long lastUpdateTime;
    private int count;

    private String docId;

    private List<String> users;

    @TypeConverters(DateConverters.class)
    @ServerTimestamp
    private Date serverLatestTime;

    /**
     * Fields not assigned here, including every String, users, lastUpdateTime and
     * serverLatestTime, start as null or 0.
     */
    public VideoConferenceT(){
        this.count = 0;
        this.status = 1;
        this.isRead = 1;
        this.isPresentation = 0;
        this.isRecording = 0;
    }

    public String getAgenda() {
        return agenda;
    }

    public String getAdminPass() {
        return adminPass;
    }

    public String getAttenPass() {
        return attenPass;
    }

    @NonNull
    public String getCampaignId() {
        return campaignId;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDocId() {
        return docId;
    }

    public int getIsPresentation() {
        return isPresentation;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsRecording() {
        return isRecording;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getModDesig() {
        return modDesig;
    }

    public String getModEmail() {
        return modEmail;
    }

    public String getModMobile() {
        return modMobile;
    }

    public String getModName() {
        return modName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getSchedDate() {
        return schedDate;
    }

    /**
     * Null until set by a caller or filled in by Firestore's server timestamp.
     */
    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this object.
     */
    public List<String> getUsers() {
        return users;
    }

    public String getVcBridgeNo() {
        return vcBridgeNo;
    }

    public void setAdminPass(String adminPass) {
        this.adminPass = adminPass;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public void setAttenPass(String attenPass) {
        this.attenPass = attenPass;
    }

    public void setCampaignId(@NonNull String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setIsPresentation(int isPresentation) {
        this.isPresentation = isPresentation;
    }

    public void setIsRead(int isRead){
        this.isRead = isRead;
    }

    public void setIsRecording(int isRecording) {
        this.isRecording = isRecording;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setModDesig(String modDesig) {
        this.modDesig = modDesig;
    }

    public void setModEmail(String modEmail) {
        this.modEmail = modEmail;
    }

    public void setModMobile(String modMobile) {
        this.modMobile = modMobile;
    }

    public void setModName(String modName) {
        this.modName = modName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setSchedDate(String schedDate) {
        this.schedDate = schedDate;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }

    public void setVcBridgeNo(String vcBridgeNo) {
        this.vcBridgeNo = vcBridgeNo;
    }
}
