/*
 * Plain value holder for one member entry, with string fields only. It carries no Room or
 * Firestore annotations, so no table is made for it here, and any mapping relies on its getter and
 * setter pairs.
 */
package ticketing.roomdb.tables;

public class Members {
    private String remarks;
    private String status;
    /**
     * Kept as text rather than parsed into a date, so its format is whatever the caller stored;
     * nothing here orders or checks it.
     */
    private String lastFollowUpDate;
    private String designation;
    private String toId;
    private String toName;
    private String type;

    public String getDesignation() {
        return designation;
    }

    public String getLastFollowUpDate() {
        return lastFollowUpDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getToId() {
        return toId;
    }

    public String getToName() {
        return toName;
    }

    public String getType() {
        return type;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setLastFollowUpDate(String lastFollowUpDate) {
        this.lastFollowUpDate = lastFollowUpDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
