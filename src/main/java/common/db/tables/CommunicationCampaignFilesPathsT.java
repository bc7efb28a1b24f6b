/*
 * A mutable holder of three strings and an Integer _id, with plain getters and setters and a
 * field-by-field clone.
 */
package common.db.tables;

public class CommunicationCampaignFilesPathsT implements Cloneable {
    private Integer _id;
    private String campaignId;
    /**
     * fileServer and fileLocal are independent strings; setting one never changes the other.
     */
    private String fileServer;
    private String fileLocal;

    /**
     * Object.clone copies the field references; with only String and Integer fields, the copy can
     * be changed freely.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getFileLocal() {
        return fileLocal;
    }

    public String getFileServer() {
        return fileServer;
    }

    public Integer get_id() {
        return _id;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setFileLocal(String fileLocal) {
        this.fileLocal = fileLocal;
    }

    public void setFileServer(String fileServer) {
        this.fileServer = fileServer;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
