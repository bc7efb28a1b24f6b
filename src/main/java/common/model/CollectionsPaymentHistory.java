/*
 * Holds one payment record as String and Integer properties. It adds a helper that returns the
 * leading ten characters of created_date and supports a field-by-field clone.
 */
package common.model;

public class CollectionsPaymentHistory implements Cloneable {

    private Integer _id;
    private String amount;
    private String colBy;
    private String created_date;
    private Integer isSyn;
    private String leadId;
    private String paymentMode;
    private String remarks;
    private String pId;

    /* getters */
    public String getAmount() {
        return amount;
    }

    public String getColBy() {
        return colBy;
    }

    public String getCreated_date() {
        return created_date;
    }

    public Integer getIsSyn() {
        return isSyn;
    }

    public String getLeadId() {
        return leadId;
    }

    /**
     * Returns the first ten characters of created_date; for example, a 19-character value gives
     * characters 0 through 9. created_date must be non-null and at least ten characters long,
     * otherwise substring throws.
     */
    public String getOnlyDate() {
        return created_date.substring(0, 10);
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer get_id() {
        return _id;
    }

    public String getpId() {
        return pId;
    }

    /* setter */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setColBy(String colBy) {
        this.colBy = colBy;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void set_id(Integer castUser) {
        this._id = castUser;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    /**
     * Field-by-field copy via Object.clone; every field is an immutable String or Integer value,
     * so nothing mutable is shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
