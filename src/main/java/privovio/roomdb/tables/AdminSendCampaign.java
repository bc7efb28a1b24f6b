/*
 * Holds the settings for sending a campaign: a campaign id, a file type, a document id, owner and
 * user ids, and four lists of recipient or admin identifiers. Each value is read and written
 * through a plain getter and setter pair, with no checks and no persistence annotations.
 */
package privovio.roomdb.tables;

import java.util.List;

public class AdminSendCampaign {
  private String campaignId;



  /**
   * Starts at 0 until setFileType is called, and any int is accepted.
   */
  private int fileType = 0;

  /**
   * The list setters keep the caller's reference and the getters hand back that same reference, so
   * a change made through either is seen by both. Each list stays null until it is set.
   */
  private List<String> hierarchyTo;
  private List<String> groupsTo;
  private List<String> mobileTo;
  private List<String> adminList;


  private String docId;

  private String ownerId;
  private String userId;

   public List<String> getAdminList() {
      return adminList;
   }

   public String getCampaignId() {
      return campaignId;
   }

   public String getDocId() {
      return docId;
   }

   public int getFileType() {
      return fileType;
   }

   public List<String> getGroupsTo() {
      return groupsTo;
   }

   public List<String> getHierarchyTo() {
      return hierarchyTo;
   }

   public List<String> getMobileTo() {
      return mobileTo;
   }

   public String getOwnerId() {
      return ownerId;
   }

   public String getUserId() {
      return userId;
   }

   public void setAdminList(List<String> adminList) {
      this.adminList = adminList;
   }

   public void setCampaignId(String campaignId) {
      this.campaignId = campaignId;
   }

   public void setDocId(String docId) {
      this.docId = docId;
   }

   public void setFileType(int fileType) {
      this.fileType = fileType;
   }

   public void setGroupsTo(List<String> groupsTo) {
      this.groupsTo = groupsTo;
   }

   public void setHierarchyTo(List<String> hierarchyTo) {
      this.hierarchyTo = hierarchyTo;
   }

   public void setMobileTo(List<String> mobileTo) {
      this.mobileTo = mobileTo;
   }

   public void setOwnerId(String ownerId) {
      this.ownerId = ownerId;
   }

   public void setUserId(String userId) {
      this.userId = userId;
   }
}
