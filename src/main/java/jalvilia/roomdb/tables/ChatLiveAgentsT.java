package jalvilia.roomdb.tables;

import com.google.firebase.firestore.Exclude;

import java.util.ArrayList;

public class ChatLiveAgentsT {
  private String projectId;
  private String ownerId;
  private String createdBy;
  private String userId;
  private String chatSuppId;
  private long createdDate;
  private long lastUpdateTime;
  private String name;
  private ArrayList<String> rndUser;
  private boolean isTech = false;
  private boolean isFinanch, isProcess = false;
  private String sDate;

  @Exclude
  public void addUser(String userName) {
    if (rndUser == null) rndUser = new ArrayList<>();
    if (!rndUser.contains(userName)) rndUser.add(userName);
  }

  public String getChatSuppId() {
    return chatSuppId;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public long getCreatedDate() {
    return createdDate;
  }

  public long getLastUpdateTime() {
    return lastUpdateTime;
  }

  public String getName() {
    return name;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public String getProjectId() {
    return projectId;
  }

  public ArrayList<String> getRndUser() {
    if (rndUser == null) rndUser = new ArrayList<>();
    return rndUser;
  }

  public String getUserId() {
    return userId;
  }

  public String getsDate() {
    return sDate;
  }

  public boolean isFinanch() {
    return isFinanch;
  }

  public boolean isProcess() {
    return isProcess;
  }

  public boolean isTech() {
    return isTech;
  }

  public void setChatSuppId(String chatSuppId) {
    this.chatSuppId = chatSuppId;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public void setCreatedDate(long createdDate) {
    this.createdDate = createdDate;
  }

  public void setFinanch(boolean financh) {
    isFinanch = financh;
  }

  public void setLastUpdateTime(long lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public void setProcess(boolean process) {
    isProcess = process;
  }

  public void setProjectId(String projectId) {
    this.projectId = projectId;
  }

  public void setRndUser(ArrayList<String> rndUser) {
    this.rndUser = rndUser;
  }

  public void setTech(boolean tech) {
    isTech = tech;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setsDate(String sDate) {
    this.sDate = sDate;
  }
}
