/*
 * Plain data holder for one member entry inside a dialer, used as the element type of FbDialerT's
 * dialerList. It carries the member's name, number and dial/note flags. Instances sort by name
 * through compareTo.
 */
package elvivio.roomdb.tables;

import java.util.List;

public class FbDialerMembersT implements Comparable<FbDialerMembersT> {

    private String userId;
    private String dId;
    private String lId;
    private String number;
    private String name;
    private List<String> dialedUsers;
    /**
     * Starts at 0 rather than null, so getCount never returns null for a member that was never
     * counted.
     */
    private Integer count=0;
    private Integer status;
    private Integer isDialed;
    /**
     * 0 by default; DialerNoteActivity sets it to 1, together with a fresh lastUpdateTime, once a
     * note is saved for this member.
     */
    private Integer noteEntered=0;
    /**
     * Epoch milliseconds of the last change to this entry, written with System.currentTimeMillis()
     * when noteEntered is flagged.
     */
    private long lastUpdateTime;
    private Integer _id;

    @Override
    public int compareTo(FbDialerMembersT other) {
        // Plain case-sensitive String order on name, so "Zed" sorts before "adam". A null name on
        // either side throws NullPointerException, so sorting needs every member to have a name.
        return this.getName().compareTo(other.getName());
    }


    public Integer getCount() {
        return count;
    }

    public List<String> getDialedUsers() {
        return dialedUsers;
    }

    public Integer getIsDialed() {
        return isDialed;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getName() {
        return name;
    }

    public Integer getNoteEntered() {
        return noteEntered;
    }

    public String getNumber() {
        return number;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public Integer get_id() {
        return _id;
    }

    public String getdId() {
        return dId;
    }

    public String getlId() {
        return lId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDialedUsers(List<String> dialedUsers) {
        this.dialedUsers = dialedUsers;
    }

    public void setIsDialed(Integer isDialed) {
        this.isDialed = isDialed;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoteEntered(Integer noteEntered) {
        this.noteEntered = noteEntered;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public void setdId(String dId) {
        this.dId = dId;
    }

    public void setlId(String lId) {
        this.lId = lId;
    }
}
