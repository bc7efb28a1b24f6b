package jalvilia.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;
import com.google.firebase.firestore.Exclude;

import java.util.ArrayList;
import java.util.Date;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "chat_messages")
public class ChatNT {
  @NonNull
  @PrimaryKey(autoGenerate = false)
  private String chatId;
  private int isGrp = 0;
  private String senderId;
  private String senderName;
  private String toId;
  private String toName;
  private String createdBy;
  private String  mssg;
  private String  fileSize;
  private String  fileName;
  private String  remoteFile;
  private String  localFile;
  private String  ownerId;
  private String  projectId;
  private String  linkId;
  private String isSync;
  private String categoryId;
  private String liveAgentId;
  private String broadcastId;
  private String oldChatId;
  private String oldPersonName;
  private String oldFileName,oldMssg,oldRemoteFile;
  private int stId = 1;
  private int status = 1;
  private int acceptBlockId = 0;
  private int isRead = 1, replyChatType=0;
  private int linkType = 1;
  private int chatType = 0;
  private ArrayList<String> users;
  private long createdDate;
  private long lastUpdateTime;
  private int grpCount = 0;
  @ServerTimestamp
  @TypeConverters(DateConverters.class)
  private   Date serverLatestTime;

  public int getAcceptBlockId() {
    return acceptBlockId;
  }

  public String getBroadcastId() {
    return broadcastId;
  }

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

  public String getOldChatId() {
    return oldChatId;
  }

  public String getOldFileName() {
    return oldFileName;
  }

  public String getOldMssg() {
    return oldMssg;
  }

  public String getOldPersonName() {
    return oldPersonName;
  }

  public String getOldRemoteFile() {
    return oldRemoteFile;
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

  public int getReplyChatType() {
    return replyChatType;
  }

  public String getSenderId() {
    return senderId;
  }

  public String getSenderName() {
    return senderName;
  }

  public Date getServerLatestTime() {
    return serverLatestTime;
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

  // 2: date separator row, 3: own message, 1: received message
  @Exclude
  public int getViewType(String currentUserName) {
    if("date_view".equalsIgnoreCase(createdBy))
      return 2;
    else  if (currentUserName != null && currentUserName.equalsIgnoreCase(createdBy)) return 3;
    else return 1;
  }

  @Exclude
  public boolean isGroupChat() {
    return isGrp == 1;
  }

  @Exclude
  public boolean isLiveAgent(String userName) {
    return userName != null && userName.equalsIgnoreCase(liveAgentId);
  }

  @Exclude
  public boolean isSelf(String userName) {
    return userName != null && userName.equalsIgnoreCase(createdBy);
  }

  public void setAcceptBlockId(int acceptBlockId) {
    this.acceptBlockId = acceptBlockId;
  }

  public void setBroadcastId(String broadcastId) {
    this.broadcastId = broadcastId;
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

  public void setOldChatId(String oldChatId) {
    this.oldChatId = oldChatId;
  }

  public void setOldFileName(String oldFileName) {
    this.oldFileName = oldFileName;
  }

  public void setOldMssg(String oldMssg) {
    this.oldMssg = oldMssg;
  }

  public void setOldPersonName(String oldPersonName) {
    this.oldPersonName = oldPersonName;
  }

  public void setOldRemoteFile(String oldRemoteFile) {
    this.oldRemoteFile = oldRemoteFile;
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

  public void setReplyChatType(int replyChatType) {
    this.replyChatType = replyChatType;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  public void setServerLatestTime(Date serverLatestTime) {
    this.serverLatestTime = serverLatestTime;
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
