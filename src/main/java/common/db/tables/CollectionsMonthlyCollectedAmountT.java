/*
 * A mutable holder of text values plus two Integer fields, each with a plain getter and setter
 * that store and return the value unchanged. Every field starts as null, and clone returns a copy
 * whose fields can be reset without affecting the original.
 */
package common.db.tables;

public class CollectionsMonthlyCollectedAmountT implements Cloneable {
    private Integer _id;
    private String userId;
    private String ownerId;
    private String leadId;
    private String mDate;
    /**
     * The amount is text, not a number: no parsing, rounding or sign check happens here, so
     * callers must convert it before doing arithmetic with it.
     */
    private String amount;
    private String chRefId;
    private String invId;
    private String paymentMode;
    private String refNo;
    private String remarks;
    private String custType;
    /**
     * Null until setIsSyn runs; unboxing it into an int before then throws NullPointerException.
     */
    private Integer isSyn;

    /**
     * Shallow copy through Object.clone; because every field is a String or Integer, the copy
     * shares nothing that can be changed in place. It returns Object, so callers cast.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAmount() {
        return amount;
    }

    public String getChRefId() {
        return chRefId;
    }

    public String getCustType() {
        return custType;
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

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns null until set_id is called.
     */
    public Integer get_id() {
        return _id;
    }

    public String getmDate() {
        return mDate;
    }

    /**
     * Stores the text as given, so a value such as "12.50" and a value such as "abc" are both
     * accepted.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChRefId(String chRefId) {
        this.chRefId = chRefId;
    }

    public void setCustType(String custType) {
        this.custType = custType;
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

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }


}
