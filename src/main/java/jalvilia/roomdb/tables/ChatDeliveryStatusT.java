/*
 * Room entity for the chat_messages_delivery table, keyed by a chatDelId that the caller supplies.
 * Each row ties a message's chatId to its user, owner and toId, with a status id, a last-update
 * time and an optional users list. isGrp classifies the chat: 1 is a group and 2 is a broadcast.
 * The two @Exclude helpers expose those cases as booleans without adding them to Firestore's
 * document mapping.
 */
package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;

import java.util.ArrayList;

@Entity(tableName = "chat_messages_delivery")
public class ChatDeliveryStatusT {

    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String chatDelId;

    private String chatId;
    private String userId;
    private String ownerId;
    private long lastUpdateTime;
    /**
     * isGrp and grpCount start at 0, so a new row is neither a group nor a broadcast until isGrp
     * is set.
     */
    private int stId, isGrp = 0, grpCount = 0;
    private String toId;

    private ArrayList<String> users;

    @NonNull
    public String getChatDelId() {
        return chatDelId;
    }

    public void setChatDelId(@NonNull String chatDelId) {
        this.chatDelId = chatDelId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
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

    public int getStId() {
        return stId;
    }

    public void setStId(int stId) {
        this.stId = stId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public int getIsGrp() {
        return isGrp;
    }

    public void setIsGrp(int grp) {
        isGrp = grp;
    }

    public ArrayList<String> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<String> users) {
        this.users = users;
    }

    public int getGrpCount() {
        return grpCount;
    }

    public void setGrpCount(int grpCount) {
        this.grpCount = grpCount;
    }

    @Exclude
    public boolean isGroupChat() {
        // Any isGrp value other than 1 or 2 makes both helpers return false.
        return (isGrp == 1);
    }

    @Exclude
    public boolean isBroadcastChat() {
        return (isGrp == 2);
    }
}
