/*
 * Room entity for one poll linked to another record through refId, with a question, up to four
 * answer options and one result list per option. Each optionN pairs only with optionNResult, and
 * nothing here links them, so code that updates results must pick the matching list by its number.
 * The object is also shaped for Firestore through its server timestamp field.
 */
package event.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

import taskmanager.roomdb.converters.DateConverters;

@Entity(tableName = "event_poll")
public class PollT {
    /**
     * pollId is the key and is never generated, so it must be set to a non-null value before
     * insert.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String pollId;
    /**
     * There are exactly four option slots. Any slot never set stays null, and so does its result
     * list, so readers must null-check both before showing or counting them.
     */
    private String option1;
    /**
     * Each result list is stored by reference through its setter, so a list changed after
     * setOption1Result is still the one this poll holds.
     */
    private List<String> option1Result;
    private String option2;
    private List<String> option2Result;
    private String option3;
    private List<String> option3Result;
    private String option4;
    private List<String> option4Result;
    /**
     * endDate, like lastUpdateTime, has no field-level converter, unlike serverLatestTime.
     */
    private Date endDate;
    private String createdBy;
    /**
     * runing is a string, not a boolean, so any check on it compares text.
     */
    private String runing;
    private String refId;
    /**
     * If this is null on a Firestore write, it is set to the server's time. The converter makes it
     * storable in Room.
     */
    @ServerTimestamp
    @TypeConverters(DateConverters.class)
    private Date serverLatestTime;
    /**
     * status is a primitive int, so an unset status reads 0.
     */
    private int status;
    private String createdName;
    private String pollQ;
    private Date lastUpdateTime;



    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedName() {
        return createdName;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getOption1() {
        return option1;
    }

    public List<String> getOption1Result() {
        return option1Result;
    }

    public String getOption2() {
        return option2;
    }

    public List<String> getOption2Result() {
        return option2Result;
    }

    public String getOption3() {
        return option3;
    }

    public List<String> getOption3Result() {
        return option3Result;
    }

    public String getOption4() {
        return option4;
    }

    public List<String> getOption4Result() {
        return option4Result;
    }

    @NonNull
    public String getPollId() {
        return pollId;
    }

    public String getPollQ() {
        return pollQ;
    }

    public String getRefId() {
        return refId;
    }

    public String getRuning() {
        return runing;
    }

    public Date getServerLatestTime() {
        return serverLatestTime;
    }

    public int getStatus() {
        return status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption1Result(List<String> option1Result) {
        this.option1Result = option1Result;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption2Result(List<String> option2Result) {
        this.option2Result = option2Result;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setOption3Result(List<String> option3Result) {
        this.option3Result = option3Result;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public void setOption4Result(List<String> option4Result) {
        this.option4Result = option4Result;
    }

    public void setPollId(@NonNull String pollId) {
        this.pollId = pollId;
    }

    public void setPollQ(String pollQ) {
        this.pollQ = pollQ;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRuning(String runing) {
        this.runing = runing;
    }

    public void setServerLatestTime(Date serverLatestTime) {
        this.serverLatestTime = serverLatestTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
