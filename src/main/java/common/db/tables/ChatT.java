/*
 * Mutable record for one chat entry, holding message text, optional file fields, sender and
 * recipient details, flags and timestamps. Three helpers derive meaning from fields: isGrpMssg and
 * isSelfMssg compare a flag with 1, and isMssg treats a row without an accepted files body as a
 * text message. clone returns a shallow copy.
 */
package common.db.tables;

import app.util.AppUtils;

public class ChatT implements Cloneable {
    private Integer _id;
    private String chatId;
    private String toId;
    private String fileName;
    private String fileSize;
    private String filesBody;
    private String toName;
    private String mssg;

    private String ownerId;
    private String senderId;
    private String senderName;

    /**
     * isSync is a String, unlike the Integer isGrp and isSelf flags, so callers compare it as
     * text.
     */
    private String isSync;
    /**
     * A primitive long, so it reads 0 until set, rather than null like the other fields.
     */
    private long timestamp2;
    private Integer isSelf;

    private Integer isGrp;
    private Integer count;
    private Integer sId;
    private String tStamp;
    private Integer fileType;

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

    public Integer getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public Integer getIsGrp() {
        return isGrp;
    }

    public void setIsGrp(Integer isGrp) {
        this.isGrp = isGrp;
    }

    public String getMssg() {
        return mssg;
    }

    public void setMssg(String mssg) {
        this.mssg = mssg;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getsId() {
        return sId;
    }

    public void setsId(Integer sId) {
        this.sId = sId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFilesBody() {
        return filesBody;
    }

    public void setFilesBody(String filesBody) {
        this.filesBody = filesBody;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Unboxes isGrp, so it throws NullPointerException when isGrp is unset; only the value 1
     * counts, and 0, 2 or any other value gives false.
     */
    public boolean isGrpMssg() {
        return isGrp == 1;
    }

    /**
     * Same rule for isSelf: exactly 1 gives true, and a null isSelf throws NullPointerException.
     */
    public boolean isSelfMssg() {
        return isSelf == 1;
    }

    public void settStamp(String tStamp) {
        this.tStamp = tStamp;
    }

    public String gettStamp() {
        return tStamp;
    }

    /**
     * Shallow copy; timestamp2 is copied by value, and the other fields share immutable values
     * with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getTimestamp2() {
        return timestamp2;
    }

    public void setTimestamp2(long timestamp2) {
        this.timestamp2 = timestamp2;
    }

    /**
     * Returns true exactly when AppUtils.isValidString rejects filesBody, so a row carrying an
     * accepted files body is treated as a file and any other row as a text message.
     */
    public boolean isMssg() {
        if (!AppUtils.isValidString(filesBody))
            return true;
        else
            return false;
    }
}
