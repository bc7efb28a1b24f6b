/*
 * Holds one log entry made of an id, a time string, a status string and an integer type. Its only
 * behaviour beyond plain getters and setters is that it can be duplicated through clone.
 */
package syvanor.roomdb.tables;

public class GPSNtwrkDayLogT implements Cloneable {
    private Integer _id;
    private String time;
    private String status;
    private Integer type;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone works without throwing because the class implements Cloneable, and gives a
        // shallow copy. Every field is an immutable Integer or String, so setting a field on the
        // copy later leaves the source unchanged.
        return super.clone();
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public Integer getType() {
        return type;
    }

    public Integer get_id() {
        return _id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

}
