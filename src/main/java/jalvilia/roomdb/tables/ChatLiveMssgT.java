package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.firebase.firestore.Exclude;

import java.util.ArrayList;

@Entity(tableName = "chat_live_messages")
public class ChatLiveMssgT {
  @NonNull
  @PrimaryKey(autoGenerate = false)
  private String chatId;
  private int isGrp = 0;
  private String liveAgentId;
  private String senderId;
  private String senderName;
  private String toId;
  private String toName;
  private String createdBy;
  private String mssg;
  private String fileSize;
  private String fileName;
  private String remoteFile;
  private String localFile;
  private String ownerId;
  private String projectId;
  private String linkId;
  private String categoryId;
  private String isSync;
  private int status;
  private int stId;
  private int isRead = 1;
  private int linkType = 1, chatType = 0;
  private ArrayList<String> users;
  private long createdDate;
  private long lastUpdateTime;
  private int grpCount = 0;

  public String getCategoryId() {
    return categoryId;
  }

  @NonNull
  public String getChatId() {
    return chatId;
  }

  public int getChatType() {
    return chatType;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public long getCreatedDate() {
    return createdDate;
  }

  public String getFileName() {
    return fileName;
  }

  public String getFileSize() {
    return fileSize;
  }

  public int getGrpCount() {
    return grpCount;
  }

  public int getIsGrp() {
    return isGrp;
  }

  public int getIsRead() {
    return isRead;
  }

  public String getIsSync() {
    return isSync;
  }

  public long getLastUpdateTime() {
    return lastUpdateTime;
  }

  public String getLinkId() {
    return linkId;
  }

  public int getLinkType() {
    return linkType;
  }

  public String getLiveAgentId() {
    return liveAgentId;
  }

  public String getLocalFile() {
    return localFile;
  }

  public String getMssg() {
    return mssg;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public String getProjectId() {
    return projectId;
  }

  public String getRemoteFile() {
    return remoteFile;
  }

  public String getSenderId() {
    return senderId;
  }

  public String getSenderName() {
    return senderName;
  }

  public int getStId() {
    return stId;
  }

  public int getStatus() {
    return status;
  }

  public String getToId() {
    return toId;
  }

  public String getToName() {
    return toName;
  }

  public ArrayList<String> getUsers() {
    return users;
  }

  // 3: own message, 1: received message
  @Exclude
  public int getViewType(String currentUserName) {
    if (currentUserName != null && currentUserName.equalsIgnoreCase(createdBy)) return 3;
    else return 1;
  }

  @Exclude
  public boolean isGroupChat() {
    return isGrp > 0;
  }

  @Exclude
  public boolean isLiveAgent(String userName) {
    return userName != null && userName.equalsIgnoreCase(liveAgentId);
  }

  @Exclude
  public boolean isSelf(String userName) {
    return userName != null && userName.equalsIgnoreCase(createdBy);
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setChatId(@NonNull String chatId) {
    this.chatId = chatId;
  }

  public void setChatType(int chatType) {
    this.chatType = chatType;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setCreatedDate(long createdDate) {
    this.createdDate = createdDate;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFileSize(String fileSize) {
    this.fileSize = fileSize;
  }

  public void setGrpCount(int grpCount) {
    this.grpCount = grpCount;
  }

  public void setIsGrp(int isGrp) {
    this.isGrp = isGrp;
  }

  public void setIsRead(int isRead) {
    this.isRead = isRead;
  }

  public void setIsSync(String isSync) {
    this.isSync = isSync;
  }

  public void setLastUpdateTime(long lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
  }

  public void setLinkId(String linkId) {
    this.linkId = linkId;
  }

  public void setLinkType(int linkType) {
    this.linkType = linkType;
  }

  public void setLiveAgentId(String liveAgentId) {
    this.liveAgentId = liveAgentId;
  }

  public void setLocalFile(String localFile) {
    this.localFile = localFile;
  }

  public void setMssg(String mssg) {
    this.mssg = mssg;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public void setProjectId(String projectId) {
    this.projectId = projectId;
  }

  public void setRemoteFile(String remoteFile) {
    this.remoteFile = remoteFile;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  public void setStId(int stId) {
    this.stId = stId;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setToId(String toId) {
    this.toId = toId;
  }

  public void setToName(String toName) {
    this.toName = toName;
  }

  public void setUsers(ArrayList<String> users) {
    this.users = users;
  }
}
