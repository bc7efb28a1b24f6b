/*
 * Room entity for the frequent_hierarchy table, one row per employee entry keyed by empId, with
 * getter and setter pairs that Room uses to map each column.
 */
package ticketing.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "frequent_hierarchy")
public class FrequentHierarchyT {

    /**
     * The key is supplied, not generated, and NonNull makes the column NOT NULL, so empId must be
     * set before insert.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String empId;
    private String empName;
    private String designation;
    private String contactNumber;
    /**
     * Raw long with no unit applied; it reads back as 0 if never set.
     */
    private long createdDate;

    public String getContactNumber() {
        return contactNumber;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDesignation() {
        return designation;
    }

    @NonNull
    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmpId(@NonNull String empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
