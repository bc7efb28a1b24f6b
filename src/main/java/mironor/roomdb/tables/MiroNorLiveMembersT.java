/*
 * Room entity holding one member of a live conference, keyed by mtId. The members screen reads
 * these rows through paged queries. When a member is tapped, the screen changes sId and sortId on
 * that row and writes it back.
 */
package mironor.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "conference_live_messages")
public class MiroNorLiveMembersT {

    private String cName;
    private String isM;
    private String mId;

    /**
     * Keys are not generated, so mtId must be set before insert. The members screen also sends it
     * as the target id in every action payload.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String mtId;
    private String pNo;
    private String uId;

    /**
     * Member status code. The members screen compares it with CallEventJson codes to choose which
     * actions to offer.
     */
    private Integer sId;


    /**
     * Derived from sId by CallEventJson.mapStatusCode. Every place in the members screen that
     * changes sId recomputes it straight after.
     */
    private Integer sortId;

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public Integer getSortId() {
        return sortId;
    }

    public String getCName() {
        return cName;
    }

    public String getIsM() {
        return isM;
    }

    public String getMId() {
        return mId;
    }

    public String getMtId() {
        return mtId;
    }

    public String getPNo() {
        return pNo;
    }

    public Integer getSId() {
        return sId;
    }

    public String getUId() {
        return uId;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public void setIsM(String isM) {
        this.isM = isM;
    }

    public void setMId(String mId) {
        this.mId = mId;
    }

    public void setMtId(String mtId) {
        this.mtId = mtId;
    }

    public void setPNo(String pNo) {
        this.pNo = pNo;
    }

    public void setSId(Integer sId) {
        this.sId = sId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

}
