/*
 * Holds one log entry tying a followup id, owner, user and time string to a nullable Integer id,
 * and can be cloned.
 */
package attendance.roomdb.tables;

public class GPSGeoDayLogT implements Cloneable {
    private Integer _id;
    private String followupId;
    private String ownerId;
    private String time;
    private String userId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields shallowly; since all of them are immutable String or
        // Integer values, the copy shares no mutable state with the original. The class implements
        // Cloneable, so the declared exception is not thrown here.
        return super.clone();
    }

    public String getFollowupId() {
        return followupId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public Integer get_id() {
        return _id;
    }

    public void setFollowupId(String followupId) {
        this.followupId = followupId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
