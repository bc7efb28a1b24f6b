/*
 * A mutable holder of text values plus two Integer fields, each with a plain getter and setter
 * that pass values through unchanged. All fields start as null, and clone gives an independent
 * field-by-field copy.
 */
package common.db.tables;

public class CollectionsMonthlyEntryAmountT implements Cloneable {
    private Integer _id;
    private String userId;
    private String ownerId;
    private String leadId;
    private String mDate;
    /**
     * Both this and colAmount are held as text; nothing here converts them to numbers or relates
     * one to the other.
     */
    private String wavrAmount;
    private String colAmount;
    private String colRemarks;
    private String chRefId;
    private String invId;
    private String userRole;
    /**
     * Null until setIsSyn is called; unboxing it into an int before then throws
     * NullPointerException.
     */
    private Integer isSyn;

    /**
     * Object.clone copies each field reference; since String and Integer cannot be changed,
     * setting fields on the copy leaves the original as it was.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getChRefId() {
        return chRefId;
    }

    public String getColAmount() {
        return colAmount;
    }

    public String getColRemarks() {
        return colRemarks;
    }

    public String getInvId() {
        return invId;
    }

    public Integer getIsSyn() {
        return isSyn;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getWavrAmount() {
        return wavrAmount;
    }

    /**
     * May return null, because _id has no default.
     */
    public Integer get_id() {
        return _id;
    }

    public String getmDate() {
        return mDate;
    }

    public void setChRefId(String chRefId) {
        this.chRefId = chRefId;
    }

    public void setColAmount(String colAmount) {
        this.colAmount = colAmount;
    }

    public void setColRemarks(String colRemarks) {
        this.colRemarks = colRemarks;
    }

    public void setInvId(String invId) {
        this.invId = invId;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    /**
     * No numeric check: whatever string is passed, including null or an empty string, is stored
     * and returned by getWavrAmount.
     */
    public void setWavrAmount(String wavrAmount) {
        this.wavrAmount = wavrAmount;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

}
