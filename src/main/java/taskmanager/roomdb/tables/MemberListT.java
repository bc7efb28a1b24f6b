package taskmanager.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

import taskmanager.roomdb.converters.DateConverters;

/**
 * Member of a task, lead or event (table member_list), keyed by memberId; refId points at
 * the record it belongs to.
 */
@Entity(tableName = "member_list")
public class MemberListT {

    @PrimaryKey
    @NonNull
    private String memberId;
    private String fbMemberRefId;
    private String parentId;
    private int appType;
    private String refId;
    private String toId;
    private String toName;
    private String designation;
    private String userId;
    private String ownerId;
    private int isSync;
    private String status;
    private String memberType;
    private String memberStatus;
    private long lastUpdateTime;
    // Stored as sortable text through DateConverters; Firestore fills it with the write time.
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    private int isComp;

    @NonNull
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(@NonNull String memberId) {
        this.memberId = memberId;
    }

    public String getFbMemberRefId() {
        return fbMemberRefId;
    }

    public void setFbMemberRefId(String fbMemberRefId) {
        this.fbMemberRefId = fbMemberRefId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public int getIsComp() {
        return isComp;
    }

    public void setIsComp(int isComp) {
        this.isComp = isComp;
    }
}
