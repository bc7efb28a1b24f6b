/*
 * Mutable record with a row _id and five String fields (cbId, cNumber, cbTime, daydate, cbNote),
 * each null until its setter runs; no value is parsed or checked.
 */
package common.db.tables;

public class CallBacksT implements Cloneable {
    private Integer _id;
    private String cbId;
    private String cNumber;
    private String cbTime;
    private String daydate;
    private String cbNote;

    public String getCbNote() {
        return cbNote;
    }

    public void setCbNote(String cbNote) {
        this.cbNote = cbNote;
    }

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public String getcNumber() {
        return cNumber;
    }

    public void setcNumber(String cNumber) {
        this.cNumber = cNumber;
    }

    public String getCbTime() {
        return cbTime;
    }

    public void setCbTime(String cbTime) {
        this.cbTime = cbTime;
    }

    public String getDaydate() {
        return daydate;
    }

    public void setDaydate(String daydate) {
        this.daydate = daydate;
    }

    /**
     * Object.clone gives a shallow copy that shares only immutable String and Integer values with
     * the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
