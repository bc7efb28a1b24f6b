/*
 * Holds one invoice record's figures and identifiers as String and Integer properties, with a
 * clone that copies every field value into a new object. Amounts such as amount, arrears,
 * crntAmount, totDue, totCollected and wavrAmount are kept as text, so any sum or comparison needs
 * parsing by the caller.
 */
package common.model;

public class CollectionsInvoices implements Cloneable {

    /**
     * Boxed Integer, so _id and isSyn read as null until set rather than 0.
     */
    private Integer _id;
    /**
     * Amount values are Strings, and the setters accept any text, null or empty included, with no
     * parsing or range checks.
     */
    private String amount;
    private String arrears;
    private String asOn;
    private String chRefId;
    private String crntAmount;
    private String custType;
    private String invId;
    private Integer isSyn;
    private String leadId;
    private String payLblInfo;
    /**
     * payMentHistory and payLblInfo are single Strings here; any structure inside them is up to
     * the code that fills them.
     */
    private String payMentHistory;
    private String thisMonth;
    private String totCollected;
    private String totDue;
    private String wavrAmount;

    /* getters */
    public String getAmount() {
        return amount;
    }

    public String getArrears() {
        return arrears;
    }

    public String getAsOn() {
        return asOn;
    }

    public String getChRefId() {
        return chRefId;
    }

    public String getCrntAmount() {
        return crntAmount;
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

    public String getPayLblInfo() {
        return payLblInfo;
    }

    public String getPayMentHistory() {
        return payMentHistory;
    }

    public String getThisMonth() {
        return thisMonth;
    }

    public String getTotCollected() {
        return totCollected;
    }

    public String getTotDue() {
        return totDue;
    }

    public String getWavrAmount() {
        return wavrAmount;
    }

    public Integer get_id() {
        return _id;
    }

    /* setter */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setArrears(String arrears) {
        this.arrears = arrears;
    }

    public void setAsOn(String asOn) {
        this.asOn = asOn;
    }

    public void setChRefId(String chRefId) {
        this.chRefId = chRefId;
    }

    public void setCrntAmount(String crntAmount) {
        this.crntAmount = crntAmount;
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

    public void setPayLblInfo(String payLblInfo) {
        this.payLblInfo = payLblInfo;
    }

    public void setPayMentHistory(String payMentHistory) {
        this.payMentHistory = payMentHistory;
    }

    public void setThisMonth(String thisMonth) {
        this.thisMonth = thisMonth;
    }

    public void setTotCollected(String totCollected) {
        this.totCollected = totCollected;
    }

    public void setTotDue(String totDue) {
        this.totDue = totDue;
    }

    public void setWavrAmount(String wavrAmount) {
        this.wavrAmount = wavrAmount;
    }

    /**
     * Stores the given Integer as _id, null included.
     */
    public void set_id(Integer castUser) {
        this._id = castUser;
    }

    /**
     * Object.clone makes a field-by-field copy. Every field is a String or Integer, both
     * immutable, so the copy shares no mutable state with the original. The class implements
     * Cloneable, so super.clone does not throw here, though callers must still handle the declared
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
