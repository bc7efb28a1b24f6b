/*
 * Room entity for the chat_messages_delivery_drill table, holding one row per userId with int
 * counters for self, total users, delivered and completed. The caller supplies the key, and all
 * counters are zero until set. It is a plain holder with getters and setters and no derived
 * values.
 */
package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "chat_messages_delivery_drill")
public class ChatDeliveryDrillReportT {
    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String userId;

    /**
     * Here self is an int counter, unlike the string self field in AppInstallReportT.
     */
    private int self;
    private int totalUsers;
    private int delivered;
    private int completed;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public int getSelf() {
        return self;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }

    public int getDelivered() {
        return delivered;
    }

    public void setDelivered(int delivered) {
        this.delivered = delivered;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }
}
