/*
 * A mutable holder of text values plus an Integer _id, each with a plain getter and setter, all
 * starting as null. clone returns an independent copy.
 */
package common.db.tables;

public class CommonSenderNamesT implements Cloneable {
    private Integer _id;
    private String senderNameId;
    private String senderName;
    /**
     * A String, not a boolean: whatever text is stored comes back as is, and no value is
     * interpreted as true or false here.
     */
    private String isDefault;
    private String createdDate;
    private String status;

    /**
     * Shallow copy through Object.clone; all fields are String or Integer, so the copy and the
     * original do not affect each other.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderNameId() {
        return senderNameId;
    }

    public String getStatus() {
        return status;
    }

    public Integer get_id() {
        return _id;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderNameId(String senderNameId) {
        this.senderNameId = senderNameId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

}
