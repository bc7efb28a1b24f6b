/*
 * Holds one delete record as a plain object that Firestore can map: the owner, the affected users,
 * and one or more document ids. It is not a Room entity, so it has no table of its own.
 */
package ticketing.roomdb.tables;

import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

public class DeleteDataT {

    /**
     * If this date is still null when the object is written to Firestore, Firestore fills in the
     * server's time; the DateConverters mark only matters where Room stores the field.
     */
    @TypeConverters(DateConverters.class)
    @ServerTimestamp
    private Date serverLatestTime;
    private String ownerId;
    private List<String> users;
    private int actType;
    /**
     * Both a single docId and a list of ids are kept; the setters store the given list reference
     * as it is, without copying it.
     */
    private List<String> documentIds;
    private String docId;
    private int appType;

    public int getActType() {
        return actType;
    }

    public int getAppType() {
        return appType;
    }

    public String getDocId() {
        return docId;
    }

    public List<String> getDocumentIds() {
        return documentIds;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocumentIds(List<String> documentIds) {
        this.documentIds = documentIds;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }
}
