/*
 * Plain holder for one running conference's details, with a getter and setter per field and no
 * other logic. It has no Room annotations, so Room creates no table from this class on its own.
 */
package mironor.roomdb.tables;

public class TeleRunningConferenceT {

    /**
     * A primitive, so an unset conference type reads as 0, while the unset String fields read as
     * null.
     */
    private int confType;
    private String status;
    private String accountId;
    private String userId;
    private String mName;
    /**
     * Kept as a String, and nothing here parses or checks its format.
     */
    private String cDate;
    private String mId;
    private String mNumber;

    public String getAccountId() {
        return accountId;
    }

    public int getConfType() {
        return confType;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getcDate() {
        return cDate;
    }

    public String getmId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }

    public String getmNumber() {
        return mNumber;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setConfType(int confType) {
        this.confType = confType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setcDate(String cDate) {
        this.cDate = cDate;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmNumber(String mNumber) {
        this.mNumber = mNumber;
    }
}
