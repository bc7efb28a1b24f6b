/*
 * Carries one delivery record for a campaign: an int stId, user and owner ids, the campaign id and
 * a creation date kept as a String, all through plain getters and setters.
 */
package privovio.roomdb.tables;

public class BroadcastDeliveryT {

	/**
	 * Is 0 until setStId is called.
	 */
	private int stId;

   private String userId;
   private String ownerId;

	private String campaignId;
   private String createdDate;


	public String getCampaignId() {
		return campaignId;
	}

	public String getCreatedDate() {
		return createdDate;
	}
	public String getOwnerId() {
		return ownerId;
	}

	public int getStId() {
		return stId;
	}

	public String getUserId() {
		return userId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setStId(int stId) {
		this.stId = stId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
