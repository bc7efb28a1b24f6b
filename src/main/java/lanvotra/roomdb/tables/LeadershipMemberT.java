/*
 * Room entity for one leadership_board row, with the getters and setters Room uses to read and
 * write its four columns.
 */
package lanvotra.roomdb.tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "leadership_board")
public class LeadershipMemberT {

    public int getRId() {
        return rId;
    }

    public int getType() {
        return type;
    }

    public String getUId() {
        return uId;
    }

    public String getUName() {
        return uName;
    }

    public void setRId(int rId) {
        this.rId = rId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    /**
     * uId is supplied by the caller, never generated, and must be non-null since it is the primary
     * key.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String uId;

    private String uName;
    private int rId;
    /**
     * type defaults to 1 for rows built in code; Room's setter overwrites it when loading.
     */
    private int type = 1;

}
