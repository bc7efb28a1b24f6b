/*
 * Stores one broadcast campaign both as a Room row in broadcast_list, keyed by campaignId, and as
 * an object mapped by Firestore. Files and poll options go through their own Room type converters,
 * and serverLatestTime goes through DateConverters. fType and isRead carry @Exclude on the field
 * and on both accessors, so Firestore skips them while Room still keeps them. getAdminList,
 * getFiles and getPoll swap a null list for an empty one, while the other list getters can return
 * null.
 */
package privovio.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;
import taskmanager.roomdb.converters.FileInfoConverter;
import taskmanager.roomdb.converters.PollOptionConverter;

@Entity(tableName = "broadcast_list")
public class BroadcastT {
   @PrimaryKey(autoGenerate = false)
   @NonNull
   private String campaignId;

   @Exclude
   private String docId;



   private String ownerId;
   private String userId;


   private String createdDate;
   private String createdBy;
   private String createdName;
   private String desig;

   private List<String> mobileTo;
   private List<String> hierarchyTo;
   private List<String> groupsTo;
   private List<String> adminList;


   private long lastUpdateTime;

   /**
    * A new object starts with delivery 1, toAdmin 0 and status 1, while count and camType start at
    * 0.
    */
   private int delivery=1;
   private int count;
   private int toAdmin=0;
   private int status=1;

   /**
    * fType is excluded from Firestore both on the field and on its getter and setter, so its value
    * lives only in memory and in the Room row.
    */
   @Exclude
   private int fType;
   /**
    * Room stores the whole list in one column through FileInfoConverter.
    */
   @TypeConverters(FileInfoConverter.class)
   private List<FileInfo> files;


   private String mssg;

   @TypeConverters(PollOptionConverter.class)
   private List<PollQuestOption> poll;

   /**
    * isRead starts at 1 and is excluded from Firestore in the same way as fType.
    */
   @Exclude
   private  int isRead=1;
   private int camType;

   @ServerTimestamp
   @TypeConverters(DateConverters.class)
   private Date serverLatestTime;

 
 
   /**
    * Creates and keeps an empty list when adminList is null, so anything a caller adds sticks to
    * this object. For example, on a fresh object getAdminList().add("a") leaves adminList holding
    * one entry.
    */
   public List<String> getAdminList() {
      if(adminList==null){
         adminList=new ArrayList<>();
      }
      return adminList;
   }

   public int getCamType() {
      return camType;
   }

   @NonNull
   public String getCampaignId() {
      return campaignId;
   }
   public int getCount() {
      return count;
   }

   public String getCreatedBy() {
      return createdBy;
   }

   public String getCreatedDate() {
      return createdDate;
   }
   public String getCreatedName() {
      return createdName;
   }

   public int getDelivery() {
      return delivery;
   }

   public String getDesig() {
      return desig;
   }

   public String getDocId() {
      return docId;
   }

   @Exclude
   public int getFType() {
      return fType;
   }

   /**
    * Uses the same lazy creation as getAdminList, so calling setFiles(null) and then getFiles()
    * yields a new empty list.
    */
   public List<FileInfo> getFiles() {
      if(files==null){
         files=new ArrayList<>();
      }
      return files;
   }

   /**
    * groupsTo, hierarchyTo and mobileTo are returned as stored, so these can be null.
    */
   public List<String> getGroupsTo() {
      return groupsTo;
   }

   public List<String> getHierarchyTo() {
      return hierarchyTo;
   }

   @Exclude
   public int getIsRead() {
      return isRead;
   }

   public long getLastUpdateTime() {
      return lastUpdateTime;
   }

   public List<String> getMobileTo() {
      return mobileTo;
   }

   public String getMssg() {
      return mssg;
   }
   public String getOwnerId() {
      return ownerId;
   }

   public List<PollQuestOption> getPoll() {
      if(poll==null){
         poll=new ArrayList<>();
      }
      return poll;
   }

   public Date getServerLatestTime() {
      return serverLatestTime;
   }

   public int getStatus() {
      return status;
   }

   public int getToAdmin() {
      return toAdmin;
   }
   public String getUserId() {
      return userId;
   }

   public void setAdminList(List<String> adminList) {
      this.adminList = adminList;
   }

   public void setCamType(int camType) {
      this.camType = camType;
   }

   public void setCampaignId(@NonNull String campaignId) {
      this.campaignId = campaignId;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public void setCreatedBy(String createdBy) {
      this.createdBy = createdBy;
   }

   public void setCreatedDate(String createdDate) {
      this.createdDate = createdDate;
   }
   public void setCreatedName(String createdName) {
      this.createdName = createdName;
   }

   public void setDelivery(int delivery) {
      this.delivery = delivery;
   }

   public void setDesig(String desig) {
      this.desig = desig;
   }

   public void setDocId(String docId) {
      this.docId = docId;
   }

   @Exclude
   public void setFType(int fType) {
      this.fType = fType;
   }

   public void setFiles(List<FileInfo> files) {
      this.files = files;
   }

   public void setGroupsTo(List<String> groupsTo) {
      this.groupsTo = groupsTo;
   }

   public void setHierarchyTo(List<String> hierarchyTo) {
      this.hierarchyTo = hierarchyTo;
   }

   @Exclude
   public void setIsRead(int isRead) {
      this.isRead = isRead;
   }

   public void setLastUpdateTime(long lastUpdateTime) {
      this.lastUpdateTime = lastUpdateTime;
   }

   public void setMobileTo(List<String> mobileTo) {
      this.mobileTo = mobileTo;
   }

   public void setMssg(String mssg) {
      this.mssg = mssg;
   }

   public void setOwnerId(String ownerId) {
      this.ownerId = ownerId;
   }

   /**
    * null is accepted here, and the next getPoll call replaces it with an empty list.
    */
   public void setPoll(List<PollQuestOption> poll) {
      this.poll = poll;
   }

   public void setServerLatestTime(Date serverLatestTime) {
      this.serverLatestTime = serverLatestTime;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public void setToAdmin(int toAdmin) {
      this.toAdmin = toAdmin;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
