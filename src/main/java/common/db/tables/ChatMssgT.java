/*
 * Mutable record with a row _id, chat and recipient identifiers, a recipient name, a date string
 * and an Integer sId, each null until set and stored without checks.
 */
package common.db.tables;

public class ChatMssgT implements Cloneable {
    private Integer _id;
    private String chatId;
    private String toId;
    private String toName;
    private String mDate;
    private Integer sId;

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public Integer getsId() {
        return sId;
    }

    public void setsId(Integer sId) {
        this.sId = sId;
    }

    /**
     * Shallow copy through Object.clone; every field is an immutable String or Integer, so setters
     * called on the copy do not touch the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
