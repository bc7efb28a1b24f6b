/*
 * A mutable holder of two strings and two Integer fields, each with a plain getter and setter,
 * plus a field-by-field clone; all fields start as null.
 */
package common.db.tables;

public class CommunicationSyncDataT implements Cloneable {
    private Integer _id;
    /**
     * A single string, so any structure inside it is neither parsed nor validated here.
     */
    private String data;
    private Integer isSyn;
    private String url;

    /**
     * Object.clone copies the field references; with only String and Integer fields, the copy and
     * the original stay independent.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getData() {
        return data;
    }

    public Integer getIsSyn() {
        return isSyn;
    }

    public String getUrl() {
        return url;
    }

    public Integer get_id() {
        return _id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIsSyn(Integer isSyn) {
        this.isSyn = isSyn;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
