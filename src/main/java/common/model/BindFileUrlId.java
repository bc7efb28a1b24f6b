/*
 * Carries a file body together with a campaign id, campaign type and file extension as plain
 * get/set fields, with no checks or derived values.
 */
package common.model;

public class BindFileUrlId {

    private String filesBody;
    private String campaignId;

    /**
     * Starts at 2 on every new instance; the other fields start null until set.
     */
    private int campaignType = 2;
    private String fileExt;

    public String getCampaignId() {
        return campaignId;
    }

    public int getCampaignType() {
        return campaignType;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getFilesBody() {
        return filesBody;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignType(int campaignType) {
        this.campaignType = campaignType;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public void setFilesBody(String filesBody) {
        this.filesBody = filesBody;
    }
}
