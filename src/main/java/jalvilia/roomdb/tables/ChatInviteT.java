package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "chat_invite")
public class ChatInviteT {

  @NonNull
  @PrimaryKey(autoGenerate = false)
  private String  chatInviteId;//id
  private String  senderId;//from
  private String  receiverId;//to
  private String  ownerId;
  private List<String>  inviteUsers;
  private String  userId;
  private String  createdBy;
  private int inviteStatus = 0;
  @ServerTimestamp
  @TypeConverters({DateConverters.class})
  private Date serverLatestTime;



  @NonNull
  public String getChatInviteId() {
    return chatInviteId;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public int getInviteStatus() {
    return inviteStatus;
  }

  public List<String> getInviteUsers() {
    return inviteUsers;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public String getReceiverId() {
    return receiverId;
  }

  public String getSenderId() {
    return senderId;
  }

  public Date getServerLatestTime() {
    return serverLatestTime;
  }

  public String getUserId() {
    return userId;
  }

  public void setChatInviteId(@NonNull String chatInviteId) {
    this.chatInviteId = chatInviteId;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setInviteStatus(int inviteStatus) {
    this.inviteStatus = inviteStatus;
  }

  public void setInviteUsers(List<String> inviteUsers) {
    this.inviteUsers = inviteUsers;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public void setReceiverId(String receiverId) {
    this.receiverId = receiverId;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public void setServerLatestTime(Date serverLatestTime) {
    this.serverLatestTime = serverLatestTime;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
