/*
 * Holds one SMS campaign report as String properties, with one get/set pair per field and nothing
 * computed. Counts such as totalNumbers, deliveredNumbers, invalidNumbers, dndNumbers, pendingDlrs
 * and totalPush, and the cost, are text. A caller must parse them before doing arithmetic and must
 * handle null for any field never set.
 */
package common.model;

public class ReportSMS {

    /**
     * All fields start null; setters store the given String as is, with no trimming, parsing or
     * checks.
     */
    private String deliveredNumbers;
    private String invalidNumbers;
    private String note;
    private String campaignStatus;
    private String totalNumbers;
    private String dndNumbers;
    /**
     * status and campaignStatus are separate fields; neither is derived from the other or from the
     * counts.
     */
    private String status;
    private String pendingDlrs;
    private String totalPush;
    /**
     * cost is kept as text, so its currency and decimal format are whatever the caller supplied.
     */
    private String cost;


    public String getCampaignStatus() {
        return campaignStatus;
    }

    public String getCost() {
        return cost;
    }

    public String getDeliveredNumbers() {
        return deliveredNumbers;
    }

    public String getDndNumbers() {
        return dndNumbers;
    }

    public String getInvalidNumbers() {
        return invalidNumbers;
    }

    public String getNote() {
        return note;
    }

    public String getPendingDlrs() {
        return pendingDlrs;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalNumbers() {
        return totalNumbers;
    }

    public String getTotalPush() {
        return totalPush;
    }

    public void setCampaignStatus(String campaignStatus) {
        this.campaignStatus = campaignStatus;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDeliveredNumbers(String deliveredNumbers) {
        this.deliveredNumbers = deliveredNumbers;
    }

    public void setDndNumbers(String dndNumbers) {
        this.dndNumbers = dndNumbers;
    }

    public void setInvalidNumbers(String invalidNumbers) {
        this.invalidNumbers = invalidNumbers;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPendingDlrs(String pendingDlrs) {
        this.pendingDlrs = pendingDlrs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalNumbers(String totalNumbers) {
        this.totalNumbers = totalNumbers;
    }

    public void setTotalPush(String totalPush) {
        this.totalPush = totalPush;
    }
}
