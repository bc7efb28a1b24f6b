/*
 * Plain data holder with no Room or Firestore annotations. It links an eventId, a userId and an
 * ownerId with an attendance type, campaign ids and four nomine fields. Every field starts null,
 * attendanceType included. EventMembersT starts that same field at "0", so code copying between
 * the two must supply a value if it wants a default. createdDate is a String here, not a Date or
 * Long as in the other records, so sorting by it depends on its text format.
 */
package event.roomdb.tables;

import java.util.List;

public class RsvpEventT {
    private String attendanceType;
    private String evenName;
    /**
     * campaignID is kept by reference through its setter, not copied.
     */
    private List<String> campaignID;
    private String eventId;
    private String userId;
    private String ownerId;
    private String nomineName;
    private String nomineContact;
    private String nomineEmail;
    private String createdDate;
    private String nomineDesg;

    public String getAttendanceType() {
        return attendanceType;
    }

    public List<String> getCampaignID() {
        return campaignID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEvenName() {
        return evenName;
    }

    public String getEventId() {
        return eventId;
    }

    public String getNomineContact() {
        return nomineContact;
    }

    public String getNomineDesg() {
        return nomineDesg;
    }

    public String getNomineEmail() {
        return nomineEmail;
    }

    public String getNomineName() {
        return nomineName;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setCampaignID(List<String> campaignID) {
        this.campaignID = campaignID;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEvenName(String evenName) {
        this.evenName = evenName;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setNomineContact(String nomineContact) {
        this.nomineContact = nomineContact;
    }

    public void setNomineDesg(String nomineDesg) {
        this.nomineDesg = nomineDesg;
    }

    public void setNomineEmail(String nomineEmail) {
        this.nomineEmail = nomineEmail;
    }

    public void setNomineName(String nomineName) {
        this.nomineName = nomineName;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
