/*
 * Room entity for the chat_group table, keyed by groupId. NewEditGroupActivity fills it for new
 * groups. The users list is deduplicated and includes the creator, contactsCount is set to that
 * list's size, and adminsList holds only the creator. isRoomChat is 1 or 2, which selects a 3000
 * or 50000 participant limit, and isDynamic is "0". The creation and update times are filled from
 * System.currentTimeMillis. setUsers does not touch contactsCount, so callers keep the two in step
 * themselves. Every member is a plain getter or setter.
 */
package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

@Entity(tableName = "chat_group")
public class ChatGroupT {

    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String groupId;
    private String groupName;
    private String ownerId;
    private String userId;
    private int appType;
    /**
     * status defaults to 1 while isRoomChat defaults to 0 until set.
     */
    private int isRoomChat, status = 1;
    private String isDynamic;
    private ArrayList<String> adminsList;
    /**
     * Both times are epoch milliseconds when written by NewEditGroupActivity.
     */
    private long lastUpdateTime, createdDate;
    /**
     * Checked against the participant limit before saving. It is separate from users.size() and is
     * not recomputed here.
     */
    private int contactsCount;
    private ArrayList<String> users;
    private String senderName;
    private String ivrShortCode;
    private String wmGroupId;

    @NonNull
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(@NonNull String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getIsRoomChat() {
        return isRoomChat;
    }

    public void setIsRoomChat(int roomChat) {
        isRoomChat = roomChat;
    }

    public ArrayList<String> getAdminsList() {
        return adminsList;
    }

    public void setAdminsList(ArrayList<String> adminsList) {
        this.adminsList = adminsList;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getContactsCount() {
        return contactsCount;
    }

    public void setContactsCount(int contactsCount) {
        this.contactsCount = contactsCount;
    }

    public ArrayList<String> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<String> users) {
        this.users = users;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsDynamic() {
        return isDynamic;
    }

    public void setIsDynamic(String isDynamic) {
        this.isDynamic = isDynamic;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getIvrShortCode() {
        return ivrShortCode;
    }

    public void setIvrShortCode(String ivrShortCode) {
        this.ivrShortCode = ivrShortCode;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getWmGroupId() {
        return wmGroupId;
    }

    public void setWmGroupId(String wmGroupId) {
        this.wmGroupId = wmGroupId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
