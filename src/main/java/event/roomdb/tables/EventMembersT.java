/*
 * Room entity for one member of an event, one row per memberId, also shared with Firestore through
 * the server timestamp field. Besides the member's own name, designation, company and image, it
 * carries nomine fields, a hand-raise flag with its date, and an attendance type. refId and
 * ownerId point at other records, but no foreign key is declared here.
 */
package event.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "event_memberList")
public class EventMembersT {
    /**
     * The field initialisers give every new member handrise "N" and, further down, attendanceType
     * "0", until a setter or loader replaces them.
     */
    private String handrise = "N";
    /**
     * The hand-raise date is text, not a Date, so sorting by it depends on the string format the
     * writer uses.
     */
    private String handriseDate;
    private String userId;
    private String refId;
    private String ownerId;
    /**
     * memberId is the key and is never generated, so callers must set a non-null id before insert.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String memberId;
    /**
     * If this is null on a Firestore write, the server fills in its own time. DateConverters turns
     * the Date into a column Room can store.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    /**
     * status is an int and reads 0 when never set.
     */
    private int status;
    private String image;
    private String notificationBefore;
    private String memberType;
    /**
     * The four nomine fields sit beside the member's own details. RsvpEventT carries the same four
     * fields under the same names.
     */
    private String nomineName;
    private String nomineContact;
    private String nomineEmail;
    private String nomineDesg;
    private Date lastUpdateTime;
    private String name;
    private String designation;
    private String company;
    /**
     * attendanceType is text that starts as "0". RsvpEventT has the same field with no default, so
     * there it starts null.
     */
    private String attendanceType = "0";


    public String getAttendanceType() {
        return attendanceType;
    }

    public String getCompany() {
        return company;
    }

    public String getDesignation() {
        return designation;
    }

    public String getHandrise() {
        return handrise;
    }

    public String getHandriseDate() {
        return handriseDate;
    }

    public String getImage() {
        return image;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    @NonNull
    public String getMemberId() {
        return memberId;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getName() {
        return name;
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

    public String getNotificationBefore() {
        return notificationBefore;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getRefId() {
        return refId;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setHandrise(String handrise) {
        this.handrise = handrise;
    }

    public void setHandriseDate(String handriseDate) {
        this.handriseDate = handriseDate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMemberId(@NonNull String memberId) {
        this.memberId = memberId;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setNotificationBefore(String notificationBefore) {
        this.notificationBefore = notificationBefore;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
