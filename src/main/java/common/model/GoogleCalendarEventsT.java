/*
 * Holds a mail id and mail name with an optional Integer row id, plus a clone that copies all
 * three fields; the fields are immutable types, so the copy shares no mutable state.
 */
package common.model;

public class GoogleCalendarEventsT implements Cloneable {

    private Integer _id;
    private String mailId;
    private String mailName;

    /* getters */
    public String getMailId() {
        return mailId;
    }

    public String getMailName() {
        return mailName;
    }

    public Integer get_id() {
        return _id;
    }

    /* setters */
    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setMailName(String mailName) {
        this.mailName = mailName;
    }

    public void set_id(Integer castUser) {
        this._id = castUser;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
